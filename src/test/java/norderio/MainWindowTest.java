/*
 * Tests the main window as Ui.start opens it, without ProgramCase's drawing. The window has three
 * tabs and six menus in order, menu items swap the menu bar between tabs, and each tab's About
 * item opens the About box. tearDown closes every window after each test.
 */
package norderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class MainWindowTest {

    @After
    public void tearDown() throws Exception {
        Ui.closeAll();
    }

    @Test
    public void startOpensTheWindowWithThreeTabsAndSwapsMenusWithTheTab() throws Exception {
        MainWindow w = Ui.start();
        assertNotNull(w);
        assertTrue(w.isVisible());
        assertEquals(3, w.tabPane.getTabCount());
        assertEquals("Drawing", w.tabPane.getTitleAt(0));
        assertEquals("SQL", w.tabPane.getTitleAt(1));
        assertEquals("Relation", w.tabPane.getTitleAt(2));
        String[] menus = {"File", "Edit", "View", "Options", "Insert", "Help"};
        assertEquals(menus.length, w.getJMenuBar().getMenuCount());
        for (int i = 0; i < menus.length; i++)
            assertEquals(menus[i], w.getJMenuBar().getMenu(i).getText());

        // The Relation item switches to the relation menu bar. The Drawing item in that bar
        // switches back.
        w.jMenuRelation.doClick();
        assertSame(w.jMenuBarDrawingRelation, w.getJMenuBar());
        w.jMenuDrawing2.doClick();
        assertSame(w.jMenuBarDrawing, w.getJMenuBar());
    }

    @Test
    public void aboutShowsTheAboutBoxInEveryTab() throws Exception {
        MainWindow w = Ui.start();
        w.jMenuAbout.doClick();
        assertEquals(1, Ui.dialogs(MainWindow_AboutBox.class).size());
        Ui.press(Ui.dialogs(MainWindow_AboutBox.class).get(0).getContentPane(), "OK");
        for (javax.swing.JMenuItem about : new javax.swing.JMenuItem[] {w.jMenuAbout1, w.jMenuAbout2}) {
            // The click is queued on the event thread, and the test then waits for the box to
            // appear before pressing OK with invokeAndWait.
            javax.swing.SwingUtilities.invokeLater(about::doClick);
            javax.swing.JDialog box = Ui.waitFor(MainWindow_AboutBox.class);
            javax.swing.SwingUtilities.invokeAndWait(() -> Ui.press(box.getContentPane(), "OK"));
            assertTrue(Ui.dialogs(MainWindow_AboutBox.class).isEmpty());
        }
    }
}
