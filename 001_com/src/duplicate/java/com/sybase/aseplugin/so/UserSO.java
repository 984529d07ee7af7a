/*
 * Manages one database user through T-SQL sent over the connection. It creates and drops the user,
 * changes its group, adds and drops aliases, and lists candidate logins, groups, aliases and owned
 * objects. It also rebuilds permission snapshots from sysprotects for three grantees: the user,
 * its group and public. Each loader builds one wide query in which every privilege is a scalar
 * subquery, walks the rows, and turns each protecttype into a bitmask, a grant-option mask and
 * revoke flags on a fresh permission object. Queries share the result set held on this object
 * (_rset, or the one getRSet returns), so each method opens, walks and closes it before the next
 * one runs. The group loaders read _userGroupName as it stands, and getTableID depends on
 * getTableList having filled _tableHT first.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.aseplugin.util.perm.ColumnPermission;
import com.sybase.aseplugin.util.perm.ESPPermission;
import com.sybase.aseplugin.util.perm.EncryptionKeyPermission;
import com.sybase.aseplugin.util.perm.GroupCommand;
import com.sybase.aseplugin.util.perm.ProcedurePermission;
import com.sybase.aseplugin.util.perm.PublicCommand;
import com.sybase.aseplugin.util.perm.PublicPermission;
import com.sybase.aseplugin.util.perm.TablePermission;
import com.sybase.aseplugin.util.perm.UserCommand;
import com.sybase.aseplugin.util.perm.ViewPermission;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * A user of one database. Holds its group and login names, the object-type flags used by
 * getObjectsList, and permission snapshots read from sysprotects for the user, its group and
 * public. Each set... method assigns fresh vectors or objects, and the getters return those live
 * instances. A caller keeps whatever it already fetched; a reload replaces the field rather than
 * changing it.
 */
public class UserSO extends ASEBaseDBItemSO {
	/**
	 * NAME, GROUP and LOGIN are positions in the String[] that load reads and getAttributes
	 * writes. The two use the same layout, so getAttributes output can be passed back to load.
	 */
	protected static final int NAME = 0;
	private int GROUP = 1;
	private int LOGIN = 2;
	/**
	 * Sentinel for "no group". create inserts it unquoted, so sp_adduser receives SQL NULL rather
	 * than a group named NULL.
	 */
	private final String NULL_GROUP = "NULL";
	/**
	 * Starts at the sentinel, so a user created without setGroupName or load is added with no
	 * group. setGroupPermissionList, setGroupCommand and the column loader all use this field as
	 * the grantee name, so while it holds the sentinel they search for a grantee whose name is the
	 * text NULL.
	 */
	private String _userGroupName = NULL_GROUP;
	/**
	 * Empty until load or setLoginName runs. create passes it as the first sp_adduser argument,
	 * after escaping.
	 */
	private String _userLoginName = "";
	/**
	 * The eight type flags are read only by getObjectsList, where each one adds its code to an IN
	 * list. They all start on, so a fresh object lists every supported type until a setter turns
	 * one off.
	 */
	private boolean _systemTable = true;
	private boolean _userTable = true;
	private boolean _trigger = true;
	private boolean _procedure = true;
	private boolean _view = true;
	private boolean _default = true;
	private boolean _rule = true;
	private boolean _ep = true;
	/**
	 * The five user object lists are filled by setPermissionLists(boolean). Each reload assigns
	 * new Vectors to these fields and does not clear the old ones.
	 */
	private Vector _tablePermissionList = new Vector();
	private Vector _procedurePermissionList = new Vector();
	private Vector _viewPermissionList = new Vector();
	private Vector _espPermissionList = new Vector();
	private Vector _encryptionKeyPermissionList = new Vector();
	/**
	 * The group counterparts are filled by setGroupPermissionList. When sysobjects does not change
	 * between the two calls, they follow the same object order as the user lists.
	 */
	private Vector _tableGroupPermissionList = new Vector();
	private Vector _procedureGroupPermissionList = new Vector();
	private Vector _viewGroupPermissionList = new Vector();
	private Vector _espGroupPermissionList = new Vector();
	private Vector _encryptionKeyGroupPermissionList = new Vector();
	/**
	 * Filled by setPublicPermissionList with one PublicPermission per object, whatever its type.
	 */
	private Vector _publicPermissionList = new Vector();
	/**
	 * The three column lists are filled together by setPermissionLists(String, String, int). Index
	 * i in each list refers to the same column.
	 */
	private Vector _columnPermissionList = new Vector();
	private Vector _columnGroupPermissionList = new Vector();
	private Vector _columnPublicPermissionList = new Vector();
	/**
	 * Maps owner.table strings to object id strings. getTableList fills it and getTableID parses
	 * its values.
	 */
	private Hashtable _tableHT = new Hashtable();
	/**
	 * The three database-wide command snapshots stay null until their set...Command method finds a
	 * matching sysusers row.
	 */
	private UserCommand _userCommand;
	private GroupCommand _groupCommand;
	private PublicCommand _publicCommand;
	/**
	 * Starts as the empty string, which getTriggerTableID returns as it is.
	 */
	private String _triggerTableID = "";

	/**
	 * Holds no state of its own beyond the field defaults. Group and login keep the sentinel and
	 * the empty string until load or the setters change them.
	 */
	public UserSO(ASConnection conn, String name, DatabaseSO databaseSO) {
		super(conn, name, databaseSO);
	}

	/**
	 * Doubles each single quote so a value can sit inside a quoted T-SQL literal. For example,
	 * O'Hara becomes O''Hara. Null comes back as null. Use it only for values placed between
	 * quotes, not for the database name, which is inserted as an identifier.
	 */
	private static String escapeLiteral(String value) {
		// replaceAll takes a regex, but a single quote has no special meaning in one, so every
		// quote is matched literally and doubled.
		return value == null ? null : value.replaceAll("'", "''");
	}

	/**
	 * Needs at least three elements. The NAME slot is not read here, because the name is fixed by
	 * the constructor.
	 */
	public void load(Object attributes) {
		// A non-String[] argument throws ClassCastException before either field is assigned.
		String[] values = (String[]) attributes;
		_userGroupName = values[GROUP];
		_userLoginName = values[LOGIN];
	}

	/**
	 * The sp_ procedures act on the current database, so useDB runs before building the call. A
	 * user named guest is added without login or group. A null group name throws
	 * NullPointerException at the equals check; use NULL_GROUP for no group.
	 */
	public void create() throws SQLException {
		String sql;
		useDB();

		// The test is exact and case-sensitive, so a user named Guest or GUEST takes the general
		// branch and is added with a login and a group.
		if (getName().equals("guest")) {
			sql = "sp_adduser 'guest'";
		} else {
			// The {2} slot has no quotes in the pattern. For the sentinel the group is inserted
			// bare, giving e.g. sp_adduser 'u1' , 'u1' , NULL. Otherwise the quotes are added
			// around the escaped name in the argument itself.
			if (_userGroupName.equals(NULL_GROUP))
				sql = SQLs.getString("sp_adduser ''{0}'' , ''{1}'' , {2} ",
						escapeLiteral(_userLoginName), escapeLiteral(getName()), _userGroupName);
			else
				sql = SQLs.getString("sp_adduser ''{0}'' , ''{1}'' , {2} ",
						escapeLiteral(_userLoginName), escapeLiteral(getName()),
						"'" + escapeLiteral(_userGroupName) + "'");
		}
		// Runs the single built command. A server error comes back as SQLException, and no local
		// field changes in either case.
		_conn.executeCommand(sql);
	}

	/**
	 * Runs after useDB, because sp_dropuser acts on the current database. The local group and
	 * login fields are left as they are after the drop.
	 */
	public void remove() throws SQLException {
		String sql;
		useDB();
		sql = SQLs.getString("sp_dropuser ''{0}''", escapeLiteral(getName()));
		_conn.executeCommand(sql);
	}

	public String getLoginName() {
		return _userLoginName;
	}

	/**
	 * Changes only the local value. create reads it as the login to map, and nothing is sent to
	 * the server here.
	 */
	public void setLoginName(String name) {
		_userLoginName = name;
	}

	public String getGroupName() {
		return _userGroupName;
	}

	/**
	 * Changes only the local value that create, the group loaders and the column loader read. The
	 * server-side group is changed through changeGroup.
	 */
	public void setGroupName(String group) {
		_userGroupName = group;
	}

	/**
	 * Logins that are not yet mapped to a user in this database, sorted by name. Both tables are
	 * fully qualified, so the query does not depend on the current database.
	 */
	public Vector getAvailableLogins() throws SQLException {
		// An empty result gives an empty Vector, never null.
		Vector the_vector = new Vector();
		String sql = SQLs
				.getString(
						"select name from "
								+ "master.dbo.syslogins where suid not in (select suid from {0}.dbo.sysusers) order by name",
						getDatabaseName());
		String result;
		// The database name is placed as an identifier in {0}, not as a quoted literal, so it is
		// not passed through escapeLiteral.
		_rset.open(sql);

		// Each row adds only its first column, the login name. Rows keep the order set by order by
		// name.
		while (_rset.getNextRow()) {
			result = _rset.getColumnString(1);
			the_vector.addElement(result);
		}

		// Closed before returning so the next method on this object can reopen the shared result
		// set.
		_rset.close();

		return the_vector;
	}

	/**
	 * A group here is a sysusers row whose gid equals its uid. Ids that also appear as
	 * sysroles.lrid are left out, so roles are not offered as groups.
	 */
	public Vector getAvailableGroups() throws SQLException {
		// Switches the connection through the owning DatabaseSO before querying. Both {0} slots in
		// the pattern receive the same database name.
		_databaseSO.useDB();
		Vector the_vector = new Vector();
		String sql = SQLs
				.getString(
						"select name from {0}"
								+ ".dbo.sysusers where gid=uid and gid not in (select lrid from {0}"
								+ ".dbo.sysroles) order by 1 ",
						getDatabaseName());
		// order by 1 sorts by the only selected column, the name.
		_rset.open(sql);
		String result;

		while (_rset.getNextRow()) {
			result = _rset.getColumnString(1);
			the_vector.addElement(result);
		}

		// Closed here so the shared result set is free for the next caller.
		_rset.close();
		return the_vector;
	}

	/**
	 * Changes the group on the server only. _userGroupName keeps the old value until setGroupName
	 * is called, and setGroupPermissionList, setGroupCommand and the column lists all read that
	 * field.
	 */
	public void changeGroup(String newGroupName) throws SQLException {
		String sql;
		useDB();
		// sp_changegroup takes the group first and the user second, which is the reverse of
		// create's order, where the user name comes before the group.
		sql = SQLs.getString("sp_changegroup ''{0}'', ''{1}'' ",
				escapeLiteral(newGroupName), escapeLiteral(this.getName()));
		_conn.executeCommand(sql);
	}

	/**
	 * Logins aliased to this user. The suid column is dropped, and each result row is a
	 * one-element Vector holding the login name.
	 */
	public Vector aliasTable() throws SQLException {
		// The join matches a.altsuid to the suid of this user's sysusers row, and a.suid to the
		// suid of the aliased login in master.
		String sql = SQLs
				.getString(
						"select l.suid, l.name from master.dbo.syslogins l, {0}.dbo.sysusers u, {0}"
								+ ".dbo.sysalternates a where u.name=''{1}'' and u.suid=a.altsuid and a.suid=l.suid ",
						getDatabaseName(), escapeLiteral(getName()));

		// openQuery2 returns rows that are cast to String[] below. Index 1 is the second selected
		// column, l.name.
		Vector output = Utility.openQuery2(sql, _conn);
		Vector vec;
		Vector result = new Vector();
		String res[];

		for (int i = 0; i < output.size(); i++) {
			res = (String[]) output.elementAt(i);
			vec = new Vector();
			vec.addElement(res[1]);
			// Wrapping each name in its own Vector gives a row-of-cells shape. For example, two
			// aliased logins produce [[login1], [login2]].
			result.addElement(vec);
		}

		return result;
	}

