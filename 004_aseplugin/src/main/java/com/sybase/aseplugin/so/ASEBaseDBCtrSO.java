/*
 * Base for database-level containers that list objects through open with optional criteria.
 * Because getOwner is always null, the inherited enableDelete reduces to the read-only check, and
 * create availability mirrors delete availability.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;

public abstract class ASEBaseDBCtrSO extends ASEBaseDBItemSO implements SOCtrInterface{
	
	//API methods required by plugin
	
	public abstract List open(int fetchDir, Object[] criteria) throws SQLException;
	
	public ASEBaseDBCtrSO(ASConnection conn, DatabaseSO parent){
		super(conn, null, parent);
	}
	
	public Object[] getAttributes(){
		return null;
	}
	
	public final String getOwner(){
		return null;
	}
	
	public final List open(int fetchDir) throws SQLException{
		return open(fetchDir, null);
	}
	
	public boolean enableCreate(){
		return enableDelete();
	}
	
	public boolean includeCreate(){
		return includeDelete();
	}

}
