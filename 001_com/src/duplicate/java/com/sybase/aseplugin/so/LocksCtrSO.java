/*
 * Reads every current lock from the master database and returns one LockSO per row, each named by
 * its table id and loaded with the whole row.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class LocksCtrSO extends ASEBaseCtrSO
{
    public LocksCtrSO(final ASConnection conn)
    {
        super(conn);
    }

    public List open(final int openingAction) throws SQLException
    {
        Vector vLocks = new Vector();

		// The two spt_values joins turn the lock type and context numbers into names, and the *=
		// outer join keeps locks whose process has no matching login.
		_rset.open("select l.loid, dbname = db_name(l.dbid), l.class, table_id = l.id, l.fid, l.spid, locktype = v1.name, l.page, l.row, context=v2.name, x.name " +
			"from master.dbo.syslocks l, master.dbo.spt_values v1, master.dbo.spt_values v2, master.dbo.syslogins x, master.dbo.sysprocesses p " +
			"where l.type = v1.number and v1.type = 'L' and (l.context+2049) = v2.number and v2.type = 'L2' and p.spid = l.spid and p.suid *= x.suid " +
			"order by fid, spid, loid, dbname, table_id, locktype, page, row");
        
        while (_rset.getNextRow())
        {
            String row[] = _rset.getColumnsAsArray();
            final LockSO lockSO = new LockSO(_conn, row[3]);
            lockSO.load(row);
            vLocks.addElement(lockSO);
        }

        _rset.close();

        return vLocks;
    }
}
