/*
 * Forwards key presses in the SQL area to MainWindow's sqlArea_keyPressed; typed and released keys
 * are left empty and ignored.
 */
package norderio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MainWindow_sqlArea_keyAdapter extends KeyAdapter{
        private final MainWindow mainWindow;

        MainWindow_sqlArea_keyAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void keyPressed(KeyEvent e){
            mainWindow.sqlArea_keyPressed(e);
        }
    }
