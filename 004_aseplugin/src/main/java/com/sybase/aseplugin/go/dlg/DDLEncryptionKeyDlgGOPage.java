/*
 * Builds a form panel with a usage note and two checkboxes, one for key copies and one for
 * replication information, with glue below them to take up the spare height.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class DDLEncryptionKeyDlgGOPage extends ASEMnemGridBagPanel
{
  public ASALabel usageLabel = new ASALabel(ASEUtils.getString("LABC_ADDITIONAL_INFO_EK_DDL")); //$NON-NLS-1$
  public ASACheckBox keyCopiesCheckBox  = new ASACheckBox(ASEUtils.getString("CHKC_KEY_COPIES_DEFINITION")); //$NON-NLS-1$
  public ASACheckBox replicationCheckBox = new ASACheckBox(ASEUtils.getString("CHEC_INFORMATION_FOR_REPLICATION")); //$NON-NLS-1$

  public DDLEncryptionKeyDlgGOPage()
  {
    keyCopiesCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_KEY_COPIES_DEFINITION")); //$NON-NLS-1$
    replicationCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_INFORMATION_FOR_REPLICATION")); //$NON-NLS-1$   
    // With ++row the first widget goes to row 1, so the rows used are 1 to 4 and row 0 stays
    // empty.
    int row = 0;
    // Each widget spans its whole row (width 0) and fills it horizontally.
    add(usageLabel,          0, ++row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,  INSETS, 0, 0);  
    add(keyCopiesCheckBox,   0, ++row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,  INSETS, 0, 0);
    add(replicationCheckBox, 0, ++row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,  INSETS, 0, 0);   
    // The glue takes all the spare height, so the label and the checkboxes stay at the top.
    add(Box.createGlue(),    0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,      INSETS_NONE, 0, 0);
  }
}
