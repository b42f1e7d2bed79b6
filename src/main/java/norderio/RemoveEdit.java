package norderio;

import java.util.Vector;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * Class represents an undoable delete-edit event
 */
class RemoveEdit extends AbstractUndoableEdit {

    private DrawingArea objectList = null;
    /**
     * Objects that were selected for deleting
     */
    private Vector objects = null;
    /**
     * Everything the delete takes away: the objects, the symbols
     * inside deleted containers and the lines joined to the objects
     */
    private Vector removed = new Vector();
    /**
     * Deleted contained symbols and their containers, index by index
     */
    private Vector contained = new Vector();
    private Vector containers = new Vector();

    public RemoveEdit(DrawingArea area, Vector objs) {
        objectList = area;
        objects = new Vector(objs);
        for (int i = 0; i < objects.size(); i++) {
            BaseObject bas = (BaseObject) objects.get(i);
            removed.add(bas);
            if (bas instanceof SymbolContainer)
                removed.addAll(((SymbolContainer) bas).table);
        }
        Vector lines = area.getLineTable();
        for (int i = 0; i < lines.size(); i++) {
            Line l = (Line) lines.get(i);
            if (!removed.contains(l) && (objects.contains(l.GetTarget1()) || objects.contains(l.GetTarget2())))
                removed.add(l);
        }
        for (int i = 0; i < area.getComponentCount(); i++) {
            if (area.getComponent(i) instanceof SymbolContainer) {
                SymbolContainer con = (SymbolContainer) area.getComponent(i);
                for (int j = 0; j < con.table.size(); j++) {
                    if (objects.contains(con.table.get(j))) {
                        contained.add(con.table.get(j));
                        containers.add(con);
                    }
                }
            }
        }
    }

    public String getPresentationName() {
        return "Delete";
    }

    /**
     * Deletes the objects again.
     * @throws CannotRedoException
     */
    public void redo() throws CannotRedoException {
        super.redo();
        remove();
    }

    /**
     * Deletes the objects, their lines and contained symbols
     */
    void remove() {
        objectList.setFocusVectorNull();
        objectList.setFocusVector(new Vector(objects));
        objectList.removeSelectedObjects();
        objectList.setFocusVectorNull();
    }

    /**
     * Puts back the deleted objects and their lines
     * @throws CannotUndoException
     */
    public void undo() throws CannotUndoException {
        super.undo();
        objectList.setFocusVectorNull();
        for (int i = 0; i < removed.size(); i++) {
            BaseObject o = (BaseObject) removed.get(i);
            if (o instanceof Line)
                objectList.getLineTable().add(o);
            objectList.add(o);
        }
        for (int i = 0; i < contained.size(); i++) {
            SymbolContainer con = (SymbolContainer) containers.get(i);
            if (!con.table.contains(contained.get(i)))
                con.addSymbol((Symbol) contained.get(i));
        }
        objectList.setModified(true);
        objectList.repaint();
    }
}
