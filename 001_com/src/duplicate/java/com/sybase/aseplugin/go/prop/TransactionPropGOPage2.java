/*
 * Shows a second transaction page: a state value, a separator, a connection value, a combo box for
 * choosing a state, and a button below it. Everything is built in the constructor with the same
 * row-counter pattern as the first page. In this class the combo box starts with no items and the
 * button has no listener. Both are public fields, so they can be filled and wired from outside.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextLabel;

import javax.swing.Box;

public class TransactionPropGOPage2 extends ASABaseGridBagPanel {

	private ASALabel transactionStateLabel;
	private ASALabel connectionLabel;
	private ASALabel alterStateLabel;

	public ASETextLabel transactionStateTextLabel;
	public ASETextLabel connectionTextLabel;
	public ASAComboBox alterStateComboBox;
	public ASAButton alterStateButton;

	public TransactionPropGOPage2() {
		transactionStateLabel = new ASALabel(MessageText.getString("LABC_TRANSACTION_STATE"));
		transactionStateLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_LABC_TRANSACTION_STATE"));
		transactionStateTextLabel = new ASETextLabel();
		transactionStateLabel.setLabelFor(transactionStateTextLabel);

		connectionLabel = new ASALabel(MessageText.getString("LABC_CONNECTION"));
		connectionLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_LABC_CONNECTION"));
		connectionTextLabel = new ASETextLabel();
		connectionLabel.setLabelFor(connectionTextLabel);

		alterStateLabel = new ASALabel(MessageText.getString("LABC_ALTER_STATE"));
		alterStateLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_LABC_ALTER_STATE"));
		alterStateComboBox = new ASAComboBox();
		alterStateLabel.setLabelFor(alterStateComboBox);

		// The button has no caption of its own; its mnemonic is set directly on the button.
		alterStateButton = new ASAButton(MessageText.getString("BTTN_ALTER_STATE"));
        alterStateButton.setMnemonic(Support.getMnemonic("MNEM_ALTER_STATE"));

		int y = 0;
		add(transactionStateLabel, 0, y, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
		// The state value spans the rest of the row, as the name does on the first page, because
		// the separator below splits it from the other rows.
		add(transactionStateTextLabel, 1, y, REMAINDER, 1, 1, 0, WEST, HORIZONTAL, INSETS, 0, 0);

		ASASeparator asaSeparator = new ASASeparator();
		y++;
		add(asaSeparator, 0, y, REMAINDER, 1, 0, 0, WEST, HORIZONTAL, INSETS, 0, 0);

		y++;
		add(connectionLabel, 0, y, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
		add(connectionTextLabel, 1, y, 1, 1, 1, 0, WEST, HORIZONTAL, INSETS, 0, 0);

		y++;
		add(alterStateLabel, 0, y, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
		add(alterStateComboBox, 1, y, 1, 1, 1, 0, WEST, HORIZONTAL, INSETS, 0, 0);

		y++;
		// The button goes in column 1 with weight 0 and NONE, so it lines up under the combo box
		// at its natural size and is not stretched.
		add(alterStateButton, 1, y, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);

		y++;
		// The glue absorbs the remaining height so the rows stay at the top.
		add(Box.createGlue(), 0, y, REMAINDER, 1, 1, 1, CENTER, BOTH, INSETS_NONE, 0, 0);
	}
}
