// Stand-in for the maker's directory services (not in the repository): asks for a new password
// (twice) when the server says the old one has expired.
package com.sybase.util.ds.ui;

import com.sybase.util.ds.lang.DSResourceBase;

import java.awt.GridLayout;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

public class NewPasswordDialog {
    private final JFrame owner;
    private final JPasswordField newField = new JPasswordField(20);
    private final JPasswordField confirmField = new JPasswordField(20);

    /** The old password is not shown. */
    public NewPasswordDialog(JFrame owner, String oldPassword) {
        this.owner = owner;
    }

    /** Fills both fields, as when a new password is asked for again. */
    public void setNewPassword(String password) {
        newField.setText(password);
        confirmField.setText(password);
    }

    /** The new password, or null when the dialog was cancelled. */
    public String create() {
        JPanel p = new JPanel(new GridLayout(0, 1, 0, 4));
        p.add(new JLabel(DSResourceBase.getString("PASSWORD_EXPIRED")));
        p.add(new JLabel(DSResourceBase.getString("NEW_PASSWORD")));
        p.add(newField);
        p.add(new JLabel(DSResourceBase.getString("CONFIRM_PASSWORD")));
        p.add(confirmField);
        while (JOptionPane.showConfirmDialog(owner, p, DSResourceBase.getString("NEW_PASSWORD_TITLE"),
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
            if (Arrays.equals(newField.getPassword(), confirmField.getPassword())) {
                return new String(newField.getPassword());
            }
            JOptionPane.showMessageDialog(owner, DSResourceBase.getString("PASSWORDS_DIFFER"));
        }
        return null;
    }
}
