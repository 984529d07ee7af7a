package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.LoginBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.aseplugin.util.perm.ColumnPermission;
import com.sybase.ua.AuthorizationException;
import com.sybase.ua.security.ac.RolesMap;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;

public class RoleSO extends ASEBaseItemSO {
	public static final String DTM_TM_ROLE = "dtm_tm_role",
	HA_ROLE = "ha_role",
	NAVIGATOR_ROLE = "navigator_role",
	OPER_ROLE = "oper_role",
	REPLICATION_ROLE = "replication_role",
	SA_ROLE = "sa_role",
	SSO_ROLE = "sso_role",
	SYBASE_TS_ROLE = "sybase_ts_role",
	MON_ROLE = "mon_role",
	WEBSERVICES_ROLE = "webservices_role",
	JS_ADMIN_ROLE = "js_admin_role",
	JS_CLIENT_ROLE = "js_client_role",
	JS_USER_ROLE = "js_user_role",
	MESSAGING_ROLE = "messaging_role",
	KEYCUSTODIAN_ROLE = "keycustodian_role";
	/**
	 * NAME is the row index 0; PASSWORD, ROLE_ID and STATUS follow at 1 to 3.
	 */
	static protected int NAME = 0;
	private String _encryptPassword = ""; 
	private String _mappedAgentRoles = "";
	private String _status;
	/**
	 * This mask is tested against the numeric role status by isPasswordExpired.
	 */
	private int SY_ROLE_PASSWORD_EXPIRED = 4;
	/**
	 * _contents maps login name to translated "yes"/"no". _oldContents is the snapshot taken by
	 * copyHashtable.
	 */
	private Hashtable _contents = new Hashtable();
	private Hashtable _oldContents = new Hashtable();
	private Hashtable _members = new Hashtable();
	/**
	 * _beforeExclusiveValue holds the exclusive kind as loaded by setEx or as last added by
	 * addExclusiveRole. dropExclusiveRole reads the kind from here rather than from _members, so
	 * the drop names the kind recorded for the server even after _members was edited. exRole must
	 * have an entry here.
	 */
	private Hashtable _beforeExclusiveValue = new Hashtable();
	private int _roleID;
	private RolesCtrSO _rolesCtrSO;

	private Vector _columnRolePermissionList = new Vector();
	private Vector _columnPublicPermissionList = new Vector();
	private Hashtable _tableHT = new Hashtable();

	/**
	 * grantPermission and revokePermission compare permType with these translated labels. Callers
	 * must therefore pass the same translated text.
	 */
	private String MSG_CREATE_DB = ASEUtils.getString("MSG_CREATE_DB");
	private String MSG_ADD_DEFAULTS_WIZ_TITLE = ASEUtils.getString("MSG_ADD_DEFAULTS_WIZ_TITLE");
	private String MSG_CREATE_PROCEDURE = ASEUtils.getString("MSG_CREATE_PROCEDURE");
	private String MSG_CREATE_RULE = ASEUtils.getString("MSG_CREATE_RULE");
	private String MSG_CREATE_TABLE = ASEUtils.getString("MSG_CREATE_TABLE");
	private String MSG_CREATE_VIEW = ASEUtils.getString("MSG_CREATE_VIEW");
	private String MSG_CREATE_ENCRYPTION_KEY = ASEUtils.getString("MSG_CREATE_ENCRYPTION_KEY");
	private String MSG_ALTER_ENCRYPTION_KEY = ASEUtils.getString("MSG_ALTER_ENCRYPTION_KEY");
	private String MSG_DROP_ENCRYPTION_KEY = ASEUtils.getString("MSG_DROP_ENCRYPTION_KEY");

	static private final int PASSWORD = 1;
	static private final int ROLE_ID = 2;
	static private final int STATUS = 3;
	/**
	 * Creates an RoleSO object using the following parameters:
	 *
	 * @param conn An ASConnection object.
	 * @param name Role name.
	 */
	public RoleSO(ASConnection conn, String name, RolesCtrSO rolesCtrSO) {
		super(conn, name, rolesCtrSO);
		_rolesCtrSO = rolesCtrSO;
		setType("RO");
	}

	/**
	 * Creates an RoleSO object using only the connection parameter.
	 *
	 * @param conn An ASConnection object.
	 */
	public RoleSO(ASConnection conn, RolesCtrSO rolesCtrSO) {
		super(conn, rolesCtrSO);
		_rolesCtrSO = rolesCtrSO;
		setType("RO");
	}

	/**
	 * vo is a row indexed by PASSWORD, ROLE_ID and STATUS. ROLE_ID must parse as an integer or
	 * NumberFormatException is thrown. With a null map, _mappedAgentRoles stays empty.
	 */
	public void load(String[] vo, RolesMap map, ServerSO server) 
	throws Exception
	{
		setPassword(vo[PASSWORD]);
		// The role id is the srid or object value used in every catalog query of this class.
		_roleID = new Integer(vo[ROLE_ID]).intValue();
		_status = vo[STATUS];

		if (map != null) {
			try {
				_mappedAgentRoles = Utility.stringArrayToString(server.getMBean().getUARoles(map, getName()).toArray(), ", ");
			} catch (AuthorizationException e) {
				// we may not be authorized to do this
				_mappedAgentRoles = ASEUtils.getString("MSG_NO_AUTHORIZATION_FOR_PROP");                
			}
		}
	}

	/**
	 * Creates an ASE role.
	 * Example:
	 * create role sales with passwd 'sdf'
	 *
	 * @throws SQLException
	 */
	@Override
	public void create() throws SQLException
	{
		// An empty decrypted password omits the passwd clause. In SQLs templates '' stands for one
		// quote. escapeLiteral then doubles quotes inside the password so it stays inside the
		// literal. The role name is inserted as is.
		String ddl = "";

		if (ASEUtils.decryptPassword(_encryptPassword).equals("")) {
			ddl = SQLs.getString("create role {0} ", getName());
		}
		else {
			ddl = SQLs.getString("create role {0} with passwd ''{1}'' ",
					getName(),
					escapeLiteral(ASEUtils.decryptPassword(_encryptPassword)));
		}

		// Role statements are issued only after switching to master.
		useMasterDB();
		_conn.executeCommand(ddl);
	}

	/**
	 * Drops this role
	 *
	 * @throws SQLException
	 */
	@Override
	public void remove() throws SQLException
	{
		useMasterDB();
		String ddl = SQLs.getString("drop role {0} ", getName());
		_conn.executeCommand(ddl); 
	}

	/**
	 * Checks if this factory object represents an instance of Role on the server.
	 *
	 * @return the instance of role on the server, and null if an error occurs. 
	 */
	@Override
	public RoleSO findObject() throws SQLException
	{
		// A new RolesCtrSO is used for the lookup instead of _rolesCtrSO. SQLException is
		// rethrown, and any other exception is reported as null, the same as "not found".
		RolesCtrSO rolesCtrSO = new RolesCtrSO(getConnection(), _rolesCtrSO.getServer());
		Object[] key = {getName()};
		try {
			List roles = rolesCtrSO.open(1, key);

			if (roles.isEmpty())
				return null;
			else
				return (RoleSO) roles.get(0);
		}
		catch (Exception e){
			if (e instanceof SQLException)
				throw (SQLException) e;
		}

		return null;
	}

	/**
	 * Returns the role password. 
	 *
	 * @return The role password.
	 */
	public String getPassword() {
		return ASEUtils.decryptPassword(_encryptPassword);
	}

