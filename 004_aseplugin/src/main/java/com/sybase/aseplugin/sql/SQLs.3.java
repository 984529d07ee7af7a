package com.sybase.aseplugin.sql;

/**
 * SQL statement templates covering device, segment, login and
 * auto-expansion queries.
 */
public final class SQLs
{
	
	
	/**
	 * Patterns with {n} placeholders double each literal quote, so MessageFormat writes ''{1}'' as
	 * '{1}' around the value. Index 0 is never referenced, so only arguments 1 to 3 reach the SQL.
	 * {1} sits inside like, so wildcards in it match several devices. {2} is inserted unquoted as
	 * the order by target.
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
	 * vdevno and size are unquoted, so both must be numeric text.
	 */
	public static final String DATABASEDEVICE_CREATE_QUERY = 
		"disk init name=''{0}'', physname=''{1}'', vdevno={2}, size={3}, cntrltype=0";
	
	/**
	 * Unlike the disk init form above, the size here is quoted, and no vdevno is given.
	 */
	public static final String IM_DATABASEDEVICE_CREATE_QUERY =
		"disk init name=''{0}'', physname=''{1}'', size=''{2}'', " +
			"type = ''inmemory''";

	public static final String DISK_INIT = 
		"disk init";
	/**
	 * Option fragments start with a comma so they can be appended after a disk init statement. The
	 * dsync and directio fragments end in '=', so the caller must append the value.
	 */
	public static final String DATABASEDEVICE_VSTART_OPTION = 
		", vstart={0}";
	public static final String DATABASEDEVICE_SYNC_OPTION = 
		", dsync=";
	public static final String DATABASEDEVICE_DIRECTIO_OPTION = 
		", directio=";
	public static final String DATABASEDEVICE_SDC_INSTANCE_OPTION =
		", instance={0}";
	public static final String DATABASEDEVICE_SKIP_ALLOC_OPTION = 
		", skip_alloc= true";
	public static final String DATABASEDEVICE_MIRROR_QUERY =
		"disk mirror name=''{0}'', mirror=''{1}'', writes = ''{2}''";

	public static final String DATABASEDEVICE_REMOVE_QUERY = "exec sp_dropdevice ''{0}''";

	/**
	 * This string has no placeholders and uses single quotes. It must be sent as is, because
	 * MessageFormat would treat each single quote as a quoting mark and drop it.
	 */
	public static final String DISK_MIRROR_DISABLED = "exec sp_configure 'disable disk mirroring'";	
	/**
	 * 'M' is appended after {1}, so the size is given in megabytes. {2} is raw trailing text and
	 * may be empty.
	 */
	public static final String DISK_RESIZE = "disk resize name = ''{0}'' , size = ''{1}M'' {2}";

	public static final String DATABASEDEVICE_DEFAULT = "select name from master..sysdevices where ((status & 1) != 0) ";
	public static final String SET_DATABASEDEVICE_DEFAULT_ON = "exec sp_diskdefault {0}, defaulton";
	public static final String SET_DATABASEDEVICE_DEFAULT_OFF = "exec sp_diskdefault {0}, defaultoff";

	public static final String SET_DATABASEDEVICE_SYNC_ON = "exec sp_deviceattr {0}, dsync, true";
	public static final String SET_DATABASEDEVICE_SYNC_OFF = "exec sp_deviceattr {0}, dsync, false";
	public static final String SET_DATABASEDEVICE_DIRECT_IO_ON = "exec sp_deviceattr {0}, directio, true";
	public static final String SET_DATABASEDEVICE_DIRECT_IO_OFF = "exec sp_deviceattr {0}, directio, false";
	
	public static final String DATABASEDEVICE_REMIRROR = "disk remirror name = ''{0}''";
	public static final String DATABASEDEVICE_UNMIRROR = "disk unmirror name= ''{0}''";

