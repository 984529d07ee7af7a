/*
 * Builds a page holding one labelled two-column list of a view's columns, by name and type, that
 * grows with the page.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class ViewPropGOColumnsPage extends ASABaseGridBagPanel {

	/**
	 * Created in the field initializer, which runs before the constructor body, so the constructor
	 * can already set its mnemonic.
	 */
	public ASALabel columnsLabel = new ASALabel(MessageText
			.getString("LABC_COLUMNS"));
	public ASAMultiList columnsMultiList;

	public ViewPropGOColumnsPage() {

		int row = 0;

		columnsLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_COLUMNS"));
		String nameColumnLabel = MessageText.getString("DISP_NAME_TEXT");
		String typeColumnLabel = MessageText.getString("DISP_TYPE_TEXT");
		columnsMultiList = new ASAMultiList(new String[] { nameColumnLabel,
				typeColumnLabel });
		columnsMultiList.setColumnHasIconTextData(0, true);
		columnsMultiList.getScrollPane()
				.setPreferredSize(new Dimension(300, 200));
		columnsLabel.setLabelFor(columnsMultiList);

		add(columnsLabel, 0, row++, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		// Weights of 1.0 in both directions let the list take all the spare space, so no glue row
		// is needed.
		add(columnsMultiList.getScrollPane(), 0, row++, 1, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.BOTH,
				ASAGOConstants.INSETS, 0, 0);
	}
}
