/*
 * Holds symbol templates and selection-box definitions, then builds components from them.
 * addNewSymbol registers a BaseObject template under a name, with its size, color and a Cname
 * field that createSymbol reads back at index 0 as a class name. initSymbolFields adds more fields
 * to a registered template. createSymbol instantiates that class reflectively in the norderio
 * package and copies the template's bounds, color and fields onto it. Selection boxes are added by
 * name, filled with choices, and turned into a combo box or check box by createSelection.
 */
package norderio;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Objects;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;

public class SymbolFactory{

	Hashtable SymbolAndFields = new Hashtable();
	Vector Selections = new Vector();
	String containerName;
	String containedType;

	/* Here the Component name is the Name of the Symbol */
	public void initSymbolFields(String objName,
								 String fName, 
								 String fDValue,
								 String select)
	{
		// A null default becomes a single space, and an unknown symbol name raises an exception
		// that is printed here, so the field is not added.
		if(fDValue==null) fDValue=" ";
		try
		{
			if(!SymbolAndFields.containsKey(objName))
			{
				throw new Exception();
			}
			((BaseObject)SymbolAndFields.get(objName)).
			  setNewField(fName,fDValue,select);
		}
		catch(Exception e)
		{e.printStackTrace();}
	}


	public String isContainer(String symbolName){
		if(symbolName==null) return null;
		else if(symbolName.equalsIgnoreCase(containerName))
			return containedType;
		else return null;
	}



	public void addNewSymbol(String Name,
							 String Cname, 
							 String Height, 
							 String Width, 
							 String OColor, 
							 String contains)
	{
		// Only one container is remembered: a contains value longer than one character makes this
		// symbol the container, replacing any earlier one.
		if(contains != null){
			if(contains.length()>1){
				containedType=contains;
				containerName=Name;		
			}
		}
			
		int objHeight,objWidth;
	
		try
		{
			// If either height or width fails to parse, both fall back to 40 high and 60 wide.
			objHeight = Integer.parseInt(Height);
			objWidth = Integer.parseInt(Width);
		}
		catch(Exception e)
		{
			objHeight = 40;
			objWidth = 60;
		}
		BaseObject Symb = new BaseObject();
		Symb.setBounds(0,0,objWidth,objHeight);
		Symb.setSize(objWidth,objHeight);

		SymbolAndFields.put(Name, Symb);
		
		Symb.setNewField(Cname,Name, " ");

		try
		{
			// Color.decode takes decimal, 0x, # or octal text; a bad or null color is ignored, and
			// the template keeps whatever color it had.
			Symb.setObjectColor(Color.decode(OColor));
		}
		catch(Exception e){}
	}
	
	public BaseObject createSymbol(String objectName)
	{
		BaseObject temp = new BaseObject();
		// Names that are null or at most one character long give null.
		if(objectName == null) return null;
		else if(objectName.length()<=1) return null;
		if(SymbolAndFields.containsKey(objectName))
		{
			try
			{
				String ClassName=((BaseObject)SymbolAndFields.get(objectName)).
				  getFieldName(0);
				// The class must be in norderio, have a public no-argument constructor and be a
				// BaseObject; on any failure the plain BaseObject made above is used instead.
				Class s = Class.forName("norderio." + ClassName);
				temp = (BaseObject)s.newInstance();
			}
			catch(Exception ex){ex.printStackTrace();}
			
			BaseObject tSymbol = (BaseObject)SymbolAndFields.get(objectName);
			// The new object is placed at 1,1 with the template's size, color, minimum size and
			// every field in order.
			temp.setBounds(1, 1, tSymbol.getWidth(), tSymbol.getHeight());
			temp.setObjectColor(tSymbol.color);
			temp.setMinimumSize(new Dimension(tSymbol.getWidth(),
			  tSymbol.getHeight()));
			for(int i=0;i<tSymbol.getFieldsCount();i++)
			{
				temp.setNewField(tSymbol.getFieldName(i),
				  tSymbol.getFieldData(i),
				  tSymbol.getFieldDataType(i));
				}
			
			return temp;
			
		}
		
		{
			// A name with no template is taken directly as a class name in norderio; on failure
			// the plain BaseObject is returned.
			try
			{
				Class s = Class.forName("norderio." + objectName);
				temp = (BaseObject)s.newInstance();
			}
			catch(Exception error){error.printStackTrace();}
			return temp;
		}
	}

	public int getSymbolsCount()
	{
		return SymbolAndFields.size();
	}

	public Enumeration getSymbols()
	{
		return SymbolAndFields.elements();
	}
	
	public void addNewSelectionBox(String name,String type){
		SelectionBox sb = new SelectionBox(name,type);
		Selections.add(sb);
	}

	public void addChoiceInSelection(String oName,
									 String choiceName,
									 String fName,
									 String fDefault){
		Proper p=null;
		if(fName !=null){
			p = new Proper(fName);
			p.setPData(fDefault);
		}
		for(int i=0;i<Selections.size();i++){
			SelectionBox sele = (SelectionBox)Selections.get(i);
				// The choice goes to every selection box whose name equals oName exactly, with
				// null matching null; a null field name gives a null extra field.
				if(Objects.equals(sele.getName(),oName)) sele.addChoice(choiceName,p);
		}
	}

	public JComponent createSelection(String type){
		JComboBox cBox = new JComboBox();
		for(int i=0;i<Selections.size();i++){
			SelectionBox sele=(SelectionBox)Selections.get(i);
			// The first box whose name matches type, ignoring case, decides the result: a checkbox
			// type gives a blank JCheckBox, and any other type a combo box of its choices in
			// order. With no match, a check box labelled error is returned.
			if( sele.getName().equalsIgnoreCase(type)){
				if( sele.getTypeName().equalsIgnoreCase("checkbox")){
					return new JCheckBox(" ");
				}
				else
				for(int j=0;j<sele.getChoiceCount();j++)
					cBox.addItem(sele.getChoiceName(j));
				return cBox;
			}
		}

		return new JCheckBox("error");
	}

	/**
	 * Returns the extra field from the first selection box that has a matching choice with a
	 * usable field name, or null.
	 */
	public Proper getChoiceProper(String text){
		for(int i=0;i<Selections.size();i++){
			SelectionBox sele=(SelectionBox)Selections.get(i);
			if(sele.getExtrafield(text) != null)
				return sele.getExtrafield(text);
		}
		return null;
	}


}
