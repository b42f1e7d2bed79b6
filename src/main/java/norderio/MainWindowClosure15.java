package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure15 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure15(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuNew_actionPerformed(e);
        }
    }
