/*
 * Holds the settings of one connection cache as named properties in a configuration section, with
 * a Java field caching each value. Setters check the value with a JDefaults validator, write it to
 * the section through _setProperty and update the field. Getters return the field if it is set;
 * otherwise they read the property once, substitute a default when it is absent and keep the
 * result. Because a getter never rereads once its field is filled, later changes made to the
 * section by other code are not seen. getServers finds the servers that list this cache by name
 * and remembers them.
 */
package com.sybase.jaguar.management;

import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.config.JSection;
import com.sybase.jaguar.util.JException;

import java.util.Enumeration;
import java.util.Hashtable;

public class JConnectionCache extends JPropertyObject{
	public static final String USERNAME_DEF = "";
	public static final String PASSWORD_DEF = "";
	public static final String SERVER_DEF = "";
	public static final String SERVICENAME_DEF = "";
	public static final String CONLIBDLL_DEF = "";
	public static final String CONLIBNAME_DEF = "";
	public static final String DESCRIPTION_DEF = "";
	/**
	 * These three are not final and are read when a getter first finds no stored value, so
	 * reassigning one changes the fallback for caches read afterwards.
	 */
	public static String CACHESIZE_DEF = "10";
	public static String CACHEBYNAME_DEF  = "false";   
	public static String CHECKALLOWED_DEF = "true";
	public static final String IS_XA_RESOURCE_DEF = "false";
	public static final String DATABASE_NAME_DEF = "";
	public static final String OPEN_STRING_SUFFIX_DEF = "";
	public static final String CLOSE_STRING_DEF = "";

	private JRepository _repository;
	private String _description;
	private String _name;
	private String _username;
	private String _password;
	private String _remoteServer;
	private String _serviceName;
	private String _checkAllowed;
	private String _conlibDll;
	private String _conlibName;
	private String _cacheSize;
	private String _cacheByName;
	/**
	 * Kept only in memory: setPooledResource never writes it to the section, so it starts as false
	 * on each new object.
	 */
	private boolean _isPooledResource = false;
	private String _isXAResource;
	private String _databaseName;
	private String _openStringSuffix;
	private String _closeString;
	/**
	 * Servers that reference this cache, keyed by server name. getServers fills it, and it stays
	 * empty until a match is found.
	 */
	private Hashtable _parents = new Hashtable();

	/**
	 * Creates a new cache: it validates the name, adds a section of that name with type
	 * "Connection Cache" to the repository's config file, then registers this object. A name that
	 * fails isValidForValue throws JException before any section is added.
	 */
	public JConnectionCache(String name, JRepository jRepository)
		throws DuplicateElementException, JException {
		if (JDefaults.isValidForValue(name)) {
			_repository = jRepository;
			_section = _repository.getConfigFile().addSection(name, "Connection Cache");
			_name = name;
			_repository.addConnectionCache(this);
		} else
			throw new JException("invalid connection cache name");
	}
	/**
	 * Wraps an existing section without validating or registering it; the cache name is taken from
	 * the section.
	 */
	protected JConnectionCache(JSection section, JRepository repository) {
		_repository = repository;
		_section = section;
		_name = _section.getName();
	}

	public String getName() {
		return _name;
	}

	public void setUserName(String username) throws JException {
		if (JDefaults.isValidForPath(username)) {
			super._setProperty("USERNAME", username);
			_username = username;
		} else
			throw new JException("Invalid argument");
	}

	/**
	 * Lazy read: the first call loads USERNAME and maps an absent property to "", and later calls
	 * return the cached field. The other getters follow the same pattern.
	 */
	public String getUserName() {
		if (_username != null)
			return _username;

		String prop = super._getProperty("USERNAME");
		if (prop == null)
			_username = "";
		else
			_username = prop;
		return _username;
	}

	public void setPassword(String password) throws JException {
		if (JDefaults.isValidForPath(password)) {
			super._setProperty("PASSWORD", password);
			_password = password;
		} else
			throw new JException("Invalid argument");
	}

	public String getPassword() {
		if (_password != null)
			return _password;

		String prop = super._getProperty("PASSWORD");
		if (prop == null)
			_password = "";
		else
			_password = prop;

		return _password;
	}

