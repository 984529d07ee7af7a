/*
 * Builds the wizard page that asks how names should be cased: kept the same, lower or upper. An
 * intro label and a question label sit above three radio buttons, which are handed to the group
 * helper together. A glue filler sits below them all. The buttons are public so the wizard can
 * read which one is set; this constructor selects none of them.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ProxyTableWizGONameCasePage extends ASEBaseWizGOPage
{

    public ASARadioButton sameRadioButton;
    public ASARadioButton lowerRadioButton;
    public ASARadioButton upperRadioButton;

    public ProxyTableWizGONameCasePage() {
        
        super(ASEImages.getProxyTableWizardImage());

        ASEMultiLineLabel introLabel = new ASEMultiLineLabel( MessageText
            .getString("PROXY_TABLE_WIZ_NAME_CASE_PAGE_SENT_INTRO") );

        ASEMultiLineLabel questLabel = new ASEMultiLineLabel( MessageText
            .getString("PROXY_TABLE_WIZ_NAME_CASE_PAGE_QUES_CASE") );

        sameRadioButton = new ASARadioButton
            (MessageText.getString("RADB_SAME_CASE"));
        sameRadioButton.setMnemonic
            (Support.getMnemonic("MNEM_SAME_CASE"));
        lowerRadioButton = new ASARadioButton
            (MessageText.getString("RADB_LOWER_CASE"));
        lowerRadioButton.setMnemonic
            (Support.getMnemonic("MNEM_LOWER_CASE"));
        upperRadioButton = new ASARadioButton
            (MessageText.getString("RADB_UPPER_CASE"));
        upperRadioButton.setMnemonic
            (Support.getMnemonic("MNEM_UPPER_CASE"));

        // The array carries all three buttons to ASAButtonGroup.createButtonGroup in one call.
        // Adding a fourth choice means adding it both here and in the layout below.
        ASARadioButton [] radioButtons =
            {
                sameRadioButton, lowerRadioButton, upperRadioButton
            };

        ASAButtonGroup.createButtonGroup(radioButtons);

                                                                                // LAYOUT
        int row = 0;

        // Only the intro label has an x weight of 1, which gives column 1 the spare width. The
        // other rows use 0 and still fill that column horizontally.
        add(introLabel, 1, row++, 0, 1, 1, 0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
             ASAGOConstants.INSETS, 0, 0);
        add(questLabel, 1, row++, 0, 1, 0, 0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
             ASAGOConstants.INSETS, 0, 0);
        add(sameRadioButton, 1, row++, 0, 1, 0, 0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
             ASAGOConstants.INSETS, 0, 0);
        add(lowerRadioButton, 1, row++, 0, 1, 0, 0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
             ASAGOConstants.INSETS, 0, 0);
        add(upperRadioButton, 1, row++, 0, 1, 0, 0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
             ASAGOConstants.INSETS, 0, 0);
        
        Component glue;
        // Glue takes up the remaining space below the components.
        glue = Box.createGlue();
        // The rows run 0 to 4, so row ends at 5 and ++row puts the glue on row 6.
        add(glue, 0, ++row, 0, 1, 1, 1,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
