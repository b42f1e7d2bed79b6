package norderio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MainWindowClosure5 extends KeyAdapter{
        private final MainWindow mainWindow;

        MainWindowClosure5(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void keyTyped(KeyEvent e){
            mainWindow.keyType(e);
        }
    }
