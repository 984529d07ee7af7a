/*
 * Container listing the user tables of one database, filtered by the inherited owner and table
 * name patterns.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

public class UserTablesCtrSO extends TablesCtrSO
{

	public UserTablesCtrSO(ASConnection conn, DatabaseSO database)
	{
		super(conn, database);
	}

	public String getDisplayName()
	{
		return MessageText.getString("DNAME_USERTABLES");
	}

	public String getOpenQuery()
	{
		// Keeps type U objects whose sysstat2 lacks the 1024 bit and whose owner and name match
		// the LIKE patterns, sorted by table name.
		return SQLs.getString("select table_name=O.name, owner_name=U.name, creation_date=convert(datetime, O.crdate), table_object_id=O.id, sysstat2, table_object_type=''U'', convert(datetime, O.crdate) from {0}.dbo.sysobjects O, {0}.dbo.sysusers U where O.uid = U.uid and O.type = ''U'' and sysstat2 & 1024 != 1024 and U.name like ''{1}'' and O.name like ''{2}'' order by 1",
				new String[] { getDatabaseName(), _creatorName, _tableName });
	}
}
