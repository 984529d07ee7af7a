/*
 * Builds the roles page of a login's property sheet: a caption, a scroll area for granted roles,
 * and a column of five action buttons to its right. The scroll pane is created with no view. None
 * of the buttons gets a listener here, so the list's content and what each button does are
 * supplied outside this class.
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
 * Represents the Roles page of Login properties grid object.
 */
@SuppressWarnings("serial")
public class LoginPropGORolesPage extends ASEBaseGridBagPanel
{
    public ASALabel rolesLabel = new ASALabel(ASEUtils.getString("LOGIN_PROP_SENC_ROLES_GRANTED"));
    public ASAScrollPane rolesScrollPane = new ASAScrollPane();
    public ASAButton addButton;
    public ASAButton removeButton;
    public ASAButton setDefaultButton;
    public ASAButton unsetDefaultButton;
    public ASAButton propertiesButton;

    /**
     * Public constructor.
     */
    public LoginPropGORolesPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);

        // Roles scroll pane
        rolesScrollPane.setPreferredSize(new Dimension(200, 200));
        // Ties the caption to the scroll pane as its labelled component. No displayed mnemonic is
        // set on this caption.
        rolesLabel.setLabelFor(rolesScrollPane);

        // Construct buttons
        addButton = new ASAButton(ASEUtils.getString("BTTN_ADD_WITH_DIALOG"));
        addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));
        removeButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));
        removeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));
        setDefaultButton = new ASAButton(ASEUtils.getString("LOGIN_PROP_BTTN_SET_DEFAULT"));
        setDefaultButton.setMnemonic(ASEUtils.getMnemonic("LOGIN_PROP_MNEM_SET_DEFAULT"));
        unsetDefaultButton = new ASAButton(ASEUtils.getString("LOGIN_PROP_BTTN_UNSET_DEFAULT"));
        unsetDefaultButton.setMnemonic(ASEUtils.getMnemonic("LOGIN_PROP_MNEM_UNSET_DEFAULT"));
        propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
        propertiesButton.setMnemonic(ASEUtils.getMnemonic("PROPERTIES_MNEM"));

        // Construct page layout
        add(rolesLabel, 0, 0, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);
        // The scroll pane spans rows 1 to 5, one row for each button, and is the only component
        // with nonzero weights. It therefore takes all spare width and height. A new button needs
        // a matching increase in this height.
        add(rolesScrollPane, 0, 1, 1, 5, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        // The buttons have zero weight and are anchored to the top right of their cells. They keep
        // their preferred height and fill only the width of column 1.
        add(addButton, 1, 1, 1, 1, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(removeButton, 1, 2, 1, 1, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(setDefaultButton, 1, 3, 1, 1, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(unsetDefaultButton, 1, 4, 1, 1, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(propertiesButton, 1, 5, 1, 1, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    }
}
