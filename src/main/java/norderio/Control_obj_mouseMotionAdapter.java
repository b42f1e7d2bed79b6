/*
 * Forwards drags over an object to Control.obj_mouseDragged and ignores plain moves. This is the
 * opposite split from the drawing area's motion adapter.
 */
package norderio;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class Control_obj_mouseMotionAdapter implements MouseMotionListener{
            private final Control control;
           Control_obj_mouseMotionAdapter(Control c){
               control=c;
           }
            @Override
            public void mouseMoved(MouseEvent e){    
            }
            @Override
            public void mouseDragged(MouseEvent e){
                control.obj_mouseDragged(e);
            }
        
    }
