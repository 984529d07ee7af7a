-- The system catalog of a stand-in database server (see SybDriver): the master database's
-- tables and data, and model, of which every other database in sysdatabases is a copy.
-- Only the tables and columns the plug-in's jobs read.
create schema master;
create schema model;

create table master.spt_values (name varchar(35), number int, type char(2), low int, high int, msgnum int, ansi_w int);
insert into master.spt_values values
 (null, 1, 'E', 2048, 0, null, null);

create table master.syscharsets (type smallint, id smallint, csid smallint, status smallint, name varchar(30), description varchar(255));
insert into master.syscharsets values
 (1001, 1, 0, 0, 'iso_1', 'ISO 8859-1 (Latin-1) - Western European 8-bit character set.'),
 (1001, 190, 0, 0, 'utf8', 'Unicode 3.1 UTF-8 Character Set'),
 (2003, 50, 1, 0, 'bin_iso_1', 'Binary ordering, for the ISO 8859/1 or Latin-1 character set (iso_1).'),
 (2003, 50, 190, 0, 'bin_utf8', 'Binary ordering, for the Unicode UTF-8 character set (utf8).');

create table master.sysconfigures (config smallint, "value" int, comment varchar(255), status int, name varchar(255), parent smallint,
 value2 varchar(255), value3 int, value4 int, instanceid tinyint);
create table master.syscurconfigs (config smallint, "value" int, comment varchar(255), status int, value2 varchar(255), value3 int, value4 int,
 defvalue varchar(255), minimum_value int, maximum_value int, memory_used int, display_level int, datatype int, message_num int,
 apf_percent int, unit varchar(20), type varchar(10), instanceid tinyint);
insert into master.sysconfigures (config, "value", comment, status, name, parent) values
 (123, 50, 'default sortorder id', 0, 'default sortorder id', 20),
 (131, 1, 'default character set id', 0, 'default character set id', 20),
 (102, 25, 'number of user connections', 0, 'number of user connections', 9),
 (104, 98304, 'max memory', 0, 'max memory', 6),
 (182, 0, 'allow resource limits', 0, 'allow resource limits', 1),
 (300, 0, 'enable java', 0, 'enable java', 1),
 (301, 0, 'enable cis', 0, 'enable cis', 1),
 (302, 0, 'enable webservices', 0, 'enable webservices', 1);
insert into master.syscurconfigs (config, "value", comment, status, defvalue, minimum_value, maximum_value, memory_used, display_level, datatype, unit, type)
 select config, "value", comment, status, cast("value" as varchar), 0, 2147483647, 0, 10, 4,
  case when name = 'max memory' then 'memory pages(2k)' else 'number' end,
  case when name like 'default%' or name like 'enable%' then 'static' else 'dynamic' end
 from master.sysconfigures;

create table master.sysmessages (error int, severity smallint, dlevel smallint, description varchar(1024), langid smallint, sqlstate varchar(5));

create table master.sysattributes (class smallint, attribute smallint, object_type char(2), object_cinfo varchar(255), object int,
 object_info1 int, object_info2 int, object_info3 int, int_value int, char_value varchar(768), comments varchar(255));

create table master.sysdatabases (name varchar(30), dbid smallint, suid int, status smallint, crdate timestamp, dumptrdate timestamp,
 status2 smallint, audflags int, def_remote_type smallint, def_remote_loc varchar(255), status3 int, status4 int, instanceid tinyint);
insert into master.sysdatabases (name, dbid, suid, status, crdate, status2, def_remote_loc, status3, status4) values
 ('master', 1, 1, 0, '2026-01-01 00:00:00', 0, null, 0, 0),
 ('tempdb', 2, 1, 12, '2026-01-01 00:00:00', 0, null, 0, 0),
 ('model', 3, 1, 0, '2026-01-01 00:00:00', 0, null, 0, 0),
 ('testdb', 4, 1, 0, '2026-01-01 00:00:00', 0, null, 0, 0),
 ('sybsystemprocs', 31514, 1, 0, '2026-01-01 00:00:00', 0, null, 0, 0);

create table master.sysdevices (low int, high int, status smallint, cntrltype smallint, name varchar(255), phyname varchar(127),
 mirrorname varchar(127), vdevno int, crdate timestamp, resizedate timestamp, status2 int);
insert into master.sysdevices values
 (0, 51199, 3, 0, 'master', 'data/master.dat', null, 0, '2026-01-01 00:00:00', null, 0),
 (0, 76799, 2, 0, 'sysprocsdev', 'data/sysprocs.dat', null, 1, '2026-01-01 00:00:00', null, 0),
 (0, 25599, 2, 0, 'datadev', 'data/datadev.dat', null, 2, '2026-01-01 00:00:00', null, 0);

create table master.sysusages (dbid smallint, segmap int, lstart int, size int, vstart int, unreservedpgs int, crdate timestamp, vdevno int);
insert into master.sysusages values
 (1, 7, 0, 13312, 0, 8000, '2026-01-01 00:00:00', 0),
 (2, 7, 0, 2048, 13312, 1900, '2026-01-01 00:00:00', 0),
 (3, 7, 0, 1536, 15360, 1200, '2026-01-01 00:00:00', 0),
 (4, 3, 0, 10240, 0, 9800, '2026-01-01 00:00:00', 2),
 (4, 4, 10240, 5120, 10240, 5100, '2026-01-01 00:00:00', 2),
 (31514, 7, 0, 76800, 0, 20000, '2026-01-01 00:00:00', 1);

