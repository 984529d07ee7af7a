package com.sybase.CosNaming;

import com.sybase.CORBA.ORB;
import com.sybase.jaguar.server.Jaguar;
import com.sybase.jaguar.system.Property;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.system.RepositoryHelper;
import com.sybase.jaguar.util.JException;

import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Loads the properties of the CosNaming component
 * from the Repository.
 */
public class NamingProperties {

	public void NamingProperties() {
    }

    /** Get the naming context service properties. */
	public static String getInitialContext() {
		// A non-empty cluster name switches the lookup to the cluster table, and that name is set
		// only when clustering is enabled. Both lookups return null for an absent key.
		String result = null;
        /* if clustering is enabled, get it from the correct tag */
		if( clusterName !=null && !clusterName.equals("")) {
			result = getClusterProperty("com.sybase.jaguar.cluster.initialcontext");
		} else {
			result = getServerProperty("com.sybase.jaguar.server.CosNaming.initialcontext");
		}
		return result;
	}

    /** Refetch properties from REPOSITORY*/
    public static void reloadServerProperties() {
        try {
            // If the lookup throws, serverProps keeps the array from the previous load. Keys are
            // merged into props: existing keys are overwritten, and keys no longer in the
            // repository stay.
            serverProps = _repository.lookup("Server", serverName);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(e.toString());
        }

        if(NamingUtils.debug) System.out.println("NamingProperties(): Loading CosNaming component properties from the Repository...");

        for (int i = 0; i < serverProps.length; i++) {
            props.put(serverProps[i].name, serverProps[i].value);
            if(NamingUtils.debug) System.out.println("Property = " + serverProps[i].name + " Value = " + debugValue(serverProps[i]));
        }

        /* if clustering is not enabled, clean out the DLB properties if they are still around */
        if (clusterEnabled == false) {
            // This runs after the merge, so these keys never survive a reload while clustering is
            // off.
            props.remove("com.sybase.jaguar.server.cluster");
            props.remove("com.sybase.jaguar.server.bindservers");
        }
    }

    /** Value for debug output, with passwords hidden. */
    private static String debugValue(Property prop) {
        // Any property whose name contains "password", in any letter case, is masked in debug
        // output.
        if (prop.name != null && prop.name.toLowerCase().indexOf("password") != -1) {
            return "********";
        }
        return prop.value;
    }

    /** Get the password to bind with initial context. */
	public static String getBindPassword() {
		String result = null;

		if( clusterName !=null && !clusterName.equals("")) {
			result= getClusterProperty("com.sybase.jaguar.cluster.bindpassword");
		} else {
			result= getServerProperty("com.sybase.jaguar.server.CosNaming.bindpassword");
		}
		return result;
	}

    /** Get the hot-standby server URLs, backup first, then master. */
	public static String getHotStandbyServerUrls() {
		// Returns null when hot standby is not "true". If the master is unset, null or "" is
		// returned. If the backup is unset, the master alone is returned. Example: master "m1,m2"
		// and backup "b1,b2" give "b1,m1".
		String result = null;

        String hotStandbyUrls = null; 
        String hotStandbyMaster = null;
        String hotStandbyBackup = null;
  
        String enabledStr = getServerProperty("com.sybase.jaguar.server.hotstandby");
        if(enabledStr != null && enabledStr.equals("true")) {
            /* get the master server's name */
            hotStandbyMaster = getServerProperty("com.sybase.jaguar.server.hotstandby.master");
            if(hotStandbyMaster != null && !hotStandbyMaster.equals("")) {
                // Only the part before the first comma is kept.
                int index = hotStandbyMaster.indexOf(",");
                if(index != -1){
                    //looks like a URL
                    hotStandbyMaster = hotStandbyMaster.substring(0, index);
                }
            } else {
                if(NamingUtils.debug) System.out.println("Warning: Hot-Standby is not setup master server correctly!");
                return hotStandbyMaster;
            }

            /* get the backup server's name */
            hotStandbyBackup = getServerProperty("com.sybase.jaguar.server.hotstandby.backup");
            if(hotStandbyBackup != null && !hotStandbyBackup.equals("")) {
                int index = hotStandbyBackup.indexOf(",");
                if(index != -1){
                    //looks like a URL
                    hotStandbyBackup = hotStandbyBackup.substring(0, index);
                }
                 //format the backup url
                hotStandbyUrls = hotStandbyBackup + "," + hotStandbyMaster;
            } else {
                if(NamingUtils.debug) System.out.println("Warning: Hot-Standby is not setup backup server correctly!");
                return hotStandbyMaster;
            }

            /* return the backup-master url list */
            if(NamingUtils.debug) System.out.println("Hot-Standby: hotStandbyUrls is " + hotStandbyUrls);
            return hotStandbyUrls;
        }

        return result;
	}

