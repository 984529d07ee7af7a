package com.sybase.jaguar.management;

import com.sybase.jaguar.util.JException;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * This class allows javacontrol to do pings from java
 */
public class JPing {

    private static String _SYB_JDBC_DRIVER = "com.sybase.jdbc.SybDriver"; //$NON-NLS-1$

    private static String _URL_BASE = "jdbc:sybase:Tds:"; //$NON-NLS-1$

    private static String _COLON = ":"; //$NON-NLS-1$

    private String _userName;

    private String _passWord;

    private String _hostName;

    /**
     * 7878 is used when the three-argument constructor gives no port.
     */
    private int _portNumber = 7878; // default to 7878

    public JPing(String user, String password, String hostname, String port) {
	_userName = user;

	// A null password is stored as "", so the connection properties never get a null password.
	if (password == null)
	    _passWord = ""; //$NON-NLS-1$
	else
	    _passWord = password;

	_hostName = hostname;

	// A null or non-numeric port throws NumberFormatException from the constructor.
	_portNumber = Integer.parseInt(port);
    }

    public JPing(String user, String password, String hostname) {
	_userName = user;

	if (password == null)
	    _passWord = ""; //$NON-NLS-1$
	else
	    _passWord = password;

	_hostName = hostname;
    }

    /**
     * Set the username for ping login
     * 
     * @param user
     *            username
     */
    public void setUsername(String user) {
	_userName = user;
    }

    /**
     * Get the username for ping login
     */
    public String getUsername() {
	return _userName;
    }

    /**
     * Set the password for ping login
     * 
     * @param password
     *            password
     */
    public void setPassword(String password) {
	if (password == null)
	    _passWord = ""; //$NON-NLS-1$
	else
	    _passWord = password;
    }

    /**
     * Get the password for ping login
     */
    public String getPassword() {
	return _passWord;
    }

    /**
     * Set the hostname for ping login
     * 
     * @param hostname
     *            hostname
     */
    public void setHostname(String hostname) {
	_hostName = hostname;
    }

    /**
     * Get the hostname for ping login
     */
    public String getHostname() {
	return _hostName;
    }

    /**
     * Set the port for the host to ping
     * 
     * @param portnum
     *            port number
     */
    public void setPort(String portnum) {
	_portNumber = Integer.parseInt(portnum);
    }

    /**
     * Get the port for the host to ping
     */
    public String getPort() {
	return Integer.toString(_portNumber);
    }

    /**
     * Return whether the server is alive or not
     */
    public boolean isAlive() throws JException {
	//Now load the JDBC driver
	try {
	    // The driver is registered on every call. A load failure is reported as not alive instead
	    // of throwing.
	    DriverManager.registerDriver((Driver) Class.forName(_SYB_JDBC_DRIVER)
		    .newInstance());
	} catch (Exception e) {
	    System.out.println("Unable to load driver " + e.toString()); //$NON-NLS-1$
	    return false;
	}

	// For example, host "myhost" and port 7878 give "jdbc:sybase:Tds:myhost:7878".
	String URL = _URL_BASE + _hostName + _COLON + _portNumber;

	Properties props = new Properties();
	props.put("user", _userName); //$NON-NLS-1$
	props.put("password", _passWord); //$NON-NLS-1$
	props.put("USE_METADATA", "false"); //$NON-NLS-1$ //$NON-NLS-2$

	Connection jConn;
	try {
	    jConn = DriverManager.getConnection(URL, props);
	} catch (SQLException e) {
	    // this is to handle the sdt sqlcode for Jaguar ports.
	    if (e.getErrorCode() == IOERROR)
		return false;

	    // Any error code other than IOERROR is rethrown as a JException, so the caller sees it
	    // instead of getting false.
	    throw new JException(e.toString());
	}

	// the connection is only needed to prove the server answers
	try {
	    if (jConn != null)
		jConn.close();
	} catch (SQLException e) {
	    // a failed close does not change the ping result
	}

	// Getting a connection at all, even one that fails to close, counts as the server being alive.
	return true;
    }

    /**
     * Compared against SQLException.getErrorCode() in isAlive() to return false rather than throw.
     */
    private static final int IOERROR = 0;

}
