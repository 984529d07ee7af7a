/*
 * Builds a short wizard page with an explanation and one guest account check box, followed by a
 * glue row that takes the spare space.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class DatabaseWizGOPage4 extends ASEBaseWizGOPage {

    public DatabaseWizGOPage4() {
        super(ASEImages.getDatabaseWizardImage());

        // The check box field is initialized before this body runs, so its mnemonic can be set
        // here. The rows then run 0 for the label, 1 for the check box and 2 for the glue.
        guestAccountCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_GUEST_ACCOUNT"));
        int curRow = 0;

        add(introMultiLineLabel,         1, curRow, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(guestAccountCheckBox,         1, ++curRow, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        add(Box.createGlue(),            1, ++curRow, 0, 1, 1, 1, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH,       INSETS_NONE, 0, 0);

    }

    public ASEMultiLineLabel introMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("LABC_GUEST_ACCOUNT_INFO"));
    /** The 12.5.4 page's label of the database's name; this page does not lay it out. */
    public ASALabel currentDatabaseLabel = new ASALabel();
    public ASACheckBox guestAccountCheckBox = new ASACheckBox(ASEUtils.getString("CHKB_GUEST_ACCOUNT"));
}
