package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure25 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure25(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuEditDelete_actionPerformed(e);
        }
    }
