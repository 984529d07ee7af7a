/*
 * Holds only shared constants for the cluster admin code: protocol names and their indices,
 * verbosity levels, defaults, command-line argument slots, return status and quorum device codes,
 * cluster state resource keys, property key strings, dataserver argument fragments and SQL text. A
 * class gets them by implementing the interface, as ClusterCfgHelper does, so many values are tied
 * to one another by position or range and must be changed together.
 */
package com.sybase.ase.sdcadmin.util;

public interface ISdConstants {
    /**
     * Order matters: SUPPORTED_PROTOCOL_UDP (0) and SUPPORTED_PROTOCOL_TCP (1) are indices into
     * this array, so SUPPORTED_PROTOCOL_STRINGS[SUPPORTED_PROTOCOL_TCP] is "tcp"; reordering the
     * array without renumbering breaks that pairing.
     */
    public static final String[] SUPPORTED_PROTOCOL_STRINGS = { "udp", "tcp" };
    public static final int SUPPORTED_PROTOCOL_UDP  = 0;
    public static final int SUPPORTED_PROTOCOL_TCP  = 1;

    public static final int DB_BASE_ERR = 11;

    /**
     * The levels rise by one from VERBOSE_OFF (0) to VERBOSE_ALL (6), in the order their names
     * give from least to most output.
     */
    public static final int VERBOSE_OFF   = 0;
    public static final int VERBOSE_FATAL = 1;
    public static final int VERBOSE_ERROR = 2;
    public static final int VERBOSE_WARN  = 3;
    public static final int VERBOSE_INFO  = 4;
    public static final int VERBOSE_DEBUG = 5;
    public static final int VERBOSE_ALL   = 6;

    public static final int DEFAULT_TIMEOUT      = 60;
    public static final int DEFAULT_PORT_NUMBER  = 5000;

    // usage argument names

    public static final int ARG_TARGET             = 0;
    public static final int ARG_CLUSTER_NAME       = 1;
    public static final int ARG_SERVER_NAME        = 2;
    public static final int ARG_SALOGIN            = 3;
	public static final int ARG_SAPASSWORD         = 4;
    public static final int ARG_SYBASE_HOME_DIR    = 5;
    public static final int ARG_ASE_HOME_DIR       = 6;
    public static final int ARG_QUORUM_DEVICE      = 7;
    public static final int ARG_MASTER_DEVICE      = 8;
    public static final int ARG_TIMEOUT            = 9;
    public static final int ARG_FORCE              = 10;
    public static final int ARG_INPUT_FILE         = 11;
    public static final int ARG_SERVER_NAME_ALT    = 12;
    public static final int ARG_NOWAIT             = 13;

    /**
     * The ARG_ values are consecutive 0-based indices from ARG_TARGET (0) to ARG_NOWAIT (13), so
     * an array of MAX_ARGS_COUNT (14) entries has exactly one slot per argument; adding an
     * argument means adding the next index and raising this count.
     */
    public static final int MAX_ARGS_COUNT = 14;

    // return status codes
    public static final int STATUS_SUCCESS                         = 0;
    /**
     * STATUS_SUCCESS is 0 and each failure code is a distinct nonzero value, running without gaps
     * from 1 to 19; the values 20 to 23 are already taken by the quorum device codes below.
     */
    public static final int STATUS_SYNTAX_ERROR                    = 1;
    public static final int STATUS_TIMEOUT_ERROR                   = 2;
    public static final int STATUS_FILE_ERROR                      = 3;
    public static final int STATUS_CONNECT_FAILURE                 = 4;
    public static final int STATUS_SQL_ERROR                       = 5;
    public static final int STATUS_JDBC_ERROR                      = 6;
    public static final int STATUS_SYSTEM_ERROR                    = 7;
    public static final int STATUS_OTHER_FAILURE                   = 8;
    public static final int STATUS_INTERFACE_ERROR                 = 9;
    public static final int STATUS_CLUSTERCFG_ERROR                = 10;
    public static final int STATUS_UAF_ERROR                       = 11;
    public static final int STATUS_CLUSTER_RUNNING                 = 12;
    public static final int STATUS_INSTANCE_RUNNING                = 13;
    public static final int STATUS_CLUSTER_NEED_COORDINATOR        = 14;
    public static final int STATUS_QUORUM_ERROR                    = 15;
    public static final int STATUS_WRONG_NODE_ERROR                = 16;

    public static final int STATUS_INTERFACE_ENTRY_EXISTS          = 17;
    public static final int STATUS_STORED_PROCEDURE_MISSING        = 18;
    public static final int STATUS_LOCALIZATION_FAILURE            = 19;

    // errors for quorum file
    public static final int VALID_DEVICE_PATH     	 = 20;
    /**
     * The quorum device codes continue the numbering from 20 (VALID_DEVICE_PATH) to 23, so none of
     * them equals any STATUS_ value above.
     */
    public static final int DEVICE_NOT_EXISTS        = 21;
    public static final int DEVICE_NO_PERMISSION     = 22;
    public static final int DEVICE_ALREADY_EXISTS    = 23;


