-- The catalog of a stand-in server (see SybDriver) for its administration, loaded after catalog.sql:
-- the built-in functions written in Java (see Administration), and the tables and rows of devices
-- and caches, server resources and activity, and security.
create alias str for 'com.sybase.jdbc4.jdbc.Administration.str';
create alias valid_name for 'com.sybase.jdbc4.jdbc.Administration.validName';
create alias config_admin for 'com.sybase.jdbc4.jdbc.Administration.configAdmin';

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
