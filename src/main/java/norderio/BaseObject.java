/*
 * Base for the diagram's shapes: it holds an ordered list of named, typed Proper fields, a focus
 * flag, a colour and a numeric identity, and reports changes to one listener chain. Every call
 * that changes the field list (SetProperty, both setNewField forms, removeField) sends a
 * PROPERTY_CHANGE event after the change, and SetObjectFocus sends BOX_SELECTED only when the flag
 * actually flips. The component listens to its own mouse, motion and component events. Here these
 * handlers are empty or only reset the cursor, so subclasses can override them, as BoxContainer
 * does with componentMoved.
 */
package norderio;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import javax.swing.JComponent;

/**
 * BaseObject is base class for all shapes.
 */
public class BaseObject extends JComponent implements MouseMotionListener, MouseListener, ComponentListener, NorderioListener {
    /**
     * Head of the listener chain built by addNorderioListener. It is null until a listener is
     * added, so every place that fires an event checks it first.
     */
    protected NorderioListener norderioListener;
    protected HotSpots hotspots;
    /**
     * Changed through SetObjectFocus, which fires an event only when this value actually changes.
     */
    protected boolean obj_focus = false;
    /**
     * Toggled by drawYourselfBounds; a shape may read it to decide whether to draw its outline.
     */
    protected boolean drawYourself = true;
    int ID;
    /**
     * Class-wide counter shared by all instances. Each constructor takes its current value as the
     * new ID and then increments it, and SetID pushes it past any ID set by hand so later objects
     * don't repeat that ID.
     */
    static int IDstat = 0;
    /**
     * Ordered Proper entries, where a field's index is its position. Inserting at an index shifts
     * the later fields up by one.
     */
    private Vector Fields = new Vector();
    public Color color = Color.black;
    public BaseObject() {
        hotspots = new HotSpots();
        ID = IDstat++; //Each object has its own Identity
        addMouseListener(this);
        addMouseMotionListener(this);
        addComponentListener(this);
        color = Color.black;
    }

    public int GetID() {
        return ID;
    }

    public void SetID(int id) {
        ID = id;
        // Example: with IDstat at 5, SetID(9) raises it to 10, while SetID(3) leaves it at 5.
        if (IDstat <= id) {
            IDstat = id + 1;
        }
    }

    public void drawYourselfBounds(boolean draw) {
        drawYourself = draw;
    }

    /**
     * Replaces field i with a new Proper that keeps the old name and data type but carries
     * Prop_Data. i must be an existing index, because the data type is read with no range check.
     */
    public void SetProperty(String Prop_Data, int i) {
        Proper p = new Proper(getFieldName(i));
        p.setDType(getFieldDataType(i));
        p.setPData(Prop_Data);
        Fields.set(i, p);

        NorderioEvent w = new NorderioEvent(this, NorderioEvent.PROPERTY_CHANGE);
        if (norderioListener != null) {
            norderioListener.PropertyChange(w);
        }
    }

    /**
     * Inserts at index and shifts the fields at index and above up by one. index may equal the
     * count, which appends; anything larger makes Vector.add throw.
     */
    public void setNewField(String pName, String pData, String pDType, int index) {
        //jos halutaan vaihtaa fieldin nimeä, datatyyppiä, data tyyppiä, voidaan käyttää tätä
        //luodaan väliaikainen tyyppi.
        Proper tempProp = new Proper(pName);
        tempProp.setPData(pData);
        tempProp.setDType(pDType);
        Fields.add(index, tempProp);

        NorderioEvent w = new NorderioEvent(this, NorderioEvent.PROPERTY_CHANGE);
        if (norderioListener != null) {
            norderioListener.PropertyChange(w);
        }
    }

    /**
     * Later fields move down one position, so any index a caller holds beyond this one now points
     * one field further on.
     */
    public void removeField(int index) {
        Fields.remove(index);
        NorderioEvent w = new NorderioEvent(this, NorderioEvent.PROPERTY_CHANGE);
        if (norderioListener != null) {
            norderioListener.PropertyChange(w);
        }
    }

