// Stand-in for the database server's XP server (<server>_XP), the outside server that runs extended
// procedures (see SybDriver for the database-server stand-in that calls it). The database server hands
// it an extended procedure's call: the library that the procedure names (its external name), the
// function of the procedure's name and the call's arguments. It loads one library, sybsyesp (the
// system extended procedures, with or without the platform's .so or .dll), whose xp_cmdshell runs a
// command through this machine's shell and returns the lines it writes as rows; it cannot load others.
package com.sybase.jdbc4.jdbc;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.h2.tools.SimpleResultSet;

final class XPServer {
    private XPServer() {
    }

    /** Runs the extended procedure of that name in the database; false when the database holds none. */
    static boolean call(StatementHandler st, String db, String name, List<String> args) throws SQLException {
        Session s = st.session();
        Object id = s.one("select min(id) from " + Catalog.sys(db, "sysobjects") + " where lower(name) = ? and type = 'XP'", name);
        if (id == null)
            return false;
        String library = (String) s.one("select text from " + Catalog.sys(db, "syscomments") + " where id = ? and colid = 1", id);
        List<String> values = new ArrayList<>();
        for (List<String> a : Dialect.items(args))
            if (!a.isEmpty())
                values.add(SystemProcs.value(s, a.size() > 2 && a.get(0).startsWith("@") && a.get(1).equals("=") ? a.subList(2, a.size()) : a));
        String xpServer = s.server.name + "_XP";
        if (!new File(library).getName().replaceFirst("\\.(so|dll)$", "").equalsIgnoreCase("sybsyesp"))
            throw new ServerError("XP server " + xpServer + " cannot load the library '" + library + "' of procedure '" + name + "'.",
                    "ZZZZZ", 11018, 16, s.server.name, name);
        if (!name.equals("xp_cmdshell"))
            throw new ServerError("The library '" + library + "' of XP server " + xpServer + " has no function '" + name + "'.",
                    "ZZZZZ", 11019, 16, s.server.name, name);
        if (values.isEmpty() || values.get(0) == null)
            throw new ServerError("Procedure xp_cmdshell expects a command.", "ZZZZZ", 201, 16, s.server.name, name);
        // Only the first argument is used; a second one such as no_output, which in Sybase ASE
        // suppresses the output rows, is ignored here.
        st.add(cmdshell(values.get(0)));
        return true;
    }

    /** xp_cmdshell: the command's output lines (standard error among them), one row each. */
    private static SimpleResultSet cmdshell(String command) throws SQLException {
        String[] shell = File.separatorChar == '\\' ? new String[] { "cmd", "/c", command } : new String[] { "/bin/sh", "-c", command };
        SimpleResultSet rows = new SimpleResultSet();
        rows.addColumn("output", Types.VARCHAR, 255, 0);
        try {
            Process p = new ProcessBuilder(shell).redirectErrorStream(true).start();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                for (String line; (line = in.readLine()) != null;)
                    rows.addRow(line);
            }
            p.waitFor();
        } catch (IOException | InterruptedException e) {
            throw new SQLException("xp_cmdshell could not run '" + command + "': " + e.getMessage(), "ZZZZZ", e);
        }
        return rows;
    }
}