	public void setRemoteServerName(String remoteServer) throws JException {
		if (JDefaults.isValidForPath(remoteServer)) {
			super._setProperty("REMOTESERVER", remoteServer);
			_remoteServer = remoteServer;
		} else
			throw new JException("Invalid argument");
	}

	public String getRemoteServerName() {
		if (_remoteServer != null)
			return _remoteServer;

		String prop = super._getProperty("REMOTESERVER");
		if (prop == null)
			_remoteServer = "";
		else
			_remoteServer = prop;

		return _remoteServer;
	}

	public void setServiceName(String serviceName) throws JException {
		if (JDefaults.isValidForPath(serviceName)) {
			super._setProperty("SERVICENAME", serviceName);
			_serviceName = serviceName;
		} else
			throw new JException("Invalid argument");
	}

	public String getServiceName() {
		if (_serviceName != null)
			return _serviceName;

		String prop = super._getProperty("SERVICENAME");
		if (prop == null)
			_serviceName = "";
		else
			_serviceName = prop;

		return _serviceName;
	}

	public void setConlibDLL(String conlibdll) throws JException {
		if (JDefaults.isValidForPath(conlibdll)) {
			super._setProperty("CONLIBDLL", conlibdll);
			_conlibDll = conlibdll;
		} else
			throw new JException("Invalid argument");
	}

	public String getConlibDLL() {
		if (_conlibDll != null)
			return _conlibDll;

		String prop = super._getProperty("CONLIBDLL");

		if (prop == null)
			_conlibDll = "";
		else
			_conlibDll = prop;

		return _conlibDll;
	}

	public void setConlibName(String conlibname) throws JException {
		if (JDefaults.isValidForPath(conlibname)) {
			super._setProperty("CONLIBNAME", conlibname);
			_conlibName = conlibname;
		} else
			throw new JException("Invalid argument");
	}

	public String getConlibName() {
		if (_conlibName != null)
			return _conlibName;

		String prop = super._getProperty("CONLIBNAME");
		if (prop == null)
			_conlibName = "";
		else
			_conlibName = prop;

		return _conlibName;
	}

	public void setCacheSize(String cacheSize) throws JException {
		if (JDefaults.isValidForInt0(cacheSize)) {
			super._setProperty("CACHESIZE", cacheSize);
			_cacheSize = cacheSize;
		} else
			throw new JException("Invalid argument");
	}

	/**
	 * Unlike most getters, this one maps both a missing and an empty stored value to
	 * CACHESIZE_DEF, so a stored "" reads back as "10".
	 */
	public String getCacheSize() {
		if (_cacheSize != null)
			return _cacheSize;

		String prop = super._getProperty("CACHESIZE");
		if (prop == null || prop.equals(""))
			_cacheSize = CACHESIZE_DEF;
		else
			_cacheSize = prop;

		return _cacheSize;
	}

	public void setDescription(String Description) throws JException {
		if (JDefaults.isValidForString(Description)) {
			super._setProperty("DESCRIPTION", Description);
			_description = Description;
		} else
			throw new JException("Invalid argument");
	}

	public String getDescription() {
		if (_description != null)
			return _description;

		String prop = super._getProperty("DESCRIPTION");
		if (prop == null)
			_description = "";
		else
			_description = prop;
		return _description;
	}

	/**
	 * When no parents are remembered, walks every repository server and adds each one whose cache
	 * names include this cache's name, ending the inner scan at the first match. Once at least one
	 * server is found, later calls return the map as it is, so servers added or changed afterwards
	 * are not seen. If none matches, the map stays empty and the next call scans again. Servers
	 * with equal names share one entry.
	 */
	public Enumeration getServers() {
		Enumeration servers;

		if (!_parents.isEmpty())
			return _parents.elements();

		servers = _repository.getServers();

		while (servers.hasMoreElements()) {
			JServer server = (JServer) servers.nextElement();
			Enumeration connectionCacheNames = server.getConnectionCacheNames();

			// Servers that return no cache-name enumeration are skipped.
			if (connectionCacheNames == null)
				continue;
			while (connectionCacheNames.hasMoreElements()) {
				String connectionCacheName = (String) connectionCacheNames.nextElement();
				if (connectionCacheName.equals(this.getName())) {
					_parents.put(server.getName(), server);
					break;
				}
			}
		}

		return _parents.elements();
	}