	/**
	 * Candidate logins for a new alias. It excludes logins already aliased to this user and logins
	 * that are already users in the database. Logins aliased to some other user still appear. Rows
	 * have the same one-cell shape as aliasTable.
	 */
	public Vector getAliases() throws SQLException {
		Vector result = new Vector();
		String sql = SQLs
				.getString(
						"select l.suid, l.name from master.dbo.syslogins l where l.suid not in "
								+ "( select l.suid from master.dbo.syslogins "
								+ "l, {0}.dbo.sysusers u, {0}.dbo.sysalternates a where u.name=''{1}'' "
								+ "and u.suid=a.altsuid and a.suid=l.suid ) and l.suid "
								+ "not in ( select u.suid from {0}.dbo.sysusers u ) ",
						getDatabaseName(), escapeLiteral(getName()));
		// The query has no order by, so rows arrive in whatever order the server returns them.
		Vector output = Utility.openQuery2(sql, _conn);
		Vector vec;
		String res[];

		// Same unwrapping as aliasTable: only res[1], the login name, is kept for each row.
		for (int i = 0; i < output.size(); i++) {
			res = (String[]) output.elementAt(i);
			vec = new Vector();
			vec.addElement(res[1]);
			result.addElement(vec);
		}

		return result;
	}

	/**
	 * Delegates unchanged to Utility.getVectorToArray. Nothing about this user takes part.
	 */
	public String[] getVectorToArray(Vector v1) {
		return Utility.getVectorToArray(v1);
	}

	/**
	 * Runs after useDB, because sp_addalias acts on the current database. The login comes first
	 * and this user second, so the given login is mapped to this user.
	 */
	public void addAlias(String aliasName) throws SQLException {
		String sql;
		useDB();
		sql = SQLs.getString("sp_addalias ''{0}'', ''{1}''",
				escapeLiteral(aliasName), escapeLiteral(getName()));
		_conn.executeCommand(sql);
	}

	/**
	 * Only the login name is passed; this user's name is not part of the call.
	 */
	public void dropAlias(String aliasName) throws SQLException {
		String sql;
		// Runs after useDB so sp_dropalias removes the alias in this database rather than in
		// whatever database the connection last used.
		useDB();
		sql = SQLs.getString("sp_dropalias ''{0}''", escapeLiteral(aliasName));
		_conn.executeCommand(sql);
	}

	/**
	 * Returns null when every flag is off. Otherwise it opens the shared _rset and returns it
	 * without reading it. The caller must read and close it before calling another method here
	 * that opens _rset.
	 */
	public ASResultSet getObjectsList() throws SQLException {
		Vector list = new Vector();
		String sql = "";
		String type = "";
		String procedure = "";

		// Each flag appends a quoted code followed by a comma. Codes from the _default and _rule
		// flags go to the procedure list used by the second union branch; all others go to the
		// first branch.
		if (_systemTable)
			type = type + "'S',";

		if (_userTable)
			type = type + "'U',";

		if (_trigger)
			type = type + "'TR',";

		if (_procedure)
			type = type + "'P',";

		if (_view)
			type = type + "'V',";

		if (_default)
			procedure = procedure + "'D',";

		if (_rule)
			procedure = procedure + "'R',";

		// The XP code joins the first branch's list after V, even though its flag is checked last.
		if (_ep)
			type = type + "'XP',";

		// The trailing '' closes the dangling comma, e.g. 'S','U',''. When one list got no codes,
		// it becomes just '', which keeps the IN list well formed.
		if (type.equals("") && procedure.equals(""))
			return null;
		else
			type = type + "''";

		// procedure is closed here in every case, and type got its '' in the else branch above, so
		// both lists end in ''. For example, with only _rule on, type is '' and procedure is
		// 'R',''.
		procedure = procedure + "''";
		// {2} and {3} are the built code lists and are inserted as they are, without added quotes.
		// The second branch also requires a sysprocedures row with sequence 0 and bit 4096 of
		// status clear.
		sql = "(select o.name, ltrim(o.type), o.id, o.sysstat2 "
				+ "from {0}.dbo.sysobjects o, {0}.dbo.sysusers u where o.type "
				+ "in ({2}) and o.uid=u.uid and u.name=''{1}'') "
				+ "union (select o.name, ltrim(o.type), o.id, o.sysstat2 from {0}.dbo.sysobjects o, "
				+ "{0}.dbo.sysusers u, {0}.dbo.sysprocedures p where o.type in "
				+ "({3}) and o.uid=u.uid and u.name=''{1}'' and p.id=o.id "
				+ "and p.sequence=0 and p.status & 4096 != 4096) ";
		// The array form fills {0} to {3} by index. Only the user name is escaped, because type
		// and procedure are built from fixed codes in this method.
		sql = SQLs.getString(sql, new String[] { this.getDatabaseName(),
				escapeLiteral(this.getName()), type, procedure });
		// Not closed here. The returned object is this same _rset, so closing it is left to the
		// caller.
		_rset.open(sql);
		return _rset;
	}

	public boolean getSystemTableStatus() {
		return _systemTable;
	}

	public boolean getUserTableStatus() {
		return _userTable;
	}

	public boolean getTriggerStatus() {
		return _trigger;
	}

	public boolean getProcedureStatus() {
		return _procedure;
	}

	public boolean getViewStatus() {
		return _view;
	}

	public boolean getDefaultStatus() {
		return _default;
	}

	public boolean getRuleStatus() {
		return _rule;
	}

	public boolean getEPStatus() {
		return _ep;
	}

	/**
	 * None of the flag setters runs a query. A change takes effect on the next getObjectsList
	 * call.
	 */
	public void setSystemTableStatus(boolean b) {
		_systemTable = b;
	}

	public void setUserTableStatus(boolean b) {
		_userTable = b;
	}

	public void setTriggerStatus(boolean b) {
		_trigger = b;
	}

	public void setProcedureStatus(boolean b) {
		_procedure = b;
	}

	public void setViewStatus(boolean b) {
		_view = b;
	}

	public void setDefaultStatus(boolean b) {
		_default = b;
	}

	public void setRuleStatus(boolean b) {
		_rule = b;
	}

	public void setEPStatus(boolean b) {
		_ep = b;
	}

