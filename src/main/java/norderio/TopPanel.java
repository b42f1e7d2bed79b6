/*
 * Keeps a single-choice tool selection over toggle buttons added at runtime, storing the chosen
 * button's text in Selected. Each added button routes clicks through Button_clicked to SetSelected
 * or NullSelected, and SetSelected switches the other toggles off. The clear button appears only
 * after createClearButton and resets the choice.
 */
package norderio;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class TopPanel extends JPanel
{
  JToggleButton EntityButton = new JToggleButton();
  JToggleButton AttributeButton = new JToggleButton();
  JToggleButton RelationButton = new JToggleButton();
  JToggleButton LineButton = new JToggleButton();
  JButton ClearAllButton = new JButton();

  /**
   * An empty string means no tool is selected.
   */
  String Selected = "";

  public TopPanel()
  {
    setBackground(Color.gray);

    ClearAllButton.setIcon(new ImageIcon(MainWindow.class.getResource("arrow.gif")));

    ClearAllButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        NullSelected();
      }
    });
  }

  final void Button_clicked(ActionEvent e)
  {
    // A click that turns the pressed button off clears the whole selection rather than keeping its
    // name.
    if (((JToggleButton)e.getSource()).isSelected() == false)
    {
      NullSelected();
    }
    else
    {
      SetSelected(((JToggleButton)e.getSource()).getText());
    }
  }

  public String GetSelected()
  {
    return Selected;
  }

  public void NullSelected()
  {
    SetSelected("");
  }

  public void addNewButton(String text) {
    JToggleButton B = new JToggleButton();
    B.setText(text);

    B.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        Button_clicked(e);
      }
    });
    add(B, null);
  }

  public void click(String buttonText) {
    for (int i = 0; i < this.getComponentCount(); i++) {
       if (this.getComponent(i) instanceof JToggleButton) {
           JToggleButton b = (JToggleButton) this.getComponent(i);
           // Matching ignores case, so click("entity") finds a button labelled "Entity"; the
           // return stops at the first match.
           if (b.getText().equalsIgnoreCase(buttonText)) {
               if (!b.isSelected())   // Insert leaves its tool on
                   b.doClick();
               return;
           }
       }
   }
  }

  public void SetSelected(String name)
  {
    Selected = name;

    // deselect every toggle button except the one whose text is this very string
    for (int i = 0; i<getComponentCount(); i++)
    {
      if (getComponent(i) instanceof JToggleButton)
      {
        if (((JToggleButton)getComponent(i)).getText() != name)
          ((JToggleButton)getComponent(i)).getModel().setSelected(false);
      }
    }

  }

  public void createClearButton() {
    // Index 0 puts the clear button before any toggle buttons already added.
    this.add(ClearAllButton, 0);
  }
}
