package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure23 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure23(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuEditUndo_actionPerformed(e);
        }
    }
