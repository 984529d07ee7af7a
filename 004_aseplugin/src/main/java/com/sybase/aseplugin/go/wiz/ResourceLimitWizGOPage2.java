/*
 * Builds the second Resource Limit Wizard page, where a limit type is picked from a combo box and
 * a numeric limit is entered in a spin box, with an explanatory note placed between them. The
 * combo box is created with no items, and every control is placed in the constructor.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ResourceLimitWizGOPage2 extends ASEBaseWizGOPage {

    public ASEMultiLineLabel   welcomeMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("LABC_RESOURCELIMIT_WIZ_TYPEVALUE"));

    public ASALabel limittypeLabel= new ASALabel(ASEUtils.getString("LABC_RESOURCELIMIT_LIMITTYPE"));
    public ASAComboBox limittypeComboBox= new ASAComboBox();

    public ASEMultiLineLabel limittypeNote;

    public ASALabel limitvalueLabel;
    public ASESpinBox limitvalueSpinBox;

    public ResourceLimitWizGOPage2() {
        super(ASEImages.getResourceLimitWizardImage());

        limittypeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_RESOURCELIMIT_LIMITTYPE"));
        limittypeLabel.setLabelFor(limittypeComboBox);

        limittypeNote = new ASEMultiLineLabel(ASEUtils.getString("NOTE_RESOURCELIMIT_TYPE_IO_COST"));
        limitvalueLabel= new ASALabel(ASEUtils.getString("LABC_RESOURCELIMIT_LIMITVALUE"));
        limitvalueSpinBox = new ASESpinBox();
        // Bounds the limit to the range 1 through Integer.MAX_VALUE, so zero and negative values
        // fall outside it.
        limitvalueSpinBox.setMinimum(1);
        limitvalueSpinBox.setMaximum(Integer.MAX_VALUE);
        limitvalueLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_RESOURCELIMIT_LIMITVALUE"));
        limitvalueLabel.setLabelFor(limitvalueSpinBox);

        int y = 0;
        add (welcomeMultiLineLabel,   1, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add (limittypeLabel,     1, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add (limittypeComboBox,         2, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The note spans the full width on its own row, between the type row and the value row.
        add (limittypeNote,         1, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add (limitvalueLabel,    1, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add (limitvalueSpinBox, 2, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The glue is the only control here with vertical weight 1.0, so it takes all the extra
        // height and keeps the rows above it at the top.
        Component comp = Box.createGlue();
        add (comp, 1, y++, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
}
