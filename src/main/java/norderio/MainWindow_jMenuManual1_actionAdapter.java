/*
 * Forwards action events from the jMenuManual1 item to MainWindow's jMenuManual1_actionPerformed
 * handler, passing the event object through without changing it.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuManual1_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuManual1_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuManual1_actionPerformed(e);
        }
    }
