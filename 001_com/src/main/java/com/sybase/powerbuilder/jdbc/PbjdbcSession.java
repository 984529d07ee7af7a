/*
 * Wraps one JDBC connection for a caller that gets results as int status codes or nullable
 * objects, and stores each failure in m_Error for GetLastError to return. A session is opened in
 * one of two ways. CreateSession loads a driver through DriverManager, which m_iInTS allows only
 * in mode sm_iNoTransactionServer. CreateJaguarSession reflectively takes a connection from a JCM
 * cache, which is allowed only in mode sm_iJaguarCTS. Both fill m_Connection and m_DBMetaData,
 * which the command, catalog-listing and transaction methods then read. StartTransaction turns
 * auto-commit off, and Commit turns it back on, so each new transaction needs a fresh
 * StartTransaction.
 */
package com.sybase.powerbuilder.jdbc;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

public class PbjdbcSession
{
	String m_DriverName;
	String m_URL;
	String m_User;
	String m_Password;
	Connection m_Connection;
	DatabaseMetaData m_DBMetaData;
    /**
     * Mode fixed at construction: one of the three sm_i constants below. It decides which
     * create/end methods are allowed.
     */
    int m_iInTS;
	/**
	 * Last failure, or null. Most methods reset it to null on entry and replace it on error, so it
	 * only describes the most recent call.
	 */
	PbjdbcError m_Error;
	/**
	 * Cache object returned reflectively by CreateJaguarSession; EndJaguarSession hands the
	 * connection back to it.
	 */
	Object m_jagCache;
	public static final int sm_iNoTransactionServer = 0;
	public static final int sm_iJaguarCTS = 1;
	public static final int sm_iMTS = 2;
	
	public Connection GetConnection()
	{
		return m_Connection;
	}
	
	public PbjdbcSession() {
        m_iInTS = sm_iNoTransactionServer;
     }
	
	/**
	 * The value is stored without checking, so any int other than the three constants blocks both
	 * CreateSession and CreateJaguarSession.
	 */
	public PbjdbcSession(int inTS) {
        m_iInTS = inTS;
     }	
	/**
	 * Sets the DriverManager login timeout, which applies to every later DriverManager connection
	 * in the JVM, not just this session. It always returns true.
	 */
	public static boolean SetLoginTimeOut(int lSeconds)
	{
		DriverManager.setLoginTimeout(lSeconds);
		return true;
	}
	
    
	/**
	 * Opens a connection with the URL alone. It returns 0 on success and -1 on failure, with
	 * m_Error describing either a SQL error or a driver class that could not be loaded.
	 */
	public int CreateSession(String DriverName, String URL){
	 	if (m_iInTS != sm_iNoTransactionServer) {
	 		m_Error = new PbjdbcError(2,
	 			"Cannot create session in a Transaction Server"); 
	 		return -1;
		}
        m_DriverName = DriverName;
        m_URL = URL;
        try {
            m_Error = null;
            Class.forName(DriverName);
            m_Connection = DriverManager.getConnection(URL);
            m_DBMetaData = m_Connection.getMetaData();
        } catch (SQLException sErr) {
            m_Error = new PbjdbcError(sErr);
            return -1;
        } catch (ClassNotFoundException err) {
            m_Error = new PbjdbcError(1,
                    "Could not load class " + DriverName);
            return -1;
        }
        return 0;
   }
   
	/**
	 * Same as the URL-only form, but it also stores User and Password, which GetImportedKeys
	 * reuses to open its second connection.
	 */
	public int CreateSession(String DriverName, String URL, String User, String Password){
	 	if (m_iInTS != sm_iNoTransactionServer) {
	 		m_Error = new PbjdbcError(2,
	 			"Cannot create session in a Transaction Server"); 
	 		return -1;
		}
	
		m_DriverName = DriverName;
		m_URL = URL;
		m_User = User;
		m_Password = Password;
		try {
		    m_Error = null;
		    Class.forName(DriverName);
		    m_Connection =
		        DriverManager.getConnection(URL, User, Password);
		    m_DBMetaData = m_Connection.getMetaData();
		} catch (SQLException sErr) {
		    m_Error = new PbjdbcError(sErr);
		    return -1;
		} catch (ClassNotFoundException err) {
		    m_Error = new PbjdbcError(1,
		            "Could not load class " + DriverName);
		    return -1;
		}
		return 0;
	}
   
