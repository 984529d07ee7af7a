/*
 * Builds the wizard page that asks whether names stay the same or get a prefix or a suffix. Three
 * radio buttons, handed to the group helper together, each sit on their own row. The prefix and
 * suffix text fields sit directly under their buttons. Both fields start disabled with a grey
 * background, and nothing in this class enables them. Enabling them is left to code that uses the
 * public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ProxyTableWizGONamePrefixSuffixPage extends ASEBaseWizGOPage
{

    public ASARadioButton sameRadioButton;
    public ASARadioButton prefixRadioButton;
    public ASARadioButton suffixRadioButton;
    public ASATextField prefixTextField;
    public ASATextField suffixTextField;

    public ProxyTableWizGONamePrefixSuffixPage() {
        
        super(ASEImages.getProxyTableWizardImage());

        ASEMultiLineLabel introLabel = new ASEMultiLineLabel
            (MessageText.getString("PROXY_TABLE_WIZ_PREFIX_SUFFIX_PAGE_SENT_INTRO"));
        ASEMultiLineLabel questLabel = new ASEMultiLineLabel
            (MessageText.getString("PROXY_TABLE_WIZ_PREFIX_SUFFIX_PAGE_QUES_NAME"));

        sameRadioButton = new ASARadioButton
            (MessageText.getString("RADB_SAME"));
        sameRadioButton.setMnemonic
            (Support.getMnemonic("MNEM_SAME"));
        prefixRadioButton = new ASARadioButton
            (MessageText.getString("RADB_PREFIX"));
        prefixRadioButton.setMnemonic
            (Support.getMnemonic("MNEM_PREFIX"));
        // The field starts disabled with its background set to grey RGB (0xCC, 0xCC, 0xCC).
        // setEnabled does not touch a background set this way, so code that enables the field must
        // also reset its colour.
        prefixTextField = new ASATextField();
			prefixTextField.setEnabled(false);
			prefixTextField.setBackground(new Color(0xCC,0xCC,0xCC));
        suffixRadioButton = new ASARadioButton
            (MessageText.getString("RADB_SUFFIX"));
        suffixRadioButton.setMnemonic
            (Support.getMnemonic("MNEM_SUFFIX"));
        // The suffix field gets the same disabled grey start as the prefix field, so both inputs
        // look alike until one is used.
        suffixTextField = new ASATextField();
			suffixTextField.setEnabled(false);
			suffixTextField.setBackground(new Color(0xCC,0xCC,0xCC));

        // The buttons appear here in the same order as their rows below. The group helper is given
        // this array, and no button is preselected.
        ASARadioButton [] radioButtons =
            {
                sameRadioButton, prefixRadioButton, suffixRadioButton
            };

        ASAButtonGroup.createButtonGroup(radioButtons);

                                                                                // LAYOUT
        int row = 0;

        add(introLabel, 1, row++, 0, 1, 1, 0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
             ASAGOConstants.INSETS, 0, 0);
        add(questLabel, 1, row++, 0, 1, 0, 0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
             ASAGOConstants.INSETS, 0, 0);
        add(sameRadioButton, 1, row++, 0, 1, 0, 0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
             ASAGOConstants.INSETS, 0, 0);
        add(prefixRadioButton, 1, row++, 0, 1, 0, 0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
             ASAGOConstants.INSETS, 0, 0);
        // The prefix field takes row 3, right after its button on row 2. Width 0 makes it span the
        // rest of the row.
        add(prefixTextField, 1, row++, 0, 1, 0, 0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
             ASAGOConstants.INSETS, 0, 0);
        add(suffixRadioButton, 1, row++, 0, 1, 0, 0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
             ASAGOConstants.INSETS, 0, 0);
        add(suffixTextField, 1, row++, 0, 1, 0, 0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
             ASAGOConstants.INSETS, 0, 0);
        
        Component glue;
        // Glue takes up the remaining space below the components.
        glue = Box.createGlue();
        // The seven rows 0 to 6 leave row at 7, so ++row puts the glue on row 8, where its y
        // weight of 1 takes the spare height.
        add(glue, 0, ++row, 0, 1, 1, 1,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
