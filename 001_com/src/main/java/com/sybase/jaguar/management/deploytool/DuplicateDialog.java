package com.sybase.jaguar.management.deploytool;

import com.sybase.jaguar.management.common.JBaseDialog;
import com.sybase.jaguar.management.common.JMessageDialog;
import com.sybase.jaguar.management.common.JMultiLineLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * Dialog that prompts the user with the following options:
 *  - Overwrite the existing module
 *  - Deploy the module with an alternate name
 * These options are presented to the user as radio buttons.  If the second
 * option is chosen, then a text field is enabled for entering an alternate name.
 *
 * @see         com.sybase.jaguar.management.common.JBaseDialog
 */
public class DuplicateDialog extends JBaseDialog implements ActionListener {
    // result options
    public static final int CLOSED_OPTION = 1;
    /**
     * CLOSED_OPTION is the starting result. It stays in place when the window is closed without OK
     * or Cancel, because only those two buttons set a result and dispose the dialog.
     */
    public static final int OVERWRITE_OPTION = 2;
    public static final int ALTERNATE_NAME_OPTION = 3;
    public static final int CANCEL_OPTION = 4;

    // GUI components
    private ButtonGroup _buttonGroup;
    private JRadioButton _overwriteButton;
    private JRadioButton _alternateNameButton;
    private JLabel _alternateNameLabel;
    private JTextField _alternateNameField;
    private JButton _okButton;
    private JButton _cancelButton;

    // used as return value
    private int _selectedOption = CLOSED_OPTION;
    /**
     * Compared on OK with the trimmed alternate name. The comparison is case-sensitive.
     */
    private String _originalName;

    // default value for _overwriteButton (remembered between dialog instances)
    private static boolean _overwrite = true;

    /**
     * Constructor.
     * @param frame       parent frame
     * @param title       dialog title
     * @param message     message to present to user
     * @param overwriteMsg message to appear next to the "overwrite" radio button
     * @param alternateMsg message to appear next to the "alternate name" radio button
     * @param defaultName default name to show in the Alternate Name field
     * @param originalName original name of module that already exists
     */
    public DuplicateDialog(Frame frame, String title, String message,
                           String overwriteMsg, String alternateMsg,
                           String defaultName, String originalName) {
        // The dialog is modal, so show() blocks until dispose(). Callers read getSelectedOption()
        // and getAlternateName() only after show() returns.
        super(frame, title, true);
        _originalName = originalName;

        JPanel optionsPanel = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        optionsPanel.setLayout(gridbag);
        GridBagConstraints c = new GridBagConstraints();

        // message label
        JMultiLineLabel messageLabel = new JMultiLineLabel();
        messageLabel.setText(message);
        // setConstraints stores a copy of c, so changing c for later components leaves earlier
        // ones as they were. Settings not reset below carry over to the radio buttons, such as
        // weightx and these insets.
        c.weightx       = 1.0f;
        c.fill          = c.BOTH;
        // REMAINDER ends the row, so the message and each radio button get a row of their own.
        c.gridwidth     = c.REMAINDER;
        c.insets        = new Insets(8, 8, 0, 8);
        gridbag.setConstraints(messageLabel, c);
        optionsPanel.add(messageLabel);

        // radio buttons
        _buttonGroup = new ButtonGroup();
        _overwriteButton = new JRadioButton(overwriteMsg);
        _overwriteButton.addActionListener(this);
        _alternateNameButton = new JRadioButton(alternateMsg);
        _alternateNameButton.addActionListener(this);
        _buttonGroup.add(_overwriteButton);
        _buttonGroup.add(_alternateNameButton);
        c.fill          = c.HORIZONTAL;
        gridbag.setConstraints(_overwriteButton, c);
        optionsPanel.add(_overwriteButton);
        gridbag.setConstraints(_alternateNameButton, c);
        optionsPanel.add(_alternateNameButton);

        // alternate name field
        _alternateNameLabel = new JLabel(
                DTResources.getString("dtAlternateNameLabel", "Alternate Name:"));
        c.gridx         = 0;
        c.gridwidth     = 1;
        c.weightx       = 0.0f;
        c.fill          = c.NONE;
        // The 24-pixel left inset indents the label under the radio buttons.
        c.insets        = new Insets(8, 24, 8, 4);
        gridbag.setConstraints(_alternateNameLabel, c);
        optionsPanel.add(_alternateNameLabel);
        _alternateNameField = new JTextField();
        _alternateNameField.setText(defaultName);
        c.gridx         = 1;
        c.gridwidth     = c.REMAINDER;
        c.weightx       = 1.0f;
        c.fill          = c.HORIZONTAL;
        c.insets        = new Insets(8, 8, 8, 64);
        gridbag.setConstraints(_alternateNameField, c);
        optionsPanel.add(_alternateNameField);

        // buttons at bottom
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        _okButton = new JButton(DTResources.getString("dtOkButton", "OK"));
        _cancelButton = new JButton(DTResources.getString("dtCancelButton", "Cancel"));
        _okButton.addActionListener(this);
        _cancelButton.addActionListener(this);
        buttonPanel.add(_okButton);
        buttonPanel.add(_cancelButton);

        // dialog's content pane
        JPanel contentPane = (JPanel)getContentPane();
        contentPane.setLayout(new BorderLayout());
        contentPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        contentPane.add(optionsPanel, BorderLayout.CENTER);
        contentPane.add(buttonPanel, BorderLayout.SOUTH);

        // information icon
        JLabel iconLabel = new JLabel(UIManager.getIcon("OptionPane.informationIcon"));
        iconLabel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        contentPane.add(iconLabel, BorderLayout.WEST);

        // pack and apply the remembered overwrite choice
        pack();
        // This must run after every component exists, since it touches both buttons, the label and
        // the field. It always selects one radio button, so OK never finds neither selected.
        setOverwrite(_overwrite);
    }

