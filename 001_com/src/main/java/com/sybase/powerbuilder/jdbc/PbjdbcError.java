/*
 * Keeps one error's code and message behind getters, plus the SQL state and vendor number when a
 * driver or database error is the source.
 */
package com.sybase.powerbuilder.jdbc;

import java.sql.SQLException;

/**
 * The cause of the last failed call of a session, command or row set, as GetLastError hands it to
 * the caller. Code 0 is an error that the driver or the database reported, with its SQL state and
 * the database's error number; code 1 marks load, reflection or support failures; code 2 a missing
 * precondition or a bad argument.
 */
public class PbjdbcError
	{
	int m_Code;
	String m_Message;
	String m_SQLState;
	int m_DBCode;

	public PbjdbcError(SQLException e)
	{
		m_Code = 0;
		m_Message = e.getMessage();
		m_SQLState = e.getSQLState();
		m_DBCode = e.getErrorCode();
	}

	public PbjdbcError(int code, String message)
	{
		m_Code = code;
		m_Message = message;
	}

	public int GetCode()
	{
		return m_Code;
	}

	public String GetMessage()
	{
		return m_Message;
	}

	/** Null unless the driver or the database reported the error. */
	public String GetSQLState()
	{
		return m_SQLState;
	}

	public int GetDBCode()
	{
		return m_DBCode;
	}
}
