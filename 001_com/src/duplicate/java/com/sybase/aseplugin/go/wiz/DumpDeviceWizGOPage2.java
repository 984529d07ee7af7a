/*
 * Builds the second page of a dump device wizard. The page shows a prompt, a radio pair for
 * choosing a disk or tape dump device, and a capacity spin box followed by a megabyte unit label,
 * stacked from top to bottom. All widgets are public fields set up in the constructor, so code
 * outside the constructor can read the chosen type and capacity from them directly.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ButtonGroup;

public class DumpDeviceWizGOPage2 extends ASEBaseWizGOPage implements ASEConstants
{
    public ASALabel deviceInfoLabel = new ASALabel(MessageText.getString("LABC_TYPE_DUMP_DEVICE"));
    /**
     * The disk button is built with a true flag and the tape button without one, so disk is the
     * starting choice.
     */
    public ASARadioButton diskDumpDeviceButton = new ASARadioButton(MessageText.getString("RADB_DISK_DUMP_DEVICE"), true);
    public ASARadioButton tapeDumpDeviceButton = null;
    public ASALabel capacityLabel = null;
    public ASESpinBox capacitySpinBox = null;
    public ASALabel capacityLabelUnit = null;

    public DumpDeviceWizGOPage2()
    {
	super(ASEImages.getDumpDeviceWizardImage());
	diskDumpDeviceButton.setMnemonic(Support.getMnemonic("MNEM_DISK_DUMP_DEVICE"));
	tapeDumpDeviceButton = new ASARadioButton(MessageText.getString("RADB_TAPE_DUMP_DEVICE"));
	tapeDumpDeviceButton.setMnemonic(Support.getMnemonic("MNEM_TAPE_DUMP_DEVICE"));
	// Putting both buttons in one ButtonGroup lets only one of them be selected at a time; without
	// the group both could be checked.
	ButtonGroup group = new ButtonGroup();
	group.add(diskDumpDeviceButton);
	group.add(tapeDumpDeviceButton);
	capacityLabel = new ASALabel(MessageText.getString("LABC_CAPACITY"));
	capacitySpinBox = new ASESpinBox(1, 1, Integer.MAX_VALUE);
	capacitySpinBox.setPreferredWidthToDigits(10);
	capacityLabelUnit = new ASALabel(MessageText.getString("LABC_MB"));
	capacityLabel.setLabelFor(capacitySpinBox);
	int y=0;
	// The add arguments follow the GridBagConstraints order: column, row, width, height, weights,
	// anchor, fill, insets and padding; a width of 0 equals GridBagConstraints.REMAINDER. The
	// pre-increment of y gives each item its own row, and the three capacity widgets share row 3
	// in columns 1 to 3.
	add(deviceInfoLabel, 1, y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
	add(diskDumpDeviceButton, 1, ++y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
	add(tapeDumpDeviceButton, 1, ++y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
	add(capacityLabel, 1, ++y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
	add(capacitySpinBox, 2, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
	add(capacityLabelUnit, 3, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
	// The glue in the last row has weighty 1.0, so it takes up the spare height and keeps the rows
	// above packed at the top.
	Component glue = Box.createGlue();
	add(glue,1, ++y, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
    }

}