	/**
	 * Parses PropertyString into a Properties object. A blank or all-whitespace string falls back
	 * to a URL-only connection, and a null string throws before the try block's handlers can help.
	 */
	public int CreateSession(String DriverName, String URL, String PropertyString){
	 	if (m_iInTS != sm_iNoTransactionServer) {
	 		m_Error = new PbjdbcError(2,
	 			"Cannot create session in a Transaction Server"); 
	 		return -1;
		}
	
		m_DriverName = DriverName;
		m_URL = URL;
		
		try {
			m_Error = null;
			Class.forName(DriverName);
			String sPS = PropertyString.trim();
			if (sPS.length() > 0) {
				// PropertyString holds "key=value;" pairs
				Properties prop = new Properties();
				// iLCur is where the next search starts, and iRCur is the index of the delimiter
				// it found. Each pass reads a key up to '=' and then a value up to ';'.
				int iLCur = 0, iRCur = 0;
				int iLPS, iRPS;
				// Example "user=a;pwd=b;": '=' at 4 gives key "user", ';' at 6 gives value "a",
				// and iLCur becomes 7. The next pass gives "pwd" and "b", iLCur reaches 13, which
				// equals the length, and the loop stops.
				while (true) {
					sPS = sPS.trim();
					iRCur = sPS.indexOf('=', iLCur);
					if (iRCur != -1) {
						iLPS = iLCur;
						iRPS = iRCur;
						String sV = sPS.substring(iLPS, iRPS).trim();
						iLCur = iRCur+1;
						iRCur = sPS.indexOf(';', iLCur);
						if (iRCur != -1) {
							iLPS = iLCur;
							iRPS = iRCur;
							String sK = sPS.substring(iLPS, iRPS).trim();
							iLCur = iRCur+1;
							prop.put(sV, sK);
							// The loop goes on only while text remains after the last ';'. A final
							// pair with no closing ';' is never added: in "a=1;b=2" only a=1 is
							// kept.
							if ((iLCur > 0) && (iLCur < sPS.length()))
								continue;
						}
					}
					// Reached when no further '=' or ';' is found, so trailing text without both
					// delimiters is ignored.
					break;
				}
				m_Connection = DriverManager.getConnection(URL, prop);
			} else
				m_Connection = DriverManager.getConnection(URL);
			m_DBMetaData = m_Connection.getMetaData();
		} catch (SQLException sErr) {
			m_Error = new PbjdbcError(sErr);
			return -1;
		} catch (ClassNotFoundException err) {
			m_Error = new PbjdbcError(1,"Could not load class " + DriverName);
			return -1;
		}
	return 0;
	}

	/**
	 * Clears the driver name and metadata before closing, so even if close throws, metadata-based
	 * calls already report "not available".
	 */
	public int EndSession(){
		if (m_iInTS != sm_iNoTransactionServer) {
			m_Error = new PbjdbcError(2,
			"Cannot end session in a Transaction Server"); 
			return -1;
		}
	    m_DriverName = null;
		m_DBMetaData = null;
		try {
			m_Connection.close();
		} catch (SQLException err) {
			return -1;
		}
		m_Connection = null;
	return 0;
	}

