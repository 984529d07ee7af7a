-- The job scheduler of a stand-in server (see JobScheduler), loaded after catalog.sql: its database
-- sybmgmtdb (made a copy of model like the others, dbo being sa), its roles (sa holds js_admin_role),
-- its configuration options, and the tables its procedures keep jobs, schedules, scheduled jobs,
-- runs, their output and the job templates in. Times are kept as timestamps; the procedures send them
-- as text.
insert into master.sysdatabases (name, dbid, suid, status, crdate, status2, def_remote_loc, status3, status4) values
 ('sybmgmtdb', 5, 1, 0, '2026-01-01 00:00:00', 0, null, 0, 0);
insert into master.sysusages values (5, 7, 0, 38400, 0, 36000, '2026-01-01 00:00:00', 1);
-- the installation script's mark
insert into master.sysattributes (class, attribute, object_type, object_cinfo, int_value) values (24, 0, 'JS', 'installjsdb', 1);

insert into master.syssrvroles (srid, name, status, logincount) values
 (26, 'js_admin_role', 0, 0), (27, 'js_user_role', 0, 0), (28, 'js_client_role', 0, 0);
insert into master.sysloginroles values (1, 26, 0, null);

-- enable job scheduler: the task starts with the server; the interval is in minutes, the output in bytes
insert into master.sysconfigures (config, "value", comment, status, name, parent) values
 (420, 1, 'enable job scheduler', 0, 'enable job scheduler', 1),
 (421, 1, 'job scheduler interval', 0, 'job scheduler interval', 1),
 (422, 32, 'job scheduler tasks', 0, 'job scheduler tasks', 1),
 (423, 32768, 'maximum job output', 0, 'maximum job output', 1),
 (424, 30, 'percent database for history', 0, 'percent database for history', 1),
 (425, 30, 'percent database for output', 0, 'percent database for output', 1),
 (426, 20, 'percent history free', 0, 'percent history free', 1),
 (427, 20, 'percent output free', 0, 'percent output free', 1);
insert into master.syscurconfigs (config, "value", comment, status, defvalue, minimum_value, maximum_value, memory_used, display_level, datatype, unit, type)
 select config, "value", comment, status, cast("value" as varchar), 0, 2147483647, 0, 10, 1, 'number', 'dynamic'
 from master.sysconfigures where config between 420 and 427;

create schema sybmgmtdb;
create table sybmgmtdb.js_jobs (jobid int primary key, jname varchar(255), jdesc varchar(255), jowner varchar(30), created timestamp,
 jproperties varchar(255), default_timeout int, tmpl_id int);
create table sybmgmtdb.js_commands (jobid int, seq int, text varchar(8000));
-- days: bit n-1 for weekday n (1 Sunday); dates: bit n for date n, bit 0 the last day of the month
create table sybmgmtdb.js_schedules (schedid int primary key, sname varchar(255), sdesc varchar(255), sowner varchar(30),
 created timestamp, sproperties varchar(255), repeats int, units varchar(10), startdate date, starttime time, enddate date,
 endtime time, days int, dates int, nextrun timestamp);
-- state: W waiting, R2 running; nextrun: the schedule's next time after the last check, while enabled
create table sybmgmtdb.js_scheduledjobs (sjobid int primary key, jobid int, schedid int, enabled int, sjproperties varchar(255),
 sjowner varchar(30), created timestamp, server varchar(255), timeout int, state varchar(2), lastrun timestamp, lastcode int,
 lasterror int, nextrun timestamp);
-- state: R2 running, C2 completed, T2 terminated; exit_code 1 for a run without errors
create table sybmgmtdb.js_history (runid int primary key, sjobid int, jname varchar(255), sname varchar(255), state varchar(2),
 starttime timestamp, endtime timestamp, exit_code int, user_code int, atat_error int, os_code int, user_run varchar(30),
 user_req varchar(30), smsg varchar(255), lmsg varchar(1024), logsize int, server varchar(255), spid int);
