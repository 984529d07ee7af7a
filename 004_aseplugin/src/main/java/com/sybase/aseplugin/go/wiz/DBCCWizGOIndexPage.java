/*
 * Builds the index-level check page: a heading, an allocation check box with an indented
 * fix-allocation follower, a question label, three radio buttons for the allocation check type,
 * and a closing note, one per grid row. The radio buttons are grouped together, but which one
 * starts selected is not set here. The fields are public so the wizard can read the choices once
 * the constructor has built and placed every widget.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class DBCCWizGOIndexPage extends ASEBaseWizGOPage {
	
    /* ===================================================================
     * 
     * Data Members
     * 
     * ==================================================================*/

    // Labels
	public ASALabel dbccLabel              = new ASALabel( ASEUtils.getString("DBCC_WIZ_SENT_INDEX_CHECK") );
	
    // Check boxes
	public ASACheckBox allocationCheckbox  = new ASACheckBox( ASEUtils.getString("DBCC_WIZ_CHKB_ALLOCATION") );
    public ASACheckBox fixAllocationCheckBox;

    // Multi Line Labels
	public ASEMultiLineLabel typeMultiLineLabel;
	public ASEMultiLineLabel finishMultiLineLabel;
    
    // Radio Buttons
	public ASARadioButton optimizedRadioButton;
	public ASARadioButton fullRadioButton;
	public ASARadioButton fastRadioButton;
    
    /* ===================================================================
     * 
     * Constructors
     * 
     * ==================================================================*/
    
	public DBCCWizGOIndexPage() {
		super( ASEImages.getIndexWizardImage() );

        // Allocate the components

        allocationCheckbox.setMnemonic( ASEUtils.getMnemonic("DBCC_WIZ_MNEM_ALLOCATION") );
        fixAllocationCheckBox = new ASACheckBox( ASEUtils.getString("DBCC_WIZ_CHKB_FIX_ALLOCATION") );
        fixAllocationCheckBox.setMnemonic( ASEUtils.getMnemonic("DBCC_WIZ_MNEM_FIX_ALLOCATION") );

        typeMultiLineLabel = new ASEMultiLineLabel( ASEUtils.getString("DBCC_WIZ_QUES_ALLOCATION_TYPE") );
        optimizedRadioButton = new ASARadioButton( ASEUtils.getString("DBCC_WIZ_RADB_OPTIMIZED") );
        optimizedRadioButton.setMnemonic( ASEUtils.getMnemonic("DBCC_WIZ_MNEM_OPTIMIZED") );
        fullRadioButton = new ASARadioButton( ASEUtils.getString("DBCC_WIZ_RADB_FULL") );
        fullRadioButton.setMnemonic( ASEUtils.getMnemonic("DBCC_WIZ_MNEM_FULL") );
        fastRadioButton = new ASARadioButton( ASEUtils.getString("DBCC_WIZ_RADB_FAST") );
        fastRadioButton.setMnemonic( ASEUtils.getMnemonic("DBCC_WIZ_MNEM_FAST") );
        // The three buttons are handed to ASAButtonGroup in one array to form a single group
        // before they are placed.
        ASAButtonGroup.createButtonGroup( new ASARadioButton[] { optimizedRadioButton, fullRadioButton, fastRadioButton } );

        finishMultiLineLabel = new ASEMultiLineLabel( ASEUtils.getString("DBCC_WIZ_SENT_FINISH") );

        // Add the components.

        int y = 0;

        // Rows run 0 to 8: heading, allocation, fix-allocation, question, optimized, full, fast,
        // finish note, glue; every add after the first uses ++y.
        add( dbccLabel,                    1, y, 0, 1, 0.0, 0.0,
             GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0 );
        // INSETS_FIRST here and INSETS_INDENT_LAST on the next row make the fix-allocation box
        // read as an indented follower of this one.
        add( allocationCheckbox,           1, ++y, 0, 1, 0.0, 0.0,
             GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0 );
        add( fixAllocationCheckBox,        1, ++y, 0, 1, 0.0, 0.0,
             GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT_LAST, 0, 0 );
        add( typeMultiLineLabel,           1, ++y, 0, 1, 1.0, 0.0,
			 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
        // The buttons are stacked vertically. INSETS_FIRST, INSETS_MIDDLE and INSETS_LAST give the
        // first, inner and last buttons different spacing, so the three read as one block under
        // the question.
        add( optimizedRadioButton,         1, ++y, 0, 1, 0.0, 0.0,
             GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0 );
        add( fullRadioButton,              1, ++y, 0, 1, 0.0, 0.0,
             GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_MIDDLE, 0, 0 );
        add( fastRadioButton,              1, ++y, 0, 1, 0.0, 0.0,
             GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0 );
        // Like the question label, the note stretches across the page with weightx 1.0 and
        // horizontal fill.
        add( finishMultiLineLabel,         1, ++y, 0, 1, 1.0, 0.0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
		// The glue in row 8 takes all spare height so the content stays at the top.
		add( Box.createGlue(),			   1, ++y, 0, 1, 0.0, 1.0,
             GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0 );
	}
}
