/*
 * Represents one copy of an encryption key. Its state is an attribute array indexed by the
 * KeyCopiesCtrSO constants and filled by load. From those values it builds "alter encryption key"
 * statements to add or drop the copy, with passwords quoted by doubling single quotes. It can also
 * query the database for related lists: encryption keys, user key copies and whether recovery
 * copies exist. Whether the copy is a recovery copy, taken from the KEYRECOVERY slot, chooses
 * between several SQL forms and display labels.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Vector;

public class KeyCopySO extends KeySO
{

	/**
	 * The array has one slot per KeyCopiesCtrSO index, and load and setAttribute fill it in place.
	 */
	private Object[] _attrs = new Object[KeyCopiesCtrSO.NUM_ATTRS];

	public KeyCopySO(ASConnection conn, String name, DatabaseSO db)
	{
		super(conn, name, db);
	}
	
	public void load(Object[] attrs)
	{
		// Elements are copied, so the caller may reuse its array afterwards. An array longer than
		// NUM_ATTRS makes this loop throw ArrayIndexOutOfBoundsException.
		for (int i=0; i<attrs.length; i++)
		{
			_attrs[i] = attrs[i];
		}
	}

	public Object[] getAttributes()
	{
		return _attrs;
	}

	public void setAttribute(int attr, Object newName)
	{
		// Values are stored as their toString text, so a null value throws NullPointerException.
		_attrs[attr] = newName.toString();
	}

	public String getKeyClass()
	{
		if (IsKeyRecovery())
			return ASEUtils.getString("LABC_RECOVERY_KEY_COPY");
		else
			return ASEUtils.getString("LABC_KEY_COPY");
	}
	
	public final String getKeyName()
	{
		return (String)_attrs[KeyCopiesCtrSO.NAME];
	}

	public void setKeyName(String newName) {
		setAttribute(KeyCopiesCtrSO.NAME, newName);
	}

	public final String getOwner() {
		return (String)_attrs[KeyCopiesCtrSO.OWNER];
	}
	public void setOwner(String newOwner)
	{
		setAttribute(KeyCopiesCtrSO.OWNER, newOwner);
	}
	
	public final String getAssignee() {
		return (String)_attrs[KeyCopiesCtrSO.ASSIGNEE];
	}

	public void setAssignee(String newAssignee) {
		setAttribute(KeyCopiesCtrSO.ASSIGNEE, newAssignee);
	}
	
    public void setPasswordType(String pwdType) {
		setAttribute(KeyCopiesCtrSO.PWDTYPE, pwdType);
	}

	public String getPasswordType()
	{
		return (String)_attrs[KeyCopiesCtrSO.PWDTYPE];
	}
			
	public void setKeyRecovery(String recovery) {
		setAttribute(KeyCopiesCtrSO.KEYRECOVERY, recovery);
	}

	

	/**
	 * The copy's own key is read again, and the password type is kept from a row whose Key
	 * Recovery flag matches this copy's kind (1 for a recovery copy, 0 otherwise). If several rows
	 * match, the last one wins. From version 15.7 the value comes from "Protected By", before that
	 * from "Type of Password". A SQL failure leaves the previous value unchanged.
	 */
	public void refreshPasswordType()
	{
        try
        {
            useDB();
			getRSet().open(SQLs.getString("sp_encryption helpkey, ''{0}'', key_copy", getKeyName()));
            while (getRSet().getNextRow())
            {
                int recovery = getRSet().getColumnInt("Key Recovery");
                if (IsKeyRecovery() && recovery == 1)
                    if ( getConnection().getVersion().compareTo("15.7") >= 0)
                        _attrs[KeyCopiesCtrSO.PWDTYPE] = getRSet().getColumnString("Protected By");
                    else
                        _attrs[KeyCopiesCtrSO.PWDTYPE] = getRSet().getColumnString("Type of Password");
                else if (!IsKeyRecovery() && recovery == 0)
                    if ( getConnection().getVersion().compareTo("15.7") >= 0)
                        _attrs[KeyCopiesCtrSO.PWDTYPE] = getRSet().getColumnString("Protected By");
                    else
                        _attrs[KeyCopiesCtrSO.PWDTYPE] = getRSet().getColumnString("Type of Password");
			}
        }
        catch (SQLException e)
        {
        }
    }

	public boolean IsKeyRecovery()
	{
		// Only the exact text "0" means an ordinary copy; "1", or any other value, counts as
		// recovery. A null slot makes this throw NullPointerException.
		if (((String)_attrs[KeyCopiesCtrSO.KEYRECOVERY]).equals("0"))
			return false;
		else
			return true;
	}

	public void setPassword(String newPasswd)
	{
		setAttribute(KeyCopiesCtrSO.PASSWORD, newPasswd);
	}

	public String getPassword()
	{
		return (String)_attrs[KeyCopiesCtrSO.PASSWORD];
	}

	public void setBaseCopyPassword(String newPasswd)
	{
		setAttribute(KeyCopiesCtrSO.BASEPASSWORD, newPasswd);
	}

	public String getBaseCopyPassword()
	{
		return (String)_attrs[KeyCopiesCtrSO.BASEPASSWORD];
	}

	public void remove()
    throws SQLException
	{
	    
		// The fully qualified name is used here. For database "sales", owner "dbo" and key "k1" a
		// recovery copy becomes "alter encryption key sales.dbo.k1 drop encryption for recovery";
		// any other copy ends in "for user" and the assignee.
		String sql =  SQLs.getString("alter encryption key {0}", getFullyQualifiedName()) + " drop encryption";
		useDB();
		if (IsKeyRecovery())
			sql += " for recovery";
		else
		{
			sql += SQLs.getString(" for user {0}", getAssignee());
		}
	
		_conn.executeCommand(sql);
	}
	
	public void create()
    throws SQLException
	{
		// The base key password unlocks the key. The SQL then takes one of three forms: a recovery
		// copy with its own password, a user-password copy for the assignee, or, for any other
		// password type, a login_association copy with no password.
		String sql =  SQLs.getString("alter encryption key {0}", getKeyName()) +  SQLs.getString(" with passwd ''{0}''", quoteLiteral(getBaseCopyPassword())) + " add encryption";
        if (IsKeyRecovery()) {
         	sql += SQLs.getString(" with passwd ''{0}''", quoteLiteral(getPassword())) + SQLs.getString(" for user {0}", getAssignee()) + " for recovery";
  		}

        else if (getPasswordType().equals(USER)) {
         	sql += SQLs.getString(" with passwd ''{0}''", quoteLiteral(getPassword())) + SQLs.getString(" for user {0}", getAssignee());
        } else {
       		sql += SQLs.getString(" for user {0}", getAssignee()) + " for login_association";
         }

		useDB();
		_conn.executeCommand(sql);
	}

	/**
	 * Single quotes are doubled so the value stays inside the quoted literal: pa'ss becomes
	 * pa''ss. A null value is passed through as null.
	 */
	private static String quoteLiteral(String value)
	{
		if (value == null)
			return null;
		StringBuffer sb = new StringBuffer(value.length() + 8);
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if (c == '\'')
				sb.append('\'');
			sb.append(c);
		}
		return sb.toString();
	}

	public String getFullyQualifiedName()
	{
		int dot = getName().indexOf('.');

		// Everything after the first dot of the object name is kept, and the owner comes from the
		// attribute array rather than the name prefix. The name "bob.k1" with owner "dbo" in
		// database "sales" gives "sales.dbo.k1".
		String _nameMinusOwner = getName().substring(dot+1, getName().length());
		
		return getDatabaseName()+"."+getOwner()+"."+_nameMinusOwner;
	}

	public String getDisplayType()
	{
		String s = "";
        if (IsKeyRecovery())
            s += ASEUtils.getString("LABC_RECOVERY_KEY_COPY");
        else
			s += ASEUtils.getString("LABC_KEY_COPY");

		return s;
	}	
	
	
	public Vector getEKsList()
	{
		Vector ekList = new Vector();
        try
		{
			useDB();
			getRSet().open("exec sp_encryption help");

            while (getRSet().getNextRow())
            {
                // Each entry reads owner.name, with both parts trimmed.
                ekList.addElement(getRSet().getColumnString("Key Owner").trim()+"."+getRSet().getColumnString("Key Name").trim());
            }
        }
        catch (SQLException e) {
            //if an exception occurs, the list stays empty
		}
		return ekList;
    }
	
	public Vector getKeyCopiesListExcludeSEP()
	{
		Vector keyCopyList = new Vector();
		String currentlogin = getCurrentUser();
		try
		{
			useDB();
			getRSet().open("sp_encryption helpuser");
			while (getRSet().getNextRow())
			{
				String name = getRSet().getColumnString(1).trim();
				
				boolean skip;
                // Copies protected by the system encryption password are skipped. From 15.7 the
                // master keys are skipped as well, checked through "Protected By"; earlier
                // versions check "Type of Password".
                if (getConnection().getVersion().compareTo("15.7") >= 0)
                    skip = getRSet().getColumnString("Protected By").trim().equals(SYSTEM_15_7) || name.endsWith("sybencrmasterkey") || name.endsWith("sybencrdualmasterkey");
                else
                    skip = getRSet().getColumnString("Type of Password").trim().equals(SYSTEM);

                if (! skip) 
                { 
                    //for non-sso role, only list the key copies own by the login
                    if (getConnection().hasSSORole() || name.substring(0, name.indexOf(".")).equals(currentlogin)){
                        keyCopyList.addElement(name);               
                    }
                }
			}
		}
		catch (SQLException e) {}
		return keyCopyList;
	}

    public boolean hasRecoveryCopy(String keyName)
    {

        try
		{
			useDB();
			getRSet().open(SQLs.getString("sp_encryption helpkey, ''{0}'', key_copy", keyName));
            while (getRSet().getNextRow()){
               // The method returns false as soon as any copy of the key has Key Recovery 1. It
               // returns true when none does, and also when the query fails.
               int recovery = getRSet().getColumnInt("Key Recovery");
               if (recovery == 1)
                    return false;
            }
            return true;
        }
        catch (SQLException e)
        {

            return true;
		}
    }
}
