package com.sybase.aseplugin.sql;

/*
 * SQL and Sybase command templates used by the plugin.
 */
public final class SQLs
{

	// job scheduler
	public static final String JOB_OUTPUT_OPEN_QUERY
			= "exec sybmgmtdb..sp_readjoboutput @runid=''{0}''";
	public static final String JS_SERVERLIST_QUERY
			= "select s.srvnetname from master.dbo.sysservers s "
			+ "WHERE s.srvclass in (select v.number from master.dbo.spt_values v "
			+ "where v.type = 'X' and v.name in ('ASEnterprise')) "
			+ "and srvname not in ('SYB_JSTASK','SYB_JSAGENT')";
	public static final String JS_ADMIN_TASK_ENABLE_PARAMETER = "enable job scheduler";
	public static final String JS_ADMIN_TASK_INTERVAL_PARAMETER = "job scheduler interval";
	public static final String JS_ADMIN_TASK_THREADS_PARAMETER = "job scheduler tasks";
	public static final String JS_ADMIN_TASK_MAXOUTPUT_PARAMETER = "maximum job output";
	public static final String JS_ADMIN_TASK_HISTORYSIZE_PARAMETER = "percent database for history";
	public static final String JS_ADMIN_TASK_OUTPUTSIZE_PARAMETER = "percent database for output";
	public static final String JS_ADMIN_TASK_HISTORYFREE_PARAMETER = "percent history free";
	public static final String JS_ADMIN_TASK_OUTPUTFREE_PARAMETER = "percent output free";
	public static final String JS_ADMIN_TASK_GET_PARAM_QUERY
			= "select r.value from master..syscurconfigs r, master..sysconfigures c "
			+ "where r.config = c.config and c.name = ''{0}''";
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
	public static final String ADD_CHECK_CONSTRAINT = "alter table {0}.{1}.{2} add constraint {3} "
			+ "CHECK ({4})";

	public static final String DELETE_CHECKCONSTRAINT = "alter table {0}.{1}.{2} drop constraint {3}";

	public static final String EXPRESSION_ATTR
			= "select text from {0}.dbo.syscomments where id = {1}";

	// caches
	public static final String CACHE_CREATE
			= "exec sp_cacheconfig {0}, ''{1}K'' ";
	public static final String CACHE_REMOVE
			= "exec sp_cacheconfig ''{0}'', ''0'' ";

	public static final String VALID_CACHE
			= "select name from master.dbo.sysconfigures where parent = 19 and config = parent and name = ''{0}''";
	public static final String CACHE_SET_MIXED
			= "exec sp_cacheconfig ''{0}'', ''mixed'' ";
	public static final String CACHE_SET_LOGONLY
			= "exec sp_cacheconfig ''{0}'', ''logonly'' ";
	public static final String SET_CACHE_CONFIG_SIZE
			= "exec sp_cacheconfig ''{0}'', ''{1}K'' ";

	public static final String EXIST_BUFFER_POOL
			= "select substring( a.comment, 1, charindex(''K'', a.comment) -1), b.value, "
			+ "b.memory_used, a.value4 from "
			+ "master.dbo.sysconfigures a, "
			+ "master.dbo.syscurconfigs b where a.parent = 19 "
			+ "and a.config != a.parent "
			+ "and b.config = a.config and a.name = ''{0}'' and "
			+ "b.comment = a.name ";
	public static final String REMOVE_POOL
			= "exec sp_poolconfig ''{0}'', ''0K'', ''{1}K'' ";
	public static final String ADD_POOL
			= "exec sp_poolconfig ''{0}'', ''{1}K'', ''{2}K'', ''{3}K'' ";
	public static final String WASH_POOL
			= "exec sp_poolconfig ''{0}'', ''{1}K'', ''wash={2}K'' ";
	public static final String CACHE_SET_PREFETCH
			= "exec sp_poolconfig ''{0}'', ''{1}K'', ''local async prefetch limit={2}'' ";

	public static final String CACHE_DB_INIT
			= "select db_name( object ), null, null, object_type, "
			+ "(select b.name from master.dbo.syslogins b, "
			+ "master.dbo.sysdatabases c where b.suid = c.suid "
			+ "and c.dbid = a.object) from master.dbo.sysattributes a where "
			+ "char_value = ''{0}'' ";
	public static final String CACHE_TABLE_INDEX_INIT_PART1
			= "select ''{0}'', a.object, (select b.name from {0}.dbo.sysobjects b where "
			+ "b.id = a.object ), 'null', object_type, "
			+ "(select b.name from {0}.dbo.sysusers b, "
			+ "{0}.dbo.sysobjects c where b.uid = "
			+ "c.uid and c.id = a.object), "
			+ "(select convert(char(1), b.type) from {0}.dbo.sysobjects b ";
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

	public static final String SDC_INSTANCE_PARAM = " ,''instance {0}''";

	public static final String ARE_HA_SVS_INSTALLED = "select state = @@cmpstate";

	public static final String GET_SVR_NET_NAME_FOR_HA_SVS
			= "select srvnetname from master.dbo.sysservers where srvname like 'SYB_HACMP'";

	public static final String GET_SVR_PROPS_FOR_HA_SVS
			= "select srvid, srvstatus, srvname, srvclass, srvsecmech from "
			+ "master.dbo.sysservers where srvnetname = ''{0}'' and "
			+ "srvname != ''SYB_HACMP'' ";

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
	public static final String REMOVE_FUNCTION = "drop func {0}";

