/*
 * Represents one encryption key in one database as an attribute array laid out by the container's
 * index constants, filled by load. Setters store String values through setAttribute, except the
 * default and use-key flags, which are stored as Boolean. create, remove and alterDefault switch
 * to the key's database and then send a command built from owner and name. Each permission loader
 * queries sysprotects for select (193) and alter encryption key (355) rows for users, groups,
 * roles or public, and rebuilds a Vector that its matching getter returns. A getter reflects the
 * server only after its loader has run. All queries share the result set from getRSet, and each
 * one is opened, read and closed before the next.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.aseplugin.util.perm.GroupPermission;
import com.sybase.aseplugin.util.perm.PublicPermission;
import com.sybase.aseplugin.util.perm.RolePermission;
import com.sybase.aseplugin.util.perm.UserPermission;

import java.sql.SQLException;
import java.util.Vector;

/**
 *  ASE Encryption Key
 */
public class EncryptionKeySO extends ASEBaseItemSO 
{
	/**
	 * Slots hold Strings, except DEFAULT and USEKEY, which hold Boolean once setDefault or
	 * setUseKey has run; unset slots stay null.
	 */
	private Object[] _attrs = new Object[EncryptionKeysCtrSO.NUM_ATTRS];
	private String _dbName;
	private DatabaseSO _databaseSO;
	private Vector _userPermissionList = new Vector();
	private Vector _groupPermissionList = new Vector();
	private Vector _rolePermissionList = new Vector();
	private Vector _groupListPermissionList = new Vector();
	private Vector _publicListPermissionList = new Vector();

	public EncryptionKeySO (ASConnection conn, String ekName, DatabaseSO databaseSO)
	{
		super (conn, ekName, databaseSO);
		_dbName = databaseSO.getName();
		_databaseSO = databaseSO;
		// Every slot starts null here; the container calls load again with real values, and the
		// parsing getters need their slot filled before use.
		load (new String [EncryptionKeysCtrSO.NUM_ATTRS]);		
	}

	public DatabaseSO getDatabaseSO ()
	{
		return _databaseSO;
	}



	public void load (Object[] attrs)
	{
		// Copies only attrs.length entries, so a shorter array leaves later slots unchanged, and a
		// longer one than NUM_ATTRS throws ArrayIndexOutOfBoundsException; the references are
		// copied into this object's own array.
		for (int i=0; i < attrs.length; i++)
		{
			_attrs[i] = attrs[i];
		}
	}

	public final String getOwner()
	{
		return (String) _attrs[EncryptionKeysCtrSO.OWNER];
	}
	public void setOwner(String owner)
	{
		setAttribute(EncryptionKeysCtrSO.OWNER, owner);
	}


	public void setID(String id)
	{
		setAttribute(EncryptionKeysCtrSO.ID, id);
	}

	public String getID()
	{
		return (String) _attrs[EncryptionKeysCtrSO.ID];
	}


	public void setCreationDate(String d)
	{
		setAttribute(EncryptionKeysCtrSO.CREATIONDATE, d);
	}

	public String getCreationDate()
	{
		return (String) _attrs[EncryptionKeysCtrSO.CREATIONDATE];
	}


	public void setKeyLength(String kl)
	{
		setAttribute(EncryptionKeysCtrSO.KEYLENGTH, kl);
	}

	public String getKeyLength()
	{
		return (String) _attrs[EncryptionKeysCtrSO.KEYLENGTH];
	}

	public void setDefault(Boolean ekd)
	{
		// Stored directly rather than through setAttribute, which would turn it into a String and
		// break the Boolean cast in getDefault.
		_attrs[EncryptionKeysCtrSO.DEFAULT] = ekd;
	}
	public boolean getDefault()
	{
		// Unboxes the slot, so setDefault must have run first or this throws NullPointerException;
		// create depends on it.
		return (Boolean) _attrs[EncryptionKeysCtrSO.DEFAULT];
	}

