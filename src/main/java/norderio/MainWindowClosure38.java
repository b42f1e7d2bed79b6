package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure38 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure38(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuSelectAll1_actionPerformed(e);
        }
    }
