/*
 * Runs one prepared statement on its own thread and records the outcome in the supplied result
 * holder. That is the result set when execute reports one, otherwise the update count, or a
 * PbjdbcError wrapping a SQLException.
 */
package com.sybase.powerbuilder.jdbc;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class PbjdbcExecuteThread extends Thread
	{
	PreparedStatement m_Statement;
	PbjdbcExecuteThreadResult	m_Result;
	
	public PbjdbcExecuteThread(PreparedStatement statement,PbjdbcExecuteThreadResult result)
	{
		m_Statement = statement;
		m_Result = result;
	}
	public void run()
	{
		try{
			boolean ResultSetFound = m_Statement.execute();
			if(ResultSetFound)
			{
				ResultSet resultSet = m_Statement.getResultSet();
				m_Result.SetResultSet(resultSet);
			}
			else
			{
				Integer UpdateCount = new Integer(m_Statement.getUpdateCount());
				m_Result.SetUpdateCount(UpdateCount);
			}
		}
		catch(SQLException e)
		{
			// Only SQLException is caught; any other throwable ends the thread with nothing
			// recorded in the holder.
			PbjdbcError error = new PbjdbcError(e);
			m_Result.SetError(error);
		}
	}
}
