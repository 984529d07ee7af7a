/*
 * Builds a form showing a device's size, unused space and current allocation, followed by a spin
 * box for space to add and a total line. Each numeric row ends with a separate MB unit label. Rows
 * put the caption in column 0, the value in column 1 with horizontal weight 1.0, and the unit in
 * column 2. A separator divides the read-only figures from the allocation rows, and glue at the
 * bottom takes the leftover height. The constructor only lays things out; no code here connects
 * the spin box to the total label.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.DatabaseDeviceBO;
import com.sybase.aseplugin.go.ASELongSpinBox;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JLabel;

public class EditDeviceSizeOfDatabaseDlgGOPage extends ASEMnemGridBagPanel {

  public ASALabel nameLabel = new ASALabel(ASEUtils.getString("LABC_NAME"));
  /**
   * Starts with the device icon from DatabaseDeviceBO and no text.
   */
  public ASALabel nameValueLabel = new ASALabel(DatabaseDeviceBO.DATABASE_DEVICE_ICON);

  public ASALabel sizeLabel;
  public ASETextLabel sizeTextLabel;
  private ASALabel sizeUnitLabel;

  private ASALabel unusedLabel;
  public ASETextLabel unusedTextLabel;
  private ASALabel unusedUnitLabel;

  public ASALabel currentAllocationLabel;
  public ASETextLabel currentAllocationTextLabel;
  private ASALabel allocationUnitLabel;

  public ASALabel addSpaceLabel;
  public ASELongSpinBox addSpaceSpinBox;
  public ASALabel addSpaceUnitLabel;

  public ASALabel totalSpaceLabel;
  public ASETextLabel totalSpaceTextLabel;
  public ASALabel totalSpaceUnitLabel;

  public EditDeviceSizeOfDatabaseDlgGOPage() {
    nameLabel.setLabelFor(nameValueLabel);

    sizeLabel = new ASALabel(ASEUtils.getString("LABC_SIZE"));
    sizeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_SIZE"));
    sizeTextLabel = new ASETextLabel();
    // Right alignment keeps numbers flush against the unit label in column 2, so figures of
    // different lengths line up.
    sizeTextLabel.setHorizontalAlignment(JLabel.RIGHT);
    sizeLabel.setLabelFor(sizeTextLabel);
    sizeUnitLabel = new ASALabel(ASEUtils.getString("LABC_MB"));

    // The five MB labels show the same string but must be separate objects, because one Swing
    // component can occupy only one cell.
    unusedUnitLabel = new ASALabel(ASEUtils.getString("LABC_MB"));
    allocationUnitLabel = new ASALabel(ASEUtils.getString("LABC_MB"));
    addSpaceUnitLabel = new ASALabel(ASEUtils.getString("LABC_MB"));
    totalSpaceUnitLabel = new ASALabel(ASEUtils.getString("LABC_MB"));

    unusedLabel = new ASALabel(ASEUtils.getString("LABC_UNUSED"));
    unusedLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_UNUSED"));
    unusedTextLabel = new ASETextLabel();
    unusedTextLabel.setHorizontalAlignment(JLabel.RIGHT);
    unusedLabel.setLabelFor(unusedTextLabel);

    currentAllocationLabel = new ASALabel(ASEUtils.getString("LABC_CURRENT_ALLOCATION"));
    currentAllocationTextLabel = new ASETextLabel();
    currentAllocationTextLabel.setHorizontalAlignment(JLabel.RIGHT);
    currentAllocationLabel.setLabelFor(currentAllocationTextLabel);

    addSpaceLabel = new ASALabel(ASEUtils.getString("LABC_ADD_SPACE"));
    addSpaceSpinBox = new ASELongSpinBox(1L, 0L, Long.MAX_VALUE, 1);
    addSpaceSpinBox.setPreferredWidthToDigits(6);
    addSpaceLabel.setLabelFor(addSpaceSpinBox);

    totalSpaceLabel = new ASALabel(ASEUtils.getString("LABC_TOTAL_SPACE_ALLOCATION"));
    totalSpaceTextLabel = new ASETextLabel();
    totalSpaceTextLabel.setHorizontalAlignment(JLabel.RIGHT);

    int row = 0;
    add(nameLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS,
      0, 0);
    add(nameValueLabel, 1, row++, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
      INSETS, 0, 0);

    add(sizeLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0,
      0);
    add(sizeTextLabel, 1, row, 1, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
      INSETS, 0, 0);
    add(sizeUnitLabel, 2, row++, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE,
      INSETS, 0, 0);

    add(unusedLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS,
      0, 0);
    add(unusedTextLabel, 1, row, 1, 1, 1.0, 0, GridBagConstraints.WEST,
      GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    add(unusedUnitLabel, 2, row++, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE,
      INSETS, 0, 0);

    // The separator spans every column through REMAINDER and gets a row of its own, which is why
    // row++ is used here.
    add(new ASASeparator(), 0, row++, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    add(currentAllocationLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, INSETS, 0, 0);
    add(currentAllocationTextLabel, 1, row, 1, 1, 1.0, 0, GridBagConstraints.WEST,
      GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    // This row does not advance the counter. The next two rows use ++row before adding instead.
    // Trace: name 0, size 1, unused 2, separator 3, current allocation 4, add space 5, total 6,
    // then row becomes 7 for the glue.
    add(allocationUnitLabel, 2, row, 1, 1, 0, 0, GridBagConstraints.EAST,
      GridBagConstraints.NONE, INSETS, 0, 0);

    add(addSpaceLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
      INSETS, 0, 0);
    // Anchored EAST with horizontal fill, so the spin box fills column 1 and the anchor has no
    // visible effect unless the box has a maximum width.
    add(addSpaceSpinBox, 1, row, 1, 1, 1.0, 0, GridBagConstraints.EAST,
      GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    add(addSpaceUnitLabel, 2, row, 1, 1, 0, 0, GridBagConstraints.EAST,
      GridBagConstraints.NONE, INSETS, 0, 0);

    add(totalSpaceLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, INSETS, 0, 0);
    add(totalSpaceTextLabel, 1, row, 1, 1, 1.0, 0, GridBagConstraints.WEST,
      GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    add(totalSpaceUnitLabel, 2, row++, 1, 1, 0, 0, GridBagConstraints.EAST,
      GridBagConstraints.NONE, INSETS, 0, 0);

    // The glue is the only component with vertical weight, so all extra height goes to it and the
    // rows above stay packed at the top instead of spreading apart.
    add(Box.createGlue(), 0, row++, GridBagConstraints.REMAINDER, 1, 1.0, 1.0,
      GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
  }
}
