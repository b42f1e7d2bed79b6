// Stand-in for the tutorial class PrintUtilities: prints a component on one page through java.awt.print.
package norderio;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

public class PrintUtilities implements Printable {

    private final Component component;

    PrintUtilities(Component component) {
        this.component = component;
    }

    public static void printComponent(Component c) {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(new PrintUtilities(c));
        try {
            if (job.printDialog())
                job.print();
        } catch (PrinterException e) {
            System.out.println(e);
        }
    }

    public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
        if (pageIndex > 0)
            return NO_SUCH_PAGE;
        Graphics2D g2 = (Graphics2D) g;
        g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
        // Shrinks the component to fit the page but never enlarges it; for example, 936 wide on a
        // 468 imageable width gives 0.5. The tutorial class paints it unscaled.
        double scale = Math.min(1.0, Math.min(pageFormat.getImageableWidth() / Math.max(1, component.getWidth()),
                                              pageFormat.getImageableHeight() / Math.max(1, component.getHeight())));
        g2.scale(scale, scale);
        component.printAll(g2);
        return PAGE_EXISTS;
    }
}
