/*
 * Shows a small centred window with a percentage progress bar while a LongTask runs.
 * doTransformation creates the task and starts a 100 ms Swing timer. On each tick the timer copies
 * the task's current value into the bar. When the task reports that it is done, the window beeps,
 * stops the timer and hides itself. The same window can be reused for later runs, because each run
 * resets the bar and replaces the task.
 */
package norderio;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;

public class ProgresWaitDialog extends JFrame {
    
    public static final int ONE_SECOND = 1000;
    
    JProgressBar progressBar;
    Timer timer;
    LongTask task;
    private String newline = "\n";
    private String fileName;
    private JEditorPane edit;
    
    public ProgresWaitDialog() {
        super("Transforming...");
        
        // The bar's range is 0 to 100, and the timer copies the task's current value straight into
        // it.
        progressBar = new JProgressBar(0, 100);
        progressBar.setValue(0);
        progressBar.setStringPainted(true);
        
        JPanel panel = new JPanel();
        panel.add(progressBar);
        
        JPanel contentPane = new JPanel();
        contentPane.setLayout(new BorderLayout());
        contentPane.add(panel,BorderLayout.NORTH);
        contentPane.setBorder(BorderFactory.createEmptyBorder(20,20,20,20));
        setContentPane(contentPane);
        pack();
        
        centerWindow();
        
        // The tick reads task, which stays null until doTransformation assigns it, so the timer is
        // only started after that assignment.
        timer = new Timer(100, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                progressBar.setValue(task.getCurrent());
                if(task.done()){
                    Toolkit.getDefaultToolkit().beep();
                    timer.stop();
                    setVisible(false);
                }
            }
        });
    }
    
    public void doTransformation(String _fileName, JEditorPane _edit) {
        progressBar.setValue(0);
        setVisible(true);
        task = new LongTask(_fileName, _edit);
        timer.start();
        task.go();
    }
    
    /**
     * Shrinks the window to the screen size if it is larger, then centres it. For example, a
     * 300x100 window on a 1024x768 screen is placed at (362, 334).
     */
    private void centerWindow() {
        Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
        
        if(screenDim.width < getSize().width ) {
            setSize(screenDim.width, getSize().height);
        }
        
        if(screenDim.height < getSize().height) {
            setSize(getSize().width, screenDim.height);
        }
        
        int x = ( screenDim.width - getSize().width ) /2;
        int y = ( screenDim.height - getSize().height ) /2;
        
        setLocation(x, y);
    }
}
