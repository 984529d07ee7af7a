package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * A ExecutableClasses
 * 
 */
public class ExecutionClassSO extends ASEBaseItemSO {
	private String _name;
	private String _displayName;
	private String _priority;
	private String _enginegroup;
	/**
	 * Inputs for create; they default to empty strings when their setters are not called.
	 */
	private String _ecname = "";
	private String _ecpriority = "";
	private String _ecenginegroup = "";
	/**
	 * Filled by initLoginApplicationProcedureTable and returned by fillInitLogin,
	 * fillInitApplication and fillInitProcedure.
	 */
	private Vector loginVector;
	private Vector applicationVector;
	private Vector procedureVector;
	/**
	 * Filled by initLoginApplicationDialog; each heading Vector starts with MSG_ALL.
	 */
	private Vector loginDialogVector;
	private Vector applicationDialogVector;
	private Vector procedureDialogVector;
	private Vector loginDialogHeading;
	private Vector applicationDialogHeading;
	private Vector procedureDialogHeading;
	/**
	 * Sentinel checked by the login and application bind and unbind methods; a value equal to it
	 * is sent as NULL. The binding query also writes 'All' for a null object_cinfo.
	 */
	final String MSG_ALL="All";


	public ExecutionClassSO(ASConnection conn) {
		super(conn, "");
	}


	public ExecutionClassSO(ASConnection conn, String name) {
		super(conn, name);
	}


	public String getServerName() {
		return _conn.getServerName();
	}


	/**
	 * attrs must hold at least three elements in the order display name, priority, engine group,
	 * as built by EngineGroupSO.getExecutionClasses.
	 */
	public void load(String[] attrs) {
		_displayName = attrs[0];
		_priority = attrs[1];
		_enginegroup = attrs[2];

	}


	/**
	 * Uses getName() with the _ec* fields, e.g. name N, priority HIGH and group G give
	 * sp_addexeclass 'N', 'HIGH', 0, 'G'.
	 */
	public void create() throws SQLException {
		addExecClass (getName(), _ecpriority, _ecenginegroup);
	}


	/**
	 * Drops by the display name set through load, not by getName().
	 */
	public void remove() throws SQLException {
		// dropexeclass [exclass_name], [binding_id]
		String sql = SQLs.getString("sp_dropexeclass ''{0}'', ''0''", 
			escapeLiteral(_displayName));
		_conn.executeCommand(sql);
	}


	/**
	 * Get Execution class name.
	 */
	public String getDisplayName() {
		return _displayName;
	}


	/**
	 * Get priority of this execution class
	 */
	public String getPriority() {
		return _priority;
	}


	/**
	 * Get engineGroup of this execution class
	 */
	public String getEngineGroup() {
		return _enginegroup;
	}


	public void setEngineGroup (String enginegrp){
		_enginegroup = enginegrp;
	}


	public void setECName(String name){
		_ecname = name;
	}


	public String getECName(){
		return _ecname;
	}


	public void setECPriority(String priority){
		_ecpriority = priority;
	}


	public String getECPriority(){
		return _ecpriority;
	}


	public void setECEngineGroup (String enggrp){
		_ecenginegroup = enggrp;
	}


	public String getECEngineGroup (){
		return _ecenginegroup;
	}



	/**
	 * True when at least one UC row (class 6, attribute 2) has object_cinfo equal to the escaped
	 * name.
	 */
	public boolean exists() throws SQLException {
		boolean exists=false;

		String sql = SQLs.getString(
			"select * from master.dbo.sysattributes where class = 6 and " +
			"attribute = 2 and object_type = ''UC'' and object_cinfo = ''{0}''", 
			escapeLiteral(getName()));

		_rset.open(sql);
		
		if(_rset.getNextRow()) {
			exists=true;
		} else {
			exists=false;
		}
        
        _rset.close();

		return exists;
	}



	/**
	 * This method serves purpose of grabbing priority and engine group 
	 * combo box default selections based on initial selection
	 *
	 * fldStr -- value associated with identification of a combo box element
	 * cmb    -- the combo box itself for which default selection ought to be offered
	 */
	public int getOrigSelection(String fldStr, JComboBox cmb){
		// Delegates entirely to Utility.getOrigSelection.
		return Utility.getOrigSelection(fldStr, cmb);
	}




	/**
	 * Grab the list of engine groups from master database
	 */
	public String[] getEngineGroupList() throws SQLException {
		String sql;
		Vector egv = new Vector();

		// The two built-in groups always come first, followed by catalog groups in query order
		// with their names trimmed.
		egv.addElement("ANYENGINE");
		egv.addElement("LASTONLINE");


		sql = "select object_cinfo, substring(char_value,1, char_length(char_value)-1), text_value from master.dbo.sysattributes " +
				"where class = 6 and attribute = 1 and object_type = 'EG' ";

		_rset.open(sql);

		while(_rset.getNextRow()){	
			String[] results = _rset.getColumnsAsArray();
			egv.add(results[0].trim());
		}
        
        _rset.close();


		String[] egvString = new String[egv.size()];
		for (int x = 0; x < egv.size(); x++)
			egvString[x] = (String) egv.elementAt(x);

		return egvString;
	}


