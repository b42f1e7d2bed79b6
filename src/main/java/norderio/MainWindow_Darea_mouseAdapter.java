/*
 * Forwards mouse presses on the drawing area to MainWindow's Darea_mousePressed handler; clicks,
 * releases and other mouse events are left empty.
 */
package norderio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MainWindow_Darea_mouseAdapter extends MouseAdapter{
        private final MainWindow mainWindow;

        MainWindow_Darea_mouseAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void mousePressed(MouseEvent e){
            mainWindow.Darea_mousePressed(e);
        }
    }
