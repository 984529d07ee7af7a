/*
 * Models one stored procedure in a database: it holds the procedure's catalog attributes in a
 * shared array and answers questions about it by querying the system tables. The refer* methods
 * list related objects through sysdepends in both directions, and referUserType lists user types
 * through syscolumns. The set*PermissionList methods read sysprotects into permission objects.
 * getCreateCode rebuilds the source from syscomments. Every query goes through the inherited
 * getRSet() helper, which each method opens and then closes before returning. Each permission
 * getter returns an empty Vector until its matching set* method has run on this instance.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.aseplugin.util.perm.GroupPermission;
import com.sybase.aseplugin.util.perm.PublicPermission;
import com.sybase.aseplugin.util.perm.RolePermission;
import com.sybase.aseplugin.util.perm.UserPermission;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Type code "P" and the procedure-specific attribute slots are what set this apart from
 * ProcedureSO; DateSorter is served through getDate.
 */
public class StoredProcedureSO extends ProcedureSO implements DateSorter
{
    /**
     * Used as the default name placed in generated create templates.
     */
    public static final String PROCEDURE_NAME = "procedure-name";
    private String _trigger_table_name = "";

    private boolean _group = false;
    private String _number = "";
    /**
     * Each of these five lists is replaced with a new Vector, not cleared, by its set* method, so
     * a Vector taken earlier from a getter keeps its old contents.
     */
    private Vector _userPermissionList = new Vector();
    private Vector _groupPermissionList = new Vector();
    private Vector _rolePermissionList = new Vector();
    private Vector _grouplistPermissionList = new Vector();
    private Vector _publiclistPermissionList = new Vector();
    /**
     * Indexed attribute row shared with the container listing; its length comes from
     * ProceduresCtrSO.NUM_ATTRS.
     */
    private Object[] _attrib;

    static {
	// Runs once when the class loads and assigns the inherited template default name.
	TMPL_DEFAULT_NAME = PROCEDURE_NAME;
    }

    /**
     * Builds the object with every attribute slot null, so owner, object id, date and group number
     * read as null until load or setAttribute fills them.
     */
    public StoredProcedureSO(ASConnection conn, String name, DatabaseSO dbSO)
    {
	super(conn, name, dbSO);
	setType("P");
	// An empty array of the right size lets setAttribute write by index before any real row is
	// loaded.
	load(new Object[ProceduresCtrSO.NUM_ATTRS]);
    }

    // Replaces the attribute array with the one passed
    public void load(Object[] atts)
    {
	// Keeps the caller's array itself, not a copy, so later setAttribute writes also show up in
	// the array that was passed in.
	_attrib = atts;
    }

    // _attrib slots: 2 = group number, 3 = owner, 4 = creation date, 5 = object id
    @Override
    public String getOwner() { return (String)_attrib[3]; }
    @Override
    public void setOwner(String owner) { _attrib[3] = owner; }
    @Override
    public String getObjectID() { return (String)_attrib[5]; }
    /**
     * The index argument is ignored; slot 4 is returned whatever i is, and a non-Date value in
     * that slot makes the cast throw ClassCastException.
     */
    @Override
    public Date getDate(int i) { return (Date)_attrib[4]; }

    public void setGroup(boolean group)
    {
	_group = group;
    }

    public boolean getGroup()
    {
	return _group;
    }

    public void setNumber(String number)
    {
	_number = number;
    }

    public String getNumber()
    {
	return _number;
    }

    /**
     * Lists the procedures that depend on this object: each row is a two-element Vector holding a
     * JLabel with the name and procedure icon, then the owner name.
     */
    public Vector referbyProcedure() throws SQLException
    {
	Vector vv = new Vector();
	JLabel icon;
	ImageIcon procImage =
	    new ImageIcon(ASEImages.getStoredProcedureSmallImage());
	String query;
	String dbName = getDatabaseName();

	// Here D.depid is this object and D.id is the dependent, which is the reverse of the joins in
	// referProcedure, referView and referTable.
	query = "select O.name, U.name from {0}.dbo.sysdepends D, " +
		"{0}.dbo.sysobjects O, " +
		"{0}.dbo.sysusers U " +
		"where O.uid = U.uid and O.type = ''{2}'' " +
		"and O.id = D.id and D.depid = {1}";
	// Placeholder {0} becomes the database name, {1} the object id and {2} the type code, so the
	// same query text serves referbyTrigger with "TR".
	query = SQLs.getString(query, dbName, getObjectID(), "P");
	getRSet().open(query);

	// One row-Vector is added per result row; no dependents gives an empty outer Vector.
	while (getRSet().getNextRow()) {
	    Vector vvv = new Vector();

	    icon = new JLabel(getRSet().getColumnString(1), procImage,
			      SwingConstants.CENTER);

	    vvv.addElement(icon);
	    vvv.addElement(getRSet().getColumnString(2));
	    vv.addElement(vvv);
	}
	// Must be closed before another query reuses getRSet().
	getRSet().close();
	return vv;
    }

