package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Vector;

/**
 * This class represents a Proxy Server in
 * the Tree.
 */
class ProxyServer 
{
    /**
     * One result set is reused for every query here and is also handed to each RemoteDatabase.
     */
    private ASResultSet _resultSet;
    private String _name;
    private String _type;
    private String _user;
    private Vector _remDBs;
    /**
     * Set to true only when the version probe in setDirectConnectSubClass fails with JZ0R2 or an
     * "incorrect syntax" message.
     */
    private boolean _blnGatewayLess;

    // tri-state, '?','N' and 'Y'
    private char _cHasDB='?';
    
    // Data Connect subclasses
    public final String DC_ORACLE  = "ORACLE";
    /**
     * After probing, one of these values replaces _type, so getType then returns the subclass.
     */
    public final String DC_ANY     = "ANY";
    public final String DC_DB2     = "DB2";
    public final String DC_UNKNOWN = "UNKNOWN";
	
    /** Construct a generic proxy server.
     *
     */
    public ProxyServer(String name, String type, ASResultSet rs)
    {
        _name = name;
        _type = type;
        _resultSet = rs;
        _remDBs = new Vector();
    }

    /**
     * @see ProxyServerSO#getName 
     */
    
    public String getName()
    {
        return _name;
    }

    /**
     * @see ProxyServerSO#getType 
     */
    
    public String getType()
    {
        return _type;
    }


    /**
     * @see ProxyServerSO#isGatewayLess 
     */
    
    public boolean isGatewayLess()
    {
        return _blnGatewayLess;
    }

    /*
     * hasCISMapping - tells if a CIS login is mapped to this ProxyServer or not
     *
     * @return boolean. If true, _user is set to the mapped login,
     * else it is left unchanged
     */
    public boolean hasCISMapping() throws SQLException
    {
        // separate result set on the same connection
        ASResultSet tempRes = new ASResultSet(_resultSet.getConnection());
        // Runs on a separate result set so that _resultSet is not disturbed. The server name is
        // matched with LIKE, and only the first row by object_cinfo is used.
        tempRes.open(SQLs.getString("select object_cinfo, " +
                                        "LOGIN_NAME=suser_name(object), " +
                                        "ROLE_NAME=role_name(object_info2) from " +
                                        "master.dbo.sysattributes a, " +
                                        "master.dbo.sysservers s where " +
                                        "a.class = 9 and " +
                                        "a.object_type = ''EL'' and " +
                                        "a.object_info1 = s.srvid and " +
                                        "s.srvname LIKE ''{0}'' " +
                                        "order by object_cinfo",escapeQuotes(_name)));
        if(tempRes.getNextRow())
        {
            _user = tempRes.getColumnString(1).trim();
            tempRes.close();
            return true;
        }
        else 
        {
            tempRes.close();
	    return false;
	}
    }

    /*
     * hasDB - evaluates if we have a 2-tier (return true)
     * or 3-tier (return false) proxy server.
     * Evaluates for ASA, ASE and Data Connect.
     *
     * @return boolean
     * @throws SQLException
     */    
     public boolean hasDB() throws SQLException
     {
        // The result is cached after the first successful check. If the probe throws, the state
        // stays '?' and the next call probes again. Only ASAnywhere, ASIQ and Oracle Direct
        // Connect count as having no databases.
        if(_cHasDB=='?')  // never been checked yet
        {
	     if (_type.equals("ASAnywhere")||
                 _type.equals("ASIQ"))
	             _cHasDB = 'N';
	     else if (_type.equals("ASEnterprise"))
	             _cHasDB = 'Y';
	     else { 
                     // Overwrites _type with a DC_ value unless the server turns out to be
                     // gateway-less.
                     setDirectConnectSubClass();
		     _cHasDB = _type.equals(DC_ORACLE) ? 'N' : 'Y';
	     }
	}
	return _cHasDB == 'Y';
     }

     // marks this Direct Connect as gateway-less
     protected void setGatewayLess(boolean shouldBeGatewayLess)
     {
	_blnGatewayLess = shouldBeGatewayLess;
     }

    /**
     * @return user associated with proxy server, either
     * from current mapping, or remote's default user.
     */
    
    public String getUser()
    {
        return _user;
    }
    