-- Passwords are kept as SHA-256 hex digests (sa: sapass, testuser: testpass).
create table master.syslogins (suid int, status smallint, accdate timestamp, totcpu int, totio int, spacelimit int, timelimit int,
 resultlimit int, dbname varchar(30), name varchar(30), password varchar(64), language varchar(30), pwdate timestamp, audflags int,
 fullname varchar(30), srvname varchar(30), logincount smallint, procid int, lastlogindate timestamp, crdate timestamp,
 locksuid int, lockreason int, lockdate timestamp);
insert into master.syslogins (suid, status, accdate, totcpu, totio, dbname, name, password, language, pwdate, fullname, logincount, crdate) values
 (1, 0, '2026-01-01 00:00:00', 0, 0, 'master', 'sa', '95f7e9a180b89410f1529ddf997acebef5413f63cf05bff3a82c035e3b8a79be', null, '2026-01-01 00:00:00', null, 0, '2026-01-01 00:00:00'),
 (2, 0, '2026-01-01 00:00:00', 0, 0, 'testdb', 'testuser', '13d249f2cb4127b40cfa757866850278793f814ded3c587fe5889e889a7a9f6c', 'us_english', '2026-01-01 00:00:00', 'Test User', 0, '2026-01-01 00:00:00');

create table master.syssrvroles (srid int, name varchar(30), password varchar(64), pwdate timestamp, status smallint, logincount smallint);
insert into master.syssrvroles (srid, name, status, logincount) values
 (0, 'sa_role', 0, 0), (1, 'sso_role', 0, 0), (2, 'oper_role', 0, 0);
create table master.sysloginroles (suid int, srid int, status smallint, predid int);
insert into master.sysloginroles values (1, 0, 0, null), (1, 1, 0, null), (1, 2, 0, null);

create table model.sysusers (suid int, uid int, gid int, name varchar(30), environ varchar(255));
insert into model.sysusers values (-2, 0, 0, 'public', null), (1, 1, 0, 'dbo', null);
create table model.sysalternates (suid int, altsuid int);
create table model.sysobjects (name varchar(255), id int, uid int, type char(2), userstat smallint, sysstat smallint,
 crdate timestamp, loginame varchar(30), sysstat2 int default 0);
insert into model.sysobjects (name, id, uid, type, userstat, sysstat, crdate) values
 ('sysobjects', 1, 1, 'S', 0, 0, '2026-01-01 00:00:00'),
 ('sysusers', 10, 1, 'S', 0, 0, '2026-01-01 00:00:00'),
 ('sysprotects', 11, 1, 'S', 0, 0, '2026-01-01 00:00:00'),
 ('sysalternates', 14, 1, 'S', 0, 0, '2026-01-01 00:00:00');
create table model.syssegments (segment smallint, name varchar(255), status smallint);
insert into model.syssegments values (0, 'system', 0), (1, 'default', 1), (2, 'logsegment', 0);
create table model.systhresholds (segment smallint, free_space int, status smallint, proc_name varchar(255), suid int, currauth varbinary(255));
create table model.sysprotects (id int, uid int, action smallint, protecttype tinyint, columns varbinary(133), grantor int, predid int, status int);
-- The stand-in keeps an index's key columns in keys1 as their colids, e.g. '2,3' (see index_col in Dialect).
create table model.syscolumns (id int, number smallint, colid smallint, status tinyint, type tinyint, length int, usertype smallint,
 cdefault int, name varchar(255), prec tinyint, scale tinyint);
create table model.sysindexes (name varchar(255), id int, indid smallint, status smallint, status2 smallint, keycnt smallint,
 keys1 varchar(255), crdate timestamp, status3 int default 0);
create table model.sysreferences (indexid smallint, constrid int, tableid int, reftabid int, keycnt smallint,
 fokey1 smallint, fokey2 smallint, fokey3 smallint, fokey4 smallint, fokey5 smallint, fokey6 smallint, fokey7 smallint, fokey8 smallint, fokey9 smallint, fokey10 smallint, fokey11 smallint, fokey12 smallint, fokey13 smallint, fokey14 smallint, fokey15 smallint, fokey16 smallint,
 refkey1 smallint, refkey2 smallint, refkey3 smallint, refkey4 smallint, refkey5 smallint, refkey6 smallint, refkey7 smallint, refkey8 smallint, refkey9 smallint, refkey10 smallint, refkey11 smallint, refkey12 smallint, refkey13 smallint, refkey14 smallint, refkey15 smallint, refkey16 smallint);
create table model.systypes (uid int, usertype smallint, variable bit, allownulls bit, type tinyint, length int, name varchar(255),
 prec tinyint, scale tinyint);
insert into model.systypes (uid, usertype, variable, allownulls, type, length, name, prec, scale) values
 (1, 1, 0, 0, 47, 255, 'char', null, null),
 (1, 2, 1, 0, 39, 255, 'varchar', null, null),
 (1, 5, 0, 0, 48, 1, 'tinyint', null, null),
 (1, 6, 0, 0, 52, 2, 'smallint', null, null),
 (1, 7, 0, 0, 56, 4, 'int', null, null),
 (1, 10, 0, 0, 63, 35, 'numeric', 38, 0),
 (1, 12, 0, 0, 61, 8, 'datetime', null, null),
 (1, 16, 0, 0, 50, 1, 'bit', null, null),
 (1, 26, 0, 0, 55, 35, 'decimal', 38, 0);
