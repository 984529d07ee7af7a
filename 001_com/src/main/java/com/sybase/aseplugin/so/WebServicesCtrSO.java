/*
 * Lists the web services found in the databases that getAvailableDatabases returns. open builds
 * one select per database over that database's sysattributes, sysobjects and sysusers. It joins
 * these with union into a single query and turns each result row into a WebServicesSO loaded with
 * the six column values. The column constants give each value's position in a row, and
 * WebServicesSO.load and getAttributes rely on the same order.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * This class is the main class for Web Services
 */
public class WebServicesCtrSO extends ASEBaseCtrSO
{
	/** Column constants*/
	public static final int WEBMETHOD_NAME 		= 0;
	public static final int PROXY_TABLE 		= 1;
	public static final int OWNER 				= 2;	
	public static final int DATABASE 			= 3;
	public static final int WSDL_URI 			= 4;
	public static final int TIMEOUT 				= 5;
	
	/**
	 * Constructor
	 * @param conn
	 */
	public WebServicesCtrSO (ASConnection conn)
	{
		super (conn);
	}
	
	/**
	 * Populate the list of the Web Services
	 * @param iScope
	 * @return List
	 * @throws SQLException
	 */
	public List open (int iScope, Object[] criteria) throws SQLException
	{
		Vector vdata = new Vector ();
		String[] attributes = new String[6];
		WebServicesSO websso;
		
		StringBuffer sbUnion = new StringBuffer ();
		List dbs = this.getAvailableDatabases();
		for (Iterator i = dbs.iterator (); i.hasNext();)
		{
			DatabaseSO _dbso = (DatabaseSO)i.next();
			// {0} is filled with each database name, both as the DBName column value and as the
			// prefix of every table, so rows from different databases stay distinguishable.
			sbUnion.append(SQLs.getString ("select WebMethod=substring(sa1.char_value,1,40), "+
				"ProxyTableName=o.name, OWNER=u.name, "+
				"DBName=''{0}'', "+
				"WSDL_URI=convert(char(120), sa2.text_value), " +
				"Timeout=sa1.object_info1 " +
				"from {0}.dbo.sysattributes sa1, " +
				"{0}.dbo.sysattributes sa2, " +
				"{0}.dbo.sysobjects o, " +
				"{0}.dbo.sysusers u " +
				"where sa1.class=18 and " +
				"sa1.char_value!= null and " +
				"sa1.object_cinfo = sa2.object_cinfo and " +
				"sa1.object_type=''P''and " +
				"sa2.object_type=''WF'' and " +
				"o.id=sa1.object and o.uid=u.uid", 
					_dbso.getName()));
			sbUnion.append(" union ");
		}
		// No databases means no query text, so an empty list comes back without touching the
		// result set.
		if (sbUnion.length() == 0)
		{
			return vdata;
		}
		// Drops the trailing " union " (7 characters): for databases a and b the text ends up as
		// "select ...a... union select ...b...".
		sbUnion.delete(sbUnion.length()-" union ".length(), sbUnion.length());
		// Closes whatever the shared result set held before reusing it for this query.
		getRSet().close();
		getRSet().open(sbUnion.toString());
		while (getRSet().getNextRow())
		{
			// Indices follow the column constants above, which match the order of the select list.
			attributes = getRSet().getColumnsAsArray();
			/* the WSDL URI is used as the item name */
		    websso = new WebServicesSO (_conn, attributes[WSDL_URI]);
			websso.load(attributes);
			vdata.addElement(websso);
		}
		getRSet().close();
		return vdata;
	}	
	
	/**
	 * @return List
	 * @throws SQLException
	 */
	public List getAvailableDatabases () throws SQLException
	{ 
		return new DatabasesCtrSO(getConnection()).getNormalDBList(1);
	}
}
