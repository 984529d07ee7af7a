/*
 * Builds the first page of the database backup wizard: two mutually exclusive radio buttons, one
 * for backing up the whole database and one for only the transaction log, followed by two
 * informational labels and glue at the bottom. The components are public fields declared after the
 * constructor, so the wizard can read which option was chosen.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ButtonGroup;

/**
 * Wizard page 1.
 */
public class DatabaseBackupWizGOPage1 extends ASEBaseWizGOPage implements
	ASEConstants {
    
    /**
     * Constructor 
     */
    public DatabaseBackupWizGOPage1 () {
	
	super(ASEImages.getLoginWizardImage());
	
	// Every later add pre-increments gridy, so the rows run from 0 to 4 with no gap: the two
	// buttons, the info label, the restriction label, then the glue.
	int gridy = 0; // Vertical member position in the page
	
	databaseRadioButton       = new ASARadioButton(
	    MessageText.getString("RADB_BACKUP_ENTIRE_DATABASE"), true);
	databaseRadioButton.setMnemonic(Support.getMnemonic(
	    "MNEM_BACKUP_ENTIRE_DATABASE") );
	
        logRadioButton         = new ASARadioButton(MessageText.getString(
	    "RADB_BACKUP_TRANSACTION_LOG") );
	logRadioButton.setMnemonic(Support.getMnemonic(
	    "MNEM_BACKUP_TRANSACTION_LOG") );	
	// The group makes the two choices exclusive, so choosing the log option deselects the database
	// option.
	ButtonGroup group = new ButtonGroup();
	group.add(databaseRadioButton);
	group.add(logRadioButton);
	
	// Construct transaction log info label
	logInfoLabel = new ASEMultiLineLabel(
	    MessageText.getString("LABC_TRANSACTION_LOG_INFO"));

	logRestrictionLabel = new ASEMultiLineLabel(
	    MessageText.getString("LABC_TRANSACTION_LOG_RESTRICTION"));

	// Position the components
	add(databaseRadioButton, 1, gridy, 0, 1, 0.0, 0.0, 
	    GridBagConstraints.WEST, GridBagConstraints.NONE, 
	    ASAGOConstants.INSETS_FIRST, 0, 0);
	
	// The log button is placed the same way as the database button, with zero weight and no fill.
	// The last-inset constant closes the pair.
	add(logRadioButton, 1, ++gridy, 0, 1, 0.0, 0.0, 
	    GridBagConstraints.WEST, GridBagConstraints.NONE, 
	    ASAGOConstants.INSETS_LAST, 0, 0);
	
	add(logInfoLabel, 1, ++gridy, 0, 1, 1.0, 0.0, 
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
	    ASAGOConstants.INSETS, 0, 0);
	
	add(logRestrictionLabel, 1, ++gridy, 0, 1, 1.0, 0.0, 
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
	    ASAGOConstants.INSETS, 0, 0);
	
	
	// Place glue to take up space
	Component glue = Box.createGlue();
	// Here the glue sits in column 1 with zero x weight and vertical fill only. Its y weight of
	// 1.0 still takes all the spare height, so the rows above stay at the top.
	add(glue, 1, ++gridy, 0, 1, 0.0, 1.0, 
	    GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, 
	    ASAGOConstants.INSETS_NONE, 0, 0);
	
    }
    
    // Page construction members
    public ASEMultiLineLabel logRestrictionLabel;
    
    public ASEMultiLineLabel logInfoLabel;
    public ASARadioButton databaseRadioButton;
    public ASARadioButton logRadioButton;
}