    /**
     * Same as referbyProcedure but keeps dependents of type TR and labels them with the trigger
     * icon.
     */
    public Vector referbyTrigger() throws SQLException
    {
	Vector vv = new Vector();
	JLabel icon;
	ImageIcon trigImage =
	    new ImageIcon(ASEImages.getTriggerSmallImage());
	String query;
	String dbName = getDatabaseName();

	query = "select O.name, U.name from {0}.dbo.sysdepends D, " +
		"{0}.dbo.sysobjects O, " +
		"{0}.dbo.sysusers U " +
		"where O.uid = U.uid and O.type = ''{2}'' " +
		"and O.id = D.id and D.depid = {1}";
	query = SQLs.getString(query, dbName, getObjectID(), "TR");
	getRSet().open(query);

	while (getRSet().getNextRow()) {
	    Vector vvv = new Vector();

	    icon = new JLabel(getRSet().getColumnString(1), trigImage,
			      SwingConstants.CENTER);

	    vvv.addElement(icon);
	    vvv.addElement(getRSet().getColumnString(2));
	    vv.addElement(vvv);
	}
	getRSet().close();
	return vv;
    }

    /**
     * Lists the procedures this one calls: here D.id is this object and O.id = D.depid selects
     * what it depends on.
     */
    public Vector referProcedure() throws SQLException
    {
	String tempQuery = SQLs.getString("select O.name, U.name from " +
				"{0}.dbo.sysdepends D, " +
				"{0}.dbo.sysobjects O, " +
				"{0}.dbo.sysusers U  " +
				"where O.uid = U.uid " +
				"and O.type = ''{2}'' and " +
				"O.id = D.depid " +
				"and D.id = {1} ",
				getDatabaseName(),
				getObjectID(),
				"P");
	// Building and shaping the rows is left to Utility, which gets the connection and the finished
	// query.
	return Utility.referProcedure(getConnection(), tempQuery);

    }
    /**
     * Same dependency query as referProcedure with type code XP, handed to Utility.referESP.
     */
    public Vector referESP() throws SQLException
    {
	String tempQuery = SQLs.getString("select O.name, U.name from " +
				"{0}.dbo.sysdepends D, " +
				"{0}.dbo.sysobjects O, " +
				"{0}.dbo.sysusers U  " +
				"where O.uid = U.uid " +
				"and O.type = ''{2}'' and " +
				"O.id = D.depid " +
				"and D.id = {1} ",
				getDatabaseName(),
				getObjectID(),
				"XP");
	return Utility.referESP(getConnection(), tempQuery);
    }
    /**
     * Lists user-defined types used by this object's columns, with a type icon and the type
     * owner's name.
     */
    public Vector referUserType() throws SQLException
    {
	Vector vv = new Vector();
	JLabel icon;
	ImageIcon udtImage =
	    new ImageIcon(ASEImages.getUserTypeSmallImage());

	String dbName = getDatabaseName();
	// Types with usertype of 100 or more count as user types here; joining P to the row with the
	// smallest usertype of the same base type only requires that such a base row exists, since
	// none of P's columns are selected.
	String query = SQLs.getString("select T.name, U.name from {0}.dbo.systypes T, " +
			      "{0}.dbo.sysusers U, {0}.dbo.syscolumns C, " +
			      "{0}.dbo.systypes P where " +
			      "T.uid = U.uid and " +
			      "T.usertype = C.usertype " +
			      "and T.usertype >= 100 " +
			      "and T.type = P.type and " +
			      "P.usertype = (select min(usertype) from " +
			      "{0}.dbo.systypes where " +
			      "type = T.type ) and C.id = {1}",
			      dbName, getObjectID());

	getRSet().open(query);


	while (getRSet().getNextRow()) {
	    Vector vvv = new Vector();

	    icon = new JLabel(getRSet().getColumnString(1), udtImage,
			      SwingConstants.CENTER);

	    vvv.addElement(icon);
	    vvv.addElement(getRSet().getColumnString(2));
	    vv.addElement(vvv);
	}
	getRSet().close();
	return vv;

    }

