/*
 * Builds a read-only property page showing a transaction's name, type, coordinator, SPID,
 * transaction type, start time, LOID and owner as label and value pairs. Every component is
 * created and laid out in the constructor, and the value labels are public so owning code can fill
 * them in afterward. Each caption is tied to its value with setLabelFor, and most also get a
 * mnemonic, so the mnemonic key moves focus to the matching value.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;

public class TransactionPropGOPage1 extends ASEBaseGridBagPanel
{
    private ASALabel iconLabel;
    /**
     * Shown beside the icon on the top row; the constructor leaves it empty.
     */
    public ASETextLabel nameTextField;

    private ASALabel typeLabel;
    /**
     * Unlike the other value fields, this one starts with fixed resource text for the transaction
     * type name and is a plain ASALabel.
     */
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

    public TransactionPropGOPage1()
    {
        super( BoxLayout.Y_AXIS );

        // The icon has no caption or mnemonic; it only heads the name row.
        iconLabel = new ASALabel(new ImageIcon(ASEImages.getTransactionLargeImage()));
        nameTextField = new ASETextLabel();

        typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
        // The type caption gets setLabelFor but no mnemonic, unlike the captions below it.
        typeTextLabel = new ASALabel(ASEUtils.getString("DNAME_TRANSACTIONS"));
        typeLabel.setLabelFor(typeTextLabel);

        coordinatorLabel = new ASALabel(ASEUtils.getString("LABC_COORDINATE"));
        coordinatorLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_COORDINATOR"));
        coordinatorTextField = new ASETextLabel();
        coordinatorLabel.setLabelFor(coordinatorTextField);

        SPIDLabel = new ASALabel(ASEUtils.getString("LABC_SPID"));
        SPIDLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_SPID"));
        SPIDTextField = new ASETextLabel();
        SPIDLabel.setLabelFor(SPIDTextField);

        transactionTypeLabel = new ASALabel(ASEUtils.getString("LABC_TRANSACTION_TYPE"));
        transactionTypeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_TRANSACTION_TYPE"));
        transactionTypeTextField = new ASETextLabel();
        transactionTypeLabel.setLabelFor(transactionTypeTextField);

        startTimeLabel = new ASALabel(ASEUtils.getString("DISP_START_TIME_TEXT"));
        startTimeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_START_TIME"));
        startTimeTextField = new ASETextLabel();
        startTimeLabel.setLabelFor(startTimeTextField);

        LOIDLabel = new ASALabel(ASEUtils.getString("LABC_LOID"));
        LOIDLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LOID"));
        LOIDTextField = new ASETextLabel();
        LOIDLabel.setLabelFor(LOIDTextField);

        ownerLabel = new ASALabel(ASEUtils.getString("MSG_OWNER"));
        ownerLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_OWNER"));
        ownerTextField = new ASETextLabel();
        ownerLabel.setLabelFor(ownerTextField);

        // Labels get weightx 0.0 and values 1.0, so extra width goes to the value column.
        int row = 0;
        add(iconLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // A column span of 0 (REMAINDER) lets the name run across the full width beside the icon;
        // the other value fields span one column.
        add(nameTextField, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The separator sits on row 1 and spans the whole row, splitting the name header from the
        // detail rows 2 through 8.
        add(new ASASeparator(), 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(typeLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(typeTextLabel, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(coordinatorLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(coordinatorTextField, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(SPIDLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(SPIDTextField, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(transactionTypeLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(transactionTypeTextField, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(startTimeLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(startTimeTextField, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(LOIDLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(LOIDTextField, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(ownerLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(ownerTextField, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Here row is 9, one past the owner row; the glue fills both ways with weight 1, so extra
        // space goes below the last pair instead of spreading the rows apart.
        add(Box.createGlue(), 0, row, 0, 1, 1.0, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
}
