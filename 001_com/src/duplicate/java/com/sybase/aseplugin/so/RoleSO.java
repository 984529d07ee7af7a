/*
 * Manages one server role through an ASConnection: creating and dropping it, its password, which
 * logins hold it and as default, its mutual exclusivity with other roles, and its command, object
 * and column permissions in a chosen database. load supplies the password and numeric role id that
 * most queries filter on. Several methods fill in-memory tables that later methods read.
 * setRoleStatus fills the login table that alterRole consults, copyHashtable snapshots it, setEx
 * fills the exclusivity tables that addExclusiveRole and dropExclusiveRole use, and
 * setPermissionLists fills the column lists that its two getters return. Read methods return
 * Vectors of two-element rows or an open ASResultSet.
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

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Relies on the base class for getName, _conn, getRSet, useDB and useMasterDB; every write method
 * switches database first and then runs a single SQL command built with SQLs.getString.
 */
public class RoleSO extends ASEBaseItemSO {

	public static final String DTM_TM_ROLE="dtm_tm_role";
	public static final String HA_ROLE="ha_role";
	public static final String NAVIGATOR_ROLE="navigator_role";
	public static final String OPER_ROLE="oper_role";
	public static final String REPLICATION_ROLE="replication_role";
	public static final String SA_ROLE="sa_role";
	public static final String SSO_ROLE="sso_role";
	public static final String SYBASE_TS_ROLE="sybase_ts_role";
	public static final String MON_ROLE = "mon_role";


	protected static int NAME=0;
	/**
	 * Holds whatever load or setPassword stored. create treats the empty string as "no password",
	 * while isPwdRequired treats only the exact text "Yes" as having one.
	 */
	private String _password="";
	/**
	 * Maps login name to the localized yes/no text for this role. It is filled by setRoleStatus,
	 * edited in memory by alterRoleStatus, and read by alterRole to choose between adding and
	 * dropping the default role.
	 */
	private Hashtable _contents=new Hashtable();
	/**
	 * Snapshot of _contents taken by copyHashtable, so the status a login had before edits can
	 * still be looked up with getOldRoleStatus.
	 */
	private Hashtable _oldContents=new Hashtable();
	/**
	 * Maps another role's name to "Activation", "Membership" or the MSG_UNDECIDED text. setEx
	 * loads it and alterMemActChoice edits it; addExclusiveRole reads the choice from here.
	 */
	private Hashtable _members=new Hashtable();
	/**
	 * Keeps the exclusivity label each role was last stored with. dropExclusiveRole must repeat
	 * that same label, so addExclusiveRole records it here before running its command.
	 */
	private Hashtable _beforeExclusiveValue=new Hashtable();


	/**
	 * Numeric role id parsed in load. The login, exclusivity and hierarchy queries match it
	 * against srid, object and object_info1; if load was never called it stays 0.
	 */
	private int _roleID;
	/**
	 * Per-column permission objects for this role and for public, rebuilt by setPermissionLists.
	 * The two lists are index-aligned, one entry per table column.
	 */
	private Vector _columnRolePermissionList = new Vector();
	private Vector _columnPublicPermissionList = new Vector();

	/**
	 * Maps "owner.table" to the table id as text; it is cleared and refilled by each getTableList
	 * call.
	 */
	private Hashtable _tableHT=new Hashtable();

	/**
	 * Localized labels resolved once per instance. grantPermission and revokePermission choose
	 * their SQL by comparing the perm argument to these exact strings, so callers must pass the
	 * same texts.
	 */
	private String	MSG_CREATE_DB = MessageText.getString("MSG_CREATE_DB");
	private String MSG_ADD_DEFAULTS_WIZ_TITLE = MessageText.getString("MSG_ADD_DEFAULTS_WIZ_TITLE");
	private String MSG_CREATE_PROCEDURE = MessageText.getString("MSG_CREATE_PROCEDURE");
	private String MSG_CREATE_RULE = MessageText.getString("MSG_CREATE_RULE");
	private String MSG_CREATE_TABLE = MessageText.getString("MSG_CREATE_TABLE");
	private String MSG_CREATE_VIEW = MessageText.getString("MSG_CREATE_VIEW");
	private String MSG_CREATE_ENCRYPTION_KEY = MessageText.getString("MSG_CREATE_ENCRYPTION_KEY");
	private String MSG_ALTER_ENCRYPTION_KEY = MessageText.getString("MSG_ALTER_ENCRYPTION_KEY");
	private String MSG_DROP_ENCRYPTION_KEY=MessageText.getString("MSG_DROP_ENCRYPTION_KEY");

	/**
	 * Positions in the String[] row passed to load: index 1 is the password field and index 2 is
	 * the role id.
	 */
	private int PASSWORD=1;
	private int ROLE_ID=2;

	/**
	 * Constructor
	 * @param name String
	 * @param parent RolesCtrSO
	 */
	public RoleSO(ASConnection conn, String name, RolesCtrSO parent) {
		super( conn, name, parent );
	}

	public RoleSO(ASConnection conn, RolesCtrSO parent){
		super( conn, parent );
	}

	/**
	 * Expects a String[] with at least three entries. Index 0 is not read here, and a non-numeric
	 * id at index 2 throws NumberFormatException before _roleID is assigned, although _password
	 * has already been overwritten by then.
	 */
	public void load( Object data )
	{
		String[] sa = (String[]) data;
		_password = sa[PASSWORD];
		_roleID = new Integer(sa[ROLE_ID]).intValue();
	}

	/**
	 * Create a new role
	 * @throws SQLException
	 */
	public void create() throws SQLException
	{
		String cmd;
		// An empty password gives a plain create role. Otherwise the password is placed inside a
		// quoted literal after escapeLiteral doubles its quotes.
		if (_password.equals(""))
			cmd = SQLs.getString( "create role {0} ", getName());
		else
			cmd = SQLs.getString( "create role {0} with passwd ''{1}'' ", getName(), escapeLiteral(_password) );
		// The database switch must come before the command on the shared connection, because the
		// command runs in whatever database is current.
		useMasterDB();
		_conn.executeCommand( cmd );
	}

