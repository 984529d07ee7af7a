package com.sybase.jaguar.util;

/**
 * StringHolder is a Jaguar helper class that is used to pass an attribute.
 */

public class StringHolder
{
	/** 
	 * The attribute value.
	 */
	public String value = null;
	
	/**
	 * Initializes a StringHolder with the specified value.
	 * @param val the initial value.
	 */
	public StringHolder(String val)
	{
		// Without this constructor, value stays null, not "".
		value = val;
	}
	
	/**
	 * The StringHolder Constructor.
	 */
	public StringHolder()
	{
	}
	
	/**
	 * The StringHolder finalizer.
	 */
	public void finalize() throws Throwable
	{
		// Only delegates to the superclass; it adds no cleanup.
		super.finalize();
	}
}
