<?xml version="1.0" encoding="UTF-8"?>
<!-- Step 6 of 6: write the tables as SQL CREATE TABLE statements, each table after
     the tables it refers to; a table without columns is left out. Bracketed lists
     have no spaces, as the Relation tab reads them. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text" encoding="UTF-8"/>

  <xsl:template match="/schema">
    <xsl:call-template name="emit"/>
  </xsl:template>

  <!-- writes the tables whose references are all written ($done: |name|name|...),
       then the next round; what is left in a cycle is written last -->
  <xsl:template name="emit">
    <xsl:param name="done" select="'|'"/>
    <xsl:variable name="ready" select="/schema/table[not(contains($done, concat('|', @name, '|')))]
        [not(foreignkey[@table != ../@name][not(contains($done, concat('|', @table, '|')))])]"/>
    <xsl:choose>
      <xsl:when test="$ready">
        <xsl:apply-templates select="$ready[column]"/>
        <xsl:call-template name="emit">
          <xsl:with-param name="done">
            <xsl:value-of select="$done"/>
            <xsl:for-each select="$ready">
              <xsl:value-of select="concat(@name, '|')"/>
            </xsl:for-each>
          </xsl:with-param>
        </xsl:call-template>
      </xsl:when>
      <xsl:otherwise>
        <xsl:apply-templates select="/schema/table[column][not(contains($done, concat('|', @name, '|')))]"/>
      </xsl:otherwise>
    </xsl:choose>
  </xsl:template>

  <xsl:template match="table">
    <xsl:variable name="constraints" select="column[@key] or foreignkey"/>
    <xsl:value-of select="concat('CREATE TABLE ', @name, ' (&#10;')"/>
    <xsl:for-each select="column">
      <xsl:value-of select="concat('  ', @name, ' ', @type)"/>
      <xsl:if test="position() != last() or $constraints">,</xsl:if>
      <xsl:text>&#10;</xsl:text>
    </xsl:for-each>
    <xsl:if test="column[@key]">
      <xsl:value-of select="concat('  CONSTRAINT pk_', @name, ' PRIMARY KEY (')"/>
      <xsl:for-each select="column[@key]">
        <xsl:value-of select="@name"/>
        <xsl:if test="position() != last()">,</xsl:if>
      </xsl:for-each>
      <xsl:text>)</xsl:text>
      <xsl:if test="foreignkey">,</xsl:if>
      <xsl:text>&#10;</xsl:text>
    </xsl:if>
    <xsl:for-each select="foreignkey">
      <xsl:value-of select="concat('  CONSTRAINT fk_', ../@name, '_', @via, @table, ' FOREIGN KEY (')"/>
      <xsl:for-each select="column">
        <xsl:value-of select="@name"/>
        <xsl:if test="position() != last()">,</xsl:if>
      </xsl:for-each>
      <xsl:value-of select="concat(') REFERENCES ', @table, ' (')"/>
      <xsl:for-each select="column">
        <xsl:value-of select="@references"/>
        <xsl:if test="position() != last()">,</xsl:if>
      </xsl:for-each>
      <xsl:text>)</xsl:text>
      <xsl:if test="position() != last()">,</xsl:if>
      <xsl:text>&#10;</xsl:text>
    </xsl:for-each>
    <xsl:text>);&#10;&#10;</xsl:text>
  </xsl:template>
</xsl:stylesheet>
