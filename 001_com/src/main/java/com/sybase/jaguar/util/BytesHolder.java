package com.sybase.jaguar.util;

/**
 * BytesHolder is a Jaguar helper class that is used to pass an attribute.
 */

public class BytesHolder
{
	/**
	 * The attribute value.
	 */
	public byte[] value = null;
	
	/**
	 * Initializes a BytesHolder with the specified value.
	 * @param val the initial value.
	 */
	public BytesHolder(byte[] val)
	{
		// The array is stored by reference, not copied. The default is null.
		value = val;
	}
	
	/**
	 * The BytesHolder Constructor.
	 */
	public BytesHolder()
	{
	}
	
	/**
	 * The BytesHolder finalizer.
	 */
	public void finalize() throws Throwable
	{
		// Only delegates to the superclass; it adds no cleanup.
		super.finalize();
	}
}
