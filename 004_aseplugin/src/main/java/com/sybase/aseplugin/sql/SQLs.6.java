package com.sybase.aseplugin.sql;

/**
 * SQL text constants for triggers, groups, users, defaults, rules, roles, indexes
 * and dump/backup commands.
 */
public final class SQLs {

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

	public static final String TRIGGER_REMOVE_QUERY = "drop trigger {0}.{1} ";
		
	/**
	 * Returns one row only when the trigger's own action slot has its flag bit set in the table's
	 * sysstat2; each action uses a different mask (insert 1048576, delete 2097152, update
	 * 4194304). The join on trig.deltrig = tab.id finds the table from the trigger's row.
	 */
	public static final String TRIGGER_ENABLED_ATTR = "select 1 from {0}.dbo.sysobjects trig, {0}.dbo.sysobjects tab "
		+ "where trig.id = {1} "
		+ "and trig.deltrig = tab.id "
		+ "and ((trig.id = tab.deltrig and tab.sysstat2 & 2097152 <> 0) "
		+ "or (trig.id = tab.updtrig and tab.sysstat2 & 4194304 <> 0) "
		+ "or (trig.id = tab.instrig and tab.sysstat2 & 1048576 <> 0)) ";
	
	/**
	 * Exact name and owner match, unlike the like patterns in TRIGGER_OPEN_QUERY.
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
	 * DEL_TRIG, INS_TRIG and UPD_TRIG complete TRIG_SQL, joined by OR and closed by END_BRACKET,
	 * e.g. TRIG_SQL + DEL_TRIG + OR + UPD_TRIG + END_BRACKET. At least one condition must be
	 * added, or the parentheses are empty.
	 */
	public static final String DEL_TRIG = " deltrig != 0 ";
	public static final String INS_TRIG = " instrig != 0 ";
	public static final String UPD_TRIG = " updtrig != 0 ";
	public static final String OR = " or ";
	public static final String END_BRACKET = " ) ";

	//****************************
	//Queries for Groups Dialogs
	public static final String SP_GROUP_CREATE = "exec sp_addgroup ''{0}'' ";
	public static final String SP_GROUP_REMOVE = "exec sp_dropgroup ''{0}'' ";
	/**
	 * Groups have uid = gid, so a.uid != a.gid drops the group's own row and lists only its
	 * members.
	 */
	public static final String USER_IN_GROUP =
		"select a.name from {0}.dbo.sysusers a, {0}.dbo.sysusers b where b.name=''{1}'' and a.gid=b.gid and a.uid!=a.gid order by 1 ";
	/**
	 * c is the group row (gid = uid) of each candidate, giving the current group name alongside
	 * the user.
	 */
	public static final String USER_CANBE_IN_GROUP = "select a.name, c.name from {0}.dbo.sysusers a, {0}.dbo.sysusers b, {0}.dbo.sysusers c " 
	    + "where b.name=''{1}'' and a.gid!=b.gid and a.uid!=a.gid and c.gid=a.gid and c.gid=c.uid order by 1";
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
	 * Unlike most patterns here, {0} is the user name and {1} the database. A null columns value
	 * is read as 0x1, so grants without a column list still pass the first-byte test.
	 * min(protecttype) keeps the lowest value when several rows match.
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
	 * The action number comes from master..spt_values by name. If no row matches, p.action = null
	 * matches nothing and the column comes back null.
	 */
	public static final String OBJECT_NAME_ALTER =
		", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=(select number from master..spt_values where name = ''Alter Encryption Key'' and type = ''T'') and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)";	
	public static final String OBJECT_NAME_DECRYPT =
		", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=(select number from master..spt_values where name = ''Decrypt'' and type = ''T'') and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)";	
	public static final String OBJECT_NAME_TRANSFER =
		", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=368 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)";	
	/**
	 * Build order is ROLE_OBJECT_START_INIT, then any OBJECT_NAME_* fragments, then this.
	 * Permission columns start at position 6, in the order the fragments were appended.
	 */
	public static final String ROLE_OBJECT_END_INIT = 
		"  from {1}.dbo.sysobjects o, {1}.dbo.sysusers u where o.type in (''S'',''U'',''P'',''V'',''XP'',''EK'') and u.uid=o.uid order by 1";

	//Queries for Command Permission Table in New Role dialog	
	public static final String ROLE_COMMAND_START_DB = 
		"select " +
		"(select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=203)";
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
	public static final String ROLE_COMMAND_START_EK = 
	    ", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=(select number from master..spt_values where name = ''Create Encryption Key'' and type = ''T''))";

	public static final String ROLE_COMMAND_END_INIT = "  from {0}.dbo.sysusers u where u.name=''{1}'' ";
	
