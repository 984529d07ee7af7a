/*
 * Models one database view for a schema-management layer: it holds the view's owner, object id,
 * creation date and date value, and builds the SQL that creates, drops and looks up the view. load
 * fills the state from one row handed in by a caller, and every catalog query after that formats
 * the view id and database name into SQL run against that database's system tables. The five
 * set*PermissionList methods each run a query, decode the protection values for select, insert,
 * delete, update and decrypt into bit masks, and replace one cached Vector, which the matching
 * getter returns. Many methods share the result set from getRSet, opening and closing it within a
 * single call.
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class ViewSO extends ASEBaseCodeItemSO implements DateSorter
{
	/**
	 * Indices into the row array given to load; only ATTR_CREATOR is used by name there, and load
	 * reads its other slots through literal indices.
	 */
	public static final int ATTR_NAME = 0;
	public static final int ATTR_CREATOR = 1;
	public static final int ATTR_CR_DATE = 2;

	/**
	 * Each list is replaced by a fresh Vector on every call to its set* method, so a reference
	 * taken from a getter before a reload keeps the old entries. Until the set* method runs, the
	 * getter returns an empty Vector.
	 */
	private Vector _userPermissionList = new Vector();
	private Vector _groupPermissionList = new Vector();
	private Vector _rolePermissionList = new Vector();
	private Vector _groupListPermissionList = new Vector();
	private Vector _publicListPermissionList = new Vector();

	/**
	 * These start empty rather than null, so getRemoveCode, getFullyQualifiedName and the catalog
	 * queries format an empty value if load or setOwner has not run.
	 */
	private String _viewOwner = "";
	private String _viewCreationDate = "";
	private String _viewID = "";

	/**
	 * Holds the Date that load reads from slot 4; getDate returns it, and it stays null until load
	 * runs.
	 */
	private Date _date;

	public ViewSO( ASConnection conn, String aseVersion, DatabaseSO d)
	{
		super( conn, aseVersion, d);
	}

    public String getCreationDate(){
        return _viewCreationDate;
    }

	static {
		// Assigns the inherited static default template name when ViewSO is first initialized. The
		// field is static, so the value is class-wide.
		TMPL_DEFAULT_NAME = "view-name";
	}

	/**
	 * Expected row layout: slot 1 the owner, slot 2 the object id as a String, slot 3 the creation
	 * date as a String, slot 4 a java.util.Date. A slot holding another type throws
	 * ClassCastException, and a row shorter than five entries throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void load( Object obj[] )
	{
		_viewOwner = (String) obj[ATTR_CREATOR];
		_viewCreationDate = (String) obj[3];
		_viewID = (String) obj[2];
		_date = (Date) obj[4];
	}

	/**
	 * The method argument is ignored, so every sort method gets the same date loaded from slot 4.
	 */
	@Override
	public Date getDate( int method )
	{
		return _date;
	}

	@Override
	public String getObjectID()
	{
		return _viewID;
	}

	/**
	 * useDB comes first so that the statement from getSQLText runs in the view's own database and
	 * not in whatever database the connection last used.
	 */
	@Override
	public void create() throws SQLException
	{
		useDB();
		_conn.executeCommand( getSQLText() );
	}

	/**
	 * Looks the view up again through a container query in mode 1, keyed by the current owner and
	 * name. It returns the first match, or null when the list is empty, so a caller can use null
	 * to tell that the view is gone.
	 */
	@Override
	public ViewSO findObject() throws SQLException {
		ViewsCtrSO ctr = new ViewsCtrSO(getConnection(), this.getDatabaseSO());
		List l = ctr.open(1, new Object[]{this.getOwner(), getName()});
		return l.isEmpty()?null:(ViewSO) l.get(0);
	}

	/**
	 * Example: owner "dbo" and name "v1" give "drop view dbo.v1". The database is not part of the
	 * text, so it must run in the view's database.
	 */
	@Override
	public String getRemoveCode()
	{
		return SQLs.getString( "drop view {0}.{1}" , _viewOwner, getName() );
	}

	@Override
	public String getOwner()
	{
		return _viewOwner;
	}

	@Override
	public void setOwner(String owner)
	{
		_viewOwner = owner;
	}

	/**
	 * Delegates to the shared rename helper and passes this view's database name. No field of this
	 * object is changed here, so the name held here keeps its old value.
	 */
	public void reName( String newName, String oldName ) throws SQLException
	{
		Utility.reName( _conn, newName, oldName, getDatabaseName() );
	}


	/**
	 * Runs a query that returns object name then owner name, and collects one String pair per row.
	 * An empty result gives an empty list. The shared result set is closed before returning, so
	 * callers must not hold it open across this call.
	 */
	private List referBy( String sqlCommand ) throws SQLException
	{
		List r = new ArrayList();

		getRSet().open( sqlCommand );
		while( getRSet().getNextRow() )
		{
			r.add( new String[] {getRSet().getColumnString(1), getRSet().getColumnString(2)} );
		}
		getRSet().close();

		return r;
	}

	/**
	 * Finds procedures (type P) that depend on this view. sysdepends rows whose depid is this
	 * view's id give the dependent object's id, which is joined to sysobjects and sysusers for
	 * name and owner.
	 */
	public List referByProcedure() throws SQLException
	{
		return referBy( SQLs.getString( "select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U where O.uid = U.uid and O.type = ''{2}'' and O.id = D.id and D.depid = {1}", getDatabaseName(), _viewID, "P") );
	}

	/**
	 * The same dependency lookup as referByProcedure, limited to views (type V) that depend on
	 * this one.
	 */
	public List referByView() throws SQLException
	{
		return referBy( SQLs.getString( "select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U where O.uid = U.uid and O.type = ''{2}'' and O.id = D.id and D.depid = {1}", getDatabaseName(), _viewID, "V") );
	}

	/**
	 * The same dependency lookup limited to triggers (type TR). The type argument is two
	 * characters, which the quoted placeholder in the SQL allows.
	 */
	public List referByTrigger() throws SQLException
	{
		return referBy( SQLs.getString( "select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U where O.uid = U.uid and O.type = ''{2}'' and O.id = D.id and D.depid = {1}", getDatabaseName(), _viewID, "TR" ) );
	}

	/**
	 * This query runs the reverse direction: rows whose id is this view give, through depid, the
	 * tables this view depends on, with type S or U. The helper receives the finished SQL.
	 */
	public Vector referTable() throws SQLException
	{
		String command = SQLs.getString( "select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U where O.uid = U.uid and (O.type = ''S'' or O.type = ''U'') and O.id = D.depid and D.id ={1} ", getDatabaseName(), _viewID );

		return Utility.referTable( getConnection(), command );
	}

	/**
	 * Reverse direction, like referTable: views that this view itself references, found through
	 * D.id = view id and O.id = D.depid.
	 */
	public Vector referView() throws SQLException
	{
		String command = SQLs.getString( "select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U  where O.uid = U.uid and O.type = ''{2}'' and O.id = D.depid and D.id = {1} ", getDatabaseName(), _viewID, "V");

		return Utility.referView( getConnection(), command );
	}

	/**
	 * Builds one UserPermission per matched sysusers row. The select list is fixed: 1 name, 2 gid,
	 * then one subquery per action in 3 to 9. The decode loop reads columns 3, 4, 5, 6 and 9.
	 */
	public void setUserPermissionList() throws SQLException
	{
		_userPermissionList = new Vector();
		// Following the bit comment in the loop, 15 covers select, insert, delete and update
		// (1+2+4+8), and 143 adds the decrypt bit 0x80. The connection's encrypted-key setting
		// picks which value each permission object gets.
		int choiceOfCol=15;
		if ( getConnection().isEncryptedKeyEnabled())
    		choiceOfCol=143;

		// Only the first format argument is used in this fragment; the database name and view id
		// are passed to keep the call pattern of the fragments that follow.
		String SQL_CMD = SQLs.getString( "select u.name, u.gid", getDatabaseName(), _viewID);
		// Each subquery returns the smallest protecttype for this user, this view and one action.
		// The first byte of the columns value, or 0x1 when it is null, must have its low bit set,
		// so rows whose first byte has that bit clear are ignored. When no row matches, the
		// subquery yields null.
		SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID );
		SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID );
		SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID );
		SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID );
		SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID );
		SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID );
		// The decrypt action number is looked up in master..spt_values by the name Decrypt and
		// type T. This lookup feeds column 9, the one the loop reads for bit 0x80.
		SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=(select number from master..spt_values where name = ''Decrypt'' and type = ''T'') and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID );
		// Keeps sysusers rows whose gid differs from their uid and that join to a row g with uid
		// and gid equal to that gid, ordered by name. Column 2 therefore carries u.gid, which is
		// what setIdentity receives below.
		SQL_CMD = SQL_CMD + SQLs.getString( "  from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid!=u.uid and u.gid=g.uid and u.gid=g.gid order by 1 ", getDatabaseName(), _viewID );

	    getRSet().open( SQL_CMD );
	    while( getRSet().getNextRow() )
	    {
			String userName;
	    	int userID;
	    	int grantPerm, revokePerm;
	    	UserPermission perm;

	    	// permission bits: 1 select, 2 insert, 4 delete, 8 update, 0x80 decrypt
	    	grantPerm = 0;
	    	revokePerm = 0;
      		// The user list always passes true for the grant option; only the role list passes
      		// false.
      		boolean grantOption = true;
      		boolean selectPerm2 = false;
      		boolean insertPerm2 = false;
	    	boolean deletePerm2 = false;
	    	boolean updatePerm2 = false;
	    	boolean decryptPerm2 = false;

        	userName = getRSet().getColumnString(1);
        	userID = Integer.parseInt( getRSet().getColumnString(2) );

        	// Decode rule, repeated for each action: an empty string leaves the bit clear; 1 sets
        	// the bit in grantPerm only; 0 sets it in both grantPerm and revokePerm; 2 sets only
        	// the per-action flag; any other number changes nothing, and a non-numeric string
        	// throws NumberFormatException. Example: columns 3="0", 4="1", 6="2" give grantPerm 3,
        	// revokePerm 1 and updatePerm2 true.
        	if ( getRSet().getColumnString(3).length() != 0 )
        	{
        		if ( Integer.parseInt(getRSet().getColumnString(3)) == 1 )
       	        	grantPerm = 1;
        		else if ( Integer.parseInt(getRSet().getColumnString(3)) == 0 )
        		{
            		grantPerm = 1;
            		revokePerm = 1;
        		}
        		else if ( Integer.parseInt(getRSet().getColumnString(3)) == 2 )
        			selectPerm2 = true;
        	}

	    	if ( getRSet().getColumnString(4).length ( ) != 0 )
	    	{
	    		if ( Integer.parseInt(getRSet().getColumnString(4)) == 1 )
	    			grantPerm = grantPerm|2;
	    		else if ( Integer.parseInt(getRSet().getColumnString(4)) == 0 )
	    		{
		    		grantPerm = grantPerm|2;
		    		revokePerm = revokePerm|2;
	    		}
	    		else if ( Integer.parseInt(getRSet().getColumnString(4)) == 2 )
	    			insertPerm2 = true;
	    	}

	    	if ( getRSet().getColumnString(5).length() != 0 )
	    	{
	    		if ( Integer.parseInt(getRSet().getColumnString(5)) == 1 )
	    			grantPerm = grantPerm|4;
	    		else if ( Integer.parseInt(getRSet().getColumnString(5)) == 0 )
	    		{
		    		grantPerm = grantPerm|4;
		    		revokePerm = revokePerm|4;
	    		}
	    		else if ( Integer.parseInt(getRSet().getColumnString(5)) == 2 )
	    			deletePerm2 = true;
	    	}

	    	if ( getRSet().getColumnString(6).length() != 0 )
	    	{
	    		if ( Integer.parseInt(getRSet().getColumnString(6)) == 1 )
	    			grantPerm = grantPerm|8;
	    		else if ( Integer.parseInt(getRSet().getColumnString(6)) == 0 )
	    		{
		    		grantPerm = grantPerm|8;
		    		revokePerm = revokePerm|8;
	    		}
	    		else if ( Integer.parseInt(getRSet().getColumnString(6)) == 2 )
	    			updatePerm2 = true;
	    	}

	    	// Column 9 is the decrypt subquery, and its bit 0x80 matches the high bit that
	    	// choiceOfCol 143 adds.
	    	if ( getRSet().getColumnString(9).length() != 0 )
	    	{
	    		if ( Integer.parseInt(getRSet().getColumnString(9)) == 1 )
	    			grantPerm = grantPerm|0x80;
	    		else if ( Integer.parseInt(getRSet().getColumnString(9)) == 0 )
	    		{
		    		grantPerm = grantPerm|0x80;
		    		revokePerm = revokePerm|0x80;
	    		}
	    		else if ( Integer.parseInt(getRSet().getColumnString(9)) == 2 )
	    			decryptPerm2 = true;
	    	}

	    	// The two masks go to the constructor, and the per-action value-2 flags are applied
	    	// afterwards through the initialize*Revoke calls. A flag is set only where its column
	    	// decoded to 2, and the bits for that column stay clear in both masks.
	    	perm = new UserPermission( grantPerm, grantOption, revokePerm );
	        perm.setIdentity(userName, userID);
	    	perm.initializeSelectRevoke( selectPerm2 );
	    	perm.initializeInsertRevoke( insertPerm2 );
	    	perm.initializeDeleteRevoke( deletePerm2 );
	    	perm.initializeUpdateRevoke( updatePerm2 );
	    	perm.initializeDecryptRevoke( decryptPerm2 );
			perm.setChoiceOfCol(choiceOfCol);
	    	_userPermissionList.addElement( perm );
	    }
		// Closing here is what lets the next caller of getRSet open a new query.
		getRSet().close();
	}

	/**
	 * Same decode as setUserPermissionList, but for sysusers rows whose gid equals their uid and
	 * whose gid is not a role's lrid in sysroles. The GroupPermission objects built here do not
	 * receive a setChoiceOfCol call.
	 */
	public void setGroupListPermissionList() throws SQLException
	{
		_groupListPermissionList = new Vector();
		// Column 2 is g.uid; the join forces it to equal u.gid.
		String SQL_CMD = SQLs.getString( "select u.name, g.uid", getDatabaseName(), _viewID );
		SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID );
		SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID );
		SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID );
		SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID );
		SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID );
		SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID );
		SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=(select number from master..spt_values where name = ''Decrypt'' and type = ''T'') and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID );
		// Keeping u.gid=u.uid and leaving out sysroles lrid values separates these rows from the
		// user rows above and from role entries.
		SQL_CMD = SQL_CMD + SQLs.getString( " from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid and u.gid=g.uid and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) order by 1", getDatabaseName(), _viewID );

	    getRSet().open( SQL_CMD );
	    while( getRSet().getNextRow() )
	    {
			String userName;
	    	int groupID;
	    	int grantPerm, revokePerm;
	    	GroupPermission perm;

	    	grantPerm = 0;
	    	revokePerm = 0;
      		boolean grantOption = true;
      		boolean selectPerm2 = false;
      		boolean insertPerm2 = false;
	    	boolean deletePerm2 = false;
	    	boolean updatePerm2 = false;
	    	boolean decryptPerm2 = false;

        	userName = getRSet().getColumnString(1);
        	groupID = Integer.parseInt( getRSet().getColumnString(2) );

        	if ( getRSet().getColumnString(3).length() != 0 )
        	{
        		if ( Integer.parseInt(getRSet().getColumnString(3)) == 1 )
       	        	grantPerm = 1;
        		else if ( Integer.parseInt(getRSet().getColumnString(3)) == 0 )
        		{
            		grantPerm = 1;
            		revokePerm = 1;
        		}
        		else if ( Integer.parseInt(getRSet().getColumnString(3)) == 2 )
        		{
        			selectPerm2 = true;
        		}
        	}

	    	if ( getRSet().getColumnString(4).length ( ) != 0 )
	    	{
	    		if ( Integer.parseInt(getRSet().getColumnString(4)) == 1 )
	    			grantPerm = grantPerm|2;
	    		else if ( Integer.parseInt(getRSet().getColumnString(4)) == 0 )
	    		{
		    		grantPerm = grantPerm|2;
		    		revokePerm = revokePerm|2;
	    		}
	    		else if ( Integer.parseInt(getRSet().getColumnString(4)) == 2 )
	    		{
	    			insertPerm2 = true;
	    		}
	    	}

	    	if ( getRSet().getColumnString(5).length() != 0 )
	    	{
	    		if ( Integer.parseInt(getRSet().getColumnString(5)) == 1 )
	    			grantPerm = grantPerm|4;
	    		else if ( Integer.parseInt(getRSet().getColumnString(5)) == 0 )
	    		{
		    		grantPerm = grantPerm|4;
		    		revokePerm = revokePerm|4;
	    		}
	    		else if ( Integer.parseInt(getRSet().getColumnString(5)) == 2 )
	    		{
	    			deletePerm2 = true;
	    		}
	    	}

	    	if ( getRSet().getColumnString(6).length() != 0 )
	    	{
	    		if ( Integer.parseInt(getRSet().getColumnString(6)) == 1 )
	    			grantPerm = grantPerm|8;
	    		else if ( Integer.parseInt(getRSet().getColumnString(6)) == 0 )
	    		{
		    		grantPerm = grantPerm|8;
		    		revokePerm = revokePerm|8;
	    		}
	    		else if ( Integer.parseInt(getRSet().getColumnString(6)) == 2 )
	    		{
	    			updatePerm2 = true;
	    		}
	    	}

        	if ( getRSet().getColumnString(9).length() != 0 )
	    	{
	    		if ( Integer.parseInt(getRSet().getColumnString(9)) == 1 )
	    			grantPerm = grantPerm|0x80;
	    		else if ( Integer.parseInt(getRSet().getColumnString(9)) == 0 )
	    		{
		    		grantPerm = grantPerm|0x80;
		    		revokePerm = revokePerm|0x80;
	    		}
	    		else if ( Integer.parseInt(getRSet().getColumnString(9)) == 2 )
	    		{
	    			decryptPerm2 = true;
	    		}
	    	}

	    	// Built with the grant option true, like the user and group lists.
	    	perm = new GroupPermission( grantPerm, grantOption, revokePerm );
	    	perm.setIdentity(userName, groupID);
	    	perm.initializeSelectRevoke( selectPerm2 );
	    	perm.initializeInsertRevoke( insertPerm2 );
	    	perm.initializeDeleteRevoke( deletePerm2 );
	    	perm.initializeUpdateRevoke( updatePerm2 );
	    	perm.initializeDecryptRevoke( decryptPerm2 );
	    	_groupListPermissionList.addElement( perm );
	    }

		getRSet().close();
	}

	/**
	 * The same group filter as setGroupListPermissionList, narrowed further to the row named
	 * public, so the list holds only entries for that name. With no such row the list stays empty.
	 */
	public void setPublicListPermissionList() throws SQLException
	{
		_publicListPermissionList = new Vector();
		String SQL_CMD = SQLs.getString( "select u.name, g.uid", getDatabaseName(), _viewID );
		SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID );
		SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID );
		SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID );
		SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID );
		SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID );
		SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID );
		SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=(select number from master..spt_values where name = ''Decrypt'' and type = ''T'') and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID );
		// The doubled quotes follow the same pattern this file uses for every SQL string literal.
		SQL_CMD = SQL_CMD + SQLs.getString( " from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid and u.gid=g.uid and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) and u.name = ''public'' order by 1 ", getDatabaseName(), _viewID );
	    getRSet().open( SQL_CMD );

	    while( getRSet().getNextRow() )
	    {
			String userName;
	    	int groupID;
	    	int grantPerm, revokePerm;
	    	PublicPermission perm;

	    	grantPerm = 0;
	    	revokePerm = 0;
      		boolean grantOption = true;
      		boolean selectPerm2 = false;
      		boolean insertPerm2 = false;
	    	boolean deletePerm2 = false;
	    	boolean updatePerm2 = false;
	    	boolean decryptPerm2 = false;

        	userName = getRSet().getColumnString(1);
        	// As in the group list, column 2 is g.uid, here the uid of the public row.
        	groupID = Integer.parseInt(getRSet().getColumnString(2));

        	if ( getRSet().getColumnString(3).length( ) != 0 )
        	{
        		if ( Integer.parseInt(getRSet().getColumnString(3)) == 1 )
       	        	grantPerm = 1;
        		else if ( Integer.parseInt(getRSet().getColumnString(3)) == 0 )
        		{
            		grantPerm = 1;
            		revokePerm = 1;
        		}
        		else if ( Integer.parseInt(getRSet().getColumnString(3)) == 2 )
        		{
        			selectPerm2 = true;
        		}
        	}

	    	if ( getRSet().getColumnString(4).length( ) != 0 )
	    	{
	    		if ( Integer.parseInt(getRSet().getColumnString(4)) == 1 )
	    			grantPerm = grantPerm|2;
	    		else if ( Integer.parseInt(getRSet().getColumnString(4)) == 0 )
	    		{
		    		grantPerm = grantPerm|2;
		    		revokePerm = revokePerm|2;
	    		}
	    		else if ( Integer.parseInt(getRSet().getColumnString(4)) == 2 )
	    		{
	    			insertPerm2 = true;
	    		}
	    	}

	    	if ( getRSet().getColumnString(5).length( ) != 0 )
	    	{
	    		if ( Integer.parseInt(getRSet().getColumnString(5)) == 1 )
	    			grantPerm = grantPerm|4;
	    		else if ( Integer.parseInt(getRSet().getColumnString(5)) == 0 )
	    		{
		    		grantPerm = grantPerm|4;
		    		revokePerm = revokePerm|4;
	    		}
	    		else if ( Integer.parseInt(getRSet().getColumnString(5)) == 2 )
	    		{
	    			deletePerm2 = true;
	    		}
	    	}

	    	if ( getRSet().getColumnString(6).length( ) != 0 )
	    	{
	    		if ( Integer.parseInt(getRSet().getColumnString(6)) == 1 )
	    			grantPerm = grantPerm|8;
	    		else if ( Integer.parseInt(getRSet().getColumnString(6)) == 0 )
	    		{
		    		grantPerm = grantPerm|8;
		    		revokePerm = revokePerm|8;
	    		}
	    		else if ( Integer.parseInt(getRSet().getColumnString(6)) == 2 )
	    		{
	    			updatePerm2 = true;
	    		}
	    	}

	    	if ( getRSet().getColumnString(9).length( ) != 0 )
	    	{
	    		if ( Integer.parseInt(getRSet().getColumnString(9)) == 1 )
	    			grantPerm = grantPerm|0x80;
	    		else if ( Integer.parseInt(getRSet().getColumnString(9)) == 0 )
	    		{
		    		grantPerm = grantPerm|0x80;
		    		revokePerm = revokePerm|0x80;
	    		}
	    		else if ( Integer.parseInt(getRSet().getColumnString(9)) == 2 )
	    		{
	    			decryptPerm2 = true;
	    		}
	    	}

	    	perm = new PublicPermission( grantPerm, grantOption, revokePerm );
	    	perm.setIdentity(userName, groupID);
	    	perm.initializeSelectRevoke( selectPerm2 );
	    	perm.initializeInsertRevoke( insertPerm2 );
	    	perm.initializeDeleteRevoke( deletePerm2 );
	    	perm.initializeUpdateRevoke( updatePerm2 );
	    	perm.initializeDecryptRevoke( decryptPerm2 );
	    	_publicListPermissionList.addElement( perm );
	    }

		getRSet().close();
	}

 	/**
 	 * Runs one query per server role instead of one query for all. The role list comes from
 	 * Utility.getRoleInServer, and each query is decoded with the same rule as the user list.
 	 */
 	public void setRolePermissionList() throws SQLException
  	{
 	    _rolePermissionList = new Vector();
		// The value is chosen once and given to every RolePermission built below.
		int choiceOfCol=15;			// 15==0fh==00001111
									// 143==8fh==10001111
		if ( getConnection().isEncryptedKeyEnabled())
 		    choiceOfCol=143;

		// When the server reports no roles, the loop does not run and the list stays empty.
		Vector roleVector = Utility.getRoleInServer( getConnection() );
		int count = roleVector.size( );

		for ( int i=0; i < count; i++ )
		{
            String roleName = roleVector.elementAt(i).toString();
		    // The placeholders differ from the other methods: {0} is the role name, {1} the
		    // database and {2} the view id. The select has no FROM clause, so each query returns
		    // one row: the name, its role_id, then the seven subqueries.
		    String SQL_CMD = SQLs.getString( "select ''{0}'', role_id(''{0}'')", roleName, getDatabaseName(), _viewID );
		    // The role's protections are found through sysroles: the lrid of the sysroles row
		    // whose id equals role_id of the name is used as the sysprotects uid.
		    SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, getDatabaseName(),_viewID );
		    SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, getDatabaseName(),_viewID );
		    SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, getDatabaseName(),_viewID );
		    SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, getDatabaseName(),_viewID );
		    SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, getDatabaseName(),_viewID );
		    SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, getDatabaseName(),_viewID );
		    SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) and p.id={2} and p.action=(select number from master..spt_values where name = ''Decrypt'' and type = ''T'') and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", roleName, getDatabaseName(),_viewID );

		    // The result set is opened and closed once per role inside the for loop, so each
		    // role's row is read before the next query replaces it.
		    getRSet().open( SQL_CMD );

		    while( getRSet().getNextRow() )
		    {
				String userName;
		    	int userID;
		    	int grantPerm, revokePerm;
		    	RolePermission perm;

		    	grantPerm = 0;
		    	revokePerm = 0;
	      		boolean selectPerm2 = false;
	      		boolean insertPerm2 = false;
		    	boolean deletePerm2 = false;
		    	boolean updatePerm2 = false;
		    	boolean decryptPerm2 = false;

	        	userName = getRSet().getColumnString(1);
	        	userID = Integer.parseInt( getRSet().getColumnString(2) );

	        	if ( getRSet().getColumnString(3).length() != 0 )
	        	{
	        		if ( Integer.parseInt(getRSet().getColumnString(3)) == 1 )
	       	        	grantPerm = 1;
	        		else if ( Integer.parseInt(getRSet().getColumnString(3)) == 0 )
	        		{
	            		grantPerm = 1;
	            		revokePerm = 1;
	        		}
	        		else if ( Integer.parseInt(getRSet().getColumnString(3)) == 2 )
	        			selectPerm2 = true;
	        	}

		    	if ( getRSet().getColumnString(4).length ( ) != 0 )
		    	{
		    		if ( Integer.parseInt(getRSet().getColumnString(4)) == 1 )
		    			grantPerm = grantPerm|2;
		    		else if ( Integer.parseInt(getRSet().getColumnString(4)) == 0 )
		    		{
			    		grantPerm = grantPerm|2;
			    		revokePerm = revokePerm|2;
		    		}
		    		else if ( Integer.parseInt(getRSet().getColumnString(4)) == 2 )
		    			insertPerm2 = true;
		    	}

		    	if ( getRSet().getColumnString(5).length() != 0 )
		    	{
		    		if ( Integer.parseInt(getRSet().getColumnString(5)) == 1 )
		    			grantPerm = grantPerm|4;
		    		else if ( Integer.parseInt(getRSet().getColumnString(5)) == 0 )
		    		{
			    		grantPerm = grantPerm|4;
			    		revokePerm = revokePerm|4;
		    		}
		    		else if ( Integer.parseInt(getRSet().getColumnString(5)) == 2 )
		    			deletePerm2 = true;
		    	}

		    	if ( getRSet().getColumnString(6).length() != 0 )
		    	{
		    		if ( Integer.parseInt(getRSet().getColumnString(6)) == 1 )
		    			grantPerm = grantPerm|8;
		    		else if ( Integer.parseInt(getRSet().getColumnString(6)) == 0 )
		    		{
			    		grantPerm = grantPerm|8;
			    		revokePerm = revokePerm|8;
		    		}
		    		else if ( Integer.parseInt(getRSet().getColumnString(6)) == 2 )
		    			updatePerm2 = true;
		    	}

		    	if ( getRSet().getColumnString(9).length() != 0 )
		    	{
		    		if ( Integer.parseInt(getRSet().getColumnString(9)) == 1 )
		    			grantPerm = grantPerm|0x80;
		    		else if ( Integer.parseInt(getRSet().getColumnString(9)) == 0 )
		    		{
			    		grantPerm = grantPerm|0x80;
			    		revokePerm = revokePerm|0x80;
		    		}
		    		else if ( Integer.parseInt(getRSet().getColumnString(9)) == 2 )
		    			decryptPerm2 = true;
		    	}

		    	// Roles are built with the grant option false, unlike users, groups and public,
		    	// which pass true.
		    	perm = new RolePermission( grantPerm, false, revokePerm );
		    	perm.setIdentity( userName, userID );

		    	perm.initializeSelectRevoke( selectPerm2 );
		    	perm.initializeInsertRevoke( insertPerm2 );
		    	perm.initializeDeleteRevoke( deletePerm2 );
		    	perm.initializeUpdateRevoke( updatePerm2 );
		    	perm.initializeDecryptRevoke( decryptPerm2 );
				perm.setChoiceOfCol(choiceOfCol);

		    	_rolePermissionList.addElement( perm );
		    }
			getRSet().close();
		}
	}

	/**
	 * Selects the same rows as setGroupListPermissionList, with u.gid as column 2 instead of
	 * g.uid, and also sets choiceOfCol on each entry.
	 */
	public void setGroupPermissionList() throws SQLException
	{
	    _groupPermissionList = new Vector();
		int choiceOfCol=15;

		// Same choice as in the user and role lists: 143 when the connection has encrypted keys
		// enabled, otherwise 15.
		if ( getConnection().isEncryptedKeyEnabled())
    		choiceOfCol=143;

	    String SQL_CMD = SQLs.getString( "select u.name, u.gid", getDatabaseName(), _viewID );
	    SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID );
	    SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID );
	    SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID );
	    SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID );
	    SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID );
	    SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID );
	    SQL_CMD = SQL_CMD + SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects p where p.uid=u.uid and p.id={1} and p.action=(select number from master..spt_values where name = ''Decrypt'' and type = ''T'') and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", getDatabaseName(), _viewID );
	    // Identical filter to the group list query, so both lists cover the same sysusers rows in
	    // name order.
	    SQL_CMD = SQL_CMD + SQLs.getString( "  from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid and u.gid=g.uid and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) order by 1 ", getDatabaseName(), _viewID );

	    getRSet().open( SQL_CMD );

	    while( getRSet().getNextRow() )
	    {
			String userName;
	    	int groupID;
	    	int grantPerm, revokePerm;
	    	GroupPermission perm;

	    	grantPerm = 0;
	    	revokePerm = 0;
	        boolean grantOption = true;
	        boolean selectPerm2 = false;
	        boolean insertPerm2 = false;
	    	boolean deletePerm2 = false;
	    	boolean updatePerm2 = false;
	    	boolean decryptPerm2 = false;

	    	userName = getRSet().getColumnString(1);
	    	groupID = Integer.parseInt( getRSet().getColumnString(2) );

	    	if ( getRSet().getColumnString(3).length() != 0 )
	    	{
	    		if ( Integer.parseInt(getRSet().getColumnString(3)) == 1 )
	    	        grantPerm = 1;
	    		else if ( Integer.parseInt(getRSet().getColumnString(3)) == 0 )
	    		{
	        		grantPerm = 1;
	        		revokePerm = 1;
	    		}
	    		else if ( Integer.parseInt(getRSet().getColumnString(3)) == 2 )
	    			selectPerm2 = true;
	    	}

	    	if ( getRSet().getColumnString(4).length ( ) != 0 )
	    	{
	    		if ( Integer.parseInt(getRSet().getColumnString(4)) == 1 )
	    			grantPerm = grantPerm|2;
	    		else if ( Integer.parseInt(getRSet().getColumnString(4)) == 0 )
	    		{
		    		grantPerm = grantPerm|2;
		    		revokePerm = revokePerm|2;
	    		}
	    		else if ( Integer.parseInt(getRSet().getColumnString(4)) == 2 )
	    			insertPerm2 = true;
	    	}

	    	if ( getRSet().getColumnString(5).length() != 0 )
	    	{
	    		if ( Integer.parseInt(getRSet().getColumnString(5)) == 1 )
	    			grantPerm = grantPerm|4;
	    		else if ( Integer.parseInt(getRSet().getColumnString(5)) == 0 )
	    		{
		    		grantPerm = grantPerm|4;
		    		revokePerm = revokePerm|4;
	    		}
	    		else if ( Integer.parseInt(getRSet().getColumnString(5)) == 2 )
	    			deletePerm2 = true;
	    	}

	    	if ( getRSet().getColumnString(6).length() != 0 )
	    	{
	    		if ( Integer.parseInt(getRSet().getColumnString(6)) == 1 )
	    			grantPerm = grantPerm|8;
	    		else if ( Integer.parseInt(getRSet().getColumnString(6)) == 0 )
	    		{
		    		grantPerm = grantPerm|8;
		    		revokePerm = revokePerm|8;
	    		}
	    		else if ( Integer.parseInt(getRSet().getColumnString(6)) == 2 )
	    			updatePerm2 = true;
	    	}

	    	if ( getRSet().getColumnString(9).length() != 0 )
	    	{
	    		if ( Integer.parseInt(getRSet().getColumnString(9)) == 1 )
	    			grantPerm = grantPerm|0x80;
	    		else if ( Integer.parseInt(getRSet().getColumnString(9)) == 0 )
	    		{
		    		grantPerm = grantPerm|0x80;
		    		revokePerm = revokePerm|0x80;
	    		}
	    		else if ( Integer.parseInt(getRSet().getColumnString(9)) == 2 )
	    			decryptPerm2 = true;
	    	}

	    	// From here on, the setup matches setUserPermissionList: the group name and id are
	    	// set, the per-action flags are applied, and choiceOfCol is attached.
	    	perm = new GroupPermission( grantPerm, grantOption, revokePerm );

	    	perm.setIdentity(userName, groupID);
	    	perm.initializeSelectRevoke(selectPerm2);
	    	perm.initializeInsertRevoke(insertPerm2);
	    	perm.initializeDeleteRevoke(deletePerm2);
	    	perm.initializeUpdateRevoke(updatePerm2);
	    	perm.initializeDecryptRevoke(decryptPerm2);
	    	perm.setChoiceOfCol(choiceOfCol);

	    	_groupPermissionList.addElement( perm );
	    }
	    getRSet().close();
	}

	/**
	 * These getters return the live cached Vector, not a copy, and they do not query anything;
	 * call the matching set* method first to fill it.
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
	 * Delegates to the helper with this view's database name so the trigger lookup for the given
	 * owner and table runs against that database.
	 */
	public String[] getTrigger( String owner, String table ) throws SQLException
	{
		return Utility.getTriggerTable( getConnection(), getDatabaseName(), owner, table);
	}

	/**
	 * Looks up the owner of the named table in this view's database through the shared helper.
	 */
	public String getTriggerOwnerTableName( String table ) throws SQLException
	{
		return Utility.getOwnerName( getConnection(), getDatabaseName(), table);
	}

	/**
	 * Order: owner-qualified name, plain name, owner, creation date string. The array is a
	 * String[] returned as Object[].
	 */
	@Override
	public Object[] getAttributes()
	{
		return new String[]{getNameWithOwner(), getName(), getOwner(), getCreationDate()};
	}

	/**
	 * Example: database "sales", owner "dbo" and name "v1" give "sales.dbo.v1". An owner not yet
	 * loaded leaves an empty middle part, as in "sales..v1".
	 */
	@Override
	public String getFullyQualifiedName() {
		return getDatabaseName()+"."+this._viewOwner+"."+getName();
	}

	/**
	 * useDB runs first so that the helper, which gets only the connection and the uid, resolves
	 * the uid in this view's database.
	 */
	public String getUserName(String uid)
	    throws SQLException
	{
        useDB();
        return Utility.getUserName(_conn, uid);
    }

	/**
	 * Switches to the view's database and also passes the database name to the helper.
	 */
	public String getUserID(String uName)
	    throws SQLException
	{
        useDB();
        return Utility.getUserID(_conn, getDatabaseName(), uName);
    }

	/**
	 * Builds the skeleton create view statement shown to a user, with brackets marking the
	 * optional parts. With an owner-qualified template name of dbo.view-name, the first line reads
	 * "create view dbo.view-name".
	 */
	@Override
	public String getTemplateText()
	{
		String command = "";

		command = command + "create view " + getTemplateOwnerDotName() + "\n";
		command = command + " [(column_name " + " [, column_name " + "]...)] \n";
		command = command + "as select [distinct] select_statement\n";
		command = command + "[with check option]";

		return command;
	}

	/**
	 * Returns one pair of column name and type name for each syscolumns row of this view. When the
	 * view id does not match, the list is empty.
	 */
	public List getColumns() throws SQLException
	{
		List l = new Vector();

		// The *= operator is the older outer-join syntax, so a column with no matching systypes
		// row is still listed. isnull takes the type name from get_xtypename when that gives one
		// and falls back to T.name otherwise.
		getRSet().open( SQLs.getString( "select column_name=C.name, column_type=isnull(get_xtypename(C.xtype,C.xdbid), T.name) from {0}..syscolumns C, {0}..systypes T where C.id = {1} and C.usertype *= T.usertype", getDatabaseName(), _viewID ) );

		while( getRSet().getNextRow() )
		{

			String columnName = getRSet().getColumnString(1);
			String columnType = getRSet().getColumnString(2);
			l.add( new String[]{columnName, columnType} );
		}
		getRSet().close();

		return l;
	}

	/**
	 * The display label is looked up by key from the plugin's message resources rather than
	 * hard-coded.
	 */
	@Override
	public String getDisplayType() {
		return ASEUtils.getString("MSG_VIEW_TYPE");
	}
}
