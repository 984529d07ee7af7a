/*
 * Builds the wizard page where the user picks the root certificate file of a third-party
 * certificate chain and can open a view of that root certificate. The constructor links the file
 * label to the editor's text field for mnemonic focus. It then lays out a caption, the label and
 * editor row, the button and a bottom glue.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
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
 * The wizard dialog panel for full third party SSL certificate. In this panel, user need provide the location of the
 * Third-party certificate chain for the SSL root certificate.
 */
public class ConfigSSLWizGOFullThirdPartyCertificatePage extends ASEBaseWizGOPage {

	/** Root certificate label container. */

	public ASEMultiLineLabel specifyRootCertLabel = new ASEMultiLineLabel(ASEUtils
			.getString("SSL_CONFIG_WIZ_LABC_ROOT_CERT_FILE"));

	/**
	 * Root certificate file name.
	 */
	public ASALabel rootCertFileNameLabel;

	/**
	 * Initialised with the field so it exists before the constructor calls setLabelFor on its text
	 * field.
	 */
	public ASEFileNameEditor rootCertFileNameEditor = new ASEFileNameEditor(4, ASEFileNameEditor.FILE_MUST_EXIST, ASEFileFilter.ALL_FILES);

	/** View SSL Root Certificate Button. */
	public ASAButton viewRootCertButton;

	/**
	 * Construct the panel.
	 */
	public ConfigSSLWizGOFullThirdPartyCertificatePage() {
		super(ASEImages.getRemoteServerWizardImage());

		rootCertFileNameLabel = new ASALabel(ASEUtils.getString("SSL_CONFIG_WIZ_LABC_CERT_NAME"));
		rootCertFileNameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("SSL_CONFIG_WIZ_MNEMC_ROOT_CERT_NAME"));
		rootCertFileNameLabel.setLabelFor(rootCertFileNameEditor.getTextField());
		rootCertFileNameEditor.alignLeftLabel(rootCertFileNameLabel);

		viewRootCertButton = new ASAButton(ASEUtils.getString("SSL_CONFIG_LABC_VIEW_SSL_ROOT_CERTIFICATE"));
		viewRootCertButton.setMnemonic(ASEUtils.getMnemonic("SSL_CONFIG_MNEM_VIEW_SSL_ROOT_CERTIFICATE"));
		// A preferred size of 150 by 24 fixes the button's size, since its cell uses no fill.
		viewRootCertButton.setPreferredSize(new Dimension(150, 24));

		// The caption is added at row 0 without incrementing. The file label and editor then share
		// row 1, the button sits in column 2 of row 2 under the editor, and the glue fills row 3.
		int rows = 0;

		// Layout the panel.
		add(specifyRootCertLabel, 1, rows, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		add(rootCertFileNameLabel, 1, ++rows, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				INSETS, 0, 0);
		add(rootCertFileNameEditor, 2, rows, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(viewRootCertButton, 2, ++rows, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS,
				0, 0);

		Component fillBottomPanel = Box.createGlue();
		// Vertical weight 1.0 lets this glue take the leftover height, so the content stays at the
		// top.
		add(fillBottomPanel, 1, ++rows, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS,
				0, 0);
	}
}
