package norderio;

/**
 * The start of the program: opens the main window.
 */
public class Norderio {

    public static void main(String[] args) {
        MainWindow frame = new MainWindow();
        frame.setVisible(true);
    }
}