	public void setCacheByName(String boolVal) throws JException {
			if (JDefaults.isValidForBoolean(boolVal)) 
		{
			super._setProperty("CACHEBYNAME", boolVal);
			_cacheByName = boolVal;
		} else
			throw new JException("invalid argument");
	}

	/**
	 * Only an absent property maps to CACHEBYNAME_DEF; a stored empty string is returned as "".
	 */
	public String getCacheByName() {
			if (_cacheByName != null)
			return _cacheByName;

		String prop = super._getProperty("CACHEBYNAME");
		if (prop == null)
			_cacheByName = CACHEBYNAME_DEF;
		else
			_cacheByName = prop;

		return _cacheByName;
	}


	public void setCheckAllowed(String checkAllowed) throws JException 
	{
			if (JDefaults.isValidForBoolean(checkAllowed)) 
		{
			super._setProperty("CHECKALLOWED", checkAllowed);
						_checkAllowed = checkAllowed;
					
		} else
			throw new JException("invalid argument");
	}

	public String getCheckAllowed() {
			if (_checkAllowed != null)
			return _checkAllowed;

		String prop = super._getProperty("CHECKALLOWED");
		if (prop == null)
			_checkAllowed=CHECKALLOWED_DEF;
		else
			_checkAllowed = prop;

		return _checkAllowed;
	}

	/**
	 * Declared to throw JException but never does; it only sets the in-memory flag.
	 */
	public void setPooledResource(boolean boolVal) throws JException {
		
		_isPooledResource = boolVal;
		
	}

	/**

		* getPooledResource - gets is_pooled_resource value
		* @return boolean value
		* 
		*/
	public boolean getPooledResource() {
		return this._isPooledResource;
	}



	public void setXAResource(String boolVal) throws JException {
		if (JDefaults.isValidForBoolean(boolVal)) {
			super._setProperty("IS_XA_RESOURCE", boolVal);
			_isXAResource = boolVal;
		} else
			throw new JException("invalid argument");
	}

	public String getXAResource() {
		if (_isXAResource != null)
			return _isXAResource;

		String prop = super._getProperty("IS_XA_RESOURCE");
		if (prop == null)
			_isXAResource = "false";
		else
			_isXAResource = prop;

		return _isXAResource;
	}

	/**
	 * Stores the value under the DATABASE key and checks it with isValidForString, not the
	 * isValidForPath check used for the user, server and library settings.
	 */
	public void setDatabaseName(
		String databaseName)
		throws JException {
		if (JDefaults.isValidForString(databaseName)) {
			super._setProperty("DATABASE", databaseName);
			this._databaseName = databaseName;
		} else
			throw new JException("invalid argument");
	}


	public String getDatabaseName() {
			if (this._databaseName != null) {
			return this._databaseName;
		}
		String prop = super._getProperty("DATABASE");
		if (prop == null) {
			_databaseName = "";
		} else {
			_databaseName = prop;
		}
		return _databaseName;
	}

	public void setOpenStringSuffix(
		String openStringSuffix)
		throws JException {
		if (JDefaults.isValidForString(openStringSuffix)) {
			super._setProperty("OPEN_STRING_SUFFIX", openStringSuffix);
			this._openStringSuffix = openStringSuffix;
		} else
			throw new JException("invalid argument");
	}

	public String getOpenStringSuffix() {
			if (this._openStringSuffix != null) {
			return this._openStringSuffix;
		}
		String prop = super._getProperty("OPEN_STRING_SUFFIX");
		if (prop == null) {
			_openStringSuffix = "";
		} else {
			_openStringSuffix = prop;
		}
		return _openStringSuffix;
	}

	/**
	 * Writes CLOSE_STRING, the key that getCloseString reads.
	 */
	public void setCloseStringSuffix(
		String closeString)
		throws JException {
		if (JDefaults.isValidForString(closeString)) {
			super._setProperty("CLOSE_STRING", closeString);
			this._closeString = closeString;
		} else
			throw new JException("invalid argument");
	}

	public String getCloseString() {
			if (this._closeString != null) {
			return this._closeString;
		}
		String prop = super._getProperty("CLOSE_STRING");
		if (prop == null) {


			_closeString = "";
		} else {
			_closeString = prop;
		}
		return _closeString;
	}

}
