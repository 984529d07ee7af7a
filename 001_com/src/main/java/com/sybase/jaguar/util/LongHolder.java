package com.sybase.jaguar.util;

/**
 * LongHolder is a Jaguar helper class that is used to pass an attribute.
 */

public class LongHolder
{
	/**
	 * The attribute value.
	 */
	public long value = 0;

	/**
	 * Initializes a LongHolder with the specified value.
	 * @param val the initial value.
	 */
	public LongHolder(long val)
	{
		// Without this constructor, value stays 0.
		value = val;
	}
	
	/**
	 * The LongHolder Constructor.
	 */
	public LongHolder()
	{
	}
	
	/**
	 * The LongHolder finalizer.
	 */
	public void finalize() throws Throwable
	{
		// Only delegates to the superclass; it adds no cleanup.
		super.finalize();
	}
}
