/*
 * Draws field 1's text inside a rectangle. During paint it resizes the component so the rectangle
 * fits the text, keeping its position and height.
 */
package norderio;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;

/**
 * Class is box shape, and subclass of Symbol
 */
public class Box extends Symbol{
    Font f=new Font("Times",Font.PLAIN,12);

    @Override
    public void paint(Graphics g) {
        super.paint(g);
        int CanvasWidth=getWidth();
        int CanvasHeight=getHeight();

        TextLayout tl;
        g2 = (Graphics2D) g;
        FontRenderContext frc = g2.getFontRenderContext();
        // TextLayout rejects an empty string, so an empty field 1 is laid out as a single space.
        if (getFieldData(1).length()==0) {
            tl = new TextLayout(" ", f,frc);
        }else{
            tl = new TextLayout(getFieldData(1), f, frc);
        }
        Rectangle2D r2d = tl.getBounds();
        // Width is the text width plus 20, with a minimum of 80. Text 100 wide gives 120 and a
        // 122-pixel canvas; text 30 wide gives 80 and an 82-pixel canvas.
        int RectWidth = (int) r2d.getWidth()+20;
        int RectHeight = getHeight()-2;
        
        if (RectWidth<80) {
            RectWidth=80;
        }
        CanvasWidth=RectWidth+2;
        tl.draw(g2, 3f, CanvasHeight/2+f.getSize()/2);
        if(obj_focus){
            g2.setColor(Color.red);
        }
        g2.drawRect(0,0,RectWidth,RectHeight);

        // Applies the computed width to the component itself, so its size follows the text on each
        // repaint.
        setBounds(getX(), getY(), CanvasWidth, getHeight());
    }
}
