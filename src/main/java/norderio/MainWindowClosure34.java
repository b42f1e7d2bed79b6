package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure34 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure34(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuPrint1_actionPerformed(e);
        }
    }
