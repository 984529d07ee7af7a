// Part of the database-server stand-in (see SybDriver): proxy tables, as the server's Component Integration
// Services keep them. create proxy_table t [external table | view] at 'server.db.owner.object', create existing table
// t (columns) [external table] at '...' and create table t (columns) external table at '...' (which first creates the
// table on the remote server) make a local table whose rows are those of the remote table: an H2 linked table on the
// remote stand-in server's database (RemoteAccess names the server a remote server stands for, and the login it is
// reached as). The location is kept in sysattributes (class 9, object_type OD; object_info2 the object's kind, of
// master..spt_values type Y) and the table's sysobjects row is marked a proxy (sysstat2 1024). 'enable cis' must be on.
package com.sybase.jdbc4.jdbc;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class ProxyTables {
    private ProxyTables() {
    }

    private static final List<String> SIZED = Arrays.asList("char", "varchar", "nchar", "nvarchar", "binary", "varbinary", "unichar",
            "univarchar");

    /** Whether the create statement makes a proxy table: ... at 'location' at its end. */
    static boolean is(List<String> t) {
        int n = t.size();
        if (n < 5 || !Dialect.lower(t.get(n - 2)).equals("at") || !t.get(n - 1).startsWith("'"))
            return false;
        String b = Dialect.lower(t.get(1));
        return b.equals("proxy_table") || b.equals("existing") || b.equals("table") && t.stream().anyMatch(x -> Dialect.lower(x).equals("external"));
    }

    static void create(StatementHandler st, List<String> t) throws SQLException {
        Session s = st.session();
        if (!"1".equals(String.valueOf(s.one("select \"value\" from master.sysconfigures where config = 301"))))
            throw error(s, "Component Integration Services are not enabled; run sp_configure 'enable cis', 1.", 11201);
        int n = t.size();
        String location = Dialect.unquote(t.get(n - 1));
        int external = t.subList(0, n - 2).stream().map(Dialect::lower).collect(java.util.stream.Collectors.toList()).lastIndexOf("external");
        String kind = external > 0 && external + 1 < n - 2 ? Dialect.lower(t.get(external + 1)) : "table";
        // server.db.owner.object, or server...object;db
        String[] loc = location.split(";", 2);
        String[] parts = loc[0].split("\\.", -1);
        if (parts.length != 4 || parts[0].isEmpty() || parts[3].isEmpty())
            throw error(s, "The location '" + location + "' does not name server.database.owner.object.", 11205);
        String server = parts[0], object = parts[3];
        String kindOf = Dialect.lower(t.get(1));
        int nameAt = kindOf.equals("existing") ? 3 : 2;
        int nameEnd = nameAt;
        while (nameEnd < n - 2 && !t.get(nameEnd).equals("(") && !Dialect.lower(t.get(nameEnd)).equals("external"))
            nameEnd++;
        List<String> columns = nameEnd < n - 2 && t.get(nameEnd).equals("(") ? t.subList(nameEnd, Dialect.close(t, nameEnd) + 1) : null;
        Server target = RemoteAccess.server(s, server);
        Session remote = RemoteAccess.login(s, server);
        try {
            String db = loc.length > 1 ? loc[1] : parts[1].isEmpty() ? remote.database() : parts[1];
            if (kindOf.equals("table")) { // the table is made on the remote server first
                try (Statement make = remote.connection.createStatement()) {
                    make.execute("create table " + db + "." + parts[2] + "." + object + " " + Dialect.join(columns));
                }
            }
            List<Object[]> remoteColumns = Catalog.rows(remote, "select c.name, t.name, c.length, c.prec, c.scale, c.status, t.type, t.usertype from \""
                    + db + "\".syscolumns c, \"" + db + "\".systypes t, \"" + db + "\".sysobjects o, \"" + db + "\".sysusers u"
                    + " where o.id = c.id and c.usertype = t.usertype and o.uid = u.uid and o.name = ? and (? = '' or u.name = ?)"
                    + " and o.type in ('U', 'S', 'V') order by c.colid", object, parts[2], parts[2]);
            if (remoteColumns.isEmpty())
                throw error(s, "The object '" + object + "' does not exist in database '" + db + "' of server '" + server + "'.", 11214);
            if (columns != null && kindOf.equals("existing")) // the columns named must be the remote table's
                for (List<String> c : Dialect.items(columns.subList(1, columns.size() - 1)))
                    if (remoteColumns.stream().noneMatch(r -> Dialect.lower((String) r[0]).equals(Dialect.lower(Dialect.bare(c.get(0))))))
                        throw error(s, "Column '" + Dialect.bare(c.get(0)) + "' does not exist in the remote object '" + location + "'.", 11208);
            List<String> make = new ArrayList<>(Arrays.asList("create", "table"));
            make.addAll(t.subList(nameAt, nameEnd));
            make.addAll(columns != null ? columns : Dialect.tokens("(" + describe(remote, db, remoteColumns) + ")"));
            String source = "'org.h2.Driver', '" + target.url().replace("'", "''") + "', '', '', '" + db + "', '" + Dialect.lower(object) + "'";
            Catalog.createLinked(st, make, source, location, kind);
        } finally {
            remote.connection.close();
        }
    }

    /** The remote table's columns as a create table's: name type [(length) | (precision, scale)] null | not null. */
    private static String describe(Session remote, String db, List<Object[]> columns) throws SQLException {
        List<String> out = new ArrayList<>();
        for (Object[] c : columns) {
            String type = (String) c[1];
            if (((Number) c[7]).intValue() >= 100) // a user type: its base type
                type = String.valueOf(remote.one("select min(name) from \"" + db + "\".systypes where type = ? and usertype < 100", c[6]));
            if (SIZED.contains(type))
                type += "(" + c[2] + ")";
            else if (type.equals("numeric") || type.equals("decimal"))
                type += "(" + c[3] + ", " + c[4] + ")";
            out.add(c[0] + " " + type + ((((Number) c[5]).intValue() & 8) != 0 ? " null" : " not null"));
        }
        return String.join(", ", out);
    }

    private static ServerError error(Session s, String text, int number) {
        return new ServerError(text, "ZZZZZ", number, 16, s.server.name, null);
    }
}
