/*
 * Gives a bean its container services by delegating to one container ObjectContext, resolved in
 * the static initializer. CORBA failures are mapped to IllegalStateException or OBJ_ADAPTER.
 * Caller identity is built either from the SSL peer certificate or from the session user name.
 * getEJBObject and getPrimaryKey build a generated "_Stub" proxy by reflection around the
 * reference the context returns. The home is cached per instance.
 */
package com.sybase.ejb;

import CtsSecurity.NoCertificateException;
import CtsSecurity.SSLNotEnabledError;
import CtsSecurity.SessionInfo;

import org.omg.CosTransactions.Current;
import org.omg.CosTransactions.CurrentHelper;

/**
 * The bean's view of its container. All instances share one static ObjectContext; the caller's
 * SessionInfo is fetched on each call.
 */
public class EJBContext implements java.io.Serializable {
    /**
     * Lazily filled by getEJBHome; being transient, it is null again after deserialization and is
     * then fetched anew.
     */
    public transient javax.ejb.EJBHome _home;

    static private ObjectContext _context = null;
    static {
        // The ORB is created with com.sybase.CORBA.ORB named in the argument array, so the pseudo
        // reference below is resolved by that ORB.
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(
	new String[] {
	    "-org.omg.CORBA.ORBClass",
	    "com.sybase.CORBA.ORB"
	}, null);

	_context = ObjectContextHelper.narrow(orb.string_to_object(
		"pseudo://cpp/libjdispatch/Jaguar/ObjectContext"));
    }

    /**
     * The ctxt argument is not stored; every instance uses the static _context.
     */
    public EJBContext(CtsComponents.ObjectContext ctxt) {
    }

    /**
     * Selectors for getCallerCredentials, choosing whether a Principal or an Identity is built.
     */
    private static final int PRINCIPAL = 1;
    private static final int IDENTITY = 2;
    // Hides private ctx from impl.
    public java.security.Principal getCallerPrincipal() {
	// Credentials are returned only when the context reports true; otherwise there is no usable
	// security context and IllegalStateException is thrown.
	boolean persistentAuth = _context.getCallerPrincipalEJB();
	if (persistentAuth)
	    return (java.security.Principal)getCallerCredentials(PRINCIPAL);
	else
	    throw new IllegalStateException("No security context");
    }

    public java.security.Identity getCallerIdentity() {
	return (java.security.Identity)getCallerCredentials(IDENTITY);
    }

    /**
     * Returns null if the session info or the identity-type property cannot be read; the property
     * defaults to "s" when empty.
     */
    private Object getCallerCredentials(int type) {
	String name = null;
	String info = null;
	String idtType;
	SessionInfo si;
	try {
	    // Session info is fetched on each call, as the caller may differ from one call to the next.
	    si = _context.getSessionInfo();

	    idtType = getProperty(
		"com.sybase.jaguar.component.identitytype",
                "s");
	} catch (Throwable t) {
	    return null;
	}
	boolean generated = true;

	// Identity type "s": use the SSL peer certificate if the client presented one
	if (idtType.startsWith("s") || idtType.startsWith("S")) {
	    // An ORB of the Sybase class is initialized before the SSL session info is read; the
	    // returned ORB is not kept.
	    java.util.Properties props = new java.util.Properties();
	    props.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
	    org.omg.CORBA.ORB.init((String[]) null, props);
	    try {
		// On success the certificate's string form becomes the name, and generated=false skips the
		// session-name fallback.
		name = si.getSSLSessionInfo().getPeerCertificate().toString();
		info = "SSL";
		generated = false;
	    } catch (SSLNotEnabledError e) {
		// drop down to generate
	    } catch (NoCertificateException e) {
		// Client never presented a cert.
	    } catch (Throwable t) {
		return null;
	    }
	}
	// Reached for non-"s" identity types, for SSL not enabled, or for a missing certificate; the
	// system user with the system password is reported as "SYSTEM".
	if (generated) {
	    name = si.getName();
	    if (name.equals(com.sybase.CORBA.ORB.getSystemUser()) && si.getPassword().equals(com.sybase.CORBA.ORB.getSystemPassword()))
		name = "SYSTEM";
	    info = "Jaguar";
	}

	if (type == IDENTITY) {
	    java.security.Identity idt = new IdentityImpl(name);
	    idt.setInfo(info);
	    return idt;
	} else if (type == PRINCIPAL) {
	    java.security.Principal princ = new com.sybase.jaguar.security.PrincipalImpl(name);
	    return princ;
	} else {
	    // Any selector other than PRINCIPAL or IDENTITY yields null.
	    return null;
	}
    }