	public boolean getDefaultStatus()
	{
		// the key type reported by sp_encryption contains "default" for the default key
		String keyType = (String)_attrs[EncryptionKeysCtrSO.TYPE];
		// Any type text that contains "default" counts, and a null TYPE slot throws
		// NullPointerException.
		return keyType.indexOf("default") != -1;
	}

	public void setInitVector (String iv)
	{
		setAttribute(EncryptionKeysCtrSO.INITVECTOR, iv);
	}

	public String getInitVector ()
	{
		return (String) _attrs[EncryptionKeysCtrSO.INITVECTOR];
	}

	public boolean getInitVectorStatus()
	{
		// Parses the slot as a decimal integer and tests its low bit, so "3" gives true and "2"
		// gives false; non-numeric text throws NumberFormatException. The same slot supplies the
		// init_vector clause in create.
		return ((Integer.parseInt((String)_attrs[EncryptionKeysCtrSO.INITVECTOR])) & 1) == 1;
	}

	public boolean getPadStatus()
	{
		return ((Integer.parseInt((String)_attrs[EncryptionKeysCtrSO.PAD])) & 1) == 1;
	}

	public void setPad(String pad)
	{
		setAttribute(EncryptionKeysCtrSO.PAD, pad);
	}

	public String getPad()
	{
		return (String) _attrs[EncryptionKeysCtrSO.PAD];
	}

	public void setUseKey(Boolean uk)
	{
		_attrs[EncryptionKeysCtrSO.USEKEY] = uk;
	}

	public boolean getUseKey()
	{
		return (Boolean) _attrs[EncryptionKeysCtrSO.USEKEY];
	}

	public void setKeyValue(String key)
	{
		setAttribute(EncryptionKeysCtrSO.KEYVALUE, key);
	}

	public String getKeyValue()
	{
		String keyValue = (String) _attrs[EncryptionKeysCtrSO.KEYVALUE];
		// Adds the prefix only when it is missing, so "A1B2" becomes "0xA1B2", "0XFF" is
		// unchanged, and the container's placeholder "-1000" becomes "0x-1000".
		if ( !keyValue.startsWith("0x") && !keyValue.startsWith("0X") )
			keyValue = "0x" + keyValue;
		return keyValue;
	}

	public String getKeyType()
	{
		return (String) _attrs[EncryptionKeysCtrSO.TYPE];
	}

	public String getKeyAlg()
	{
		return (String) _attrs[EncryptionKeysCtrSO.ALG];
	}


	public Object[] getAttributes ()
	{
		return _attrs;
	}
	
	public void setAttribute(int idx, Object value)
	{
		// Stores the String form so that the String getters can cast it; a null value throws
		// NullPointerException.
		_attrs[idx] = value.toString();
	}
	
	public void remove() throws SQLException
	{
		// The drop names the key as owner.name only, so the current database must first be the
		// key's own.
		useDB(_dbName);
		String sql = SQLs.getString("drop encryption key {0}", this.getOwner()+"."+this.getName());
		_conn.executeCommand(sql);
	}
	
	public void create() throws SQLException
	{
		String def = "";
		if ( getDefault() )
			def = " as default";
		useDB(_dbName);

		// For owner dbo, name k1, key length 256 and default set, this yields "create encryption
		// key dbo.k1 as default for AES with keylength 256". The algorithm is always AES whatever
		// ALG holds.
		String sql = SQLs.getString("create encryption key {0}", this.getOwner()+"."+this.getName())+def+" for AES"+SQLs.getString(" with keylength {0}", this.getKeyLength()); 

		// The init_vector and pad clauses are added only for non-null slots, using the slot text
		// as it is.
		if ( getInitVector() != null )
			sql += SQLs.getString(" init_vector {0}", this.getInitVector());

		if ( getPad() != null )
			sql += SQLs.getString(" pad {0}", this.getPad());
		_conn.executeCommand(sql);
	}

	public String getFullyQualifiedName()
	{
		return _dbName + "." + getOwner() + "." + getName();
	}

