package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure31 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure31(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuColorInfo_actionPerformed(e);
        }
    }
