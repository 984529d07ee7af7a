/*
 * Builds the unmount wizard page that asks for a manifest file: two intro labels and a question
 * label stacked above a file name editor, with glue below. Only the editor is public, so the
 * wizard reaches the entered file name through that field.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Wizard page to enter manifest file name
 */
public class DBUnmountWizGOManifestPage extends ASEBaseWizGOPage {
    
    // Public members
    public ASEFileNameEditor manifestFileNameEditor;
    
    // Constructor 
    public DBUnmountWizGOManifestPage() {
	
	super(ASEImages.getDatabaseWizardImage());
	
	ASEMultiLineLabel introMultiLineLabel1 = new ASEMultiLineLabel(
	    MessageText.getString(
	    "DB_UNMOUNT_WIZ_PAGE2_SENT_INTRO_MANIFEST_FILE_PART1"));
	
	ASEMultiLineLabel introMultiLineLabel2 = new ASEMultiLineLabel(
	    MessageText.getString(
	    "DB_UNMOUNT_WIZ_PAGE2_SENT_INTRO_MANIFEST_FILE_PART2"));
	
	// Construct FileName editor object
        manifestFileNameEditor = new ASEFileNameEditor(3, false, 0);
	
	ASEMultiLineLabel specifyManifestFileLocationMultiLineLabel1 = 
	    new ASEMultiLineLabel(MessageText.getString(
		"DB_UNMOUNT_WIZ_PAGE2_QUES_SPECIFY_MANIFEST_FILE_LOCATION"
	    ));
	
	// Position components
	int gridy = 0;
	
	add(introMultiLineLabel1, 1, gridy++, 0, 1, 1.0, 0.0, 
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
	    ASAGOConstants.INSETS, 0, 0);
	
	add(introMultiLineLabel2, 1, gridy++, 0, 1, 1.0, 0.0, 
	    GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, 
	    ASAGOConstants.INSETS, 0, 0);
	
	add(specifyManifestFileLocationMultiLineLabel1, 1, gridy++, 0, 1, 
	    1.0, 0.0, GridBagConstraints.EAST, 
	    GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
	
	// The three labels take rows 0 to 2 and the editor takes row 3. Unlike the labels, the editor
	// passes 1 instead of 0 in the third argument. The post-increment leaves gridy at 4, so the
	// glue lands on row 5.
	add(manifestFileNameEditor, 1, gridy++, 1, 1, 1.0, 0.0, 
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
	    ASAGOConstants.INSETS, 0, 0);
	
	Component glue = Box.createGlue();
	add(glue, 0, ++gridy, 0, 1, 1.0, 1.0, 
	    GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
	    ASAGOConstants.INSETS_NONE, 0, 0);
	
    }
}
