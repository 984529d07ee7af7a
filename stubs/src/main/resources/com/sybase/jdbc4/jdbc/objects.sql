-- The system tables of a stand-in database server (see SybDriver) that describe a database's tables and code objects,
-- added to model, of which every database is a copy: the columns and tables the plug-in's table and code-object jobs
-- read, which Catalog and ObjectProcs keep in step with the statements that create, change and drop the objects.
-- Triggers: deltrig, instrig, updtrig hold the ids of the table's triggers; a disabled one sets 1048576 (insert),
-- 2097152 (delete) or 4194304 (update) in sysstat2.
alter table model.sysobjects add column if not exists deltrig int default 0;
alter table model.sysobjects add column if not exists instrig int default 0;
alter table model.sysobjects add column if not exists updtrig int default 0;
alter table model.sysobjects add column if not exists seltrig int default 0;
alter table model.sysobjects add column if not exists ckfirst int default 0;
alter table model.sysobjects add column if not exists schemacnt smallint default 0;
alter table model.sysobjects add column if not exists indexdel smallint default 0;
alter table model.sysobjects add column if not exists sysstat3 int default 0;
alter table model.sysobjects add column if not exists cache smallint default 0;
alter table model.sysobjects add column if not exists expdate timestamp;
alter table model.sysobjects add column if not exists identburnmax numeric(38);
-- status 8 allows nulls, 128 identity; cdefault the default's id, domain the rule's id; computedcol the id of its
-- computed-column text in syscomments
alter table model.syscolumns add column if not exists domain int default 0;
alter table model.syscolumns add column if not exists "offset" smallint default 0;
alter table model.syscolumns add column if not exists printfmt varchar(255);
alter table model.syscolumns add column if not exists remote_type int;
alter table model.syscolumns add column if not exists remote_name varchar(255);
alter table model.syscolumns add column if not exists xstatus int;
alter table model.syscolumns add column if not exists xtype int;
alter table model.syscolumns add column if not exists xdbid int;
alter table model.syscolumns add column if not exists accessrule int default 0;
alter table model.syscolumns add column if not exists status2 int default 0;
alter table model.syscolumns add column if not exists status3 int default 0;
alter table model.syscolumns add column if not exists computedcol int;
alter table model.syscolumns add column if not exists encrtype int;
alter table model.syscolumns add column if not exists encrlen int;
alter table model.syscolumns add column if not exists encrkeyid int;
alter table model.syscolumns add column if not exists encrkeydb varchar(30);
alter table model.syscolumns add column if not exists encrdate timestamp;
alter table model.sysindexes add column if not exists segment smallint default 1;
alter table model.sysindexes add column if not exists maxrowsperpage smallint default 0;
alter table model.sysindexes add column if not exists fill_factor smallint default 0;
alter table model.sysindexes add column if not exists res_page_gap smallint default 0;
alter table model.sysindexes add column if not exists exp_rowsize smallint default 0;
alter table model.sysindexes add column if not exists identitygap int default 0;
alter table model.sysindexes add column if not exists keys2 varchar(255);
alter table model.sysindexes add column if not exists keys3 varchar(255);
alter table model.sysindexes add column if not exists maxirow smallint default 0;
alter table model.sysindexes add column if not exists distribution int default 0;
alter table model.sysindexes add column if not exists partitiontype smallint default 0;
alter table model.sysindexes add column if not exists conditionid int default 0;
alter table model.sysindexes add column if not exists csid tinyint default 0;
alter table model.systypes add column if not exists tdefault int default 0;
alter table model.systypes add column if not exists domain int default 0;
alter table model.systypes add column if not exists ident tinyint default 0;
alter table model.systypes add column if not exists hierarchy tinyint default 0;
alter table model.systypes add column if not exists printfmt varchar(255);
alter table model.systypes add column if not exists xtypeid int;
alter table model.systypes add column if not exists xdbid int;
alter table model.systypes add column if not exists accessrule int default 0;

create table if not exists model.sysattributes (class smallint, attribute smallint, object_type varchar(2), object_cinfo varchar(255),
 object int, object_info1 int, object_info2 int, object_info3 int, int_value int, char_value varchar(768), text_value varchar(4000),
 image_value varbinary(4000), comments varchar(255));
