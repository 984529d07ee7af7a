/*
 * Builds a dump-device page from two titled sub-panels stacked in one column: device choice on top
 * and tape parameters below. The two radio buttons share a ButtonGroup, so selecting one deselects
 * the other. Every control is a public field, which is how other code reaches them to fill the
 * empty combo boxes and read the user's choice. No listeners are attached here, so nothing on this
 * page enables or disables the dependent fields when the selection changes.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.util.ds.ui.NumericsOnlyDocument;

import java.awt.GridBagConstraints;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;

public class DumpDeviceSelectionDlgGOPage extends ASEMnemGridBagPanel {

  /**
   * GUI components for device selection.
   */
  public ASARadioButton namedDumpDeviceRadioButton;
  /**
   * Starts with no items. Nothing in this class fills it or the remote backup combo box.
   */
  public ASAComboBox namedDumpDeviceComboBox;
  public ASARadioButton explicitDumpDeviceRadioButton;
  public ASALabel physicalPathLabel;
  public ASETextField physicalPathTextField;
  public ASACheckBox remoteBackupCheckBox;
  public ASAComboBox remoteBackupComboBox;

  /**
   * GUI components for tape parameters.
   */
  public ASALabel volumnNameLabel;
  public ASETextField volumnNameTextField;
  public ASALabel blockSizeLabel;
  public ASETextField blockSizeTextField;
  public ASALabel blockSizeUnitLabel;
  public ASALabel tapeCapacityLabel;
  public ASETextField tapeCapacityTextField;
  public ASALabel tapeCapacityUnitLabel;

  public DumpDeviceSelectionDlgGOPage() {
    namedDumpDeviceRadioButton
      = new ASARadioButton(ASEUtils.getString("RADB_NAMED_DUMP_DEVICE"), true);
    namedDumpDeviceRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_NAMED_DUMP_DEVICE"));

    namedDumpDeviceComboBox = new ASAComboBox();

    explicitDumpDeviceRadioButton
      = new ASARadioButton(ASEUtils.getString("RADB_EXPLICIT_DUMP_DEVICE"));
    explicitDumpDeviceRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_EXPLICIT_DUMP_DEVICE"));

    // The group is not kept in a field. Each button's model holds a reference to it, so the two
    // options stay mutually exclusive after the constructor returns.
    ButtonGroup group = new ButtonGroup();
    group.add(namedDumpDeviceRadioButton);
    group.add(explicitDumpDeviceRadioButton);

    physicalPathLabel = new ASALabel(ASEUtils.getString("LABC_PHYSICAL_PATH"));
    physicalPathLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_PHYSICAL_PATH"));

    physicalPathTextField = new ASETextField();
    physicalPathTextField.setPreferredWidth(200);
    // Linking the label to the field makes the label's displayed mnemonic move focus to the text
    // field, since a label cannot take focus itself.
    physicalPathLabel.setLabelFor(physicalPathTextField);

    remoteBackupCheckBox
      = new ASACheckBox(ASEUtils.getString("CHKB_AT_REMOTE_BACKUP_SERVER"));
    remoteBackupCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_AT_REMOTE_BACKUP_SERVER"));

    remoteBackupComboBox = new ASAComboBox();

    // The device grid uses column 0 for rows 0 through 5. The combo box, path label, check box and
    // remote combo box use INSETS_INDENT, so they sit visually under the option they belong to.
    ASEMnemGridBagPanel deviceOptionsPanel = new ASEMnemGridBagPanel(INSETS_NONE);

    deviceOptionsPanel.add(namedDumpDeviceRadioButton, 0, 0, GridBagConstraints.REMAINDER, 1,
      0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

    deviceOptionsPanel.add(namedDumpDeviceComboBox, 0, 1, GridBagConstraints.REMAINDER, 1, 0.0,
      0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_INDENT, 0, 0);

    deviceOptionsPanel.add(explicitDumpDeviceRadioButton, 0, 2, GridBagConstraints.REMAINDER, 1,
      0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

    deviceOptionsPanel.add(physicalPathLabel, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, INSETS_INDENT, 0, 0);

    // Label and field share row 3. The field starts at column 1, spans the rest of the row and has
    // the only horizontal weight in that row, so it alone widens.
    deviceOptionsPanel.add(physicalPathTextField, 1, 3, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
      GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    deviceOptionsPanel.add(remoteBackupCheckBox, 0, 4, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT, 0, 0);

    deviceOptionsPanel.add(remoteBackupComboBox, 0, 5, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_INDENT, 0, 0);

    deviceOptionsPanel.setBorder(BorderFactory.createTitledBorder(ASEUtils.getString(
      "LABC_DUMP_DEVICE")));

    // Both sub-panels have vertical weight 0.5 and sit at rows 0 and 1 of one column, so extra
    // height is split evenly between them.
    add(deviceOptionsPanel, 0, 0, 1, 1, 1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH,
        INSETS, 0, 0);

    volumnNameLabel = new ASALabel(ASEUtils.getString("LABC_VOLUMN_NAME"));
    volumnNameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_VOLUMN_NAME"));

    volumnNameTextField = new ASETextField();
    volumnNameLabel.setLabelFor(volumnNameTextField);

    blockSizeLabel = new ASALabel(ASEUtils.getString("LABC_BLOCK_SIZE"));
    blockSizeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_BLOCK_SIZE"));

    blockSizeTextField = new ASETextField();
    // The upper bound is passed as a float, and (float) Integer.MAX_VALUE rounds to 2147483648.0
    // because a float cannot hold 2147483647 exactly. Tape capacity below uses the one-argument
    // form with false instead.
    blockSizeTextField.setDocument(new NumericsOnlyDocument(true, 0.0F, (float) Integer.MAX_VALUE));

    // The two bytes-unit labels use the same string key but are separate instances, because a
    // Swing component can have only one parent and one place in a layout.
    blockSizeUnitLabel = new ASALabel(ASEUtils.getString("LABC_BYTES_UNIT"));

    blockSizeLabel.setLabelFor(blockSizeTextField);

    tapeCapacityLabel = new ASALabel(ASEUtils.getString("LABC_TAPE_CAPACITY"));
    tapeCapacityLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_TAPE_CAPACITY"));

    tapeCapacityTextField = new ASETextField();
    tapeCapacityTextField.setDocument(new NumericsOnlyDocument(false));

    tapeCapacityUnitLabel = new ASALabel(ASEUtils.getString("LABC_BYTES_UNIT"));

    tapeCapacityLabel.setLabelFor(tapeCapacityTextField);

    ASEMnemGridBagPanel tapeOptionsPanel = new ASEMnemGridBagPanel(INSETS_NONE);

    // The tape grid has three columns: caption, field with weight 1.0, and unit. Volume name has
    // no unit, so its field spans to the end with REMAINDER. Rows run name 0, capacity 1, block
    // size 2, which is not the order the controls were created.
    tapeOptionsPanel.add(volumnNameLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, INSETS, 0, 0);

    tapeOptionsPanel.add(volumnNameTextField, 1, 0, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
      GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    tapeOptionsPanel.add(tapeCapacityLabel, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, INSETS, 0, 0);

    tapeOptionsPanel.add(tapeCapacityTextField, 1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    tapeOptionsPanel.add(tapeCapacityUnitLabel, 2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
      GridBagConstraints.NONE, INSETS, 0, 0);

    tapeOptionsPanel.add(blockSizeLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, INSETS, 0, 0);

    tapeOptionsPanel.add(blockSizeTextField, 1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    tapeOptionsPanel.add(blockSizeUnitLabel, 2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
      GridBagConstraints.NONE, INSETS, 0, 0);

    tapeOptionsPanel.setBorder(BorderFactory.createTitledBorder(ASEUtils.getString(
      "LABC_TAPE_OPTIONS")));

    add(tapeOptionsPanel, 0, 1, 1, 1, 1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH,
      INSETS, 0, 0);
  }

}
