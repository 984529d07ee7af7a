/*
 * Builds a fixed two-column grid for a login's granted roles: a caption across the top, a
 * scrolling area on the left and five buttons stacked on the right. The constructor only creates
 * and places the controls. No listeners, models or data are attached, so the public fields are the
 * only way to fill the list and react to the buttons.
 */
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
 * Contains controls to view and manipulate the instances of roles an ASE login
 * is granted.
 *
 */
public class LoginPropGORolesPage extends ASABaseGridBagPanel
{
    public ASALabel rolesLabel;
    public ASAScrollPane rolesScrollPane;
    public ASAButton addButton, removeButton, setDefaultButton, 
        unsetDefaultButton, propertiesButton;

    public LoginPropGORolesPage()
    {
        rolesLabel = new ASALabel(MessageText
            .getString("LOGIN_PROP_SENC_ROLES_GRANTED"));
        // The pane is created with no view; whatever shows the roles has to be placed into it
        // through this public field.
        rolesScrollPane = new ASAScrollPane();
        // This size only seeds the layout; the 1.0 weights given to the pane below let it grow
        // past 200 by 200 when the dialog is enlarged.
        rolesScrollPane.setPreferredSize(new Dimension(200, 200));

        // No displayed mnemonic is set on the label, so this link gives the pane its accessible
        // name rather than a keyboard shortcut.
        rolesLabel.setLabelFor(rolesScrollPane);

        addButton = new ASAButton(MessageText.getString("BTTN_ADD_WITH_DIALOG"));
        addButton.setMnemonic(Support.getMnemonic("MNEM_ADD"));

        removeButton = new ASAButton(MessageText.getString("BTTN_REMOVE"));
        removeButton.setMnemonic(Support.getMnemonic("MNEM_REMOVE"));

        setDefaultButton = new ASAButton(MessageText
            .getString("LOGIN_PROP_BTTN_SET_DEFAULT"));
        setDefaultButton.setMnemonic(Support
            .getMnemonic("LOGIN_PROP_MNEM_SET_DEFAULT"));

        unsetDefaultButton = new ASAButton(MessageText
            .getString("LOGIN_PROP_BTTN_UNSET_DEFAULT"));
        unsetDefaultButton.setMnemonic(Support
            .getMnemonic("LOGIN_PROP_MNEM_UNSET_DEFAULT"));

        propertiesButton = new ASAButton(MessageText.getString(
            "CONTEXT_MENU_PROPERTIES_TEXT"));
        propertiesButton.setMnemonic(Support.getMnemonic("PROPERTIES_MNEM"));

        // The add arguments follow GridBagConstraints order: x, y, width, height, weightx,
        // weighty, anchor, fill, insets, then padding. The caption spans both columns of row 0.
        add(rolesLabel, 0, 0, 2, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS_LAST, 0, 0);

        // The height of 5 rows matches the five buttons in column 1 at rows 1 to 5. Adding a
        // button means raising this span; otherwise the new button hangs below the list.
        add(rolesScrollPane, 0, 1, 1, 5, 1.0, 1.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS, 0, 0);

        // Buttons carry no weight, so column 1 stays as wide as its widest caption, and HORIZONTAL
        // fill stretches every button to that width.
        add(addButton, 1, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        add(removeButton, 1, 2, 1, 1, 0.0, 0.0,
            GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        add(setDefaultButton, 1, 3, 1, 1, 0.0, 0.0,
            GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        add(unsetDefaultButton, 1, 4, 1, 1, 0.0, 0.0,
            GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        add(propertiesButton, 1, 5, 1, 1, 0.0, 0.0,
            GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
    }
}
