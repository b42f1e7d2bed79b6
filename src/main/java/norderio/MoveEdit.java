/*
 * Records one move of the selected drawing objects as an undoable edit. It keeps the focus-table
 * top-left corner from before the move and from after it. Undo and redo both reselect the same
 * objects in the drawing area, then place the selection at the old or the new corner.
 */
package norderio;

import java.util.Vector;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

class MoveEdit extends AbstractUndoableEdit {

    private DrawingArea objectList = null;
    private Vector objects = null;
    private int mx = 0;
    private int my = 0;
    private int old_mx = 0;
    private int old_my = 0;

    public MoveEdit(DrawingArea area, Vector objs, int x, int y) {
        objectList = area;
        // The vector is copied, so later changes to the caller's selection do not change which
        // objects this edit moves.
        objects = new Vector(objs);
        // The destination is read from the area's current focus table, so the edit must be built
        // after the move has been applied; x and y are the corner before the move.
        mx = objectList.getFocusTableLeft();
        my = objectList.getFocusTableTop();
        old_mx = x;
        old_my = y;
    }

    public boolean canRedo() {
        return true;
    }

    public boolean canUndo() {
        return true;
    }

    public String getPresentationName() {
        return "Move";
    }

    public void redo() throws CannotRedoException {
        // A fresh copy is handed over on each call, so the drawing area never gets the stored list
        // itself.
        objectList.setFocusVector(new Vector(objects));
        objectList.setSelectedObjectsPos(mx, my);
    }

    public void undo() throws CannotUndoException {
        objectList.setFocusVector(new Vector(objects));
        objectList.setSelectedObjectsPos(old_mx, old_my);
    }
}
