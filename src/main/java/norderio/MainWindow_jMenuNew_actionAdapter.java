/*
 * Forwards action events from the new-drawing menu item to MainWindow's jMenuNew_actionPerformed
 * handler, passing the event object through without changing it.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuNew_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuNew_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuNew_actionPerformed(e);
        }
    }
