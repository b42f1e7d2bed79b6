package norderio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

// ---------------------------
// InformationPanel class : panel for showing the properties of the
//                          selected symbol.
// ---------------------------
public class InformationPanel extends JPanel {

  /**
   * Null while no symbol is shown.
   */
  BaseObject currSymbol;
  Vector pNames = new Vector();
  Vector pDatas = new Vector();
  SymbolFactory sFactory;

/**
* Default constructor
*/
  public InformationPanel() {
    // There are 50 fixed rows, with row i at y = 60 + 24*i (row 3 at y=132). Field counts above 50
    // index past the vectors.
    this.setLayout(null);
    // create data and name fields, as much as possible.
    for( int i = 0 ; i < 50 ; i++ ) {  // 50 as max number
      pNames.add(new JLabel("testi"));
      pDatas.add(new PropDataField());
    }
    // install data and name Components to InformationPanel
    for( int i = 0 ; i < pNames.size() ; i++ ) {
      JLabel pComp = (JLabel)pNames.get(i);
      this.add( pComp );
      pComp.setBounds( 3 , 60 + 24*i , 65 , 22 );
      PropDataField pData = (PropDataField)pDatas.get(i);
      this.add( pData );
      pData.setBounds( 68 , 60 + 24*i , 85 , 22 );
      // The row's index is the property index that key edits write to.
      pData.setIndex(i);
      // first you don't see anything. See when you select the object.
      pComp.setVisible( false );
      pData.setVisible( false );
      // key listener on all Data items informs about changing of data.
      pData.addKeyListener( new KeyAdapter(){
                                public void keyReleased(KeyEvent e) {
                                  pData_keyType(e);
                                }
                              });
    }
  }

// ---------------------------
// setSymbolF : set instance of SymbolFactory, which is needed to create
//              combo and check boxes, if some symbols have so.
// ---------------------------
  public void setSymbolF( SymbolFactory symbF ) {
    sFactory = symbF;
  }

// ---------------------------
// removeComboAndCheckBoxes : remove added Combo and checkBoxes from this panel.
// ---------------------------
  public void removeComboAndCheckBoxes() {
    // remove(i) shifts the next child into i, so i-- keeps it from being skipped.
    for( int i = 0 ; i < this.getComponentCount() ; i++ ) {
      Object o = this.getComponent(i);
      if( o instanceof JComboBox || o instanceof JCheckBox ) {
        this.remove(i);  i--;
      }
    }
  }

// ---------------------------
// setSymbolData : show symbols ID or statistics information in
//                 fields of properties dialog
// ---------------------------
  public void setSymbolData( BaseObject symb ) {
      // symbol changed, take care of previous symbol.
      if( currSymbol != null )
          saveOldSymbolData();
      // Boxes are removed only after saveOldSymbolData, because it reads the values still held in
      // them.
      removeComboAndCheckBoxes();
      currSymbol = symb;
      if( symb == null ) {
          hideProperties(0);
          return;
      }
      // Row 0 is always hidden, so the fields shown start at 1.
      hideProperties( symb.getFieldsCount() );
      // symbol can be empty(;-)
      // show fields
      for( int i = 1 ; i < symb.getFieldsCount() ; i++ ) {
          ((JLabel)pNames.get(i)).setText(symb.getFieldName(i));
          // A type string longer than one character selects a combo or check box; null or a single
          // character gives a plain text field.
          if( symb.getFieldDataType(i) != null && symb.getFieldDataType(i).length() > 1 ) {
              // has ComboBox or CheckBox ?
              createSelection(i,symb.getFieldDataType(i));
          }
          else {
              ((PropDataField)pDatas.get(i)).setText(symb.getFieldData(i));
              ((PropDataField)pDatas.get(i)).setIndex(i);
          }
      }
  }

// ---------------------------
// saveOldSymbolData : if some Combo or CheckBox is in Use install
//                     values to old Symbol -Object.
// ---------------------------
  public void saveOldSymbolData() {
    for( int i = 1 ; i < currSymbol.getFieldsCount() ; i++ ) {
      if( currSymbol.getFieldDataType(i) != null && currSymbol.getFieldDataType(i).length() > 1 ) {
        currSymbol.SetProperty( getSelectionData(i),i);
        // If the label at row i+1 differs from the symbol's field name there, a combo choice
        // inserted that row, and the symbol gets the matching field.
        String name = ((JLabel)pNames.get(i+1)).getText();
        if( i+1 < currSymbol.getFieldsCount() && !name.equalsIgnoreCase(currSymbol.getFieldName(i+1))) {
          currSymbol.setNewField(name,null,null,i+1);
        }
      }
      else {
        currSymbol.SetProperty( ((PropDataField)pDatas.get(i)).getText(),i);
      }
    }
  }

// ---------------------------
// getSelectionData(int i) : return values for ChoiceBox -field, which is the data
//                           of the Symbol and has ComboBox or CheckBox.
// ---------------------------
  public String getSelectionData(int i) {
    for( int j = 0 ; j < this.getComponentCount() ; j++ ) {
      if( this.getComponent(j) instanceof JCheckBox ) {
        JCheckBox b = (JCheckBox)this.getComponent(j);
        // Boxes are named by their property index. A check box yields "true" or " ", and "error"
        // means no box has that name.
        if( b.getName().equalsIgnoreCase(String.valueOf(i))) {
          if( b.isSelected() )
            return "true";
          else return " ";
        }
      }
      if( this.getComponent(j) instanceof JComboBox ) {
        JComboBox cb = (JComboBox)this.getComponent(j);
        if( cb.getName().equalsIgnoreCase(String.valueOf(i))) {
          return (String)cb.getSelectedItem();
        }
      }
    }
    return "error";
  }

// ---------------------------
// createSelection : replace data field i with a selection box of given type.
// ---------------------------
  public void createSelection(int i,String type ) {
    // type,which selection box has needed.
    PropDataField p = ((PropDataField)pDatas.get(i));
    p.setVisible(false);
    JComponent selectionBox = sFactory.createSelection(type);
    this.add(selectionBox);
    // The hidden text field positions the selection box over its own place.
    p.setComponentOverSelf(selectionBox);
    if( selectionBox instanceof JComboBox ) {
      installData((JComboBox)selectionBox,i);
    }
    if( selectionBox instanceof JCheckBox ) {
      installData((JCheckBox)selectionBox,i);
    }
  }

