package com.sybase.jaguar.management.jagtool;

/**
 * A collection of constants used by jagtool.
 */
public interface JTConstants {
    // command line flags
    String HOST_FLAG = "-host";
    /**
     * Each short flag is an alias for the long flag above it.
     */
    String HOST_FLAG2 = "-h";
    String PORT_FLAG = "-port";
    String PORT_FLAG2 = "-n";
    String USER_FLAG = "-user";
    String USER_FLAG2 = "-u";
    String PASSWORD_FLAG = "-password";
    String PASSWORD_FLAG2 = "-p";

    // default connection parameters
    String DEFAULT_HOST = "localhost";
    /**
     * The port is kept as a string because JTContext only concatenates it into the IIOP URL.
     */
    String DEFAULT_PORT = "9000";
    String DEFAULT_USER = "jagadmin";
    String DEFAULT_PASSWORD = "";
    String DEFAULT_COMMAND_FILE = "com/sybase/jaguar/management/jagtool/commands.props";

    // process statuses
    int SUCCESS_STATUS = 0;
    int ERROR_STATUS = -1;
}
