package com.sybase.jaguar.util;

/**
 * ByteHolder is a Jaguar helper class that is used to pass an attribute.
 */

public class ByteHolder
{
	/**
	 * The attribute value.
	 */
	public byte value = 0;
	
	/**
	 * Initializes a ByteHolder with the specified value.
	 * @param val the initial value.
	 */
	public ByteHolder(byte val)
	{
		// Without this constructor, value stays 0.
		value = val;
	}
	
	/**
	 * The ByteHolder Constructor.
	 */
	public ByteHolder()
	{
	}
	
	/**
	 * The ByteHolder finalizer.
	 */
	public void finalize() throws Throwable
	{
		// Only delegates to the superclass; it adds no cleanup.
		super.finalize();
	}
}
