package com.sybase.jaguar.upgrade;

import com.sybase.jaguar.util.JException;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 *  This class represents an interface.ini file
 *
 */
public class JIniFile 
{
  /**
   * filename for interface file on windows
   */
	static final String	NT_INI_FILE_NAME	= "sql.ini";

  /**
   * filename for interface file on unix
   */
	static final String	INI_FILE_NAME	= "interfaces";

  /**
   * used to identify protocol
   */
	static final String	TDS_PROTOCOL	= "master";
	static final String	HTTP_PROTOCOL	= "http";
	static final String	IIOP_PROTOCOL	= "iiop";


  /**
   *  These return values for the operating system
   */ 
	static final int OSTYPE_NT   = 1;
	static final int OSTYPE_UNIX = 2;

  /**
   * these are used to determine where to search for files of the proper location
   */
	private static final String	JAGUAR_ENV_VAR	= "JAGUAR" ;
	private static final String NT_INI_DIR  = "ini" ;
	private static final String OLD_NT_INI_DIR  = "ini.old" ;
	private static final String WINDOWSNT_NAME = "windows";
	private static final String OSNAME_PROPERTY = "os.name" ;
	private static final String FILESEP_PROPERTY = "file.separator" ;

  /**
   * these two are identification characters in an ini file
   */
	private char	 _leftSection	= '[';
	private char   _rightSection	= ']';

  /**
   * Hashtable to hold all the sections for the ini file
   */
	Hashtable		_sections;

	int 			_osType;

	/**
	 * the full path of the interface file
	 */
	String			_fullPath;
	boolean			_eof				= false;
	JIniSection	_iniSection;


	/**
	  * Constructor
		* @param jaguarDirectoryName the name of the installation directory to load the jaguar info
	  */
	public JIniFile(String jaguarDirectoryName)
	{
		String	sep				= null;
		String	jagEnv;

		// With no directory given, the location comes from the Java system property JAGUAR.
		if (jaguarDirectoryName == null)
			jagEnv =  System.getProperty( JAGUAR_ENV_VAR) ;
		else
			jagEnv = jaguarDirectoryName;
		
		sep				= System.getProperty( FILESEP_PROPERTY );

		_sections	= new Hashtable();


   /*
    * determine what OS we are on and set it
    */
		if ( System.getProperty(OSNAME_PROPERTY).toLowerCase().startsWith(WINDOWSNT_NAME) )
		{
			//set for nt
			_osType = OSTYPE_NT;
			// With no directory given on Windows, the file is read from ini.old; otherwise from
			// ini. For example, a directory C:\jag gives C:\jag\ini\sql.ini, and /opt/jag on Unix
			// gives /opt/jag/interfaces.
			if(jaguarDirectoryName == null)
				_fullPath = jagEnv + sep + OLD_NT_INI_DIR + sep + NT_INI_FILE_NAME;
			else
				_fullPath = jagEnv + sep + NT_INI_DIR + sep + NT_INI_FILE_NAME;
		}
		else
		{
			//set for unix
			_osType = OSTYPE_UNIX;
			_fullPath = jagEnv + sep + INI_FILE_NAME;
		}
	}

	
	public void readIniFile() throws JException
	{
		FileInputStream 	_fis				= null;
		DataInputStream		_dis				= null;
		String						line				= null;
		String            section			= null;
		JIniSection				iniSection	= null ;

		try
		{
			_fis = new FileInputStream( _fullPath );

			_dis = new DataInputStream( _fis );

	  /*
     * read one line at a time with a section being read in as head to all the entries
     * believed to below that are a part of that section. The read continues till the
     * EOF is encountered
     */

     _eof	= false;
		 // nextLine sets _eof when the stream ends, and the loop tests _eof first, so the final
		 // null line is never parsed. _eof is reset so the file can be read again.
		 line = nextLine( _dis );

     while( !_eof ) 
     {
       /*
        * determine if we are at the beginning of a section
        */
       if( (section = isNewSection( line ) ) != null )
       {
          iniSection = new JIniSection(section);
          // A repeated section name replaces the earlier section in the table.
          _sections.put(section, iniSection);
       }
       /*
        * if we are in a section then gather the entry record along with protocol/host
        * port/driver details
        */
       else
       {
		      // An entry line that comes before any section header leaves iniSection null. The
		      // resulting exception is caught below and reported as an invalid file.
		      iniSection.addEntry( line, _osType );
       }
			/* get next line */
		 	line = nextLine( _dis );
     }
		}
		catch (IOException e)
		{
			System.out.println(e.getMessage());
			// Only I/O failures are reported this way; every other failure, including a bad entry,
			// becomes "Invalid Interface File".
			throw new JException( new String("IO error in "+_fullPath) );
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			throw new JException(new String("Invalid Interface File "+_fullPath));
		}
  }

 	/*
   * This read only returns lines that are not comments or NULL to save us
   * some time and the hassle during processing.
   */
	private String nextLine( DataInputStream inpStr ) throws IOException
	{

		String	readString = null;
		boolean	done			 = false;

		while( !done )
		{
			// Only lines starting with '#' or ';' in the first column are comments. An indented
			// "#" line is returned as data.
			readString = inpStr.readLine();

			if( readString == null )
			{
				done = true;
				_eof = true;
			}
			else if(readString.startsWith("#") ||
				      readString.startsWith(";") ||
				     (readString.trim()).length() == 0)
			{
				// comment or blank line: skip it
			}
			else done = true;
		}
		return readString;
	}

 	/**
   * Is this a new section, based on new char argument(_leftSection)
   */
	private String isNewSection( String str )
	{

		String  section	= null;
		/* NT sections are enclosed by a left and right */
		if ( _osType == OSTYPE_NT )  
		{
			// nextLine never returns a blank line, so charAt(0) always has a character. Every '['
			// and ']' is blanked and the result trimmed, so "[MYSRV]" gives "MYSRV".
			if( str.charAt(0) == _leftSection ) 
				section = (str.replace(_leftSection,' ')).replace(_rightSection,' ');
			else 
				return null;
		}
		else 
		{
			// In the Unix layout, any line starting in the first column is a section header, and
			// indented lines are entries.
			if ( Character.isWhitespace( str.charAt(0) ) )
				return null;
			else
			{
				section = str;
			}
		}
		return (section.trim() );
	}

	/**
	 * returns a section, given the section name
	 */
	public JIniSection	getSection( String key )
	{
		// Keys are the trimmed section names and are case-sensitive; an unknown name gives null.
		return ( (JIniSection) _sections.get(key) );
	}

	public void dbgPrnt()
	{
		Enumeration		_sectionEnum	=	_sections.keys();

		while( _sectionEnum.hasMoreElements() )
		{
			JIniSection		theIniSection = ((JIniSection)_sections.get(_sectionEnum.nextElement()));

			System.out.println("got section " + theIniSection.getSectionName());
			theIniSection.dbgPrnt();
		}

	}
} //---Class End------------------------
