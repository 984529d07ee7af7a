/*
 * Builds the wizard page that collects a server certificate file, its private key file and the
 * certificate password, and offers a button to view the server certificate. The constructor
 * creates the captions and inputs and links each label to its input through a mnemonic and
 * setLabelFor. It then places everything in one pass down the base page's grid, one row per step.
 * Every component is a public field and no listeners are attached here, so reading the entered
 * paths and password and reacting to the view button must go through those fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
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
 * The wizard dialog panel for full third party SSL certificate other options.
 */
public class ConfigSSLWizGOFullThirdPartyCertificateOtherPage extends ASEBaseWizGOPage {

	/** Database server certificate file name label container. */
	public ASEMultiLineLabel noteServerCertLabel = new ASEMultiLineLabel(ASEUtils
			.getString("SSL_CONFIG_WIZ_LABC_NOTE_SERVER_CERT_FILE"));

	/**
	 * Instructional caption above the certificate file row; like the note above it, it is created
	 * at field initialisation rather than in the constructor.
	 */
	public ASEMultiLineLabel specifyServerCertLabel = new ASEMultiLineLabel(ASEUtils
			.getString("SSL_CONFIG_WIZ_LABC_SERVER_CERT_FILE"));

	/**
	 * Database server certificate file name.
	 */
	public ASALabel serverCertFileNameLabel;

	/**
	 * Editor for the certificate file path, initialised with the field so the constructor can link
	 * the label to its text field; the FILE_MUST_EXIST flag and the ALL_FILES filter are passed
	 * straight to the editor.
	 */
	public ASEFileNameEditor serverCertFileNameEditor = new ASEFileNameEditor(4, ASEFileNameEditor.FILE_MUST_EXIST, ASEFileFilter.ALL_FILES);

	/** Database server certificate private key file name label container. */

	public ASEMultiLineLabel specifyPrivateKeyLabel;

	/**
	 * Database server certificate private key file name.
	 */
	public ASALabel privateKeyFileNameLabel;

	/**
	 * Created in the constructor before its label, because the label's setLabelFor call needs the
	 * editor's text field to exist.
	 */
	public ASEFileNameEditor privateKeyFileNameEditor;

	/** Database server certificate password label container. */

	public ASEMultiLineLabel specifyServerCertPasswordLabel;

	/**
	 * Database server certificate password.
	 */
	public ASALabel serverCertPasswordLabel;

	/**
	 * Holds the certificate password; setLabelFor on serverCertPasswordLabel makes that label's
	 * mnemonic move focus here.
	 */
	public ASAPasswordField serverCertPasswordField;

	/** View SSL Server Certificate Button. */
	public ASAButton viewServerCertButton;

	/**
	 * Construct the panel.
	 */
	public ConfigSSLWizGOFullThirdPartyCertificateOtherPage() {
		// Passes the shared remote-server wizard image to the base page, as every page in these
		// files does.
		super(ASEImages.getRemoteServerWizardImage());

		serverCertFileNameLabel = new ASALabel(ASEUtils.getString("SSL_CONFIG_WIZ_LABC_CERT_NAME"));
		serverCertFileNameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("SSL_CONFIG_WIZ_MNEMC_SERVER_CERT_NAME"));
		// Ties the label to the editor's inner text field, so pressing the label's mnemonic
		// focuses the text field rather than the editor container.
		serverCertFileNameLabel.setLabelFor(serverCertFileNameEditor.getTextField());
		serverCertFileNameEditor.alignLeftLabel(serverCertFileNameLabel);

		specifyPrivateKeyLabel = new ASEMultiLineLabel(ASEUtils
				.getString("SSL_CONFIG_WIZ_LABC_SERVER_PRIVATE_KEY_FILE"));

		privateKeyFileNameEditor = new ASEFileNameEditor(4, ASEFileNameEditor.FILE_MUST_EXIST, ASEFileFilter.ALL_FILES);