	/**
	 * Reflection keeps the JCM classes out of the compile-time dependencies. A missing class,
	 * field or method becomes a -1 result with the exception text in m_Error.
	 */
	public int CreateJaguarSession(String ServerName, String UserName, String Password, 
		                             String CacheName, String connMode){
		if (m_iInTS != sm_iJaguarCTS) {
			m_Error = new PbjdbcError(2,
			"Not in Jaguar Transaction Server"); 
			return -1;
		}
		m_DriverName = null;
		try {
			m_Error = null;
			Class jcmClass= Class.forName("com.sybase.jaguar.jcm.JCM");
			Class jcmCacheClass= Class.forName("com.sybase.jaguar.jcm.JCMCache");
			String sFieldName = null;
			// Maps the connection mode name to a static field of the cache class,
			// case-insensitively. A null or unrecognised value selects JCM_FORCE.
			if ((connMode != null) && (connMode.equalsIgnoreCase("JAG_CM_NOWAIT")))
				sFieldName = "JCM_NOWAIT";
			else if ((connMode !=null) && (connMode.equalsIgnoreCase("JAG_CM_WAIT")))
				sFieldName = "JCM_WAIT";
			else
				sFieldName = "JCM_FORCE";
			// The int value is read from the static field at run time rather than copied into this
			// class.
			Field jcmCacheField = jcmCacheClass.getField(sFieldName);
			int iConnMode = jcmCacheField.getInt(null);
			
			// A non-empty CacheName selects a named cache. Otherwise a cache is looked up from the
			// credentials and server name.
			if ((CacheName != null) && (CacheName.compareTo("") != 0)) {
				Class[] parameterTypes = new Class[1];
				parameterTypes[0] = Class.forName("java.lang.String");
				Method getCacheMethod = jcmClass.getDeclaredMethod(
											"getCacheByName", parameterTypes);
				Object[] arglist = new Object[1];
				arglist[0] = new String(CacheName);
				try {
					m_jagCache = getCacheMethod.invoke(null, arglist);
				} catch (InvocationTargetException errT) {
					Throwable err1 = errT.getTargetException();
					String errMsg = "InvocationTargetException: On getCacheByName.\n" + err1.getMessage();
					m_Error = new PbjdbcError(1,errMsg);
					m_jagCache = null;
					return -1;
				}catch(Exception err) {
					String errMsg = "Exception: On getCacheByName.\n" + err.getMessage(); 
					m_Error = new PbjdbcError(1,errMsg);
					m_jagCache = null;
					return -1;
				}
			} else {
				Class[] parameterTypes = new Class[3];
				parameterTypes[0] = Class.forName("java.lang.String");
				parameterTypes[1] = Class.forName("java.lang.String");
				parameterTypes[2] = Class.forName("java.lang.String");
				Method getCacheMethod = jcmClass.getDeclaredMethod(
											"getCache", parameterTypes);
				Object[] arglist = new Object[3];
				// The argument order is user, password, server, matching the declared
				// getCache(String, String, String) signature rather than this method's parameter
				// order. A null argument throws NullPointerException here, which the outer catch
				// of Exception turns into -1.
				arglist[0] = new String(UserName);
				arglist[1] = new String(Password);
				arglist[2] = new String(ServerName);
				try {
					m_jagCache = getCacheMethod.invoke(null, arglist);
				} catch (InvocationTargetException errT) {
					Throwable err1 = errT.getTargetException();
					String errMsg = "InvocationTargetException: On getCache.\n" + err1.getMessage();
					m_Error = new PbjdbcError(1,errMsg);
					m_jagCache = null;
					return -1;
				}catch(Exception err) {
					String errMsg = "Exception: On getCache.\n" + err.getMessage(); 
					m_Error = new PbjdbcError(1,errMsg);
					m_jagCache = null;
					return -1;
					
				}
			}
			// Asks the cache instance for a connection by calling getConnection(int) with the mode
			// read earlier.
			Class[] parameterTypes1 = new Class[1];
			parameterTypes1[0] = Integer.TYPE;
			Method getConnectionMethod = jcmCacheClass.getDeclaredMethod(
										"getConnection", parameterTypes1);
			Object[] arglist1 = new Object[1];
			// The int mode is boxed because Method.invoke takes its arguments as an Object array.
			arglist1[0] = new Integer(iConnMode);
			try {
				m_Connection = 
					(Connection)getConnectionMethod.invoke(m_jagCache, arglist1);
			} catch (InvocationTargetException errT) {
					Throwable err1 = errT.getTargetException();
					String errMsg = "InvocationTargetException: On getConnection.\n" + err1.getMessage();
					m_Error = new PbjdbcError(1,errMsg);
					m_jagCache = null;
					m_Connection = null;
					return -1;
			} catch(Exception err) {
					String errMsg = "Exception: On getConnection. \n" + err.getMessage(); 
					m_Error = new PbjdbcError(1,errMsg);
					return -1;
			}
			
			// Metadata is fetched only after a connection has been obtained, so the catalog
			// methods work the same way as after CreateSession.
			m_DBMetaData = m_Connection.getMetaData();
		} catch (SQLException sErr) {
			m_Error = new PbjdbcError(sErr);
			return -1;
		} catch (ClassNotFoundException err) {
			String errMsg = "ClassNotFoundException: " + err.getMessage();
			m_Error = new PbjdbcError(1, errMsg);
		    return -1;
		
		} catch (NoSuchFieldException err) {
			String errMsg = "NoSuchFieldException: " + err.getMessage();
			m_Error = new PbjdbcError(1, errMsg);
		    return -1;
		
		} catch (IllegalAccessException err) {
			String errMsg = "IllegalAccessException: " + err.getMessage();
			m_Error = new PbjdbcError(1, errMsg);
		    return -1;
		
		} catch (NoSuchMethodException err) {
			String errMsg = "NoSuchMethodException: " + err.getMessage();
			m_Error = new PbjdbcError(1, errMsg);
		    return -1;
		
        } catch (Exception err) {
			String errMsg = "Exception: " + err.getMessage();
			m_Error = new PbjdbcError(1, errMsg);
		    return -1;
		} 
		
	return 0;
	}

