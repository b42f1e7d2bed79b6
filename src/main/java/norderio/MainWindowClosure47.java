package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure47 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure47(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuRelation_actionPerformed(e);
        }
    }
