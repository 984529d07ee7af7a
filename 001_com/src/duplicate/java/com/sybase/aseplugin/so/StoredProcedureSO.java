/*
 * Represents one stored procedure in a database and runs the SQL that creates, drops, renames and
 * inspects it, using the connection and result set inherited from ProcedureSO. Catalog facts come
 * from an attribute row passed to load: index 2 is the group number, 3 the owner, 4 the creation
 * date, 5 the object id and 6 the sort date. Most queries are built from the database name and
 * that object id, so load must supply a real row before they run. Dependency methods read
 * sysdepends in both directions and return owner-tagged rows. Five permission setters rebuild
 * their lists from sysprotects, and the matching getters return whichever list was built last.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.aseplugin.util.perm.GroupPermission;
import com.sybase.aseplugin.util.perm.PublicPermission;
import com.sybase.aseplugin.util.perm.RolePermission;
import com.sybase.aseplugin.util.perm.UserPermission;

import java.sql.SQLException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Implements DateSorter through getDate, which returns the sort date held in the attribute row.
 */
public class StoredProcedureSO extends ProcedureSO implements DateSorter
{

    /**
     * Placeholder procedure name; the same text follows dbo. in the skeleton built by
     * getTemplateText.
     */
    public static final String PROCEDURE_NAME = "procedure-name";
    /**
     * Set to empty in the constructor; in this class only getTriggerTableName reads it.
     */
    private String _trigger_table_name;
    /**
     * The recompile, group and number values are kept for callers through their accessors; no SQL
     * in this class reads them.
     */
    private boolean _recompile;
    private boolean _group;
    private String _number;
    /**
     * Each permission list starts empty and is replaced wholesale by its set...PermissionList
     * method, so its getter returns an empty Vector until that setter has run.
     */
    private Vector _userPermissionList;
    private Vector _groupPermissionList;
    private Vector _rolePermissionList;
    private Vector _grouplistPermissionList;
    private Vector _publiclistPermissionList;
    /**
     * Catalog row for this procedure: index 2 is the group number, 3 the owner, 4 the creation
     * date string, 5 the object id as a string and 6 the sort Date.
     */
    private Object _attrib[];

    public StoredProcedureSO(ASConnection asconnection, String s, DatabaseSO databaseso)
    {
        super(asconnection, s, databaseso);
        _trigger_table_name = "";
        _recompile = false;
        _group = false;
        _number = "";
        _userPermissionList = new Vector();
        _groupPermissionList = new Vector();
        _rolePermissionList = new Vector();
        _grouplistPermissionList = new Vector();
        _publiclistPermissionList = new Vector();
        // Marks the object as a procedure; P is also the sysobjects type that the procedure
        // dependency queries and exists match.
        setType("P");
        // Starts with an all-null row sized by the container's attribute count, so the owner, id
        // and group number stay null until a real row is loaded.
        load(new String[StoredProceduresCtrSO.NUM_ATTRS]);
    }

    public void load(Object aobj[])
    {
        // Keeps the caller's array itself rather than a copy, and getAttributes hands back that
        // same array, so a change on either side is seen by both.
        _attrib = aobj;
    }

    public void create()
        throws SQLException
    {
        // Switches to this procedure's database first, so the statement from getSQLText is created
        // there.
        useDB();
        _conn.executeCommand(getSQLText());
    }

    public void remove()
        throws SQLException
    {
        useDB();
        // Qualifies the name with the owner; for example, owner dbo and name report give drop
        // procedure dbo.report.
        String s = SQLs.getString("drop procedure {0}", (new StringBuffer()).append(getOwner()).append(".").append(getName()).toString());
        _conn.executeCommand(s);
    }

    public void remove(Object aobj[])
        throws SQLException
    {
        useDB();
        // Drops several procedures in one statement; Utility.stringArrayToString joins the
        // argument entries into a single name list.
        String s = SQLs.getString("drop procedure {0}", Utility.stringArrayToString(aobj, false));
        _conn.executeCommand(s);
    }