	/**
	 * Sets the role password. 
	 *
	 * @param password
	 */
	public void setPassword(String password) {
		_encryptPassword = ASEUtils.encryptPassword(password);
	}

	/**
	 * Check if the role password is required.
	 *  
	 * @return true if the password of the role is set; otherwise false.
	 */
	public boolean isPwdRequired() {
		// This compares the stored value with the key "MSG_YES" itself, not with its translated
		// text. getAttributes treats the same value as a message key. Any other value, including
		// an empty one, gives false.
		return ASEUtils.decryptPassword(_encryptPassword).equals("MSG_YES");
	}
	
	/**
	 * Check if expire role password action is applicable.
	 * @return true if expiring the password of this role is applicable; otherwise false.
	 */
	public boolean isExpirePasswordApplicable() {	
		// This is a String comparison, done character by character. For example, "15.5" compares
		// greater than "15.0.2" because '5' > '0'.
		boolean isVersion150 = getConnection().getVersion().compareTo("15.0.2") >= 0;
		return isVersion150 && isPwdRequired();
	}
	
	/**
	 * Drops the password of this role.
	 *
	 * @throws SQLException.
	 */
	public void dropPassword() throws SQLException {
		useMasterDB();
		String ddl = SQLs.getString("alter role {0} drop passwd ", getName());
		_conn.executeCommand(ddl);
	}

	/**
	 * Adds a password to this role.
	 *
	 * @param pwd The password.
	 * @throws SQLException.
	 */
	public void addPassword(String pwd) throws SQLException {
		useMasterDB();
		String ddl = SQLs.getString("alter role {0} add passwd ''{1}'' ", getName(), escapeLiteral(pwd));
		_conn.executeCommand(ddl);
	}

	/**
	 * Changes the role password. If role password is set, drop it first, and then add
	 * the new.
	 *
	 * @param newPwd The new password.
	 */
	public void changePassword(String newPwd) throws SQLException {
		// The old password is dropped before the new one is added. If the add fails after a
		// successful drop, the role is left with no password.
		if (isPwdRequired()) {
			dropPassword();
		}

		addPassword(newPwd);
	}

	/**
	 * Returns all logins that hold this role. 
	 *
	 * @return Vector of logins, active state and no active state.
	 */
	public Vector getLogins() throws SQLException {
		Vector logins = new Vector();
		// Holders with status 1 are labelled with the translated "yes" and holders with status 0
		// with "no". Holders with any other status are not listed.
		String ddl = SQLs.getString("select l.name, ''{1}'' from master.dbo.syslogins l, "+  
				"master.dbo.sysloginroles lr where lr.srid = {0} and l.suid = lr.suid and lr.status = 1 union select l.name, ''{2}'' "+  
				"from master.dbo.syslogins l, master.dbo.sysloginroles lr where lr.srid = {0} "+  
				"and l.suid = lr.suid and lr.status = 0 order by 1 ",
				new Integer(_roleID),
				ASEUtils.getString("MSG_YES"),
				ASEUtils.getString("MSG_NO"));

		// getRSet() returns one result set that is shared by every query method here. Each method
		// opens and closes it in turn.
		getRSet().open(ddl);
		while (getRSet().getNextRow()) {
			Vector oneLogin = new Vector();
			oneLogin.addElement(new JLabel(getRSet().getColumnString(1).trim(), LoginBO.LOGIN_ICON, JLabel.CENTER));
			oneLogin.addElement(getRSet().getColumnString(2).trim());
			logins.addElement(oneLogin);
		}
		getRSet().close();
		return logins;
	}

	/**
	 * Returns hierarchy of this role. 
	 *
	 * @return vector of roles which are in the hierarchy.
	 */
	public Vector getHierarchy() throws SQLException {
		Vector roleHierarchy = new Vector();
		// The role name is passed to sp_displayroles unquoted and unescaped. Only the first two
		// columns are kept, trimmed.
		String ddl = SQLs.getString("exec sp_displayroles {0}, expand_down ", getName());

		getRSet().open(ddl);
		while (getRSet().getNextRow()) {
			Vector oneRow = new Vector();
			oneRow.addElement(getRSet().getColumnString(1).trim());
			oneRow.addElement(getRSet().getColumnString(2).trim());
			roleHierarchy.addElement(oneRow);
		}
		getRSet().close();
		return roleHierarchy;
	}

	/**
	 * Returns all roles that have Ex relationship with this role.
	 *
	 * @return vector of roles and exclusive relationship.
	 */
	public Vector getEx() throws SQLException
	{
		Vector exclusiveRole = new Vector();
		// A class 8 attribute row may hold this role's id in object or in object_info1. Both
		// directions are therefore queried for attribute 1 (Activation) and attribute 0
		// (Membership). union removes duplicate name/kind pairs.
		String ddl = SQLs.getString("select role_name(object), ''Activation'' "+  
				"from master.dbo.sysattributes "+  
				"where class = 8 and object_info1= {0} and attribute = 1 "+  
				"union select role_name(object_info1), ''Activation'' "+  
				"from master.dbo.sysattributes "+  
				"where class = 8 and object = {0} and attribute = 1 "+  
				"union select role_name(object), ''Membership'' "+  
				"from master.dbo.sysattributes "+  
				"where class = 8 and object_info1= {0} and attribute = 0 "+  
				"union select role_name(object_info1), ''Membership'' "+  
				"from master.dbo.sysattributes "+  
				"where class = 8 and object = {0} and attribute = 0 "+  
				"order by 1 ",
				_roleID);

		getRSet().open(ddl);
		while (getRSet().getNextRow()) {
			Vector oneRow = new Vector();
			oneRow.addElement(getRSet().getColumnString(1).trim());
			oneRow.addElement(getRSet().getColumnString(2).trim());
			exclusiveRole.addElement(oneRow);
		}
		getRSet().close();

		return exclusiveRole;
	}

	/**
	 * Initialize _contents Hashtable, which contains all logins and their status.
	 */
	public void setRoleStatus() throws SQLException
	{
		// The first query fills every login that does not hold the role with the translated "no".
		// The second fills holders with "yes" for status 1 and "no" for status 0. The two sets of
		// logins are disjoint. put only adds or replaces and nothing clears _contents first, so a
		// second call keeps entries for logins that no longer exist.
		String ddl = SQLs.getString("select name, ''{1}'' from master.dbo.syslogins where suid not in "+  
				"(select suid from master.dbo.sysloginroles where srid ={0}) order by 1",
				new Integer(_roleID),
				ASEUtils.getString("MSG_NO"));
		getRSet().open(ddl);
		while (getRSet().getNextRow()) { 
			String[] s = getRSet().getColumnsAsArray();
			_contents.put(s[0], s[1]);
		}
		getRSet().close();

		String ddl2 = SQLs.getString("select l.name, ''{1}'' from master.dbo.syslogins l, "+  
				"master.dbo.sysloginroles lr where lr.srid = {0} "+  
				"and l.suid = lr.suid and lr.status = 1 union select l.name, ''{2}'' "+  
				"from master.dbo.syslogins l, master.dbo.sysloginroles lr where lr.srid = {0} "+  
				"and l.suid = lr.suid and lr.status = 0 order by 1 ",
				new Integer(_roleID),
				ASEUtils.getString("MSG_YES"),
				ASEUtils.getString("MSG_NO"));
		getRSet().open(ddl2);
		while (getRSet().getNextRow()) { 
			String[] s = getRSet().getColumnsAsArray();
			_contents.put(s[0], s[1]);
		}
		getRSet().close();
	}

