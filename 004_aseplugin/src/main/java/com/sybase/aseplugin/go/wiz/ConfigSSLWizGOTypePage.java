/*
 * Builds the first step of the SSL configuration wizard, where the user chooses a self-signed
 * certificate, a third-party certificate, a full third-party certificate or clearing SSL. The four
 * radio buttons share one ButtonGroup, so at most one is selected, and self-signed starts
 * selected. Below the choices come a certificate information text, a directory label that starts
 * with empty text and an error message panel that starts hidden. Nothing in this class changes
 * them after construction, so updating them goes through the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.UIManager;

/**
 * The wizard dialog panel for selecting self-signed certificate or Third-party Certificate.
 */
public class ConfigSSLWizGOTypePage extends ASEBaseWizGOPage {

	public ASEMultiLineLabel introMultiLineTextLabel = new ASEMultiLineLabel(ASEUtils
			.getString("SSL_CONFIG_WIZ_LABC_INTRO"));

	public ASEMultiLineLabel certMultiLineTextLabel = new ASEMultiLineLabel(ASEUtils
			.getString("SSL_CONFIG_WIZ_LABC_SELF"));

	public ASARadioButton selfSignRadioButton = new ASARadioButton(ASEUtils.getString("SSL_CONFIG_WIZ_CHKB_SELF"));

	public ASARadioButton thirdPartyCertRadioButton;
	
	public ASARadioButton fullThirdPartyCertRadioButton;

	public ASARadioButton clearSSLRadioButton;

	public ASEMultiLineLabel certInfoMultiLineTextLabel;

	public ASALabel certificatesDirTextLabel;

	public ASABaseGridBagPanel messagePanel;

	public ASALabel iconLabel;
	public ASEMultiLineLabel warnInfoMultiLineTextLabel;

	/**
	 * Construct the panel.
	 */
	public ConfigSSLWizGOTypePage() {
		super(ASEImages.getRemoteServerWizardImage());

		selfSignRadioButton.setMnemonic(ASEUtils.getMnemonic("SSL_CONFIG_WIZ_MNEM_SELF"));
		// Selecting self-signed up front means one choice is already set when the page is first
		// shown.
		selfSignRadioButton.setSelected(true);

		thirdPartyCertRadioButton = new ASARadioButton(ASEUtils
				.getString("SSL_CONFIG_WIZ_RAD_LABC_ROOT_THIRD_PARTY"));
		thirdPartyCertRadioButton.setMnemonic(ASEUtils.getMnemonic("SSL_CONFIG_WIZ_RAD_MNEM_THIRD_PARTY"));
		
		fullThirdPartyCertRadioButton = new ASARadioButton(ASEUtils
				.getString("SSL_CONFIG_WIZ_RAD_LABC_FULL_THIRD_PARTY"));
		fullThirdPartyCertRadioButton.setMnemonic(ASEUtils.getMnemonic("SSL_CONFIG_WIZ_RAD_MNEM_FULL_THIRD_PARTY"));

		clearSSLRadioButton = new ASARadioButton(ASEUtils.getString("SSL_CONFIG_WIZ_RAD_LABC_CLEARUP_SSL"));
		clearSSLRadioButton.setMnemonic(ASEUtils.getMnemonic("SSL_CONFIG_WIZ_RAD_MNEM_CLEARUP_SSL"));

		// Grouping the buttons makes selecting one clear the others; the group is a local
		// variable, and no field keeps a reference to it.
		ButtonGroup sslButtonGroup = new ButtonGroup();
		sslButtonGroup.add(selfSignRadioButton);
		sslButtonGroup.add(thirdPartyCertRadioButton);
		sslButtonGroup.add(fullThirdPartyCertRadioButton);
		sslButtonGroup.add(clearSSLRadioButton);
		certInfoMultiLineTextLabel = new ASEMultiLineLabel(ASEUtils.getString("SSL_CONFIG_WIZ_LABC_CERT"));

		// Starts with empty text; nothing in this class sets it afterwards.
		certificatesDirTextLabel = new ASALabel("");

		// Hidden at construction, with no setVisible(true) call in this class; it pairs the error
		// icon with a text label inside its own grid.
		messagePanel = new ASABaseGridBagPanel(INSETS_NONE);
		messagePanel.setVisible(false);
		// The icon is the look-and-feel's option-pane error icon from UIManager, so it follows the
		// installed look and feel.
		iconLabel = new ASALabel(UIManager.getIcon("OptionPane.errorIcon"));
		warnInfoMultiLineTextLabel = new ASEMultiLineLabel(ASEUtils.getString("SSL_CONFIG_WIZ_LABC_CERT"));

		setPreferredSize(new Dimension(300, 30));

		// rows is post-incremented, so placement starts at row 0: intro 0, certificate text 1, the
		// four radio buttons 2 to 5, certificate info 6, directory label 7, message panel 8, and
		// the glue at row 9, which is added without incrementing.
		int rows = 0;

		// Layout panel.
		add(introMultiLineTextLabel, 1, rows++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		add(certMultiLineTextLabel, 1, rows++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		// The radio list uses INSETS_FIRST, INSETS_MIDDLE and INSETS_LAST in that order, where the
		// other rows use INSETS.
		add(selfSignRadioButton, 1, rows++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS_FIRST, 0, 0);
		add(thirdPartyCertRadioButton, 1, rows++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS_MIDDLE, 0, 0);
		add(fullThirdPartyCertRadioButton, 1, rows++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS_MIDDLE, 0, 0);
		add(clearSSLRadioButton, 1, rows++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS_LAST, 0, 0);
		add(certInfoMultiLineTextLabel, 1, rows++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(certificatesDirTextLabel, 1, rows++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS, 0, 0);
		// Inside messagePanel the icon occupies column 0 anchored top-left, and the text takes the
		// remaining width in column 1 with horizontal weight 1.0.
		messagePanel.add(iconLabel, 0, 0, 1, 1, 0.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0,
				0);
		messagePanel.add(warnInfoMultiLineTextLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(messagePanel, 1, rows++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);

		// Set the glue to show the left-adjust display.
		Component fillBottomPanel = Box.createGlue();
		// Glue with vertical weight 1.0 and VERTICAL fill takes the spare height below the message
		// panel, so the content stays at the top.
		add(fillBottomPanel, 1, rows, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				INSETS_NONE, 0, 0);
	}
}
