/*
 * Lists the rules of one database as RuleSO children, filtered by LIKE patterns on owner and rule
 * name that both default to "%". open builds the query with the parent database's name, reads each
 * row into an Object array laid out by the column constants, and hands that array to a new RuleSO.
 * Each call replaces the cached list.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * A RulesCtrSO represents a list of rules in a database server.
 */
public class RulesCtrSO extends ASEBaseCtrSO
{
    // column id constants
    public static final int NAME                    = 1;
    /**
     * Positions in the attribute array, which match the 1-based query columns from NAME to
     * CREATION_DATE; DATE has no column of its own.
     */
    public static final int OBJECT_ID               = 2;
    public static final int OWNER                   = 3;
    public static final int CREATION_DATE           = 4;
    public static final int DATE                    = 5;

    /**
     * Sized 6 so that indexes 1 to 5 are usable; index 0 stays null.
     */
    public static int NUM_ATTRS = DATE + 1; 

    
    /**
     * The parent database; its name selects the database whose system tables are queried.
     */
    public DatabaseSO _dbso;
    private String _creatorName = "%";
    private String _ruleName = "%";
    
    /**
     * Constructor.
     * @param conn the connection to the database server.
     * @param parent the parent SO for the rules controller.
     */
    public RulesCtrSO(ASConnection conn, DatabaseSO parent)
    {
        super(conn, parent);
        _dbso = parent;
    }

    /**
     * Sets the pattern filter for the rule owner name and rule name.
     * @param owner      the rule owner name filter specification.
     * @param name       the rule name filter specification.
     */ 
    public void setFilterCriteria(String owner, String name)
    {
        _creatorName =  owner;
        _ruleName =  name;
    }
    
    /**
     * Opens the rules item.
     * @param sortColumn     the column used to sort the results.
     * @return List          a List of RuleSO's that represent rules in the database
     * @exception SQLException   something went wrong
     */
    public List open(int sortColumn) throws SQLException
    {
        _data = new Vector();
        // Results are ordered by NAME (column 1), the rule name. The owner and name patterns have
        // their quotes doubled before they are inserted.
        _rset.open( SQLs.getString("select A.name, A.id, B.name, convert(datetime, A.crdate) " +
                                     "from {0}.dbo.sysobjects A, {0}.dbo.sysusers B, {0}.dbo.sysprocedures P " +
                                     "where A.uid = B.uid and A.id = P.id and P.sequence = 0 and " + 
                                      "P.status & 4096 != 4096 and A.type = ''R'' " +
                                      "and B.name like ''{1}'' and A.name like ''{2}'' " +
                                      "order by {3} ",                                        
                                    _dbso.getName(), escapeQuotes(_creatorName),
                                    escapeQuotes(_ruleName), new Integer(NAME)));

        while (_rset.getNextRow()) {
            Object[] data = new Object[NUM_ATTRS];
            // Columns 1 to 4 are read as strings into the matching slots. Slot DATE (5) re-reads
            // column CREATION_DATE (4) as a Date, so each row carries both the text and the Date
            // form of the creation time.
            for (int i = 1; i < NUM_ATTRS ; i++){
                if( i == RulesCtrSO.DATE ){                   
                    data[i] = _rset.getColumnDate(RulesCtrSO.CREATION_DATE);
                }
                else {
                    data[i] = _rset.getColumnString(i);
                   
                }
            }
            RuleSO ruleSO = new RuleSO(_conn, (String)data[NAME], _dbso);
            ruleSO.load(data);
            _data.add(ruleSO);
        }
        _rset.close();
        return _data;
    }

    /**
     * Doubles single quotes so the value stays within a quoted SQL literal.
     */
    private static String escapeQuotes(String value)
    {
        // null stays null; otherwise each single quote is doubled, turning a'b into a''b.
        if (value == null) {
            return null;
        }
        StringBuffer buf = new StringBuffer(value.length() + 8);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\'') {
                buf.append('\'');
            }
            buf.append(c);
        }
        return buf.toString();
    }

}
