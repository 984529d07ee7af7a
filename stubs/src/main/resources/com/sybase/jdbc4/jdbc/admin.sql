-- The catalog of a stand-in server (see SybDriver) for its administration, loaded after catalog.sql:
-- the built-in functions written in Java (see Administration), and the tables and rows of devices
-- and caches, server resources and activity, and security.
create alias str for 'com.sybase.jdbc4.jdbc.Administration.str';
create alias valid_name for 'com.sybase.jdbc4.jdbc.Administration.validName';
create alias config_admin for 'com.sybase.jdbc4.jdbc.Administration.configAdmin';
create alias role_id for 'com.sybase.jdbc4.jdbc.Administration.roleId';
create alias object_id_in for 'com.sybase.jdbc4.jdbc.Administration.objectIdIn';
create alias tempdb_id for 'com.sybase.jdbc4.jdbc.Administration.tempdbId';
create alias reverse for 'com.sybase.jdbc4.jdbc.Administration.reverse';
create alias available_processors for 'com.sybase.jdbc4.jdbc.Administration.availableProcessors';

-- Configuration options of devices, caches and engines, as catalog.sql keeps them (sizes in MB, memory in 2K pages).
insert into master.sysconfigures (config, "value", comment, status, name, parent) values
 (111, 3, 'default database size', 0, 'default database size', 6),
 (116, 10, 'number of devices', 0, 'number of devices', 6),
 (117, 1, 'disable disk mirroring', 0, 'disable disk mirroring', 6);
insert into master.syscurconfigs (config, "value", comment, status, defvalue, minimum_value, maximum_value, memory_used, display_level, datatype, unit, type)
 select config, "value", comment, status, cast("value" as varchar), 0, 2147483647, 0, 10, 4,
  case when name like '%size' then 'megabytes' when name like 'number%' then 'number' else 'switch' end,
  case when name like 'number%' then 'dynamic' else 'static' end
 from master.sysconfigures where config in (111, 116, 117);

-- A shared-disk cluster's device private to one of its instances names it (sysinstances.id).
alter table master.sysdevices add column instanceid smallint;

-- Memory (in 2K pages, out of 'max memory') and prefetch; the caches: the default data cache with one 2K pool (see Administration).
insert into master.sysconfigures (config, "value", comment, status, name, parent, value4) values
 (105, 30000, 'total logical memory', 0, 'total logical memory', 6, null),
 (106, 10, 'global async prefetch limit', 0, 'global async prefetch limit', 19, null),
 (19, 0, 'default data cache', 35, 'default data cache', 19, null),
 (20, 0, '2K I/O Buffer Pool', 0, 'default data cache', 19, -1);
insert into master.syscurconfigs (config, "value", comment, status, defvalue, minimum_value, maximum_value, memory_used, display_level, datatype, unit, type)
 select config, "value", comment, status, cast("value" as varchar), 0, 2147483647, 0, 10, 4,
  case when config = 105 then 'memory pages(2k)' else 'percent' end, case when config = 105 then 'read-only' else 'dynamic' end
 from master.sysconfigures where config in (105, 106);
insert into master.syscurconfigs (config, "value", comment, status, memory_used, type) values
 (19, 16384, 'default data cache', 35, 896, 'dynamic'),
 (20, 16384, 'default data cache', 0, 2048, 'dynamic');
-- bindings of databases to caches are kept in master.sysattributes, of tables and indexes in each database's
-- sysattributes (objects.sql)

-- Security (see Security): the password policy (options of parent 20), the authentication mechanisms of
-- sp_maplogin ('ua'), the names of the permissions that sysprotects.action numbers ('T'), the languages
-- installed besides us_english. Each database's sysroles (objects.sql) holds a server role's srid and its uid there.
insert into master.sysconfigures (config, "value", comment, status, name, parent) values
 (107, 6, 'minimum password length', 0, 'minimum password length', 20),
 (108, 0, 'maximum failed logins', 0, 'maximum failed logins', 20),
 (109, 0, 'systemwide password expiration', 0, 'systemwide password expiration', 20),
 (110, 0, 'enable encrypted columns', 0, 'enable encrypted columns', 1),
 (113, 0, 'enable ssl', 0, 'enable ssl', 1);
insert into master.syscurconfigs (config, "value", comment, status, defvalue, minimum_value, maximum_value, memory_used, display_level, datatype, unit, type)
 select config, "value", comment, status, cast("value" as varchar), 0, case when config in (110, 113) then 1 else 32767 end, 0, 10, 4,
  case when config = 107 then 'bytes' when config = 109 then 'days' else 'number' end, 'dynamic'
 from master.sysconfigures where config in (107, 108, 109, 110, 113);
