/*
 * Builds a property page for devices: a caption over a scroll pane, a column of five buttons
 * beside the pane, and a check box below. The scroll pane spans the buttons' rows and takes the
 * spare space, while the buttons share one narrow column. The page adds no listeners, and its
 * components are reached through public fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class DatabasePropGODevicesPage extends ASEBaseGridBagPanel
{

    public DatabasePropGODevicesPage()
    {
        super(ASEBaseGridBagPanel.PROPERTIES);
        devicesLabel = new ASALabel(ASEUtils.getString("DB_PROP_LABC_DEVICES"));
        devicesScrollPane = new ASAScrollPane();
        devicesScrollPane.setPreferredSize(new Dimension(200, 200));
        devicesLabel.setLabelFor(devicesScrollPane);
        addButton = new ASAButton(ASEUtils.getString("BTTN_ADD_WITH_DIALOG"));
        addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));
        removeButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));
        removeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));
        editButton = new ASAButton(ASEUtils.getString("CONTEXT_MENU_EDIT_TEXT"));
        editButton.setMnemonic(ASEUtils.getMnemonic("EDIT_MNEM"));
        moveLogButton = new ASAButton(ASEUtils.getString("DB_PROP_BTTN_MOVE_LOG"));
        moveLogButton.setMnemonic(ASEUtils.getMnemonic("DB_PROP_MNEM_MOVE_LOG"));
        propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
        propertiesButton.setMnemonic(ASEUtils.getMnemonic("PROPERTIES_MNEM"));
        overrideCheckBox = new ASACheckBox(ASEUtils.getString("DB_PROP_CHKB_CREATE_LOG_DATA"));
        overrideCheckBox.setMnemonic(ASEUtils.getMnemonic("DB_PROP_MNEM_CREATE_LOG_DATA"));
        add(devicesLabel, 0, 0, 2, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);
        // Height 5 makes the pane cover rows 1 through 5, the same rows as the five buttons, and
        // its weights of 1.0 give it all extra width and height.
        add(devicesScrollPane, 0, 1, 1, 5, 1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        // HORIZONTAL fill stretches each button to the column's width, which the widest label
        // sets, so all five line up at equal width; NORTHEAST keeps each at the top right of its
        // cell.
        add(addButton, 1, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(removeButton, 1, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(editButton, 1, 3, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(moveLogButton, 1, 4, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(propertiesButton, 1, 5, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Row 6 lies below the pane's last row, and width 2 lets the check box run under both the
        // pane and the buttons.
        add(overrideCheckBox, 0, 6, 2, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);
    }

    /**
     * Field order differs from layout order; the gridy values decide the rows, with remove placed
     * above edit.
     */
    public ASALabel devicesLabel;
    public ASAScrollPane devicesScrollPane;
    public ASAButton addButton;
    public ASAButton editButton;
    public ASAButton removeButton;
    public ASAButton moveLogButton;
    public ASAButton propertiesButton;
    public ASACheckBox overrideCheckBox;
}
