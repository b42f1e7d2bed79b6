/*
 * Swing panel with a null layout that holds diagram objects as child components, tracks which are
 * selected and whether the drawing has changed. Lines are also kept in LineTable so paint() can
 * draw them over the children, together with one drag line set through setLine. AddObj gives each
 * object a listener that sends selection events into FocusVector and property changes into the
 * modified flags. The bounding-box queries over FocusVector drive moving and positioning of the
 * selection, and these moves also grow the preferred size. Modified is a lasting flag, while
 * modifiedAfterLastAsking is cleared each time it is polled.
 */
package norderio;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JPanel;

public class DrawingArea extends JPanel{

/**
 * Lines added to the panel, kept apart from other children so paint() can draw them and removals
 * can find lines attached to a removed object.
 */
private Vector LineTable;
/**
 * Endpoints of the drag line painted on top of everything; clearAllVariables sets all four to
 * zero.
 */
private int xx1;
private int xx2;
private int yy1;
private int yy2;
/**
 * Objects reported as focused through Symb_selected, in arrival order; Vector.add does not check
 * for duplicates, so one object can appear more than once.
 */
Vector FocusVector = new Vector();
/**
 * Set whenever objects are added, removed, moved or change a property; cleared only when a caller
 * passes false to setModified.
 */
private boolean Modified;
/**
 * Follows every setModified call but is also reset by isModifiedAfterLastAsking, so it reports
 * only changes made since the last poll.
 */
private boolean modifiedAfterLastAsking;

  public DrawingArea() {
    LineTable = new Vector();
    // With no layout manager, children keep the bounds set in AddObj and the move methods.
    this.setLayout(null);
    Modified = false;
    modifiedAfterLastAsking = false;
  }

   /**
    * Only stores the drag line; the caller must repaint to show it.
    */
   public void setLine(int x1,int y1,int x2,int y2) {
     xx1 = x1;
     xx2 = x2;
     yy1 = y1;
     yy2 = y2;
   }

  public void paint(Graphics g) {
    // super.paint draws the background and child components first, so lines and the drag line end
    // up painted over them.
    super.paint(g);
    for( int j = 0 ; j < LineTable.size() ; j++ ) {
      ((Line)LineTable.elementAt(j)).PaintThis(g);
    }
    //----------------------------------- paint Dragline ---------------
    g.drawLine(xx1,yy1,xx2,yy2);
  }


  /**
   * Marks the drawing modified first. Other objects are placed at (x,y) keeping their own size,
   * while lines ignore x and y.
   */
  public void AddObj(BaseObject obj,int x,int y) {
    setModified(true);
    if( !(obj instanceof Line) ) {
      obj.addNorderioListener(new NorderioListener(){
        public void Selected(NorderioEvent e){
          Symb_selected(e);
        }
        public void PropertyChange(NorderioEvent e) {
          Symb_changes(e);
        }
      });
      this.add(obj);
      obj.setBounds(x,y,obj.getWidth(),obj.getHeight());
    }
    else {
      // Lines go into LineTable as well as into the component tree, so paint() draws them and
      // removeSelectedObjects can find them by their targets.
      LineTable.add(obj);
      this.add( obj );
      obj.addNorderioListener(new NorderioListener(){
        public void Selected(NorderioEvent e){
          Symb_selected(e);
        }
        public void PropertyChange(NorderioEvent e) {
          Symb_changes(e);
        }
      });
    }
  }

// ---------------------------
// actionPerformed,
// Symbol object ('Shooter') informs about property or
// object position changes. Modified-variable making
// 'true'.
// ---------------------------
  public void Symb_changes(NorderioEvent e) {
    setModified(true);
  }

  /**
   * Clears the line list, the selection and the drag line, but leaves child components and both
   * modified flags as they are.
   */
  public void clearAllVariables() {
    LineTable.removeAllElements();
    FocusVector.removeAllElements();
    xx1 = 0;
    xx2 = 0;
    yy1 = 0;
    yy2 = 0;
  }

  /**
   * Removing a Line also drops it from LineTable so paint() no longer draws it; lines connected to
   * obj stay in place here.
   */
  public void removeObj(BaseObject obj) {
    setModified(true);
    if( obj instanceof Line ) {
      LineTable.remove(obj);
    }
    this.remove(obj);
    this.repaint();
  }

