package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.text.DateFormat;
import java.util.Date;

/**
 * This class represents the statistics of a column in a database
 */

public class ColumnStatSO extends ColumnSO implements DateSorter
{
    private Date _moddate;
    
    /**
     * Byte width of syscolumns.colid, shared by all instances; -1 means not yet queried. Every
     * constructor resets it, so the first load of each new object queries it again.
     */
    private static int _colidLength = -1;

    /**
     * Constructor
     * @param conn ASConnection
     * @param sColumnName String - the column name
     * @param table TableSO - the table where the column belongs to
     */
    public ColumnStatSO(ASConnection conn, String sColumnName, TableSO table)
    {
     super(conn, sColumnName, table);
     _colidLength = -1;
    }

    public void load(ColumnSO col) throws SQLException
    {
        // Shares the column's attribute array rather than copying it.
        _attrib = col._attrib;
        
        if (_colidLength == -1)
        {
            final String GET_COLLENGTH_SQL = "select col_length(''{0}'', ''{1}'')";
            getRSet().open(SQLs.getString(GET_COLLENGTH_SQL, new String[]{"syscolumns", "colid"}));
            while (getRSet().getNextRow())
            _colidLength = getRSet().getColumnInt(1);
        }
        
        // Stays null when no statistics match, and getAttributes then shows an empty string.
        _moddate = null;
        // Compares the first colid-sized bytes of colidarray with this column's id, so only
        // statistics led by this column count; the latest moddate is taken. Example: with a 2-byte
        // colid, bytes 1 to 2 are compared.
        final String GET_CULUMNSTATS_SQL = "select max(S.moddate) from {0}.dbo.sysstatistics S, {0}.dbo.syscolumns C "
                                         + "where C.id = S.id and S.id = {1} and C.name = ''{2}'' and substring(S.colidarray, 1, {3}) = convert(varbinary, C.colid)";
        String sName = getDatabaseName();
        getRSet().open(SQLs.getString(GET_CULUMNSTATS_SQL, new Object[]{sName, getTableObjectID(), quoteLiteral(getName()), String.valueOf(_colidLength)}));
        while (getRSet().getNextRow())
        _moddate = getRSet().getColumnDate(1);
        
        getRSet().close();
    }
    
    /**
     * Returns the attributes of the column statistics; ColumnName / Type / Modification date
     */
    @Override
    public Object[] getAttributes()
    {
     return new Object[] { getName(), getDisplayDatatype(), (_moddate == null ? "" : getModDate())};
    }
    
    /**
     * Gets the column's modification date
     * @return String
     */
    public String getModDate()
    {
     // Needs _moddate set; getAttributes calls this only when it is not null.
     return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(_moddate);
    }
    
    /**
     * getDate
     * @return Date
     */
    @Override
    public Date getDate(int nColumn)
    {
     return _moddate;
    }

    /**
     * Doubles single quotes so the value can be placed inside a string literal
     * @param value Object
     * @return String
     */
    private static String quoteLiteral(Object value)
    {
     return String.valueOf(value).replace("'", "''");
    }

}
