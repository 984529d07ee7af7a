/*
 * Session bean behind the bookstore interface. getMajors, getCoursesByMajor and getSemesters look
 * up and create an SVUMetaData bean through JNDI on every call and return its result.
 * getBooksByCourse and addBook run SQL themselves on a connection taken from a JCM cache, in a
 * fixed order: connctToDB builds the cache and takes a connection, the statement runs, then
 * disconnectFromDB releases the connection and clears the field. Every failure that reaches a
 * remote method is printed and rethrown as a RemoteException that holds only the message.
 */
package com.sybase.jaguar.sample.svu;

import com.sybase.jaguar.jcm.JCM;
import com.sybase.jaguar.jcm.JCMCache;
import com.sybase.jaguar.jcm.JConnectionNotFoundException;
import com.sybase.jaguar.server.Jaguar;
import com.sybase.jaguar.util.JException;

public class SVUBookstoreBean implements javax.ejb.SessionBean 
{
  
	/**
	 * Kept from setSessionContext; no shown method reads it.
	 */
	private javax.ejb.SessionContext _sessionContext;
	private SVUMetaDataHome metaDataHome;
	/**
	 * Both fields are set by getBookStoreMetaData on each metadata query. A failed lookup leaves
	 * the previous values, or null before the first success.
	 */
	private SVUMetaData metadata;
	/**
	 * Together these key the JCM cache requested in connctToDB.
	 */
	private String USER = "dba";
	private String PASSWORD = "sql";
	private String URL = "jdbc:odbc:Jaguar SVU Sample";
	private int isolation = 1;

	/**
	 * Connection modes passed to cache.getConnection; only FORCE_CONNECTION_OPEN is used in the
	 * shown code.
	 */
	public final int WAIT_FOR_AVAILABLE_CONNECTION = 2;
	public final int FORCE_CONNECTION_OPEN = 3;
	public final int EXCEPTION_ON_CACHE_FULL = 1;
	
	/**
	 * When true, connection setup and release steps are traced to the server log.
	 */
	protected boolean DEBUG = true;
	public JCMCache cache = null;

	/**
	 * Null whenever no connection is held. setConnection refuses to run unless it is null, so
	 * every connctToDB must be followed by disconnectFromDB before the next one.
	 */
	public java.sql.Connection connection = null;

    /**
     * create method
     */
    public void ejbCreate() throws java.rmi.RemoteException, javax.ejb.CreateException{

      // Any exception from create is printed and dropped, so bean creation does not fail here.
      try {
	      create();
      }
      catch(Exception e) {
	      System.err.println(e.toString()+" "+e.getMessage());
      }
    }
    
   /**
    * set session context
    */
   public void setSessionContext(javax.ejb.SessionContext ctx) throws java.rmi.RemoteException {

	  _sessionContext = ctx;
   }


    /**
     * ejb remove
     */
    public void ejbRemove() throws java.rmi.RemoteException {
    }

    /**
     * ejb passivate
     */
    public void ejbPassivate() throws java.rmi.RemoteException {
    }

    /**
     * ejb activate
     */
    public void ejbActivate() throws java.rmi.RemoteException {
    }

    /* Errors & Debugging  */
    private void unhandledEvent(String callingMethod, String sql, Object connection) {
	  // do nothing
    }
    /**
     * connect to database
     * 
     * @exception JException
     * @exception Exception
     */
    protected void connctToDB() throws JException, java.lang.Exception {

      try {
	    cache = JCM.getCache(USER,PASSWORD,URL);

	    if(DEBUG) {
	      printToErrorLog("Cache Built for "+toString());
	    }

	  // setConnection throws JException if a connection is still held or the cache is null; the
	  // catch below logs it and rethrows it.
	  setConnection(this.FORCE_CONNECTION_OPEN);

	  if(DEBUG) {
	    printToErrorLog("Connected to DB for SVUFinanceBean");
	  }
      }
      catch(JException e) {
        printToErrorLog("JException thrown in building cache context of "+toString());
        printToErrorLog("Exception was: "+e.toString());
        e.printStackTrace();
        throw e;
      }
      catch(Exception e) {
        printToErrorLog("Unexpected Exception thrown in cache context of "+toString());
        printToErrorLog("Exception was: "+e.toString());
        e.printStackTrace();
        throw e;
      }
      if(cache == null) {
        printToErrorLog("Cache was null for "+toString());
        throw new JException("Cache was null after construction");
      }

    }

