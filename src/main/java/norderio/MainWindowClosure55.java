package norderio;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class MainWindowClosure55 implements ChangeListener{
        private final MainWindow mainWindow;

        MainWindowClosure55(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void stateChanged(ChangeEvent e){
            mainWindow.tab_stateChanged(e);
        }
    }
