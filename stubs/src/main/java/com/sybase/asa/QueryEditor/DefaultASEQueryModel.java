// Stand-in for the shared query editor (not in the repository): a query for the database server,
// empty or started from a select statement.
package com.sybase.asa.QueryEditor;

public class DefaultASEQueryModel extends QueryModel {
    public DefaultASEQueryModel() {
    }

    /** @throws IllegalArgumentException when the text is not a select statement */
    public DefaultASEQueryModel(String query) {
        if (!query.trim().toLowerCase().matches("(?s)select\\s.*")) {
            throw new IllegalArgumentException("Not a select statement: " + query);
        }
        setSQLQuery(query.trim());
    }
}