	/**
	 * The segment test checks bit S.segment of U.segmap for segments 0 to 31. An odd segment
	 * divides by 2, and the even part divides by power(2, segment&30), so the power term never
	 * exceeds 2^30. For segment 3: 3&1=1 divides by 2 and 3&30=2 divides by 4, a total shift of 3
	 * bits, then &1 keeps that bit.
	 */
	public static final String	DATABASEDEVICE_SEGMENT_PRE150				=
		"select distinct S.name from master.dbo.sysusages U, master.dbo.sysdevices D, {0}.dbo.syssegments S "+
		"where U.dbid=db_id(''{0}'') and D.status&2=2 and D.low <= U.vstart and "+
		"D.high >= U.vstart+(U.size - 1) and "+
		"((U.segmap/((S.segment&1)+1))/power(2,(S.segment&30)))&1 = 1 and D.name=''{1}''";
	
	/**
	 * The newer form joins devices to usages by vdevno instead of page ranges. It also accepts
	 * devices with status2&8 set, not only status&2.
	 */
	public static final String	DATABASEDEVICE_SEGMENT				=
		"select distinct S.name from master.dbo.sysusages U, master.dbo.sysdevices D, {0}.dbo.syssegments S "+
		"where U.dbid=db_id(''{0}'') and (D.status&2=2 or D.status2&8=8) and "+
		"((U.segmap/((S.segment&1)+1))/power(2,(S.segment&30)))&1=1 and "+
		"D.vdevno=U.vdevno and D.name=''{1}''";

	/**
	 * This form matches a usage only when its vstart lies within the device's low..high range. {1}
	 * is the divisor that turns summed pages into the reported size.
	 */
	public static final String	DATABASEDEVICE_DATABASE_PRE150				=
		"select a.name, a.dbid, sum(b.size)/{1}, (select l.name from master.dbo.syslogins l where l.suid=a.suid) "+
		"from master.dbo.sysdatabases a, master.dbo.sysusages b, master.dbo.sysdevices c "+
		"where (a.dbid=b.dbid) and (b.vstart<=c.high) and (b.vstart>=c.low) and (c.name=''{0}'') and "+
		"((a.status&0x20)=0) and ((a.status&0x100)=0) group by a.name";
	
	public static final String	DATABASEDEVICE_DATABASE				=
		"select a.name, a.dbid, sum(b.size)/{1}, (select l.name from master.dbo.syslogins l where l.suid=a.suid) "+
		"from master.dbo.sysdatabases a, master.dbo.sysusages b, master.dbo.sysdevices c "+
		"where (a.dbid=b.dbid) and b.vdevno = c.vdevno and (c.name=''{0}'') and "+
		"((a.status&0x20)=0) and ((a.status&0x100)=0) group by a.name";
	
	public static final String	CACHE_IMDB_DEVICES =
		"select NAME=d.name,SIZE=ltrim(str((1. + (d.high - d.low)) / (1048576. / @@pagesize), 10, 2)) from master.dbo.sysdevices d " +
			"where d.phyname like ''{0}'' " +
			"group by d.name order by 1";

	
	public static final String	AVAILABLE_DEVICE_QUERY = "select value from master.dbo.sysconfigures where config=116";
	
	/**
	 * The device number is one byte of d.low converted to binary(4). The byte position comes from
	 * the spt_values row with type 'E' and number 3, not from a constant.
	 */
	public static final String	SELECT_DEVICE_NAME_AND_NUMBER_PRE150	=
		"select d.name, DEVICENUM=convert(tinyint, substring(convert(binary(4),d.low),v.low,1)) "+
		"from master.dbo.sysdevices d, master.dbo.spt_values v where v.type = 'E' and v.number = 3 and d.cntrltype = 0 order by DEVICENUM";

	public static final String	SELECT_DEVICE_NAME_AND_NUMBER	=
		"select name, vdevno from master.dbo.sysdevices where cntrltype = 0 order by vdevno";

	// End Database Devices

	public static final String	GET_DEFAULT_DB_SIZE	= "select value from master.dbo.sysconfigures where name = 'default database size'";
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
	public static final String GET_QUORUMENAME = "select @@quorum_physname";