    // Cluster constants    

    public static final String[] CLUSTER_STATES_RESOURCE_KEYS = {
        "com.sybase.ase.sdcadmin.states.undefined",
        "com.sybase.ase.sdcadmin.states.invalid",
        "com.sybase.ase.sdcadmin.states.start",
        "com.sybase.ase.sdcadmin.states.init",
        "com.sybase.ase.sdcadmin.states.up",
        "com.sybase.ase.sdcadmin.states.quies",
        "com.sybase.ase.sdcadmin.states.down"
    };

    /**
     * The state key array above is read by state number: AseRunner treats 4 as Up and 6 as Down,
     * which are the "up" and "down" keys at positions 4 and 6. This query text has four ?
     * placeholders, all four of which must be bound in order before it is executed.
     */
    public static final String CLUSTER_ADMIN = "select cluster_admin( ?, ?, ?, ?)";

    /**
     * The signal numbers are kept as strings with a leading minus, the form a Unix kill command
     * takes as its signal option: 6 is SIGABRT and 9 is SIGKILL.
     */
    public static final String UNIX_SIGABRT   = "-6";
    public static final String UNIX_SIGKILL   = "-9";


    /**
     * Cluster mode where a database device can be used by only one L&P server.
     */
    public static final String MODE_PRIVATE = "private";

    /**
     * Cluster mode where a database device can be used by multiple L&P servers.
     */
    public static final String MODE_SHARED = "shared";

    /**
     * Cluster membership mode values.
     */
    public static final String MEMBERSHIP_MODE_NATIVE = "native";
    public static final String MEMBERSHIP_MODE_VCS = "vcs";


    /*
     * Interface properties.
     */
    public static final String PROP_STATUS                     = "Status";
    /**
     * Property keys are literal, case-sensitive strings, so a key must be written exactly as
     * stored for a lookup to match.
     */
    public static final String PROP_NAME                       = "Name";
    public static final String PROP_ADDL_RUN_PARAMS            = "RunParams";
    public static final String PROP_INTERFACES_PATH            = "InterfacesPath";
    public static final String PROP_CONFIG_FILE                = "ConfigFile";
    public static final String PROP_TRACEFLAGS                 = "Traceflags";
    public static final String PROP_SYBASE_HOME                = "SybaseHome";
    public static final String PROP_ASE_HOME                   = "AseHome";
    public static final String PROP_ENV_SHELL_PATH             = "EnvShellPath";
    public static final String PROP_QUORUM_UID                 = "QuorumId";
    public static final String PROP_MASTER_UID                 = "MasterId";
    public static final String PROP_BOOT_UID                   = "BootId";
    public static final String PROP_CONFIG_UID                 = "ConfigId";
    public static final String PROP_MAX_INSTANCES              = "MaxInstances";


    /*
     * Cluster resource properties
     */
    public static final String PROP_CLUSTER_NAME             = "ClusterName";
    public static final String PROP_MASTER_DEVICE            = "MasterDevice";
    public static final String PROP_QUORUM_DEVICE            = "QuorumDevice";
    public static final String PROP_INTERFACE_PATH           = "InterfacePath";
    public static final String PROP_PRIMARY_NETTYPE          = "PrimaryNetTtype";
    public static final String PROP_SECONDARY_NETTYPE        = "SecondaryNetTtype";


    /*
     * Instance resource properties
     */
    public static final String PROP_INSTANCE_NAME		       = "InstanceName";
    public static final String PROP_NODE_NAME    		       = "NodeName";
    public static final String PROP_PUBLIC_NETADDR             = "PublicNetAddr";
    public static final String PROP_QUERY_PORT                 = "QueryPort";
    public static final String PROP_INSTANCE_ID    		       = "InstanceId";
    public static final String PROP_LOG_FILE			       = "ASELogFile";
    public static final String PROP_PRIMARY_NETADDR            = "PrimaryNetAddr";
    public static final String PROP_SECONDARY_NETADDR          = "SecondaryNetAddr";
    
    /**
     * The port keys come in start/end pairs, one pair for the primary and one for the secondary
     * network.
     */
    public static final String PROP_PRIMARY_PORT_START 	 	   = "PrimaryPortStart";
    public static final String PROP_SECONDARY_PORT_START 	   = "SecondaryPortStart";
    public static final String PROP_PRIMARY_PORT_END 	 	   = "PrimaryPortEnd";
    public static final String PROP_SECONDARY_PORT_END 	 	   = "SecondaryPortEnd";

    public static final String PROP_QUERY_TRANSPORT            = "QueryTransport";
    public static final String PROP_AGENT_PORT		           = "AgentPort";