    public String getOwner()
    {
        // Index 3 of the attribute row; it is null until load supplies a row.
        return (String)_attrib[3];
    }

    public String getCreationDate()
    {
        return (String)_attrib[4];
    }

    public String getObjectID()
    {
        return (String)_attrib[5];
    }

    /**
     * Returns the Date at index 6 of the attribute row for date sorting; the int argument is not
     * read.
     */
    public Date getDate(int i)
    {
        return (Date)_attrib[6];
    }

    public void setRecompile(boolean flag)
    {
        _recompile = flag;
    }

    public boolean getRecompile()
    {
        return _recompile;
    }

    public void setGroup(boolean flag)
    {
        _group = flag;
    }

    public boolean getGroup()
    {
        return _group;
    }

    public void setNumber(String s)
    {
        _number = s;
    }

    public String getNumber()
    {
        return _number;
    }

    public boolean reName(String s, String s1)
        throws SQLException
    {
        // Runs sp_rename as the owner. useDB picks the database, setUser impersonates the owner,
        // and the finally block sends a bare setuser to end the impersonation even when the rename
        // throws.
        useDB();
        setUser();
        try
        {
            // Both names go through quoteLiteral, so a name such as a'b reaches the server as a''b
            // inside the quoted literal.
            _conn.executeCommand(SQLs.getString("sp_rename ''{0}'', ''{1}''", quoteLiteral(s), quoteLiteral(s1)));
        }
        finally
        {
            _conn.executeCommand("setuser");
        }
        // The cached name changes only after the rename succeeds; a failure propagates the
        // SQLException and leaves the name as it was, so true is the only value ever returned.
        setName(s1);
        return true;
    }

    public Vector referbyProcedure()
        throws SQLException
    {
        Vector vector = new Vector();
        ImageIcon imageicon = new ImageIcon(ASEImages.getStoredProcedureSmallImage());
        // Lists procedures that depend on this one. It matches sysdepends rows whose depid is this
        // object id, joins back to sysobjects on the dependent id with type P, and joins to
        // sysusers for the owner name.
        _rset.open(SQLs.getString("select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U  where O.uid = U.uid and O.type = ''P'' and O.id = D.id and D.depid = {1}", getDatabaseName(), getObjectID()));
        Vector vector1;
        // Each result row becomes a two-element Vector: a JLabel carrying the name and icon with
        // alignment 0 (centered), then the owner name. The for-update clause adds the row only
        // after the body has filled it.
        for(; _rset.getNextRow(); vector.addElement(vector1))
        {
            vector1 = new Vector();
            vector1.addElement(new JLabel(_rset.getColumnString(1), imageicon, 0));
            vector1.addElement(_rset.getColumnString(2));
        }

        // Closes the shared _rset so the next query on this object can reuse it.
        _rset.close();
        return vector;
    }

    public Vector referbyTrigger()
        throws SQLException
    {
        Vector vector = new Vector();
        ImageIcon imageicon = new ImageIcon(ASEImages.getTriggerSmallImage());
        // Same shape as referbyProcedure but matches dependents of type TR, so the list holds the
        // triggers that reference this procedure.
        _rset.open(SQLs.getString("select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U  where O.uid = U.uid and O.type = ''TR'' and O.id = D.id and D.depid = {1}", getDatabaseName(), getObjectID()));
        Vector vector1;
        for(; _rset.getNextRow(); vector.addElement(vector1))
        {
            vector1 = new Vector();
            vector1.addElement(new JLabel(_rset.getColumnString(1), imageicon, 0));
            vector1.addElement(_rset.getColumnString(2));
        }

        _rset.close();
        return vector;
    }

    public Vector referProcedure()
        throws SQLException
    {
        // Reverses the join direction: D.id is this procedure and O.id = D.depid, so the query
        // finds procedures this one depends on. Utility.referProcedure builds the result rows.
        String s = SQLs.getString("select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U  where O.uid = U.uid and O.type = ''P'' and O.id = D.depid and D.id = {1} ", getDatabaseName(), getObjectID());
        return Utility.referProcedure(getConnection(), s);
    }

