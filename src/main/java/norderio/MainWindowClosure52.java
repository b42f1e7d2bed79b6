package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure52 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure52(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuItem1_actionPerformed(e);
        }
    }
