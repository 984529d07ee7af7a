/*
 * Holds the SQL and command text the plugin sends to the database server, as public string
 * constants grouped by the kind of object they manage, plus getString overloads that fill a
 * template's numbered slots. Most constants are templates with {n} slots, some are complete
 * statements with no slots, and some are fragments that callers join to other text before sending.
 * Every getString overload packs its arguments into an array and ends in the varargs form. That
 * form runs quoteLiteralArgs to double single quotes in string arguments that sit in a quoted
 * slot, then hands the pattern to ASEMessageText.format. Nothing here holds mutable state; callers
 * choose the variant whose name suffix matches the server they talk to, such as _PRE150, _SDC or
 * the IM_ forms.
 */
package com.sybase.aseplugin.sql;

import com.sybase.aseplugin.ASEMessageText;

/**
 * Every member is static and every field is a final String set from literals, so each field is a
 * compile-time constant that the Java compiler copies into the classes that read it. After editing
 * a value, recompile those readers too, or they keep the old text. Templates are told apart from
 * plain statements only by the {n} slots they contain. Fragments keep their own leading or
 * trailing blanks so they can be concatenated without extra separators.
 */
public final class SQLs
{
    /**
     * These codes label object kinds; they are not SQL. The values in this block are all distinct.
     * Several of them equal type letters that queries further down test in sysobjects.type, such
     * as U, V, P, R, D, TR, XP, RI, EK and WS, so those constants and the query filters use the
     * same spelling.
     */
    public static final String ARCHIVE_DB = "ADB"; // Archive DB
    public static final String CACHE = "C"; // Cache
    public static final String DATABASE = "DB"; // Database
    public static final String DATABASE_DEVICE = "DBD";
    public static final String DATABASE_USER = "USR"; // Database User
    public static final String DATA_PARTITIONS = "PC";
    public static final String DEFAULT = "D"; // Default
    public static final String DUMP_DEVICE = "DPD"; // Dump Device
    public static final String ENCRYPTED_KEY = "EK";
    public static final String ENGINE_GROUP = "EG";
    public static final String EXECUTION_CLASS = "EC";
    public static final String EXTENDED_PROCEDURE = "XP"; // Extended Procedure
    /**
     * RI is also the type value that FOREIGNKEY_OPEN_QUERY, FOREIGNKEY_EXIST_QUERY and
     * RETRIEVE_REFER_TABLE_ID require in O.type, so the code and the catalog filter agree.
     */
    public static final String FOREIGN_KEY = "RI"; // Foreign Key
    public static final String GROUP = "GRP"; // Group
    public static final String INSTEAD_OF_TRIGGER = "IT"; // Instead-Of Trigger
    public static final String INDEX = "I"; // Index
    public static final String LOGIN = "L"; // Login
    public static final String PROCEDURE = "P"; // Stored Procedure
    public static final String REMOTE_SERVER = "RS";
    public static final String ROLE = "RO";
    public static final String RULE = "R"; // Rule
    public static final String SEGMENT = "SGM"; // Segment
    public static final String TRIGGER = "TR";
    public static final String SCALAR_FUNCTION = "SF";
    /**
     * F, SF and TF are three separate codes. FUNCTIONS_QUERY tests o.type against a caller-built
     * list placed in its {1} slot, and that list can hold any of these codes written as quoted
     * literals.
     */
    public static final String SQLJ_FUNCTION = "F";
    public static final String TABLE_FUNCTION = "TF";
    public static final String TEMP_DB = "TDB"; // Temp Database

    public static final String UNIQUE_CONSTRAINTS = "KC";
    public static final String USER_DEFINED_DATA_TYPE = "UDD"; // User Defined
                                                               // Data Type
    public static final String USER_DEFINED_WEB_SERVICE = "WS";
    public static final String USER_TABLE = "U"; // User Table
    public static final String VIEW = "V"; // View
    public static final String LOGICAL_CLUSTER = "LC"; // Logical Cluster

    // job scheduler
    public static final String SCHEDULED_JOB = "JS_SJ"; // Scheduled job
    /**
     * Job scheduler codes share the JS_ prefix, and the workload codes below share WRKLD_. The
     * prefixes keep them apart from the one- to three-letter codes above, so no code in one group
     * can equal a code in another.
     */
    public static final String JOB = "JS_JOB"; // Job template
    public static final String SCHEDULE = "JS_SCHEDULE"; // Job schedule
    public static final String JOB_HISTORY = "JS_JOBHIST"; // Job History
    public static final String JS_TEMPLATE = "JS_TEMPLATE"; // JS template
    public static final String REGISTERED_JS = "REGISTERED_JS"; // Registered JS

    // work load manager
    public static final String WORKLOAD_SCORE = "WRKLD_LOADSCORE";
    public static final String WORKLOAD_METRICS = "WRKLD_METRICS";
    public static final String WORKLOAD_PROFILE = "WRKLD_PROFILE";
    public static final String ROUTE = "WRKLD_ROUTE";

    /**
     * The user name goes into a quoted slot, so getString doubles any single quote in it: the
     * argument a'b becomes a''b, and the statement reads setuser 'a''b'.
     */
    public static final String SETUSER_WITH_ARG = "setuser ''{0}''";
    /**
     * Has no slot. The trailing blank is part of the text, so anything a caller appends is already
     * separated from the keyword.
     */
    public static final String SETUSER_WITHOUT_ARG = "setuser ";

    // proc role
    public static final String PROC_ROLE = "select proc_role(''{0}'')"; 

    /**
     * Returns one row with six columns in this order: server name, version text, language, current
     * database, login name, and the low value of the spt_values row with number 1 and type E.
     */
    public static final String SQL_SERVER_INFO1 = "select @@servername, @@version, @@language, db_name(), suser_name(), low from master.dbo.spt_values where number = 1 and type = 'E'";
    /**
     * Joins master.dbo.syscharsets to itself. Alias a is picked by one current configuration value
     * and alias b by another, and b is further limited to the character set id used for a. The
     * result is the pair of descriptions, returned as charset_description and
     * sort_order_description. Each of the three subqueries must return a single value, otherwise
     * the comparison raises an error instead of returning rows.
     */
    public static final String SQL_SERVER_INFO2 = "select charset_description = a.description, sort_order_description = b.description from master.dbo.syscharsets a, master.dbo.syscharsets b where a.id = (select value from master.dbo.syscurconfigs where config = 131) and b.id = (select value from master.dbo.syscurconfigs where config = 123) and b.csid = (select value from master.dbo.syscurconfigs where config = 131)";

    // vcs
    public static final String SQL_VCS_MODE = "select @@membershipmode";

    public static final String MAX_PAGE_SIZE_QUERY = "select @@maxpagesize";
    /**
     * {0} is a LIKE pattern, so % and _ in the argument act as wildcards, and more than one login
     * can match. The slot is quoted, so getString doubles quotes in the name. Ten columns come
     * back. LOGIN_QUERY_1502 returns the same ten followed by lastlogindate, so code that reads by
     * position can share the first ten indexes.
     */
    public static final String LOGIN_QUERY = "select suid, dbname, fullname, name, status, language, totcpu, totio, accdate, pwdate from master.dbo.syslogins where name like ''{0}''";
    public static final String LOGIN_QUERY_1502 = "select suid, dbname, fullname, name, status, language, totcpu, totio, accdate, pwdate, lastlogindate from master.dbo.syslogins where name like ''{0}''";
    /**
     * The second column divides the size of the device's low..high range by {0}. With low 0, high
     * 51199 and {0} = 512, the range holds 51200 values and the column is 51200 / 512 = 100. The
     * test status & 16 <> 16 drops every device that has bit value 16 set. The divisor is pasted
     * unquoted.
     */
    public static final String DATABASEDEVICE_LIST_QUERY = "select name, (high - low + 1)/{0} from master.dbo.sysdevices where status & 16 <> 16";

    /**
     * Keeps devices that match either branch: cntrltype above 1, or cntrltype 0 with both bits of
     * mask 12 set in status. {0} is the name LIKE pattern. {1} is an ORDER BY expression pasted
     * raw, so it must already be valid SQL, such as a column number. The third column is high/32,
     * computed with integer division.
     */
    public static final String DUMPDEVICE_QUERY = "select name, cntrltype,  high/32, phyname from master.dbo.sysdevices "
            + "where ((cntrltype > 1) or (cntrltype = 0 and status & 12 = 12)) and name like ''{0}'' order by {1}";
    /**
     * Keeps only the second branch of DUMPDEVICE_QUERY: cntrltype 0 with both bits of 12 set. {0}
     * is the raw ORDER BY. There is no quoted slot here, so the order argument is never
     * quote-doubled.
     */
    public static final String ARCHIVEDB_DUMPDEVICE_QUERY = "select name from master.dbo.sysdevices "
            + "where cntrltype = 0 and status & 12 = 12 order by {0}";
    /**
     * Within the rows where cntrltype is above 1, this keeps the ones whose status does not have
     * both bits of 12 set. That is the complement of the previous query's branch. It has no slots.
     */
    public static final String DISK_TAPE_DUMPDEVICE_QUERY = "select name from master.dbo.sysdevices "
            + "where cntrltype >1 and (status & 12 != 12)";

    /**
     * The device name {0} and the path {1} are quoted slots, so getString doubles quotes in both.
     * DUMPDEVICE_CREATE_TAPE below adds a third slot {2} that is pasted as written and must be a
     * numeric literal.
     */
    public static final String DUMPDEVICE_CREATE_DISK = "exec sp_addumpdevice ''disk'', ''{0}'', ''{1}''";
    public static final String DUMPDEVICE_CREATE_TAPE = "exec sp_addumpdevice ''tape'', ''{0}'', ''{1}'', {2}";
    public static final String DUMPDEVICE_REMOVE_QUERY = "exec sp_dropdevice ''{0}''";
    /**
     * DUMPDEVICE_MARK_ARCHIVE and DUMPDEVICE_CREATE_ARCHIVEDB hold identical text, so both produce
     * the same statement from the same two arguments.
     */
    public static final String DUMPDEVICE_MARK_ARCHIVE = "exec sp_addumpdevice ''archive database'', ''{0}'', ''{1}''";

    public static final String DUMPDEVICE_CREATE_ARCHIVEDB = "exec sp_addumpdevice ''archive database'', ''{0}'', ''{1}''";

    /**
     * Reads rows of sysconfigures where parent and config both equal 19, the same filter
     * VALID_CACHE uses. a.name like {0} narrows them, and {1} is the raw ORDER BY. A correlated
     * subquery fetches the syscurconfigs value whose config and comment match, so each row carries
     * name, status, configured value and current value.
     */
    public static final String CACHE_QUERY_PRE155 = "select a.name, a.status, a.value, (select b.value from master.dbo.syscurconfigs b where b.config = a.config and b.comment = a.name) from master.dbo.sysconfigures a where parent = 19 and config = parent and a.name like ''{0}'' order by {1}";
    public static final String CACHE_QUERY = "select a.name, a.status, a.value, (select b.value from master.dbo.syscurconfigs b where b.config = a.config and b.comment = a.name), (select sum((1. + (d.high - d.low)) / (1048576. / @@pagesize)) from master.dbo.sysdevices d where d.status2&8=8 and d.phyname = a.name group by d.phyname) from master.dbo.sysconfigures a where parent = 19 and config = parent and a.name like ''{0}'' order by {1}";
    /**
     * Has the same five columns as CACHE_QUERY but keeps only caches whose status has every bit of
     * 196640 set. The inner group by uses a.name, which does not change inside the subquery, so
     * all matching devices fold into one sum.
     */
    public static final String IM_CACHE_QUERY = "select a.name, a.status, a.value, (select b.value from master.dbo.syscurconfigs b where b.config = a.config and b.comment = a.name),(select sum((1. + (d.high - d.low)) / (1048576. / @@pagesize)) from master.dbo.sysdevices d where d.status2&8=8 and d.phyname = a.name group by a.name) from master.dbo.sysconfigures a where parent = 19 and config = parent and a.name like ''{0}'' and a.status&196640=196640 order by {1}";
    /**
     * Pairs devices with status2 bit 8 set (the test the IM_ device queries use) with databases
     * that have status4 bit 4096 set, linked through sysusages by vdevno and dbid. {0} filters
     * database names and {1} device physical names. Both are LIKE patterns in quoted slots.
     */
    public static final String IM_CACHE_USED_BY_IMDB_QUERY = "select d.phyname, c.name from master.dbo.sysusages u, master.dbo.sysdevices d, master.dbo.sysdatabases c where d.vdevno = u.vdevno and d.status2&8=8 and u.dbid = c.dbid and c.status4&4096=4096 and c.name like ''{0}'' and d.phyname like ''{1}''";
    /**
     * Cluster-local form. Joining sysinstances keeps only the config rows whose instanceid belongs
     * to the instance named {0}. The slot order differs from the other cache queries: {0} is the
     * instance, {1} the cache pattern, {2} the ORDER BY.
     */
    public static final String CACHE_SDC_LOCAL_QUERY = "select a.name, a.status, a.value, (select b.value from master.dbo.syscurconfigs b where b.config = a.config and b.comment = a.name) from master.dbo.sysconfigures a, master.dbo.sysinstances c where parent = 19 and config = parent and a.name like ''{1}'' and a.instanceid = c.id and c.name = ''{0}'' order by {2}";
    /**
     * Global form: keeps config rows whose instanceid is null. As in CACHE_QUERY_PRE155, {0} is
     * the cache pattern and {1} the ORDER BY, and four columns are returned.
     */
    public static final String CACHE_SDC_GLOBAL_QUERY = "select a.name, a.status, a.value, (select b.value from master.dbo.syscurconfigs b where b.config = a.config and b.comment = a.name) from master.dbo.sysconfigures a where parent = 19 and config = parent and a.name like ''{0}'' and a.instanceid is null order by {1}";
    /**
     * Each server's srvclass is translated to a class name through spt_values rows of type X, and
     * the class access_server is left out. {0} is the server-name LIKE pattern and {1} the raw
     * ORDER BY. The X and access_server literals are written with doubled quotes because this
     * template has slots.
     */
    public static final String REMOTESERVER_QUERY = "select s.srvid, s.srvname, s.srvnetname, v.name, s.srvstatus from master.dbo.sysservers s, master.dbo.spt_values v where  s.srvclass = v.number and v.type = ''X'' and v.name not in (''access_server'') and s.srvname like ''{0}'' order by {1}";
    /**
     * The server class {1} is unquoted and pasted as the caller writes it. The server name {0} and
     * the network name {2} are quoted and quote-doubled.
     */
    public static final String CREATE_REMOTE_SERVER_QUERY = "exec sp_addserver ''{0}'', {1}, ''{2}''";
    /**
     * droplogins is passed as a bare word, not a literal. Only the server name {0} is quoted.
     */
    public static final String REMOVE_REMOTE_SERVER_QUERY = "exec sp_dropserver ''{0}'', droplogins";
    /**
     * Produces a fixed list for a class picker: type X rows with number 0 or more, access_server
     * excluded as in REMOTESERVER_QUERY, sorted by name. It has no slots.
     */
    public static final String SERVER_CLASS_QUERY = "select name from master.dbo.spt_values where type = 'X' and number >= 0 and name not in ('access_server') order by name";

    /**
     * {0} is pasted unquoted, so it must be a valid database identifier. The connection's current
     * database decides what every unprefixed table name means in the templates below, for example
     * IDENTITY_EXIST_QUERY, HAS_COMMAND_PERM_QUERY and TABLE_PARTITION_SUMMARY.
     */
    public static final String SQL_USE_DB = "USE {0}";
    /**
     * A database name that can fill the {0} of SQL_USE_DB.
     */
    public static final String MASTER = "master";

    public static final String PROCESS_QUERY = "select p.spid, p.program_name, p.cmd, l.name, p.status, p.suid, p.hostname, p.blocked, isnull(p.time_blocked,0), p.ipaddr, p.fid, convert(numeric(9,1),(convert(float,p.cpu) * (@@timeticks/convert(float,1000000)))), p.physical_io, p.loggedindatetime from master.dbo.sysprocesses p, master.dbo.syslogins l where p.suid *= l.suid order by {0}";
    /**
     * Lists blocked processes together with their locks. v1 names the lock type through spt_values
     * type L, and v2 names the lock context through type L2 after adding 2049 to the context.
     * Ordering by the first five columns keeps all rows of one spid together. It has no slots.
     */
    public static final String BLOCKED_PROCESS_QUERY = "select p.spid, p.blocked, l.id, object_name(l.id, l.dbid), db_name(l.dbid), v1.name from master.dbo.sysprocesses p, master.dbo.syslocks l, master.dbo.spt_values v1, master.dbo.spt_values v2 where l.type = v1.number and v1.type = 'L' and (l.context+2049) = v2.number and v2.type = 'L2' and p.spid = l.spid and p.blocked <> 0 order by 1,2,3,4,5";
    /**
     * Returns the same fourteen columns as PROCESS_QUERY plus p.instanceid as the fifteenth.
     * Ordering is fixed to the first column, so this template takes no argument.
     */
    public static final String PROCESS_SDC_GLOBAL_QUERY = "select p.spid, p.program_name, p.cmd, l.name, p.status, p.suid, p.hostname, p.blocked, isnull(p.time_blocked,0), p.ipaddr, p.fid, convert(numeric(9,1),(convert(float,p.cpu) * (@@timeticks/convert(float,1000000)))), p.physical_io, p.loggedindatetime, p.instanceid from master.dbo.sysprocesses p, master.dbo.syslogins l where p.suid *= l.suid order by 1";
    /**
     * Keeps the fourteen-column shape of PROCESS_QUERY by placing the literal N/A where ipaddr and
     * loggedindatetime would go. Readers that index by position keep working, but those two
     * columns arrive as text.
     */
    public static final String PROCESS_QUERY_PRE125 = "select p.spid, p.program_name, p.cmd, l.name, p.status, p.suid, p.hostname, p.blocked, isnull(p.time_blocked,0), ''N/A'', p.fid, convert(numeric(9,1),(convert(float,p.cpu) * (@@timeticks/convert(float,1000000)))), p.physical_io, ''N/A'' from master.dbo.sysprocesses p, master.dbo.syslogins l where p.suid *= l.suid order by {0}";
    /**
     * The user name is unquoted, so getString never doubles quotes in it. Whatever the caller
     * passes, quotes included, appears in the statement as written.
     */
    public static final String USER_REMOVE_QUERY = "exec sp_dropuser {0}";

    // database
    public static final String DB_SET_DML_LOGGING_MINIMAL = "alter database {0} set dml_logging = minimal";
    /**
     * {0} is a raw database identifier. DB_SET_DML_LOGGING_MINIMAL above sets the other value of
     * the same option.
     */
    public static final String DB_SET_DML_LOGGING_FULL = "alter database {0} set dml_logging = full";
    /**
     * The name is matched with like, so % or _ in it widen the match and more than one status4 row
     * can come back.
     */
    public static final String DB_GET_SETTING_FOR_DML_LOGGING = "select status4 from master..sysdatabases where name like ''{0}''";

    /**
     * The leading blank lets it be appended to a statement that has no ORDER BY of its own. {0} is
     * pasted raw.
     */
    public static final String ORDER_BY = " order by {0}";

    /**
     * Prefix only. The trailing blank separates it from the arguments the caller appends.
     * SQL_DEFAULT_CACHE below supplies a cache name as plain text.
     */
    public static final String SQL_SP_BIND_CACHE = "exec sp_bindcache ";
    public static final String SQL_SP_UNBIND_CACHE = "exec sp_unbindcache ";
    public static final String SQL_DEFAULT_CACHE = "default data cache";

    /**
     * The name sits in a quoted slot and its quotes are doubled, so a name that contains a quote
     * still reaches valid_name as one literal. VALID_LONGNAME adds an unquoted second argument
     * {1}.
     */
    public static final String VALID_NAME = "select valid_name( ''{0}'' )";
    public static final String VALID_LONGNAME = "select valid_name( ''{0}'', {1} )";
    /**
     * Both the old and the new name are quoted slots, so quotes in either are doubled.
     */
    public static final String SP_RENAME = "exec sp_rename ''{0}'', ''{1}''";

    /**
     * Lists base types: usertype from 1 to 99, with a fixed set of names left out. {0} is the
     * database whose systypes is read, pasted raw into the three-part name.
     */
    public static final String ASE_DATATYPE_INFO = "select name, usertype from {0}.dbo.systypes where usertype < 100 and usertype > 0 and name not in (''floatn'', ''datetimn'', ''numericn'', ''decimaln'', ''moneyn'', ''intn'', ''daten'', ''timen'', ''uintn'', ''bigtimen'', ''bigdatetimen'') order by name";
    /**
     * Returns login names for server {0} that are mapped with a positive suid and no remote user
     * name. REMOTE_SERVER_LOGIN_MAP_GLOBAL below returns a Y when a row with a negative suid
     * exists, so an empty result there means no such mapping exists.
     */
    public static final String REMOTE_SERVER_LOGIN_MAP_SINGLE = "select  l.name from master.dbo.syslogins l, master.dbo.sysremotelogins r, master.dbo.sysservers s where r.remoteusername is null and r.suid > 0 and r.suid = l.suid and s.srvid = r.remoteserverid and s.srvname = ''{0}''";
    public static final String REMOTE_SERVER_LOGIN_MAP_GLOBAL = "select ''Y'' from master.dbo.sysremotelogins r, master.dbo.sysservers s where r.remoteusername is null and r.suid < 0 and s.srvid = r.remoteserverid  and s.srvname = ''{0}''";
    /**
     * Both arguments are unquoted. SERVER_DROP_SAME and SERVER_MAP_SAME below take only the server
     * argument, again unquoted.
     */
    public static final String SERVER_DROP_ONE = "exec sp_dropremotelogin {0}, {1}";
    public static final String SERVER_MAP_ONE = "exec sp_addremotelogin {0}, {1}";

    public static final String SERVER_DROP_SAME = "exec sp_dropremotelogin {0}";
    public static final String SERVER_MAP_SAME = "exec sp_addremotelogin {0}";

    // For PROCESS PRIORITY
    public static final String GET_PROCESS_ATTR = "select count(*) from master.dbo.sysattributes where class = 6 and attribute = 3 and object_type = ''PS'' and object_info1 = convert(int, {0})";
    /**
     * {0} is passed through convert(int, ...), so the spid may arrive as digits in any form that
     * converts. The single row holds execlass, priority and affinity.
     */
    public static final String PROCESS_PRIORITY = "select execlass, priority, affinity from master.dbo.sysprocesses where spid = convert(int, {0})";
    /**
     * Counts attribute rows for spid {0} whose object_cinfo equals {1}. Unlike GET_PROCESS_ATTR
     * above, {0} is compared without convert, and the string match is added. A count of 0 means no
     * row has that value.
     */
    public static final String SET_PROCESS_ATTR = "select count(*) from master.dbo.sysattributes where class = 6 and attribute = 3 and object_type = ''PS'' and object_info1 = {0} and object_cinfo = ''{1}''";
    /**
     * Both arguments are unquoted and pasted as written.
     */
    public static final String PROCESS_SET_DEFAULT = "exec sp_clearpsexe {0}, {1}";
    /**
     * {0} is unquoted; {1} and {2} are quoted slots and are quote-doubled.
     */
    public static final String PROCESS_EXEC = "exec sp_setpsexe {0}, ''{1}'', ''{2}''";
    /**
     * The where clause opens with 1=1, so every later condition starts with and. The two *= outer
     * joins keep the process row when no login or no syslogshold row matches. The dbid join to
     * sysdatabases is an inner join, so a process whose dbid has no database row is not returned.
     * {0} is the spid.
     */
    public static final String PROCESS_PARAMETER = "select p.spid, p.program_name, p.cmd, l.name, p.status, p.enginenum, p.hostname, p.hostprocess, p.cpu, p.physical_io, p.memusage, p.blocked, db_name(p.dbid), p.tran_name, p.time_blocked, p.network_pktsz, h.name ,convert(varchar(30), h.starttime), p.suid , p.execlass from master.dbo.sysprocesses p, master.dbo.syslogins l, master.dbo.sysdatabases d, master.dbo.syslogshold h where 1=1 and p.suid *= l.suid and p.dbid = d.dbid and p.spid *= h.spid and p.spid={0}";

    /**
     * The new owner name is a quoted slot, so its quotes are doubled.
     */
    public static final String CHANGEDBOWNER = "exec sp_changedbowner ''{0}''";
    /**
     * DBO_USE_ONLY through IDENTITY_IN_NONUNIQUE_INDEX are option names, not statements.
     * SP_DBOPTION has no arguments, so a caller combining them appends the database, the option
     * name and its value after it.
     */
    public static final String DBO_USE_ONLY = "dbo use only";
    public static final String SINGLE_USER = "single user";
    public static final String SELECT_INTO_BULKCOPY = "select into/bulkcopy";
    public static final String TRUNC_LOG_ON_CHKPT = "trunc log on chkpt";
    public static final String NO_CHKPT_ON_RECOVERY = "no chkpt on recovery";
    public static final String ALLOW_NULLS_BY_DEFAULT = "allow nulls by default";
    public static final String DDL_IN_TRAN = "ddl in tran";
    public static final String READ_ONLY = "read only";
    public static final String ABORT_TRAN_ON_LOG_FULL = "abort tran on log full";
    public static final String NO_FREE_SPACE_ACCTG = "no free space acctg";
    public static final String AUTO_IDENTITY = "auto identity";
    public static final String IDENTITY_IN_NONUNIQUE_INDEX = "identity in nonunique index";
    public static final String SP_DBOPTION = "exec sp_dboption";
    /**
     * For rows under parent 19 with config different from parent and status bit 4 set, the size is
     * the comment text before its first K. A comment of 16K gives 16, which is converted to int
     * and multiplied by value3. If the comment has no K, charindex returns 0 and the substring
     * length becomes -1.
     */
    public static final String SYLOGCACHESSET_OPENORDERED = "select a.name, substring( a.comment, 1, charindex('K', a.comment) -1), b.value, a.value3 * convert( int, substring( a.comment, 1, charindex('K', a.comment ) -1)) from master.dbo.sysconfigures a, master.dbo.syscurconfigs b where a.parent = 19 and a.config != a.parent and b.config = a.config and b.comment = a.name and a.status & 4 = 4 order by name";
    public static final String SP_LOGIOSIZE = "exec sp_logiosize";

    // {0} = multiplier
    public static final String DEVICELIST_FILLDEVICESFORDB_PRE150 = "select d.name, (d.high - d.low + 1) / {0}, convert(int, round(a.low * (convert(float, u.size)/1048576), 0)), u.segmap from master.dbo.sysusages u, master.dbo.spt_values a, master.dbo.sysdevices d where d.low <= u.vstart and d.high >= u.size + u.vstart -1 and u.dbid = db_id( ''{1}'' ) and d.status & 2 = 2 and a.type = ''E'' and a.number = 1 order by 1";

    /**
     * Returns one row per device that holds space for database {1}. Columns: device name; the
     * device range divided by {0}; u.size divided by 1048576, scaled by the low of spt_values type
     * E number 1 and rounded to int; and the segment bitmap. This form matches devices to usage
     * rows by vdevno. The _PRE150 form above instead requires the usage range to lie inside the
     * device's low..high.
     */
    public static final String DEVICELIST_FILLDEVICESFORDB = "select d.name, (d.high - d.low + 1) / {0}, convert(int, round(a.low * (convert(float, u.size)/1048576), 0)), u.segmap from master.dbo.sysusages u, master.dbo.spt_values a, master.dbo.sysdevices d where d.vdevno = u.vdevno and u.dbid = db_id( ''{1}'' ) and d.status & 2 = 2 and a.type = ''E'' and a.number = 1 order by 1";
    /**
     * Differs from DEVICELIST_FILLDEVICESFORDB only in the device filter: status2 bit 8 instead of
     * status bit 2.
     */
    public static final String IM_DEVICELIST_FILLDEVICESFORIMDB = "select d.name, (d.high - d.low + 1) / {0}, convert(int, round(a.low * (convert(float, u.size)/1048576), 0)), u.segmap from master.dbo.sysusages u, master.dbo.spt_values a, master.dbo.sysdevices d where d.vdevno = u.vdevno and u.dbid = db_id( ''{1}'' ) and d.status2&8=8 and a.type = ''E'' and a.number = 1 order by 1";
    /**
     * Both names are quoted slots and are quote-doubled.
     */
    public static final String DATA_TO_LOG = "exec sp_logdevice ''{0}'', ''{1}''";
    /**
     * {0} database, {1} device and {2} size are all unquoted, so the size is pasted as the caller
     * formats it. INCREASE_SIZE_TO_LOG below inserts log before on and keeps the same three slots.
     */
    public static final String INCREASE_SIZE_TO_DATA = "alter database {0} on {1} = {2}";
    /**
     * Both arguments are unquoted.
     */
    public static final String SP_DEFAULT_LOCATION = "exec sp_defaultloc {0}, {1}";
    public static final String ALTER_DB_FOR_PROXY_UPDATE = "alter database {0} for proxy_update";
    public static final String INCREASE_SIZE_TO_LOG = "alter database {0} log on {1} = {2}";
    public static final String REALLOCATE_SPACE = "alter database {0} for load";
    /**
     * The durability value {1} is unquoted; ALTER_TEMPLATE below takes its template {1} the same
     * way.
     */
    public static final String ALTER_DURABILITY = "alter database {0} set durability = {1}";
    public static final String ALTER_TEMPLATE = "alter database {0} set template = {1}";

    /**
     * Lists explicit mappings on server {0}, meaning rows with a non-null remote user name. Each
     * row gives the remote user, the local login through suser_name, and the status, ordered by
     * remote user.
     */
    public static final String SPECIFIC_MAPPING_IN_RE_SERVER = "select r.remoteusername, suser_name( r.suid ), r.status from master.dbo.sysservers s, master.dbo.sysremotelogins r where s.srvid = r.remoteserverid and r.remoteusername is not null and s.srvid > 0 and s.srvname = ''{0}'' order by 1";
    public static final String LOCAL_LOGIN_FOR_RE_SERVER = "select suid, dbname, fullname, name, status from master.dbo.syslogins order by name";
    public static final String SQL_ROLES = "select name from master..syssrvroles";
    public static final String SP_REMOTEOPTION = "exec sp_remoteoption {0}";
    /**
     * Lists external login rows (class 9, type EL) for servers whose name matches {0}. suser_name
     * and role_name turn the numeric object and object_info2 values into names, and rows are
     * ordered by object_cinfo.
     */
    public static final String CIS_MAPPING = "select object_cinfo, LOGIN_NAME=suser_name(object), ROLE_NAME=role_name(object_info2) from master.dbo.sysattributes a, master.dbo.sysservers s where a.class = 9 and a.object_type = ''EL'' and a.object_info1 = s.srvid and s.srvname LIKE ''{0}'' order by object_cinfo";
    /**
     * Both arguments are unquoted; SP_ADDEXTERNALLOGIN below takes three unquoted arguments.
     */
    public static final String SP_DROPEXTERNALLOGIN = "exec sp_dropexternlogin {0}, {1}";
    public static final String SP_DROPEXTERNALROLE = "exec sp_dropexternlogin {0}, NULL, {1} "; // dropexternlogin
                                                                                              // is reused for
                                                                                              // roles
    public static final String SP_ADDEXTERNALLOGIN = "exec sp_addexternlogin {0}, {1}, {2}";
    public static final String SP_ADDEXTERNALROLE = "exec sp_addexternlogin {0}, NULL, {1} , {2}"; // addexternlogin
                                                                                                   // is reused for
                                                                                                   // roles

    public static final String DBCC_TRACEON_3604 = "dbcc traceon (3604)";
    /**
     * Turns off the trace flag that DBCC_TRACEON_3604 above turns on. Sending the two as a pair
     * keeps the flag from staying set on the connection after the command that needed it.
     */
    public static final String DBCC_TRACEOFF_3604 = "dbcc traceoff (3604)";
    /**
     * Any returned row means a process in database {0} is running DUMP DATABASE or LOAD DATABASE.
     * An empty result means neither is running.
     */
    public static final String DD_DUMP_OR_LOAD_IN_PROGRESS = "select P.cmd, D.name from master.dbo.sysprocesses P, master.dbo.sysdatabases D where ( P.cmd = ''DUMP DATABASE'' or P.cmd = ''LOAD DATABASE'' ) and D.name = ''{0}'' and P.dbid = D.dbid";

    /**
     * {0} is the spid, pasted raw.
     */
    public static final String KILL_PROCESS = "kill {0}";

    // cis
    public static final String IS_CIS_ENABLED = "select value from master.dbo.sysconfigures where comment='enable cis'";

    // web service
    public static final String IS_WS_ENABLED = "select value from master.dbo.sysconfigures where comment='enable webservices'";

    /**
     * The trailing blank lets the caller append more text. SHUTDOWN_NOWAIT is the complete with
     * nowait form.
     */
    public static final String SHUTDOWN = "shutdown ";
    public static final String SHUTDOWN_NOWAIT = "shutdown with nowait";
    /**
     * The SDC forms name the instance in {0}, unquoted.
     */
    public static final String SHUTDOWN_SDC = "shutdown {0}";
    public static final String SHUTDOWN_SDC_NOWAIT = "shutdown {0} with nowait";

    /**
     * Reports per-segment usage for database {0}. The bitmap test ((segmap / ((segment & 1) + 1))
     * / power(2, segment & 30)) & 1 checks bit number segment of u.segmap. For segment 3 it
     * divides by 2 and then by power(2, 2): segmap 11 (binary 1011) gives 11/2 = 5, 5/4 = 1, and 1
     * & 1 = 1. Splitting the divisor keeps power() at or below 2 to the 30th. status is null when
     * the segment has no threshold.
     */
    public static final String SEGMENT_QUERY = "select s.name, (select max(convert(int,t.status & 1)) from {0}.dbo.systhresholds t where s.segment=t.segment) status, sum(u.size) size, sum(u.size - curunreservedpgs(u.dbid, u.lstart, u.unreservedpgs)) used, @@thresh_hysteresis hysteresis from {0}.dbo.syssegments s, master.dbo.sysusages u where 1 = 1 and ((u.segmap / ((s.segment & 1) + 1)) / power(2, (s.segment & 30))) & 1 = 1 and u.dbid = db_id(''{0}'') and s.name like ''{1}'' group by s.name order by {2} ";

