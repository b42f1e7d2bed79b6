package norderio;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class ControlClosure5 implements MouseMotionListener{
            private final Control control;
           ControlClosure5(Control c){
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
