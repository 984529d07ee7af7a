package com.sybase.jaguar.upgrade;

/////////////////////////////////////////////////////////////////////
//  Project : Jaguar Server 
//  File    : JIniEntry.java
//  Comments: This class has all the details of a particular entry
//            inside a section in an interface.ini file
//
////////////////////////////////////////////////////////////////////

//----------------------------JIniEntry class------------------------
//This is entry record for the Section


public  class JIniEntry 
{

	private String   _protocol;
	private String   _port;
	private String   _driver;
	private String   _host;


	/**
	 * The section name is accepted but not stored; the entry keeps only the four values parsed by
	 * JIniSection.
	 */
	JIniEntry(String section, String protocol, String host, String port, String driver)
	{

		_protocol = protocol;
		_host     = host;
		_port     = port;
		_driver   = driver;


	}

	public String  getDriver() { return _driver; }
	public String  getPort() { return _port; }
	public String  getHost() { return _host; }
	public String  getProtocol() { return _protocol; }

}
