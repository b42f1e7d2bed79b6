/*
 * Forwards action events from the jMenuDrawing item to MainWindow's jMenuDrawing_actionPerformed
 * handler, passing the event object through without changing it.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuDrawing_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuDrawing_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuDrawing_actionPerformed(e);
        }
    }
