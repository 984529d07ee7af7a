package com.sybase.jaguar.jndi.CosNaming;

import SessionManager.FactoryHelper;
import SessionManager.FactoryOperations;
import SessionManager.Manager;
import SessionManager.ManagerHelper;
import SessionManager.Session;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NotContextException;
import javax.naming.OperationNotSupportedException;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;

/**
 * <code>JaguarContext</code> implements the <code>Context</code> interface,
 * using CORBA Naming Service.
 *
 * @see Context
 * @see NamingContext
 */

public class JaguarContext implements Context
{
    /**
     * In the root context this is a copy of the caller's table. Subcontexts and enumerated
     * contexts share it by reference, so one environment change is seen by all contexts derived
     * from the same root.
     */
    Hashtable _jaguarEnv;
    NamingContext _namingContext;
    ORB _orb;
    Session _session;
    Manager _manager;
    /**
     * These three are set only by the root constructor and stay null in subcontexts.
     */
    String _nameServiceURL;
    String _user;
    String _password;

    /*
     * C O N S T R U C T O R S
     */
    /**
     * This constructor is invoked from
     * JaguarInitialContextFactory.getInitialContext.
     * It creates an ORB, resolves the naming service and creates a session
     * with the authentication service.
     */
    JaguarContext(Hashtable env) throws NamingException
    {
        if (JaguarContextUtils.debug)System.out.println("JaguarContext(env): Creating a new context");

        String[] args = null;

        // Hashtable.clone is shallow: keys and values are shared, but later puts and removes by
        // the caller do not reach this context.
        _jaguarEnv = (env==null?null:(Hashtable)env.clone());

        /*
         * Get the name service URL by looking at the environment and proceed
         * to obtain an ORB and a reference to the naming service.
         */
        Properties props = new Properties();
        // Selects the ORB implementation that ORB.init loads. No environment key can override it,
        // because the copy loop below only takes com.sybase.CORBA.* keys.
        props.put("org.omg.CORBA.ORBClass","com.sybase.CORBA.ORB");
        // Lookup order, where the first non-null value wins: PROVIDER_URL in the environment, then
        // com.sybase.CORBA.NameServiceURL in the environment, then the same two names as system
        // properties.
        _nameServiceURL = (String) _jaguarEnv.get(Context.PROVIDER_URL);
        if (_nameServiceURL == null) {
            _nameServiceURL = (String) _jaguarEnv.get("com.sybase.CORBA.NameServiceURL");
            if (_nameServiceURL == null) {
                // If reading a system property throws SecurityException, the exception is
                // swallowed. The second property is then not tried, and the default below applies.
                try{
                    _nameServiceURL = System.getProperty(Context.PROVIDER_URL);
                    if (_nameServiceURL == null) {
                        _nameServiceURL = System.getProperty("com.sybase.CORBA.NameServiceURL");
                    }
                } catch(SecurityException e) {}
            }
        }
        if (JaguarContextUtils.debug)System.out.println("JaguarContext() : Naming Service URL -  " + _nameServiceURL);

        // Default with no host and port 9000.
        if (_nameServiceURL == null)
            _nameServiceURL="iiop://:9000";
        // The loop below runs after this put. An environment entry com.sybase.CORBA.NameServiceURL
        // therefore replaces this value in props, even when PROVIDER_URL supplied _nameServiceURL.
        props.put("com.sybase.CORBA.NameServiceURL",_nameServiceURL);

        //process other environment variables for com.sybase.CORBA.* keys!
        Enumeration keys = _jaguarEnv.keys();
        // Only entries whose key and value are both Strings are copied. Other entries are ignored
        // without error.
        while (keys.hasMoreElements()) {
            Object ok = keys.nextElement();
            Object ov = _jaguarEnv.get(ok);
            if (ok instanceof String && ov instanceof String) {
                String sk = (String)ok;
                if (sk.startsWith("com.sybase.CORBA.")) props.put(sk,ov);
            }
        }

        //Get an ORB ...
        _orb = ORB.init(args, props);

        /*
         * Get Session
         */
        _user = (String) _jaguarEnv.get(Context.SECURITY_PRINCIPAL);
        // After this block _user is never null: it comes from the environment, then the system
        // property, else "".
        if (_user == null){
            try{
                _user = System.getProperty(Context.SECURITY_PRINCIPAL);
            } catch(SecurityException e) {}
        }
        if (_user == null) _user="";

        // _password follows the same order as _user and is never null afterwards.
        _password = (String) _jaguarEnv.get(Context.SECURITY_CREDENTIALS);
        if (_password == null){
            try{
                _password = System.getProperty(Context.SECURITY_CREDENTIALS);
            } catch(SecurityException e) {}
        }
        if (_password == null) _password="";

        // Steps run in order: the manager is resolved through the naming context, and the session
        // through the manager. A failure to reach the service (as on the first call after the
        // server restarted, over a connection it had closed) is printed, and the context is still
        // returned with the later fields left null; any other failure, such as a refused sign-in,
        // ends in a NamingException whose root cause it is.
        try {
            _namingContext = NamingContextHelper.narrow(_orb.resolve_initial_references("NameService"));
            // The manager is bound at the root of the naming service under this id, with an empty
            // kind.
            NameComponent n[] = {new NameComponent("AuthenticationService","")};
            _manager = ManagerHelper.narrow(_namingContext.resolve(n));
            // All contexts derived from this one share this session. lookup passes it to factory
            // create calls.
            _session=_manager.createSession(_user,_password);
        }
        catch (org.omg.CORBA.COMM_FAILURE e) {
            System.out.println(e.toString());
            e.printStackTrace();
        }
        catch (Exception e) {
            NamingException ne = new NamingException();
            ne.setRootCause(e);
            throw ne;
        }
        return;
    }

