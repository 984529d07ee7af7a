/*
 * Builds a restore wizard page offering two radio buttons, entire database or transaction log,
 * followed by an explanatory label and a glue filler. Both buttons share one ButtonGroup, so
 * choosing either one clears the other. The database option starts selected.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ButtonGroup;

public class RestoreWizGOTypePage extends ASEBaseWizGOPage {
    /**
     * The second constructor argument, true, starts this button selected, so the page opens with
     * one choice already made.
     */
    public ASARadioButton databaseRadioButton = new ASARadioButton(ASEUtils.getString("RADB_RESTORE_ENTIRE_DATABASE"), true);
    public ASARadioButton logRadioButton;
    public ASEMultiLineLabel logInfoLabel;

    public RestoreWizGOTypePage() {
        super(ASEImages.getRestoreWizardImage());

        databaseRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_RESTORE_ENTIRE_DATABASE"));

        logRadioButton = new ASARadioButton(ASEUtils.getString("RADB_RESTORE_TRANSACTION_LOG"));
        logRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_RESTORE_TRANSACTION_LOG"));

        ButtonGroup radioButtonGroup = new ButtonGroup();
        radioButtonGroup.add(databaseRadioButton);
        radioButtonGroup.add(logRadioButton);

        logInfoLabel = new ASEMultiLineLabel(ASEUtils.getString("LABC_RESTORE_TRANSACTION_LOG_INFO"));

        int cRow = 0;

        // Fill NONE with x weight 0.0 keeps each radio button at its natural size on the left of
        // its own row.
        add(databaseRadioButton,
            1, cRow++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
        add(logRadioButton,
            1, cRow++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);
        add(logInfoLabel,
            1, cRow++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        Component glue = Box.createGlue();
        // The glue lands in row 3 with y weight 1.0 and VERTICAL fill, so it takes the spare
        // height and holds the buttons and label at the top.
        add(glue,
            1, cRow++, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }
}