	/**
	 * Returns m_Connection to m_jagCache. m_jagCache and m_Connection are not cleared afterwards.
	 */
	public int EndJaguarSession(String connMode) {
		if (m_iInTS != sm_iJaguarCTS) {
			m_Error = new PbjdbcError(2,
				"Not in Jaguar Transaction Server");
			return -1;
		}
		if (m_jagCache == null) {
			m_Error = new PbjdbcError(2,
				"No Jaguar Cache found");
			return -1;
		}
		try {
			// The result is discarded; this call only checks that the JCM class can be loaded.
			Class.forName("com.sybase.jaguar.jcm.JCM");
			Class JCMCacheClass = Class.forName("com.sybase.jaguar.jcm.JCMCache");
			Class[] parameterTypes = new Class[1];
			parameterTypes[0] = Class.forName("java.sql.Connection");
			String sMethodName = null;
			// "JAG_CM_DROP", in any letter case, calls dropConnection. Every other value,
			// including null, calls releaseConnection.
			if ((connMode != null) && (connMode.equalsIgnoreCase("JAG_CM_DROP")))
				sMethodName = "dropConnection";
			else
				sMethodName = "releaseConnection";
			Method connMethod =
				JCMCacheClass.getDeclaredMethod(sMethodName, parameterTypes);			
			Object[] args =  new Object[1];
			args[0] = m_Connection;
			connMethod.invoke(m_jagCache, args);
		} catch (ClassNotFoundException err) {
			String errMsg = "ClassNotFoundException: " + err.getMessage();
			m_Error = new PbjdbcError(1,errMsg);
			return -1;
		} catch (IllegalAccessException err) {
			String errMsg = "IllegalAccessException: " + err.getMessage();
			m_Error = new PbjdbcError(1,errMsg);
			return -1;
		} catch (NoSuchMethodException err) {
			String errMsg = "NoSuchMethodException: " + err.getMessage();
			m_Error = new PbjdbcError(1,errMsg);
			return -1;
		} catch (InvocationTargetException err) {
			String errMsg = "InvocationTargetException: " + err.getMessage();
			m_Error = new PbjdbcError(1,errMsg);
			return -1;
		}						
		return 0;
	}
	
	/**
	 * Returns null both on failure and when metadata is missing. m_Error tells the two cases apart
	 * from a real null user name.
	 */
	public String GetUserName(){
	   m_Error = null;
	   if (m_DBMetaData == null) {
			m_Error = new PbjdbcError(2,
		            "Database Metadata is not available");
			return null;
		}
		try {
			return m_DBMetaData.getUserName();
		} catch (SQLException sErr) {
			m_Error = new PbjdbcError(sErr);
			return null;
		}
	}

