/*
 * Profile subclass that sets a fixed tag on construction and declares static native entry points
 * that take and return byte-array object references.
 */
package com.sybase.CORBA;

public class PseudoCppProfile extends Profile
{
	public static native long dupObjectRef(byte[] objref);
	public static native long deleteObjectRef(byte[] objref);
	public static native byte[] newObjectRef(String ior);
	public static native byte[] invoke(byte[] objref,
								 byte[] request, int length);


	public PseudoCppProfile()
	{
		_tag = 180009649;
	}
}
