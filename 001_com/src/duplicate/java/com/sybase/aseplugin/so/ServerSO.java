/*
 * Represents one connected server and runs server-wide commands and state queries over its
 * ASConnection: shutdown, configuration run-value checks, CIS settings, and sp_dbextend automatic
 * database expansion. Feature checks first compare the server version string against a minimum and
 * then call isFeatureEnabled, which reads the configured run value and treats any failure as
 * disabled. Queries go through the inherited _rset one at a time, while commands go straight to
 * _conn.executeCommand. The only cached state is the auto-expansion answer, which is computed on
 * first use.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;

public class ServerSO extends ASEBaseItemSO
{
    public static final String PROF_MONITOR_NAME = "Monitor.Name";
    public static final String PROF_MONITOR_INCLUDE = "Monitor.Include";

    // ASE editions
    public static final String EDITION_ENTERPRISE = "ASE_SERVER";
    public static final String EDITION_SMALL_BUSINESS = "ASE_SBE";
    public static final String EDITION_DEVELOPER = "ASE_DEV";

    // feature names
    public static final String FEATURE_ASE_ASM = "ASE_ASM";
    public static final String FEATURE_ASE_DIRS = "ASE_DIRS";
    public static final String FEATURE_ASE_DTM = "ASE_DTM";
    public static final String FEATURE_ASE_EJB = "ASE_EJB";
    public static final String FEATURE_ASE_HA = "ASE_HA";

    public static final String FEATURE_ASE_EFTS = "ASE_EFTS";
    public static final String FEATURE_ASE_JAVA = "ASE_JAVA";
    public static final String FEATURE_ASE_MESSAGING = "ASE_MESSAGING";
    public static final String FEATURE_ASE_WEBSERVICES = "ASE_WEBSERVICES";

    public static final String FEATURE_ASE_XFS = "ASE_XFS";
    public static final String FEATURE_ASE_XML = "ASE_XML";
    public static final String FEATURE_ASE_XRAY = "ASE_XRAY";
    public static final String FEATURE_ASE_ENCRYPTION = "ASE_ENCRYPTION";
    /**
     * Single-element array holding the connection's display name, fixed at construction.
     */
    private Object[] _attrs;
    /**
     * Null until isAutoExpansionApplicable first runs; after that it holds the answer for the life
     * of this object.
     */
    private Boolean _isAutoExpansionApplicable;

    public ServerSO(ASConnection conn, String name)
    {
        super(conn, name);
        _attrs = new Object[] { conn.getDisplayName() };
    }

    public String getDisplayName()
    {
        return _conn.getDisplayName();
    }

    public String getFullyQualifiedName()
    {
        return getDisplayName();
    }

    public void shutdownNoWait() throws SQLException
    {
        // Asks the server to stop at once without waiting for running work to finish.
        _conn.executeCommand("shutdown with nowait");
    }

    public void shutdown() throws SQLException
    {
        _conn.executeCommand("shutdown ");
    }

    public Object[] getAttributes()
    {
        return this._attrs;
    }

    public boolean isHAEnabled() throws SQLException
    {
        int state = -1;
        boolean HAEnabled = true;
        // The result starts as true and becomes false only if some row's state is -2. If reading
        // the column fails, the loop stops and the value reached so far is returned.
        _rset.open("select state = @@cmpstate");
        while (_rset.getNextRow())
        {
            try
            {
                state = _rset.getColumnInt(1);
            }
            catch (SQLException ex1)
            {
                break;
            }
            if (state == -2)
            {
                HAEnabled = false;
            }
        }
        _rset.close();
        return HAEnabled;
    }

    public boolean isFeatureEnabled(String featureName)
    {
        boolean ret = false;
        int rval = 0;

        try
        {
            // Any run value above zero counts as enabled; a SQLException is swallowed and leaves
            // the result false.
            rval = this.getConnection().getSPConfigRunValue(featureName);
            if (rval > 0)
            {
                ret = true;
            }
        }
        catch (SQLException e)
        {
            ;//just drop it on the floor, if we can't gather this information then ret is false
        }
        return ret;
    }

    public boolean isEJBEnabled() throws SQLException
    {
        boolean ret = false;
        if (this.getConnection().getServerVersion().compareTo("12.5") >= 0)
            ret = this.isFeatureEnabled("enable enterprise java beans ");
        return ret;
    }

    public boolean isRTMSEnabled() throws SQLException
    {
        if (this.getConnection().getServerVersion().compareTo("12.5.2") < 0)
            return false;
        else
            return this.isFeatureEnabled("enable real time messaging");
    }

    public boolean isWebServicesEnabled() throws SQLException
    {
        if (this.getConnection().getServerVersion().compareTo("12.5.2") < 0)
            return false;
        else
            return this.isFeatureEnabled("enable webservices");
    }

    public boolean isCISEnabled() throws SQLException
    {
        // Only the first row is read; CIS counts as enabled when its value text is exactly 1.
        _rset.open("select value from master.dbo.sysconfigures where comment='enable cis'");
        _rset.getNextRow();

        return (_rset.getColumnString(1).equals("1"));
    }

    public void setCISRPCHandler (String handling) throws SQLException
    {
        // handling is inserted into the set command unquoted.
        String command = SQLs.getString("set cis_rpc_handling {0}", handling);

        _conn.executeCommand(command);
    }

    public boolean isAutoExpansionApplicable() throws SQLException
    {
        boolean ret = false;

        // cache the result, it's not expected to change anyway.
        if (_isAutoExpansionApplicable != null)
            return _isAutoExpansionApplicable.booleanValue();

        // Servers older than 12.5.1 get false cached without any role or procedure check.
        if (_conn.getVersion().compareTo("12.5.1") < 0)
        {
            _isAutoExpansionApplicable = new Boolean(ret);
            return ret;
        }

        // Both sa_role on this connection and the installed expansion procedure are needed; if
        // either is missing, false is cached.
        if (_conn.hasRole("sa_role") && _conn.isExpansionProcedureInstalled())
            ret = true;

        _isAutoExpansionApplicable = new Boolean(ret);
        return ret;

    }

    public boolean isPwdComplexityApplicable() throws SQLException
    {
        //Pwd Complexity is available only from ASE 12.5.4 , not supported after ASE15.0

        if (_conn.getVersion().compareTo("12.5.4") >= 0 && _conn
                .getVersion().compareTo("15.0") < 0)
        {
            return true;
        }
        return false;
    }

    public void applyDefaultExpansionPolicy() throws SQLException
    {
        // Switches to master before reloading the default expansion policy.
        useMasterDB();
        String command = "sp_dbextend 'reload defaults'";
        this._conn.executeCommand(command);
    }

    public void disableServerExpansion() throws SQLException
    {
        String command = "sp_dbextend 'disable','database','server-wide'";
        this._conn.executeCommand(command);
    }

    public void enableServerExpansion() throws SQLException
    {
        String command = "sp_dbextend 'enable','database','server-wide'";
        this._conn.executeCommand(command);
    }

    public void expansionTraceOn() throws SQLException
    {
        String command = "sp_dbextend 'trace','on'";
        this._conn.executeCommand(command);
    }

    public void expansionTraceOff() throws SQLException
    {
        String command = "sp_dbextend 'trace','off'";
        this._conn.executeCommand(command);
    }

    public boolean isExpansionEnabled() throws SQLException
    {
        // Returns true on the first row named server-wide whose status is enabled; if no row
        // matches, the result is false.
        _rset.open("sp_dbextend 'list','database','server-wide'");
        while (_rset.getNextRow())
        {
            if (_rset.getColumnString("name").equals("server-wide")
                && _rset.getColumnString("status").equals("enabled"))
                return true;
        }
        return false;
    }
    
   
    public boolean isExpansionTraceOn() throws SQLException
    {
        // Trace counts as on when any spt_values row of type XT named tracelevel has low equal to
        // 1.
        _rset.open("select low from master.dbo.spt_values" 
        		+ " where type = 'XT' and name = 'tracelevel' ");
        while (_rset.getNextRow())
        {
        	if (_rset.getColumnString(1).equals("1") )
        	{
        		return true;
        	}
        }
        return false;
    }

    /**
     * @see com.sybase.aseplugin.so.ASEBaseItemSO#getDisplayType()
     */
    public String getDisplayType()
    {
        // Localized text stored under the key DISP_SERVER_TEXT.
        return MessageText.getString("DISP_SERVER_TEXT");
    }

    public boolean isEncryptedKeyEnabled()
    {
        // check whether encrypted columns are enabled on the server
        if (this.getConnection().getVersion().compareTo("12.5.3") >= 0)
        {
            // Reached only for version 12.5.3 and later; earlier versions return false without a
            // query.
            boolean ret = false;
            ret = this.isFeatureEnabled("enable encrypted columns");
            return ret;

        }
        return false;
    }
}
