/*
 * Lists a server's transactions: the container SO is built on the server connection, and each item
 * SO becomes a TransactionBO shown in five columns.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.TransactionSO;
import com.sybase.aseplugin.so.TransactionsCtrSO;

import javax.swing.SwingConstants;

public class TransactionsCtrBO extends ASEBaseContainer2
{
	public TransactionsCtrBO(ServerBO parent)
	{
		super(ASEUtils.getString("DNAME_TRANSACTIONS"), parent);
		setCtrSO(new TransactionsCtrSO(getConnection()));
	}

	public ASEBaseItem2 getItemBO(ASEBaseItemSO item_so)
	{
		// The cast assumes the container SO yields only TransactionSO items; any other type throws
		// ClassCastException.
		return new TransactionBO((TransactionSO)item_so, this);
	}

	public ASEBaseHeader[] getHeadings()
	{
		return new ASEBaseHeader[] {
			new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), 0, 150),
			new ASEBaseHeader(ASEUtils.getString("LABC_COORDINATE"), 1, 100),
			new ASEBaseHeader(ASEUtils.getString("DISP_STATE_TEXT"), 2, 100),
			new ASEBaseHeader(ASEUtils.getString("DISP_START_TIME_TEXT"), 3, 100, SwingConstants.LEFT),
			new ASEBaseHeader(ASEUtils.getString("DISP_CONNECTION_TEXT"), 4, 100) };
	}

}
