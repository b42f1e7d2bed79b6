/*
 * Forwards the yes/no dialog's action events to MainWindow's YesNoDialog_actionPerformed, keeping
 * a reference to that window for each call it makes.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_YesNoDialog_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_YesNoDialog_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.YesNoDialog_actionPerformed(e);
        }
    }
