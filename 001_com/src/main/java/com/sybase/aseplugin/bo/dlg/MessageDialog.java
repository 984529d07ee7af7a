/*
 * Modal Swing message box with one OK button; it reports dismissal through a DialogClient
 * callback, and answer() tells whether OK was pressed. Each static factory builds a new instance,
 * stores it in a shared static field, focuses OK and returns it. One constructor shows the message
 * as a label or as a scrolling read-only text area with an optional type icon; the other shows a
 * label above a scrolling details area. setVisible centers the dialog on its parent before showing
 * it.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.jaguar.management.common.CommonResources;
import com.sybase.jaguar.management.common.JMultiLineLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class MessageDialog extends JDialog implements ActionListener {
    /**
     * Only the information, warning and error types map to an icon; PLAIN_MESSAGE gets none.
     */
    public static final int PLAIN_MESSAGE = 1;

    public static final int INFORMATION_MESSAGE = 2;

    public static final int WARNING_MESSAGE = 3;

    public static final int ERROR_MESSAGE = 4;

    /**
     * Overwritten by each factory call, so it holds only the most recently created dialog.
     */
    private static MessageDialog _theMessageDialog;

    private Frame _frame;

    private DialogClient _client;

    private JButton _okButton;

    /**
     * False until actionPerformed runs; answer() returns it.
     */
    private boolean _ok = false;

    /**
     * Chooses which fixed preferred size getPreferredSize returns.
     */
    private boolean _hasScrollPane = false;

    public static MessageDialog getMessageDialog(Frame frame, DialogClient client, String title, String message) {
	_theMessageDialog = new MessageDialog(frame, client, title, message, PLAIN_MESSAGE, false);
	_theMessageDialog._okButton.requestFocus();
	return _theMessageDialog;
    }

    /**
     * Same as the plain factory except that the message goes into a scrolling read-only text area.
     */
    public static MessageDialog getMultiLineMessageDialog(Frame frame, DialogClient client, String title, String message) {
	_theMessageDialog = new MessageDialog(frame, client, title, message, PLAIN_MESSAGE, true);
	_theMessageDialog._okButton.requestFocus();
	return _theMessageDialog;
    }

    /**
     * Uses the two-area constructor: the message label on top and the details text below in a
     * scroll pane.
     */
    public static MessageDialog getMessageDialog(Frame frame, DialogClient client, String title, String message, String details) {
	_theMessageDialog = new MessageDialog(frame, client, title, message, details);
	_theMessageDialog._okButton.requestFocus();
	return _theMessageDialog;
    }

    private MessageDialog(Frame frame, DialogClient client, String title, String message,
	    int type, boolean multi) {
	super(frame, title, true);
	_frame = frame;
	_client = client;
	_hasScrollPane = multi;

	// Closing from the window frame does nothing, so the dialog ends through the OK button, which
	// also notifies the client.
	setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

	JPanel cp = (JPanel) getContentPane();
	cp.setLayout(new BorderLayout());
	cp.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

	if (!multi) {
	    JMultiLineLabel messageLabel = new JMultiLineLabel();
	    messageLabel.setText(message);
	    cp.add(messageLabel, BorderLayout.CENTER);
	} else {
	    JTextArea messageText = new JTextArea();
	    messageText.setText(message);
	    messageText.setEditable(false);
	    cp.add(new JScrollPane(messageText), BorderLayout.CENTER);
	}

	JPanel bp = new JPanel();
	bp.setLayout(new FlowLayout(FlowLayout.CENTER));

	_okButton = new JButton(CommonResources.getString("cmnOkButton",
		"OK"));
	// As the default button, OK also fires on Enter.
	getRootPane().setDefaultButton(_okButton);
	_okButton.addActionListener(this);
	bp.add(_okButton);

	cp.add(bp, BorderLayout.SOUTH);

	// The factories all pass PLAIN_MESSAGE, so dialogs built through them get no icon.
	Icon icon = getIconForType(type);

	if (icon != null) {
	    JLabel il = new JLabel(icon);
	    il.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
	    cp.add(il, BorderLayout.WEST);
	}

	pack();
    }

    private MessageDialog(Frame frame, DialogClient client, String title, String message,
	    String details) {
	super(frame, title, true);
	_frame = frame;
	_client = client;
	_hasScrollPane = true;

	setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

	JPanel cp = (JPanel) getContentPane();
	cp.setLayout(new BorderLayout());
	cp.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

	GridBagLayout gbl = new GridBagLayout();
	GridBagConstraints gbc = new GridBagConstraints();

	JPanel mainPanelDblScrollPane = new JPanel();
	mainPanelDblScrollPane.setLayout(gbl);

	JMultiLineLabel messageLabel = new JMultiLineLabel();
	messageLabel.setText(message);
	// REMAINDER puts each component on its own row, and the equal weights split extra space evenly
	// between the label and the details area.
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.fill = GridBagConstraints.BOTH;
	gbc.weightx = 1.0;
	gbc.weighty = 1.0;
	gbl.setConstraints(messageLabel, gbc);
	mainPanelDblScrollPane.add(messageLabel);

	JTextArea messageText = new JTextArea();
	messageText.setText(details);
	messageText.setEditable(false);
	JScrollPane messageScrollPane = new JScrollPane(messageText);
	gbl.setConstraints(messageScrollPane, gbc);
	mainPanelDblScrollPane.add(messageScrollPane);

	cp.add(mainPanelDblScrollPane, BorderLayout.CENTER);

	JPanel bp = new JPanel();
	bp.setLayout(new FlowLayout(FlowLayout.CENTER));

	_okButton = new JButton(CommonResources.getString("cmnOkButton",
		"OK"));
	getRootPane().setDefaultButton(_okButton);
	_okButton.addActionListener(this);
	bp.add(_okButton);

	cp.add(bp, BorderLayout.SOUTH);

	pack();
    }

    /**
     * The size is fixed whatever the message length, and pack() uses it: 360 by 240 with a scroll
     * pane, 360 by 220 without.
     */
    public Dimension getPreferredSize() {
	if (_hasScrollPane) {
	    return new Dimension(360, 240);
	} else {
	    return new Dimension(360, 220);
	}
    }

    public void setVisible(boolean visible) {
	if (visible) {
	    Dimension ps = getParent().getSize();
	    Point pl = getParent().getLocation();

	    Dimension us = getSize();

	    // Centers on the parent: a parent at (100, 50) of size 800 by 600 with a 360 by 240 dialog
	    // gives (100 + 400 - 180, 50 + 300 - 120) = (320, 230).
	    setLocation((pl.x + (ps.width / 2)) - (us.width / 2), (pl.y + (ps.height / 2))
		    - (us.height / 2));

	    super.show();
	} else {
	    super.setVisible(visible);
	}
	_okButton.requestFocus();
    }

    public boolean answer() {
	return _ok;
    }

    public void actionPerformed(ActionEvent event) {
	if (event.getSource() == _okButton) {
	    _ok = true;
	} else {
	    _ok = false;
	}

	// The dialog is disposed and _ok is set before the client is told, so the client can read
	// answer() in its callback.
	dispose();

	_client.dialogDismissed(this);
    }

    /**
     * Any type other than the three with icons, including PLAIN_MESSAGE, returns null, and the
     * constructor then adds no icon label.
     */
    protected Icon getIconForType(int messageType) {
	Icon icon = null;

	if (messageType == INFORMATION_MESSAGE) {
	    icon = UIManager.getIcon("OptionPane.informationIcon");
	} else if (messageType == WARNING_MESSAGE) {
	    icon = UIManager.getIcon("OptionPane.warningIcon");
	} else if (messageType == ERROR_MESSAGE) {
	    icon = UIManager.getIcon("OptionPane.errorIcon");
	}

	return icon;
    }
}
