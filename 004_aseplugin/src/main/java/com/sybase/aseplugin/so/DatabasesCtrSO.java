/*
 * Lists an ASE server's databases as server objects, running one catalog query for the database
 * kind held in _dbType. Both constructors first fill the static spt_values codes, which all
 * instances share and which the cluster queries place into their status bit tests. open builds a
 * placeholder list and picks a SQL template by _dbType and server version, then hands both to
 * retrieveRows. retrieveRows runs the query and wraps each row in a DatabaseSO, ArchiveDBSO or
 * TempDBSO. getNormalDBList calls open several times, switching _dbType before each call, so
 * afterwards the object keeps the last kind it fetched.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * <pre>
 * java class DatabasesCtrSO used as ServerObject for Databases Folder.
 * </pre>
 */
public class DatabasesCtrSO extends ASEBaseCtrSO {

    // Some constants for dbType
    public final static int LOCAL_DATABASE = 1; // Get all local databases
    public final static int PROXY_DATABASE = 2; // Get all proxy databases
    /**
     * This value, like TEMP_GROUP, SDC_USER_LOCAL_TEMPDB, SDC_SYSTEM_LOCAL_TEMPDB and
     * SDC_TEMP_GROUP, matches no earlier test in open. It falls to the final else branch there and
     * becomes a TempDBSO in retrieveRows.
     */
    public final static int TEMP_DB = 3; // Get all temp databases
    public final static int TEMP_GROUP = 4;
    public final static int SDC_GLOBAL_DB = 5; // Get all global cache databases for SDC
    public final static int SDC_GLOBAL_TEMPDB = 6; // Get temp databases in global tempdb cache for SDC
    public final static int SDC_INSTANCE_TEMPDB = 7; // Get temp databases in instance cache for SDC, including global cache tempdb
    public final static int SDC_USER_LOCAL_TEMPDB = 8;
    public final static int SDC_SYSTEM_LOCAL_TEMPDB = 9;
    public final static int SDC_TEMP_GROUP = 10;
    public final static int ARCHIVE_DATABASE = 11; // Get all archive database
    public final static int IN_MEMORY_DATABASE = 12; // Get in memory database
    public final static int TEMP_IN_MEMORY_DATABASE = 13; // Get in memory temp database
    public final static int SDC_INSTANCE_IN_MEMORY_TEMPDB = 14; // Yields an empty list
    // Following constants get value from master.dbo.spt_values table, they are used to differ tempdb types
    private static String SPT_VALUE_NAME_LOCAL_USER_TEMP_DB = "local user temp db";
    private static String SPT_VALUE_NAME_LOCAL_SYSTEM_TEMP_DB = "local system temp db";
    private static String SPT_VALUE_NAME_GLOBAL_USER_TEMP_DB = "global user temp db";
    private static String SPT_VALUE_NAME_TEMPDB_STATUS_MASK = "TEMPDB STATUS MASK";
    private static String SPT_VALUE_NAME_LOCAL_TEMPDB_STATUS_MASK = "LOCAL TEMPDB STATUS MASK";
    /**
     * Filled lazily by loadSptValues and shared by every instance. Each holds the spt_values
     * number column as a string, or stays null when no row matches or the query throws. A null
     * field is looked up again on the next construction.
     */
    public static String SPT_VALUE_LOCAL_USER_TEMP_DB;
    public static String SPT_VALUE_LOCAL_SYSTEM_TEMP_DB;
    public static String SPT_VALUE_GLOBAL_USER_TEMP_DB;
    public static String SPT_VALUE_TEMPDB_STATUS_MASK;
    public static String SPT_VALUE_LOCAL_TEMPDB_STATUS_MASK;

    /**
     * Chooses both the query open runs and the class retrieveRows builds for each row. It is
     * changed by setDatabaseType, by setSDCInstanceId and, as a side effect, by getNormalDBList.
     */
    private int _dbType = LOCAL_DATABASE;
    /**
     * The literal string "null" marks that no cluster instance is chosen. getNormalDBList compares
     * against it, and the SDC_INSTANCE_TEMPDB queries paste it into the SQL text as the instanceid
     * value.
     */
    private String _sdcInstanceId = "null";
    /**
     * Handed to every TempDBSO that retrieveRows builds; it is null until setSDCInstanceId is
     * called.
     */
    private String _sdcInstanceName = null;

