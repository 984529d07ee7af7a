/*
 * Lists the encryption key copies in the current database and builds a KeyCopySO for each one. A
 * per-copy attribute array is filled in the slot order given by the index constants, which
 * KeyCopySO uses for its getters and setters. setFilterCriteria narrows open to one key name, and
 * "%" means no filter. includeCreate and hasEKs decide whether creating a copy is offered.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class KeyCopiesCtrSO extends ASEBaseDBCtrSO
{
	/**
	 * These indexes are slots in the KeyCopySO attribute array. NUM_ATTRS is the array length, so
	 * any new slot must stay below it.
	 */
	public static final int NAME = 0;
	public static final int ASSIGNEE = 1;
	public static final int OWNER = 2;
	
	public static final int KEYRECOVERY = 3;
	public static final int PWDTYPE = 4;
	public static final int PASSWORD = 5;
	public static final int BASEPASSWORD = 6;
	public static int       NUM_ATTRS = 7;

	private String  _KeyCopyName = "%";

   
	public KeyCopiesCtrSO(ASConnection conn, DatabaseSO database)
	{
		super(conn, database);
	}

	public List open(int i, Object[] args) throws SQLException
	{
		Vector result = new Vector();

		String sql = "";
		try
		{
			useDB();
			// "%" passes NULL, which lists the copies of every key; any other pattern is quoted as
			// a single key name.
			if (_KeyCopyName.equals("%"))
				getRSet().open("sp_encryption helpkey, NULL, key_copy");
			else
				getRSet().open(SQLs.getString("sp_encryption helpkey, ''{0}'', key_copy", _KeyCopyName));
		}
		catch (SQLException e)
		{
			// A failure while switching database or opening the query yields an empty list, not an
			// exception.
			return result;
		}

		String[] attrs = new String[NUM_ATTRS];
		Vector keyRecoveries   = new Vector();
		Vector pwdTypes        = new Vector();
		Vector assignees       = new Vector();
		Vector owners          = new Vector();
		Vector keynames        = new Vector();
	

		while (getRSet().getNextRow())
		{
            String name = getRSet().getColumnString(1).trim();
    		// The first column holds owner.key, which is split at the first dot. For example,
    		// "dbo.k1" gives owner "dbo" and key "k1".
    		int dot1 = name.indexOf('.');
            String ownername = name.substring(0, dot1);
            String keyname = name.substring(dot1+1, name.length());

			//from 15.7 on, the master keys are not listed
			if ( (getConnection().getVersion().compareTo("15.7") >= 0) &&
                 (keyname.equals("sybencrmasterkey") || (keyname.equals("sybencrdualmasterkey"))) ) {

                continue;
            }
            owners.addElement(ownername);
			keynames.addElement(keyname);
			assignees.addElement(getRSet().getColumnString(2).trim());
			pwdTypes.addElement(getRSet().getColumnString(3).trim());
			keyRecoveries.addElement(getRSet().getColumnString(4).trim());			
		}
		// All rows are gathered into the parallel vectors and the result set is closed before any
		// KeyCopySO is built.
		getRSet().close();
		for (int j=0; j<keynames.size(); j++)
		{															
            attrs[NAME]              = (String)keynames.elementAt(j);
			attrs[OWNER]             = (String)owners.elementAt(j);										
			attrs[ASSIGNEE]          = (String)assignees.elementAt(j);			
			attrs[PWDTYPE]  = (String)pwdTypes.elementAt(j);
			attrs[KEYRECOVERY]  = (String)keyRecoveries.elementAt(j);
			// The SO is named assignee.key. Reusing one attrs array for every copy works because
			// load copies the elements into the SO's own array. PASSWORD and BASEPASSWORD are
			// never filled here, so they stay null.
			KeyCopySO tmp = new KeyCopySO(getConnection(), attrs[ASSIGNEE]+"."+attrs[NAME], getDatabaseSO());
			tmp.load(attrs);
			result.add(tmp);
		}
		return result;

	}

	public void setFilterCriteria(String pattern)
	{
		_KeyCopyName = pattern;
	}

	public boolean includeCreate()
	{
		// Creating a copy is offered only when deletes are allowed and the database has at least
		// one encryption key.
		return (includeDelete() && hasEKs());
	}

    public boolean hasEKs()
    {
        Vector ekList = new Vector();
        try
		{
			useDB();
			getRSet().open("exec sp_encryption help");
			// One row from sp_encryption help is enough to count as having keys. A SQL failure
			// counts as having none.
			if (getRSet().getNextRow()) {
                return true;
            }
            else {
                return false;
            }
		}
        catch (SQLException e) {
            return false;
        }							                
	}
}
