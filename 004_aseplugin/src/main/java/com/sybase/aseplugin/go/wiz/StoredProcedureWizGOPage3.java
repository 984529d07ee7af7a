/*
 * Lays out the third Stored Procedure wizard page, which asks whether the procedure belongs to a
 * group and for its group number. The constructor creates two text labels and a check box, plus a
 * label bound to a spin box, and places them in rows from the top.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASESpinBox;
import com.sybase.util.ds.ui.NumericsOnlyDocument;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * The panel associated with the third page of the Stored Procedure wizard.
 */
public class StoredProcedureWizGOPage3 extends ASEBaseWizGOPage
{
    public ASEMultiLineLabel groupProcedureTextMultiLineLabel;
    public ASEMultiLineLabel groupExampleTextMultiLineLabel;
    public ASACheckBox       groupProcedureCheckBox;
    public ASALabel          groupNumberLabel;
    public ASESpinBox        groupNumberSpinBox;

    public StoredProcedureWizGOPage3()
    {
        super(ASEImages.getEspWizardImage());

        groupProcedureTextMultiLineLabel = new ASEMultiLineLabel(
                ASEUtils.getString("PROC_WIZ_SENT_GROUP_PROCEDURE"));
        groupExampleTextMultiLineLabel = new ASEMultiLineLabel(
                ASEUtils.getString("PROC_WIZ_SENT_GROUP_EXAMPLE"));
        groupProcedureCheckBox = new ASACheckBox(
                ASEUtils.getString("PROC_WIZ_CHKC_GROUP_PROCEDURE"));
        groupProcedureCheckBox.setMnemonic(ASEUtils
                .getMnemonic("PROC_WIZ_MNEM_GROUP_PROCEDURE"));
        groupNumberLabel = new ASALabel(
                ASEUtils.getString("PROC_WIZ_SENT_GROUP_NUMBER"));
        // The spin box's text field gets a NumericsOnlyDocument bounded by 0 and 999 and is sized
        // for six digits.
        groupNumberSpinBox = new ASESpinBox(1, 1, 215);
        groupNumberSpinBox.getTextField().setDocument(
                new NumericsOnlyDocument(true, 0.0f, 999.0f));
        groupNumberSpinBox.setPreferredWidthToDigits(6);
        groupNumberLabel.setDisplayedMnemonic(ASEUtils
                .getMnemonic("PROC_WIZ_MNEM_GROUP_NUMBER"));
        // Binding the label to the spin box lets its mnemonic move focus to the spin box.
        groupNumberLabel.setLabelFor(groupNumberSpinBox);

        // Grid width 0 equals GridBagConstraints.REMAINDER, so each text label and the check box
        // fills its row from column 1 to the end. Row 3 splits into the label in column 1 and the
        // spin box pushed east in column 2.
        add(groupProcedureTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(groupExampleTextMultiLineLabel, 1, 1, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(groupProcedureCheckBox, 1, 2, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS,
                0, 0);
        add(groupNumberLabel, 1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(groupNumberSpinBox, 2, 3, 1, 1, 1.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS,
                0, 0);
        // Row 4 stays empty. The glue in row 5 has weighty 1.0 and takes all extra height, which
        // keeps the controls at the top.
        add(Box.createGlue(), 1, 5, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }
}
