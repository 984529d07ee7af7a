// Part of the database-server stand-in (see SybDriver): a stand-in server's high-availability companion.
// sp_companion, run on the secondary companion, names its primary (a remote server of sysservers, the
// stand-in server its network name names; SYB_HACMP names the same server): configure, suspend, resume,
// drop, prepare_failback and do_advisory. Each server keeps its side in master.syscompanion (see
// remoteservers.sql); @@cmpstate reports it: -2 while "enable HA" is off, else 0 single-server mode, and
// for the secondary 2 normal companion, 3 suspended, 4 failed over (its primary has shut down), 5 failing
// back; for the primary 7 normal companion and 8 suspended.
package com.sybase.jdbc4.jdbc;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Companion extends ProcCall {
    /** Each procedure with its parameter names, in order. */
    static final Map<String, List<String>> PARAMS = new LinkedHashMap<>();

    static {
        PARAMS.put("sp_companion", Arrays.asList("@server_name", "@command", "@options"));
    }

    Companion(StatementHandler st, String name) {
        super(st, name);
    }

    /** @@cmpstate: a secondary whose primary has shut down has failed over. */
    static int state(Session s) throws SQLException {
        if (!Integer.valueOf(1).equals(s.one("select \"value\" from master.sysconfigures where name = 'enable HA'")))
            return -2;
        Object mode = s.one("select mode from master.syscompanion");
        if (mode == null)
            return 0;
        if ((Integer) mode == 2 || (Integer) mode == 3)
            try {
                RemoteAccess.server(s, (String) s.one("select companion from master.syscompanion")).trusted("sa").connection.close();
            } catch (SQLException e) {
                ProcCall.update(s, "update master.syscompanion set mode = 4");
                return 4;
            }
        return (Integer) mode;
    }

    /** A session of sa on the primary companion. */
    private Session primary(String name) throws SQLException {
        Object net = _s.one("select srvnetname from master.sysservers where srvname = ?", name);
        if (net == null || !net.equals(_s.one("select srvnetname from master.sysservers where srvname = 'SYB_HACMP'")))
            throw error("Server '" + name + "' is not the companion that SYB_HACMP names; add SYB_HACMP with its network name.", 18750);
        return RemoteAccess.server(_s, name).trusted("sa");
    }

    void call(String[] a) throws SQLException {
        if (!_s.hasRole("sa_role"))
            throw error("Only a System Administrator can run sp_companion.", 10353);
        int state = state(_s);
        if (state == -2)
            throw error("Configure 'enable HA' to 1 before sp_companion.", 18751);
        String command = Dialect.lower(String.valueOf(a[1]));
        Object companion = _s.one("select companion from master.syscompanion");
        if (!command.equals("configure") && !command.equals("do_advisory") && !a[0].equalsIgnoreCase(String.valueOf(companion)))
            throw error("Server '" + a[0] + "' is not this server's companion.", 18752);
        switch (command) {
        case "do_advisory":
            advisory(a[0]);
            break;
        // The @options argument (a[2]) is never read here, so options given to configure, such as
        // with_proxydb, have no effect in this stub, whereas ASE acts on them (with_proxydb
        // creates proxy databases for the companion's databases).
        case "configure": {
            if (state != 0)
                throw error("This server is already a companion of '" + companion + "'.", 18753);
            RemoteAccess.login(_s, a[0]).connection.close(); // the login reaches it
            Session p = primary(a[0]);
            try {
                if (!Integer.valueOf(1).equals(p.one("select \"value\" from master.sysconfigures where name = 'enable HA'")))
                    throw error("'enable HA' is off on server '" + a[0] + "'.", 18751);
                if (p.one("select 1 from master.syscompanion") != null)
                    throw error("Server '" + a[0] + "' is already in a companionship.", 18753);
                ProcCall.update(p, "insert into master.syscompanion values (?, 'P', 7)", _s.server.name);
            } finally {
                p.connection.close();
            }
            update("insert into master.syscompanion values (?, 'S', 2)", a[0]);
            print("Server '" + _s.server.name + "' is now the secondary companion of '" + a[0] + "'.");
            break;
        }
        case "suspend":
        case "resume":
        case "drop": {
            if (command.equals("suspend") ? state != 2 : command.equals("resume") ? state != 3 && state != 5 : state != 2 && state != 3)
                throw error("The companion cannot " + command + " in mode " + state + ".", 18754);
            Session p = primary(a[0]);
            try {
                if (command.equals("drop"))
                    ProcCall.update(p, "delete from master.syscompanion");
                else
                    ProcCall.update(p, "update master.syscompanion set mode = ?", command.equals("suspend") ? 8 : 7);
            } finally {
                p.connection.close();
            }
            if (command.equals("drop"))
                update("delete from master.syscompanion");
            else
                update("update master.syscompanion set mode = ?", command.equals("suspend") ? 3 : 2);
            print("The companionship with '" + a[0] + "' is " + (command.equals("drop") ? "dropped." : command.equals("suspend") ? "suspended."
                    : "resumed."));
            break;
        }
        case "prepare_failback":
            if (state != 4)
                throw error("Only a companion that has failed over fails back.", 18754);
            update("update master.syscompanion set mode = 5");
            print("Failback prepared: start server '" + a[0] + "', then resume the companionship.");
            break;
        default:
            throw error("Usage: sp_companion server, configure | do_advisory | suspend | resume | drop | prepare_failback", 18755);
        }
    }

    /** What keeps the two servers from being companions: logins and databases each lacks or shares. */
    private void advisory(String name) throws SQLException {
        Session p = RemoteAccess.login(_s, name);
        try {
            int found = 0;
            if (!Integer.valueOf(1).equals(p.one("select \"value\" from master.sysconfigures where name = 'enable HA'"))) {
                print("Advisory: 'enable HA' is off on server '" + name + "'.");
                found++;
            }
            for (Object[] l : Catalog.rows(_s, "select name from master.syslogins order by name"))
                if (p.one("select 1 from master.syslogins where name = ?", l[0]) == null) {
                    print("Advisory: login '" + l[0] + "' is missing on server '" + name + "'.");
                    found++;
                }
            for (Object[] d : Catalog.rows(_s, "select name from master.sysdatabases where dbid > 3 and dbid < 31000 order by name"))
                if (p.one("select 1 from master.sysdatabases where name = ?", d[0]) != null) {
                    print("Advisory: database '" + d[0] + "' is on both servers.");
                    found++;
                }
            print("Advisory for '" + name + "': " + found + (found == 1 ? " item." : " items."));
        } finally {
            p.connection.close();
        }
    }
}
