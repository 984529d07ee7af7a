/*
 * Builds a wizard page with a description above two check boxes, one to materialize and one to
 * validate. Each sits on its own row, and each check box takes its mnemonic from a resource key.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class RepArtWizGOPage5 extends ASEBaseWizGOPage {
    public ASEMultiLineLabel   textp_1 = new ASEMultiLineLabel(ASEUtils.getString("RART_WIZ_DESC5"));
    public ASACheckBox         checkbMaterialize = new ASACheckBox(ASEUtils.getString("RART_WIZ_MATERIALIZE_CHECKB"));
    public ASACheckBox         checkbValidate;

    public RepArtWizGOPage5() {
        super(ASEImages.getDatabaseWizardImage());

        checkbMaterialize.setMnemonic(ASEUtils.getMnemonic("RART_WIZ_MATERIALIZE_CHECKB_MNEM"));
        checkbValidate = new ASACheckBox(ASEUtils.getString("RART_WIZ_VALIDATE_CHECKB"));
        checkbValidate.setMnemonic(ASEUtils.getMnemonic("RART_WIZ_VALIDATE_CHECKB_MNEM"));

        add (textp_1,        1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        add (checkbMaterialize, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add (checkbValidate, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The glue has weight 1.0 in both directions, so it absorbs leftover space and keeps the
        // three rows pinned to the top. Its height argument of 0 matches
        // GridBagConstraints.REMAINDER.
        add (Box.createGlue(), 0, 3, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    }
}