    /**
     * Create method
     */
    protected boolean create() throws java.lang.Exception {
	    return true;
    }
    /**
     * Disconnects from DB, but does not unload
     * @exception java.sql.SQLException
     */
    protected void disconnectFromDB() throws java.sql.SQLException {
      // Hands the connection back to the cache, then clears the field so the next setConnection
      // can take a new one.
      cache.releaseConnection(connection);
      connection = null;
      if(DEBUG) {
	    printToErrorLog("Connection dropped for "+toString());
      }
    }
    
    /**
     * Logs errors to stdout if errorlog can't be found.
     */
    protected void printToErrorLog(String errorMessage)
    {
        try
        {
            // If writing to the server log fails, the message and stack trace go to standard
            // output instead.
            Jaguar.writeLog(true,":framework: "+errorMessage);
        }
        catch(JException e) 
        {
            System.out.println("PANIC!! Unable to log error to errorlog, dumping stack!");
            System.out.println("Error was: "+errorMessage);
            e.printStackTrace();
        }
        catch(Exception e) 
        {
            System.out.println("PANIC!! Unable to log error to errorlog, dumping stack!");
            System.out.println("Error was: "+errorMessage);
            e.printStackTrace();
        }
    }

    /**
     * set the connection
     */
    protected void setConnection(int mode) throws JException, java.sql.SQLException, JConnectionNotFoundException {
      // Build connection
      if(connection == null && cache != null) {
        connection = cache.getConnection(mode);
        if(DEBUG) {
          printToErrorLog("Connection built for "+toString());
        }
      }
      else {
        // Reached when a connection is still held or the cache is null. For example, calling
        // connctToDB twice without disconnectFromDB in between lands here.
        if(DEBUG) {
          printToErrorLog("Cache or Connection not ready");
          printToErrorLog("Cache = "+cache);
          printToErrorLog("Connection = "+connection);
        }
        throw new JException("Cache or Connection not ready");
      }
    }

    /**
     * getMajors method
     */
    public TabularResults.ResultSet getMajors() throws java.rmi.RemoteException {
	  TabularResults.ResultSet result;
      try {
        // Looks up and creates a fresh metadata bean on every call. If the lookup fails before any
        // success, metadata is still null, the call below throws, and the catch wraps that
        // exception.
        getBookStoreMetaData();
    	result = metadata.getMajors();
      }
      catch(Exception e){
        e.printStackTrace();
		throw new java.rmi.RemoteException(e.getMessage());
      }
      return result;
    }

    /**
     * getCoursesByMajor method
     */
    public TabularResults.ResultSet getCoursesByMajor(String major) throws java.rmi.RemoteException {
	  TabularResults.ResultSet result;
      try {
       getBookStoreMetaData();
	   result = metadata.getCoursesByMajor(major);
      }
      catch(Exception e){
        e.printStackTrace();
		throw new java.rmi.RemoteException(e.getMessage());
      }
      return result;
    }


