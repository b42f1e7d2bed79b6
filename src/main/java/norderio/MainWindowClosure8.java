package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure8 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure8(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.insert_actionPerformed(e);
        }
    }
