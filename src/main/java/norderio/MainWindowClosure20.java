package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure20 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure20(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuPrint_actionPerformed(e);
        }
    }
