/*
 * Implements a JNDI Context whose lookups resolve names in one of two ways: through a CORBA naming
 * service and session, which yields child contexts or EJB home stubs, or through environment
 * entries held by the server's object context, the servlet engine or a per-context Hashtable. The
 * public constructor first runs modifyEnv, which records once in the static inServer flag whether
 * the process is a client or a server and may swap in run-as identity data, then builds an ORB, a
 * session and a naming context from the result. Child contexts come from the two package
 * constructors and share their parent's session. Setup failures are stored in _ex instead of being
 * thrown, and each lookup rethrows that cause inside a NamingException. Encoded environment values
 * are turned into typed objects by parseEjbEnvProp, and Vector entries by parseServletData.
 */
package com.sybase.ejb;

import CtsComponents.Property;

import CtsSecurity.SSLServiceProvider;
import CtsSecurity.SSLServiceProviderHelper;

import SessionManager.ManagerHelper;
import SessionManager.Session;

import com.sybase.CORBA.ObjectRef;
import com.sybase.ejb.CosNaming.NameComponent;
import com.sybase.ejb.CosNaming.NamingContextHelper;
import com.sybase.jaguar.jndi.CosNaming.JagDataSource;
import com.sybase.jaguar.jndi.CosNaming.JagMailSession;
import com.sybase.jaguar.server.ClassLoaderSetter;
import com.sybase.jaguar.server.ServerCall;
import com.sybase.jaguar.servlet.ServletEngine;

import java.lang.reflect.Constructor;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NotContextException;
import javax.naming.OperationNotSupportedException;

import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.ORB;
import org.omg.CosTransactions.Current;
import org.omg.CosTransactions.CurrentHelper;

/**
 * JNDI Context that provides EJB Home object and environment entry
 * lookup through the Jaguar naming service.
 **/
public class NamingContext implements Context
{
    /**
     * Naming context resolved from the "NameService" initial reference; lookup resolves bare names
     * against it to tell sub-contexts from home objects.
     */
    com.sybase.ejb.CosNaming.NamingContext _namingContext;
    ORB _orb;
    Session _session;
    String _user;
    String _password;
    String _url;
    private boolean _isServlet = false;
    private String _webAppName;
    /**
     * Deferred failure from construction or close; lookup checks it before anything else, so a
     * failed constructor only surfaces at the first lookup.
     */
    Throwable _ex;
    /**
     * Path prefix joined with "/" to relative names; a top-level context takes it from the
     * provider URL, and a child takes the full path it was looked up under.
     */
    String _root = "";
    /**
     * Entries of a child context keyed by full path; while non-null, every lookup except the
     * UserTransaction names goes through lookupHashtable instead of the naming service.
     */
    Hashtable _ejbData;

    /**
     * 0 until modifyEnv first runs, then 2 when the ORB reports a client process and 1 otherwise;
     * shared by all instances, and the constructor and getUserTransaction branch on it.
     */
    private static int inServer = 0;
    /**
     * Object context shared by all instances, created on first need by modifyEnv or the
     * constructor and reused afterwards.
     */
    private static ObjectContext _oc = null;
    /**
     * Set at most once per process under _sslServProvLock; while it stays null, each client-side
     * modifyEnv tries the setup again.
     */
    private static SSLServiceProvider _sslServProv = null;
    static Object _sslServProvLock = new Object();
    
    /**
     * Filled on the first getJVMVersion call and returned as is afterwards.
     */
    private static Double _jvmversion = null;

