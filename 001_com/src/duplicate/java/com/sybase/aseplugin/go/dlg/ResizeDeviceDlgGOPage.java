/*
 * Lays out a three-column grid for resizing a device. The first row shows the space already
 * allocated, in megabytes. The second row takes an increment and the unit it is measured in. Each
 * later row is reached with ++row, so every add lands one row below the last. A glue component at
 * the bottom absorbs spare height.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;

import javax.swing.Box;

public class ResizeDeviceDlgGOPage extends ASABaseGridBagPanel {

  public ASALabel sizeLabel = new ASALabel(MessageText.getString("LABC_SPACE_ALLOCATED"));
  public ASALabel incrementalSizeLabel;
  public ASETextLabel sizeTextLabel = new ASETextLabel();
  public ASALabel sizeUnitLabel = new ASALabel(MessageText.getString("MSG_MB"));
  public ASATextField incrementalSizeText;
  public ASAComboBox unitComboBox;

  public ResizeDeviceDlgGOPage() {
    incrementalSizeLabel = new ASALabel(MessageText.getString("MSG_INCREMENTAL_SPACE"));

    incrementalSizeText = new ASATextField();
    incrementalSizeText.setPreferredWidth(100);
    unitComboBox = new ASAComboBox();
    unitComboBox.setPreferredWidth(100);
    // Units go in as pages, KB, MB, GB, so a selected index of 0 means pages and 3 means GB.
    // Reordering these lines changes what each index means.
    unitComboBox.addItem(MessageText.getString("MSG_PAGES"));
    unitComboBox.addItem(MessageText.getString("MSG_KB"));
    unitComboBox.addItem(MessageText.getString("MSG_MB"));
    unitComboBox.addItem(MessageText.getString("MSG_GB"));
    int row = 0;
    add(sizeLabel, 0, row, 1, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
    // Only the value label has a horizontal weight of 1.0, so the middle column takes any extra
    // width on the allocated-space row.
    add(sizeTextLabel, 1, row, 1, 1, 1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);
    add(sizeUnitLabel, 2, row, 1, 1, 0.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);
    add(incrementalSizeLabel, 0, ++row, 1, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
    add(incrementalSizeText, 1, row, 1, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
    add(unitComboBox, 2, row, 1, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);

    // The glue sits in row 2, below the input row, with both weights at 1.0. It takes the leftover
    // height and keeps the two content rows at the top as the dialog grows.
    Component component = Box.createGlue();
    add(component, 0, ++row, 0, 1, 1.0, 1.0, 10, 1, ASAGOConstants.INSETS_NONE, 0, 0);
  }

}
