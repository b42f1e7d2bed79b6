/*
 * Forwards action events from the jMenuAbout item to MainWindow's jMenuAbout_actionPerformed
 * handler, passing the event object through without changing it.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuAbout_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuAbout_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuAbout_actionPerformed(e);
        }
    }