	//**************************
	//Queries for Group Dialog
	public static final String GROUPSCTR_OPEN_QUERY = "exec sp_helpgroup";
	/**
	 * guest with suid -1 has no syslogins row, so the first join drops it. The second half adds it
	 * back with an empty login name. a.uid != a.gid leaves out the group's own row.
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
	 * Group rows are those with gid = uid. Rows whose gid is a role id in sysroles are excluded.
	 */
	public static final String USER_AVAILABLE_GROUPS = 
		"select name from {0}.dbo.sysusers where gid=uid and gid not in " +
		"(select lrid from {0}.dbo.sysroles) order by 1 ";
	/**
	 * {2} is inserted without quotes, so the caller must supply its own quoting.
	 */
	public static final String SP_CREATE_USER = "exec sp_adduser ''{0}'' , ''{1}'' , {2} ";
	public static final String USER_ALIAS_TABLE = 
		"select l.suid, l.name from master.dbo.syslogins l, {0}.dbo.sysusers u, {0}.dbo.sysalternates a " +
		"where u.name=''{1}'' and u.suid=a.altsuid and a.suid=l.suid ";
	/**
	 * Lists logins neither aliased to user {1} nor mapped to any user in database {0}.
	 */
	public static final String USER_ALIAS_DIALOG = 
		"select l.suid, l.name from master.dbo.syslogins l " +
		"where " +
		"l.suid not in ( select l.suid from master.dbo.syslogins l, {0}.dbo.sysusers u, {0}.dbo.sysalternates a " +
		"where u.name=''{1}'' and u.suid=a.altsuid and a.suid=l.suid ) " +
		"and l.suid not in ( select u.suid from {0}.dbo.sysusers u ) ";
	public static final String USERSCTR_OPEN_QUERY = "exec sp_helpuser ";
	/**
	 * {2} and {3} are inserted verbatim as the contents of in (...), so each must be a list of
	 * quoted type codes. The second half keeps only objects whose sequence-0 sysprocedures row has
	 * status bit 4096 clear. The union also removes duplicate rows.
	 */
	public static final String USER_OBJECT_OWNED = 
		"(select o.name, ltrim(o.type), o.id, o.sysstat2 from {0}.dbo.sysobjects o, {0}.dbo.sysusers u " +
		"where o.type in ({2}) and o.uid=u.uid and u.name=''{1}'') " +
		"union " +
		"(select o.name, ltrim(o.type), o.id, o.sysstat2 from {0}.dbo.sysobjects o, {0}.dbo.sysusers u, {0}.dbo.sysprocedures p " +
		"where o.type in ({3}) and o.uid=u.uid and u.name=''{1}'' " +
		"and p.id=o.id and p.sequence=0 and p.status & 4096 != 4096) ";
	/**
	 * object_id resolves {1} in the current database unless the name carries its own database
	 * prefix.
	 */
	public static final String COLUMN_PERMISSION_LIST = 
			"select name from {0}.dbo.syscolumns where id=object_id(''{1}'')";
			

	//**************************
	//Queries for Default Dialog
	public static final String SQL_CREATE_DEFAULT = "create default {0}.{1}\nas\n{2} ";

	public static final String DEFAULT_REMOVE_QUERY = "drop default {0}.{1}";

	/**
	 * Matches the name under any owner. The sysprocedures join requires a sequence-0 row with
	 * status bit 4096 clear.
	 */
	public static final String DEFAULT_EXIST_QUERY = "select default_name = A.name from {0}.dbo.sysobjects A, {0}.dbo.sysusers B, {0}.dbo.sysprocedures P " +
		"where A.uid = B.uid and A.id = P.id and P.sequence = 0 and P.status & 4096 != 4096 and A.type = ''D''" +
		"AND A.name = ''{1}''";
		
	/**
	 * C.cdefault holds the default's id, so {1} is a default object id.
	 */
	public static final String DEFAULT_REFERBY_TABLE = "select distinct O.name, U.name " +
		"from {0}.dbo.syscolumns C, {0}.dbo.sysobjects O, {0}.dbo.sysusers U " +
		"where ( O.type = ''U'' or O.type = ''S'') " +
		"and O.uid = U.uid " +
		"and C.id = O.id " +
		"and C.cdefault = {1}";
		
	/**
	 * t.usertype >= 100 keeps only user-defined types. p is the lowest-usertype entry of the same
	 * storage type, i.e. the base type. {1} is the default's object id.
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

	public static final String SQL_CREATE_RULE = "create rule {0}.{1} as {2}";
	
	/**
	 * C.domain holds the rule's id, so {1} is a rule object id.
	 */
	public static final String RULE_REFERBY_TABLE = "select distinct O.name, U.name " +
		"from {0}.dbo.syscolumns C, {0}.dbo.sysobjects O, {0}.dbo.sysusers U " +
		"where ( O.type = ''U'' or O.type = ''S'') " +
		"and O.uid = U.uid " +
		"and C.id = O.id " +
		"and C.domain = {1}";
		
