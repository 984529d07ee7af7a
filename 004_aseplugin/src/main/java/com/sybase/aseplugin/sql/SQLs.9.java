package com.sybase.aseplugin.sql;

import com.sybase.aseplugin.ASEMessageText;

public final class SQLs
{

	public static final String ACTIVATE_ROLE = "set role {0} on";
	public static final String ACTIVATE_ROLE_WITH_PASSWD = "set role {0} with passwd ''{1}'' on";
	public static final String DEACTIVATE_ROLE = "set role {0} off";
	public static final String SP_DISPLAY_ROLES = "exec sp_displayroles";

	// SSL
	public static final String SP_CONFIGURE_ENABLE_SSL = "exec sp_configure ''enable ssl'', {0}";
	public static final String SP_CONFIGURE_LS_CERT = "exec sp_ssladmin 'lscert'";
	public static final String SP_SSL_ADMIN_DROP_CERT = "exec sp_ssladmin ''dropcert'', ''{0}''";
	public static final String SP_SSL_ADMIN_ADD_CERT = "exec sp_ssladmin ''addcert'', ''{0}'', ''{1}''";
	
	// To retrieve the list of tables in a database
	public static final String TABLE_LIST = "select o.name from {0}..sysobjects o, {0}..sysusers u where o.type = ''U'' and o.uid = u.uid and u.name = ''{1}'' ";

	// To copy the rows of a source table into an existing target table
	public static final String RESTORE_TABLE_DATA = "select * into existing table {0} from {1}";

	// To get the number of rows in a table
	public static final String TARGET_TABLE_ROWS = "select count(*) from {0}";

	// To get all rows of a table
	public static final String TARGET_TABLE_DATA = "select * from {0}";

	// To get table index count
	public static final String TABLE_INDEX = "select count(*) from {0}..sysindexes where id = {1} and indid > 0";
	
	// To check the source table is valid or not
	public static final String SOURCE_TABLE_VALID = "select 1 from {0}..sysobjects o, {0}..sysusers u where o.type = ''U'' and o.uid = u.uid and u.name = ''{1}'' and o.name = ''{2}''";
	
	// To toggle ciphertext mode
	public static final String SET_CIPHERTEXT_ON = "set ciphertext on";
	public static final String SET_CIPHERTEXT_OFF = "set ciphertext off";
	
	// To toggle DML on computed columns
	public static final String SET_DML_ON_COMPUTED_COL_ON = "set dml_on_computed on";
	public static final String SET_DML_ON_COMPUTED_COL_OFF = "set dml_on_computed off";
	
	//-------------------------------------------------------------------
	// PLUGIN CORE FOR SYSTEM PROCEDURES
	//-------------------------------------------------------------------

	public static final String SELECT_SPT_VALUES = "select name, type, number, ansi_w, low, high, msgnum from master.dbo.spt_values where type = ''{0}'' and name = ''{1}''";
	
	//-------------------------------------------------------------------
	// PLUGIN CORE FOR SDC 
	//-------------------------------------------------------------------
	
	public static final String SDC_CLUSTERMODE = "select @@clustermode";
	public static final String SDC_CLUSTERNAME = "select @@clustername";
	public static final String SDC_CLUSTER_ADMIN = "select cluster_admin( ''{0}'', )"; // get cluster admin state   
	public static final String SDC_GET_SYSTEM_VIEW = "select @@system_view";
	public static final String SDC_SET_SYSTEM_VIEW_CLUSTER = "set system_view cluster";
	public static final String SDC_SET_SYSTEM_VIEW_INSTANCE = "set system_view instance";
	
	public static final String SDC_GET_INSTANCE = 
		"select name, " +
		"id, " +
		"state, " +
		"hostname, " + 
		"starttime, " +
		"connections_active, " +
		"engines_online, " +
		"net_type, " +
		"address_info, " +
		"spare " +
		"from master.dbo.sysinstances " + 
		"left join master.dbo.syslisteners on master.dbo.sysinstances.id = master.dbo.syslisteners.instanceid " + 
		"where name = ''{0}''";
	
	public static final String SDC_GET_INSTANCES = 
		"select name, " +
		"id, " +
		"state, " +
		"hostname, " + 
		"starttime, " +
		"connections_active, " +
		"engines_online, " +
		"net_type, " +
		"address_info, " +
		"spare " +
		"from master.dbo.sysinstances " + 
		"left join master.dbo.syslisteners on master.dbo.sysinstances.id = master.dbo.syslisteners.instanceid ";

