// Stand-in for JDBC as shipped for JDK 1.0.2 (package jdbc.sql): a java.sql.Time.
package jdbc.sql;

public class Time extends java.sql.Time {
    public Time(long millis) {
        super(millis);
    }
}
