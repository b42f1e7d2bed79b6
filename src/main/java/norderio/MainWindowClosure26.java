package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure26 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure26(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuEditSelectAll_actionPerformed(e);
        }
    }
