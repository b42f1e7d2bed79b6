package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure27 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure27(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuBackground_actionPerformed(e);
        }
    }
