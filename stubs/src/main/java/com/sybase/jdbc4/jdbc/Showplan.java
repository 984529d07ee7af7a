// Part of the database-server stand-in (see SybDriver): the session options that the interactive
// SQL tool's plan viewer sets (textsize, nodata, showplan, plan for show_execio_xml) and the query
// plans of the statements run under them, built from what the embedded database's EXPLAIN says of
// each statement: its scans (table or index, with the keys used), joins, grouping and sorting.
package com.sybase.jdbc4.jdbc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Showplan {
    private static final int DEFAULT_TEXTSIZE = 32768;
    private static final List<String> PLANNED = Arrays.asList("select", "insert", "update", "delete");
    private static final Pattern TABLE = Pattern.compile(
            "^( *)(FROM|INNER JOIN|LEFT OUTER JOIN|RIGHT OUTER JOIN|JOIN|UPDATE|DELETE FROM|INSERT INTO) \"([^\"]+)\"\\.\"([^\"]+)\"");
    private static final Pattern ACCESS = Pattern.compile("^ */\\* ([^ :]+?)(?:: (.*?))?(?: \\*/)?$");

    int textsize = DEFAULT_TEXTSIZE;
    private boolean _nodata, _showplan, _xml, _newBatch;
    private int _statement;
    private final List<String> _plans = new ArrayList<>();

    /** set textsize n, set nodata|showplan on|off, set plan for show_execio_xml to message on|off. */
    void set(List<String> t) {
        // Any other set option, such as nocount or chained, is accepted and has no effect here,
        // whereas the server applies it. For the XML plan, only "to message on" keeps plans: "to
        // client on" turns it off here.
        String s = Dialect.lower(Dialect.join(t.subList(1, t.size())));
        if (s.startsWith("textsize ")) {
            int n = Integer.parseInt(t.get(2));
            textsize = n <= 0 ? DEFAULT_TEXTSIZE : n;
        } else if (s.equals("nodata on") || s.equals("nodata off")) {
            _nodata = s.endsWith(" on");
        } else if (s.equals("showplan on") || s.equals("showplan off")) {
            _showplan = s.endsWith(" on");
        } else if (s.startsWith("plan for show_execio_xml ")) {
            _xml = s.endsWith("to message on");
        }
    }

    /** A new batch: the plans kept are those of the next batch that is planned. */
    void batch() {
        _newBatch = true;
        _statement = 0;
    }

    /**
     * Before a query runs: with showplan on, its plan goes to the client as messages; with the XML
     * plan on, the plan is kept for showplan_in_xml.
     */
    void plan(StatementHandler st, List<String> t, String h2sql) throws SQLException {
        if (!(_showplan || _xml) || !PLANNED.contains(Dialect.lower(t.get(0))))
            return;
        _statement++;
        String explained;
        try (Statement s = st.session().h2.createStatement(); ResultSet rs = s.executeQuery("explain " + h2sql)) {
            rs.next();
            explained = rs.getString(1);
        } catch (SQLException e) {
            return; // the statement itself reports what is wrong with it
        }
        String[] lines = explained.split("\n");
        String op = lines[0].trim().split(" ")[0];
        List<String> text = new ArrayList<>();
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<query>\n");
        xml.append("<statementNum>").append(_statement).append("</statementNum>\n");
        xml.append("<text>SQL Text: ").append(escape(Dialect.join(t))).append("</text>\n<plan>\n");
        text.add("QUERY PLAN FOR STATEMENT " + _statement + ".");
        text.add("    The type of query is " + op + ".");
        String top = op.equals("SELECT") ? "Emit" : op.charAt(0) + op.substring(1).toLowerCase();
        xml.append('<').append(top).append(">\n");
        List<String> close = new ArrayList<>();
        for (String[] clause : new String[][] { { "ORDER BY", "Sort" }, { "GROUP BY", "GroupSorted" } })
            if (explained.contains("\n" + clause[0] + " ")) {
                text.add("    " + clause[0] + " (" + clause[1] + ").");
                xml.append('<').append(clause[1]).append(">\n");
                close.add(0, clause[1]);
            }
        if (lines[0].startsWith("SELECT DISTINCT")) {
            text.add("    DISTINCT (Distinct).");
            xml.append("<Distinct>\n");
            close.add(0, "Distinct");
        }
        StringBuilder scans = new StringBuilder();
        int joined = 0;
        for (int i = 0; i < lines.length; i++) {
            Matcher m = TABLE.matcher(lines[i]);
            if (!m.find())
                continue;
            boolean sub = m.group(1).length() > 0;
            boolean target = !m.group(2).contains("FROM") && !m.group(2).contains("JOIN") || m.group(2).equals("DELETE FROM");
            String table = m.group(3) + ".." + m.group(4);
            joined += sub || target ? 0 : 1;
            Matcher a = i + 1 < lines.length ? ACCESS.matcher(lines[i + 1]) : null;
            if (a == null || !a.find()) {
                text.add("    " + (target ? m.group(2) + " TABLE " : "FROM TABLE ") + table);
                scans.append("<varName>").append(escape(m.group(4))).append("</varName>\n");
                continue;
            }
            boolean index = !a.group(1).endsWith(".tableScan");
            String scan = (sub ? "SubQuery" : "") + (index ? "IndexScan" : "TableScan");
            text.add("    " + (sub ? "SUBQUERY " : "") + (target ? m.group(2) + " TABLE " : "FROM TABLE ") + table);
            text.add("        " + (index ? "Using index " + a.group(1).substring(a.group(1).indexOf('.') + 1)
                    + (a.group(2) == null ? "" : ", keys " + a.group(2).trim()) + "." : "Table Scan."));
            scans.append('<').append(scan).append(">\n<varName>").append(escape(m.group(4))).append("</varName>\n<database>")
                    .append(escape(m.group(3))).append("</database>\n");
            if (index)
                scans.append("<indexName>").append(escape(a.group(1).substring(a.group(1).indexOf('.') + 1))).append("</indexName>\n");
            if (a.group(2) != null)
                scans.append("<keys>").append(escape(a.group(2).trim())).append("</keys>\n");
            scans.append("</").append(scan).append(">\n");
        }
        if (joined > 1) {
            text.add("    Nested loop join of " + joined + " tables.");
            xml.append("<NestLoopJoin>\n").append(scans).append("</NestLoopJoin>\n");
        } else {
            xml.append(scans);
        }
        for (String c : close)
            xml.append("</").append(c).append(">\n");
        xml.append("</").append(top).append(">\n</plan>\n</query>");
        if (_showplan)
            for (String line : text)
                st.session().message(st, line, null);
        if (_xml) {
            if (_newBatch)
                _plans.clear();
            _newBatch = false;
            _plans.add(xml.toString());
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A query's rows, or none with nodata on (the columns stay). */
    ResultSet rows(ResultSet rs) {
        if (!_nodata)
            return rs;
        return (ResultSet) Proxy.newProxyInstance(Showplan.class.getClassLoader(), new Class<?>[] { ResultSet.class },
                (proxy, m, args) -> {
                    if (m.getName().equals("next"))
                        return false;
                    try {
                        return m.invoke(rs, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }

    /** select showplan_in_xml(n): the XML plans kept (n = 0) or the n-th of them, cut to the textsize. */
    boolean select(StatementHandler st, List<String> t) throws SQLException {
        if (t.size() != 5 || !Dialect.lower(t.get(0)).equals("select") || !Dialect.lower(t.get(1)).equals("showplan_in_xml"))
            return false;
        int n = Integer.parseInt(t.get(3));
        List<String> rows = n == 0 ? _plans : n <= _plans.size() ? _plans.subList(n - 1, n) : new ArrayList<>();
        StringBuilder sql = new StringBuilder(rows.isEmpty() ? "select cast(null as varchar) as \"plan\" where 1 = 0" : "");
        for (int i = 0; i < rows.size(); i++)
            sql.append(i == 0 ? "select cast(? as varchar) as \"plan\"" : " union all select ?");
        PreparedStatement ps = st.prepare(sql.toString());
        for (int i = 0; i < rows.size(); i++)
            ps.setString(i + 1, rows.get(i).substring(0, Math.min(rows.get(i).length(), textsize)));
        st.add(ps.executeQuery());
        return true;
    }
}
