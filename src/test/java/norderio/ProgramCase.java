package norderio;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** A test that starts the program with a new er.norderio drawing and closes its windows after. */
public abstract class ProgramCase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    MainWindow w;

    @Before
    public void setUp() {
        // A drawing is begun before each test, so the drawing area and toolbar are in place.
        w = Ui.startDrawing();
    }

    @After
    public void tearDown() throws Exception {
        // Every window is disposed so the next test starts alone.
        Ui.closeAll();
    }
}
