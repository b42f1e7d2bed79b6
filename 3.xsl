<?xml version="1.0" encoding="UTF-8"?>
<!-- Step 3 of 6: give each relationship its ends: the entity of each join to it,
     with that join's cardinality, in the order of the joins. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>

  <xsl:template match="/drawing">
    <drawing>
      <xsl:copy-of select="entity"/>
      <xsl:apply-templates select="relationship"/>
    </drawing>
  </xsl:template>

  <xsl:template match="relationship">
    <xsl:variable name="id" select="@id"/>
    <relationship name="{@name}">
      <xsl:for-each select="../join[@id1 = $id or @id2 = $id]">
        <xsl:variable name="other" select="concat(@id1[. != $id], @id2[. != $id])"/>
        <xsl:if test="../entity[@id = $other]">
          <end entity="{$other}" cardinality="{@cardinality}"/>
        </xsl:if>
      </xsl:for-each>
    </relationship>
  </xsl:template>
</xsl:stylesheet>
