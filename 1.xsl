<?xml version="1.0" encoding="UTF-8"?>
<!-- Step 1 of 6: keep the drawing only: each object (its kind, id and fields) and
     each join (its two ids and cardinality, 1 when left empty). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>

  <xsl:template match="/">
    <drawing>
      <xsl:apply-templates select="norderio/drawing/object | norderio/drawing/join"/>
    </drawing>
  </xsl:template>

  <xsl:template match="object">
    <object kind="{@name}" id="{normalize-space(id)}">
      <xsl:for-each select="field[not(starts-with(@name, 'coordinate_'))]">
        <field name="{@name}"><xsl:value-of select="normalize-space(.)"/></field>
      </xsl:for-each>
    </object>
  </xsl:template>

  <xsl:template match="join">
    <xsl:variable name="cardinality" select="normalize-space(field[@name = 'cardinality'])"/>
    <join id1="{normalize-space(idref[1])}" id2="{normalize-space(idref[2])}">
      <xsl:attribute name="cardinality">
        <xsl:choose>
          <xsl:when test="$cardinality = ''">1</xsl:when>
          <xsl:otherwise><xsl:value-of select="$cardinality"/></xsl:otherwise>
        </xsl:choose>
      </xsl:attribute>
    </join>
  </xsl:template>
</xsl:stylesheet>
