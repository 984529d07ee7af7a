package com.sun.enterprise.appclient;

import com.sun.enterprise.ExitListener;
import com.sun.enterprise.deployment.Application;
import com.sun.enterprise.deployment.ApplicationArchivist;
import com.sun.enterprise.deployment.ApplicationClientArchivist;
import com.sun.enterprise.deployment.ApplicationClientDescriptor;
import com.sun.enterprise.deployment.BundleDescriptor;
import com.sun.enterprise.util.FileUtil;
import com.sun.enterprise.util.LocalStringManagerImpl;
import com.sun.enterprise.util.Utility;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class  Main
{
    private static final String CLIENT = "-client";
    private static final String NAME = "-name";
    private static final String LOGIN = "-login";
    private static final boolean debug = false;

    static Class mainClassRef;

    private static LocalStringManagerImpl localStrings =
	new LocalStringManagerImpl(mainClassRef != null ?
				   mainClassRef : 
				   (mainClassRef = classForName("com.sun.enterprise.appclient.Main")));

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
     * Extracts the client bundle to a newly created "<application name>-client*.tmpjar" file in the
     * temp directory. The file is deleted when the JVM exits. Each run gets its own file.
     */
    private static File getClientJar(BundleDescriptor bd)
	throws IOException
    {
	String jarName = bd.getApplication().getName() + "-client";
	File tempDir = FileUtil.getTempDirectory();
	File jf = File.createTempFile(jarName, ".tmpjar", tempDir);
	jf.deleteOnExit();

	ApplicationArchivist il = 
	    bd.getApplication().getApplicationArchivist();

	il.extractBundleToFile(bd, jf);
	return jf;
    }

    /******************************************************************************
     * Command line options are:
     *
     *           -client <appjar> [-name <appclient-name>] [-login] [args]
     *
     * The specification of <appclient-name> is required when <appjar> is an
     * application archive.
     *
     *****************************************************************************/

    public static void main(String argv[]) 
    {
	// Options may come in any order. Words that are not options are passed to the client in their
	// order. A repeated -client or -name keeps the last value. -login takes no value, so a word
	// after it becomes a client argument.
	Utility.checkJVMVersion();	
	
	String appjar = null;
	String appClientName = null;
	boolean doLogin = false;
	Vector appArgs = new Vector();
	int i = 0;
	ApplicationClientDescriptor e = null;
	if (argv.length >= 1)  {
	    while (i < argv.length) {
		String c = argv[i++]; // Main argument
		if (c.equals(CLIENT)) { // -client is seen
		    if (i < argv.length) {
			appjar = argv[i++];
		    } else {
			// usage() exits the VM, so nothing after it runs.
			usage();
		    }
		} else if (c.equals(NAME)) { // -name seen
		    if (i < argv.length) {
			appClientName = argv[i++];
		    } else {
			usage();
		    }
		} else if (c.equals(LOGIN)) {
		    doLogin = true;
		} else {        // the application arguments
		    appArgs.add(c); 
		}
	    }
	} else {
	    usage();
	}

	if (appjar == null) {
	    usage();
	}


	int exitCode = 0;

	AppContainer appContainer = null;	
	Cleanup cleanup = new Cleanup();
	try {
	    File jf = new File(appjar);
	    if (ApplicationArchivist.isApplication(jf)) {
		// -name is needed only when the archive is a whole application. A plain client jar is
		// opened directly.
		if (appClientName == null)
		    usage();
               Application application = ApplicationArchivist.open(jf);
		Set s = application.getApplicationClientDescriptors();
		Iterator itr = s.iterator();
		// Every client whose name matches is taken, so with duplicate names the last one iterated
		// wins. jf then points at the extracted client jar, not the application archive.
		while(itr.hasNext()) {
		    ApplicationClientDescriptor candidate = 
			(ApplicationClientDescriptor)itr.next(); 
		    if (candidate.getName().equals(appClientName)) {
			e = candidate;			
			appContainer = new AppContainer(e, doLogin);
			jf = getClientJar(e);
		    }
		}
	    } else { //jar
	        e = ApplicationClientArchivist.open(jf);
		appContainer = new AppContainer(e, doLogin);
	    }

	    // The VM exits here, before cleanup holds a container, so nothing is unbound.
	    if (appContainer == null) {	
		System.err.println(localStrings.getLocalString("main.no_appclient_descriptors_defined",
							   "No application client descriptors defined for: {0}",
							   new Object[] { appClientName }));
		System.exit(1);
	    }	    

	    // Set before preInvoke so that a failure partway through it still runs postInvoke in the
	    // finally block.
	    cleanup.setAppContainer(appContainer);
	    String mainc = appContainer.preInvoke();

	    // Load the client's main class from the client jar.
	    URL[] urls = new URL[1];
	    urls[0] = jf.toURL();
	    ClassLoader clientCL =  new URLClassLoader(urls);
	    // Code in the client that loads through the thread's context class loader will see the
	    // client jar.
	    Thread.currentThread().setContextClassLoader(clientCL);
	    Class appClientMainClass = clientCL.loadClass(mainc);
            String[] args = new String[appArgs.size()];
	    for (int j = 0; j < args.length; j++) {
		args[j] = (String)appArgs.elementAt(j);
	    }

	    Utility.invokeApplicationMain(appClientMainClass, args);
		
	} catch(InvocationTargetException ite) {
            exitCode = 1;
	    Throwable cause = ite.getTargetException();
	    System.err.println(localStrings.getLocalString("main.exception",
							   "Application threw an exception:{0}", 
							   new Object[] { cause }));
	} catch(Throwable t) {
            exitCode = 1;
	    System.err.println(localStrings.getLocalString("main.exception",
							   "Application threw an exception:{0}", 
							   new Object[] { t }));	    
	} finally {
            // Runs on success and on failure. Any throwable gives exit code 1.
            cleanup.cleanUp();
	}
	System.exit(exitCode);
    }
    
    private static void usage() {
        System.out.println(localStrings.getLocalString("main.usage", "Usage: ") +
                "runclient -client <appjar> [-name <name>] [app-args] -login <TRUE/FALSE>");
        System.exit(1);
    }

    /**
     * Calls postInvoke at most once, whether through cleanUp or exitCalled. A failing postInvoke
     * is swallowed and still counts as done.
     */
    private static class Cleanup implements ExitListener {
        private AppContainer appContainer = null;
        private boolean cleanedUp = false;
 
        public Cleanup() {
        }

        public void cleanUp() {
            if (!cleanedUp) {
                try {
                    if (appContainer != null) {
                        appContainer.postInvoke();
                    }
                } catch (Throwable t) {
                    // failures during cleanup are ignored
                } finally {
                    cleanedUp = true;
                }
            }
        }

        public void exitCalled() {
            cleanUp();
        }
 
        public void setAppContainer(AppContainer appContainer) {
            this.appContainer = appContainer;
        }
    }
}
