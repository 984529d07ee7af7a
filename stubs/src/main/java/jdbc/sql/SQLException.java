// Stand-in for JDBC as shipped for JDK 1.0.2 (package jdbc.sql, before it became java.sql): its
// SQLException is java.sql's.
package jdbc.sql;

public class SQLException extends java.sql.SQLException {
    public SQLException(String reason) {
        super(reason);
    }
}
