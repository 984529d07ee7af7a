/*
 * Shows the first properties page for a transaction. It has an icon and name row, a separator, and
 * then seven caption/value rows in a two-column grid. All the work is in the constructor. Each
 * caption is built from a message key, usually given a mnemonic, and tied to its value component
 * with setLabelFor. Then every component is added to the grid row by row, using a running row
 * counter. The value components are public fields, so code holding the panel can reach them
 * directly, while most captions stay private.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextLabel;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class TransactionPropGOPage1 extends ASABaseGridBagPanel {

	private ASALabel iconLabel;
	public ASETextLabel nameTextField;

	private ASALabel typeLabel;
	public ASALabel typeTextLabel;
	private ASALabel coordinatorLabel;

	public ASETextLabel coordinatorTextField;
	private ASALabel SPIDLabel;
	public ASETextLabel SPIDTextField;
	private ASALabel transactionTypeLabel;
	public ASETextLabel transactionTypeTextField;
	private ASALabel startTimeLabel;
	public ASETextLabel startTimeTextField;
	private ASALabel LOIDLabel;
	public ASETextLabel LOIDTextField;
	private ASALabel ownerLabel;
	public ASETextLabel ownerTextField;

	public TransactionPropGOPage1() {
		iconLabel = new ASALabel(new ImageIcon(ASEImages.getTransactionLargeImage()));

		nameTextField = new ASETextLabel();

		// Unlike the captions below it, this one gets no displayed mnemonic, and its value is
		// fixed text from a message key rather than an ASETextLabel.
		typeLabel = new ASALabel(MessageText.getString("LABC_TYPE"));
		typeTextLabel = new ASALabel(MessageText.getString("DNAME_TRANSACTIONS")); //$NON-NLS-1$
		typeLabel.setLabelFor(typeTextLabel);

		coordinatorLabel = new ASALabel(MessageText.getString("LABC_COORDINATE"));
		coordinatorLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_COORDINATOR"));
		coordinatorTextField = new ASETextLabel();
		coordinatorLabel.setLabelFor(coordinatorTextField);

		SPIDLabel = new ASALabel(MessageText.getString("LABC_SPID"));
		SPIDLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_SPID"));
		SPIDTextField = new ASETextLabel();
		SPIDLabel.setLabelFor(SPIDTextField);

		transactionTypeLabel = new ASALabel(MessageText.getString("LABC_TRANSACTION_TYPE"));
		transactionTypeLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_TRANSACTION_TYPE"));
		transactionTypeTextField = new ASETextLabel();
		transactionTypeLabel.setLabelFor(transactionTypeTextField);

		startTimeLabel = new ASALabel(MessageText.getString("DISP_START_TIME_TEXT"));
		startTimeLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_START_TIME"));
		startTimeTextField = new ASETextLabel();
		startTimeLabel.setLabelFor(startTimeTextField);

		LOIDLabel = new ASALabel(MessageText.getString("LABC_LOID"));
		LOIDLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_LOID"));
		LOIDTextField = new ASETextLabel();
		LOIDLabel.setLabelFor(LOIDTextField);

		ownerLabel = new ASALabel(MessageText.getString("MSG_OWNER"));
		ownerLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_OWNER"));
		ownerTextField = new ASETextLabel();
		ownerLabel.setLabelFor(ownerTextField);

		// y is the grid row. Each y++ before a pair of add calls starts a new row, so adding a row
		// means one more increment and one more caption/value pair, in that order.
		int y = 0;
		add(iconLabel, 0, y, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
		// The name spans REMAINDER columns with weight 1, so it fills the rest of the top row
		// beside the icon and takes any extra width.
		add(nameTextField, 1, y, REMAINDER, 1, 1, 0, WEST, HORIZONTAL, INSETS, 0, 0);

		ASASeparator asaSeparator = new ASASeparator();
		y++;
		// The separator sits alone on its own row and spans the full width, splitting the heading
		// from the property rows.
		add(asaSeparator, 0, y, REMAINDER, 1, 0, 0, WEST, HORIZONTAL, INSETS, 0, 0);

		y++;
		add(typeLabel, 0, y, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
		// Value cells use weight 1 and HORIZONTAL fill so they stretch with the panel. Captions in
		// column 0 use weight 0 and NONE, so they keep their natural width.
		add(typeTextLabel, 1, y, 1, 1, 1, 0, WEST, HORIZONTAL, INSETS, 0, 0);

		y++;
		add(coordinatorLabel, 0, y, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
		add(coordinatorTextField, 1, y, 1, 1, 1, 0, WEST, HORIZONTAL, INSETS, 0, 0);

		y++;
		add(SPIDLabel, 0, y, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
		add(SPIDTextField, 1, y, 1, 1, 1, 0, WEST, HORIZONTAL, INSETS, 0, 0);

		y++;
		add(transactionTypeLabel, 0, y, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
		add(transactionTypeTextField, 1, y, 1, 1, 1, 0, WEST, HORIZONTAL, INSETS, 0, 0);

		y++;
		add(startTimeLabel, 0, y, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
		add(startTimeTextField, 1, y, 1, 1, 1, 0, WEST, HORIZONTAL, INSETS, 0, 0);

		y++;
		add(LOIDLabel, 0, y, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
		add(LOIDTextField, 1, y, 1, 1, 1, 0, WEST, HORIZONTAL, INSETS, 0, 0);

		y++;
		add(ownerLabel, 0, y, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
		add(ownerTextField, 1, y, 1, 1, 1, 0, WEST, HORIZONTAL, INSETS, 0, 0);

		y++;
		// The final glue row has weights 1,1 and BOTH fill, so it takes all leftover space. This
		// keeps the rows above packed at the top instead of spread down the panel.
		add(Box.createGlue(), 0, y, REMAINDER, 1, 1, 1, CENTER, BOTH, INSETS_NONE, 0, 0);
	}
}
