package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure36 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure36(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuPaste1_actionPerformed(e);
        }
    }