    /**
     * Objects of type V that this procedure depends on.
     */
    public Vector referView() throws SQLException
    {
	String tempQuery = SQLs.getString("select O.name, U.name from " +
				"{0}.dbo.sysdepends D, " +
				"{0}.dbo.sysobjects O, " +
				"{0}.dbo.sysusers U  " +
				"where O.uid = U.uid " +
				"and O.type = ''{2}'' and " +
				"O.id = D.depid " +
				"and D.id = {1} ",
				getDatabaseName(),
				getObjectID(),
				"V");
	return Utility.referView(getConnection(), tempQuery);

    }

    /**
     * Both S and U object types are accepted, so system and user tables are returned together.
     */
    public Vector referTable() throws SQLException
    {
	String tempQuery = SQLs.getString("select O.name, U.name from " +
				"{0}.dbo.sysdepends D, " +
				"{0}.dbo.sysobjects O, " +
				"{0}.dbo.sysusers U " +
				"where O.uid = U.uid " +
				"and (O.type = ''S'' " +
				"or O.type = ''U'') " +
				"and O.id = D.depid and D.id ={1} ",
				getDatabaseName(),
				getObjectID());
	return Utility.referTable(getConnection(), tempQuery);
    }

    /**
     * Reads one GroupPermission per group row, using the same query shape as
     * setGroupPermissionList but without setChoiceOfCol.
     */
    public void setGroupListPermissionList() throws SQLException
    {
	_grouplistPermissionList = new Vector();
	String query;

	// This first fragment has no placeholders, so the two arguments do not change it.
	query = SQLs.getString("select u.name, g.uid", getDatabaseName(), getObjectID());
	// Each appended subquery becomes one result column holding the smallest protecttype for this
	// object and one action code. The first byte of columns is read, with null taken as 0x1, and
	// only rows whose low bit is set count. The six subqueries give columns 3 to 8.
	query += SQLs.getString(", (select min(protecttype) " +
				"from {0}.dbo.sysprotects p " +
				"where " +
				"p.uid=u.uid " +
				"and p.id={1} " +
				"and p.action=193 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", getDatabaseName(), getObjectID());
	query += SQLs.getString(", (select min(protecttype) " +
				"from {0}.dbo.sysprotects p " +
				"where " +
				"p.uid=u.uid " +
				"and p.id={1} " +
				"and p.action=195 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", getDatabaseName(), getObjectID());
	query += SQLs.getString(", (select min(protecttype) " +
				"from {0}.dbo.sysprotects p " +
				"where " +
				"p.uid=u.uid " +
				"and p.id={1} " +
				"and p.action=196 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", getDatabaseName(), getObjectID());
	query += SQLs.getString(", (select min(protecttype) " +
				"from {0}.dbo.sysprotects p " +
				"where " +
				"p.uid=u.uid " +
				"and p.id={1} " +
				"and p.action=197 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", getDatabaseName(), getObjectID());
	query += SQLs.getString(", (select min(protecttype) " +
				"from {0}.dbo.sysprotects p " +
				"where " +
				"p.uid=u.uid " +
				"and p.id={1} " +
				"and p.action=224 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", getDatabaseName(), getObjectID());
	query += SQLs.getString(", (select min(protecttype) " +
				"from {0}.dbo.sysprotects p " +
				"where " +
				"p.uid=u.uid " +
				"and p.id={1} " +
				"and p.action=151 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", getDatabaseName(), getObjectID());
	// A row whose gid equals its own uid is read as a group; ids found in sysroles.lrid are
	// dropped, so role entries are not listed.
	query += SQLs.getString(" from {0}.dbo.sysusers u, " +
				"{0}.dbo.sysusers g " +
				"where u.gid=u.uid " +
				"and u.gid=g.uid " +
				"and u.gid=g.gid " +
				"and u.gid not in (select lrid from {0}.dbo.sysroles) " +
				"order by 1",
				getDatabaseName(), getObjectID());

	getRSet().open(query);

	String name;
	int uid;

	// Each row gets fresh flags, so no grant from one group carries over to the next.
	while (getRSet().getNextRow()) {
	    int select = 0;
	    int select_protect = 0;
	    boolean execute_protect = false;

	    name = getRSet().getColumnString(1);
	    uid = Integer.parseInt(getRSet().getColumnString(2));

	    // Column 7 is the subquery for action 224, the only action read here; an empty string
	    // leaves all three flags at their defaults.
	    if (getRSet().getColumnString(7).length() != 0) {
		// Because the subquery takes min(protecttype), a group with both a 1 row and a 2 row
		// yields 1, so the grant wins and the revoke flag stays false.
		if (Integer.parseInt(getRSet().getColumnString(7)) == 1) { // grant
		    select = select | 0x10;
		} else if (Integer.parseInt(getRSet().getColumnString(7)) == 0) { // grant with grant option
		    select = select | 0x10;
		    select_protect = select_protect | 0x10;
		} else if (Integer.parseInt(getRSet().getColumnString(7)) == 2) { // revoke
		    execute_protect = true;
		}
	    }

	    // select carries bit 0x10 when granted, and select_protect carries it only for the value
	    // 0.
	    GroupPermission gp = new GroupPermission(select, true, select_protect);
	    gp.initializeExecuteRevoke(execute_protect);
	    gp.setIdentity(name, uid);
	    _grouplistPermissionList.addElement(gp);
	}
	getRSet().close();
    }

