// Stand-in for the form designer's runtime (not in the repository): a query over JDK 1.0.2's JDBC
// (jdbc.sql), which can also take its rows from a result set.
package powersoft.powerj.db.jdbc_sql;

import jdbc.sql.ResultSet;
import jdbc.sql.SQLException;

public class Query extends powersoft.powerj.db.Query {
    /** Reads every row of the result set; the query then shows them. */
    public void setResultSetObject(ResultSet rs) {
        rows.clear();
        try {
            int n = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                Object[] row = new Object[n];
                for (int i = 0; i < n; i++)
                    row[i] = rs.getString(i + 1);
                rows.add(row);
            }
        } catch (SQLException e) {
            System.err.println(e.getMessage());
        }
        rowsChanged();
    }
}
