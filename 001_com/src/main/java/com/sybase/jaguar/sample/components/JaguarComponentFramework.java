package com.sybase.jaguar.sample.components;

import com.sybase.jaguar.jcm.JCM;
import com.sybase.jaguar.jcm.JCMCache;
import com.sybase.jaguar.jcm.JConnectionNotFoundException;
import com.sybase.jaguar.server.Jaguar;
import com.sybase.jaguar.util.JException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Base class that holds one JCM cache and at most one checked-out connection per instance.
 * Subclasses call setConnection before database work and dropConnection or destroyConnection after
 * it.
 */
public class JaguarComponentFramework 
{
	 //framework attributes, should reflect Jaguar SVU
	 //sample data source
	 private String USER     = "dba";
	 private String PASSWORD = "sql"; 
	 private String URL      = "jdbc:odbc:Jaguar SVU Sample";
	 /**
	  * This is the level that setConnectionInfo applies before a connection is released back to
	  * the cache.
	  */
	 private int isolation   = Connection.TRANSACTION_READ_UNCOMMITTED;
	 
	 /**
	  * These modes are passed unchanged to cache.getConnection by setConnection.
	  */
	 public final int WAIT_FOR_AVAILABLE_CONNECTION = 2;
	 public final int FORCE_CONNECTION_OPEN = 3;
	 public final int EXCEPTION_ON_CACHE_FULL = 1;
	 
	 //on by default
	 protected boolean DEBUG = true;
	 
	 //objects
	 public JCMCache cache; 
	 public Connection connection;
	 
	 /*
	 * Default constructor, uses defaults
	 */
	 public JaguarComponentFramework() throws Exception
	 {	 
	 	 //use the default name to set the cachecontext
	 	 setCacheContext();
	 	 	 	 	 
	 	// Field initializers run before the constructor body, so DEBUG is always true at this
	 	// point.
	 	if(DEBUG)
	 	printToErrorLog(this.toString()+" was constructed");
	 }

	 /*
	 * Params constructor, explicitly specify cache info
	 */
	 public JaguarComponentFramework (String p_user, String p_passwd, String p_url) throws Exception
	 {
	 	 USER     = p_user;
	 	 PASSWORD = p_passwd;
	 	 URL      = p_url;
	 	 
	 	// The password is masked, so only the user and URL reach the log.
	 	if(DEBUG)
	 	printToErrorLog("JaguarComponentFramework:parameters:"+USER+":"+"****"+":"+URL);
	 	 
	 	 //use the param data to set cache context
	 	 setCacheContext();
	 	 
		if(DEBUG)
	 	printToErrorLog(this.toString()+" was constructed with parameters");
	 }
	 
	 /*
	 * File constructor, uses INI file to set credentails
	 */
	 public JaguarComponentFramework (File p_ini) throws FileNotFoundException, Exception
	 {
	 	 // A key missing from the file leaves its field null, and that null is passed unchanged to
	 	 // JCM.getCache.
	 	 Properties p_moo = new Properties();
		 p_moo.load(new FileInputStream(p_ini));
	 	 USER = p_moo.getProperty("user");
	 	 PASSWORD = p_moo.getProperty("password");
	 	 URL = p_moo.getProperty("url");
	 	 
		 if(DEBUG)
 	   	 printToErrorLog("ImpactJaguarComponent:parameters:"+USER+":"+"****"+":"+URL);
 	 	 
	 	 //use the param data to set cache context
	 	 setCacheContext();
	 	 
		if(DEBUG)
	 	 printToErrorLog(this.toString()+" was constructed from INI file with parameters");
	 }
	 
	 /*
	 * named cache constructor
	 * based on pre-configured Jaguar Server named cache
	 */
	 public JaguarComponentFramework (String p_name) throws Exception
	 {
		//use the named cache data to set cache context
		setCacheContext(p_name);
	 	 	 	 
		if(DEBUG)
	 	printToErrorLog(this.toString()+" was constructed with named cache "+p_name);
	 }

