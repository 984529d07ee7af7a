/*
 * Builds the users page of a login's property sheet. It has a caption, a scroll area for mapped
 * users, and a column of three buttons beside it. The scroll pane has no view and the buttons have
 * no listeners here.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * Represents the Users page of Login properties grid object.
 */
@SuppressWarnings("serial")
public class LoginPropGOUsersPage extends ASEBaseGridBagPanel
{
    public ASALabel usersLabel = new ASALabel(ASEUtils.getString("LOGIN_PROP_SENC_USERS_MAPPED"));
    public ASAScrollPane usersScrollPane = new ASAScrollPane();
    public ASAButton addButton;
    public ASAButton removeButton;
    public ASAButton propertiesButton;

    /**
     * Public constructor.
     */
    public LoginPropGOUsersPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);

        // Users scroll pane
        usersScrollPane.setPreferredSize(new Dimension(200, 200));
        usersLabel.setLabelFor(usersScrollPane);

        // Construct buttons
        addButton = new ASAButton(ASEUtils.getString("BTTN_ADD_WITH_DIALOG"));
        addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));
        removeButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));
        removeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));
        propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
        propertiesButton.setMnemonic(ASEUtils.getMnemonic("PROPERTIES_MNEM"));

        // Construct page layout
        add(usersLabel, 0, 0, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);
        // The pane spans rows 1 to 3, one per button, and alone carries weight, so spare space
        // goes to it. Its height must change if a button is added or removed.
        add(usersScrollPane, 0, 1, 1, 3, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        // The buttons have zero weight and are anchored to the top right. They stay at preferred
        // height and fill only the width of column 1.
        add(addButton, 1, 1, 1, 1, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(removeButton, 1, 2, 1, 1, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(propertiesButton, 1, 3, 1, 1, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    }
}
