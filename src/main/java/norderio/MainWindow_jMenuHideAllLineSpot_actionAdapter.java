/*
 * Forwards action events from the hide-all-hot-spots menu item to MainWindow's
 * jMenuHideAllLineSpot_actionPerformed handler, passing the event object through without changing
 * it.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuHideAllLineSpot_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuHideAllLineSpot_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuHideAllLineSpot_actionPerformed(e);
        }
    }
