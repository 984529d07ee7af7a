package com.sybase.aseplugin.sql;

/**
 * Holds the SQL text sent to the server. Templates with {n} placeholders write each literal single
 * quote as two, the form java.text.MessageFormat turns back into one. Constants without
 * placeholders use plain single quotes and must be sent as they are, because that formatting would
 * strip those quotes.
 */
public final class SQLs {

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
     * Has the same columns, in the same order, as SELECT_CFG_PARAMS_QUERY, with INSTANCE_ID and
     * CLUSTER_WIDE added at the end, so the shared columns keep their positions. {0} is the
     * language id for the message lookup. RESTART_REQ is 1 minus status bit 8: status 8 gives 0
     * and status 0 gives 1. CLUSTER_WIDE tests bit 524288 (0x80000).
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
     * Has no placeholders, so the single quotes are final and the text is sent without formatting.
     * The three constants below each list a single option.
     */
    public static final String SP_LOGIN_PWD_OPTIONS_LIST = "exec sp_passwordpolicy 'list'";

    public static final String SP_LOGIN_PWD_OPTIONS_LIST_MIN_PWD = "exec sp_passwordpolicy 'list', 'minimum password length'";
    public static final String SP_LOGIN_PWD_OPTIONS_LIST_PWD_EXP = "exec sp_passwordpolicy 'list', 'systemwide password expiration'";
    public static final String SP_LOGIN_PWD_OPTIONS_LIST_PWD_MAX_FAIL = "exec sp_passwordpolicy 'list', 'maximum failed logins'";

    /**
     * {1} is not quoted, so it must be a numeric literal; SP_LOGIN_PWD_OPTION_SET_157 wraps it in
     * quotes instead. {0} is the option name.
     */
    public static final String SP_LOGIN_PWD_OPTION_SET = "exec sp_passwordpolicy ''set'', ''{0}'', {1}";
    //passes the value quoted
    public static final String SP_LOGIN_PWD_OPTION_SET_157 = "exec sp_passwordpolicy ''set'', ''{0}'', ''{1}''";

    public static final String SP_LOGIN_PWD_OPTION_CLEAR = "exec sp_passwordpolicy ''clear'', ''{0}''";

    /**
     * Appended to SELECT_CFG_PARAMS_QUERY or its SDC form. Those end in a where clause, so this
     * starts with " and" and must come before SELECT_CFG_PARAMS_QUERY_ORDERBY. Both texts use {0},
     * so formatting them after joining would put the language id into the name slot as well. A
     * different name needs this part formatted on its own.
     */
    public static final String SELECT_CFG_PARAMS_QUERY_APPEND = " and a.name = ''{0}''";
    /**
     * Sorts by the third select item, NAME, in either configuration query. A column added or moved
     * ahead of NAME changes the sort key. This has to be the last part appended.
     */
    public static final String SELECT_CFG_PARAMS_QUERY_ORDERBY = " order by 3 ";

    /**
     * {1} is unquoted, so it must be a numeric literal. {0} is the parameter name.
     */
    public static final String SP_CONFIGURE_SET = "exec sp_configure ''{0}'', {1}";
    /**
     * Follows the same naming rule as SP_CONFIGURE_SET, without a value.
     */
    public static final String SP_CONFIGURE_GET = "exec sp_configure ''{0}''";

    /**
     * A parameter name for the {0} slot of the sp_configure templates.
     */
    public static final String JAVA_ENABLE_YESNO = "enable java";

    /**
     * Sets parameter {0} to 0 for instance {1}.
     */
    public static final String SP_CONFIGURE_DROP_INSTANCE_OPTION = "exec sp_configure ''{0}'', 0, ''drop instance'', ''{1}''";

    /**dbName*/
    public static final String OWNER_LIST_QUERY = "select u.name, g.name from {0}.dbo.sysusers u, {0}.dbo.sysusers g, master.dbo.syslogins m where u.suid *= m.suid and u.gid *= g.uid and u.uid <= 16383 and u.uid > 0 order by 1";

    public static final String SP_SERVEROPTION = "exec sp_serveroption";

    /**
     * Looks up the spt_values row of type 'A' named {0} and returns its number.
     */
    public static final String REMOTE_SERVER_OPTION_STATUS_KEY = "select number from master.dbo.spt_values where type = ''A'' and name = ''{0}''";

    /**
     * Each of these four takes one quoted argument in {0}.
     */
    public static final String EXPIRE_LOGIN_PASSWORDS = "exec sp_passwordpolicy ''expire login passwords'', ''{0}''";

