package norderio;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class ControlClosure7 implements MouseMotionListener{
               private final Control control;
                ControlClosure7(Control c){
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
