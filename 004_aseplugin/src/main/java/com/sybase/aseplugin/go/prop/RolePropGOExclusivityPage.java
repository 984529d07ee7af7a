/*
 * Builds a role properties page for mutually exclusive roles: a label over a 200 by 200 scroll
 * pane, with Add, Remove and Properties buttons stacked on its right. Only layout happens here.
 * Other code supplies the pane's content and the buttons' actions.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class RolePropGOExclusivityPage extends ASEBaseGridBagPanel
{
    public ASALabel exclusiveLabel;
    public ASAScrollPane exclusiveScrollPane;
    public ASAButton addButton;
    public ASAButton removeButton;
    public ASAButton propertiesButton;

    public RolePropGOExclusivityPage()
    {
        super(ASEBaseGridBagPanel.PROPERTIES);
        exclusiveLabel = new ASALabel(ASEUtils.getString("ROLE_PROP_SENC_EXCLUSIVE"));
        exclusiveScrollPane = new ASAScrollPane();
        exclusiveScrollPane.setPreferredSize(new Dimension(200, 200));
        // Associates the label with the scroll pane, as Swing's setLabelFor does for
        // accessibility. No displayed mnemonic is set on this label.
        exclusiveLabel.setLabelFor(exclusiveScrollPane);

        addButton = new ASAButton(ASEUtils.getString("BTTN_ADD_WITH_DIALOG"));
        addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));
        removeButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));
        removeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));
        propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
        propertiesButton.setMnemonic(ASEUtils.getMnemonic("PROPERTIES_MNEM"));

        add(exclusiveLabel, 0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);
        // The pane spans rows 1 to 3 so its height lines up with the three stacked buttons in
        // column 1. Weight 1.0 both ways gives it all spare space.
        add(exclusiveScrollPane, 0, 1, 1, 3, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        add(addButton, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(removeButton, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(propertiesButton, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    }

} // end class
