package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure12 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure12(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuDrawing_actionPerformed(e);
        }
    }
