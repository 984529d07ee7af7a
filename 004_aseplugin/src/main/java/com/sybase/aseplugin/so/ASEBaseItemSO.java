/*
 * Root of the item hierarchy below connection level. It keeps the parent link and a free-form type
 * string and gives permissive defaults for the plugin API: everything is enabled and included,
 * remove and create do nothing, duplicate returns null, and findObject returns null so exists is
 * false. Subclasses override what applies. Shared helpers switch databases with USE and check
 * names through Utility.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;

public abstract class ASEBaseItemSO extends ASEBaseSO implements SOItemInterface {
	
	private SOItemInterface _parent;
	private String _type;	
	
	public ASEBaseItemSO(){}
		
	public ASEBaseItemSO(ASConnection conn){
		super(conn);
	}
	
	public ASEBaseItemSO(ASConnection conn, SOItemInterface parent){
		super(conn);
		_parent = parent;
	}
	
	public ASEBaseItemSO(ASConnection conn, String name){
		super(conn, name);
	}
	
	public ASEBaseItemSO(ASConnection conn, String name, SOItemInterface parent){
		super(conn, name);
		_parent = parent;
	}
		
	public final SOItemInterface getParent(){
		return _parent;
	}
	
	/**
	 * Requires a parent; on a top-level item this throws NullPointerException.
	 */
	public final SOItemInterface getGrandParent(){
		return getParent().getParent();
	}
	
	//API methods required by plugin
	
	public boolean enableDelete(){
		return true;
	}
	
	public boolean includeDelete() {
		return true;
	}
	
	public boolean enableCreate(){
		return true;
	}
	
	public boolean includeCreate(){
		return true;
	}
	
	public void remove() throws SQLException{}
	
	public void create() throws SQLException{}
	
	/**
	 * When the version string is at or after 15 in string order, the listed object kinds pass
	 * false as the last Utility.hasValidName argument and all others pass true. Older servers
	 * always pass true.
	 */
	public boolean hasValidName() throws SQLException{
		if( _conn.getVersion().compareTo("15") >= 0 ){
			if( this instanceof TableSO ||
				this instanceof ColumnSO ||
				this instanceof IndexSO ||
				this instanceof ViewSO ||
				this instanceof UserTypeSO ||
				this instanceof TriggerSO ||
				this instanceof DefaultSO ||
				this instanceof RuleSO ||
				this instanceof CheckConstraintSO ||
				this instanceof UniqueConstraintSO ||
				this instanceof StoredProcedureSO ||
				this instanceof JavaJarSO ||
				this instanceof SQLJFunctionSO ||
				this instanceof SQLJProcedureSO ||
				this instanceof KeySO ){
				return Utility.hasValidName(_conn, getName(), false);
			}
			else
				return Utility.hasValidName(_conn, getName(), true);
		}
		else
			return Utility.hasValidName(_conn, getName(), true);
	}
	
	public String getDisplayName(){
		return getName();
	}
	
	public String getFullyQualifiedName(){
		return getName();
	}
	
	/**
	 * Reads slot i of the array from getAttributes, so i must be within its bounds.
	 */
	public Object getAttribute(int i){
		return getAttributes()[i];
	}
	
	public void setAttribute(int i, Object v){}
	
	public final String getType(){
		return _type;
	}
	
	public final void setType(String t){
		_type = t;
	}
	
	//API helper method 
	
	public String getCurrentUser(){
		return Utility.getCurrentUser(_conn);
	}
	
	/**
	 * Runs USE on the shared connection, which changes the current database for every later
	 * command on it.
	 */
	public void useDB(String db) throws SQLException{
		_conn.executeCommand(SQLs.getString("USE {0}", db));	  
	}
	
	public void useMasterDB() throws SQLException{
		useDB("master");
	}
	
	/**
	 * Relies on findObject, so without an override this is always false.
	 */
	public boolean exists() throws SQLException{
		return (findObject() != null);
	}
	
	public SOItemInterface findObject() throws SQLException{
		return null;
	}
	
	public String getDisplayType() {
		return "";
	}
	
	public boolean scheduleSQL(){
		return true;
	}
	
	public SOItemInterface duplicate(){
		return null;
	}

}
