/*
 * Modal dialog that asks one question and collects a line of text, with OK and Cancel buttons.
 * Unlike the other dialogs it has no static show: the caller constructs it, calls show (which
 * blocks until the dialog is disposed), then reads getSelectedOption and getAnswer. The field
 * keeps its text after disposal, and the answer is returned whichever option ended the dialog.
 * Escape or the window close button leave CLOSED_OPTION.
 */
package com.sybase.jaguar.management.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class JPromptDialog extends JBaseDialog implements ActionListener {
    public JPromptDialog(Frame parent, String title, String question) {
	super(parent, title, true);
	setupLayout(question);
	_answerField.requestFocus();
    }

    public JPromptDialog(Frame parent, String title, String question, String answer) {
	super(parent, title, true);
	setupLayout(question);
	// Pre-fills the field, for example with a current value to edit.
	_answerField.setText(answer);
	_answerField.requestFocus();
    }

    /**
     * Only OK and Cancel are registered, so every event closes the dialog. The option is set
     * first, so it is ready when show returns.
     */
    public void actionPerformed(ActionEvent e) {
	Object source = e.getSource();

	if(source == _cancelButton) {
	    _selectedOption = CANCEL_OPTION;
	}
	else if(source == _okButton) {
	    _selectedOption = OK_OPTION;
	}
	dispose();
    }

    public String getAnswer() { return(_answerField.getText()); }
    public int getSelectedOption() { return(_selectedOption); }

    protected void setupLayout(String question) {
	JPanel content = (JPanel)getContentPane();
	content.setLayout(new BorderLayout());
	content.setBorder(BorderFactory.createEmptyBorder(8, 8, 0, 8));

	// Create question label.
	JLabel label = new JLabel(question);
	label.setBorder(BorderFactory.createEmptyBorder(0, 0, 8, 0));
	content.add(label, BorderLayout.NORTH);

	// Create answer field.
	_answerField = new JTextField(20);
	content.add(_answerField, BorderLayout.CENTER);

	// Create button panel.
	JPanel panel = new JPanel();
	// Buttons are right-aligned with OK first. No default button is set, so Enter in the field
	// does not press OK.
	panel.setLayout(new FlowLayout(FlowLayout.RIGHT));

	// Create buttons.
	_okButton = new JButton(CommonResources.getString("cmnOkButton", "OK"));
	_cancelButton = new JButton(CommonResources.getString("cmnCancelButton", "Cancel"));
	_okButton.addActionListener(this);
	_cancelButton.addActionListener(this);
	panel.add(_okButton);
	panel.add(_cancelButton);

	// Add button panel to content panel.
	content.add(panel, BorderLayout.SOUTH);
	pack();
    }

    public static final int CLOSED_OPTION = 1;
    public static final int OK_OPTION = 2;
    public static final int CANCEL_OPTION = 3;

    private JTextField _answerField;
    private JButton _okButton;
    private JButton _cancelButton;
    private String _question;
    private int _selectedOption = CLOSED_OPTION;
}
