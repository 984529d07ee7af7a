/*
 * Models one database web service, a sysobjects row of type 'WS', and turns its attribute row and
 * wizard options into SQL run through the shared connection. Commands that change the server
 * (create, drop, deploy, undeploy) call useDB first so they run in the service's database. The
 * dependency and permission queries are all keyed on the object id, which only setDetails fills.
 * The permission builders open getRSet, read every row and close it, then replace their own Vector
 * field, which the matching getter returns.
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
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class UserDefinedWebServiceSO extends ProcedureSO implements DateSorter {
	/**
	 * Placeholder name written into the create template; the static block also makes it the
	 * template default name.
	 */
	public static final String UDWS_NAME = "service-name";
	
	private String _trigger_table_name = "";
	
	/**
	 * The five permission Vectors hold Permission objects built by the set...PermissionList
	 * methods. Each is empty until its builder runs, and every rebuild replaces the Vector rather
	 * than appending to it.
	 */
	private Vector _userPermissionList = new Vector();
	private Vector _groupPermissionList = new Vector();
	private Vector _rolePermissionList = new Vector();
	private Vector _grouplistPermissionList = new Vector();
	private Vector _publiclistPermissionList = new Vector();
	
	/**
	 * Attribute row whose slots 1 to 6 are read by load, getOwner and isDeployed. setAttribute
	 * stores only Strings, which keeps those String casts valid.
	 */
	private Object[] _attrib;
	private String _objectID;
	/**
	 * Creation date and object id as text from setDetails. Both are null until it has run, so the
	 * id-keyed queries need setDetails to run first.
	 */
	private String _crDate;
	private boolean _isClear = false;
	private boolean _isSSL = false;
	private boolean _isDeploy = false;
	private String _userPath = "";
	private String _alias = "";
	/**
	 * Result format. It starts as "sqlx", and only setResultASAType changes it, to "asa"; nothing
	 * in this class switches it back.
	 */
	private String _resultType = "sqlx";
	/**
	 * Service type. The default matches SERVICE_SOAP, but setServiceType accepts any string
	 * without checking it against the SERVICE_ constants.
	 */
	private String _serviceType = "soap";
	private String _transport = "";

	public final static String SERVICE_SOAP = "soap";
	public final static String SERVICE_RAW = "raw";
	public final static String SERVICE_XML = "xml";
	
	static {
		// TMPL_DEFAULT_NAME is not declared in this class, so this writes an inherited static
		// field once, when this class is initialized.
		TMPL_DEFAULT_NAME = UDWS_NAME;
	}
	
	/***** Created *****/
	public UserDefinedWebServiceSO(ASConnection conn, String name, DatabaseSO db_so) {
		super(conn, name, db_so);
		
		setType( "WS" );
		// The array holds NUM_ATTRS nulls. After load, the user path, alias, transport and service
		// type are therefore null instead of the field defaults, and getOwner returns null until
		// slot 2 is set.
		load( new Object[ UserDefinedWebServicesCtrSO.NUM_ATTRS]);
	}
	
	// attribute slots: 1 alias, 2 owner, 3 service type, 4 transport, 5 deployed, 6 user path
	public void load( Object [] attrib )
	{
		// The array is kept, not copied, so later setAttribute and setOwner calls write into the
		// caller's array. It needs at least seven slots, and slots 1, 3, 4 and 6 must be null or
		// Strings or the casts below throw ClassCastException.
		_attrib = attrib;
		_userPath = (String )_attrib[6];
		_alias = (String )_attrib[1];
		_transport = (String )_attrib[4];
		_serviceType = (String )_attrib[3];
	}
	
	public void create() throws SQLException
	{
		// useDB runs before the create statement so that the statement executes in the service's
		// database.
		useDB();
		_conn.executeCommand( getSQLText());
		// Deployment happens only after the create succeeds: if executeCommand throws, the
		// SQLException propagates and deploy is never reached.
		if( _isDeploy || isDeployed()) // the wizard's Deploy page sets _isDeploy
			deploy();
	}
	
	/***** Remove *****/
	public String getRemoveCode() {
		// The name is owner-qualified: owner "dbo" and name "ws1" give the argument "dbo.ws1".
		return SQLs.getString("drop service {0}", getOwner()+"."+getName());
	}
	
	public void remove( Object [] name_list ) throws SQLException
	{
		useDB();
		String command;
		// Drops several services in one statement. The names go in as Utility.stringArrayToString
		// joins them, with no owner prefix added here.
		command = SQLs.getString("drop service {0}", Utility.stringArrayToString(name_list,false));
		_conn.executeCommand( command );
	}	

	public void deploy( ) throws SQLException
	{
		useDB();
		// escapeLiteral doubles any single quote in owner.name, so the value stays inside the
		// quoted argument to sp_webservices. unDeploy builds the same command with the undeploy
		// verb.
		String command = SQLs.getString("exec sp_webservices ''deploy'', ''{0}''", escapeLiteral(getOwner()+"."+getName()));
		_conn.executeCommand( command );
	}
	
	public void unDeploy( ) throws SQLException
	{
		useDB();
		String command = SQLs.getString("exec sp_webservices ''undeploy'', ''{0}''", escapeLiteral(getOwner()+"."+getName()));
		_conn.executeCommand( command );
	}
	
	public String getCreationDate() { return _crDate; }
	public String getObjectID() { return _objectID; }
	public String getOwner() { return (String) _attrib[2]; }
	public void setOwner( String new_owner )
	{
		_attrib[ 2 ] = new_owner;
	}
	
	/**
	 * col is ignored, because the creation date is the only sortable date. It is parsed by the
	 * deprecated Date(String) constructor from the text setDetails stored, so setDetails must run
	 * first.
	 */
	public Date getDate(int col){ return new Date(_crDate); }

	/***** Details *****/
	public void setDetails() throws SQLException
	{
		String query;
		
		// Matches on name and type 'WS' in the service's database. The name is escaped, but the
		// database name goes in as is.
		query = SQLs.getString("select creation_date = crdate, object_id = id " 
			+ "from {0}.dbo.sysobjects " 
			+ "where type = ''WS'' " 
			+ "and name = ''{1}''", getDatabaseName(), escapeLiteral(getName()));
			
		getRSet().open( query );
		
		// If several rows match, the last one wins. If none match, the previous date and id stay
		// as they were.
		while( getRSet().getNextRow() )
		{
			_crDate = getRSet().getColumnString( "creation_date" );
			_objectID = getRSet().getColumnString( "object_id" );
		}
	}
	
	/**
	 * Lists stored procedures that depend on this service, that is, sysdepends rows whose depid is
	 * this object's id, joined to the dependent object and its owner. Each result row is a
	 * two-element Vector: a JLabel with the procedure icon, then the owner name.
	 */
	public Vector referbyProcedure() throws SQLException {
		Vector order = new Vector();
		Vector row;
		
		ImageIcon icon = new ImageIcon(ASEImages.getStoredProcedureSmallImage());
		
		String query = SQLs.getString(
			"select O.name, U.name " +
			"from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U " +
			"where O.uid = U.uid " +
			"and O.type = ''{2}'' " +
			"and O.id = D.id " +
			"and D.depid = {1}", 
			getDatabaseName(), getObjectID(), "P");
			
		getRSet().open( query );
		while( getRSet().getNextRow() ) {
			row = new Vector();
			row.addElement(new JLabel(getRSet().getColumnString(1), icon, SwingConstants.CENTER));
			row.addElement(getRSet().getColumnString(2));
			order.addElement(row);
		}
		getRSet().close();
		
		return order;
	}
	
	/**
	 * Works the same way as referbyProcedure but for triggers (type 'TR'), with the trigger icon.
	 */
	public Vector referbyTrigger() throws SQLException {
		Vector order = new Vector();
		Vector row;
		
		ImageIcon icon = new ImageIcon(ASEImages.getTriggerSmallImage());
		
		String query = SQLs.getString(
			"select O.name, U.name " +
			"from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U " +
			"where O.uid = U.uid " +
			"and O.type = ''{2}'' " +
			"and O.id = D.id " +
			"and D.depid = {1}", 
			getDatabaseName(), getObjectID(), "TR");
			
		getRSet().open( query );
		while( getRSet().getNextRow() ) {
			row = new Vector();
			row.addElement(new JLabel(getRSet().getColumnString(1), icon, SwingConstants.CENTER));
			row.addElement(getRSet().getColumnString(2));
			order.addElement(row);
		}
		getRSet().close();
		
		return order;
	}
	
	/**
	 * Reverse direction: finds procedures this service depends on, where D.id is this object's id
	 * and O.id is D.depid. Building the rows is left to Utility.referProcedure.
	 */
	public Vector referProcedure() throws SQLException {
		String query = SQLs.getString(
			"select O.name, U.name " +
			"from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U " +
			" where O.uid = U.uid " +
			"and O.type = ''{2}'' " +
			"and O.id = D.depid " +
			"and D.id = {1} ", 
			getDatabaseName(), getObjectID(), "P");
		return Utility.referProcedure(getConnection(), query);
	}
	
	/**
	 * Same reverse lookup as referProcedure, for extended stored procedures (type 'XP').
	 */
	public Vector referESP() throws SQLException {
		String query = SQLs.getString(
			"select O.name, U.name " +
			"from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U " +
			" where O.uid = U.uid " +
			"and O.type = ''{2}'' " +
			"and O.id = D.depid " +
			"and D.id = {1} ", 
			getDatabaseName(), getObjectID(), "XP");
		return Utility.referESP(getConnection(), query);
	}
	
	/**
	 * Finds user-defined types (usertype >= 100) used by this object's columns. The P join ties
	 * each type to the lowest usertype of the same physical type. The syscolumns join gives one
	 * row per column, so a type used by two columns is listed twice.
	 */
	public Vector referUserType() throws SQLException {
		Vector order = new Vector();
		Vector row;
		
		ImageIcon icon = new ImageIcon(ASEImages.getUserTypeSmallImage());
		
		String query = SQLs.getString(
			"select T.name, U.name " +
			"from {0}.dbo.systypes T, {0}.dbo.sysusers U, {0}.dbo.syscolumns C, {0}.dbo.systypes P " +
			"where T.uid = U.uid " +
			"and T.usertype = C.usertype " +
			"and T.usertype >= 100 " +
			"and T.type = P.type " +
			"and P.usertype = (select min(usertype) from {0}.dbo.systypes where type = T.type ) " +
			"and C.id = {1}", 
			getDatabaseName(), getObjectID() );
			
		getRSet().open( query );
		while( getRSet().getNextRow() ) {
			row = new Vector();
			row.addElement(new JLabel(getRSet().getColumnString(1), icon, SwingConstants.CENTER));
			row.addElement(getRSet().getColumnString(2));
			order.addElement(row);
		}
		getRSet().close();
		
		return order;
	}
	
	/**
	 * Reverse lookup for views (type 'V'); Utility.referView builds the rows.
	 */
	public Vector referView() throws SQLException {
		String query = SQLs.getString(
			"select O.name, U.name " +
			"from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U " +
			" where O.uid = U.uid " +
			"and O.type = ''{2}'' " +
			"and O.id = D.depid " +
			"and D.id = {1} ", 
			getDatabaseName(), getObjectID(), "V");
		return Utility.referView(getConnection(), query);
	}	
	
	/**
	 * Reverse lookup for tables, accepting both system ('S') and user ('U') tables in one
	 * condition.
	 */
	public Vector referTable() throws SQLException {
		String query = SQLs.getString(
			"select O.name, U.name " +
			"from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, {0}.dbo.sysusers U " +
			"where O.uid = U.uid " +
			"and (O.type = ''S'' or O.type = ''U'') " +
			"and O.id = D.depid " +
			"and D.id ={1} ", 
			getDatabaseName(), getObjectID());
		return Utility.referTable(getConnection(), query);
	}
	
	/**
	 * Builds one GroupPermission per group in the database, recording its EXECUTE grant state on
	 * this service.
	 */
	public void setGroupListPermissionList() throws SQLException
	{
		_grouplistPermissionList = new Vector();
		
		// The two trailing arguments are not referenced by this pattern, so the result is just the
		// start of the select list.
		String all_query = SQLs.getString("select u.name, g.uid", getDatabaseName(), getObjectID());
		String query_column;
		
		// The six subqueries add result columns 3 to 8, for actions 193, 195, 196, 197, 224 and
		// 151 in that order. Each takes the smallest protecttype among sysprotects rows for this
		// principal and object where bit 0 of the first byte of columns is set. A null columns
		// value is treated as 0x1, so rows without a column bitmap always qualify.
		query_column = SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p " +
					"where p.uid=u.uid and p.id={1} and p.action=193 " +
					"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)" , 
					getDatabaseName(), getObjectID()); //SELECT(all)
		all_query += query_column;
		query_column = SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p " +
					"where p.uid=u.uid and p.id={1} and p.action=195 " +
					"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", 
					getDatabaseName(), getObjectID()); //INSERT(all)
		all_query += query_column;
		query_column = SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p " +
					"where p.uid=u.uid and p.id={1} and p.action=196 " +
					"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", 
					getDatabaseName(), getObjectID()); //DELETE(all)
		all_query += query_column;
		query_column = SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p " +
					"where p.uid=u.uid and p.id={1} and p.action=197 " +
					"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", 
					getDatabaseName(), getObjectID()); //UPDATE(all)
		all_query += query_column;
		query_column = SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p " +
					"where p.uid=u.uid and p.id={1} and p.action=224 " +
					"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", 
					getDatabaseName(), getObjectID()); //EXECUTE
		all_query += query_column;
		query_column = SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p " +
					"where p.uid=u.uid and p.id={1} and p.action=151 " +
					"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", 					
					getDatabaseName(), getObjectID()); //REFERENCE(all)
		all_query += query_column;
		// Groups are sysusers rows whose gid equals their own uid, minus any role ids (lrid). The
		// g self-join matches that same row, so column 2 is the group's own uid. Rows are sorted
		// by name.
		query_column = SQLs.getString(" from {0}.dbo.sysusers u, {0}.dbo.sysusers g "+
					"where u.gid=u.uid and u.gid=g.uid " +
					"and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) order by 1", 
					getDatabaseName(), getObjectID());
		all_query += query_column;
		
		getRSet().open( all_query );

		GroupPermission perm;
		while( getRSet().getNextRow() )
		{
			int grantedCols_int = 0;
			int grantCols_int = 0;
			boolean execute_protecttype = false;

			String column_name = getRSet().getColumnString( 1 );
			int uid = Integer.parseInt( getRSet().getColumnString( 2 ) );
			
			// Only column 7, the action 224 result, is read. Empty means no qualifying row, and
			// the masks stay zero. A value of 0 sets 0x10 in both masks, 1 sets it only in the
			// granted mask, and 2 sets the execute-revoke flag instead. Because the subquery takes
			// min, a principal with both a 0 row and a 1 row gets 0.
			if( getRSet().getColumnString( 7 ).length() != 0 )
			{
				if (Integer.parseInt( getRSet().getColumnString( 7 ) ) == 1)
					grantedCols_int |= 0x10;
				else if (Integer.parseInt( getRSet().getColumnString( 7 ) ) == 0)
				{
					grantedCols_int |= 0x10;
					grantCols_int |= 0x10;
				}
				else if (Integer.parseInt( getRSet().getColumnString( 7 ) ) == 2)
					execute_protecttype = true;
			}
			
			// Groups are built with true as the second constructor argument, as are users and
			// public; roles pass false.
			perm = new GroupPermission( grantedCols_int, true, grantCols_int );
			perm.initializeExecuteRevoke( execute_protecttype );
			perm.setIdentity( column_name, uid );
			_grouplistPermissionList.addElement( perm );
		}
		getRSet().close();
	}
	
	/**
	 * Runs the same query as setGroupListPermissionList but narrowed to the group named 'public'.
	 */
	public void setPublicListPermissionList() throws SQLException
	{
		_publiclistPermissionList = new Vector();
		
		String all_query = SQLs.getString("select u.name, g.uid", getDatabaseName(), getObjectID());
		String query_column;
		
		query_column = SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p " +
					"where p.uid=u.uid and p.id={1} and p.action=193 " +
					"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)" , 
					getDatabaseName(), getObjectID()); //SELECT(all)
		all_query += query_column;
		query_column = SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p " +
					"where p.uid=u.uid and p.id={1} and p.action=195 " +
					"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", 
					getDatabaseName(), getObjectID()); //INSERT(all)
		all_query += query_column;
		query_column = SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p " +
					"where p.uid=u.uid and p.id={1} and p.action=196 " +
					"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", 
					getDatabaseName(), getObjectID()); //DELETE(all)
		all_query += query_column;
		query_column = SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p " +
					"where p.uid=u.uid and p.id={1} and p.action=197 " +
					"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", 
					getDatabaseName(), getObjectID()); //UPDATE(all)
		all_query += query_column;
		query_column = SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p " +
					"where p.uid=u.uid and p.id={1} and p.action=224 " +
					"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", 
					getDatabaseName(), getObjectID()); //EXECUTE
		all_query += query_column;
		query_column = SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p " +
					"where p.uid=u.uid and p.id={1} and p.action=151 " +
					"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", 					
					getDatabaseName(), getObjectID()); //REFERENCE(all)
		all_query += query_column;
		query_column = SQLs.getString(" from {0}.dbo.sysusers u, {0}.dbo.sysusers g "+
					"where u.gid=u.uid and u.gid=g.uid " +
					"and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) and u.name = ''public'' order by 1 ", 
					getDatabaseName(), getObjectID());
		all_query += query_column;
		
		getRSet().open( all_query );

		PublicPermission perm;
		while( getRSet().getNextRow() )
		{
			int grantedCols_int = 0;
			int grantCols_int = 0;
			boolean execute_protecttype = false;

			String column_name = getRSet().getColumnString( 1 );
			int uid = Integer.parseInt( getRSet().getColumnString( 2 ) );
			
			// Uses the same protecttype mapping as the group list: 0 means granted and grantable,
			// 1 means granted only, 2 sets the revoke flag.
			if( getRSet().getColumnString( 7 ).length() != 0 )
			{
				if (Integer.parseInt( getRSet().getColumnString( 7 ) ) == 1)
					grantedCols_int |= 0x10;
				else if (Integer.parseInt( getRSet().getColumnString( 7 ) ) == 0)
				{
					grantedCols_int |= 0x10;
					grantCols_int |= 0x10;
				}
				else if (Integer.parseInt( getRSet().getColumnString( 7 ) ) == 2)
					execute_protecttype = true;
			}
			
			perm = new PublicPermission( grantedCols_int, true, grantCols_int );
			perm.setIdentity( column_name, uid );
			perm.initializeExecuteRevoke( execute_protecttype );
			_publiclistPermissionList.addElement( perm );
		}
		getRSet().close();
	}
	
	public void setUserPermissionList() throws SQLException
	{
		_userPermissionList = new Vector();
		int grantedCols_int;
		int grantCols_int;
		boolean execute_protecttype;
		String column_name;
		int uid;
		// 16 is the same 0x10 bit that the masks use.
		int choiceOfCol = 16;
		
		// Column 2 here is u.gid, the user's group id, and that id is what setIdentity receives
		// below, not the user's own uid.
		String all_query = SQLs.getString("select u.name, u.gid", getDatabaseName(), getObjectID());
		String query_column;

		query_column = SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p " +
					"where p.uid=u.uid and p.id={1} and p.action=193 " +
					"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)" , 
					getDatabaseName(), getObjectID()); //SELECT(all)
		all_query += query_column;
		query_column = SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p " +
					"where p.uid=u.uid and p.id={1} and p.action=195 " +
					"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", 
					getDatabaseName(), getObjectID()); //INSERT(all)
		all_query += query_column;
		query_column = SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p " +
					"where p.uid=u.uid and p.id={1} and p.action=196 " +
					"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", 
					getDatabaseName(), getObjectID()); //DELETE(all)
		all_query += query_column;
		query_column = SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p " +
					"where p.uid=u.uid and p.id={1} and p.action=197 " +
					"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", 
					getDatabaseName(), getObjectID()); //UPDATE(all)
		all_query += query_column;
		query_column = SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p " +
					"where p.uid=u.uid and p.id={1} and p.action=224 " +
					"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", 
					getDatabaseName(), getObjectID()); //EXECUTE
		all_query += query_column;
		query_column = SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p " +
					"where p.uid=u.uid and p.id={1} and p.action=151 " +
					"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", 					
					getDatabaseName(), getObjectID()); //REFERENCE(all)
		all_query += query_column;
		// Users are rows whose gid differs from their uid. No role exclusion is applied here,
		// unlike the group queries.
		query_column = SQLs.getString("  from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid!=u.uid " +
					"and u.gid=g.uid and u.gid=g.gid order by 1 ", 
					getDatabaseName(), getObjectID());
		all_query += query_column;

		getRSet().open( all_query );

		UserPermission perm;
		while( getRSet().getNextRow() )
		{
			grantedCols_int = 0;
			grantCols_int = 0;
			execute_protecttype = false;

			column_name = getRSet().getColumnString( 1 );
			// The service owner is skipped, so the owner never appears in the user permission
			// list.
			if(column_name.equals(getOwner())) continue;
			uid = Integer.parseInt( getRSet().getColumnString( 2 ) );
			
			if( getRSet().getColumnString( 7 ).length() != 0 )
			{
				if (Integer.parseInt( getRSet().getColumnString( 7 ) ) == 1)
					grantedCols_int |= 0x10;						
				else if (Integer.parseInt( getRSet().getColumnString( 7 ) ) == 0)
				{
					grantedCols_int |= 0x10;
					grantCols_int |= 0x10;
				}
				else if (Integer.parseInt( getRSet().getColumnString( 7 ) ) == 2)
					execute_protecttype = true;
			}
			perm = new UserPermission( grantedCols_int, true, grantCols_int );
			perm.setIdentity( column_name, uid );
			perm.initializeExecuteRevoke( execute_protecttype );
			perm.setChoiceOfCol( choiceOfCol );
			_userPermissionList.addElement( perm );
		}
		getRSet().close();
	}

	public void setRolePermissionList() throws SQLException
	{
		_rolePermissionList = new Vector();
		int choiceOfCol = 16;
		
		// Runs one query per server role returned by Utility.getRoleInServer, so the number of
		// round trips equals the number of roles.
		Object roleList[] = Utility.getRoleInServer( getConnection() ).toArray();
		for( int i=0 ; i<roleList.length ; i++ )
		{
			String role = escapeLiteral(roleList[i].toString());
			
			// The query has no FROM clause, so each one returns a single row of the role name and
			// its role_id. Each subquery maps role_id to the role's local id through sysroles.lrid
			// before matching sysprotects.uid. The escaped name is reused for every placeholder:
			// role a'b becomes a''b in the literal, and the first column reads back a'b.
			String all_query = SQLs.getString("select ''{0}'', role_id(''{0}'')", role, getDatabaseName(), getObjectID());
			String query_column;

			query_column = SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) " +
						"and p.id={2} and p.action=193 " +
						"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", 
						role, getDatabaseName(), getObjectID()); //SELECT(all)
			all_query += query_column;
			query_column = SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) " +
						"and p.id={2} and p.action=195 " +
						"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", 
						role, getDatabaseName(), getObjectID()); //INSERT(all)
			all_query += query_column;
			query_column = SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) " +
						"and p.id={2} and p.action=196 " +
						"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", 
						role, getDatabaseName(), getObjectID()); //DELETE(all)
			all_query += query_column;
			query_column = SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) " +
						"and p.id={2} and p.action=197 " +
						"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", 
						role, getDatabaseName(), getObjectID()); //UPDATE(all)
			all_query += query_column;
			query_column = SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) " +
						"and p.id={2} and p.action=224 " +
						"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", 
						role, getDatabaseName(), getObjectID()); //EXECUTE
			all_query += query_column;
			query_column = SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p where p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) " +
						"and p.id={2} and p.action=151 " +
						"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", 				
						role, getDatabaseName(), getObjectID()); //REFERENCE(all)
			all_query += query_column;

			getRSet().open( all_query );

			RolePermission perm;
			while( getRSet().getNextRow() )
			{
				int grantedCols_int = 0;
				int grantCols_int = 0;
				boolean execute_protecttype = false;

				String column_name = getRSet().getColumnString( 1 );
				int uid = Integer.parseInt( getRSet().getColumnString( 2 ) );
				
				if( getRSet().getColumnString( 7 ).length() != 0 )
				{
					if (Integer.parseInt( getRSet().getColumnString( 7 ) ) == 1)
						grantedCols_int |= 0x10;						
					else if (Integer.parseInt( getRSet().getColumnString( 7 ) ) == 0)
					{
						grantedCols_int |= 0x10;
						grantCols_int |= 0x10;
					}
					else if (Integer.parseInt( getRSet().getColumnString( 7 ) ) == 2)
						execute_protecttype = true;
				}

				// Roles are built with false as the second constructor argument, where users,
				// groups and public pass true.
				perm = new RolePermission( grantedCols_int, false, grantCols_int );
				perm.setIdentity( column_name, uid );
				perm.initializeExecuteRevoke( execute_protecttype );
				perm.setChoiceOfCol( choiceOfCol );
				_rolePermissionList.addElement( perm );
			}
			getRSet().close();
		}
	}
	
	/**
	 * Runs the same query as setGroupListPermissionList, except that column 2 is u.gid. For these
	 * rows u.gid equals u.uid, so the ids match. Entries here also get a choice-of-column value.
	 */
	public void setGroupPermissionList() throws SQLException
	{
		_groupPermissionList = new Vector();
		int choiceOfCol = 16;
		
		String all_query = SQLs.getString("select u.name, u.gid", getDatabaseName(), getObjectID());
		String query_column;

		query_column = SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p " +
					"where p.uid=u.uid and p.id={1} and p.action=193 " +
					"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)" , 
					getDatabaseName(), getObjectID()); //SELECT(all)
		all_query += query_column;
		query_column = SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p " +
					"where p.uid=u.uid and p.id={1} and p.action=195 " +
					"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", 
					getDatabaseName(), getObjectID()); //INSERT(all)
		all_query += query_column;
		query_column = SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p " +
					"where p.uid=u.uid and p.id={1} and p.action=196 " +
					"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", 
					getDatabaseName(), getObjectID()); //DELETE(all)
		all_query += query_column;
		query_column = SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p " +
					"where p.uid=u.uid and p.id={1} and p.action=197 " +
					"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", 
					getDatabaseName(), getObjectID()); //UPDATE(all)
		all_query += query_column;
		query_column = SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p " +
					"where p.uid=u.uid and p.id={1} and p.action=224 " +
					"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", 
					getDatabaseName(), getObjectID()); //EXECUTE
		all_query += query_column;
		query_column = SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p " +
					"where p.uid=u.uid and p.id={1} and p.action=151 " +
					"and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", 					
					getDatabaseName(), getObjectID()); //REFERENCE(all)
		all_query += query_column;
		query_column = SQLs.getString("  from {0}.dbo.sysusers u, {0}.dbo.sysusers g "+
					"where u.gid=u.uid and u.gid=g.uid " +
					"and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) order by 1 ", 
					getDatabaseName(), getObjectID());
		all_query += query_column;

		getRSet().open( all_query );

		GroupPermission perm;
		while( getRSet().getNextRow() )
		{
			int grantedCols_int = 0;
			int grantCols_int = 0;
			boolean execute_protecttype = false;
			
			String column_name = getRSet().getColumnString( 1 );
			int uid = Integer.parseInt( getRSet().getColumnString( 2 ) );
			
			if( getRSet().getColumnString( 7 ).length() != 0 )
			{
				if (Integer.parseInt( getRSet().getColumnString( 7 ) ) == 1)
					grantedCols_int |= 0x10;						
				else if (Integer.parseInt( getRSet().getColumnString( 7 ) ) == 0)
				{
					grantedCols_int |= 0x10;
					grantCols_int |= 0x10;
				}
				else if (Integer.parseInt( getRSet().getColumnString( 7 ) ) == 2)
					execute_protecttype = true;
			}
			
			perm = new GroupPermission( grantedCols_int, true, grantCols_int );
			perm.setIdentity( column_name, uid );
			perm.initializeExecuteRevoke( execute_protecttype );
			perm.setChoiceOfCol( choiceOfCol );
			_groupPermissionList.addElement( perm );
		}
		getRSet().close();
	}
	
	/**
	 * Returns the live Vector, not a copy. It is empty until setUserPermissionList has run, and
	 * the other list getters below behave the same way for their builders.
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
	
	/**
	 * Looks up the owner of the given table in this service's database through
	 * Utility.getOwnerName.
	 */
	public String getTriggerOwnerTableName( String table_name ) throws Exception
	{
		return Utility.getOwnerName( getConnection(), getDatabaseName(), table_name );
	}
	
	public void setUser() throws SQLException
	{
		// Issues setuser as the service owner on the shared connection. The owner name is escaped
		// because it sits inside a quoted literal.
		_conn.executeCommand( SQLs.getString("setuser ''{0}''",escapeLiteral(getOwner())) );
	}
	
	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal: "a'b" becomes
	 * "a''b". Null stays null, and no other character is changed.
	 */
	private static String escapeLiteral( String value )
	{
		if( value == null )
			return null;
		StringBuffer sb = new StringBuffer();
		for( int i = 0; i < value.length(); i++ )
		{
			char c = value.charAt( i );
			if( c == '\'' )
				sb.append( '\'' );
			sb.append( c );
		}
		return sb.toString();
	}
	
	/***** Create template *****/

	public Object[] getAttributes()
	{
		return _attrib;
	}
	
	public void setAttribute( int index, Object val )
	{
		// Stores the text form so that load, getOwner and isDeployed can cast slots to String. A
		// null val throws NullPointerException.
		_attrib[index] = val.toString();
	}
	
	/**
	 * Builds an editable skeleton of a create service statement. service-name, path and alias-name
	 * are placeholders, and the clear/ssl and xml/raw/soap choices are listed for the user to pick
	 * from. The parameter list is left commented out.
	 */
	public String getTemplateText() {
		StringBuffer template_text = new StringBuffer();

		template_text.append("create service " + UDWS_NAME);
		template_text.append(" secure clear[ ssl],");
		template_text.append(" userpath path,");
		template_text.append("\n");
		template_text.append(" alias alias-name");
		template_text.append("\n");
		template_text.append(" type xml| raw | soap");
		template_text.append("\n");
		template_text.append("/* [ (@parameter_name datatype [(length)|(precision)[,scale])][= default] [output] ), ... ] */\n");
		template_text.append("as\n");
		template_text.append("begin\n");
		template_text.append("\n\n");
		template_text.append("end");
		
		return template_text.toString();
	}

	public String getDisplayType()
	{
		return ASEUtils.getString("MSG_UDWS");
	}
	
	/**
	 * The clear and SSL options are only stored and read back here; no SQL in this class uses
	 * them.
	 */
	public void setClearOption( boolean clear )
	{
		_isClear = clear;
	}
	
	public boolean isClear()
	{
		return _isClear;
	}
	
	public void setSSLOption( boolean ssl )
	{
		_isSSL = ssl;
	}
	
	public boolean isSSL()
	{
		return _isSSL;
	}
	
	public void setUserPath( String user_path )
	{
		_userPath = user_path;
	}
	
	public String getUserPath()
	{
		return _userPath;
	}
	
	public void setAlias( String alias_name )
	{
		_alias = alias_name;
	}
	
	public String getAlias()
	{
		return _alias;
	}
	
	/**
	 * This is the only way to change the result type away from "sqlx".
	 */
	public void setResultASAType( )
	{
		_resultType = "asa";
	}
	
	public String getResultType()
	{
		return _resultType;
	}
	
	/**
	 * Stores the type as given; callers are expected to pass one of the SERVICE_ constants.
	 */
	public void setServiceType( String type )
	{
		_serviceType = type;
	}
	
	public String getServiceType()
	{
		return _serviceType;
	}
	
	/**
	 * Only create reads this flag. When it is true, create deploys the service even if attribute
	 * slot 5 does not say it is deployed.
	 */
	public void setDeploy( boolean isDep )
	{
		_isDeploy = isDep;
	}

	public boolean isDeployed()
	{
		// Slot 5 holds localized yes/no text, so the check compares it with the localized "yes"
		// string. A null slot or any other text counts as not deployed.
		if( ASEUtils.getString("MSG_YES").equals( _attrib[ 5 ] ) )
			return true;
		else
			return false;
	}
	
	public String getTransport() { return _transport; }
}
