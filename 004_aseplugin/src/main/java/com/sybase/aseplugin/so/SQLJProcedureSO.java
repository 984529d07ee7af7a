/*
 * Models one SQLJ procedure in a database and gathers, through SQL on that database's system
 * tables, what the procedure depends on, what depends on it, and who holds permissions on it.
 * Instances come from SQLJProceduresCtrSO.open, which selects type "P" rows filtered by a sysstat2
 * bit and builds each with owner, creation date and object id; findObject goes back through that
 * container to read a procedure again by owner and name. The reference and permission methods
 * format their SQL with the database name and the object id held in _id, so that id must be set
 * before they run. Each set...PermissionList method replaces one of five Vectors that the matching
 * get...List method returns, so a getter yields an empty Vector until its setter has run.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.StoredProcedureBO;
import com.sybase.aseplugin.bo.TriggerBO;
import com.sybase.aseplugin.bo.UserTypeBO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.aseplugin.util.perm.GroupPermission;
import com.sybase.aseplugin.util.perm.PublicPermission;
import com.sybase.aseplugin.util.perm.RolePermission;
import com.sybase.aseplugin.util.perm.UserPermission;

import java.sql.SQLException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Extend ProcedureSO
 *
 */
public class SQLJProcedureSO extends ProcedureSO
{
    /**
     * Assigns the inherited static default name for the template when this class is initialized;
     * because the field is static, code outside this class that reads it sees this value from then
     * on as well.
     */
    static
    {
        TMPL_DEFAULT_NAME = "procedure-name";
    }

    /**
     * Owner name; findObject passes it as the user-name pattern, and setUserPermissionList leaves
     * that user out of its list. It stays empty unless the second constructor or setOwner sets it.
     */
    private String _owner = "";
    /**
     * Creation date as read by the container's query; stays null when the three-argument
     * constructor is used.
     */
    private Date _creationDate;
    /**
     * Object id as a string, placed unquoted into every dependency and permission query, so it
     * must be set through the second constructor before any of those queries run.
     */
    private String _id = "";
    /**
     * Held only through setExternalName and getExternalName; no query in this class reads or fills
     * it.
     */
    private String _externalName = "";
    /**
     * Each of the five permission Vectors is replaced with a new Vector, not cleared, by its
     * set...PermissionList method, so a caller still holding the old Vector keeps the old entries.
     */
    private Vector _userPermissionList = new Vector();
    private Vector _groupPermissionList = new Vector();
    private Vector _rolePermissionList = new Vector();
    private Vector _groupListPermissionList = new Vector();
    private Vector _publicListPermissionList = new Vector();
    
    /**
     * Builds a procedure known only by name: owner and object id stay empty and the date stays
     * null; findObject can then return a fully populated copy from the server.
     */
    public SQLJProcedureSO(ASConnection conn, String name, DatabaseSO dbso)
    {
        super(conn, name, dbso);
        this.setType("P");
    }

    /**
     * Used by SQLJProceduresCtrSO.open with the values of one result row; the type is set to "P"
     * here and set again by the container after construction.
     */
    public SQLJProcedureSO(ASConnection conn, String name, String owner,
        Date date, String id, DatabaseSO dbso)
    {
        super(conn, name, dbso);
        this.setType("P");
        _owner = owner;
        _creationDate = date;
        _id = id;
    }

    public String getOwner()
    {
      return _owner;
    }

    /**
     * Returns the single stored creation date whatever index is passed.
     */
    public Date getDate(int i)
    {
        return _creationDate;
    }

    public String getObjectID()
    {
        return _id;
    }

    /**
     * Looks the procedure up again through a fresh container, with the current owner and name as
     * the two like patterns, ordered by the first column, which is the procedure name.
     */
    public SQLJProcedureSO findObject() throws SQLException
    {
        SQLJProceduresCtrSO uctr = new SQLJProceduresCtrSO(this.getConnection(), this.getDatabaseSO());
        List procs = uctr.open(1,
            new Object[]{this.getOwner(), this.getName()});

        // Returns a new object built from the first row rather than this instance, or null when no
        // procedure matches.
        return procs.isEmpty() ? null : (SQLJProcedureSO)procs.get(0);
    }
    
