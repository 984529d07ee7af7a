/*
 * Builds the columns tab of the index properties dialog as one vertical stack: a caption, a
 * three-column list and a properties button. The list shows each indexed column's name, type and
 * order, and the caption's mnemonic moves focus into it. The constructor only builds and places
 * the widgets, with no data and no listeners. The fields are public, so filling the list and
 * handling the button is left to whatever holds this page.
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
 * This panel is the columns page in the index properties dialog.
 */
public class IndexPropGOColumnsPage extends ASABaseGridBagPanel {

    public ASALabel columnsLabel;
    public ASAMultiList columnsMultiList;
    public ASAButton propertiesButton;

    /**
     * Constructor.
     */
    public IndexPropGOColumnsPage() {
        super();
        this.columnsLabel = new ASALabel(MessageText
                .getString("LABC_INDEXED_COLUMNS"));
        this.columnsLabel.setDisplayedMnemonic(Support
                .getMnemonic("MNEM_INDEXED_COLUMNS"));
        final String nameText = MessageText.getString("DISP_NAME_TEXT");
        final String typeText = MessageText.getString("DISP_TYPE_TEXT");
        final String orderText = MessageText.getString("MSG_INDEX_ORDER");
        this.columnsMultiList = new ASAMultiList(new String[] { nameText,
                typeText, orderText });
        // The first column, the name, shows an icon beside its text. The type and order columns
        // are plain.
        this.columnsMultiList.setColumnHasIconTextData(0, true);
        // The list is placed through its scroll pane, so the preferred size goes on the pane. 300
        // by 200 pixels gives the list a starting size even while it is still empty.
        this.columnsMultiList.getScrollPane().setPreferredSize(
                new Dimension(300, 200));
        // Tying the caption to the list makes the caption's mnemonic key move focus into the list.
        this.columnsLabel.setLabelFor(this.columnsMultiList);
        this.propertiesButton = new ASAButton(MessageText
                .getString("CONTEXT_MENU_PROPERTIES_TEXT"));
        this.propertiesButton.setMnemonic(Support.getMnemonic("PROPERTIES_MNEM"));
        // The post-increment puts the three widgets on rows 0, 1 and 2 while gridy moves past each
        // one.
        int gridy = 0;
        add(this.columnsLabel, 0, gridy++, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        // This is the only widget with non-zero weights and BOTH fill, so the list takes all spare
        // width and height when the dialog is resized.
        add(this.columnsMultiList.getScrollPane(), 0, gridy++, 1, 1, 1.0,
                1.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
        // The EAST anchor pins the button to the right edge below the list at its natural size.
        add(this.propertiesButton, 0, gridy++, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
    }
}
