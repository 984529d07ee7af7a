/*
 * Static entry points for server-side components: a lazily created shared-objects manager, the
 * current component and package names, and creation or forwarding of result sets. When the native
 * getOutputStream returns a stream, result sets are written to it in IDL form. Otherwise a
 * JaguarResultSet is built and filled row by row.
 */
package com.sybase.jaguar.server;

import TabularResults.ResultSetHelper;

import com.sybase.CORBA.jdbc11.IDL;
import com.sybase.CORBA.jdbc11.IdlResultSet;
import com.sybase.jaguar.beans.enterprise.InstanceContext;
import com.sybase.jaguar.beans.enterprise.JSharedObjects;
import com.sybase.jaguar.sql.JServerResultSet;
import com.sybase.jaguar.sql.JServerResultSetMetaData;
import com.sybase.jaguar.sql.JaguarResultSet;
import com.sybase.jaguar.sql.JaguarResultSetMetaData;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

import org.omg.CORBA.portable.OutputStream;

public class JContext 
{

    /**
     * Created on first use by getSharedObjectsManager, which is synchronized so only one manager
     * is ever made.
     */
    private static JSharedObjectsManager shobjMgr = null;

    protected synchronized static JSharedObjectsManager getSharedObjectsManager() {
	if(shobjMgr == null)
	    shobjMgr = new JSharedObjectsManager();
	return shobjMgr;
    }

    public static JSharedObjects getSharedObjects(InstanceContext ctx) {

	return getSharedObjectsManager().getSharedObjects(ctx);

    }

    private static ServerCall _sc = new ServerCall();
    
    public static String getComponentName(){
	String name = _sc.sc().getComponentName();
	return name ;
    }

    public static String getPackageName(){
	String name = _sc.sc().getPackageName();
	return name ;
    }


    public static native OutputStream getOutputStream();
    public static native int getResultSetCount();


    public static JServerResultSetMetaData createServerResultSetMetaData()
	throws SQLException {
	return new JaguarResultSetMetaData();
    }

    public static JServerResultSet createServerResultSet(
	JServerResultSetMetaData md_in) 
	throws SQLException {

	// With a stream, the result set writes to it directly; without one, the local result set class
	// is used instead.
	OutputStream os = getOutputStream();
	if(os!=null){

	    return new IdlResultSet(os, md_in);

	} else{

	    return new JaguarResultSet(md_in);

	}

    }

    public static void forwardResultSet( ResultSet rs_in ) 
	throws SQLException {

	forwardResultSet(rs_in, false);

    }

    /**
     * isLocal true skips the stream even when one exists and copies the rows one at a time.
     */
    static void forwardResultSet( ResultSet rs_in , boolean isLocal ) 
	throws SQLException {

	OutputStream os = getOutputStream();
	
	if((isLocal==false)&&(os!=null)){

	    ResultSetHelper.write(os, IDL.getResultSet(rs_in));

	} else{

	    ResultSetMetaData md_in = rs_in.getMetaData();

	    JServerResultSet srs;

	    srs = new JaguarResultSet(md_in);

	    // The target is advanced before the first row and after each copied row, so each set call
	    // fills the current row; done is called after the last row.
	    srs.next();
	    while(rs_in.next()){
		for(int i=1; i<=md_in.getColumnCount(); i++){
		    
		    // Currency columns are read with a fixed scale of 5 whatever their declared scale;
		    // other decimals use the column's own scale.
		    if(md_in.isCurrency(i)){
			srs.setBigDecimal(i, rs_in.getBigDecimal(i,5));
		    }else{


			// Each supported JDBC type is copied with its matching setter; TINYINT widens to int
			// and TIME goes through setObject. An unlisted type such as CLOB throws SQLException
			// and abandons the copy mid-row.
			switch(md_in.getColumnType(i)){
			case Types.CHAR:
			case Types.LONGVARCHAR:
			case Types.VARCHAR:
			    srs.setString(i, rs_in.getString(i));
			    break;
			case Types.INTEGER:
			    srs.setInt(i, rs_in.getInt(i));
			    break;
			case Types.BIT:
			    srs.setBoolean(i, rs_in.getBoolean(i));
			    break;
			case Types.TINYINT:
			    srs.setInt(i, rs_in.getInt(i));
			    break;
			case Types.SMALLINT:
			    srs.setShort(i, rs_in.getShort(i));
			    break;
			case Types.BIGINT:
			    srs.setLong(i, rs_in.getLong(i));
			    break;
			case Types.DECIMAL:
			case Types.NUMERIC:
			    srs.setBigDecimal(i, rs_in.getBigDecimal(i,
				 md_in.getScale(i)));
			    break;
			case Types.REAL:
			    srs.setFloat(i, rs_in.getFloat(i));
			    break;
			case Types.FLOAT:
			case Types.DOUBLE:
                            srs.setDouble(i, rs_in.getDouble(i));
			    break;
			case Types.BINARY:
			case Types.VARBINARY:
			case Types.LONGVARBINARY:
			    srs.setBytes(i, rs_in.getBytes(i));
			    break;
			case Types.DATE:
			    srs.setDate(i, rs_in.getDate(i));
			    break;
			case Types.TIME:
			    srs.setObject(i, rs_in.getObject(i));
			    break;
			case Types.TIMESTAMP:
			    srs.setTimestamp(i, rs_in.getTimestamp(i));
			    break;
			default:
			    throw new SQLException(
				"forwardResultSet: Unknown DataType: " +
				md_in.getColumnType(i) );
			}
		    }
		    // wasNull refers to the getter just called, so a null column is first set to that
		    // getter's default value and then overwritten by setNull.
		    if(rs_in.wasNull()){
			srs.setNull(i);
		    }
		}
                srs.next();
	    }

	    srs.done();

	    rs_in = null;
	    md_in = null;	    
	}
    }

}