    /**
     * construction with the parent server object.
     *
     * @param conn ASConnection object.
     * @param mgr parent server object.
     */
    public DatabasesCtrSO(ASConnection conn, ServerSO mgr) {
        super(conn, mgr);
        loadSptValues();
    }

    public DatabasesCtrSO(ASConnection conn) {
        super(conn);
        loadSptValues();
    }

    /**
     * Queries only for fields that are still null, so a code found once is reused by all later
     * instances. A code that failed costs one more query on each construction. All five lookups
     * use spt_values type D3.
     */
    private void loadSptValues() {
        String type = "D3";
        if (SPT_VALUE_LOCAL_USER_TEMP_DB == null) {
            SPT_VALUE_LOCAL_USER_TEMP_DB = loadSptValue(type, SPT_VALUE_NAME_LOCAL_USER_TEMP_DB);
        }
        if (SPT_VALUE_LOCAL_SYSTEM_TEMP_DB == null) {
            SPT_VALUE_LOCAL_SYSTEM_TEMP_DB = loadSptValue(type, SPT_VALUE_NAME_LOCAL_SYSTEM_TEMP_DB);
        }
        if (SPT_VALUE_GLOBAL_USER_TEMP_DB == null) {
            SPT_VALUE_GLOBAL_USER_TEMP_DB = loadSptValue(type, SPT_VALUE_NAME_GLOBAL_USER_TEMP_DB);
        }
        if (SPT_VALUE_TEMPDB_STATUS_MASK == null) {
            SPT_VALUE_TEMPDB_STATUS_MASK = loadSptValue(type, SPT_VALUE_NAME_TEMPDB_STATUS_MASK);
        }
        if (SPT_VALUE_LOCAL_TEMPDB_STATUS_MASK == null) {
            SPT_VALUE_LOCAL_TEMPDB_STATUS_MASK = loadSptValue(type, SPT_VALUE_NAME_LOCAL_TEMPDB_STATUS_MASK);
        }
    }

    /**
     * Runs one spt_values query for the given type and name and returns the third selected column,
     * number, from the first row as a string. It returns null when no row matches. It also returns
     * null when the query throws, because the SQLException is swallowed so that construction can
     * go on.
     */
    private String loadSptValue(String type, String name) {
        String select = SQLs.getString("select name, type, number, ansi_w, low, high, msgnum from master.dbo.spt_values where type = ''{0}'' and name = ''{1}''", new String[]{type, name});
        try {
            getRSet().open(select);
            // Only the first matching row is read; any further rows with the same type and name
            // are ignored.
            if (getRSet().getNextRow()) {
                return getRSet().getColumnString(3);
            }
        } catch (SQLException ex) {
        }
        return null;
    }

