/*
 * Builds a Swing panel for choosing where a dump is written, with tape options below it, and
 * exposes every control as a public field so the owning dialog can fill, read and wire them. The
 * named-device and explicit-path radio buttons share a ButtonGroup, so only one can be selected,
 * and the named one starts selected. The controls sit in two titled sub-panels stacked in one
 * column. The panel adds no listeners and does not enable or disable anything itself; that is left
 * to whoever holds the fields.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.GridBagConstraints;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;

public class DumpDeviceSelectionDlgGOPage extends ASABaseGridBagPanel implements ASEConstants {

    public DumpDeviceSelectionDlgGOPage() {
        // namedDumpDeviceRadioButton is created in its field initializer, which Java runs before
        // the constructor body, so it already exists here; every other field is still null until
        // it is assigned below.
        namedDumpDeviceRadioButton.setMnemonic(
            Support.getMnemonic("MNEM_NAMED_DUMP_DEVICE"));
        namedDumpDeviceComboBox = new ASAComboBox();

        explicitDumpDeviceRadioButton =
            new ASARadioButton(MessageText.getString("RADB_EXPLICIT_DUMP_DEVICE"));
        explicitDumpDeviceRadioButton.setMnemonic(
            Support.getMnemonic("MNEM_EXPLICIT_DUMP_DEVICE"));

        // The group makes the two radio buttons mutually exclusive, and the named button was
        // constructed with true, so it is the one selected at start.
        ButtonGroup group = new ButtonGroup();
        group.add(namedDumpDeviceRadioButton);
        group.add(explicitDumpDeviceRadioButton);

        physicalPathLabel = new ASALabel(MessageText.getString("LABC_PHYSICAL_PATH"));
        physicalPathLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_PHYSICAL_PATH"));
        physicalPathTextField = new ASATextField();
        physicalPathTextField.setPreferredWidth(200);
        physicalPathLabel.setLabelFor(physicalPathTextField);

        remoteBackupCheckBox =
            new ASACheckBox(MessageText.getString("CHKB_AT_REMOTE_BACKUP_SERVER"));
        remoteBackupCheckBox.setMnemonic(Support.getMnemonic("MNEM_AT_REMOTE_BACKUP_SERVER"));
        remoteBackupComboBox = new ASAComboBox();

        // The inner panel has no insets of its own, so all spacing comes from the insets passed
        // with each component.
        ASABaseGridBagPanel panel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
        // Add dump device objects
        int pos = 0;
        // pos moves down one row per control: 0 named button, 1 device combo, 2 explicit button, 3
        // path label and field, 4 checkbox, 5 remote combo. A width of 0 is
        // GridBagConstraints.REMAINDER, so the control fills the rest of its row.
        panel.add(namedDumpDeviceRadioButton, 0, pos++, 0, 1,
            0, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // The indent insets set the combo in under the radio button it belongs to.
        panel.add(namedDumpDeviceComboBox, 0, pos++, 0, 1,
            0, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_INDENT, 0, 0);
        panel.add(explicitDumpDeviceRadioButton, 0, pos++, 0, 1,
            0, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // pos is not incremented here, so the label and the text field on the next line share row
        // 3; the field's pos++ then moves on to row 4.
        panel.add(physicalPathLabel, 0, pos, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS_INDENT, 0, 0);
        panel.add(physicalPathTextField, 1, pos++, 0, 1, 1, 0, GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        panel.add(remoteBackupCheckBox, 0, pos++, 0, 1,
            0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS_INDENT, 0, 0);
        // A weightx of 1 lets this column take the panel's extra width.
        panel.add(remoteBackupComboBox, 0, pos++, 0, 1,
            1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_INDENT, 0, 0);
        panel.setBorder(BorderFactory.createTitledBorder(
            MessageText.getString("LABC_DUMP_DEVICE")));

        // The dump-device panel at row 0 and the tape panel at row 1 each get weighty 0.5, so
        // extra height is split evenly between them.
        add(panel, 0, 0, 1, 1, 1, 0.5, GridBagConstraints.WEST,
            GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);

        volumnNameLabel = new ASALabel(MessageText.getString("LABC_VOLUMN_NAME"));
        volumnNameLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_VOLUMN_NAME"));
        volumnNameTextField = new ASATextField();
        volumnNameLabel.setLabelFor(volumnNameTextField);

        blockSizeLabel = new ASALabel(MessageText.getString("LABC_BLOCK_SIZE"));
        blockSizeLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_BLOCK_SIZE"));
        blockSizeTextField = new ASATextField();
        blockSizeUnitLabel = new ASALabel(MessageText.getString("LABC_BYTES_UNIT"));
        blockSizeLabel.setLabelFor(blockSizeTextField);

        tapeCapacityLabel = new ASALabel(MessageText.getString("LABC_TAPE_CAPACITY"));
        tapeCapacityLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_TAPE_CAPACITY"));
        tapeCapacityTextField = new ASATextField();
        tapeCapacityUnitLabel = new ASALabel(MessageText.getString("LABC_BYTES_UNIT"));
        tapeCapacityLabel.setLabelFor(tapeCapacityTextField);

        // The tape grid has three columns: caption, text field, unit label. Rows use fixed
        // indices: 0 volume name, 1 tape capacity, 2 block size.
        ASABaseGridBagPanel tapePanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
        // Add tape option objects
        tapePanel.add(volumnNameLabel, 0, 0, 1, 1,
            0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // The volume name row has no unit label, so this field's width of 0 lets it span columns 1
        // and 2.
        tapePanel.add(volumnNameTextField, 1, 0, 0, 1,
            1, 0, GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        tapePanel.add(tapeCapacityLabel, 0, 1, 1, 1,
            0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // The capacity and block size fields use a width of 1 and weightx 1, so they stretch while
        // leaving column 2 free for the bytes label.
        tapePanel.add(tapeCapacityTextField, 1, 1, 1, 1,
            1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        tapePanel.add(tapeCapacityUnitLabel, 2, 1, 1, 1,
            0, 0, GridBagConstraints.EAST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        tapePanel.add(blockSizeLabel, 0, 2, 1, 1,
            0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        tapePanel.add(blockSizeTextField, 1, 2, 1, 1,
            1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        tapePanel.add(blockSizeUnitLabel, 2, 2, 1, 1,
            0, 0, GridBagConstraints.EAST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        tapePanel.setBorder(BorderFactory.createTitledBorder(MessageText.getString("LABC_TAPE_OPTIONS")));
        add(tapePanel, 0, 1, 1, 1, 1, 0.5, GridBagConstraints.WEST,
            GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
    }

    /**
     * The field initializer, not the constructor, creates this button, so the constructor can use
     * it on its first line.
     */
    public ASARadioButton namedDumpDeviceRadioButton =
        new ASARadioButton(MessageText.getString("RADB_NAMED_DUMP_DEVICE"), true);
    public ASAComboBox    namedDumpDeviceComboBox;

    public ASARadioButton explicitDumpDeviceRadioButton;
    public ASALabel       physicalPathLabel;
    public ASATextField   physicalPathTextField;

    public ASACheckBox  remoteBackupCheckBox;
    public ASAComboBox  remoteBackupComboBox;

    public ASALabel     volumnNameLabel;
    public ASATextField volumnNameTextField;
    public ASALabel     blockSizeLabel;
    public ASATextField blockSizeTextField;
    public ASALabel     blockSizeUnitLabel;
    public ASALabel     tapeCapacityLabel;
    public ASATextField tapeCapacityTextField;
    public ASALabel     tapeCapacityUnitLabel;
}
