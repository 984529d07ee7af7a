/*
 * Shuts down a running server remotely by opening a JDBC connection with the Sybase driver and
 * calling the stored procedure shutdown(). The connection settings live in fields filled by the
 * constructors or setters and must be in place before execute() is called. execute() registers the
 * driver, builds the URL from host and port, and connects, on every call.
 */
package com.sybase.jaguar.management;

import com.sybase.jaguar.util.JException;
import com.sybase.jaguar.util.JUtil;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

public class JShutdown {

   private static String _SYB_JDBC_DRIVER = "com.sybase.jdbc.SybDriver";
   private static String _URL_BASE = "jdbc:sybase:Tds:";
   private static String _COLON = ":"; 
   
   private String _userName;
   private String _passWord;
   private String _hostName;
   /**
    * Kept by the three-argument constructor. The String-port constructor and setPort use
    * Integer.parseInt, which throws NumberFormatException for non-numeric text.
    */
   private int    _portNumber = 7878;

   private Connection jagConnection;
   private CallableStatement shutStmt; 

   private static final int IOERROR = 0;

   public JShutdown (String userName, String passWord, String hostName,
		     String portNumber) {
        _userName = userName;
        // A null password becomes an empty string, so the connection properties always get a
        // value.
        if (passWord == null)
            _passWord = "";            
        else
            _passWord = passWord;                
	_hostName = hostName;
        _portNumber = Integer.parseInt (portNumber);
   }

   public JShutdown (String userName, String passWord, String hostName) {
        _userName = userName;
        if (passWord == null)
            _passWord = "";            
        else
            _passWord = passWord;                
	_hostName = hostName;
   }

   public void setUsername(String userName) {

       _userName = userName;
   }
   public String getUsername() {

       return _userName;
   }

   public void setPassword(String passWord) {
       if (passWord == null)
           _passWord = "";
       else
           _passWord = passWord;
       
   }
   public String getPassword() {

       return _passWord;
   }
   
   public void setHostname(String hostName) {

       _hostName = hostName;
   }
   public String getHostname() {

       return _hostName;
   }
   
   public void setPort(String portNumber) {
       _portNumber = Integer.parseInt (portNumber);
   }
   public String getPort() {

       return Integer.toString(_portNumber);
   }

   public void execute () throws JException {
		
		// Any failure to load or instantiate the driver class becomes a JException carrying the
		// cause's text.
		try {
			/* get the JDBC driver */
			DriverManager.registerDriver((Driver) Class.forName (_SYB_JDBC_DRIVER).newInstance());
		} catch (Exception e) {
			throw new JException ("Unable to load driver " + e.toString()); 
		}

		/* connect to the JAGUAR server */
		String url = _URL_BASE + _hostName + _COLON + _portNumber;
		
		// For example, host "myhost" with the default port gives jdbc:sybase:Tds:myhost:7878.
		// USE_METADATA is passed to the driver as false.
		Properties info = new Properties();
		info.put( "user", _userName );
		info.put( "password", _passWord );
		info.put( "USE_METADATA", "false" );
		
		/* get connection */
		try {
			// A connection failure is reported as a JException, with a shorter message when the
			// error code is 0.
			jagConnection = DriverManager.getConnection( url, info );
		} catch (SQLException e) {
		        if (e.getErrorCode() == 0) // error code 0 is reported as an unreachable server
   		   throw new JException ("Unable to connect to Server");
		   else	 
   		       throw new JException ("Get connection failed " + e.toString ());
                }

		try {
			// Errors from preparing or running the call are turned into a JException by
			// JUtil.mapException.
			shutStmt = jagConnection.prepareCall("{call shutdown()}");
			shutStmt.execute();
		} catch (SQLException e) {
			throw JUtil.mapException("Error occured while creating a remote method invocation request.", e);
		}
   }
}
