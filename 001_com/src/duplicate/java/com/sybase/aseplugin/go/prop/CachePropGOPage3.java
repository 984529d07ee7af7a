package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * This class contains the UI components for the buffer pools panel in the
 * Cache properties dialog.
 * 
 */
public class CachePropGOPage3 extends ASABaseGridBagPanel 
{
	//
	// Define instance variables.
	//
	public ASALabel      bufferPoolLabel;
	public ASAScrollPane bufferPoolScrollPane;
	public ASAButton     addButton;
	public ASAButton     removeButton;
	public ASAButton     changeButton;
	//
	// Default Constructor.
	//
	public CachePropGOPage3() 
	{
		//
		// Buffer pool widgets
		//
		bufferPoolLabel      = new ASALabel(MessageText.getString("CACHE_PROP_LABC_BUFFER_POOL_VALUES")); //$NON-NLS-1$
		bufferPoolLabel.setDisplayedMnemonic(Support.getMnemonic("CACHE_PROP_MNEM_BUFFER_POOL_VALUES"));  //$NON-NLS-1$
		bufferPoolScrollPane = new ASAScrollPane();
		// Gives the buffer pool list a usable starting size. Its weights of 1.0 and BOTH fill let
		// it grow beyond this.
		bufferPoolScrollPane.setPreferredSize(new Dimension(200, 200));
		// The mnemonic on bufferPoolLabel moves focus to the scroll pane.
		bufferPoolLabel.setLabelFor(bufferPoolScrollPane);		
		//
		// Add, Remove, and Change buttons
		//
		addButton            = new ASAButton(MessageText.getString("BTTN_ADD_WITH_DIALOG")); //$NON-NLS-1$
		addButton.setMnemonic(Support.getMnemonic("MNEM_ADD"));                              //$NON-NLS-1$
		removeButton         = new ASAButton(MessageText.getString("BTTN_REMOVE"));          //$NON-NLS-1$
		removeButton.setMnemonic(Support.getMnemonic("MNEM_REMOVE"));                        //$NON-NLS-1$
		changeButton         = new ASAButton(MessageText.getString("BTTN_CHANGE"));          //$NON-NLS-1$
		changeButton.setMnemonic(Support.getMnemonic("MNEM_CHANGE"));                        //$NON-NLS-1$
		//
		// Add the components to the BuffersPanel.
		//
		add(bufferPoolLabel, 0, 0, 1, 1, 0.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.NONE, 
			ASAGOConstants.INSETS_LAST, 0, 0);
		// A height of 3 makes the scroll pane span rows 1 to 3, next to the three buttons stacked
		// in column 1.
		add(bufferPoolScrollPane, 0, 1, 1, 3, 1.0, 1.0,
			GridBagConstraints.WEST, GridBagConstraints.BOTH,
			ASAGOConstants.INSETS, 0, 0);
		// The buttons share column 1 with no weight, so the column is as wide as the widest
		// button. HORIZONTAL fill then stretches all three to that width.
		add(addButton,            1, 1, 1, 1, 0.0, 0.0,
			GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0);
		add(removeButton,         1, 2, 1, 1, 0.0, 0.0,
			GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0);
		add(changeButton,         1, 3, 1, 1, 0.0, 0.0,
			GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0);
	} // end of default constructor
} // end of the class CachePropGOPage3
