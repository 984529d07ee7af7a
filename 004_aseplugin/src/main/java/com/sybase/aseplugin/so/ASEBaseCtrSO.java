/*
 * Base for container nodes without a database that list child items through open. _headings and
 * _data are left for subclasses to fill, and getAttributes always returns null.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.util.List;

abstract class ASEBaseCtrSO extends ASEBaseItemSO implements SOCtrInterface{
	
	protected String[] _headings;
	protected List _data;
	
	public ASEBaseCtrSO(ASConnection conn){
		super(conn);
	}
	
	public ASEBaseCtrSO(ASConnection conn, SOItemInterface parent){
		super(conn, parent);
	}
	
	public Object[] getAttributes(){
		return null;
	}
	
	//API methods required by plugin	
	
	public abstract List open(int fetchDir, Object[] criteria) throws Exception;

}
