/*
 * Forwards action events from the save menu item to MainWindow's jMenuSave_actionPerformed
 * handler, passing the event object through without changing it.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuSave_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuSave_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuSave_actionPerformed(e);
        }
    }
