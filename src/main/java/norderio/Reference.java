/*
 * Holds one foreign-key reference parsed from SQL text of the form "(a) REFERENCES t (b) rest". It
 * keeps the local column, the referenced table and column, and whatever text follows the second
 * bracket.
 */
package norderio;

public class Reference {
    
    private String target1Attribute; // = relation1.attribute1Name;
    private String tableTarget2; // = relation2.tableName;
    private String target2Attribute; // = relation2.attribute2Name;
    private String cascade;
    
    public String getTarget1Attribute() {
        return target1Attribute;
    }
       
    public String getTableTarget2() {
        return tableTarget2;
    }
    
    public String getTarget2Attribute() {
        return target2Attribute;
    }
       
    public String getCascade() {
        return cascade;
    }
    
    /**
     * For example, "(dept_id) REFERENCES dept (id) ON DELETE CASCADE" gives target1Attribute
     * "dept_id", tableTarget2 "dept", target2Attribute "id" and cascade " ON DELETE CASCADE". The
     * first bracket pair of the line must be the local column, placed before REFERENCES.
     */
    public void findInformation(String line) {
        String temp = line; // (attribute) REFERENCES table (attribute) ...
        
        // find first attribute
        String wordReference = "REFERENCES";
        int indexReference = line.indexOf(wordReference);
        int firstBracket = line.indexOf("(");
        int endBracket = line.indexOf(")");
        target1Attribute = temp.substring((firstBracket + 1), (endBracket));
        indexReference = temp.indexOf(wordReference);
        // Skips the keyword plus exactly one character, so the table name must start after a
        // single space.
        temp = temp.substring((indexReference + wordReference.length() + 1));
        //find table tableTarget2
        int index = temp.indexOf(" ");
        // The table name ends at the next space, so a space must separate it from its bracket.
        tableTarget2 = temp.substring(0, index);
        // find second attribute
        firstBracket = temp.indexOf("(");
        endBracket = temp.indexOf(")");
        target2Attribute = temp.substring(firstBracket + 1, endBracket);
        
        cascade = temp.substring(endBracket + 1);
    }
}
