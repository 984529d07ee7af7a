/*
 * Builds an ORB from merged property sources and answers configuration queries through property,
 * flag and number, which consult the ORB's own settings before the system properties. Static state
 * records whether this process is the server, its listeners, a process-wide proxy and every
 * distinct SSL setting seen. string_to_object parses each reference form into an ObjectRef with
 * one or more Profiles and binds it to this ORB; a name goes through the name service reference
 * that named builds. Deferred requests wait in _deferred in the order they were sent.
 */
package com.sybase.CORBA;

import com.sybase.CORBA.iiop.Connection;
import com.sybase.CORBA.iiop.PseudoJavaProfile;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.UnionMember;

/**
 * The application server's Java ORB. Its settings are the properties named
 * "com.sybase.CORBA.<name>", taken from the properties and arguments ("-com.sybase.CORBA.<name>
 * value") handed to ORB.init, else from the system properties. It turns IOR strings, iiop URLs,
 * pseudo URLs and object names into object references whose requests go out over
 * com.sybase.CORBA.iiop.Connection.
 */
public class ORB extends org.omg.CORBA.ORB
{
    private static final String PREFIX = "com.sybase.CORBA.";

    /**
     * Whether the native pseudo C++ objects can be reached in this process.
     */
    public static PseudoCppSupportIntf pseudoCppSupport = new PseudoCppSupport();

    /**
     * The native library that serves the SSL pseudo objects.
     */
    public static String sslNativeLibrary = "libjdispatch";

    /**
     * Set only by the static local(...) call and never cleared; it decides isClient, isLocal and
     * the default of local().
     */
    private static boolean _inServer = false;
    /**
     * Replaced whole by local(...), keyed by listener URL, so a repeated URL is kept once.
     */
    private static Hashtable _listeners = new Hashtable();
    private static String _globalProxyHost = null;
    private static int _globalProxyPort = 0;
    /**
     * Shared by all ORBs in the process; an entry's position is the index getSSLPropertiesIndex
     * hands out, so entries are only ever appended.
     */
    private static Vector _sslPropertySets = new Vector();

    private static final String[] SSL_PROPERTIES = {
	"qop", "certificateLabel", "pin", "useEntrustId",
	"entrustUserProfile", "entrustPassword", "entrustIniFile"
    };

    private Properties _props = new Properties();
    private Properties _sslProps = null;
    /**
     * Requests from send_multiple_requests_deferred, oldest first, until get_next_response takes
     * them.
     */
    private Vector _deferred = new Vector();

    public ORB()
    {
	// No arguments or properties, so every setting falls back to the system properties.
	set_parameters((String[]) null, null);
    }

    //
    // Settings
    //

    protected void set_parameters(String[] args, Properties props)
    {
	// Starts over on each call, so a second call drops settings from the first.
	_props = new Properties();
	if (props != null) {
	    for (Enumeration e = props.keys(); e.hasMoreElements();) {
		Object key = e.nextElement();
		Object value = props.get(key);
		// Only String keys with non-null values are kept, stored as toString text so that
		// getProperty can see them.
		if (key instanceof String && value != null)
		    _props.put(key, value.toString());
	    }
	}
	// arguments come in pairs: -name value
	if (args != null) {
	    // Pairs are read at even positions only: {"-" + PREFIX + "qop", "strong"} stores key
	    // PREFIX + "qop". An unpaired last argument is ignored, and a pair whose first element
	    // lacks the dash is skipped whole. Arguments override properties of the same name because
	    // they are put later.
	    for (int i = 0; i + 1 < args.length; i += 2) {
		if (args[i] != null && args[i].startsWith("-") && args[i + 1] != null)
		    _props.put(args[i].substring(1), args[i + 1]);
	    }
	}
	// Reads through property, so SSL settings may also come from system properties; _sslProps
	// stays null when none of the listed names is set.
	_sslProps = null;
	for (int i = 0; i < SSL_PROPERTIES.length; i++) {
	    String value = property(SSL_PROPERTIES[i]);
	    if (value != null) {
		if (_sslProps == null)
		    _sslProps = new Properties();
		_sslProps.put(SSL_PROPERTIES[i], value);
	    }
	}
    }