    /**
     * Archive form. {0} is the archive database and {1} the database whose sysaltusages is read.
     * Rows with location 4 are summed as used and rows with location 5 as unused, each with the
     * same bitmap test as SEGMENT_QUERY. {2} is the segment pattern and {3} the ORDER BY. Unlike
     * SEGMENT_QUERY, isnull turns a missing threshold into 0.
     */
    public static final String ARCHIVE_DB_SEGMENT_QUERY = "select s.name, (select isnull(max(convert(int,t.status & 1)),0) from {0}.dbo.systhresholds t where s.segment=t.segment) status, (select sum(u.size) from {1}.dbo.sysaltusages u where u.location = 4 and 1 = 1 and ((u.segmap / ((s.segment & 1) + 1)) / power(2, (s.segment & 30))) & 1 = 1 and u.dbid = db_id(''{0}'')) used , (select sum(u.size) from {1}.dbo.sysaltusages u where u.location = 5 and 1 = 1 and ((u.segmap / ((s.segment & 1) + 1)) / power(2, (s.segment & 30))) & 1 = 1 and u.dbid = db_id(''{0}'')) unused from {0}.dbo.syssegments s where s.name like ''{2}'' group by s.name order by {3}";

    public static final String SELECT_LANGID_QUERY = "select @@langid ";

	/**
	 * Holds the SQL text sent to the server. Templates with {n} placeholders write each literal single
	 * quote as two, the form java.text.MessageFormat turns back into one. Constants without
	 * placeholders use plain single quotes and must be sent as they are, because that formatting would
	 * strip those quotes.
	 */
	//******************************************************//
	//******************************************************//
	//   --  C O N F I G U R A T I O N S  --               //
	//******************************************************//
	//******************************************************//

    public static final String SELECT_CFG_PARAMS_QUERY =
        "select " +
        "CONFIG_ID=a.config, PARENT_ID=a.parent, " +
        "NAME=convert(char(35),a.name), VALUE=b.value, PENDING=a.value, " +
        "DEFAULT_VALUE=b.defvalue, MIN_VALUE=b.minimum_value, MAX_VALUE=b.maximum_value, " +
        "RESTART_REQ=1-convert(bit, a.status&8), DISP_LEVEL=b.display_level, " +
        "DATA_TYPE=b.datatype, CHAR_VALUE=b.value2, CHAR_PENDING=a.value2, " +
        "READONLY=convert(bit,(b.status&0x10)|(b.status&0x20)), " +
        "MSG=(select m.description from master.dbo.sysmessages m where m.error = b.message_num and m.langid = {0}) " +
        "from master.dbo.sysconfigures a, master.dbo.syscurconfigs b " +
        "where a.config=b.config and b.display_level<>null and a.parent!= 19"
    ;

    /**
     * Cluster form of the query above, with INSTANCE_ID and CLUSTER_WIDE added; CLUSTER_WIDE is 1
     * when status bit 524288 is set. RESTART_REQ is 1 - convert(bit, status & 8): status 8 gives 1
     * - 1 = 0 and status 0 gives 1. READONLY is 1 when bit 0x10 or bit 0x20 is set. Rows with
     * parent 19 are left out. SELECT_CFG_PARAMS_QUERY_APPEND can narrow the result and must come
     * before SELECT_CFG_PARAMS_QUERY_ORDERBY.
     */
    public static final String SELECT_CFG_PARAMS_QUERY_SDC =
		"select " +
		"CONFIG_ID=a.config, PARENT_ID=a.parent, " +
		"NAME=convert(char(35),a.name), VALUE=b.value, PENDING=a.value, " +
		"DEFAULT_VALUE=b.defvalue, MIN_VALUE=b.minimum_value, MAX_VALUE=b.maximum_value, " +
		"RESTART_REQ=1-convert(bit, a.status&8), DISP_LEVEL=b.display_level, " +
		"DATA_TYPE=b.datatype, CHAR_VALUE=b.value2, CHAR_PENDING=a.value2, " +
		"READONLY=convert(bit,(b.status&0x10)|(b.status&0x20)), " +
		"MSG=(select m.description from master.dbo.sysmessages m where m.error = b.message_num and m.langid = {0}), " +
		"INSTANCE_ID=a.instanceid, CLUSTER_WIDE=convert(bit,(a.status&524288)) " +
		"from master.dbo.sysconfigures a, master.dbo.syscurconfigs b " +
		"where a.config=b.config and b.display_level<>null and a.parent!= 19"
	;

	/**langId*/
    public static final String SELECT_LOGIN_PWD_CFG_PARAMS_QUERY =
        "select name=v.name, vmax=v.high, vmin=v.low, mdesc=m.description " +
        "from master.dbo.spt_values v, master.dbo.sysmessages m " +
        "where m.langid = {0} " +
        "and v.msgnum = m.error and v.type = ''PC'' " +
        "UNION " +
        "select name=v.name, vmax=v.high, vmin=v.low, mdesc=m.description " +
        "from master.dbo.spt_values v, master.dbo.sysmessages m " +
        "where m.langid = {0} " +
        "and v.msgnum = m.error " +
        "and v.name in ( ''enable last login updates'',  ''allow password downgrade'') " +
        "order by name"
    ;

    /**
     * Uses plain quotes and has no slot, as do the three LIST_ variants below.
     * SELECT_LOGIN_PWD_CFG_PARAMS_QUERY above instead takes its language id in {0}, used in both
     * halves of its union, and the union drops duplicate rows.
     */
    public static final String SP_LOGIN_PWD_OPTIONS_LIST = "exec sp_passwordpolicy 'list'";

    public static final String SP_LOGIN_PWD_OPTIONS_LIST_MIN_PWD = "exec sp_passwordpolicy 'list', 'minimum password length'";
    public static final String SP_LOGIN_PWD_OPTIONS_LIST_PWD_EXP = "exec sp_passwordpolicy 'list', 'systemwide password expiration'";
    public static final String SP_LOGIN_PWD_OPTIONS_LIST_PWD_MAX_FAIL = "exec sp_passwordpolicy 'list', 'maximum failed logins'";

    /**
     * The option name {0} is a quoted slot and is doubled. The value {1} is unquoted and pasted as
     * written. SP_LOGIN_PWD_OPTION_SET_157 below puts the value in quotes instead, which also
     * makes getString double quotes in it.
     */
    public static final String SP_LOGIN_PWD_OPTION_SET = "exec sp_passwordpolicy ''set'', ''{0}'', {1}";
    //passes the value quoted
    public static final String SP_LOGIN_PWD_OPTION_SET_157 = "exec sp_passwordpolicy ''set'', ''{0}'', ''{1}''";

    /**
     * The option name is quoted and doubled.
     */
    public static final String SP_LOGIN_PWD_OPTION_CLEAR = "exec sp_passwordpolicy ''clear'', ''{0}''";

    /**
     * Starts with a blank and with and, so it attaches to the where clause of
     * SELECT_CFG_PARAMS_QUERY or its _SDC form. The name slot is quote-doubled.
     */
    public static final String SELECT_CFG_PARAMS_QUERY_APPEND = " and a.name = ''{0}''";
    /**
     * Sorts by the third column, NAME. It must be appended last, after any APPEND condition.
     */
    public static final String SELECT_CFG_PARAMS_QUERY_ORDERBY = " order by 3 ";

    /**
     * The name is quoted and the value {1} is unquoted. SP_CONFIGURE_GET below passes only the
     * name.
     */
    public static final String SP_CONFIGURE_SET = "exec sp_configure ''{0}'', {1}";
    public static final String SP_CONFIGURE_GET = "exec sp_configure ''{0}''";

    /**
     * An option name, not a statement. It fits the {0} slot of SP_CONFIGURE_SET or
     * SP_CONFIGURE_GET.
     */
    public static final String JAVA_ENABLE_YESNO = "enable java";

    /**
     * Passes option {0}, the fixed value 0, the words drop instance, and instance {1}. Both slots
     * are quoted and doubled.
     */
    public static final String SP_CONFIGURE_DROP_INSTANCE_OPTION = "exec sp_configure ''{0}'', 0, ''drop instance'', ''{1}''";

    /**dbName*/
    public static final String OWNER_LIST_QUERY = "select u.name, g.name from {0}.dbo.sysusers u, {0}.dbo.sysusers g, master.dbo.syslogins m where u.suid *= m.suid and u.gid *= g.uid and u.uid <= 16383 and u.uid > 0 order by 1";

    public static final String SP_SERVEROPTION = "exec sp_serveroption";

    /**
     * Looks up the number stored for option name {0} among spt_values rows of type A.
     */
    public static final String REMOTE_SERVER_OPTION_STATUS_KEY = "select number from master.dbo.spt_values where type = ''A'' and name = ''{0}''";

    /**
     * The four expire statements here differ only in their option text. Each places {0} in a
     * quoted slot, so quotes in the argument are doubled.
     */
    public static final String EXPIRE_LOGIN_PASSWORDS = "exec sp_passwordpolicy ''expire login passwords'', ''{0}''";

    public static final String EXPIRE_STALE_LOGIN_PASSWORDS = "exec sp_passwordpolicy ''expire stale login passwords'', ''{0}''";

    public static final String EXPIRE_ROLE_PASSWORDS = "exec sp_passwordpolicy ''expire role passwords'', ''{0}''";

    public static final String EXPIRE_STALE_ROLE_PASSWORDS = "exec sp_passwordpolicy ''expire stale role passwords'', ''{0}''";

    /**
     * The day count {0} is placed inside quotes; all and lock are fixed literals.
     */
    public static final String LOCK_INACTIVE_LOGINS_DAYS = "exec sp_locklogin ''all'', ''lock'', ''{0}''";

    /**
     * A complete statement in plain quotes. END_PASSWORD_DOWNGRADE_157 below passes the 0 quoted
     * instead.
     */
    public static final String END_PASSWORD_DOWNGRADE = "exec sp_passwordpolicy 'set', 'allow password downgrade', 0";

    //passes the value quoted
    public static final String END_PASSWORD_DOWNGRADE_157 = "exec sp_passwordpolicy 'set', 'allow password downgrade', '0'";

    /**
     * Both list statements have no slots and use plain quotes.
     */
    public static final String LIST_ENABLE_LAST_LOGIN_UPDATES = "exec sp_passwordpolicy 'list', 'enable last login updates'";
    public static final String LIST_ALLOW_PASSWORD_DOWNGRADE = "exec sp_passwordpolicy 'list', 'allow password downgrade'";

    /**
     * Returns one row, role_number, counting roles that have a password and whose status is 0 or
     * lacks bit 4.
     */
    public static final String NUMBER_OF_ROLES_CAN_BE_EXPIRED = "select count( name ) as role_number from master.dbo.syssrvroles where password != null and ( status = 0 or status & 4 = 0 )";

    //******************************************************//
    //******************************************************//
    //   --  E X E C U T I O N    C L A S S E S  --        //
    //******************************************************//
    //******************************************************//

    public static final String EXECUTIONCLASS_QUERY =
    	"(select 'EC1', 'HIGH', 'ANYENGINE') " +
    	"union (select 'EC2', 'MEDIUM', 'ANYENGINE') " +
    	"union (select 'EC3', 'LOW','LASTONLINE') " +
    	"union (select " +
		"object_cinfo, " +
		"priority = substring(char_value,1,charindex(':',char_value)-1), " +
		"engine_group = reverse(substring(reverse(char_value),1,charindex(':',reverse(char_value))-1)) " +
		"from master.dbo.sysattributes where class = 6 and object_type='UC') " +
		"order by 1"
    ;

    /**
     * The classes listed by EXECUTIONCLASS_QUERY above combine three fixed rows with user rows
     * whose char_value is split at colons. For a:b:c, priority is the text before the first colon
     * (a). engine_group is the text after the last colon (c), found by reversing the string,
     * taking everything before its first colon, and reversing back. This statement drops class
     * {0}; the '0' is fixed.
     */
    public static final String EC_REMOVE_QUERY = "exec sp_dropexeclass ''{0}'', ''0''";
    /**
     * Any row means a user class named {0} exists (class 6, attribute 2, type UC).
     */
    public static final String VALID_EC = "select * from master.dbo.sysattributes where class = 6 and attribute = 2 and object_type = ''UC'' and object_cinfo = ''{0}''";

    /**
     * {0}, {1} and {2} are quoted slots; the 0 in third position is fixed.
     */
    public static final String EC_CREATE_QUERY = "exec sp_addexeclass ''{0}'', ''{1}'', 0, ''{2}''";


    /**
     * Lists login and application bindings for execution class {0}. It returns six columns, where
     * isnull replaces a missing object_cinfo or object_info1 name with All. The last two columns
     * are the fixed texts master and null; the second is a string, not SQL NULL.
     */
    public static final String EC_LOGIN_APPLICATION_INIT =
        "select " +
        "suser_name(object), " +
        "isnull(object_cinfo, ''All''), " +
        "object_type, " +
        "isnull(suser_name(object_info1), ''All''), " +
        "''master'', " +
        "''null'' " +
        "from master.dbo.sysattributes a " +
        "where class = 6 " +
        "and attribute = 0 " +
        "and char_value = ''{0}'' " +
        "and a.object_type in (''LG'', ''AP'')"
    ;
    /**
     * {0} fills two roles: it names the database whose sysattributes and sysusers are read, and it
     * is returned as the second column. {1} is the class. Rows are procedure bindings (type PR),
     * joined to their owner through object_info1.
     */
    public static final String EC_PROCEDURE_INIT =
        "select " +
        "isnull(object_cinfo, ''All''), " +
        "''{0}'', " +
        "name " +
        "from {0}.dbo.sysattributes a, {0}.dbo.sysusers u " +
        "where class = 6 " +
        "and attribute = 0 " +
        "and char_value = ''{1}'' " +
        "and a.object_type = ''PR'' " +
        "and a.object_info1 = u.uid"
    ;


    /**
     * A separator with blanks on both sides, for joining two selects.
     */
    public static final String UNION = " union ";
    /**
     * Returns two lists in one result: logins except probe, tagged Login, and distinct program
     * names of running processes, tagged Application, whose second column is the process execlass.
     * union removes duplicates across both halves. It has no slots.
     */
    public static final String EC_LOGIN_APP_DIALOG =
        "select name, fullname, 'Login' from master.dbo.syslogins where name != 'probe' " +
        "union " +
        "select distinct program_name, execlass, 'Application' from master.dbo.sysprocesses where program_name not in (null, ' ')"
    ;
    /**
     * Lists procedures (type P) of database {0} with their owner names, ordered by procedure name.
     */
    public static final String EC_PROCEDURE_DIALOG =
        "select o.name, u.name from {0}.dbo.sysobjects o, {0}.dbo.sysusers u where o.type = ''P'' and o.uid = u.uid order by o.name"
    ;


    /**lists database names*/
    public static final String EC_PROCEDURE_COMBO =
        "select a.name from master.dbo.sysdatabases a, master.dbo.syslogins b where a.suid = b.suid and a.status != 32 order by a.name"
    ;

    /**lists database names; instance name pattern*/
	public static final String EC_PROCEDURE_COMBO_SDC =
		"select d.name from master.dbo.sysinstances i, master.dbo.sysdatabases d, master.dbo.syslogins b where i.id = d.instanceid and i.engines_online = 1 and i.name like ''{0}'' and d.suid = b.suid and d.status != 32 " +
		"union " +
		"select d.name from master.dbo.sysdatabases d, master.dbo.syslogins b, master.dbo.sysinstances i where d.instanceid = null and d.suid = b.suid and d.status != 32"
	;

    /**
     * Both are prefixes; callers append the arguments.
     */
    public static final String SP_UNBIND_EC = "exec sp_unbindexeclass";
    public static final String SP_BIND_EC = "exec sp_bindexeclass";


    /**ServerName*/
    public static final String SERVER_INSTANCE_DB_LIST =
        "select i.name, d.name, i.engines_online from master.dbo.sysinstances i, master.dbo.sysdatabases d where i.id = d.instanceid and i.name = ''{0}'' " +
        "union " +
        "select @@instancename, name, 1 from master.dbo.sysdatabases where instanceid = null"
        ;

    /**execClass*/
    public static final String EC_SERVER_INSTANCE_NAME = "select i.name from master.dbo.sysattributes a, master.dbo.sysinstances i where a.class = 6 and a.object_type=''UC'' and a.object_cinfo=''{0}'' and a.object_info3=i.id";

    /**dbName*/
    public static final String SERVER_INSTANCE_OF_DB =
        "select isnull(i.name, @@instancename) from master.dbo.sysinstances i, master.dbo.sysdatabases d where i.id=d.instanceid and d.name=''{0}''"
    ;

    //******************************************************//
    //******************************************************//
    //   --  T R A N S A C T I O N S  --                   //
    //******************************************************//
    //******************************************************//


    //get_all_xact
    public static final String TRANSACTION_QUERY =
        "select " +
        "type = convert(char(11),v3.name), " +
        "coordinator = convert(char(10), v4.name), " +
        "begintime=convert(char(19), starttime), " +
        "state = convert(char(17),v1.name), " +
        "connection = convert(char(9), v2.name), " +
        "dbid=masterdbid, spid, loid, namelen, xactname, starttime, xactkey " +
        "from master.dbo.systransactions s, master.dbo.spt_values v1, master.dbo.spt_values v2, " +
        "master.dbo.spt_values v3, master.dbo.spt_values v4 " +
        "where s.state = v1.number and v1.type = 'T1' " +
        "and s.connection = v2.number and v2.type = 'T2' " +
        "and s.type = v3.number and v3.type = 'T3' " +
        "and s.coordinator = v4.number and v4.type = 'T4'"
    ;


    /**xactKey*/
    public static final String REMOTESERVERS_OF_TRANSACTION =
        "select srvname from master.dbo.systransactions where xactkey = {0}"
    ;

    /**xactKey*/
    public static final String LOCKS_OF_TRANSACTION =
        "select " +
        "l.loid, db_name(l.dbid), table_id=l.id, l.page " +
        "from master.dbo.syslocks l, master.dbo.systransactions t " +
        "where l.loid = t.loid and t.xactkey = {0}"
    ;

    /**xactKey*/
    public static final String ALTER_TRANSACTION_ABORT =
        "dbcc complete_xact (''{0}'', ''rollback'') "
    ;

    /**xactKey*/
    public static final String ALTER_TRANSACTION_COMMIT =
        "dbcc complete_xact (''{0}'', ''commit'') "
    ;

    /**xactKey*/
    public static final String ALTER_TRANSACTION_CLEANUP =
        "dbcc forget_xact (''{0}'') "
    ;

    //******************************************************//
    //******************************************************//
    //   --  L O C K S  --                                 //
    //******************************************************//
    //******************************************************//


    public static final String LOCK_QUERY =
        "select " +
        "l.loid, " +
        "dbname = db_name(l.dbid), " +
        "l.class, " +
        "table_id = l.id, " +
        "l.fid, " +
        "l.spid, " +
        "locktype = v1.name, " +
        "l.page, " +
        "l.row, " +
        "context=v2.name, " +
        "x.name " +
        "from master.dbo.syslocks l, master.dbo.spt_values v1, master.dbo.spt_values v2, " +
        "master.dbo.syslogins x, master.dbo.sysprocesses p " +
        "where l.type = v1.number " +
        "and v1.type = 'L' " +
        "and (l.context+2049) = v2.number " +
        "and v2.type = 'L2' " +
        "and p.spid = l.spid " +
        "and p.suid *= x.suid " +
        "order by fid, spid, loid, dbname, table_id, locktype, page, row"
    ;

	/**
	 * Returns twelve columns: the eleven of LOCK_QUERY above plus p.instanceid. Lock type and
	 * context names come from spt_values types L and L2, with the context matched after adding
	 * 2049. p.suid *= x.suid keeps a lock whose process has no login row. Ordering is fixed by
	 * fid, spid, loid, database, table, lock type, page and row.
	 */
	public static final String LOCK_SDC_GLOBAL_QUERY =
		"select " +
		"l.loid, " +
		"dbname = db_name(l.dbid), " +
		"l.class, " +
		"table_id = l.id, " +
		"l.fid, " +
		"l.spid, " +
		"locktype = v1.name, " +
		"l.page, " +
		"l.row, " +
		"context=v2.name, " +
		"x.name, " +
		"p.instanceid " +
		"from master.dbo.syslocks l, master.dbo.spt_values v1, master.dbo.spt_values v2, " +
		"master.dbo.syslogins x, master.dbo.sysprocesses p " +
		"where l.type = v1.number " +
		"and v1.type = 'L' " +
		"and (l.context+2049) = v2.number " +
		"and v2.type = 'L2' " +
		"and p.spid = l.spid " +
		"and p.suid *= x.suid " +
		"order by fid, spid, loid, dbname, table_id, locktype, page, row"
	;

    //******************************************************//
    //******************************************************//
    //   --  E N G I N E  G R O U P S  --                  //
    //******************************************************//
    //******************************************************//


    public static final String ENGINEGROUP_CREATE = "exec sp_addengine {0}, ''{1}''";
    /**
     * The engine number {0} is unquoted and the group name {1} is quoted. ENGINEGROUP_CREATE above
     * has the same shape.
     */
    public static final String ENGINEGROUP_REMOVE = "exec sp_dropengine {0}, ''{1}''";

    //get_anyengine;
    public static final String ANY_ENGINE_QUERY =
        "select engine, status, affinitied, convert(varchar, starttime, 100) " +
        "from master.dbo.sysengines where status = 'online'"
    ;

    //get_lastengine;
    public static final String LAST_ENGINE_QUERY =
        "select engine, status, affinitied, convert(varchar, starttime, 100) " +
        "from master.dbo.sysengines where status = 'online' and engine in " +
        "(select  max(engine) from master.dbo.sysengines where status = 'online') "
    ;


    /**
     * Returns a single row: the highest engine number that is online. LAST_ENGINE_QUERY above uses
     * the same subquery to return that engine's details.
     */
    public static final String ONLINE_ENGINE_QUERY =
        "select max(engine) from master.dbo.sysengines where status='online'"
    ;

    /**
     * Reads engine group rows (class 6, attribute 1, type EG). substring(char_value, 1,
     * char_length(char_value) - 1) drops the final character, so a value of 0,1, becomes 0,1. It
     * has no slots and uses plain quotes; MORE_ENGINE_QUERY1 below adds a name slot and doubles
     * its quotes.
     */
    public static final String MORE_ENGINE_QUERY =
        "select " +
        "object_cinfo, " +
        "substring(char_value,1, char_length(char_value)-1), " +
        "text_value " +
        "from master.dbo.sysattributes " +
        "where class = 6 " +
        "and attribute = 1 " +
        "and object_type = 'EG' "
    ;

    /**engGroup name*/
    public static final String MORE_ENGINE_QUERY1 =
        "select " +
        "object_cinfo, " +
        "substring(char_value,1, char_length(char_value)-1), " +
        "text_value " +
        "from master.dbo.sysattributes " +
        "where class = 6 " +
        "and attribute = 1 " +
        "and object_type = ''EG'' " +
        "and object_cinfo = ''{0}'' "
    ;

    /**engGroup name*/
    public static final String VALID_GROUP =
        "select * from master.dbo.sysattributes where class = 6 and attribute = 1 and object_type = ''EG'' and object_cinfo = ''{0}'' "
    ;

    /**engGroup name*/
    public static final String ENGINE_GROUP_GENERAL =
        "select " +
        "object_cinfo, " +
        "substring(char_value,1, char_length(char_value)-1) " +
        "from master.dbo.sysattributes " +
        "where class = 6 " +
        "and attribute = 2 " +
        "and object_type = ''UC'' " +
        "and charindex(''{0}'', char_value) > 0 "
    ;

    /**engIds*/
    public static final String ENGINE_IN_QUERY =
        "select engine, status, affinitied, convert(varchar, starttime, 100) " +
        "from master.dbo.sysengines where engine in ({0}) "
    ;

    //------- SDC -----------

    public static final String SDC_ENGINEGROUP_CREATE = "exec sp_addengine {0}, ''{1}'', {2}";
    /**
     * Same as ENGINEGROUP_REMOVE with an extra unquoted third argument {2}. The SDC queries below
     * filter engines by instanceid {0}, and SDC_LAST_ENGINE_QUERY uses {0} twice.
     */
    public static final String SDC_ENGINEGROUP_REMOVE = "exec sp_dropengine {0}, ''{1}'', {2}";

    /**instanceId*/
    public static final String SDC_ANY_ENGINE_QUERY =
        "select engine, status, affinitied, convert(varchar, starttime, 100) " +
        "from master.dbo.sysengines where instanceid = {0} and status = ''online''"
    ;

    /**instanceId*/
    public static final String SDC_LAST_ENGINE_QUERY =
        "select engine, status, affinitied, convert(varchar, starttime, 100) " +
        "from master.dbo.sysengines where instanceid = {0} and status = ''online'' and engine in " +
        "(select  max(engine) from master.dbo.sysengines where instanceid = {0} and status = ''online'') "
    ;

    /**instanceId*/
    public static final String SDC_ONLINE_ENGINE_QUERY =
        "select max(engine) from master.dbo.sysengines where instanceid = {0} and status=''online''"
    ;

    /**instanceId*/
    public static final String SDC_MORE_ENGINE_QUERY =
        "select " +
        "object_cinfo, " +
        "substring(char_value,1, char_length(char_value)-1), " +
        "text_value " +
        "from master.dbo.sysattributes " +
        "where class = 6 " +
        "and attribute = 1 " +
        "and object_type = ''EG'' " +
        "and object_info3 = {0}"
    ;

    /**engGroup name*/
    public static final String SDC_MORE_ENGINE_QUERY1 =
        "select " +
        "object_cinfo, " +
        "substring(char_value,1, char_length(char_value)-1), " +
        "text_value " +
        "from master.dbo.sysattributes " +
        "where class = 6 " +
        "and attribute = 1 " +
        "and object_type = ''EG'' " +
        "and object_cinfo = ''{0}'' "
    ;

    /**engGroup name*/
    public static final String SDC_VALID_GROUP =
        "select * from master.dbo.sysattributes where class = 6 and attribute = 1 and object_type = ''EG'' and object_cinfo = ''{0}'' "
    ;

    /**engGroup name*/
    public static final String SDC_ENGINE_GROUP_GENERAL =
        "select " +
        "object_cinfo, " +
        "substring(char_value,1, char_length(char_value)-1) " +
        "from master.dbo.sysattributes " +
        "where class = 6 " +
        "and attribute = 2 " +
        "and object_type = ''UC'' " +
        "and charindex(''{0}'', char_value) > 0 "
    ;

    /**engIds*/
    public static final String SDC_ENGINE_IN_QUERY =
        "select engine, status, affinitied, convert(varchar, starttime, 100) " +
        "from master.dbo.sysengines where engine in ({0}) "
    ;


    //******************************************************//
    //******************************************************//
    //   --  D A T A B A S E    D E V I C E S  --           //
    //******************************************************//
    //******************************************************//

    /**
     * 1:   device name pattern
     * 2:	order by clause
     */
    public static final String DATABASEDEVICE_OPEN_QUERY_PRE150 =
		"select " +
		"NAME=d.name, " +
		"SIZE=ltrim(str((1. + (d.high - d.low)) / (1048576. / @@pagesize), 10, 2)), " +
		"UNUSEDSIZE=(SELECT (1. + (d.high - d.low)) / (1048576. / @@pagesize)-((sum(u.size)/512.0)*((select low from master.dbo.spt_values where number=1 and type=''E'')/@@pagesize)) " +
		"FROM master.dbo.sysusages u where u.vstart between d.low and d.high), " +
		"PHYSICALNAME=d.phyname, " +
		"STATUS=d.status, " +
		"MIRRORNAME=d.mirrorname, " +
		"LOW=d.low, " +
		"HIGH=d.high, " +
		"DEVICENUM=(select convert(tinyint, substring(convert(binary(4), d.low),v.low,1)) from  master.dbo.spt_values v where v.type = ''E'' and v.number=3) " +
		"from master.dbo.sysdevices d " +
		"where d.cntrltype = 0 " +
		"and d.status&12!=12 " +
		"and d.name like ''{1}'' " +
		"group by d.name " +
		"order by {2}"
	;

	/**
	 * 1:   device name pattern
	 * 2:	order by clause
	 */
	public static final String DATABASEDEVICE_OPEN_QUERY =
		"select " +
		"NAME=d.name, " +
		"SIZE=ltrim(str((1. + (d.high - d.low)) / (1048576. / @@pagesize), 10, 2)), " +
		"UNUSEDSIZE=(SELECT (1. + (d.high - d.low)) / (1048576. / @@pagesize)-((sum(u.size)/512.0)*(@@maxpagesize/@@pagesize)) " +
		"FROM master.dbo.sysusages u WHERE u.vdevno=d.vdevno), " +
		"PHYSICALNAME=d.phyname, " +
		"STATUS=d.status, " +
		"MIRRORNAME=d.mirrorname, " +
		"LOW=d.low, " +
		"HIGH=d.high, " +
		"DEVICENUM = d.vdevno, " +
		"STATUS2=d.status2 " +
		"from master.dbo.sysdevices d " +
		"where d.cntrltype = 0 " +
		"and d.status&12!=12 " +
		"and d.status2&8!=8 " +
		"and d.name like ''{1}'' " +
		"group by d.name " +
		"order by {2}"
	;

    /**
     * 1:   device name pattern
     * 2:	order by clause
     */
    public static final String IM_DATABASEDEVICE_OPEN_QUERY =
        "select " +
        "NAME=d.name, " +
        "SIZE=ltrim(str((1. + (d.high - d.low)) / (1048576. / @@pagesize), 10, 2)), " +
        "UNUSEDSIZE=(SELECT (1. + (d.high - d.low)) / (1048576. / @@pagesize)-((sum(u.size)/512.0)*(@@maxpagesize/@@pagesize)) " +
        "FROM master.dbo.sysusages u WHERE u.vdevno=d.vdevno), " +
        "PHYSICALNAME=d.phyname, " +
        "STATUS=d.status, " +
        "MIRRORNAME=d.mirrorname, " +
        "LOW=d.low, " +
        "HIGH=d.high, " +
        "DEVICENUM = d.vdevno, " +
        "STATUS2=d.status2 " +
        "from master.dbo.sysdevices d " +
        "where d.status2&8=8 " +
        "and d.name like ''{1}'' " +
        "group by d.name " +
        "order by {2}"
    ;
	/**
	 * 0:	name pattern, also returned as PHYSICALNAME
	 * 1:   physical name pattern
	 * 2:	order by clause
	 */
	public static final String IM_CACHE_DATABASEDEVICE_OPEN_QUERY =
		"select " +
		"NAME=d.name, " +
		"SIZE=ltrim(str((1. + (d.high - d.low)) / (1048576. / @@pagesize), 10, 2)), " +
		"UNUSEDSIZE=(SELECT (1. + (d.high - d.low)) / (1048576. / @@pagesize)-((sum(u.size)/512.0)*(@@maxpagesize/@@pagesize)) " +
		"FROM master.dbo.sysusages u WHERE u.vdevno=d.vdevno), " +
		"PHYSICALNAME=''{0}'', " +
		"STATUS=d.status, " +
		"MIRRORNAME=d.mirrorname, " +
		"LOW=d.low, " +
		"HIGH=d.high, " +
		"DEVICENUM = d.vdevno, " +
		"STATUS2=d.status2 " +
		"from master.dbo.sysdevices d " +
		"where d.status2=8 " +
		"and d.name like ''{0}'' " +
		"and d.phyname like ''{1}'' " +
		"group by d.name " +
		"order by {2}"
	;


    //------- SDC -----------

     /**
      * 1:   device name pattern
      * 2:	order by clause
      * 3:    instance id
      */
     public static final String DATABASEDEVICE_SDC_OPEN_QUERY =
     	"select " +
     	"NAME=d.name, " +
     	"SIZE=ltrim(str((1. + (d.high - d.low)) / (1048576. / @@pagesize), 10, 2)), " +
     	"UNUSEDSIZE=(SELECT (1. + (d.high - d.low)) / (1048576. / @@pagesize)-((sum(u.size)/512.0)*(@@maxpagesize/@@pagesize)) " +
     	"FROM master.dbo.sysusages u WHERE u.vdevno=d.vdevno), " +
     	"PHYSICALNAME=d.phyname, " +
     	"STATUS=d.status, " +
     	"MIRRORNAME=d.mirrorname, " +
     	"LOW=d.low, " +
     	"HIGH=d.high, " +
     	"DEVICENUM = d.vdevno, " +
     	"STATUS2=d.status2 " +
     	"from master.dbo.sysdevices d " +
     	"where d.cntrltype = 0 " +
     	"and d.name like ''{1}'' " +
     	"and d.instanceid = ''{3}'' " +
		"group by d.name " +
		"order by {2}"
	;

	/**
	 * 1:   device name pattern
	 * 2:	order by clause
	 */
    public static final String DATABASEDEVICE_SDC_GLOBAL_QUERY =
    	"select " +
    	"NAME=d.name, " +
    	"SIZE=ltrim(str((1. + (d.high - d.low)) / (1048576. / @@pagesize), 10, 2)), " +
    	"UNUSEDSIZE=(SELECT (1. + (d.high - d.low)) / (1048576. / @@pagesize)-((sum(u.size)/512.0)*(@@maxpagesize/@@pagesize)) " +
    	"FROM master.dbo.sysusages u WHERE u.vdevno=d.vdevno), " +
    	"PHYSICALNAME=d.phyname, " +
    	"STATUS=d.status, " +
    	"MIRRORNAME=d.mirrorname, " +
    	"LOW=d.low, " +
    	"HIGH=d.high, " +
    	"DEVICENUM = d.vdevno, " +
    	"STATUS2=d.status2 " +
    	"from master.dbo.sysdevices d " +
    	"where d.cntrltype = 0 " +
    	"and d.name like ''{1}'' " +
    	"and d.instanceid is null " +
		"group by d.name " +
		"order by {2}"
	;

