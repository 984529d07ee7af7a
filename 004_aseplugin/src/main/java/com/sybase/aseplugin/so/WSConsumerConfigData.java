/*
 * Stores the consumer settings for the web services configuration: name, host, port and log path,
 * with defaults for everything except the host. Getters return an empty string wherever a value is
 * null.
 */
package com.sybase.aseplugin.so;

import java.io.File;

class WSConsumerConfigData
{
	private String 						 _sConsumerName;
	private String 						 _sConsumerHost;
	private String 						 _sConsumerPort;
	private String 						 _sConsumerLog;

    private WSConfigData 				 _parent;

	public WSConsumerConfigData( final WSConfigData pParent )
	{
        _parent = pParent;
		initDefaults();
    }

	/**
	 * The host is left unset, so getConsumerHostName returns "" until a host is set.
	 */
	public void initDefaults()
	{
		_sConsumerName = "ws";
		_sConsumerPort = "8183";
		// The log path is built from the shared base directory, for example
		// S/WS-15_0/logs/consumer.log when the separator is "/".
		_sConsumerLog  = WebServicesConfigurationSO._sSYBASE + File.separator + "WS-15_0" + File.separator + "logs" + File.separator + "consumer.log";
	}

	public String getConsumerName()
	{
		return _sConsumerName==null?"":_sConsumerName;
	}

	public void setConsumerName( final String pConsumerName )
	{
		_sConsumerName = pConsumerName;
	}

	public String getConsumerHostName()
	{
		return _sConsumerHost==null?"":_sConsumerHost;
	}

	public void setConsumerHostName( final String pConsumerHost )
	{
		_sConsumerHost = pConsumerHost;
	}

	public String getConsumerPort()
	{
		return _sConsumerPort==null?"":_sConsumerPort;
	}

	public void setConsumerPort( final String pConsumerPort )
	{
		_sConsumerPort = pConsumerPort;
	}

	public String getConsumerLog()
	{
		return _sConsumerLog==null?"":_sConsumerLog;
	}

	public void setConsumerLog( final String pConsumerLog )
	{
		_sConsumerLog = pConsumerLog;
	}
}
