/*
 * Reuses the layout of TransactionPropGOPage3 to list transaction locks. It runs after the
 * superclass constructor has created and placed the caption, list and button. It then replaces the
 * caption text, the mnemonic and the column headings with four columns. It adds no components, so
 * placement stays as the superclass set it.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;

public class TransactionPropGOPage4 extends TransactionPropGOPage3 {

	public TransactionPropGOPage4() {
		introLabel.setText(MessageText.getString("LABC_TRANSACTION_LOCKS"));
		introLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_LABC_TRANSACTION_LOCKS"));
		String loidHeading = MessageText.getString("HDR_LOID");
		String dbNameHeading = MessageText.getString("DISP_DB_NAME_TEXT");
		String tableHeading = MessageText.getString("HDR_TABLE_NAME");
		String pageHeading = MessageText.getString("HDR_PAGE");
		// The headings are swapped on the existing list, because the superclass has already added
		// that list's scroll pane to the grid.
		tableMultiList.setColumnHeadings(new String[] {loidHeading, dbNameHeading, tableHeading, pageHeading});
		tableMultiList.setColumnHasIconTextData(0, true);
		tableMultiList.getScrollPane().setPreferredSize(new Dimension(300, 150));
		introLabel.setLabelFor(tableMultiList);
	}
}
