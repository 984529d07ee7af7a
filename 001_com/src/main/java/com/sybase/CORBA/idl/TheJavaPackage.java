/*
 * Function that ignores its argument and returns the compiler's current Java package setting.
 */
package com.sybase.CORBA.idl;

class TheJavaPackage implements Function
{
	public Object apply(Object args)
	{
		return Compiler._javaPackage;
	}
}