    public static final String PROP_TEMPDB_DEVICE_NAME         = "TempdbDeviceName";
    public static final String PROP_TEMPDB_DEVICE_PATH         = "TempdbDevicePath";
    public static final String PROP_TEMPDB_DEVICE_SIZE         = "TempdbDeviceSize";
    public static final String PROP_TEMPDB_DB_NAME             = "TempdbDbName";
    public static final String PROP_TEMPDB_DB_SIZE             = "TempdbDbSize";

    /*
     * Other properties
     */
    public static final String PROP_HOSTPORTS		           = "HostPorts";
    public static final String PROP_INSTANCES			       = "Instances";
    
    public static final String PROP_SHELL_SCRIPT		       = "ShellScript";
    public static final String PROP_SHELL_SCRIPT_TYPE 	       = "ShellScriptType";

    public static final String PROP_SERVER_NAME                = "ServerName";
    public static final String PROP_SERVER_PORT                = "ServerPort";
    public static final String PROP_SERVER_HOST                = "ServerHost";
    public static final String PROP_BACKUPSERVER_NAME          = "BackupServerName";


	/**
	 * Each fragment starts with a space so it can be appended straight onto a command line; those
	 * ending in "=" take their value right after, as DATASERVER_ARG_INSTANCE_NAME + "ase1" gives "
	 * --instance_name=ase1", while the flag-only ones also end with a space.
	 */
	public static final String DATASERVER_ARG_CLUSTER_INPUT_FILE = " --cluster_input=";
	public static final String DATASERVER_ARG_QUORUM_DEVICE = " --quorum_dev=";
	public static final String DATASERVER_ARG_BUILD_QUORUM = " --buildquorum=force ";
	public static final String DATASERVER_ARG_GENERATE_CLUSTER_ID = " --create_cluster_id ";
	public static final String DATASERVER_ARG_INSTANCE_NAME = " --instance_name=";
	public static final String DATASERVER_ARG_CLUSTER_TAKEOVER = " --cluster_takeover ";

	public static final String SP_BACKUPSERVER_NAME = "SYB_BACKUP";
	public static final String SP_BACKUPSERVER_TYPE = "rpcserver";

    /**
     * The "$" is a plain character in a Java string and needs no escaping.
     */
    public static final String SP_POLICY_DEDICATED = "$DEDICATED";
    public static final String SP_POLICY_ROUNDROBIN = "$ROUNDROBIN";

    /**
     * SQL statements
     */
    public static final String GET_SRVNETNAME = "select srvnetname from sysservers where srvname = ?";
    /**
     * Both availability queries return one count; 0 means no matching row, and the name is the
     * only bound parameter.
     */
    public static final String CONFIG_PARAM_AVAILABLE = "select count(*) from sysconfigures where name = ?";
    /**
     * The two placeholders are bound in order; SP_CONFIGURE_HA_BACKUP below has none and runs as
     * fixed text.
     */
    public static final String SP_CONFIGURE = "sp_configure ?,?";
    
    public static final String SP_CONFIGURE_HA_BACKUP = "enable backupserver HA";

	/**
	 * The type test 'P' is literal SQL text in single quotes, so only the name is bound.
	 */
	public static final String STORED_PROCEDURE_AVAILABLE  = "select count(*) from sysobjects where type = 'P' and name = ?";
	
	public static final String SP_XPSERVER_EXT = "_XP";
	public static final String SP_XPSERVER_TYPE = "rpcserver";
	/**
	 * SP_ADDSERVER has three placeholders and SP_DROPSERVER has one, each bound in order.
	 */
	public static final String SP_ADDSERVER = "sp_addserver ?,?,?";
	public static final String SP_DROPSERVER = "sp_dropserver ?";

	/**
	 * These are plain text pieces joined to a server name, so RUNFILE_PREFIX + "ase1" gives
	 * "RUN_ase1" and "ase1" + BACKUPSERVER_EXT gives "ase1_BS".
	 */
	public static final String RUNFILE_PREFIX = "RUN_";
	public static final String BACKUPSERVER_EXT = "_BS";
	public static final String SP_MONITORSERVER_EXT = "_MS";
	
	public static final String ENTRY_MISSING = "Entry Missing";

	
	/**
	 * These keys are upper case, unlike the mixed-case property keys above; since lookups are
	 * case-sensitive, the exact spelling matters.
	 */
	public static final String PROP_DEF_LANG = "DEFAULT_LANGUAGE";
	public static final String PROP_DEF_CHARSET = "DEFAULT_CHARSET";
	public static final String PROP_DEF_SORTORDER = "DEFAULT_SORTORDER";
	public static final String PROP_INSTALLED = "INSTALLED";
	public static final String PROP_CHARSETS = "VALID_CHARSETS";
	/**
	 * The language and character set values are lower-case literals and have to be written exactly
	 * as they appear here.
	 */
	public static final String US_ENGLISH = "us_english";
	public static final String UTF8 = "utf8";
	public static final String ASCII_8 = "ascii_8";
	
}
