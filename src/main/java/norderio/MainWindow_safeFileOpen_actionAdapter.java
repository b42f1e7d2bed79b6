/*
 * Forwards action events from the safeFileOpen control to MainWindow's
 * safeFileOpen_actionPerformed handler, passing the event object through without changing it.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_safeFileOpen_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_safeFileOpen_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.safeFileOpen_actionPerformed(e);
        }
    }
