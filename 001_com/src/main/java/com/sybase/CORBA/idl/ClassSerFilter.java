package com.sybase.CORBA.idl;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filters for CLASS and SER files.
 */
class ClassSerFilter
    implements FilenameFilter {

    public boolean
    accept(File dir, String name) {
	// Lowercasing makes ".CLASS" and ".Ser" match as well.
	String lc = name.toLowerCase();
	if ( !lc.endsWith(".class") && !lc.endsWith(".ser") )
			return false;
	else
			return true;
    }

} // class ClassSerFilter
