/*
 * Builds a page for permission to run a command: a hidden database selector, a caption tied to an
 * initially empty scroll pane, and a one-column legend of group, grant and revoke icon labels.
 * Every widget is a public field; the constructor only creates and places them.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ImageIcon;

public class PropGOCommandPage extends ASEBaseGridBagPanel {

    public ASALabel databaseLabel;
    public ASAComboBox databaseComboBox;
    public ASALabel permissionLabel;
    public ASAScrollPane objectsScrollPane;
    public ASALabel iconGroupLabel;
    public ASALabel iconGrantLabel;
    public ASALabel iconRevokeLabel;

    public PropGOCommandPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);
        databaseLabel = new ASALabel(ASEUtils.getString("DISP_DATABASE_TEXT"));
        databaseLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("FOREIGN_KEY_WIZ_MNEM_DATABASE"));
        databaseComboBox = new ASAComboBox();
        databaseComboBox.setHasIconTextData(true);
        databaseLabel.setLabelFor(databaseComboBox);
        // Hidden at start, so GridBagLayout skips the pair and row 0 takes no space until the
        // owner makes it visible.
        databaseLabel.setVisible(false);
        databaseComboBox.setVisible(false);

        permissionLabel = new ASALabel(ASEUtils.getString("LABC_PERMISSION_TO_EXECUTE_COMMAND"));

        iconGroupLabel = new ASALabel(ASEUtils.getString("MSG_GROUP_STATE_USER_STATE"));
        iconGroupLabel.setIcon(new ImageIcon(ASEImages.getRevokeGroupImage()));
        iconGrantLabel = new ASALabel(ASEUtils.getString("MSG_GRANT"));
        iconGrantLabel.setIcon(new ImageIcon(ASEImages.getGrantImage()));
        iconRevokeLabel = new ASALabel(ASEUtils.getString("MSG_REVOKE"));
        iconRevokeLabel.setIcon(new ImageIcon(ASEImages.getRevokeImage()));

        objectsScrollPane = new ASAScrollPane();
        objectsScrollPane.setPreferredSize(new Dimension(300, 110));
        permissionLabel.setLabelFor(objectsScrollPane);

        // Rows run: database 0, caption 1, scroll pane 2, then legend rows 3 to 5, each holding
        // one icon label.
        int row = 0;

        add(databaseLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(databaseComboBox, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(permissionLabel, 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // Width 0 (REMAINDER) and weight 1.0 both ways let the scroll pane fill the full width
        // and, with no glue row after it, all spare height.
        add(objectsScrollPane, 0, row++, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        add(iconGroupLabel, 0, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(iconGrantLabel, 0, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(iconRevokeLabel, 0, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    }
}
