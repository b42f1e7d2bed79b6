/*
 * Forwards action events from the jMenuCut1 item to MainWindow's jMenuCut1_actionPerformed
 * handler, passing the event object through without changing it.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuCut1_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuCut1_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuCut1_actionPerformed(e);
        }
    }
