// Stand-in for the maker's directory-services utilities (not in the repository): environment,
// the installation folder ($SYBASE) and host addresses of this machine.
package com.sybase.util.ds;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class Utils {
    public static final boolean OS_WINDOWS = System.getProperty("os.name").toLowerCase().indexOf("win") != -1;

    /** An environment variable, else the system property of that name, else null. */
    public static String getEnVariable(String name) {
        String v = System.getenv(name);
        return v != null ? v : System.getProperty(name);
    }

    /** The installation folder: $SYBASE, else the working folder. */
    public static String getSybasePath() {
        String s = getEnVariable("SYBASE");
        return s != null && s.length() > 0 ? s : System.getProperty("user.dir");
    }

    public static File getSybaseDir() {
        return new File(getSybasePath());
    }

    /** The default interfaces file: ini/sql.ini on Windows, else interfaces, under $SYBASE. */
    public static String getInterfacesPath() {
        return getSybasePath() + File.separator + (OS_WINDOWS ? "ini" + File.separator + "sql.ini" : "interfaces");
    }

    public static String getCanonicalPath(File file) {
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            return file.getAbsolutePath();
        }
    }

    public static FileInputStream getFileInputStream(String name) throws FileNotFoundException {
        return new FileInputStream(name);
    }

    /** The host's address, or the name itself when it cannot be resolved. */
    public static String getIP(String host) {
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (UnknownHostException e) {
            return host;
        }
    }

    public static String getIPAndPort(String host, String port) {
        return getIP(host) + ":" + port;
    }

    public static String getHostAndPort(String host, int port) {
        return host + ":" + port;
    }
    public static String getHostAndPort(String host, String port) { return getHostAndPort(host, Integer.parseInt(port)); }

}