	/**
	 * Add a new Execution class to the database
	 */
	public void addExecClass(String name, String priority, String enggrp) throws SQLException {
		//addexeclass [exeClassName], [priority], [affinity], [enginegroup]
		String sql = 
			 SQLs.getString("sp_addexeclass ''{0}'', ''{1}'', 0, ''{2}''", 
				escapeLiteral(name), escapeLiteral(priority), escapeLiteral(enggrp));
		_conn.executeCommand(sql);
	}


	/**
	 * This method grabs user databases and returns them as a vector of JLabels
	 */

	public Vector getDBChoice () throws SQLException{
		// Each label's text is a database name, which initLoginApplicationProcedureTable reads
		// back with getText() to build per-database queries.
		Vector vec = new Vector();
		ImageIcon dbSolidImg = new ImageIcon(ASEImages.getDatabaseSmallImage());

		DatabasesCtrSO dbs = new DatabasesCtrSO(getConnection());
		List normalDBList = dbs.getNormalDBList(1);

		// for each normaldb add a jlabel to the vector
		for(int ro = 0 ; ro < normalDBList.size(); ro++){
			DatabaseSO db = (DatabaseSO) normalDBList.get(ro);
			vec.addElement(new JLabel(db.getName(), dbSolidImg, JLabel.LEFT));
		}


		return vec;
	}



	/**
	 * This method traverses master and the user databases and collects information about any logins, applications
	 * and procedures bound to this execution class.
	 */

	public void initLoginApplicationProcedureTable () throws SQLException{


		loginVector = new Vector ();
		ImageIcon loginImg = new ImageIcon(ASEImages.getLoginSmallImage());

		applicationVector = new Vector ();
		ImageIcon applicationImg = new ImageIcon(ASEImages.getIndexSmallImage());

		procedureVector = new Vector ();
		ImageIcon procedureImg = new ImageIcon(ASEImages.getStoredProcedureSmallImage());

		// first fetch the databases

		Vector v = getDBChoice();


		// now build a union select base on user databases & master

		String sql = SQLs.getString(
			"select suser_name(object), isnull(object_cinfo, ''All''), object_type, isnull(suser_name(object_info1), ''All''), ''master'', ''null'' from master.dbo.sysattributes a " +
				"where class = 6 and attribute = 0 and char_value = ''{0}'' and a.object_type in (''LG'', ''AP'')", 
				escapeLiteral(getName()));

		// Appends one procedure query per user database, e.g. databases d1 and d2 give master part
		// union d1 part union d2 part. Every part returns six columns: login name, object name or
		// 'All', type code, bound login or 'All', database name, and owner name (the literal
		// 'null' in the master part). UNION also drops duplicate rows.
		for (int o=0; o< v.size(); o++){
			JLabel dbJL = (JLabel) v.elementAt(o);
			String tmp = SQLs.getString(
				"select suser_name(object), isnull(object_cinfo, ''All''), object_type, isnull(suser_name(object_info1), ''All''), ''{0}'', name from {0}.dbo.sysattributes a, {0}.dbo.sysusers u " +
					"where class = 6 and attribute = 0 and char_value = ''{1}'' and a.object_type = ''PR'' and a.object_info1 = u.uid", 
					dbJL.getText(), escapeLiteral(getName()));
			sql = sql + " union " + tmp;
		}

		_rset.open(sql);

		while(_rset.getNextRow()) {

			// Rows are routed by the type code in column 3; codes other than LG, AP and PR are
			// ignored.
			String res3 = _rset.getColumnString(3);
			if(res3.compareTo("LG") == 0) {
				Vector data = new Vector();
				// Login rows hold a label with the login name, the object name and the localized
				// type text.
				data.addElement(new JLabel(_rset.getColumnString(1), loginImg, JLabel.LEFT)); //User Name
				data.addElement(_rset.getColumnString(2));//Object Name
				data.addElement(MessageText.getString("DISP_LOGIN_TEXT"));//Object Type, Login
				loginVector.addElement(data);

			} else if(res3.compareTo("AP") == 0) {
				Vector data = new Vector();
				// Application rows show the application name with column 4, the bound login or
				// 'All'.
				data.addElement(new JLabel(_rset.getColumnString(2), applicationImg, JLabel.LEFT)); //Application Name
				data.addElement(_rset.getColumnString(4));//Login
				data.addElement(MessageText.getString("MSG_APPLICATION"));//Object Type, application
				applicationVector.addElement(data);
			} else if(res3.compareTo("PR") == 0) {
				Vector data = new Vector();
				// Procedure rows have five cells, with the owner in both the second and the fifth.
				data.addElement(new JLabel(_rset.getColumnString(2), procedureImg, JLabel.LEFT)); //Procedure Name
				data.addElement(_rset.getColumnString(6));//Owner
				data.addElement(MessageText.getString("MSG_PROC_TYPE"));//Object Type, procedure
				data.addElement(_rset.getColumnString(5));//Database
				data.addElement(_rset.getColumnString(6));//Owner
				procedureVector.addElement(data);
			}
		}
		_rset.close();
	}


