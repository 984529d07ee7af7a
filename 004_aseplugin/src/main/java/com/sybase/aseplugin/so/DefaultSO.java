/*
 * Represents one database default object and keeps its catalog row in an attribute array indexed
 * by the DefaultsCtrSO column constants. The controller builds that row and passes it to load,
 * which derives the display creation date from the raw date, so slot 4 depends on slot 5 being
 * filled first. create, remove and reName build Transact-SQL from the owner, name and expression
 * and run it after switching to the object's database. referbyTable and referbyUserType list the
 * tables and user types bound to this default by matching its object id in the catalog.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.UserTypeBO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Dbvis Default SO
 * 
 */
public class DefaultSO extends ASEBaseCodeItemSO implements DateSorter{
	/**
	 * Row indexed by DefaultsCtrSO columns 1 to 5; index 0 is never filled. load keeps the
	 * caller's array itself, so later changes through setOwner or setAttribute are visible to
	 * whoever built it.
	 */
	private Object[] _attrs;

	private String _expression; // default expression

	static {
		// Assigns the inherited template name once, when the class is initialized and before any
		// instance exists.
		TMPL_DEFAULT_NAME = "default-name";
	}
	

	/**
	 * Construct
	 */
	public DefaultSO(ASConnection conn, String name, DatabaseSO db) {
		super(conn, name, db);
		setType("D");
		
		// Starts with an empty row of NUM_ATTRS+1 slots, so owner, id and date are null and the
		// creation date is an empty string until the controller calls load again with a real row.
		load(new String[DefaultsCtrSO.NUM_ATTRS+1]);
	}
	
	/**
	 * Load Default SO, used by CtrSO
	 */
	public void load(Object attrs[]) {
		_attrs = attrs;
		// Slot 4 is computed from the Date in slot 5: a null date stores an empty string, and a
		// row with crdate set stores a medium date and short time in the default locale.
		_attrs[4] = getCreationDate();
	}
	
	/*
	 * DateSorter interface
	 */
	public final Date getDate(int colid){
		// Reads slot 5 whatever colid is; anything there other than a Date or null throws
		// ClassCastException.
		return (Date)_attrs[5];
	}		
	
	/**
	 * return default owner
	 */
	public final String getOwner(){
		return (String)_attrs[3];
	}
	
	/**
	 * Set owner
	 */
	public final void setOwner(String owner){
		_attrs[3] = owner;
	}
	