    // locates a remote database by name
    public RemoteDatabase findRemDB(String NameToCheck) 
			throws SQLException
    {
        // Loads the list if needed, then does an exact, case-sensitive name match. Returns null
        // when nothing matches.
        getRemoteDatabases();
	for (int i=0;i<_remDBs.size();i++) {
	     RemoteDatabase aDB = (RemoteDatabase)_remDBs.elementAt(i);	  
	     if (aDB.getName().equals(NameToCheck)) return aDB;
	}
	return null;
    }


    /**
     * getRemoteDatabases.  Returns a vector of remote Databases
     * for this remote server, after issuing a CIS exec to
     * determine them. Also stores data.
     *
     * @return Vector (possibly empty, but not null)
     * @throws SQLexception
     */
    public Vector getRemoteDatabases() throws SQLException
    {
        // The list is fetched only while it is empty, so a remote that returned no rows is queried
        // again on the next call.
        if (_remDBs.isEmpty()) 
	{
	    // A server without databases gets one entry with an empty name, so the list is never empty
	    // afterwards.
	    if (hasDB()) {
		String query;

		// cis rpc handling must be on for the remote exec
		enableCisRpcHandler();

		// The server name is prefixed to the remote procedure, so the call runs on that server.
		query = SQLs.getString("exec {0}...sp_databases", _name);
		_resultSet.open(query);
				
                while(_resultSet.getNextRow())
                {
                    RemoteDatabase newDB;
                    newDB = new RemoteDatabase(this, 
                                                _resultSet.getColumnString(1).trim(), 
                                                _resultSet);
                    _remDBs.addElement(newDB);
                }
		_resultSet.close();

		disableCisRpcHandler();
	    } else _remDBs.addElement(new RemoteDatabase(this, "", _resultSet));
	}
	// Returns a copy so callers cannot add to or remove from the cached list.
	return (Vector)_remDBs.clone();
    }
 

    /*
     * setDirectConnectSubClass - determines on the fly if this
     * Direct Connect is a DC_ORACLE, DC_ANY, DC_DB2 or what.
     *
     * @throws SQLException
     */
     private void setDirectConnectSubClass()
                     throws SQLException
     {
	  String version;
	  int start;

	  // drop into CIS DC
	  _resultSet.getConnection().executeCommand(SQLs.getString("connect to {0}",_name));

	  // now we evaluate what we just got
          try {
	      _resultSet.open("select @@version");

	      if(_resultSet.getNextRow())
	      {
        	version = _resultSet.getColumnString(1);

	        // Only the text before the first '/' is searched. ORACLE is tested before ANY and DB2,
	        // so a string containing several of these names matches the first one.
	        start = version.indexOf('/');
	        if (start != -1) version = version.substring(0,start);
	        if (version.toUpperCase().indexOf("ORACLE") != -1)
			_type=DC_ORACLE;
	        else if (version.toUpperCase().indexOf("ANY") != -1)
			_type=DC_ANY;
	        else if (version.toUpperCase().indexOf("DB2") != -1)
			_type=DC_DB2;
	        else
			_type=DC_UNKNOWN;
	      }
	      _resultSet.close();
           } catch (SQLException ex)
           {
	       // JZ0R2 or a syntax error marks the server gateway-less and keeps the current _type.
	       // The disconnect below still runs.
	       if (ex.getSQLState()!=null && ex.getSQLState().equals("JZ0R2") ||
		   ex.getMessage().toLowerCase().indexOf("incorrect syntax")!=-1)
		   setGatewayLess(true);
	       else {
			// Leaves the CIS connection before rethrowing, so the connection is not left inside
			// it.
			_resultSet.getConnection().executeCommand("disconnect");
			throw ex;
	       }
           }

	   // now return out of this CIS connection
	   // we'll go back into a new CIS connection to get the DBs.
	   _resultSet.getConnection().executeCommand("disconnect");
     }

     public void enableCisRpcHandler() throws SQLException
     {
	  _resultSet.getConnection().setCISRPCHandler(true);
     }

     public void disableCisRpcHandler() throws SQLException
     {
	  _resultSet.getConnection().setCISRPCHandler(false);
     }

     // doubles single quotes so the value stays inside a quoted SQL literal
     private static String escapeQuotes(String s)
     {
	  if (s == null)
	      return null;
	  StringBuffer buf = new StringBuffer(s.length());
	  for (int i = 0; i < s.length(); i++) {
	      char c = s.charAt(i);
	      if (c == '\'')
		  buf.append('\'');
	      buf.append(c);
	  }
	  return buf.toString();
     }

}