    /**
     * Used internally for creating subcontexts
     */
    public JaguarContext(ORB orb, Manager manager, Session session,
                         NamingContext nc, Hashtable env) {

        /*
         * For each JaguarContext instance, record
         *      - ORB
         *      - NamingContext
         *      - Manager (used in creating sessions)
         * and as needed
         *      - Session (used in factory.create() for authentication)
         */
        if (JaguarContextUtils.debug)System.out.println("JaguarContext(orb, manager, session, ctx, env): Creating a new context");

        // The environment is stored without copying. This is what makes it shared between a
        // context and its subcontexts.
        _jaguarEnv = env;
        _orb       = orb;
        _namingContext = nc;
        _session       = session;
        _manager       = manager;
    }

    /** Retrieves the named object.
      * Can be used in 2 usages:
      * 1) lookup("Init") => looks up a binding under the current context
      *
      *                      Returns one of:
      *                      a) a context, if the binding is a naming context,
      *                      b) the object created by the factory, if the
      *                      binding is a factory,
      *                      c) anything else registered with the
      *                      name service. <br>
      *
      * 2) lookup(""); with an empty name => returns a new root context        <br>
      *
      * @param jaguarName the name of the object to look up
      * @return the object bound to name
      * @throws NamingException if a naming exception is encountered
      */
    public Object lookup(String jaguarName) throws NamingException {

        Object      ret=null;
        // A null name throws NullPointerException here. An empty name builds a whole new root
        // context, with a new ORB and a new session, from this context's shared environment.
        if (jaguarName.equals("")) {
            //case 2!
            return new JaguarContext(_jaguarEnv);
        }
        else {
            //case 1) above
            try {
                // The whole string becomes one component id with an empty kind. A name such as
                // "a/b" is not split into a path.
                NameComponent   n[] = {new NameComponent(jaguarName,"")};
                // Checked in order: naming context, then factory, then any other reference, which
                // is returned as is.
                org.omg.CORBA.Object o = _namingContext.resolve(n);
                NamingContext nc = NamingContextHelper.narrow(o);
                if (nc!=null) {
                    //allow recursive contexts ...
                    ret =  new JaguarContext(_orb, _manager, _session, nc, 
                                         _jaguarEnv);
                }
                else {
                    //assume factory - try for case 1b) above
                    if (JaguarContextUtils.debug)System.out.println("JaguarContext.lookup() : Creating factory...");
                    FactoryOperations fo = FactoryHelper.narrow(o);
                    if (fo!=null){
                        // For a factory binding the caller receives what create returns, not the
                        // factory reference.
                        ret = fo.create(_session);
                    }
                    else ret = o;
                }
                return ret;
            } catch (Exception e)  {
                NamingException ne = new NamingException();
                ne.setRootCause(e);
                throw ne;
            }
        }
    }

