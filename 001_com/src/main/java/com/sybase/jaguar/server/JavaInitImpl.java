package com.sybase.jaguar.server;

import com.sybase.CORBA.ORB;

/**
 * Thin forwarder to the ORB. The package-private constructor limits creation to this package.
 */
public class JavaInitImpl 
{
	JavaInitImpl() { }

	/**
		Java-side implementation of setting up a server connection.
	*/
	public void local( String prog,
					   int majorversion,
					   String hosts,
					   String version,
					   boolean updateCDS,
					   int minThreads,
					   int maxThreads,
					   int ttl )
	{
		ORB.local( prog, majorversion, hosts, version, updateCDS, 
				   minThreads, maxThreads, ttl );
	}

	/** 
		Java-side implementation of putting an environment variable 'name'
		in the Java process environment.
	*/
	public void setenv( String name, String value )
	{
		ORB.setenv(name,value);
	}
}
