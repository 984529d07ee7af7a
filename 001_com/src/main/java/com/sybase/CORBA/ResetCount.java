/*
 * Callback contract for components that accept a new count value.
 */
package com.sybase.CORBA;

public interface ResetCount
{
	public void reset_count(int count);
}
