package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure10 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure10(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.insert_actionPerformed(e);
        }
    }
