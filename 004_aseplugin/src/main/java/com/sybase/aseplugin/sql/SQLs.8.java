package com.sybase.aseplugin.sql;

/*
 * SQL text constants for temp database groups and logins, web services, messaging,
 * column and table grants, partitions, encryption keys, archive databases and
 * resource limits.
 */
public final class SQLs {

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
		
	/**
	 * Both arguments are quoted, so pass raw names without surrounding quotes.
	 */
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
	/**
	 * Placeholders are spliced without quoting, so names must already be valid as written. {2}
	 * goes inside the parentheses as given, so several columns arrive as one comma-separated text.
	 */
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
	
	/**
	 * This has no column list, so the grant applies to the table as a whole rather than to named
	 * columns.
	 */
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

	/**
	 * This is the index variant. indid between 1 and 254 keeps every index but leaves out the base
	 * rows (indid 0). For indid 1 the partition name comes from cdataptnname instead of name.
	 */
	public static final String SELECT_INDEX_PARTITIONS =
			"select partition_name = case when p.indid = 1 then p.cdataptnname else p.name end, s.name, i.partitiontype, isnull(p.partitionid,0), i.conditionid, p.crdate from {0}.dbo.syspartitions p, {0}.dbo.sysindexes i, {0}.dbo.syssegments s where i.id = p.id and i.id = {1} and p.indid >0 and i.indid< 255 and i.indid = p.indid and s.segment = p.segment  and i.conditionid is not null and p.name like ''{2}'' and i.name = ''{3}'' order by {4}";

	/**
	 * Here {1} is a partition id and {2} the object id, the reverse of the order in the partition
	 * queries above, where {1} is the table id. The rows carry no order by.
	 */
	public static final String PARTITION_CONDITION =
			"select text from {0}.dbo.syscomments where partitionid = {1} and id = {2}";

	// ===============================================
	// DDL queries
	// ===============================================
	public static final String PARTITION_NO_TYPE_INFO =
			"select number = (select count(*) from {0}.dbo.syspartitions p  where p.id = o.id and p.indid < 2 ), partition_type = (select v.name from master.dbo.spt_values v where v.type = ''PN'' and v.number = i.partitiontype) from {0}.dbo.sysobjects o, {0}.dbo.sysindexes i where  o.id = {1} and i.id = o.id and i.indid <2 ";

	/**
	 * The *= joins are outer joins, so columns missing from sysxtypes or systypes are still
	 * listed. The type name falls back from x.xtname to get_xtypename(...) to t.name. {1} appears
	 * twice and both must be the same object id.
	 */
	public static final String PARTITION_COL_INFO =
			"select distinct column_name = c.name, column_type = isnull(x.xtname, isnull(get_xtypename(c.xtype,c.xdbid), t.name)) from {0}.dbo.syscolumns c, {0}.dbo.sysxtypes x, {0}.dbo.systypes t, {0}.dbo.syspartitionkeys p where c.id = {1} and c.xtype *= x.xtid and c.usertype *= t.usertype and p.id = {1} and c.colid = p.colid order by p.position";

	/**
	 * Unlike its neighbours, this takes no database placeholder. An unqualified {0} therefore
	 * resolves in the database the connection is using.
	 */
	public static final String GET_COLUMN_LENGTH =
			"select col_length(''{0}'', ''{1}'')";

	/**
	 * {3} is the byte count taken from the front of colidarray, and it must equal the length
	 * convert(varbinary, C.colid) yields, or no row ever matches. Only the first column of each
	 * statistics row is compared, and max() gives null when nothing matches.
	 */
	public static final String GET_COLUMN_STAT_MODDATE =
			"select max(S.moddate) from {0}.dbo.sysstatistics S, {0}.dbo.syscolumns C where C.id = S.id and S.id = {1} and C.name = ''{2}'' and substring(S.colidarray, 1, {3}) = convert(varbinary, C.colid)";

	public static final String DROP_PARTITION =
			"alter table {0}.{1}.{2} drop partition {3}";

	// ===============================================
	// Encryption Keys.
	// ===============================================
	public static final String ENCRYPTION_KEY_ENABLED_YESNO = "enable encrypted columns";

	/**
	 * This selects keys by o.type EK, joining the owner name through sysusers.
	 */
	public static final String ENCRYPTION_KEYLIST =
		"select o.name, u.name, o.id, o.crdate from {0}.dbo.sysobjects o, {0}.dbo.sysusers u where u.uid = o.uid and o.type=''EK''";

	public static final String ENCRYPTION_HELP =
		"exec sp_encryption help";
	
	/**
	 * This differs from ENCRYPTION_HELP only in its subcommand.
	 */
	public static final String ENCRYPTION_HELP_1502 =
		"exec sp_encryption helpkey";
	
	/**
	 * The name match is not restricted by owner or type, so one name can return several rows.
	 * {0}..sysobjects resolves through the default owner of database {0}.
	 */
	public static final String OBJECT_ID =
		"select id, crdate from {0}..sysobjects where name=''{1}''";
	
