/*
 * Forwards action events from the jMenuColorSelected item to MainWindow's
 * jMenuColorSelected_actionPerformed handler, passing the event object through without changing it
 * at all.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuColorSelected_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuColorSelected_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuColorSelected_actionPerformed(e);
        }
    }
