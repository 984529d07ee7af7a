/*
 * Builds the general properties page for a user-defined datatype. A large icon and an editable
 * name field sit on top, followed by type and creator rows, a separator and a Dependencies button,
 * all in a two-column grid. The type value is fixed text set here; the creator value starts empty
 * and is reached through its public field.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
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

public class UserDefinedDataTypePropGOGeneralPage extends ASEBaseGridBagPanel
{

	public ASALabel iconLabel;
	public ASETextField nameTextField;
	public ASALabel typeLabel;
	public ASALabel typeTextLabel;
	public ASALabel creatorLabel;
	public ASETextLabel creatorTextLabel;
	public ASAButton dependButton;

	public UserDefinedDataTypePropGOGeneralPage()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);
		iconLabel = new ASALabel(new ImageIcon(ASEImages.getUserTypeLargeImage()));
		nameTextField = new ASETextField();
		typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
		typeTextLabel = new ASALabel(ASEUtils.getString("DNAME_USERTYPE"));
		creatorLabel = new ASALabel(ASEUtils.getString("LABC_CREATOR"));
		creatorTextLabel = new ASETextLabel();
		dependButton = new ASAButton(ASEUtils.getString("BTTN_DEPENDENCIES"));
		// The button's keyboard mnemonic comes from its own resource key, separate from the
		// caption key.
		dependButton.setMnemonic(ASEUtils.getMnemonic("MNEM_DEPENDENCIES"));

		// Pre-incremented per row: separator 1, type 2, creator 3, separator 4, button 5, glue 6.
		// The header sits on the fixed row 0.
		int i = 0;

		add(iconLabel, 0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// Width 0 equals GridBagConstraints.REMAINDER, so the name field spans to the end of the
		// row and takes extra width through its weight of 1.0.
		add(nameTextField, 1, 0, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(new ASASeparator(), 0, ++i, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(typeLabel, 0, ++i, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(typeTextLabel, 1, i, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

		add(creatorLabel, 0, ++i, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// The creator value fills horizontally with weight 1.0, while the type value keeps its
		// preferred width.
		add(creatorTextLabel, 1, i, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(new ASASeparator(), 0, ++i, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		// The button is in column 1 and anchored east, so it lines up at the right of the
		// value column rather than under the labels.
		add(dependButton, 1, ++i, 1, 1, 0.0D, 0.0D, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);

		// Glue with weight 1.0 in both directions takes the leftover height, keeping the button up
		// under the rows rather than pushed to the bottom.
		add(Box.createGlue(), 0, ++i, 0, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
	}

}
