/*
 * Forwards action events from the jMenuManual item to MainWindow's jMenuManual_actionPerformed
 * handler, passing the event object through without changing it.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuManual_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuManual_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuManual_actionPerformed(e);
        }
    }
