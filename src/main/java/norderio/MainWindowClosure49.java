package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure49 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure49(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuAbout2_actionPerformed(e);
        }
    }