  public void installData(JComboBox box,int i) {
    // set right value to right choice box.
    box.setSelectedItem(currSymbol.getFieldData(i));
    // name choice box, where we will go, when data has been changed.
    // we don't now anything else, index is best place where go now.
    box.setName(String.valueOf(i));
    box.addActionListener( new ActionListener(){
                             public void actionPerformed(ActionEvent e) {
                               comboBoxChoiceSelected(e);
                             }
                           });
    box.revalidate();
  }

  public void installData(JCheckBox box,int i) {
    // set right value to right choice box.
    if( currSymbol.getFieldData(i).equalsIgnoreCase("true") )
      box.setSelected(true);
    else box.setSelected(false);
    // name choice box, where we will go, when data has been changed.
    // we don't now anything else, index is best place where go now.
    box.setName(String.valueOf(i));
    box.addActionListener( new ActionListener(){
                             public void actionPerformed(ActionEvent e) {
                               // A check box toggle is written to the symbol at once, not only
                               // when the symbol changes.
                               int k = Integer.parseInt(((JComponent)e.getSource()).getName());
                               currSymbol.SetProperty(getSelectionData(k),k);
                             }
                           });
  }

// ---------------------------
// pData_keyType : this function will called, when some key has
//                 released. Calls setProperty function of the
//                 current object.
// ---------------------------
  public void pData_keyType(KeyEvent e) {
    PropDataField temp = (PropDataField)e.getComponent();
    // Key releases are ignored while no symbol is shown.
    if( currSymbol == null ) return;
    currSymbol.SetProperty(temp.getText(),temp.getIndexInT());
    currSymbol.repaint();
    // a Line paints through the drawing area
    if( currSymbol instanceof Line && currSymbol.getParent() != null )
      currSymbol.getParent().repaint();
  }

/**
* hideProperties function : shows the first <Count> properties and hides the rest.
*/
  public void hideProperties(int Count) {
    // The first loop hides rows from the bottom up to Count, the second shows rows 0..Count-1, and
    // row 0 is hidden last. Example: Count=4 shows rows 1 to 3.
    for(int i=1; i<=pNames.size()-Count;i++){
      ((JComponent)pNames.get(pNames.size()-i)).setVisible(false);
      ((JComponent)pDatas.get(pNames.size()-i)).setVisible(false);
    }
    for(int i=0; i<Count; i++){
      ((JComponent)pNames.get(i)).setVisible(true);
      ((JComponent)pDatas.get(i)).setVisible(true);
    }
    ((JComponent)pNames.get(0)).setVisible(false);
    ((JComponent)pDatas.get(0)).setVisible(false);
  }

// ***************************************************
// comboBoxChoiceSelected : action occurred on combo box -> make rearrangements to
//                          properties panel, and selectionBox which caused action
// ***************************************************
  public void comboBoxChoiceSelected(ActionEvent e) {
      JComboBox box = (JComboBox)e.getSource();
      String text = (String)box.getSelectedItem();
      Proper proper = sFactory.getChoiceProper(text);
      int index = Integer.parseInt(box.getName());
      currSymbol.SetProperty(text,index);
      // The extra row from the previous choice must go first: removeOldExtra finds it by the label
      // at index+1, before a new row takes that position.
      removeOldExtra(box,index);
      if( proper == null ) return;
      // Lower rows shift 24 px down and their indices grow by one to make room at index+1.
      moveDown(24,index);
      PropDataField field = new PropDataField();
      field.setText(proper.getPData());
      field.setIndex(index+1);
      field.addKeyListener( new KeyAdapter(){
                                public void keyReleased(KeyEvent e) {
                                  pData_keyType(e);
                                }
                              });
      // Inserting keeps vector positions equal to property indices; the vectors may now hold more
      // than 50 rows.
      pDatas.insertElementAt(field,index+1);
      this.add(field);
      field.setBounds( 68 , 60 + 24*(index+1) , 85 , 22 );
      JLabel lab = new JLabel(proper.getPName());
      pNames.insertElementAt(lab,index+1);
      this.add(lab);
      lab.setBounds( 3 , 60 + 24*(index+1) , 65 , 22 );
      currSymbol.setNewField(proper.getPName(),proper.getPData(),proper.getPDType(),index+1);
  }

