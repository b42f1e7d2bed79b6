/*
 * Moves table boxes on the drawing area with the mouse and records where each one ends up.
 * setListeners sends a symbol's press, release, exit and drag events to the obj_ handlers. A press
 * stores the grab point and makes the pressed object the only focused one. A drag shifts every
 * focused object by the pointer's offset from that grab point. A release stores the box's new
 * top-left corner under its name in the shared box_coordinates table.
 */
package norderio;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Hashtable;

public class RelationControl {
        
	private DrawingArea area;
	private BaseObject temp_obj;
	private Symbol foo;

	private int mousepX;
	private int mousepY;

    private Hashtable box_coordinates = new Hashtable();
    private BaseObject pressedObject;
	private Line temp2;

    /**
     * The table passed in is held by reference, so the positions written on release are visible to
     * whoever supplied it.
     */
    public RelationControl(DrawingArea area,Hashtable box_coordinates)
    {
        this.box_coordinates = box_coordinates;
        this.area = area;
    }

    public void setListeners(BaseObject newSymbol)
	{
		newSymbol.addMouseListener(
			new MouseAdapter() {
				public void mousePressed(MouseEvent e)
				{
					obj_mousePressed(e);
				}
			});

		newSymbol.addMouseListener(
			new MouseAdapter() {
				public void mouseReleased(MouseEvent e)
				{
					obj_mouseReleased(e);
				}
			});

		newSymbol.addMouseListener(
			new MouseAdapter() {
				public void mouseExited(MouseEvent e)
				{
					obj_mouseExited(e);
				}
			});

		newSymbol.addMouseMotionListener(
			new MouseMotionListener() {
				public void mouseMoved(MouseEvent e)
				{
				}
				public void mouseDragged(MouseEvent e)
				{
					obj_mouseDragged(e);
				}
		});
	}

	
	/**
	 * The press position is in the pressed component's own coordinates and becomes the grab point
	 * that drag offsets are measured from.
	 */
	public void obj_mousePressed(MouseEvent e)
	{
		mousepX = e.getX();
		mousepY = e.getY();
		
		pressedObject = (BaseObject) e.getComponent();
		
		area.setFocusVectorNull();
		pressedObject.SetObjectFocus(true);
		area.repaint();
	}

	public void obj_mouseDragged(MouseEvent e)
	{
		if(((BaseObject) e.getComponent()).getObjectFocus())
		{
			// This is the pointer's offset from the grab point; moving the boxes by it keeps the
			// grab point under the pointer.
			int mx = e.getX()-mousepX;
			int my = e.getY()-mousepY;

			//keep the focused tables inside the left and top edges
			int dx = area.getFocusTableLeft()+mx;
			int dy = area.getFocusTableTop()+my;

			// If the move would push the focused group past the left edge, mx is cut so the
			// leftmost box lands at x = 0; for example, a left edge of 10 and mx of -25 gives mx =
			// -10.
			if(dx < 0)
			{
				mx = -area.getFocusTableLeft();
				dx = - mx;
			}

			if(dy < 0)
			{
				my = -area.getFocusTableTop();
				dy = - my;
			}
			// The move happens only when the clamped left or top value is positive, so a group
			// resting at 0 on both edges is not moved.
			if(dx > 0 || dy > 0)
			{
				for(int i=0;i<area.getFocusVectorSize();i++)
				{
					int x = area.getObject(i).getX() + mx;
					int y = area.getObject(i).getY() + my;

					area.getObject(i).setBounds(x,y,
					  area.getObject(i).getWidth(),
					  area.getObject(i).getHeight());
				}

				// The area's preferred size grows to take in the moved group's right and bottom
				// edges, and revalidate lets the layout pick up the new size.
				area.setPreferredSize(new
				  Dimension(Math.max(area.getFocusTableRight(),
						area.getWidth()),
					Math.max(area.getFocusTableBottom(),
					  area.getHeight())));
				area.revalidate();
			}
		}
		area.repaint();
	}

	

	public void obj_mouseReleased(MouseEvent e)
	{
		area.repaint();

        // The source is cast to RelationBox, so these handlers expect RelationBox components; the
        // stored Point is the box's top-left corner in the area.
        RelationBox b = (RelationBox) e.getSource();
        box_coordinates.put(b.getName(),
         new Point(b.getX(),b.getY()));
	}

	public void obj_mouseExited(MouseEvent e)
	{
		area.repaint();
	}
}
