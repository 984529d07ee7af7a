/*
 * A session bean that records course enrollments and answers course lookups against a JDBC data
 * source. Each query result is converted to a TabularResults.ResultSet through IDL.getResultSet.
 * Every database method follows one pattern: connectToDB fills the shared cache and connection
 * fields, a statement is prepared, bound, run and closed, and disconnectFromDB hands the
 * connection back to the cache. On any exception, releaseAfterFailure closes the statement and
 * returns the connection, and then a RemoteException is thrown. Majors and semesters come from a
 * metadata bean that ejbCreate looks up through JNDI, not from this bean's own SQL.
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
import java.util.Hashtable;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class SVUEnrollmentBean implements SessionBean {
  private SessionContext _sessionContext;

  // Local member objects
  private SVUMetaData metadata;
  /**
   * Set by getBookStoreMetaData during ejbCreate; if the lookup or create fails they stay null,
   * and getMajors and getSemesters then end in a RemoteException.
   */
  private SVUMetaDataHome metaDataHome;
  
  /**
   * USER, PASSWORD and URL together select the connection cache returned by JCM.getCache.
   */
  private String USER        = "dba";
  private String PASSWORD    = "sql";
  private String URL         = "jdbc:odbc:Jaguar SVU Sample";
  private int    isolation   = Connection.TRANSACTION_READ_UNCOMMITTED;
  
  // Flags for getting DB connection
  public final int WAIT_FOR_AVAILABLE_CONNECTION = 2;
  /**
   * Flag values for JCMCache.getConnection; connectToDB passes FORCE_CONNECTION_OPEN.
   */
  public final int FORCE_CONNECTION_OPEN         = 3;
  public final int EXCEPTION_ON_CACHE_FULL       = 1;  
  
  /**
   * When true, connection setup and release steps are traced to the error log.
   */
  protected boolean DEBUG = true;
  
  // Instance var used to associate connection with SVUEnrollment
  public JCMCache cache = null;
  /**
   * Non-null only between connectToDB and disconnectFromDB or releaseAfterFailure; setConnection
   * refuses to run while it is still set.
   */
  public Connection connection = null;
  
  // ###################################################
  // # REGULAR METHODS   ###############################
  // ###################################################
  
  public void addClass(String studentId, String offeredCourseId) 
    throws RemoteException {
    // Declared outside the try so the catch can hand it to releaseAfterFailure; it is set back to
    // null after close so that it is not closed a second time.
    PreparedStatement catalogStatement = null;
    try {
      connectToDB();
      
      // The column order puts offeredCourseId in parameter 1 and studentId in parameter 2, the
      // reverse of the method's argument order.
      String insertClass = "INSERT INTO enrollments (offered_course_id, student_id) ";
      insertClass += "VALUES(?,?) ";
        
      catalogStatement = connection.prepareStatement(insertClass);
      catalogStatement.setString(1, offeredCourseId);
      catalogStatement.setString(2, studentId);
      
      catalogStatement.executeUpdate();
      catalogStatement.close();
      catalogStatement = null;
      
      disconnectFromDB();
      
    } catch (Exception e) {
      e.printStackTrace();
      // Runs before the rethrow so the connection goes back to the cache even when prepare or
      // execute fails.
      releaseAfterFailure(catalogStatement);
      throw new RemoteException(e.getMessage());
    }
  }  
      
  /**
   * Fetches the cache again on every call, then takes a connection from it. Exceptions are logged
   * and rethrown unchanged, and a null cache after a successful getCache is turned into a
   * JException.
   */
  protected void connectToDB() throws JException, Exception {
    
    try {
      cache = JCM.getCache( USER, PASSWORD, URL );
      if (DEBUG)
        printToErrorLog("Cache Built for " + this.toString());
      setConnection(FORCE_CONNECTION_OPEN);
      if (DEBUG)
        printToErrorLog("Connected to DB for SVUFinanceBean");
    }
    catch ( JException jce ) {
      printToErrorLog("JException thrown in building cache context of "+this.toString());
      printToErrorLog("Exception was: " + jce.toString() );
      jce.printStackTrace();
      throw jce;
    }
    catch ( Exception e ) {
      printToErrorLog("Unexpected Exception thrown in cache context of "+this.toString());
      printToErrorLog("Exception was: " + e.toString() );
      e.printStackTrace();
      throw e;
    }
    
    // Cache shouldn't be null
    if ( cache == null ) {
      printToErrorLog("Cache was null for " + this.toString());
      throw new JException("Cache was null after construction");
    }
    
  }
  
  
  /**
   * Hook that ejbCreate calls after the metadata lookup; it always returns true, and the result is
   * ignored.
   */
  protected boolean create()
    throws Exception {
    return true;
  }
  
  /**
   * Needs a non-null cache. Clearing connection afterwards is what lets the next setConnection
   * take a new one.
   */
  protected void disconnectFromDB() throws SQLException {
    cache.releaseConnection( connection );
    connection = null;
    if (DEBUG)
      printToErrorLog("Connection dropped for " + this.toString());    
    return;
  }
    
  public void ejbActivate() throws RemoteException {}
    
  /**
   * Any exception from the lookup or from create() is printed and not rethrown, so the bean is
   * still created, possibly without metadata.
   */
  public void ejbCreate()
    throws RemoteException, CreateException {
    try {
      getBookStoreMetaData();
      
      this.create();
    } catch (Exception e) {
      System.err.println("" + e.toString() + " " + e.getMessage());
    }
  }
  
  public void ejbPassivate() throws RemoteException {}
  public void ejbRemove() throws RemoteException {}
  
  /**
   * Naming and create failures are printed and swallowed here; any other exception propagates to
   * ejbCreate.
   */
  protected void getBookStoreMetaData() throws Exception {
    Context ctx  = getInitialContext();
    
    // get a metadata reference
    try {
      metaDataHome = (SVUMetaDataHome)ctx.lookup("SVUMetaData");
      metadata = metaDataHome.create();
    } catch (NamingException ne) {
      System.out.println("Error: Naming exception: " + ne.getExplanation());
    } catch (CreateException ce) {
      System.out.println("Create Exception:" + ce.getMessage());
    }     
  } // getBookStoreMetaData()...
  
  
  /**
   * Lists the courses of one department offered in one semester. deptId is bound first, although
   * it is the second argument.
   */
  public ResultSet getCoursesOffered(String semesterId, String deptId)
    throws RemoteException {
    
    PreparedStatement catalogStatement = null;
    try {
      connectToDB();
      
      String getCourses = "SELECT a.course_id, a.course_name, a.instructor_id, a.units "; 
      getCourses += "FROM all_courses a,  offered_courses o ";
      getCourses += "WHERE o.course_id = a.course_id ";
      getCourses += "AND a.dept_id = ? ";
      getCourses += "AND o.semester_id = ? ";
      
      catalogStatement = connection.prepareStatement(getCourses);
      catalogStatement.setString(1, deptId);
      catalogStatement.setString(2, semesterId);
      // The JDBC result is converted before the statement is closed, because closing a JDBC
      // statement also closes its result set.
      ResultSet rs = IDL.getResultSet(catalogStatement.executeQuery());
      catalogStatement.close();
      catalogStatement = null;
      
      disconnectFromDB();
      return rs;

    } catch (Exception e) {
      e.printStackTrace();
      releaseAfterFailure(catalogStatement);
      throw new RemoteException(e.getMessage());
    }
  }  
  
  /**
   * Like getCoursesOffered, but the NOT IN subquery drops offerings the student already has; for
   * example, if student S is enrolled in offering 7, offering 7 is left out of S's list.
   */
  public ResultSet getCoursesRemaining(String studentId, String semesterId, String deptId)
    throws RemoteException {
    
    PreparedStatement catalogStatement = null;
    try {
      connectToDB();
      
      String getCourses = "SELECT a.course_id, a.course_name, a.instructor_id, a.units "; 
      getCourses += "FROM all_courses a,  offered_courses o ";
      getCourses += "WHERE o.course_id = a.course_id ";
      getCourses += "AND a.dept_id = ? ";
      getCourses += "AND o.semester_id = ? ";
      getCourses += "and o.offered_course_id NOT IN (SELECT offered_course_id FROM enrollments WHERE student_id = ? ) ";
      
      catalogStatement = connection.prepareStatement(getCourses);
      catalogStatement.setString(1, deptId);
      catalogStatement.setString(2, semesterId);
      catalogStatement.setString(3, studentId);
      ResultSet rs = IDL.getResultSet(catalogStatement.executeQuery());
      catalogStatement.close();
      catalogStatement = null;
      
      disconnectFromDB();
      return rs;

    } catch (Exception e) {
      e.printStackTrace();
      releaseAfterFailure(catalogStatement);
      throw new RemoteException(e.getMessage());
    }
  }  
      
  /**
   * Joins through enrollments, so only the offerings this student is enrolled in appear, filtered
   * by department and semester.
   */
  public ResultSet getCoursesTaken(String studentId, String semesterId, String deptId)
    throws RemoteException {
    
    PreparedStatement catalogStatement = null;
    try {
      connectToDB();
      
      String getCourses = "SELECT a.course_id, a.course_name, a.instructor_id, a.units "; 
      getCourses += "FROM all_courses a,  offered_courses o, enrollments e ";
      getCourses += "WHERE o.course_id = a.course_id ";
      getCourses += "AND e.offered_course_id = o.offered_course_id ";
      getCourses += "AND a.dept_id = ? ";
      getCourses += "AND o.semester_id = ? ";
      getCourses += "AND e.student_id = ?";
      
      catalogStatement = connection.prepareStatement(getCourses);
      catalogStatement.setString(1, deptId);
      catalogStatement.setString(2, semesterId);
      catalogStatement.setString(3, studentId);
      ResultSet rs = IDL.getResultSet(catalogStatement.executeQuery());
      catalogStatement.close();
      catalogStatement = null;
      
      disconnectFromDB();
      return rs;

    } catch (Exception e) {
      e.printStackTrace();
      releaseAfterFailure(catalogStatement);
      throw new RemoteException(e.getMessage());
    }
  }  
  
  /**
   * Builds a JNDI context from four properties: the initial context factory, the provider URL, the
   * principal and the credentials. The Properties object is used through its Hashtable type.
   */
  protected Context getInitialContext() throws Exception {
    Context ctx;
    
    Hashtable props = new Properties();
    
    props.put ("java.naming.factory.initial",
      "com.sybase.ejb.InitialContextFactory");
    props.put ("java.naming.provider.url",
      "iiop://0:0");
    props.put ("java.naming.security.principal",
      "jagadmin");
    props.put ("java.naming.security.credentials",
      "");
    
    ctx = new InitialContext(props);
    return ctx;
  }
  
  /**
   * Delegates to the metadata bean; any failure, including a missing metadata reference, is
   * rethrown as a RemoteException.
   */
  public ResultSet getMajors()
    throws RemoteException {
    
    try {
      return metadata.getMajors();
    } catch (Exception e) {
      e.printStackTrace();
      throw new RemoteException(e.getMessage());
    }
    
  }
  
  public ResultSet getSemesters()
    throws RemoteException {
    
    try {
      return metadata.getSemesters();
    } catch (Exception e) {
      e.printStackTrace();
      throw new RemoteException(e.getMessage());
    }
    
  }
  
  /**
   * Prefixes ":framework: " to each message. If writing to the log fails, the message and the
   * stack trace go to standard output instead, so this method never throws.
   */
  protected void printToErrorLog( String schrizzle ) {
    try {
      Jaguar.writeLog(true, ":framework: "+ schrizzle);
    } catch ( JException je ) {
      System.out.println("PANIC!! Unable to log error to errorlog, dumping stack!" );
      System.out.println("Error was: " + schrizzle );
      je.printStackTrace();
    } catch ( Exception e ) {
      System.out.println("PANIC!! Unable to log error to errorlog, dumping stack!" );
      System.out.println("Error was: " + schrizzle );
      e.printStackTrace();
    }
  }
  
  /**
   * Takes a connection only when none is held and a cache exists. Otherwise it logs both fields
   * and throws, so calling connectToDB twice without a release in between fails.
   */
  protected void setConnection(int flag)
    throws JException, SQLException, JConnectionNotFoundException {
    if ( connection == null && cache != null ) {
      connection = cache.getConnection( flag );
      if (DEBUG)
        printToErrorLog("Connection built for " + this.toString());      
      return;
    }
    if (DEBUG) {
      printToErrorLog("Cache or Connection not ready");
      printToErrorLog("Cache = " + cache);
      printToErrorLog("Connection = " + connection);      
    }
    throw new JException("Cache or Connection not ready");
  }
  
  public void setSessionContext(SessionContext sessionContext) throws RemoteException {
    this._sessionContext = sessionContext;
  }

  /**
   * Each close has its own try, so a failing statement close does not stop the connection from
   * being returned.
   */
  private void releaseAfterFailure(PreparedStatement statement) {
    try {
      if (statement != null)
        statement.close();
    } catch (SQLException se) {
      se.printStackTrace();
    }
    try {
      if (connection != null)
        disconnectFromDB();
    } catch (SQLException se) {
      // Cleared even when the release fails, so the next setConnection is not blocked by a stale
      // reference.
      connection = null;
      se.printStackTrace();
    }
  }
  // ###################################################
  // # HANDLER METHODS   ###############################
  // ###################################################
  // currently not used
  private void unhandledEvent( String name, String type, Object event ) {}
}
