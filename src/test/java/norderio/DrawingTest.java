/*
 * Drives the editor the way a user would, through menu items, tool buttons, mouse clicks, drags
 * and the information panel, then checks the drawing area's components, its line table, the focus
 * set, the information panel and the undo and redo menu texts. Lines are stored both in the line
 * table and among the area's components, so component counts below include them. The component
 * counts each test asserts show that it starts with an empty drawing.
 */
package norderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Drawing with er.norderio through MainWindow and Control, as a user draws. */
public class DrawingTest extends ProgramCase {

    /**
     * Places a symbol with the named tool at the given point and returns it; the tool names are
     * the button texts the first test lists.
     */
    BaseObject place(String tool, int x, int y) {
        return Ui.place(w, tool, x, y);
    }

    /**
     * Only asks for a line; the configured rules may refuse the join, so callers check lines()
     * afterwards instead of assuming a join was made.
     */
    void join(BaseObject a, BaseObject b) {
        Ui.join(w, a, b);
    }

    int lines() {
        return w.Darea.getLineTable().size();
    }

    /**
     * Checks that the top panel has one toggle button per tool, with the clear button ahead of
     * them at index 0, and the expected panel and area colours.
     */
    @Test
    public void newGivesAButtonPerSymbolAndTheConfiguredColours() {
        List<String> buttons = new ArrayList<>();
        for (int i = 0; i < w.TopPanel.getComponentCount(); i++)
            if (w.TopPanel.getComponent(i) instanceof JToggleButton)
                buttons.add(((JToggleButton) w.TopPanel.getComponent(i)).getText());
        // Sorting makes the check independent of the order in which the buttons are added.
        buttons.sort(null);
        assertEquals(Arrays.asList("Attribute", "Entity", "Line", "Relationship"), buttons);
        assertSame(w.TopPanel.ClearAllButton, w.TopPanel.getComponent(0));
        assertEquals(new Color(0xE0E0E0), w.infoPanel.getBackground());
        assertEquals(Color.white, w.Darea.getBackground());
    }

    /**
     * Choosing a symbol from the insert menu selects its tool; the next click then places it at
     * exactly the click point, focused, and shows it in the information panel.
     */
    @Test
    public void insertMenuPlacesTheSymbolSelectedWithItsFields() {
        w.jMenuRelationship.doClick();
        assertEquals("Relationship", w.command.getTopPanel().GetSelected());
        Ui.click(w.Darea, 40, 50, 0);
        BaseObject r = (BaseObject) w.Darea.getComponent(0);
        assertTrue(r instanceof Diamond);
        assertEquals(40, r.getX());
        assertEquals(50, r.getY());
        assertTrue(r.getObjectFocus());
        assertSame(r, w.infoPanel.currSymbol);
        // Field 1 of a relationship is labelled name, and that label must be visible.
        assertEquals("name", ((javax.swing.JLabel) w.infoPanel.pNames.get(1)).getText());
        assertTrue(((javax.swing.JLabel) w.infoPanel.pNames.get(1)).isVisible());

        w.jMenuRelationship.doClick();   // a second time keeps the tool on
        Ui.click(w.Darea, 300, 300, 0);
        // Two components show that the tool was still selected after the first placement.
        assertEquals(2, w.Darea.getComponentCount());
        // Clicking the first symbol again brings it back into the information panel.
        Ui.click(r, 5, 5, 0);
        assertSame(r, w.infoPanel.currSymbol);
    }

    /**
     * Each join is judged by the line count, and a refused join leaves it unchanged: e1 to r gives
     * 1, e1 to e2 stays 1, r to e2 gives 2, e3 to r stays 2, a to e3 gives 3 and a to e1 stays 3.
     */
    @Test
    public void linesFollowTheRulesOfTheConfiguration() {
        BaseObject e1 = place("Entity", 20, 20);
        BaseObject r = place("Relationship", 250, 20);
        BaseObject e2 = place("Entity", 20, 250);
        BaseObject e3 = place("Entity", 250, 250);
        BaseObject a = place("Attribute", 400, 400);

        join(e1, r);
        assertEquals(1, lines());
        // The line keeps join order: the first object becomes target 1 and the second becomes
        // target 2.
        Line l = (Line) w.Darea.getLineTable().get(0);
        assertSame(e1, l.GetTarget1());
        assertSame(r, l.GetTarget2());

        join(e1, e2);   // Entity to Entity: no rule
        assertEquals(1, lines());
        join(r, e2);
        assertEquals(2, lines());
        join(e3, r);    // a Relationship joins two at most
        assertEquals(2, lines());
        join(a, e3);
        assertEquals(3, lines());
        join(a, e1);    // an Attribute joins one Entity at most
        assertEquals(3, lines());
    }

