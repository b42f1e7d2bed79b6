/*
 * A small connector component that links two Symbol targets and draws itself as two segments
 * meeting at a 4×4 marker. SetTarget1 must be called before SetTarget2, because SetTarget2
 * registers move and resize listeners on both targets. Each move or resize calls updateLines,
 * which picks an endpoint HotSpot on each target and puts this component halfway between them.
 * PaintThis then draws from the marker to both endpoints. The static isShown and lineColor
 * settings are shared by every Line.
 */
package norderio;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class Line extends BaseObject {
	/**
	 * Must be set before SetTarget2 is called, since SetTarget2 dereferences it without a null
	 * check.
	 */
	protected Symbol Target_1;
	protected Symbol Target_2;
	Point LineHotSpot=new Point();
	static boolean isShown=true; // Hotspot näytetään
	static Color lineColor=Color.black;
	
	/**
	 * Endpoints used by PaintThis; they stay as placeholder HotSpots until updateLines replaces
	 * them with the ones the targets return.
	 */
	HotSpot t1, t2;
	int laskuri=0;
	
	public Line() {
		
		
		t1=new HotSpot();
		t2=new HotSpot();
		this.addKeyListener(new KeyAdapter() {
				public void keyPressed( KeyEvent e ) {
					keyType(e);
				}
			}
		);
		
	}
	
	public void SetTarget1(Symbol T_1) {
		this.Target_1=T_1;
	}
	
	public Symbol GetTarget1() {
		return Target_1;
	}
	
	public Symbol GetTarget2() {
		return Target_2;
	}
	
	public void SetTarget2(Symbol T_2) {
		Target_2=T_2;
		// Positions the line at once, so it has valid bounds before either target moves.
		updateLines();
		
		Target_1.addComponentListener(new ComponentAdapter() {
				public void componentMoved(ComponentEvent e) {
					
					updateLines();
				}
			}
		);
		Target_1.addComponentListener(new ComponentAdapter() {
				public void componentResized(ComponentEvent e) {
					updateLines();
				}
			}
		);
		
		Target_2.addComponentListener(new ComponentAdapter() {
				public void componentMoved(ComponentEvent e) {
					updateLines();
				}
			}
		);	
		Target_2.addComponentListener(new ComponentAdapter() {
				public void componentResized(ComponentEvent e) {
					updateLines();				
				}
							
			}
		);	
		
	}
	
	/**
	 * Does nothing until both targets are set. The reference point is the midpoint of the two
	 * middle points, for example (10,20) and (50,80) give 10+40/2=30 and 20+60/2=50. Integer
	 * division truncates toward zero.
	 */
	public void updateLines() {
		if ( (Target_1 != null) && (Target_2 != null) ) {
			// Keskipisteen määrittäminen
			int P_x=Target_1.GetMiddlePoint().x+(
				(Target_2.GetMiddlePoint().x-Target_1.GetMiddlePoint().x)/2);
			
			int P_y=Target_1.GetMiddlePoint().y+(
				(Target_2.GetMiddlePoint().y-Target_1.GetMiddlePoint().y)/2);
					
			LineHotSpot.x=this.getX();
			LineHotSpot.y=this.getY();
			LineHotSpot.x=P_x;
			LineHotSpot.y=P_y;
			
			// Each target's endpoint is chosen relative to the shared midpoint, so both ends face
			// each other.
			t1=Target_1.GetNearest(LineHotSpot);
			t2=Target_2.GetNearest(LineHotSpot);
			// Halfway point between the two endpoints, with a 4×4 size matching drawRect(…,3,3),
			// which covers 4 pixels per side.
			this.setBounds(t1.getX()+((t2.getX()-t1.getX())/2),
				t1.getY()+((t2.getY()-t1.getY())/2),4,4);
			
		}
	}
	
			
	
	public void PaintThis(Graphics g) {
		// Piirtäminen
		if (drawYourself) {
			if (obj_focus) {
				g.setColor(Color.red);
			} else { 
				g.setColor(lineColor);
			}
			
			// The +1 offset starts each segment inside the marker square drawn below.
			g.drawLine(getX()+1,getY()+1,t1.getX(),t1.getY());
						
			g.drawLine(getX()+1,getY()+1,t2.getX(),t2.getY());
			
			if (isShown) g.drawRect(getX(),getY(),3,3);
			if (getFieldData(1)!=null) g.drawString(getFieldData(1),getX()-10,getY()-10);
			
			
		}
	}
	
	public void keyType(KeyEvent e) {
		
	}
	
	public void mousePressed(MouseEvent e) {
		 // In AWT isMetaDown is true for right-button presses, so only other buttons switch to the
		 // move cursor.
		 if (!e.isMetaDown()) this.setCursor((Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR)));

		 SetObjectFocus(true);
	}

	/**
	 * Left empty so the component draws nothing by itself; all drawing goes through PaintThis.
	 */
	public void paint(Graphics g) {}
	
	public boolean getObjectFocus() {
		return obj_focus;
	 }	
	 
	 /**
	  * Static field, so this toggles the marker for all lines.
	  */
	 public void setHotSpotShown(boolean b) {
	 	isShown=b;
	 }
	 
	 public boolean getHotSpotStatus() {
	 	return isShown;
	 }

	public static void setLineColor(Color newcol) {
	 	lineColor=newcol;
	 }
	 
	 public void SetObjectFocus(boolean focus) { 
		// The early return means the listener hears only real focus changes, never repeated calls
		// with the same value.
		if (focus==obj_focus) {
			return;
		} else {
		 obj_focus=focus;
		 NorderioEvent w = new NorderioEvent(this,NorderioEvent.BOX_SELECTED);
		 norderioListener.Selected(w);
		}
	 }
}
