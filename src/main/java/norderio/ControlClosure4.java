package norderio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ControlClosure4 extends MouseAdapter{
        private final Control control;
        ControlClosure4(Control c){
            control=c;
        }
        @Override
        public void mouseExited(MouseEvent e){
            control.obj_mouseExited(e);
        }
    }
