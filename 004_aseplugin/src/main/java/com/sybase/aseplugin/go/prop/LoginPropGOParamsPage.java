/*
 * Builds the parameters page of a login's property sheet from three blocks separated by horizontal
 * rules. The first block has status rows, each a caption with a value label; the first three rows
 * also have an action button on the right. The second block has three numeric spin boxes, and the
 * last shows accumulated CPU and I/O time. The constructor only creates and places widgets: every
 * component is a public field, and none gets a value or listener here. Rows come from a running
 * counter, so a row inserted with ++row shifts every row below it down by one.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASESpinBox;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

@SuppressWarnings("serial")
public class LoginPropGOParamsPage extends ASEBaseGridBagPanel
{
    public ASALabel invalidPasswordLabel = new ASALabel(ASEUtils.getString("LOGIN_PROP_LABC_INVALID_NULL"));
    /**
     * Value side of the invalid-password row. It starts with no text and keeps none until
     * something outside the constructor sets it.
     */
    public ASALabel invalidPasswordTextLabel = new ASALabel();
    public ASALabel passwordExpiredLabel = new ASALabel(ASEUtils.getString("LOGIN_PROP_LABC_PASSWORD_EXPIRED"));
    public ASALabel passwordExpiredTextLabel = new ASALabel();
    public ASAButton expirePasswordButton = new ASAButton(ASEUtils.getString("LOGIN_PROP_BTTN_EXPIRE_PASSWORD"));
    /**
     * These fields are assigned in the constructor rather than at declaration. Each must be set
     * before the layout steps add it, or add would receive null.
     */
    public ASALabel passwordLastSetLabel;
    public ASETextLabel passwordLastSetTextLabel;
    public ASALabel accountLockedLabel;
    public ASALabel accountLockedTextLabel;
    public ASAButton lockUnlockAccountButton;
    /** The 12.5.4 page's lock choice; this page does not lay it out. */
    public ASACheckBox accountLockedCheckBox = new ASACheckBox();
    public ASALabel maxFailedLoginsLabel;
    public ASESpinBox maxFailedLoginsSpinBox;
    public ASALabel minPasswordLengthLabel;
    public ASESpinBox minPasswordLengthSpinBox;
    public ASALabel passwordExpirationLabel;
    public ASESpinBox passwordExpirationSpinBox;
    public ASAButton changePasswordButton;
    public ASALabel cpuTimeLabel;
    public ASETextLabel cpuTimeTextLabel;
    public ASALabel ioTimeLabel;
    public ASETextLabel ioTimeTextLabel;


    /**
     * Public constructor.
     */
    public LoginPropGOParamsPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);

        // Mnemonics
        expirePasswordButton.setMnemonic(ASEUtils.getMnemonic("LOGIN_PROP_MNEM_EXPIRE_PASSWORD"));

        // Construct labels
        passwordLastSetLabel = new ASALabel(ASEUtils.getString("LOGIN_PROP_LABC_PASSWORD_LAST_SET"));
        passwordLastSetTextLabel = new ASETextLabel();
        // Gives the last-set value label a preferred width while it is still empty, so its cell
        // does not start at zero width.
        passwordLastSetTextLabel.setPreferredWidth(120);

        // Construct labels
        accountLockedLabel = new ASALabel(ASEUtils.getString("LOGIN_PROP_LABC_ACCOUNT_LOCKED"));
        // The initial text is a run of spaces rather than empty, so the label already has a
        // nonzero preferred width before any lock status is shown.
        accountLockedTextLabel = new ASALabel("              ");
        lockUnlockAccountButton = new ASAButton(ASEUtils.getString("LOGIN_PROP_LABC_ACCOUNT_LOCK"));
        lockUnlockAccountButton.setMnemonic(ASEUtils.getMnemonic("LOGIN_PROP_MNEM_ACCOUNT_LOCKED")); 
        lockUnlockAccountButton = new ASAButton(ASEUtils.getString("LOGIN_PROP_LABC_ACCOUNT_UNLOCK"));
        lockUnlockAccountButton.setMnemonic(ASEUtils.getMnemonic("LOGIN_PROP_MNEM_ACCOUNT_LOCKED")); 

        // Construct labels and spin boxes
        maxFailedLoginsLabel = new ASALabel(ASEUtils.getString("LOGIN_PROP_LABC_MAX_FAILED_LOGINS"));
        // With setLabelFor below, this label's mnemonic sends focus to the spin box. The same
        // pattern is used for the other two spin boxes.
        maxFailedLoginsLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("LOGIN_PROP_MNEM_MAX_FAILED_LOGINS")); 
        maxFailedLoginsSpinBox = new ASESpinBox(1, 0, 32767);
        maxFailedLoginsSpinBox.setPreferredWidthToDigits(15);
        maxFailedLoginsLabel.setLabelFor(maxFailedLoginsSpinBox);

        minPasswordLengthLabel = new ASALabel(ASEUtils.getString("LOGIN_PROP_LABC_MIN_PASSWORD_LENGH"));
        minPasswordLengthLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("LOGIN_PROP_MNEM_MIN_PASSWORD_LENGH")); 
        minPasswordLengthSpinBox = new ASESpinBox(1, 0, 30);
        minPasswordLengthSpinBox.setPreferredWidthToDigits(15);
        minPasswordLengthLabel.setLabelFor(minPasswordLengthSpinBox);

        passwordExpirationLabel = new ASALabel(ASEUtils.getString("LOGIN_PROP_LABC_PASSWORD_EXPIRATION_INTERNAL"));
        passwordExpirationLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("LOGIN_PROP_MNEM_PASSWORD_EXPIRATION_INTERNAL")); 
        passwordExpirationSpinBox = new ASESpinBox(1, 0, 32767);
        passwordExpirationSpinBox.setPreferredWidthToDigits(15);
        passwordExpirationLabel.setLabelFor(passwordExpirationSpinBox);
        
        // Change password button
        changePasswordButton = new ASAButton(ASEUtils.getString("LOGIN_PROP_BTTN_CHANGE_PASSWORD")); 
        changePasswordButton.setMnemonic(ASEUtils.getMnemonic("LOGIN_PROP_MNEM_CHANGE_PASSWORD"));

        // The three buttons share column 2 and are sized to one common width. This must run after
        // the last assignment of lockUnlockAccountButton, so the instance sized here is the one
        // added to the account-locked row.
        makeComponentsSameWidth(new ASAButton[] {changePasswordButton, expirePasswordButton, lockUnlockAccountButton});

        // Construct labels
        cpuTimeLabel = new ASALabel(ASEUtils.getString("LOGIN_PROP_LABC_CPU_TIME_ACCUMULATED"));
        cpuTimeTextLabel = new ASETextLabel();

        ioTimeLabel = new ASALabel(ASEUtils.getString("LOGIN_PROP_LABC_IO_TIME_ACCUMULATED"));
        ioTimeTextLabel = new ASETextLabel();

        // Construct the page layout
        int row = 0;
        // Row 0 puts the caption in column 0 (weight 0.4), the value in column 1 (weight 0.2) and
        // the button across the rest (weight 0.4). Spare width is therefore split 40/20/40 between
        // the columns, and only the button fills its cell horizontally.
        add(invalidPasswordLabel, 0, row, 1, 1, 0.4, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(invalidPasswordTextLabel, 1, row, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(changePasswordButton, 2, row, GridBagConstraints.REMAINDER, 1, 0.4, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(passwordExpiredLabel, 0, ++row, 1, 1, 0.4, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(passwordExpiredTextLabel, 1, row, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(expirePasswordButton, 2, row, GridBagConstraints.REMAINDER, 1, 0.4, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(accountLockedLabel, 0, ++row, 1, 1, 0.4, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(accountLockedTextLabel, 1, row, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(lockUnlockAccountButton, 2, row, GridBagConstraints.REMAINDER, 1, 0.4, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(passwordLastSetLabel, 0, ++row, 1, 1, 0.4, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // Rows without a button let the value span column 1 and the rest, with weight 0.6. The
        // value area therefore lines up with the columns used by the button rows above. Rows run 0
        // invalid, 1 expired, 2 locked, 3 last set, then 4 a separator.
        add(passwordLastSetTextLabel, 1, row, GridBagConstraints.REMAINDER, 1, 0.6, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // A full-width separator with weight 1.0 stretches across every column between the status
        // rows and the limit spin boxes.
        add(new ASASeparator(), 0, ++row, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(maxFailedLoginsLabel, 0, ++row, 1, 1, 0.4, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(maxFailedLoginsSpinBox, 1, row, GridBagConstraints.REMAINDER, 1, 0.6, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(minPasswordLengthLabel, 0, ++row, 1, 1, 0.4, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(minPasswordLengthSpinBox, 1, row, GridBagConstraints.REMAINDER, 1, 0.6, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(passwordExpirationLabel, 0, ++row, 1, 1, 0.4, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(passwordExpirationSpinBox, 1, row, GridBagConstraints.REMAINDER, 1, 0.6, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(new ASASeparator(), 0, ++row, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The two time rows follow the second separator at rows 9 and 10.
        add(cpuTimeLabel, 0, ++row, 1, 1, 0, 0.4, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(cpuTimeTextLabel, 1, row, GridBagConstraints.REMAINDER, 1, 0.6, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);

        add(ioTimeLabel, 0, ++row, 1, 1, 0, 0.4, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(ioTimeTextLabel, 1, row, GridBagConstraints.REMAINDER, 1, 0.6, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);

        // The final glue has vertical weight 1.0 and fills both ways, so it takes all leftover
        // height and the rows above stay packed at the top. With no insets, it adds no margin of
        // its own.
        add(Box.createGlue(), 0, ++row, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            INSETS_NONE, 0, 0);
    }
}
