/*
 * Builds the SSL keystore page. A file name editor for the keystore location comes first, followed
 * by four password rows: the certificate password and its confirmation, then the keystore password
 * and its confirmation. Every input is a public field, and no comparison of the paired entries or
 * other check happens here, so code outside this class must read the fields and decide whether the
 * values are acceptable. The constructor adds rows in a fixed top-to-bottom order, and each label
 * is linked through setLabelFor to the field beside it.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASEPasswordField;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JLabel;

public class WebServicesConfigurationWizGOSSLKeystorePage extends ASEBaseWizGOPage {

    private ASEMultiLineLabel welcomeLabel = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_WELCOME"));
    public JLabel certificatePasswordLabel;
    public ASEPasswordField certificatePasswordField;
    public JLabel confirmCertificatePasswordLabel;
    public ASEPasswordField confirmCertificatePasswordField;
    public JLabel keystorePasswordLabel;
    public ASEPasswordField keystorePasswordField;
    public JLabel confirmKeystorePasswordLabel;
    public ASEPasswordField confirmKeystorePasswordField;
    public ASEMultiLineLabel keystoreFileNameLabel;
    /**
     * Created at declaration, so it exists before the constructor adds it beneath its label; the
     * other inputs are created inside the constructor just before use.
     */
    public ASEFileNameEditor keystoreFileNameEditor = new ASEFileNameEditor(4, false, 0);

    public WebServicesConfigurationWizGOSSLKeystorePage() {
        super(ASEImages.getDumpDeviceWizardImage());

        int y = 0;

        // Rows follow y: the welcome label is row 0, the location label row 1, the editor row 2,
        // and the four password rows 3 to 6.
        add(this.welcomeLabel, 1, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        this.keystoreFileNameLabel = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_KEY_LOC"));
        add(this.keystoreFileNameLabel, 1, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // The editor gets its own full-width row directly under its label, with INSETS_NONE so no
        // extra margin surrounds it.
        add(this.keystoreFileNameEditor, 1, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);

        this.certificatePasswordLabel = new JLabel(MessageText.getString("WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_CERT_PWD"));
        this.certificatePasswordLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_PORT_NUMBER"));
        this.certificatePasswordField = new ASEPasswordField();
        // setLabelFor ties the label to the password field, so activating the label's mnemonic
        // moves focus to the field and accessibility tools read the label as the field's name.
        this.certificatePasswordLabel.setLabelFor(this.certificatePasswordField);
        // The label keeps row y in column 1, and the field added next takes column 2 on that same
        // row before y advances.
        add(this.certificatePasswordLabel, 1, y, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(this.certificatePasswordField, 2, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        this.confirmCertificatePasswordLabel = new JLabel(MessageText.getString("WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_CONFIRM_CERT_PWD"));
        this.confirmCertificatePasswordLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_PORT_NUMBER"));
        this.confirmCertificatePasswordField = new ASEPasswordField();
        this.confirmCertificatePasswordLabel.setLabelFor(this.confirmCertificatePasswordField);
        add(this.confirmCertificatePasswordLabel, 1, y, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // The confirmation field sits on the row directly below the field whose value it repeats,
        // row 4 under row 3.
        add(this.confirmCertificatePasswordField, 2, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        this.keystorePasswordLabel = new JLabel(MessageText.getString("WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_KEY_PWD"));
        this.keystorePasswordLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_PORT_NUMBER"));
        this.keystorePasswordField = new ASEPasswordField();
        this.keystorePasswordLabel.setLabelFor(this.keystorePasswordField);
        add(this.keystorePasswordLabel, 1, y, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // The same label-and-field pattern is used for the keystore password on row 5, with its
        // confirmation following on row 6.
        add(this.keystorePasswordField, 2, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        this.confirmKeystorePasswordLabel = new JLabel(MessageText.getString("WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_CONFIRM_KEY_PWD"));
        this.confirmKeystorePasswordLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_PORT_NUMBER"));
        this.confirmKeystorePasswordField = new ASEPasswordField();
        this.confirmKeystorePasswordLabel.setLabelFor(this.confirmKeystorePasswordField);
        add(this.confirmKeystorePasswordLabel, 1, y, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(this.confirmKeystorePasswordField, 2, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Give remaining space to filler
        Component filler = Box.createGlue();
        // ++y advances before use: the last password row leaves y at 7, so the glue lands on row 8
        // and row 7 stays empty. GridBagLayout gives an empty row no height, and the glue's
        // vertical weight of 1 pushes all content to the top.
        add(filler, 1, ++y, GridBagConstraints.REMAINDER, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
