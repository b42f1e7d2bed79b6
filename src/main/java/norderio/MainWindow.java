/*
 * Builds the main editor window: a frame with three tabs (a drawing canvas, an editable SQL text
 * pane and a relation view) and a separate menu bar for each tab, swapped in whenever the selected
 * tab changes. Most drawing-tab actions are forwarded to a Control built around the canvas, top
 * panel and info panel. That Control also owns the undo manager whose state the Undo and Redo
 * items mirror. File dialogs share one JFileChooser, and the current drawing file is kept in a
 * field. Questions about unsaved changes go through a MessageBox whose answer comes back to a
 * callback method. The relation view is rebuilt by writing the SQL text to a file and having the
 * relation panel read it.
 */
package norderio;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.Date;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JColorChooser;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;
import javax.swing.undo.UndoableEdit;
import javax.swing.undo.UndoableEditSupport;

/**
 * Frame that owns every view and menu of the editor. All wiring happens in jbInit, called from the
 * constructor. Handler methods named after menu items are reached through adapter objects, each
 * constructed with this frame and registered on one component.
 */
public class MainWindow extends JFrame
{
    JPanel contentPane;
    /**
     * Carries out drawing edits, drawing file reads and writes, SQL generation and printing for
     * the drawing tab. It is created near the end of jbInit, after the menus are wired, and it
     * holds the undo history used by the Undo and Redo items.
     */
    Control command;
    protected UndoManager undoManager = new UndoManager();
    protected UndoableEditSupport undoSupport = new UndoableEditSupport();
    /**
     * Receives each undoable edit the Control reports and adds it to the Control's own
     * UndoManager, not to this frame's undoManager field. It then refreshes the Undo and Redo
     * items so their labels and enabled state match the new history at once.
     */
    private class UndoAdapter implements UndoableEditListener {
        public void undoableEditHappened(UndoableEditEvent evt) {
          UndoableEdit edit = evt.getEdit();
          command.getUndoManager().addEdit(edit);
          refreshUndoRedo();
        }
    }

    JScrollPane scroll = new JScrollPane();
    JScrollPane helpScroll = new JScrollPane(); 
    JScrollPane sqlscroll  = new JScrollPane();

    /**
     * Drawing canvas. Its modified flag decides whether Exit, Open and Close ask about saving, and
     * whether the Yes answer actually let those actions go ahead.
     */
    DrawingArea Darea = new DrawingArea();
    TopPanel TopPanel = new TopPanel();
    JFrame helpFrame = new JFrame("Norderio manual"); 
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    InformationPanel infoPanel = new InformationPanel();
    JTabbedPane tabPane = new JTabbedPane(JTabbedPane.BOTTOM);
    JMenuBar jMenuBarDrawing = new JMenuBar();
    JMenu jMenuFile = new JMenu();
    JMenuItem jMenuNew = new JMenuItem();
    JMenu jMenuEdit = new JMenu();
    JMenuItem jMenuUndo = new JMenuItem();
    JMenu jMenuView = new JMenu();
    JMenu jMenuOption = new JMenu();
    JMenu jMenuInsert = new JMenu();
    JMenu jMenuHelp = new JMenu();
    JMenuItem jMenuManual = new JMenuItem();
    JMenuItem jMenuEntity= new JMenuItem();
    JMenuItem jMenuRelationship= new JMenuItem();
    JMenuItem jMenuAttribute= new JMenuItem();
    JMenuItem jMenuLine= new JMenuItem();


    JMenuItem jMenuRedo = new JMenuItem();
    JRadioButtonMenuItem jMenuDrawing = new JRadioButtonMenuItem();
    JRadioButtonMenuItem jMenuRelation = new JRadioButtonMenuItem();
    JRadioButtonMenuItem jMenuSql = new JRadioButtonMenuItem();
    JMenuItem jMenuOpen = new JMenuItem();
    JMenuItem jMenuClose = new JMenuItem();
    JMenuItem jMenuSave = new JMenuItem();
    JMenuItem jMenuSaveAs = new JMenuItem();
    JMenuItem jMenuPrint = new JMenuItem();
    JMenuItem jMenuExport = new JMenuItem();
    JMenuItem jMenuExit = new JMenuItem();
    JMenuItem jMenuCut = new JMenuItem();
    JMenuItem jMenuCopy = new JMenuItem();
    JMenuItem jMenuPaste = new JMenuItem();
    JMenuItem jMenuDelete = new JMenuItem();
    JMenuItem jMenuSelectAll = new JMenuItem();
    JMenu jMenuColor = new JMenu();
    JMenuItem jMenuAbout = new JMenuItem();
    ButtonGroup group = new ButtonGroup();
    JMenuItem jMenuBackground = new JMenuItem();
    JMenuItem jMenuColorLine = new JMenuItem();
    JCheckBoxMenuItem jMenuHideAllLineSpot = new JCheckBoxMenuItem();
    /**
     * Single chooser reused by every open, save and export dialog. Each dialog sets its own
     * filter, title and button text first, because the settings from the previous dialog stay on
     * the chooser.
     */
    JFileChooser fc = new JFileChooser();
    /**
     * Current drawing file. Null means there is no target yet, which makes Save fall back to Save
     * As. It holds the path exactly as chosen; the .norderio suffix is only added to the path
     * passed to the write.
     */
    File file;
    JMenuItem jMenuColorInfo = new JMenuItem();
    JMenuItem jMenuColorSelected = new JMenuItem();
    JPanel drawingPanel = new JPanel();
    RelDrawingPanel relationPanel = new RelDrawingPanel();
    JPanel sqlPanel = new JPanel();
    JEditorPane sqlArea = new JEditorPane();
    /**
     * About box reused by the drawing tab's About item. The SQL and relation tabs build a fresh
     * one each time instead.
     */
    MainWindow_AboutBox about = new MainWindow_AboutBox(this);
    JMenuItem jMenuPrint1 = new JMenuItem();
    JMenuItem jMenuCopy1 = new JMenuItem();
    JMenuItem jMenuPaste1 = new JMenuItem();
    JMenu jMenuView1 = new JMenu();
    JMenuItem jMenuExit1 = new JMenuItem();
    JMenuItem jMenuManual1 = new JMenuItem();
    /**
     * Menu bar installed while the SQL tab is selected, with File, Edit, View and Help menus whose
     * items act on sqlArea.
     */
    JMenuBar jMenuBarDrawingSQL = new JMenuBar();
    JMenuItem jMenuSelectAll1 = new JMenuItem();
    JMenuItem jMenuCut1 = new JMenuItem();
    JMenu jMenuEdit1 = new JMenu();
    JMenu jMenuFile1 = new JMenu();
    JRadioButtonMenuItem jMenuRelation1 = new JRadioButtonMenuItem();
    JMenuItem jMenuAbout1 = new JMenuItem();
    JMenu jMenuHelp1 = new JMenu();
    JMenuItem jMenuSaveAs1 = new JMenuItem();
    JRadioButtonMenuItem jMenuDrawing1 = new JRadioButtonMenuItem();
    JRadioButtonMenuItem jMenuSql1 = new JRadioButtonMenuItem();
    /**
     * Menu bar installed while the relation tab is selected, with only File, View and Help menus.
     */
    JMenuBar jMenuBarDrawingRelation=new JMenuBar();
    JMenuItem jMenuExit2 = new JMenuItem();
    JMenuItem jMenuPrint2 = new JMenuItem();
    JRadioButtonMenuItem jMenuRelation2 = new JRadioButtonMenuItem();
    JMenu jMenuFile3 = new JMenu();
    JRadioButtonMenuItem jMenuSql2 = new JRadioButtonMenuItem();
    JMenu jMenuHelp3 = new JMenu();
    JMenuItem jMenuAbout2 = new JMenuItem();
    JMenuItem jMenuExport2 = new JMenuItem();
    JMenu jMenuView3 = new JMenu();
    JRadioButtonMenuItem jMenuDrawing2 = new JRadioButtonMenuItem();
    JMenuItem jMenuManual2 = new JMenuItem();
    JMenuItem jMenuEditSelected = new JMenuItem();
    JMenuItem jMenuRefreshRel = new JMenuItem();
    JMenuItem jMenuRefreshSQL2 = new JMenuItem();

