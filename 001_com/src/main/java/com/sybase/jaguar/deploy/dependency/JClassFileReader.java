package com.sybase.jaguar.deploy.dependency;

import com.sybase.jaguar.deploy.dependency.javaclass.JClassFileAnalyser;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * This class is responsible for reading the class information through
 * out the class paths, so that we can extract its dependency information
 * without loading it in the JVM.
 */
public class JClassFileReader
{	
	/**
	 * Holds directories and opened ZIP/JAR files in classpath order; the first element that
	 * contains a class wins.
	 */
	protected Vector _classpathelements = new Vector();
	protected static final char DOT = '.';
	protected static final String CLASS = ".class";
	/**
	 * Both are set as a side effect of getInputStream, and getBytesFromClassname reads them right
	 * after it, so each lookup overwrites the previous one's state.
	 */
	protected ZipEntry _curZipEntry;
	protected ClassPathElement _curElement;
	/**
	 * Only the first character of this property is used when splitting the classpath.
	 */
	protected String pathseparator = System.getProperty("path.separator");
	protected boolean _copyfromjar = false;
	protected String _jagdir = "";

	public static void main(String[] args)
	{
		JClassFileReader reader = null;
		Hashtable JC = new Hashtable();
		String classpath = System.getProperty("java.class.path");
		if (args.length != 1) {
			System.out.println(
				"Usage: JClassFileReader <fqclassname>|<class-file-name>");
			System.exit(-1);
		}
		try {
			reader = new JClassFileReader(classpath);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		try {
			JClassFileAnalyser analyser;
			if (args[0].endsWith(".class")) {
				analyser = new JClassFileAnalyser(new FileInputStream(args[0]), reader);
			} else {
				reader.getInputStream(args[0]);
				reader.getBytesFromClassname(args[0]);
				analyser = new JClassFileAnalyser(args[0], reader);
			}
			analyser.getDependentClasses(JC);
		} catch (IOException ex) {
			ex.printStackTrace();
		} catch (ClassFormatError ex) {
			System.out.println(ex);
		} catch (ClassNotFoundException ex) {
			System.out.println(ex);
		}
		int count = 0;
		for (Enumeration e = JC.elements(); e.hasMoreElements();) {
			e.nextElement();
			count++;
		}
		System.exit(0);
	}
	
	public void setJagDir(String jagdir)
	{
		_jagdir = jagdir;
	}

	/**
	 * Closes every ZIP element; a failing close is printed and the remaining ones are still
	 * closed. Directories need nothing.
	 */
	public void closeZips() 
	{
		int index, total;
		total = _classpathelements.size();
		for (index = 0; index < total; index++) {
			ClassPathElement element = 
					(ClassPathElement) _classpathelements.elementAt(index);
			try {
				if (!element.isDir()) {
					element.getZipFile().close();
				}
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}	
			
		}			
		
	}

	/**
	 * Splits the classpath in order, e.g. "a.jar:classes" on Unix gives a ZIP element then a
	 * directory element. Nonexistent paths and files not ending in .jar or .zip are dropped. A ZIP
	 * that cannot be opened aborts construction with the exception.
	 */
	public JClassFileReader(String classpath) throws ZipException, IOException
	{
		int begidx = 0;
		int index;
		String pathname;
		pathname = null;
		while (begidx < classpath.length())
		{
			index = classpath.indexOf(pathseparator.charAt(0), begidx);
			if (index < 0)
			{
				pathname = classpath.substring(begidx);
			}
			else
			{
				pathname = classpath.substring(begidx, index);
			}
			File file = new File(pathname);
			if (file.exists())
			{
				if (file.isDirectory())
				{
					// create a new entry in the Vector:
					ClassPathElement pe = new ClassPathElement(pathname);
					_classpathelements.addElement(pe);
				}
				else
				{
					if (pathname.endsWith(".jar") || pathname.endsWith(".zip"))
					{
						ZipFile zf = new ZipFile(file);
						Hashtable entries = new Hashtable();
						// find all files inside of pathname
						for (Enumeration e = zf.entries(); e.hasMoreElements();)
						{
							ZipEntry ze = (ZipEntry) e.nextElement();
							if (!ze.isDirectory())
							{
								// Directory entries are skipped. Names are stored with the
								// platform separator so getInputStreamFromZip can build the same
								// key from a class name.
								entries.put( ze.getName().replace('/', File.separatorChar), ze);
							}
						}
						// create a new entry in the Vector:
						ClassPathElement pe = new ClassPathElement(zf, entries);
						_classpathelements.addElement(pe);
					}
				}
			}
			// With no further separator this segment was the last one.
			if (index < 0)
			{
				break;
			}
			begidx = index + 1;
		}

	}
	public void setCopyFromJar(boolean copy) {
		_copyfromjar = copy;
	}
	
	public boolean getCopyFromJar() 
	{
		return _copyfromjar;
	}
	
	/**
	 * Returns the full bytes of the first matching class on the classpath. Any read failure is
	 * printed and rethrown as ClassNotFoundException.
	 */
	public byte[] getBytesFromClassname(String classname)
		throws ClassNotFoundException
	{
		InputStream stream = null;
		byte[] data = null;
		try
		{
			stream = getInputStream(classname);
			// read the data...
			int length = 0;
			// Relies on getInputStream having just set _curElement and _curZipEntry to where the
			// class was found.
			if (_curElement.isDir())
			{
				String dirname = _curElement.getDirName();
				String filename = dirname + File.separator +
								classname.replace('.', File.separatorChar)
								+ CLASS;
				File f = new File(filename);
				length = (int)f.length();
			}
			else
			{
				length = (int)_curZipEntry.getSize();
			}
			data = new byte[length];
			BufferedInputStream bis = new BufferedInputStream(stream);
			int totalbytesread = 0;
			// read may return fewer bytes than requested, so keep reading until the expected
			// length is filled; end of stream before that is an error.
			while (totalbytesread < length)
			{
				byte[] buffer = new byte[length - totalbytesread];
				int bytesread = bis.read(buffer, 0, buffer.length);
				if (bytesread < 0)
				{
					// error
					throw new IOException("error reading from "+_curZipEntry);
				}
				System.arraycopy(buffer, 0, data, totalbytesread, bytesread);
				totalbytesread += bytesread;
			}
			bis.close();
			
		}
		catch(IOException e)
		{
			e.printStackTrace();
			throw new ClassNotFoundException(e.toString());
		}
		return data;
	}
    // this method of getting the input stream checks if the
    // desired class is in the current classpath directory. If so,
    // it simply returns an InputStream for the class file.
    // Returns null if it is not found there.
	private InputStream getInputStreamFromDir(String classname)
	{
		String dirname = _curElement.getDirName();
		String filename = dirname + File.separator +
								classname.replace('.', File.separatorChar)
								+ CLASS;
		File f = new File(filename);
		// Both open failures yield null, so the search moves on to the next element.
		if (f.exists() && f.isFile())
		{
			// read the file..
			try
			{
				return new FileInputStream(f);
							
			}
			catch (FileNotFoundException e)
			{
				// ignore it...
				return null;
			}
			catch ( SecurityException se )
			{
				return null;
			}
		}
		return null;
	}

	// this method of getting the input stream looks the class up in the
    // current Jar/Zip file; when copying is enabled, the class is also
    // copied to the server's local filesystem.
    private InputStream getInputStreamFromZip(String classname)
	{
		// e.g. "com.x.A" becomes "com/x/A.class" on Unix, the same form as the stored keys.
		String ent = classname.replace('.', File.separatorChar)
					+ CLASS;
		ZipEntry entry = (ZipEntry)_curElement.getZipEntries().get(ent);
		// Recorded even when null, so after a miss it no longer refers to an earlier hit.
		_curZipEntry = entry;
		if (entry != null)
		{
			try
			{
				ZipFile zf = _curElement.getZipFile();
				InputStream is = zf.getInputStream(entry);
                // A second stream is opened so the copy consumes its own data while the returned
                // stream stays at the start.
                InputStream is2 = zf.getInputStream(entry);  // to copy from
                if (_copyfromjar) {
                    copyZipEntry(entry, is2);  
                }
                return is;
			}
			catch (IOException e)
			{
				// ignore it...
				return null;
			}
		}
		else
		{
			return null;
		}
	}
	
    // searches every classpath element in order; throws if the class is
    // not found anywhere
	public InputStream getInputStream(String classname)
		throws ClassNotFoundException, SecurityException
	{
		InputStream is = null;
		// Each iteration updates _curElement; after a hit it stays on the element that held the
		// class.
		for (int i=0, total = _classpathelements.size(); i < total; i++)
		{
			_curElement = (ClassPathElement)_classpathelements.elementAt(i);
			if (_curElement.isDir())
			{
				// check this directory
				is = getInputStreamFromDir(classname);
			}
			else
			{
				// look at all entries in the zip...
				is = getInputStreamFromZip(classname);
			}
			if (is != null)
			{
				// found the class file...
				break;
			}
		}
		if (is == null)
		{
			// cannot find it...
			throw new ClassNotFoundException();
		}
		return is;
	}
	
    // copy the *.class file found in zip or jar file during the function call
    // of getInputStream to the <jag_dir>/html/classes/*.class
    public void copyZipEntry(ZipEntry entry, InputStream is) {
        // The target is built from _jagdir and the entry's own name.
        String filename = _jagdir + "/html/classes/" + entry.getName();
        File f = new File(filename); 
        try 
        {
            String basePath = new File(_jagdir + "/html/classes").getCanonicalPath();
            // Writes only below <_jagdir>/html/classes. An entry name resolving elsewhere, e.g.
            // through "..", throws, the catch below only prints it, and nothing is copied.
            if (!f.getCanonicalPath().startsWith(basePath + File.separator))
            {
                throw new IOException("Entry is outside of the target directory: "
                                      + entry.getName());
            }
            mkdirs(filename);
            FileOutputStream os = new FileOutputStream(f);
            // Same chunked read as in getBytesFromClassname: loop until the entry's declared size
            // has been written.
            int length = (int)entry.getSize();
            BufferedInputStream bis = new BufferedInputStream(is);
            int totalbytesread = 0;
            while (totalbytesread < length)
            {
                byte[] buffer = new byte[length - totalbytesread];
                int bytesread = bis.read(buffer, 0, buffer.length);
                if (bytesread < 0)
                {
                    bis.close();
                    // error
                    throw new IOException("Error reading from " + is);
                } 
                os.write(buffer, 0, bytesread);
                totalbytesread += bytesread;
            }
            bis.close();
            os.close();
        }
        catch (IOException ioe) {ioe.printStackTrace();}      
    }
    
    // Make all necessary <jag_dir>/html/classes/package_name directories if 
    // they don't already exist so *.class file can be saved.
    private void mkdirs(String path) throws IOException
    {
        // creates directories as required
        path = path.replace('\\', File.separatorChar).replace('/', 
						File.separatorChar);
        // e.g. ".../html/classes/com/x/A.class" creates ".../html/classes/com/x"; a path without a
        // separator creates nothing.
        int pos = path.lastIndexOf(File.separator);
        if (pos != -1)
        {
            path = path.substring( 0, pos );
            File fout = new File(path);
            fout.mkdirs();
        }
    }
}
