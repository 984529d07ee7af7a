/*
 * Builds the unmount wizard's options page: a warning label and a with-override check box, then a
 * wait-for delay row. That row holds a caption and three small text fields for hours, minutes and
 * seconds, separated by colon labels. It is built by adding the caption with a post-increment and
 * then placing the fields and colons at gridy - 1, so they share the caption's row in columns 2 to
 * 6. Callers read the override flag and the three delay fields through the public members.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Wizard page to enter options
 */
public class DBUnmountWizGOOptionsPage extends ASEBaseWizGOPage {
    
    // Public members
    public ASACheckBox withOverrideCheckBox;
    public ASATextField waitForDelayHrsTextField;
    public ASATextField waitForDelayMinTextField;
    public ASATextField waitForDelaySecTextField;
    
    // Constructor
    public DBUnmountWizGOOptionsPage () {
	    super(ASEImages.getDatabaseWizardImage());
	
	// Construct override warning label
	MessageText msgText = new MessageText(
	    MessageText.getString("DB_QUIESCE_HOLD_WIZ_PAGE3_SENT_INTRO_WITH_OVERRIDE"),
	    MessageText.getString("DB_UNMOUNT"));
	// The warning uses the same message key as the quiesce-hold manifest page. Only the second
	// argument, the operation name, changes to the unmount string.
	ASEMultiLineLabel overrideWarningLabel = new ASEMultiLineLabel(
	    msgText.toString());
	
        withOverrideCheckBox = new ASACheckBox(MessageText.getString(
	    "MSG_WITH_OVERRIDE"));
	
        withOverrideCheckBox.setMnemonic(Support.getMnemonic(
	    "MNEM_WITH_OVERRIDE"));
	
	// Construct 'with wait-for' members
	ASEMultiLineLabel intro2MultiLineLabel2 = new ASEMultiLineLabel 
	    ( MessageText.getString(
		"DB_UNMOUNT_WIZ_PAGE5_INTRO_WAITFOR_TIME_DELAY"));
		
        // The caption joins the wait-for text and the hours-minutes-seconds format text, with the
        // format in spaced parentheses: "label ( format )".
        ASALabel hrsLabel = new ASALabel( MessageText.
	    getString("WAIT_FOR_DELAY") + " ( " + MessageText.getString(
	    "HHMMSS") + " )" );
        
        // All three fields get the same preferred width of 20.
        waitForDelayHrsTextField  = new ASATextField();
	waitForDelayHrsTextField.setPreferredWidth( 20 );
	waitForDelayMinTextField  = new ASATextField();
	waitForDelayMinTextField.setPreferredWidth( 20 );
	waitForDelaySecTextField  = new ASATextField ();
	waitForDelaySecTextField.setPreferredWidth( 20 );
	
	ASALabel colon1Label = new ASALabel( 
	    MessageText.getString("COLON"));
	ASALabel colon2Label = new ASALabel( 
	    MessageText.getString("COLON"));
	
	// Position components
	int gridy = 0;
	add(overrideWarningLabel, 1, gridy++, 0, 1, 1.0, 0.0, 
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
	    ASAGOConstants.INSETS, 0, 0);
	
	add(withOverrideCheckBox, 1, gridy++, 0, 1, 1.0, 0.0, 
	    GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, 
	    ASAGOConstants.INSETS, 0, 0);
	
	add(intro2MultiLineLabel2, 1, gridy++, 0, 1, 1.0, 0.0, 
	    GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, 
	    ASAGOConstants.INSETS, 0, 0);
	
	// After this add gridy is 4, so the gridy - 1 used below is 3, the caption's row. Only the
	// caption has an x weight (1.0), so it takes all the spare width. The fields and colons have
	// zero weight and sit in columns 2, 3, 4, 5 and 6.
	add(hrsLabel, 1, gridy++, 1, 1, 1.0, 0.0, 
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
	    ASAGOConstants.INSETS, 0, 0);
	
	add(waitForDelayHrsTextField, 2, gridy - 1, 1, 1, 0.0, 0.0, 
	    GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, 
	    ASAGOConstants.INSETS, 0, 0);
	
	add (colon1Label, 3, gridy - 1, 1, 1, 0.0, 0.0, 
	    GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, 
	    ASAGOConstants.INSETS, 0, 0);
	
	add(waitForDelayMinTextField, 4, gridy - 1, 1, 1, 0.0, 0.0, 
	    GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, 
	    ASAGOConstants.INSETS, 0, 0);
	
	add(colon2Label, 5, gridy - 1, 1, 1, 0.0, 0.0, 
	    GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, 
	    ASAGOConstants.INSETS, 0, 0);
	
	add(waitForDelaySecTextField, 6, gridy - 1, 1, 1, 0.0, 0.0, 
	    GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, 
	    ASAGOConstants.INSETS, 0, 0);
	
	Component glue = Box.createGlue();
	// Rows 0 to 3 are in use and gridy is 4, so the glue goes on row 5 and fills the remaining
	// height.
	add(glue, 0, ++gridy, 0, 1, 1.0, 1.0, 
	    GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
	    ASAGOConstants.INSETS_NONE, 0, 0);
    }
    
}
