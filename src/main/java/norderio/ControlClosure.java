package norderio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ControlClosure extends MouseAdapter{
        private final Control control;

        ControlClosure(Control c){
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
