package norderio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Only presses are forwarded; clicks, releases and entries go through the other adapters
 * registered separately.
 */
class Control_obj_mousePressedAdapter extends MouseAdapter{
        private final Control control;

        Control_obj_mousePressedAdapter(Control c){
            control=c;
        }
        /**Forwards a mouse press over a BaseObject to the control
         *
         *@param e mouse event
         */
        @Override
        public void mousePressed(MouseEvent e){
            control.obj_mousePressed(e);
        }
    }