-- The text of views, procedures, triggers, defaults, rules, check constraints and computed columns, 255 characters a row.
create table if not exists model.syscomments (id int, number smallint, colid smallint, texttype smallint, language smallint,
 text varchar(255), colid2 smallint, status smallint, partitionid int);
create table if not exists model.sysdepends (id int, number smallint, depid int, depnumber smallint, status smallint, selall bit,
 resultobj bit, readobj bit, columns varbinary(128));
-- status 64 a referential constraint, 128 a check constraint
create table if not exists model.sysconstraints (colid smallint, constrid int, tableid int, error int, status int, spare2 int);
create table if not exists model.sysprocedures (type smallint, id int, sequence int, number smallint, status smallint);
-- The type is kept without trailing blanks: the embedded database does not match a blank-padded value in a list (type in ('U', 'S')).
alter table model.sysobjects alter column type varchar(2);
update model.sysobjects set type = trim(type);
alter table model.sysreferences add column if not exists pmrydbname varchar(30);
alter table model.sysreferences add column if not exists frgndbname varchar(30);
alter table model.sysreferences add column if not exists frgndbid smallint default 0;
alter table model.sysreferences add column if not exists pmrydbid smallint default 0;
alter table model.sysreferences add column if not exists status int default 0;
alter table model.sysreferences add column if not exists spare2 int default 0;
-- The server's tinyint holds 0 to 255: type codes above 127 (unichar 135) and the identity status 128.
alter table model.systypes alter column type smallint;
-- variable and allownulls read as the numbers 0 and 1, as the server's bit columns do
alter table model.systypes alter column variable tinyint;
alter table model.systypes alter column allownulls tinyint;
alter table model.syscolumns alter column type smallint;
alter table model.syscolumns alter column status smallint;
-- The other system data types (user types take usertype 100 and up).
insert into model.systypes (uid, usertype, variable, allownulls, type, length, name, prec, scale) values
 (1, 3, 0, 0, 45, 255, 'binary', null, null),
 (1, 4, 1, 0, 37, 255, 'varbinary', null, null),
 (1, 8, 0, 0, 62, 8, 'float', null, null),
 (1, 11, 0, 0, 60, 8, 'money', null, null),
 (1, 18, 1, 0, 39, 30, 'sysname', null, null),
 (1, 19, 0, 0, 35, 16, 'text', null, null),
 (1, 20, 0, 0, 34, 16, 'image', null, null),
 (1, 21, 0, 0, 122, 4, 'smallmoney', null, null),
 (1, 22, 0, 0, 58, 4, 'smalldatetime', null, null),
 (1, 23, 0, 0, 59, 4, 'real', null, null),
 (1, 24, 0, 0, 47, 255, 'nchar', null, null),
 (1, 25, 1, 0, 39, 255, 'nvarchar', null, null),
 (1, 34, 0, 0, 135, 255, 'unichar', null, null),
 (1, 35, 1, 0, 155, 255, 'univarchar', null, null),
 (1, 36, 0, 0, 174, 16, 'unitext', null, null),
 (1, 37, 0, 0, 49, 4, 'date', null, null),
 (1, 38, 0, 0, 51, 4, 'time', null, null),
 (1, 42, 1, 0, 39, 255, 'longsysname', null, null),
 (1, 43, 0, 0, 191, 8, 'bigint', null, null),
 (1, 44, 0, 0, 65, 2, 'usmallint', null, null),
 (1, 45, 0, 0, 66, 4, 'uint', null, null),
 (1, 46, 0, 0, 67, 8, 'ubigint', null, null),
 (1, 80, 1, 0, 37, 8, 'timestamp', null, null),
 (1, 81, 0, 0, 187, 8, 'bigdatetime', null, null),
 (1, 82, 0, 0, 188, 8, 'bigtime', null, null);
-- Every table has one partition or more, and so has each of its indexes; a clustered index of an allpages-locked
-- table (indid 1) holds the data rows, its partition's cdataptnname naming the data partition. partitiontype 1 range,
-- 2 hash, 3 round-robin, 4 list; syspartitionkeys the partition key columns.
create table if not exists model.syspartitions (name varchar(255), indid smallint, id int, partitionid int, segment smallint,
 status int, datoampage int, indoampage int, firstpage int, rootpage int, data_partitionid int, crdate timestamp,
 cdataptnname varchar(255));
