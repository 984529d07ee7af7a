/*
 * Represents one extended stored procedure in a database and runs the SQL that creates, drops,
 * renames, re-points and inspects it over the shared connection. Its descriptive values sit in one
 * attribute array indexed by the int constants, and the create and drop commands build their SQL
 * from the owner, name and filename held there. Catalog queries go through the result set from
 * getRSet; each method opens it, reads it row by row and closes it. Each of the five permission
 * loaders rebuilds one Vector of permission objects from sysprotects. The matching getters return
 * whatever the last load produced, so a loader must run before its getter shows data.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEImages;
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

/**
 * Implements DateSorter through getDate, which returns the DATE slot.
 */
public class ESPSO extends ASEBaseDBItemSO implements DateSorter {

    /**
     * Holds the attribute values by slot. load stores the caller's array directly, so its length
     * must reach index DATE (NUM_ATTRS slots) or the getters throw ArrayIndexOutOfBoundsException.
     */
    private Object[] _attrs;

    /**
     * Slot indices into _attrs. FILENAME holds the external library name used by create, and
     * CREATOR the owner that prefixes the procedure name in SQL and in getFullyQualifiedName.
     */
    public static final int NAME = 0;
    public static final int FILENAME = 1;
    public static final int CREATOR = 2;
    public static final int CREATIONDATE = 3;
    public static final int ID = 4;
    public static final int DATE = 5;

    /**
     * Length of the attribute array, one more than the highest index, DATE.
     */
    public static final int NUM_ATTRS = 6;

    /**
     * The matching set...List method replaces each list wholesale; until it runs, the list is the
     * empty Vector created here.
     */
    private Vector _userPermissionList = new Vector();
    private Vector _groupPermissionList = new Vector();
    private Vector _rolePermissionList = new Vector();
    private Vector _grouplistPermissionList = new Vector();
    private Vector _publiclistPermissionList = new Vector();

    public ESPSO(ASConnection connection, String name, DatabaseSO parent) {
        super(connection, name, parent);
        // Starts with a String array whose slots are all null, so every getter returns null until
        // load or setAttribute fills it.
        load(new String[NUM_ATTRS]);
    }

    /**
     * The passed array is shared with the caller, not copied, so later edits made through either
     * reference are seen by both.
     */
    public void load(Object[] attrs) {
        _attrs = attrs;
    }

    @Override
    public Date getDate(int type) {
        // Returns the DATE slot whatever type is passed, and null while that slot is unset.
        return (Date) _attrs[DATE];
    }

    /**
     * Each getter casts its slot, so a slot that load filled with a value of another type throws
     * ClassCastException here.
     */
    public final String getFilename() {
        return (String) _attrs[FILENAME];
    }

    @Override
    public final String getOwner() {
        return (String) _attrs[CREATOR];
    }

    @Override
    public void setOwner(String attr) {
        // Changes only the cached owner. SQL built afterwards from getOwner, and
        // getFullyQualifiedName, pick up the new value.
        _attrs[CREATOR] = attr;
    }

    public final String getCreationDate() {
        return (String) _attrs[CREATIONDATE];
    }

    public final String getObjectID() {
        return (String) _attrs[ID];
    }

    @Override
    public Object[] getAttributes() {
        // Returns the backing array itself, so changes the caller makes alter this object's
        // attributes.
        return _attrs;
    }

    @Override
    public void setAttribute(int kind, Object attr) {
        // Stores attr.toString(), so every slot written here holds a String, and a null attr
        // throws NullPointerException. kind must be one of the slot constants.
        _attrs[kind] = attr.toString();
    }

    /**
     * Lists the names of this database's users whose uid is from 1 to 16383, sorted by name.
     */
    public String[] getAvailableUsers() throws SQLException {
        Vector v = new Vector();
        // The *= outer joins keep users that have no matching login or group row. {0} is the
        // database name, so that database's catalog is read whatever the current database is. Only
        // the first column, the user name, is kept.
        String query = SQLs.getString("select u.name, g.name from {0}.dbo.sysusers u, {0}.dbo.sysusers g, master.dbo.syslogins m where u.suid *= m.suid and u.gid *= g.uid and u.uid <= 16383 and u.uid > 0 order by 1",
                                      getDatabaseName());
        getRSet().open(query);
        while (getRSet().getNextRow()) {
            v.addElement(getRSet().getColumnsAsArray()[0].trim());
        }
        getRSet().close();
        // Copies the names into a String array; an empty result gives a zero-length array, not
        // null.
        String[] vn = new String[v.size()];
        for (int i = 0; i < v.size(); i++) {
            vn[i] = (String)v.elementAt(i);
        }
        return vn;
    }

