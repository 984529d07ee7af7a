/*
 * Builds the General properties page for a stored procedure. A large icon sits beside an editable
 * name field, followed by caption/value rows for type, creator, creation date and group number,
 * and a dependencies button. Only the type value gets fixed localized text here; the other value
 * labels start empty, so the owning code fills them and handles the button through the public
 * fields. A running row counter places each row, so a row can be inserted without renumbering the
 * ones below it.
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

import javax.swing.Box;
import javax.swing.ImageIcon;

public class StoredProcedurePropGOGeneralPage extends ASEBaseGridBagPanel
{
	public ASALabel		  iconLabel;
	public ASETextField nameTextField;
	public ASALabel		  typeLabel;
	public ASALabel		  typeTextLabel;
	public ASALabel		  creatorLabel;
	public ASETextLabel creatorTextLabel;
	public ASALabel creationDateLabel;
	public ASETextLabel creationDateTextLabel;
	public ASALabel groupNumberLabel;
	public ASETextLabel groupNumberTextLabel;
	public ASAButton dependButton;

	/**
	 * Created at declaration, so it exists before the constructor runs; it is the divider above
	 * the group number row, while the divider under the name is an unnamed instance that no field
	 * refers to.
	 */
	public ASASeparator separator = new ASASeparator();

	public StoredProcedurePropGOGeneralPage()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);
		iconLabel = new ASALabel(new ImageIcon(ASEImages.getStoredProcedureLargeImage()));
		nameTextField = new ASETextField();
		typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
		typeTextLabel = new ASALabel(ASEUtils.getString("MSG_PROC_TYPE"));
		creatorLabel = new ASALabel(ASEUtils.getString("LABC_CREATOR"));
		creatorTextLabel = new ASETextLabel();
		creationDateLabel = new ASALabel(ASEUtils.getString("LABC_CREATION_DATE"));
		creationDateTextLabel = new ASETextLabel();
		groupNumberLabel = new ASALabel(ASEUtils.getString("LABC_GROUP_NUMBER"));
		groupNumberTextLabel = new ASETextLabel();
		dependButton = new ASAButton(ASEUtils.getString("BTTN_DEPENDENCIES"));
		dependButton.setMnemonic(ASEUtils.getMnemonic("MNEM_DEPENDENCIES"));

		// Every new row pre-increments this counter, so each add call after a row's first reuses
		// the same row value.
		int row = 0;

		add(iconLabel, 0, row, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
		// REMAINDER width and weightx 1 let the name field take the rest of the icon row and widen
		// with the page.
		add(nameTextField, 1, row, REMAINDER, 1, 1, 0, WEST, HORIZONTAL, INSETS, 0, 0);
		// Width 0 equals GridBagConstraints.REMAINDER, so the separator spans every column.
		add(new ASASeparator(), 0, ++row, 0, 1, 0, 0, WEST, HORIZONTAL, INSETS, 0, 0);

		add(typeLabel, 0, ++row, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
		add(typeTextLabel, 1, row, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
		add(creatorLabel, 0, ++row, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
		// Value labels get weightx 1 and horizontal fill so extra width goes to them while the
		// caption column keeps its preferred width.
		add(creatorTextLabel, 1, row, 1, 1, 1, 0, WEST, HORIZONTAL, INSETS, 0, 0);
		add(creationDateLabel, 0, ++row, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
		add(creationDateTextLabel, 1, row, 1, 1, 1, 0, WEST, HORIZONTAL, INSETS, 0, 0);
		add(separator, 0, ++row, 0, 1, 0, 0, WEST, HORIZONTAL, INSETS, 0, 0);
		add(groupNumberLabel, 0, ++row, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
		add(groupNumberTextLabel, 1, row, 1, 1, 1, 0, WEST, HORIZONTAL, INSETS, 0, 0);
		// The button sits in the value column, anchored EAST so it hugs the right edge.
		add(dependButton, 1, ++row, 1, 1, 0, 0, EAST, NONE, INSETS, 0, 0);

		// Glue with weights 1,1 and BOTH fill soaks up leftover space so the rows above stay
		// packed at the top.
		add(Box.createGlue(), 0, ++row, 0, 1, 1, 1, CENTER, BOTH, INSETS_NONE, 0, 0);
	}
}
