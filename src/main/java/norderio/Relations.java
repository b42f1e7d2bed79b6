/*
 * Scans a UTF-8 text file for CREATE TABLE statements and builds a Relation for each one, keyed by
 * table name in createTables. Each match passes the rest of its line and the shared reader to
 * Relation.createTable, which may read further lines; a later table with the same name replaces
 * the earlier one.
 */
package norderio;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Hashtable;

public class Relations
{
	Hashtable createTables = new Hashtable();
	InputStream in = null;
	Reader reader = null;
	BufferedReader breader = null;

	public Hashtable getCreateTables()
	{
		return createTables;
	}

	public void readFile(String fileName)
	{
		try
		{
			in = new FileInputStream(fileName);
			reader = new InputStreamReader(in,"UTF-8");
			breader = new BufferedReader(reader);

			String line=null;
			String word="CREATE TABLE";
			int index;

			while((line=breader.readLine())!=null)
			{
				index=line.indexOf(word);
				while(index!=-1)
				{
					// Searching continues in the remaining text, so several case-sensitive matches
					// on one line are each handled.
					line=line.substring(index+word.length());
					Relation relation = new Relation();
					relation.createTable(breader,line);
					createTables.put(relation.getTableName(),relation);
					
					index=line.indexOf(word);
				}
			}
		}
		catch (IOException ioe)
		{
			// Read errors are printed and swallowed; tables read before the error stay in
			// createTables.
			ioe.printStackTrace();
		}
		finally
		{
			try
			{
				if(breader != null)
					breader.close();
			}
			catch(IOException ioe)
			{
				ioe.printStackTrace();
			}
		}
	}

}
