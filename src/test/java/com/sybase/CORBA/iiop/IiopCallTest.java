/*
 * Starts the loopback server once for the class, then calls its Calc object from the project's ORB
 * through the _st_Calc stub and through dynamic Requests. The tests cover normal results, a user
 * exception read back either as DivideByZero or as an Any, and BAD_OPERATION for an unknown
 * operation in both synchronous and deferred calls. stopServer shuts the server ORB down after all
 * tests.
 */
package com.sybase.CORBA.iiop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
    /**
     * An array so that LoopbackServer.start can hand back the server ORB, which stopServer shuts
     * down.
     */
    private static org.omg.CORBA.ORB[] server = new org.omg.CORBA.ORB[1];
    private static _st_Calc calc;

    @BeforeClass
    public static void connect() throws Exception
    {
	String ior = LoopbackServer.start(server);
	Properties props = new Properties();
	// Makes ORB.init create the project's ORB, whose string_to_object result is cast to ObjectRef
	// for the stub.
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
	// Integer division on the server: 17 / 5 gives 3.
	assertEquals(3, calc.divide(17, 5));
    }

    @Test
    public void userExceptionReachesTheCaller()
    {
	try {
	    calc.divide(7, 0);
	    fail();
	} catch (DivideByZero e) {
	    // The server builds the reason as a + " / 0".
	    assertEquals("7 / 0", e.reason);
	}
    }

    @Test
    public void dynamicInvocation() throws Exception
    {
	org.omg.CORBA.ORB orb = new com.sybase.CORBA.ORB();
	// Arguments are inserted in the operation's order, string then long, and the return type is
	// set before invoke so that the reply can be read as a string.
	org.omg.CORBA.Request r = calc._request("repeat");
	r.add_in_arg().insert_string("xy");
	r.add_in_arg().insert_long(2);
	r.set_return_type(orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
	r.invoke();
	assertEquals("xyxy", r.return_value().extract_string());

	r = calc._request("divide");
	r.add_in_arg().insert_long(1);
	r.add_in_arg().insert_long(0);
	// Registering the exception's type code lets the ORB report the reply as an
	// UnknownUserException. Its Any's stream holds the repository id and then the reason, in the
	// order the server writes them.
	org.omg.CORBA.TypeCode tc = orb.create_exception_tc(DivideByZero.ID, "DivideByZero", new org.omg.CORBA.StructMember[] {
	    new org.omg.CORBA.StructMember("reason", orb.create_string_tc(0), null) });
	r.exceptions().add(tc);
	r.invoke();
	org.omg.CORBA.Any except = ((org.omg.CORBA.UnknownUserException) r.env().exception()).except;
	assertTrue(except.type().equal(tc));
	org.omg.CORBA.portable.InputStream in = except.create_input_stream();
	assertEquals(DivideByZero.ID, in.read_string());
	assertEquals("1 / 0", in.read_string());
    }

    @Test
    public void systemExceptionReachesTheCaller()
    {
	// "missing" is no Calc operation, so the server throws BAD_OPERATION, which arrives with
	// COMPLETED_NO.
	ObjectRef other = new ObjectRef("IDL:Loopback/Calc:1.0", calc);
	com.sybase.CORBA._Request request = other.__request("missing");
	try {
	    request.invoke();
	    fail();
	} catch (org.omg.CORBA.BAD_OPERATION e) {
	    assertEquals(org.omg.CORBA.CompletionStatus._COMPLETED_NO, e.completed.value());
	} finally {
	    // The request is closed whether invoke returned or threw.
	    request.close();
	}
    }

    @Test
    public void deferredSystemExceptionReachesTheCaller() throws Exception
    {
	org.omg.CORBA.Request r = calc._request("missing");
	// With a deferred send the server's exception surfaces only when get_response is called.
	r.send_deferred();
	try {
	    r.get_response();
	    fail();
	} catch (org.omg.CORBA.BAD_OPERATION e) {
	}
    }
}