	public static final String SDC_GET_INSTANCE_STATE = 
		"select state from master..sysinstances where name = ''{0}''";
	
	public static final String SDC_GET_INSTANCE_FOR_NOTSA =
		"select name, id, state, hostname=''{0}'', starttime, connections_active, engines_online, net_type=''{1}'', address_info=''{2}'', spare " +
		"from master.dbo.sysinstances " +
		"left join master.dbo.syslisteners on master.dbo.sysinstances.id = master.dbo.syslisteners.instanceid " + 
		"where name = ''{3}''";
	
	public static final String SDC_GET_INSTANCES_FOR_NOTSA = 
		"select name, id, state, hostname=''{0}'', starttime, connections_active, engines_online, net_type=''{1}'', address_info = ''{2}'', spare " +
		"from master.dbo.sysinstances " + 
		"left join master.dbo.syslisteners on master.dbo.sysinstances.id = master.dbo.syslisteners.instanceid ";
		
	public static final String SDC_GET_LOGICAL_CLUSTERS =
			"select m.Name, m.LCID, m.State, m.ActiveConnections, m.BaseInstances, m.ActiveBaseInstances, " +
			"m.FailoverInstances, m.ActiveFailoverInstances, " +
			"m.DownRoutingMode, m.FailoverMode, m.StartupMode, " +
			"m.SystemView, m.Roles, m.LoadProfile, LoginDistributionMode = s.name " +
			"from master.dbo.monLogicalCluster m, master.dbo.spt_values s " +
			"where s.type='W2' and s.number = 8 and (m.Attributes & s.low) = s.low";
	
	public static final String SDC_GET_LOGICAL_CLUSTER =
		"select m.Name, m.LCID, m.State, m.ActiveConnections, m.BaseInstances, m.ActiveBaseInstances, " +
		"m.FailoverInstances, m.ActiveFailoverInstances, " +
		"m.DownRoutingMode, m.FailoverMode, m.StartupMode, " +
		"m.SystemView, m.Roles, m.LoadProfile, LoginDistributionMode = s.name " +
		"from master.dbo.monLogicalCluster m, master.dbo.spt_values s " +
		"where s.type=''W2'' and s.number = 8 and (m.Attributes & s.low) = s.low and m.LCID={0}";

	public static final String SDC_GET_LOGICAL_CLUSTER_INSTANCES =
		"select InstanceName, InstanceID, State, Type, FailoverGroup " + 
		"from master.dbo.monLogicalClusterInstance " + 
		"where LCID = {0}";
	
	public static final String SDC_GET_LOGICAL_CLUSTER_ROUTES = 
		"select LogicalClusterName, LCID, RouteType, RouteKey from master.dbo.monLogicalClusterRoute where LCID = {0}" ;
	
	public static final String SDC_GET_LOGICAL_CLUSTER_INSTANCE = 
		"select InstanceName, InstanceID, State, Type, FailoverGroup " + 
		"from master.dbo.monLogicalClusterInstance " + 
		"where LCID = {0} and InstanceName = ''{1}''";
		
	public static final String SDC_GET_LOGICAL_CLUSTER_FOR_ROUTE = 
		"select LogicalClusterName, LCID, RouteType, RouteKey from master.dbo.monLogicalClusterRoute where RouteType = ''{0}'' and RouteKey = ''{1}''" ;
	
	public static final String SDC_GET_LOGICAL_CLUSTER_FOR_ROUTE_TYPE = 
		"select LogicalClusterName, LCID, RouteType, RouteKey from master.dbo.monLogicalClusterRoute where RouteType = ''{0}''" ;
	
	//-------------------------------------------------------------------
	// PLUGIN CORE FOR SDC LOGICAL CLUSTERS 
	//-------------------------------------------------------------------
	
	public static final String SDC_SP_CLUSTER_LOGICAL_CREATE = "exec sp_cluster ''logical'', ''create'', ''{0}''";
	public static final String SDC_SP_CLUSTER_LOGICAL_DROP_CLUSTER = "exec sp_cluster ''logical'', ''drop'', ''{0}'', ''cluster'' ";
	
