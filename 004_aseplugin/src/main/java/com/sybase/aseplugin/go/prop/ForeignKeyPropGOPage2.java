/*
 * Builds a page that lists foreign key columns beside the primary key columns they match, in a
 * two-column multi-list, with a caption above and a Properties button below. All three pieces are
 * stacked in a single grid column. The panel holds the list's scroll pane, not the list itself.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class ForeignKeyPropGOPage2 extends ASEBaseGridBagPanel {

	public ASALabel columnsLabel;
	public ASAMultiList columnsMultiList;
	public ASAButton propertiesButton;
	
	public ForeignKeyPropGOPage2() {
		super(ASEBaseGridBagPanel.PROPERTIES);
		
		columnsLabel = new ASALabel(ASEUtils.getString("FOREIGN_KEY_PROP_SENC_COLUMNS")); 
		columnsLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("FOREIGN_KEY_PROP_MNEM_COLUMNS"));

		String foreignKeyColumnHeader = ASEUtils.getString("TBLH_FOREIGN_KEY_COLUMN");
		String primaryKeyColumnHeader = ASEUtils.getString("TBLH_PRIMARY_KEY_COLUMN");
		
		// Header order sets column order: column 0 holds the foreign key column and column 1 the
		// primary key column, which are the indexes used just below.
		columnsMultiList = new ASAMultiList(new String[] {
				foreignKeyColumnHeader, primaryKeyColumnHeader
		});
		columnsMultiList.setColumnHasIconTextData(0, true);
		columnsMultiList.setColumnHasIconTextData(1, true);
		columnsMultiList.setCellSelectionEnabled(true);
		columnsMultiList.getScrollPane().setPreferredSize(new Dimension(300, 200));
		// Ties the caption and its mnemonic to the list, so the mnemonic moves focus to the list.
		columnsLabel.setLabelFor(columnsMultiList);
		
		propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES")); 
		propertiesButton.setMnemonic(ASEUtils.getMnemonic("MNEM_PROPERTIES"));
		
		int row = 0;
		
		add(columnsLabel, 0, row++, 1, 1, 0, 0, 
												GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		
		// The only cell with both weights at 1.0, so the list takes all spare space when the page
		// grows.
		add(columnsMultiList.getScrollPane(), 0, row++, 1, 1, 1.0, 1.0, 
												GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
		
		// EAST anchor with no fill keeps the button at its own size on the right edge.
		add(propertiesButton, 0, row++, 1, 1, 0, 0,
												GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
	}
	
}
