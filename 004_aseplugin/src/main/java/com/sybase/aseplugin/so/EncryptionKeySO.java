/*
 * Models one encryption key of a database as a flat attribute array plus five permission lists,
 * and issues the SQL that reads, creates, alters and drops the key. Attributes sit at fixed
 * indexes in _attrs. load or setStatusFromDB fills them, and create reads them. The permission
 * lists stay empty until their set...List methods query sysprotects. All queries share the single
 * result set from getRSet, so a method that reopens it, as getKeyCopies does inside
 * setStatusFromDB, drops whatever rows the caller had open.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.aseplugin.util.perm.GroupPermission;
import com.sybase.aseplugin.util.perm.PublicPermission;
import com.sybase.aseplugin.util.perm.RolePermission;
import com.sybase.aseplugin.util.perm.UserPermission;

import java.sql.SQLException;
import java.util.Vector;

/**
 * This class represent the encryption key object
 * 
 */
public class EncryptionKeySO extends KeySO {

	/**
	 * Slots by index: 1 owner, 2 key length, 4 type text, 5 default flag, 6 pad, 7 init vector, 8
	 * id, 9 creation date, 10 password type, 11 key recovery, 12 copy count, 13 password. Setters
	 * store strings, except setDefault, which stores a Boolean.
	 */
	private Object[] _attrs;

	/**
	 * Filled by the set...List methods; each of those calls replaces its vector rather than
	 * appending to it.
	 */
	private Vector _userPermissionList;
	private Vector _groupPermissionList;
	private Vector _rolePermissionList;

	private Vector _groupListPermissionList;
	private Vector _publicListPermissionList;

	String _tmpOwner = ""; 

	// current default encryption key, as owner.name
	public String _origDefaultEK = "";

	/**
	 * Every slot starts out null because load copies a fresh all-null array, so getters return
	 * null and getDefault throws until values are set.
	 */
	public EncryptionKeySO(ASConnection ac, String name, DatabaseSO dbso) {
		super(ac, name, dbso);
		_attrs = new Object[EncryptionKeysCtrSO.NUM_ATTRS];
		_userPermissionList = new Vector();
		_groupPermissionList = new Vector();
		_rolePermissionList = new Vector();
		_groupListPermissionList = new Vector();
		_publicListPermissionList = new Vector();

		String[] attr = new String[EncryptionKeysCtrSO.NUM_ATTRS];
		load(attr);
	}

	/**
	 * Copies attrs.length entries starting at index 0. A shorter array leaves the later slots as
	 * they were, and one longer than NUM_ATTRS throws ArrayIndexOutOfBoundsException. Values are
	 * stored as given, with no conversion.
	 */
	public void load(Object[] attrs) {
		for (int i = 0; i < attrs.length; i++) {
			_attrs[i] = attrs[i];
		}
	}

	public Object[] getAttributes() {
		return _attrs;
	}

	/**
	 * Stores the string form, so a null attr throws NullPointerException and numbers read back as
	 * text.
	 */
	public void setAttribute(int i, Object attr) {
		_attrs[i] = attr.toString();
	}

	public String getKeyClass() {
		return ASEUtils.getString("LABC_BASE_KEY");
	}

	public final String getOwner() {
		return (String) _attrs[1];
	}

	public void setOwner(String owner) {
		setAttribute(1, owner);
	}

	public void setID(String id) {
		setAttribute(8, id);
	}

	public String getID() {
		return (String) _attrs[8];
	}

	public void setCreationDate(String cd) {
		setAttribute(9, cd);
	}

	public String getCreationDate() {
		return (String) _attrs[9];
	}

	public void setKeyLength(String length) {
		setAttribute(2, length);
	}

	public String getKeyLength() {
		return (String) _attrs[2];
	}

	/**
	 * Bypasses setAttribute and keeps the Boolean itself, because getDefault casts slot 5 to
	 * Boolean.
	 */
	public void setDefault(Boolean d) {
		_attrs[5] = d;
	}

