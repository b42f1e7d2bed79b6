/*
 * Tests of the File menu. They click its items, answer the dialogs through Ui helpers and choose
 * files in the temporary folder, then check the drawing area, the window title, the modified flag
 * and the files written. describe reduces a drawing to a sorted list of strings, so two drawings
 * compare equal whatever the order of their components. sortedLines does the same for the lines of
 * a saved file. Every test starts from the window that ProgramCase's setUp opens and shares it
 * through the field w.
 */
package norderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JMenuItem;

import org.junit.Test;

/** Save, Open, Close, Export and Exit through the File menu. */
public class FilesTest extends ProgramCase {

    /** Every symbol and line with its fields, place, ends and contents, sorted. */
    static List<String> describe(DrawingArea area) {
        // One string per component, so the list length equals the component count.
        List<String> d = new ArrayList<>();
        // Each component is cast to BaseObject, so a component of any other type would make
        // describe throw ClassCastException.
        for (Component c : area.getComponents()) {
            BaseObject o = (BaseObject) c;
            StringBuilder s = new StringBuilder();
            // Fields are written as name=value pairs with a trailing space, for example "length=40
            // " for an attribute whose length is 40.
            for (int i = 0; i < o.getFieldsCount(); i++)
                s.append(o.getFieldName(i)).append('=').append(o.getFieldData(i)).append(' ');
            // A line is described only by the IDs of its two ends, as "ID-ID". Any other object is
            // described by its ID and position, as "ID@x,y".
            if (o instanceof Line)
                s.append(((Line) o).GetTarget1().GetID()).append('-').append(((Line) o).GetTarget2().GetID());
            else
                s.append(o.GetID()).append('@').append(o.getX()).append(',').append(o.getY());
            // A container appends " has ID" for each object in its table, in the table's order.
            if (o instanceof SymbolContainer)
                for (Object in : ((SymbolContainer) o).table)
                    s.append(" has ").append(((BaseObject) in).GetID());
            d.add(s.toString());
        }
        // Sorting removes any dependence on the order in which components come back after
        // reopening a file.
        Collections.sort(d);
        return d;
    }

    /**
     * Sorting lets two saves of the same drawing compare equal even if their lines are written in
     * a different order.
     */
    static List<String> sortedLines(File f) throws Exception {
        List<String> lines = new ArrayList<>(Files.readAllLines(f.toPath()));
        Collections.sort(lines);
        return lines;
    }

    /**
     * Builds an entity with a key INTEGER attribute and a VARCHAR(40) attribute, a relationship, a
     * second entity, and two connections, the second with cardinality "N". This gives the save
     * test a key, a length and a cardinality to carry through the file.
     */
    void drawEverySymbolKind() {
        SymbolContainer dept = (SymbolContainer) Ui.named(w, "Entity", "Dept", 20, 20);
        Ui.attribute(w, dept, "id", "INTEGER", null, true);
        Ui.attribute(w, dept, "title", "VARCHAR", "40", false);
        BaseObject works = Ui.place(w, "Relationship", 250, 20);
        BaseObject emp = Ui.place(w, "Entity", 250, 250);
        Ui.join(w, dept, works);
        Ui.join(w, works, emp, "N");
        Ui.click(w.Darea, 500, 500, 0);
    }