	 /*
	 * Allows for centralized logging of errors to the Jaguar error log
	 */
	 protected void printToErrorLog(String p_str)
	 {
		// Logging never throws. If the server log cannot be written, the message and stack trace
		// go to standard output instead.
		try
		{
	 		Jaguar.writeLog(true, ":framework: "+p_str);
	 	}
	 	catch(JException je)
	 	{
	 		System.out.println("PANIC!! Unable to log error to errorlog, dumping stack!");
	 		System.out.println("Error was: "+p_str);
	 		je.printStackTrace();
	 	}
	 	catch(Exception e)
	 	{
	 		System.out.println("PANIC!! Unable to log error to errorlog, dumping stack!");
	 		System.out.println("Error was: "+p_str);
	 		e.printStackTrace();
	 	}
	 }

	 /*
	 * Creates cache context for instance
	 * Using explicit parameters
	 */
	 protected void setCacheContext() throws Exception
	 {
	 	 //build cache
	 	 try
	 	 {
			 /*
	 	 	 * Notice that you can specify the name of a previously 
	 	 	 * configured cache with the getCacheByName() method, as opposed
	 	 	 * to passing in the connection parameters
	 	 	 */
	 	 	 cache = JCM.getCache(USER,PASSWORD,URL);
	 	  	// Reached only if getCache returned. A null result is caught by the check below and
	 	  	// turned into a JException.
	 	  	if(DEBUG)
	 	  	{
	 	  		printToErrorLog("Cache Built for " + this.toString());
	 	  	}
	 	 }
	 	 catch(JException je)
	 	 {
	 	 	printToErrorLog("JException thrown in building cache context of "+this.toString());
	 	 	printToErrorLog("Exception was: "+je.toString());
	 	 	je.printStackTrace();
	 	 	// The exception is rethrown after logging, so the constructor fails instead of leaving
	 	 	// an instance without a cache.
	 	 	throw je;
	 	 }
	 	 catch(Exception e)
	 	 {
	 	 	printToErrorLog("Unexpected Exception thrown in cache context of "+this.toString());
	 	 	printToErrorLog("Exception was: "+e.toString());
	 	 	e.printStackTrace();
	 	 	throw e;
	 	 }
	 	 
	 	 //verif cache was set correctly
		if (cache==null)
	 	{
	 		printToErrorLog("Cache was null for " + this.toString());
	 		throw new JException("Cache was null after construction");
	 	}
	 }
	 
	 /*
	 * Creates cache context for instance
	 * Using named cache
	 */
	 protected void setCacheContext(String p_name) throws Exception
	 {
	 	 //build cache
	 	 try
	 	 {
	 	 	 // Looks the cache up by the name configured on the server instead of by credentials.
	 	 	 // Failures are handled as in setCacheContext().
	 	 	 cache = JCM.getCacheByName(p_name);
	 	  	if(DEBUG)
	 	  	{
	 	  		printToErrorLog("Cache Built for " + this.toString());
	 	  	}
	 	 }
	 	 catch(JException je)
	 	 {
	 	 	printToErrorLog("JException thrown in building cache context of "+this.toString());
	 	 	printToErrorLog("Exception was: "+je.toString());
	 	 	je.printStackTrace();
	 	 	throw je;
	 	 }
	 	 catch(Exception e)
	 	 {
	 	 	printToErrorLog("Unexpected Exception thrown in cache context of "+this.toString());
	 	 	printToErrorLog("Exception was: "+e.toString());
	 	 	e.printStackTrace();
	 	 	throw e;
	 	 }
	 	 
	 	 //verif cache was set correctly
		if (cache==null)
	 	{
	 		printToErrorLog("Cache was null for " + this.toString());
	 		throw new JException("Cache was null after construction");
	 	}
	 }

	 /*
	 * Removes cache context for instance
	 * Not explicitly required, just for convenience
	 */
	 protected void destroyCacheContext()
	 {
	 	 // This only clears the reference. A connection still held stays checked out until
	 	 // dropConnection or destroyConnection is called.
	 	 cache = null; //release reference
	 	 if(DEBUG)
	 	 printToErrorLog("Cache reference set to null");
	 }
	 
