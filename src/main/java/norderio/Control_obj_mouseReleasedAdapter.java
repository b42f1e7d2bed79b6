/*
 * Sends each mouse release over an object to Control.obj_mouseReleased, using the Control given at
 * construction.
 */
package norderio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Control_obj_mouseReleasedAdapter extends MouseAdapter{
        
           private final Control control;
           Control_obj_mouseReleasedAdapter(Control c){
               control=c;
           }
           @Override
            public void mouseReleased(MouseEvent e){
                control.obj_mouseReleased(e);
                
            }
       }
