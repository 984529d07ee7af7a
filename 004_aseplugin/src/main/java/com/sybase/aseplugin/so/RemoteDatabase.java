package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Vector;

/**
 * Lists the tables and views, RPCs and users of one database on a remote server. Each list is
 * fetched once, cached, and handed out as a shallow clone, so callers can reorder their copy but
 * share the inner row vectors.
 */
class RemoteDatabase {

    private String _sName;
    private ProxyServer _remSrv;
    private Vector _vTableAndView;
    private Vector _vRPCs;
    private Vector _vUsers;
	private ASResultSet _resultSet;
	private boolean _blnFilterSysTable;

    public RemoteDatabase(ProxyServer remSrv, String sName, ASResultSet rset) {
        _sName = sName;
        _remSrv = remSrv;
		_resultSet = rset;
        _vTableAndView = new Vector();
        _vRPCs = new Vector();
        _vUsers= new Vector();
		// System table filtering is on by default.
		_blnFilterSysTable = true;
    }

    public boolean getFilterSysTable() {
		return _blnFilterSysTable;
	}

	public void setFilterSysTable(boolean blnFilterSysTable) {
		this._blnFilterSysTable = blnFilterSysTable;
	}

	public String getRemoteServerName() {
        return _remSrv.getName();
    }

    public String getRemoteUserName() {
        return _remSrv.getUser();
    }

    public String getName() {
        return _sName;
    }

	/**
	 *	This method is used to get the list of tables and views defined in the remote 
	 *	database.First a cis connect request is sent to the remote server from the 
	 *	local server for creating cis rpc-handler at the remote server.Then sp_tables 
	 *	is executed through this handler.Depending upon the specific type of the 
	 *	remote server a separate query is sent to get tables and views.

	 *	@return	unsorted vector of tables and views available to this remoteuser
	 */	
     public Vector getTablesAndViews() throws SQLException {
        Vector vTV;
		String sSQL;

        // The query runs only when the cache is empty. A database with no tables or views is
        // therefore queried again on every call.
        if (_vTableAndView.isEmpty()) {
        	sSQL = "" ;
			/*Enabling the cis rpc handler at the remote server before querying it*/
        	_remSrv.enableCisRpcHandler();
        	// ASE-family types call sp_tables qualified by the database name. ANY and UNKNOWN pass
        	// the database name as an argument. DB2, Oracle and gateway-less servers filter by the
        	// remote user name in upper case.
        	if (!_remSrv.isGatewayLess()) { 
        		if( (!_remSrv.getType().equals("ORACLE")) && (!_remSrv.getType().equals("DB2")) && (!_remSrv.getType().equals("ANY")) && (!_remSrv.getType().equals("UNKNOWN")) ) {
                    if (_remSrv.getType().equals("ASEnterprise") || _remSrv.getType().equals("ASAnywhere") || _remSrv.getType().equals("ASIQ")) {
						sSQL = SQLs.getString("exec {0}.{1}..sp_tables", getRemoteServerName(), _sName); // for ase
                    } 
                } else if (_remSrv.getType().equals("ANY")) {
						sSQL = SQLs.getString("exec {0}...sp_tables ''%'', ''%'', ''{1}''", getRemoteServerName(), _sName);
				} else if (_remSrv.getType().equals("UNKNOWN")) {
						sSQL = SQLs.getString("exec {0}...sp_tables ''%'', ''%'', ''{1}''", getRemoteServerName(), _sName);
				} else if (_remSrv.getType().equals("DB2")) {
						sSQL = SQLs.getString("exec {0}...sp_tables null, ''{1}''", getRemoteServerName() , getRemoteUserName().toUpperCase()); //for DB2
				} else {
					sSQL =SQLs.getString("exec {0}...sp_tables null, ''{1}''", getRemoteServerName() , getRemoteUserName().toUpperCase()); //for Oracle
				}				
				
    		}else{
				sSQL = SQLs.getString("exec {0}...sp_tables null, ''{1}''", getRemoteServerName() , getRemoteUserName().toUpperCase());
    		}

        	_resultSet.open(sSQL);
        	while (_resultSet.getNextRow())
        	{
        	    vTV = new Vector();
        	    // Each cached row is [name, owner, type], taken from result columns 3, 2 and 4 and
        	    // trimmed.
        	    vTV.addElement (_resultSet.getColumnString(3).trim());
        	    vTV.addElement (_resultSet.getColumnString(2).trim());
        	    vTV.addElement (_resultSet.getColumnString(4).trim());
        	    _vTableAndView.addElement(vTV);
        	}
        	_resultSet.close();	
        	// The handler is enabled before the query and stays enabled until all rows are read
        	// and the result set is closed.
        	_remSrv.disableCisRpcHandler();
           	
        }
        vTV = (Vector) _vTableAndView.clone();
        return vTV;
     }

