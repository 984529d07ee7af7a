/*
 * Builds the table page of the restore-data wizard. It holds an intro label, an owner combo box
 * with its label, and two radio buttons: one for typing a table name into a text field, one for
 * picking from a table combo box. The radio buttons share a ButtonGroup, so at most one is on, and
 * this constructor selects neither. No listeners are added, so filling the combo boxes and tying
 * the field and combo box to the chosen button go through the public fields. A glue component in
 * the last row soaks up spare height so the controls sit at the top.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ButtonGroup;

public class RestoreDataWizGOTablePage extends ASEBaseWizGOPage {
    public ASEMultiLineLabel tableTextMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("RESTORE_TABLE_WIZ_TABLE_PAGE_LABEL"));
    public ASALabel ownerLabel = new ASALabel(ASEUtils.getString("RESTORE_TABLE_WIZ_TABLE_PAGE_OWNER"));
    public ASAComboBox ownerComboBox;
    public ASARadioButton tableNameButton;
    public ASETextField tableTextField;
    public ASARadioButton tableSelectButton;
    public ASAComboBox tableComboBox;

    public RestoreDataWizGOTablePage() {
        super(ASEImages.getRestoreDataWizardImage());
        
        ownerLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_TABLE_PAGE_OWNER"));
        ownerComboBox = new ASAComboBox();
        ownerComboBox.setHasIconTextData(true);
        // This follows the JLabel pattern: the displayed mnemonic set above moves focus to the
        // component named in setLabelFor, here the owner combo box.
        ownerLabel.setLabelFor(ownerComboBox);
        
        tableNameButton = new ASARadioButton(ASEUtils.getString("RESTORE_TABLE_WIZ_TABLE_PAGE_NAME"));
        tableNameButton.setMnemonic(ASEUtils.getMnemonic("MNEM_TABLE_RESTORE_NAME"));
        tableTextField = new ASETextField();
        tableSelectButton = new ASARadioButton(ASEUtils.getString("RESTORE_TABLE_WIZ_TABLE_PAGE_SELECT"));
        tableSelectButton.setMnemonic(ASEUtils.getMnemonic("MNEM_TABLE_SELECT"));
        tableComboBox = new ASAComboBox();
        tableComboBox.setHasIconTextData(true);
        
        // Grouping makes selecting one radio button clear the other. The group is local, but each
        // button's model keeps a reference to it, so it lives as long as the buttons do.
        ButtonGroup radioButtonGroup = new ButtonGroup();
        radioButtonGroup.add(tableNameButton);
        radioButtonGroup.add(tableSelectButton);
        
        int cRow = 0;
        
        add(tableTextMultiLineLabel,
            1, cRow++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The owner label and its combo box share row 1, in columns 1 and 2, because only the
        // combo box's add advances cRow.
        add(ownerLabel,
            1, cRow, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(ownerComboBox,
            2, cRow++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(tableNameButton,
            1, cRow++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // INSETS_INDENT sets the text field and, below, the table combo box in from the radio
        // buttons they follow.
        add(tableTextField,
            1, cRow++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_INDENT, 0, 0);
        add(tableSelectButton,
            1, cRow++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // This add uses width 1 where the others use 0, so the table combo box stays in column 1
        // instead of running to the row's end.
        add(tableComboBox,
            1, cRow++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_INDENT, 0, 0);
        
        // The glue lands in row 6 with y weight 1.0 and fill BOTH, so it takes all spare height
        // and pushes the six rows above it to the top.
        Component glue = Box.createGlue();
        add(glue,
            1, cRow++, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
}
