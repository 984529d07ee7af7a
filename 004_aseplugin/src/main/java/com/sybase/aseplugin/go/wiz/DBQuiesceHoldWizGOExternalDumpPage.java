/*
 * Builds a quiesce-hold wizard page that shows an intro paragraph above a single check box, with
 * glue below. The check box is kept in a public field so its state can be read after the user
 * leaves the page.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class DBQuiesceHoldWizGOExternalDumpPage extends ASEBaseWizGOPage {

    public ASACheckBox forExternalDumpCheckBox;

    public DBQuiesceHoldWizGOExternalDumpPage() {
        super(ASEImages.getDatabaseWizardImage());

        ASEMultiLineLabel externalDumpIntroMultiLineLabel = new ASEMultiLineLabel(
            ASEUtils.getString("DB_QUIESCE_HOLD_WIZ_PAGE2_SENT_INTRO_EXTERNAL_DUMP"));

        forExternalDumpCheckBox = new ASACheckBox(ASEUtils.getString("LABC_EXTERNAL_DUMP"));
        forExternalDumpCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_FOR_EXTERNAL_DUMP"));

        // Add components to panel page
        int row = 0;
        // Post-increment puts the label on row 0 and the check box on row 1 and leaves row at 2,
        // so the glue's ++row places it on row 3.
        add(externalDumpIntroMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(forExternalDumpCheckBox, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);


        // Add a filler at bottom to absorb extra vertical space
        Component c1 = Box.createGlue();
        add(c1, 0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

}