	/**
	 * SQL statement templates covering device, segment, login and
	 * auto-expansion queries.
	 */
	
	
	public static final String  DATABASEDEVICE_SDC_LOCAL_QUERY        = 
		"select NAME=d.name, "+
		"SIZE=ltrim(str((1. + (d.high - d.low)) / (1048576. / @@pagesize), 10, 2)), "+
		"UNUSEDSIZE=(SELECT (1. + (d.high - d.low)) / (1048576. / @@pagesize)-((sum(u.size)/512.0)*(@@maxpagesize/@@pagesize)) FROM master.dbo.sysusages u WHERE u.vdevno=d.vdevno), "+
		"PHYSICALNAME=d.phyname, "+
		"STATUS=d.status, "+
		"MIRRORNAME=d.mirrorname, "+
		"LOW=d.low, "+
		"HIGH=d.high, " +
		"DEVICENUM = d.vdevno, " +
		"STATUS2=d.status2 " +
		"from master.dbo.sysdevices d, master.dbo.sysinstances c where d.cntrltype = 0 and d.name like ''{1}'' and (d.status2 & 2) = 2 and d.instanceid = c.id and c.name = ''{3}'' " +
		"group by d.name order by {2}";

	/**
	 * The device name and physical path are quoted and quote-doubled. vdevno {2} and size {3} are
	 * unquoted. cntrltype=0 is fixed, which matches the cntrltype = 0 filter of the device list
	 * queries above.
	 */
	public static final String DATABASEDEVICE_CREATE_QUERY = 
		"disk init name=''{0}'', physname=''{1}'', vdevno={2}, size={3}, cntrltype=0";
	
	/**
	 * Unlike DATABASEDEVICE_CREATE_QUERY, the size {2} here is a quoted slot and is quote-doubled.
	 * The type literal is fixed.
	 */
	public static final String IM_DATABASEDEVICE_CREATE_QUERY =
		"disk init name=''{0}'', physname=''{1}'', size=''{2}'', " +
			"type = ''inmemory''";

	/**
	 * Start of a disk init built from pieces. Each option fragment below begins with a comma, so
	 * it is appended after the name and physical name parameters the caller adds.
	 */
	public static final String DISK_INIT = 
		"disk init";
	/**
	 * The vstart value {0} is pasted raw.
	 */
	public static final String DATABASEDEVICE_VSTART_OPTION = 
		", vstart={0}";
	/**
	 * Ends at the equals sign; the caller appends the value. DATABASEDEVICE_DIRECTIO_OPTION below
	 * works the same way.
	 */
	public static final String DATABASEDEVICE_SYNC_OPTION = 
		", dsync=";
	public static final String DATABASEDEVICE_DIRECTIO_OPTION = 
		", directio=";
	/**
	 * The instance {0} is pasted raw.
	 */
	public static final String DATABASEDEVICE_SDC_INSTANCE_OPTION =
		", instance={0}";
	public static final String DATABASEDEVICE_SKIP_ALLOC_OPTION = 
		", skip_alloc= true";
	/**
	 * All three arguments are quoted slots and are quote-doubled.
	 */
	public static final String DATABASEDEVICE_MIRROR_QUERY =
		"disk mirror name=''{0}'', mirror=''{1}'', writes = ''{2}''";

	/**
	 * Same text as DUMPDEVICE_REMOVE_QUERY.
	 */
	public static final String DATABASEDEVICE_REMOVE_QUERY = "exec sp_dropdevice ''{0}''";

	/**
	 * Plain quotes and no slot.
	 */
	public static final String DISK_MIRROR_DISABLED = "exec sp_configure 'disable disk mirroring'";	
	/**
	 * The size {1} sits inside the literal before M, so 200 yields size = '200M'. Because the slot
	 * reads ''{1}M'' and not ''{1}'', getString does not double quotes in it. {2} is pasted raw
	 * after the size.
	 */
	public static final String DISK_RESIZE = "disk resize name = ''{0}'' , size = ''{1}M'' {2}";

	/**
	 * Lists devices whose status has bit 1 set. It has no slot.
	 */
	public static final String DATABASEDEVICE_DEFAULT = "select name from master..sysdevices where ((status & 1) != 0) ";
	/**
	 * The device name is unquoted in both the on and off forms.
	 */
	public static final String SET_DATABASEDEVICE_DEFAULT_ON = "exec sp_diskdefault {0}, defaulton";
	public static final String SET_DATABASEDEVICE_DEFAULT_OFF = "exec sp_diskdefault {0}, defaultoff";

	/**
	 * Four toggles. The device name {0} is unquoted and the attribute and its true or false value
	 * are fixed.
	 */
	public static final String SET_DATABASEDEVICE_SYNC_ON = "exec sp_deviceattr {0}, dsync, true";
	public static final String SET_DATABASEDEVICE_SYNC_OFF = "exec sp_deviceattr {0}, dsync, false";
	public static final String SET_DATABASEDEVICE_DIRECT_IO_ON = "exec sp_deviceattr {0}, directio, true";
	public static final String SET_DATABASEDEVICE_DIRECT_IO_OFF = "exec sp_deviceattr {0}, directio, false";
	
	/**
	 * Both the remirror and unmirror forms quote the device name.
	 */
	public static final String DATABASEDEVICE_REMIRROR = "disk remirror name = ''{0}''";
	public static final String DATABASEDEVICE_UNMIRROR = "disk unmirror name= ''{0}''";

	/**
	 * Lists segments of database {0} that use device {1}. The device must cover the whole usage
	 * range (low <= vstart and high >= vstart + size - 1) and have status bit 2 set, and the
	 * bitmap test keeps bit number segment of segmap. DATABASEDEVICE_SEGMENT below matches by
	 * vdevno instead and also accepts devices with status2 bit 8.
	 */
	public static final String	DATABASEDEVICE_SEGMENT_PRE150				=
		"select distinct S.name from master.dbo.sysusages U, master.dbo.sysdevices D, {0}.dbo.syssegments S "+
		"where U.dbid=db_id(''{0}'') and D.status&2=2 and D.low <= U.vstart and "+
		"D.high >= U.vstart+(U.size - 1) and "+
		"((U.segmap/((S.segment&1)+1))/power(2,(S.segment&30)))&1 = 1 and D.name=''{1}''";
	
	public static final String	DATABASEDEVICE_SEGMENT				=
		"select distinct S.name from master.dbo.sysusages U, master.dbo.sysdevices D, {0}.dbo.syssegments S "+
		"where U.dbid=db_id(''{0}'') and (D.status&2=2 or D.status2&8=8) and "+
		"((U.segmap/((S.segment&1)+1))/power(2,(S.segment&30)))&1=1 and "+
		"D.vdevno=U.vdevno and D.name=''{1}''";

	/**
	 * Lists databases on device {0}, with summed usage divided by {1}. Databases whose status has
	 * bit 0x20 or 0x100 set are left out. A usage row belongs to the device when its vstart lies
	 * within the device's low..high.
	 */
	public static final String	DATABASEDEVICE_DATABASE_PRE150				=
		"select a.name, a.dbid, sum(b.size)/{1}, (select l.name from master.dbo.syslogins l where l.suid=a.suid) "+
		"from master.dbo.sysdatabases a, master.dbo.sysusages b, master.dbo.sysdevices c "+
		"where (a.dbid=b.dbid) and (b.vstart<=c.high) and (b.vstart>=c.low) and (c.name=''{0}'') and "+
		"((a.status&0x20)=0) and ((a.status&0x100)=0) group by a.name";
	
	/**
	 * Returns the same four columns as the _PRE150 form but matches usage rows to the device by
	 * vdevno.
	 */
	public static final String	DATABASEDEVICE_DATABASE				=
		"select a.name, a.dbid, sum(b.size)/{1}, (select l.name from master.dbo.syslogins l where l.suid=a.suid) "+
		"from master.dbo.sysdatabases a, master.dbo.sysusages b, master.dbo.sysdevices c "+
		"where (a.dbid=b.dbid) and b.vdevno = c.vdevno and (c.name=''{0}'') and "+
		"((a.status&0x20)=0) and ((a.status&0x100)=0) group by a.name";
	
	public static final String	CACHE_IMDB_DEVICES =
		"select NAME=d.name,SIZE=ltrim(str((1. + (d.high - d.low)) / (1048576. / @@pagesize), 10, 2)) from master.dbo.sysdevices d " +
			"where d.phyname like ''{0}'' " +
			"group by d.name order by 1";

	
	/**
	 * Returns the current value stored for config number 116.
	 */
	public static final String	AVAILABLE_DEVICE_QUERY = "select value from master.dbo.sysconfigures where config=116";
	
	/**
	 * Device number the _PRE150 way: one byte taken from the 4-byte binary of d.low, at the offset
	 * held in the low of spt_values type E number 3. The same expression gives DEVICENUM in
	 * DATABASEDEVICE_OPEN_QUERY_PRE150. Plain quotes, no slots.
	 */
	public static final String	SELECT_DEVICE_NAME_AND_NUMBER_PRE150	=
		"select d.name, DEVICENUM=convert(tinyint, substring(convert(binary(4),d.low),v.low,1)) "+
		"from master.dbo.sysdevices d, master.dbo.spt_values v where v.type = 'E' and v.number = 3 and d.cntrltype = 0 order by DEVICENUM";

	/**
	 * Returns device names with vdevno, in ascending vdevno order.
	 */
	public static final String	SELECT_DEVICE_NAME_AND_NUMBER	=
		"select name, vdevno from master.dbo.sysdevices where cntrltype = 0 order by vdevno";

	// End Database Devices

	public static final String	GET_DEFAULT_DB_SIZE	= "select value from master.dbo.sysconfigures where name = 'default database size'";
	/**
	 * Runs sp_helpdb for model; the trailing blank is part of the text.
	 */
	public static final String	GET_MODEL_DB_SIZE	= "exec sp_helpdb model ";
	
	public static final String GET_DBLIST_WITH_SERVER_INSTANCE = 
			"select i.name, d.name, i.engines_online from " +
			"master.dbo.sysinstances i, master.dbo.sysdatabases d where i.id = d.instanceid " +
			"union select @@instancename, name, 1 from master.dbo.sysdatabases where instanceid = null";
	
	/**
	 * Database Deployment
	 */
	public static final String SP_REMOTESQL = "exec sp_remotesql {0}, ";

	/**
	 * Server Deployment
	 */
	public static final String GET_INSTANCENAME = "select @@instancename"; 
	/**
	 * A single-value global variable query, like GET_INSTANCENAME above.
	 */
	public static final String GET_QUORUMENAME = "select @@quorum_physname";

	// Queries for enable/disable backupserver HA (Availability)
	public static final String GET_BACKUPSERVER_HA = "exec sp_configure 'enable backupserver HA'";
	/**
	 * Uses plain quotes. GET_BACKUPSERVER_HA above reads the same option, and
	 * SET_BACKUPSERVER_HA_OFF below sets it to 0.
	 */
	public static final String SET_BACKUPSERVER_HA_ON = "exec sp_configure 'enable backupserver HA', 1";
	public static final String SET_BACKUPSERVER_HA_OFF = "exec sp_configure 'enable backupserver HA', 0";

	// Query for available languages
	public static final String AVAILABLE_LANGUAGES = "select name from master.dbo.syslanguages order by 1";

	// Query for create Login
	public static final String CREATE_LOGIN_QUERY = "exec sp_addlogin ''{0}'', {1}, @defdb = ''{2}'', @deflanguage = ''{3}'', @auth_mech = ''{4}''";

	
	/**
	 * The login name is unquoted.
	 */
	public static final String LOGIN_REMOVE_QUERY = "exec sp_droplogin {0}";

	// Query for modify login - full name
	public static final String MODIFY_LOGIN_FULLNAME = "exec sp_modifylogin {0}, fullname, ''{1}''";

	// Query for modify login deflanguage
	public static final String MODIFY_LOGIN_LANG = "exec sp_modifylogin {0}, deflanguage, ''{1}''";

	// Query for modify login defdb
	public static final String MODIFY_LOGIN_DB = "exec sp_modifylogin {0}, defdb, ''{1}'' ";

	// Query for get Password expire interval value
	public static final String LOGIN_EXPIRE_INFO = "select int_value from master.dbo.sysattributes where object_type = ''PS'' and attribute = 0 and object = {0} and object_cinfo = ''login''";

	
	// Query for alter Login password
	public static final String PASSWORD_CHANGE_LOGIN = "exec sp_password {0}, {1}, {2}";
	// Query for alter login lock information
	public static final String SET_LOGIN_LOCK   = "exec sp_locklogin {0}, ''lock''";
	/**
	 * The login {0} is unquoted; lock and unlock are fixed literals.
	 */
	public static final String SET_LOGIN_UNLOCK = "exec sp_locklogin {0}, ''unlock''";
	
	/**
	 * Lists databases owned by suid {0}, with sum(c.size/{1}) each. When {1} is an integer
	 * literal, each usage row is divided before summing, using integer division: rows of 100 and
	 * 412 with {1} = 512 sum to 0 + 0 = 0, not 1.
	 */
	public static final String LOGIN_DATABASE_OWNED = "select a.name, sum(c.size/{1}) " +
       "from master.dbo.sysdatabases a,master.dbo.syslogins b, master.dbo.sysusages c " +
       "where (a.suid = b.suid) and (b.suid = {0}) " +
       "and a.dbid=c.dbid " +
       "group by a.name";
	
	// Query for login Add Role
	public static final String LOGIN_ADD_ROLE = 
			"select name from master.dbo.syssrvroles " +
				"where name not in (select role_name(lr.srid) " +
						"from master.dbo.sysloginroles lr, master.dbo.syslogins l where lr.suid = l.suid and l.name = ''{0}'') " +
				"order by 1";

	// Query for login init Role
	public static final String LOGIN_INIT_ROLE = "select role_name(lr.srid), ''{1}'' from master.dbo.sysloginroles lr, master.dbo.syslogins l where lr.suid = l.suid and l.name = ''{0}'' and lr.status = 1 " +
			"union " +
			"select role_name(lr.srid), ''{2}'' from master.dbo.sysloginroles lr, master.dbo.syslogins l where lr.suid = l.suid and l.name = ''{0}'' and lr.status = 0 " +
			"order by 1";

	// Query for revoke a role from login
	public static final String ROVOKE_ROLE_FROM_LOGIN = "revoke role {0} from {1}";

	// Query for grant role to login
	public static final String GRANT_ROLE_TO_LOGIN = "grant role {0} to {1} ";

	// Query for setting a role as default
	//    add default role: {0} is the role name, {1} the login name
	public static final String MODIFY_DEFAULTROLE_AS_YES = "exec sp_modifylogin ''{1}'', ''add default role'', ''{0}'' ";
	//   drop default role: {0} is the role name, {1} the login name
	public static final String MODIFY_DEFAULTROLE_AS_NO = "exec sp_modifylogin ''{1}'', ''drop default role'', ''{0}'' ";

	// Query for IsLoginAlias
	public static final String IS_LOGIN_ALIAS = "select u.name from {0}.dbo.sysusers u, master.dbo.syslogins l, {0}.dbo.sysalternates a where l.name=''{1}'' and l.suid=a.suid and a.altsuid=u.suid";
	
	// Query for IsLoginDirect
	public static final String IS_LOGIN_DIRECT = "select u.name from {0}.dbo.sysusers u, master.dbo.syslogins l where u.gid!=u.uid and l.name=''{1}'' and l.suid=u.suid";

	// Query for getting alias names and login mapping to each of them
	public static final String LOGIN_ALIAS_LIST = "select u.name, g.name from {0}.dbo.sysusers u, {0}.dbo.sysusers g, master.dbo.syslogins m where u.suid *= m.suid and u.gid *= g.uid and u.uid <= 16383 and u.uid > 0 order by 1";
	
	// Query for SP_DROP_ALIAS
	public static final String LOGIN_DROP_ALIAS  = "exec sp_dropalias {0}";

	// Query for SP_ADD_ALIAS
	public static final String LOGIN_ADD_ALIAS = "exec sp_addalias {0}, {1}";
	
	// Queries for login password and failed-login policies
	public static final String MIN_LOGIN_PASSWORD_LENGTH = "select int_value from master.dbo.sysattributes where object_type = ''PS'' and attribute = 1 and object = {0} and object_cinfo = ''login''";
	/**
	 * Returns one value, looked up by configuration name.
	 */
	public static final String SYSTEMWIDE_LOGIN_EXPIRE_INFO = "select value from master.dbo.sysconfigures where name = 'systemwide password expiration'";
	/**
	 * Per-login limit for suid {0}, stored as attribute 2 under type PS. MIN_LOGIN_PASSWORD_LENGTH
	 * and LOGIN_EXPIRE_INFO above read attributes 1 and 0 in the same way.
	 */
	public static final String MAX_FAILED_LOGINS = "select int_value from master.dbo.sysattributes where object_type = ''PS'' and attribute = 2 and object = {0} and object_cinfo = ''login''";
	/**
	 * The system-wide counterpart of MAX_FAILED_LOGINS, read by configuration name.
	 */
	public static final String SYSTEMWIDE_FAILED_LOGIN_INFO = "select value from master.dbo.sysconfigures where name = 'maximum failed logins'";

	/**
	 * The login {0} is unquoted and the value {1} is quoted and doubled. The three MODIFY_LOGIN_
	 * statements here differ only in the option text.
	 */
	public static final String MODIFY_LOGIN_MIN_PASSWORD_LENGTH = "exec sp_modifylogin {0}, ''min passwd length'', ''{1}''";
	public static final String MODIFY_LOGIN_PASSWORD_EXPIRE = "exec sp_modifylogin {0}, ''passwd expiration'', ''{1}''";
	public static final String MODIFY_LOGIN_MAX_FAILED_LOGIN = "exec sp_modifylogin {0}, ''max failed_logins'', ''{1}''";

	// Available Authentications
	public static final String AVAILABLE_AUTHENTICATIONS = 
			"select name from master.dbo.spt_values "+
			"where type='ua' order by 1";
	
	/**
	 * Both the login and the authentication mechanism are quoted slots.
	 */
	public static final String MODIFY_LOGIN_AUTHENTICATION = "exec sp_modifylogin ''{0}'' ,  ''authentication with'' ,  ''{1}''";

	// Client Mappings
	public static final String ALTER_CLIENT_MAPPING = 
			"exec sp_maplogin ''{0}'',  ''{1}'' , ''{2}'' ";
	// Select client Mappings for user
	public static final String SELECT_CLIENT_MAPPINGS	=
		"select case object_cinfo when ''*'' then convert(char(20),''ANY'') else convert(char(20), object_cinfo) end as ''client name'', "+
		"convert(char(14), isnull(s.name, ''ANY'')) as authentication from master.dbo.sysattributes, master.dbo.spt_values s "+
		"where class = 20 and attribute = 0 and (object_info1 = s.low) and (s.type = ''ua'') "+
		"and (suser_name(object) = ''{0}'' ) order by 1,2";
	
	/**
	 * Lists devices of database {0} that do not yet carry segment {1}: the bitmap test is negated
	 * (<> 1). A usage row belongs to a device when its vstart lies in low..high. The size column
	 * divides the device range by {2}. group by v.name folds a device with several usage rows into
	 * one row.
	 */
	public static final String	DD_CANBE_IN_SEGMENT_PRE150					=
		"select v.name, (v.high-v.low+1)/{2} from master.dbo.sysusages u, {0}.dbo.syssegments s, master.dbo.sysdatabases d, master.dbo.sysdevices v "+
		"where u.dbid=d.dbid and d.name=''{0}'' and s.name=''{1}'' and "+
		"u.vstart between v.low and v.high and "+
		"((u.segmap/((s.segment&1)+1))/power(2,(s.segment&30)))&1 <> 1 and v.cntrltype=0 group by v.name";
	
	/**
	 * Same columns and slots as the _PRE150 form, matching devices by vdevno instead of by range.
	 */
	public static final String	DD_CANBE_IN_SEGMENT					=
		"select v.name, (v.high-v.low+1)/{2} from master.dbo.sysusages u, {0}.dbo.syssegments s, master.dbo.sysdatabases d, master.dbo.sysdevices v "+
		"where u.dbid=d.dbid and d.name=''{0}'' and s.name=''{1}'' and "+
		"v.vdevno = u.vdevno and ((u.segmap/((s.segment&1)+1))/power(2,(s.segment&30)))&1 <> 1 and v.cntrltype=0 group by v.name";

	/**
	 * Lists devices that do carry segment {1} in database {0}, with sum(u.size)/{2} per device.
	 * The whole usage range must lie inside the device.
	 */
	public static final String	DD_IN_SEGMENT_PRE150						=
		"select v.name, sum(u.size)/{2} from master.dbo.sysusages u, {0}.dbo.syssegments s, master.dbo.sysdatabases d, master.dbo.sysdevices v "+
		"where u.dbid=d.dbid and d.name=''{0}'' and s.name=''{1}'' and "+
		"v.status & 2 = 2 and v.low <= u.vstart and v.high >= u.vstart + (u.size - 1) and "+
		"((u.segmap/((s.segment&1)+1))/power(2,(s.segment&30)))&1=1 and v.cntrltype=0 group by v.name";
	
	/**
	 * Accepts devices with status bit 2 or status2 bit 8, matched by vdevno.
	 */
	public static final String	DD_IN_SEGMENT						=
		"select v.name, sum(u.size)/{2} from master.dbo.sysusages u, {0}.dbo.syssegments s, master.dbo.sysdatabases d, master.dbo.sysdevices v "+
		"where u.dbid=d.dbid and d.name=''{0}'' and s.name=''{1}'' and "+
		"(v.status&2=2 or v.status2&8=8) and v.vdevno = u.vdevno and ((u.segmap/((s.segment&1)+1))/power(2,(s.segment&30)))&1=1 and v.cntrltype=0 group by v.name";

	/**
	 * The segment name is quoted; {1} and {2} are pasted as written.
	 */
	public static final String	SP_EXTEND_SEGMENT	=
		"exec sp_extendsegment ''{0}'', {1}, {2} ";

	/**
	 * Same shape as SP_EXTEND_SEGMENT without the third argument.
	 */
	public static final String	SP_DROP_SEGMENT	=
		"exec sp_dropsegment ''{0}'', {1} ";

	/**
	 * All three arguments are quoted slots and are quote-doubled.
	 */
	public static final String	SP_ADD_SEGMENT	=
		"exec sp_addsegment ''{0}'', ''{1}'', ''{2}'' ";
	
	/**
	 * Only the segment name {1} is quoted; {0}, {2} and {3} are raw.
	 */
	public static final String	SP_ADD_THRESHOLD	=
		"exec sp_addthreshold {0}, ''{1}'', {2}, {3} ";
	
	public static final String	SP_DROP_THRESHOLD	=
		"exec sp_dropthreshold {0}, ''{1}'', {2} ";
		
	/**
	 * Lists objects and their indexes on segment {1} of database {0}, leaving out rows with indid
	 * 255. Ordering by object name and then owner keeps the index rows of one table together.
	 */
	public static final String	SEGMENTCONTAINS_FILLCONTAINMENTLIST	=
		"select o.name, u.name, i.name, i.indid, o.sysstat2, o.type from {0}.dbo.sysindexes i, {0}.dbo.syssegments s, {0}.dbo.sysobjects o, {0}.dbo.sysusers u "+
		"where o.id = i.id and u.uid = o.uid and s.name = ''{1}'' and s.segment = i.segment and i.indid != 255 order by 1, 2 ";
	
	/**
	 * Lists thresholds on segment {1}: free space as text through ltrim(str()), the procedure
	 * name, status bit 1 as 0 or 1, and the owner through user_name.
	 */
	public static final String	THRESHOLD_IN_SEGMENT	=
		"select ltrim(str(t.free_space)), t.proc_name, convert(bit,t.status&1), user_name(t.suid) from {0}.dbo.syssegments s, {0}.dbo.systhresholds t "+
		"where s.segment=t.segment and s.name=''{1}'' ";
	
	/**
	 * Lists every procedure (type P) of database {0} with its owner. {0} is the only slot.
	 */
	public static final String	THREASHOLD_CANBE_IN_SEGMENT	=
		"select o.name, u.name from {0}.dbo.sysobjects o, {0}.dbo.sysusers u "+
		"where o.type=''P'' and o.uid = u.uid ";

	/**
	 * A usage row counts for a device when only its start lies in the device range; the end is not
	 * checked here.
	 */
	public static final String	SEGMENT_GET_DB_DEVICES_QUERY_PRE150= 
			"select v.name from master.dbo.sysdevices v, master.dbo.sysusages u, master.dbo.sysdatabases d where v.low<=u.vstart and v.high>=u.vstart and " +
			"v.cntrltype=0 and u.dbid=d.dbid and d.name=''{0}'' group by v.name";
	
	/**
	 * Same result matched by vdevno; group by folds devices with several usage rows.
	 */
	public static final String	SEGMENT_GET_DB_DEVICES_QUERY= 
			"select v.name from master.dbo.sysdevices v, master.dbo.sysusages u, master.dbo.sysdatabases d where v.vdevno = u.vdevno and " +
			"v.cntrltype=0 and u.dbid=d.dbid and d.name=''{0}'' group by v.name";
	

	// auto expansion
	public static final String SEGMENT_DEFAULT_GROW_QUERY = 	"select char_value from master..sysattributes " +
																"where class = 19 and attribute = 51 " +
																"and object_type = 'DB' and object_cinfo = 'default' and object = 1";

	/**
	 * Sets the default growby to {0}, a quoted slot. The bare null fills the fourth position.
	 * SEGMENT_DEFAULT_GROW_QUERY above reads the matching class 19, attribute 51 row.
	 */
	public static final String SP_MODIFY_DEFAULT_DB_EXPANSION_POL = 
	"exec sp_dbextend ''modify'',''database'',''default'',null,''growby'',''{0}''";
	
	/**
	 * Plain quotes; sent without arguments.
	 */
	public static final String SP_MODEL_POLICIES_QUERY = 
			"exec sp_dbextend 'list','database','model'";
	
	/**
	 * Puts growby in the fifth position. SP_SET_MAX below puts null there and the maximum in the
	 * sixth.
	 */
	public static final String SP_SET_GROWBY = 
			"exec sp_dbextend ''set'',''database'',''{0}'',''{1}'',''{2}''";
	
	public static final String SP_SET_MAX = 
			"exec sp_dbextend ''set'',''database'',''{0}'',''{1}'',null,''{2}''";
	
	/**
	 * Reads the default row with class 19, attribute 71 and type DV, shaped like
	 * SEGMENT_DEFAULT_GROW_QUERY's attribute 51, type DB row.
	 */
	public static final String DEVICE_DEFAULT_GROW_QUERY = 
								"select char_value from master..sysattributes " +
								"where class = 19 and attribute = 71 " +
								"and object_type = 'DV' and object_cinfo = 'default' and object = 4";

	/**
	 * {0} and {1} are quoted slots; {2} is pasted raw. SP_MODIFY_AUTO_EXPANSION_ATTR below has the
	 * same slots.
	 */
	public static final String SP_SET_AUTO_EXPANSION_ATTR= 
			"exec sp_dbextend ''set'', ''database'',''{0}'',''{1}'',{2}";

	public static final String SP_MODIFY_AUTO_EXPANSION_ATTR= 
			"exec sp_dbextend ''modify'', ''database'',''{0}'',''{1}'',{2}";
	
	/**
	 * The device {0} is quoted and the value {1} is pasted raw.
	 */
	public static final String SP_MODIFY_AUTO_EXPANSION_DEV_ATTR= 
			"exec sp_dbextend ''modify'', ''device'',''{0}'',{1}";
	
	/**
	 * All three arguments are quoted and quote-doubled.
	 */
	public static final String SP_SET_AUTO_EXPANSION_THRE= 
			"exec sp_dbextend ''set'', ''threshold'',''{0}'',''{1}'',''{2}''";
	
	public static final String SP_CLEAR_AUTO_EXPANSION_THRE= 
			"exec sp_dbextend ''clear'', ''threshold'',''{0}'',''{1}''";
	
	/**
	 * Enable, disable and clear below share this two-argument shape.
	 */
	public static final String SP_ENABLE_AUTO_EXPANSION= 
			"exec sp_dbextend ''enable'', ''database'',''{0}'',''{1}''";
	
	public static final String SP_DISABLE_AUTO_EXPANSION= 
			"exec sp_dbextend ''disable'', ''database'',''{0}'',''{1}''";

	public static final String SP_CLEAR_AUTO_EXPANSION= 
			"exec sp_dbextend ''clear'', ''database'',''{0}'',''{1}''";
	
	public static final String SP_CLEAR_AUTO_EXPANSION_DEVICE= 
			"exec sp_dbextend ''clear'', ''device'',''{0}''";
	
	/**
	 * The check, simulate and execute statements each take two quoted arguments.
	 */
	public static final String SP_EXTEND_CHECK= 
			"exec sp_dbextend ''check'', ''database'', ''{0}'',''{1}''";

	public static final String SP_EXTEND_SIMULATE= 
			"exec sp_dbextend ''simulate'',  ''{0}'',''{1}''";	
	
	public static final String SP_EXTEND_EXECUTE= 
			"exec sp_dbextend ''execute'',  ''{0}'',''{1}''";
	
	public static final String SP_SET_AUTO_EXPANSION_DEV_ATTR= 
			"exec sp_dbextend ''set'', ''device'',''{0}'',{1}";

	/**
	 * Lists database policies for {0} and {1}; SP_EXTEND_DEV_POLICIES takes a device.
	 */
	public static final String SP_EXTEND_POLICIES =
            "exec sp_dbextend ''list'', ''database'', ''{0}'', ''{1}'' ";
	
	public static final String SP_EXTEND_DEV_POLICIES =
            "exec sp_dbextend ''list'', ''device'', ''{0}'' ";
	
	/**
	 * Returns a yes row when sp_dbextend exists in sybsystemprocs, and no row when it does not. It
	 * has no slot.
	 */
	public static final String SQL_EXPANSION_APPLICABLE =
			"select 'yes' from sybsystemprocs.dbo.sysobjects "+
			"where type = 'P' and name = 'sp_dbextend' ";

	/**
	 * Reads one value from spt_values type XT with name tracelevel.
	 */
	public static final String SQL_EXPANSION_TRACE =
			"select low from master.dbo.spt_values where type = 'XT' and name = 'tracelevel' ";
	
	/**
	 * This and the following server-wide statements use plain quotes and no slots.
	 */
	public static final String SP_AUTOMATIC_EXPANSION_SERVER = 
		"exec sp_dbextend 'list','database','server-wide'";
	
	public static final String SP_RELOAD_DEFAULT_EXPANSION_POLICY = 
		"exec sp_dbextend 'reload defaults'";

	public static final String SP_DISABLE_AUTOMATIC_EXPANSION = 
		"exec sp_dbextend 'disable','database','server-wide'";
	
	public static final String SP_ENABLE_AUTOMATIC_EXPANSION = 
		"exec sp_dbextend 'enable','database','server-wide'";
	
	public static final String SP_EXPANSION_TRACE_ON = 
		"exec sp_dbextend 'trace','on'";
	
	public static final String SP_EXPANSION_TRACE_OFF = 
		"exec sp_dbextend 'trace','off'";
	

	////////////////////////////////////////////////////////////////////////////////
	//
	//	Table
	//
	////////////////////////////////////////////////////////////////////////////////
	//Retrieve Tables info for the node
	//{0}-> database name, {1}-> owner name, {2}-> table name, {3}->dbname, {4}-> order by clause
	public static final String SELECT_USER_TABLES = "select table_name=O.name, " +
		"owner_name=U.name, creation_date=O.crdate, " +
		"table_object_id=O.id, O.sysstat2, table_object_type=''U'', " +
		"remote_object='''', remote_object_type=''table'', " +
		"row_count({3}, O.id), " +
		"reserved_pages({3}, O.id), " +
		"data_pages({3}, O.id), " +
		"data_pages({3}, O.id, 0) " +
		"from {0}.dbo.sysobjects O, {0}.dbo.sysusers U, {0}.dbo.sysindexes I " +
		"where O.uid = U.uid and O.type = ''U'' and O.sysstat2 & 1024 != 1024 "+
		"and U.name like ''{1}'' and O.name like ''{2}'' and O.id = I.id and I.status3 & 128 != 128 " +
		" Union " +
		"select table_name=O.name, " +
		"owner_name=U.name, creation_date=O.crdate, " +
		"table_object_id=O.id, O.sysstat2, table_object_type=''U'', " +
		"remote_object='''', remote_object_type=''table'', " +
		"row_count({3}, O.id), " +
		"null, " +
		"null, " +
		"null " +
		"from {0}.dbo.sysobjects O, {0}.dbo.sysusers U, {0}.dbo.sysindexes I " +
		"where O.uid = U.uid and O.type = ''U'' and O.sysstat2 & 1024 != 1024 "+
		"and U.name like ''{1}'' and O.name like ''{2}'' and O.id = I.id and I.status3 & 128 = 128 " +
		"order by {4}";

	//aSE 12 does not support union and status3
	public static final String SELECT_USER_TABLES_12 = "select table_name=O.name, " +
		"owner_name=U.name, creation_date=O.crdate, " +
		"table_object_id=O.id, sysstat2, table_object_type=''U'', " +
		"remote_object='''', remote_object_type=''table'' from {0}.dbo.sysobjects O, {0}.dbo.sysusers U " +
		"where O.uid = U.uid and O.type = ''U'' and sysstat2 & 1024 != 1024 "+
		"and U.name like ''{1}'' and O.name like ''{2}'' order by {4}";

