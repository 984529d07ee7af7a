package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

/**
 * For Transaction attributes display in Transaction folder.
 * 
 */
public class TransactionSO extends ASEBaseItemSO implements DateSorter
{

    /**
     * See parameter of load() for actual meaning.
     */
    private Object[] _attrib;

    public TransactionSO(String name, ASConnection conn)
    {
        super(conn, name);
    }

    /**
     * Load the transaction attributes to be used in transaction display.
     * 
     * @param attribs
     * Transaction attributes, in the following meaning.
     * idx0: program, String
     * idx1: coordinator, String
     * idx2: start time, String	
     * idx3: state, String
     * idx4: transaction connection, String
     * idx5: database ID, String
     * idx6: SPID, String
     * idx7: LOID, String
     * idx8: name length, String
     * idx9: transaction name, String
     * idx10: start date, Date
     * idx11: transaction key, String
     */
    public void load(Object[] attribs)
    {
        // Keeps the caller's array as given. Every getter indexes into it, so it needs at least 12
        // elements laid out as above, and load must run before any getter.
        _attrib = attribs;
    }

    public void create() throws SQLException
    {}

    public void remove() throws SQLException
    {
    }

    /**
     * Transaction start time in java.util.Date type
     */
    public Date getDate(int col)
    {
    	// The col argument is ignored: the start time is always element 10, which
    	// TransactionsCtrSO.open fills with a java.util.Date. Any other type there throws
    	// ClassCastException.
    	return (Date)_attrib[10];
    }
    
    public String getProgram()
    {
    	return (String)_attrib[0];
    }
    
    public String getCoordinator()
    {
        return (String)_attrib[1];
    }
    
    public String getState()
    {
        return (String)_attrib[3];
    }
    
    public String getStartTime()
    {
        return (String)_attrib[2];
    }
    
    public String getTransactionConnection()
    {
        return (String)_attrib[4];
    }
    
    public String getDBID()
    {
        return (String)_attrib[5];
    }
    
    public String getSPID()
    {
        return (String)_attrib[6];
    }
    
    public String getLOID()
    {
        return (String)_attrib[7];
    }
    
    public String getNameLength()
    {
        return (String)_attrib[8];
    }
    
    /**
     * Get the key of this transaction. Note that the returned key do not contain
     * the 0x part.
     * @return Key of this transaction
     */
    public String getXActKey()
    {
        return (String)_attrib[11];
    }
    
    public String getXActName()
    {
        return (String)_attrib[9];
    }

    /**
     * Abort this transaction.
     * 
     * @throws SQLException
     */
    public void abortTransaction() throws SQLException
    {
        // Rolls back by transaction name. Quotes inside the name are doubled first so the name
        // stays inside its string literal.
        _conn.executeCommand(SQLs
                .getString("dbcc complete_xact (''{0}'', ''rollback'') ",
                        escapeLiteral(getXActName())));
    }

    /**
     * Commit this transaction
     * 
     * @throws SQLException
     */
    public void commitTransaction() throws SQLException
    {
        _conn.executeCommand(SQLs.getString(
                "dbcc complete_xact (''{0}'', ''commit'') ", escapeLiteral(getXActName())));
    }

    /**
     * Clean up this transaction.
     * 
     */
    public void cleanUpTransaction() throws SQLException
    {
        _conn.executeCommand(SQLs.getString("dbcc forget_xact (''{0}'') ",
                escapeLiteral(getXActName())));
    }

    // doubles single quotes so the value stays inside its SQL string literal
    private static String escapeLiteral(String value)
    {
        // For example, O'Brien becomes O''Brien. A null value is returned unchanged as null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Get participating remote servers of this transaction.
     * @return Vector of remote servers (each element as String).
     * @throws SQLException
     */
    public Vector getRemoteServers() throws SQLException
    {
        Vector result = new Vector();
        // The stored key has no 0x part, so it is prefixed here and placed unquoted. It is
        // compared as a binary literal, for example key 00ab becomes 0x00ab.
        _rset.open(SQLs.getString(
                "select srvname from master.dbo.systransactions where xactkey = {0}", "0x"+getXActKey())); //$NON-NLS-2$
        while (_rset.getNextRow())
        {
            result.addElement(_rset.getColumnString(1));
        }
        return result;
    }
    
    /**
     * Get locks of this transaction.
     * @return Vector of String array, each array contains the lock row
     * columns: [0] is the LOID, [1] is database name containing the locked
     * object, [2] is the object name followed by its owner, like
     * "employees (dbo)", [3] is the page.
     * @throws SQLException
     */
    public Vector getLocks() throws SQLException
    {
        Vector result = new Vector();
        _rset
                .open(SQLs
                        .getString(
                                "select l.loid, db_name(l.dbid), table_id=l.id, l.page from master.dbo.syslocks l, master.dbo.systransactions t where l.loid = t.loid and t.xactkey = {0}", "0x"+getXActKey())); //$NON-NLS-2$
        while (_rset.getNextRow())
        {
            String[] attr;
            // query different database to get user name and object name.
            ASResultSet rs = new ASResultSet(_conn);
            // The lock row gives a database name (column 2) and a table id (column 3). They are
            // used to look up the owner and object name in that database. The "%" pattern matches
            // any user name.
            rs
                    .open(SQLs
                            .getString(
                                    "select ''{0}'', u.name, o.name from {0}.dbo.sysusers u, {0}.dbo.sysobjects o where u.uid=o.uid and u.name like ''{1}'' and o.id={2}",
                                    _rset.getColumnString(2), "%", _rset.getColumnString(3))); //$NON-NLS-3$
            // Only the first matching row is used.
            rs.getNextRow();
            // attr holds the lock row's columns. Element 2 (the table id) is replaced by "name
            // (owner)", for example "employees (dbo)".
            attr = _rset.getColumnsAsArray();
            attr[2] = rs.getColumnString(3) + " (" + rs.getColumnString(2) + ")"; //$NON-NLS-2$
            // Closed on every pass. It is a separate result set from _rset, so the outer loop over
            // lock rows keeps its position.
            rs.close();
            result.addElement(attr);
        }

        return result;
    }

    public Object[] getAttributes()
    {
        // Display order is name, coordinator, state, start time, connection, which differs from
        // the storage order in load.
        return new String[]
        { getXActName(), getCoordinator(), getState(), getStartTime(),
                getTransactionConnection() };
    }

    public String getDisplayType()
    {
    	return MessageText.getString("DISP_TRANSACTION_TEXT"); //$NON-NLS-1$
    }
}
