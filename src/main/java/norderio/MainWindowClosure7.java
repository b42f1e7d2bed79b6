package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure7 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure7(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuManual_actionPerformed(e);
        }
    }
