/*
 * Builds the General page of the user property dialog: an icon with a read-only name, a fixed type
 * label, a group combo box and a login value, split by two separators. Every control is created
 * first and then laid out row by row on one grid. A glue component at the end takes the remaining
 * space so the rows stay at the top. The controls are public so other code can fill and read them.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * Create UI panel for User Property dialog's General page.
 */
public class UserPropGOGeneralPage extends ASEBaseGridBagPanel {
    public ASALabel iconLabel;
    public ASETextLabel nameTextLabel;
    public ASALabel typeLabel;
    public ASALabel typeTextLabel;
    public ASALabel groupLabel;
    public ASAComboBox groupComboBox;
    public ASALabel loginLabel;
    public ASETextLabel loginTextLabel;

    /**
     * constructor
     */
    public UserPropGOGeneralPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);
        int row = 0;
        iconLabel = new ASALabel(new ImageIcon(ASEImages.getUserLargeImage()));
        nameTextLabel = new ASETextLabel();

        typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
        typeTextLabel = new ASALabel(ASEUtils.getString("MSG_USER_TYPE"));
        groupLabel = new ASALabel(ASEUtils.getString("LABC_GROUP"));
        groupLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_GROUP"));
        groupComboBox = new ASAComboBox();
        groupComboBox.setHasIconTextData(true);
        // Pointing the group label at the combo box makes the label's mnemonic move focus there.
        // The type and login labels get no mnemonic, and their values are display labels with
        // nothing to focus.
        groupLabel.setLabelFor(groupComboBox);

        loginLabel = new ASALabel(ASEUtils.getString("LABC_LOGIN"));
        loginTextLabel = new ASETextLabel();

        // layout all components on this panel
        row = 0;
        add(iconLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(nameTextLabel, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
                0);
        // A width of 0 equals GridBagConstraints.REMAINDER, so each separator spans the full row
        // between the sections.
        add(new ASASeparator(), 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(typeLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(typeTextLabel, 1, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(new ASASeparator(), 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        add(groupLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The combo box spans two columns and has weightx 1.0, so it stretches across the value
        // side of the grid.
        add(groupComboBox, 1, row++, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
                0);
        add(loginLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(loginTextLabel, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // glue panel
        Component gluePanel = Box.createGlue();
        // Only the glue has weighty 1.0, so it absorbs all extra height below the login row.
        add(gluePanel, 0, row++, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

}
