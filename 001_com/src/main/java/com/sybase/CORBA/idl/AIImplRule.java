/*
 * Collects caller-supplied pieces of a generated Java class: an optional header, import class
 * names and private member declarations, which the package-private getters return in the order
 * they were added.
 */
package com.sybase.CORBA.idl;

import java.util.Vector;

/**
 Class that accumulates information about the implementation.
*/


public class AIImplRule
{
	String _header;
	Vector _importClasses = new Vector();
	Vector _privMembers = new Vector();

	public AIImplRule()
	{
	}

	public void setHeader(String str)
	{
		_header = str;
	}

	String getHeader()
	{
		return _header;
	}

	/**
	 * Copies into a new array sized to the vector, so an empty vector yields a zero-length array
	 * rather than null.
	 */
	String[] getImportClasses()
	{
		String[] results = new String[_importClasses.size()];
		_importClasses.copyInto(results);
		return results;
	}

	public void addImportClass(String str)
	{
		_importClasses.addElement(str);
	}

	String[] getPrivMembers()
	{
		String[] results = new String[_privMembers.size()];
		_privMembers.copyInto(results);
		return results;
	}

	public void addPrivMembers(String str)
	{
		_privMembers.addElement(str);
	}
}
