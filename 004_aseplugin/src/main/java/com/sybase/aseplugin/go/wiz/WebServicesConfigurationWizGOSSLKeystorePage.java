package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAPasswordField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JLabel;

/**
 * Wizard panel for the web services configuration wizard where the user can
 * specify the SSL certificate information.
 */
public class WebServicesConfigurationWizGOSSLKeystorePage extends ASEBaseWizGOPage
{
    /**
     * MultiLineLabel for welcome message.
     */
    private ASEMultiLineLabel welcomeLabel = new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_WELCOME")); //$NON-NLS-1$
    
    /**
     * Label for the password to be used for the certificate.
     */
    public JLabel certificatePasswordLabel;
    
    /**
     * Field to specify the password to be used for the certificate.
     */
    public ASAPasswordField certificatePasswordField;
    
    /**
     * Label for confirming the password to be used for the certificate.
     */
    public JLabel confirmCertificatePasswordLabel;
    
    /**
     * Field to confirm the password to be used for the certificate.
     */
    public ASAPasswordField confirmCertificatePasswordField;    
    
    /**
     * Label for the password to be used for the SSL certificate keystore.
     */
    public JLabel keystorePasswordLabel;
    
    /**
     * Field to specify the password to be used for the SSL certificate keystore.
     */
    public ASAPasswordField keystorePasswordField;
    
    /**
     * Label for confirming the password to be used for the SSL certificate
     * keystore.
     */
    public JLabel confirmKeystorePasswordLabel;
    
    /**
     * Field to confirm the password to be used for the SSL certificate
     * keystore.
     */
    public ASAPasswordField confirmKeystorePasswordField;    
    
    /**
     * MultiLineLabel for helping the user choose a valid location for
     * the keystore file.
     */
    public ASEMultiLineLabel keystoreFileNameLabel;
    
    /**
     * FileNameEditor which the user can browse to
     * select the location for the keystore file.
     */
    public ASEFileNameEditor keystoreFileNameEditor = new ASEFileNameEditor(4, ASEFileFilter.ALL_FILES);    
    
    /**
     * Construct the SSL keystore panel.
     * 
     */
    public WebServicesConfigurationWizGOSSLKeystorePage()
    {
        super(ASEImages.getDumpDeviceWizardImage());
        this.keystoreFileNameLabel = new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_KEY_LOC")); //$NON-NLS-1$
        // Each label gets a mnemonic and is linked with setLabelFor to the field it names, so
        // pressing the mnemonic moves focus to that field.
        this.certificatePasswordLabel = new JLabel(ASEUtils.getString("WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_CERT_PWD")); //$NON-NLS-1$
        certificatePasswordLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_PORT_NUMBER")); //$NON-NLS-1$
        certificatePasswordField = new ASAPasswordField();
        certificatePasswordLabel.setLabelFor(certificatePasswordField);
        this.confirmCertificatePasswordLabel = new JLabel(ASEUtils.getString("WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_CONFIRM_CERT_PWD")); //$NON-NLS-1$
        confirmCertificatePasswordLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_PORT_NUMBER")); //$NON-NLS-1$
        this.confirmCertificatePasswordField = new ASAPasswordField();
        confirmCertificatePasswordLabel.setLabelFor(confirmCertificatePasswordField);
        
        this.keystorePasswordLabel = new JLabel(ASEUtils.getString("WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_KEY_PWD")); //$NON-NLS-1$
        keystorePasswordLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_PORT_NUMBER")); //$NON-NLS-1$
        keystorePasswordField = new ASAPasswordField();
        keystorePasswordLabel.setLabelFor(keystorePasswordField);
        this.confirmKeystorePasswordLabel = new JLabel(ASEUtils.getString("WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_CONFIRM_KEY_PWD")); //$NON-NLS-1$
        confirmKeystorePasswordLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_PORT_NUMBER")); //$NON-NLS-1$
        this.confirmKeystorePasswordField = new ASAPasswordField();
        confirmKeystorePasswordLabel.setLabelFor(confirmKeystorePasswordField);
                       
        // Rows run welcome 0, keystore label 1, editor 2, then one row per password pair (3 to 6).
        // The glue lands on row 8. Row 7 holds nothing, so GridBagLayout gives it no height.
        int count = 0;
        // The arguments after the component follow GridBagConstraints order: column, row, width,
        // height, x and y weight, anchor, fill, insets and padding. A width of 0 is
        // GridBagConstraints.REMAINDER, so the component fills the rest of its row.
        add(welcomeLabel, 1, count, 0, 1, 1D, 0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(keystoreFileNameLabel, 1, ++count, 0, 1, 1D, 0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(keystoreFileNameEditor, 1, ++count, 0, 1, 1D, 0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
        // Each label takes column 1 with width 1, and its field takes column 2 to the row's end.
        // The label uses count as it stands and the field uses count++, so both share one row and
        // the next pair starts below.
        add(certificatePasswordLabel, 1, ++count, 1, 1, 1D, 0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(certificatePasswordField, 2, count++, 0, 1, 1D, 0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(confirmCertificatePasswordLabel, 1, count, 1, 1, 1D, 0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(confirmCertificatePasswordField, 2, count++, 0, 1, 1D, 0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(keystorePasswordLabel, 1, count, 1, 1, 1D, 0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(keystorePasswordField, 2, count++, 0, 1, 1D, 0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(confirmKeystorePasswordLabel, 1, count, 1, 1, 1D, 0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(confirmKeystorePasswordField, 2, count++, 0, 1, 1D, 0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        Component glueComponent = Box.createGlue();
        // This is the only component with a y weight (1 against 0 elsewhere), so it takes all
        // spare height and keeps the fields at the top.
        add(glueComponent, 1, ++count, 0, 1, 0D, 1D, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }
}
