/*
 * Static helpers that run transaction and isolation calls on a JDBC Connection, log any failure
 * through JCM.logMessage and rethrow it as a JException with a fixed message.
 */
package com.sybase.jaguar.jcm;

import com.sybase.jaguar.util.JException;

import java.sql.Connection;

import sun.jdbc.odbc.JdbcOdbcConnection;

public class JJDBCTransaction
{
  public static void JJDBCBeginTransaction( Connection conn ) throws JException
  {
    try
    {
      // Turning auto-commit off starts the transaction; commit or rollback below switches it back
      // on.
      conn.setAutoCommit( false );
    }
    catch ( Exception e )
    {
      JCM.logMessage("" + e);
      throw new JException("Failed to begin transaction");
    }
  }

  public static void JJDBCCommitTransaction( Connection conn ) throws JException
  {
    try 
    {
      conn.commit();
      // Auto-commit is restored only after a successful commit; if commit throws, the connection
      // is left with auto-commit off.
      conn.setAutoCommit( true );
    }
    catch ( Exception e )
    {
      JCM.logMessage("" + e);
      throw new JException("Failed to commit transaction");
    }
  }

  public static void JJDBCRollbackTransaction( Connection conn ) throws JException
  {
    try 
    {
      conn.rollback();
      // As with commit, a failed rollback leaves auto-commit off.
      conn.setAutoCommit( true );
    }
    catch ( Exception e )
    {
      JCM.logMessage("" + e);
      throw new JException("Failed to rollback transaction");
    }
  }

  public static int JJDBCGetHDBC( Connection conn ) throws JException
  {
    // Only a JdbcOdbcConnection can supply getHDBC; any other type, including null, throws.
    if ( conn instanceof sun.jdbc.odbc.JdbcOdbcConnection ) 
    {
      JdbcOdbcConnection odbcConn = (JdbcOdbcConnection)conn;
      return odbcConn.getHDBC();
    }
    else 
    {
      throw new JException("JJDBCTransaction::JJDBCGetHDBC(): Not a JdbcOdbc connection!");
    }
  }

  public static void JJDBCSetConnIsolation( Connection conn, int level ) throws JException
  {
    try
    {
      conn.setTransactionIsolation(level);
    }
    catch (Exception e)
    {
      JCM.logMessage("" + e);
      throw new JException("Failed to set Isolation level");
    }
  }

  public static int JJDBCGetConnIsolation( Connection conn ) throws JException
  {
    try
    {
      return conn.getTransactionIsolation();
    }
    catch (Exception e)
    {
      JCM.logMessage("" + e );
      throw new JException("Fail to get Isolation level");
    }
  }

}