    /**
     * Returns the environment the constructor should use, or null with _ex set on failure. A
     * client only installs the SSL callback and keeps env. A server keeps env when a principal is
     * already given, and otherwise returns a clone filled from the run-as identity.
     */
    private Hashtable modifyEnv(Hashtable env)
    {
        // The client or server decision is made once per process and then reused.
        if (inServer==0)
            inServer = com.sybase.CORBA.ORB.isClient() ? 2 : 1;
        if (inServer==2) // Unlocked!
        {
            synchronized (_sslServProvLock)
            {
                if (_sslServProv==null)
                {
                    try {
                        String cb = (String)env.get("com.sybase.ejb.SSLCallback");
                        // Without a callback entry no provider is created, so a later context with
                        // one can still install it.
                        if (cb==null)
                            return env;
						// A separate ORB with no arguments is built just to resolve the SSL
						// provider initial reference.
						String [] pargs = {};
			            java.util.Properties props = new java.util.Properties();
			            props.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
						org.omg.CORBA.ORB orb = ORB.init(pargs, props);
						org.omg.CORBA.Object obj =
							orb.resolve_initial_references("SSLServiceProvider");
						_sslServProv = SSLServiceProviderHelper.narrow(obj);
						if (_sslServProv==null)
						{
							_ex = new INTERNAL("Unable to instantiate SSLServiceProvider");
							return null;
						}
						// The callback value becomes a global property of the provider, so it
						// applies process-wide rather than to this context.
						_sslServProv.setGlobalProperty("callbackImpl", cb);
                    }
                    catch (Exception ex)
                    {
                        _sslServProv = null;
                        _ex = ex;
                        return null;
                    }
                }

            }
            return env;
        }
        // A null env skips these checks and goes straight to the run-as lookup, which then starts
        // from an empty Hashtable.
        if (env != null)
        {
            Object o = env.get(Context.SECURITY_PRINCIPAL);
            if (o != null)
                return env;
            try
            {
                // A SecurityException on reading the property is ignored, and the principal is
                // treated as absent.
                String s = System.getProperty(Context.SECURITY_PRINCIPAL);
                if (s != null)
                    return env;
            } catch (SecurityException e) {}
        }
        try
        {
            if (_oc==null)
            {
				String [] pargs = {};
			    java.util.Properties props = new java.util.Properties();
			    props.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
				org.omg.CORBA.ORB orb = ORB.init(pargs, props);
				org.omg.CORBA.Object obj =
					orb.string_to_object
                        ("pseudo://cpp/libjdispatch/Jaguar/ObjectContext");
				_oc = ObjectContextHelper.narrow(obj);
				if (_oc==null)
				{
					_ex = new INTERNAL("Unable to instantiate Jaguar/ObjectContext");
					return null;
				}
            }
            // Each row is one identity field chosen by its index in the switch below; null rows
            // leave the environment as it was.
            byte[][] data = _oc.getRunAsIdentity();
            // Cloning keeps the caller's Hashtable unchanged.
            Hashtable ht = (env!=null)?(Hashtable)env.clone():new Hashtable();
            for (int i = 0; i < data.length; ++i)
            {
                if (data[i] != null)
                {
                    String s = new String(data[i]);
                    switch (i)
                    {
                    case 0: // USER
                        ht.remove(Context.SECURITY_PRINCIPAL);
                        ht.put(Context.SECURITY_PRINCIPAL, s);
                        break;
                    case 1: // PASSWORD
                        ht.remove(Context.SECURITY_CREDENTIALS);
                        ht.put(Context.SECURITY_CREDENTIALS, s);
                        break;
                    case 2: // Certificate label
                        // The com.sybase.ejb. form is removed because the constructor maps that
                        // prefix onto the same com.sybase.CORBA. key, so a leftover caller value
                        // could overwrite the run-as value depending on enumeration order.
                        ht.remove("com.sybase.ejb.certificateLabel");
                        ht.put ("com.sybase.CORBA.certificateLabel", s);
                        break;
                    case 3: // QoP
                        ht.remove ("com.sybase.ejb.qop");
                        ht.put("com.sybase.CORBA.qop", s);
                        break;
                    case 4: // PIN
                        ht.remove("com.sybase.ejb.pin");
                        ht.put("com.sybase.CORBA.pin", s);
                        break;
                    case 5: // Entrust ID
                        ht.remove ("com.sybase.ejb.useEntrustId");
                        // A present row 5 both turns the flag on and supplies its password.
                        ht.put ("com.sybase.CORBA.useEntrustId", "true");
                        ht.remove("com.sybase.ejb.entrustPassword");
                        ht.put("com.sybase.CORBA.entrustPassword", s);
                        break;
                    case 6: // Entrust INI
                        ht.remove("com.sybase.ejb.entrustIniFile");
                        ht.put("com.sybase.CORBA.entrustIniFile", s);
                        break;
                    case 7: // Entrust User
                        ht.remove("com.sybase.ejb.entrustUserProfile");
                        ht.put("com.sybase.CORBA.entrustUserProfile", s);
                        break;
                    default:
                        break;
                    }
                }
            }
            return ht;
        } catch (Throwable t)
        {
            // Any Throwable, including a failed narrow, is kept for lookup to report.
            _ex = t;
            return null;
        }
    }

