package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure19 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure19(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuSaveAs_actionPerformed(e);
        }
    }
