/*
 * Builds an editor session from XML and drives the editing that follows. It reads the first
 * configuration element of a parsed DOM document to create the symbol factory, join rules, toolbar
 * buttons, selection boxes and panel colors. It then either rebuilds a saved drawing from that
 * document or writes the current drawing back into it. Mouse adapters on each symbol and on the
 * drawing area call back into this class to add symbols, join two symbols with a line, select,
 * drag and fill containers, and each such change posts an undoable edit. The fields doc,
 * symbolFactory and rules are shared by all of this, so initProgram must run before any symbol is
 * created, and saving needs doc to have been set by createNewPicture or openDrawingInFile.
 */
package norderio;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;

import javax.swing.JEditorPane;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.UndoManager;
import javax.swing.undo.UndoableEdit;
import javax.swing.undo.UndoableEditSupport;

import org.apache.xerces.parsers.DOMParser;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXParseException;

public class Control  {
    /**
     * Receives nothing from this class directly; it is handed out by getUndoManager, and
     * clearDrawingArea empties its history.
     */
    protected UndoManager undoManager  = new UndoManager() ;
    /**
     * Every AddEdit, MoveEdit and RemoveEdit created here is posted through this support, so it
     * reaches the listeners registered by setUndoListener.
     */
    protected UndoableEditSupport  undoSupport =  new UndoableEditSupport() ;

    private Symbol hoveredSymbol ;
    private TopPanel topPanel ;
    private DrawingArea area ;
    private InformationPanel infoPanel ;
    /**
     * pressedObject is the object hit by the last press; a press on a container can replace it
     * with one of the container's children.
     */
    private BaseObject addedObject, tempo,pressedObject ;
    /**
     * Holds a line whose first target is set while the second click is awaited; null whenever no
     * line is being drawn.
     */
    private Line startedLine ;
    /**
     * Press position in the pressed component's own coordinates, used as the origin of drag
     * offsets.
     */
    private int mousepX, mousepY ;
    /**
     * Left and top of the selection bounds at press time, handed to MoveEdit so that a drag can be
     * undone.
     */
    private int dragpX=0, dragpY=0 ;
    SymbolFactory symbolFactory = new SymbolFactory() ;
    private Rules rules ;
    private NodeList configL ;
    private Document doc ;
    /**
     * Set by a real drag, so that a plain click followed by a release posts no MoveEdit.
     */
    private boolean dragged=false ;
    
    private ProgresWaitDialog transformationDialog = new ProgresWaitDialog() ;


    /**
     * Packs the dialog once, and adds only the area's motion listener; symbols get their listeners
     * one by one through setListeners.
     */
    public Control(DrawingArea area, TopPanel topPanel, InformationPanel info) {
        this.area=area ;
        this.topPanel=topPanel ;
        infoPanel=info ;
        transformationDialog.pack() ;
        area.addMouseMotionListener(new Control_area_mouseMotionAdapter(this)) ;
    }