	/**
	 * A clause text, not a statement.
	 */
	public static final String CONSTANT_PKEY_CLUSTERED = "primary key clustered";

	//Delete a table
	//{0}-> database name, {1}-> table owner name, {2}-> table name
	public static final String DELETE_TABLE = "drop table {0}.{1}.{2}";

	//Delete a table batch
	//{0}-> table names
	public static final String DELETE_TABLE_BATCH = "drop table {0}";

	//Modify table locking scheme
	//{0}-> table name , {1}-> lock scheme
	public static final String ALTER_TABLE_LOCK = "alter table {0} lock {1}";

	//get default setting for DML statement logging
	//{0}-> table name, {1}-> attribute name
	public static final String TABLE_GET_DEFAULT_SETTING_FOR_DML_LOGGING = "select object_attr(''{0}'', ''{1}'')";

	//get setting for DML statement logging
	//{0}-> table name
	public static final String TABLE_GET_SETTING_FOR_DML_LOGGING = "select sysstat3 from sysobjects where id = object_id(''{0}'')";

	//Modify setting, for DML statement logging
	//{0}-> table name, {1}-> setting
	public static final String ALTER_TABLE_SETTING_FOR_DML_LOGGING = "alter table {0} set dml_logging = {1}";

	//Change table attributes
	//{0}-> table name , {1}-> attribute value
	public static final String SP_CHGATTRIBUTE_MAXROWPERPAGE = "exec sp_chgattribute ''{0}'', ''max_rows_per_page'', {1}";
	/**
	 * These attribute changes quote the table name and paste the value {1} raw.
	 */
	public static final String SP_CHGATTRIBUTE_EXPROWSIZE = "exec sp_chgattribute ''{0}'', ''exp_row_size'', {1}";
	public static final String SP_CHGATTRIBUTE_RESERVEPAGEGAP = "exec sp_chgattribute ''{0}'', ''reservepagegap'', {1}";
	public static final String SP_CHGATTRIBUTE_IDENTITYGAP = "exec sp_chgattribute ''{0}'', ''identity_gap'', {1}";

	//Find the segment ID
	//{0}-> table objectid, {1}-> database name
	public static final String SELECT_TABLE_REFRESHALLOCATIONS = "select segment from {1}.dbo.sysindexes where id = {0}";

	//Find the segment ID for aSE 15
	//{0}-> table objectid, {1}-> database name
	public static final String SELECT_TABLE_REFRESHALLOCATIONS_15 = "select segment from {1}.dbo.syspartitions "
		+ " where id = {0} order by indid";

	//Find the segment name, if any
	//{0}-> segment ID, {1}-> database name
	public static final String SELECT_TABLE_SEGMENT = "select name from {1}.dbo.syssegments where segment = {0}";

	//Bind a unique constraint to a segment
	//{0}-> table index object, {1}-> segment name
	public static final String SP_PLACEOBJECT_UNIQUECONSTRAINT_BIND_SEGMENT =
		"exec sp_placeobject ''{0}'', ''{1}''";

	//Create a new table
	public static final String CREATE_TABLE = "create table";

	/**
	 * Keyword prefix; the caller appends the table definition.
	 */
	public static final String CREATE_EXISTING_TABLE = "create existing table";

	//Enable/disable trigger
	//{0}-> database, {1}-> table owner name, {2}-> table name, {3}-> disable/enable
	// {4}-> trigger name
	public static final String ALTER_TABLE_ENABLE_TRIGGER = "alter table {0}.{1}.{2} {3} trigger {4}";

	/**
	 * Detail row for table id {1} in database {0}, system or user. lock_scheme keeps only the
	 * sysstat2 bits under mask 57344. Cache name, segment and max rows per page come from
	 * correlated subqueries, where indid < 2 picks the table's own sysindexes row. If a subquery
	 * finds no row the column is null; more than one row raises an error.
	 */
	public static final String TABLE_INFO_BY_ID =
		"select table_name = A.name, table_owner = B.name, A.crdate, " +
		"table_type = A.type, lock_scheme = A.sysstat2 & 57344, " +
		"cache_name = (select char_value from {0}..sysattributes b, {0}..sysobjects c " +
		"where c.id = b.object and c.id = A.id and " +
		"object_type = ''T''), " +
		"segment_name = (select s.name from {0}..syssegments s, {0}..sysindexes i " +
		"where i.segment = s.segment and i.id = A.id and i.indid < 2), " +
		"maxrowsperpage = (select i.maxrowsperpage from {0}..syssegments s, {0}..sysindexes i " +
		"where i.segment = s.segment and i.id = A.id and i.indid < 2) " +
		"from {0}..sysobjects A, {0}..sysusers B where A.uid = B.uid and type in (''S'', ''U'') and " +
		"A.id = {1}";
	/**
	 * Reads four more attributes from the same indid < 2 row. isnull turns a missing fill factor
	 * or identity gap into 0.
	 */
	public static final String TABLE_REFRESH_SQL_INFO2 =
		"select i.res_page_gap, i.exp_rowsize, " +
		"isnull(i.fill_factor,0), " +
		"isnull(i.identitygap,0) " +
		"from {0}..sysindexes i, {0}..syssegments s, {0}..sysobjects A, {0}..sysusers B " +
		"where A.uid = B.uid and type in (''S'', ''U'') and A.id = {1} and i.segment = s.segment and " +
		"i.id = A.id and i.indid < 2";

	//for checking if identity exist in the table
	public static final String IDENTITY_EXIST_QUERY = "select id from syscolumns where status = 128 " +
		"and id=object_id(''{0}'')";

	/**
	 * Lists objects of type {2} in database {0} that depend on object {1}, through sysdepends. {2}
	 * is a quoted slot and is doubled.
	 */
	public static final String REFERBY_TYPE = "select O.name, U.name " +
		"from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U " +
		"where O.uid = U.uid and O.type = ''{2}'' and O.id = D.id and D.depid = {1}";

	/**
	 * Lists foreign databases and tables that reference table {1}. It leaves out constraints in
	 * which the table references itself within the same database (tableid = reftabid with
	 * frgndbname null).
	 */
	public static final String RETRIEVE_TABLE_ID =
		"select frgndbname, tableid from {0}.dbo.sysreferences where reftabid = {1} " +
		"and constrid not in ( select constrid from {0}.dbo.sysreferences " +
		"where reftabid = {1} and tableid = {1} and frgndbname = null)";

	/**
	 * Lists defaults bound to columns of table {1}. The sysprocedures row with sequence 0 must
	 * have bit 4096 clear, the same bit SELECT_CHECKCONSTRAINTS requires to be set.
	 */
	public static final String REFER_DEFAULT =
		"select distinct O.name, U.name from {0}.dbo.sysobjects O, " +
		"{0}.dbo.sysusers U, {0}.dbo.syscolumns C, {0}.dbo.sysprocedures P where " +
		"O.uid = U.uid and O.type = ''D'' and " +
		"O.id = C.cdefault and O.id = P.id and P.sequence = 0 and P.status & 4096 != 4096" +
		" and C.id = {1}";

	/**
	 * Lists rules bound to columns of table {1} through syscolumns.domain, with the same
	 * sysprocedures bit test as REFER_DEFAULT.
	 */
	public static final String REFER_RULE =
		"select distinct O.name, U.name from {0}.dbo.sysobjects O, " +
		"{0}.dbo.sysusers U, {0}.dbo.syscolumns C, {0}.dbo.sysprocedures P where O.uid = U.uid " +
		"and O.id = P.id and " +
		"O.id = C.domain " +
		"and P.sequence = 0 and P.status & 4096 != 4096" +
		" and O.type = ''R'' and C.id = {1}";

	/**
	 * Lists user types (usertype 100 and up) used by columns of table {1}, each joined to the base
	 * type row with the lowest usertype of the same type.
	 */
	public static final String REFER_USERTYPE =
		"select T.name, U.name from {0}.dbo.systypes T, " +
		"{0}.dbo.sysusers U, {0}.dbo.syscolumns C, {0}.dbo.systypes P where " +
		"T.uid = U.uid and T.usertype = C.usertype" +
 	 	" and T.usertype >= 100 and T.type = P.type and P.usertype = " +
 	 	"(select min(usertype) from {0}.dbo.systypes where type = T.type ) and C.id = {1}";

    /**
     * REFERBY_TABLE and REFER_TABLE hold identical text. Both return the eight columns of
     * TABLE_INFO_BY_ID without aliases and write {0}.dbo. where TABLE_INFO_BY_ID writes {0}..
     */
    public static final String REFERBY_TABLE =
    "select A.name, B.name, A.crdate, A.type, A.sysstat2 & 57344, " +
    "(select char_value from {0}.dbo.sysattributes b, {0}.dbo.sysobjects c " +
    "where c.id = b.object and c.id = A.id and " +
    "object_type = ''T''), " +
    "(select s.name from {0}.dbo.syssegments s, {0}.dbo.sysindexes i " +
    "where i.segment = s.segment and i.id = A.id and i.indid < 2), " +
    "(select i.maxrowsperpage from {0}.dbo.syssegments s, {0}.dbo.sysindexes i " +
    "where i.segment = s.segment and i.id = A.id and i.indid < 2) " +
    "from {0}.dbo.sysobjects A, {0}.dbo.sysusers B " +
    "where A.uid = B.uid and type in (''S'', ''U'') " +
    "and A.id = {1}";

    /**
     * Lists foreign keys (type RI) defined on table {1}, with primary database name, referenced
     * table id and referenced table name, ordered by constraint name.
     */
    public static final String RETRIEVE_REFER_TABLE_ID =
		"select O.name, U.name, R.pmrydbname, " +
		"R.reftabid, object_name(R.reftabid), O.crdate " +
		"from {0}.dbo.sysobjects O, {0}.dbo.sysreferences R, {0}.dbo.sysusers U " +
		"where O.type = ''RI'' and O.uid = U.uid  " +
		"and O.id = R.constrid " +
		" and R.tableid = {1} order by O.name";

	public static final String REFER_TABLE =
		"select A.name, B.name, A.crdate, A.type, A.sysstat2 & 57344, " +
		"(select char_value from {0}.dbo.sysattributes b, {0}.dbo.sysobjects c " +
		"where c.id = b.object and c.id = A.id and " +
		"object_type = ''T''), " +
		"(select s.name from {0}.dbo.syssegments s, {0}.dbo.sysindexes i " +
		"where i.segment = s.segment and i.id = A.id and i.indid < 2), " +
		"(select i.maxrowsperpage from {0}.dbo.syssegments s, {0}.dbo.sysindexes i " +
		"where i.segment = s.segment and i.id = A.id and i.indid < 2) " +
		"from {0}.dbo.sysobjects A, {0}.dbo.sysusers B " +
		"where A.uid = B.uid and type in (''S'', ''U'') " +
		"and A.id = {1}";

    /**
     * syspartitions is unprefixed, so it is read from the current database. {0} is both the table
     * id filter and the first argument of ptn_data_pgs.
     */
    public static final String TABLE_PARTITION_SUMMARY_CHECK =
    	"select avg_pages = min(avg(ptn_data_pgs({0}, partitionid))) " +
    	"from syspartitions where id = {0}";

    //get partitions name for system generated ty, partitions name will be defined as cdataptnname
    public static final String TABLE_PARTITION_NAMES =
    	"select case when indid = 1 then cdataptnname else name end from {0}.dbo.syspartitions " +
    	"where id = {1} and indid < 2 order by 1";

    /**
     * Reports partition balance for table {0} in the current database. ratio divides the max page
     * count, converted to float, by the average: max 300 and average 200 give 1.5. {0} fills every
     * slot.
     */
    public static final String TABLE_PARTITION_SUMMARY =
    	"select num_partitions = count(*), " +
		"avg_pages = avg(ptn_data_pgs({0}, partitionid)), " +
		"max_pages = max(ptn_data_pgs({0}, partitionid)), " +
		"min_pages = min(ptn_data_pgs({0}, partitionid)), " +
		"ratio = convert(float,max(ptn_data_pgs({0}, partitionid)))/avg(ptn_data_pgs({0}, partitionid)) " +
		"from syspartitions where id = {0}";

    //count the partitions of a table
    //{0}-> dbname, {1}-> id of the table
    public static final String TABLE_PARTITION_INFO_CHECK =
    	"select count(*) from {0}.dbo.syspartitions " +
    	"where id = {1}";

    //load partition information data
    public static final String TABLE_PARTITION_INFO =
    	"select partitionid, firstpage, controlpage, ptn_data_pages = ptn_data_pgs({0}, partitionid) " +
    	"from syspartitions where id = {0}";

    //Command partitionparser
    //partition a table
    //{0}-> db, {1}-> tblowner, {2}-> tblname, {3} values in command string
    public static final String PARTITION_TABLE =
    	"alter table {0}.{1}.{2} partition {3}";

    /**
     * Database, owner and table are unquoted identifiers joined by dots.
     */
    public static final String UNPARTITION_TABLE =
    	"alter table {0}.{1}.{2} unpartition";
	////////////////////////////////////////////////////////////////////////////////
	//
	//	end of   Table
	//
	////////////////////////////////////////////////////////////////////////////////



	/////////////////////////////////////////////////////////////////////////////
	//
	//	BEGIN of ENABLE_CIS
	//
	/////////////////////////////////////////////////////////////////////////////
	public static final String SET_CIS_RPC_HANDLING = "set cis_rpc_handling {0}";
	/**
	 * ON and OFF below are the values for the {0} of SET_CIS_RPC_HANDLING.
	 */
	public static final String ON = "on";
	public static final String OFF = "off";
	/////////////////////////////////////////////////////////////////////////////
	//
	//	END of ENABLE_CIS
	//
	/////////////////////////////////////////////////////////////////////////////


	/////////////////////////////////////////////////////////////////////////////
	//
	//	Connection
	//
	/////////////////////////////////////////////////////////////////////////////
    public static final String CONNECT_TO = "connect to {0}";
    /**
     * Ends the connection opened with CONNECT_TO.
     */
    public static final String DISCONNECT = "disconnect";
    public static final String DIRECT_CONNECT_VERSION = "select @@version";

	/////////////////////////////////////////////////////////////////////////////
	//
	//	END of Connection
	//
	/////////////////////////////////////////////////////////////////////////////


	/////////////////////////////////////////////////////////////////////////////
	//
	//	Proxy tables
	//
	/////////////////////////////////////////////////////////////////////////////
	//{0}-> database name, {1}-> owner name, {2}-> table name, {3}-> dbname, {4}-> order by clause
	public static final String SELECT_PROXY_TABLES = "select table_name=O.name, " +
		"owner_name=U.name, creation_date=O.crdate, " +
		"table_object_id=O.id, sysstat2, table_object_type=''P'', " +
		"remote_object=T.char_value, " +
		"remote_object_type=convert(char(10),V.name), " +
		"row_count({3}, O.id), " +
		"reserved_pages({3}, O.id), " +
		"data_pages({3}, O.id), " +
		"data_pages({3}, O.id, 0) " +
		"from {0}.dbo.sysobjects O, {0}.dbo.sysusers U, " +
		"{0}.dbo.sysattributes T, master..spt_values V " +
		"where O.uid = U.uid and O.name = T.object_cinfo and " +
		"O.uid = T.object_info1 and T.object_info2 = V.number and " +
		"V.type = ''Y'' and V.name != ''view'' and " +
		"O.type = ''U'' and sysstat2 & 1024 = 1024 "+
		"and U.name like ''{1}'' and O.name like ''{2}'' order by {4}";

	/**
	 * Eight-column form of SELECT_PROXY_TABLES without the row and page counts. Both keep tables
	 * with sysstat2 bit 1024 set, the opposite of SELECT_USER_TABLES, and join sysattributes by
	 * name and owner to get the remote location. {3} does not appear here, so one argument list
	 * fits both forms.
	 */
	public static final String SELECT_PROXY_TABLES_12 = "select table_name=O.name, " +
		"owner_name=U.name, creation_date=O.crdate, " +
		"table_object_id=O.id, sysstat2, table_object_type=''P'', " +
		"remote_object=T.char_value, " +
		"remote_object_type=convert(char(10),V.name) " +
		"from {0}.dbo.sysobjects O, {0}.dbo.sysusers U, " +
		"{0}.dbo.sysattributes T, master..spt_values V " +
		"where O.uid = U.uid and O.name = T.object_cinfo and " +
		"O.uid = T.object_info1 and T.object_info2 = V.number and " +
		"V.type = ''Y'' and V.name != ''view'' and " +
		"O.type = ''U'' and sysstat2 & 1024 = 1024 "+
		"and U.name like ''{1}'' and O.name like ''{2}'' order by {4}";

	/**
	 * Returns 1 when proxy table object {1} in database {0} has a class 18, type P attribute whose
	 * object_cinfo is shared by a type WF row.
	 */
	public static final String IS_WEB_METHOD_PROXY_TABLE = "select 1 from " +
		"{0}.dbo.sysattributes sa1, {0}.dbo.sysattributes sa2 " +
		"where sa1.class=18 and sa1.char_value!= null and sa1.object_cinfo = sa2.object_cinfo " +
		"and sa1.object_type=''P'' and sa2.object_type=''WF'' and sa1.object={1}";


	//{0}-> remote server {1}-> remote db name
	public static final String SELECT_RPCS_ASE = "exec {0}.{1}..sp_stored_procedures";
	/**
	 * The three dots leave database and owner empty in the name for remote server {0}. {1} is
	 * quoted and doubled. The DB2/Oracle form below passes null in the first position.
	 */
	public static final String SELECT_RPCS_DC_ANY = "exec {0}...sp_stored_procedures ''%'', ''%'', ''{1}''";
	public static final String SELECT_RPCS_DC_DB2_ORACLE = "exec {0}...sp_stored_procedures null, ''{1}''"; // db2, oracle

	//{0}-> remote server {1}-> remote db name
	public static final String SELECT_REMOTETABLES_ASE = "exec {0}.{1}..sp_tables";
	/**
	 * The table lists follow the same three shapes as the procedure lists above.
	 */
	public static final String SELECT_REMOTETABLES_DC_ANY = "exec {0}...sp_tables ''%'', ''%'', ''{1}''";
	public static final String SELECT_REMOTETABLES_DC_DB2_ORACLE = "exec {0}...sp_tables null, ''{1}''"; // db2, oracle

    /**
     * Lists remote servers, excluding four server classes by name. Plain quotes, no slot.
     */
    public static final String SELECT_PROXYSERVERS = "select NAME=s.srvname, TYPE=v.name " +
		"from master.dbo.sysservers s, master.dbo.spt_values v where s.srvclass = v.number " +
		"and v.type = 'X' and v.name not in " +
		"('ASEJB','SYSSERVERS.SRVCLASS','access_server','local') " +
		"order by s.srvname";

	/**
	 * {0} is the remote server name, pasted raw before the three dots.
	 */
	public static final String SELECT_DATABASES_OF_PROXYSERVER = "exec {0}...sp_databases";

	//check if the feature is available for the given product
	//{0}-> ASE_PROXY_TABLE
	public static final String SELECT_LICENSE = "select isnull(license_enabled(''{0}''),0)";

	//create pt
	//{0}-> stmt, {1}-> path
	public static final String CREATE_PROXY_TABLE = "create proxy_table {0} external table at ''{1}''";

    /////////////////////////////////////////////////////////////////////////////
	//
	//	END of Proxy tables
	//
	/////////////////////////////////////////////////////////////////////////////
    public static final String SP_LMCONFIG = "exec sp_lmconfig";

	/////////////////////////////////////////////////////////////////////////////
	//
	//	BEGIN of Remote Objects
	//
	/////////////////////////////////////////////////////////////////////////////
    public static final String SELECT_REMOTEUSERS_DC_DB2 = "select distinct creator from sysibm.systables order by 1";
    /**
     * Each remote user query reads the catalog of one server kind. Only the ASE and ANY forms take
     * a database in {0}, and the ASE form adds suid >= -1.
     */
    public static final String SELECT_REMOTEUSERS_DC_ORACLE = "select distinct username from all_users order by 1";
    public static final String SELECT_REMOTEUSERS_DC_ASE = "select distinct name from {0}.dbo.sysusers " +
    	"where uid>0 and suid >=-1 order by 1";
    public static final String SELECT_REMOTEUSERS_DC_ANY = "select distinct name from {0}.dbo.sysusers " +
    	"where uid>0 order by 1";
    public static final String SELECT_REMOTEUSERS_DC_ASA = "select distinct user_name from sys.sysuserperms order by 1";
	/////////////////////////////////////////////////////////////////////////////
	//
	//	END of  Remote Objects
	//
	/////////////////////////////////////////////////////////////////////////////

	////////////////////////////////////////////////////////////////////////////////
	//
	//	Begin  System Tables
	//
	////////////////////////////////////////////////////////////////////////////////

	public static final String SELECT_SYSTEM_TABLES = "select table_name=O.name, " +
		"owner_name=U.name, creation_date=O.crdate, " +
		"table_object_id=O.id, sysstat2, table_object_type=''S'', " +
		"remote_object='''', remote_object_type=''table'', " +
		"row_count({3}, O.id), " +
		"reserved_pages({3}, O.id), " +
		"data_pages({3}, O.id), " +
		"data_pages({3}, O.id, 0) " +
		"from {0}.dbo.sysobjects O, {0}.dbo.sysusers U where O.uid = U.uid and O.type = ''S'' and sysstat2 & 1024 != 1024 "+
		"and U.name like ''{1}'' and O.name like ''{2}'' order by {4}";

	/**
	 * Eight-column form of SELECT_SYSTEM_TABLES without size columns. It keeps type S and excludes
	 * sysstat2 bit 1024. {3} is absent.
	 */
	public static final String SELECT_SYSTEM_TABLES_12 = "select table_name=O.name, " +
		"owner_name=U.name, creation_date=O.crdate, " +
		"table_object_id=O.id, sysstat2, table_object_type=''S'', " +
		"remote_object='''', remote_object_type=''table'' from {0}.dbo.sysobjects O, {0}.dbo.sysusers U " +
		"where O.uid = U.uid and O.type = ''S'' and sysstat2 & 1024 != 1024 "+
		"and U.name like ''{1}'' and O.name like ''{2}'' order by {4}";
	////////////////////////////////////////////////////////////////////////////////
	//
	//	End  System Tables
	//
	////////////////////////////////////////////////////////////////////////////////
    public static final String SELECT_RJS_QUERY = "exec sp_rjs_retrieve";
    /**
     * Server and host are quoted; the port {2} is raw. UNREGISTER_JS_QUERY has the same three
     * slots.
     */
    public static final String REGISTER_JS_QUERY = "exec sp_rjs_register @js_server=''{0}'', @host_name=''{1}'', @host_port={2}";
    public static final String UNREGISTER_JS_QUERY = "exec sp_rjs_unregister @js_server=''{0}'', @host_name=''{1}'', @host_port={2}";
    /**
     * {0} sits inside the option literal after jtlanguage=, so getString does not double quotes in
     * it.
     */
    public static final String JOB_TEMPLATE_LIST_QUERY = "exec sybmgmtdb..sp_listjobtemplate @option=''jtlanguage={0}''";
    /**
     * The template id {0} is pasted raw.
     */
    public static final String JOB_TEMPLATE_READ_QUERY = "exec sybmgmtdb..sp_readjobtemplate @jtid={0}";

    /**
     * Always returns exactly one row, a count that is 0 or 1.
     */
    public static final String JS_SYBMGMTDB_EXISTS_QUERY = "select count(name) from master..sysdatabases where name='sybmgmtdb'";
    /**
     * Returns a row when a sysattributes entry with object_cinfo installjsdb exists.
     */
    public static final String JS_SYBMGMTDB_INSTALLED_QUERY = "select 1 from master..sysattributes where object_cinfo = 'installjsdb'";

    /**
     * The all_users form adds that word inside the same option literal.
     */
    public static final String SCHEDULEDJOB_OPEN_QUERY = "exec sybmgmtdb..sp_listscheduledjob 'list=scheduled_short'";
    public static final String SCHEDULEDJOB_OPEN_ALL_USERS_QUERY = "exec sybmgmtdb..sp_listscheduledjob 'list=scheduled_short,all_users'";
    public static final String SCHEDULEDJOB_MODIFY_QUERY = "exec sybmgmtdb..sp_modifyscheduledjob @sjname_id=''{0}'',";
    /**
     * The job id and the option are both quoted slots.
     */
    public static final String SCHEDULEDJOB_CONTROL_QUERY = "exec sybmgmtdb..sp_controljob @sjname_id=''{0}'', @option=''{1}''";
    public static final String SCHEDULEDJOB_DROP_QUERY = "exec sybmgmtdb..sp_dropscheduledjob @sjname_id=''{0}''";
    public static final String SCHEDULEDJOB_DROP_ALL_USERS_QUERY = "exec sybmgmtdb..sp_dropscheduledjob @sjname_id=''{0}'', @option=''all_users''";
    /**
     * Trailing blank for appended options; JOB_OPEN_ALL_USERS_QUERY passes all_users.
     */
    public static final String JOB_OPEN_QUERY = "exec sybmgmtdb..sp_listjob ";
    public static final String JOB_OPEN_ALL_USERS_QUERY = "exec sybmgmtdb..sp_listjob 'all_users'";
    public static final String OLD_JOB_CREATE_QUERY = "exec sybmgmtdb..sp_createscheduledjob @jname=''{0}''";
    public static final String OLD_JOB_SCHEDULER_QUERY = "declare @sjid int exec @sjid = sybmgmtdb..sp_bindscheduledjob @jname_id=''{0}'', @sname_id=''{1}'' select id=@sjid";
    /**
     * All three arguments are quoted slots and are quote-doubled.
     */
    public static final String JOB_CREATE_QUERY = "exec sybmgmtdb..sp_createjob @jname=''{0}'', @jdesc=''{1}'', @properties=''{2}''";
    /**
     * Ends with a comma, like SCHEDULEDJOB_MODIFY_QUERY, so more parameters must follow.
     */
    public static final String JOB_MODIFY_QUERY = "exec sybmgmtdb..sp_modifyscheduledjob @jname_id=''{0}'',";
    public static final String JOB_DROP_QUERY = "exec sybmgmtdb..sp_dropjob @jname_id=''{0}''";
    public static final String JOB_DROP_ALL_USERS_QUERY = "exec sybmgmtdb..sp_dropjob @jname_id=''{0}'', @option=''all_users''";
    /**
     * {0} sits after jname= inside the literal, so its quotes are not doubled.
     */
    public static final String JOB_EXIST_QUERY = "exec sybmgmtdb..sp_listjob @option=''jname={0}''";
    public static final String JOB_COPY_QUERY = "exec sybmgmtdb..sp_copyjob @jname_id=''{0}'',@newname=''{1}''";
    public static final String JOB_TEXT_OPEN_QUERY = "exec sybmgmtdb..sp_listjobtext @jname_id=''{0}''";
    /**
     * The job text {1} is a quoted slot, so SQL text containing quotes is doubled and arrives as
     * one literal.
     */
    public static final String JOB_TEXT_CREATE_QUERY = "exec sybmgmtdb..sp_addjobtext @jname_id=''{0}'', @text=''{1}''";
    public static final String JOB_TEXT_DROP_QUERY = "exec sybmgmtdb..sp_dropjobtext @jname_id=''{0}''";
    public static final String SCHEDULE_OPEN_QUERY = "exec sybmgmtdb..sp_listschedule";
    public static final String SCHEDULE_OPEN_ALL_USERS_QUERY = "exec sybmgmtdb..sp_listschedule 'all_users'";
    /**
     * Prefix with a trailing blank; the caller appends all parameters.
     */
    public static final String SCHEDULE_CREATE_QUERY = "exec sybmgmtdb..sp_createschedule ";
    public static final String SCHEDULE_MODIFY_QUERY = "exec sybmgmtdb..sp_modifyschedule @sname_id=''{0}'',";
    public static final String SCHEDULE_DROP_QUERY = "exec sybmgmtdb..sp_dropschedule @sname_id=''{0}''";
    public static final String SCHEDULE_DROP_ALL_USERS_QUERY = "exec sybmgmtdb..sp_dropschedule @sname_id=''{0}'', @option=''all_users''";
    /**
     * Like JOB_EXIST_QUERY, the name sits inside the option literal and is not doubled.
     */
    public static final String SCHEDULE_EXIST_QUERY = "exec sybmgmtdb..sp_listschedule @option=''sname={0}''";
    public static final String SCHEDULE_COPY_QUERY = "exec sybmgmtdb..sp_copyschedule @sname_id=''{0}'',@newsname=''{1}''";
    public static final String SCHEDULED_JOB_CREATE = "exec sybmgmtdb..sp_createscheduledjob";

    public static final String JOB_HISTORY_OPEN_QUERY = "exec sybmgmtdb..sp_listjobhistory ";
    public static final String JOB_HISTORY_OPEN_RUNNING_QUERY = "exec sybmgmtdb..sp_listjobhistory 'list=running'";
    public static final String JOB_HISTORY_OPEN_ALL_USERS_QUERY= "exec sybmgmtdb..sp_listjobhistory 'all_users'";
    public static final String JOB_HISTORY_OPEN_RUNNING_ALL_USERS_QUERY = "exec sybmgmtdb..sp_listjobhistory 'list=running,all_users'";
    /**
     * {0} is joined to force inside one literal and is not doubled. The ALL_USERS form inserts
     * all_users between them.
     */
    public static final String JOB_HISTORY_DROP_QUERY = "exec sybmgmtdb..sp_dropjobhistory @option=''{0},force''";
    public static final String JOB_HISTORY_DROP_ALL_USERS_QUERY ="exec sybmgmtdb..sp_dropjobhistory @option=''{0},all_users,force''";
    /**
     * {0} follows list=count inside the literal.
     */
    public static final String JOB_HISTORY_COUNT_QUERY = "exec sybmgmtdb..sp_listjobhistory @option=''list=count,{0}''";

	/*
	 * SQL and Sybase command templates used by the plugin.
	 */
	// job scheduler
	public static final String JOB_OUTPUT_OPEN_QUERY
			= "exec sybmgmtdb..sp_readjoboutput @runid=''{0}''";
	/**
	 * Lists network names of servers whose class is ASEnterprise, leaving out SYB_JSTASK and
	 * SYB_JSAGENT. Plain quotes, no slot.
	 */
	public static final String JS_SERVERLIST_QUERY
			= "select s.srvnetname from master.dbo.sysservers s "
			+ "WHERE s.srvclass in (select v.number from master.dbo.spt_values v "
			+ "where v.type = 'X' and v.name in ('ASEnterprise')) "
			+ "and srvname not in ('SYB_JSTASK','SYB_JSAGENT')";
	/**
	 * The option names here each fit the {0} slot of JS_ADMIN_TASK_GET_PARAM_QUERY.
	 */
	public static final String JS_ADMIN_TASK_ENABLE_PARAMETER = "enable job scheduler";
	public static final String JS_ADMIN_TASK_INTERVAL_PARAMETER = "job scheduler interval";
	public static final String JS_ADMIN_TASK_THREADS_PARAMETER = "job scheduler tasks";
	public static final String JS_ADMIN_TASK_MAXOUTPUT_PARAMETER = "maximum job output";
	public static final String JS_ADMIN_TASK_HISTORYSIZE_PARAMETER = "percent database for history";
	public static final String JS_ADMIN_TASK_OUTPUTSIZE_PARAMETER = "percent database for output";
	public static final String JS_ADMIN_TASK_HISTORYFREE_PARAMETER = "percent history free";
	public static final String JS_ADMIN_TASK_OUTPUTFREE_PARAMETER = "percent output free";
	/**
	 * Joins current and configured values on config number and returns the current value for the
	 * option named {0}.
	 */
	public static final String JS_ADMIN_TASK_GET_PARAM_QUERY
			= "select r.value from master..syscurconfigs r, master..sysconfigures c "
			+ "where r.config = c.config and c.name = ''{0}''";
	/**
	 * The control statements use plain quotes except JS_ADMIN_TASK_TERMINATE_WAIT_QUERY, which
	 * places the timeout {0} inside its option literal.
	 */
	public static final String JS_ADMIN_TASK_PING_QUERY
			= "exec sybmgmtdb..sp_controljob @option='wakeup_js'";
	public static final String JS_ADMIN_TASK_START_QUERY
			= "exec sybmgmtdb..sp_controljob @option='start_js'";
	public static final String JS_ADMIN_TASK_STOP_QUERY
			= "exec sybmgmtdb..sp_controljob @option='stop_js_wait'";
	public static final String JS_ADMIN_TASK_TERMINATE_QUERY
			= "exec sybmgmtdb..sp_controljob @option='stop_js'";
	public static final String JS_ADMIN_TASK_TERMINATE_WAIT_QUERY
			= "exec sybmgmtdb..sp_controljob @option=''stop_js_timeout={0}''";
	/**
	 * Returns a row when the current login has a user entry in sybmgmtdb, and no row otherwise.
	 */
	public static final String JS_SYBMGMTDB_USER_QUERY
			= "select suid from sybmgmtdb..sysusers where suid = suser_id()";

	// check constraints
	public static final String SELECT_CHECKCONSTRAINTS
			= "select CHECKCONSTRAINT_NAME=O.name, CHECKCONSTRAINT_OWNER=U.name, "
			+ "CHECKCONSTRAINT_ID=O.id, "
			+ "CHECKCONSTRAINT_CREATION_DATE=O.crdate from "
			+ "{0}.dbo.sysobjects O, "
			+ "{0}.dbo.sysprocedures P, "
			+ "{0}.dbo.sysusers U, "
			+ "{0}.dbo.sysconstraints CON "
			+ "where O.uid = U.uid and O.id = P.id "
			+ "and O.id = CON.constrid "
			+ "and CON.tableid = {1} "
			+ "and CON.colid=0 "
			+ "and P.sequence = 0 "
			+ "and P.status & 4096 = 4096 "  /* inlined definition */
			+ "and O.type = ''R'' "
			+ "and O.name like ''{2}''";
	/**
	 * {3} is the constraint name and {4} the check expression. Both are pasted raw, so {4} must
	 * already be valid SQL.
	 */
	public static final String ADD_CHECK_CONSTRAINT = "alter table {0}.{1}.{2} add constraint {3} "
			+ "CHECK ({4})";

