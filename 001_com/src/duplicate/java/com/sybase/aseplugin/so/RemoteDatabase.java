/*
 * Lazily lists the tables and views, stored procedures and users of one database on a remote
 * server reached through a ProxyServer, running catalog queries through one shared ASResultSet.
 * Each getter builds its SQL from the server's type string and gateway-less flag, fills its own
 * Vector cache on the first call, and returns a shallow clone, so adding or removing elements in
 * the result leaves the cache intact. Each query runs between enableCisRpcHandler and
 * disableCisRpcHandler on the proxy, and getUsers also wraps its query in connect to and
 * disconnect on the result set's connection.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Vector;

class RemoteDatabase
{
    private String _sName;
    private ProxyServer _remSrv;
    
    /**
     * These caches count as unloaded while empty, so a table or user query that returns no rows is
     * run again on every call.
     */
    private java.util.Vector _vTableAndView;
    private java.util.Vector _vRPCs;
    private java.util.Vector _vUsers;

    /**
     * Every getter opens and closes this one result set in turn, so one getter call must finish
     * before another starts on the same instance.
     */
    private ASResultSet _rset;
    
    private boolean _blnFilterSysTable;

    public RemoteDatabase(ProxyServer remSrv, String sName, ASResultSet rset)
    {
        _sName = sName;
        _remSrv = remSrv;
        _rset = rset;
        
        _vTableAndView = new java.util.Vector();
        _vRPCs = new java.util.Vector();
        _vUsers = new java.util.Vector();
        
        // System-table filtering starts enabled and changes only through setFilterSysTable.
        _blnFilterSysTable = true;
    }
    
    public boolean getFilterSysTable()
    {
        return _blnFilterSysTable;
    }
    
    public void setFilterSysTable(boolean flag)
    {
        _blnFilterSysTable = flag;
    }
    
    public String getRemoteServerName()
    {
        return _remSrv.getName();
    }

    public String getRemoteUserName()
    {
        return _remSrv.getUser();
    }

    public String getName()
    {
        return _sName;
    }
    
    public java.util.Vector getTablesAndViews() throws SQLException
    {
        if(_vTableAndView.isEmpty())
        {
            //Issue SQL
            String sSQL = "";

            //turn on RPC handler
            _remSrv.enableCisRpcHandler();

            // A gateway-less server always gets the owner-filtered form with the upper-cased
            // remote user; otherwise the type string chooses the form, and a type matching no
            // branch leaves sSQL empty.
            if(!_remSrv.isGatewayLess())
            {
                // ORACLE and DB2 filter by the remote user as owner, upper-cased (user scott is
                // passed as SCOTT); ANY and UNKNOWN pass this database's name as the third
                // argument; the ASEnterprise, ASAnywhere and ASIQ types qualify sp_tables with
                // server and database instead.
                if(_remSrv.getType().equals("ORACLE"))
                    sSQL = SQLs.getString("{0}...sp_tables null, ''{1}''", getRemoteServerName(), 
                        getRemoteUserName().toUpperCase());
                else if(_remSrv.getType().equals("DB2"))
                    sSQL = SQLs.getString("{0}...sp_tables null, ''{1}''", getRemoteServerName(), 
                        getRemoteUserName().toUpperCase());
                else if(_remSrv.getType().equals("ANY"))
                    sSQL = SQLs.getString("{0}...sp_tables ''%'', ''%'', ''{1}''", getRemoteServerName(), 
                        _sName);
                else if(_remSrv.getType().equals("UNKNOWN"))
                    sSQL = SQLs.getString("{0}...sp_tables ''%'', ''%'', ''{1}''", getRemoteServerName(), 
                        _sName);
                else if(_remSrv.getType().equals("ASEnterprise") 
                        || _remSrv.getType().equals("ASAnywhere")
                        || _remSrv.getType().equals("ASIQ"))
                    sSQL = SQLs.getString("{0}.{1}..sp_tables", getRemoteServerName(), _sName);
            }
            else
            {
                sSQL = SQLs.getString("{0}...sp_tables null, ''{1}''", getRemoteServerName(), 
                    getRemoteUserName().toUpperCase());
            }
            
            _rset.open(sSQL);
            
            while(_rset.getNextRow())
            {
                java.util.Vector vRow = new java.util.Vector();

                //name, owner, type
                vRow.addElement(_rset.getColumnString(3).trim());
                // Rows are stored as name, owner, type, taken from result columns 3, 2 and 4 in
                // that order.
                vRow.addElement(_rset.getColumnString(2).trim());
                vRow.addElement(_rset.getColumnString(4).trim());

                _vTableAndView.addElement(vRow);
            }

            // The result set is closed before the RPC handler is turned off, keeping the same
            // enable, query, close, disable order as the other getters.
            _rset.close();

            //turn off RPC handler
            _remSrv.disableCisRpcHandler();
        }

        // Only the outer vector is copied; the row vectors inside are shared with the cache.
        return (java.util.Vector)_vTableAndView.clone();
    }
    
    public java.util.Vector getRPCs() throws SQLException
    {
        if(_vRPCs.isEmpty())
        {
            //Issue SQL
            String sSQL = "";
            String sLastProc = "";

            //turn on RPC handler
            _remSrv.enableCisRpcHandler();

            if(!_remSrv.isGatewayLess())
            {
                if(_remSrv.getType().equals("ORACLE"))
                    sSQL = SQLs.getString("{0}...sp_stored_procedures null, ''{1}''", getRemoteServerName(), 
                        getRemoteUserName().toUpperCase());
                else if(_remSrv.getType().equals("DB2"))
                    sSQL = SQLs.getString("{0}...sp_stored_procedures null, ''{1}''", getRemoteServerName(), 
                        getRemoteUserName().toUpperCase());
                else if(_remSrv.getType().equals("ANY"))
                    sSQL = SQLs.getString("{0}...sp_stored_procedures ''%'', ''%'', ''{1}''", getRemoteServerName(), 
                        _sName);
                else if(_remSrv.getType().equals("UNKNOWN"))
                    sSQL = SQLs.getString("{0}...sp_stored_procedures ''%'', ''%'', ''{1}''", getRemoteServerName(), 
                        _sName);
                else if(_remSrv.getType().equals("ASEnterprise") 
                        || _remSrv.getType().equals("ASAnywhere")
                        || _remSrv.getType().equals("ASIQ"))
                    sSQL = SQLs.getString("{0}.{1}..sp_stored_procedures", getRemoteServerName(), _sName);
            }
            else
            {
                sSQL = SQLs.getString("{0}...sp_stored_procedures null, ''{1}''", getRemoteServerName(), 
                    getRemoteUserName().toUpperCase());
            }

            _rset.open(sSQL);

            while(_rset.getNextRow())
            {
                java.util.Vector vRow = new java.util.Vector();
                String sName = _rset.getColumnString(3);
                String sOwner = _rset.getColumnString(2);

                // A semicolon marks a numbered procedure; the last two characters are dropped, so
                // "myproc;1" becomes "myproc".
                int nStartSemi = sName.indexOf(';');

                //strip the trailing procedure number
                if(nStartSemi != -1)
                    sName = sName.substring(0, sName.length()-2);

                // Only a row equal to the one just before it is skipped, so "myproc;1" and
                // "myproc;2" with the same owner collapse into one row only when they arrive next
                // to each other.
                if( (sName+"."+sOwner).equals(sLastProc) )
                    continue;
                else
                    sLastProc = sName+"."+sOwner;

                vRow.addElement(sName.trim());
                vRow.addElement(sOwner.trim());

                _vRPCs.addElement(vRow);
            }

            _rset.close();

            //add a blank row at end
            java.util.Vector vRow = new java.util.Vector();
            // The blank row always ends the list and also makes the cache non-empty, so later
            // calls never requery, even for a database with no procedures.
            vRow.addElement("");
            vRow.addElement("");
            _vRPCs.addElement(vRow);

            //turn off RPC handler
            _remSrv.disableCisRpcHandler();
        }

        return (java.util.Vector)_vRPCs.clone();
    }
    
    public java.util.Vector getUsers() throws SQLException
    {
        if(_vUsers.isEmpty())
        {
            //Issue SQL
            String sSQL = "";

            //turn on RPC handler
            _remSrv.enableCisRpcHandler();

            if(!_remSrv.isGatewayLess())
            {
                // The user query depends on type: ASEnterprise and UNKNOWN read sysusers with
                // uid>0 and suid>=-1, ANY keeps only uid>0, ORACLE reads all_users, DB2 lists
                // table creators, and ASAnywhere and ASIQ read sys.sysuserperms.
                if(_remSrv.getType().equals("ASEnterprise"))
                    sSQL = SQLs.getString("select distinct name from {0}.dbo.sysusers where uid>0 and suid >=-1 order by 1", _sName);
                else if(_remSrv.getType().equals("ORACLE"))
                    sSQL = "select distinct username from all_users order by 1";
                else if(_remSrv.getType().equals("DB2"))
                    sSQL = "select distinct creator from sysibm.systables order by 1";
                else if(_remSrv.getType().equals("UNKNOWN"))
                    sSQL = SQLs.getString("select distinct name from {0}.dbo.sysusers where uid>0 and suid >=-1 order by 1", _sName);
                else if(_remSrv.getType().equals("ANY"))
                    sSQL = SQLs.getString("select distinct name from {0}.dbo.sysusers where uid>0 order by 1", _sName);
                else if(_remSrv.getType().equals("ASAnywhere")
                       || _remSrv.getType().equals("ASIQ"))
                    sSQL = "select distinct user_name from sys.sysuserperms order by 1";
            }
            else
            {
                sSQL = "select distinct creator from sysibm.systables order by 1";
            }

            // connect to sends the following statements to the remote server, so the native
            // catalog query runs there rather than on the local server.
            _rset.getConnection().executeCommand(SQLs.getString("connect to {0}", _remSrv.getName()));
            
            try
            {
                _rset.open(sSQL);
             
                while(_rset.getNextRow())
                    _vUsers.addElement(_rset.getColumnString(1).trim());
                
                _rset.close();
            }
            catch(SQLException sqle)
            {
                // On failure the session is disconnected before the exception is rethrown, and the
                // RPC handler is not turned off on this path.
                _rset.getConnection().executeCommand("disconnect");
                throw sqle;
            }

            // On success, disconnect comes after the result set is closed and before the RPC
            // handler is turned off.
            _rset.getConnection().executeCommand("disconnect");
            
            //turn off RPC handler
            _remSrv.disableCisRpcHandler();
        }

        return (java.util.Vector)_vUsers.clone();
    }
}