    @Override
    public List open(int orderby, Object[] parentData) throws SQLException {
        String sqlStr = null;
        ArrayList tempdbs = null;
        // Placeholder values go in order: the name pattern from parentData first, or
        // ArgList.getDefault(1) when parentData is null. Next come the values each branch appends,
        // and last the orderby added at the end of the method. Position n fills {n} in the chosen
        // template.
        ArgList args = (parentData == null) ? ArgList.getDefault(1) : new ArgList(parentData);

        // True for servers below 12.5.0.3. On these, LOCAL and PROXY use a template that matches a
        // device to a usage row by page range (e.low..e.high) instead of vdevno. That template
        // also does not exclude temp or archive databases.
        boolean isOldServer = _conn.getVersion().compareTo("12.5.0.3") < 0 ? true : false;

        // Local and proxy share templates. {1} becomes null for local and not null for proxy, so
        // the def_remote_loc test keeps databases without or with a remote location. The final
        // list is [name, null or not null, orderby], and {2} is the sort column.
        if ((_dbType == LOCAL_DATABASE) || (_dbType == PROXY_DATABASE)) {
            // get all the local or proxy databases
            args.add((_dbType == LOCAL_DATABASE) ? "null" : "not null");
            if (isOldServer) {
                // Size is v.low times u.size divided by 1048576, rounded per usage row, then
                // summed per database. For example, v.low 2048 and u.size 51200 give 2048 × 51200
                // / 1048576 = 100.
                sqlStr = "select DBName = d.name, Owner = l.name, DBID = d.dbid,"
                        + " CreateDate = d.crdate,"
                        + " Status = d.status, Status2 = d.status2, Status3 = isnull(d.status3,0),"
                        + " Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0)))"
                        + ", remDB_location = d.def_remote_loc"
                        + " from master.dbo.sysdatabases d, master.dbo.sysusages u,"
                        + " master.dbo.spt_values v, master.dbo.sysdevices e, master.dbo.syslogins l"
                        + " where d.suid = l.suid and d.dbid = u.dbid"
                        + " and e.low <= u.vstart and e.high >= u.size + u.vstart - 1"
                        + " and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}''"
                        + " and d.def_remote_loc is {1}"
                        + " group by d.name, l.name order by {2}";
            } else {
                if (getConnection().getVersion().compareTo("15") >= 0) {
                    sqlStr = "select DBName = d.name, Owner = l.name, DBID = d.dbid,"
                            + " CreateDate = d.crdate,"
                            + " Status = d.status, Status2 = d.status2, Status3 = isnull(d.status3,0),"
                            + " Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0)))"
                            + ", remDB_location = d.def_remote_loc"
                            + " from master.dbo.sysdatabases d, master.dbo.sysusages u,"
                            + " master.dbo.spt_values v, master.dbo.sysdevices e, master.dbo.syslogins l"
                            + " where d.suid = l.suid and d.name != ''tempdb''"
                            + " and d.status3 & 256 != 256" // Didn't get temp db
                            + " and (d.status3 & 4194304) != 4194304" // Didn't get archive db
                            + " and d.dbid = u.dbid and e.vdevno = u.vdevno"
                            + " and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}''"
                            + " and d.def_remote_loc is {1}"
                            + " group by d.name, l.name order by {2}";
                } else {
                    sqlStr = "select DBName = d.name, Owner = l.name, DBID = d.dbid,"
                            + " CreateDate = d.crdate,"
                            + " Status = d.status, Status2 = d.status2, Status3 = isnull(d.status3,0),"
                            + " Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0)))"
                            + ", remDB_location = d.def_remote_loc"
                            + " from master.dbo.sysdatabases d, master.dbo.sysusages u,"
                            + " master.dbo.spt_values v, master.dbo.sysdevices e, master.dbo.syslogins l"
                            + " where d.suid = l.suid and d.name != ''tempdb''"
                            + " and d.status3 & 256 != 256" // Didn't get temp db
                            + " and (d.status3 & 4194304) != 4194304" // Didn't get archive db
                            + " and d.dbid = u.dbid"
                            + " and e.low <= u.vstart and e.high >= u.size + u.vstart - 1"
                            + " and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}''"
                            + " and d.def_remote_loc is {1}"
                            + " group by d.name, l.name order by {2}";
                }
            }
        } else if (_dbType == TEMP_IN_MEMORY_DATABASE) {
            // This "null" fills position {1}, which this template never reads. It makes the
            // orderby appended at the end land on {2}.
            args.add("null");

            // Keeps databases that are both temp (status3 bit 256) and in-memory (status4 bit
            // 4096). Unlike the disk-based templates, it has no e.status & 2 device filter and no
            // def_remote_loc test.
            sqlStr = "select DBName = d.name, Owner = l.name, DBID = d.dbid,"
                    + " CreateDate = d.crdate,"
                    + " Status = d.status, Status2 = d.status2, Status3 = isnull(d.status3,0),"
                    + " Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0)))"
                    + ", remDB_location = d.def_remote_loc"
                    + " from master.dbo.sysdatabases d, master.dbo.sysusages u,"
                    + " master.dbo.spt_values v, master.dbo.sysdevices e, master.dbo.syslogins l"
                    + " where d.suid = l.suid and (d.status3 & 256 = 256)"
                    + " and (d.status4 & 4096 = 4096)"
                    + " and d.dbid = u.dbid and e.vdevno = u.vdevno and v.type = ''E'' and v.number = 1 and d.name like ''{0}''"
                    + " group by d.name, l.name order by {2}";
        } else if (_dbType == IN_MEMORY_DATABASE) {
            // Nothing is appended in this branch, so the list is [name, orderby] and the template
            // sorts by {1}.
            sqlStr = "select DBName = d.name, Owner = l.name, DBID = d.dbid,"
                    + " CreateDate = d.crdate,"
                    + " Status = d.status, Status2 = d.status2, Status3 = isnull(d.status3,0),"
                    + " Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0)))"
                    + ", remDB_location = d.def_remote_loc"
                    + " from master.dbo.sysdatabases d, master.dbo.sysusages u,"
                    + " master.dbo.spt_values v, master.dbo.sysdevices e, master.dbo.syslogins l"
                    + " where d.suid = l.suid and d.status3 & 256 != 256" // Didn't get temp db
                    + " and (d.status3 & 4194304) != 4194304" // Didn't get archive db
                    + " and d.status4 & 4096 = 4096"//Get in-memory DB
                    + " and d.dbid = u.dbid and e.vdevno = u.vdevno"
                    + " and v.type = ''E'' and v.number = 1 and d.name like ''{0}''"
                    + " group by d.name, l.name order by {1}";
        } else if (_dbType == ARCHIVE_DATABASE) {
            // get all the archive databases
            args.add("null");
            // Unlike the other templates, this one rounds after summing, so the totals can differ.
            // Two usage rows of 0.4 MB give round(0.8) = 1 here but 0 + 0 = 0 elsewhere. It also
            // applies both the page-range and the vdevno device tests.
            sqlStr = "select DBName = d.name, Owner = l.name, DBID = d.dbid,"
                    + " CreateDate = convert(datetime, d.crdate),"
                    + " Status = d.status, Status2 = d.status2, Status3 = isnull(d.status3,0),"
                    + " Size = convert (int, round(sum(v.low * (convert(float, u.size)/1048576)),0))"
                    + ", remDB_location = d.def_remote_loc"
                    + " from  master.dbo.sysdatabases d, master.dbo.sysusages u,"
                    + " master.dbo.spt_values v, master.dbo.sysdevices e, master.dbo.syslogins l"
                    + " where d.suid = l.suid and d.name != ''tempdb''"
                    + " and (d.status3 & 4194304) = 4194304" // Get archive db
                    + " and d.dbid = u.dbid"
                    + " and e.low <= u.vstart and e.high >= u.size + u.vstart - 1"
                    + " and e.vdevno = u.vdevno and e.status & 2 = 2"
                    + " and v.type = ''E'' and v.number = 1 and d.name like ''{0}''"
                    + " and d.def_remote_loc is {1} "
                    + " group by d.name, l.name order by {2}";
        } else if ((_dbType == SDC_GLOBAL_DB)) {
            // get all global cache databases, skipping those matching the tempdb status mask
            args.add("null");
            // The list becomes [name, null, orderby, tempdb mask, orderby]. {3} takes
            // SPT_VALUE_TEMPDB_STATUS_MASK, so status3 & mask = 0 drops every database that has
            // any bit of that mask set.
            args.add(new Integer(orderby));
            args.add(SPT_VALUE_TEMPDB_STATUS_MASK);
            sqlStr = "select DBName = d.name, Owner = l.name, DBID = d.dbid,"
                    + " CreateDate = convert(datetime, d.crdate),"
                    + " Status = d.status, Status2 = d.status2, Status3 = isnull(d.status3,0),"
                    + " Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0)))"
                    + ", remDB_location = d.def_remote_loc"
                    + " from master.dbo.sysdatabases d, master.dbo.sysusages u,"
                    + " master.dbo.spt_values v, master.dbo.sysdevices e, master.dbo.syslogins l"
                    + " where d.suid = l.suid and d.name != ''tempdb''"
                    + " and d.status3 & {3} = 0"
                    + " and d.dbid = u.dbid"
                    + " and e.vdevno = u.vdevno and e.status & 2 = 2"
                    + " and v.type = ''E'' and v.number = 1 and d.name like ''{0}''"
                    + " and d.def_remote_loc is {1}"
                    + " group by d.name, l.name order by {2}";

        } else if (_dbType == SDC_GLOBAL_TEMPDB) {
            // get all temp database in global cache
            args.add(new Integer(orderby));
            // Positions are [name, orderby, global user temp code, "null", orderby]. {2} is the
            // status3 bit value tested, and {3} is the literal text null placed after d.instanceid
            // =.
            args.add(SPT_VALUE_GLOBAL_USER_TEMP_DB);
            args.add("null");
            sqlStr = "select DBName = d.name, Owner = l.name, DBID = d.dbid,"
                    + " CreateDate = convert(datetime, d.crdate),"
                    + " Status = d.status, Status2 = d.status2, Status3 = isnull(d.status3,0),"
                    + " Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0)))"
                    + ", remDB_location = d.def_remote_loc"
                    + " from master.dbo.sysdatabases d, master.dbo.sysusages u,"
                    + " master.dbo.spt_values v, master.dbo.sysdevices e, master.dbo.syslogins l"
                    + " where d.suid = l.suid and (d.status3 & {2} = {2} or d.name = ''tempdb'')"
                    + " and d.dbid = u.dbid and e.vdevno = u.vdevno"
                    + " and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}''"
                    + " and d.instanceid = {3}"
                    + " group by d.name, l.name order by {1}";
        } else if (_dbType == SDC_INSTANCE_TEMPDB) {
            // get all the system and user temp databases in local cache for each Instance
            ArgList userArgs = (parentData == null) ? ArgList.getDefault(1) : new ArgList(parentData);

            // get system temp db
            userArgs.add(new Integer(orderby));
            // This query has its own list, so args is left untouched: [name, orderby, local system
            // temp code, _sdcInstanceId]. The same template as the user query below runs with a
            // different status code.
            userArgs.add(SPT_VALUE_LOCAL_SYSTEM_TEMP_DB);
            userArgs.add(_sdcInstanceId);
            // Runs at once, before the main query, and its rows are kept in tempdbs. Only the
            // first of them is appended after the user temp rows at the end of open.
            tempdbs = retrieveRows("select DBName = d.name, Owner = l.name, DBID = d.dbid,"
                    + " CreateDate = convert(datetime, d.crdate),"
                    + " Status = d.status, Status2 = d.status2, Status3 = isnull(d.status3,0),"
                    + " Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0)))"
                    + ", remDB_location = d.def_remote_loc"
                    + " from master.dbo.sysdatabases d, master.dbo.sysusages u,"
                    + " master.dbo.spt_values v, master.dbo.sysdevices e, master.dbo.syslogins l"
                    + " where d.suid = l.suid and (d.status3 & {2} = {2} or d.name = ''tempdb'')"
                    + " and d.dbid = u.dbid and e.vdevno = u.vdevno"
                    + " and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}''"
                    + " and d.instanceid = {3}"
                    + " group by d.name, l.name order by {1}", userArgs);

            // get user temp db
            args.add(new Integer(orderby));
            // The user temp query takes the same positions as the system one, with the local user
            // temp code in {2} and the instance id in {3}.
            args.add(SPT_VALUE_LOCAL_USER_TEMP_DB);
            args.add(_sdcInstanceId);
            sqlStr = "select DBName = d.name, Owner = l.name, DBID = d.dbid,"
                    + " CreateDate = convert(datetime, d.crdate),"
                    + " Status = d.status, Status2 = d.status2, Status3 = isnull(d.status3,0),"
                    + " Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0)))"
                    + ", remDB_location = d.def_remote_loc"
                    + " from master.dbo.sysdatabases d, master.dbo.sysusages u,"
                    + " master.dbo.spt_values v, master.dbo.sysdevices e, master.dbo.syslogins l"
                    + " where d.suid = l.suid and (d.status3 & {2} = {2} or d.name = ''tempdb'')"
                    + " and d.dbid = u.dbid and e.vdevno = u.vdevno"
                    + " and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}''"
                    + " and d.instanceid = {3}"
                    + " group by d.name, l.name order by {1}";

        } else if (_dbType == PROXY_DATABASE) {
            // get all the proxy databases
            args.add("not null");
            args.add(new Integer(orderby));
            if (isOldServer) {
                sqlStr = "select DBName = d.name, Owner = l.name, DBID = d.dbid,"
                        + " CreateDate = d.crdate,"
                        + " Status = d.status, Status2 = d.status2, Status3 = isnull(d.status3,0),"
                        + " Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0)))"
                        + ", remDB_location = d.def_remote_loc"
                        + " from master.dbo.sysdatabases d, master.dbo.sysusages u,"
                        + " master.dbo.spt_values v, master.dbo.sysdevices e, master.dbo.syslogins l"
                        + " where d.suid = l.suid and d.dbid = u.dbid"
                        + " and e.low <= u.vstart and e.high >= u.size + u.vstart - 1"
                        + " and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}''"
                        + " and d.def_remote_loc is {1}"
                        + " group by d.name, l.name order by {2}";
            } else if (getConnection().getVersion().compareTo("15") >= 0) {
                sqlStr = "select DBName = d.name, Owner = l.name, DBID = d.dbid,"
                        + " CreateDate = d.crdate,"
                        + " Status = d.status, Status2 = d.status2, Status3 = isnull(d.status3,0),"
                        + " Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0)))"
                        + ", remDB_location = d.def_remote_loc"
                        + " from master.dbo.sysdatabases d, master.dbo.sysusages u,"
                        + " master.dbo.spt_values v, master.dbo.sysdevices e, master.dbo.syslogins l"
                        + " where d.suid = l.suid and d.name != ''tempdb''"
                        + " and d.status3 & 256 != 256" // Didn't get temp db
                        + " and (d.status3 & 4194304) != 4194304" // Didn't get archive db
                        + " and d.dbid = u.dbid and e.vdevno = u.vdevno"
                        + " and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}''"
                        + " and d.def_remote_loc is {1}"
                        + " group by d.name, l.name order by {2}";
            } else {
                sqlStr = "select DBName = d.name, Owner = l.name, DBID = d.dbid,"
                        + " CreateDate = d.crdate,"
                        + " Status = d.status, Status2 = d.status2, Status3 = isnull(d.status3,0),"
                        + " Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0)))"
                        + ", remDB_location = d.def_remote_loc"
                        + " from master.dbo.sysdatabases d, master.dbo.sysusages u,"
                        + " master.dbo.spt_values v, master.dbo.sysdevices e, master.dbo.syslogins l"
                        + " where d.suid = l.suid and d.name != ''tempdb''"
                        + " and d.status3 & 256 != 256" // Didn't get temp db
                        + " and (d.status3 & 4194304) != 4194304" // Didn't get archive db
                        + " and d.dbid = u.dbid"
                        + " and e.low <= u.vstart and e.high >= u.size + u.vstart - 1"
                        + " and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}''"
                        + " and d.def_remote_loc is {1}"
                        + " group by d.name, l.name order by {2}";
            }
        } else if (_dbType == SDC_INSTANCE_IN_MEMORY_TEMPDB) {
            args.add("null");
            // Returns before any query runs, so this type never builds a database object.
            return new Vector();
        } else {
            // Covers TEMP_DB and every other type not matched above. It keeps databases with
            // status3 bit 256 set, plus the one named tempdb. The list is [name, orderby,
            // orderby], and the templates sort by {1}.
            if (getConnection().getVersion().compareTo("15") >= 0) {
                sqlStr = "select DBName = d.name, Owner = l.name, DBID = d.dbid,"
                        + " CreateDate = d.crdate,"
                        + " Status = d.status, Status2 = d.status2, Status3 = isnull(d.status3,0),"
                        + " Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0)))"
                        + ", remDB_location = d.def_remote_loc"
                        + " from master.dbo.sysdatabases d, master.dbo.sysusages u,"
                        + " master.dbo.spt_values v, master.dbo.sysdevices e, master.dbo.syslogins l"
                        + " where d.suid = l.suid and (d.status3 & 256 = 256 or d.name = ''tempdb'')"
                        + " and d.dbid = u.dbid and e.vdevno = u.vdevno"
                        + " and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}''"
                        + " group by d.name, l.name order by {1}";
            } else {
                sqlStr = "select DBName = d.name, Owner = l.name, DBID = d.dbid,"
                        + " CreateDate = d.crdate,"
                        + " Status = d.status, Status2 = d.status2, Status3 = isnull(d.status3,0),"
                        + " Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0)))"
                        + ", remDB_location = d.def_remote_loc"
                        + " from master.dbo.sysdatabases d, master.dbo.sysusages u,"
                        + " master.dbo.spt_values v, master.dbo.sysdevices e, master.dbo.syslogins l"
                        + " where d.suid = l.suid and (d.status3 & 256 = 256 or d.name = ''tempdb'')"
                        + " and d.dbid = u.dbid"
                        + " and e.low <= u.vstart and e.high >= u.size + u.vstart - 1"
                        + " and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}''"
                        + " group by d.name, l.name order by {1}";
            }
        }

        // Appended in every branch that reaches here. Branches whose template needs orderby at an
        // earlier position already added it there, so it appears twice in those lists.
        args.add(new Integer(orderby));
        ArrayList subDbs = retrieveRows(sqlStr, args);
        // Only the first system temp row is kept, and it is placed after all user temp rows, so
        // the server's ordering covers only the user rows. For every type except
        // SDC_INSTANCE_TEMPDB, tempdbs stays null and nothing is appended.
        if ((tempdbs != null) && (!tempdbs.isEmpty())) {
            Object tempdb = tempdbs.get(0);
            if (tempdb != null) {
                subDbs.add(tempdb);
            }
        }
        return subDbs;
    }

