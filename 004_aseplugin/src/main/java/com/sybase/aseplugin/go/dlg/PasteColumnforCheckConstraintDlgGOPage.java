/*
 * Builds a panel that lists table columns in a check list, under the headings name, type and allow
 * nulls, with Select All and Clear All buttons beside it. The constructor only creates and lays
 * out these parts; the public fields are left for other code to fill the list and handle the
 * buttons.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class PasteColumnforCheckConstraintDlgGOPage extends ASEMnemGridBagPanel{
    /*---------------------------------------------------------------------
     | Member Variables
    '--------------------------------------------------------------------*/
    public ASALabel pasteColumnLabel;
    public ASAMultiCheckList columnMultiCheckList;
    public ASAButton selectAllButton;
    public ASAButton clearAllButton;
    public ASAButton pasteButton;
    public ASAButton closeButton;
    
    public PasteColumnforCheckConstraintDlgGOPage() {
    	pasteColumnLabel = new ASALabel(ASEUtils.getString("INDEX_WIZ_SENC_TABLE_COLUMNS"));
    	columnMultiCheckList = new ASAMultiCheckList();
        columnMultiCheckList.setColumnHeadings(new String[] {
            ASEUtils.getString("DISP_NAME_TEXT"),
            ASEUtils.getString("DISP_TYPE_TEXT"),
            ASEUtils.getString("DISP_ALLOW_NULLS_TEXT")
        });
        // The size is set on the scroll pane, not the list, because the scroll pane is the
        // component added to the grid.
        columnMultiCheckList.getScrollPane().setPreferredSize(new Dimension(250,100));
        selectAllButton = new ASAButton(ASEUtils.getString("BTTN_SELECT_ALL"));
        selectAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SELECT_ALL"));

        clearAllButton = new ASAButton(ASEUtils.getString("BTTN_CLEAR_ALL"));
        clearAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_CLEAR_ALL"));

    	// Width 2 lets the caption run over both the list column and the button column.
    	add(pasteColumnLabel, 0, 0, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);
        // A grid height of 0 is GridBagConstraints.REMAINDER, so the list runs from row 1 down
        // through the last row. Its weights of 1 give it all spare space.
        add(columnMultiCheckList.getScrollPane(), 0, 1, 1, 0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        // The horizontal fill gives both buttons the width of the wider one.
        add(selectAllButton , 1, 1, 1, 1, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The buttons have zero weight and a NORTHEAST anchor, so they stay at the top right as
        // the list grows.
        add(clearAllButton , 1, 2, 1, 1, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    }
}
