package norderio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MainWindowClosure33 extends KeyAdapter{
        private final MainWindow mainWindow;

        MainWindowClosure33(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void keyPressed(KeyEvent e){
            mainWindow.sqlArea_keyPressed(e);
        }
    }