    public void setNewField(String pName, String pData, String pDType) {
        Proper tempProp = new Proper(pName);
        tempProp.setPData(pData);
        tempProp.setDType(pDType);
        Fields.add(tempProp);

        NorderioEvent w = new NorderioEvent(this, NorderioEvent.PROPERTY_CHANGE);
        if (norderioListener != null) {
            norderioListener.PropertyChange(w);
        }
    }

    public int getFieldsCount() {
        return Fields.size();
    }
    // With this method, the gui can be build properly, because number of
    // fields are known, by knowing the number of fields, we can loop the
    // code with a for loop to retrieve data from all fields.

    public String getFieldName(int i) {
        // An out-of-range index gives null instead of throwing, unlike getFieldDataType.
        if (Fields.size() > i && i >= 0) {
            return ((Proper) Fields.get(i)).getPName();

        } else {
            return null;
        }
    }

    public String getFieldData(int i) {
        if (Fields.size() > i && i >= 0) {
            return ((Proper) Fields.get(i)).getPData();
        } else {
            return null;
        }
    }

    /**
     * Case-insensitive linear search that returns the first matching position. When no name
     * matches it returns 0, the same result as a match on the first field.
     */
    public int getDataFieldIndex(String Fname) {
        for (int i = 0; i < this.getFieldsCount(); i++) {
            if (this.getFieldName(i).equalsIgnoreCase(Fname)) {
                return i;
            }
        }
        return 0;
    }

    public String getFieldDataType(int i) {
        return ((Proper) Fields.get(i)).getPDType();
    }

    public void mousePressed(MouseEvent e) {
    }

    /**
     * Restores the default pointer when a button is released over the object.
     */
    public void mouseReleased(MouseEvent e) {
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mouseMoved(MouseEvent e) {
    }

    public void mouseDragged(MouseEvent e) {
    }

    public void componentResized(ComponentEvent e) {
    }

    public void componentMoved(ComponentEvent e) {
    }

    public void componentShown(ComponentEvent e) {
    }

    public void componentHidden(ComponentEvent e) {
    }

    public void SetObjectFocus(boolean focus) {
        // The early return keeps repeated calls with the same value from sending another
        // BOX_SELECTED event.
        if (focus == obj_focus) {
            return;
        }
        obj_focus = focus;
        NorderioEvent w = new NorderioEvent(this, NorderioEvent.BOX_SELECTED);
        if (norderioListener != null) {
            norderioListener.Selected(w);
        }
    }

    /**
     * Centre in parent coordinates, using integer halves: at x 10 and width 81 the middle x is 10
     * + 40 = 50.
     */
    public Point GetMiddlePoint() {
        Point middlePoint = new Point();
        middlePoint.x = this.getX() + this.getWidth() / 2;
        middlePoint.y = this.getY() + this.getHeight() / 2;
        return middlePoint;
    }

    /** Synchronized method.
     *  Adds and removes norderioListeners
     * 
     *@param l is norderioListener
     */
    synchronized public void addNorderioListener(NorderioListener l) {
        norderioListener = NorderioEventMulticaster.add(norderioListener, l);
    }

    synchronized public void removeNorderioListener(NorderioListener l) {
        norderioListener = NorderioEventMulticaster.remove(norderioListener, l);
    }

    /** Empty here; subclasses may override.
     * 
     * @param e [not used]
     */
    public void Selected(NorderioEvent e) {
    }

    public void PropertyChange(NorderioEvent e) {
    }

    /**
     * Returns "true" when the object has focus.
     *
     */
    public boolean getObjectFocus() {
        return obj_focus;
    }

    public void setObjectColor(Color col) {
        color = col;
    }

    /**
     * Only sets the drawing colour to the object's colour and draws nothing itself.
     */
    public void paint(Graphics g) {
        g.setColor(color);
    }
}
