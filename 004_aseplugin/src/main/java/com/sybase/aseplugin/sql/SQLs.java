package com.sybase.aseplugin.sql;

/**
 * Patterns with placeholders use MessageFormat syntax, where '' yields one quote, so ''{0}''
 * becomes '{0}' after formatting. Patterns without placeholders use single quotes and must be sent
 * as-is, because formatting them would strip those quotes.
 */
public final class SQLs
{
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

    public static final String SETUSER_WITH_ARG = "setuser ''{0}''";
    /**
     * The trailing space leaves room for text appended after setuser. With nothing appended,
     * setuser has no user argument.
     */
    public static final String SETUSER_WITHOUT_ARG = "setuser ";

    // proc role
    public static final String PROC_ROLE = "select proc_role(''{0}'')"; 

    public static final String SQL_SERVER_INFO1 = "select @@servername, @@version, @@language, db_name(), suser_name(), low from master.dbo.spt_values where number = 1 and type = 'E'";
    /**
     * b.csid must equal the character set id, so the sort order returned belongs to the active
     * character set.
     */
    public static final String SQL_SERVER_INFO2 = "select charset_description = a.description, sort_order_description = b.description from master.dbo.syscharsets a, master.dbo.syscharsets b where a.id = (select value from master.dbo.syscurconfigs where config = 131) and b.id = (select value from master.dbo.syscurconfigs where config = 123) and b.csid = (select value from master.dbo.syscurconfigs where config = 131)";

    // vcs
    public static final String SQL_VCS_MODE = "select @@membershipmode";

    public static final String MAX_PAGE_SIZE_QUERY = "select @@maxpagesize";
    /**
     * LIKE lets {0} carry wildcards, so one call can return many logins.
     */
    public static final String LOGIN_QUERY = "select suid, dbname, fullname, name, status, language, totcpu, totio, accdate, pwdate from master.dbo.syslogins where name like ''{0}''";
    /**
     * Same columns and order as LOGIN_QUERY with lastlogindate appended, so the first ten column
     * positions read the same.
     */
    public static final String LOGIN_QUERY_1502 = "select suid, dbname, fullname, name, status, language, totcpu, totio, accdate, pwdate, lastlogindate from master.dbo.syslogins where name like ''{0}''";
    /**
     * high - low + 1 counts both bounds. Example: low 0 and high 1023 give 1024, and divided by
     * {0} = 512 that gives 2.
     */
    public static final String DATABASEDEVICE_LIST_QUERY = "select name, (high - low + 1)/{0} from master.dbo.sysdevices where status & 16 <> 16";

    /**
     * status & 12 = 12 requires both bits to be set, not either. {1} is inserted unquoted as the
     * sort expression.
     */
    public static final String DUMPDEVICE_QUERY = "select name, cntrltype,  high/32, phyname from master.dbo.sysdevices "
            + "where ((cntrltype > 1) or (cntrltype = 0 and status & 12 = 12)) and name like ''{0}'' order by {1}";
    public static final String ARCHIVEDB_DUMPDEVICE_QUERY = "select name from master.dbo.sysdevices "
            + "where cntrltype = 0 and status & 12 = 12 order by {0}";
    public static final String DISK_TAPE_DUMPDEVICE_QUERY = "select name from master.dbo.sysdevices "
            + "where cntrltype >1 and (status & 12 != 12)";

    public static final String DUMPDEVICE_CREATE_DISK = "exec sp_addumpdevice ''disk'', ''{0}'', ''{1}''";
    public static final String DUMPDEVICE_CREATE_TAPE = "exec sp_addumpdevice ''tape'', ''{0}'', ''{1}'', {2}";
    public static final String DUMPDEVICE_REMOVE_QUERY = "exec sp_dropdevice ''{0}''";
    public static final String DUMPDEVICE_MARK_ARCHIVE = "exec sp_addumpdevice ''archive database'', ''{0}'', ''{1}''";

    public static final String DUMPDEVICE_CREATE_ARCHIVEDB = "exec sp_addumpdevice ''archive database'', ''{0}'', ''{1}''";

