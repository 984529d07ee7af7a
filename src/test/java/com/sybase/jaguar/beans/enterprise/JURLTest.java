/*
 * Splits component URLs with JURL into protocol, host, port, user, password, stub package, package
 * and component, and checks that three malformed URLs raise EnterpriseBeanException.
 */
package com.sybase.jaguar.beans.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class JURLTest
{
    @Test
    public void componentURLsAreTakenApart() throws Exception
    {
	// The protocol "ejb:jdbc" itself holds a colon, so the protocol ends at "//". The part after
	// it splits on colons into dbhost, 9000, jagadmin, an empty password between "::", and the
	// stub package.
	JURL j = new JURL("ejb:jdbc//dbhost:9000:jagadmin::com.sybase.jaguar.Admin.ping/Jaguar1/JCMPing");
	assertEquals("ejb:jdbc", j.getProtocol());
	assertEquals("dbhost", j.getMachineName());
	assertEquals(9000, j.getPortNumber());
	assertEquals("jagadmin", j.getUserName());
	assertEquals("", j.getPassword());
	assertEquals("com.sybase.jaguar.Admin.ping", j.getStubPackageName());
	assertEquals("Jaguar1", j.getPackageName());
	assertEquals("JCMPing", j.getComponentName());

	// With only host and port before the path, the stub package is empty.
	j = new JURL("iiops://dbhost:9001/Pkg/Comp");
	assertEquals("iiops", j.getProtocol());
	assertEquals("", j.getStubPackageName());
	assertEquals("Comp", j.getComponentName());

	// In order, these have no protocol, a non-numeric port, and only a component without a
	// package.
	for (String bad : new String[] { "dbhost:9000/Pkg/Comp", "iiop://dbhost:port/Pkg/Comp", "iiop://dbhost:9000/Comp" }) {
	    try {
		new JURL(bad);
		fail(bad);
	    } catch (EnterpriseBeanException e) {
	    }
	}
    }
}
