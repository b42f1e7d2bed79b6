/*
 * Forwards mouse movement over the drawing area to Control.area_MouseMoved and ignores drags, so
 * through this listener the area reacts only to plain motion.
 */
package norderio;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class Control_area_mouseMotionAdapter implements MouseMotionListener{
               private final Control control;
                Control_area_mouseMotionAdapter(Control c){
                    control=c;
                }
                @Override
                    public void mouseMoved(MouseEvent e){
                        control.area_MouseMoved(e);
                    }
                @Override
                    public void mouseDragged(MouseEvent e){
                }
            }