	/** Get the naming server URLs - Clustering */
	public static String getNameServerUrls() {
		String _result = null;
        /* check to see if clustering is enabled */
        if (clusterEnabled == false) {
            return _result;
        }
		if( clusterName !=null && !clusterName.equals("")) {
			_result = getClusterProperty("com.sybase.jaguar.cluster.nameservers");
		} else {
			_result = getServerProperty("com.sybase.jaguar.server.CosNaming.nameserverurl");
		}
		return _result;
	}

    /** Get the Cluster service properties from the cluster context
     * properties \n param String propName */
	public static String getClusterProperty(String propName) {
		return (String) clusterPropsTable.get(propName);
	}

    /** Get the CosNaming component properties. \n param String propName */
	public static String getServerProperty(String propName) {
		return (String) props.get(propName);
	}

    /** Get available listeners list. */
	public static java.util.Hashtable getActiveListeners() {
		return com.sybase.CORBA.ORB.getListeners();
	}

    /**
     * Splits on commas. StringTokenizer skips empty tokens, so "a,,b" gives {"a","b"}, and an
     * empty value gives an empty array. Returns null when the property is absent.
     */
    public static String[] getServerPropertyAsList(String propName) {
	String propValue = (String) props.get(propName);
	if(propValue == null) {
		return null;
	}

	StringTokenizer st = new StringTokenizer(propValue, ",");
	String[] retList = new String[st.countTokens()];
	int i = 0; 
	while(st.hasMoreTokens()) {
		retList[i++] = new String(st.nextToken());
	}	
	return retList;
    }

    /* The code below is to load the CosNaming component properties from the Repository. */

    static Hashtable props = new Hashtable();
    static Repository _repository;
    static Property[] serverProps = null;
    static Property[] cosNamingProps = null;
    static Property[] clusterProps = null;
    static Hashtable clusterPropsTable = new Hashtable();
    static String serverName = "Jaguar";
    static boolean clusterEnabled = false;
    private static String clusterName = null;

    static {
        try {
	    // Runs once, on first use of the class, and the order of steps matters. The debug flag is
	    // read first so later steps can log. serverName is set before reloadServerProperties
	    // because that lookup uses it. clusterEnabled is set before the reload so the reload can
	    // strip the cluster keys.
	    _repository = RepositoryHelper.narrow(new ORB().string_to_object("Jaguar/Repository"));

            /* get the CosNaming package properties */
            try {
                cosNamingProps = _repository.lookup("Package", "CosNaming");
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(e.toString());
            }

            for (int i = 0; cosNamingProps != null && i < cosNamingProps.length; i ++) {
                if (cosNamingProps[i].name.equals("com.sybase.jaguar.CosNaming.debug") && cosNamingProps[i].value.equals("true")) {
                    NamingUtils.debug = true;
                    break;
                }
            }

            // get the server name from call
            try {
                // If the server name cannot be read, the default "Jaguar" is used.
                serverName = Jaguar.getServerName();
            } catch (JException je) {
                serverName = "Jaguar";
            }

            // A return of 0 is the only value that turns clustering on.
            if ( Jaguar.checkFeatureLicensed("EAS_CLUSTERING") == 0) {
                clusterEnabled = true;
            }

            if(NamingUtils.debug) System.out.println("Loading " + serverName + " Properties.....");

            reloadServerProperties();

        } catch (Exception e) {
	    e.printStackTrace();
       	    System.out.println(e.toString());
	}

        /* get the cluster name */
        if(clusterEnabled) {
            // This is read after reloadServerProperties so it comes from the loaded server
            // properties. When clustering is off, clusterName stays null.
            clusterName = getServerProperty("com.sybase.jaguar.server.cluster");
            if(NamingUtils.debug) System.out.println("NamingProperties(): Loading Cluster properties...");  
            if(NamingUtils.debug) System.out.println("Cluster Name:" + clusterName);  
        }

        if(clusterName  == null || clusterName.equals("") ) {
            // With no cluster name, the cluster table holds only DLBenable=false, so every other
            // cluster key reads as null.
            clusterPropsTable.put("com.sybase.jaguar.cluster.DLBenable","false");
        } else {
            try {
                clusterProps = _repository.lookup("Cluster", clusterName);
            } catch (Exception e) {
                System.out.println("NamingProperties: Error while looking up cluster properties. "+e);
            }

            for (int i = 0; clusterProps != null && i < clusterProps.length; i ++) {
                clusterPropsTable.put(clusterProps[i].name, clusterProps[i].value);
                if(NamingUtils.debug) System.out.println("Property = " + clusterProps[i].name + " Value = " + debugValue(clusterProps[i]));
            }

        }
        if(NamingUtils.debug) System.out.println("NamingProperties(): Done Loading CosNaming component properties from the Repository...");
   }
}