	public boolean getDefault() {
		return ((Boolean) _attrs[5]).booleanValue();
	}

	/**
	 * Reads the type text in slot 4, not the flag in slot 5, and is true when that text contains
	 * default anywhere.
	 */
	public boolean getDefaultStatus() {
		return ((String) _attrs[4]).indexOf("default") != -1;
	}

	/**
	 * Fills password type, key recovery, init vector, pad and key length from the server. Owner,
	 * name and id must already be set, because they select the rows.
	 */
	public void setStatusFromDB() throws SQLException {
		useDB();
		getRSet().open("sp_encryption helpuser");
		while (getRSet().getNextRow()) {
			String ownerName = getRSet().getColumnString("Owner.Keyname")
					.trim();

			if (ownerName.equals(getOwner() + "." + getName())) {
				// Versions are compared as strings, so 16.0 and 15.7 pass and 15.5 does not; the
				// name of the password column differs by version.
				if (getConnection().getVersion().compareTo("15.7") >= 0)
					setPasswordType(getRSet().getColumnString("Protected By")
							.trim());
				else
					setPasswordType(getRSet().getColumnString(
							"Type of Password").trim());

				// Stops at the first row that matches owner.name; with no match, the password type
				// keeps its earlier value.
				break;
			}
		}

		// getKeyCopies reopens the shared result set, so this step must follow the helpuser loop.
		// Any copy gives 1, and a database error is treated as having no copies.
		try {
			setKeyRecovery(getKeyCopies().size() > 0 ? "1" : "0");
		} catch (SQLException e) {
			setKeyRecovery("0");
		}

		// Status bit 1 is the init vector and bit 2 is the pad. Status 3 gives init vector "1" and
		// pad "2", and status 0 gives "0" for both. getPadStatus tests for nonzero, so "2" reads
		// as true.
		int mask_iv = 1;
		int mask_pad = 2;
		String sql = SQLs.getString("select status, eklen from sysencryptkeys where id={0}", getID());
		getRSet().open(sql);
		// If no row matches the id, init vector, pad and key length keep their earlier values.
		while (getRSet().getNextRow()) {
			int s = getRSet().getColumnInt(1);

			setInitVector(Integer.toString(s & mask_iv));
			setPad(Integer.toString(s & mask_pad));
			setKeyLength(getRSet().getColumnString(2));
		}
	}

	public void setInitVector(String vector) {
		setAttribute(7, vector);
	}

	public String getInitVector() {
		return (String) _attrs[7];
	}

	/**
	 * Parses slot 7 and tests its low bit; a null or non-numeric value throws
	 * NumberFormatException.
	 */
	public boolean getInitVectorStatus() {
		return (Integer.parseInt((String) _attrs[7]) & 1) == 1;
	}

	public boolean getPadStatus() {
		return Integer.parseInt((String) _attrs[6]) != 0;
	}

	public void setPad(String pad) {
		setAttribute(6, pad);
	}

	public String getPad() {
		return (String) _attrs[6];
	}

	public String getKeyType() {
		return (String) _attrs[4];
	}

	public String getKeyAlg() {
		return "AES";
	}

	public void setPasswordType(String type) {
		setAttribute(10, type);
	}

	public String getPasswordType() {
		return (String) _attrs[10];
	}

	public void setKeyRecovery(String kr) {
		setAttribute(11, kr);
	}

	public boolean hasKeyRecovery() {
		return ((String) _attrs[11]).equals("1");
	}

	/**
	 * A null copy count means 0; any other text must parse as an int.
	 */
	public int getKeyCopiesNum() {
		if (_attrs[12] == null)
			return 0;

		return Integer.parseInt((String) _attrs[12]);
	}

	public void setPassword(String pwd) {
		setAttribute(13, pwd);
	}

	public String getPassword() {
		return (String) _attrs[13];
	}

	/**
	 * Drops the key by owner.name inside the key's database, which useDB selects.
	 */
	public void remove() throws SQLException {
		useDB();
		String cmd = SQLs.getString("drop encryption key {0}", getOwner() + "." + getName());
		_conn.executeCommand(cmd);
	}