	/**
	 * Same shape as DEFAULT_REFERBY_USERTYPE, but matched on domain, which holds the bound rule's
	 * id.
	 */
	public static final String RULE_REFERBY_USERTYPE = "select t.name, b.name " +
		"from {0}.dbo.systypes t, {0}.dbo.sysusers b, {0}.dbo.systypes p " +
		"where t.uid = b.uid and t.usertype >= 100 " +
		"and t.type = p.type " +
		"and p.usertype = (select min(usertype) from {0}.dbo.systypes where type = t.type ) " +
		"and t.domain = {1}";
		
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
		

	public static final String ESP_CREATE = "create procedure {0}.{1} as external name ''{2}''";
	
	//**************************
	//Queries for Roles Dialog
	public static final String ROLESCTR_OPEN_QUERY = 
		"select name, ''{1}'', srid, status from master.dbo.syssrvroles where password = null and name like ''{2}'' " +
		"union " +
		"select name, ''{0}'', srid, status from master.dbo.syssrvroles where password != null and name like ''{2}'' " +
		"order by {3}";
	public static final String ROLE_LOGINS_ADD = 
		"select name, ''{1}'' from master.dbo.syslogins where suid not in " +
		"(select suid from master.dbo.sysloginroles where srid ={0}) order by 1";
	public static final String ROLE_HIERARCHY = "exec sp_displayroles {0}, expand_down ";
	/**
	 * Each kind is looked up on both the object and object_info1 sides, so a pair is found
	 * whichever side holds {0}. Attribute 1 is labelled Activation and 0 Membership.
	 */
	public static final String ROLE_EXCLUSIVE_QUERY = 
		"select role_name(object), ''Activation'' from master.dbo.sysattributes where class = 8 and object_info1= {0} and attribute = 1 "
			+ "union select role_name(object_info1), ''Activation'' from master.dbo.sysattributes where class = 8 and object = {0} and attribute = 1 "
			+ "union select role_name(object), ''Membership'' from master.dbo.sysattributes where class = 8 and object_info1= {0} and attribute = 0 "
			+ "union select role_name(object_info1), ''Membership'' from master.dbo.sysattributes where class = 8 and object = {0} and attribute = 0 "
			+ "order by 1 ";
	public static final String ROLE_EXCLUSIVE_ADD =
			"select name from master.dbo.syssrvroles where "
			+ "name not in (select role_name(a.object) from master.dbo.sysattributes a where a.class = 8 and a.object_info1= {0} and ( a.attribute = 0 or a.attribute = 1 )) "
			+ "and name not in (select role_name(a.object_info1) from master.dbo.sysattributes a where a.class = 8 and a.object = {0} and ( a.attribute = 0 or a.attribute = 1 )) "
			+ "and name != ''{1}'' order by 1 ";
	public static final String CREATE_ROLE_WITH_PASSWORD = "create role {0} with passwd ''{1}'' ";
	public static final String CREATE_ROLE = "create role {0} ";
	public static final String ALTER_ROLE_DROP_PASSWORD = "alter role {0} drop passwd ";
	public static final String ALTER_ROLE_ADD_PASSWORD = "alter role {0} add passwd ''{1}'' ";
	/**
	 * Status 1 gets label {1} and status 0 gets label {2}. Rows with any other status appear in
	 * neither half.
	 */
	public static final String ROLE_LOGINS = 
		"select l.name, ''{1}'' from master.dbo.syslogins l, master.dbo.sysloginroles lr where lr.srid = {0} " +
		"and l.suid = lr.suid and lr.status = 1 " +
		"union " +
		"select l.name, ''{2}'' from master.dbo.syslogins l, master.dbo.sysloginroles lr where lr.srid = {0} " +
		"and l.suid = lr.suid and lr.status = 0 " +
		"order by 1 ";		
	public static final String DROP_EXCLUSIVEROLE = "alter role {0} drop exclusive {1} {2} ";
	public static final String ADD_EXCLUSIVEROLE = "alter role {0} add exclusive {1} {2} ";

