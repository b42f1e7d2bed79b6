package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure13 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure13(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuRelation_actionPerformed(e);
        }
    }
