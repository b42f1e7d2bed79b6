package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure2 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure2(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuManual2_actionPerformed(e);
        }
    }
