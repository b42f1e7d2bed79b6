/*
 * Forwards action events from the jMenuSql item to MainWindow's jMenuSql_actionPerformed handler,
 * passing the event object through without changing it.
 */
package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow_jMenuSql_actionAdapter implements ActionListener{
        private final MainWindow mainWindow;

        MainWindow_jMenuSql_actionAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuSql_actionPerformed(e);
        }
    }