	/**
	 * Wraps a plain Statement. The one-line PbjdbcCommand constructor is used here, unlike the
	 * prepared and callable form below.
	 */
	public PbjdbcCommand CreateCommand() {
		Statement stmt;
		m_Error = null;
		if (m_Connection == null) {
			m_Error = new PbjdbcError(2,
					"Not Connected.");
				return null;
		}
		
		try {
			stmt = m_Connection.createStatement();
		} catch (SQLException sErr) {
			m_Error = new PbjdbcError(sErr);
			return null;
		}		
		return new PbjdbcCommand(stmt);
	}

	/**
	 * Prepared equal to 1 gives a PreparedStatement. Any other value takes the callable path.
	 */
	public PbjdbcCommand CreateCommand(String SQLString, int Prepared) {
		PreparedStatement pstmt = null;
		PbjdbcCommand cmd = null;
		m_Error = null;
		if (m_Connection == null) {
			m_Error = new PbjdbcError(2,
					"Not Connected.");
			return null;
		}

		try {
			if (Prepared == 1) {
			    pstmt = m_Connection.prepareStatement(SQLString);
			}
			else {
			    // When the session's driver class name equals this exact string, a
			    // PbjdbcOracleCallableCommand is built instead of calling prepareCall. Sessions
			    // from CreateJaguarSession have a null driver name, so they always use
			    // prepareCall.
			    if (    (m_DriverName != null)
			         && (m_DriverName.compareTo(
			                "oracle.jdbc.driver.OracleDriver") == 0)   )
			    {
			        cmd = new PbjdbcOracleCallableCommand(SQLString,
			                                              m_Connection);
			    }
			    else {
			        pstmt = m_Connection.prepareCall(SQLString);
			    }
			}
		} catch (SQLException sErr) {
			m_Error = new PbjdbcError(sErr);
			return null;
		} catch (Exception err) {
			return null;
		}
		// pstmt stays null on the special-driver path, so cmd keeps the command already built
		// there.
		if (pstmt != null) {
		    cmd = new PbjdbcCommand(SQLString, Prepared, pstmt);
		}
		return cmd;
	}

	// ----------------- Public Method GetLastError ----------------------
	public PbjdbcError GetLastError() {
		return m_Error;
	}

	// ----------------- Public Method GetTableList ----------------------
	public PbjdbcRowSet GetTableList(
			String CatalogPattern,
			String SchemaPattern,
			String TableNamePattern,
			String[] Types) {
		// Passes CatalogPattern through unchanged. Null schema and table patterns become "%", the
		// JDBC wildcard that matches everything.
		m_Error = null;
		PbjdbcRowSet aRs = null;
		ResultSet rs = null;
		if (m_DBMetaData == null) {
			m_Error = new PbjdbcError(2,
					"Database Metadata is not available");
			return null;
		}

		try {
			if (SchemaPattern == null)
				SchemaPattern = "%";
			if (TableNamePattern == null)
				TableNamePattern = "%";
			// With no Types given, the listing is limited to these five table types instead of
			// every type the driver knows.
			if (Types == null) {
				String[] sOBJLIST = {"TABLE", "VIEW", 
									"SYSTEM TABLE", "SYSTEM VIEW", "ALIAS"};
				Types = sOBJLIST;
			}
			rs = m_DBMetaData.getTables(
						CatalogPattern, SchemaPattern,
						TableNamePattern, Types);
		} catch (SQLException sErr) {
			m_Error = new PbjdbcError(sErr);
			return null;
		}
		if (rs != null)
			aRs = new PbjdbcRowSet(rs);
		return aRs;
	}

	// ----------------- Public Method GetProcedureList ---------------------
	public PbjdbcRowSet GetProcedureList(
				String SchemaPattern,
				String ProcedurePattern) {
	    // The catalog is always null, which in JDBC means the catalog is not used to narrow the
	    // search.
	    PbjdbcRowSet aRs = null;
	    ResultSet rs = null;
		m_Error = null;
		if (m_DBMetaData == null) {
			m_Error = new PbjdbcError(2,
					"Database Metadata is not available");
            return null;
		}

		try {
			if (SchemaPattern == null)
				SchemaPattern = "%";
			if (ProcedurePattern == null)
				ProcedurePattern = "%";
			rs =
				m_DBMetaData.getProcedures(
					null,
					SchemaPattern,
					ProcedurePattern);
		} catch (SQLException sErr) {
			m_Error = new PbjdbcError(sErr);
            return null;
		}
		if (rs != null)
			aRs = new PbjdbcRowSet(rs);
        return aRs;
	}