	 /*
	 pre: cache context is set
	 	  connection mode param
	 post: sets instance connection to the 
	       underlying datasource from the current
	       cache context
	 */
	 protected void setConnection(int p_mode) throws JException, SQLException, JConnectionNotFoundException
	 {
	 	//set connection
	 	if(connection == null && cache != null)
	 	{		
	 	 	// Only one connection is allowed per instance. Calling again before dropConnection or
	 	 	// destroyConnection takes the else branch and throws.
	 	 	connection = cache.getConnection(p_mode);
			if(DEBUG)
	 	 	printToErrorLog("Connection built for "+ this.toString());
	 	}
	 	else
	 	{	
			if(DEBUG)
			{
			printToErrorLog("Cache or Connection not ready");
		    printToErrorLog("Cache = "+cache);
	 	    printToErrorLog("Connection = "+ connection);
	 	  }
	 	  // This is thrown whether or not DEBUG is set; only the details above depend on debug
	 	  // mode.
	 	  throw new JException("Cache or Connection not ready");
	 	}
	 }
	 
	 /*
	 pre: connection is set
	 post: connection info is reset and the
	 connection is released back to the cache
	 */
	 protected void dropConnection() throws SQLException
	 {
	 	//release connection
	 	setConnectionInfo();
	 	// Isolation is reset before release so the pooled connection goes back at the framework
	 	// level, not at whatever a caller set.
	 	cache.releaseConnection(connection);
	 	connection = null;
	 	if(DEBUG)
	 	printToErrorLog("Connection dropped for "+ this.toString());
	 }
	 
	 /*
	 pre: connection is set
	 post: connection is force closed through the cache
	 */
	 protected void destroyConnection() throws SQLException
	 {
	 	//force connection closed
	 	cache.dropConnection(connection);
	 	// Isolation is not reset here, unlike in dropConnection.
	 	connection = null;
	 	if(DEBUG)
	 	printToErrorLog("Connection destroyed for "+ this.toString());
	 } 
	 
	 /*
	 pre: connection is set
	 post: connection info maintained by framework
	 is applied to the last connection checkout from pool.
	 Currently just sets isolation levels
	 */
	 protected void setConnectionInfo() throws SQLException
	 {
	 try
	 {
	 	//check isolation
	 	if(connection.getTransactionIsolation() != Connection.TRANSACTION_NONE)
	 	{	 		
		 	// Connections that report TRANSACTION_NONE are left alone, because JDBC uses that
		 	// value for no transaction support.
		 	connection.setTransactionIsolation(isolation);
	 	}
	 	if(DEBUG)
	 	printToErrorLog("Connection parameters reset for "+ this.toString());
	 }
	 catch (SQLException s)
	 {
		 // The error is logged and swallowed, so a failed reset does not stop dropConnection from
		 // releasing the connection.
		 printToErrorLog("Unable to reset connection info " + s.getMessage());
	 }
	 }
	 
	 //finalizer
	 protected void finalize()
	 {
	 	//handy for destructor messages and garbage collection
	 	if(DEBUG)
	 	printToErrorLog(this.toString()+" was garbage collected");
	 }
	 
	 /*
	 pre: none
	 post: DEBUG set to parameter specified
	 */
	 protected void setDebug(boolean p_bool)
	 {
	 	DEBUG = p_bool;
	 	// This line is logged even when debug is being switched off.
	 	printToErrorLog("Debug state set to "+DEBUG);
	 }

	 /*
	 pre: none
	 post: USER set to parameter specified
	 */
	 protected void setUser(String p_str)
	 {
	 	// The credential and URL setters only take effect at a later setCacheContext(); the
	 	// current cache is not rebuilt.
	 	USER = p_str;	 	
	 }
	 
	 /*
	 pre: none
	 post: PASS set to parameter specified
	 */
	 protected void setPassword(String p_str)
	 {
	 	PASSWORD = p_str;	 	
	 }
	 
	 /*
	 pre: none
	 post: URL set to parameter specified
	 */
	 protected void setServer(String p_str)
	 {
	 	URL = p_str;	 	
	 }

	 /*
	 pre: none
	 post: Valid isolation level set
	 */
	 protected void setIsolationLevel(int p_lvl) throws JException
	 {
	 	// An out-of-range value throws and leaves the current level unchanged.
	 	if(p_lvl == Connection.TRANSACTION_NONE || p_lvl == Connection.TRANSACTION_READ_UNCOMMITTED
	 	   || p_lvl == Connection.TRANSACTION_READ_COMMITTED || p_lvl == Connection.TRANSACTION_REPEATABLE_READ
	 	   || p_lvl == Connection.TRANSACTION_SERIALIZABLE)
	 	isolation = p_lvl;
	 	else
	 	throw new JException("Invalid isolation level "+p_lvl);
	 }
}
