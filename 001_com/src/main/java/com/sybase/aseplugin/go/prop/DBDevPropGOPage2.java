/*
 * Builds a page with a device number, two checkboxes, a separator, and the first and last virtual
 * page numbers, with glue in the final row. The constructor only creates and places the
 * components. Values and check states are handled outside the class through the public fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;

import javax.swing.Box;

public class DBDevPropGOPage2 extends ASABaseGridBagPanel {

    public ASALabel deviceNumberLabel;
    public ASALabel firstVPNLabel;
    public ASALabel lastVPNLabel;


    public ASETextLabel deviceNumberTextLabel;
    public ASETextLabel firstVPNTextLabel;
    public ASETextLabel lastVPNTextLabel;

    public ASACheckBox defaultDeviceCheckBox;
    public ASACheckBox dataSyncCheckBox;

    public DBDevPropGOPage2() {
        deviceNumberLabel = new ASALabel(MessageText.getString("LABC_DEVICE_NUMBER"));
        deviceNumberTextLabel = new ASETextLabel();
        defaultDeviceCheckBox = new ASACheckBox(MessageText.getString("DB_DEV_PROP_CHKB_DEFAULT_DEVICE"));
        defaultDeviceCheckBox.setMnemonic(Support.getMnemonic("DB_DEV_PROP_MNEM_DEFAULT_DEVICE"));
        dataSyncCheckBox = new ASACheckBox(MessageText.getString("DB_DEV_PROP_CHKB_DATA_SYNC"));
        dataSyncCheckBox.setMnemonic(Support.getMnemonic("DB_DEV_PROP_MNEM_DATA_SYNC"));

        firstVPNLabel = new ASALabel(MessageText.getString("DB_DEV_PROP_LABC_FIRST_VIRTUAL_PAGE_NUMBER"));
        firstVPNTextLabel = new ASETextLabel();
        lastVPNLabel = new ASALabel(MessageText.getString("DB_DEV_PROP_LABC_LAST_VIRTUAL_PAGE_NUMBER"));
        lastVPNTextLabel = new ASETextLabel();


        // Rows run as follows: 0 is the device number, 1 and 2 are the checkboxes, 3 is the
        // separator, 4 is the first page number, 5 is the last page number and 6 is the glue.
        int row = 0;
        add(deviceNumberLabel, 0, row, 0, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
        add(deviceNumberTextLabel, 1, row++, 0, 1, 1, 0, WEST, HORIZONTAL, INSETS, 0, 0);

        // A width of 0 equals GridBagConstraints.REMAINDER, so each checkbox and the separator
        // take the whole row.
        add(defaultDeviceCheckBox, 0, row++, 0, 1, 0, 0, WEST, NONE, INSETS, 0, 0);
        add(dataSyncCheckBox, 0, row++, 0, 1, 0, 0, WEST, NONE, INSETS, 0, 0);

        add(new ASASeparator(), 0, row++, 0, 1, 0, 0, WEST, HORIZONTAL, INSETS, 0, 0);

        add(firstVPNLabel, 0, row, 1, 1, 0, 0, WEST,
            NONE, INSETS, 0, 0);
        // There is no row++ here, so row stays at 4 after the first pair.
        add(firstVPNTextLabel, 1, row, 1, 1, 1, 0, WEST,
            HORIZONTAL, INSETS, 0, 0);

        // ++row is what moves the last-page pair down to row 5. Without it, both pairs would share
        // row 4.
        add(lastVPNLabel, 0, ++row, 1, 1, 0, 0, WEST,
            NONE, INSETS, 0, 0);
        add(lastVPNTextLabel, 1, row, 1, 1, 1, 0, WEST,
            HORIZONTAL, INSETS, 0, 0);

        Component glue = Box.createGlue();
        // ++row puts the glue in row 6, below the last pair, where its weights absorb the spare
        // space.
        add(glue, 0, ++row, 0, 1, 1, 1, CENTER, BOTH, INSETS_NONE, 0, 0);
    }
}
