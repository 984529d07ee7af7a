/*
 * Lists a database's proxy tables by reusing TablesCtrSO with its own display name and open query.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

public class ProxyTablesCtrSO extends TablesCtrSO
{
	public ProxyTablesCtrSO(ASConnection conn, DatabaseSO parent)
	{
		super(conn, parent);
	}
	
	public String getDisplayName()
	{
		return MessageText.getString("DNAME_PROXYTABLES");
	}
	
	/**
	 * Returns user tables whose sysstat2 has bit 1024 set (1025 passes, 2048 fails). Each is
	 * joined to sysattributes by name and owner for the remote object, and to spt_values type 'Y'
	 * for that object's type name, with 'view' excluded. {0} is the database and {1}/{2} are the
	 * owner and name LIKE patterns.
	 */
	public String getOpenQuery()
	{
		  // proxy tables (sysstat2 bit 1024) with their remote object and its type 
		return SQLs.getString(
			"select " +
			"table_name=O.name, " +
			"owner_name=U.name, " +
			"creation_date=convert(datetime, O.crdate), " +
			"table_object_id=O.id, " +
			"sysstat2, " +
			"table_object_type=''P'', " +
			"convert(datetime, O.crdate), " +
			"remote_object=T.char_value, " +
			"remote_object_type=convert(char(10),V.name) " +
			"from {0}.dbo.sysobjects O, {0}.dbo.sysusers U, {0}.dbo.sysattributes T, master..spt_values V " +
			"where O.uid = U.uid " +
			"and O.name = T.object_cinfo " +
			"and O.uid = T.object_info1 " +
			"and T.object_info2 = V.number " +
			"and V.type = ''Y'' " +
			"and V.name != ''view'' " +
			"and O.type = ''U'' " +
			"and sysstat2 & 1024 = 1024"  + 
			" and U.name like ''{1}'' and O.name like ''{2}'' order by O.name",getDatabaseName(),quoteLiteral(_creatorName), quoteLiteral(_tableName));
	}
	
	/**
	 * Doubles each single quote, so O'Brien becomes O''Brien and stays inside its quoted literal;
	 * null stays null.
	 */
	private static String quoteLiteral(String value)
	{
		return value == null ? null : value.replaceAll("'", "''");
	}
}
