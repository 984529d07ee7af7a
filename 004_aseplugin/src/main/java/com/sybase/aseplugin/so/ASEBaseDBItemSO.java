/*
 * Gives every object inside a database its DatabaseSO, through which it switches databases, reads
 * owners and checks read-only and archive state. Create and delete are hidden in archive databases
 * and disabled in read-only ones.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;

/*
  Base SO class for all objects that are in a db.
 */
public abstract class ASEBaseDBItemSO extends ASEBaseItemSO implements SODBItemInterface, SOOwnedItemInterface{
	
	protected DatabaseSO _databaseSO;
	String _currentUser = "";
	
	public ASEBaseDBItemSO(ASConnection conn, String name, DatabaseSO parent){
		super(conn, name);
		_databaseSO = parent;
	}
	
	public final DatabaseSO getDatabaseSO(){
		return _databaseSO;
	}
	
	public final String getDatabaseName(){
		return _databaseSO.getName();
	}
	
	public final void useDB() throws SQLException{
		_databaseSO.useDB();
	}
	
	//API methods required by plugin
	
	public String getOwner(){
		return null;
	}
	
	public void setOwner(String o){}
	
	/**
	 * Cached once non-empty. The value starts as the login name, then sp_helpuser runs in this
	 * database and the value is replaced by the user name whose login matches. A SQLException is
	 * swallowed and whatever was set so far is returned, so a failed login lookup leaves it empty
	 * and the next call retries.
	 */
	public String getCurrentUser(){
		if(_currentUser.equals("")){
			try{
				_currentUser = getConnection().getCurrentUser();
				useDB();
				getRSet().open("exec sp_helpuser ");
				while(getRSet().getNextRow()){
					if (getRSet().getColumnString("Login_name").equals(getConnection().getCurrentUser()))
						_currentUser = getRSet().getColumnString("Users_name");
				}
				getRSet().close();
			}
			catch(SQLException e){}
		}
		return _currentUser;
	}
	
	public final String getNameWithOwner(){
		if ((getOwner() == null) || (getOwner().isEmpty()) || getOwner().equals("%"))
			return getName();
		else
			return getName() + " (" + getOwner() + ")";
	}
	
	public final List<String[]> getOwnerList() throws SQLException{
		return _databaseSO.getOwnerList();
	}
	
	public boolean includeCreate(){
		return !isInArchiveDB();
	}
	
	public boolean includeDelete(){
		return !isInArchiveDB();
	}
	
	public boolean enableCreate(){
		return !isInReadOnlyDB();
	}
	
	/**
	 * Example: an object owned by dbo in a writable database is deletable when the current user is
	 * dbo or the login has the sa role. A null owner is always deletable unless the database is
	 * read-only.
	 */
	public boolean enableDelete(){
		if (!isInReadOnlyDB()){
			//If the Owner is null
			if (this.getOwner() == null){
				return true;
			}
			else {
				//If the current owner is same as the connected user or if the current user has sa role
				if (this.getOwner().equals(getCurrentUser()) || getConnection().hasSARole()){
					return true;
				}
				else{
					return false;
				}							
			}
		}
		
		return false;
	}
	
	//API helper method
	
	public final boolean isInReadOnlyDB(){
		return _databaseSO.getOption("DB_OP_READ_ONLY");
	}
	
	public final boolean isInArchiveDB(){
		return _databaseSO.isArchiveDB();
	}

}
