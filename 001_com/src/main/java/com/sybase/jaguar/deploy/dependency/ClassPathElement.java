package com.sybase.jaguar.deploy.dependency;

import java.util.Hashtable;
import java.util.zip.ZipFile;

/**
 * This class holds a path element in the classpath.
 * If the path element is a directory name, it is
 * referred as a directory, otherwise, it is referred
 * as a ZIP/JAR file.
 */
class ClassPathElement
{
    /**
     * Fixed at construction; the getters below return null for whichever fields do not match this
     * kind of element.
     */
    boolean _isDir;
    String _dirname;
    Hashtable _zipentries;
    ZipFile _zipfile;

    public ClassPathElement(String d)
    {
	_isDir = true;
	_dirname = d;
    }

    /**
     * Entry keys use File.separatorChar, not '/', to match the lookup in JClassFileReader.
     */
    public ClassPathElement(ZipFile zf, Hashtable entries)
    {
	_isDir = false;
	_zipentries = entries;
	_zipfile = zf;
    }

    public boolean isDir()
    {
	return _isDir;
    }

    public String getDirName()
    {
	return (_isDir ? _dirname : null);
    }

    public Hashtable getZipEntries()
    {
	return (_isDir ? null: _zipentries);
    }

    public ZipFile getZipFile()
    {
	return ( _isDir ? null: _zipfile);
    }
}
