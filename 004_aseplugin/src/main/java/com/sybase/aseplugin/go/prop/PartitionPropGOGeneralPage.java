/*
 * Builds a properties page for a table partition: a header whose caption label carries both the
 * name text and the partition icon, then rows for type, table, index, strategy, key,
 * specification, creation date and segment. Widgets are public fields for other code to fill.
 * Construction order differs from layout order: strategy is built before table and index but
 * placed after them, because grid order comes only from the row counter in the add calls. The
 * panel asks for 300x250, and extra height is split between the specification row and the bottom
 * glue.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

/**
 * Partition property panel for table.
 */
public class PartitionPropGOGeneralPage
	extends ASEBaseGridBagPanel
{
	// Labels
	public ASALabel			iconLabel			= new ASALabel(ASEUtils
														.getString("LABC_NAME"),
														new ImageIcon(
																ASEImages.getPartitionLargeImage()),
														SwingConstants.LEFT);
	public ASETextField		nameText;
	public ASALabel			typeLabel;
	public ASALabel			typeTextLabel;
	public ASALabel			strategyLabel;
	public ASETextLabel		strategyTextLabel;
	public ASALabel			tableLabel;
	public ASETextLabel		tableTextLabel;
	public ASALabel			indexLabel;
	public ASETextLabel		indexTextLabel;
	public ASALabel			creationDateLabel;
	public ASETextLabel		creationDateTextLabel;
	public ASALabel			keyLabel;
	public ASEMultiLineLabel	keyTextLabel;
	public ASALabel			specLabel;
	public ASETextLabel		specText;
	public ASALabel			segmentLabel;
	public ASAComboBox		segmentComboBox;

	public PartitionPropGOGeneralPage()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);
		// Together with setLabelFor on the next lines, pressing this mnemonic moves keyboard focus
		// to the name value.
		iconLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_NAME"));
		nameText = new ASETextLabel();
		iconLabel.setLabelFor(nameText);
		// Type
		typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
		typeTextLabel = new ASALabel();
		// Strategy
		strategyLabel = new ASALabel(ASEUtils.getString("LABC_STRATEGY"));
		strategyTextLabel = new ASETextLabel();
		// Table
		tableLabel = new ASALabel(ASEUtils.getString("LABC_TABLE"));
		tableTextLabel = new ASETextLabel();
		// Index
		indexLabel = new ASALabel(ASEUtils.getString("LABC_INDEX"));
		indexTextLabel = new ASETextLabel();
		// Creation date
		creationDateLabel = new ASALabel(
				ASEUtils.getString("LABC_CREATION_DATE"));
		creationDateTextLabel = new ASETextLabel();
		// Key
		keyLabel = new ASALabel(ASEUtils.getString("LABC_PARTITION_KEY"));
		keyTextLabel = new ASEMultiLineLabel();
		// Specification
		specLabel = new ASALabel(ASEUtils.getString("LABC_PARTITION_SPEC"));
		specText = new ASETextLabel();
		// Segment
		segmentLabel = new ASALabel(ASEUtils.getString("LABC_SEGMENT"));
		// The segment caption gets its own mnemonic and is linked to the combo box below, so the
		// shortcut focuses the combo box.
		segmentLabel
				.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LABC_SEGMENT"));
		segmentComboBox = new ASAComboBox();
		segmentComboBox.setHasIconTextData(true);
		segmentLabel.setLabelFor(segmentComboBox);
		// Panel
		this.setPreferredSize(new Dimension(300, 250));
		/* Layout */
		int row = 0;
		// icon and name
		add(iconLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		add(nameText, 1, row, 0, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// separate line
		add(new ASASeparator(), 0, ++row, 0, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Type
		add(typeLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		// The type, table, index, strategy and key values have weightx 0. Column 1 still widens
		// through the name, specification, creation date and segment cells, which carry 1, and
		// HORIZONTAL fill stretches these values to the column's width.
		add(typeTextLabel, 1, row, 0, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Table
		add(tableLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		add(tableTextLabel, 1, row, 0, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Index
		add(indexLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		add(indexTextLabel, 1, row, 0, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Strategy
		add(strategyLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		add(strategyTextLabel, 1, row, 0, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Key
		add(keyLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.BOTH, INSETS, 0, 0);
		add(keyTextLabel, 1, row, 0, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.BOTH, INSETS, 0, 0);
		// Specification
		add(specLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		// The specification value has weighty 1, like the glue row, so spare height is shared
		// between rows 7 and 10. With 100 spare pixels, each row gets about 50.
		add(specText, 1, row, 0, 1, 1, 1, GridBagConstraints.WEST,
				GridBagConstraints.BOTH, INSETS, 0, 0);
		// Creation date
		add(creationDateLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		add(creationDateTextLabel, 1, row, 0, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Segment
		add(segmentLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		// The segment combo box takes weightx 1 and HORIZONTAL fill, so it spans the rest of the
		// row.
		add(segmentComboBox, 1, row, 0, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// The glue row takes its half of the spare height and keeps the rows above from spreading
		// apart.
		add(Box.createGlue(), 0, ++row, 0, 1, 1, 1, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
	}
}
