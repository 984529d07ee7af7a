// Stand-in for the database server's logon classes (not in the repository).
package com.sybase.ase.logon;

import com.sybase.asa.logon.LogonSource;
import com.sybase.asa.logon.Preferences;
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.util.ReflectionProxy;
import com.sybase.util.ReflectionProxyException;

import java.awt.KeyboardFocusManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/** The database server as a logon source: hands out connection info to fill in. */
public class ASEDatabaseSource extends LogonSource {
    private ClassLoader _classLoader;
    private ASEConnectionInfo _initial;
    private ASEConnectionInfo _info;
    private String[] _help;

    /** The agent port saved in the logon settings ("ASEDatabaseSource", "UAFPortNumber"), else 9999. */
    public static String getSavedAgentPortNumber() {
        String port = Preferences.get("ASEDatabaseSource", "UAFPortNumber");
        return port != null && port.trim().length() > 0 ? port.trim() : "9999";
    }

    /**
     * Moves discovery settings kept in the logon settings ("ASEDatabaseSource", "DiscoverySettings":
     * service:host:port lines) to the directory services (com.sybase.util.ds.uaf.DiscoverySetting).
     */
    public static void migrateDiscoverySettings() throws ReflectionProxyException {
        String old = Preferences.get("ASEDatabaseSource", "DiscoverySettings");
        if (old == null) {
            return;
        }
        List settings = new ArrayList();
        for (String line : old.split("\n")) {
            String[] t = line.trim().split(":");
            if (t.length == 3)
                settings.add(new ReflectionProxy("com.sybase.util.ds.uaf.DiscoverySetting",
                    new Class[] { String.class, String.class, String.class }, t, null).getObject());
        }
        invokeStatic("com.sybase.util.ds.uaf.DiscoverySetting", "saveDiscoverySettings", List.class, settings);
        Preferences.remove("ASEDatabaseSource", "DiscoverySettings");
    }

    /**
     * Moves the LDAP setting kept in the logon settings ("ASEDatabaseSource", "IncludeLDAP" and
     * "LDAPTimeout") to the directory services (com.sybase.util.ds.ldap.LDAPSetting).
     */
    public static void migrateLDAPSetting() throws ReflectionProxyException {
        String include = Preferences.get("ASEDatabaseSource", "IncludeLDAP");
        String timeout = Preferences.get("ASEDatabaseSource", "LDAPTimeout");
        if (include == null && timeout == null) {
            return;
        }
        Object current = invokeStatic("com.sybase.util.ds.ldap.LDAPSetting", "getLDAPSetting", null, null);
        try {
            if (include != null)
                current.getClass().getField("includeLDAP").setBoolean(current, Boolean.parseBoolean(include));
            if (timeout != null)
                current.getClass().getField("timeout").setInt(current, Integer.parseInt(timeout.trim()));
        } catch (ReflectiveOperationException | NumberFormatException e) {
            throw new ReflectionProxyException(e);
        }
        new ReflectionProxy(current).invokeMethod("save", null, null);
        Preferences.remove("ASEDatabaseSource", "IncludeLDAP");
        Preferences.remove("ASEDatabaseSource", "LDAPTimeout");
    }

    private static Object invokeStatic(String className, String method, Class arg, Object value)
        throws ReflectionProxyException {
        try {
            Class c = Class.forName(className, true, ASEDatabaseSource.class.getClassLoader());
            return arg == null ? c.getMethod(method).invoke(null) : c.getMethod(method, arg).invoke(null, value);
        } catch (ReflectiveOperationException e) {
            throw new ReflectionProxyException(e);
        }
    }

    /** Tells the user why the logon failed; the logon dialog stays open. */
    public void handleSQLException(SQLException e) {
        StringBuilder sb = new StringBuilder();
        for (SQLException x = e; x != null; x = x.getNextException())
            if (x.getMessage() != null)
                sb.append(sb.length() > 0 ? "\n" : "").append(x.getMessage());
        JOptionPane.showMessageDialog(KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(),
            sb.toString(), "Connect", JOptionPane.ERROR_MESSAGE);
    }

    public void setClassLoader(ClassLoader loader) {
        _classLoader = loader;
    }

    /** Where the logon dialog's help is: folder, file prefix and suffix. */
    public void setHelpFolder(String folder, String prefix, String suffix) {
        _help = new String[] { folder, prefix, suffix };
    }

    public void setInitialConnectionInfo(ASEConnectionInfo info) {
        _initial = info;
    }

    /**
     * The info the logon dialog fills in: made on the first call, from a copy of the initial info
     * (or empty), loading its driver with this source's loader; later calls give the same info.
     */
    @Override
    public AbstractConnectionInfo getConnectionInfo() {
        if (_info == null) {
            _info = _initial != null ? new ASEConnectionInfo(_initial) : new ASEConnectionInfo();
            _info.setClassLoader(_classLoader);
        }
        return _info;
    }
}
