/*
 * Wraps a connection taken from a JCMCache so that closing it returns the real connection to the
 * cache rather than closing it. Every Connection method first checks a per-proxy closed flag and
 * then delegates to the real connection; the statement-creating ones also pass each new statement
 * to rememberStatement. Once close has run, the proxy refuses further use, although the real
 * connection lives on in the cache.
 */
package com.sybase.jaguar.jndi.CosNaming;

import com.sybase.jaguar.jcm.JCM;
import com.sybase.jaguar.jcm.JCMCache;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.Hashtable;

public class JagConnProxy
implements Connection
{

  /**
   * Owned by the cache; this proxy only borrows it until close.
   */
  protected final Connection _realConn;
  protected final JCMCache _cache;

  /**
   * Copied from JCM.debug once, when the class loads, so later changes to JCM.debug have no effect
   * here.
   */
  private static boolean _debug;

  static
  {
    _init();
  }

  private static void _init()
  {
    _debug = JCM.debug;    
  }

  private Hashtable _openStatements = new Hashtable();
  /**
   * Set once by close and never reset; every delegating method checks it.
   */
  private boolean _wasClosed = false;

  /**
   * Nothing is checked here; a null conn or cache surfaces only when a method uses it.
   */
  public JagConnProxy(Connection conn, JCMCache cache)
  {
    _realConn = conn;
    _cache = cache;
  
    // The string is built only in debug mode, so ordinary construction does no concatenation.
    if (_debug)
      trace("JagConnProxy(): conn=" + _realConn + "this=" + this);
  }

  /**
   * Throws once this proxy is closed, so a caller cannot keep using a connection already handed
   * back to the cache.
   */
  private void checkIfClosed()
    throws SQLException
  {
    if (_wasClosed)  {
      throw new SQLException("ERROR: JagConnProxy: Connection already Closed");
    }
  }

  public void clearWarnings()
    throws SQLException
  {
      checkIfClosed();
      _realConn.clearWarnings();
  }

  // Returns the real connection to the cache instead of closing it.
  public void close()
    throws SQLException
  {

    if (_debug)
      trace("JagConnProxy.close(): conn=" + _realConn + "this=" + this);
    
    // A second close throws, since the flag is checked before it is set.
    checkIfClosed();
    // Set before releasing, so the proxy stays closed even if releaseConnection fails.
    _wasClosed = true;
      try
	{
	  // If the release throws SQLException, closeRememberedStatements is skipped and the exception
	  // is dropped, so close still returns normally.
	  _cache.releaseConnection(_realConn);
	  closeRememberedStatements();
	}
      catch (SQLException e)
	{
	}
  }

  /**
   * Does nothing here; being protected, a subclass can override it to close the statements it
   * recorded through rememberStatement.
   */
  protected void closeRememberedStatements()
  {
  }

  public void commit()
    throws SQLException
  {
      checkIfClosed();
      _realConn.commit();
  }

  public Statement createStatement()
    throws SQLException
  {
    checkIfClosed();

    Statement s = null;
    s = _realConn.createStatement();
    // Passed on before returning, so an overriding rememberStatement sees each statement created
    // through this proxy.
    rememberStatement(s);
    return s;
  }

  public Statement createStatement(int resultSetType,
				   int resultSetConcurrency)
    throws SQLException
  {
    checkIfClosed();

    Statement s = null;
    s = _realConn.createStatement(resultSetType, resultSetConcurrency);
    rememberStatement(s);
    return s;
  }

  public boolean getAutoCommit()
    throws SQLException
  {
      checkIfClosed();
      return _realConn.getAutoCommit();
  }

  public String getCatalog()
    throws SQLException
  {
      checkIfClosed();
      return _realConn.getCatalog();
  }

  public DatabaseMetaData getMetaData()
    throws SQLException
  {
      checkIfClosed();
      return _realConn.getMetaData();
  }

  public int getTransactionIsolation()
    throws SQLException
  {
      checkIfClosed();
      return _realConn.getTransactionIsolation();
  }

  public java.util.Map getTypeMap()
    throws SQLException
  {
      checkIfClosed();
      return _realConn.getTypeMap();
  }

  public SQLWarning getWarnings()
    throws SQLException
  {
      checkIfClosed();
      return _realConn.getWarnings();
  }

  public boolean isClosed()
    throws SQLException
  {
    // Unlike the other methods this does not throw after close: it reports true, and before close
    // asks the real connection.
    if (_wasClosed)
      return true;
    else
      return _realConn.isClosed();
  }

  public boolean isReadOnly()
    throws SQLException
  {
      checkIfClosed();
      return _realConn.isReadOnly();
  }

  public String nativeSQL(String sql)
    throws SQLException
  {
      checkIfClosed();
      return _realConn.nativeSQL(sql);
  }

  public CallableStatement prepareCall(String sql)
    throws SQLException
  {
    checkIfClosed();

    CallableStatement cs = null;
    cs = _realConn.prepareCall(sql);
    rememberStatement(cs);
    return cs;
  }

  public CallableStatement prepareCall(String sql,
				       int resultSetType,
				       int resultSetConcurrency)
    throws SQLException
  {
    checkIfClosed();

    CallableStatement cs = null;
    cs = _realConn.prepareCall(sql, resultSetType, resultSetConcurrency);
    rememberStatement(cs);
    return cs;
  }

  public PreparedStatement prepareStatement(String sql)
    throws SQLException
  {
    checkIfClosed();

    PreparedStatement ps = null;
    ps = _realConn.prepareStatement(sql);
    rememberStatement(ps);
    return ps;
  }

  public PreparedStatement prepareStatement(String sql,
					    int resultSetType,
					    int resultSetConcurrency)
    throws SQLException
  {
    checkIfClosed();

    PreparedStatement ps = null;
    ps = _realConn.prepareStatement(sql, resultSetType, resultSetConcurrency);
    rememberStatement(ps);
    return ps;
  }

  /**
   * Does nothing here; every statement-creating method calls it with the new statement, which may
   * be a PreparedStatement or CallableStatement.
   */
  protected void rememberStatement(Statement stmt)
  {
  }

  public void rollback()
    throws SQLException
  {
      checkIfClosed();
      _realConn.rollback();
  }

  /**
   * The change stays on the real connection; close does not restore it before releasing the
   * connection to the cache.
   */
  public void setAutoCommit(boolean autoCommit)
    throws SQLException
  {
      checkIfClosed();
      _realConn.setAutoCommit(autoCommit);
  }

  public void setCatalog(String catalog)
    throws SQLException
  {
      checkIfClosed();
      _realConn.setCatalog(catalog);
  }

  public void setReadOnly(boolean readOnly)
    throws SQLException
  {
      checkIfClosed();
      _realConn.setReadOnly(readOnly);
  }

  public void setTransactionIsolation(int level)
    throws SQLException
  {
      checkIfClosed();
      // As with auto-commit, the isolation level set here is not reset by close.
      _realConn.setTransactionIsolation(level);
  }

  public void setTypeMap(java.util.Map map)
    throws SQLException
  {
      checkIfClosed();
      _realConn.setTypeMap(map);
  }

  // Members that later versions of java.sql.Connection add; like the others they go to the real
  // connection, and the statements made are remembered.

  public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability)
    throws SQLException
  {
      checkIfClosed();

      Statement s = _realConn.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
      rememberStatement(s);
      return s;
  }

  public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys)
    throws SQLException
  {
      checkIfClosed();

      PreparedStatement s = _realConn.prepareStatement(sql, autoGeneratedKeys);
      rememberStatement(s);
      return s;
  }

  public PreparedStatement prepareStatement(String sql, int[] columnIndexes)
    throws SQLException
  {
      checkIfClosed();

      PreparedStatement s = _realConn.prepareStatement(sql, columnIndexes);
      rememberStatement(s);
      return s;
  }

  public PreparedStatement prepareStatement(String sql, String[] columnNames)
    throws SQLException
  {
      checkIfClosed();

      PreparedStatement s = _realConn.prepareStatement(sql, columnNames);
      rememberStatement(s);
      return s;
  }

  public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability)
    throws SQLException
  {
      checkIfClosed();

      PreparedStatement s = _realConn.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
      rememberStatement(s);
      return s;
  }

  public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability)
    throws SQLException
  {
      checkIfClosed();

      CallableStatement s = _realConn.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
      rememberStatement(s);
      return s;
  }

  public void setHoldability(int holdability)
    throws SQLException
  {
      checkIfClosed();
      _realConn.setHoldability(holdability);
  }

  public int getHoldability()
    throws SQLException
  {
      checkIfClosed();
      return _realConn.getHoldability();
  }

  public java.sql.Savepoint setSavepoint()
    throws SQLException
  {
      checkIfClosed();
      return _realConn.setSavepoint();
  }

  public java.sql.Savepoint setSavepoint(String name)
    throws SQLException
  {
      checkIfClosed();
      return _realConn.setSavepoint(name);
  }

  public void rollback(java.sql.Savepoint savepoint)
    throws SQLException
  {
      checkIfClosed();
      _realConn.rollback(savepoint);
  }

  public void releaseSavepoint(java.sql.Savepoint savepoint)
    throws SQLException
  {
      checkIfClosed();
      _realConn.releaseSavepoint(savepoint);
  }

  public java.sql.Clob createClob()
    throws SQLException
  {
      checkIfClosed();
      return _realConn.createClob();
  }

  public java.sql.Blob createBlob()
    throws SQLException
  {
      checkIfClosed();
      return _realConn.createBlob();
  }

  public java.sql.NClob createNClob()
    throws SQLException
  {
      checkIfClosed();
      return _realConn.createNClob();
  }

  public java.sql.SQLXML createSQLXML()
    throws SQLException
  {
      checkIfClosed();
      return _realConn.createSQLXML();
  }

  public java.sql.Array createArrayOf(String typeName, Object[] elements)
    throws SQLException
  {
      checkIfClosed();
      return _realConn.createArrayOf(typeName, elements);
  }

  public java.sql.Struct createStruct(String typeName, Object[] attributes)
    throws SQLException
  {
      checkIfClosed();
      return _realConn.createStruct(typeName, attributes);
  }

  public void setClientInfo(java.util.Properties properties)
    throws java.sql.SQLClientInfoException
  {
      // setClientInfo may throw only SQLClientInfoException, so the closed check is done inline
      // instead of through checkIfClosed.
      if (_wasClosed)
        throw new java.sql.SQLClientInfoException();
      _realConn.setClientInfo(properties);
  }

  public void setClientInfo(String name, String value)
    throws java.sql.SQLClientInfoException
  {
      if (_wasClosed)
        throw new java.sql.SQLClientInfoException();
      _realConn.setClientInfo(name, value);
  }

  public java.util.Properties getClientInfo()
    throws SQLException
  {
      checkIfClosed();
      return _realConn.getClientInfo();
  }

  public String getClientInfo(String name)
    throws SQLException
  {
      checkIfClosed();
      return _realConn.getClientInfo(name);
  }

  public void setSchema(String schema)
    throws SQLException
  {
      checkIfClosed();
      _realConn.setSchema(schema);
  }

  public String getSchema()
    throws SQLException
  {
      checkIfClosed();
      return _realConn.getSchema();
  }

  public void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds)
    throws SQLException
  {
      checkIfClosed();
      _realConn.setNetworkTimeout(executor, milliseconds);
  }

  public int getNetworkTimeout()
    throws SQLException
  {
      checkIfClosed();
      return _realConn.getNetworkTimeout();
  }

  public void abort(java.util.concurrent.Executor executor)
    throws SQLException
  {
      checkIfClosed();
      // Acts on the real connection directly; the proxy's closed flag is not set by this call.
      _realConn.abort(executor);
  }

  public <T> T unwrap(Class<T> iface)
    throws SQLException
  {
      checkIfClosed();
      // The result comes from the real connection, not the proxy, so calls on it skip the closed
      // check and the cache release.
      return _realConn.unwrap(iface);
  }

  public boolean isWrapperFor(Class<?> iface)
    throws SQLException
  {
      checkIfClosed();
      return _realConn.isWrapperFor(iface);
  }

  /**
   * False once the proxy is closed, though the real connection lives on in the cache.
   */
  public boolean isValid(int timeout)
    throws SQLException
  {
      // Short-circuits, so a closed proxy never reaches the real connection.
      return !_wasClosed && _realConn.isValid(timeout);
  }

  /**
   * Writes to standard output; callers guard it with _debug.
   */
  private static void trace(String s) {
      System.out.println(s);
  }

  /**
   * Lets subclasses read the closed flag without going through checkIfClosed's exception.
   */
  protected boolean wasClosed() {
      return _wasClosed;
  }

}
