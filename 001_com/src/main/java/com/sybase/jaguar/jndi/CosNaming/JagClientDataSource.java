/*
 * Exposes a ConnectionPoolDataSource built by JDBCLoader as a plain DataSource. Each getConnection
 * call opens a new PooledConnection, registers this object as its listener and returns its logical
 * connection. When that connection is closed or fails, the listener unregisters itself and closes
 * the pooled connection. The remaining DataSource members delegate to the wrapped source, and each
 * throws SQLException if it was never loaded.
 */
package com.sybase.jaguar.jndi.CosNaming;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.ConnectionPoolDataSource;
import javax.sql.DataSource;
import javax.sql.PooledConnection;

/*
 * DataSource wrapping a ConnectionPoolDataSource. Callers get the
 * Connection from the PooledConnection directly, and this class
 * listens for the pooled connection being closed or failing so it
 * can close it.
 */

public class JagClientDataSource implements DataSource, ConnectionEventListener {

    /**
     * Null when loading failed; every delegating method checks it first.
     */
    private ConnectionPoolDataSource _cpds = null;

    public void connectionClosed(ConnectionEvent event) {
	
	try {
	    // A source that is not a PooledConnection throws ClassCastException, which is caught and
	    // only printed.
	    PooledConnection pc = (PooledConnection)event.getSource();
	    pc.removeConnectionEventListener(this);
	    pc.close();
	    pc = null;
	}
	catch (Exception e) {
	    System.out.println("JagClientDataSource: exception in connectionClosed().");
	}
	
    }

    public void connectionErrorOccurred(ConnectionEvent event) {

	try {
	    // Same handling as connectionClosed: a failed connection is unregistered and closed, never
	    // kept.
	    PooledConnection pc = (PooledConnection)event.getSource();
	    pc.removeConnectionEventListener(this);
	    pc.close();
	    pc = null;
	}
	catch (Exception e) {
	    System.out.println("JagClientDataSource: exception in connectionErrorOccurred().");
	}

    }

    public JagClientDataSource(Properties dataSourceProps) throws SQLException {
	
	try {
	    // A loaded source that is an XADataSource but not a ConnectionPoolDataSource fails this
	    // cast and becomes an SQLException; a null result passes and leaves _cpds null.
	    _cpds = (ConnectionPoolDataSource)JDBCLoader.loadJDBC2DataSource(dataSourceProps);
	} 
	catch (Throwable e) {
	    throw new SQLException(e.getMessage());
	}
	
    }

    public Connection getConnection() throws SQLException {
	if (_cpds == null) {
	    throw new SQLException("The datasource is not initialized.");
	}
	PooledConnection jagConn;
	jagConn = _cpds.getPooledConnection();
	// Registered before the connection is handed out, so that closing it reaches connectionClosed.
	jagConn.addConnectionEventListener(this);
	return jagConn.getConnection();
    }

    public Connection getConnection(String u, String p) throws SQLException {
	
	if (_cpds == null) {
	    throw new SQLException("data source is not initialized.");
	}
	
	PooledConnection jagConn = null;
	
	{
	    try {
		jagConn = _cpds.getPooledConnection(u,p);
		jagConn.addConnectionEventListener(this);
		return jagConn.getConnection();
	    }
	    catch(SQLException e) {
		// Each exception in the chain is printed with its vendor code and SQLState, then the first
		// one is rethrown unchanged.
		SQLException first = e;
		while(e!=null) {
		    System.out.println("GetConnection Error: "+e.getMessage()+" "+e.getErrorCode()+" "+e.getSQLState());
		    e = e.getNextException();
		}
		throw first;
	    }
	}
	
    }

    public int getLoginTimeout() throws SQLException {
	if (_cpds == null) {
	    throw new SQLException("data source is not initialized.");
	}
	
	return _cpds.getLoginTimeout();
    }

    public PrintWriter getLogWriter() throws SQLException {
	if (_cpds == null) {
	    throw new SQLException("data source is not initialized.");
	}
	
	return _cpds.getLogWriter();
    }

    public void setLoginTimeout(int i) throws SQLException {
	if (_cpds == null) {
	    throw new SQLException("data source is not initialized.");
	}
	
	_cpds.setLoginTimeout(i);
    }

    public void setLogWriter(PrintWriter p) throws SQLException {
	if (_cpds == null) {
	    throw new SQLException("data source is not initialized.");
	}
	
	_cpds.setLogWriter(p);
    }

    // Members that later versions of javax.sql.DataSource add.
    public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException {
	throw new java.sql.SQLFeatureNotSupportedException("getParentLogger");
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
	throw new SQLException("Unsupported Functionality:unwrap");
    }

    public boolean isWrapperFor(Class<?> iface) {
	return false;
    }
}