	/* permission bits: select (1), alter encryption key (0x40);
	 * sysprotects actions: select (193), alter encryption key (355) */
	public void setUserPermissionList () throws SQLException
	{
		// The query returns one row per user whose gid differs from uid, leaving out uid 1.
		// Columns 3 and 4 are the protecttype for select and alter encryption key, counted only
		// when the low bit of the first byte of columns is set; a null columns value counts as
		// 0x1.
		_userPermissionList = new Vector ();

		// The same 65 is given to every user, group and role entry, but group-list and public
		// entries get none.
		int choiceOfCol = 65;

		String sql = "select u.name, u.gid, "
			+ "(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} "
			+ "and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "
			+ "(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} "
			+ "and p.action=355 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)  "
			+ "from {0}.dbo.sysusers u, {0}.dbo.sysusers g "
			+ "where u.gid!=u.uid and u.uid!=1 and u.gid=g.uid and u.gid=g.gid "
			+ "order by 1 ";

		sql = SQLs.getString(sql, _dbName, this.getID());
		
		getRSet().open(sql);
		while ( getRSet().getNextRow() )
		{
			int permVal = 0;
			int permType = 0;
			String userName = getRSet().getColumnString(1);
			int gid = Integer.parseInt ( getRSet().getColumnString(2));
			boolean selectRevoke = false;
			String selectStr = getRSet().getColumnString(3);
			// Empty text leaves both bits clear. Protecttype 1 sets the permVal bit, 0 sets the
			// bit in both permVal and permType, and 2 only marks a revoke. For example, select 0
			// and alter 1 give permVal 0x41 and permType 0x01.
			if ( selectStr.length() != 0 )
			{
				if ( Integer.parseInt(getRSet().getColumnString(3)) == 1 )
					permVal |= 1;
				else if ( Integer.parseInt(getRSet().getColumnString(3)) == 0 )
				{
					permVal |= 1;
					permType |= 1;
				}
				else if ( Integer.parseInt(getRSet().getColumnString(3)) == 2 )
					selectRevoke = true;
			}

			boolean alterEncryptionKeyRevoke = false;		
			String alterEncryptionKeyStr = getRSet().getColumnString(4);
			if ( alterEncryptionKeyStr.length() != 0 )
			{
				if ( Integer.parseInt(getRSet().getColumnString(4)) == 1 )
					permVal |= 0x40;
				else if ( Integer.parseInt(getRSet().getColumnString(4)) == 0 )
				{
					permVal |= 0x40;
					permType |= 0x40;
				}
				else if ( Integer.parseInt(getRSet().getColumnString(4)) == 2 )
					alterEncryptionKeyRevoke = true;
			}

			UserPermission up = new UserPermission(permVal, true, permType);
			up.setIdentity(userName, gid);
			up.initializeSelectRevoke(selectRevoke);
			up.initializeAlterEncryptionKeyRevoke(alterEncryptionKeyRevoke);
			up.setChoiceOfCol(choiceOfCol);
			_userPermissionList.addElement ( up );
		}
		getRSet().close();
	}