create table sybmgmtdb.js_output (runid int, seq int, text varchar(8000));
create table sybmgmtdb.js_templates (jtid int primary key, jtname varchar(255), jtversion varchar(30), jtdesc varchar(255),
 jtowner varchar(30), created timestamp, jtgroup varchar(255), jtlanguage varchar(10), xml varchar(8000));
-- The job templates that come with the scheduler: each a template document (its parameters become the
-- job's variables, declared and set before the command text runs).
insert into sybmgmtdb.js_templates values
 (1, 'Set a database option', '1.0', 'Sets or clears an option of a database', 'sa', '2026-01-01 00:00:00', 'Databases', 'en',
  '<template><name>Set a database option</name><version>1.0</version><creator>sa</creator><owner>sa</owner>'
  || '<dateModified>2026-01-01</dateModified><group>Databases</group><shortDocumentation>Sets or clears an option of a database.'
  || '</shortDocumentation><documentation>Runs sp_dboption on the database with the option and the value given.</documentation>'
  || '<jobType>SQL</jobType><command><documentation>Sets the option.</documentation><procsUsed><procName>sp_dboption</procName>'
  || '<procVersion>15.5</procVersion></procsUsed><text>exec sp_dboption @dbname, @optname, @optvalue</text></command>'
  || '<parameter><name>dbname</name><documentation>The database whose option changes.</documentation><order>1</order>'
  || '<label>Database:</label><guiDataType><gtype>String</gtype></guiDataType><tdsDataType>varchar(30)</tdsDataType>'
  || '<defaultValue></defaultValue><required>true</required></parameter>'
  || '<parameter><name>optname</name><documentation>The option, as sp_dboption names it.</documentation><order>2</order>'
  || '<label>Option:</label><guiDataType><gtype>String</gtype></guiDataType><tdsDataType>varchar(60)</tdsDataType>'
  || '<defaultValue>select into</defaultValue><required>true</required></parameter>'
  || '<parameter><name>optvalue</name><documentation>true to set the option, false to clear it.</documentation><order>3</order>'
  || '<label>Value:</label><guiDataType><gtype>String</gtype></guiDataType><tdsDataType>varchar(5)</tdsDataType>'
  || '<defaultValue>true</defaultValue><required>true</required></parameter></template>'),
 (2, 'Add a login', '1.0', 'Adds a login with its password and default database', 'sa', '2026-01-01 00:00:00', 'Logins', 'en',
  '<template><name>Add a login</name><version>1.0</version><creator>sa</creator><owner>sa</owner>'
  || '<dateModified>2026-01-01</dateModified><group>Logins</group><shortDocumentation>Adds a login.</shortDocumentation>'
  || '<documentation>Runs sp_addlogin with the name, password and default database given.</documentation><jobType>SQL</jobType>'
  || '<command><documentation>Adds the login.</documentation><procsUsed><procName>sp_addlogin</procName>'
  || '<procVersion>15.5</procVersion></procsUsed><text>exec sp_addlogin @login, @password, @defdb</text></command>'
  || '<parameter><name>login</name><documentation>The new login.</documentation><order>1</order><label>Login:</label>'
  || '<guiDataType><gtype>String</gtype></guiDataType><tdsDataType>varchar(30)</tdsDataType><defaultValue></defaultValue>'
  || '<required>true</required></parameter>'
  || '<parameter><name>password</name><documentation>Its password.</documentation><order>2</order><label>Password:</label>'
  || '<guiDataType><gtype>String</gtype></guiDataType><tdsDataType>varchar(30)</tdsDataType><defaultValue></defaultValue>'
  || '<required>true</required></parameter>'
  || '<parameter><name>defdb</name><documentation>Its default database.</documentation><order>3</order><label>Database:</label>'
  || '<guiDataType><gtype>String</gtype></guiDataType><tdsDataType>varchar(30)</tdsDataType><defaultValue>master</defaultValue>'
  || '<required>true</required></parameter></template>');