    protected void set_parameters(java.applet.Applet app, Properties props)
    {
	set_parameters((String[]) null, props);
	// Put after set_parameters, which would otherwise clear it.
	_props.put(PREFIX + "isApplet", "true");
    }

    private String property(String name)
    {
	String value = _props.getProperty(PREFIX + name);
	if (value == null)
	    value = System.getProperty(PREFIX + name);
	return value;
    }

    private boolean flag(String name, boolean defaultValue)
    {
	String value = property(name);
	// Only "true" in any case, after trimming, counts as true; a set value like "yes" or "1" gives
	// false, not the default.
	return value == null ? defaultValue : value.trim().equalsIgnoreCase("true");
    }

    private int number(String name, int defaultValue)
    {
	String value = property(name);
	if (value == null)
	    return defaultValue;
	try {
	    // Unparsable text yields the default, the same as an unset value.
	    return Integer.parseInt(value.trim());
	} catch (NumberFormatException e) {
	    return defaultValue;
	}
    }

    /**
     * In-process calls to this server's own listeners; on by default inside the server.
     */
    public boolean local() { return flag("local", _inServer); }
    public boolean admin() { return flag("admin", false); }
    public boolean isAdmin() { return admin(); }
    public boolean isApplet() { return flag("isApplet", false); }
    public boolean http() { return flag("http", false); }
    public boolean https() { return flag("https", false); }
    public boolean http35Style() { return flag("http35Style", false); }
    public boolean forceSSL() { return flag("forceSSL", false); }

    /**
     * The client's QOP; -1 means the SSL service provider's QOP.
     */
    public int qop()
    {
	String value = property("qop");
	// An unset qop means 0, no protection, not the provider's -1.
	return value == null ? 0 : QOP.intValue(value);
    }

    public Properties getSSLProperties() { return _sslProps; }

    /**
     * The number of this ORB's SSL settings among all distinct ones seen, so that connections
     * made with other settings are not shared.
     */
    public int getSSLPropertiesIndex()
    {
	synchronized (_sslPropertySets) {
	    // indexOf compares with equals, so ORBs with equal SSL settings, or with none at all
	    // (null), share an index: the first ORB without settings gets 0, and a later one with a
	    // qop gets 1.
	    int i = _sslPropertySets.indexOf(_sslProps);
	    if (i < 0) {
		_sslPropertySets.addElement(_sslProps);
		i = _sslPropertySets.size() - 1;
	    }
	    return i;
	}
    }

    /**
     * The proxy every connection goes through, else host itself.
     */
    public String proxyHost(String host)
    {
	String proxy = property("proxyHost");
	if (proxy == null)
	    proxy = _globalProxyHost;
	// The ORB's own proxyHost comes first, then the global one, then the host unchanged.
	return proxy != null ? proxy : host;
    }

    public int proxyPort(int port)
    {
	// The port follows the source of the host: with the ORB's own proxyHost, its proxyPort
	// (default the given port); with only the global host, the global port.
	if (property("proxyHost") != null)
	    return number("proxyPort", port);
	return _globalProxyHost != null ? _globalProxyPort : port;
    }

    public String getWebProxyHost() { return property("webProxyHost"); }
    public int getWebProxyPort() { return number("webProxyPort", 80); }
    public String getHttpExtraHeader() { return property("httpExtraHeader"); }
    public int getRetryCount() { return number("RetryCount", 1); }
    public int getRetryDelay() { return number("RetryDelay", 1000); }

    /**
     * Requests after which a connection is closed instead of kept; 0 keeps it.
     */
    public int socketReuseLimit() { return number("socketReuseLimit", 0); }

    /**
     * Seconds an idle connection is kept; 0 keeps it for good.
     */
    public int idleConnectionTimeout() { return number("idleConnectionTimeout", 0); }

    //
    // Process-wide settings
    //

    public static void setGlobalProxyHost(String host) { _globalProxyHost = host; }
    public static void setGlobalProxyPort(int port) { _globalProxyPort = port; }

    /**
     * Seconds between two sweeps of idle connections.
     */
    public static int getGlobalGCInterval()
    {
	// Read from the system properties alone, never from an ORB's settings; unset or non-numeric
	// gives 60.
	return Integer.getInteger(PREFIX + "GCInterval", 60).intValue();
    }

