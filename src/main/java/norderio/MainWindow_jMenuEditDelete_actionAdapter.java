/*
 * Forwards action events from the delete menu item to MainWindow's jMenuEditDelete_actionPerformed
 * handler, passing the event object through without changing it at all.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuEditDelete_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuEditDelete_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuEditDelete_actionPerformed(e);
        }
    }
