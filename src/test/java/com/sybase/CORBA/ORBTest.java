/*
 * Exercises the ORB. It turns iiop and iiops URLs, a name-service name and IOR text into object
 * references, writes references back to IOR strings, checks the QOP level rules, and stores typed
 * values in an Any, including a struct type code. One shared ORB serves most tests. The
 * name-service test builds its own through ORB.init, so its properties and arguments take effect.
 */
package com.sybase.CORBA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.junit.Test;

public class ORBTest
{
    private final ORB orb = new ORB();

    @Test
    public void iiopURLsBecomeReferences()
    {
	// Semicolons separate the addresses, giving one profile each; the iiops address marks its
	// profile as SSL with an SSL port. With no path the key is empty and the type is the
	// manager's.
	ObjectRef ref = (ObjectRef) orb.string_to_object("iiop://hostA:9000;iiops://hostB:9001");
	assertEquals("IDL:SessionManager/Manager:1.0", ref._type);
	assertEquals(2, ref._profiles.length);
	assertEquals("hostA:9000", ref._profiles[0].getEndpoint());
	assertFalse(ref._profiles[0].getSSL());
	assertEquals(9001, ref._profiles[1].getSSLPort());
	assertEquals(0, ref._profiles[0].getKey().length);

	// Two more colon-separated fields after the port become the key as one string, and the type
	// changes to the session's.
	ref = (ObjectRef) orb.string_to_object("iiop://hostA:9000:jagadmin:secret");
	assertEquals("IDL:SessionManager/Session:1.0", ref._type);
	assertEquals("jagadmin:secret", new String(ref._profiles[0].getKey()));

	// An address without a port must be rejected with BAD_PARAM.
	try {
	    orb.string_to_object("iiop://hostA");
	    fail();
	} catch (org.omg.CORBA.BAD_PARAM e) {
	}
    }

    @Test
    public void namesAreServedAtTheNameServiceURL()
    {
	java.util.Properties props = new java.util.Properties();
	props.put("com.sybase.CORBA.NameServiceURL", "iiop://names:9050");
	// ORB.init creates the class named by ORBClass. The -com.sybase.CORBA.qop argument sets the
	// QOP, which is also copied into the SSL properties under "qop".
	ORB named = (ORB) org.omg.CORBA.ORB.init(new String[] { "-com.sybase.CORBA.qop", "strong" }, withClass(props));
	// A bare name becomes a reference at the name-service endpoint, with the name as its key and
	// IDL:<name>:1.0 as its type.
	ObjectRef ref = (ObjectRef) named.string_to_object("Jaguar/Repository");
	assertEquals("IDL:Jaguar/Repository:1.0", ref._type);
	assertEquals("names:9050", ref._profiles[0].getEndpoint());
	assertEquals("Jaguar/Repository", new String(ref._profiles[0].getKey()));
	assertEquals(QOP.intValue("strong"), named.qop());
	assertEquals("strong", named.getSSLProperties().getProperty("qop"));
    }

    private static java.util.Properties withClass(java.util.Properties props)
    {
	props.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
	return props;
    }

    @Test
    public void stringifiedReferencesComeBack()
    {
	ObjectRef ref = (ObjectRef) orb.string_to_object("iiops://hostB:9001/key");
	String ior = orb.object_to_string(ref);
	assertTrue(ior.startsWith("IOR:"));
	ObjectRef back = (ObjectRef) orb.string_to_object(ior);
	assertEquals(ref._type, back._type);
	assertEquals("hostB", back._profiles[0].getHost());
	assertEquals(9001, back._profiles[0].getSSLPort());
	assertEquals("key", new String(back._profiles[0].getKey()));
	// Stringifying the parsed reference must give back the identical IOR text, so the encoding is
	// deterministic.
	assertEquals(ior, orb.object_to_string(back));
    }

    @Test
    public void qopRules()
    {
	int strongMutual = QOP.intValue("strong_mutual");
	assertEquals("strong_mutual", QOP.toString(strongMutual));
	// Both null and "none" map to -1.
	assertEquals(-1, QOP.mapQOP(null));
	assertEquals(-1, QOP.mapQOP("none"));
	assertTrue(QOP.isMutualAuth(strongMutual));
	// A client weaker than the component fails, and strong fails against strong_mutual because
	// mutual authentication is missing. strong_mutual does satisfy medium.
	assertFalse(QOP.isClientQOPCompatibleToComponent(QOP.intValue("weak"), QOP.intValue("strong")));
	assertFalse(QOP.isClientQOPCompatibleToComponent(QOP.intValue("strong"), strongMutual));
	assertTrue(QOP.isClientQOPCompatibleToComponent(strongMutual, QOP.intValue("medium")));
	// A listener with no QOP set is not compatible with a required level.
	assertFalse(QOP.isListenerQOPCompatible(null, QOP.intValue("integrity")));
	assertTrue(QOP.isListenerQOPCompatible(Integer.valueOf(QOP.intValue("strong")), QOP.intValue("weak")));
	// Only the sign of the cipher suite comparisons is pinned here.
	assertTrue(QOP.compareCiphersuites((short) 0x0004, (short) 0x0003) > 0);
	assertTrue(new QOP(QOP.intValue("strong")).JagQOPComparedToCipher((short) 0x0009) < 0);
    }

    @Test
    public void anyHoldsTypedValues() throws Exception
    {
	Any any = (Any) orb.create_any();
	any.insert_string("text");
	assertEquals("text", any.extract_string());
	// Extracting a type other than the stored one throws BAD_OPERATION.
	try {
	    any.extract_long();
	    fail();
	} catch (org.omg.CORBA.BAD_OPERATION e) {
	}
	Any same = new Any();
	same.insert_string("text");
	// Two Anys are equal only while they hold the same typed value; storing "other" breaks the
	// match.
	assertTrue(any.equal(same));
	same.insert_string("other");
	assertFalse(any.equal(same));

	StructMember[] members = {
	    new StructMember("id", orb.get_primitive_tc(TCKind.tk_long), null),
	    new StructMember("name", orb.create_string_tc(0), null)
	};
	org.omg.CORBA.TypeCode tc = orb.create_struct_tc("IDL:Test/S:1.0", "S", members);
	any.insert_TypeCode(tc);
	org.omg.CORBA.TypeCode back = any.extract_TypeCode();
	assertTrue(back.equal(tc));
	assertEquals("name", back.member_name(1));
	// Under the CORBA rules, content_type is not defined for a struct type code, so it raises
	// BadKind.
	try {
	    back.content_type();
	    fail();
	} catch (org.omg.CORBA.TypeCodePackage.BadKind e) {
	}
    }
}