    public Vector referESP()
        throws SQLException
    {
        // Same reverse lookup restricted to objects of type XP that this procedure depends on;
        // Utility.referESP builds the rows.
        String s = SQLs.getString("select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U where O.uid = U.uid and O.type = ''XP'' and O.id = D.depid and D.id = {1} ", getDatabaseName(), getObjectID());
        return Utility.referESP(getConnection(), s);
    }

    public Vector referUserType()
        throws SQLException
    {
        Vector vector = new Vector();
        ImageIcon imageicon = new ImageIcon(ASEImages.getUserTypeSmallImage());
        // Finds user-defined types (usertype 100 and above) used by this object's syscolumns rows.
        // Each type is joined to the lowest-usertype systypes entry with the same storage type,
        // and its owner is read from sysusers through T.uid.
        _rset.open(SQLs.getString("select T.name, U.name from {0}.dbo.systypes T, {0}.dbo.sysusers U, {0}.dbo.syscolumns C, {0}.dbo.systypes P where T.uid = U.uid and T.usertype = C.usertype and T.usertype >= 100 and T.type = P.type and P.usertype = (select min(usertype) from {0}.dbo.systypes where type = T.type ) and C.id = {1}", getDatabaseName(), getObjectID()));
        Vector vector1;
        for(; _rset.getNextRow(); vector.addElement(vector1))
        {
            vector1 = new Vector();
            vector1.addElement(new JLabel(_rset.getColumnString(1), imageicon, 0));
            vector1.addElement(_rset.getColumnString(2));
        }

        _rset.close();
        return vector;
    }

    public Vector referView()
        throws SQLException
    {
        // Views this procedure depends on, found through the same reverse sysdepends join.
        String s = SQLs.getString("select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U where O.uid = U.uid and O.type = ''V'' and O.id = D.depid and D.id = {1} ", getDatabaseName(), getObjectID());
        return Utility.referView(getConnection(), s);
    }

    public Vector referTable()
        throws SQLException
    {
        // Tables this procedure depends on; both the S and U object types match, so system and
        // user tables are listed together.
        String s = SQLs.getString("select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U where O.uid = U.uid and (O.type = ''S'' or O.type = ''U'') and O.id = D.depid and D.id ={1} ", getDatabaseName(), getObjectID());
        return Utility.referTable(getConnection(), s);
    }

