/*
 * A user exception carrying a reason string; read builds it from a reply stream once the stub has
 * matched its repository id.
 */
package com.sybase.CORBA.iiop;

/**
 * Loopback::DivideByZero, the user exception of the loopback test interface.
 */
public final class DivideByZero extends org.omg.CORBA.UserException
{
    /**
     * The id _st_Calc.divide compares against, and the one LoopbackServer writes before the
     * reason.
     */
    public static final String ID = "IDL:Loopback/DivideByZero:1.0";

    public String reason;

    public DivideByZero(String reason)
    {
	super(ID);
	this.reason = reason;
    }

    /**
     * Reads the members; the ORB has already read the repository id.
     */
    public static DivideByZero read(org.omg.CORBA.portable.InputStream in)
    {
	return new DivideByZero(in.read_string());
    }
}