    // hides private ctx from impl.
    public javax.ejb.EJBHome getEJBHome() {
	try {
	    // The first call wraps the context's object reference in an EJBObject and asks it for its
	    // home; later calls reuse the cached home.
	    if (_home == null) {
		com.sybase.CORBA.ObjectRef iorObj = (com.sybase.CORBA.ObjectRef)
		    _context.getObject();
		_home = new com.sybase.ejb.EJBObject(iorObj).getEJBHome();
	    }
	    return _home;
	} catch (Throwable t) {
	    t.printStackTrace();
	    throw new org.omg.CORBA.OBJ_ADAPTER(t.toString());
	}
    }

    // hides private ctx from impl.
    public java.util.Properties getEnvironment() {
	try { 
	    // Each value is converted with stringValue, so every environment entry is a String, and a
	    // repeated name keeps its last value.
	    CtsComponents.Property[] props = _context.getProperties();
	    java.util.Properties newProps = new java.util.Properties();
	    for (int i = 0; i < props.length; i++)
		newProps.put(props[i].name, props[i].value.stringValue());
	    return newProps;
	} catch (Throwable t) {
	    t.printStackTrace();
	    throw new org.omg.CORBA.OBJ_ADAPTER(t.toString());
	}
    }

    // hides private ctx from impl.
    public boolean isCallerInRole(String roleName) {
	boolean val = false;
	// A null role is answered false without consulting the context.
	if (roleName == null)
	    return false;
	try {
	    val = _context.isCallerInRole(roleName);
	} catch (Throwable t) {
	    // BAD_CONTEXT means no security context and becomes IllegalStateException; any other
	    // failure is treated as not in the role.
	    if (t instanceof org.omg.CORBA.BAD_CONTEXT)
		throw new IllegalStateException("No security context");
	    else
		return false;	// no role membership
	}
	return val;
    }

    public boolean isCallerInRole(java.security.Identity idtt) {
	if (idtt == null)
	    return false;

	// Unlike the String overload, exceptions from the context propagate unconverted.
	return _context.isCallerInRole(idtt.getName());
    }

    // hides private ctx from impl.
    public javax.transaction.UserTransaction getUserTransaction()
	throws java.lang.IllegalStateException {

	javax.ejb.EJBMetaData ejbMeta;
	try{
	    ejbMeta = getEJBHome().getEJBMetaData();
	} catch (Exception e) { 
	    System.out.println("meta get failed");
	    throw new IllegalStateException(
		"Unknown Error: Cannot get MetaData");
        }

	// Only session beans pass; the metadata comes from the home, so a home failure surfaces above
	// as IllegalStateException.
	if (!ejbMeta.isSession()) {
	    throw new IllegalStateException(
		"Must be Session Bean to use UserTransaction");
	} else {
	    Current current = null;
	    try {
		current = CurrentHelper.narrow(
		    _context.getUserTransactionEJB());
	    } catch (Throwable t) {
	    	// BAD_CONTEXT marks a bean that does not manage its own transactions; any other
	    	// failure leaves current null and continues.
	    	if (t instanceof org.omg.CORBA.BAD_CONTEXT)
		    throw new IllegalStateException(
			"Non Bean Managed cannot use User Transaction");
	    }
	    try {
		// just get the info we need
		SessionInfo si = _context.getSessionInfo();
		String name = si.getName();
		String password = si.getPassword();
		// The transaction is built from the caller's session name and password and the Current
		// obtained above, which may be null.
		com.sybase.transaction.UserTransaction utx =
		    new com.sybase.transaction.UserTransaction(true, null, null,
			name, password, current);
		return utx;
	    } catch (Throwable t) {
		// An IllegalStateException here yields null; any other failure becomes an
		// IllegalStateException without a message.
		if (t instanceof IllegalStateException)
		    return null;
		else
		    throw new IllegalStateException();
	    }
	}
    }

    // hides private ctx from impl.
    public void setRollbackOnly() {
	try {
	    _context.setRollbackOnly();
	} catch (Throwable t) {
	    // TRANSACTION_REQUIRED and BAD_CONTEXT get specific messages; every other failure becomes
	    // a generic IllegalStateException.
	    if (t instanceof org.omg.CORBA.TRANSACTION_REQUIRED)
		throw new IllegalStateException("Transaction Required for this method");
	    else if (t instanceof org.omg.CORBA.BAD_CONTEXT)
		throw new IllegalStateException("Error: Can't call setRollbackOnly for beans with Bean Managed");
	    else
		throw new IllegalStateException("Error: System Error");
	}
    }

    // hides private ctx from impl.
    public boolean getRollbackOnly() {
	try {
	    return _context.getRollbackOnly();
	} catch (Throwable t) {
	    // Same mapping and messages as setRollbackOnly.
	    if (t instanceof org.omg.CORBA.TRANSACTION_REQUIRED)
		throw new IllegalStateException("Transaction Required for this method");
	    else if (t instanceof org.omg.CORBA.BAD_CONTEXT)
		throw new IllegalStateException("Error: Can't call setRollbackOnly for beans with Bean Managed");
	    else
		throw new IllegalStateException("Error: System Error");
	}
    }
  
