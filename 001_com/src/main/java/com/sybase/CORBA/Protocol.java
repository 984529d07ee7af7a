/*
 * Maps the four protocol codes 0 to 3 to their textual names and back. name and value are exact
 * inverses over those four entries, and both throw CORBA INTERNAL for anything else, including
 * unknown codes and names that differ only in case.
 */
package com.sybase.CORBA;

import org.omg.CORBA.INTERNAL;

/**
 * The <code>Protocol</code> class manages protocol values.
 *
 */
public class Protocol
{
    /**
     * IIOP 1.0 protocol
     */
    public final static int IIOP_1_0 = 0;

    /**
     * IIOP 1.1 protocol
     */
    public final static int IIOP_1_1 = 1;

    /**
     * JDBC 1.0 protocol
     */
    public final static int JDBC_1_0 = 2;

    /**
     * JDBC 1.1 protocol
     */
    public final static int JDBC_1_1 = 3;

    /**
     * Returns the name of the specified protocol.
     *
     * @param protocol protocol value.
     */
    static public String name(int protocol)
    {
	switch (protocol) {
	case IIOP_1_0: return "iiop:1.0";
	case IIOP_1_1: return "iiop:1.1";
	case JDBC_1_0: return "jdbc:1.0";
	case JDBC_1_1: return "jdbc:1.1";
	}

	throw new INTERNAL(
	    "bad protocol value (" + protocol + ")");
    }

    /**
     * Returns the protocol value for the specified name.
     *
     * @param str protocol name.
     */
    static public int value(String str)
    {
	// Matching is exact and case-sensitive; a null str throws NullPointerException rather than
	// INTERNAL.
	if (str.equals("iiop:1.0")) return IIOP_1_0;
	if (str.equals("iiop:1.1")) return IIOP_1_1;
	if (str.equals("jdbc:1.0")) return JDBC_1_0;
	if (str.equals("jdbc:1.1")) return JDBC_1_1;

	throw new INTERNAL(
	    "bad protocol name (" + str + ")");
    }

}
