package norderio;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class MainWindowClosure4 extends ComponentAdapter{
        private final MainWindow mainWindow;

        MainWindowClosure4(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void componentMoved(ComponentEvent e){
            mainWindow.Darea_componentMoved(e);
        }
    }
