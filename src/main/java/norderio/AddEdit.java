package norderio;

import java.util.Vector;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * Class represents an undoable add-edit event
 * 
 */
class AddEdit extends AbstractUndoableEdit {
    
    /**
     * Drawing area the object was added to
     */
    private DrawingArea objectList = null;
    /**
     * Object that was added
     */
    private BaseObject object = null;
    /**
     * The undo takes the object away as a delete does, with its lines and contained symbols
     */
    private RemoveEdit removal = null;

    /**
     * The drawing area and object are only stored here; nothing is removed until undo() runs.
     */
    public AddEdit(DrawingArea objs,BaseObject obj) {
        objectList=objs;
        object=obj;
    }
    /**
     * Check if event can be redoe
     * @return true 
     */
    public boolean canRedo(){
        return true;
    }
    
    /**
     * Check if this event can be undoed
     * @return true
     */
    public boolean canUndo() {
        return true;
    }
    
    public String getPresentationName(){
        return "Add";
    }
    /**
     * Redoes the event.
     * @throws CannotRedoException 
     */
    public void redo() throws CannotRedoException{
        // Only valid after undo(): removal is created there, and undoing that removal puts the
        // object back with its lines and contained symbols.
        removal.undo();
    }
    
    /**
     * Undoes the event
     * @throws CannotUndoException 
     */
    public void undo() throws CannotUndoException {
        // Each undo builds a new one-element RemoveEdit, so redo always restores what the latest
        // undo took away.
        Vector objects = new Vector();
        objects.add(object);
        removal = new RemoveEdit(objectList, objects);
        removal.remove();
    }
}