	// hides private ctx from impl.
	public javax.ejb.EJBObject getEJBObject() {
	org.omg.CORBA.Object obj;

	try {
	    obj = _context.getObjectEJB();
	} catch (Exception e) {
	    // Failure to get the reference means the current callback may not call this method.
	    throw new IllegalStateException(
		    "getEJBObject called from invalid method");
	}
	try {
	    javax.ejb.EJBHome home = getEJBHome();

	    Class clazz = home.getEJBMetaData().getRemoteInterfaceClass();
	    // The stub name is the remote interface name plus "_Stub", so com.sybase.acct.Saving gives
	    // com.sybase.acct.Saving_Stub. It is loaded through this class's loader, or through
	    // Class.forName when that loader is null.
	    String name = clazz.getName() + "_Stub";
	    ClassLoader cl = getClass().getClassLoader();
	    Class clazzStub;
	    if (cl != null)
	       clazzStub = cl.loadClass(name);
	    else
	       clazzStub = java.lang.Class.forName(name);

	    // The stub needs a public constructor taking com.sybase.CORBA.ObjectRef, as Saving_Stub
	    // has; the Class for ObjectRef is cached in objectRefClass on first use.
	    java.lang.reflect.Constructor constructor =
		clazzStub.getConstructor(
		    (objectRefClass != null) ? objectRefClass :
		    (objectRefClass = classForName(
			"com.sybase.CORBA.ObjectRef")));

	    return (javax.ejb.EJBObject)constructor.newInstance(
		new Object[]{obj});

	} catch (Throwable e) {
	    e.printStackTrace();
	    throw new org.omg.CORBA.OBJ_ADAPTER(e.toString());
	}
    }

    // hides private ctx from impl.
    public Object getPrimaryKey() {
	javax.ejb.EJBObject obj;
	try {
	    // Each call builds a new stub and then asks the remote object for its key.
	    obj = getEJBObject();
	} catch (Exception e) {
	    throw new IllegalStateException(
		    "getEJBObject called from invalid method");
	}
	try {
	    return obj.getPrimaryKey();
	} catch (Throwable e) {
	    e.printStackTrace();
	    throw new org.omg.CORBA.OBJ_ADAPTER(e.toString());
	}
    }
  
    /**
     * Renders the current stack trace as text, skips its first four lines and tests whether the
     * fifth line contains any given string. After the "java.lang.Throwable" header line, that
     * fifth line is the fourth frame, counting checkStack itself as the first. A trace shorter
     * than five lines throws NoSuchElementException.
     */
    private boolean checkStack(String[] ejbMethod) {
	boolean ok = false;
	java.lang.Throwable t = new java.lang.Throwable();
	java.io.StringWriter s = new java.io.StringWriter();
	t.printStackTrace(new java.io.PrintWriter(s));
	String trace = s.toString();
	java.util.StringTokenizer st =
	    new java.util.StringTokenizer(trace,"\n");
	String caller = "";
	for (int i = 0; i < 4; i++)
	   caller = st.nextToken();
	caller = st.nextToken();
	for (int j = 0; j < ejbMethod.length; j++) {
	   if (caller.indexOf(ejbMethod[j]) != -1)
	      ok = true;
	}
	return ok;
    }

    private String getProperty(String key, String def) {
	String str = _context.getProperty(key).stringValue();
	// An empty value counts as unset, so an empty identity type yields the default "s".
	if (str.length() == 0)
	    return def;
	else
	    return str;
    }

    static Class objectRefClass;

    /**
     * The checked ClassNotFoundException is rethrown as NoClassDefFoundError, so callers need no
     * checked handling.
     */
    static Class classForName(String name) {
	try {
	    return java.lang.Class.forName(name);
	} catch (ClassNotFoundException e) {
	    throw new java.lang.NoClassDefFoundError(e.getMessage());
	}
    }

    // Members that later versions of javax.ejb.EJBContext add. These components have no local
    // interfaces and no timers.
    public javax.ejb.EJBLocalHome getEJBLocalHome() {
	// Each of these three methods always throws IllegalStateException.
	throw new IllegalStateException("No local home");
    }

    public javax.ejb.EJBLocalObject getEJBLocalObject() {
	throw new IllegalStateException("No local interface");
    }

    public javax.ejb.TimerService getTimerService() {
	throw new IllegalStateException("No timer service");
    }

    /**
     * An entry of the component's environment, java:comp/env.
     */
    public Object lookup(String name) {
	try {
	    // The name is prefixed with java:comp/env/, so "jdbc/x" is looked up as
	    // "java:comp/env/jdbc/x"; a NamingException becomes an IllegalArgumentException carrying
	    // only the name.
	    return new javax.naming.InitialContext().lookup("java:comp/env/" + name);
	} catch (javax.naming.NamingException e) {
	    throw new IllegalArgumentException(name);
	}
    }
}