  /**
   * Records the source only when it reports focus true; an unfocus event leaves FocusVector
   * unchanged.
   */
  public void Symb_selected(NorderioEvent e) {
    if( ((BaseObject)e.getSource()).getObjectFocus() ) {
      FocusVector.add(e.getSource());
    }
  }

// ---------------------------
// removeSelectedObjects :
// Remove focused objects from focusVector, also
// their SymbolContainer children (if objects have so),
// and Lines connected to these objects.
// ---------------------------
  public void removeSelectedObjects() {
    setModified(true);
    for( int j = 0 ; j < FocusVector.size() ; j++ ) {
      BaseObject bas = (BaseObject)FocusVector.elementAt(j);
      // For a container, its children are removed from the panel; any other object is taken out of
      // whatever container's table holds it.
      if( bas instanceof SymbolContainer ) {
        SymbolContainer sc = (SymbolContainer)bas;
        for(int k = 0 ; k < sc.table.size() ; k++ ) {
          this.remove((BaseObject)sc.table.get(k));
        }
      }
      else {
        removeFromContainer(bas);
      }
      for( int i = 0 ; i < LineTable.size() ; i++ ) {
        // Drops each line whose either end is the object being removed, both from the panel and
        // from LineTable.
        if( ((Line)LineTable.elementAt(i)).GetTarget1() == FocusVector.elementAt(j) ||
            ((Line)LineTable.elementAt(i)).GetTarget2() == FocusVector.elementAt(j) ) {
          this.remove( (Line)LineTable.elementAt(i) );
          LineTable.remove(i);
          // Steps back so the element shifted into slot i is checked next.
          i--;
        }
      }
      if( FocusVector.elementAt(j) instanceof Line) {
        LineTable.remove(FocusVector.elementAt(j));
      }
      this.remove( (BaseObject)FocusVector.elementAt(j) );
    }
    this.repaint();
  }

// ---------------------------
// removeFromContainer : removing SymbolContainer children from DrawingArea.
// ---------------------------
  public void removeFromContainer(BaseObject base) {
    // Looks through each SymbolContainer among the panel's direct children and asks it to delete
    // base by its index in that container's table.
    for(int i = 0 ; i < this.getComponentCount() ; i++) {
      if( this.getComponent(i) instanceof SymbolContainer ) {
        SymbolContainer con = (SymbolContainer)this.getComponent(i);
        for(int j = 0 ; j < con.table.size() ; j++) {
          if( con.table.get(j) == base ) {
            con.deleteSymbol(j);
          }
        }
      }
    }
  }

  /**
   * The index counts in FocusVector order, not component order.
   */
  public BaseObject getObject(int i) {
    return (BaseObject)FocusVector.elementAt(i);
  }

// ---------------------------
// setFocusVectorNull : focused objects in DrawingArea and in
// FocusVector become unfocused.
// ---------------------------
  public void setFocusVectorNull() {
    // Focus is cleared on each object before the vector is emptied.
    for( int i = 0 ; i < FocusVector.size() ; i++ ) {
      ((BaseObject)FocusVector.elementAt(i) ).SetObjectFocus( false );
    }
    FocusVector.removeAllElements();
    this.repaint();
  }

// ---------------------------
// removeObjectFromVector : unfocus given object and remove it from FocusVector.
// ---------------------------
  public void removeObjectFromVector(BaseObject rem) {
    rem.SetObjectFocus(false);
    // Vector.remove drops only the first occurrence.
    FocusVector.remove(rem);
  }

  public int getFocusVectorSize() {
    return FocusVector.size();
  }

  public void hideLineHotSpots() {
    if( LineTable.size() > 0 ) {
      // Reads the state of the first line and sets every line to the opposite, so all lines end up
      // alike even if they differed.
      boolean status = ((Line)LineTable.elementAt(0)).getHotSpotStatus();
      for( int i = 0 ; i < LineTable.size() ; i++ ) {
        ((Line)LineTable.elementAt(i)).setHotSpotShown(!status);
      }
      this.repaint();
    }
  }


  /**
   * Smallest x among selected objects, or 0 with nothing selected; objects at x 40 and 15 give 15.
   */
  public int getFocusTableLeft() {
    int left = 0;
    if( FocusVector.size() == 0 ) return 0;
    left = ((BaseObject)FocusVector.elementAt(0)).getX();
    for(int i = 1 ; i < FocusVector.size() ; i++) {
      BaseObject obj = (BaseObject)FocusVector.elementAt(i);
      if(obj.getX() < left ) left = obj.getX();
    }
    return left;
  }

  public int getFocusTableRight() {
    // Starts from the panel's own x, not 0, so the result is never below getX(); an object at x 30
    // with width 50 gives 80.
    int right = this.getX();
    int testx = 0;
    for(int i = 0 ; i < FocusVector.size() ; i++) {
      BaseObject obj = (BaseObject)FocusVector.elementAt(i);
      // A null entry leaves testx holding the previous object's right edge.
      if( obj != null )
          testx = obj.getX() + obj.getWidth();
      if( testx > right )
          right = testx;
    }
    return right;
  }

  public int getFocusTableTop() {
    int top = 0;
    if( FocusVector.size() == 0 ) return 0;
    top = ((BaseObject)FocusVector.elementAt(0)).getY();
    for(int i = 1 ; i < FocusVector.size() ; i++) {
      BaseObject obj = (BaseObject)FocusVector.elementAt(i);
      if( obj.getY() < top ) top = obj.getY();
    }
    return top;
  }

  public int getFocusTableBottom() {
    // Starts from the panel's own y; the result is the largest y + height, never below getY().
    int bottom = this.getY();
    for(int i = 0 ; i < FocusVector.size() ; i++) {
      BaseObject obj = (BaseObject)FocusVector.elementAt(i);
      if( obj.getY()+obj.getHeight() > bottom ) bottom = obj.getY()+obj.getHeight();
    }
    return bottom;
  }