    /**
     * Fills the placeholders of strSql from args, runs the query on this object's result set, and
     * turns each row into a server object loaded with a ten-slot array. The class and type tag
     * depend on _dbType at call time. A SQLException from the query propagates to the caller of
     * open.
     */
    private ArrayList retrieveRows(String strSql, ArgList args) throws SQLException {
        String select = SQLs.getString(strSql, args.toArray());
        getRSet().open(select);
        ArrayList retVals = new ArrayList();
        while (getRSet().getNextRow()) {
            Object[] viewData = new Object[10];
            viewData[0] = getRSet().getColumnString(1);  // DBName
            viewData[1] = getRSet().getColumnString(2);  // Owner
            viewData[2] = getRSet().getColumnString(3);  // DBID
            // Column 4 is read twice, first as a Date for slot 3 and then as a string for slot 4,
            // so the creation date is available in both forms.
            viewData[3] = getRSet().getColumnDate(4);    // CrDate
            viewData[4] = getRSet().getColumnString(4);  // CrDate as string
            viewData[5] = getRSet().getColumnString(5);  // Status
            viewData[6] = getRSet().getColumnString(6);  // Status2
            viewData[7] = getRSet().getColumnString(7);  // Status3
            viewData[8] = getRSet().getColumnString(8);  // Size
            viewData[9] = getRSet().getColumnString(9);  // def_remote_loc
            DatabaseSO so = null;
            // Cluster global databases become plain DatabaseSO objects tagged DB, like local and
            // proxy ones, with their own _dbType. Every kind not named in these tests, including
            // all temp kinds and TEMP_IN_MEMORY_DATABASE, takes the TempDBSO branch.
            if ((_dbType == LOCAL_DATABASE) || (_dbType == PROXY_DATABASE) || (_dbType == SDC_GLOBAL_DB)) {
                so = new DatabaseSO(_conn, (String) viewData[0], this);
                so.setType("DB");
                so.setDBType(_dbType);
            } else if (_dbType == ARCHIVE_DATABASE) {
                so = new ArchiveDBSO(_conn, (String) viewData[0], this);
                so.setType("ADB");
            } else if (_dbType == IN_MEMORY_DATABASE) {
                so = new DatabaseSO(_conn, (String) viewData[0], this);
                so.setType("DB");
                so.setDBType(IN_MEMORY_DATABASE);
            } else {
                so = new TempDBSO(_conn, (String) viewData[0], this);
                so.setType("TDB");
                so.setSDCInstanceName(_sdcInstanceName);
            }

            // Type, database type and instance name are all set before load receives the raw row
            // array.
            so.load(viewData);
            retVals.add(so);
        }
        // Closed only after every row is read, which frees the shared result set for the next
        // query.
        getRSet().close();
        return retVals;
    }

