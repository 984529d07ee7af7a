/*
 * Loads the database's user-defined web services through sp_webservices 'listudws', turns each row
 * into a loaded UserDefinedWebServiceSO, and collects the distinct user paths seen. getUserPaths
 * reflects only the most recent open and returns null before any open.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class UserDefinedWebServicesCtrSO extends ASEBaseDBCtrSO
{

    public UserDefinedWebServicesCtrSO(ASConnection connection, DatabaseSO databaseSO)
    {
        super(connection, databaseSO);
    }

	public final static int NAME = 0;
	public final static int ALIAS = 1;
	public final static int OWNER = 2;
	public final static int TYPE = 3;
	public final static int TRANSPORT = 4;
	public final static int DEPLOYED = 5;
	public final static int USERPATH = 6;

	public static int NUM_ATTRS = 7;

	private Vector _userPaths;

	@Override
	public List open(int orderBy, Object[] values) throws SQLException
	{
		useDB();

		getRSet().open("exec sp_webservices 'listudws'");

        Vector vResultSet = new Vector();
		_userPaths = new Vector();

		while (getRSet().getNextRow())
		{
			String[] attrib = getRSet().getColumnsAsArray();
			// DEPLOYED is normalised to the localized yes or no. "YES" in any letter case, or an
			// already-localized yes, counts as yes; anything else counts as no.
			if (attrib[DEPLOYED].toUpperCase().equals("YES") || attrib[DEPLOYED].equals(ASEUtils.getString("MSG_YES"))) attrib[DEPLOYED]= ASEUtils.getString("MSG_YES");
			   else   attrib[DEPLOYED]= ASEUtils.getString("MSG_NO");

			// getColumnString is 1-based, so USERPATH+1 reads the seventh column.
			String path= getRSet().getColumnString(UserDefinedWebServicesCtrSO.USERPATH+1);
			if (!_userPaths.contains(path) && (!path.equals(""))) _userPaths.add(path);

			UserDefinedWebServiceSO ws = new UserDefinedWebServiceSO(_conn, attrib[ NAME ], getDatabaseSO());
			ws.load(attrib);
			ws.setDetails();
			vResultSet.addElement(ws);
		}
		// An empty entry always heads the path list, even when there are no rows; for example,
		// paths a and b give "", a, b.
		_userPaths.add(0,"");
		getRSet().close();

		return vResultSet;
	}

	public Vector getUserPaths()
	{
		return _userPaths;
	}
}
