/*
 * Forwards action events from the jMenuSelectAll1 item to MainWindow's
 * jMenuSelectAll1_actionPerformed handler, passing the event object through without changing it at
 * all.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuSelectAll1_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuSelectAll1_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuSelectAll1_actionPerformed(e);
        }
    }