	public void setOrigDefaultEK(String defaultEK) {
		_origDefaultEK = defaultEK;
	}

	/**
	 * Requires setDefault and setPasswordType beforehand, since getDefault and the USER comparison
	 * dereference those slots. When this key becomes the default and _origDefaultEK is non-empty,
	 * that key is first altered to not default; if the create then fails, it stays non-default.
	 * _origDefaultEK must contain a dot: dbo.k1 splits into owner dbo and name k1, while a value
	 * without a dot makes substring throw.
	 */
	public void create() throws SQLException {
		String def = "";
		if (getDefault())
			def = " as default";
		if (getDefault() && _origDefaultEK.length() > 0) {
			int n = _origDefaultEK.indexOf('.');
			alterDefault(false, _origDefaultEK.substring(0, n),
					_origDefaultEK.substring(n + 1, _origDefaultEK.length()));
		}

		// Builds, for example, create encryption key dbo.k2 as default for AES with keylength 256.
		// The passwd clause is added only for the USER password type, with quotes in the password
		// doubled.
		useDB();
		// create an encryption key.
		String cmd = SQLs.getString("create encryption key {0}",
				getOwner() + "." + getName())
				+ def
				+ " for AES"
				+ SQLs.getString(" with keylength {0}", getKeyLength());

		if (getPasswordType().equals(USER))
			cmd += SQLs.getString(" passwd ''{0}''", getPassword() == null
					? null : getPassword().replace("'", "''"));
		// init_vector and pad are added only when their slots are non-null, so a key whose slots
		// were never set since construction leaves both out.
		if (getInitVector() != null)
			cmd += SQLs.getString(" init_vector {0}", getInitVector());
		if (getPad() != null)
			cmd += SQLs.getString(" pad {0}", getPad());

		_conn.executeCommand(cmd);
	}

	public String getFullyQualifiedName() {
		return getDatabaseName() + "." + getOwner() + "." + getName();
	}

	/**
	 * Lists users that are not groups (gid differs from uid) and skips the key's owner. Columns 3
	 * and 4 hold the smallest protecttype on this key for action 193 and for the action that
	 * spt_values numbers as Alter Encryption Key. Only rows whose columns bitmap is null or has
	 * its first bit set count.
	 */
	public void setUserPermissionList() throws SQLException {
		_userPermissionList = new Vector();

		// 'A' passes the char code 65 as the column choice.
		int choice = 'A';

		String cmd = SQLs
				.getString("select u.name, u.gid, (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=(select number from master..spt_values where name = ''Alter Encryption Key'' and type = ''T'') and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)  from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid!=u.uid and u.gid=g.uid and u.gid=g.gid order by 1 ",
						getDatabaseName(), getID());
		getRSet().open(cmd);

		while (getRSet().getNextRow()) {
			int k = 0;
			int l = 0;

			String name = getRSet().getColumnString(1);

			if (name.equals(getOwner()))
				continue;

			int gid = Integer.parseInt(getRSet().getColumnString(2));
			boolean isSelectRevoke = false;

			// protecttype 1 sets the bit in k only, 0 sets it in both k and l, and 2 marks a
			// revoke and sets neither; an empty column leaves all of them clear. Select uses bit 1
			// and alter uses bit 64, so select 0 with alter 1 gives k = 65 and l = 1. Because the
			// query takes min, a 0 row wins over a 1 row.
			if (getRSet().getColumnString(3).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(3)) == 1) {
					k |= 1;
				} else if (Integer.parseInt(getRSet().getColumnString(3)) == 0) {
					k |= 1;
					l |= 1;
				} else if (Integer.parseInt(getRSet().getColumnString(3)) == 2) {
					isSelectRevoke = true;

				}
			}