    /**
     * Same as setGroupListPermissionList but kept to the single group named public, giving at most
     * one row under the where clause.
     */
    public void setPublicListPermissionList() throws SQLException
    {
	_publiclistPermissionList = new Vector();
	String query;

	query = SQLs.getString("select u.name, g.uid", getDatabaseName(), getObjectID());
	query += SQLs.getString(", (select min(protecttype) " +
				"from {0}.dbo.sysprotects p " +
				"where " +
				"p.uid=u.uid " +
				"and p.id={1} " +
				"and p.action=193 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", getDatabaseName(), getObjectID());
	query += SQLs.getString(", (select min(protecttype) " +
				"from {0}.dbo.sysprotects p " +
				"where " +
				"p.uid=u.uid " +
				"and p.id={1} " +
				"and p.action=195 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", getDatabaseName(), getObjectID());
	query += SQLs.getString(", (select min(protecttype) " +
				"from {0}.dbo.sysprotects p " +
				"where " +
				"p.uid=u.uid " +
				"and p.id={1} " +
				"and p.action=196 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", getDatabaseName(), getObjectID());
	query += SQLs.getString(", (select min(protecttype) " +
				"from {0}.dbo.sysprotects p " +
				"where " +
				"p.uid=u.uid " +
				"and p.id={1} " +
				"and p.action=197 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", getDatabaseName(), getObjectID());
	query += SQLs.getString(", (select min(protecttype) " +
				"from {0}.dbo.sysprotects p " +
				"where " +
				"p.uid=u.uid " +
				"and p.id={1} " +
				"and p.action=224 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", getDatabaseName(), getObjectID());
	query += SQLs.getString(", (select min(protecttype) " +
				"from {0}.dbo.sysprotects p " +
				"where " +
				"p.uid=u.uid " +
				"and p.id={1} " +
				"and p.action=151 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", getDatabaseName(), getObjectID());
	query += SQLs.getString(" from {0}.dbo.sysusers u, " +
				"{0}.dbo.sysusers g " +
				"where u.gid=u.uid " +
				"and u.gid=g.uid " +
				"and u.gid=g.gid " +
				"and u.gid not in (select lrid from {0}.dbo.sysroles) " +
				"and u.name = ''public'' order by 1 ",
				getDatabaseName(), getObjectID());

	getRSet().open(query);

	String name;
	int uid;

	while (getRSet().getNextRow()) {
	    int select = 0;
	    int select_protect = 0;
	    boolean execute_protect = false;

	    name = getRSet().getColumnString(1);
	    uid = Integer.parseInt(getRSet().getColumnString(2));

	    if (getRSet().getColumnString(7).length() != 0) {
		if (Integer.parseInt(getRSet().getColumnString(7)) == 1) { // grant
		    select = select | 0x10;
		} else if (Integer.parseInt(getRSet().getColumnString(7)) == 0) { // grant with grant option
		    select = select | 0x10;
		    select_protect = select_protect | 0x10;
		} else if (Integer.parseInt(getRSet().getColumnString(7)) == 2) { // revoke
		    execute_protect = true;
		}
	    }

	    // setIdentity runs before initializeExecuteRevoke here, which is the reverse of the
	    // group-list version.
	    PublicPermission gp = new PublicPermission(select, true, select_protect);
	    gp.setIdentity(name, uid);
	    gp.initializeExecuteRevoke(execute_protect);
	    _publiclistPermissionList.addElement(gp);
	}
	getRSet().close();
    }

