/*
 * Lays out a panel for choosing a login. An intro label, a login combo box, a transfer aliases
 * check box and glue fill rows 0 to 3. The combo box and check box are public fields.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.MessageText;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ChangeUserDlgGOPage extends ASABaseGridBagPanel
{
  private ASALabel introLabel;
  public ASAComboBox loginComboBox;
  public ASACheckBox transferAliasCheckBox;

  public ChangeUserDlgGOPage()
  {
    introLabel = new ASALabel(MessageText.getString("CHANGE_USR_DLG_LABC_SENT_INTRO"));

    loginComboBox = new ASAComboBox();
    loginComboBox.setHasIconTextData(true);
    transferAliasCheckBox = new ASACheckBox(MessageText.getString("CHANGE_USR_DLG_CHKB_TRANSFER_ALIASES"));

    int row = 0;
    add(introLabel, 0, row, 0, 1, 0, 0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        ASAGOConstants.INSETS, 0, 0);
    // Width 1 with horizontal weight 1.0 lets the combo box stretch across its column.
    add(loginComboBox, 0, ++row, 1, 1, 1.0, 0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        ASAGOConstants.INSETS, 0, 0);
    add(transferAliasCheckBox, 0, ++row, 0, 1, 0, 0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        ASAGOConstants.INSETS, 0, 0);

    // The glue in row 3 has both weights 1.0 and absorbs spare space, which keeps the three
    // controls at the top.
    Component space = Box.createGlue();
    add(space, 0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
  }
}
