/*
 * Forwards the insert action's events to MainWindow's insert_actionPerformed handler, holding the
 * window it was built with for every event.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_insert_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_insert_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.insert_actionPerformed(e);
        }
    }