    public static String getDefaultNameServiceURL()
    {
	return System.getProperty(PREFIX + "NameServiceURL", "iiop://localhost:9000");
    }

    public static boolean isClient() { return !_inServer; }

    public static String getSystemUser() { return com.sybase.CORBA.local.Socket.user(); }
    public static String getSystemPassword() { return com.sybase.CORBA.local.Socket.password(); }

    /**
     * Called by the server when it starts its Java side: from then on this process is the
     * server, its pseudo objects are reachable and hosts lists its listeners
     * ("protocol://host:port", separated by blanks, commas or semicolons).
     */
    public static void local(String prog, int majorversion, String hosts, String version,
			     boolean updateCDS, int minThreads, int maxThreads, int ttl)
    {
	_inServer = true;
	PseudoCppSupport.setInServer(true);
	Hashtable listeners = new Hashtable();
	StringTokenizer st = new StringTokenizer(hosts == null ? "" : hosts, " \t,;");
	while (st.hasMoreTokens()) {
	    String url = st.nextToken();
	    int scheme = url.indexOf("://");
	    int colon = url.lastIndexOf(':');
	    if (scheme < 0 || colon <= scheme + 2)
		continue;
	    Hashtable listener = new Hashtable();
	    listener.put("protocol", url.substring(0, scheme));
	    listener.put("host", url.substring(scheme + 3, colon));
	    // The port is kept as a Short, so 50000 is stored as -15536, and isLocal masks it with
	    // 0xffff to get 50000 back. A non-numeric port makes parseInt throw.
	    listener.put("port", Short.valueOf((short) Integer.parseInt(url.substring(colon + 1))));
	    listeners.put(url, listener);
	}
	// Built aside and swapped in at the end, so readers see either the old table or the complete
	// new one.
	_listeners = listeners;
    }

    /**
     * The server's listeners: one Hashtable each, with "protocol", "host" and "port" (a Short).
     */
    public static Hashtable getListeners() { return _listeners; }

    /**
     * Whether host:port is one of this server's listeners; inside the server, "0:0" (iiop://0:0)
     * names the server itself.
     */
    public static boolean isLocal(String endpoint)
    {
	// Outside the server nothing is local, not even "0:0".
	if (!_inServer || endpoint == null)
	    return false;
	if (endpoint.equals("0:0"))
	    return true;
	for (Enumeration e = _listeners.elements(); e.hasMoreElements();) {
	    Hashtable l = (Hashtable) e.nextElement();
	    int port = ((Number) l.get("port")).intValue() & 0xffff;
	    // Hosts are compared as host:port text, ignoring case, so an endpoint given by address
	    // does not match a listener given by name.
	    if (endpoint.equalsIgnoreCase(l.get("host") + ":" + port))
		return true;
	}
	return false;
    }

    /**
     * Whether the object is served at one of this server's listeners.
     */
    public static boolean isLocal(org.omg.CORBA.Object obj)
    {
	return obj instanceof ObjectRef && isLocal(((ObjectRef) obj)._getEndpoint());
    }

    /**
     * Java has no call to change its own environment, so the variable becomes a system property.
     */
    public static void setenv(String name, String value)
    {
	System.setProperty(name, value);
    }

    /**
     * The SSL service provider, a pseudo object of the native library; null where there is none.
     */
    public static ObjectRef getSSLServiceProvider()
    {
	if (pseudoCppSupport == null || !pseudoCppSupport.isSupported())
	    return null;
	try {
	    // A fresh ORB, so only system properties apply; any SystemException while building the
	    // reference gives null.
	    return (ObjectRef) new ORB().string_to_object(
		"pseudo://cpp/" + sslNativeLibrary + "/CtsSecurity/SSLServiceProvider");
	} catch (org.omg.CORBA.SystemException e) {
	    return null;
	}
    }

    //
    // Object references
    //

    public String object_to_string(org.omg.CORBA.Object obj)
    {
	return Connection.encodeIOR(obj);
    }