	public static final String SDC_SP_CLUSTER_LOGICAL_ADD_INSTANCE = "exec sp_cluster ''logical'', ''add'', ''{0}'', ''instance'', ''{1}''";
	public static final String SDC_SP_CLUSTER_LOGICAL_DROP_INSTANCE = "exec sp_cluster ''logical'', ''drop'', ''{0}'', ''instance'', ''{1}''";
	
	public static final String SDC_SP_CLUSTER_LOGICAL_ADD_FAILOVER = "exec sp_cluster ''logical'', ''add'', ''{0}'', ''failover'', ''{1}''";
	public static final String SDC_SP_CLUSTER_LOGICAL_ADD_FAILOVER_WITH_GROUP = "exec sp_cluster ''logical'', ''add'', ''{0}'', ''failover'', ''{1}'', ''{2}''";
	public static final String SDC_SP_CLUSTER_LOGICAL_DROP_FAILOVER = "exec sp_cluster ''logical'', ''drop'', ''{0}'', ''failover'', ''{1}''";
	 
	public static final String SDC_SP_CLUSTER_LOGICAL_ADD_ROUTE = "exec sp_cluster ''logical'', ''add'', ''{0}'', ''route'', ''{1}'', ''{2}''";
	public static final String SDC_SP_CLUSTER_LOGICAL_DROP_ROUTE = "exec sp_cluster ''logical'', ''drop'', ''{0}'', ''route'', ''{1}'', ''{2}''";
	
	public static final String SDC_SP_CLUSTER_LOGICAL_ONLINE_INSTANCE = "exec sp_cluster ''logical'', ''online'', ''{0}'', ''{1}''";
	public static final String SDC_SP_CLUSTER_LOGICAL_ONLINE_FAILOVER = "exec sp_cluster ''logical'', ''online'', ''{0}'', ''failover'', ''{1}''";
	
	public static final String SDC_SP_CLUSTER_LOGICAL_OFFLINE_INSTANCE = "exec sp_cluster ''logical'', ''offline'', ''{0}'', ''instance'', ''{1}'', ''{2}'', ''{3}''";
	public static final String SDC_SP_CLUSTER_LOGICAL_OFFLINE_INSTANCE_NOWAIT = "exec sp_cluster ''logical'', ''offline'', ''{0}'', ''instance'', ''{1}''";
	public static final String SDC_SP_CLUSTER_LOGICAL_OFFLINE_FAILOVER = "exec sp_cluster ''logical'', ''offline'', ''{0}'', ''failover'', ''{1}''";

	public static final String SDC_SP_CLUSTER_LOGICAL_ONLINE_CLUSTER = "exec sp_cluster ''logical'', ''online'', ''{0}''";
	public static final String SDC_SP_CLUSTER_LOGICAL_OFFLINE_CLUSTER_NOWAIT = "exec sp_cluster ''logical'', ''offline'', ''{0}'', ''cluster''";	
	public static final String SDC_SP_CLUSTER_LOGICAL_OFFLINE_CLUSTER = "exec sp_cluster ''logical'', ''offline'', ''{0}'', ''cluster'', ''{1}'', ''{2}''";
	
	public static final String SDC_SP_CLUSTER_LOGICAL_DEACTIVATE_CLUSTER = "exec sp_cluster ''logical'', ''deactivate'', ''{0}'', ''cluster''";
	public static final String SDC_SP_CLUSTER_LOGICAL_DEACTIVATE_INSTANCE = "exec sp_cluster ''logical'', ''deactivate'', ''{0}'', ''instance'', ''{1}''";
	
	public static final String SDC_SP_CLUSTER_LOGICAL_FAILOVER_CLUSTER = "exec sp_cluster ''logical'', ''failover'', ''{0}'', ''cluster''";
	public static final String SDC_SP_CLUSTER_LOGICAL_FAILOVER_INSTANCE = "exec sp_cluster ''logical'', ''failover'', ''{0}'', ''instance'', ''{1}''";
	
	public static final String SDC_SP_CLUSTER_LOGICAL_FAILBACK_CLUSTER = "exec sp_cluster ''logical'', ''failback'', ''{0}'', ''cluster''";
	public static final String SDC_SP_CLUSTER_LOGICAL_FAILBACK_INSTANCE = "exec sp_cluster ''logical'', ''failback'', ''{0}'', ''instance'', ''{1}''";

