-- The catalog of a stand-in server (see SybDriver) for its administration, loaded after catalog.sql:
-- the built-in functions written in Java (see Administration), and the tables and rows of devices
-- and caches, server resources and activity, and security.
create alias str for 'com.sybase.jdbc4.jdbc.Administration.str';
create alias valid_name for 'com.sybase.jdbc4.jdbc.Administration.validName';
create alias config_admin for 'com.sybase.jdbc4.jdbc.Administration.configAdmin';
create alias role_name for 'com.sybase.jdbc4.jdbc.Administration.roleName';
create alias role_id for 'com.sybase.jdbc4.jdbc.Administration.roleId';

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
 (110, 0, 'enable encrypted columns', 0, 'enable encrypted columns', 1);
insert into master.syscurconfigs (config, "value", comment, status, defvalue, minimum_value, maximum_value, memory_used, display_level, datatype, unit, type)
 select config, "value", comment, status, cast("value" as varchar), 0, case when config = 110 then 1 else 32767 end, 0, 10, 4,
  case when config = 107 then 'bytes' when config = 109 then 'days' else 'number' end, 'dynamic'
 from master.sysconfigures where config in (107, 108, 109, 110);
insert into master.spt_values (name, number, type, low) values
 ('ANY', 0, 'ua', 0), ('ASE', 1, 'ua', 1), ('LDAP', 2, 'ua', 2), ('PAM', 3, 'ua', 3),
 ('References', 151, 'T', null), ('Select', 193, 'T', null), ('Insert', 195, 'T', null), ('Delete', 196, 'T', null),
 ('Update', 197, 'T', null), ('Create Table', 198, 'T', null), ('Create Database', 203, 'T', null),
 ('Create View', 207, 'T', null), ('Create Procedure', 222, 'T', null), ('Execute', 224, 'T', null),
 ('Create Default', 233, 'T', null), ('Create Rule', 236, 'T', null), ('Create Encryption Key', 350, 'T', null),
 ('Alter Encryption Key', 351, 'T', null), ('Decrypt', 352, 'T', null), ('Transfer Table', 368, 'T', null);
create table master.syslanguages (langid smallint, dateformat char(3), datefirst tinyint, upgrade int, name varchar(30),
 alias varchar(30), months varchar(251), shortmonths varchar(119), days varchar(216));
