/*
 * Builds the general properties page for a unique constraint. A header holds the large icon and an
 * editable name field, followed by label and value rows for type, table and clustered, split by
 * separators into a two-column grid. Only the type value gets text here; the table and clustered
 * values start empty, and the public fields let outside code fill them.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class UniqueConstraintPropGOGeneralPage extends ASEBaseGridBagPanel
{

	public ASALabel iconLabel;
	public ASETextField nameTextField;
	public ASALabel typeLabel;
	public ASALabel typeTextLabel;
	public ASALabel tableLabel;
	public ASETextLabel tableTextLabel;
	public ASALabel clusteredLabel;
	public ASALabel clusteredTextLabel;

	public UniqueConstraintPropGOGeneralPage()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);
		iconLabel = new ASALabel(new ImageIcon(ASEImages.getUniqueConstraintLargeImage()));
		nameTextField = new ASETextField();
		typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
		typeTextLabel = new ASALabel(ASEUtils.getString("MSG_INDEX_TYPE"));
		tableLabel = new ASALabel(ASEUtils.getString("LABC_TABLE"));
		tableTextLabel = new ASETextLabel();
		clusteredLabel = new ASALabel(ASEUtils.getString("LABC_CLUSTERED"));
		clusteredTextLabel = new ASALabel();

		// Pre-incremented per row: separator 1, type 2, table 3, separator 4, clustered 5, glue 6.
		// The header sits on the fixed row 0.
		int i = 0;

		add(iconLabel, 0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// Width 0 is GridBagConstraints.REMAINDER, so the name field runs from column 1 to the end
		// of the row.
		add(nameTextField, 1, 0, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(new ASASeparator(), 0, ++i, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(typeLabel, 0, ++i, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(typeTextLabel, 1, i, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(tableLabel, 0, ++i, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// Only the table value stretches horizontally; the type and clustered values keep their
		// preferred width.
		add(tableTextLabel, 1, i, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(new ASASeparator(), 0, ++i, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(clusteredLabel, 0, ++i, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(clusteredTextLabel, 1, i, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// Glue with weight 1.0 both ways soaks up leftover height, so the rows above stay at the
		// top.
		add(Box.createGlue(), 0, ++i, 0, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
	}
}