	// javaclasses
	public static final String JAVACLASS_OPEN_QUERY
			= "select class_name = x.xtname, "
			+ "jar_name = j.jname from "
			+ "{0}.dbo.sysxtypes x, "
			+ "{0}.dbo.sysjars j "
			+ "where x.xtcontainer *= j.jid "
			+ "order by 1 ";

	public static final String JAVAPACKAGE_OPEN_QUERY
			= "select class_name = x.xtname, "
			+ "jar_name = j.jname from "
			+ "{0}.dbo.sysxtypes x, "
			+ "{0}.dbo.sysjars j "
			+ "where x.xtcontainer *= j.jid "
			+ "and x.xtname LIKE ''{1}.{2}'' "
			+ "order by 1 ";

	public static final String JAVAJAR_OPEN_QUERY
			= "select jar_name = jname from "
			+ "{0}.dbo.sysjars j "
			+ "order by 1 ";

	public static final String INDIVIDUALJAVAJAR_OPEN_QUERY
			= "select class_name = x.xtname, "
			+ "j.jname from "
			+ "{0}.dbo.sysxtypes x, "
			+ "{0}.dbo.sysjars j "
			+ "where x.xtcontainer = j.jid "
			+ "and j.jname = ''{1}'' "
			+ "order by 1 ";

	public static final String JAR_IN_DB
			= "select jar_name = jname from "
			+ "{0}.dbo.sysjars where jname = ''{1}'' ";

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
	public static final String DROP_JAVA_INTERFACE_TABLE
			= "drop table #InterfaceTable";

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

	public static final String JAVA_SUPER_CLASS
			= "select (new sybase.aseutils.ClassInformation(''{0}'', ''null''))>>getSuperclass()";

	public static final String DB_OWNER_OBJECT_QUERY
			= "select ''{0}'', u.name, o.name from {0}.dbo.sysusers u, "
			+ "{0}.dbo.sysobjects o where u.uid=o.uid "
			+ "and u.name like ''{1}'' and o.id={2}";

	public static final String OWNER_ID_QUERY = "select user_name()";
	public static final String USER_NAME_QUERY = "select user_name({0})";
	public static final String USER_ID_QUERY = "select user_id(''{0}'')";

	public static final String SQL_SELECT
			= "select A.name, B.name, A.crdate, A.id, "
			+ "convert( char(1), A.type) from "
			+ "{0}.dbo.sysobjects A, {1}.dbo.sysusers B "
			+ "where A.uid = B.uid and ";
	public static final String ALL_TABLES = "type in ('S', 'U')";
	public static final String CHECKPOINT = "checkpoint";

	// default and rule bindings
	public static final String SP_UNBIND_DEFAULT = "exec sp_unbindefault ''{0}.{1}''";
	public static final String SP_BIND_DEFAULT = "exec sp_bindefault ''{0}.{1}'', ''{2}.{3}''";
	public static final String SP_UNBIND_RULE = "exec sp_unbindrule ''{0}.{1}''";
	public static final String SP_BIND_RULE = "exec sp_bindrule ''{0}.{1}'', ''{2}.{3}''";

	public static final String OBJECT_TEXT_QUERY
			= "select text from {0}.dbo.syscomments where id = {1} order by colid2, colid";

	public static final String MIN_CONFIG_PASSWORD_LENGTH = "exec sp_configure 'minimum password length'";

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

	public static final String FUNCTIONAL_INDEX_COL_FILTER
			= " and (C.status3 is null or C.status3 & 1 != 1)";

	public static final String INLINE_DEFAULT
			= "select TEXT=C.text from "
			+ "{0}.dbo.syscomments C where "
			+ "C.id={1}";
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
	public static final String ALTER_TABLE_REPLACE
			= "alter table "
			+ "{0}.{1}.{2} replace {3} "
			+ "default {4}";
	public static final String DELETE_COLUMN
			= "alter table {0}.{1}.{2} drop {3}";
	public static final String ADD_COLUMN
			= "alter table {0}.{1}.{2} add {3} {4} ";
	public static final String ALTER_COLUMN
			= "alter table {0}.{1}.{2} modify "
			+ "{3} {4} {5}";
	public static final String ALTER_COLUMN_LENGTH
			= "alter table {0}.{1}.{2} modify "
			+ "{3} {4} ( {5} ) {6}";
	public static final String ALTER_COLUMN_PRECI_SCALE
			= "alter table {0}.{1}.{2} modify "
			+ "{3} {4} ( {5},{6} ) {7}";
	public static final String COMPUTED_COL_EXPRESSION
			= "select text from "
			+ "{0}.dbo.syscomments "
			+ "where "
			+ "id = (select computedcol from {0}.dbo.syscolumns where id = {2} "
			+ "and name = ''{1}'')";
	public static final String ALTER_COLUMN_COMPUTE
			= "alter table {0}.{1}.{2} modify {3} {4}";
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

	public static final String DELETE_UNIQUECONSTRAINT
			= "alter table {0}.{1}.{2} drop constraint {3}";

	public static final String IS_CLUSTERING_AVAILABLE_QUERY
			= "select I.status from "
			+ "{0}.dbo.sysobjects O, "
			+ "{0}.dbo.sysindexes I, "
			+ "{0}.dbo.sysusers U where "
			+ "I.id = O.id and "
			+ "U.uid = O.uid and "
			+ "I.id = {1} "
			+ " and I.indid between 1 and 254";

	public static final String SP_CHGATTRIBUTE_FILLFACTOR
			= "exec sp_chgattribute ''{0}'', ''fillfactor'', {1}";
}
