/*
 * Builds the catalog query that lists the tables of one database for its TablesCtrSO base, with
 * two optional filters chosen at construction. The constructor turns its flags into SQL fragments,
 * and getOpenQuery places the database name and those fragments into the template. Each result row
 * carries name, owner, creation date, id, sysstat2 and object type, plus constant remote columns.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

/**
        A controller for primary tables. It differs from the TablesCtrSO, in
        that it can open secondary tables as well as other object types.
*/
public class PrimaryTablesCtrSO extends TablesCtrSO
{
    /** Used to filter proxy tables */
    private final static String NO_PROXY_TABLE=
    	"AND sysstat2 & 1024 != 1024";

    /** Used to constrain searches to only objects of type "user table" */
    private final static String ONLY_USER_TABLE=
    	"AND O.type = 'U'";

    /** Query conditions for filtering by object type and proxy tables */
    private String _typeCondition;
    private String _proxyCondition;

    /**
     * Constructor
     *
     * @param conn The connection object.
     * @param database The database object that the table resides in.
     * @param allObjectTypes true if ALL types are desired, otherwise false.
     * @param includeProxyTable true if proxy tables should be included in result
     **/
    public PrimaryTablesCtrSO(ASConnection conn,DatabaseSO database, boolean allObjectTypes, boolean includeProxyTable)
    {
        super(conn,database);
		// A flag set to true means no filter. For example, allObjectTypes false with
		// includeProxyTable true yields "AND O.type = 'U'" and "", so only user tables are listed,
		// proxy tables included.
		_typeCondition  = allObjectTypes?"":ONLY_USER_TABLE;
        _proxyCondition = includeProxyTable?"":NO_PROXY_TABLE;

    }

    //-----------------------------------------------------------------------
    // getOpenQuery
    //-----------------------------------------------------------------------
    public String getOpenQuery()
    {
        // Joins sysobjects to owners and to index rows with indid from 1 to 254 that pass the
        // status test, so a table is listed only if it has such an index. distinct collapses
        // several matching indexes of one table into one row. Both filter fragments begin with AND
        // and follow the join condition directly; an empty fragment leaves only a blank. Rows are
        // ordered by table name.
        return SQLs.getString(

                   "select "                                             +
                   "distinct table_name=O.name, "                        +
                   "owner_name=U.name, "                                 +
                   "creation_date=convert(datetime, O.crdate), "        +
                   "table_object_id=O.id, "                              +
                   "sysstat2, "                                          +
				   "table_object_type=convert(char(1), O.type), "        +
			 "convert(datetime, O.crdate), "                        +
			 "remote_object='''', "                                 +
			 "remote_object_type=''table'' "                        +
                   "from "                                               +
                   "{0}.dbo.sysobjects O, "                              +
                   "{0}.dbo.sysusers U, "                                +
                   "{0}.dbo.sysindexes I "                               +
                   "where "                                              +
                   "O.uid = U.uid and "                                  +
                   "O.id = I.id "                                        +
                   "{1} "                                                +
                   "{2} "                                                +
			                              "and "                                                +
										  "I.indid between 1 and 254 "                          +
			 "and ((I.status & 2048) = 2048 "                       +
			 "or ((I.status & 2) = 2 "                              +
		 "and (I.status & 2048) != 2048)) "                         +
                   "order by 1",

                   getDatabaseName(),
                   _typeCondition,
                   _proxyCondition);
    }
}
