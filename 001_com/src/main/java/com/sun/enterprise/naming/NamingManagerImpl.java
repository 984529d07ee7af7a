package com.sun.enterprise.naming;

import com.sun.enterprise.InvocationException;
import com.sun.enterprise.InvocationManager;
import com.sun.enterprise.NamingManager;
import com.sun.enterprise.Switch;
import com.sun.enterprise.deployment.ApplicationClientDescriptor;
import com.sun.enterprise.deployment.ConnectionCacheDescriptor;
import com.sun.enterprise.deployment.Descriptor;
import com.sun.enterprise.deployment.EjbDescriptor;
import com.sun.enterprise.deployment.EjbReferenceDescriptor;
import com.sun.enterprise.deployment.EnvironmentProperty;
import com.sun.enterprise.deployment.JndiNameEnvironment;
import com.sun.enterprise.deployment.MailConfiguration;
import com.sun.enterprise.deployment.ResourceReferenceDescriptor;
import com.sun.enterprise.deployment.WebBundleDescriptor;
import com.sun.enterprise.util.LocalStringManagerImpl;
import com.sun.enterprise.util.ORBManager;
import com.sybase.CosNaming.AppClientFactory.ConnectionCacheRefAddr;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.StringRefAddr;

/**	This naming manager impl publishes every object it binds
 *	in an initial JNDI context.<p>
 *
 *	Remote RMI or CORBA objects are additionally bound in a
 *	separate CosNaming context; the JNDI namespace then holds
 *	a Reference pointing to them.<p>
 *
 *	Component environments are bound in per-component contexts
 *	below the "environments" context.<p>
 */

