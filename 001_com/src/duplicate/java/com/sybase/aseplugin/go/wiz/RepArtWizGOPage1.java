/*
 * Builds the first page of the Create Replication Article Wizard: an image label, welcome and
 * description text, a choice between a table and a procedure, and a scroll pane below. The
 * constructor creates the widgets as public fields, groups the two radio buttons, and places
 * everything at fixed grid rows 0 to 4. The scroll pane is created with no view, so its content
 * comes from outside this class.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

/**
 * ASE Plugin Create Repication Artile Wizard page 1
 */

public class RepArtWizGOPage1 extends ASABaseGridBagPanel
{
	public ASALabel label1;
	public ASEMultiLineLabel textp_1;
	public ASEMultiLineLabel textp_2;
	public ASARadioButton radiobTable;
	public ASARadioButton radiobProc;	
	/**
	 * Scroll pane filling the bottom of the page; it starts with no view.
	 */
	public ASAScrollPane scrollpPrimaryArt;

	 /*
	  * Initialization routine.
    	  */
	 public RepArtWizGOPage1()
	{
	  	// Image label created empty; no icon is set on it here.
	  	label1         = new ASALabel();
		// text area which welcome to Create Repication Artile Wizard
                textp_1        = new ASEMultiLineLabel(MessageText.getString("RART_WIZ_WELCOME"));
                textp_2        = new ASEMultiLineLabel(MessageText.getString("RART_WIZ_DESC"));
		radiobTable     = new ASARadioButton(MessageText.getString("RART_WIZ_TABLE_RADIO"));
                radiobTable.setMnemonic(Support.getMnemonic("RART_WIZ_TABLE_RADIO_MNEM"));
	        radiobProc  = new ASARadioButton(MessageText.getString("RART_WIZ_PROC_RADIO"));
                radiobProc.setMnemonic(Support.getMnemonic("RART_WIZ_PROC_RADIO_MNEM"));
                scrollpPrimaryArt = new ASAScrollPane();
		 		 
		//radiobTable and radiobProc group
		ASAButtonGroup.createButtonGroup(new ASARadioButton[] {radiobTable,radiobProc});
		
		 
		// The arguments follow GridBagConstraints order; column 0 with height 0 (REMAINDER) lets
		// label1 run down the left side of every row.
		add(label1,           0, 0, 1, 0, 0, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.NONE , ASAGOConstants.INSETS, 0, 0);

		add(textp_1,          1, 0, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
	 	GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
		add(textp_2,          1, 1, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
		
		// The two buttons take rows 2 and 3 with their own first and last insets rather than the
		// shared INSETS.
		add(radiobTable,       1, 2, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_FIRST, 0, 0);
		add(radiobProc,       1, 3, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_LAST , 0, 0);
		
		// With width and height 0 (REMAINDER) and both weights 1, the scroll pane takes the rest
		// of the page, so no glue is needed.
		add(scrollpPrimaryArt,      1, 4, 0, 0, 1, 1, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
		
		
	}
}
