package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 *
 * <code>EncryptionKeyPropGOValuePage</code> represents the 'Value' page of the Encryption Key property window.  
 * It is loaded with all necessary information.
 *
 */
@SuppressWarnings("serial")
public class EncryptionKeyPropGOValuePage extends ASABaseGridBagPanel {

    // Declare all GUI components to be used on the GO.
    public ASALabel keyValueLabel = new ASALabel(MessageText.getString("LABC_KEY_VALUE"));
    public ASEMultiLineLabel keyValueTextMultiLabel = new ASEMultiLineLabel();

    /*
    *************************************************************************************************
    Constructor
    *************************************************************************************************
    */
    public EncryptionKeyPropGOValuePage() {

        // Only two rows follow. The glue row after the key value has weight 1.0 in both directions
        // and takes the spare space, so the key value stays at the top left.
        int row = 1;

        // add key value
        add(keyValueLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // The key value label spans from column 1 to the end of the row (width 0 is REMAINDER), so
        // the value can use the full width to the right of its caption.
        add(keyValueTextMultiLabel, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Constraint to take all additional space, if any
        add(Box.createGlue(), 0, row++, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
     }

}
