/*
 * Builds the third page of the procedure-creation wizard: explanatory text, a check box for
 * grouping the new procedure, and a labelled spin box for the group number, placed on the grid
 * inherited from ASEBaseWizGOPage. Everything is created and placed in the constructor and exposed
 * as public fields. Nothing here reacts to the check box or reads the spin box.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * The third page in the Create Procedure Wizard.  Allows user to indicate whether to group the
 * new procedure.
 */
public class StoredProcedureWizGOPage3 extends ASEBaseWizGOPage{

    public ASEMultiLineLabel groupProcedureTextMultiLineLabel;
    public ASEMultiLineLabel groupExampleTextMultiLineLabel;
    public ASACheckBox groupProcedureCheckBox;
    public ASALabel groupNumberLabel;
    public ASESpinBox groupNumberSpinBox;

    public StoredProcedureWizGOPage3() {
        // The wizard image from ASEImages goes to the base page before any component is added.
        super(ASEImages.getEspWizardImage());
        groupProcedureTextMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("PROC_WIZ_SENT_GROUP_PROCEDURE"));
        groupExampleTextMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("PROC_WIZ_SENT_GROUP_EXAMPLE"));
        groupProcedureCheckBox = new ASACheckBox(MessageText.getString("PROC_WIZ_CHKC_GROUP_PROCEDURE"));
        groupProcedureCheckBox.setMnemonic(Support.getMnemonic("PROC_WIZ_MNEM_GROUP_PROCEDURE"));
        groupNumberLabel = new ASALabel(MessageText.getString("PROC_WIZ_SENT_GROUP_NUMBER"));
        groupNumberSpinBox = new ASESpinBox(1, 1, 215);
        // The spin box gets its own numbers (1, 1, 215) and its text field then gets a
        // NumericsOnlyDocument with separate numbers (true, 0f, 999f), so changing what the field
        // accepts means checking both lines.
        groupNumberSpinBox.getTextField().setDocument(new NumericsOnlyDocument(true, 0f, 999f));
        groupNumberSpinBox.setPreferredWidthToDigits(6);
        groupNumberLabel.setDisplayedMnemonic(Support.getMnemonic("PROC_WIZ_MNEM_GROUP_NUMBER"));
        // Linking the label to the spin box lets the label's mnemonic key move focus into the spin
        // box.
        groupNumberLabel.setLabelFor(groupNumberSpinBox);

        // layout components in panel
        add(groupProcedureTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // The add arguments follow the GridBagConstraints constructor order (column, row, width,
        // height, x and y weight, anchor, fill, insets, padding); a width of 0 equals
        // GridBagConstraints.REMAINDER, so both text labels span the rest of their rows.
        add(groupExampleTextMultiLineLabel, 1, 1, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(groupProcedureCheckBox, 1, 2, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // Label and spin box share row 3 and both have x weight 1.0, so spare width is split
        // evenly; with 200 extra pixels each cell gains 100 and the EAST anchor pins the spin box
        // to the right of its cell.
        add(groupNumberLabel, 1, 3, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(groupNumberSpinBox, 2, 3, 1, 1, 1.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // Row 4 is left empty; the glue in row 5 takes all spare height (y weight 1.0), keeping
        // rows 0 to 3 at the top.
        add(Box.createGlue(), 1, 5, 0, 1, 0.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
