/*
 * Lists the messaging providers registered in the server, and the class names that can be used
 * when registering one. Both methods read through the shared result set and close it before
 * returning.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class MessagingProvidersCtrSO extends ASEBaseCtrSO {

	public MessagingProvidersCtrSO(ASConnection conn) {
		super(conn);
	}

	@Override
	public List open(int ns, Object[] opt) throws SQLException {
		Vector v = new Vector();
		getRSet().open("exec sp_msgadmin 'list', 'provider'");
		while (getRSet().getNextRow()) {
			String[] col = getRSet().getColumnsAsArray();
			// Columns 0 to 2 map to the provider's name, URL and class name; the channel name
			// keeps its empty default.
			MessagingProviderSO mp = new MessagingProviderSO(_conn, col[0], col[1], col[2]);
			v.addElement(mp);
		}
		getRSet().close();
		return v;
	}

	public Vector getClassNames() throws SQLException {
		// Reads the distinct names of spt_values rows with type 'X' and number 12 or 13.
		String s = "select distinct name from master.dbo.spt_values v where number in (12,13) and type = 'X'";
		getRSet().open(s);
		Vector v = new Vector();
		while (getRSet().getNextRow()) 
			v.add(getRSet().getColumnString(1));
		getRSet().close();
		return v;
	}
	

}