    /**
     * Builds ORB properties from the adjusted environment, opens a session with the user and
     * password, resolves the naming service and derives the root path. It never throws; on failure
     * the cause goes to _ex and later fields stay null.
     */
    NamingContext(Hashtable env)
    {
        Hashtable ht = modifyEnv(env);
        // Stops early when modifyEnv failed, since ht is then null.
        if (_ex != null)
            return;
        try
        {
            Properties props = new Properties();
            for (Enumeration e2 = ht.keys(); e2.hasMoreElements();)
            {
                Object key = e2.nextElement();
                Object val = ht.get(key);
                // Only String keys with String values are copied; any other entries are dropped.
                if (key instanceof String && val instanceof String)
                {
                    // Map com.sybase.ejb.* keys to com.sybase.CORBA.*
                    String key2 = (String)key;
                    // "com.sybase.ejb." is 15 characters, so "com.sybase.ejb.qop" becomes
                    // "com.sybase.CORBA." + "qop".
                    if (key2.startsWith("com.sybase.ejb."))
                        key2 = new StringBuffer(15+key2.length()).append("com.sybase.CORBA.").append(key2.substring(15)).toString();
                    props.put(key2, val);
                }
            }
            // Put after the copy loop, so a caller-supplied ORB class entry is overwritten.
            props.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
            _url = (String)ht.get(Context.PROVIDER_URL);
            // With no provider URL the ORB's default name service URL is used, and it also feeds
            // the root path below.
            if (_url==null)
                _url = com.sybase.CORBA.ORB.getDefaultNameServiceURL();
            props.put("com.sybase.CORBA.NameServiceURL", _url);

            // No argument array is passed; the ORB is configured only through props.
            _orb = ORB.init ((String[])null, props);

	        _user = (String)ht.get(Context.SECURITY_PRINCIPAL);
	        // User and password each fall back to the matching system property and then to the
	        // empty string, so both are non-null for createSession.
	        if (_user==null)
	        {
	            try
	            {
		            _user = System.getProperty(Context.SECURITY_PRINCIPAL);
	            } catch (SecurityException e) {}
	        }
	        if (_user==null)
	            _user = "";
	        _password = (String)ht.get(Context.SECURITY_CREDENTIALS);
	        if (_password==null)
	        {
	            try
	            {
		            _password = System.getProperty(Context.SECURITY_CREDENTIALS);
	            } catch (SecurityException e) {}
	        }
	        if (_password==null)
	            _password = "";

	        org.omg.CORBA.Object obj = _orb.string_to_object(_url);
            // The object at the provider URL is narrowed to the session manager, and one session
            // per top-level context is opened with these credentials.
            _session = ManagerHelper.narrow(obj).createSession(_user, _password);
	        obj = _orb.resolve_initial_references("NameService");
            _namingContext = NamingContextHelper.narrow(obj);
            int i = _url.lastIndexOf(":");
            int j = _url.indexOf("/",i);
            if (j!=-1)
                _root=_url.substring(j);
            // In a server the object context is also required, because environment and
            // UserTransaction lookups use it; failing to obtain it fails the whole context.
            if (inServer!=2)
            {
                // Get the Jaguar Object Context
                if (_oc==null)
                {
	                org.omg.CORBA.Object jco =
	                    _orb.string_to_object("pseudo://cpp/libjdispatch/Jaguar/ObjectContext");
                    _oc = ObjectContextHelper.narrow(jco);
                    if (_oc == null)
                    {
                        _ex = new INTERNAL("Unable to instantiate Jaguar/ObjectContext");
                        throw _ex;
                    }
                }
            }
        }
        catch (Throwable t)
        {
            _ex = t;
        }
    }

    // Used for child context constructor
    NamingContext(String root,
        com.sybase.ejb.CosNaming.NamingContext nc,
        ORB orb,
        Session session,
        String user,
        String password,
        String url,
        Throwable e,
        Hashtable ht)
    {
        // Shares the parent's ORB, naming context, session and credentials; copying _ex means a
        // broken parent yields broken children.
        _root = root;
        _namingContext = nc;
        _orb = orb;
        _session = session;
        _user = user;
        _password = password;
        _url = url;
        _ex = e;
        _ejbData = ht;
    }

        // Used for Servlet child context constructor
    NamingContext(String root,
        boolean isServlet,
        String webAppName,
        Throwable e,
        Hashtable ht,
        Session session)
    {
        // Leaves the ORB, naming context, credentials and URL null; because _ejbData is set,
        // lookups other than UserTransaction go through the Hashtable.
        _root = root;
        _isServlet = isServlet;
        _webAppName = webAppName;
        _ex = e;
        _ejbData = ht;
        _session = session;
    }
    
    /**
     * Sets the servlet flag when the current component name equals the servlet service component,
     * and then records the web application name from the current server call. Once set, the flag
     * stays true; with no object context only the existing flag is returned.
     */
    private boolean checkForServlet()
    {
        if (_oc!=null)
        {
            if (_oc.getProperty("com.sybase.jaguar.component.name").stringValue()
                .equals("JaguarServlet/ServletService"))
            {
                _webAppName = (new ServerCall()).sc().getWebApplicationName();
                _isServlet = true;
            }
        }
        return _isServlet;
    }

