/*
 * Restore-wizard page where the user picks between restoring the whole database and restoring a
 * transaction log. The two radio buttons share one ButtonGroup, so selecting one clears the other.
 * The recovery text and check box sit indented beneath the database option. Callers read the
 * public controls directly to learn the choice.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ButtonGroup;

/**
 * Restore Wizard page for choosing the backup type.
 */
public class ArchiveDBRestoreWizGOPage1 extends ASEBaseWizGOPage {

    public ASALabel              welcomeLabel          = new ASALabel(ASEUtils.getString("LABC_WELCOME_RESTORE"));

    public ASEMultiLineLabel     recoveryInfoLabel     = new ASEMultiLineLabel(ASEUtils.getString("LABC_RESTORE_RECOVERY_INFO"));

    public ASACheckBox           recoveryCheckBox      = new ASACheckBox(ASEUtils.getString("CHK_RECOVERY"));

    public ASARadioButton        databaseRadioButton   = new ASARadioButton(ASEUtils.getString("RADB_RESTORE_ENTIRE_DATABASE"), true);
    public ASARadioButton        logRadioButton;
    
    public ArchiveDBRestoreWizGOPage1() {
        super(ASEImages.getRestoreWizardImage());

        databaseRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_RESTORE_ENTIRE_DATABASE"));
        logRadioButton = new ASARadioButton(ASEUtils.getString("RADB_RESTORE_TRANSACTION_LOG"));
        logRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_RESTORE_TRANSACTION_LOG"));
        
        // Only mutual exclusion is needed, so no reference to the group is kept.
        ButtonGroup backupTypeButtonGroup = new ButtonGroup();
        backupTypeButtonGroup.add(databaseRadioButton);
        backupTypeButtonGroup.add(logRadioButton);
        
        // Each add uses index++, so rows run from 0 to 5 in the order listed, and inserting a
        // control here shifts every later row on its own.
        int index = 0;
        add(welcomeLabel, 1, index++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // INSETS_FIRST and INSETS_LAST bracket the two radio buttons, and the rows between them
        // use INSETS_INDENT to set the recovery controls in under the database option.
        add(databaseRadioButton, 1, index++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
        add(recoveryInfoLabel,    1, index++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_INDENT, 0, 0);
        add(recoveryCheckBox,     1, index++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_INDENT, 0, 0);
        add(logRadioButton, 1, index++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);
        // The glue has the only vertical weight of 1.0, so the leftover height goes below the
        // controls and keeps them at the top.
        add(Box.createGlue(), 1, index++, 0, 1, 0.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
        
    }
}