    //checking for procedure reference
    public Vector referbyProcedure() throws SQLException
    {
    	Vector v = new Vector();
    	ImageIcon icon = StoredProcedureBO.PROC_ICON;
    	// Finds procedures (type code "P") that depend on this one: sysdepends rows whose depid is
    	// this object id are joined to sysobjects on the dependent's id and to sysusers for its
    	// owner name.
    	String cmd = SQLs.getString("select O.name, U.name "+ 
    								"from {0}.dbo.sysdepends D, " +
    								"{0}.dbo.sysobjects O, "+
    								"{0}.dbo.sysusers U "+
    								"where O.uid = U.uid "+
    								"and O.type = ''{2}'' " +
    								"and O.id = D.id and D.depid = {1}",
    							this.getDatabaseName(),this.getObjectID(),"P");
    	
    	this.getRSet().open(cmd);
    	
    	// Each row becomes a two-element Vector holding a centred JLabel with the object name and
    	// icon, then the owner name as a String; when no rows come back the method returns an
    	// empty Vector.
    	while(this.getRSet().getNextRow())
    	{
    		Vector pv = new Vector();
    		pv.addElement(new JLabel(this.getRSet().getColumnString(1),icon,SwingConstants.CENTER));
    		pv.addElement(this.getRSet().getColumnString(2));
    		v.addElement(pv);
    	}
    	return v;
    }    

    //checking for TRIGGER reference
    public Vector referbyTrigger() throws SQLException
    {
    	Vector v = new Vector();
    	ImageIcon icon = TriggerBO.TRIGGER_ICON;
    	// Same query shape as referbyProcedure but with type code "TR", listing triggers that
    	// depend on this procedure, each shown with the trigger icon.
    	String cmd = SQLs.getString("select O.name, U.name "+ 
    								"from {0}.dbo.sysdepends D, " +
    								"{0}.dbo.sysobjects O, "+
    								"{0}.dbo.sysusers U "+
    								"where O.uid = U.uid "+
    								"and O.type = ''{2}'' " +
    								"and O.id = D.id and D.depid = {1}",
    							this.getDatabaseName(),this.getObjectID(),"TR");
    	
    	this.getRSet().open(cmd);
    	
    	while(this.getRSet().getNextRow())
    	{
    		Vector pv = new Vector();
    		pv.addElement(new JLabel(this.getRSet().getColumnString(1),icon,SwingConstants.CENTER));
    		pv.addElement(this.getRSet().getColumnString(2));
    		v.addElement(pv);
    	}
    	return v;
    }

    //checking for refer PROCEDURE
    public Vector referProcedure() throws SQLException
    {
    	// Reverses the join direction: it takes sysdepends rows whose id is this object and names
    	// the object in depid, so the result is the procedures this one depends on;
    	// Utility.referProcedure builds the return value from the query.
    	String cmd = SQLs.getString("select O.name, U.name "+
		                            "from {0}.dbo.sysdepends D, " + 
		             				"{0}.dbo.sysobjects O, " +
		             				"{0}.dbo.sysusers U  " +
                                    "where O.uid = U.uid " +
                                    "and O.type = ''{2}'' " +
		             				"and O.id = D.depid " +
                                    "and D.id = {1} ",
                                    this.getDatabaseName(),
                                    this.getObjectID(),
                                    "P");
				
    	return Utility.referProcedure(this.getConnection(), cmd);
    	
    }
    
    //checking for refer ESP
    public Vector referESP() throws SQLException
    {
    	// Same direction as referProcedure but with type code "XP"; building the result is left to
    	// Utility.referESP.
    	String cmd = SQLs.getString("select O.name, U.name "+
		                            "from {0}.dbo.sysdepends D, " + 
		             				"{0}.dbo.sysobjects O, " +
		             				"{0}.dbo.sysusers U  " +
                                    "where O.uid = U.uid " +
                                    "and O.type = ''{2}'' " +
		             				"and O.id = D.depid " +
                                    "and D.id = {1} ",
                                    this.getDatabaseName(),
                                    this.getObjectID(),
                                    "XP");
				
    	return Utility.referESP(this.getConnection(), cmd);
    }

