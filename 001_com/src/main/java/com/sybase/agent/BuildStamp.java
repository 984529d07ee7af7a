/*
 * Holds build identification strings as compile-time constants, so a class that reads them gets
 * the values copied in when it is compiled.
 */
package com.sybase.agent;

/**
 * BuildStamp holds local copies of the compile-time variables to reference
 */
public interface BuildStamp
{

	public static final String buildDate  = "070907";
	public static final String buildTime  = "0631";
	public static final String buildVers = "12.7";
	public static final String buildESD  = ".ESD_3";
	public static final String buildVID    = "12";
	/**
	 * Dropping the dot from buildVers "12.7" gives "127".
	 */
	public static final String pluginID = "127";			// same format as version, but no dots	
}