public class NamingManagerImpl
	implements NamingManager
{
    /** ref object factory classes
     */
    public static final String SERIALOBJECT_FACTORY=
    "com.sybase.CosNaming.AppClientFactory.LocalResourceObjectFactory";

    public static final String IIOPOBJECT_FACTORY=
    "com.sybase.CosNaming.AppClientFactory.IIOPObjectFactory";

    public static final String MAIL_COMPONENT_FACTORY = 
    "com.sun.enterprise.naming.factory.MailSessionObjectFactory";

    public static final String JAVA_COMP_STRING =
	"java:comp/env/";

    private static final String CONTEXT_SEPARATOR = "/";
    private static final String ID_SEPARATOR = "_";
    private static final String ROOT_ENV_CONTEXT_NAME =     
	"environments";
    private static final String EJB_ENV_CONTEXT_NAME =     
	ROOT_ENV_CONTEXT_NAME + "/ejbs";
    private static final String WEB_ENV_CONTEXT_NAME =     
	ROOT_ENV_CONTEXT_NAME + "/web";
    private static final String APPCLIENT_ENV_CONTEXT_NAME =     
	ROOT_ENV_CONTEXT_NAME + "/appclients";

    private static final boolean debug = false;

    static Class namingManagerImplClass;

    /**
     * Resolves and caches the class once during static initialization, reusing
     * namingManagerImplClass if it is already set.
     */
    private static LocalStringManagerImpl localStrings =
        new LocalStringManagerImpl(namingManagerImplClass != null ? namingManagerImplClass :
									(namingManagerImplClass = classForName("com.sun.enterprise.naming.NamingManagerImpl")));

    private InitialContext       initialContext;
    /**
     * Separate tree, backed by SerialInitContextFactory and the process ORB, that holds the remote
     * objects themselves; initialContext receives only References to them.
     */
    private InitialContext       cosContext;  // naming ctx in which
                                              // objrefs for naming objs published

    private Context              ejbEnvContext;
    private Context              webEnvContext;
    private Context		 appClientEnvContext;
    
    private InvocationManager    im = null;
    private Switch               theSwitch = null;

    public NamingManagerImpl()
	throws NamingException
    {
	this(new InitialContext());
    }


    /** Constructor is passed the InitialContext
     *  used for publishing objects in the context of 
     *	the running component container.
     */
    public NamingManagerImpl(InitialContext ic)
	throws NamingException
    {
	//This is initial root naming server for java and comp scopes
	this.initialContext = ic;

	// neeed the invocation manager to be able to publish
	// in compid context
        theSwitch = Switch.getSwitch();
        im = theSwitch.getInvocationManager();

	// we set up at least another initial naming context
	// here to be used for RMI-IIOP objrefs
	Hashtable prop = new Hashtable();
	prop.put(Context.INITIAL_CONTEXT_FACTORY,
		 "com.sun.enterprise.naming.SerialInitContextFactory");
	prop.put("java.naming.corba.orb",ORBManager.getORB());
	cosContext = new InitialContext(prop);

	// now try to lookup the existing root env app context,
	// if not available, create it
	try {
	    // Any NameNotFoundException among these four lookups sends control to the catch, which
	    // creates all three component contexts.
	    this.initialContext.lookup(ROOT_ENV_CONTEXT_NAME);
	    this.appClientEnvContext = 
		(Context) this.initialContext.lookup
		(this.APPCLIENT_ENV_CONTEXT_NAME);
	    this.webEnvContext =
		(Context) this.initialContext.lookup
		(this.WEB_ENV_CONTEXT_NAME);
	    this.ejbEnvContext = 
		(Context) this.initialContext.lookup
		(this.EJB_ENV_CONTEXT_NAME);	    
	} catch (NameNotFoundException nnfe) {
	    createSubContexts(new CompositeName(APPCLIENT_ENV_CONTEXT_NAME), this.initialContext);
	    this.appClientEnvContext = this.initialContext.createSubcontext
		(this.APPCLIENT_ENV_CONTEXT_NAME);
	    this.webEnvContext = this.initialContext.createSubcontext
		(this.WEB_ENV_CONTEXT_NAME);
	    this.ejbEnvContext = this.initialContext.createSubcontext
		(this.EJB_ENV_CONTEXT_NAME);
	    
	} 
	
    }
    
    /** Binds the env entries, ejbrefs and resRefs of 
     *	the component in its environment context.<p>
     *
     *	enventries are local java class objects.
     *	ejbrefs are bound as references to their real JNDI names.
     */
    public void bindObjects(JndiNameEnvironment componentEnv)
	throws NamingException {

	// handle environment properties first
        Set entries = componentEnv.getEnvironmentProperties();

        // we don't instantiate objects here but simply bind
        // the name

	for (Iterator itr = entries.iterator(); itr.hasNext();) {
	    EnvironmentProperty next = (EnvironmentProperty) itr.next();
	    // The java:comp/env name is only logged; the value is stored under the physical
	    // per-component name.
	    String objectName = descriptorToLogicalJndiName(next);
	    String physicalJndiName =
		descriptorToPhysicalJndiName(componentEnv, next);
	    Object value = (
			    next).getValueObject();
	    System.out.println
		(localStrings.getLocalString("naming.bind",
					     "Binding name:{0}",
					     new Object[] { objectName } ));
	    
	    // Rebind replaces a value left from an earlier binding of the same component.
	    createSubContexts(new CompositeName(physicalJndiName), initialContext);
	    initialContext.rebind(physicalJndiName, value);
	}

	// now do other refs
            Set ejbs = componentEnv.getEjbReferenceDescriptors();
            for (Iterator itr = ejbs.iterator(); itr.hasNext();) {
                EjbReferenceDescriptor next = (EjbReferenceDescriptor) itr.next();
		String objectName = descriptorToLogicalJndiName(next);
		String physicalJndiName =
		    descriptorToPhysicalJndiName(componentEnv, next);
		System.out.println
		    (localStrings.getLocalString("naming.bind",
						 "Binding name:{0}",
						 new Object[] { objectName }));	
		
		
		String realName =
		    next.getValue();
        	// Entries bound earlier in this call stay bound when this exception is thrown.
        	if (realName == null || realName.equals("")) {
            	    throw new InvalidNameException("Real JNDI name cannot be empty for " +
					   next.getName());
        	}
		// create iiop ref object to bind to
        	Reference reference =
		    new Reference("reference", new StringRefAddr("url", realName),
				  IIOPOBJECT_FACTORY, null);

		createSubContexts(new CompositeName(physicalJndiName), initialContext);
		initialContext.rebind(physicalJndiName, reference);
	    }

        Set resources = componentEnv.getResourceReferenceDescriptors();

        // we don't instantiate objects here but simply bind
        // the name

        for (Iterator itr = resources.iterator(); itr.hasNext();) {
            ResourceReferenceDescriptor next = (ResourceReferenceDescriptor) itr.next();
	    String name = next.getName();
            String objectName = descriptorToLogicalJndiName(next);
	    String physicalJndiName = descriptorToPhysicalJndiName(componentEnv, next);

	    System.out.println
                (localStrings.getLocalString("naming.bind",
					     "Binding name:{0}",
					     new Object[] { objectName }));


	    String realName = next.getValue();

            if (realName == null || realName.equals("")) {
                throw new InvalidNameException("Real JNDI name cannot be empty for "
					       + name);
            }

	    Object value = null;
	    if (next.isMailResource()) {
		// create obj in mailobj context
		MailConfiguration mailConfig = next.getMailConfiguration();
		// For example, an EJB component gives "environments/ejbs/<mangled
		// id>/mailsessions/<name>". unbindObjects removes this second binding as well.
		String envMailCtxName = 
		    getEnvMailObjContextName(componentEnv) + CONTEXT_SEPARATOR + name;

		// create the objet ref to go into the namespace
		createSubContexts(new CompositeName(envMailCtxName), initialContext);
		initialContext.rebind(envMailCtxName, 
		    (Object) mailConfig);
		// The env entry holds only a Reference; MailSessionObjectFactory follows the url address
		// back to the bound configuration.
		value = (Object) 
		    new Reference(mailConfig.getClass().toString(), 
				  new StringRefAddr("url",envMailCtxName),
				  MAIL_COMPONENT_FACTORY,
				  null);
	    } else  {
		// if a URL resource, bind an URL datatype not a remote obj
		if (next.isURLResource()) {
		    try {		    
			// The URL comes from the descriptor's JNDI name, not from realName checked above.
			value = new URL(next.getJndiName());
		    } catch (MalformedURLException mue) {
			throw new InvalidNameException(localStrings.getLocalString
						       ("naming.malformedURL", 
							"Malformed URL:'{0}'",
							new Object [] {next.getJndiName()}));
		    }
		} else {
		    // Other resource kinds get a value only for application clients with a matching
		    // connection cache; otherwise value stays null and the null check below throws.
		    if (componentEnv instanceof ApplicationClientDescriptor) {
			// bind the first connection cache whose name
			// matches the real JNDI name
			Iterator cachedConns =
			    ((ApplicationClientDescriptor) componentEnv).
			    getConnectionCacheDescriptors().iterator();
			while (cachedConns.hasNext()) {
			    ConnectionCacheDescriptor cacheDes =
				(ConnectionCacheDescriptor) cachedConns.next();
			    if (realName.equals(cacheDes.getName())) {
				ConnectionCacheRefAddr ref =
				    new ConnectionCacheRefAddr("DataSource", // type of resource
							       realName, // name of resource 
                                       cacheDes.getRemoteServerName(), // name of remote server to connect to 
				       cacheDes.getConLibDLL(), // name of lib dll
				       cacheDes.getUserID(), // userid
				       cacheDes.getPasswd() // password
                     ); 
				value = (Object) 
				    new Reference("DataSource", ref,
						  SERIALOBJECT_FACTORY, null);
				// The first cache whose name matches wins; later duplicates are ignored.
				break;
			    }
			}
		    }  			     
		}
	    }

	    if (value == null) {
		throw new NamingException("Can't bind a NULL object!");
	    }
	    

	    
	    
	    createSubContexts(new CompositeName(physicalJndiName), initialContext);
	    initialContext.rebind(physicalJndiName, value);
	}
    }


    /**
     * Wraps the checked ClassNotFoundException in an Error so it can run inside a static field
     * initializer.
     */
    static Class classForName(String name) {
	try {
	    return Class.forName(name);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }

    /**
     * Creates or reuses every component except the last, which the caller binds. Names of zero or
     * one component create nothing.
     */
    private void createSubContexts(Name name, Context ctx)
	throws NamingException {

	int last = name.size() - 1;
	Context ctx1 = ctx;
	String atom = null;

	// create all but the last component
	for (int i = 0; i < last; i++) {

	    atom = name.get(i);

	    try {

		Object obj = ctx1.lookup(atom);

		// A null lookup result is treated the same as an unbound name.
		if (obj == null) {
		    ctx1 = ctx1.createSubcontext(atom);
		} else if (obj instanceof Context) {
		    ctx1 = (Context) obj;
		} else {
		    // An intermediate component bound to a non-context cannot be descended into.
		    throw new NameAlreadyBoundException(atom);
		}

	    } catch (NameNotFoundException e) {
		ctx1 = ctx1.createSubcontext(atom);
	    }
	}
    }

    private String descriptorToLogicalJndiName(Descriptor descriptor) {
        return JAVA_COMP_STRING + descriptor.getName();
    }

    private String descriptorToPhysicalJndiName(JndiNameEnvironment componentEnv, Descriptor descriptor) {
        // The result has the form "<component id>/env/<descriptor name>", e.g.
        // "environments/web/shop_/store/env/url/home".
        return getComponentIdInternal(componentEnv) + 
		CONTEXT_SEPARATOR + "env" + CONTEXT_SEPARATOR + descriptor.getName();
    }

    /** Returns the jndi name for the  current component id
     *  where the next environment object is (or will be) 
     *	bound in the local subnamespace of the current 
     *  component, being accessed at container context.<p>
     */
    public String getComponentId()
	throws NamingException
    {
        Object container = null;
        JndiNameEnvironment desc = null;
        try {
            // Requires a current invocation that carries a container context; the descriptor comes
            // from the Switch for that container.
            container = im.getCurrentInvocation().getContainerContext();
            if (container == null)
                throw new NamingException("No container context");
            desc = (JndiNameEnvironment) theSwitch.getDescriptorFor(container);
        } catch (InvocationException ex) {
            throw new NamingException("invocation exception " + ex);
        }

        return getComponentIdInternal(desc);
    }


    private String getComponentIdInternal(JndiNameEnvironment descriptor) {
	String mangledIdName = getMangledIdName(descriptor);
	// "none" is kept for descriptors that are not EJB, web or application client.
	String envCtxName = "none";
	
	if (descriptor instanceof EjbDescriptor) {
	    envCtxName = EJB_ENV_CONTEXT_NAME + CONTEXT_SEPARATOR +
		mangledIdName;
	} else {
	    if (descriptor instanceof WebBundleDescriptor) {
		envCtxName = WEB_ENV_CONTEXT_NAME + CONTEXT_SEPARATOR +
		    mangledIdName;
	    } else {
		if (descriptor instanceof ApplicationClientDescriptor) {
		    envCtxName = APPCLIENT_ENV_CONTEXT_NAME + CONTEXT_SEPARATOR +
			mangledIdName;
		}
	    }
	}

	return envCtxName;
    }

    private Context getEnvContext(JndiNameEnvironment descriptor)
	throws NamingException {
   
	Context envCtx = null;
	
	if (descriptor instanceof EjbDescriptor) {
	    envCtx = ejbEnvContext;
	} else {
	    if (descriptor instanceof WebBundleDescriptor) {
		envCtx = this.webEnvContext;
	    } else {
		if (descriptor instanceof ApplicationClientDescriptor) {
		    envCtx = appClientEnvContext;
		} else {
		    // Unlike getComponentIdInternal, an unknown descriptor type fails here instead of
		    // yielding "none".
		    throw new NamingException("No env context available for " +
					      descriptor);
		}
	    }
	}
	return envCtx;
    }

    private String getEnvMailObjContextName(JndiNameEnvironment descriptor) {
	return getComponentIdInternal(descriptor) + CONTEXT_SEPARATOR + "mailsessions";
    }

    public Context getInitialContext() {
	return initialContext;
    }

    private String getMangledIdName(JndiNameEnvironment descriptor) {

	String mangledIdName = null;

	// create a unique name from application name plus module name
	// plus possibly the name in the deploymentDescriptor
	// plus possibly other info
	// which can uniquely identify the current component
	
	if (descriptor instanceof EjbDescriptor) {
	    EjbDescriptor ejbDescriptor = (EjbDescriptor) descriptor;
	    // Slashes become dots, so the JNDI name stays one name component: application "bank",
	    // class "AccountBean" and JNDI name "ejb/Account" give "bank_AccountBean_ejb.Account".
	    String periodizedJndiName = ejbDescriptor.getJndiName().replace('/', '.');
	    mangledIdName =
		ejbDescriptor.getApplication().getName() + ID_SEPARATOR
		+ ejbDescriptor.getEjbClassName() + ID_SEPARATOR 
		+ periodizedJndiName;
	} else {
	    if (descriptor instanceof WebBundleDescriptor) {
		WebBundleDescriptor wbd = (WebBundleDescriptor) descriptor;
		mangledIdName = 
		    wbd.getApplication().getName() + ID_SEPARATOR 
		    + wbd.getContextRoot();
	    } else {
		if (descriptor instanceof ApplicationClientDescriptor) {
		    ApplicationClientDescriptor acd =
			(ApplicationClientDescriptor) descriptor;
		    // Application client ids start with "client_", then the client name and the main class
		    // name.
		    mangledIdName = 
			"client" +  ID_SEPARATOR + acd.getName()
			+ ID_SEPARATOR + acd.getMainClassName();
		} 
	    }
	}
	
	// Null for any other descriptor type.
	return mangledIdName;
    }

    private boolean isCOSNamingObj(Object obj) {
	// RMI remotes and CORBA objects go to the separate tree.
	if (obj instanceof Remote || obj instanceof org.omg.CORBA.Object) {
	    return true;
	} else {
	    return false;
	}	
    }
    /** Publishes the object under the given name.
     *	If rebind is set an existing binding is replaced,
     *	otherwise the object is bound.
     */
    public void publishObject(String name, Object obj, boolean rebind)
	throws NamingException
    {
	publishObject(new CompositeName(name), obj, rebind);
    }

    /** If the obj is a remote RMI or CORBA object
     *	then bind it in a cosNaming tree and publish a
     *	reference to it in the ordinary JNDI naming tree.
     *	Otherwise, the object itself goes
     *	into the ordinary JNDI naming tree
     *
     */
    public void publishObject(Name name, Object obj, boolean rebind)
	throws NamingException
    {
	// for CORBAObjs and RMI objects
	// must bind in a different cosnaming namespace
	
	Object valueToBind = obj;
	
	// The remote object is bound under the same name in cosContext first. If that bind fails, for
	// example because the name is already bound, initialContext is left unchanged.
	if (isCOSNamingObj(obj)) {
	    // create the intermediate subcontexts of the name
	    createSubContexts(name, cosContext);
	    
	    // Now bind the object
	    if (rebind) {
		cosContext.rebind(name, obj);
	    } else {
		cosContext.bind(name, obj);
	    }
	    
	    // The JNDI tree receives a Reference whose url address is the name under which the object
	    // was bound in cosContext.
	    valueToBind = (Object) 
		new Reference("reference", new StringRefAddr("url", name.toString()),
			      IIOPOBJECT_FACTORY, null);
	}
	
	// now put in the sub context
	if (rebind) {
	    initialContext.rebind(name, valueToBind);
	} else {
	    initialContext.bind(name, valueToBind);
	}
	
    }
   

    /** Removes all environments bundled with
     *	one application component and its context
     */
    public void unbindObjects(JndiNameEnvironment componentEnv)
	throws NamingException {

	// handle environment properties first
        Set entries = componentEnv.getEnvironmentProperties();

	for (Iterator itr = entries.iterator(); itr.hasNext();) {
	    EnvironmentProperty next = (EnvironmentProperty) itr.next();
	    String objectName = descriptorToLogicalJndiName(next);
	    String physicalJndiName = descriptorToPhysicalJndiName(componentEnv, next);
	    System.out.println
		(localStrings.getLocalString("naming.unbind",
					     "Unbinding:{0}",
					     new Object[] { objectName }));
	    
	    // The unbind order follows bindObjects: environment entries, then EJB references, then
	    // resources.
	    initialContext.unbind(physicalJndiName);
	}

	// now do other refs
            Set ejbs = componentEnv.getEjbReferenceDescriptors();
            for (Iterator itr = ejbs.iterator(); itr.hasNext();) {
                EjbReferenceDescriptor next = (EjbReferenceDescriptor) itr.next();
		String objectName = descriptorToLogicalJndiName(next);
		String physicalJndiName = 
		    descriptorToPhysicalJndiName(componentEnv, next);
		System.out.println
		    (localStrings.getLocalString("naming.unbind",
						 "Unbinding:{0}",
						 new Object[] { objectName }));	
		initialContext.unbind(physicalJndiName);
	    }
	
        Set resources = componentEnv.getResourceReferenceDescriptors();

        for (Iterator itr = resources.iterator(); itr.hasNext();) {
            ResourceReferenceDescriptor next = 
		     (ResourceReferenceDescriptor) itr.next();
            String objectName = descriptorToLogicalJndiName(next);
	    String physicalJndiName = 
		descriptorToPhysicalJndiName(componentEnv, next);
	    System.out.println
                (localStrings.getLocalString("naming.unbind",
					     "Unbinding:{0}",
					     new Object[] { objectName }));
	    initialContext.unbind(physicalJndiName);

	    // if a mail obj then there is an extra object to unbind
	    if (next.isMailResource()) {
		String mailContextName = 
		    getEnvMailObjContextName(componentEnv) + CONTEXT_SEPARATOR +
		    next.getName();
		// Removes the mail configuration that bindObjects bound beside the environment entry.
		initialContext.unbind(mailContextName);
	    }
	}

	// now remove whole subtree of everything for this container
	getEnvContext(componentEnv).destroySubcontext(getMangledIdName(componentEnv));
	
    }


    
    /**	Remove the named object 
     */
    public void unpublishObject(String name)
	throws NamingException {

	// objs in the cosNaming tree are only created here,
	// so they have to be removed here as well
	Object obj = initialContext.lookup(name);
	if (isCOSNamingObj(obj)) {
	    // The cosContext binding is removed before the JNDI one.
	    cosContext.unbind(name);
	}
	initialContext.unbind(name);
    }

    /**	Remove the named object 
     */
    public void unpublishObject(Name name)
	throws NamingException {
	// Converted to a string so both overloads take the same path.
	unpublishObject(name.toString());
    }

}
