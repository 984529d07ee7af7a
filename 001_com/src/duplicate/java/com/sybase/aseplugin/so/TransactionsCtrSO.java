/*
 * Lists the server's current transactions. It reads master.dbo.systransactions joined four times
 * to master.dbo.spt_values, one join for each of the type, coordinator, state and connection
 * codes, so that each code is shown as its name. Each row becomes a TransactionSO whose attribute
 * array uses the positions below, which match both the select list order and the indices
 * TransactionSO's getters read.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class TransactionsCtrSO extends ASEBaseCtrSO 
{
    /* PROGRAM, COORDINATOR, STARTTIME, STATE, CONNECTION, DBID, SPID, LOID, NAMELENGTH, XACTNAME, DATE, XACTKEY.
     * 
     */
    public static final int PROGRAM = 0;
    public static final int COORDINATOR = 1;
    public static final int STARTTIME = 2;
    public static final int STATE = 3;
    public static final int CONNECTION = 4;
    public static final int DBID = 5;
    public static final int SPID = 6;
    public static final int LOID = 7;
    public static final int NAMELENGTH = 8;
    public static final int XACTNAME = 9;
    /**
     * DATE holds the raw starttime as a Date for sorting, while STARTTIME holds the same value
     * converted to a 19-character string for display.
     */
    public static final int DATE = 10;
    public static final int XACTKEY = 11;
    
	public TransactionsCtrSO(ASConnection conn)
	{
		super(conn);
	}

	public List open(int itemsCnt) throws SQLException
	{
		Vector result = new Vector();

		_rset
				.open("select " +
                        "type = convert(char(11),v3.name), " +
                        "coordinator = convert(char(10), v4.name), " +
                        "begintime=convert(char(19), starttime), " +
                        "state = convert(char(17),v1.name), " +
                        "connection = convert(char(9), v2.name), " +
                        "dbid=masterdbid, spid, loid, namelen, xactname, starttime, " +
                        "xactkey from " +
				        "master.dbo.systransactions s, " +
				        "master.dbo.spt_values v1, " +
				        "master.dbo.spt_values v2, " +
				        "master.dbo.spt_values v3, " +
				        "master.dbo.spt_values v4 " +
				        "where s.state = v1.number " +
				        "and v1.type = 'T1' and s.connection = v2.number " +
				        "and v2.type = 'T2' and s.type = v3.number " +
				        "and v3.type = 'T3' and s.coordinator = v4.number " +
						"and v4.type = 'T4'" );

		while (_rset.getNextRow())
		{
			// The select list has 12 columns, so indices 0 to 11 line up with the constants;
			// result-set columns are 1-based, hence i+1.
			Object[] tmp = new Object[_rset.getColumnCount()];
            
			// the type of transaction start time is java.util.Date
            for (int i=0; i<tmp.length; i++)
            {
                if (i!=DATE)
                    tmp[i] = _rset.getColumnString(i+1);
                else
                    tmp[i] = _rset.getColumnDate(i+1);
            }
            
            // The transaction name becomes the item name, and load keeps this array as the item's
            // attribute array.
            TransactionSO one = new TransactionSO((String)tmp[XACTNAME],
					getConnection());
			one.load(tmp);

			result.addElement(one);
		}

		// The shared result set is closed only after every row has been wrapped.
		_rset.close();
		return result;
	}
}
