package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ListSelectionModel;

/**
 * Dependency matrix dump page in the Quiesce Hold Wizard
 */
public class DBQuiesceHoldWizGODependencyMatrixPage extends ASEBaseWizGOPage {
    
    // Public members
    public ASAMultiList _tableMultiList;
    /**
     * Kept as a field, unlike the intro label, so its text can be changed after the page is built.
     */
    public ASEMultiLineLabel _autoSelectLabel;

    // Constructor
    public DBQuiesceHoldWizGODependencyMatrixPage () {
	
	super(ASEImages.getDatabaseWizardImage());
	
	// Construct member objects
	ASEMultiLineLabel introMultiLineLabel = new ASEMultiLineLabel( 
	    MessageText.getString("DB_WIZ_SENT_INTRO_DEPENDENCY_LIST"));
	
        // List component to show the user with what other device segments
        // databases are to be dumped
	_tableMultiList = new ASAMultiList();
	
	// Construct headers.
	String selHeader = 
	    MessageText.getString("DB_WIZ_TABLE_HEADER_SELECTED_DATABASE");
	// The three headers become the list's columns in the order passed below: selected database,
	// device name, unselected database.
	String devHeader = 
	    MessageText.getString("DB_WIZ_TABLE_HEADER_DEVICE_NAME");
	String unselHeader = 
	    MessageText.getString("DB_WIZ_TABLE_HEADER_UNSELECTED_DATABASE");
	
	// Construct list component
	_tableMultiList = new ASAMultiList(new String[] {
	    selHeader, devHeader, unselHeader
	} );
	
	// Set selection mode
	_tableMultiList.setSelectionMode(ListSelectionModel.
	    SINGLE_SELECTION);
	
	// Set the preferred size for scroll panel
	_tableMultiList.getScrollPane().setPreferredSize( 
	    new Dimension(200, 130) );
	
	// Allocate auto-select label
    	_autoSelectLabel = new ASEMultiLineLabel(MessageText.getString(
	    "DB_WIZ_AUTO_SELECT_LABEL_DEPENDENCIES"));
	
	// Position components
	int gridy = 0;
	
	// Each add uses gridy++, so the rows run 0, 1, 2 down column 1.
	add(introMultiLineLabel, 1, gridy++, 0, 1, 1.0, 0.0, 
	    GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, 
	    ASAGOConstants.INSETS, 0, 0);
	
	// The scroll pane is added, not the list, so its 200x130 preferred size is what the layout
	// uses. With weighty 0.0 it does not take extra height.
	add(_tableMultiList.getScrollPane(), 1, gridy++, 0, 1, 1.0, 0.0, 
	    GridBagConstraints.EAST, GridBagConstraints.BOTH, 
	    ASAGOConstants.INSETS, 0, 0);
	
	add(_autoSelectLabel, 1, gridy++, 0, 1, 1.0, 0.0, 
	    GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, 
	    ASAGOConstants.INSETS, 0, 0);
	
	Component glue = Box.createGlue();
	// gridy is 3 here, so ++gridy puts the glue on row 4. Its weighty 1.0 takes the spare height
	// and keeps the rows above at the top.
	add(glue, 0, ++gridy, 0, 1, 1.0, 1.0, 
	    GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
	    ASAGOConstants.INSETS_NONE, 0, 0);
    }
    
}
