/*
 * Builds the general property page for a user: a large user icon beside the name, a fixed type
 * caption, a group chooser and the login name, with separators between sections. The constructor
 * creates every component first, then places them on the grid one row at a time; the fields stay
 * public so other code can fill in and read the values.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class UserPropGOGeneralPage extends ASABaseGridBagPanel {

	public ASALabel iconLabel;
	public ASETextLabel nameTextLabel;
	public ASALabel typeLabel;
	public ASALabel typeTextLabel;
	public ASALabel groupLabel;
	public ASAComboBox groupComboBox;
	public ASALabel loginLabel;
	public ASETextLabel loginTextLabel;

	public UserPropGOGeneralPage() {

		// Grid row for the next component; each row++ moves down one row, so adding a row only
		// needs another increment at that point.
		int row = 0;

		iconLabel = new ASALabel(new ImageIcon(ASEImages.getUserLargeImage()));
		nameTextLabel = new ASETextLabel();
		typeLabel = new ASALabel(MessageText.getString("LABC_TYPE"));
		typeTextLabel = new ASALabel(MessageText.getString("MSG_USER_TYPE"));
		groupLabel = new ASALabel(MessageText.getString("LABC_GROUP"));
		groupLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_GROUP"));
		groupComboBox = new ASAComboBox();
		// Combo entries carry icon-and-text data, and linking the label to the combo lets the
		// group mnemonic move focus to it.
		groupComboBox.setHasIconTextData(true);
		groupLabel.setLabelFor(groupComboBox);
		loginLabel = new ASALabel(MessageText.getString("LABC_LOGIN"));
		loginTextLabel = new ASETextLabel();

		// add takes x, y, width, height, x weight, y weight, anchor, fill, insets and padding, in
		// GridBagConstraints order; the name's x weight of 1 gives it the spare width.
		add(iconLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(nameTextLabel, 1, row, 1, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		row++;
		// A width of 0 equals GridBagConstraints.REMAINDER, so the separator spans to the row's
		// last column.
		add(new ASASeparator(), 0, row, 0, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		row++;
		add(typeLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(typeTextLabel, 1, row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

		row++;
		add(new ASASeparator(), 0, row, 0, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		row++;
		add(groupLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		// The combo spans two columns and stretches horizontally.
		add(groupComboBox, 1, row, 2, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		
		row++;
		add(loginLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(loginTextLabel, 1, row, 1, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		row++;
		// The glue row takes all spare space in both directions, which keeps the rows above packed
		// at the top.
		add(Box.createGlue(), 0, row, 0, 1, 1, 1, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
	}
}
