/*
 * Builds a wizard page where the user picks between a whole-database backup and a transaction-log
 * backup with two exclusive radio buttons. Two multi-line information labels follow, one control
 * per row in column 1. Nothing here reacts to the choice, so other code reads the public buttons.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ButtonGroup;

public class BackupWizGOTypePage extends ASEBaseWizGOPage
{
	/**
	 * This is the only button built with true as its second argument, so it starts selected.
	 */
	public ASARadioButton databaseRadioButton = new ASARadioButton(ASEUtils.getString("RADB_BACKUP_ENTIRE_DATABASE"), true); //$NON-NLS-1$
	public ASARadioButton logRadioButton;
	public ASEMultiLineLabel logInfoLabel;
	public ASEMultiLineLabel logRestrictionLabel;

	public BackupWizGOTypePage()
	{
		super(ASEImages.getBackupWizardImage());

		databaseRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_BACKUP_ENTIRE_DATABASE")); //$NON-NLS-1$
		logRadioButton = new ASARadioButton(ASEUtils.getString("RADB_BACKUP_TRANSACTION_LOG")); //$NON-NLS-1$
		logRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_BACKUP_TRANSACTION_LOG")); //$NON-NLS-1$

		ButtonGroup typeButtonGroup = new ButtonGroup();
		typeButtonGroup.add(databaseRadioButton);
		typeButtonGroup.add(logRadioButton);

		// Both labels are always placed on the page; nothing in this class shows, hides or changes
		// them when the selection changes.
		logInfoLabel = new ASEMultiLineLabel(ASEUtils.getString("LABC_TRANSACTION_LOG_INFO")); //$NON-NLS-1$
		logRestrictionLabel = new ASEMultiLineLabel(ASEUtils.getString("LABC_TRANSACTION_LOG_RESTRICTION")); //$NON-NLS-1$

		int index = 0;
		this.add(databaseRadioButton, 1, index, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
		index++;
		this.add(logRadioButton, 1, index, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);
		index++;
		this.add(logInfoLabel, 1, index, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		index++;
		this.add(logRestrictionLabel, 1, index, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		index++;
		Component glue = Box.createGlue();
		// This glue also has weightx 1.0 and BOTH fill, so it takes spare width as well as the
		// leftover height below the labels.
		this.add(glue, 1, index, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
	}
}
