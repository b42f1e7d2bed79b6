package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure39 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure39(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuCut1_actionPerformed(e);
        }
    }