-- The options the password configuration dialogs offer (type 'PC'), each with its range and its text.
insert into master.spt_values (name, number, type, low, high, msgnum) values
 ('minimum password length', 1, 'PC', 0, 30, 18950),
 ('maximum failed logins', 2, 'PC', 0, 32767, 18951),
 ('password expiration', 3, 'PC', 0, 32767, 18952);
insert into master.sysmessages (error, severity, dlevel, description, langid) values
 (18950, 0, 0, 'The fewest characters a new password may have.', null),
 (18951, 0, 0, 'The failed logins after which a login is locked (0: never).', null),
 (18952, 0, 0, 'The days after which a password expires (0: never).', null);
insert into master.spt_values (name, number, type, low) values
 ('ANY', 0, 'ua', 0), ('ASE', 1, 'ua', 1), ('LDAP', 2, 'ua', 2), ('PAM', 3, 'ua', 3),
 ('References', 151, 'T', null), ('Select', 193, 'T', null), ('Insert', 195, 'T', null), ('Delete', 196, 'T', null),
 ('Update', 197, 'T', null), ('Create Table', 198, 'T', null), ('Create Database', 203, 'T', null),
 ('Create View', 207, 'T', null), ('Create Procedure', 222, 'T', null), ('Execute', 224, 'T', null),
 ('Create Default', 233, 'T', null), ('Create Rule', 236, 'T', null), ('Create Encryption Key', 350, 'T', null),
 ('Alter Encryption Key', 351, 'T', null), ('Decrypt', 352, 'T', null), ('Transfer Table', 368, 'T', null);
create table master.syslanguages (langid smallint, dateformat char(3), datefirst tinyint, upgrade int, name varchar(30),
 alias varchar(30), months varchar(251), shortmonths varchar(119), days varchar(216));

-- Processes (see Administration): a row for each login's session; what the embedded database reports of the
-- session (running, blocked and by which session, its statement, uncommitted work, the table locks it holds)
-- gives the status, command, blocked process, locks and transactions; tran_start is when begin tran ran.
create table master.sysprocess_base (spid smallint primary key, h2sid int, kpid bigint, suid int, hostname varchar(30),
 program_name varchar(30), hostprocess varchar(30), dbid smallint, ipaddr varchar(64), loggedindatetime timestamp,
 execlass varchar(30), priority varchar(10), affinity varchar(30), network_pktsz int, fid smallint, instanceid tinyint,
 tran_start timestamp);
create view master.sysprocesses as select b.spid, b.kpid, 0 as enginenum,
 case s.session_state when 'RUNNING' then 'running' when 'BLOCKED' then 'lock sleep' else 'recv sleep' end as status,
 b.suid, b.hostname, b.program_name, b.hostprocess,
 case when s.session_state = 'SLEEP' or s.executing_statement is null then 'AWAITING COMMAND'
  else upper(regexp_substr(trim(s.executing_statement), '^[A-Za-z]+')) end as cmd,
 0 as cpu, 0 as physical_io, 0 as memusage, coalesce(k.spid, 0) as blocked, b.dbid, 1 as uid, 0 as gid,
 case when s.contains_uncommitted then '$user_transaction' end as tran_name,
 case when k.spid is not null then datediff(second, s.executing_statement_start, now()) end as time_blocked,
 b.network_pktsz, b.fid, b.execlass, b.priority, b.affinity, b.ipaddr, b.loggedindatetime, b.instanceid
 from master.sysprocess_base b left join information_schema.sessions s on s.session_id = b.h2sid
 left join master.sysprocess_base k on k.h2sid = s.blocker_id;
-- a shared (READ) or exclusive (WRITE) table lock; loid twice the spid, as a process's transaction
create view master.syslocks as select cast(b.spid * 2 as int) as loid, d.dbid, 'Non Cursor Lock' as class,
 object_id_in(l.table_schema, l.table_name) as id, b.fid, b.spid, case l.lock_type when 'WRITE' then 1 else 2 end as type,
 0 as page, 0 as "row", 0 as context from information_schema.locks l join master.sysprocess_base b on b.h2sid = l.session_id
 join master.sysdatabases d on d.name = l.table_schema;