    public static final String CACHE_QUERY_PRE155 = "select a.name, a.status, a.value, (select b.value from master.dbo.syscurconfigs b where b.config = a.config and b.comment = a.name) from master.dbo.sysconfigures a where parent = 19 and config = parent and a.name like ''{0}'' order by {1}";
    public static final String CACHE_QUERY = "select a.name, a.status, a.value, (select b.value from master.dbo.syscurconfigs b where b.config = a.config and b.comment = a.name), (select sum((1. + (d.high - d.low)) / (1048576. / @@pagesize)) from master.dbo.sysdevices d where d.status2&8=8 and d.phyname = a.name group by d.phyname) from master.dbo.sysconfigures a where parent = 19 and config = parent and a.name like ''{0}'' order by {1}";
    /**
     * Every bit of 196640 must be set in status, not just one.
     */
    public static final String IM_CACHE_QUERY = "select a.name, a.status, a.value, (select b.value from master.dbo.syscurconfigs b where b.config = a.config and b.comment = a.name),(select sum((1. + (d.high - d.low)) / (1048576. / @@pagesize)) from master.dbo.sysdevices d where d.status2&8=8 and d.phyname = a.name group by a.name) from master.dbo.sysconfigures a where parent = 19 and config = parent and a.name like ''{0}'' and a.status&196640=196640 order by {1}";
    public static final String IM_CACHE_USED_BY_IMDB_QUERY = "select d.phyname, c.name from master.dbo.sysusages u, master.dbo.sysdevices d, master.dbo.sysdatabases c where d.vdevno = u.vdevno and d.status2&8=8 and u.dbid = c.dbid and c.status4&4096=4096 and c.name like ''{0}'' and d.phyname like ''{1}''";
    /**
     * {0} is the instance name and {1} the cache name pattern, the reverse of the other cache
     * queries where {0} is the name pattern.
     */
    public static final String CACHE_SDC_LOCAL_QUERY = "select a.name, a.status, a.value, (select b.value from master.dbo.syscurconfigs b where b.config = a.config and b.comment = a.name) from master.dbo.sysconfigures a, master.dbo.sysinstances c where parent = 19 and config = parent and a.name like ''{1}'' and a.instanceid = c.id and c.name = ''{0}'' order by {2}";
    /**
     * instanceid is null restricts the result to caches not tied to an instance.
     */
    public static final String CACHE_SDC_GLOBAL_QUERY = "select a.name, a.status, a.value, (select b.value from master.dbo.syscurconfigs b where b.config = a.config and b.comment = a.name) from master.dbo.sysconfigures a where parent = 19 and config = parent and a.name like ''{0}'' and a.instanceid is null order by {1}";
    public static final String REMOTESERVER_QUERY = "select s.srvid, s.srvname, s.srvnetname, v.name, s.srvstatus from master.dbo.sysservers s, master.dbo.spt_values v where  s.srvclass = v.number and v.type = ''X'' and v.name not in (''access_server'') and s.srvname like ''{0}'' order by {1}";
    public static final String CREATE_REMOTE_SERVER_QUERY = "exec sp_addserver ''{0}'', {1}, ''{2}''";
    public static final String REMOVE_REMOTE_SERVER_QUERY = "exec sp_dropserver ''{0}'', droplogins";
    /**
     * Uses plain single quotes and has no placeholder, so formatting it would strip the quotes
     * around 'X'.
     */
    public static final String SERVER_CLASS_QUERY = "select name from master.dbo.spt_values where type = 'X' and number >= 0 and name not in ('access_server') order by name";

    public static final String SQL_USE_DB = "USE {0}";
    public static final String MASTER = "master";

    public static final String PROCESS_QUERY = "select p.spid, p.program_name, p.cmd, l.name, p.status, p.suid, p.hostname, p.blocked, isnull(p.time_blocked,0), p.ipaddr, p.fid, convert(numeric(9,1),(convert(float,p.cpu) * (@@timeticks/convert(float,1000000)))), p.physical_io, p.loggedindatetime from master.dbo.sysprocesses p, master.dbo.syslogins l where p.suid *= l.suid order by {0}";
    /**
     * Contains quotes but no placeholder, so it is sent as-is. The ordering is fixed by position,
     * not by an argument.
     */
    public static final String BLOCKED_PROCESS_QUERY = "select p.spid, p.blocked, l.id, object_name(l.id, l.dbid), db_name(l.dbid), v1.name from master.dbo.sysprocesses p, master.dbo.syslocks l, master.dbo.spt_values v1, master.dbo.spt_values v2 where l.type = v1.number and v1.type = 'L' and (l.context+2049) = v2.number and v2.type = 'L2' and p.spid = l.spid and p.blocked <> 0 order by 1,2,3,4,5";
    /**
     * Adds instanceid as column 15 after the PROCESS_QUERY columns and has a fixed sort, so it
     * takes no argument.
     */
    public static final String PROCESS_SDC_GLOBAL_QUERY = "select p.spid, p.program_name, p.cmd, l.name, p.status, p.suid, p.hostname, p.blocked, isnull(p.time_blocked,0), p.ipaddr, p.fid, convert(numeric(9,1),(convert(float,p.cpu) * (@@timeticks/convert(float,1000000)))), p.physical_io, p.loggedindatetime, p.instanceid from master.dbo.sysprocesses p, master.dbo.syslogins l where p.suid *= l.suid order by 1";
    /**
     * 'N/A' fills the ipaddr and loggedindatetime slots, so this returns the same 14 columns in
     * the same order as PROCESS_QUERY.
     */
    public static final String PROCESS_QUERY_PRE125 = "select p.spid, p.program_name, p.cmd, l.name, p.status, p.suid, p.hostname, p.blocked, isnull(p.time_blocked,0), ''N/A'', p.fid, convert(numeric(9,1),(convert(float,p.cpu) * (@@timeticks/convert(float,1000000)))), p.physical_io, ''N/A'' from master.dbo.sysprocesses p, master.dbo.syslogins l where p.suid *= l.suid order by {0}";
    public static final String USER_REMOVE_QUERY = "exec sp_dropuser {0}";

