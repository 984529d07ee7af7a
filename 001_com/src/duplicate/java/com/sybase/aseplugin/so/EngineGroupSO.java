/*
 * Models a server engine group and turns its engine list into stored-procedure calls and catalog
 * queries. The group's engines are held as one colon-separated string, set by the (connection,
 * name, numbers) constructor or by setEngineNumber. getEngineNumbers splits that string, and
 * create and remove work from the split; getEngineList reads the stored list back from
 * sysattributes. Queries share the inherited _rset, and each method opens and closes it in turn,
 * so only one is in flight at a time. Commands go through _conn.executeCommand. The attribute
 * array holds either {name, numbers} or a raw sysengines row passed in by
 * EngineGroupsCtrSO.getAnyEngine.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JLabel;

/**
 * An EngineGroup
 * 
 */
public class EngineGroupSO extends ASEBaseItemSO {
	/**
	 * Names of the two built-in groups; getExecutionClasses compares the display name with them to
	 * append EC1 to EC3 at fixed priorities.
	 */
	public static final String ANYENGINE      = "ANYENGINE";
	public static final String LASTONLINE     = "LASTONLINE";
	public static final String PRIORITY_HIGH  = "HIGH";
	public static final String PRIORITY_MEDIUM= "MEDIUM";
	public static final String PRIORITY_LOW   = "LOW";
	public static final String EC1            = "EC1";
	public static final String EC2            = "EC2";
	public static final String EC3            = "EC3";

	/**
	 * Indexes into the {name, engine numbers} array built by the three-argument constructor.
	 */
	public static final int COL_NAME          = 0;
	public static final int COL_ENGINE_NUMBER = 1;

	/**
	 * Indexes into a raw sysengines row (engine, status, affinitied, starttime), the column order
	 * getAnyEngine passes in.
	 */
	public static final int ATTR_ENGINE_NUMBER    = 0;
	public static final int ATTR_ENGINE_STATUS    = 1;
	public static final int ATTR_ENGINE_AFFINITIED= 2;
	public static final int ATTR_ENGINE_START_TIME= 3;

	/**
	 * Either {name, trimmed engine numbers} or the caller's row array; stays null after the
	 * connection-only constructor.
	 */
	private Object[] _attrs;
	/**
	 * Colon-separated engine numbers such as "0:1:3"; null unless the three-argument constructor
	 * or setEngineNumber has set it.
	 */
	private String   _engineNumber;


	public EngineGroupSO(ASConnection conn){
		super(conn);
	}

	// used by GetAnyEngine
	public EngineGroupSO(ASConnection conn, SOCtrInterface ctr, String[] attrs){
		super(conn,ctr);
		// The array is stored as given, not copied, so setAttribute writes are seen by whoever
		// else holds it; _engineNumber stays null on this path.
		_attrs = attrs;
	}


	public EngineGroupSO(ASConnection conn, String egName, String engineNumbers){
		super(conn, egName);
		// engineNumbers must be non-null, and only its outer whitespace is trimmed, so spaces
		// after inner colons survive into the tokens from getEngineNumbers.
		_engineNumber = engineNumbers.trim();

        String[] tmp = {egName,  _engineNumber };
        _attrs = tmp;

	}

    public Object[] getAttributes(){
        return _attrs;
    }

	public Object getAttribute(int i){
		return _attrs[i];
	}


	/**
	 * The index must lie inside whichever array the constructor stored; the write is made in
	 * place.
	 */
	public void setAttribute(int i, Object attr){
		_attrs[i] = attr;
	}
    
	/**
	 * Issues one sp_addengine per token, e.g. numbers "0:2" and name G give sp_addengine 0, 'G'
	 * and then sp_addengine 2, 'G'. A failing call throws and stops the loop, and the engines
	 * already added stay added. With no tokens, no command runs.
	 */
	public void create() throws SQLException {
		Object[] enginenumbers = getEngineNumbers();
		for(int i=0;i<enginenumbers.length;i++) {	
			String sql = SQLs.getString("sp_addengine {0}, ''{1}''", enginenumbers[i], escapeLiteral(getName()));
			_conn.executeCommand(sql);
		}
	}