	// Queries for enable/disable backupserver HA (Availability)
	public static final String GET_BACKUPSERVER_HA = "exec sp_configure 'enable backupserver HA'";
	public static final String SET_BACKUPSERVER_HA_ON = "exec sp_configure 'enable backupserver HA', 1";
	public static final String SET_BACKUPSERVER_HA_OFF = "exec sp_configure 'enable backupserver HA', 0";

	// Query for available languages
	public static final String AVAILABLE_LANGUAGES = "select name from master.dbo.syslanguages order by 1";

	// Query for create Login
	public static final String CREATE_LOGIN_QUERY = "exec sp_addlogin ''{0}'', {1}, @defdb = ''{2}'', @deflanguage = ''{3}'', @auth_mech = ''{4}''";

	
	/**
	 * The login name is inserted without quotes here, so the caller provides any quoting the name
	 * needs.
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
	public static final String SET_LOGIN_UNLOCK = "exec sp_locklogin {0}, ''unlock''";
	
	/**
	 * Each fragment is divided by {1} before summing. With integer operands the remainder is
	 * dropped per fragment: with {1}=512, two fragments of 300 give 0 + 0 = 0, not 600/512 = 1.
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
	public static final String SYSTEMWIDE_LOGIN_EXPIRE_INFO = "select value from master.dbo.sysconfigures where name = 'systemwide password expiration'";
	public static final String MAX_FAILED_LOGINS = "select int_value from master.dbo.sysattributes where object_type = ''PS'' and attribute = 2 and object = {0} and object_cinfo = ''login''";
	public static final String SYSTEMWIDE_FAILED_LOGIN_INFO = "select value from master.dbo.sysconfigures where name = 'maximum failed logins'";

	public static final String MODIFY_LOGIN_MIN_PASSWORD_LENGTH = "exec sp_modifylogin {0}, ''min passwd length'', ''{1}''";
	public static final String MODIFY_LOGIN_PASSWORD_EXPIRE = "exec sp_modifylogin {0}, ''passwd expiration'', ''{1}''";
	public static final String MODIFY_LOGIN_MAX_FAILED_LOGIN = "exec sp_modifylogin {0}, ''max failed_logins'', ''{1}''";

	// Available Authentications
	public static final String AVAILABLE_AUTHENTICATIONS = 
			"select name from master.dbo.spt_values "+
			"where type='ua' order by 1";
	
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
	 * The size is the whole device, (high-low+1)/{2}, not the part a database uses. The device is
	 * listed when any of its fragments is not mapped to segment {1}.
	 */
	public static final String	DD_CANBE_IN_SEGMENT_PRE150					=
		"select v.name, (v.high-v.low+1)/{2} from master.dbo.sysusages u, {0}.dbo.syssegments s, master.dbo.sysdatabases d, master.dbo.sysdevices v "+
		"where u.dbid=d.dbid and d.name=''{0}'' and s.name=''{1}'' and "+
		"u.vstart between v.low and v.high and "+
		"((u.segmap/((s.segment&1)+1))/power(2,(s.segment&30)))&1 <> 1 and v.cntrltype=0 group by v.name";
	
	public static final String	DD_CANBE_IN_SEGMENT					=
		"select v.name, (v.high-v.low+1)/{2} from master.dbo.sysusages u, {0}.dbo.syssegments s, master.dbo.sysdatabases d, master.dbo.sysdevices v "+
		"where u.dbid=d.dbid and d.name=''{0}'' and s.name=''{1}'' and "+
		"v.vdevno = u.vdevno and ((u.segmap/((s.segment&1)+1))/power(2,(s.segment&30)))&1 <> 1 and v.cntrltype=0 group by v.name";

