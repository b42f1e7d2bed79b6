/*
 * Forwards action events from the jMenuEditSelected item to MainWindow's
 * jMenuEditSelected_actionPerformed handler, passing the event object through without changing it
 * at all.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuEditSelected_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuEditSelected_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuEditSelected_actionPerformed(e);
        }
    }