	// ----------------- Public Method GetProcedureColumns ---------------------
	public PbjdbcRowSet GetProcedureColumns(
			String SchemaPattern,
			String ProcedurePattern) {
	    PbjdbcRowSet aRs = null;
	    ResultSet rs = null;
		m_Error = null;
		if (m_DBMetaData == null) {
			m_Error = new PbjdbcError(2,
					"Database Metadata is not available");
            return null;
		}

		try {
			if (SchemaPattern == null)
				SchemaPattern = "%";
			if (ProcedurePattern == null)
				ProcedurePattern = "%";		
			// The final "%" returns every parameter and result column of the matched procedures.
			rs =
				m_DBMetaData.getProcedureColumns(
					null,
					SchemaPattern,
					ProcedurePattern,
					"%");
		} catch (SQLException sErr) {
			m_Error = new PbjdbcError(sErr);
            return null;
		}
		if (rs != null)
			aRs = new PbjdbcRowSet(rs);
        return aRs;
	}

	//----------------- Public Method GetColumnList ----------------------
	public PbjdbcRowSet GetColumnList(
			String SchemaPattern,
			String TablePattern,
			String ColumnPattern) {
	    PbjdbcRowSet aRs = null;
	    ResultSet rs = null;
		m_Error = null;
		if (m_DBMetaData == null) {
			m_Error = new PbjdbcError(2,
					"Database Metadata is not available");
            return null;
		}

		// These defaults are applied outside the try block because none of them can throw
		// SQLException.
		if (SchemaPattern == null)
			SchemaPattern = "%";
		if (TablePattern == null)
			TablePattern = "%";
		if (ColumnPattern == null)
			ColumnPattern = "%";

		try {
			rs =
				m_DBMetaData.getColumns(
					null,
					SchemaPattern,
					TablePattern,
					ColumnPattern);
		} catch (SQLException sErr) {
			m_Error = new PbjdbcError(sErr);
            return null;
		}
		if (rs != null)
			aRs = new PbjdbcRowSet(rs);
        return aRs;
	}

	// ----------------- Public Method GetIndexList ----------------------
	public PbjdbcRowSet GetIndexList(
			String SchemaPattern, 
			String TablePattern) {
	    PbjdbcRowSet aRs = null;
	    ResultSet rs = null;
		m_Error = null;
		if (m_DBMetaData == null) {
			m_Error = new PbjdbcError(2,
					"Database Metadata is not available");
            return null;
		}

		// getIndexInfo and getPrimaryKeys take an exact table name, not a pattern, so null is
		// rejected instead of being replaced with "%".
		if (TablePattern == null) {
			m_Error = new PbjdbcError(2,
				"Table Name cannot be null");
            return null;
		}
		
		try {
			// unique=false returns non-unique indexes as well. approximate=false asks for accurate
			// values rather than cached or estimated ones. SchemaPattern is passed through even
			// when null.
			rs =
				m_DBMetaData.getIndexInfo(
					null,
					SchemaPattern,
					TablePattern,
					false,
					false);
		} catch (SQLException sErr) {
			m_Error = new PbjdbcError(sErr);
			return null;
		}
		if (rs != null) 
			aRs = new PbjdbcRowSet(rs);
		return aRs;
	}

