// Stand-in for the database server's logon classes (not in the repository).
package com.sybase.ase.logon;

import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.util.ReflectionProxy;
import com.sybase.util.ReflectionProxyException;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * How to reach a database server through the JDBC driver: host, port, server and database name,
 * user, password, and further driver properties. The URL is jdbc:sybase:Tds:host:port[/db].
 */
public class ASEConnectionInfo extends AbstractConnectionInfo {
    public String host;
    public int port;
    private String _serverName;
    private String _databaseName;
    private String _serviceFilter;
    private String _rmiPort;

    public ASEConnectionInfo() {
    }

    /** From a connection string, see mergeConnectionString. */
    public ASEConnectionInfo(String connectionString) {
        mergeConnectionString(connectionString);
    }

    public ASEConnectionInfo(ASEConnectionInfo info) {
        merge(info);
        setClassLoader(info.getClassLoader());
    }

    /**
     * Reads "NAME=value;..." with the names UID, PWD, HOST, PORT, SERVER, DBN and CHARSET (case
     * ignored); other names become driver properties. A value given here replaces the one held.
     *
     * @throws NumberFormatException for a PORT that is not a number
     */
    public void mergeConnectionString(String connectionString) {
        if (connectionString == null)
            return;
        for (String part : connectionString.split(";")) {
            int eq = part.indexOf('=');
            if (eq <= 0)
                continue;
            String name = part.substring(0, eq).trim().toUpperCase();
            String value = part.substring(eq + 1).trim();
            switch (name) {
                case "UID": setUserName(value); break;
                case "PWD": setPassword(value); break;
                case "HOST": host = value; break;
                case "PORT": port = Integer.parseInt(value); break;
                case "SERVER": _serverName = value; break;
                case "DBN": _databaseName = value; break;
                default: setProperty(name, value); break;
            }
        }
    }

    /** The connection string, password included (callers that keep it replace the password first). */
    public String getConnectionString() {
        StringBuilder sb = new StringBuilder();
        append(sb, "UID", getUserName());
        if (getPassword() != null) // an empty password is one too: it reads back as empty, not as none
            sb.append(sb.length() > 0 ? ";" : "").append("PWD=").append(getPassword());
        append(sb, "HOST", host);
        append(sb, "PORT", port > 0 ? Integer.toString(port) : null);
        append(sb, "SERVER", _serverName);
        append(sb, "DBN", _databaseName);
        append(sb, "CHARSET", getCharSet());
        return sb.toString();
    }

    private static void append(StringBuilder sb, String name, String value) {
        if (value != null && value.length() > 0)
            sb.append(sb.length() > 0 ? ";" : "").append(name).append('=').append(value);
    }

    /** Takes each value the other info holds. */
    public void merge(ASEConnectionInfo info) {
        if (info == null)
            return;
        if (info.host != null)
            host = info.host;
        if (info.port > 0)
            port = info.port;
        if (info.getUserName() != null)
            setUserName(info.getUserName());
        if (info.getPassword() != null)
            setPassword(info.getPassword());
        if (info._serverName != null)
            _serverName = info._serverName;
        if (info._databaseName != null)
            _databaseName = info._databaseName;
        if (info._serviceFilter != null)
            _serviceFilter = info._serviceFilter;
        if (info._rmiPort != null)
            _rmiPort = info._rmiPort;
        Properties p = info.getProperties();
        for (String name : p.stringPropertyNames())
            if (!name.equals("USER") && !name.equals("PASSWORD"))
                setProperty(name, p.getProperty(name));
    }

    @Override
    public String getDriverClassName() {
        return "com.sybase.jdbc4.jdbc.SybDriver";
    }

    @Override
    public String getURL() {
        return getURL(host, port, _databaseName);
    }

    public String getURL(Object host, Object port, String databaseName) {
        return "jdbc:sybase:Tds:" + host + ":" + port
            + (databaseName != null && databaseName.length() > 0 ? "/" + databaseName : "");
    }

    @Override
    public boolean canAttemptConnection() {
        return host != null && host.length() > 0 && port > 0 && getUserName() != null && getUserName().length() > 0;
    }

    public String getServerName() {
        return _serverName;
    }

    public void setServerName(String serverName) {
        _serverName = serverName;
    }

    public String getDatabaseName() {
        return _databaseName;
    }

    public void setDatabaseName(String databaseName) {
        _databaseName = databaseName;
    }

    public String getCharSet() {
        return getProperty("CHARSET");
    }

    public void setCharSet(String charSet) {
        setProperty("CHARSET", charSet);
    }

    public void setApplicationName(String name) {
        setProperty("APPLICATIONNAME", name);
    }

    public String getServiceFilter() {
        return _serviceFilter;
    }

    public void setServiceFilter(String filter) {
        _serviceFilter = filter;
    }

    /**
     * The server's further query services (ServiceProxy of com.sybase.util.ds.interfaces.Service),
     * tried in turn when the first fails: those of its interfaces file entry after the first.
     */
    public List getOtherServices() {
        List others = new ArrayList();
        if (_serverName == null)
            return others;
        try {
            ReflectionProxy helper = new ReflectionProxy("com.sybase.util.ds.DirectoryServiceHelper",
                new Class[] { boolean.class, boolean.class }, new Object[] { Boolean.TRUE, Boolean.FALSE },
                getClassLoader());
            List services = (List) helper.invokeMethod("getServices", new Class[] { String.class },
                new Object[] { _serverName });
            boolean first = true;
            for (Object s : services) {
                if (!Boolean.TRUE.equals(new ReflectionProxy(s).invokeMethod("isType", new Class[] { String.class },
                    new Object[] { "query" })))
                    continue;
                if (!first)
                    others.add(new ServiceProxy(s));
                first = false;
            }
        } catch (ReflectionProxyException e) {
            // Without a readable interfaces file there are no other services.
        }
        return others;
    }

    public String getRMIPort() {
        return _rmiPort;
    }

    public void setRMIPort(String rmiPort) {
        _rmiPort = rmiPort;
    }
}
