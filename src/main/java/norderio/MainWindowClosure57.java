package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure57 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure57(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.safeFileOpen_actionPerformed(e);
        }
    }