  public Vector getFocusVector() {
    // Returns the live vector, so a caller's changes alter the selection.
    return FocusVector;
  }

  public void setFocusVector(Vector newVector) {
    FocusVector = newVector;
  }

// ---------------------------
// getObjByID : get first Symbol with given ID of this
//              JPanel.
// ---------------------------
  public Symbol getObjByID(int id) {
    // Searches only the panel's direct children, returning the first Symbol whose ID matches.
    for(int i = 0 ; i < this.getComponentCount() ; i++) {
      if( this.getComponent(i) instanceof Symbol ) {
        if( ((Symbol)this.getComponent(i)).GetID() == id ) {
          return ((Symbol)this.getComponent(i));
        }
      }
    }
    return null;  // not found
  }

  public Line getLine() {
    // Needs at least one line; Vector.elementAt(0) throws on an empty table.
    return (Line)LineTable.elementAt(0);
  }

  public Vector getLineTable() {
    return LineTable;
  }

// ---------------------------
// getModiFied : return true if charts ar modified.
// ---------------------------
  public boolean getModified() {
    return Modified;
  }

// ---------------------------
// isModifiedAfterLastAsking : return true if charts have been modified
//             since the last call, and reset the flag.
// ---------------------------
  public boolean isModifiedAfterLastAsking() {
    if( modifiedAfterLastAsking ) {
      modifiedAfterLastAsking = false;
      return true;
    }
    return false;
  }

// ---------------------------
// setModiFied : set 'Modified' as given argument.
// ---------------------------
  public void setModified(boolean newVal) {
    // Both flags get the same value, so passing false clears the polled flag too.
    Modified = newVal;
    modifiedAfterLastAsking = newVal;
  }

// ---------------------------
// setSelectedObjectsPos : changes selected objects positions to argument values.
// ---------------------------
  public void setSelectedObjectsPos(int dx,int dy) {
    // A negative target keeps that axis: dx becomes the current left, giving mx 0. With left 20
    // and top 30, a call of (100,-1) gives mx 80 and my 0, moving each selected object 80 right.
    if( dx < 0 ) dx = this.getFocusTableLeft();
    if( dy < 0 ) dy = this.getFocusTableTop();
    int mx = dx - this.getFocusTableLeft();
    int my = dy - this.getFocusTableTop();
    // When both targets end up 0, no object moves and the modified flag is left as it was.
    if( dx > 0 || dy > 0 ) {
      for(int i = 0 ; i < getFocusVectorSize() ; i++ ) {
        int x = this.getObject(i).getX() + mx;
        int y = this.getObject(i).getY() + my;
        this.getObject(i).setBounds(x,y,this.getObject(i).getWidth(),this.getObject(i).getHeight());
      }
      setModified(true);
      // Grows the preferred size to cover the moved selection, never below the current size;
      // revalidate lets an enclosing scroll pane pick it up.
      this.setPreferredSize(new Dimension(Math.max(getFocusTableRight(),this.getWidth()),
                                          Math.max(getFocusTableBottom(),this.getHeight())));
      this.revalidate();
    }
    this.invalidate();
  }

// ---------------------------
// moveSelectedObjects : moves selected objects positions by given arguments.
//                       (causes setting up 'Modified' as 'true').
// ---------------------------
  public void moveSelectedObjects(int mx,int my) {
    // Clamps the move so the selection's left or top edge stops at 0. With left 10 and mx -25, dx
    // is -15, so mx becomes -10 and dx 10; objects move 10 left, putting the edge at 0.
    int dx = getFocusTableLeft()+mx;
    int dy = getFocusTableTop()+my;
    if( dx < 0 ) {
      mx = -getFocusTableLeft();
      dx = -mx;
    }
    if( dy < 0 ) {
      my = -getFocusTableTop();
      dy = -my;
    }
    if( dx > 0 || dy > 0 ) {
      for(int i = 0 ; i < getFocusVectorSize() ; i++ ) {
        int x = this.getObject(i).getX() + mx;
        int y = this.getObject(i).getY() + my;
        this.getObject(i).setBounds(x,y,this.getObject(i).getWidth(),this.getObject(i).getHeight());
      }
      setModified(true);
      this.setPreferredSize(new Dimension(Math.max(getFocusTableRight(),this.getWidth()),
                                          Math.max(getFocusTableBottom(),this.getHeight())));
      this.revalidate();
    }
    this.repaint();
  }

// ---------------------------
// selectAll : select all objects of drawing area.
// ---------------------------
  public void selectAll() {
      Component t[] = this.getComponents();
      BaseObject b;
      for( int i = 0 ; i < this.getComponentCount() ; i++ ) {
          // Every child is cast, so the panel must hold only BaseObject components.
          b = (BaseObject)t[i];
          b.SetObjectFocus(true);
      }
      this.repaint();
  }

}
