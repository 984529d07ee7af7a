// Stand-in for the JDBC driver's extended error data interface (the driver is not in the repository).
package com.sybase.jdbcx;

/** Extra data the database server sends with each message or error. */
public interface EedInfo {
    int getSeverity();

    int getState();

    int getStatus();

    int getTranState();

    int getLineNumber();

    String getServerName();

    String getProcedureName();
}
