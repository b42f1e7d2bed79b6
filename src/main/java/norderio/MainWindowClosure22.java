package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure22 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure22(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuFileExit_actionPerformed(e);
        }
    }
