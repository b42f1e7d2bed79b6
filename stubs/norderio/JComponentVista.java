// Stand-in for the book class JComponentVista: a Pageable that prints a component scaled onto one page, as PrintUtilities does.
package norderio;

import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;

import javax.swing.JComponent;

public class JComponentVista implements Pageable {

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
        return new PrintUtilities(component);
    }
}
