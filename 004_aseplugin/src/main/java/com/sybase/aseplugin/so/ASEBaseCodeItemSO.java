/*
 * Base for database objects whose definition is SQL code. Subclasses supply the object id and the
 * drop statement. remove runs the drop in the object's database, getCreateCode reads the stored
 * definition from the server, and getCodeForDBISQL joins both into one script. SQL to run on
 * create is kept in _sqlText through setSQLText.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;

public abstract class ASEBaseCodeItemSO extends ASEBaseDBItemSO implements SOCodeItemInterface {
	
	public static String TMPL_DEFAULT_NAME = "object-name";
	String _sqlText;
	
	//API method required by plugin
	
	public abstract String getObjectID();
	
	public abstract String getRemoveCode();	
	public abstract String getTemplateText();
	public abstract Object[] getAttributes();
	
	public ASEBaseCodeItemSO(ASConnection conn, String name, DatabaseSO parent){
		super(conn, name, parent);
	}
	
	public final void setSQLText(String sql){
		_sqlText = sql;
	}
	
	public final String getSQLText(){
		return _sqlText;
	}
	
	public void remove() throws SQLException{
		useDB();
		getConnection().executeCommand(getRemoveCode());
	}
	
    public String getCodeForDBISQL() throws SQLException{
        
        StringBuffer codeForDBISQL = new StringBuffer();
        codeForDBISQL.append("/*This operation is being done in a transaction. \nMake sure db option \'ddl in tran\' is turned on.*/\n");
        codeForDBISQL.append("begin tran \n");
        codeForDBISQL.append(getRemoveCode());
        codeForDBISQL.append("\ngo\n");
        codeForDBISQL.append(getCreateCode());
        codeForDBISQL.append("\ngo\n");
        codeForDBISQL.append("if @@error = 0 \n");
        codeForDBISQL.append("    commit tran \n");
        codeForDBISQL.append("else \n");
        codeForDBISQL.append("    rollback tran");
        codeForDBISQL.append("\ngo\n");
        
        return codeForDBISQL.toString();
    }
	
	public String getCreateCode() throws SQLException{
		return Utility.getCode(getConnection(), getDatabaseName(), getObjectID());
	}
		
	/**
	 * Example: no owner and name t1 give [owner.]t1, while owner dbo and an empty name give dbo.
	 * followed by TMPL_DEFAULT_NAME.
	 */
	public String getTemplateOwnerDotName() {
	    String owner = "";
	    String name = "";
	    
	    if (getOwner() == null || getOwner().length() == 0) {
	        owner = "[owner.]";
	    } else {
	        owner = getOwner() + ".";
	    }
	    
	    if (getName() == null || getName().length() == 0) {
	        name = TMPL_DEFAULT_NAME;
	    } else {
	        name = getName();
	    }
	    
	    return owner + name;
	}

}