    // database
    public static final String DB_SET_DML_LOGGING_MINIMAL = "alter database {0} set dml_logging = minimal";
    public static final String DB_SET_DML_LOGGING_FULL = "alter database {0} set dml_logging = full";
    /**
     * LIKE means a pattern in {0} can match several databases and return several rows.
     */
    public static final String DB_GET_SETTING_FOR_DML_LOGGING = "select status4 from master..sysdatabases where name like ''{0}''";

    /**
     * The leading space lets this be appended directly after a query's last word.
     */
    public static final String ORDER_BY = " order by {0}";

    public static final String SQL_SP_BIND_CACHE = "exec sp_bindcache ";
    public static final String SQL_SP_UNBIND_CACHE = "exec sp_unbindcache ";
    public static final String SQL_DEFAULT_CACHE = "default data cache";

    public static final String VALID_NAME = "select valid_name( ''{0}'' )";
    public static final String VALID_LONGNAME = "select valid_name( ''{0}'', {1} )";
    public static final String SP_RENAME = "exec sp_rename ''{0}'', ''{1}''";

    /**
     * Keeps usertypes 1 through 99 and drops the names listed here, leaving one row per listed
     * base type name.
     */
    public static final String ASE_DATATYPE_INFO = "select name, usertype from {0}.dbo.systypes where usertype < 100 and usertype > 0 and name not in (''floatn'', ''datetimn'', ''numericn'', ''decimaln'', ''moneyn'', ''intn'', ''daten'', ''timen'', ''uintn'', ''bigtimen'', ''bigdatetimen'') order by name";
    /**
     * Only positive suids with a null remote name are returned, joined to syslogins for the local
     * login name.
     */
    public static final String REMOTE_SERVER_LOGIN_MAP_SINGLE = "select  l.name from master.dbo.syslogins l, master.dbo.sysremotelogins r, master.dbo.sysservers s where r.remoteusername is null and r.suid > 0 and r.suid = l.suid and s.srvid = r.remoteserverid and s.srvname = ''{0}''";
    /**
     * Returns a 'Y' row only if the server has a mapping with a negative suid. An empty result
     * means there is none.
     */
    public static final String REMOTE_SERVER_LOGIN_MAP_GLOBAL = "select ''Y'' from master.dbo.sysremotelogins r, master.dbo.sysservers s where r.remoteusername is null and r.suid < 0 and s.srvid = r.remoteserverid  and s.srvname = ''{0}''";
    public static final String SERVER_DROP_ONE = "exec sp_dropremotelogin {0}, {1}";
    public static final String SERVER_MAP_ONE = "exec sp_addremotelogin {0}, {1}";

    public static final String SERVER_DROP_SAME = "exec sp_dropremotelogin {0}";
    public static final String SERVER_MAP_SAME = "exec sp_addremotelogin {0}";

