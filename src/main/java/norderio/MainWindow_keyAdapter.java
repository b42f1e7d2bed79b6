/*
 * Forwards typed-key events to MainWindow's keyType method; key presses and releases are left
 * empty and so ignored.
 */
package norderio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MainWindow_keyAdapter extends KeyAdapter{
        private final MainWindow mainWindow;

        MainWindow_keyAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void keyTyped(KeyEvent e){
            mainWindow.keyType(e);
        }
    }