create table if not exists model.syspartitionkeys (id int, indid smallint, colid smallint, position smallint);
create table if not exists model.sysroles (id int, lrid smallint, type smallint, status smallint);
-- Java classes installed in the database (sysxtypes) and the JAR files they came from (sysjars; xtcontainer is the jid).
create table if not exists model.sysxtypes (xtid int, xtstatus int, xtname varchar(255), xtcontainer int, xtsource clob,
 xtbinaryinrow varbinary(255), xtbinaryoffrow blob);
create table if not exists model.sysjars (jid int, jstatus int, jname varchar(255), jbinary blob);
-- Statistics that update statistics gathers: a row a column set (colidarray, two bytes a column id; formatid 100 the
-- density and 104 the histogram, whose steps c0, c1 ... hold the values); systabstats the counts of each index or table.
create table if not exists model.sysstatistics (statid smallint, id int, sequence int, moddate timestamp, formatid smallint,
 usedcount int, colidarray varbinary(100), indid smallint, partitionid int, c0 varbinary(255), c1 varbinary(255), c2 varbinary(255),
 c3 varbinary(255), c4 varbinary(255), c5 varbinary(255), c6 varbinary(255), c7 varbinary(255));
create table if not exists model.systabstats (id int, indid smallint, partitionid int, rowcnt bigint, pagecnt int, leafcnt int,
 emptypgcnt int, unusedpgcnt int, forwrowcnt int, delrowcnt int, datarowsize float, leafrowsize float, statmoddate timestamp);
