package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure35 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure35(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuCopy1_actionPerformed(e);
        }
    }
