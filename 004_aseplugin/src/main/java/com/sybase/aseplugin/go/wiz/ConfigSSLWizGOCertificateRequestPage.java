/*
 * Gathers the inputs a server certificate request needs. The key algorithm is chosen by two
 * grouped radio buttons, each with its own key length spin box, and the page also asks for a
 * common name and a password typed twice. Labels are tied to their fields with mnemonics and
 * setLabelFor, so keyboard users can jump straight to each field. The constructor lays everything
 * out as a two-column form below an intro label, with a filler row last. Every control stays in a
 * public field, and the page itself adds no listeners.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASESpinBox;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ButtonGroup;

/**
 * ConfigSSLWizGOCertificateRequestPage provides the UI to get key type and
 * size, common name and password for server certificate request generation.
 */
public class ConfigSSLWizGOCertificateRequestPage extends ASEBaseWizGOPage {

    public ASEMultiLineLabel introMultiLineTextLabel;
    public ASARadioButton dsaKeyRadioButton;
    public ASESpinBox dsaKeyLengthSpinBox;
    public ASARadioButton rsaKeyRadioButton;
    public ASESpinBox rsaKeyLengthSpinBox;
    public ASALabel commonNameLabel;
    public ASETextField commonNameTextField;
    public ASALabel passwordLabel;
    public ASAPasswordField passwordTextField;
    public ASALabel passwordConfirmLabel;
    public ASAPasswordField passwordConfirmTextField;

    public ConfigSSLWizGOCertificateRequestPage() {
        super(ASEImages.getRemoteServerWizardImage());

        introMultiLineTextLabel =
            new ASEMultiLineLabel(
                ASEUtils.getString("MSG_CREATE_SERVER_CERT_WIZ_TITLE"));

        dsaKeyRadioButton =
            new ASARadioButton(
                ASEUtils.getString("SSL_CONFIG_WIZ_LABC_DSA_KEY_LENGTH"));
        dsaKeyRadioButton.setMnemonic(ASEUtils
                .getMnemonic("SSL_CONFIG_WIZ_MNEM_DSA_KEY_LENGTH"));
        // DSA starts selected; a ButtonGroup selects nothing by itself, so this call gives the
        // page a choice before the user acts.
        dsaKeyRadioButton.setSelected(true);
        // Each key type gets its own spin box with its own literal bounds, so changing the lengths
        // allowed for one type leaves the other untouched.
        dsaKeyLengthSpinBox = new ASESpinBox(512, 512, 1024, 256);
        rsaKeyRadioButton =
            new ASARadioButton(
                ASEUtils.getString("SSL_CONFIG_WIZ_LABC_RSA_KEY_LENGTH"));
        rsaKeyRadioButton.setMnemonic(ASEUtils
                .getMnemonic("SSL_CONFIG_WIZ_MNEM_RSA_KEY_LENGTH"));
        rsaKeyLengthSpinBox = new ASESpinBox(512, 512, 2048, 1);

        // Only the two radio buttons join the group, making DSA and RSA mutually exclusive; the
        // spin boxes are not members.
        ButtonGroup keyChoiceGroup = new ButtonGroup();
        keyChoiceGroup.add(dsaKeyRadioButton);
        keyChoiceGroup.add(rsaKeyRadioButton);

        commonNameLabel =
            new ASALabel(
                ASEUtils
                        .getString("SSL_CONFIG_WIZ_LABC_CERT_INFO_COMMON_NAME"));
        commonNameLabel
                .setDisplayedMnemonic(ASEUtils
                        .getMnemonic("SSL_CONFIG_WIZ_MNEM_CERT_INFO_COMMON_NAME"));
        commonNameTextField = new ASETextField();
        // Binding the label to the field lets the label's mnemonic move focus into the common name
        // field.
        commonNameLabel.setLabelFor(commonNameTextField);

        passwordLabel =
            new ASALabel(
                ASEUtils.getString("SSL_CONFIG_WIZ_LABC_CERT_INFO_PASSWORD"));
        passwordLabel.setDisplayedMnemonic(ASEUtils
                .getMnemonic("SSL_CONFIG_WIZ_MNEM_CERT_INFO_PASSWORD"));
        passwordTextField = new ASAPasswordField();
        passwordLabel.setLabelFor(passwordTextField);

        passwordConfirmLabel =
            new ASALabel(
                ASEUtils
                        .getString("SSL_CONFIG_WIZ_LABC_CERT_INFO_CONFIRM_PASSWORD"));
        passwordConfirmLabel
                .setDisplayedMnemonic(ASEUtils
                        .getMnemonic("SSL_CONFIG_WIZ_MNEM_CERT_INFO_CONFIRM_PASSWORD"));
        passwordConfirmTextField = new ASAPasswordField(7);
        passwordConfirmLabel.setLabelFor(passwordConfirmTextField);

        // Layout the components...
        int row = 0;
        // As on the other SSL pages, spacing is the width argument: 1 keeps a label or radio
        // button in column 1, and 0 (GridBagConstraints.REMAINDER) lets the paired control run to
        // the row end.
        int spacing = 0;
        add(introMultiLineTextLabel, 1, row++, spacing, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        spacing = 1;
        // The radio buttons sit in column 1, where the labels of later rows go, so each button
        // reads as the caption of its spin box. Because ++row follows the intro's row++, this row
        // is 2 and row 1 stays empty.
        add(dsaKeyRadioButton, 1, ++row, spacing, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS,
                0, 0);
        spacing = 0;
        // The spin boxes, like the text fields below, get weightx 1.0, so extra width goes to
        // column 2 and the left column keeps its preferred width.
        add(dsaKeyLengthSpinBox, 2, row, spacing, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        spacing = 1;
        add(rsaKeyRadioButton, 1, ++row, spacing, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS,
                0, 0);
        spacing = 0;
        add(rsaKeyLengthSpinBox, 2, row, spacing, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        spacing = 1;
        add(commonNameLabel, 1, ++row, spacing, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS,
                0, 0);
        spacing = 0;
        add(commonNameTextField, 2, row, spacing, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        spacing = 1;
        add(passwordLabel, 1, ++row, spacing, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS,
                0, 0);
        spacing = 0;
        add(passwordTextField, 2, row, spacing, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        spacing = 1;
        add(passwordConfirmLabel, 1, ++row, spacing, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS,
                0, 0);
        spacing = 0;
        add(passwordConfirmTextField, 2, row, spacing, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        // The glue row takes all spare height through weighty 1.0, which pushes the form to the
        // top of the page.
        add(Box.createGlue(), 1, ++row, spacing, 1, 0.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                INSETS_NONE, 0, 0);
    }
}
