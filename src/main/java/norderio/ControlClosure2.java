package norderio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ControlClosure2 extends MouseAdapter{
        private final Control control;
        ControlClosure2(Control c){
            control=c;
        }
        @Override
        public void mouseEntered(MouseEvent e){
            control.obj_mouseEntered(e);
        }
    }
