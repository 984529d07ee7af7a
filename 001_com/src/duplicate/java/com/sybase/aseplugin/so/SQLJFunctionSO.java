package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;

/**
 * SQLJFunctionSO represents SQLJ Function(sqljfunction) SchemaObject
 */
public class SQLJFunctionSO extends ProcedureSO {
	/**
	 * Column index in each row that open() reads; matches the select list order name, owner_name,
	 * creation_date, object_id.
	 */
	public static final String SQLJF_NAME = "sqljfunction-name";
	public static final int ATTR_NAME = 1;
	public static final int ATTR_OWNER = 2;
	/**
	 * Positions in the array from getAttributes(); index 0 holds the owner-qualified name.
	 */
	public static final int ATTR_CREATION_DATE = 3;

    public static final int NAME = 0;

	// columns returned from a result set
    private int COL_OWNER = 1;
    private int COL_CREATION_DATE = 2;
	private int COL_ID = 3;

	private String _displayName;
	private String _password;
	private String _owner;
	private String _creationDate;
	private String _sqljfID = ""; // object id from sysobjects
  private String _externalName = ""; // external name
	private String _returnType = ""; // return type

	/**
	* Creates a sqljfunction object with the given name
	* in the given database.
	*/
  public SQLJFunctionSO(ASConnection conn, String name, DatabaseSO parent) {
		super(conn, name, parent);
  }

	/**
	* Loads information for the SQLJFunction.
	* 
	* @param properties is a String array holding one result set row
	*        describing a SQLJFunction (name, owner, creation date, id).
	*/
  public void load(Object properties) {
		// Expects a String array with at least four entries in the column order above.
		String[] props = (String[]) properties;
		_owner = props[COL_OWNER];
		_creationDate = props[COL_CREATION_DATE];
		_sqljfID = props[COL_ID];
	}

	/**
	* Creates a new SQLJFunction by executing the stored SQL text
	* in the function's database.
	*/
  public void create() throws SQLException {
		// Switches to this function's database first so the stored text is run there.
		useDB();
		_conn.executeCommand(_sqlText);
  }

	/**
	* Drops this SQLJFunction from its database.
	*/
  public void remove() throws SQLException {
		useDB();
		String drop = SQLs.getString("drop func {0}", getName());
		_conn.executeCommand(drop);
  }
	
	/**
	* Returns the owner of the sqljfunction.
	*/
	public String getOwner () {
		return _owner;
	}	

	/**
	* Returns creation date of the sqljfunction.
	*/
	public String getCreationDate () {
		return _creationDate;
	}	

	/**
	* Returns the type of a database object
	*/
  public String getSQLType() {
		return MessageText.getString("MSG_SQLJ_FUNCTION_TYPE");
	}
	
	/**
	* Returns the attributes of a sqljfunction object.
	*/
	public Object [] getAttributes () {
		// Order must stay in step with the ATTR_ constants.
		return new String [] {
			this.getNameWithOwner(),
			this.getName(),
			this.getOwner(),
			this.getCreationDate()
		};
	}

	/*
 	 * Return SQL commands to get the define of this sqljfunction object
 	 */
  public String getCode() throws SQLException {
    // Uses the id set by load(); it is "" until load() runs.
    return Utility.getCode(getConnection(), getDatabaseName(), _sqljfID);
  }

	/**
	* Local implementation of getTemplateText
	* 
	* @return SQL statement template
	*/
  public String getTemplateText(){
    // The name is the SQLJF_NAME placeholder, for the user to replace.
    StringBuffer buff = new StringBuffer("create function ").append(SQLJF_NAME).append('\n');
		buff.append(" ([sql_parameter_name sql_datatype \n").append("[( length)| (precision[, scale])] \n");
		buff.append("[, sql_parameter_name sql_datatype \n").append("[( length ) | ( precision[, scale]) ]] \n");
		buff.append("...]) \n").append("returns sql_datatype \n").append("[( length)| (precision[, scale])] \n");
    buff.append(" [modifies sql data]  \n").append("[returns null on null input | ").append(" \n");
    buff.append("called on null input] \n").append("[deterministic | not deterministic] \n");
		buff.append("[exportable] \n").append("language java \n").append("parameter style java \n");
		buff.append("external name 'java_method_name \n");
		buff.append("[([java_datatype[ {, java_datatype } \n ...]])]' \n"); 
    return buff.toString();
  }
	
	/**
	* Returns the fully qualified name including database name and owner
	* for sqljfunction.
	*/
	public String getFullyQualifiedName () {
		// Before load() the owner is null, so the result reads "db.null.name".
		return new StringBuffer().append(this.getDatabaseName()).append(".")
			.append(this._owner).append(".").append(this.getName()).toString();
	}

	/**
	* Set the external name for the sqljfunction.
	*/ 
	public void setExternalName (String extName) {
		_externalName = extName;
	}

	/**
	* Get java.method name
	* 
  */
	public String getExternalName () {
		return _externalName;
	}	

	/**
	* Set return type for the sqljfunction
  */
	public void setReturnType (String type) {
		_returnType = type;
	}	

	/**
	* Get return type
	* 
  */
	public String getReturnType () {
		return _returnType;
	}	

/**
	* Rename the sqljfunction
  * @param oldName - the current name
  * @param newName - the new name
  * @return true after the name is changed
  */
  public boolean reName(String oldName, String newName) 
  throws SQLException {
		useDB();
    // Runs after useDB() so the user switch and rename apply in the function's database.
    Utility.setUser(getConnection(), this._owner);
    // rename sqljfunction
    String cmd = SQLs.getString("sp_rename ''{0}'', ''{1}''", 
                               escapeLiteral(oldName), escapeLiteral(newName));
    _conn.executeCommand(cmd);
    // Reached only if the command did not throw, so a failed rename leaves the local name
    // unchanged.
    setName(newName);

    // Always true; failures surface as SQLException.
    return true;
  }

	/**
	* Doubles single quotes so the value can be placed inside a
	* quoted SQL string literal.
	*/
	private static String escapeLiteral(String value) {
		// Null is returned as null, not escaped.
		if (value == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// For example, O'Brien becomes O''Brien.
			if (c == '\'') {
				sb.append('\'');
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	* Returns the object id of a sqljfunction object.
	*/
	public String getObjectID () {
		return _sqljfID;
	}	

	/**
	* This method gets the displayable name for the 
	* sqljfunction object type.
	* 
	* @return String
	*/
	public java.lang.String getDisplayType() {
		return MessageText.getString("MSG_SQLJ_FUNCTION_TYPE");
	}

}