	/**
	 * Retrieves the status of a role.
	 *
	 * @param login The login name retrieved.
	 * @return The status of the role associated with the specified login.
	 */

	public String getRoleStatus(String login) {
		// This returns null for logins that setRoleStatus did not load.
		return (String) _contents.get(login);
	}

	/**
	 * Alters the status of a role associated with a login in _contents hashtable.
	 *
	 * 
	 * @param login The login name.
	 * @param status The status of the role to be set.
	 */
	public void alterRoleStatus(String login, String status) {
		// This changes only the cache. alterRole reads it to pick the statement.
		_contents.put(login, status);
	}

	/**
	 * Gets all logins that do not hold this role yet.
	 *
	 * @throws SQLException
	 */
	public Vector getAddItems() throws SQLException
	{
		// This is the same query as the first half of setRoleStatus, but only the name column is
		// kept.
		Vector loginNotHaveRole = new Vector();
		String ddl = SQLs.getString("select name, ''{1}'' from master.dbo.syslogins where suid not in "+  
				"(select suid from master.dbo.sysloginroles where srid ={0}) order by 1",
				new Integer(_roleID),
				ASEUtils.getString("MSG_NO"));

		getRSet().open(ddl);
		while (getRSet().getNextRow()) {
			loginNotHaveRole.addElement(getRSet().getColumnString(1).trim());
		}
		getRSet().close();

		return loginNotHaveRole;
	}


	/**
	 * Returns Vectors containing user name and role status.
	 *
	 * @param   oldRows - A vector of names.
	 * @return  A vector used as argument for DefaultTableModel.
	 */
	public Vector getVectorToArray(Vector oldRows)
	{
		Vector rows = new Vector();
		for (int i = 0; i < oldRows.size(); i++){
			Vector oneRow = new Vector();
			// The status is null for names missing from _contents.
			oneRow.addElement(new JLabel((String) oldRows.elementAt(i), LoginBO.LOGIN_ICON, JLabel.CENTER));
			oneRow.addElement(getRoleStatus( (String) oldRows.elementAt(i)));
			rows.addElement(oneRow);
		}

		return rows;
	}


	/**
	 * Revokes the role from login.
	 *
	 * @param role The role name.
	 * @param login The login name.
	 * @throws SQLException
	 */
	public void revokeRole(String role, String login) throws SQLException {
		useMasterDB();
		String ddl = SQLs.getString("revoke role {0} from {1} ", role, login);
		_conn.executeCommand(ddl);
	}

	/**
	 * Grants the role to the specified login.
	 *
	 * @param role The role name.
	 * @param login The login name.
	 * @throws SQLException
	 */
	public void grantRole(String role, String login) throws SQLException
	{
		useMasterDB();
		String ddl = SQLs.getString("grant role {0} to {1} ", role, login);
		_conn.executeCommand(ddl);
	}

	/**
	 * Sets/Unsets the default role for the specified login.
	 *
	 * @param role The role name.
	 * @param login  The login name.
	 * @throws SQLException
	 */
	public void alterRole(String role, String login) throws SQLException {
		useMasterDB();
		// This throws NullPointerException if login has no entry in _contents. The entry is
		// compared with the translated "yes": a match adds the default role, anything else drops
		// it.
		if (((String) _contents.get(login)).compareTo(ASEUtils.getString("MSG_YES")) == 0) {
			// The template puts {1} (login) before {0} (role), while the arguments are passed as
			// role, login.
			String ddl = SQLs.getString("exec sp_modifylogin ''{1}'', ''add default role'', ''{0}'' ", escapeLiteral(role), escapeLiteral(login));
			_conn.executeCommand(ddl);
		}
		else {
			String ddl = SQLs.getString("exec sp_modifylogin ''{1}'', ''drop default role'', ''{0}'' ", escapeLiteral(role), escapeLiteral(login));
			_conn.executeCommand(ddl);
		}
	}


	/**
	 * Sets the default role for the specified login.
	 * @param role The role name.
	 * @param login The login name.
	 * @throws SQLException
	 */
	public void setDefaultRole(String role, String login) throws SQLException
	{
		useMasterDB();
		String ddl = SQLs.getString("exec sp_modifylogin ''{1}'', ''add default role'', ''{0}'' ", escapeLiteral(role), escapeLiteral(login));
		_conn.executeCommand(ddl);
	}

	/**
	 * Removes the default role from the specified login.
	 *
	 * @param role The role name.
	 * @param login  The login name.
	 * @throws SQLException
	 */
	public void unsetDefaultRole(String role, String login) throws SQLException {
		useMasterDB();
		String ddl = SQLs.getString("exec sp_modifylogin ''{1}'', ''drop default role'', ''{0}'' ", escapeLiteral(role), escapeLiteral(login));
		_conn.executeCommand(ddl);
	}

	/**
	 * Initialize member and activation Ex relationship. 
	 *
	 * @throws SQLException
	 */
	public void setEx() throws SQLException
	{
		// existing Ex relationship
		String ddl = SQLs.getString("select role_name(object), ''Activation'' "+  
				"from master.dbo.sysattributes "+  
				"where class = 8 and object_info1= {0} and attribute = 1 "+  
				"union select role_name(object_info1), ''Activation'' "+  
				"from master.dbo.sysattributes "+  
				"where class = 8 and object = {0} and attribute = 1 "+  
				"union select role_name(object), ''Membership'' "+  
				"from master.dbo.sysattributes "+  
				"where class = 8 and object_info1= {0} and attribute = 0 "+  
				"union select role_name(object_info1), ''Membership'' "+  
				"from master.dbo.sysattributes "+  
				"where class = 8 and object = {0} and attribute = 0 "+  
				"order by 1 ",
				_roleID);

		// Each existing relationship goes into both _members and _beforeExclusiveValue. If a role
		// is related in both kinds, the later row overwrites the earlier one. Rows are ordered
		// only by name, so which kind survives is not fixed.
		getRSet().open(ddl);
		while (getRSet().getNextRow()) { 
			String[] s = getRSet().getColumnsAsArray();
			_members.put(s[0], s[1]);
			_beforeExclusiveValue.put(s[0], s[1]);
		}
		getRSet().close();

		//rolesNotRelated
		String ddl2 = SQLs.getString("select name from master.dbo.syssrvroles where name not in "+ 
				"(select role_name(a.object) from master.dbo.sysattributes a "+  
				"where a.class = 8 and a.object_info1= {0} and ( a.attribute = 0 or a.attribute = 1 )) "+  
				"and name not in (select role_name(a.object_info1) from master.dbo.sysattributes a "+  
				"where a.class = 8 and a.object = {0} and ( a.attribute = 0 or a.attribute = 1 )) "+  
				"and name != ''{1}'' order by 1 ",
				new Integer(_roleID), escapeLiteral(getName()));

		// Roles with no activation or membership relationship in either direction, other than this
		// role, are marked undecided in _members only.
		getRSet().open(ddl2);
		while (getRSet().getNextRow()) { 
			String[] s = getRSet().getColumnsAsArray();
			_members.put(s[0], ASEUtils.getString("MSG_UNDECIDED"));
		}

		getRSet().close();
	}

