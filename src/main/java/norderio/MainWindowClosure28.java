package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure28 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure28(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuColorLine_actionPerformed(e);
        }
    }
