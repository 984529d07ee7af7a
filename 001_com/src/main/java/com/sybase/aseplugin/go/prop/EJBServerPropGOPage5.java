/*
 * Builds a property page with two titled panels stacked over a glue filler. The logging panel
 * holds two label-and-text-field rows and a truncate-on-startup checkbox, and the trace panel
 * holds six checkboxes. The constructor fills the logging panel first, then creates and fills the
 * trace panel, then adds both panels to this page. One counter, y, serves every grid and is reset
 * to 0 between them, so each panel's rows start afresh.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.EJBConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class EJBServerPropGOPage5 extends ASABaseGridBagPanel implements
		EJBConstants {
	/* Logging Panel */
	public ASABaseTitledGridBagPanel loggingPanel = new ASABaseTitledGridBagPanel(
			MessageText.getString("LABC_LOGGING"));
	/**
	 * Created as a field initializer, unlike the other controls, so it exists before the
	 * constructor sets its mnemonic.
	 */
	public ASALabel logFileNameLabel = new ASALabel(MessageText
			.getString("LABC_LOG_FILE_NAME"));
	public ASATextField logFileNameTextField;
	public ASALabel logFileSizeLabel;
	public ASATextField logFileSizeTextField;
	public ASACheckBox truncateLogOnCheckBox;

	/* Trace Panel */
	public ASABaseTitledGridBagPanel tracePanel;
	public ASACheckBox attentionCheckBox;
	public ASACheckBox networkDriveAPISCheckBox;
	public ASACheckBox networkDriveAPIRequestCheckBox;
	public ASACheckBox protocolDataCheckBox;
	public ASACheckBox protocolHeadersCheckBox;
	public ASACheckBox servletsCheckBox;

	public EJBServerPropGOPage5() {
		logFileNameLabel.setDisplayedMnemonic(Support
				.getMnemonic("MNEM_LOG_FILE_NAME"));
		logFileNameTextField = new ASATextField();
		// setLabelFor ties the label to its field so the label's mnemonic can move focus to the
		// field.
		logFileNameLabel.setLabelFor(logFileNameTextField);

		logFileSizeLabel = new ASALabel(MessageText
				.getString("LABC_LOG_FILE_SIZE"));
		logFileSizeLabel.setDisplayedMnemonic(Support
				.getMnemonic("MNEM_LOG_FILE_SIZE"));
		logFileSizeTextField = new ASATextField();
		logFileSizeLabel.setLabelFor(logFileSizeTextField);

		truncateLogOnCheckBox = new ASACheckBox(MessageText
				.getString("CHKC_TRUNCATE_LOG_ON_STARTUP"));
		truncateLogOnCheckBox.setMnemonic(Support
				.getMnemonic("MNEM_TRUNCATE_LOG_ON_STARTUP"));

		// Rows here are 0 and 1 for the two label-and-field pairs and 2 for the checkbox. Labels
		// keep weight 0 in column 0, while fields take the rest of the row from column 1 with
		// weightx 1.0.
		int y = 0;
		loggingPanel.add(logFileNameLabel, 0, y, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				ASAGOConstants.INSETS, 0, 0);
		loggingPanel.add(logFileNameTextField, 1, y, 0, 1, 1.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);

		loggingPanel.add(logFileSizeLabel, 0, ++y, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				ASAGOConstants.INSETS, 0, 0);
		loggingPanel.add(logFileSizeTextField, 1, y, 0, 1, 1.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);

		// The checkbox starts at column 0 with width 0, the value of GridBagConstraints.REMAINDER,
		// so it spans both the label and field columns.
		loggingPanel.add(truncateLogOnCheckBox, 0, ++y, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);

		// The trace panel is built here rather than as a field initializer, so it is null until
		// this line runs.
		tracePanel = new ASABaseTitledGridBagPanel(MessageText
				.getString("LABC_TRACE"));
		attentionCheckBox = new ASACheckBox(MessageText
				.getString("CHKC_TRACE_ATTENTIONS"));
		attentionCheckBox.setMnemonic(Support
				.getMnemonic("MNEM_TRACE_ATTENTIONS"));

		networkDriveAPISCheckBox = new ASACheckBox(MessageText
				.getString("CHKC_NETWORK_DRIVE_APIS"));
		networkDriveAPISCheckBox.setMnemonic(Support
				.getMnemonic("MNEM_NETWORK_DRIVE_APIS"));

		networkDriveAPIRequestCheckBox = new ASACheckBox(MessageText
				.getString("CHKC_NETWORK_DRIVE_API_REQUESTS"));
		networkDriveAPIRequestCheckBox.setMnemonic(Support
				.getMnemonic("MNEM_NETWORK_DRIVE_API_REQUESTS"));

		protocolDataCheckBox = new ASACheckBox(MessageText
				.getString("CHKC_PROTOCOL_DATA"));
		protocolDataCheckBox.setMnemonic(Support
				.getMnemonic("MNEM_PROTOCOL_DATA"));

		protocolHeadersCheckBox = new ASACheckBox(MessageText
				.getString("CHKC_PROTOCOL_HEADERS"));
		protocolHeadersCheckBox.setMnemonic(Support
				.getMnemonic("MNEM_PROTOCOL_HEADERS"));

		servletsCheckBox = new ASACheckBox(MessageText
				.getString("CHKC_SERVLETS"));
		servletsCheckBox.setMnemonic(Support.getMnemonic("MNEM_SERVLETS"));

		// Reset so the six trace checkboxes fill rows 0 through 5 of the trace panel, one
		// full-width row each.
		y = 0;
		tracePanel.add(attentionCheckBox, 0, y, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);
		tracePanel.add(networkDriveAPISCheckBox, 0, ++y, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);
		tracePanel.add(networkDriveAPIRequestCheckBox, 0, ++y, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);
		tracePanel.add(protocolDataCheckBox, 0, ++y, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);
		tracePanel.add(protocolHeadersCheckBox, 0, ++y, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);
		tracePanel.add(servletsCheckBox, 0, ++y, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);

		// The outer grid puts the logging panel on row 1, the trace panel on row 2 and the glue on
		// row 3.
		y = 0;
		add(loggingPanel, 0, ++y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		add(tracePanel, 0, ++y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		// Only the glue has weighty 1.0, so it takes the spare height and the two panels stay
		// packed at the top.
		Component glue = Box.createGlue();
		add(glue, 0, ++y, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
	}
}
