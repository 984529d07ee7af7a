package com.sybase.jaguar.util;

/**
 * DoubleHolder is a Jaguar helper class that is used to pass an attribute.
 */

public class DoubleHolder
{
	/**
	 * The attribute value.
	 */
	public double value = 0;
	
	/**
	 * Initializes a DoubleHolder with the specified value.
	 * @param val the initial value.
	 */
	public DoubleHolder(double val)
	{
		// Without this constructor, value stays 0.0.
		value = val;
	}
	
	/**
	 * The DoubleHolder Constructor.
	 */
	public DoubleHolder()
	{
	}

	/**
	 * The DoubleHolder finalizer.
	 */
	public void finalize() throws Throwable
	{
		// Only delegates to the superclass; it adds no cleanup.
		super.finalize();
	}
}
