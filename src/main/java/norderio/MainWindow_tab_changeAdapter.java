/*
 * Forwards change events from the tabbed pane to MainWindow's tab_stateChanged handler, passing
 * each event through unchanged to the window.
 */
package norderio;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class MainWindow_tab_changeAdapter implements ChangeListener{
        private final MainWindow mainWindow;

        MainWindow_tab_changeAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void stateChanged(ChangeEvent e){
            mainWindow.tab_stateChanged(e);
        }
    }
