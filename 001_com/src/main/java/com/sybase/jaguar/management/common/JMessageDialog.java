/*
 * Modal message box with a wrapped text message, an optional icon for the message type and a
 * single OK button. The static show methods build it and block in the modal show until OK, Escape
 * or the window close button disposes it. They return OK_OPTION, or CLOSED_OPTION if OK was never
 * pressed. The size comes from a fixed preferred size, not from the length of the text.
 */
package com.sybase.jaguar.management.common;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class JMessageDialog extends JBaseDialog implements ActionListener {
    private JMessageDialog(Frame frame, String title, String message, int type) {
	super(frame, title, true);

        // Create label for the message.
        JMultiLineLabel label = new JMultiLineLabel();
        label.setText(message);

	// Create button panel.
	JPanel panel = new JPanel();
	panel.setLayout(new FlowLayout(FlowLayout.CENTER));

	// Create buttons.
	_okButton = new JButton(CommonResources.getString("cmnOkButton", "OK"));
	// Makes Enter press OK.
	getRootPane().setDefaultButton(_okButton);
	_okButton.addActionListener(this);
	panel.add(_okButton);

	// Create content panel.
	JPanel content = (JPanel)getContentPane();
	content.setLayout(new BorderLayout());
	content.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
	content.add(label, BorderLayout.CENTER);
	content.add(panel, BorderLayout.SOUTH);

	// Add message icon.
	Icon icon = getIconForType(type);
	// PLAIN_MESSAGE and any unrecognized type add no icon.
	if(icon != null) {
	    JLabel iconLabel = new JLabel(icon);
	    iconLabel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
	    content.add(iconLabel, BorderLayout.WEST);
	}
	// pack takes 360x120 from getPreferredSize, and longer messages wrap by word within that
	// width.
	pack();
    }

    public void actionPerformed(ActionEvent e) {
	if(e.getSource() == _okButton) {
	    _selectedOption = OK_OPTION;
	    dispose();
	}
    }

    /**
     * Same mapping as ExceptionDialog, with no question icon.
     */
    protected Icon getIconForType(int type) {
	// Determine the correct icon type.
	Icon icon = null;
	if(type == INFORMATION_MESSAGE) {
	    icon = UIManager.getIcon("OptionPane.informationIcon");
	}
	else if(type == WARNING_MESSAGE) {
	    icon = UIManager.getIcon("OptionPane.warningIcon");
	}
	else if(type == ERROR_MESSAGE) {
	    icon = UIManager.getIcon("OptionPane.errorIcon");
	}
	return(icon);
    }

    public Dimension getPreferredSize() {
	return(new Dimension(360, 120));
    }

    public int getSelectedOption() { return(_selectedOption); }

    public static int show(Frame parent, String title, String message) {
	return(show(parent, title, message, PLAIN_MESSAGE));
    }

    public static int show(Frame parent, String title, String message, int type) {
	JMessageDialog dialog = new JMessageDialog(parent, title, message, type);

	dialog.show();
	dialog._okButton.requestFocus();
	return(dialog.getSelectedOption());
    }

    /**
     * Option and message-type constants are separate sets; CLOSED_OPTION and PLAIN_MESSAGE are
     * both 1 but mean different things.
     */
    public static final int CLOSED_OPTION = 1;
    public static final int OK_OPTION = 2;
    public static final int PLAIN_MESSAGE = 1;
    public static final int INFORMATION_MESSAGE = 2;
    public static final int WARNING_MESSAGE = 3;
    public static final int ERROR_MESSAGE = 4;

    private JButton _okButton;
    private int _selectedOption = CLOSED_OPTION;
}
