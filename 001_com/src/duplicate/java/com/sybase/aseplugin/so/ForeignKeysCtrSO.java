/*
 * Loads the foreign keys defined on one table by querying the system tables of the table's
 * database and building a ForeignKeySO for each row, with its referenced database, table, owner,
 * creator and creation date filled in. The list is rebuilt in _data on every open() call and
 * returned in the order the server sends the rows.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * This class is responsible for collecting and storing the collection of
 * ForeignKeySO objects of a table
 * 
 */
public class ForeignKeysCtrSO extends ASEBaseCtrSO
{
    /**
     * Column positions start at 1 and follow the order of the select list in open().
     */
    private static int COL_NAME             = 1; // name of the key.
    private static int COL_CREATOR          = 2; // user who created the key
    private static int COL_REF_DB_NAME      = 3; // referenced db name 
    private static int COL_REF_TABLE_ID     = 4; // referenced table id. 
    private static int COL_REF_TABLE_NAME   = 5; // referenced table name
    private static int COL_CREATION_DATE    = 6; // creation date of the key.
    private static int COL_ID               = 7; // id of the fkey.
   
    private TableSO _tableSO;
    
    /**
     * Constructor 
     * @param connection - connection handle
     * @param tableSO - tableSO for which the keys need to be grabbed.
     */
    public ForeignKeysCtrSO( ASConnection connection, TableSO tableSO )
    {
        super(connection);
        _tableSO = tableSO;
    }

    /**
     * Method which grabs the referencing keys defined of the referencing table.
     */
    public List open(int d_type) throws SQLException
    {
        _data = new Vector();
        // A null pmrydbname means the referenced table is in the same database, so isnull
        // substitutes this database's name. Joining master.dbo.sysdatabases on that name gives the
        // dbid that object_name needs to resolve the referenced table in the right database.
        String str = "select fk_name = O.name, creator_name = U.name, "+
              "ref_db_name = isnull(R.pmrydbname, ''{0}''), ref_table_id = R.reftabid, "+
              "ref_table_name = object_name(R.reftabid, M.dbid), "+
              "creation_date = convert(datetime, O.crdate), "+
              "object_id = O.id from {0}.dbo.sysobjects O, {0}.dbo.sysreferences R, "+
              "{0}.dbo.sysusers U, master.dbo.sysdatabases M " +
              "where O.type = ''RI'' and O.uid = U.uid  and O.id = R.constrid " +
              "and R.tableid = {1} and M.name = isnull(R.pmrydbname, ''{0}'')";

        str = SQLs.getString( str, _tableSO.getDatabaseSO().getDBName(),
                              _tableSO.getTableObjectID() );
        
        _rset.open( str );
        
        while( _rset.getNextRow() )
        {
            String refName = _rset.getColumnString(COL_NAME);
            String creator = _rset.getColumnString(COL_CREATOR);
            String refDBName = _rset.getColumnString(COL_REF_DB_NAME);
            int refTableID = _rset.getColumnInt(COL_REF_TABLE_ID);
            String refTableName = _rset.getColumnString(COL_REF_TABLE_NAME);
            // The creation date is converted on the server and read as text, so the SO keeps it as
            // a string.
            String creationDate = _rset.getColumnString(COL_CREATION_DATE);
            int fkeyID = _rset.getColumnInt(COL_ID);
            // The owner is not part of the main query, so it is looked up with a separate call per
            // key, using the referenced database and table id.
            String refOwnerName = Utility.getOwnerName( getConnection(), refDBName, String.valueOf(refTableID));
            ForeignKeySO fkSO = new ForeignKeySO( getConnection(), _tableSO, refName,fkeyID, creator,creationDate, 
                                                  refDBName, refOwnerName, refTableName, refTableID);

            _data.add( fkSO );
        }//while

        _rset.close();
        return _data;
    }//open()

}//ForeignKeysCtrSO
