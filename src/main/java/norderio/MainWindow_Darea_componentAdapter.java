/*
 * Forwards the drawing area's component-moved events to MainWindow's Darea_componentMoved handler;
 * the other component events are ignored, since the adapter leaves them empty.
 */
package norderio;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class MainWindow_Darea_componentAdapter extends ComponentAdapter{
        private final MainWindow mainWindow;

        MainWindow_Darea_componentAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void componentMoved(ComponentEvent e){
            mainWindow.Darea_componentMoved(e);
        }
    }
