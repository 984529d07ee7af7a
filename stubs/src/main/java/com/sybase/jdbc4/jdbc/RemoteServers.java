// Part of the database-server stand-in (see SybDriver): the system procedures of a stand-in
// server's remote servers, over master's sysservers, sysremotelogins and sysattributes (see
// remoteservers.sql): adding, renaming and dropping servers, their options, the remote logins
// they map to local logins, and the external logins the server uses to log in to them.
package com.sybase.jdbc4.jdbc;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RemoteServers extends ProcCall {
    /** Each procedure with its parameter names, in order. */
    static final Map<String, List<String>> PARAMS = new LinkedHashMap<>();

    static {
        PARAMS.put("sp_addserver", Arrays.asList("@lname", "@class", "@pname"));
        PARAMS.put("sp_dropserver", Arrays.asList("@server", "@droplogins"));
        PARAMS.put("sp_serveroption", Arrays.asList("@server", "@optname", "@optvalue"));
        PARAMS.put("sp_addremotelogin", Arrays.asList("@remoteserver", "@loginame", "@remotename"));
        PARAMS.put("sp_dropremotelogin", Arrays.asList("@remoteserver", "@loginame", "@remotename"));
        PARAMS.put("sp_remoteoption", Arrays.asList("@remoteserver", "@loginame", "@remotename", "@optname", "@optvalue"));
        PARAMS.put("sp_addexternlogin", Arrays.asList("@server", "@loginame", "@externname", "@externpasswd", "@rolename"));
        PARAMS.put("sp_dropexternlogin", Arrays.asList("@server", "@loginame", "@rolename"));
    }

    RemoteServers(StatementHandler st, String name) {
        super(st, name);
    }

    /** The id of the named server in sysservers, or an error. */
    private Object server(String name) throws SQLException {
        Object id = _s.one("select srvid from master.sysservers where srvname = ?", name);
        if (id == null)
            throw error("There is no server named '" + name + "'.", 18255);
        return id;
    }

    /** The suid of a local login, or -1 (the login of the same name) for none. */
    private Object login(String name) throws SQLException {
        if (name == null)
            return -1;
        Object suid = _s.one("select suid from master.syslogins where name = ?", name);
        if (suid == null)
            throw error("There is no login named '" + name + "'.", 17231);
        return suid;
    }

    void call(String[] a) throws SQLException {
        if (!_s.hasRole("sa_role") && !_s.hasRole("sso_role"))
            throw error("Only a System Administrator or System Security Officer can change the remote servers.", 10353);
        switch (_name) {
        case "sp_addserver": {
            Object cls = _s.one("select number from master.spt_values where type = 'X' and number >= 0 and lower(name) = lower(?)",
                    a[1] == null ? "sql_server" : a[1]);
            if (cls == null)
                throw error("'" + a[1] + "' is not a server class.", 18254);
            String net = a[2] == null ? a[0] : a[2];
            Object old = _s.one("select srvnetname from master.sysservers where srvname = ?", a[0]);
            if (old != null) {
                update("update master.sysservers set srvnetname = ?, srvclass = ? where srvname = ?", net, cls, a[0]);
                print("Changing physical name of server '" + a[0] + "' from '" + old + "' to '" + net + "'.");
            } else {
                update("insert into master.sysservers (srvid, srvstatus, srvname, srvnetname, srvclass, srvcost, srvstatus2)"
                        + " select case when ? = 0 then 0 else coalesce(max(srvid), 0) + 1 end, 0, ?, ?, ?, 1000, 0"
                        + " from master.sysservers", cls, a[0], net, cls);
                print("Adding server '" + a[0] + "', physical name '" + net + "'.");
                print("Server added.");
            }
            break;
        }
        case "sp_dropserver": {
            Object id = server(a[0]);
            if (a[1] == null && _s.one("select 1 from master.sysremotelogins where remoteserverid = ?", id) != null)
                throw error("There are still remote logins for the server '" + a[0] + "'; drop them or use droplogins.", 18256);
            update("delete from master.sysremotelogins where remoteserverid = ?", id);
            update("delete from master.sysattributes where class = 9 and object_type = 'EL' and object_info1 = ?", id);
            update("delete from master.sysservers where srvid = ?", id);
            print("Server dropped.");
            break;
        }
        case "sp_serveroption": {
            if (a[0] == null) {
                result("select name as \"Settable server options.\" from master.spt_values where type = 'A' order by name");
                break;
            }
            Object id = server(a[0]);
            Object bit = _s.one("select number from master.spt_values where type = 'A' and name = ?", a[1]);
            if (bit == null)
                throw error("Server option '" + a[1] + "' does not exist.", 18257);
            boolean on = Arrays.asList("true", "on", "1").contains(Dialect.lower(String.valueOf(a[2])));
            // a set bit turns timeouts off
            boolean set = on != "timeouts".equals(a[1]);
            int status = ((Number) _s.one("select srvstatus from master.sysservers where srvid = ?", id)).intValue();
            int b = ((Number) bit).intValue();
            update("update master.sysservers set srvstatus = ? where srvid = ?", set ? status | b : status & ~b, id);
            print("Server option '" + a[1] + "' of '" + a[0] + "' is " + (on ? "on." : "off."));
            break;
        }
        case "sp_addremotelogin": {
            Object id = server(a[0]), suid = login(a[1]);
            if (_s.one("select 1 from master.sysremotelogins where remoteserverid = ? and coalesce(remoteusername, '') = ?", id,
                    a[2] == null ? "" : a[2]) != null)
                throw error("The remote login " + (a[2] == null ? "mapping for all logins" : "'" + a[2] + "'") + " of '" + a[0]
                        + "' already exists.", 18258);
            update("insert into master.sysremotelogins values (?, ?, ?, 0)", id, a[2], suid);
            print("New remote login created.");
            break;
        }
        case "sp_dropremotelogin": {
            Object id = server(a[0]);
            if (update("delete from master.sysremotelogins where remoteserverid = ? and coalesce(remoteusername, '') = ?"
                    + " and (? is null or suid = ?)", id, a[2] == null ? "" : a[2], a[1] == null ? null : login(a[1]),
                    a[1] == null ? null : login(a[1])) == 0)
                throw error("There is no such remote login of '" + a[0] + "'.", 18259);
            print("Remote login dropped.");
            break;
        }
        case "sp_remoteoption": {
            Object id = server(a[0]);
            if (!"trusted".equals(Dialect.lower(String.valueOf(a[3]))))
                throw error("Remote login option '" + a[3] + "' does not exist; the option is trusted.", 18260);
            boolean on = Arrays.asList("true", "on", "1").contains(Dialect.lower(String.valueOf(a[4])));
            if (update("update master.sysremotelogins set status = ? where remoteserverid = ? and remoteusername = ? and suid = ?",
                    on ? 1 : 0, id, a[2], login(a[1])) == 0)
                throw error("There is no such remote login of '" + a[0] + "'.", 18259);
            print("Option 'trusted' is " + (on ? "on." : "off."));
            break;
        }
        case "sp_addexternlogin": {
            Object id = server(a[0]);
            Object suid = a[1] == null ? null : login(a[1]);
            Object role = a[4] == null ? null : _s.one("select srid from master.syssrvroles where name = ?", a[4]);
            if (a[1] == null && role == null)
                throw error("Name a login or a role that exists.", 17231);
            update("delete from master.sysattributes where class = 9 and object_type = 'EL' and object_info1 = ?"
                    + " and (object = ? or object_info2 = ?)", id, suid, role);
            update("insert into master.sysattributes (class, attribute, object_type, object_cinfo, object, object_info1, object_info2,"
                    + " char_value) values (9, 0, 'EL', ?, ?, ?, ?, ?)", a[2], suid, id, role, a[3] == null ? null : Server.hash(a[3]));
            print("User '" + (a[1] == null ? a[4] : a[1]) + "' will be known as '" + a[2] + "' in remote server '" + a[0] + "'.");
            break;
        }
        case "sp_dropexternlogin": {
            Object id = server(a[0]);
            Object suid = a[1] == null ? null : login(a[1]);
            Object role = a[2] == null ? null : _s.one("select srid from master.syssrvroles where name = ?", a[2]);
            if (update("delete from master.sysattributes where class = 9 and object_type = 'EL' and object_info1 = ?"
                    + " and (object = ? or object_info2 = ?)", id, suid, role) == 0)
                throw error("There is no external login for '" + (a[1] == null ? a[2] : a[1]) + "' on '" + a[0] + "'.", 18261);
            print("External login dropped.");
            break;
        }
        default:
        }
    }
}
