/*
 * AWT event for a diagram object's selection or property change, using ids 2000 to 2004, with an
 * optional top-selected object attached after construction.
 */
package norderio;

import java.awt.AWTEvent;
import java.awt.Component;

//******************************************************
//  Definition for NorderioEvent
//
public class NorderioEvent extends AWTEvent {

  private BaseObject TopSelected = null;

  // Definition for Event Source
  public static final int WIZARD_FIRST = 2000;
  /**
   * BOX_SELECTED shares 2000 with WIZARD_FIRST and PROPERTY_CHANGE shares 2004 with WIZARD_LAST,
   * so the bounds match the first and last ids.
   */
  public static final int BOX_SELECTED = 2000;
  public static final int DIAMOND_SELECTED = 2001;
  public static final int CIRCLE_SELECTED = 2002;
  public static final int LINE_SELECTED = 2003;
  public static final int PROPERTY_CHANGE = 2004;
  public static final int WIZARD_LAST = 2004;

  public NorderioEvent(Component source,int id) {
    super(source,id);
  }

  public void setTopSelected(BaseObject SelectedTopButton) {
    TopSelected = SelectedTopButton;
  }

  public BaseObject getTopSelected() {
    return TopSelected;
  }
}
