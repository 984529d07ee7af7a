/*
 * Builds a wizard page with an explanatory label above an initially empty combo box, plus a glue
 * row beneath that absorbs spare height.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class DatabaseWizGOPage5 extends ASEBaseWizGOPage {

    public DatabaseWizGOPage5() {
        super(ASEImages.getDatabaseWizardImage());

    	// Post-increment gives row 0 to the label and row 1 to the combo box, leaving curRow at 2
    	// for the glue.
    	int curRow = 0;
        add(introMultiLineLabel,         1, curRow++, 0, 1, 1, 0,
        		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The combo box is the only cell here that uses INSETS_MIDDLE instead of INSETS.
        add(groupComboBox, 1, curRow++, 50, 1, 0, 0, GridBagConstraints.WEST,
           GridBagConstraints.HORIZONTAL, INSETS_MIDDLE, 0, 0);
        add(Box.createGlue(),        1, curRow, 0, 1, 0, 1, GridBagConstraints.CENTER,
           GridBagConstraints.VERTICAL,   INSETS_NONE, 0, 0);
    }

    public ASEMultiLineLabel introMultiLineLabel = new ASEMultiLineLabel(
        ASEUtils.getString("DATABASE_WIZ_SENT_TEMP_DB"));
    public ASAComboBox groupComboBox = new ASAComboBox();
}