	//For New Role Dialog
	public static final String REVOKE_ROLE_FROM_LOGIN = "revoke role {0} from {1} ";
	public static final String ROLE_REMOVE_QUERY = "drop role {0} ";
	/**
	 * Excludes roles already under attribute 2 for role {0}, and role {0} itself.
	 */
	public static final String ROLE_HIERARCHY_ADD = 
		"select name from master.dbo.syssrvroles where " +
		"name not in (select role_name(a.object_info1) from master.dbo.sysattributes a, master.dbo.syssrvroles r " +
		"where a.class = 8 and a.object = r.srid and r.srid = {0} and a.attribute = 2 ) " +
		"and name != role_name({0}) order by 1";
	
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
	public static final String INDEX_EXIST_QUERY = "select I.name from {0}.dbo.sysobjects O, {0}.dbo.sysindexes I, {0}.dbo.sysusers U " +
		"where I.id = O.id and I.id = {1} and I.name = ''{2}'' and I.indid between 1 and 254";
	public static final String INDEX_REMOVE_QUERY = "drop index {0}.{1}";
	public static final String SP_BIND_INDEX = "exec sp_bindcache ''{0}'', {1} , ''{2}.{3}'', {4}";
	public static final String SP_UNBIND_INDEX = "exec sp_unbindcache  {0} , ''{1}.{2}'', {3}";
	//Column name and sort order of one index key
	public static final String UNIQUECONSTAINT_INDEX_COL = "select index_col(''{0}'', {1}, {2}), index_colorder(''{0}'', {1}, {2})";

	public static final String SP_CACHE_STRATEGY = "exec sp_cachestrategy ''{0}'', ''{1}'', ''{2}'', {3}, ''{4}''";
	public static final String UNIQUECONSTRAINT_FILLFACTOR_ATTR = 
		"select I.res_page_gap, I.fill_factor, S.name from {0}.dbo.sysobjects O, {0}.dbo.sysindexes I, {0}.dbo.sysusers U, {0}.dbo.syssegments S " +
		"where U.uid = O.uid and I.id = {1} and I.id = O.id and I.segment = S.segment and I.indid = {2} ";

	/**
	 * *= is the Transact-SQL outer join, so columns with no matching systypes or sysxtypes row are
	 * still listed. The type name falls back from xtname to get_xtypename to T.name.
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

    public static final String SP_DUMPOPTIMIZE = "exec sp_dumpoptimize ";
    /**
     * These are plain fragments, not patterns: the single quotes are literal. Passing them through
     * MessageFormat would treat a lone quote as quoting.
     */
    public static final String ARCHIVE_SPACE_DEFAULT = "\'archive_space=default\' ";
    public static final String ARCHIVE_SPACE_MAX = "\'archive_space=maximum\' ";
    public static final String ARCHIVE_SPACE_MIN = "\'archive_space=minimum\' ";
    /**
     * Opens a quoted argument that the caller must close after appending the value.
     */
    public static final String RESERVED_THRESHOLD = "\'reserved_threshold, ";
    public static final String ALLOCATION_THRESHOLD = "\'allocation_threshold, ";

	public static final String DD_BACKUP_STRIPON = " stripe on  ";
	public static final String DD_BACKUP_ATSERVER = " at ";
	/**
	 * Wraps the device name in single quotes once formatted.
	 */
	public static final String DD_BACKUP_DUMPSTR = " ''{0}'' ";
	public static final String DD_BACKUP_VOLUMN = " dumpvolume = ";
	public static final String DD_BACKUP_BLOCKSIZE = " blocksize = ";
	public static final String DD_BACKUP_CAPACITY = " capacity = ";
	

	/**
	 * Ends in "to", so a device string such as DD_BACKUP_DUMPSTR must follow directly.
	 */
	public static final String DD_BACKUP_DUMP_DATABASE = "dump database {0} to ";
	/**
	 * Has no "to"; DD_BACKUP_TO or one of the with-options below is appended.
	 */
	public static final String DD_BACKUP_DUMP_TRANSACTION = "dump transaction {0} ";
	/**
	 * Each of these three carries its own "with", so only one may be appended, and never together
	 * with DD_BACKUP_WITH.
	 */
	public static final String DD_BACKUP_NO_TRANCATE = " with no_truncate ";
	public static final String DD_BACKUP_NO_LOG = " with no_log ";
	public static final String DD_BACKUP_TRANCATE_ONLY = " with truncate_only ";
	public static final String DD_BACKUP_TO = " to ";

	public static final String DD_ONLINE_DATABASE = "online database {0} ";
	public static final String DD_LOAD_DATABASE = "load database {0} from ";

	public static final String DD_LOAD_TRANSACTION = "load transaction {0} from ";

	public static final String DD_BACKUP_WITH = " with ";
	public static final String DD_BACKUP_FILE = " file = ";
	public static final String DD_BACKUP_INIT = " init ";
	public static final String DD_BACKUP_NOINIT = " noinit ";
	/**
	 * Emits unload despite the name; DD_BACKUP_NOREWIND emits nounload.
	 */
	public static final String DD_BACKUP_REWIND = " unload ";
	public static final String DD_BACKUP_NOREWIND = " nounload ";
	public static final String DD_BACKUP_RETAIN = " retaindays = ";
}
