/*
 * Forwards action events from the select-all menu item to MainWindow's
 * jMenuEditSelectAll_actionPerformed handler, passing the event object through without changing it
 * at all.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuEditSelectAll_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuEditSelectAll_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuEditSelectAll_actionPerformed(e);
        }
    }