	// ----------------- Public Method GetPrimaryKeys ----------------------
	public PbjdbcRowSet GetPrimaryKeys(
		String SchemaPattern, 
		String TablePattern) {
	    PbjdbcRowSet aRs = null;
	    ResultSet rs = null;
		m_Error = null;
		if (m_DBMetaData == null) {
			m_Error = new PbjdbcError(2,
					"Database Metadata is not available");
            return null;
		}
		if (TablePattern == null) {
			m_Error = new PbjdbcError(2,
				"Table Name cannot be null");
            return null;
		}

		try {
			rs =
				m_DBMetaData.getPrimaryKeys(null, SchemaPattern, TablePattern);
		} catch (SQLException sErr) {
			m_Error = new PbjdbcError(sErr);
			return null;
		}
		if (rs != null) 
			aRs = new PbjdbcRowSet(rs);
        return aRs;
	}

	// ----------------- Public Method GetImportedKeys ----------------------
	public PbjdbcRowSet GetImportedKeys(
			String SchemaPattern, 
			String TablePattern) {
	    PbjdbcRowSet aRs = null;
	    ResultSet rs = null;
		m_Error = null;
		if (m_DBMetaData == null) {
			m_Error = new PbjdbcError(2,
					"Database Metadata is not available");
			return aRs;
		}
		if (TablePattern == null) {
			m_Error = new PbjdbcError(2,
				"Table Name cannot be null");
			return aRs;
		}

		if (SchemaPattern == null)
			SchemaPattern = "%";

		// the imported keys are read on a separate connection by a worker thread
		DatabaseMetaData dbMtData = null;
		Connection conn = null;
		try {
			// Opens a second connection from the stored URL. The user and password are used only
			// when both are non-null, which only the four-argument CreateSession sets up.
			if (m_User != null && m_Password != null) {
				conn = DriverManager.getConnection(m_URL, m_User, m_Password);
			} else {
				conn = DriverManager.getConnection(m_URL);
			}
			dbMtData = conn.getMetaData();
		} catch (SQLException sErr) {
			m_Error = new PbjdbcError(sErr);
			return aRs;
		}
		// The worker thread is given this list object together with the new connection. The rows
		// are then read back from the same object.
		PbjdbcRSImportedKeyList pRSIKL = new PbjdbcRSImportedKeyList();
		new PbjdbcImportedKeyListThread(
			pRSIKL, conn, dbMtData, SchemaPattern, TablePattern).start();
		rs = pRSIKL.GetResultSet();
		if (rs != null) 
			aRs = new PbjdbcRowSet(rs);
		return aRs;
	}

	// ----------------- Public Method StartTransaction ----------------------
	public int StartTransaction() {
		// Both checks fail with -1 before any driver call. Auto-commit is switched off only if it
		// is on, so repeated calls are harmless.
		if (m_DBMetaData == null) {
			m_Error = new PbjdbcError(2,
					"Database Metadata is not available");
			return -1;
		}
		if (m_Connection == null) {
			m_Error = new PbjdbcError(2,
					"Not Connected.");
			return -1;
		}
		try {
			m_Error = null;
			if (!(m_DBMetaData.supportsTransactions())) {
				m_Error =
					new PbjdbcError(
						1,
						"The database (or the database driver) does not support transactions.");
				return -1;
			}
			if (m_Connection.getAutoCommit()) 
				m_Connection.setAutoCommit(false);
			return 0;
		} catch (SQLException err) {
			m_Error = new PbjdbcError(err);
			return -1;
		}
	}

	// ----------------- Public Method CanCommit ----------------------
	public boolean CanCommit() 
		throws NullPointerException, SQLException {
		
		// Unlike the other methods, this one throws rather than returning a code. Callers such as
		// Commit catch the NullPointerException and rely on m_Error having been set here.
		if (m_DBMetaData == null) {
			m_Error = new PbjdbcError(2,
					"Database Metadata is not available");
			throw new NullPointerException();
		}
		if (m_Connection == null) {
			m_Error = new PbjdbcError(2,
					"Not Connected.");
			throw new NullPointerException();
		}
		
		try {
			// A commit makes sense only when the database supports transactions and auto-commit is
			// off, meaning StartTransaction ran earlier.
			return m_DBMetaData.supportsTransactions() &&
				!m_Connection.getAutoCommit();
		} catch (SQLException err) {
			m_Error = new PbjdbcError(err);
			throw err; 
		}
	}