create view master.systransactions as select cast(cast(b.spid as int) as binary(4)) as xactkey, 1 as type, 0 as coordinator,
 coalesce(b.tran_start, cast(s.session_start as timestamp)) as starttime, 1 as state, 1 as connection, b.dbid as masterdbid, b.spid, cast(b.spid * 2 as int) as loid,
 cast(null as varchar(30)) as srvname, 17 as namelen, '$user_transaction' as xactname
 from master.sysprocess_base b join information_schema.sessions s on s.session_id = b.h2sid where s.contains_uncommitted;
create view master.syslogshold as select t.masterdbid as dbid, 0 as reserved, t.spid, 0 as page, t.xactkey as xactid,
 t.xactkey as masterxactid, t.starttime, t.xactname as name, t.loid as xloid from master.systransactions t;
insert into master.sysconfigures (config, "value", comment, status, name, parent) values
 (112, 2147483647, 'lock wait period', 0, 'lock wait period', 14);
insert into master.syscurconfigs (config, "value", comment, status, defvalue, minimum_value, maximum_value, memory_used, display_level, datatype, unit, type)
 values (112, 2147483647, 'lock wait period', 0, '2147483647', 0, 2147483647, 0, 10, 4, 'seconds', 'dynamic');
insert into master.spt_values (name, number, type) values
 ('Ex_table', 1, 'L'), ('Sh_table', 2, 'L'), ('', 2049, 'L2'),
 ('Begun', 1, 'T1'), ('Attached', 1, 'T2'), ('Local', 1, 'T3'), ('None', 0, 'T4');

-- Resources (see Resources): an engine for each processor of this machine; engine groups, execution classes and
-- their bindings in sysattributes class 6 (text_value: beside char_value, as the server keeps it); the time
-- ranges, Monday 1 to Sunday 7, with 'at all times'; the resource limits and their types (enforced: 1 before
-- a query runs, 2 while it runs).
alter table master.sysattributes add column if not exists text_value varchar(4000);
create table master.sysengines (engine smallint, osprocid int, osprocname varchar(30), status varchar(12), affinitied int,
 cpu_availability int, last_log_time timestamp, starttime timestamp, instanceid tinyint);
insert into master.sysengines (engine, osprocid, status, affinitied, starttime)
 select "X" - 1, 0, 'online', 0, now() from system_range(1, available_processors());
create table master.systimeranges (name varchar(255), id int, startday tinyint, endday tinyint, starttime varchar(5), endtime varchar(5));
insert into master.systimeranges values ('at all times', 1, 1, 7, '00:00', '00:00');
create table master.sysresourcelimits (name varchar(30), appname varchar(30), rangeid int, limitid int, enforced int, action int,
 limitvalue int, scope int, spare int);
create table master.spt_limit_types (name varchar(30), id int, enforced int, object_type varchar(30), scope int, units varchar(255));
insert into master.spt_limit_types values
 ('io_cost', 1, 3, 'query', 1, 'number of logical I/Os'), ('elapsed_time', 2, 2, 'query batch transaction', 6, 'seconds'),
 ('row_count', 3, 2, 'query', 1, 'rows returned'), ('tempdb_space', 4, 2, 'query batch transaction', 6, 'pages'),
 ('idle_time', 5, 2, 'session', 1, 'seconds');

-- Query tuning (see QueryTuning): in each database, the metrics of the queries run while metrics capture is on
-- (group 1 is the one being captured) and the abstract plans (a query's text, type 10, and its plan, type 100);
-- the optimization goal is the option's text value (value2).
create table model.sysquerymetrics (uid int, gid int, hashkey int, id int, sequence smallint, exec_min int, exec_max int,
 exec_avg int, elap_min int, elap_max int, elap_avg int, lio_min int, lio_max int, lio_avg int, pio_min int, pio_max int,
 pio_avg int, cnt int, abort_cnt int, qtext varchar(16384));
create table model.sysqueryplans (uid int, gid int, hashkey int, id int, type smallint, sequence smallint, status int,
 text varchar(16384));
insert into master.sysconfigures (config, "value", comment, status, name, parent, value2) values
 (480, 0, 'enable metrics capture', 0, 'enable metrics capture', 1, null),
 (481, 0, 'optimization goal', 0, 'optimization goal', 1, 'allrows_mix'),
 (482, 0, 'abstract plan load', 0, 'abstract plan load', 1, null);
insert into master.syscurconfigs (config, "value", comment, status, value2, defvalue, minimum_value, maximum_value, memory_used,
 display_level, datatype, unit, type)
 select config, "value", comment, status, value2, coalesce(value2, '0'), 0, 1, 0, 10, case when value2 is null then 3 else 5 end,
  case when value2 is null then 'switch' else 'name' end, 'dynamic' from master.sysconfigures where config in (480, 481, 482);
