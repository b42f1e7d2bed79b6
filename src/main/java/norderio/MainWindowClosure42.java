package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure42 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure42(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuSaveAs1_actionPerformed(e);
        }
    }
