-- A stand-in server's view of its shared-disk cluster and its workload management (see Workload),
-- loaded after cluster.sql. sysinstances, syslisteners and monWorkloadRaw are filled from the
-- running cluster when they are read; the logical clusters, their instances and routes, and the
-- load profiles are kept here. Every cluster has the logical cluster "system" and two profiles.
create table master.sysinstances (name varchar(255), id int, state varchar(20), hostname varchar(255), starttime timestamp,
 connections_active int, engines_online int, spare varchar(255));
create table master.syslisteners (instanceid int, net_type varchar(20), address_info varchar(255));
create table master.monWorkloadRaw (InstanceName varchar(255), InstanceID int, ConnectionsRaw int, CpuRaw int, RunQueueRaw int,
 IoLoadRaw int, EngineRaw int, UserRaw int);
-- the scores of each instance under each load profile (a metric's score is its share of its maximum, the
-- load score the weighted sum), and under the profile of each logical cluster it serves
create table master.monWorkloadPreview (InstanceName varchar(255), InstanceID int, LoadProfileName varchar(255), LoadScore int,
 ConnectionsScore int, CpuScore int, RunQueueScore int, IoLoadScore int, EngineScore int, UserScore int);
create table master.monWorkload (InstanceName varchar(255), InstanceID int, LogicalClusterName varchar(255), LoadProfileName varchar(255),
 LoadScore int, ConnectionsScore int, CpuScore int, RunQueueScore int, IoLoadScore int, EngineScore int, UserScore int);
create table master.monWorkloadProfile (ProfileID int, Name varchar(255), Type varchar(10), ConnectionsWeight int, CpuWeight int,
 RunQueueWeight int, IoLoadWeight int, EngineWeight int, UserWeight int, LoginThreshold int, DynamicThreshold int, Hysteresis int);
insert into master.monWorkloadProfile values
 (1, 'sybase_profile_oltp', 'system', 20, 30, 30, 10, 0, 10, 20, 60, 20),
 (2, 'sybase_profile_bcp', 'system', 40, 10, 20, 30, 0, 0, 20, 0, 20);
-- Attributes: a bit of a login distribution mode (spt_values W2 8)
create table master.monLogicalCluster (LCID int, Name varchar(255), State varchar(20), ActiveConnections int, BaseInstances int,
 ActiveBaseInstances int, FailoverInstances int, ActiveFailoverInstances int, DownRoutingMode varchar(20), FailoverMode varchar(40),
 StartupMode varchar(20), SystemView varchar(20), Roles varchar(30), LoadProfile varchar(255), Attributes int);
insert into master.monLogicalCluster values
 (1, 'system', 'online', 0, 0, 0, 0, 0, 'system', 'instance', 'automatic', 'instance', 'system', 'sybase_profile_oltp', 1);
-- Mark: the state a command put the instance in (offline, inactive, failed over), else null
create table master.monLogicalClusterInstance (LCID int, LogicalClusterName varchar(255), InstanceName varchar(255),
 InstanceID int, State varchar(20), Type varchar(10), FailoverGroup int, Mark varchar(20));
create table master.monLogicalClusterRoute (LCID int, LogicalClusterName varchar(255), RouteType varchar(20), RouteKey varchar(255));
insert into master.spt_values (name, number, type, low) values ('affinity', 8, 'W2', 1), ('round-robin', 8, 'W2', 2);