    public List<DatabaseSO> getNormalDBList(int orderby) throws SQLException {
        // Uses "%" as the name pattern and fetches local and temp databases, without proxy or
        // archive databases.
        return getNormalDBList(orderby, "%", true, true, false, false);
    }

    /**
     * get the databases from database server; local, proxy and archive databases
     * in load, offline or suspect status are skipped
     *
     * @param orderby Int sort order for the database list
     * @return the list of databases
     */
    public List<DatabaseSO> getNormalDBList(int orderby, String name, boolean isGetLocal, boolean isGetTempDB,
            boolean isGetProxyDB, boolean isGetArchiveDB) throws SQLException {
        // Results come in call order: local (or cluster global), temp, proxy, then archive. Within
        // each group the server sorts by orderby.
        List retDBList = (List) new ArrayList();
        List<DatabaseSO> dbs = null;
        if (isGetLocal) {
            // On a cluster, the global-cache query replaces the local one. It also skips databases
            // that have any bit of the tempdb status mask set.
            if (_conn.isCluster()) {
                setDatabaseType(SDC_GLOBAL_DB);
            } else {
                setDatabaseType(LOCAL_DATABASE);
            }
            // open reads _dbType, so setDatabaseType must run before each call. After this method
            // returns, the object keeps whichever type was set last.
            dbs = open(orderby, new Object[]{name});
            for (DatabaseSO so : dbs) {
                if (!so.isSuspectOrLoadOrOffline()) {
                    retDBList.add(so);
                }
            }
        }

        if (isGetTempDB) {
            // Equal to "null" means no instance was set through setSDCInstanceId. In both cases
            // temp databases are added without the suspect, load or offline filter used for the
            // other groups.
            if (_sdcInstanceId.equals("null")) {
                setDatabaseType(TEMP_DB);
                dbs = open(orderby, new Object[]{name});
                for (DatabaseSO so : dbs) {
                    retDBList.add(so);
                }
            } else {
                setDatabaseType(SDC_INSTANCE_TEMPDB);
                dbs = open(orderby, new Object[]{name});
                for (DatabaseSO so : dbs) {
                    retDBList.add(so);
                }
            }
        }
        if (isGetProxyDB) {
            setDatabaseType(PROXY_DATABASE);
            dbs = open(orderby, new Object[]{name});
            for (DatabaseSO so : dbs) {
                if (!so.isSuspectOrLoadOrOffline()) {
                    retDBList.add(so);
                }
            }
        }

        if (isGetArchiveDB) {
            setDatabaseType(ARCHIVE_DATABASE);
            dbs = open(orderby, new Object[]{name});
            for (DatabaseSO so : dbs) {
                if (!so.isSuspectOrLoadOrOffline()) {
                    retDBList.add(so);
                }
            }
        }

        return retDBList;
    }