    /**
     * In a server the transaction Current comes from the object context first: BAD_CONTEXT means
     * not found, and any other failure leaves c null. An IllegalStateException while building the
     * UserTransaction yields null rather than an error.
     */
    private Object getUserTransaction()
        throws NamingException
    {
        com.sybase.transaction.UserTransaction ut = null;
        Current c = null;
        if (inServer==1)
        {
            try
            {
                org.omg.CORBA.Object obj =
                    _oc.getUserTransactionEJB();
                c = CurrentHelper.narrow(obj);
            } catch (Throwable t)
            {
                if (t instanceof org.omg.CORBA.BAD_CONTEXT)
                    throw new NamingException("NamingContext.NotFound");
            }
        }
        try
        {
            ut = new com.sybase.transaction.UserTransaction((inServer==1)?true:false, _session, c);
        } catch (Throwable t)
        {
            if (t instanceof IllegalStateException)
                ut = null;
            else
                throw new NamingException("NamingContext.NotFound");
        }
        return ut;
    }


    /**
     * Retrieves an JNDI object.
     */

    public Object lookup(String name)
        throws NamingException
    {
        // Checks in order: a stored error, then the two UserTransaction names, then environment
        // entries, then the naming service.
        Object p = null;
        Object p2 = null;
        if (_ex!=null)
        {
            NamingException e = new NamingException();
            e.setRootCause(_ex);
            throw e;
        }
        if (name.equals("javax.transaction.UserTransaction") ||
            name.equals("java:comp/UserTransaction"))
        {
            return getUserTransaction();
        }

        try
        {
            // A java:comp/env name, or any name in a child context holding entries, is treated as
            // an environment lookup; the servlet check runs on every such call.
            if (name.startsWith("java:comp/env")
                    || (_ejbData!=null))
            {
                if (checkForServlet())
                    return lookupServletData(name);
                else
                    return lookupEjbData(name);
            } else
            {
                // Prefix the name with the naming root, if any
                String name2 = null;
                // name2 is the full path used as the child root or the home name, while resolve
                // below gets the bare name against _namingContext. For root "/apps" and name
                // "Foo", name2 is "/apps/Foo".
                if (_root.equals(""))
                    name2 = name;
                else
                    name2 = new StringBuffer(1+_root.length()+name.length())
                        .append(_root).append("/").append(name).toString();
                NameComponent nc[] = new NameComponent [1];
                nc[0] = new NameComponent(name, "");
                // When the result narrows to a naming context, a child sharing this connection is
                // returned; otherwise the full path is looked up as an EJB home.
                com.sybase.ejb.CosNaming.NamingContext nc2 =
                    NamingContextHelper.narrow((ObjectRef)_namingContext.resolve(nc));
                if (nc2!=null)
                {
                    return new NamingContext(name2,
                        nc2,
                        _orb,
                        _session,
                        _user,
                        _password,
                        _url,
                        _ex,
                        _ejbData);
                } else
                    return getHomeObject(name2);
            }
        } catch (Throwable e)
        {
            // Every failure, even a NamingException from deeper calls, is wrapped again with the
            // original as root cause.
            NamingException e2 = new NamingException();
            e2.setRootCause(e);
            throw e2;
        }
    }

    private Object lookupServletData(String name)
        throws NamingException
    {
        // Top-level java:comp/env names are answered by the servlet engine for the current web
        // application; names inside a child come from its Hashtable. A single value is then
        // decoded by parseServletData.
        Object p = null;

        if (name.startsWith("java:comp/env") && (_ejbData==null))
        {
            String nm = "";
            // "java:comp/env" is 13 characters, so substring(14) also skips the slash:
            // "java:comp/env/jdbc/ds" gives "jdbc/ds", and the bare prefix gives "".
            if (name.length()>13)
                nm = name.substring(14);
            try
            {
                p = ServletEngine.getNamingProperty(nm, _webAppName);
				
                // With no single property, a property group under nm becomes a child context, and
                // a missing group means the name is unknown.
                if (p == null) // Try for context
                {
                    p = ServletEngine.getNamingProperties(nm, _webAppName);
                    if (p == null)
                        throw new NamingException("NamingContext.NotFound");
                    if (!_root.equals(""))
                        nm = new StringBuffer(1+_root.length()+nm.length())
                                    .append(_root).append("/").append(nm).toString();
                    return new NamingContext(nm,
                        _isServlet,
                        _webAppName,
                        _ex,
                        (Hashtable)p,
                        _session);
                }
            } catch (NamingException e1)
            {
                throw e1;
            } catch (Exception e1)
            {
                // Other exceptions are printed rather than thrown, and decoding goes on with p as
                // it stands, which is null when the engine call failed.
                System.err.println("Exception: " + e1);
            }
        } else
        {
            p = lookupHashtable(name);
            if (p instanceof Context)
                return p;
        }
		return parseServletData(p);
	}
	