	public void setGroupPermissionList () throws SQLException
	{
		_groupPermissionList = new Vector ();

		int choiceOfCol = 65;

		// Same shape as the user query, but it keeps rows whose gid equals uid and leaves out ids
		// that appear as lrid in sysroles.
		String sql = "select u.name, u.gid, "
			+ "(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} "
			+ "and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "
			+ "(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} "
			+ "and p.action=355 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)  "
			+ "from {0}.dbo.sysusers u, {0}.dbo.sysusers g "
			+ "where u.gid=u.uid and u.uid!=1 and u.gid=g.uid and u.gid=g.gid "
			+ "and u.gid not in (select lrid from {0}.dbo.sysroles) "
			+ "order by 1 ";

		sql = SQLs.getString(sql, _dbName, this.getID());
		getRSet().open( sql );
		
		while ( getRSet().getNextRow() )
		{
			int permVal = 0;
			int permType = 0;
			String groupName = getRSet().getColumnString(1);
			int gid = Integer.parseInt ( getRSet().getColumnString(2));
			boolean selectRevoke = false;
			String selectStr = getRSet().getColumnString(3);
			if ( selectStr.length() != 0 )
			{
				if ( Integer.parseInt( getRSet().getColumnString(3) ) == 1 )
					permVal |= 1;
				else if ( Integer.parseInt(getRSet().getColumnString(3)) == 0 )
				{
					permVal |= 1;
					permType |= 1;
				}
				else if ( Integer.parseInt(getRSet().getColumnString(3)) == 2 )
					selectRevoke = true;
			}

			boolean alterEncryptionKeyRevoke = false;		
			String alterEncryptionKeyStr = getRSet().getColumnString(4);
			if ( alterEncryptionKeyStr.length() != 0 )
			{
				if ( Integer.parseInt(getRSet().getColumnString(4)) == 1 )
					permVal |= 0x40;
				else if ( Integer.parseInt(getRSet().getColumnString(4)) == 0 )
				{
					permVal |= 0x40;
					permType |= 0x40;
				}
				else if ( Integer.parseInt(getRSet().getColumnString(4)) == 2 )
					alterEncryptionKeyRevoke = true;
			}

			GroupPermission gp = new GroupPermission(permVal, true, permType);
			gp.setIdentity(groupName, gid);
			gp.initializeSelectRevoke(selectRevoke);
			gp.initializeAlterEncryptionKeyRevoke(alterEncryptionKeyRevoke);
			gp.setChoiceOfCol(choiceOfCol);
			_groupPermissionList.addElement ( gp );
		}
		getRSet().close();
	}

	public void setRolePermissionList () throws SQLException
	{
		_rolePermissionList = new Vector ();

		int choiceOfCol = 65;

		// Runs one query per role that the server reports; the role name fills the first two
		// result columns, and column 2 comes from role_id.
		for ( Object role : Utility.getRoleInServer(getConnection()) )
		{
			String sql = "select ''{0}'', role_id(''{0}''), "
				+ "(select protecttype from {1}.dbo.sysprotects p "
				+ "where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} "
				+ "and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "
				+ "(select protecttype from {1}.dbo.sysprotects p "
				+ "where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} "
				+ "and p.action=355 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)";
			// The role name is placed inside a quoted SQL literal, so its single quotes are
			// doubled to keep the literal intact.
			sql = SQLs.getString(sql, escapeLiteral(role.toString()), _dbName, this.getID());
		
			getRSet().open(sql);
			while ( getRSet().getNextRow() )
			{
				int permVal = 0;
				int permType = 0;
				String userName = getRSet().getColumnString(1);
				int gid = Integer.parseInt ( getRSet().getColumnString(2));
				boolean selectRevoke = false;
				String selectStr = getRSet().getColumnString(3);
				if ( selectStr.length() != 0 )
				{
					if ( Integer.parseInt(getRSet().getColumnString(3)) == 1 )
						permVal |= 1;
					else if ( Integer.parseInt(getRSet().getColumnString(3)) == 0 )
					{
						permVal |= 1;
						permType |= 1;
					}
					else if ( Integer.parseInt(getRSet().getColumnString(3)) == 2 )
						selectRevoke = true;
				}
	
				boolean alterEncryptionKeyRevoke = false;		
				String alterEncryptionKeyStr = getRSet().getColumnString(4);
				if ( alterEncryptionKeyStr.length() != 0 )
				{
					if ( Integer.parseInt(getRSet().getColumnString(4)) == 1 )
						permVal |= 0x40;
					else if ( Integer.parseInt(getRSet().getColumnString(4)) == 0 )
					{
						permVal |= 0x40;
						permType |= 0x40;
					}
					else if ( Integer.parseInt(getRSet().getColumnString(4)) == 2 )
						alterEncryptionKeyRevoke = true;
				}

				RolePermission rp = new RolePermission(permVal, false, permType);
				rp.setIdentity(userName, gid);
				rp.initializeSelectRevoke(selectRevoke);
				rp.initializeAlterEncryptionKeyRevoke(alterEncryptionKeyRevoke);
				rp.setChoiceOfCol(choiceOfCol);
				_rolePermissionList.addElement ( rp );
			}
			// Closed inside the loop so that the shared result set is free before the next role's
			// query opens it.
			getRSet().close();
		}
	}