	/**
	 * Returns Vector containing all roles which are not in exclusive relationship with this role.
	 *
	 * @return Vector containing all roles that haven't been added to this role exclusive.
	 */
	public Vector getExclusiveAddItems() throws SQLException
	{
		Vector includeInExRelation = new Vector();
		// This is the same query as the second part of setEx, returned as a list instead of
		// stored.
		String ddl = SQLs.getString("select name from master.dbo.syssrvroles where name not in "+ 
				"(select role_name(a.object) from master.dbo.sysattributes a "+  
				"where a.class = 8 and a.object_info1= {0} and ( a.attribute = 0 or a.attribute = 1 )) "+  
				"and name not in (select role_name(a.object_info1) from master.dbo.sysattributes a "+  
				"where a.class = 8 and a.object = {0} and ( a.attribute = 0 or a.attribute = 1 )) "+  
				"and name != ''{1}'' order by 1 ",
				new Integer(_roleID), escapeLiteral(getName()));
		getRSet().open(ddl);
		while (getRSet().getNextRow()) {
			includeInExRelation.addElement(getRSet().getColumnString(1).trim());
		}
		getRSet().close();

		return includeInExRelation;
	}

	/**
	 * Retrieves the exclusive relationship(membership, activation) of this role and the specified role.
	 *
	 * @param role The specified role.
	 * @return The exclusive relationship of this role and the role.
	 */
	public String getMemActChoice(String role) {
		return (String) _members.get(role);
	}

	/**
	 * Alters the exclusive relationship (membership, activation) of this role and the specified role 
	 * in _members hashtable.
	 *
	 * 
	 * @param role A role name.
	 * @param exRole Exclusive relationship of this role and the role, which should be altered to.
	 */
	public void alterMemActChoice(String role, String exRole) {
		_members.put(role, exRole);
	}

	/**
	 * Drops the ex relationship between the specified role and this role.
	 *
	 * @param role This role.
	 * @param exRole The role stays in ex relationship with this role.
	 * @throws SQLException
	 */
	public void dropExclusiveRole(String role, String exRole) throws SQLException
	{
		// The kind comes from _beforeExclusiveValue, not from the current choice in _members.
		useMasterDB();
		String ddl = SQLs.getString("alter role {0} drop exclusive {1} {2} ",
				role, (String) _beforeExclusiveValue.get(exRole), exRole);
		_conn.executeCommand(ddl);
	}

	/**
	 * Add ex relationship between the specified role and this role.
	 *
	 * @param role This role.
	 * @param exRole The role which keeps in ex relationship with this role.
	 * @throws SQLException
	 */
	public void addExclusiveRole(String role, String exRole) throws SQLException {
		useMasterDB();
		// The kind is recorded in _beforeExclusiveValue before the statement runs. If the
		// statement fails, the map still holds the new kind. The choice text goes into the
		// statement as the exclusive kind, so it must be a kind the server accepts there.
		String exRoleValue = getMemActChoice(exRole);
		//modify _beforeExclusiveValue
		_beforeExclusiveValue.put(exRole, exRoleValue);
		String ddl = SQLs.getString("alter role {0} add exclusive {1} {2} ", role, exRoleValue, exRole);
		_conn.executeCommand(ddl);
	}

	/**
	 * Returns all roles that are not in hierarchy with this role.
	 *
	 * @return vector of roles.
	 */
	public Vector getHierarchyAddItems() throws SQLException {
		Vector includeInHierarchy = new Vector();
		// This excludes roles this role already contains directly (attribute 2, this role as
		// object), and this role itself.
		String ddl = SQLs.getString("select name from master.dbo.syssrvroles where name not in "+  
				"(select role_name(a.object_info1) from master.dbo.sysattributes a, master.dbo.syssrvroles r "+  
				"where a.class = 8 and a.object = r.srid and r.srid = {0} "+  
				"and a.attribute = 2 ) and name != role_name({0}) order by 1",
				new Integer(_roleID));

		getRSet().open(ddl);
		while (getRSet().getNextRow()) {
			includeInHierarchy.addElement(getRSet().getColumnString(1).trim());
		}
		getRSet().close();

		return includeInHierarchy;
	}

	/**
	 * Returns sn or non-sn user databases according to configuration.
	 *
	 * @return Sn or non-sn User databases.
	 */
	public List getDBChoice() throws SQLException {
		List dbs = new Vector();

		// On a cluster, this keeps databases bound to the connected instance plus those with no
		// instance name.
		if (getConnection().isCluster()) {
			// keep the databases of the current instance and those bound to no instance
			SDCInstancesCtrSO SDCinsCtr = new SDCInstancesCtrSO(getConnection());
			List snDBs = SDCinsCtr.getSDCNormalDBList(1);
			Iterator iter = snDBs.iterator();
			while (iter.hasNext()) {
				DatabaseSO db = (DatabaseSO) iter.next();
				if ((getConnection().getServerName()).equals(db.getSDCInstanceName()) ||
						db.getSDCInstanceName() == null) {
					dbs.add(db);
				}
			}
		} else {
			DatabasesCtrSO dbCtr = new DatabasesCtrSO(getConnection());
			dbs = dbCtr.getNormalDBList(1);
		}

		return dbs;
	}

