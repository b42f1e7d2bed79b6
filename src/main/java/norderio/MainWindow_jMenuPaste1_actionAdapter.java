/*
 * Forwards action events from the jMenuPaste1 item to MainWindow's jMenuPaste1_actionPerformed
 * handler, passing the event object through without changing it.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuPaste1_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuPaste1_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuPaste1_actionPerformed(e);
        }
    }
