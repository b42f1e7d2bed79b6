package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure30 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure30(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuHideAllLineSpot_actionPerformed(e);
        }
    }
