/*
 * Forwards action events from the close menu item to MainWindow's jMenuClose_actionPerformed
 * handler, passing the event object on without changing it.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuClose_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuClose_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuClose_actionPerformed(e);
        }
    }
