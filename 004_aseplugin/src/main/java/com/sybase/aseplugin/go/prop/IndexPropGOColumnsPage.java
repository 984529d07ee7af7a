/*
 * Builds a page listing the columns of an index in a three-column multi-list (name, type and
 * order), with a caption above and a Properties button below, stacked in one grid column. The
 * panel holds the list's scroll pane, and the list itself is reached through its public field.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class IndexPropGOColumnsPage extends ASEBaseGridBagPanel {

	public ASALabel columnsLabel;
	public ASAMultiList columnsMultiList;
	public ASAButton propertiesButton;
	
	public IndexPropGOColumnsPage() {
		super(ASEBaseGridBagPanel.PROPERTIES);
		
		columnsLabel = new ASALabel(ASEUtils.getString("LABC_INDEXED_COLUMNS")); 
		columnsLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_INDEXED_COLUMNS"));

		String nameHeader = ASEUtils.getString("DISP_NAME_TEXT");
		String typeHeader = ASEUtils.getString("DISP_TYPE_TEXT");
		String orderHeader = ASEUtils.getString("MSG_INDEX_ORDER");
		
		// Header order sets column indexes: 0 is name, 1 is type, 2 is order.
		columnsMultiList = new ASAMultiList(new String[] { 
				nameHeader, typeHeader, orderHeader
		});
		// Only column 0 (name) is flagged as icon-and-text data; the type and order columns keep
		// the list's default.
		columnsMultiList.setColumnHasIconTextData(0, true);
		columnsMultiList.getScrollPane().setPreferredSize(new Dimension(300, 200));
		// Links the caption and its mnemonic to the list.
		columnsLabel.setLabelFor(columnsMultiList);
		
		propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES")); 
		propertiesButton.setMnemonic(ASEUtils.getMnemonic("PROPERTIES_MNEM"));
		
		int row = 0;
		
		add(columnsLabel, 0, row++, 1, 1, 0, 0, 
												GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		
		// The only cell with both weights at 1.0, so the list grows with the page while the
		// caption and button keep their size.
		add(columnsMultiList.getScrollPane(), 0, row++, 1, 1, 1.0, 1.0, 
												GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
		
		// EAST anchor with no fill keeps the button at its own size on the right.
		add(propertiesButton, 0, row++, 1, 1, 0, 0,
												GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
	}
	
}
