/*
 * Builds a wizard page with one user caption and an empty combo box beneath it, placed under an
 * empty label with glue in the last row; filling and reading the combo box is left to outside code
 * through the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.MessageText;

import javax.swing.Box;

public class ConnWizGOPage3 extends ASABaseGridBagPanel
{

    public ConnWizGOPage3()
    {
      label1 = new ASALabel();
      labelUser = new ASALabel(MessageText.getString("CONN_WIZ_USER"));
      labelUser.setDisplayedMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("CONN_WIZ_USER_MNEM"));
      comboUser = new ASAComboBox();
      add(label1, 0, 0, 1, 0, 0.0, 0.0, 18, 0, ASAGOConstants.INSETS, 0, 0);
      add(labelUser, 1, 0, 0, 1, 1.0, 0.0, 18, 2, ASAGOConstants.INSETS, 0, 0);
      add(comboUser, 1, 1, 0, 1, 1.0, 0.0, 18, 2, ASAGOConstants.INSETS, 0, 0);
      add(Box.createGlue(), 0, 2, 0, 0, 1.0, 1.0, 18, 1, ASAGOConstants.INSETS, 0, 0);
    }

    public ASALabel label1;
    public ASALabel labelUser;
    public ASAComboBox comboUser;
}
