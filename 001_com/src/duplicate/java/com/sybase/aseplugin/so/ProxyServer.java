package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Vector;

/////////////////////////////////////////////////////////////////////
///////////////////////////////////////////////////////////  ProxyServer

class ProxyServer 
 { 
  /**
   * A remote server reached through CIS. Database support and the database list are worked out
   * lazily, on first use.
   */
  private String _name; 
  private String _type; // ASAnywhere, ASIQ, ASEnterprise, ORACLE, ANY, DB2, or UNKNOWN 
  private String _user; // cis login mapping 
  
  private Vector _remDBs; 
  
  private boolean _blnGatewayLess; // set when the remote server rejects the version query 
  
  /**
   * Caches the result of hasDB() so the type check and any remote connect run at most once.
   */
  private char _cHasDB = '?'; // Y=supported; N=unsupported; ?=unknown 
  
  public final String DC_ORACLE = "ORACLE";
  public final String DC_ANY = "ANY";
  public final String DC_DB2 = "DB2";
  public final String DC_UNKNOWN = "UNKNOWN"; 
  
  private ASResultSet _rset;
  
  public ProxyServer(String name, String type, ASResultSet rset) 
   { 
    _name = name; 
    _type = type; 
    _rset = rset;
    _remDBs = new Vector(); 
   } 

  //==============================================  getName, getType 
  public String getName() { return _name; }
  
  //----------------------------------------------
  public String getType() { return _type; }

  //==============================================  isGatewayLess, hasCISMapping, hasDB (special: use local conn) 
  public boolean isGatewayLess() { return(_blnGatewayLess); }

  //----------------------------------------------
  public boolean hasCISMapping() throws SQLException 
   { 
   	// work must be performed on local connection 
  	ASResultSet rset = new ASResultSet(_rset.getConnection());
  	
  	// The name is matched with LIKE, so % or _ in it act as wildcards. Only the first mapping, in
  	// object_cinfo order, is kept.
  	rset.open(SQLs.getString("select object_cinfo, LOGIN_NAME=suser_name(object), ROLE_NAME=role_name(object_info2)" 
      + " from master.dbo.sysattributes a, master.dbo.sysservers s" 
      + " where a.class = 9" 
      + " and a.object_type = ''EL''" 
      + " and a.object_info1 = s.srvid" 
      + " and s.srvname LIKE ''{0}''" 
      + " order by object_cinfo", quoteLiteral(_name))); 
    
    if (rset.getNextRow()) 
     { 
     _user = rset.getColumnString(1).trim();
      rset.close();
      return(true);
     } 
    else 
     { 
      rset.close();
      return(false);
     }
   } 
  
  //----------------------------------------------
  public boolean hasDB() throws SQLException 
   { 
    if (_cHasDB == '?') 
     { 
      if (_type.equals("ASAnywhere") || _type.equals("ASIQ")) 
       _cHasDB = 'N'; 
      else if (_type.equals("ASEnterprise")) 
       _cHasDB = 'Y'; 
      else // fully know the server subtype = set the type and determine its support flag 
       { 
        // This may replace _type with the detected vendor, so the ORACLE test below sees the
        // refined type.
        setDirectConnectSubClass(); 
        _cHasDB = _type.equals("ORACLE") ? 'N' : 'Y'; 
       } 
     } 

    return(_cHasDB == 'Y');
   } 

  //----------------------------------------------
  protected void setGatewayLess(boolean blnGatewayLess) { _blnGatewayLess = blnGatewayLess; } 

  //----------------------------------------------
  public String getUser() { return _user; } 

  //----------------------------------------------
  private static String quoteLiteral(String value) 
   { 
    return value == null ? null : value.replaceAll("'", "''"); 
   } 
  
  //==============================================  findRemDB 
  public RemoteDatabase findRemDB(String dbName) throws SQLException 
   { 
    // Loads the list first if needed. The name must match exactly, and null is returned when
    // nothing matches.
    getRemoteDatabases();
    for (int i = 0; i < _remDBs.size(); i++ )
     { 
      RemoteDatabase remDB = (RemoteDatabase)_remDBs.elementAt(i); 
      if (remDB.getName().equals(dbName)) 
       return(remDB);
     } 
    return(null);
   } 
   	
  //==============================================  getRemoteDatabases   
  // loads the remote databases on the first call; a server without database 
  // support gets a single unnamed entry 
  
  public Vector getRemoteDatabases() throws SQLException 
   { 
    String szQuery; 
   
    // Loading runs whenever the list is empty. A supported server that reports no databases is
    // queried again on every call.
    if (_remDBs.isEmpty()) 
     { 
      if (hasDB()) 
       { 
        enableCisRpcHandler(); 

        // server...sp_databases runs sp_databases on the remote server; this needs the CIS RPC
        // handler enabled above.
        szQuery = SQLs.getString("{0}...sp_databases", _name); 
        
        _rset.open(szQuery);
        
        while (_rset.getNextRow()) 
         { 
        	RemoteDatabase remDB = new RemoteDatabase(this, _rset.getColumnString(1).trim(), _rset);
          _remDBs.addElement(remDB); 
         } 
        _rset.close();
        
        disableCisRpcHandler(); 
       } 
      else 
       _remDBs.addElement(new RemoteDatabase(this, "", _rset)); 
     } 

    // Vector.clone copies only the list, so the RemoteDatabase objects are still shared with this
    // server.
    return((Vector)_remDBs.clone()); // return a copy 
   } 

  //----------------------------------------------
  private void setDirectConnectSubClass() throws SQLException 
   { 
    String szValue; 
    String szVendor; 

    // Opens a passthrough session to the remote server. Every exit below must issue disconnect.
    _rset.getConnection().executeCommand(SQLs.getString("connect to {0}", _name));
    // try... catch... disconnect 
    try { 
      _rset.open("select @@version");
    	if (_rset.getNextRow())
       { 
    	  szValue = _rset.getColumnString(1);
        // The vendor is the text before the first '/', or the whole version string when it has none.
        szVendor = szValue.indexOf('/') == -1 ? szValue : szValue.substring(0, szValue.indexOf('/')); 
        // The tests run in order and the first match wins. With no row, _type is left unchanged.
        if (szVendor.toUpperCase().indexOf("ORACLE") != -1) { _type = DC_ORACLE; } 
        else if (szVendor.toUpperCase().indexOf("ANY") != -1) { _type = DC_ANY; } 
        else if (szVendor.toUpperCase().indexOf("DB2") != -1) { _type = DC_DB2; } 
        else { _type = DC_UNKNOWN; } 

       } 
      _rset.close();
     } 
    catch (SQLException sqle) 
     { 
      // the remote server rejected the version query: treat it as gateway-less 
      if ((sqle.getSQLState() != null && (sqle.getSQLState().equals("JZ0R2"))) 
          || (sqle.getMessage().toLowerCase().indexOf("incorrect syntax") != -1) ) 
       setGatewayLess(true); 
      else 
       { 
        _rset.getConnection().executeCommand("disconnect");
        throw sqle; 
       }
     } 
    _rset.getConnection().executeCommand("disconnect");
   } 

  //==============================================  enableCisRpcHandler, disableCisRpcHandler 
  //----------------------------------------------
  public void enableCisRpcHandler() throws SQLException 
   { 
    // required to query the remote server 
    _rset.getConnection().setCISRPCHandler(true); 
   } 
  
  //----------------------------------------------
  public void disableCisRpcHandler() throws SQLException 
   { 
    // disable this handler 
    _rset.getConnection().setCISRPCHandler(false); 
   } 
   
}
