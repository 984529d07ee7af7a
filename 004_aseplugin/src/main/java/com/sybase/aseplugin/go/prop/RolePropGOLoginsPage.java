/*
 * Builds the Logins page of a role's properties. It shows a logins header, a scroll pane meant to
 * hold the logins list, and five buttons in one column to the right of the list. The constructor
 * only creates, labels and positions the components; it attaches no listeners and sets no scroll
 * pane content. The grid has two columns: column 0 holds the list, column 1 holds the buttons in
 * rows 1 to 5, and the header spans both columns on row 0.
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
 * GUI for Logins page of properties for role.
 */
public class RolePropGOLoginsPage extends ASEBaseGridBagPanel
{
    /** Logins header. */
    public ASALabel loginsLabel =
        new ASALabel(ASEUtils.getString("ROLE_PROP_SENC_LOGINS"));

    /** Holds logins list. */
    public ASAScrollPane loginsScrollPane = new ASAScrollPane();

    /** Add */
    public ASAButton addButton;

    /** Remove */
    public ASAButton removeButton;

    /** Set Default */
    public ASAButton setDefaultButton;

    /** Unset Default */
    public ASAButton unsetDefaultButton;

    /** Properties */
    public ASAButton propertiesButton;

    public RolePropGOLoginsPage()
    {
        super(ASEBaseGridBagPanel.PROPERTIES);

        // Without a preferred size, the empty scroll pane would have no content to size itself
        // from.
        loginsScrollPane.setPreferredSize(new Dimension(200, 200));
        loginsLabel.setLabelFor(loginsScrollPane);

        addButton = new ASAButton(ASEUtils.getString("BTTN_ADD_WITH_DIALOG"));
        addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));
        removeButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));
        removeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));
        // Both default buttons take their text and mnemonic from LOGIN_PROP keys, so those keys
        // must be present in the resources that ASEUtils reads.
        setDefaultButton = new ASAButton(ASEUtils.getString("LOGIN_PROP_BTTN_SET_DEFAULT"));
        setDefaultButton.setMnemonic(ASEUtils.getMnemonic("LOGIN_PROP_MNEM_SET_DEFAULT"));
        unsetDefaultButton = new ASAButton(ASEUtils.getString("LOGIN_PROP_BTTN_UNSET_DEFAULT"));
        unsetDefaultButton.setMnemonic(ASEUtils.getMnemonic("LOGIN_PROP_MNEM_UNSET_DEFAULT"));
        propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
        propertiesButton.setMnemonic(ASEUtils.getMnemonic("PROPERTIES_MNEM"));

        add(loginsLabel, 0, 0, 2, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_LAST, 0, 0);

        // The grid height of 5 matches the five buttons in rows 1 to 5 of column 1. Adding a
        // button means raising this span, or the new row falls below the bottom of the list.
        add(loginsScrollPane, 0, 1, 1, 5, 1, 1, GridBagConstraints.WEST,
            GridBagConstraints.BOTH, INSETS, 0, 0);
        // Each button has zero weights, horizontal fill and a NORTHEAST anchor. The buttons
        // therefore take column 1's width, set by the widest button, and never grow with the page.
        add(addButton, 1, 1, 1, 1, 0, 0, GridBagConstraints.NORTHEAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(removeButton, 1, 2, 1, 1, 0, 0, GridBagConstraints.NORTHEAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(setDefaultButton, 1, 3, 1, 1, 0, 0, GridBagConstraints.NORTHEAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(unsetDefaultButton, 1, 4, 1, 1, 0, 0, GridBagConstraints.NORTHEAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(propertiesButton, 1, 5, 1, 1, 0, 0, GridBagConstraints.NORTHEAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    }
}
