/*
 * Serves both as the host and as its default output for tests. It reports a version, hands out the
 * saved, locked and overridden preference lists a test sets on its fields, and records every line
 * written. Static helpers build a recording JDBC connection and a minimal ISQLConnection over it.
 */
package com.sybase.aseisqlplugin;

import com.sybase.logon.AbstractConnectionInfo;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import sybase.isql.ISQLConnection;
import sybase.isql.ISQLHost;
import sybase.isql.ISQLIO;
import sybase.isql.ISQLPreference;

/** A host whose saved, locked and overridden preferences a test sets, and that records its output. */
class TestHost implements ISQLHost, ISQLIO {
    /**
     * Each entry is the kind, a colon, then the text, in the order written.
     */
    final List<String> lines = new ArrayList<String>();
    /**
     * Stay null unless a test sets them; the getters return them as they are.
     */
    ISQLPreference[] saved;
    String[] locked;
    String[] overridden;

    /** A new plug-in on this host, with the shared default preferences built afresh. */
    ASEISQLPlugin plugin() {
        // Both are static and shared, so they are reset before the plug-in is made; otherwise an
        // earlier test's values would carry over.
        ASEISQLPlugin._defaultPreferences = null;
        Preference.setCommandDelimiterOverride(null);
        ASEISQLPlugin plugin = new ASEISQLPlugin();
        // The return value is ignored; this host's version 11 is accepted.
        plugin.setISQLHost(this);
        return plugin;
    }

    /** A connection whose calls are recorded in calls; createStatement fails, commit throws commitError if set. */
    static Connection jdbc(List<String> calls, SQLException commitError) {
        return (Connection) Proxy.newProxyInstance(TestHost.class.getClassLoader(), new Class[] { Connection.class },
            (proxy, method, args) -> {
                // Every call is recorded by method name before it is answered, including calls
                // that then throw.
                calls.add(method.getName());
                switch (method.getName()) {
                    case "isClosed": return false;
                    case "createStatement": throw new SQLException("no statements here");
                    case "commit": if (commitError != null) throw commitError; return null;
                    default: return null;
                }
            });
    }

    static ISQLConnection connection(Connection jdbc, AbstractConnectionInfo info) {
        return new ISQLConnection() {
            public Connection getJDBCConnection() {
                return jdbc;
            }

            public AbstractConnectionInfo getConnectionInfo() {
                return info;
            }

            public void executeOnWorkerThread(Runnable task, boolean wait) {
                // Runs the task at once on the caller's thread, whatever wait says.
                task.run();
            }
        };
    }

    public int[] getVersion() {
        // The plug-in accepts 11.0.0 and refuses 10.0.0, as CommandLineTest shows.
        return new int[] { 11, 0, 0 };
    }

    public ISQLIO getDefaultIO() {
        return this;
    }

    public void writeln(String text, int kind) {
        // Recorded instead of printed, so tests can compare exact lines.
        lines.add(kind + ":" + text);
    }

    public String getStringPreference(ISQLConnection connection, String pluginID, String name) {
        // Always null: the host supplies no per-connection value.
        return null;
    }

    public ISQLPreference[] getSavedPluginPreferences(String pluginID) {
        return saved;
    }

    public String[] getLockedPluginPreferences(String pluginID) {
        return locked;
    }

    public String[] getOverriddenPluginPreferences(String pluginID) {
        return overridden;
    }
}
