// Stand-in for the book class JComponentVista: a Pageable that prints a component scaled onto one page.
package norderio;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;

import javax.swing.JComponent;

public class JComponentVista implements Pageable, Printable {

    private final JComponent component;
    private final PageFormat format;

    public JComponentVista(JComponent component, PageFormat format) {
        this.component = component;
        this.format = format;
    }

    public int getNumberOfPages() {
        return 1;
    }

    public PageFormat getPageFormat(int pageIndex) {
        return format;
    }

    public Printable getPrintable(int pageIndex) {
        return this;
    }

    public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
        if (pageIndex > 0)
            return NO_SUCH_PAGE;
        Graphics2D g2 = (Graphics2D) g;
        g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
        double scale = Math.min(1.0, Math.min(pageFormat.getImageableWidth() / Math.max(1, component.getWidth()),
                                              pageFormat.getImageableHeight() / Math.max(1, component.getHeight())));
        g2.scale(scale, scale);
        component.printAll(g2);
        return PAGE_EXISTS;
    }
}
