// Stand-in for JDBC as shipped for JDK 1.0.2 (package jdbc.sql): the type codes, with
// java.sql.Types' values.
package jdbc.sql;

/**
 * The JDK 1.0.2 JDBC Types also defines NULL and OTHER; this stub leaves them out.
 */
public class Types {
    public final static int BIT = java.sql.Types.BIT;
    public final static int TINYINT = java.sql.Types.TINYINT;
    public final static int SMALLINT = java.sql.Types.SMALLINT;
    public final static int INTEGER = java.sql.Types.INTEGER;
    public final static int BIGINT = java.sql.Types.BIGINT;
    public final static int REAL = java.sql.Types.REAL;
    public final static int FLOAT = java.sql.Types.FLOAT;
    public final static int DOUBLE = java.sql.Types.DOUBLE;
    public final static int NUMERIC = java.sql.Types.NUMERIC;
    public final static int DECIMAL = java.sql.Types.DECIMAL;
    public final static int CHAR = java.sql.Types.CHAR;
    public final static int VARCHAR = java.sql.Types.VARCHAR;
    public final static int LONGVARCHAR = java.sql.Types.LONGVARCHAR;
    public final static int DATE = java.sql.Types.DATE;
    public final static int TIME = java.sql.Types.TIME;
    public final static int TIMESTAMP = java.sql.Types.TIMESTAMP;
    public final static int BINARY = java.sql.Types.BINARY;
    public final static int VARBINARY = java.sql.Types.VARBINARY;
    public final static int LONGVARBINARY = java.sql.Types.LONGVARBINARY;
}