    @Test
    public void saveCloseOpenGivesTheSameDrawing() throws Exception {
        drawEverySymbolKind();
        List<String> drawn = describe(w.Darea);
        // These checks make sure the later equality of descriptions really covers the length, key
        // and cardinality fields.
        assertTrue(drawn.toString().contains("length=40"));
        assertTrue(drawn.toString().contains("key=true"));
        assertTrue(drawn.toString().contains("cardinality=N"));

        File first = new File(folder.getRoot(), "first");
        // The chosen name has no extension, and the next line expects ".norderio" to be added to
        // it.
        Ui.choose(w, w.jMenuSaveAs::doClick, first);
        File saved = new File(folder.getRoot(), "first.norderio");
        assertTrue(saved.isFile());
        assertFalse(w.Darea.getModified());
        // The saved XML stores colours as the integer RGB value, here that of black.
        assertTrue(new String(Files.readAllBytes(saved.toPath()), "UTF-8").contains("color=\"" + Color.black.getRGB() + "\""));
        // Deleting the file and then clicking Save shows that Save writes nothing while the
        // modified flag is clear.
        assertTrue(saved.delete());
        w.jMenuSave.doClick();
        assertFalse(saved.exists());   // nothing to save on an unmodified drawing

        Ui.choose(w, w.jMenuSaveAs::doClick, saved);
        w.jMenuClose.doClick();
        // Close empties both the drawing area and the top panel.
        assertEquals(0, w.Darea.getComponentCount());
        assertEquals(0, w.TopPanel.getComponentCount());

        Ui.choose(w, w.jMenuOpen::doClick, saved);
        assertEquals(drawn, describe(w.Darea));
        assertEquals(5, w.TopPanel.getComponentCount());
        assertEquals("Norderio - " + saved.getPath(), w.getTitle());

        File again = new File(folder.getRoot(), "again.norderio");
        Ui.choose(w, w.jMenuSaveAs::doClick, again);
        // Saving the reopened drawing gives the same lines as the first save, up to order.
        assertEquals(sortedLines(saved), sortedLines(again));
    }

    @Test
    public void closeOpenAndExitAskToSaveAModifiedDrawing() throws Exception {
        File f = new File(folder.getRoot(), "asked.norderio");
        Ui.place(w, "Entity", 20, 20);
        // After the save, placing a Relationship sets the modified flag again, so the next Close,
        // Exit and Open must ask.
        Ui.choose(w, w.jMenuSaveAs::doClick, f);
        Ui.place(w, "Relationship", 250, 20);

        w.jMenuClose.doClick();
        JDialog box = Ui.waitFor(MessageBox.class);
        assertEquals("Closing...", box.getTitle());
        // Cancel keeps both symbols and closes the box.
        Ui.press(box.getContentPane(), "Cancel");
        assertEquals(2, w.Darea.getComponentCount());
        assertTrue(Ui.dialogs(MessageBox.class).isEmpty());

        w.jMenuExit.doClick();
        box = Ui.waitFor(MessageBox.class);
        assertEquals("Exiting...", box.getTitle());
        Ui.press(box.getContentPane(), "Cancel");
        // Closing the window by its own event asks again. Closing that box by its window event
        // acts like Cancel: the window stays visible and the drawing is kept.
        w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
        box = Ui.waitFor(MessageBox.class);
        box.dispatchEvent(new WindowEvent(box, WindowEvent.WINDOW_CLOSING));
        assertTrue(w.isVisible());
        assertEquals(2, w.Darea.getComponentCount());

        w.jMenuOpen.doClick();
        JDialog open = Ui.waitFor(MessageBox.class);
        assertEquals("Save modified", open.getTitle());
        // Yes saves to f and then opens f in the chooser, so the two symbols come back and the
        // flag is clear.
        Ui.choose(w, () -> Ui.press(open.getContentPane(), "Yes"), f);
        assertEquals(2, w.Darea.getComponentCount());   // saved first, then opened
        assertFalse(w.Darea.getModified());

        Ui.place(w, "Entity", 20, 300);
        w.jMenuClose.doClick();
        // No discards the third Entity. Reopening f then shows only the two saved symbols.
        Ui.press(Ui.waitFor(MessageBox.class).getContentPane(), "No");
        assertEquals(0, w.Darea.getComponentCount());
        Ui.choose(w, w.jMenuOpen::doClick, f);
        assertEquals(2, w.Darea.getComponentCount());
    }

    @Test
    public void yesWithACancelledSaveAsKeepsTheDrawingAndTheWindow() throws Exception {
        Ui.place(w, "Entity", 20, 20);
        for (JMenuItem item : new JMenuItem[] {w.jMenuClose, w.jMenuOpen, w.jMenuExit}) {
            item.doClick();
            JDialog box = Ui.waitFor(MessageBox.class);
            // A null file cancels the chooser after Yes. For each of Close, Open and Exit, the
            // drawing, its modified flag and the window must then stay as they were.
            Ui.choose(w, () -> Ui.press(box.getContentPane(), "Yes"), null);
            assertFalse(w.fc.isShowing());   // Open shows no chooser for the file to open
            assertEquals(1, w.Darea.getComponentCount());
            assertTrue(w.Darea.getModified());
        }
        assertTrue(w.isVisible());
    }