    /**
     * Reads one UserPermission per user row, that is, each sysusers row whose gid differs from its
     * uid.
     */
    public void setUserPermissionList() throws SQLException
    {
	_userPermissionList = new Vector();
	int paperIndex = 16;
	String query;
	String name;
	int uid;

	query = SQLs.getString("select u.name, u.gid", getDatabaseName(), getObjectID());
	query += SQLs.getString(", (select min(protecttype) " +
				"from {0}.dbo.sysprotects p " +
				"where " +
				"p.uid=u.uid " +
				"and p.id={1} " +
				"and p.action=193 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", getDatabaseName(), getObjectID());
	query += SQLs.getString(", (select min(protecttype) " +
				"from {0}.dbo.sysprotects p " +
				"where " +
				"p.uid=u.uid " +
				"and p.id={1} " +
				"and p.action=195 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", getDatabaseName(), getObjectID());
	query += SQLs.getString(", (select min(protecttype) " +
				"from {0}.dbo.sysprotects p " +
				"where " +
				"p.uid=u.uid " +
				"and p.id={1} " +
				"and p.action=196 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", getDatabaseName(), getObjectID());
	query += SQLs.getString(", (select min(protecttype) " +
				"from {0}.dbo.sysprotects p " +
				"where " +
				"p.uid=u.uid " +
				"and p.id={1} " +
				"and p.action=197 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", getDatabaseName(), getObjectID());
	query += SQLs.getString(", (select min(protecttype) " +
				"from {0}.dbo.sysprotects p " +
				"where " +
				"p.uid=u.uid " +
				"and p.id={1} " +
				"and p.action=224 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", getDatabaseName(), getObjectID());
	query += SQLs.getString(", (select min(protecttype) " +
				"from {0}.dbo.sysprotects p " +
				"where " +
				"p.uid=u.uid " +
				"and p.id={1} " +
				"and p.action=151 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", getDatabaseName(), getObjectID());
	// u.gid!=u.uid keeps member users and drops group rows; g is joined only to check that the
	// user's group exists.
	query += SQLs.getString("  from {0}.dbo.sysusers u, " +
				"{0}.dbo.sysusers g " +
				"where u.gid!=u.uid " +
				"and u.gid=g.uid " +
				"and u.gid=g.gid " +
				"order by 1 ",
				getDatabaseName(), getObjectID());

	getRSet().open(query);

	while (getRSet().getNextRow()) {
	    int select = 0;
	    int select_protect = 0;
	    boolean execute_protect = false;

	    name = getRSet().getColumnString(1);

	    // The owner gets no entry; the check runs before parsing column 2, so an owner row never
	    // reaches parseInt.
	    if (name.equals(getOwner()))
		continue;

	    // Column 2 in this query is u.gid, not u.uid.
	    uid = Integer.parseInt(getRSet().getColumnString(2));

	    if (getRSet().getColumnString(7).length() != 0) {
		if (Integer.parseInt(getRSet().getColumnString(7)) == 1) { // grant
		    select = select | 0x10;
		} else if (Integer.parseInt(getRSet().getColumnString(7)) == 0) { // grant with grant option
		    select = select | 0x10;
		    select_protect = select_protect | 0x10;
		} else if (Integer.parseInt(getRSet().getColumnString(7)) == 2) { // revoke
		    execute_protect = true;
		}
	    }
	    UserPermission up = new UserPermission(select, true, select_protect);
	    up.setIdentity(name, uid);
	    up.initializeExecuteRevoke(execute_protect);
	    // Every user entry receives the same fixed column choice, 16, also used for roles and
	    // groups.
	    up.setChoiceOfCol(paperIndex);
	    _userPermissionList.addElement(up);
	}
	getRSet().close();
    }

