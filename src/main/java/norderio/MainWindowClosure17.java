package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure17 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure17(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuClose_actionPerformed(e);
        }
    }
