package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure50 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure50(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuExport2_actionPerformed(e);
        }
    }