    /**
     * Returns false without touching anything when configL has no first element; otherwise it
     * rebuilds the whole session and returns true.
     */
    public boolean initProgram(NodeList configL)  {
        Element config, elem ;
        Color bgColor, inColor, topColor ;

        config = (Element) configL.item(0) ;
        if (config==null)
            return false ;

        // clearDrawingArea sets symbolFactory to null, so the factory has to be recreated on the
        // next line before anything uses it.
        clearDrawingArea() ;

        symbolFactory=new SymbolFactory() ;
        infoPanel.setSymbolF(symbolFactory) ;
        // The rules look at the area's line table, so the join limits they enforce count the lines
        // already in the area.
        rules=new Rules(area.getLineTable()) ;
        // oName carries the name of the objectC currently being read, and the rules and fields
        // below are attached under that name.
        String oName ="error in config file" ;
        NodeList objectL = config.getElementsByTagName("objectC") ;
        NodeList fieldL ;
        for (int i=0; i<objectL.getLength(); i++) {
            Element element = (Element) objectL.item(i) ;
            oName = element.getAttribute("name") ;
            symbolFactory.addNewSymbol( oName,
                                   element.getAttribute("type"),
                                   element.getAttribute("height"),
                                   element.getAttribute("width"),
                                   element.getAttribute("color"),
                                   element.getAttribute("contains")) ;

            // Only rule elements inside the first rules child are read; without a rules child,
            // ruleL stays the empty list of rules elements and the loop below does nothing.
            NodeList ruleL =  element.getElementsByTagName("rules") ;
            Element ruleE = (Element) ruleL.item(0) ;
            if (ruleE!=null)
                ruleL =  ruleE.getElementsByTagName("rule") ;


            for (int k=0 ; k<ruleL.getLength(); k++) {
                ruleE = (Element) ruleL.item(k) ;
                rules.addNewRule(oName,ruleE.getAttribute("friend"),ruleE.getAttribute("max"));
            }

            fieldL = element.getElementsByTagName("fieldC") ;
                        
            // element is reused for each field, which is harmless because the object's name is
            // already saved in oName.
            for (int j=0; j<fieldL.getLength(); j++) {
                element = (Element)fieldL.item(j) ;
                // A fieldC with no text child gets a single space as its value.
                if (element.getFirstChild()!=null)
                    symbolFactory.initSymbolFields( oName,element.getAttribute("name"),
                                    (element.getFirstChild()).getNodeValue(),
                                    element.getAttribute("select"));
                else
                    symbolFactory.initSymbolFields( oName,element.getAttribute("name")," ",
                                    element.getAttribute("select"));
           }        
        }

        // Defaults that stay in place when there is no colors element. Color.decode reads the
        // signed decimal RGB that saving writes, so white, saved as -1, decodes back to white.
        bgColor = Color.white ;
        inColor = java.awt.SystemColor.activeCaptionBorder ;
        topColor= java.awt.SystemColor.activeCaptionBorder ;
        fieldL =  config.getElementsByTagName("colors") ;
        // A failed decode stops at the failing attribute: colors decoded before it are still
        // applied, and the later ones keep their defaults.
        try {
            elem = (Element)fieldL.item(0) ;
            if (elem!=null) {
                bgColor=Color.decode(elem.getAttribute("bground")) ;
                inColor=Color.decode(elem.getAttribute("infopanel")) ;
                topColor=Color.decode(elem.getAttribute("toppanel")) ;
            }
        } catch (Exception e) {
                //default colors selected
        }

        area.setBackground(bgColor) ;
        infoPanel.setBackground(inColor) ;
        topPanel.setBackground(topColor) ;

        // The top panel is emptied before new buttons are added, so a second load does not double
        // them.
        clearVariables()  ;
        // One button per symbol type, labelled with field 0, which this class uses throughout as
        // the type name passed to createSymbol and isContainer and saved as the object's name.
        Enumeration e = symbolFactory.getSymbols() ;
        BaseObject bas;
        while (e.hasMoreElements()) {
            bas = (BaseObject) e.nextElement() ;
            topPanel.addNewButton(bas.getFieldData(0)) ;
            topPanel.revalidate() ;
        }
        topPanel.createClearButton() ;

        // Selection boxes are read after the buttons. For each choice only the first
        // extra_data_field is used, and nulls are passed when the choice has none.
        objectL = config.getElementsByTagName("selectionbox") ;
        Element choiceE ;
        for (int i=0; i<objectL.getLength(); i++) {
            Element element = (Element) objectL.item(i) ;
            oName = element.getAttribute("name") ;
            symbolFactory.addNewSelectionBox(oName,element.getAttribute("type")) ;

            NodeList ruleL =  element.getElementsByTagName("choice") ;

            for (int k=0 ; k<ruleL.getLength(); k++) {
                choiceE = (Element) ruleL.item(k) ;
                if (choiceE.getElementsByTagName("extra_data_field").getLength()>0) {
                    NodeList nL = choiceE.getElementsByTagName("extra_data_field") ;
                    Element ex = (Element) nL.item(0) ;
                    symbolFactory.addChoiceInSelection(oName,
                                                       choiceE.getAttribute("name"),
                                                       ex.getAttribute("name"),
                                                       ex.getAttribute("default")) ;
                } else
                    symbolFactory.addChoiceInSelection(oName,
                                                       choiceE.getAttribute("name"),
                                                       null,
                                                       null);
            }
        }
        // Building from configuration is not an edit, so the drawing starts as unmodified.
        area.setModified(false) ;
        return true ;
    }

    public void clearVariables()  {
        topPanel.removeAll() ;
        topPanel.repaint() ;
        topPanel.NullSelected() ;
        infoPanel.setSymbolData(null) ;
        area.setModified(false) ;

    }

