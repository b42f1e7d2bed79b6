package norderio;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Draws a foreign-key link between two boxes as two straight segments that meet at a small square
 * hot spot between them. updateLines must run after both targets are set and whenever a box moves.
 * It picks the end points t1 and t2, then moves this component to their midpoint. PaintThis draws
 * from that position; when both ends are RelationBoxes, it labels the source end "M" and the
 * target end "1".
 */
public class RelLine extends Line {
    
    String startAttribute = null;
    String endAttribute = null;
    String infoText = null;
    /**
     * Vertical offset of 5 pixels added to every drawn point.
     */
    int yfix = 5;
    
    public RelLine(String startAttribute, String endAttribute) {
        this.startAttribute = startAttribute;
        this.endAttribute = endAttribute;
    }
    
    public void updateLines() {
        //counts the middle point of the line
        if (Target_1 != null && Target_2 != null) {
            // Midpoint of the two box centres: centres at (10,20) and (110,60) give (60,40).
            int P_x = Target_1.GetMiddlePoint().x + (Target_2.GetMiddlePoint().x - Target_1.GetMiddlePoint().x) / 2;
            int P_y = Target_1.GetMiddlePoint().y + (Target_2.GetMiddlePoint().y - Target_1.GetMiddlePoint().y) / 2;
            LineHotSpot.x = getX();
            LineHotSpot.y = getY();
            LineHotSpot.x = P_x;
            LineHotSpot.y = P_y;
            //gets Points where LINE intersects to the OBJECTs
            if (Target_1 instanceof RelationBox && Target_2 instanceof RelationBox) {
                RelationBox r1 = (RelationBox) Target_1;
                RelationBox r2 = (RelationBox) Target_2;
                // For relation boxes, each end point is looked up with its column name as well as
                // the hot spot.
                t1 = r1.GetNearest(LineHotSpot,startAttribute);
                t2 = r2.GetNearest(LineHotSpot,endAttribute);
            } else {
                t1 = Target_1.GetNearest(LineHotSpot);
                t2 = Target_2.GetNearest(LineHotSpot);
            }
            //sets boundries for Line
            setBounds(t1.getX() + (t2.getX() - t1.getX()) / 2, t1.getY() + (t2.getY() - t1.getY()) / 2, 4, 4);
        }
    }
    
    public void PaintThis(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        
        //line color
        g2.setColor(Line.lineColor);
        
        //line stroke-width
        g2.setStroke(new BasicStroke(1.0F));
        
        //all lines are counted from line hotpoint
        g2.drawLine(getX() + 1, getY() + 1 + yfix, t1.getX(), t1.getY() + yfix);
        // Both segments start one pixel inside the square's corner.
        g2.drawLine(getX() + 1, getY() + 1 + yfix, t2.getX(), t2.getY() + yfix);
        
        // detects line between relations
        if (Target_1 instanceof RelationBox && Target_2 instanceof RelationBox) {
            RelationBox r1 = (RelationBox) Target_1;
            RelationBox r2 = (RelationBox) Target_2;
            
            // getVerticalSpace gives a horizontal offset for a short stub at the end point. If the
            // end point lies left of the box, the label sits 10 pixels left of the stub; otherwise
            // it sits 5 pixels right of it.
            int xfix = r1.getVerticalSpace(t1.getX());
            if (t1.getX() < r1.getX()) {
                g2.drawLine(t1.getX() + xfix, t1.getY() + yfix, t1.getX(), t1.getY() + yfix);
                g2.drawString("M", t1.getX() + xfix - 10, t1.getY() - 5);
            } else {
                g2.drawLine(t1.getX() + xfix, t1.getY() + yfix, t1.getX(), t1.getY() + yfix);
                g2.drawString("M", t1.getX() + xfix + 5, t1.getY() - 5);
            }
            
            // The target end gets the same stub, labelled "1".
            xfix = r2.getVerticalSpace(t2.getX());
            if (t2.getX() < r2.getX()) {
                g2.drawLine(t2.getX() + xfix, t2.getY() + yfix, t2.getX(), t2.getY() + yfix);
                g2.drawString("1", t2.getX() + xfix - 10, t2.getY() - 5);
            } else {
                g2.drawLine(t2.getX() + xfix, t2.getY() + yfix, t2.getX(), t2.getY() + yfix);
                g2.drawString("1", t2.getX() + xfix + 5, t2.getY() - 5);
            }            
        }
        
        g2.drawRect(getX(), getY() + yfix, 3, 3);
    }
    
    void setInfo(String infoStr) {
        infoText = infoStr;
        setToolTipText(infoText);
    }
}
