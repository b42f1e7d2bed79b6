/*
 * Forwards action events from the jMenuRelation item to MainWindow's jMenuRelation_actionPerformed
 * handler, passing the event object through without changing it.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuRelation_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuRelation_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuRelation_actionPerformed(e);
        }
    }