    /**
     * Accepts "IOR:" strings; "iiop://host:port" and "iiops://host:port" (several joined by ';',
     * an optional ":user:password" or "/key" after the port becoming the object key; with a
     * user the reference is a session, else the server's session manager);
     * "pseudo://java/..." and "pseudo://cpp/..." in-process objects; and any other string as the
     * name of an object ("Module/Interface") served at the name service URL.
     */
    public org.omg.CORBA.Object string_to_object(String str)
    {
	if (str == null)
	    throw new BAD_PARAM("string_to_object: null");
	ObjectRef ref;
	if (str.startsWith("IOR:")) {
	    ref = (ObjectRef) Connection.decodeIOR(str);
	} else if (str.startsWith("iiop://") || str.startsWith("iiops://")) {
	    String key = "";
	    String type = "IDL:SessionManager/Manager:1.0";
	    Vector profiles = new Vector();
	    StringTokenizer st = new StringTokenizer(str, ";");
	    while (st.hasMoreTokens()) {
		String url = st.nextToken().trim();
		boolean ssl = url.startsWith("iiops://");
		// rest is everything after "://"; a host with no colon, or a slash before the first colon,
		// is rejected.
		String rest = url.substring(url.indexOf("://") + 3);
		int slash = rest.indexOf('/');
		int colon = rest.indexOf(':');
		if (colon < 0 || (slash >= 0 && slash < colon))
		    throw new BAD_PARAM("string_to_object: " + url);
		int end = colon + 1;
		// Scans the port digits; at least one is required.
		while (end < rest.length() && Character.isDigit(rest.charAt(end)))
		    end++;
		if (end == colon + 1)
		    throw new BAD_PARAM("string_to_object: " + url);
		int port = Integer.parseInt(rest.substring(colon + 1, end));
		if (end < rest.length()) {
		    key = rest.substring(end + 1);
		    if (rest.charAt(end) == ':')
			type = "IDL:SessionManager/Session:1.0";
		}
		Profile p = new Profile();
		// iiops profiles are IIOP 1.1 with SSL; plain iiop profiles are IIOP 1.0.
		p.setProtocol(ssl ? Protocol.IIOP_1_1 : Protocol.IIOP_1_0);
		p.setEndpoint(rest.substring(0, colon), port);
		if (ssl)
		    p.setSSL(true);
		profiles.addElement(p);
	    }
	    ref = new ObjectRef(type, null);
	    ref._profiles = new Profile[profiles.size()];
	    profiles.copyInto(ref._profiles);
	    // All profiles share the one key, converted once after every URL has been read.
	    byte[] bytes = com.sybase.CORBA.utf.StringToBinary.convert(key);
	    for (int i = 0; i < ref._profiles.length; i++)
		ref._profiles[i].setKey(bytes);
	} else if (str.startsWith("pseudo://")) {
	    boolean isJava = str.startsWith("pseudo://java/");
	    byte[] stuff;
	    Profile p;
	    if (isJava) {
		stuff = PseudoJavaProfile.newObjectRef(str);
		p = new PseudoJavaProfile();
	    } else if (str.startsWith("pseudo://cpp/") && pseudoCppSupport != null
		       && pseudoCppSupport.isSupported()) {
		stuff = PseudoCppProfile.newObjectRef(str);
		p = new PseudoCppProfile();
	    } else {
		// Reached for a cpp URL without native support and for any other pseudo form.
		throw new BAD_PARAM("string_to_object: " + str);
	    }
	    // A null result is reported as INV_OBJREF instead of building a profile without it.
	    if (stuff == null)
		throw new org.omg.CORBA.INV_OBJREF(str);
	    p.setProtocol(Protocol.IIOP_1_1);
	    p.setEndpoint("", 0);
	    p.setKey(new byte[] { 0, 0, 0, 1 });
	    p.setOtherStuff(stuff);
	    // the interface is the last two parts: pseudo://cpp/lib/Module/Interface
	    String type = str.substring(str.lastIndexOf('/', str.lastIndexOf('/') - 1) + 1);
	    ref = new ObjectRef("IDL:" + type + ":1.0", null);
	    ref._profiles = new Profile[] { p };
	} else {
	    // A name such as "Mod/Comp" is typed IDL:Mod/Comp:1.0 and keyed by the name at each name
	    // service profile.
	    ref = named(str, "IDL:" + str + ":1.0");
	    // inside the server, a name at its own name service is one of its components (a new
	    // instance) or its own objects, created in a session of the server as its user
	    if (isLocal(ref._profiles[0].getEndpoint()))
		return SessionManager.ManagerHelper.narrow(string_to_object("iiop://0:0"))
		    .createSession(getSystemUser(), getSystemPassword()).create(str);
	}
	// Every path except the in-server name shortcut binds the reference to this ORB before
	// returning it.
	ref._orb = this;
	return ref;
    }

