/*
 * Shows a read-only text above a row of buttons added with addChoice. ask sets the text, packs,
 * centres and shows the dialog, so choices must be added before ask for pack to size them. Every
 * answer, whether from a button or from the close box, passes through answer, which disposes the
 * dialog and then forwards the command.
 */
package norderio;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Non-modal message dialog. A choice button sends an ActionEvent whose
 * command is its label to the listener; closing the window sends "Close".
 */
public class MessageBox extends JDialog implements ActionListener {

    private ActionListener listener;
    private JPanel choices = new JPanel();
    private JTextArea text = new JTextArea();

    public MessageBox() {
        this(null);
    }

    public MessageBox(ActionListener l) {
        listener = l;
        text.setEditable(false);
        text.setOpaque(false);
        text.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        getContentPane().add(text, BorderLayout.CENTER);
        getContentPane().add(choices, BorderLayout.SOUTH);
        // The close box only fires windowClosing, which sends it through answer like a button.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                answer("Close");
            }
        });
    }

    public void addChoice(String label, char mnemonic) {
        JButton b = new JButton(label);
        b.setMnemonic(mnemonic);
        b.addActionListener(this);
        choices.add(b);
    }

    public void ask(String question) {
        text.setText(question);
        pack();
        // A null component centres the dialog on the screen.
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public void askOkay(String message) {
        addChoice("OK", 'O');
        ask(message);
    }

    public void actionPerformed(ActionEvent e) {
        answer(e.getActionCommand());
    }

    private void answer(String command) {
        // The dialog is disposed before the listener runs; with a null listener nothing is sent.
        dispose();
        if (listener != null)
            listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, command));
    }
}
