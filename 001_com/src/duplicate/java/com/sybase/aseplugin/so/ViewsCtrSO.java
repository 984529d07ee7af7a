/*
 * Lists the views of one database as ViewSO objects by joining that database's sysobjects and
 * sysusers. Callers may first set name patterns with setFilterCriteria; open then fills the
 * inherited _data list from the inherited result set and returns it.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class ViewsCtrSO extends ASEBaseCtrSO {

    public static final int COL_NAME = 0;

    public static final int COL_CREATOR = 1;

    public static final int COL_ID = 2;

    /**
     * Fourth query column as a string; COL_DATE holds the same column again as a Date.
     */
    public static final int COL_CR_DATE = 3;

    public static final int COL_DATE = 4;

    /**
     * Both filters are SQL LIKE patterns; the default "%" matches every creator and every view
     * name.
     */
    private String _creatorName = "%";

    private String _viewName = "%";

    private DatabaseSO _databaseSO;

    /**
     * Constructor
     * 
     * @param aConn
     *            the connection
     * @param _databaseSO
     *            the database that this list of views belong to
     */
    public ViewsCtrSO(ASConnection aConn, DatabaseSO _databaseSO) {
        super(aConn);
        this._databaseSO = _databaseSO;
    }

    /**
     * helper method for filtering parameters
     */
    public void setFilterCriteria(String creatorName, String viewName) {
        _creatorName = creatorName;
        _viewName = viewName;
    }

    public List open(int aOrder) throws SQLException {
        _data = new Vector();

        String dbName = _databaseSO.getName();
        // aOrder goes into order by as a column position, so 1 sorts by view name, 2 by creator, 3
        // by id and 4 by creation date; the filters are escaped because they sit inside quoted
        // literals.
        _rset
                .open(SQLs
                        .getString("select viewName = O.name, creator = U.name, O.id, convert(datetime, O.crdate) from {0}.dbo.sysobjects O, {0}.dbo.sysusers U where O.uid = U.uid and O.type = ''V'' and U.name like ''{1}'' and O.name like ''{2}'' order by {3} ",
                                dbName, escapeQuotes(_creatorName),
                                escapeQuotes(_viewName), new Integer(
                                        aOrder)));
        while (_rset.getNextRow()) {
            // With four selected columns the row has five slots, and slots 0 to 3 take columns 1
            // to 4 as strings.
            Object[] row = new Object[_rset.getColumnCount() + 1];
            for (int i = 0; i < row.length - 1; i++) {
                row[i] = _rset.getColumnString(i + 1);
            }
            // The extra slot holds the creation date as a Date
            row[4] = _rset.getColumnDate(4);

            ViewSO aView = new ViewSO(_conn, (String) row[COL_NAME],
                    _databaseSO);
            aView.setType("V");
            aView.load(row);
            _data.add(aView);
        }
        _rset.close();
        return _data;
    }

    /**
     * Doubles each single quote so a value stays inside a quoted SQL literal, e.g. O'Neil becomes
     * O''Neil; null is returned unchanged.
     */
    private static String escapeQuotes(String aValue) {
        if (aValue == null)
            return null;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < aValue.length(); i++) {
            char c = aValue.charAt(i);
            if (c == '\'')
                sb.append('\'');
            sb.append(c);
        }
        return sb.toString();
    }
}
