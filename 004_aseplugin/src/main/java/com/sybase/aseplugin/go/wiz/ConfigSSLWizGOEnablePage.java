/*
 * Builds the page that switches SSL on. It shows warning text with a checkbox to stop the server,
 * an option to add an SSL port with a port number, a keystore password field, and closing text
 * about copying the certificate. Everything stacks in column 1, one item per row. The two pairs
 * that must sit side by side, the port checkbox with its spin box and the password label with its
 * field, each go into their own nested ASEMnemGridBagPanel occupying a single row of the page. A
 * filler row at the end takes spare height.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.asa.ASASpinBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * ConfigSSLWizGOEnablePage provides the UI to get user setting on SSL
 * port information as well as keystore password.
 */
public class ConfigSSLWizGOEnablePage extends ASEBaseWizGOPage {

    public ASEMultiLineLabel introMultiLineLabel;
    public ASACheckBox shutdownCheckBox;
    public ASEMultiLineLabel interfaceMultiLineLabel;
    public ASACheckBox addSSLPortCheckBox;
    public ASASpinBox sslPortSpinBox;
    public ASEMultiLineLabel specifyKeystoreProtectPasswordLabel;
    public ASALabel keystoreProtectPasswordLabel;
    public ASAPasswordField keystoreProtectPasswordField;
    public ASEMultiLineLabel copyCertificateMultiLineLabel;

    public ConfigSSLWizGOEnablePage() {
        super(ASEImages.getRemoteServerWizardImage());

        introMultiLineLabel =
            new ASEMultiLineLabel(
                ASEUtils.getString("SSL_CONFIG_WIZ_LABC_WARN"));

        shutdownCheckBox =
            new ASACheckBox(
                ASEUtils.getString("SSL_CONFIG_WIZ_CHKB_STOP_SERVER"));
        shutdownCheckBox.setMnemonic(ASEUtils
                .getMnemonic("SSL_CONFIG_WIZ_MNEM_STOP_SERVER"));

        interfaceMultiLineLabel =
            new ASEMultiLineLabel(
                ASEUtils.getString("SSL_CONFIG_WIZ_LABC_INTERFACE"));

        addSSLPortCheckBox =
            new ASACheckBox(
                ASEUtils.getString("SSL_CONFIG_WIZ_CHKB_SSL_PORT"));
        addSSLPortCheckBox.setMnemonic(ASEUtils
                .getMnemonic("SSL_CONFIG_WIZ_MNEM_SSL_PORT"));

        sslPortSpinBox = new ASASpinBox(5000, 1025, 65535);

        specifyKeystoreProtectPasswordLabel =
            new ASEMultiLineLabel(
                ASEUtils
                        .getString("SSL_CONFIG_WIZ_LABC_PROTECT_KEYSTORE_PASSWORD"));

        keystoreProtectPasswordLabel =
            new ASALabel(ASEUtils.getString("LABC_PASSWORD"));
        keystoreProtectPasswordLabel.setDisplayedMnemonic(ASEUtils
                .getMnemonic("MNEM_PASSWORD"));
        keystoreProtectPasswordField = new ASAPasswordField();
        // setLabelFor lets the label's mnemonic move focus into the password field.
        keystoreProtectPasswordLabel.setLabelFor(keystoreProtectPasswordField);

        // Both get fixed preferred sizes because they are later laid out with fill NONE, where
        // GridBagLayout shows a component at its preferred size; the set label width fixes where
        // the field starts.
        keystoreProtectPasswordLabel.setPreferredSize(new Dimension(100, 24));
        keystoreProtectPasswordField.setPreferredSize(new Dimension(200, 24));

        copyCertificateMultiLineLabel =
            new ASEMultiLineLabel(
                ASEUtils
                        .getString("SSL_CONFIG_WIZ_LABEL_COPY_CERTIFICATE"));

        // Layout the components...
        int row = 0;
        // Post-increments put the seven items in rows 0 to 6, leaving row 7 for the glue.
        int spacing = 0;
        add(introMultiLineLabel, 1, row++, spacing, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        // Fill NONE keeps the checkbox at its natural width, while the multi-line labels around it
        // use HORIZONTAL to wrap across the page width.
        add(shutdownCheckBox, 1, row++, spacing, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS,
                0, 0);

        add(interfaceMultiLineLabel, 1, row++, spacing, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        // The nested panel starts with no insets of its own; the checkbox gets INSETS_NONE and the
        // spin box INSETS, so the only gap inside the panel falls between the two controls.
        ASEMnemGridBagPanel sslPortPanel =
            new ASEMnemGridBagPanel(INSETS_NONE);
        sslPortPanel.add(addSSLPortCheckBox, 0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                INSETS_NONE, 0, 0);
        sslPortPanel.add(sslPortSpinBox, 1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS,
                0, 0);
        // The panel is added with width 1 rather than spacing, weightx 0.0 and fill NONE, so it
        // keeps its preferred width instead of stretching across the page.
        add(sslPortPanel, 1, row++, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS,
                0, 0);

        add(specifyKeystoreProtectPasswordLabel, 1, row++, spacing, 1, 1.0,
                0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Same pattern as the port panel: INSETS_NONE on the label and INSETS on the field put the
        // gap between them, and the panel sits in a single row.
        ASEMnemGridBagPanel keystorePasswordPanel =
            new ASEMnemGridBagPanel(INSETS_NONE);
        keystorePasswordPanel.add(keystoreProtectPasswordLabel, 0, 0, 1,
                1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS_NONE, 0, 0);
        keystorePasswordPanel.add(keystoreProtectPasswordField, 1, 0, 1,
                1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);

        add(keystorePasswordPanel, 1, row++, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS,
                0, 0);

        add(copyCertificateMultiLineLabel, 1, row++, spacing, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        // row is used without increment because the copy label's row++ already moved it to 7;
        // weighty 1.0 with vertical fill keeps the content at the top.
        add(Box.createGlue(), 1, row, spacing, 1, 0.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                INSETS_NONE, 0, 0);
    }

}
