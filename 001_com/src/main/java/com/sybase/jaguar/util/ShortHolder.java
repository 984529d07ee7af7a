package com.sybase.jaguar.util;

/**
 * ShortHolder is a Jaguar helper class that is used to pass an attribute.
 */

public class ShortHolder
{
	/**
	 * The attribute value.
	 */
	public short value = 0;

	/**
	 * Initializes a ShortHolder with the specified value.
	 * @param val the initial value.
	 */
	public ShortHolder(short val)
	{
		// Without this constructor, value stays 0.
		value = val;
	}
	
	/**
	 * The ShortHolder Constructor.
	 */
	public ShortHolder()
	{
	}
	
	/**
	 * The ShortHolder finalizer.
	 */
	public void finalize() throws Throwable
	{
		// Only delegates to the superclass; it adds no cleanup.
		super.finalize();
	}
}