    @Test
    public void aLineFollowsAMovedEntity() throws Exception {
        BaseObject e = place("Entity", 20, 20);
        join(e, place("Relationship", 250, 20));
        Ui.click(e, 5, 5, 0);
        Ui.drag(e, 5, 5, 100, 200, 0);
        Ui.idle();
        HotSpot end = ((Line) w.Darea.getLineTable().get(0)).t1;
        // The rectangle is one pixel wider and taller than the entity, so an end on its right or
        // bottom edge still counts as inside.
        assertTrue(new Rectangle(e.getX(), e.getY(), e.getWidth() + 1, e.getHeight() + 1).contains(end.getX(), end.getY()));
    }

    /**
     * A right click on empty area while a line is half drawn drops its start, so choosing Line
     * again and clicking the relationship cannot complete a line.
     */
    @Test
    public void rightClickCancelsAStartedLine() {
        BaseObject e = place("Entity", 20, 20);
        BaseObject r = place("Relationship", 250, 20);
        w.command.getTopPanel().click("Line");
        Ui.click(e, 5, 5, 0);
        Ui.click(w.Darea, 1, 1, InputEvent.BUTTON3_MASK);
        w.command.getTopPanel().click("Line");
        Ui.click(r, 5, 5, 0);
        assertEquals(0, lines());
        assertEquals(1, w.Darea.getMouseMotionListeners().length);   // the rubber line follows through one listener
    }

    /**
     * Two clicks with the Attribute tool on the entity add two attributes to its table; they
     * become children of the drawing area rather than of the entity, and the second sits below the
     * first.
     */
    @Test
    public void containerListsItsSymbolsAndMovesThem() throws Exception {
        SymbolContainer e = (SymbolContainer) place("Entity", 20, 20);
        w.command.getTopPanel().click("Attribute");
        Ui.click(e, 10, 10, 0);
        Ui.click(e, 10, 10, 0);
        w.command.getTopPanel().NullSelected();
        assertEquals(2, e.table.size());
        Symbol second = (Symbol) e.table.get(1);
        assertTrue(second.getParent() == w.Darea);
        assertTrue(second.getY() > ((Symbol) e.table.get(0)).getY());

        // The y offset aims two pixels below the second symbol's top, measured from the entity, so
        // the click lands on the contained symbol and selects it.
        Ui.click(e, 10, second.getY() - e.getY() + 2, 0);
        assertSame(second, w.infoPanel.currSymbol);

        Ui.click(e, 5, 5, 0);
        Ui.drag(e, 5, 5, 30, 40, 0);
        Ui.idle();
        // The drag moves the entity by 30 in x, from 20 to 50, and the contained symbol moves with
        // it to the same x and stays below it.
        assertEquals(50, e.getX());
        assertEquals(e.getX(), second.getX());
        assertTrue(second.getY() > e.getY());
    }

