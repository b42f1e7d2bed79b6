/*
 * Parses one CREATE TABLE statement into a table name, column names, primary-key columns and
 * foreign-key references. createTable is the entry point. It joins lines up to ");", collapses
 * whitespace and cuts off the name. Then it hands the text before the first CONSTRAINT to
 * findAttributes and the rest to findConstraints. The parsing is done with plain substrings, so it
 * relies on the exact layout, such as a space after each column name and a closing ");". Results
 * accumulate in the vectors returned by the getters.
 */
package norderio;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

public class Relation {
    
    private String tableName = null;
    private Vector primarykey = new Vector();
    private Vector attributes = new Vector();
    /**
     * Holds Reference objects, one per FOREIGN KEY clause.
     */
    private Vector lines = new Vector();
    public String getTableName() {
        return tableName;
    }
    
    public Vector getPrimarykey() {
        return primarykey;
    }
    
    public Vector getAttributes() {
        return attributes;
    }
    
    public Vector getLines() {
        return lines;
    }
    
    /**
     * Checks for an exact, case-sensitive match against the parsed key columns.
     */
    public boolean isPrimaryKey(String attrname) {
        boolean isPrimary = false;
        
        for (int i = 0; i < primarykey.size(); i++) {
            if (primarykey.get(i).equals(attrname)) {
                isPrimary = true;
                break;
            }
        }
        return isPrimary;
    }
    
     
    /**
     * Appends the following lines without separators until the text contains ");" or the reader
     * runs out. For example, "t (a INT," followed by "b INT);" becomes "t (a INT,b INT);". A read
     * error returns the text gathered so far.
     */
    public String removeEnterInCreateTable(BufferedReader breader, String line) {
        String tempLine = line;
        try {
            while(tempLine.indexOf(");") == -1) {
                String next = breader.readLine();
                if (next == null) {
                    break;
                }
                tempLine = tempLine + next;
            }
        } catch (IOException ioe) {
                ioe.printStackTrace();
        }
        return tempLine;
    }
    
    /**
     * Collapses runs of spaces into one. A tab becomes a space only when the previous character
     * was not a space or a tab. Leading blanks are dropped, because temp starts as a space. For
     * example, "a \t\tb" becomes "a b".
     */
    public String removeExtraSpace(String line){
        char temp = ' '; // void + void -> void            
        String stemp = "";
        for (int i = 0; i < line.length(); i++) {
            if (!((line.charAt(i) == ' ') && (temp == ' '))) {
                if (line.charAt(i) == '\t') {
                    if (temp != ' ') {
                        stemp += " ";
                    }
                } else {
                    stemp += line.charAt(i);
                }
            }
            if (line.charAt(i) == '\t') {
                temp = ' ';
            } else {
                temp = line.charAt(i);
            }
        }
        return stemp;
    }
    
    /**
     * For example, "emp (id INT, name CHAR(10), CONSTRAINT pk PRIMARY KEY (id));" gives the name
     * "emp", the columns id and name, and the primary key id.
     */
    public void createTable(BufferedReader breader, String line) {
        String tempLine = removeEnterInCreateTable(breader, line);
        tempLine = removeExtraSpace(tempLine);
        tableName = tempLine;
        String word = "CONSTRAINT";
        int indexBracket = tempLine.indexOf("(");
        int indexEmpty = tempLine.indexOf(" ");
        String endLine = null;
        String attriLine = null;
        // A statement that starts with "(" only prints a note; parsing continues and the name ends
        // up empty.
        if (indexBracket == 0) { // no table name -> doesn't have to be exception
            System.out.println("The relation has no name");
        }
        
        // remove the table name
        if (indexEmpty == -1) {
            tableName = tableName.substring(0, indexBracket);
        } else if (indexEmpty < indexBracket) {
            tableName = tableName.substring(0, indexEmpty);
        } else {
            tableName = tableName.substring(0, indexBracket);
        }
                 
        // Keeps the text after the opening bracket and drops one leading space.
        tempLine = tempLine.substring(indexBracket + 1);
        indexEmpty = tempLine.indexOf(" ");
        if (indexEmpty == 0){
            tempLine = tempLine.substring(indexEmpty + 1);
        }
        int indexWord = tempLine.indexOf(word);
        
        // The table has no attributes, only constraints
        if (indexWord == 0) { 
            System.out.println("There is no attributes in:" + tableName);
            endLine = tempLine.substring(indexWord);
            findConstraints(endLine);
            return;
        }
        
        // The line that begin with created table is ) <- no attributes no constraints
        if(tempLine.length() < 4) {
            System.out.println("Create table is empty");
            return;
        }
       
        if (indexWord < 0) {  // -1 there is no constraints
            attriLine = tempLine;
            int indexPoint = tempLine.indexOf(",");
            int indexEnd = tempLine.indexOf(");");
            // If the first comma sits at most two characters before ");", the text is cut at that
            // comma, so "a INT,);" becomes "a INT". Without the cut, findAttributes would try to
            // read a column after that comma.
            if ((indexPoint < indexEnd) && (indexPoint >= (indexEnd - 2))) {
                attriLine = attriLine.substring(0, indexPoint);
            }
            findAttributes(attriLine);
            System.out.println("There is no " + word);
        } else {
            // Drops the ", " or "," that separates the last column from CONSTRAINT: two characters
            // when there is a space before the keyword, one otherwise.
            if (tempLine.charAt(indexWord - 1) == ' ') { // 'If there is empty before "CONSTRAINT" word', remove also that
                attriLine = tempLine.substring(0, indexWord - 2);
            } else {
                attriLine = tempLine.substring(0, indexWord - 1);
            }
            findAttributes(attriLine);
            endLine = tempLine.substring(indexWord);
            findConstraints(endLine);
        }
    }
    
