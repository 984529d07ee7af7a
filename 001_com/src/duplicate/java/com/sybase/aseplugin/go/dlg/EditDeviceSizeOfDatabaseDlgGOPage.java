/*
 * Lays out a single-column form that shows a database device's name and size figures and takes an
 * amount of space to add. Rows run top to bottom: name, size, unused, a separator, current
 * allocation, add space, total allocation, and a glue row at the bottom. The figures sit in
 * right-aligned ASETextLabel fields next to separate MB unit labels. The spin box is the only
 * input control. The public fields are what the owning dialog fills and reads; the captions that
 * need no later access are private.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.DatabaseDeviceBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASESpinBox;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.SwingConstants;

public class EditDeviceSizeOfDatabaseDlgGOPage extends ASABaseGridBagPanel implements ASEConstants {

    public EditDeviceSizeOfDatabaseDlgGOPage() {
        nameLabel = new ASALabel(MessageText.getString("LABC_NAME"));
        // The value label is built from the device icon alone and centred in its cell.
        nameValueLabel = new ASALabel(DatabaseDeviceBO.DATABASE_DEVICE_ICON);
        nameValueLabel.setHorizontalAlignment(SwingConstants.CENTER);

        sizeLabel = new ASALabel(MessageText.getString("LABC_SIZE"));
        sizeTextLabel = new ASETextLabel();
        sizeTextLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        sizeUnitLabel = new ASALabel(MessageText.getString("LABC_MB"));

        // Each row gets its own MB label because a Swing component can have only one parent, so
        // one instance cannot be shared between rows.
        unusedUnitLabel = new ASALabel(MessageText.getString("LABC_MB"));
        allocationUnitLabel = new ASALabel(MessageText.getString("LABC_MB"));
        addSpaceUnitLabel = new ASALabel(MessageText.getString("LABC_MB"));
        totalSpaceUnitLabel = new ASALabel(MessageText.getString("LABC_MB"));

        unusedLabel = new ASALabel(MessageText.getString("LABC_UNUSED"));
        unusedTextLabel = new ASETextLabel();
        unusedTextLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        currentAllocationLabel = new ASALabel(MessageText.getString("LABC_CURRENT_ALLOCATION"));
        currentAllocationTextLabel = new ASETextLabel();
        currentAllocationTextLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        currentAllocationLabel.setLabelFor(currentAllocationTextLabel);

        addSpaceLabel = new ASALabel(MessageText.getString("LABC_ADD_SPACE"));
        addSpaceLabel.setDisplayedMnemonic(Support.getMnemonic("MNEN_AVAILABLE_SPACE"));
        addSpaceSpinBox = new ASESpinBox(1, 0, Integer.MAX_VALUE, 1);
        // Size the spin box to fit six digits
        addSpaceSpinBox.setPreferredWidthToDigits(6);
        addSpaceLabel.setLabelFor(addSpaceSpinBox);

        totalSpaceLabel = new ASALabel(MessageText.getString("LABC_TOTAL_SPACE_ALLOCATION"));
        totalSpaceTextLabel = new ASETextLabel();
        totalSpaceTextLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        // Rows mix y++ and ++y: the current-allocation row leaves y at 4 and the next rows
        // pre-increment it to 5 and 6. Changing one form without the other shifts or overlaps
        // rows.
        int y = 0;
        add(nameLabel, 0, y, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        add(nameValueLabel, 1, y++, 1, 1, 1, 0,
            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(sizeLabel, 0, y, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        add(sizeTextLabel, 1, y, 1, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(sizeUnitLabel, 2, y++, 1, 1, 0, 0,
            GridBagConstraints.EAST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        add(unusedLabel, 0, y, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        add(unusedTextLabel, 1, y, 1, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(unusedUnitLabel, 2, y++, 1, 1, 0, 0,
            GridBagConstraints.EAST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        // The separator's width of 0 spans all three columns, and its row is used up at once with
        // y++.
        add(new ASASeparator(), 0, y++, 0, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(currentAllocationLabel, 0, y, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        add(currentAllocationTextLabel, 1, y, 1, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        // y is not advanced here, because the add-space row below uses ++y.
        add(allocationUnitLabel, 2, y, 1, 1, 0, 0,
            GridBagConstraints.EAST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        add(addSpaceLabel, 0, ++y, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        // Unlike the text labels in column 1, the spin box anchors EAST, but its horizontal fill
        // still stretches it across the cell.
        add(addSpaceSpinBox, 1, y, 1, 1, 1, 0,
            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(addSpaceUnitLabel, 2, y, 1, 1, 0, 0,
            GridBagConstraints.EAST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        add(totalSpaceLabel, 0, ++y, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        add(totalSpaceTextLabel, 1, y, 1, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        // The post-increment leaves y at 7 for the glue row.
        add(totalSpaceUnitLabel, 2, y++, 1, 1, 0, 0,
            GridBagConstraints.EAST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);

        // With weights of 1 in both directions, the glue takes all the surplus space, which keeps
        // the rows packed at the top-left instead of spread out.
        add(Box.createGlue(), 0, y++, 0, 1, 1, 1,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS_NONE, 0, 0);
    }

    /**
     * Only caption and unit labels that nothing outside needs to change are private; the value
     * holders and the spin box are public for the dialog.
     */
    private ASALabel nameLabel;
    public ASALabel nameValueLabel;
    private ASALabel sizeLabel;
    public ASETextLabel sizeTextLabel;
    private ASALabel sizeUnitLabel;
    private ASALabel unusedLabel;
    public ASETextLabel unusedTextLabel;
    private ASALabel unusedUnitLabel;
    private ASALabel currentAllocationLabel;
    public ASETextLabel currentAllocationTextLabel;
    private ASALabel allocationUnitLabel;
    public ASALabel addSpaceLabel;
    public ASESpinBox addSpaceSpinBox;
    public ASALabel addSpaceUnitLabel;
    public ASALabel totalSpaceLabel;
    public ASETextLabel totalSpaceTextLabel;
    public ASALabel totalSpaceUnitLabel;
}
