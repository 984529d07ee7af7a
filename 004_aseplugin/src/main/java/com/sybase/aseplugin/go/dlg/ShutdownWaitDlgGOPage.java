/*
 * Builds the body of a shutdown wait prompt that offers closing connections or waiting. A question
 * icon sits on the left. A nested panel holds the continue message, a close-connection radio
 * button, an indented no-wait check box under it, and a wait radio button with a delay combo box.
 * Only the two radio buttons are grouped, and the check box is independent. This page neither
 * links the check box to the chosen radio button nor sets any selection, leaving that to the
 * owning dialog through the public fields.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.UIManager;

public class ShutdownWaitDlgGOPage extends ASEMnemGridBagPanel {

	public ASALabel iconLabel;
	public ASEMultiLineLabel continueMultiLineLabel;
	public ASARadioButton closeConnectionRadioButton;
	public ASARadioButton waitRadioButton;	
	public ASACheckBox noWaitCheckBox;
	public ASAComboBox waitComboBox;
	public ASAButton okButton;

	public ShutdownWaitDlgGOPage() {
		super();

		// West Pane - ICON Label
		this.iconLabel = new ASALabel(UIManager
				.getIcon("OptionPane.questionIcon"));

		// Top Pane - Message
		this.continueMultiLineLabel = new ASEMultiLineLabel(ASEUtils
				.getString("SHUTDOWN_DLG_SENT_CONTINUE"));

		// CENTERAL Pane - CloseConnectionRadioButton, WaitRadioButton
		this.closeConnectionRadioButton = new ASARadioButton(ASEUtils
				.getString("SHUTDOWN_DLG_RADB_CLOSE_CONNECTION"));

		this.closeConnectionRadioButton
				.setMnemonic(ASEUtils.getMnemonic("SHUTDOWN_DLG_MNEM_CLOSE_CONNECTION"));

		this.waitRadioButton = new ASARadioButton(ASEUtils
				.getString("SHUTDOWN_DLG_RADB_WAIT"));
		
		this.waitRadioButton.setMnemonic(ASEUtils
				.getMnemonic("SHUTDOWN_DLG_MNEM_WAIT"));
		
			// To get grouping so the selection for values is exclusive
	ASAButtonGroup.createButtonGroup(new ASARadioButton[] { closeConnectionRadioButton,
	waitRadioButton });
		
		// Not part of the radio group above, so ticking it never changes which radio button is
		// selected.
		this.noWaitCheckBox = new ASACheckBox(ASEUtils.getString("SHUTDOWN_DLG_CHKB_NO_WAIT"));
		this.noWaitCheckBox.setMnemonic(ASEUtils.getMnemonic("SHUTDOWN_DLG_MNEM_NO_WAIT"));
		

		
	// Entries run 1, 5, 10 minutes, so index 0 is the one-minute choice.
	this.waitComboBox = new ASAComboBox();
	this.waitComboBox.addItem(ASEUtils
				.getString("SHUTDOWN_DLG_MSG_1_MINUTE"));
		this.waitComboBox.addItem(ASEUtils
				.getString("SHUTDOWN_DLG_MSG_5_MINUTES"));
		this.waitComboBox.addItem(ASEUtils
				.getString("SHUTDOWN_DLG_MSG_10_MINUTES"));
		this.waitComboBox.setPreferredWidth(150);
		
		

		/* Page Layout */
		// Top Pane - Page Layout
		int y = 0;
		this.add(this.iconLabel, 0, y, 1, 1, 0.0, 1.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, INSETS, 0, 0);

		ASEMnemGridBagPanel messagePanel = new ASEMnemGridBagPanel(INSETS_NONE);
		// Rows inside messagePanel: 0 message, 1 close connection, 2 no-wait check box, 3 wait
		// row, 4 glue.
		y = 0;
		messagePanel.add(this.continueMultiLineLabel, 0, y, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		// CENTRAL Pane - Page Layout
		messagePanel.add(this.closeConnectionRadioButton, 0, ++y, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
		// INSETS_INDENT_MIDDLE sets the check box in from the radio button above it.
		messagePanel.add(this.noWaitCheckBox, 0, ++y, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT_MIDDLE, 0, 0);
		
		ASEMnemGridBagPanel WaitSecondPanel = new ASEMnemGridBagPanel(INSETS_NONE);		
		WaitSecondPanel.add(this.waitRadioButton,0,0,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
		WaitSecondPanel.add(this.waitComboBox,1,0,1,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
		
		messagePanel.add(WaitSecondPanel, 0, ++y, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
		
		// Filler to fill-out the empty space in the bottom

    		Component filler = Box.createGlue();

		// A gridwidth of 0 is GridBagConstraints.REMAINDER; the glue's weights take the spare
		// height so the rows above stay at the top.
		messagePanel.add(filler,0,++y,0,1,1.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,INSETS_NONE,0,0);
		this.add(messagePanel, 1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				INSETS_NONE, 0, 0);
	}

}
