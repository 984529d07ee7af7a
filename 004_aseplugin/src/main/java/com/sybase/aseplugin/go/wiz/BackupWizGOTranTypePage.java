/*
 * Builds a wizard page that offers four mutually exclusive radio-button choices for the
 * transaction log, stacked in one column. A glue row below them takes the spare height. The
 * buttons are public fields, and reading the selection happens outside this class.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ButtonGroup;

public class BackupWizGOTranTypePage extends ASEBaseWizGOPage
{
	/**
	 * This field initializer runs after the super call. It is the only button built with true as
	 * its second argument, so it starts as the selection.
	 */
	public ASARadioButton backupInactiveLogRadioButton = new ASARadioButton(ASEUtils.getString("RADB_BACKUP_INACTIVE_LOG"), true); //$NON-NLS-1$
	public ASARadioButton backupLogAddNewEntryRadioButton;
	public ASARadioButton removeLogAddNewEntryRadioButton;
	public ASARadioButton removeInactiveLogRadioButton;

	public BackupWizGOTranTypePage()
	{
		super(ASEImages.getBackupWizardImage());

		backupInactiveLogRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_BACKUP_INACTIVE_LOG")); //$NON-NLS-1$
		backupLogAddNewEntryRadioButton = new ASARadioButton(ASEUtils.getString("RADB_BACKUP_LOG_ADD_NEW_ENTRY")); //$NON-NLS-1$
		backupLogAddNewEntryRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_BACKUP_LOG_ADD_NEW_ENTRY")); //$NON-NLS-1$
		removeInactiveLogRadioButton = new ASARadioButton(ASEUtils.getString("RADB_REMOVE_INACTIVE_LOG")); //$NON-NLS-1$
		removeInactiveLogRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE_INACTIVE_LOG")); //$NON-NLS-1$
		removeLogAddNewEntryRadioButton = new ASARadioButton(ASEUtils.getString("RADB_REMOVE_LOG_ADD_NEW_ENTRY")); //$NON-NLS-1$
		removeLogAddNewEntryRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE_LOG_ADD_NEW_ENTRY")); //$NON-NLS-1$

		// The group's add order differs from the layout below, where removeInactiveLogRadioButton
		// is third and removeLogAddNewEntryRadioButton last. Exclusive selection does not depend
		// on either order.
		ButtonGroup logButtonGroup = new ButtonGroup();
		logButtonGroup.add(backupInactiveLogRadioButton);
		logButtonGroup.add(backupLogAddNewEntryRadioButton);
		logButtonGroup.add(removeLogAddNewEntryRadioButton);
		logButtonGroup.add(removeInactiveLogRadioButton);

		int index = 0;
		// A width of 0 (GridBagConstraints.REMAINDER) gives each button a whole row, and with no
		// fill each keeps its natural size at the left.
		this.add(backupInactiveLogRadioButton, 1, index, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
		index++;
		this.add(backupLogAddNewEntryRadioButton, 1, index, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_MIDDLE, 0, 0);
		index++;
		this.add(removeInactiveLogRadioButton, 1, index, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_MIDDLE, 0, 0);
		index++;
		this.add(removeLogAddNewEntryRadioButton, 1, index, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);
		index++;
		// The glue's weighty 1.0 takes the leftover height so the buttons stay together at the top
		// of the page.
		Component glue = Box.createGlue();
		this.add(glue, 1, index, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
	}
}
