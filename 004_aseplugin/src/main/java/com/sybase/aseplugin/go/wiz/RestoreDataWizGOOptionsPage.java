/*
 * Builds the Restore Data Wizard options page, which offers a choice between restoring a whole
 * table and restoring a partition. The two radio buttons sit under a text label, one per row,
 * above a glue filler.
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

public class RestoreDataWizGOOptionsPage extends ASEBaseWizGOPage {

    public ASEMultiLineLabel    restoreTextLabel = new ASEMultiLineLabel(ASEUtils.getString("RESTORE_TABLE_WIZ_OPTIONS_PAGE_LABEL"));
    public ASARadioButton   tableButton = new ASARadioButton(ASEUtils.getString("RESTORE_TABLE_WIZ_OPTIONS_PAGE_TABLE"));
    public ASARadioButton   partitionButton;

    public RestoreDataWizGOOptionsPage() {
        super(ASEImages.getRestoreDataWizardImage());

        tableButton.setMnemonic(ASEUtils.getMnemonic("MNEM_OPTIONS_TABLE"));
        partitionButton = new ASARadioButton(ASEUtils.getString("RESTORE_TABLE_WIZ_OPTIONS_PAGE_PARTITION"));
        partitionButton.setMnemonic(ASEUtils.getMnemonic("MNEM_OPTIONS_PARTITION"));
        // The group makes the two buttons mutually exclusive. It can stay local because adding a
        // button stores the group in the button's model. Nothing here selects either button, so
        // both start unselected.
        ButtonGroup bg = new ButtonGroup();
        bg.add(tableButton);
        bg.add(partitionButton);

        int y = 0;
        add (restoreTextLabel, 1, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add (tableButton, 1, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add (partitionButton, 1, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        Component comp = Box.createGlue();
        add (comp, 1, y++, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

}
