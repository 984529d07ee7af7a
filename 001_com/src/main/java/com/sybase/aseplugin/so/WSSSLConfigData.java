/*
 * Holds the SSL settings for the producer: certificate host name, SSL port, keystore location and
 * the two passwords. The constructor sets every value through initDefaults. Each getter turns a
 * null field into an empty string, so callers always get a non-null String.
 */
package com.sybase.aseplugin.so;

import java.io.File;

class WSSSLConfigData 
{
	private WSConfigData	_parent;
	private String 			_sSSLCertificateHostName;
	private String 			_sSSLPort;
	private String 			_sSSLKeystoreLocation;
	private String 			_sSSLCertPwd;
	private String 			_sSSLKestorePwd;

	public WSSSLConfigData(WSConfigData parent) 
	{
		_parent = parent;
		
		this.initDefaults();
	}
	
	/**
	 * Initialize all data to defaults
	 */
	public void initDefaults() 
	{
		// The host is copied from WebServicesConfigurationSO._sLocalHostName when this runs, so a
		// later change there is not seen until initDefaults is called again; a null copy still
		// reads back as "".
		_sSSLCertificateHostName = WebServicesConfigurationSO._sLocalHostName;
	    _sSSLPort = "8182";
	    // With _sSYBASE "/opt/sy" and '/' as File.separator this gives "/opt/sy/WS-12_5/keystore".
	    _sSSLKeystoreLocation = new StringBuffer ().append(WebServicesConfigurationSO._sSYBASE)
	        .append(File.separator).append("WS-12_5").append(File.separator).append("keystore").toString();
	    // Both passwords start as empty strings rather than null.
	    _sSSLCertPwd = "";
	    _sSSLKestorePwd = "";
	}
	
	/**
	 * @return the _sSSLCertificateHostName
	 */
	public String getCertificateHost() 
	{
		return _sSSLCertificateHostName==null?"":_sSSLCertificateHostName;
	}
	
	/**
	 * Set the SSL Certificate Host Name
	 * @param sSSLCertificateHostName - the _sSSLCertificateHostName to set
	 */
	public void setCertificateHost(String sSSLCertificateHostName) 
	{
		this._sSSLCertificateHostName = sSSLCertificateHostName;
	}

	/**
	 * @return the _sSSLPort
	 */
	public String getSSLPort() 
	{
		return _sSSLPort==null?"":_sSSLPort;
	}
	
	/**
	 * Set the SSL Port
	 * @param sSSLPort - the _sSSLPort to set
	 */
	public void setSSLPort(String sSSLPort) 
	{
		this._sSSLPort = sSSLPort;
	}

	/**
	 * @return the _sSSLKeystoreLocation
	 */
	public String getKeystoreLocation() 
	{
		return _sSSLKeystoreLocation==null?"":_sSSLKeystoreLocation;
	}
	
	/**
	 * Set the SSL Keystore Location
	 * @param sSSLKeystoreLocation - the _sSSLKeystoreLocation to set
	 */
	public void setKeystoreLocation(String sSSLKeystoreLocation) 
	{
		this._sSSLKeystoreLocation = sSSLKeystoreLocation;
	}

	/**
	 * @return the _sSSLCertPwd
	 */
	public String getCertificatePassword() 
	{
		return _sSSLCertPwd==null?"":_sSSLCertPwd;
	}
	
	/**
	 * Set the SSL Cert Password
	 * @param sSSLCertPwd - the _sSSLCertPwd to set
	 */
	public void setCertificatePassword(String sSSLCertPwd) 
	{
		this._sSSLCertPwd = sSSLCertPwd;
	}

	/**
	 * @return the _sSSLKestorePwd
	 */
	public String getKeystorePassword() 
	{
		return _sSSLKestorePwd==null?"":_sSSLKestorePwd;
	}
	
	/**
	 * Set the SSL Keystore Password
	 * @param sSSLKestorePwd - the _sSSLKestorePwd to set
	 */
	public void setKeystorePassword(String sSSLKestorePwd) 
	{
		this._sSSLKestorePwd = sSSLKestorePwd;
	}
}
