/*
 * Forwards action events from the jMenuRefreshRel item to MainWindow's
 * jMenuRefreshRel_actionPerformed handler, passing the event object through without changing it at
 * all.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuRefreshRel_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuRefreshRel_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuRefreshRel_actionPerformed(e);
        }
    }
