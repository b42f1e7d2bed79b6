package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure21 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure21(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuExport_actionPerformed(e);
        }
    }
