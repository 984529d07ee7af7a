-- The catalog rows a stand-in server (see SybDriver) holds for the cluster commands, loaded after
-- catalog.sql: the status3 bit of a local system temporary database (sysdatabases.instanceid names
-- its instance), and the remote servers, of which only the backup server's default entry is defined.
insert into master.spt_values (name, number, type, low, high) values
 ('local system temp db', 256, 'D3', 0, 1);

create table master.sysservers (srvid smallint, srvstatus smallint, srvname varchar(255), srvnetname varchar(255),
 srvclass smallint, srvsecmech varchar(30), srvcost smallint, srvstatus2 int);
insert into master.sysservers (srvid, srvstatus, srvname, srvnetname, srvclass, srvcost, srvstatus2) values
 (1, 0, 'SYB_BACKUP', 'SYB_BACKUP', 7, 0, 0);
