/*
 * Holds fixed default values, lower and upper limits, names and codes for setting up a cluster
 * server, with nothing to run. Sizes come in pairs, minimum and default, and the ports share one
 * range, so a default should stay within its own limits.
 */
package com.sybase.aseplugin.so;

/**
 * The SDCDefaultsInterface defines some default values.<br>
 */

public interface SDCDefaultsInterface {
    
    /**
     * Instance count runs from 1 to 32, with 4 as the default.
     */
    public static final int MAX_NUMBER_OF_INSTANCES_MAX = 32;
    public static final int MAX_NUMBER_OF_INSTANCES_MIN = 1;
    public static final int MAX_NUMBER_OF_INSTANCES_DEFAULT_VALUE = 4;
    
    /**
     * One port range, 1025 to 65535, is shared by the starting port and the ASE port.
     */
    public static final int MIN_PORT_NUMBER = 1025;
    public static final int MAX_PORT_NUMBER = 65535;
    
    public static final int STARTING_PORT_MIN = MIN_PORT_NUMBER;
    public static final int STARTING_PORT_MAX = MAX_PORT_NUMBER;
    /**
     * The default of 49152 lies inside the starting port range above.
     */
    public static final int STARTING_PORT_DEFAULT = 49152;
    
    public static final int MASTER_DEVICE_SIZE_DEFAULT = 30;
    public static final int MASTER_DEVICE_SIZE_GT_DB_SIZE = 19;
    
    /**
     * The value 2048 matches "2K", the smallest entry in PAGE_SIZES.
     */
    public static final int SYB_PAGESIZE_MIN_SIZE = 2048;
    
    public static final int MASTER_DATABASE_SIZE_MIN = 13;
    public static final int MASTER_DATABASE_SIZE_DEFAULT = 13;
    
    public static final int SYSTEM_PROCEDURES_DEVICE_SIZE_MIN = 140;
    public static final int SYSTEM_PROCEDURES_DEVICE_SIZE_DEFAULT = 152;
    public static final int SYSTEM_PROCEDURES_DATABASE_SIZE_MIN = 140;
    public static final int SYSTEM_PROCEDURES_DATABASE_SIZE_DEFAULT = 152;
    
    public static final int SYSTEM_DATABASE_DEVICE_SIZE_MIN = 3;
    public static final int SYSTEM_DATABASE_DEVICE_SIZE_DEFAULT = 3;
    public static final int SYSTEM_DATABASE_SIZE_MIN = 3;
    public static final int SYSTEM_DATABASE_SIZE_DEFAULT = 3;
    
    public static final int JVM_PCI_DEVIE_SIZE_MIN = 12;
    public static final int JVM_PCI_DEVICE_SIZE_DEFAULT = 12;
    public static final int JVM_PCI_DATABASE_SIZE_MIN = 12;
    public static final int JVM_PCI_DATABASE_SIZE_DEFAULT = 12;
    
    public static final int TEMPDB_DEVICE_SIZE_MIN = 30;
    public static final int TEMPDB_DEVICE_SIZE_DEFAULT = 30;
    public static final int TEMPDB_DATABASE_SIZE_DEFAULT = 30;
    public static final int TEMPDB_DATABASE_SIZE_MIN = 30;
    
    public static final String PROTOCOL_UDP = "udp"; //$NON-NLS-1$
    public static final String PROTOCOL_TCP = "tcp"; //$NON-NLS-1$
    
    public static final int ASE_PORT_MIN = MIN_PORT_NUMBER;
    public static final int ASE_PORT_MAX = MAX_PORT_NUMBER;
    /**
     * The default of 5000 also lies inside the shared port range.
     */
    public static final int ASE_PORT_DEFAULT = 5000;  
    
    /**
     * The default page size below is the first entry here, and DEFAULT_PAGE_SIZE_VALUE 2 is its
     * number without the K.
     */
    public static final String[] PAGE_SIZES = {"2K", "4K", "8K", "16K"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    public static final String DEFAULT_PAGE_SIZE = "2K"; //$NON-NLS-1$
    public static final int DEFAULT_PAGE_SIZE_VALUE = 2;
    
    public static final String[] SIZE_UNITS = {"MB", "GB", "TB"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    public static final String DEFAULT_UNIT = "MB"; //$NON-NLS-1$
    
    public static final String DEFAULT_ERROR_LOG_EXT = "log"; //$NON-NLS-1$
    public static final String MASTER_DEVICE_NAME = "master"; //$NON-NLS-1$
    public static final String SYSTEM_PROCEDURES_DEVICE_NAME = "sysprocsdev"; //$NON-NLS-1$
    public static final String SYSTEM_DATABASE_DEVICE_NAME = "systemdbdev"; //$NON-NLS-1$
    public static final String PCI_DATABASE_DEVICE_NAME = "pci"; //$NON-NLS-1$
    public static final String SYBASE_SH = "SYBASE.sh"; //$NON-NLS-1$
    
    /**
     * The name ends in an underscore, so it works as a prefix and not as a full device name.
     */
    public final static String LOCAL_SYSTEM_TEMPDB_DEVICE_NAME = "lstdb_"; //$NON-NLS-1$   
    public static final String QUORUM_DEVICE_NAME = "quorum"; //$NON-NLS-1$
    /**
     * Both extensions already start with a dot, so they can be added to a file name as they are.
     */
    public static final String DEFAULT_DEVICE_EXTION = ".dat"; //$NON-NLS-1$
    public static final String DEFAULT_CLUSTER_CONFIG_EXTION = ".cfg"; //$NON-NLS-1$
    public static final String DEFAULT_DATA_DIR = "data"; //$NON-NLS-1$
   
    /**
     * Each platform string is written as architecture, slash, operating system name.
     */
    public final static String PLATFORM_LINUX = "amd64/Linux"; //$NON-NLS-1$
    public final static String PLATFORM_SUN_SPARC = "sparcv9/SunOS"; //$NON-NLS-1$
    public final static String PLATFORM_SUN_AMD64 = "amd64/SunOS"; //$NON-NLS-1$
    public final static String PLATFORM_HP = "ia64/HP-UX"; //$NON-NLS-1$
    public final static String PLATFORM_AIX = "ppc64/AIX"; //$NON-NLS-1$
    
    public final static String LOCAL_INSTALLATION_MODE = "private"; //$NON-NLS-1$
    public final static String SHARED_INSTALLATION_MODE = "shared"; //$NON-NLS-1$
    
    /**
     * Three separate status codes for an LDAP server check: 0 valid, 1 invalid, 2 not configured.
     */
    public static final int LDAP_SERVER_VALID = 0;
    public static final int LDAP_SERVER_INVALID = 1;
    public static final int LDAP_SERVER_NOT_CONFIGING = 2;
    
    public static final String MEMBERSHIP_MODE_NATIVE = "native"; //$NON-NLS-1$
    public static final String MEMBERSHIP_MODE_VCS = "vcs"; //$NON-NLS-1$
}
