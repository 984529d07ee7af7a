/*
 * Holds the settings of one XA connection cache of an EJB server and, through createXA, registers
 * them with the server. The setters fill the fields, and createXA copies them into a new
 * JConnectionCache, adds it to the server reference of the connection and saves the repository.
 * The cache that already exists on the server is kept apart: the container sets it through
 * setConnectionXA, and createXA neither reads nor sets it.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.jaguar.management.JConnectionCache;

import java.sql.SQLException;

/**
 * An XA resource of an EJB server: a connection cache of the server marked as an XA resource,
 * with the database and the open and close strings of its XA connections.
 */
public class EJBXASO extends ASEBaseItemSO {

	/**
	 * The server's existing cache for this resource; it stays null until setConnectionXA is
	 * called.
	 */
	private JConnectionCache _jconnectioncache;

	/**
	 * The settings that createXA passes on unchanged; any left unset are handed to the cache as
	 * null.
	 */
	private String _description;
	private String _dllName;
	private String _serverName;
	private String _userName;
	private String _password;
	private String _dbName;
	private String _openString;
	private String _closeString;

	public EJBXASO(ASConnection conn, EJBCachesCtrSO parent) {
		super(conn, parent);
	}

	public EJBXASO(ASConnection conn, String name, EJBCachesCtrSO parent) {
		super(conn, name, parent);
	}

	/**
	 * Level 0 of an XA resource is only its name.
	 */
	public Object[] getAttributes() {
		return new String[]{getName()};
	}

	/**
	 * Ignores the attributes, so nothing of the resource is read from them.
	 */
	public void load(String attributes[]) {
	}

	/**
	 * Does nothing; see createXA().
	 */
	public void create() throws SQLException {
	}

	/**
	 * Does nothing.
	 */
	public void remove() throws SQLException {
	}

	/**
	 * Adds the XA resource to the server as a connection cache of the JDBC library, then saves the
	 * repository.
	 */
	public void createXA() throws Exception {
		// The cache is named after this resource and bound to the repository of the connection.
		// Every setting must be made before this call, because the fields are read only here.
		JConnectionCache jconnectioncache = new JConnectionCache(getName(), getConnection().getJaguarRepository());
		jconnectioncache.setDescription(_description);
		jconnectioncache.setConlibDLL(_dllName);
		// The library name is always JDBC, and the XA flag is always the string true, whatever the
		// fields hold.
		jconnectioncache.setConlibName("JDBC");
		jconnectioncache.setUserName(_userName);
		jconnectioncache.setPassword(_password);
		jconnectioncache.setRemoteServerName(_serverName);
		jconnectioncache.setXAResource("true");
		jconnectioncache.setDatabaseName(_dbName);
		jconnectioncache.setOpenStringSuffix(_openString);
		jconnectioncache.setCloseStringSuffix(_closeString);
		// The cache is added to the server before the repository is saved, so if adding throws,
		// nothing is saved.
		getConnection().getEJBServerReference().addConnectionCache(jconnectioncache);
		getConnection().getJaguarRepository().save();
	}

	/**
	 * The container sets the server's connection cache that this XA resource stands for.
	 */
	public void setConnectionXA(JConnectionCache jconnectioncache) {
		_jconnectioncache = jconnectioncache;
	}

	public JConnectionCache getConnectionXA() {
		return _jconnectioncache;
	}

	public String getDescription() { return _description; }
	public String getDLLName() { return _dllName; }
	public String getServerName() { return _serverName; }
	public String getUserName() { return _userName; }
	public String getPassword() { return _password; }
	public String getDBName() { return _dbName; }
	public String getOpenString() { return _openString; }
	public String getCloseString() { return _closeString; }

	public void setDescription(String description) { _description = description; }
	public void setDLLName(String dllname) { _dllName = dllname; }
	public void setServerName(String servername) { _serverName = servername; }
	public void setUserName(String username) { _userName = username; }
	public void setPassword(String password) { _password = password; }
	public void setDBName(String dbname) { _dbName = dbname; }
	public void setOpenString(String openString) { _openString = openString; }
	public void setCloseString(String closeString) { _closeString = closeString; }

	/**
	 * Saves the repository as it stands; createXA already saves on its own.
	 */
	public void saveRepository() throws Exception {
		getConnection().getJaguarRepository().save();
	}
}
