/*
 * Base for containers under a table that list their items through open, with or without criteria.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;

public abstract class ASEBaseTableCtrSO extends ASEBaseTableItemSO implements SOCtrInterface{
	
	public ASEBaseTableCtrSO(ASConnection conn, TableSO parent){
		super(conn, null, parent);
	}
	
	public final Object[] getAttributes(){
		return null;
	}
	
	public final String getOwner(){
		return null;
	}
	
	public final List open(int fetchDir) throws SQLException{
		return open(fetchDir, null);
	}
	
	//API method required by plugin
	
	public abstract List open(int fetchDir, Object[] criteria) throws SQLException;
	
	/**
	 * System tables never allow create. Otherwise the inherited enableDelete applies, and since
	 * getOwner is null here that reduces to the database not being read-only.
	 */
	public boolean enableCreate(){
		if(_tableSO.isSystemTable())
			return false;
		else
			return enableDelete();
	}
	
	public boolean includeCreate(){
		return includeDelete();
	}

}
