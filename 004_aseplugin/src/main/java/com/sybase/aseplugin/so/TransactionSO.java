/*
 * Holds one row of the transaction listing built by TransactionsCtrSO and reads its columns by
 * position. The array passed to load must therefore follow that listing's column order, with a
 * Date at index 10. Abort, commit and forget run dbcc complete_xact or dbcc forget_xact on the
 * transaction name. getRemoteServers and getLocks use the transaction key at index 11 to query
 * systransactions and syslocks.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

public class TransactionSO extends ASEBaseItemSO implements DateSorter {
    /**
     * Null until load is called, so calling any getter first throws NullPointerException.
     */
    private Object[] _attrib;

    /**
     * TransactionSO Constructor
     *
     * @param xactName  Name of the transaction
     * @param conn      ASConnection object
     */
    public TransactionSO(String xactName, ASConnection conn) {
        super(conn, xactName);
    }

    public void load(Object[] attrib)
    {
        _attrib = attrib;
    }

    /**
     * Serves DateSorter: returns the start time at index 10, which TransactionsCtrSO reads with
     * getColumnDate, for any columnNum.
     */
    public Date getDate(int columnNum)
    {
        return (Date)_attrib[10];
    }

    /**
     * Get program using the transaction
     *
     * @return String  Program name.
     */
    public String getProgram() {
        return (String) _attrib[0];
    }

    /**
     * Get transaction coordinator
     *
     * @return String Name of the coordinator
     */
    public String getCoordinator() {
        return (String) _attrib[1];
    }

    public String getState() {
        return (String) _attrib[3];
    }

    /**
     * Index 2 holds the start time as the query's char(19) string. The Date used for sorting is at
     * index 10.
     */
    public String getStartTime() {
        return (String) _attrib[2];
    }

    public String getTransactionConnection() {
        return (String) _attrib[4];
    }

    public String getDBID() {
        return (String) _attrib[5];
    }

    public String getSPID() {
        return (String) _attrib[6];
    }

    public String getLOID() {
        return (String) _attrib[7];
    }

    public String getNameLength() {
        return (String) _attrib[8];
    }

    public String getXActKey() {
        return (String) _attrib[11];
    }

    public String getXActName() {
        return (String) _attrib[9];
    }

    /**
     * Aborts the transaction
     *
     * @see #getXActName
     */
    public void abortTransaction()
            throws java.sql.SQLException {
        // Rolls back the named transaction. commitTransaction differs only in passing commit.
        _conn.executeCommand(SQLs.getString("dbcc complete_xact (''{0}'', ''rollback'') ", quoteLiteral(getXActName())));
    }

    /**
     * Commits the transaction
     *
     * @see #getXActName
     */
    public void commitTransaction()
            throws SQLException {
        _conn.executeCommand(SQLs.getString("dbcc complete_xact (''{0}'', ''commit'') ", quoteLiteral(getXActName())));
    }

    private static String quoteLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }


    public void cleanUpTransaction()
            throws SQLException {
        // Unlike the two methods above, this issues dbcc forget_xact, with the escaped transaction
        // name as its only argument.
        _conn.executeCommand(SQLs.getString("dbcc forget_xact (''{0}'') ", quoteLiteral(getXActName())));
    }

    /**
     * Returns a Vector of the servers taking part in the transaction
     *
     * @return Vector
     * @see #getXActKey
     */
    public Vector getRemoteServers() throws SQLException {
        Vector v = new Vector();
        // The key is matched as a hex literal: a stored string such as a1b2 is prefixed with 0x
        // and placed in the query unquoted.
        getRSet().open(SQLs.getString("select srvname from master.dbo.systransactions where xactkey = {0}", "0x" + getXActKey()));
        while (getRSet().getNextRow()) {
            v.addElement(getRSet().getColumnString(1));
        }
        return v;
    }

    /**
     * Returns a Vector of locks per transaction
     *
     * @return Vector
     * @see #getXActKey
     */
    public Vector getLocks() throws SQLException {
        Vector v = new Vector();
        // Each lock row carries the lock owner id, the database name, the table id and the page.
        getRSet().open(SQLs.getString("select l.loid, db_name(l.dbid), table_id=l.id, l.page from master.dbo.syslocks l, master.dbo.systransactions t where l.loid = t.loid and t.xactkey = {0}", "0x" + getXActKey()));
        while (getRSet().getNextRow()) {
            ASResultSet temprs = new ASResultSet(_conn);
            // A second result set on the same connection looks up the object and owner names in
            // the lock's database. Column 2 of the outer row serves both as a string and as the
            // database qualifier, column 3 is the object id, and the pattern % matches any owner.
            temprs.open(SQLs.getString("select ''{0}'', u.name, o.name from {0}.dbo.sysusers u, {0}.dbo.sysobjects o where u.uid=o.uid and u.name like ''{1}'' and o.id={2}", getRSet().getColumnString(2), "%", getRSet().getColumnString(3)));
            temprs.getNextRow();
            String[] attrVal = getRSet().getColumnsAsArray();
            // Replaces the table id with "object (owner)", for example "orders (dbo)", and leaves
            // the other three columns as read.
            attrVal[2] = temprs.getColumnString(3) + " (" + temprs.getColumnString(2) + ")";
            temprs.close();
            v.addElement(attrVal);
        }
        return v;
    }

    /**
     * The order here is name, coordinator, state, start time, connection, which is not the index
     * order of _attrib.
     */
    public Object[] getAttributes() {
        return new String[] {getXActName(), getCoordinator(), getState(),
                getStartTime(), getTransactionConnection()};
    }

    public String getDisplayType() {
        return ASEUtils.getString("DISP_TRANSACTION_TEXT");
    }
}