    //checking for refer UserType
    public Vector referUserType() throws SQLException
    {
    	Vector v = new Vector();
    	ImageIcon icon = UserTypeBO.UDT_ICON;
    	// Lists user-defined types (usertype 100 or above) used by syscolumns rows whose id is
    	// this object, with owner names. The join to P keeps only types that have a systypes row
    	// with the same type holding the smallest usertype of that type.
    	String cmd = SQLs.getString("select T.name, U.name "+
									"from {0}.dbo.systypes T, "+
									"{0}.dbo.sysusers U, "+
									"{0}.dbo.syscolumns C, "+
									"{0}.dbo.systypes P "+
									"where T.uid = U.uid "+
									"and T.usertype = C.usertype "+
									"and T.usertype >= 100 "+
									"and T.type = P.type "+
									"and P.usertype = (select min(usertype) "+
									"from {0}.dbo.systypes "+
									"where type = T.type ) "+
									"and C.id = {1}",
									this.getDatabaseName(),this.getObjectID());
				
	    // Rows become [JLabel with type name and UDT icon, owner name] pairs, built the same way
	    // as in referbyProcedure.
	    this.getRSet().open(cmd);
		
		while(this.getRSet().getNextRow())
		{
			Vector pv = new Vector();
			pv.addElement(new JLabel(this.getRSet().getColumnString(1),icon,SwingConstants.CENTER));
			pv.addElement(this.getRSet().getColumnString(2));
			v.addElement(pv);
		}
		return v;
    }

    //checking for refer view
    public Vector referView() throws SQLException
    {
    	// Objects of type "V" that this procedure depends on, collected by Utility.referView.
    	String cmd = SQLs.getString("select O.name, U.name "+
                                    "from {0}.dbo.sysdepends D, " + 
                                    "{0}.dbo.sysobjects O, " +
                                    "{0}.dbo.sysusers U  " +
                                    "where O.uid = U.uid " +
                                    "and O.type = ''{2}'' " +
                                    "and O.id = D.depid " +
                                    "and D.id = {1} ",
                            this.getDatabaseName(),
                            this.getObjectID(),
                            "V");
				
    	return Utility.referView(this.getConnection(), cmd);
    }

    //checking for refer table
    public Vector referTable() throws SQLException
    {
    	// Tables this procedure depends on. A single condition matches both sysobjects type "S"
    	// and type "U", so this query has no {2} placeholder.
    	String cmd = SQLs.getString("select O.name, U.name "+ 
                                    "from {0}.dbo.sysdepends D, " +
                                    "{0}.dbo.sysobjects O, "+
                                    "{0}.dbo.sysusers U "+
                                    "where O.uid = U.uid "+
                                    "and (O.type = ''S'' or O.type = ''U'') " +
                                    "and O.id = D.depid " +
                                    "and D.id ={1} ",
                            this.getDatabaseName(),
                            this.getObjectID());
							
		return Utility.referTable(this.getConnection(), cmd);
    }

    /**
     * Fills _groupListPermissionList with one GroupPermission per group. The query takes sysusers
     * rows whose gid equals their own uid and whose gid is not an lrid in sysroles, sorted by
     * name. Columns 3 to 8 hold, in order, the minimum protecttype of sysprotects rows on this
     * object for actions 193, 195, 196, 197, 224 and 151.
     */
    public void setGroupListPermissionList() throws SQLException
	{
		// The list is replaced before the query runs, so if the query throws, the list is left
		// empty rather than keeping its old entries.
		_groupListPermissionList = new Vector();
		/*
		 * sql statement: find permissions of groups except groups of roles.
 		 */
		String cmd = SQLs.getString("select u.name, g.uid, "+
									"(select min(protecttype) "+
									"from {0}.dbo.sysprotects p where p.uid=u.uid "+
									"and p.id={1} and p.action=193 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
									"(select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid "+
									"and p.id={1} and p.action=195 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
									"(select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid "+
									"and p.id={1} and p.action=196 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
									"(select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid "+
									"and p.id={1} and p.action=197 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
									"(select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid "+
									"and p.id={1} and p.action=224 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
									"(select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid "+
									"and p.id={1} and p.action=151 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1) "+
									"from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid and u.gid=g.uid "+
									"and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) "+
									"order by 1",this.getDatabaseName(),this.getObjectID());

		// Each subquery keeps only sysprotects rows whose first byte of columns has its low bit
		// set, with a null columns counted as 0x1. If no row qualifies, the subquery yields null,
		// and the loop decodes column 7 only when its string is non-empty.
		this.getRSet().open(cmd);
		/*
		 * Creating vector to store the permission of each group. 
		 */
		while(this.getRSet().getNextRow())
		{
			// Only column 7 (action 224) is decoded into the flags. A value of 1 gives g=0x10 and
			// d=0; 0 gives g=0x10 and d=0x10; 2 gives e=true with g and d left at 0. Any other
			// value, or an empty column, leaves g=0, d=0 and e=false. Because the subquery takes
			// min, rows with protecttype 0 and 2 together give 0.
			int g = 0;
			int d = 0;
			boolean e = false;
			
			String name = this.getRSet().getColumnString(1);
			// Column 2 is g.uid, which the join makes equal to the row's own uid; a non-numeric
			// value would throw NumberFormatException out of the method.
			int gid = Integer.parseInt(this.getRSet().getColumnString(2));
			if (this.getRSet().getColumnString(7).length() != 0){
				if(Integer.parseInt(this.getRSet().getColumnString(7)) == 1){
					g = g | 0x10;
				}else if(Integer.parseInt(this.getRSet().getColumnString(7)) == 0){
					g = g | 0x10;
					d = d | 0x10;
				}else if(Integer.parseInt(this.getRSet().getColumnString(7))==2){
					e = true;
				}
			}
			
			// Unlike the entries in setGroupPermissionList, these entries get no setChoiceOfCol
			// call.
			GroupPermission gp = new GroupPermission(g,true,d);
			gp.initializeExecuteRevoke(e);
			gp.setIdentity(name,gid);
			
			_groupListPermissionList.addElement(gp);
		}
	}
    