	/**
	 * Same text as DELETE_UNIQUECONSTRAINT and DROP_CONSTRAINT.
	 */
	public static final String DELETE_CHECKCONSTRAINT = "alter table {0}.{1}.{2} drop constraint {3}";

	/**
	 * Returns the syscomments text rows of object {1} in database {0}.
	 */
	public static final String EXPRESSION_ATTR
			= "select text from {0}.dbo.syscomments where id = {1}";

	// caches
	public static final String CACHE_CREATE
			= "exec sp_cacheconfig {0}, ''{1}K'' ";
	/**
	 * Removes cache {0} by passing size '0'. The name is quoted here but not in CACHE_CREATE,
	 * whose {1} gets a K inside its literal.
	 */
	public static final String CACHE_REMOVE
			= "exec sp_cacheconfig ''{0}'', ''0'' ";

	/**
	 * Returns the name when a cache row (parent = config = 19) named {0} exists.
	 */
	public static final String VALID_CACHE
			= "select name from master.dbo.sysconfigures where parent = 19 and config = parent and name = ''{0}''";
	/**
	 * CACHE_SET_LOGONLY below has the same shape.
	 */
	public static final String CACHE_SET_MIXED
			= "exec sp_cacheconfig ''{0}'', ''mixed'' ";
	public static final String CACHE_SET_LOGONLY
			= "exec sp_cacheconfig ''{0}'', ''logonly'' ";
	/**
	 * K follows {1} inside the literal, so 2048 becomes '2048K', and the slot is not doubled.
	 */
	public static final String SET_CACHE_CONFIG_SIZE
			= "exec sp_cacheconfig ''{0}'', ''{1}K'' ";

	/**
	 * Lists pools of cache {0}. The pool size is the comment text before its first K. Also
	 * returned: configured value, memory used and value4. The K literal is doubled because this
	 * template has a slot.
	 */
	public static final String EXIST_BUFFER_POOL
			= "select substring( a.comment, 1, charindex(''K'', a.comment) -1), b.value, "
			+ "b.memory_used, a.value4 from "
			+ "master.dbo.sysconfigures a, "
			+ "master.dbo.syscurconfigs b where a.parent = 19 "
			+ "and a.config != a.parent "
			+ "and b.config = a.config and a.name = ''{0}'' and "
			+ "b.comment = a.name ";
	/**
	 * Passes 0K as the size for pool {1}K of cache {0}.
	 */
	public static final String REMOVE_POOL
			= "exec sp_poolconfig ''{0}'', ''0K'', ''{1}K'' ";
	/**
	 * Passes three sizes, each with K appended inside its literal.
	 */
	public static final String ADD_POOL
			= "exec sp_poolconfig ''{0}'', ''{1}K'', ''{2}K'', ''{3}K'' ";
	/**
	 * wash={2}K sits inside one literal.
	 */
	public static final String WASH_POOL
			= "exec sp_poolconfig ''{0}'', ''{1}K'', ''wash={2}K'' ";
	/**
	 * The prefetch limit {2} sits inside the option literal.
	 */
	public static final String CACHE_SET_PREFETCH
			= "exec sp_poolconfig ''{0}'', ''{1}K'', ''local async prefetch limit={2}'' ";

	/**
	 * Lists databases bound to cache {0}. Columns: db_name(object), two nulls, object_type, and
	 * the owner's login from a correlated subquery.
	 */
	public static final String CACHE_DB_INIT
			= "select db_name( object ), null, null, object_type, "
			+ "(select b.name from master.dbo.syslogins b, "
			+ "master.dbo.sysdatabases c where b.suid = c.suid "
			+ "and c.dbid = a.object) from master.dbo.sysattributes a where "
			+ "char_value = ''{0}'' ";
	/**
	 * PART1 stops in the middle of a subquery after from {0}.dbo.sysobjects b, and
	 * CACHE_TABLE_INDEX_INIT_PART2 begins with that subquery's where clause, so the two must be
	 * joined in order before sending. Both use {0} for the database; only PART2 uses {1}, the
	 * cache name.
	 */
	public static final String CACHE_TABLE_INDEX_INIT_PART1
			= "select ''{0}'', a.object, (select b.name from {0}.dbo.sysobjects b where "
			+ "b.id = a.object ), 'null', object_type, "
			+ "(select b.name from {0}.dbo.sysusers b, "
			+ "{0}.dbo.sysobjects c where b.uid = "
			+ "c.uid and c.id = a.object), "
			+ "(select convert(char(1), b.type) from {0}.dbo.sysobjects b ";
	/**
	 * Finishes the table branch (object_type T), then adds by union all an index branch (type I)
	 * whose fourth column is the index name found through object_info1. union all keeps duplicate
	 * rows.
	 */
	public static final String CACHE_TABLE_INDEX_INIT_PART2
			= " where b.id = a.object ) from "
			+ "{0}.dbo.sysattributes a where char_value = ''{1}'' "
			+ "and object_type = ''T'' "
			+ "union all "
			+ "select ''{0}'', a.object, (select b.name from {0}.dbo.sysobjects b "
			+ "where b.id = a.object ), "
			+ "(select b.name from {0}.dbo.sysindexes b where "
			+ "b.indid = a.object_info1 and "
			+ "b.id = a.object ), "
			+ "object_type, "
			+ "(select b.name from {0}.dbo.sysusers b, "
			+ "{0}.dbo.sysobjects c where b.uid = "
			+ "c.uid and c.id = a.object), "
			+ "(select convert(char(1), b.type) from {0}.dbo.sysobjects b "
			+ "where b.id = a.object ) from "
			+ "{0}.dbo.sysattributes a where char_value = ''{1}'' "
			+ "and object_type = ''I'' ";

	/**
	 * Lists indexes with indid 1 through 254 on every object of database {0}, with the object type
	 * as one character.
	 */
	public static final String INDEX_FROM_DB
			= "select i.name, o.name, o.id, u.name, i.status, "
			+ "convert( char(1), o.type) from "
			+ "{0}.dbo.sysobjects o, "
			+ "{0}.dbo.sysindexes i, "
			+ "{0}.dbo.sysusers u where "
			+ "i.id = o.id and "
			+ "u.uid = o.uid and "
			+ "i.indid between 1 and 254 "
			+ "order by i.name";

	/**
	 * Fragment starting with a blank and a comma. {0} sits inside the literal after instance, so
	 * it is not doubled.
	 */
	public static final String SDC_INSTANCE_PARAM = " ,''instance {0}''";

	public static final String ARE_HA_SVS_INSTALLED = "select state = @@cmpstate";

	/**
	 * The like pattern has no wildcard, so it matches the name SYB_HACMP exactly.
	 */
	public static final String GET_SVR_NET_NAME_FOR_HA_SVS
			= "select srvnetname from master.dbo.sysservers where srvname like 'SYB_HACMP'";

	/**
	 * Lists servers sharing network name {0}, leaving out SYB_HACMP itself.
	 */
	public static final String GET_SVR_PROPS_FOR_HA_SVS
			= "select srvid, srvstatus, srvname, srvclass, srvsecmech from "
			+ "master.dbo.sysservers where srvnetname = ''{0}'' and "
			+ "srvname != ''SYB_HACMP'' ";

	/**
	 * Every SP_COMPANION_ statement passes the companion server {0} in a quoted slot, followed by
	 * a fixed mode literal.
	 */
	public static final String SP_COMPANION_ADVISORY
			= "exec sp_companion ''{0}'', ''do_advisory'' , ''all'' ";

	public static final String SP_COMPANION_CONFIGURE
			= "exec sp_companion ''{0}'', ''configure'' ";

	public static final String SP_COMPANION_DROP
			= "exec sp_companion ''{0}'', ''drop'' ";
	public static final String SP_COMPANION_SUSPEND
			= "exec sp_companion ''{0}'', ''suspend'' ";
	public static final String SP_COMPANION_FAILOVER
			= "exec sp_companion ''{0}'', ''failover'' ";
	public static final String SP_COMPANION_FAILBACK
			= "exec sp_companion ''{0}'', ''prepare_failback'' ";
	public static final String SP_COMPANION_RESUME
			= "exec sp_companion ''{0}'', ''resume'' ";

	// roles

	public static final String ROLE_QUERY
			= "select name, ''{1}'', srid from "
			+ "master.dbo.syssrvroles where password = null union select name, "
			+ "''{0}'', srid from master.dbo.syssrvroles where "
			+ "password != null order by 1";

	/**
	 * The {0} slot is split across two literals ("{" + "0}"); Java joins them at compile time. {1}
	 * is a raw, comma-separated list of quoted type codes inside in (). {2} is the owner pattern,
	 * {3} the name pattern and {4} the ORDER BY.
	 */
	public static final String FUNCTIONS_QUERY
			= "select name = o.name, owner_name = u.name, creation_date = convert(datetime, "
			+ "o.crdate), object_id = o.id, object_type = o.type "
			+ "from {"
			+ "0}.dbo.sysobjects o, {0}.dbo.sysusers u "
			+ "where o.uid = u.uid "
			+ "and o.type in ({1}) "
			+ "and o.name like ''{3}'' "
			+ "and u.name like ''{2}'' "
			+ "order by {4}";
	/**
	 * The function name is pasted raw.
	 */
	public static final String REMOVE_FUNCTION = "drop func {0}";

	// javaclasses
	public static final String JAVACLASS_OPEN_QUERY
			= "select class_name = x.xtname, "
			+ "jar_name = j.jname from "
			+ "{0}.dbo.sysxtypes x, "
			+ "{0}.dbo.sysjars j "
			+ "where x.xtcontainer *= j.jid "
			+ "order by 1 ";

	/**
	 * Matches class names against package {1} and class pattern {2} joined by a dot inside one
	 * literal. Because the slot is ''{1}.{2}'', getString doubles quotes in neither. *= keeps
	 * classes that belong to no jar.
	 */
	public static final String JAVAPACKAGE_OPEN_QUERY
			= "select class_name = x.xtname, "
			+ "jar_name = j.jname from "
			+ "{0}.dbo.sysxtypes x, "
			+ "{0}.dbo.sysjars j "
			+ "where x.xtcontainer *= j.jid "
			+ "and x.xtname LIKE ''{1}.{2}'' "
			+ "order by 1 ";

	/**
	 * Lists jars of database {0} by name.
	 */
	public static final String JAVAJAR_OPEN_QUERY
			= "select jar_name = jname from "
			+ "{0}.dbo.sysjars j "
			+ "order by 1 ";

	/**
	 * Uses an inner join, so only classes stored in jar {1} are returned.
	 */
	public static final String INDIVIDUALJAVAJAR_OPEN_QUERY
			= "select class_name = x.xtname, "
			+ "j.jname from "
			+ "{0}.dbo.sysxtypes x, "
			+ "{0}.dbo.sysjars j "
			+ "where x.xtcontainer = j.jid "
			+ "and j.jname = ''{1}'' "
			+ "order by 1 ";

	/**
	 * Returns a row when jar {1} exists in database {0}.
	 */
	public static final String JAR_IN_DB
			= "select jar_name = jname from "
			+ "{0}.dbo.sysjars where jname = ''{1}'' ";

	/**
	 * The class, jar and package names are unquoted. REMOVE_JAVA_JAR_RETAIN adds retain classes.
	 */
	public static final String REMOVE_JAVA_CLASS = "remove java class {0} ";
	public static final String REMOVE_JAVA_JAR = "remove java jar {0} ";
	public static final String REMOVE_JAVA_JAR_RETAIN
			= "remove java jar {0} retain classes ";
	public static final String REMOVE_JAVA_PACKAGE = "remove java package {0} ";

	/* Following queries use the server-side ClassInformation class */
	public static final String JAVA_INTERFACE
			= "declare @class_details sybase.aseutils.ClassInformation "
			+ "select @class_details = new sybase.aseutils.ClassInformation(''{0}'', ''detail'') "
			+ "select interface = convert(varchar(255), @class_details>>getFirstInterface()) "
			+ "into #InterfaceTable "
			+ "while (select @class_details>>hasMoreInterfaces()) = 1 "
			+ "begin "
			+ "insert into #InterfaceTable (interface) "
			+ "(select interface = convert(varchar(255), @class_details>>getNextInterface())) "
			+ "end select interface from #InterfaceTable";
	/**
	 * Each JAVA_ query creates its # table with select into, and these DROP_ statements remove it.
	 * A # table lives for the session, so the matching drop must be sent before the query runs
	 * again on the same connection; otherwise the select into fails because the table already
	 * exists.
	 */
	public static final String DROP_JAVA_INTERFACE_TABLE
			= "drop table #InterfaceTable";

	/**
	 * Same loop as JAVA_INTERFACE. The first constructor is selected into #ConstructorTable, rows
	 * are inserted while hasMoreConstructors() returns 1, then the table is read back. Each value
	 * is cut to varchar(255).
	 */
	public static final String JAVA_CONSTRUCTOR
			= "declare @class_details sybase.aseutils.ClassInformation "
			+ "select @class_details = new sybase.aseutils.ClassInformation(''{0}'', ''detail'') "
			+ "select constructor = convert(varchar(255), @class_details>>getFirstConstructor()) "
			+ "into #ConstructorTable "
			+ "while (select @class_details>>hasMoreConstructors()) = 1 "
			+ "begin "
			+ "insert into #ConstructorTable (constructor) "
			+ "(select constructor = convert(varchar(255), @class_details>>getNextConstructor())) "
			+ "end select constructor from #ConstructorTable";
	public static final String DROP_JAVA_CONSTRUCTOR_TABLE
			= "drop table #ConstructorTable";

	/**
	 * Method signatures follow the same first, then while-more pattern; DROP_JAVA_METHOD_TABLE
	 * cleans up.
	 */
	public static final String JAVA_METHOD
			= "declare @class_details sybase.aseutils.ClassInformation "
			+ "select @class_details = new sybase.aseutils.ClassInformation(''{0}'', ''detail'') "
			+ "select method = convert(varchar(255), @class_details>>getFirstMethodSignature()) "
			+ "into #MethodTable "
			+ "while (select @class_details>>hasMoreMethodSignatures()) = 1 "
			+ "begin "
			+ "insert into #MethodTable (method) "
			+ "(select method = convert(varchar(255), @class_details>>getNextMethodSignature())) "
			+ "end select method from #MethodTable";
	public static final String DROP_JAVA_METHOD_TABLE
			= "drop table #MethodTable";

	/**
	 * Fields follow the same pattern; DROP_JAVA_FIELD_TABLE cleans up.
	 */
	public static final String JAVA_FIELD
			= "declare @class_details sybase.aseutils.ClassInformation "
			+ "select @class_details = new sybase.aseutils.ClassInformation(''{0}'', ''detail'') "
			+ "select field = convert(varchar(255), @class_details>>getFirstField()) "
			+ "into #FieldTable "
			+ "while (select @class_details>>hasMoreFields()) = 1 "
			+ "begin "
			+ "insert into #FieldTable (field) "
			+ "(select field = convert(varchar(255), @class_details>>getNextField())) "
			+ "end select field from #FieldTable";
	public static final String DROP_JAVA_FIELD_TABLE
			= "drop table #FieldTable";

	/**
	 * Returns a single value: the superclass name from a ClassInformation built with the string
	 * null as its mode.
	 */
	public static final String JAVA_SUPER_CLASS
			= "select (new sybase.aseutils.ClassInformation(''{0}'', ''null''))>>getSuperclass()";

	/**
	 * {0} is both the database prefix and the first output column. {2} is the object id, pasted
	 * raw.
	 */
	public static final String DB_OWNER_OBJECT_QUERY
			= "select ''{0}'', u.name, o.name from {0}.dbo.sysusers u, "
			+ "{0}.dbo.sysobjects o where u.uid=o.uid "
			+ "and u.name like ''{1}'' and o.id={2}";

	/**
	 * Returns the current user's name in the current database.
	 */
	public static final String OWNER_ID_QUERY = "select user_name()";
	public static final String USER_NAME_QUERY = "select user_name({0})";
	/**
	 * The name is quoted and doubled; USER_NAME_QUERY above takes a raw id.
	 */
	public static final String USER_ID_QUERY = "select user_id(''{0}'')";

	/**
	 * Ends with and after the join, so a condition such as ALL_TABLES must be appended. {0} and
	 * {1} name the databases of sysobjects and sysusers separately.
	 */
	public static final String SQL_SELECT
			= "select A.name, B.name, A.crdate, A.id, "
			+ "convert( char(1), A.type) from "
			+ "{0}.dbo.sysobjects A, {1}.dbo.sysusers B "
			+ "where A.uid = B.uid and ";
	/**
	 * A condition for SQL_SELECT, written with plain quotes.
	 */
	public static final String ALL_TABLES = "type in ('S', 'U')";
	public static final String CHECKPOINT = "checkpoint";

	// default and rule bindings
	public static final String SP_UNBIND_DEFAULT = "exec sp_unbindefault ''{0}.{1}''";
	/**
	 * The ''{0}.{1}'' and ''{2}.{3}'' slots each hold two arguments inside one literal, so
	 * getString doubles quotes in none of the four.
	 */
	public static final String SP_BIND_DEFAULT = "exec sp_bindefault ''{0}.{1}'', ''{2}.{3}''";
	public static final String SP_UNBIND_RULE = "exec sp_unbindrule ''{0}.{1}''";
	public static final String SP_BIND_RULE = "exec sp_bindrule ''{0}.{1}'', ''{2}.{3}''";

	/**
	 * Object {1}'s text comes back in several rows. Ordering by colid2 and then colid returns them
	 * in sequence, so concatenating the rows in order rebuilds the text.
	 */
	public static final String OBJECT_TEXT_QUERY
			= "select text from {0}.dbo.syscomments where id = {1} order by colid2, colid";

	/**
	 * Plain quotes, no slot.
	 */
	public static final String MIN_CONFIG_PASSWORD_LENGTH = "exec sp_configure 'minimum password length'";

	/**
	 * Returns a single row with the server's current date and time.
	 */
	public static final String SERVER_TIME_QUERY = "select convert(datetime, getdate())";

	// TABLES
	public static final String SELECT_COLUMNS
			= "select column_name=C.name, "
			+ "column_type=isnull(X.xtname, isnull(get_xtypename(C.xtype,C.xdbid), T.name)), "
			+ "allows_null=case when status&8=8 then \"Y\" else \"N\" end, "
			+ "length=C.length, "
			+ "C.prec, "
			+ "scale=C.scale, "
			+ "rule_id=C.domain, "
			+ "default_id=C.cdefault, "
			+ "status=C.status, "
			+ "user_type=T.usertype, "
			+ "table_id=C.id, "
			+ "column_id=C.colid, "
			+ "char_size=isnull(@@ncharsize,1), "
			+ "xstatus=C.xstatus, "
			+ "status2 = isnull(C.status2,0), "
			+ "status3 = isnull(C.status3,0) "
			+ "from {0}.dbo.syscolumns C, "
			+ "{0}.dbo.systypes T, "
			+ "{0}.dbo.sysxtypes X "
			+ "where C.id = {1} "
			+ "and C.usertype *= T.usertype "
			+ "and C.xtype *= X.xtid "
			+ "and C.name like ''{2}'' ";
	/**
	 * Returns fourteen columns: SELECT_COLUMNS without status2 and status3. Both build column_type
	 * by falling back from the sysxtypes name to get_xtypename to the systypes name. allows_null
	 * is Y when status bit 8 is set; Y and N are in double quotes, so no doubling is needed. The
	 * *= joins keep columns with no type match. {2} is the column pattern.
	 */
	public static final String SELECT_COLUMNS_12_x
			= "select column_name=C.name, "
			+ "column_type=isnull(X.xtname, isnull(get_xtypename(C.xtype,C.xdbid), T.name)), "
			+ "allows_null=case when status&8=8 then \"Y\" else \"N\" end, "
			+ "length=C.length, "
			+ "C.prec, "
			+ "scale=C.scale, "
			+ "rule_id=C.domain, "
			+ "default_id=C.cdefault, "
			+ "status=C.status, "
			+ "user_type=T.usertype, "
			+ "table_id=C.id, "
			+ "column_id=C.colid, "
			+ "char_size=isnull(@@ncharsize,1), "
			+ "xstatus=C.xstatus  "
			+ "from {0}.dbo.syscolumns C, "
			+ "{0}.dbo.systypes T, "
			+ "{0}.dbo.sysxtypes X "
			+ "where C.id = {1} "
			+ "and C.usertype *= T.usertype "
			+ "and C.xtype *= X.xtid "
			+ "and C.name like ''{2}'' ";

	/**
	 * Begins with and, so it is appended to a columns query whose syscolumns alias is C. A null
	 * status3 passes the test.
	 */
	public static final String FUNCTIONAL_INDEX_COL_FILTER
			= " and (C.status3 is null or C.status3 & 1 != 1)";

	/**
	 * Returns the syscomments text for object {1}.
	 */
	public static final String INLINE_DEFAULT
			= "select TEXT=C.text from "
			+ "{0}.dbo.syscomments C where "
			+ "C.id={1}";
	/**
	 * Lists check constraints for column {2} of table {1}. SELECT_CHECKCONSTRAINTS above takes
	 * colid 0, the table-level rows.
	 */
	public static final String COLUMN_CHECK_CONSTRAINTS
			= "select NAME=O.name, OWNER=U.name, "
			+ "TEXT=C.text from "
			+ "{0}.dbo.sysobjects O, "
			+ "{0}.dbo.sysusers U, "
			+ "{0}.dbo.sysprocedures P, "
			+ "{0}.dbo.sysconstraints CON, "
			+ "{0}.dbo.syscomments C where "
			+ "C.id = O.id "
			+ "and O.uid = U.uid "
			+ "and O.id = P.id "
			+ "and O.id = CON.constrid "
			+ "and CON.tableid = {1} "
			+ "and CON.colid = {2} "
			+ "and P.sequence = 0 "
			+ "and P.status & 4096 = 4096 "  /* inlined definition */
			+ "and O.type = ''R''";
	/**
	 * {3} is the column and {4} the default expression, both pasted raw.
	 */
	public static final String ALTER_TABLE_REPLACE
			= "alter table "
			+ "{0}.{1}.{2} replace {3} "
			+ "default {4}";
	/**
	 * The column {3} is pasted raw.
	 */
	public static final String DELETE_COLUMN
			= "alter table {0}.{1}.{2} drop {3}";
	/**
	 * {3} column name and {4} its type and clauses, both raw.
	 */
	public static final String ADD_COLUMN
			= "alter table {0}.{1}.{2} add {3} {4} ";
	/**
	 * ALTER_COLUMN, ALTER_COLUMN_LENGTH and ALTER_COLUMN_PRECI_SCALE differ in what follows type
	 * {4}: nothing, (length), or (precision,scale). Their last slot, {5}, {6} or {7}, is a raw
	 * trailing clause.
	 */
	public static final String ALTER_COLUMN
			= "alter table {0}.{1}.{2} modify "
			+ "{3} {4} {5}";
	public static final String ALTER_COLUMN_LENGTH
			= "alter table {0}.{1}.{2} modify "
			+ "{3} {4} ( {5} ) {6}";
	public static final String ALTER_COLUMN_PRECI_SCALE
			= "alter table {0}.{1}.{2} modify "
			+ "{3} {4} ( {5},{6} ) {7}";
	/**
	 * {1} is the column name and {2} the table id. The query finds the column's computedcol id and
	 * returns its syscomments text.
	 */
	public static final String COMPUTED_COL_EXPRESSION
			= "select text from "
			+ "{0}.dbo.syscomments "
			+ "where "
			+ "id = (select computedcol from {0}.dbo.syscolumns where id = {2} "
			+ "and name = ''{1}'')";
	/**
	 * {4} is the new computed expression, pasted raw.
	 */
	public static final String ALTER_COLUMN_COMPUTE
			= "alter table {0}.{1}.{2} modify {3} {4}";
	/**
	 * Returns status2 for one column by table id and column id.
	 */
	public static final String SELECT_COLUMN_STATUS2
			= "select status2 from {0}.dbo.syscolumns where id={1} "
			+ "and colid={2}";

	// RULES
	public static final String SELECT_RULES
			= "select NAME=O.name, OBJECT_ID=O.id, "
			+ "OWNER=U.name, CREATION_DATE=O.crdate from "
			+ "{0}.dbo.sysobjects O, {0}.dbo.sysusers U, "
			+ "{0}.dbo.sysprocedures P where O.uid = U.uid and "
			+ "O.id = P.id and P.sequence = 0 "
			+ "and P.status & 4096 != 4096 "
			+ "and O.type = ''R''";

	// DEFAULTS
	public static final String SELECT_DEFAULTS
			= "select NAME=O.name, OBJECT_ID=O.id, OWNER=U.name, "
			+ "CREATION_DATE=O.crdate from {0}.dbo.sysobjects O, "
			+ "{0}.dbo.sysusers U, {0}.dbo.sysprocedures P  where O.uid = U.uid "
			+ "and O.id = P.id and P.sequence = 0 "
			+ "and P.status & 4096 != 4096 "
			+ "and O.type = ''D''";

	// UNIQUE CONSTRAINTS
	public static final String SELECT_UNIQUECONSTRAINTS
			= "select NAME=I.name, OWNER=U.name, "
			+ "INDEX_ID=I.indid, COLUMN_COUNT=I.keycnt, STATUS=I.status, "
			+ "STATUS2=I.status2, MAX_ROW_PER_PAGE=I.maxrowsperpage, "
			+ "FILL_FACTOR=I.fill_factor, RES_PAGE_GAP=I.res_page_gap, "
			+ "SEGMENT_NAME=S.name, TABLE_NAME=O.name "
			+ "from {0}.dbo.sysobjects O, {0}.dbo.sysindexes I, "
			+ "{0}.dbo.sysusers U, {0}.dbo.syssegments S where "
			+ "I.id = O.id and U.uid = O.uid and O.id={1} "
			+ "and I.segment = S.segment and "
			+ "I.indid between 1 and 254 "
			+ "and (I.status2 & 2) = 2 "
			+ "and I.name like ''{2}'' "
			+ "order by {3} ";
	/**
	 * Like SELECT_UNIQUECONSTRAINTS, but accepts any index with status bit 2 or 2048 instead of
	 * requiring status2 bit 2. Both return eleven columns and take {3} as a raw ORDER BY.
	 */
	public static final String SELECT_UNIQUECONSTRAINTS_INDEXES
			= "select NAME=I.name, OWNER=U.name, "
			+ "INDEX_ID=I.indid, COLUMN_COUNT=I.keycnt, STATUS=I.status, "
			+ "STATUS2=I.status2, MAX_ROW_PER_PAGE=I.maxrowsperpage, "
			+ "FILL_FACTOR=I.fill_factor, RES_PAGE_GAP=I.res_page_gap, "
			+ "SEGMENT_NAME=S.name, TABLE_NAME=O.name "
			+ "from {0}.dbo.sysobjects O, {0}.dbo.sysindexes I, "
			+ "{0}.dbo.sysusers U, {0}.dbo.syssegments S where "
			+ "I.id = O.id and U.uid = O.uid and O.id={1} "
			+ "and I.segment = S.segment and "
			+ "I.indid between 1 and 254 "
			+ "and ((I.status & 2) = 2 or (I.status & 2048) = 2048) "
			+ "and I.name like ''{2}'' "
			+ "order by {3} ";

	/**
	 * Keywords for assembling an add constraint statement. They carry no blanks, so the caller
	 * adds the separators.
	 */
	public static final String KEYWORD_ALTER_TABLE = "alter table";
	public static final String KEYWORD_ADD_CONSTRAINT = "add constraint";
	public static final String KEYWORD_UNIQUE = "unique";
	public static final String KEYWORD_PRIMARY = "primary key";
	public static final String KEYWORD_CLUSTERED = "clustered";
	public static final String KEYWORD_NONCLUSTERED = "nonclustered";
	public static final String KEYWORD_WITH = "with";
	public static final String KEYWORD_FILL_FACTOR = "fillfactor";
	public static final String KEYWORD_MAX_ROWS_PER_PAGE = "max_rows_per_page";
	public static final String KEYWORD_RESERVE_PAGE_GAP = "reservepagegap";
	public static final String KEYWORD_DEFAULT = "default";
	public static final String KEYWORD_ON = "on";

	/**
	 * Same text as DELETE_CHECKCONSTRAINT.
	 */
	public static final String DELETE_UNIQUECONSTRAINT
			= "alter table {0}.{1}.{2} drop constraint {3}";

	/**
	 * Returns the status of every index 1 to 254 on table {1}; the caller tests the bits.
	 */
	public static final String IS_CLUSTERING_AVAILABLE_QUERY
			= "select I.status from "
			+ "{0}.dbo.sysobjects O, "
			+ "{0}.dbo.sysindexes I, "
			+ "{0}.dbo.sysusers U where "
			+ "I.id = O.id and "
			+ "U.uid = O.uid and "
			+ "I.id = {1} "
			+ " and I.indid between 1 and 254";

	/**
	 * The table is quoted and the fill factor {1} is raw.
	 */
	public static final String SP_CHGATTRIBUTE_FILLFACTOR
			= "exec sp_chgattribute ''{0}'', ''fillfactor'', {1}";

	/**
	 * SQL text constants for triggers, groups, users, defaults, rules, roles, indexes
	 * and dump/backup commands.
	 */
	//***************************
	//Queries for Trigger dialogs
	public static final String TRIGGER_OPEN_QUERY = 
		"select trigger_name = ta.name, " +
		"creator_name = u.name, " +
		"creation_date = ta.crdate, " +
		"trigger_id = ta.id, " +
		"delete_id = tr.deltrig, " +
		"insert_id = tr.instrig, " +
		"update_id = tr.updtrig " +
		"from {0}.dbo.sysobjects ta, {0}.dbo.sysobjects tr, {0}.dbo.sysusers u " +
		"where (ta.id = tr.deltrig or ta.id = tr.instrig or ta.id = tr.updtrig ) " +
		"and ta.type = ''TR'' and tr.type = ''U'' and ta.uid = u.uid " +
		"and tr.id = {1} " +
		"and u.name like ''{2}'' " +
		"and ta.name like ''{3}'' " +
		"order by {4} ";

	/**
	 * Owner and trigger name are raw, joined by a dot.
	 */
	public static final String TRIGGER_REMOVE_QUERY = "drop trigger {0}.{1} ";
		
	/**
	 * Returns 1 when the bit for the trigger's slot is set. The trigger row is joined to its table
	 * through trig.deltrig. The sysstat2 bit tested depends on which slot of the table holds the
	 * trigger: 2097152 for deltrig, 4194304 for updtrig, 1048576 for instrig.
	 */
	public static final String TRIGGER_ENABLED_ATTR = "select 1 from {0}.dbo.sysobjects trig, {0}.dbo.sysobjects tab "
		+ "where trig.id = {1} "
		+ "and trig.deltrig = tab.id "
		+ "and ((trig.id = tab.deltrig and tab.sysstat2 & 2097152 <> 0) "
		+ "or (trig.id = tab.updtrig and tab.sysstat2 & 4194304 <> 0) "
		+ "or (trig.id = tab.instrig and tab.sysstat2 & 1048576 <> 0)) ";
	
	/**
	 * Returns a row when trigger {1} owned by {2} exists.
	 */
	public static final String TRIGGER_EXIST_QUERY = "select trigger_name = tr.name " +
		"from {0}.dbo.sysobjects tr, {0}.dbo.sysusers u " +
		"where tr.type = ''TR'' and tr.uid = u.uid " +
		"and tr.name = ''{1}'' " +
		"and  u.name = ''{2}''";
		
	/**
	 * For any trigger checking.
	 * Example:
	 * select name from sysobjects where name = 'SYSCILANGS' and type = 'U' and ( deltrig != 0 or instrig != 0
	 * or updtrig != 0 )
	 */
	public static final String TRIG_SQL = "select name from {0}.dbo.sysobjects where name = ''{1}'' and type = ''U'' and ( ";
	/**
	 * DEL_TRIG, INS_TRIG and UPD_TRIG each test one trigger slot. Joined with OR after TRIG_SQL
	 * and closed with END_BRACKET, two of them give ... and ( deltrig != 0 or instrig != 0 ). At
	 * least one must be appended, because TRIG_SQL leaves the bracket open.
	 */
	public static final String DEL_TRIG = " deltrig != 0 ";
	public static final String INS_TRIG = " instrig != 0 ";
	public static final String UPD_TRIG = " updtrig != 0 ";
	public static final String OR = " or ";
	public static final String END_BRACKET = " ) ";

	//****************************
	//Queries for Groups Dialogs
	public static final String SP_GROUP_CREATE = "exec sp_addgroup ''{0}'' ";
	/**
	 * The group name is quoted and doubled.
	 */
	public static final String SP_GROUP_REMOVE = "exec sp_dropgroup ''{0}'' ";
	/**
	 * Lists members of group {1}: users sharing its gid, excluding rows whose uid equals gid,
	 * which are the group rows themselves.
	 */
	public static final String USER_IN_GROUP =
		"select a.name from {0}.dbo.sysusers a, {0}.dbo.sysusers b where b.name=''{1}'' and a.gid=b.gid and a.uid!=a.gid order by 1 ";
	/**
	 * Lists users outside group {1}, each with its current group name. c is the group row (gid =
	 * uid) of each candidate a.
	 */
	public static final String USER_CANBE_IN_GROUP = "select a.name, c.name from {0}.dbo.sysusers a, {0}.dbo.sysusers b, {0}.dbo.sysusers c " 
	    + "where b.name=''{1}'' and a.gid!=b.gid and a.uid!=a.gid and c.gid=a.gid and c.gid=c.uid order by 1";
	/**
	 * User and group are both quoted slots.
	 */
	public static final String SP_CHANGE_GROUP = "exec sp_changegroup ''{0}'', ''{1}'' ";

