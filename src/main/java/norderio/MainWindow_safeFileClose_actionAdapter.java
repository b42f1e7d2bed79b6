/*
 * Forwards action events from the safeFileClose control to MainWindow's
 * safeFileClose_actionPerformed handler, passing the event object through without changing it.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_safeFileClose_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_safeFileClose_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.safeFileClose_actionPerformed(e);
        }
    }
