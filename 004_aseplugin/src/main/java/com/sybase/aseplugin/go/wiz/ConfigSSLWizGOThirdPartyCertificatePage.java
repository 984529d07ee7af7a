/*
 * Builds the wizard page for the third-party certificate option, collecting a certificate file,
 * its private key file and a password, with a button to view the root certificate. The constructor
 * creates the labels and editors and ties each label to its input through a mnemonic and
 * setLabelFor. It then places everything top-down on the base page's grid. Its components are
 * public fields and no listeners are attached here, so the entered values and the button are
 * handled through those fields. The captions use root-certificate resource keys.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * The wizard dialog panel for third party SSL certificate.
 */
public class ConfigSSLWizGOThirdPartyCertificatePage extends ASEBaseWizGOPage {

	/** Database server certificate file name label container. */

	public ASEMultiLineLabel specifyCertLabel = new ASEMultiLineLabel(ASEUtils
			.getString("SSL_CONFIG_WIZ_LABC_ROOT_CERT_FILE"));

	/**
	 * Database server certificate file name.
	 */
	public ASALabel certFileNameLabel;

	/**
	 * Editor for the certificate path, built with the field so setLabelFor can reach its text
	 * field in the constructor; its first argument is 3 here, where the full third-party pages
	 * pass 4.
	 */
	public ASEFileNameEditor certFileNameEditor = new ASEFileNameEditor(3, ASEFileNameEditor.FILE_MUST_EXIST, ASEFileFilter.ALL_FILES);

	/** Database server certificate private key file name label container. */

	public ASEMultiLineLabel specifyPrivateKeyLabel;

	/**
	 * Database server certificate private key file name.
	 */
	public ASALabel privateKeyFileNameLabel;

	/**
	 * Created in the constructor before its label, because the label's setLabelFor call needs the
	 * editor's text field.
	 */
	public ASEFileNameEditor privateKeyFileNameEditor;

	/** Database server certificate password label container. */

	public ASEMultiLineLabel specifyPasswordLabel;

	/**
	 * Database server certificate password.
	 */
	public ASALabel passwordLabel;

	/**
	 * Receives the password; setLabelFor on passwordLabel makes the label's mnemonic move focus
	 * here.
	 */
	public ASAPasswordField passwordField;

	/** View SSL Root Certificate Button. */
	public ASAButton viewRootCertButton;

	/**
	 * Construct the panel.
	 */
	public ConfigSSLWizGOThirdPartyCertificatePage() {
		super(ASEImages.getRemoteServerWizardImage());

		certFileNameLabel = new ASALabel(ASEUtils.getString("SSL_CONFIG_WIZ_LABC_CERT_NAME"));
		// The certificate label takes the root-certificate mnemonic key, the same key the full
		// third-party root page uses.
		certFileNameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("SSL_CONFIG_WIZ_MNEMC_ROOT_CERT_NAME"));
		certFileNameLabel.setLabelFor(certFileNameEditor.getTextField());
		certFileNameEditor.alignLeftLabel(certFileNameLabel);

		specifyPrivateKeyLabel = new ASEMultiLineLabel(ASEUtils
				.getString("SSL_CONFIG_WIZ_LABC_ROOT_PRIVATE_KEY_FILE"));
		privateKeyFileNameEditor = new ASEFileNameEditor(3, ASEFileNameEditor.FILE_MUST_EXIST, ASEFileFilter.ALL_FILES);

		privateKeyFileNameLabel = new ASALabel(ASEUtils.getString("SSL_CONFIG_WIZ_LABC_PRIVATE_KEY_NAME"));
		privateKeyFileNameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("SSL_CONFIG_WIZ_MNEMC_PRIVATE_KEY_NAME"));
		privateKeyFileNameLabel.setLabelFor(privateKeyFileNameEditor.getTextField());
		privateKeyFileNameEditor.alignLeftLabel(privateKeyFileNameLabel);

		specifyPasswordLabel = new ASEMultiLineLabel(ASEUtils.getString("SSL_CONFIG_WIZ_LABC_ROOT_PASSWORD"));

		passwordLabel = new ASALabel(ASEUtils.getString("LABC_PASSWORD"));
		passwordLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_PASSWORD"));

		passwordField = new ASAPasswordField();
		passwordLabel.setLabelFor(passwordField);

		viewRootCertButton = new ASAButton(ASEUtils.getString("SSL_CONFIG_LABC_VIEW_SSL_ROOT_CERTIFICATE"));
		viewRootCertButton.setMnemonic(ASEUtils.getMnemonic("SSL_CONFIG_MNEM_VIEW_SSL_ROOT_CERTIFICATE"));
		// Fixed preferred size of 150 by 24 for the button, whose cell has no fill.
		viewRootCertButton.setPreferredSize(new Dimension(150, 24));

		// Rows start at 0 and are pre-incremented for each new line, so a label and its input
		// share a row. Traced: caption 0, certificate label and editor 1, key caption 2, key label
		// and editor 3, password caption 4, password label and field 5, button 6, glue 7.
		int rows = 0;

		add(specifyCertLabel, 1, rows, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		// Width 1 keeps the label to its own cell in column 1, and the editor that follows takes
		// the remaining width (width 0, GridBagConstraints.REMAINDER) with horizontal weight 1.0.
		add(certFileNameLabel, 1, ++rows, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0,
				0);
		add(certFileNameEditor, 2, rows, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS_NONE, 0, 0);
		add(specifyPrivateKeyLabel, 1, ++rows, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(privateKeyFileNameLabel, 1, ++rows, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				INSETS, 0, 0);
		add(privateKeyFileNameEditor, 2, rows, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS_NONE, 0, 0);
		add(specifyPasswordLabel, 1, ++rows, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		add(passwordLabel, 1, ++rows, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// Unlike the editors, the password field has zero horizontal weight but HORIZONTAL fill,
		// so it stretches only to the width its column gets from the weighted rows above.
		add(passwordField, 2, rows, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
				0);
		// The button goes in column 2 so it lines up with the inputs rather than the labels.
		add(viewRootCertButton, 2, ++rows, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS,
				0, 0);

		Component fillBottomPanel = Box.createGlue();
		// The glue's vertical weight of 1.0 takes the spare height, so all rows stay at the top.
		add(fillBottomPanel, 1, ++rows, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				INSETS_NONE, 0, 0);
	}
}
