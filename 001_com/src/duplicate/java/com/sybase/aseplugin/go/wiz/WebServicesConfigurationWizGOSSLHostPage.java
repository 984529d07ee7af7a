/*
 * Builds the SSL host page. It holds a host name field and a port number field, each with a label
 * whose mnemonic focuses it, plus a load-defaults button and a closing note, stacked in one grid
 * above a glue row. The fields and button are public, and no listener or validation is set up
 * here, so reading the values and reacting to the button must be handled by code outside this
 * class.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class WebServicesConfigurationWizGOSSLHostPage extends ASEBaseWizGOPage {

    private ASEMultiLineLabel welcomeLabel = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_SSL_HOST_PAGE_LABC_WELCOME"));
    public JLabel hostNameLabel = new JLabel(MessageText.getString("WS_CONFIG_WIZ_SSL_HOST_PAGE_LABC_CERT_HOST_NAME"));
    /**
     * Unlike hostNameLabel, this label is created in the constructor, just before its mnemonic is
     * set.
     */
    public JLabel portNumberLabel;
    public JTextField hostNameTextField;
    public JTextField portNumberTextField;
    public ASEMultiLineLabel sslNoteLabel;
    public JButton loadDefaultButton;

    public WebServicesConfigurationWizGOSSLHostPage() {
        super(ASEImages.getDumpDeviceWizardImage());

        int y = 0;

        add(this.welcomeLabel, 1, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        this.hostNameLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_HOST_NAME"));
        this.hostNameTextField = new JTextField();
        this.hostNameLabel.setLabelFor(this.hostNameTextField);
        // Label and field share row 1: the label does not advance y, and the field then takes
        // column 2 and advances y to 2.
        add(this.hostNameLabel, 1, y, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(this.hostNameTextField, 2, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);

        this.portNumberLabel = new JLabel(MessageText.getString("LABC_PORT_NUMBER"));
        this.portNumberLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_PORT_NUMBER"));
        this.portNumberTextField = new JTextField();
        this.portNumberLabel.setLabelFor(this.portNumberTextField);
        // ++y raises y before use, so the port row is 3 and row 2 holds nothing; GridBagLayout
        // gives an empty row no height, so the gap does not show.
        add(this.portNumberLabel, 1, ++y, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(this.portNumberTextField, 2, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);

        this.loadDefaultButton = new JButton(MessageText.getString("WS_CONFIG_WIZ_BBTN_LOAD_DEFAULTS"));
        // ++y again skips a row, placing the button on row 5 and leaving row 4 empty; EAST with
        // fill NONE keeps it at the right edge at its natural size.
        add(this.loadDefaultButton, 1, ++y, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        this.sslNoteLabel = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_SSL_HOST_PAGE_LABC_SSL_NOTE"));
        // The note comes after the button, on row 6, so it reads below the defaults control.
        add(this.sslNoteLabel, 1, ++y, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Give remaining space to filler
        Component filler = Box.createGlue();
        // The glue on row 7 with vertical weight 1 absorbs leftover height, so the rows above stay
        // at the top.
        add(filler, 1, ++y, GridBagConstraints.REMAINDER, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
