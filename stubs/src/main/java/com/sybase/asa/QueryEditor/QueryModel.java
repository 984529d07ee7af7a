// Stand-in for the shared query editor (not in the repository): the query being edited.
package com.sybase.asa.QueryEditor;

public abstract class QueryModel {
    private String query = "";

    public String getSQLQuery() {
        return query;
    }

    public void setSQLQuery(String query) {
        this.query = query == null ? "" : query;
    }
}
