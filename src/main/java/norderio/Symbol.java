package norderio;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * The class of common symbols
 */
public class Symbol extends BaseObject {

	/**
	 * The name of the object and a vector of connecting lines
	 */
	String Obj_name;
	private Vector AllLines=new Vector();

	protected Graphics2D g2;

	
	/**
	 * Default constructor of a symbol
	 */
	
	public Symbol()
	{
		super();
		
		// The order fixes the indices SetOwnSpots uses: 0 top, 1 right, 2 bottom, 3 left. These
		// positions come from the size at construction, and SetOwnSpots moves them later.
		hotspots.SetSpotToTable(new
		  HotSpot(getX()+getWidth()/2,getY()));
		hotspots.SetSpotToTable(new
		  HotSpot(getX()+getWidth(),getY()+getHeight()/2));
		hotspots.SetSpotToTable(new
		  HotSpot(getX()+getWidth()/2,getY()+getHeight()));
		hotspots.SetSpotToTable(new
		  HotSpot(getX(),getY()+getHeight()/2));

	}
	
	/**
	 * Set the name of the object
	 *
	 * @param O_name general name
	 */

	public void SetObjName(String O_name)
	{
		Obj_name = O_name;
	}

	/**
	 * Get the name of the object
	 *
	 * @return object name
	 */
	public String GetObjName(){return Obj_name;}
	
	/**
	 * Move the four hotspots to the middles of the symbol's edges
	 */
	
	public void SetOwnSpots()
	{  
		// Each hotspot is 1x1 at the middle of an edge. For a box at (10,20) sized 60x40: top
		// (40,20), right (70,40), bottom (40,60), left (10,40).
		hotspots.GetSpotFromTable(0).setBounds(getX()+getWidth()/2,getY(),1,1);
		hotspots.GetSpotFromTable(1).setBounds(getX()+getWidth(),getY()+getHeight()/2,1,1);
		hotspots.GetSpotFromTable(2).setBounds(getX()+getWidth()/2,getY()+getHeight(),1,1);
		hotspots.GetSpotFromTable(3).setBounds(getX(),getY()+getHeight()/2,1,1);			
		
							
	}
	public HotSpot GetNearest(Point point)
	{
		return hotspots.GetNearestHotSpot(point);
	}


	public void AddLine(Component line)
	{
		AllLines.add(line);
	}
	

	public void mousePressed(MouseEvent e)
	{
		// The move cursor is shown only if the symbol is not already focused.
		if(!obj_focus)
			setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
	}

	public void mouseReleased(MouseEvent e)
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}


	/**
	 * Only the lowercase componentMoved and componentResized below match the ComponentListener
	 * method names.
	 */
	public void ComponentMoved(ComponentEvent e)
	{
		SetOwnSpots();
	}


	public void ComponentResized(ComponentEvent e)
	{
		SetOwnSpots();
	}
	
	public void mouseClicked(MouseEvent e){}
	public void mouseEntered(MouseEvent e){}
	public void mouseExited(MouseEvent e){}
	public void mouseMoved(MouseEvent e){}
	public void mouseDragged(MouseEvent e)
	{
		// Hotspots also follow the symbol while it is being dragged.
		SetOwnSpots();
	}
	
	public void componentResized(ComponentEvent e){SetOwnSpots();}
	public void componentMoved(ComponentEvent e){SetOwnSpots();}
	public void componentShown(ComponentEvent e){}
	public void componentHidden(ComponentEvent e){}


}
