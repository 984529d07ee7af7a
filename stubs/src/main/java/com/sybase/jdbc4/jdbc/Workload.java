// Part of the database-server stand-in (see SybDriver): a cluster instance's view of its cluster
// and its workload management (see workload.sql). The instances and their load are read from the
// cluster's quorum device, the server programs that run and the instances' sessions each time a
// statement reads sysinstances, syslisteners, monWorkloadRaw or the logical clusters; sp_cluster
// keeps the logical clusters (their base and failover instances, routes and modes) and the load
// profiles, and brings logical clusters online, offline, over to their failover instances and back.
package com.sybase.jdbc4.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class Workload extends ProcCall {
    /** sp_cluster 'logical'|'profile', command, name, then the command's arguments. */
    static final Map<String, List<String>> PARAMS = Collections.singletonMap("sp_cluster",
            Arrays.asList("@area", "@cmd", "@name", "@p1", "@p2", "@p3", "@p4"));

    private static final List<String> VIEWS = Arrays.asList("sysinstances", "syslisteners", "monworkloadraw", "monlogicalcluster",
            "monlogicalclusterinstance", "monworkloadprofile", "monworkload", "monworkloadpreview");

    Workload(StatementHandler st, String name) {
        super(st, name);
    }

    /** Before a statement that reads the cluster's tables: they take the cluster's present state. */
    static void refresh(Session s, List<String> t) throws SQLException {
        boolean reads = false;
        for (String tok : t)
            reads |= VIEWS.contains(Dialect.lower(tok));
        if (!reads)
            return;
        ProcCall.update(s, "delete from master.sysinstances");
        ProcCall.update(s, "delete from master.syslisteners");
        ProcCall.update(s, "delete from master.monWorkloadRaw");
        for (String[] i : ClusterCommands.instances(s.server.name)) {
            // id, name, node, online, the server program's start
            boolean online = i[3] != null;
            int id = Integer.parseInt(i[0]);
            int connections = online ? Server.sessions(i[1]) : 0;
            ProcCall.update(s, "insert into master.sysinstances values (?, ?, ?, ?, ?, ?, ?, null)", i[1], id, online ? "online" : "offline",
                    i[2], online ? Timestamp.from(java.time.Instant.parse(i[3])) : null, connections, online ? 1 : 0);
            Integer port = null;
            for (Map.Entry<Integer, String> e : Server.configured().entrySet())
                if (e.getValue().equalsIgnoreCase(i[1]))
                    port = e.getKey();
            ProcCall.update(s, "insert into master.syslisteners values (?, 'tcp', ?)", id, "localhost " + (port == null ? "" : port));
            if (online)
                ProcCall.update(s, "insert into master.monWorkloadRaw values (?, ?, ?, 0, 0, 0, 0, 0)", i[1], id, connections);
        }
        // the logical cluster "system" holds every instance as a base instance
        ProcCall.update(s, "delete from master.monLogicalClusterInstance where LCID = 1");
        ProcCall.update(s, "insert into master.monLogicalClusterInstance select 1, 'system', name, id, state, 'base', 0, null from master.sysinstances");
        // an instance serves an online logical cluster while it runs, unless a command took it offline (Mark); a failover
        // instance serves it while a base instance is failed over
        ProcCall.update(s, "update master.monLogicalClusterInstance i set State = case when Mark in ('offline', 'inactive') then Mark"
                + " when Mark = 'failed over' or (select state from master.sysinstances where id = i.InstanceID) <> 'online'"
                + " or (select State from master.monLogicalCluster where LCID = i.LCID) <> 'online' then 'offline'"
                + " when Type = 'base' or exists (select 1 from master.monLogicalClusterInstance b where b.LCID = i.LCID"
                + " and b.Mark = 'failed over') then 'online' else 'offline' end");
        ProcCall.update(s, "update master.monLogicalCluster m set BaseInstances = (select count(*) from master.monLogicalClusterInstance"
                + " where LCID = m.LCID and Type = 'base'), ActiveBaseInstances = (select count(*) from master.monLogicalClusterInstance"
                + " where LCID = m.LCID and Type = 'base' and State = 'online'), FailoverInstances = (select count(*)"
                + " from master.monLogicalClusterInstance where LCID = m.LCID and Type = 'failover'), ActiveFailoverInstances ="
                + " (select count(*) from master.monLogicalClusterInstance where LCID = m.LCID and Type = 'failover' and State = 'online'),"
                + " ActiveConnections = (select coalesce(sum(r.ConnectionsRaw), 0) from master.monWorkloadRaw r,"
                + " master.monLogicalClusterInstance i where i.LCID = m.LCID and i.InstanceName = r.InstanceName and i.State = 'online')");
        // a user connection's score is its share of "number of user connections"; the other raw metrics are shares already
        ProcCall.update(s, "delete from master.monWorkloadPreview");
        ProcCall.update(s, "delete from master.monWorkload");
        ProcCall.update(s, "insert into master.monWorkloadPreview select InstanceName, InstanceID, Name, (c * ConnectionsWeight + CpuRaw * CpuWeight"
                + " + RunQueueRaw * RunQueueWeight + IoLoadRaw * IoLoadWeight + EngineRaw * EngineWeight + UserRaw * UserWeight) / 100,"
                + " c, CpuRaw, RunQueueRaw, IoLoadRaw, EngineRaw, UserRaw from (select r.*, least(100, r.ConnectionsRaw * 100 /"
                + " (select greatest(1, \"value\") from master.syscurconfigs where config = 102)) as c from master.monWorkloadRaw r) r,"
                + " master.monWorkloadProfile p");
        ProcCall.update(s, "insert into master.monWorkload select p.InstanceName, p.InstanceID, i.LogicalClusterName, p.LoadProfileName,"
                + " p.LoadScore, p.ConnectionsScore, p.CpuScore, p.RunQueueScore, p.IoLoadScore, p.EngineScore, p.UserScore"
                + " from master.monLogicalClusterInstance i, master.monLogicalCluster c, master.monWorkloadPreview p"
                + " where i.LCID = c.LCID and i.State = 'online' and p.InstanceID = i.InstanceID and p.LoadProfileName = c.LoadProfile");
    }

    private Object lc(String name) throws SQLException {
        Object id = _s.one("select LCID from master.monLogicalCluster where Name = ?", name);
        if (id == null)
            throw error("There is no logical cluster named '" + name + "'.", 19300);
        return id;
    }

    private Object instance(String name) throws SQLException {
        refresh(_s, Collections.singletonList("sysinstances"));
        Object id = _s.one("select id from master.sysinstances where name = ?", name);
        if (id == null)
            throw error("There is no instance named '" + name + "' in the cluster.", 19301);
        return id;
    }

    private Object profile(String name) throws SQLException {
        Object id = _s.one("select ProfileID from master.monWorkloadProfile where Name = ?", name);
        if (id == null)
            throw error("There is no load profile named '" + name + "'.", 19302);
        return id;
    }

    /** The instances a command names: the whole logical cluster, or its instance given after 'instance'. */
    private String which(String scope, String instance) throws SQLException {
        return "instance".equalsIgnoreCase(scope) ? String.valueOf(instance(instance)) : null;
    }

    void call(String[] a) throws SQLException {
        if (!_s.hasRole("sa_role") && !_s.hasRole("ha_role"))
            throw error("Only a System Administrator can change the workload management.", 10353);
        if (ClusterCommands.instances(_s.server.name).isEmpty())
            throw error("Server '" + _s.server.name + "' is not an instance of a running cluster.", 11101);
        String area = Dialect.lower(String.valueOf(a[0])), cmd = Dialect.lower(String.valueOf(a[1])), name = a[2];
        String kind = a[3] == null ? "" : Dialect.lower(a[3]);
        if (area.equals("profile")) {
            profileCommand(cmd, name, kind, a);
            return;
        }
        if (!area.equals("logical"))
            throw error("sp_cluster: unknown area '" + a[0] + "'.", 19303);
        if (cmd.equals("drop") && kind.equals("cluster") && lc(name).equals(1))
            throw error("The logical cluster 'system' cannot be dropped.", 19304);
        switch (cmd) {
        case "create":
            if (_s.one("select 1 from master.monLogicalCluster where Name = ?", name) != null)
                throw error("A logical cluster named '" + name + "' already exists.", 19305);
            update("insert into master.monLogicalCluster select max(LCID) + 1, ?, 'offline', 0, 0, 0, 0, 0, 'system', 'instance',"
                    + " 'automatic', 'instance', '', 'sybase_profile_oltp', 1 from master.monLogicalCluster", name);
            print("Logical cluster '" + name + "' created.");
            break;
        case "add":
            if (kind.equals("route")) {
                // route: application, login or alias, and its key; a key routes to one logical cluster
                if (_s.one("select 1 from master.monLogicalClusterRoute where RouteType = ? and RouteKey = ?", a[4], a[5]) != null)
                    throw error("The " + a[4] + " route '" + a[5] + "' already routes to a logical cluster.", 19306);
                update("insert into master.monLogicalClusterRoute values (?, ?, ?, ?)", lc(name), name, a[4], a[5]);
            } else {
                Object lc = lc(name);
                for (String inst : String.valueOf(a[4]).split("\\s*,\\s*")) {
                    Object id = instance(inst);
                    if (_s.one("select 1 from master.monLogicalClusterInstance where LCID = ? and InstanceID = ?", lc, id) != null)
                        throw error("Instance '" + inst + "' already belongs to logical cluster '" + name + "'.", 19307);
                    update("insert into master.monLogicalClusterInstance values (?, ?, ?, ?, 'offline', ?, ?, null)", lc, name, inst, id,
                            kind.equals("failover") ? "failover" : "base", kind.equals("failover") && a[5] != null ? Integer.valueOf(a[5]) : 0);
                }
            }
            print("Logical cluster '" + name + "' changed.");
            break;
        case "drop":
            if (kind.equals("cluster")) {
                Object lc = lc(name);
                if (!"offline".equals(_s.one("select State from master.monLogicalCluster where LCID = ?", lc))
                        && !"inactive".equals(_s.one("select State from master.monLogicalCluster where LCID = ?", lc)))
                    throw error("Logical cluster '" + name + "' must be offline or inactive to be dropped.", 19308);
                for (String table : new String[] { "monLogicalClusterRoute", "monLogicalClusterInstance", "monLogicalCluster" })
                    update("delete from master." + table + " where LCID = ?", lc);
            } else if (kind.equals("route")) {
                if (update("delete from master.monLogicalClusterRoute where LCID = ? and RouteType = ? and RouteKey = ?", lc(name), a[4], a[5]) == 0)
                    throw error("Logical cluster '" + name + "' has no " + a[4] + " route '" + a[5] + "'.", 19309);
            } else if (update("delete from master.monLogicalClusterInstance where LCID = ? and InstanceID = ? and Type = ?", lc(name),
                    instance(a[4]), kind.equals("failover") ? "failover" : "base") == 0) {
                throw error("Instance '" + a[4] + "' is no " + kind + " instance of '" + name + "'.", 19310);
            }
            print("Logical cluster '" + name + "' changed.");
            break;
        case "online": {
            String id = a[3] == null ? null : String.valueOf(instance(a[3]));
            update("update master.monLogicalCluster set State = 'online' where LCID = ?", lc(name));
            update("update master.monLogicalClusterInstance set Mark = null where LCID = ? and (? is null or InstanceID = ?)"
                    + " and Mark in ('offline', 'inactive')", lc(name), id, id);
            print("Logical cluster '" + name + "' is online.");
            break;
        }
        case "offline":
        case "deactivate": {
            String id = which(kind, a[4]);
            String state = cmd.equals("offline") ? "offline" : "inactive";
            if (id == null)
                update("update master.monLogicalCluster set State = ? where LCID = ?", state, lc(name));
            else
                update("update master.monLogicalClusterInstance set Mark = ? where LCID = ? and InstanceID = ?", state, lc(name), id);
            print("Logical cluster '" + name + "'" + (id == null ? "" : ", instance " + a[4] + ",") + " is " + state + ".");
            break;
        }
        case "failover":
        case "failback": {
            // failover: the base instances (or the one named) stop serving it and its failover instances take over
            String id = which(kind, a[4]);
            Object lc = lc(name);
            if (cmd.equals("failover") && _s.one("select 1 from master.monLogicalClusterInstance where LCID = ? and Type = 'failover'", lc) == null)
                throw error("Logical cluster '" + name + "' has no failover instances.", 19311);
            update("update master.monLogicalClusterInstance set Mark = ? where LCID = ? and Type = 'base' and (? is null or InstanceID = ?)",
                    cmd.equals("failover") ? "failed over" : null, lc, id, id);
            print("Logical cluster '" + name + "' " + (cmd.equals("failover") ? "failed over." : "failed back."));
            break;
        }
        case "set":
            setOption(name, kind, a[4]);
            break;
        default:
            throw error("sp_cluster: unknown command '" + a[1] + "'.", 19303);
        }
    }

    private void setOption(String name, String option, String value) throws SQLException {
        Object lc = lc(name);
        String v = value == null ? "" : Dialect.lower(value);
        switch (option) {
        case "load_profile":
            profile(value);
            update("update master.monLogicalCluster set LoadProfile = ? where LCID = ?", value, lc);
            break;
        case "system_view":
        case "startup":
        case "down_routing": {
            List<String> ok = option.equals("system_view") ? Arrays.asList("instance", "cluster")
                    : option.equals("startup") ? Arrays.asList("automatic", "manual") : Arrays.asList("system", "open", "disconnect");
            if (!ok.contains(v))
                throw error("'" + value + "' is not one of " + ok + " for " + option + ".", 19312);
            String column = option.equals("system_view") ? "SystemView" : option.equals("startup") ? "StartupMode" : "DownRoutingMode";
            update("update master.monLogicalCluster set " + column + " = ? where LCID = ?", v, lc);
            break;
        }
        case "failover":
        case "fail_to_any": {
            String mode = String.valueOf(_s.one("select FailoverMode from master.monLogicalCluster where LCID = ?", lc));
            boolean any = option.equals("fail_to_any") ? v.equals("true") : mode.contains("fail_to_any");
            String type = option.equals("failover") ? v : mode.replace(", with fail_to_any", "");
            if (!type.equals("instance") && !type.equals("group"))
                throw error("'" + value + "' is not instance or group.", 19312);
            update("update master.monLogicalCluster set FailoverMode = ? where LCID = ?", type + (any ? ", with fail_to_any" : ""), lc);
            break;
        }
        case "login_distribution": {
            Object bit = _s.one("select low from master.spt_values where type = 'W2' and number = 8 and name = ?", v);
            if (bit == null)
                throw error("'" + value + "' is not a login distribution mode.", 19312);
            update("update master.monLogicalCluster set Attributes = ? where LCID = ?", bit, lc);
            break;
        }
        case "open":
            // the open logical cluster takes the logins that no route sends elsewhere; one is open at a time
            update("update master.monLogicalCluster set Roles = trim(both ', ' from replace(Roles, 'open', ''))");
            update("update master.monLogicalCluster set Roles = case when Roles = '' then 'open' else Roles || ', open' end"
                    + " where LCID = ?", lc);
            break;
        default:
            throw error("sp_cluster: '" + option + "' is no option of a logical cluster.", 19312);
        }
        print("Logical cluster '" + name + "' changed.");
    }

    private static final List<String> WEIGHTS = Arrays.asList("user connections", "cpu busy", "run queue", "io load", "engine deficit",
            "user metric");
    private static final List<String> WEIGHT_COLUMNS = Arrays.asList("ConnectionsWeight", "CpuWeight", "RunQueueWeight",
            "IoLoadWeight", "EngineWeight", "UserWeight");

    private void profileCommand(String cmd, String name, String kind, String[] a) throws SQLException {
        switch (cmd) {
        case "create":
            if (_s.one("select 1 from master.monWorkloadProfile where Name = ?", name) != null)
                throw error("A load profile named '" + name + "' already exists.", 19313);
            update("insert into master.monWorkloadProfile select max(ProfileID) + 1, ?, 'user', 0, 0, 0, 0, 0, 0, 0, 0, 0"
                    + " from master.monWorkloadProfile", name);
            break;
        case "drop":
            if ("system".equals(_s.one("select Type from master.monWorkloadProfile where ProfileID = ?", profile(name))))
                throw error("The system load profile '" + name + "' cannot be dropped.", 19314);
            if (_s.one("select Name from master.monLogicalCluster where LoadProfile = ?", name) != null)
                throw error("Load profile '" + name + "' is used by logical cluster '"
                        + _s.one("select Name from master.monLogicalCluster where LoadProfile = ?", name) + "'.", 19315);
            update("delete from master.monWorkloadProfile where Name = ?", name);
            break;
        case "set": {
            profile(name);
            if ("system".equals(_s.one("select Type from master.monWorkloadProfile where Name = ?", name)))
                throw error("The system load profile '" + name + "' cannot be changed.", 19314);
            int value;
            try {
                value = Integer.parseInt(String.valueOf(a[5]).trim());
            } catch (NumberFormatException e) {
                throw error("'" + a[5] + "' is not a number.", 19316);
            }
            String metric = Dialect.lower(String.valueOf(a[4]));
            String column = kind.equals("weight") && WEIGHTS.contains(metric) ? WEIGHT_COLUMNS.get(WEIGHTS.indexOf(metric))
                    : kind.equals("threshold") && metric.equals("login") ? "LoginThreshold"
                    : kind.equals("threshold") && metric.equals("dynamic") ? "DynamicThreshold"
                    : kind.equals("threshold") && metric.equals("hysteresis") ? "Hysteresis" : null;
            if (column == null)
                throw error("'" + a[4] + "' is no " + kind + " of a load profile.", 19317);
            if (value < 0 || value > 100 && !column.equals("Hysteresis"))
                throw error("A " + kind + " is from 0 to 100.", 19318);
            update("update master.monWorkloadProfile set " + column + " = ? where Name = ?", value, name);
            break;
        }
        default:
            throw error("sp_cluster: unknown command '" + a[1] + "'.", 19303);
        }
        print("Load profile '" + name + "' " + cmd + (cmd.endsWith("e") ? "d." : cmd.equals("set") ? "." : "ped."));
    }
}
