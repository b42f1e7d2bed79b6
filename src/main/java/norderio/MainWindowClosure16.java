package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure16 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure16(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuOpen_actionPerformed(e);
        }
    }