    /**
     * Takes the first word of the text and of each piece after a comma, skipping one leading
     * space. For example, "id INT, name CHAR(10)" adds "id" and "name". Each piece needs a space
     * after its column name, because findFirstWord cuts at the first space.
     */
    public void findAttributes(String attriLine) {
        int index1 = attriLine.indexOf(",");
        int index2 = attriLine.indexOf(" ");
        String temp = attriLine;
        attributes.add(findFirstWord(temp));
        while (index1 != -1) {
            temp = temp.substring(index1 + 1);
            index2 = temp.indexOf(" ");
            if (index2 == 0) {
                temp = temp.substring(index2 + 1);
            }
            attributes.add(findFirstWord(temp));
            index1 = temp.indexOf(",");
        }
    }
    
    /**
     * Walks the CONSTRAINT clauses in order. A PRIMARY KEY found before the next CONSTRAINT adds
     * the columns in its first bracket. A FOREIGN KEY becomes a Reference; for example,
     * "CONSTRAINT f FOREIGN KEY (d) REFERENCES dept (id) ON DELETE CASCADE);" yields d, dept, id
     * and " ON DELETE CASCADE".
     */
    public void findConstraints(String endLine) {
        String wordConstraint = "CONSTRAINT";
        String wordPrimary = "PRIMARY KEY";
        String wordForeign = "FOREIGN KEY";
        
        int indexConstraint = endLine.indexOf(wordConstraint);
        String temp = endLine;
        while (indexConstraint != -1) {
            temp = temp.substring(indexConstraint + wordConstraint.length());
            int indexPrimary = temp.indexOf(wordPrimary);
            int indexNext = temp.indexOf(wordConstraint); // a PRIMARY KEY after it is another constraint's
            if (indexPrimary != -1 && (indexNext == -1 || indexPrimary < indexNext)) {
                int firstBracket = temp.indexOf("(");
                int endBracket = temp.indexOf(")");
                String line = temp.substring(firstBracket + 1, endBracket);
                IncludeOfBracketAsVector(line);
                // Continues after the PRIMARY KEY words, so the foreign-key search starts from
                // there.
                temp = temp.substring(indexPrimary + wordPrimary.length());
            }
            int indexForeign = temp.indexOf(wordForeign);
            if (indexForeign != -1) {
                temp = temp.substring(indexForeign + wordForeign.length());
                
                // the comma after the referenced bracket, not one inside a bracket
                int indexBracket = temp.indexOf(",", temp.indexOf(")", temp.indexOf("REFERENCES")));
                int indexEnd = temp.indexOf(");");
                // 'If former is correct use it, otherwise use the last'
                String refTemp = temp;
                // If no such comma comes before ");", the last clause ends at ");".
                if ((indexBracket < indexEnd) && (indexBracket > 0)) {
                    refTemp = refTemp.substring(0, indexBracket);
                } else {
                    refTemp = refTemp.substring(0, indexEnd);
                }
                Reference line = new Reference();
                line.findInformation(refTemp);
                lines.add(line);
                // Skips past the consumed reference, so the next CONSTRAINT search starts after
                // it.
                temp = temp.substring(refTemp.length());
            }
            indexConstraint = temp.indexOf("CONSTRAINT");
        }
    }
    
    /**
     * Splits the text on commas and trims each part, so "a, b" adds "a" and "b". It returns the
     * shared primarykey vector, not a new one.
     */
    public Vector IncludeOfBracketAsVector(String line) {
        StringTokenizer mjonot;
        
        if (line.indexOf(",") != -1) {
            mjonot = new StringTokenizer(line, ",");
            while (mjonot.hasMoreTokens()) {
                primarykey.add(mjonot.nextToken().trim());
            }
        } else {
            primarykey.add(line.trim());
        }
        return primarykey;
    }

    /**
     * Returns the text up to the first space. The line must contain a space, otherwise substring
     * throws StringIndexOutOfBoundsException.
     */
    public String findFirstWord(String line) {
        int index = line.indexOf(" ");
        return line.substring(0, index);
    }
}
