package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure29 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure29(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuAbout_actionPerformed(e);
        }
    }
