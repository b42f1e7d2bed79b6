package norderio;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Draws one Relation as a box: the table name on top, then one row per attribute, with primary
 * keys in bold. The box resizes itself on every paint so it fits the widest text.
 */
public class RelationBox extends Symbol
{

	Relation relation;
	/* the height of the one line of an attribute */
	int attributeHeight = 15;
	/* Attribute start is the distance from the top of the
	   RelationBox to the point where attribute names start.
	   later, this variable is also used for drawing the line
	   between table name and attribute names */
	int attributeStart = 25;
	/* free space around the RelationBox (just for connection lines) */
	int lineSpace = 15;

	/* the width of the longest string (name included) */
	int maxWidth = 0;

	/* Fonts for drawing the RelationBox(es) */
	Font nameFont = new Font("SansSerif",Font.PLAIN,16);
	Font pkFont = new Font("SansSerif",Font.BOLD,12);
	Font attrFont = new Font("SansSerif",Font.PLAIN,12);

	/* when drawing the RelationBox, the attribute names are
	   stored here together with their TextLayouts, which are
	   also used to calculate the maximum width */
	Hashtable attributes = null;

	double textHeight = 0.0;

	public RelationBox(Relation new_relation)
	{
		super();
		relation = new_relation;
	}

	public void paint(Graphics g)
	{
		Graphics2D g2 = (Graphics2D)g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
		   RenderingHints.VALUE_ANTIALIAS_ON);

		// The TextLayouts are built once, on the first paint, because they need the
		// FontRenderContext of a real Graphics. Attributes added to the relation later get no
		// entry.
		if (attributes == null)
			createAttributeHash(g2);

		FontRenderContext frc = g2.getFontRenderContext();

		int i;

		g2.setColor(Color.black);

		/* tableName (nameFont) */
		TextLayout tl = new TextLayout(relation.getTableName(),
		   nameFont, frc);
		Rectangle2D r2d = tl.getBounds();
		// The baseline is placed at the text height plus 3, so the name sits just inside the top
		// border.
		tl.draw(g2,5,(float)(r2d.getHeight()+3));

		/* attributes */
		int ypos = attributeStart;
		for(i = 0; i < relation.getAttributes().size(); i++)
		{
			// Every attribute must have an entry in the hash, or tl is null here. Attributes with
			// equal names share one entry.
			tl = (TextLayout)attributes.get(
			   relation.getAttributes().get(i));
			tl.draw(g2,10,(float)(r2d.getHeight()+ypos));
			ypos += attributeHeight;
		}

		/* the maxWidth including border, name and attr's*/
		setBounds(getX(),getY(),maxWidth + 20,relation.getAttributes().
		   size()*attributeHeight+attributeStart+5);

		/* the border */
		g2.drawRect(0,0,this.getWidth()-1,this.getHeight()-1);
		
		/* the line under the name */
		g2.drawLine(0,attributeStart,this.getWidth(),attributeStart);
	}

	int getAttributePos(String attrname)
	{
		for(int i = 0; i < relation.getAttributes().size(); i++)
		{
			Vector v = relation.getAttributes();
			if (v.get(i).equals(attrname))
				return i;
		}

		return -1;
	}

	/* the hotspot is placed lineSpace away from the edge of the
	   RelationBox, beside the row of the given attribute */
	/* p1 is used here only to check whether it's left or right of the
	   RelationBox. */
	public HotSpot GetNearest(Point p1, String attrname)
	{
		if (attrname == null)
			return new HotSpot(getX(),getY());

		// pos is -1 for a name that is not an attribute, which puts the point one row above the
		// first attribute.
		int pos = getAttributePos(attrname);
		if (p1.getX() > getX()) // right side
			return new HotSpot(getX()+getWidth()+lineSpace,
			   getY()+attributeStart+pos*attributeHeight+5);
		else // left side
			return new HotSpot(getX()-lineSpace,
			   getY()+attributeStart+pos*attributeHeight+5);
	}


	/* if on the right, return negative value (upwards) */
	int getVerticalSpace(int cmpPoint)
	{
		// Only the left edge is compared, so any point right of it counts as the right side.
		if (cmpPoint > getX()) // right side
			return -lineSpace;
		else // left side
			return lineSpace;
	}

	public String getName()
	{
		return relation.getTableName();
	}

	public void createAttributeHash(Graphics2D g2)
	{
		FontRenderContext frc = g2.getFontRenderContext();
		TextLayout tl;
		Rectangle2D r2d;

		attributes = new Hashtable();

		/* initializing */
		tl = new TextLayout(relation.getTableName(),nameFont,frc);
		r2d = tl.getBounds();
		// maxWidth starts at the width of the name, so the box is never narrower than the name.
		maxWidth = (int)r2d.getWidth();

		String attrname;

		for(int i = 0; i < relation.getAttributes().size(); i++)
		{
			attrname = (String)relation.getAttributes().get(i);
			if (relation.isPrimaryKey(attrname))
			{
				tl = new TextLayout(attrname,pkFont,frc);
				attributes.put(attrname,tl);
			}
			else
			{
				tl = new TextLayout(attrname,attrFont,frc);
				attributes.put(attrname,tl);
			}
			r2d = tl.getBounds();
			if (r2d.getWidth() > maxWidth)
				maxWidth = (int)r2d.getWidth();

			// textHeight is overwritten on each pass, so it ends up as the height of the last
			// attribute.
			textHeight = r2d.getHeight();
		}
	}

}