	/**
	 * This has no placeholders and uses single quotes, so it is meant to be sent as written. If a
	 * placeholder is ever added, the quotes around the dot must be doubled like the rest of this
	 * class. It runs in the current database, returns owner.keyname, and tests bit value 4 of
	 * k.type.
	 */
	public static final String EK_IS_DEFAULT =
		"select u.name+'.'+o.name from sysobjects o, sysencryptkeys k, sysusers u where ((k.type & 4)>0) and o.id=k.id and u.uid=o.uid";
	
	public static final String CREATE_ENCRYPTION_KEY =
		"create encryption key {0}";
	
	public static final String DELETE_ENCRYPTION_KEY=
		"drop encryption key {0}";

	/**
	 * Every fragment from here on starts with a space, so it can be appended directly to the
	 * statement before it.
	 */
	public static final String CREATE_ENCRYPTION_KEY_AS_DEFAULT =
		" as default";
	
	public static final String CREATE_ENCRYPTION_KEY_ALG =
		" for AES";
	
	/**
	 * Of the create-key option fragments, only this one carries the with keyword. The init_vector,
	 * pad and passwd fragments that follow carry none, so they read as options of the same with
	 * clause. Example: "create encryption key k for AES with keylength 256" + " pad {0}".
	 */
	public static final String CREATE_ENCRYPTION_KEY_KEYLENGTH =
		" with keylength {0}";
	
	public static final String CREATE_ENCRYPTION_KEY_INIT =
		" init_vector {0}";

	public static final String CREATE_ENCRYPTION_KEY_PAD =
		" pad {0}";

	/**
	 * Only the password is quoted. The keylength, init_vector and pad values above are spliced
	 * bare, so they must be literals or keywords.
	 */
	public static final String CREATE_ENCRYPTION_PASSWORD =
		" passwd ''{0}''";

	public static final String SYSTEM_ENCRYPTION_KEY_HAS_SET =
		"select * from {0}..sysattributes where class=25 and attribute=0";
	
	/**
	 * With no exec keyword, this runs only as the first statement of a batch, so it must not be
	 * appended to other SQL. The same holds for the other sp_encryption strings here that start
	 * without exec.
	 */
	public static final String CREATE_SYSTEM_ENCRYPTION_KEY =
		"sp_encryption system_encr_passwd, ''{0}''";
	
	/**
	 * This takes two values where the create form takes one. The delete form below puts null in
	 * the first position and its only value in the second, the same position {1} holds here.
	 */
	public static final String ALTER_SYSTEM_ENCRYPTION_KEY =
		"sp_encryption system_encr_passwd, ''{0}'',  ''{1}''";
	
	public static final String DELETE_SYSTEM_ENCRYPTION_KEY =
		"sp_encryption system_encr_passwd, null, ''{0}''";

	/**
	 * {2} is a like pattern, so % and _ in it act as wildcards. The *= joins keep columns that
	 * have no match in systypes or sysxtypes.
	 */
	public static final String COLUMNS_EK = "select column_ek=C.encrkeyid, encrkeydb from {0}.dbo.syscolumns C, {0}.dbo.systypes T, {0}.dbo.sysxtypes X where C.id = {1} and C.usertype *= T.usertype and C.xtype *= X.xtid and C.name like ''{2}'' ";
	
	/**
	 * The key is named in two parts here, {0}.{1}, while the create and drop forms take a single
	 * {0}.
	 */
	public static final String ALTER_EK_TO_DEFAULT =
		"alter encryption key {0}.{1} as default";
	
	public static final String ALTER_EK_NOT_TO_DEFAULT =
		"alter encryption key {0}.{1} as not default";
	
	public static final String COLUMNS_THAT_USE_EK =
		"sp_encryption help, ''{0}'', display_cols";
	
	public static final String ENCRYPTION_KEY_WITH_KEYVALUE =
		" keyvalue {0}";

	/**
	 * {0}.{1}.{2} is a three-part table name and {3} the column. The encrypt form below takes the
	 * same four placeholders.
	 */
	public static final String DECRYPT_ENCRYPTION_KEY =
		"alter table {0}.{1}.{2} modify {3} decrypt";
	
	public static final String ALTER_TABLE_ENCRYPTION_KEY =
		"alter table {0}.{1}.{2} modify {3} encrypt";

	/**
	 * The NULL key name in ENCRYPTION_ALL_KEYCOPY below widens this from one key to all keys.
	 */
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
	
	/**
	 * This ends right after passwd, so a value fragment must follow. Example: this +
	 * USER_DEFINED_PASSWD gives "alter encryption key k with passwd 'p'". LOGIN_PASSWD or
	 * SYSTEM_ENCRYPTION_PASSWD can take the place of that quoted value.
	 */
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

