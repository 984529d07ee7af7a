/*
 * Builds the first page of the database restore wizard, which offers a choice between restoring
 * the whole database and restoring a transaction log, with an explanation below. The radio buttons
 * are public fields so the wizard can read which one is selected.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ButtonGroup;

public class DatabaseRestoreWizGOPage1 extends ASEBaseWizGOPage {

    public DatabaseRestoreWizGOPage1() {

        super(ASEImages.getLoginWizardImage());
        int row = 0;
        add(databaseRadioButton, 1, row++, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_FIRST, 0, 0);
        add(logRadioButton, 1, row++, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);
        // A grid width of 0 is the value of GridBagConstraints.REMAINDER, so this label spans to
        // the row end like the rows above.
        add(logInfoLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        Component filler = Box.createGlue();
        add(filler, 1, row++, GridBagConstraints.REMAINDER, 1, 0.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
        // Grouping keeps at most one of the two buttons selected; the group needs no field, since
        // it holds both buttons and each button's model refers back to it.
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(databaseRadioButton);
        buttonGroup.add(logRadioButton);
    }

    public ASARadioButton databaseRadioButton = new ASARadioButton(MessageText.getString("RADB_RESTORE_ENTIRE_DATABASE"), true);
    public ASARadioButton logRadioButton = new ASARadioButton(MessageText.getString("RADB_RESTORE_TRANSACTION_LOG"));
    public ASEMultiLineLabel logInfoLabel = new ASEMultiLineLabel(MessageText.getString("LABC_RESTORE_TRANSACTION_LOG_INFO"));
    {
        databaseRadioButton.setMnemonic(Support.getMnemonic("MNEM_RESTORE_ENTIRE_DATABASE"));
        logRadioButton.setMnemonic(Support.getMnemonic("MNEM_RESTORE_TRANSACTION_LOG"));
    }
}
