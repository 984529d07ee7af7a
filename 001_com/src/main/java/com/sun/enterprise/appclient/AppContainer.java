package com.sun.enterprise.appclient;

import com.sun.enterprise.ComponentInvocation;
import com.sun.enterprise.InvocationManager;
import com.sun.enterprise.NamingManager;
import com.sun.enterprise.Switch;
import com.sun.enterprise.deployment.ApplicationClientDescriptor;
import com.sun.enterprise.naming.NamingManagerImpl;
import com.sun.enterprise.security.LoginManager;
import com.sun.enterprise.util.InvocationManagerImpl;
import com.sun.enterprise.util.LocalStringManagerImpl;

import javax.naming.InitialContext;

public class AppContainer 
{
    private ApplicationClientDescriptor descriptor = null;
    private Switch sw = null;
    private NamingManager nm = null;
    private boolean doLogin = false;
    /**
     * The Class object is cached in appContainerClass. A missing class fails class initialization
     * with NoClassDefFoundError.
     */
    private static LocalStringManagerImpl localStrings =
	new LocalStringManagerImpl(AppContainer.appContainerClass != null ?
				   AppContainer.appContainerClass : 
				   (AppContainer.appContainerClass = classForName("com.sun.enterprise.appclient.AppContainer")));
    private static final boolean debug = false;

    public AppContainer(ApplicationClientDescriptor appDesc) 
    {
	sw = Switch.getSwitch();
	this.descriptor = appDesc;
    }

    public AppContainer(ApplicationClientDescriptor appDesc, boolean doLogin) 
    {
	sw = Switch.getSwitch();
	this.descriptor = appDesc;
	this.doLogin = doLogin;
    }

    static Class appContainerClass;
    /**
     * Loads the class of the given name, turning a ClassNotFoundException
     * into a NoClassDefFoundError so it can be used from static initializers.
     *
     * @param name Name of the class to get the class object of.
     * @exception NoClassDefFoundError Thrown if the class cannot be loaded.
     */
    static Class classForName(String name) {
	try {
	    return Class.forName(name);
	} catch (ClassNotFoundException cnfe) {
	    throw new NoClassDefFoundError(cnfe.getMessage());
			
	}
    }


    /**
     * Registers a new invocation manager on the shared Switch and enters this container's
     * invocation before creating the naming manager, which is also published on the Switch.
     */
    private void createManagers() 
	throws Exception 
    {
	InitialContext ic = new InitialContext();
	ComponentInvocation ci = 
	    new ComponentInvocation(null, this);
        InvocationManager im = new InvocationManagerImpl();
	sw.setInvocationManager(im);
      	im.preInvoke(ci);
	nm = new NamingManagerImpl(ic);
	sw.setNamingManager(nm);
    }


    /**
     * Depends on preInvoke having created nm; if it has not run, nm is null and this throws.
     */
    public void postInvoke()
	throws Exception
    {
	nm.unbindObjects(descriptor);
    }

    /**
     * Managers are created first because bindObjects below uses nm. Login, when requested, happens
     * before the descriptor is registered and its objects are bound. Returns the client's main
     * class name.
     */
    public String preInvoke()
	throws Exception
    {
	createManagers();
	if (doLogin) {
	    LoginManager loginManager = LoginManager.newInstance();
	    loginManager.login();
	}
	String s = descriptor.getMainClassName();
	sw.setDescriptorFor(this, descriptor);
	nm.bindObjects(descriptor);
	return s;
    }
}
