package norderio;

import javax.swing.JComponent;

/**
 * HotSpot is a point (a 1x1 component) where a line can meet a symbol.
 */
public class HotSpot extends JComponent {

    public HotSpot() {
        this(0, 0);
    }

    public HotSpot(int x, int y) {
        setBounds(x, y, 1, 1);
    }
}
