package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure48 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure48(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuSql_actionPerformed(e);
        }
    }
