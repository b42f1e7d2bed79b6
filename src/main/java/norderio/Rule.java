/*
 * Holds one joining rule used by Rules: two symbol names and the largest connection count allowed.
 */
package norderio;

public class Rule
{
	String sName;
	String fName;
	int max;

	public Rule(String SName,String FName,int Max)
	{
		sName=SName;
		fName=FName;
		max=Max;
	}

	public String getSName()
	{
		 return sName;
	}

	public String getFName()
	{
		 return fName;
		}

	public int getMax()
	{
		return max;
	}
}