	public static final String SDC_SP_CLUSTER_LOGICAL_LOAD_PROFILE = "exec sp_cluster ''logical'', ''set'', ''{0}'', ''load_profile'', ''{1}''";

	public static final String SDC_SP_CLUSTER_LOGICAL_SET_OPTION_SYSTEMVIEW = "system_view";
	public static final String SDC_SP_CLUSTER_LOGICAL_SET_OPTION_STARTUP = "startup";
	public static final String SDC_SP_CLUSTER_LOGICAL_SET_OPTION_FAILOVER = "failover";
	public static final String SDC_SP_CLUSTER_LOGICAL_SET_OPTION_FAILTOANY = "fail_to_any";
	public static final String SDC_SP_CLUSTER_LOGICAL_SET_OPTION_DOWNROUTING = "down_routing";
	public static final String SDC_SP_CLUSTER_LOGICAL_SET_OPTION_LOGINDISTRIBUTION = "login_distribution";
	public static final String SDC_SP_CLUSTER_LOGICAL_SET_OPTION_LOADPROFILE = "load_profile";
	public static final String SDC_SP_CLUSTER_LOGICAL_SET_OPTION_OPEN = "open";
	
	public static final String SDC_SP_CLUSTER_LOGICAL_SET = "exec sp_cluster ''logical'', ''set'', ''{0}'', ''{1}'', ''{2}''";
	public static final String SDC_SP_CLUSTER_LOGICAL_SET_ROLE = "exec sp_cluster ''logical'', ''set'', ''{0}'', ''{1}''";
	
	//-------------------------------------------------------------------
	// PLUGIN CORE FOR WORKLOAD MANAGEMENT 
	//-------------------------------------------------------------------
	
	// To retrieve workload scores and load profile for all instances.
	public static final String WORKLOAD_SCORES_ALL_INST_QUERY = 
		"select InstanceName, LogicalClusterName, LoadProfileName, LoadScore, ConnectionsScore, " +
		"CpuScore, RunQueueScore, IoLoadScore, EngineScore, UserScore " +
		"from master.dbo.monWorkload order by InstanceName";
	
	// To retrieve workload scores and load profile for an instance.
	public static final String WORKLOAD_SCORES_INSTANCE_QUERY = 
		"select InstanceName, LogicalClusterName, LoadProfileName, LoadScore, ConnectionsScore, " +
		"CpuScore, RunQueueScore, IoLoadScore, EngineScore, UserScore " +
		"from master.dbo.monWorkload where InstanceName = ''{0}'' order by InstanceName";
	
	// To retrieve workload metrics for all instances.
	public static final String WORKLOAD_METRICS_ALL_INST_QUERY = 
		"select InstanceName, ConnectionsRaw, CpuRaw, RunQueueRaw, IoLoadRaw, " + 
		"EngineRaw, UserRaw from master.dbo.monWorkloadRaw order by InstanceName";
	
	// To retrieve workload metrics for an instance.
	public static final String WORKLOAD_METRICS_INSTANCE_QUERY = 
		"select InstanceName, ConnectionsRaw, CpuRaw, RunQueueRaw, IoLoadRaw, " + 
		"EngineRaw, UserRaw from master.dbo.monWorkloadRaw where InstanceName = ''{0}'' order by InstanceName";
	
	// Query used to determine if an instance is part of a LogicalCluster.
	public static final String INSTANCE_WORKLOAD_INFO = 
		"select mlci.LogicalClusterName, mlci.State, mlci.Type, mlc.LoadProfile " +
		"from master.dbo.monLogicalClusterInstance mlci, master.dbo.sysinstances si, master.dbo.monLogicalCluster mlc " +
		"where si.id = {0} and convert(int, si.id) = mlci.InstanceID and mlc.Name = mlci.LogicalClusterName";
	
	// To get the logical cluster name and id. 
	public static final String LOGICAL_CLUSTER_NAME_ID_QUERY = 
		"select LCID, Name from master.dbo.monLogicalCluster order by Name";
	
	// To get the login name 
	public static final String LOGIN_NAME_QUERY = 
		"select name from master.dbo.syslogins order by name";

	// To get the login routes
	public static final String LOGIN_ROUTES_QUERY = 
		"select RouteKey from master.dbo.monLogicalClusterRoute where RouteType = 'login'";

