/*
 * Lays out a choice between a named dump device taken from a combo box and an explicit device
 * given by a physical path. Two radio buttons in one ButtonGroup pick the mode. The combo box and
 * the path label use INSETS_INDENT rather than INSETS, which sets them apart from the buttons
 * above them. All widgets are public fields.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.GridBagConstraints;

import javax.swing.ButtonGroup;

public class ArchiveDBDumpDeviceSelectionDlgGOPage extends ASABaseGridBagPanel implements ASEConstants
{
  public ASARadioButton namedDumpDeviceRadioButton;
  public ASARadioButton explicitDumpDeviceRadioButton;
  public ASAComboBox namedDumpDeviceComboBox;
  public ASALabel physicalPathLabel;
  public ASATextField physicalPathTextField;
  
  public ArchiveDBDumpDeviceSelectionDlgGOPage()
  {
    int r=0;
    
    // The second argument true is passed only to this button, not to the explicit one.
    namedDumpDeviceRadioButton = new ASARadioButton(MessageText.getString("RADB_NAMED_DUMP_DEVICE"),true);
    namedDumpDeviceRadioButton.setMnemonic(Support.getMnemonic("MNEM_NAMED_DUMP_DEVICE"));
    
    namedDumpDeviceComboBox = new ASAComboBox();
    
    explicitDumpDeviceRadioButton = new ASARadioButton(MessageText.getString("RADB_EXPLICIT_DUMP_DEVICE"));
    explicitDumpDeviceRadioButton.setMnemonic(Support.getMnemonic("MNEM_EXPLICIT_DUMP_DEVICE"));

    // A Swing ButtonGroup lets at most one of its buttons be selected, so choosing one radio
    // button clears the other.
    ButtonGroup group = new ButtonGroup();
    group.add(namedDumpDeviceRadioButton);
    group.add(explicitDumpDeviceRadioButton);

    physicalPathLabel = new ASALabel(MessageText.getString("LABC_PHYSICAL_PATH"));
    physicalPathLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_PHYSICAL_PATH"));
    physicalPathTextField = new ASATextField();
    physicalPathTextField.setPreferredWidth(200);
    physicalPathLabel.setLabelFor(physicalPathTextField);
    
    // Rows run 0 named button, 1 combo box, 2 explicit button, 3 path label in column 0 and path
    // field in column 1. Only the path field has horizontal weight, so it alone widens with the
    // panel.
    add(namedDumpDeviceRadioButton, 0, r, 0, 1, 0, 0,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    add(namedDumpDeviceComboBox, 0, ++r, 0, 1, 0, 0,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_INDENT, 0, 0);
    add(explicitDumpDeviceRadioButton, 0, ++r, 0, 1, 0, 0,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    add(physicalPathLabel, 0, ++r, 1, 1, 0, 0,GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_INDENT, 0, 0);
    add(physicalPathTextField, 1, r, 0, 1, 1.0, 0,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
  }
}
