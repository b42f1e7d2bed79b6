package norderio;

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
        if (object instanceof Line)
            objectList.getLineTable().add(object);
        objectList.add(object);
        objectList.setModified(true);
        objectList.repaint();
    }
    
    /**
     * Undoes the event
     * @throws CannotUndoException 
     */
    public void undo() throws CannotUndoException {
        objectList.removeObj(object);
        objectList.repaint();
    }
}
