/*
 * Extends DatabaseSO for one temporary database, creating it with a temporary-database statement.
 * It also manages which applications, logins and sessions use that database. create runs the
 * inherited create first and only then adds the database to a group, so the group step acts on a
 * database that now exists. Binding queries read class-16 rows of master.dbo.sysattributes whose
 * char_value names this database, and session queries read sysprocesses. Queries share the
 * inherited _rset and close it before returning.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Vector;

/** TempDBSO is a subclass that supports the specialized ASE
    tempdb functions.
  @see DatabaseSO
  */
public class TempDBSO extends DatabaseSO {
    /**
     * An empty string means no group, and create then skips addDBToGroup. It must not be null,
     * because create calls equals on it.
     */
    private String _groupName = "";

    /** Constructs a class. */
    public TempDBSO(ASConnection conn, String dbName, SOCtrInterface parent) {
        super(conn, dbName, parent);
        _dbType = 3; // temporary database
    }

    /** Creates the object in the datasource. */
    public void create() throws SQLException {
        // The inherited create formats and runs this pattern. If it throws, the group step is
        // never reached.
        create(" create temporary database {0}");
        if (!_groupName.equals(""))
            addDBToGroup();
    }

    /**
     * Set the name of the group to which this temp db should go.
     * @param groupName the name of the group
     */
    public void setGroupName(String groupName) {
        // Has effect only on a later create or addDBToGroup call.
        _groupName = groupName;
    }

    /**
     * Add this new temp db to the group specified in the setter.
     */
    public void addDBToGroup() throws SQLException {
        // {0} is this database's name and {1} the group. When called directly, the group name is
        // sent as it is, even if empty.
        _conn.executeCommand(SQLs.getString(
                " sp_tempdb ''add'', ''{0}'', ''{1}''",
                quoteLiteral(getDBName()),
                quoteLiteral(_groupName)));
    }

    /**
     * Get the list of applications bound to this tempdb
     */
    public Vector getApplications() throws SQLException {
        //char_value holds the name of the tempdb the application is bound to
        String order = SQLs.getString("select a.object_cinfo from master.dbo" +
                                      ".sysattributes a where a.class = 16  and " +
                                      "a.char_value = ''{0}''  and a.object_type = ''AP'' order " +
                                      "by {1}", quoteLiteral(getDBName()), new Integer(1));

        // Returns the AP names bound to this database, sorted by name; the Vector is empty when
        // none are bound.
        _rset.open(order);
        Vector logins = new Vector();
        while (_rset.getNextRow()) {
            logins.addElement(_rset.getColumnString(1));
        }
        _rset.close();
        return logins;
    }

    /**
     * Get the vector of login names bound to this tempdb
     */
    public Vector getLogins() throws SQLException {
        //char_value holds the name of the tempdb the login is bound to
        String order = SQLs.getString("select suser_name(object) from master" +
                                      ".dbo.sysattributes where class = 16 and " +
                                      "object_type = ''LG'' and char_value = ''{0}'' order " +
                                      "by {1}", quoteLiteral(getDBName()), new Integer(1));

        // suser_name maps each bound login's stored id to its login name.
        _rset.open(order);
        Vector logins = new Vector();
        while (_rset.getNextRow()) {
            logins.addElement(_rset.getColumnString(1));
        }
        _rset.close();
        return logins;
    }

    /**
     * Unbind the given application.
     * @param name the application name
     */
    public void unbindApplication(String name) throws SQLException {
        _conn.executeCommand(SQLs.getString("sp_tempdb ''unbind'', " +
                "''ap'', ''{0}'' ", quoteLiteral(name)));
    }

    /** Unbind the given login. */
    public void unbindLogin(String name) throws SQLException {
        _conn.executeCommand(SQLs.getString(
                "sp_tempdb 'unbind',''lg'', ''{0}'' ",
                quoteLiteral(name)));
    }

    /** Remove all bindings to this tempdb. */
    public void unbindAll() throws SQLException {
        _conn.executeCommand(SQLs.getString(
                "sp_tempdb ''unbindall_db'', ''{0}'' "
                , quoteLiteral(getName())));
    }

    /** Bind the given application to this tempdb. */
    public void bindApplication(String name) throws SQLException {
        // 'DB' targets this database directly, where TempDBGroupSO uses 'GR' to target a group.
        _conn.executeCommand(SQLs.getString(
                "sp_tempdb ''bind'', ''ap'', ''{0}'', ''DB'',''{" +
                        "1}'' ", quoteLiteral(name), quoteLiteral(getName())));

    }

    /** Bind the given login to this tempdb. */
    public void bindLogin(String name) throws SQLException {
        // {0} is the login and {1} this database's name, with the same 'DB' target as
        // bindApplication.
        _conn.executeCommand(SQLs.getString(
                "sp_tempdb 'bind', ''lg'',''{0}'',  ''DB'', ''{1}'' "
                , quoteLiteral(name), quoteLiteral(getName())));
    }

    /** Get a Vector of process ids and logins that are using this tempdb. */
    public Vector getActiveSessions() throws SQLException {
        // Compares tempdb_id(spid) with this database's id, so only processes assigned to it are
        // listed, ordered by spid.
        String order = SQLs.getString("select spid = spid, loginame = " +
                                      "suser_name(suid) from master.dbo.sysprocesses where " +
                                      "tempdb_id(spid) = db_id(''{0}'') order by {1}",
                                      quoteLiteral(getDBName()),
                                      new Integer(1));

        _rset.open(order);
        Vector results = new Vector();
        while (_rset.getNextRow()) {
            //1st 0 is the spid, 2nd 1 is the login name
            String[] row = new String[2];
            // Each entry is a two-element String array, spid first and login name second.
            row[0] = _rset.getColumnString(1);
            row[1] = _rset.getColumnString(2);
            results.addElement(row);
        }
        _rset.close();
        return results;
    }

    public void killProcess(String spid) throws SQLException {
        // The spid goes into the command unquoted, so it must be a bare number such as the first
        // element of a getActiveSessions entry.
        _conn.executeCommand(SQLs.getString("kill {0}", spid));
    }

    /**
     * Doubles apostrophes before names are placed inside the quoted sp_tempdb and query arguments;
     * null passes through unchanged.
     */
    private static String quoteLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
