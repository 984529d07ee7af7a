/*
 * Builds the Hierarchy page of a role's properties. It shows a roles header, a scroll pane meant
 * to hold the roles list, and Assign, Remove and Properties buttons stacked to the right of the
 * list. The constructor only creates and places components. It attaches no listeners and puts no
 * view into the scroll pane, so the buttons act only once listeners are added through the public
 * fields.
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
 * GUI for Hierarchy page of properties for role.
 */
public class RolePropGOHierarchyPage extends ASEBaseGridBagPanel
{
    /** Roles header. */
    public ASALabel rolesLabel =
        new ASALabel(ASEUtils.getString("ROLE_PROP_SENC_ROLES"));

    /** Holds roles list. */
    public ASAScrollPane rolesScrollPane = new ASAScrollPane();

    /** Assign */
    public ASAButton assignButton;

    /** Remove */
    public ASAButton removeButton;

    /** Properties */
    public ASAButton propertiesButton;

    public RolePropGOHierarchyPage()
    {
        super(ASEBaseGridBagPanel.PROPERTIES);

        // A fixed preferred size gives the list area a usable size even while the scroll pane has
        // no content yet.
        rolesScrollPane.setPreferredSize(new Dimension(200, 200));
        // Pointing the header at the scroll pane makes the header the accessible name for the list
        // area.
        rolesLabel.setLabelFor(rolesScrollPane);

        assignButton = new ASAButton(ASEUtils.getString("ROLE_PROP_BTTN_ASSIGN"));
        assignButton.setMnemonic(ASEUtils.getMnemonic("ROLE_PROP_MNEM_ASSIGN"));
        removeButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));
        removeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));
        propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
        propertiesButton.setMnemonic(ASEUtils.getMnemonic("PROPERTIES_MNEM"));

        // The header spans both columns at row 0 and uses INSETS_LAST instead of the INSETS that
        // every other component here uses.
        add(rolesLabel, 0, 0, 2, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_LAST, 0, 0);

        // The scroll pane spans three rows (1 to 3), so the three buttons in column 1 sit beside
        // it. Its weights of 1 make it the only component that grows when the page is resized.
        add(rolesScrollPane, 0, 1, 1, 3, 1, 1, GridBagConstraints.WEST,
            GridBagConstraints.BOTH, INSETS, 0, 0);
        add(assignButton, 1, 1, 1, 1, 0, 0, GridBagConstraints.NORTHEAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(removeButton, 1, 2, 1, 1, 0, 0, GridBagConstraints.NORTHEAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(propertiesButton, 1, 3, 1, 1, 0, 0, GridBagConstraints.NORTHEAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    }
}
