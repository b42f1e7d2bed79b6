/*
 * Builds an About dialog owned by the given frame, with an HTML label naming the program above an
 * OK button that disposes the dialog. The dialog is packed here but not made visible.
 */
package norderio;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class MainWindow_AboutBox extends JDialog {

    public MainWindow_AboutBox(Frame parent) {
        super(parent, "About");
        JLabel name = new JLabel("<html><center><b>Norderio</b><br>Entity-relationship diagrams to SQL</center></html>",
                                 SwingConstants.CENTER);
        name.setBorder(javax.swing.BorderFactory.createEmptyBorder(15, 25, 15, 25));
        JButton ok = new JButton("OK");
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(ok);
        getContentPane().add(name, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Runs after both components are added, since pack sizes the dialog to their preferred
        // sizes.
        pack();
    }
}
