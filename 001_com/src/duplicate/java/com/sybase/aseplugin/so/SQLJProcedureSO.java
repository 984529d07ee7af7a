/*
 * Loads one stored procedure's catalog details, its dependencies and its permissions through SQL
 * on the inherited connection, and can create, drop or rename it. A container fills the owner,
 * creation date and id from one catalog row through load. That id then keys every dependency and
 * permission query, together with the database name. The refer methods return Vectors of rows, and
 * each set...PermissionList method rebuilds one permission Vector that the matching getter
 * returns. Statements that change the server call useDB first, so they run in the procedure's
 * database.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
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
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class SQLJProcedureSO extends ProcedureSO {
    /**
     * Placeholder procedure name; getTemplateText writes this same text as the name in its create
     * statement.
     */
    public static final String SQLJP_NAME = "sqljprocedure-name";
    
    /**
     * Indexes into the array built by getAttributes. Slot 0 holds the owner-qualified name, so
     * name, owner and creation date sit at 1, 2 and 3.
     */
    public static final int ATTR_NAME = 1;
    public static final int ATTR_OWNER = 2;
    public static final int ATTR_CREATION_DATE = 3;
    
    /**
     * Column positions in the row array passed to load. With NAME at 0, OWNER, CR_DATE and ID work
     * out to 1, 2 and 3, matching the name, owner, creation date and id columns the container
     * selects. NAME is static so the container can read the name before an instance exists.
     */
    protected static int NAME = 0;
    private int OWNER = NAME + 1;
    private int CR_DATE = OWNER + 1;
    private int ID = CR_DATE + 1;
	private String _password = "";
	private String _ptext = "";
    private String _owner = "";	
    private String _creationDate = "";
    private String _id = "";
	private String _externalName = "";
				
	/**
	 * Each list starts empty, so its getter returns an empty Vector until the matching set method
	 * has run. Each set method swaps in a new Vector rather than appending.
	 */
	private Vector _userPermissionList = new Vector();
    private Vector _groupPermissionList = new Vector();
    private Vector _rolePermissionList = new Vector();
    private Vector _groupListPermissionList = new Vector();
    private Vector _publicListPermissionList = new Vector();

		
    public SQLJProcedureSO(ASConnection conn, String name, DatabaseSO dbso) {		
        super(conn,name,dbso); 
    }
    
    /**
     * Expects the String array from the container's query. The constructor already took the name
     * from slot NAME, so only owner, creation date and id are copied here. An array shorter than
     * four elements throws ArrayIndexOutOfBoundsException.
     */
    public void load(Object attr){
        String[] data = (String[]) attr;
		_owner = data[OWNER];
        _creationDate = data[CR_DATE];
        _id = data[ID];
    }
            
    /**
     * Runs the held statement text unchanged, after useDB so the object is created in this
     * procedure's database.
     */
    public void create() throws SQLException {
        useDB();
        _conn.executeCommand(_sqlText);
    }
            
    public void remove() throws SQLException {
        // Switches to the procedure's database first; the drop names the procedure without an
        // owner prefix.
        useDB();
        String sql = SQLs.getString("drop proc {0} ", getName());
		_conn.executeCommand(sql);
    }
			
    public String getOwner(){
        return _owner;
    }
		
	public String getCreationDate(){
	    return _creationDate;
	}
    
    public String getSQLType(){
		return MessageText.getString("MSG_SQLJ_PROCEDURE_TYPE");
    }
        
    public String getObjectID(){
		return _id;        
    }

	/**
	 * Finds stored procedures that depend on this object: sysdepends rows whose depid is this id
	 * give the dependent id, which is joined to sysobjects for the name and to sysusers for the
	 * owner.
	 */
	public Vector referbyProcedure()throws SQLException{
			Vector ref = new Vector();
			
			ImageIcon icon = StoredProcedureBO.PROC_ICON;
			
			// {0} is the database name and {1} the object id. Every catalog table is prefixed with
			// the database, so the query does not depend on the current database.
			String sql = SQLs.getString("select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U "
                                        + " where O.uid = U.uid and O.type = ''P'' and O.id = D.id and D.depid = {1}", 
                                        getDatabaseName(), getObjectID());
			_rset.open(sql);
			while(_rset.getNextRow()){
				Vector refProcedure = new Vector();
				// Each result row is a two-element Vector: a JLabel with the object name and icon
				// centred, then the owner name as a String.
				refProcedure.addElement( new JLabel( _rset.getColumnString(1), icon, JLabel.CENTER));
				refProcedure.addElement( _rset.getColumnString(2));
				ref.addElement(refProcedure);	
			}
			
			return ref;
		}
		
	/**
	 * Same lookup as referbyProcedure, but for dependent objects of type TR, labelled with the
	 * trigger icon.
	 */
	public Vector referbyTrigger()throws SQLException{
			Vector ref = new Vector();
			
			ImageIcon icon = TriggerBO.TRIGGER_ICON;
			
            String sql = SQLs.getString("select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U  "
                         + "where O.uid = U.uid and O.type = ''TR'' and O.id = D.id and D.depid = {1}", getDatabaseName(), getObjectID());
			_rset.open(sql);
			while(_rset.getNextRow()){
				Vector refProcedure = new Vector();
				refProcedure.addElement( new JLabel( _rset.getColumnString(1), icon, JLabel.CENTER));
				refProcedure.addElement( _rset.getColumnString(2));
				ref.addElement(refProcedure);	
			}
			
			return ref;
		}	
		
	/**
	 * Reverse direction: sysdepends rows whose id is this object lead through depid to the
	 * procedures it depends on. Utility.referProcedure runs the query and builds the rows.
	 */
	public Vector referProcedure()throws SQLException{
		        
		        String sql = SQLs.getString(
		           "select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U "
		           + " where O.uid = U.uid and O.type = ''P'' and O.id = D.depid and D.id = {1} ",
		           getDatabaseName(), getObjectID());
		        
				return Utility.referProcedure(getConnection(), sql);
			}
	       
    /**
     * Extended procedures (type XP) this object depends on, built by Utility.referESP from the
     * same sysdepends join.
     */
    public Vector referESP()throws SQLException{
                
                String sql = SQLs.getString(
                    "select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U"
                    + " where O.uid = U.uid and O.type = ''XP'' and O.id = D.depid and D.id = {1} ",
                    getDatabaseName(), getObjectID());
                return Utility.referESP(getConnection(), sql);
            }	        
	
	/**
	 * Lists user-defined types used by this object's syscolumns rows. Only types with usertype 100
	 * or above qualify, and each is matched to the type P with the lowest usertype for the same
	 * base type. Rows take the same label-and-owner form as referbyProcedure.
	 */
	public Vector referUserType()throws SQLException{
			Vector ref = new Vector();
			
			ImageIcon icon = UserTypeBO.UDT_ICON;
			
			String sql = SQLs.getString("select T.name, U.name from {0}.dbo.systypes T, {0}.dbo.sysusers U, {0}.dbo.syscolumns C, "
                + "{0}.dbo.systypes P where T.uid = U.uid and T.usertype = C.usertype and T.usertype >= 100 and T.type = P.type "
                + "and P.usertype = (select min(usertype) from {0}.dbo.systypes where type = T.type ) and C.id = {1}", getDatabaseName(), getObjectID());
			_rset.open(sql);
			while(_rset.getNextRow()){
				Vector refProcedure = new Vector();
				refProcedure.addElement( new JLabel( _rset.getColumnString(1), icon, JLabel.CENTER));
				refProcedure.addElement( _rset.getColumnString(2));
				ref.addElement(refProcedure);	
			}
			
			return ref;		
		}
	
	/**
	 * Views this object depends on, with the rows built by Utility.referView.
	 */
	public Vector referView()throws SQLException{
		        
				
				String sql = SQLs.getString( 
				 "select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U "
				 + "where O.uid = U.uid and O.type = ''V'' and O.id = D.depid and D.id = {1} ",
				 getDatabaseName(), getObjectID());
				 
		        return Utility.referView(getConnection(), sql); 
		    }
		
	/**
	 * Objects of type S or type U this object depends on, with the rows built by
	 * Utility.referTable.
	 */
	public Vector referTable() throws SQLException{
	       
			String sql = SQLs.getString(
			  "select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U "
                + "where O.uid = U.uid and (O.type = ''S'' or O.type = ''U'') and O.id = D.depid and D.id ={1} ",
					getDatabaseName(), getObjectID());
				
			return Utility.referTable(getConnection(), sql); 
		    }
   
	/**
	 * Rebuilds the group list from sysusers rows that are their own group (gid equals uid),
	 * excluding uid 1 and any role's lrid, sorted by name. Columns 3 to 8 carry the protect type
	 * for six action codes on this object, counted only when the low bit of the first byte of
	 * columns is set; a null columns value counts as 0x1. Of these, only column 7 is read. Unlike
	 * setGroupPermissionList, no choice of column is set on the entries.
	 */
	public void setGroupListPermissionList() throws SQLException {
				
				_groupListPermissionList = new Vector();
				int index = 1;
				int grantBits;
				int withGrantBits;
				boolean isExecuteRevoke;
				
				String sql; 
				 sql= SQLs.getString("select u.name, g.uid, "
				+ "(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "
				+ "(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "
				+ "(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "
				+ "(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "
				+ "(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "
				+ "(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1) "
				+ "from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid and u.uid!=1 and u.gid=g.uid and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) order by 1",
				getDatabaseName(), getObjectID() );
				
				getRSet().open(sql);
				while (getRSet().getNextRow()) {
					
					// Reset for every row, so one grantee's bits never carry over into the next
					// entry.
					grantBits = 0;
					withGrantBits = 0;
					isExecuteRevoke = false;
					
					String name = getRSet().getColumnString(1);
					// The second column is parsed as an int; a non-numeric value would throw
					// NumberFormatException.
					int uid = Integer.parseInt(getRSet().getColumnString(2));
									
					// column 7 holds the protect type of the execute permission (action 224)
					if (getRSet().getColumnString(7).length() != 0) { 
						// Protect type 1 sets only the grant bit 0x10, type 0 sets 0x10 in both
						// masks, and type 2 marks the execute permission as revoked; any other
						// value leaves all three unset. Example: a column value of "0" gives
						// grantBits 0x10, withGrantBits 0x10 and revoke false.
						if (Integer.parseInt(getRSet().getColumnString(7)) == 1)
							grantBits = grantBits | 0x10;
						else
							if (Integer.parseInt(getRSet().getColumnString(7)) == 0) {
								withGrantBits = withGrantBits | 0x10;
								grantBits = grantBits | 0x10;
							}
						// Checked apart from the 1/0 branch; only the value 2 sets the flag.
						if (Integer.parseInt(getRSet().getColumnString(7)) == 2) isExecuteRevoke = true;
					}
	
					// The entry gets both masks plus the flag true, and the name and id identify
					// the grantee.
					GroupPermission listPermission = 
						new GroupPermission(grantBits, true, withGrantBits);
					listPermission.initializeExecuteRevoke(isExecuteRevoke);
					listPermission.setIdentity(name, uid );
					
					_groupListPermissionList.addElement(listPermission);
					
					
				}
				
			}
	
	/**
	 * Same query and protect-type decoding as setGroupListPermissionList, narrowed to the sysusers
	 * row named public. Identity is set before the revoke flag here, the reverse of the group
	 * list.
	 */
	public void setPublicListPermissionList() throws SQLException {
			
				_publicListPermissionList = new Vector();
				
				int index = 1;
				int grantBits;
				int withGrantBits;
				boolean isExecuteRevoke;
				
				String sql;
				
				sql = SQLs.getString("select u.name, g.uid, "
				  + "(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "
				  + "(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "
				  + "(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "
				  + "(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "
				  + "(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "
				  + "(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1) "
				  + "from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid and u.uid!=1 and u.gid=g.uid and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) "
				  + "and u.name = ''public'' order by 1 ",
				   getDatabaseName(), getObjectID() );
				   
				
				getRSet().open(sql);
				while (getRSet().getNextRow()) {
					
					grantBits = 0;
					withGrantBits = 0;
					isExecuteRevoke = false;
					
					String name = getRSet().getColumnString(1);
					int uid = Integer.parseInt(getRSet().getColumnString(2));
	
					if (getRSet().getColumnString(7).length() != 0) { 
						if (Integer.parseInt(getRSet().getColumnString(7)) == 1)
							grantBits = grantBits | 0x10;
						else
							if (Integer.parseInt(getRSet().getColumnString(7)) == 0) {
								withGrantBits = withGrantBits | 0x10;
								grantBits = grantBits | 0x10;
							}
						if (Integer.parseInt(getRSet().getColumnString(7)) == 2) isExecuteRevoke = true;
					}
	
					PublicPermission listPermission = 
						new PublicPermission(grantBits, true, withGrantBits);
					listPermission.setIdentity(name, uid );
					listPermission.initializeExecuteRevoke(isExecuteRevoke);
					
					
					_publicListPermissionList.addElement(listPermission);
					
					
				}
				
			}
	    
	/**
	 * Builds the user list from sysusers rows whose gid differs from their uid, excluding uid 1,
	 * joined to the row whose uid is that gid. The second column here is u.gid, so it is that
	 * value that becomes each entry's id.
	 */
	public void setUserPermissionList() throws SQLException {
		_userPermissionList = new Vector();
		
		String sql;
		int grantBits;
		int withGrantBits;
		boolean isExecuteRevoke;
		int choiceOfCol;
		int index = 1;			
		// The same choice-of-column value is given to every entry, as in the role and group lists.
		choiceOfCol=16;
	
		
		sql= SQLs.getString("select u.name, u.gid, "
									+ "(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "
									+ "(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "
									+ "(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "
									+ "(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "
									+ "(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "
									+ "(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1) "									
									+ " from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid!=u.uid and u.uid!=1 and u.gid=g.uid and u.gid=g.gid order by 1 ",
									getDatabaseName(), getObjectID());
			
		getRSet().open(sql);
		while (getRSet().getNextRow()) {
					
					grantBits = 0;
					withGrantBits = 0;
					isExecuteRevoke = false; 
					
					String name = getRSet().getColumnString(1);
					int uid = Integer.parseInt(getRSet().getColumnString(2));
	
					if (getRSet().getColumnString(7).length() != 0) { 
						if (Integer.parseInt(getRSet().getColumnString(7)) == 1)
							grantBits = grantBits | 0x10;
						else
							if (Integer.parseInt(getRSet().getColumnString(7)) == 0) {
								withGrantBits = withGrantBits | 0x10;
								grantBits = grantBits | 0x10;
							}
						if (Integer.parseInt(getRSet().getColumnString(7)) == 2) isExecuteRevoke = true;
					}
	
					UserPermission procListPermission = 
						new UserPermission(grantBits, true, withGrantBits
						);
					procListPermission.setIdentity(name, uid );
					procListPermission.initializeExecuteRevoke(isExecuteRevoke);
					procListPermission.setChoiceOfCol(choiceOfCol);
					_userPermissionList.addElement(procListPermission);
		
				  }
			}
	
	/**
	 * Runs one query per role from Utility.getRoleInServer. The SELECT has no FROM clause, so each
	 * query yields one row: the role name, its role_id, and protect types found through the
	 * sysroles lrid for that role id. Entries for all roles accumulate in one new Vector.
	 */
	public void setRolePermissionList() throws SQLException {
					
		_rolePermissionList = new Vector();
		String sql;
		int grantBits;
		int withGrantBits;
		boolean isExecuteRevoke;
		int index = 1;
		int choiceOfCol=16;
		
					
		Iterator rolesIt = Utility.getRoleInServer(getConnection()).iterator(); 
		while (rolesIt.hasNext()) { 
			// Placeholder order differs from the other queries: {0} is the role name, {1} the
			// database and {2} the object id. The name is passed through escapeQuotes because it
			// sits inside quoted SQL literals.
			sql = SQLs.getString("select ''{0}'', role_id(''{0}''), "
										+ "(select protecttype from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "
										+ "(select protecttype from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "
										+ "(select protecttype from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "
										+ "(select protecttype from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "
										+ "(select protecttype from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "
										+ "(select protecttype from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)"
										, escapeQuotes(rolesIt.next().toString()), getDatabaseName(), getObjectID());
	
			getRSet().open(sql);
			while (getRSet().getNextRow()) {
					
					grantBits = 0; 
					withGrantBits= 0;
					isExecuteRevoke = false;
					
					String name = getRSet().getColumnString(1);
					// The role_id result becomes the entry's id, and the role name becomes its
					// name.
					int uid = Integer.parseInt(getRSet().getColumnString(2));
					
					if (getRSet().getColumnString(7).length() != 0) { 
						if (Integer.parseInt(getRSet().getColumnString(7)) == 1)
							grantBits = grantBits | 0x10;
						else
							if (Integer.parseInt(getRSet().getColumnString(7)) == 0) {
							  withGrantBits = withGrantBits | 0x10;
							  grantBits = grantBits | 0x10;
							}
						if (Integer.parseInt(getRSet().getColumnString(7)) == 2) isExecuteRevoke = true;
					}
	
					RolePermission permission = 
					new RolePermission(grantBits, false ,withGrantBits);
					permission.setIdentity(name, uid );
					permission.initializeExecuteRevoke(isExecuteRevoke);
					permission.setChoiceOfCol(choiceOfCol);
						
					_rolePermissionList.addElement(permission);
						
			}
			// Closed after each role's row, before the next role's query reuses the same result
			// set.
			getRSet().close();
		}
					
	}
		
	
	/**
	 * Builds the group list using the same row filter as setGroupListPermissionList: own-group
	 * rows, not uid 1, not a role. The id column is u.gid, which the join makes equal to g.uid.
	 * Each entry also gets the choice-of-column value.
	 */
	public void setGroupPermissionList() throws SQLException {
					
		String sql;
		_groupPermissionList = new Vector();
		int grantBits;
		int withGrantBits;
		boolean isExecuteRevoke;	
		int index = 1;			
		int choiceOfCol=16;
		
		sql= SQLs.getString("select u.name, u.gid, "+
										"(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
										"(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
										"(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
										"(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
										"(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1), "+
										"(select protecttype from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1) "+									
										" from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid and u.uid!=1 and u.gid=g.uid and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) order by 1 ",
										getDatabaseName(), getObjectID());	
		
		getRSet().open(sql);
		while (getRSet().getNextRow()) {
			
			grantBits = 0; 
			withGrantBits= 0;
			isExecuteRevoke = false; 
			String name = getRSet().getColumnString(1);
			int uid = Integer.parseInt(getRSet().getColumnString(2));
		
			if (getRSet().getColumnString(7).length() != 0) { 
				if (Integer.parseInt(getRSet().getColumnString(7)) == 1)
					grantBits = grantBits | 0x10;
				else
					if (Integer.parseInt(getRSet().getColumnString(7)) == 0) {
						withGrantBits = withGrantBits | 0x10;
						grantBits = grantBits | 0x10;
					}
				if (Integer.parseInt(getRSet().getColumnString(7)) == 2) isExecuteRevoke = true;
			}
	
			GroupPermission permission = 
					new GroupPermission(grantBits,true,withGrantBits );
			permission.setIdentity(name, uid );
			permission.initializeExecuteRevoke(isExecuteRevoke);
			permission.setChoiceOfCol(choiceOfCol);
			
	
			_groupPermissionList.addElement(permission);
				
		}
	}
    
		

	/**
	 * Each getter returns the field itself, not a copy. A later set call replaces the field, so
	 * earlier callers keep holding the old Vector.
	 */
	public Vector getUserPermissionList(){ return _userPermissionList; }
		
	public Vector getGroupPermissionList(){ return _groupPermissionList; }
	
	public Vector getRolePermissionList(){ return _rolePermissionList; }
	
	public Vector getGroupListPermissionList() { return _groupListPermissionList; }
	        
        public Vector getPublicListPermissionList() { return _publicListPermissionList; }

    /**
     * This array order fixes the ATTR_ indexes: slot 0 holds the owner-qualified name, followed by
     * name, owner and creation date.
     */
    public Object[] getAttributes() {
        return new String[]{ getNameWithOwner(), getName(), getOwner(), getCreationDate() };
    }
    
	/**
	 * Passes this procedure's connection and database name to Utility; nothing else about the
	 * procedure is used.
	 */
	public String[] getTriggerTableName(String type, String owner) throws SQLException {
		return  Utility.getTriggerTable(getConnection(), getDatabaseName(), type, owner);	
	}

	/**
	 * useDB runs first, so the grantee is looked up in this procedure's database.
	 */
	public String getUserName(String grantee) throws SQLException{
                useDB();
        return Utility.getUserName(_conn, grantee);
    }
        
	public String getUserID(String grantee) throws SQLException{
                useDB();
        return Utility.getUserID(_conn, getDatabaseName(), grantee);
    }

	/**
	 * Fetches the source text by object id, so it relies on the id set by load.
	 */
	public String getCode()throws SQLException {
	    return Utility.getCode(getConnection(), getDatabaseName(), getObjectID());
	}
    
    /**
     * Returns a syntax skeleton for a create statement: bracketed parts are optional and bars
     * separate alternatives. The name on the first line is the same text as SQLJP_NAME.
     */
    public String getTemplateText(){
		StringBuffer buffer = new StringBuffer();
		
        buffer.append("create procedure sqljprocedure-name\n");
        buffer.append(" ([[ in | out | inout ] sql_parameter_name  \n");
        buffer.append("sql_datatype [( length) |  \n");
        buffer.append("(precision[, scale])]\n");
        buffer.append("[, [ in | out | inout ] sql_parameter_name  \n");
        buffer.append(" sql_datatype [( length) |  \n");
        buffer.append("(precision[, scale]) ]] \n");
        buffer.append(" ...]) \n");
        buffer.append(" [modifies sql data]  \n");
        buffer.append("[dynamic result sets integer]   \n");
        buffer.append("[deterministic | not deterministic] \n");
		buffer.append("language java  \n");
		buffer.append("parameter style java \n");
		buffer.append("external name 'java_method_name  \n");
		buffer.append("[([java_datatype[, java_datatype  \n");
		buffer.append("...]])]' \n");
        return buffer.toString();
    }

	/**
	 * Joins database, owner and name with dots; for example, database sales, owner dbo and name
	 * calc give sales.dbo.calc. The owner comes from the _owner field, set by load or setOwner.
	 */
	public String getFullyQualifiedName(){
		return new StringBuffer().append(getDatabaseName()).append(".").append(_owner).append(".").append(getName()).toString();
		
	}
	 
	public void setOwner(String str)
	{ _owner = str; }
	
	public void setExternalName(String extName)
	{ _externalName = extName; }
	
	public String getExternalName () 
	{ return _externalName; }
	
	/**
	 * Switches to the procedure's database and, via Utility.setUser, to its owner, then runs
	 * sp_rename with both names escaped for the quoted literals. The local name changes only after
	 * the command returns, so a failing rename throws and leaves getName unchanged. Any run that
	 * does not throw returns true.
	 */
	public boolean reName(String oldName, String newName) throws SQLException {
		useDB();
                    
		Utility.setUser(this.getConnection(), this._owner);

		_conn.executeCommand(SQLs.getString("sp_rename "
		+ "''{0}'', ''{1}''", escapeQuotes(oldName), escapeQuotes(newName)));

		setName(newName);

		return true;
	}

    public String getDisplayType() {
        return MessageText.getString("MSG_SQLJ_PROCEDURE_TYPE");
    }

    /**
     * Doubles each single quote so the value stays inside a quoted SQL literal; for example, it's
     * becomes it''s. A null value is returned as null.
     */
    private static String escapeQuotes(String value) {
        if (value == null) {
            return null;
        }
        StringBuffer buffer = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\'') {
                buffer.append('\'');
            }
            buffer.append(c);
        }
        return buffer.toString();
    }
}