    /** Retrieves the named object.
      * @param name the name of the object to look up
      * @return the object bound to name
      * @throws NamingException if a naming exception is encountered
      */
    public Object lookup(Name name) throws NamingException {
        // toString flattens a multi-part Name into one string, which is then looked up as a single
        // component.
        return lookup(name.toString());
    }


    /** Binds a name to an object.
      *
      * @param name the name to bind; may not be empty
      * @param obj the object to bind; possibly null
      * @throws NamingException if a naming exception is encountered
      */
    public void bind(String name, Object obj)
            throws NamingException {
        NamingContext nc;
        if (name.equals("")) {
            throw new NamingException("bind(): Can't bind with empty names");
        }
        NameComponent[] n = {new NameComponent(name, "")};
        try {
            // Only a JaguarContext can be bound as a context here. Any other object must be a
            // CORBA reference, else the cast fails and is reported as NamingException. A null obj
            // passes the cast.
            if (obj instanceof Context) {
                // bind_context binds the name as a naming context, so a later lookup returns it as
                // a JaguarContext.
                nc = ((JaguarContext)obj)._namingContext;
                // In CosNaming, bind fails with AlreadyBound if the name exists; rebind replaces
                // the binding.
                _namingContext.bind_context(n, nc);
            }
            else _namingContext.bind(n, (org.omg.CORBA.Object) obj);
        }
        catch (Exception e) {
            NamingException ne = new NamingException();
            ne.setRootCause(e);
            throw ne;
        }
    }

    /** Binds a name to an object.
      * @param name the name to bind; may not be empty
      * @param obj the object to bind; possibly null
      * @throws NamingException if a naming exception is encountered
      */
    public void bind(Name name, Object obj)
            throws NamingException {
        bind(name.toString(), obj);
    }


    /** Binds a name to an object, overwriting any existing binding.
      * @param name the name to bind; may not be empty
      * @param obj the object to bind; possibly null
      * @throws NamingException if a naming exception is encountered

      */

    public void rebind(String name, Object obj) 
            throws NamingException {
        NamingContext nc;
        if (name.equals("")) {
            throw new NamingException("rebind(): Can't rebind with empty names");
        }
        NameComponent[] n = {new NameComponent(name, "")};
        try {
            // Same type rules as bind, but an existing binding is replaced instead of failing.
            if (obj instanceof Context) {
                nc = ((JaguarContext)obj)._namingContext;
                _namingContext.rebind_context(n, nc);
            }
            else _namingContext.rebind(n, (org.omg.CORBA.Object) obj);
        }
        catch (Exception e) {
            NamingException ne = new NamingException();
            ne.setRootCause(e);
            throw ne;
        }
    }

    /** Binds a name to an object, overwriting any existing binding.
      * @param name the name to bind; may not be empty
      * @param obj the object to bind; possibly null
      * @throws NamingException if a naming exception is encountered

      */
    public void rebind(Name name, Object obj) 
            throws NamingException {
        rebind(name.toString(), obj);
    }


    /** Unbinds the named object.
      *
      * @param name the name to unbind; may not be empty
      * @throws NamingException if a naming exception is encountered
      *

      */

    public void unbind(String name) throws NamingException {
        if (name.equals("")) {
            throw new NamingException("unbind(): Can't unbind with empty names");
        }
        NameComponent[] n = {new NameComponent(name, "")};
        try{
            _namingContext.unbind(n);
        }
        catch (Exception e) {
            NamingException ne = new NamingException();
            ne.setRootCause(e);
            throw ne;
        }
    }

