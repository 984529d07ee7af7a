/*
 * Lists message subscriptions by running sp_msgadmin 'list', 'subscription' on the shared result
 * set and turning each row into a MessageSubscriptionSO.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class MessageSubscriptionsCtrSO extends ASEBaseCtrSO {

	public MessageSubscriptionsCtrSO(ASConnection conn) {
		super(conn);
	}

	@Override
	public List open(int ns, Object[] opt) throws SQLException {
		Vector v = new Vector();
		getRSet().open("exec sp_msgadmin 'list', 'subscription'");
		while (getRSet().getNextRow()) {
			String[] col = getRSet().getColumnsAsArray();
			// The first six columns are passed on in server order, so every row must have at least
			// six columns.
			MessageSubscriptionSO ms = new MessageSubscriptionSO(_conn, col[0], col[1], col[2], col[3], col[4], col[5]);
			v.addElement(ms);
		}
		getRSet().close();
		return v;
	}

}
