/*
 * Builds a wizard page with two captioned combo boxes, one for the server and one for the
 * database, stacked in one column beneath an empty label. The constructor creates and lays out
 * every component. Nothing here fills the combo boxes, so filling and reading them is left to
 * outside code through the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.MessageText;

import javax.swing.Box;

public class ConnWizGOPage2 extends ASABaseGridBagPanel
{

    public ConnWizGOPage2()
    {
      label1 = new ASALabel();
      labelServer = new ASALabel(MessageText.getString("CONN_WIZ_SERVER"));
      labelServer.setDisplayedMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("CONN_WIZ_SERVER_MNEM"));
      comboServer = new ASAComboBox();
      // Links the caption to its combo box so the caption's mnemonic has a target; the database
      // caption is linked the same way below.
      labelServer.setLabelFor(comboServer);
      labelDatabase = new ASALabel(MessageText.getString("CONN_WIZ_DB"));
      labelDatabase.setDisplayedMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("CONN_WIZ_DB_MNEM"));
      comboDatabase = new ASAComboBox();
      labelDatabase.setLabelFor(comboDatabase);
      add(label1, 0, 0, 1, 0, 0.0, 0.0, 18, 0, ASAGOConstants.INSETS, 0, 0);
      add(labelServer, 1, 0, 0, 1, 1.0, 0.0, 18, 2, ASAGOConstants.INSETS, 0, 0);
      add(comboServer, 1, 1, 0, 1, 1.0, 0.0, 18, 2, ASAGOConstants.INSETS, 0, 0);
      add(labelDatabase, 1, 2, 0, 1, 1.0, 0.0, 18, 2, ASAGOConstants.INSETS, 0, 0);
      add(comboDatabase, 1, 3, 0, 1, 1.0, 0.0, 18, 2, ASAGOConstants.INSETS, 0, 0);
      // The glue goes in the final row with 1.0 for both weights, so leftover space collects below
      // the combo boxes instead of spreading them apart.
      add(Box.createGlue(), 0, 4, 0, 0, 1.0, 1.0, 18, 1, ASAGOConstants.INSETS, 0, 0);
    }

    public ASALabel label1;
    public ASALabel labelServer;
    public ASAComboBox comboServer;
    public ASALabel labelDatabase;
    public ASAComboBox comboDatabase;
}
