/*
 * Builds the list of execution classes shown in the tool by running one query on the shared result
 * set and turning each row into an ExecutionClassSO. The query returns three fixed classes plus
 * the user-defined ones read from master.dbo.sysattributes. Each row holds name, priority and
 * engine group, in the order given by the NAME, PRIORITY and ENGINEGROUP indices.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * This class is responsible for collecting and storing the collection of 
 * SO objects for ExecutionClass.
 *
 */ 
public class ExecutionClassesCtrSO extends ASEBaseCtrSO
{

    /**
     * Constants for column numbers in select statement to add the required information to the grid view
     * in the tool
     */ 
    public static final int NAME = 0;  // name of the execution class
    public static final int PRIORITY = NAME+1; // priority of the execution class
    public static final int ENGINEGROUP = PRIORITY+1; // engine group to which the class is attached.

    /**
     * constructor of the Class
     * @param connection - connection handle to the database
     */ 
    public ExecutionClassesCtrSO(ASConnection connection)
    {
        super(connection);
    }//constructor

    /**
     * open function to select the existing Execution classes on the server
     * @param filterType -  is ignored
     */ 
    public List open(int filterType ) throws SQLException
    {
        Vector data = new Vector();

        String[] row = new String[3];
        // For user-defined classes, priority is the text of char_value before its first colon, and
        // the engine group is the text after its last colon, found by reversing the string; e.g.
        // "LOW:GRP1" gives "LOW" and "GRP1". "order by 1" sorts all rows, fixed and user-defined,
        // by name.
        _rset.open( "(select 'EC1', 'HIGH', 'ANYENGINE') union "+
                    "(select 'EC2', 'MEDIUM', 'ANYENGINE') union "+
                    "(select 'EC3', 'LOW','LASTONLINE') union "+
                    "(select object_cinfo, " +
                        "priority = substring(char_value,1,charindex(':',char_value)-1), " +
                        "engine_group = reverse(substring(reverse(char_value),1,charindex(':',reverse(char_value))-1)) "+
                        "from master.dbo.sysattributes where class = 6 "+
                        "and object_type='UC') order by 1");
        while( _rset.getNextRow() ) 
        {
            row = _rset.getColumnsAsArray();
            ExecutionClassSO exeClass = new ExecutionClassSO( _conn, row[0] );
            // The type is set to "EC" before load() reads the row, and the list keeps the query's
            // name order.
            exeClass.setType( "EC" );
            exeClass.load(row);
            data.addElement( exeClass );
        }
        _rset.close();
        return data;
    }//open()

}//ExecutionClasses
