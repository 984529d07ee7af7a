/*
 * Acts as a one-shot handoff between two threads on the instance's monitor.
 */
package com.sybase.powerbuilder.jdbc;

import java.sql.ResultSet;

/**
 * Hands the imported keys that a PbjdbcImportedKeyListThread reads over to the session that started
 * it: GetResultSet waits until the thread has set the result set, which is null when the lookup
 * failed.
 */
public class PbjdbcRSImportedKeyList
	{
	ResultSet m_ResultSet;
	boolean m_Set = false;

	public synchronized void SetResultSet(ResultSet resultSet)
	{
		m_ResultSet = resultSet;
		// The flag tells a null result apart from no result yet.
		m_Set = true;
		notifyAll();
	}

	public synchronized ResultSet GetResultSet()
	{
		while (!m_Set) {
			try {
				wait();
			} catch (InterruptedException e) {
				// An interrupt gives up and returns null, the same as a failed lookup.
				return null;
			}
		}
		return m_ResultSet;
	}
}
