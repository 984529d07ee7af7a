// Part of the database-server stand-in (see SybDriver): a stand-in connection's metadata. The
// server's product name and version are the stand-in server's, as @@version reports them; the
// rest is the embedded database's.
package com.sybase.jdbc4.jdbc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

final class ServerMetaData {
    private ServerMetaData() {
    }

    static DatabaseMetaData of(Session s) throws SQLException {
        DatabaseMetaData h2 = s.h2.getMetaData();
        String[] version = Server.VERSION.split("/");
        String[] number = version[1].split("\\.");
        return (DatabaseMetaData) Proxy.newProxyInstance(ServerMetaData.class.getClassLoader(),
                new Class<?>[] { DatabaseMetaData.class }, (proxy, m, args) -> {
                    switch (m.getName()) {
                    case "getDatabaseProductName":
                        return version[0];
                    case "getDatabaseProductVersion":
                        return Server.VERSION;
                    case "getDatabaseMajorVersion":
                        return Integer.valueOf(number[0]);
                    case "getDatabaseMinorVersion":
                        return Integer.valueOf(number[1]);
                    case "getConnection":
                        return s.connection;
                    // The schema the caller passes is always replaced, so an owner named in it
                    // does not filter the keys, as it would in jConnect's metadata.
                    case "getImportedKeys":
                        // the schema names an owner on the server; the stand-in keeps a database as one schema
                        args[1] = s.database();
                        // falls through
                    default:
                        try {
                            return m.invoke(h2, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                });
    }
}
