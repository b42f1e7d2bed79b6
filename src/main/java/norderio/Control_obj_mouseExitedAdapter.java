/*
 * Passes each mouse-exited event on to Control.obj_mouseExited, using the Control given at
 * construction.
 */
package norderio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Control_obj_mouseExitedAdapter extends MouseAdapter{
        private final Control control;
        Control_obj_mouseExitedAdapter(Control c){
            control=c;
        }
        @Override
        public void mouseExited(MouseEvent e){
            control.obj_mouseExited(e);
        }
    }
