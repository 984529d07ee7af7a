/*
 * Starts the loopback server for the class and passes its IOR, and two malformed strings, to
 * PrintIOR's main, capturing what it prints. A valid IOR must print its type id, profile, protocol
 * and host with no error. Malformed input must be reported as a printed error line rather than
 * thrown.
 */
package com.sybase.CORBA.iiop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class PrintIORTest
{
    private static org.omg.CORBA.ORB[] server = new org.omg.CORBA.ORB[1];
    private static String ior;

    @BeforeClass
    public static void startServer() throws Exception
    {
	ior = LoopbackServer.start(server);
    }

    @AfterClass
    public static void stopServer()
    {
	server[0].shutdown(false);
    }

    /**
     * Swaps System.out for a buffer during PrintIOR.main and restores it afterwards, even on an
     * exception.
     */
    private static String print(String arg)
    {
	PrintStream out = System.out;
	ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	System.setOut(new PrintStream(bytes, true));
	try {
	    PrintIOR.main(new String[] { arg });
	} finally {
	    System.setOut(out);
	}
	return bytes.toString();
    }

    @Test
    public void printsTheLoopbackServersIOR()
    {
	String text = print(ior);
	assertTrue(text, text.startsWith("type id    = IDL:Loopback/Calc:1.0\nprofile #  = 1\nprotocol   = iiop:1.1\nhost       = 127.0.0.1\n"));
	assertTrue(text, text.contains("\n#components= "));
	assertTrue(text, !text.contains("Error"));
    }

    @Test
    public void reportsAMalformedIOR()
    {
	// The first string fails with BAD_PARAM and this exact printed line; the second gets further
	// and fails with MARSHAL. Neither one throws out of main.
	assertEquals("Error decoding IOR: org.omg.CORBA.BAD_PARAM: IOR:123  vmcid: 0x0  minor code: 0  completed: No\n",
		     print("IOR:123"));
	String text = print("IOR:00000000000000164944");
	assertTrue(text, text.startsWith("Error decoding IOR: org.omg.CORBA.MARSHAL: "));
    }
}