    /**
     * Returns false and shows a message on a parse error or a missing configuration or drawing
     * element. In those cases the current drawing, doc and factory are left as they were.
     */
    public boolean openDrawingInFile(String fileName) {
        NodeList fieldL ;
        Element element ;
        String oName="error in save file" ;
        int oX=0, oY=0 ;
        MessageBox msg = null ;

        DOMParser parser = new DOMParser();
        // parse an xml file by URI
        try {
            // Turns off the expansion of external general entities, so entity references in the
            // file do not pull in outside resources.
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.parse(fileName);
        } catch (SAXParseException e) {
            msg = new MessageBox() ;
            msg.setTitle("Error in parsing file "+fileName) ;
            msg.askOkay(e.getLocalizedMessage()) ;
            return false ;
        } catch (Exception e) {
            msg = new MessageBox() ;
            msg.setTitle("Error in parsing file "+fileName) ;
            msg.askOkay(e.getLocalizedMessage()) ;
            return false ;
        }
        // the drawing stays as it is until the file is found to hold a drawing
        Document opened = parser.getDocument();

        configL = opened.getElementsByTagName("configuration") ;
        if (configL.item(0)==null) {
            msg = new MessageBox() ;
            msg.setTitle("Error in parsing file "+fileName) ;
            msg.askOkay("Konffifile on paskana!!!\nKuvaa ei voida avata!\n") ;
            return false ;
        }

        //creating and positioning drawing objects
        NodeList objectL = opened.getElementsByTagName("drawing") ;
        Element drawing = (Element)objectL.item(0) ;
        if (drawing==null) {
            msg = new MessageBox() ;
            msg.setTitle("Error in parsing file "+fileName) ;
            msg.askOkay("No <drawing> -element found.") ;
            return false ;
        }
        // doc takes the opened tree only after both checks pass, so later saves write back into
        // this file's structure; initProgram then clears the area.
        doc = opened ;
        initProgram(configL) ;

        objectL = drawing.getElementsByTagName("object") ;
        for (int i=0; i<objectL.getLength(); i++) {
            element = (Element) objectL.item(i) ;
            // Each object element is built as a symbol of the type named by its name attribute.
            Symbol newSymbol=(Symbol)symbolFactory.createSymbol(element.getAttribute("name")) ;
            fieldL = element.getElementsByTagName("id") ;
            // Ids are written as "id" followed by the number, as getAllSymbolsInDoc does, so
            // substring(2) drops the prefix: "id17" becomes 17.
            newSymbol.SetID(Integer.parseInt((fieldL.item(0).getFirstChild()).getNodeValue().substring(2))) ;
            fieldL = element.getElementsByTagName("field") ;
            // Index of the last named data field read, so that an unknown field can be placed
            // right after it.
            int last=0 ;
            for (int j=0; j<fieldL.getLength(); j++) {
                element = (Element)fieldL.item(j) ;
                if (element.getFirstChild()==null)
                    continue ;

                // The symbol is added to the area when coordinate_y is read, using the
                // coordinate_x read before it; saving writes x before y. If no x came first, oX
                // keeps the previous object's value or 0.
                if (element.getAttribute("name").equalsIgnoreCase("coordinate_x")) {
                    oX=Integer.parseInt(element.getFirstChild().getNodeValue()) ;
                } else if (element.getAttribute("name").equalsIgnoreCase("coordinate_y")) {
                    oY=Integer.parseInt(element.getFirstChild().getNodeValue()) ;
                    area.AddObj(newSymbol,oX,oY);
                    setListeners(newSymbol) ;

                } else if (newSymbol.getDataFieldIndex(element.getAttribute("name"))==0) {
                  // an extra field of a choice stands right after the choice
                  newSymbol.setNewField(element.getAttribute("name"), element.getFirstChild().getNodeValue(), null, ++last) ;
                } else  {
                  // A known field name is stored at its own index, and that index becomes the
                  // anchor for any extra field that follows.
                  last=newSymbol.getDataFieldIndex(element.getAttribute("name")) ;
                  newSymbol.SetProperty(element.getFirstChild().getNodeValue(),  last) ;
                }
            }
        }
        area.setModified(false) ;
        // Joins are read only after all objects are in the area, because their idrefs are resolved
        // through getObjByID.
        objectL = doc.getElementsByTagName("join") ;
        if (objectL==null)
            return true ;
        Line newLine ;
        String cont ;
        for (int i=0; i<objectL.getLength(); i++) {
            element = (Element) objectL.item(i) ;
            newLine=(Line)symbolFactory.createSymbol("Line") ;
            fieldL = element.getElementsByTagName("id") ;
            // The same "id" prefix is dropped here as for objects; the first idref becomes target
            // 1 and the second target 2.
            newLine.SetID(Integer.parseInt((fieldL.item(0).getFirstChild()).getNodeValue().substring(2))) ;
            fieldL = element.getElementsByTagName("idref") ;
            element = (Element) fieldL.item(0) ;

            newLine.SetTarget1(area.getObjByID(Integer.parseInt(
                  (element.getFirstChild()).getNodeValue().substring(2)))) ;
            setListeners(newLine) ;
            element = (Element) fieldL.item(1) ;

            newLine.SetTarget2(area.getObjByID(Integer.parseInt(
                  (element.getFirstChild()).getNodeValue().substring(2)))) ;
            // Treats isContainer's result as the type name the container holds. If target 1's type
            // is a container of target 2's type and target 1 is a SymbolContainer, target 2 is put
            // inside it and the line's bounds are hidden. The reverse direction is tried only when
            // target 1's type is not a container.
            cont=symbolFactory.isContainer(newLine.GetTarget1().getFieldData(0)) ;
            if (cont!=null) {
                if (newLine.GetTarget2().getFieldData(0).equalsIgnoreCase(cont) &&
                    newLine.GetTarget1() instanceof SymbolContainer) {
                    ((SymbolContainer)newLine.GetTarget1()).addSymbol(newLine.GetTarget2()) ;
                    newLine.drawYourselfBounds(false) ;
                }
            } else {
             cont=symbolFactory.isContainer(newLine.GetTarget2().getFieldData(0)) ;
             if (cont!=null) {
              if (newLine.GetTarget1().getFieldData(0).equalsIgnoreCase(cont)&&
                    newLine.GetTarget2() instanceof SymbolContainer) {
                    ((SymbolContainer)newLine.GetTarget2()).addSymbol(newLine.GetTarget1()) ;
                    newLine.drawYourselfBounds(false) ;
                }
            }
          }

            // element was reassigned to an idref above, so the join element is fetched again; only
            // its first field is read, and it is stored as property 1.
            element = (Element) objectL.item(i) ;

            fieldL = element.getElementsByTagName("field") ;
            element = (Element) fieldL.item(0) ;
            if (element!=null && element.getFirstChild()!=null) {
              newLine.SetProperty(element.getFirstChild().getNodeValue(), 1);
            }
            // Lines are added at a fixed 1,1 position, while symbols use their saved coordinates.
            area.AddObj(newLine,1,1) ;
        }

        // Loading is not a change, so the modified flag is reset again after all joins are added.
        area.setModified(false) ;
        area.revalidate() ;
        area.repaint() ;
        area.selectAll() ;
        area.setFocusVectorNull() ;
        area.repaint() ;
        area.requestFocus() ;
        return true ;
    }

