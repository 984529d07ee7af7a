/*
 * Lists the registered message subscriptions through sp_msgadmin and wraps each row as a
 * MessageSubscriptionSO.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class MessageSubscriptionsCtrSO extends ASEBaseCtrSO
{
	public MessageSubscriptionsCtrSO(final ASConnection conn)
	{
		super(conn);
	}

	public List open(final int openingAction) throws SQLException
	{
		Vector vSubscriptions = new Vector();

        _rset.open("sp_msgadmin 'list', 'subscription'");
        
        while (_rset.getNextRow())
        {
            String[] row = _rset.getColumnsAsArray();
            // The first six columns map in order to name, end point, filter, delivery option,
            // durable name and client id.
            vSubscriptions.addElement(new MessageSubscriptionSO(_conn, row[0], row[1], row[2], row[3], row[4], row[5]));
        }

        _rset.close();

		return vSubscriptions;
	}
}
