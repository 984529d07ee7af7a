/*
 * Builds a publication wizard page with welcome and description labels, then a name label and a
 * text field side by side in row 2, then a glue filler. setLabelFor ties the label to the field,
 * so the label's mnemonic moves focus to the field. The field is public, for outside code to read
 * the entered name.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class PubWizGONewPubPage extends ASEBaseWizGOPage {
    public ASETextField textName;
    public ASEMultiLineLabel labelDesc1 = new ASEMultiLineLabel(ASEUtils
        .getString("PUB_WIZ_WELCOME")); //$NON-NLS-1$
    public ASEMultiLineLabel labelDesc2 = new ASEMultiLineLabel(ASEUtils
        .getString("PUB_WIZ_DESC")); //$NON-NLS-1$          
    public ASALabel labelName = new ASALabel(ASEUtils
        .getString("PUB_WIZ_NAME")); //$NON-NLS-1$
            
    /**
     * Creates the wizard page.
     */
    public PubWizGONewPubPage() {
        super(ASEImages.getDatabaseWizardImage());
        labelName.setDisplayedMnemonic(ASEUtils
            .getMnemonic("PUB_WIZ_NAME_MNEM")); //$NON-NLS-1$
        textName = new ASETextField();
        // Must come after textName is created on the line above; with a null target the displayed
        // mnemonic would have nowhere to send focus.
        labelName.setLabelFor(textName);
        
        add(labelDesc1, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, INSETS, 0, 0);
        add(labelDesc2, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, INSETS, 0, 0);
        // labelName takes column 1 with width 1 and no weight, while textName in column 2 has
        // weight 1.0 and HORIZONTAL fill, so any extra width goes to the field.
        add(labelName, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        add(textName, 2, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(Box.createGlue(), 0, 3, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, INSETS, 0, 0);
    }
}