	public Vector fillInitLogin() {
		return loginVector;
	}


	public Vector fillInitApplication() {
		return applicationVector;
	}


	public Vector fillInitProcedure() {
		return procedureVector;
	}


	/**
	 * This method serves purpose of building headings and data for check box
	 * It collects information about existing logins and running applications
	 */

	public void initLoginApplicationDialog () throws SQLException{

		loginDialogVector = new Vector ();
		loginDialogHeading = new Vector ();
		ImageIcon loginImg = new ImageIcon(ASEImages.getLoginSmallImage());

		applicationDialogVector = new Vector ();
		applicationDialogHeading = new Vector ();
		ImageIcon applicationImg = new ImageIcon(ASEImages.getIndexSmallImage());
		String type = "Login";
		String type2 = "Application";

		// Both headings start with MSG_ALL, so the 'All' choice comes first.
		applicationDialogHeading.addElement(MSG_ALL);
		loginDialogHeading.addElement(MSG_ALL);


		// now build a union select of logins and running applications
		String sql = 
			 "select name, fullname, 'Login' from master.dbo.syslogins where name != 'probe' " + 
			 "union select distinct program_name, execlass, 'Application' from master.dbo.sysprocesses where program_name not in (null, ' ')" ;

        // Logins other than probe are unioned with the distinct program names of current
        // processes. Each row carries a literal type in column 3 that the loop switches on.
        this._rset.open(sql);
        
		while(_rset.getNextRow()){
			String res3 = _rset.getColumnString(3);
			// Each login name also goes into the application heading, and each application name
			// into the login heading, so each dialog's heading lists the other kind.
			if(res3.compareTo(type) == 0) {
				Vector data = new Vector();
				data.addElement(new JLabel(_rset.getColumnString(1).trim(), loginImg, JLabel.LEFT)); //User Name
				data.addElement(type);//Object Type, Login
				loginDialogVector.addElement(data);

				// also add the login name to the heading for application
				applicationDialogHeading.addElement(_rset.getColumnString(1).trim());
			} else if( res3.compareTo(type2) == 0) {
				Vector data = new Vector();
				data.addElement(new JLabel(_rset.getColumnString(1).trim(), applicationImg, JLabel.LEFT)); //Application Name
				data.addElement(type2);//Object Type, application
				applicationDialogVector.addElement(data);

				//also add the application name to the heading for login
				loginDialogHeading.addElement(_rset.getColumnString(1).trim());
			}
		}
        _rset.close();
	}


	public Vector getapplicationDialogHeading (){
		return applicationDialogHeading;
	}


	public Vector getloginDialogVector () {
		return loginDialogVector;
	}


	public Vector getapplicationDialogVector (){
		return applicationDialogVector;
	}


	public Vector getloginDialogHeading () {
		return loginDialogHeading;
	}


	/**
	 * database is embedded unquoted as a qualifier. Rows are [label with procedure name, owner
	 * name], sorted by procedure name.
	 */
	public Vector getProcedureDialog(String database) throws SQLException {
		Vector data;
		Vector list = new Vector();
		ImageIcon procedureImg = new ImageIcon(ASEImages.getStoredProcedureSmallImage());

		_rset.open(SQLs.getString(
			"select o.name, u.name, convert(datetime, o.crdate) from {0}.dbo.sysobjects o, {0}.dbo.sysusers u where o.type = ''P'' and o.uid = u.uid order by o.name", 
			database));
		
		while(_rset.getNextRow()) {
			data = new Vector();
			data.addElement(new JLabel(_rset.getColumnString(1), procedureImg, JLabel.LEFT));
			data.addElement(_rset.getColumnString(2));
			list.addElement (data);
		}

		_rset.close();
		
		return list;
	}


	public Vector getProcedureHeading() throws SQLException {
		Vector vec = new Vector();

		// Returns only database names, ordered by name, for databases joined to their owner's
		// login whose status is not 32.
		String sql = "select a.name, b.name, a.dbid, convert(datetime, a.crdate), a.status, a.status2 from master.dbo.sysdatabases a, master.dbo.syslogins b where a.suid = b.suid and a.status != 32 order by a.name";

		_rset.open(sql);

		while(_rset.getNextRow()) {
			vec.addElement(_rset.getColumnString(1));
		}
		_rset.close();

		return vec;
	}



