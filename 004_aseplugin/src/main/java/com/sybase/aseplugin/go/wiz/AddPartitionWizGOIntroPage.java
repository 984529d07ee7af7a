/*
 * Builds the fixed welcome page of the add-partition wizard from the partition wizard image and
 * four localized text blocks stacked in one column, followed by a glue filler.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * This is the welcome page for the Add Partition Wizard.
 */
public class AddPartitionWizGOIntroPage extends ASEBaseWizGOPage {

    public AddPartitionWizGOIntroPage() {
        super(ASEImages.getPartitionWizardImage());

        ASEMultiLineLabel welcomeTextMultiLineLabel = 
            new ASEMultiLineLabel(ASEUtils.getString("PT_ADD_WIZ_PG1_WELCOME"));
        ASEMultiLineLabel wizPgDefMultiLineLabel = 
            new ASEMultiLineLabel(ASEUtils.getString("PT_WIZ_PG1_DEF"));
        ASEMultiLineLabel wizPgDesc1MultiLineLabel = 
            new ASEMultiLineLabel(ASEUtils.getString("PT_WIZ_PG1_DESC1"));
        ASEMultiLineLabel wizPgDesc2MultiLineLabel = 
            new ASEMultiLineLabel(ASEUtils.getString("PT_ADD_WIZ_PG1_DESC2"));
                
        // Rows start at 1, so row 0 of column 1 stays empty. Each add post-increments index, which
        // gives the texts rows 1 to 4 and leaves index at 5.
        int index = 1;
        add(welcomeTextMultiLineLabel, 1, index++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(wizPgDefMultiLineLabel, 1, index++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(wizPgDesc1MultiLineLabel, 1, index++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(wizPgDesc2MultiLineLabel, 1, index++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // the glue skips one row
        index++;
        // After the skip, index is 6. The glue sits in column 0 with both weights at 1.0, so it
        // takes the spare space in both directions and keeps the texts at the top-left.
        add(Box.createGlue(), 0, index, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
    
}
