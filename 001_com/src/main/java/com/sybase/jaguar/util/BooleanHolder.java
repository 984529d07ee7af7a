package com.sybase.jaguar.util;

/**
 * BooleanHolder is a Jaguar helper class that is used to pass an attribute.
 */

public class BooleanHolder
{
	/**
	 * The attribute value.
	 */
	public boolean value = false;
	
	/**
	 * Initializes a BooleanHolder with the specified value.
	 * @param val the initial value.
	 */
	public BooleanHolder(boolean val)
	{
		// Without this constructor, value stays false.
		value = val;
	}
	
	/**
	 * The BooleanHolder Constructor.
     */
   public BooleanHolder()
   {
   }
	
	/**
	 * The BooleanHolder finalizer.
	 */
	public void finalize() throws Throwable
	{
		// Only delegates to the superclass; it adds no cleanup.
		super.finalize();
	}
}
