package com.sybase.jaguar.util;

/**
 * IntegerHolder is a Jaguar helper class that is used to pass an attribute.
 */

public class IntegerHolder
{
	/** 
	 * The attribute value.
	 */
	public int value = 0;
	
	/**
	 * Initializes a IntegerHolder with the specified value.
	 * @param val the initial value.
	 */
	public IntegerHolder(int val)
	{
		// Without this constructor, value stays 0.
		value = val;
	}
	
	/**
	 * The IntegerHolder Constructor.
	 */
	public IntegerHolder()
	{
	}
	
	/**
	 * The IntegerHolder finalizer.
	 */
	public void finalize() throws Throwable
	{
		// Only delegates to the superclass; it adds no cleanup.
		super.finalize();
	}
}
