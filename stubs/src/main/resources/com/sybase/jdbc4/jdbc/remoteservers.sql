-- The remote servers of a stand-in server (see RemoteServers), loaded after cluster.sql, which holds
-- sysservers: the server classes (spt_values type X, a server's srvclass), the server options
-- (type A, bits of a server's srvstatus; "timeouts" is on while its bit is clear), and the login
-- mappings (sysremotelogins: remoteusername null maps every remote login, suid -1 to the login of
-- the same name; status 1 trusted). External logins are sysattributes rows of class 9, type EL.
-- The high-availability companion (see Companion): "enable HA", and the server's side of a companionship
-- (role P primary or S secondary, its @@cmpstate mode).
insert into master.spt_values (name, number, type) values
 ('SYSSERVERS.SRVCLASS', -1, 'X'), ('local', 0, 'X'), ('ASEnterprise', 1, 'X'), ('ASAnywhere', 2, 'X'), ('ASIQ', 3, 'X'),
 ('sds', 4, 'X'), ('direct_connect', 5, 'X'), ('db2', 6, 'X'), ('sql_server', 7, 'X'), ('access_server', 8, 'X'),
 ('RPCServer', 9, 'X'), ('XPServer', 10, 'X'), ('ASEJB', 11, 'X');
insert into master.spt_values (name, number, type) values
 ('timeouts', 1, 'A'), ('net password encryption', 2, 'A'), ('readonly', 4, 'A'), ('rpc security model A', 8, 'A'),
 ('rpc security model B', 16, 'A'), ('negotiated logins', 32, 'A'), ('enable login redirection', 64, 'A'),
 ('relocated joins', 128, 'A');
create table master.sysremotelogins (remoteserverid smallint, remoteusername varchar(30), suid int, status smallint);
insert into master.sysconfigures (config, "value", comment, status, name, parent) values (431, 0, 'enable HA', 0, 'enable HA', 1);
insert into master.syscurconfigs (config, "value", comment, status, defvalue, minimum_value, maximum_value, memory_used, display_level, datatype, unit, type)
 values (431, 0, 'enable HA', 0, '0', 0, 1, 0, 10, 1, 'switch', 'dynamic');
create table master.syscompanion (companion varchar(255), role char(1), mode int);
-- A cluster's backup servers (see the agent's cluster plug-in): whether an instance's backup server takes over another's dumps.
insert into master.sysconfigures (config, "value", comment, status, name, parent) values
 (438, 0, 'enable backupserver HA', 0, 'enable backupserver HA', 1);
insert into master.syscurconfigs (config, "value", comment, status, defvalue, minimum_value, maximum_value, memory_used, display_level, datatype, unit, type)
 values (438, 0, 'enable backupserver HA', 0, '0', 0, 1, 0, 10, 1, 'switch', 'dynamic');
