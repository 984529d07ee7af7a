/*
 * Lays out a filter panel. It holds an intro label, a one-column check list of object types inside
 * its scroll pane, and Select All and Clear All buttons beside the list. The serverVersion
 * argument sets the list's height. The list and buttons are public fields.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiCheckList;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class DDLObjectFilterDlgGOPage extends ASABaseGridBagPanel
{
  public ASAButton selectAllButton;
  public ASAButton clearAllButton;
  public ASEMultiCheckList objectsMultiCheckList;
  
  public DDLObjectFilterDlgGOPage(char serverVersion)
  {
    // Intro
    ASALabel introLabel = new ASALabel(MessageText.getString("LABC_FILTER_INTRO"));
    
    // Object types
    objectsMultiCheckList = new ASEMultiCheckList(new String[] { MessageText.getString("DISP_NAME_TEXT") });
  
    objectsMultiCheckList.setColumnHasIconTextData(0, true);
  
    
    // The character 'D' gets a 291-pixel list height, and any other character gets 101; both are
    // 250 wide.
    if(serverVersion == 'D')
    {
      objectsMultiCheckList.getScrollPane().setPreferredSize(new Dimension(250,291));
      
    }
    else 
    {
      objectsMultiCheckList.getScrollPane().setPreferredSize(new Dimension(250, 101));
    }
    
    // Positions are explicit, so adding the list before the buttons exist changes nothing. The
    // list sits in column 1 from row 5, and its height of 0 equals GridBagConstraints.REMAINDER,
    // making it last in its column. The buttons go in column 2 at rows 5 and 6.
    add(objectsMultiCheckList.getScrollPane(), 1, 5, 1, 0, 1.0, 1.0,
        GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
    
    // Buttons
    selectAllButton = new ASAButton(MessageText.getString("BTTN_SELECT_ALL"));
    selectAllButton.setMnemonic(Support.getMnemonic("MNEM_SELECT_ALL"));
    clearAllButton = new ASAButton(MessageText.getString("BTTN_CLEAR_ALL"));
    clearAllButton.setMnemonic(Support.getMnemonic("MNEM_CLEAR_ALL"));
    
    // Doing the layout:
    int row = 0;
    // The intro uses row 0 in column 1 with width REMAINDER.
    add(introLabel, 1, row, 0, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    add(selectAllButton, 2, 5, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    add(clearAllButton, 2, 6, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
  }


}
