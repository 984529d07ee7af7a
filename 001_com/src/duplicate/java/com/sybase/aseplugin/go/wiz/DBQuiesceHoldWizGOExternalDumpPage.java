/*
 * Builds a wizard page with an intro label and one check box for the external-dump flag, with glue
 * below; callers read the flag from the public check box.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Wizard page to enter external dump flag
 */
public class DBQuiesceHoldWizGOExternalDumpPage extends ASEBaseWizGOPage {
    
    // Public members
    public ASACheckBox forExternalDumpCheckBox;

    // Constructor
    public DBQuiesceHoldWizGOExternalDumpPage () {
	
	super(ASEImages.getDatabaseWizardImage());
	
	// Construct members
	ASEMultiLineLabel introMultiLineLabel = new ASEMultiLineLabel(
	    MessageText.getString(
	    "DB_QUIESCE_HOLD_WIZ_PAGE2_SENT_INTRO_EXTERNAL_DUMP"));
	
	forExternalDumpCheckBox = new ASACheckBox(
	    MessageText.getString("LABC_EXTERNAL_DUMP"));
	
        // The mnemonic is looked up by key, like the label text, rather than being written in as a
        // fixed character.
        forExternalDumpCheckBox.setMnemonic(Support.getMnemonic(
	    "MNEM_FOR_EXTERNAL_DUMP"));
	
	// Position components
	int gridy = 0;
	
	add(introMultiLineLabel, 1, gridy++, 0, 1, 1.0, 0.0, 
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
	    ASAGOConstants.INSETS, 0, 0);
	
	// gridy is post-incremented, so the label and the check box take rows 0 and 1 and gridy is
	// left at 2. The glue's pre-increment then places it on row 3. An empty row takes no height in
	// a grid bag layout.
	add(forExternalDumpCheckBox, 1, gridy++, 0, 1, 1.0, 0.0, 
	    GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, 
	    ASAGOConstants.INSETS, 0, 0);
	
	Component glue = Box.createGlue();
	add(glue, 0, ++gridy, 0, 1, 1.0, 1.0, 
	    GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
	    ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
