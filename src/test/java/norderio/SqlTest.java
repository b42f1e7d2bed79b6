/*
 * Tests the SQL tab on drawings built with Ui helpers, comparing the exact SQL text it produces.
 * sqlTab clears the text, selects the tab and polls until the result appears. drawCompany builds a
 * one-to-many and a many-to-many relationship that several tests share. Other tests cover the
 * error boxes for an empty drawing and a failed stage, the title mark when the text is edited,
 * saving the text as a .sql file, and Muunnos run on the saved drawing.
 */
package norderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JDialog;

import org.junit.Test;

/** The SQL tab: the six stylesheets run on the drawing, through the program's own path. */
public class SqlTest extends ProgramCase {

    /** Opens the SQL tab and waits for the transformation to fill it. */
    String sqlTab() throws Exception {
        // Clearing first lets the loop below tell the new result from text left over from before.
        w.sqlArea.setText("");
        w.tabPane.setSelectedIndex(1);
        // Up to 100 tries, 100 ms apart, so about ten seconds.
        for (int i = 0; i < 100 && w.sqlArea.getText().isEmpty(); i++)
            Thread.sleep(100);
        Ui.idle();
        return w.sqlArea.getText();
    }

    /** Department 1 - WorksIn - N Employee, Employee N - Assignment - M Project. */
    void drawCompany() {
        SymbolContainer dept = (SymbolContainer) Ui.named(w, "Entity", "Department", 20, 20);
        Ui.attribute(w, dept, "id", "INTEGER", null, true);
        Ui.attribute(w, dept, "name", "VARCHAR", "30", false);
        SymbolContainer emp = (SymbolContainer) Ui.named(w, "Entity", "Employee", 20, 300);
        Ui.attribute(w, emp, "id", "INTEGER", null, true);
        Ui.attribute(w, emp, "born", "DATE", null, false);
        SymbolContainer project = (SymbolContainer) Ui.named(w, "Entity", "Project", 400, 300);
        // Project gets a two-column key, code and year. Assignment inherits it as Project_code and
        // Project_year.
        Ui.attribute(w, project, "code", "VARCHAR", "10", true);
        Ui.attribute(w, project, "year", "INTEGER", null, true);
        BaseObject worksIn = Ui.named(w, "Relationship", "WorksIn", 20, 180);
        BaseObject assignment = Ui.named(w, "Relationship", "Assignment", 200, 450);
        Ui.join(w, dept, worksIn, "1");
        Ui.join(w, worksIn, emp, "N");
        Ui.join(w, emp, assignment, "N");
        Ui.join(w, assignment, project, "M");
    }

    @Test
    public void oneToManyAndManyToManyGiveTheseTables() throws Exception {
        drawCompany();
        // In the expected text, the entities without foreign keys come first. Employee gains
        // Department_id from the 1 to N WorksIn. The N to M Assignment becomes a table whose
        // primary key joins the keys of both ends. WorksIn gives no table of its own.
        assertEquals("CREATE TABLE Department (\n"
                + "  id INTEGER,\n"
                + "  name VARCHAR(30),\n"
                + "  CONSTRAINT pk_Department PRIMARY KEY (id)\n"
                + ");\n\n"
                + "CREATE TABLE Project (\n"
                + "  code VARCHAR(10),\n"
                + "  year INTEGER,\n"
                + "  CONSTRAINT pk_Project PRIMARY KEY (code,year)\n"
                + ");\n\n"
                + "CREATE TABLE Employee (\n"
                + "  id INTEGER,\n"
                + "  born DATE,\n"
                + "  Department_id INTEGER,\n"
                + "  CONSTRAINT pk_Employee PRIMARY KEY (id),\n"
                + "  CONSTRAINT fk_Employee_Department FOREIGN KEY (Department_id) REFERENCES Department (id)\n"
                + ");\n\n"
                + "CREATE TABLE Assignment (\n"
                + "  Employee_id INTEGER,\n"
                + "  Project_code VARCHAR(10),\n"
                + "  Project_year INTEGER,\n"
                + "  CONSTRAINT pk_Assignment PRIMARY KEY (Employee_id,Project_code,Project_year),\n"
                + "  CONSTRAINT fk_Assignment_Employee FOREIGN KEY (Employee_id) REFERENCES Employee (id),\n"
                + "  CONSTRAINT fk_Assignment_Project FOREIGN KEY (Project_code,Project_year) REFERENCES Project (code,year)\n"
                + ");\n\n", sqlTab());
    }

