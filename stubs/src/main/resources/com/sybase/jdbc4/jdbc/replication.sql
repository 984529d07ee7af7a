-- The replicator of a stand-in server (see Replication), loaded after catalog.sql: its distribution
-- database rep_ddb (a copy of model like the others) and the tables its procedures keep the
-- replicator's state, settings, trace flags, connections, publications, articles, subscriptions and
-- replicate articles in. A connection's or subscription's status: 1 up, 0 suspended, -1 errored, with its
-- reason (Active, Suspended or the error). Changes to the tables of primary articles are captured into the shadow tables rl_sh_<n>
-- of rep_ddb, each with its locator (txid_page, txid_row), and applied from there.
insert into master.sysdatabases (name, dbid, suid, status, crdate, status2, def_remote_loc, status3, status4) values
 ('rep_ddb', 21, 1, 0, '2026-01-01 00:00:00', 0, null, 0, 0);
insert into master.sysusages values (21, 7, 0, 5120, 15360, 5000, '2026-01-01 00:00:00', 2);

create schema rep_ddb;
create sequence rep_ddb.rl_txid;
create sequence rep_ddb.rl_shadow;
-- state: running, suspended or down
create table rep_ddb.rl_state (state varchar(10));
insert into rep_ddb.rl_state values ('running');
create table rep_ddb.rl_config (name varchar(30) primary key, type varchar(10), "value" varchar(30), pending varchar(30),
 defvalue varchar(30), legal varchar(30), category varchar(30), restart int, description varchar(255));
insert into rep_ddb.rl_config values
 ('status_monitoring', 'boolean', 'false', 'false', 'false', 'true, false', 'monitoring', 0, 'Whether the console polls the replication status'),
 ('monitor_delay', 'int', '60', '60', '60', '1-3600', 'monitoring', 0, 'Seconds between the console''s status polls'),
 ('apply_interval', 'int', '2', '2', '2', '1-3600', 'replication', 0, 'Seconds between the replicator''s passes over its subscriptions'),
 ('apply_batch', 'int', '100', '100', '100', '1-100000', 'replication', 0, 'Changes a subscription article takes in one pass');
create table rep_ddb.rl_trace (name varchar(30) primary key, "value" varchar(5), description varchar(255));
insert into rep_ddb.rl_trace values
 ('capture', 'false', 'Writes each change captured from a primary article to the trace file'),
 ('apply', 'false', 'Writes each change applied to a replicate article to the trace file');
-- type PRI or REP; locator: the last change captured (PRI) or applied (REP)
create table rep_ddb.rl_connections (type char(3), ds varchar(255), db varchar(30), maint_user varchar(30), lastcommit varchar(255),
 locator varchar(16), status int, reason varchar(255));
create table rep_ddb.rl_publications (name varchar(255) primary key, ds varchar(255), db varchar(30));
-- fields: the column ids of the primary object, as "1-3,5"
create table rep_ddb.rl_articles (pub varchar(255), owner varchar(30), name varchar(255), type varchar(10), shadow varchar(30),
 fields varchar(255));
create table rep_ddb.rl_subscriptions (name varchar(255) primary key, pub varchar(255), ds varchar(255), db varchar(30), status int,
 reason varchar(255));
-- valid: false until materialized or validated, then true; locator: the last change applied; created: 1 when the
-- replicator created the replicate table, which it drops with the article
create table rep_ddb.rl_reparticles (sub varchar(255), owner varchar(30), name varchar(255), powner varchar(30), pname varchar(255),
 type varchar(10), valid varchar(10), where_clause varchar(1024), fields varchar(255), lastcommit timestamp, locator varchar(16),
 created int);
