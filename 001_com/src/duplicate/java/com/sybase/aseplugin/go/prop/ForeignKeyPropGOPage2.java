/*
 * Builds the columns page of a foreign key property sheet. A label, a two-column multi-list headed
 * by foreign key and primary key column titles, and a Properties button are stacked in rows 0 to 2
 * of one grid bag column. Both list columns are marked as holding icon-and-text data, and cell
 * selection is turned on. The list and the button are public fields for other code to fill and
 * wire.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * The page displayed in the group-of-pages property sheet associated with a foreign 
 * key object.
 */

public class ForeignKeyPropGOPage2 extends ASABaseGridBagPanel
{
    public ASALabel columnsLabel;
    public ASAMultiList columnsMultiList;
    public ASAButton propertiesButton;
    
    public ForeignKeyPropGOPage2()
    {
        columnsLabel = new ASALabel(MessageText.getString("FOREIGN_KEY_PROP_SENC_COLUMNS"));
        columnsLabel.setDisplayedMnemonic(Support.getMnemonic("FOREIGN_KEY_PROP_MNEM_COLUMNS"));
        String referencingColumnTitle = MessageText.getString("TBLH_FOREIGN_KEY_COLUMN");
        String referencedColumnTitle = MessageText.getString("TBLH_PRIMARY_KEY_COLUMN");
        columnsMultiList = new ASAMultiList(new String[] { referencingColumnTitle, referencedColumnTitle });
        columnsMultiList.setColumnHasIconTextData(0, true);
		columnsMultiList.setColumnHasIconTextData(1, true);
		columnsMultiList.setCellSelectionEnabled(true);
		// The preferred size is set on the list's scroll pane. That pane, not the list, is what
		// goes into the grid at row 1, with weights of 1.0 and fill BOTH, so it takes all spare
		// space.
		columnsMultiList.getScrollPane().setPreferredSize(new Dimension(300,200));
		columnsLabel.setLabelFor(columnsMultiList);
        propertiesButton = new ASAButton(MessageText.getString("BTTN_PROPERTIES"));
        propertiesButton.setMnemonic(Support.getMnemonic("MNEM_PROPERTIES"));

        //lay out the components
        int yPos = 0;
        add(columnsLabel, 0, yPos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(columnsMultiList.getScrollPane(), 0, ++yPos, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
		// Anchor EAST with fill NONE keeps the button at its natural size at the right edge of the
		// column.
		add(propertiesButton, 0, ++yPos, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    }
}