    @Test
    public void aTableReferringToOneTableTwiceGetsNamesOfTheRelationshipsAndEnds() throws Exception {
        SymbolContainer dept = (SymbolContainer) Ui.named(w, "Entity", "dept", 20, 20);
        Ui.attribute(w, dept, "dept_id", "INTEGER", null, true);
        SymbolContainer emp = (SymbolContainer) Ui.named(w, "Entity", "emp", 20, 300);
        Ui.attribute(w, emp, "emp_id", "INTEGER", null, true);
        SymbolContainer person = (SymbolContainer) Ui.named(w, "Entity", "person", 400, 300);
        Ui.attribute(w, person, "pid", "INTEGER", null, true);
        BaseObject worksIn = Ui.named(w, "Relationship", "works_in", 20, 180);
        BaseObject manages = Ui.named(w, "Relationship", "manages", 200, 180);
        BaseObject friend = Ui.named(w, "Relationship", "friend", 400, 450);
        // dept and emp are joined twice, through works_in and manages. person is joined to itself
        // through friend.
        Ui.join(w, dept, worksIn, "1");
        Ui.join(w, worksIn, emp, "N");
        Ui.join(w, dept, manages, "1");
        Ui.join(w, manages, emp, "N");
        Ui.join(w, person, friend, "M");
        Ui.join(w, friend, person, "N");
        // Each column is prefixed with the relationship and entity names, for example works_in +
        // dept + dept_id gives works_in_dept_dept_id. The two ends of the self-relationship are
        // told apart as friend1 and friend2.
        assertEquals("CREATE TABLE dept (\n"
                + "  dept_id INTEGER,\n"
                + "  CONSTRAINT pk_dept PRIMARY KEY (dept_id)\n"
                + ");\n\n"
                + "CREATE TABLE person (\n"
                + "  pid INTEGER,\n"
                + "  CONSTRAINT pk_person PRIMARY KEY (pid)\n"
                + ");\n\n"
                + "CREATE TABLE emp (\n"
                + "  emp_id INTEGER,\n"
                + "  works_in_dept_dept_id INTEGER,\n"
                + "  manages_dept_dept_id INTEGER,\n"
                + "  CONSTRAINT pk_emp PRIMARY KEY (emp_id),\n"
                + "  CONSTRAINT fk_emp_works_in_dept FOREIGN KEY (works_in_dept_dept_id) REFERENCES dept (dept_id),\n"
                + "  CONSTRAINT fk_emp_manages_dept FOREIGN KEY (manages_dept_dept_id) REFERENCES dept (dept_id)\n"
                + ");\n\n"
                + "CREATE TABLE friend (\n"
                + "  friend1_person_pid INTEGER,\n"
                + "  friend2_person_pid INTEGER,\n"
                + "  CONSTRAINT pk_friend PRIMARY KEY (friend1_person_pid,friend2_person_pid),\n"
                + "  CONSTRAINT fk_friend_friend1_person FOREIGN KEY (friend1_person_pid) REFERENCES person (pid),\n"
                + "  CONSTRAINT fk_friend_friend2_person FOREIGN KEY (friend2_person_pid) REFERENCES person (pid)\n"
                + ");\n\n", sqlTab());
        w.jMenuRelation1.doClick();
        // Four lines: two from emp to dept, and two from friend to person.
        assertEquals(4, w.relationPanel.getDrawingArea().getLineTable().size());
    }

    @Test
    public void theRelationTabReadsTheGeneratedSqlBack() throws Exception {
        drawCompany();
        // Filling the SQL tab gives the Relation tab the text it reads.
        sqlTab();
        w.jMenuRelation1.doClick();
        java.util.Map<String, Relation> tables = new java.util.HashMap<>();
        for (java.awt.Component c : w.relationPanel.getDrawingArea().getComponents())
            if (c instanceof RelationBox)
                tables.put(((RelationBox) c).getName(), ((RelationBox) c).relation);
        assertEquals(4, tables.size());
        Relation assignment = tables.get("Assignment");
        assertEquals(java.util.Arrays.asList("Employee_id", "Project_code", "Project_year"), assignment.getAttributes());
        assertEquals(assignment.getAttributes(), assignment.getPrimarykey());
        assertEquals(2, assignment.getLines().size());
        // The second reference is Assignment's foreign key to Project. Its columns are joined by a
        // comma with no space.
        Reference project = (Reference) assignment.getLines().get(1);
        assertEquals("Project", project.getTableTarget2());
        assertEquals("Project_code,Project_year", project.getTarget1Attribute());
        assertEquals("code,year", project.getTarget2Attribute());
        assertEquals("Department", ((Reference) tables.get("Employee").getLines().get(0)).getTableTarget2());
        // Three lines: Employee to Department, Assignment to Employee and Assignment to Project.
        assertEquals(3, w.relationPanel.getDrawingArea().getLineTable().size());
    }

