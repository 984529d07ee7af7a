package com.sybase.jaguar.server;

import com.sybase.jaguar.util.JSystem;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Loads classes named in the custom list, or found in the listed jars, from those jars and then
 * from the search directories, and caches them. All other names fall back to Class.forName.
 */
public class JaguarClassLoader extends ClassLoader
{
	private Hashtable _cache = new Hashtable();
	private String _custom = "";
	/**
	 * Prepended only when the custom list mentions com.sybase.ejb. The leading comma keeps every
	 * entry delimited as ",name," after concatenation.
	 */
	private String _defaultCustom = (",javax.naming.*,javax.naming.spi.*," +
		                             "com.sun.naming.internal.*," +
									 "com.sybase.ejb.java.*");
	private String _jarname = "";
	private ZipFile _jar;
	private String _dirs[];
	private String _jars[];
	private String _version = "";
	
	private String _servletDir[];

	private static boolean debug = false; // use debug to add trace msgs

	/**
	 * Leaves _dirs unset, so setDirs must be called before setCustomList names any jar.
	 */
	public JaguarClassLoader() 
	{ 
        _debug.removeAllElements();
	}
	/**
	 * sets the custom list of classes to the new list.
	 * The list of classes should a comma separated list 
	 */
	public void setCustomList( String custom )
	{
		// Wrapping the list in commas lets inCustomList match whole entries. For example, "a.B
		// x.jar" becomes ",a.B,x.jar,". Jars found here replace any set by setJars. If none are
		// found, the earlier _jars stay.
		String jagenv;
		String classname;
		String jarname;
		String itemname;
		ZipEntry item;
		boolean found;
		
		// deal with comma separate list or the old space separated list
		_custom = ',' + custom.replace(' ', ',') + ',';

		// read through the list for jars and zips
		jagenv = JSystem.getEnv("JAGUAR");
		Vector jarList = new Vector();
		
		int comindex;
		// Each pass takes the text between two commas. The trailing comma ensures the last entry
		// is read, and empty pieces are skipped.
		for( int i=0; i<_custom.length(); i=comindex+1 )
		{
			comindex = _custom.indexOf(',',i);
			
			if( comindex < 0 )
				break;
			
			classname = _custom.substring(i, comindex);
			
			/* at this point we have a string that may be a jar file */
			if(classname.length()!=0 && 
			   (classname.endsWith(".jar") || classname.endsWith(".zip")))
			{
				found = false;
				for( int j=0; !found && j<_dirs.length; j++ )
				{
					// Directory entries end in a separator, so the name is appended directly. The
					// first directory holding the file wins.
					jarname = _dirs[j]+classname;
					File jarfile = new File(jarname);
					if( jarfile.exists() )
					{
            			jarList.addElement(jarname);
						found = true ;
					}
				}
			}
		
		}
		if( jarList.size() > 0 )
		{
			String[] jars = new String[jarList.size()];
			jarList.copyInto(jars);
			setJars(jars);
		}

		// read through any jars and add their classes to the custom list
		if( _jars != null )
		{
			for( int i=0; i<_jars.length; i++ )
			{
				try
				{
					// A jar that cannot be read is skipped, and its classes are not added to the
					// list.
					ZipFile zip = new ZipFile(_jars[i]);
					for( Enumeration e=zip.entries();  e.hasMoreElements();  )
					{
						item = (ZipEntry)e.nextElement();
						if( item.isDirectory() || 
							!item.getName().endsWith(".class") )
						{
							continue;
						}
						itemname = item.getName();
						// Strips ".class" (6 characters) and turns the path into a dotted name,
						// for example "a/b/C.class" becomes "a.b.C". Inner classes keep their '$'.
						itemname = itemname.substring(0,itemname.length()-6);
						itemname = itemname.replace('/','.');
		
						_custom = _custom + itemname + ",";
					}
					zip.close();
					zip = null;
				}
				catch( IOException e)
				{
				}
			}
		}

		// if custom is set for ejb, we need to add some default items
		if (_custom.indexOf("com.sybase.ejb") > 0)
			_custom = _defaultCustom + _custom;
	}

	/** set the directories that may be searched for classes */
	public void setDirs( String dirs[] ) { _dirs = dirs; }

	/** set the jars that should be opened at initial set up */
	public void setJars( String[] jars ) { _jars = jars; }
    protected String[] getJars() { return _jars; }

	public void setVersion( String version )
	{
		_version = version;
	}
	
	public void setServletDir( String servletdir[] )
	{
		_servletDir = servletdir;
	}

