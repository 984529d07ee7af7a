/*
 * Lays out the Aliased Logins page of a user property dialog. It has a caption, a scroll pane for
 * the logins, and add and remove buttons stacked to the right of it. The scroll pane gets no
 * content here; other code reaches it and the buttons through the public fields.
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
 * GUI for the Aliased Logins page of User Properties Dialog.
 */
public class UserPropGOAliasedLoginsPage extends ASABaseGridBagPanel {

    public ASALabel loginsLabel = new ASALabel(MessageText.getString("USER_PROP_SENC_LOGINS"));
    public ASAScrollPane loginsScrollPane = new ASAScrollPane();
    public ASAButton addButton;
    public ASAButton removeButton;


    /**
     * Constructor.
     */
    public UserPropGOAliasedLoginsPage() {

        // The 200 by 200 preferred size sets the list area's starting size; its weight below lets
        // it grow past that.
        loginsScrollPane.setPreferredSize(new Dimension(200, 200));
        loginsLabel.setLabelFor(loginsScrollPane);

        addButton = new ASAButton(MessageText.getString("MSG_ADD_ALIAS"));
        addButton.setMnemonic(Support.getMnemonic("MNEM_ADD_ALIAS"));

        removeButton = new ASAButton(MessageText.getString("BTTN_REMOVE"));
        removeButton.setMnemonic(Support.getMnemonic("MNEM_REMOVE"));

        // The caption spans both columns above the list and the buttons.
        add(loginsLabel, 0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS_LAST, 0, 0);
        // The scroll pane spans rows 1 to 5 of column 0 with weight 1.0 both ways, so it takes all
        // spare space and the page needs no glue. The two buttons use only rows 1 and 2 of column
        // 1 and are anchored to the top.
        add(loginsScrollPane, 0, 1, 1, 5, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);
        add(addButton, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(removeButton, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
    }

}
