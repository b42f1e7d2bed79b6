package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure46 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure46(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuPrint2_actionPerformed(e);
        }
    }
