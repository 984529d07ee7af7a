/*
 * Lists a server's locks. Each getItems call builds a new LocksCtrSO over this container's
 * connection, opens it, and wraps each returned LockSO as a LockBO. A null result gives an empty
 * list. There is no wizard template row, and getHeadings defines the eleven columns.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.LockSO;
import com.sybase.aseplugin.so.LocksCtrSO;

import java.sql.SQLException;
import java.util.Vector;

public class LocksCtrBO extends ASEBaseContainer2
{

    public LocksCtrBO (ServerBO backObject)
    {
        super(MessageText.getString("DNAME_LOCKS"), backObject);

        // The sort begin index is set to 0 once, at construction.
        setSortBeginIndex(0);
    }



    /**
     * Method used to get subordinate backobjetcs of the 
     * database server backobject.
     */
    public Vector getItems(int mask) throws SQLException
    {
        LocksCtrSO    LocksS;
        Vector          v = new Vector();

        // A new SO is created on each call, so no lock data is cached between calls.
        LocksS = new LocksCtrSO(getConnection());
        Vector locks = (Vector)LocksS.open(1);

        // A null result from open(1) is treated as no locks, so the method still returns an empty
        // Vector and never null.
        if (locks!=null)
        {
            for (int i=0;i<locks.size();i++)
            {
                v.addElement(
                    new LockBO((LockSO)locks.elementAt(i),this));
            }
        }

        return v;
    }



    public ASEBaseHeader[] getHeadings()
    {
        // There are eleven headings with indexes 0 to 10; table ID, page, row, SPID and FID pass
        // an extra fourth argument of 1.
        return new ASEBaseHeader[] {
            new ASEBaseHeader(MessageText.getString
                ("DISP_TABLE_ID_TEXT"),0, 125,
                    1),
            new ASEBaseHeader(MessageText.getString
                ("HDR_TABLE_NAME"),1,   125),
            new ASEBaseHeader(MessageText.getString
                ("DISP_DB_NAME_TEXT"),2,   125),
            new ASEBaseHeader(MessageText.getString
                ("DISP_LOGIN_TEXT"),3,       80),
            new ASEBaseHeader(MessageText.getString
                ("HDR_PAGE"),4, 80,
                    1),
            new ASEBaseHeader(MessageText.getString
                ("DISP_EDIT_ROW"),5,50,
                    1),
            new ASEBaseHeader(MessageText.getString
                ("DISP_TYPE_TEXT"),6,         80),
            new ASEBaseHeader(MessageText.getString
                ("DISP_CLASS_TEXT"),7,     125),
            new ASEBaseHeader(MessageText.getString
                ("DISP_SPID_TEXT"),8,         50,
                    1),
            new ASEBaseHeader(MessageText.getString
                ("DISP_FID_TEXT"),9,     50,
                    1),
            new ASEBaseHeader(MessageText.getString
                ("DISP_TRANSACTION_TEXT"),10,
                    80 )};
    }

}
