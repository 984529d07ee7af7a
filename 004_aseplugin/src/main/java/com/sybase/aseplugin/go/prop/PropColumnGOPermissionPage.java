/*
 * Builds a page for column permissions on a table. It holds a hidden database selector, a table
 * combo box, a scroll pane for the per-column permission grid with a properties button beneath it,
 * and a legend of five icon labels: group, grant, grant-with-grant-option, revoke and
 * revoke-with-cascade. The constructor only makes and places widgets; the scroll pane starts
 * empty. All widgets are public fields, so the page's owner can fill them and attach behaviour.
 * Rows are counted by post-increment, so a row advances only after the last cell placed on it.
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

public class PropColumnGOPermissionPage extends ASEBaseGridBagPanel {

    public ASALabel databaseLabel;
    public ASAComboBox databaseComboBox;
    public ASALabel tableLabel;
    public ASAComboBox tableComboBox;
    public ASALabel columnPermissionLabel;
    public ASAScrollPane objectsScrollPane;
    public ASAButton propertiesButton;
    public ASALabel iconGroupLabel;
    public ASALabel iconGrantLabel;
    public ASALabel iconGrantWithGrantOptionLabel;
    public ASALabel iconRevokeLabel;
    public ASALabel iconRevokeWithCascadeLabel;

    public PropColumnGOPermissionPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);
        databaseLabel = new ASALabel(ASEUtils.getString("DISP_DATABASE_TEXT"));
        databaseLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("FOREIGN_KEY_WIZ_MNEM_DATABASE"));
        databaseComboBox = new ASAComboBox();
        databaseComboBox.setHasIconTextData(true);
        databaseLabel.setLabelFor(databaseComboBox);
        // The database pair starts hidden. GridBagLayout gives invisible components no space, so
        // row 0 collapses and the table row shows first until the owner makes the pair visible.
        databaseLabel.setVisible(false);
        databaseComboBox.setVisible(false);

        tableLabel = new ASALabel(ASEUtils.getString("LABC_TABLE"));
        tableComboBox = new ASAComboBox();
        // The mnemonic and setLabelFor together pair this label with the table combo box.
        tableLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_TABLE"));
        tableLabel.setLabelFor(tableComboBox);

        columnPermissionLabel = new ASALabel(ASEUtils.getString("LABC_PERMISSION_FOR_COLUMNS"));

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
        // 300 by 110 is only the preferred starting size; the weights given in add let the pane
        // grow with the page.
        objectsScrollPane.setPreferredSize(new Dimension(300, 110));

        // Trace: database 0, table 1, caption 2, scroll pane 3, button 4, group legend 5, grant
        // pair 6, revoke pair 7. The final row++ leaves row at 8, which is unused.
        int row = 0;

        add(databaseLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(databaseComboBox, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(tableLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The table combo box alone carries x weight on its row, so it takes the extra width and
        // the caption stays at its text width.
        add(tableComboBox, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(columnPermissionLabel, 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // No glue row follows, so the scroll pane, the only cell with a y weight, takes all spare
        // height.
        add(objectsScrollPane, 0, row++, 2, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        // Starting at column 1 and anchored EAST, the button sits at the right edge under the
        // scroll pane.
        add(propertiesButton, 1, row++, 2, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(iconGroupLabel, 0, row++, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // Grant and revoke sit in column 0, with their with-grant-option and cascade variants
        // beside them in column 1. The pairs share rows because row advances only on the second
        // add.
        add(iconGrantLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(iconGrantWithGrantOptionLabel, 1, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(iconRevokeLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(iconRevokeWithCascadeLabel, 1, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    }
}
