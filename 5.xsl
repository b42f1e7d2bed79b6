<?xml version="1.0" encoding="UTF-8"?>
<!-- Step 5 of 6: resolve the relationships of two ends.
     One end 1, the other not: the other end's table gets the 1-side's key columns,
     named <table>_<column>, and a foreign key to it. Both ends 1: the same, with the
     foreign key on the second end. Neither end 1: a table named after the relationship
     with both ends' key columns, all of them its primary key, and a foreign key to
     each end. An end whose entity has no key adds nothing. Where a table refers to the
     same table more than once, those columns and foreign keys begin with the
     relationship's name, and with its end's number for a relationship of an entity
     with itself. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>
  <xsl:key name="table" match="table" use="@id"/>
  <!-- the relationships that give a table a foreign key to another, by that table: the end
       taking the key is the second when the first is 1, else the first -->
  <xsl:key name="refers" match="relationship[count(end) = 2][end/@cardinality = '1']"
      use="end[position() = 1 + (../end[1]/@cardinality = '1')]/@entity"/>

  <xsl:template match="/schema">
    <schema>
      <xsl:apply-templates select="table"/>
      <xsl:apply-templates select="relationship[count(end) = 2][not(end/@cardinality = '1')]"/>
    </schema>
  </xsl:template>

  <xsl:template match="table">
    <xsl:variable name="id" select="@id"/>
    <table name="{@name}">
      <xsl:copy-of select="column"/>
      <xsl:for-each select="key('refers', $id)">
        <xsl:variable name="to" select="end[position() = 2 - (../end[1]/@cardinality = '1')]/@entity"/>
        <xsl:call-template name="reference">
          <xsl:with-param name="to" select="key('table', $to)"/>
          <xsl:with-param name="via">
            <xsl:if test="count(key('refers', $id)[end[position() = 2 - (../end[1]/@cardinality = '1')]/@entity = $to]) > 1">
              <xsl:value-of select="concat(@name, '_')"/>
            </xsl:if>
          </xsl:with-param>
        </xsl:call-template>
      </xsl:for-each>
    </table>
  </xsl:template>

  <xsl:template match="relationship">
    <xsl:if test="key('table', end/@entity)/column[@key]">
      <table name="{@name}">
        <xsl:for-each select="end">
          <xsl:call-template name="reference">
            <xsl:with-param name="to" select="key('table', @entity)"/>
            <xsl:with-param name="key" select="true()"/>
            <xsl:with-param name="via">
              <xsl:if test="../end[1]/@entity = ../end[2]/@entity">
                <xsl:value-of select="concat(../@name, position(), '_')"/>
              </xsl:if>
            </xsl:with-param>
          </xsl:call-template>
        </xsl:for-each>
      </table>
    </xsl:if>
  </xsl:template>

  <!-- the key columns of table $to, and a foreign key to it; their names begin with $via -->
  <xsl:template name="reference">
    <xsl:param name="to"/>
    <xsl:param name="key" select="false()"/>
    <xsl:param name="via"/>
    <xsl:variable name="table" select="string($to/@name)"/>
    <xsl:if test="$to/column[@key]">
      <xsl:for-each select="$to/column[@key]">
        <column name="{concat($via, $table, '_', @name)}" type="{@type}">
          <xsl:if test="$key">
            <xsl:attribute name="key">true</xsl:attribute>
          </xsl:if>
        </column>
      </xsl:for-each>
      <foreignkey table="{$table}" via="{$via}">
        <xsl:for-each select="$to/column[@key]">
          <column name="{concat($via, $table, '_', @name)}" references="{@name}"/>
        </xsl:for-each>
      </foreignkey>
    </xsl:if>
  </xsl:template>
</xsl:stylesheet>
