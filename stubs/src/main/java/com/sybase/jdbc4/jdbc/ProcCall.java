// Part of the database-server stand-in (see SybDriver): one call of a system procedure that a class
// of the stand-in writes in Java (the job scheduler's, the remote servers', ...), with what the
// procedure sends back: its result sets, messages and errors.
package com.sybase.jdbc4.jdbc;

import java.sql.PreparedStatement;
import java.sql.SQLException;

abstract class ProcCall {
    final StatementHandler _st;
    final Session _s;
    final String _name;

    ProcCall(StatementHandler st, String name) {
        _st = st;
        _s = st.session();
        _name = name;
    }

    /** Runs the procedure with its arguments, in the order of its parameter names. */
    abstract void call(String[] a) throws SQLException;

    ServerError error(String text, int number) {
        return new ServerError(text, "ZZZZZ", number, 16, _s.server.name, _name);
    }

    void print(String text) throws SQLException {
        _s.message(_st, text, _name);
    }

    /** Runs a query whose result set is one of the procedure's results. */
    void result(String sql, Object... params) throws SQLException {
        PreparedStatement ps = _st.prepare(sql);
        for (int i = 0; i < params.length; i++)
            ps.setObject(i + 1, params[i]);
        _st.add(ps.executeQuery());
    }

    int update(String sql, Object... params) throws SQLException {
        return update(_s, sql, params);
    }

    static int update(Session s, String sql, Object... params) throws SQLException {
        try (PreparedStatement ps = s.h2.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++)
                ps.setObject(i + 1, params[i]);
            return ps.executeUpdate();
        }
    }
}
