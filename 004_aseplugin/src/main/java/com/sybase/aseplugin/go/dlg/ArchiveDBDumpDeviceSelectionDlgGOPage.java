/*
 * Lets the user pick a dump device, either by name from a combo box or by typing a physical path.
 * The constructor puts two radio buttons in one ButtonGroup. It then stacks the named button, the
 * combo, the explicit button, and the path label with its field. The combo and the path label are
 * indented under their buttons. The panel extends ASABaseGridBagPanel and implements ASEConstants.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEUtils;

import java.awt.GridBagConstraints;

import javax.swing.ButtonGroup;

/**
 * This class represents the object panel class for the dump device
 * selection panel. This panel is used to select a named pre-defined
 * device or to specify the device explicitly.
 */
public class ArchiveDBDumpDeviceSelectionDlgGOPage extends
        ASABaseGridBagPanel implements ASEConstants {

    /*
     * ------------------- VARIABLE DECLARATION ----------------------
     */

    public ASARadioButton namedDumpDeviceRadioButton;

    public ASAComboBox namedDumpDeviceComboBox;

    public ASARadioButton explicitDumpDeviceRadioButton;

    public ASALabel physicalPathLabel;

    public ASATextField physicalPathTextField;

    public ArchiveDBDumpDeviceSelectionDlgGOPage() {
        namedDumpDeviceRadioButton = new ASARadioButton(ASEUtils
                .getString("RADB_NAMED_DUMP_DEVICE"), true);
        namedDumpDeviceRadioButton.setMnemonic(ASEUtils
                .getMnemonic("MNEM_NAMED_DUMP_DEVICE"));
        namedDumpDeviceComboBox = new ASAComboBox();

        explicitDumpDeviceRadioButton = new ASARadioButton(ASEUtils
                .getString("RADB_EXPLICIT_DUMP_DEVICE"));
        explicitDumpDeviceRadioButton.setMnemonic(ASEUtils
                .getMnemonic("MNEM_EXPLICIT_DUMP_DEVICE"));

        // A plain Swing ButtonGroup makes the two choices exclusive: selecting one clears the
        // other.
        ButtonGroup bg = new ButtonGroup();
        bg.add(namedDumpDeviceRadioButton);
        bg.add(explicitDumpDeviceRadioButton);

        physicalPathLabel = new ASALabel(ASEUtils
                .getString("LABC_PHYSICAL_PATH"));
        physicalPathLabel.setDisplayedMnemonic(ASEUtils
                .getMnemonic("MNEM_PHYSICAL_PATH"));
        physicalPathTextField = new ASATextField();
        physicalPathTextField.setPreferredWidth(200);
        physicalPathLabel.setLabelFor(physicalPathTextField);

        // Rows run named button 0, combo 1, explicit button 2, and path label with field 3. The
        // first three have width 0, which is GridBagConstraints.REMAINDER, so each fills its row.
        int row = 0;
        add(namedDumpDeviceRadioButton, 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // INSETS_INDENT sets the combo in from the radio buttons so it reads as part of the named
        // option.
        add(namedDumpDeviceComboBox, 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS_INDENT, 0, 0);
        add(explicitDumpDeviceRadioButton, 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The path label takes column 0 with width 1, and the field spans the rest with weightx
        // 1.0, so only the field widens.
        add(physicalPathLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                INSETS_INDENT, 0, 0);
        add(physicalPathTextField, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    }
}