			boolean isAlterRevoke = false;
			if (getRSet().getColumnString(4).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(4)) == 1) {
					k |= 64;
				} else if (Integer.parseInt(getRSet().getColumnString(4)) == 0) {
					k |= 64;
					l |= 64;
				} else if (Integer.parseInt(getRSet().getColumnString(4)) == 2) {
					isAlterRevoke = true;
				}

			}

			UserPermission userSystemPermission = new UserPermission(k, true, l);
			userSystemPermission.setIdentity(name, gid);
			userSystemPermission.initializeSelectRevoke(isSelectRevoke);
			userSystemPermission.initializeAlterEncryptionKeyRevoke(isAlterRevoke);
			userSystemPermission.setChoiceOfCol(choice);
			_userPermissionList.addElement(userSystemPermission);
		}

		getRSet().close();
	}

	/**
	 * Same decoding as setUserPermissionList, but over groups: rows whose gid equals uid and whose
	 * gid is not a role in sysroles. The owner is not skipped here.
	 */
	public void setGroupPermissionList() throws SQLException {
		_groupPermissionList = new Vector();

		int choice = 'A';

		String cmd = SQLs
				.getString("select u.name, u.gid, (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=(select number from master..spt_values where name = ''Alter Encryption Key'' and type = ''T'') and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)  from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid and u.gid=g.uid and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) order by 1 ",
						getDatabaseName(), getID());
		getRSet().open(cmd);

		while (getRSet().getNextRow()) {
			int k = 0;
			int l = 0;

			String name = getRSet().getColumnString(1);
			int gid = Integer.parseInt(getRSet().getColumnString(2));
			boolean isSelectRevoke = false;

			if (getRSet().getColumnString(3).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(3)) == 1) {
					k |= 1;
				} else if (Integer.parseInt(getRSet().getColumnString(3)) == 0) {
					k |= 1;
					l |= 1;
				} else if (Integer.parseInt(getRSet().getColumnString(3)) == 2) {
					isSelectRevoke = true;
				}
			}

			boolean isAlterRevoke = false;
			if (getRSet().getColumnString(4).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(4)) == 1) {
					k |= 64;
				} else if (Integer.parseInt(getRSet().getColumnString(4)) == 0) {
					k |= 64;
					l |= 64;
				} else if (Integer.parseInt(getRSet().getColumnString(4)) == 2) {
					isAlterRevoke = true;

				}
			}

			GroupPermission groupSystemPermission = new GroupPermission(k,
					true, l);
			groupSystemPermission.setIdentity(name, gid);
			groupSystemPermission.initializeSelectRevoke(isSelectRevoke);
			groupSystemPermission.initializeAlterEncryptionKeyRevoke(isAlterRevoke);
			groupSystemPermission.setChoiceOfCol(choice);
			_groupPermissionList.addElement(groupSystemPermission);
		}

		getRSet().close();
	}

	/**
	 * Runs one query per role from Utility.getRoleInServer. role_id supplies the role's id, and
	 * sysroles.lrid supplies its uid in this database. With no from clause at top level, each
	 * query yields one row, decoded like the user list. The second RolePermission argument is
	 * false, where the other lists pass true.
	 */
	public void setRolePermissionList() throws SQLException {
		_rolePermissionList = new Vector();

		int choice = 'A';

		for (Object o : Utility.getRoleInServer(getConnection())) {
			String cmd = SQLs
					.getString(
							"select ''{0}'', role_id(''{0}''), (select min(protecttype) from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), (select min(protecttype) from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=(select number from master..spt_values where name = ''Alter Encryption Key'' and type = ''T'') and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
							o.toString(), getDatabaseName(), getID());
			getRSet().open(cmd);

			while (getRSet().getNextRow()) {
				int k = 0;
				int l = 0;

				String name = getRSet().getColumnString(1);
				int gid = Integer.parseInt(getRSet().getColumnString(2));
				boolean isSelectRevoke = false;

				if (getRSet().getColumnString(3).length() != 0) {
					if (Integer.parseInt(getRSet().getColumnString(3)) == 1) {
						k |= 1;
					} else if (Integer.parseInt(getRSet().getColumnString(3)) == 0) {
						k |= 1;
						l |= 1;
					} else if (Integer.parseInt(getRSet().getColumnString(3)) == 2) {
						isSelectRevoke = true;
					}
				}
				boolean isAlterRevoke = false;
				if (getRSet().getColumnString(4).length() != 0) {
					if (Integer.parseInt(getRSet().getColumnString(4)) == 1) {
						k |= 64;
					} else if (Integer.parseInt(getRSet().getColumnString(4)) == 0) {
						k |= 64;
						l |= 64;
					} else if (Integer.parseInt(getRSet().getColumnString(4)) == 2) {
						isAlterRevoke = true;
					}
				}

				RolePermission roleSystemPermission = new RolePermission(k,
						false, l);
				roleSystemPermission.setIdentity(name, gid);
				roleSystemPermission.initializeSelectRevoke(isSelectRevoke);
				roleSystemPermission.initializeAlterEncryptionKeyRevoke(isAlterRevoke);
				roleSystemPermission.setChoiceOfCol(choice);
				_rolePermissionList.addElement(roleSystemPermission);
			}

			// Closed inside the loop because the next role reopens the same result set.
			getRSet().close();
		}
	}

	/**
	 * Same groups and decoding as setGroupPermissionList, but column 2 is g.uid and no column
	 * choice is set.
	 */
	public void setGroupListPermissionList() throws SQLException {
		_groupListPermissionList = new Vector();

		String cmd = SQLs
				.getString("select u.name, g.uid, (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=(select number from master..spt_values where name = ''Alter Encryption Key'' and type = ''T'') and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1) from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid and u.gid=g.uid and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) order by 1",
						getDatabaseName(), getID());
		getRSet().open(cmd);

		while (getRSet().getNextRow()) {
			int k = 0;
			int l = 0;

			String name = getRSet().getColumnString(1);
			int gid = Integer.parseInt(getRSet().getColumnString(2));

			boolean isSelectRevoke = false;

			if (getRSet().getColumnString(3).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(3)) == 1) {
					k |= 1;
				} else if (Integer.parseInt(getRSet().getColumnString(3)) == 0) {
					k |= 1;
					l |= 1;
				} else if (Integer.parseInt(getRSet().getColumnString(3)) == 2) {
					isSelectRevoke = true;
				}
			}

			boolean isAlterRevoke = false;
			if (getRSet().getColumnString(4).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(4)) == 1) {
					k |= 64;
				} else if (Integer.parseInt(getRSet().getColumnString(4)) == 0) {
					k |= 64;
					l |= 64;
				} else if (Integer.parseInt(getRSet().getColumnString(4)) == 2) {
					isAlterRevoke = true;
				}

			}

			GroupPermission groupListSystemPermission = new GroupPermission(k,
					true, l);
			groupListSystemPermission.setIdentity(name, gid);
			groupListSystemPermission.initializeSelectRevoke(isSelectRevoke);
			groupListSystemPermission.initializeAlterEncryptionKeyRevoke(isAlterRevoke);
			_groupListPermissionList.addElement(groupListSystemPermission);
		}

		getRSet().close();
	}

	/**
	 * Same query as the group list, restricted to the group named public and built as
	 * PublicPermission entries.
	 */
	public void setPublicListPermissionList() throws SQLException {
		_publicListPermissionList = new Vector();

		String cmd = SQLs
				.getString("select u.name, g.uid, (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=(select number from master..spt_values where name = ''Alter Encryption Key'' and type = ''T'') and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1) from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid and u.gid=g.uid and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) and u.name = ''public'' order by 1 ",
						getDatabaseName(), getID());
		getRSet().open(cmd);

		while (getRSet().getNextRow()) {
			int k = 0;
			int l = 0;

			String name = getRSet().getColumnString(1);
			int gid = Integer.parseInt(getRSet().getColumnString(2));

			boolean isSelectRevoke = false;

			if (getRSet().getColumnString(3).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(3)) == 1) {
					k |= 1;
				} else if (Integer.parseInt(getRSet().getColumnString(3)) == 0) {
					k |= 1;
					l |= 1;
				} else if (Integer.parseInt(getRSet().getColumnString(3)) == 2) {
					isSelectRevoke = true;
				}
			}

			boolean isAlterRevoke = false;
			if (getRSet().getColumnString(4).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(4)) == 1) {
					k |= 64;
				} else if (Integer.parseInt(getRSet().getColumnString(4)) == 0) {
					k |= 64;
					l |= 64;
				} else if (Integer.parseInt(getRSet().getColumnString(4)) == 2) {
					isAlterRevoke = true;
				}

			}

			PublicPermission publicListPermission = new PublicPermission(k,
					true, l);

			publicListPermission.setIdentity(name, gid);
			publicListPermission.initializeSelectRevoke(isSelectRevoke);
			publicListPermission.initializeAlterEncryptionKeyRevoke(isAlterRevoke);
			_publicListPermissionList.addElement(publicListPermission);
		}

		getRSet().close();
	}

	/**
	 * Getters return the live lists, which stay empty until the matching set method runs; changes
	 * a caller makes to them show up here.
	 */
	public Vector getUserPermissionList() {
		return _userPermissionList;
	}

	public Vector getGroupPermissionList() {
		return _groupPermissionList;
	}

	public Vector getRolePermissionList() {
		return _rolePermissionList;
	}

	public Vector getGroupListPermissionList() {
		return _groupListPermissionList;
	}

	public Vector getPublicListPermissionList() {
		return _publicListPermissionList;
	}

	/**
	 * Alter the encryption key as the default or not default key.
	 * 
	 * @param on true to make this key the default key
	 */
	public void alterDefault(boolean on) throws SQLException {
		alterDefault(on, getOwner(), getName());
	}

	/**
	 * owner and name go into the command as given; create uses this to demote the old default by
	 * its split parts.
	 */
	public void alterDefault(boolean on, String owner, String name)
			throws SQLException {
		useDB();

		if (on) {
			String cmd = SQLs.getString("alter encryption key {0}.{1} as default",
					owner, name);
			_conn.executeCommand(cmd);
		} else {
			String cmd = SQLs.getString(
					"alter encryption key {0}.{1} as not default", owner, name);
			_conn.executeCommand(cmd);
		}
	}

	/**
	 * Get the key copies information
	 * 
	 * @return one vector per key copy: assignee, password type and key recovery
	 * @throws SQLException on a database error
	 */
	public Vector getKeyCopies() throws SQLException {
		// Returns one three-element vector per copy: the assignee, the protection or password type
		// depending on server version, and a localized yes or no for Key Recovery equal to 1. The
		// result set is left open.
		Vector copies = new Vector();

		useDB();
		getRSet().open(
				SQLs.getString("sp_encryption helpkey, ''{0}'', key_copy",
						getFullyQualifiedName()));
		while (getRSet().getNextRow()) {
			Vector copy = new Vector();
			copy.addElement(getRSet().getColumnString("Assignee").trim());
			if (getConnection().getVersion().compareTo("15.7") >= 0)
				copy.addElement(getRSet().getColumnString("Protected By")
						.trim());
			else
				copy.addElement(getRSet()
						.getColumnString("Type of Password").trim());
			if (getRSet().getColumnInt("Key Recovery") == 1)
				copy.addElement(ASEUtils.getString("MSG_YES"));
			else
				copy.addElement(ASEUtils.getString("MSG_NO"));

			copies.addElement(copy);
		}

		return copies;
	}

	public String getDisplayType() {
		return ASEUtils.getString("MSG_ENCRYPTION_KEY_TYPE");
	}

	/**
	 * Names the key as database.owner.name and runs without useDB, unlike remove and alterDefault.
	 */
	public void changeOwner(String user) throws SQLException {
		String cmd = SQLs.getString(
				"alter encryption key {0} modify owner {1}",
				getFullyQualifiedName(), user);
		_conn.executeCommand(cmd);
	}

	public boolean canGenerateDDL() {
		return _conn.hasSARole() || _conn.hasSSORole();
	}

}
