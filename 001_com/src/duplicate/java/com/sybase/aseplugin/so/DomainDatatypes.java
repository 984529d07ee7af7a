/*
 * Reads and caches built-in datatype names from systypes, and answers simple questions about type
 * names. getAllDomainTypes must run before isDomainDatatype, which only searches the cached list;
 * the width and scale checks need no query.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Vector;

public final class DomainDatatypes {

    public DomainDatatypes(ASConnection asconn) {
        _asconn = asconn;
    }

    /**
     * The first call fixes the cache, so a later call with a different dbname returns the first
     * database's list without querying. Only usertype 1 through 99 is kept, minus the listed
     * hierarchy values.
     */
    public Vector getAllDomainTypes(String dbname) throws SQLException {
        if (_vDomainDatatypes != null)
            return _vDomainDatatypes;
        String sql = SQLs.getString("select name, usertype from {0}.dbo.systypes where usertype < 100 and usertype > 0 and hierarchy not in (1, 3, 6, 8, 10, 14,30, 31)", dbname);
        ASResultSet rset = new ASResultSet(_asconn);
        _vDomainDatatypes = new Vector();
        // The loop body is empty: the update clause adds column 1 after each successful
        // getNextRow, so every row is appended in result order.
        for (rset.open(sql); rset.getNextRow(); _vDomainDatatypes.addElement(rset.getColumnString(1)));
        return _vDomainDatatypes;
    }

    public boolean isDomainDatatype(String name) {
        // Throws NullPointerException if getAllDomainTypes has not yet filled the list.
        return _vDomainDatatypes.contains(name);
    }

    /**
     * Exact, case-sensitive match: "varchar" gives true, while "VARCHAR" and "int" give false.
     */
    public boolean hasWidthType(String typename) {
        if (typename.equals("binary") || typename.equals("char") || typename.equals("nchar") || typename.equals("nvarchar") || typename.equals("varbinary") || typename.equals("varchar") || typename.equals("univarchar") || typename.equals("unichar"))
            return true;
        return false;
    }

    public boolean hasScaleType(String typename) {
        if (typename.equals("decimal") || typename.equals("numeric"))
            return true;
        return false;
    }

    public static final String TYPE_SMALLINT = "smallint";
    public static final String TYPE_INTEGER = "int";
    public static final String TYPE_FLOAT = "float";
    public static final String TYPE_DOUBLE = "double";
    public static final String TYPE_CHAR = "char";
    public static final String TYPE_DATETIME = "datetime";
    public static final String TYPE_VARCHAR = "varchar";
    public static final String TYPE_TIMESTAMP = "timestamp";
    public static final String TYPE_BINARY = "binary";
    public static final String TYPE_TINYINT = "tinyint";
    public static final String TYPE_BIT = "bit";
    public static final String TYPE_NUMERIC = "numeric";
    public static final String TYPE_DECIMAL = "decimal";
    public static final String TYPE_VARBINARY = "varbinary";
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_MONEY = "money";
    public static final String TYPE_NCHAR = "nchar";
    public static final String TYPE_NVAR_CHAR = "nvarchar";
    public static final String TYPE_REAL = "real";
    public static final String TYPE_SMALL_DATETIME = "smalldatetime";
    public static final String TYPE_SMALL_MONEY = "smallmoney";
    public static final String TYPE_SYS_NAME = "sysname";
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_UNICHAR = "unichar";
    public static final String TYPE_UNIVARCHAR = "univarchar";
    private Vector _vDomainDatatypes;
    ASConnection _asconn;
}
