package com.sun.enterprise.util;

import com.sun.enterprise.log.Log;

import java.io.File;
import java.io.FileInputStream;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.ORB;

///////////////////////////////////////////////////////////////////////////////

public class ORBManager
{
    // Set to false to get rid of debug messages.
    private static final boolean debug = true;

    private static final String poaOrbClass = "com.sun.enterprise.iiop.POAEJBORB";
    private static final String poaOrbSingletonClass = "com.sun.corba.ee.internal.corba.ORBSingleton";
    private static final String initHost = "org.omg.CORBA.ORBInitialHost";

	// Name of ORB init port property 
	private static final String OMG_ORB_INIT_PORT_PROPERTY =
	    "org.omg.CORBA.ORBInitialPort";

     // Name of ORB init port if not set by Server
	private static final String DEFAULT_ORB_INIT_PORT = "1050";

	// Sub directory where config data is stored
	private static final String CONFIG_DIR = "config";

	// Name of configuration file
    private static final String J2EE_ORB_CONFIG_FILE_NAME = "orb.properties";

    // Name of sun ORB init port property in config file
    private static final String J2EE_ORB_CONFIG_PORT_NAME = "port";

    // Sub directory where shared libraries are stored
    private static final String NATIVE_LIB_DIR = "nativelib";

    private static ORB orb = null;
	private static int orbPort = -1;

    private static InitialContext initialContext = null;

    // Map of ORBs keyed by host
    private static Hashtable orbs = new Hashtable();

    private static boolean librariesLoaded = false;

	// If the system properties do not contain any delegation entries
	// give the user the Sun delegates.
	private static void checkDelegateProps() {
		// Run privileged so the property writes rely on this class's own permissions.
		AccessController.doPrivileged(new PrivilegedAction() {
			public Object run() {
				String prop = System.getProperty("javax.rmi.CORBA.UtilClass");
				// All three delegates are set together, but only when the Util class is unset or
				// empty; any existing Stub or PortableRemoteObject setting is then overwritten.
				if (prop == null || prop.equals("")) { //not set, use Sun implementations
					System.setProperty("javax.rmi.CORBA.UtilClass", 
						"com.sun.corba.ee.internal.POA.JavaxRmiCorbaUtil");
					System.setProperty("javax.rmi.CORBA.StubClass", 
						"com.sun.corba.ee.internal.javax.rmi.CORBA.StubDelegateImpl");
					System.setProperty("javax.rmi.CORBA.PortableRemoteObjectClass",
						"com.sun.corba.ee.internal.javax.rmi.PortableRemoteObject");
				} 
				return null;
			}
		});
	}

    private static synchronized ORB createORB(String[] args, Properties props) {
        ORB ret = null;
        Properties properties = new Properties();
	 	// Also set system-wide, since the no-argument ORB.init() reads the singleton class from
	 	// system properties, not from the Properties passed here.
	 	System.setProperty("org.omg.CORBA.ORBSingletonClass", poaOrbSingletonClass);
        try {
            // With no caller properties, only the transaction service class is set.
            if (props == null) {
			    properties.put("com.sun.corba.ee.CosTransactions.ORBJTSClass",
                    "com.sun.jts.CosTransactions.DefaultTransactionService");
            } else {
                properties.putAll(props);
			}

           // We always want to use the POAEJBORB
           properties.put("org.omg.CORBA.ORBClass", poaOrbClass);
           properties.put("org.omg.CORBA.ORBSingletonClass", poaOrbSingletonClass);

		   // Set ORB Initial Port for the current server instance
           setORBInitialPort(properties);

           ret = ORB.init(args, properties);
        } catch (Exception ex) {
            // Any failure, including a non-numeric port, is logged and null is returned.
            Log.err.println(ex);
            ex.printStackTrace();
        }
        return ret;
    }

    // Export object to POA. Return RMI/IIOP Tie. Uses POAORB.
    public static Tie exportObject(Remote ro)
	throws RemoteException {

	PortableRemoteObject.exportObject(ro);
	Tie ret = Util.getTie(ro);	
	// The Tie is bound to the default ORB, which getORB creates on first use.
	ret.orb(ORBManager.getORB());
	return ret;
    }

