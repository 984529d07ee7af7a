/*
 * Builds a general object permission page. It holds a hidden database selector, a combo box
 * choosing what the permissions are for, a scroll pane for the permission grid with a properties
 * button beneath, and a two-column legend of five icon labels: group, grant,
 * grant-with-grant-option, revoke and revoke-with-cascade. Its layout follows the column
 * permission page, but it has no separate caption row and its scroll pane starts larger. The
 * constructor only creates and places widgets, and every one is a public field for the page's
 * owner.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ImageIcon;

public class PropGOPermissionPage extends ASEBaseGridBagPanel {

    public ASALabel databaseLabel;
    public ASAComboBox databaseComboBox;
    public ASALabel permissionLabel;
    public ASAComboBox permissionComboBox;
    public ASAScrollPane objectsScrollPane;
    public ASAButton propertiesButton;
    public ASALabel iconGroupLabel;
    public ASALabel iconGrantLabel;
    public ASALabel iconGrantWithGrantOptionLabel;
    public ASALabel iconRevokeLabel;
    public ASALabel iconRevokeWithCascadeLabel;

    public PropGOPermissionPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);
        databaseLabel = new ASALabel(ASEUtils.getString("DISP_DATABASE_TEXT"));
        databaseLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("FOREIGN_KEY_WIZ_MNEM_DATABASE"));
        databaseComboBox = new ASAComboBox();
        databaseComboBox.setHasIconTextData(true);
        databaseLabel.setLabelFor(databaseComboBox);
        databaseLabel.setVisible(false);
        // The pair starts hidden; GridBagLayout gives invisible components no room, so row 0
        // collapses.
        databaseComboBox.setVisible(false);

        permissionLabel = new ASALabel(ASEUtils.getString("LABC_PERMISSIONS_FOR"));
        permissionComboBox = new ASAComboBox();

        propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
        propertiesButton.setMnemonic(ASEUtils.getMnemonic("PROPERTIES_MNEM"));

        iconGroupLabel = new ASALabel(ASEUtils.getString("MSG_GROUP_STATE_USER_STATE"));
        iconGroupLabel.setIcon(new ImageIcon(ASEImages.getRevokeGroupImage()));
        iconGrantLabel = new ASALabel(ASEUtils.getString("MSG_GRANT"));
        iconGrantLabel.setIcon(new ImageIcon(ASEImages.getGrantImage()));
        iconRevokeLabel = new ASALabel(ASEUtils.getString("MSG_REVOKE"));
        iconRevokeLabel.setIcon(new ImageIcon(ASEImages.getRevokeImage()));
        iconGrantWithGrantOptionLabel = new ASALabel(ASEUtils.getString("MSG_GRANT_WITH_GRANT_OPTION"));
        iconGrantWithGrantOptionLabel.setIcon(new ImageIcon(ASEImages.getWithGrantGroupImage()));
        iconRevokeWithCascadeLabel = new ASALabel(ASEUtils.getString("MSG_REVOKE_WITH_CASCADE"));
        iconRevokeWithCascadeLabel.setIcon(new ImageIcon(ASEImages.getRevokeWithCascadeGroupImage()));

        objectsScrollPane = new ASAScrollPane();
        // 380 by 120 is only the preferred starting size; with weight 1.0 both ways the pane grows
        // with the page.
        objectsScrollPane.setPreferredSize(new Dimension(380, 120));
        permissionLabel.setLabelFor(objectsScrollPane);

        // Trace: database 0, caption and combo box 1, scroll pane 2, button 3, group legend 4,
        // grant pair 5, revoke pair 6. Post-increment leaves row at 7 after the last add.
        int row = 0;

        add(databaseLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(databaseComboBox, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(permissionLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The combo box alone takes the row's extra width through its x weight of 1.0, leaving the
        // caption at its text width.
        add(permissionComboBox, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(objectsScrollPane, 0, row++, 2, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        // Starting at column 1 and anchored EAST, the button sits at the right edge below the
        // scroll pane.
        add(propertiesButton, 1, row++, 2, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(iconGroupLabel, 0, row++, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // Grant and revoke sit in column 0, with their with-grant-option and cascade variants
        // beside them in column 1. Each pair shares a row because row advances only on the second
        // add.
        add(iconGrantLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(iconGrantWithGrantOptionLabel, 1, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(iconRevokeLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(iconRevokeWithCascadeLabel, 1, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    }
}