    public static final String EXPIRE_STALE_LOGIN_PASSWORDS = "exec sp_passwordpolicy ''expire stale login passwords'', ''{0}''";

    public static final String EXPIRE_ROLE_PASSWORDS = "exec sp_passwordpolicy ''expire role passwords'', ''{0}''";

    public static final String EXPIRE_STALE_ROLE_PASSWORDS = "exec sp_passwordpolicy ''expire stale role passwords'', ''{0}''";

    /**
     * {0} is quoted, so the day count is sent as a string.
     */
    public static final String LOCK_INACTIVE_LOGINS_DAYS = "exec sp_locklogin ''all'', ''lock'', ''{0}''";

    /**
     * Uses plain quotes and is sent without formatting. The 0 goes unquoted here and quoted in the
     * 157 variant.
     */
    public static final String END_PASSWORD_DOWNGRADE = "exec sp_passwordpolicy 'set', 'allow password downgrade', 0";

    //passes the value quoted
    public static final String END_PASSWORD_DOWNGRADE_157 = "exec sp_passwordpolicy 'set', 'allow password downgrade', '0'";

    public static final String LIST_ENABLE_LAST_LOGIN_UPDATES = "exec sp_passwordpolicy 'list', 'enable last login updates'";
    public static final String LIST_ALLOW_PASSWORD_DOWNGRADE = "exec sp_passwordpolicy 'list', 'allow password downgrade'";

    /**
     * Counts roles that have a password and whose status has bit 4 clear; status 0 counts as
     * clear.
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
     * {0} is the class name; the second argument is always the quoted string '0'.
     */
    public static final String EC_REMOVE_QUERY = "exec sp_dropexeclass ''{0}'', ''0''";
    /**
     * Any row returned means an execution class named {0} exists.
     */
    public static final String VALID_EC = "select * from master.dbo.sysattributes where class = 6 and attribute = 2 and object_type = ''UC'' and object_cinfo = ''{0}''";

    /**
     * The placeholders fill the first, second and fourth arguments; the third is fixed at 0.
     */
    public static final String EC_CREATE_QUERY = "exec sp_addexeclass ''{0}'', ''{1}'', 0, ''{2}''";


    /**
     * {0} is the execution class. Returns six columns for LG and AP bindings. A missing
     * object_cinfo or object_info1 shows as 'All'. The last two columns are the fixed strings
     * 'master' and 'null', not a SQL null.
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
     * {0} is a database name, used both as the table prefix and as a returned literal. {1} is the
     * execution class. The join on object_info1 = uid returns the sysusers name for that id. Rows
     * with no object_cinfo show 'All'.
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
     * Spaces on both sides keep joined query texts from running into each other.
     */
    public static final String UNION = " union ";
    /**
     * Has no placeholders, so it uses plain quotes. The third column labels each row Login or
     * Application, and the union removes duplicate rows.
     */
    public static final String EC_LOGIN_APP_DIALOG =
        "select name, fullname, 'Login' from master.dbo.syslogins where name != 'probe' " +
        "union " +
        "select distinct program_name, execlass, 'Application' from master.dbo.sysprocesses where program_name not in (null, ' ')"
    ;
    /**
     * {0} is a database name used as the table prefix. Lists procedures with their owner names,
     * sorted by procedure name.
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

    public static final String SP_UNBIND_EC = "exec sp_unbindexeclass";
    /**
     * Has no placeholders or quotes, so formatting leaves it unchanged.
     */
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
	 * Same as LOCK_QUERY with p.instanceid appended as the last column, so earlier column
	 * positions and the sort order stay the same. The *= outer join keeps locks whose process suid
	 * has no syslogins row, and gives them a null login name. The plain join on spid drops locks
	 * with no matching process. context is offset by 2049 to match spt_values 'L2' numbers; for
	 * example, context 0 looks up number 2049.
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
     * {0} is an engine number and goes unquoted; {1} is the group name.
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
     * max over no rows yields one row holding null. When no engine is online, a caller sees null
     * rather than an empty result.
     */
    public static final String ONLINE_ENGINE_QUERY =
        "select max(engine) from master.dbo.sysengines where status='online'"
    ;

    /**
     * Uses single quotes because there is no placeholder, while MORE_ENGINE_QUERY1 doubles them.
     * The substring drops the last character of char_value, so a 6-character value comes back as
     * its first 5.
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
     * Like ENGINEGROUP_REMOVE, with a third, unquoted argument {2}.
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
        "(select  max(engine) from master.dbo.sysengines where status = ''online'') "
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

}