    /**
     * Builds one RolePermission per role that Utility.getRoleInServer reports, with a separate
     * query for each role.
     */
    public void setRolePermissionList() throws SQLException
    {
	_rolePermissionList = new Vector();
	int paperIndex = 16;
	String query;
	String name;
	int uid;

	// Each element's toString() is used as the role name.
	Vector roles = Utility.getRoleInServer(getConnection());
	String role;

	for (Object role2 : roles) {
	    role = role2.toString();

	    // Placeholders shift here: {0} is the role, {1} the database and {2} the object id. With
	    // no from clause, each query returns exactly one row.
	    query = SQLs.getString("select ''{0}'', role_id(''{0}'')",
				role, getDatabaseName(), getObjectID());
	    // The role's local id is looked up in sysroles through role_id, and protections are
	    // matched against that id.
	    query += SQLs.getString(", (select min(protecttype) " +
				"from {1}.dbo.sysprotects p " +
				"where " +
				"p.uid=(select r.lrid from {1}.dbo.sysroles r " +
				"where r.id = role_id(''{0}'')) " +
				"and p.id={2} " +
				"and p.action=193 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", role, getDatabaseName(), getObjectID());
	    query += SQLs.getString(", (select min(protecttype) " +
				"from {1}.dbo.sysprotects p " +
				"where " +
				"p.uid=(select r.lrid from {1}.dbo.sysroles r " +
				"where r.id = role_id(''{0}'')) " +
				"and p.id={2} " +
				"and p.action=195 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", role, getDatabaseName(), getObjectID());
	    query += SQLs.getString(", (select min(protecttype) " +
				"from {1}.dbo.sysprotects p " +
				"where " +
				"p.uid=(select r.lrid from {1}.dbo.sysroles r " +
				"where r.id = role_id(''{0}'')) " +
				"and p.id={2} " +
				"and p.action=196 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", role, getDatabaseName(), getObjectID());
	    query += SQLs.getString(", (select min(protecttype) " +
				"from {1}.dbo.sysprotects p " +
				"where " +
				"p.uid=(select r.lrid from {1}.dbo.sysroles r " +
				"where r.id = role_id(''{0}'')) " +
				"and p.id={2} " +
				"and p.action=197 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", role, getDatabaseName(), getObjectID());
	    query += SQLs.getString(", (select min(protecttype) " +
				"from {1}.dbo.sysprotects p " +
				"where " +
				"p.uid=(select r.lrid from {1}.dbo.sysroles r " +
				"where r.id = role_id(''{0}'')) " +
				"and p.id={2} " +
				"and p.action=224 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", role, getDatabaseName(), getObjectID());
	    query += SQLs.getString(", (select min(protecttype) " +
				"from {1}.dbo.sysprotects p " +
				"where " +
				"p.uid=(select r.lrid from {1}.dbo.sysroles r " +
				"where r.id = role_id(''{0}'')) " +
				"and p.id={2} " +
				"and p.action=151 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", role, getDatabaseName(), getObjectID());

	    // Opened and closed inside the loop, so the result set is reused once per role; an empty
	    // role list leaves the list empty without any query.
	    getRSet().open(query);

	    while (getRSet().getNextRow()) {
		int select = 0;
		int select_protect = 0;
		boolean execute_protect = false;

		name = getRSet().getColumnString(1);
		uid = Integer.parseInt(getRSet().getColumnString(2));

		if (getRSet().getColumnString(7).length() != 0) {
		    if (Integer.parseInt(getRSet().getColumnString(7)) == 1) { // grant
			select = select | 0x10;
		    } else if (Integer.parseInt(getRSet().getColumnString(7)) == 0) { // grant with grant option
			select = select | 0x10;
			select_protect = select_protect | 0x10;
		    } else if (Integer.parseInt(getRSet().getColumnString(7)) == 2) { // revoke
			execute_protect = true;
		    }
		}
		// Unlike the user and group builders, the second constructor argument is false here.
		RolePermission rp = new RolePermission(select, false, select_protect);
		rp.setIdentity(name, uid);
		rp.initializeExecuteRevoke(execute_protect);
		rp.setChoiceOfCol(paperIndex);
		_rolePermissionList.addElement(rp);
	    }
	    getRSet().close();
	}
    }


