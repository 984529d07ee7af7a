// Stand-in for the shared query editor (not in the repository): a new, empty query.
package com.sybase.asa.QueryEditor;

public class DefaultQueryModel extends QueryModel {
}
