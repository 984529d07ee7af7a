package com.sybase.jaguar.upgrade;

import java.io.File;
import java.io.FilenameFilter;

/**
 * this FilenameFilter has a very particular job. It picks out the props files for
 * a particular server name, i.e. files starting with the server name and "_"
 * and ending with ".props"
 *
 */

class JIniFilter implements FilenameFilter
{
	String _server;

	public JIniFilter(String server)
	{
		_server	=	server;
	}
	
	public void setServer( String server)
	{
		_server	=	server;
	}

	public boolean accept( File f2, String fileName )
	{
		// The name must be at least as long as the server name plus the underscore. The prefix
		// check ignores case, but ".props" must match exactly: for server "Jag", "jag_.props" is
		// accepted.
		if( fileName.length() < _server.length()+1 )
			return false;

		String	fname = fileName.substring(0,_server.length()+1);

		if(!(fname.equalsIgnoreCase(_server + "_")))
			return false; 

		if( fileName.endsWith(".props") )
			return true;
		else
			return false;
	}
}