    /**
     * getBooksByCourse method
     */
    public TabularResults.ResultSet getBooksByCourse(String course) throws java.rmi.RemoteException {
	  TabularResults.ResultSet result = null;
	  String mySQL = "";
	  java.sql.PreparedStatement ps = null;
      try {
        // Takes a connection for this call alone; it is released at the end of the try block or in
        // the catch.
        connctToDB();
        mySQL = "SELECT a.book_id, a.title, a.price ";
		mySQL += "FROM allbooks a, coursebooks b ";
		mySQL += "WHERE a.book_id = b.book_id ";
		mySQL += "AND b.class = ?";
    	 
    	ps = this.connection.prepareStatement(mySQL);
        // The course value is bound to the single placeholder and matched against b.class, instead
        // of being joined into the SQL text.
        ps.setString(1,course);
		java.sql.ResultSet rs = ps.executeQuery();
		printToErrorLog("query executed for "+course);
    	// The JDBC rows are converted to an IDL result set before ps.close, because closing a
    	// statement also closes its ResultSet.
    	result = com.sybase.CORBA.jdbc11.IDL.getResultSet(rs);
		ps.close();
		this.disconnectFromDB();
      }
      catch(Exception e){
        printToErrorLog("getBooksByCourse Exception "+e.getMessage());
        // Cleanup errors are ignored, so the RemoteException carries the original failure's
        // message.
        if(ps != null) { try { ps.close(); } catch(Exception ce) { } }
        if(connection != null) { try { disconnectFromDB(); } catch(Exception ce) { } }
        e.printStackTrace();
		throw new java.rmi.RemoteException(e.getMessage());
      }
      return result;
    }

    /**
     * getSemesters method
     */
    public TabularResults.ResultSet getSemesters() throws java.rmi.RemoteException {
	  TabularResults.ResultSet result;
      try {
        getBookStoreMetaData();
    	result = metadata.getSemesters();
      }
      catch(Exception e){
        e.printStackTrace();
		throw new java.rmi.RemoteException(e.getMessage());
      }
      return result;
    }

	/**
	 * addBook method
	 */
	 public void addBook(String student_id,String book_id,String semester_id) throws java.rmi.RemoteException{
	    String mySQL="";
	    java.sql.PreparedStatement ps = null;
	    try {
	      connctToDB();
          mySQL = "INSERT INTO bookstaken (student_id, book_id, semester_id) ";
          mySQL += "VALUES(?,?,?) ";
          ps = this.connection.prepareStatement(mySQL);
      	  ps.setString(1,student_id);
          ps.setString(2,book_id);
		  ps.setString(3,semester_id);
          ps.executeUpdate();
          ps.close();
          // Nulling ps keeps the catch from closing it again if disconnectFromDB then fails.
          ps=null;
          disconnectFromDB();
        }
       catch(Exception e) {
         e.printStackTrace();
         if(ps != null) { try { ps.close(); } catch(Exception ce) { } }
         // connection is still non-null only if disconnectFromDB has not finished, so the release
         // is tried once more here.
         if(connection != null) { try { disconnectFromDB(); } catch(Exception ce) { } }
         throw new java.rmi.RemoteException(e.getMessage());
       }
	 }

   /**
    * get Bookstore metadata
    */
   protected void getBookStoreMetaData() throws java.lang.Exception {
     javax.naming.Context context = null;
   
     //Get initial naming context
     context = getInitialContext();
     try {
	  // Each call resolves the name SVUMetaData and creates a new bean through its home.
	  metaDataHome = (SVUMetaDataHome)context.lookup("SVUMetaData");
	  metadata = metaDataHome.create();
      }
      catch (javax.naming.NamingException e) {
         // Naming and create failures are printed, not thrown, so callers see the earlier metadata
         // value or null.
         System.out.println("Error: Naming exception: " + e.getExplanation());
      }
      catch (javax.ejb.CreateException e) {
         System.out.println("Create Exception:" + e.getMessage());
      }
   }


    /**
     * getInitialContext method
     */
    protected javax.naming.Context getInitialContext() throws java.lang.Exception {
      javax.naming.Context initialEJBContext = null;
      java.util.Hashtable properties = null;
      // Properties is a Hashtable, so it serves directly as the InitialContext environment.
      properties = new java.util.Properties();
      properties.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY, "com.sybase.ejb.InitialContextFactory");
      properties.put(javax.naming.Context.PROVIDER_URL, "iiop://0:0");
      properties.put(javax.naming.Context.SECURITY_PRINCIPAL, "jagadmin");
	  properties.put(javax.naming.Context.SECURITY_CREDENTIALS, "");	
      initialEJBContext = new javax.naming.InitialContext(properties);
      return initialEJBContext;

    }
}