    /** Unbinds the named object.
      *
      * @param name the name to unbind; may not be empty
      * @throws NamingException if a naming exception is encountered
      */
    public void unbind(Name name) throws NamingException {
        unbind(name.toString());
    }


    /** Binds a new name to the object bound to an old name, and unbinds
      * the old name.  Both names are relative to this context.
      *
      * @param oldname the name of the existing binding; may not be empty
      * @param newname the name of the new binding; may not be empty
      * @throws NamingException if a naming exception is encountered
      *
      * @see #rebind(Name, Object)
      */
    public void rename(String oldname, String newname)
            throws NamingException {

        // A null name throws NullPointerException here rather than NamingException.
        if (oldname.equals("") || newname.equals("")) {
            throw new NamingException("rename(): can't rename with empty names");
        }
        try {
            // Bind runs before unbind, so a failed bind leaves the old name untouched. If unbind
            // then fails, both names stay bound.
            org.omg.CORBA.Object o = (org.omg.CORBA.Object) lookup(oldname);
            bind(newname, o);
            unbind(oldname);
        }
        catch (Exception e) {
            NamingException ne = new NamingException();
            ne.setRootCause(e);
            throw ne;
        }

    }

    /** Binds a new name to the object bound to an old name, and unbinds
      * the old name.  Both names are relative to this context.
      *
      * @param oldname the name of the existing binding; may not be empty
      * @param newname the name of the new binding; may not be empty
      * @throws NamingException if a naming exception is encountered

      */

    public void rename(Name oldname, Name newname)
            throws NamingException {
        rename(oldname.toString(), newname.toString());
    }



    /** Enumerates the names bound in the named context, along with the
      * class names of objects bound to them.
      * @param name
      * @return listing
      */
    public NamingEnumeration list(String name)
            throws NamingException {
        return listBindings(name);
    }

    /** Enumerates the names bound in the named context, along with the
      * class names of objects bound to them.
      * @param name the name to list; may be empty
      * @return listing
      */
    public NamingEnumeration list(Name name)
            throws NamingException {
        return listBindings(name);
    }


    /** Enumerates the names bound in the named context, along with the
      * objects bound to them.
      * @param name the name to list; may be empty
      * @return listing
      *
      * @see #list(Name)
      *
      */
    public NamingEnumeration listBindings(String name) throws NamingException {
        // An empty name lists this context itself.
        if (name.equals("")) {
            //top-level 
            return new JaguarContextBindingEnumeration(this);
        }
        else {
            Object o = null;
            try {
                // Any binding that lookup does not return as a Context fails here, and the error
                // is reported as NamingException.
                Context ctx = (Context) lookup(name);
                if ((ctx instanceof Context))
                    return new JaguarContextBindingEnumeration((JaguarContext)(ctx));
                else {
                    throw new NotContextException(name + " not a Context!");
                }
            } catch (Exception e) {
                NamingException ne = new NamingException();
                ne.setRootCause(e);
                throw ne;
            }
        }
    }

    /** Enumerates the names bound in the named context, along with the
      * objects bound to them.
      * @param name the name to list; may be empty
      * @return listing
      * @see #list(Name)
      */
    public NamingEnumeration listBindings(Name name)
            throws NamingException {
        return listBindings(name.toString());
    }

    /** Destroys the named context and removes it from the namespace.
      * Intermediate contexts are not destroyed.
      *
      * @param name
      *
      * @throws NamingException if a naming exception is encountered
      *
      * @see #createSubcontext(Name)
      *
      */
    public void destroySubcontext(String name) 
            throws NamingException {
        NamingContext   nc = null;
        try {
            if (name.equals("")) nc = _namingContext; 
            else {
                try {
                    // The name must resolve to a JaguarContext. Any other binding fails here
                    // before anything is unbound.
                    Context ctx = (Context) lookup(name);
                    nc = ((JaguarContext)ctx).getNamingContext();
                }
                catch (Exception e) {
                    NamingException ne = new NamingException();
                    ne.setRootCause(e);
                    throw ne;
                }
            }
            NameComponent       n[]= {new NameComponent(name,"")};
            nc.destroy();
            // Removes the binding named by name from this context.
            _namingContext.unbind(n);
        }
        catch (Exception e) {
            NamingException ne = new NamingException();
            ne.setRootCause(e);
            throw ne;
        }
    }


