// Stand-in for the database server's client programs that the plug-in runs as processes (see the scripts in
// stubs/sybase): the bulk copy program (bcp), the statistics report (optdiag) and the Java archive tools (installjava,
// extractjava), and the check of the upgrade program (stubs/ase/bin/sqlupgraderes). Each works through the database
// stand-in of the process that holds the server, which listens at its server's port when that process runs with
// -Dcom.sybase.jdbc4.listen=true.
package com.sybase.jdbc4.jdbc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

public final class ClientPrograms {
    /** The setting that makes a server listen at its port for the client programs of other processes. */
    static final String LISTEN_PROPERTY = "com.sybase.jdbc4.listen";
    /** The setting that makes this process reach the server another process holds. */
    static final String REMOTE_PROPERTY = "com.sybase.jdbc4.remote";
    /** Options followed by a value; the others stand alone. */
    private static final String VALUED = "UPSDfjtrFLbmegaAIJqo";

    private final Map<String, String> _options = new HashMap<>();
    private final List<String> _args = new ArrayList<>();

    private ClientPrograms(String[] args) {
        for (int i = 1; i < args.length; i++) {
            String a = args[i];
            if (a.startsWith("-") && a.length() >= 2 && VALUED.indexOf(a.charAt(1)) >= 0 && a.length() == 2)
                _options.put(a.substring(1), i + 1 < args.length ? args[++i] : "");
            else if (a.startsWith("-") && a.length() > 2 && VALUED.indexOf(a.charAt(1)) >= 0)
                _options.put(a.substring(1, 2), a.substring(2));
            else if (a.startsWith("-"))
                _options.put(a.substring(1), "");
            else
                _args.add(a);
        }
    }

    /** Starts the server's listener at its port, when the setting asks for it; it serves the server's database (mem:NAME_port) as "server". */
    static void listen(String database, int port) {
        if (!Boolean.getBoolean(LISTEN_PROPERTY))
            return;
        try {
            org.h2.tools.Server.createTcpServer("-tcpPort", String.valueOf(port), "-ifExists", "-tcpDaemon",
                    "-key", "server", database).start();
        } catch (SQLException e) {
            System.err.println("The database stand-in cannot listen at port " + port + ": " + e.getMessage());
        }
    }

    /** The database of the server listening at the port. */
    static String url(int port) {
        return "jdbc:h2:tcp://localhost:" + port + "/server";
    }

    /** The name of the server listening at the port: its database is named name_port (in lower case). */
    static String name(Connection c, int port) throws SQLException {
        try (Statement st = c.createStatement(); ResultSet rs = st.executeQuery("select database()")) {
            rs.next();
            return rs.getString(1).substring(0, rs.getString(1).length() - ("_" + port).length());
        }
    }

    /** ClientPrograms bcp | optdiag | installjava | sqlupgraderes | extractjava arguments; the exit status is 1 after an error. */
    public static void main(String[] args) {
        System.setProperty(REMOTE_PROPERTY, "true");
        ClientPrograms p = new ClientPrograms(args);
        try {
            switch (args[0]) {
            case "bcp":
                p.bcp();
                break;
            case "optdiag":
                p.optdiag();
                break;
            case "installjava":
                p.installjava();
                break;
            case "sqlupgraderes":
                p.upgradeCheck();
                break;
            default:
                p.extractjava();
            }
        } catch (SQLException | IOException | RuntimeException e) {
            System.err.println(args[0] + ": " + e.getMessage());
            System.exit(1);
        }
    }

