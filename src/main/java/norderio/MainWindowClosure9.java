package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure9 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure9(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.insert_actionPerformed(e);
        }
    }
