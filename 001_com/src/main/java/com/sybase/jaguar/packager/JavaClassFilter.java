/*
 * Accepts a file only when its name ends with ".class"; the directory argument is ignored.
 */
package com.sybase.jaguar.packager;

import java.io.File;
import java.io.FilenameFilter;

class JavaClassFilter implements FilenameFilter 
{
	public boolean accept (File filedir, String filename)
	{
 		return filename.endsWith (".class");
	}
}
