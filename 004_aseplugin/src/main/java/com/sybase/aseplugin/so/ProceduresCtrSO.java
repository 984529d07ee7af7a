package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;

/**
 * This SO provides a list of procedure objects. 
 * This is a combination of store procedure and SQLJ procedure objects.
 */
public class ProceduresCtrSO extends ASEBaseDBCtrSO
{
	/**
	 * Column positions shared by the procedure lists; NUM_ATTRS counts the positions, 0 through 6.
	 */
	public static final int COL_NAME = 1;
	public static final int COL_OWNER = 3;
	public static final int COL_GROUP_NUMBER = 2;
	public static final int COL_CREATION_DATE = 4;
	public static final int COL_OBJECT_ID = 5;
	public static final int COL_TYPE = 6;

	public static int NUM_ATTRS = 7;

	/**
	 * Creates an object of procedures folder.
	 */
	public ProceduresCtrSO(ASConnection conn, DatabaseSO database)
	{
		super(conn, database);
	}

	/**
	 * Stored procedures come first and SQLJ procedures are appended after them. Order and filters
	 * apply to each list on its own, so the combined list is not sorted across both.
	 */
	public List open(int order, Object[] filters) throws SQLException
	{
		// this object only provides an interface to combine list of two different objects.
		List procs = new StoredProceduresCtrSO(getConnection(), getDatabaseSO()).open(order, filters);
		procs.addAll(new SQLJProceduresCtrSO(getConnection(), getDatabaseSO()).open(order, filters));
		return procs;
	}
}
