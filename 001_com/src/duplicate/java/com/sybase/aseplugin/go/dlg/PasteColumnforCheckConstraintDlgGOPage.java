/*
 * Builds a panel that lists a table's columns as checkable rows under name, type and allow-nulls
 * headings, with Select All and Clear All buttons beside the list. The constructor only creates
 * and places widgets. It adds no rows and wires no buttons, and it never assigns pasteButton or
 * closeButton, so those two stay null until other code sets them.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;

public class PasteColumnforCheckConstraintDlgGOPage extends ASABaseGridBagPanel
                                             implements ASEConstants {

  public ASALabel  pasteColumnLabel  = new ASALabel(MessageText.getString("INDEX_WIZ_SENC_TABLE_COLUMNS"));
  public ASAMultiCheckList  columnMultiCheckList = new ASAMultiCheckList();
  public ASAButton selectAllButton;
  public ASAButton clearAllButton;
  public ASAButton pasteButton;
  public ASAButton closeButton;

  public PasteColumnforCheckConstraintDlgGOPage() {

    columnMultiCheckList.setColumnHeadings(new String[] {
        MessageText.getString("DISP_NAME_TEXT"),
        MessageText.getString("MSG_TYPE"),
        MessageText.getString("DISP_ALLOW_NULLS_TEXT") });
    // The scroll pane gets a fixed preferred size of 250 by 100 pixels, so the list's starting
    // size does not follow how many rows it is given.
    columnMultiCheckList.getScrollPane().setPreferredSize(new Dimension(250, 100));

    selectAllButton = new ASAButton(MessageText.getString("BTTN_SELECT_ALL"));
    selectAllButton.setMnemonic(Support.getMnemonic("MNEM_SELECT_ALL"));

    clearAllButton = new ASAButton(MessageText.getString("BTTN_CLEAR_ALL"));
    clearAllButton.setMnemonic(Support.getMnemonic("MNEM_CLEAR_ALL"));

    // The label spans two grid columns so it sits above both the list and the buttons.
    add(pasteColumnLabel, 0, 0, 2, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS_LAST, 0, 0);
    // The scroll pane, not the list itself, goes into the panel. It is the only cell with both
    // weights at 1.0, so it takes all extra space, and the buttons stack in column 1 at rows 1 and
    // 2.
    add(columnMultiCheckList.getScrollPane(), 0, 1, 1, 0, 1.0, 1.0, 17, 1, ASAGOConstants.INSETS, 0, 0);
    add(selectAllButton, 1, 1, 1, 1, 0.0, 0.0, 12, 2, ASAGOConstants.INSETS, 0, 0);
    add(clearAllButton, 1, 2, 1, 1, 0.0, 0.0, 12, 2, ASAGOConstants.INSETS, 0, 0);
  }

}
