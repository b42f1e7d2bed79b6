package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowClosure14 implements ActionListener{
        private final MainWindow mainWindow;

        MainWindowClosure14(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void actionPerformed(ActionEvent e){
            mainWindow.jMenuSql_actionPerformed(e);
        }
    }
