package com.sybase.ase.sdcadmin;

/**
 * Holds shared property keys and result codes. SDCADMIN_SUCCESS is zero and every ERR_ code below
 * is negative, so a result can be classed by its sign alone.
 */
public interface IConstants {

    /** Indicated the success of a operation. */
    public static final int SDCADMIN_SUCCESS = 0;

    /** values used by the build program and the cluster install program. */
    public final static String SDCADMIN_RESOURCE_BUNDLE_PATH = "com.sybase.ase.sdcadmin.lang.Res";

    /**
     * The parser is named as a fully qualified class name String, so this interface has no
     * compile-time dependency on Xerces.
     */
    public static final String SDCADMIN_SAX_PARSER = "org.apache.xerces.parsers.SAXParser";

    /* build properties file entries */

    /** Directory containing the boot devices */
    public final static String SRVBUILDPROP_BOOT_DIRECTORY = "BootDirectory";

    /** Path to the directory containing the Sybase Software */
    public final static String SRVBUILDPROP_RELEASE_DIRECTORY = "ReleaseDirectory";

    /** Defines the name of the ase isntance. */
    public final static String SRVBUILDPROP_SERVER_NAME = "ServerName";

    /** The ASE system user to log into the server. */
    public final static String SRVBUILDPROP_LOGIN = "Login";

    /** The ASE password for the sa. */
    public final static String SRVBUILDPROP_PASSWORD = "Password";

    /** space separated list of host names where the server will listen for connection requests */
    public final static String SRVBUILDPROP_HOST_NAMES = "HostNames";

    /**
     * space separated list of port numbers corresponding to the HostNames where the server listens
     * for connection requests.
     */
    public final static String SRVBUILDPROP_PORT_NUMBERS = "PortNumbers";

    /** defines any additional build parameters of the ase instance */
    public final static String SRVBUILDPROP_ADDITIONAL_BUILD_PARAMETERS = "AddlBuildParameters";

    /** defines any additional command line parameters of the ase instance */
    public final static String SRVBUILDPROP_ADDITIONAL_CMDLINE_PARAMETERS = "AddlCmdlineParameters";

    /** defines possible protocols for the ase instance */
    public final static String SRVBUILDPROP_PROTOCOLS = "Protocols";

    /** fully qualified file name with path to the error log of the ase instance. */
    public final static String SRVBUILDPROP_ERROR_LOG = "ErrorLog";

    /** the page size defined for the ase instance. */
    public final static String SRVBUILDPROP_SERVER_PAGE_SIZE = "ServerPageSize";

    /** the path for the master device file */
    public final static String SRVBUILDPROP_MASTER_DEVICE = "MasterDevice";

    /** the size of the master device. */
    public final static String SRVBUILDPROP_MASTER_DEVICE_SIZE = "MasterDeviceSize";

    /** the size of the master database */
    public final static String SRVBUILDPROP_MASTER_DATABASE_SIZE = "MasterDatabaseSize";

    /** the path to the sybsystemdb file. */
    public final static String SRVBUILDPROP_SYBSYSTEMDB_DEVICE = "SybsystemdbDevice";

    /** the size of the sybsystemdb device. */
    public final static String SRVBUILDPROP_SYBSYSTEMDB_DEVICE_SIZE = "SybsystemdbDeviceSize";

    /** the size of the sybsystemdb database. */
    public final static String SRVBUILDPROP_SYBSYSTEMDB_DATABASE_SIZE = "SybsystemdbDatabaseSize";

    /** the path for the system procs device */
    public final static String SRVBUILDPROP_SYSTEMPROCS_DEVICE = "SybsystemprocsDevice";

    /** the size for the system procs device. */
    public final static String SRVBUILDPROP_SYSTEMPROCS_DEVICE_SIZE = "SybsystemprocsDeviceSize";

    /** the size for the system procedure database. */
    public final static String SRVBUILDPROP_SYSTEMPROCS_DATABASE_SIZE = "SybsystemprocsDatabaseSize";

    /** the path for the pci device. */
    public final static String SRVBUILDPROP_PCI_DEVICE = "PCIDevice";

    /** the size for the pci devices. */
    public final static String SRVBUILDPROP_PCI_DEVICE_SIZE = "PCIDeviceSize";

    /** the size of the pci database. */
    public final static String SRVBUILDPROP_PCI_DATABASE_SIZE = "PCIDatabaseSize";

    /** the flag to indicate whether the PCI db should be created. */
    public final static String SRVBUILDPROP_PCI_CONFIGURED = "PCIConfigured";

    /**
     * the default sort order for the database. The sort order is used for all ase instances in a
     * clustered configuration
     */
    public final static String SRVBUILDPROP_SORT_ORDER = "SortOrder";

    /**
     * the default character set for the database. The default character set is used for all ase
     * instances in a clustered configuration
     */
    public final static String SRVBUILDPROP_DEFAULT_CHARACTER_SET = "DefaultCharacterset";

    /**
     * the default language for the database. The default language is used for all ase instances in
     * a clustered configuration
     */
    public final static String SRVBUILDPROP_DEFAULT_LANGUAGE = "DefaultLanguage";

    /**
     * the character set for the database. The character set can vary among ase instanes in a
     * clustered configuration.
     */
    public final static String SRVBUILDPROP_CHARACTER_SET = "Charset";

    /** teh language string for the database. The language string can vary. */
    public final static String SRVBUILDPROP_LANGUAGE = "Language";

    /** the name of the product for which the installer runs. */
    public final static String SRVBUILDPROP_PRODUCT = "Product";

    /* here are the SQL upgrade entries */

    public static final String SQLUPGRADEPROP_RELDIR = "sybinit.release_directory";

