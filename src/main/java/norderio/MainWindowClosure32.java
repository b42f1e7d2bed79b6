package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure32 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure32(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuColorSelected_actionPerformed(e);
        }
    }
