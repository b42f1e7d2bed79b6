package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure53 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure53(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuRefreshRel_actionPerformed(e);
        }
    }
