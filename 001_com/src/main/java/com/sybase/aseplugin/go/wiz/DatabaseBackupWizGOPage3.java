/*
 * Builds the third backup wizard page, where dump devices are listed in a scroll pane with Add and
 * Remove buttons beside it. The label sits alone on row 0. The scroll pane starts on row 1 in
 * column 1 and stretches down through all remaining rows. The two buttons stack in column 2 on
 * rows 1 and 2.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class DatabaseBackupWizGOPage3
	extends ASEBaseWizGOPage
	implements ASEConstants
{
	public ASALabel dumpDeviceLabel = new ASALabel(
		MessageText.getString("SELECT_DUMP_DEVICE"));

	public ASAScrollPane dumpDeviceScrollPane = new ASAScrollPane();

	public ASAButton addButton;
	public ASAButton removeButton;

	public DatabaseBackupWizGOPage3()
	{
		super(ASEImages.getLoginWizardImage());

		// The pane is created with no view, so this 300 by 100 preferred size is what gives it
		// room on the page.
		dumpDeviceScrollPane.setPreferredSize(new Dimension(300,100));

		addButton = new ASAButton(MessageText.getString("BTTN_ADD_WITH_DIALOG"));
		addButton.setMnemonic(	Support.getMnemonic("MNEM_ADD"));

		removeButton = new ASAButton(MessageText.getString("BTTN_REMOVE"));
		removeButton.setMnemonic(Support.getMnemonic("MNEM_REMOVE"));

		int yReset = 0;

		add(	dumpDeviceLabel,
				1,
				yReset++,
				0,
				1,
				0.0,
				0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.NONE,
				ASAGOConstants.INSETS,
				0,
				0);

		// A gridheight of 0 is REMAINDER, so the pane spans every row below it. As the only
		// component with weights, it takes all spare space, so no glue row is needed. yReset is
		// not incremented here, so the Add button shares this row.
		add(	dumpDeviceScrollPane,
				1,
				yReset,
				1,
				0,
				1.0,
				1.0,
				GridBagConstraints.WEST,
				GridBagConstraints.BOTH,
				ASAGOConstants.INSETS,
				0,
				0);

		add(	addButton,
				2,
				yReset++,
				1,
				1,
				0.0,
				0.0,
				GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS,
				0,
				0);

		add(	removeButton,
				2,
				yReset,
				1,
				1,
				0.0,
				0.0,
				GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS,
				0,
				0);
	}

}