    JEditorPane helpviewer = new JEditorPane();
    
    //Construct the frame
    public MainWindow()
    {
        // Turns on window-event delivery so processWindowEvent receives WINDOW_CLOSING even though
        // no WindowListener is registered.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            // A failure during setup is only printed, so the frame can still appear with whatever
            // was built before the failing step.
            e.printStackTrace();
        }
    }

    //Component initialization

    private void jbInit() throws Exception
    {
       
        contentPane = (JPanel) getContentPane();

        // The help window is built once here and is later only shown by the Manual handlers, each
        // of which loads a bundled HTML page into helpviewer.
        helpFrame.pack();
        helpFrame.getContentPane().setLayout(new BoxLayout(helpFrame.getContentPane(),BoxLayout.X_AXIS));
        
        jMenuManual1.addActionListener(new MainWindow_jMenuManual1_actionAdapter(this));
        
        jMenuManual2.addActionListener(new MainWindow_jMenuManual2_actionAdapter(this));
        
        helpviewer.addHyperlinkListener(new MainWindow_helpviewer_hyperlinkAdapter(this));
		helpFrame.getContentPane().add(helpviewer);
	    helpFrame.setVisible(false);
        
        drawingPanel.setLayout(gridBagLayout1);
        relationPanel.setLayout(new BoxLayout(relationPanel,BoxLayout.X_AXIS));
        sqlPanel.setLayout(new BoxLayout(sqlPanel,BoxLayout.X_AXIS));
        getContentPane().setBackground(Color.gray);
        setSize(new Dimension(665, 595));
        setTitle("Norderio");
        Darea.setBackground(Color.white);
        // Mouse presses on the canvas reach Darea_mousePressed, and key events on the frame go
        // through MainWindow_keyAdapter.
        Darea.addComponentListener(new MainWindow_Darea_componentAdapter(this));
        addKeyListener(new MainWindow_keyAdapter(this));
        Darea.addMouseListener(new MainWindow_Darea_mouseAdapter(this));
        TopPanel.setBackground(SystemColor.activeCaptionBorder);
        jMenuFile.setText("File");
        jMenuFile.setMnemonic('F');
        jMenuEdit.setText("Edit");
        jMenuEdit.setMnemonic('E');
        jMenuView.setText("View");
        jMenuView.setMnemonic('V');
        jMenuOption.setText("Options");
        jMenuOption.setMnemonic('O');
        jMenuInsert.setText("Insert");
        jMenuInsert.setMnemonic('I');
        jMenuHelp.setText("Help");
        jMenuHelp.setMnemonic('H');
        jMenuManual.setText("Manual");
        jMenuManual.addActionListener(new MainWindow_jMenuManual_actionAdapter(this));

        jMenuEntity.setText("Entity");
        jMenuEntity.addActionListener(new MainWindow_insert_actionAdapter(this));
        		        
        jMenuRelationship.setText("Relationship");
        jMenuRelationship.addActionListener(new MainWindow_insert_actionAdapter(this));
        
        
        jMenuAttribute.setText("Attribute");
        jMenuAttribute.addActionListener(new MainWindow_insert_actionAdapter(this));
        
        jMenuLine.setText("Line");
        jMenuLine.addActionListener(new MainWindow_insert_actionAdapter(this));

        jMenuDrawing.setText("Drawing");
        jMenuDrawing.addActionListener(new MainWindow_jMenuDrawing_actionAdapter(this));
        
        
        jMenuRelation.setText("Relation");
        jMenuRelation.addActionListener(new MainWindow_jMenuRelation_actionAdapter(this));
        
        jMenuSql.setText("SQL");
        jMenuSql.addActionListener(new MainWindow_jMenuSql_actionAdapter(this));
        
        
        // Icons are loaded as class resources stored next to MainWindow. A missing image file
        // gives a null URL, which makes ImageIcon fail and stops jbInit at that point.
        jMenuNew.setText("New ");
        jMenuNew.setIcon(new ImageIcon(MainWindow.class.getResource("New24.gif")));
        // Ctrl+N. The final false makes the accelerator fire on key press rather than key release,
        // as with every accelerator set here.
        jMenuNew.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, 
        							KeyEvent.CTRL_MASK, false));
        							
        jMenuNew.setMnemonic('N');
        jMenuNew.addActionListener(new MainWindow_jMenuNew_actionAdapter(this));

        jMenuOpen.setText("Open");
        jMenuOpen.setIcon(new ImageIcon(MainWindow.class.getResource("Open24.gif")));
        jMenuOpen.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, 
        							KeyEvent.CTRL_MASK, false));
        							
        jMenuOpen.setMnemonic('O');
        jMenuOpen.addActionListener(new MainWindow_jMenuOpen_actionAdapter(this));
        jMenuClose.setHorizontalAlignment(SwingConstants.LEFT);
        jMenuClose.setHorizontalTextPosition(SwingConstants.LEFT);
        jMenuClose.setText("Close");
        jMenuClose.setMnemonic('C');
        jMenuClose.addActionListener(new MainWindow_jMenuClose_actionAdapter(this));


        jMenuSave.setText("Save");
        jMenuSave.setIcon(new ImageIcon(MainWindow.class.getResource("Save24.gif")));
		jMenuSave.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, 
        							KeyEvent.CTRL_MASK, false));
        
        jMenuSave.setMnemonic('S');
        jMenuSave.addActionListener(new MainWindow_jMenuSave_actionAdapter(this));
        
        jMenuSaveAs.setText("Save As...");
        jMenuSaveAs.setIcon(new ImageIcon(MainWindow.class.getResource("SaveAs24.gif")));
        
        jMenuSaveAs.setMnemonic('v');
        jMenuSaveAs.addActionListener(new MainWindow_jMenuSaveAs_actionAdapter(this));
        
        jMenuPrint.setText("Print");
        jMenuPrint.setIcon(new ImageIcon(MainWindow.class.getResource("Print24.gif")));
        jMenuPrint.setMnemonic('I');
        jMenuPrint.addActionListener(new MainWindow_jMenuPrint_actionAdapter(this));
        

        jMenuExport.setText("Export");
        jMenuExport.setIcon(new ImageIcon(MainWindow.class.getResource("Export24.gif")));
        jMenuExport.setMnemonic('E');
        jMenuExport.addActionListener(new MainWindow_jMenuExport_actionAdapter(this));
        
        jMenuExit.setText("Exit");
		jMenuExit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Q, 
        							KeyEvent.CTRL_MASK, false));
        
        jMenuExit.setMnemonic('X');
        jMenuExit.addActionListener(new MainWindow_jMenuFileExit_actionAdapter(this));


        jMenuUndo.setText("Undo");
        jMenuUndo.setIcon(new ImageIcon(MainWindow.class.getResource("Undo24.gif")));
        jMenuUndo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, 
        							KeyEvent.CTRL_MASK, false));
        
        jMenuUndo.addActionListener(new MainWindow_jMenuEditUndo_actionAdapter(this));
        
                

        jMenuRedo.setText("Redo");
        jMenuRedo.setIcon(new ImageIcon(MainWindow.class.getResource("Redo24.gif")));
        // Redo uses Ctrl+Shift+Z. Adding CTRL_MASK and SHIFT_MASK is the same as OR-ing them,
        // because they are distinct single bits.
        jMenuRedo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, 
        							KeyEvent.CTRL_MASK+KeyEvent.SHIFT_MASK, false));
        
        jMenuRedo.addActionListener(new MainWindow_jMenuEditRedo_actionAdapter(this));
        
       
   		
        jMenuCut.setText("Cut");
        jMenuCut.setIcon(new ImageIcon(MainWindow.class.getResource("Cut24.gif")));
        jMenuCut.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, 
        							KeyEvent.CTRL_MASK, false));
        


        jMenuCopy.setText("Copy");
        jMenuCopy.setIcon(new ImageIcon(MainWindow.class.getResource("Copy24.gif")));
        jMenuCopy.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, 
        							KeyEvent.CTRL_MASK, false));
        

        jMenuPaste.setText("Paste");
        jMenuPaste.setIcon(new ImageIcon(MainWindow.class.getResource("Paste24.gif")));
        jMenuPaste.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, 
        							KeyEvent.CTRL_MASK, false));
        
        jMenuDelete.setText("Delete");
        jMenuDelete.setIcon(new ImageIcon(MainWindow.class.getResource("Remove24.gif")));
        // The Delete key with no modifiers (0) deletes the selected drawing objects through
        // Control.
        jMenuDelete.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0, false));
		        
       	jMenuDelete.addActionListener(new MainWindow_jMenuEditDelete_actionAdapter(this));
        

        jMenuSelectAll.setText("Select All");
        jMenuSelectAll.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, 
        							KeyEvent.CTRL_MASK, false));
        
        		
       	jMenuSelectAll.addActionListener(new MainWindow_jMenuEditSelectAll_actionAdapter(this));
        

        jMenuColor.setText("Color");
        jMenuBackground.setText("Background");
        
        jMenuBackground.addActionListener(new MainWindow_jMenuBackground_actionAdapter(this));
        

        jMenuColorLine.setText("Line");
        jMenuColorLine.addActionListener(new MainWindow_jMenuColorLine_actionAdapter(this));
        
        jMenuAbout.setText("About");
        jMenuAbout.addActionListener(new MainWindow_jMenuAbout_actionAdapter(this));
        jMenuAbout.setIcon(new ImageIcon(MainWindow.class.getResource("About24.gif")));
        // Each click calls Control.hideAllHotSpots, whatever the checkbox's checked state is after
        // the click.
        jMenuHideAllLineSpot.setText("HideAllHotSpots");
        jMenuHideAllLineSpot.addActionListener(new MainWindow_jMenuHideAllLineSpot_actionAdapter(this));
        fc.setBounds(new Rectangle(44, 100, 393, 236));
        infoPanel.setBackground(SystemColor.activeCaptionBorder);
        jMenuColorInfo.setText("Infopanel");
        jMenuColorInfo.addActionListener(new MainWindow_jMenuColorInfo_actionAdapter(this));
        

        jMenuColorSelected.setText("Selected objects");
        jMenuColorSelected.addActionListener(new MainWindow_jMenuColorSelected_actionAdapter(this));
        
        
        // The panels start out sized to the frame, which is 665 by 595 after setSize above. The
        // relation panel is sized again each time its tab is selected.
        drawingPanel.setMinimumSize(new Dimension(100, 100));
    	drawingPanel.setBounds(new Rectangle(0, 0, this.getWidth(), this.getHeight()));
        relationPanel.setToolTipText("Refresh image by pressing F5");
    	relationPanel.setBounds(new Rectangle(0, 0, this.getWidth(), this.getHeight()));
    	sqlPanel.setBounds(new Rectangle(0, 0, this.getWidth(), this.getHeight()));

    	contentPane.setLayout(new BoxLayout(contentPane,BoxLayout.X_AXIS));

        sqlArea.setCaretColor(Color.darkGray);
        sqlArea.setDisabledTextColor(Color.orange);
        sqlArea.setSelectionColor(Color.gray);
        sqlArea.setToolTipText("Refresh SQL by pressing F5");
        // Typing in the SQL editor marks the window title as modified; see sqlArea_keyPressed.
        sqlArea.addKeyListener(new MainWindow_sqlArea_keyAdapter(this));

        jMenuPrint1.addActionListener(new MainWindow_jMenuPrint1_actionAdapter(this));
        
        jMenuPrint1.setMnemonic('I');
		jMenuPrint1.setIcon(new ImageIcon(MainWindow.class.getResource("Print24.gif")));
		jMenuPrint1.setText("Print");
		jMenuCopy1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, 
        							KeyEvent.CTRL_MASK, false));
        
        jMenuCopy1.addActionListener(new MainWindow_jMenuCopy1_actionAdapter(this));
        
		jMenuCopy1.setIcon(new ImageIcon(MainWindow.class.getResource("Copy24.gif")));
		jMenuCopy1.setText("Copy");
		jMenuPaste1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, 
        							KeyEvent.CTRL_MASK, false));
        
        jMenuPaste1.addActionListener(new MainWindow_jMenuPaste1_actionAdapter(this));
		 
		jMenuPaste1.setIcon(new ImageIcon(MainWindow.class.getResource("Paste24.gif")));
		jMenuPaste1.setText("Paste");
		jMenuView1.setMnemonic('V');
		jMenuView1.setText("View");
		jMenuExit1.setText("Exit");
		jMenuExit1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Q, 
        							KeyEvent.CTRL_MASK, false));
		        
		jMenuExit1.setMnemonic('X');
		jMenuExit1.addActionListener(new MainWindow_jMenuFileExit_actionAdapter(this));
		
		jMenuManual1.setText("Manual");
		jMenuSelectAll1.setText("Select All");
		jMenuSelectAll1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, 
        							KeyEvent.CTRL_MASK, false));
		        		
		jMenuSelectAll1.addActionListener(new MainWindow_jMenuSelectAll1_actionAdapter(this));
		
		jMenuCut1.setText("Cut");
		jMenuCut1.setActionCommand("Cut");
		jMenuCut1.setIcon(new ImageIcon(MainWindow.class.getResource("Cut24.gif")));
		jMenuCut1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, 
        							KeyEvent.CTRL_MASK, false));
        
        jMenuCut1.addActionListener(new MainWindow_jMenuCut1_actionAdapter(this));
        
		jMenuEdit1.setText("Edit");
		jMenuEdit1.setMnemonic('E');
		jMenuFile1.setText("File");
		jMenuFile1.setMnemonic('F');
		jMenuRelation1.setText("Relation");
		jMenuRelation1.addActionListener(new MainWindow_jMenuRelation_actionAdapter(this));
		jMenuAbout1.setText("About");
		jMenuAbout1.addActionListener(new MainWindow_jMenuAbout1_actionAdapter(this));
		jMenuAbout1.setIcon(new ImageIcon(MainWindow.class.getResource("About24.gif")));
		jMenuHelp1.setText("Help");
		jMenuHelp1.setMnemonic('H');
		jMenuSaveAs1.setText("Save As...");
		jMenuSaveAs1.setIcon(new ImageIcon(MainWindow.class.getResource("SaveAs24.gif")));
		jMenuSaveAs1.setMnemonic('v');
		jMenuSaveAs1.addActionListener(new MainWindow_jMenuSaveAs1_actionAdapter(this));
		jMenuDrawing1.setText("Drawing");
		jMenuDrawing1.addActionListener(new MainWindow_jMenuDrawing_actionAdapter(this));
	    // The Drawing items in the SQL and relation bars start selected, matching the drawing tab
	    // shown first. These items are outside the ButtonGroup, so setViewMenu keeps them in step.
	    jMenuDrawing1.setSelected(true);
		jMenuSql1.setText("SQL");
		jMenuSql1.addActionListener(new MainWindow_jMenuSql_actionAdapter(this));
		jMenuExit2.setText("Exit");
		jMenuExit2.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Q, 
        							KeyEvent.CTRL_MASK, false));
		        
		jMenuExit2.setMnemonic('X');
		jMenuExit2.addActionListener(new MainWindow_jMenuFileExit_actionAdapter(this));
		 
		jMenuPrint2.addActionListener(new MainWindow_jMenuPrint2_actionAdapter(this));
			         
		jMenuPrint2.setMnemonic('I');
		jMenuPrint2.setIcon(new ImageIcon(MainWindow.class.getResource("Print24.gif")));
		jMenuPrint2.setText("Print");
		jMenuRelation2.setText("Relation");
		jMenuRelation2.addActionListener(new MainWindow_jMenuRelation_actionAdapter(this));
		jMenuFile3.setText("File");
		jMenuFile3.setMnemonic('F');
		jMenuSql2.setText("SQL");
		jMenuSql2.addActionListener(new MainWindow_jMenuSql_actionAdapter(this));
		jMenuHelp3.setText("Help");
		jMenuHelp3.setMnemonic('H');
		jMenuAbout2.setText("About");
		jMenuAbout2.addActionListener(new MainWindow_jMenuAbout2_actionAdapter(this));
		jMenuAbout2.setIcon(new ImageIcon(MainWindow.class.getResource("About24.gif")));
		jMenuExport2.setText("Export...");
		jMenuExport2.setActionCommand("");
		jMenuExport2.setIcon(new ImageIcon(MainWindow.class.getResource("SaveAs24.gif")));
		jMenuExport2.setMnemonic('E');
		jMenuExport2.addActionListener(new MainWindow_jMenuExport2_actionAdapter(this));
		jMenuView3.setMnemonic('V');
		jMenuView3.setText("View");
		jMenuDrawing2.setText("Drawing");
		jMenuDrawing2.addActionListener(new MainWindow_jMenuDrawing_actionAdapter(this));
	    jMenuDrawing2.setSelected(true);
		jMenuManual2.setText("Manual");
		jMenuEditSelected.setText("Edit");
		// F2 opens the editor for the selected drawing object.
		jMenuEditSelected.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 
        							0, false));
        jMenuEditSelected.addActionListener(new MainWindow_jMenuEditSelected_actionAdapter(this));
		jMenuRefreshRel.setText("Refresh Relation");
		// F5 is bound twice, here and on Refresh SQL. The two items sit in different menu bars and
		// only one bar is installed at a time, so F5 reaches the refresh for whichever tab is
		// showing. The three Ctrl+Q Exit items work the same way.
		jMenuRefreshRel.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 
		 							0, false));
		jMenuRefreshRel.addActionListener(new MainWindow_jMenuRefreshRel_actionAdapter(this));
		 
		 jMenuRefreshSQL2.setText("Refresh SQL");
		 jMenuRefreshSQL2.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 
		 							0, false));
		 jMenuRefreshSQL2.addActionListener(new MainWindow_jMenuRefreshSQL2_actionAdapter(this));
        
       

		// Assembles the drawing tab's menu bar. Menus and items appear in the order they are
		// added.
		jMenuBarDrawing.add(jMenuFile);
        jMenuBarDrawing.add(jMenuEdit);
        jMenuBarDrawing.add(jMenuView);
        jMenuBarDrawing.add(jMenuOption);
        jMenuBarDrawing.add(jMenuInsert);
        jMenuBarDrawing.add(jMenuHelp);

        jMenuFile.add(jMenuNew);
        jMenuFile.add(jMenuOpen);
        jMenuFile.add(jMenuClose);
        jMenuFile.addSeparator();
        jMenuFile.add(jMenuSave);
        jMenuFile.add(jMenuSaveAs);
        jMenuFile.addSeparator();
        jMenuFile.add(jMenuPrint);
        jMenuFile.add(jMenuExport);
        jMenuFile.add(jMenuExit);
        jMenuEdit.add(jMenuUndo);
        jMenuEdit.add(jMenuRedo);
        jMenuEdit.addSeparator();
        jMenuEdit.add(jMenuCut);
        jMenuEdit.add(jMenuCopy);
        jMenuEdit.add(jMenuPaste);
        jMenuEdit.add(jMenuDelete);
        jMenuEdit.addSeparator();
        jMenuEdit.add(jMenuSelectAll);
        jMenuEdit.add(jMenuEditSelected);
        jMenuHelp.add(jMenuManual);
        jMenuHelp.add(jMenuAbout);

        jMenuInsert.add(jMenuEntity);
        jMenuInsert.add(jMenuRelationship);
        jMenuInsert.add(jMenuAttribute);
        jMenuInsert.add(jMenuLine);

        jMenuView.add(jMenuDrawing);
        // Only the drawing bar's three view items share the ButtonGroup, which makes them mutually
        // exclusive. The copies in the other two bars rely on setViewMenu.
        jMenuDrawing.setSelected(true);
        group.add(jMenuDrawing);  
        jMenuView.add(jMenuRelation);
        group.add(jMenuRelation);
        jMenuView.add(jMenuSql);
        group.add(jMenuSql);

        jMenuOption.add(jMenuColor);
        jMenuOption.add(jMenuHideAllLineSpot);
        jMenuColor.add(jMenuBackground);
        jMenuColor.add(jMenuColorLine);
        jMenuColor.add(jMenuColorInfo);
        jMenuColor.add(jMenuColorSelected);

		// The drawing bar is installed first because the drawing tab is the first tab and is
		// selected at start.
		setJMenuBar(jMenuBarDrawing);
		// TopPanel spans three grid columns across row 0 with 20 pixels of extra height. The
		// canvas scroll pane sits in column 1 of row 1 with weights of 1.0, so it takes all spare
		// space. The info panel in column 0 keeps a fixed padding of 153 by 744 pixels.
		drawingPanel.add(TopPanel, new GridBagConstraints(0, 0, 3, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 20));
        drawingPanel.add(scroll,  new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 508, 0));
		// Adding the canvas to the viewport makes it the scrolled view of the drawing tab.
		scroll.getViewport().add(Darea, BorderLayout.CENTER);
        drawingPanel.add(infoPanel,   new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.SOUTHEAST, GridBagConstraints.VERTICAL, new Insets(1, 2, 0, 0), 153, 744));
    	sqlPanel.add(sqlscroll, null);
		// Adding helpviewer to the scroll viewport moves it out of helpFrame's content pane, where
		// it was placed earlier, because an AWT component has only one parent. The help frame ends
		// up showing it through helpScroll.
		helpFrame.getContentPane().add(helpScroll,  null);
		helpScroll.getViewport().add(helpviewer, BorderLayout.CENTER);

        helpFrame.setSize(this.getWidth(),this.getHeight());
        // Tab order fixes the indices used by tab_stateChanged and setViewMenu: 0 is drawing, 1 is
        // SQL and 2 is relation.
        tabPane.addTab("Drawing", drawingPanel);
    	tabPane.addTab("SQL", sqlPanel);
    	tabPane.addTab("Relation", relationPanel);
        tabPane.addChangeListener(new MainWindow_tab_changeAdapter(this));
    	tabPane.setOpaque(true);
    	this.contentPane.add(tabPane);
    	sqlscroll.getViewport().add(sqlArea, BorderLayout.CENTER);

        // The chooser is added here and hidden. Each showOpenDialog or showSaveDialog call later
        // places it inside a modal dialog of its own.
        contentPane.add(fc, null);
        fc.setVisible(false);
		jMenuOption.add(jMenuColor);     
        //тута объект командс

        command = new Control(Darea,TopPanel, infoPanel);
        //MUST! for undo it links to this command!!!
        command.setUndoListener(new UndoAdapter());
        // The SQL tab's Edit, File, Help and View menus are filled here. Their handlers work on
        // sqlArea directly rather than through Control.
        jMenuEdit1.add(jMenuCut1);
        jMenuEdit1.add(jMenuCopy1);
        jMenuEdit1.add(jMenuPaste1);
        jMenuEdit1.add(jMenuSelectAll1);
    
        jMenuFile1.add(jMenuSaveAs1);
        jMenuFile1.addSeparator();
        jMenuFile1.add(jMenuPrint1);
        jMenuFile1.add(jMenuExit1);
        jMenuFile1.addSeparator();
        jMenuHelp1.add(jMenuManual1);
        jMenuHelp1.add(jMenuAbout1);
        jMenuView1.add(jMenuDrawing1);
        jMenuView1.add(jMenuRelation1);
        jMenuView1.add(jMenuSql1);
        jMenuView1.add(jMenuRefreshSQL2);
           
        jMenuBarDrawingSQL.add(jMenuFile1);
        jMenuBarDrawingSQL.add(jMenuEdit1);
        jMenuBarDrawingSQL.add(jMenuView1);
        jMenuBarDrawingSQL.add(jMenuHelp1);


        // The relation tab's bar offers export, printing, exit, help and view switching only.
        jMenuBarDrawingRelation.add(jMenuFile3);
        jMenuBarDrawingRelation.add(jMenuView3);
        jMenuBarDrawingRelation.add(jMenuHelp3);
        
        jMenuFile3.add(jMenuExport2);
        jMenuFile3.addSeparator();
        jMenuFile3.add(jMenuPrint2);
        jMenuFile3.add(jMenuExit2);
        jMenuFile3.addSeparator();
        jMenuHelp3.add(jMenuManual2);
        jMenuHelp3.add(jMenuAbout2);
        
        jMenuView3.add(jMenuDrawing2);
        jMenuView3.add(jMenuRelation2);
        jMenuView3.add(jMenuSql2);
        jMenuView3.add(jMenuRefreshRel);
        

    }
    /**
     * Selects the view radio item for tab i in all three menu bars and clears the others, so
     * whichever bar is installed shows the current tab. i follows the tab indices: 0 drawing, 1
     * SQL, 2 relation. Any other value changes nothing.
     */
    public void setViewMenu(int i)
    {
    	switch (i)
    	{
    		case 0:jMenuDrawing.setSelected(true);
    			   jMenuDrawing1.setSelected(true);
    			   jMenuDrawing2.setSelected(true);
    			   jMenuSql.setSelected(false);
    			   jMenuSql1.setSelected(false);
    			   jMenuSql2.setSelected(false);
	    		   jMenuRelation.setSelected(false);
    			   jMenuRelation1.setSelected(false);
    			   jMenuRelation2.setSelected(false);
    			   break;
    		case 1:jMenuDrawing.setSelected(false);
    			   jMenuDrawing1.setSelected(false);
    			   jMenuDrawing2.setSelected(false);
    			   jMenuSql.setSelected(true);
 	   			   jMenuSql1.setSelected(true);
 	   			   jMenuSql2.setSelected(true);
	    		   jMenuRelation.setSelected(false);
    			   jMenuRelation1.setSelected(false);
    			   jMenuRelation2.setSelected(false);
    			   break;
    		case 2:jMenuDrawing.setSelected(false);
    			   jMenuDrawing1.setSelected(false);
    			   jMenuDrawing2.setSelected(false);
    			   jMenuSql.setSelected(false);
    			   jMenuSql1.setSelected(false);
    			   jMenuSql2.setSelected(false);
	    		   jMenuRelation.setSelected(true);
    			   jMenuRelation1.setSelected(true);
    			   jMenuRelation2.setSelected(true);
    			   break;
    	}
    }
    
    /**
     * Runs whenever the selected tab changes, including changes made by the View menu items
     * through setSelectedComponent. It installs that tab's menu bar, syncs the view items and
     * fills a view that is still empty.
     */
    public void tab_stateChanged(ChangeEvent e) {
        JTabbedPane tab = (JTabbedPane)e.getSource();
        if (tab == null) return;
        switch (tab.getSelectedIndex()) {
           case 0:
             this.setJMenuBar(jMenuBarDrawing);
    		 setViewMenu(0);
    		 break;
           case 1:
             this.setJMenuBar(jMenuBarDrawingSQL);
    		 setViewMenu(1);
    		 // SQL is generated only when the pane holds fewer than 10 characters, so text edited
    		 // there survives a tab switch. F5 or Refresh SQL regenerates it on demand.
    		 if (sqlArea.getText().length()  < 10)
    		 	command.makesql(sqlArea);
    		 break;
           case 2:
             this.setJMenuBar(jMenuBarDrawingRelation);
    		 setViewMenu(2);
    		 // The relation panel is resized to the current frame size on every visit, since the
    		 // frame may have been resized since the last one.
    		 relationPanel.setBounds(0, 0, this.getWidth(), this.getHeight());
  			 // An empty relation panel is filled from the current SQL text, using a null event.
  			 // Once it has components, later visits keep the existing image until Refresh Relation
  			 // is used.
  			 if ((relationPanel.getComponentCount() < 1))
  				 	jMenuRefreshRel_actionPerformed(null);
    		 
    		 break;
    	}
    }

    //File | Exit action performed
    public void jMenuFileExit_actionPerformed(ActionEvent e)
    {
        // An unmodified drawing exits at once. Otherwise three choices are offered, and what
        // happens next is decided in YesNoDialog_actionPerformed from the label of the chosen
        // button.
        if (!Darea.getModified())
            System.exit(0);
        MessageBox box= new MessageBox(new MainWindow_YesNoDialog_actionAdapter(this));
        box.setTitle("Exiting...");
        box.addChoice("Yes", 'Y');
        box.addChoice("No", 'N');
        box.addChoice("Cancel", 'C');
        box.ask("Do you want to save the modified drawing?");
    }
    //<----------dialog events--------->
    public void YesNoDialog_actionPerformed(java.awt.event.ActionEvent evt){
            // The action command is the choice label passed to addChoice, for example "Yes". This
            // local String hides the Control field of the same name for the rest of the method.
            // "Cancel" and "Close" do nothing, which leaves the application running.
            String command = evt.getActionCommand();
             if (command.equals("Yes")){
                    jMenuSave_actionPerformed(null);
                    if (!Darea.getModified()) // a cancelled or failed save keeps the window
                        System.exit(0);
                 } else if (command.equals("No")){
                     System.exit(0);
                } else if (command.equals("Cancel")){

                } else if (command.equals("Close")){

                }
        }


    //Help | About action performed
    public void jMenuHelpAbout_actionPerformed(ActionEvent e)
    {
        // Centres the dialog over the frame. For example, a 665 by 595 frame at (50, 40) and a 300
        // by 200 dialog give x = (365 / 2) + 50 = 232 and y = (395 / 2) + 40 = 237, using integer
        // division.
        MainWindow_AboutBox dlg = new MainWindow_AboutBox(this);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = getSize();
        Point loc = getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.setVisible(true);
    }


    //Overridden so we can exit when system close button is clicked
    protected void processWindowEvent(WindowEvent e)
    {
        // Closing the window goes through the same save prompt as File > Exit. The closing event
        // is not passed to super, so JFrame's default close operation does not hide the frame when
        // the user cancels.
        if(e.getID() == WindowEvent.WINDOW_CLOSING)
        {
            jMenuFileExit_actionPerformed(null);
        }
        else
            super.processWindowEvent(e);
    }

    void Darea_mousePressed(MouseEvent e)
    {
        // The listener sits on Darea, so the x and y passed to AddComponent are in canvas
        // coordinates, not frame coordinates.
        command.AddComponent(e.getX(), e.getY(), e);
    }
    
    void Darea_componentMoved(ComponentEvent e)
    {
    }

    //<<******************************* Insert *****************************>>
    void jMenuEntity_actionPerformed(ActionEvent e)
    {
        command.getTopPanel().EntityButton.doClick();
    }

    void jMenuRelationship_actionPerformed(ActionEvent e)
    {
        command.getTopPanel().RelationButton.doClick();
    }
    void insert_actionPerformed(ActionEvent e)
    {
        // All four Insert items share this handler. The item's own text, such as "Entity" or
        // "Line", is what gets passed to TopPanel.click, so renaming an item changes what it does.
        command.getTopPanel().click(((JMenuItem)e.getSource()).getText());
    }

    void jMenuLine_actionPerformed(ActionEvent e)
    {
        command.getTopPanel().LineButton.doClick();
    }
    
    void jMenuEditDelete_actionPerformed(ActionEvent e)
    {
        command.deleteSelectedObjects();
    }

    void jMenuEditSelectAll_actionPerformed(ActionEvent e)
    {
        command.selectAll();
    }

    void jMenuEditUndo_actionPerformed(ActionEvent e)
    {
        try {
            // undo throws CannotUndoException when there is nothing to undo. The message is only
            // printed, and the refresh and repaint in the try block are skipped.
            command.getUndoManager().undo();
            refreshUndoRedo();
            this.repaint();
        } catch (CannotUndoException error) {
            System.out.println(error.getLocalizedMessage());
          }
    }

    void jMenuEditRedo_actionPerformed(ActionEvent e)
    {
        try {
            // Same pattern as undo. CannotRedoException is printed, and the menu items keep their
            // previous state.
            command.getUndoManager().redo();
            refreshUndoRedo();
            this.repaint();
        } catch (CannotRedoException error) {
            System.out.println(error.getLocalizedMessage());
        }
    }

    public void keyType(KeyEvent e)
    {
        // Key events are handed to Control unchanged.
        command.keyType(e);
    }
    void jMenuHideAllLineSpot_actionPerformed(ActionEvent e)
    {
        command.hideAllHotSpots();
    }
    void jMenuSave_actionPerformed(ActionEvent e)
    {
       // Without a current file, Save behaves like Save As. Otherwise ".norderio" is appended when
       // the path contains it nowhere. For example, "C:/d/model" is written to
       // "C:/d/model.norderio", while "C:/d/model.norderio" is written as is.
       if (file == null)
       	    jMenuSaveAs_actionPerformed(e);
       	else
       		if (file.getPath().indexOf(".norderio") < 0)
       			command.saveDrawingInFile(file.getPath() + ".norderio", true);
       		else
          	  command.saveDrawingInFile(file.getPath(), true);
    }
    void jMenuOpen_actionPerformed(ActionEvent e)
    {
        if (Darea.getModified())
        {
            // With unsaved changes, the decision moves to safeFileOpen_actionPerformed through the
            // MessageBox callback.
            MessageBox box= new MessageBox(new MainWindow_safeFileOpen_actionAdapter(this));
            box.setTitle("Save modified");
            box.addChoice("Yes", 'Y');
            box.addChoice("No", 'N');
            box.addChoice("Cancel", 'C');
            box.ask("Do you want to save the modified drawing?");
        }
        else
            safeFileOpen_actionPerformed(null);
    }
