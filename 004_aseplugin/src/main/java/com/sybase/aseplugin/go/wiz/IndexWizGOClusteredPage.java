/*
 * Builds the index wizard page for the unique and clustered options. Each option is an explanatory
 * text followed by its check box, and a further text about an existing clustered index comes last.
 * All five components are stacked in column 1 across the full width, in the order created, and a
 * glue row takes the spare height. The page keeps no state of its own; the check boxes and texts
 * are public fields for other code to use.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class IndexWizGOClusteredPage
        extends ASEBaseWizGOPage
{
    public ASEMultiLineLabel uniqueIntroMultiLineLabel     = new ASEMultiLineLabel(
                                                                      ASEUtils.getString("INDEX_WIZ_SENT_UNIQUE"));

    /**
     * The unique text and check box are built in field initializers. The clustered components are
     * built in the constructor, after the base page is set up with the index wizard image.
     */
    public ASACheckBox      uniqueCheckBox                 = new ASACheckBox(
                                                                      ASEUtils.getString("INDEX_WIZ_CHKC_UNIQUE"));

    public ASEMultiLineLabel clusteredIntroMultiLineLabel;

    public ASACheckBox      clusteredCheckBox;

    public ASEMultiLineLabel clusteredExistsMultiLineLabel;

    public IndexWizGOClusteredPage()
    {
        super(ASEImages.getIndexWizardImage());

        uniqueCheckBox.setMnemonic(ASEUtils.getMnemonic("INDEX_WIZ_MNEM_UNIQUE"));
        clusteredIntroMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("INDEX_WIZ_SENT_CLUSTERED"));
        clusteredCheckBox = new ASACheckBox(ASEUtils.getString("INDEX_WIZ_CHKC_CLUSTERED"));
        clusteredCheckBox.setMnemonic(ASEUtils.getMnemonic("INDEX_WIZ_MNEM_CLUSTERED"));
        clusteredExistsMultiLineLabel = new ASEMultiLineLabel(
                ASEUtils.getString("INDEX_WIZ_SENT_CLUSTERED_EXISTS"));

        int row = 0;

        add(uniqueIntroMultiLineLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(uniqueCheckBox, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(clusteredIntroMultiLineLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(clusteredCheckBox, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(clusteredExistsMultiLineLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Vertical weight 1.0 here and 0.0 on every row above keep the texts and check boxes at
        // the top of the page.
        add(Box.createGlue(), 1, row++, GridBagConstraints.REMAINDER, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);

    }
}