    public void setGroupListPermissionList()
        throws SQLException
    {
        // Rebuilds the list in a fresh Vector, so repeated calls never add to an earlier result.
        _grouplistPermissionList = new Vector();
        // The select list has eight columns: the name, an id, then one subquery each for action
        // codes 193, 195, 196, 197, 224 and 151 in that order. Each subquery yields the protect
        // type of the matching sysprotects row for this object.
        String s = SQLs.getString("select u.name, g.uid", getDatabaseName(), getObjectID());
        // A sysprotects row counts only when the low bit of the first byte of its columns map is
        // set. A null columns value is replaced by 0x1, so object-level rows with no column map
        // always pass.
        s = (new StringBuffer()).append(s).append(SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID())).toString();
        s = (new StringBuffer()).append(s).append(SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID())).toString();
        s = (new StringBuffer()).append(s).append(SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID())).toString();
        s = (new StringBuffer()).append(s).append(SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID())).toString();
        s = (new StringBuffer()).append(s).append(SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID())).toString();
        s = (new StringBuffer()).append(s).append(SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID())).toString();
        // Groups are sysusers rows whose gid equals their uid. Uid 1 is excluded, as is any gid
        // that appears as an lrid in sysroles, which keeps roles out; rows are sorted by name.
        s = (new StringBuffer()).append(s).append(SQLs.getString(" from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid and u.uid!=1 and u.gid=g.uid and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) order by 1", getDatabaseName(), getObjectID())).toString();
        getRSet().open(s);
        while(getRSet().getNextRow()) 
        {
            int i = 0;
            int j = 0;
            boolean flag = false;
            String s1 = getRSet().getColumnString(1);
            // Column 2 is g.uid, which the join forces to equal u.gid and u.uid.
            int k = Integer.parseInt(getRSet().getColumnString(2));
            // column 7 holds the protect type of the execute (224) action
            if(getRSet().getColumnString(7).length() != 0)
            {
                // In ASE sysprotects, protect type 0 is grant with grant option, 1 is grant and 2
                // is revoke. Here 1 sets 0x10 only in the first mask, 0 sets it in both masks, and
                // 2 sets only the revoke flag. So 0 gives GroupPermission(16, true, 16), 1 gives
                // (16, true, 0), and 2 gives (0, true, 0) with revoke true. Any other value leaves
                // the defaults.
                if(Integer.parseInt(getRSet().getColumnString(7)) == 1)
                    i |= 0x10;
                else
                if(Integer.parseInt(getRSet().getColumnString(7)) == 0)
                {
                    i |= 0x10;
                    j |= 0x10;
                } else
                if(Integer.parseInt(getRSet().getColumnString(7)) == 2)
                    flag = true;
            }
            // On this list the execute-revoke state is applied before setIdentity, and no column
            // choice is set.
            GroupPermission grouppermission = new GroupPermission(i, true, j);
            grouppermission.initializeExecuteRevoke(flag);
            grouppermission.setIdentity(s1, k);
            _grouplistPermissionList.addElement(grouppermission);
        }
        getRSet().close();
    }

    public void setPublicListPermissionList()
        throws SQLException
    {
        // Builds the same eight-column query as the group list plus u.name = 'public', so only the
        // group named public can match.
        _publiclistPermissionList = new Vector();
        String s = SQLs.getString("select u.name, g.uid", getDatabaseName(), getObjectID());
        s = (new StringBuffer()).append(s).append(SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID())).toString();
        s = (new StringBuffer()).append(s).append(SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID())).toString();
        s = (new StringBuffer()).append(s).append(SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID())).toString();
        s = (new StringBuffer()).append(s).append(SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID())).toString();
        s = (new StringBuffer()).append(s).append(SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID())).toString();
        s = (new StringBuffer()).append(s).append(SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID())).toString();
        s = (new StringBuffer()).append(s).append(SQLs.getString(" from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid and u.uid!=1 and u.gid=g.uid and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) and u.name = ''public'' order by 1 ", getDatabaseName(), getObjectID())).toString();
        getRSet().open(s);
        while(getRSet().getNextRow()) 
        {
            int i = 0;
            int j = 0;
            boolean flag = false;
            String s1 = getRSet().getColumnString(1);
            // Column 2 is g.uid, which equals u.gid through the join.
            int k = Integer.parseInt(getRSet().getColumnString(2));
            // column 7 holds the protect type of the execute (224) action
            if(getRSet().getColumnString(7).length() != 0)
            {
                // Decodes the execute protect type with the same three cases as the group list,
                // producing the same mask pairs and revoke flag.
                if(Integer.parseInt(getRSet().getColumnString(7)) == 1)
                    i |= 0x10;
                else
                if(Integer.parseInt(getRSet().getColumnString(7)) == 0)
                {
                    i |= 0x10;
                    j |= 0x10;
                } else
                if(Integer.parseInt(getRSet().getColumnString(7)) == 2)
                    flag = true;
            }
            PublicPermission publicpermission = new PublicPermission(i, true, j);
            publicpermission.setIdentity(s1, k);
            publicpermission.initializeExecuteRevoke(flag);
            _publiclistPermissionList.addElement(publicpermission);
        }
        getRSet().close();
    }

    public void setUserPermissionList()
        throws SQLException
    {
        _userPermissionList = new Vector();
        // 16 is passed to setChoiceOfCol for every user entry; it equals the 0x10 bit used in the
        // masks.
        int i = 16;
        String s = SQLs.getString("select u.name, u.gid", getDatabaseName(), getObjectID());
        s = (new StringBuffer()).append(s).append(SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID())).toString();
        s = (new StringBuffer()).append(s).append(SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID())).toString();
        s = (new StringBuffer()).append(s).append(SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID())).toString();
        s = (new StringBuffer()).append(s).append(SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID())).toString();
        s = (new StringBuffer()).append(s).append(SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID())).toString();
        s = (new StringBuffer()).append(s).append(SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID())).toString();
        // u.gid != u.uid selects ordinary users rather than groups; uid 1 is skipped, and each
        // user is paired with its group row g.
        s = (new StringBuffer()).append(s).append(SQLs.getString("  from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid!=u.uid and u.uid!=1 and u.gid=g.uid and u.gid=g.gid order by 1 ", getDatabaseName(), getObjectID())).toString();
        getRSet().open(s);
        while(getRSet().getNextRow()) 
        {
            int j = 0;
            int k = 0;
            boolean flag = false;
            String s1 = getRSet().getColumnString(1);
            // Column 2 here is the user's gid, not the user's own uid, so setIdentity receives the
            // group id.
            int l = Integer.parseInt(getRSet().getColumnString(2));
            // column 7 holds the protect type of the execute (224) action
            if(getRSet().getColumnString(7).length() != 0)
            {
                if(Integer.parseInt(getRSet().getColumnString(7)) == 1)
                    j |= 0x10;
                else
                if(Integer.parseInt(getRSet().getColumnString(7)) == 0)
                {
                    j |= 0x10;
                    k |= 0x10;
                } else
                if(Integer.parseInt(getRSet().getColumnString(7)) == 2)
                    flag = true;
            }
            // Masks come from the same three-case decoding of column 7, and user entries pass true
            // as the second constructor argument, as groups and public do.
            UserPermission userpermission = new UserPermission(j, true, k);
            userpermission.setIdentity(s1, l);
            userpermission.initializeExecuteRevoke(flag);
            userpermission.setChoiceOfCol(i);
            _userPermissionList.addElement(userpermission);
        }
        getRSet().close();
    }

    public void setRolePermissionList()
        throws SQLException
    {
        _rolePermissionList = new Vector();
        int i = 16;
        // Roles come from the server-wide list returned by Utility.getRoleInServer, and one query
        // runs per role.
        Vector vector = Utility.getRoleInServer(getConnection());
        String s;
        // The for-update clause closes the result set after each role's rows are read, before the
        // next role's query reopens it.
        for(Enumeration enumeration = vector.elements(); enumeration.hasMoreElements(); getRSet().close())
        {
            s = enumeration.nextElement().toString();
            // Selects the role name as a literal together with its role_id, with no from clause,
            // so each query yields one row. In these patterns {0} is the role, {1} the database
            // and {2} the object id.
            String s1 = SQLs.getString("select ''{0}'', role_id(''{0}'')", s, getDatabaseName(), getObjectID());
            // Each subquery maps the server role id to the database's local id through
            // sysroles.lrid before matching sysprotects.uid.
            s1 = (new StringBuffer()).append(s1).append(SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", s, getDatabaseName(), getObjectID())).toString();
            s1 = (new StringBuffer()).append(s1).append(SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", s, getDatabaseName(), getObjectID())).toString();
            s1 = (new StringBuffer()).append(s1).append(SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", s, getDatabaseName(), getObjectID())).toString();
            s1 = (new StringBuffer()).append(s1).append(SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", s, getDatabaseName(), getObjectID())).toString();
            s1 = (new StringBuffer()).append(s1).append(SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", s, getDatabaseName(), getObjectID())).toString();
            s1 = (new StringBuffer()).append(s1).append(SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", s, getDatabaseName(), getObjectID())).toString();
            getRSet().open(s1);
            while(getRSet().getNextRow()) 
            {
                int j = 0;
                int k = 0;
                boolean flag = false;
                String s2 = getRSet().getColumnString(1);
                int l = Integer.parseInt(getRSet().getColumnString(2));
                // column 7 holds the protect type of the execute (224) action
                if(getRSet().getColumnString(7).length() != 0)
                {
                    if(Integer.parseInt(getRSet().getColumnString(7)) == 1)
                        j |= 0x10;
                    else
                    if(Integer.parseInt(getRSet().getColumnString(7)) == 0)
                    {
                        j |= 0x10;
                        k |= 0x10;
                    } else
                    if(Integer.parseInt(getRSet().getColumnString(7)) == 2)
                        flag = true;
                }
                // Role entries pass false as the second constructor argument, where every other
                // list passes true; the masks use the same decoding as the other lists.
                RolePermission rolepermission = new RolePermission(j, false, k);
                rolepermission.setIdentity(s2, l);
                rolepermission.initializeExecuteRevoke(flag);
                rolepermission.setChoiceOfCol(i);
                _rolePermissionList.addElement(rolepermission);
            }

        }

    }

    public void setGroupPermissionList()
        throws SQLException
    {
        // Uses the same group filter as setGroupListPermissionList, but selects u.gid as the id
        // and tags each entry with column choice 16.
        _groupPermissionList = new Vector();
        int i = 16;
        String s = SQLs.getString("select u.name, u.gid", getDatabaseName(), getObjectID());
        s = (new StringBuffer()).append(s).append(SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID())).toString();
        s = (new StringBuffer()).append(s).append(SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID())).toString();
        s = (new StringBuffer()).append(s).append(SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID())).toString();
        s = (new StringBuffer()).append(s).append(SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID())).toString();
        s = (new StringBuffer()).append(s).append(SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID())).toString();
        s = (new StringBuffer()).append(s).append(SQLs.getString(", (select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), getObjectID())).toString();
        s = (new StringBuffer()).append(s).append(SQLs.getString("  from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid and u.uid!=1 and u.gid=g.uid and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) order by 1 ", getDatabaseName(), getObjectID())).toString();
        getRSet().open(s);
        while(getRSet().getNextRow()) 
        {
            int j = 0;
            int k = 0;
            boolean flag = false;
            String s1 = getRSet().getColumnString(1);
            int l = Integer.parseInt(getRSet().getColumnString(2));
            // column 7 holds the protect type of the execute (224) action
            if(getRSet().getColumnString(7).length() != 0)
            {
                if(Integer.parseInt(getRSet().getColumnString(7)) == 1)
                    j |= 0x10;
                else
                if(Integer.parseInt(getRSet().getColumnString(7)) == 0)
                {
                    j |= 0x10;
                    k |= 0x10;
                } else
                if(Integer.parseInt(getRSet().getColumnString(7)) == 2)
                    flag = true;
            }
            GroupPermission grouppermission = new GroupPermission(j, true, k);
            grouppermission.setIdentity(s1, l);
            grouppermission.initializeExecuteRevoke(flag);
            grouppermission.setChoiceOfCol(i);
            _groupPermissionList.addElement(grouppermission);
        }
        getRSet().close();
    }

    /**
     * Each getter returns the live Vector from the last call to its setter, not a copy.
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

    public String getTriggerTableName()
    {
        return _trigger_table_name;
    }

    public String getTriggerOwnerTableName(String s)
        throws Exception
    {
        // Looks up the owner of the named object in this procedure's database through
        // Utility.getOwnerName; failures surface as a general Exception.
        return Utility.getOwnerName(getConnection(), getDatabaseName(), s);
    }

    public void setUser()
        throws SQLException
    {
        // Impersonates the procedure owner with setuser. Callers must end it with a bare setuser,
        // as reName does, or later commands on the shared connection keep running as the owner.
        _conn.executeCommand(SQLs.getString("setuser ''{0}''", quoteLiteral(getOwner())));
    }

    /**
     * Doubles every single quote so the value can sit inside a quoted SQL literal: a'b becomes
     * a''b, an empty string stays empty and null returns null.
     */
    private static String quoteLiteral(String s)
    {
        if(s == null)
            return null;
        // The buffer starts at the input length and grows when doubled quotes are added.
        StringBuffer stringbuffer = new StringBuffer(s.length());
        for(int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if(c == '\'')
                stringbuffer.append('\'');
            stringbuffer.append(c);
        }
        return stringbuffer.toString();
    }

    public Object[] getAttributes()
    {
        return _attrib;
    }

    public void setAttribute(int i, Object obj)
    {
        // Stores the toString form, so any value is kept as text; a null obj throws
        // NullPointerException.
        _attrib[i] = obj.toString();
    }

    public String getCode()
        throws SQLException
    {
        // Source text is stored in syscomments as several rows per object. The query selects the
        // rows with this object id and this group number, so each member of a procedure group gets
        // its own text.
        String s = SQLs.getString("select text = B.text from {0}.dbo.sysobjects A, {0}.dbo.syscomments B where A.id = {1} and A.id = B.id and number = {2}", getDatabaseName(), getObjectID(), getGroupNumber());
        String s1 = "";
        _rset.open(s);
        // Appends each row's text in the order the rows are returned; with no rows the result
        // stays empty.
        while(_rset.getNextRow()) 
            s1 = (new StringBuffer()).append(s1).append(_rset.getColumnString(1)).toString();
        _rset.close();
        // Only the two ends are trimmed; whitespace between chunks is kept.
        return s1.trim();
    }

    /**
     * Declared final, so subclasses cannot change how the group number is read from index 2.
     */
    public final String getGroupNumber()
    {
        return (String)_attrib[2];
    }

    public String getTemplateText()
    {
        // Builds a skeleton with the procedure-name placeholder, a commented parameter line, and a
        // BEGIN...END body containing only a tab line.
        String s = (new StringBuffer()).append("CREATE PROCEDURE dbo.procedure-name\n").append("/* [@param_name datatype [= default] [output], ...] */\n").toString();
        s = (new StringBuffer()).append(s).append("AS\n").toString();
        s = (new StringBuffer()).append(s).append("BEGIN\n").toString();
        s = (new StringBuffer()).append(s).append("\t\n").toString();
        s = (new StringBuffer()).append(s).append("END").toString();
        return s;
    }

    public boolean exists()
        throws SQLException
    {
        // Name and owner go through quoteLiteral before they are placed inside the quoted
        // literals.
        String s = SQLs.getString("select proc_name = pr.name from {0}.dbo.sysobjects pr, {0}.dbo.sysusers u where pr.type = ''P'' and pr.uid = u.uid and pr.name = ''{1}'' and  u.name = ''{2}''", getDatabaseName(), quoteLiteral(getName()), quoteLiteral(getOwner()));
        _rset.open(s);
        // Only the first row is fetched; one matching row is enough to report that the procedure
        // exists.
        boolean flag = _rset.getNextRow();
        _rset.close();
        return flag;
    }

    public String getFullyQualifiedName()
    {
        // Forms database.owner.name;group; for example, sales, dbo, report and group number 1 give
        // sales.dbo.report;1.
        return (new StringBuffer()).append(getDatabaseName()).append(".").append(getOwner()).append(".").append(getName()).append(";").append(getGroupNumber()).toString();
    }

    public boolean isGroupingAllowed()
        throws SQLException
    {
        _rset.open("sp_configure 'allow procedure grouping'");
        int i = 0;
        // Reads column 5 of every row sp_configure returns for the option, keeping only the last
        // row's value. The result is true only when that value is 1, so no rows gives false.
        for(; _rset.getNextRow(); i = _rset.getColumnInt(5));
        _rset.close();
        return i == 1;
    }

    public int getNumInProcGroup(String s, String s1)
        throws SQLException
    {
        // Counts procedures through a fresh container: the two arguments become its filter,
        // open(1) loads the matching rows, and the size of getData is the count.
        StoredProceduresCtrSO storedproceduresctrso = new StoredProceduresCtrSO(getConnection(), getDatabaseSO());
        storedproceduresctrso.setFilterCriteria(s, s1);
        storedproceduresctrso.open(1);
        int i = storedproceduresctrso.getData().size();
        // Clears the filter again once the count has been taken.
        storedproceduresctrso.resetFilterCriteria();
        return i;
    }

    public String getDisplayType()
    {
        // Shows the localized MSG_PROC_TYPE message text rather than the type code P.
        return MessageText.getString("MSG_PROC_TYPE");
    }

}
