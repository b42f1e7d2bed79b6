// Stand-in for the old tutorial SwingWorker (not javax.swing.SwingWorker): runs construct() on a new thread.
package norderio;

public abstract class SwingWorker {

    public abstract Object construct();

    public void start() {
        new Thread(new Runnable() {
            public void run() {
                construct();
            }
        }).start();
    }
}
