/*
 * Lays out a three-column form. Row 0 holds a free space label, a text field and a unit combo box,
 * row 1 holds an execute label, and row 2 holds a procedures scroll pane that spans all columns.
 * The inputs and the scroll pane are public fields.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class AddThresholdDlgGOPage extends ASABaseGridBagPanel
{
  public ASALabel freeSpaceLabel;
  public ASATextField freeSpaceTextField;
  public ASAComboBox unitComboBox;

  public ASALabel executeLabel;
  public ASAScrollPane proceduresScrollPane;
    
  public AddThresholdDlgGOPage()
  {
    freeSpaceLabel = new ASALabel(MessageText.getString("ADD_THRESHOLD_DLG_SENC_FREE_SPACE"));
    freeSpaceLabel.setDisplayedMnemonic(Support.getMnemonic("ADD_THRESHOLD_DLG_MNEM_FREE_SPACE"));
    freeSpaceTextField = new ASATextField();
    freeSpaceTextField.setPreferredWidth(100);
    // setLabelFor makes the free space mnemonic act on this text field.
    freeSpaceLabel.setLabelFor(freeSpaceTextField);
    
    unitComboBox = new ASAComboBox();
    unitComboBox.setPreferredWidth(70);
    
    executeLabel = new ASALabel(MessageText.getString("ADD_THRESHOLD_DLG_SENC_EXECUTE"));
    executeLabel.setDisplayedMnemonic(Support.getMnemonic("ADD_THRESHOLD_DLG_MNEM_EXECUTE"));
    
    proceduresScrollPane = new ASAScrollPane();
    proceduresScrollPane.setPreferredSize(new Dimension(300, 150));

    int row = 0;
    add(freeSpaceLabel, 0, row, 1, 1, 0, 0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        ASAGOConstants.INSETS, 0, 0);
    // In this row only the text field has horizontal weight, so widening the panel stretches it
    // while the label and the 70-pixel unit combo keep their preferred widths.
    add(freeSpaceTextField, 1, row, 1, 1, 1.0, 0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        ASAGOConstants.INSETS, 0, 0);
    add(unitComboBox, 2, row, 1, 1, 0, 0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        ASAGOConstants.INSETS, 0, 0);

    add(executeLabel, 0, ++row, 1, 1, 0, 0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        ASAGOConstants.INSETS, 0, 0);
    
    // Width 3 spans columns 0 to 2, and weights of 1.0 give this row all extra height and width.
    add(proceduresScrollPane, 0, ++row, 3, 1, 1.0, 1.0,
        GridBagConstraints.WEST, GridBagConstraints.BOTH,
        ASAGOConstants.INSETS, 0, 0);
  }
}
