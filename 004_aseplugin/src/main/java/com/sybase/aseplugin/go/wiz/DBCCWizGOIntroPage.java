/*
 * Builds the opening page of the check wizard: an introductory note, a caption with a mnemonic,
 * and a scrollable multi-column list. The constructor leaves the list empty for other wizard code
 * to fill with the objects to be checked.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class DBCCWizGOIntroPage extends ASEBaseWizGOPage {

    /* ===================================================================
     * 
     * Data Members
     * 
     * ==================================================================*/
    
    // Labels
	public ASEMultiLineLabel introMultiLineLabel = new ASEMultiLineLabel( ASEUtils.getString("DBCC_WIZ_SENT_INTRO") );
	public ASALabel objectsLabel                 = new ASALabel( ASEUtils.getString("DBCC_WIZ_SENT_CHECKED") );
	
    // Multi List
	public ASAMultiList objectsMultiList;
    
    /* ===================================================================
     * 
     * Constructors
     * 
     * ==================================================================*/
    
	public DBCCWizGOIntroPage() {
		super( ASEImages.getIndexWizardImage() );

        // Allocate the components

		objectsLabel.setDisplayedMnemonic( ASEUtils.getMnemonic("DBCC_WIZ_MNEM_CHECKED") );
		objectsMultiList = new ASAMultiList();
		// Marks column 0 as holding icon-plus-text data.
		objectsMultiList.setColumnHasIconTextData( 0, true );
        // The requested size goes on the scroll pane, not on the list: 400 by 100 pixels before
        // the layout stretches it.
        objectsMultiList.getScrollPane().setPreferredSize( new Dimension( 400, 100 ) );
        

        // Add the components.

        int y = 0;

        add( introMultiLineLabel,       1, y, 0, 1, 1.0, 0.0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
        add( objectsLabel,              1, ++y, 0, 1, 0.0, 0.0,
             GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0 );
        // The scroll pane is added rather than the list itself. With weightx and weighty 1.0 and
        // fill BOTH it takes all spare room, so this page needs no glue row.
        add( objectsMultiList.getScrollPane(), 1, ++y, 0, 1, 1.0, 1.0,
             GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0 );
	}
}