    /** Destroys the named context and removes it from the namespace.
      * Intermediate contexts are not destroyed.
      *
      * @param name the name of the context to destroy
      * @throws NamingException if a naming exception is encountered
      * @see #createSubcontext(Name)
      */
    public void destroySubcontext(Name name) 
            throws NamingException {
        destroySubcontext(name.toString());
    }

    /** Creates and binds a new context.
      *
      * Creates a new context with the given name and binds it in
      * the target context (that named by all but terminal atomic
      * component of the name).  All intermediate contexts and the
      * target context must already exist.
      *
      * @param name     the name of the context to create; may not be empty
      *
      * @throws NamingException if a naming exception is encountered
      *
      * @see #destroySubcontext(String)
      */
    public Context createSubcontext(String name)
            throws NamingException {
        if (name.equals("")) {
            throw new NamingException("createSubContext(): Can't create with empty names");
        }
        NameComponent n[] = {new NameComponent(name, "")};
        try {
            // Creates and binds the new context in one call. It fails if the name is already
            // bound.
            NamingContext nc = _namingContext.bind_new_context(n);
            // The new context shares this context's ORB, manager, session and environment table.
            return new JaguarContext(_orb, _manager, _session,
                                         nc, _jaguarEnv);
        }
        catch (Exception e) {
            NamingException ne = new NamingException();
            ne.setRootCause(e);
            throw ne;
        }

    }

    /** Creates and binds a new context.
      *
      * Creates a new context with the given name and binds it in
      * the target context (that named by all but terminal atomic
      * component of the name).  All intermediate contexts and the
      * target context must already exist.
      *
      * @param name     the name of the context to create; may not be empty
      * @throws NamingException if a naming exception is encountered
      * @see #destroySubcontext(Name)
      */
    public Context createSubcontext(Name name)
            throws NamingException {
        return createSubcontext(name.toString());
    }

    /** Retrieves the named object, following links except for the terminal
      * atomic component of the name.  If the object bound to name is not
      * a link, returns the object itself.
      *
      * @param name
      * @return the object bound to name, not following the terminal link (if any).
      * @throws NamingException if a naming exception is encountered
      * @see #lookup(String)
      * @see #lookupLink(String)
      */
    public Object lookupLink(String name)
            throws NamingException {
        return lookup(name);
    }

    /** Retrieves the named object, following links except for the terminal
      * atomic component of the name.  If the object bound to name is not a link,
      * returns the object itself.
      *
      * @param name
      * @return the object bound to name, not following the terminal link (if any).
      * @throws NamingException if a naming exception is encountered
      * @see #lookup(Name)
      * @see #lookupLink(Name)
      */
    public Object lookupLink(Name name)
            throws NamingException {
        return lookup(name.toString());
    }

    /** Retrieves the parser associated with the named context.
      * In a federation of namespaces, different naming systems will
      * parse names differently.  This method allows an applicaton
      * to get a parser for parsing names into their atomic components using
      * the naming convention of a particular namespace.
      *
      * @param name
      * @return a name parser that can parse compound names into their atomic components
      * @throws NamingException if a naming exception is encountered
      * @see NameParser
      */
    public NameParser getNameParser(String name)
            throws NamingException {
        throw new OperationNotSupportedException("Jaguarcontext.getNameParser() : Not yet implemented!");
    }

    /** Retrieves the parser associated with the named context.
      * In a federation of namespaces, different naming systems will
      * parse names differently.  This method allows an applicaton
      * to get a parser for parsing names into their atomic components using
      * the naming convention of a particular namespace.
      *
      * @param name
      * @return a name parser that can parse compound names into their atomic components
      * @throws NamingException if a naming exception is encountered
      * @see NameParser
      */
    public NameParser getNameParser(Name name)
            throws NamingException {
        throw new OperationNotSupportedException("Jaguarcontext.getNameParser() : Not yet implemented!");
    }

