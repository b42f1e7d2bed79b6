package norderio;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class MainWindowClosure3 implements HyperlinkListener{
        private final MainWindow mainWindow;

        MainWindowClosure3(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void hyperlinkUpdate(HyperlinkEvent e){
            mainWindow.helpviewer_hyperlinkUpdate(e);
        }
    }
