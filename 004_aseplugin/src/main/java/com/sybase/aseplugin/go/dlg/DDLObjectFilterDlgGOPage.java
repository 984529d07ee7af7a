/*
 * Builds a filter panel with a one-column object checklist, Select All and Clear All buttons, and
 * an information message with an icon that starts hidden. A mode character sets the checklist's
 * height: 'D' makes it tall and any other value makes it short. Both constructors end up in _init,
 * which creates and places all the widgets. The fields are public so dialog code can fill the list
 * and show the message.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.UIManager;

public class DDLObjectFilterDlgGOPage extends ASEMnemGridBagPanel
{
  public ASAButton selectAllButton;
  public ASAButton clearAllButton;
  public ASAMultiCheckList objectsMultiCheckList;
  public ASABaseGridBagPanel messagePanel;
  public ASALabel iconLabel;
  public ASEMultiLineLabel messageMultiLineLabel;

  public DDLObjectFilterDlgGOPage()
  {
    // With no argument the panel uses mode 'D', which gives the tall checklist.
    this('D');
  }
  
  public DDLObjectFilterDlgGOPage(char mode)
  {
    _init(mode);
  }
  
  private void _init(char mode)
  {
    ASALabel filterIntroLabel = new ASALabel(ASEUtils.getString("LABC_FILTER_INTRO")); //$NON-NLS-1$
    objectsMultiCheckList = new ASAMultiCheckList(new String[] {ASEUtils.getString("DISP_NAME_TEXT")});
    objectsMultiCheckList.setColumnHasIconTextData(0, true);
    
    // Mode 'D' gives a 250 by 291 list; any other character, such as 'X', gives 250 by 125.
    if(mode == 'D')
    {
      objectsMultiCheckList.getScrollPane().setPreferredSize(new Dimension(250, 291));
    }
    else
    {
      objectsMultiCheckList.getScrollPane().setPreferredSize(new Dimension(250, 125)); 
    }  
    
    // The list sits in column 1 and spans rows 1 to 3, so the buttons in column 2 rows 2 and 3 sit
    // beside its lower part.
    add(objectsMultiCheckList.getScrollPane(),  1, 1, 1, 3, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    selectAllButton = new ASAButton(ASEUtils.getString("BTTN_SELECT_ALL"));     //$NON-NLS-1$
    selectAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SELECT_ALL"));     //$NON-NLS-1$
    clearAllButton = new ASAButton(ASEUtils.getString("BTTN_CLEAR_ALL"));         //$NON-NLS-1$
    clearAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_CLEAR_ALL"));         //$NON-NLS-1$
    
    // The message panel starts hidden, so the area below the list stays empty until other code
    // shows it.
    messagePanel = new ASABaseGridBagPanel(INSETS_NONE);
    messagePanel.setVisible(false);
    // The icon is the look and feel's information icon from UIManager; UIManager returns null if
    // that key has no value.
    iconLabel = new ASALabel(UIManager.getIcon("OptionPane.informationIcon"));
    messageMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("LABC_EK_DDL_NOT_GENERATE"));
    
    // The intro label is in row 0 and spans from column 1 to the end of the row, above the list
    // and the buttons.
    add(filterIntroLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,  INSETS, 0, 0);
    add(selectAllButton,     2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,  INSETS, 0, 0);
    add(clearAllButton,      2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,  INSETS, 0, 0);
    
    // The icon has weighty 1.0 and NORTHWEST anchoring, so it stays at the top left as the message
    // text wraps over more lines.
    messagePanel.add(iconLabel,  0, 0, 1, 1, 0.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
    messagePanel.add(messageMultiLineLabel,  1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,  INSETS, 0, 0);
    // The message panel goes in row 5 and spans from column 1 to the end of the row; row 4 is not
    // used.
    add(messagePanel, 1, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,  INSETS, 0, 0);
  }
}
