/*
 * Builds the cache page of the index wizard. It stacks an explanatory text, a labelled combo box
 * and a properties button one per row, with glue underneath to hold them at the top. Other code
 * fills the combo box and handles the button through the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class IndexWizGOCachePage extends ASEBaseWizGOPage
{
    public ASEMultiLineLabel introMultiLineLabel = new ASEMultiLineLabel(
                                                                ASEUtils.getString("INDEX_WIZ_SENT_CACHE"));

    public ASALabel         cacheLabel        = new ASALabel(ASEUtils.getString("INDEX_WIZ_QUES_CACHE"));

    public ASAComboBox      cacheComboBox;

    public ASAButton        propertiesButton;

    public IndexWizGOCachePage()
    {
        super(ASEImages.getIndexWizardImage());

        // The label is created in its field initializer, which runs before this constructor body,
        // so its mnemonic can be set now. setLabelFor links it to the combo box once that exists.
        cacheLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("INDEX_WIZ_MNEM_CACHE"));
        cacheComboBox = new ASAComboBox();
        cacheComboBox.setHasIconTextData(true);
        propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
        propertiesButton.setMnemonic(ASEUtils.getMnemonic("MNEM_PROPERTIES"));

        cacheLabel.setLabelFor(cacheComboBox);

        int row = 0;

        add(introMultiLineLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(cacheLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(cacheComboBox, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Anchored east with no fill, the button keeps its natural size at the right edge even
        // though its cell spans the full width.
        add(propertiesButton, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(Box.createGlue(), 1, row++, GridBagConstraints.REMAINDER, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }
}
