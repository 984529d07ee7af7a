/*
 * Builds a properties page listing the databases that sit on a device. It shows a wrapped caption,
 * a three-column list (name, creator, size in MB) and a Properties button underneath. The
 * constructor only creates and places the controls; filling the list and handling the button are
 * left to code that holds the public fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class DBDevPropGODatabasesPage extends ASEBaseGridBagPanel {
    public ASEMultiLineLabel dbsMultiLineLabel =
        new ASEMultiLineLabel(ASEUtils.getString("DB_DEV_PROP_SENT_DATABASES"));
    public ASAMultiList dbsMultiList;
    public ASAButton propertiesButton;

    public DBDevPropGODatabasesPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);

        // column headings for database list
        String nameText = ASEUtils.getString("DISP_NAME_TEXT");
        String creatorText = ASEUtils.getString("DISP_CREATOR_TEXT");
        String sizeText = ASEUtils.getString("DISP_SIZE_MB_TEXT");

        dbsMultiList =
            new ASAMultiList(new String[] { nameText, creatorText, sizeText });
        // Column 0 shows an icon next to each database name.
        dbsMultiList.setColumnHasIconTextData(0, true);
        dbsMultiList.getScrollPane().setPreferredSize(new Dimension(350, 300));

        propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
        propertiesButton.setMnemonic(ASEUtils.getMnemonic("PROPERTIES_MNEM"));

        add(dbsMultiLineLabel, 0, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The list's scroll pane goes into the grid, not the list itself. Weights of 1 with fill
        // BOTH let it take all resizing, while its 350x300 preferred size sets the starting size.
        add(dbsMultiList.getScrollPane(), 0, 1, 1, 1, 1, 1,
            GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        // The EAST anchor with fill NONE keeps the button at its natural size against the right
        // edge below the list.
        add(propertiesButton, 0, 2, 1, 1, 0, 0, GridBagConstraints.EAST,
            GridBagConstraints.NONE, INSETS, 0, 0);
    }
}
