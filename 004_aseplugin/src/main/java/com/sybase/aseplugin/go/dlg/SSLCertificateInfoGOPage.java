/*
 * Builds a read-only view of certificate details as ten label and text field pairs: e-mail, common
 * name, organization, unit, location, state, country, issuer, and the start and end of validity.
 * Every field is set non-editable, and the page never fills them itself, so it only displays the
 * values they are given. Each pair takes one row, with the label in column 0 and the field in
 * column 1.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.GridBagConstraints;

public class SSLCertificateInfoGOPage extends ASEBaseGridBagPanel {
	
	public ASALabel emailAddressLabel;
	public ASETextField emailAddressTextField;
	public ASALabel commonNameLabel;
	public ASETextField commonNameTextField;
	public ASALabel organizationLabel;
	public ASETextField organizationTextField;
	public ASALabel orgUnitLabel;
	public ASETextField orgUnitTextField;
	public ASALabel locationLabel;
	public ASETextField locationTextField;
	public ASALabel stateLabel;
	public ASETextField stateTextField;
	public ASALabel countryLabel;
	public ASETextField countryTextField;
	public ASALabel issuerLabel;
	public ASETextField issuerTextField;
	public ASALabel validFromLabel;
	public ASETextField validFromTextField;
	public ASALabel validToLabel;
	public ASETextField validToTextField;

	public SSLCertificateInfoGOPage() {
		// DIALOG is passed to the inherited constructor, the same mode the role activation page
		// uses.
		super(ASEBaseGridBagPanel.DIALOG);
		
		// These labels get no mnemonic and are not tied to their fields with setLabelFor, unlike
		// the labeled inputs on the other pages.
		emailAddressLabel = new ASALabel(ASEUtils.getString("SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_EMAIL"));
		emailAddressTextField = new ASETextField();
		// The e-mail field asks for a preferred width of 150 against 100 for the other nine. Every
		// field can still stretch, because each has horizontal weight.
		emailAddressTextField.setPreferredWidth(150);
		emailAddressTextField.setEditable(false);
		commonNameLabel = new ASALabel(ASEUtils.getString("SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_COMMON_NAME"));
		commonNameTextField = new ASETextField();
		commonNameTextField.setPreferredWidth(100);
		commonNameTextField.setEditable(false);
		organizationLabel = new ASALabel(ASEUtils.getString("SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_ORGANIZATION"));
		organizationTextField = new ASETextField();
		organizationTextField.setPreferredWidth(100);
		organizationTextField.setEditable(false);
		orgUnitLabel = new ASALabel(ASEUtils.getString("SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_ORGUNIT"));
		orgUnitTextField = new ASETextField();
		orgUnitTextField.setPreferredWidth(100);
		orgUnitTextField.setEditable(false);
		locationLabel = new ASALabel(ASEUtils.getString("SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_LOCATION"));
		locationTextField = new ASETextField();
		locationTextField.setPreferredWidth(100);
		locationTextField.setEditable(false);
		stateLabel = new ASALabel(ASEUtils.getString("SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_STATE"));
		stateTextField = new ASETextField();
		stateTextField.setPreferredWidth(100);
		stateTextField.setEditable(false);
		countryLabel = new ASALabel(ASEUtils.getString("SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_COUNTRY"));
		countryTextField = new ASETextField();
		countryTextField.setPreferredWidth(100);
		countryTextField.setEditable(false);
		issuerLabel = new ASALabel(ASEUtils.getString("SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_ISSUER"));
		issuerTextField = new ASETextField();
		issuerTextField.setPreferredWidth(100);
		issuerTextField.setEditable(false);
		validFromLabel = new ASALabel(ASEUtils.getString("SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_VALID_FROM"));
		validFromTextField = new ASETextField();
		validFromTextField.setPreferredWidth(100);
		validFromTextField.setEditable(false);
		validToLabel = new ASALabel(ASEUtils.getString("SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_VALID_TO"));
		validToTextField = new ASETextField();
		validToTextField.setPreferredWidth(100);
		validToTextField.setEditable(false);

		// The label of each pair uses ++i to start a new row and its field reuses the same i, so
		// the e-mail pair sits in row 0 and the last pair in row 9. A new pair must follow this
		// pattern, or two components land in the same cell.
		int i = 0;
		add(emailAddressLabel, 0, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// Labels have no weight and no fill, so column 0 is as wide as the widest label. Fields
		// have weight 1.0 and horizontal fill, so column 1 takes all extra width.
		add(emailAddressTextField, 1, i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(commonNameLabel, 0, ++i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(commonNameTextField, 1, i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(organizationLabel, 0, ++i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(organizationTextField, 1, i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(orgUnitLabel, 0, ++i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(orgUnitTextField, 1, i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(locationLabel, 0, ++i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(locationTextField, 1, i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(stateLabel, 0, ++i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(stateTextField, 1, i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(countryLabel, 0, ++i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(countryTextField, 1, i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(issuerLabel, 0, ++i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(issuerTextField, 1, i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(validFromLabel, 0, ++i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(validFromTextField, 1, i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(validToLabel, 0, ++i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// No component has vertical weight and there is no trailing glue. When the panel is taller
		// than needed, GridBagLayout centers the grid vertically rather than stretching any row.
		add(validToTextField, 1, i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	}
}
