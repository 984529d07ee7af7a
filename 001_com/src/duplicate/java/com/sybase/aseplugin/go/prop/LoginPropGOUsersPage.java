/*
 * Lays out a login's mapped users as a captioned scrolling area on the left, with add, remove and
 * properties buttons stacked on the right. The constructor only builds and places the controls.
 * The list content and the button actions are supplied through the public fields.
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
 * The UI pane for displaying and manipulating the users who are mapped onto
 * this server login.
 *
 */
public class LoginPropGOUsersPage extends ASABaseGridBagPanel
{
    public ASALabel usersLabel;
    public ASAScrollPane usersScrollPane;

    public ASAButton addButton, removeButton, propertiesButton;

    public LoginPropGOUsersPage()
    {
        usersLabel = new ASALabel(MessageText
            .getString("LOGIN_PROP_SENC_USERS_MAPPED"));

        // The pane starts with no view; the user list has to be placed into it through
        // usersScrollPane.
        usersScrollPane = new ASAScrollPane();
        usersScrollPane.setPreferredSize(new Dimension(200, 200));

        // The label has no displayed mnemonic, so this link serves accessible naming only.
        usersLabel.setLabelFor(usersScrollPane);

        addButton = new ASAButton(MessageText.getString("BTTN_ADD_WITH_DIALOG"));
        addButton.setMnemonic(Support.getMnemonic("MNEM_ADD"));
        removeButton = new ASAButton(MessageText.getString("BTTN_REMOVE"));
        removeButton.setMnemonic(Support.getMnemonic("MNEM_REMOVE"));
        propertiesButton = new ASAButton(MessageText.getString(
            "CONTEXT_MENU_PROPERTIES_TEXT"));
        propertiesButton.setMnemonic(Support.getMnemonic("PROPERTIES_MNEM"));

        // The caption spans both columns (width 2) of row 0 and uses INSETS_LAST instead of the
        // INSETS used by the other cells.
        add(usersLabel, 0, 0, 2, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS_LAST, 0, 0);

        // The height of 3 rows equals the three buttons at rows 1 to 3. The 1.0 weights give all
        // spare width and height to the list.
        add(usersScrollPane, 0, 1, 1, 3, 1.0, 1.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS, 0, 0);

        // Zero weights keep the button column at its natural width, and HORIZONTAL fill makes the
        // three buttons equally wide.
        add(addButton, 1, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        add(removeButton, 1, 2, 1, 1, 0.0, 0.0,
            GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        add(propertiesButton, 1, 3, 1, 1, 0.0, 0.0,
            GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
    }
}
