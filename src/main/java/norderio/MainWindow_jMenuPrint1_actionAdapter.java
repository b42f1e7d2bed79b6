/*
 * Forwards action events from the jMenuPrint1 item to MainWindow's jMenuPrint1_actionPerformed
 * handler, passing the event object through without changing it.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuPrint1_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuPrint1_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuPrint1_actionPerformed(e);
        }
    }
