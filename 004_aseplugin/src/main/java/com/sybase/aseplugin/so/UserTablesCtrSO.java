/*
 * Supplies the display name and the catalog query for the user tables of one database, and picks
 * the select by server version.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

public class UserTablesCtrSO extends TablesCtrSO
{
    public UserTablesCtrSO(ASConnection connection, DatabaseSO databaseSO)
    {
        super(connection, databaseSO);
    }

	@Override
	public String getDisplayName()
	{
		return ASEUtils.getString("DNAME_USERTABLES");
	}

	@Override
	public String getOpenQuery(Object[] args)
	{
		// Compares the version text as plain strings: "15.0" and "16" take the first branch, while
		// "12.5" takes the second.
		if(getConnection().getVersion().compareTo("15") >= 0 )
		{
			// The args are {0} database, {1} owner pattern, {2} table pattern, {3} first argument
			// of the size functions and {4} order-by position. Both halves of the union skip
			// sysstat2 bit 1024. Rows joined to an index with status3 bit 128 get nulls instead of
			// page counts.
			return SQLs.getString("select table_name=O.name, owner_name=U.name, creation_date=O.crdate, table_object_id=O.id, O.sysstat2, table_object_type=''U'', remote_object='''', remote_object_type=''table'', row_count({3}, O.id), reserved_pages({3}, O.id), data_pages({3}, O.id), data_pages({3}, O.id, 0) from {0}.dbo.sysobjects O, {0}.dbo.sysusers U, {0}.dbo.sysindexes I where O.uid = U.uid and O.type = ''U'' and O.sysstat2 & 1024 != 1024 and U.name like ''{1}'' and O.name like ''{2}'' and O.id = I.id and I.status3 & 128 != 128  Union select table_name=O.name, owner_name=U.name, creation_date=O.crdate, table_object_id=O.id, O.sysstat2, table_object_type=''U'', remote_object='''', remote_object_type=''table'', row_count({3}, O.id), null, null, null from {0}.dbo.sysobjects O, {0}.dbo.sysusers U, {0}.dbo.sysindexes I where O.uid = U.uid and O.type = ''U'' and O.sysstat2 & 1024 != 1024 and U.name like ''{1}'' and O.name like ''{2}'' and O.id = I.id and I.status3 & 128 = 128 order by {4}", args);
		}
		else
		{
			// Returns only the first eight columns. args must still hold five entries, because the
			// order by reads {4}.
			return SQLs.getString("select table_name=O.name, owner_name=U.name, creation_date=O.crdate, table_object_id=O.id, sysstat2, table_object_type=''U'', remote_object='''', remote_object_type=''table'' from {0}.dbo.sysobjects O, {0}.dbo.sysusers U where O.uid = U.uid and O.type = ''U'' and sysstat2 & 1024 != 1024 and U.name like ''{1}'' and O.name like ''{2}'' order by {4}", args);
		}
	}
}