	// To get the logins that have no route
	public static final String UNROUTED_LOGINS_QUERY =
		"select name from master.dbo.syslogins where name not in ( select RouteKey from master.dbo.monLogicalClusterRoute mlcr where RouteType = 'login')";

	// To get the load profiles
	public static final String LOAD_PROFILES_QUERY = 
		"select ProfileID, Name, Description='test description', Type, ConnectionsWeight, CpuWeight, " + 
		"RunQueueWeight, IoLoadWeight, EngineWeight, UserWeight, Hysteresis, LoginThreshold, DynamicThreshold " + 
		"from master.dbo.monWorkloadProfile";
	
	// To get load profile query for the given logical cluster
	public static final String LC_LOAD_PROFILE_QUERY =
			"select mwp.ProfileID, mwp.Name, Description=''test description'', mwp.Type, mwp.ConnectionsWeight, mwp.CpuWeight, " +
			"mwp.RunQueueWeight, mwp.IoLoadWeight, mwp.EngineWeight, mwp.UserWeight, mwp.LoginThreshold, " +
			"mwp.DynamicThreshold, mwp.Hysteresis from master.dbo.monWorkloadProfile mwp, master.dbo.monLogicalCluster mlc " +
			"where mlc.LCID={0} and mlc.LoadProfile=mwp.Name";
	
	// To get the load profile with the lowest profile id
	public static final String DEFAULT_LOAD_PROFILE_QUERY =
			"select ProfileID, Name, Description='test description', Type, ConnectionsWeight, CpuWeight, " +
			"RunQueueWeight, IoLoadWeight, EngineWeight, UserWeight, LoginThreshold, " +
			"DynamicThreshold, Hysteresis from master.dbo.monWorkloadProfile " +
 		    "where ProfileID=(select min(ProfileID) from master.dbo.monWorkloadProfile)";
	
	// SDC Load Profile Admin Commands
	public static final String CREATE_LOAD_PROFILE_QUERY = "exec sp_cluster ''profile'', ''create'', ''{0}''";
	public static final String DROP_LOAD_PROFILE_QUERY = "exec sp_cluster ''profile'', ''drop'', ''{0}''";
	
	public static final String SET_LOAD_PROFILE_WEIGHT_QUERY = "exec sp_cluster ''profile'', ''set'', ''{0}'', ''weight'', ''{1}'', ''{2}''";
	public static final String SET_LOAD_PROFILE_THRESHOLD_QUERY = "exec sp_cluster ''profile'', ''set'', ''{0}'', ''threshold'', ''{1}'', ''{2}''";
	
	// To display what-if scores and metrics for the instances of a logical cluster. 
	public static final String PREVIEW_PROFILE_WORKLOADS_BY_LC_QUERY = 
		"select distinct mwp.InstanceName, mwp.LoadScore, mwp.ConnectionsScore, " + 
		"mwp.CpuScore, mwp.RunQueueScore, mwp.IoLoadScore, mwp.EngineScore, " +
		"mwp.UserScore, mwr.ConnectionsRaw, mwr.CpuRaw, mwr.RunQueueRaw, " + 
		"mwr.IoLoadRaw, mwr.EngineRaw, mwr.UserRaw, mwp.LoadProfileName " +
		"from master.dbo.monWorkload mwk, master.dbo.monWorkloadPreview mwp, " +
		"master.dbo.monWorkloadRaw mwr " +
		"where mwp.InstanceID in (select InstanceID from master.dbo.monWorkload where LogicalClusterName = ''{0}'') " + 
		"and mwp.LoadProfileName = ''{1}'' and mwr.InstanceID = mwp.InstanceID order by mwp.InstanceName";

	// To display what-if scores and metrics for the given instances. 
	public static final String PREVIEW_PROFILE_WORKLOADS_QUERY =
			"select distinct mwp.InstanceName, mwp.LoadScore, mwp.ConnectionsScore, mwp.CpuScore, mwp.RunQueueScore, " +
			"mwp.IoLoadScore, mwp.EngineScore, mwp.UserScore, mwr.ConnectionsRaw, mwr.CpuRaw, mwr.RunQueueRaw, " +
			"mwr.IoLoadRaw, mwr.EngineRaw, mwr.UserRaw, mwp.LoadProfileName " +
			"from master.dbo.monWorkload mwk, master.dbo.monWorkloadPreview mwp, master.dbo.monWorkloadRaw mwr " +
			"where mwp.InstanceID in ({0}) and mwp.LoadProfileName = ''{1}'' and " +
			"mwr.InstanceID = mwp.InstanceID order by mwp.InstanceName";


