// Stand-in for the form designer's runtime (not in the repository): a query data source, found by
// its name. The forms that use it hold no transaction object (database connection) and no SQL:
// their queries take the rows of the result sets handed to them (jdbc_sql.Query).
package powersoft.powerj.db;

import java.util.HashMap;
import java.util.Map;

public abstract class Query extends DataSourceBase {
    private static final Map<String, Query> named = new HashMap<String, Query>();

    public static Query findByName(String name, boolean create) {
        synchronized (named) {
            return named.get(name);
        }
    }

    /** The transaction object nearest to the filter's form: there are none to find. */
    public static Object findTransactionByName(String name, boolean create, NearestTransactionFilter filter) {
        return null;
    }

    /** The query is found by its name. */
    protected void named(String name) {
        synchronized (named) {
            named.put(name, this);
        }
    }

    // The query's SQL and the settings of its update path, which need a transaction object.
    public void setSQL(String sql) {}
    public void setTransactionObject(Object transaction) {}
    public void setTraceToLog(boolean b) {}
    public void setAllowUpdates(boolean b) {}
    public void setBindUpdates(boolean b) {}
    public void setUpdateConnectionMode(int i) {}
    public void setUpdateMode(int i) {}
    public void setUpdateType(int i) {}
    public void setKeyUpdate(int i) {}
    public void setQueryTimeout(int i) {}
    public void setStatementReturns(int i) {}

    /** Runs the SQL through the transaction object: without one there is nothing to open. */
    public boolean open() {
        return false;
    }

    public void close() {
    }

    public void destroy() {
        synchronized (named) {
            named.values().remove(this);
        }
    }
}
