-- The real-time messaging of a stand-in server (see Messaging), loaded after remoteservers.sql: the
-- option that turns it on, the provider classes (a provider is a sysservers row of such a class, its
-- URL the network name; its login mappings are external logins, sysattributes class 9 type EL), and
-- the subscriptions.
insert into master.sysconfigures (config, "value", comment, status, name, parent) values
 (430, 1, 'enable real time messaging', 0, 'enable real time messaging', 1);
insert into master.syscurconfigs (config, "value", comment, status, defvalue, minimum_value, maximum_value, memory_used, display_level, datatype, unit, type)
 values (430, 1, 'enable real time messaging', 0, '0', 0, 1, 0, 10, 1, 'switch', 'dynamic');
insert into master.spt_values (name, number, type) values ('TIBCO_JMS', 12, 'X'), ('IBM_MQ', 13, 'X');
create table master.sysmsgsubscriptions (name varchar(255), endpoint varchar(1024), filter varchar(1024), delivery varchar(10),
 durable varchar(255), clientid varchar(255));