	/**
	 * Mirror of create using sp_dropengine, with the same token order and the same stop on the
	 * first failure.
	 */
	public void remove() throws SQLException {
		Object[] enginenumbers = getEngineNumbers();
		for(int i=0;i<enginenumbers.length;i++) {
			//Drop engine using sp_dropengine
			String sql = SQLs.getString("sp_dropengine {0}, ''{1}''", enginenumbers[i], escapeLiteral(getName()));
			_conn.executeCommand(sql);
		}
	}


	public final String getEngineNumber() {
		return _engineNumber;
	}


	public final void setEngineNumber(String enginenumbers) {
		_engineNumber = enginenumbers;
	}


	/**
	 * StringTokenizer skips empty tokens, so "0::1" yields ["0","1"] and "" yields an empty array.
	 * Tokens are not trimmed. _engineNumber must be non-null here.
	 */
	public Object[] getEngineNumbers(){
		Object[] enginenumbers;
		ArrayList enginestemp = new ArrayList();
		String enginenumberstring = getEngineNumber();

		StringTokenizer st = new StringTokenizer(enginenumberstring, ":");
		while(st.hasMoreTokens()) {
			enginestemp.add(st.nextToken());
		}

		//Convert the list to an array
		enginenumbers=enginestemp.toArray();

		return enginenumbers;
	}


