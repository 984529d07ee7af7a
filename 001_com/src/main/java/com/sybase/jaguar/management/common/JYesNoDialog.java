/*
 * Modal question box with a wrapped message, an optional icon and Yes and No buttons. The static
 * show methods build it and block in the modal show until a button, Escape or the window close
 * button disposes it. They return YES_OPTION, NO_OPTION or, if neither button was pressed,
 * CLOSED_OPTION, so callers can tell closing apart from No. The three-argument show defaults to
 * the question icon.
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

public class JYesNoDialog extends JBaseDialog implements ActionListener {
    private JYesNoDialog(Frame frame, String title, String message, int type) {
	super(frame, title, true);

        // Create label for the message.
        JMultiLineLabel label = new JMultiLineLabel();
        label.setText(message);

	// Create button panel.
	JPanel panel = new JPanel();
	panel.setLayout(new FlowLayout(FlowLayout.CENTER));

	// Create buttons.
	_yesButton = new JButton(CommonResources.getString("cmnYesButton", "Yes"));
	// No default button is set, so Enter picks neither answer.
	_noButton = new JButton(CommonResources.getString("cmnNoButton", "No"));
	_yesButton.addActionListener(this);
	_noButton.addActionListener(this);
	panel.add(_yesButton);
	panel.add(_noButton);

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
	// The size comes from the fixed 360x120 preferred size, and the message wraps within it.
	pack();
    }

    public void actionPerformed(ActionEvent e) {
	Object source = e.getSource();

	if(source == _yesButton) {
	    _selectedOption = YES_OPTION;
	    dispose();
	}
	else if(source == _noButton) {
	    _selectedOption = NO_OPTION;
	    dispose();
	}
    }

    /**
     * Adds QUESTION_MESSAGE to the mapping used by the other dialogs; it is the only type the
     * other dialogs do not recognize.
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
	else if(type == QUESTION_MESSAGE) {
	    icon = UIManager.getIcon("OptionPane.questionIcon");
	}
	return(icon);
    }

    public Dimension getPreferredSize() {
	return(new Dimension(360, 120));
    }

    public int getSelectedOption() { return(_selectedOption); }

    public static int show(Frame parent, String title, String message) {
	return(show(parent, title, message, QUESTION_MESSAGE));
    }

    public static int show(Frame parent, String title, String message, int type) {
	JYesNoDialog dialog = new JYesNoDialog(parent, title, message, type);

	dialog.show();
	dialog._yesButton.requestFocus();
	return(dialog.getSelectedOption());
    }

    /**
     * Options 1 to 3 and message types 1 to 5 are separate numberings; only the message constants
     * belong in the type argument.
     */
    public static final int CLOSED_OPTION = 1;
    public static final int YES_OPTION = 2;
    public static final int NO_OPTION = 3;
    public static final int PLAIN_MESSAGE = 1;
    public static final int INFORMATION_MESSAGE = 2;
    public static final int WARNING_MESSAGE = 3;
    public static final int ERROR_MESSAGE = 4;
    public static final int QUESTION_MESSAGE = 5;

    private JButton _yesButton;
    private JButton _noButton;
    /**
     * Changed only by the Yes and No buttons.
     */
    private int _selectedOption = CLOSED_OPTION;
}
