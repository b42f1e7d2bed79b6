/*
 * Forwards action events from the jMenuColorLine item to MainWindow's
 * jMenuColorLine_actionPerformed handler, passing the event object through without changing it at
 * all.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuColorLine_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuColorLine_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuColorLine_actionPerformed(e);
        }
    }
