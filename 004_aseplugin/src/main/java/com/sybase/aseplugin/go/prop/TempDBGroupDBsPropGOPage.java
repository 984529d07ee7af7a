/*
 * Builds the Databases page of the temporary database group properties dialog. It has a label, a
 * one-column name list spanning rows 1 to 5 on the left, and Add and Remove buttons beside the top
 * of the list. Only the list carries weight, so it alone grows when the page is resized. The
 * widgets are public fields for other code to fill and wire.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * The Databases page of the Temporary Database Group Properties dialog box.
 */
public class TempDBGroupDBsPropGOPage extends ASEBaseGridBagPanel {

    /** Constructor. */
    public TempDBGroupDBsPropGOPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);
        addButton = new ASAButton(ASEUtils
                .getString("BTTN_ADD_WITH_DIALOG"));
        addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));
        removeButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));
        removeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));
        add(listLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);
        // database list
        String[] _boundCols = { ASEUtils.getString("DISP_NAME_TEXT") };
        dbList = new ASAMultiList(_boundCols);
        dbList.getScrollPane().setPreferredSize(new Dimension(125, 100));
        // Column 0 is the only weighted column, so the list receives all spare width whether its
        // weightx is 0.5 or any other positive value. Its weighty of 1.0 lets it take the spare
        // height as well.
        add(dbList.getScrollPane(), 0, 1, 1, 5, 0.5, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS,
                0, 0);
        // The buttons sit on rows 1 and 2, level with the top of the list, in column 1 and
        // spanning two columns.
        add(addButton, 1, 1, 2, 1, 0.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(removeButton, 1, 2, 2, 1, 0.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    }

    // components
    public ASALabel listLabel = new ASALabel(ASEUtils
            .getString("DNAME_TEMP_DBS"));
    public ASAButton addButton;
    public ASAButton removeButton;
    public ASAMultiList dbList;

}
