/*
 * Forwards action events from the jMenuPrint item to MainWindow's jMenuPrint_actionPerformed
 * handler, passing the event object through without changing it.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuPrint_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuPrint_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuPrint_actionPerformed(e);
        }
    }
