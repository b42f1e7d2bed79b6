/*
 * Passes each mouse-entered event on to Control.obj_mouseEntered, using the Control given at
 * construction.
 */
package norderio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Control_obj_mouseEnteredAdapter extends MouseAdapter{
        private final Control control;
        Control_obj_mouseEnteredAdapter(Control c){
            control=c;
        }
        @Override
        public void mouseEntered(MouseEvent e){
            control.obj_mouseEntered(e);
        }
    }
