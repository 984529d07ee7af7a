/*
 * Stacks four rows in one column: a scope label, a scope combo box, a bind label whose text is not
 * set here, and a scroll pane that takes spare space. All four are public fields.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.MessageText;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class BindObjectToDatabaseDlgGOPage extends ASABaseGridBagPanel
{
  public ASALabel scopeLabel;
  public ASAComboBox scopeComboBox;
  public ASALabel bindLabel;
  public ASAScrollPane bindScrollPane;
  
  public BindObjectToDatabaseDlgGOPage()
  {
    scopeLabel = new ASALabel(MessageText.getString("BIND_OBJ_DLG_LABC_LIMIT_SCOPE"));
    scopeComboBox = new ASAComboBox();
    
    bindLabel = new ASALabel();
    bindScrollPane = new ASAScrollPane();
    bindScrollPane.setPreferredSize(new Dimension(300, 150));
    
    int row = 0;
    add(scopeLabel, 0, row, 1, 1, 0, 0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        ASAGOConstants.INSETS, 0, 0);
    add(scopeComboBox, 0, ++row, 1, 1, 1.0, 0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        ASAGOConstants.INSETS, 0, 0);
    add(bindLabel, 0, ++row, 1, 1, 0, 0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        ASAGOConstants.INSETS, 0, 0);
    // Rows run 0 to 3. Only this last row has vertical weight, so any extra height from resizing
    // goes to the bind list.
    add(bindScrollPane, 0, ++row, 1, 1, 1.0, 1.0,
        GridBagConstraints.WEST, GridBagConstraints.BOTH,
        ASAGOConstants.INSETS, 0, 0);
  }
}
