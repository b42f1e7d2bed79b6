/*
 * Forwards action events from the jMenuColorInfo item to MainWindow's
 * jMenuColorInfo_actionPerformed handler, passing the event object through without changing it at
 * all.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuColorInfo_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuColorInfo_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuColorInfo_actionPerformed(e);
        }
    }
