// Stand-in for JDBC as shipped for JDK 1.0.2 (package jdbc.sql): a java.sql.Timestamp.
package jdbc.sql;

public class Timestamp extends java.sql.Timestamp {
    public Timestamp(long millis, int nanos) {
        super(millis);
        setNanos(nanos);
    }
}
