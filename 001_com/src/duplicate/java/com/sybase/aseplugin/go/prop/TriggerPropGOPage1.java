/*
 * Shows the first properties page for a trigger. It has an icon and name row, type, creator and
 * creation date rows, a second separator, then table, trigger type and enabled rows, and a
 * dependencies button. All fields are public. None of the captions gets a mnemonic or setLabelFor;
 * only the button has a mnemonic. The layout uses the same running row counter as the transaction
 * pages.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextLabel;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class TriggerPropGOPage1 extends ASABaseGridBagPanel implements ASEConstants {

	public ASALabel iconLabel;
	public ASATextField nameTextField;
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

	public TriggerPropGOPage1() {
		iconLabel = new ASALabel(new ImageIcon(ASEImages.getTriggerLargeImage()));
		// The name is an ASATextField, while the other values use ASETextLabel or ASALabel.
		nameTextField = new ASATextField();
		typeLabel = new ASALabel(MessageText.getString("LABC_TYPE"));
		typeTextLabel = new ASALabel(MessageText.getString("MSG_TRIGGER_TYPE"));

		creatorLabel = new ASALabel(MessageText.getString("LABC_CREATOR"));
		creatorTextLabel = new ASETextLabel();

		creationDateLabel = new ASALabel(MessageText.getString("LABC_CREATION_DATE"));
		creationDateTextLabel = new ASETextLabel();

		tableLabel = new ASALabel(MessageText.getString("LABC_TABLE"));
		tableTextLabel = new ASETextLabel();

		triggerTypeLabel = new ASALabel(MessageText.getString("LABC_TRIGGER_TYPE"));
		// This value and the enabled value start with no text, and nothing in this class sets
		// them.
		triggerTypeTextLabel = new ASALabel();

		enabledLabel = new ASALabel(MessageText.getString("LABC_ENABLED"));
		enabledTextLabel = new ASALabel();

		dependButton = new ASAButton(MessageText.getString("BTTN_DEPENDENCIES"));
        dependButton.setMnemonic(Support.getMnemonic("MNEM_DEPENDENCIES"));

		int y = 0;
		add(iconLabel, 0, y, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
		add(nameTextField, 1, y, REMAINDER, 1, 1, 0, WEST, HORIZONTAL, INSETS, 0, 0);

		ASASeparator asaSeparator = new ASASeparator();
		y++;
		add(asaSeparator, 0, y, REMAINDER, 1, 0, 0, WEST, HORIZONTAL, INSETS, 0, 0);

		y++;
		add(typeLabel, 0, y, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
		// The type value uses weight 0 and NONE, unlike the creator row, so its fixed text keeps
		// its natural size.
		add(typeTextLabel, 1, y, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);

		y++;
		add(creatorLabel, 0, y, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
		add(creatorTextLabel, 1, y, 1, 1, 1, 0, WEST, HORIZONTAL, INSETS, 0, 0);

		y++;
		add(creationDateLabel, 0, y, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
		add(creationDateTextLabel, 1, y, 1, 1, 1, 0, WEST, HORIZONTAL, INSETS, 0, 0);

		// The second separator divides the creator and date rows from the table-related rows.
		ASASeparator asaSeparator1 = new ASASeparator();
		y++;
		add(asaSeparator1, 0, y, REMAINDER, 1, 0, 0, WEST, HORIZONTAL, INSETS, 0, 0);

		y++;
		add(tableLabel, 0, y, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
		add(tableTextLabel, 1, y, 1, 1, 1, 0, WEST, HORIZONTAL, INSETS, 0, 0);

		y++;
		add(triggerTypeLabel, 0, y, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
		add(triggerTypeTextLabel, 1, y, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);

		y++;
		add(enabledLabel, 0, y, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
		add(enabledTextLabel, 1, y, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);

		y++;
		// The button is in column 1 with an EAST anchor, so it sits at the right side of the value
		// column at its natural size.
		add(dependButton, 1, y, 1, 1, 0, 0, EAST, NONE, INSETS, 0, 0);

		y++;
		// The glue row takes the leftover height, which keeps everything above at the top.
		add(Box.createGlue(), 0, y, REMAINDER, 1, 1, 1, CENTER, BOTH, INSETS_NONE, 0, 0);
	}
}
