/*
 * Lists the views of one database by querying the system tables for objects of type V and their
 * owners, filtered by owner and name patterns and sorted by a chosen column. Each result row
 * becomes a ViewSO loaded with the row's values, and the shared result set is closed before the
 * list is returned.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ViewsCtrSO extends ASEBaseDBCtrSO
{
    /**
     * Indices into the row array given to ViewSO.load; the first four follow the select list
     * order, and COL_DATE is an extra slot past the queried columns.
     */
    public static final int COL_NAME		 = 0;
	public static final int COL_CREATOR 	 = 1;
	public static final int COL_ID 			 = 2;
	public static final int COL_CR_DATE 	 = 3;
	public static final int COL_DATE 		 = 4;
    
    /**
     *  @param parent
     */
    public ViewsCtrSO( final ASConnection parent, final DatabaseSO dbSO )
    {
        super(parent, dbSO);
    }
    
    @Override
    public List open( final int sortingColumn, final Object[] filters ) throws SQLException 
    {
    	// A null filters array makes both patterns "%", so every owner and every view name
    	// matches; otherwise filters[0] and filters[1] are both read, so a non-null array needs at
    	// least two entries.
    	Object values[] = {
        		getDatabaseName(),
    			filters==null?"%":escapeLiteral(filters[0]),	// owner filter
    			filters==null?"%":escapeLiteral(filters[1]),	// view name filter
    			new Integer(sortingColumn)				// order by column
        };

        String query = SQLs.getString(
				"select viewName = O.name, " +
				"creator = U.name, O.id, O.crdate " +
				"from {0}.dbo.sysobjects O, {0}.dbo.sysusers U " +
				"where O.uid = U.uid " +
				"and O.type = ''V'' " +
				"and U.name like ''{1}'' " +
				"and O.name like ''{2}'' " +
				"order by {3} ",
				values
				);
        getRSet().open( query );

        ArrayList items = new ArrayList();

        while ( getRSet().getNextRow())
        {
            // The query returns four columns, so the array has five slots: 0 to 3 take the columns
            // as strings, and slot 4 takes crdate again, this time as a date from column 4
            // (COL_CR_DATE + 1).
            Object[] objectData = new Object[getRSet().getColumnCount()+1];
            for ( int i=0; i<objectData.length-1; i++ )
                objectData[i] = getRSet().getColumnString( i+1 );
            objectData[COL_DATE] = getRSet().getColumnDate(COL_CR_DATE+1);

            ViewSO view = new ViewSO( _conn, ( String ) objectData[COL_NAME], getDatabaseSO() );
            view.setType( "V" );
            view.load( objectData );
            
            items.add( view );
        }

        getRSet().close();

        return items;
    }

    /**
     * Doubles single quotes so a filter can sit inside the quoted like patterns; a null value
     * becomes the text "null".
     */
    private static String escapeLiteral( final Object value )
    {
        return String.valueOf( value ).replace( "'", "''" );
    }
}