    /**
     * pack() sizes the dialog to this fixed 420 x 240, however long the message is.
     */
    public Dimension getPreferredSize() {
        return new Dimension(420, 240);
    }

    /**
     * Returns selected option when dialog is closed.  Can be one of the following:
     * OVERWRITE_OPTION, ALTERNATE_NAME_OPTION, CANCEL_OPTION, CLOSED_OPTION
     */
    public int getSelectedOption() {
        return _selectedOption;
    }

    /**
     * Returns text field value (alternate name).
     */
    public String getAlternateName() {
        return _alternateNameField.getText();
    }

    /**
     * Handler for events on the OK, Cancel and radio buttons.
     */
    public void actionPerformed(ActionEvent evt) {
        Object source = evt.getSource();
        if (source == _okButton) {
            if (_overwriteButton.isSelected()) {
                _selectedOption = OVERWRITE_OPTION;
                dispose();
            } else if (_alternateNameButton.isSelected()) {
                // make sure user entered a name
                String name = _alternateNameField.getText().trim();
                // The checks use the trimmed text, but getAlternateName() returns the field as
                // typed, spaces included. Returning keeps the dialog open with no result set.
                if (name.length() == 0) {
                    JMessageDialog.show(_frame,
                            DTResources.getString("dtNoNameSpecifiedTitle", "No Name Specified"),
                            DTResources.getString("dtNoNameSpecifiedMsg", "Please enter an alternate name."),
                            3);
                    _alternateNameField.requestFocus();
                    return;
                }
                if (name.equals(_originalName)) {
                    JMessageDialog.show(_frame,
                            DTResources.getString("dtInvalidNameTitle", "Invalid Name"),
                            DTResources.getString("dtSameNameMsg",
                                    "The name you specified is the same as the original name.  " +
                                    "Please enter a different name."),
                            3);
                    _alternateNameField.selectAll();
                    _alternateNameField.requestFocus();
                    return;
                }
                _selectedOption = ALTERNATE_NAME_OPTION;
                dispose();
            }
        } else if (source == _cancelButton) {
            _selectedOption = CANCEL_OPTION;
            dispose();
        } else if (source == _overwriteButton) {
            // A radio click always leaves its own button selected, so this branch passes true and
            // the next one passes false.
            setOverwrite(_overwriteButton.isSelected());
        } else if (source == _alternateNameButton) {
            setOverwrite(! _alternateNameButton.isSelected());
        }
    }

    private void setOverwrite(boolean overwrite) {
        if (overwrite) {
            _overwriteButton.setSelected(true);
            _alternateNameButton.setSelected(false);
            // Disabling the field keeps any typed name but makes it uneditable until Alternate
            // Name is chosen again.
            _alternateNameLabel.setEnabled(false);
            _alternateNameField.setEnabled(false);
        } else {
            _overwriteButton.setSelected(false);
            _alternateNameButton.setSelected(true);
            _alternateNameLabel.setEnabled(true);
            _alternateNameField.setEnabled(true);
            _alternateNameField.requestFocus();
        }
        // This static value changes on every radio click, even when the dialog is then cancelled.
        // It becomes the starting choice of the next dialog in this JVM.
        _overwrite = overwrite;
    }
}
