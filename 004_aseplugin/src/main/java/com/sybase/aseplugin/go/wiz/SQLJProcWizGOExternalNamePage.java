/*
 * Shows a page that asks for a procedure's external name, with one label over one text field and
 * glue underneath. The text field is a public field, so callers read the entered name from it.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class SQLJProcWizGOExternalNamePage extends ASEBaseWizGOPage
{
    //Components
    public ASALabel externalNameLabel = new ASALabel(ASEUtils.
                                getString("LABC_EXTERNAL_NAME_QUES"));
    public ASETextField externalNameTextField;

    public SQLJProcWizGOExternalNamePage()
    {
        super(ASEImages.getEspWizardImage());

        externalNameLabel.setDisplayedMnemonic(ASEUtils.
                getMnemonic("MNEM_EXTERNAL_NAME"));
        externalNameTextField = new ASETextField();
        // Tying the label to the field makes the label's mnemonic move focus into the text field.
        externalNameLabel.setLabelFor(externalNameTextField);

        int countY = 0;

        // Post-increment puts the label on row 0, the field on row 1 and the glue on row 2.
        add(this.externalNameLabel, 1, countY++, 0, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // A weightx of 1 combined with HORIZONTAL fill stretches the field across the page's
        // width.
        add(this.externalNameTextField, 1, countY++, 0, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        Component rigid1 = Box.createGlue();

        add(rigid1, 1, countY++, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
}
