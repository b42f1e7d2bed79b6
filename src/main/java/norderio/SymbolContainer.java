/*
 * A Symbol that stacks other symbols in a column and sizes itself to fit them. addSymbol places
 * each new symbol directly below the previous one, with the first placed 30 pixels below the
 * container's top. It widens the container to the new symbol's width if that is larger, and sets
 * the height to reach the bottom of the last symbol. deleteSymbol shrinks the height again.
 */
package norderio;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

public class SymbolContainer extends Symbol
{
	protected Font f = new Font("Times", Font.BOLD, 13);
	public Vector table = new Vector();
	
	protected boolean change = true;
	protected int boxWidth = 0;
	protected int counter = 0;
	protected int boxHeight = 30;


	public void addSymbol(Symbol s)
	{
		
		table.add(s);
		
		if(s.getWidth() > getWidth()) 
			setSize(s.getWidth(), getHeight());
		
		s.drawYourselfBounds(false);
		
		// place the new symbol below the previous one
		if(table.size() > 1)
		{
			Symbol temp = (Symbol)table.get(table.size()-2);
			s.setBounds(temp.getX(), temp.getY() + temp.getHeight(),
			  s.getWidth(), s.getHeight());
		}
		else 
			s.setBounds(this.getX(), this.getY() + 30, s.getWidth(),
			  s.getHeight());
		
		// For example, a container at y 100 and a new symbol at y 170 with height 40 give a
		// boxHeight of 110.
		boxHeight= (s.getY() - this.getY()) + s.getHeight();

		setBounds(getX(), getY(), getWidth(), boxHeight);
		
	}
	
	public void deleteSymbol(int index)    //remove a symbol
	{
		
		//remove it from the symbol vector
		BaseObject removed = (BaseObject) table.remove(index);
		//update the size
			setBounds(getX()+1,getY(),getWidth(),getHeight());
			// Moving back by one pixel undoes the shift above, so the pair of setBounds calls
			// leaves the position unchanged.
			setBounds(getX()-1,getY(),getWidth(),getHeight());

			
		// An empty container falls back to a height of 40; otherwise the removed symbol's height
		// is subtracted, and the symbols below it are not moved.
		if(table.size()<1) 
		{
			boxHeight=40;
			setBounds(getX(), getY(), getWidth(), boxHeight);
		}
		else
			{
				boxHeight -= removed.getHeight();
				setBounds(getX(), getY(), getWidth(), boxHeight);
			}
			
	}

	
	public void mousePressed(MouseEvent e)
	{
	}

	public void paint(Graphics g)
	{
	}


	protected int getWidest(int CanvasWidth)
	{
		int w1 = 0;
		int w2 = 0;

		//obtain the widest contained symbol
		for(int i=0; i<table.size(); i++)
		{
			if(((BaseObject) table.get(i)).getWidth() > w1) w1 = ((BaseObject) table.get(i)).getWidth();
		}

		
		// Returns the larger of the given width and the widest contained symbol; for example,
		// symbols 80 and 120 wide with 100 given yield 120.
		if(w1 > CanvasWidth) CanvasWidth = w1;

		return CanvasWidth;
	}

 		     
		
	
public void componentMoved(ComponentEvent e){}
	
}