    // For PROCESS PRIORITY
    public static final String GET_PROCESS_ATTR = "select count(*) from master.dbo.sysattributes where class = 6 and attribute = 3 and object_type = ''PS'' and object_info1 = convert(int, {0})";
    /**
     * {0} is inserted unquoted. MessageFormat renders a Number with grouping, 12345 as 12,345 in
     * an English locale, so the spid should be passed as text.
     */
    public static final String PROCESS_PRIORITY = "select execlass, priority, affinity from master.dbo.sysprocesses where spid = convert(int, {0})";
    public static final String SET_PROCESS_ATTR = "select count(*) from master.dbo.sysattributes where class = 6 and attribute = 3 and object_type = ''PS'' and object_info1 = {0} and object_cinfo = ''{1}''";
    public static final String PROCESS_SET_DEFAULT = "exec sp_clearpsexe {0}, {1}";
    public static final String PROCESS_EXEC = "exec sp_setpsexe {0}, ''{1}'', ''{2}''";
    /**
     * *= on syslogins and syslogshold keeps the process row when it has no login row or no open
     * transaction, with nulls in those columns.
     */
    public static final String PROCESS_PARAMETER = "select p.spid, p.program_name, p.cmd, l.name, p.status, p.enginenum, p.hostname, p.hostprocess, p.cpu, p.physical_io, p.memusage, p.blocked, db_name(p.dbid), p.tran_name, p.time_blocked, p.network_pktsz, h.name ,convert(varchar(30), h.starttime), p.suid , p.execlass from master.dbo.sysprocesses p, master.dbo.syslogins l, master.dbo.sysdatabases d, master.dbo.syslogshold h where 1=1 and p.suid *= l.suid and p.dbid = d.dbid and p.spid *= h.spid and p.spid={0}";

    public static final String CHANGEDBOWNER = "exec sp_changedbowner ''{0}''";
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
    public static final String SYLOGCACHESSET_OPENORDERED = "select a.name, substring( a.comment, 1, charindex('K', a.comment) -1), b.value, a.value3 * convert( int, substring( a.comment, 1, charindex('K', a.comment ) -1)) from master.dbo.sysconfigures a, master.dbo.syscurconfigs b where a.parent = 19 and a.config != a.parent and b.config = a.config and b.comment = a.name and a.status & 4 = 4 order by name";
    public static final String SP_LOGIOSIZE = "exec sp_logiosize";

    // {0} = multiplier
    public static final String DEVICELIST_FILLDEVICESFORDB_PRE150 = "select d.name, (d.high - d.low + 1) / {0}, convert(int, round(a.low * (convert(float, u.size)/1048576), 0)), u.segmap from master.dbo.sysusages u, master.dbo.spt_values a, master.dbo.sysdevices d where d.low <= u.vstart and d.high >= u.size + u.vstart -1 and u.dbid = db_id( ''{1}'' ) and d.status & 2 = 2 and a.type = ''E'' and a.number = 1 order by 1";

    /**
     * The float conversion keeps u.size/1048576 from truncating to 0 before the multiply. Example:
     * a.low 2048 and u.size 5120 give 2048 * 5120 / 1048576 = 10.
     */
    public static final String DEVICELIST_FILLDEVICESFORDB = "select d.name, (d.high - d.low + 1) / {0}, convert(int, round(a.low * (convert(float, u.size)/1048576), 0)), u.segmap from master.dbo.sysusages u, master.dbo.spt_values a, master.dbo.sysdevices d where d.vdevno = u.vdevno and u.dbid = db_id( ''{1}'' ) and d.status & 2 = 2 and a.type = ''E'' and a.number = 1 order by 1";
    public static final String IM_DEVICELIST_FILLDEVICESFORIMDB = "select d.name, (d.high - d.low + 1) / {0}, convert(int, round(a.low * (convert(float, u.size)/1048576), 0)), u.segmap from master.dbo.sysusages u, master.dbo.spt_values a, master.dbo.sysdevices d where d.vdevno = u.vdevno and u.dbid = db_id( ''{1}'' ) and d.status2&8=8 and a.type = ''E'' and a.number = 1 order by 1";
    public static final String DATA_TO_LOG = "exec sp_logdevice ''{0}'', ''{1}''";
    public static final String INCREASE_SIZE_TO_DATA = "alter database {0} on {1} = {2}";
    public static final String SP_DEFAULT_LOCATION = "exec sp_defaultloc {0}, {1}";
    public static final String ALTER_DB_FOR_PROXY_UPDATE = "alter database {0} for proxy_update";
    public static final String INCREASE_SIZE_TO_LOG = "alter database {0} log on {1} = {2}";
    public static final String REALLOCATE_SPACE = "alter database {0} for load";
    public static final String ALTER_DURABILITY = "alter database {0} set durability = {1}";
    public static final String ALTER_TEMPLATE = "alter database {0} set template = {1}";

