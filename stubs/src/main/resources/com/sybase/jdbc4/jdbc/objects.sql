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
alter table model.sysobjects add column if not exists sysstat3 smallint default 0;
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
-- The server's tinyint holds 0 to 255: type codes above 127 (unichar 135) and the identity status 128.
alter table model.systypes alter column type smallint;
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
