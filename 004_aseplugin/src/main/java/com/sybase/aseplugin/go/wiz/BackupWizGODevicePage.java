/*
 * Builds a wizard page with a label, a device list area and Add and Remove buttons stacked beside
 * it. Both constructors pass an image to the base page and then call init. That call must happen
 * exactly once, after super, because init creates and adds every control.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Image;

public class BackupWizGODevicePage extends ASEBaseWizGOPage
{
	public ASALabel dumpDeviceLabel;
	public ASAScrollPane dumpDeviceScrollPane;
	public ASAButton addButton;
	public ASAButton removeButton;

	public BackupWizGODevicePage(Image image)
	{
		super(image);
		init();
	}

	public BackupWizGODevicePage()
	{
		super(ASEImages.getBackupWizardImage());
		init();
	}

	private void init()
	{
		dumpDeviceLabel = new ASALabel(ASEUtils.getString("SELECT_DUMP_DEVICE")); //$NON-NLS-1$

		dumpDeviceScrollPane = new ASAScrollPane();
		// A preferred height of 5 is small, so the pane's real height comes from the weighty 1.0
		// and BOTH fill it is given below. No view is set on the pane in this class.
		dumpDeviceScrollPane.setPreferredSize(new Dimension(300, 5));

		addButton = new ASAButton(ASEUtils.getString("BTTN_ADD_WITH_DIALOG")); //$NON-NLS-1$
		addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD")); //$NON-NLS-1$
		removeButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE")); //$NON-NLS-1$
		removeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE")); //$NON-NLS-1$

		int index = 0;
		this.add(dumpDeviceLabel, 1, index, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		index++;
		// A height of 0 is GridBagConstraints.REMAINDER, so the pane spans the remaining rows of
		// column 1, while the buttons stack in column 2 beside it.
		this.add(dumpDeviceScrollPane, 1, index, 1, 0, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
		this.add(addButton, 2, index, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		index++;
		// NORTHWEST anchoring with HORIZONTAL fill keeps each button at the top of its cell and as
		// wide as the column.
		this.add(removeButton, 2, index, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	}
}
