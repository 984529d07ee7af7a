/*
 * Wizard page that asks which device a segment goes on: an explanatory label, a prompt label and a
 * device combo box stacked in column 1. curr_row is incremented after each add, so the components
 * take rows 0, 1 and 2, and glue takes row 3. The description label and the combo box are created
 * by field initializers, which run after the super call and before the rest of the constructor
 * body, so they already exist when they are added. The prompt label is created inside the
 * constructor.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class SegmentWizGOPage2 extends ASEBaseWizGOPage
{
	/**
	 * Constructor of the Segment Page 2.
	 * Creates and places the UI components.
	 */
	public SegmentWizGOPage2() 
	{
		super(ASEImages.getSegmentWizardImage());

	    int curr_row = 0;
    
		// Add a multi line label and a combobox with its label
		add(deviceMultiLineLabel, 1, curr_row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
		    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

		// The flag is set on the combo box before it is placed on the page.
		deviceComboBox.setHasIconTextData(true);
		deviceLabel = new ASALabel(MessageText.getString("SEGMENT_WIZ_QUES_DEVICE"));
		deviceLabel.setDisplayedMnemonic(Support.getMnemonic("SEGMENT_WIZ_MNEM_DEVICE"));
		// In Swing, this link makes the label's mnemonic move focus to the combo box.
		deviceLabel.setLabelFor(deviceComboBox);
		// weightx 0.0 with fill NONE keeps the prompt label at its natural width, unlike the
		// stretched rows around it.
		add(deviceLabel, 1, curr_row++, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
		    GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        add(deviceComboBox, 1, curr_row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
		    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

		// Glue takes up the remaining vertical space.
		Component widget = Box.createGlue();
		// A gridwidth of 0 equals GridBagConstraints.REMAINDER. The glue is the only component
		// with vertical weight, so it takes the spare height and keeps the rows above at the top.
		add(widget, 1, curr_row++, 0, 1, 0.0, 1.0,
			GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, 
			ASAGOConstants.INSETS_NONE, 0, 0);
   
   }
    
    //-----------------------------------------------------------------------//
    // MEMBER VARIABLES
    //-----------------------------------------------------------------------//
    public ASEMultiLineLabel deviceMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("SEGMENT_WIZ_SENT_DEVICE"));
    /**
     * Set in the constructor; null before then.
     */
    public ASALabel deviceLabel;
    /**
     * Created empty; this class adds no devices to it.
     */
    public ASAComboBox deviceComboBox = new ASAComboBox();
	
}
