package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuManual1_actionPerformed(e);
        }
    }
