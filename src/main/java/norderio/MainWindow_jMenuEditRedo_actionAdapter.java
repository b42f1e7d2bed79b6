/*
 * Forwards action events from the redo menu item to MainWindow's jMenuEditRedo_actionPerformed
 * handler, passing the event object through without changing it.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuEditRedo_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuEditRedo_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuEditRedo_actionPerformed(e);
        }
    }
