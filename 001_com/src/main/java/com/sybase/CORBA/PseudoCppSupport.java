package com.sybase.CORBA;

public class PseudoCppSupport implements PseudoCppSupportIntf {
	private static boolean supported;
	private static boolean inJaguar;

	public boolean isSupported() { return supported; }

	public static void setInServer(boolean value)
	{
		supported = inJaguar = value;
	}

	public PseudoCppSupport()
	{
		// Inside the server, setInServer already fixed the flag, so no library probe runs.
		if( inJaguar )
			return;

		// The flag is static, so every construction outside the server probes again from false.
		supported = false;
		boolean loaded = false;
		try
		{
			System.loadLibrary("jcc");
			loaded = true;
		}
		catch( UnsatisfiedLinkError e )
		{
			try
			{
				System.loadLibrary("libjcc");
				loaded = true;
			}
			catch( Throwable e1 )
			{
				// library not available; pseudo cpp stays unsupported
			}
		}
		catch( Throwable e )
		{
		}

		// If any of these entry points is unsatisfied the
		// C++ PseudoCpp is not supported.

		if( loaded )
		{
			// Each native is called with dummy arguments only to prove it links; any throw leaves
			// support false.
			try
			{
				byte[] buf = new byte[2];
				PseudoCppProfile.newObjectRef("badurl");
				PseudoCppProfile.dupObjectRef(buf);
				PseudoCppProfile.deleteObjectRef(buf);
				PseudoCppProfile.invoke(buf, buf, 2);
				supported = true;
			}
			catch( Throwable e )
			{
			}
		}
	}
}