    @Test
    public void anEntityWithoutAKeyGetsNoPrimaryKeyAndGivesNoForeignKey() throws Exception {
        SymbolContainer note = (SymbolContainer) Ui.named(w, "Entity", "Note", 20, 20);
        Ui.attribute(w, note, "text", "VARCHAR", "100", false);
        SymbolContainer dept = (SymbolContainer) Ui.named(w, "Entity", "Department", 300, 20);
        Ui.attribute(w, dept, "id", "INTEGER", null, true);
        BaseObject about = Ui.named(w, "Relationship", "About", 150, 250);
        // Note has no key attribute. In the expected text Note gets no primary key constraint, and
        // Department gets no Note column and no foreign key. About gives no table.
        Ui.join(w, note, about, "1");
        Ui.join(w, about, dept, "N");
        assertEquals("CREATE TABLE Note (\n"
                + "  text VARCHAR(100)\n"
                + ");\n\n"
                + "CREATE TABLE Department (\n"
                + "  id INTEGER,\n"
                + "  CONSTRAINT pk_Department PRIMARY KEY (id)\n"
                + ");\n\n", sqlTab());
    }

    @Test
    public void withNoDrawingAMessageSaysThereIsNothingToSave() throws Exception {
        // The window from setUp is closed and a new one is started with no drawing open.
        Ui.closeAll();
        w = Ui.start();
        w.tabPane.setSelectedIndex(1);
        // Selecting the SQL tab with no drawing shows an error box, and the text stays empty.
        JDialog box = Ui.waitFor(MessageBox.class);
        assertTrue(box.getTitle().startsWith("Error in saving file"));
        assertEquals("", w.sqlArea.getText());
    }

    @Test
    public void aStageThatCannotWriteItsFileShowsTheErrorAndNoOldResult() throws Exception {
        drawCompany();
        // A directory named testi3.tmp in the working directory stands where that stage writes its
        // file, so the write fails.
        File blocked = new File("testi3.tmp");
        Files.deleteIfExists(blocked.toPath());
        assertTrue(blocked.mkdir());
        try {
            // After the error, the text must still be "-- before", so no result is shown.
            w.sqlArea.setText("-- before");
            w.jMenuRefreshSQL2.doClick();
            JDialog box = Ui.waitFor(MessageBox.class);
            assertEquals("Error in processing sql transformation", box.getTitle());
            assertEquals("-- before", w.sqlArea.getText());
        } finally {
            // The directory is removed even when an assertion fails, so later tests can write the
            // file.
            blocked.delete();
        }
    }

    @Test
    public void editingMarksTheTitleAndRefreshClearsIt() throws Exception {
        drawCompany();
        String sql = sqlTab();
        // One key press on the text area adds "--SQL Modified--" to the title.
        w.sqlArea.dispatchEvent(new KeyEvent(w.sqlArea, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_X, 'x'));
        assertTrue(w.getTitle().endsWith("--SQL Modified--"));
        w.jMenuSelectAll1.doClick();
        // Cut empties the text and puts it on the clipboard, so pasting twice gives the text
        // twice.
        w.jMenuCut1.doClick();
        assertEquals("", w.sqlArea.getText());
        w.jMenuPaste1.doClick();
        w.jMenuPaste1.doClick();
        assertEquals(sql + sql, w.sqlArea.getText());
        // Refresh resets the title at once, but the text is filled later, so the loop below polls
        // for it.
        w.jMenuRefreshSQL2.doClick();
        assertEquals("Norderio", w.getTitle());
        for (int i = 0; i < 100 && !w.sqlArea.getText().equals(sql); i++)
            Thread.sleep(100);
        assertEquals(sql, w.sqlArea.getText());
    }

    @Test
    public void saveAsSqlWritesTheHeaderLineThenTheText() throws Exception {
        drawCompany();
        String sql = sqlTab();
        // The name has no extension, and the file is read back as "company.sql".
        Ui.choose(w, w.jMenuSaveAs1::doClick, new File(folder.getRoot(), "company"));
        String saved = new String(Files.readAllBytes(new File(folder.getRoot(), "company.sql").toPath()), "UTF-8");
        assertTrue(saved.startsWith("-- Generated by Norderio-Program"));
        // Everything after the first line, which is the header, equals the tab's text.
        assertEquals(sql, saved.substring(saved.indexOf('\n') + 1));
    }

    @Test
    public void muunnosWritesTheSameSqlAsTheTab() throws Exception {
        drawCompany();
        String sql = sqlTab();
        File drawing = new File(folder.getRoot(), "company.norderio");
        Ui.choose(w, w.jMenuSaveAs::doClick, drawing);
        // Files.delete throws when tulos.sql is missing, so the SQL tab run must already have
        // written it. Deleting it makes the comparison read only what muunna writes.
        Files.delete(Paths.get("tulos.sql"));
        // muunna is given the path of the drawing just saved.
        new Muunnos().muunna(drawing.getPath());
        assertEquals(sql, new String(Files.readAllBytes(Paths.get("tulos.sql")), "UTF-8"));
    }
}
