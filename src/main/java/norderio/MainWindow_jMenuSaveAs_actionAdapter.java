/*
 * Forwards action events from the save-as menu item to MainWindow's jMenuSaveAs_actionPerformed
 * handler, passing the event object through without changing it.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuSaveAs_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuSaveAs_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuSaveAs_actionPerformed(e);
        }
    }
