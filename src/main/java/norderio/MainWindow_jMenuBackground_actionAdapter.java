/*
 * Forwards action events from the background menu item to MainWindow's
 * jMenuBackground_actionPerformed handler, passing the event object on without changing it.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuBackground_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuBackground_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuBackground_actionPerformed(e);
        }
    }
