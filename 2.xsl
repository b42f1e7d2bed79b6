<?xml version="1.0" encoding="UTF-8"?>
<!-- Step 2 of 6: put each attribute inside the entity it is joined to (a line, or
     being inside the entity, is saved as a join); relationships and joins go on. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>
  <xsl:key name="object" match="object" use="@id"/>

  <xsl:template match="/drawing">
    <drawing>
      <xsl:apply-templates select="object[@kind = 'Entity'] | object[@kind = 'Relationship']"/>
      <xsl:copy-of select="join"/>
    </drawing>
  </xsl:template>

  <xsl:template match="object[@kind = 'Entity']">
    <xsl:variable name="id" select="@id"/>
    <entity id="{@id}" name="{field[@name = 'name']}">
      <xsl:for-each select="key('object', ../join[@id1 = $id]/@id2 | ../join[@id2 = $id]/@id1)[@kind = 'Attribute']">
        <attribute>
          <xsl:copy-of select="field"/>
        </attribute>
      </xsl:for-each>
    </entity>
  </xsl:template>

  <xsl:template match="object[@kind = 'Relationship']">
    <relationship id="{@id}" name="{field[@name = 'name']}"/>
  </xsl:template>
</xsl:stylesheet>
