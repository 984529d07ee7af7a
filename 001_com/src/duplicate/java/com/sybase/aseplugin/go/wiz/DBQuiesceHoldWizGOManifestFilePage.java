/*
 * Builds a wizard page with an intro label, a manifest-file check box and a file name editor. It
 * also creates a with-override check box that is kept out of the layout. The editor's text field,
 * the editor's button and the override check box all start disabled, and the public fields give
 * the wizard access to each of them.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Wizard page to enter manifest file
 */
public class DBQuiesceHoldWizGOManifestFilePage extends ASEBaseWizGOPage {
    
    // Public members
    public ASACheckBox manifestFileCheckBox;
    public ASACheckBox withOverrideCheckBox;
    public ASEFileNameEditor manifestFileNameEditor;

    // Constructor
    public DBQuiesceHoldWizGOManifestFilePage () {
	
	super(ASEImages.getDatabaseWizardImage());
	
	// Construct members
	ASEMultiLineLabel introMultiLineLabel = new ASEMultiLineLabel(
	    MessageText.getString(
	    "DB_QUIESCE_HOLD_WIZ_PAGE3_SENT_INTRO_MANIFEST_FILE"));
	
	manifestFileCheckBox = new ASACheckBox(
	    MessageText.getString("LABC_MANIFEST_FILE"));
	
        manifestFileCheckBox.setMnemonic(Support.getMnemonic(
	    "MNEM_MANIFEST_FILE"));
	
	// Construct FileName editor object
        manifestFileNameEditor = new ASEFileNameEditor(3, false, 0);
        // The text field and the button are disabled separately, so disabling only one of them
        // would leave the other usable.
        manifestFileNameEditor.getTextField().setEnabled(false);
	manifestFileNameEditor.getButton().setEnabled(false);
	
	// Construct override warning label (not placed on the page)
	MessageText msgText = new MessageText(
	    MessageText.getString("DB_QUIESCE_HOLD_WIZ_PAGE3_SENT_INTRO_WITH_OVERRIDE"),
	    MessageText.getString("DB_QUIESCE_HOLD"));
	new ASEMultiLineLabel(msgText.toString());
	
        withOverrideCheckBox = new ASACheckBox(MessageText.getString(
	    "MSG_WITH_OVERRIDE"));
	
        withOverrideCheckBox.setMnemonic(Support.getMnemonic(
	    "MNEM_WITH_OVERRIDE"));
        // Starts disabled like the editor parts, so it cannot be ticked until something enables
        // it.
        withOverrideCheckBox.setEnabled(false);
	
	// Position components
	int gridy = 0;
	
	add(introMultiLineLabel, 1, gridy++, 0, 1, 1.0, 0.0, 
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
	    ASAGOConstants.INSETS, 0, 0);
	
	add(manifestFileCheckBox, 1, gridy++, 0, 1, 1.0, 0.0, 
	    GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, 
	    ASAGOConstants.INSETS, 0, 0);
	
	// The label, check box and editor take rows 0, 1 and 2, and the glue lands on row 4. The
	// editor passes 1 in the third argument, where every full-row label passes 0.
	add(manifestFileNameEditor, 1, gridy++, 1, 1, 1.0, 0.0, 
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
	    ASAGOConstants.INSETS, 0, 0);
	
	Component glue = Box.createGlue();
	add(glue, 0, ++gridy, 0, 1, 1.0, 1.0, 
	    GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
	    ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