	public void unbindLogin(String executionClass, String login) throws SQLException{
		String sql;
		useMasterDB();
		// For example unbindLogin("X", "All") sends sp_unbindexeclass 'X','LG',NULL; any other
		// login is escaped and quoted. The comparison with MSG_ALL is case-sensitive.
		if ( login.compareTo(MSG_ALL) == 0 )
		{
			sql = "sp_unbindexeclass '" + escapeLiteral(executionClass) + "'," +
				"'LG'," + "NULL";
		} else {
			sql = "sp_unbindexeclass '" + escapeLiteral(executionClass) + "'," +
				"'LG','" + escapeLiteral(login) + "'";
		}
		_conn.executeCommand(sql);
	}


	/**
	 * Same shape as unbindLogin, plus this object's name as a fourth argument, e.g. bindLogin("X",
	 * "u") on an object named C sends sp_bindexeclass 'X','LG','u','C'.
	 */
	public void bindLogin(String executionClass, String login) throws SQLException{
		String sql;
		useMasterDB();
		if ( login.compareTo(MSG_ALL) == 0 )
		{
			sql = "sp_bindexeclass '" + escapeLiteral(executionClass) + "'," +
				"'LG'," + "NULL,'" + escapeLiteral(getName()) + "'";
		} else
		{
			sql = "sp_bindexeclass '" + escapeLiteral(executionClass) + "'," +
				"'LG','" + escapeLiteral(login) + "','" + escapeLiteral(getName()) + "'";
		}
		_conn.executeCommand(sql);
	}



	/**
	 * Application counterpart of unbindLogin, using type AP and the same MSG_ALL-to-NULL rule.
	 */
	public void unbindApplication(String executionClass, String application) throws SQLException{
		String sql;
		useMasterDB();
		if ( application.compareTo(MSG_ALL) == 0 )
		{
			sql = "sp_unbindexeclass '" + escapeLiteral(executionClass) + "'," +
				"'AP'," + "NULL";
		} else
		{
			sql = "sp_unbindexeclass '" + escapeLiteral(executionClass) + "'," +
				"'AP','" + escapeLiteral(application) + "'";
		}
		_conn.executeCommand(sql);
	}


	/**
	 * Application counterpart of bindLogin, with the same fourth argument taken from getName().
	 */
	public void bindApplication(String executionClass, String application) throws SQLException{
		String sql;
		useMasterDB();
		if ( application.compareTo(MSG_ALL) == 0 )
		{
			sql = "sp_bindexeclass '" + escapeLiteral(executionClass) + "'," + "'AP',"
				+ "NULL,'" + escapeLiteral(getName()) + "'";
		} else
		{
			sql = "sp_bindexeclass '" + escapeLiteral(executionClass) + "'," +
				"'AP','" + escapeLiteral(application) + "','" + escapeLiteral(getName()) + "'";
		}
		_conn.executeCommand(sql);
	}



	public void unbindProcedure(String executionClass, String database, String procedure) throws SQLException{
		// USE changes the connection's current database, and nothing here switches it back, so
		// later commands on this connection run in that database too.
		_conn.executeCommand(SQLs.getString("USE {0}", database));
		String sql = "sp_unbindexeclass '" + escapeLiteral(executionClass) + "'," +
			"'PR','" + escapeLiteral(procedure) + "'";
		_conn.executeCommand(sql);
	}


	public void bindProcedure(String execClass, String db, String proc) throws SQLException{
		// There is no MSG_ALL case for procedures, so proc is always escaped and quoted.
		_conn.executeCommand(SQLs.getString("USE {0}", db));
		String sql = "sp_bindexeclass '" + escapeLiteral(execClass) + "','PR','" + escapeLiteral(proc) + "','" + escapeLiteral(getName()) + "'";
		_conn.executeCommand(sql);
	}


    public Object[] getAttributes(){
        // Same order load reads: display name, priority, engine group.
        String[] attributeArr = new String[3];
        attributeArr[0] = getDisplayName();
        attributeArr[1] = getPriority();
        attributeArr[2] = getEngineGroup();
        return attributeArr;
    }
	public String getDisplayType(){
		return MessageText.getString("MSG_EXECUTION_CLASS_TYPE");
	}

	/**
	 * Doubles single quotes so the value can be placed inside a quoted SQL string literal.
	 */
	private static String escapeLiteral(String value) {
		// For example a'b becomes a''b, which stays inside the surrounding quotes.
		return value == null ? null : value.replace("'", "''");
	}

}
