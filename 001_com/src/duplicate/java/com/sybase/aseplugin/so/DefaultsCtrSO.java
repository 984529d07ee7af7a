/*
 * Lists the defaults in one database as DefaultSO objects, filtered by owner and name LIKE
 * patterns set through setFilterCriteria. open fills a fresh _data list, and the COL_ constants
 * name the slots of each row's attribute array.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class DefaultsCtrSO extends ASEBaseCtrSO {

    /**
     * orderType is not used; rows are always ordered by the first selected column, the default's
     * name.
     */
    public List open(int orderType) throws SQLException {
        String sql = null;
        _data = new Vector();
        sql = SQLs.getString("select A.name, A.id, B.name, convert(datetime, A.crdate) from {0}.dbo.sysobjects A, {0}.dbo.sysusers B, {0}.dbo.sysprocedures P where A.uid = B.uid and A.id = P.id and P.sequence = 0 and P.status & 4096 != 4096 and A.type = ''D'' and B.name like ''{1}'' and A.name like ''{2}'' order by {3} ", _dbso.getName(), _creatorName, _defaultName, new Integer(1));
        for (_rset.open(sql); _rset.getNextRow();) {
            // NUM_ATTRS + 1 slots make room for index 5, the creation Date; slot 0 stays null.
            Object attributes[] = new Object[NUM_ATTRS + 1];
            attributes[1] = _rset.getColumnString(1);
            attributes[2] = _rset.getColumnString(2);
            attributes[3] = _rset.getColumnString(3);
            attributes[4] = _rset.getColumnString(4);
            attributes[5] = _rset.getColumnDate(4);
            DefaultSO udo = new DefaultSO(_conn, (String)attributes[1], _dbso);
            udo.load(attributes);
            _data.add(udo);
        }

        _rset.close();
        return _data;
    }

    public void setFilterCriteria(String creatorName, String defaultName) {
        // Quotes are doubled so each pattern stays inside its quoted LIKE literal; the initial "%"
        // values match every owner and name.
        _creatorName = escapeQuotes(creatorName);
        _defaultName = escapeQuotes(defaultName);
    }

    private static String escapeQuotes(String value) {
        return value == null ? null : value.replaceAll("'", "''");
    }

    public DefaultsCtrSO(ASConnection conn, DatabaseSO db) {
        super(conn, db);
        _creatorName = "%";
        _defaultName = "%";
        _dbso = db;
    }

    private String _creatorName;
    private String _defaultName;
    public DatabaseSO _dbso;
    public static final int COL_NAME = 1;
    public static final int COL_OBJECT_ID = 2;
    public static final int COL_OWNER = 3;
    public static final int COL_CREATION_DATE = 4;
    public static final int COL_DATE = 5;
    public static int NUM_ATTRS;

    static  {
        NUM_ATTRS = 5;
    }
}
