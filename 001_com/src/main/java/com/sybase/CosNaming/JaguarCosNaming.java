/*
 * Static synchronized accessors fetch the manager URL, system user, system password and IIOP
 * version through one shared ServerCall. Each throws JException when the call yields null, or a
 * negative number for the version, and otherwise returns a new String copy or the number itself.
 */
package com.sybase.CosNaming;

import com.sybase.CORBA.ORB;
import com.sybase.jaguar.server.Jaguar;
import com.sybase.jaguar.server.ServerCall;
import com.sybase.jaguar.system.JavatoServerHelper;
import com.sybase.jaguar.util.JException;

public class JaguarCosNaming {
	/**
	 * One ServerCall is shared by every method; because all the methods are synchronized on the
	 * class, only one of these calls runs at a time.
	 */
	private static ServerCall _sc = new com.sybase.jaguar.server.ServerCall();
	/**
	 * BindingIteratorImpl falls back to its default URL when this throws.
	 */
	public static synchronized String getManagerURL () throws JException {
		String managerURL = null;
		managerURL = _sc.sc().JagGetManagerURL();
		if (managerURL == null)
		{
			throw new JException ("getManagerURL method failed");
		} //if
		return new String (managerURL);
	}

	public static synchronized String getSystemUser () throws JException {

		String systemUser = null;
		Jaguar.log.println("JaguarCosNaming getSystemUser");
			ORB orb = new ORB ();
		com.sybase.jaguar.system.JavatoServerHelper.narrow(orb.string_to_object("Jaguar/JavatoServer"));
		systemUser = _sc.sc().JagGetSystemUser();
		if (systemUser == null)
		{
			throw new JException ("getSystemUser method failed");
		} //if
		return new String (systemUser);
	}
	public static synchronized String getSystemPassword ()
		throws JException
	{
		String systemPassword = null;

		systemPassword =  _sc.sc().JagGetSystemPassword();
		if (systemPassword == null)
		{
			throw new JException ("getSystemPassword method failed");
		} //if
		return new String(systemPassword);
	} //getSystemPassword()

	public static synchronized int getIIOPVersion ()
		throws JException
	{
		// A negative result is treated as failure, so 0 and above are returned unchanged.
		int  version = _sc.sc().JagGetIIOPVersion();
		if (version < 0)
		{
			throw new JException ("getIIOPVersion method failed");
		} //if
		return version;
	} //getIIOPVersion()
}
