/*
 * Fetches the imported keys of one table on a separate thread, with a null catalog so the catalog
 * does not narrow the search, and passes the result set to the list object.
 */
package com.sybase.powerbuilder.jdbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;

public class PbjdbcImportedKeyListThread extends Thread
	{
	PbjdbcRSImportedKeyList m_RSImportedKeyList;
	Connection		m_Connection;
	DatabaseMetaData	m_DBMetaData;
	String m_schemaPattern;
	String m_tableName;
	
	public PbjdbcImportedKeyListThread(PbjdbcRSImportedKeyList rsimportedkeylist, Connection connection, DatabaseMetaData DBMetaData, String schemaPattern, String tableName)
	{
		m_RSImportedKeyList = rsimportedkeylist;
		m_Connection = connection;
		m_DBMetaData = DBMetaData;
		m_schemaPattern = schemaPattern;
		m_tableName = tableName;
	}
	public void run()
	{
		ResultSet resultSet = null;
		try{
			resultSet = m_DBMetaData.getImportedKeys(null, m_schemaPattern, m_tableName);
		}
		catch(SQLException e)
		{
		}
		// Reached after a swallowed SQLException too, in which case SetResultSet receives null.
		m_RSImportedKeyList.SetResultSet(resultSet);
	}
}
