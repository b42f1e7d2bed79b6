/*
 * Forwards action events from the jMenuAbout2 item to MainWindow's jMenuAbout2_actionPerformed
 * handler, passing the event object through without changing it.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuAbout2_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuAbout2_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuAbout2_actionPerformed(e);
        }
    }
