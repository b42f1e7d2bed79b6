package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure37 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure37(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuFileExit_actionPerformed(e);
        }
    }