//<---------------------safeFileOpen_actionPerformed-------------------->
   public void safeFileOpen_actionPerformed(java.awt.event.ActionEvent evt){
           // A null evt means there were no unsaved changes and no question was asked. "No" falls
           // through to the chooser without saving. This local command hides the Control field,
           // which is why the Control is reached as this.command below.
           if (evt != null)
           {
             String command = evt.getActionCommand();
             if (command.equals("Yes"))
                jMenuSave_actionPerformed(null);
             else if (command.equals("Cancel"))
              return;
             else if (command.equals("Close"))
              return;
             if (command.equals("Yes") && Darea.getModified()) // the drawing was not saved
              return;
           }
           // The filter is removed again at the end, so repeated dialogs do not pile up identical
           // filters in the chooser's list.
           ExampleFileFilter fil = new ExampleFileFilter("norderio","configuration or image file");
           fc.setFileFilter(fil);
           fc.setVisible(true);
           fc.setDialogTitle("Open...");
           fc.setApproveButtonText("Open");
           int returnVal = fc.showOpenDialog(contentPane);
           if (returnVal == JFileChooser.APPROVE_OPTION) {
          	   // The file field, title, modified flag and undo menu change only when Control
          	   // reports a successful open. A failed open leaves the previous file field
          	   // untouched.
          	   if (this.command.openDrawingInFile(fc.getSelectedFile().getPath()))
          	   {
					file = fc.getSelectedFile();
					this.setTitle("Norderio - " + file.getPath());
					Darea.setModified(false);
					refreshUndoRedo();
			   }
           }
           fc.removeChoosableFileFilter(fil);
    }

    void jMenuSaveAs_actionPerformed(ActionEvent e)
    {
           ExampleFileFilter fil = new ExampleFileFilter("norderio","configuration or image file");
           fc.setFileFilter(fil);
           fc.setVisible(true);
           fc.setDialogTitle("Save as...");
           fc.setApproveButtonText("Save as");
           int returnVal = fc.showSaveDialog(contentPane);
           if (returnVal == JFileChooser.APPROVE_OPTION) {
               file = fc.getSelectedFile();
               Darea.setModified(true); // Save As writes even an unmodified drawing
               	// Same suffix rule as Save. The path is written with ".norderio" added when it
               	// does not already contain that text.
               	if (file.getPath().indexOf(".norderio") < 0)
               		command.saveDrawingInFile(file.getPath() + ".norderio", true);
               	else
                   command.saveDrawingInFile(file.getPath(), true);
                this.setTitle("Norderio - " + file.getPath());
           }
           fc.removeChoosableFileFilter(fil);
    }

    void jMenuNew_actionPerformed(ActionEvent e)
    {
           // New asks for a configuration file and builds a fresh picture from it. The file field
           // is then cleared, so the next Save goes through Save As instead of writing over the
           // configuration file.
           ExampleFileFilter fil = new ExampleFileFilter("norderio","configuration or image file");
           fc.setFileFilter(fil);
           fc.setVisible(true);
           fc.setDialogTitle("Select configuration file...");
           fc.setApproveButtonText("Open configuration");
           fc.setApproveButtonToolTipText("Select configuration file.");
           int returnVal = fc.showOpenDialog(contentPane);
           if (returnVal == JFileChooser.APPROVE_OPTION) {
               file = fc.getSelectedFile();
               command.createNewPicture(file.getPath());
               file = null;
               refreshUndoRedo();
           }
           fc.removeChoosableFileFilter(fil);
    }

    void jMenuColorInfo_actionPerformed(ActionEvent e)
    {
       // showDialog returns null when the user cancels, so cancelling leaves the colour unchanged.
       // Blue is only the chooser's initial selection. The three colour handlers below follow the
       // same pattern.
       Color col = JColorChooser.showDialog(this, "Infopanel", Color.blue);
       if (col != null)
            command.setInfoPanelColor(col);
    }
    
    void jMenuBackground_actionPerformed(ActionEvent e)
    {
       Color col = JColorChooser.showDialog(this, "Drawing area", Color.blue);
       if (col != null)
            command.setDrawingAreaColor(col);
    }

    void jMenuColorLine_actionPerformed(ActionEvent e)
    {
       Color col = JColorChooser.showDialog(this, "Drawing area", Color.blue);
       if (col != null)
            command.setLineColor(col);
    }

    void jMenuPrint_actionPerformed(ActionEvent e)
    {
        // Printing of the drawing is done entirely by Control.
        command.print();
    }

    void jMenuExport_actionPerformed(ActionEvent e)
    {
           // Exports the canvas through Control.export to the path exactly as chosen in the
           // chooser.
           ExampleFileFilter fil = new ExampleFileFilter("png","png file");
           fc.setFileFilter(fil);
           fc.setVisible(true);
           fc.setDialogTitle("Export drawing... ");
           fc.setApproveButtonText("Export");
           int returnVal = fc.showOpenDialog(contentPane);
           if (returnVal == JFileChooser.APPROVE_OPTION) {
               // The local File hides the field, so choosing an export target never changes which
               // file Save writes to.
               File file = fc.getSelectedFile();   // the drawing's own file stays in the field
               command.export(file.getPath(),Darea);
           }
    }

    void jMenuColorSelected_actionPerformed(ActionEvent e)
    {
       Color col = JColorChooser.showDialog(this, "Drawing area", Color.blue);
       if (col != null)
            command.setSelectedColor(col);
    }

    void jMenuClose_actionPerformed(ActionEvent e)
    {
        if (Darea.getModified())
        {
            // Same flow as Open: with unsaved changes, the answer is handled in
            // safeFileClose_actionPerformed.
            MessageBox box= new MessageBox(new MainWindow_safeFileClose_actionAdapter(this));
            box.setTitle("Closing...");
            box.addChoice("Yes", 'Y');
            box.addChoice("No", 'N');
            box.addChoice("Cancel", 'C');
            box.ask("Do you want to save the modified drawing?");
        }
        else
            safeFileClose_actionPerformed(null);

    }
