package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure56 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure56(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.YesNoDialog_actionPerformed(e);
        }
    }