	/**
	 * {1} and {2} are spliced unquoted and compared with numeric columns, so they must be plain
	 * digits. If formatted with MessageFormat, pass them as strings; a number argument gets locale
	 * grouping, so 12345 becomes 12,345 and breaks the SQL.
	 */
	public static final String GET_DECRYPT_DEFAULT_ID =
		"select object from {0}..sysattributes where class=25 and attribute=1 and object_info1={1} and object_info2={2}";
		
	public static final String DECRYPT_DEFAULT =
		" decrypt_default ";
	
	/**
	 * The statement ends at the decrypt_default keyword, and the default value is appended after
	 * it. The drop form below needs nothing appended.
	 */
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
	
	/**
	 * This has no database prefix, so it reads sysencryptkeys of the current database. {0} must be
	 * a numeric id.
	 */
	public static final String SYSENCRYPTKEYS_DATA = 
		"select status, eklen from sysencryptkeys where id={0}";

	// ===============================================
	// Archive Databases
	// ===============================================

	public static final String SCRATCH_DB_LIST = 
		"select name from master.dbo.sysdatabases where status3 & 16777216 = 16777216 order by 1";

	/**
	 * The leading space lets this follow ARCHIVE_DB_CREATE_QUERY directly, which itself ends in a
	 * space.
	 */
	public static final String WITH_SCRATCH_DB_NAME = " with scratch_database = {0}";
	public static final String ARCHIVE_DB_CREATE_QUERY = "create archive database {0} ";
	public static final String NORECOVERY = "norecovery";

	// ===============================================
	// Queries for space_used
	// ===============================================
	public static final String SP_SPACEUSED = "exec sp_spaceused";
	/**
	 * This is sp_spaceused limited to the syslogs table.
	 */
	public static final String SP_SPACEUSED_SYSLOGS = "exec sp_spaceused syslogs";
	
	// ===============================================
	// Queries for Time Ranges
	// ===============================================
	public static final String ADD_TIME_RANGE = "exec sp_add_time_range ''{0}'', ''{1}'', ''{2}'', ''{3}'', ''{4}''";
	/**
	 * This takes the same five quoted arguments, in the same order, as ADD_TIME_RANGE.
	 */
	public static final String MODIFY_TIME_RANGE = "exec sp_modify_time_range ''{0}'', ''{1}'', ''{2}'', ''{3}'', ''{4}''";
	public static final String DROP_TIME_RANGE = "exec sp_drop_time_range ''{0}''";

	/**
	 * The name is quoted here, so pass it raw and not as a literal.
	 */
	public static final String EXISTS_TIME_RANGE = "select * from master.dbo.systimeranges s WHERE s.name =''{0}''";
	public static final String QUERY_TIME_RANGES = "select * from master.dbo.systimeranges";

	// ===============================================
	// Queries for Resource Limits
	// ===============================================
	public static final String QUERY_APPNAMES_INPROCESS = "select distinct program_name from master.dbo.sysprocesses";
	public static final String QUERY_LIMIT_TYPES = "select * from master.dbo.spt_limit_types";
	public static final String QUERY_LIMIT_TYPE_BY_ID = "select * from master.dbo.spt_limit_types where id = {0}";

	/**
	 * {0}, {1}, {4} to {7} are spliced without quotes, so the caller supplies each as a finished
	 * literal, quoted string or NULL. Only {2} and {3} get quotes here.
	 */
	public static final String ADD_RESOURCE_LIMIT = "exec sp_add_resource_limit {0}, {1}, ''{2}'', ''{3}'', {4}, {5}, {6}, {7}";
	public static final String SP_HELP_RESOURCE_LIMIT = "exec sp_help_resource_limit";
	/**
	 * The drop form takes seven arguments, one fewer than the add and modify forms. Passing all
	 * eight of a limit shifts nothing, but the eighth is ignored.
	 */
	public static final String DROP_RESOURCE_LIMIT = "exec sp_drop_resource_limit {0}, {1}, ''{2}'', ''{3}'', {4}, {5}, {6}";
	public static final String MODIFY_RESOURCE_LIMIT = "exec sp_modify_resource_limit {0}, {1}, ''{2}'', ''{3}'', {4}, {5}, {6}, {7}";
	/**
	 * As in the add form, {0} and {1} are unquoted and must arrive as finished literals. {2} must
	 * be numeric. The time range is looked up by its quoted name {3}.
	 */
	public static final String EXISTS_RESOURCE_LIMIT = "select * from master.dbo.sysresourcelimits where name = {0} and appname = {1} and limitid = {2} and rangeid = (select id from master.dbo.systimeranges where name = ''{3}'')";

	// ===============================================
	// SQL to list the roles of a login
	// ===============================================
	public static final String SP_ACTIVE_ROLES = "select sr.name, proc_role(sr.name), lr.status, sr.password from master.dbo.sysloginroles lr, master.dbo.syslogins l, master.dbo.syssrvroles sr where lr.suid = l.suid and role_name(lr.srid)=sr.name and l.name = ''{0}''";
}
