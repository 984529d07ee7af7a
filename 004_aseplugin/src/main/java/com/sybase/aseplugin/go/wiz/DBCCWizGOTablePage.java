/*
 * Builds the table-level check page: a heading, six option check boxes, a question label, three
 * allocation-type radio buttons and a closing note. Two of the check boxes appear as indented
 * followers of the box above them, but only through insets; no code here links their states. The
 * radio buttons are grouped and set side by side in a nested panel, which fills a single row of
 * the page's grid. All widgets are public fields for the wizard to read once the constructor has
 * placed them.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class DBCCWizGOTablePage extends ASEBaseWizGOPage {
	
    /* ===================================================================
     * 
     * Data Members
     * 
     * ==================================================================*/

    // Labels
	public ASALabel dbccLabel              = new ASALabel( ASEUtils.getString("DBCC_WIZ_SENT_TABLE_CHECK") );
	
    // Check boxes
	public ASACheckBox overallCheckBox;
    public ASACheckBox ignoreNonClusteredCheckBox;
    public ASACheckBox  allocationCheckbox;
    public ASACheckBox  fixAllocationCheckBox;
	public ASACheckBox reindexCheckBox;
	public ASACheckBox fixTextCheckBox;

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
    
	public DBCCWizGOTablePage() {
		super( ASEImages.getIndexWizardImage() );

        // Allocate the components

        overallCheckBox = new ASACheckBox( ASEUtils.getString("DBCC_WIZ_CHKB_OVERALL") );
        overallCheckBox.setMnemonic( ASEUtils.getMnemonic("DBCC_WIZ_MNEM_OVERALL") );
        ignoreNonClusteredCheckBox = new ASACheckBox( ASEUtils.getString("DBCC_WIZ_CHKB_IGNORE_NON_CLUSTERED") );
        ignoreNonClusteredCheckBox.setMnemonic( ASEUtils.getMnemonic("DBCC_WIZ_MNEM_IGNORE_NON_CLUSTERED") );
		allocationCheckbox  = new ASACheckBox( ASEUtils.getString("DBCC_WIZ_CHKB_ALLOCATION") );
        allocationCheckbox.setMnemonic( ASEUtils.getMnemonic("DBCC_WIZ_MNEM_ALLOCATION") );
        fixAllocationCheckBox = new ASACheckBox( ASEUtils.getString("DBCC_WIZ_CHKB_FIX_ALLOCATION") );
        fixAllocationCheckBox.setMnemonic( ASEUtils.getMnemonic("DBCC_WIZ_MNEM_FIX_ALLOCATION") );
       
		// The reindex and fix-text boxes have no indented partner; they end the check-box block.
		reindexCheckBox = new ASACheckBox( ASEUtils.getString("DBCC_WIZ_CHKB_REINDEX") );
        reindexCheckBox.setMnemonic( ASEUtils.getMnemonic("DBCC_WIZ_MNEM_REINDEX") );
		fixTextCheckBox = new ASACheckBox( ASEUtils.getString("DBCC_WIZ_CHKB_FIX_TEXT") );
        fixTextCheckBox.setMnemonic( ASEUtils.getMnemonic("DBCC_WIZ_MNEM_FIX_TEXT") );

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

        // Rows run 0 to 10: heading, overall, ignore-non-clustered, allocation, fix-allocation,
        // reindex, fix-text, question, radio panel, finish note, glue.
        add( dbccLabel,                    1, y, 0, 1, 0.0, 0.0,
             GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0 );
        // The insets mark one block of six boxes. INSETS_FIRST opens it, INSETS_MIDDLE and
        // INSETS_INDENT_MIDDLE continue it with the follower rows set in, and INSETS_LAST on the
        // fix-text box closes it.
        add( overallCheckBox,              1, ++y, 0, 1, 0.0, 0.0,
             GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0 );
        add( ignoreNonClusteredCheckBox,   1, ++y, 0, 1, 0.0, 0.0,
			 GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT_MIDDLE, 0, 0 );
        add( allocationCheckbox,           1, ++y, 0, 1, 0.0, 0.0,
             GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_MIDDLE, 0, 0 );
        add( fixAllocationCheckBox,        1, ++y, 0, 1, 0.0, 0.0,
             GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT_MIDDLE, 0, 0 );
        add( reindexCheckBox,               1, ++y, 0, 1, 0.0, 0.0,
             GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_MIDDLE, 0, 0 );
        add( fixTextCheckBox,              1, ++y, 0, 1, 0.0, 0.0,
             GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0 );
        add( typeMultiLineLabel,           1, ++y, 0, 1, 1.0, 0.0,
			 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );

        // Radio button sub-panel
        ASEMnemGridBagPanel radioSubPanel = new ASEMnemGridBagPanel( INSETS_NONE );
        // The sub-panel is built with INSETS_NONE. Its buttons sit at columns 0, 1 and 2 of its
        // own row 0, one cell each, so they line up horizontally instead of stacking as on the
        // index page.
        radioSubPanel.add( optimizedRadioButton,  0, 0, 1, 1, 0.0, 0.0,
			               GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0 );
        radioSubPanel.add( fullRadioButton,       1, 0, 1, 1, 0.0, 0.0,
			               GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0 );
        radioSubPanel.add( fastRadioButton,       2, 0, 1, 1, 0.0, 0.0,
			               GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0 );
        // The whole sub-panel takes page row 8 with no fill and no outer insets, so the buttons
        // keep their preferred width and only their inner INSETS space them.
        add( radioSubPanel,                1, ++y, 0, 1, 0.0, 0.0,
			 GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_NONE, 0, 0 );
        
		// Only the two multi-line labels stretch across the page, through weightx 1.0 and
		// horizontal fill.
		add( finishMultiLineLabel,         1, ++y, 0, 1, 1.0, 0.0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
		// The glue in row 10 takes all spare height, holding everything above it at the top.
		add( Box.createGlue(),			   1, ++y, 0, 1, 0.0, 1.0,
             GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0 );
	}
}
