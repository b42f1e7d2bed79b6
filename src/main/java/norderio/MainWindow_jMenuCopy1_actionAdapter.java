/*
 * Forwards action events from the jMenuCopy1 item to MainWindow's jMenuCopy1_actionPerformed
 * handler, passing the event object through without changing it.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuCopy1_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuCopy1_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuCopy1_actionPerformed(e);
        }
    }
