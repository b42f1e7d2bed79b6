package norderio;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/** Test helpers: start the program as Norderio does, find its windows, click on its components. */
class Ui {

    static MainWindow start() {
        // Runs main as the program does. Of the displayable main windows the last in getFrames
        // order is returned, or null if there is none; disposed windows of earlier tests are
        // skipped.
        Norderio.main(new String[0]);
        MainWindow found = null;
        for (Frame f : Frame.getFrames())
            if (f instanceof MainWindow && f.isDisplayable())
                found = (MainWindow) f;
        return found;
    }

    /** Starts the program and begins a drawing with er.norderio, as File > New does. */
    static MainWindow startDrawing() {
        MainWindow w = start();
        // er.norderio is read relative to the working directory.
        w.command.createNewPicture("er.norderio");
        return w;
    }

    /** Picks a tool on the toolbar and clicks on the drawing area; returns the new symbol. */
    static BaseObject place(MainWindow w, String tool, int x, int y) {
        w.command.getTopPanel().click(tool);
        click(w.Darea, x, y, 0);
        w.command.getTopPanel().NullSelected();
        // The new symbol is taken as the last component of the drawing area.
        return (BaseObject) w.Darea.getComponent(w.Darea.getComponentCount() - 1);
    }

    /** Puts a symbol inside a container with the contained symbol's tool. */
    static Symbol putInside(MainWindow w, SymbolContainer c, String tool) {
        w.command.getTopPanel().click(tool);
        click(c, 10, 10, 0);
        w.command.getTopPanel().NullSelected();
        // The new symbol is the last entry of the container's table.
        return (Symbol) c.table.get(c.table.size() - 1);
    }

    /** Places a symbol and types its name. */
    static BaseObject named(MainWindow w, String tool, String name, int x, int y) {
        BaseObject o = place(w, tool, x, y);
        type(w, 1, name);
        return o;
    }

    /** Adds an attribute inside an entity and fills in its fields. */
    static Symbol attribute(MainWindow w, SymbolContainer entity, String name, String type, String length, boolean key) {
        Symbol a = putInside(w, entity, "Attribute");
        // The point is relative to the entity: 2 px below the attribute's top. With the entity at
        // y 20 and the attribute at 45 the click lands at 27.
        click(entity, 10, a.getY() - entity.getY() + 2, 0);
        type(w, 1, name);
        // The first combo box in the information panel is taken as the type.
        find(w.infoPanel, JComboBox.class).setSelectedItem(type);
        if (length != null)
            type(w, 3, length);
        if (key)
            find(w.infoPanel, JCheckBox.class).doClick();
        return a;
    }

    /** Joins a and b with a line of the given cardinality. */
    static void join(MainWindow w, BaseObject a, BaseObject b, String cardinality) {
        join(w, a, b);
        // The newest line is the last in the line table; clicking it shows its fields for typing.
        click((Line) w.Darea.getLineTable().lastElement(), 1, 1, 0);
        type(w, 1, cardinality);
    }

    /** Draws a line from a to b with the Line tool, then cancels with a right click. */
    static void join(MainWindow w, BaseObject a, BaseObject b) {
        w.command.getTopPanel().click("Line");
        click(a, 5, 5, 0);
        click(b, 5, 5, 0);
        // The right click on the drawing area ends the Line tool.
        click(w.Darea, 1, 1, InputEvent.BUTTON3_MASK);
    }

    /** Runs an action that shows the file chooser, and picks the file there, or cancels it if f is null. */
    static void choose(MainWindow w, Runnable action, File f) throws Exception {
        // The action is posted to the event thread because a file chooser dialog is modal and
        // blocks its caller. This thread polls for it for up to 5 seconds.
        SwingUtilities.invokeLater(action);
        for (int i = 0; i < 50 && !w.fc.isShowing(); i++)
            Thread.sleep(100);
        SwingUtilities.invokeAndWait(() -> {
            if (f == null) {
                w.fc.cancelSelection();
                return;
            }
            w.fc.setSelectedFile(f);
            w.fc.approveSelection();
        });
        // The action runs on after the chooser closes; idle waits for that work to finish before
        // the test checks.
        idle();
    }

    /** Types into the information panel's data field i, as the keyboard does. */
    static void type(MainWindow w, int i, String text) {
        PropDataField field = (PropDataField) w.infoPanel.pDatas.get(i);
        field.setText(text);
        // setText sends no key event, so a key release is sent as typing would.
        field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
    }

    static void closeAll() throws Exception {
        // Windows are disposed on the event thread.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    static void idle() throws Exception {
        // An empty task: it returns once every event queued before it has been handled.
        SwingUtilities.invokeAndWait(() -> { });
    }

    static List<JDialog> dialogs(Class<?> type) throws Exception {
        // Dialogs shown by events still queued are counted too.
        idle();
        List<JDialog> list = new ArrayList<>();
        for (Window w : Window.getWindows())
            if (type.isInstance(w) && w.isVisible())
                list.add((JDialog) w);
        return list;
    }

    /** Presses a button of a dialog, found by its label. */
    static boolean press(Container c, String label) {
        for (Component child : c.getComponents()) {
            // The search is depth-first; the first matching button is pressed, and false is
            // returned when there is none.
            if (child instanceof AbstractButton && label.equals(((AbstractButton) child).getText())) {
                ((AbstractButton) child).doClick();
                return true;
            }
            if (child instanceof Container && press((Container) child, label))
                return true;
        }
        return false;
    }

    /** Sends a mouse press (and release) to a component, as a click there does. */
    static void click(Component c, int x, int y, int modifiers) {
        // Press and release share one time and one point, and no CLICKED event is sent.
        // BUTTON3_MASK in modifiers makes it a right-button click.
        long now = System.currentTimeMillis();
        int button = (modifiers & InputEvent.BUTTON3_MASK) != 0 ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1;
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, now, modifiers, x, y, 1, false, button));
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, now, modifiers, x, y, 1, false, button));
    }

    /** Presses on a component, drags by (dx, dy) and lets go. */
    static void drag(Component c, int x, int y, int dx, int dy, int modifiers) {
        long now = System.currentTimeMillis();
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, now, modifiers, x, y, 1, false, MouseEvent.BUTTON1));
        // A single drag event goes straight to the end point.
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_DRAGGED, now, modifiers, x + dx, y + dy, 1, false, MouseEvent.BUTTON1));
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, now, modifiers, x + dx, y + dy, 1, false, MouseEvent.BUTTON1));
    }

    /** Waits for a visible dialog of the given type, up to five seconds. */
    static JDialog waitFor(Class<?> type) throws Exception {
        // Polls 50 times 100 ms; the first visible dialog found is returned.
        for (int i = 0; i < 50; i++) {
            List<JDialog> found = dialogs(type);
            if (!found.isEmpty())
                return found.get(0);
            Thread.sleep(100);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Finds the first component of a type inside a container. */
    static <T> T find(Container c, Class<T> type) {
        // Depth-first, the first match wins; null when none is found.
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                return type.cast(child);
            if (child instanceof Container) {
                T inner = find((Container) child, type);
                if (inner != null)
                    return inner;
            }
        }
        return null;
    }
}