		privateKeyFileNameLabel = new ASALabel(ASEUtils.getString("SSL_CONFIG_WIZ_LABC_PRIVATE_KEY_NAME"));
		privateKeyFileNameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("SSL_CONFIG_WIZ_MNEMC_PRIVATE_KEY_NAME"));
		privateKeyFileNameLabel.setLabelFor(privateKeyFileNameEditor.getTextField());
		privateKeyFileNameEditor.alignLeftLabel(privateKeyFileNameLabel);

		specifyServerCertPasswordLabel = new ASEMultiLineLabel(ASEUtils
				.getString("SSL_CONFIG_WIZ_LABC_SERVER_PASSWORD"));

		serverCertPasswordLabel = new ASALabel(ASEUtils.getString("LABC_PASSWORD"));
		serverCertPasswordLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_PASSWORD"));

		serverCertPasswordField = new ASAPasswordField();
		serverCertPasswordLabel.setLabelFor(serverCertPasswordField);
		
		// Gives the password label and field set sizes of 100 by 24 and 200 by 24; the field's
		// cell in the nested panel has zero horizontal weight, so this preferred width is what it
		// asks for.
		serverCertPasswordLabel.setPreferredSize(new Dimension(100, 24));
		serverCertPasswordField.setPreferredSize(new Dimension(200, 24));

		viewServerCertButton = new ASAButton(ASEUtils.getString("SSL_CONFIG_LABC_VIEW_SSL_SERVER_CERTIFICATE"));
		viewServerCertButton.setMnemonic(ASEUtils.getMnemonic("SSL_CONFIG_MNEM_VIEW_SSL_SERVER_CERTIFICATE"));

		// rows is pre-incremented before each new line, so the first component lands in row 1 and
		// a label and its input share a row by reusing rows. Traced: note 1, certificate caption
		// 2, file label and editor 3, key caption 4, key label and editor 5, password caption 6,
		// password label and nested panel 7, glue 8.
		int rows = 0;
		// Arguments follow the GridBagConstraints order: column, row, width, height, weightx,
		// weighty, anchor, fill, insets, ipadx, ipady; a width of 0 equals
		// GridBagConstraints.REMAINDER, so the component runs to the end of its row.
		add(noteServerCertLabel, 1, ++rows, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS_FIRST, 0, 0);
		add(specifyServerCertLabel, 1, ++rows, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS_MIDDLE, 0, 0);
		// The label takes one cell in column 1 with no fill, and the editor after it in column 2
		// takes the rest of the row with horizontal weight 1.0, so it absorbs any extra width.
		add(serverCertFileNameLabel, 1, ++rows, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				INSETS_MIDDLE, 0, 0);
		add(serverCertFileNameEditor, 2, rows, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
		add(specifyPrivateKeyLabel, 1, ++rows, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(privateKeyFileNameLabel, 1, ++rows, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				INSETS, 0, 0);
		add(privateKeyFileNameEditor, 2, rows, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS_NONE, 0, 0);
		add(specifyServerCertPasswordLabel, 1, ++rows, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(serverCertPasswordLabel, 1, ++rows, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS, 0, 0);

		// The password field and view button go into their own grid panel so together they fill
		// column 2 of row 7. Inside it they use columns 0 and 1 with the same row index, so they
		// sit on one line.
		ASABaseGridBagPanel pwdPanel = new ASABaseGridBagPanel();
		pwdPanel.add(serverCertPasswordField, 0, rows, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		pwdPanel.add(viewServerCertButton, 1, rows, 1, 0, 0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(pwdPanel, 2, rows, 0, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0,
				0);

		// Glue in the last row with vertical weight 1.0 and BOTH fill takes all spare height,
		// keeping the rows above packed at the top of the page.
		Component fillBottomPanel = Box.createGlue();
		add(fillBottomPanel, 1, ++rows, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				INSETS_NONE, 0, 0);
	}
}
