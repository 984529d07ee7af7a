/*
 * Builds the Parameters page of the login properties dialog, with all the work done in the
 * constructor. It creates value labels for invalid login attempts, password expiry, password last
 * set and accumulated CPU and I/O time, plus an account locked check box, three spin boxes and a
 * change password button, and lays them out in a two-column grid. Placement puts ++gridY inside
 * the first add call of each row, so that call moves the counter and its partner in column 1
 * reuses the value. No values are loaded here. The widgets are public fields, so they can be
 * filled and read from outside the panel.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASESpinBox;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
This class is the main panel for the Parameters Page of a login
properties dialog box.
*/

public class LoginPropGOParamsPage extends ASABaseGridBagPanel {

    /** text field pair for invalid login attempts */
    public ASALabel        invalidPasswordLabel;
    public ASALabel        invalidPasswordTextLabel;
    
    /** text field pair for password expired */
    public ASALabel        passwordExpiredLabel;
    public ASALabel        passwordExpiredTextLabel;

    /** text label pair for password last set */
    public ASALabel        passwordLastSetLabel;
    public ASETextLabel   passwordLastSetTextLabel;

    /** account locked check box */
    public ASACheckBox    accountLockedCheckBox;

    /** spin boxes */
    public ASALabel        maxFailedLoginsLabel;
    public ASESpinBox     maxFailedLoginsSpinBox;
    public ASALabel        minPasswordLengthLabel;
    public ASESpinBox     minPasswordLengthSpinBox;
    public ASALabel        passwordExpirationLabel;
    public ASESpinBox     passwordExpirationSpinBox;

    /** buttons */
    public ASAButton        changePasswordButton;

    /** text fields */
    public ASALabel         cpuTimeLabel;
    public ASETextLabel  cpuTimeTextLabel;
    public ASALabel         ioTimeLabel;
    public ASETextLabel  ioTimeTextLabel;

    public LoginPropGOParamsPage() {

        invalidPasswordLabel = new ASALabel( MessageText.getString("LOGIN_PROP_LABC_INVALID_NULL"));
        // This value label is created with no text, and so is passwordExpiredTextLabel. The last
        // set, CPU and I/O values use ASETextLabel instead of ASALabel.
        invalidPasswordTextLabel = new ASALabel();

        passwordExpiredLabel = new ASALabel( MessageText.getString("LOGIN_PROP_LABC_PASSWORD_EXPIRED"));
        passwordExpiredTextLabel = new ASALabel();
        passwordLastSetLabel = new ASALabel( MessageText.getString("LOGIN_PROP_LABC_PASSWORD_LAST_SET"));
        passwordLastSetTextLabel = new ASETextLabel();
        
        accountLockedCheckBox = new ASACheckBox( MessageText.getString("LOGIN_PROP_CHKB_ACCOUNT_LOCKED"));
        accountLockedCheckBox.setMnemonic(Support.getMnemonic("LOGIN_PROP_MNEM_ACCOUNT_LOCKED"));


        maxFailedLoginsLabel = new ASALabel( MessageText.getString("LOGIN_PROP_LABC_MAX_FAILED_LOGINS"));
        maxFailedLoginsLabel.setDisplayedMnemonic(Support.getMnemonic("LOGIN_PROP_MNEM_MAX_FAILED_LOGINS"));
        maxFailedLoginsSpinBox = new ASESpinBox(1, 0, 32767);
        // All three spin boxes get setPreferredWidthToDigits(6) and are later added with fill
        // NONE. They keep that preferred width instead of stretching with column 1.
        maxFailedLoginsSpinBox.setPreferredWidthToDigits(6);
        // setLabelFor ties the caption to the spin box, so the mnemonic shown on the caption just
        // above points at the spin box rather than at the label.
        maxFailedLoginsLabel.setLabelFor(maxFailedLoginsSpinBox);

        minPasswordLengthLabel = new ASALabel( MessageText.getString("LOGIN_PROP_LABC_MIN_PASSWORD_LENGH"));
        minPasswordLengthLabel.setDisplayedMnemonic(Support.getMnemonic("LOGIN_PROP_MNEM_MIN_PASSWORD_LENGH"));
        minPasswordLengthSpinBox = new ASESpinBox(1, 0, 30);
        minPasswordLengthSpinBox.setPreferredWidthToDigits(6);
        minPasswordLengthLabel.setLabelFor(minPasswordLengthSpinBox);

        passwordExpirationLabel = new ASALabel( MessageText.getString("LOGIN_PROP_LABC_PASSWORD_EXPIRATION_INTERNAL"));
        passwordExpirationLabel.setDisplayedMnemonic(Support.getMnemonic("LOGIN_PROP_MNEM_PASSWORD_EXPIRATION_INTERNAL"));
        passwordExpirationSpinBox = new ASESpinBox(1, 0, 32767);
        passwordExpirationSpinBox.setPreferredWidthToDigits(6);
        passwordExpirationLabel.setLabelFor(passwordExpirationSpinBox);

        changePasswordButton = new ASAButton(MessageText.getString("LOGIN_PROP_BTTN_CHANGE_PASSWORD"));
        changePasswordButton.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("LOGIN_PROP_MNEM_CHANGE_PASSWORD"));

