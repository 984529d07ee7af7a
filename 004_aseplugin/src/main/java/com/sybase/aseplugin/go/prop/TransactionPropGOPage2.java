/*
 * Builds a second transaction property page showing its state and connection as read-only values,
 * with a combo box for choosing a new state. The combo box starts empty and is public, like the
 * value labels, so owning code supplies the choices and values. Rows are: state on 0, separator on
 * 1, connection on 2, the alter-state choice on 3, and glue on 4.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.BoxLayout;

public class TransactionPropGOPage2 extends ASEBaseGridBagPanel
{
	private ASALabel transactionStateLabel;
	public ASETextLabel transactionStateTextLabel;

	private ASALabel connectionLabel;
	public ASETextLabel connectionTextLabel;

	private ASALabel alterStateLabel;
	public ASAComboBox alterStateComboBox;
	/** The 12.5.4 page's button that applies the chosen state; this page does not lay it out. */
	public ASAButton alterStateButton = new ASAButton();

	public TransactionPropGOPage2()
	{
		super(BoxLayout.Y_AXIS);

		transactionStateLabel = new ASALabel(ASEUtils.getString("LABC_TRANSACTION_STATE"));
		transactionStateLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LABC_TRANSACTION_STATE"));
		transactionStateTextLabel = new ASETextLabel();
		transactionStateLabel.setLabelFor(transactionStateTextLabel);

		connectionLabel = new ASALabel(ASEUtils.getString("LABC_CONNECTION"));
		connectionLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LABC_CONNECTION"));
		connectionTextLabel = new ASETextLabel();
		connectionLabel.setLabelFor(connectionTextLabel);

		alterStateLabel = new ASALabel(ASEUtils.getString("LABC_ALTER_STATE"));
		alterStateLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LABC_ALTER_STATE"));
		alterStateComboBox = new ASAComboBox();
		// Linking the caption to the combo box lets its mnemonic move focus straight to the state
		// choice.
		alterStateLabel.setLabelFor(alterStateComboBox);

		int row = 0;
		add(transactionStateLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// The state value spans the rest of its row, above the separator.
		add(transactionStateTextLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(new ASASeparator(), 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(connectionLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(connectionTextLabel, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(alterStateLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(alterStateComboBox, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		// The glue takes the remaining space in both directions, keeping the rows packed at the
		// top.
		add(Box.createGlue(), 0, row, 0, 1, 1.0, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
	}
}
