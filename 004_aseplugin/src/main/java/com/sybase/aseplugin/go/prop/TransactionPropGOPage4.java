/*
 * Reuses the participating-servers page to list a transaction's locks: after the parent
 * constructor builds the layout, it changes the caption and mnemonic and replaces the single
 * column with four columns: LOID, database, table and page.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.aseplugin.ASEUtils;

import java.awt.Dimension;

public class TransactionPropGOPage4 extends TransactionPropGOPage3
{

	public TransactionPropGOPage4()
	{
		super();

		introLabel.setText(ASEUtils.getString("LABC_TRANSACTION_LOCKS"));
		introLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LABC_TRANSACTION_LOCKS"));

		String loid = ASEUtils.getString("HDR_LOID");
		String db = ASEUtils.getString("DISP_DB_NAME_TEXT");
		String table = ASEUtils.getString("HDR_TABLE_NAME");
		String page = ASEUtils.getString("HDR_PAGE");
		tableMultiList.setColumnHeadings(new String[]{loid, db, table, page});
		// The icon flag for column 0, the size and the caption link are applied again after the
		// headings are replaced.
		tableMultiList.setColumnHasIconTextData(0, true);
		tableMultiList.getScrollPane().setPreferredSize(new Dimension(300, 150));
		introLabel.setLabelFor(tableMultiList);
	}
}
