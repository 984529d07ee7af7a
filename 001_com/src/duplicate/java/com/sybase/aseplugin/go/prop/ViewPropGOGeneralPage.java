/*
 * Builds the general property page for a view: an icon and an editable name on top, then a fixed
 * type caption, the creator, the creation date and a Dependencies button. Components are created
 * first, then placed on the grid one row at a time, with separators after the name row and after
 * the creator row and a glue row last; the public fields let other code fill in the values.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class ViewPropGOGeneralPage extends ASABaseGridBagPanel {

	public ASALabel iconLabel;
	public ASATextField nameTextField;
	public ASALabel typeLabel;
	public ASALabel typeTextLabel;
	public ASALabel creatorLabel;
	public ASETextLabel creatorTextLabel;
	public ASALabel creationDateLabel;
	public ASETextLabel creationDateTextLabel;
	public ASAButton dependButton;

	public ViewPropGOGeneralPage() {

		int row = 0;

		iconLabel = new ASALabel(new ImageIcon(ASEImages.getViewLargeImage()));
		// Unlike the user and web service pages, this page shows the name in an editable text
		// field.
		nameTextField = new ASATextField();
		typeLabel = new ASALabel(MessageText.getString("LABC_TYPE"));
		typeTextLabel = new ASALabel(MessageText.getString("MSG_VIEW_TYPE"));
		creatorLabel = new ASALabel(MessageText.getString("LABC_CREATOR"));
		creatorTextLabel = new ASETextLabel();
		creationDateLabel = new ASALabel(MessageText
				.getString("LABC_CREATION_DATE"));
		creationDateTextLabel = new ASETextLabel();
		dependButton = new ASAButton(MessageText.getString("BTTN_DEPENDENCIES"));
		dependButton.setMnemonic(Support.getMnemonic("MNEM_DEPENDENCIES"));

		add(iconLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		// A width of 0 equals GridBagConstraints.REMAINDER, so the name field spans to the last
		// column.
		add(nameTextField, 1, row, 0, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		row++;
		add(new ASASeparator(), 0, row, 0, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		row++;
		add(typeLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(typeTextLabel, 1, row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		// No separator comes before the creator row, so it sits directly under the type row.
		row++;
		add(creatorLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(creatorTextLabel, 1, row, 1, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		row++;
		add(new ASASeparator(), 0, row, 0, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		row++;
		add(creationDateLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(creationDateTextLabel, 1, row, 1, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		row++;
		// Placed in column 1 with an EAST anchor and no fill, so the button keeps its own size at
		// the right edge of the value column.
		add(dependButton, 1, row, 1, 1, 0, 0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

		row++;
		// The glue row absorbs spare space in both directions and keeps the rows above at the top.
		add(Box.createGlue(), 0, row, 0, 1, 1, 1, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
	}
}
