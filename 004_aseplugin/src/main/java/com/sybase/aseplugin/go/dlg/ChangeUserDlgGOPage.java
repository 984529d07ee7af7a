/*
 * Builds a form panel with an intro line, a login combo box and a checkbox for transferring
 * aliases, with glue below them that takes up the spare space.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ChangeUserDlgGOPage extends ASEMnemGridBagPanel
{
  /**
   * The intro label is private because it never changes after construction; the other fields are
   * public so callers can use them.
   */
  private ASALabel     introLabel          = new ASALabel(ASEUtils.getString("CHANGE_USR_DLG_LABC_SENT_INTRO")); //$NON-NLS-1$
  public ASAComboBox   loginComboBox       = new ASAComboBox();
  public ASACheckBox   transferAliasCheckBox;
  
  public ChangeUserDlgGOPage()
  {
    // The combo box is set up for entries that carry an icon together with their text.
    loginComboBox.setHasIconTextData(true);
    transferAliasCheckBox = new ASACheckBox(ASEUtils.getString("CHANGE_USR_DLG_CHKB_TRANSFER_ALIASES")); //$NON-NLS-1$

    int row = 0;
    // A width of 0 (REMAINDER) makes the intro label span the whole row.
    add(introLabel,           0, row,   0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,       INSETS, 0, 0);
    add(loginComboBox,        0, ++row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    add(transferAliasCheckBox,0, ++row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,       INSETS, 0, 0);
    // The glue has weight 1.0 in both directions, so extra space goes below the controls and they
    // stay at the top.
    add(Box.createGlue(),     0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,     INSETS_NONE, 0, 0);
  }
}
