package norderio;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/** Test helpers: start the program as Norderio does, find its windows, click on its components. */
class Ui {

    static MainWindow start() {
        Norderio.main(new String[0]);
        MainWindow found = null;
        for (Frame f : Frame.getFrames())
            if (f instanceof MainWindow && f.isDisplayable())
                found = (MainWindow) f;
        return found;
    }

    static void closeAll() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    static void idle() throws Exception {
        SwingUtilities.invokeAndWait(() -> { });
    }

    static List<JDialog> dialogs(Class<?> type) throws Exception {
        idle();
        List<JDialog> list = new ArrayList<>();
        for (Window w : Window.getWindows())
            if (type.isInstance(w) && w.isVisible())
                list.add((JDialog) w);
        return list;
    }

    /** Presses a button of a dialog, found by its label. */
    static void press(Container c, String label) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && label.equals(((AbstractButton) child).getText())) {
                ((AbstractButton) child).doClick();
                return;
            }
            if (child instanceof Container)
                press((Container) child, label);
        }
    }

    /** Sends a mouse press (and release) to a component, as a click there does. */
    static void click(Component c, int x, int y, int modifiers) {
        long now = System.currentTimeMillis();
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, now, modifiers, x, y, 1, false, MouseEvent.BUTTON1));
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, now, modifiers, x, y, 1, false, MouseEvent.BUTTON1));
    }
}
