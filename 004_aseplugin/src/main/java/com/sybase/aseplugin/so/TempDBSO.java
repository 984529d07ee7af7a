/*
 * Represents one temporary database on the server. Creation picks the global, in-memory or
 * ordinary form of the create statement. The other methods read or change the database's tempdb
 * group membership and its application and login bindings, through master..sp_tempdb and class 16
 * rows of master.dbo.sysattributes. The query methods share the inherited result set from
 * getRSet(): each one opens it, reads every row and closes it within the same call, so they must
 * not be interleaved. Every name placed inside a SQL literal first passes through quoteLiteral.
 * When setGroupName has stored a non-empty group, create adds the new database to that group.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Vector;

/**
 *  TempDBSO class
 *
 *  This class has all properties and methods
 *  to work with the DB server object for the tempdb case.
 *
 *  This class is created to segregate the DB specific
 *  functionality and its implementation of the super class DatabaseSO.
 */
public class TempDBSO extends DatabaseSO {
    /**
     * Group to join after create. The empty default means no group. create compares it with
     * equals, so it must never be set to null.
     */
    private String _groupName = "";


    public TempDBSO(ASConnection connection, String name, SOCtrInterface soCtr) {
        super(connection, name, soCtr);
        // Assigned after the super constructor returns, so every instance starts with _dbType 3
        // whatever the super constructor set.
        _dbType = 3;
    }

    public String getSDCInstanceName() {
        return _sdcInstanceName;
    }

    /**
     * Create database
     */
    public void create() throws SQLException {
        String sql = "";
        // Order matters: on a cluster connection with no SDC instance name the global form wins
        // even when isTempInMemoryDB() is true. Otherwise the in-memory form is checked before the
        // plain one.
        if (getConnection().isCluster() && _sdcInstanceName == null) {
            sql = "create global temporary database {0}";
        } else if (isTempInMemoryDB()) {
            sql = "create inmemory temporary database {0}";
        } else {
            sql = "create temporary database {0}";
        }
        // The inherited create(String) receives the statement with {0} still unfilled.
        create(sql);
        // Group assignment runs only after the create statement has executed. The empty default
        // skips it.
        if (!_groupName.equals("")) {
            addDBToGroup();
        }
    }

    public void setGroupName(String groupName) {
        _groupName = groupName;
    }

    public String getGroupName() {
        return _groupName;
    }


    public void addDBToGroup() throws SQLException {
        // Switches to master before calling sp_tempdb. removeDBFromGroup makes no such switch and
        // runs in whatever database is current.
        useMasterDB();
        _conn.executeCommand(SQLs.getString("exec master..sp_tempdb ''add'', ''{0}'', ''{1}''", quoteLiteral(getName()), quoteLiteral(_groupName)));
    }

    /**
     * Uses the given group instead of _groupName and does not store it.
     */
    public void addDBToGroup(String groupName) throws SQLException {
        useMasterDB();
        _conn.executeCommand(SQLs.getString("exec master..sp_tempdb ''add'', ''{0}'', ''{1}''", quoteLiteral(getName()), quoteLiteral(groupName)));
    }

    public void removeDBFromGroup(String groupName) throws SQLException {
        _conn.executeCommand(SQLs.getString("exec master..sp_tempdb ''remove'', ''{0}'', ''{1}''", quoteLiteral(getName()), quoteLiteral(groupName)));
    }

    /**
     * Doubles each single quote so that a'b becomes a''b inside a quoted SQL literal. null is
     * returned unchanged.
     */
    private static String quoteLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Application names bound to this database: class 16 rows with object_type AP whose char_value
     * equals this name, sorted by the first column.
     */
    public Vector getApplications() throws SQLException {
        String sql = SQLs.getString("select a.object_cinfo from master.dbo.sysattributes a where a.class = 16  and a.char_value = ''{0}''  and a.object_type = ''AP'' order by {1}", quoteLiteral(getName()), new Integer(1));
        getRSet().open(sql);

        Vector apps = new Vector();
        while (getRSet().getNextRow()) {
            apps.addElement(getRSet().getColumnString(1));
        }
        getRSet().close();

        return apps;
    }

