/*
 * Builds a wizard page with an opening message that collects a name, a host name, a port number
 * and a log file location. Most rows hold one full-width control. The host and port rows instead
 * pair a label in column 1 with a text field in column 2. The constructor creates the remaining
 * controls, links the host and port labels to their fields, and lays everything out through the
 * base page's add method. The page never reads or checks what is typed into any field, including
 * the port.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * GridBag version of the Configure Service wizard Consumer page.
 */
public class WebServicesConfigurationWizGOConsumerPage extends ASEBaseWizGOPage {
    private ASEMultiLineLabel welcomeLabel = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_CONSUMER_PAGE_LABC_WELCOME"));
    public ASEMultiLineLabel nameLabel = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_CONSUMER_PAGE_LABC_SERVER_NAME"));
    public JTextField nameTextField = new JTextField();
    public JLabel hostNameLabel = new JLabel(MessageText.getString("LABC_HOST_NAME"));
    public JTextField hostNameTextField;
    public JLabel portNumberLabel;
    public JTextField portNumberTextField;
    public ASEMultiLineLabel logFileNameLabel;
    public ASEFileNameEditor logFileNameEditor;

    public WebServicesConfigurationWizGOConsumerPage() {
        super(ASEImages.getDumpDeviceWizardImage());

        // The host and port labels get mnemonics and are linked to their fields, so each mnemonic
        // moves focus to its field. The multi-line name label gets no such link.
        hostNameLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_HOST_NAME"));
        hostNameTextField = new JTextField();
        hostNameLabel.setLabelFor(hostNameTextField);
        portNumberLabel = new JLabel(MessageText.getString("LABC_PORT_NUMBER"));
        portNumberLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_PORT_NUMBER"));
        portNumberTextField = new JTextField();
        portNumberLabel.setLabelFor(portNumberTextField);

        logFileNameEditor = new ASEFileNameEditor(4, false, 0);
        logFileNameLabel = new ASEMultiLineLabel(
                MessageText.getString("WS_CONFIG_WIZ_LABC_LOG_FILE_LOCATION"));

        // Trace of gridy: welcome row 0, name label 1, name field 2, host pair 3, port pair 4, log
        // label 5, log editor 6. After the editor, gridy is 7.
        int gridy = 0;
        add(welcomeLabel, 1, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(nameLabel, 1, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(nameTextField, 1, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        // The label takes column 1 with width 1, and gridy is not stepped here. The field added
        // next therefore shares this row in column 2, and its width of 0 (REMAINDER) lets it fill
        // the rest of the row.
        add(hostNameLabel, 1, gridy, 1, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(hostNameTextField, 2, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        // The port row repeats the same two-column pattern one row lower.
        add(portNumberLabel, 1, gridy, 1, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(portNumberTextField, 2, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(logFileNameLabel, 1, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        // The file editor is added with INSETS_NONE, unlike the label above it.
        add(logFileNameEditor, 1, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS_NONE, 0, 0);
        // gridy is pre-incremented here, so the glue goes to row 8 rather than 7, and row 7 stays
        // empty. GridBagLayout gives a row with no components zero height, so no gap appears.
        add(Box.createGlue(), 1, ++gridy, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
