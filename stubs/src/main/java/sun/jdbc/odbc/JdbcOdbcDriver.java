// Stand-in for the JDBC-ODBC bridge's driver, which no JDK has now: it takes URLs jdbc:odbc:<data
// source>. The ODBC data sources are listed in datasources.properties beside this class: a source's
// JDBC driver class (<source>.driver) and the URL of its database (<source>.url). A source whose
// database is set up by a script (<source>.setup = login, password, script resource, the script's
// batches ending with "go" lines) gets it at its first connection in the process.
package sun.jdbc.odbc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

public class JdbcOdbcDriver implements java.sql.Driver {
    private static final String PREFIX = "jdbc:odbc:";
    private static final Properties sources = new Properties();
    private static final Set<String> setUp = new HashSet<String>();

    static {
        try (InputStream in = JdbcOdbcDriver.class.getResourceAsStream("datasources.properties")) {
            sources.load(in);
            DriverManager.registerDriver(new JdbcOdbcDriver());
        } catch (IOException | SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url))
            return null;
        String source = url.substring(PREFIX.length());
        String target = sources.getProperty(source + ".url");
        if (target == null)
            throw new SQLException("Data source name not found: " + source, "IM002");
        try {
            Class.forName(sources.getProperty(source + ".driver"));
        } catch (ClassNotFoundException e) {
            throw new SQLException("Driver of data source " + source + " not found", "IM003", e);
        }
        setUp(source, target);
        return DriverManager.getConnection(target, info);
    }

    private static synchronized void setUp(String source, String target) throws SQLException {
        String setup = sources.getProperty(source + ".setup");
        if (setup == null || !setUp.add(source))
            return;
        String[] s = setup.split(",", 3);
        try (Connection c = DriverManager.getConnection(target, s[0].trim(), s[1].trim());
             Statement st = c.createStatement();
             BufferedReader in = new BufferedReader(new InputStreamReader(
                 JdbcOdbcDriver.class.getResourceAsStream(s[2].trim()), StandardCharsets.UTF_8))) {
            StringBuilder batch = new StringBuilder();
            for (String line; (line = in.readLine()) != null;) {
                if (line.trim().equalsIgnoreCase("go")) {
                    st.execute(batch.toString());
                    batch.setLength(0);
                } else {
                    batch.append(line).append('\n');
                }
            }
        } catch (IOException e) {
            throw new SQLException("Cannot read the setup of data source " + source, e);
        }
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
