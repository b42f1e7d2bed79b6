package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure54 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure54(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuRefreshSQL2_actionPerformed(e);
        }
    }