    @Override
    public void create() throws SQLException {
        // useDB switches the connection into this object's database first, so the procedure is
        // created there. The filename goes inside a quoted SQL literal, with any quote in it
        // doubled by quoteLiteral.
        useDB();
        String query = SQLs.getString("create procedure {0}.{1} as external name ''{2}''",
                                       getOwner(), getName(), quoteLiteral(getFilename()));

        _conn.executeCommand(query);
    }

    @Override
    public ESPSO findObject() throws SQLException {
    	// Looks this procedure up again through a new container for the same database, filtering
    	// by owner and name. It returns the first match, or null when the list comes back empty.
    	ESPsCtrSO fakeContainer = new ESPsCtrSO(getConnection(), getDatabaseSO());
    	List list = fakeContainer.open(1, new Object[]{getOwner(), getName()}); 
    	return list.isEmpty() ? null : (ESPSO) list.get(0);
    }

    @Override
    public void remove() throws SQLException {
        // Switches into the database before dropping owner.name, because the unqualified drop acts
        // on the current database.
        useDB();
        String query = SQLs.getString("drop procedure {0}", getOwner() + "." + getName());
        _conn.executeCommand(query);
    }

    /**
     * Re-points the procedure to a new owner and library by dropping it under powner and
     * re-creating it under nowner with pdll; pname is used unchanged in both commands. The local
     * attributes change only after both commands and the switch to master succeed. An exception
     * from the create leaves the drop done and the attributes unchanged.
     */
    public void changeDLLPath(String pname, String powner, String nowner, String pdll)
            throws SQLException {
        useDB();
        String fullpname = pname;
        String query = SQLs.getString("drop procedure {0}", powner + "." + fullpname);
        _conn.executeCommand(query);

        query = SQLs.getString("create procedure {0}.{1} as external name ''{2}''",
                                nowner, fullpname, quoteLiteral(pdll));
        _conn.executeCommand(query);

        // Returns the connection to master once both commands have run.
        useMasterDB();

        // Updates the cached owner and filename so getOwner, getFilename and getFullyQualifiedName
        // describe the re-created procedure.
        setAttribute(CREATOR, nowner);
        setAttribute(FILENAME, pdll);
    }

    public boolean reName(String rOld, String rNew) throws SQLException {
        useDB();
        // setuser makes sp_rename run as the procedure's owner, and the bare setuser afterwards
        // ends that. An exception from sp_rename skips setName, but the reset still runs. The method
        // returns true or throws.
        _conn.executeCommand(SQLs.getString("setuser ''{0}''", quoteLiteral(getOwner())));
        try {
            // rOld and rNew each go inside a quoted literal; only rNew is kept afterwards as the
            // local name.
            _conn.executeCommand(SQLs.getString("exec sp_rename ''{0}'', ''{1}''", quoteLiteral(rOld), quoteLiteral(rNew)));
            this.setName(rNew);
        } finally {
            _conn.executeCommand("setuser ");
        }
        return true;
    }

    private static String quoteLiteral(String value) {
        // Doubles each single quote so the value can sit inside a quoted SQL literal, for example
        // it's becomes it''s. Null passes through as null.
        return value == null ? null : value.replace("'", "''");
    }

    /*
       List the stored procedures that depend on this procedure.
      */
    public Vector referbyProcedure() throws SQLException {
        // Each element is a two-item Vector: first a centered JLabel with the procedure icon and
        // the dependent's name, then the dependent's owner name.
        Vector v = new Vector();
        ImageIcon icon = new ImageIcon(ASEImages.getStoredProcedureSmallImage());

        // Rows in sysdepends whose depid is this object's id name the dependents. Joins to
        // sysobjects and sysusers give each dependent's name and owner, and only objects of type P
        // are kept.
        String query = SQLs.getString("select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U where O.uid = U.uid and O.type = ''{2}'' and O.id = D.id and D.depid = {1}",
                                      getDatabaseName(), getObjectID(), "P");
        getRSet().open(query);
        while (getRSet().getNextRow()) {
            Vector row = new Vector();
            row.addElement(new JLabel(getRSet().getColumnString(1), icon, JLabel.CENTER));
            row.addElement(getRSet().getColumnString(2));
            v.addElement(row);
        }
        getRSet().close();
        return v;
    }

