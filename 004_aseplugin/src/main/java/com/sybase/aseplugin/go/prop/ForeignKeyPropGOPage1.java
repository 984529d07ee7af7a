/*
 * Builds a properties page for a foreign key: a large icon beside an editable name field, then
 * caption and value rows for type, table, referenced table, creator and creation date, with
 * separators between the groups. The constructor first creates every widget and then places each
 * one on a two-column grid using a running row counter. The widgets are public fields, so code
 * outside the panel can reach them after construction. A glue cell at the bottom takes the spare
 * height, which keeps the rows packed at the top.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class ForeignKeyPropGOPage1 extends ASEBaseGridBagPanel {

	public ASALabel iconLabel;
	/**
	 * Holds the name, and sits directly beside the icon on the first row instead of under a
	 * caption.
	 */
	public ASETextField nameTextField;
	public ASALabel typeLabel;
	public ASALabel typeTextLabel;
	public ASALabel tableLabel;
	public ASETextLabel tableTextLabel;
	public ASALabel referencedTableLabel;
	public ASETextLabel referencedTableTextLabel;
	public ASALabel creatorLabel;
	public ASETextLabel creatorTextLabel;
	public ASALabel creationDateLabel;
	public ASETextLabel creationDateTextLabel;

	public ForeignKeyPropGOPage1() {
		super(ASEBaseGridBagPanel.PROPERTIES);
		
		iconLabel = new ASALabel(new ImageIcon(ASEImages.getForeignKeyLargeImage()));
		nameTextField = new ASETextField();
		typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE")); 
		// The type value is fixed text from the string resources, while the table, creator and
		// date values are created without text.
		typeTextLabel = new ASALabel(ASEUtils.getString("MSG_FKEY_TYPE"));
		tableLabel = new ASALabel(ASEUtils.getString("LABC_TABLE")); 
		tableTextLabel = new ASETextLabel();
		referencedTableLabel = new ASALabel(ASEUtils.getString("LABC_REFERENCED_TABLE"));
		referencedTableTextLabel = new ASETextLabel();
		creatorLabel = new ASALabel(ASEUtils.getString("LABC_CREATOR")); 
		creatorTextLabel = new ASETextLabel();
		creationDateLabel = new ASALabel(ASEUtils.getString("LABC_CREATION_DATE")); 
		creationDateTextLabel = new ASETextLabel();
		
		// Row index shared by every add call; it advances only on the last cell of a row, so a
		// caption and its value share a row. Trace: icon and name at 0, separator 1, type 2, table
		// 3, referenced table 4, separator 5, creator 6, creation date 7, glue 8.
		int row = 0;
	
		add(iconLabel, 0, row, 1, 1, 0.0, 0.0, 
								GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

		// A width of 0 in the gridwidth position is GridBagConstraints.REMAINDER, so the field
		// runs to the last column, and weightx 1.0 lets it take extra width.
		add(nameTextField, 1, row++, 0, 1, 1.0, 0.0,
								GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		
		// Starts at column 0 with REMAINDER width so the line crosses both columns.
		add(new ASASeparator(), 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		
		add(typeLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// Unlike the other values, the type value has no horizontal weight or fill, so it keeps
		// its preferred width.
		add(typeTextLabel, 1, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

		add(tableLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(tableTextLabel, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(referencedTableLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(referencedTableTextLabel, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		
		add(new ASASeparator(), 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		
		add(creatorLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(creatorTextLabel, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		
		add(creationDateLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(creationDateTextLabel, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		
		// Glue
		Component glue = Box.createGlue();
		// The only cell with both weights at 1.0 and fill BOTH, so spare height collects below the
		// creation date row instead of spreading the rows apart.
		add(glue, 0, row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
		
	}
	
}
