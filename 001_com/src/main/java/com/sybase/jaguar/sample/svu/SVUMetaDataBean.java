/*
 * Session bean that answers catalogue queries by running fixed SELECT statements over a pooled
 * JDBC connection and returning the rows as TabularResults ResultSets. Every query method follows
 * one sequence: connctToDB looks up the connection cache and takes a connection into the
 * connection field, the query runs, the JDBC rows are converted, the statement is closed, and
 * disconnectFromDB hands the connection back. Any failure prints the stack trace, returns a held
 * connection through releaseConnectionAfterFailure, and is rethrown as a RemoteException carrying
 * only the message. The connection field is state shared between these steps and has to be null
 * when a query begins.
 */
package com.sybase.jaguar.sample.svu;

import TabularResults.ResultSet;

import com.sybase.CORBA.jdbc11.IDL;
import com.sybase.jaguar.jcm.JCM;
import com.sybase.jaguar.jcm.JCMCache;
import com.sybase.jaguar.jcm.JConnectionNotFoundException;
import com.sybase.jaguar.server.Jaguar;
import com.sybase.jaguar.util.JException;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class SVUMetaDataBean
  implements SessionBean
{
  private SessionContext _sessionContext;
  private String USER = "dba";
  private String PASSWORD = "sql";
  private String URL = "jdbc:odbc:Jaguar SVU Sample";
  private int isolation = 1;
  /**
   * Connection modes for the cache; connctToDB uses the FORCE_CONNECTION_OPEN mode.
   */
  public final int WAIT_FOR_AVAILABLE_CONNECTION = 2;
  public final int FORCE_CONNECTION_OPEN = 3;
  public final int EXCEPTION_ON_CACHE_FULL = 1;
  protected boolean DEBUG = true;
  public JCMCache cache = null;
  /**
   * Non-null only between setConnection and the release in disconnectFromDB or
   * releaseConnectionAfterFailure. setConnection throws while it is still set.
   */
  public Connection connection = null;
  
  public void connctToDB()
    throws JException, Exception
  {
    try
    {
      // The cache is looked up again on every call from the fixed user, password and URL fields,
      // replacing any earlier reference.
      this.cache = JCM.getCache(this.USER, this.PASSWORD, this.URL);
      if (this.DEBUG) {
        printToErrorLog("Cache Built for SVUMetaDataBean");
      }
      // Takes a connection in the cache's force mode into the connection field. It throws if a
      // connection is already held.
      setConnection(JCMCache.JCM_FORCE);
      if (this.DEBUG) {
        printToErrorLog("Connected to DB for SVUMetaDataBean");
      }
    }
    catch (JException e)
    {
      printToErrorLog("JException thrown in building cache context of " + toString());
      printToErrorLog("Exception was: " + e.toString());
      e.printStackTrace();
      throw e;
    }
    catch (Exception e)
    {
      printToErrorLog("Unexpected Exception thrown in cache context of " + toString());
      printToErrorLog("Exception was: " + e.toString());
      e.printStackTrace();
      throw e;
    }
    if (this.cache == null)
    {
      printToErrorLog("Cache was null for " + toString());
      throw new JException("Cache was null after construction");
    }
  }
  
  protected boolean create()
    throws Exception
  {
    return true;
  }
  
  /**
   * Assumes connctToDB succeeded. It returns the held connection to the cache and clears the field
   * so the next connctToDB can take another.
   */
  public void disconnectFromDB()
    throws SQLException
  {
    this.cache.releaseConnection(this.connection);
    this.connection = null;
    if (this.DEBUG) {
      printToErrorLog("Connection dropped for " + toString());
    }
  }
  
  /**
   * Runs on the error path, where a connection may never have been taken, so it checks both fields
   * first. A failing release is printed rather than thrown, so the caller still reports the
   * original error, and the field is cleared afterwards.
   */
  private void releaseConnectionAfterFailure()
  {
    if ((this.connection != null) && (this.cache != null))
    {
      try
      {
        this.cache.releaseConnection(this.connection);
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
      this.connection = null;
    }
  }
  
  public void ejbActivate()
    throws RemoteException
  {}
  
  public void ejbCreate()
    throws RemoteException, CreateException
  {
    try
    {
      // create returns true, and any exception it throws is printed and swallowed, so ejbCreate
      // itself does not fail.
      create();
    }
    catch (Exception e)
    {
      System.err.println(e.toString() + " " + e.getMessage());
    }
  }
  
  public void ejbPassivate()
    throws RemoteException
  {}
  
  public void ejbRemove()
    throws RemoteException
  {}
  
  public ResultSet getAllCourses()
    throws RemoteException
  {
    try
    {
      connctToDB();
      String query = "SELECT course_id, dept_id, course_number, course_name, description, units, instructor_id FROM all_courses";
      Statement statement = this.connection.createStatement();
      ResultSet resultSet;
      try
      {
        // The rows are converted inside the try, before the statement is closed, because closing a
        // JDBC statement also closes its result set.
        resultSet = IDL.getResultSet(statement.executeQuery(query));
      }
      finally
      {
        statement.close();
      }
      disconnectFromDB();
      return resultSet;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      releaseConnectionAfterFailure();
      // Only the message reaches the caller; the full stack trace is printed just above.
      throw new RemoteException(e.getMessage());
    }
  }
  
  public ResultSet getCoursesByMajor(String deptId)
    throws RemoteException
  {
    try
    {
      connctToDB();
      String columns = "SELECT course_id, dept_id, course_number, course_name, description, units, instructor_id ";
      String query = columns + "FROM all_courses " + "WHERE dept_id = ?";
      PreparedStatement statement = this.connection.prepareStatement(query);
      ResultSet resultSet;
      try
      {
        // The department id is bound to the single placeholder, not concatenated into the SQL. For
        // deptId "CS", only rows whose dept_id equals "CS" come back.
        statement.setString(1, deptId);
        resultSet = IDL.getResultSet(statement.executeQuery());
      }
      finally
      {
        statement.close();
      }
      statement = null;
      query = null;
      disconnectFromDB();
      return resultSet;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      releaseConnectionAfterFailure();
      throw new RemoteException(e.getMessage());
    }
  }
  
  /**
   * Returns each instructor's id, names and resume through the same connect, query, convert and
   * release sequence as getAllCourses.
   */
  public ResultSet getInstructors()
    throws RemoteException
  {
    try
    {
      connctToDB();
      String query = "SELECT instructor_id, lastname, firstname, resume FROM instructors";
      Statement statement = this.connection.createStatement();
      ResultSet resultSet = IDL.getResultSet(statement.executeQuery(query));
      statement.close();
      statement = null;
      disconnectFromDB();
      return resultSet;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      releaseConnectionAfterFailure();
      throw new RemoteException(e.getMessage());
    }
  }
  
  /**
   * Returns every department's id, name and description through the same sequence.
   */
  public ResultSet getMajors()
    throws RemoteException
  {
    try
    {
      connctToDB();
      String query = "SELECT dept_id, dept_name, description FROM departments";
      Statement statement = this.connection.createStatement();
      ResultSet resultSet = IDL.getResultSet(statement.executeQuery(query));
      statement.close();
      disconnectFromDB();
      return resultSet;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      releaseConnectionAfterFailure();
      throw new RemoteException(e.getMessage());
    }
  }
  
  /**
   * Returns semester ids and descriptions through the same sequence.
   */
  public ResultSet getSemesters()
    throws RemoteException
  {
    try
    {
      connctToDB();
      String query = "SELECT semester_id, semester_description FROM semesters";
      Statement statement = this.connection.createStatement();
      ResultSet resultSet = IDL.getResultSet(statement.executeQuery(query));
      statement.close();
      statement = null;
      disconnectFromDB();
      return resultSet;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      releaseConnectionAfterFailure();
      throw new RemoteException(e.getMessage());
    }
  }
  
  /**
   * Log lines go to the server log with a ":framework: " prefix. If that write fails, the message
   * and the stack trace are printed to standard output instead.
   */
  private void printToErrorLog(String message)
  {
    try
    {
      Jaguar.writeLog(true, ":framework: " + message);
    }
    catch (JException e)
    {
      System.out.println("PANIC!! Unable to log error to errorlog, dumping stack!");
      System.out.println("Error was: " + message);
      e.printStackTrace();
    }
    catch (Exception e)
    {
      System.out.println("PANIC!! Unable to log error to errorlog, dumping stack!");
      System.out.println("Error was: " + message);
      e.printStackTrace();
    }
  }
  
  /**
   * Takes a connection only when none is held and a cache exists. Otherwise it logs both objects
   * when DEBUG is on and throws JException, so a connection left over from an earlier call blocks
   * the next query.
   */
  protected void setConnection(int mode)
    throws JException, SQLException, JConnectionNotFoundException
  {
    if ((this.connection == null) && (this.cache != null))
    {
      this.connection = this.cache.getConnection(mode);
      if (this.DEBUG) {
        printToErrorLog("Connection built for " + toString());
      }
      return;
    }
    if (this.DEBUG)
    {
      printToErrorLog("Cache or Connection not ready");
      printToErrorLog("Cache = " + this.cache.toString());
      printToErrorLog("Connection = " + this.connection.toString());
    }
    throw new JException("Cache or Connection not ready");
  }
  
  public void setSessionContext(SessionContext context)
    throws RemoteException
  {
    this._sessionContext = context;
  }
  
  private void unhandledEvent(String eventName, String source, Object data) {}
}