	/**
	 *	This method is used to get the list of rpcs defined in the remote 
	 *	database.

	 *	@return	unsorted vector of rpcs and their owners, followed by a blank row
	 */	
     public Vector getRPCs() throws SQLException {
        Vector vRadioBtns;
		String sSQL;

        if (_vRPCs.isEmpty())
        {
        	sSQL = "" ;
			
			/*Enabling the cis rpc handler at the remote server before querying it*/
        	_remSrv.enableCisRpcHandler();
        	if (!_remSrv.isGatewayLess()) { 
        		if(!_remSrv.getType().equals("ORACLE") && (!_remSrv.getType().equals("DB2")) && (!_remSrv.getType().equals("ANY")) && (!_remSrv.getType().equals("UNKNOWN"))) {
                    if (_remSrv.getType().equals("ASEnterprise") || _remSrv.getType().equals("ASAnywhere") || _remSrv.getType().equals("ASIQ")) {
						sSQL = SQLs.getString("exec {0}.{1}..sp_stored_procedures", getRemoteServerName(), _sName); // for ase
                    }
                }else{
					if( _remSrv.getType().equals("ANY")) {
						sSQL = SQLs.getString("exec {0}...sp_stored_procedures ''%'', ''%'', ''{1}''", getRemoteServerName(), _sName);
					} else if( _remSrv.getType().equals("UNKNOWN")) {
						sSQL = SQLs.getString("exec {0}...sp_stored_procedures ''%'', ''%'', ''{1}''", getRemoteServerName(), _sName);
					} else if( _remSrv.getType().equals("DB2")) {
							sSQL = SQLs.getString("exec {0}...sp_stored_procedures null, ''{1}''", getRemoteServerName() , getRemoteUserName().toUpperCase()); //for DB2
					} else {
					sSQL = SQLs.getString("exec {0}...sp_stored_procedures null, ''{1}''", getRemoteServerName() , getRemoteUserName().toUpperCase());
					}
			}
    		} else {
				sSQL = SQLs.getString("exec {0}...sp_stored_procedures null, ''{1}''", getRemoteServerName() , getRemoteUserName().toUpperCase());
    		}
    		
        	_resultSet.open(sSQL);
        	String sCurrentRPC, sCurrentOwner;
        	// Only the previous name.owner key is remembered, so duplicates are dropped only when
        	// they arrive in consecutive rows.
        	String sTemp = ""; //Temp string holds the value of previous RPC , this way we check remove duplicates 
        	while (_resultSet.getNextRow())
        	{
				sCurrentRPC = _resultSet.getColumnString(3);
				sCurrentOwner = _resultSet.getColumnString(2);
				//get rid of the trailing ;1 that comes from isql for rpc
				if (sCurrentRPC.indexOf(';') != -1)
					//remove the trailing ;1
					sCurrentRPC = sCurrentRPC.substring(0,sCurrentRPC.length()-2);
				
        	   	// Duplicates are compared on the suffix-stripped key, e.g. "myproc;1" owned by dbo
        	   	// gives "myproc.dbo".
        	   	if (!(sCurrentRPC + "." + sCurrentOwner).equals(sTemp)) {
        	   		sTemp = sCurrentRPC + "." + sCurrentOwner; //for next loop to avoid duplicate
        	   		vRadioBtns = new Vector();
        	   		vRadioBtns.addElement (sCurrentRPC.trim());
        	   		vRadioBtns.addElement (sCurrentOwner.trim());
        	    	_vRPCs.addElement(vRadioBtns);
        	   	}
            }
            _resultSet.close();
            // Append a blank row
	    	vRadioBtns = new Vector();
	    	// The blank row is always added last. The cache is therefore never empty after the
	    	// first fetch, and later calls do not query again, even when the database has no
	    	// procedures.
	    	vRadioBtns.addElement ("");
			vRadioBtns.addElement ("");		    	
	    	_vRPCs.addElement(vRadioBtns);
	    	
            _remSrv.disableCisRpcHandler();
        }
        vRadioBtns = (Vector) _vRPCs.clone();
        return vRadioBtns;
     }

	/* This method is used to get the list of users defined in the remote 
	 @return Vector of users 
	 */

	public Vector getUsers() throws SQLException {		
       String sSQL;        
        // DB2 and gateway-less servers read creators from sysibm.systables, and Oracle reads
        // all_users. ASEnterprise and UNKNOWN read sysusers with uid>0 and suid>=-1.
        if (_vUsers.isEmpty())
		{
			/*Enabling the cis rpc handler at the remote server before querying it*/
			_remSrv.enableCisRpcHandler();
			sSQL = "";
			if (!_remSrv.isGatewayLess()) {
				if(_remSrv.getType().equals("DB2")) {
					sSQL = "select distinct creator from sysibm.systables order by 1";
				} else if (_remSrv.getType().equals("ORACLE")) {
						sSQL = "select distinct username from all_users order by 1";
				} else if(! (_remSrv.getType().equals("UNKNOWN")) && (! _remSrv.getType().equals("ASEnterprise"))) {										
					if (_remSrv.getType().equals("ANY")) {																				
						sSQL = SQLs.getString("select distinct name from {0}.dbo.sysusers where uid>0 order by 1",_sName); 
					} else if (_remSrv.getType().equals("ASAnywhere") || _remSrv.getType().equals("ASIQ")) {																											
						sSQL = "select distinct user_name from sys.sysuserperms order by 1";
					}
				} else {									
					//for ase 																			
					sSQL = SQLs.getString("select distinct name from {0}.dbo.sysusers where uid>0 and suid >=-1 order by 1",_sName); 
				}
			} else {
				sSQL ="select distinct creator from sysibm.systables order by 1";
			}
			
			//First connect the remote server
			_resultSet.getConnection().executeCommand(SQLs.getString("connect to {0}", _remSrv.getName()));
			
			//execute the sSQL:
			try {
				// The query runs in the session opened by "connect to". On failure, disconnect is
				// sent before the exception is rethrown, so the connection is not left attached to
				// the remote server.
				_resultSet.open(sSQL);
				
				while (_resultSet.getNextRow()) {
					// Only result column 1 is used, trimmed.
					_vUsers.addElement(_resultSet.getColumnString(1).trim());
				}
				_resultSet.close();
			} catch (SQLException e) {	
				_resultSet.getConnection().executeCommand("disconnect");			
				throw e;
			}
			
			//Then disconnect from the remote server
			_resultSet.getConnection().executeCommand("disconnect");
				_remSrv.disableCisRpcHandler();
		}
			
		return (Vector)_vUsers.clone();
	}
}
