/*
 * Passes an asynchronous statement's outcome from the worker thread to a poller. A setter stores
 * the value and moves the state, and the poller checks the state before it calls the matching
 * getter. Every method locks the instance, so a non-zero state is always seen together with its
 * value.
 */
package com.sybase.powerbuilder.jdbc;

import java.sql.ResultSet;

/**
 * The outcome of one asynchronous execution, filled in by its PbjdbcExecuteThread and polled by
 * PbjdbcCommand.PeekExecuteAsync. GetExecState gives 0 while the statement runs, 1 once it produced a
 * result set, 2 an update count, 3 an error.
 */
public class PbjdbcExecuteThreadResult
	{
	int m_ExecState = 0;
	ResultSet m_ResultSet;
	Integer m_UpdateCount;
	PbjdbcError m_Error;

	public synchronized int GetExecState()
	{
		return m_ExecState;
	}

	public synchronized void SetResultSet(ResultSet resultSet)
	{
		m_ResultSet = resultSet;
		m_ExecState = 1;
	}

	public synchronized void SetUpdateCount(Integer updateCount)
	{
		m_UpdateCount = updateCount;
		m_ExecState = 2;
	}

	public synchronized void SetError(PbjdbcError error)
	{
		m_Error = error;
		m_ExecState = 3;
	}

	public synchronized ResultSet GetResultSet()
	{
		return m_ResultSet;
	}

	public synchronized Integer GetUpdateCount()
	{
		return m_UpdateCount;
	}

	public synchronized PbjdbcError GetError()
	{
		return m_Error;
	}
}