	/**
	 * Element 0 of a Vector entry names the type and element 1 the target; values that are not
	 * Vectors, including null, and Vectors with an unknown type are returned unchanged.
	 */
	private Object parseServletData(Object p) throws NamingException
	{

        if (p instanceof Vector)
        {
            // It's one of our special types
            Vector entry = (Vector)p;
            String type = (String)entry.elementAt(0);
			if (type.equals("EjbReference"))
			{
				p = getHomeObject((String)entry.elementAt(1));
			} else if (type.equals("javax.sql.DataSource"))
			{
                // Element 2 equal to "Container" marks the data source as container-managed.
                boolean cmt = false;
                String containerProvProp = (String)entry.elementAt(2);
                if (containerProvProp.equals("Container"))
                    cmt = true;
                try
                {
                    p = new JagDataSource((String)entry.elementAt(1), cmt);
                } catch (Exception e1)
                {
                    // On failure the exception is printed and p is left as the Vector entry.
                    System.err.println("Exception: " + e1);
                }
            } else if (type.equals("javax.mail.Session"))
            {
                p = (new JagMailSession((String)entry.elementAt(1))).getSession();
            } else if (type.equals("java.net.URL"))
            {
                try
                {
                    p = new URL((String)entry.elementAt(1));
                } catch (Throwable t)
                {
                    // A malformed URL gives null instead of an exception.
                    p = null;
                }
            }
        }
        return p;
    }


            
    /**
     * For top-level java:comp/env names the object context supplies either one encoded value or a
     * property set that becomes a child context; inside a child the value comes from
     * lookupHashtable. Single values are decoded by parseEjbEnvProp.
     */
    private Object lookupEjbData(String name)
        throws NamingException
    {
        String containerProvProp = null;
        Object p = null;

        if (name.startsWith("java:comp/env") && (_ejbData==null))
        {
            String nm = "";
            if (name.length()>13)
                nm = name.substring(14);
            try
            {
                // Any failure here, including a missing object context, counts as no value and
                // leads to the context lookup below.
                containerProvProp = _oc.
                    lookupNameProperty(nm).stringValue();
            } catch (Exception e1)
            {
                containerProvProp=null;
            }
            if ((containerProvProp==null) ||
                (containerProvProp.equals("")))
            {
                // Try for context
                Property props[] = null;
                try
                {
                    props = _oc.lookupNameContext(nm);
                } catch (Exception e2)
                {
                    props = null;
                }
                // Both a null and an empty property set mean the name is unknown.
                if ((props==null) || (props.length==0))
                    throw new NamingException("NamingContext.NotFound");
                Hashtable ht = new Hashtable();
                for (int i = 0; i < props.length; ++i)
                {
                    ht.put(props[i].name,
                        props[i].value.stringValue());
                }
                if (!_root.equals(""))
                    nm = new StringBuffer(1+_root.length()+nm.length())
                                .append(_root).append("/").append(nm).toString();
                // The child shares this connection but carries the property set, so its own
                // lookups go through lookupHashtable.
                return new NamingContext(nm,
                    _namingContext,
                    _orb,
                    _session,
                    _user,
                    _password,
                    _url,
                    _ex,
                    ht);
            }

        } else
        {
            // A Context found in the Hashtable is returned directly; any other value is treated as
            // an encoded String.
            p = lookupHashtable(name);
            if (p instanceof Context)
                return p;
            else
                containerProvProp = (String)p;
        }
		return parseEjbEnvProp(containerProvProp);
    }

    /**
     * Tries the full path as an exact key first. Failing that, every key starting with it is
     * copied into a child context rooted at that path. For root "/env", name "jdbc" gives
     * "/env/jdbc"; keys "/env/jdbc/a" and "/env/jdbc/b" form the child, whose later lookup of "a"
     * finds "/env/jdbc/a" exactly.
     */
    private Object lookupHashtable(String name)
        throws NamingException
    {
        Object p = null;
        String name2 = null;

        if (_root.equals(""))
            name2 = name;
        else
            name2 = new StringBuffer(1+_root.length()+name.length())
                            .append(_root).append("/").append(name).toString();
        p =_ejbData.get(name2);
        if (p!=null)
            return p;

        // Check for context.
        Hashtable ht = null;
        boolean context = false;
        // The key test is a plain string prefix on the full path.
        for (Enumeration e = _ejbData.keys(); e.hasMoreElements();)
        {
            String key = (String)e.nextElement();
            if (key.startsWith(name2))
            {
                if (context==false)
                {
                    context = true;
                    ht = new Hashtable();
                }
                ht.put(key, _ejbData.get(key));
            }
        }
        // The child is built with the servlet constructor, so it keeps this context's servlet
        // flag, web application and session, but no ORB or naming context.
        if (context)
            return new NamingContext(name2,
                _isServlet,
                _webAppName,
                _ex,
                ht,
                _session);
        else
            throw new NamingException("NamingContext.NotFound");
    }

