package com.sybase.CORBA.iiop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sybase.CORBA.ObjectRef;

import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Calls over IIOP from the project's ORB to the loopback test server.
 */
public class IiopCallTest
{
    private static org.omg.CORBA.ORB[] server = new org.omg.CORBA.ORB[1];
    private static _st_Calc calc;

    @BeforeClass
    public static void connect() throws Exception
    {
	String ior = LoopbackServer.start(server);
	Properties props = new Properties();
	props.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
	org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(new String[0], props);
	calc = new _st_Calc((ObjectRef) orb.string_to_object(ior));
    }

    @AfterClass
    public static void stopServer()
    {
	server[0].shutdown(false);
    }

    @Test
    public void operationWithArgumentsAndResult() throws Exception
    {
	assertEquals("abababab", calc.repeat("ab", 4));
	assertEquals(3, calc.divide(17, 5));
    }

    @Test
    public void userExceptionReachesTheCaller()
    {
	try {
	    calc.divide(7, 0);
	    fail();
	} catch (DivideByZero e) {
	    assertEquals("7 / 0", e.reason);
	}
    }

    @Test
    public void systemExceptionReachesTheCaller()
    {
	ObjectRef other = new ObjectRef("IDL:Loopback/Calc:1.0", calc);
	com.sybase.CORBA._Request request = other.__request("missing");
	try {
	    request.invoke();
	    fail();
	} catch (org.omg.CORBA.BAD_OPERATION e) {
	    assertEquals(org.omg.CORBA.CompletionStatus._COMPLETED_NO, e.completed.value());
	} finally {
	    request.close();
	}
    }
}