	/**
	 * The pre150 form requires the whole fragment, vstart through vstart+size-1, to lie inside the
	 * device's page range.
	 */
	public static final String	DD_IN_SEGMENT_PRE150						=
		"select v.name, sum(u.size)/{2} from master.dbo.sysusages u, {0}.dbo.syssegments s, master.dbo.sysdatabases d, master.dbo.sysdevices v "+
		"where u.dbid=d.dbid and d.name=''{0}'' and s.name=''{1}'' and "+
		"v.status & 2 = 2 and v.low <= u.vstart and v.high >= u.vstart + (u.size - 1) and "+
		"((u.segmap/((s.segment&1)+1))/power(2,(s.segment&30)))&1=1 and v.cntrltype=0 group by v.name";
	
	public static final String	DD_IN_SEGMENT						=
		"select v.name, sum(u.size)/{2} from master.dbo.sysusages u, {0}.dbo.syssegments s, master.dbo.sysdatabases d, master.dbo.sysdevices v "+
		"where u.dbid=d.dbid and d.name=''{0}'' and s.name=''{1}'' and "+
		"(v.status&2=2 or v.status2&8=8) and v.vdevno = u.vdevno and ((u.segmap/((s.segment&1)+1))/power(2,(s.segment&30)))&1=1 and v.cntrltype=0 group by v.name";

	public static final String	SP_EXTEND_SEGMENT	=
		"exec sp_extendsegment ''{0}'', {1}, {2} ";

	public static final String	SP_DROP_SEGMENT	=
		"exec sp_dropsegment ''{0}'', {1} ";

	public static final String	SP_ADD_SEGMENT	=
		"exec sp_addsegment ''{0}'', ''{1}'', ''{2}'' ";
	
	public static final String	SP_ADD_THRESHOLD	=
		"exec sp_addthreshold {0}, ''{1}'', {2}, {3} ";
	
	public static final String	SP_DROP_THRESHOLD	=
		"exec sp_dropthreshold {0}, ''{1}'', {2} ";
		
	public static final String	SEGMENTCONTAINS_FILLCONTAINMENTLIST	=
		"select o.name, u.name, i.name, i.indid, o.sysstat2, o.type from {0}.dbo.sysindexes i, {0}.dbo.syssegments s, {0}.dbo.sysobjects o, {0}.dbo.sysusers u "+
		"where o.id = i.id and u.uid = o.uid and s.name = ''{1}'' and s.segment = i.segment and i.indid != 255 order by 1, 2 ";
	
	/**
	 * convert(bit, status&1) reports the low status bit as 0 or 1. free_space is trimmed to text.
	 */
	public static final String	THRESHOLD_IN_SEGMENT	=
		"select ltrim(str(t.free_space)), t.proc_name, convert(bit,t.status&1), user_name(t.suid) from {0}.dbo.syssegments s, {0}.dbo.systhresholds t "+
		"where s.segment=t.segment and s.name=''{1}'' ";
	
	public static final String	THREASHOLD_CANBE_IN_SEGMENT	=
		"select o.name, u.name from {0}.dbo.sysobjects o, {0}.dbo.sysusers u "+
		"where o.type=''P'' and o.uid = u.uid ";

	/**
	 * Only the starting page of each fragment is tested against the device range.
	 */
	public static final String	SEGMENT_GET_DB_DEVICES_QUERY_PRE150= 
			"select v.name from master.dbo.sysdevices v, master.dbo.sysusages u, master.dbo.sysdatabases d where v.low<=u.vstart and v.high>=u.vstart and " +
			"v.cntrltype=0 and u.dbid=d.dbid and d.name=''{0}'' group by v.name";
	
	public static final String	SEGMENT_GET_DB_DEVICES_QUERY= 
			"select v.name from master.dbo.sysdevices v, master.dbo.sysusages u, master.dbo.sysdatabases d where v.vdevno = u.vdevno and " +
			"v.cntrltype=0 and u.dbid=d.dbid and d.name=''{0}'' group by v.name";
	

	// auto expansion
	public static final String SEGMENT_DEFAULT_GROW_QUERY = 	"select char_value from master..sysattributes " +
																"where class = 19 and attribute = 51 " +
																"and object_type = 'DB' and object_cinfo = 'default' and object = 1";

