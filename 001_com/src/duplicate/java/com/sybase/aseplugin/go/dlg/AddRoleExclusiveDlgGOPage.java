/*
 * Lays out a panel for picking an exclusive role and an exclusivity type. A label sits over a role
 * scroll pane that grows with the panel, and a type label sits over two radio buttons placed side
 * by side. All widgets are exposed as public fields.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.MessageText;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class AddRoleExclusiveDlgGOPage extends ASABaseGridBagPanel
{
  public ASALabel roleLabel;
  public ASAScrollPane roleScrollPane;
  public ASALabel exclusiveLabel;
  public ASARadioButton membershipRadioButton;
  public ASARadioButton activationRadioButton;
  
  public AddRoleExclusiveDlgGOPage()
  {
    roleLabel = new ASALabel(MessageText.getString("ROLE_DLG_LABC_EXCLUSIVE_ROLE"));
    roleScrollPane = new ASAScrollPane();
    roleScrollPane.setPreferredSize(new Dimension(300, 150));
    
    exclusiveLabel = new ASALabel(MessageText.getString("DISP_EXCLUSIVE_TYPE") + ":");
    membershipRadioButton = new ASARadioButton(MessageText.getString("Membership"));
    activationRadioButton = new ASARadioButton(MessageText.getString("Activation"));
    // Both radio buttons go to ASAButtonGroup.createButtonGroup in one array, and neither is
    // selected here.
    ASAButtonGroup.createButtonGroup(new ASARadioButton[] {membershipRadioButton, activationRadioButton});

    // Rows run from 0 to 3. A width argument of 0 equals GridBagConstraints.REMAINDER, so those
    // cells extend to the end of their row.
    int row = 0;
    add(roleLabel, 0, row, 0, 1, 0, 0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        ASAGOConstants.INSETS, 0, 0);
  
    add(roleScrollPane, 0, ++row, 0, 1, 1.0, 1.0,
        GridBagConstraints.WEST, GridBagConstraints.BOTH,
        ASAGOConstants.INSETS, 0, 0);
        
    add(exclusiveLabel, 0, ++row, 0, 1, 0, 0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        ASAGOConstants.INSETS, 0, 0);
    
    // Membership takes column 0 with width 1, and activation, still in row 3, takes column 1
    // through to the end of the row.
    add(membershipRadioButton, 0, ++row, 1, 1, 0, 0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        ASAGOConstants.INSETS, 0, 0);
    
    add(activationRadioButton, 1, row, 0, 1, 0, 0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        ASAGOConstants.INSETS, 0, 0);
  }
}