	/**
	 * Returns permission on this role in dbName. 
	 *
	 * @param dbName
	 * @return Permissions for this role in dbName.
	 */
	public ASResultSet getCommandPermissionList(String dbName) throws SQLException
	{
		// This builds one row with seven columns, one per action code in the order written. The
		// last code is looked up by name in spt_values. min(protecttype) picks the lowest type
		// when several rows exist and gives null when none exist. dbName goes into the statement
		// unquoted.
		String ddl = SQLs.getString("select (select min(protecttype) from {0}.dbo.sysprotects where id=0 and "+  
				"uid=u.uid and action=203)", dbName, getName());
		ddl += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and "+  
				"uid=u.uid and action=233)", dbName, getName());
		ddl += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and "+  
				"uid=u.uid and action=222)", dbName, getName());
		ddl += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and "+  
				"uid=u.uid and action=236)", dbName, getName());
		ddl += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and "+  
				"uid=u.uid and action=198)", dbName, getName());
		ddl += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and "+  
				"uid=u.uid and action=207)", dbName, getName());
		ddl += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and "+  
				"uid=u.uid and action=(select number from master..spt_values where name = ''Create Encryption Key'' and type = ''T''))", dbName, getName());
		ddl += SQLs.getString("  from {0}.dbo.sysusers u where u.name=''{1}'' ", dbName, escapeLiteral(getName()));

		// The shared result set is returned still open, and the caller must close it. Any other
		// getRSet() use in between would reopen it.
		getRSet().open(ddl);
		return getRSet();
	}


	/**
	 * Grants a general permission to a role.
	 *
	 * @param permType General permission type.
	 * @param dbName The database in which the permission is granted.
	 * @throws SQLException
	 */
	public void grantPermission(String permType, String dbName) throws SQLException {
		// useDB runs even when permType matches no branch. An unmatched permType issues no
		// statement and raises no error.
		useDB(dbName);
		String ddl = "";

		if (permType.equals(MSG_CREATE_DB)) {
			ddl = SQLs.getString("grant create database to {0} ", getName());
			_conn.executeCommand(ddl);				
			// 203 is the first action code read by getCommandPermissionList.
			_conn.resetCommandPermission("203"); 
		}
		else if (permType.equals(MSG_ADD_DEFAULTS_WIZ_TITLE)) {
			ddl = SQLs.getString("grant create default to {0} ", getName());
			_conn.executeCommand(ddl);
		}
		else if (permType.equals(MSG_CREATE_PROCEDURE)) {
			ddl = SQLs.getString("grant create procedure to {0} ", getName());
			_conn.executeCommand(ddl);
		}
		else if (permType.equals(MSG_CREATE_RULE)) {
			ddl = SQLs.getString("grant create rule to {0} ", getName());
			_conn.executeCommand(ddl);
		}
		else if (permType.equals(MSG_CREATE_TABLE)) {
			ddl = SQLs.getString("grant create table to {0} ", getName());
			_conn.executeCommand(ddl);
		}
		else if (permType.equals(MSG_CREATE_VIEW)) {
			ddl = SQLs.getString("grant create view to {0}", getName());
			_conn.executeCommand(ddl);
		}
		else if (permType.equals(MSG_CREATE_ENCRYPTION_KEY)) {
			ddl = SQLs.getString("grant create encryption key to {0}", getName());
			_conn.executeCommand(ddl);
		}
		else if (permType.equals(MSG_ALTER_ENCRYPTION_KEY)) {
			ddl = SQLs.getString("grant alter encryption key to {0}", getName());
			_conn.executeCommand(ddl);
		}
		else if (permType.equals(MSG_DROP_ENCRYPTION_KEY)) {
			ddl = SQLs.getString("grant drop encryption key to {0}", getName());
			_conn.executeCommand(ddl);
		}
	}

	/**
	 * Revokes a general permission from a role.
	 *
	 * @param permType General permission type.
	 * @param dbName The database in which the permission is revoked.
	 * @throws SQLException
	 */
	public void revokePermission(String permType, String dbName) throws SQLException
	{
		// A permType matching no branch issues no statement.
		useDB(dbName);
		String ddl = "";

		if (permType.equals(MSG_CREATE_DB)) {
			ddl = SQLs.getString("revoke create database to {0}", getName());
			_conn.executeCommand(ddl);
			_conn.resetCommandPermission("203"); 
		}
		else if (permType.equals(MSG_ADD_DEFAULTS_WIZ_TITLE)) {
			ddl = SQLs.getString("revoke create default to {0} ", getName());
			_conn.executeCommand(ddl);

		}
		else if (permType.equals(MSG_CREATE_PROCEDURE)) {
			ddl = SQLs.getString("revoke create procedure to {0} ", getName());
			_conn.executeCommand(ddl);

		}
		else if (permType.equals(MSG_CREATE_RULE)) {
			ddl = SQLs.getString("revoke create rule to {0} ", getName());
			_conn.executeCommand(ddl);

		}
		else if (permType.equals(MSG_CREATE_TABLE)) {
			ddl = SQLs.getString("revoke create table to {0} ", getName());
			_conn.executeCommand(ddl);

		}
		else if (permType.equals(MSG_CREATE_VIEW)) {
			ddl = SQLs.getString("revoke create view to {0} ", getName());
			_conn.executeCommand(ddl);
		}
		else if (permType.equals(MSG_CREATE_ENCRYPTION_KEY)) {
			ddl = SQLs.getString("revoke create encryption key to {0}", getName());
			_conn.executeCommand(ddl);
		}
		else if (permType.equals(MSG_ALTER_ENCRYPTION_KEY)) {
			ddl = SQLs.getString("revoke alter encryption key to {0}", getName());
			_conn.executeCommand(ddl);
		}
		else if (permType.equals(MSG_DROP_ENCRYPTION_KEY)) {
			ddl = SQLs.getString("revoke drop encryption key to {0}", getName());
			_conn.executeCommand(ddl);
		}
	}

	/**
	 * Returns initial user table permissions list.
	 *
	 * @param dbName The database name.
	 * @return Initial user table permissions list.
	 */
	public ASResultSet getInitPermission(String dbName) throws SQLException
	{
		String roleName = escapeLiteral(getName());
		// The column order is: name, id, trimmed type, crdate, owner, then nine permission columns
		// in the order of the subqueries. In this method {0} is the role and {1} the database, the
		// reverse of getCommandPermissionList.
		String ddl = SQLs.getString("select o.name, o.id, ltrim(rtrim(o.type)), o.crdate, u.name", 
				roleName, dbName);

		// A sysprotects row counts only if bit 0 of the first byte of columns is set. A null
		// columns value counts, because isnull supplies 0x1.
		ddl += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u "+  
				"where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=193 "+  
				"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, dbName);
		ddl += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u "+  
				"where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=195 "+  
				"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, dbName);
		ddl += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u "+  
				"where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=196 "+  
				"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, dbName);
		ddl += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u "+  
				"where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=197 "+  
				"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, dbName);
		ddl += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u "+  
				"where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=224 "+  
				"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, dbName);
		ddl += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u "+  
				"where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=151 "+  
				"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, dbName);
		ddl += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u "+  
				"where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=(select number from master..spt_values where name = ''Alter Encryption Key'' and type = ''T'') "+  
				"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, dbName);
		ddl += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u "+  
				"where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=(select number from master..spt_values where name = ''Decrypt'' and type = ''T'') "+  
				"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, dbName);
		ddl += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u "+  
				"where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=368 "+  
				"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, dbName);
		// Only {1} appears in this fragment, so the role name argument has no effect here.
		ddl += SQLs.getString("  from {1}.dbo.sysobjects o, {1}.dbo.sysusers u "+  
				"where o.type in (''S'',''U'',''P'',''V'',''XP'',''EK'') and u.uid=o.uid order by 1",
				getName(), dbName);

		// As with getCommandPermissionList, the open shared result set is returned and the caller
		// must close it.
		getRSet().open(ddl);
		return getRSet();
	}


	/**
	 * Grants select privilege on an object to a role.
	 *
	 * @param objName The object name.
	 * @param dbName . The database in which the privilege is granted.
	 * @param owner. The name of object owner.
	 * @throws SQLException
	 */
	public void grantSelect(String objName, String dbName, String owner) throws SQLException
	{
		// The object is qualified as owner.object. Neither name is quoted or escaped.
		useDB(dbName);

		String ddl = SQLs.getString("grant select on {2}.{0} to {1} ", objName, getName(), owner);
		_conn.executeCommand(ddl);
	}

	/**
	 * Revokes select privilege from an object to a role.
	 *
	 * @param objName The object name.
	 * @param dbName. The database in which the privilege is revoked.
	 * @param owner. The name of object owner.
	 * @throws SQLException
	 */
	public void revokeSelect(String objName, String dbName, String owner) throws SQLException {
		useDB(dbName);

		String ddl = SQLs.getString("revoke select on {2}.{0} to {1} ", objName, getName(), owner);
		_conn.executeCommand(ddl);
	}

	/**
	 * Grants insert privilege on an object to a role.
	 *
	 * @param objName The object name.
	 * @param dbName. The database in which the privilege is granted.
	 * @param owner. The name of object owner.
	 * @throws SQLException
	 */
	public void grantInsert(String objName, String dbName, String owner) throws SQLException
	{
		useDB(dbName);

		String ddl = SQLs.getString("grant insert on {2}.{0} to {1} ", objName, getName(), owner);
		_conn.executeCommand(ddl);
	}

	/**
	 * Revokes insert privilege from an object to a role.
	 *
	 * @param obj The object name.
	 * @param dbName. The database in which the privilege is revoked.
	 * @param owner. The name of object owner.
	 * @throws SQLException
	 */
	public void revokeInsert(String obj, String dbName, String owner) throws SQLException {
		useDB(dbName);

		String ddl = SQLs.getString("revoke insert on {2}.{0} to {1} ", obj, getName(), owner);
		_conn.executeCommand(ddl);
	}

	/**
	 * Grants delete privilege on an object to a role.
	 *
	 * @param objName The object name.
	 * @param dbName. The database in which the privilege is granted.
	 * @param owner. The name of object owner.
	 * @throws SQLException
	 */
	public void grantDelete(String objName, String dbName, String owner) throws SQLException
	{
		useDB(dbName);

		String ddl = SQLs.getString("grant delete on {2}.{0} to {1} ", objName, getName(), owner);
		_conn.executeCommand(ddl);
	}

	/**
	 * Revokes delete privilege from an object to a role.
	 *
	 * @param objName The object name.
	 * @param dbName. The database in which the privilege is revoked.
	 * @param owner. The name of object owner.
	 * @throws SQLException
	 */
	public void revokeDelete(String objName, String dbName, String owner) throws SQLException
	{
		useDB(dbName);

		String ddl = SQLs.getString("revoke delete on {2}.{0} to {1} ", objName, getName(), owner);
		_conn.executeCommand(ddl);
	}

	/**
	 * Grants update privilege on an object to a role.
	 *
	 * @param objName The object name.
	 * @param dbName. The database in which the privilege is granted.
	 * @param owner. The name of object owner.
	 * @throws SQLException
	 */
	public void grantUpdate(String objName, String dbName, String owner) throws SQLException
	{
		useDB(dbName);

		String ddl = SQLs.getString("grant update on {2}.{0} to {1} ", objName, getName(), owner);
		_conn.executeCommand(ddl);
	}

	/**
	 * Revokes update privilege from an object to a role.
	 *
	 * @param objName The object name.
	 * @param dbName. The database in which the privilege is revoked.
	 * @param owner. The name of object owner.
	 * @throws SQLException
	 */
	public void revokeUpdate(String objName, String dbName, String owner) throws SQLException
	{
		useDB(dbName);

		String ddl = SQLs.getString("revoke update on {2}.{0} to {1} ", objName, getName(), owner);
		_conn.executeCommand(ddl);

	}

	/**
	 * Grants reference privilege on an object to a role.
	 *
	 * @param objName The object name.
	 * @param dbName. The database in which the privilege is granted.
	 * @param owner. The name of object owner.
	 * @throws SQLException
	 */
	public void grantReference(String objName, String dbName, String owner) throws SQLException
	{
		useDB(dbName);

		String ddl = SQLs.getString("grant references on {2}.{0} to {1} ", objName, getName(), owner);
		_conn.executeCommand(ddl);
	}

	/**
	 * Revokes reference privilege from an object to a role.
	 *
	 * @param objName The object name.
	 * @param dbName. The database in which the privilege is revoked.
	 * @param owner. The name of object owner.
	 * @throws SQLException
	 */
	public void revokeReference(String objName, String dbName, String owner) throws SQLException
	{
		useDB(dbName);

		String ddl = SQLs.getString("revoke references on {2}.{0} to {1} ", objName, getName(), owner);
		_conn.executeCommand(ddl);
	}

	/**
	 * Grants execute privilege on an object to a role.
	 *
	 * @param objName The object name.
	 * @param dbName. The database in which the privilege is granted.
	 * @param owner. The name of object owner.
	 * @throws SQLException
	 */
	public void grantProcedure(String objName, String dbName, String owner) throws SQLException
	{
		useDB(dbName);

		String ddl = SQLs.getString("grant execute on {2}.{0} to {1} ", objName, getName(), owner);
		_conn.executeCommand(ddl);
	}

	/**
	 * Revokes execute privilege from an object to a role.
	 *
	 * @param objName The object name.
	 * @param dbName. The database in which the privilege is revoked.
	 * @param owner. The name of object owner.
	 * @throws SQLException
	 */
	public void revokeProcedure(String objName, String dbName, String owner) throws SQLException
	{
		useDB(dbName);

		String ddl = SQLs.getString("revoke execute on {2}.{0} to {1} ", objName, getName(), owner);
		_conn.executeCommand(ddl);
	}

	/**
	 * Grants encryption permission on an object to a role.
	 *
	 * @param objName The object name.
	 * @param dbName. The database in which the privilege is granted.
	 * @param owner. The name of object owner.
	 * @throws SQLException
	 */
	public void grantAlterEncryptionKey(String objName, String dbName, String owner) throws SQLException
	{
		useDB(dbName);

		String ddl = SQLs.getString("grant alter encryption key on {2}.{0} to {1} ", objName, getName(), owner);
		_conn.executeCommand(ddl);
	}

	/**
	 * Revokes encryption permission from an object to a role.
	 *
	 * @param objName The object name.
	 * @param dbName. The database in which the privilege is revoked.
	 * @param owner. The name of object owner.
	 * @throws SQLException
	 */
	public void revokeAlterEncryptionKey(String objName, String dbName, String owner) throws SQLException
	{
		useDB(dbName);

		String ddl = SQLs.getString("revoke alter encryption key on {2}.{0} to {1} ", objName, getName(), owner);
		_conn.executeCommand(ddl);
	}

	/**
	 * Grants decrypt permission on an object to a role.
	 *
	 * @param objName The object name.
	 * @param dbName. The database in which the privilege is granted.
	 * @param owner. The name of object owner.
	 * @throws SQLException
	 */
	public void grantDecrypt(String objName, String dbName, String owner) throws SQLException
	{
		useDB(dbName);

		String ddl = SQLs.getString("grant decrypt on {2}.{0} to {1} ", objName, getName(), owner);
		_conn.executeCommand(ddl);
	}

	/**
	 * Revokes decrypt permission from an object to a role.
	 *
	 * @param objName The object name.
	 * @param dbName. The database in which the privilege is revoked.
	 * @param owner. The name of object owner.
	 * @throws SQLException
	 */
	public void revokeDecrypt(String objName, String dbName, String owner) throws SQLException
	{
		useDB(dbName);

		String ddl = SQLs.getString("revoke decrypt on {2}.{0} to {1} ", objName, getName(), owner);
		_conn.executeCommand(ddl);
	}

	/**
	 * Grants transfer table permission on an object to a role.
	 *
	 * @param objName The object name.
	 * @param dbName. The database in which the privilege is granted.
	 * @param owner. The name of object owner.
	 * @throws SQLException
	 */
	public void grantTransfer(String objName, String dbName, String owner) throws SQLException
	{
		useDB(dbName);

		String ddl = SQLs.getString("grant transfer table on {2}.{0} to {1} ", objName, getName(), owner);
		_conn.executeCommand(ddl);
	}

	/**
	 * Revokes transfer table permission on an object to a role.
	 *
	 * @param objName The object name.
	 * @param dbName. The database in which the privilege is revoked.
	 * @param owner. The name of object owner.
	 * @throws SQLException
	 */
	public void revokeTransfer(String objName, String dbName, String owner) throws SQLException
	{
		useDB(dbName);

		String ddl = SQLs.getString("revoke transfer table on {2}.{0} to {1} ", objName, getName(), owner);
		_conn.executeCommand(ddl);
	}


	/**
	 * Copies _contents hashtable to _oldContents. 
	 */
	public void copyHashtable() {
		// This is a shallow clone, but the values are Strings and alterRoleStatus replaces them
		// rather than mutating them. Later edits to _contents therefore do not reach this
		// snapshot.
		_oldContents = (Hashtable)_contents.clone();
	}

	/**
	 * Retrieves the status of a role.
	 *
	 * @param login The login name retrieved.
	 * @return The status of the role associated with the specified login.
	 */
	public String getOldRoleStatus(String login) {
		return (String) _oldContents.get(login);
	}

	/**
	 * Return a Vector containing the login name and the role status of the login
	 * 
	 * @param login The login name
	 * @return A vector containnig the login name and the role status of the login
	 */
	public Vector rowByName(String login) {
		Vector oneRow = new Vector();
		// The status comes from _contents. The two-argument form below does no lookup and wraps no
		// JLabel.
		oneRow.addElement(new JLabel(login, LoginBO.LOGIN_ICON, JLabel.CENTER));
		oneRow.addElement(getRoleStatus(login));
		return oneRow;
	}
	
	/**
	 * Return a Vector containing the login name and the role status of the login
	 * 
	 * @param login The login name
	 * @param status The role status of the login
	 * @return A vector containnig the login name and the role status of the login
	 */
	public Vector rowByName(String login, String status) {
		Vector oneRow = new Vector();
		oneRow.addElement(login);
		oneRow.addElement(status);
		return oneRow;
	}
	
	/**
	 * Returns a string that concatenated the mapped agent roles using ", " as a delimiter.
	 * 
	 * @return string of mapped agent roles
	 */
	public String getMappedAgentRoles() {
		return _mappedAgentRoles;
	}

	/**
	 *
	 *@return Object[] - Role Name, Password status, Mapped Agent Roles
	 */
	@Override
	public Object[] getAttributes() {
		ServerSO server = _rolesCtrSO.getServer();
		// The decrypted value is looked up as a message key for display. The result is an Object[]
		// of three entries when the server is UAF-monitored, otherwise a String[] of two. Callers
		// must check the length.
		String pwd = ASEUtils.getString(ASEUtils.decryptPassword(_encryptPassword));
		if (server.isUAFMonitored()) {
			return new Object[] {getName(), pwd, getMappedAgentRoles()};
		}
		else {
			return new String[] {getName(), pwd};
		}
	}

	/**
	 * Returns Vectors containing user names and their own role status.
	 *
	 * @param   names - A vector of names.
	 * @return  A vector used as argument for DefaultTableModel.
	 */
	public Vector getVectorSelections(Vector names) {
		Vector rows = new Vector();

		for (int i = 0; i < names.size(); i++){
			Vector oneRow = new Vector();
			// Names stay plain Strings here, unlike getVectorToArray, which wraps them in JLabels.
			oneRow.addElement(names.elementAt(i));
			oneRow.addElement(getRoleStatus((String)names.elementAt(i)));
			rows.addElement(oneRow);
		}

		return rows;
	}


	/** 
	 *Get the role object by role name
	 * @param roleName
	 * @return RoleSO with the name specified
	 * @throws Exception
	 */
	public RoleSO getRole(String roleName) throws Exception {
		// This reloads every role through the container on each call and matches the name exactly.
		// It returns null when no role matches. The cast requires open to return a Vector.
		Vector v = (Vector)_rolesCtrSO.open(1, null);

		for (int i=0; i<v.size(); i++) {
			if (((RoleSO) v.elementAt(i)).getName().equals(roleName)) {
				return (RoleSO) v.elementAt(i);
			}          
		}

		return null;
	}

	/*
	 * Get minimum password length configuration
	 */
	public int getConfigMinPasswordLength() throws SQLException {
		return getConnection().getSPConfigRunValue("minimum password length");
	}

	/**
	 * Returns a translated string indicating the object type.
	 * 
	 * @return the role type.
	 */
	@Override
	public String getDisplayType() {
		return ASEUtils.getString("MSG_ROLE_TYPE");
	}

	/**
	 * Returns all user tables in database dbName. 
	 *
	 * @param dbName
	 * @return table list
	 */
	public Enumeration getTableList(String dbName) throws SQLException {
		// _tableHT is cleared on every call and filled with keys like "dbo.sales" mapped to the
		// object id string. The returned Enumeration reads the live table, so a later call changes
		// it. Hashtable key order is unspecified, so the query's "order by 1" is not kept.
		_tableHT.clear();
		String ddl = SQLs.getString("select o.name, o.id, u.name from {0}.dbo.sysobjects o, "+  
				"{0}.dbo.sysusers u where o.type in (''S'',''U'') "+  
				"and u.uid=o.uid order by 1", dbName);

		getRSet().open(ddl);
		while (getRSet().getNextRow()) {
			_tableHT.put(getRSet().getColumnString(3) + "." + getRSet().getColumnString(1), getRSet().getColumnString(2));
		}
		getRSet().close();

		return _tableHT.keys();
	}

	public ServerBO getServerBO() {
		return ContainerViewBO.getServerBO(getConnection());
	}

	public DatabaseBO getDatabaseBO(String dbName) {
		return ContainerViewBO.getDatabaseBO(getServerBO(), dbName);
	}

	/**
	 * Sets column role permissions and column public permissions.
	 *
	 * @param dbName
	 * @param tableName
	 * @param tableOwner
	 * @param defaultPermission
	 */
	public void setPermissionLists(String dbName, String tableName, String tableOwner, int defaultPermission) throws SQLException {
		// This builds one ColumnPermission for the role and one for public per column, in
		// syscolumns row order. Both lists are replaced by new Vectors, so lists returned earlier
		// are not changed. Example: for one column, "grant select" with grant option plus "grant
		// update" gives privileges 1|8 = 9 and grantable 1.
		final int C_GRANTOR  = 0,
		C_GRANTEE = 1, 
		C_ACTION = 2,
		C_PERMISSION = 3,
		C_PERM_FACT = 4,
		C_COLUMN = 5,
		C_WITH_OPTION = 6;

		_columnRolePermissionList = new Vector();
		_columnPublicPermissionList = new Vector();
		// get all ddls of roles or user for ColPermission dlg box config.
		Vector colsPermission = Utility.getColsPermission(_conn, dbName, tableOwner + "." + tableName, getName());

		// get all column names from systables
		String ddl = SQLs.getString("select name from {0}.dbo.syscolumns where id=object_id(''{1}'')", dbName, escapeLiteral(dbName + "." + tableOwner + "." + tableName));
		getRSet().open(ddl);
		Vector columnNames = new Vector();
		while (getRSet().getNextRow()) {
			columnNames.add(getRSet().getColumnString(1));
		}
		getRSet().close();

		for (int i = 0; i < columnNames.size(); i++) {
			String col = (String)columnNames.elementAt(i);
			// privilege bits: select 1, update 8, references 0x20, decrypt 0x80
			int role_column_privileges = 0;
			int role_column_grantable = 0;

			int public_column_privileges = 0;
			int public_column_grantable = 0;

			boolean select_revoked = false;
			boolean update_revoked = false;
			boolean references_revoked = false;
			boolean delete_revoked = false;
			boolean pub_select_revoked = false;
			boolean pub_update_revoked = false;
			boolean pub_references_revoked = false;
			boolean pub_delete_revoked = false;

			for (int j = 0; j < colsPermission.size(); j++) {
				Vector record = (Vector) colsPermission.elementAt(j);
				String grantee = (String) record.elementAt(C_GRANTEE);
				String column = (String) record.elementAt(C_COLUMN);
				String grantor = (String) record.elementAt(C_GRANTOR);
				String action = (String) record.elementAt(C_ACTION);
				// Boolean.valueOf yields true only for "true", ignoring case. Any other value, or
				// null, means no grant option.
				boolean withGrant = Boolean.valueOf((String)record.elementAt(C_WITH_OPTION)).booleanValue();
				String privilege = (String) record.elementAt(C_PERMISSION);

				// A permission row whose column is "all" (any case) applies to every column. Other
				// column names must match exactly, including case.
				if ( column.equals(col) || column.equalsIgnoreCase("all")) {
					// If this role is itself named "public", a row matches both this block and the
					// public block below.
					if (grantee.equals(getName())) { // it is role's permission
						if (privilege.equals("select")) {
							if (action.equals("grant")) {
								role_column_privileges |= 1;
								if (withGrant) {
									role_column_grantable |= 1;
								}
							} else if (action.equals("revoke")){
								select_revoked = true;
							}
						} else if (privilege.equals("update")) {
							if (action.equals("grant")) {
								role_column_privileges |= 8;
								if (withGrant) {
									role_column_grantable |= 8;
								}
							} else if (action.equals("revoke")){
								update_revoked = true;
							}
						} else if (privilege.equals("references")) {
							if (action.equals("grant")) {
								role_column_privileges |= 0x20;
								if (withGrant) {
									role_column_grantable |= 0x20;
								}
							} else if (action.equals("revoke")){
								references_revoked = true;
							}
						}
						else if (privilege.equals("decrypt")) {
							if (action.equals("grant")) {
								role_column_privileges |= 0x80;
								if (withGrant) {
									role_column_grantable |= 0x80;
								}
							} else if (action.equals("revoke")){
								delete_revoked = true;
							}
						}
					}
					if (grantee.equals("public")) {
						if (privilege.equals("select")) {
							if (action.equals("grant")) {
								public_column_privileges |= 1;
								if (withGrant) {
									public_column_grantable |= 1;
								}
							} else if (action.equals("revoke")){
								pub_select_revoked = true;
							}
						} else if (privilege.equals("update")) {
							if (action.equals("grant")) {
								public_column_privileges |= 8;
								if (withGrant) {
									public_column_grantable |= 8;
								}
							} else if (action.equals("revoke")){
								pub_update_revoked = true;
							}
						} else if (privilege.equals("references")) {
							if (action.equals("grant")) {
								public_column_privileges |= 0x20;
								if (withGrant) {
									public_column_grantable |= 0x20;
								}
							} else if (action.equals("revoke")){
								pub_references_revoked = true;
							}
						}
						else if (privilege.equals("decrypt")) {
							if (action.equals("grant")) {
								public_column_privileges |= 0x80;
								if (withGrant) {
									public_column_grantable |= 0x80;
								}
							} else if (action.equals("revoke")){
								pub_delete_revoked = true;
							}
						}
					}
				}
			}

			ColumnPermission clps = new ColumnPermission(role_column_privileges, false, role_column_grantable); 
			clps.setIdentity(col, tableName, tableOwner);    
			clps.initializeSelectRevoke(select_revoked);
			clps.initializeUpdateRevoke(update_revoked);
			clps.initializeReferenceRevoke(references_revoked);
			clps.initializeDecryptRevoke(delete_revoked);
			_columnRolePermissionList.addElement(clps);

			ColumnPermission clps2 = new ColumnPermission(public_column_privileges, false, public_column_grantable);
			clps2.setIdentity(col, tableName, tableOwner);    
			clps2.initializeSelectRevoke(pub_select_revoked);
			clps2.initializeUpdateRevoke(pub_update_revoked);
			clps2.initializeReferenceRevoke(pub_references_revoked);
			clps2.initializeDecryptRevoke(pub_delete_revoked);
			_columnPublicPermissionList.addElement(clps2);
		}
	}

	public Vector getColumnRolePermissionList() {
		return _columnRolePermissionList;
	}

	public Vector getColumnPublicPermissionList() {
		return _columnPublicPermissionList;
	}

	@Override
	public SOItemInterface duplicate() {
		// _status and the cached tables are not copied. The copy holds a null _status until load
		// is called.
		RoleSO role = new RoleSO(getConnection(), getName(), _rolesCtrSO);
		role._encryptPassword = _encryptPassword;
		role._roleID = _roleID;
		role._mappedAgentRoles = _mappedAgentRoles;

		return role;
	}

	/** 
	 * Determines if this object is the default objects in Sybase
	 *
	 * @return true if this is a default Sybase role
	 */
	public boolean isSystemObject()
	{
		// Matching is exact and case-sensitive.
		String name = getName();
		return name.equals(DTM_TM_ROLE) || name.equals(HA_ROLE) || name.equals(NAVIGATOR_ROLE) || 
			   name.equals(OPER_ROLE) || name.equals(REPLICATION_ROLE) || name.equals(SA_ROLE) ||
			   name.equals(SSO_ROLE) || name.equals(SYBASE_TS_ROLE); 
	}

	public boolean isNativeSystemObject()
	{
		String name = getName();
		// keycustodian_role is in neither check, so includeDelete returns true for it.
		return isSystemObject() || name.equals(MON_ROLE) || name.equals(WEBSERVICES_ROLE) ||
				name.equals(JS_ADMIN_ROLE) || name.equals(JS_CLIENT_ROLE) || name.equals(JS_USER_ROLE) ||
				name.equals(MESSAGING_ROLE);
	}

	/**
	 * The include delete property of the role object. Returns false if the object is a system defined Role.
	 */
	@Override
	public boolean	includeDelete() {
		// Native system roles never offer delete.
		return !isNativeSystemObject();
	}

	/**
	 * Enable delete is true when the connection has the security officer role.
	 * 
	 * return Returns true if the connection has the security officer role
	 */
	@Override
	public boolean enableDelete(){
		// This depends only on the connection's sso role, not on includeDelete.
		return getConnection().hasSSORole();
	}

	/**
	 * Checks the role status for the expired password bit.
	 *
	 * @return true if the role password has expired
	 */
	public boolean isPasswordExpired() {
		// An empty status reads as not expired. A non-numeric status throws NumberFormatException.
		// Example: status "6" has bit 4 set, so it is expired; "2" is not.
		if (_status.length() == 0) return false;
		
		return (Integer.parseInt(_status) & SY_ROLE_PASSWORD_EXPIRED) != 0;
	}
	
	/**
	 * Expire role password. 
	 */
	public void expireRolePassword() throws SQLException {
		// No useMasterDB here; the command runs in whatever database is current.
		String cmd =
			SQLs.getString("exec sp_passwordpolicy ''expire role passwords'', ''{0}''", escapeLiteral(getName()));
		_conn.executeCommand(cmd);	
	}

	/**
	 * Doubles single quotes so that the value can stand inside a quoted SQL string literal.
	 */
	private static String escapeLiteral(String value) {
		// Example: O'Brien becomes O''Brien. null is returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}
	
	public boolean canGenerateDDL() {
		// Either the sa or the sso role is enough.
		return (_conn.hasSARole() || _conn.hasSSORole());
	}	
}
