/*
 * Lists the databases of the server as DatabaseSO, ArchiveDBSO or TempDBSO objects, and reports
 * whether the current login may create a database. Callers first set a name pattern with
 * setFilterCriteria and a kind with setDatabaseType, then call open or getNormalDBList. Each of
 * these builds one catalog query over master.dbo, reads it through the shared _rset, and hands
 * each row to a new item's load. The pattern and kind stay in fields, so later listings reuse them
 * until they are changed. canCreateDatabase leaves the connection in master as a side effect.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class DatabasesCtrSO extends ASEBaseCtrSO {

    /**
     * The query depends on _dbType and the server version, and order goes in unquoted after "order
     * by" as a column position. Kinds 1 and 2 differ only in whether def_remote_loc must be null
     * or not null. Kind 5 keeps rows with the 4194304 bit of status3 set. Any other kind, such as
     * 3 or 4, keeps tempdb plus rows whose status3 equals 256, with no def_remote_loc test.
     */
    public List open(int order) throws SQLException {
        String sql = null;
        List data = new Vector();
        boolean oldversion = _conn.getVersion().compareTo("12.5.0.3") < 0;
        // Every query joins each usage row to the disk device whose low..high page range contains
        // it. It then sums v.low * u.size / 1048576, rounded to an int, per database and owner
        // name.
        if (_dbType == 1)
            if (oldversion)
                sql = SQLs.getString("select DBName = d.name, Owner = l.name, DBID = d.dbid, CreateDate = convert(datetime, d.crdate), Status = d.status, Status2 = d.status2, Status3 = isnull(d.status3,0), Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0))), remDB_location = d.def_remote_loc from master.dbo.sysdatabases d, master.dbo.sysusages u, master.dbo.spt_values v, master.dbo.sysdevices e, master.dbo.syslogins l where d.suid = l.suid and d.dbid = u.dbid and e.low <= u.vstart and e.high >= u.size + u.vstart - 1 and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}'' and d.def_remote_loc is {1} group by d.name, l.name order by {2}", _dbName, "null", new Integer(order));
            else
                sql = SQLs.getString("select DBName = d.name, Owner = l.name, DBID = d.dbid, CreateDate = convert(datetime, d.crdate), Status = d.status, Status2 = d.status2, Status3 = isnull(d.status3,0), Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0))), remDB_location = d.def_remote_loc from master.dbo.sysdatabases d, master.dbo.sysusages u, master.dbo.spt_values v, master.dbo.sysdevices e, master.dbo.syslogins l where d.suid = l.suid and d.name != ''tempdb'' and (d.status3 & 256 )!= 256 and (d.status3 & 4194304) != 4194304 and d.dbid = u.dbid and e.low <= u.vstart and e.high >= u.size + u.vstart - 1 and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}'' and d.def_remote_loc is {1} group by d.name, l.name order by {2}", _dbName, "null", new Integer(order));
        else if (_dbType == 2)
            if (oldversion)
                sql = SQLs.getString("select DBName = d.name, Owner = l.name, DBID = d.dbid, CreateDate = convert(datetime, d.crdate), Status = d.status, Status2 = d.status2, Status3 = isnull(d.status3,0), Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0))), remDB_location = d.def_remote_loc from master.dbo.sysdatabases d, master.dbo.sysusages u, master.dbo.spt_values v, master.dbo.sysdevices e, master.dbo.syslogins l where d.suid = l.suid and d.dbid = u.dbid and e.low <= u.vstart and e.high >= u.size + u.vstart - 1 and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}'' and d.def_remote_loc is {1} group by d.name, l.name order by {2}", _dbName, "not null", new Integer(order));
            else
                sql = SQLs.getString("select DBName = d.name, Owner = l.name, DBID = d.dbid, CreateDate = convert(datetime, d.crdate), Status = d.status, Status2 = d.status2, Status3 = isnull(d.status3,0), Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0))), remDB_location = d.def_remote_loc from master.dbo.sysdatabases d, master.dbo.sysusages u, master.dbo.spt_values v, master.dbo.sysdevices e, master.dbo.syslogins l where d.suid = l.suid and d.name != ''tempdb'' and (d.status3 & 256 )!= 256 and (d.status3 & 4194304) != 4194304 and d.dbid = u.dbid and e.low <= u.vstart and e.high >= u.size + u.vstart - 1 and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}'' and d.def_remote_loc is {1} group by d.name, l.name order by {2}", _dbName, "not null", new Integer(order));
        else if (_dbType == 5)
            sql = SQLs.getString("select DBName = d.name, Owner = l.name, DBID = d.dbid, CreateDate = convert(datetime, d.crdate), Status = d.status, Status2 = d.status2, Status3 = isnull(d.status3,0), Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0))), remDB_location = d.def_remote_loc from  master.dbo.sysdatabases d, master.dbo.sysusages u, master.dbo.spt_values v, master.dbo.sysdevices e, master.dbo.syslogins l where d.suid = l.suid and d.name != ''tempdb'' and (d.status3 & 4194304) = 4194304 and d.dbid = u.dbid and e.low <= u.vstart and e.high >= u.size + u.vstart - 1 and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}'' and d.def_remote_loc is {1}  group by d.name, l.name order by {2}", _dbName, "null", new Integer(order));
        else
            sql = SQLs.getString("select DBName = d.name, Owner = l.name, DBID = d.dbid, CreateDate = convert(datetime, d.crdate), Status = d.status, Status2 = d.status2, Status3 = isnull(d.status3,0), Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0))), remDB_location = d.def_remote_loc from master.dbo.sysdatabases d, master.dbo.sysusages u, master.dbo.spt_values v, master.dbo.sysdevices e, master.dbo.syslogins l where d.suid = l.suid and (d.status3 = 256 or d.name = ''tempdb'') and d.dbid = u.dbid and e.low <= u.vstart and e.high >= u.size + u.vstart - 1 and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}'' group by d.name, l.name order by {1}", _dbName, new Integer(order));
        // Columns come back in SELECT order: name, owner, id, creation date, status, status2,
        // status3, size, remote location.
        _rset.open(sql);
        while (_rset.getNextRow()) {
            // Column 4 is read twice, as a Date in slot 3 and as text in slot 4, so each later
            // column sits one slot above its column number; slot 10 stays null.
            Object attributes[] = new Object[11];
            attributes[0] = _rset.getColumnString(1);
            attributes[1] = _rset.getColumnString(2);
            attributes[2] = _rset.getColumnString(3);
            attributes[3] = _rset.getColumnDate(4);
            attributes[4] = _rset.getColumnString(4);
            attributes[5] = _rset.getColumnString(5);
            attributes[6] = _rset.getColumnString(6);
            attributes[7] = _rset.getColumnString(7);
            attributes[8] = _rset.getColumnString(8);
            attributes[9] = _rset.getColumnString(9);
            DatabaseSO db = null;
            // The item class follows the same _dbType choice as the query: kinds 1 and 2 give
            // plain databases, 5 an archive database, and any other value a temporary database.
            if (_dbType == 1 || _dbType == 2) {
                db = new DatabaseSO(_conn, (String)attributes[0], this);
                db.setType("DB");
            } else
            if (_dbType == 5) {
                db = new ArchiveDBSO(_conn, (String)attributes[0], this);
                db.setType("ADB");
            } else {
                db = new TempDBSO(_conn, (String)attributes[0], this);
                db.setType("TDB");
            }
            // load receives the whole array, so the slot layout above is what the item classes
            // read.
            db.load(attributes);
            data.add(db);
        }
        // Closing here frees _rset for the next query this container runs.
        _rset.close();
        return data;
    }

    /**
     * Always runs the query for local databases on newer servers, whatever _dbType or the version
     * is. So it only sees databases with no remote location, not named tempdb and without the 256
     * or 4194304 status3 bits; the _dbName pattern still applies.
     */
    public List getNormalDBList(int order) throws SQLException {
        String sql = null;
        List list = new Vector();
        sql = SQLs.getString("select DBName = d.name, Owner = l.name, DBID = d.dbid, CreateDate = convert(datetime, d.crdate), Status = d.status, Status2 = d.status2, Status3 = isnull(d.status3,0), Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0))), remDB_location = d.def_remote_loc from master.dbo.sysdatabases d, master.dbo.sysusages u, master.dbo.spt_values v, master.dbo.sysdevices e, master.dbo.syslogins l where d.suid = l.suid and d.name != ''tempdb'' and (d.status3 & 256 )!= 256 and (d.status3 & 4194304) != 4194304 and d.dbid = u.dbid and e.low <= u.vstart and e.high >= u.size + u.vstart - 1 and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}'' and d.def_remote_loc is {1} group by d.name, l.name order by {2}", _dbName, "null", new Integer(order));
        for (_rset.open(sql); _rset.getNextRow();) {
            // Same slot layout as open, in a ten-slot array.
            Object attributes[] = new Object[10];
            attributes[0] = _rset.getColumnString(1);
            attributes[1] = _rset.getColumnString(2);
            attributes[2] = _rset.getColumnString(3);
            attributes[3] = _rset.getColumnDate(4);
            attributes[4] = _rset.getColumnString(4);
            attributes[5] = _rset.getColumnString(5);
            attributes[6] = _rset.getColumnString(6);
            attributes[7] = _rset.getColumnString(7);
            attributes[8] = _rset.getColumnString(8);
            attributes[9] = _rset.getColumnString(9);
            DatabaseSO dbso = new DatabaseSO(_conn, (String)attributes[0], this);
            dbso.setType("DB");
            dbso.load(attributes);
            // Rows whose DatabaseSO reports suspect, load or offline after load are dropped, so
            // the list can be shorter than the row count.
            if (!dbso.isSuspectOrLoadOrOffline())
                list.add(dbso);
        }

        _rset.close();
        return list;
    }

    public void setDatabaseType(int dbtype) {
        _dbType = dbtype;
    }

    public int getDatabaseType() {
        return _dbType;
    }

    /**
     * A login with sa_role gets true without any query. Otherwise the count of sysprotects rows
     * for the current user with action 203 decides: no row or a count of 0 gives false, and any
     * positive count gives true.
     */
    public boolean canCreateDatabase() throws SQLException {
        if (_conn.hasRole("sa_role"))
            return true;
        int countOfCreateDbOpt = 0;
        // sysprotects has no database prefix in the query, so master must be current first; it
        // stays current after return.
        useDB("master");
        String sql = "select count(action) from sysprotects where uid = user_id() " + "and action = 203";
        _rset.open(sql);
        if (_rset.getNextRow())
            countOfCreateDbOpt = _rset.getColumnInt(1);
        _rset.close();
        if (countOfCreateDbOpt > 0)
            return true;
        return false;
    }

    public void setFilterCriteria(String dbName) {
        // Single quotes are doubled so the pattern stays inside its quoted LIKE literal, e.g.
        // O'Brien% becomes O''Brien%; null stays null.
        _dbName = escapeQuotes(dbName);
    }

    private static String escapeQuotes(String value) {
        return value == null ? null : value.replaceAll("'", "''");
    }

    /**
     * Both constructors start with the match-all pattern "%" and kind 1, so an open with no setup
     * lists every local database.
     */
    public DatabasesCtrSO(ASConnection conn, ServerSO server) {
        super(conn, server);
        _dbName = "%";
        _dbType = 1;
    }

    public DatabasesCtrSO(ASConnection conn) {
        super(conn);
        _dbName = "%";
        _dbType = 1;
    }

    /**
     * Quote-escaped LIKE pattern for database names.
     */
    private String _dbName;
    public static final int LOCAL_DATABASE = 1;
    public static final int PROXY_DATABASE = 2;
    public static final int TEMP_DB = 3;
    public static final int TEMP_GROUP = 4;
    public static final int ARCHIVE_DATABASE = 5;
    /**
     * One of the kind constants above; values outside them fall into the temporary-database branch
     * of open.
     */
    private int _dbType;
}
