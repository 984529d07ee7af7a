// Stand-in for the JDBC driver's SQLException that carries the database server's severity (the
// driver is not in the repository).
package com.sybase.jdbc;

import java.sql.SQLException;

public class SybSQLException extends SQLException
{
    private final int _severity;

    public SybSQLException(String message, String sqlState, int errorCode, int severity)
    {
        super(message, sqlState, errorCode);
        _severity = severity;
    }

    public int getSeverity()
    {
        return _severity;
    }
}