    public static final String SPECIFIC_MAPPING_IN_RE_SERVER = "select r.remoteusername, suser_name( r.suid ), r.status from master.dbo.sysservers s, master.dbo.sysremotelogins r where s.srvid = r.remoteserverid and r.remoteusername is not null and s.srvid > 0 and s.srvname = ''{0}'' order by 1";
    public static final String LOCAL_LOGIN_FOR_RE_SERVER = "select suid, dbname, fullname, name, status from master.dbo.syslogins order by name";
    public static final String SQL_ROLES = "select name from master..syssrvroles";
    public static final String SP_REMOTEOPTION = "exec sp_remoteoption {0}";
    public static final String CIS_MAPPING = "select object_cinfo, LOGIN_NAME=suser_name(object), ROLE_NAME=role_name(object_info2) from master.dbo.sysattributes a, master.dbo.sysservers s where a.class = 9 and a.object_type = ''EL'' and a.object_info1 = s.srvid and s.srvname LIKE ''{0}'' order by object_cinfo";
    public static final String SP_DROPEXTERNALLOGIN = "exec sp_dropexternlogin {0}, {1}";
    /**
     * NULL takes the login slot so that {1} is read as the role.
     */
    public static final String SP_DROPEXTERNALROLE = "exec sp_dropexternlogin {0}, NULL, {1} "; // dropexternlogin
                                                                                              // is reused for
                                                                                              // roles
    public static final String SP_ADDEXTERNALLOGIN = "exec sp_addexternlogin {0}, {1}, {2}";
    /**
     * NULL takes the login slot, then the role and the external name follow.
     */
    public static final String SP_ADDEXTERNALROLE = "exec sp_addexternlogin {0}, NULL, {1} , {2}"; // addexternlogin
                                                                                                   // is reused for
                                                                                                   // roles

    public static final String DBCC_TRACEON_3604 = "dbcc traceon (3604)";
    public static final String DBCC_TRACEOFF_3604 = "dbcc traceoff (3604)";
    public static final String DD_DUMP_OR_LOAD_IN_PROGRESS = "select P.cmd, D.name from master.dbo.sysprocesses P, master.dbo.sysdatabases D where ( P.cmd = ''DUMP DATABASE'' or P.cmd = ''LOAD DATABASE'' ) and D.name = ''{0}'' and P.dbid = D.dbid";

    /**
     * {0} is unquoted, so a Number argument gets grouping separators, 12345 as 12,345, which would
     * not parse as a spid.
     */
    public static final String KILL_PROCESS = "kill {0}";

    // cis
    public static final String IS_CIS_ENABLED = "select value from master.dbo.sysconfigures where comment='enable cis'";

    // web service
    public static final String IS_WS_ENABLED = "select value from master.dbo.sysconfigures where comment='enable webservices'";

    /**
     * The trailing space separates anything appended after shutdown.
     */
    public static final String SHUTDOWN = "shutdown ";
    public static final String SHUTDOWN_NOWAIT = "shutdown with nowait";
    public static final String SHUTDOWN_SDC = "shutdown {0}";
    public static final String SHUTDOWN_SDC_NOWAIT = "shutdown {0} with nowait";

    /**
     * Tests bit s.segment of segmap without computing 2^31. For segment 31 it divides by 2 and
     * then by 2^30; for segment 3 it divides by 1 and then by 2^2. Either way, the bit lands at
     * position 0 for the & 1 test.
     */
    public static final String SEGMENT_QUERY = "select s.name, (select max(convert(int,t.status & 1)) from {0}.dbo.systhresholds t where s.segment=t.segment) status, sum(u.size) size, sum(u.size - curunreservedpgs(u.dbid, u.lstart, u.unreservedpgs)) used, @@thresh_hysteresis hysteresis from {0}.dbo.syssegments s, master.dbo.sysusages u where 1 = 1 and ((u.segmap / ((s.segment & 1) + 1)) / power(2, (s.segment & 30))) & 1 = 1 and u.dbid = db_id(''{0}'') and s.name like ''{1}'' group by s.name order by {2} ";

    /**
     * Same segment bit test as SEGMENT_QUERY. Unlike that query, isnull makes status 0 rather than
     * null when the segment has no thresholds.
     */
    public static final String ARCHIVE_DB_SEGMENT_QUERY = "select s.name, (select isnull(max(convert(int,t.status & 1)),0) from {0}.dbo.systhresholds t where s.segment=t.segment) status, (select sum(u.size) from {1}.dbo.sysaltusages u where u.location = 4 and 1 = 1 and ((u.segmap / ((s.segment & 1) + 1)) / power(2, (s.segment & 30))) & 1 = 1 and u.dbid = db_id(''{0}'')) used , (select sum(u.size) from {1}.dbo.sysaltusages u where u.location = 5 and 1 = 1 and ((u.segmap / ((s.segment & 1) + 1)) / power(2, (s.segment & 30))) & 1 = 1 and u.dbid = db_id(''{0}'')) unused from {0}.dbo.syssegments s where s.name like ''{2}'' group by s.name order by {3}";

    public static final String SELECT_LANGID_QUERY = "select @@langid ";
}
