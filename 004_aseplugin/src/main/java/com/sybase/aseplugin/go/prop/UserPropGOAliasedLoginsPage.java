/*
 * Builds the Aliased Logins page: a caption, a scroll pane for the logins, and add and remove
 * buttons beside it, all public so other code can populate and wire them.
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
 * create UI panel for the "Aliased Logins" page of the user property generic object editor
 */
public class UserPropGOAliasedLoginsPage extends ASEBaseGridBagPanel {
    public ASALabel loginsLabel;
    public ASAScrollPane loginsScrollPane;
    public ASAButton addButton;
    public ASAButton removeButton;

    /**
     * constructor
     */
    public UserPropGOAliasedLoginsPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);
        loginsLabel = new ASALabel(ASEUtils.getString("USER_PROP_SENC_LOGINS"));
        loginsScrollPane = new ASAScrollPane();
        // preferred size of loginsScrollPane
        loginsScrollPane.setPreferredSize(new Dimension(200, 200));
        loginsLabel.setLabelFor(loginsScrollPane);

        addButton = new ASAButton(ASEUtils.getString("MSG_ADD_ALIAS"));
        addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD_ALIAS"));
        removeButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));
        removeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));

        // layout all components on this panel
        int row = 0;
        int col = 0;
        // The caption sits in row 0 across two columns, and row++ then moves placement to row 1.
        add(loginsLabel, col, row++, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);
        // col++ puts the pane in column 0 and moves the buttons to column 1. The pane spans five
        // rows with both weights at 1.0, so it fills the page while the buttons stack in rows 1
        // and 2 beside its top.
        add(loginsScrollPane, col++, row, 1, 5, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0,
                0);
        add(addButton, col, row++, 1, 1, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(removeButton, col, row++, 1, 1, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    }

}
