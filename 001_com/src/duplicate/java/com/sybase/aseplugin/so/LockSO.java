/*
 * Wraps one row of lock information as an item whose fields are read through index constants. A
 * caller fills the row with load, then the getters read it. getOwnerTableName runs its own query
 * on first use and caches the answer, and getAttributes gathers the values for display in a fixed
 * order.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;

public class LockSO extends ASEBaseItemSO
{
    /**
     * Indices into the row array, following the column order of the lock query in LocksCtrSO,
     * where index 3 is the table id and index 10 the login name.
     */
    public static final int LOID      = 0;
    public static final int DBNAME    = 1;
    public static final int CLASSNAME = 2;
    public static final int TABLEID   = 3;
    public static final int FID       = 4;
    public static final int SPID      = 5;
    public static final int LOCKTYPE  = 6;
    public static final int PAGE      = 7;
    public static final int ROW       = 8;
    public static final int CONTEXT   = 9;
    public static final int LOGIN     = 10;

    private String[]        _attrib   = new String[11];

	private String _ownerTableName = null;

    public LockSO(final ASConnection conn, final String name)
    {
        super(conn, name);
    }
    
    public void load(final String[] attrib)
    {
        // Keeps the caller's array itself rather than a copy, so the getters see any later change
        // the caller makes to it.
        _attrib = attrib;
    }

    public String getLOID()
    {
        return _attrib[LOID];
    }

    public String getTransactionFrom()
    {
        // An even LOID counts as local and an odd one as external, so "6" gives MSG_LOCAL and "7"
        // gives MSG_EXTERNAL.
        if (Integer.valueOf(getLOID()).intValue() % 2 == 0)
            return MessageText.getString("MSG_LOCAL");
        else
            return MessageText.getString("MSG_EXTERNAL");
    }

    public String getDBName()
    {
        return _attrib[DBNAME];
    }
    
    public String getLockClass()
    {
        return _attrib[CLASSNAME].trim();
    }
    
    public String getTableID()
    {
        return _attrib[TABLEID];
    }
    
	public String getOwnerTableName()
	{
		// A cached result stops any further lookup, including the empty string stored after a null
		// table id or a failed query.
		if (_ownerTableName != null)
			return _ownerTableName;

		if (getTableID() == null)
			_ownerTableName = "";
		else
			try
		{
			_rset.open(SQLs.getString("select ''{0}'', u.name, o.name " +
					"from {0}.dbo.sysusers u, {0}.dbo.sysobjects o " +
					"where u.uid=o.uid and u.name like ''{1}'' and " +
					"o.id={2}", getDBName(), "%", getTableID()));

			_rset.getNextRow();
			// Column 3 is the object name and column 2 its owner, so the text reads like "orders
			// (dbo)".
			_ownerTableName = _rset.getColumnString(3) + " (" + _rset.getColumnString(2) + ")";
			_rset.close();
		}
		catch(SQLException e)
		{
			Support.showError(e.getMessage());
			_ownerTableName = "";
		}

		return _ownerTableName;
	}

    
    public String getFID()
    {
        return _attrib[FID];
    }
    
    public String getSPID()
    {
        return _attrib[SPID];
    }
    
    public String getLockType()
    {
        return _attrib[LOCKTYPE];
    }
    
    public String getPage()
    {
        return _attrib[PAGE];
    }
    
    public String getRow()
    {
        return _attrib[ROW];
    }
    
    public String getContext()
    {
        return _attrib[CONTEXT];
    }
    
    public String getLogin()
    {
        return _attrib[LOGIN];
    }

    public Object[] getAttributes()
    {
    	return new String[] {
			getTableID(),
			getOwnerTableName(),
			getDBName(),
			getLogin(),
    		getPage(),
    		getRow(),
    		getLockType(),
    		getLockClass(),
    		getSPID(),
    		getFID(),
    		getTransactionFrom()
    	};
    }
    
    //property display method
    public String getDisplayType()
    {
        return MessageText.getString("MSG_LOCK_TYPE");
    }
}