    /**
     * Decodes values of the form "[type]payload". For "[java.lang.Integer]42", "java.lang" starts
     * at offset 1 and the simple type name at 11 ("[" plus "java.lang." is 11 characters); idx2 is
     * one past the first "]", so Integer.valueOf("42") gives 42. An unparsable number throws
     * NumberFormatException, which lookup wraps; untagged text comes back as the String itself.
     */
    private Object parseEjbEnvProp(String containerProvProp)
        throws NamingException
    {
        Object p = null;

        boolean javaLang = containerProvProp.startsWith("java.lang", 1);
        int idx2 = containerProvProp.indexOf("]") + 1;
        if (javaLang && containerProvProp.startsWith("String", 11))
        {
            p = containerProvProp.substring(idx2);
        } else if (javaLang && containerProvProp.startsWith("Short", 11))
        {
            p = Short.valueOf(containerProvProp.substring(idx2));
        } else if (javaLang && containerProvProp.startsWith("Boolean", 11))
        {
            p = Boolean.valueOf(containerProvProp.substring(idx2));
        } else if (javaLang && containerProvProp.startsWith("Integer", 11))
        {
            p = Integer.valueOf(containerProvProp.substring(idx2));
        } else if (javaLang && containerProvProp.startsWith("Long", 11))
        {
            p = Long.valueOf(containerProvProp.substring(idx2));
        } else if (javaLang && containerProvProp.startsWith("Double", 11))
        {
            p = Double.valueOf(containerProvProp.substring(idx2));
        } else if (javaLang && containerProvProp.startsWith("Float", 11))
        {
            p = Float.valueOf(containerProvProp.substring(idx2));
        } else if (javaLang && containerProvProp.startsWith("Byte", 11))
        {
            p = Byte.valueOf(containerProvProp.substring(idx2));
        }

        else if (containerProvProp.startsWith("[Ejb]"))
        {
            // "[Ejb]" is 5 characters, so "[Ejb]pkg/Home" asks getHomeObject for "pkg/Home".
            p = getHomeObject(containerProvProp.substring(5));
        }
        else if (containerProvProp.startsWith("[javax.mail.Session]"))
        {
			// The session name starts after the next "]" following the tag, which skips a second
			// bracketed field.
			int idx3 = containerProvProp.indexOf("]",idx2) + 1;
            p = (new JagMailSession(containerProvProp.substring(idx3))).getSession();
        }
        else if (containerProvProp.startsWith("[javax.sql.DataSource]"))
        {
            int idx3;
            boolean cmt = false;

            // An optional second bracketed field before the data source name is read as the
            // container-managed marker and then skipped.
            idx3 = idx2;
            if (containerProvProp.startsWith("[", idx3))
            {
                cmt = containerProvProp.startsWith("[Container]", idx3);
                idx3 = containerProvProp.indexOf("]", idx3) + 1;
            }
            try
            {

                // With "[javax.sql.DataSource][Container]myDS", cmt is true and the name is
                // "myDS"; with no second field the name follows the tag directly and cmt stays
                // false.
                p = new JagDataSource(containerProvProp.substring(idx3), cmt);
            } catch (Exception e2)
            {
                p = null;
            }
        }
        else if (containerProvProp.startsWith("[java.net.URL]"))
        {
            try
            {
                // Only the text after the last "]" is used as the URL, and a malformed one gives
                // null.
                int idx3 = containerProvProp.lastIndexOf(']') + 1;
                p = new URL(containerProvProp.substring(idx3));
            } catch (Throwable t)
            {
                p = null;
            }
        }
        else
            p = containerProvProp;
        return p;
    }

