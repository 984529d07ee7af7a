/*
 * Lists the server's distributed transactions from master.dbo.systransactions. It joins spt_values
 * four times to turn the numeric type, coordinator, state and connection codes into names, and
 * wraps each row in a TransactionSO. The constants give each column's position in the row array,
 * and TransactionSO reads the array by the same indices.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class TransactionsCtrSO extends ASEBaseCtrSO {

    /**
     * Zero-based positions in select-list order: result column n lands at index n-1.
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
    public static final int DATE = 10;
    public static final int XACTKEY = 11;

    /**
     * TransactionsCtrSO Constructor
     *
     * @param conn      ASConnection object.
     */
    public TransactionsCtrSO(ASConnection conn) {
        super(conn);
    }

    public List open(int sortIdx, Object[] options) throws SQLException {
        // The query has no order by, so sortIdx and options have no effect and rows arrive in
        // server order.
        getRSet().open("select type = convert(char(11),v3.name), coordinator = convert(char(10), v4.name), begintime=convert(char(19), starttime), state = convert(char(17),v1.name), connection = convert(char(9), v2.name), dbid=masterdbid, spid, loid, namelen, xactname, starttime, xactkey " +
                "from master.dbo.systransactions s, master.dbo.spt_values v1, master.dbo.spt_values v2, master.dbo.spt_values v3, master.dbo.spt_values v4 "
                + "where s.state = v1.number and v1.type = 'T1' and s.connection = v2.number and v2.type = 'T2' and "
                + "s.type = v3.number and v3.type = 'T3' and s.coordinator = v4.number and v4.type = 'T4'");

        Vector vec = new Vector();
        while (getRSet().getNextRow()) {
            Object[] attr = new Object[getRSet().getColumnCount()];
            for (int i = 0; i < attr.length; i++) {

                // Only starttime at index 10 is read as a Date, so each array holds one Date and
                // eleven Strings. begintime at index 2 is the same moment as text.
                if (i == DATE) { // start time kept as a Date for sorting
                    attr[i] = getRSet().getColumnDate(i + 1);
                } else {
                    attr[i] = getRSet().getColumnString(i + 1);
                }
            }

            // The transaction's name comes from the xactname column at index 9.
            TransactionSO transactionSO = new TransactionSO((String) attr[XACTNAME], getConnection());
            transactionSO.load(attr);
            vec.addElement(transactionSO);
        }

        getRSet().close();
        return vec;
    }


}
