-- The catalog rows a stand-in server (see SybDriver) holds for its databases (see Databases), loaded
-- before the databases are copied from model: the durability of each database (1 full,
-- 5 at_shutdown, 6 no_recovery), the default temporary database group (id 0) with tempdb in it, and
-- the server's default grow-by size of a database device's expansion (see sp_dbextend).
alter table master.sysdatabases add column if not exists durability int default 1;
update master.sysdatabases set durability = 1;

insert into master.sysattributes (class, attribute, object_type, object_cinfo, object, int_value, char_value) values
 (16, 0, 'GR', 'default', null, 0, null),
 (16, 1, 'D', 'tempdb', 0, null, null),
 (19, 71, 'DV', 'default', 4, 0, '10M');
