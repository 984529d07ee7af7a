/*
 * Properties subclass that, while debug is set, prints each looked-up key and the value found to
 * standard output before returning it.
 */
package com.sun.enterprise.util;

import java.util.Properties;

class NiceProperties extends Properties {
    
    private static boolean debug = true; 
    
    public String getProperty(String key) {
	if (debug) {
	    System.out.println(
		"Looking for key (" + key + ") in the props file, got (" +
		super.getProperty(key) + ")");
	}

	return super.getProperty(key);
    }
} // class NiceProperties
