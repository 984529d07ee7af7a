/*
 * Contract each binding-iteration backend implements; BindingIteratorImpl forwards next_one,
 * next_n and destroy to these underscore methods.
 */
package com.sybase.CosNaming;

import org.omg.CORBA.SystemException;
import org.omg.CosNaming.BindingHolder;
import org.omg.CosNaming.BindingListHolder;

public interface BindingIteratorStrategy {

	public boolean _next_one(BindingHolder b) throws SystemException;
	public boolean _next_n( int how_many, BindingListHolder bl) throws SystemException;
	public void _destroy() throws SystemException;
}
