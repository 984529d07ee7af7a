/*
 * Builds a panel that lists the columns using the encryption key named by inObjectName. From top
 * to bottom it holds a caption, a three-column scrolling list and a Properties button. The fields
 * are public, so the owning dialog fills the list and handles the button.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class EncryptionKeyDependencyDlgGOPage extends ASABaseGridBagPanel {

    public EncryptionKeyDependencyDlgGOPage(String inObjectName) {

        // MessageText formats the caption template with inObjectName, and its string form becomes
        // the label text.
        MessageText msgText = new MessageText(MessageText.getString(
                "LABC_COLUMNS_THAT_USE_EK"), inObjectName);
        columnsLabel = new ASALabel(msgText.toString());
        String lab_Database = MessageText.getString("DISP_DATABASE_TEXT");
        String lab_TableType = MessageText.getString("MSG_TABLE_TYPE");
        String lab_ColumnType = MessageText.getString("MSG_COLUMN_TYPE");
        // The order of this array sets the order of the list's columns: database, table type,
        // column type.
        String[] titles = new String[]{lab_Database, lab_TableType,
                lab_ColumnType};
        columnsMultiList = new ASAMultiList(titles);
        columnsMultiList.getScrollPane().
        setPreferredSize(new Dimension(300, 200));

        propertiesButton = new ASAButton(
            MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT"));
        propertiesButton.setMnemonic(
            Support.getMnemonic("PROPERTIES_MNEM"));

        int y = 0;
        add(columnsLabel, 0, y++, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);

        // The scroll pane, not the list itself, goes into the layout. With weights of 1 and 1 it
        // takes all the extra space in both directions.
        add(columnsMultiList.getScrollPane(), 0, y++, 1, 1, 1, 1,
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS, 0, 0);

        // The EAST anchor with no fill keeps the button at its natural size against the right
        // edge.
        add(propertiesButton, 0, y++, 1, 1, 0, 0,
            GridBagConstraints.EAST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
    }
    public ASALabel       columnsLabel;
    public ASAMultiList   columnsMultiList;
    public ASAButton      propertiesButton;
}