	//********************************
	//Queries for New Role Dialogs
	public static final String ROLE_COMMAND_PERMISSION_TABLE = 
		"select " +
		"(select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=203), " +
		"(select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=233), " +
		"(select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=222), " +
		"(select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=236), " +
		"(select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=198), " +
		"(select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=207) " +
		"from {0}.dbo.sysusers u where u.name=''{1}'' ";

	//Queries for Object Permission Table in New Role dialog
	public static final String ROLE_OBJECT_START_INIT = 
		"select o.name, o.id, ltrim(rtrim(o.type)), o.crdate, u.name";	
	/**
	 * Each OBJECT_NAME_ fragment adds one column: the lowest protecttype for user {0} on object o
	 * for one action. Only rows whose first byte of columns (0x1 when null) has bit 1 set count.
	 * The fragments start with a comma, follow ROLE_OBJECT_START_INIT, and use {1} for the
	 * database like ROLE_OBJECT_END_INIT, so the assembled text takes one argument pair.
	 */
	public static final String OBJECT_NAME_SELECT =
		", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)";
	public static final String OBJECT_NAME_INSERT =
		", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)";
	public static final String OBJECT_NAME_DELETE =
		", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)";
	public static final String OBJECT_NAME_UPDATE =
		", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)";
	public static final String OBJECT_NAME_EXECUTE =
		", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)";
	public static final String OBJECT_NAME_REFERENCE =
		", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)";
	/**
	 * Finds the action number by name in spt_values type T instead of using a fixed number;
	 * OBJECT_NAME_DECRYPT below does the same.
	 */
	public static final String OBJECT_NAME_ALTER =
		", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=(select number from master..spt_values where name = ''Alter Encryption Key'' and type = ''T'') and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)";	
	public static final String OBJECT_NAME_DECRYPT =
		", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=(select number from master..spt_values where name = ''Decrypt'' and type = ''T'') and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)";	
	public static final String OBJECT_NAME_TRANSFER =
		", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=368 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)";	
	/**
	 * Closes the object select: objects of the listed types with owners, ordered by name.
	 */
	public static final String ROLE_OBJECT_END_INIT = 
		"  from {1}.dbo.sysobjects o, {1}.dbo.sysusers u where o.type in (''S'',''U'',''P'',''V'',''XP'',''EK'') and u.uid=o.uid order by 1";

	//Queries for Command Permission Table in New Role dialog	
	public static final String ROLE_COMMAND_START_DB = 
		"select " +
		"(select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=203)";
	/**
	 * ROLE_COMMAND_START_DB opens the select with its first column. Each of these fragments adds
	 * one min(protecttype) column for one action. ROLE_COMMAND_END_INIT supplies the from clause,
	 * with {0} as the database and {1} as the user name.
	 */
	public static final String ROLE_COMMAND_START_DEFAULT = 
		", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=233)";
	public static final String ROLE_COMMAND_START_PROC = 
		", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=222)";
	public static final String ROLE_COMMAND_START_RULE = 
		", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=236)";
	public static final String ROLE_COMMAND_START_TABLE = 
		", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=198)";
	public static final String ROLE_COMMAND_START_VIEW = 
		", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=207)";	
	/**
	 * Finds its action number by name in spt_values type T.
	 */
	public static final String ROLE_COMMAND_START_EK = 
	    ", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=(select number from master..spt_values where name = ''Create Encryption Key'' and type = ''T''))";

	/**
	 * Closes the command select for user {1} in database {0}.
	 */
	public static final String ROLE_COMMAND_END_INIT = "  from {0}.dbo.sysusers u where u.name=''{1}'' ";
	
	//**************************
	//Queries for Group Dialog
	public static final String GROUPSCTR_OPEN_QUERY = "exec sp_helpgroup";
	/**
	 * Lists members of group {1} with their login names. A union adds the guest user (suid -1),
	 * which has no login and gets an empty third column.
	 */
	public static final String GROUP_OPEN_QUERY = 
		"select a.name, b.name, l.name from {0}.dbo.sysusers a, {0}.dbo.sysusers b, master.dbo.syslogins l " +
		"where b.name=''{1}'' and a.gid=b.gid and a.uid!=a.gid " +
		" and l.suid=a.suid " +
		"UNION " +
		"select a.name, b.name,'''' from {0}.dbo.sysusers a, {0}.dbo.sysusers b " +
		"where b.name=''{1}'' and a.gid=b.gid and a.uid!=a.gid " +
		"and a.name = ''guest'' and a.suid = -1 " +
		"order by 1";
		
	//********************************
	//Queries for User Dialogs
	public static final String USER_AVAILABLE_LOGINS = 
		"select name from master.dbo.syslogins where suid not in " +
		"(select suid from {0}.dbo.sysusers) order by name";
	/**
	 * Lists groups (gid = uid) that are not roles listed in sysroles.
	 */
	public static final String USER_AVAILABLE_GROUPS = 
		"select name from {0}.dbo.sysusers where gid=uid and gid not in " +
		"(select lrid from {0}.dbo.sysroles) order by 1 ";
	/**
	 * {2} is raw; user and login are quoted.
	 */
	public static final String SP_CREATE_USER = "exec sp_adduser ''{0}'' , ''{1}'' , {2} ";
	/**
	 * Lists logins aliased to user {1} through sysalternates.
	 */
	public static final String USER_ALIAS_TABLE = 
		"select l.suid, l.name from master.dbo.syslogins l, {0}.dbo.sysusers u, {0}.dbo.sysalternates a " +
		"where u.name=''{1}'' and u.suid=a.altsuid and a.suid=l.suid ";
	/**
	 * Lists logins that are neither aliased to user {1} nor users of database {0}.
	 */
	public static final String USER_ALIAS_DIALOG = 
		"select l.suid, l.name from master.dbo.syslogins l " +
		"where " +
		"l.suid not in ( select l.suid from master.dbo.syslogins l, {0}.dbo.sysusers u, {0}.dbo.sysalternates a " +
		"where u.name=''{1}'' and u.suid=a.altsuid and a.suid=l.suid ) " +
		"and l.suid not in ( select u.suid from {0}.dbo.sysusers u ) ";
	public static final String USERSCTR_OPEN_QUERY = "exec sp_helpuser ";
	/**
	 * {2} is a raw list of type codes whose objects are all listed. {3} is a list whose objects
	 * also need a sysprocedures row with sequence 0 and bit 4096 clear. union joins both.
	 */
	public static final String USER_OBJECT_OWNED = 
		"(select o.name, ltrim(o.type), o.id, o.sysstat2 from {0}.dbo.sysobjects o, {0}.dbo.sysusers u " +
		"where o.type in ({2}) and o.uid=u.uid and u.name=''{1}'') " +
		"union " +
		"(select o.name, ltrim(o.type), o.id, o.sysstat2 from {0}.dbo.sysobjects o, {0}.dbo.sysusers u, {0}.dbo.sysprocedures p " +
		"where o.type in ({3}) and o.uid=u.uid and u.name=''{1}'' " +
		"and p.id=o.id and p.sequence=0 and p.status & 4096 != 4096) ";
	/**
	 * Lists column names of object {1} by object_id.
	 */
	public static final String COLUMN_PERMISSION_LIST = 
			"select name from {0}.dbo.syscolumns where id=object_id(''{1}'')";
			

	//**************************
	//Queries for Default Dialog
	public static final String SQL_CREATE_DEFAULT = "create default {0}.{1}\nas\n{2} ";

	/**
	 * Owner and name are raw, joined by a dot.
	 */
	public static final String DEFAULT_REMOVE_QUERY = "drop default {0}.{1}";

	/**
	 * Returns a row when a default named {1} exists in database {0}.
	 */
	public static final String DEFAULT_EXIST_QUERY = "select default_name = A.name from {0}.dbo.sysobjects A, {0}.dbo.sysusers B, {0}.dbo.sysprocedures P " +
		"where A.uid = B.uid and A.id = P.id and P.sequence = 0 and P.status & 4096 != 4096 and A.type = ''D''" +
		"AND A.name = ''{1}''";
		
	/**
	 * Lists tables (type U or S) with a column bound to default {1}.
	 */
	public static final String DEFAULT_REFERBY_TABLE = "select distinct O.name, U.name " +
		"from {0}.dbo.syscolumns C, {0}.dbo.sysobjects O, {0}.dbo.sysusers U " +
		"where ( O.type = ''U'' or O.type = ''S'') " +
		"and O.uid = U.uid " +
		"and C.id = O.id " +
		"and C.cdefault = {1}";
		
	/**
	 * Lists user types (usertype 100 and up) whose tdefault is {1}. RULE_REFERBY_USERTYPE differs
	 * only in testing domain.
	 */
	public static final String DEFAULT_REFERBY_USERTYPE = "select t.name, b.name " +
		"from {0}.dbo.systypes t, {0}.dbo.sysusers b, {0}.dbo.systypes p " +
		"where t.uid = b.uid and t.usertype >= 100 " +
		"and t.type = p.type " +
		"and p.usertype = (select min(usertype) from {0}.dbo.systypes where type = t.type ) " +
		"and t.tdefault = {1}";
		
	//****************************
	//Queries for Rule Dialogs
	public static final String RULE_REMOVE_QUERY = "drop rule {0}.{1}";

	/**
	 * {2} is the rule condition, pasted raw. SQL_CREATE_DEFAULT above puts line breaks around as.
	 */
	public static final String SQL_CREATE_RULE = "create rule {0}.{1} as {2}";
	
	/**
	 * Same shape as DEFAULT_REFERBY_TABLE but tests syscolumns.domain.
	 */
	public static final String RULE_REFERBY_TABLE = "select distinct O.name, U.name " +
		"from {0}.dbo.syscolumns C, {0}.dbo.sysobjects O, {0}.dbo.sysusers U " +
		"where ( O.type = ''U'' or O.type = ''S'') " +
		"and O.uid = U.uid " +
		"and C.id = O.id " +
		"and C.domain = {1}";
		
	public static final String RULE_REFERBY_USERTYPE = "select t.name, b.name " +
		"from {0}.dbo.systypes t, {0}.dbo.sysusers b, {0}.dbo.systypes p " +
		"where t.uid = b.uid and t.usertype >= 100 " +
		"and t.type = p.type " +
		"and p.usertype = (select min(usertype) from {0}.dbo.systypes where type = t.type ) " +
		"and t.domain = {1}";
		
	/**
	 * Returns a row when a rule named {1} exists.
	 */
	public static final String RULE_EXIST_QUERY = "select rule_name = A.name " +
		"from {0}.dbo.sysobjects A, {0}.dbo.sysusers B, {0}.dbo.sysprocedures P " +
		"where A.uid = B.uid and A.id = P.id " +
		"and P.sequence = 0 and P.status & 4096 != 4096 and A.type = ''R'' " +
		"and A.name = ''{1}''";

	//*********************************
	//Queries for ExtendStoredProcedure Dialogs
	public static final String ESP_QUERY = "select O.name name, C.text dll_name, U.name owner, " +
		"convert(datetime, O.crdate) creationdate, O.id oid " +
		"from {0}.dbo.syscomments C, {0}.dbo.sysobjects O, {0}.dbo.sysusers U" +
		" where O.type = ''XP'' and C.id = O.id" +
		" and C.colid = 1 and O.uid = U.uid" +
		" and U.name like ''{1}''" +
		" and O.name like ''{2}'' " +
		"order by {3} ";
		

	/**
	 * The DLL name {2} is quoted and doubled; owner and name are raw.
	 */
	public static final String ESP_CREATE = "create procedure {0}.{1} as external name ''{2}''";
	
	//**************************
	//Queries for Roles Dialog
	public static final String ROLESCTR_OPEN_QUERY = 
		"select name, ''{1}'', srid, status from master.dbo.syssrvroles where password = null and name like ''{2}'' " +
		"union " +
		"select name, ''{0}'', srid, status from master.dbo.syssrvroles where password != null and name like ''{2}'' " +
		"order by {3}";
	/**
	 * Lists logins not yet granted role id {0}, each labelled with the text {1}.
	 */
	public static final String ROLE_LOGINS_ADD = 
		"select name, ''{1}'' from master.dbo.syslogins where suid not in " +
		"(select suid from master.dbo.sysloginroles where srid ={0}) order by 1";
	public static final String ROLE_HIERARCHY = "exec sp_displayroles {0}, expand_down ";
	/**
	 * Four selects in one union list roles exclusive with role {0} in either direction, tagged
	 * Activation for attribute 1 and Membership for attribute 0.
	 */
	public static final String ROLE_EXCLUSIVE_QUERY = 
		"select role_name(object), ''Activation'' from master.dbo.sysattributes where class = 8 and object_info1= {0} and attribute = 1 "
			+ "union select role_name(object_info1), ''Activation'' from master.dbo.sysattributes where class = 8 and object = {0} and attribute = 1 "
			+ "union select role_name(object), ''Membership'' from master.dbo.sysattributes where class = 8 and object_info1= {0} and attribute = 0 "
			+ "union select role_name(object_info1), ''Membership'' from master.dbo.sysattributes where class = 8 and object = {0} and attribute = 0 "
			+ "order by 1 ";
	/**
	 * Lists roles not yet exclusive with role {0} in either direction and not named {1}.
	 */
	public static final String ROLE_EXCLUSIVE_ADD =
			"select name from master.dbo.syssrvroles where "
			+ "name not in (select role_name(a.object) from master.dbo.sysattributes a where a.class = 8 and a.object_info1= {0} and ( a.attribute = 0 or a.attribute = 1 )) "
			+ "and name not in (select role_name(a.object_info1) from master.dbo.sysattributes a where a.class = 8 and a.object = {0} and ( a.attribute = 0 or a.attribute = 1 )) "
			+ "and name != ''{1}'' order by 1 ";
	/**
	 * The password {1} is quoted and doubled; the role name is raw.
	 */
	public static final String CREATE_ROLE_WITH_PASSWORD = "create role {0} with passwd ''{1}'' ";
	public static final String CREATE_ROLE = "create role {0} ";
	public static final String ALTER_ROLE_DROP_PASSWORD = "alter role {0} drop passwd ";
	/**
	 * The password {1} is quoted and doubled.
	 */
	public static final String ALTER_ROLE_ADD_PASSWORD = "alter role {0} add passwd ''{1}'' ";
	/**
	 * Lists logins granted role {0}: status 1 rows are labelled {1} and status 0 rows {2}.
	 */
	public static final String ROLE_LOGINS = 
		"select l.name, ''{1}'' from master.dbo.syslogins l, master.dbo.sysloginroles lr where lr.srid = {0} " +
		"and l.suid = lr.suid and lr.status = 1 " +
		"union " +
		"select l.name, ''{2}'' from master.dbo.syslogins l, master.dbo.sysloginroles lr where lr.srid = {0} " +
		"and l.suid = lr.suid and lr.status = 0 " +
		"order by 1 ";		
	/**
	 * {2} is pasted raw after the kind {1}.
	 */
	public static final String DROP_EXCLUSIVEROLE = "alter role {0} drop exclusive {1} {2} ";
	public static final String ADD_EXCLUSIVEROLE = "alter role {0} add exclusive {1} {2} ";

	//For New Role Dialog
	public static final String REVOKE_ROLE_FROM_LOGIN = "revoke role {0} from {1} ";
	/**
	 * The role name is raw.
	 */
	public static final String ROLE_REMOVE_QUERY = "drop role {0} ";
	/**
	 * Lists roles not already under role {0} through attribute 2, excluding role {0} itself.
	 */
	public static final String ROLE_HIERARCHY_ADD = 
		"select name from master.dbo.syssrvroles where " +
		"name not in (select role_name(a.object_info1) from master.dbo.sysattributes a, master.dbo.syssrvroles r " +
		"where a.class = 8 and a.object = r.srid and r.srid = {0} and a.attribute = 2 ) " +
		"and name != role_name({0}) order by 1";
	
	/**
	 * The name is quoted and doubled.
	 */
	public static final String GET_ROLE_ID = "select role_id(''{0}'')";
	
	//**************************
	//Queries for New Index Dialog
	public static final String INDEX_OPEN_QUERY = "select index_name = I.name," +
		"index_id = I.indid,  " +
		"I.status, I.status2, " +
		"column_key_count = I.keycnt, " +
		"I.maxrowsperpage, " +
		"cache = (select char_value from {0}.dbo.sysattributes b, {0}.dbo.sysobjects c " +
		"where c.id = b.object " +
		"and b.object_info1 = I.indid " +
		"and c.id = I.id and object_type = ''I'') " +
		"from {0}.dbo.sysindexes I, {0}.dbo.sysobjects O, {0}.dbo.sysusers U " +
		"where U.uid = O.uid " +
		"and I.id = O.id " +
		"and I.id = {1} " +
		"and I.indid between 1 and 254 " +
		"and (I.status2 & 2) != 2 " +
		"and I.name like ''{2}'' order by {3} ";
	/**
	 * Returns a row when index {2} exists on table {1}.
	 */
	public static final String INDEX_EXIST_QUERY = "select I.name from {0}.dbo.sysobjects O, {0}.dbo.sysindexes I, {0}.dbo.sysusers U " +
		"where I.id = O.id and I.id = {1} and I.name = ''{2}'' and I.indid between 1 and 254";
	public static final String INDEX_REMOVE_QUERY = "drop index {0}.{1}";
	/**
	 * Cache {0}, database {1} and table {2}.{3} are quoted together; the index {4} is raw.
	 */
	public static final String SP_BIND_INDEX = "exec sp_bindcache ''{0}'', {1} , ''{2}.{3}'', {4}";
	public static final String SP_UNBIND_INDEX = "exec sp_unbindcache  {0} , ''{1}.{2}'', {3}";
	//Column name and sort order of one index key
	public static final String UNIQUECONSTAINT_INDEX_COL = "select index_col(''{0}'', {1}, {2}), index_colorder(''{0}'', {1}, {2})";

	/**
	 * Only {3} is raw; the other four are quoted slots.
	 */
	public static final String SP_CACHE_STRATEGY = "exec sp_cachestrategy ''{0}'', ''{1}'', ''{2}'', {3}, ''{4}''";
	/**
	 * Returns reserve page gap, fill factor and segment name of index {2} on table {1}.
	 */
	public static final String UNIQUECONSTRAINT_FILLFACTOR_ATTR = 
		"select I.res_page_gap, I.fill_factor, S.name from {0}.dbo.sysobjects O, {0}.dbo.sysindexes I, {0}.dbo.sysusers U, {0}.dbo.syssegments S " +
		"where U.uid = O.uid and I.id = {1} and I.id = O.id and I.segment = S.segment and I.indid = {2} ";

	/**
	 * Lists columns of table {1}: name, type, length, precision, scale, status, remote_name and
	 * remote type name.
	 */
	public static final String UNIQUECONSTAINT_TABLE_INDEX = "select C.name, " +
		"isnull(X.xtname, isnull(get_xtypename(C.xtype), T.name)),"+
		"C.length, C.prec, C.scale, C.status, C.remote_name," +
		"(select T.name from {0}.dbo.systypes T where " +
		"C.remote_type = T.type and " +
		"C.usertype = T.usertype) from {0}.dbo.syscolumns C, {0}.dbo.systypes T, {0}.dbo.sysxtypes X where " +
		"C.id = {1} " +
		"and C.usertype *= T.usertype " +
		"and C.xtype *= X.xtid " +
		"order by C.name ";

    /**
     * Prefix for sp_dumpoptimize. The option fragments below use plain single quotes.
     */
    public static final String SP_DUMPOPTIMIZE = "exec sp_dumpoptimize ";
    public static final String ARCHIVE_SPACE_DEFAULT = "\'archive_space=default\' ";
    public static final String ARCHIVE_SPACE_MAX = "\'archive_space=maximum\' ";
    public static final String ARCHIVE_SPACE_MIN = "\'archive_space=minimum\' ";
    /**
     * Opens a literal with the option name and a comma; the caller appends the value and the
     * closing quote.
     */
    public static final String RESERVED_THRESHOLD = "\'reserved_threshold, ";
    public static final String ALLOCATION_THRESHOLD = "\'allocation_threshold, ";

	/**
	 * The backup fragments carry blanks at both ends so they can be concatenated directly.
	 */
	public static final String DD_BACKUP_STRIPON = " stripe on  ";
	public static final String DD_BACKUP_ATSERVER = " at ";
	public static final String DD_BACKUP_DUMPSTR = " ''{0}'' ";
	public static final String DD_BACKUP_VOLUMN = " dumpvolume = ";
	public static final String DD_BACKUP_BLOCKSIZE = " blocksize = ";
	public static final String DD_BACKUP_CAPACITY = " capacity = ";
	

	/**
	 * Opens dump database {0} to; a device follows, for example DD_BACKUP_DUMPSTR with its name
	 * quoted.
	 */
	public static final String DD_BACKUP_DUMP_DATABASE = "dump database {0} to ";
	public static final String DD_BACKUP_DUMP_TRANSACTION = "dump transaction {0} ";
	/**
	 * The three with options below are alternatives.
	 */
	public static final String DD_BACKUP_NO_TRANCATE = " with no_truncate ";
	public static final String DD_BACKUP_NO_LOG = " with no_log ";
	public static final String DD_BACKUP_TRANCATE_ONLY = " with truncate_only ";
	public static final String DD_BACKUP_TO = " to ";

	public static final String DD_ONLINE_DATABASE = "online database {0} ";
	/**
	 * The source follows from, as in LOAD_TRANSACTION.
	 */
	public static final String DD_LOAD_DATABASE = "load database {0} from ";

	public static final String DD_LOAD_TRANSACTION = "load transaction {0} from ";

	public static final String DD_BACKUP_WITH = " with ";
	public static final String DD_BACKUP_FILE = " file = ";
	public static final String DD_BACKUP_INIT = " init ";
	public static final String DD_BACKUP_NOINIT = " noinit ";
	/**
	 * DD_BACKUP_REWIND holds unload and DD_BACKUP_NOREWIND holds nounload.
	 */
	public static final String DD_BACKUP_REWIND = " unload ";
	public static final String DD_BACKUP_NOREWIND = " nounload ";
	public static final String DD_BACKUP_RETAIN = " retaindays = ";

	/**
	 * SQL query and statement templates for databases, temporary databases,
	 * temporary database groups, foreign keys and dbcc commands.
	 */
    public final static String DD_BACKUP_PASSWD = " passwd = ";

    /**
     * Runs sp_who on remote server {0} through the three-dot name.
     */
    public final static String IS_REMOTE_SERVER_UP = "exec {0}...sp_who";

    public final static String DBCC_CHECKDB = "dbcc checkdb ({0})";

    public final static String DBCC_CHECKDB_IGNORE = "dbcc checkdb ({0}, skip_ncindex)";

    public final static String DBCC_CHECKCATALOG = "dbcc checkcatalog ({0})";

    /**
     * The database and the option are raw.
     */
    public final static String DBCC_CHECKALLOC = "dbcc checkalloc ({0}, {1})";

    public final static String DBCC_DBREPAIR = "dbcc dbrepair ({0}, dropdb)";

    /**
     * The table name is quoted and doubled; _SKIP adds skip_ncindex.
     */
    public final static String DBCC_CHECKTABLE = "dbcc checktable(''{0}'')";

    public final static String DBCC_CHECKTABLE_SKIP = "dbcc checktable(''{0}'', skip_ncindex)";

    /**
     * Quoted table with two raw options.
     */
    public final static String DBCC_TABLE_ALLOC = "dbcc tablealloc(''{0}'', {1}, {2})";

    public final static String DBCC_REINDEX = "dbcc reindex(''{0}'')";

    public final static String DBCC_FIX_TEXT = "dbcc fix_text(''{0}'')";

    /**
     * Quoted index name followed by three raw arguments.
     */
    public final static String DBCC_INDEX_ALLOC = "dbcc indexalloc(''{0}'', {1}, {2}, {3})";

    /**
     * Lists foreign keys on table {1}. When pmrydbname is null, isnull uses the local database
     * {0}, both for ref_db_name and for the sysdatabases join that supplies object_name its dbid.
     */
    public final static String FOREIGNKEY_OPEN_QUERY = 
            "select fk_name = O.name, " 
            + "creator_name = U.name, " 
            + "ref_db_name = isnull(R.pmrydbname, ''{0}''), "
            + "ref_table_id = R.reftabid, "
            + "ref_table_name = object_name(R.reftabid, M.dbid), "
            + "creation_date = O.crdate, "
            + "object_id = O.id "
            + "from {0}.dbo.sysobjects O, "
            + "{0}.dbo.sysreferences R, " 
            + "{0}.dbo.sysusers U, "
            + "master.dbo.sysdatabases M "
            + "where O.type = ''RI'' "
            + "and O.uid = U.uid " 
            + " and O.id = R.constrid "
            + "and R.tableid = {1} "
            + "and M.name = isnull(R.pmrydbname, ''{0}'')" ;

    /**
     * {1} and {2} are raw conditions pasted after the join, so each must begin with and. distinct
     * folds tables with several qualifying indexes into one row.
     */
    public static final String SELECT_PRIMARY_TABLES = "select distinct "
            + "table_name=O.name, owner_name=U.name, creation_date=O.crdate, "
            + "table_object_id=O.id, sysstat2, table_object_type=convert(char(1), O.type), "
            + "remote_object='''', remote_object_type=''table'' "
            + "from {0}.dbo.sysobjects O, {0}.dbo.sysusers U, "
            + "{0}.dbo.sysindexes I where O.uid = U.uid " + "and O.id = I.id "
            + "{1} {2} "
            + "and I.indid between 1 and 254 "
            + "and ((I.status & 2048) = 2048 "
            + "or ((I.status & 2) = 2 and (I.status & 2048) != 2048)) "
            + "order by 1";

    /**
     * Nine slots: {0}.{1}.{2} the table, {3} the constraint, {4} its columns, {5}.{6}.{7} the
     * referenced table and {8} its columns. All are raw.
     */
    public final static String CREATE_FK_QUERY =
         "alter table {0}.{1}.{2} add constraint {3}"
              + " foreign key ({4})"
              + " references {5}.{6}.{7}"
              + " ({8})";

    /**
     * Same text as DELETE_CHECKCONSTRAINT once the two parts are joined.
     */
    public final static String REMOVE_FK_QUERY =
         "alter table {0}.{1}.{2}"
               + " drop constraint {3}";

    /**
     * Returns a row when a foreign key named {1} exists in database {0}.
     */
    public final static String FOREIGNKEY_EXIST_QUERY = 
            "select fk_name = O.name "
            + "from {0}.dbo.sysobjects O, "
            + "{0}.dbo.sysreferences R "
            + "where O.type = ''RI''"
            + " and O.id = R.constrid" 
            + " and O.name = ''{1}''"; 
    
    /**
     * Returns thirty-five columns: referencing column names 1 to 16, then referenced column names
     * 1 to 16, then the primary database name, the referenced table name and the constraint name.
     * The constraint is matched by name {2} on table {1}.
     */
    public final static String FOREIGN_KEY_CONSTRAINTS_OF_TABLE_QUERY = "select " +
    		                  "col_name(tableid,fokey1,frgndbid), " +        
                              "col_name(tableid,fokey2,frgndbid), " +
                              "col_name(tableid,fokey3,frgndbid), " +
                              "col_name(tableid,fokey4,frgndbid), " +
                              "col_name(tableid,fokey5,frgndbid), " +
                              "col_name(tableid,fokey6,frgndbid), " +
                              "col_name(tableid,fokey7,frgndbid), " +
                              "col_name(tableid,fokey8,frgndbid), " +
                              "col_name(tableid,fokey9,frgndbid), " +
                              "col_name(tableid,fokey10,frgndbid), " +
                              "col_name(tableid,fokey11,frgndbid), " +
                              "col_name(tableid,fokey12,frgndbid), " +
                              "col_name(tableid,fokey13,frgndbid), " +
                              "col_name(tableid,fokey14,frgndbid), " +
                              "col_name(tableid,fokey15,frgndbid), " +
                              "col_name(tableid,fokey16,frgndbid), " +    
                              "col_name(reftabid,refkey1,pmrydbid), " +
                              "col_name(reftabid,refkey2,pmrydbid), " +
                              "col_name(reftabid,refkey3,pmrydbid), " +
                              "col_name(reftabid,refkey4,pmrydbid), " +
                              "col_name(reftabid,refkey5,pmrydbid), " +
                              "col_name(reftabid,refkey6,pmrydbid), " +
                              "col_name(reftabid,refkey7,pmrydbid), " +
                              "col_name(reftabid,refkey8,pmrydbid), " +
                              "col_name(reftabid,refkey9,pmrydbid), " +
                              "col_name(reftabid,refkey10,pmrydbid), " +
                              "col_name(reftabid,refkey11,pmrydbid), " +
                              "col_name(reftabid,refkey12,pmrydbid), " +       
                              "col_name(reftabid,refkey13,pmrydbid), " +                            
                              "col_name(reftabid,refkey14,pmrydbid), " +                            
                              "col_name(reftabid,refkey15,pmrydbid), " +                            
                              "col_name(reftabid,refkey16,pmrydbid), " +           
                              "pmrydbname, " +
                              "object_name(reftabid), " +
                              "object_name(constrid,frgndbid) " +    
                              "from {0}.dbo.sysreferences " +
                              "where tableid={1}" + " and object_name(constrid,frgndbid)=''{2}''";
    
    public final static String DBS_OPEN_QUERY_PRE150 = "select " + 
            "DBName = d.name, " + 
            "Owner = l.name, " +
            "DBID = d.dbid, " +
            "CreateDate = d.crdate, " +
            "Status = d.status, " +
            "Status2 = d.status2, " +
            "Status3 = isnull(d.status3,0), " +
            "Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0))), " +
            "remDB_location = d.def_remote_loc " +
            "from " +
            "master.dbo.sysdatabases d, " +
            "master.dbo.sysusages u, " +
            "master.dbo.spt_values v, " +
            "master.dbo.sysdevices e, " +
            "master.dbo.syslogins l " +
            "where d.suid = l.suid " +
            "and d.name != ''tempdb'' and d.status3 & 256 != 256 and (d.status3 & 4194304) != 4194304 " +
            "and d.dbid = u.dbid and e.low <= u.vstart and e.high >= u.size + u.vstart - 1 " +
            "and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}'' " +
            "and d.def_remote_loc is {1} group by d.name, l.name order by {2}";
    
    public final static String DBS_OPEN_QUERY = "select " + 
            "DBName = d.name, " + 
            "Owner = l.name, " +
            "DBID = d.dbid, " +
            "CreateDate = d.crdate, " +
            "Status = d.status, " +
            "Status2 = d.status2, " +
            "Status3 = isnull(d.status3,0), " +
            "Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0))), " +
            "remDB_location = d.def_remote_loc " +
            "from " +
            "master.dbo.sysdatabases d, " +
            "master.dbo.sysusages u, " +
            "master.dbo.spt_values v, " +
            "master.dbo.sysdevices e, " +
            "master.dbo.syslogins l " +
            "where d.suid = l.suid " +
            "and d.name != ''tempdb'' and d.status3 & 256 != 256 and (d.status3 & 4194304) != 4194304 " +
            "and d.dbid = u.dbid " +
            "and e.vdevno = u.vdevno " +
            "and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}'' " +
            "and d.def_remote_loc is {1} group by d.name, l.name order by {2}";
    public final static String DATABASE_DURABILITY_QUERY = "select durability from master.dbo.sysdatabases where name = ''{0}''";
    
    public final static String IM_DBS_OPEN_QUERY = "select " + 
            "DBName = d.name, " + 
            "Owner = l.name, " +
            "DBID = d.dbid, " +
            "CreateDate = d.crdate, " +
            "Status = d.status, " +
            "Status2 = d.status2, " +
            "Status3 = isnull(d.status3,0), " +
            "Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0))), " +
            "remDB_location = d.def_remote_loc " +
            "from " +
            "master.dbo.sysdatabases d, " +
            "master.dbo.sysusages u, " +
            "master.dbo.spt_values v, " +
            "master.dbo.sysdevices e, " +
            "master.dbo.syslogins l " +
            "where d.suid = l.suid " +
            "and d.status3 & 256 != 256 and (d.status3 & 4194304) != 4194304 " +
            "and d.status4 & 4096 = 4096 " +
            "and d.dbid = u.dbid " +
            "and e.vdevno = u.vdevno " +
            "and v.type = ''E'' and v.number = 1 and d.name like ''{0}'' " +
            "group by d.name, l.name order by {1}";

    public final static String DBS_OPEN_QUERY_WITH_TEMPDB = "select " +
            "DBName = d.name, " +
            "Owner = l.name, " +
            "DBID = d.dbid, " +
            "CreateDate = d.crdate, " +
            "Status = d.status, " +
            "Status2 = d.status2, " +
            "Status3 = isnull(d.status3,0), " +
            "Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0))), " +
            "remDB_location = d.def_remote_loc " +
            "from " +
            "master.dbo.sysdatabases d, " +
            "master.dbo.sysusages u, " +
            "master.dbo.spt_values v, " +
            "master.dbo.sysdevices e, " +
            "master.dbo.syslogins l " +
            "where d.suid = l.suid " +
            "and d.dbid = u.dbid and e.low <= u.vstart and e.high >= u.size + u.vstart - 1 " +
            "and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}'' " +
            "and d.def_remote_loc is {1} group by d.name, l.name order by {2}";

