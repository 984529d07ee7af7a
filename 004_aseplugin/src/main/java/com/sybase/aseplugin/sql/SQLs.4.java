package com.sybase.aseplugin.sql;

public final class SQLs {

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

	public static final String CREATE_EXISTING_TABLE = "create existing table";

	//Enable/disable trigger
	//{0}-> database, {1}-> table owner name, {2}-> table name, {3}-> disable/enable
	// {4}-> trigger name
	public static final String ALTER_TABLE_ENABLE_TRIGGER = "alter table {0}.{1}.{2} {3} trigger {4}";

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

	public static final String REFERBY_TYPE = "select O.name, U.name " +
		"from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U " +
		"where O.uid = U.uid and O.type = ''{2}'' and O.id = D.id and D.depid = {1}";

	public static final String RETRIEVE_TABLE_ID =
		"select frgndbname, tableid from {0}.dbo.sysreferences where reftabid = {1} " +
		"and constrid not in ( select constrid from {0}.dbo.sysreferences " +
		"where reftabid = {1} and tableid = {1} and frgndbname = null)";

	public static final String REFER_DEFAULT =
		"select distinct O.name, U.name from {0}.dbo.sysobjects O, " +
		"{0}.dbo.sysusers U, {0}.dbo.syscolumns C, {0}.dbo.sysprocedures P where " +
		"O.uid = U.uid and O.type = ''D'' and " +
		"O.id = C.cdefault and O.id = P.id and P.sequence = 0 and P.status & 4096 != 4096" +
		" and C.id = {1}";

	public static final String REFER_RULE =
		"select distinct O.name, U.name from {0}.dbo.sysobjects O, " +
		"{0}.dbo.sysusers U, {0}.dbo.syscolumns C, {0}.dbo.sysprocedures P where O.uid = U.uid " +
		"and O.id = P.id and " +
		"O.id = C.domain " +
		"and P.sequence = 0 and P.status & 4096 != 4096" +
		" and O.type = ''R'' and C.id = {1}";

	public static final String REFER_USERTYPE =
		"select T.name, U.name from {0}.dbo.systypes T, " +
		"{0}.dbo.sysusers U, {0}.dbo.syscolumns C, {0}.dbo.systypes P where " +
		"T.uid = U.uid and T.usertype = C.usertype" +
 	 	" and T.usertype >= 100 and T.type = P.type and P.usertype = " +
 	 	"(select min(usertype) from {0}.dbo.systypes where type = T.type ) and C.id = {1}";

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

    public static final String TABLE_PARTITION_SUMMARY_CHECK =
    	"select avg_pages = min(avg(ptn_data_pgs({0}, partitionid))) " +
    	"from syspartitions where id = {0}";

    //get partitions name for system generated ty, partitions name will be defined as cdataptnname
    public static final String TABLE_PARTITION_NAMES =
    	"select case when indid = 1 then cdataptnname else name end from {0}.dbo.syspartitions " +
    	"where id = {1} and indid < 2 order by 1";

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

	public static final String IS_WEB_METHOD_PROXY_TABLE = "select 1 from " +
		"{0}.dbo.sysattributes sa1, {0}.dbo.sysattributes sa2 " +
		"where sa1.class=18 and sa1.char_value!= null and sa1.object_cinfo = sa2.object_cinfo " +
		"and sa1.object_type=''P'' and sa2.object_type=''WF'' and sa1.object={1}";


	//{0}-> remote server {1}-> remote db name
	public static final String SELECT_RPCS_ASE = "exec {0}.{1}..sp_stored_procedures";
	public static final String SELECT_RPCS_DC_ANY = "exec {0}...sp_stored_procedures ''%'', ''%'', ''{1}''";
	public static final String SELECT_RPCS_DC_DB2_ORACLE = "exec {0}...sp_stored_procedures null, ''{1}''"; // db2, oracle

	//{0}-> remote server {1}-> remote db name
	public static final String SELECT_REMOTETABLES_ASE = "exec {0}.{1}..sp_tables";
	public static final String SELECT_REMOTETABLES_DC_ANY = "exec {0}...sp_tables ''%'', ''%'', ''{1}''";
	public static final String SELECT_REMOTETABLES_DC_DB2_ORACLE = "exec {0}...sp_tables null, ''{1}''"; // db2, oracle

    public static final String SELECT_PROXYSERVERS = "select NAME=s.srvname, TYPE=v.name " +
		"from master.dbo.sysservers s, master.dbo.spt_values v where s.srvclass = v.number " +
		"and v.type = 'X' and v.name not in " +
		"('ASEJB','SYSSERVERS.SRVCLASS','access_server','local') " +
		"order by s.srvname";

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
    public static final String REGISTER_JS_QUERY = "exec sp_rjs_register @js_server=''{0}'', @host_name=''{1}'', @host_port={2}";
    public static final String UNREGISTER_JS_QUERY = "exec sp_rjs_unregister @js_server=''{0}'', @host_name=''{1}'', @host_port={2}";
    public static final String JOB_TEMPLATE_LIST_QUERY = "exec sybmgmtdb..sp_listjobtemplate @option=''jtlanguage={0}''";
    public static final String JOB_TEMPLATE_READ_QUERY = "exec sybmgmtdb..sp_readjobtemplate @jtid={0}";

    public static final String JS_SYBMGMTDB_EXISTS_QUERY = "select count(name) from master..sysdatabases where name='sybmgmtdb'";
    public static final String JS_SYBMGMTDB_INSTALLED_QUERY = "select 1 from master..sysattributes where object_cinfo = 'installjsdb'";