    /**
     * A reference to the object the name service's server knows by name: the name is its key.
     */
    private ObjectRef named(String name, String type)
    {
	String url = property("NameServiceURL");
	if (url == null)
	    url = getDefaultNameServiceURL();
	// Only iiop URLs and IORs are allowed, which also keeps string_to_object from calling back
	// into named.
	if (!url.startsWith("iiop") && !url.startsWith("IOR:"))
	    throw new BAD_PARAM("NameServiceURL: " + url);
	ObjectRef server = (ObjectRef) string_to_object(url);
	ObjectRef ref = new ObjectRef(type, null);
	ref._profiles = new Profile[server._profiles.length];
	byte[] key = com.sybase.CORBA.utf.StringToBinary.convert(name);
	for (int i = 0; i < ref._profiles.length; i++) {
	    // Each profile of the name service reference is copied and given the name as its key, so
	    // the object is sought at the same endpoints.
	    ref._profiles[i] = new Profile(server._profiles[i]);
	    ref._profiles[i].setKey(key);
	}
	return ref;
    }

    public String[] list_initial_services()
    {
	return new String[] { "NameService" };
    }

    public org.omg.CORBA.Object resolve_initial_references(String id)
	throws org.omg.CORBA.ORBPackage.InvalidName
    {
	// Only NameService is known; its reference uses "NameService" as the key at the name service
	// URL.
	if (!id.equals("NameService"))
	    throw new org.omg.CORBA.ORBPackage.InvalidName(id);
	ObjectRef ref = named(id, "IDL:omg.org/CosNaming/NamingContext:1.0");
	ref._orb = this;
	return ref;
    }

    //
    // Dynamic invocation
    //

    public org.omg.CORBA.NVList create_list(int count) { return new NVList(); }

    public org.omg.CORBA.NamedValue create_named_value(String name, org.omg.CORBA.Any value, int flags)
    {
	return new NamedValue(name, value, flags);
    }

    public org.omg.CORBA.ExceptionList create_exception_list() { return new ExceptionList(); }
    public org.omg.CORBA.Environment create_environment() { return new Environment(); }

    public org.omg.CORBA.ContextList create_context_list()
    {
	throw new NO_IMPLEMENT("create_context_list");
    }

    public org.omg.CORBA.Context get_default_context()
    {
	throw new NO_IMPLEMENT("get_default_context");
    }

    public org.omg.CORBA.portable.OutputStream create_output_stream()
    {
	return new Connection(new byte[0], new byte[64]).getOutputStream();
    }

    public void send_multiple_requests_oneway(org.omg.CORBA.Request[] req)
    {
	for (int i = 0; i < req.length; i++)
	    req[i].send_oneway();
    }

    public void send_multiple_requests_deferred(org.omg.CORBA.Request[] req)
    {
	for (int i = 0; i < req.length; i++) {
	    // Each request is queued after it is sent, so get_next_response returns them in send
	    // order.
	    req[i].send_deferred();
	    _deferred.addElement(req[i]);
	}
    }

    public boolean poll_next_response()
    {
	// True if any queued request has its reply, which need not be the oldest that
	// get_next_response returns.
	for (int i = 0; i < _deferred.size(); i++)
	    if (((org.omg.CORBA.Request) _deferred.elementAt(i)).poll_response())
		return true;
	return false;
    }

    /**
     * The oldest deferred request, once its reply is in.
     */
    public org.omg.CORBA.Request get_next_response() throws org.omg.CORBA.WrongTransaction
    {
	if (_deferred.isEmpty())
	    throw new org.omg.CORBA.BAD_INV_ORDER("get_next_response");
	org.omg.CORBA.Request req = (org.omg.CORBA.Request) _deferred.elementAt(0);
	// Removed before waiting, so a request whose get_response throws is not handed out again.
	_deferred.removeElementAt(0);
	req.get_response();
	return req;
    }

