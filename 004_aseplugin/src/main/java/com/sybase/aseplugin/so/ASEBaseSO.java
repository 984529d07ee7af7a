/*
 * Holds the connection and name shared by all plugin objects. It also holds one result set per
 * object, created lazily on the first getRSet and reused by every query the object runs.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;

abstract class ASEBaseSO implements SOInterface {
	
	protected ASConnection _conn = null;
	private String _name;
	private ASResultSet _rset = null;
	
	public ASEBaseSO(){}
	
	public ASEBaseSO(ASConnection conn){
		_conn = conn;
	}
	
	public ASEBaseSO(ASConnection conn, String name){
		_conn = conn;
		_name = name;
	}
	
	public final ASConnection getConnection(){
		return _conn;
	}
	
	public final ASResultSet getRSet(){
		if (_rset == null)
			_rset = new ASResultSet(_conn);
		return _rset;
	}
	
	/**
	 * The result set is rebuilt so it never refers to the old connection.
	 */
	public final void setConnection(ASConnection conn){
		_conn = conn;
		_rset = new ASResultSet(_conn);
	}
	
	public final String getName(){
		return _name;
	}
	
	public final void setName(String name){
		_name = name;
	}

}