	/**
	 * True when at least one EG row (class 6, attribute 1) has object_cinfo equal to the
	 * quote-escaped name.
	 */
	public boolean exists() throws SQLException {
		boolean exists=false;
		// Check to see if EG of that name exists in the db
		String sql = SQLs.getString(
			"select * from master.dbo.sysattributes where class = 6 and " +
			"attribute = 1 and object_type = ''EG'' and object_cinfo = ''{0}'' ", 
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
	 * Retrieves all execution classes that are bound to engine-group and return a list of it
	 */
	public Vector getExecutionClasses() throws SQLException {
		String eclass = "";
		String egname="";
		Vector lstExecClass = new Vector();
		//Retrieve all execution-classes which are bound to an engine-group
		String sql = SQLs.getString(
			"select object_cinfo, substring(char_value,1, char_length(char_value)-1) from master.dbo.sysattributes "+
			"where class = 6 and attribute = 2 and object_type = ''UC'' and charindex(''{0}'', char_value) > 0 ", 
			escapeLiteral(getName()));

		// charindex matches every UC row whose char_value contains the group name anywhere, as a
		// substring. The substring() call drops the last character of char_value.
		_rset.open(sql);

		while(_rset.getNextRow()) {
			eclass = _rset.getColumnString(1).trim();
			egname = _rset.getColumnString(2).trim();

			/** keep the part of the value before the first ':' **/
			egname=egname.substring(0,egname.indexOf(":"));
			ExecutionClassSO execClass = new ExecutionClassSO(getConnection(), eclass);

			/* name, priority, engine group */
			String[] attrs = new String[3];
			attrs[0] = eclass;
			// The text before the first ':' lands in the second slot, which ExecutionClassSO.load
			// stores as the priority.
			attrs[1] = egname;
			attrs[2] = getDisplayName();
			execClass.load(attrs);
			lstExecClass.add(execClass);
		}
		_rset.close();

		//Small hack to display execution classes that automatically gets attached to some engine groups...
		// first execution class
		if(getDisplayName().equals(ANYENGINE)) {
			ExecutionClassSO execClass1 = new ExecutionClassSO(getConnection(), EC1);
			String[] attrs1 = new String[3];
			attrs1[0]=EC1;
			attrs1[1]=PRIORITY_HIGH;
			attrs1[2]=getDisplayName();
			execClass1.load(attrs1);
			lstExecClass.add(execClass1);


			ExecutionClassSO execClass12 = new ExecutionClassSO(getConnection(), EC2);
			String[] attrs12 = new String[3];
			attrs12[0]=EC2;
			attrs12[1]=PRIORITY_MEDIUM;
			attrs12[2]=getDisplayName();
			execClass12.load(attrs12);
			lstExecClass.add(execClass12);
		}

		// second execution class
		if(getDisplayName().equals(LASTONLINE)) {
			ExecutionClassSO execClass2 = new ExecutionClassSO(getConnection(), EC3);
			String[] attrs2 = new String[3];
			attrs2[0]=EC3;
			attrs2[1]=PRIORITY_LOW;
			attrs2[2]=getDisplayName();
			execClass2.load(attrs2);
			lstExecClass.add(execClass2);
		}

		return lstExecClass;
	}
    
    
	public Vector getEngineList() throws SQLException {
		String enginenumbers="";
		Vector data =new Vector();
		Vector vector;

		//Retrieve all engines belonging to the engine group
		String sql = SQLs.getString(
			"select object_cinfo, substring(char_value,1, char_length(char_value)-1), text_value from master.dbo.sysattributes " +
			"where class = 6 and attribute = 1 and object_type = ''EG'' and object_cinfo = ''{0}'' ", 
			escapeLiteral(getName()));

		_rset.open(sql);

		// When several rows match, the loop keeps only the last row's list; with no rows the
		// string stays empty.
		while(_rset.getNextRow()) {
			enginenumbers= _rset.getColumnString(2);			
		}
		_rset.close();

		//Replace ':' with ',' in enginenumbers
		String engine_str= enginenumbers.replace(':',',');

		//preprocessing of the enginenumbers to be included in the <<in>> statement
		if(engine_str.length()>0) {
			sql = SQLs.getString(
				"select engine, status, affinitied, convert(varchar, starttime, 100) from master.dbo.sysengines where engine in ({0}) ", 
				engine_str);

			_rset.open(sql);
			while(_rset.getNextRow()) {
				vector = new Vector();
				// Each row is a four-cell Vector: the engine number wrapped in a JLabel, then the
				// remaining columns as strings.
				vector.addElement(new JLabel(_rset.getColumnString(1))); //Engine Number
				vector.addElement(_rset.getColumnString(2));//Status
				vector.addElement(_rset.getColumnString(3));//Attached process
				vector.addElement(_rset.getColumnString(4));//EngineStart time  
				data.addElement(vector);
			}
			_rset.close();
		}
		return data;
	}



	public Vector getEngineSelectionList() throws SQLException {
		Vector vector;
		Vector data =new Vector();

		// Same four-cell row shape as getEngineList, but for every online engine whatever its
		// group.
		String sql = "select engine, status, affinitied, convert(varchar, starttime, 100) from master.dbo.sysengines where status = 'online'";
		_rset.open(sql);

		while(_rset.getNextRow()) {
			vector = new Vector();
			vector.addElement(new JLabel(_rset.getColumnString(1))); //Engine Number
			vector.addElement(_rset.getColumnString(2));//Status
			vector.addElement(_rset.getColumnString(3));//Attached process
			vector.addElement(_rset.getColumnString(4));//EngineStart time  
			data.addElement(vector);
		}
		_rset.close();
		return data;
	}



	public Vector getLastOnlineEngine() throws SQLException {
		Vector vector;
		Vector data =new Vector();

		// Cells go straight into data rather than into a row Vector. The result is a flat
		// four-element Vector for the highest-numbered online engine, or an empty one when no
		// engine is online.
		String sql = "select engine, status, affinitied, convert(varchar, starttime, 100) from master.dbo.sysengines " +
				"where status = 'online' and engine in " +
				"(select  max(engine) from master.dbo.sysengines where status = 'online') ";
		_rset.open(sql);

		while(_rset.getNextRow()) {
			data.addElement(new JLabel(_rset.getColumnString(1))); //Engine Number
			data.addElement(_rset.getColumnString(2));//Status
			data.addElement(_rset.getColumnString(3));//Attached process
			data.addElement(_rset.getColumnString(4));//EngineStart time  
		}
		_rset.close();
		return data;
	}



	/**
	 * Single-engine form of remove; engineNumber is embedded unquoted as the first argument.
	 */
	public void dropEngine(String engineNumber) throws SQLException {
		String sql = SQLs.getString("sp_dropengine {0}, ''{1}''",engineNumber, escapeLiteral(getName()));
		_conn.executeCommand(sql);
	}


	/**
	 * Single-engine form of create, with the same unquoted engine number.
	 */
	public void addEngine(String engineNumber) throws SQLException {
		String sql = SQLs.getString("sp_addengine {0}, ''{1}''",engineNumber, escapeLiteral(getName()));
		_conn.executeCommand(sql);
	}

	/**
	 * Doubles single quotes so the value can be placed inside a quoted SQL string literal.
	 */
	private static String escapeLiteral(String value) {
		// For example a'b becomes a''b, which then stays inside the surrounding quotes.
		return value == null ? null : value.replace("'", "''");
	}
    
}