    public final static String DATABASE_REFRESH = 
     "select dbid, "
     + "(select name from master.dbo.syslogins where suid = a.suid), "
     + "convert(datetime, crdate), "
     + "convert(datetime, dumptrdate), "
     + "(select char_value from master.dbo.sysattributes b where object_type = ''D'' and object = a.dbid and b.class = 3), "
     + "status, status2, "
     + "(select name from {0}.dbo.sysusers where name = ''guest''), "
     + "(select char_value from {0}.dbo.sysattributes b, {0}.dbo.sysobjects c where c.id = b.object and object_type = ''T'' and char_value != null and name = ''syslogs''), "
     + "(select int_value from {0}.dbo.sysattributes b, {0}.dbo.sysobjects c where c.id = b.object and object_type = ''T'' and char_value = null and name = ''syslogs''), "
     + "(select name from {0}.dbo.syssegments s, {0}.dbo.systhresholds t where s.segment = t.segment and convert( bit, t.status & 1 ) = 1), "
     + "convert(datetime, crdate), "
     + "convert(datetime, dumptrdate), "
     + "a.def_remote_loc "
     + "from master.dbo.sysdatabases a "
     + "where a.name = ''{0}'' ";

     public final static String ARCHIVE_DBS_OPEN_QUERY = "select " + 
     "DBName = d.name, " + 
     "Owner = l.name, " +
     "DBID = d.dbid, " +
     "CreateDate = convert(datetime, d.crdate), " +
     "Status = d.status, " +
     "Status2 = d.status2, " +
     "Status3 = isnull(d.status3,0), " +
     "Size = convert (int, round(sum(v.low * (convert(float, u.size)/1048576)),0)), " +
     "remDB_location = d.def_remote_loc " +
     "from  master.dbo.sysdatabases d, " +
     "master.dbo.sysusages u, " +
     "master.dbo.spt_values v, " +
     "master.dbo.sysdevices e, " +
     "master.dbo.syslogins l " +
     "where d.suid = l.suid " +
     "and d.name != ''tempdb'' and (d.status3 & 4194304) = 4194304 " +
     "and d.dbid = u.dbid and e.low <= u.vstart and e.high >= u.size + u.vstart - 1 " +
     "and e.vdevno = u.vdevno " +
     "and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}'' " +
     "and d.def_remote_loc is {1}  group by d.name, l.name order by {2}";
      
     public final static String ARCHIVE_DATABASE_REFRESH = 
         "select d.dbid, "
         + "(select name from master.dbo.syslogins where suid = d.suid), "
         + "convert(datetime, crdate),  "
         + "d.status, d.status2, d.status3, "
         + "(select name from {0}.dbo.sysusers where name = ''guest''), "
         + "(select char_value from {0}.dbo.sysattributes b, {0}.dbo.sysobjects c where c.id = b.object and object_type = ''T'' and char_value != null and name = ''syslogs''),  "
         + "convert(datetime, crdate), "
         + "a.char_value "
         + "from master.dbo.sysattributes a, master.dbo.sysdatabases d "
         + "where a.attribute = 0 and a.object = d.dbid and a.object_type = ''D''" 
         + "and d.name = ''{0}'' "; 
     
    
    public final static String DBS_OPEN_SDC_QUERY = "select " +
            "DBName = d.name, " +
            "Owner = l.name, " +
            "DBID = d.dbid, " +
            "CreateDate = convert(datetime, d.crdate), " +
            "Status = d.status, " +
            "Status2 = d.status2, " +
            "Status3 = isnull(d.status3,0), " +
            "Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0))), " +
            "remDB_location = d.def_remote_loc " +
            "from " +
            "master.dbo.sysdatabases d, " +
            "master.dbo.sysusages u, " +
            "master.dbo.spt_values v, " +
            "master.dbo.sysdevices e, " +
            "master.dbo.syslogins l " +
            "where d.suid = l.suid " +
            "and d.name != ''tempdb'' and d.status3 & {3} = 0 " +
            "and d.dbid = u.dbid " +
            "and e.vdevno = u.vdevno " +
            "and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}'' " +
            "and d.def_remote_loc is {1} group by d.name, l.name order by {2}";
    
    public final static String DBS_OPEN_SDC_LOCAL_QUERY = "select " +
    		"DBName = d.name, " +
    		"Owner = l.name, "+
    		"DBID = d.dbid, " +
    		"InstanceId = d.instanceid, " +
    		"InstanceName = i.name " +
    		"from master.dbo.sysdatabases d, " +
    		"master.dbo.sysinstances i, " +
    		"master.dbo.syslogins l " +
    		"where " +
    		"\td.suid = l.suid " +
    		"and d.instanceid = i.id";
    
    public final static String DATABASE_HAS_GUEST = "select name from {0}.dbo.sysusers where name = ''guest''";
    
    public final static String DB_CREATE_QUERY = "create database {0} ";
    
    public final static String IMDB_CREATE_QUERY = "create inmemory database {0} ";
    public final static String DB_CREATE_SQLOVERRIDE = " with override ";
    public final static String DB_CREATE_SQLFORLOAD = " for load ";
    public final static String DB_WITH_DURABILITY = " DURABILITY=";
    public final static String DB_WITH_TEMPLATE = " USE {0} AS TEMPLATE ";
    public final static String DB_CREATE_FORPROXYUPDATE = " for proxy_update ";
    public final static String DB_CREATE_WITHDEFAULTLOC = " with default_location=''{0}'' ";
    public final static String DB_CREATE_SQLGUEST = "exec sp_adduser 'guest'";
    public final static String DB_CREATE_ON_DBDEVICE = " on ";
    public final static String DB_CREATE_ON_LOG = " log on ";
    public final static String DB_REMOVE_QUERY = "drop database {0} ";
    public final static String GET_USERNAME_FROM_LOGIN = "select u.name from {0}.dbo.sysusers u, master.dbo.syslogins m where u.suid = m.suid and m.name = ''{1}''";
    public final static String HAS_COMMAND_PERM_QUERY = "select count(action) from sysprotects where uid = user_id() and action = {0}";

    public final static String DB_OPTION_STATUS_KEY = "select type, number from master.dbo.spt_values where name like ''%'' + ''{0}'' + ''%''";
    public final static String TEMPLATE_DBS_OPEN_QUERY = "select name from master.dbo.sysdatabases where (name not in(''master'',''sybsystemdb'',''tempdb'',''sybsystemprocs'',''sybpcidb'',''model'') and durability=1) order by {0}";
    public final static String DATABASE_TEMPLATE_QUERY = "select def_remote_loc from master.dbo.sysdatabases where name=''{0}''";
    
    public final static String TEMP_DBS_OPEN_QUERY_PRE150 = "select " + 
            "DBName = d.name, " + 
            "Owner = l.name, " +
            "DBID = d.dbid, " +
            "CreateDate = d.crdate, " +
            "Status = d.status, " +
            "Status2 = d.status2, " +
            "Status3 = isnull(d.status3,0), " +
            "Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0))), " +
            "remDB_location = d.def_remote_loc " +
            "from " +
            "master.dbo.sysdatabases d, " +
            "master.dbo.sysusages u, " +
            "master.dbo.spt_values v, " +
            "master.dbo.sysdevices e, " +
            "master.dbo.syslogins l " +
            "where d.suid = l.suid " +
            "and (d.status3 & 256 = 256 or d.name = ''tempdb'') " +
            "and d.dbid = u.dbid and e.low <= u.vstart and e.high >= u.size + u.vstart - 1 " +
            "and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}'' " +
            "group by d.name, l.name order by {1}";
    
    public final static String TEMP_DBS_OPEN_QUERY = "select " + 
            "DBName = d.name, " + 
            "Owner = l.name, " +
            "DBID = d.dbid, " +
            "CreateDate = d.crdate, " +
            "Status = d.status, " +
            "Status2 = d.status2, " +
            "Status3 = isnull(d.status3,0), " +
            "Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0))), " +
            "remDB_location = d.def_remote_loc " +
            "from " +
            "master.dbo.sysdatabases d, " +
            "master.dbo.sysusages u, " +
            "master.dbo.spt_values v, " +
            "master.dbo.sysdevices e, " +
            "master.dbo.syslogins l " +
            "where d.suid = l.suid " +
            "and (d.status3 & 256 = 256 or d.name = ''tempdb'') " +
            "and d.dbid = u.dbid " +
            "and e.vdevno = u.vdevno " +
            "and e.status & 2 = 2 " +
            "and v.type = ''E'' and v.number = 1 and d.name like ''{0}'' " +
            "group by d.name, l.name order by {1}";
    
    public final static String TEMP_DBS_OPEN_SDC_QUERY = "select " +
    		"DBName = d.name, " +
            "Owner = l.name, " +
            "DBID = d.dbid, " +
            "CreateDate = convert(datetime, d.crdate), " +
            "Status = d.status, " +
            "Status2 = d.status2, " +
            "Status3 = isnull(d.status3,0), " +
            "Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0))), " +
            "remDB_location = d.def_remote_loc " +
            "from " +
            "master.dbo.sysdatabases d, " +
            "master.dbo.sysusages u, " +
            "master.dbo.spt_values v, " +
            "master.dbo.sysdevices e, " +
            "master.dbo.syslogins l " +
            "where d.suid = l.suid " +
            "and (d.status3 & {2} = {2} or d.name = ''tempdb'') " +
            "and d.dbid = u.dbid " +
            "and e.vdevno = u.vdevno " +
            "and e.status & 2 = 2 " +
            "and v.type = ''E'' and v.number = 1 and d.name like ''{0}'' " +
            "and d.instanceid = {3} group by d.name, l.name order by {1}";
    
    public final static String IM_TEMP_DBS_OPEN_QUERY = "select " + 
            "DBName = d.name, " + 
            "Owner = l.name, " +
            "DBID = d.dbid, " +
            "CreateDate = d.crdate, " +
            "Status = d.status, " +
            "Status2 = d.status2, " +
            "Status3 = isnull(d.status3,0), " +
            "Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0))), " +
            "remDB_location = d.def_remote_loc " +
            "from " +
            "master.dbo.sysdatabases d, " +
            "master.dbo.sysusages u, " +
            "master.dbo.spt_values v, " +
            "master.dbo.sysdevices e, " +
            "master.dbo.syslogins l " +
            "where d.suid = l.suid " +
            "and (d.status3 & 256 = 256) " +
            "and (d.status4 & 4096 = 4096) " +
            "and d.dbid = u.dbid " +
            "and e.vdevno = u.vdevno " +
            "and v.type = ''E'' and v.number = 1 and d.name like ''{0}'' " +
            "group by d.name, l.name order by {1}";
    
    public final static String TEMP_DBS_LIST_QUERY = "select name from " +
            "master.dbo.sysdatabases " +
                    "where status3 & 256 = 256 order by {0}";
    
    public final static String TEMP_DBS_GROUPS = "select " +
            "object_cinfo, " +
            "int_value " +
            "from master..sysattributes " +
            "where class = 16 " +
            "and attribute = 0 " +
            "and object_type = ''GR'' " +
            "order by {0} ";
    
    public final static String TEMP_DBS_GROUP_LIST = "select a.object_cinfo from " +
    "master.dbo.sysattributes a, " +
    "master.dbo.sysattributes b " +
    "where a.class = 16 " +
    "and b.class = 16 " +
    "and a.object_type = ''D'' " +
    "and b.object_type = ''GR'' union select ''tempdb'' order by {0} ";
    
    public final static String TEMP_DBS_GROUP_LIST_15X = "select a.object_cinfo from " +
    "master.dbo.sysattributes a, " +
    "master.dbo.sysattributes b " +
    "where a.class = 16 " +
    "and b.class = 16 " +
    "and a.object_type = ''D'' " +
    "and b.object_type = ''GR'' " +
    "and a.object = b.int_value " +
    "and b.object_cinfo = ''{1}'' order by {0} ";
    
    public final static String TEMP_DBS_GROUP_LIST_SDC = "select a.object_cinfo, instance_name(a.object_info2) from " +
    "master.dbo.sysattributes a, " +
    "master.dbo.sysattributes b " +
    "where a.class = 16 " +
    "and a.attribute = 1 " +
    "and b.class = 16 " +
    "and b.attribute = 0 " +
    "and a.object_type = ''D'' " +
    "and b.object_type = ''GR'' " +
    "and a.object = b.int_value " +
    "and b.object_cinfo = ''{1}'' order by {0} ";
    
    public final static String TEMP_DB_GRP_MEMBERSHIP_QUERY = "select grp.object_cinfo "
        + "from master.dbo.sysattributes grp, master.dbo.sysattributes db "
        + "where db.object_cinfo = ''{0}'' and db.class = 16 and db.attribute = 1 and db.object_type = ''D'' "
        + "and grp.class = 16 and grp.attribute = 0 and grp.object_type = ''GR'' "
        + "and db.object = grp.int_value order by grp.object_cinfo";
    public final static String TEMP_DB_CREATE_QUERY = "create temporary database {0}";
    public final static String TEMP_IM_DB_CREATE_QUERY = "create inmemory temporary database {0}";
    public final static String TEMP_DB_CREATE_SDC_GLOBAL_QUERY = "create global temporary database {0}";
    public final static String TEMP_DB_CREATE_OPTION_LOCAL = " for instance {0}";
    
    public final static String TEMP_DB_ADD_GROUP = "exec master..sp_tempdb ''add'', ''{0}'', ''{1}''";
    public final static String TEMP_DB_APPLICATIONS = "select a.object_cinfo"
    		+" from master.dbo.sysattributes a"
    		+" where a.class = 16 "
    		+" and a.char_value = ''{0}'' "
    		+" and a.object_type = ''AP'' order by {1}";
    public final static String TEMP_DB_LOGINS = "select suser_name(object) from master.dbo.sysattributes where class = 16 "
            + "and object_type = ''LG'' "
            + "and char_value = ''{0}'' order by {1}";
    public final static String NOT_TEMPDB_GRP_LOGIN_QUERY = "select l.name from master..syslogins l where name not in " + "(select suser_name(object) from master.dbo.sysattributes "
            + "where class = 16 and object_type = ''LG'' "
            + "and char_value = ''{0}'')"
            + " order by 1";
    public final static String TEMP_DB_UNBIND_APP = "exec master..sp_tempdb ''unbind'', ''ap'', ''{0}'' ";
    public final static String TEMP_DB_UNBIND_ALL = "exec master..sp_tempdb ''unbindall_db'', ''{0}'' ";
    public final static String TEMP_DB_BIND_APP = "exec master..sp_tempdb ''bind'', ''ap'', ''{0}'', ''DB'',''{1}'' ";
    public final static String TEMP_DB_GROUP_BIND_APP = "exec master..sp_tempdb ''bind'', ''ap'', ''{0}'', ''GR'',''{1}'' ";
    public final static String TEMP_DB_GROUP_BIND_LOGIN = "exec master..sp_tempdb ''bind'', ''lg'', ''{0}'', ''GR'',''{1}'' ";
    public final static String TEMP_DB_GROUP_REMOVE_DB = "exec master..sp_tempdb ''remove'', ''{0}'', ''{1}''";
    public final static String TEMP_DB_ALL = "select name from master.dbo.sysdatabases where status3 & 256 = 256 order by {0}";
    public final static String TEMP_DB_SDC_ALL = "select name, instance_name(instanceid) from master.dbo.sysdatabases where status3 & 256 = 256 order by {0}";

	/*
	 * SQL text constants for temp database groups and logins, web services, messaging,
	 * column and table grants, partitions, encryption keys, archive databases and
	 * resource limits.
	 */
    // ===========================================================================
    // Additional tempdb SQLs
    // ===========================================================================

    /****************************************************************************
     * SQL to ADD a database to a temp database GROUP
     ****************************************************************************/
    public static final String TEMP_DB_GROUP_ADD_DB = "exec master..sp_tempdb ''add'', ''{0}'', ''{1}''";
    
    /****************************************************************************
     * SQL to CREATE a temp database GROUP
     ****************************************************************************/
    public static final String TEMP_DB_GROUP_CREATE = "exec master..sp_tempdb ''create'', ''{0}''";
    
    /****************************************************************************
     * SQL to DROP a temp database GROUP
     ****************************************************************************/
    public static final String TEMP_DB_GROUP_DROP = "exec master..sp_tempdb ''drop'', ''{0}''";

    /****************************************************************************
     * SQL to find the temp database binding of a login
     ****************************************************************************/
    public static final String TEMP_DB_LOGIN_BINDING = " select char_value from master.dbo.sysattributes a,  master.dbo.syslogins b  where  class = 16  and a.object_type = ''LG''  and a.object = b.suid  and b.name = ''{0}'' ";

    /****************************************************************************
     * SQL to UNBIND a login from a temp database
     ****************************************************************************/
    public static final String UNBIND_LOGIN = "exec master..sp_tempdb 'unbind',''lg'', ''{0}'' ";
    
    /****************************************************************************
     * SQL to BIND a login to a temp database GROUP
     ****************************************************************************/
    public static final String BIND_LOGIN_GROUP = "exec master..sp_tempdb 'bind' , ''lg'',''{0}'', ''GR'', ''default'' ";
    
    /****************************************************************************
     * SQL to BIND a login to a temp database
     ****************************************************************************/
    public static final String BIND_LOGIN_TEMP_DB = "exec master..sp_tempdb 'bind', ''lg'',''{0}'',  ''DB'', ''{1}'' ";
    
    /****************************************************************************
     * SQL to find all sessions that are currently using the given temp database
     ****************************************************************************/
    public static final String TEMP_DB_ACTIVE_SESSION = "select spid = spid, program_name, cmd, loginame = suser_name(suid), status, suid, hostname, blocked, isnull(time_blocked,0), ipaddr, fid, convert(numeric(9,1),(convert(float, cpu) * (@@timeticks/convert(float,1000000)))), physical_io, loggedindatetime from master.dbo.sysprocesses where tempdb_id(spid) = db_id(''{0}'') order by {1}";

    // ===========================================================================
    // Additional Dump Database SQLs
    // ===========================================================================

    /****************************************************************************
     * SQL to run dbcc resource
     ****************************************************************************/
    public static final String DBCC_RESOURCE = "dbcc resource ";
    
    /****************************************************************************
     * SQL to quiesce database with hold
     ****************************************************************************/
    public static final String QUIESCE_DB_HOLD = "quiesce database {0} hold {1} ";
    
    /****************************************************************************
     * SQL to quiesce database with release
     ****************************************************************************/
    public static final String QUIESCE_DB_RELEASE = "quiesce database {0} release";
    
    /****************************************************************************
     * Monitoring table queried for quiesce tags
     ****************************************************************************/
    public static final String SELECT_QUIESCE_TAG = "$monOpenDatabases";
    
    /****************************************************************************
     * SQL to dump database with SAN snapshot
     ****************************************************************************/
    public static final String FOR_EXTERNAL_DUMP = " for external dump ";
    
    /****************************************************************************
     * SQL to dump database to a file
     ****************************************************************************/
    public static final String TO = " to ''{0}''";
    
    /****************************************************************************
     * SQL to get list of db and devices, matching devices by vstart range
     ****************************************************************************/
    public static final String SELECT_DB_DEV_DB_PRE150 = "select distinct DEVICE_NAME=dev.name, DB_NAME=db_name(u2.dbid) from master.dbo.sysusages u1, master.dbo.sysdevices dev, master.dbo.sysusages u2 where (u1.vstart between dev.low and dev.high) and (u2.vstart between dev.low and dev.high) and dev.status & 2 = 2 and db_name(u1.dbid) in (select distinct db_name(u2.dbid) from master.dbo.sysusages u1, master.dbo.sysdevices dev, master.dbo.sysusages u2 where db_name(u1.dbid) in ({0}) and (u1.vstart between dev.low and dev.high) and (u2.vstart between dev.low and dev.high) and dev.status & 2 = 2) order by 1";

    /****************************************************************************
     * SQL to get list of db and devices, matching devices by vdevno
     ****************************************************************************/
    public static final String SELECT_DB_DEV_DB = "select distinct DEVICE_NAME=dev.name, DB_NAME=db_name(u2.dbid) from master.dbo.sysusages u1, master.dbo.sysdevices dev, master.dbo.sysusages u2 where (u1.vdevno = dev.vdevno) and (u2.vdevno = dev.vdevno) and dev.status & 2 = 2 and db_name(u1.dbid) in (select distinct db_name(u2.dbid) from master.dbo.sysusages u1, master.dbo.sysdevices dev, master.dbo.sysusages u2 where db_name(u1.dbid) in ({0}) and (u1.vdevno = dev.vdevno) and (u2.vdevno = dev.vdevno) and dev.status & 2 = 2) order by 1";
    
    /****************************************************************************
     * SQL to unmount database to a file
     ****************************************************************************/
    public static final String UNMOUNT_DB = "unmount database {0} to ''{1}''";
    
    /****************************************************************************
     * waitfor clause for unmount database
     ****************************************************************************/
    public static final String WAIT_FOR = "waitfor=''{0}''";
    
    /****************************************************************************
     * SQL to get the list of devices for mount
     ****************************************************************************/
    public static final String DEVICE_SPECIFICATION = "mount database all from ''{0}'' with listonly";

    /****************************************************************************
     * SQL to mount the database for the given device specification
     ****************************************************************************/    
    public static final String MOUNT_DB = "mount database {0} from ''{1}''";
    
    /****************************************************************************
     * SQL to mount database with verify for the given device specification
     ****************************************************************************/  
    public static final String WITH_VERIFY = "with verify";
    
    /****************************************************************************
     * Clause to supply the device specification for mount
     ****************************************************************************/    
    public static final String USING_DEV_SPEC = "using {0}";

    /****************************************************************************
     * SQL to query the remaining memory available for caches.
     ****************************************************************************/
   public static final String REMAINING_SPACE_QUERY = "select additional_free_memory = (max(b.value) - min(b.value)) * 2 " +
   "from \tmaster.dbo.sysconfigures a, master.dbo.syscurconfigs b " +
   "where a.name in ('max memory', 'total logical memory') and a.config = b.config";

   /****************************************************************************
     * SQL to query the overhead for cache creation
     ****************************************************************************/
   public static final String CACHE_CREATION_OVERHEAD = "select config_admin( 12 , 0 , {0} , 0 , NULL , NULL ) ";

   /****************************************************************************
    * SQL to drop constraint from a table
    ****************************************************************************/
public static final String DROP_CONSTRAINT = "alter table {0}.{1}.{2} drop constraint {3}";

	/**
	 * Check if Web Services are Installed
	 */
	public static final String IS_WEB_SERVICES_INSTALLED = "select 1 from sybsystemprocs.dbo.sysobjects where type='P' and name='sp_webservices'";

	/**
	 * Check if Remote Server Exists
	 */
	public static final String DOES_REMOTE_SERVER_EXIST = "select 1 from master.dbo.sysservers where srvname=''{0}''";
	
	/**
	 * Retrieves list of web methods for a database
	 */
	public static final String SELECT_WEBSERVICES =
		"select WebMethod=substring(sa1.char_value,1,40), " +
			"ProxyTableName=o.name, " +
			"OWNER=u.name, " +
			"WSDL_URI=convert(char(120), sa2.text_value), " +
			"Timeout=sa1.object_info1, " +
			"DBName=''{0}'' " +
	    "from {0}.dbo.sysattributes sa1, {0}.dbo.sysattributes sa2, {0}.dbo.sysobjects o, {0}.dbo.sysusers u " +
	    "where sa1.class=18 " +
	    "and sa1.char_value!= null " +
	    "and sa1.object_cinfo = sa2.object_cinfo " +
	    "and sa1.object_type=''P''" +
	    "and sa2.object_type=''WF'' " +
	    "and o.id=sa1.object " +
	    "and o.uid=u.uid";
	
	/**
	 * Get a list of databases
	 */
	public static final String SELECT_DB_NAMES =
		"select name from master.dbo.sysdatabases order by 1";
	
	/**
	 * Drops a web method based off a proxy table
	 */
	public static final String DROP_WEBSERVICES =
		"exec sp_webservices ''remove'', ''{0}''";
	
	/**
	 * Executes a web service against an endpoint
	 */
	public static final String EXECUTE_WEBSERVICES =
		"select * from {0} where {1}";
	
	/**
	 * Lists the methods of a web service
	 */
	public static final String LIST_WEBMETHODS =
		"exec sp_webservices ''list'', ''{0}'', ''{1}''";
	
	/**
	 * Query to get the names of all SDS remote servers.
	 */
	public static final String SDS_REMOTESERVER_QUERY = "select s.srvname from master.dbo.sysservers s, master.dbo.spt_values v " +
		"where  s.srvclass = v.number and v.type = 'X' and v.name='sds' order by 1";
	
	/**
	 * Create a web service using a remote server
	 */
	public static final String CREATE_WEBSERVICES =
		"exec sp_webservices ''add'', ''{0}'', ''{1}'' {2}";
	
	/**
	 * Modify the timeout of a web service
	 */
	public static final String MODIFY_WEBSERVICES =
		"exec sp_webservices ''modify'', ''{0}'', ''timeout={1}''";
	
	/****************************************************************************
	 * Selects all User Defined Web Services in a Database
	 ****************************************************************************/
	public static final String SELECT_UDWS =
		"exec sp_webservices 'listudws'";

	/****************************************************************************
	 * Selects all User Defined Web Services Alias in a Database
	 ****************************************************************************/
	public static final String SELECT_UDWS_ALIAS =
		"exec sp_webservices 'listalias'";

		/**
	 * Creates a Web Service Alias
	 */
	public static final String WEB_SERVICE_ALIAS_CREATE = "exec sp_webservices ''addalias'', ''{0}'', ''{1}''";
	
	/**
	 * Removes a Web Service Alias
	 */
	public static final String WEB_SERVICE_ALIAS_REMOVE = "exec sp_webservices ''dropalias'', ''{0}'', ''{1}''";
	
	/**
	 * Deploy Web Service
	 */
	public static final String DEPLOY_UDWS = "exec sp_webservices ''deploy'', ''{0}''";
	
	/**
	 * Undeploy Web Service
	 */
	public static final String UNDEPLOY_UDWS = "exec sp_webservices ''undeploy'', ''{0}''";
	
	/**
	 * Details of a web service
	 */
	public static final String UDWS_DETAILS = "select creation_date = crdate, object_id = id from {0}.dbo.sysobjects where type = ''WS'' and name = ''{1}''";
	
	// =========================================================
	//        RTMS queries
	// =========================================================
	
	/**
	 * Web Services enabled
	 */
	public static final String WEB_SERVICES_ENABLED_YESNO = "enable webservices";
	
	/**
	 * RTMS enabled
	 */
	public static final String RTMS_ENABLED_YESNO= "exec sp_configure 'enable real time messaging'";

	/**
	 * Does the sp_msgadmin proc exist in sybsystemprocs?
	 */
	public static final String SP_MSGADMIN_EXISTS = "select name from sybsystemprocs..sysobjects where name = 'sp_msgadmin' and type = 'P'";

	/**
	 * List the providers
	 */
	public static final String MESSAGING_PROVIDER_LIST = "exec sp_msgadmin 'list', 'provider'";
	
	/**
	 * Register a provider
	 */
	public static final String MESSAGING_PROVIDER_REGISTER = "exec sp_msgadmin ''register'', ''provider'', ''{0}'', ''{1}'', ''{2}''";
	
	/**
	 * Remove a provider
	 */
	public static final String MESSAGING_PROVIDER_REMOVE = "exec sp_msgadmin ''remove'', ''provider'', ''{0}''";
	
	/**
	 * List the subscriptions
	 */
	public static final String MESSAGE_SUBSCRIPTION_LIST = "exec sp_msgadmin 'list', 'subscription'";
	
	/**
	 * Register a subscription
	 */
	public static final String MESSAGE_SUBSCRIPTION_REGISTER = "exec sp_msgadmin ''register'', ''subscription'', ''{0}'', ''{1}''";
	
	/**
	 * Remove a subscription
	 */
	public static final String MESSAGE_SUBSCRIPTION_REMOVE = "exec sp_msgadmin ''remove'', ''subscription'', ''{0}''";
	
	/**
	 * List the logins
	 */
	public static final String MESSAGING_LOGIN_LIST = "exec sp_msgadmin ''list'', ''login'', ''{0}''";
	
	/**
	 * Remove a login
	 */
	public static final String MESSAGING_LOGIN_REMOVE = "exec sp_msgadmin ''remove'', ''login'', ''{0}'', ''{1}''";
	
	/**
	 * Remove default login
	 */
	public static final String MESSAGING_LOGIN_REMOVE_DEFAULT = "exec sp_msgadmin ''remove'', ''login'', ''{0}'', NULL";
	
	/**
	 * Remove a role
	 */
	public static final String MESSAGING_ROLE_REMOVE = "exec sp_msgadmin ''remove'', ''login'', ''{0}'', NULL, ''{1}''";
	
	/**
	 * Register a Login on a subscription
	 */
	public static final String MESSAGING_LOGIN_REGISTER = "exec sp_msgadmin ''register'', ''login'', ''{0}'', ''{1}'', ''{2}'', ''{3}''";
	
	/**
	 * Register a default Login on a subscription
	 */
	public static final String MESSAGING_LOGIN_REGISTER_DEFAULT = "exec sp_msgadmin ''default'', ''login'', ''{0}'', ''{1}'', ''{2}''";
	
	/**
	 * Register a role on a subscription
	 */
	public static final String MESSAGING_ROLE_REGISTER = "exec sp_msgadmin ''register'', ''login'', ''{0}'', NULL, ''{1}'', ''{2}'', ''{3}''";
	
	/**
	 * Returns a list of all supported principal_mechanism
	 */
	public static final String MESSAGING_CLASS_NAMES = "select distinct name from master.dbo.spt_values v where number in (12,13) and type = 'X'";
		
	public static final String SP_HELPROTECT =
		"exec sp_helprotect ''{0}'',''{1}''";
	
	// ===============================================
	//   Column Grants/Revoke
	// ===============================================
	
	public static final String LIST_OF_DATABASE_TABLE =
		"select o.name, o.id, u.name from {0}.dbo.sysobjects o, {0}.dbo.sysusers u where o.type in (''S'',''U'') and u.uid=o.uid order by 1";
	
	// column
	public static final String COLUMN_GRANT_SELECT =
		"grant select on {0}.{1}({2}) to {3} ";
	public static final String COLUMN_GRANT_UPDATE =
		"grant update on {0}.{1}({2}) to {3} ";
	public static final String COLUMN_GRANT_REFERENCE =
		"grant references on {0}.{1}({2}) to {3} ";
	public static final String COLUMN_GRANT_DECRYPT =
		"grant decrypt on {0}.{1}({2}) to {3} ";
	
	public static final String COLUMN_REVOKE_SELECT =
		"revoke select on {0}.{1}({2}) to {3} ";
	public static final String COLUMN_REVOKE_UPDATE =
		"revoke update on {0}.{1}({2}) to {3} ";
	public static final String COLUMN_REVOKE_REFERENCE =
		"revoke references on {0}.{1}({2}) to {3} ";
	public static final String COLUMN_REVOKE_DECRYPT =
		"revoke decrypt on {0}.{1}({2}) to {3} ";
	
	public static final String TABLE_GRANT_DECRYPT =
		"grant decrypt on {0}.{1} to {2} ";
	
	public static final String TABLE_REVOKE_DECRYPT =
		"revoke decrypt on {0}.{1} to {2} ";
	
	public static final String TYPE_INFO =
		"exec sp_help ''{0}''";
	
	// ===============================================
	//   Partitions
	// ===============================================

	public static final String SELECT_PARTITIONS =
			"select partition_name = case when p.indid = 1 then p.cdataptnname else p.name end, s.name, i.partitiontype, isnull(p.partitionid,0), i.conditionid, p.crdate from {0}.dbo.syspartitions p, {0}.dbo.sysindexes i, {0}.dbo.syssegments s where i.id = p.id and i.id = {1} and p.indid < 2 and i.indid = p.indid and s.segment = p.segment  and i.conditionid is not null and p.name like ''{2}'' order by {3}";

	public static final String SELECT_INDEX_PARTITIONS =
			"select partition_name = case when p.indid = 1 then p.cdataptnname else p.name end, s.name, i.partitiontype, isnull(p.partitionid,0), i.conditionid, p.crdate from {0}.dbo.syspartitions p, {0}.dbo.sysindexes i, {0}.dbo.syssegments s where i.id = p.id and i.id = {1} and p.indid >0 and i.indid< 255 and i.indid = p.indid and s.segment = p.segment  and i.conditionid is not null and p.name like ''{2}'' and i.name = ''{3}'' order by {4}";

	public static final String PARTITION_CONDITION =
			"select text from {0}.dbo.syscomments where partitionid = {1} and id = {2}";

	// ===============================================
	// DDL queries
	// ===============================================
	public static final String PARTITION_NO_TYPE_INFO =
			"select number = (select count(*) from {0}.dbo.syspartitions p  where p.id = o.id and p.indid < 2 ), partition_type = (select v.name from master.dbo.spt_values v where v.type = ''PN'' and v.number = i.partitiontype) from {0}.dbo.sysobjects o, {0}.dbo.sysindexes i where  o.id = {1} and i.id = o.id and i.indid <2 ";

	public static final String PARTITION_COL_INFO =
			"select distinct column_name = c.name, column_type = isnull(x.xtname, isnull(get_xtypename(c.xtype,c.xdbid), t.name)) from {0}.dbo.syscolumns c, {0}.dbo.sysxtypes x, {0}.dbo.systypes t, {0}.dbo.syspartitionkeys p where c.id = {1} and c.xtype *= x.xtid and c.usertype *= t.usertype and p.id = {1} and c.colid = p.colid order by p.position";

	public static final String GET_COLUMN_LENGTH =
			"select col_length(''{0}'', ''{1}'')";

	public static final String GET_COLUMN_STAT_MODDATE =
			"select max(S.moddate) from {0}.dbo.sysstatistics S, {0}.dbo.syscolumns C where C.id = S.id and S.id = {1} and C.name = ''{2}'' and substring(S.colidarray, 1, {3}) = convert(varbinary, C.colid)";

