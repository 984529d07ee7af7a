/*
 * Single-method interface reporting whether an optional capability is available.
 */
package com.sybase.CORBA;

public interface PseudoCppSupportIntf
{
	public boolean isSupported();
}
