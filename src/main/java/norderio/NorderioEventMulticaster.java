/*
 * Lets one NorderioListener reference stand for many by building a binary tree. add joins two
 * listeners into a node, or returns the other if one is null, and each event goes to a and then to
 * b. remove strips every occurrence of old and keeps the nodes it did not change.
 */
package norderio;

/**
 * Chains NorderioListeners, as AWTEventMulticaster does for AWT listeners.
 */
public class NorderioEventMulticaster implements NorderioListener {
    protected final NorderioListener a;
    protected final NorderioListener b;

    protected NorderioEventMulticaster(NorderioListener a, NorderioListener b) {
        this.a = a;
        this.b = b;
    }

    public void Selected(NorderioEvent e) {
        a.Selected(e);
        b.Selected(e);
    }

    public void PropertyChange(NorderioEvent e) {
        a.PropertyChange(e);
        b.PropertyChange(e);
    }

    public static NorderioListener add(NorderioListener a, NorderioListener b) {
        if (a == null)
            return b;
        if (b == null)
            return a;
        return new NorderioEventMulticaster(a, b);
    }

    public static NorderioListener remove(NorderioListener l, NorderioListener old) {
        if (l == old || l == null)
            return null;
        if (l instanceof NorderioEventMulticaster) {
            NorderioEventMulticaster m = (NorderioEventMulticaster) l;
            NorderioListener a2 = remove(m.a, old);
            NorderioListener b2 = remove(m.b, old);
            // Removing y from node(x, y) gives a2 = x and b2 = null, so add returns plain x.
            if (a2 == m.a && b2 == m.b)
                return m;
            return add(a2, b2);
        }
        return l;
    }
}
