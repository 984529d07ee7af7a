/*
 * Models one database view and reads its metadata from the server's system catalogs. load() fills
 * the owner, id, creation text and date from a row. The id is then put into queries against
 * sysdepends, sysprotects and syscolumns, so load() must run before any id-based call. create()
 * and remove() switch to the view's database with useDB() before running DDL. Each
 * set...PermissionList method builds a new Vector of permission objects from sysprotects, and its
 * matching getter returns that Vector until the set method is called again. Every query method
 * opens a result set, reads all of it, then closes it before returning.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.StoredProcedureBO;
import com.sybase.aseplugin.bo.TriggerBO;
import com.sybase.aseplugin.bo.ViewBO;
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

public class ViewSO extends ASEBaseOwnedItemSO implements SOCodeItemInterface, DateSorter {

	/**
	 * Placeholder text that getTemplateText() writes where the view name belongs in its CREATE
	 * VIEW skeleton.
	 */
	public static final String VIEW_NAME = "view-name";
	/**
	 * Indexes into the array built by getAttributes(); getDate(int) takes an attribute index but
	 * returns the same date whatever index it gets.
	 */
	public static final int ATTR_NAME = 0;
	public static final int ATTR_CREATOR = 1;
	public static final int ATTR_CR_DATE = 2;

	/**
	 * Each permission Vector is replaced by a new instance when its set...PermissionList method
	 * runs, and the getter hands out the instance as it is. A reference taken earlier keeps the
	 * old contents, and before the first set call the getter returns the empty Vector made in the
	 * constructor.
	 */
	private Vector _userPermissionList;
	private Vector _groupPermissionList;
	private Vector _rolePermissionList;
	private Vector _groupListPermissionList;

	private Vector _publicListPermissionList;

	/**
	 * Set by load() or setOwner(); used as the schema part in remove() and
	 * getFullyQualifiedName().
	 */
	private String _viewOwner;
	private String _viewCreationDate;
	private String _vText;
	/**
	 * The view's object id as a String, taken from load() and pasted into every catalog query as a
	 * literal. Until load() runs it is the empty string, so those queries have no usable id.
	 */
	private String _viewID;
	/**
	 * Null until load() sets it; getDate returns it unchanged.
	 */
	private java.util.Date _date;
	private String _triggerTableName;

	/**
	 * Constructor for ViewSO
	 *@param  connection  the connection
	 *@param  name        the view name
	 *@param  database    the database holding the view
	 */
	public ViewSO(ASConnection connection,  String name, DatabaseSO database) {
		super(connection, name,database);

		// All lists start empty rather than null, so the getters can be called before any
		// set...PermissionList method without a null check.
		_userPermissionList = new Vector();
		_groupPermissionList = new Vector();
		_rolePermissionList = new Vector();
		_groupListPermissionList = new Vector();
		_publicListPermissionList = new Vector();
		// The strings start as "" rather than null, so getOwner(), getCreationDate() and string
		// building such as getFullyQualifiedName() do not hit null before load().
		_viewOwner = "";
		_viewCreationDate = "";
		_vText = "";
		_viewID = "";
		_triggerTableName = "";

	}

	/**
	 * This method gets the creation date of a particular view.
	 *
	 *@return    String
	 */
	public String getCreationDate() {
		return _viewCreationDate;
	}

	/**
	 * Loads the owner, id, creation date and date of the view from an Object array.
	 *
	 *@param  values the row values
	 */
	public void load(Object[] values) {
		// Expects at least five elements: index 1 owner, 2 id, 3 creation date text, 4 a
		// java.util.Date. Index 0 is not read. A shorter array throws
		// ArrayIndexOutOfBoundsException, and a value of the wrong type throws ClassCastException.
		_viewOwner = (String) values[1];
		_viewCreationDate = (String) values[3];
		_viewID = (String) values[2];
		_date = (java.util.Date) values[4];
	}

	public java.util.Date getDate(int attr) {
		return _date;
	}

	public void create() throws SQLException {
		// Switches to the view's database first so the statement from getSQLText() is run there.
		useDB();
		_conn.executeCommand(getSQLText());
	}

	public void remove() throws SQLException {
		useDB();

		// The drop is qualified with _viewOwner, so the owner must already be set by load() or
		// setOwner(). With owner "dbo" and name "v1" this builds drop view dbo.v1.
		String code_String = SQLs.getString("drop view {0}.{1}",
				_viewOwner, getName());

		_conn.executeCommand(code_String);
	}

	public String getOwner() {
		return _viewOwner;
	}

	public void setOwner(String newOwner) {
		_viewOwner = newOwner;
	}

	public void reName(String owner, String newName) throws SQLException {
		// Passes the owner, new name and database to the helper; this object's own name and owner
		// fields are not changed here.
		Utility.reName(_conn, owner, newName, getDatabaseName());
	}

	/**
	 * To get the list of procedures that depend on this view.
	 * @return rows of procedure label and owner name
	 */
	public Vector referByProcedure() throws SQLException {
		// Each element of the result is a two-element Vector: a centred JLabel with the procedure
		// name and procedure icon, then the owner name.
		Vector vec = new Vector();
		ImageIcon proccedureIcon = StoredProcedureBO.PROC_ICON;

		// Finds objects that depend on this view: the sysdepends rows whose depid is this view's
		// id give the dependent object ids in D.id. These are joined to sysobjects (type P only)
		// and to sysusers for the owner. {0} is the database name and {1} the view id.
		String code_String = SQLs.getString("select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U  where O.uid = U.uid and O.type = ''P'' and O.id = D.id and D.depid = {1}", getDatabaseName(), _viewID);
		_rset.open(code_String);

		while (_rset.getNextRow()) {

			Vector row = new Vector();

			JLabel procedEntry = new JLabel(_rset.getColumnString(1), proccedureIcon, JLabel.CENTER);
			row.addElement(procedEntry);
			row.addElement(_rset.getColumnString(2));


			vec.addElement(row);
		}

		// The result set is closed only after every row is copied, so the returned Vector no
		// longer depends on it.
		_rset.close();
		return vec;
	}

	/**
	 * To get the list of views that depend on this view.
	 * @return rows of view label and owner name
	 */
	public Vector referByView() throws SQLException {
		// Same row shape as referByProcedure: a JLabel with the view icon, then the owner name.
		Vector vec = new Vector();
		ImageIcon viewIcon = ViewBO.VIEW_ICON;

		// Same dependency direction as referByProcedure, but keeps only sysobjects of type V,
		// meaning other views built on this one.
		String code_String = SQLs.getString("select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U  where O.uid = U.uid and O.type = ''V'' and O.id = D.id and D.depid = {1}", getDatabaseName(), _viewID);
		_rset.open(code_String);

		while (_rset.getNextRow()) {

			Vector row = new Vector();

			JLabel viewEntry = new JLabel(_rset.getColumnString(1), viewIcon, JLabel.CENTER);
			row.addElement(viewEntry);
			row.addElement(_rset.getColumnString(2));


			vec.addElement(row);
		}

		_rset.close();
		return vec;
	}

	/**
	 * To get the list of triggers that depend on this view.
	 * @return rows of trigger label and owner name
	 */
	public Vector referByTrigger() throws SQLException {
		// Same row shape as the other referBy methods, with the trigger icon on the label.
		Vector vec = new Vector();
		ImageIcon triggerIcon = TriggerBO.TRIGGER_ICON;

		// Dependents of type TR only, with the sysdepends depid matched to this view's id.
		String code_String = SQLs.getString("select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U  where O.uid = U.uid and O.type = ''TR'' and O.id = D.id and D.depid = {1}", getDatabaseName(), _viewID);
		_rset.open(code_String);

		while (_rset.getNextRow()) {

			Vector row = new Vector();

			JLabel triggerEntry = new JLabel(_rset.getColumnString(1), triggerIcon, JLabel.CENTER);

			row.addElement(triggerEntry);
			row.addElement(_rset.getColumnString(2));

			vec.addElement(row);
		}

		_rset.close();
		return vec;
	}

	/**
	 * To get the list of tables this view refers to.
	 * @return the referenced tables
	 */
	public Vector referTable() throws SQLException {

		// Reverses the direction used by the referBy methods. Rows whose D.id is this view give
		// the objects it uses through D.depid, kept when their sysobjects type is S or U. Building
		// the rows is left to Utility.referTable.
		String code_String = SQLs.getString("select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U where O.uid = U.uid and (O.type = ''S'' or O.type = ''U'') and O.id = D.depid and D.id ={1} ", getDatabaseName(), _viewID);
		return Utility.referTable(getConnection(), code_String);
		
	}

	/**
	 * To get the list of views this view refers to.
	 * @return the referenced views
	 */
	public Vector referView() throws SQLException {
		// Same reverse direction as referTable, keeping only type V, meaning views this view is
		// built on; the rows come from Utility.referView.
		String code_String = SQLs.getString("select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U where O.uid = U.uid and O.type = ''V'' and O.id = D.depid and D.id = {1} ", getDatabaseName(), _viewID);
		return Utility.referView(getConnection(), code_String);
        
	}

	/**
	 * This method loads a particular view's User Permission List
	 *
	 *@exception  SQLException
	 */
	public void setUserPermissionList() throws SQLException {
		// Starts a new Vector on each call, so repeated calls do not pile up duplicate entries.
		_userPermissionList = new Vector();
		int choiceOfCol = 15;
		
		String code_String = SQLs.getString("select u.name, u.gid", getDatabaseName(), _viewID);
		// Each subquery returns the protecttype of one sysprotects row for this user, view id and
		// action. The filter takes the first byte of the columns bitmap, with a null bitmap
		// counted as 0x1, and keeps the row only when that byte's low bit is set. The first four
		// action columns become result columns 3 to 6, read below in the order the inline comment
		// gives.
		code_String += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID);
		code_String += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID);
		code_String += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID);
		code_String += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID);
		code_String += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID);
		code_String += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID);
		// The self-join keeps users only: u.gid != u.uid drops group rows, uid 1 is excluded, and
		// g must be the group row whose uid and gid both equal the user's gid. order by 1 sorts
		// the rows by user name.
		code_String += SQLs.getString("  from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid!=u.uid and u.uid!=1 and u.gid=g.uid and u.gid=g.gid order by 1 ", getDatabaseName(), _viewID);
		getRSet().open(code_String);

		while (getRSet().getNextRow()) {
			int privelegeValue = 0;
			int restrictValue = 0;

			String userName = getRSet().getColumnString(1);
			// Column 2 is u.gid, so the id passed to setIdentity is the user's group id. A value
			// that is not numeric throws NumberFormatException.
			int userID = Integer.parseInt(getRSet().getColumnString(2));
			//Initializing the constant that tackles the options select, insert, delete, update
			//respectively
			boolean selpnext = false;

			// Each action column is decoded the same way. An empty string leaves its bits clear
			// and its flag false. 1 sets the action's privilege bit (1, 2, 4 or 8), 0 sets that
			// bit in both masks, and 2 sets only the revoke flag. For example, columns 3..6 of
			// "1", "0", "", "2" give privelegeValue 3, restrictValue 2 and uppnext true.
			if (getRSet().getColumnString(3).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(3)) == 1) {
					privelegeValue = privelegeValue | 1;
				} else if (Integer.parseInt(getRSet().getColumnString(3)) == 0) {
					privelegeValue = privelegeValue | 1;
					restrictValue = restrictValue | 1;
				} else if (Integer.parseInt(getRSet().getColumnString(3)) == 2) {
					selpnext = true;
				}
			}

			boolean inpnext = false;

			if (getRSet().getColumnString(4).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(4)) == 1) {
					privelegeValue = privelegeValue | 2;
				} else if (Integer.parseInt(getRSet().getColumnString(4)) == 0) {
					privelegeValue = privelegeValue | 2;
					restrictValue = restrictValue | 2;
				} else if (Integer.parseInt(getRSet().getColumnString(4)) == 2) {
					inpnext = true;
				}
			}

			boolean unpnext = false;

			if (getRSet().getColumnString(5).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(5)) == 1) {
					privelegeValue = privelegeValue | 4;
				} else if (Integer.parseInt(getRSet().getColumnString(5)) == 0) {
					privelegeValue = privelegeValue | 4;
					restrictValue = restrictValue | 4;
				} else if (Integer.parseInt(getRSet().getColumnString(5)) == 2) {
					unpnext = true;
				}
			}

			boolean uppnext = false;

			if (getRSet().getColumnString(6).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(6)) == 1) {
					privelegeValue = privelegeValue | 8;
				} else if (Integer.parseInt(getRSet().getColumnString(6)) == 0) {
					privelegeValue = privelegeValue | 8;
					restrictValue = restrictValue | 8;
				} else if (Integer.parseInt(getRSet().getColumnString(6)) == 2) {
					uppnext = true;
				}
			}

		// The two masks go to the constructor and the four revoke flags are set one by one
		// afterwards, so one entry carries both granted and revoked actions.
		UserPermission permission = new UserPermission(privelegeValue, true, restrictValue);
		permission.setIdentity(userName, userID);
		permission.initializeSelectRevoke(selpnext);
		permission.initializeInsertRevoke(inpnext);
		permission.initializeDeleteRevoke(unpnext);
		permission.initializeUpdateRevoke(uppnext);
		// User, group and role entries get choiceOfCol 15; the group-list and public entries built
		// below do not call setChoiceOfCol.
		permission.setChoiceOfCol(choiceOfCol);
			_userPermissionList.addElement(permission);
		}

		getRSet().close();
	}

	/**
	 * This method loads a particular view's Group List
	 *
	 *@exception  SQLException
	 */
	public void setGroupListPermissionList() throws SQLException {
		// Same structure and decoding as setUserPermissionList, but it selects group rows instead
		// of users.
		_groupListPermissionList = new Vector();
		String code_String = SQLs.getString("select u.name, g.uid", getDatabaseName(), _viewID);

		code_String += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID);
		code_String += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID);
		code_String += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID);
		code_String += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID);
		code_String += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID);
		code_String += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID);
		// u.gid = u.uid keeps only group rows, and any gid listed as an lrid in sysroles is
		// removed so roles do not show up as groups.
		code_String += SQLs.getString(" from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid and u.uid!=1 and u.gid=g.uid and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) order by 1", getDatabaseName(), _viewID);
		getRSet().open(code_String);

		while (getRSet().getNextRow()) {
			int privelegeValue = 0;
			int restrictValue = 0;

			String userName = getRSet().getColumnString(1);
			// Column 2 here is g.uid, which the join makes equal to the group's own uid.
			int userID = Integer.parseInt(getRSet().getColumnString(2));
			//Initializing the constant that tackles the options select, insert, delete, update
			//respectively
			boolean selpnext = false;

			if (getRSet().getColumnString(3).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(3)) == 1) {
					privelegeValue = privelegeValue | 1;
				} else if (Integer.parseInt(getRSet().getColumnString(3)) == 0) {
					privelegeValue = privelegeValue | 1;
					restrictValue = restrictValue | 1;
				} else if (Integer.parseInt(getRSet().getColumnString(3)) == 2) {
					selpnext = true;
				}
			}

			boolean inpnext = false;

			if (getRSet().getColumnString(4).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(4)) == 1) {
					privelegeValue = privelegeValue | 2;
				} else if (Integer.parseInt(getRSet().getColumnString(4)) == 0) {
					privelegeValue = privelegeValue | 2;
					restrictValue = restrictValue | 2;
				} else if (Integer.parseInt(getRSet().getColumnString(4)) == 2) {
					inpnext = true;
				}
			}

			boolean unpnext = false;

			if (getRSet().getColumnString(5).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(5)) == 1) {
					privelegeValue = privelegeValue | 4;
				} else if (Integer.parseInt(getRSet().getColumnString(5)) == 0) {
					privelegeValue = privelegeValue | 4;
					restrictValue = restrictValue | 4;
				} else if (Integer.parseInt(getRSet().getColumnString(5)) == 2) {
					unpnext = true;
				}
			}

			boolean uppnext = false;

			if (getRSet().getColumnString(6).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(6)) == 1) {
					privelegeValue = privelegeValue | 8;
				} else if (Integer.parseInt(getRSet().getColumnString(6)) == 0) {
					privelegeValue = privelegeValue | 8;
					restrictValue = restrictValue | 8;
				} else if (Integer.parseInt(getRSet().getColumnString(6)) == 2) {
					uppnext = true;
				}
			}

			// Built with the same masks and flags as the user entries, but with no setChoiceOfCol
			// call.
			GroupPermission permission = new GroupPermission(privelegeValue, true, restrictValue);
			permission.setIdentity(userName, userID);
			permission.initializeSelectRevoke(selpnext);
			permission.initializeInsertRevoke(inpnext);
			permission.initializeDeleteRevoke(unpnext);
			permission.initializeUpdateRevoke(uppnext);
			_groupListPermissionList.addElement(permission);
		}

		getRSet().close();

	}

	/**
	 * This method loads a particular view's Public List
	 *
	 *@exception  SQLException
	 */
	public void setPublicListPermissionList() throws SQLException {
		// Uses the same query as setGroupListPermissionList plus a name filter, so the list has at
		// most the rows for the group named public.
		_publicListPermissionList = new Vector();
		String code_String = SQLs.getString("select u.name, g.uid", getDatabaseName(), _viewID);

		code_String += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID);
		code_String += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID);
		code_String += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID);
		code_String += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID);
		code_String += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID);
		code_String += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID);
		// The extra u.name = 'public' condition is the only difference from the group-list query.
		code_String += SQLs.getString(" from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid and u.uid!=1 and u.gid=g.uid and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) and u.name = ''public'' order by 1 ", getDatabaseName(), _viewID);
		getRSet().open(code_String);

		while (getRSet().getNextRow()) {
			int privelegeValue = 0;
			int restrictValue = 0;

			String userName = getRSet().getColumnString(1);
			int userID = Integer.parseInt(getRSet().getColumnString(2));
			//Initializing the constant that tackles the options select, insert, delete, update
			//respectively
			boolean selpnext = false;
			// Same decoding of columns 3 to 6 into two masks and four revoke flags as in the other
			// permission loaders.
			if (getRSet().getColumnString(3).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(3)) == 1) {
					privelegeValue = privelegeValue | 1;
				} else if (Integer.parseInt(getRSet().getColumnString(3)) == 0) {
					privelegeValue = privelegeValue | 1;
					restrictValue = restrictValue | 1;
				} else if (Integer.parseInt(getRSet().getColumnString(3)) == 2) {
					selpnext = true;
				}
			}

			boolean inpnext = false;


			if (getRSet().getColumnString(4).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(4)) == 1) {
					privelegeValue = privelegeValue | 2;
				} else if (Integer.parseInt(getRSet().getColumnString(4)) == 0) {
					privelegeValue = privelegeValue | 2;
					restrictValue = restrictValue | 2;
				} else if (Integer.parseInt(getRSet().getColumnString(4)) == 2) {
					inpnext = true;
				}
			}

			boolean unpnext = false;
			if (getRSet().getColumnString(5).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(5)) == 1) {
					privelegeValue = privelegeValue | 4;
				} else if (Integer.parseInt(getRSet().getColumnString(5)) == 0) {
					privelegeValue = privelegeValue | 4;
					restrictValue = restrictValue | 4;
				} else if (Integer.parseInt(getRSet().getColumnString(5)) == 2) {
					unpnext = true;
				}
			}

			boolean uppnext = false;

			if (getRSet().getColumnString(6).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(6)) == 1) {
					privelegeValue = privelegeValue | 8;
				} else if (Integer.parseInt(getRSet().getColumnString(6)) == 0) {
					privelegeValue = privelegeValue | 8;
					restrictValue = restrictValue | 8;
				} else if (Integer.parseInt(getRSet().getColumnString(6)) == 2) {
					uppnext = true;
				}

			}

			// Entries built here also get no setChoiceOfCol call.
			PublicPermission permission = new PublicPermission(privelegeValue, true, restrictValue);
			permission.setIdentity(userName, userID);
			permission.initializeSelectRevoke(selpnext);
			permission.initializeInsertRevoke(inpnext);
			permission.initializeDeleteRevoke(unpnext);
			permission.initializeUpdateRevoke(uppnext);
			_publicListPermissionList.addElement(permission);
		}

		getRSet().close();
	}

	/**
	 * This method loads a particular view's Role Permission List
	 *
	 *@exception  SQLException
	 */
	public void setRolePermissionList() throws SQLException {

		// Unlike the other loaders, this runs one query per server role instead of one query in
		// total.
		_rolePermissionList = new Vector();
		int choiceOfCol = 15;

		// Get roles from server
		for (Object role : Utility.getRoleInServer(getConnection())) {
			String roleName = role.toString();

			// Start getting the permission for this role
			String code_String = SQLs.getString("select ''{0}'', role_id(''{0}'')", roleName, getDatabaseName(), _viewID);
			// The grantee uid is this database's sysroles lrid for the role's server id, so the
			// permissions are looked up under the role's local id in the view's database.
			code_String += SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, getDatabaseName(), _viewID);
			code_String += SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, getDatabaseName(), _viewID);
			code_String += SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, getDatabaseName(), _viewID);
			code_String += SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, getDatabaseName(), _viewID);
			code_String += SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, getDatabaseName(), _viewID);
			code_String += SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, getDatabaseName(), _viewID);

			getRSet().open(code_String);

			while (getRSet().getNextRow()) {
				int privelegeValue = 0;
				int restrictValue = 0;

				String userName = getRSet().getColumnString(1);
				// Column 2 is role_id(name). If that comes back empty or not numeric, parseInt
				// throws NumberFormatException and the remaining roles are not read.
				int userID = Integer.parseInt(getRSet().getColumnString(2));
				//Initializing the constant that tackles the options select, insert, delete, update
				//respectively
				boolean selpnext = false;

				// Same decoding as in setUserPermissionList; for example, columns 3..6 of "2", "",
				// "", "" give masks 0 and 0 with only selpnext true.
				if (getRSet().getColumnString(3).length() != 0) {
					if (Integer.parseInt(getRSet().getColumnString(3)) == 1) {
						privelegeValue = privelegeValue | 1;
					} else if (Integer.parseInt(getRSet().getColumnString(3)) == 0) {
						privelegeValue = privelegeValue | 1;
						restrictValue = restrictValue | 1;
					} else if (Integer.parseInt(getRSet().getColumnString(3)) == 2) {
						selpnext = true;
					}
				}

				boolean inpnext = false;

				if (getRSet().getColumnString(4).length() != 0) {
					if (Integer.parseInt(getRSet().getColumnString(4)) == 1) {
						privelegeValue = privelegeValue | 2;
					} else if (Integer.parseInt(getRSet().getColumnString(4)) == 0) {
						privelegeValue = privelegeValue | 2;
						restrictValue = restrictValue | 2;
					} else if (Integer.parseInt(getRSet().getColumnString(4)) == 2) {
						inpnext = true;
					}
				}

				boolean unpnext = false;

				if (getRSet().getColumnString(5).length() != 0) {
					if (Integer.parseInt(getRSet().getColumnString(5)) == 1) {
						privelegeValue = privelegeValue | 4;
					} else if (Integer.parseInt(getRSet().getColumnString(5)) == 0) {
						privelegeValue = privelegeValue | 4;
						restrictValue = restrictValue | 4;
					} else if (Integer.parseInt(getRSet().getColumnString(5)) == 2) {
						unpnext = true;
					}
				}

				boolean uppnext = false;

				if (getRSet().getColumnString(6).length() != 0) {
					if (Integer.parseInt(getRSet().getColumnString(6)) == 1) {
						privelegeValue = privelegeValue | 8;
					} else if (Integer.parseInt(getRSet().getColumnString(6)) == 0) {
						privelegeValue = privelegeValue | 8;
						restrictValue = restrictValue | 8;
					} else if (Integer.parseInt(getRSet().getColumnString(6)) == 2) {
						uppnext = true;
					}
				}
				//The following code initializes the values that are supposed to be displayed in an instance
				//of a 'RolePermission' class
				RolePermission permission = new RolePermission(privelegeValue, false, restrictValue);
				permission.setIdentity(userName, userID);
				permission.initializeSelectRevoke(selpnext);
				permission.initializeInsertRevoke(inpnext);
				permission.initializeDeleteRevoke(unpnext);
				permission.initializeUpdateRevoke(uppnext);
				permission.setChoiceOfCol(choiceOfCol);

				_rolePermissionList.addElement(permission);
			}

			// Closed inside the loop because the next role's query reopens the same result set.
			getRSet().close();
		}
	}

	/**
	 * This method loads a particular view's Group Permission List
	 *
	 *@exception  SQLException
	 */
	public void setGroupPermissionList() throws SQLException {
		// Selects the same group rows as setGroupListPermissionList but reads column 2 from u.gid
		// and also sets choiceOfCol on each entry.
		_groupPermissionList = new Vector();
		int choiceOfCol = 15;

		String code_String = SQLs.getString("select u.name, u.gid", getDatabaseName(), _viewID);

		code_String += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID);
		code_String += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID);
		code_String += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID);
		code_String += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID);
		code_String += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID);
		code_String += SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID);
		// Same WHERE clause as the group-list query: only group rows, uid 1 and role lrids
		// excluded, sorted by name.
		code_String += SQLs.getString("  from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid and u.uid!=1 and u.gid=g.uid and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) order by 1 ", getDatabaseName(), _viewID);
		getRSet().open(code_String);

		while (getRSet().getNextRow()) {
			int privelegeValue = 0;
			int restrictValue = 0;

			String userName = getRSet().getColumnString(1);
			int userID = Integer.parseInt(getRSet().getColumnString(2));
			//Initializing the constant that tackles the options select, insert, delete, update
			//respectively
			boolean selpnext = false;
			// All four revoke flags are declared together here, but each is set by the same
			// per-column rule as in the other loaders.
			boolean inpnext = false;
			boolean unpnext = false;
			boolean uppnext = false;

			// An empty column 3 means no matching sysprotects row passed the filter, so the select
			// bit and flag stay unset.
			if (getRSet().getColumnString(3).length() != 0) {

				if (Integer.parseInt(getRSet().getColumnString(3)) == 1) {
					privelegeValue = privelegeValue | 1;
				} else if (Integer.parseInt(getRSet().getColumnString(3)) == 0) {
					privelegeValue = privelegeValue | 1;
					restrictValue = restrictValue | 1;
				} else if (Integer.parseInt(getRSet().getColumnString(3)) == 2) {
					selpnext = true;
				}
			}

			if (getRSet().getColumnString(4).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(4)) == 1) {
					privelegeValue = privelegeValue | 2;
				} else if (Integer.parseInt(getRSet().getColumnString(4)) == 0) {
					privelegeValue = privelegeValue | 2;
					restrictValue = restrictValue | 2;
				} else if (Integer.parseInt(getRSet().getColumnString(4)) == 2) {
					inpnext = true;
				}
			}

			if (getRSet().getColumnString(5).length() != 0) {
				if (Integer.parseInt(getRSet().getColumnString(5)) == 1) {
					privelegeValue = privelegeValue | 4;
				} else if (Integer.parseInt(getRSet().getColumnString(5)) == 0) {
					privelegeValue = privelegeValue | 4;
					restrictValue = restrictValue | 4;
				} else if (Integer.parseInt(getRSet().getColumnString(5)) == 2) {
					unpnext = true;
				}
			}

			if (getRSet().getColumnString(6).length() != 0) {

				if (Integer.parseInt(getRSet().getColumnString(6)) == 1) {
					privelegeValue = privelegeValue | 8;
				} else if (Integer.parseInt(getRSet().getColumnString(6)) == 0) {
					privelegeValue = privelegeValue | 8;
					restrictValue = restrictValue | 8;
				} else if (Integer.parseInt(getRSet().getColumnString(6)) == 2) {
					uppnext = true;
				}

			}

			//The following code initializes the values that are supposed to be displayed in an instance
			//of a 'GroupPermission' class
			GroupPermission permission = new GroupPermission(privelegeValue, true, restrictValue);
			permission.setIdentity(userName, userID);
			permission.initializeSelectRevoke(selpnext);
			permission.initializeInsertRevoke(inpnext);
			permission.initializeDeleteRevoke(unpnext);
			permission.initializeUpdateRevoke(uppnext);
			permission.setChoiceOfCol(choiceOfCol);

			_groupPermissionList.addElement(permission);
		}

		getRSet().close();
	}

	/**
	 * This method returns a particular view's User Permission List
	 */
	public Vector getUserPermissionList() {

		// Returns the Vector from the last setUserPermissionList call, or the constructor's empty
		// Vector if it has not run.
		return _userPermissionList;
	}

	/**
	 * This method  returns a particular view's Group Permission List
	 */
	public Vector getGroupPermissionList() {

		return _groupPermissionList;
	}

	/**
	 * This method  returns a particular view's Role Permission List
	 */
	public Vector getRolePermissionList() {

		return _rolePermissionList;
	}

	/**
	 * This method  returns a particular view's Group / Groups List
	 */
	public Vector getGroupListPermissionList() {

		return _groupListPermissionList;
	}

	/**
	 * This method returns a particular view's Public List
	 */
	public Vector getPublicListPermissionList() {

		return _publicListPermissionList;
	}

	/**
	 * Gets the trigger attribute of the ViewSO object
	 *
	 *@param  ownerName  the table owner
	 *@param  tableName  the table name
	 *@return            The trigger value
	 *@exception  SQLException
	 */
	public String[] getTrigger(String ownerName, String tableName) throws SQLException {
		// Looks up triggers for the named table in this view's database; the lookup itself is done
		// by Utility.getTriggerTable.
		return Utility.getTriggerTable(getConnection(), getDatabaseName(), ownerName, tableName);
	}

	/**
	 * Gets the owner name of the given trigger table
	 *
	 *@param  tableName  the table name
	 *@return            The owner name
	 *@exception  SQLException
	 */

	public String getTriggerOwnerTableName(String tableName) throws SQLException {
		// Resolves the owner of tableName within this view's database.
		return Utility.getOwnerName(getConnection(), getDatabaseName(), tableName);
	}

	public Object[] getAttributes() {
		// Index 0 holds the owner-qualified name, 1 the plain name, 2 the owner and 3 the creation
		// date text, so the constant names do not match every slot.
		String[] attributes = new String[4];

		attributes[ATTR_NAME] = getNameWithOwner();
		attributes[ATTR_CREATOR] = getName();
		attributes[2] = getOwner();
		attributes[3] = getCreationDate();

		return attributes;
	}

	public String getFullyQualifiedName(){
		// Joins database, owner and view name with dots; database pubs2, owner dbo and view v1
		// give pubs2.dbo.v1. Before load() or setOwner() the owner part is empty.
		return getDatabaseName()+"."+_viewOwner+"."+getName();
	}
	
	public String getUserName(String userName) throws SQLException {
		// useDB() runs before the lookup so it is made in the view's database.
		useDB();
		return Utility.getUserName(_conn, userName);
	}

	public String getUserID(String userName) throws SQLException {
		useDB();
		return Utility.getUserID(_conn, getDatabaseName(), userName);
	}

	public String getTemplateText() {
		// Builds a bracketed CREATE VIEW skeleton that starts with "CREATE View view-name" and has
		// optional column list, distinct and with check option parts on later lines.
		String text = "CREATE View "  + VIEW_NAME+ "\n";
				text = text + " [(column_name  [, column_name ]...)] \n";
				text = text + "AS select \n";
				text = text + " [distinct] "  + "select_statement" + " [with check option] " ;
				text=text+"\t\n";
				text= text + "([with check option]";
			return text;
	}

	public String getCode() throws SQLException {
		// Gets the view's source text through Utility.getCode, keyed by database name and view id.
		return Utility.getCode(getConnection(),getDatabaseName(),_viewID);
	}	

	public boolean isEditable() {
		// Always returns false for views.
		return false;
	}

	public List getColumns() throws SQLException {
		List columns = new Vector();
		// The *= operator is the Transact-SQL outer join, so every column of the view is listed
		// even when its usertype has no systypes row. isnull prefers get_xtypename(xtype, xdbid)
		// and falls back to the systypes name.
		_rset.open(SQLs.getString("select column_name=C.name, column_type=isnull(get_xtypename(C.xtype,C.xdbid), T.name) from {0}..syscolumns C, {0}..systypes T where C.id = {1} and C.usertype *= T.usertype",getDatabaseName(), _viewID));
		while (_rset.getNextRow()) {
			String columnName = _rset.getColumnString(1);
			String columnType = _rset.getColumnString(2);
			// Each entry is a two-element String array: {column name, type name}.
			columns.add(new String[]{columnName, columnType});
		}
		_rset.close();
		return columns;
	}

	public String getDisplayType() {
		// The label comes from the message resources under the MSG_VIEW_TYPE key.
		return MessageText.getString("MSG_VIEW_TYPE");
	}
}
