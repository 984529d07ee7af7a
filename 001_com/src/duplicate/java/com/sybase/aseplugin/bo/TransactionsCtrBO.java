/*
 * Shows the server's transactions as child items of a server node. getItems opens a transactions
 * container on the current connection and wraps each returned transaction in a TransactionBO owned
 * by this container. getHeadings defines the five list columns.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.TransactionSO;
import com.sybase.aseplugin.so.TransactionsCtrSO;

import java.sql.SQLException;
import java.util.Vector;

public class TransactionsCtrBO extends ASEBaseContainer2 {

	public TransactionsCtrBO(ServerBO serverBO) {
		super(MessageText.getString("DNAME_TRANSACTIONS"), serverBO,
				serverBO.getSO());
		setSortBeginIndex(0);
	}

	public Vector getItems(int type) throws SQLException {
		Vector tranObjs = new Vector();
		Vector transactions = null;
		TransactionsCtrSO tranCtrSO = new TransactionsCtrSO(getConnection());

		transactions = (Vector) tranCtrSO.open(1);
		// A null result from open gives an empty vector, not null.
		if (transactions != null) {
			for (int i = 0; i < transactions.size(); i++) {
				tranObjs.addElement(new TransactionBO(
						(TransactionSO) transactions.elementAt(i), this));
			}
		}
		return tranObjs;
	}

	public ASEBaseHeader[] getHeadings() {
		// Each header takes a label, a column index from 0 to 4 and a width. The start-time header
		// passes one extra argument.
		ASEBaseHeader headings[] = new ASEBaseHeader[] {
				new ASEBaseHeader(MessageText.getString("DISP_NAME_TEXT"),
						0, 150),
				new ASEBaseHeader(MessageText.getString("LABC_COORDINATE"),
						1, 100),
				new ASEBaseHeader(MessageText.getString("DISP_STATE_TEXT"),
						2, 100),
				new ASEBaseHeader(MessageText.getString("DISP_START_TIME_TEXT"),
						3, 100, 2),
				new ASEBaseHeader(MessageText.getString("DISP_CONNECTION_TEXT"),
						4, 100) };
		return headings;
	}
}
