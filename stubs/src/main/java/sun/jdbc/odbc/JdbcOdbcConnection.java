// Stand-in for the JDBC-ODBC bridge's connection class, which no JDK has now: no connection here
// goes through the bridge, so none is of this type.
package sun.jdbc.odbc;

public abstract class JdbcOdbcConnection implements java.sql.Connection
{
    /**
     * The ODBC connection handle.
     */
    public abstract int getHDBC();
}
