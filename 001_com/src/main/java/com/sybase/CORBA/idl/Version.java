/*
 * Returns a fixed product name and version, joined by a space.
 */
package com.sybase.CORBA.idl;

class Version
{
	static String getString()
	{
		String version = "Jaguar CTS";
		String format = "3.6";

		String string =  version + " " + format;

		return string;
	}
}
