/*
 * Holds the web services settings: the interfaces and LDAP configuration file paths are kept here,
 * and producer and consumer settings are passed to two helper objects. The constructor creates
 * both helpers and then sets default paths under the shared installation directory.
 * loadFromPropFile then replaces any of these values found in the properties file, leaving the
 * rest at their defaults. Getters for the two paths return an empty string in place of null.
 */
package com.sybase.aseplugin.so;

import com.sybase.util.ds.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

class WSConfigData
{
	/**
	 * Path of the server interfaces file, set by initDefaults, the properties file or the setter.
	 */
	private String _sWSInterfacesFile;
	private String _sWSLDAPFile;

	/**
	 * Producer and consumer settings are stored in these helpers; every producer and consumer
	 * accessor below only delegates to them.
	 */
	private WSProducerConfigData _wsProducerConfigData;
    private WSConsumerConfigData _wsConsumerConfigData;

	/**
	 * The helpers are created before initDefaults, and each receives this object as its parent.
	 */
	public WSConfigData() throws IOException
	{
        _wsProducerConfigData = new WSProducerConfigData( this );
        _wsConsumerConfigData = new WSConsumerConfigData( this );
		initDefaults();
    }

	/**
	 * Resets only the two file paths; producer and consumer values are left as they are, so
	 * calling this after loadFromPropFile drops loaded paths but keeps loaded producer values.
	 */
	public void initDefaults() 
	{
        String sybase = WebServicesConfigurationSO._sSYBASE;
		// The platform decides the layout, for example with base directory S and separator "/" on
		// a non-Windows system, the result is S/interfaces; on Windows it is S\ini\sql.ini.
		_sWSInterfacesFile = Utils.OS_WINDOWS ? sybase + File.separator + "ini" + File.separator + "sql.ini" :
			                                    sybase + File.separator + "interfaces";
		_sWSLDAPFile       = Utils.OS_WINDOWS ? sybase + File.separator + "OCS-15_0" + File.separator + "ini" + File.separator + "libtcl.cfg" :
			                                    sybase + File.separator + "OCS-15_0" + File.separator + "config" + File.separator + "libtcl.cfg";
	}

	/**
	 * Reads the properties file named by WebServicesConfigurationSO._sWSPropFileURL and copies
	 * each key that is present into the matching setter. Missing keys keep their current values,
	 * so this should run after construction so that defaults fill the gaps. Certificate host and
	 * consumer name, host and port are not read here.
	 */
	public void loadFromPropFile() throws Exception
	{
        Properties prop = new Properties();
		FileInputStream fis = Utils.getFileInputStream( WebServicesConfigurationSO._sWSPropFileURL );
        prop.load( fis );
        fis.close();

        String ser = prop.getProperty( "com.sybase.ase.ws.interfaces" );
        if( ser != null ){
        	setInterfacesFile( ser );
        }

        ser = prop.getProperty( "com.sybase.ase.ws.libtcl" );
        if( ser != null ){
        	setLDAPFile( ser );
        }

		ser = prop.getProperty( "com.sybase.ase.ws.producer.httpport" );
		if( ser != null ){
			setProducerPort(ser);
		}

		ser = prop.getProperty( "com.sybase.ase.ws.producer.logfilename" );
		if( ser != null ){
			setProducerLog(ser);
		}

		ser = prop.getProperty( "com.sybase.ase.ws.producer.jettylogfile" );
		if( ser != null ){
			setProducerHTTPLog(ser);
		}

		// The certificate password and keystore password come from different keys and go to
		// separate setters.
		ser = prop.getProperty( "com.sybase.ase.ws.producer.ssl.password" );
		if( ser != null ){
			setCertificatePassword(ser);
		}

		ser = prop.getProperty( "com.sybase.ase.ws.producer.ssl.httpsport" );
		if( ser != null ){
			setSSLPort(ser);
		}

		ser = prop.getProperty( "com.sybase.ase.ws.producer.ssl.keystore" );
		if( ser != null ){
			setKeystoreLocation(ser);
		}

		ser = prop.getProperty( "com.sybase.ase.ws.producer.ssl.keypassword" );
		if( ser != null ){
			setKeystorePassword(ser);
		}

		ser = prop.getProperty( "com.sybase.ase.ws.consumer.logfilename" );
		if( ser != null ){
			setConsumerLog(ser);
		}
	}

