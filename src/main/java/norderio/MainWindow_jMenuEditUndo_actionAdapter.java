/*
 * Forwards action events from the undo menu item to MainWindow's jMenuEditUndo_actionPerformed
 * handler, passing the event object through without changing it.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuEditUndo_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuEditUndo_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuEditUndo_actionPerformed(e);
        }
    }
