/*
 * Builds the login page. User name, password and server sit in one sub-panel, and host, port,
 * character set and language sit in another. OK, Cancel and an options button form a column on the
 * right. The constructor creates every control and sets its text and mnemonic from message keys.
 * It then fills three nested grid panels and places them on this panel, with a separator between
 * the two field groups. All controls and sub-panels are public fields so the owning dialog can
 * attach actions and read values; this page adds no listeners.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.asa.ASAPasswordField;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JTextField;

public class LogOnDlgGOPage extends ASABaseGridBagPanel {

    /**
     * Created at declaration; the constructor later gives it a mnemonic and binds it to the user
     * name field.
     */
    public ASALabel userNameLabel = new ASALabel(MessageText.getString("LABC_USER_NAME"));
    public ASATextField userNameTextField;
    public ASALabel passwordLabel;
    public ASAPasswordField passwordField;
    public ASALabel serverNameLabel;
    public ASAComboBox serverNameComboBox;

    public ASALabel hostNameLabel;
    public ASATextField hostNameTextField;
    public ASALabel portNumberLabel;
    public ASATextField portNumberTextField;
    public ASALabel characterSetLabel;
    public ASAComboBox characterSetComboBox;
    public ASALabel languageLabel;
    public ASAComboBox languageComboBox;

    public ASAButton okButton;
    public ASAButton cancelButton;
    public ASAButton optionButton;

    public ASABaseGridBagPanel btnPanel;
    public ASABaseGridBagPanel scPanel;
    public ASABaseGridBagPanel lcPanel;

    public ASASeparator separator;

    public LogOnDlgGOPage() {
        userNameLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_USER_NAME"));
        userNameTextField = new ASATextField();
        // Only the user name field gets a preferred width of 200. Because the fields share column
        // 1 of scPanel, this sets the starting width of the whole value column.
        userNameTextField.setPreferredWidth(200);
        userNameLabel.setLabelFor(userNameTextField);
        passwordLabel = new ASALabel(MessageText.getString("LABC_PASSWORD"));
        passwordLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_PASSWORD"));
        passwordField = new ASAPasswordField();
        passwordLabel.setLabelFor(passwordField);
        serverNameLabel = new ASALabel(MessageText.getString("LABC_SERVER_NAME"));
        serverNameLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_SERVER_NAME"));
        serverNameComboBox = new ASAComboBox();
        serverNameComboBox.setEditable(true);
        // The label is bound to the editable combo box's editor component. The cast holds for
        // Swing's default combo box editor, whose component is a text field; any editor of another
        // type would throw ClassCastException here.
        JTextField serverNameEditor = (JTextField) serverNameComboBox.getEditor().getEditorComponent();
        serverNameLabel.setLabelFor(serverNameEditor);
        
        hostNameLabel = new ASALabel(MessageText.getString("LABC_HOST_NAME"));
        hostNameLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_HOST_NAME"));
        hostNameTextField = new ASATextField();
        hostNameLabel.setLabelFor(hostNameTextField);
        portNumberLabel = new ASALabel(MessageText.getString("LABC_PORT_NUMBER"));
        portNumberLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_PORT_NUMBER"));
        portNumberTextField = new ASATextField();
        portNumberLabel.setLabelFor(portNumberTextField);

        characterSetLabel = new ASALabel(MessageText.getString("LABC_CHARACTER_SET"));
        characterSetLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_CHARACTER_SET"));
        characterSetComboBox = new ASAComboBox();
        characterSetComboBox.setEditable(true);
        // The character set and language combo boxes repeat the editable-editor binding used for
        // the server name.
        JTextField characterSetEditor = (JTextField) characterSetComboBox.getEditor().getEditorComponent();
        characterSetLabel.setLabelFor(characterSetEditor);
        languageLabel = new ASALabel(MessageText.getString("LABC_LANGUAGE"));
        languageLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_LANGUAGE"));
        languageComboBox = new ASAComboBox();
        languageComboBox.setEditable(true);
        JTextField languageEditor = (JTextField) languageComboBox.getEditor().getEditorComponent();
        languageLabel.setLabelFor(languageEditor);

        okButton = new ASAButton(MessageText.getString("BTTN_OK"));
        okButton.setMnemonic(Support.getMnemonic("MNEM_OK"));
        cancelButton = new ASAButton(MessageText.getString("BTTN_CANCEL"));
        cancelButton.setMnemonic(Support.getMnemonic("MNEM_CANCEL"));
        optionButton = new ASAButton(MessageText.getString("BTTN_SHORT_SCREEN_OPTION"));
        optionButton.setMnemonic(Support.getMnemonic("MNEM_SCREEN_OPTION"));



        // The buttons start at row 1; GridBagLayout gives the empty row 0 no height, so OK still
        // sits at the top of btnPanel.
        btnPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);

        // HORIZONTAL fill in a column that never stretches makes all three buttons as wide as the
        // widest one.
        btnPanel.add(okButton, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        btnPanel.add(cancelButton, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        btnPanel.add(optionButton, 0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        scPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
        // Each row of scPanel pairs a label in column 0 with a field that spans the rest of the
        // row with weightx 1, so extra width goes to the fields.
        scPanel.add(userNameLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        scPanel.add(userNameTextField, 1, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        scPanel.add(passwordLabel, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        scPanel.add(passwordField, 1, 1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        scPanel.add(serverNameLabel, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        scPanel.add(serverNameComboBox, 1, 2, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        lcPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
        // lcPanel repeats the same label and field pattern for the four connection details, in
        // rows 0 to 3.
        lcPanel.add(hostNameLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        lcPanel.add(hostNameTextField, 1, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        lcPanel.add(portNumberLabel, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        lcPanel.add(portNumberTextField, 1, 1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        lcPanel.add(characterSetLabel, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        lcPanel.add(characterSetComboBox, 1, 2, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        lcPanel.add(languageLabel, 0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        lcPanel.add(languageComboBox, 1, 3, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);


        // In row 0, scPanel spans columns 0 and 1 and stretches, while btnPanel sits in column 2
        // at its preferred size. This keeps the buttons beside the login fields.
        add(scPanel, 0, 0, 2, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);
        add(btnPanel, 2, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        separator = new ASASeparator();
        // Width 0 makes the separator span every column across row 1, including the button column.
        add(separator, 0, 1, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // lcPanel takes the same two columns as scPanel, so both field groups line up on either
        // side of the separator; column 2 of this row stays empty.
        add(lcPanel, 0, 2, 2, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);

        // The glue row's weights of 1 absorb spare space and keep everything above it at its
        // preferred height.
        add(Box.createGlue(), 0, 3, 0, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
