/*
 * Builds the properties page for a trigger as a two-column grid, with labels in column 0 and
 * values in column 1, under a header row holding the large trigger icon and an editable name
 * field. The constructor creates every component and then places the rows from top to bottom. The
 * type text is fixed here, while the other values start empty and are reached through the public
 * fields.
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

public class TriggerPropGOPage1 extends ASEBaseGridBagPanel
{

	public ASALabel iconLabel;
	public ASETextField nameTextField;
	public ASALabel typeLabel;
	public ASALabel typeTextLabel;
	public ASALabel creatorLabel;
	public ASETextLabel creatorTextLabel;
	public ASALabel creationDateLabel;
	public ASETextLabel creationDateTextLabel;
	public ASALabel tableLabel;
	public ASETextLabel tableTextLabel;
	public ASALabel triggerTypeLabel;
	public ASALabel triggerTypeTextLabel;
	public ASALabel enabledLabel;
	public ASALabel enabledTextLabel;
	public ASAButton dependButton;

	public TriggerPropGOPage1()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);
		iconLabel = new ASALabel(new ImageIcon(ASEImages.getTriggerLargeImage()));
		nameTextField = new ASETextField();
		typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
		// Filled with fixed text at construction, unlike the other value labels.
		typeTextLabel = new ASALabel(ASEUtils.getString("MSG_TRIGGER_TYPE"));
		creatorLabel = new ASALabel(ASEUtils.getString("LABC_CREATOR"));
		creatorTextLabel = new ASETextLabel();
		creationDateLabel = new ASALabel(ASEUtils.getString("LABC_CREATION_DATE"));
		creationDateTextLabel = new ASETextLabel();
		tableLabel = new ASALabel(ASEUtils.getString("LABC_TABLE"));
		tableTextLabel = new ASETextLabel();
		triggerTypeLabel = new ASALabel(ASEUtils.getString("LABC_TRIGGER_TYPE"));
		triggerTypeTextLabel = new ASALabel();
		enabledLabel = new ASALabel(ASEUtils.getString("LABC_ENABLED"));
		enabledTextLabel = new ASALabel();
		dependButton = new ASAButton(ASEUtils.getString("BTTN_DEPENDENCIES"));
		dependButton.setMnemonic(ASEUtils.getMnemonic("MNEM_DEPENDENCIES"));

		// Pre-incremented per row: separator 1, type 2, creator 3, creation date 4, separator 5,
		// table 6, trigger type 7, enabled 8, button 9, glue 10. The header sits on the fixed row
		// 0.
		int i = 0;

		// The arguments follow GridBagConstraints order: column, row, width, height, x and y
		// weight, anchor, fill, insets, and x and y padding.
		add(iconLabel, 0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// Width 0 is GridBagConstraints.REMAINDER, so the name field spans from column 1 to the
		// end of the row and takes extra width through its weight of 1.0.
		add(nameTextField, 1, 0, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(new ASASeparator(), 0, ++i, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(typeLabel, 0, ++i, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(typeTextLabel, 1, i, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

		add(creatorLabel, 0, ++i, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// The creator, creation date and table values stretch horizontally, while the type,
		// trigger type and enabled values keep their preferred width.
		add(creatorTextLabel, 1, i, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(creationDateLabel, 0, ++i, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(creationDateTextLabel, 1, i, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(new ASASeparator(), 0, ++i, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(tableLabel, 0, ++i, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(tableTextLabel, 1, i, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(triggerTypeLabel, 0, ++i, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(triggerTypeTextLabel, 1, i, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

		add(enabledLabel, 0, ++i, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(enabledTextLabel, 1, i, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

		// The button sits in column 1 under the values and is anchored east, while the rows
		// above anchor west.
		add(dependButton, 1, ++i, 1, 1, 0.0D, 0.0D, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);

		// Glue with weight 1.0 in both directions and no insets absorbs spare height, which keeps
		// the rows above packed at the top.
		add(Box.createGlue(), 0, ++i, 0, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
	}
}
