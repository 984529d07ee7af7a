/*
 * Modal dialog that shows a message, an optional icon for the message type and a collapsible stack
 * trace, and is closed with an OK button. The static show methods build the dialog, block in the
 * modal show until it is disposed, and then return the option that ended it. Toggling the details
 * checkbox calls setShowDetails, which switches the scroll pane's visibility and re-packs through
 * getPreferredSize, whose answer depends on the checkbox. The checkbox state is kept in a static
 * field, so the next dialog opens the way the last one was left.
 */
package com.sybase.jaguar.management.common;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class ExceptionDialog extends JBaseDialog implements ActionListener {
    private ExceptionDialog(Frame parent, String title, String message, int type, Exception e) {
	// Create a modal dialog.
	super(parent, title, true);
	JPanel content = (JPanel)getContentPane();
	content.setLayout(new BorderLayout());
	content.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

	// Create icon label.
	Icon icon = getIconForType(type);
	// PLAIN_MESSAGE and any unrecognized type give no icon, so the WEST region stays empty.
	if(icon != null) {
	    JLabel iconLabel = new JLabel(icon);
	    iconLabel.setBorder(BorderFactory.createEmptyBorder(8, 0, 8, 8));
	    content.add(iconLabel, BorderLayout.WEST);
	}

	// Create a panel to hold messages.
	JPanel panel = new JPanel();
	GridBagLayout gridbag = new GridBagLayout();
	GridBagConstraints gbc = new GridBagConstraints();
	panel.setLayout(gridbag);

        // Create a label for the message.
        JMultiLineLabel label = new JMultiLineLabel();
        label.setText(message);
	gbc.gridx = 0;
	// With gridx fixed at 0 and REMAINDER as the width, each component added with these
	// constraints gets its own row: message, then checkbox, then details.
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.anchor = GridBagConstraints.CENTER;
	gbc.insets = new Insets(0, 0, 0, 0);
	gbc.fill = GridBagConstraints.BOTH;
	gbc.weightx = 1.0;
	// A weighty of 0 keeps the message from taking spare height; the details pane, added later
	// with weighty 1, gets all of it.
	gbc.weighty = 0.0;
        gridbag.setConstraints(label, gbc);
        panel.add(label);

	// Create details checkbox.
	_detailsBox.setSelected(_showDetails);
	_detailsBox.setFont(new Font("System", Font.PLAIN, 10));
	_detailsBox.addActionListener(this);
	gbc.insets = new Insets(8, 0, 4, 0);
	gbc.anchor = GridBagConstraints.WEST;
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gridbag.setConstraints(_detailsBox, gbc);
	panel.add(_detailsBox);

	// Create details text area for holding exception stack trace.
	_detailsArea.setEditable(false);
	_detailsArea.setBackground(UIManager.getColor("Panel.background"));
	_detailsArea.setFont(new Font("System", Font.PLAIN, 12));
	StringWriter writer = new StringWriter();
	// Requires a non-null exception, because its trace is rendered into a string here instead of
	// to the console.
	e.printStackTrace(new PrintWriter(writer));
	_detailsArea.setText(writer.toString());
	gbc.gridx = 0;
	gbc.insets = new Insets(4, 0, 4, 0);
	gbc.fill = GridBagConstraints.BOTH;
	gbc.weightx = 1.0;
	gbc.weighty = 1.0;
	_scrollPane = new JScrollPane(_detailsArea);
	// Visibility must match the checkbox before pack, so that the first sizing uses the right
	// preferred size.
	_scrollPane.setVisible(_detailsBox.isSelected());
	gridbag.setConstraints(_scrollPane, gbc);
	panel.add(_scrollPane);

	// Add panel to content pane.
	content.add(panel, BorderLayout.CENTER);

	// Create panel to hold buttons.
	panel = new JPanel();
	panel.setLayout(new FlowLayout(FlowLayout.CENTER));

	// Create buttons.
	_okButton = new JButton(CommonResources.getString("cmnOkButton", "OK"));
	// Makes Enter press OK through the root pane's default button.
	getRootPane().setDefaultButton(_okButton);
	_okButton.addActionListener(this);
	panel.add(_okButton);

	// Add button panel to content pane.
	content.add(panel, BorderLayout.SOUTH);

	// Pack the dialog to set it to its default size.
	pack();
    }

    /**
     * Escape, inherited from JBaseDialog, and the window close button dispose the dialog without
     * reaching this code, so _selectedOption stays CLOSED_OPTION.
     */
    public void actionPerformed(ActionEvent e) {
	Object source = e.getSource();

	// OK button.
	if(source == _okButton) {
	    _selectedOption = OK_OPTION;
	    dispose();
	}

	// Details checkbox.
	else if(source == _detailsBox) {
	    setShowDetails(_detailsBox.isSelected());
	}
    }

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

    /**
     * The size is fixed whatever the content: 500x300 with details shown, 400x160 without. Because
     * pack uses these values, a long message wraps within the fixed width.
     */
    public Dimension getPreferredSize() {
	Dimension size = null;
	if(_detailsBox.isSelected() == true) {
	    size = new Dimension(500, 300);
	}
	else {
	    size = new Dimension(400, 160);
	}
	return(size);
    }

    public int getSelectedOption() { return(_selectedOption); }
    public boolean getShowDetails() { return(_detailsBox.isSelected()); }

    // For testing purposes.
    public static void main(String args[]) {
	JFrame frame = new JFrame();

	frame.show();

	// Try showing an error message.
	try {
	    throw(new Exception("Something bad happened"));
	}
	catch(Exception e) {
	    show(frame, "Error", "An exception occured.", WARNING_MESSAGE, e);
	    try {
		throw(new Exception("Something else bad happened"));
	    }
	    catch(Exception e2) {
		show(frame, "Another Error Occurred Somewhere", "Another exception occured.  This message is longer to verify that a long message does not cause layout problems.", ERROR_MESSAGE, e2);
		try {
		    throw(new Exception("Another exception"));
		}
		catch(Exception e3) {
		    show(frame, "Plain Exception", "This is an exception without an icon.", PLAIN_MESSAGE, e3);
		}
	    }
	}
	frame.dispose();
	System.exit(0);
    }

    /**
     * Writes the static setting so later dialogs inherit it, then re-packs to the new preferred
     * size. It re-centers only while visible, because before that JBaseDialog.show does the
     * centering; sync flushes the pending drawing.
     */
    public void setShowDetails(boolean showDetails) {
	_showDetails = showDetails;
	_detailsBox.setSelected(showDetails);
	_scrollPane.setVisible(showDetails);
	pack();

	// Center the dialog if we're currently visible.
	if(isVisible()) {
	    center(getParent());
	    getToolkit().sync();
	}
    }

    /**
     * The modal show blocks until the dialog is disposed, so the value returned is OK_OPTION or
     * CLOSED_OPTION.
     */
    public static int show(Frame parent, String title, String message, int type, Exception e) {
	ExceptionDialog dialog = new ExceptionDialog(parent, title, message, type, e);
	dialog.show();
	dialog._okButton.requestFocus();
	return(dialog.getSelectedOption());
    }

    public static int show(Frame parent, String title, String message, Exception e) {
	return(show(parent, title, message, PLAIN_MESSAGE, e));
    }

    /**
     * Option values and message-type values are separate numberings; CLOSED_OPTION and
     * PLAIN_MESSAGE are both 1 but mean different things.
     */
    public static final int CLOSED_OPTION = 1;
    public static final int OK_OPTION = 2;
    public static final int PLAIN_MESSAGE = 1;
    public static final int INFORMATION_MESSAGE = 2;
    public static final int WARNING_MESSAGE = 3;
    public static final int ERROR_MESSAGE = 4;

    private JCheckBox _detailsBox = new JCheckBox(CommonResources.getString("cmnShowDetails", "Show Details"), false);
    private JTextArea _detailsArea = new JTextArea(10, LayoutUtils.adjustFieldWidth(60));
    private JScrollPane _scrollPane;
    private JButton _okButton;
    /**
     * Static, so it is shared by every instance; only setShowDetails writes it.
     */
    private static boolean _showDetails = false;
    private int _selectedOption = CLOSED_OPTION;
}