    /**
     * Returns the literal "NULL" first, then the name of every sysdatabases row whose durability
     * is 1 and whose name is outside the listed system databases. It uses this object's result set
     * and closes it after the last row.
     */
    public List<String> getTemplateDBList() throws SQLException {
        List retList = new Vector();
        retList.add("NULL");

        // {0} is filled with 1, so the rows are ordered by the first select column, name.
        String select = SQLs.getString(
                "select name from master.dbo.sysdatabases where (name not in(''master'',''sybsystemdb'',''tempdb'',''sybsystemprocs'',''sybpcidb'',''model'')"
                + " and durability=1) order by {0}",
                new Integer(1));
        getRSet().open(select);
        while (getRSet().getNextRow()) {
            String strTemp = getRSet().getColumnString(1);
            retList.add(strTemp);
        }
        getRSet().close();
        return retList;
    }

    /**
     * set the database type to get when request
     * the folders children.
     *
     * @param dbType Int The database type (LOCAL_DATABASE, PROXY_DATABASE, ...)
     */
    public void setDatabaseType(int dbType) {
        // Takes effect on the next open. No range check is made, so an unknown value runs the
        // final temp-database query in open and builds TempDBSO objects.
        _dbType = dbType;
    }

    /**
     * get the current selected database type.
     *
     * @return dbType Int The database type (LOCAL_DATABASE, PROXY_DATABASE, ...)
     *
     */
    public int getDatabaseType() {
        return _dbType;
    }

    /**
     * set the instance name and instance id for SDC, and switch to SDC_INSTANCE_TEMPDB.
     * @param instanceId
     * @param instanceName
     */
    public void setSDCInstanceId(String instanceId, String instanceName) {
        _sdcInstanceId = instanceId;
        _sdcInstanceName = instanceName;
        // Switching the type here means the next open lists this instance's temp databases.
        // getNormalDBList also takes its instance branch once _sdcInstanceId differs from "null".
        _dbType = SDC_INSTANCE_TEMPDB;
    }

    @Override
    public boolean includeCreate() {
        // Always true; whether the create action is enabled is decided separately by enableCreate.
        return true;
    }

    @Override
    public boolean enableCreate() {
        // check if user has the sa role
        if (_conn.hasSARole()) {
            return true;
        }
        // Without the sa role, the answer comes from the connection's check for command permission
        // 203.
        return getConnection().hasCommandPermission("203");
    }
}