    ////////////////////////////////////////////////////////////
    // PUBLIC API


    public static ORB getEAServerORB() {
	Properties properties = null;
	properties = new java.util.Properties();
	properties.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
	// A new ORB on each call; only init keeps the result.
	ORB ret = ORB.init((String [])null, properties);
	return ret;
    }

    public static ORB getORB() {
        if (orb == null)
            init(null, null);
        return orb;
    }

    public static ORB getORBForHost(String host) {
        if (!librariesLoaded) {
            loadSharedLibraries();
            librariesLoaded = true;
        }

        // A null or empty host shares the default ORB; other hosts get one ORB each, cached until
        // removeORBForHost.
        if (host == null || host.equals(""))
            return getORB();

        ORB ret = (ORB) orbs.get(host);

        if (ret == null) {

            Properties props = new Properties();
            props.setProperty(initHost, host);
            ret = createORB(null, props);
            orbs.put(host, ret);
        }

        return ret;
    }

    // Get the ORB Initial Port which has been set for this server instance
    // Returns 1050 unless overriden either with system property
    // org.omg.CORBA.ORBInitialPort or port in config/orb.properties

    public static int getORBInitialPort() {

        // Only setORBInitialPort sets orbPort, and init never reaches it, so this stays -1 until
        // getORBForHost has built a host ORB.
        if (orb == null) {
            init(null, null);
        }

        return orbPort;
    }

    public static synchronized void init(String[] args, Properties props) {

        // Only the first call builds the ORB; synchronized so concurrent first callers don't build
        // two.
        if (orb != null)
            return;

        if (!librariesLoaded) {
            loadSharedLibraries();
            librariesLoaded = true;
        }
			
        orb = getEAServerORB();
    }

    private static synchronized void loadSharedLibraries() {
	checkDelegateProps();

        String path = FileUtil.getAbsolutePath(NATIVE_LIB_DIR);
        if (debug)
            System.out.println("ORBManager.loadSharedLibraries(): path = "
                + path);
        // list() is null when the directory is missing or unreadable, and then nothing is loaded.
        String[] libs = new File(path).list();
        if (libs == null)
            return;
        for (int i = 0; i < libs.length; i++) {
            try {
                System.load(path + File.separator + libs[i]);
            } catch (UnsatisfiedLinkError ex) {
                // One failed library does not stop the rest.
                System.err.println("Cannot load library " + libs[i]);
            }
        }
    }

    public static void removeORBForHost(String host) {
        ORB oldOrb = (ORB) orbs.remove(host);
        // Prints null when no ORB was cached for host.
        System.out.println("Removed ORB " + oldOrb + " for " + host);
    }

	/**
	 * Set initial orb port to be used by ORB 
	 * Take value from java system property or config file
	 */
	private static
	void setORBInitialPort(Properties p) {

		// Precedence: system property, then port in config/orb.properties, then 1050.
		String port = System.getProperty(OMG_ORB_INIT_PORT_PROPERTY);

		if(port == null) {
       		FileInputStream   fis;
            Properties p1;

        	try {
            	File f = new File( FileUtil.getAbsolutePath(CONFIG_DIR +
                	File.separator + J2EE_ORB_CONFIG_FILE_NAME));
            	fis = new FileInputStream(f);
            	p1 = new Properties();
            	p1.load(fis);
            	port = p1.getProperty(J2EE_ORB_CONFIG_PORT_NAME);
            	fis.close();
        	} catch(Exception e) {
			// A missing or unreadable file falls through to the default.
			e.printStackTrace();
		}

		if (port == null) {
                port = DEFAULT_ORB_INIT_PORT;
        }

		 // Written back so later calls skip the file read.
		 System.setProperty(OMG_ORB_INIT_PORT_PROPERTY, port);

		}	
		p.setProperty(OMG_ORB_INIT_PORT_PROPERTY, port);
        // Set port to be returned by getORBInitialPort
        orbPort = (new Integer(port)).intValue();
		System.out.println("Setting orb initial port to "+port);
	}

} // class ORBManager