    /**
     * The SQL upgrade keys are dotted names with a sybinit. or sqlsrv. prefix, unlike the plain
     * build keys above. A lookup must use the exact spelling, prefix included.
     */
    public static final String SQLUPGRADEPROP_PRODUCT = "sybinit.product";

    public static final String SQLUPGRADEPROP_SRVNAME = "sqlsrv.server_name";

    public static final String SQLUPGRADEPROP_NEWCONFIG = "sqlsrv.new_config";

    public static final String SQLUPGRADEPROP_SALOGIN = "sqlsrv.sa_login";

    public static final String SQLUPGRADEPROP_SAPASSWORD = "sqlsrv.sa_password";

    public static final String SQLUPGRADEPROP_RESERVEDCHECK = "sqlsrv.do_reserved_word_check";

    public static final String SQLUPGRADEPROP_DOUPGRADE = "sqlsrv.do_upgrade";

    public static final String SQLUPGRADEPROP_QUORUM = "sqlsrv.quorum_device";

    /**
     * This is distinct from SQLUPGRADEPROP_CLUSTERCFG; the two keys differ only in their middle
     * word, input versus config.
     */
    public static final String SQLUPGRADEPROP_CLUSTERFILE = "sqlsrv.cluster_input_file";

    public static final String SQLUPGRADEPROP_FIRSTINSTANCE = "sqlsrv.first_instance_name";

    public static final String SQLUPGRADEPROP_CLUSTERCFG = "sqlsrv.cluster_config_file";

    /* return codes */

    public static final int ERR_SERVERCONFIG_SYBASEHOMEDIR = -100;

    /**
     * Return codes run downward by one from -100, and each value is distinct, so a code identifies
     * a single failure.
     */
    public static final int ERR_SERVERCONFIG_ASEHOMEDIR = -101;

    public static final int ERR_SERVERCONFIG_ENVFILEERR = -102;

    public static final int ERR_SERVERCONFIG_ENVRETRIEVEERR = -103;

    /**
     * This code covers the server build resources; -139 is the matching code for the SQL upgrade
     * resources.
     */
    public static final int ERR_SRVBUILDRES_EXCEPTION = -104;

    public static final int ERR_CLUSTER_INTERFACEPATH_NOTSET = -105;

    public static final int ERR_CLUSTER_INTERFACEPATH_ACCESS = -106;

    /**
     * -107 is the JDBC connection failure, while -134 is the separate code for failing to reach an
     * agent.
     */
    public static final int ERR_JDBC_CONNECTION_FAILURE = -107;

    public static final int ERR_SERVERCONFIG_CONFIGFILEERROR = -108;

    public static final int ERR_SERVERCONFIG_MASTER_QUORUM_DEVICE_FAILURE = -109;

    /**
     * No constant here takes -110; the sequence goes from -109 straight to -111.
     */
    public static final int ERR_INSTANCE_DOES_NOT_EXIST = -111;

    public static final int ERR_LOCAL_INSTANCE_NOT_FOUND = -112;

    public static final int ERR_XML_CONVERSION_ERROR = -113;

    public static final int ERR_INTERFACES_PATH_NOT_DIRECTORY = -114;

    public static final int ERR_INTERFACEFILE_CAN_NOT_BE_READ = -115;

    public static final int ERR_INTERFACEFILE_IO_ERROR = -116;

    public static final int ERR_INTERFACEFILE_CLOSE_ERROR = -117;

    public static final int ERR_INTERFACESFILE_ENTRY_NOTFOUND = -118;

    public static final int ERR_INTERFACES_FILEAPPEND_FAILED = -119;

    public static final int ERR_INTERFACES_FILEAPPEND_IO_ERROR = -120;

    /**
     * The two write errors have separate codes, -121 and -122, so a result tells which one
     * occurred.
     */
    public static final int ERR_INTERFACEFILE_WRITE_ERROR1 = -121;

    public static final int ERR_INTERFACEFILE_WRITE_ERROR2 = -122;

    public static final int ERR_SQL_CREATE_STATEMENT = -123;

    public static final int ERR_SQL_DISK_INIT = -124;

    public static final int ERR_SQL_COMMIT_ERROR = -125;

    public static final int ERR_INTERFACE_ENTRIES_EXIST = -126;

    public static final int ERR_CLUSTER_DEVICE_EXISTS = -127;

    public static final int ERR_CLUSTER_DEVICE_DIRECTORY = -128;

    public static final int ERR_CLUSTER_DEVICE_ACCESS = -129;

    public static final int ERR_CLUSTER_DEVICE_PARENT_MISSING = -130;

    public static final int ERR_CLUSTER_DEVICE_PARENT_ACCESS = -131;

    public static final int ERR_INTERFACEFILE_NOT_CREATED = -132;

    public static final int ERR_INTERFACE_DIRECTORY_ACCEES = -133;

    public static final int ERR_AGENT_CONNECTION_FAILURE = -134;

    public static final int ERR_QUORUM_API_ERROR = -135;

    /**
     * Codes -136 to -138 cover the old SYBASE, ASE and OCS home directories, next to -100 and -101
     * for the current ones.
     */
    public static final int ERR_SERVERCONFIG_OLDSYBASEHOMEDIR = -136;

    public static final int ERR_SERVERCONFIG_OLDASEHOMEDIR = -137;

    public static final int ERR_SERVERCONFIG_OLDOCSHOMEDIR = -138;

    public static final int ERR_SQLUPGRADERES_EXCEPTION = -139;

    /**
     * This is the lowest code in use; the next free value below it is -141.
     */
    public static final int ERR_CLUSTER_DEVICE_NOT_FENCABLE = -140;
}
