/*
 * Builds the unmount wizard's opening page: a welcome line and two paragraphs of text in rows 0 to
 * 2, with glue on row 4 taking the remaining height. It has no input controls and no fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Intro Page of Unmount Wizard
 */
public class DBUnmountWizGOIntroPage extends ASEBaseWizGOPage {

    // Constructor
    public DBUnmountWizGOIntroPage () {
	
	super(ASEImages.getDatabaseWizardImage());
	
	// Construct members
	ASEMultiLineLabel introMultiLineLabel1 = new ASEMultiLineLabel( 
	    MessageText.getString("DB_UNMOUNT_WIZ_WELCOME_MESSAGE"));
	
	ASEMultiLineLabel introMultiLineLabel2 = new ASEMultiLineLabel( 
	    MessageText.getString("DB_UNMOUNT_WIZ_PAGE1_SENT_INTRO_MESSAGE_PARA1"));
	
	ASEMultiLineLabel introMultiLineLabel3 = new ASEMultiLineLabel( 
	    MessageText.getString("DB_UNMOUNT_WIZ_PAGE1_SENT_INTRO_MESSAGE_PARA2"));
	
	
	// position components
	int gridy = 0;
	
	add(introMultiLineLabel1, 1, gridy++, 0, 1, 1.0, 0.0, 
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
	    ASAGOConstants.INSETS, 0, 0);
	
	// The anchor differs from the first label's. With horizontal fill and a non-zero x weight,
	// though, the label spans the full width, so the anchor does not move it sideways.
	add(introMultiLineLabel2, 1, gridy++, 0, 1, 1.0, 0.0, 
	    GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, 
	    ASAGOConstants.INSETS, 0, 0);
	
	add(introMultiLineLabel3, 1, gridy++, 0, 1, 1.0, 0.0, 
	    GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, 
	    ASAGOConstants.INSETS, 0, 0);
	
	Component glue = Box.createGlue();
	add(glue, 0, ++gridy, 0, 1, 1.0, 1.0, 
	    GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
	    ASAGOConstants.INSETS_NONE, 0, 0);
	
    }
}
