package com.sybase.jaguar.util;

/**
 * CharHolder is a Jaguar helper class that is used to pass an attribute.
 */

public class CharHolder
{
	// Default character value ('\0').
	private char NULL;

	/**
	 * The attribute value.
	 */
	public char value = NULL;
	
	/**
	 * Initializes a CharHolder with the specified value.
	 * @param val the initial value.
	 */
	public CharHolder(char val)
	{
		// Without this constructor, value is '\0', taken from the NULL field declared before it.
		value = val;
	}
	
	/**
	 * The CharHolder Constructor.
	 */
    public CharHolder()
    {
    }
	
	/**
	 * The CharHolder finalizer.
	 */
	public void finalize() throws Throwable
	{
		// Only delegates to the superclass; it adds no cleanup.
		super.finalize();
	}
}