    /**
     * A connection to the server -S names (NAME, whose address the interfaces file $SYBASE/interfaces gives, or host:port), as -U with -P, in database -D.
     * Without -P the password is asked for ("Password: " on standard output) and read as a line of standard input, once.
     */
    private Connection connect(String db) throws SQLException {
        if (!_options.containsKey("P")) {
            System.out.print("Password: ");
            System.out.flush();
            try {
                String line = new java.io.BufferedReader(new java.io.InputStreamReader(System.in)).readLine();
                _options.put("P", line == null ? "" : line);
            } catch (IOException e) {
                throw new SQLException(e.getMessage(), e);
            }
        }
        try {
            Class.forName(SybDriver.class.getName()); // registers the driver
        } catch (ClassNotFoundException e) {
            throw new SQLException(e);
        }
        String server = _options.getOrDefault("S", "");
        String address = server;
        if (!server.contains(":")) {
            String[] entry;
            try {
                entry = new com.sybase.util.ds.DirectoryServiceHelper(true, false).doesServerEntryExistInInterfaces(server);
            } catch (com.sybase.util.ds.interfaces.InterfacesException e) {
                throw new SQLException(e.getMessage(), e);
            }
            if (entry == null || entry[0] == null)
                throw new SQLException("Server name not found in the interfaces file: " + server);
            address = entry[0] + ":" + entry[1];
        }
        return DriverManager.getConnection("jdbc:sybase:Tds:" + address + (db == null ? "" : "/" + db), _options.get("U"), _options.get("P"));
    }

    private static String unescape(String s, String dflt) {
        return s == null ? dflt : s.replace("\\t", "\t").replace("\\n", "\n");
    }

