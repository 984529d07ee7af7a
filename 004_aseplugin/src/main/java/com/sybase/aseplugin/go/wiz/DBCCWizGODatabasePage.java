/*
 * Builds the database-level check page: a heading, five option check boxes and a closing note, one
 * per grid row. Two of the boxes are drawn as indented followers of the box above them through the
 * insets they get. The pairing is visual only, because no listener here ties their states
 * together. The fields are public so the wizard can read the chosen options after the constructor
 * has placed every widget.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class DBCCWizGODatabasePage extends ASEBaseWizGOPage {
	
    /* ===================================================================
     * 
     * Data Members
     * 
     * ==================================================================*/

    // Label
	public ASALabel dbccLabel              = new ASALabel( ASEUtils.getString("DBCC_WIZ_SENT_DATABASE_CHECK") );
	
    // Check box
	public ASACheckBox overallCheckBox;
    public ASACheckBox ignoreNonClusteredCheckBox;
    public ASACheckBox allocationCheckbox;
    public ASACheckBox fixAllocationCheckBox;
    public ASACheckBox systemCatalogCheckBox;

    // Multi Line text
	public ASEMultiLineLabel finishMultiLineLabel;
    
    /* ===================================================================
     * 
     * Constructors
     * 
     * ==================================================================*/
    
	public DBCCWizGODatabasePage() {
		super( ASEImages.getIndexWizardImage() );

        // Allocate the components

        overallCheckBox = new ASACheckBox( ASEUtils.getString("DBCC_WIZ_CHKB_OVERALL") );
        overallCheckBox.setMnemonic( ASEUtils.getMnemonic("DBCC_WIZ_MNEM_OVERALL") );
        ignoreNonClusteredCheckBox = new ASACheckBox( ASEUtils.getString("DBCC_WIZ_CHKB_IGNORE_NON_CLUSTERED") );
        ignoreNonClusteredCheckBox.setMnemonic( ASEUtils.getMnemonic("DBCC_WIZ_MNEM_IGNORE_NON_CLUSTERED") );
        allocationCheckbox = new ASACheckBox( ASEUtils.getString("DBCC_WIZ_CHKB_ALLOCATION") );
        allocationCheckbox.setMnemonic( ASEUtils.getMnemonic("DBCC_WIZ_MNEM_ALLOCATION") );
        fixAllocationCheckBox = new ASACheckBox( ASEUtils.getString("DBCC_WIZ_CHKB_FIX_ALLOCATION") );
        fixAllocationCheckBox.setMnemonic( ASEUtils.getMnemonic("DBCC_WIZ_MNEM_FIX_ALLOCATION") );
        systemCatalogCheckBox = new ASACheckBox( ASEUtils.getString("DBCC_WIZ_CHKB_SYSTEM_CATALOGS") );
        systemCatalogCheckBox.setMnemonic( ASEUtils.getMnemonic("DBCC_WIZ_MNEM_SYSTEM_CATALOGS") );
        finishMultiLineLabel = new ASEMultiLineLabel( ASEUtils.getString("DBCC_WIZ_SENT_FINISH") );

        // Add the components.

        int y = 0;

        // The heading takes row 0 and each later add uses ++y. That gives rows 0 to 7: heading,
        // overall, ignore-non-clustered, allocation, fix-allocation, system catalogs, finish note,
        // glue.
        add( dbccLabel,                    1, y, 0, 1, 0.0, 0.0,
             GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0 );
        // INSETS_FIRST opens a pair, and INSETS_INDENT_LAST on the next row sets its partner in
        // beneath it; the allocation and fix-allocation boxes repeat the same pattern.
        add( overallCheckBox,              1, ++y, 0, 1, 0.0, 0.0,
             GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0 );
        add( ignoreNonClusteredCheckBox,   1, ++y, 0, 1, 0.0, 0.0,
			 GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT_LAST, 0, 0 );
        add( allocationCheckbox,           1, ++y, 0, 1, 0.0, 0.0,
             GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0 );
        add( fixAllocationCheckBox,        1, ++y, 0, 1, 0.0, 0.0,
             GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT_LAST, 0, 0 );
        add( systemCatalogCheckBox,        1, ++y, 0, 1, 0.0, 0.0,
             GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0 );
        // Only the note gets weightx 1.0 with horizontal fill, so it can widen across the page
        // while the check boxes keep their preferred width.
        add( finishMultiLineLabel,         1, ++y, 0, 1, 1.0, 0.0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
		// The glue in row 7 takes all spare height, pinning the rows above to the top.
		add( Box.createGlue(),			   1, ++y, 0, 1, 0.0, 1.0,
             GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0 );
	}
}