//<---------------------safeFileClose_actionPerformed-------------------->
   public void safeFileClose_actionPerformed(java.awt.event.ActionEvent evt){
           // A null evt means the drawing was unmodified. "No" goes straight to clearing without
           // saving, and the local command hides the Control field here as well.
           if (evt != null)
           {
             String command = evt.getActionCommand();
             if (command.equals("Yes"))
                jMenuSave_actionPerformed(null);
             else if (command.equals("Cancel"))
              return;
             else if (command.equals("Close"))
              return;
             if (command.equals("Yes") && Darea.getModified()) // the drawing was not saved
              return;
           }//if
    // Clears the drawing and Control's variables, then refreshes the Undo and Redo items so they
    // reflect whatever history the manager now reports.
    command.clearDrawingArea();
    command.clearVariables();
    refreshUndoRedo();
    this.setTitle("Norderio");
    }
    void jMenuRelation_actionPerformed(ActionEvent e) {
         // Selecting the tab fires tab_stateChanged, which swaps the menu bar and syncs the radio
         // items. These three handlers only pick the panel.
         tabPane.setSelectedComponent(relationPanel);
    }
    void jMenuDrawing_actionPerformed(ActionEvent e) {
         tabPane.setSelectedComponent(drawingPanel);  
    }
    void jMenuSql_actionPerformed(ActionEvent e) {
         tabPane.setSelectedComponent(sqlPanel);   
    }
    
    /**
     * Labels come from UndoManager presentation names, for example "Undo" followed by the next
     * edit's name. Each item is enabled only when the manager can move in that direction. This
     * must be called after every change to the Control's undo history.
     */
    public void refreshUndoRedo(){
       	UndoManager undoManager_ = command.getUndoManager();
       	jMenuUndo.setText(undoManager_.getUndoPresentationName());
       	jMenuUndo.setEnabled(undoManager_.canUndo());
       	jMenuRedo.setText(undoManager_.getRedoPresentationName());
       	jMenuRedo.setEnabled(undoManager_.canRedo());    	
    }
    
    void jMenuAbout_actionPerformed(ActionEvent e)
    {
        // Places the shared About box 100 pixels right of and below the frame's top-left corner,
        // keeping the box's own size.
        about.setBounds(this.getX() + 100, this.getY() +100,about.getWidth(),about.getHeight());
        about.show();
    }
    
    void sqlArea_keyPressed(KeyEvent e)
    {
       // Appends the marker to the title once, on the first key press other than F5, since F5 is
       // the refresh key and regenerating discards the edits anyway. For example, "Norderio -
       // a.norderio" becomes "Norderio - a.norderio--SQL Modified--".
       if ((this.getTitle().indexOf("--SQL Modified--") < 0) && (e.getKeyCode() != KeyEvent.VK_F5))
           this.setTitle(this.getTitle() + "--SQL Modified--");
    }

 	void jMenuPrint1_actionPerformed(ActionEvent e){
 		// Prints the SQL text pane as a component through PrintUtilities.
 		PrintUtilities.printComponent(sqlArea);
 	}
 	
    void jMenuEntity1_actionPerformed(ActionEvent e) {
    }

    void jMenuExit1_actionPerformed(ActionEvent e) {
    }

    void jMenuLine1_actionPerformed(ActionEvent e) {
    }


    void jMenuSelectAll1_actionPerformed(ActionEvent e) {
       	// Works only on the SQL text, as do Cut, Copy and Paste on this tab.
       	sqlArea.selectAll();
    }

    void jMenuRedo1_actionPerformed(ActionEvent e) {
    }

    void jMenuUndo1_actionPerformed(ActionEvent e) {
    }

    void jMenuAbout1_actionPerformed(ActionEvent e) {
                        MainWindow_AboutBox dlg = new MainWindow_AboutBox(this);
                        Dimension dlgSize = dlg.getPreferredSize();
                        Dimension frmSize = getSize();
                        Point loc = getLocation();
                        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
                        dlg.setModal(true);
                        dlg.show();
    }

    void jMenuSaveAs1_actionPerformed(ActionEvent e) {
        // Saves the SQL pane's text, not the drawing, to a .sql file chosen by the user.
        ExampleFileFilter fil = new ExampleFileFilter("sql","SQL file");
        fc.setFileFilter(fil);
        fc.setVisible(true);
        fc.setDialogTitle("Save as...");
        fc.setApproveButtonText("Save as");
        int returnVal = fc.showSaveDialog(contentPane);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
        File f;
            File file = fc.getSelectedFile();   // the drawing's own file stays in the field
        	// Appends ".sql" when the path contains it nowhere. For example, "schema" becomes
        	// "schema.sql".
        	if (file.getPath().indexOf(".sql") < 0)
               	f = new File(file.getPath() + ".sql");
           	else
        		f = new File(file.getPath());
           Writer w = null;
           BufferedWriter b = null;
           try {
              	w = new FileWriter(f.getPath());
              	b = new BufferedWriter(w);
    			Date da = new Date(System.currentTimeMillis());
    			// The first line is an SQL comment stamped with the current date and time,
    			// followed by the pane's text unchanged.
    			b.write("-- Generated by Norderio-Program in "+da.toString());
    			// keep the header comment on its own line
    			b.newLine();
    			b.write(sqlArea.getText());
    			b.flush();
           } catch (Exception ex) {
                // Any write failure is reported in a dialog rather than thrown, so the chooser
                // filter is still removed afterwards.
                MessageBox m = new MessageBox();
                m.setTitle("Error saving SQL file");
                m.askOkay(ex.getLocalizedMessage());
           } finally {
               try
               {
               // Closing the BufferedWriter also closes the FileWriter it wraps.
               if(b != null){
               b.close();
               }
               }catch(Exception ex){
                MessageBox m = new MessageBox();
                m.setTitle("Error saving SQL file");
                m.askOkay(ex.getLocalizedMessage());

               }
            }
        }
        fc.removeChoosableFileFilter(fil);
    }

    void jMenuRelationship1_actionPerformed(ActionEvent e) {
    }

    void jMenuAttribute1_actionPerformed(ActionEvent e) {
    }

    void jMenuDelete2_actionPerformed(ActionEvent e) {
    }

    void jMenuRedo2_actionPerformed(ActionEvent e) {
    }

    void jMenuExit2_actionPerformed(ActionEvent e) {
    }
   
    void jMenuSelectAll2_actionPerformed(ActionEvent e) {
    }

    void jMenuUndo2_actionPerformed(ActionEvent e) {
    }

    void jMenuPrint2_actionPerformed(ActionEvent e) {
        // Wraps the relation drawing as a Pageable using a default PageFormat, so page size and
        // orientation come from the printer defaults.
        JComponentVista vista = new JComponentVista(relationPanel.getDrawingArea(), new PageFormat());
        PrinterJob pj = PrinterJob.getPrinterJob();
        pj.setPageable(vista);
        try {
			// printDialog returns false when the user cancels, in which case nothing is printed.
			if(pj.printDialog())
		 		pj.print();
        } 
        catch (PrinterException er) {
        	 System.out.println(er);
        }

    }

    void jMenuAbout2_actionPerformed(ActionEvent e) {
        MainWindow_AboutBox dlg = new MainWindow_AboutBox(this);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = getSize();
        Point loc = getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    void jMenuExport2_actionPerformed(ActionEvent e) {
        ExampleFileFilter fil = new ExampleFileFilter("png","png file");
        fc.setFileFilter(fil);
        fc.setVisible(true);
        fc.setDialogTitle("Export relation... ");
        fc.setApproveButtonText("Export");
        int returnVal = fc.showOpenDialog(contentPane);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
        	// The local File hides the field, so exporting never changes the drawing's save
        	// target.
        	File file = fc.getSelectedFile();   // the drawing's own file stays in the field
        	File f;
        	// Appends ".png" when the path contains it nowhere. For example, "rel" is exported as
        	// "rel.png".
        	if (file.getPath().indexOf(".png") < 0)
               	f = new File(file.getPath() + ".png");
           	else
        		f = new File(file.getPath());
            command.export(f.getPath(),relationPanel.getDrawingArea());
        }
	   
    }

    void jMenuManual_actionPerformed(ActionEvent e) {
    	// setEditable(false) is needed for the JEditorPane to fire hyperlink events, which
    	// helpviewer_hyperlinkUpdate uses for navigation. A missing resource makes setPage fail,
    	// and that failure is only printed.
    	helpFrame.setVisible(true);
   		helpviewer.setEditable(false);
   		try { 
 		 	helpviewer.setPage(MainWindow.class.getResource("index.html"));
 		} 
 		catch (Exception ex) {
 		 	ex.printStackTrace();
   		}
        }



    void jMenuCut1_actionPerformed(ActionEvent e) {
    sqlArea.cut();
    }

    void jMenuCopy1_actionPerformed(ActionEvent e) {
    sqlArea.copy();
    }

    void jMenuPaste1_actionPerformed(ActionEvent e) {
		sqlArea.paste();
    }
    
    void jMenuEditSelected_actionPerformed(ActionEvent e) {
		// F2 and Edit both open the editor for the current selection through Control.
		command.editSelected();
    }
    
    /**
     * Writes the SQL text to tulos.sql in the working directory and has the relation panel draw
     * from that file. The flush must come before drawRelation so the file holds the whole text
     * when it is read. Any failure, whether in writing or in drawing, is shown in a dialog. This
     * is also called with a null event from tab_stateChanged.
     */
    void jMenuRefreshRel_actionPerformed(ActionEvent e) {
           Writer w = null;
           BufferedWriter b = null;
           try {
              	w = new FileWriter("tulos.sql");
              	b = new BufferedWriter(w);
    			b.write(sqlArea.getText());
    			b.flush();
       			relationPanel.drawRelation("tulos.sql");
				relationPanel.repaint();
	   			relationPanel.revalidate();
           } catch (Exception ex) {
                MessageBox m = new MessageBox();
                m.setTitle("Error saving SQL file");
                m.askOkay(ex.getLocalizedMessage());
           } finally {
               try
               {
               if(b != null){
               b.close();
               }
               }catch(Exception ex){
                MessageBox m = new MessageBox();
                m.setTitle("Error saving SQL file");
                m.askOkay(ex.getLocalizedMessage());
               }
            }
  	}
  	
    void jMenuRefreshSQL2_actionPerformed(ActionEvent e) {
         // Regenerates the SQL and strips the modified marker from the title. The check uses > 0
         // because every title set in this class begins with "Norderio", so the marker never
         // starts at index 0. For example, "Norderio - a.norderio--SQL Modified--" becomes
         // "Norderio - a.norderio".
         command.makesql(sqlArea);
         if (this.getTitle().indexOf("--SQL Modified--") > 0)
         	this.setTitle(this.getTitle().substring(0,this.getTitle().indexOf("--SQL Modified--")));
    }
  	void jMenuManual1_actionPerformed(ActionEvent e) {
    	// Same as the drawing tab's Manual item, but it opens the page about the SQL view.
    	helpFrame.setVisible(true);
   		helpviewer.setEditable(false);
   		try { 
 		 	helpviewer.setPage(MainWindow.class.getResource("SQL.html"));
 		} 
 		catch (Exception ex) {
 		 	ex.printStackTrace();
   		}
    } 
     
  	void jMenuManual2_actionPerformed(ActionEvent e) { 
	    // Opens the page about the relation view in the shared help window.
	    helpFrame.setVisible(true);
   		helpviewer.setEditable(false);
   		try { 
 		 	helpviewer.setPage(MainWindow.class.getResource("relations.html"));
 		} 
 		catch (Exception ex) {
 		 	ex.printStackTrace();
   		}
 	}
    
   void helpviewer_hyperlinkUpdate(HyperlinkEvent e) {
        // Follows only clicked links (ACTIVATED). Hover enter and exit events are ignored, and a
        // failed load is only printed.
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
          try {
           helpviewer.setPage(e.getURL());
          }
          catch (Throwable t) {
                t.printStackTrace();
          }
        }
   }
 }
