/*
 * Forwards action events from the open menu item to MainWindow's jMenuOpen_actionPerformed
 * handler, passing the event object through without changing it.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuOpen_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuOpen_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuOpen_actionPerformed(e);
        }
    }
