package com.sun.enterprise.deployment;

import com.sybase.jaguar.management.JConnectionCache;

/**
 * This class contains information about a Connection Cache
 *
 */
public class ConnectionCacheDescriptor {

    /** Connection name. */
    protected String _name             = "";
	/**
	 * Every field starts as an empty string, so an instance from the no-argument constructor
	 * returns no nulls from its getters.
	 */
	protected String _userID           = "";
	protected String _passwd           = "";
	protected String _remoteServerName = "";
	protected String _conLibDLL        = "";
	protected String _conLibName       = ""; 
	
    /**
     * Construct an empty Connection Cache Descriptor
     */
    public ConnectionCacheDescriptor(){}

    /**
     * Construct an ConnectionCacheDescriptor using a JConnectionCache instance,
     * copying its credentials only when withCredentials is set
     */
    public ConnectionCacheDescriptor(JConnectionCache cache, boolean withCredentials) {
        _name             = cache.getName();
        
        // User and password are copied only when asked for. Otherwise they are set to null, not to
        // the empty string used by the no-argument constructor, so readers must handle null.
        if( withCredentials){
        	_userID           = cache.getUserName();
        	_passwd           = cache.getPassword();
        }else{
        	_userID			  = null;
        	_passwd           = null;
        }
        
        // The remaining values are taken from the cache exactly as it returns them.
        _remoteServerName = cache.getRemoteServerName(); 
        _conLibDLL        = cache.getConlibDLL();
        _conLibName       = cache.getConlibName();
    }

    /**
     * Stores every value as given, nulls included; nothing is checked or trimmed.
     */
    public ConnectionCacheDescriptor(
        String name,
        String userID,
        String passwd,
        String remoteServerName,
        String conLibDLL,
        String conLibName)
    { 
        _name = name;
        _userID = userID;
        _passwd = passwd;
        _remoteServerName = remoteServerName;
        _conLibDLL = conLibDLL;
        _conLibName = conLibName;
    }

	/**
	 * Returns the _conLibDLL.
	 */
	public String getConLibDLL() {
		return _conLibDLL;
	}

	/**
	 * Returns the _conLibName.
	 */
	public String getConLibName() {
		return _conLibName;
	}

	/**
	 * Returns the _name.
	 */
	public String getName() {
		return _name;
	}

	/**
	 * Returns the _passwd.
	 */
	public String getPasswd() {
		return _passwd;
	}

	/**
	 * Returns the _remoteServerName.
	 */
	public String getRemoteServerName() {
		return _remoteServerName;
	}

	/**
	 * Returns the _userID.
	 */
	public String getUserID() {
		return _userID;
	}
	
	/**
	 * Sets the _conLibDLL.
	 * @param _conLibDLL The _conLibDLL to set
	 */
	public void setConLibDLL(String _conLibDLL) {
		this._conLibDLL = _conLibDLL;
	}

	/**
	 * Sets the _conLibName.
	 * @param _conLibName The _conLibName to set
	 */
	public void setConLibName(String _conLibName) {
		this._conLibName = _conLibName;
	}

	/**
	 * Sets the _name.
	 * @param _name The _name to set
	 */
	public void setName(String _name) {
		this._name = _name;
	}

	/**
	 * Sets the _passwd.
	 * @param _passwd The _passwd to set
	 */
	public void setPasswd(String _passwd) {
		this._passwd = _passwd;
	}

	/**
	 * Sets the _remoteServerName.
	 * @param _remoteServerName The _remoteServerName to set
	 */
	public void setRemoteServerName(String _remoteServerName) {
		this._remoteServerName = _remoteServerName;
	}

	/**
	 * Sets the _userID.
	 * @param _userID The _userID to set
	 */
	public void setUserID(String _userID) {
		this._userID = _userID;
	}

}
