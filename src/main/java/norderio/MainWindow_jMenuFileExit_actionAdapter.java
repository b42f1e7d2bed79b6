/*
 * Forwards action events from the exit menu item to MainWindow's jMenuFileExit_actionPerformed
 * handler, passing the event object through without changing it.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuFileExit_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuFileExit_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuFileExit_actionPerformed(e);
        }
    }