    public TopPanel getTopPanel()   {
     return topPanel ;
    }

    /**
     * Adds four mouse adapters and one motion adapter, each forwarding to the matching obj_ method
     * here. Lines finished in obj_mousePressed get only the press adapter.
     */
    public void setListeners(BaseObject newSymbol) {
       newSymbol.addMouseListener(new Control_obj_mousePressedAdapter(this)) ;
       newSymbol.addMouseListener(new Control_obj_mouseEnteredAdapter(this)) ;
       newSymbol.addMouseListener(new Control_obj_mouseReleasedAdapter(this)) ;
       newSymbol.addMouseListener(new Control_obj_mouseExitedAdapter(this)) ;
       newSymbol.addMouseMotionListener(new Control_obj_mouseMotionAdapter(this)) ;
    } //end of SetListeners

    /**
     * Without Ctrl the selection is cleared first. The right button also drops any line in
     * progress and deselects the tool, so the empty-tool check that follows returns early.
     */
    public void AddComponent (int CoordX, int CoordY,MouseEvent e)  {

        if (!e.isControlDown())
            area.setFocusVectorNull() ;
        if ((e.getModifiers()& InputEvent.BUTTON3_MASK)!=0) {
            startedLine = null ;
            area.setLine(0,0,0,0);
            topPanel.NullSelected() ;
        }

       String SelectedName = topPanel.GetSelected();
        if (SelectedName==null || SelectedName.length()==0) {
            infoPanel.setSymbolData(null) ;
            return ;
        }

        // When the line tool is selected, nothing is added, because lines are made by pressing two
        // symbols in obj_mousePressed.
        addedObject = symbolFactory.createSymbol(SelectedName);
        if (addedObject instanceof Line) {
            area.requestFocus() ;
            return ;
        }

        setListeners(addedObject) ;
        area.AddObj(addedObject,CoordX,CoordY) ;
        // The edit is posted after the object is in the area, so undoing it works on an object
        // already placed.
        UndoableEdit edit = new AddEdit(area, addedObject) ;
        undoSupport.postEdit(edit) ;
        addedObject.SetObjectFocus(true) ;
        infoPanel.setSymbolData(addedObject) ;
        area.repaint() ;
        area.requestFocus() ;
    }


