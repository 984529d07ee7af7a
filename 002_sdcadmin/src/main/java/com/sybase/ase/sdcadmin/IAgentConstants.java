package com.sybase.ase.sdcadmin;

/**
 * Each flag is a separate bit, so a drop request can combine several with bitwise OR. For example,
 * 0x01 | 0x04 gives 0x05 to delete the quorum device and the logs.
 */
public interface IAgentConstants {
    /** Flag indicating that the drop command should delete the quorum device. */
    public static final int DROP_CLUSTER_DELETE_QUORUM_DEVICE = 0x01;

    /** Flag indicating that the drop command should deleted the database devices. */
    public static final int DROP_CLUSTER_DELETE_DATABASE_DEVICES = 0x02;

    /** Flag indicating that the drop command should deleted the error logs. */
    public static final int DROP_CLUSTER_DELETE_LOGS = 0x04;

    /** Flag indicating that the drop command should delete the interfaces file entries. */
    public static final int DROP_CLUSTER_REMOVE_INTERFACES_ENTRIES = 0x08;

    /** Flag indicating that the drop command should delete the server config files. */
    public static final int DROP_CLUSTER_DELETE_SERVER_CONFIG = 0x10;

}
