// Stand-in for the logon framework shared by the tools (not in the repository).
package com.sybase.asa.logon;

import com.sybase.logon.AbstractConnectionInfo;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.SQLException;

public class JDBCDrivers {
    /** Loads the info's JDBC driver with the info's class loader and logs on with its URL and properties. */
    public static Connection connect(AbstractConnectionInfo info) throws ClassNotFoundException, SQLException, LogonException {
        if (!info.canAttemptConnection())
            throw new LogonException("A host, a port and a user name are needed to connect.");
        ClassLoader loader = info.getClassLoader() != null ? info.getClassLoader() : JDBCDrivers.class.getClassLoader();
        Driver driver;
        try {
            driver = (Driver) Class.forName(info.getDriverClassName(), true, loader).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            throw e;
        } catch (ReflectiveOperationException e) {
            throw new ClassNotFoundException(info.getDriverClassName(), e);
        }
        Connection connection = driver.connect(info.getURL(), info.getProperties());
        if (connection == null)
            throw new SQLException("The driver " + info.getDriverClassName() + " does not take the URL " + info.getURL());
        return connection;
    }
}
