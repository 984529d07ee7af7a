// Stand-in for the query-plan tuning tool (its qptune.jar is not in the repository), which the server
// plug-in's tuning tasks run in a process of their own. It does the tool's part on the stand-ins: it
// reads its configuration file, reaches the database server through the JDBC driver
// (com.sybase.jdbc4.jdbc.SybDriver, as a client of the server listening at the given port), and
// writes the files the plug-in reads. Actions:
//   start        runs the <start> statements, sets the mode's optimization goal and runs its rules, and
//                drops the query metrics captured so far;
//   collect      (and collect_full) reads the database's query metrics into an XML file (each query's
//                text and the evaluated field; all fields with collect_full), then runs the <end> statements;
//   compare      reads collected files, the first one the baseline, and writes the queries that another
//                mode runs better, past the thresholds, to the result file;
//   fix          runs the <fix> statements and creates an abstract plan with the better goal for each
//                query of the result file (-g: sets the goal that most queries run best under instead).
//   start_stats    starts the capture of missing statistics;
//   collect_stats  writes the columns of the database's user tables that have no statistics, past the count
//                  -m, to the file -o: <missing_stats><column table="owner.table" name="column" count="n"/>...;
//   fix_stats      updates the statistics of each column of such a file -i whose count reaches -m (-N: writes
//                  the statements to the script file -o instead);
//   undo_fix_stats deletes the statistics of each column of such a file whose count reaches -m.
package com.sybase.qp;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class QPTune {
    private static final String[] FIELDS = { "exec_min", "exec_max", "exec_avg", "elap_min", "elap_max", "elap_avg", "lio_min",
            "lio_max", "lio_avg", "pio_min", "pio_max", "pio_avg", "cnt", "abort_cnt" };

    private final Map<String, String> _args = new HashMap<>();
    private Document _config;

    public static void main(String[] args) {
        System.setProperty("com.sybase.jdbc4.remote", "true"); // a client of the server listening at the port it is given (ClientPrograms)
        try {
            System.exit(new QPTune(args).run());
        } catch (Exception e) {
            System.out.println("QPTune: " + e.getMessage());
            System.exit(1);
        }
    }

    QPTune(String[] args) {
        for (int i = 0; i < args.length; i++) {
            boolean flag = args[i].equals("-v") || args[i].equals("-s") || args[i].equals("-g") || args[i].equals("-N");
            _args.put(args[i], flag || i + 1 >= args.length ? "" : args[++i]);
        }
    }

    private String arg(String name) {
        String v = _args.get(name);
        if (v == null || v.isEmpty())
            throw new IllegalArgumentException("missing " + name);
        return v;
    }

    int run() throws Exception {
        String action = arg("-A");
        _config = read(arg("-c"));
        switch (action) {
        case "start":
            try (Connection c = connect()) {
                statements(c, "start_config");
                String mode = arg("-M");
                String goal = goal(mode);
                execute(c, "sp_configure 'optimization goal', 0, ?", goal);
                for (String rule : texts(mode(mode), "rule"))
                    execute(c, rule);
                execute(c, "sp_metrics 'drop', '1'");
                System.out.println("Mode " + mode + ": optimization goal " + goal + ", capturing the query metrics of " + database() + ".");
            }
            return 0;
        case "collect":
        case "collect_full":
            return collect(action.equals("collect_full"));
        case "compare":
            return compare();
        case "fix":
            return fix();
        case "start_stats":
            System.out.println("Capturing the missing statistics of " + database() + ".");
            return 0;
        case "collect_stats":
            return collectStats();
        case "fix_stats":
            return fixStats("update");
        case "undo_fix_stats":
            return fixStats("delete");
        default:
            System.out.println("QPTune: the action " + action + " is not supported.");
            return 1;
        }
    }

    private Connection connect() throws Exception {
        Class.forName("com.sybase.jdbc4.jdbc.SybDriver");
        Properties p = new Properties();
        p.put("USER", arg("-U"));
        p.put("PASSWORD", _args.getOrDefault("-P", ""));
        p.put("APPLICATIONNAME", "QPTune");
        return DriverManager.getConnection("jdbc:sybase:Tds:" + arg("-S"), p);
    }

    private String database() {
        String s = arg("-S");
        return s.substring(s.indexOf('/') + 1);
    }

    private void execute(Connection c, String sql, Object... params) throws SQLException {
        if (_args.containsKey("-v"))
            System.out.println(sql + (params.length == 0 ? "" : " " + java.util.Arrays.asList(params)));
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++)
                ps.setObject(i + 1, params[i]);
            ps.execute();
        }
    }

    /** The statements of a part of the configuration (<start_config>, <end_config>, <fix_config>). */
    private void statements(Connection c, String tag) throws SQLException {
        for (String sql : texts(_config.getDocumentElement(), tag))
            if (!sql.trim().isEmpty())
                execute(c, sql);
    }

    /** A user's mode of the configuration: <mode name="..."><optgoal>use optgoal goal</optgoal><rule>...</rule></mode>. */
    private Element mode(String name) {
        NodeList modes = _config.getElementsByTagName("mode");
        for (int i = 0; i < modes.getLength(); i++)
            if (((Element) modes.item(i)).getAttribute("name").equals(name))
                return (Element) modes.item(i);
        return null;
    }

    /** The goal of a mode: a predefined mode is its goal. */
    private String goal(String mode) {
        Element m = mode(mode);
        if (m == null)
            return mode;
        List<String> goal = texts(m, "optgoal");
        return goal.isEmpty() ? mode : goal.get(0).replaceFirst("^use optgoal\\s+", "").trim();
    }

    private static List<String> texts(Element parent, String tag) {
        List<String> out = new ArrayList<>();
        if (parent != null) {
            NodeList list = parent.getElementsByTagName(tag);
            for (int i = 0; i < list.getLength(); i++)
                out.add(list.item(i).getTextContent().trim());
        }
        return out;
    }

    private static Document read(String file) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(file));
    }

    private static void write(Document doc, String file) throws Exception {
        javax.xml.transform.Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.transform(new DOMSource(doc), new StreamResult(new File(file)));
    }

    private static Element add(Document doc, Element parent, String tag, Object text) {
        Element e = doc.createElement(tag);
        e.setTextContent(String.valueOf(text));
        parent.appendChild(e);
        return e;
    }

    /** -M mode -T minutes -e field -o file [-l n -i file]: the metrics after the workload, then the <end> statements. */
    private int collect(boolean full) throws Exception {
        int delay = Integer.parseInt(_args.getOrDefault("-T", "0"));
        if (delay > 0) {
            System.out.println("It will start collecting process in " + delay + " minute(s).");
            Thread.sleep(delay * 60000L);
        }
        String mode = arg("-M"), field = arg("-e"), out = arg("-o");
        List<String> only = null; // -l n -i file: the first n queries of a collected file
        if (_args.containsKey("-i") && _args.containsKey("-l")) {
            only = texts(read(arg("-i")).getDocumentElement(), "qtext");
            only = only.subList(0, Math.min(only.size(), Integer.parseInt(arg("-l"))));
        }
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = doc.createElement("qptune");
        root.setAttribute("mode", mode);
        root.setAttribute("optgoal", goal(mode));
        root.setAttribute("eval", field);
        doc.appendChild(root);
        int n = 0;
        try (Connection c = connect()) {
            execute(c, "sp_metrics 'flush'");
            try (Statement st = c.createStatement();
                    ResultSet rs = st.executeQuery("select qtext, " + String.join(", ", FIELDS) + " from sysquerymetrics where gid = 1 order by id")) {
                while (rs.next()) {
                    if (only != null && !only.contains(rs.getString(1).trim()))
                        continue;
                    Element q = doc.createElement("query");
                    add(doc, q, "qtext", rs.getString(1));
                    for (String f : FIELDS)
                        if (full || f.equals(field) || f.equals("cnt"))
                            add(doc, q, f, rs.getLong(f));
                    root.appendChild(q);
                    n++;
                }
            }
            statements(c, "end_config");
        }
        write(doc, out);
        System.out.println("Collected " + n + " queries of " + database() + " in mode " + mode + " into " + out + ".");
        return 0;
    }

    /** The queries of a collected or result file, each text with its value of the evaluated field. */
    private static Map<String, Long> values(Element root) {
        Map<String, Long> out = new LinkedHashMap<>();
        String field = root.getAttribute("eval");
        NodeList queries = root.getElementsByTagName("query");
        for (int i = 0; i < queries.getLength(); i++) {
            Element q = (Element) queries.item(i);
            List<String> v = texts(q, field);
            if (!v.isEmpty())
                out.put(texts(q, "qtext").get(0), Long.valueOf(v.get(0)));
        }
        return out;
    }

    /** -d percent,value [-s] -f baseline,other,... -o result */
    private int compare() throws Exception {
        String[] files = arg("-f").split(",");
        String[] limits = arg("-d").split(",");
        long percent = Long.parseLong(limits[0].trim()), least = Long.parseLong(limits[1].trim());
        Element base = read(files[0]).getDocumentElement();
        List<Element> others = new ArrayList<>();
        for (int i = 1; i < files.length; i++)
            others.add(read(files[i]).getDocumentElement());
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = doc.createElement("qptune");
        root.setAttribute("mode", arg("-M")); // the task: the baseline when Verify compares the fix's run with it
        root.setAttribute("eval", base.getAttribute("eval"));
        root.setAttribute("baseline", base.getAttribute("mode"));
        doc.appendChild(root);
        List<Element> improved = new ArrayList<>();
        Map<String, Long> baseline = values(base);
        for (Map.Entry<String, Long> q : baseline.entrySet()) {
            long before = q.getValue();
            Element best = null;
            long after = before;
            for (Element other : others) {
                Long v = values(other).get(q.getKey());
                if (v != null && v < after && before - v >= least && (before - v) * 100 >= percent * before) {
                    best = other;
                    after = v;
                }
            }
            if (best == null)
                continue;
            Element e = doc.createElement("query");
            add(doc, e, "qtext", q.getKey());
            add(doc, e, root.getAttribute("eval"), before);
            add(doc, e, "mode", best.getAttribute("mode"));
            add(doc, e, "optgoal", best.getAttribute("optgoal"));
            add(doc, e, "improved_value", after);
            improved.add(e);
            System.out.println(best.getAttribute("mode") + ": " + before + " -> " + after + " (" + root.getAttribute("eval") + "): " + q.getKey());
        }
        if (_args.containsKey("-s")) // the largest improvement first
            improved.sort((a, b) -> Long.compare(gain(b, root), gain(a, root)));
        for (Element e : improved)
            root.appendChild(e);
        write(doc, arg("-o"));
        System.out.println("Query count improved: " + improved.size() + " of " + baseline.size() + " (baseline " + base.getAttribute("mode")
                + ", threshold " + percent + "% and " + least + ").");
        System.out.println("Result written to " + arg("-o") + ".");
        return 0;
    }

    private static long gain(Element query, Element root) {
        return Long.parseLong(texts(query, root.getAttribute("eval")).get(0)) - Long.parseLong(texts(query, "improved_value").get(0));
    }

    /** -i result [-g] */
    private int fix() throws Exception {
        NodeList queries = read(arg("-i")).getDocumentElement().getElementsByTagName("query");
        try (Connection c = connect()) {
            statements(c, "fix_config");
            if (_args.containsKey("-g")) {
                Map<String, Integer> votes = new LinkedHashMap<>();
                for (int i = 0; i < queries.getLength(); i++)
                    votes.merge(texts((Element) queries.item(i), "optgoal").get(0), 1, Integer::sum);
                String goal = null;
                for (Map.Entry<String, Integer> v : votes.entrySet())
                    goal = goal == null || v.getValue() > votes.get(goal) ? v.getKey() : goal;
                if (goal != null) {
                    execute(c, "sp_configure 'optimization goal', 0, ?", goal);
                    System.out.println("Optimization goal of the server set to " + goal + ".");
                }
            } else {
                for (int i = 0; i < queries.getLength(); i++) {
                    Element q = (Element) queries.item(i);
                    String text = texts(q, "qtext").get(0), plan = "(use optgoal " + texts(q, "optgoal").get(0) + ")";
                    try {
                        execute(c, "create plan ? ?", text, plan);
                        System.out.println("Plan " + plan + " created for: " + text);
                    } catch (SQLException e) {
                        System.out.println(e.getMessage() + " " + text);
                    }
                }
            }
        }
        System.out.println("Fixed " + queries.getLength() + " queries of " + database() + ".");
        return 0;
    }

    /** -m count -o file: each column of a user table that has no statistics of its own (a count of 1). */
    private int collectStats() throws Exception {
        int threshold = Integer.parseInt(_args.getOrDefault("-m", "1"));
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = doc.createElement("missing_stats");
        doc.appendChild(root);
        try (Connection c = connect(); Statement st = c.createStatement()) {
            java.util.Set<String> kept = new java.util.HashSet<>(); // table id:column id of the single columns' statistics
            try (ResultSet rs = st.executeQuery("select id, colidarray from sysstatistics where formatid = 100")) {
                while (rs.next())
                    if (rs.getBytes(2).length == 2)
                        kept.add(rs.getInt(1) + ":" + ((rs.getBytes(2)[0] & 255) << 8 | (rs.getBytes(2)[1] & 255)));
            }
            ResultSet rs = st.executeQuery("select user_name(o.uid), o.name, col.name, o.id, col.colid from sysobjects o, syscolumns col"
                + " where o.type = 'U' and col.id = o.id order by o.name, col.colid");
            while (rs.next())
                if (!kept.contains(rs.getInt(4) + ":" + rs.getInt(5)) && threshold <= 1) {
                    Element e = doc.createElement("column");
                    e.setAttribute("table", rs.getString(1) + "." + rs.getString(2));
                    e.setAttribute("name", rs.getString(3));
                    e.setAttribute("count", "1");
                    root.appendChild(e);
                }
        }
        write(doc, arg("-o"));
        System.out.println(root.getChildNodes().getLength() + " columns of " + database() + " miss statistics.");
        return 0;
    }

    /** -m count -i file [-N -o script]: update (or delete) the statistics of each column of the file past the count. */
    private int fixStats(String verb) throws Exception {
        int threshold = Integer.parseInt(_args.getOrDefault("-m", "1"));
        NodeList columns = read(arg("-i")).getDocumentElement().getElementsByTagName("column");
        List<String> statements = new ArrayList<>();
        for (int i = 0; i < columns.getLength(); i++) {
            Element e = (Element) columns.item(i);
            if (Integer.parseInt(e.getAttribute("count")) >= threshold)
                statements.add(verb + " statistics " + e.getAttribute("table") + " (" + e.getAttribute("name") + ")");
        }
        if (_args.containsKey("-N")) {
            java.nio.file.Files.write(new File(arg("-o")).toPath(), statements);
            System.out.println(statements.size() + " statements written to " + arg("-o") + ".");
            return 0;
        }
        try (Connection c = connect()) {
            for (String sql : statements) {
                execute(c, sql);
                System.out.println(sql);
            }
        }
        System.out.println((verb.equals("update") ? "Fixed " : "Undid ") + statements.size() + " missing statistics of " + database() + ".");
        return 0;
    }
}