	public void setGroupListPermissionList () throws SQLException
	{
		_groupListPermissionList = new Vector ();

		// Same filter as setGroupPermissionList, and g.uid equals u.gid through the join; these
		// entries get no choiceOfCol.
		String sql = "select u.name, g.uid, "
			+ "(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 "
			+ "and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "
			+ "(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=355 "
			+ "and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1) "
			+ "from {0}.dbo.sysusers u, {0}.dbo.sysusers g "
			+ "where u.gid=u.uid and u.uid!=1 and u.gid=g.uid and u.gid=g.gid "
			+ "and u.gid not in (select lrid from {0}.dbo.sysroles) "
			+ "order by 1";
		
		sql = SQLs.getString( sql, _dbName, this.getID());

		getRSet().open(sql);
		while ( getRSet().getNextRow() )
		{
			int permVal = 0;
			int permType = 0;
			String groupName = getRSet().getColumnString(1);
			int gid = Integer.parseInt ( getRSet().getColumnString(2));
			boolean selectRevoke = false;
			String selectStr = getRSet().getColumnString(3);
			if ( selectStr.length() != 0 )
			{
				if ( Integer.parseInt( getRSet().getColumnString(3) ) == 1 )
					permVal |= 1;
				else if ( Integer.parseInt(getRSet().getColumnString(3)) == 0 )
				{
					permVal |= 1;
					permType |= 1;
				}
				else if ( Integer.parseInt(getRSet().getColumnString(3)) == 2 )
					selectRevoke = true;
			}

			boolean alterEncryptionKeyRevoke = false;		
			String alterEncryptionKeyStr = getRSet().getColumnString(4);
			if ( alterEncryptionKeyStr.length() != 0 )
			{
				if ( Integer.parseInt(getRSet().getColumnString(4)) == 1 )
					permVal |= 0x40;
				else if ( Integer.parseInt(getRSet().getColumnString(4)) == 0 )
				{
					permVal |= 0x40;
					permType |= 0x40;
				}
				else if ( Integer.parseInt(getRSet().getColumnString(4)) == 2 )
					alterEncryptionKeyRevoke = true;
			}

			GroupPermission gp = new GroupPermission(permVal, true, permType);
			gp.setIdentity(groupName, gid);
			gp.initializeSelectRevoke(selectRevoke);
			gp.initializeAlterEncryptionKeyRevoke(alterEncryptionKeyRevoke);
			_groupListPermissionList.addElement ( gp );
		}
		getRSet().close();
	}

	public void setPublicListPermissionList () throws SQLException
	{
		_publicListPermissionList = new Vector ();

		// The extra name filter narrows the group rows to the one named public.
		String sql = "select u.name, g.uid, "
			+ "(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 "
			+ "and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "
			+ "(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=355 "
			+ "and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1) "
			+ "from {0}.dbo.sysusers u, {0}.dbo.sysusers g "
			+ "where u.gid=u.uid and u.uid!=1 and u.gid=g.uid and u.gid=g.gid "
			+ "and u.gid not in (select lrid from {0}.dbo.sysroles) "
			+ "and u.name = ''public'' "
			+ "order by 1 ";

		sql = SQLs.getString( sql, _dbName, this.getID());

		getRSet().open(sql);
		while ( getRSet().getNextRow() )
		{
			int permVal = 0;
			int permType = 0;
			String groupName = getRSet().getColumnString(1);
			int gid = Integer.parseInt ( getRSet().getColumnString(2));
			boolean selectRevoke = false;
			String selectStr = getRSet().getColumnString(3);
			if ( selectStr.length() != 0 )
			{
				if ( Integer.parseInt( getRSet().getColumnString(3) ) == 1 )
					permVal |= 1;
				else if ( Integer.parseInt(getRSet().getColumnString(3)) == 0 )
				{
					permVal |= 1;
					permType |= 1;
				}
				else if ( Integer.parseInt(getRSet().getColumnString(3)) == 2 )
					selectRevoke = true;
			}

			boolean alterEncryptionKeyRevoke = false;		
			String alterEncryptionKeyStr = getRSet().getColumnString(4);
			if ( alterEncryptionKeyStr.length() != 0 )
			{
				if ( Integer.parseInt(getRSet().getColumnString(4)) == 1 )
					permVal |= 0x40;
				else if ( Integer.parseInt(getRSet().getColumnString(4)) == 0 )
				{
					permVal |= 0x40;
					permType |= 0x40;
				}
				else if ( Integer.parseInt(getRSet().getColumnString(4)) == 2 )
					alterEncryptionKeyRevoke = true;
			}

			PublicPermission pp = new PublicPermission(permVal, true, permType);
			pp.setIdentity(groupName, gid);
			pp.initializeSelectRevoke(selectRevoke);
			pp.initializeAlterEncryptionKeyRevoke(alterEncryptionKeyRevoke);
			_publicListPermissionList.addElement ( pp );
		}
		getRSet().close();
	}

