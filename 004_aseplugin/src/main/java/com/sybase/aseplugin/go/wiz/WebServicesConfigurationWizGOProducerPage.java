/*
 * Builds the producer settings page, which asks for a port number, a log file location and an HTTP
 * log file location. A welcome line sits above them and a button captioned from the load-defaults
 * string sits below. The port field shares one row with its caption, and each file-name editor
 * sits on the row under its own caption. The inputs and the button are public and get no listeners
 * here, so reading the values and handling the button happen in other code.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.util.ds.ui.NumericsOnlyDocument;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class WebServicesConfigurationWizGOProducerPage extends ASEBaseWizGOPage {
	
	private JLabel welcomeLabel;
	public JLabel portNumberLabel;
	public JTextField portNumberTextField;
	public ASEMultiLineLabel logFileNameLabel;
	public ASEFileNameEditor logFileNameEditor;
	public ASEMultiLineLabel httpLogFileNameLabel;
	public ASEFileNameEditor httpLogFileNameEditor;
	public JButton loadDefaultButton;

	public WebServicesConfigurationWizGOProducerPage() {
		super( ASEImages.getDumpDeviceWizardImage() );
		
	    welcomeLabel = new JLabel(ASEUtils.getString("WS_CONFIG_WIZ_PRODUCER_PAGE_LABC_WELCOME"));
		portNumberLabel = new JLabel(ASEUtils.getString("LABC_PORT_NUMBER"));
		// Setting a mnemonic together with setLabelFor makes the mnemonic key move focus to the
		// port field rather than to the label.
		portNumberLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_PORT_NUMBER"));
		portNumberTextField = new JTextField();
		// The document is given bounds 0 and 65535, the range of a TCP port number. Setting a
		// different document on this field later would replace it.
		portNumberTextField.setDocument(new NumericsOnlyDocument(true, 0.0F, 65535.0F));
		portNumberLabel.setLabelFor(portNumberTextField);
		logFileNameEditor = new ASEFileNameEditor(4, ASEFileFilter.ALL_FILES);
		logFileNameLabel = new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_LABC_LOG_FILE_LOCATION"));
		httpLogFileNameEditor = new ASEFileNameEditor(4, ASEFileFilter.ALL_FILES);
		httpLogFileNameLabel = new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_LABC_HTTP_LOG_FILE_LOCATION"));
		loadDefaultButton = new JButton(ASEUtils.getString("WS_CONFIG_WIZ_BBTN_LOAD_DEFAULTS"));

		int row = 0;
		this.add(welcomeLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// The caption takes column 1 with width 1 and the field takes column 2 with width 0, which
		// equals GridBagConstraints.REMAINDER, so both share row 1. Row is only incremented on the
		// field's add.
		this.add(portNumberLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		this.add(portNumberTextField, 2, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		this.add(logFileNameLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		this.add(logFileNameEditor, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
		this.add(httpLogFileNameLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		this.add(httpLogFileNameEditor, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
		this.add(loadDefaultButton, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);

		Component spacer = Box.createGlue();
		this.add(spacer, 1, row++, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
	}
}
