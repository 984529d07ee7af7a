-- The remote servers of a stand-in server (see RemoteServers), loaded after cluster.sql, which holds
-- sysservers: the server classes (spt_values type X, a server's srvclass), the server options
-- (type A, bits of a server's srvstatus; "timeouts" is on while its bit is clear), and the login
-- mappings (sysremotelogins: remoteusername null maps every remote login, suid -1 to the login of
-- the same name; status 1 trusted). External logins are sysattributes rows of class 9, type EL.
insert into master.spt_values (name, number, type) values
 ('SYSSERVERS.SRVCLASS', -1, 'X'), ('local', 0, 'X'), ('ASEnterprise', 1, 'X'), ('ASAnywhere', 2, 'X'), ('ASIQ', 3, 'X'),
 ('sds', 4, 'X'), ('direct_connect', 5, 'X'), ('db2', 6, 'X'), ('sql_server', 7, 'X'), ('access_server', 8, 'X'),
 ('RPCServer', 9, 'X'), ('XPServer', 10, 'X'), ('ASEJB', 11, 'X');
insert into master.spt_values (name, number, type) values
 ('timeouts', 1, 'A'), ('net password encryption', 2, 'A'), ('readonly', 4, 'A'), ('rpc security model A', 8, 'A'),
 ('rpc security model B', 16, 'A'), ('negotiated logins', 32, 'A'), ('enable login redirection', 64, 'A'),
 ('relocated joins', 128, 'A');
create table master.sysremotelogins (remoteserverid smallint, remoteusername varchar(30), suid int, status smallint);
