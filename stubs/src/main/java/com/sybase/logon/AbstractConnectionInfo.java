// Stand-in for the logon framework shared by the tools (not in the repository).
package com.sybase.logon;

import java.util.Properties;

/** What a tool needs to log on to a database: driver, address, user, password and driver properties. */
public abstract class AbstractConnectionInfo {
    private ClassLoader _classLoader;
    private String _userName;
    private String _password;
    private final Properties _properties = new Properties();

    /** The loader to find the JDBC driver with. */
    public void setClassLoader(ClassLoader loader) {
        _classLoader = loader;
    }

    public ClassLoader getClassLoader() {
        return _classLoader;
    }

    public String getUserName() {
        return _userName;
    }

    public void setUserName(String userName) {
        _userName = userName;
    }

    public String getPassword() {
        return _password;
    }

    public void setPassword(String password) {
        _password = password;
    }

    /** A driver property; a null value removes it. */
    public void setProperty(String name, String value) {
        if (value == null)
            _properties.remove(name);
        else
            _properties.setProperty(name, value);
    }

    public String getProperty(String name) {
        return _properties.getProperty(name);
    }

    /** A copy of the driver properties, with USER and PASSWORD added when they are set. */
    public Properties getProperties() {
        Properties p = (Properties) _properties.clone();
        if (_userName != null)
            p.setProperty("USER", _userName);
        if (_password != null)
            p.setProperty("PASSWORD", _password);
        return p;
    }

    public abstract String getDriverClassName();

    public abstract String getURL();

    /** Whether enough is known to try a logon. */
    public abstract boolean canAttemptConnection();
}
