/*
 * Builds a role exclusivity page with a caption above a scroll pane and add, remove and properties
 * buttons stacked in a column to its right. The caption is set as the label for the scroll pane,
 * and each button gets its text from MessageText and its mnemonic from Support. The buttons get no
 * listeners here, so their actions must be wired up through the public fields.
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

public class RolePropGOExclusivityPage extends ASABaseGridBagPanel {
    public ASALabel exclusiveLabel = new ASALabel(MessageText.getString("ROLE_PROP_SENC_EXCLUSIVE"));
    public ASAScrollPane exclusiveScrollPane = new ASAScrollPane();
    public ASAButton addButton;
    public ASAButton removeButton;
    public ASAButton propertiesButton;

    public RolePropGOExclusivityPage() {
        exclusiveScrollPane.setPreferredSize(new Dimension(200,200));
        // setLabelFor points the caption at the scroll pane, so a mnemonic set on the caption
        // moves focus there.
        exclusiveLabel.setLabelFor(exclusiveScrollPane);

        addButton = new ASAButton(MessageText.getString("BTTN_ADD_WITH_DIALOG"));
        addButton.setMnemonic(Support.getMnemonic("MNEM_ADD"));

        removeButton = new ASAButton(MessageText.getString("BTTN_REMOVE"));
        removeButton.setMnemonic(Support.getMnemonic("MNEM_REMOVE"));

        propertiesButton = new ASAButton(MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT"));
        propertiesButton.setMnemonic(Support.getMnemonic("PROPERTIES_MNEM"));

        // The caption spans both columns of row 0 and uses ASAGOConstants.INSETS_LAST instead of
        // the INSETS used by the components below.
        add(exclusiveLabel, 0, 0, 2, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS_LAST, 0, 0);
        // The scroll pane is three rows high so it lines up with the three buttons in rows 1 to 3,
        // and it is the only component with weight, so it takes all spare width and height.
        add(exclusiveScrollPane, 0, 1, 1, 3, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);
        // The buttons fill horizontally within column 1, so all three stretch to that column's
        // width, which is set by the widest one.
        add(addButton, 1, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(removeButton, 1, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(propertiesButton, 1, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
    }
}
