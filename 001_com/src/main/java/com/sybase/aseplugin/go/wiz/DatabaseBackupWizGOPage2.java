/*
 * Builds the second backup wizard page, which offers four radio buttons for how the transaction
 * log is handled. The buttons are stacked one per row in the page's grid, with a glue filler below
 * them. All four share one ButtonGroup, so choosing one clears the others, and the inactive-log
 * backup button starts selected. The constructor does all the work, and the buttons are exposed as
 * public fields; nothing here reads the selection.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ButtonGroup;

public class DatabaseBackupWizGOPage2
	extends ASEBaseWizGOPage
	implements ASEConstants
{
	// initialize the backupInactiveLogRadioButton to be selected.
	public ASARadioButton backupInactiveLogRadioButton =
		new ASARadioButton(MessageText.getString("RADB_BACKUP_INACTIVE_LOG"), true);

	public ASARadioButton backupLogAddNewEntryRadioButton;
	public ASARadioButton removeInactiveLogRadioButton;
	public ASARadioButton removeLogAddNewEntryRadioButton;

	public DatabaseBackupWizGOPage2()
	{
		super(ASEImages.getLoginWizardImage());

		backupInactiveLogRadioButton.setMnemonic(
			Support.getMnemonic("MNEM_BACKUP_INACTIVE_LOG"));

		backupLogAddNewEntryRadioButton = new ASARadioButton(
			MessageText.getString("RADB_BACKUP_LOG_ADD_NEW_ENTRY"));
		backupLogAddNewEntryRadioButton.setMnemonic(
			Support.getMnemonic("MNEM_BACKUP_LOG_ADD_NEW_ENTRY"));

		removeInactiveLogRadioButton = new ASARadioButton(
			MessageText.getString("RADB_REMOVE_INACTIVE_LOG"));
		removeInactiveLogRadioButton.setMnemonic(
			Support.getMnemonic("MNEM_REMOVE_INACTIVE_LOG"));

		removeLogAddNewEntryRadioButton = new ASARadioButton(
			MessageText.getString("RADB_REMOVE_LOG_ADD_NEW_ENTRY"));
		removeLogAddNewEntryRadioButton.setMnemonic(
			Support.getMnemonic("MNEM_REMOVE_LOG_ADD_NEW_ENTRY"));

		// One group holds all four buttons, which makes them mutually exclusive. The order they
		// are added to the group does not affect their rows, which are set by the add calls below.
		ButtonGroup panelBG = new ButtonGroup();

		panelBG.add(backupInactiveLogRadioButton);
		panelBG.add(backupLogAddNewEntryRadioButton);
		panelBG.add(removeLogAddNewEntryRadioButton);
		panelBG.add(removeInactiveLogRadioButton);

		// Each add takes its grid row from yReset and then increments it, so the buttons land in
		// rows 0 to 3 and the filler in row 4. The arguments after the component follow the order
		// of GridBagConstraints' full constructor. A gridwidth of 0 is
		// GridBagConstraints.REMAINDER, so each button spans to the end of its row.
		int yReset = 0;

		add(	backupInactiveLogRadioButton,
				1,
				yReset++,
				0,
				1,
				1.0,
				0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS,
				0,
				0);

		add(	backupLogAddNewEntryRadioButton,
				1,
				yReset++,
				0,
				1,
				1.0,
				0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS,
				0,
				0);

		add(	removeInactiveLogRadioButton,
				1,
				yReset++,
				0,
				1,
				1.0,
				0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS,
				0,
				0);

		add(	removeLogAddNewEntryRadioButton,
				1,
				yReset++,
				0,
				1,
				1.0,
				0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS,
				0,
				0);

		// The glue in the last row has weighty 1.0 while every button has 0.0, so all spare height
		// goes to the glue and the buttons stay packed at the top.
		Component gb = Box.createGlue();
		add(	gb,
				1,
				yReset++,
				0,
				1,
				0.0,
				1.0,
				GridBagConstraints.CENTER,
				GridBagConstraints.VERTICAL,
				ASAGOConstants.INSETS_NONE,
				0,
				0);
	}

}
