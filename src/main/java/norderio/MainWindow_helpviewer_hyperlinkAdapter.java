/*
 * Passes every hyperlink event from the help viewer on to MainWindow's helpviewer_hyperlinkUpdate
 * unchanged, so the window decides how each link is handled.
 */
package norderio;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class MainWindow_helpviewer_hyperlinkAdapter implements HyperlinkListener{
        private final MainWindow mainWindow;

        MainWindow_helpviewer_hyperlinkAdapter(MainWindow m){
            mainWindow=m;
        }
        @Override
        public void hyperlinkUpdate(HyperlinkEvent e){
            mainWindow.helpviewer_hyperlinkUpdate(e);
        }
    }