    /**
     * Same group filter as setGroupListPermissionList; since the where clause needs u.gid = g.uid,
     * column 2 holds the same value as there. Entries also get the fixed column choice.
     */
    public void setGroupPermissionList() throws SQLException
    {
	_groupPermissionList = new Vector();
	int paperIndex = 16;
	String query;

	query = SQLs.getString("select u.name, u.gid", getDatabaseName(), getObjectID());
	query += SQLs.getString(", (select min(protecttype) " +
				"from {0}.dbo.sysprotects p " +
				"where " +
				"p.uid=u.uid " +
				"and p.id={1} " +
				"and p.action=193 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", getDatabaseName(), getObjectID());
	query += SQLs.getString(", (select min(protecttype) " +
				"from {0}.dbo.sysprotects p " +
				"where " +
				"p.uid=u.uid " +
				"and p.id={1} " +
				"and p.action=195 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", getDatabaseName(), getObjectID());
	query += SQLs.getString(", (select min(protecttype) " +
				"from {0}.dbo.sysprotects p " +
				"where " +
				"p.uid=u.uid " +
				"and p.id={1} " +
				"and p.action=196 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", getDatabaseName(), getObjectID());
	query += SQLs.getString(", (select min(protecttype) " +
				"from {0}.dbo.sysprotects p " +
				"where " +
				"p.uid=u.uid " +
				"and p.id={1} " +
				"and p.action=197 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", getDatabaseName(), getObjectID());
	query += SQLs.getString(", (select min(protecttype) " +
				"from {0}.dbo.sysprotects p " +
				"where " +
				"p.uid=u.uid " +
				"and p.id={1} " +
				"and p.action=224 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", getDatabaseName(), getObjectID());
	query += SQLs.getString(", (select min(protecttype) " +
				"from {0}.dbo.sysprotects p " +
				"where " +
				"p.uid=u.uid " +
				"and p.id={1} " +
				"and p.action=151 and " +
				"(" +
				"convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1" +
				") = 1" +
				")", getDatabaseName(), getObjectID());
	query += SQLs.getString("  from {0}.dbo.sysusers u, " +
				"{0}.dbo.sysusers g " +
				"where u.gid=u.uid " +
				"and u.gid=g.uid " +
				"and u.gid=g.gid " +
				"and u.gid not in " +
				"(select lrid from {0}.dbo.sysroles) " +
				"order by 1 ",
				getDatabaseName(), getObjectID());

	getRSet().open(query);

	String name;
	int uid;

	while (getRSet().getNextRow()) {
	    int select = 0;
	    int select_protect = 0;
	    boolean execute_protect = false;

	    name = getRSet().getColumnString(1);
	    uid = Integer.parseInt(getRSet().getColumnString(2));

	    if (getRSet().getColumnString(7).length() != 0) {
		if (Integer.parseInt(getRSet().getColumnString(7)) == 1) { // grant
		    select = select | 0x10;
		} else if (Integer.parseInt(getRSet().getColumnString(7)) == 0) { // grant with grant option
		    select = select | 0x10;
		    select_protect = select_protect | 0x10;
		} else if (Integer.parseInt(getRSet().getColumnString(7)) == 2) { // revoke
		    execute_protect = true;
		}
	    }

	    GroupPermission gp = new GroupPermission(select, true, select_protect);
	    gp.setIdentity(name, uid);
	    gp.initializeExecuteRevoke(execute_protect);
	    gp.setChoiceOfCol(paperIndex);
	    _groupPermissionList.addElement(gp);
	}
	getRSet().close();
    }

    /**
     * Returns the live list last built by setUserPermissionList, or an empty one if it was never
     * called.
     */
    public Vector getUserPermissionList()
    {
	return _userPermissionList;
    }

    public Vector getGroupPermissionList()
    {
	return _groupPermissionList;
    }

    public Vector getRolePermissionList()
    {
	return _rolePermissionList;
    }

    public Vector getGroupListPermissionList()
    {
	return _grouplistPermissionList;
    }

