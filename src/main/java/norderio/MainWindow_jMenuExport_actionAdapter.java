/*
 * Forwards action events from the jMenuExport item to MainWindow's jMenuExport_actionPerformed
 * handler, passing the event object through without changing it.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuExport_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuExport_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuExport_actionPerformed(e);
        }
    }
