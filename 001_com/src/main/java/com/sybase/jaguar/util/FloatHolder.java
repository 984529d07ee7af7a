package com.sybase.jaguar.util;

/**
 * FloatHolder is a Jaguar helper class that is used to pass an attribute.
 */

public class FloatHolder
{
	/**
	 * The attribute value.
	 */
	public float value = 0;
	
	/**
	 * Initializes a FloatHolder with the specified value.
	 * @param val the initial value.
	 */
	public FloatHolder(float val)
	{
		// Without this constructor, value stays 0.0f.
		value = val;
	}
	
	/**
	 * The FloatHolder Constructor.
	 */
	public FloatHolder()
	{
	}
	
	/**
	 * The FloatHolder finalizer.
	 */
	public void finalize() throws Throwable
	{
		// Only delegates to the superclass; it adds no cleanup.
		super.finalize();
	}
}