    /** bcp [db.owner.]table in | out file [-c] [-t field] [-r row] [-F first] [-L last] -U -P -S: rows between the table and the file; -v its version. */
    private void bcp() throws SQLException, IOException {
        if (_options.containsKey("v")) {
            String[] v = Server.VERSION.split("/");
            System.out.println("Bulk copy stand-in/" + v[1] + "/P/Java/H2/stand-in/1/" + v[v.length - 1]);
            return;
        }
        String table = _args.get(0);
        boolean in = _args.get(1).equalsIgnoreCase("in");
        String file = _args.get(2);
        String field = unescape(_options.get("t"), "\t");
        String row = unescape(_options.get("r"), "\n");
        int first = Integer.parseInt(_options.getOrDefault("F", "1"));
        int last = Integer.parseInt(_options.getOrDefault("L", String.valueOf(Integer.MAX_VALUE)));
        long start = System.currentTimeMillis();
        int copied = 0;
        System.out.println("Starting copy...");
        try (Connection c = connect(null); Statement st = c.createStatement()) {
            if (in) {
                int columns;
                try (ResultSet rs = st.executeQuery("select * from " + table + " where 1 = 0")) {
                    columns = rs.getMetaData().getColumnCount();
                }
                StringBuilder marks = new StringBuilder();
                for (int i = 0; i < columns; i++)
                    marks.append(i == 0 ? "?" : ", ?");
                String data = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
                String[] rows = data.split(java.util.regex.Pattern.quote(row));
                try (PreparedStatement ps = c.prepareStatement("insert into " + table + " values (" + marks + ")")) {
                    for (int r = first - 1; r < rows.length && r < last; r++) {
                        if (rows[r].isEmpty())
                            continue;
                        String[] values = rows[r].split(java.util.regex.Pattern.quote(field), -1);
                        for (int i = 0; i < columns; i++)
                            ps.setString(i + 1, i < values.length && !values[i].isEmpty() ? values[i] : null);
                        ps.executeUpdate();
                        copied++;
                    }
                }
            } else {
                StringBuilder out = new StringBuilder();
                try (ResultSet rs = st.executeQuery("select * from " + table)) {
                    int columns = rs.getMetaData().getColumnCount();
                    for (int r = 1; rs.next(); r++) {
                        if (r < first || r > last)
                            continue;
                        for (int i = 1; i <= columns; i++) {
                            String v = rs.getString(i);
                            out.append(i > 1 ? field : "").append(v == null ? "" : v);
                        }
                        out.append(row);
                        copied++;
                    }
                }
                Files.write(Paths.get(file), out.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        long ms = Math.max(1, System.currentTimeMillis() - start);
        System.out.println();
        System.out.println(copied + " rows copied.");
        System.out.printf("Clock Time (ms.): total = %d  Avg = %d (%.2f rows per sec.)%n", ms, ms / Math.max(1, copied), copied * 1000.0 / ms);
    }

    /** sqlupgraderes -U -P -S: the upgrade program's check (stubs/ase/bin/sqlupgraderes): logs in to the server to upgrade and reads its databases. */
    private void upgradeCheck() throws SQLException {
        try (Connection c = connect(null); Statement st = c.createStatement();
                ResultSet rs = st.executeQuery("select name from master..sysdatabases order by dbid")) {
            while (rs.next())
                System.out.println("Database " + rs.getString(1) + " checked");
        }
    }

    /** optdiag -version, or optdiag statistics db.owner.table[.column] -U -P -S: the table's statistics (of the column alone) as the server keeps them. */
    private void optdiag() throws SQLException {
        if (_options.containsKey("version")) {
            String[] v = Server.VERSION.split("/");
            System.out.println("optdiag/" + v[1] + "/P/Java/H2/stand-in/1/OPT/" + v[v.length - 1]);
            return;
        }
        String[] name = _args.get(1).split("\\."); // [[db.]owner.]table, db.owner.table.column, or a database alone
        boolean database = name.length == 1 && isDatabase(name[0]);
        String db = name.length >= 3 || database ? name[0] : null;
        String column = name.length == 4 ? name[3] : null;
        if (column != null)
            name = Arrays.copyOf(name, 3);
        try (Connection c = connect(db)) {
            System.out.println("Server name:                            \"" + _options.get("S") + "\"");
            System.out.println("Specified database:                     \"" + (db == null ? c.getCatalog() : db) + "\"");
            List<String> tables = new ArrayList<>();
            if (database) // a database's statistics: those of each of its user tables
                try (Statement st = c.createStatement(); ResultSet rs = st.executeQuery("select name from sysobjects where type = 'U' order by name")) {
                    while (rs.next())
                        tables.add(rs.getString(1));
                }
            else
                tables.add(name[name.length - 1]);
            for (String table : tables) {
                System.out.println("Specified table owner:                  \"" + (name.length > 1 ? name[name.length - 2] : "dbo") + "\"");
                System.out.println("Specified table:                        \"" + table + "\"");
                try (PreparedStatement ps = c.prepareStatement("select s.indid, s.rowcnt, s.pagecnt, s.statmoddate from systabstats s, sysobjects o"
                        + " where s.id = o.id and o.name = ? order by s.indid")) {
                    ps.setString(1, table);
                    try (ResultSet rs = ps.executeQuery()) {
                        while (rs.next()) {
                            System.out.println();
                            System.out.println((rs.getInt(1) < 2 ? "Statistics for table:" : "Statistics for index id:") + "  \""
                                    + (rs.getInt(1) < 2 ? table : String.valueOf(rs.getInt(1))) + "\"");
                            System.out.println("     Data page count:                  " + rs.getLong(3));
                            System.out.println("     Data row count:                   " + rs.getLong(2));
                            System.out.println("     Last update of statistics:        " + rs.getTimestamp(4));
                        }
                    }
                }
                try (PreparedStatement ps = c.prepareStatement("select s.colidarray, s.formatid, s.moddate, s.c0, s.c1, s.c2, s.c3, s.c4, s.c5, s.c6, s.c7"
                        + " from sysstatistics s, sysobjects o where s.id = o.id and o.name = ? order by s.colidarray, s.formatid")) {
                    ps.setString(1, table);
                    try (ResultSet rs = ps.executeQuery()) {
                        while (rs.next()) {
                            byte[] colids = rs.getBytes(1);
                            List<String> columns = new ArrayList<>();
                            for (int i = 0; i + 1 < colids.length; i += 2)
                                columns.add(columnName(c, table, (colids[i] & 255) << 8 | (colids[i + 1] & 255)));
                            if (column != null && !columns.contains(column))
                                continue;
                            if (rs.getInt(2) == 100) {
                                System.out.println();
                                System.out.println("Statistics for column" + (columns.size() > 1 ? " group" : "") + ":   \"" + String.join("\", \"", columns) + "\"");
                                System.out.println("Last update of column statistics:       " + rs.getTimestamp(3));
                                long rows = java.nio.ByteBuffer.wrap(rs.getBytes(4)).getLong();
                                long distinct = java.nio.ByteBuffer.wrap(rs.getBytes(5)).getLong();
                                System.out.printf("     Range cell density:                %.10f%n", distinct == 0 ? 0.0 : 1.0 / distinct);
                                System.out.println("     Rows counted:                      " + rows);
                            } else {
                                System.out.println("Histogram for column:                   \"" + columns.get(0) + "\"");
                                System.out.println("     Step     Value");
                                for (int i = 4; i <= 11 && rs.getBytes(i) != null; i++)
                                    System.out.printf("     %4d     %s%n", i - 3, new String(rs.getBytes(i), StandardCharsets.UTF_8));
                            }
                        }
                    }
                }
            }
        }
    }

    private boolean isDatabase(String name) throws SQLException {
        try (Connection c = connect(null); PreparedStatement ps = c.prepareStatement("select 1 from master..sysdatabases where name = ?")) {
            ps.setString(1, name);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next();
            }
        }
    }

    private static String columnName(Connection c, String table, int colid) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement("select col.name from syscolumns col, sysobjects o where col.id = o.id and o.name = ?"
                + " and col.colid = ?")) {
            ps.setString(1, table);
            ps.setInt(2, colid);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getString(1) : String.valueOf(colid);
            }
        }
    }

    /**
     * installjava -f file.jar [-new | -update] [-j name] -U -P -S -D db: the JAR is kept in sysjars under its name, and
     * each class it holds in sysxtypes; -new refuses classes that are there, -update replaces them. Silent unless it fails.
     */
    private void installjava() throws SQLException, IOException {
        byte[] jar = Files.readAllBytes(Paths.get(_options.get("f")));
        String jname = _options.getOrDefault("j", Paths.get(_options.get("f")).getFileName().toString().replaceAll("\\.jar$", ""));
        try (Connection c = connect(_options.get("D"))) {
            if (one(c, "select jid from sysjars where jname = ?", jname) != null && !_options.containsKey("update"))
                throw new SQLException("The JAR '" + jname + "' is installed already; use -update.");
            Object old = one(c, "select jid from sysjars where jname = ?", jname);
            int jid = old != null ? ((Number) old).intValue() : ((Number) one(c, "select coalesce(max(jid), 0) + 1 from sysjars")).intValue();
            update(c, "delete from sysjars where jid = ?", jid);
            update(c, "insert into sysjars (jid, jstatus, jname, jbinary) values (?, 0, ?, ?)", jid, jname, jar);
            try (JarInputStream in = new JarInputStream(new java.io.ByteArrayInputStream(jar))) {
                for (JarEntry e = in.getNextJarEntry(); e != null; e = in.getNextJarEntry()) {
                    if (!e.getName().endsWith(".class"))
                        continue;
                    String cls = e.getName().substring(0, e.getName().length() - 6).replace('/', '.');
                    if (one(c, "select xtid from sysxtypes where xtname = ?", cls) != null) {
                        if (_options.containsKey("new"))
                            throw new SQLException("Class '" + cls + "' is installed already; use -update.");
                        update(c, "delete from sysxtypes where xtname = ?", cls);
                    }
                    update(c, "insert into sysxtypes (xtid, xtstatus, xtname, xtcontainer, xtbinaryoffrow) select coalesce(max(xtid), 0) + 1, 0, ?, ?, ?"
                            + " from sysxtypes", cls, jid, read(in));
                }
            }
        }
    }

    /** extractjava -j name -f file -U -P -S -D db: the JAR kept under that name, written to the file. */
    private void extractjava() throws SQLException, IOException {
        try (Connection c = connect(_options.get("D"))) {
            Object jar = one(c, "select jbinary from sysjars where jname = ?", _options.get("j"));
            if (jar == null)
                throw new SQLException("There is no JAR named '" + _options.get("j") + "' in the database.");
            if (jar instanceof java.sql.Blob)
                jar = ((java.sql.Blob) jar).getBytes(1, (int) ((java.sql.Blob) jar).length());
            Files.write(Paths.get(_options.get("f")), (byte[]) jar);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0;)
            out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Object one(Connection c, String sql, Object... params) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++)
                ps.setObject(i + 1, params[i]);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getObject(1) : null;
            }
        }
    }

    private static void update(Connection c, String sql, Object... params) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++)
                ps.setObject(i + 1, params[i]);
            ps.executeUpdate();
        }
    }
}
