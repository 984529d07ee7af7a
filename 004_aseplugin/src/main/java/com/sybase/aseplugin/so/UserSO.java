/*
 * Models one database user and runs the system procedures and catalog queries that manage it:
 * creating and dropping the user, changing its group, adding and dropping login aliases, and
 * listing the objects it owns. Most of the code turns sysprotects rows into permission objects at
 * three levels: the user itself, the user's group, and public. It does this for object-level
 * grants, command-level grants and the per-column grants of one table. Each loader rebuilds its
 * own Vector or command field through the result set from getRSet(), opening, iterating and
 * closing it inside the method, except getObjectsList, which hands it back still open. The group
 * loaders query whatever group name load or setGroupName last stored, and getTableID only answers
 * for names that getTableList has put into the table hashtable.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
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
import java.util.List;
import java.util.Vector;

public class UserSO extends ASEBaseDBItemSO
{
	// indices into the row data of a user
	protected static final int NAME = 0;
	/**
	 * GROUP and LOGIN index the String[] row that load receives; getAttributes builds its array in
	 * the same order (name, group, login), so its output has the layout load expects.
	 */
	private int GROUP = 1;
	private int LOGIN = 2;
	
	// the value of GroupName if its NULL
	private final String NULL_GROUP = "NULL";
	
	// User related fields
	private String _userGroupName = NULL_GROUP;
	/**
	 * The group name starts as NULL_GROUP, which create treats as "no group" and passes unquoted
	 * so sp_adduser receives a bare NULL. The login name starts empty until load or setLoginName
	 * fills it.
	 */
	private String _userLoginName = "";

	/**
     * Object types listed by getObjectsList.
     * Initially, all object types are shown.
     */
    private boolean _systemTable = true;
    /**
     * Each flag adds one sysobjects type code to the IN lists built by getObjectsList; turning all
     * of them off makes that method return null instead of running a query.
     */
    private boolean _userTable = true;
    private boolean _trigger = true;
    private boolean _procedure = true;
    private boolean _view = true;
    private boolean _default = true;
    private boolean _rule = true;
    private boolean _ep = true;
    private boolean _ek = true;

	// list of permissions for each tables
    // These are permissions that have been granted or revoked or both directly to the user
	private Vector _tablePermissionList = new Vector();
	/**
	 * These Vectors are replaced, not cleared, by setPermissionLists(boolean), so a caller that
	 * kept a reference from an earlier getter call still holds the previous, stale list after a
	 * reload.
	 */
	private Vector _procedurePermissionList = new Vector();
	private Vector _viewPermissionList = new Vector();
	private Vector _espPermissionList = new Vector();
	private Vector _encryptionKeyPermissionList = new Vector();
	
	// list of permissions for each tables for his group if user belongs to a group
    // These are permissions that have been granted to the group.
	private Vector _tableGroupPermissionList = new Vector();
	/**
	 * Rebuilt by setGroupPermissionList from the rows of _userGroupName; with no group set, the
	 * name queried is the literal NULL_GROUP text.
	 */
	private Vector _procedureGroupPermissionList = new Vector();
	private Vector _viewGroupPermissionList = new Vector();
	private Vector _espGroupPermissionList = new Vector();
	private Vector _encryptionKeyGroupPermissionList = new Vector();

	// list of permissions for each tables for public
    // These are permissions that have been granted to the public user (meaning all users).
	private Vector _publicPermissionList = new Vector();
    
	// list of permissions for each column
    // These are permissions that have been directly granted to the column for the user
	private Vector _columnPermissionList = new Vector();
	// list of permissions for each column for his group, if user belongs to a group
	private Vector _columnGroupPermissionList = new Vector();
	// list of permissions for each column for public
	private Vector _columnPublicPermissionList = new Vector();
	
    // hashtable for (key, value) = (Name (owner.object), ID)
	private Hashtable _tableHT = new Hashtable();
	
	/**
	 * Each command object is null until its set...Command method finds a sysusers row for the
	 * principal; if no row matches, the field keeps whatever it held before.
	 */
	private UserCommand _userCommand;
	private GroupCommand _groupCommand;
	private PublicCommand _publicCommand;

    private String _triggerTableID = "";
	/**
	 * Constructor
	 * @param connection (The ASConnection used to retrieve data)
	 * @param name (The user's name)
	 * @param database (The database in which this user exists)
	 */
	public UserSO( ASConnection connection, String name, DatabaseSO database )
	{
		// Name and database are handed to the base class; getName() and getDatabaseName() used
		// throughout come from there.
		super( connection, name, database );
	}

    // This is the initial loading of a user node's information
	public void load( Object rowValues )
	{
		// Only the group and login entries are read; the NAME entry is not used here because the
		// name was already given to the constructor. The array must hold at least three entries or
		// the LOGIN read throws ArrayIndexOutOfBoundsException.
		String[] data = ( String[] ) rowValues;
		_userGroupName = data[GROUP];
		_userLoginName = data[LOGIN];
	}

	/**
	 * Doubles every single quote so a value stays inside a SQL string literal, e.g. O'Brien
	 * becomes O''Brien; null passes through as null.
	 */
	private static String escapeQuotes( String value )
	{
		return value == null ? null : value.replaceAll( "'", "''" );
	}

	public void create() throws SQLException
	{
		// The database is selected first because sp_adduser acts on the current database.
		useDB();
        String cmd = null;
		// Three forms: the guest user is added by name alone; a real group is quoted as a string
		// argument; otherwise the group is the NULL_GROUP text "NULL" passed unquoted, so the
		// procedure sees a SQL NULL rather than a group called NULL. Only exact, case-sensitive
		// equality with NULL_GROUP selects the unquoted form.
		if ( getName().equals( "guest" ) )
			cmd = "exec sp_adduser 'guest'";
		else if ( !_userGroupName.equals( NULL_GROUP ) )
			cmd = SQLs.getString( "exec sp_adduser ''{0}'' , ''{1}'' , {2} ", escapeQuotes( _userLoginName ), escapeQuotes( getName() ), "'" + escapeQuotes( _userGroupName ) + "'" );
		else
			cmd = SQLs.getString( "exec sp_adduser ''{0}'' , ''{1}'' , {2} ", escapeQuotes( _userLoginName ), escapeQuotes( getName() ), _userGroupName );
		// Errors from the procedure surface as SQLException from executeCommand and propagate to
		// the caller.
		_conn.executeCommand( cmd );
	}
	
	public void remove() throws SQLException
	{
		// sp_dropuser works on the current database, so useDB must run before the command.
		useDB();
		String cmd = SQLs.getString( "exec sp_dropuser ''{0}''", escapeQuotes( getName() ) );
		_conn.executeCommand( cmd );
	}

	public UserSO findObject() throws SQLException
	{
		// Reloads users of this database through the container, passing 1 and the user's name, and
		// returns the first match or null when the list is empty.
		UsersCtrSO sameTypeItems = new UsersCtrSO( getConnection(), getDatabaseSO() );
		List users = sameTypeItems.open( 1, new Object[] { getName() } );
		return users.isEmpty() ? null : ( UserSO ) users.get( 0 );
	}
	
	public String getLoginName()
	{
		return _userLoginName;
	}

	public void setLoginName( String newName )
	{
		_userLoginName = newName;
	}

	public String getGroupName()
	{
		return _userGroupName;
	}
	
	public void setGroupName( String newName )
	{
		_userGroupName = newName;
	}

	public Vector getAvailableLogins() throws SQLException
	{
		Vector users = new Vector();
		// Lists server logins whose suid is not yet mapped in this database's sysusers, sorted by
		// name. The database name is embedded as a qualifier, so no useDB call is needed.
		String cmd = SQLs.getString( "select name from master.dbo.syslogins where suid not in (select suid from {0}.dbo.sysusers) order by name", getDatabaseName() );
		getRSet().open( cmd );
        while ( getRSet().getNextRow() )
		{
		  	users.addElement( getRSet().getColumnString(1) );
		}
		getRSet().close();
		return users;
	}

	public Vector getAvailableGroups() throws SQLException
	{
		// sp_helpgroup reports on the current database, so the database is switched first; only
		// the Group_name column of each row is kept.
		_databaseSO.useDB();
		Vector groups = new Vector();
		getRSet().open( "exec sp_helpgroup" );
		while (getRSet().getNextRow())
		{
			groups.addElement( getRSet().getColumnString( "Group_name" ) );
		}
	    getRSet().close();
		return groups;
	}

	public void changeGroup( String newGroup ) throws SQLException
	{
		useDB();
		// Argument order is new group first, then user name; swapping them would ask the procedure
		// to move a user named after the group.
		String cmd = SQLs.getString( "exec sp_changegroup ''{0}'', ''{1}'' ", escapeQuotes( newGroup ), escapeQuotes( getName() ) );
		_conn.executeCommand( cmd );
	}

	public Vector aliasTable() throws SQLException
	{
		// Joins sysalternates to find logins whose alternate suid is this user's suid, i.e. logins
		// aliased to this user. Column 0 of each row is the suid and column 1 the login name.
		Vector row = Utility.openQuery2( SQLs.getString( "select l.suid, l.name from master.dbo.syslogins l, {0}.dbo.sysusers u, {0}.dbo.sysalternates a where u.name=''{1}'' and u.suid=a.altsuid and a.suid=l.suid ", getDatabaseName(), escapeQuotes( getName() ) ), _conn );
		Vector vTemp = new Vector();
		for ( int index = 0; index < row.size(); ++index )
		{
			// Each row comes back as a String[]; only the name (index 1) is kept, wrapped in its
			// own one-element Vector, so the result is a Vector of single-cell rows.
			String[] temp = ( String[] ) row.elementAt( index );
			Vector sTemp = new Vector();
			sTemp.addElement( temp[1] );
			vTemp.addElement( sTemp );
		}
		return vTemp;
	}

	public Vector getAliases() throws SQLException
	{
		Vector vTemp = new Vector();
		// Candidate aliases: logins that are neither aliased to this user already nor mapped as a
		// user of this database. The result uses the same single-cell row shape as aliasTable.
		Vector row = Utility.openQuery2( SQLs.getString( "select l.suid, l.name from master.dbo.syslogins l where l.suid not in ( select l.suid from master.dbo.syslogins l, {0}.dbo.sysusers u, {0}.dbo.sysalternates a where u.name=''{1}'' and u.suid=a.altsuid and a.suid=l.suid ) and l.suid not in ( select u.suid from {0}.dbo.sysusers u ) ", getDatabaseName(), escapeQuotes( getName() ) ), _conn );
		for ( int index = 0; index < row.size(); ++index )
		{
			String[] temp = ( String[] ) row.elementAt( index );
			Vector sTemp = new Vector();
			sTemp.addElement( temp[1] );
			vTemp.addElement( sTemp );
		}
		return vTemp;
	}
	
	public String[] getVectorToArray( Vector vTemp )
	{
		// Delegates the conversion to Utility so callers on this object need not reach the helper
		// directly.
		return Utility.getVectorToArray( vTemp );
	}

	public void addAlias( String alias ) throws SQLException
	{
		useDB();
		// sp_addalias takes the login to alias and then the user it maps onto; the database is
		// selected first because the alias is created in the current database.
		String cmd = SQLs.getString( "exec sp_addalias ''{0}'', ''{1}''", escapeQuotes( alias ), escapeQuotes( getName() ) );
		_conn.executeCommand( cmd );
	}

	public void dropAlias( String alias ) throws SQLException
	{
		useDB();
		// Only the login name is passed; sp_dropalias does not need the target user.
		String cmd = SQLs.getString( "exec sp_dropalias ''{0}''", escapeQuotes( alias ) );
		_conn.executeCommand( cmd );
	}

	public ASResultSet getObjectsList() throws SQLException
	{
		// obj gathers type codes for the first union branch and ruleKey the default ('D') and rule
		// ('R') codes for the second. Each code is appended with a trailing comma.
		String obj = "";
		String ruleKey = "";

		if (_systemTable)
			obj = "'S',";
		if (_userTable)
			obj = obj + "'U',";
		if (_trigger)
			obj = obj + "'TR',";
		if (_procedure)
			obj = obj + "'P',";
		if (_view)
			obj = obj + "'V',";
		if (_default)
			ruleKey = "'D',";
		if (_rule)
			ruleKey = ruleKey + "'R',";
		if (_ep)
			obj = obj + "'XP',";
		if (_ek)
			obj = obj + "'EK',";

		// With every flag off, there is nothing to query, so null is returned and no result set is
		// opened.
		if (obj.equals("") && ruleKey.equals(""))
			return null;

		// Appending '' closes the trailing comma with an empty literal. Example: only _userTable
		// and _view on gives obj = 'U','V','' and ruleKey = '', which matches no object in the
		// second branch.
		obj = obj + "''";
		ruleKey = ruleKey + "''";
		// {0} is the database, {1} the escaped owner name, {2} and {3} the two type lists. The
		// second branch keeps defaults and rules only when their sysprocedures row with sequence 0
		// has status bit 4096 clear. ltrim strips leading blanks from the type code.
		String cmd = SQLs.getString( "(select o.name, ltrim(o.type), o.id, o.sysstat2 from {0}.dbo.sysobjects o, {0}.dbo.sysusers u where o.type in ({2}) and o.uid=u.uid and u.name=''{1}'') union (select o.name, ltrim(o.type), o.id, o.sysstat2 from {0}.dbo.sysobjects o, {0}.dbo.sysusers u, {0}.dbo.sysprocedures p where o.type in ({3}) and o.uid=u.uid and u.name=''{1}'' and p.id=o.id and p.sequence=0 and p.status & 4096 != 4096) ", new String[]
		{ getDatabaseName(), escapeQuotes( getName() ), obj, ruleKey } );
		getRSet().open( cmd );
		// The shared result set is returned still open, positioned before the first row, for the
		// caller to iterate.
		return getRSet();
	}
	
	/**
	 * The getters and setters below just expose the object-type flags read by getObjectsList;
	 * changes take effect on its next call.
	 */
	public boolean getSystemTableStatus()
	{
		return _systemTable;
	}

	public boolean getUserTableStatus()
	{
		return _userTable;
	}

	public boolean getTriggerStatus()
	{
		return _trigger;
	}
	
	public boolean getProcedureStatus()
	{
		return _procedure;
	}

	public boolean getViewStatus()
	{
		return _view;
	}

	public boolean getDefaultStatus()
	{
		return _default;
	}
	
	public boolean getRuleStatus()
	{
		return _rule;
	}

	public boolean getEPStatus()
	{
		return _ep;
	}
	
	public boolean getEKStatus()
	{
		return _ek;
	}

	public void setSystemTableStatus( boolean status )
	{
		_systemTable = status;
	}
	
	public void setUserTableStatus( boolean status )
	{
		_userTable = status;
	}

	public void setTriggerStatus( boolean status )
	{
		_trigger = status;
	}
	
	public void setProcedureStatus( boolean status )
	{
		_procedure = status;
	}
	
	public void setViewStatus( boolean status )
	{
		_view = status;
	}
	
	public void setDefaultStatus( boolean status )
	{
		_default = status;
	}

	public void setRuleStatus( boolean status )
	{
		_rule = status;
	}

	public void setEPStatus( boolean status )
	{
		_ep = status;
	}

    public void setEKStatus( boolean status )
    {
        _ek = status;
    }

	public void setPermissionLists( boolean showByColumns ) throws SQLException
	{
		// All five direct-permission lists are replaced before the query runs, so if the query
		// throws, the getters return empty lists instead of old data.
		_tablePermissionList = new Vector();
		_procedurePermissionList = new Vector();
		_viewPermissionList = new Vector();
		_espPermissionList = new Vector();
        _encryptionKeyPermissionList = new Vector();
        // tpc is the column mask for tables. 0x2f is 0x01|0x02|0x04|0x08|0x20, the bits this
        // method sets for select, insert, delete, update and reference. With both options on, tpc
        // becomes 0x2f|0x80|0x100 = 0x1af.
        int tpc = 0x2f;
		if (showByColumns)
			tpc = tpc | 128; // 0x80 (decrypt)
        if (getConnection().hasIncrementalTransferFeature())
            tpc = tpc | 256; // 0x100 (transfer)
		// ppc and epc are the mask 0x10 used for execute on procedures and extended procedures.
		// vpc 0x0f covers the select, insert, delete and update bits of a view. ekpc 0x41 is
		// 0x01|0x40, the select and alter-encryption-key bits of an encryption key.
		int ppc = 0x10;
		int vpc = 0x0f;
		if (showByColumns)
			vpc = vpc | 128; // 0x80 (decrypt)
		int epc = 0x10;
        int ekpc = 0x41;

        // The result columns are: 1 object name, 2 id, 3 trimmed type, 4 creation date, 5 owner
        // name. Then come nine protecttype subqueries in columns 6 to 14. The branches below tie
        // column 6 to select, 7 insert, 8 delete, 9 update, 10 execute, 11 reference, 12 alter
        // encryption key, 13 decrypt and 14 transfer.
        String cmd = SQLs.getString( "select o.name, o.id, ltrim(rtrim(o.type)), o.crdate, u.name", getName(), getDatabaseName() );
        // Each subquery takes min(protecttype) over this user's rows for one action. The code
        // reads 0 as granted with grant option, 1 as granted and 2 as revoked, so the smallest
        // value wins. Example: rows 1 and 2 yield 1, granted and not revoked. A null columns value
        // becomes 0x1 and passes the low-bit test.
        cmd += SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", escapeQuotes( getName() ), getDatabaseName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", escapeQuotes( getName() ), getDatabaseName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", escapeQuotes( getName() ), getDatabaseName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", escapeQuotes( getName() ), getDatabaseName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", escapeQuotes( getName() ), getDatabaseName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", escapeQuotes( getName() ), getDatabaseName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=(select number from master..spt_values where name = ''Alter Encryption Key'' and type = ''T'') and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", escapeQuotes( getName() ), getDatabaseName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=(select number from master..spt_values where name = ''Decrypt'' and type = ''T'') and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", escapeQuotes( getName() ), getDatabaseName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=368 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", escapeQuotes( getName() ), getDatabaseName() );
        // The outer query is not filtered by the user, so every table, view, procedure, extended
        // procedure and encryption key in the database yields one row. The user only affects the
        // subquery columns, and objects with no grants come back with all bits zero.
        cmd += SQLs.getString( "  from {1}.dbo.sysobjects o, {1}.dbo.sysusers u where o.type in (''S'',''U'',''P'',''V'',''XP'',''EK'') and u.uid=o.uid order by 1", getName(), getDatabaseName() );
		
		getRSet().open( cmd );

		// The revoke flags are declared once, outside the loop, and each branch resets the ones it
		// uses before reading the row.
		boolean selectRevoke, insertRevoke, deleteRevoke, updateRevoke, executeRevoke, referenceRevoke, alterEncryptionKeyRevoke, decryptRevoke, transferRevoke;
        while (getRSet().getNextRow())
		{
			String strFullObjectName = getRSet().getColumnString( 1 );
			String strOwnerName = getRSet().getColumnString( 5 );

			// Both system and user tables ('S' and 'U') become TablePermission entries. A type
			// code outside the six queried ones matches no branch and the row is skipped.
			if ( getRSet().getColumnString( 3 ).compareTo( "S" ) == 0 || getRSet().getColumnString( 3 ).compareTo( "U" ) == 0 )
			{
				int privileges = 0;
				int grantPrivileges = 0;
				selectRevoke = insertRevoke = deleteRevoke = updateRevoke = referenceRevoke = decryptRevoke = alterEncryptionKeyRevoke = transferRevoke = false;

				// A column is parsed only when its string is non-empty. An empty string leaves
				// both the bit and the revoke flag unset, and a non-numeric string makes
				// Integer.parseInt throw NumberFormatException.
				if ( getRSet().getColumnString(6).length() != 0 )
				{
					// protecttype 1 sets only the privilege bit; 0 sets it in both privileges and
					// grantPrivileges; 2 leaves the bits clear and raises the revoke flag.
					if ( Integer.parseInt( getRSet().getColumnString(6) ) == 1 )
						privileges = privileges | 0x01;
                    else if ( Integer.parseInt( getRSet().getColumnString(6) ) == 0 )
					{
						privileges = privileges | 0x01;
						grantPrivileges = grantPrivileges | 0x01;
                    }
                    else if ( Integer.parseInt( getRSet().getColumnString(6) ) == 2 )
						selectRevoke = true;
                }
				if ( getRSet().getColumnString(7).length() != 0 )
                {
                    if ( Integer.parseInt( getRSet().getColumnString(7) ) == 1 )
						privileges = privileges | 0x02;
                    else if ( Integer.parseInt( getRSet().getColumnString(7) ) == 0 )
					{
						privileges = privileges | 0x02;
						grantPrivileges = grantPrivileges | 0x02;
                    }
                    else if ( Integer.parseInt(getRSet().getColumnString(7) ) == 2 )
						insertRevoke = true;
                }
				if ( getRSet().getColumnString(8).length() != 0 )
                {
                    if ( Integer.parseInt(getRSet().getColumnString(8)) == 1 )
						privileges = privileges | 0x04;
                    else if ( Integer.parseInt( getRSet().getColumnString(8) ) == 0 )
					{
						privileges = privileges | 0x04;
						grantPrivileges = grantPrivileges | 0x04;
                    }
                    else if ( Integer.parseInt( getRSet().getColumnString( 8 ) ) == 2 )
						deleteRevoke = true;
				}
				if ( getRSet().getColumnString( 9 ).length() != 0 )
                {
                    if ( Integer.parseInt( getRSet().getColumnString( 9 ) ) == 1 )
						privileges = privileges | 0x08;
                    else if ( Integer.parseInt( getRSet().getColumnString( 9 ) ) == 0 )
					{
						privileges = privileges | 0x08;
						grantPrivileges = grantPrivileges | 0x08;
                    }
                    else if ( Integer.parseInt( getRSet().getColumnString( 9 ) ) == 2 )
						updateRevoke = true;
				}
                if ( getRSet().getColumnString( 11 ).length() != 0 )
                {
                    if ( Integer.parseInt( getRSet().getColumnString( 11 ) ) == 1 )
						privileges = privileges | 0x20;
                    else if ( Integer.parseInt( getRSet().getColumnString( 11 ) ) == 0 )
					{
						privileges = privileges | 0x20;
						grantPrivileges = grantPrivileges | 0x20;
                    }
                    else if ( Integer.parseInt( getRSet().getColumnString( 11 ) ) == 2 )
						referenceRevoke = true;
                }
                if ( getRSet().getColumnString( 13 ).length() != 0 )
                {
                    if ( Integer.parseInt( getRSet().getColumnString( 13 ) ) == 1 )
						privileges = privileges | 0x80;
                    else if ( Integer.parseInt( getRSet().getColumnString( 13 ) ) == 0 )
					{
						privileges = privileges | 0x80;
						grantPrivileges = grantPrivileges | 0x80;
                    }
                    else if ( Integer.parseInt( getRSet().getColumnString( 13 ) ) == 2 )
						decryptRevoke = true;
				}
                if ( getRSet().getColumnString( 14 ).length() != 0 )
                {
                    if ( Integer.parseInt( getRSet().getColumnString( 14 ) ) == 1 )
                        privileges = privileges | 0x100;
                    else if ( Integer.parseInt( getRSet().getColumnString( 14 ) ) == 0 )
                    {
                        privileges = privileges | 0x100;
                        grantPrivileges = grantPrivileges | 0x100;
                    }
                    else if ( Integer.parseInt( getRSet().getColumnString( 14 ) ) == 2 )
                        transferRevoke = true;
                }
                // privileges holds every granted bit and grantPrivileges the subset held with
                // grant option; e.g. select granted with option and update granted plainly gives
                // privileges 0x09 and grantPrivileges 0x01.
                TablePermission table = new TablePermission( privileges, true, grantPrivileges );
				table.setIdentity( strFullObjectName, strOwnerName );
				table.initializeSelectRevoke( selectRevoke );
				table.initializeInsertRevoke( insertRevoke );
				table.initializeDeleteRevoke( deleteRevoke );
				table.initializeUpdateRevoke( updateRevoke );
				table.initializeReferenceRevoke( referenceRevoke );
				table.initializeDecryptRevoke( decryptRevoke );
				table.initializeTransferRevoke( transferRevoke );
				// The column mask computed before the query limits which permission columns this
				// entry exposes; the same tpc value is shared by every table row.
				table.setChoiceOfCol( tpc );
				_tablePermissionList.addElement( table );
			}
            else if ( getRSet().getColumnString( 3 ).compareTo( "V" ) == 0 )
			{
				int privileges = 0;
                int grantPrivileges = 0;
				selectRevoke = insertRevoke = deleteRevoke = updateRevoke = decryptRevoke = alterEncryptionKeyRevoke = false;

				if ( getRSet().getColumnString( 6 ).length() != 0 )
                {
					if ( Integer.parseInt( getRSet().getColumnString( 6 ) ) == 1 )
						privileges = privileges | 0x01;
                    else if ( Integer.parseInt( getRSet().getColumnString( 6 ) ) == 0 )
					{
						privileges = privileges | 0x01;
						grantPrivileges = grantPrivileges | 0x01;
                    } 
                    else if ( Integer.parseInt( getRSet().getColumnString( 6 ) ) == 2 )
						selectRevoke = true;
				}
				if ( getRSet().getColumnString( 7 ).length() != 0 )
                {
                    if ( Integer.parseInt( getRSet().getColumnString( 7 ) ) == 1 )
						privileges = privileges | 0x02;
                    else if ( Integer.parseInt( getRSet().getColumnString( 7 ) ) == 0 )
					{
						privileges = privileges | 0x02;
						grantPrivileges = grantPrivileges | 0x02;
                    }
                    else if ( Integer.parseInt( getRSet().getColumnString( 7 ) ) == 2 )
						insertRevoke = true;
				}
				if ( getRSet().getColumnString( 8 ).length() != 0 )
                {
                    if ( Integer.parseInt( getRSet().getColumnString( 8 ) ) == 1 )
						privileges = privileges | 0x04;
                    else if ( Integer.parseInt( getRSet().getColumnString( 8 ) ) == 0 )
					{
						privileges = privileges | 0x04;
						grantPrivileges = grantPrivileges | 0x04;
                    }
                    else if ( Integer.parseInt( getRSet().getColumnString( 8 ) ) == 2 )
						deleteRevoke = true;
				}
				if ( getRSet().getColumnString( 9 ).length() != 0 )
                {
                    if ( Integer.parseInt( getRSet().getColumnString( 9 ) ) == 1 )
						privileges = privileges | 0x08;
                    else if ( Integer.parseInt( getRSet().getColumnString( 9 ) ) == 0 )
					{
						privileges = privileges | 0x08;
						grantPrivileges = grantPrivileges | 0x08;
                    }
                    else if ( Integer.parseInt( getRSet().getColumnString( 9 ) ) == 2 )
						updateRevoke = true;
				}
                if ( getRSet().getColumnString( 13 ).length() != 0 )
                {
                    if ( Integer.parseInt( getRSet().getColumnString( 13 ) ) == 1 )
						privileges = privileges | 0x80;
                    else if ( Integer.parseInt( getRSet().getColumnString( 13 ) ) == 0 )
					{
						privileges = privileges | 0x80;
						grantPrivileges = grantPrivileges | 0x80;
                    }
                    else if ( Integer.parseInt( getRSet().getColumnString( 13 ) ) == 2 )
						decryptRevoke = true;
				}
				ViewPermission view = new ViewPermission( privileges, true, grantPrivileges );
				view.setIdentity( strFullObjectName, strOwnerName );
				view.initializeSelectRevoke( selectRevoke );
				view.initializeInsertRevoke( insertRevoke );
				view.initializeDeleteRevoke( deleteRevoke );
				view.initializeUpdateRevoke( updateRevoke );
				view.initializeDecryptRevoke( decryptRevoke );
				view.setChoiceOfCol( vpc );
				_viewPermissionList.addElement( view );
			}
            else if ( getRSet().getColumnString( 3 ).compareTo( "P" ) == 0 )
			{
				int privileges = 0;
				int grantPrivileges = 0;
				executeRevoke = false;
				if ( getRSet().getColumnString( 10 ).length() != 0 )
                {
                    if ( Integer.parseInt( getRSet().getColumnString( 10 ) ) == 1 )
						privileges = privileges | 0x10;
                    else if ( Integer.parseInt( getRSet().getColumnString( 10 ) ) == 0 )
					{
						privileges = privileges | 0x10;
						grantPrivileges = grantPrivileges | 0x10;
                    }
                    else if ( Integer.parseInt( getRSet().getColumnString( 10 ) ) == 2 )
						executeRevoke = true;
				}
                ProcedurePermission procedure = new ProcedurePermission( privileges, true, grantPrivileges );
				procedure.setIdentity( strFullObjectName, strOwnerName );
				procedure.initializeExecuteRevoke( executeRevoke );
				procedure.setChoiceOfCol( ppc );
				_procedurePermissionList.addElement( procedure );
			}
            else if ( getRSet().getColumnString( 3 ).compareTo( "XP" ) == 0 )
			{
				int privileges = 0;
				int grantPrivileges = 0;
				executeRevoke = false;
				if ( getRSet().getColumnString( 10 ).length() != 0 )
                {
                    if ( Integer.parseInt( getRSet().getColumnString( 10 ) ) == 1 )
						privileges = privileges | 0x10;
                    else if ( Integer.parseInt( getRSet().getColumnString( 10 ) ) == 0 )
					{
						privileges = privileges | 0x10;
						grantPrivileges = grantPrivileges | 0x10;
                    }
                    else if ( Integer.parseInt( getRSet().getColumnString( 10 ) ) == 2 )
						executeRevoke = true;
				}
                ESPPermission esp = new ESPPermission( privileges, true, grantPrivileges );
				esp.setIdentity( strFullObjectName, strOwnerName );
				esp.initializeExecuteRevoke( executeRevoke );
				esp.setChoiceOfCol( epc );
				_espPermissionList.addElement( esp );
			}
            else if ( getRSet().getColumnString( 3 ).compareTo( "EK" ) == 0 )
            {
                int privileges = 0;
                int grantPrivileges = 0;
                selectRevoke = alterEncryptionKeyRevoke = false;

                if ( getRSet().getColumnString( 6 ).length() != 0 ) 
                {
                    if ( Integer.parseInt( getRSet().getColumnString( 6 ) ) == 1 )
						privileges = privileges | 0x01;
                    else if ( Integer.parseInt( getRSet().getColumnString( 6 ) ) == 0 )
                    {
						privileges = privileges | 0x01;
						grantPrivileges = grantPrivileges | 0x01;
                    }
                    else if ( Integer.parseInt( getRSet().getColumnString( 6 ) ) == 2 )
                        selectRevoke = true;
                }
                if ( getRSet().getColumnString( 12 ).length() != 0 )
                {
                    if ( Integer.parseInt( getRSet().getColumnString( 12 ) ) == 1 )
						privileges = privileges | 0x40;
                    else if ( Integer.parseInt( getRSet().getColumnString( 12 ) ) == 0 )
                    {
						privileges = privileges | 0x40;
						grantPrivileges = grantPrivileges | 0x40;
                    }
                    else if ( Integer.parseInt( getRSet().getColumnString( 12 ) ) == 2 )
                        alterEncryptionKeyRevoke = true;
                }
                EncryptionKeyPermission ek = new EncryptionKeyPermission( privileges, true, grantPrivileges );
				ek.setIdentity( strFullObjectName, strOwnerName );
				ek.initializeSelectRevoke( selectRevoke );
				ek.initializeAlterEncryptionKeyRevoke( alterEncryptionKeyRevoke );
				ek.setChoiceOfCol( ekpc );
                _encryptionKeyPermissionList.addElement( ek );
			}
		}
		// The result set is closed only on normal completion; an exception thrown inside the loop
		// leaves it open.
		getRSet().close();
	}

	public void setGroupPermissionList( boolean showByColumns ) throws SQLException
	{
		// Same construction as setPermissionLists(boolean), but the subqueries match rows of
		// _userGroupName. The group lists therefore describe grants held by the group, not by the
		// user directly.
		_tableGroupPermissionList = new Vector();
		_procedureGroupPermissionList = new Vector();
		_viewGroupPermissionList = new Vector();
		_espGroupPermissionList = new Vector();
		_encryptionKeyGroupPermissionList = new Vector();
		
		int tpc = 0x2f;
		if ( showByColumns )
			tpc = tpc | 128; // 0x80 (decrypt)
        if (getConnection().hasIncrementalTransferFeature())
            tpc = tpc | 256; // 0x100 (transfer)
		int ppc = 0x10;
		int vpc = 0x0f;
		if ( showByColumns )
			vpc = vpc | 128; // 0x80 (decrypt)
		int epc = 0x10;
        int ekpc = 0x41;

		// When the user has no group, _userGroupName is the literal NULL_GROUP text, so the
		// subqueries match no group rows. Every object then appears with zero privileges rather
		// than the lists being empty.
		String cmd = SQLs.getString( "select o.name, o.id, ltrim(rtrim(o.type)), o.crdate, u.name", _userGroupName, getDatabaseName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", escapeQuotes( _userGroupName ), getDatabaseName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", escapeQuotes( _userGroupName ), getDatabaseName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", escapeQuotes( _userGroupName ), getDatabaseName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", escapeQuotes( _userGroupName ), getDatabaseName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", escapeQuotes( _userGroupName ), getDatabaseName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", escapeQuotes( _userGroupName ), getDatabaseName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=(select number from master..spt_values where name = ''Alter Encryption Key'' and type = ''T'') and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", escapeQuotes( _userGroupName ), getDatabaseName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=(select number from master..spt_values where name = ''Decrypt'' and type = ''T'') and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", escapeQuotes( _userGroupName ), getDatabaseName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=368 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", escapeQuotes( _userGroupName ), getDatabaseName() );
        // The outer query is identical to the user version, so the group lists have the same
        // objects in the same name order as the user lists.
        cmd += SQLs.getString( "  from {1}.dbo.sysobjects o, {1}.dbo.sysusers u where o.type in (''S'',''U'',''P'',''V'',''XP'',''EK'') and u.uid=o.uid order by 1", _userGroupName, getDatabaseName() );
		
		getRSet().open( cmd );

		boolean selectRevoke, insertRevoke, deleteRevoke, updateRevoke, executeRevoke, referenceRevoke, alterEncryptionKeyRevoke, decryptRevoke, transferRevoke;
		while (getRSet().getNextRow())
		{
			String strFullObjectName = getRSet().getColumnString( 1 );
			String strOwnerName = getRSet().getColumnString( 5 );

			if ( getRSet().getColumnString( 3 ).compareTo( "S" ) == 0 || getRSet().getColumnString( 3 ).compareTo( "U" ) == 0 )
			{
				int privileges = 0;
				int grantPrivileges = 0;
				selectRevoke = insertRevoke = deleteRevoke = updateRevoke = referenceRevoke = decryptRevoke = alterEncryptionKeyRevoke = transferRevoke= false;

				if ( getRSet().getColumnString(6).length() != 0 )
				{
					if ( Integer.parseInt( getRSet().getColumnString(6) ) == 1 )
						privileges = privileges | 0x01;
                    else if ( Integer.parseInt( getRSet().getColumnString(6) ) == 0 )
					{
						privileges = privileges | 0x01;
						grantPrivileges = grantPrivileges | 0x01;
                    }
                    else if ( Integer.parseInt( getRSet().getColumnString(6) ) == 2 )
						selectRevoke = true;
                }
				if ( getRSet().getColumnString(7).length() != 0 )
                {
                    if ( Integer.parseInt( getRSet().getColumnString(7) ) == 1 )
						privileges = privileges | 0x02;
                    else if ( Integer.parseInt( getRSet().getColumnString(7) ) == 0 )
					{
						privileges = privileges | 0x02;
						grantPrivileges = grantPrivileges | 0x02;
                    }
                    else if ( Integer.parseInt(getRSet().getColumnString(7) ) == 2 )
						insertRevoke = true;
                }
				if ( getRSet().getColumnString(8).length() != 0 )
                {
                    if ( Integer.parseInt(getRSet().getColumnString(8)) == 1 )
						privileges = privileges | 0x04;
                    else if ( Integer.parseInt( getRSet().getColumnString(8) ) == 0 )
					{
						privileges = privileges | 0x04;
						grantPrivileges = grantPrivileges | 0x04;
                    }
                    else if ( Integer.parseInt( getRSet().getColumnString( 8 ) ) == 2 )
						deleteRevoke = true;
				}
				if ( getRSet().getColumnString( 9 ).length() != 0 )
                {
                    if ( Integer.parseInt( getRSet().getColumnString( 9 ) ) == 1 )
						privileges = privileges | 0x08;
                    else if ( Integer.parseInt( getRSet().getColumnString( 9 ) ) == 0 )
					{
						privileges = privileges | 0x08;
						grantPrivileges = grantPrivileges | 0x08;
                    }
                    else if ( Integer.parseInt( getRSet().getColumnString( 9 ) ) == 2 )
						updateRevoke = true;
				}
                if ( getRSet().getColumnString( 11 ).length() != 0 )
                {
                    if ( Integer.parseInt( getRSet().getColumnString( 11 ) ) == 1 )
						privileges = privileges | 0x20;
                    else if ( Integer.parseInt( getRSet().getColumnString( 11 ) ) == 0 )
					{
						privileges = privileges | 0x20;
						grantPrivileges = grantPrivileges | 0x20;
                    }
                    else if ( Integer.parseInt( getRSet().getColumnString( 11 ) ) == 2 )
						referenceRevoke = true;
                }
                if ( getRSet().getColumnString( 13 ).length() != 0 )
                {
                    if ( Integer.parseInt( getRSet().getColumnString( 13 ) ) == 1 )
						privileges = privileges | 0x80;
                    else if ( Integer.parseInt( getRSet().getColumnString( 13 ) ) == 0 )
					{
						privileges = privileges | 0x80;
						grantPrivileges = grantPrivileges | 0x80;
                    }
                    else if ( Integer.parseInt( getRSet().getColumnString( 13 ) ) == 2 )
						decryptRevoke = true;
                }
                if ( getRSet().getColumnString( 14 ).length() != 0 )
                {
                    if ( Integer.parseInt( getRSet().getColumnString( 14 ) ) == 1 )
                        privileges = privileges | 0x100;
                    else if ( Integer.parseInt( getRSet().getColumnString( 14 ) ) == 0 )
                    {
                        privileges = privileges | 0x100;
                        grantPrivileges = grantPrivileges | 0x100;
                    }
                    else if ( Integer.parseInt( getRSet().getColumnString( 14 ) ) == 2 )
                        transferRevoke = true;
                }
                TablePermission table = new TablePermission( privileges, true, grantPrivileges );
				table.setIdentity( strFullObjectName, strOwnerName );
				table.initializeSelectRevoke( selectRevoke );
				table.initializeInsertRevoke( insertRevoke );
				table.initializeDeleteRevoke( deleteRevoke );
				table.initializeUpdateRevoke( updateRevoke );
				table.initializeReferenceRevoke( referenceRevoke );
				table.initializeDecryptRevoke( decryptRevoke );
				table.initializeTransferRevoke( transferRevoke );
				table.setChoiceOfCol( tpc );
				_tableGroupPermissionList.addElement( table );
			}
            else if ( getRSet().getColumnString( 3 ).compareTo( "V" ) == 0 )
			{
				int privileges = 0;
                int grantPrivileges = 0;
				selectRevoke = insertRevoke = deleteRevoke = updateRevoke = decryptRevoke = alterEncryptionKeyRevoke = false;

				if ( getRSet().getColumnString( 6 ).length() != 0 )
                {
					if ( Integer.parseInt( getRSet().getColumnString( 6 ) ) == 1 )
						privileges = privileges | 0x01;
                    else if ( Integer.parseInt( getRSet().getColumnString( 6 ) ) == 0 )
					{
						privileges = privileges | 0x01;
						grantPrivileges = grantPrivileges | 0x01;
                    } 
                    else if ( Integer.parseInt( getRSet().getColumnString( 6 ) ) == 2 )
						selectRevoke = true;
				}
				if ( getRSet().getColumnString( 7 ).length() != 0 )
                {
                    if ( Integer.parseInt( getRSet().getColumnString( 7 ) ) == 1 )
						privileges = privileges | 0x02;
                    else if ( Integer.parseInt( getRSet().getColumnString( 7 ) ) == 0 )
					{
						privileges = privileges | 0x02;
						grantPrivileges = grantPrivileges | 0x02;
                    }
                    else if ( Integer.parseInt( getRSet().getColumnString( 7 ) ) == 2 )
						insertRevoke = true;
				}
				if ( getRSet().getColumnString( 8 ).length() != 0 )
                {
                    if ( Integer.parseInt( getRSet().getColumnString( 8 ) ) == 1 )
						privileges = privileges | 0x04;
                    else if ( Integer.parseInt( getRSet().getColumnString( 8 ) ) == 0 )
					{
						privileges = privileges | 0x04;
						grantPrivileges = grantPrivileges | 0x04;
                    }
                    else if ( Integer.parseInt( getRSet().getColumnString( 8 ) ) == 2 )
						deleteRevoke = true;
				}
				if ( getRSet().getColumnString( 9 ).length() != 0 )
                {
                    if ( Integer.parseInt( getRSet().getColumnString( 9 ) ) == 1 )
						privileges = privileges | 0x08;
                    else if ( Integer.parseInt( getRSet().getColumnString( 9 ) ) == 0 )
					{
						privileges = privileges | 0x08;
						grantPrivileges = grantPrivileges | 0x08;
                    }
                    else if ( Integer.parseInt( getRSet().getColumnString( 9 ) ) == 2 )
						updateRevoke = true;
				}
                if ( getRSet().getColumnString( 13 ).length() != 0 )
                {
                    if ( Integer.parseInt( getRSet().getColumnString( 13 ) ) == 1 )
						privileges = privileges | 0x80;
                    else if ( Integer.parseInt( getRSet().getColumnString( 13 ) ) == 0 )
					{
						privileges = privileges | 0x80;
						grantPrivileges = grantPrivileges | 0x80;
                    }
                    else if ( Integer.parseInt( getRSet().getColumnString( 13 ) ) == 2 )
						decryptRevoke = true;
				}
				ViewPermission view = new ViewPermission( privileges, true, grantPrivileges );
				view.setIdentity( strFullObjectName, strOwnerName );
				view.initializeSelectRevoke( selectRevoke );
				view.initializeInsertRevoke( insertRevoke );
				view.initializeDeleteRevoke( deleteRevoke );
				view.initializeUpdateRevoke( updateRevoke );
				view.initializeDecryptRevoke( decryptRevoke );
				view.setChoiceOfCol( vpc );
				_viewGroupPermissionList.addElement( view );
			}
            else if ( getRSet().getColumnString( 3 ).compareTo( "P" ) == 0 )
			{
				int privileges = 0;
				int grantPrivileges = 0;
				executeRevoke = false;
				if ( getRSet().getColumnString( 10 ).length() != 0 )
                {
                    if ( Integer.parseInt( getRSet().getColumnString( 10 ) ) == 1 )
						privileges = privileges | 0x10;
                    else if ( Integer.parseInt( getRSet().getColumnString( 10 ) ) == 0 )
					{
						privileges = privileges | 0x10;
						grantPrivileges = grantPrivileges | 0x10;
                    }
                    else if ( Integer.parseInt( getRSet().getColumnString( 10 ) ) == 2 )
						executeRevoke = true;
				}
                ProcedurePermission procedure = new ProcedurePermission( privileges, true, grantPrivileges );
				procedure.setIdentity( strFullObjectName, strOwnerName );
				procedure.initializeExecuteRevoke( executeRevoke );
				procedure.setChoiceOfCol( ppc );
				_procedureGroupPermissionList.addElement( procedure );
			}
            else if ( getRSet().getColumnString( 3 ).compareTo( "XP" ) == 0 )
			{
				int privileges = 0;
				int grantPrivileges = 0;
				executeRevoke = false;
				if ( getRSet().getColumnString( 10 ).length() != 0 )
                {
                    if ( Integer.parseInt( getRSet().getColumnString( 10 ) ) == 1 )
						privileges = privileges | 0x10;
                    else if ( Integer.parseInt( getRSet().getColumnString( 10 ) ) == 0 )
					{
						privileges = privileges | 0x10;
						grantPrivileges = grantPrivileges | 0x10;
                    }
                    else if ( Integer.parseInt( getRSet().getColumnString( 10 ) ) == 2 )
						executeRevoke = true;
				}
                ESPPermission esp = new ESPPermission( privileges, true, grantPrivileges );
				esp.setIdentity( strFullObjectName, strOwnerName );
				esp.initializeExecuteRevoke( executeRevoke );
				esp.setChoiceOfCol( epc );
				_espGroupPermissionList.addElement( esp );
			}
            else if ( getRSet().getColumnString( 3 ).compareTo( "EK" ) == 0 )
            {
                int privileges = 0;
                int grantPrivileges = 0;
                selectRevoke = alterEncryptionKeyRevoke = false;

                if ( getRSet().getColumnString( 6 ).length() != 0 ) 
                {
                    if ( Integer.parseInt( getRSet().getColumnString( 6 ) ) == 1 )
						privileges = privileges | 0x01;
                    else if ( Integer.parseInt( getRSet().getColumnString( 6 ) ) == 0 )
                    {
						privileges = privileges | 0x01;
						grantPrivileges = grantPrivileges | 0x01;
                    }
                    else if ( Integer.parseInt( getRSet().getColumnString( 6 ) ) == 2 )
                        selectRevoke = true;
                }
                if ( getRSet().getColumnString( 12 ).length() != 0 )
                {
                    if ( Integer.parseInt( getRSet().getColumnString( 12 ) ) == 1 )
						privileges = privileges | 0x40;
                    else if ( Integer.parseInt( getRSet().getColumnString( 12 ) ) == 0 )
                    {
						privileges = privileges | 0x40;
						grantPrivileges = grantPrivileges | 0x40;
                    }
                    else if ( Integer.parseInt( getRSet().getColumnString( 12 ) ) == 2 )
                        alterEncryptionKeyRevoke = true;
                }
                EncryptionKeyPermission ek = new EncryptionKeyPermission( privileges, true, grantPrivileges );
				ek.setIdentity( strFullObjectName, strOwnerName );
				ek.initializeSelectRevoke( selectRevoke );
				ek.initializeAlterEncryptionKeyRevoke( alterEncryptionKeyRevoke );
				ek.setChoiceOfCol( ekpc );
                _encryptionKeyGroupPermissionList.addElement( ek );
			}
		}
		getRSet().close();
	}

	public void setPublicPermissionList() throws SQLException
	{
		// Public grants go into one list for all object types instead of one list per type.
		_publicPermissionList = new Vector();
		// The column layout is identical to setPermissionLists(boolean), with "public" as the
		// principal; the literal needs no escaping.
		String cmd = SQLs.getString( "select o.name, o.id, ltrim(rtrim(o.type)), o.crdate, u.name", "public", getDatabaseName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", "public", getDatabaseName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", "public", getDatabaseName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", "public", getDatabaseName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", "public", getDatabaseName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", "public", getDatabaseName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", "public", getDatabaseName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=(select number from master..spt_values where name = ''Alter Encryption Key'' and type = ''T'') and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", "public", getDatabaseName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=(select number from master..spt_values where name = ''Decrypt'' and type = ''T'') and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", "public", getDatabaseName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=368 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", "public", getDatabaseName() );
        cmd += SQLs.getString( "  from {1}.dbo.sysobjects o, {1}.dbo.sysusers u where o.type in (''S'',''U'',''P'',''V'',''XP'',''EK'') and u.uid=o.uid order by 1", "public", getDatabaseName() );
		
		getRSet().open( cmd );
		while ( getRSet().getNextRow() )
		{
			String strFullObjectName = getRSet().getColumnString( 1 );
			// The object id in column 2 is parsed to an int here because PublicPermission is
			// identified by name and id rather than by name and owner.
			int objId = Integer.parseInt( getRSet().getColumnString( 2 ) );

			int privileges = 0;
			int grantPrivileges = 0;
			boolean selectRevoke, insertRevoke, deleteRevoke, updateRevoke, executeRevoke, referenceRevoke, alterEncryptionKeyRevoke, decryptRevoke, transferRevoke;
			// Unlike the per-type loaders, all nine columns are read for every object whatever its
			// type, and no column mask is set on the resulting entry.
			selectRevoke = insertRevoke = deleteRevoke = updateRevoke = executeRevoke = referenceRevoke = alterEncryptionKeyRevoke = decryptRevoke = transferRevoke = false;
			
			if ( getRSet().getColumnString( 6 ).length() != 0 )
			{
				if ( Integer.parseInt( getRSet().getColumnString( 6 ) ) == 1 )
					privileges = privileges | 0x01;
                else if ( Integer.parseInt( getRSet().getColumnString( 6 ) ) == 0 )
				{
					privileges = privileges | 0x01;
					grantPrivileges = grantPrivileges | 0x01;
                }
                else if ( Integer.parseInt( getRSet().getColumnString( 6 ) ) == 2 )
					selectRevoke = true;
            }
			if ( getRSet().getColumnString( 7 ).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString( 7 ) ) == 1 )
					privileges = privileges | 0x02;
                else if ( Integer.parseInt( getRSet().getColumnString( 7 ) ) == 0 )
				{
					privileges = privileges | 0x02;
					grantPrivileges = grantPrivileges | 0x02;
                }
                else if ( Integer.parseInt( getRSet().getColumnString( 7 ) ) == 2 )
					insertRevoke = true;
            }
			if ( getRSet().getColumnString( 8 ).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString( 8 ) ) == 1 )
					privileges = privileges | 0x04;
                else if ( Integer.parseInt( getRSet().getColumnString( 8 ) ) == 0 )
				{
					privileges = privileges | 0x04;
					grantPrivileges = grantPrivileges | 0x04;
                }
                else if ( Integer.parseInt( getRSet().getColumnString( 8 ) ) == 2 )
					deleteRevoke = true;
			}
			if ( getRSet().getColumnString( 9 ).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString( 9 ) ) == 1 )
					privileges = privileges | 0x08;
                else if ( Integer.parseInt( getRSet().getColumnString( 9 ) ) == 0 )
				{
					privileges = privileges | 0x08;
					grantPrivileges = grantPrivileges | 0x08;
                }
                else if ( Integer.parseInt( getRSet().getColumnString( 9 ) ) == 2 )
					updateRevoke = true;
			}
			if ( getRSet().getColumnString( 10 ).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString( 10 ) ) == 1 )
					privileges = privileges | 0x10;
                else if ( Integer.parseInt( getRSet().getColumnString( 10 ) ) == 0 )
				{
					privileges = privileges | 0x10;
					grantPrivileges = grantPrivileges | 0x10;
                }
                else if ( Integer.parseInt( getRSet().getColumnString( 10 ) ) == 2 )
					executeRevoke = true;
            }
            if ( getRSet().getColumnString( 11 ).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString( 11 ) ) == 1 )
					privileges = privileges | 0x20;
                else if ( Integer.parseInt( getRSet().getColumnString( 11 ) ) == 0 )
				{
					privileges = privileges | 0x20;
					grantPrivileges = grantPrivileges | 0x20;
                }
                else if ( Integer.parseInt( getRSet().getColumnString( 11 ) ) == 2 )
					referenceRevoke = true;
            }
			if ( getRSet().getColumnString( 12 ).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString( 12 ) ) == 1 )
					privileges = privileges | 0x40;
                else if ( Integer.parseInt( getRSet().getColumnString( 12 ) ) == 0 )
				{
					privileges = privileges | 0x40;
					grantPrivileges = grantPrivileges | 0x40;
                }
                else if ( Integer.parseInt( getRSet().getColumnString( 12 ) ) == 2 )
					alterEncryptionKeyRevoke = true;
            }
            if ( getRSet().getColumnString( 13 ).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString( 13 ) ) == 1 )
					privileges = privileges | 0x80;
                else if ( Integer.parseInt( getRSet().getColumnString( 13 ) ) == 0 )
				{
					privileges = privileges | 0x80;
					grantPrivileges = grantPrivileges | 0x80;
                }
                else if ( Integer.parseInt( getRSet().getColumnString( 13 ) ) == 2 )
					decryptRevoke = true;
            }
            if ( getRSet().getColumnString( 14 ).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString( 14 ) ) == 1 )
					privileges = privileges | 0x100;
                else if ( Integer.parseInt( getRSet().getColumnString( 14 ) ) == 0 )
				{
					privileges = privileges | 0x100;
					grantPrivileges = grantPrivileges | 0x100;
                }
                else if ( Integer.parseInt( getRSet().getColumnString( 14 ) ) == 2 )
					transferRevoke = true;
            }
            // Bits and revoke flags follow the same protecttype rules as the other loaders; e.g. a
            // procedure with public execute granted plainly gets privileges 0x10 and
            // grantPrivileges 0.
            PublicPermission publicPermission = new PublicPermission( privileges, true, grantPrivileges );
			publicPermission.setIdentity( strFullObjectName, objId );
			publicPermission.initializeSelectRevoke( selectRevoke );
			publicPermission.initializeInsertRevoke( insertRevoke );
			publicPermission.initializeDeleteRevoke( deleteRevoke );
			publicPermission.initializeUpdateRevoke( updateRevoke );
			publicPermission.initializeExecuteRevoke( executeRevoke );
			publicPermission.initializeReferenceRevoke( referenceRevoke );
			publicPermission.initializeAlterEncryptionKeyRevoke( alterEncryptionKeyRevoke );
			publicPermission.initializeDecryptRevoke( decryptRevoke );
			publicPermission.initializeTransferRevoke( transferRevoke );
			_publicPermissionList.addElement( publicPermission );
		}
		getRSet().close();
	}
	
	/**
	 * The getters return the live Vectors; a later call to the matching loader replaces them with
	 * new instances.
	 */
	public Vector getTablePermissionList()
	{
		return _tablePermissionList;
	}

	public Vector getProcedurePermissionList()
	{
		return _procedurePermissionList;
	}

	public Vector getViewPermissionList()
	{
		return _viewPermissionList;
	}

	public Vector getEspPermissionList()
	{
		return _espPermissionList;
	}

	public Vector getEncryptionKeyPermissionList()
	{
		return _encryptionKeyPermissionList;
	}

	public Vector getTableGroupPermissionList()
	{
		return _tableGroupPermissionList;
	}

	public Vector getProcedureGroupPermissionList()
	{
		return _procedureGroupPermissionList;
	}

	public Vector getViewGroupPermissionList()
	{
		return _viewGroupPermissionList;
	}

	public Vector getEspGroupPermissionList()
	{
		return _espGroupPermissionList;
	}

	public Vector getEncryptionKeyGroupPermissionList()
	{
		return _encryptionKeyGroupPermissionList;
	}

	public Vector getPublicPermissionList()
	{
		return _publicPermissionList;
	}

	/**
	 * The three column lists are filled together by setPermissionLists(String, String, int) and
	 * share index positions.
	 */
	public Vector getColumnPermissionList()
	{
		return _columnPermissionList;
	}

	public Vector getColumnGroupPermissionList()
	{
		return _columnGroupPermissionList;
	}

	public Vector getColumnPublicPermissionList()
	{
		return _columnPublicPermissionList;
	}

	public void setUserCommand( boolean show ) throws SQLException
	{
		// The command mask depends on two choices. show adds bit 0x40, the bit paired with
		// createEncryptionKeyRevoke, and the master database keeps bit 0x01. Example: show false
		// outside master gives 62 (126 without 0x40), and show false in master gives 63.
		int ucc;
		if (show)
		{
			if (!getDatabaseName().equals("master"))
				ucc = 126; // all except create database (0x01)
			else
				ucc = 127; // all
		}
		else
		{
			if (!getDatabaseName().equals("master"))
				ucc = 62;
			else
				ucc = 63;
		}
		// permit and the revoke flags start cleared so a missing row leaves every command
		// ungranted and unrevoked.
		int permit = 0;
		boolean databaseRevoke, defaultRevoke, procedureRevoke, ruleRevoke, tableRevoke, viewRevoke, createEncryptionKeyRevoke;
		databaseRevoke = defaultRevoke = procedureRevoke = ruleRevoke = tableRevoke = viewRevoke = createEncryptionKeyRevoke = false;

        // Command grants are sysprotects rows with id 0. Columns 1 to 7 of the result are tied
        // below to database, default, procedure, rule, table, view and create encryption key, in
        // that order.
        String cmd = SQLs.getString( "select (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=203)", getDatabaseName(), getName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=233)", getDatabaseName(), getName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=222)", getDatabaseName(), getName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=236)", getDatabaseName(), getName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=198)", getDatabaseName(), getName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=207)", getDatabaseName(), getName() );
        cmd += SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=(select number from master..spt_values where name = ''Create Encryption Key'' and type = ''T''))", getDatabaseName(), getName() );
        // The outer query returns one row per sysusers entry with this name; an unknown user name
        // returns no rows and _userCommand keeps its prior value.
        cmd += SQLs.getString( "  from {0}.dbo.sysusers u where u.name=''{1}'' ", getDatabaseName(), escapeQuotes( getName() ) );
		
		getRSet().open( cmd );
        while (getRSet().getNextRow())
		{
			// Only protecttype 1 sets a permit bit and 2 a revoke flag; a 0 (grant with grant
			// option) sets neither, so command grants carry no grantable state.
			if ( getRSet().getColumnString(1).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString(1) ) == 1 )
					permit = permit | 0x01;
                else if ( Integer.parseInt( getRSet().getColumnString(1) ) == 2 )
					databaseRevoke = true;
            }
			if ( getRSet().getColumnString(2).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString(2) ) == 1 )
					permit = permit | 0x02;
                else if ( Integer.parseInt( getRSet().getColumnString(2) ) == 2 )
					defaultRevoke = true;
            }
			if ( getRSet().getColumnString(3).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString(3) ) == 1 )
					permit = permit | 0x04;
                else if ( Integer.parseInt( getRSet().getColumnString(3) ) == 2 )
					procedureRevoke = true;
            }
			if ( getRSet().getColumnString(4).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString(4) ) == 1 )
					permit = permit | 0x08;
                else if ( Integer.parseInt( getRSet().getColumnString(4) ) == 2 )
					ruleRevoke = true;
            }
			if ( getRSet().getColumnString(5).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString(5) ) == 1 )
					permit = permit | 0x10;
                else if ( Integer.parseInt( getRSet().getColumnString(5) ) == 2 )
					tableRevoke = true;
            }
			if ( getRSet().getColumnString(6).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString(6) ) == 1 )
					permit = permit | 0x20;
                else if ( Integer.parseInt( getRSet().getColumnString(6) ) == 2 )
					viewRevoke = true;
            }
			if ( getRSet().getColumnString(7).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString(7) ) == 1 )
					permit = permit | 0x40;
                else if ( Integer.parseInt( getRSet().getColumnString(7) ) == 2 )
					createEncryptionKeyRevoke = true;
            }
			// Built inside the loop, so each returned row replaces the object; with one sysusers
			// row per name, the last row is the only one.
			_userCommand = new UserCommand( permit, true );
			_userCommand.initializeDatabaseRevoke( databaseRevoke );
			_userCommand.initializeDefaultRevoke( defaultRevoke );
			_userCommand.initializeProcedureRevoke( procedureRevoke );
			_userCommand.initializeRuleRevoke( ruleRevoke );
			_userCommand.initializeTableRevoke( tableRevoke );
			_userCommand.initializeViewRevoke( viewRevoke );
			_userCommand.initializeCreateEncryptionKeyRevoke( createEncryptionKeyRevoke );
			// The mask chosen at the top of the method is applied here, after all revoke flags are
			// set.
			_userCommand.setChoiceOfCol(ucc);
		}
		getRSet().close();
	}

	public void setGroupCommand( boolean show ) throws SQLException
	{
		// Same mask rules as setUserCommand: show controls bit 0x40 and master controls bit 0x01.
		int gcc;
		if (show)
		{
			if (!getDatabaseName().equals("master"))
				gcc = 126; // all except create database (0x01)
			else
				gcc = 127; // all
		}
		else
		{
			if (!getDatabaseName().equals("master"))
				gcc = 62;
			else
				gcc = 63;
		}
		int permit = 0;
		boolean databaseRevoke, defaultRevoke, procedureRevoke, ruleRevoke, tableRevoke, viewRevoke, createEncryptionKeyRevoke;
		databaseRevoke = defaultRevoke = procedureRevoke = ruleRevoke= tableRevoke = viewRevoke = createEncryptionKeyRevoke = false;

		// The principal is _userGroupName, escaped only in the final from-clause where it is used.
		// A user without a group queries the NULL_GROUP text, which matches no row unless a user
		// has that name.
		String cmd = SQLs.getString( "select (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=203)", getDatabaseName(), _userGroupName );
        cmd += SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=233)", getDatabaseName(), _userGroupName );
        cmd += SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=222)", getDatabaseName(), _userGroupName );
        cmd += SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=236)", getDatabaseName(), _userGroupName );
        cmd += SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=198)", getDatabaseName(), _userGroupName );
        cmd += SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=207)", getDatabaseName(), _userGroupName );
        cmd += SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=(select number from master..spt_values where name = ''Create Encryption Key'' and type = ''T''))", getDatabaseName(), _userGroupName );
        cmd += SQLs.getString( "  from {0}.dbo.sysusers u where u.name=''{1}'' ", getDatabaseName(), escapeQuotes( _userGroupName ) );
		
		getRSet().open( cmd );
        while (getRSet().getNextRow())
		{
			if ( getRSet().getColumnString(1).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString(1) ) == 1 )
					permit = permit | 0x01;
                else if ( Integer.parseInt( getRSet().getColumnString(1) ) == 2 )
					databaseRevoke = true;
            }
			if ( getRSet().getColumnString(2).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString(2) ) == 1 )
					permit = permit | 0x02;
                else if ( Integer.parseInt( getRSet().getColumnString(2) ) == 2 )
					defaultRevoke = true;
            }
			if ( getRSet().getColumnString(3).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString(3) ) == 1 )
					permit = permit | 0x04;
                else if ( Integer.parseInt( getRSet().getColumnString(3) ) == 2 )
					procedureRevoke = true;
            }
			if ( getRSet().getColumnString(4).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString(4) ) == 1 )
					permit = permit | 0x08;
                else if ( Integer.parseInt( getRSet().getColumnString(4) ) == 2 )
					ruleRevoke = true;
            }
			if ( getRSet().getColumnString(5).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString(5) ) == 1 )
					permit = permit | 0x10;
                else if ( Integer.parseInt( getRSet().getColumnString(5) ) == 2 )
					tableRevoke = true;
            }
			if ( getRSet().getColumnString(6).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString(6) ) == 1 )
					permit = permit | 0x20;
                else if ( Integer.parseInt( getRSet().getColumnString(6) ) == 2 )
					viewRevoke = true;
            }
			if ( getRSet().getColumnString(7).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString(7) ) == 1 )
					permit = permit | 0x40;
                else if ( Integer.parseInt( getRSet().getColumnString(7) ) == 2 )
					createEncryptionKeyRevoke = true;
            }
			_groupCommand = new GroupCommand( permit, true );
			_groupCommand.initializeDatabaseRevoke( databaseRevoke );
			_groupCommand.initializeDefaultRevoke( defaultRevoke );
			_groupCommand.initializeProcedureRevoke( procedureRevoke );
			_groupCommand.initializeRuleRevoke( ruleRevoke );
			_groupCommand.initializeTableRevoke( tableRevoke );
			_groupCommand.initializeViewRevoke( viewRevoke );
			_groupCommand.initializeCreateEncryptionKeyRevoke( createEncryptionKeyRevoke );
			_groupCommand.setChoiceOfCol( gcc );
		}
		getRSet().close();
	}

	public void setPublicCommand( boolean show ) throws SQLException
	{
		// pcc follows the same rules as the user and group masks but is not applied to
		// _publicCommand below.
		int pcc;
		if (show)
		{
			if (!getDatabaseName().equals("master"))
				pcc = 126; // all except create database (0x01)
			else
				pcc = 127; // all
		}
		else
		{
			if (!getDatabaseName().equals("master"))
				pcc = 62;
			else
				pcc = 63;
		}
		int permit = 0;
		boolean databaseRevoke, defaultRevoke, procedureRevoke, ruleRevoke, tableRevoke, viewRevoke, createEncryptionKeyRevoke;
		databaseRevoke = defaultRevoke = procedureRevoke = ruleRevoke = tableRevoke = viewRevoke = createEncryptionKeyRevoke = false;
		String cmd = SQLs.getString( "select (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=203)", getDatabaseName(), "public" );
        cmd += SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=233)", getDatabaseName(), "public" );
        cmd += SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=222)", getDatabaseName(), "public" );
        cmd += SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=236)", getDatabaseName(), "public" );
		cmd += SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=198)", getDatabaseName(), "public" );
		cmd += SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=207)", getDatabaseName(), "public" );
        cmd += SQLs.getString( ", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=(select number from master..spt_values where name = ''Create Encryption Key'' and type = ''T''))", getDatabaseName(), "public" );
        cmd += SQLs.getString( "  from {0}.dbo.sysusers u where u.name=''{1}'' ", getDatabaseName(), "public" );
		
		getRSet().open( cmd );
        while (getRSet().getNextRow())
		{
			if ( getRSet().getColumnString(1).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString(1) ) == 1 )
					permit = permit | 0x01;
                else if ( Integer.parseInt( getRSet().getColumnString(1) ) == 2 )
					databaseRevoke = true;
            }
			if ( getRSet().getColumnString(2).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString(2) ) == 1 )
					permit = permit | 0x02;
                else if ( Integer.parseInt( getRSet().getColumnString(2) ) == 2 )
					defaultRevoke = true;
            }
			if ( getRSet().getColumnString(3).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString(3) ) == 1 )
					permit = permit | 0x04;
                else if ( Integer.parseInt( getRSet().getColumnString(3) ) == 2 )
					procedureRevoke = true;
            }
			if ( getRSet().getColumnString(4).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString(4) ) == 1 )
					permit = permit | 0x08;
                else if ( Integer.parseInt( getRSet().getColumnString(4) ) == 2 )
					ruleRevoke = true;
            }
			if ( getRSet().getColumnString(5).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString(5) ) == 1 )
					permit = permit | 0x10;
                else if ( Integer.parseInt( getRSet().getColumnString(5) ) == 2 )
					tableRevoke = true;
            }
			if ( getRSet().getColumnString(6).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString(6) ) == 1 )
					permit = permit | 0x20;
                else if ( Integer.parseInt( getRSet().getColumnString(6) ) == 2 )
					viewRevoke = true;
            }
			if ( getRSet().getColumnString(7).length() != 0 )
            {
                if ( Integer.parseInt( getRSet().getColumnString(7) ) == 1 )
					permit = permit | 0x40;
                else if ( Integer.parseInt( getRSet().getColumnString(7) ) == 2 )
					createEncryptionKeyRevoke = true;
            }
			// No setChoiceOfCol call follows, so the public command object is left with whatever
			// mask PublicCommand sets by default.
			_publicCommand = new PublicCommand( permit, true );
			_publicCommand.initializeDatabaseRevoke( databaseRevoke );
			_publicCommand.initializeDefaultRevoke( defaultRevoke );
			_publicCommand.initializeProcedureRevoke( procedureRevoke );
			_publicCommand.initializeRuleRevoke( ruleRevoke );
			_publicCommand.initializeTableRevoke( tableRevoke );
			_publicCommand.initializeViewRevoke( viewRevoke );
			_publicCommand.initializeCreateEncryptionKeyRevoke( createEncryptionKeyRevoke );
		}
		getRSet().close();
	}

	public UserCommand getUserCommand()
	{
		return _userCommand;
	}

	public GroupCommand getGroupCommand()
	{
		return _groupCommand;
	}

	public PublicCommand getPublicCommand()
	{
		return _publicCommand;
	}

	/**
	 * Delegates to Utility with this user's connection and database, passing the owner and table
	 * name through unchanged.
	 */
	public String[] getTrigger( String strOwnerName, String strTableName ) throws SQLException
	{
		return Utility.getTriggerTable( getConnection(), getDatabaseName(), strOwnerName, strTableName );
	}

	public String getTriggerTableID()
	{
		return _triggerTableID;
	}

	/**
	 * Looks up the owner of the named table in this user's database through Utility.
	 */
	public String getOwnerTableName( String strTableName ) throws SQLException
	{
		return Utility.getOwnerName( getConnection(), getDatabaseName(), strTableName );
	}

	public Object[] getAttributes()
	{
		// The order name, group, login matches the NAME, GROUP and LOGIN indices that load reads.
		return new String[] { getName(), _userGroupName, _userLoginName };
    }

    /**
	 * Get the user's fully qualified name ( database.user )
	 */
	public String getFullyQualifiedName()
	{
		// Example: user clerk in database sales gives sales.clerk.
		return getDatabaseName() + "." + getName();
	}

	public String getUserName(String aName) throws SQLException
    {
        // The database is selected before the lookup because Utility.getUserName receives only the
        // connection and the name.
        useDB( getDatabaseName() );
        return Utility.getUserName( _conn, aName );
    }

 	public String getUserID(String aName) throws SQLException
    {
        // Also switches database first, although the database name is passed to the helper as
        // well.
        useDB( getDatabaseName() );
        return Utility.getUserID( _conn, getDatabaseName(), aName );
    }


    /**
     * Check if the database has a guest user
     */
    public boolean dbHasGuest() throws SQLException
    {
        // The name is matched as a quoted literal; the database name is embedded directly as a
        // qualifier.
        String cmd = SQLs.getString("select name from {0}.dbo.sysusers where name = ''guest''", getDatabaseName());
		boolean result = false;
        getRSet().open(cmd);
		// Returns true only if a row exists and its name is non-blank after trimming; no row
		// leaves the result false.
		if (getRSet().getNextRow())
			result = (getRSet().getColumnString(1).trim().length() > 0);

        getRSet().close();
        return result;
	}

    public String getDisplayType()
    {
        // The display label is looked up by message key, so its text depends on the loaded
        // resource bundle.
        return ASEUtils.getString( "MSG_USER_TYPE" );
    }

	public ServerBO getServerBO()
	{
		// Resolves the server business object for this connection; getDatabaseBO builds on it.
		return ContainerViewBO.getServerBO( getConnection() );
	}

	public DatabaseBO getDatabaseBO( String aDatabaseName )
	{
		// Looks up a database business object by name under this connection's server object, which
		// may be another database than this user's.
		return ContainerViewBO.getDatabaseBO( getServerBO(), aDatabaseName );
	}

	public int getTableID(String tableName)
	{
		// The key must be an owner.name string put in by getTableList. For an unknown key, get
		// returns null and Integer.parseInt throws NumberFormatException.
		String ID = ( String ) _tableHT.get( tableName );
		return ( Integer.parseInt( ID ) );
	}

	public void setPermissionLists( String strTableName, String strOwnerName, int tableID ) throws SQLException
	{
		// Index positions inside each entry of the Vector from Utility.getColsPermission; only
		// subject, action, permission, column and grantable are read.
		int FULL_TABLE_NAME_COL = 0;
        int SUBJECT_COL = 1;
		int PERMISSION_COL = 3;
		int ACTION_COL = 2;
		int TABLE_COL = 4;
		int COLUMN_COL = 5;
		int GRANTABLE_COL = 6;

		// All three column lists are replaced up front; they are filled in step, one entry per
		// column, so index i in each list refers to the same column.
		_columnPermissionList = new Vector();
		_columnGroupPermissionList = new Vector();
		_columnPublicPermissionList = new Vector();

		// Fetches every column-level grant and revoke on owner.table; the principal argument is
		// this user's name, but the loop also picks out rows for the group and for public.
		Vector cols = Utility.getColsPermission( _conn, getDatabaseName(), strOwnerName + "." + strTableName, getName() );

		// Query to get the column names labels
		String cmd = SQLs.getString( "select name from {0}.dbo.syscolumns where id=object_id(''{1}'')", getDatabaseName(), escapeQuotes( getDatabaseName() + "." + strOwnerName + "." + strTableName ) );
		// Column names come from syscolumns for object_id of database.owner.table, in the order
		// the server returns them, and that order fixes the order of the three lists.
		getRSet().open( cmd );

		Vector labels = new Vector();
		while ( getRSet().getNextRow() )
		{
			labels.add( getRSet().getColumnString( 1 ) );
		}
		getRSet().close();

		// For each column, nine accumulators (user, group, public bits and grantable bits) and
		// twelve revoke flags start cleared and are filled by scanning every entry in cols.
		for ( int i = 0; i < labels.size(); ++i )
		{
			String col = ( String ) labels.elementAt( i );
			int privileges = 0;
			int colPrivileges = 0;
			int gprivileges = 0;
			int ggrantPrivileges = 0;
			int pprivileges = 0;
			int pgrantPrivileges = 0;
			boolean selectRevoke, updateRevoke, referenceRevoke, deleteRevoke;
			selectRevoke = updateRevoke = referenceRevoke = deleteRevoke = false;
			boolean gselectRevoke, gupdateRevoke, greferenceRevoke, gdeleteRevoke;
			gselectRevoke = gupdateRevoke = greferenceRevoke = gdeleteRevoke = false;
			boolean pselectRevoke, pupdateRevoke, preferenceRevoke, pdeleteRevoke;
			pselectRevoke = pupdateRevoke = preferenceRevoke = pdeleteRevoke = false;

			for ( int j = 0; j < cols.size(); ++j )
			{
				// An entry applies when its column name equals this column or is "all" in any
				// case, so a table-wide grant counts for every column. The user, group and public
				// checks are all nested inside that test.
				Vector colEntry = ( Vector ) cols.elementAt( j );
				String user = ( String ) colEntry.elementAt( SUBJECT_COL );
				String colName = ( String ) colEntry.elementAt( COLUMN_COL );
				String action = ( String ) colEntry.elementAt( ACTION_COL );
				String privilege = ( String ) colEntry.elementAt( PERMISSION_COL );
				// Boolean.valueOf returns true only for the text true, ignoring case; any other
				// value, including null, means not grantable.
				boolean grantable = Boolean.valueOf( ( String ) colEntry.elementAt( GRANTABLE_COL ) ).booleanValue();

				// column level
				if ( colName.equals( col ) || colName.equalsIgnoreCase( "all" ) )
				{
					// user
					if ( user.equals ( getName() ) )
				{
					// select
					if ( privilege.equals ( "select" ) )
					{
						// grant
						if ( action.equals( "grant" ) )
						{
							// The bits match the table-level lists: select 0x01, update 0x08,
							// references 0x20, decrypt 0x80. Example: select granted with grant
							// option plus update granted gives privileges 0x09 and colPrivileges
							// 0x01.
							privileges = privileges | 0x01;
							if (grantable)
								colPrivileges = colPrivileges | 0x01;
						}
						// revoke
						else if ( action.equals( "revoke" ) )
							selectRevoke = true;
					}
					// update
					else if ( privilege.equals ( "update" ) )
					{
						// grant
						if ( action.equals( "grant" ) )
						{
							privileges = privileges | 0x08;
							if (grantable)
								colPrivileges = colPrivileges | 0x08;
						}
						// revoke
						else if ( action.equals( "revoke" ) )
							updateRevoke = true;
					}
					// references
					else if ( privilege.equals ( "references" ) )
					{
						// grant
						if ( action.equals( "grant" ) )
						{
							privileges = privileges | 0x20;
							if (grantable)
								colPrivileges = colPrivileges | 0x20;
						}
						// revoke
						else if ( action.equals( "revoke" ) )
							referenceRevoke = true;
					}
					// decrypt
					else if ( privilege.equals ( "decrypt" ) )
					{
						// grant
						if ( action.equals( "grant" ) )
						{
							// A revoked decrypt is tracked in deleteRevoke, which is passed to
							// initializeDecryptRevoke when the entry is built.
							privileges = privileges | 0x80;
							if (grantable)
								colPrivileges = colPrivileges | 0x80;
						}
						// revoke
						else if ( action.equals( "revoke" ) )
							deleteRevoke = true;
					}
				}

				// group
				if ( user.equals( _userGroupName ) )
				{
					// select
					if ( privilege.equals ( "select" ) )
					{
						// grant
						if ( action.equals( "grant" ) )
						{
							// Group rows use the same bits, compared against _userGroupName. When
							// the user's own name equals the group name, one entry updates both
							// the user and the group accumulators.
							gprivileges = gprivileges | 0x01;
							if (grantable)
								ggrantPrivileges = ggrantPrivileges | 0x01;
						}
						// revoke
						else if ( action.equals( "revoke" ) )
							gselectRevoke = true;
					}
					// update
					else if ( privilege.equals ( "update" ) )
					{
						// grant
						if ( action.equals( "grant" ) )
						{
							gprivileges = gprivileges | 0x08;
							if (grantable)
								ggrantPrivileges = ggrantPrivileges | 0x08;
						}
						// revoke
						else if ( action.equals( "revoke" ) )
							gupdateRevoke = true;
					}
					// references
					else if ( privilege.equals ( "references" ) )
					{
						// grant
						if ( action.equals( "grant" ) )
						{
							gprivileges = gprivileges | 0x20;
							if (grantable)
								ggrantPrivileges = ggrantPrivileges | 0x20;
						}
						// revoke
						else if ( action.equals( "revoke" ) )
							greferenceRevoke = true;
					}
					// decrypt
					else if ( privilege.equals ( "decrypt" ) )
					{
						// grant
						if ( action.equals( "grant" ) )
						{
							gprivileges = gprivileges | 0x80;
							if (grantable)
								ggrantPrivileges = ggrantPrivileges | 0x80;
						}
						// revoke
						else if ( action.equals( "revoke" ) )
							gdeleteRevoke = true;
					}
				}

				// public
				if ( user.equals( "public" ) )
				{
					// select
					if ( privilege.equals ( "select" ) )
					{
						// grant
						if ( action.equals( "grant" ) )
						{
							// Public rows are matched by the literal subject public and use the
							// same bit layout.
							pprivileges = pprivileges | 0x01;
							if (grantable)
								pgrantPrivileges = pgrantPrivileges | 0x01;
						}
						// revoke
						else if ( action.equals( "revoke" ) )
							pselectRevoke = true;
					}
					// update
					else if ( privilege.equals ( "update" ) )
					{
						// grant
						if ( action.equals( "grant" ) )
						{
							pprivileges = pprivileges | 0x08;
							if (grantable)
								pgrantPrivileges = pgrantPrivileges | 0x08;
						}
						// revoke
						else if ( action.equals( "revoke" ) )
							pupdateRevoke = true;
					}
					// references
					else if ( privilege.equals ( "references" ) )
					{
						// grant
						if ( action.equals( "grant" ) )
						{
							pprivileges = pprivileges | 0x20;
							if (grantable)
								pgrantPrivileges = pgrantPrivileges | 0x20;
						}
						// revoke
						else if ( action.equals( "revoke" ) )
							preferenceRevoke = true;
					}
					// decrypt
					else if ( privilege.equals ( "decrypt" ) )
					{
						// grant
						if ( action.equals( "grant" ) )
						{
							pprivileges = pprivileges | 0x80;
							if (grantable)
								pgrantPrivileges = pgrantPrivileges | 0x80;
						}
						// revoke
						else if ( action.equals( "revoke" ) )
							pdeleteRevoke = true;
					}
				}
				}
			}

			// Three entries are appended for every column, even when no grant applies, so each
			// list has exactly labels.size() elements.
			ColumnPermission permission = new ColumnPermission( privileges , true, colPrivileges );
			permission.setIdentity ( col, strTableName, strOwnerName );
			permission.initializeSelectRevoke ( selectRevoke );
			permission.initializeUpdateRevoke ( updateRevoke );
			permission.initializeReferenceRevoke ( referenceRevoke );
			permission.initializeDecryptRevoke ( deleteRevoke );
			_columnPermissionList.addElement( permission );

			permission = new ColumnPermission( gprivileges , true, ggrantPrivileges );
			permission.setIdentity ( col, strTableName, strOwnerName );
			permission.initializeSelectRevoke ( gselectRevoke );
			permission.initializeUpdateRevoke ( gupdateRevoke );
			permission.initializeReferenceRevoke ( greferenceRevoke );
			permission.initializeDecryptRevoke ( gdeleteRevoke );
			_columnGroupPermissionList.addElement( permission );

			PublicPermission permpub = new PublicPermission( pprivileges, true, pgrantPrivileges );
			// The public entry is identified by column name and the numeric tableID argument
			// instead of table and owner names.
			permpub.setIdentity( col, tableID );
			permpub.initializeSelectRevoke( pselectRevoke );
			permpub.initializeUpdateRevoke( pupdateRevoke );
			permpub.initializeReferenceRevoke( preferenceRevoke );
			permpub.initializeDecryptRevoke( pdeleteRevoke );
			_columnPublicPermissionList.addElement( permpub );
		}
	}

	public Enumeration getTableList() throws SQLException
	{
		// The hashtable is cleared first so names from an earlier call, e.g. a dropped table, do
		// not linger for getTableID.
		_tableHT.clear();
		String cmd = SQLs.getString( "select o.name, o.id, u.name from {0}.dbo.sysobjects o, {0}.dbo.sysusers u where o.type in (''S'',''U'') and u.uid=o.uid order by 1" , getDatabaseName() );
		getRSet().open (cmd );
		while (getRSet().getNextRow())
		{
			// Keys are owner.table, e.g. dbo.orders, and values keep the id as a String; a
			// repeated key would overwrite the earlier id.
			String objectFullyQualifiedName = getRSet().getColumnString(3) + "." + getRSet().getColumnString(1);
			_tableHT.put (objectFullyQualifiedName, getRSet().getColumnString(2));
	}
		getRSet().close();
		// Hashtable keys come back in no defined order, even though the query sorts by name.
		return _tableHT.keys();
	}
}