	public String getInterfacesFile()
	{
		// Null, as set through setInterfacesFile(null), is reported as an empty string.
		return _sWSInterfacesFile==null?"":_sWSInterfacesFile;
	}

	public void setInterfacesFile( final String pInterfacesFile )
	{
		_sWSInterfacesFile = pInterfacesFile;
	}

	public String getLDAPFile()
	{
		return _sWSLDAPFile==null?"":_sWSLDAPFile;
	}

	public void setLDAPFile( final String pLDAPFile )
	{
		_sWSLDAPFile = pLDAPFile;
	}

	/////////////
	/// Producer

	public String getProducerPort()
	{
		// The producer helper supplies the value, including any defaults it sets itself.
		return _wsProducerConfigData.getProducerPort();
	}

	public void setProducerPort( final String pProducerPort )
	{
		_wsProducerConfigData.setProducerPort( pProducerPort );
	}

	public String getProducerLog()
	{
		return _wsProducerConfigData.getProducerLog();
	}

	public void setProducerLog( final String pProducerLog )
	{
		_wsProducerConfigData.setProducerLog( pProducerLog );
	}

	public String getProducerHTTPLog()
	{
		return _wsProducerConfigData.getProducerHTTPLog();
	}

	public void setProducerHTTPLog( final String pProducerHTTPLog )
	{
		_wsProducerConfigData.setProducerHTTPLog( pProducerHTTPLog );
	}

    public String getCertificateHost()
    {
        return _wsProducerConfigData.getCertificateHost();
    }

	public void setCertificateHost( final String pCertificateHost )
	{
		_wsProducerConfigData.setCertificateHost( pCertificateHost );
	}

	public String getSSLPort()
	{
		return _wsProducerConfigData.getSSLPort();
	}

	public void setSSLPort( final String pSSLPort )
	{
		_wsProducerConfigData.setSSLPort( pSSLPort );
	}

	public String getKeystoreLocation()
	{
		return _wsProducerConfigData.getKeystoreLocation();
	}

	public void setKeystoreLocation( final String pKeystoreLocation )
	{
		_wsProducerConfigData.setKeystoreLocation( pKeystoreLocation );
	}

	public String getCertificatePassword()
	{
		return _wsProducerConfigData.getCertificatePassword();
	}

	public void setCertificatePassword( final String pCertificatePassword )
	{
		_wsProducerConfigData.setCertificatePassword( pCertificatePassword );
	}

	public String getKeystorePassword()
	{
		return _wsProducerConfigData.getKeystorePassword();
	}

	public void setKeystorePassword( final String pKeystorePassword )
	{
		_wsProducerConfigData.setKeystorePassword( pKeystorePassword );
	}

	/////////////
	/// Consumer

	public String getConsumerName()
	{
		// Consumer values come from the helper, which starts with a name, port and log path but no
		// host.
		return _wsConsumerConfigData.getConsumerName();
	}

	public void setConsumerName( final String pConsumerName )
	{
		_wsConsumerConfigData.setConsumerName( pConsumerName );
	}

	public String getConsumerHostName()
	{
		return _wsConsumerConfigData.getConsumerHostName();
	}

	public void setConsumerHostName( final String pConsumerHostName )
	{
		_wsConsumerConfigData.setConsumerHostName( pConsumerHostName );
	}

	public String getConsumerPort()
	{
		return _wsConsumerConfigData.getConsumerPort();
	}

	public void setConsumerPort( final String pConsumerPort )
	{
		_wsConsumerConfigData.setConsumerPort( pConsumerPort );
	}

	public String getConsumerLog()
	{
		return _wsConsumerConfigData.getConsumerLog();
	}

	public void setConsumerLog( final String pConsumerLog )
	{
		_wsConsumerConfigData.setConsumerLog( pConsumerLog );
	}
}