    /** Composes the name of this context with a name relative to this context.
      *
      *
      * @param name     a name in this context              (String)
      * @param prefix   the name of this context relative to one of its ancestors (String)
      * @return the composition of name and prefix
      * @throws NamingException
      *
      * @see #composeName(Name, Name)
      * @see NameParser
      */
    public String composeName(String name, String prefix) 
            throws NamingException {
        throw new OperationNotSupportedException("Jaguarcontext.composeName() : Not yet implemented!");
    }


    /** Composes the name of this context with a name relative to this context.
      *
      * @param name     a name in this context              (Name)
      * @param prefix   the name of this context relative to one of its ancestors (Name)
      * @return the composition of name and prefix
      * @see #composeName(String, String)
      * @see NameParser
      */
    public Name composeName(Name name, Name prefix)
            throws NamingException {
        throw new OperationNotSupportedException("Jaguarcontext.composeName() : Not yet implemented!");
    }


    /** Adds a new environment property to the environment of this
      * context.
      *
      * @param propName the name of the environment property to add; may not be null
      * @param propVal the value of the property to add; may not be null
      * @return the previous value of the property, or null if the property was not in the environment before
      * @throws NamingException if a naming exception is encountered
      * @see #getEnvironment()
      * @see #removeFromEnvironment(String)
      */
    public Object addToEnvironment(String propName, Object propVal)
    throws NamingException {
        // The table is shared with related contexts, and with root contexts later built through
        // lookup(""). A change here is visible to all of them.
        if (_jaguarEnv == null) {
            return (new Hashtable());
        }
        else return (_jaguarEnv.put(propName,propVal));
    }


    /** Removes a property from the environment of this context.
      * @param propName the name of the environment property to remove; may not be null 
      * @return the previous value of the property, or null if the property was not in the environment
      * @see #getEnvironment()
      * @see #addToEnvironment(String, Object)
      */
    public Object removeFromEnvironment(String propName)
    throws NamingException {
        if (_jaguarEnv == null) {
            return (null);
        }
        else return (_jaguarEnv.remove(propName));
    }

    /** Retrieves the environment in effect for this context.
      * Use read-only
      * @return the environment of this context; never null
      * @see #removeFromEnvironment(String)
      * @see #addToEnvironment(String, Object)
      */
    public Hashtable getEnvironment()
            throws NamingException {
        // Returns the live table, not a copy. Writing to it changes the environment of every
        // context sharing it.
        if (_jaguarEnv == null) {
            return (new Hashtable());
        }
        else return (_jaguarEnv);
    }

    /** Retrieves the full name of this context within its own namespace.
      *
      * Many naming services have a notion of a "full name" for objects
      * in their respective namespaces.
      * For example, in an LDAP v3 namespace, the full name of an object
      * is its distinguished name.
      * Applications using naming and directory services often require
      * the full name of objects for several reasons, such as
      * for display purposes (to present to users), and for cross-referencing
      * objects stored or managed by different naming/directory services.
      *
      * The Context subinterfaces specify method behavior in a JNDI
      * standard way, using Name and CompositeName. The full name of
      * the context is obtained from the Name/CompositeName by
      * invoking toString().
      *
      * @return this context's name in its own namespace; never null
      * @throws OperationNotSupportedException if naming system does not
      *         have the notion of full names
      * @throws NamingException if a naming exception is encountered
      */
    public String getNameInNamespace()
            throws NamingException {
        throw new OperationNotSupportedException("JaguarContext.getNameInNamespace()");
    }

    /** Closes this context.
      * Not supported; always throws.
      *
      * @throws NamingException if a naming exception is encountered
      */
    public void close()
    throws NamingException {
        throw new OperationNotSupportedException("Not yet implemented!");
    }


    /**
     * bind, rebind, destroySubcontext and the binding enumeration read the CORBA context through
     * this method.
     */
    public NamingContext getNamingContext() {
        return _namingContext;
    }


}
