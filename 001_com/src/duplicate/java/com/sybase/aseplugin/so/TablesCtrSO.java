/*
 * Runs the query a subclass returns from getOpenQuery and turns each row into a TableSO owned by
 * the parent database. The creator and table-name filters are stored here and read by the subclass
 * when it builds that query. contains answers from the inherited _data list, not from a fresh
 * query.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * Owner of one or more Table at server levels.
 */
public abstract class TablesCtrSO extends ASEBaseCtrSO {
    /**
     * These are 1-based result-set column positions, and open uses them as array indexes, so every
     * subclass query must select its columns in this order.
     */
    public final static int ATTR_COL_TABLE_NAME = 1;
    public final static int ATTR_COL_TABLE_CREATOR = 2;
    public final static int ATTR_COL_TABLE_CREATION_DATE = 3;
    public final static int ATTR_COL_TABLE_ID = 4;
    public final static int ATTR_COL_SYSSTAT2 = 5;
    public final static int ATTR_COL_TABLE_TYPE = 6;
    public final static int ATTR_COL_DATE = 7;
    public final static int ATTR_COL_REMOTE_TABLE_NAME = 8;
    public final static int ATTR_COL_REMOTE_TABLE_TYPE = 9;

    protected DatabaseSO _databaseSO;
    /**
     * Both filters are LIKE patterns, and '%' matches every creator and table until
     * setFilterCriteria replaces them.
     */
    protected String _creatorName = "%";    // default filter
    protected String _tableName = "%";

    /**
     * Constructor.
     * @param conn ASConnection
     * @param parent DatabaseSO parent of this SO
     */
    public TablesCtrSO(ASConnection conn, DatabaseSO parent) {
        super(conn, parent);
        _databaseSO = parent;
    }

    public final String getDatabaseName() {
        return _databaseSO.getName();
    }

    /**
     * Set filter criteria such as creator and name of table.
     * @param creatorName
     * @param tableName
     */
    public void setFilterCriteria(String creatorName, String tableName) {
        // Takes effect on the next open, because getOpenQuery reads these fields each time it
        // builds the query.
        _creatorName = creatorName;
        _tableName = tableName;
    }

    public List open(int orderCol) throws SQLException {
        Vector result = new Vector();

        _rset.open(getOpenQuery());
        while (_rset.getNextRow()) {
            // The array has one slot more than the column count so that index i holds column i,
            // and slot 0 stays null. For seven columns, attri has length 8.
            Object[] attri = new Object[_rset.getColumnCount() + 1];
            for (int i = 1; i <= _rset.getColumnCount(); i++) {
                // Only column 7 is read as a date; every other column, including the id and
                // sysstat2, is kept as a string.
                if (i == ATTR_COL_DATE) {
                    attri[i] = _rset.getColumnDate(i);
                } else {
                    String s = _rset.getColumnString(i);
                    attri[i] = s;
                }
            }

            // The table name from column 1 goes to the constructor, then load receives the whole
            // row array.
            TableSO tso = new TableSO(_conn, (String)attri[ATTR_COL_TABLE_NAME], _databaseSO);
            tso.load(attri);
            result.addElement(tso);
        }
        _rset.close();
        return result;
    }

    abstract public String getOpenQuery();

    /**
     * Checks to see if the given table is in our list.
     */
    public boolean contains(String name, String owner) {
        // Returns false while _data is null. A match needs both name and owner to be exactly
        // equal, case included.
        if (_data == null)
            return false;   // OK...couldn't find it

        // Traverse through the members until you find it
        for (int idx = 0; idx < _data.size(); idx++) {
            TableSO so = (TableSO)_data.get(idx);
            if (so.getName().equals(name) && so.getOwner().equals(owner))
                return true;
        }

        // OK...couldn't find it
        return false;
    }
}