    /**
     * Acts only while the line tool is selected and the pointer is over a Symbol. The event is in
     * the symbol's coordinates, so the symbol's position is added: x 5 over a symbol at x 100
     * moves the rubber band to 105.
     */
    public void obj_mouseEntered(MouseEvent e)  {

        if (topPanel.GetSelected()==null)
            return ;
        else
            if (topPanel.GetSelected().equalsIgnoreCase("line") && e.getComponent() instanceof Symbol){
                hoveredSymbol=(Symbol)e.getComponent() ;
                hoveredSymbol.SetObjectFocus(true) ;
                hoveredSymbol.repaint() ;
                area_MouseMoved(e.getX()+hoveredSymbol.getX(), e.getY()+hoveredSymbol.getY()) ;
            }
    }

    public void obj_mouseExited(MouseEvent e)  {
        if (topPanel.GetSelected()==null)
            return ;
        else
            if (topPanel.GetSelected().equalsIgnoreCase("line") && e.getComponent()==hoveredSymbol){
                hoveredSymbol.SetObjectFocus(false) ;
                hoveredSymbol.repaint() ; }
    }

 /**
  * With the line tool, the first press on a symbol starts a line and the second finishes it. Any
  * other press selects, picks a container child or fills a container. The right button cancels
  * everything.
  */
 public void obj_mousePressed(MouseEvent e)    {
        String cont ;
        mousepX=e.getX() ; mousepY=e.getY();
        if   ((e.getModifiers()& InputEvent.BUTTON3_MASK)!=0) {
            startedLine = null ;
            area.setLine(0,0,0,0);
            topPanel.NullSelected() ;
            return ;
        }

        if (topPanel.GetSelected().equalsIgnoreCase("line") && e.getComponent() instanceof Symbol){
            area.setFocusVectorNull() ;
            area.repaint() ;

            if( startedLine != null) {
                // When the rules refuse the pair, the press is ignored and startedLine keeps
                // waiting for another target.
                if (!rules.canJoin(startedLine.GetTarget1(),(Symbol)e.getComponent()))
                    return ;


                // A finished line is added and posted as an undoable edit, then startedLine is
                // cleared so that the next press starts a new line.
                startedLine.SetTarget2((Symbol)e.getComponent()) ;
                area.AddObj(startedLine,0,0) ;

                startedLine.addMouseListener(new Control_obj_mousePressedAdapter(this)) ;
                area.setLine(0,0,0,0);
                UndoableEdit edit = new AddEdit(area, startedLine) ;
                undoSupport.postEdit(edit) ;
                ((Symbol)e.getComponent()).SetObjectFocus(false) ;
                area.repaint();
                startedLine = null ;
             }
             else   {
                 startedLine=(Line)symbolFactory.createSymbol("Line") ;
                 try {startedLine.SetTarget1((Symbol)e.getComponent());} catch (Exception e1) {}
            }
        }
        else {
            //check is symbol container or not?
           pressedObject = (BaseObject)e.getComponent() ;

           // Checks whether the pressed object's type is a container type; cont is the name of the
           // type it holds, or null.
           cont=symbolFactory.isContainer(pressedObject.getFieldData(0)) ;

           if (cont!=null) {
              int x = e.getX() ;
              int y = e.getY() ;

              // A tool other than the content type selects a child: the first one whose vertical
              // span, relative to the container's top, holds the press y. For a container at y 50
              // and a child at y 80 with height 20, the span is 30 to 50, so a press at y 40 picks
              // that child.
              if (!cont.equalsIgnoreCase(topPanel.GetSelected())) {
              BaseObject base ;
              for (int i=0; i< ((SymbolContainer)pressedObject).table.size() ; i++) {
                base = (BaseObject)((SymbolContainer)pressedObject).table.get(i) ;

                if ( ( ( base.getY()-pressedObject.getY() ) < y  ) && (base.getY()-pressedObject.getY()+base.getHeight()>y) )  {
                    pressedObject = base ;
                    break ;}
              }
              } else {
               BaseObject ba ;
               Line l ;

               // With the content type selected, a new child and a line joining it to the
               // container are created with hidden bounds, added to the area and to the container;
               // no undo edit is posted for them.
               ba = symbolFactory.createSymbol(topPanel.GetSelected()) ;
               l=(Line) symbolFactory.createSymbol("Line") ;
               l.SetTarget1((Symbol)pressedObject) ;
               l.SetTarget2((Symbol)ba) ;
               l.drawYourselfBounds(false) ;
               ba.drawYourselfBounds(false) ;
               area.AddObj(l,5,5) ;
               area.AddObj(ba,10,10) ;
               ((SymbolContainer)pressedObject).addSymbol((Symbol)ba) ;
              }
           }

            // Ctrl on an already selected object keeps the selection as it is and only records its
            // bounds for a later MoveEdit.
            if (e.isControlDown() && pressedObject.getObjectFocus()) {
                dragpX=area.getFocusTableLeft() ;
                dragpY=area.getFocusTableTop() ;

            } else if (e.isControlDown()) {
                      // Ctrl on an unselected object adds it to the selection; the info panel
                      // shows it only while it is the only selected object.
                      pressedObject.SetObjectFocus(true) ;
                      dragpX=area.getFocusTableLeft() ;
                      dragpY=area.getFocusTableTop() ;
                      infoPanel.setSymbolData(pressedObject) ;
                       if (area.FocusVector.size()>1)
                          infoPanel.setSymbolData(null) ;
             }
                  else {
                      // A plain press replaces the whole selection with this object.
                      area.setFocusVectorNull() ;
                      pressedObject.SetObjectFocus(true) ;
                      dragpX=area.getFocusTableLeft() ;
                      dragpY=area.getFocusTableTop() ;
                      infoPanel.setSymbolData(pressedObject) ;
             }
            area.repaint() ;
          }
    } //end of obj_mousePresed

