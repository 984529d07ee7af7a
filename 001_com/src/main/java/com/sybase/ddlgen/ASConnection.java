package com.sybase.ddlgen;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

/**
 * The generator's own connection to the database server, opened with the JDBC driver from the
 * user, password and server of the parameters.
 */
public class ASConnection {

    static final String DRIVER = "com.sybase.jdbc4.jdbc.SybDriver";

    private Connection _connection;
    private String _serverVersion;

    public ASConnection(DDLGlobalParameters parameters) throws DDLBaseException {
        try {
            Class.forName(DRIVER);
            Properties props = new Properties();
            props.put("user", parameters.getUserName());
            props.put("password", parameters.getPassword() == null ? "" : parameters.getPassword());
            if (parameters.getCharset() != null) {
                props.put("CHARSET", parameters.getCharset());
            }
            if (parameters.isSSL()) {
                props.put("ENABLE_SSL", "true");
            }
            _connection = DriverManager.getConnection("jdbc:sybase:Tds:" + parameters.getServer(), props);
        } catch (ClassNotFoundException e) {
            throw new DDLBaseException("CON1", e, "DRIVER_NOT_FOUND_ERROR", DDLBaseException.INTERNAL);
        } catch (SQLException e) {
            throw new DDLBaseException("CON2", e, "CONNECTION_ERROR", DDLBaseException.ERROR);
        }
    }

    public Connection getConnection() {
        return _connection;
    }

    /**
     * The version number of the server, such as "15.5", read from the second field of @@version.
     */
    public String getServerVersion() {
        if (_serverVersion == null) {
            _serverVersion = "";
            try {
                Statement s = _connection.createStatement();
                ResultSet rs = s.executeQuery("select @@version");
                if (rs.next()) {
                    String[] fields = rs.getString(1).split("/");
                    _serverVersion = fields.length > 1 ? fields[1].trim() : fields[0].trim();
                }
                s.close();
            } catch (SQLException e) {
                new DDLBaseException("CON3", e, DDLBaseException.WARNING);
            }
        }
        return _serverVersion;
    }

    /** Encryption keys exist from version 12.5.3a on. */
    public boolean isEncryptionKeyApplicable() {
        return getServerVersion().compareTo("12.5.3") >= 0;
    }

    /** Automatic database expansion exists from version 12.5.1 on. */
    public boolean isAutoExpansionApplicable() {
        return getServerVersion().compareTo("12.5.1") >= 0;
    }

    public void close() {
        try {
            _connection.close();
        } catch (SQLException e) {
            // Already closed.
        }
    }
}