    /**
     * Same lookup as getApplications but for object_type LG; the object column holds a user id,
     * which suser_name turns into a login name.
     */
    public Vector getLogins() throws SQLException {
        String sql = SQLs.getString("select suser_name(object) from master.dbo.sysattributes where class = 16 and object_type = ''LG'' and char_value = ''{0}'' order by {1}", quoteLiteral(getName()), new Integer(1));
        getRSet().open(sql);

        Vector logins = new Vector();
        while (getRSet().getNextRow()) {
            logins.addElement(getRSet().getColumnString(1));
        }
        getRSet().close();

        return logins;
    }

    /**
     * Self-joins sysattributes. This database's row (object_type D, attribute 1) holds in its
     * object column an id that is matched against a group row's int_value (object_type GR,
     * attribute 0). One group name is returned per match, sorted.
     */
    public Vector getTempDbGroupMembership() throws SQLException {
        Vector result = new Vector();
        String sql = SQLs.getString("select grp.object_cinfo from master.dbo.sysattributes grp, master.dbo.sysattributes db where db.object_cinfo = ''{0}'' and db.class = 16 and db.attribute = 1 and db.object_type = ''D'' and grp.class = 16 and grp.attribute = 0 and grp.object_type = ''GR'' and db.object = grp.int_value order by grp.object_cinfo", quoteLiteral(getName()));

        getRSet().open(sql);
        while (getRSet().getNextRow()) {
            result.addElement(getRSet().getColumnString(1));
        }
        getRSet().close();
        return result;
    }

    /**
     * Maps 7 to 9 when isSystem() is true and to 8 otherwise. Any other code is returned as is, so
     * 3 stays 3.
     */
    public int getDatabaseSubType() {
        int type = getDBType();
        if (type == 7) {
            type = isSystem() ? 9 : 8;
        }

        return type;
    }


    /**
     * Removes the binding of the named application, whichever database it points to.
     */
    public void unbindApplication(String appName) throws SQLException {
        _conn.executeCommand(SQLs.getString("exec master..sp_tempdb ''unbind'', ''ap'', ''{0}'' ", quoteLiteral(appName)));
    }

    public void unbindLogin(String loginName) throws SQLException {
        _conn.executeCommand(SQLs.getString("exec master..sp_tempdb 'unbind',''lg'', ''{0}'' ", quoteLiteral(loginName)));
    }

    /**
     * Drops every binding that points at this database.
     */
    public void unbindAll() throws SQLException {
        _conn.executeCommand(SQLs.getString("exec master..sp_tempdb ''unbindall_db'', ''{0}'' ", quoteLiteral(getName())));
    }

    /**
     * Binds the application to this database by name (DB target). bindLogin does the same for a
     * login.
     */
    public void bindApplication(String appName) throws SQLException {
        _conn.executeCommand(SQLs.getString("exec master..sp_tempdb ''bind'', ''ap'', ''{0}'', ''DB'',''{1}'' ", quoteLiteral(appName), quoteLiteral(getName())));
    }

    public void bindLogin(String loginName) throws SQLException {
        _conn.executeCommand(SQLs.getString("exec master..sp_tempdb 'bind', ''lg'',''{0}'',  ''DB'', ''{1}'' ", quoteLiteral(loginName), quoteLiteral(getName())));
    }

    /**
     * Selects sessions whose tempdb_id equals this database's db_id. Many columns are selected,
     * but only spid and program_name are kept, as a two-element String array per row.
     */
    public Vector getActiveSessions() throws SQLException {
        String sql = SQLs.getString("select spid = spid, program_name, cmd, loginame = suser_name(suid), status, suid, hostname, blocked, isnull(time_blocked,0), ipaddr, fid, convert(numeric(9,1),(convert(float, cpu) * (@@timeticks/convert(float,1000000)))), physical_io, loggedindatetime from master.dbo.sysprocesses where tempdb_id(spid) = db_id(''{0}'') order by {1}", quoteLiteral(getName()), new Integer(1));
        getRSet().open(sql);

        Vector sessions = new Vector();
        while (getRSet().getNextRow()) {
            sessions.addElement(new String[]{getRSet().getColumnString(1), getRSet().getColumnString(2)});
        }
        getRSet().close();
        return sessions;
    }

    public void killProcess(String spid) throws SQLException
    {
        // spid is inserted without quotes, so it must be a numeric session id, such as element 0
        // of a getActiveSessions row.
        _conn.executeCommand(SQLs.getString("kill {0}", spid));
    }
}
