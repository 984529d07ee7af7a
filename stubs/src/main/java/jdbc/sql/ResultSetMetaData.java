// Stand-in for JDBC as shipped for JDK 1.0.2 (package jdbc.sql): a result set's column
// descriptions, as java.sql.ResultSetMetaData gives them.
package jdbc.sql;

public interface ResultSetMetaData {
    int columnNoNulls = java.sql.ResultSetMetaData.columnNoNulls;
    int columnNullable = java.sql.ResultSetMetaData.columnNullable;
    int columnNullableUnknown = java.sql.ResultSetMetaData.columnNullableUnknown;

    int getColumnCount() throws SQLException;
    boolean isAutoIncrement(int column) throws SQLException;
    boolean isCaseSensitive(int column) throws SQLException;
    boolean isSearchable(int column) throws SQLException;
    boolean isCurrency(int column) throws SQLException;
    int isNullable(int column) throws SQLException;
    boolean isSigned(int column) throws SQLException;
    int getColumnDisplaySize(int column) throws SQLException;
    String getColumnLabel(int column) throws SQLException;
    String getColumnName(int column) throws SQLException;
    String getSchemaName(int column) throws SQLException;
    int getPrecision(int column) throws SQLException;
    int getScale(int column) throws SQLException;
    String getTableName(int column) throws SQLException;
    String getCatalogName(int column) throws SQLException;
    int getColumnType(int column) throws SQLException;
    String getColumnTypeName(int column) throws SQLException;
    boolean isReadOnly(int column) throws SQLException;
    boolean isWritable(int column) throws SQLException;
    boolean isDefinitelyWritable(int column) throws SQLException;
}
