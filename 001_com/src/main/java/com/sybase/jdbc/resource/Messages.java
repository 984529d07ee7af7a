/*
 * Supplies the driver's default message table as a ListResourceBundle. getContents hands back one
 * static array of key and text pairs, and the bundle turns it into its lookup map the first time a
 * key is requested. Keys are short codes such as JZ008 or 010UP. A text may carry numbered markers
 * such as %1s and %2s where argument values belong. A subclass that adds no entries of its own,
 * like the English one, resolves its keys to exactly these texts.
 */
package com.sybase.jdbc.resource;

import java.util.ListResourceBundle;

/**
 *
 *  Super class of message resources
 */
public class Messages extends ListResourceBundle 
{
  /**
   * Each row is a pair: a String key, then the message text. String literals joined with + are
   * folded by the compiler, so each text is a single constant. ListResourceBundle puts the pairs
   * into a map, so a later row with an existing key would replace the earlier one rather than add
   * a second entry. Distinct codes such as JZ0SJ and 010SJ can still share the same wording.
   * Lookups match the key exactly: getString("JZ008") yields "Invalid column index value %1s."
   * with the marker left in place. A key found neither here nor in a parent bundle ends in
   * MissingResourceException. JZ0BC and JZ0BM are fragments that begin with a space, written to
   * follow another message.
   */
  private static final Object[][] CONTENTS = {
  
    {"JZ001", "User name property '%1s' too long. Maximum length is 30."},
    {"JZ002", "Password property '%1s' too long. Maximum length is 30."},
    {"JZ0NE", "Incorrect URL format. URL: %1s. Error message: %2s"},

    {"JZ003", "Incorrect URL format. URL: %1s"},
    {"JZ0BC", " [extra arg%1s:%2s]\n"},
    {"JZ0BM",
     " \n Also found an internal error:  " +
     "Could not find argument marker in error message.  \n " +
     "This does not affect normal operation of the application, " +
     "but Sybase Technical Support should be made aware of this error.\n"},

    {"JZ004", "User name property missing in " + 
              "DriverManager.getConnection(..., Properties)."},
    {"JZ006", "Caught IOException: %1s"},

    {"JZ0NC", "wasNull called without a preceding call to get a column."},
    
    {"JZ008", "Invalid column index value %1s."},            
    
    {"JZ00F", "Cursor property cannot be changed after the cursor " +
              "has been declared."},

    {"JZ00E", "You cannot execute a cursor statement while the cursor is open. " + 
              " Close the statement first."},

    {"JZ00G", "No column values were set for this row update."},    

    {"JZ00H", 
     "The result set is not updatable.  Remove the 'FOR READ ONLY' clause from the query"},

    {"JZ0RM", "refreshRow may not be called after updateRow or deleteRow."},    
    
    {"JZ0IS", "getXXXStream may not be called on a column after it " +
              "has been updated in the result set."},

    {"JZ0BD", "Out of range or invalid value used " +
              "for method parameter."},

    {"JZ0D0", "This jConnect installation has not been registered yet. " + 
              "You need to install the appropriate SybDriverKey classes."},

    {"JZ0D1", "Invalid SybDriverKey for this jConnect driver."},

    {"JZ0D2", "Your Sybase JDBC license expired on %1s. " + 
              "Please obtain a new license."},

    {"000D3", "Your Sybase JDBC license will expire soon. " + 
     "Please obtain a new license. It will expire on %1s."},

    {"JZ0D4", "Unrecognized protocol in Sybase JDBC URL: %1s."},
    
    {"JZ0D5", "Error loading protocol %1s."},

    {"JZ0D6", "Unrecognized version number %1s specified in setVersion. " +
              "Choose one of the SybDriver.VERSION_* values, and make sure " + 
              "that the version of jConnect that you are using is at or " +
              "beyond the version you specify."},

    {"JZ0HC", "Illegal character '%1s' encountered while " + 
              "parsing hexadecimal number."},

    {"JZ009", "Error encountered in conversion.  Error message: %1s"},


    {"JZ00A", "Invalid precision and scale specified for a numeric value."},

    {"JZ00C", "The precision and scale specified cannot accomodate "+
              "numeric value '%1s'."},
    
    {"JZ0TE", "Attempted conversion between an illegal pair of types. " +
              "Valid database datatypes are: '%1s'"},
    
    {"JZ0TC", "Attempted conversion between an illegal pair of types."},

    {"JZ0I3", "Incorrect argument %1s passed to method %2s. \n" +
              "Verify in the product documentation or in the JDBC API that " + 
              "the correct argument was passed. "},

    {"JZ014", "You may not setTransactionIsolation(Connection.TRANSACTION_NONE). " + 
              "\nThis level cannot be set; it can only be returned by a server."},

    {"JZ00B", "Numeric overflow."},
    
    {"JZ0C0", "Connection is already closed."},

    {"JZ0S0", "Statement state machine: Statement is BUSY."},
    {"JZ0S1", "Statement state machine: Trying to FETCH on IDLE statement."},
    {"JZ0S2", "Statement object has already been closed."},


    {"JZ0R0", "ResultSet has already been closed."},
    {"JZ0R1", "Result set is IDLE as you are not currently accessing a row."},
    {"JZ0R2", "No result set for this query."},
    {"S0022", "Invalid column name '%1s'."},
    {"JZ0R3", "Column is DEAD.  This is an internal error; "+
              "please report it to Sybase technical support."},
    {"JZ0R4", "Column does not have a text pointer. It is not a "+
              "text/image column or the column is NULL."},
    
    {"JZ0P1", "Unexpected result type."},
      
    {"JZ0P4", "Protocol error. This message indicates an internal " + 
              "product problem.  Report this error to Sybase Technical Support."},
    
    {"JZ0I5", "An unrecognized CHARSET property was specified: %1s."},

    {"JZ0I6", "An error occured converting UNICODE to the " + 
              "charset used by the server.  Error message: %1s"},
    
    {"JZ0TD", "Caught ThreadDeath."},
    {"JZ0I7", "No response from proxy gateway."},
    {"JZ0I8", "Proxy gateway connection refused.  Gateway response: %1s"},
    {"JZ0IA", "Truncation error."},
    {"JZ0TS", "Truncation error trying to send %1s."},

    {"JZ0I9", "This InputStream was closed."},
    {"JZ0S8", "An escape sequence in a SQL Query was malformed: '%1s'."},

    {"JZ0SH", "A static function escape was used, but the metadata " +
              "accessor information was not found on this server."},
    
    {"JZ0SI", "A static function escape %1s was used which is not supported " +
              "by this server."},  
    
    {"JZ0SJ", "Metadata accessor information was not found on this " + 
              "database. Please install the required tables as mentioned " +
              "in the jConnect documentation."},

    {"010UF", "Attempt to execute use database command failed.  " +         
              "Error message: %1s"},                                      

    {"010MX", "Metadata accessor information was not found on this " +      
              "database. Please install the required tables as mentioned "+ 
              "in the jConnect documentation. " +                           
              "Error encountered while attempting to retrieve metadata "+   
              "information: %1s"},

    {"010SJ", "Metadata accessor information was not found on this " +          
      "database. Please install the required tables as mentioned " +        
      "in the jConnect documentation."},                                    
                                                                            
      {"JZ0SA", "Prepared Statement: Input parameter not set, index: %1s."},
      {"JZ0SB", "Parameter index out of range: %1s."},
      {"JZ0S3", "The inherited method %1s cannot be used in this subclass."},
      {"JZ0SC", "Callable Statement: attempt to set the return status as an "+
  	                "input parameter."},
      {"JZ0SD", "No registered parameter found for output parameter."},
                                                                            
      {"JZ0SE", "Invalid object type (or null object) specified for setObject()."},
      
      {"JZ0SF", "No Parameters expected. Has query been sent?"},
      
      {"JZ0SG", "A CallableStatement did not return as many output " +
  			  "parameters as the application had registered for it."},
  	
      {"JZ0P7", "Column is not cached; " +
              "use RE-READABLE_COLUMNS property."},

      {"JZ0S4", "Cannot execute an empty (zero-length) query."},
      {"JZ0SM", "Unsupported SQL type %1s."},
      {"JZ0SN", "setMaxFieldSize: field size cannot be negative."},
      {"JZ0SR", "setMaxRows: max rows cannot be negative."},
      
      {"JZ0SS", "setQueryTimeout: query timeout time cannot be negative."},
      
      {"ZZ00A", "The method %1s has not been completed and should not be called."},
      
      {"JZ0P8", "The RSMDA Column Type Name you requested is unknown.  " +
                "This is a Sybase internal error; please report it to " +
                "technical support."},

      {"010P4", "An output parameter was received and ignored."},
      {"010P6", "A row was received and ignored."},

      {"JZ011", "Format exception encountered while parsing connection property %1s."},

      {"JZ012",
       "Internal Error. Please report it to Sybase technical support. " + 
       "Wrong access type for connection property %1s."},

      {"010UP", "Unrecognized connection property %1s ignored."},

      {"JZ0J0", "Offset and/or length values exceed the actual text/image length."},

      {"010DP", "Duplicate connection property %1s ignored."},
      
      {"010SK", "Database cannot set connection option %1s."},

      {"JZ0CU", "getUpdateCount can only be called once after a successful call to getMoreResult, " + 
              "or execute methods."},

      {"JZ0P9", "A COMPUTE BY query has been detected. That type of result is unsupported and has been cancelled."},
      {"JZ0PA",
       "The query has been cancelled and the response discarded.  " +
       "The cancel was probably issued by another statement on the connection."},
      
      {"JZ0T2", "Listener thread read error.  Check network communications."},
      {"JZ0EM", "End of data."},
      {"JZ0T7", "Listener thread read error -- caught ThreadDeath.  " +
                "Check network communications."},
      {"JZ0T8", "Data received for an unknown request." +
                "Please report this error to Sybase Technical Support."},
      {"JZ0T9", "Request to send not synchronized." +
                "Please report this error to Sybase Technical Support."},
      {"JZ0T3", "Read operation timed out."},
      {"JZ0T4", "Write operation timed out.  Timeout in milliseconds: %1s."},

      {"JZ0T5", "Cache is full. Use default or larger value for STREAM_CACHE_SIZE."},
      {"JZ0T6", "Error reading Tunnelled TDS URL."},

      {"JZ0H0",
       "Unable to start thread for event handler; event name = %1s."},
      {"JZ0H1",
       "An event notification was received but the event handler was not " +
       "found; event name = %1s."},
      
      {"010SL",
       "Out-of-date metadata accessor information was found on this database.  " +
       "Ask your database administrator to load the latest scripts."},
      
      {"JZ0SK", "The oj escape is not supported for this type of " + 
                "database server.  Workaround: use server-specific " + 
                "outer join syntax, if supported.  Consult server " + 
                "documentation."},     
      
      {"JZ00L",
       "Login failed.  Examine the SQLWarnings chained to this exception " +
       "for the reason(s)."},     

      {"010HD",
       "Sybase high-availability failover is not supported by "+
       "this type of database server."},

      {"JZ0F1",
       "Sybase high-availability failover connection was requested " +
       "but the companion server address is missing."},

      {"010HA",     
       "The server denied your request to use the high-availability feature.  " +
       "Please reconfigure your database, or do not request a "+
       "high-availability session."},

      {"0100V",
       "The version of TDS protocol being used is too old.  " +
       "Version: %1s.%2s.%3s.%4s"},

      {"010HT",
       "Hostname property truncated, maximum length is 30: "},

      {"010PO", "Property LITERAL_PARAM has been reset to 'false' "+
                "because DYNAMIC_PREPARE was set to 'true'."},

      {"010SP",
       "File could not be opened for writing.  File: %1s.  Error message: %2s"},

      {"010TP",
       "The connection's initial character set, %1s, could not be converted by the "+
       "server. The server's proposed character set, %2s, will be used, with " +
       "conversions performed by jConnect."},
      {"010SN",
       "Permission to write to file was denied.  File: %1s.  Error message: %2s"},
      {"010SM",
       "This database does not support the initial proposed set of capabilities, retrying."},
      {"JZ010", "Unable to deserialize an Object value.  Error text: %1s"},

      {"JZ0PB", "The server does not support a requested operation."},
      {"010SQ", "The connection or login was refused, retrying connection with the next host/port address."},

      {"JZ0D7", "Error loading url provider %1s.  Error message: %2s"},
      {"JZ0D8", "Error initializing url provider: %1s"},
  
      {"JZ013", "Error obtaining JNDI entry: %1s. Error message: %2s"},

      {"JZ0NF", "Unable to load an instance of com.sybase.jdbcx.SybSocketFactory. " + 
                " Verify the SYBSOCKET_FACTORY property to insure that you "+
                "have spelled the class name correctly, that the package is "+
                "fully specified, that the class is available in your class path, "+
                "and that it has a public zero-argument constructor."},

      {"JZ0US", 
       " The SYBSOCKET_FACTORY connection property was set, and the PROXY connection "+
       "property was set to the URL of a servlet.  The jConnect driver does not "+
       "support this combination.  If you want to send secure HTTP from an applet "+
       "running within a browser, use a proxy URL beginning 'https://'."},

      {"JZ0BI", " setFetchSize: The fetch size should be set with the following restrictions -- " + 
       "0 <= rows <= (maximum number of rows in the ResultSet)."}

   };

    
    
  /**
   * ListResourceBundle calls this when it first needs its lookup map and keeps that map
   * afterwards, so each bundle instance reads the array once.
   */
  public Object[][] getContents() 
  {
    // Every call returns the same static array object, not a copy.
    return CONTENTS;
  }
}