  /**
   * True when the label at index+1 names the Proper of any item in this box, that is, a row
   * inserted by an earlier choice.
   */
  public boolean isThereOldExtraField(JComboBox box,int index ) {
      for( int i = 0 ; i < box.getItemCount() ; i++ ) {
        Proper p = sFactory.getChoiceProper((String)box.getItemAt(i));
        if( p != null )
          if( p.getPName().equalsIgnoreCase(((JLabel)pNames.get( index+1 )).getText() ) )
            return true;
      }
      return false;
  }

// ---------------------------
// removeOldExtra : if there is some old extras fields to remove, do it here.
// ---------------------------
  public void removeOldExtra(JComboBox box,int index ) {
      if( !isThereOldExtraField(box,index) )
        return;
      currSymbol.removeField(index+1);
      // activate old field
      currSymbol.SetProperty((String)box.getSelectedItem(),index);
      remove((JComponent)pDatas.get(index+1));
      pDatas.remove(index+1);
      remove((JComponent)pNames.get(index+1));
      pNames.remove(index+1);
      moveDown(-24,index);
  }

// ---------------------------
// moveDown : shift properties and labels below index
//            down or up by move pixels.
// ---------------------------
  public void moveDown(int move,int index) {
      int index2 = move;
      // The index step is the sign of move: 24 gives +1, -24 gives -1, 0 gives 0. Labels only
      // change position.
      if( move < 0 ) index2 = -1;
      else if( move > 0 ) index2 = 1;
      for( int i = index+1 ; i < pDatas.size() ; i++ ) {
          PropDataField pF = (PropDataField)pDatas.get(i);
          pF.setIndex( pF.getIndexInT() + index2 );
          pF.moveUpOrDown(move);
      }
      for( int i = index+1 ; i < pNames.size() ; i++ ) {
          JComponent c = (JComponent)pNames.get(i);
          c.setBounds(c.getX(),c.getY()+move,c.getWidth(),c.getHeight());
      }
  }

// ---------------------------
// setFocus : Request focus to first visible data field of this panel.
// ---------------------------
  public void setFocus() {
    // index 0 is hidden, 1 is the first shown property
    JTextField move = ((JTextField)pDatas.get(1));
    move.requestFocus();
  }
}
