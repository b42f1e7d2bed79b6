/*
 * Forwards action events from the jMenuExport2 item to MainWindow's jMenuExport2_actionPerformed
 * handler, passing the event object through without changing it.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuExport2_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuExport2_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuExport2_actionPerformed(e);
        }
    }