	// ----------------- Public Method Commit ----------------------
	public int Commit() {
		if (m_Connection == null) {
			m_Error = new PbjdbcError(2,
					"Not Connected.");
			return -1;
		}

		try {
			m_Error = null;
			// CanCommit sets m_Error itself on a missing connection or metadata, so the
			// NullPointerException handler below returns -1 without touching it.
			if (CanCommit()) {
				m_Connection.commit();
				// Turning auto-commit back on ends the manual transaction, so the next one must
				// call StartTransaction again.
				m_Connection.setAutoCommit(true);
				return 0;
			} else {
				m_Error = new PbjdbcError(
					1,
					"Commit impossible--not supported or AutoCommit turned on.");
				return -1;
			}
		} catch (SQLException err) {
			m_Error = new PbjdbcError(err);
			return -1;
		} catch (NullPointerException err) {
			return -1;
		}
	}

	// ----------------- Public Method Rollback ----------------------
	public int Rollback() {
		if (m_DBMetaData == null) {
			m_Error = new PbjdbcError(2,
					"Database Metadata is not available");
			return -1;
		}
		if (m_Connection == null) {
			m_Error = new PbjdbcError(2,
					"Not Connected.");
			return -1;
		}

		try {
			m_Error = null;
			if (!m_DBMetaData.supportsTransactions()) {
				m_Error =
					new PbjdbcError(
						1,
						"The database (or the database driver) does not support transactions.");
				return -1;
			}
			// With auto-commit on there is nothing to roll back, and the call still returns 0.
			// Auto-commit is left off after a rollback, unlike after Commit.
			if (!m_Connection.getAutoCommit())
				m_Connection.rollback();
			return 0;
		} catch (SQLException err) {
			m_Error = new PbjdbcError(err);
			return -1;
		}
	}

	// ----------------- Public Method GetMetaData ----------------------
	public DatabaseMetaData GetMetaData() {
		return m_DBMetaData;
	}

	// ----------------- Public Method SetLogStream ----------------------
	public int SetLogStream(String FileName) {
		// A non-empty name sends DriverManager logging to that file, replacing its contents. A
		// null or empty name turns logging off.
		if (FileName != null && FileName.length() > 0) {
			try {
				FileOutputStream fout = new FileOutputStream(FileName);
				DriverManager.setLogStream(new PrintStream(fout));
			} catch (IOException err) {
				m_Error =
					new PbjdbcError(
						1,
						"IOException thrown for " + FileName);
				return -1;
			}
		} else {
			DriverManager.setLogStream(null);
		}
		return 0;
	}

	// ----------------- Public Method SetTransactionIsolation ----------------------
	public int SetTransactionIsolation(String sTItype) {
		// bOK stays false unless sTItype is one of the five codes RU, RC, RR, TS or TN, compared
		// case-insensitively.
		boolean bOK = false;
		int iTItype = 0;
		
		if (m_Connection == null) {
			m_Error = new PbjdbcError(2,
					"Not Connected.");
			return -1;
		}
		
		if(sTItype != null) {
			if(sTItype.equalsIgnoreCase("RU")) {
				bOK = true;
				iTItype = Connection.TRANSACTION_READ_UNCOMMITTED;
			} else if(sTItype.equalsIgnoreCase("RC")) {
				bOK = true;
				iTItype = Connection.TRANSACTION_READ_COMMITTED;
			} else if(sTItype.equalsIgnoreCase("RR")) {
				bOK = true;
				iTItype = Connection.TRANSACTION_REPEATABLE_READ;
			} else if(sTItype.equalsIgnoreCase("TS")) {
				bOK = true;
				iTItype = Connection.TRANSACTION_SERIALIZABLE;
			} else if(sTItype.equalsIgnoreCase("TN")) {
				bOK = true;
				iTItype = Connection.TRANSACTION_NONE;
			}
		} 
		if (bOK) {
			try {
				m_Connection.setTransactionIsolation(iTItype);
				return 0;
			} catch (SQLException err) {
				m_Error = new PbjdbcError(err);
				return -1;
			}
		}
		// Reached for a null or unknown code. It returns -1 without setting m_Error, so
		// GetLastError may still show an older error.
		return -1;
	}
}