	// To get a snapshot of available system load routing possiblility for a connection request. 
	public static final String WRKLD_ROUTES_OPEN_QUERY = 
		"select RouteKey, LogicalClusterName, LCID, RouteType from master.dbo.monLogicalClusterRoute order by RouteKey";
	
	//-------------------------------------------------------------------
	// INCREMENT ROW TRANSFER 
	//-------------------------------------------------------------------
	
	public static final String TABLE_INCREMENT_TRANSFER_ENABLED = "select (sysstat3 & 32768) from sysobjects where id={0}"; // 32768
	public static final String TABLE_INCREMENT_TRANSFER_ENABLED_SOLARIS_PLATFORM = "select name from sysobjects where objspare & 32768 != 0 and id={0}"; // 0x00008000
	public static final String TABLE_INCREMENT_TRANSFER_ENABLED_OTHER_PLATFORM = "select name from sysobjects where objspare & -2147483648 != 0 and id={0}"; // 0x80000000
	public static final String ALTER_TABLE_INCREMENT_TRANSFER = "Alter table {0}.{1}.{2} set transfer table {3}";
	
	//-------------------------------------------------------------------
	// TABLE TRANSFER 
	//-------------------------------------------------------------------

	public static final String FEATURE_INCREMENTAL_TRANSFER = "select name from master..sysobjects where name = 'monTableTransfer'";
	public static final String TRANSFER_HISTORY_QUERY = "select pathname, output_to, col_order, col_sep, row_sep from spt_TableTransfer where id = {0} and time_end = (select max(time_end) from spt_TableTransfer where id = {0} and  pathname != null)";
	public static final String SERVER_DATATIME_QUERY = "select datepart(yy, getdate()), datepart(mm, getdate()), datepart(dd, getdate()), datepart(hh, getdate()), datepart(mi, getdate())";
	public static final String RETRIEVE_TRACKIN_ID = "select max(tracking_id) from spt_TableTransfer where id = {0}";
	public static final String SUCCESSFUL_TRANSFERS = "select sequence_id, tracking_id, pathname, time_end from spt_TableTransfer where id = {0} order by time_end desc";
	
	// Different conditions to check and get transfer status.
	public static final String GET_ONGOING_TRANSFER_STATUS = "select PercentDone, BytesSent, RowsSent from master..monTableTransfer where DBID = {0} and TableID = {1} {2} and BeginTime = (select max(BeginTime) from master..monTableTransfer)";

	//-------------------------------------------------------------------
	// UTILITY METHODS 
	//-------------------------------------------------------------------
	
	public static String getString(String pattern, Object arg0)
	{
		return getString(pattern, new Object[] {arg0});
	}

	public static String getString(String pattern, Object arg0, Object arg1)
	{
		return getString(pattern, new Object[] {arg0, arg1});
	}

	public static String getString(String pattern, Object arg0, Object arg1, Object arg2)
	{
		return getString(pattern, new Object[] {arg0, arg1, arg2});
	}

	public static String getString(String pattern, Object arg0, Object arg1, Object arg2, Object arg3)
	{
		return getString(pattern, new Object[] {arg0, arg1, arg2, arg3});
	}

	public static String getString(String pattern, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4)
	{
		return getString(pattern, new Object[] {arg0, arg1, arg2, arg3, arg4});
	}
	
	// get one with an int
	public static String getString(String pattern, int one)
	{
		return getString(pattern, new Object[] {new Integer(one)});
	}

	public static String getString(String pattern, Object[] args)
	{
		return ASEMessageText.format(pattern, quoteLiteralArgs(pattern, args));
	}

	// Doubles single quotes in string arguments placed inside quoted literals of the pattern
	private static Object[] quoteLiteralArgs(String pattern, Object[] args)
	{
		if (pattern == null || args == null)
		{
			return args;
		}
		Object[] result = (Object[]) args.clone();
		for (int i = 0; i < result.length; i++)
		{
			if (result[i] instanceof String && pattern.indexOf("''{" + i + "}''") >= 0)
			{
				result[i] = ((String) result[i]).replace("'", "''");
			}
		}
		return result;
	}
}
