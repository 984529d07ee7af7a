// Part of the database-server stand-in (see SybDriver): a stand-in server's access to its remote servers.
// A remote server of sysservers is the stand-in server that its network name names (see Server's list of
// servers); a local login reaches it as its external login there (sysattributes class 9, type EL: the
// login's own, else one of its roles'), else as the login of the same name, and the password must be the
// one that server keeps. sp_remotesql sends text to a remote server on a connection the session keeps;
// sp_helpexternlogin lists the external logins; sp_databases, sp_tables, sp_stored_procedures and
// sp_special_columns describe a server's databases, tables, procedures and key columns to its clients;
// sp_who lists its processes (a remote server's Test Connection calls it there).
package com.sybase.jdbc4.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

final class RemoteAccess extends ProcCall {
    /** Each procedure with its parameter names, in order. */
    static final Map<String, List<String>> PARAMS = new LinkedHashMap<>();

    static {
        // ASE's sp_remotesql accepts many more query parameters to join, up to query254. This stub
        // names only five after @query, so longer text must fit in those.
        PARAMS.put("sp_remotesql", Arrays.asList("@server", "@query", "@query2", "@query3", "@query4", "@query5"));
        PARAMS.put("sp_helpexternlogin", Arrays.asList("@server", "@loginame", "@rolename"));
        PARAMS.put("sp_databases", Collections.emptyList());
        PARAMS.put("sp_tables", Arrays.asList("@table_name", "@table_owner", "@table_qualifier", "@table_type"));
        PARAMS.put("sp_stored_procedures", Arrays.asList("@sp_name", "@sp_owner", "@sp_qualifier"));
        PARAMS.put("sp_special_columns", Arrays.asList("@table_name", "@table_owner", "@table_qualifier", "@col_type"));
        PARAMS.put("sp_who", Arrays.asList("@loginame"));
    }

    /** The connections each session keeps to remote servers, by server name. */
    private static final Map<Session, Map<String, Session>> OPEN = Collections.synchronizedMap(new WeakHashMap<>());

    RemoteAccess(StatementHandler st, String name) {
        super(st, name);
    }

    /** The stand-in server the remote server names, or an error. */
    static Server server(Session local, String server) throws SQLException {
        Object net = local.one("select srvnetname from master.sysservers where srvname = ?", server);
        if (net == null)
            throw new ServerError("Server name '" + server + "' does not exist in sysservers.", "ZZZZZ", 7202, 11, local.server.name, null);
        for (Map.Entry<Integer, String> e : Server.configured().entrySet())
            if (e.getValue().equalsIgnoreCase(net.toString()))
                return Server.at("localhost", e.getKey());
        throw new ServerError("Unable to connect to server '" + server + "': no server answers as '" + net + "'.", "ZZZZZ", 11206, 16,
                local.server.name, null);
    }

    /** A new session on the remote server as the login the local login maps to there, or a login error. */
    static Session login(Session local, String server) throws SQLException {
        Server target = server(local, server);
        Object srvid = local.one("select srvid from master.sysservers where srvname = ?", server);
        List<Object[]> ext = Catalog.rows(local, "select object_cinfo, char_value from master.sysattributes where class = 9"
                + " and object_type = 'EL' and object_info1 = ? and object = ?", srvid, local.suid());
        if (ext.isEmpty())
            ext = Catalog.rows(local, "select a.object_cinfo, a.char_value from master.sysattributes a, master.sysloginroles r"
                    + " where a.class = 9 and a.object_type = 'EL' and a.object_info1 = ? and a.object_info2 = r.srid and r.suid = ?"
                    + " order by r.srid", srvid, local.suid());
        if (ext.isEmpty())
            ext = Catalog.rows(local, "select name, password from master.syslogins where suid = ?", local.suid());
        return login(target, server, local.server.name, (String) ext.get(0)[0], (String) ext.get(0)[1]);
    }

    /** A new session of the login on the server, when the password (its digest) is the one the server keeps. */
    static Session login(Server target, String server, String from, String login, String password) throws SQLException {
        Session check = target.trusted("sa");
        try {
            Object kept = check.one("select password from master.syslogins where name = ? and bitand(status, 2) = 0", login);
            if (kept == null || !kept.toString().equalsIgnoreCase(String.valueOf(password)))
                throw new ServerError("Login to server '" + server + "' as '" + login + "' failed.", "ZZZZZ", 7221, 14, from, null);
        } finally {
            check.connection.close();
        }
        return target.trusted(login);
    }

