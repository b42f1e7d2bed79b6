/*
 * Container shape with a title band. paint draws field 1 as a heading above a line at y 29, frames
 * the whole area, and sizes the component to boxWidth by boxHeight. The width grows to fit the
 * title and, when change is set, is recomputed by getWidest. Moving the container re-stacks every
 * member of table under the title band.
 */
package norderio;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ComponentEvent;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;

public class BoxContainer extends SymbolContainer {

    @Override
    public void paint(Graphics g) {
        int CanvasWidth = getWidth();
        int CanvasHeight = getHeight();

        g.setColor(color);
        TextLayout tl;
        g2 = (Graphics2D) g;
        FontRenderContext frc = g2.getFontRenderContext();
        if (getFieldData(1).length() == 0) {
            tl = new TextLayout(" ", f, frc);
        } else {
            tl = new TextLayout(getFieldData(1), f, frc);
        }
        Rectangle2D r2d = tl.getBounds();
        int RectWidth = (int) r2d.getWidth() + 20;
        int RectHeight = getHeight() - 2;

        if (RectWidth < 80) {
            RectWidth = 80;
        }
        CanvasWidth = RectWidth + 2;
        tl.draw(g2, 7f, 15 + f.getSize() / 2);
        if (obj_focus) {
            g2.setColor(Color.red);
        }
        // boxWidth only grows on this line, so a shorter title never shrinks the container; only
        // the change path can recompute it.
        if (boxWidth < CanvasWidth) {
            boxWidth = CanvasWidth;
        }
        if (change) {
            boxWidth = getWidest(CanvasWidth);
        }

        setBounds(getX(), getY(), boxWidth, boxHeight);

        g2.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
        g2.drawLine(0, 29, getWidth(), 29);
    }

    public void componentMoved(ComponentEvent e) {
        int x = getX();
        int y = getY();

        SetOwnSpots();
        for (int i = 0; i < table.size(); i++) {
            BaseObject ba = (BaseObject) table.get(i);
            // Members are stacked by index times each member's height, below the 30-pixel band.
            // With height 20 they land at y+30, y+50 and y+70, all at the container's x.
            int z = i * ba.getHeight() + 30;
            ba.setBounds(x, y + z, ba.getWidth(), ba.getHeight());
        }
        repaint();
    }
}
