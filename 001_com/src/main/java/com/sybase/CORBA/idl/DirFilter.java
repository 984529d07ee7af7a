/*
 * Accepts a name only when it is a subdirectory of the directory being listed.
 */
package com.sybase.CORBA.idl;

import java.io.File;
import java.io.FilenameFilter;

class DirFilter implements FilenameFilter
{
    public boolean accept(File dir, String name)
    {
	return new File(dir.getPath() + File.separator + name).isDirectory();
    }
}