    /**
     * Runs the same query as setGroupListPermissionList with an added filter on the name public,
     * and decodes column 7 into the same flags.
     */
    public void setPublicListPermissionList() throws SQLException
	{
		_publicListPermissionList = new Vector();
		String cmd = SQLs.getString("select u.name, g.uid, "+
									"(select min(protecttype) "+
									"from {0}.dbo.sysprotects p where p.uid=u.uid "+
									"and p.id={1} and p.action=193 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
									"(select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid "+
									"and p.id={1} and p.action=195 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
									"(select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid "+
									"and p.id={1} and p.action=196 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
									"(select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid "+
									"and p.id={1} and p.action=197 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
									"(select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid "+
									"and p.id={1} and p.action=224 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
									"(select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid "+
									"and p.id={1} and p.action=151 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1) "+
									"from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid and u.gid=g.uid "+
									"and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) "+
									"and u.name = ''public'' order by 1 ",
									this.getDatabaseName(),this.getObjectID());
		
		this.getRSet().open(cmd);
		
		while(this.getRSet().getNextRow())
		{
			int g = 0;
			int d = 0;
			boolean e = false;
			String name = this.getRSet().getColumnString(1);
			int uid = Integer.parseInt(this.getRSet().getColumnString(2));
			if (this.getRSet().getColumnString(7).length() != 0){
				if(Integer.parseInt(this.getRSet().getColumnString(7)) == 1){
					g = g | 0x10;
				}else if(Integer.parseInt(this.getRSet().getColumnString(7)) == 0){
					g = g | 0x10;
					d = d | 0x10;
				}else if(Integer.parseInt(this.getRSet().getColumnString(7))==2){
					e = true;
				}
			}
			
			PublicPermission pp = new PublicPermission(g,true,d);
			pp.setIdentity(name,uid);
			pp.initializeExecuteRevoke(e);
			
			_publicListPermissionList.addElement(pp);
		}
	}

	/**
	 * Lists non-group users, meaning sysusers rows whose gid differs from their uid, each joined
	 * to its group row. Column 2 here is u.gid, and that value is what setIdentity receives as the
	 * id.
	 */
	public void setUserPermissionList() throws SQLException
	{
		_userPermissionList = new Vector();
		// This fixed value is passed to setChoiceOfCol on every UserPermission built below; the
		// role and group lists pass the same value.
		int choice = 16;

		String cmd = SQLs.getString("select u.name, u.gid, "+
									"(select min(protecttype) "+
									"from {0}.dbo.sysprotects p where p.uid=u.uid "+
									"and p.id={1} and p.action=193 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
									"(select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid "+
									"and p.id={1} and p.action=195 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
									"(select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid "+
									"and p.id={1} and p.action=196 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
									"(select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid "+
									"and p.id={1} and p.action=197 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
									"(select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid "+
									"and p.id={1} and p.action=224 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
									"(select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid "+
									"and p.id={1} and p.action=151 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1) "+
									" from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid!=u.uid and u.gid=g.uid "+
									"and u.gid=g.gid order by 1 ",
									this.getDatabaseName(),this.getObjectID());

		this.getRSet().open(cmd);
	
		while(this.getRSet().getNextRow())
		{
			int g = 0;
			int d = 0;
			boolean e = false;
			String name = this.getRSet().getColumnString(1);
			
			// the owner is not listed
			if(name.equals(this.getOwner()))
				continue;
			
			// Rows whose name equals _owner are skipped before any parsing, so the owner never
			// appears in the list; when _owner is empty, no user is skipped.
			int uid = Integer.parseInt(this.getRSet().getColumnString(2));
			if (this.getRSet().getColumnString(7).length() != 0){
				if(Integer.parseInt(this.getRSet().getColumnString(7)) == 1){
					g = g | 0x10;
				}else if(Integer.parseInt(this.getRSet().getColumnString(7)) == 0){
					g = g | 0x10;
					d = d | 0x10;
				}else if(Integer.parseInt(this.getRSet().getColumnString(7))==2){
					e = true;
				}
			}
			
			UserPermission userp = new UserPermission(g,true,d);
			userp.setIdentity(name,uid);
			userp.initializeExecuteRevoke(e);
			userp.setChoiceOfCol(choice);
			_userPermissionList.addElement(userp);
		}
	}
	