    public static final String SCHEDULEDJOB_OPEN_QUERY = "exec sybmgmtdb..sp_listscheduledjob 'list=scheduled_short'";
    public static final String SCHEDULEDJOB_OPEN_ALL_USERS_QUERY = "exec sybmgmtdb..sp_listscheduledjob 'list=scheduled_short,all_users'";
    public static final String SCHEDULEDJOB_MODIFY_QUERY = "exec sybmgmtdb..sp_modifyscheduledjob @sjname_id=''{0}'',";
    public static final String SCHEDULEDJOB_CONTROL_QUERY = "exec sybmgmtdb..sp_controljob @sjname_id=''{0}'', @option=''{1}''";
    public static final String SCHEDULEDJOB_DROP_QUERY = "exec sybmgmtdb..sp_dropscheduledjob @sjname_id=''{0}''";
    public static final String SCHEDULEDJOB_DROP_ALL_USERS_QUERY = "exec sybmgmtdb..sp_dropscheduledjob @sjname_id=''{0}'', @option=''all_users''";
    public static final String JOB_OPEN_QUERY = "exec sybmgmtdb..sp_listjob ";
    public static final String JOB_OPEN_ALL_USERS_QUERY = "exec sybmgmtdb..sp_listjob 'all_users'";
    public static final String OLD_JOB_CREATE_QUERY = "exec sybmgmtdb..sp_createscheduledjob @jname=''{0}''";
    public static final String OLD_JOB_SCHEDULER_QUERY = "declare @sjid int exec @sjid = sybmgmtdb..sp_bindscheduledjob @jname_id=''{0}'', @sname_id=''{1}'' select id=@sjid";
    public static final String JOB_CREATE_QUERY = "exec sybmgmtdb..sp_createjob @jname=''{0}'', @jdesc=''{1}'', @properties=''{2}''";
    public static final String JOB_MODIFY_QUERY = "exec sybmgmtdb..sp_modifyscheduledjob @jname_id=''{0}'',";
    public static final String JOB_DROP_QUERY = "exec sybmgmtdb..sp_dropjob @jname_id=''{0}''";
    public static final String JOB_DROP_ALL_USERS_QUERY = "exec sybmgmtdb..sp_dropjob @jname_id=''{0}'', @option=''all_users''";
    public static final String JOB_EXIST_QUERY = "exec sybmgmtdb..sp_listjob @option=''jname={0}''";
    public static final String JOB_COPY_QUERY = "exec sybmgmtdb..sp_copyjob @jname_id=''{0}'',@newname=''{1}''";
    public static final String JOB_TEXT_OPEN_QUERY = "exec sybmgmtdb..sp_listjobtext @jname_id=''{0}''";
    public static final String JOB_TEXT_CREATE_QUERY = "exec sybmgmtdb..sp_addjobtext @jname_id=''{0}'', @text=''{1}''";
    public static final String JOB_TEXT_DROP_QUERY = "exec sybmgmtdb..sp_dropjobtext @jname_id=''{0}''";
    public static final String SCHEDULE_OPEN_QUERY = "exec sybmgmtdb..sp_listschedule";
    public static final String SCHEDULE_OPEN_ALL_USERS_QUERY = "exec sybmgmtdb..sp_listschedule 'all_users'";
    public static final String SCHEDULE_CREATE_QUERY = "exec sybmgmtdb..sp_createschedule ";
    public static final String SCHEDULE_MODIFY_QUERY = "exec sybmgmtdb..sp_modifyschedule @sname_id=''{0}'',";
    public static final String SCHEDULE_DROP_QUERY = "exec sybmgmtdb..sp_dropschedule @sname_id=''{0}''";
    public static final String SCHEDULE_DROP_ALL_USERS_QUERY = "exec sybmgmtdb..sp_dropschedule @sname_id=''{0}'', @option=''all_users''";
    public static final String SCHEDULE_EXIST_QUERY = "exec sybmgmtdb..sp_listschedule @option=''sname={0}''";
    public static final String SCHEDULE_COPY_QUERY = "exec sybmgmtdb..sp_copyschedule @sname_id=''{0}'',@newsname=''{1}''";
    public static final String SCHEDULED_JOB_CREATE = "exec sybmgmtdb..sp_createscheduledjob";

    public static final String JOB_HISTORY_OPEN_QUERY = "exec sybmgmtdb..sp_listjobhistory ";
    public static final String JOB_HISTORY_OPEN_RUNNING_QUERY = "exec sybmgmtdb..sp_listjobhistory 'list=running'";
    public static final String JOB_HISTORY_OPEN_ALL_USERS_QUERY= "exec sybmgmtdb..sp_listjobhistory 'all_users'";
    public static final String JOB_HISTORY_OPEN_RUNNING_ALL_USERS_QUERY = "exec sybmgmtdb..sp_listjobhistory 'list=running,all_users'";
    public static final String JOB_HISTORY_DROP_QUERY = "exec sybmgmtdb..sp_dropjobhistory @option=''{0},force''";
    public static final String JOB_HISTORY_DROP_ALL_USERS_QUERY ="exec sybmgmtdb..sp_dropjobhistory @option=''{0},all_users,force''";
    public static final String JOB_HISTORY_COUNT_QUERY = "exec sybmgmtdb..sp_listjobhistory @option=''list=count,{0}''";
}
