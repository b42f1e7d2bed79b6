package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure58 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure58(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.safeFileClose_actionPerformed(e);
        }
    }
