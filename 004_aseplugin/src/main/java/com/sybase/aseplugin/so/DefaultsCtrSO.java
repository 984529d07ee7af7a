/*
 * Reads the defaults of one database from its catalog and turns each row into a loaded DefaultSO.
 * open takes an optional owner and name pair as like patterns plus a select-list position to order
 * by. It fills a row array indexed by the COL constants and hands it to DefaultSO.load, which
 * fills the creation-date slot.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * Controller of Default controller
 * 
 *  Defaults are specific to a database.
 * 
 */
public class DefaultsCtrSO extends ASEBaseDBCtrSO {	
	/**
	 * Indexes into the attribute row; index 0 stays unused, and values 1 to 4 also line up with
	 * the select-list positions that order by uses.
	 */
	public static final int COL_NAME 			= 1; 
	public static final int COL_OBJECT_ID   	= 2;
	public static final int COL_OWNER 			= 3;
	public static final int COL_CREATION_DATE   = 4;
	public static final int COL_DATE            = 5;

/**
 * Public and not final, so changing it resizes the rows built here and in the DefaultSO
 * constructor.
 */
public static int NUM_ATTRS = 5; /*
								  * Num attrs in table kept in memory. It's
								  * different from number of columns in the
								  * table, duplicate info whould be removed.
								  */
	
	/**
	 *  Construct
	 */	
	public DefaultsCtrSO(ASConnection conn, DatabaseSO db) {
		super(conn, db);
	}
	/**
	 * Open and return the list of ASOs
	 */
	public List open(int colid, Object key[]) throws SQLException {
		// A null key matches every owner and name with %; otherwise key must hold owner then name,
		// with single quotes doubled.
		Object args[] = new Object[] {
			getDatabaseName(),  //0
			(key==null) ? "%" : quoteLiteral(key[0]), //1
			(key==null) ? "%" : quoteLiteral(key[1]), //2
			new Integer(colid)  // 3
		};
		getRSet().open(SQLs.getString(
				"select A.name, A.id, B.name, A.crdate from {0}.dbo.sysobjects A, {0}.dbo.sysusers B, {0}.dbo.sysprocedures P " +
				"where A.uid = B.uid " +
				"and A.id = P.id and P.sequence = 0 " +
				"and P.status & 4096 != 4096 " +
				"and A.type = ''D'' " +
				"and B.name like ''{1}'' " +
				"and A.name like ''{2}'' " +
				"order by {3} ", args));
		Vector out = new Vector();
		
		//fetch the row
		while (getRSet().getNextRow()){
			// Slot 4 is left null here because load derives it from the Date stored in slot 5.
			Object[] row = new Object[NUM_ATTRS+1];
			row[COL_NAME]    = getRSet().getColumnString(1);
			row[COL_OBJECT_ID]= getRSet().getColumnString(2);
			row[COL_OWNER]   = getRSet().getColumnString(3);
			row[COL_DATE] = getRSet().getColumnDate(4);
			
			//cons default SO Object
			DefaultSO def = new DefaultSO(_conn, (String)row[COL_NAME], getDatabaseSO());  
			def.load(row); //fill info in the default SO
			out.add(def); // add to the default collection  
		}
		getRSet().close();	
		return out;
		
	}
	
	private static String quoteLiteral(Object value){
		return String.valueOf(value).replace("'", "''");
	}
}