	/**
	 * Doubles every single quote so the value can sit inside a quoted SQL literal; for example,
	 * ab'c becomes ab''c. A null value is returned as null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}

	/**
	 * Drop a role
	 * @throws SQLException
	 */
	public void remove() throws SQLException
	{
		useMasterDB();
		String cmd = SQLs.getString( "drop role {0} ", getName());
		_conn.executeCommand( cmd );
	}

	public String getPassword(){
		return _password;
	}

	public void setPassword(String password){
		_password = password;
	}

	
	/**
	 * Check if password is required
	 * @return boolean
	 */
	public boolean isPwdRequired() {

		// Returns true only when the stored value is exactly "Yes"; any real password text,
		// including the empty string, gives false.
		if(_password.equals("Yes")){
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Drop a password
	 * @throws SQLException
	 */
	public void dropPassword() throws SQLException
	{
		useMasterDB();
		String cmd = SQLs.getString( "alter role {0} drop passwd ", getName());
		_conn.executeCommand( cmd );
	}

	/**
	 * Add a password
	 * @param password String
	 * @throws SQLException
	 */
	public void addPassword(String password) throws SQLException {
		useMasterDB();
		String cmd = SQLs.getString( "alter role {0} add passwd ''{1}'' ", getName(), escapeLiteral(password));
		_conn.executeCommand( cmd );

	}

	/**
	 * Change a password
	 * @param password String
	 * @throws SQLException
	 */
    public void changePassword(String password) throws SQLException {
		// The drop is issued only when isPwdRequired is true, and the add is always issued. If
		// addPassword then fails, the old password has already been dropped.
		if (isPwdRequired()==true) {
			dropPassword();

		}
		addPassword(password);
	}

	/**
	 * Get Logins
	 * @throws SQLException
	 * @return Vector
	 */
	public Vector getLogins() throws SQLException {

		Vector items = new Vector();

		// Lists logins holding the role: status 1 rows are labelled with MSG_YES and status 0 rows
		// with MSG_NO, merged by union and sorted by name. Rows with any other status value are
		// left out.
		String cmd = SQLs.getString(
			"select l.name, ''{1}''" +
			" from master.dbo.syslogins l, master.dbo.sysloginroles lr" +
			" where lr.srid = {0}" +
			" and l.suid = lr.suid" +
			" and lr.status = 1" +
			" union" +
			" select l.name, ''{2}''" +
			" from master.dbo.syslogins l, master.dbo.sysloginroles lr" +
			" where lr.srid = {0}" +
			" and l.suid = lr.suid and lr.status = 0 order by 1 ",
			new Integer(_roleID), MessageText.getString("MSG_YES"), MessageText.getString("MSG_NO"));

		// Each result row becomes a two-element Vector [login, yes/no text], with both values
		// trimmed.
		ASResultSet rset = getRSet();
		rset.open( cmd );
		while( rset.getNextRow() )
		{
			Vector row = new Vector();
			row.addElement(rset.getColumnString(1).trim());
			row.addElement(rset.getColumnString(2).trim());
			items.addElement(row);
		}
		rset.close();

		return items;
	}

	/**
	 * Get role hierarchy
	 * @throws SQLException
	 * @return Vector
	 */
	public Vector getHierarchy() throws SQLException {

		Vector items = new Vector();
		// Runs sp_displayroles with expand_down for this role's name and keeps only the first two
		// columns of each row.
		String cmd = SQLs.getString( "sp_displayroles {0}, expand_down ",getName());
		ASResultSet rset = getRSet();
		rset.open( cmd );
		while( rset.getNextRow() )
		{
			Vector row = new Vector();
			row.addElement(rset.getColumnString(1).trim());
			row.addElement(rset.getColumnString(2).trim());
			items.addElement(row);
		}
		rset.close();

		return items;
	}

	/**
	 * Get role member -- Activation/Membership
	 * @throws SQLException
	 * @return Vector
	 **/
	public Vector getEx() throws SQLException {

		Vector items = new Vector();
		// A pair of roles may be stored with this role either in object or in object_info1, so
		// each label is queried in both directions. Attribute 1 rows are labelled Activation,
		// attribute 0 rows Membership, and role_name turns the other side's id into a name.
		String cmd = SQLs.getString(
			"select role_name(object), ''Activation''" +
			" from master.dbo.sysattributes" +
			" where class = 8" +
			" and object_info1= {0}" +
			" and attribute = 1" +
			" union" +
			" select role_name(object_info1), ''Activation''" +
			" from master.dbo.sysattributes" +
			" where class = 8" +
			" and object = {0}" +
			" and attribute = 1" +
			" union" +
			" select role_name(object), ''Membership''" +
			" from master.dbo.sysattributes" +
			" where class = 8" +
			" and object_info1= {0}" +
			" and attribute = 0" +
			" union" +
			" select role_name(object_info1), ''Membership''" +
			" from master.dbo.sysattributes" +
			" where class = 8" +
			" and object = {0}" +
			" and attribute = 0" +
			" order by 1 ",
			_roleID);

		ASResultSet rset = getRSet();
		rset.open(cmd);
		while(rset.getNextRow())
		{
			Vector row = new Vector();
			row.addElement(rset.getColumnString(1).trim());
			row.addElement(rset.getColumnString(2).trim());
			items.addElement(row);
		}
		rset.close();
		return items;
	}

	/**
	 * Load the role status of every login
	 * @throws SQLException
	 */
	public void setRoleStatus() throws SQLException {

		// Puts every login that does not hold the role into _contents with MSG_NO.
		String cmd = SQLs.getString("select name, ''{1}''" +
							  " from master.dbo.syslogins" +
							  " where suid not in" +
							  " (select suid from master.dbo.sysloginroles where srid ={0})" +
							  " order by 1",new Integer(_roleID), MessageText.getString("MSG_NO"));

		ASResultSet rset = getRSet();
		rset.open( cmd );
		while( rset.getNextRow() ){
			String[] sa = rset.getColumnsAsArray();
			_contents.put(sa[0], sa[1]);
		}
		rset.close();

		// Then adds the holders with the yes/no text from their status. Run second, these puts
		// overwrite nothing from the first pass, since the first pass excluded every holder.
		String cmd1 = SQLs.getString("select l.name, ''{1}''" +
				" from master.dbo.syslogins l, master.dbo.sysloginroles lr" +
				" where lr.srid = {0}" +
				" and l.suid = lr.suid" +
				" and lr.status = 1" +
				" union" +
				" select l.name, ''{2}''" +
				" from master.dbo.syslogins l, master.dbo.sysloginroles lr" +
				" where lr.srid = {0}" +
				" and l.suid = lr.suid and lr.status = 0 order by 1 ",
				new Integer(_roleID), MessageText.getString("MSG_YES"), MessageText.getString("MSG_NO"));

		ASResultSet rset1 = getRSet();
		rset1.open( cmd1 );
		while( rset1.getNextRow() ){
			String[] sa1 = rset1.getColumnsAsArray();
			_contents.put(sa1[0], sa1[1]);
		}
		rset1.close();
	}

	public String getRoleStatus(String loginName){
		// Returns null for a login that neither setRoleStatus nor alterRoleStatus has stored.
		return (String) _contents.get(loginName);
	}

	public void alterRoleStatus(String loginName,String status){
		// Changes only the in-memory table; nothing reaches the server until alterRole reads this
		// value.
		_contents.put(loginName,status);
	}

	/**
	 * Get the logins which have not been granted this role
	 * @throws SQLException
	 * @return Vector
	 */
	public Vector getAddItems () throws SQLException {
		Vector items=new Vector();
		// Only the first column, the login name, is kept. The MSG_NO text selected in the second
		// column is ignored here.
		String cmd = SQLs.getString("select name, ''{1}'' from master.dbo.syslogins where suid not in (select suid from master.dbo.sysloginroles where srid ={0}) order by 1", new Integer(_roleID), MessageText.getString("MSG_NO") );
		ASResultSet rset = getRSet();
		rset.open( cmd );

		while( rset.getNextRow() ){
			items.addElement(rset.getColumnString(1).trim());
		}
		rset.close();
		return items;
	}
	/**
	 * Change Vector to a 2-D array
	 * @param roles Vector
	 * @return Vector
	 */
	public Vector getVectorToArray(Vector roles) {
		// Pairs each name with its current entry in _contents, giving rows such as [login1,
		// MSG_YES text]. Names absent from _contents get null as their status.
		Vector vector = new Vector();
		for (int index = 0; index < roles.size(); index++) {
			Vector role = new Vector();
			role.addElement(roles.elementAt(index));
			role.addElement(getRoleStatus((String)roles.elementAt(index)));
			vector.addElement(role);
		}
		return vector;
	}

	/**
	 * Grants and revokes use the currentRole argument rather than this object's name, so the same
	 * object can apply any role to any login.
	 */
	public void revokeRole(String currentRole,String currentLogin) throws SQLException {

		useMasterDB();
		String cmd= SQLs.getString("revoke role {0} from {1} ", currentRole, currentLogin );
		_conn.executeCommand( cmd );
	}

	public void grantRole(String currentRole,String currentLogin) throws SQLException {

		useMasterDB();
		String cmd = SQLs.getString("grant role {0} to {1} ", currentRole, currentLogin);
		_conn.executeCommand( cmd );
	}

	public void alterRole(String currentRole,String currentLogin) throws SQLException {
		useMasterDB();

		// Throws NullPointerException if currentLogin has no entry in _contents. A status equal to
		// the MSG_YES text adds the role as a default for the login, and any other text drops it.
		if(((String)_contents.get(currentLogin)).compareTo(MessageText.getString("MSG_YES"))==0){
			// The login fills placeholder {1} and the role fills {0}, so the procedure receives
			// the login first and the role third.
			String cmd = SQLs.getString("sp_modifylogin ''{1}'', ''add default role'', ''{0}'' ", escapeLiteral(currentRole), escapeLiteral(currentLogin) );
			_conn.executeCommand( cmd );
		}else{
			String cmd = SQLs.getString("sp_modifylogin ''{1}'', ''drop default role'', ''{0}'' ", escapeLiteral(currentRole), escapeLiteral(currentLogin) );


			_conn.executeCommand( cmd );
		}
	}
	/**
	 * Set a default role for login
	 * @param rolename
	 * @param loginname
	 * @throws SQLException
	 */
	public void setDefaultRole(String rolename, String loginname) throws SQLException {
		useMasterDB();
		// Adds the default role without checking _contents, unlike alterRole.
		String cmd = SQLs.getString("sp_modifylogin ''{1}'', ''add default role'', ''{0}'' ", escapeLiteral(rolename), escapeLiteral(loginname) );
		_conn.executeCommand( cmd );
	}

	/**
	 * unset a default role for a login
	 * @param rolename
	 * @param loginname
	 * @throws SQLException
	 */
	public void unsetDefaultRole(String rolename, String loginname) throws SQLException {
		
		useMasterDB();
		String cmd = SQLs.getString("sp_modifylogin ''{1}'', ''drop default role'', ''{0}'' ", escapeLiteral(rolename), escapeLiteral(loginname) );
		_conn.executeCommand( cmd );		
	}
	public void setEx() throws SQLException{

		// Loads the same Activation/Membership rows as getEx, but into the maps instead of a
		// returned Vector.
		String cmd1= SQLs.getString(
			"select role_name(object), ''Activation''" +
			" from master.dbo.sysattributes" +
			" where class = 8" +
			" and object_info1= {0}" +
			" and attribute = 1" +
			" union" +
			" select role_name(object_info1), ''Activation''" +
			" from master.dbo.sysattributes" +
			" where class = 8" +
			" and object = {0}" +
			" and attribute = 1" +
			" union" +
			" select role_name(object), ''Membership''" +
			" from master.dbo.sysattributes" +
			" where class = 8" +
			" and object_info1= {0}" +
			" and attribute = 0" +
			" union" +
			" select role_name(object_info1), ''Membership''" +
			" from master.dbo.sysattributes" +
			" where class = 8" +
			" and object = {0}" +
			" and attribute = 0" +
			" order by 1 ",
			_roleID);
		ASResultSet rset = getRSet();
		rset.open(cmd1);
		while(rset.getNextRow()){

			String[] sa = rset.getColumnsAsArray();
			// Both maps get the same label at load time; only _members is changed later by
			// alterMemActChoice.
			_members.put(sa[0],sa[1]);
			_beforeExclusiveValue.put(sa[0],sa[1]);
		}
		rset.close();
		// Selects every other role that has no exclusivity pair with this one in either direction;
		// the name check keeps the role itself out.
		String cmd= SQLs.getString(
			"select name from master.dbo.syssrvroles" +
			" where name not in (" +
			"select role_name(a.object) from master.dbo.sysattributes a" +
			" where a.class = 8 and a.object_info1= {0}" +
			" and ( a.attribute = 0 or a.attribute = 1 ))" +
			" and name not in (" +
			"select role_name(a.object_info1) from master.dbo.sysattributes a" +
			" where a.class = 8 and a.object = {0}" +
			" and ( a.attribute = 0 or a.attribute = 1 ))" +
			" and name != ''{1}'' order by 1 ", new Integer(_roleID), getName());

		rset = getRSet();
		rset.open( cmd );
		while(rset.getNextRow()){
			String[] sa1 = rset.getColumnsAsArray();
			// Unpaired roles are marked undecided in _members only, so they have no entry in
			// _beforeExclusiveValue.
			_members.put(sa1[0],MessageText.getString("MSG_UNDECIDED"));
		}
		rset.close();

	}

	public Vector getExclusiveAddItems() throws SQLException{
		Vector items = new Vector();
		// Returns the same set of unpaired roles as the second query in setEx, as names only.
		String cmd =SQLs.getString(
			"select name from master.dbo.syssrvroles" +
			" where name not in (" +
			"select role_name(a.object) from master.dbo.sysattributes a" +
			" where a.class = 8 and a.object_info1= {0}" +
			" and ( a.attribute = 0 or a.attribute = 1 ))" +
			" and name not in (" +
			"select role_name(a.object_info1) from master.dbo.sysattributes a" +
			" where a.class = 8 and a.object = {0}" +
			" and ( a.attribute = 0 or a.attribute = 1 ))" +
			" and name != ''{1}'' order by 1 ", new Integer(_roleID),getName());
		ASResultSet rset = getRSet();
		rset.open( cmd );
		while(rset.getNextRow()){
			items.addElement(rset.getColumnString(1).trim());
		}
		rset.close();
		return items;
	}

	public String getMemActChoice(String roleName){

		// Returns null for any role that setEx or alterMemActChoice has not stored.
		return (String)_members.get(roleName);
	}

	public void alterMemActChoice(String roleName, String value){
		_members.put(roleName,value);
	}

	public void dropExclusiveRole(String role, String members) throws SQLException{

		useMasterDB();
		// The label comes from _beforeExclusiveValue, for example "alter role r1 drop exclusive
		// Membership r2". An unrecorded role yields null in the command.
		String cmd = SQLs.getString("alter role {0} drop exclusive {1} {2} ", role , (String)_beforeExclusiveValue.get(members), members);
		_conn.executeCommand( cmd );
	}

	public void addExclusiveRole(String role, String members) throws SQLException{

		useMasterDB();
		// The current choice in _members, for example Activation, becomes the keyword of the add
		// command.
		String choice = getMemActChoice(members);
		// The choice is recorded before the command runs, so it stays recorded even if the command
		// throws.
		_beforeExclusiveValue.put(members,choice);
		String cmd = SQLs.getString("alter role {0} add exclusive {1} {2} ", role , choice, members);
		_conn.executeCommand( cmd );
	}

		public Vector getHierarchyAddItems() throws SQLException {

			Vector items = new Vector();
			// Lists roles that are not already stored under this role with attribute 2, excluding
			// the role itself by its id.
			String cmd = SQLs.getString(
				"select name from master.dbo.syssrvroles" +
				" where name not in (" +
				"select role_name(a.object_info1) from master.dbo.sysattributes a, master.dbo.syssrvroles r" +
				" where a.class = 8 and a.object = r.srid and r.srid = {0} and a.attribute = 2 )" +
				" and name != role_name({0}) order by 1",
				new Integer(_roleID));

			ASResultSet rset = getRSet();
			rset.open( cmd );
			while( rset.getNextRow() ){
				items.addElement(rset.getColumnString(1).trim());
		}
		rset.close();
		return items;
		}

	public Vector getDBChoice() throws SQLException{
		Vector dblist = new Vector();
		DatabaseSO dbso;

		// Collects just the names of the DatabaseSO objects in the list that getNormalDBList(1)
		// returns.
		DatabasesCtrSO ctrso= new DatabasesCtrSO(getConnection());
		List dbs = (List)ctrso.getNormalDBList(1);
		Iterator it = dbs.iterator();
		while (it.hasNext()){
			dbso = (DatabaseSO)it.next();
			dblist.addElement( dbso.getName());
		}
		return dblist;
	}

	/**
	 * Get command permission list
	 * @throws SQLException
	 */
	public ASResultSet getCommandPermissionList(String dbName) throws SQLException {

		// Each subquery returns the protecttype of one command action
		// for this role from the sysprotects table
		String cmdStr=
			SQLs.getString("select (select protecttype from {0}.dbo.sysprotects" +
		  " where id=0 and uid=u.uid and action=203)", dbName, getName());

		cmdStr += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects" +
		  " where id=0 and uid=u.uid and action=233)", dbName, getName());

		cmdStr += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects" +
		  " where id=0 and uid=u.uid and action=222)", dbName, getName());

		cmdStr += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects" +
		  " where id=0 and uid=u.uid and action=236)", dbName, getName());