    @Test
    public void aFileThatIsNotADrawingShowsAnErrorAndChangesNothing() throws Exception {
        Ui.place(w, "Entity", 20, 20);
        List<String> drawn = describe(w.Darea);
        File bad = folder.newFile("bad.norderio");
        // The content is not XML, so opening it must fail to parse.
        Files.write(bad.toPath(), "not a drawing".getBytes());
        w.jMenuOpen.doClick();
        JDialog ask = Ui.waitFor(MessageBox.class);
        // No skips saving, and bad is then chosen as the file to open.
        Ui.choose(w, () -> Ui.press(ask.getContentPane(), "No"), bad);
        JDialog error = Ui.waitFor(MessageBox.class);
        assertTrue(error.getTitle().startsWith("Error in parsing file"));
        assertEquals(drawn, describe(w.Darea));
    }

    @Test
    public void aConfigurationOrForeignXmlFileIsRefusedAndSaveKeepsTheDrawingsFile() throws Exception {
        File f = new File(folder.getRoot(), "d1.norderio");
        Ui.place(w, "Entity", 20, 20);
        Ui.choose(w, w.jMenuSaveAs::doClick, f);
        File config = new File(folder.getRoot(), "er.norderio");
        // The er.norderio in the working directory is copied under a drawing's extension. Like the
        // foreign XML below, it must be refused with a box answered by OK.
        Files.copy(new File("er.norderio").toPath(), config.toPath());
        File foreign = new File(folder.getRoot(), "foreign.norderio");
        Files.write(foreign.toPath(), "<project><name>x</name></project>".getBytes());
        for (File refused : new File[] {config, foreign}) {
            Ui.choose(w, w.jMenuOpen::doClick, refused);
            Ui.press(Ui.waitFor(MessageBox.class).getContentPane(), "OK");
        }
        // The title still names f after both refusals, so the Save below must write to f.
        assertEquals("Norderio - " + f.getPath(), w.getTitle());
        Ui.place(w, "Relationship", 250, 20);
        List<String> drawn = describe(w.Darea);
        w.jMenuSave.doClick();
        Ui.choose(w, w.jMenuOpen::doClick, f);
        assertEquals(drawn, describe(w.Darea));
    }

    @Test
    public void exportLeavesSaveToTheDrawingsOwnFile() throws Exception {
        File f = new File(folder.getRoot(), "d1.norderio");
        Ui.place(w, "Entity", 20, 20);
        Ui.choose(w, w.jMenuSaveAs::doClick, f);
        // Export writes a picture without making pic.png the drawing's file. Save then updates
        // d1.norderio, and no pic.png.norderio appears.
        Ui.choose(w, w.jMenuExport::doClick, new File(folder.getRoot(), "pic.png"));
        Ui.place(w, "Relationship", 250, 20);
        w.jMenuSave.doClick();
        assertTrue(new String(Files.readAllBytes(f.toPath()), "UTF-8").contains("<object name=\"Relationship\">"));
        assertFalse(new File(folder.getRoot(), "pic.png.norderio").exists());
    }

    @Test
    public void exportWritesThePngOfTheDrawing() throws Exception {
        Ui.place(w, "Entity", 20, 20);
        File png = new File(folder.getRoot(), "drawing.png");
        Ui.choose(w, w.jMenuExport::doClick, png);
        BufferedImage image = ImageIO.read(png);
        // The image has the drawing area's size, a white background at 5,5, and a non-white pixel
        // at 20,20, where the Entity was placed.
        assertEquals(w.Darea.getWidth(), image.getWidth());
        assertEquals(w.Darea.getHeight(), image.getHeight());
        assertEquals(Color.white.getRGB(), image.getRGB(5, 5));
        assertFalse(Color.white.getRGB() == image.getRGB(20, 20));   // the Entity's corner
    }
}
