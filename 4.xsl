<?xml version="1.0" encoding="UTF-8"?>
<!-- Step 4 of 6: a table per entity: its columns with SQL types (INTEGER,
     VARCHAR(length), DATE) and its primary key (the attributes with key ticked). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>

  <xsl:template match="/drawing">
    <schema>
      <xsl:apply-templates select="entity"/>
      <xsl:copy-of select="relationship"/>
    </schema>
  </xsl:template>

  <xsl:template match="entity">
    <table id="{@id}" name="{@name}">
      <xsl:for-each select="attribute">
        <column name="{field[@name = 'name']}">
          <xsl:attribute name="type">
            <xsl:choose>
              <xsl:when test="field[@name = 'type'] = 'VARCHAR'">
                <xsl:value-of select="concat('VARCHAR(', field[@name = 'length'], ')')"/>
              </xsl:when>
              <xsl:otherwise><xsl:value-of select="field[@name = 'type']"/></xsl:otherwise>
            </xsl:choose>
          </xsl:attribute>
          <xsl:if test="field[@name = 'key'] = 'true'">
            <xsl:attribute name="key">true</xsl:attribute>
          </xsl:if>
        </column>
      </xsl:for-each>
    </table>
  </xsl:template>
</xsl:stylesheet>