    /**
     * Typing sets field 1, and the type combo box reshapes the field list: VARCHAR gives 5 fields
     * with a length of 30, DATE drops to 4 with key at index 3, and the check box stores "true" in
     * field 4.
     */
    @Test
    public void informationPanelEditsFieldsAndAddsTheExtraField() throws Exception {
        BaseObject a = place("Attribute", 20, 20);
        Ui.type(w, 1, "salary");
        assertEquals("salary", a.getFieldData(1));

        JComboBox type = Ui.find(w.infoPanel, JComboBox.class);
        type.setSelectedItem("VARCHAR");
        assertEquals(5, a.getFieldsCount());
        assertEquals("VARCHAR", a.getFieldData(2));
        assertEquals("length", a.getFieldName(3));
        assertEquals("30", a.getFieldData(3));
        Ui.type(w, 3, "40");
        assertEquals("40", a.getFieldData(3));

        type.setSelectedItem("DATE");
        assertEquals(4, a.getFieldsCount());
        assertEquals("key", a.getFieldName(3));
        type.setSelectedItem("VARCHAR");
        Ui.find(w.infoPanel, JCheckBox.class).doClick();
        assertEquals("true", a.getFieldData(4));

        BaseObject e = place("Entity", 200, 200);
        assertSame(e, w.infoPanel.currSymbol);
        Ui.click(a, 5, 5, 0);
        assertSame(a, w.infoPanel.currSymbol);
        assertEquals(5, a.getFieldsCount());
        // Length is 30 again, not the 40 typed earlier, because switching to DATE removed that
        // field and switching back to VARCHAR restored its default.
        assertEquals(Arrays.asList("salary", "VARCHAR", "30", "true"),
                Arrays.asList(a.getFieldData(1), a.getFieldData(2), a.getFieldData(3), a.getFieldData(4)));
        assertEquals("VARCHAR", Ui.find(w.infoPanel, JComboBox.class).getSelectedItem());
        assertTrue(Ui.find(w.infoPanel, JCheckBox.class).isSelected());
        // With five fields, label 5 has no field behind it and stays hidden.
        assertFalse(((javax.swing.JLabel) w.infoPanel.pNames.get(5)).isVisible());
    }

    /**
     * Ctrl-click adds to the selection, and dragging one of two selected entities moves both by
     * (30,40): e1 from 20,20 to 50,60 and e2 from 200,100 to 230,140.
     */
    @Test
    public void ctrlClickSelectsMoreAndDragMovesAllSelected() {
        BaseObject e1 = place("Entity", 20, 20);
        BaseObject e2 = place("Entity", 200, 100);
        Ui.click(e1, 5, 5, 0);
        Ui.click(e2, 5, 5, InputEvent.CTRL_MASK);
        assertEquals(2, w.Darea.getFocusVectorSize());
        Ui.drag(e1, 5, 5, 30, 40, InputEvent.CTRL_MASK);
        assertEquals(50, e1.getX());
        assertEquals(60, e1.getY());
        assertEquals(230, e2.getX());
        assertEquals(140, e2.getY());

        // A plain click narrows the focus to one object; Select All then brings back both.
        Ui.click(e1, 5, 5, 0);
        assertEquals(1, w.Darea.getFocusVectorSize());
        w.jMenuSelectAll.doClick();
        assertEquals(2, w.Darea.getFocusVectorSize());
    }

    /**
     * Before the delete there are five components: the entity, its attribute, the relationship and
     * two lines. Deleting the entity also takes the attribute and both lines, which leaves only
     * the relationship.
     */
    @Test
    public void deleteTakesLinesAndContainedSymbolsAndUndoRedoBringsThemBackAndAgain() {
        SymbolContainer e = (SymbolContainer) place("Entity", 20, 20);
        Ui.putInside(w, e, "Attribute");
        BaseObject r = place("Relationship", 250, 20);
        join(e, r);
        assertEquals(2, lines());
        assertEquals(5, w.Darea.getComponentCount());

        Ui.click(e, 5, 5, 0);
        w.jMenuDelete.doClick();
        assertEquals(0, lines());
        assertEquals(1, w.Darea.getComponentCount());
        assertSame(r, w.Darea.getComponent(0));

        assertEquals("Undo Delete", w.jMenuUndo.getText());
        // Undo restores all five components and puts the attribute back into the entity's table;
        // redo then removes them again.
        w.jMenuUndo.doClick();
        assertEquals(2, lines());
        assertEquals(5, w.Darea.getComponentCount());
        assertEquals(1, e.table.size());
        Ui.click(e, 5, 5, 0);
        assertEquals(1, w.Darea.getFocusVectorSize());

        assertEquals("Redo Delete", w.jMenuRedo.getText());
        w.jMenuRedo.doClick();
        assertEquals(0, lines());
        assertEquals(1, w.Darea.getComponentCount());
    }

