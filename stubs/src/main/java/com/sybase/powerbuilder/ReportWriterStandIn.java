// Stand-in for the report-writer program that loads the JDBC bridge com.sybase.powerbuilder.jdbc (a
// host, not in the repository): an example start that does its part, opening a session, running one
// statement and reading its rows, listing a table's imported keys and ending the session.
package com.sybase.powerbuilder;

import com.sybase.powerbuilder.jdbc.PbjdbcCommand;
import com.sybase.powerbuilder.jdbc.PbjdbcError;
import com.sybase.powerbuilder.jdbc.PbjdbcRowSet;
import com.sybase.powerbuilder.jdbc.PbjdbcSession;

import java.io.PrintStream;
import java.sql.SQLException;

public class ReportWriterStandIn {
    /** driver url user password sql [table]: prints the rows, the table's imported keys, or the error. */
    public static void main(String[] args) throws SQLException {
        if (args.length < 5) {
            System.err.println("usage: ReportWriterStandIn <driver class> <url> <user> <password> <sql> [<table>]");
            System.exit(2);
        }
        System.exit(run(args, System.out));
    }

    /** Returns 0, or 1 when a call failed. */
    public static int run(String[] args, PrintStream out) throws SQLException {
        PbjdbcSession session = new PbjdbcSession();
        if (session.CreateSession(args[0], args[1], args[2], args[3]) != 0)
            return fail(out, session.GetLastError());
        try {
            PbjdbcCommand command = session.CreateCommand(args[4], PbjdbcCommand.sm_Prepared);
            if (command == null)
                return fail(out, session.GetLastError());
            if (command.Execute() != 0)
                return fail(out, command.GetLastError());
            PbjdbcRowSet rows = command.GetRowSet();
            if (rows == null)
                out.println(command.GetAffectedRows() + " row(s) affected");
            else if (print(out, rows) != 0)
                return 1;
            command.CloseStatement();
            if (args.length > 5) {
                PbjdbcRowSet keys = session.GetImportedKeys(null, args[5]);
                if (keys == null)
                    return fail(out, session.GetLastError());
                if (print(out, keys) != 0)
                    return 1;
            }
            return 0;
        } finally {
            session.EndSession();
        }
    }

    private static int print(PrintStream out, PbjdbcRowSet rows) throws SQLException {
        int columns = rows.GetColumnCount();
        StringBuilder line = new StringBuilder();
        for (int i = 1; i <= columns; i++)
            line.append(i > 1 ? "\t" : "").append(rows.GetColumnName(i));
        out.println(line);
        int rc;
        while ((rc = rows.FetchNext()) == 1) {
            line.setLength(0);
            for (int i = 1; i <= columns; i++)
                line.append(i > 1 ? "\t" : "").append(rows.GetColumnString(i));
            out.println(line);
        }
        rows.CloseResultSet();
        return rc < 0 ? fail(out, rows.GetLastError()) : 0;
    }

    private static int fail(PrintStream out, PbjdbcError error) {
        out.println("error " + error.GetCode() + (error.GetSQLState() == null ? "" : " [" + error.GetSQLState() + "/" + error.GetDBCode() + "]")
                + ": " + error.GetMessage());
        return 1;
    }
}