		cmdStr += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects" +
		  " where id=0 and uid=u.uid and action=198)", dbName, getName());

		cmdStr += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects" +
		  " where id=0 and uid=u.uid and action=207)", dbName, getName());

		cmdStr += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects" +
		  " where id=0 and uid=u.uid and action=354)", dbName, getName());

		// Yields at most one row per sysusers entry named after this role, with seven protecttype
		// columns in the fixed order above. Each column is null when no matching sysprotects row
		// exists, and no row comes back if the role has no user entry in that database.
		cmdStr +=	SQLs.getString("  from {0}.dbo.sysusers u where u.name=''{1}'' ", dbName, getName());

		// The result set is returned still open; the caller reads the columns by position and must
		// close it.
		ASResultSet rset = getRSet();
		rset.open( cmdStr );

		return rset;
	}

	/**
	 * Grant permission
	 * @param perm String
	 * @param dbName String
	 * @throws SQLException
	 */
	public void grantPermission(String perm, String dbName)
		throws SQLException {

		// Runs the switch to dbName even when perm matches none of the labels, in which case no
		// grant is executed.
		useDB( dbName );
		if (perm.equals(MSG_CREATE_DB)) {
			String cmdStr = SQLs.getString("grant create database to {0} ", getName());
			_conn.executeCommand(cmdStr);
		} else if (perm.equals(MSG_ADD_DEFAULTS_WIZ_TITLE)) {
			String cmdStr = SQLs.getString("grant create default to {0} ", getName());
			_conn.executeCommand(cmdStr);
		} else if (perm.equals(MSG_CREATE_PROCEDURE)) {
			String cmdStr =
				SQLs.getString("grant create procedure to {0} ", getName());
			_conn.executeCommand(cmdStr);
		} else if (perm.equals(MSG_CREATE_RULE)) {
			String cmdStr =
				SQLs.getString("grant create rule to {0} ", getName());
			_conn.executeCommand(cmdStr);
		} else if (perm.equals(MSG_CREATE_TABLE)) {
			String cmdStr =
				SQLs.getString("grant create table to {0} ", getName());
			_conn.executeCommand(cmdStr);
		} else if (perm.equals(MSG_CREATE_VIEW)) {
			String cmdStr =
				SQLs.getString("grant create view to {0}", getName());
			_conn.executeCommand(cmdStr);
		}
		else if (perm.equals(MSG_CREATE_ENCRYPTION_KEY)){
			String cmdStr = SQLs.getString("grant create encryption key to {0}", getName());
			_conn.executeCommand(cmdStr);
		}
		else if (perm.equals(MSG_ALTER_ENCRYPTION_KEY)){
			String cmdStr = SQLs.getString("grant alter encryption key to {0}", getName());
			_conn.executeCommand(cmdStr);
		}
		else if (perm.equals(MSG_DROP_ENCRYPTION_KEY)){
			String cmdStr = SQLs.getString("grant drop encryption key to {0}", getName());
			_conn.executeCommand(cmdStr);
		}
	}

	/**
	 * Revoke permission
	 * @param perm String
	 * @param dbName String
	 * @throws SQLException
	 */
	public void revokePermission(String perm, String dbName)
		throws SQLException {

		// Mirrors grantPermission label by label; an unmatched perm leaves only the database
		// switch done.
		useDB(dbName);
		if (perm.equals(MSG_CREATE_DB)) {
			String cmdStr = SQLs.getString("revoke create database to {0}",getName());
			_conn.executeCommand(cmdStr);
		} else if (perm.equals(MSG_ADD_DEFAULTS_WIZ_TITLE)) {
			String cmdStr =
				SQLs.getString("revoke create default to {0} ",getName());
			_conn.executeCommand(cmdStr);
		} else if (perm.equals(MSG_CREATE_PROCEDURE)) {
			String cmdStr =
				SQLs.getString("revoke create procedure to {0} ",getName());
			_conn.executeCommand(cmdStr);
		} else if (perm.equals(MSG_CREATE_RULE)) {
			String cmdStr =
				SQLs.getString("revoke create rule to {0} ",getName());
			_conn.executeCommand(cmdStr);
		} else if (perm.equals(MSG_CREATE_TABLE)) {
			String cmdStr =
				SQLs.getString("revoke create table to {0} ",getName());
			_conn.executeCommand(cmdStr);
		} else if (perm.equals(MSG_CREATE_VIEW)) {
			String cmdStr =
				SQLs.getString("revoke create view to {0} ",getName());
			_conn.executeCommand(cmdStr);
		}
		else if (perm.equals(MSG_CREATE_ENCRYPTION_KEY)){
			String cmdStr = SQLs.getString("revoke create encryption key to {0}", getName());
			_conn.executeCommand(cmdStr);
		}
		else if (perm.equals(MSG_ALTER_ENCRYPTION_KEY)){
			String cmdStr = SQLs.getString("revoke alter encryption key to {0}", getName());
			_conn.executeCommand(cmdStr);
		}
		else if (perm.equals(MSG_DROP_ENCRYPTION_KEY)){
			String cmdStr = SQLs.getString("revoke drop encryption key to {0}", getName());
			_conn.executeCommand(cmdStr);
		}
	}

	/**
	 * Get initial object permission list
	 * @throws SQLException
	 */
	public ASResultSet getInitPermission(String dbName)
		throws SQLException {

		// Column layout of each row: object name, id, trimmed type, creation date, owner name,
		// then eight protecttype columns in the order they are appended below.
		String cmdStr =
			SQLs.getString("select o.name, o.id, ltrim(rtrim(o.type)), convert(datetime, o.crdate), u.name", getName(), dbName);
		// Each subquery matches this role's user entry and one action code. It keeps only rows
		// whose first byte of columns has its low bit set, and a null columns value counts as 0x1,
		// so it passes.
		cmdStr += SQLs.getString(
		  ", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id" +
		  " and p.uid=u.uid and u.name=''{0}''" +
		  " and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
		  getName(), dbName);

		cmdStr += SQLs.getString(
		  ", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id" +
		  " and p.uid=u.uid and u.name=''{0}''" +
		  " and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
		  getName(), dbName);

		cmdStr += SQLs.getString(
		  ", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id" +
		  " and p.uid=u.uid and u.name=''{0}''" +
		  " and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
		  getName(), dbName);

		cmdStr += SQLs.getString(
		  ", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id" +
		  " and p.uid=u.uid and u.name=''{0}''" +
		  " and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
		  getName(), dbName);

		cmdStr += SQLs.getString(
		  ", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id" +
		  " and p.uid=u.uid and u.name=''{0}''" +
		  " and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
		  getName(), dbName);

		cmdStr += SQLs.getString(
		  ", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id" +
		  " and p.uid=u.uid and u.name=''{0}''" +
		  " and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
		  getName(), dbName);

		cmdStr += SQLs.getString(
		  ", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id" +
		  " and p.uid=u.uid and u.name=''{0}''" +
		  " and p.action=355 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
		  getName(), dbName);

			cmdStr += SQLs.getString(
				", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id" +
				" and p.uid=u.uid and u.name=''{0}''" +
				" and p.action=353 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
				getName(), dbName);

			// Restricts the objects to the listed type codes, joins each to its owner, and sorts
			// by object name.
			cmdStr +=	SQLs.getString("  from {1}.dbo.sysobjects o, {1}.dbo.sysusers u" +
			  " where o.type in (''S'',''U'',''P'',''V'',''XP'',''EK'') and u.uid=o.uid order by 1", getName(), dbName );

		// Returned open, like getCommandPermissionList; the caller reads and closes it.
		ASResultSet rset = getRSet();
		rset.open( cmdStr );
		return rset;
	}

	public void grantSelect(String objectName, String dbName, String objectOwn) throws SQLException {
		useDB(dbName);
		// The owner fills {2} ahead of the object name, giving for example "grant select on dbo.t1
		// to r1".
		String cmd = SQLs.getString("grant select on {2}.{0} to {1} ", objectName, getName(), objectOwn );
		_conn.executeCommand( cmd );
	}
	public void revokeSelect(String objectName, String dbName, String objectOwn) throws SQLException {
		useDB(dbName);
		String cmd = SQLs.getString("revoke select on {2}.{0} to {1} ", objectName, getName(), objectOwn);
		_conn.executeCommand( cmd );
	}
	public void grantInsert(String objectName, String dbName, String objectOwn) throws SQLException {
		useDB(dbName);
		String cmd = SQLs.getString("grant insert on {2}.{0} to {1} ", objectName, getName(), objectOwn);
		_conn.executeCommand( cmd );
	}
	public void revokeInsert(String objectName, String dbName, String objectOwn) throws SQLException {
		useDB(dbName);
		String cmd = SQLs.getString("revoke insert on {2}.{0} to {1} ", objectName, getName(), objectOwn);
		_conn.executeCommand( cmd );
	}
	public void grantDelete(String objectName, String dbName, String objectOwn) throws SQLException {
		useDB(dbName);
		String cmd = SQLs.getString("grant delete on {2}.{0} to {1} ", objectName, getName(), objectOwn);
		_conn.executeCommand( cmd );
	}
	public void revokeDelete(String objectName, String dbName, String objectOwn) throws SQLException {
		useDB(dbName);
		String cmd = SQLs.getString("revoke delete on {2}.{0} to {1} ", objectName, getName(), objectOwn);
		_conn.executeCommand( cmd );
	}
	public void grantUpdate(String objectName, String dbName, String objectOwn) throws SQLException {
		useDB(dbName);
		String cmd = SQLs.getString("grant update on {2}.{0} to {1} ", objectName, getName(), objectOwn);
		_conn.executeCommand( cmd );
	}
	public void revokeUpdate(String objectName, String dbName, String objectOwn) throws SQLException {
		useDB(dbName);
		String cmd = SQLs.getString("revoke update on {2}.{0} to {1} ", objectName, getName(), objectOwn);
		_conn.executeCommand( cmd );
	}
	public void grantReference(String objectName, String dbName, String objectOwn) throws SQLException {
		useDB(dbName);
		String cmd = SQLs.getString("grant references on {2}.{0} to {1} ", objectName, getName(), objectOwn);
		_conn.executeCommand( cmd );
	}
	public void revokeReference(String objectName, String dbName, String objectOwn) throws SQLException {
		useDB(dbName);
		String cmd = SQLs.getString("revoke references on {2}.{0} to {1} ", objectName, getName(), objectOwn);
		_conn.executeCommand( cmd );
	}
	public void grantProcedure(String objectName, String dbName, String objectOwn) throws SQLException {
		useDB(dbName);
		String cmd = SQLs.getString("grant execute on {2}.{0} to {1} ", objectName, getName(), objectOwn, dbName);
		_conn.executeCommand( cmd );
	}
	public void revokeProcedure(String objectName, String dbName, String objectOwn) throws SQLException {
		useDB(dbName);
		String cmd = SQLs.getString("revoke execute on {2}.{0} to {1} ", objectName, getName(), objectOwn);
		_conn.executeCommand( cmd );
	}
	public void grantAlterEncryptionKey(String objectName, String dbName, String objectOwn) throws SQLException {
		useDB(dbName);
		String cmd = SQLs.getString("grant alter encryption key on {2}.{0} to {1} ", objectName, getName(), objectOwn);
		_conn.executeCommand(cmd);
	}
	public void revokeAlterEncryptionKey(String objectName, String dbName, String objectOwn) throws SQLException {
		useDB(dbName);
		String cmd = SQLs.getString("revoke alter encryption key on {2}.{0} to {1} ", objectName, getName(), objectOwn);
		_conn.executeCommand(cmd);
	}
	public void grantDecrypt(String objectName, String dbName, String objectOwn)throws SQLException{
		useDB(dbName);
		// Same owner.object form as the other grants; only the placeholder order in the pattern
		// differs.
		String cmd = SQLs.getString("grant decrypt on {0}.{1} to {2} ", objectOwn, objectName, getName());
		_conn.executeCommand(cmd);
	}
	public void revokeDecrypt(String objectName, String dbName, String objectOwn)throws SQLException{
		useDB(dbName);
		String cmd = SQLs.getString("revoke decrypt on {0}.{1} to {2} ", objectOwn, objectName, getName());
		_conn.executeCommand(cmd);
	}
	public void copyHashtable(){
		// Hashtable.clone is shallow. Since the values are Strings that are only replaced, never
		// mutated, later edits to _contents leave the snapshot unchanged.
		_oldContents=(Hashtable)_contents.clone();
	}

	public String getOldRoleStatus(String loginName){
		// Returns null if copyHashtable was never called after the login was stored, or the login
		// was added afterwards.
		return (String) _oldContents.get(loginName);
	}

	/**
	 * Builds one [login, current status] row. The two-argument overload takes the status as given
	 * instead of looking it up.
	 */
	public Vector rowByName(String loginName){
		Vector row = new Vector();
		row.addElement(loginName);
		row.addElement(getRoleStatus(loginName));
		return row;
	}

	public Vector rowByName(String loginName,String status){
		Vector row=new Vector();
		row.addElement(loginName);
		row.addElement(status);
		return row;
	}

	public Object[] getAttributes(){
		// Returns name and stored password in that order.
		String[]sa={this.getName(),_password};
		return sa;
	}
	/**
	  * Change Vector to a 2-D array
	  */
	 public Vector getVectorSelections(Vector roles) {

	  // Builds the same [name, status] rows as getVectorToArray.
	  Vector vector = new Vector();
	  for (int index = 0; index < roles.size(); index++) {
	   Vector role = new Vector();
	   role.addElement(roles.elementAt(index));
	   role.addElement(getRoleStatus((String)roles.elementAt(index)));
	   vector.addElement(role);
	  }
	  return vector;
	 }

	public RoleSO getRole(String rolename){
		RoleSO so;
		// Searches the parent container's data linearly by exact name and returns null if no role
		// matches.
		RolesCtrSO rolectrso=(RolesCtrSO)getParent();
		Vector roles = (Vector)rolectrso.getData();
		for (int i=0;i<roles.size();i++){
			so = (RoleSO)roles.elementAt(i);
			if (so.getName().equals(rolename))
				return so;
		}
		return null;
	}

	public int getConfigMinPasswordLength() throws SQLException{
		// Returns the run value of the "minimum password length" configuration option.
		return getConnection().getSPConfigRunValue("minimum password length") ;
	}

	public String getDisplayType(){
		return MessageText.getString("MSG_ROLE_TYPE");
	}

	public Enumeration getTableList(String dbName) throws SQLException{
		// Clears the table first, so keys from a previous database do not remain.
		_tableHT.clear();
		ASResultSet rset = getRSet();
		String cmd = SQLs.getString("select o.name, o.id, u.name from {0}.dbo.sysobjects o, {0}.dbo.sysusers u where o.type in (''S'',''U'') and u.uid=o.uid order by 1", dbName);
		rset.open( cmd );
		while (rset.getNextRow()){
			// Keys have the form owner.table, for example dbo.t1, and values are the object id
			// read as text.
			_tableHT.put(rset.getColumnString(3)+"."+rset.getColumnString(1), rset.getColumnString(2));
		}
		rset.close();
		// Enumerates the Hashtable's keys, so the order is hash order, not the query's sort by
		// name.
		return _tableHT.keys();
	}

	/**
	 * @return The server BO of this role's connection
	 */
	public ServerBO getServerBO()
	{
		// Finds the server BO by the connection's display name.
		return ContainerViewBO.getServerBO(getConnection().getDisplayName());
	}



	 public DatabaseBO getDatabaseBO( String name )
	 {
		 return ContainerViewBO.getDatabaseBO( getServerBO(), name );
	 }


	/**
	 * Gets the Column Permissions
	 */
	public void setPermissionLists(String dbName, String tableName, String userName, int permission) throws SQLException {
		// Index positions of the fields in each row returned by Utility.getColsPermission.
		int OBJECT = 0, USER = 1, ACTION = 2, PRIVILEGE = 3, EXTRACOLUMN = 4, COLUMN = 5, GRANTABLE = 6;

		// New Vectors replace the old ones rather than clearing them, so lists handed out by the
		// getters earlier keep their contents.
		_columnRolePermissionList = new Vector();
		_columnPublicPermissionList = new Vector();

		// Fetches the column-level permission rows for owner.table as seen for this role's name.
		Vector cols = Utility.getColsPermission(_conn, dbName, userName + "." + tableName, this.getName());
		DatabaseSO dbso = (DatabaseSO)getDatabaseBO(dbName).getSO();
		// Walks the table's columns as listed by ColumnsCtrSO, producing exactly one role entry
		// and one public entry per column.
		Iterator iter = ((List)new ColumnsCtrSO(this.getConnection(), new TableSO(this.getConnection(), userName + "." + tableName, dbso)).open(1)).iterator();
		while (iter.hasNext()) {
			ColumnSO columnso;
			columnso = (ColumnSO)iter.next();
			String columnName = columnso.getName();

			// The accumulators start at zero for every column, so bits never carry over from one
			// column to the next.
			int rolePermission = 0, roleGrantable = 0, publicPermission = 0, publicGrantable = 0;
			boolean roleSelectRevoke = false, roleUpdateRevoke = false, roleReferenceRevoke = false, roleDecryptRevoke = false, publicSelectRevoke = false, publicUpdateRevoke = false, publicReferenceRevoke = false, publicDecryptRevoke=false;
			for (int index = 0; index < cols.size(); index++) {
				Vector colPermission = (Vector)cols.elementAt(index);
				String grantee = (String)colPermission.elementAt(USER);
				String column = (String)colPermission.elementAt(COLUMN);
				String object = (String)colPermission.elementAt(OBJECT);
				// Permissions set on all columns apply to this column as well
				if (column.equals(columnName) || column.equalsIgnoreCase("all")) {
					String action = (String)colPermission.elementAt(ACTION);
					// Boolean.valueOf yields true only for the text "true" in any case; anything
					// else, including null, counts as not grantable.
					boolean grantable = Boolean.valueOf((String)colPermission.elementAt(GRANTABLE)).booleanValue();
					String privilege = (String)colPermission.elementAt(PRIVILEGE);
					// Grants set a bit per privilege: select 1, update 8, references 32, decrypt
					// 128. For example, a grantable select plus a non-grantable update gives
					// rolePermission 9 and roleGrantable 1. Revokes only raise the matching flag.
					if (grantee.equals(this.getName())) {
						if (privilege.equals("select")) {
							if (action.equals("grant")) {
								rolePermission = rolePermission | 1;
								if (grantable)
									roleGrantable = roleGrantable | 1;
							} else if (action.equals("revoke"))
								roleSelectRevoke = true;
						} else if (privilege.equals("update")) {
							if (action.equals("grant")) {
								rolePermission = rolePermission | 8;
								if (grantable)
									roleGrantable = roleGrantable | 8;
							} else if (action.equals("revoke"))
								roleUpdateRevoke = true;
						} else if (privilege.equals("references")) {
							if (action.equals("grant")) {
								rolePermission = rolePermission | 32;
								if (grantable)
									roleGrantable = roleGrantable | 32;
							} else if (action.equals("revoke"))
								roleReferenceRevoke = true;
						} else if (privilege.equals("decrypt")) {
							if (action.equals("grant")) {
								rolePermission = rolePermission | 128;
								if (grantable)
									roleGrantable = roleGrantable | 128;
							} else if (action.equals("revoke"))
								roleDecryptRevoke = true;
						}
					}
					// Checked separately rather than with else, so public rows feed their own
					// bitmask and flags in the same way.
					if (grantee.equals("public")) {
						if (privilege.equals("select")) {
							if (action.equals("grant")) {
								publicPermission = publicPermission | 1;
								if (grantable)
									publicGrantable = publicGrantable | 1;
							} else if (action.equals("revoke"))
								publicSelectRevoke = true;
						} else if (privilege.equals("update")) {
							if (action.equals("grant")) {
								publicPermission = publicPermission | 8;
								if (grantable)
									publicGrantable = publicGrantable | 8;
							} else if (action.equals("revoke"))
								publicUpdateRevoke = true;
						} else if (privilege.equals("references")) {
							if (action.equals("grant")) {
								publicPermission = publicPermission | 32;
								if (grantable)
									publicGrantable = publicGrantable | 32;
							} else if (action.equals("revoke"))
								publicReferenceRevoke = true;
						} else if (privilege.equals("decrypt")) {
							if (action.equals("grant")) {
								publicPermission = publicPermission | 128;
								if (grantable)
									publicGrantable = publicGrantable | 128;
							} else if (action.equals("revoke"))
								publicDecryptRevoke = true;
						}
					}
				}
			}
			// Builds the role entry from the bitmasks with false as the second argument, tags it
			// with column, table and owner, then applies the four revoke flags.
			ColumnPermission role = new ColumnPermission(rolePermission, false, roleGrantable);
			role.setIdentity(columnName, tableName, userName);
			role.initializeSelectRevoke(roleSelectRevoke);
			role.initializeUpdateRevoke(roleUpdateRevoke);
			role.initializeReferenceRevoke(roleReferenceRevoke);
			role.initializeDecryptRevoke(roleDecryptRevoke);
			_columnRolePermissionList.addElement(role);

			// The public entry is built the same way and added at the same index as the role
			// entry.
			ColumnPermission pubG = new ColumnPermission(publicPermission, false, publicGrantable);
			pubG.setIdentity(columnName, tableName, userName);
			pubG.initializeSelectRevoke(publicSelectRevoke);
			pubG.initializeUpdateRevoke(publicUpdateRevoke);
			pubG.initializeReferenceRevoke(publicReferenceRevoke);
			pubG.initializeDecryptRevoke(publicDecryptRevoke);
			_columnPublicPermissionList.addElement(pubG);
		}
	}

	/**
	 * Returns the live Vector built by the latest setPermissionLists call, or an empty one before
	 * any call.
	 */
	public Vector getColumnRolePermissionList() {
		return _columnRolePermissionList;
	}

	public Vector getColumnPublicPermissionList() {
		return _columnPublicPermissionList;
	}

}