    /**
     * Same query and row shape as referbyProcedure, but keeps only dependents of type TR and
     * labels them with the trigger icon.
     */
    public Vector referbyTrigger() throws SQLException {
        Vector v = new Vector();
        ImageIcon icon = new ImageIcon(ASEImages.getTriggerSmallImage());

        String query = SQLs.getString("select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U where O.uid = U.uid and O.type = ''{2}'' and O.id = D.id and D.depid = {1}",
                                      getDatabaseName(), getObjectID(), "TR");
        getRSet().open(query);
        while (getRSet().getNextRow()) {
            Vector row = new Vector();
            row.addElement(new JLabel(getRSet().getColumnString(1), icon, JLabel.CENTER));
            row.addElement(getRSet().getColumnString(2));
            v.addElement(row);
        }
        getRSet().close();
        return v;
    }

    /**
     * Rebuilds the user list with one UserPermission per database user that is not a group row and
     * is not the procedure's owner, sorted by name.
     */
    public void setUserPermissionList() throws SQLException {
        _userPermissionList = new Vector();
        // Equals the 0x10 bit that the mapping below sets.
        int choiceOfCol = 16;
        // Result columns: 1 is the user name, 2 the gid, and 3 to 8 the lowest protecttype for
        // actions 193, 195, 196, 197, 224 and 151, in that order. Only column 7, from action 224,
        // is read below.
        String query = SQLs.getString("select u.name, u.gid", getDatabaseName(), getObjectID());
        // Each subquery matches this object's id and the row's uid. It keeps only rows whose
        // columns bitmap has the lowest bit of its first byte set; a null bitmap counts as 0x1, so
        // it always passes.
        query += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID());
        query += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID());
        query += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID());
        query += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID());
        query += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID());
        query += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID());
        // u.gid!=u.uid leaves out rows whose gid equals their own uid, and the join to g requires
        // the user's group row to exist.
        query += SQLs.getString("  from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid!=u.uid and u.gid=g.uid and u.gid=g.gid order by 1 ", getDatabaseName(), getObjectID());
        getRSet().open(query);
        while (getRSet().getNextRow()) {
            int permission = 0;
            int grantOption = 0;
            boolean execOption = false;

            String userId = getRSet().getColumnString(1);
            // The owner's row is skipped and gets no entry.
            if (userId.equals(getOwner())) 	continue;
            int uid = Integer.parseInt(getRSet().getColumnString(2));

            // An empty column 7 skips the mapping, so the entry keeps permission 0, grantOption 0
            // and execOption false.
            if (getRSet().getColumnString(7).length() != 0) {
                // Maps the minimum protecttype: 1 sets bit 0x10 in permission, 0 sets it in both
                // permission and grantOption, and 2 sets only execOption. Any other value leaves
                // all three at their defaults. Because min is taken, a 0 row outranks 1 and 2 for
                // the same user.
                if (Integer.parseInt(getRSet().getColumnString(7)) == 1) permission |= 0x10;
                else if (Integer.parseInt(getRSet().getColumnString(7)) == 0) {
                    permission |= 0x10;
                    grantOption |= 0x10;
                } else 	if (Integer.parseInt(getRSet().getColumnString(7)) == 2) {
                    execOption = true;
                }
            }

            UserPermission tempItem = new UserPermission(permission, true, grantOption);
            tempItem.setIdentity(userId,uid);
            // Set execute Option and revoke Option.
            tempItem.initializeExecuteRevoke(execOption);
            tempItem.setChoiceOfCol(choiceOfCol);
            _userPermissionList.addElement(tempItem);
        }
        getRSet().close();
    }

    // Group Permission List;

    public void setGroupPermissionList() throws SQLException {
        // Same columns and mapping as setUserPermissionList, but u.gid=u.uid selects the group
        // rows. No owner row is skipped here.
        _groupPermissionList = new Vector();
        int choiceOfCol = 16;
        String query = SQLs.getString("select u.name, u.gid", getDatabaseName(), getObjectID());
        query += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID());
        query += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID());
        query += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID());
        query += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID());
        query += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID());
        query += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID());
        // The not in subquery leaves out any group whose gid appears as an lrid in sysroles.
        query += SQLs.getString("  from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid and u.gid=g.uid and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) order by 1 ", getDatabaseName(), getObjectID());


        getRSet().open(query);
        while (getRSet().getNextRow()) {
            int permission = 0;
            int grantOption = 0;
            boolean execOption = false;
            String userId = getRSet().getColumnString(1);
            int uid = Integer.parseInt(getRSet().getColumnString(2));

            if (getRSet().getColumnString(7).length() != 0) {
                if (Integer.parseInt(getRSet().getColumnString(7)) == 1) {
                    permission |= 0x10;
                } else if (Integer.parseInt(getRSet().getColumnString(7)) == 0) {
                    permission |= 0x10;
                    grantOption |= 0x10;
                } else 	if (Integer.parseInt(getRSet().getColumnString(7)) == 2) {
                    execOption = true;
                }
            }

            GroupPermission tempItem = new GroupPermission(permission, true, grantOption);
            tempItem.setIdentity(userId,uid);
            // Set execute Option and revoke Option.
            tempItem.initializeExecuteRevoke(execOption);
            tempItem.setChoiceOfCol(choiceOfCol);
            _groupPermissionList.addElement(tempItem);
        }
        getRSet().close();

    }

    // Role Permission List;

    public void setRolePermissionList() throws SQLException {

        // Runs one query per role the server reports. Each query selects only expressions with no
        // from clause, so it yields one row, and the list follows the order of the role list.
        _rolePermissionList = new Vector();
        int choiceOfCol = 16;
        Object roles[] = Utility.getRoleInServer(getConnection()).toArray();

        for (int i = 0; i < roles.length; i++) {
            // The role name is quote-doubled because it is placed inside quoted literals in every
            // column.
            String roleName = quoteLiteral(roles[i].toString());
            // Column 1 is the role name itself and column 2 its role_id. The subqueries map
            // role_id to the role's lrid through this database's sysroles and match that lrid as
            // the uid in sysprotects.
            String query = SQLs.getString("select ''{0}'', role_id(''{0}'')", roleName, getDatabaseName(), getObjectID());
            query += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, getDatabaseName(), getObjectID());
            query += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, getDatabaseName(), getObjectID());
            query += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, getDatabaseName(), getObjectID());
            query += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, getDatabaseName(), getObjectID());
            query += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, getDatabaseName(), getObjectID());
            query += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, getDatabaseName(), getObjectID());

            getRSet().open(query);
            while (getRSet().getNextRow()) {
                int permission = 0;
                int grantOption = 0;
                boolean execOption = false;
                String userId = getRSet().getColumnString(1);
                int uid = Integer.parseInt(getRSet().getColumnString(2));

                if (getRSet().getColumnString(7).length() != 0) {
                    if (Integer.parseInt(getRSet().getColumnString(7)) == 1) {
                        permission |= 0x10;
                    } else if (Integer.parseInt(getRSet().getColumnString(7)) == 0) {
                        permission |= 0x10;
                        grantOption |= 0x10;
                    } else 	if (Integer.parseInt(getRSet().getColumnString(7)) == 2) {
                        execOption = true;
                    }
                }
                // Built with false as the second argument, where the user, group and public
                // loaders pass true.
                RolePermission tempItem = new RolePermission(permission, false, grantOption);
                tempItem.setIdentity(userId, uid);
                // Set execute Option and revoke Option.
                tempItem.initializeExecuteRevoke(execOption);
                tempItem.setChoiceOfCol(choiceOfCol);
                _rolePermissionList.addElement(tempItem);
            }
            getRSet().close();
        }
    }

    // GroupList Permission List;

    public void setGroupListPermissionList() throws SQLException {
        // Uses the same row filter and mapping as setGroupPermissionList. It differs by taking the
        // id from g.uid, which the join makes equal to u.gid, and by setting no column choice on
        // the entries.
        _grouplistPermissionList = new Vector();
        String query = SQLs.getString("select u.name, g.uid", getDatabaseName(), getObjectID());
        query += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID());
        query += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID());
        query += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID());
        query += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID());
        query += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID());
        query += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID());
        query += SQLs.getString(" from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid and u.gid=g.uid and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) order by 1", getDatabaseName(), getObjectID());

        getRSet().open(query);

        while (getRSet().getNextRow()) {
            int permission = 0;
            int grantOption = 0;
            boolean execOption = false;
            String userId = getRSet().getColumnString(1);
            int uid = Integer.parseInt(getRSet().getColumnString(2));

            if (getRSet().getColumnString(7).length() != 0) {
                if (Integer.parseInt(getRSet().getColumnString(7)) == 1) {
                    permission |= 0x10;
                } else if (Integer.parseInt(getRSet().getColumnString(7)) == 0) {
                    permission |= 0x10;
                    grantOption |= 0x10;
                } else if (Integer.parseInt(getRSet().getColumnString(7)) == 2) {
                    execOption = true;
                }
            }

            GroupPermission itemList = new GroupPermission(permission, true, grantOption);

            // Here initializeExecuteRevoke runs before setIdentity, the reverse of the order in
            // the other loaders.
            itemList.initializeExecuteRevoke(execOption);
            itemList.setIdentity(userId, uid);
            _grouplistPermissionList.addElement(itemList);
        }
        getRSet().close();

    }

    // Public Permission List;

    public void setPublicListPermissionList() throws SQLException {
        // Same as setGroupListPermissionList with the added condition u.name = 'public', so only
        // the group named public can appear in the result.
        _publiclistPermissionList = new Vector();

        // Column 2 is g.uid and column 7 again comes from the action 224 subquery, mapped as in
        // the other loaders.
        String query = SQLs.getString("select u.name, g.uid", getDatabaseName(), getObjectID());
        query += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID());
        query += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID());
        query += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID());
        query += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID());
        query += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID());
        query += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID());
        query += SQLs.getString(" from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid and u.gid=g.uid and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) and u.name = ''public'' order by 1 ", getDatabaseName(), getObjectID());

        getRSet().open(query);
        while (getRSet().getNextRow()) {
            int permission = 0;
            int grantOption = 0;
            boolean execOption = false;

            String userId = getRSet().getColumnString(1);
            int uid = Integer.parseInt(getRSet().getColumnString(2));

            if (getRSet().getColumnString(7).length() != 0) {
                if (Integer.parseInt(getRSet().getColumnString(7)) == 1) {
                    permission |= 0x10;
                } else if (Integer.parseInt(getRSet().getColumnString(7)) == 0) {
                    permission |= 0x10;
                    grantOption |= 0x10;
                } else if (Integer.parseInt(getRSet().getColumnString(7)) == 2) {
                    execOption = true;
                }
            }

            PublicPermission itemList = new PublicPermission(permission, true, grantOption);
            itemList.setIdentity(userId, uid);
            itemList.initializeExecuteRevoke(execOption);
            _publiclistPermissionList.addElement(itemList);
        }
        getRSet().close();
    }

    /**
     * Each getter returns the live Vector from the last load, not a copy. A later load replaces
     * the field with a new Vector and leaves references to the old one unchanged.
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
        return _grouplistPermissionList;
    }

    public Vector getPublicListPermissionList() {
        return _publiclistPermissionList;
    }

    // IN transmit the trigger name, OUT transmit the table name
    public String[] getTriggerTableName(String objName, String objOwner) throws SQLException {
        // Runs the lookup in this object's database through Utility.
        return Utility.getTriggerTable(getConnection(), getDatabaseName(), objName, objOwner);
    }

    public String getUserName(String suid) throws SQLException {
        // Passes only the connection, with no database name, unlike getUserID below.
        return Utility.getUserName(_conn, suid);
    }

    public String getUserID(String username) throws SQLException {
        // Resolves the user name within this object's database.
        return Utility.getUserID(_conn, getDatabaseName(), username);
    }

    @Override
    public String getFullyQualifiedName() {
        // Reads the CREATOR slot directly. For database sales, owner dbo and name xp_hello it
        // returns sales.dbo.xp_hello; an unset owner appears as null in the middle.
        return getDatabaseName() + "." + (String) _attrs[CREATOR] + "." + getName();
    }
}
