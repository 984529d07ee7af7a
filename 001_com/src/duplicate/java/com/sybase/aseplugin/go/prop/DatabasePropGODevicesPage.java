/*
 * Builds a static Swing form for listing database devices: a scrolling area on the left with a
 * stack of five action buttons to its right, a heading above and a check box below. All the work
 * happens in the constructor. It creates the components, gives each a localized caption from
 * MessageText and a mnemonic from Support, then places them on a two-column grid. No data,
 * listeners or enabling logic are set here; the components are public fields for other code to
 * fill and wire.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class DatabasePropGODevicesPage extends ASABaseGridBagPanel {
    public ASALabel devicesLabel = new ASALabel(MessageText.getString("DB_PROP_LABC_DEVICES"));
    public ASAScrollPane devicesScrollPane = new ASAScrollPane();
    public ASAButton addButton;
    public ASAButton editButton;
    public ASAButton removeButton;
    public ASAButton moveLogButton;
    public ASAButton propertiesButton;
    public ASACheckBox overrideCheckBox;

    public DatabasePropGODevicesPage() {
        // The 200 by 200 preferred size is the starting size of the device area before the grid
        // hands it any extra space.
        devicesScrollPane.setPreferredSize(new Dimension(200, 200));
        // Binds the heading to the scroll pane for accessibility; no displayed mnemonic is set on
        // this label, so it gives no keyboard shortcut to the list.
        devicesLabel.setLabelFor(devicesScrollPane);

        addButton = new ASAButton(MessageText.getString("BTTN_ADD_WITH_DIALOG"));
        addButton.setMnemonic(Support.getMnemonic("MNEM_ADD"));
        removeButton = new ASAButton(MessageText.getString("BTTN_REMOVE"));
        removeButton.setMnemonic(Support.getMnemonic("MNEM_REMOVE"));
        editButton = new ASAButton(MessageText.getString("CONTEXT_MENU_EDIT_TEXT"));
        editButton.setMnemonic(Support.getMnemonic("EDIT_MNEM"));
        moveLogButton = new ASAButton(MessageText.getString("DB_PROP_BTTN_MOVE_LOG"));
        moveLogButton.setMnemonic(Support.getMnemonic("DB_PROP_MNEM_MOVE_LOG"));
        propertiesButton = new ASAButton(MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT"));
        propertiesButton.setMnemonic(Support.getMnemonic("PROPERTIES_MNEM"));

        overrideCheckBox = new ASACheckBox(MessageText.getString("DB_PROP_CHKB_CREATE_LOG_DATA"));
        overrideCheckBox.setMnemonic(Support.getMnemonic("DB_PROP_MNEM_CREATE_LOG_DATA"));

        add(devicesLabel, 0, 0, 2, 1,
                0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS_LAST, 0, 0);
        // The scroll pane spans five rows, rows 1 to 5, matching the five buttons beside it, and
        // it is the only component with nonzero weight, so it takes all spare width and height.
        // Adding a button means raising this span and moving the check box below down a row.
        add(devicesScrollPane, 0, 1, 1, 5,
                1.0, 1.0,
                GridBagConstraints.WEST,
                GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);
        // Buttons sit one per row in column 1 in the order add, remove, edit, move log,
        // properties. HORIZONTAL fill stretches each to the column width, so they line up at the
        // width of the widest caption.
        add(addButton, 1, 1, 1, 1,
                0, 0,
                GridBagConstraints.NORTHEAST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(removeButton, 1, 2, 1, 1,
                0, 0,
                GridBagConstraints.NORTHEAST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        add(editButton, 1, 3, 1, 1,
                0, 0,
                GridBagConstraints.NORTHEAST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        add(moveLogButton, 1, 4, 1, 1,
                0, 0,
                GridBagConstraints.NORTHEAST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        add(propertiesButton, 1, 5, 1, 1,
                0, 0,
                GridBagConstraints.NORTHEAST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        add(overrideCheckBox, 0, 6, 2, 1,
                0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS_LAST, 0, 0);
    }

}