	public static final String SP_MODIFY_DEFAULT_DB_EXPANSION_POL = 
	"exec sp_dbextend ''modify'',''database'',''default'',null,''growby'',''{0}''";
	
	public static final String SP_MODEL_POLICIES_QUERY = 
			"exec sp_dbextend 'list','database','model'";
	
	public static final String SP_SET_GROWBY = 
			"exec sp_dbextend ''set'',''database'',''{0}'',''{1}'',''{2}''";
	
	/**
	 * null fills the slot that SP_SET_GROWBY uses for {2}, so here {2} lands in the following
	 * parameter.
	 */
	public static final String SP_SET_MAX = 
			"exec sp_dbextend ''set'',''database'',''{0}'',''{1}'',null,''{2}''";
	
	public static final String DEVICE_DEFAULT_GROW_QUERY = 
								"select char_value from master..sysattributes " +
								"where class = 19 and attribute = 71 " +
								"and object_type = 'DV' and object_cinfo = 'default' and object = 4";

	/**
	 * {2} is inserted unquoted, so the caller supplies the quotes or a bare null.
	 */
	public static final String SP_SET_AUTO_EXPANSION_ATTR= 
			"exec sp_dbextend ''set'', ''database'',''{0}'',''{1}'',{2}";

	public static final String SP_MODIFY_AUTO_EXPANSION_ATTR= 
			"exec sp_dbextend ''modify'', ''database'',''{0}'',''{1}'',{2}";
	
	public static final String SP_MODIFY_AUTO_EXPANSION_DEV_ATTR= 
			"exec sp_dbextend ''modify'', ''device'',''{0}'',{1}";
	
	public static final String SP_SET_AUTO_EXPANSION_THRE= 
			"exec sp_dbextend ''set'', ''threshold'',''{0}'',''{1}'',''{2}''";
	
	public static final String SP_CLEAR_AUTO_EXPANSION_THRE= 
			"exec sp_dbextend ''clear'', ''threshold'',''{0}'',''{1}''";
	
	public static final String SP_ENABLE_AUTO_EXPANSION= 
			"exec sp_dbextend ''enable'', ''database'',''{0}'',''{1}''";
	
	public static final String SP_DISABLE_AUTO_EXPANSION= 
			"exec sp_dbextend ''disable'', ''database'',''{0}'',''{1}''";

	public static final String SP_CLEAR_AUTO_EXPANSION= 
			"exec sp_dbextend ''clear'', ''database'',''{0}'',''{1}''";
	
	public static final String SP_CLEAR_AUTO_EXPANSION_DEVICE= 
			"exec sp_dbextend ''clear'', ''device'',''{0}''";
	
	public static final String SP_EXTEND_CHECK= 
			"exec sp_dbextend ''check'', ''database'', ''{0}'',''{1}''";

	public static final String SP_EXTEND_SIMULATE= 
			"exec sp_dbextend ''simulate'',  ''{0}'',''{1}''";	
	
	public static final String SP_EXTEND_EXECUTE= 
			"exec sp_dbextend ''execute'',  ''{0}'',''{1}''";
	
	public static final String SP_SET_AUTO_EXPANSION_DEV_ATTR= 
			"exec sp_dbextend ''set'', ''device'',''{0}'',{1}";

	public static final String SP_EXTEND_POLICIES =
            "exec sp_dbextend ''list'', ''database'', ''{0}'', ''{1}'' ";
	
	public static final String SP_EXTEND_DEV_POLICIES =
            "exec sp_dbextend ''list'', ''device'', ''{0}'' ";
	
	/**
	 * This returns one row only when sp_dbextend exists in sybsystemprocs. An empty result means
	 * expansion calls cannot run.
	 */
	public static final String SQL_EXPANSION_APPLICABLE =
			"select 'yes' from sybsystemprocs.dbo.sysobjects "+
			"where type = 'P' and name = 'sp_dbextend' ";

	public static final String SQL_EXPANSION_TRACE =
			"select low from master.dbo.spt_values where type = 'XT' and name = 'tracelevel' ";
	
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
	

}
