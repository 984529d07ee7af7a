package com.sybase.jaguar.upgrade;

import com.sybase.jaguar.util.JException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/////////////////////////////////////////////////////////////////////
//  Project : Jaguar Server (JIniSection.java)
//  Contains: JIniSection class
//  Comments: This class has all the details for a particular section
//            inside an interface.ini file
////////////////////////////////////////////////////////////////////

//----------------------IniSection class----------------------------
public class JIniSection 
{
  /**
   * name of the server
   */
	private String			_serverName;
	/**
		* hashtable containing the entry records per section. Each entry record
		* has the details for the host/port etc.
		*/
	public  Hashtable		_entries;

	/**
	 * These fields hold the last parsed line and pass it from parseline to addEntry.
	 */
	String	_protocol;
	String	_host;
	String	_port;
	String	_driver;

		/**
			* constructor
		  */
	public JIniSection(String sectionName)
	{
		_serverName	= sectionName;
		_entries		= new Hashtable();
	}

	/**
	 * Add entry with the section name.  The entry record contains all the details about
	 * the host machine and port.  It also links it to the driver, protocol needed to
	 * access this JaguarServer.
	 */
	public void addEntry(String entry, int osType) throws JException
	{
		JIniEntry   	iniInfo;

    /*
     * parse new entry
     */
		if(parseline(entry , osType)) 
		{
			iniInfo = new JIniEntry(_serverName, _protocol, _host, _port, _driver);
			// Entries are keyed by protocol, so a second line with the same protocol replaces the
			// first.
			_entries.put(_protocol, iniInfo);
		}
	}


	/**
	 * Parse line given a file format - NT or Unix.
   * Extract host, port info and store them in the entry List.
	 */
	private boolean parseline(String line, int osType) throws JException
	{
		String        tmpStr;

		// The line is trimmed first so that indented Unix entries still match the protocol
		// prefixes.
		tmpStr = ((new String(line)).trim());

		try
		{
			// The prefix match is case-sensitive. Lines not starting with master, http or iiop are
			// skipped without error.
			if ( tmpStr.startsWith(JIniFile.TDS_PROTOCOL)									||
					 tmpStr.startsWith(JIniFile.HTTP_PROTOCOL)								||
					 tmpStr.startsWith(JIniFile.IIOP_PROTOCOL) )
			{
	 			//Return a tokenizer for the line
				StringTokenizer 	str	= new StringTokenizer(tmpStr, ",=\t "); 
				int								i 	= 0;
				Vector						v		= new Vector();	//Keep tokens in this vector.
				String						str2;


				while (str.hasMoreTokens())
				{
					if ((str2 = str.nextToken()) != null)
					{
			  		v.insertElementAt(str2, i);
						i++;
					}
				}

				//This is an interface ini entry
				_protocol	= (String)v.elementAt(0);
				_driver		= (String)v.elementAt(1);
				_host			= (String)v.elementAt(2);
				_port			= (String)v.elementAt(3);

				/*
				 * set the host/port differently for different OS
				 */
				if( osType == JIniFile.OSTYPE_UNIX ) 	/* Unix format */
				{
			 		// A Unix line has an extra token before the host. "master tcp ether myhost
			 		// 5000" gives host "myhost" at index 3 and port "5000" at index 4.
			 		_host = (String)v.elementAt(3);
			 		_port = (String)v.elementAt(4);
				}
				/*
				 * Make sure all the details were filled-n
				 */
				if (_port == null							||
					_protocol == null						||
					_driver == null							||
					_host == null	) 
				{
					throw new JException("Invalid interface entry.");
				}
				return true;
			}
			else
			{
				/*
				 * not a master/http/iiop entry so skip
				 */
				return false;
			}
		}
		catch (Exception e)
		{
			// Any failure, including too few tokens for elementAt, is reported as the same
			// "Invalid interface entry" JException.
			throw new JException("Invalid interface entry.");
		}
	}

	public String getSectionName()
	{
		return ( _serverName );
	}

	public JIniEntry	getEntry( String key )
	{
		return ( (JIniEntry) _entries.get(key) );
	}


	public void dbgPrnt()
	{
		// Output order follows the Hashtable and is not the order the file lists its entries.
		Enumeration	_entrysEnum	=	_entries.keys();

		while( _entrysEnum.hasMoreElements() )
		{
			JIniEntry		theJIniEntry = ((JIniEntry)_entries.get(_entrysEnum.nextElement()));

			System.out.println("\tgot entry " + theJIniEntry.getProtocol());
			System.out.println("\t driver " + theJIniEntry.getDriver());
			System.out.println("\t host " + theJIniEntry.getHost());
			System.out.println("\t port " + theJIniEntry.getPort());
		}
	}
}// end of class
