// Stand-in for JDBC as shipped for JDK 1.0.2 (package jdbc.sql): a java.sql.Date.
package jdbc.sql;

public class Date extends java.sql.Date {
    public Date(long millis) {
        super(millis);
    }
}
