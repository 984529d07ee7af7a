/*
 * Supplies the catalog query for a list of tables that have at least one index with id 1 to 254
 * whose status has bit 2048 set, or bit 2 set with 2048 clear. The constructor flags decide
 * whether non-user objects and proxy tables are left out, through conditions spliced into the
 * where clause.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

/**
 * This class pulls tables with primary indexes from the ASE database.
 * 
 */
public class PrimaryTablesCtrSO extends TablesCtrSO
{
	/**
	 * Leaves out rows whose sysstat2 has bit 1024 set; applied unless showProxy is true.
	 */
	private static final String NO_PROXY_TABLE = "AND sysstat2 & 1024 != 1024";
	private static final String ONLY_USER_TABLE = "AND O.type = 'U'";
	private String _typeCondition;
	private String _proxyCondition;
		
	public PrimaryTablesCtrSO(ASConnection conn, DatabaseSO db, boolean showAll, boolean showProxy)
	{
		super(conn, db);
		// An empty string adds nothing to the where clause, so that filter does not apply.
		_typeCondition = showAll ? "" : ONLY_USER_TABLE;
		_proxyCondition = showProxy ? "" : NO_PROXY_TABLE;
	}
	
	public String getOpenQuery(Object[] params)
	{
	    	return SQLs.getString("select distinct " +
			"table_name=O.name, owner_name=U.name, creation_date=O.crdate, table_object_id=O.id, sysstat2, "+
			"table_object_type=convert(char(1), O.type), remote_object='''', remote_object_type=''table'' " +
			"from " +
			"{0}.dbo.sysobjects O, {0}.dbo.sysusers U, {0}.dbo.sysindexes I " + 
			"where O.uid = U.uid and O.id = I.id {1} {2} " +
			"and I.indid between 1 and 254 " +
			"and ((I.status & 2048) = 2048 or ((I.status & 2) = 2 and (I.status & 2048) != 2048)) " +
			"order by 1",
			getDatabaseName(), _typeCondition, _proxyCondition);
	}
}
