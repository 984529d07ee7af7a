/*
 * Builds an SSL settings page that asks for a certificate host name and a port number, between a
 * welcome text and a load-defaults button followed by an SSL note. Each text field shares a row
 * with its caption, and the caption's mnemonic moves focus to the field through setLabelFor. The
 * fields and the button are public and are not connected here, so other code reads the values and
 * handles the button.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.util.ds.ui.NumericsOnlyDocument;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class WebServicesConfigurationWizGOSSLHostPage extends ASEBaseWizGOPage {

	private ASEMultiLineLabel welcomeLabel;
	public JLabel hostNameLabel;
	public JLabel portNumberLabel;
	public JTextField hostNameTextField;
	public JTextField portNumberTextField;
	public ASEMultiLineLabel sslNoteLabel;
	public JButton loadDefaultButton;

	public WebServicesConfigurationWizGOSSLHostPage() {
		super( ASEImages.getDumpDeviceWizardImage() );
		
	    welcomeLabel = new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_SSL_HOST_PAGE_LABC_WELCOME"));
		hostNameLabel = new JLabel(ASEUtils.getString("WS_CONFIG_WIZ_SSL_HOST_PAGE_LABC_CERT_HOST_NAME"));
		hostNameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_HOST_NAME"));
		hostNameTextField = new JTextField();
		hostNameLabel.setLabelFor(hostNameTextField);
		portNumberLabel = new JLabel(ASEUtils.getString("LABC_PORT_NUMBER"));
		portNumberLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_PORT_NUMBER"));
		portNumberTextField = new JTextField();
		// The document is built with bounds 0 and 65535, which matches the TCP port range.
		portNumberTextField.setDocument(new NumericsOnlyDocument(true, 0.0F, 65535.0F));
		portNumberLabel.setLabelFor(portNumberTextField);
		sslNoteLabel = new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_SSL_HOST_PAGE_LABC_SSL_NOTE"));
		loadDefaultButton = new JButton(ASEUtils.getString("WS_CONFIG_WIZ_BBTN_LOAD_DEFAULTS"));

		// The adds that use row++ and the bare increments together give these rows: welcome on row
		// 0, host name on row 1, port on row 3, button on row 5, note on row 6 and spacer on row
		// 7. Rows 2 and 4 hold no component.
		int row = 0;
		this.add(welcomeLabel, 1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		row++;
		this.add(hostNameLabel,  1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		this.add(hostNameTextField,  2, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
		row++;
		this.add(portNumberLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		this.add(portNumberTextField, 2, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
		row++;
		this.add(loadDefaultButton, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
		this.add(sslNoteLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		// Only this glue has vertical weight, so spare height collects below the note.
		Component spacer = Box.createGlue();
		this.add(spacer, 1, row++, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
	}
}