    //
    // Values and TypeCodes
    //

    public org.omg.CORBA.Any create_any() { return new Any(); }

    public org.omg.CORBA.TypeCode get_primitive_tc(TCKind kind) { return new TypeCode(kind); }

    private static TypeCode named(TCKind kind, String id, String name)
    {
	TypeCode tc = new TypeCode(kind);
	tc.id(id);
	tc.name(name);
	return tc;
    }

    private static TypeCode members(TCKind kind, String id, String name, StructMember[] members)
    {
	TypeCode tc = named(kind, id, name);
	tc.member_count(members.length);
	for (int i = 0; i < members.length; i++) {
	    tc.member_name(i, members[i].name);
	    tc.member_type(i, members[i].type);
	}
	return tc;
    }

    public org.omg.CORBA.TypeCode create_struct_tc(String id, String name, StructMember[] members)
    {
	return members(TCKind.tk_struct, id, name, members);
    }

    public org.omg.CORBA.TypeCode create_exception_tc(String id, String name, StructMember[] members)
    {
	return members(TCKind.tk_except, id, name, members);
    }

    /**
     * A label whose type is the octet 0 marks the default member.
     */
    public org.omg.CORBA.TypeCode create_union_tc(String id, String name,
						  org.omg.CORBA.TypeCode discriminator,
						  UnionMember[] members)
    {
	TypeCode tc = named(TCKind.tk_union, id, name);
	tc.discriminator_type(discriminator);
	tc.member_count(members.length);
	for (int i = 0; i < members.length; i++) {
	    tc.member_name(i, members[i].name);
	    tc.member_type(i, members[i].type);
	    tc.member_label(i, members[i].label);
	    // Every octet-typed label sets the default index, so when several do, the last one wins.
	    if (members[i].label.type().kind().value() == TCKind._tk_octet)
		tc.default_index(i);
	}
	return tc;
    }

    public org.omg.CORBA.TypeCode create_enum_tc(String id, String name, String[] members)
    {
	TypeCode tc = named(TCKind.tk_enum, id, name);
	tc.member_count(members.length);
	for (int i = 0; i < members.length; i++)
	    tc.member_name(i, members[i]);
	return tc;
    }

    public org.omg.CORBA.TypeCode create_alias_tc(String id, String name, org.omg.CORBA.TypeCode original)
    {
	TypeCode tc = named(TCKind.tk_alias, id, name);
	tc.content_type(original);
	return tc;
    }

    public org.omg.CORBA.TypeCode create_interface_tc(String id, String name)
    {
	return named(TCKind.tk_objref, id, name);
    }

    private static TypeCode bounded(TCKind kind, int bound, org.omg.CORBA.TypeCode element)
    {
	TypeCode tc = new TypeCode(kind);
	tc.length(bound);
	// String and wstring pass null and get no content type; bound is the maximum length for
	// strings and sequences (0 for unbounded) and the fixed length for arrays.
	if (element != null)
	    tc.content_type(element);
	return tc;
    }

    public org.omg.CORBA.TypeCode create_string_tc(int bound) { return bounded(TCKind.tk_string, bound, null); }
    public org.omg.CORBA.TypeCode create_wstring_tc(int bound) { return bounded(TCKind.tk_wstring, bound, null); }

    public org.omg.CORBA.TypeCode create_sequence_tc(int bound, org.omg.CORBA.TypeCode element)
    {
	return bounded(TCKind.tk_sequence, bound, element);
    }

    public org.omg.CORBA.TypeCode create_array_tc(int length, org.omg.CORBA.TypeCode element)
    {
	return bounded(TCKind.tk_array, length, element);
    }

    /**
     * Recursive sequences are written by the streams as indirections to a repository id; this
     * ORB does not build them from an offset.
     */
    public org.omg.CORBA.TypeCode create_recursive_sequence_tc(int bound, int offset)
    {
	throw new NO_IMPLEMENT("create_recursive_sequence_tc");
    }
}
