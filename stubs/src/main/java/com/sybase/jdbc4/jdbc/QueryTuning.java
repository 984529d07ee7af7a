// Part of the database-server stand-in (see SybDriver): what the query-plan tuning tool uses on the
// server. While 'enable metrics capture' is on, each query and data change that a session runs is
// measured (its CPU and elapsed milliseconds; the in-memory database does no page I/O) and kept in
// its database's sysquerymetrics, one row a query text; sp_metrics flushes and drops them. create plan
// keeps an abstract plan in the database's sysqueryplans. The optimization goal is a configuration
// option with a text value (sp_configure 'optimization goal', 0, 'allrows_oltp').
package com.sybase.jdbc4.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class QueryTuning extends ProcCall {
    static final Map<String, List<String>> PARAMS = new LinkedHashMap<>();
    private static final List<String> MEASURED = Arrays.asList("select", "insert", "update", "delete");
    private static final String[] KINDS = { "exec", "elap", "lio", "pio" };
    /** Each server's own connection, on which the metrics are written outside the sessions' transactions. */
    private static final Map<Server, Connection> OWN = new WeakHashMap<>();

    static {
        // Only the flush and drop commands are handled here: ASE's sp_metrics also takes other
        // commands, such as 'backup' and 'filter', which in this stub end in the usage error.
        PARAMS.put("sp_metrics", Arrays.asList("@cmd", "@gid", "@id"));
    }

    QueryTuning(StatementHandler st, String name) {
        super(st, name);
    }

    /** sp_metrics 'flush' | 'drop', gid [, id] */
    @Override
    void call(String[] a) throws SQLException {
        String cmd = a[0] == null ? "" : Dialect.lower(a[0]);
        // Flush does nothing here, unlike ASE, where it moves the metrics held in memory into
        // sysquerymetrics.
        if (cmd.equals("flush"))
            return; // the metrics are written as each statement ends
        if (!cmd.equals("drop") || a[1] == null)
            throw error("Usage: sp_metrics 'flush' | 'drop', '@gid' [, '@id']", 18640);
        update("delete from sysquerymetrics where gid = ? and (? is null or id = ?)", Integer.valueOf(a[1]), a[2], a[2]);
    }

    /** create plan 'query' 'plan' [into group] [and set @id]: the plan of a query text in the current database. */
    static boolean statement(StatementHandler st, List<String> t) throws SQLException {
        if (t.size() < 4 || !Dialect.lower(t.get(0)).equals("create") || !Dialect.lower(t.get(1)).equals("plan"))
            return false;
        Session s = st.session();
        // Only the query and plan texts are read. An into group clause and an and set @id clause
        // are ignored, so the plan always goes into group 1 and no variable receives its id. ASE
        // instead stores the plan in the named group and sets the variable.
        String query = Dialect.unquote(t.get(2)), plan = Dialect.unquote(t.get(3));
        if (s.one("select 1 from sysqueryplans where gid = 1 and type = 10 and text = ?", query) != null)
            throw new ServerError("There is already a plan for this query in the group.", "ZZZZZ", 6402, 16, s.server.name, null);
        Object id = s.one("select coalesce(max(id), 0) + 1 from sysqueryplans");
        for (Object[] row : new Object[][] { { 10, query }, { 100, plan } })
            ProcCall.update(s, "insert into sysqueryplans (uid, gid, hashkey, id, type, sequence, status, text)"
                    + " values (?, 1, ?, ?, ?, 0, 0, ?)", s.one("select uid from sysusers where suid = ?", s.suid()),
                    query.hashCode(), id, row[0], row[1]);
        st.add(0);
        return true;
    }

    /** A statement ended (aborted when it failed): its time counts in its query's metrics while capture is on. */
    static void measured(Session s, List<String> t, long elapsed, long cpu, boolean aborted) {
        if (!MEASURED.contains(Dialect.lower(t.get(0))))
            return;
        try {
            if (!Integer.valueOf(1).equals(s.one("select \"value\" from master.syscurconfigs where comment = 'enable metrics capture'")))
                return;
            String text = Dialect.join(t), table = "\"" + s.database() + "\".sysquerymetrics";
            long[] values = { cpu / 1000000, elapsed / 1000000, 0, 0 };
            synchronized (OWN) {
                Connection c = OWN.get(s.server);
                if (c == null)
                    OWN.put(s.server, c = s.server.own());
                try (PreparedStatement ps = c.prepareStatement("select cnt, abort_cnt, exec_min, exec_max, exec_avg, elap_min,"
                        + " elap_max, elap_avg, lio_min, lio_max, lio_avg, pio_min, pio_max, pio_avg from " + table
                        + " where gid = 1 and qtext = ?")) {
                    ps.setString(1, text);
                    try (ResultSet rs = ps.executeQuery()) {
                        if (!rs.next()) {
                            insert(c, table, s, text, values, aborted);
                            return;
                        }
                        long cnt = rs.getLong(1);
                        StringBuilder set = new StringBuilder(aborted ? "abort_cnt = abort_cnt + 1" : "cnt = cnt + 1");
                        for (int k = 0; k < KINDS.length && !aborted && cnt > 0; k++) {
                            long v = values[k];
                            set.append(", ").append(KINDS[k]).append("_min = ").append(Math.min(v, rs.getLong(3 + 3 * k)));
                            set.append(", ").append(KINDS[k]).append("_max = ").append(Math.max(v, rs.getLong(4 + 3 * k)));
                            set.append(", ").append(KINDS[k]).append("_avg = ").append((rs.getLong(5 + 3 * k) * cnt + v) / (cnt + 1));
                        }
                        if (!aborted && cnt == 0)
                            for (int k = 0; k < KINDS.length; k++)
                                for (String f : new String[] { "_min", "_max", "_avg" })
                                    set.append(", ").append(KINDS[k]).append(f).append(" = ").append(values[k]);
                        try (PreparedStatement up = c.prepareStatement("update " + table + " set " + set + " where gid = 1 and qtext = ?")) {
                            up.setString(1, text);
                            up.executeUpdate();
                        }
                    }
                }
            }
        } catch (SQLException e) {
            // the database keeps no metrics table: the statement's own result stands
        }
    }

    private static void insert(Connection c, String table, Session s, String text, long[] v, boolean aborted) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement("insert into " + table + " (uid, gid, hashkey, id, sequence, exec_min, exec_max,"
                + " exec_avg, elap_min, elap_max, elap_avg, lio_min, lio_max, lio_avg, pio_min, pio_max, pio_avg, cnt, abort_cnt, qtext)"
                + " select ?, 1, ?, coalesce(max(id), 0) + 1, 0, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? from " + table)) {
            ps.setObject(1, s.one("select uid from sysusers where suid = ?", s.suid()));
            ps.setInt(2, text.hashCode());
            for (int k = 0; k < 12; k++)
                ps.setLong(3 + k, aborted ? 0 : v[k / 3]);
            ps.setInt(15, aborted ? 0 : 1);
            ps.setInt(16, aborted ? 1 : 0);
            ps.setString(17, text);
            ps.executeUpdate();
        }
    }
}
