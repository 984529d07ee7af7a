/*
 * Builds a read-only form showing a table's partition strategy, partition key and partition count.
 * The form ends with a multi-line notice and a checkbox for unpartitioning. Controls are public
 * fields created at declaration; the constructor only adds the mnemonic, fixes a preferred size
 * and places them row by row with a counter y.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class TablePropGOPartition15Page extends ASEBaseGridBagPanel
{
    public ASALabel strategyLabel = new ASALabel(ASEUtils.getString("LABC_STRATEGY"));
    public ASETextLabel strategyTextLabel = new ASETextLabel();
    public ASALabel keyLabel = new ASALabel(ASEUtils.getString("LABC_PARTITION_KEY"));
    public ASEMultiLineLabel keyTextLabel = new ASEMultiLineLabel();
    public ASALabel noPartitionsLabel = new ASALabel(ASEUtils.getString("LABC_PARTITION_NUMBER"));
    public ASETextLabel noPartitionsTextLabel = new ASETextLabel();
    public ASEMultiLineLabel unpartitionTextLabel = new ASEMultiLineLabel(ASEUtils.getString("TABLE_PROP_LABC_UNPARTITION_1501"));
    public ASACheckBox unpartitionCheckBox = new ASACheckBox(ASEUtils.getString("TABLE_PROP_UNPARTITION_1501"));

    /**
     * Construct a new instance
     */
    public TablePropGOPartition15Page() {

	// PROPERTIES selects the base panel's mode, which provides add(...) and the INSETS constants.
	super(ASEBaseGridBagPanel.PROPERTIES);

	unpartitionCheckBox.setMnemonic(ASEUtils.getMnemonic("TABLE_PROP_MNEM_UNPARTITION"));

	// A fixed preferred size of 300 by 250 pixels keeps the page from sizing itself to its labels'
	// contents.
	setPreferredSize(new Dimension(300, 250));

    // Row 0: Strategy label and text label
    int y = 0;
    add(strategyLabel, 0, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    // The strategy value spans to the row's end and fills horizontally, but with x weight 0 it
    // gains no share of extra width.
    add(strategyTextLabel, 1, y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    // Row 1: Partition Key label and text label
    add(keyLabel, 0, ++y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    // The key may be a multi-line label, so both cells use BOTH fill; with zero y weight they grow
    // only within the row's height.
    add(keyTextLabel, 1, y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

    // Row 2: Number of partitions label and text label
    add(noPartitionsLabel, 0, ++y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    // The partition count is the one value cell here with x weight 1.0, so extra width goes to
    // column 1.
    add(noPartitionsTextLabel, 1, y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    // Row 3: Unpartition label
    add(unpartitionTextLabel, 0, ++y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

    // Row 4: Unpartition checkbox
    add(unpartitionCheckBox, 0, ++y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

    // Row 5: Vertical glue
    add(Box.createGlue(), 0, ++y, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

}