    /**
     * Selects the contained attribute together with its joining line by ctrl-click, then checks
     * that deleting both empties the entity's table and leaves the entity alone.
     */
    @Test
    public void deletingAContainedSymbolWhenNoLinesAreLeftTakesItOutOfItsContainer() {
        SymbolContainer e = (SymbolContainer) place("Entity", 20, 20);
        Symbol a = Ui.putInside(w, e, "Attribute");
        // A click on empty area clears the selection before the line is picked.
        Ui.click(w.Darea, 400, 400, 0);
        Ui.click((Line) w.Darea.getLineTable().get(0), 1, 1, 0);
        Ui.click(e, 10, a.getY() - e.getY() + 2, InputEvent.CTRL_MASK);
        assertEquals(2, w.Darea.getFocusVectorSize());
        w.jMenuDelete.doClick();
        assertEquals(0, e.table.size());
        assertEquals(1, w.Darea.getComponentCount());
    }

    /**
     * Undoing the add removes the entity, and redo puts back the same object; a move from 20,20 by
     * (30,40) is undone to 20,20 and redone to 50,60.
     */
    @Test
    public void undoAndRedoOfAddAndMove() {
        BaseObject e = place("Entity", 20, 20);
        assertEquals("Undo Add", w.jMenuUndo.getText());
        w.jMenuUndo.doClick();
        assertEquals(0, w.Darea.getComponentCount());
        w.jMenuRedo.doClick();
        assertSame(e, w.Darea.getComponent(0));

        Ui.click(e, 5, 5, 0);
        Ui.drag(e, 5, 5, 30, 40, 0);
        assertEquals(50, e.getX());
        assertEquals("Undo Move", w.jMenuUndo.getText());
        // This click on empty area runs before the undo, so nothing is selected when the undo is
        // performed.
        Ui.click(w.Darea, 400, 400, 0);
        w.jMenuUndo.doClick();
        assertEquals(20, e.getX());
        assertEquals(20, e.getY());
        w.jMenuRedo.doClick();
        assertEquals(50, e.getX());
        assertEquals(60, e.getY());
    }

    /**
     * After undo and redo of an entity holding two attributes, saving and reopening must describe
     * the drawing exactly as it was before the undo.
     */
    @Test
    public void undoAndRedoOfAContainersAddTakeItsSymbolsAndJoinsAndBringThemBack() throws Exception {
        SymbolContainer e = (SymbolContainer) place("Entity", 20, 20);
        Ui.putInside(w, e, "Attribute");
        Ui.putInside(w, e, "Attribute");
        List<String> drawn = FilesTest.describe(w.Darea);
        w.jMenuUndo.doClick();
        assertEquals(0, w.Darea.getComponentCount());
        w.jMenuRedo.doClick();
        File f = new File(folder.getRoot(), "redone.norderio");
        Ui.choose(w, w.jMenuSaveAs::doClick, f);
        Ui.choose(w, w.jMenuOpen::doClick, f);
        assertEquals(drawn, FilesTest.describe(w.Darea));
        assertFalse(w.jMenuUndo.isEnabled());   // an opened drawing starts with no history
    }

    @Test
    public void colourOptionsAndHideAllHotSpots() throws Exception {
        BaseObject e = place("Entity", 20, 20);
        BaseObject r = place("Relationship", 250, 20);
        join(e, r);

        // The menu click runs later on the event thread because the modal colour chooser blocks
        // the thread that opens it until it closes; the colour is then set and OK pressed on the
        // event thread.
        SwingUtilities.invokeLater(() -> w.jMenuBackground.doClick());
        JDialog chooser = Ui.waitFor(JDialog.class);
        SwingUtilities.invokeAndWait(() -> {
            Ui.find(chooser.getContentPane(), JColorChooser.class).setColor(Color.yellow);
            Ui.press(chooser.getContentPane(), "OK");
        });
        Ui.idle();
        assertEquals(Color.yellow, w.Darea.getBackground());

        Ui.click(r, 5, 5, 0);
        // The selected colour applies to the focused relationship, which was chosen by the click
        // above.
        w.command.setSelectedColor(Color.green);
        assertEquals(Color.green, r.color);

        Line l = (Line) w.Darea.getLineTable().get(0);
        boolean shown = l.getHotSpotStatus();
        // Each Hide All click flips the line's hot spot status, so two clicks bring it back to
        // where it started.
        w.jMenuHideAllLineSpot.doClick();
        assertNotSame(shown, l.getHotSpotStatus());
        w.jMenuHideAllLineSpot.doClick();
        assertEquals(shown, l.getHotSpotStatus());
    }
}
