package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * General page of the role properties dialog. Row 0 holds the icon and name, then a separator, the
 * type row and the password row. The change password button sits under the checkbox in column 1,
 * and glue fills the rest.
 */
public class RolePropGOGeneralPage extends ASABaseGridBagPanel {
    /**
     * Icon label.
     * 
     * @uml.property name="iconLabel"
     * @uml.associationEnd
     */
    public ASALabel iconLabel = null;

    /**
     * Name text label.
     * 
     * @uml.property name="nameTextLabel"
     * @uml.associationEnd
     */
    public ASETextLabel nameTextLabel = null;

    /**
     * Type label.
     * 
     * @uml.property name="typeLabel"
     * @uml.associationEnd
     */
    public ASALabel typeLabel = null;

    /**
     * Type text label.
     * 
     * @uml.property name="typeTextLabel"
     * @uml.associationEnd
     */
    public ASALabel typeTextLabel = null;

    /**
     * password label.
     * 
     * @uml.property name="passwordLabel"
     * @uml.associationEnd
     */
    public ASALabel passwordLabel = null;

    /**
     * password required checkbox.
     * 
     * @uml.property name="passwordRequiredCheckBox"
     * @uml.associationEnd
     */
    public ASACheckBox passwordRequiredCheckBox = null;

    /**
     * change password button.
     * 
     * @uml.property name="changePasswordButton"
     * @uml.associationEnd
     */
    public ASAButton changePasswordButton = null;

    /**
     * Constructs a new grid panel for role general page.
     */
    public RolePropGOGeneralPage() {

        // Icon label
        iconLabel = new ASALabel(new ImageIcon(ASEImages.getRoleLargeImage()));

        // Name text label
        nameTextLabel = new ASETextLabel();

        // Type label and text label
        typeLabel = new ASALabel(MessageText.getString("LABC_TYPE"));
        // The type text comes from a fixed message key. The field is public, so callers can still
        // replace the text.
        typeTextLabel = new ASALabel(MessageText.getString("MSG_ROLE_TYPE"));

        // Password label and required checkbox
        passwordLabel = new ASALabel(MessageText.getString("LABC_PASSWORD"));
        passwordRequiredCheckBox = new ASACheckBox(MessageText.getString("ROLE_PROP_CHKB_REQUIRED"));
        // Mnemonics are looked up under their own keys, apart from the label text. A translation
        // must keep the mnemonic letter present in the label.
        passwordRequiredCheckBox.setMnemonic(Support.getMnemonic("ROLE_PROP_MNEM_REQUIRED"));

        // Change password button
        changePasswordButton = new ASAButton(MessageText.getString("LOGIN_PROP_BTTN_CHANGE_PASSWORD"));
        // Uses the login properties text and mnemonic keys, so this button reads the same as the
        // change password button on the login page.
        changePasswordButton.setMnemonic(Support.getMnemonic("LOGIN_PROP_MNEM_CHANGE_PASSWORD"));

        // Row counter. "++currLine" starts a new row, and a bare "currLine" puts a component on
        // the same row as the one before it. Inserting a row only means adding a statement with
        // "++currLine"; the rows below shift by themselves.
        int currLine = 0;

        // Icon label
        this.add(iconLabel, 0, currLine, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        // Name text label
        this.add(nameTextLabel, 1, currLine, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // Separator
        ASASeparator separator = new ASASeparator();
        // A width of 0 equals GridBagConstraints.REMAINDER, so the separator spans to the end of
        // the row. The same holds for the name label above and the glue at the bottom, whose
        // weights of 1.0 absorb extra space and keep the rows packed at the top.
        this.add(separator, 0, ++currLine, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // Type label
        this.add(typeLabel, 0, ++currLine, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        // Type text label
        this.add(typeTextLabel, 1, currLine, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        // Password label
        this.add(passwordLabel, 0, ++currLine, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        // Password required checkbox
        this.add(passwordRequiredCheckBox, 1, currLine, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        // Change password button
        this.add(changePasswordButton, 1, ++currLine, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        // glue
        this.add(Box.createGlue(), 0, ++currLine, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS_NONE, 0, 0);

    } // RolePropGOGeneralPage()

} // class RolePropGOGeneralPage
