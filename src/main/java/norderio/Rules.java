/*
 * Decides whether two symbols may be linked, using rules added with addNewRule and the shared
 * vector of existing lines. A join passes only when each side has a rule naming the other and is
 * still below that rule's maximum.
 */
package norderio;

import java.util.Vector;

public class Rules{
    Vector ruleTable = new Vector();
    Vector lines;

    public Rules(Vector Lines){lines=Lines;}

    public boolean canJoin(Symbol target1,Symbol target2){
		String sName = target1.getFieldData(0);
        String fName = target2.getFieldData(0);
		int sId = target1.GetID();
        int fId = target2.GetID();

        if(isJoinOK(sName,sId,fName) && isJoinOK(fName,fId,sName)) return true;
        else return false;
	}

    public boolean isJoinOK(String c1,int c1Id,String c2){
        boolean r=false;
		for(int i=0;i<ruleTable.size();i++){
			Rule rule = (Rule)ruleTable.get(i);
			if(rule.getSName().equalsIgnoreCase(c1) &&
			   rule.getFName().equalsIgnoreCase(c2)){
			   // The count covers all lines touching this symbol, not only lines to the partner;
			   // with a max of 1 and one existing line, 1 > 1 fails.
			   if(rule.getMax()>checkConnectionCount(c1,c1Id)) r = true;
		   }
		}
		return r;
	}

	public int checkConnectionCount(String sName, int sId){
        int counter=0;
        for(int i=0;i<lines.size();i++){
			Line l =  (Line)lines.get(i);
            if(l.GetTarget1().GetID() == sId ||
			   l.GetTarget2().GetID() == sId ) counter++;
		}
		return counter;
	}

	public void addNewRule(String sName,String friendName,String max){
		// A max of "*" stands for 9999 connections; any other text must parse as an integer, or
		// NumberFormatException is thrown.
		int count=9999;
		if(!max.equals("*")) count=Integer.parseInt(max);
		Rule r = new Rule(sName,friendName,count);
		ruleTable.add(r);
	}
}
