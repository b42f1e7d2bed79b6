package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure24 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure24(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuEditRedo_actionPerformed(e);
        }
    }
