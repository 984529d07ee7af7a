/*
 * Collects the subject details for a certificate request: country, state, locality, organization
 * and organizational unit, each as a label bound to its own text field. Every label gets a
 * displayed mnemonic and setLabelFor, so pressing the mnemonic moves focus into the matching
 * field. The layout puts the intro text on top, then one label and field pair per row, with labels
 * in column 1 and fields in column 2, and a filler row last. The fields are public, so other
 * classes read the entered values straight from them.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * ConfigSSLWizGOCertificateRequestOtherPage provides the UI for getting other
 * required information (country, etc) to generate certificate request.
 */
public class ConfigSSLWizGOCertificateRequestOtherPage extends
        ASEBaseWizGOPage {

    public ASEMultiLineLabel introMultiLineTextLabel;
    public ASALabel countryLabel;
    public ASETextField countryTextField;
    public ASALabel stateLabel;
    public ASETextField stateTextField;
    public ASALabel localitypeLabel;
    public ASETextField localityTextField;
    public ASALabel organizationLabel;
    public ASETextField organizationTextField;
    public ASALabel orgUnitLabel;
    public ASETextField orgUnitTextField;

    public ConfigSSLWizGOCertificateRequestOtherPage() {
        super(ASEImages.getRemoteServerWizardImage());

        // The intro text uses the same resource key as the certificate request page, so both pages
        // open with the same sentence.
        introMultiLineTextLabel =
            new ASEMultiLineLabel(
                ASEUtils.getString("MSG_CREATE_SERVER_CERT_WIZ_TITLE"));

        countryLabel =
            new ASALabel(
                ASEUtils.getString("SSL_CONFIG_WIZ_LABC_CERT_INFO_COUNTRY"));
        countryLabel.setDisplayedMnemonic(ASEUtils
                .getMnemonic("SSL_CONFIG_WIZ_MNEM_CERT_INFO_COUNTRY"));
        countryTextField = new ASETextField();
        // setLabelFor ties the label's mnemonic to the field, so the shortcut focuses the text
        // field rather than the non-focusable label.
        countryLabel.setLabelFor(countryTextField);

        stateLabel =
            new ASALabel(
                ASEUtils.getString("SSL_CONFIG_WIZ_LABC_CERT_INFO_STATE"));
        stateLabel.setDisplayedMnemonic(ASEUtils
                .getMnemonic("SSL_CONFIG_WIZ_MNEM_CERT_INFO_STATE"));
        stateTextField = new ASETextField();
        stateLabel.setLabelFor(stateTextField);

        localitypeLabel =
            new ASALabel(
                ASEUtils.getString("SSL_CONFIG_WIZ_LABC_CERT_INFO_LOCALITY"));
        localitypeLabel.setDisplayedMnemonic(ASEUtils
                .getMnemonic("SSL_CONFIG_WIZ_MNEM_CERT_INFO_LOCALITY"));
        localityTextField = new ASETextField();
        localitypeLabel.setLabelFor(localityTextField);

        organizationLabel =
            new ASALabel(
                ASEUtils
                        .getString("SSL_CONFIG_WIZ_LABC_CERT_INFO_ORGANIZATION"));
        organizationLabel.setDisplayedMnemonic(ASEUtils
                .getMnemonic("SSL_CONFIG_WIZ_MNEM_CERT_INFO_ORGANIZATION"));
        organizationTextField = new ASETextField();
        organizationLabel.setLabelFor(organizationTextField);

        orgUnitLabel =
            new ASALabel(
                ASEUtils.getString("SSL_CONFIG_WIZ_LABC_CERT_INFO_ORGUNIT"));
        orgUnitLabel.setDisplayedMnemonic(ASEUtils
                .getMnemonic("SSL_CONFIG_WIZ_MNEM_CERT_INFO_ORGUNIT"));
        orgUnitTextField = new ASETextField();
        orgUnitLabel.setLabelFor(orgUnitTextField);

        // Layout the components...
        int row = 0;
        // spacing travels in the width position of add. Labels pass 1, taking only their own
        // column. Fields and full-width rows pass 0, which is the value of
        // GridBagConstraints.REMAINDER, letting them run to the end of the row.
        int spacing = 0;
        add(introMultiLineTextLabel, 1, row++, spacing, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        spacing = 1;
        // The intro's row++ left row at 1, and ++row raises it to 2 before use, so country sits in
        // row 2 and row 1 holds nothing; GridBagLayout gives an empty row no height.
        add(countryLabel, 1, ++row, spacing, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS,
                0, 0);
        spacing = 0;
        // Fields carry weightx 1.0 and labels 0.0, so when the page widens only the field column
        // stretches.
        add(countryTextField, 2, row, spacing, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        spacing = 1;
        add(stateLabel, 1, ++row, spacing, 1, 0.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        spacing = 0;
        add(stateTextField, 2, row, spacing, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        spacing = 1;
        add(localitypeLabel, 1, ++row, spacing, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS,
                0, 0);
        spacing = 0;
        add(localityTextField, 2, row, spacing, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        spacing = 1;
        add(organizationLabel, 1, ++row, spacing, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS,
                0, 0);
        spacing = 0;
        add(organizationTextField, 2, row, spacing, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        spacing = 1;
        add(orgUnitLabel, 1, ++row, spacing, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS,
                0, 0);
        spacing = 0;
        add(orgUnitTextField, 2, row, spacing, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        // The final filler row has weighty 1.0 and vertical fill, so it absorbs spare height and
        // keeps the form at the top; spacing is still 0 from the last field.
        add(Box.createGlue(), 1, ++row, spacing, 1, 0.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                INSETS_NONE, 0, 0);
    }
}