	/**
	 * return default creation date
	 */
	public final String getCreationDate(){
		Date date = getDate(0);
		if (date == null){
			return "";
		}
		else{			
			return DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.SHORT).format(date);
		}
	}	

	/**
	 * return default id
	 */	
	public final String getObjectID(){
		return (String)_attrs[2];
	}
	
	/***
	 * Get Attributes of default object property
	 */
	public Object[] getAttributes() {
		return _attrs;
	}
	
	/***
	 * Set the attribute
	 */
	public void setAttribute(int colid, Object value) 
	{
		// Stores the string form of value, so a null value throws NullPointerException.
		_attrs[colid] = value.toString();
	}	
	
    /**
     * set default expression
     */
    public void setExpression(String expression){
    	_expression = expression;
    }
    
    /**
     * return default expression
     */
    public final String getExpression(){
    	return _expression;
    }
    
	/**
	 * Remove the default
	 */
	public void remove() throws SQLException {
		useDB();
		_conn.executeCommand(getRemoveCode());
	}
	
	/**
	 * Get the code to remove this default
	 */
	public String getRemoveCode() {
		return SQLs.getString("drop default {0}.{1}", getOwner(), getName());
	}

	
	/**
	 * Create this default
	 */
	public void create() throws SQLException {
		useDB();
		String code;
		// A row loaded from the catalog has both owner and name, so the statement is built from
		// the expression; a freshly constructed object has no owner yet and falls back to the
		// stored SQL text.
		if (getOwner()!=null && getName()!=null){
			code = SQLs.getString(
				"create default {0}.{1}\n"
				+ "as\n"
				+ "{2} ",
				getOwner(), 
				getName(),
				getExpression());			

			_conn.executeCommand(code);
		}
		else{	// otherwise use the SQL text
			 _conn.executeCommand(getSQLText());
		}
	}

		
	/**
	 * Produces creation text with the owner-qualified template name and the literal word
	 * default_expression in place of a real expression.
	 */
	public String getTemplateText(){
		String text = "create default " + getTemplateOwnerDotName() + "\n";
		text += "as\n";
		text += "default_expression";
		return text;
	}	
	/**
	 *Find DefaultSO
	 */
	public DefaultSO findObject() throws SQLException {
		DefaultsCtrSO ctr = new DefaultsCtrSO(getConnection(), getDatabaseSO());
		// Matches this owner and name as like patterns and orders by name; a % or _ in either acts
		// as a wildcard, the first match is returned, and null when nothing matches.
		List defaults = ctr.open(DefaultsCtrSO.COL_NAME, 
									new Object[] { getOwner(), getName() });
		return defaults.isEmpty() ? null : (DefaultSO)defaults.get(0);
	}
	
	public boolean reName(String oldName,String newName)throws SQLException{
		useDB();
		// The rename runs while impersonating the owner; the finally block resets setuser even
		// when sp_rename fails, and any SQLException still propagates, so the method never returns
		// false.
		setUser();
		try {
			_conn.executeCommand(SQLs.getString("exec sp_rename ''{0}'', ''{1}''",quoteLiteral(oldName),quoteLiteral(newName)));
		} finally {
			_conn.executeCommand("setuser ");
		}
		return true;
	}
	
    public void setUser() throws SQLException{
    	_conn.executeCommand(SQLs.getString("setuser ''{0}''", quoteLiteral(getOwner())));
    }
    
    private static String quoteLiteral(Object value){
    	// Doubles single quotes so a value such as it's becomes it''s inside the quoted SQL
    	// literal.
    	return String.valueOf(value).replace("'", "''");
    }
    
    /**
     * Return the ref by table
     */
    public Vector referbyTable()throws SQLException{
    	Vector out = new Vector();
    	ImageIcon image = TableBO.TABLE_ICON; 
    	// The object id goes in unquoted as a number; distinct collapses a table with several
    	// columns bound to this default into one row of table name and owner.
    	getRSet().open(
    			SQLs.getString("select distinct O.name, U.name "
								+ "from {0}.dbo.syscolumns C, {0}.dbo.sysobjects O, {0}.dbo.sysusers U "
								+ "where ( O.type = ''U'' "
								+ "or O.type = ''S'') "
								+ "and O.uid = U.uid "
								+ "and C.id = O.id "
								+ "and C.cdefault = {1}",							
								getDatabaseName(), getObjectID()));					
    	
		// loop user table column and add in vector
		while(getRSet().getNextRow()){
			// Each result row becomes a two-element Vector: a label with the table icon and table
			// name, then the owner name.
			Vector v = new Vector();
			v.addElement(new JLabel(getRSet().getColumnString(1), image,SwingConstants.CENTER));
			v.addElement(getRSet().getColumnString(2));
			out.addElement(v);
		}
		getRSet().close();		
		return out;
    }
    
    /**
     * Return the reference user type;
     */
    public Vector referbyUserType()throws SQLException{
    	Vector out = new Vector();
    	ImageIcon image = UserTypeBO.UDT_ICON;
    	// Finds user-defined types (usertype 100 and above) whose tdefault is this default's id;
    	// the join to p requires the base type row with the lowest usertype for the same storage
    	// type.
    	getRSet().open(
    			SQLs.getString("select t.name, b.name "
								+ "from {0}.dbo.systypes t, {0}.dbo.sysusers b, {0}.dbo.systypes p "
								+ "where t.uid = b.uid "
								+ "and t.usertype >= 100 "
								+ "and t.type = p.type "
								+ "and p.usertype = (select min(usertype) from {0}.dbo.systypes where type = t.type ) "
								+ "and t.tdefault = {1}", 
								getDatabaseName(), getObjectID()));
		
		// loop user type column and add in vector
		while(getRSet().getNextRow()){
			Vector v = new Vector();
			v.addElement(new JLabel(getRSet().getColumnString(1), image, SwingConstants.CENTER));
			v.addElement(getRSet().getColumnString(2));
			out.addElement(v);
		}
		getRSet().close();		
		return out;
    }
    
    public String getFullyQualifiedName(){
    	return getDatabaseName() + "." + getOwner() + "." + getName();
    }
    
	/***
	 * Get the print type
	 */
	public String getDisplayType() {
		return ASEUtils.getString("MSG_DEFAULT_TYPE");
	}	
}
