/*
 * Holds the web-services producer settings: the HTTP port, the producer and HTTP log paths, and
 * the SSL settings. The SSL settings live in a WSSSLConfigData created alongside and are reached
 * only through forwarding accessors. Construction fills every value with defaults derived from
 * WebServicesConfigurationSO._sSYBASE, after which callers read and overwrite values through the
 * paired getters and setters. Every getter here or in the SSL helper returns an empty string in
 * place of null, so a value set to null reads back as "".
 */
package com.sybase.aseplugin.so;

import java.io.File;

class WSProducerConfigData 
{
	/**
	 * Only handed on to the SSL settings object in the constructor.
	 */
	private WSConfigData	_parent;
	private String 			_sProducerPort;
	private String 			_sProducerLog;
	private String 			_sProducerHTTPLog;
	private WSSSLConfigData _wsSSLConfigData;
        
	public WSProducerConfigData(WSConfigData parent) 
	{
		_parent = parent;
		// Created once and never replaced, and initDefaults below does not touch it, so resetting
		// defaults keeps whatever SSL values were set.
		_wsSSLConfigData = new WSSSLConfigData(_parent);
		
		this.initDefaults();
	}
	
	/**
	 * Initialize all data to defaults
	 */
	public void initDefaults() 
	{
		// Resets only the port and the two log paths; the SSL values stay as they are.
		_sProducerPort = "8181";
		
		String sSYBASE = WebServicesConfigurationSO._sSYBASE;
		String sWS = "WS-12_5";
		
	    // The paths use _sSYBASE as it reads at this moment, e.g. "/opt/sy" with '/' as
	    // File.separator gives "/opt/sy/WS-12_5/logs/producer.log" and ".../logs/http.log". A
	    // later change to _sSYBASE does not reach them until initDefaults runs again.
	    _sProducerLog = new StringBuffer ().append(sSYBASE).append(File.separator)
	    	.append(sWS).append(File.separator).append("logs").append(File.separator)
	    	.append("producer.log").toString();
	    
	    _sProducerHTTPLog = new StringBuffer ().append(sSYBASE).append(File.separator)
    		.append(sWS).append(File.separator).append("logs").append(File.separator)
    		.append("http.log").toString();
	}
	
	/**
	 * @return the _sProducerPort
	 */
	public String getProducerPort() 
	{
		// Null maps to "" so callers can compare or display the value without a null check; every
		// getter below follows the same rule.
		return _sProducerPort==null?"":_sProducerPort;
	}
	
	/**
	 * Set the Producer Port
	 * @param sProducerPort - the _sProducerPort to set
	 */
	public void setProducerPort(String sProducerPort) 
	{
		this._sProducerPort = sProducerPort;
	}
	
	/**
	 * @return the _sProducerLog
	 */
	public String getProducerLog() 
	{
		return _sProducerLog==null?"":_sProducerLog;
	}
	
	/**
	 * Set the Producer Log
	 * @param sProducerLog - the _sProducerLog to set
	 */
	public void setProducerLog(String sProducerLog) 
	{
		this._sProducerLog = sProducerLog;
	}
	
	/**
	 * @return the _sProducerHTTPLog
	 */
	public String getProducerHTTPLog() 
	{
		return _sProducerHTTPLog==null?"":_sProducerHTTPLog;
	}
	
	/**
	 * Set the Producer HTTP Log
	 * @param sProducerHTTPLog - the _sProducerHTTPLog to set
	 */
	public void setProducerHTTPLog(String sProducerHTTPLog) 
	{
		this._sProducerHTTPLog = sProducerHTTPLog;
	}

	/**
	 * @return the _sSSLCertificateHostName
	 */
	public String getCertificateHost() 
	{
		// The SSL accessors from here on only forward to the helper, so its own null-to-empty rule
		// applies to them.
		return _wsSSLConfigData.getCertificateHost();
	}
	
	/**
	 * Set the SSL Certificate Host Name
	 * @param sSSLCertificateHostName - the _sSSLCertificateHostName to set
	 */
	public void setCertificateHost(String sSSLCertificateHostName) 
	{
		_wsSSLConfigData.setCertificateHost(sSSLCertificateHostName);
	}

	/**
	 * @return the _sSSLPort
	 */
	public String getSSLPort() 
	{
		return _wsSSLConfigData.getSSLPort();
	}
	
	/**
	 * Set the SSL Port
	 * @param sSSLPort - the _sSSLPort to set
	 */
	public void setSSLPort(String sSSLPort) 
	{
		_wsSSLConfigData.setSSLPort(sSSLPort);
	}

	/**
	 * @return the _sSSLKeystoreLocation
	 */
	public String getKeystoreLocation() 
	{
		return _wsSSLConfigData.getKeystoreLocation();
	}
	
	/**
	 * Set the SSL Keystore Location
	 * @param sSSLKeystoreLocation - the _sSSLKeystoreLocation to set
	 */
	public void setKeystoreLocation(String sSSLKeystoreLocation) 
	{
		_wsSSLConfigData.setKeystoreLocation(sSSLKeystoreLocation);
	}

	/**
	 * @return the _sSSLCertPwd
	 */
	public String getCertificatePassword() 
	{
		return _wsSSLConfigData.getCertificatePassword();
	}
	
	/**
	 * Set the SSL Cert Password
	 * @param sSSLCertPwd - the _sSSLCertPwd to set
	 */
	public void setCertificatePassword(String sSSLCertPwd) 
	{
		_wsSSLConfigData.setCertificatePassword(sSSLCertPwd);
	}

	/**
	 * @return the _sSSLKestorePwd
	 */
	public String getKeystorePassword() 
	{
		return _wsSSLConfigData.getKeystorePassword();
	}
	
	/**
	 * Set the SSL Keystore Password
	 * @param sSSLKestorePwd - the _sSSLKestorePwd to set
	 */
	public void setKeystorePassword(String sSSLKestorePwd) 
	{
		_wsSSLConfigData.setKeystorePassword(sSSLKestorePwd);
	}
}