    /**
     * Looks the name up in the session, reads the home interface class name from its metadata,
     * loads the class named by that interface plus "_Stub" and calls its constructor that takes an
     * ObjectRef. Class loaders are tried in order: this class's loader, then the thread context
     * loader, then Class.forName. Any failure becomes the root cause of a NamingException.
     */
    private Object getHomeObject(String name)
        throws NamingException
    {
        Class homeStub = null;
        Object p = null;

        try
        {
            ObjectRef ref = (ObjectRef)_session.lookup(name);
            J40MetaData j40MetaData = J40HomeHelper.narrow(ref).getJ40MetaData();

            ClassLoader loader = this.getClass().getClassLoader();
            ClassLoader threadLoader = null;

            // The thread context loader is read only on VMs reporting 1.2 or later.
            if (getJVMVersion()>=1.2)
                threadLoader = ClassLoaderSetter.getContextClassLoader();


            Constructor constructor = null;

            // Construct [home interface]_Stub(ObjectRef)
            if (loader != null)
            {
                homeStub = loader.loadClass (j40MetaData.ejbHomeInterfaceClass + "_Stub");
            }
            else if (threadLoader != null)
            {
                homeStub = threadLoader.loadClass
                    (j40MetaData.ejbHomeInterfaceClass + "_Stub");
            }
            else
            {
                homeStub =
                    Class.forName(j40MetaData.ejbHomeInterfaceClass + "_Stub");
            }

            // The ObjectRef class is looked up once and cached in the static field for later
            // calls.
            final Class[] paramtypes =
                new Class [] { objectRefClass!=null ? objectRefClass :
                                  (objectRefClass=classForName("com.sybase.CORBA.ObjectRef")) };

            constructor = homeStub.getConstructor(paramtypes);
            // The new stub wraps the same reference returned by the session.
            return constructor.newInstance(new Object[] {ref});
        }
        catch (Throwable e)
        {
            NamingException e2 = new NamingException();
            e2.setRootCause(e);
            throw e2;
        }    
    }

    /**
     * Retrieves an JNDI object.
     */
    public Object lookup(Name name)
        throws NamingException
    {
        // The Name is flattened with toString, so compound names reach the String lookup as one
        // string.
        return lookup(name.toString());
    }
    /**
     * Not supported.
     */
    public void bind(String p1, Object p2)
        throws NamingException
    {
        throw new OperationNotSupportedException("NamingContext.bind()");
    }
    /**
     * Not supported.
     */
    public void bind(Name p1, Object p2)
        throws NamingException
    {
        bind(p1.toString(), p2);
    }
    /**
     * Not supported.
     */
    public void rebind(String p1, Object p2)
        throws NamingException
    {
        throw new OperationNotSupportedException("NamingContext.rebind()");
    }
    /**
     * Not supported.
     */
    public void rebind(Name p1, Object p2)
        throws NamingException
    {
        rebind(p1.toString(), p2);
    }
    /**
     * Not supported.
     */
    public void unbind(String p1)
        throws NamingException
    {
        throw new OperationNotSupportedException("NamingContext.unbind()");
    }
    /**
     * Not supported.
     */
    public void unbind(Name p1)
        throws NamingException
    {
        unbind(p1.toString());
    }
    /**
     * Not supported.
     */
    public void rename(String p1, String p2)
        throws NamingException
    {
        throw new OperationNotSupportedException("NamingContext.rename()");
    }
    /**
     * Not supported.
     */
    public void rename(Name p1, Name p2)
        throws NamingException
    {
        rename(p1.toString(), p2.toString());
    }
    /**
     * An empty name enumerates this context; any other name must look up to a Context. Every
     * failure, including the NotContextException thrown here, comes back as a plain
     * NamingException with the cause attached.
     */
    public NamingEnumeration listBindings(String p1)
        throws NamingException
    {
        if (p1.equals(""))
            return new BindingEnumeration(this);
        try
        {
            Object obj = null;
            Object o = lookup(p1);
            // The cast matches the child contexts that lookup builds, which are all of this class.
            if (o instanceof Context)
                return new BindingEnumeration((NamingContext)o);
            else
                throw new NotContextException(new StringBuffer(10+p1.length())
                        .append(p1).append(" not a Context!").toString());
        } catch (Exception e)
        {
            NamingException ne = new NamingException();
            ne.setRootCause(e);
            throw ne;
        }
    }
    public NamingEnumeration list(String p1)
        throws NamingException
    {
        // list returns the same bindings enumeration, not name-class pairs.
        return listBindings (p1);
    }
    public NamingEnumeration listBindings(Name p1)
        throws NamingException
    {
        return listBindings(p1.toString());
    }
    public NamingEnumeration list(Name p1)
        throws NamingException
    {
        return listBindings (p1);
    }
    /**
     * Not supported.
     */
    public void destroySubcontext(String p1)
        throws NamingException
    {
        throw new OperationNotSupportedException("NamingContext.destroySubcontext()");
    }
    /**
     * Not supported.
     */
    public void destroySubcontext(Name p1)
        throws NamingException
    {
        destroySubcontext(p1.toString());
    }
    /**
     * Not supported.
     */
    public Context createSubcontext(String p1)
        throws NamingException
    {
        throw new OperationNotSupportedException("NamingContext.createSubcontext()");
    }
    /**
     * Not supported.
     */
    public Context createSubcontext(Name p1)
        throws NamingException
    {
        return createSubcontext(p1.toString());
    }
    /**
     * Retrieves an JNDI object.
     */
    public Object lookupLink(String p1)
        throws NamingException
    {
        return lookup(p1);
    }
    /**
     * Retrieves an JNDI object.
     */
    public Object lookupLink(Name p1)
        throws NamingException
    {
        return lookup(p1.toString());
    }
    /**
     * Not supported.
     */
    public NameParser getNameParser(String p1)
        throws NamingException
    {
        throw new OperationNotSupportedException("NamingContext.getNameParser() : Not yet implemented!");
    }
    /**
     * Not supported.
     */
    public NameParser getNameParser(Name p1)
        throws NamingException
    {
        throw new OperationNotSupportedException("NamingContext.getNameParser() : Not yet implemented!");
    }
    /**
     * Not supported.
     */
    public String composeName(String p1, String p2)
        throws NamingException
    {
        throw new OperationNotSupportedException("NamingContext.composeName() : Not yet implemented!");
    }
    /**
     * Not supported.
     */
    public Name composeName(Name p1, Name p2)
        throws NamingException
    {
        throw new OperationNotSupportedException("NamingContext.composeName() : Not yet implemented!");
    }
    /**
     * Not supported.
     */
    public Object addToEnvironment(String p1, Object p2)
        throws NamingException
    {
        throw new OperationNotSupportedException("NamingContext.addToEnvironment()");
    }
    /**
     * Not supported.
     */
    public Object removeFromEnvironment(String p1)
        throws NamingException
    {
        throw new OperationNotSupportedException("NamingContext.removeFromEnvironment()");
    }
    /**
     * Not supported.
     */
    public Hashtable getEnvironment()
        throws NamingException
    {
        throw new OperationNotSupportedException("NamingContext.getEnvironment()");
    }
    /**
     * Closes this context.
     */
    public void close()
        throws NamingException
    {
        // Only this instance's references are dropped; the ORB and session, which children share,
        // are not shut down.
        _ejbData = null;
        _orb = null;
        _session = null;
        _user = null;
        _password = null;
        // So naming context can't be used after close is called
        _ex = new NamingException("NamingContext.closed");
    }
    
