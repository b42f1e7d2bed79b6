/*
 * Tests the Relation tab, which draws a box per table and a line per foreign key from the SQL
 * tab's text. The tests also cover the manual window. setUp overrides ProgramCase's method, so
 * JUnit runs only this one: the window starts with Ui.start, and its SQL text is set to SQL. The
 * temporary folder and the inherited tearDown still apply. boxes reads the relation panel's
 * drawing area into a map by table name. assertPage polls because the manual loads its pages in
 * the background.
 */
package norderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.event.HyperlinkEvent;

import org.junit.Before;
import org.junit.Test;

/** The Relation tab drawn from the SQL tab's text, and the manual. */
public class RelationTest extends ProgramCase {

    /**
     * Three tables: Dept, then Emp with a foreign key to Dept ON DELETE CASCADE, then Skill with a
     * two-column primary key and a foreign key to Emp.
     */
    static final String SQL = "CREATE TABLE Dept (\n"
            + "  id INTEGER,\n"
            + "  name VARCHAR(30),\n"
            + "  CONSTRAINT pk_Dept PRIMARY KEY (id)\n"
            + ");\n\n"
            + "CREATE TABLE Emp (\n"
            + "  id INTEGER,\n"
            + "  Dept_id INTEGER,\n"
            + "  CONSTRAINT pk_Emp PRIMARY KEY (id),\n"
            + "  CONSTRAINT fk_Emp_Dept FOREIGN KEY (Dept_id) REFERENCES Dept (id) ON DELETE CASCADE\n"
            + ");\n\n"
            + "CREATE TABLE Skill (\n"
            + "  Emp_id INTEGER,\n"
            + "  skill VARCHAR(20),\n"
            + "  CONSTRAINT pk_Skill PRIMARY KEY (Emp_id,skill),\n"
            + "  CONSTRAINT fk_Skill_Emp FOREIGN KEY (Emp_id) REFERENCES Emp (id)\n"
            + ");\n";

    @Before
    public void setUp() {
        w = Ui.start();
        w.sqlArea.setText(SQL);
    }

    /**
     * Boxes are keyed by getName, so two boxes with the same name would keep only the last.
     * Components that are not RelationBox are skipped.
     */
    Map<String, RelationBox> boxes() {
        Map<String, RelationBox> boxes = new HashMap<>();
        for (Component c : w.relationPanel.getDrawingArea().getComponents())
            if (c instanceof RelationBox)
                boxes.put(((RelationBox) c).getName(), (RelationBox) c);
        return boxes;
    }

    @Test
    public void theDiagramHasABoxPerTableAndALinePerForeignKey() {
        w.jMenuRelation.doClick();
        Map<String, RelationBox> boxes = boxes();
        assertEquals(3, boxes.size());
        Relation skill = boxes.get("Skill").relation;
        assertEquals(Arrays.asList("Emp_id", "skill"), skill.getAttributes());
        assertEquals(Arrays.asList("Emp_id", "skill"), skill.getPrimarykey());
        assertEquals(Arrays.asList("id", "name"), boxes.get("Dept").relation.getAttributes());
        assertTrue(boxes.get("Dept").relation.isPrimaryKey("id"));
        assertFalse(boxes.get("Dept").relation.isPrimaryKey("name"));

        // Each line is keyed "Source>Target" from the names of its two end boxes.
        Map<String, RelLine> lines = new HashMap<>();
        for (Object o : w.relationPanel.getDrawingArea().getLineTable()) {
            RelLine l = (RelLine) o;
            lines.put(((RelationBox) l.GetTarget1()).getName() + ">" + ((RelationBox) l.GetTarget2()).getName(), l);
        }
        // Two foreign keys give two lines. The Emp line keeps both column names, and its tooltip
        // carries the ON DELETE clause.
        assertEquals(2, lines.size());
        RelLine empDept = lines.get("Emp>Dept");
        assertEquals("Dept_id", empDept.startAttribute);
        assertEquals("id", empDept.endAttribute);
        assertEquals("ON DELETE CASCADE", empDept.getToolTipText().trim());
        assertTrue(lines.containsKey("Skill>Emp"));
    }