	public static final String DROP_PARTITION =
			"alter table {0}.{1}.{2} drop partition {3}";

	// ===============================================
	// Encryption Keys.
	// ===============================================
	public static final String ENCRYPTION_KEY_ENABLED_YESNO = "enable encrypted columns";

	public static final String ENCRYPTION_KEYLIST =
		"select o.name, u.name, o.id, o.crdate from {0}.dbo.sysobjects o, {0}.dbo.sysusers u where u.uid = o.uid and o.type=''EK''";

	public static final String ENCRYPTION_HELP =
		"exec sp_encryption help";
	
	public static final String ENCRYPTION_HELP_1502 =
		"exec sp_encryption helpkey";
	
	public static final String OBJECT_ID =
		"select id, crdate from {0}..sysobjects where name=''{1}''";
	
	public static final String EK_IS_DEFAULT =
		"select u.name+'.'+o.name from sysobjects o, sysencryptkeys k, sysusers u where ((k.type & 4)>0) and o.id=k.id and u.uid=o.uid";
	
	public static final String CREATE_ENCRYPTION_KEY =
		"create encryption key {0}";
	
	public static final String DELETE_ENCRYPTION_KEY=
		"drop encryption key {0}";

	public static final String CREATE_ENCRYPTION_KEY_AS_DEFAULT =
		" as default";
	
	public static final String CREATE_ENCRYPTION_KEY_ALG =
		" for AES";
	
	public static final String CREATE_ENCRYPTION_KEY_KEYLENGTH =
		" with keylength {0}";
	
	public static final String CREATE_ENCRYPTION_KEY_INIT =
		" init_vector {0}";

	public static final String CREATE_ENCRYPTION_KEY_PAD =
		" pad {0}";

	public static final String CREATE_ENCRYPTION_PASSWORD =
		" passwd ''{0}''";

	public static final String SYSTEM_ENCRYPTION_KEY_HAS_SET =
		"select * from {0}..sysattributes where class=25 and attribute=0";
	
	public static final String CREATE_SYSTEM_ENCRYPTION_KEY =
		"sp_encryption system_encr_passwd, ''{0}''";
	
	public static final String ALTER_SYSTEM_ENCRYPTION_KEY =
		"sp_encryption system_encr_passwd, ''{0}'',  ''{1}''";
	
	public static final String DELETE_SYSTEM_ENCRYPTION_KEY =
		"sp_encryption system_encr_passwd, null, ''{0}''";

	public static final String COLUMNS_EK = "select column_ek=C.encrkeyid, encrkeydb from {0}.dbo.syscolumns C, {0}.dbo.systypes T, {0}.dbo.sysxtypes X where C.id = {1} and C.usertype *= T.usertype and C.xtype *= X.xtid and C.name like ''{2}'' ";
	
	public static final String ALTER_EK_TO_DEFAULT =
		"alter encryption key {0}.{1} as default";
	
	public static final String ALTER_EK_NOT_TO_DEFAULT =
		"alter encryption key {0}.{1} as not default";
	
	public static final String COLUMNS_THAT_USE_EK =
		"sp_encryption help, ''{0}'', display_cols";
	
	public static final String ENCRYPTION_KEY_WITH_KEYVALUE =
		" keyvalue {0}";

	public static final String DECRYPT_ENCRYPTION_KEY =
		"alter table {0}.{1}.{2} modify {3} decrypt";
	
	public static final String ALTER_TABLE_ENCRYPTION_KEY =
		"alter table {0}.{1}.{2} modify {3} encrypt";

	public static final String ENCRYPTION_KEYCOPY =
		"sp_encryption helpkey, ''{0}'', key_copy";
	
	public static final String ENCRYPTION_ALL_KEYCOPY =
		"sp_encryption helpkey, NULL, key_copy";
	
	public static final String WITH_RECOVERY =
		" for recovery";
	
	public static final String DELETE_KEY_COPY =
		" drop encryption";
	
	public static final String ALTER_EK =
		"alter encryption key {0}";
	
	public static final String WITH_PASSWD =
		" with passwd ''{0}''";
	
	public static final String ALTER_EK_WITH_PASSWD =
		"alter encryption key {0} with passwd";
	
	public static final String USER_DEFINED_PASSWD =
		" ''{0}''";
	
	public static final String LOGIN_PASSWD =
		" login_passwd";
	
	public static final String FOR_LOGIN_ASSOCIATION =
		" for login_association";

	public static final String SYSTEM_ENCRYPTION_PASSWD =
		" system_encr_passwd";

	public static final String ADD_ENCRYPTION =
		" add encryption";

	public static final String MODIFY_ENCRYTPION_WITH_PASSWD =
		" modify encryption with passwd";

	public static final String FOR_USER =
		" for user {0}";

	public static final String ALTER_EK_OWNER =
		"alter encryption key {0} modify owner {1}";
	
	public static final String SUPPLY_EK_PASSWD =
		"set encryption passwd ''{0}'' for key {1}";
	
	public static final String SUPPLY_COLUMN_PASSWD =
		"set encryption passwd ''{0}'' for column {1}";

	public static final String GET_DECRYPT_DEFAULT_ID =
		"select object from {0}..sysattributes where class=25 and attribute=1 and object_info1={1} and object_info2={2}";
		
	public static final String DECRYPT_DEFAULT =
		" decrypt_default ";
	
	public static final String ALTER_DECRYPT_DEFAULT =
		"alter table {0}.{1}.{2} replace {3} decrypt_default";

	public static final String DROP_DECRYPT_DEFAULT =
		"alter table {0}.{1}.{2} replace {3} drop decrypt_default";
	
	public static final String MODIFY_RECOVERY_PASSWORD = 
		"alter encryption key {0} with passwd ''{1}'' recover encryption with passwd ''{2}''";
	
	public static final String PREPARE_RECOVERY_PASSWORD = 
		"alter encryption key {0} prepare recovery with passwd ''{1}''";
	
	public static final String ENCRYPTION_KEY_HELPUSER =
		"sp_encryption helpuser";
	
	public static final String SYSENCRYPTKEYS_DATA = 
		"select status, eklen from sysencryptkeys where id={0}";

	// ===============================================
	// Archive Databases
	// ===============================================

	public static final String SCRATCH_DB_LIST = 
		"select name from master.dbo.sysdatabases where status3 & 16777216 = 16777216 order by 1";

	public static final String WITH_SCRATCH_DB_NAME = " with scratch_database = {0}";
	public static final String ARCHIVE_DB_CREATE_QUERY = "create archive database {0} ";
	public static final String NORECOVERY = "norecovery";

	// ===============================================
	// Queries for space_used
	// ===============================================
	public static final String SP_SPACEUSED = "exec sp_spaceused";
	public static final String SP_SPACEUSED_SYSLOGS = "exec sp_spaceused syslogs";
	
	// ===============================================
	// Queries for Time Ranges
	// ===============================================
	public static final String ADD_TIME_RANGE = "exec sp_add_time_range ''{0}'', ''{1}'', ''{2}'', ''{3}'', ''{4}''";
	public static final String MODIFY_TIME_RANGE = "exec sp_modify_time_range ''{0}'', ''{1}'', ''{2}'', ''{3}'', ''{4}''";
	public static final String DROP_TIME_RANGE = "exec sp_drop_time_range ''{0}''";

	public static final String EXISTS_TIME_RANGE = "select * from master.dbo.systimeranges s WHERE s.name =''{0}''";
	public static final String QUERY_TIME_RANGES = "select * from master.dbo.systimeranges";

	// ===============================================
	// Queries for Resource Limits
	// ===============================================
	public static final String QUERY_APPNAMES_INPROCESS = "select distinct program_name from master.dbo.sysprocesses";
	public static final String QUERY_LIMIT_TYPES = "select * from master.dbo.spt_limit_types";
	public static final String QUERY_LIMIT_TYPE_BY_ID = "select * from master.dbo.spt_limit_types where id = {0}";

	public static final String ADD_RESOURCE_LIMIT = "exec sp_add_resource_limit {0}, {1}, ''{2}'', ''{3}'', {4}, {5}, {6}, {7}";
	public static final String SP_HELP_RESOURCE_LIMIT = "exec sp_help_resource_limit";
	public static final String DROP_RESOURCE_LIMIT = "exec sp_drop_resource_limit {0}, {1}, ''{2}'', ''{3}'', {4}, {5}, {6}";
	public static final String MODIFY_RESOURCE_LIMIT = "exec sp_modify_resource_limit {0}, {1}, ''{2}'', ''{3}'', {4}, {5}, {6}, {7}";
	public static final String EXISTS_RESOURCE_LIMIT = "select * from master.dbo.sysresourcelimits where name = {0} and appname = {1} and limitid = {2} and rangeid = (select id from master.dbo.systimeranges where name = ''{3}'')";

	// ===============================================
	// SQL to list the roles of a login
	// ===============================================
	public static final String SP_ACTIVE_ROLES = "select sr.name, proc_role(sr.name), lr.status, sr.password from master.dbo.sysloginroles lr, master.dbo.syslogins l, master.dbo.syssrvroles sr where lr.suid = l.suid and role_name(lr.srid)=sr.name and l.name = ''{0}''";

	public static final String ACTIVATE_ROLE = "set role {0} on";
	public static final String ACTIVATE_ROLE_WITH_PASSWD = "set role {0} with passwd ''{1}'' on";
	public static final String DEACTIVATE_ROLE = "set role {0} off";
	public static final String SP_DISPLAY_ROLES = "exec sp_displayroles";

	// SSL
	public static final String SP_CONFIGURE_ENABLE_SSL = "exec sp_configure ''enable ssl'', {0}";
	public static final String SP_CONFIGURE_LS_CERT = "exec sp_ssladmin 'lscert'";
	public static final String SP_SSL_ADMIN_DROP_CERT = "exec sp_ssladmin ''dropcert'', ''{0}''";
	public static final String SP_SSL_ADMIN_ADD_CERT = "exec sp_ssladmin ''addcert'', ''{0}'', ''{1}''";
	
	// To retrieve the list of tables in a database
	public static final String TABLE_LIST = "select o.name from {0}..sysobjects o, {0}..sysusers u where o.type = ''U'' and o.uid = u.uid and u.name = ''{1}'' ";

	// To copy the rows of a source table into an existing target table
	public static final String RESTORE_TABLE_DATA = "select * into existing table {0} from {1}";

	// To get the number of rows in a table
	public static final String TARGET_TABLE_ROWS = "select count(*) from {0}";

	// To get all rows of a table
	public static final String TARGET_TABLE_DATA = "select * from {0}";

	// To get table index count
	public static final String TABLE_INDEX = "select count(*) from {0}..sysindexes where id = {1} and indid > 0";
	
	// To check the source table is valid or not
	public static final String SOURCE_TABLE_VALID = "select 1 from {0}..sysobjects o, {0}..sysusers u where o.type = ''U'' and o.uid = u.uid and u.name = ''{1}'' and o.name = ''{2}''";
	
	// To toggle ciphertext mode
	public static final String SET_CIPHERTEXT_ON = "set ciphertext on";
	public static final String SET_CIPHERTEXT_OFF = "set ciphertext off";
	
	// To toggle DML on computed columns
	public static final String SET_DML_ON_COMPUTED_COL_ON = "set dml_on_computed on";
	public static final String SET_DML_ON_COMPUTED_COL_OFF = "set dml_on_computed off";
	
	//-------------------------------------------------------------------
	// PLUGIN CORE FOR SYSTEM PROCEDURES
	//-------------------------------------------------------------------

	public static final String SELECT_SPT_VALUES = "select name, type, number, ansi_w, low, high, msgnum from master.dbo.spt_values where type = ''{0}'' and name = ''{1}''";
	
	//-------------------------------------------------------------------
	// PLUGIN CORE FOR SDC 
	//-------------------------------------------------------------------
	
	public static final String SDC_CLUSTERMODE = "select @@clustermode";
	public static final String SDC_CLUSTERNAME = "select @@clustername";
	public static final String SDC_CLUSTER_ADMIN = "select cluster_admin( ''{0}'' )"; // get cluster admin state   
	public static final String SDC_GET_SYSTEM_VIEW = "select @@system_view";
	public static final String SDC_SET_SYSTEM_VIEW_CLUSTER = "set system_view cluster";
	public static final String SDC_SET_SYSTEM_VIEW_INSTANCE = "set system_view instance";
	
	public static final String SDC_GET_INSTANCE = 
		"select name, " +
		"id, " +
		"state, " +
		"hostname, " + 
		"starttime, " +
		"connections_active, " +
		"engines_online, " +
		"net_type, " +
		"address_info, " +
		"spare " +
		"from master.dbo.sysinstances " + 
		"left join master.dbo.syslisteners on master.dbo.sysinstances.id = master.dbo.syslisteners.instanceid " + 
		"where name = ''{0}''";
	
	public static final String SDC_GET_INSTANCES = 
		"select name, " +
		"id, " +
		"state, " +
		"hostname, " + 
		"starttime, " +
		"connections_active, " +
		"engines_online, " +
		"net_type, " +
		"address_info, " +
		"spare " +
		"from master.dbo.sysinstances " + 
		"left join master.dbo.syslisteners on master.dbo.sysinstances.id = master.dbo.syslisteners.instanceid ";

	public static final String SDC_GET_INSTANCE_STATE = 
		"select state from master..sysinstances where name = ''{0}''";
	
	public static final String SDC_GET_INSTANCE_FOR_NOTSA =
		"select name, id, state, hostname=''{0}'', starttime, connections_active, engines_online, net_type=''{1}'', address_info=''{2}'', spare " +
		"from master.dbo.sysinstances " +
		"left join master.dbo.syslisteners on master.dbo.sysinstances.id = master.dbo.syslisteners.instanceid " + 
		"where name = ''{3}''";
	
	public static final String SDC_GET_INSTANCES_FOR_NOTSA = 
		"select name, id, state, hostname=''{0}'', starttime, connections_active, engines_online, net_type=''{1}'', address_info = ''{2}'', spare " +
		"from master.dbo.sysinstances " + 
		"left join master.dbo.syslisteners on master.dbo.sysinstances.id = master.dbo.syslisteners.instanceid ";
		
	public static final String SDC_GET_LOGICAL_CLUSTERS =
			"select m.Name, m.LCID, m.State, m.ActiveConnections, m.BaseInstances, m.ActiveBaseInstances, " +
			"m.FailoverInstances, m.ActiveFailoverInstances, " +
			"m.DownRoutingMode, m.FailoverMode, m.StartupMode, " +
			"m.SystemView, m.Roles, m.LoadProfile, LoginDistributionMode = s.name " +
			"from master.dbo.monLogicalCluster m, master.dbo.spt_values s " +
			"where s.type='W2' and s.number = 8 and (m.Attributes & s.low) = s.low";
	
	public static final String SDC_GET_LOGICAL_CLUSTER =
		"select m.Name, m.LCID, m.State, m.ActiveConnections, m.BaseInstances, m.ActiveBaseInstances, " +
		"m.FailoverInstances, m.ActiveFailoverInstances, " +
		"m.DownRoutingMode, m.FailoverMode, m.StartupMode, " +
		"m.SystemView, m.Roles, m.LoadProfile, LoginDistributionMode = s.name " +
		"from master.dbo.monLogicalCluster m, master.dbo.spt_values s " +
		"where s.type=''W2'' and s.number = 8 and (m.Attributes & s.low) = s.low and m.LCID={0}";

	public static final String SDC_GET_LOGICAL_CLUSTER_INSTANCES =
		"select InstanceName, InstanceID, State, Type, FailoverGroup " + 
		"from master.dbo.monLogicalClusterInstance " + 
		"where LCID = {0}";
	
	public static final String SDC_GET_LOGICAL_CLUSTER_ROUTES = 
		"select LogicalClusterName, LCID, RouteType, RouteKey from master.dbo.monLogicalClusterRoute where LCID = {0}" ;
	
	public static final String SDC_GET_LOGICAL_CLUSTER_INSTANCE = 
		"select InstanceName, InstanceID, State, Type, FailoverGroup " + 
		"from master.dbo.monLogicalClusterInstance " + 
		"where LCID = {0} and InstanceName = ''{1}''";
		
	public static final String SDC_GET_LOGICAL_CLUSTER_FOR_ROUTE = 
		"select LogicalClusterName, LCID, RouteType, RouteKey from master.dbo.monLogicalClusterRoute where RouteType = ''{0}'' and RouteKey = ''{1}''" ;
	
	public static final String SDC_GET_LOGICAL_CLUSTER_FOR_ROUTE_TYPE = 
		"select LogicalClusterName, LCID, RouteType, RouteKey from master.dbo.monLogicalClusterRoute where RouteType = ''{0}''" ;
	
	//-------------------------------------------------------------------
	// PLUGIN CORE FOR SDC LOGICAL CLUSTERS 
	//-------------------------------------------------------------------
	
	public static final String SDC_SP_CLUSTER_LOGICAL_CREATE = "exec sp_cluster ''logical'', ''create'', ''{0}''";
	public static final String SDC_SP_CLUSTER_LOGICAL_DROP_CLUSTER = "exec sp_cluster ''logical'', ''drop'', ''{0}'', ''cluster'' ";
	
	public static final String SDC_SP_CLUSTER_LOGICAL_ADD_INSTANCE = "exec sp_cluster ''logical'', ''add'', ''{0}'', ''instance'', ''{1}''";
	public static final String SDC_SP_CLUSTER_LOGICAL_DROP_INSTANCE = "exec sp_cluster ''logical'', ''drop'', ''{0}'', ''instance'', ''{1}''";
	
	public static final String SDC_SP_CLUSTER_LOGICAL_ADD_FAILOVER = "exec sp_cluster ''logical'', ''add'', ''{0}'', ''failover'', ''{1}''";
	public static final String SDC_SP_CLUSTER_LOGICAL_ADD_FAILOVER_WITH_GROUP = "exec sp_cluster ''logical'', ''add'', ''{0}'', ''failover'', ''{1}'', ''{2}''";
	public static final String SDC_SP_CLUSTER_LOGICAL_DROP_FAILOVER = "exec sp_cluster ''logical'', ''drop'', ''{0}'', ''failover'', ''{1}''";
	 
	public static final String SDC_SP_CLUSTER_LOGICAL_ADD_ROUTE = "exec sp_cluster ''logical'', ''add'', ''{0}'', ''route'', ''{1}'', ''{2}''";
	public static final String SDC_SP_CLUSTER_LOGICAL_DROP_ROUTE = "exec sp_cluster ''logical'', ''drop'', ''{0}'', ''route'', ''{1}'', ''{2}''";
	
	public static final String SDC_SP_CLUSTER_LOGICAL_ONLINE_INSTANCE = "exec sp_cluster ''logical'', ''online'', ''{0}'', ''{1}''";
	public static final String SDC_SP_CLUSTER_LOGICAL_ONLINE_FAILOVER = "exec sp_cluster ''logical'', ''online'', ''{0}'', ''failover'', ''{1}''";
	
	public static final String SDC_SP_CLUSTER_LOGICAL_OFFLINE_INSTANCE = "exec sp_cluster ''logical'', ''offline'', ''{0}'', ''instance'', ''{1}'', ''{2}'', ''{3}''";
	public static final String SDC_SP_CLUSTER_LOGICAL_OFFLINE_INSTANCE_NOWAIT = "exec sp_cluster ''logical'', ''offline'', ''{0}'', ''instance'', ''{1}''";
	public static final String SDC_SP_CLUSTER_LOGICAL_OFFLINE_FAILOVER = "exec sp_cluster ''logical'', ''offline'', ''{0}'', ''failover'', ''{1}''";

	public static final String SDC_SP_CLUSTER_LOGICAL_ONLINE_CLUSTER = "exec sp_cluster ''logical'', ''online'', ''{0}''";
	public static final String SDC_SP_CLUSTER_LOGICAL_OFFLINE_CLUSTER_NOWAIT = "exec sp_cluster ''logical'', ''offline'', ''{0}'', ''cluster''";	
	public static final String SDC_SP_CLUSTER_LOGICAL_OFFLINE_CLUSTER = "exec sp_cluster ''logical'', ''offline'', ''{0}'', ''cluster'', ''{1}'', ''{2}''";
	
	public static final String SDC_SP_CLUSTER_LOGICAL_DEACTIVATE_CLUSTER = "exec sp_cluster ''logical'', ''deactivate'', ''{0}'', ''cluster''";
	public static final String SDC_SP_CLUSTER_LOGICAL_DEACTIVATE_INSTANCE = "exec sp_cluster ''logical'', ''deactivate'', ''{0}'', ''instance'', ''{1}''";
	
	public static final String SDC_SP_CLUSTER_LOGICAL_FAILOVER_CLUSTER = "exec sp_cluster ''logical'', ''failover'', ''{0}'', ''cluster''";
	public static final String SDC_SP_CLUSTER_LOGICAL_FAILOVER_INSTANCE = "exec sp_cluster ''logical'', ''failover'', ''{0}'', ''instance'', ''{1}''";
	
	public static final String SDC_SP_CLUSTER_LOGICAL_FAILBACK_CLUSTER = "exec sp_cluster ''logical'', ''failback'', ''{0}'', ''cluster''";
	public static final String SDC_SP_CLUSTER_LOGICAL_FAILBACK_INSTANCE = "exec sp_cluster ''logical'', ''failback'', ''{0}'', ''instance'', ''{1}''";

	public static final String SDC_SP_CLUSTER_LOGICAL_LOAD_PROFILE = "exec sp_cluster ''logical'', ''set'', ''{0}'', ''load_profile'', ''{1}''";

	public static final String SDC_SP_CLUSTER_LOGICAL_SET_OPTION_SYSTEMVIEW = "system_view";
	public static final String SDC_SP_CLUSTER_LOGICAL_SET_OPTION_STARTUP = "startup";
	public static final String SDC_SP_CLUSTER_LOGICAL_SET_OPTION_FAILOVER = "failover";
	public static final String SDC_SP_CLUSTER_LOGICAL_SET_OPTION_FAILTOANY = "fail_to_any";
	public static final String SDC_SP_CLUSTER_LOGICAL_SET_OPTION_DOWNROUTING = "down_routing";
	public static final String SDC_SP_CLUSTER_LOGICAL_SET_OPTION_LOGINDISTRIBUTION = "login_distribution";
	public static final String SDC_SP_CLUSTER_LOGICAL_SET_OPTION_LOADPROFILE = "load_profile";
	public static final String SDC_SP_CLUSTER_LOGICAL_SET_OPTION_OPEN = "open";
	
	public static final String SDC_SP_CLUSTER_LOGICAL_SET = "exec sp_cluster ''logical'', ''set'', ''{0}'', ''{1}'', ''{2}''";
	public static final String SDC_SP_CLUSTER_LOGICAL_SET_ROLE = "exec sp_cluster ''logical'', ''set'', ''{0}'', ''{1}''";
	
	//-------------------------------------------------------------------
	// PLUGIN CORE FOR WORKLOAD MANAGEMENT 
	//-------------------------------------------------------------------
	
	// To retrieve workload scores and load profile for all instances.
	public static final String WORKLOAD_SCORES_ALL_INST_QUERY = 
		"select InstanceName, LogicalClusterName, LoadProfileName, LoadScore, ConnectionsScore, " +
		"CpuScore, RunQueueScore, IoLoadScore, EngineScore, UserScore " +
		"from master.dbo.monWorkload order by InstanceName";
	
	// To retrieve workload scores and load profile for an instance.
	public static final String WORKLOAD_SCORES_INSTANCE_QUERY = 
		"select InstanceName, LogicalClusterName, LoadProfileName, LoadScore, ConnectionsScore, " +
		"CpuScore, RunQueueScore, IoLoadScore, EngineScore, UserScore " +
		"from master.dbo.monWorkload where InstanceName = ''{0}'' order by InstanceName";
	
	// To retrieve workload metrics for all instances.
	public static final String WORKLOAD_METRICS_ALL_INST_QUERY = 
		"select InstanceName, ConnectionsRaw, CpuRaw, RunQueueRaw, IoLoadRaw, " + 
		"EngineRaw, UserRaw from master.dbo.monWorkloadRaw order by InstanceName";
	
	// To retrieve workload metrics for an instance.
	public static final String WORKLOAD_METRICS_INSTANCE_QUERY = 
		"select InstanceName, ConnectionsRaw, CpuRaw, RunQueueRaw, IoLoadRaw, " + 
		"EngineRaw, UserRaw from master.dbo.monWorkloadRaw where InstanceName = ''{0}'' order by InstanceName";
	
	// Query used to determine if an instance is part of a LogicalCluster.
	public static final String INSTANCE_WORKLOAD_INFO = 
		"select mlci.LogicalClusterName, mlci.State, mlci.Type, mlc.LoadProfile " +
		"from master.dbo.monLogicalClusterInstance mlci, master.dbo.sysinstances si, master.dbo.monLogicalCluster mlc " +
		"where si.id = {0} and convert(int, si.id) = mlci.InstanceID and mlc.Name = mlci.LogicalClusterName";
	
	// To get the logical cluster name and id. 
	public static final String LOGICAL_CLUSTER_NAME_ID_QUERY = 
		"select LCID, Name from master.dbo.monLogicalCluster order by Name";
	
	// To get the login name 
	public static final String LOGIN_NAME_QUERY = 
		"select name from master.dbo.syslogins order by name";

	// To get the login routes
	public static final String LOGIN_ROUTES_QUERY = 
		"select RouteKey from master.dbo.monLogicalClusterRoute where RouteType = 'login'";

	// To get the logins that have no route
	public static final String UNROUTED_LOGINS_QUERY =
		"select name from master.dbo.syslogins where name not in ( select RouteKey from master.dbo.monLogicalClusterRoute mlcr where RouteType = 'login')";

	// To get the load profiles
	public static final String LOAD_PROFILES_QUERY = 
		"select ProfileID, Name, Description='test description', Type, ConnectionsWeight, CpuWeight, " + 
		"RunQueueWeight, IoLoadWeight, EngineWeight, UserWeight, Hysteresis, LoginThreshold, DynamicThreshold " + 
		"from master.dbo.monWorkloadProfile";
	
	// To get load profile query for the given logical cluster
	public static final String LC_LOAD_PROFILE_QUERY =
			"select mwp.ProfileID, mwp.Name, Description=''test description'', mwp.Type, mwp.ConnectionsWeight, mwp.CpuWeight, " +
			"mwp.RunQueueWeight, mwp.IoLoadWeight, mwp.EngineWeight, mwp.UserWeight, mwp.LoginThreshold, " +
			"mwp.DynamicThreshold, mwp.Hysteresis from master.dbo.monWorkloadProfile mwp, master.dbo.monLogicalCluster mlc " +
			"where mlc.LCID={0} and mlc.LoadProfile=mwp.Name";
	
	// To get the load profile with the lowest profile id
	public static final String DEFAULT_LOAD_PROFILE_QUERY =
			"select ProfileID, Name, Description='test description', Type, ConnectionsWeight, CpuWeight, " +
			"RunQueueWeight, IoLoadWeight, EngineWeight, UserWeight, LoginThreshold, " +
			"DynamicThreshold, Hysteresis from master.dbo.monWorkloadProfile " +
 		    "where ProfileID=(select min(ProfileID) from master.dbo.monWorkloadProfile)";
	
	// SDC Load Profile Admin Commands
	public static final String CREATE_LOAD_PROFILE_QUERY = "exec sp_cluster ''profile'', ''create'', ''{0}''";
	public static final String DROP_LOAD_PROFILE_QUERY = "exec sp_cluster ''profile'', ''drop'', ''{0}''";
	
	public static final String SET_LOAD_PROFILE_WEIGHT_QUERY = "exec sp_cluster ''profile'', ''set'', ''{0}'', ''weight'', ''{1}'', ''{2}''";
	public static final String SET_LOAD_PROFILE_THRESHOLD_QUERY = "exec sp_cluster ''profile'', ''set'', ''{0}'', ''threshold'', ''{1}'', ''{2}''";
	
	// To display what-if scores and metrics for the instances of a logical cluster. 
	public static final String PREVIEW_PROFILE_WORKLOADS_BY_LC_QUERY = 
		"select distinct mwp.InstanceName, mwp.LoadScore, mwp.ConnectionsScore, " + 
		"mwp.CpuScore, mwp.RunQueueScore, mwp.IoLoadScore, mwp.EngineScore, " +
		"mwp.UserScore, mwr.ConnectionsRaw, mwr.CpuRaw, mwr.RunQueueRaw, " + 
		"mwr.IoLoadRaw, mwr.EngineRaw, mwr.UserRaw, mwp.LoadProfileName " +
		"from master.dbo.monWorkload mwk, master.dbo.monWorkloadPreview mwp, " +
		"master.dbo.monWorkloadRaw mwr " +
		"where mwp.InstanceID in (select InstanceID from master.dbo.monWorkload where LogicalClusterName = ''{0}'') " + 
		"and mwp.LoadProfileName = ''{1}'' and mwr.InstanceID = mwp.InstanceID order by mwp.InstanceName";

	// To display what-if scores and metrics for the given instances. 
	public static final String PREVIEW_PROFILE_WORKLOADS_QUERY =
			"select distinct mwp.InstanceName, mwp.LoadScore, mwp.ConnectionsScore, mwp.CpuScore, mwp.RunQueueScore, " +
			"mwp.IoLoadScore, mwp.EngineScore, mwp.UserScore, mwr.ConnectionsRaw, mwr.CpuRaw, mwr.RunQueueRaw, " +
			"mwr.IoLoadRaw, mwr.EngineRaw, mwr.UserRaw, mwp.LoadProfileName " +
			"from master.dbo.monWorkload mwk, master.dbo.monWorkloadPreview mwp, master.dbo.monWorkloadRaw mwr " +
			"where mwp.InstanceID in ({0}) and mwp.LoadProfileName = ''{1}'' and " +
			"mwr.InstanceID = mwp.InstanceID order by mwp.InstanceName";


	// To get a snapshot of available system load routing possiblility for a connection request. 
	public static final String WRKLD_ROUTES_OPEN_QUERY = 
		"select RouteKey, LogicalClusterName, LCID, RouteType from master.dbo.monLogicalClusterRoute order by RouteKey";
	
	//-------------------------------------------------------------------
	// INCREMENT ROW TRANSFER 
	//-------------------------------------------------------------------
	
	public static final String TABLE_INCREMENT_TRANSFER_ENABLED = "select (sysstat3 & 32768) from sysobjects where id={0}"; // 32768
	public static final String TABLE_INCREMENT_TRANSFER_ENABLED_SOLARIS_PLATFORM = "select name from sysobjects where objspare & 32768 != 0 and id={0}"; // 0x00008000
	public static final String TABLE_INCREMENT_TRANSFER_ENABLED_OTHER_PLATFORM = "select name from sysobjects where objspare & -2147483648 != 0 and id={0}"; // 0x80000000
	public static final String ALTER_TABLE_INCREMENT_TRANSFER = "Alter table {0}.{1}.{2} set transfer table {3}";
	
	//-------------------------------------------------------------------
	// TABLE TRANSFER 
	//-------------------------------------------------------------------

	public static final String FEATURE_INCREMENTAL_TRANSFER = "select name from master..sysobjects where name = 'monTableTransfer'";
	public static final String TRANSFER_HISTORY_QUERY = "select pathname, output_to, col_order, col_sep, row_sep from spt_TableTransfer where id = {0} and time_end = (select max(time_end) from spt_TableTransfer where id = {0} and  pathname != null)";
	public static final String SERVER_DATATIME_QUERY = "select datepart(yy, getdate()), datepart(mm, getdate()), datepart(dd, getdate()), datepart(hh, getdate()), datepart(mi, getdate())";
	public static final String RETRIEVE_TRACKIN_ID = "select max(tracking_id) from spt_TableTransfer where id = {0}";
	public static final String SUCCESSFUL_TRANSFERS = "select sequence_id, tracking_id, pathname, time_end from spt_TableTransfer where id = {0} order by time_end desc";
	
	// Different conditions to check and get transfer status.
	public static final String GET_ONGOING_TRANSFER_STATUS = "select PercentDone, BytesSent, RowsSent from master..monTableTransfer where DBID = {0} and TableID = {1} {2} and BeginTime = (select max(BeginTime) from master..monTableTransfer)";

	//-------------------------------------------------------------------
	// UTILITY METHODS 
	//-------------------------------------------------------------------
	
	public static String getString(String pattern, Object arg0)
	{
		return getString(pattern, new Object[] {arg0});
	}

	public static String getString(String pattern, Object arg0, Object arg1)
	{
		return getString(pattern, new Object[] {arg0, arg1});
	}

	public static String getString(String pattern, Object arg0, Object arg1, Object arg2)
	{
		return getString(pattern, new Object[] {arg0, arg1, arg2});
	}

	public static String getString(String pattern, Object arg0, Object arg1, Object arg2, Object arg3)
	{
		return getString(pattern, new Object[] {arg0, arg1, arg2, arg3});
	}

	public static String getString(String pattern, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4)
	{
		return getString(pattern, new Object[] {arg0, arg1, arg2, arg3, arg4});
	}
	
	// get one with an int
	public static String getString(String pattern, int one)
	{
		return getString(pattern, new Object[] {new Integer(one)});
	}

	public static String getString(String pattern, Object... args)
	{
		return ASEMessageText.format(pattern, quoteLiteralArgs(pattern, args));
	}

	// Doubles single quotes in string arguments placed inside quoted literals of the pattern
	private static Object[] quoteLiteralArgs(String pattern, Object[] args)
	{
		if (pattern == null || args == null)
		{
			return args;
		}
		Object[] result = args.clone();
		for (int i = 0; i < result.length; i++)
		{
			if (result[i] instanceof String && pattern.indexOf("''{" + i + "}''") >= 0)
			{
				result[i] = ((String) result[i]).replace("'", "''");
			}
		}
		return result;
	}
}
