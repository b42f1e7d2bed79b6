package norderio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ControlClosure3 extends MouseAdapter{
        
           private final Control control;
           ControlClosure3(Control c){
               control=c;
           }
           @Override
            public void mouseReleased(MouseEvent e){
                control.obj_mouseReleased(e);
                
            }
       }
