/*
 * Builds a page listing the columns that use a named encryption key. It holds a caption with the
 * key name merged into a localized message, a three-column list and a Properties button below it.
 * The list and button are public fields, and no rows or actions are set here.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class EncryptionKeyDependencyDlgGOPage extends ASEMnemGridBagPanel {

  public ASALabel columnsLabel;

  public ASAMultiList columnsMultiList;

  public ASAButton propertiesButton;

  public EncryptionKeyDependencyDlgGOPage(String keyName) {
    // The key name is merged into the caption once, at construction, so the caption does not
    // change if another key is shown later on the same page object.
    ASEMessageText columnLabelText = new ASEMessageText(ASEUtils
      .getString("LABC_COLUMNS_THAT_USE_EK"), keyName);

    columnsLabel = new ASALabel(columnLabelText.toString());

    String databaseStr = ASEUtils.getString("DISP_DATABASE_TEXT");
    // The middle column header is built from two localized strings joined by a period.
    String tableStr = ASEUtils.getString("MSG_OWNER") + "."
      + ASEUtils.getString("MSG_TABLE_TYPE");
    String columnStr = ASEUtils.getString("MSG_COLUMN_TYPE");

    columnsMultiList = new ASAMultiList(new String[] { databaseStr, tableStr, columnStr });

    columnsMultiList.getScrollPane().setPreferredSize(new Dimension(300, 200));

    propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
    propertiesButton.setMnemonic(ASEUtils.getMnemonic("PROPERTIES_MNEM"));

    int row = 0;

    add(columnsLabel, 0, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
      INSETS, 0, 0);

    // Added through its scroll pane with weights of 1.0 in both directions, so the list takes all
    // extra space while the caption and button keep their natural sizes.
    add(columnsMultiList.getScrollPane(), 0, row++, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
      GridBagConstraints.BOTH, INSETS, 0, 0);

    // Anchored EAST with no fill, so the button keeps its natural size at the right edge beneath
    // the list.
    add(propertiesButton, 0, row++, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE,
      INSETS, 0, 0);
  }
}
