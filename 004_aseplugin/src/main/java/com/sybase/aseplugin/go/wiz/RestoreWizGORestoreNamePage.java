/*
 * Builds a restore wizard page stacked one per row: a label and text field for an optional name, a
 * label and text field for a password, and a rewind check box, above a vertical glue filler. The
 * constructor only creates and places widgets, so reading what the user entered is left to code
 * holding the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class RestoreWizGORestoreNamePage extends ASEBaseWizGOPage {
    public ASEMultiLineLabel optionalNameMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("LABC_RESTORE_OPTIONAL_NAME"));
    public ASETextField optionalNameTextField = new ASETextField();
    public ASEMultiLineLabel passwordMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("LABC_RESTORE_PASSWORD"));
    public ASETextField passwordTextField = new ASETextField();
    public ASACheckBox rewindCheckBox = new ASACheckBox(ASEUtils.getString("RADB_RESTORE_REWIND"));

    public RestoreWizGORestoreNamePage() {
        super(ASEImages.getRestoreWizardImage());
        
        rewindCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_RESTORE_REWIND"));
        
        int cRow = 0;

        add(optionalNameMultiLineLabel,
            1, cRow++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(optionalNameTextField,
            1, cRow++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(passwordMultiLineLabel,
            1, cRow++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // This add uses width 1 where the other rows use 0, so the password field stays in column
        // 1 rather than running to the end of the row. It still stretches within that column
        // through HORIZONTAL fill.
        add(passwordTextField,
            1, cRow++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,
            0, 0);
        add(rewindCheckBox,
            1, cRow++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,
            0, 0);

        // The glue lands in row 5 with y weight 1.0, x weight 0.0 and VERTICAL fill, so it absorbs
        // only leftover height and keeps the five rows above it at the top.
        Component glue = Box.createGlue();
        add(glue,
            1, cRow++, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }
}
