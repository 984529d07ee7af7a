/*
 * Base for objects that belong to a table. It takes the database from the parent table, so parent
 * must not be null, and reads the table's name, owner and object id through it. Deletion is also
 * hidden for system tables.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

public abstract class ASEBaseTableItemSO extends ASEBaseDBItemSO implements SODBItemInterface{
	
	protected TableSO _tableSO;
	
	public ASEBaseTableItemSO(ASConnection conn, String name, TableSO parent){
		super(conn, name, parent.getDatabaseSO());
		_tableSO = parent;
	}
	
	public final TableSO getTableSO(){
		return _tableSO;
	}
	
	public final String getTableName(){
		return _tableSO.getName();
	}
	
	public final String getTableOwner(){
		return _tableSO.getOwner();
	}
	
	public final String getTableObjectID(){
		return _tableSO.getTableObjectID();
	}
	
	public boolean includeDelete(){
		return !(isInArchiveDB() || _tableSO.isSystemTable());
	}

}