        cpuTimeLabel = new ASALabel( MessageText.getString("LOGIN_PROP_LABC_CPU_TIME_ACCUMULATED"));
        cpuTimeTextLabel = new ASETextLabel();
        
        ioTimeLabel = new ASALabel( MessageText.getString("LOGIN_PROP_LABC_IO_TIME_ACCUMULATED"));
        ioTimeTextLabel = new ASETextLabel();

        // lay out the grid bag
        //
        // layout will be
        // ---------------------------------------------------------
        // | Invalid Login Label     | invalid login text label    |
        // | Password Expired Label  | password expired text label |
        // | Password Last Set Label | password last set text      |
        // |                         | [] Account Locked           |
        // |-------------------------------------------------------|
        // | max Failed Logins       | spin                        |
        // | min Password Length     | spin                        |
        // | password expiration     | spin                        |
        // |                         | [change Password] (button)  |
        // |-------------------------------------------------------|
        // | CPU Time - Accumulated  |                             |
        // | I/O Time - Accumulated  |                             |
        // |-------------------------------------------------------|
        // | GLUE   

        int gridY = 0;

        // The first row uses gridY 0 directly. Traced through, the rows are invalid logins 0,
        // password expired 1, last set 2, account locked 3, separator 4, max failed logins 5,
        // minimum length 6, expiration 7, change password 8, separator 9, CPU time 10, I/O time 11
        // and glue 12.
        add( invalidPasswordLabel, 0, gridY, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add( invalidPasswordTextLabel, 1, gridY, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        // Pre-increment matters here. With gridY++ this caption would be passed row 0 and land
        // beside the previous pair, while its partner, which reads gridY afterwards, would land on
        // row 1.
        add( passwordExpiredLabel, 0, ++gridY, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add( passwordExpiredTextLabel, 1, gridY, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        add( passwordLastSetLabel, 0, ++gridY, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        // Only the last set, CPU and I/O value labels get weightx 1.0 with HORIZONTAL fill. They
        // take the spare width of column 1, while the other value labels, the check box, the spin
        // boxes and the button keep their preferred size.
        add( passwordLastSetTextLabel, 1, gridY, 1, 1, 1.0, 0.0,
             GridBagConstraints.WEST,
             GridBagConstraints.HORIZONTAL,
             ASAGOConstants.INSETS, 0, 0);

        // The check box is placed in column 1 only, with column 0 empty, so it lines up under the
        // value labels rather than under the captions.
        add(accountLockedCheckBox, 1, ++gridY, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);

        // Add a separator
        ASASeparator accountSeparator = new ASASeparator();
        // A gridwidth of 0 is GridBagConstraints.REMAINDER, so this separator, like the one at row
        // 9, runs to the end of its row across both columns.
        add (accountSeparator, 0, ++gridY, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        add (maxFailedLoginsLabel, 0, ++gridY, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
            add (maxFailedLoginsSpinBox, 1, gridY, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    ASAGOConstants.INSETS, 0, 0);

        add (minPasswordLengthLabel, 0, ++gridY, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
            add (minPasswordLengthSpinBox, 1, gridY, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    ASAGOConstants.INSETS, 0, 0);
            
        add (passwordExpirationLabel, 0, ++gridY, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
            add (passwordExpirationSpinBox, 1, gridY, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    ASAGOConstants.INSETS, 0, 0);
            
        // The button gets its own row in column 1, aligned under the spin boxes.
        add (changePasswordButton, 1, ++gridY, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        // Add a separator
        ASASeparator cpuSeparator = new ASASeparator();
        add (cpuSeparator, 0, ++gridY, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        add (cpuTimeLabel, 0, ++gridY, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
            add (cpuTimeTextLabel, 1, gridY, 1, 1, 1.0, 0.0,
                    GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL,
                    ASAGOConstants.INSETS, 0, 0);

            add (ioTimeLabel, 0, ++gridY, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
            add (ioTimeTextLabel, 1, gridY, 1, 1, 1.0, 0.0,
                    GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL,
                    ASAGOConstants.INSETS, 0, 0);
            
        //Add a glue panel to absorb all free space
        Component glue = Box.createGlue();
        // The glue is the only component with weighty above zero, so it takes all extra height and
        // keeps rows 0 to 11 packed at the top. REMAINDER width lets it fill the full row, and
        // INSETS_NONE adds no margin.
        add(glue, 0, ++gridY, 0, 1, 1.0, 1.0,
          GridBagConstraints.CENTER,
          GridBagConstraints.BOTH,
          ASAGOConstants.INSETS_NONE, 0, 0);
        
    }


}