    /**
     * Moves the whole selection by the offset from the press point, and only when the dragged
     * component is itself selected: a press at 10,10 and a drag event at 15,12 move it by 5,2.
     */
    public void obj_mouseDragged( MouseEvent e ) {
        int mx,my ;

        if (((BaseObject)e.getComponent()).getObjectFocus()) {
             mx = e.getX() - mousepX ;
             my = e.getY() - mousepY ;
             area.moveSelectedObjects(mx,my) ;
             dragged=true ;
        }
        area.repaint() ;
    }

    /**
     * Posts one MoveEdit for the whole drag, using the bounds recorded at press time as the start
     * position.
     */
    public void obj_mouseReleased( MouseEvent e){
         if (!dragged)
             return ;

         UndoableEdit edit = new MoveEdit (area , area.getFocusVector(), dragpX, dragpY) ;
         undoSupport.postEdit(edit) ;
         dragged=false ;
    }


    public void area_MouseMoved(MouseEvent e)   {
        area_MouseMoved(e.getX(), e.getY());
    }

    /**
     * Draws the rubber band from the middle of target 1 to x,y. If the selected tool no longer
     * creates a Line, the started line is dropped instead; a symbol is created only to test its
     * type.
     */
    public void area_MouseMoved(int x, int y) {
        if (startedLine !=null)     {
            if (!( symbolFactory.createSymbol(topPanel.GetSelected())  instanceof Line) )   {
                startedLine = null ;
                area.setLine(0,0,0,0);
                area.repaint() ;
            } else {
                area.setLine(startedLine.GetTarget1().GetMiddlePoint().x,
                             startedLine.GetTarget1().GetMiddlePoint().y,
                             x,
                             y
                );
                area.repaint() ;
            }
        }
    }

    public void keyType(KeyEvent e){  }

    public void hideAllHotSpots() { area.hideLineHotSpots() ; }

    /**
     * With changeState true, an unmodified drawing is not written and true is returned. With
     * false, as makesql uses it, the file is always written and the modified flag is left
     * unchanged.
     */
    public boolean saveDrawingInFile(String fileName, boolean changeState) {
       MessageBox msg=null ;


       if (changeState && !area.getModified())
           return true ;

       try {
          OutputFormat format = new OutputFormat( "xml", "utf-8", true);
          // The file is opened, and so created or emptied, before the document is checked for
          // data.
          FileOutputStream out = new FileOutputStream(fileName) ;
          XMLSerializer serial = new XMLSerializer(out, format);
          serial.asDOMSerializer() ;
          Document the_doc = getAllSymbolsInDoc() ;
          if (the_doc==null) {
             msg=new MessageBox() ;
             msg.setTitle("Error in saving file "+fileName);
             msg.askOkay("Cannot find any data to be saved.");
             out.close();
             return false ;
          }

          // getAllSymbolsInDoc returns doc itself, so serializing doc writes the tree it just
          // updated.
          serial.serialize(doc);
          out.close();
       } catch (Exception e) {
                  msg=new MessageBox() ;
                  msg.setTitle("Error in saving file "+fileName);
                  msg.askOkay(e.getLocalizedMessage()) ;
                  return false ;}
       if (changeState)
           area.setModified(false);
       return true ;
    }

