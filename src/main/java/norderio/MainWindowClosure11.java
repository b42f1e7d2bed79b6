package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure11 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure11(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.insert_actionPerformed(e);
        }
    }