    @Test
    public void tabsSpacesAndAForeignKeyBeforeThePrimaryKeyAreRead() {
        // The added Task table indents with tabs and spaces, lists its foreign key before its
        // primary key, and writes "id, owner" with a space after the comma.
        w.sqlArea.setText(SQL + "CREATE TABLE Task (\n\t id INTEGER,\n\t\towner INTEGER,\n"
                + "  CONSTRAINT fk_Task_Emp FOREIGN KEY (owner) REFERENCES Emp (id),\n"
                + "  CONSTRAINT pk_Task PRIMARY KEY (id, owner)\n);\n");
        w.jMenuRelation.doClick();
        Relation task = boxes().get("Task").relation;
        assertEquals(Arrays.asList("id", "owner"), task.getAttributes());
        // The space after the comma does not end up in the key, so "owner" counts as a key column.
        assertEquals(Arrays.asList("id", "owner"), task.getPrimarykey());
        assertTrue(task.isPrimaryKey("owner"));
        assertEquals("Emp", ((Reference) task.getLines().get(0)).getTableTarget2());
        // Task's foreign key adds a third line to the two from SQL.
        assertEquals(3, w.relationPanel.getDrawingArea().getLineTable().size());
    }

    @Test
    public void aDraggedBoxKeepsItsPlaceOnRefresh() {
        w.jMenuRelation.doClick();
        // Dragging the Dept box and then refreshing must keep the box at its dragged place.
        Ui.drag(boxes().get("Dept"), 5, 5, 100, 150, 0);
        int x = boxes().get("Dept").getX();
        int y = boxes().get("Dept").getY();
        w.jMenuRefreshRel.doClick();
        assertEquals(x, boxes().get("Dept").getX());
        assertEquals(y, boxes().get("Dept").getY());
        // A y above 100 shows the drag was applied before the refresh.
        assertTrue(y > 100);
    }

    @Test
    public void exportWritesThePngOfTheDiagram() throws Exception {
        w.jMenuRelation.doClick();
        // The name has no extension, and the image is read back from "relation.png".
        Ui.choose(w, w.jMenuExport2::doClick, new File(folder.getRoot(), "relation"));
        BufferedImage image = ImageIO.read(new File(folder.getRoot(), "relation.png"));
        assertEquals(w.relationPanel.getDrawingArea().getWidth(), image.getWidth());
        assertEquals(w.relationPanel.getDrawingArea().getHeight(), image.getHeight());
    }

    /** Waits for the manual window to load a page, which it does in the background. */
    void assertPage(String name) throws Exception {
        // Up to 50 tries, 100 ms apart, so about five seconds. String.valueOf turns a null page
        // into "null", so the loop never throws.
        for (int i = 0; i < 50 && !String.valueOf(w.helpviewer.getPage()).endsWith(name); i++)
            Thread.sleep(100);
        assertTrue(String.valueOf(w.helpviewer.getPage()).endsWith(name));
    }

    @Test
    public void manualOpensOnTheTabsPageAndFollowsLinks() throws Exception {
        // Each tab's Manual item opens a page: the drawing tab opens index.html, the SQL tab
        // SQL.html and the Relation tab relations.html.
        w.jMenuManual.doClick();
        assertTrue(w.helpFrame.isVisible());
        assertPage("/index.html");
        w.jMenuManual1.doClick();
        assertPage("/SQL.html");
        w.jMenuManual2.doClick();
        assertPage("/relations.html");

        // An activated hyperlink event fired directly with the SQL.html resource URL must load
        // that page.
        w.helpviewer.fireHyperlinkUpdate(new HyperlinkEvent(w.helpviewer, HyperlinkEvent.EventType.ACTIVATED,
                MainWindow.class.getResource("SQL.html")));
        assertPage("/SQL.html");
    }
}