	/**
	 * The directories are set before setCustomList because jar names in the list are resolved
	 * against them.
	 */
	public JaguarClassLoader( String custom )
	{
		super();
		
		String jagenv = JSystem.getEnv("JAGUAR");
		String[] jarList = new String[1];
		// add $JAGUAR/java/classes to system path
	    String[] dirs = new String[2];
		dirs[0] = jagenv + "/java/classes/";
		dirs[1] = jagenv + "/html/classes/";

		setDirs(dirs);
		_debug.removeAllElements();
		setCustomList(custom);
	}

	/**
	 * Wraps any other throwable after logging its stack trace, so loadClass only ever throws
	 * ClassNotFoundException.
	 */
	private ClassNotFoundException cnfe( Throwable t )
	{
		if( t instanceof ClassNotFoundException )
			return (ClassNotFoundException)t;
		t.printStackTrace(Jaguar.log);
		return new ClassNotFoundException( t.toString() );
	}
	
	/**
	 * With classfile true, a dotted class name becomes a ".class" path; otherwise the name is used
	 * as a resource path. Jars are searched first, each opened and closed per call, with an
	 * IOException moving on to the next jar. Directories come next, and null means not found.
	 * Throws if $JAGUAR is unset.
	 */
	public byte[] loadBytes(String name, boolean classfile) throws Exception
	{
		String jagenv = JSystem.getEnv("JAGUAR");
		String file = null;
		String localName = new String(name);
		File thisfile = null;

		if( classfile )
			localName = localName.replace('.','/') + ".class";

		if( jagenv == null ){
			Jaguar.log.println("$JAGUAR undefined");
			throw new ClassNotFoundException(name);
		}
	    
		/** Search for the needed class in the entry files first */
		boolean foundClass = false;

		if(_jars != null)
		{
        	for(int i=0; i < _jars.length; i++)
			{
				ZipFile jar = null;

				try {

					jar = new ZipFile(_jars[i]);

					ZipEntry classentry = jar.getEntry(localName);

					if(classentry != null) {

					    java.io.InputStream jaris = jar.getInputStream(classentry);
					    
					    int readbytes=0, retbytes=0;
                        // The buffer is sized from the entry header. read may return fewer bytes,
                        // so the loop runs until the whole entry is filled.
                        int jnbytes = (int) classentry.getSize();
                        byte [] jbytes = new byte [jnbytes];

                        BufferedInputStream jbis = new BufferedInputStream(jaris);
						
						while(readbytes < jnbytes)
						{
							byte[] tmpbytes = new byte[jnbytes-readbytes];
							if ((retbytes = jbis.read( tmpbytes, 0, (jnbytes-readbytes) )) < 0)
							{
								jar.close();
								throw new IOException("Error reading from " + _jars[i]);
							}
							System.arraycopy(tmpbytes, 0, jbytes, readbytes, retbytes);
							readbytes += retbytes;
						}
						
						jar.close();
						jar = null;
						return jbytes;
					}
					jar.close();
				}
				catch (IOException e) {
					// ignore this exception and go on to search the directories
					if (jar != null) jar.close();
				}
			}
		}
		// Passes the unconverted name, because the overload applies the same '.' to '/' conversion
		// itself.
		return loadBytes(name,_dirs,classfile);
	}
			
	private byte[] loadBytes(String name,String dirArray[], boolean classfile) throws Exception
	{
		String file = null;
		File thisfile = null;

		if( classfile )
			name = name.replace('.','/') + ".class";

		for( int i=0; i<dirArray.length; i++ )
		{
			file = dirArray[i] + name;
			file = file.replace('/',File.separatorChar);
			thisfile = new File(file);
			if( !thisfile.exists() )
				continue;

			int nbytes = (int) thisfile.length();
			byte[] bytes = new byte[nbytes];
			FileInputStream fis = new FileInputStream(file);
			BufferedInputStream bis = new BufferedInputStream(fis);
			// The whole file must arrive in one read; a shorter count is treated as a failure.
			if( bis.read(bytes, 0, nbytes) != nbytes ){
				bis.close();
				fis.close();
				throw new IOException(file + " - read failed");
			}
			bis.close();
			fis.close();
			return bytes;
		}
		return null;
	}


	public Class loadClass(String name) throws ClassNotFoundException
	{
		return loadClass(name,false);
	}
	
