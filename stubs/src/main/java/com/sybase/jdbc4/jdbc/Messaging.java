// Part of the database-server stand-in (see SybDriver): sp_msgadmin, the administration of a
// stand-in server's real-time messaging (see messaging.sql): messaging providers, the logins that
// map the server's logins and roles to a provider's users, and subscriptions to the providers'
// queues and topics.
package com.sybase.jdbc4.jdbc;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class Messaging extends ProcCall {
    /** sp_msgadmin 'list'|'register'|'remove'|'default', 'provider'|'subscription'|'login', then the object's arguments. */
    static final Map<String, List<String>> PARAMS = Collections.singletonMap("sp_msgadmin",
            Arrays.asList("@cmd", "@type", "@p1", "@p2", "@p3", "@p4", "@p5", "@p6", "@p7"));

    Messaging(StatementHandler st, String name) {
        super(st, name);
    }

    /** The provider's srvid, or an error. */
    private Object provider(String name) throws SQLException {
        Object id = _s.one("select s.srvid from master.sysservers s, master.spt_values v where s.srvclass = v.number and v.type = 'X'"
                + " and v.number in (12, 13) and s.srvname = ?", name);
        if (id == null)
            throw error("There is no messaging provider named '" + name + "'.", 19400);
        return id;
    }

    void call(String[] a) throws SQLException {
        String what = Dialect.lower(a[0] + " " + a[1]);
        if (!what.startsWith("list") && !_s.hasRole("sa_role") && !_s.hasRole("sso_role"))
            throw error("Only a System Administrator or System Security Officer can change the messaging services.", 10353);
        switch (what) {
        case "list provider":
            result("select s.srvname as provider, s.srvnetname as url, v.name as class from master.sysservers s, master.spt_values v"
                    + " where s.srvclass = v.number and v.type = 'X' and v.number in (12, 13) and (? is null or s.srvname = ?)"
                    + " order by s.srvname", a[2], a[2]);
            break;
        case "register provider": {
            Object cls = _s.one("select number from master.spt_values where type = 'X' and number in (12, 13) and name = ?", a[3]);
            if (cls == null)
                throw error("'" + a[3] + "' is not a messaging provider class.", 19401);
            Object old = _s.one("select srvclass from master.sysservers where srvname = ?", a[2]);
            if (old != null && ((Number) old).intValue() != 12 && ((Number) old).intValue() != 13)
                throw error("A server named '" + a[2] + "' already exists.", 19402);
            if (old != null) { // registered again: its URL and class change
                update("update master.sysservers set srvnetname = ?, srvclass = ? where srvname = ?", a[4], cls, a[2]);
                print("Messaging provider '" + a[2] + "' changed.");
                break;
            }
            update("insert into master.sysservers (srvid, srvstatus, srvname, srvnetname, srvclass, srvcost, srvstatus2)"
                    + " select coalesce(max(srvid), 0) + 1, 0, ?, ?, ?, 0, 0 from master.sysservers", a[2], a[4], cls);
            print("Messaging provider '" + a[2] + "' registered.");
            break;
        }
        case "remove provider": {
            Object id = provider(a[2]);
            update("delete from master.sysattributes where class = 9 and object_type = 'EL' and object_info1 = ?", id);
            update("delete from master.sysservers where srvid = ?", id);
            print("Messaging provider '" + a[2] + "' removed.");
            break;
        }
        case "list login": // logins, then roles: the provider, the login or role (null for the default), the provider's user
            result("select s.srvname as provider, l.name as login, a.object_cinfo as username from master.sysattributes a"
                    + " join master.sysservers s on a.object_info1 = s.srvid left join master.syslogins l on a.object = l.suid"
                    + " where a.class = 9 and a.object_type = 'EL' and a.object_info2 is null and s.srvname = ? order by l.name", a[2]);
            result("select s.srvname as provider, r.name as role, a.object_cinfo as username from master.sysattributes a"
                    + " join master.sysservers s on a.object_info1 = s.srvid join master.syssrvroles r on a.object_info2 = r.srid"
                    + " where a.class = 9 and a.object_type = 'EL' and s.srvname = ? order by r.name", a[2]);
            break;
        case "register login":
        case "default login": {
            // register: provider, login, user, password[, role] (the login null with a role); default: provider, user, password
            boolean dflt = what.startsWith("default");
            Object id = provider(a[2]);
            Object suid = dflt || a[3] == null ? null : _s.one("select suid from master.syslogins where name = ?", a[3]);
            Object role = dflt || a[6] == null ? null : _s.one("select srid from master.syssrvroles where name = ?", a[6]);
            if (!dflt && suid == null && role == null)
                throw error("Name a login or a role that exists.", 17231);
            update("delete from master.sysattributes where class = 9 and object_type = 'EL' and object_info1 = ?"
                    + " and coalesce(object, -1) = coalesce(?, -1) and coalesce(object_info2, -1) = coalesce(?, -1)", id, suid, role);
            update("insert into master.sysattributes (class, attribute, object_type, object_cinfo, object, object_info1, object_info2,"
                    + " char_value) values (9, 0, 'EL', ?, ?, ?, ?, ?)", dflt ? a[3] : a[4], suid, id, role,
                    Server.hash(String.valueOf(dflt ? a[4] : a[5])));
            print("Login mapping of '" + a[2] + "' registered.");
            break;
        }
        case "remove login": {
            // provider, login (null: the default login, or a role's mapping when a role follows)
            Object id = provider(a[2]);
            Object suid = a[3] == null ? null : _s.one("select suid from master.syslogins where name = ?", a[3]);
            Object role = a[4] == null ? null : _s.one("select srid from master.syssrvroles where name = ?", a[4]);
            if (update("delete from master.sysattributes where class = 9 and object_type = 'EL' and object_info1 = ?"
                    + " and coalesce(object, -1) = coalesce(?, -1) and coalesce(object_info2, -1) = coalesce(?, -1)", id, suid, role) == 0)
                throw error("There is no such login mapping of '" + a[2] + "'.", 19403);
            print("Login mapping removed.");
            break;
        }
        case "list subscription":
            result("select name, endpoint, filter, delivery, durable, clientid from master.sysmsgsubscriptions"
                    + " where ? is null or name = ? order by name", a[2], a[2]);
            break;
        case "register subscription": {
            // name, end point (provider or class:url, then ?queue=|topic=), filter, local|nolocal[, durable name, client id]
            if (_s.one("select 1 from master.sysmsgsubscriptions where name = ?", a[2]) != null)
                throw error("A subscription named '" + a[2] + "' already exists.", 19404);
            String point = a[3] == null ? "" : a[3];
            int q = point.indexOf('?');
            if (q < 0 || !(point.startsWith("queue=", q + 1) || point.startsWith("topic=", q + 1)))
                throw error("The end point '" + point + "' names no queue= or topic=.", 19405);
            String provider = point.substring(0, q);
            if (!provider.contains(":"))
                provider(provider);
            if (a[6] != null && !point.startsWith("topic=", q + 1))
                throw error("Only a topic takes a durable subscription.", 19406);
            update("insert into master.sysmsgsubscriptions values (?, ?, ?, ?, ?, ?)", a[2], point, a[4],
                    a[5] == null ? "local" : a[5], a[6], a[7]);
            print("Subscription '" + a[2] + "' registered.");
            break;
        }
        case "remove subscription":
            if (update("delete from master.sysmsgsubscriptions where name = ?", a[2]) == 0)
                throw error("There is no subscription named '" + a[2] + "'.", 19407);
            print("Subscription '" + a[2] + "' removed.");
            break;
        default:
            throw error("sp_msgadmin: unknown command '" + a[0] + "', '" + a[1] + "'.", 19408);
        }
    }
}