	/**
	 * Runs one query for each role name returned by Utility.getRoleInServer. The outer select has
	 * no FROM clause, so it returns one row: the role name, role_id of that name, and the six
	 * protecttype minimums where sysprotects.uid is that role's lrid in this database's sysroles.
	 */
	public void setRolePermissionList() throws SQLException
	{
		_rolePermissionList = new Vector();
		int choice = 16;
		Vector role = Utility.getRoleInServer(this.getConnection());
		
		Iterator itr = role.iterator();
		while(itr.hasNext()){
			
			// itr.next() is evaluated inside the argument list, so each pass advances the iterator
			// once and fills {0} with that role's string form. Here {1} is the database name and
			// {2} the object id, unlike the placeholder order in the other methods.
			String cmd = SQLs.getString("select ''{0}'', role_id(''{0}''), (select min(protecttype) "+
									"from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) " +
									"and p.id={2} and p.action=193 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
									"(select min(protecttype) from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) " +
									"and p.id={2} and p.action=195 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
									"(select min(protecttype) from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) " +
									"and p.id={2} and p.action=196 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
									"(select min(protecttype) from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) " +
									"and p.id={2} and p.action=197 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
									"(select min(protecttype) from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) " +
									"and p.id={2} and p.action=224 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
									"(select min(protecttype) from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) " +
									"and p.id={2} and p.action=151 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",itr.next().toString(),this.getDatabaseName(),this.getObjectID());

			this.getRSet().open(cmd);
			
			while(this.getRSet().getNextRow()){	
				int g = 0;
				int d = 0;
				boolean e = false;
				String name = this.getRSet().getColumnString(1);
				int uid = Integer.parseInt(this.getRSet().getColumnString(2));
				if (this.getRSet().getColumnString(7).length() != 0){
					if(Integer.parseInt(this.getRSet().getColumnString(7)) == 1){
						g = g | 0x10;
					}else if(Integer.parseInt(this.getRSet().getColumnString(7)) == 0){
						g = g | 0x10;
						d = d | 0x10;
					}else if(Integer.parseInt(this.getRSet().getColumnString(7))==2){
						e = true;
					}
				}
				// Role entries pass false as the second constructor argument where user and group
				// entries pass true; column 2 here is the role id.
				RolePermission rp = new RolePermission(g,false,d);
				rp.setIdentity(name,uid);
				rp.initializeExecuteRevoke(e);
				rp.setChoiceOfCol(choice);
				_rolePermissionList.addElement(rp);
			}
			// The result set is closed after each role's row is read, before the next role's query
			// opens it again.
			this.getRSet().close();
		}	
	}