    void call(String[] a) throws SQLException {
        switch (_name) {
        case "sp_remotesql":
            remotesql(a);
            break;
        case "sp_helpexternlogin":
            result("select s.srvname as \"Server\", coalesce(l.name, '') as \"Login\", a.object_cinfo as \"Externlogin\","
                    + " coalesce(r.name, '') as \"Role\" from master.sysattributes a join master.sysservers s on a.object_info1 = s.srvid"
                    + " left join master.syslogins l on a.object = l.suid left join master.syssrvroles r on a.object_info2 = r.srid"
                    + " where a.class = 9 and a.object_type = 'EL' and (? is null or s.srvname = ?) and (? is null or l.name = ?)"
                    + " and (? is null or r.name = ?) order by 1, 2, 4", a[0], a[0], a[1], a[1], a[2], a[2]);
            break;
        case "sp_databases":
            result("select d.name as DATABASE_NAME, sum(u.size) * 2 as DATABASE_SIZE, cast(null as varchar(254)) as REMARKS"
                    + " from master.sysdatabases d, master.sysusages u where d.dbid = u.dbid group by d.name order by 1");
            break;
        case "sp_tables": {
            List<Object> types = new ArrayList<>();
            for (String t : (a[3] == null ? "'TABLE','SYSTEM TABLE','VIEW'" : a[3]).split(","))
                types.add(t.trim().replaceAll("^'|'$", ""));
            String db = _s.database();
            result("select * from (select cast(? as varchar(30)) as TABLE_QUALIFIER, u.name as TABLE_OWNER, o.name as TABLE_NAME,"
                    + " case o.type when 'U' then 'TABLE' when 'S' then 'SYSTEM TABLE' else 'VIEW' end as TABLE_TYPE,"
                    + " cast(null as varchar(254)) as REMARKS from \"" + db + "\".sysobjects o, \"" + db + "\".sysusers u"
                    + " where o.uid = u.uid and o.type in ('U', 'S', 'V') and o.name like ? and u.name like ?)"
                    + " where TABLE_TYPE in (" + String.join(", ", Collections.nCopies(types.size(), "?")) + ") order by 4, 2, 3",
                    concat(new Object[] { db, a[0] == null ? "%" : a[0], a[1] == null ? "%" : a[1] }, types));
            break;
        }
        case "sp_stored_procedures": {
            String db = _s.database();
            result("select cast(? as varchar(30)) as PROCEDURE_QUALIFIER, u.name as PROCEDURE_OWNER, o.name || ';1' as PROCEDURE_NAME,"
                    + " -1 as NUM_INPUT_PARAMS, -1 as NUM_OUTPUT_PARAMS, -1 as NUM_RESULT_SETS, cast(null as varchar(254)) as REMARKS,"
                    + " 2 as PROCEDURE_TYPE from \"" + db + "\".sysobjects o, \"" + db + "\".sysusers u"
                    + " where o.uid = u.uid and o.type in ('P', 'XP') and o.name like ? and u.name like ? order by 2, 3",
                    db, a[0] == null ? "%" : a[0], a[1] == null ? "%" : a[1]);
            break;
        }
        case "sp_special_columns":
            // The column type and qualifier arguments are ignored. With 'V', ASE returns the
            // columns that change automatically when a row is updated; here 'V' returns the same
            // key columns as 'R', always with scope 0.
            specialColumns(a[0], a[1]);
            break;
        case "sp_who":
            // ASE's sp_who also accepts a spid in place of a login name. Here the argument is only
            // compared with login names, so a spid finds no process unless a login has that name.
            result("select p.fid, p.spid, p.status, l.name as loginame, l.name as origname, p.hostname, p.blocked as blk_spid,"
                    + " d.name as dbname, p.cmd, 0 as block_xloid from master.sysprocesses p left join master.syslogins l on l.suid = p.suid"
                    + " left join master.sysdatabases d on d.dbid = p.dbid where ? is null or l.name = ? order by p.spid", a[0], a[0]);
            break;
        default:
        }
    }

    private static Object[] concat(Object[] first, List<Object> rest) {
        List<Object> all = new ArrayList<>(Arrays.asList(first));
        all.addAll(rest);
        return all.toArray();
    }

    /** The columns of the table's primary key, else of its first unique index: what identifies a row. */
    private void specialColumns(String table, String owner) throws SQLException {
        String db = _s.database();
        Object id = _s.one("select o.id from \"" + db + "\".sysobjects o, \"" + db + "\".sysusers u where o.uid = u.uid and o.name = ?"
                + " and (? is null or u.name = ?) and o.type in ('U', 'S')", table, owner, owner);
        Object keys = _s.one("select keys1 from \"" + db + "\".sysindexes where id = ? and bitand(status, 2) = 2 and keys1 is not null"
                + " order by bitand(status, 2048) desc, indid", id);
        List<Object> colids = new ArrayList<>();
        for (String k : keys == null ? new String[0] : keys.toString().split(","))
            colids.add(Math.abs(Integer.parseInt(k.trim())));
        if (colids.isEmpty())
            colids.add(-1);
        result("select 0 as SCOPE, c.name as COLUMN_NAME, c.type as DATA_TYPE, t.name as TYPE_NAME, coalesce(c.prec, c.length) as \"PRECISION\","
                + " c.length as LENGTH, c.scale as SCALE from \"" + db + "\".syscolumns c, \"" + db + "\".systypes t"
                + " where c.usertype = t.usertype and c.id = ? and c.colid in (" + String.join(", ", Collections.nCopies(colids.size(), "?"))
                + ") order by c.colid", concat(new Object[] { id }, colids));
    }

    /** The text goes to the remote server on the session's connection there; its results and messages come back. */
    private void remotesql(String[] a) throws SQLException {
        StringBuilder text = new StringBuilder();
        for (int i = 1; i < a.length; i++)
            if (a[i] != null)
                text.append(a[i]);
        send(_st, a[0], text.toString());
    }

    /** Sends the text to the remote server (a remote procedure call, or sp_remotesql's text) and hands on what comes back. */
    static void send(StatementHandler local, String server, String text) throws SQLException {
        Map<String, Session> open = OPEN.computeIfAbsent(local.session(), k -> new HashMap<>());
        Session remote = open.get(Dialect.lower(server));
        if (remote == null || remote.connection.isClosed())
            open.put(Dialect.lower(server), remote = login(local.session(), server));
        try (Statement st = remote.connection.createStatement()) {
            boolean rows = st.execute(text);
            for (int count = st.getUpdateCount(); rows || count >= 0; count = st.getUpdateCount()) {
                if (rows) {
                    CachedRowSet copy = RowSetProvider.newFactory().createCachedRowSet();
                    try (ResultSet rs = st.getResultSet()) {
                        copy.populate(rs);
                    }
                    local.add(copy);
                } else {
                    local.add(count);
                }
                rows = st.getMoreResults();
            }
            for (SQLWarning w = st.getWarnings(); w != null; w = w.getNextWarning())
                local.session().message(local, w.getMessage(), null);
        }
    }
}