	public Vector getUserPermissionList ()
	{
		return _userPermissionList;
	}

	public Vector getGroupPermissionList ()
	{
		return _groupPermissionList;
	}

	public Vector getRolePermissionList ()
	{
		return _rolePermissionList;
	}

	public Vector getGroupListPermissionList ()
	{
		return _groupListPermissionList;
	}

	public Vector getPublicListPermissionList ()
	{
		return _publicListPermissionList;
	}

	public String getDatabaseName ()
	{
		return _dbName;
	}

	public void alterDefault(boolean defaultAlter) throws SQLException
	{
		// Switches database first because the alter command names the key as owner.name without a
		// database.
		useDB(_dbName);
		if ( defaultAlter )
		{
			String sql = SQLs.getString("alter encryption key {0}.{1} as default", this.getOwner(), this.getName());
			_conn.executeCommand( sql );
		}
		else
		{
			String sql = SQLs.getString("alter encryption key {0}.{1} as not default", this.getOwner(), this.getName());
			_conn.executeCommand( sql );
		}
	}

	public Vector getReferencedColumnsList () throws SQLException
	{
		Vector referencedList = new Vector ();
		useDB(_dbName);

		// Each row becomes a three-element Vector: column 2, then columns 3 and 4 joined with a
		// dot, then column 5.
		String sql = SQLs.getString("sp_encryption help, ''{0}'', display_cols", escapeLiteral(this.getName()));
		getRSet().open( sql );

		while ( getRSet().getNextRow() )
		{
			Vector v = new Vector ();
			v.addElement(getRSet().getColumnString(2));
			v.addElement(getRSet().getColumnString(3)+"."+getRSet().getColumnString(4));
			v.addElement(getRSet().getColumnString(5));
			referencedList.addElement ( v );
		}
		getRSet().close();
		return referencedList;
	}

	public boolean hasSSORole() throws SQLException
	{
		boolean bResult = false;

		// Returns true when the current login has at least one sso_role row; the login name is
		// quote-escaped because it sits inside a literal.
		String sql = SQLs.getString( "select role_name(lr.srid) from master.dbo.sysloginroles lr, "
			+ "master.dbo.syslogins l where lr.suid = l.suid and l.name = ''{0}'' and role_name(lr.srid) = ''sso_role''",
			escapeLiteral(getConnection().getUser()));
		getRSet().open( sql );
		while ( getRSet().getNextRow() )
		{
			bResult = true;
		}
		return bResult;
	}

	public String getDisplayType ()
	{
		return MessageText.getString("MSG_ENCRYPTION_KEY_TYPE");
	}

	/**
	 * Doubles each single quote so that "a'b" becomes "a''b" inside a quoted SQL literal; null is
	 * returned unchanged.
	 */
	private static String escapeLiteral(String s)
	{
		return s == null ? null : s.replace("'", "''");
	}

}
