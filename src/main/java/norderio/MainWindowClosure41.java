package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure41 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure41(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuAbout1_actionPerformed(e);
        }
    }