    /**
     * Returns null when no document is loaded. Otherwise it writes the panel colors and each
     * objectC color as decimal RGB, replaces the drawing element under the first norderio element,
     * and returns doc.
     */
    public Document getAllSymbolsInDoc() {
        Element color ;
        int i=0 ;
        if (doc==null)
            return null ;

        NodeList m = doc.getElementsByTagName("configuration") ;
        NodeList n = doc.getElementsByTagName("colors") ;
        color=(Element)n.item(0) ;
        if (color!=null) {
          color.setAttribute("bground", String.valueOf(area.getBackground().getRGB())) ;
          color.setAttribute("infopanel", String.valueOf(infoPanel.getBackground().getRGB())) ;
          color.setAttribute("toppanel", String.valueOf(topPanel.getBackground().getRGB())) ;
        }

        m = doc.getElementsByTagName("configuration") ;
        color=(Element)m.item(0) ;
        // Without a configuration element, m is still the empty list of configuration elements, so
        // the color loop does not run.
        if (color!=null)
           m=color.getElementsByTagName("objectC") ;
        Element object ;
        for (int j=0; symbolFactory!=null && j<m.getLength(); j++) {   // a closed drawing has no symbols
           object=(Element)m.item(j) ;
           // Each type's color is read from a freshly created symbol of that type, so the stored
           // color is the one the factory currently gives new symbols.
           object.setAttribute("color", String.valueOf( symbolFactory.createSymbol(object.getAttribute("name")).color.getRGB() )) ;
        }

        n = doc.getElementsByTagName("drawing") ;

        m = doc.getElementsByTagName("norderio") ;
        Element norderioE = (Element)m.item(0);
        // Only the first existing drawing element is removed before the new one is added.
        if (n.getLength()>0) {
           norderioE.removeChild(n.item(0)) ;
        }

        Element rootE=doc.createElement("drawing") ;
        norderioE.appendChild(rootE) ;

        // Symbols become object elements and lines become join elements, in component order. That
        // order is harmless, because loading reads every object before any join.
        for (i=0; i<area.getComponentCount(); i++) {
            if (area.getComponent(i) instanceof Symbol) {
               BaseObject o = (BaseObject)area.getComponent(i) ;
               Element obj= doc.createElement("object");
               rootE.appendChild(obj) ;
               obj.setAttribute("name", o.getFieldData(0)) ;

               Element field;
               field=doc.createElement("id") ;
               obj.appendChild(field) ;
               field.appendChild(doc.createTextNode("id"+o.GetID())) ;
               field=doc.createElement("field");
               obj.appendChild(field) ;
               field.setAttribute("name", "coordinate_x") ;
               field.appendChild(doc.createTextNode(String.valueOf(o.getX()))) ;
               field=doc.createElement("field") ;
               obj.appendChild(field) ;
               field.setAttribute("name","coordinate_y") ;
               field.appendChild(doc.createTextNode(String.valueOf(o.getY()))) ;
               // Field 0 is written as the name attribute rather than as a field, and blank fields
               // are left out; loading puts each saved field back at its index by name.
               for (int j=1 ; j<o.getFieldsCount(); j++) {
                   if (o.getFieldData(j)!=null && o.getFieldData(j).trim().length()>0) {
                         field=doc.createElement("field") ;
                         obj.appendChild(field) ;
                         field.setAttribute("name", o.getFieldName(j)) ;
                         field.appendChild(doc.createTextNode(o.getFieldData(j))) ;
                   }
               }
            } else if (area.getComponent(i) instanceof Line) {
               BaseObject o = (BaseObject)area.getComponent(i) ;
               Element obj=doc.createElement("join");
               rootE.appendChild(obj) ;
               obj.setAttribute("name", "normal") ;

               Element field;
               field=doc.createElement("id") ;
               obj.appendChild(field) ;
               field.appendChild(doc.createTextNode("id"+o.GetID())) ;

               field=doc.createElement("idref");
               obj.appendChild(field) ;
               field.setAttribute("name", "idref1") ;
               field.appendChild(doc.createTextNode("id"+((Line)o).GetTarget1().GetID())) ;

               field=doc.createElement("idref") ;
               obj.appendChild(field) ;
               field.setAttribute("name","idref2") ;
               field.appendChild(doc.createTextNode("id"+((Line)o).GetTarget2().GetID())) ;

               for (int j=1 ; j<o.getFieldsCount(); j++) {
                   if (o.getFieldData(j)!=null && o.getFieldData(j).trim().length()>0) {
                         field=doc.createElement("field") ;
                         obj.appendChild(field) ;
                         field.setAttribute("name", o.getFieldName(j)) ;
                         field.appendChild(doc.createTextNode(o.getFieldData(j))) ;
                   }
                }
            }
        }
        return doc ;
    }

