/*
 * Lays out the producer settings page: a port number field, two file name editors for log
 * locations and a load-defaults button, all placed in one grid by the constructor. The input
 * components are public fields, and nothing here reads, checks or fills them or attaches a
 * listener to the button, so that has to come from code outside this class. The port label is
 * paired with its field through setLabelFor, so its mnemonic moves focus to the field.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class WebServicesConfigurationWizGOProducerPage extends ASEBaseWizGOPage {

    private JLabel welcomeLabel = new JLabel(MessageText.getString("WS_CONFIG_WIZ_PRODUCER_PAGE_LABC_WELCOME"));
    /**
     * Created at declaration, unlike the other inputs, so it already exists when the constructor
     * sets its mnemonic.
     */
    public JLabel portNumberLabel = new JLabel(MessageText.getString("LABC_PORT_NUMBER"));
    public JTextField portNumberTextField;
    public ASEMultiLineLabel logFileNameLabel;
    public ASEFileNameEditor logFileNameEditor;
    public ASEMultiLineLabel httpLogFileNameLabel;
    public ASEFileNameEditor httpLogFileNameEditor;
    public JButton loadDefaultButton;

    public WebServicesConfigurationWizGOProducerPage() {
        super(ASEImages.getDumpDeviceWizardImage());

        int y = 0;

        add(this.welcomeLabel, 1, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        this.portNumberLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_PORT_NUMBER"));
        this.portNumberTextField = new JTextField();
        this.portNumberLabel.setLabelFor(this.portNumberTextField);
        // The label takes row y without advancing it and spans one column, so the text field added
        // next lands on the same row in column 2 and stretches to the edge.
        add(this.portNumberLabel, 1, y, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(this.portNumberTextField, 2, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Each editor is created just before its label row, and both log editors use the same
        // constructor arguments.
        this.logFileNameEditor = new ASEFileNameEditor(4, false, 0);
        this.logFileNameLabel = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_LABC_LOG_FILE_LOCATION"));
        add(this.logFileNameLabel, 1, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // The editor sits on its own row under its label with INSETS_NONE, so no extra margin is
        // added around it.
        add(this.logFileNameEditor, 1, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);

        this.httpLogFileNameEditor = new ASEFileNameEditor(4, false, 0);
        this.httpLogFileNameLabel = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_LABC_HTTP_LOG_FILE_LOCATION"));
        add(this.httpLogFileNameLabel, 1, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(this.httpLogFileNameEditor, 1, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);

        this.loadDefaultButton = new JButton(MessageText.getString("WS_CONFIG_WIZ_BBTN_LOAD_DEFAULTS"));
        // Anchored EAST with fill NONE, the button keeps its natural size and sits at the right
        // end of its row rather than stretching across it.
        add(this.loadDefaultButton, 1, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        // Give remaining space to filler
        Component filler = Box.createGlue();
        // Content fills rows 0 to 6 (welcome, port, log label, log editor, HTTP log label, HTTP
        // log editor, button), so the glue lands on row 7, and its vertical weight of 1 takes all
        // spare height and keeps the fields at the top.
        add(filler, 1, y++, GridBagConstraints.REMAINDER, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
