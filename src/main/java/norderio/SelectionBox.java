/*
 * Describes one named selection control: its type name and its ordered choices, each of which may
 * carry an extra field.
 */
package norderio;

import java.util.Vector;

public class SelectionBox{
		
		String name;
		String type;
		Vector choices = new Vector();
		 
	
		public SelectionBox(String name,String type){
			this.name=name;
			this.type=type;
		}

		public String getName(){
			return name;
		}

		public int getChoiceCount(){
			return choices.size();
		}

		public String getTypeName(){
			return type;
		}

		public String getChoiceName(int i){
			return ((Choice)choices.get(i)).getName();
		}

		public Proper getExtrafield(String choice){
			for(int i=0;i<choices.size();i++){
				Choice c=(Choice)choices.get(i);
				if(c.getName().equalsIgnoreCase(choice)){
					// A choice whose field name is null or at most one character long yields null,
					// as does a name with no case-insensitive match; otherwise a new Proper is
					// built from the stored name and data.
					if(c.getFieldName()==null || c.getFieldName().length()<=1) return null;
					else{
						Proper pro = new Proper(c.getFieldName());
						pro.setPData(c.getFieldData());
						return pro;
					}
				}
			}
			return null;
		}

		public void addChoice(String name, Proper extra){
			Choice c= new Choice(name,extra);
			choices.add(c);
		}
		


}