	/**
	 * Rebuilds the per-object lists for this user from one row per object in the database. all
	 * changes only the column choice given to table entries. Rows of types other than those listed
	 * below are skipped.
	 */
	public void setPermissionLists(boolean all) throws SQLException {
		// The five lists are replaced before the query is built, so if the query throws, the
		// getters return empty Vectors rather than the previous snapshot.
		_tablePermissionList = new Vector();
		_procedurePermissionList = new Vector();
		_viewPermissionList = new Vector();
		_espPermissionList = new Vector();
		_encryptionKeyPermissionList = new Vector();

		// Zero-based positions in each row; getColumnString is called with index + 1. Positions
		// 0–4 are name, id, type, crdate and owner. Positions 5–12 are the eight subqueries in the
		// order they are appended below, so moving a subquery means changing these constants to
		// match.
		int NAME_INDEX = 0;
		int TYPE_INDEX = 2;
		int SELECT_INDEX = 5;
		int INSERT_INDEX = 6;
		int DELETE_INDEX = 7;
		int UPDATE_INDEX = 8;
		int EXECUTE_INDEX = 9;
		int REFERENCE_INDEX = 10;
		int ALTER_INDEX = 11;
		int DECRYPT_INDEX = 12;
		// 175 is 47 plus 0x80, the bit this method sets for the DECRYPT_INDEX column.
		int CHOICEOFCOLUMN = 47;

		if (all) {
			CHOICEOFCOLUMN = 175;
		}

		// Each choice is the OR of the bits its branch below can set. 47 for tables is
		// 1|2|4|8|0x20, 15 for views is 1|2|4|8, 16 for procedures and extended procedures is the
		// execute bit 0x10, and 65 for keys is 1|0x40.
		int CHOICEOFCOLUMN_PROC = 16;
		int CHOICEOFCOLUMN_VIEW = 15;
		int CHOICEOFCOLUMN_ESP = 16;
		int CHOICEOFCOLUMN_KEY = 65;

		// ltrim(rtrim) strips the padding of the type column, so the loop can compare the text
		// exactly with codes such as S and XP.
		String sql = SQLs
				.getString(
						"select o.name, o.id, ltrim(rtrim(o.type)), convert(datetime, o.crdate), u.name",
						this.getName(), this.getDatabaseName());
		// Each subquery yields the protecttype for one action, or no value when the user has no
		// matching sysprotects row. isnull(columns,0x1) makes a row with null columns pass the
		// test on bit 0 of the first byte.
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers "
										+ "u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' "
										+ "and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
								escapeLiteral(this.getName()), this.getDatabaseName());
		// Each later subquery differs only in its action code, and its position in the select list
		// decides which index constant reads it. This one, action 195, is at position 6,
		// INSERT_INDEX.
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers "
										+ "u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' "
										+ "and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
								escapeLiteral(this.getName()), this.getDatabaseName());
		// Action 196 is at position 7, DELETE_INDEX.
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers "
										+ "u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' "
										+ "and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
								escapeLiteral(this.getName()), this.getDatabaseName());
		// Action 197 is at position 8, UPDATE_INDEX.
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers "
										+ "u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' "
										+ "and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
								escapeLiteral(this.getName()), this.getDatabaseName());
		// Action 224 is at position 9, EXECUTE_INDEX, which only the P and XP branches read.
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers "
										+ "u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' "
										+ "and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
								escapeLiteral(this.getName()), this.getDatabaseName());
		// Action 151 is at position 10, REFERENCE_INDEX, which only the S and U branch reads.
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers "
										+ "u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' "
										+ "and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
								escapeLiteral(this.getName()), this.getDatabaseName());
		// Action 355 is at position 11, ALTER_INDEX, which only the EK branch reads.
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers "
										+ "u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' "
										+ "and p.action=355 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
								escapeLiteral(this.getName()), this.getDatabaseName());
		// Action 353 is at position 12, DECRYPT_INDEX, which only the S and U branch reads.
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers "
										+ "u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' "
										+ "and p.action=353 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
								escapeLiteral(this.getName()), this.getDatabaseName());
		// Selects every object of the six listed types, whoever owns it, sorted by name. The user
		// name filters only the subqueries, so objects with no permissions still produce entries.
		sql = sql
				+ SQLs
						.getString(
								"  from {1}.dbo.sysobjects o, {1}.dbo.sysusers u where o.type "
										+ "in (''S'',''U'',''P'',''V'',''XP'',''EK'') and u.uid=o.uid order by 1",
								this.getName(), this.getDatabaseName());

		// Yields one row per object in name order. The loop must finish before another method on
		// this object reopens the result set.
		getRSet().open(sql);

		// grantOption collects the grant-option bit of each privilege, in the same bit position as
		// the privilege itself.
		int select, insert, delete, update, execute, reference, alter, decrypt, grantOption;
		String tmp_str;
		String table_owner;

		// protecttype: 0 = grant with grant option, 1 = grant, 2 = revoke
		while (getRSet().getNextRow()) {
			// Every row resets all bits. An empty column means no entry. A value of 0 sets the
			// privilege bit and its grant-option bit, 1 sets only the privilege bit, and 2 sets
			// only the revoke flag. Any other number sets nothing, and a non-numeric value throws
			// NumberFormatException.
			tmp_str = getRSet().getColumnString(NAME_INDEX + 1);
			// Column 5 is u.name from the outer query, the object's owner, not the user this
			// method is about. Entries are identified by object name and owner.
			table_owner = getRSet().getColumnString(5);
			// S and U rows both become TablePermission. The bits are select 1, insert 2, delete 4,
			// update 8, reference 0x20 and decrypt 0x80. For example, select at 0 and update at 1
			// give mask 9 and grantOption 1.
			if ((getRSet().getColumnString(TYPE_INDEX + 1).compareTo("S") == 0)
					|| (getRSet().getColumnString(TYPE_INDEX + 1).compareTo("U") == 0)) {
				select = 0;
				insert = 0;
				delete = 0;
				update = 0;
				reference = 0;
				decrypt = 0;
				grantOption = 0;

				// checking for which permission the user has
				boolean selectRevoke = false;

				// The column is parsed again for each comparison, and the first comparison that
				// matches decides the outcome. An empty string is skipped before parsing, so no
				// privilege bit is set for it.
				if ((getRSet().getColumnString(SELECT_INDEX + 1)).length() != 0) {
					if (Integer
							.parseInt(getRSet().getColumnString(SELECT_INDEX + 1)) == 1)
						select |= 1;
					else if (Integer.parseInt(getRSet()
							.getColumnString(SELECT_INDEX + 1)) == 0) {
						select |= 1;
						grantOption |= 1;
					} else if (Integer.parseInt(getRSet()
							.getColumnString(SELECT_INDEX + 1)) == 2) {
						selectRevoke = true;
					}
				}

				boolean insertRevoke = false;

				if ((getRSet().getColumnString(INSERT_INDEX + 1)).length() != 0) {
					if (Integer
							.parseInt(getRSet().getColumnString(INSERT_INDEX + 1)) == 1)
						insert |= 2;
					else if (Integer.parseInt(getRSet()
							.getColumnString(INSERT_INDEX + 1)) == 0) {
						insert |= 2;
						grantOption |= 2;
					} else if (Integer.parseInt(getRSet()
							.getColumnString(INSERT_INDEX + 1)) == 2) {
						insertRevoke = true;
					}
				}

				boolean deleteRevoke = false;

				if ((getRSet().getColumnString(DELETE_INDEX + 1)).length() != 0) {
					if (Integer
							.parseInt(getRSet().getColumnString(DELETE_INDEX + 1)) == 1)
						delete |= 4;
					else if (Integer.parseInt(getRSet()
							.getColumnString(DELETE_INDEX + 1)) == 0) {
						delete |= 4;
						grantOption |= 4;
					} else if (Integer.parseInt(getRSet()
							.getColumnString(DELETE_INDEX + 1)) == 2) {
						deleteRevoke = true;
					}
				}

				boolean updateRevoke = false;

				if ((getRSet().getColumnString(UPDATE_INDEX + 1)).length() != 0) {
					if (Integer
							.parseInt(getRSet().getColumnString(UPDATE_INDEX + 1)) == 1)
						update |= 8;
					else if (Integer.parseInt(getRSet()
							.getColumnString(UPDATE_INDEX + 1)) == 0) {
						update |= 8;
						grantOption |= 8;
					} else if (Integer.parseInt(getRSet()
							.getColumnString(UPDATE_INDEX + 1)) == 2) {
						updateRevoke = true;
					}
				}
				boolean referenceRevoke = false;

				if ((getRSet().getColumnString(REFERENCE_INDEX + 1)).length() != 0) {
					if (Integer.parseInt(getRSet()
							.getColumnString(REFERENCE_INDEX + 1)) == 1)
						reference |= 0x20;
					else if (Integer.parseInt(getRSet()
							.getColumnString(REFERENCE_INDEX + 1)) == 0) {
						reference |= 0x20;
						grantOption |= 0x20;
					} else if (Integer.parseInt(getRSet()
							.getColumnString(REFERENCE_INDEX + 1)) == 2) {
						referenceRevoke = true;
					}
				}
				boolean decryptRevoke = false;

				if ((getRSet().getColumnString(DECRYPT_INDEX + 1)).length() != 0) {
					if (Integer.parseInt(getRSet()
							.getColumnString(DECRYPT_INDEX + 1)) == 1)
						decrypt |= 0x80;
					else if (Integer.parseInt(getRSet()
							.getColumnString(DECRYPT_INDEX + 1)) == 0) {
						decrypt |= 0x80;
						grantOption |= 0x80;
					} else if (Integer.parseInt(getRSet()
							.getColumnString(DECRYPT_INDEX + 1)) == 2) {
						decryptRevoke = true;
					}
				}

				TablePermission temp;

				// The privileges use distinct bits, so OR-ing the six values gives one mask. For
				// example, select at 1, insert at 2 and reference at 0 give mask 0x21, grantOption
				// 0x20 and insertRevoke true.
				temp = new TablePermission(select | insert | delete | update
						| reference | decrypt, true, grantOption);

				temp.setIdentity(tmp_str, table_owner);
				temp.initializeSelectRevoke(selectRevoke);
				temp.initializeInsertRevoke(insertRevoke);
				temp.initializeDeleteRevoke(deleteRevoke);
				temp.initializeUpdateRevoke(updateRevoke);
				temp.initializeReferenceRevoke(referenceRevoke);
				temp.initializeDecryptRevoke(decryptRevoke);

				// Receives 47, or 175 when all is true. Views, procedures, extended procedures and
				// keys get their own fixed values below.
				temp.setChoiceOfCol(CHOICEOFCOLUMN);

				// Appended in row order, so the list keeps the query's sort by object name.
				_tablePermissionList.addElement(temp);
			} else if (getRSet().getColumnString(TYPE_INDEX + 1).compareTo("V") == 0) {
				select = 0;
				insert = 0;
				delete = 0;
				update = 0;
				grantOption = 0;

				// checking for which permission the user has
				boolean selectRevoke = false;

				if ((getRSet().getColumnString(SELECT_INDEX + 1)).length() != 0) {
					if (Integer
							.parseInt(getRSet().getColumnString(SELECT_INDEX + 1)) == 1)
						select |= 1;
					else if (Integer.parseInt(getRSet()
							.getColumnString(SELECT_INDEX + 1)) == 0) {
						select |= 1;
						grantOption |= 1;
					} else if (Integer.parseInt(getRSet()
							.getColumnString(SELECT_INDEX + 1)) == 2) {
						selectRevoke = true;
					}
				}

				boolean insertRevoke = false;

				if ((getRSet().getColumnString(INSERT_INDEX + 1)).length() != 0) {
					if (Integer
							.parseInt(getRSet().getColumnString(INSERT_INDEX + 1)) == 1)
						insert |= 2;
					else if (Integer.parseInt(getRSet()
							.getColumnString(INSERT_INDEX + 1)) == 0) {
						insert |= 2;
						grantOption |= 2;
					} else if (Integer.parseInt(getRSet()
							.getColumnString(INSERT_INDEX + 1)) == 2) {
						insertRevoke = true;
					}
				}

				boolean deleteRevoke = false;

				if ((getRSet().getColumnString(DELETE_INDEX + 1)).length() != 0) {
					if (Integer
							.parseInt(getRSet().getColumnString(DELETE_INDEX + 1)) == 1)
						delete |= 4;
					else if (Integer.parseInt(getRSet()
							.getColumnString(DELETE_INDEX + 1)) == 0) {
						delete |= 4;
						grantOption |= 4;
					} else if (Integer.parseInt(getRSet()
							.getColumnString(DELETE_INDEX + 1)) == 2) {
						deleteRevoke = true;
					}
				}

				boolean updateRevoke = false;

				if ((getRSet().getColumnString(UPDATE_INDEX + 1)).length() != 0) {
					if (Integer
							.parseInt(getRSet().getColumnString(UPDATE_INDEX + 1)) == 1)
						update |= 8;
					else if (Integer.parseInt(getRSet()
							.getColumnString(UPDATE_INDEX + 1)) == 0) {
						update |= 8;
						grantOption |= 8;
					} else if (Integer.parseInt(getRSet()
							.getColumnString(UPDATE_INDEX + 1)) == 2) {
						updateRevoke = true;
					}
				}

				ViewPermission temp;

				// For example, insert at 0 and delete at 2 give mask 2, grantOption 2 and
				// deleteRevoke true.
				temp = new ViewPermission(select | insert | delete | update,
						true, grantOption);

				temp.setIdentity(tmp_str, table_owner);
				temp.initializeSelectRevoke(selectRevoke);
				temp.initializeInsertRevoke(insertRevoke);
				temp.initializeDeleteRevoke(deleteRevoke);
				temp.initializeUpdateRevoke(updateRevoke);

				temp.setChoiceOfCol(CHOICEOFCOLUMN_VIEW);

				_viewPermissionList.addElement(temp);
			} else if (getRSet().getColumnString(TYPE_INDEX + 1).compareTo("P") == 0) {
				execute = 0;
				grantOption = 0;

				// checking for which permission the user has
				boolean executeRevoke = false;

				if ((getRSet().getColumnString(EXECUTE_INDEX + 1)).length() != 0) {
					if (Integer
							.parseInt(getRSet().getColumnString(EXECUTE_INDEX + 1)) == 1)
						execute |= 0x10;
					else if (Integer.parseInt(getRSet()
							.getColumnString(EXECUTE_INDEX + 1)) == 0) {
						execute |= 0x10;
						grantOption |= 0x10;
					} else if (Integer.parseInt(getRSet()
							.getColumnString(EXECUTE_INDEX + 1)) == 2) {
						executeRevoke = true;
					}
				}

				ProcedurePermission temp;

				temp = new ProcedurePermission(execute, true, grantOption);

				temp.setIdentity(tmp_str, table_owner);
				temp.initializeExecuteRevoke(executeRevoke);

				temp.setChoiceOfCol(CHOICEOFCOLUMN_PROC);

				_procedurePermissionList.addElement(temp);
			} else if (getRSet().getColumnString(TYPE_INDEX + 1).compareTo("XP") == 0) {
				execute = 0;
				grantOption = 0;

				// checking for which permission the user has
				boolean executeRevoke = false;

				if ((getRSet().getColumnString(EXECUTE_INDEX + 1)).length() != 0) {
					if (Integer
							.parseInt(getRSet().getColumnString(EXECUTE_INDEX + 1)) == 1)
						execute |= 0x10;
					else if (Integer.parseInt(getRSet()
							.getColumnString(EXECUTE_INDEX + 1)) == 0) {
						execute |= 0x10;
						grantOption |= 0x10;
					} else if (Integer.parseInt(getRSet()
							.getColumnString(EXECUTE_INDEX + 1)) == 2) {
						executeRevoke = true;
					}
				}

				ESPPermission temp;

				temp = new ESPPermission(execute, true, grantOption);

				temp.setIdentity(tmp_str, table_owner);
				temp.initializeExecuteRevoke(executeRevoke);

				temp.setChoiceOfCol(CHOICEOFCOLUMN_ESP);

				_espPermissionList.addElement(temp);
			} else if (getRSet().getColumnString(TYPE_INDEX + 1).compareTo("EK") == 0) {
				select = 0;
				alter = 0;
				grantOption = 0;

				// checking for which permission the user has
				boolean selectRevoke = false;

				if ((getRSet().getColumnString(SELECT_INDEX + 1)).length() != 0) {
					if (Integer
							.parseInt(getRSet().getColumnString(SELECT_INDEX + 1)) == 1)
						select |= 1;
					else if (Integer.parseInt(getRSet()
							.getColumnString(SELECT_INDEX + 1)) == 0) {
						select |= 1;
						grantOption |= 1;
					} else if (Integer.parseInt(getRSet()
							.getColumnString(SELECT_INDEX + 1)) == 2) {
						selectRevoke = true;
					}
				}
				boolean alterRevoke = false;

				if ((getRSet().getColumnString(ALTER_INDEX + 1)).length() != 0) {
					if (Integer
							.parseInt(getRSet().getColumnString(ALTER_INDEX + 1)) == 1)
						alter |= 0x40;
					else if (Integer.parseInt(getRSet()
							.getColumnString(ALTER_INDEX + 1)) == 0) {
						alter |= 0x40;
						grantOption |= 0x40;
					} else if (Integer.parseInt(getRSet()
							.getColumnString(ALTER_INDEX + 1)) == 2) {
						alterRevoke = true;
					}
				}

				EncryptionKeyPermission temp;

				temp = new EncryptionKeyPermission(select | alter, true,
						grantOption);

				temp.setIdentity(tmp_str, table_owner);
				temp.initializeSelectRevoke(selectRevoke);
				temp.initializeAlterEncryptionKeyRevoke(alterRevoke);

				temp.setChoiceOfCol(CHOICEOFCOLUMN_KEY);

				_encryptionKeyPermissionList.addElement(temp);
			}
		}

		// Closed after the last row so the shared result set can be reopened by the next loader.
		getRSet().close();
	}

	/**
	 * Same query and decoding as setPermissionLists, but for _userGroupName, and the results go to
	 * the group lists. It must run after the group name is current.
	 */
	public void setGroupPermissionList(boolean all) throws SQLException {
		// As in the user loader, the five group lists are replaced before the query, so a failed
		// query leaves them empty rather than stale.
		_tableGroupPermissionList = new Vector();
		_procedureGroupPermissionList = new Vector();
		_viewGroupPermissionList = new Vector();
		_espGroupPermissionList = new Vector();
		_encryptionKeyGroupPermissionList = new Vector();

		int NAME_INDEX = 0;
		int TYPE_INDEX = 2;
		int SELECT_INDEX = 5;
		int INSERT_INDEX = 6;
		int DELETE_INDEX = 7;
		int UPDATE_INDEX = 8;
		int EXECUTE_INDEX = 9;
		int REFERENCE_INDEX = 10;
		int ALTER_INDEX = 11;
		int DECRYPT_INDEX = 12;

		int CHOICEOFCOLUMN = 47;

		if (all) {
			CHOICEOFCOLUMN = 175;
		}

		int CHOICEOFCOLUMN_PROC = 16;
		int CHOICEOFCOLUMN_VIEW = 15;
		int CHOICEOFCOLUMN_ESP = 16;
		int CHOICEOFCOLUMN_KEY = 65;

		String sql = SQLs
				.getString(
						"select o.name, o.id, ltrim(rtrim(o.type)), convert(datetime, o.crdate), u.name",
						this._userGroupName, this.getDatabaseName());
		// Each subquery's grantee is _userGroupName, escaped. The action codes and their positions
		// match the user loader, so the same index constants apply.
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers "
										+ "u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' "
										+ "and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
								escapeLiteral(this._userGroupName), this.getDatabaseName());
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers "
										+ "u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' "
										+ "and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
								escapeLiteral(this._userGroupName), this.getDatabaseName());
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers "
										+ "u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' "
										+ "and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
								escapeLiteral(this._userGroupName), this.getDatabaseName());
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers "
										+ "u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' "
										+ "and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
								escapeLiteral(this._userGroupName), this.getDatabaseName());
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers "
										+ "u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' "
										+ "and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
								escapeLiteral(this._userGroupName), this.getDatabaseName());
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers "
										+ "u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' "
										+ "and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
								escapeLiteral(this._userGroupName), this.getDatabaseName());
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers "
										+ "u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' "
										+ "and p.action=355 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
								escapeLiteral(this._userGroupName), this.getDatabaseName());
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers "
										+ "u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' "
										+ "and p.action=353 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
								escapeLiteral(this._userGroupName), this.getDatabaseName());
		// Same outer object list and sort as the user loader. While sysobjects is unchanged
		// between the two calls, the group lists line up with the user lists object for object.
		sql = sql
				+ SQLs
						.getString(
								"  from {1}.dbo.sysobjects o, {1}.dbo.sysusers u where o.type "
										+ "in (''S'',''U'',''P'',''V'',''XP'',''EK'') and u.uid=o.uid "
										+ "order by 1", this._userGroupName,
								this.getDatabaseName());

		getRSet().open(sql);

		int select, insert, delete, update, execute, reference, alter, decrypt, grantOption;
		String tmp_str;
		String table_owner;

		// protecttype: 0 = grant with grant option, 1 = grant, 2 = revoke
		while (getRSet().getNextRow()) {
			tmp_str = getRSet().getColumnString(NAME_INDEX + 1);
			// Column 5 is again the owner from the outer query, not the group.
			table_owner = getRSet().getColumnString(5);

			// The decoding in every branch is the same as in setPermissionLists(boolean); only the
			// target lists differ.
			if ((getRSet().getColumnString(TYPE_INDEX + 1).compareTo("S") == 0)
					|| (getRSet().getColumnString(TYPE_INDEX + 1).compareTo("U") == 0)) {
				select = 0;
				insert = 0;
				delete = 0;
				update = 0;
				reference = 0;
				decrypt = 0;
				grantOption = 0;

				// checking for which permission the user has
				boolean selectRevoke = false;

				if ((getRSet().getColumnString(SELECT_INDEX + 1)).length() != 0) {
					if (Integer
							.parseInt(getRSet().getColumnString(SELECT_INDEX + 1)) == 1)
						select |= 1;
					else if (Integer.parseInt(getRSet()
							.getColumnString(SELECT_INDEX + 1)) == 0) {
						select |= 1;
						grantOption |= 1;
					} else if (Integer.parseInt(getRSet()
							.getColumnString(SELECT_INDEX + 1)) == 2) {
						selectRevoke = true;
					}
				}

				boolean insertRevoke = false;

				if ((getRSet().getColumnString(INSERT_INDEX + 1)).length() != 0) {
					if (Integer
							.parseInt(getRSet().getColumnString(INSERT_INDEX + 1)) == 1)
						insert |= 2;
					else if (Integer.parseInt(getRSet()
							.getColumnString(INSERT_INDEX + 1)) == 0) {
						insert |= 2;
						grantOption |= 2;
					} else if (Integer.parseInt(getRSet()
							.getColumnString(INSERT_INDEX + 1)) == 2) {
						insertRevoke = true;
					}
				}

				boolean deleteRevoke = false;

				if ((getRSet().getColumnString(DELETE_INDEX + 1)).length() != 0) {
					if (Integer
							.parseInt(getRSet().getColumnString(DELETE_INDEX + 1)) == 1)
						delete |= 4;
					else if (Integer.parseInt(getRSet()
							.getColumnString(DELETE_INDEX + 1)) == 0) {
						delete |= 4;
						grantOption |= 4;
					} else if (Integer.parseInt(getRSet()
							.getColumnString(DELETE_INDEX + 1)) == 2) {
						deleteRevoke = true;
					}
				}

				boolean updateRevoke = false;

				if ((getRSet().getColumnString(UPDATE_INDEX + 1)).length() != 0) {
					if (Integer
							.parseInt(getRSet().getColumnString(UPDATE_INDEX + 1)) == 1)
						update |= 8;
					else if (Integer.parseInt(getRSet()
							.getColumnString(UPDATE_INDEX + 1)) == 0) {
						update |= 8;
						grantOption |= 8;
					} else if (Integer.parseInt(getRSet()
							.getColumnString(UPDATE_INDEX + 1)) == 2) {
						updateRevoke = true;
					}
				}

				boolean referenceRevoke = false;

				if ((getRSet().getColumnString(REFERENCE_INDEX + 1)).length() != 0) {
					if (Integer.parseInt(getRSet()
							.getColumnString(REFERENCE_INDEX + 1)) == 1)
						reference |= 0x20;
					else if (Integer.parseInt(getRSet()
							.getColumnString(REFERENCE_INDEX + 1)) == 0) {
						reference |= 0x20;
						grantOption |= 0x20;
					} else if (Integer.parseInt(getRSet()
							.getColumnString(REFERENCE_INDEX + 1)) == 2) {
						referenceRevoke = true;
					}
				}
				boolean decryptRevoke = false;

				if ((getRSet().getColumnString(DECRYPT_INDEX + 1)).length() != 0) {
					if (Integer.parseInt(getRSet()
							.getColumnString(DECRYPT_INDEX + 1)) == 1)
						decrypt |= 0x80;
					else if (Integer.parseInt(getRSet()
							.getColumnString(DECRYPT_INDEX + 1)) == 0) {
						decrypt |= 0x80;
						grantOption |= 0x80;
					} else if (Integer.parseInt(getRSet()
							.getColumnString(DECRYPT_INDEX + 1)) == 2) {
						decryptRevoke = true;
					}
				}

				TablePermission temp;

				temp = new TablePermission(select | insert | delete | update
						| reference | decrypt, true, grantOption);

				temp.setIdentity(tmp_str, table_owner);
				temp.initializeSelectRevoke(selectRevoke);
				temp.initializeInsertRevoke(insertRevoke);
				temp.initializeDeleteRevoke(deleteRevoke);
				temp.initializeUpdateRevoke(updateRevoke);
				temp.initializeReferenceRevoke(referenceRevoke);
				temp.initializeDecryptRevoke(decryptRevoke);

				// Same table choice as the user lists: 47, or 175 when all is true.
				temp.setChoiceOfCol(CHOICEOFCOLUMN);

				_tableGroupPermissionList.addElement(temp);
			} else if (getRSet().getColumnString(TYPE_INDEX + 1).compareTo("V") == 0) {
				select = 0;
				insert = 0;
				delete = 0;
				update = 0;
				grantOption = 0;

				// checking for which permission the user has
				boolean selectRevoke = false;

				if ((getRSet().getColumnString(SELECT_INDEX + 1)).length() != 0) {
					if (Integer
							.parseInt(getRSet().getColumnString(SELECT_INDEX + 1)) == 1)
						select |= 1;
					else if (Integer.parseInt(getRSet()
							.getColumnString(SELECT_INDEX + 1)) == 0) {
						select |= 1;
						grantOption |= 1;
					} else if (Integer.parseInt(getRSet()
							.getColumnString(SELECT_INDEX + 1)) == 2) {
						selectRevoke = true;
					}
				}

				boolean insertRevoke = false;

				if ((getRSet().getColumnString(INSERT_INDEX + 1)).length() != 0) {
					if (Integer
							.parseInt(getRSet().getColumnString(INSERT_INDEX + 1)) == 1)
						insert |= 2;
					else if (Integer.parseInt(getRSet()
							.getColumnString(INSERT_INDEX + 1)) == 0) {
						insert |= 2;
						grantOption |= 2;
					} else if (Integer.parseInt(getRSet()
							.getColumnString(INSERT_INDEX + 1)) == 2) {
						insertRevoke = true;
					}
				}

				boolean deleteRevoke = false;

				if ((getRSet().getColumnString(DELETE_INDEX + 1)).length() != 0) {
					if (Integer
							.parseInt(getRSet().getColumnString(DELETE_INDEX + 1)) == 1)
						delete |= 4;
					else if (Integer.parseInt(getRSet()
							.getColumnString(DELETE_INDEX + 1)) == 0) {
						delete |= 4;
						grantOption |= 4;
					} else if (Integer.parseInt(getRSet()
							.getColumnString(DELETE_INDEX + 1)) == 2) {
						deleteRevoke = true;
					}
				}

				boolean updateRevoke = false;

				if ((getRSet().getColumnString(UPDATE_INDEX + 1)).length() != 0) {
					if (Integer
							.parseInt(getRSet().getColumnString(UPDATE_INDEX + 1)) == 1)
						update |= 8;
					else if (Integer.parseInt(getRSet()
							.getColumnString(UPDATE_INDEX + 1)) == 0) {
						update |= 8;
						grantOption |= 8;
					} else if (Integer.parseInt(getRSet()
							.getColumnString(UPDATE_INDEX + 1)) == 2) {
						updateRevoke = true;
					}
				}

				ViewPermission temp;

				temp = new ViewPermission(select | insert | delete | update,
						true, grantOption);

				temp.setIdentity(tmp_str, table_owner);
				temp.initializeSelectRevoke(selectRevoke);
				temp.initializeInsertRevoke(insertRevoke);
				temp.initializeDeleteRevoke(deleteRevoke);
				temp.initializeUpdateRevoke(updateRevoke);

				temp.setChoiceOfCol(CHOICEOFCOLUMN_VIEW);

				// Group view entries get 15, the same choice as user view entries.
				_viewGroupPermissionList.addElement(temp);
			} else if (getRSet().getColumnString(TYPE_INDEX + 1).compareTo("P") == 0) {
				execute = 0;
				grantOption = 0;

				// checking for which permission the user has
				boolean executeRevoke = false;

				if ((getRSet().getColumnString(EXECUTE_INDEX + 1)).length() != 0) {
					if (Integer
							.parseInt(getRSet().getColumnString(EXECUTE_INDEX + 1)) == 1)
						execute |= 0x10;
					else if (Integer.parseInt(getRSet()
							.getColumnString(EXECUTE_INDEX + 1)) == 0) {
						execute |= 0x10;
						grantOption |= 0x10;
					} else if (Integer.parseInt(getRSet()
							.getColumnString(EXECUTE_INDEX + 1)) == 2) {
						executeRevoke = true;
					}
				}

				ProcedurePermission temp;

				temp = new ProcedurePermission(execute, true, grantOption);

				temp.setIdentity(tmp_str, table_owner);
				temp.initializeExecuteRevoke(executeRevoke);

				temp.setChoiceOfCol(CHOICEOFCOLUMN_PROC);

				// Group procedure entries get the execute-only choice 16.
				_procedureGroupPermissionList.addElement(temp);
			} else if (getRSet().getColumnString(TYPE_INDEX + 1).compareTo("XP") == 0) {
				execute = 0;
				grantOption = 0;

				// checking for which permission the user has
				boolean executeRevoke = false;

				if ((getRSet().getColumnString(EXECUTE_INDEX + 1)).length() != 0) {
					if (Integer
							.parseInt(getRSet().getColumnString(EXECUTE_INDEX + 1)) == 1)
						execute |= 0x10;
					else if (Integer.parseInt(getRSet()
							.getColumnString(EXECUTE_INDEX + 1)) == 0) {
						execute |= 0x10;
						grantOption |= 0x10;
					} else if (Integer.parseInt(getRSet()
							.getColumnString(EXECUTE_INDEX + 1)) == 2) {
						executeRevoke = true;
					}
				}

				ESPPermission temp;

				temp = new ESPPermission(execute, true, grantOption);

				temp.setIdentity(tmp_str, table_owner);
				temp.initializeExecuteRevoke(executeRevoke);

				temp.setChoiceOfCol(CHOICEOFCOLUMN_ESP);

				// Extended procedure entries for the group also get 16.
				_espGroupPermissionList.addElement(temp);
			} else if (getRSet().getColumnString(TYPE_INDEX + 1).compareTo("EK") == 0) {
				select = 0;
				alter = 0;
				grantOption = 0;

				// checking for which permission the user has
				boolean selectRevoke = false;

				if ((getRSet().getColumnString(SELECT_INDEX + 1)).length() != 0) {
					if (Integer
							.parseInt(getRSet().getColumnString(SELECT_INDEX + 1)) == 1)
						select |= 1;
					else if (Integer.parseInt(getRSet()
							.getColumnString(SELECT_INDEX + 1)) == 0) {
						select |= 1;
						grantOption |= 1;
					} else if (Integer.parseInt(getRSet()
							.getColumnString(SELECT_INDEX + 1)) == 2) {
						selectRevoke = true;
					}
				}

				boolean alterRevoke = false;

				if ((getRSet().getColumnString(ALTER_INDEX + 1)).length() != 0) {
					if (Integer
							.parseInt(getRSet().getColumnString(ALTER_INDEX + 1)) == 1)
						alter |= 0x40;
					else if (Integer.parseInt(getRSet()
							.getColumnString(ALTER_INDEX + 1)) == 0) {
						alter |= 0x40;
						grantOption |= 0x40;
					} else if (Integer.parseInt(getRSet()
							.getColumnString(ALTER_INDEX + 1)) == 2) {
						alterRevoke = true;
					}
				}

				EncryptionKeyPermission temp;

				temp = new EncryptionKeyPermission(select | alter, true,
						grantOption);

				temp.setIdentity(tmp_str, table_owner);
				temp.initializeSelectRevoke(selectRevoke);
				temp.initializeAlterEncryptionKeyRevoke(alterRevoke);

				temp.setChoiceOfCol(CHOICEOFCOLUMN_KEY);

				// Group key entries get 65, the select and alter bits.
				_encryptionKeyGroupPermissionList.addElement(temp);
			}
		}

		// Closed after the last row, as in the user loader.
		getRSet().close();
	}

	/**
	 * Every row becomes one PublicPermission whatever its type, and all eight privilege columns
	 * are read. The entry is identified by object id rather than owner, and no column choice is
	 * set.
	 */
	public void setPublicPermissionList() throws SQLException {
		// Only the public object list is replaced. The column public list is rebuilt by the
		// three-argument setPermissionLists instead.
		_publicPermissionList = new Vector();

		// Same row layout as the other loaders. No TYPE_INDEX is declared because this loader
		// never branches on the object type.
		int NAME_INDEX = 0;
		int ID_INDEX = 1;
		int SELECT_INDEX = 5;
		int INSERT_INDEX = 6;
		int DELETE_INDEX = 7;
		int UPDATE_INDEX = 8;
		int EXECUTE_INDEX = 9;
		int REFERENCE_INDEX = 10;
		int ALTER_INDEX = 11;
		int DECRYPT_INDEX = 12;

		// The grantee is the constant public, so nothing needs escaping here.
		String sql = SQLs
				.getString(
						"select o.name, o.id, ltrim(rtrim(o.type)), convert(datetime, o.crdate), u.name",
						"public", this.getDatabaseName());
		// Every subquery here uses the literal public as the grantee. The action codes keep the
		// same positions as in the user loader.
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers "
										+ "u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' "
										+ "and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
								"public", this.getDatabaseName());
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers "
										+ "u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' "
										+ "and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
								"public", this.getDatabaseName());
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers "
										+ "u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' "
										+ "and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
								"public", this.getDatabaseName());
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers "
										+ "u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' "
										+ "and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
								"public", this.getDatabaseName());
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers "
										+ "u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' "
										+ "and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
								"public", this.getDatabaseName());
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers "
										+ "u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' "
										+ "and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
								"public", this.getDatabaseName());
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers "
										+ "u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' "
										+ "and p.action=355 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
								"public", this.getDatabaseName());
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers "
										+ "u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' "
										+ "and p.action=353 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
								"public", this.getDatabaseName());
		sql = sql
				+ SQLs
						.getString(
								"  from {1}.dbo.sysobjects o, {1}.dbo.sysusers u where o.type "
										+ "in (''S'',''U'',''P'',''V'',''XP'',''EK'') and u.uid=o.uid "
										+ "order by 1", "public", this
										.getDatabaseName());
		// Yields one row per object of the six listed types, sorted by name.
		getRSet().open(sql);

		int select, insert, delete, update, execute, reference, alter, decrypt, grantOption;
		String tmp_str;
		int table_id;

		// protecttype: 0 = grant with grant option, 1 = grant, 2 = revoke
		while (getRSet().getNextRow()) {
			tmp_str = getRSet().getColumnString(NAME_INDEX + 1);
			// The id column must be numeric; parseInt throws otherwise.
			table_id = Integer.parseInt(getRSet().getColumnString(ID_INDEX + 1));
			// Every row resets all eight privilege values and the grant-option mask before its
			// columns are decoded.
			select = 0;
			insert = 0;
			delete = 0;
			update = 0;
			execute = 0;
			reference = 0;
			alter = 0;
			decrypt = 0;
			grantOption = 0;

			// checking for which permission the user has
			boolean selectRevoke = false;

			if ((getRSet().getColumnString(SELECT_INDEX + 1)).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(SELECT_INDEX + 1)) == 1)
					select |= 1;
				else if (Integer.parseInt(getRSet()
						.getColumnString(SELECT_INDEX + 1)) == 0) {
					select |= 1;
					grantOption |= 1;

				} else if (Integer.parseInt(getRSet()
						.getColumnString(SELECT_INDEX + 1)) == 2) {
					selectRevoke = true;
				}
			}

			boolean insertRevoke = false;

			if ((getRSet().getColumnString(INSERT_INDEX + 1)).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(INSERT_INDEX + 1)) == 1)
					insert |= 2;
				else if (Integer.parseInt(getRSet()
						.getColumnString(INSERT_INDEX + 1)) == 0) {
					insert |= 2;
					grantOption |= 2;
				} else if (Integer.parseInt(getRSet()
						.getColumnString(INSERT_INDEX + 1)) == 2) {
					insertRevoke = true;
				}
			}

			boolean deleteRevoke = false;

			if ((getRSet().getColumnString(DELETE_INDEX + 1)).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(DELETE_INDEX + 1)) == 1)
					delete |= 4;
				else if (Integer.parseInt(getRSet()
						.getColumnString(DELETE_INDEX + 1)) == 0) {
					delete |= 4;
					grantOption |= 4;
				} else if (Integer.parseInt(getRSet()
						.getColumnString(DELETE_INDEX + 1)) == 2) {
					deleteRevoke = true;
				}
			}

			boolean updateRevoke = false;

			if ((getRSet().getColumnString(UPDATE_INDEX + 1)).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(UPDATE_INDEX + 1)) == 1)
					update |= 8;
				else if (Integer.parseInt(getRSet()
						.getColumnString(UPDATE_INDEX + 1)) == 0) {
					update |= 8;
					grantOption |= 8;
				} else if (Integer.parseInt(getRSet()
						.getColumnString(UPDATE_INDEX + 1)) == 2) {
					updateRevoke = true;
				}
			}

			// Execute and alter, which the user and group loaders read only for P, XP and EK rows,
			// are read here for every row.
			boolean executeRevoke = false;

			if ((getRSet().getColumnString(EXECUTE_INDEX + 1)).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(EXECUTE_INDEX + 1)) == 1)
					execute |= 0x10;
				else if (Integer.parseInt(getRSet()
						.getColumnString(EXECUTE_INDEX + 1)) == 0) {
					execute |= 0x10;
					grantOption |= 0x10;
				} else if (Integer.parseInt(getRSet()
						.getColumnString(EXECUTE_INDEX + 1)) == 2) {
					executeRevoke = true;
				}
			}

			boolean referenceRevoke = false;

			if ((getRSet().getColumnString(REFERENCE_INDEX + 1)).length() != 0) {
				if (Integer.parseInt(getRSet()
						.getColumnString(REFERENCE_INDEX + 1)) == 1)
					reference |= 0x20;
				else if (Integer.parseInt(getRSet()
						.getColumnString(REFERENCE_INDEX + 1)) == 0) {
					reference |= 0x20;
					grantOption |= 0x20;
				} else if (Integer.parseInt(getRSet()
						.getColumnString(REFERENCE_INDEX + 1)) == 2) {
					referenceRevoke = true;
				}
			}

			boolean alterRevoke = false;

			if ((getRSet().getColumnString(ALTER_INDEX + 1)).length() != 0) {
				if (Integer
						.parseInt(getRSet().getColumnString(ALTER_INDEX + 1)) == 1)
					alter |= 0x40;
				else if (Integer.parseInt(getRSet()
						.getColumnString(ALTER_INDEX + 1)) == 0) {
					alter |= 0x40;
					grantOption |= 0x40;
				} else if (Integer.parseInt(getRSet()
						.getColumnString(ALTER_INDEX + 1)) == 2) {
					alterRevoke = true;
				}
			}

			boolean decryptRevoke = false;

			if ((getRSet().getColumnString(DECRYPT_INDEX + 1)).length() != 0) {
				if (Integer
						.parseInt(getRSet().getColumnString(DECRYPT_INDEX + 1)) == 1)
					decrypt |= 0x80;
				else if (Integer.parseInt(getRSet()
						.getColumnString(DECRYPT_INDEX + 1)) == 0) {
					decrypt |= 0x80;
					grantOption |= 0x80;
				} else if (Integer.parseInt(getRSet()
						.getColumnString(DECRYPT_INDEX + 1)) == 2) {
					decryptRevoke = true;
				}
			}

			PublicPermission temp;

			// For example, execute at 1 and decrypt at 0 give 0x10|0x80 = 0x90 and grantOption
			// 0x80.
			temp = new PublicPermission(select | insert | delete | update
					| execute | reference | alter | decrypt, true, grantOption);

			temp.setIdentity(tmp_str, table_id);
			temp.initializeSelectRevoke(selectRevoke);
			temp.initializeInsertRevoke(insertRevoke);
			temp.initializeDeleteRevoke(deleteRevoke);
			temp.initializeUpdateRevoke(updateRevoke);
			temp.initializeExecuteRevoke(executeRevoke);
			temp.initializeReferenceRevoke(referenceRevoke);
			temp.initializeAlterEncryptionKeyRevoke(alterRevoke);
			temp.initializeDecryptRevoke(decryptRevoke);

			_publicPermissionList.addElement(temp);
		}

		// Closed once every row has become an entry.
		getRSet().close();
	}

	public Vector getTablePermissionList() {
		return _tablePermissionList;
	}

	public Vector getProcedurePermissionList() {
		return _procedurePermissionList;
	}

	public Vector getViewPermissionList() {
		return _viewPermissionList;
	}

	public Vector getEspPermissionList() {
		return _espPermissionList;
	}

	public Vector getEncryptionKeyPermissionList() {
		return _encryptionKeyPermissionList;
	}

	public Vector getTableGroupPermissionList() {
		return _tableGroupPermissionList;
	}

	public Vector getProcedureGroupPermissionList() {
		return _procedureGroupPermissionList;
	}

	public Vector getViewGroupPermissionList() {
		return _viewGroupPermissionList;
	}

	public Vector getEspGroupPermissionList() {
		return _espGroupPermissionList;
	}

	public Vector getEncryptionKeyGroupPermissionList() {
		return _encryptionKeyGroupPermissionList;
	}

	public Vector getPublicPermissionList() {
		return _publicPermissionList;
	}

	/**
	 * Stays empty until the three-argument setPermissionLists runs, which refills all three column
	 * lists together.
	 */
	public Vector getColumnPermissionList() {
		return _columnPermissionList;
	}

	public Vector getColumnGroupPermissionList() {
		return _columnGroupPermissionList;
	}

	public Vector getColumnPublicPermissionList() {
		return _columnPublicPermissionList;
	}

	/**
	 * Reads the database-wide rows (sysprotects id 0) for this user. Here only protecttype 1 sets
	 * a bit and 2 sets a revoke flag, so 0 leaves both unset. If no sysusers row has this name,
	 * the loop never runs and _userCommand keeps its previous value, which is null before the
	 * first successful call.
	 */
	public void setUserCommand(boolean flag) throws SQLException {
		// Positions of the seven subqueries in the single result row. Each position is read with
		// index + 1.
		int DATABASE_INDEX = 0;
		int DEFAULT_INDEX = 1;
		int PROCEDURE_INDEX = 2;
		int RULE_INDEX = 3;
		int TABLE_INDEX = 4;
		int VIEW_INDEX = 5;
		int CREATE_ENCRYPTION_KEY_INDEX = 6;
		int CHOICEOFCOLUMN;

		// 126 is 62 plus 0x40, the bit set below for CREATE_ENCRYPTION_KEY_INDEX. The master
		// values add 1, the bit set for DATABASE_INDEX. For example, flag true outside master
		// gives 126.
		if (flag) {
			if (!getDatabaseName().equals("master"))
				CHOICEOFCOLUMN = 126;
			else
				CHOICEOFCOLUMN = 127;
		} else {
			// Without flag the encryption key bit 0x40 is left out: 62 is 2|4|8|0x10|0x20, one bit
			// for each column from DEFAULT_INDEX to VIEW_INDEX.
			if (!getDatabaseName().equals("master"))
				CHOICEOFCOLUMN = 62;
			else
				CHOICEOFCOLUMN = 63;
		}

		// The seven columns set bits 1, 2, 4, 8, 0x10, 0x20 and 0x40 in index order. For example,
		// entries of 1 in the first and third columns give exec 5.
		int exec = 0;

		// Each revoke flag is set only when its column holds 2.
		boolean databaseRevoke = false;
		boolean defaultRevoke = false;
		boolean procedureRevoke = false;
		boolean ruleRevoke = false;
		boolean tableRevoke = false;
		boolean viewRevoke = false;
		boolean createEncryptionKeyRevoke = false;

		// The seven subqueries must stay in the order of the index constants above. Their results
		// are read by position only.
		String sql = SQLs
				.getString(
						"select (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=203)",
						getDatabaseName(), getName());
		// Action 233 is at position 1, DEFAULT_INDEX. The rest follow the constants' order: 222 at
		// PROCEDURE_INDEX, 236 at RULE_INDEX, 198 at TABLE_INDEX, 207 at VIEW_INDEX and 354 at
		// CREATE_ENCRYPTION_KEY_INDEX.
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=233)",
								getDatabaseName(), getName());
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=222)",
								getDatabaseName(), getName());
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=236)",
								getDatabaseName(), getName());
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=198)",
								getDatabaseName(), getName());
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=207)",
								getDatabaseName(), getName());
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=354)",
								getDatabaseName(), getName());
		// Only this clause uses the name; each subquery finds its row through u.uid.
		sql = sql
				+ SQLs.getString("  from {0}.dbo.sysusers u where u.name=''{1}'' ",
						getDatabaseName(), escapeLiteral(getName()));
		// The from clause selects sysusers rows with this name, and the loop body builds a new
		// UserCommand for each row it receives.
		getRSet().open(sql);

		while (getRSet().getNextRow()) {
			// An empty column means no sysprotects row for that action, so neither the bit nor the
			// revoke flag changes.
			if ((getRSet().getColumnString(DATABASE_INDEX + 1)).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(DATABASE_INDEX + 1)) == 1)
					exec |= 1;
				else if (Integer
						.parseInt(getRSet().getColumnString(DATABASE_INDEX + 1)) == 2) {
					databaseRevoke = true;
				}
			}

			if ((getRSet().getColumnString(DEFAULT_INDEX + 1)).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(DEFAULT_INDEX + 1)) == 1)
					exec |= 2;
				else if (Integer.parseInt(getRSet()
						.getColumnString(DEFAULT_INDEX + 1)) == 2) {
					defaultRevoke = true;
				}
			}

			if ((getRSet().getColumnString(PROCEDURE_INDEX + 1)).length() != 0) {
				if (Integer.parseInt(getRSet()
						.getColumnString(PROCEDURE_INDEX + 1)) == 1)
					exec |= 4;
				else if (Integer.parseInt(getRSet()
						.getColumnString(PROCEDURE_INDEX + 1)) == 2) {
					procedureRevoke = true;
				}
			}

			if ((getRSet().getColumnString(RULE_INDEX + 1)).length() != 0) {
				if (Integer.parseInt(_rset.getColumnString(RULE_INDEX + 1)) == 1)
					exec |= 8;
				else if (Integer.parseInt(getRSet()
						.getColumnString(RULE_INDEX + 1)) == 2) {
					ruleRevoke = true;

				}
			}

			if ((getRSet().getColumnString(TABLE_INDEX + 1)).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(TABLE_INDEX + 1)) == 1)
					exec |= 0x10;
				else if (Integer.parseInt(getRSet()
						.getColumnString(TABLE_INDEX + 1)) == 2) {
					tableRevoke = true;

				}
			}

			if ((getRSet().getColumnString(VIEW_INDEX + 1)).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(VIEW_INDEX + 1)) == 1)
					exec |= 0x20;
				else if (Integer.parseInt(getRSet()
						.getColumnString(VIEW_INDEX + 1)) == 2) {
					viewRevoke = true;

				}
			}

			if ((getRSet().getColumnString(CREATE_ENCRYPTION_KEY_INDEX + 1))
					.length() != 0) {
				if (Integer
						.parseInt(getRSet()
								.getColumnString(CREATE_ENCRYPTION_KEY_INDEX + 1)) == 1)
					exec |= 0x40;
				else if (Integer
						.parseInt(getRSet()
								.getColumnString(CREATE_ENCRYPTION_KEY_INDEX + 1)) == 2) {
					createEncryptionKeyRevoke = true;

				}
			}

			// For example, 1 in the DATABASE and VIEW columns gives exec 1|0x20 = 0x21, and 2 in
			// the RULE column sets ruleRevoke.
			_userCommand = new UserCommand(exec, true);

			_userCommand.initializeDatabaseRevoke(databaseRevoke);
			_userCommand.initializeDefaultRevoke(defaultRevoke);
			_userCommand.initializeProcedureRevoke(procedureRevoke);
			_userCommand.initializeRuleRevoke(ruleRevoke);
			_userCommand.initializeTableRevoke(tableRevoke);
			_userCommand.initializeViewRevoke(viewRevoke);
			_userCommand
					.initializeCreateEncryptionKeyRevoke(createEncryptionKeyRevoke);
			// Receives 62, 63, 126 or 127, as chosen above.
			_userCommand.setChoiceOfCol(CHOICEOFCOLUMN);
		}

		// Closed once the row has been read, leaving the shared result set free.
		getRSet().close();
	}

	/**
	 * Same as setUserCommand, but for _userGroupName, and the result is stored in _groupCommand.
	 */
	public void setGroupCommand(boolean flag) throws SQLException {
		int DATABASE_INDEX = 0;
		int DEFAULT_INDEX = 1;
		int PROCEDURE_INDEX = 2;
		int RULE_INDEX = 3;
		int TABLE_INDEX = 4;
		int VIEW_INDEX = 5;
		int CREATE_ENCRYPTION_KEY_INDEX = 6;
		int CHOICEOFCOLUMN;

		// Same choice table as setUserCommand: 126 or 62 outside master, and 127 or 63 inside it.
		if (flag) {
			if (!getDatabaseName().equals("master"))
				CHOICEOFCOLUMN = 126;
			else
				CHOICEOFCOLUMN = 127;
		} else {
			if (!getDatabaseName().equals("master"))
				CHOICEOFCOLUMN = 62;
			else
				CHOICEOFCOLUMN = 63;
		}

		int exec = 0;

		boolean databaseRevoke = false;
		boolean defaultRevoke = false;
		boolean procedureRevoke = false;
		boolean ruleRevoke = false;
		boolean tableRevoke = false;
		boolean viewRevoke = false;
		boolean createEncryptionKeyRevoke = false;

		// Only the database name fills these subquery patterns. The group name is placed, escaped,
		// in the final from clause alone.
		String sql = SQLs
				.getString(
						"select (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=203)",
						getDatabaseName(), this._userGroupName);
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=233)",
								getDatabaseName(), this._userGroupName);
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=222)",
								getDatabaseName(), this._userGroupName);
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=236)",
								getDatabaseName(), this._userGroupName);
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=198)",
								getDatabaseName(), this._userGroupName);
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=207)",
								getDatabaseName(), this._userGroupName);
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=354)",
								getDatabaseName(), this._userGroupName);
		// Looks up the sysusers row named by _userGroupName. With the NULL_GROUP sentinel, the
		// name searched for is the text NULL.
		sql = sql
				+ SQLs.getString("  from {0}.dbo.sysusers u where u.name=''{1}'' ",
						getDatabaseName(), escapeLiteral(this._userGroupName));
		getRSet().open(sql);

		// As in setUserCommand, when no row comes back the loop never runs and _groupCommand keeps
		// its previous value.
		while (getRSet().getNextRow()) {
			if ((getRSet().getColumnString(DATABASE_INDEX + 1)).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(DATABASE_INDEX + 1)) == 1)
					exec |= 1;
				else if (Integer
						.parseInt(getRSet().getColumnString(DATABASE_INDEX + 1)) == 2) {
					databaseRevoke = true;
				}
			}

			if ((getRSet().getColumnString(DEFAULT_INDEX + 1)).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(DEFAULT_INDEX + 1)) == 1)
					exec |= 2;
				else if (Integer.parseInt(getRSet()
						.getColumnString(DEFAULT_INDEX + 1)) == 2) {
					defaultRevoke = true;

				}
			}

			if ((getRSet().getColumnString(PROCEDURE_INDEX + 1)).length() != 0) {
				if (Integer.parseInt(getRSet()
						.getColumnString(PROCEDURE_INDEX + 1)) == 1)
					exec |= 4;
				else if (Integer.parseInt(getRSet()
						.getColumnString(PROCEDURE_INDEX + 1)) == 2) {
					procedureRevoke = true;

				}
			}

			if ((getRSet().getColumnString(RULE_INDEX + 1)).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(RULE_INDEX + 1)) == 1)
					exec |= 8;
				else if (Integer.parseInt(getRSet()
						.getColumnString(RULE_INDEX + 1)) == 2) {
					ruleRevoke = true;

				}
			}

			if ((getRSet().getColumnString(TABLE_INDEX + 1)).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(TABLE_INDEX + 1)) == 1)
					exec |= 0x10;
				else if (Integer.parseInt(getRSet()
						.getColumnString(TABLE_INDEX + 1)) == 2) {
					tableRevoke = true;

				}
			}

			if ((getRSet().getColumnString(VIEW_INDEX + 1)).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(VIEW_INDEX + 1)) == 1)
					exec |= 0x20;
				else if (Integer.parseInt(getRSet()
						.getColumnString(VIEW_INDEX + 1)) == 2) {
					viewRevoke = true;

				}
			}

			if ((getRSet().getColumnString(CREATE_ENCRYPTION_KEY_INDEX + 1))
					.length() != 0) {
				if (Integer
						.parseInt(getRSet()
								.getColumnString(CREATE_ENCRYPTION_KEY_INDEX + 1)) == 1)
					exec |= 0x40;
				else if (Integer
						.parseInt(getRSet()
								.getColumnString(CREATE_ENCRYPTION_KEY_INDEX + 1)) == 2) {
					createEncryptionKeyRevoke = true;

				}
			}

			// Replaced on each row. The revoke flags and column choice are applied to the new
			// object, not to the old one.
			_groupCommand = new GroupCommand(exec, true);

			_groupCommand.initializeDatabaseRevoke(databaseRevoke);
			_groupCommand.initializeDefaultRevoke(defaultRevoke);
			_groupCommand.initializeProcedureRevoke(procedureRevoke);
			_groupCommand.initializeRuleRevoke(ruleRevoke);
			_groupCommand.initializeTableRevoke(tableRevoke);
			_groupCommand.initializeViewRevoke(viewRevoke);
			_groupCommand
					.initializeCreateEncryptionKeyRevoke(createEncryptionKeyRevoke);
			_groupCommand.setChoiceOfCol(CHOICEOFCOLUMN);
		}

		// Closed after the row has been decoded.
		getRSet().close();
	}

	/**
	 * Same decoding for the public grantee. The resulting PublicCommand gets no column choice.
	 */
	public void setPublicCommand(boolean flag) throws SQLException {
		int DATABASE_INDEX = 0;
		int DEFAULT_INDEX = 1;
		int PROCEDURE_INDEX = 2;
		int RULE_INDEX = 3;
		int TABLE_INDEX = 4;
		int VIEW_INDEX = 5;
		int CREATE_ENCRYPTION_KEY_INDEX = 6;
		int CHOICEOFCOLUMN;

		if (flag) {
			if (!getDatabaseName().equals("master"))
				CHOICEOFCOLUMN = 126;
			else
				CHOICEOFCOLUMN = 127;
		} else {
			if (!getDatabaseName().equals("master"))
				CHOICEOFCOLUMN = 62;
			else
				CHOICEOFCOLUMN = 63;
		}

		int exec = 0;

		boolean databaseRevoke = false;
		boolean defaultRevoke = false;
		boolean procedureRevoke = false;
		boolean ruleRevoke = false;
		boolean tableRevoke = false;
		boolean viewRevoke = false;
		boolean createEncryptionKeyRevoke = false;

		String sql = SQLs
				.getString(
						"select (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=203)",
						getDatabaseName(), "public");
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=233)",
								getDatabaseName(), "public");
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=222)",
								getDatabaseName(), "public");
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=236)",
								getDatabaseName(), "public");
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=198)",
								getDatabaseName(), "public");
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=207)",
								getDatabaseName(), "public");
		sql = sql
				+ SQLs
						.getString(
								", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=354)",
								getDatabaseName(), "public");
		// The fixed literal public selects the database's public row in sysusers.
		sql = sql
				+ SQLs.getString("  from {0}.dbo.sysusers u where u.name=''{1}'' ",
						getDatabaseName(), "public");
		getRSet().open(sql);

		// Same decoding as setUserCommand: 1 sets the bit, 2 sets the revoke flag, and 0 sets
		// neither.
		while (getRSet().getNextRow()) {
			if ((getRSet().getColumnString(DATABASE_INDEX + 1)).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(DATABASE_INDEX + 1)) == 1)
					exec |= 1;
				else if (Integer
						.parseInt(getRSet().getColumnString(DATABASE_INDEX + 1)) == 2) {
					databaseRevoke = true;
				}
			}

			if ((getRSet().getColumnString(DEFAULT_INDEX + 1)).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(DEFAULT_INDEX + 1)) == 1)
					exec |= 2;
				else if (Integer.parseInt(getRSet()
						.getColumnString(DEFAULT_INDEX + 1)) == 2) {
					defaultRevoke = true;
				}
			}

			if ((getRSet().getColumnString(PROCEDURE_INDEX + 1)).length() != 0) {
				if (Integer.parseInt(getRSet()
						.getColumnString(PROCEDURE_INDEX + 1)) == 1)
					exec |= 4;
				else if (Integer.parseInt(getRSet()
						.getColumnString(PROCEDURE_INDEX + 1)) == 2) {
					procedureRevoke = true;
				}
			}

			if ((getRSet().getColumnString(RULE_INDEX + 1)).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(RULE_INDEX + 1)) == 1)
					exec |= 8;
				else if (Integer.parseInt(getRSet()
						.getColumnString(RULE_INDEX + 1)) == 2) {
					ruleRevoke = true;
				}
			}

			if ((getRSet().getColumnString(TABLE_INDEX + 1)).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(TABLE_INDEX + 1)) == 1)
					exec |= 0x10;
				else if (Integer.parseInt(getRSet()
						.getColumnString(TABLE_INDEX + 1)) == 2) {
					tableRevoke = true;
				}
			}

			if ((getRSet().getColumnString(VIEW_INDEX + 1)).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(VIEW_INDEX + 1)) == 1)
					exec |= 0x20;
				else if (Integer.parseInt(getRSet()
						.getColumnString(VIEW_INDEX + 1)) == 2) {
					viewRevoke = true;
				}
			}

			if ((getRSet().getColumnString(CREATE_ENCRYPTION_KEY_INDEX + 1))
					.length() != 0) {
				if (Integer
						.parseInt(getRSet()
								.getColumnString(CREATE_ENCRYPTION_KEY_INDEX + 1)) == 1)
					exec |= 0x40;
				else if (Integer
						.parseInt(getRSet()
								.getColumnString(CREATE_ENCRYPTION_KEY_INDEX + 1)) == 2) {
					createEncryptionKeyRevoke = true;
				}
			}

			_publicCommand = new PublicCommand(exec, true);
			_publicCommand.initializeDatabaseRevoke(databaseRevoke);
			_publicCommand.initializeDefaultRevoke(defaultRevoke);
			_publicCommand.initializeProcedureRevoke(procedureRevoke);
			_publicCommand.initializeRuleRevoke(ruleRevoke);
			_publicCommand.initializeTableRevoke(tableRevoke);
			_publicCommand.initializeViewRevoke(viewRevoke);
			_publicCommand
					.initializeCreateEncryptionKeyRevoke(createEncryptionKeyRevoke);
		}

		// Closed after the row has been decoded, as in the other command loaders.
		getRSet().close();
	}

	public UserCommand getUserCommand() {
		return _userCommand;
	}

	public GroupCommand getGroupCommand() {
		return _groupCommand;
	}

	public PublicCommand getPublicCommand() {
		return _publicCommand;
	}

	public String[] getTrigger(String tableName, String owner)
			throws SQLException {
		// Passes the connection and this database. The user itself plays no part in the lookup.
		String result[] = Utility.getTriggerTable(getConnection(),
				getDatabaseName(), tableName, owner);

		return result;
	}

	public String getTriggerTableID() {
		return _triggerTableID;
	}

	public String getOwnerTableName(String tableName) throws SQLException {
		// Looks the owner up in this user's database. The user itself is not passed to the helper.
		String owner = Utility.getOwnerName(getConnection(), getDatabaseName(),
				tableName);
		return owner;
	}

	/**
	 * Same layout that load reads: name, group, login.
	 */
	public Object[] getAttributes() {
		return new String[] { getName(), _userGroupName, _userLoginName };
	}

	/**
	 * Only the database and user name, e.g. db1.u1; there is no owner part.
	 */
	public String getFullyQualifiedName() {
		return getDatabaseName() + "." + getName();
	}

	/**
	 * Switches to this database first, because the helper is given only the connection.
	 */
	public String getUserName(String id) throws SQLException {
		useDB(getDatabaseName());
		return Utility.getUserName(_conn, id);
	}

	public String getUserID(String name) throws SQLException {
		// Switches to this database before the lookup, as getUserName does. This helper also
		// receives the database name.
		useDB(getDatabaseName());
		return Utility.getUserID(_conn, getDatabaseName(), name);
	}

	/*
	 * Check if a database has the guest user
	 */
	public boolean dbHasGuest() throws SQLException {
		// Checks the whole database, not this user. It is true only when a row comes back with a
		// non-blank name.
		String sql = SQLs.getString(
				"select name from {0}.dbo.sysusers where name = ''guest''",
				this.getDatabaseName());
		_rset.open(sql);
		boolean res = false;
		if (_rset.getNextRow()) {
			res = _rset.getColumnString(1).trim().length() > 0;
		}

		_rset.close();
		return res;
	}

	public String getDisplayType() {
		// The label comes from the message bundle under the key MSG_USER_TYPE.
		return MessageText.getString("MSG_USER_TYPE");
	}

	public ServerBO getServerBO() {
		// Finds the server object by the connection's display name.
		return ContainerViewBO.getServerBO(this.getConnection()
				.getDisplayName());
	}

	public DatabaseBO getDatabaseBO(String dbName) {
		// Resolves dbName on this user's server. That database may be another one than this user's
		// own.
		return ContainerViewBO.getDatabaseBO(getServerBO(), dbName);
	}

	/**
	 * Keys are owner.table strings as filled by getTableList. An unknown key gives null, and
	 * parseInt then throws NumberFormatException, so getTableList must run first.
	 */
	public int getTableID(String qualifiedTableName) {
		return Integer.parseInt((String) _tableHT.get(qualifiedTableName));
	}

	/**
	 * Builds three parallel lists for the user, its group and public, with one entry per column of
	 * owner.table, in the order the column collection returns them. All three lists are reset even
	 * if a later step throws.
	 */
	public void setPermissionLists(String table_name, String table_owner,
			int CHOICEOFCOLUMN) throws SQLException {
		_columnPermissionList = new Vector();
		_columnGroupPermissionList = new Vector();
		_columnPublicPermissionList = new Vector();

		Vector permissions = null;

		// Fetches every permission row for owner.table once. The column loop below rescans the
		// whole list for each column, so the work grows as columns times rows.
		permissions = Utility.getColsPermission(_conn, getDatabaseName(), table_owner
				+ "." + table_name, getName());

		// Resolves this user's own database through the server object tree to get the DatabaseSO
		// that the TableSO needs.
		DatabaseBO dbBO = this.getDatabaseBO(getDatabaseName());
		DatabaseSO dbSO = (DatabaseSO) dbBO.getSO();
		// A TableSO named owner.table is built only so the columns controller can list that
		// table's columns.
		ColumnsCtrSO columnControllerSO = new ColumnsCtrSO(this.getConnection(),
				new TableSO(this.getConnection(), table_owner + "."
						+ table_name, dbSO));
		// The list is cast to ColumnSO element by element below, so each element must be one.
		List columnCollection = (List) columnControllerSO.open(1);

		for (Iterator iter = columnCollection.iterator(); iter.hasNext();) {
			ColumnSO columnSO = (ColumnSO) iter.next();
			// Compared exactly, with case, against each permission row's column field.
			String column_name = columnSO.getName();

			// granted privileges and their grant options for the user, the group and public
			int select = 0, reference = 0, update = 0, decrypt = 0, grantOption = 0;
			int select1 = 0, reference1 = 0, update1 = 0, decrypt1 = 0, grantOption1 = 0;
			int select2 = 0, reference2 = 0, update2 = 0, decrypt2 = 0, grantOption2 = 0;

			boolean selectRevoke = false;
			boolean updateRevoke = false;
			boolean referenceRevoke = false;
			boolean decryptRevoke = false;

			boolean selectRevoke1 = false;
			boolean updateRevoke1 = false;
			boolean referenceRevoke1 = false;
			boolean decryptRevoke1 = false;

			boolean selectRevoke2 = false;
			boolean updateRevoke2 = false;
			boolean referenceRevoke2 = false;
			boolean decryptRevoke2 = false;
			// Each permission row is a Vector: 0 is not read, 1 is the grantee, 2 is "grant" or
			// "revoke", 3 is the action, 5 is a column name or "all", and 6 is the grant option as
			// text. Boolean.valueOf is true only for "true", in any case. A row for "all" applies
			// to every column.
			for (int i = 0; i < permissions.size(); i++) {
				Vector vec = (Vector) permissions.elementAt(i);

				String user = (String) vec.elementAt(1);
				String column = (String) vec.elementAt(5);
				String colsOrNot = (String) vec.elementAt(0);
				String type = (String) vec.elementAt(2);
				boolean withgrantoption = (Boolean
						.valueOf((String) vec.elementAt(6))).booleanValue();
				String action = (String) vec.elementAt(3);

				// The three grantee checks are separate ifs, so one row can count for more than
				// one target, e.g. when the group name equals the user name. Bits accumulate with
				// OR across rows, so a grant and a revoke of the same action can both be recorded.
				if ((column.equals(column_name))
						|| (column.equalsIgnoreCase("all"))) {
					// Compared with the exact user name. A row for a grantee other than the user,
					// the group or public matches none of the three checks and is ignored.
					if (user.equals(getName())) {

						// Only select, update, references and decrypt are decoded for columns. Any
						// other action text leaves every value unchanged.
						if (action.equals("select")) {
							if (type.equals("grant")) {
								select |= 1;
								if (withgrantoption == true)
									grantOption |= 1;

							} else if (type.equals("revoke")) {
								selectRevoke = true;
							}

						} else if (action.equals("update")) {
							if (type.equals("grant")) {
								update |= 8;
								if (withgrantoption == true)
									grantOption |= 8;
							} else if (type.equals("revoke")) {
								updateRevoke = true;
							}
						} else if (action.equals("references")) {
							if (type.equals("grant")) {
								reference |= 0x20;
								if (withgrantoption == true)
									grantOption |= 0x20;
							} else if (type.equals("revoke")) {
								referenceRevoke = true;
							}
						} else if (action.equals("decrypt")) {
							if (type.equals("grant")) {
								decrypt |= 0x80;
								if (withgrantoption == true)
									grantOption |= 0x80;
							} else if (type.equals("revoke")) {
								decryptRevoke = true;
							}
						}
					}

					// The group check uses _userGroupName as it stands when this method runs.
					if (user.equals(_userGroupName)) {
						if (action.equals("select")) {
							if (type.equals("grant")) {
								select1 |= 1;
								if (withgrantoption == true)
									grantOption1 |= 1;

							} else if (type.equals("revoke")) {
								selectRevoke1 = true;
							}

						} else if (action.equals("update")) {
							if (type.equals("grant")) {
								update1 |= 8;
								if (withgrantoption == true)
									grantOption1 |= 8;
							} else if (type.equals("revoke")) {
								updateRevoke1 = true;
							}
						} else if (action.equals("references")) {
							if (type.equals("grant")) {
								reference1 |= 0x20;
								if (withgrantoption == true)
									grantOption1 |= 0x20;
							} else if (type.equals("revoke")) {
								referenceRevoke1 = true;
							}
						} else if (action.equals("decrypt")) {
							if (type.equals("grant")) {
								decrypt1 |= 0x80;
								if (withgrantoption == true)
									grantOption1 |= 0x80;
							} else if (type.equals("revoke")) {
								decryptRevoke1 = true;
							}
						}

					}

					// Public rows are matched by the fixed grantee name public.
					if (user.equals("public")) {
						if (action.equals("select")) {
							if (type.equals("grant")) {
								select2 |= 1;
								if (withgrantoption == true)
									grantOption2 |= 1;

							} else if (type.equals("revoke")) {
								selectRevoke2 = true;
							}

						} else if (action.equals("update")) {
							if (type.equals("grant")) {
								update2 |= 8;
								if (withgrantoption == true)
									grantOption2 |= 8;
							} else if (type.equals("revoke")) {
								updateRevoke2 = true;
							}
						} else if (action.equals("references")) {
							if (type.equals("grant")) {
								reference2 |= 0x20;
								if (withgrantoption == true)
									grantOption2 |= 0x20;
							} else if (type.equals("revoke")) {
								referenceRevoke2 = true;
							}
						} else if (action.equals("decrypt")) {
							if (type.equals("grant")) {
								decrypt2 |= 0x80;
								if (withgrantoption == true)
									grantOption2 |= 0x80;
							} else if (type.equals("revoke")) {
								decryptRevoke2 = true;
							}
						}

					}
				}
			}

			// Uses the same bits as the object lists: select 1, update 8, reference 0x20, decrypt
			// 0x80. For example, select with grant option plus references gives mask 0x21 and
			// grantOption 1.
			ColumnPermission temp = new ColumnPermission(select | update
					| reference | decrypt, true, grantOption);

			// Column entries carry the column, table and owner, while object entries carry only
			// the name and owner.
			temp.setIdentity(column_name, table_name, table_owner);
			temp.initializeSelectRevoke(selectRevoke);
			temp.initializeUpdateRevoke(updateRevoke);
			temp.initializeReferenceRevoke(referenceRevoke);
			temp.initializeDecryptRevoke(decryptRevoke);

			_columnPermissionList.addElement(temp);

			// The group entry is built from the *1 values and set up in the same order as the user
			// entry.
			ColumnPermission temp1 = new ColumnPermission(select1 | update1
					| reference1 | decrypt1, true, grantOption1);

			temp1.setIdentity(column_name, table_name, table_owner);
			temp1.initializeSelectRevoke(selectRevoke1);
			temp1.initializeUpdateRevoke(updateRevoke1);
			temp1.initializeReferenceRevoke(referenceRevoke1);
			temp1.initializeDecryptRevoke(decryptRevoke1);

			_columnGroupPermissionList.addElement(temp1);

			// The public entry is a PublicPermission rather than a ColumnPermission, built from
			// the *2 values.
			PublicPermission temp2 = new PublicPermission(select2 | update2
					| reference2 | decrypt2, true, grantOption2);

			// Identified by the column name and the caller's CHOICEOFCOLUMN, in the slot where
			// setPublicPermissionList puts an object id.
			temp2.setIdentity(column_name, CHOICEOFCOLUMN);
			temp2.initializeSelectRevoke(selectRevoke2);
			temp2.initializeUpdateRevoke(updateRevoke2);
			temp2.initializeReferenceRevoke(referenceRevoke2);
			temp2.initializeDecryptRevoke(decryptRevoke2);

			_columnPublicPermissionList.addElement(temp2);
		}

		return;
	}

	/**
	 * Clears _tableHT and refills it with owner.table mapped to the object id string for S and U
	 * objects. The same key seen twice keeps the later id. Hashtable keys come back in no set
	 * order, so the query's sort is not kept.
	 */
	public Enumeration getTableList() throws SQLException {
		// Cleared first so keys from an earlier call do not remain after the refill.
		_tableHT.clear();

		String sql = SQLs
				.getString(
						"select o.name, o.id, u.name from {0}.dbo.sysobjects o, {0}.dbo.sysusers u "
								+ "where o.type in (''S'',''U'') and u.uid=o.uid order by 1",
						this.getDatabaseName());
		getRSet().open(sql);

		while (getRSet().getNextRow()) {
			// The key is column 3, a dot and column 1, that is owner.table, for example dbo.t1.
			// The value is the id kept as text for getTableID to parse.
			_tableHT.put(getRSet().getColumnString(3) + "."
					+ getRSet().getColumnString(1), getRSet().getColumnString(2));

		}

		getRSet().close();
		// Returns the keys of the shared _tableHT, and a later call clears and refills that same
		// table.
		return (_tableHT.keys());
	}
}
