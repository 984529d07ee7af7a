package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * Role logins page. The scroll pane spans rows 1 to 5, one row per button in column 1. Adding or
 * removing a button means changing that height of 5 as well, or the list and the buttons fall out
 * of line.
 */
public class RolePropGOLoginsPage extends ASABaseGridBagPanel {
    /**
     * logins label.
     * 
     * @uml.property name="loginsLabel"
     * @uml.associationEnd
     */
    public ASALabel loginsLabel = null;

    /**
     * logins scroll pane.
     * 
     * @uml.property name="loginsScrollPane"
     * @uml.associationEnd
     */
    public ASAScrollPane loginsScrollPane = null;

    /**
     * add button.
     * 
     * @uml.property name="addButton"
     * @uml.associationEnd
     */
    public ASAButton addButton = null;

    /**
     * remove button.
     * 
     * @uml.property name="removeButton"
     * @uml.associationEnd
     */
    public ASAButton removeButton = null;

    /**
     * set default button.
     * 
     * @uml.property name="setDefaultButton"
     * @uml.associationEnd
     */
    public ASAButton setDefaultButton = null;

    /**
     * unset default button.
     * 
     * @uml.property name="unsetDefaultButton"
     * @uml.associationEnd
     */
    public ASAButton unsetDefaultButton = null;

    /**
     * properties button.
     * 
     * @uml.property name="propertiesButton"
     * @uml.associationEnd
     */
    public ASAButton propertiesButton = null;

    /**
     * Constructs a new grid panel for role logins page.
     */
    public RolePropGOLoginsPage() {

        // Logins label
        loginsLabel = new ASALabel(MessageText.getString("ROLE_PROP_SENC_LOGINS"));
        // Created without a view; the list of logins has to be set as its viewport view.
        loginsScrollPane = new ASAScrollPane();
        // Starting size only; weights of 1.0 let it take all extra space.
        loginsScrollPane.setPreferredSize(new Dimension(200, 200));
        // Links the label to the list for accessibility and keyboard focus.
        loginsLabel.setLabelFor(this.loginsScrollPane);

        // Add login button
        this.addButton = new ASAButton(MessageText.getString("BTTN_ADD_WITH_DIALOG"));
        // The text key is the dialog variant of "Add", but the mnemonic key is the plain MNEM_ADD.
        this.addButton.setMnemonic(Support.getMnemonic("MNEM_ADD"));

        // Remove login button
        this.removeButton = new ASAButton(MessageText.getString("BTTN_REMOVE"));
        this.removeButton.setMnemonic(Support.getMnemonic("MNEM_REMOVE"));

        // Set default button
        this.setDefaultButton = new ASAButton(MessageText.getString("LOGIN_PROP_BTTN_SET_DEFAULT"));
        // Shares text and mnemonic keys with the login properties page.
        this.setDefaultButton.setMnemonic(Support.getMnemonic("LOGIN_PROP_MNEM_SET_DEFAULT"));

        // Unset default button
        this.unsetDefaultButton = new ASAButton(MessageText.getString("LOGIN_PROP_BTTN_UNSET_DEFAULT"));
        this.unsetDefaultButton.setMnemonic(Support.getMnemonic("LOGIN_PROP_MNEM_UNSET_DEFAULT"));

        // Properties Button
        propertiesButton = new ASAButton(MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT"));
        propertiesButton.setMnemonic(Support.getMnemonic("PROPERTIES_MNEM"));

        // Add the components to the grid bag
        // Logins label
        this.add(loginsLabel, 0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS_LAST, 0, 0);

        // Logins list
        this.add(loginsScrollPane, 0, 1, 1, 5, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);

        // Login action buttons
        this.add(addButton, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        // Button rows must stay consecutive, 1 to 5, to match the scroll pane height.
        this.add(removeButton, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        this.add(setDefaultButton, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        // The unset button sits directly under set default on row 4.
        this.add(unsetDefaultButton, 1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // Properties Button
        this.add(propertiesButton, 1, 5, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

    } // RolePropGOLoginsPage()

} // class RolePropGOLoginsPage