-- Options the object jobs read: the engines the server runs on (for update statistics' consumers), whether procedures
-- may be grouped (name;number).
insert into master.sysconfigures (config, "value", comment, status, name, parent)
 select * from (values (139, 1, 'max online engines', 0, 'max online engines', 5),
  (357, 1, 'allow procedure grouping', 0, 'allow procedure grouping', 1)) v (config, val, comment, status, name, parent)
 where v.name not in (select name from master.sysconfigures);
insert into master.syscurconfigs (config, "value", comment, status, defvalue, minimum_value, maximum_value, memory_used, display_level, datatype, unit, type)
 select config, "value", comment, status, cast("value" as varchar), 0, case when config = 139 then 128 else 1 end, 0, 10, 4,
  case when config = 139 then 'number' else 'switch' end, case when config = 139 then 'static' else 'dynamic' end
 from master.sysconfigures where config in (139, 357) and config not in (select config from master.syscurconfigs);
-- The database options that sp_dboption sets: the status (D), status2 (D2) bits of sysdatabases. The type is kept without
-- trailing blanks, as sysobjects.type.
alter table master.spt_values alter column type varchar(2);
update master.spt_values set type = trim(type);
insert into master.spt_values (name, number, type) select * from (values ('select into/bulkcopy/pllsort', 4, 'D'),
 ('trunc log on chkpt', 8, 'D'), ('no chkpt on recovery', 16, 'D'), ('ddl in tran', 512, 'D'), ('read only', 1024, 'D'),
 ('dbo use only', 2048, 'D'), ('single user', 4096, 'D'), ('allow nulls by default', 8192, 'D'), ('abort tran on log full', 1, 'D2'),
 ('no free space acctg', 2, 'D2'), ('auto identity', 4, 'D2'), ('identity in nonunique index', 8, 'D2'),
 ('unique auto_identity index', 64, 'D2')) v where not exists (select 1 from master.spt_values where type in ('D', 'D2'));
-- Every system table of a database has its row in sysobjects (type S) and its columns in syscolumns, read from the
-- embedded database's own description of model's tables.
insert into model.sysobjects (name, id, uid, type, userstat, sysstat, crdate, sysstat2)
 select t.table_name, 100 + row_number() over (order by t.table_name), 1, 'S', 0, 1, '2026-01-01 00:00:00', 0
 from information_schema.tables t where t.table_schema = 'model' and t.table_name not in (select name from model.sysobjects);
insert into model.syscolumns (id, number, colid, status, type, length, usertype, cdefault, domain, name, prec, scale, status2, status3, accessrule)
 select o.id, 0, c.ordinal_position, case when c.is_nullable = 'YES' then 8 else 0 end,
  case upper(c.data_type) when 'INTEGER' then 56 when 'SMALLINT' then 52 when 'TINYINT' then 48 when 'BIGINT' then 191
   when 'CHARACTER' then 47 when 'CHARACTER VARYING' then 39 when 'TIMESTAMP' then 61 when 'BINARY VARYING' then 37
   when 'NUMERIC' then 63 when 'DOUBLE PRECISION' then 62 when 'BOOLEAN' then 50 when 'CHARACTER LARGE OBJECT' then 35 else 34 end,
  case upper(c.data_type) when 'INTEGER' then 4 when 'SMALLINT' then 2 when 'TINYINT' then 1 when 'BIGINT' then 8 when 'TIMESTAMP' then 8
   when 'DOUBLE PRECISION' then 8 when 'BOOLEAN' then 1 when 'NUMERIC' then 1 + ceiling(c.numeric_precision * 0.4152)
   when 'CHARACTER LARGE OBJECT' then 16 when 'BINARY LARGE OBJECT' then 16 else c.character_maximum_length end,
  case upper(c.data_type) when 'INTEGER' then 7 when 'SMALLINT' then 6 when 'TINYINT' then 5 when 'BIGINT' then 43
   when 'CHARACTER' then 1 when 'CHARACTER VARYING' then 2 when 'TIMESTAMP' then 12 when 'BINARY VARYING' then 4
   when 'NUMERIC' then 10 when 'DOUBLE PRECISION' then 8 when 'BOOLEAN' then 16 when 'CHARACTER LARGE OBJECT' then 19 else 20 end,
  0, 0, c.column_name, case when upper(c.data_type) = 'NUMERIC' then c.numeric_precision end,
  case when upper(c.data_type) = 'NUMERIC' then c.numeric_scale end, 0, 0, 0
 from information_schema.columns c, model.sysobjects o where c.table_schema = 'model' and o.name = c.table_name and o.type = 'S';
insert into model.sysindexes (name, id, indid, status, status2, keycnt, crdate, status3, segment, partitiontype, conditionid)
 select name, id, 0, 0, 0, 0, crdate, 0, 0, 3, 0 from model.sysobjects where type = 'S';
insert into model.syspartitions (name, indid, id, partitionid, segment, status, data_partitionid, crdate)
 select name || '_' || id, 0, id, id, 0, 0, id, crdate from model.sysobjects where type = 'S';
-- Functions written in Java (see Catalog).
create alias public.object_name for 'com.sybase.jdbc4.jdbc.Catalog.objectName';
create alias public.col_name for 'com.sybase.jdbc4.jdbc.Catalog.colName';
-- The modes of procedure and function parameters (syscolumns.status2), named by messages 17583 to 17586.
insert into master.spt_values (name, number, type, msgnum) values ('in', 1, 'PM', 17583), ('out', 2, 'PM', 17584),
 ('inout', 4, 'PM', 17585), ('return', 8, 'PM', 17586);
insert into master.sysmessages (error, severity, dlevel, description, langid) values (17583, 0, 0, 'in', null),
 (17584, 0, 0, 'out', null), (17585, 0, 0, 'inout', null), (17586, 0, 0, 'return', null);
-- The partitioning strategies (sysindexes.partitiontype).
insert into master.spt_values (name, number, type) values ('range', 1, 'PN'), ('hash', 2, 'PN'), ('roundrobin', 3, 'PN'), ('list', 4, 'PN');
-- The transfers of tables (see transfer table in Catalog), which master.sysobjects names (testdb.sql).
create table if not exists master.montabletransfer (instanceid smallint, dbid int, tableid int, sequenceid int, trackingid int,
 begintime timestamp, endtime timestamp, format varchar(10), percentdone int, bytessent bigint, rowssent bigint, pathname varchar(255));
-- The role of the web services administrator (grant role webservices_role to sa, to deploy services).
insert into master.syssrvroles (srid, name, status, logincount) select 45, 'webservices_role', 0, 0 from dual
 where not exists (select 1 from master.syssrvroles where name = 'webservices_role');
-- The kinds of a proxy table's remote object (sysattributes class 9, object_info2; see ProxyTables).
insert into master.spt_values (name, number, type) values ('table', 0, 'Y'), ('view', 1, 'Y'), ('rpc', 2, 'Y'), ('file', 3, 'Y'),
 ('directory', 4, 'Y');