	public Class loadClass(String name, boolean resolve) 
		throws ClassNotFoundException
	{
		return loadClass(name, name, resolve);
	}
	/**
	 * The cache is keyed by name, and classDefName is used only for classes from the servlet
	 * directories. Synchronized so that a name is defined at most once per loader.
	 */
	public synchronized Class loadClass( String classDefName, 
										 String name, 
										 boolean resolve ) 
		throws ClassNotFoundException
	{
 		Class c = null;
		boolean incustom = inCustomList(name);
        try {
            // First, check if we have loaded the class already
			// if we loaded it before, we can't do so again...
            c = (Class) _cache.get( name );
            if( c == null )
            {
				byte[] bytes = null;
				
				try
				{
					if( incustom )
					{
						// if in custom list, then move on
						bytes = loadBytes( name, true );
					    if (bytes != null)
							c = defineClass( name, bytes, 0, bytes.length );
					}
					else
					{
						String rootClass = null;

						/* helper, operations and holder classes are loaded
						 * here when their root class is in the custom list;
						 * other classes are tried in the servlet directories */
						if (name.endsWith("Helper"))
						{
							// "Helper" and "Holder" are 6 characters and "Operations" is 10, so
							// "a.FooHelper" gives root "a.Foo". Such classes load here only when
							// their root is listed.
							rootClass = 
								name.substring(0,(name.length()-6));
						}
						else if(name.endsWith("Operations"))
						{
							rootClass = 
								name.substring(0,(name.length()-10));
						}
						else if(name.endsWith("Holder"))
						{
							rootClass = 
								name.substring(0,(name.length()-6));
						}

						if (rootClass != null)
						{
							if(inCustomList(rootClass))
							{
								bytes = loadBytes( name, true );
								if (bytes!=null)
									c = defineClass( name, bytes, 0, bytes.length );
							}
						}
						else if (_servletDir != null )
						{
							// The servlet directories are tried only for names without those
							// suffixes.
							bytes = loadBytes( name, _servletDir, true );
							if (bytes!=null)
								c = defineClass( classDefName, 
												 bytes, 
												 0, 
												 bytes.length );
						}
					}
				}
				catch(Exception e)  // may not find class - not an error
				{
					// A failure here is not fatal; the name falls through to Class.forName.
					c = null;
				}
				
				if( c == null )
				{
					c = Class.forName(name);
					// A class found by Class.forName belongs to another loader, so it is not
					// resolved here.
					resolve = false;
				} 
				
				if( resolve )
					resolveClass( c );
		
                // Classes found through Class.forName are cached too, so later lookups skip the
                // search.
                _cache.put( name, c );
            }
            return c;
        }
        catch( Throwable t )
        {
            Jaguar.log.println("Error: Java class " + name + " not loaded.");
			if( name.indexOf("_sk_") != -1 )
				Jaguar.log.println("Did you remember to generate a skeleton?");
			throw cnfe(t);
        }
	}

	/**
	 * This loader's jars and directories take precedence over the parent. Any error yields null.
	 */
	public InputStream getResourceAsStream(String name)
	{
		InputStream ins = null;
		try
		{
			byte[] bytes = loadBytes( name, false );
			if( bytes != null )
				ins = new ByteArrayInputStream(bytes);
			if( ins == null )
				ins = super.getResourceAsStream(name);
			return ins;
		}
		catch(Throwable e)
		{
		}
		return null;
	}

    public static void classLoaded(Object object)
    { 
		// _debug is static and shared; every constructor clears it.
		_debug.addElement(object);
    }

/**
 *  used to remove a class from the cache, 
 *  will be re-added on the next load ...
 *
 */
    public void removeClassFromCache(String name)
    {
	String orgName = name;
	// Cuts at the last "_jsp_", so "a.page_jsp_12" removes "a.page". A match at position 0 leaves
	// the name whole.
	int end = name.lastIndexOf("_jsp_");
	if (end > 0) name = name.substring(0, end); 
	_cache.remove(name);
    }


    public static Vector _debug = new Vector();

    private static void DEBUG(String msg)
    {
		if (debug)
		{
		    System.out.println("JaguarClassLoader:  " + msg);
		}
    }


	/**
	 * Matches either the outer class (the text before the first '$') or a package wildcard. For
	 * "a.b.C$D", either ",a.b.C," or ",a.b.*," matches. Classes without a package match only by
	 * exact name.
	 */
	protected boolean inCustomList( String name )
	{
		String outerClass = name;
		int outerIndex = outerClass.indexOf('$');
		if( outerIndex != -1 )
			outerClass = outerClass.substring(0,outerIndex);

		// need to determine if there is a class in our custom list that is
		// of the form <class>.*
		int lastDot = name.lastIndexOf('.');
		String allClasses;
		if( lastDot == -1 )
			allClasses = "<none>";
		else
			allClasses = name.substring(0, lastDot) + ".*";
		if ( _custom.indexOf("," + outerClass + ",") == -1 &&
			 _custom.indexOf("," + allClasses + ",") == -1)
		{
			return false;
		}
		return true;
	}
}
