/*
 * Lists the groups of one database by switching to it, then running the sp_helpgroup query with a
 * name pattern and the type value passed to open(). The first column of each row is wrapped in a
 * GroupSO whose parent is this container.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * This class is responsible for collecting and storing the collection of
 * Group SO objects of a database.
 * 
 */
public class GroupsCtrSO extends ASEBaseCtrSO
{

    /**
     * Starts as "%", the SQL match-all wildcard, and is passed to the query as the name pattern.
     */
    private String _groupName = "%";

    /**
     * Constructor 1: Groups are children of a database, so the
     * database containing the groups needs to be specified.
     * @param database to which the groups belong.
     */
    public GroupsCtrSO( ASConnection conn, DatabaseSO database )
    {
        super( conn, database );
    }

    /**
     * Sets the search criteria as entered by the user in the search text.
     * The value is passed to the sp_helpgroup query
     * to get the groups within that search pattern.
     * @param groupName name of the group.
     */
    public void setFilterCriteria( String groupName )
    {
        _groupName = groupName;
    }

    /**
     * This method opens a Result set with the groups info.
     */
    public List open( int d_type ) throws SQLException
    {
        _data = new Vector();
        // The parent must be the DatabaseSO given to the constructor; the cast fails for any other
        // parent type.
        String dbName = ( (DatabaseSO)getParent() ).getName();
        
        //do a use db
        this.useDB( dbName);
        
        //execute the sp_helpgroup query
        _rset.open( SQLs.getString("sp_helpgroup", dbName, _groupName, new Integer( d_type ) ));
        
        while( _rset.getNextRow() )
        {
            String [] values = _rset.getColumnsAsArray();
            // Only the first column, the group name, is used, and the type "GRP" is set before the
            // SO joins the list.
            GroupSO groupSO = new GroupSO( _conn, values[0], this );
            groupSO.setType( "GRP" );
            _data.add( groupSO );
        }

        _rset.close();
        return _data;
    }//open()

}//GroupsCtrSO
