package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure18 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure18(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuSave_actionPerformed(e);
        }
    }
