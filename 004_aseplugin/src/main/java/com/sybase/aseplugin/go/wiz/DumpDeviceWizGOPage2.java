/*
 * Builds the wizard page on which the user picks a disk or tape dump device and enters a capacity
 * in megabytes. The constructor creates each control, keeps it in a public field for the wizard to
 * read, and then places the controls top to bottom in a grid through the inherited add method,
 * ending with a glue row.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASELongSpinBox;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Dump device type page of the new dump device wizard.
 * 
 * As the name suggests, this page selects the type of dump device to create.
 */

public class DumpDeviceWizGOPage2 extends ASEBaseWizGOPage {
    public ASALabel deviceInfoLabel;
    public ASARadioButton diskDumpDeviceButton;
    public ASARadioButton tapeDumpDeviceButton;
    public ASALabel capacityLabel;
    public ASELongSpinBox capacitySpinBox;
    public ASALabel capacityLabelUnit;

    public DumpDeviceWizGOPage2() {
        super(ASEImages.getDumpDeviceWizardImage());

        deviceInfoLabel = new ASALabel(ASEUtils
                .getString("LABC_TYPE_DUMP_DEVICE"));
        // Only the disk button is built with true, which makes disk the starting choice once both
        // buttons share a group.
        diskDumpDeviceButton = new ASARadioButton(ASEUtils
                .getString("RADB_DISK_DUMP_DEVICE"), true);
        diskDumpDeviceButton.setMnemonic(ASEUtils
                .getMnemonic("MNEM_DISK_DUMP_DEVICE"));
        tapeDumpDeviceButton = new ASARadioButton(ASEUtils
                .getString("RADB_TAPE_DUMP_DEVICE"));
        tapeDumpDeviceButton.setMnemonic(ASEUtils
                .getMnemonic("MNEM_TAPE_DUMP_DEVICE"));
        ASARadioButton radioButtons[] = { diskDumpDeviceButton,
                tapeDumpDeviceButton };
        // Grouping makes the two buttons mutually exclusive, so only one device type can be chosen
        // at a time.
        ASAButtonGroup.createButtonGroup(radioButtons);
        capacityLabel = new ASALabel(ASEUtils.getString("LABC_CAPACITY"));
        // Built with 1, 1 and Long.MAX_VALUE, so zero and negative capacities fall outside its
        // range.
        capacitySpinBox = new ASELongSpinBox(1, 1, Long.MAX_VALUE);
        capacitySpinBox.setPreferredWidthToDigits(10);
        capacityLabelUnit = new ASALabel(ASEUtils.getString("LABC_MB"));
        capacityLabel.setLabelFor(capacitySpinBox);

        // Arguments to add follow GridBagConstraints order: column, row, width, height, x weight,
        // y weight, anchor, fill, insets and padding. A width of 0 equals
        // GridBagConstraints.REMAINDER, so the label and both buttons fill the rest of their rows.
        int row = 0;
        add(deviceInfoLabel, 1, row, 0, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(diskDumpDeviceButton, 1, ++row, 0, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS_FIRST, 0, 0);
        add(tapeDumpDeviceButton, 1, ++row, 0, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS_MIDDLE, 0, 0);
        // The capacity label, spin box and unit share one row in columns 1 to 3.
        add(capacityLabel, 1, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS_INDENT, 0, 0);
        add(capacitySpinBox, 2, row, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(capacityLabelUnit, 3, row, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);
        Component glue = Box.createGlue();
        // Only the glue row has a y weight of 1, so spare height collects below the controls and
        // they stay at the top.
        add(glue, 1, ++row, 0, 1, 0, 1, GridBagConstraints.CENTER,
                GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }
}
