package norderio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MainWindowClosure6 extends MouseAdapter{
        private final MainWindow mainWindow;

        MainWindowClosure6(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void mousePressed(MouseEvent e){
            mainWindow.Darea_mousePressed(e);
        }
    }