	/**
	 * Fills _groupPermissionList from the same group query as setGroupListPermissionList, except
	 * that column 2 is u.gid. Each GroupPermission here also gets setChoiceOfCol(16), which the
	 * group-list entries do not.
	 */
	public void setGroupPermissionList() throws SQLException
	{	
		_groupPermissionList = new Vector();
		int choice = 16;

		String cmd = SQLs.getString("select u.name, u.gid, "+
									"(select min(protecttype) "+
									"from {0}.dbo.sysprotects p where p.uid=u.uid "+
									"and p.id={1} and p.action=193 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
									"(select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid "+
									"and p.id={1} and p.action=195 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
									"(select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid "+
									"and p.id={1} and p.action=196 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
									"(select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid "+
									"and p.id={1} and p.action=197 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
									"(select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid "+
									"and p.id={1} and p.action=224 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
									"(select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid "+
									"and p.id={1} and p.action=151 "+
									"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1) "+
									" from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid and u.gid=g.uid "+
									"and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) order by 1 ",
									this.getDatabaseName(),this.getObjectID());

		this.getRSet().open(cmd);
		
		while(this.getRSet().getNextRow()){
			int g = 0;
			int d = 0;
			boolean e = false;
			String name = this.getRSet().getColumnString(1);
	
			int uid = Integer.parseInt(this.getRSet().getColumnString(2));
			if (this.getRSet().getColumnString(7).length() != 0){
				if(Integer.parseInt(this.getRSet().getColumnString(7)) == 1){
					g = g | 0x10;
				}else if(Integer.parseInt(this.getRSet().getColumnString(7)) == 0){
					g = g | 0x10;
					d = d | 0x10;
				}else if(Integer.parseInt(this.getRSet().getColumnString(7))==2){
					e = true;
				}
			}

			GroupPermission groupp = new GroupPermission(g,true,d);
			groupp.setIdentity(name,uid);
			groupp.initializeExecuteRevoke(e);
			groupp.setChoiceOfCol(choice);
			_groupPermissionList.addElement(groupp);
		}
	}
	
	/**
	 * Each getter returns the stored Vector itself, which stays empty until the matching set
	 * method has run; changes made through the returned Vector show up in later calls.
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
		return _groupListPermissionList;
	}

	public Vector getPublicListPermissionList()
	{
		return _publicListPermissionList;
	}

    /**
     * Returns seven display values in a fixed order: owner-qualified name, name, the literal
     * "N/A", owner, creation date as text, object id, and the localized type name.
     */
    public Object[] getAttributes()
    {
        return new String [] { this.getNameWithOwner(), 
                                    this.getName(), 
                                    "N/A", 
                                    this.getOwner(), 
                                    this.getCreationDate(), 
                                    this.getObjectID(), 
                                    this.getDisplayType()};
    }

    /**
     * Uses only this object's connection and database name; the procedure itself plays no part in
     * the lookup.
     */
    public String[] getTriggerTableName(String trigger_name,String trigger_owner) throws SQLException
    {
    	String[] s = Utility.getTriggerTable(this.getConnection(),this.getDatabaseName(),trigger_name,trigger_owner);
    	
    	return s;
    }
    
    /**
     * useDB runs before the lookup; getUserName passes no database name to Utility, whereas
     * getUserID also passes getDatabaseName().
     */
    public String getUserName(String user_name) throws SQLException
    {
    	this.useDB();
    	return Utility.getUserName(_conn, user_name);
    }

    public String getUserID(String user_name) throws SQLException
    {
    	this.useDB();
    	return Utility.getUserID(_conn, this.getDatabaseName(), user_name);
    }  

   /**
    * Returns the text template.
    */
    public String getTemplateText()
    {
        // Builds a create procedure skeleton in SQLJ form: the owner-qualified placeholder name,
        // an optional bracketed parameter list, clauses for result sets and determinism, then
        // language java, parameter style java and an external name for a Java method.
        StringBuffer sb = new StringBuffer("create procedure " +
            getTemplateOwnerDotName() + "\n");

        sb.append(" ([[ in | out | inout ] sql_parameter_name  \n");
        sb.append("sql_datatype [( length) |  \n");
        sb.append("(precision[, scale])]\n");
        sb.append("[, [ in | out | inout ] sql_parameter_name  \n");
        sb.append(" sql_datatype [( length) |  \n");
        sb.append("(precision[, scale]) ]] \n");
        sb.append(" ...]) \n");
        sb.append(" [modifies sql data]  \n");
        sb.append("[dynamic result sets integer]   \n");
        sb.append("[deterministic | not deterministic] \n");
        sb.append("language java  \n");
        sb.append("parameter style java \n");
        sb.append("external name 'java_method_name  \n");
        sb.append("[([java_datatype[, java_datatype  \n");
        sb.append("...]])]' \n");

        return sb.toString();
    }

  /**
   * Specifies the procedure owner.
   */
   public void setOwner(String owner)
   {
      _owner = owner;
   }

   public void setExternalName(String str)
   {
      _externalName = str;
   }

   public String getExternalName()
   {
      return _externalName;
   }	

    /**
     * The display type comes from the ASEUtils resource key DNAME_SQLJ_PROCEDURE and is also the
     * last element of getAttributes.
     */
    public String getDisplayType()
    {
        return ASEUtils.getString("DNAME_SQLJ_PROCEDURE");
    }

}
