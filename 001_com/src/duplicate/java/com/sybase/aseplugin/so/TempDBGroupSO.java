/*
 * Represents one tempdb group and issues its queries and sp_tempdb commands through the inherited
 * connection and result set. Membership comes from class-16 rows of master.dbo.sysattributes:
 * object_type D gives database names, and AP and LG give applications and logins. For AP and LG
 * rows, char_value holds the group they are bound to. All queries share the single _rset, so one
 * query must finish before the next starts.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class TempDBGroupSO extends ASEBaseItemSO {
    //cache it
    private Vector _dbNames;

    /**
     * Constructor
     * @param conn underlying connection object
     */
    public TempDBGroupSO(ASConnection conn) {
        super(conn);
    }

    /**
     * @param conn    ASConnection identifies the DS this set to which this object is
     *                attached.
     * @param name      Name of the tempdb group
     * @param parent   SO identifies the logical parent of this group
     */
    public TempDBGroupSO(ASConnection conn, String name, TempDBsGroupsCtrSO
                         parent) {
        super(conn, name);
    }

    public List open(int orderCol) throws SQLException {
        _dbNames = new Vector();
        // The union always adds tempdb to the list and also drops duplicate names. D rows come
        // back only while at least one class-16 GR row exists. orderCol fills ORDER BY, and since
        // one column is selected, 1 is the value that applies.
        String order = SQLs.getString("select a.object_cinfo from master.dbo" +
                                      ".sysattributes a, master.dbo.sy" +
                                      "sattributes b where a.class = 16 and " +
                                      "b.class = 16 and a.object_type = ''D'' and b.object_type = ''GR'' " +
                                      "union " +
                                      "select ''tempdb'' order by {0} ", new
                Integer(orderCol));

        _rset.open(order);
        while (_rset.getNextRow()) {
            _dbNames.add(_rset.getColumnString(1));
        }
        _rset.close();
        return _dbNames;
    }

    /**
    * Return an array of displayable values representing this object
    * @return Object[]  this object's attributes displayable values in the
    * following order:
    * name
    */
    public Object[] getAttributes() {
        // A one-element array holding just the group name.
        return new String[] {getName()};
    }

    /**
     * Returns application names whose AP binding names this group in char_value, sorted by that
     * name; an empty Vector means none are bound.
     */
    public Vector getApplications() throws SQLException {
        //char_value holds the name of the group the application is bound to
        String order = SQLs.getString("select a.object_cinfo from master.dbo" +
                                      ".sysattributes a where a.class = 16  and " +
                                      "a.char_value = ''{0}''  and a.object_type = ''AP'' order " +
                                      "by {1}", quoteLiteral(getName()), new Integer(1));

        _rset.open(order);
        Vector logins = new Vector();
        while (_rset.getNextRow()) {
            logins.addElement(_rset.getColumnString(1));
        }
        _rset.close();
        return logins;
    }

    /**
     * suser_name turns each LG row's stored login id into a login name, limited to bindings whose
     * char_value is this group.
     */
    public Vector getLogins() throws SQLException {
        //char_value holds the name of the group the login is bound to
        String order = SQLs.getString("select suser_name(object) from master" +
                                      ".dbo.sysattributes where class = 16 and " +
                                      "object_type = ''LG'' and char_value = ''{0}'' order " +
                                      "by {1}", quoteLiteral(getName()), new Integer(1));

        _rset.open(order);
        Vector logins = new Vector();
        while (_rset.getNextRow()) {
            logins.addElement(_rset.getColumnString(1));
        }
        _rset.close();
        return logins;
    }

    /**
     * Not limited to this group: the '%' pattern matches every row of syslogins, giving the full
     * set of login names.
     */
    public Vector getLoginNameList() throws SQLException {
        Vector businessData = new Vector();
        //condition to make it return all
        //suid, dbname, fullname, name, status, language, totcpu,
        //totio, accdate, pwdate
        String order = SQLs.getString(
                "select suid, dbname, fullname, name, status, " +
                "language, totcpu, totio, convert(datetime, " +
                "accdate), convert(datetime, pwdate) from master.dbo." +
                "syslogins where name like ''{0}''",
                "%");

        _rset.open(order);
        // The array is 0-based, so index 3 is the fourth selected column, name, which is trimmed
        // before it is stored.
        while (_rset.getNextRow()) {
            //index 3 is the login name
            businessData.addElement(_rset.getColumnsAsArray()[3]
                                    .trim());
        }
        _rset.close();
        return businessData;
    }

    public void unbindApplication(String name) throws SQLException {
        // The unbind names only the application, not the group.
        _conn.executeCommand(SQLs.getString("sp_tempdb ''unbind'', " +
                "''ap'', ''{0}'' ", quoteLiteral(name)));
    }

    public void bindApplication(String name) throws SQLException {
        // 'GR' binds the application at group level: {0} is the application and {1} is this
        // group's name.
        _conn.executeCommand(SQLs.getString(
                "sp_tempdb ''bind'', ''ap'', ''{0}'', ''GR'',''{" +
                "1}'' ", quoteLiteral(name), quoteLiteral(getName())));
    }

    public void unbindLogin(String name) throws SQLException {
        _conn.executeCommand(SQLs.getString(
                "sp_tempdb 'unbind',''lg'', ''{0}'' ",
                quoteLiteral(name)));
    }

    public Vector getDatabases() throws SQLException {
        // Re-runs open(1) so the cache is refreshed and sorted by name before it is returned.
        open(1);
        return _dbNames;
    }

    public void removeDatabase(String name) throws SQLException {
        // {0} is the database and {1} this group. The cached list is unchanged until the next open
        // or getDatabases call.
        _conn.executeCommand(SQLs.getString("sp_tempdb ''remove'', ''{" +
                "0}'', ''{1}''", quoteLiteral(name), quoteLiteral(getName())));
    }

    public void addDatabase(String name) throws SQLException {
        // Adds the named database to this group; it appears in the cache only after getDatabases
        // runs again.
        _conn.executeCommand(SQLs.getString("sp_tempdb ''add'', ''{0}'', " +
                "''{1}''", quoteLiteral(name), quoteLiteral(getName())));
    }

    public Vector getAvailableDatabases() throws SQLException {
        // Candidates are databases whose status3 equals 256 and whose name is not already in a
        // class-16 D row. They are sorted by name.
        String order = SQLs.getString("select name from master.dbo.sysdata" +
                                      "bases where status3 = 256 and name not in (select " +
                                      "a.object_cinfo from master..sysattributes a, master.dbo.sy" +
                                      "sattributes b where a.class = 16 and b.class = 16 and " +
                                      "a.object_type = ''D'' and b.object_type = ''GR'') order by {0}"
                                      , new Integer(1));
        _rset.open(order);
        Vector databases = new Vector();
        while (_rset.getNextRow()) {
            databases.addElement(_rset.getColumnString(1));
        }
        _rset.close();
        return databases;
    }

    /**
     * Always binds to the group named default, whatever this object's own name is.
     */
    public void bindLogin(String name) throws SQLException {
        //bind the login to the default group
        _conn.executeCommand(SQLs.getString(
                "sp_tempdb 'bind' , ''lg'',''{" +
                "0}'', ''GR'', ''default'' ",
                quoteLiteral(name)));
    }

    private static String quoteLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Runs a fixed statement that creates the group named default, independent of this object's
     * name.
     */
    public void create() throws SQLException {
        //creates the default group
        _conn.executeCommand("sp_tempdb 'create','default'");
    }

}