    public com.sybase.ejb.CosNaming.NamingContext getNamingContext()
    {
        return _namingContext;
    }
    
    public String getNameInNamespace()
        throws NamingException
    {
        throw new OperationNotSupportedException("NamingContext.getNameinNameSpace()");
    }
    
    /**
     * Resolves "AuthenticationService" in the given naming context only to see whether it fails;
     * the result is thrown away and exceptions are printed, not passed on.
     */
    public void checkContext(org.omg.CosNaming.NamingContext i_orbnc )
    {        
        String str = "AuthenticationService";
        org.omg.CosNaming.NameComponent nc[] = new org.omg.CosNaming.NameComponent[1];
        nc[0] = new org.omg.CosNaming.NameComponent(str, "");
        
        try
        {
            i_orbnc.resolve(nc);
        }
        catch (Exception e)
        {
            System.err.println("Exception in checkContext" + e);
            e.printStackTrace();
        }
    }
    
    /**
     * Parses the java.version property into a number once and caches it. "1.4.2" has its first "."
     * at index 1 and is longer than 3, so it is cut to "1.4", giving 1.4; "9" has no "." and
     * parses as 9.0; anything unparsable becomes 1.1.
     */
    protected static double getJVMVersion() 
    {
        if (_jvmversion!=null)
            return _jvmversion;
        Object obj = null;
        try
        {
            String jvmver = System.getProperty("java.version");
            int idx = jvmver.indexOf('.');
            if (idx>=1 && jvmver.length()>3)
                jvmver = jvmver.substring(0, idx+2);
            _jvmversion = new Double(jvmver);
        } catch (Throwable t)
        {
            System.out.println("Defaulting to 1.1 VM.");
        } finally {
            // The finally block makes sure the cached value is never null, even after a parse
            // error.
            if (_jvmversion == null)
                _jvmversion = new Double("1.1");
        }
        return _jvmversion;
    }

    /**
     * Null until getHomeObject first needs the ObjectRef class.
     */
    static Class objectRefClass;
    static Class classForName(String s)
    {
       try
       {
           return Class.forName(s);
       } catch (ClassNotFoundException e)
       {
           // A missing class is rethrown as an Error, which getHomeObject's Throwable handler
           // still turns into a NamingException.
           throw new NoClassDefFoundError(e.getMessage());
       }
    }

}