    public Vector getPublicListPermissionList()
    {
	return _publiclistPermissionList;
    }

    public String getTriggerTableName() { return _trigger_table_name; }
    /**
     * Looks up the owner of the named table in this procedure's database through Utility; any
     * failure is passed to the caller as Exception.
     */
    public String getTriggerOwnerTableName(String table_name) throws Exception
    {
	String dbName = getDatabaseName();
	return Utility.getOwnerName(getConnection(), dbName, table_name);
    }

    @Override
    public Object[] getAttributes()
    {
	// Builds a new seven-element row each call. Its order is qualified name, name, group number,
	// owner, creation date, object id and display type, which differs from the layout of _attrib.
	return new Object[] { getNameWithOwner(), getName(),
			      getGroupNumber(), getOwner(),
			      getCreationDate(), getObjectID(), getDisplayType() };
    }

    @Override
    public void setAttribute(int attrIndex, Object value)
    {
	// Every value is stored as its string form, so a null value throws NullPointerException.
	_attrib[attrIndex] = value.toString();
    }


    @Override
    public String getCreateCode() throws SQLException
    {
	// Gets the source rows for this object id and group number from syscomments, in colid2 then
	// colid order, so chunks longer than one row join back in sequence.
	String query = SQLs.getString("select text = B.text from " +
			      "{0}.dbo.sysobjects A, " +
			      "{0}.dbo.syscomments B " +
			      "where A.id = {1} " +
			      "and A.id = B.id " +
			      "and number = {2} " +
			      "order by B.colid2, B.colid",
			      getDatabaseName(),
			      getObjectID(),
			      getGroupNumber());

	String buffer = "";
	getRSet().open(query);
	while (getRSet().getNextRow()) {
	    // Chunks are joined with nothing between them, so line breaks come only from the stored
	    // text.
	    buffer += getRSet().getColumnString(1);
	}
	getRSet().close();

	// Gives "" when no rows match, for example when the group number is null or does not match.
	return buffer.trim();
    }

    /**
     * Final so that subclasses cannot change the group number used in source lookup and the
     * qualified name.
     */
    public final String getGroupNumber() { return (String)_attrib[2]; }

    @Override
    public String getTemplateText()
    {
	String t;
	// Bracketed parts are optional clauses for the user to fill in or delete; the owner and name
	// come from the inherited template helper.
	t  = "create procedure " + getTemplateOwnerDotName() + "[;number]\n";
	t += "[@param_name datatype [= default] [output], ...]\n";
	t += "[with recompile]\n";
	t += "as\n";
	t += "begin\n";
	t += "    \n";
	t += "end";
	return t;
    }

    @Override
    public StoredProcedureSO findObject() throws SQLException
    {
	// Fetches the catalog again through a new container, matching owner and name with open mode
	// 0x01.
	StoredProceduresCtrSO _spcSO = new StoredProceduresCtrSO(getConnection(), getDatabaseSO());
	List l = _spcSO.open(0x01, new Object[]{ getOwner(), getName() });
	// If several entries match, as with grouped procedures, only the first is returned; no match
	// gives null.
	return l.isEmpty() ? null : (StoredProcedureSO)l.get(0);
    }

    @Override
    public String getFullyQualifiedName()
    {
	// For example database sales, owner dbo, name p_report and group number 1 give
	// "sales.dbo.p_report;1".
	return getDatabaseName() + "." + getOwner() + "." + getName() +";"+ getGroupNumber();
    }

    public boolean isGroupingAllowed() throws SQLException
    {
	// True only when the server option's run value is exactly 1.
	return getConnection().getSPConfigRunValue("allow procedure grouping") == 1;
    }

    /**
     * Uses the same lookup as findObject, but for any owner and name, and returns how many entries
     * match; zero means none exist.
     */
    public int getNumInProcGroup(String owner, String name) throws SQLException
    {
	StoredProceduresCtrSO _spcSO = new StoredProceduresCtrSO(getConnection(), getDatabaseSO());

	List l = _spcSO.open(0x01, new Object[]{ owner, name });
	return l.size();
    }
    /**
     * The label comes from the resource key MSG_PROC_TYPE, not from the type code "P".
     */
    @Override
    public String getDisplayType() { return ASEUtils.getString("MSG_PROC_TYPE"); }
}