    /**
     * Also discards the undo history and drops the factory, so initProgram must run before any
     * symbol is created again.
     */
    public void clearDrawingArea() {
        area.removeAll() ;
        area.clearAllVariables() ;
        undoManager.discardAllEdits() ;
        symbolFactory=null ;
        infoPanel.setSymbolData(null) ;
        area.repaint() ;
    }

    /**
     * Loads a configuration-only file to start an empty drawing. doc is set before the check, so
     * the parsed tree is kept even when initProgram rejects it.
     */
    public void createNewPicture(String fileName) {
        MessageBox msg= null ;


        DOMParser parser = new DOMParser();
        // parse an xml file by URI
        try {
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.parse(fileName);
        } catch (Exception e) {
                msg=new MessageBox() ;
                msg.setTitle("Error in parsing file "+fileName);
                msg.askOkay(e.getLocalizedMessage()) ;
                return ;}


        doc = parser.getDocument();

        configL = doc.getElementsByTagName("configuration") ;
        if (!initProgram(configL)){
               msg = new MessageBox() ;
               msg.setTitle("Got some problems.") ;
               msg.askOkay("The configuration file format is wrong!!") ;
               return ; }
        area.setModified(false) ;
    } //end of createNewPicture

   public void setInfoPanelColor(Color newcol) {
       infoPanel.setBackground(newcol) ;
   }

   /**
    * Changing the area background marks the drawing modified; changing the info panel color does
    * not, although saving writes both.
    */
   public void setDrawingAreaColor(Color newcol) {
       area.setBackground(newcol) ;
       area.setModified(true) ;
   }

   public void setLineColor(Color newcol) {
       // The line color is set through Line rather than on one line, so it changes how every line
       // is drawn.
       Line.setLineColor(newcol) ;
       area.setModified(true) ;
       area.repaint() ;
   }


   public void print()  {
     PrintUtilities.printComponent(area) ;
   }

   /**
    * Clears the selection so that no highlight is painted, paints the area at its current size
    * into an image and writes it as PNG. IO errors are only printed, and nothing is written when
    * the encoder returns null.
    */
   public void export(String fileName, DrawingArea _area)  {

      _area.setFocusVectorNull();
      int w = _area.getWidth(),h = _area.getHeight();
      BufferedImage i = new BufferedImage(w,h,BufferedImage.TYPE_INT_BGR);
      _area.paint(i.getGraphics());

      /*PNG started*/
      PngEncoderB png = new PngEncoderB(i, false, 0, 5);
      FileOutputStream outfile;
      try {
        outfile = new FileOutputStream(fileName);
        byte[] pngbytes = png.pngEncode();
        if(pngbytes == null) {
                System.out.println("Null image");
        }
        else {
                outfile.write(pngbytes);
        }
      outfile.flush();
      outfile.close();
      }
      catch(IOException e) {
              e.printStackTrace();
      }

      // saving in png format ended
   }


   public void setSelectedColor(Color newcol)   {
         // Calls setObjectColor on area.getObject(i) for each index below the focus vector size,
         // marking the drawing modified whenever there is at least one.
         for (int i=0; i<area.getFocusVectorSize(); i++) {
              (area.getObject(i)).setObjectColor(newcol) ;
              area.setModified(true) ;
         }
         area.repaint() ;
   }

    public void makesql(JEditorPane sql) {
      // Writes the drawing to temp.tmp in the working directory without touching the modified
      // flag, then gives that file and the editor pane to the transformation dialog.
      if (!saveDrawingInFile("temp.tmp",false))
          return ;

      transformationDialog.doTransformation("temp.tmp", sql) ;
    }

   public UndoManager getUndoManager() {
     return undoManager ;
   }

   public void setUndoListener(UndoableEditListener listener) {
     undoSupport.addUndoableEditListener(listener) ;
   }

   public void deleteSelectedObjects() {
     // The edit is created before the removal so that it takes the focus vector while the objects
     // are still in the area.
     UndoableEdit edit = new RemoveEdit (area, area.getFocusVector()) ;
     undoSupport.postEdit(edit) ;

     area.removeSelectedObjects() ;
     pressedObject=null ;
     infoPanel.setSymbolData(null) ;

   }

   public void selectAll() {
      area.selectAll() ;
   }

   public boolean isDrawingModifiedAfterLastAsking() {
      return area.isModifiedAfterLastAsking() ;
   }

   /**
    * Moves focus to the info panel only when exactly one object is selected.
    */
   public void editSelected() {
    if (area.FocusVector.size()!=1)
        return ;
    infoPanel.setFocus() ;
   }

}
