/*
 * Stands for one connection cache of the EJB server reached through the ASConnection. There are
 * two paths. On the create path, callers fill description, DLL name, server, user and password
 * through the setters, and createConnectionCache builds a new JConnectionCache in the repository,
 * attaches it to the server and saves. On the remove path, removeConnectionCache acts on the live
 * cache handed in by setConnectionCache, as EJBCachesCtrSO.open does. The generic create, remove
 * and load do nothing, so calls driven by a container leave the server untouched.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.jaguar.management.JConnectionCache;

import java.sql.SQLException;

/**
 * This class represents an EJB server connection cache.
 */
public class EJBCacheSO extends ASEBaseItemSO{

	/**
	 * Set only by setConnectionCache; removeConnectionCache works on this object, not on the name
	 * or the setter fields.
	 */
	private JConnectionCache _jconnectioncache;
	
	private String _description;
	private String _dllName;
	private String _serverName;
	private String _userName;
	private String _password;

	/**
	 * Constructor.
	 */
	public EJBCacheSO(ASConnection conn, EJBCachesCtrSO parent) {
		super(conn, parent);
	}

	/**
	 * Constructor.
	 */
	public EJBCacheSO(ASConnection conn, String name, EJBCachesCtrSO parent){
		super(conn, name, parent);
	}

	/**
	 * Return object level 0 attributes. Level 0 attributes must be always
	 * present for any IT aggregated by containers.
	 */
	public Object[] getAttributes() {
		return new String[]{getName()};
	}

	/**
	 * Load attributes.
	 */
	public void load(String attributes[]) {
	}
	
	/**
	 * Does nothing; see createConnectionCache().
	 */
	public void create() throws SQLException {
	}

	/**
	 * Does nothing; see removeConnectionCache().
	 */
	public void remove() throws SQLException {
	}
	
	/**
	 * Create connection cache.
	 */
	public void createConnectionCache() throws Exception{			
			// The cache takes this item's name and is built against the repository; the conlib
			// name is fixed to JDBC, while the DLL name comes from setDLLName.
			JConnectionCache jconnectioncache = new JConnectionCache(getName(), getConnection().getJaguarRepository());
			jconnectioncache.setDescription(_description);
			jconnectioncache.setConlibDLL(_dllName);
			jconnectioncache.setConlibName("JDBC");
			jconnectioncache.setUserName(_userName);
			jconnectioncache.setPassword(_password);
			jconnectioncache.setRemoteServerName(_serverName);		
			// The repository is saved only after the cache is attached to the server, so an
			// exception in any earlier step leaves save uncalled.
			getConnection().getEJBServerReference().addConnectionCache(jconnectioncache);
			getConnection().getJaguarRepository().save(); 
	}

	/**
	 * Remove connection cache.
	 */
	public void removeConnectionCache() throws Exception{
		try{
			// Removal order is repository first, then server, then save.
			getConnection().getJaguarRepository().removeConnectionCache(_jconnectioncache);
			getConnection().getEJBServerReference().removeConnectionCache(_jconnectioncache);
			getConnection().getJaguarRepository().save(); 
		}
		catch(java.lang.NullPointerException nex)
		{			
		}			
	}
	
	public void setConnectionCache(JConnectionCache jconnectioncache) {		
		_jconnectioncache=jconnectioncache; 
	}
	
	public JConnectionCache getConnectionCache() {
		return _jconnectioncache; 		
	}	
	
	public String getDescription() { return _description; }
	public String getDLLName() { return _dllName; }
	public String getServerName() { return _serverName; }
	public String getUserName() { return _userName; }
	public String getPassword() { return _password; }
	
	public void setDescription(String description) { _description = description; }
	public void setDLLName(String dllname) { _dllName = dllname; }
	public void setServerName( String servername ) { _serverName = servername; }
	public void setUserName( String username ){ _userName = username; }
	public void setPassword( String password ) { _password = password; }
	public void saveRepository() throws Exception{
		getConnection().getJaguarRepository().save();		
	}
}
