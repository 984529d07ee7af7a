/*
 * Models one logical cluster as a tree node: it caches the cluster's attributes, its base and
 * failover instances and its routes, and turns edits into sp_cluster calls on the connection.
 * load() fills a name-keyed table of every cluster instance from sysinstances. load(Object[]) or
 * updateLCState() then fill a 15-slot attribute array and reload members and routes from the
 * monLogicalCluster monitor tables, filtered by the LCID in slot 1. Setters and add/drop methods
 * always change the in-memory state, but send their command only when the object is neither a
 * duplicate nor still uncreated; create() later replays the whole cached configuration. Lifecycle
 * methods such as online, offline, failover and deactivate always send their command directly.
 * Each monitor query switches the session to the cluster system view first and back to the
 * instance view afterwards.
 */
package com.sybase.aseplugin.so;

import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.util.ds.uaf.SyUAFASEEntry;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class SDCLogicalClusterSO extends ServerSO
{
    /**
     * Binding types are stored as the second element of each _routes entry and passed as the route
     * type in the sp_cluster route commands.
     */
    public static final String SDC_LC_BINDING_TYPE_APPLICATION = "application";
    public static final String SDC_LC_BINDING_TYPE_LOGIN       = "login";
    public static final String SDC_LC_BINDING_TYPE_ALIAS       = "alias";

    /**
     * Matched as substrings against the FailoverMode text in load(Object[]) to set _failoverType.
     */
    public static final String SDC_LC_FAILOVER_TYPE_INSTANCE = "instance";
    public static final String SDC_LC_FAILOVER_TYPE_GROUP    = "group";

    /**
     * States are compared against slot 2; within this class only the online state is tested, by
     * isOnline.
     */
    public static final String SDC_LC_STATE_FREE      = "free";
    public static final String SDC_LC_STATE_INIT      = "init";
    public static final String SDC_LC_STATE_ONLINE    = "online";
    public static final String SDC_LC_STATE_OFFLINE   = "offline";
    public static final String SDC_LC_STATE_FAILED    = "failed";
    public static final String SDC_LC_STATE_TIMEDWAIT = "timedwait";
    public static final String SDC_LC_STATE_INACTIVE  = "inactive";

    public static final String SDC_LC_SYSTEM_VIEW_INSTANCE = "instance";
    public static final String SDC_LC_SYSTEM_VIEW_CLUSTER  = "cluster";

    public static final String SDC_LC_STARTUP_MODE_AUTOMATIC = "automatic";
    public static final String SDC_LC_STARTUP_MODE_MANUAL    = "manual";

    public static final String SDC_LC_FAILOVER_MODE_INSTANCE    = "instance";
    public static final String SDC_LC_FAILOVER_MODE_GROUP       = "group";
    /**
     * Appended after a space to the failover type in slot 9 by setFailoverMode, and searched for
     * as a substring by load(Object[]) to set _failToAny.
     */
    public static final String SDC_LC_FAILOVER_MODE_FAILTOANY   = "with fail_to_any";
    public static final String SDC_LC_DOWNROUTING_MODE_SYSTEM   = "system";
    public static final String SDC_LC_DOWNROUTING_MODE_OPEN     = "open";
    public static final String SDC_LC_DOWNROUTING_MODE_DISCONNECT = "disconnect";
    
    
    public static final String SDC_LC_LOGINDISTRIBUTION_MODE_AFFINITY = "affinity";
    public static final String SDC_LC_LOGINDISTRIBUTION_MODE_ROUND_ROBIN = "round-robin";

    public static final String SDC_LC_ROLE_SYSTEM = "system";
    public static final String SDC_LC_ROLE_OPEN   = "open";

    /**
     * Compared ignoring case with the Type column in loadInstances to sort each row into the base
     * or failover list.
     */
    public static final String SDC_LC_INSTANCE_TYPE_BASE     = "base";
    public static final String SDC_LC_INSTANCE_TYPE_FAILOVER = "failover";

    /**
     * Slots run in the order built by load(Object[]), from name at 0 to login distribution mode at
     * 14. The getters read fixed indexes, so that order must stay in step with load(Object[]) and
     * updateLCState.
     */
    private Object[] _attrs;
    
    /**
     * Holds every instance known to the cluster, keyed by instance name and filled by
     * loadInstanceHash. addInstance and addFailover accept only names found here, and the list
     * entries they add are the same objects stored in this table.
     */
    private Hashtable _instanceHash = new Hashtable();
    /**
     * Base instances of this logical cluster. loadInstances fills it with fresh objects from
     * monitor rows, while addInstance appends shared objects taken from _instanceHash.
     */
    private List      _instances    = new ArrayList();
    /**
     * Failover instances, each carrying its failover group as a string.
     */
    private List      _failovers    = new ArrayList();
    /**
     * Each entry is a String[] of {route key, binding type}, e.g. {"myapp", "application"}. The
     * key comes first even though the monitor query returns the type first.
     */
    private List      _routes       = new ArrayList();
    /**
     * Holds "group" or "instance" once load(Object[]) or setFailoverMode has run. The empty start
     * value never equals a real type, so the first setFailoverMode on a live cluster always sends
     * the failover command.
     */
    private String    _failoverType = "";
    /**
     * Mirrors whether the failover mode text contains "with fail_to_any"; setFailoverMode compares
     * against it to decide whether the fail_to_any command is needed.
     */
    private boolean   _failToAny    = true;

    /**
     * Set when the Roles text in slot 12 contains "system".
     */
    private boolean   _hasSystemRole = false;
    /**
     * Set when the Roles text contains "open", or by setRoleOpen; create() sends the open role
     * only when this is true.
     */
    private boolean   _hasOpenRole   = false;

    // Set when this logical cluster is a duplicate; changes are then not sent to the server.
    private boolean _isDuplicate = false;
    /**
     * False only for an object built with an empty name, until create() runs. While it is false,
     * setters and add/drop methods change memory only, so create() can later send everything at
     * once.
     */
    private boolean _isCreated  = true;

    // Logical Cluster node
    public SDCLogicalClusterSO (ASEConnectionInfo conInfo, ServerGroupSO parent, SyUAFASEEntry uafInfo)
    {
        // Only the name-keyed instance table is loaded here. _attrs stays unset until
        // load(Object[]) runs, so attribute getters depend on that call coming first, and
        // updateLCState does nothing before it.
        super (conInfo, parent, uafInfo);
        load(); // First load only contains instance information. 
    }
    
    public SDCLogicalClusterSO (ASConnection conn, ASEConnectionInfo conInfo, String name, ServerGroupSO parent, SyUAFASEEntry uafInfo)
    {
        super (conn, conInfo, name, parent, uafInfo);

        // An empty name marks a cluster being defined locally; edits send no sp_cluster commands
        // until create() runs.
        if (name.length() == 0)
            _isCreated = false; // has not created this cluster in ASE yet.

        // Initialize _attrs
        _attrs = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        // Because the fifteen slots start as empty strings, every getter index is in range and the
        // setters' equals checks have a non-null value to compare before any server data arrives.
        load(); // First load only contains instance information
    }

    public String getDisplayType()
    {
        return ASEUtils.getString("DISP_SDC_LOGICAL_CLUSTER_TEXT");
    }

    /**
     * Returns the LCID string from slot 1; loadInstances, loadRoutes and updateLCState splice it
     * into their WHERE clauses.
     */
    public String getID()
    {
        return (String) _attrs[1];
    }

    /**
     * Rebuilds the attribute array from a monitor row of 15 values, derives the failover flags and
     * roles from their text, then reloads members and routes. For example, a FailoverMode of
     * "group with fail_to_any" gives type "group" and fail-to-any true, while "instance" gives
     * type "instance" and false. SQL errors from the reloads are printed and logged, not thrown,
     * and the new attributes stay in place.
     */
    public void load(Object[] attrs)
    {
        // The name is stored first so that getName() below fills slot 0 with the same value.
        this.setName ( (String) attrs[ 0] );            // Name

        _attrs = new Object[]
            {
                getName(),   // Name
                attrs[ 1],   // LCID
                attrs[ 2],   // State 
                attrs[ 3],   // ActiveConnections
                attrs[ 4],   // BaseInstances
                attrs[ 5],   // ActiveBaseInstances
                attrs[ 6],   // FailoverInstances
                attrs[ 7],   // ActiveFailoverInstances
                attrs[ 8],   // DownRoutingMode
                attrs[ 9],   // FailoverMode
                attrs[10],   // StartupMode
                attrs[11],   // SystemView
                attrs[12],   // Roles
                attrs[13],   // LoadProfile
                attrs[14],   // LoginDistributionMode
            };

        // This is a substring test: any text containing "group" selects group failover, and
        // everything else falls back to instance failover.
        if ( ( (String) attrs[9] ).indexOf(SDC_LC_FAILOVER_TYPE_GROUP) > -1 )
        {
            _failoverType = SDC_LC_FAILOVER_TYPE_GROUP;
        }
        else
        {
            _failoverType = SDC_LC_FAILOVER_TYPE_INSTANCE;
        }
        
        if ( ( (String) attrs[9]).indexOf(SDC_LC_FAILOVER_MODE_FAILTOANY) > -1 )
        {
            _failToAny = true;
        }
        else
        {
            _failToAny = false;
        }
        
        // getRoles reads slot 12 of the array just built, so these checks must come after the
        // assignment above.
        if ( getRoles().indexOf(SDC_LC_ROLE_SYSTEM) > -1 )
        {
            _hasSystemRole = true;
        }
        
        if ( getRoles().indexOf(SDC_LC_ROLE_OPEN) > -1 )
        {
            _hasOpenRole = true;
        }

        try
        {
            // Both queries filter by getID(), which reads slot 1, so they must run after _attrs is
            // rebuilt.
            loadInstances();
            loadRoutes();
        }
        catch (SQLException e) 
        {
            System.out.println (e);
            Support.addLogEntry (0, getClass().getName(), e.toString(), e.getMessage() );
        }
    }

    /**
     * Refreshes only the table of all cluster instances. Failures are printed and logged rather
     * than thrown, and the table may then hold only the rows read before the error.
     */
    public void load ()
    {
        try 
        {
            loadInstanceHash();
        }
        catch (SQLException e) 
        {
            System.out.println (e);
            Support.addLogEntry (0, getClass().getName(), e.toString(), e.getMessage() );
        }
    }

    /**
     * Replaces _instanceHash with one SDCInstanceSO per row of sysinstances left-joined to
     * syslisteners, so instances with no listener row are still included. An instance with several
     * listener rows yields several rows; because put replaces by name, the last row read is the
     * one kept.
     */
    private void loadInstanceHash() throws SQLException
    {
        _instanceHash = new Hashtable();
        
        ASConnection conn = getConnection();
        // The system tables are read in the cluster view, and the view is switched back to
        // instance before the result set is closed. An SQLException thrown in between leaves the
        // method before that reset runs.
        conn.executeCommand ("set system_view cluster");

        String sql = "";
        // Without sa_role, the host name, network type and address columns are filled with the
        // literal values passed to SQLs.getString instead of being read from the tables.
        if ( conn.hasRole ("sa_role") )
        {
            sql = "select name, id, state, hostname, starttime, connections_active, engines_online, net_type, address_info, spare"
                + " from master.dbo.sysinstances"
                + " left join master.dbo.syslisteners on master.dbo.sysinstances.id = master.dbo.syslisteners.instanceid ";
        }
        else
        {
            sql = SQLs.getString ("select name, id, state, hostname=''{0}'', starttime, connections_active, engines_online, net_type=''{1}'', address_info = ''{2}'', spare" +
                                  " from master.dbo.sysinstances" +
                                  " left join master.dbo.syslisteners on master.dbo.sysinstances.id = master.dbo.syslisteners.instanceid ",
                                  "", "", "");
        }

        getRSet().open (sql);

        while ( getRSet().getNextRow() )
        {
            // Eleven slots: the ten columns in query order plus a trailing null, all handed to
            // SDCInstanceSO.load.
            Object[] loadData =
            {
                getRSet().getColumnString (1), // Name 
                getRSet().getColumnString (2), // InstanceID
                getRSet().getColumnString (3), // State
                getRSet().getColumnString (4), // HostName
                getRSet().getColumnDate (5),   // StartTime
                getRSet().getColumnString (6), // ActiveConnections
                getRSet().getColumnString (7), // EnginesOnlines
                getRSet().getColumnString (8), // net_type
                getRSet().getColumnString (9), // address_info
                getRSet().getColumnString (10), // spare
                null,
            };

            // When hasSARole() is false, slots 3, 7 and 8 (host name, network type and address)
            // are overwritten with the localized not-available text.
            if ( !conn.hasSARole() )
            {
                String notAvailable = ASEUtils.getString ("DISP_NOT_AVAILABLE");
                loadData[3] = notAvailable;
                loadData[7] = notAvailable;
                loadData[8] = notAvailable;
            }

            ServerGroupSO parent = getServerGroup();
            SyUAFASEEntry uafInfo = getUAFInfo();

            SDCInstanceSO instance =
                new SDCInstanceSO ( _conn, getConnectionInfo(), (String) loadData[0],
                                    parent, uafInfo );

            instance.load(loadData);

            // Keyed by instance name; addInstance, addFailover, removeInstance and removeFailover
            // all look names up here.
            _instanceHash.put(loadData[0], instance);
        }

        getConnection().executeCommand ("set system_view instance");
        getRSet().close();
    }
    
    /**
     * Rebuilds the base and failover lists from the monLogicalClusterInstance rows for this LCID.
     * Each row becomes a fresh SDCInstanceSO, separate from the objects in _instanceHash, holding
     * name, ID, state, type and failover group. Rows whose type is neither base nor failover
     * (compared ignoring case) are dropped.
     */
    public void loadInstances() throws SQLException
    {
        _instances.clear();
        _failovers.clear();

        getConnection().executeCommand ("set system_view cluster");

        String sql = SQLs.getString ("select InstanceName, InstanceID, State, Type, FailoverGroup" +
                                     " from master.dbo.monLogicalClusterInstance" +
                                     " where LCID = {0}",
                                     getID() );
        getRSet().open (sql);

        while (getRSet().getNextRow())
        {
            Object[] loadData =
            {
                getRSet().getColumnString (1),  // Name 
                getRSet().getColumnString (2),  // InstanceID
                getRSet().getColumnString (3),  // State
                getRSet().getColumnString (4),  // Type (base/failover)
                getRSet().getColumnString (5),  // Failover Group
            };

            ServerGroupSO parent = getServerGroup();
            SyUAFASEEntry uafInfo = getUAFInfo();

            SDCInstanceSO instance = new SDCInstanceSO (_conn, getConnectionInfo(), "", parent, uafInfo);
            instance.load(loadData);

            String type = (String) loadData[3];
            if ( type.equalsIgnoreCase (SDC_LC_INSTANCE_TYPE_BASE) )
            {
                _instances.add(instance);
            }
            else if ( type.equalsIgnoreCase (SDC_LC_INSTANCE_TYPE_FAILOVER) )
            {
                _failovers.add (instance);
            }
        }

        getConnection().executeCommand ("set system_view instance");
        getRSet().close();
    }

    /**
     * Rebuilds _routes from the monLogicalClusterRoute rows for this LCID. A row with type "login"
     * and key "appuser" becomes {"appuser", "login"}, the shape that every add, drop and duplicate
     * method matches against.
     */
    private void loadRoutes() throws SQLException
    {
        _routes.clear();

        getConnection().executeCommand ("set system_view cluster");

        String sql = SQLs.getString ("select LogicalClusterName, LCID, RouteType, RouteKey" +
                                     " from master.dbo.monLogicalClusterRoute" +
                                     " where LCID = {0}",
                                     getID() );
        getRSet().open (sql);

        while (getRSet().getNextRow())
        {
            String name = getRSet().getColumnString (3);  // RouteType
            String key  = getRSet().getColumnString (4);  // RouteKey

            String[] route = new String[] {key, name};

            _routes.add (route);
        }

        getConnection().executeCommand ("set system_view instance");
        getRSet().close();
    }

    /**
     * Returns the live array, not a copy, so a caller writing into it changes this object's state.
     */
    public Object[] getAttributes()
    {
        return _attrs;
    }

    public String getState()
    {
        return (String) _attrs[2];
    }

    /**
     * Returns null when the array has no slot at the index, e.g. index 14 on a 14-slot array.
     * create() treats a null down-routing or login distribution mode as a request for the default.
     */
    private String getAttributeValue (int index)
    {
        if (_attrs.length > index)
        {
            return (String) _attrs[index];
        }

        return null;
    }
    
    public String getDownRoutingMode()
    {
        return getAttributeValue (8);
    }
    
    public String getLoginDistributionMode()
    {
        return getAttributeValue (14);
    }

    public String getFailoverType()
    {
        return _failoverType;
    }

    public String getFailoverMode()
    {
        return getAttributeValue (9);
    }

    public String getStartupMode()
    {
        return getAttributeValue (10);
    }

    public String getSystemView()
    {
        return getAttributeValue (11);
    }

    public String getRoles()
    {
        return getAttributeValue (12);
    }

    public String getLoadProfiles()
    {
        return getAttributeValue (13);
    }

    /**
     * Must be set before any edits that should stay local; duplicate() sets it right after
     * construction so that rebuilding the copy's lists sends no commands.
     */
    public void setDuplicate (boolean dup)
    {
        _isDuplicate = dup;
    }
    
    public boolean isDuplicate()
    {
        return _isDuplicate;
    }

    /**
     * Builds a detached copy under the same name. The copy reloads the instance table in its
     * constructor, is marked duplicate, and then receives the base instances, failover instances
     * with their groups, failover mode and routes through the normal add methods, which skip SQL
     * because of the flag. Names missing from the copy's freshly loaded table are left out, since
     * addInstance and addFailover return false for them. The other attribute slots keep the blank
     * strings set by the constructor.
     */
    public SOItemInterface duplicate()
    {
        SDCLogicalClusterSO result = new SDCLogicalClusterSO ( getConnection(), getConnectionInfo(), getName(), getServerGroup(), getUAFInfo() );
        result.setDuplicate (true);

        for ( Iterator it = _instances.iterator(); it.hasNext(); )
        {
            SDCInstanceSO instance = (SDCInstanceSO) it.next();
            result.addInstance ( instance.getName() );
        }

        for ( Iterator it = _failovers.iterator(); it.hasNext(); )
        {
            SDCInstanceSO instance = (SDCInstanceSO) it.next();
            try 
            {
                // A failover entry whose group text is not an integer is skipped rather than
                // copied.
                int group = Integer.parseInt ( instance.getFailoverGroup() );
                result.addFailover (instance.getName(), group);
            }
            catch (NumberFormatException e) { } // Just ignore it
        }

        result.setFailoverMode(_failoverType, _failToAny);
        
        for ( Iterator it = _routes.iterator(); it.hasNext(); )
        {
            String[] route = (String[]) it.next();

            // Login is tested with its own if, but each route has a single type, so at most one
            // add runs per entry.
            if ( route[1].equals (SDC_LC_BINDING_TYPE_APPLICATION) )
            {
                result.addApplicationRoute (route[0]);
            }
            else if ( route[1].equals (SDC_LC_BINDING_TYPE_ALIAS) )
            {
                result.addAliasRoute (route[0]);
            }
            
            if (route[1].equals (SDC_LC_BINDING_TYPE_LOGIN) )
            {
                result.addLoginRoute (route[0]);
            }
        }

        return result;
    }

    public List getInstances()
    {
        return _instances;
    }
    
    /**
     * Linear search by name over base instances only; returns null when none matches, and a null
     * name throws NullPointerException at equals.
     */
    public SDCInstanceSO getInstance (String name)
    {
        SDCInstanceSO result = null;

        for ( Iterator it = _instances.iterator(); it.hasNext(); )
        {
            SDCInstanceSO instance = (SDCInstanceSO) it.next();

            if ( name.equals ( instance.getName() ) )
            {
                return instance;
            }
        }

        return result;
    }

    /**
     * Same linear search by name, over the failover list.
     */
    public SDCInstanceSO getFailover (String name)
    {
        SDCInstanceSO result = null;

        for ( Iterator it = _failovers.iterator(); it.hasNext(); )
        {
            SDCInstanceSO instance = (SDCInstanceSO) it.next();

            if ( name.equals ( instance.getName() ) )
            {
                return instance;
            }
        }

        return result;
    }

    /**
     * A valid name is non-null and 1 to 30 characters long; a 31-character name fails.
     */
    public boolean hasValidName()
    {
        boolean result = true;

        String name = getName();

        if ( name == null || name.length() == 0 || name.length() > 30 )
        {
            result = false;
        }

        return result;
    }
    
    /**
     * Returns instances from the cluster-wide table whose name is in neither the base nor the
     * failover list, i.e. the candidates a user can still add. Matching is by name only, and the
     * order follows Hashtable iteration, which is not defined.
     */
    public List getAvailableInstances()
    {
        List result = new ArrayList();

        boolean available;
        for ( Iterator it1 = _instanceHash.values().iterator(); it1.hasNext(); )
        {
            SDCInstanceSO inst = (SDCInstanceSO) it1.next();

            available = true;

            for ( Iterator it2 = _instances.iterator(); it2.hasNext(); )
            {
                SDCInstanceSO inst2 = (SDCInstanceSO) it2.next();
                if ( inst2.getName().equals( inst.getName() ) )
                {
                    available = false;
                    break;
                }
            }

            for ( Iterator it3 = _failovers.iterator(); it3.hasNext(); )
            {
                SDCInstanceSO inst3 = (SDCInstanceSO) it3.next();
                if ( inst3.getName().equals( inst.getName() ) )
                {
                    available = false;
                    break;
                }
            }

            if (available)
            {
                result.add (inst);
            }
        }

        return result;
    }

    /**
     * Does nothing when the view is unchanged. For a live cluster it sends the system_view
     * setting; an SQL failure is printed and logged, and slot 11 is updated either way.
     */
    public void setSystemView (String view)
    {
        if ( getSystemView().equals (view) )
        {
            return;
        }
        
        if ( !_isDuplicate && _isCreated )
        {
            try
            {
                String sql = SQLs.getString ("exec sp_cluster ''logical'', ''set'', ''{0}'', ''{1}'', ''{2}''",
                                            getName(), "system_view", view);
                _conn.executeCommand (sql);
            }
            catch (SQLException e)  
            {
                System.out.println (e);
                Support.addLogEntry (0, getClass().getName(), e.toString(), e.getMessage() );
            }
        }

        _attrs[11] = view;
    }

    /**
     * Same pattern as setSystemView, for the startup mode in slot 10, e.g. "automatic" or
     * "manual".
     */
    public void setStartupMode (String mode)
    {
        if ( getStartupMode().equals(mode) )
        {
            return;
        }

        if ( !_isDuplicate && _isCreated )
        {
            try
            {
                String sql = SQLs.getString ("exec sp_cluster ''logical'', ''set'', ''{0}'', ''{1}'', ''{2}''",
                                             getName(), "startup", mode);
                _conn.executeCommand (sql);
            }
            catch (SQLException e)
            {
                System.out.println (e);
                Support.addLogEntry (0, getClass().getName(), e.toString(), e.getMessage() );
            }
        }

        _attrs[10] = mode;
    }

    /**
     * Updates the failover type and fail-to-any flag, sending each sp_cluster setting only if it
     * changed and the cluster is live. If either command fails, the method returns false before
     * the two fields and slot 9 are changed.
     */
    public boolean setFailoverMode ( String type, boolean failToAny )
    {
        if ( !_failoverType.equals (type) && !_isDuplicate && _isCreated )
        {
            try
            {
                String sql = SQLs.getString ("exec sp_cluster ''logical'', ''set'', ''{0}'', ''{1}'', ''{2}''",
                                             getName(), "failover", type);
                _conn.executeCommand (sql);
            }
            catch (SQLException e)
            {
                return false;
            }
        }

        // XOR is true only when the flags differ. Current true with requested false sends
        // fail_to_any "false"; true with true sends nothing.
        if ( _failToAny ^ failToAny && !_isDuplicate && _isCreated )
        {
            try
            {
                String sql = SQLs.getString ("exec sp_cluster ''logical'', ''set'', ''{0}'', ''{1}'', ''{2}''",
                                             getName(), "fail_to_any", Boolean.toString(failToAny) );
                _conn.executeCommand (sql);
            }
            catch (SQLException e)
            {
                return false;
            }
        }

        _failoverType = type;
        _failToAny    = failToAny;

        // Slot 9 is rebuilt in the same text form load(Object[]) parses, e.g. type "group" with
        // the flag set gives "group with fail_to_any", so a later reload yields the same type and
        // flag.
        if (_failToAny)
        {
            _attrs[9] = _failoverType + " " + SDC_LC_FAILOVER_MODE_FAILTOANY;
        }
        else
        {
            _attrs[9] = _failoverType;
        }

        return true;
    }

    /**
     * Same pattern as setSystemView, for the down-routing mode in slot 8.
     */
    public void setDownRoutingMode (String mode)
    {
        if ( getDownRoutingMode().equals(mode) )
        {
            return;
        }

        if ( !_isDuplicate && _isCreated )
        {
            try
            {
                String sql = SQLs.getString ("exec sp_cluster ''logical'', ''set'', ''{0}'', ''{1}'', ''{2}''",
                                             getName(), "down_routing", mode);
                _conn.executeCommand (sql);
            }
            catch (SQLException e)
            {
                System.out.println (e);
                Support.addLogEntry (0, getClass().getName(), e.toString(), e.getMessage() );
            }
        }

        _attrs[8] = mode;
    }

    /**
     * Same pattern as setSystemView, for the login distribution mode in slot 14.
     */
    public void setLoginDistributionMode(String mode)
    {
        if ( getLoginDistributionMode().equals(mode) )
        {
            return;
        }

        if ( !_isDuplicate && _isCreated )
        {
            try
            {
                String sql = SQLs.getString ("exec sp_cluster ''logical'', ''set'', ''{0}'', ''{1}'', ''{2}''",
                                             getName(), "login_distribution", mode);
                _conn.executeCommand (sql);
            }
            catch (SQLException e)
            {
                System.out.println (e);
                Support.addLogEntry (0, getClass().getName(), e.toString(), e.getMessage() );
            }
        }

        _attrs[14] = mode;
    }

    /**
     * On a live cluster this sends the open role without checking whether it is already set. A
     * failure only prints a stack trace, and the flag becomes true regardless.
     */
    public void setRoleOpen()
    {
        if ( !_isDuplicate && _isCreated )
        {
            try
            {
                String sql = SQLs.getString ("exec sp_cluster ''logical'', ''set'', ''{0}'', ''{1}''",
                                             getName(), "open" );
                _conn.executeCommand (sql);
            }
            catch (SQLException e)
            {
                e.printStackTrace();
            }
        }

        _hasOpenRole = true;
    }

    /**
     * Creates the logical cluster on the server, then replays the cached configuration in a fixed
     * order: load profile, base instances, failover instances, routes, system view, startup,
     * failover type, fail_to_any, down routing, login distribution and open role. The first
     * SQLException propagates and stops the sequence, leaving earlier commands applied. The cached
     * lists are only read here, not reloaded.
     */
    public void create() throws SQLException
    {
        String sql = SQLs.getString ("exec sp_cluster ''logical'', ''create'', ''{0}''", getName() );
        _conn.executeCommand (sql);

        // Set right after the create command, so setters and add/drop methods called later send
        // their commands to the server.
        _isCreated = true;

        String profileName = getLoadProfileName();
        // With no cached profile name, the profile with the lowest ProfileID is fetched and its
        // name stored before being applied.
        if( null == profileName || profileName.equals("") ) 
        {
            LoadProfileSO lps = retrieveLoadProfile ( null );
            setLoadProfileName( lps.getLPName() );
        }
        
        updateLoadProfile( getLoadProfileName() );

        for ( Iterator it = _instances.iterator(); it.hasNext(); )
        {
            SDCInstanceSO instance = (SDCInstanceSO) it.next();

            sql = SQLs.getString ("exec sp_cluster ''logical'', ''add'', ''{0}'', ''instance'', ''{1}''",
                                  getName(), instance.getName() );
            _conn.executeCommand (sql);
                                  
        }

        for ( Iterator it = _failovers.iterator(); it.hasNext(); )
        {
            SDCInstanceSO instance = (SDCInstanceSO) it.next();

            sql = SQLs.getString ("exec sp_cluster ''logical'', ''add'', ''{0}'', ''failover'', ''{1}'', ''{2}''",
                                  getName(), instance.getName(), instance.getFailoverGroup() );
            _conn.executeCommand (sql);
        }

        for ( Iterator it = _routes.iterator(); it.hasNext(); )
        {
            String[] route = (String[]) it.next();

            String key  = route[0];
            String name = route[1];

            // The route command takes the binding type before the key, the reverse of the array
            // order.
            sql = SQLs.getString ("exec sp_cluster ''logical'', ''add'', ''{0}'', ''route'', ''{1}'', ''{2}''",
                                  getName(), name, key);
            _conn.executeCommand (sql);
        }

        String systemView = getSystemView();
        sql = SQLs.getString ("exec sp_cluster ''logical'', ''set'', ''{0}'', ''{1}'', ''{2}''", getName(), "system_view", systemView);
        _conn.executeCommand (sql);

        String startupMode = getStartupMode();
        sql = SQLs.getString ("exec sp_cluster ''logical'', ''set'', ''{0}'', ''{1}'', ''{2}''", getName(), "startup", startupMode);
        _conn.executeCommand (sql);

        // Falls back to instance failover when no type is recorded.
        if (_failoverType == null)
        {
            _failoverType = SDC_LC_FAILOVER_TYPE_INSTANCE;
        }

        String failoverMode = getFailoverType();
        sql = SQLs.getString ("exec sp_cluster ''logical'', ''set'', ''{0}'', ''{1}'', ''{2}''", getName(), "failover", failoverMode);
        _conn.executeCommand (sql);

        sql = SQLs.getString ("exec sp_cluster ''logical'', ''set'', ''{0}'', ''{1}'', ''{2}''",
                              getName(), "fail_to_any", Boolean.toString(isFailToAny() ) );
        _conn.executeCommand (sql);
        
        // When the slot is null, down routing defaults to "system" here and login distribution
        // defaults to "affinity" below, and the default is written into the slot before it is
        // sent.
        if ( getDownRoutingMode() == null )
        {
            _attrs[8] = SDC_LC_DOWNROUTING_MODE_SYSTEM;
        }

        String downRoutingMode = getDownRoutingMode();
        sql = SQLs.getString ("exec sp_cluster ''logical'', ''set'', ''{0}'', ''{1}'', ''{2}''", getName(), "down_routing", downRoutingMode);
        _conn.executeCommand (sql);
        
        if ( getLoginDistributionMode() == null )
        {
            _attrs[14] = SDC_LC_LOGINDISTRIBUTION_MODE_AFFINITY;
        }
        
        String loginDistributionMode = getLoginDistributionMode();
        sql = SQLs.getString ("exec sp_cluster ''logical'', ''set'', ''{0}'', ''{1}'', ''{2}''", getName(), "login_distribution", loginDistributionMode);
        _conn.executeCommand (sql);
        
        // The open role is sent only when hasOpenRole() is true.
        if ( hasOpenRole() )
        {
            sql = SQLs.getString ("exec sp_cluster ''logical'', ''set'', ''{0}'', ''{1}''", getName(), "open");
            _conn.executeCommand (sql);
        }
    }

    /**
     * Drops the logical cluster on the server; cached lists and attributes are left as they are.
     */
    public void remove() throws SQLException
    {
        String sql = SQLs.getString ("exec sp_cluster ''logical'', ''drop'', ''{0}'', ''cluster'' ", getName() );
        _conn.executeCommand (sql);
    }

    /**
     * Adds a base instance by name. Returns false if the name is already a base member or is
     * absent from _instanceHash. Otherwise the shared table object is appended and, on a live
     * cluster, the add command is sent; an SQL failure is only printed and logged, and the entry
     * stays in the list.
     */
    public boolean addInstance (String name)
    {
        boolean result = true;

        for ( Iterator it = _instances.iterator(); it.hasNext(); )
        {
            SDCInstanceSO inst = (SDCInstanceSO) it.next();
            if ( inst.getName().equals (name) )
            {
                return false; // We only allow to add an instace only once.
            }
        }

	    SDCInstanceSO instance = (SDCInstanceSO) _instanceHash.get (name);

        if (instance != null)
        {
            _instances.add (instance);
            
            if ( !isDuplicate() && _isCreated )
            {
                try 
                {
                    String sql = SQLs.getString ("exec sp_cluster ''logical'', ''add'', ''{0}'', ''instance'', ''{1}''",
                                                 getName(), instance.getName() );
                    _conn.executeCommand (sql) ;
                }
                catch (SQLException e) 
                {
                    System.out.println (e);
                    Support.addLogEntry (0, getClass().getName(), e.toString(), e.getMessage() );
                }
            }
        }
        else
        {
            result = false;
        }

        return result;
    }

    /**
     * Removes every base entry whose name and host/port match the table entry for this name,
     * walking backward so that removals do not shift entries not yet visited. One drop command is
     * sent per removed entry on a live cluster. Returns true whenever the name is in
     * _instanceHash, even if nothing was removed.
     */
    public boolean removeInstance (String name)
    {
        boolean result = true;

        SDCInstanceSO inst = (SDCInstanceSO) _instanceHash.get (name);

        if (inst != null)
        {
            for ( int i = _instances.size() - 1; i > -1; i -- )
            {
                SDCInstanceSO instance = (SDCInstanceSO) _instances.get(i);

                // Check name and host
                if ( instance.getName().equals ( inst.getName() ) &&
                     instance.getHostAndPortNumber().equals ( inst.getHostAndPortNumber() ) )
                {
                    _instances.remove(i);

                    if ( !isDuplicate() && _isCreated )
                    {
                        SDCInstanceSO instance2 = (SDCInstanceSO) _instanceHash.get (name);
                        try
                        {
                            String sql = SQLs.getString ("exec sp_cluster ''logical'', ''drop'', ''{0}'', ''instance'', ''{1}''",
                                                         getName(), instance2.getName() );
                            _conn.executeCommand (sql);
                        }
                        catch (SQLException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        else
        {
            result = false;
        }

        return result;
    }

    /**
     * Clears the local list only; no drop commands are sent.
     */
    public void removeAllInstances()
    {
        _instances.clear();
    }

    public List getFailovers()
    {
        return _failovers;
    }

    /**
     * Adds a failover instance whose group is between 1 and 31; group 0 or 32 returns false with
     * no change. The group is written onto the shared SDCInstanceSO from _instanceHash, so the
     * same object seen through the table reports the new group too.
     */
    public boolean addFailover ( String name, int group )
    {
        boolean result = true;

        for ( Iterator it = _failovers.iterator(); it.hasNext(); )
        {
            SDCInstanceSO fail = (SDCInstanceSO) it.next();
            if ( fail.getName().equals (name) )
            {
                return false; // We only allow to add an instace only once.
            }
        }

        if (group < 1 || group > 31)
        {
            result = false;
        }
        else
        {
            SDCInstanceSO instance = (SDCInstanceSO) _instanceHash.get (name);

            if (instance != null)
            {
                instance.setFailoverGroup ( String.valueOf (group) );
                _failovers.add (instance);

                if ( !isDuplicate() && _isCreated )
                {
                    try
                    {
                        String sql = SQLs.getString ("exec sp_cluster ''logical'', ''add'', ''{0}'', ''failover'', ''{1}'', ''{2}''",
                                                     getName(), instance.getName(), String.valueOf(group) );
                        _conn.executeCommand (sql);
                    }
                    catch (SQLException e)
                    {
                        System.out.println (e);
                        Support.addLogEntry (0, getClass().getName(), e.toString(), e.getMessage() );
                    }
                }
            }
            else
            {
                result = false;
            }
        }

        return result;
    }

    /**
     * Same as removeInstance, for the failover list, with the failover drop command.
     */
    public boolean removeFailover (String name)
    {
        boolean result = true;

        SDCInstanceSO inst = (SDCInstanceSO) _instanceHash.get (name);

        if (inst != null)
        {
            for ( int i = _failovers.size() - 1; i > -1; i -- )
            {
                SDCInstanceSO failover = (SDCInstanceSO) _failovers.get(i);

                if ( failover.getName().equals(inst.getName())&&
                     failover.getHostAndPortNumber().equals ( inst.getHostAndPortNumber() ) )
                {
                    _failovers.remove(i);
                    if ( !isDuplicate() && _isCreated )
                    {
                        try
                        {
                            String sql = SQLs.getString ("exec sp_cluster ''logical'', ''drop'', ''{0}'', ''failover'', ''{1}''",
                                                         getName(), inst.getName() );
                            _conn.executeCommand (sql);
                        }
                        catch (SQLException e)
                        {
                            System.out.println (e);
                            Support.addLogEntry (0, getClass().getName(), e.toString(), e.getMessage() );
                        }
                    }
                }
            }
        }
        else
        {
            result = false;
        }

        return result;
    }

    /**
     * Clears the local list only; no drop commands are sent.
     */
    public void removeAllFailovers()
    {
        _failovers.clear();
    }
    
    public boolean isFailToAny()
    {
        return _failToAny;
    }

    public boolean hasSystemRole()
    {
        return _hasSystemRole;
    }
    
    public boolean hasOpenRole()
    {
        return _hasOpenRole;
    }

    /**
     * Lists every login name, since the LIKE pattern is given "%", which matches any name. Index 3
     * of the row array is name, the fourth selected column, and it is trimmed before being added.
     */
    public Vector getLoginNameList() throws SQLException
    {
        Vector result = new Vector();
        
        getRSet().open ( SQLs.getString ("select suid, dbname, fullname, name, status, language, totcpu, totio, accdate, pwdate" +
                                          " from master.dbo.syslogins" +
                                          " where name like ''{0}''",
                                          "%" ) );
        while ( getRSet().getNextRow() )
        {
            String name = getRSet().getColumnsAsArray()[3];
            result.addElement ( name.trim() );
        }

        getRSet().close();
        return result;
    }
    
    /**
     * Returns the RouteKey of every route of the given binding type across all logical clusters,
     * because the query has no LCID filter; for "login" this is every login already bound
     * anywhere.
     */
    public Vector getExistingRoutes(String bindingType) throws SQLException
    {
        Vector result = new Vector();

        getConnection().executeCommand ("set system_view cluster");

        String sql = SQLs.getString ("select LogicalClusterName, LCID, RouteType, RouteKey" +
                                     " from master.dbo.monLogicalClusterRoute" +
                                     " where RouteType = ''{0}''",
                                     bindingType );
        getRSet().open (sql);

        while (getRSet().getNextRow())
        {
            result.add ( getRSet().getColumnString(4) );
        }

        getConnection().executeCommand ("set system_view instance");
        getRSet().close();
        return result;
    }
    
    public List getRoutes()
    {
        return _routes;
    }

    /**
     * Clears the local list only; no drop commands are sent.
     */
    public void dropAllRoutes()
    {
        _routes.clear();
    }

    /**
     * Rejects a key already routed as an application, comparing case-sensitively. On a live
     * cluster the add command must succeed before the route is recorded, so a failure returns
     * false with _routes unchanged.
     */
    public boolean addApplicationRoute (String appName)
    {
        for ( Iterator it = _routes.iterator(); it.hasNext(); )
        {
            String[] route = (String[]) it.next();

            if ( route[0].equals(appName)              // If found
                 && route[1].equals (SDC_LC_BINDING_TYPE_APPLICATION) )
            {
                return false;
            }
        }

        if ( !isDuplicate() && _isCreated )
        {
            try
            {
                String sql = SQLs.getString ("exec sp_cluster ''logical'', ''add'', ''{0}'', ''route'', ''{1}'', ''{2}''",
                                             getName(), SDC_LC_BINDING_TYPE_APPLICATION, appName);
                _conn.executeCommand (sql);
            }
            catch (SQLException e)
            {
                System.out.println (e);
                Support.addLogEntry (0, getClass().getName(), e.toString(), e.getMessage() );
                return false;
            }
        }
        
        String[] route = new String[] {appName, SDC_LC_BINDING_TYPE_APPLICATION };
        _routes.add (route);

        return true;
    }


    /**
     * Finds the first application route with this key and, on a live cluster, sends the drop; if
     * that fails it returns false and keeps the entry. It then removes matching entries by index
     * and returns at once, so the outer iterator is never advanced after the list changes. Returns
     * false when no such route exists.
     */
    public boolean dropApplicationRoute (String appName)
    {
        for ( Iterator it = _routes.iterator(); it.hasNext(); )
        {
            String[] route = (String[]) it.next();

            if ( route[0].equals(appName)
                 && route[1].equals (SDC_LC_BINDING_TYPE_APPLICATION) )
            {
                if ( !isDuplicate() && _isCreated )
                {
                    try
                    {
                        String sql = SQLs.getString ("exec sp_cluster ''logical'', ''drop'', ''{0}'', ''route'', ''{1}'', ''{2}''",
                                                     getName(), SDC_LC_BINDING_TYPE_APPLICATION, appName );
                        _conn.executeCommand (sql);
                    }
                    catch (SQLException e)
                    {
                        System.out.println (e);
                        Support.addLogEntry (0, getClass().getName(), e.toString(), e.getMessage() );
                        return false;
                    }
                }

                for (int i = 0; i < _routes.size(); i ++)
                {
                    route = (String[]) _routes.get(i);
                    if ( route[0].equals(appName)
                         && route[1].equals (SDC_LC_BINDING_TYPE_APPLICATION) )
                    {
                        _routes.remove(i);
                    }
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Same rules as addApplicationRoute for alias keys, except that an SQL failure is printed as a
     * stack trace rather than logged before returning false.
     */
    public boolean addAliasRoute(String alias)
    {
        for ( Iterator it = _routes.iterator(); it.hasNext(); )
        {
            String[] route = (String[]) it.next();

            if ( route[0].equals(alias)      // If found
                 && route[1].equals (SDC_LC_BINDING_TYPE_ALIAS) )
            {
                return false;
            }
        }

        if ( !isDuplicate() && _isCreated )
        {
            try
            {
                String sql = SQLs.getString ("exec sp_cluster ''logical'', ''add'', ''{0}'', ''route'', ''{1}'', ''{2}''",
                                             getName(), SDC_LC_BINDING_TYPE_ALIAS, alias);
                _conn.executeCommand (sql);
            }
            catch (SQLException e)
            {
                e.printStackTrace();
                return false;
            }
        }

        String[] route = new String[] {alias, SDC_LC_BINDING_TYPE_ALIAS };
        _routes.add (route);

        return true;
    }

    /**
     * Same steps as dropApplicationRoute, for alias routes.
     */
    public boolean dropAliasRoute(String alias)
    {
        for ( Iterator it = _routes.iterator(); it.hasNext(); )
        {
            String[] route = (String[]) it.next();

            if ( route[0].equals(alias)      // If found
                 && route[1].equals (SDC_LC_BINDING_TYPE_ALIAS) )
            {
                if ( !isDuplicate() && _isCreated )
                {
                    try
                    {
                        String sql = SQLs.getString ("exec sp_cluster ''logical'', ''drop'', ''{0}'', ''route'', ''{1}'', ''{2}''",
                                                     getName(), SDC_LC_BINDING_TYPE_ALIAS, alias );
                        _conn.executeCommand (sql);
                    }
                    catch (SQLException e)
                    {
                        System.out.println (e);
                        Support.addLogEntry (0, getClass().getName(), e.toString(), e.getMessage() );
                        return false;
                    }
                }

                for (int i = 0; i < _routes.size(); i ++)
                {
                    route = (String[]) _routes.get(i);
                    if ( route[0].equals(alias)
                         && route[1].equals (SDC_LC_BINDING_TYPE_ALIAS) )
                    {
                        _routes.remove(i);
                    }
                }

                return true;
            }
        }

        return false;
    }
    
    /**
     * Same rules as addApplicationRoute, for login routes.
     */
    public boolean addLoginRoute (String loginName)
    {
        for ( Iterator it = _routes.iterator(); it.hasNext(); )
        {
            String[] route = (String[]) it.next();

            if ( route[0].equals(loginName)      // If found
                 && route[1].equals (SDC_LC_BINDING_TYPE_LOGIN) )
            {
                return false;
            }
        }

        if ( !isDuplicate() && _isCreated )
        {
            try
            {
                String sql = SQLs.getString ("exec sp_cluster ''logical'', ''add'', ''{0}'', ''route'', ''{1}'', ''{2}''",
                                             getName(), SDC_LC_BINDING_TYPE_LOGIN, loginName);
                _conn.executeCommand (sql);
            }
            catch (SQLException e)
            {
                System.out.println (e);
                Support.addLogEntry (0, getClass().getName(), e.toString(), e.getMessage() );
                return false;
            }
        }

        String[] route = new String[] {loginName, SDC_LC_BINDING_TYPE_LOGIN };
        _routes.add (route);

        return true;
    }

    /**
     * Same steps as dropApplicationRoute, for login routes.
     */
    public boolean dropLoginRoute (String loginName)
    {
        for ( Iterator it = _routes.iterator(); it.hasNext(); )
        {
            String[] route = (String[]) it.next();

            if ( route[0].equals(loginName)
                 && route[1].equals (SDC_LC_BINDING_TYPE_LOGIN) )
            {
                if ( !isDuplicate() && _isCreated )
                {
                    try
                    {
                        String sql = SQLs.getString ("exec sp_cluster ''logical'', ''drop'', ''{0}'', ''route'', ''{1}'', ''{2}''",
                                                     getName(), SDC_LC_BINDING_TYPE_LOGIN, loginName );
                        _conn.executeCommand (sql);
                    }
                    catch (SQLException e)
                    {
                        System.out.println (e);
                        Support.addLogEntry (0, getClass().getName(), e.toString(), e.getMessage() );
                        return false;
                    }
                }

                for (int i = 0; i < _routes.size(); i ++)
                {
                    route = (String[]) _routes.get(i);
                    if ( route[0].equals(loginName)
                         && route[1].equals (SDC_LC_BINDING_TYPE_LOGIN) )
                    {
                        _routes.remove(i);
                    }
                }

                return true;
            }
        }

        return false;
    }

    /**
     * True when slot 7, the active failover instance count, parses to more than zero: "2" gives
     * true and "0" gives false. Text that is not an integer makes Integer.parseInt throw
     * NumberFormatException.
     */
    public boolean isFailedOver()
    {
        if ( Integer.parseInt ( (String) _attrs[7]) > 0)
        {
            return true;
        }

        return false;
    }
    
    /**
     * This and the lifecycle methods below go straight to the server regardless of the duplicate
     * and created flags, throw SQLException to the caller, and do not refresh cached state;
     * updateLCState reloads it.
     */
    public void deactivate() throws SQLException
    {
        String sql = SQLs.getString ("exec sp_cluster ''logical'', ''deactivate'', ''{0}'', ''cluster''",
                                     getName() );
        _conn.executeCommand (sql);
    }

    /**
     * Instance-level variant: the command names both this cluster and the given instance.
     */
    public void deactivate (String instanceName) throws SQLException
    {
        String sql = SQLs.getString ("exec sp_cluster ''logical'', ''deactivate'', ''{0}'', ''instance'', ''{1}''",
                                     getName(), instanceName );
        _conn.executeCommand (sql);
    }

    public void failOver() throws SQLException
    {
        String sql = SQLs.getString ("exec sp_cluster ''logical'', ''failover'', ''{0}'', ''cluster''",
                                     getName() );
        _conn.executeCommand (sql);
    }

    public void failOver (String instanceName) throws SQLException
    {
        String sql = SQLs.getString ("exec sp_cluster ''logical'', ''failover'', ''{0}'', ''instance'', ''{1}''",
                                     getName(), instanceName );
        _conn.executeCommand (sql);
    }

    public void failBack() throws SQLException
    {
        String sql = SQLs.getString ("exec sp_cluster ''logical'', ''failback'', ''{0}'', ''cluster''",
                                     getName() );
        _conn.executeCommand (sql);
    }

    public void failBack (String instanceName) throws SQLException
    {
        String sql = SQLs.getString ("exec sp_cluster ''logical'', ''failback'', ''{0}'', ''instance'', ''{1}''",
                                     getName(), instanceName );
        _conn.executeCommand (sql);
    }

    /**
     * Compares slot 2 with "online", case-sensitively.
     */
    public boolean isOnline()
    {
        return ( (String) _attrs[2] ).equals (SDC_LC_STATE_ONLINE);
    }
    
    public void online() throws SQLException
    {
        String sql = SQLs.getString ("exec sp_cluster ''logical'', ''online'', ''{0}''",
                                     getName() );
        _conn.executeCommand (sql);
    }

    public void online (String instanceName) throws SQLException
    {
        String sql = SQLs.getString ("exec sp_cluster ''logical'', ''online'', ''{0}'', ''{1}''",
                                     getName(), instanceName );
        _conn.executeCommand (sql);
    }

    public void offline() throws SQLException
    {
        String sql = SQLs.getString ("exec sp_cluster ''logical'', ''offline'', ''{0}'', ''cluster''",
                                     getName() );
        _conn.executeCommand (sql);
    }

    /**
     * The wait is formatted as 00:minutes:00 with no zero padding, so 5 gives "00:5:00" and 90
     * gives "00:90:00".
     */
    public void offline (int waitInMinutes) throws SQLException
    {
        String sql = SQLs.getString ("exec sp_cluster ''logical'', ''offline'', ''{0}'', ''cluster'', ''{1}'', ''{2}''",
                                     getName(), "wait", "00:" + String.valueOf(waitInMinutes) + ":00");
        _conn.executeCommand (sql);
    }

    public void offline (String instanceName) throws SQLException
    {
        String sql = SQLs.getString ("exec sp_cluster ''logical'', ''offline'', ''{0}'', ''instance'', ''{1}''",
                                     getName(), instanceName );
        _conn.executeCommand (sql);
    }

    /**
     * Instance-level variant of the timed offline, with the same wait formatting.
     */
    public void offline (String instanceName, int waitInMinutes) throws SQLException
    {
        String sql = SQLs.getString ("exec sp_cluster ''logical'', ''offline'', ''{0}'', ''instance'', ''{1}'', ''{2}'', ''{3}''",
                                     getName(), instanceName, "wait", "00:" + String.valueOf(waitInMinutes) + ":00");
        _conn.executeCommand (sql);
    }

    /**
     * Returns slot 13, or an empty string when the array is missing, has fewer than 14 slots, or
     * holds null there.
     */
    public String getLoadProfileName()
    {
        String result = "";
        if( null != _attrs &&  _attrs.length >= 14)
        {
        	if( null != _attrs[13] )
        	{
        		result = (String)_attrs[13];
        	}
        }
        
        return result;
    }
    
    /**
     * A null or all-blank name leaves slot 13 unchanged; an accepted name is stored untrimmed.
     */
    public void setLoadProfileName( String lpName )
    {
        if( null != lpName && lpName.trim().length() > 0 )
        {
            _attrs[13] = lpName;
        }
    }

    /**
     * Sends the load_profile setting at once, without checking the created or duplicate flags and
     * without updating slot 13.
     */
    public void updateLoadProfile( String lpName ) throws SQLException
    {
        String sql = SQLs.getString ("exec sp_cluster ''logical'', ''set'', ''{0}'', ''load_profile'', ''{1}''", 
                                     getName(), 
                                     lpName);
        _conn.executeCommand (sql);
    }
    
    /**
     * For a numeric LCID of 1 or more, fetches the profile named in that cluster's LoadProfile
     * column; for null or a value below 1, fetches the profile with the smallest ProfileID. A
     * non-numeric lcid makes Integer.parseInt throw NumberFormatException. If several rows return,
     * the last one read is used; with no rows, null is returned.
     */
    public LoadProfileSO retrieveLoadProfile( String lcid ) throws SQLException
    {
        String [] rData = null;
        LoadProfileSO result = null;

        String sql = "";
        if( null != lcid && Integer.parseInt(lcid.trim()) >= 1 ) 
        {
            sql = SQLs.getString( "select mwp.ProfileID, mwp.Name, Description=''test description'', mwp.Type, mwp.ConnectionsWeight, " + 
                              "mwp.CpuWeight, mwp.RunQueueWeight, mwp.IoLoadWeight, mwp.EngineWeight, mwp.UserWeight, " + 
                              "mwp.Hysteresis, mwp.LoginThreshold, mwp.DynamicThreshold " + // LoadProfileSO's column order
                              "from master.dbo.monWorkloadProfile mwp, master.dbo.monLogicalCluster mlc " +
                              "where mlc.LCID={0} and mlc.LoadProfile=mwp.Name", lcid);
        }
        else
        {
            sql = "select ProfileID, Name, Description='test description', Type, ConnectionsWeight, " + 
            "CpuWeight, RunQueueWeight, IoLoadWeight, EngineWeight, UserWeight, " + 
            "Hysteresis, LoginThreshold, DynamicThreshold " +
            "from master.dbo.monWorkloadProfile " + 
            "where ProfileID=(select min(ProfileID) from master.dbo.monWorkloadProfile)";
        }
        getRSet().open( sql );
        while(getRSet().getNextRow())
        {
            rData = getRSet().getColumnsAsArray();
        }	
        if ( rData != null )
        {
            result = new LoadProfileSO( getConnection(), rData );
        }
        getRSet().close();
        
        return result;
    }
    /**
     * Re-reads this cluster's monLogicalCluster row by LCID and passes it to load(Object[]), which
     * rebuilds the attributes and reloads members and routes. LoginDistributionMode is the name of
     * the spt_values row whose low bits are all set in the cluster's Attributes value. Does
     * nothing until _attrs exists.
     */
    public void updateLCState() throws SQLException
    {
    	if( _attrs == null )
    		return;
        getConnection().executeCommand ("set system_view cluster");
        String sql = SQLs.getString ("select m.Name, m.LCID, m.State, m.ActiveConnections, m.BaseInstances, " + 
					"m.ActiveBaseInstances, m.FailoverInstances, m.ActiveFailoverInstances, m.DownRoutingMode, " + 
					"m.FailoverMode, m.StartupMode, m.SystemView, m.Roles, m.LoadProfile, " + 
					"LoginDistributionMode = s.name from master.dbo.monLogicalCluster m, master.dbo.spt_values s " + 
					"where s.type=''W2'' and s.number = 8 and (m.Attributes & s.low) = s.low and m.LCID={0}", getID());
       getRSet().open (sql);
       while ( getRSet().getNextRow() )
       {
    	   Object[] loadData =
           {
    	   getRSet().getColumnString (1), // Name 
           getRSet().getColumnString (2), // LCID
           getRSet().getColumnString (3), // State
           getRSet().getColumnString (4), // ActiveConnections
           getRSet().getColumnString (5), // BaseInstances
           getRSet().getColumnString (6), // ActiveBaseInstances
           getRSet().getColumnString (7), // FailoverInstances
           getRSet().getColumnString (8), // ActiveFailoverInstances
           getRSet().getColumnString (9), // DownRoutingMode
           getRSet().getColumnString (10), // FailoverMode
           getRSet().getColumnString (11), // StartupMode
           getRSet().getColumnString (12), // SystemView
           getRSet().getColumnString (13), // Roles
           getRSet().getColumnString (14), // LoadProfile
           getRSet().getColumnString (15), // LoginDistributionMode
       	};
           load(loadData);
       }
       getConnection().executeCommand ("set system_view instance");
       getRSet().close();
    }
    
}
