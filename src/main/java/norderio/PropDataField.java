package norderio;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * A text field that can carry a second component laid exactly over it. The overlay's bounds are
 * kept equal to the field's own whenever the field moves, whether through moveUpOrDown or a
 * component-moved event. The field also stores its row index, which defaults to -5, and copies it
 * into the overlay's name.
 */
public class PropDataField extends JTextField implements ComponentListener {
    
    int indexInTable = -5;
    JComponent comp;
    
    public void setComponentOverSelf(JComponent component){

        // Passing null detaches the overlay and makes the field visible again. A non-null overlay
        // only receives the field's bounds here, and its visibility is left to the caller.
        if(component == null){
            setVisible(true);
            comp = null;
            return;
        }
        
        comp = component;
        comp.setBounds(this.getBounds());
    }
    
    /**
     * down is a pixel offset, so a negative value moves the field and its overlay up.
     */
    public void moveUpOrDown(int down){
        setBounds(getX(), getY() + down, getWidth(), getHeight());
        if(comp != null){
            comp.setBounds(getBounds());
        }
    }
    
    public void setIndex(int i){
        indexInTable = i;
        if(comp != null) comp.setName(String.valueOf(i)); 
    }
    
    public int getIndexInT(){
        return indexInTable;
    }

    public void componentHidden(ComponentEvent e) {
    }

    public void componentResized(ComponentEvent e) {
    }

    public void componentShown(ComponentEvent e) {
    }

    public void componentMoved(ComponentEvent e) {
        if(comp != null){
            comp.setBounds(this.getBounds());
        }
    }
}
