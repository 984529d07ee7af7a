package com.sybase.CORBA.iiop;

import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.Servant;

/**
 * Loopback test server: an ORB of the served glassfish-corba-orb package, listening on
 * 127.0.0.1, serving one object of the IDL interface
 *
 * <pre>
 * module Loopback {
 *     exception DivideByZero { string reason; };
 *     interface Calc {
 *         string repeat(in string text, in long count);
 *         long divide(in long a, in long b) raises (DivideByZero);
 *     };
 * };
 * </pre>
 *
 * main prints the object's IOR and serves until killed.
 */
public class LoopbackServer extends Servant implements InvokeHandler
{
    /**
     * The type id placed in the IOR, which _st_Calc passes to ObjectRef and PrintIORTest expects
     * to see printed.
     */
    public static final String CALC_ID = "IDL:Loopback/Calc:1.0";

    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
	return new String[] { CALC_ID };
    }

    /**
     * Any other operation name falls through to BAD_OPERATION.
     */
    public OutputStream _invoke(String method, InputStream in, ResponseHandler rh)
    {
	if (method.equals("repeat")) {
	    String text = in.read_string();
	    int count = in.read_long();
	    // A count of 0 or less leaves the loop unrun and returns an empty string.
	    StringBuilder sb = new StringBuilder();
	    for (int i = 0; i < count; i++)
		sb.append(text);
	    OutputStream out = rh.createReply();
	    out.write_string(sb.toString());
	    return out;
	}
	if (method.equals("divide")) {
	    int a = in.read_long();
	    int b = in.read_long();
	    if (b == 0) {
		// The repository id goes first and the members after it; DivideByZero.read and the
		// dynamic-invocation test read them back in that order.
		OutputStream out = rh.createExceptionReply();
		out.write_string(DivideByZero.ID);
		out.write_string(a + " / 0");
		return out;
	    }
	    OutputStream out = rh.createReply();
	    // Java int division truncates toward zero: 17 / 5 is 3 and -7 / 2 is -3.
	    out.write_long(a / b);
	    return out;
	}
	// Thrown from the servant, this reaches the caller as a system exception named after the
	// operation.
	throw new org.omg.CORBA.BAD_OPERATION(method);
    }

    /**
     * Starts the server ORB on 127.0.0.1 (GIOP 1.1, which the project's ORB speaks) and returns
     * the IOR of the served object.
     */
    public static String start(ORB[] orbOut) throws Exception
    {
	// the served ORB's management layer refuses some types of its own on this JDK unless told not to
	System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
	Properties props = new Properties();
	props.put("org.omg.CORBA.ORBClass", "com.sun.corba.ee.impl.orb.ORBImpl");
	props.put("org.omg.CORBA.ORBSingletonClass", "com.sun.corba.ee.impl.orb.ORBSingleton");
	props.put("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
	props.put("com.sun.corba.ee.giop.ORBGIOPVersion", "1.1");
	props.put("com.sun.corba.ee.ORBRegisterMBeans", "false");
	ORB orb = ORB.init(new String[0], props);
	POA root = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
	// The POA manager must be active, or incoming requests are held rather than dispatched.
	root.the_POAManager().activate();
	org.omg.CORBA.Object ref = root.servant_to_reference(new LoopbackServer());
	// With a null array the ORB is not handed back, and the caller cannot shut it down.
	if (orbOut != null)
	    orbOut[0] = orb;
	return orb.object_to_string(ref);
    }

    public static void main(String[] args) throws Exception
    {
	ORB[] orb = new ORB[1];
	System.out.println(start(orb));
	// Blocks in run until the ORB is shut down or the process ends.
	orb[0].run();
    }
}
