/*
 * Implements a CosNaming naming context whose bindings live in a NamingContextStrategy picked per
 * instance from the static _strategy table, keyed by slash path; binding changes also lock on that
 * table. The start, run and refresh calls connect to remote name servers, register this server's
 * listener endpoints with them and bind a factory reference for every installed component. When
 * this server is not a name server and remote contexts are connected, operations go to those
 * contexts instead of the local store. A name server's HeartBeat thread records endpoints of
 * unreachable servers, and resolve strips those profiles and reorders the rest.
 */
package com.sybase.CosNaming;

import CtsServices.ControlServiceHelper;
import CtsServices.ControlServiceOperations;

import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA.Profile;
import com.sybase.CORBA.Protocol;
import com.sybase.CORBA.QOP;
import com.sybase.jaguar.beans.enterprise.EnterpriseBeanException;
import com.sybase.jaguar.beans.enterprise.InstanceContext;
import com.sybase.jaguar.beans.enterprise.ServerBean;
import com.sybase.jaguar.server.ErrorMessage;
import com.sybase.jaguar.server.Jaguar;
import com.sybase.jaguar.system.Property;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.system.RepositoryHelper;
import com.sybase.jaguar.system.RepositoryOperations;
import com.sybase.jaguar.util.JException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Vector;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CosNaming.BindingIteratorHolder;
import org.omg.CosNaming.BindingListHolder;
import org.omg.CosNaming.BindingType;
import org.omg.CosNaming.BindingTypeHolder;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NameComponentHolder;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;
import org.omg.CosNaming.NamingContextOperations;
import org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import org.omg.CosNaming.NamingContextPackage.CannotProceed;
import org.omg.CosNaming.NamingContextPackage.InvalidName;
import org.omg.CosNaming.NamingContextPackage.NotFound;
import org.omg.CosNaming.NamingContextPackage.NotFoundReason;

/**
 * Jaguar CosNaming NamingContext Implemenation.
 * <p>
 * Maps a CosNaming NamingContext CORBA object implementation to the
 * appropriate NamingContextStrategy.
 */
public class NamingContextImpl extends ObjectRef implements NamingContext,
        ServerBean {

    /**
     * Runs forever, probing each registered server by resolving the name AuthenticationService on
     * its naming context. A failed probe marks that server's listener endpoints down, and a later
     * successful probe clears them. Either change alters the profiles resolve hands out.
     */
    static public class HeartBeat extends Thread { 
        
	/**
	 * Used only to reach the endpoint-tracking helpers. Those work on static tables, so any
	 * instance serves.
	 */
	private NamingContextImpl  owner = null;
	
	public HeartBeat (NamingContextImpl  owner) {
	    this.owner = owner;
		
	}

	/**
	 * Never returns. Each round takes a snapshot of the connections, probes them one after another
	 * and then sleeps for the configured number of seconds.
	 */
	public void run() {
            
            if (NamingUtils.debug)  {
		   System.out.println("***** HeartBeat(): run");
            }
            // Seconds between rounds. Integer.parseInt throws NumberFormatException for null as
            // well as for non-numeric text, so a missing property and a bad one both give 120.
            int frequency = 0;
	    try {
                    String s = NamingProperties.getServerProperty
                            ("com.sybase.jaguar.server.CosNaming.heartbeatfrequency");
                    frequency = Integer.parseInt(s);
            }
            catch (NumberFormatException nfe) {
                frequency = 120;
            }
            // Probe name. Where the remote runs this class's resolve, the lowercased name hits the
            // authenticationservice shortcut, so it is answered without any stored binding.
            NameComponent[] _name = new NameComponent[1];
            _name[0] = new NameComponent("AuthenticationService","");
	    while (true) {
                String url;
               
		// Iterates a shallow copy, so setupHeartbeat can add connections while a round is in
		// progress without disturbing this enumeration.
		Hashtable cons = (Hashtable) _heartBeatConnections.clone();
		
		Enumeration conEnum = cons.keys();
		while (conEnum.hasMoreElements()) {
		url = (String) conEnum.nextElement();
                NamingContextOperations nsCosNaming = (NamingContext) cons.get(url);
                if (nsCosNaming == null) {
                    continue;
                }
		try {
                    if (NamingUtils.debug) {
		    System.out.println("***** Checking Connection - " + url + ":");
                    }
		    // Any exception from this call counts as the server being down, not only a
		    // communication failure.
		    nsCosNaming.resolve(_name);
                    // inFailedEndpoints reduces the address to host:port. The server therefore
                    // counts as down only when that string is among the endpoints recorded for it,
                    // and removeEndpoints then drops every endpoint it registered.
                    if (owner.inFailedEndpoints(url)) {
                        // the server answers again, so its profiles are no longer failed
                          owner.removeEndpoints(url);
                    }
		}
		catch (Exception  e) {
		   if (NamingUtils.debug) {
		      System.out.println("***** Exception on Connection - " + url+ ":" + e.toString());
                    }
		   // Endpoints are added only while the server's own host:port is not yet recorded, which
		   // keeps each failed round from appending the same list again.
		   if (!owner.inFailedEndpoints(url)) {
		     owner.addToFailedEndpoints(url);
		   }
		   continue;
		}
                nsCosNaming = null;
 
	    }
            // References are dropped and a collection is requested before the long sleep.
            cons = null;
            conEnum = null;
            System.gc();
              try {
                 if (NamingUtils.debug) {
                   System.out.println("***** Goin' to Sleep " + frequency + " Seconds");
                 }
                 // frequency is in seconds, so 120 sleeps 120000 ms. An interrupt only ends the
                 // sleep early and starts the next round.
                 Thread.sleep (frequency * 1000);
                 if (NamingUtils.debug) {
                   System.out.println("***** Woke up after " + frequency + " Seconds");
                 }
	      } catch (InterruptedException e) {
               }
	   }
      
    }
    }

    /**
     * Maps a context's path key (/ for the root, /a/b for a nested context) to its strategy.
     * Binding changes synchronize on this table, so they are serialized across all instances.
     */
    static Hashtable _strategy = new Hashtable();
    static Hashtable _heartBeatConnections = new Hashtable();
    /**
     * Uses the same address keys as _heartBeatConnections, mapped to the endpoint strings the
     * server reported. These strings are what gets marked down or cleared.
     */
    static Hashtable _listenerTable = new Hashtable();
    /**
     * Endpoints currently considered down, and also the lock taken around heartbeat table updates.
     * resolve removes matching profiles from every object it returns locally.
     */
    static Vector _downEndpoints = new Vector();
    /**
     * True until the first run(). Until then start, run and stop go ahead even when this instance
     * may not bind.
     */
    static boolean firstRound = true;
    /**
     * For each configured name server, the context still waiting for a successful registration.
     * Index i matches _nameServerNamingContexts[i]. An entry moves there once registerListeners
     * and loadObjectBindings succeed for it.
     */
    static NamingContext[] _failedNamingContexts = null;
    /**
     * Contexts of the remote name servers this server is bound to. A non-null array with
     * acting-as-name-server off makes most operations forward to these contexts. Null entries are
     * servers not reached yet.
     */
    static NamingContext[] _nameServerNamingContexts = null;
    /**
     * Configured name-server URL, exactly as it appeared in the list, mapped to its context.
     * rebindToServer looks entries up by that string.
     */
    static Hashtable _urlToNamingContextTable = new Hashtable(); 
    /**
     * Created once when the class loads. It stays null if creation failed, and every operation on
     * the root then throws INTERNAL.
     */
    static NamingContextStrategy _rootNamingContextStrategy = null;
    /**
     * Store for this instance's bindings. init chooses it from _strategy, or the code that creates
     * a child context sets it directly.
     */
    private NamingContextStrategy _namingContextStrategy;
    /**
     * The first instance created with the no-argument constructor becomes the root, and every path
     * walk starts from it.
     */
    static NamingContext _rootNamingContext = null;
    /**
     * Context the local factory objects are bound into. It is the root, or the context at the
     * configured initial-context path once load has run. control binds single components, packages
     * and applications here.
     */
    static NamingContext _initialNamingContext = null;
    /**
     * Path of this context. Keys passed through the constructors may carry a tab followed by the
     * bind password, while activate stores the path alone.
     */
    private String _instanceKey;
    /**
     * Set by refresh from the nameserver property and cleared by unbindAll. When it is false and
     * remote contexts exist, operations are forwarded.
     */
    static boolean _actAsNameServer = true;
    /**
     * Per-instance result of verifyBindPassword. The mutating NamingContext operations check it
     * and throw CannotProceed when it is false. Loading code forces it to true for its duration
     * and restores the old value afterwards.
     */
    private boolean _bindAllowed = true;
    static ObjectRef _authenticationService = null;
    static boolean loadedLocalObjects = false;
    /**
     * Reason last recorded by verifyBindPassword, put in front of the log line written when a
     * blocked operation is attempted. It is static, so the last instance that failed the check
     * sets it for all.
     */
    static String _bindMsg = null;
    /**
     * Components that are also bound under the root when an initial context other than the root is
     * configured. This keeps them reachable by their usual names.
     */
    String[] knownObjects = { 
                    "CosNaming/NamingContext",
                    "CosNaming/BindingIterator",
                    "Jaguar/Management",
                    "Jaguar/Monitoring",
                    "Jaguar/Repository"
    };

    /**
     * Packages that getInstalledList always adds to the configured ones, so their components are
     * bound even when the packages property leaves them out.
     */
    String[] defaultPackages = {"Jaguar","Jaguar1","CtsSecurity","CosNaming","JaguarServlet","CosTransactions","EventSamples", "PBDebugger", "DataWindow","CtsComponents"};
    
    /**
     * Created by run when JagDLBbase.checkEnable() is true. Once it is ready, resolve orders the
     * returned profiles with it instead of randomizeProfile.
     */
    static JagDLB _jagDLB = null;
    
    static {
        // Builds the root strategy once per class load, before any instance exists. A failure is
        // printed and leaves the field null.
        if (NamingUtils.debug)
            System.err.println("Static initialization");
        try {
            _rootNamingContextStrategy = NamingContextFactory
                    .CreateNamingContext(null);
        } catch (SystemException s) {
            s.printStackTrace();
            System.out.println(s.getMessage());
        }
    }

    /**
     * Lifecycle start. It logs startup and launches the HeartBeat only when both the nameserver
     * and heartbeat properties are exactly true. It runs refresh here only if bindrefresh is
     * start. After the first round, an instance that failed the password check only writes a log
     * line.
     */
    public void start() {
        if (!_bindAllowed && !firstRound) {
            String msg = _bindMsg + " Attempted to start() ";
            try {
                Jaguar.writeLog(true,msg);
            }
            catch (Exception ex) { }
            return;  
        }
        if (NamingUtils.debug)
            System.err.println("NamingContextImpl: start");
        
         try {
                Jaguar.writeLog(true,"Starting Jaguar Naming Services...");
         }
         catch (Exception ex) { }
       
         String nameServer = 
                    NamingProperties.getServerProperty
                            ("com.sybase.jaguar.server.CosNaming.nameserver");
         String heartbeat = NamingProperties.getServerProperty
                            ("com.sybase.jaguar.server.CosNaming.heartbeat");
         if ((nameServer != null) && (nameServer.equals("true")) && 
             (heartbeat != null) && (heartbeat.equals("true"))) {
              if (NamingUtils.debug) {
               System.err.println("---------------Started HeartBeat----------------");	
              }
              (new HeartBeat (this)).start();
        } 
        String bindRefresh = NamingProperties.getServerProperty(
                        "com.sybase.jaguar.server.bindrefresh");
        if ((bindRefresh != null) && (bindRefresh.equals("start"))) {
           refresh();
        }
    }
    
    /**
     * Ends the first round, so later start, run and stop calls on an instance without bind rights
     * only log. refresh runs here unless bindrefresh is start, because start has already run it
     * then. Either way the first round refreshes exactly once.
     */
    public void run() {
        if (!_bindAllowed && !firstRound) { 
            String msg = _bindMsg + " Attempted to run() ";
            try {
                Jaguar.writeLog(true,msg);
            }
            catch (Exception ex) {}
            return;
        }
        firstRound = false;

        if (NamingUtils.debug) {
            System.out.println("In the NamingContextImpl.run() method.....");
        }
        String bindRefresh = NamingProperties
                .getServerProperty("com.sybase.jaguar.server.bindrefresh");
        if ((bindRefresh == null) || (!bindRefresh.equals("start"))) {
            refresh();
        }
        // The load balancer is created after refresh, so resolve can use it only from this point
        // on.
        if (JagDLBbase.checkEnable ()) {
             _jagDLB = new JagDLB();
        }
    } 

    /**
     * Rebuilds all remote naming state. It works out which name servers to bind to and loads the
     * local factory bindings. It then connects to each server and registers with it, retrying
     * after communication failures. When this server is a name server, it also asks the other bind
     * servers to register with it again. Local work comes first, so the local store is filled even
     * when no remote server answers.
     */
    public void refresh() {
        if (NamingUtils.debug) {
            System.err.println("NamingContextImpl:refresh()");
        }
        // Reset so that load() binds again and stale remote contexts are dropped. Acting as a name
        // server is decided afresh below.
        loadedLocalObjects = false;
        _actAsNameServer = false;
        _nameServerNamingContexts = null;
	_bindAllowed = true;

        String clusterflag = NamingProperties
                .getServerProperty("com.sybase.jaguar.server.cluster");
        String nameServer = NamingProperties
                .getServerProperty("com.sybase.jaguar.server.CosNaming.nameserver");
            
        String bindServers = 
            NamingProperties.getServerProperty("com.sybase.jaguar.server.bindservers");
        String urls = NamingProperties.getNameServerUrls();

          // append hot-standby addresses
          String sweepTargetList = null;	
          sweepTargetList = NamingProperties.getHotStandbyServerUrls();		
	 if (sweepTargetList != null) {
            if (urls != null && !urls.equals(""))
                 urls = urls + "," + sweepTargetList;
            else 
		urls = sweepTargetList;
	    urls = getServers(urls);
	    if (urls != null && !urls.equals(""))
		 bindServers = bindServers + "," + sweepTargetList;
            else
		bindServers = sweepTargetList;
	}

        if (NamingUtils.debug) {
            System.err.println("urls: " + urls);
        }

	if (nameServer != null && nameServer.equals("true")) {
           _actAsNameServer = true;
	}
        
        
        // In a cluster, an empty list is reported and means no remote binding. A non-empty list
        // has this server's own address removed. Applying getServers again after the standby step
        // changes nothing, because the address is already gone.
        if (clusterflag != null && !clusterflag.equals("")) { 
            if (urls == null || urls.equals("")) {
                System.err.println(ErrorMessage
                        .getString("JAGNNSC") + clusterflag);
                urls = null;
            } 
            else {
               urls = getServers(urls);
            }
        }
        // Local bindings come first, so they exist even if no name server can be reached below.
        load();
        
        if (NamingUtils.debug) {
            System.err.println("refresh: urls to bind to: " + urls);
        }
        if (urls != null) {
            // Each URL gets the initial-context path and the bind password appended before it
            // becomes an ORB's NameService URL.
            String initialContext =  NamingProperties.getInitialContext();
            if (initialContext == null)
                initialContext = "/";
            String pass =  NamingProperties.getBindPassword();
            StringTokenizer tokenizer = 
                new StringTokenizer (urls,",");
            int count = tokenizer.countTokens();
            _nameServerNamingContexts = new NamingContext[count];
            _failedNamingContexts = new NamingContext[count];
            String url = null;
	    for (int i = 0; i < count; i++) {
                url = tokenizer.nextToken();
                String nameServiceUrl;
                if (!initialContext.startsWith("/") && !url.endsWith("/")) {
                    nameServiceUrl = url + "/" + initialContext;
		}
                else {
                    nameServiceUrl = url + initialContext;
                }
                // Tab, then password: the same tab-separated form that activate splits into key
                // and password.
                nameServiceUrl = nameServiceUrl + "\t" + pass;
              Properties orbProperties = new Properties();
              orbProperties.put("org.omg.CORBA.ORBClass",
                               "com.sybase.CORBA.ORB");
              orbProperties.put("com.sybase.CORBA.NameServiceURL", nameServiceUrl);
              orbProperties.put("com.sybase.CORBA.admin", "true");
	      // One ORB per name server, because the NameService URL is an ORB property.
	      ORB orb = ORB.init((String []) null,
                                        orbProperties);
              NamingContext nameServNamingContext = null;
              
              // A server whose context cannot be resolved is printed and leaves a null entry,
              // which the retry loop below skips.
              try {
                  org.omg.CORBA.Object obj =  orb.resolve_initial_references("NameService");
		  nameServNamingContext = NamingContextHelper.narrow(obj);
              obj = null;
              } catch (Exception e) {
                   e.printStackTrace();
		   System.out.println(e.getMessage());
              }
              _failedNamingContexts[i] = nameServNamingContext;
              // Recorded even when null, so rebindToServer can find the URL later. A null entry
              // makes rebindToServer do nothing.
              _urlToNamingContextTable.put(url,nameServNamingContext);
            }
            // Defaults are no retries and 20 seconds between passes. A negative count falls back
            // to 0 and a non-positive frequency falls back to 20, each with a printed message.
            int retryCount = 0;
            int frequency = 20;
            String retryProp = NamingProperties
                    .getServerProperty("com.sybase.jaguar.server.CosNaming.retrycount");
            if (retryProp != null && !retryProp.equals("")) {
                retryCount = Integer.parseInt(retryProp);
                if (retryCount < 0) {
                    System.err.println(ErrorMessage.getString("JAGRTRC"));
                    retryCount = 0;
                }
            }
            String frequencyProp = NamingProperties
                    .getServerProperty("com.sybase.jaguar.server.CosNaming.retry.frequency");
            if (frequencyProp != null && !frequencyProp.equals("")) {
                frequency = Integer.parseInt(frequencyProp);
                if (frequency <= 0) {
                    System.err.println(ErrorMessage.getString("JAGFREQC"));
                    frequency = 20;
                }
            }
            boolean retryRegister = true;
            // attempts runs from 0 to retryCount inclusive, so retryCount 2 allows three passes.
            // The loop stops as soon as a pass sees no communication failure.
            for (int attempts = 0; retryRegister && (attempts <= retryCount); ++attempts) {
              retryRegister = false;
	      for (int i = 0; i < _failedNamingContexts.length; i++) {
                // Only contexts still waiting are tried, so a pass never registers twice with a
                // server that already succeeded.
                NamingContext context = _failedNamingContexts[i];
                if (context != null) {
		  try {
                    if (NamingUtils.debug) {
		    System.err.println(" -------------Binding with context --------------");
                    System.err
                    .println("New context: " + context);
                    }
                    // registerListeners announces this server's endpoints so the name server can
                    // heartbeat it. loadObjectBindings then binds the factory objects there
                    // without overriding the bind permission.
                    registerListeners(context);

		    loadObjectBindings(context, false);

                    _nameServerNamingContexts[i] = context;
		    _failedNamingContexts[i] = null; 
		  }
		  catch (org.omg.CORBA.COMM_FAILURE cf_e) {
                    // Only COMM_FAILURE triggers another pass; loadPackages raises it when a
                    // remote bind cannot communicate. Other runtime exceptions leave refresh.
                    retryRegister = true; 
                  }
	        }
	      }
              // There is no sleep after the last permitted pass.
              if (retryRegister && (attempts < retryCount)) {
               try {
                  if (NamingUtils.debug) {
                    System.err
                   .println("Sleeping in refresh will retry rebind to Name Servers in " + frequency + " seconds");
                  }
                  Thread.sleep (frequency * 1000);
                  if (NamingUtils.debug) {
                   System.out.println("***** Woke up after " + frequency + " Seconds");
                  }
               } catch (InterruptedException e) { }
              }
            }
        }
        // As a name server, tells every other bind server (without this server's own address) to
        // register with it again through rebindToServer.
        if (_actAsNameServer) {
		    remoteServersRefresh(getServers(bindServers));
        }
        if (NamingUtils.debug) {
                System.err.println("Done binding to all the configured Name Servers");
        }

    }

    /**
     * Lifecycle stop. It only writes the startup-completed log line, unless the instance lacks
     * bind rights after the first round.
     */
    public void stop() {
        if (!_bindAllowed && !firstRound) {
            String msg = _bindMsg + " Attempted to stop() ";
            try {
                Jaguar.writeLog(true,msg);
            }
            catch (Exception ex) { }
            return;  
        }
        if (NamingUtils.debug) {
            System.err.println("Stop");
        }
        try {
         Jaguar.writeLog(true,"Started Jaguar Naming Services successfully!");
       }
       catch (Exception ex) {}
    }

    /**
     * No-argument constructor. The first instance becomes the root context and shares the root
     * strategy. Later instances built this way pick up the root strategy from _strategy under /.
     */
    public NamingContextImpl() {
        super("IDL:omg.org/CosNaming/NamingContext:1.0", null);
        if (NamingUtils.debug) {
            System.err.println("Constructor: NamingContextImpl");
        }
        if (_instanceKey != null){
            initOrb (_instanceKey);
            if (_rootNamingContext == null) {
                _rootNamingContext = this;
                _namingContextStrategy = _rootNamingContextStrategy;
                _initialNamingContext = _rootNamingContext;
                synchronized (_strategy) {
                    _strategy.put("/",_rootNamingContextStrategy);
                }
            }
            String instPassword =  NamingProperties.getBindPassword();
            verifyBindPassword (instPassword);
            init (null, _instanceKey);
        }
        else {
            // initOrb(null) gives an object key that ends in the text null. activate also treats a
            // key of null as the root.
            initOrb (null);
            if (_rootNamingContext == null) {
                _rootNamingContext = this;
                _namingContextStrategy = _rootNamingContextStrategy;
                _initialNamingContext = _rootNamingContext;
                synchronized (_strategy) {
                    _strategy.put("/",_rootNamingContextStrategy);
                }
            }
            // The key carries the path / and, after a tab, the bind password.
            _instanceKey = "/\t" +  NamingProperties.getBindPassword();
            String instPassword = NamingProperties.getBindPassword();
            verifyBindPassword (instPassword);
            // init with / skips the path walk and takes the root strategy registered under /.
            init (null, "/");
        }
     
    }

    /**
     * Used by new_context. init walks and creates contexts only for keys that start with a slash.
     * A key without one, such as a timestamp, only picks up a strategy already registered under
     * it.
     */
    public NamingContextImpl(NamingContext context, String instanceKey) {
        super("IDL:omg.org/CosNaming/NamingContext:1.0", null);
        
        if (NamingUtils.debug) {
            System.err
                    .println("Constructor: NamingContextImpl(NamingContext, String)");
        }

        String instPassword =  NamingProperties.getBindPassword();
        verifyBindPassword (instPassword);

        _instanceKey = instanceKey;

        init(context, instanceKey);
    }
    
     /**
      * Creates a bare reference for a child context found missing during a path walk. The caller
      * assigns _namingContextStrategy and binds the child under its parent.
      */
     public NamingContextImpl(String instanceKey) {
        super("IDL:omg.org/CosNaming/NamingContext:1.0", null);
        _instanceKey = instanceKey;
        
        if (NamingUtils.debug) {
            System.err.println("Constructor: NamingContectImpl(String)");
        }

        String instPassword =  NamingProperties.getBindPassword();
        verifyBindPassword (instPassword);

        initOrb (instanceKey);
    }
    
    /**
     * Checks the supplied password, which sets this instance's bind rights, before the usual
     * initialization.
     */
    public void init(NamingContext context, String instanceKey,
            String instPassword) {
        if (NamingUtils.debug) {
            System.err
                    .println("Init: NamingContext, String, String");
        }

        verifyBindPassword (instPassword);

        init(context, instanceKey);
    }

    /**
     * Gives this instance the strategy for instanceKey. For a nested path not yet in _strategy, it
     * walks from the root and creates and binds any missing context on the way. It then creates a
     * strategy for the full path if one is still absent. Example: key /a/b with nothing bound
     * creates /a under the root and /a/b under /a, with strategy names a and a/b.
     */
    public void init(NamingContext context, String instanceKey) {
        NamingContext newContext = null;
        if (NamingUtils.debug) {
            System.err.println("init: NamingContext, String ");
        }
        
        // The root key and keys without a leading slash skip the walk.
        if (!instanceKey.equals("/") && (instanceKey.startsWith("/"))) { 
        
            synchronized (_strategy) {
                _namingContextStrategy = (NamingContextStrategy) _strategy
                    .get(instanceKey);
            }
            if (_namingContextStrategy == null) { 
                // tempKey grows by one component at a time: /a, then /a/b.
                StringTokenizer st = new StringTokenizer (instanceKey,"/");
                newContext  = _rootNamingContext;
                String tempKey  = "";
                while (st.hasMoreTokens()) {
                    NameComponent[] name = new NameComponent[1];
                    String component = st.nextToken();
                    name[0] = new NameComponent(component,"");
                    tempKey = tempKey + "/" + component;
                    NamingContext myContext = null;
                    try {
                        // getContext goes through resolve, so an existing child is found either
                        // locally or on the remote name server. Any failure is taken to mean the
                        // child is missing.
                        myContext = getContext(newContext,name[0]);
                    }
                    catch (Exception ex) {
                         if (NamingUtils.debug) {
                            System.err.println("init: getContext(): Exception: "+ex);
                            ex.printStackTrace();
                         }
                         String newInstanceKey = tempKey + "\t" + 
                                  NamingProperties.getBindPassword();
                         // The child reference carries its path and the bind password in its key,
                         // like the keys built elsewhere.
                         NamingContextImpl newImpl = new NamingContextImpl (newInstanceKey);
                         try {
                             // The strategy name is the path without its leading slash, e.g. /a/b
                             // becomes a/b.
                             newImpl._namingContextStrategy =
                                NamingContextFactory
                                        .CreateNamingContext(null, tempKey
                                        .substring(tempKey.indexOf("/") + 1));
                
                         } catch (SystemException e) {
                            e.printStackTrace();
                            System.out.println(e.getMessage());
                         }

                            try {
                                newContext.bind_context(name,newImpl);
                                synchronized (_strategy) {
                                  _strategy.put(tempKey, newImpl._namingContextStrategy);
                                  // A newly created child inherits this instance's bind
                                  // permission.
                                  newImpl._bindAllowed = _bindAllowed;
				  myContext = newImpl;
                                }
                            }
                            catch (AlreadyBound name_used) {}
                            catch(Exception ex2) {
                               // Any other binding error leaves the walk without a context for
                               // this component.
                               myContext = null;

				System.out.println(ex2.toString());
				ex2.printStackTrace();

			 }
		    }

                // The walk continues from the child just found or created.
                newContext = myContext;
                    }
		
            }
        }
        // Looked up again, because the walk may have registered the full key itself.
        synchronized (_strategy) {
           _namingContextStrategy = (NamingContextStrategy) _strategy
                    .get(instanceKey);
        }
	    // A strategy is created here only when the walk ran and ended on a context. The object
	    // reference is then rebuilt with the full key.
	    if (_namingContextStrategy == null && newContext != null) {
            if (NamingUtils.debug) {
                System.out.println("NamingContextImpl.init() : Creating new naming strategy........."
                        + instanceKey);
            }

            try {
                _namingContextStrategy =
                        NamingContextFactory
                                .CreateNamingContext(null, instanceKey
                                        .substring(instanceKey.indexOf("/") + 1));
                synchronized(_strategy) {
                    _strategy.put(instanceKey, _namingContextStrategy);
                }
            } catch (SystemException e) {
                e.printStackTrace();
                System.out.println(e.getMessage());
            }
            initOrb (instanceKey);

        }
    }

    /**
     * Binds factory objects for all installed packages and applications into the configured
     * initial context. It runs once, until refresh clears loadedLocalObjects. For a path other
     * than /, the context is created with bindContext and becomes _initialNamingContext. Bind
     * rights are ignored here, failures in the non-root branch are swallowed, and the flag is set
     * regardless.
     */
    public void load() {
        if (loadedLocalObjects) {
            return;
        }
        // Holding _strategy keeps other binding changes out while the whole load runs. Java
        // monitors are reentrant, so the nested synchronized blocks in the bind calls do not
        // deadlock on this thread.
        synchronized (_strategy) {
            if (NamingUtils.debug) {
                System.out
                        .println("NamingContextImpl.load(): "
                                + "Loading factory object bindings.....");
            }
            
            String initialContext = NamingProperties.getInitialContext();
            
            if (initialContext == null) {
                initialContext = "/";
            }
    
            if (initialContext.equals("/")) {
                loadObjectBindings(_rootNamingContext, true);
            }
            else {
                try {
                  NamingContext context =
                          bindContext(_rootNamingContext, initialContext);
                  _initialNamingContext = context;
                  loadObjectBindings(context, true);
                  if (NamingUtils.debug) {
                        System.out
                            .println("NamingContextImpl.load(): Loaded Bindings.....");
                  }
                }
                catch (Exception e) {}
            }
        }
        loadedLocalObjects = true;
    }

    /**
     * Walks the context path below context, creating and binding every
     * context on the path that does not exist yet.
     * 
     * @param context the context the path starts at
     * @param contextPath slash separated path of context names
     * @return the context at the end of the path
     * @throws AlreadyBound if a newly created context could not be bound
     */
    public NamingContext bindContext(NamingContext context, String contextPath)
            throws AlreadyBound {
        NamingContext currentContext = context;
        StringTokenizer st = new StringTokenizer (contextPath,"/");

        // Path built so far, used as the _strategy key: a/b gives /a, then /a/b.
        String tempKey  = "";

        while (st.hasMoreTokens()) {
            String component = st.nextToken();
            NameComponent[] name = new NameComponent[1];
            name[0] = new NameComponent(component,"");
            if (tempKey.endsWith("/")) {
                tempKey += component;
            }
            else {
                tempKey  += "/" + component;
            }
            NamingContext myContext = null;
            try {
                myContext = getContext(currentContext,name[0]);
            }
            catch (Exception ex) {
                if (NamingUtils.debug) {
                    System.out
                            .println("NamingContextImpl.load(): Creating Context : "
                                    + tempKey);
                }
                
                // The child reference key is the path, a tab and the bind password.
                String newInstanceKey = tempKey + "\t" + 
                   NamingProperties.getBindPassword();
                NamingContextImpl newImpl = new NamingContextImpl (newInstanceKey);
                try {
                  // The factory receives the path with its leading slash, e.g. /a/b.
                  newImpl._namingContextStrategy =
                    NamingContextFactory.CreateNamingContext(null,tempKey);

                  synchronized (_strategy) {
                    // A strategy already registered for this path is kept.
                    if (_strategy.get(tempKey) == null) {
                      _strategy.put(tempKey, newImpl._namingContextStrategy);
                    }
                  }
                  newImpl._bindAllowed = _bindAllowed;

                }
		catch (SystemException e) {
                    e.printStackTrace();
                    System.out.println(e.getMessage());
                }
                try {
                    currentContext.bind_context(name,newImpl);
                    myContext = newImpl;
                }
		catch (AlreadyBound name_used) {
                    // A name bound between the lookup and this bind is reported and rethrown,
                    // which ends the walk.
                    System.out.println("Error:" + name_used.toString() + " : " + 
                                                                   tempKey);
                    throw name_used;
                }
		catch(Exception ex2) {
                    System.out.println(ex2.toString());
                    ex2.printStackTrace();
                }
            }
              currentContext = myContext;
        }
        if (NamingUtils.debug) {
          System.out
                            .println("NamingContextImpl.bindContext(): Completely bound context :" 
                                           + tempKey);
        }
        return currentContext;
    }
    /**
     * Binds the factory objects of the configured packages into context, then those of the
     * packages inside the configured applications. With ignoreBindFlag, the instance's bind
     * permission is forced on for the duration. The finally restores the old value even when a
     * COMM_FAILURE escapes.
     */
    public void loadObjectBindings(NamingContext context,
            boolean ignoreBindFlag) throws COMM_FAILURE {

       String[][] packages = null;
        
        boolean oldBindAllowed = _bindAllowed;
        if (ignoreBindFlag) {
                _bindAllowed = true;
        }
        try {
       // Each row is {type, name}, and loadPackages reads the name from column 1.
       packages = getInstalledList("Package");
       loadPackages (context,packages);
       packages = getInstalledList("Application");
       loadApplications (context,packages);
        }
        finally {
                _bindAllowed = oldBindAllowed;
        }

    } 

    /**
     * For each application row, asks the repository for its packages and binds them. Any exception
     * ends the loop silently, including a COMM_FAILURE from loadPackages, so only direct package
     * loading lets refresh retry.
     */
    public void loadApplications(NamingContext context, String[][] applications) {
        RepositoryOperations repository;
        String[][] packages = null;
       
        try {
          repository = getRepository();
          for (int i = 0; i < applications.length; i++) {
          packages = repository.items("Package",applications[i][1]);
          loadPackages(context, packages);
          }
        }
        catch (Exception ex) { }
    }

    /**
     * Resolves the repository by the stringified name Jaguar/Repository, through a fresh ORB on
     * every call.
     */
    public Repository getRepository() {
        Repository repositoryHelper;
        repositoryHelper = RepositoryHelper.narrow(new com.sybase.CORBA.ORB().string_to_object("Jaguar/Repository"));
        return repositoryHelper;
    }


    /**
     * For each package row, reads its components from the repository and binds a factory object
     * reference for each one under context. The name comes from the component's bind-naming
     * property or else its component name. The component's QOP is raised to the package's when
     * that is higher. A COMM_FAILURE during a bind is rethrown so refresh can retry; AlreadyBound
     * and other errors affect only that component.
     */
    public void loadPackages (NamingContext context, String[][] packages) {
        RepositoryOperations repository;
        String[][] components = null;
        Property[] property = null;
        int sObjQOP = 0;
        int componentQOP = 0;

        repository = getRepository();      
        
        for (int i = 0; i < packages.length; i++) {

                // The package QOP is kept for the package's components and
                // overrides a weaker component QOP.
                sObjQOP = -1;

		try {
                  // Component rows carry the component name, e.g. Pkg/Comp, in column 2. A failing
                  // lookup skips the whole package.
                  components = repository.items("Component",packages[i][1]);
		  property = repository.lookup("Package", packages[i][1]);
                  sObjQOP = getJagQOP (property, "com.sybase.jaguar.package.qop");

		}  catch (Exception e) {
                  System.out.println(e.toString());
                  continue;
                }

            for (int j = 0; j < components.length; j++) {
                // -1 means no QOP property was found.
                componentQOP = -1;

                String initialContext = NamingProperties.getInitialContext();
                NamingContext tempContext = context;
                boolean addNewContextToRoot = false;
                NameComponentHolder name = 
                            new NameComponentHolder ();
                if ((initialContext != null)  && 
                    (!initialContext.equals("")) && 
                    (!initialContext.equals("/"))) {
                   
                    // A known object needs a second binding under the root only when a non-root
                    // initial context is configured.
                    addNewContextToRoot = knownObject(components[j][2]);
                }

                String factoryName = components[j][2]; 

                try {
                  // If this lookup throws, property still holds the package's properties when
                  // isAutoFailover reads it below.
                  property = repository.lookup("Component", components[j][2]);

		  // get the bind name!
                  for (int prop = 0; prop < property.length; prop++) {
                    String nme = property[prop].name;
                    if (nme.equals 
                         ("com.sybase.jaguar.component.bind.naming")) {
                      String newName = property[prop].value;
                       if ((newName != null) && (!newName.equals(""))) {
                         factoryName = newName;
                         break;
                       }
                    }
                  }
                  // The package QOP wins when it is higher, e.g. package 2 and component -1 give
                  // 2.
                  componentQOP = getJagQOP (property, "com.sybase.jaguar.component.qop");
                  if (sObjQOP > componentQOP)
                      componentQOP = sObjQOP;

                } catch (Exception e) {
                }

                // Avoids a double slash when the initial context already ends in one: /Comp
                // becomes Comp.
                if ((initialContext != null) && (factoryName.startsWith("/"))
                   && (initialContext.endsWith("/"))) {
                      factoryName = factoryName.substring(1); 
                }
                NameComponent[] name1 = 
                            new NameComponent[1];
                name1[0] = 
                  new NameComponent(factoryName,"");
                name1 = 
                 NamingUtils.NameComponentToContexted(name1);


                // Null when no listener can carry the component's QOP, and the component is then
                // left unbound.
                ObjectRef factoryObject =
                    createFactoryObjectRef
                                (components[j][2], componentQOP, isAutoFailover(property));

		// bind the object in the required name space
                // check if factory object creation was successful!
                if (factoryObject != null) {
                    try {
                        if (NamingUtils.debug) {
                          System.err
                          .println("Loading object: " + 
                             NamingUtils.NameComponentToString(name1));
                          System.err
                          .println("ctx to be bound under: " + context);
                        }

                        // Creates the intermediate contexts that a dotted or slashed bind name
                        // needs. The object itself is bound under context with the full contexted
                        // name.
                        tempContext = 
                            bindContextinName(context,factoryName, name);

                        context.bind(name1,factoryObject);
                    }
                    catch (AlreadyBound name_used) {
			// Expected behaviour: Should be ignored 
		    } 
                    catch (COMM_FAILURE comm_failure) {
                          // Rethrown as COMM_FAILURE so that refresh's retry loop treats the
                          // remote server as unreachable.
                          System.err.println(ErrorMessage
                                  .getString("JAGERR")
                                        + comm_failure);
                          throw 
                             new COMM_FAILURE(ErrorMessage
                                    .getString("JAGNSNU"));
                    }
                    catch (Exception ex) { 
                          System.out.println (ex.getMessage());
                          ex.printStackTrace();
		    }
                    // A second binding under the root for known objects, with the same name and
                    // reference. Failures there are only printed.
                    if (addNewContextToRoot)  {
                       try {  
                          tempContext = 
                            bindContextinName(_rootNamingContext,factoryName, name);
                           tempContext.bind(name1,factoryObject);
                      
                       }
                      catch (AlreadyBound name_used) {
                          // ignore
                    
                       }
                       catch (Exception ex) {
                             System.out.println (ex.getMessage());
                             ex.printStackTrace();
                       }
                    }
                }
 
            } // for components
        } // for packages
    }

    /**
     * True when the name contains a dot, e.g. a.b.
     */
    public boolean isContextinName (String factoryName) {
        if (factoryName.indexOf(".") == -1) 
            return false;
        return true;
    }

    /**
     * Turns dots into slashes and splits off the last segment. Pkg.sub.Comp gives the path
     * Pkg/sub, which bindContext creates under context, and stores Comp in name. A name with
     * neither a dot nor a slash returns context unchanged and leaves name untouched.
     */
    public NamingContext bindContextinName (NamingContext context, 
           String factoryName, NameComponentHolder name) throws AlreadyBound {
        if (NamingUtils.debug) {
             System.err.println("bindContextinName: " + factoryName);
        }

        String name2 =  factoryName.replace('.','/');
        int lastIndex = name2.lastIndexOf("/");
        if (lastIndex == -1) {
                return context;
        }
        String path = name2.substring(0,lastIndex);
        name.value = new NameComponent(name2.substring(lastIndex + 1),"");
        return  bindContext(context, path);
    }


    /**
     * Binds obj under name. When this server is not a name server, it forwards to every connected
     * remote name server and returns. Otherwise it binds locally and walks compound names one
     * context at a time. Binding an existing simple name merges profiles instead of failing: only
     * host:port pairs the stored reference lacks are added, and AlreadyBound is thrown when there
     * are none. Example: stored h1:9000 plus new h1:9000,h2:9000 leaves h1:9000,h2:9000.
     */
    public void bind(NameComponent[] name, org.omg.CORBA.Object obj)
            throws NotFound, CannotProceed, InvalidName, AlreadyBound {

        BindingTypeHolder bindingType =
                new BindingTypeHolder();

        if (NamingUtils.debug) {
                System.err.println("bind: Name to be bound: " + 
                               NamingUtils.NameComponentToString(name));
                System.err.println("bind: Ctx to be bound under: " + this);
        }

        // A blocked operation is logged with the reason from verifyBindPassword and then rejected.
        if (!_bindAllowed) {
            String msg = _bindMsg + " Attempted to bind() "
                    + NamingUtils.NameComponentToString(name);
            try {
                Jaguar.writeLog(true,msg);
            }
            catch (Exception ex) { }
            throw new CannotProceed(this,name);
        }

        if (!_actAsNameServer &&
            _nameServerNamingContexts != null) {
            // A failure on one server is printed and the other servers are still tried. The caller
            // sees no error.
            for (int i = 0; i < _nameServerNamingContexts.length; i++) {
                try {
                    if (_nameServerNamingContexts[i] != null) {
                        _nameServerNamingContexts[i].bind(name,obj);  
                    }
                }
                catch (Exception e) {
                    System.err.println("bind:" + 
                          ErrorMessage.getString("JAGUBNS"));
                  System.err.println("bind:" + 
                           ErrorMessage.getString("JAGUBNS") + 
                           _nameServerNamingContexts[i]);
                  System.err.println("bind:" + 
                           ErrorMessage.getString("JAGBINA") + 
                   NamingUtils.NameComponentToString(name));
	 	    e.printStackTrace();
                }
            }
            return;
        }

        if (_namingContextStrategy == null) {
            throw new INTERNAL("No such context - " + _instanceKey);
        }

        if (NamingUtils.debug) {
            System.out.println("********* binding in context (): " + this
                    + " Name : " + NamingUtils.NameComponentToString(name));
        } 

        if (name.length < 1) 
                throw new InvalidName();

        // The whole check-and-bind runs under _strategy, so two servers binding the same name
        // cannot both see it as missing.
        if (name.length == 1 ) {
            if (name[0].id.length() <= 0)
                throw new InvalidName();

            synchronized (_strategy) {
            org.omg.CORBA.Object actualObj = 
               _namingContextStrategy._resolve( name[0], bindingType );
             if( actualObj == null ) {
                _namingContextStrategy._bind(name[0],
                                             obj,
                                             BindingType.nobject);
             }
             else {
                  // The casts require both references to be ObjectRef instances.
                  ObjectRef newObjRef = (ObjectRef)obj;
                  ObjectRef oldObjRef = (ObjectRef)actualObj;
                  
                  // failover only stays on when both references allow it
                  if ((newObjRef._autoFailover) &&
                      (oldObjRef._autoFailover))
                      ; // do nothing ...
                  else
                      oldObjRef._autoFailover = false;

                  // addProfilesInObjectRef also stores the merged list in oldObjRef, so the rebind
                  // below stores the merged reference.
                  Profile [] profiles = 
                     addProfilesInObjectRef (oldObjRef,newObjRef);

                   if (profiles == null) {
                      throw new AlreadyBound();
                   }
                    _namingContextStrategy._unbind(name[0]);
                    _namingContextStrategy._bind(name[0], oldObjRef,
                                             BindingType.nobject);
             }
            }
        } else {
            NameComponent[] newName =
                    new NameComponent[name.length - 1];

            System.arraycopy(name,1,newName,0,name.length-1);

            // The first component must name a context bound here, and the rest of the name is
            // bound inside it.
            NamingContext child = getContext(name[0]);

            child.bind(newName,obj);
        }
    }

    /**
     * Binds a context under name, with the same permission check, profile merge and compound-name
     * walk as bind. Unlike bind, it goes on to bind locally after forwarding to the remote name
     * servers.
     */
    public void bind_context(NameComponent[] name, NamingContext nc)
            throws NotFound, CannotProceed, InvalidName, AlreadyBound {

        BindingTypeHolder bindingType =
                new BindingTypeHolder();

        if (NamingUtils.debug) {
            System.err.print("bind_context: New context name " + 
                     NamingUtils.NameComponentToString(name));
            System.err.println("  Context:" + nc);
            System.err.println("bind_context: Current Context" + this);
            System.err.println("bind_context: bindallowed : " + _bindAllowed);
        }
 
        if (!_bindAllowed) {
            String msg = _bindMsg + " Attempted to bind_context() "
                    + NamingUtils.NameComponentToString(name);
            try {
                Jaguar.writeLog(true,msg);
            }
            catch (Exception ex) { }
            throw new CannotProceed(this,name);
        }

        if (!_actAsNameServer && 
            _nameServerNamingContexts != null) {
            for (int i = 0; i < _nameServerNamingContexts.length; i++) {
                try {
                    if (_nameServerNamingContexts[i] != null) {
                       _nameServerNamingContexts[i].bind_context(
                                                          name,nc);
                    }
                }
                catch (Exception e) {
                  System.out.println(
                   "bind_context" + 
                   ErrorMessage.getString("JAGUBNS"));
                  System.out.println(
                   "bind_context" + 
                   ErrorMessage.getString("JAGUBTC") + _nameServerNamingContexts[i]);
                }
            }
        }

        if (_namingContextStrategy == null) {
            throw new INTERNAL("No such context - " + _instanceKey);
        }

        if (name.length < 1) 
                throw new InvalidName();

        if (name.length == 1 ) {
            if (name[0].id.length() <= 0)
                throw new InvalidName();

            synchronized (_strategy) {
            org.omg.CORBA.Object actualObj = 
               _namingContextStrategy._resolve( name[0], bindingType );
             if( actualObj == null ) {
                _namingContextStrategy._bind(name[0],
                                             nc,
                                             BindingType.ncontext);
             }
             else {
                  ObjectRef newObjRef = (ObjectRef)nc;
                  ObjectRef oldObjRef = (ObjectRef)actualObj;
                  
                  // failover only stays on when both references allow it
                  if ((newObjRef._autoFailover) &&
                      (oldObjRef._autoFailover))
                      ; // do nothing ...
                  else
                      oldObjRef._autoFailover = false;

                  Profile [] profiles = 
                     addProfilesInObjectRef (oldObjRef,newObjRef);

                  if (profiles == null) {
                     throw new AlreadyBound();
                  }
                      
                  oldObjRef._profiles = profiles;
                  _namingContextStrategy._unbind(name[0]);
                  _namingContextStrategy._bind(name[0], oldObjRef,
                                             BindingType.ncontext);
             }
           }
        } else {
            NameComponent[] newName =
                    new NameComponent[name.length - 1];

            System.arraycopy(name,1,newName,0,name.length-1);

            NamingContext child = getContext(name[0]);

            child.bind_context(newName,nc);
        }
 
    }

    /**
     * Replaces any binding under name with obj, with no profile merge. Forwarding to remote name
     * servers returns without a local change.
     */
    public void rebind(NameComponent[] name, org.omg.CORBA.Object obj)
            throws NotFound, CannotProceed, InvalidName {
        BindingTypeHolder bindingType =
                new BindingTypeHolder();   

        if (!_bindAllowed) {
            String msg = _bindMsg + " Attempted to rebind() "
                    + NamingUtils.NameComponentToString(name);
            try {
                Jaguar.writeLog(true,msg);
            }
            catch (Exception ex) { }
            throw new CannotProceed(this,name);
        }
     
        if (!_actAsNameServer && 
            _nameServerNamingContexts != null) {
            for (int i = 0; i < _nameServerNamingContexts.length; i++) {
                try {
                    if (_nameServerNamingContexts[i] != null) {
                       _nameServerNamingContexts[i].rebind(name,obj);
                    }
                }
                catch (Exception e) {
                  System.out.println(
                   "rebind" + 
                   ErrorMessage.getString("JAGURBN"));
                  System.out.println(
                   "rebind" + 
                   ErrorMessage.getString("JAGUARC") + _nameServerNamingContexts[i]);
                }
            }
            return;
        }
      
        if (_namingContextStrategy == null) {
            throw new INTERNAL("No such context - " + _instanceKey);
        }

        if (name.length < 1) 
                throw new InvalidName();

        if (name.length == 1 ) {
            if (name[0].id.length() <= 0)
                throw new InvalidName();

            synchronized (_strategy) {
            // Unbind and bind run under one lock, so no other binding change can come between
            // them.
            _namingContextStrategy._unbind(name[0]);
            _namingContextStrategy._bind(name[0],
                                         obj,
                                         BindingType.nobject);
            }
        } else {
            NameComponent[] newName =
                    new NameComponent[name.length - 1];

            System.arraycopy(name,1,newName,0,name.length-1);

            NamingContext child = getContext(name[0]);

            child.rebind(newName,obj);
        }
    }

    /**
     * Same as rebind, but stores nc with the context binding type, so later compound names can
     * pass through it.
     */
    public void rebind_context(NameComponent[] name, NamingContext nc)
            throws NotFound, CannotProceed, InvalidName {
        BindingTypeHolder bindingType =
                new BindingTypeHolder();

        if (!_bindAllowed) {
            String msg = _bindMsg + " Attempted to rebind_context() "
                    + NamingUtils.NameComponentToString(name);
            try {
                Jaguar.writeLog(true,msg);
            }
            catch (Exception ex) { }
            throw new CannotProceed(this,name);
        }
     
        if (!_actAsNameServer && 
            _nameServerNamingContexts != null) {
            for (int i = 0; i < _nameServerNamingContexts.length; i++) {
                try {
                    if (_nameServerNamingContexts[i] != null) {
                       _nameServerNamingContexts[i].rebind_context(name,nc);
                    }
                }
                catch (Exception e) {
                    System.err.println(
                     "rebind_context" + 
                     ErrorMessage.getString("JAGURBN"));
                    System.err.println(
                     "rebind_context" + 
                     ErrorMessage.getString("JAGUARC") + _nameServerNamingContexts[i]);
                }
            }
            return;
        }
      
        if (_namingContextStrategy == null) {
            throw new INTERNAL("No such context - " + _instanceKey);
        }

        if (name.length < 1) 
                throw new InvalidName();

        if (name.length == 1 ) {
            if (name[0].id.length() <= 0)
                throw new InvalidName();

            synchronized (_strategy) {
            _namingContextStrategy._unbind(name[0]);
            _namingContextStrategy._bind(name[0],
                                         nc,
                                         BindingType.ncontext);
            }
        } else {
            NameComponent[] newName =
                    new NameComponent[name.length - 1];

            System.arraycopy(name,1,newName,0,name.length-1);

            NamingContext child = getContext(name[0]);

            child.rebind_context(newName,nc);
        }
 
    }

    /**
     * Lowercases and converts the name. When this server is not a name server, it returns the
     * first answer from a connected remote name server and falls back to the local store when none
     * answers. A simple name resolved locally has its down endpoints removed; if nothing is left,
     * NotFound is thrown. The remaining profiles are reordered by the load balancer or by
     * randomizeProfile, then adjusted for the configured IIOP version.
     */
    public org.omg.CORBA.Object resolve(NameComponent[] name)
            throws NotFound, CannotProceed, InvalidName {

        BindingTypeHolder bindingType =
                new BindingTypeHolder();

        ObjectRef object = null;

        NameComponent[] namelower = 
                    NamingUtils.NameComponentToLowerCase(name);
        
        namelower = NamingUtils.NameComponentToContexted(namelower);

        if (NamingUtils.debug) {
            System.out.println
                        ("resolve: Name: " + 
                         NamingUtils.NameComponentToString(namelower));
            System.out.println
                        ("resolve: present Context: " + this);
            System.out.println
                        ("resolve: present strategy: " + _namingContextStrategy);
            System.out.println
                        ("resolve: root Context: " + _rootNamingContext);
            System.out.println
                        ("resolve: rootstrategy: " + _rootNamingContextStrategy);
            System.out.println
                        ("resolve: _nameServerNamingContexts" + _nameServerNamingContexts);
            System.out.println
                        ("resolve: act as a name Server: " + _actAsNameServer);
	    }

        // This check runs before forwarding, so an instance without a strategy cannot forward
        // either.
        if (_namingContextStrategy == null) {
                String errMsg = ErrorMessage.getString("JAGNSCX");
                System.out.println (errMsg + _instanceKey);
                throw new INTERNAL(ErrorMessage.getString("JAGNSCX")
                           + _instanceKey);
        }

        if (!_actAsNameServer && 
            _nameServerNamingContexts != null) {
            for (int i = 0; i < _nameServerNamingContexts.length; i++) {
                

                try {
                    if (_nameServerNamingContexts[i] != null) {
		        if (NamingUtils.debug) {
                       System.err.println("resolve: context" + _nameServerNamingContexts[i] + " no. " + i +
					 " Name: " + NamingUtils.NameComponentToString(namelower));
                    }
      
                    // Servers are tried in order, and the first one that answers ends the call.
                    org.omg.CORBA.Object obj = 
                        _nameServerNamingContexts[i].resolve(namelower);
                        setIIOPVersion ((ObjectRef)obj);
                    return obj;
                    }
                }
                catch (Exception e) {
                  System.err.println(
                   "resolve" + 
                   ErrorMessage.getString("JAGURCX") + _nameServerNamingContexts[i]);
                  System.err.println(
                   ErrorMessage.getString("JAGERR") + e);
                }
            }
            if (NamingUtils.debug) {
                System.err.println("Resolving locally");
            }
        } // if actAsNameServer


        if (NamingUtils.debug) {
                System.out.println("resolve: " + 
                                   NamingUtils.NameComponentToString(namelower));
        }

        // authenticationservice is answered with a reference to the manager, without a lookup in
        // the store.
        if (namelower[0].id.equalsIgnoreCase("authenticationservice"))
              return managerObjectReference();

        if (_namingContextStrategy == null) {
                System.out.println (ErrorMessage.getString("JAGNSCX") +  _instanceKey);
                throw new INTERNAL(ErrorMessage.getString("JAGNSCX") + _instanceKey);
        }

        if (namelower.length < 1) 
                throw new InvalidName();

        if (namelower.length == 1 ) {
            if (namelower[0].id.length() <= 0)
                throw new InvalidName();


            // removeProfiles returns null when every profile's endpoint is down, which is reported
            // as NotFound, like a missing binding.
            object = removeProfiles((ObjectRef)_namingContextStrategy._resolve(namelower[0], 
                                             bindingType));
            if (object == null) {
                if (NamingUtils.debug) {
                System.out.println(
                        "***resolve()*** " +
                        NamingUtils.NameComponentToString(namelower)
                        + " not found!");
                }
                throw new NotFound(NotFoundReason.missing_node,namelower);
            } else {
                 if (_jagDLB != null && JagDLBbase.readyToRun()) {
                    ObjectRef myObject = object;
                    Profile[] myProfiles = myObject._profiles;
                    // With a single profile there is nothing to fail over to, so failover is
                    // switched off.
                    if (myProfiles.length == 1) { // no point doing failover now
                       myObject._autoFailover = false; 
          	    }
                    else {
                       myObject._profiles = _jagDLB.next (myProfiles);
                      
                    }
                 }
		 else {
                   // Without an active load balancer, the profiles are shuffled host by host.
                   randomizeProfile (object);
		 }
                setIIOPVersion (object);
            }
            return object;
        } else {
            NameComponent[] newName =
                    new NameComponent[namelower.length - 1];

            System.arraycopy(namelower,1,newName,0,namelower.length-1);

            if (NamingUtils.debug) {
                System.err.println("Compound Name to resolve: " + 
                                   NamingUtils.NameComponentToString(namelower));
            }
            // Compound names continue in the child context, which may be remote.
            NamingContext child = getContext(namelower[0]);
                return child.resolve(newName);
        }
    }

    /**
     * Removes only this server's own endpoints from the binding, not the whole binding. Remote
     * name servers receive an unbindEndpoints control command with the name and this server's
     * endpoints, and then the local store does the same. The binding disappears once no profiles
     * are left.
     */
    public void unbind(NameComponent[] name)
            throws NotFound, CannotProceed, InvalidName {

        if (!_bindAllowed) {
            String msg = _bindMsg + " Attempted to unbind() "
                    + NamingUtils.NameComponentToString(name);
            try {
                Jaguar.writeLog(true,msg);
            }
            catch (Exception ex) { }
            throw new CannotProceed(this,name);
        }

        if (_nameServerNamingContexts != null) {
           for (int i = 0; i < _nameServerNamingContexts.length; i++) {
                if (_nameServerNamingContexts[i] != null) {
                    // Command format is unbindEndpoints:<name>|ep1|ep2, which control parses on
                    // the receiving side.
                    String command = "unbindEndpoints:" + 
                    NamingUtils.NameComponentToString(name)
                    + "|" + 
                    endpointsToString(getEndpoints());
		    if (NamingUtils.debug) {
                        System.err.println("unbindendpints called on the nameserver: command: " +  command);
		    }

                    // Exceptions here are not caught, and they end the unbind before the local
                    // step.
                    ControlServiceOperations ctrlService =  
                      (ControlServiceOperations)
                      ControlServiceHelper.narrow (_nameServerNamingContexts[i]);
                    ctrlService.control(command);
                }
          }
	}
        
       

        if (_namingContextStrategy == null) {
            throw new INTERNAL("No such context - " + _instanceKey);
        }
      
        unbindEndpoints (name, getEndpoints());
    }

    /**
     * When this server is not a name server, returns the listing of the first remote name server
     * that answers. Otherwise it lists the local store.
     */
    public void list(int how_many, BindingListHolder bl,
            BindingIteratorHolder bi) {
        if (!_actAsNameServer && 
            _nameServerNamingContexts != null) {
            for (int i = 0; i < _nameServerNamingContexts.length; i++) {
                try {
                    if (_nameServerNamingContexts[i] != null) {
                        _nameServerNamingContexts[i].list(how_many,bl,bi);
                        return;
                    }
                }
                catch (Exception e) {
                    System.out.println
                       (ErrorMessage.getString("JAGERTL") );
                    System.out.println
                       ("list: " + ErrorMessage.getString("JAGERR") +
                       _nameServerNamingContexts[i]);
                }
            }
        }
        
        if (_namingContextStrategy == null) {
            throw new INTERNAL("No such context - " + _instanceKey);
        }

        _namingContextStrategy._list(how_many, bl, bi);
        if (NamingUtils.debug) {
          if (bl.value != null)
            System.out.println("NamingContextImpl.list(" + how_many +
                       ") -- bindings[" + bl.value.length +
                        "] + iterator: " + bi.value);
	} 

    }

    /**
     * When forwarding, every remote server creates a context, and the one from the last server
     * that answered is returned. Locally, the new context's key is the current time in
     * milliseconds.
     */
    public NamingContext new_context() {
        NamingContext newContext = null;
        if (!_actAsNameServer && 
            _nameServerNamingContexts != null) {
            for (int i = 0; i < _nameServerNamingContexts.length; i++) {
                try {
                    if (_nameServerNamingContexts[i] != null) {
                        newContext = 
                        _nameServerNamingContexts[i].new_context();
                    }
                }
                catch (Exception e) {
                    System.out.println
                       ("new_context operation failed on" + 
                        _nameServerNamingContexts[i]);
                }
            }
        
        return newContext;
        }
        
        if (_namingContextStrategy == null) {
            throw new INTERNAL("No such context - " + _instanceKey);
        }
        newContext = new NamingContextImpl(this, Long
                .toString(System.currentTimeMillis()));

        return newContext;
    }

    /**
     * Uses the same forwarding pattern as new_context. Locally it creates a context and binds it
     * under name through bind_context, which applies the merge rules for an existing name.
     */
    public NamingContext bind_new_context(NameComponent[] name)
            throws NotFound, CannotProceed, InvalidName, AlreadyBound {

        if (!_bindAllowed) {
            String msg = _bindMsg + " Attempted to bind_new_context() "
                    + NamingUtils.NameComponentToString(name);
            try {
                Jaguar.writeLog(true,msg);
            }
            catch (Exception ex) { }
            throw new CannotProceed(this,name);
        }

         NamingContext newContext = null;
        if (!_actAsNameServer && 
            _nameServerNamingContexts != null) {
            for (int i = 0; i < _nameServerNamingContexts.length; i++) {
                try {
                    if (_nameServerNamingContexts[i] != null) {
                        newContext = 
                        _nameServerNamingContexts[i].bind_new_context(name);
                    }
                }
                catch (Exception e) {
                  System.out.println(
                   "bind_new_context" + 
                   ErrorMessage.getString("JAGUBNS"));
                  System.out.println(
                   "bind_new_context" + 
                   ErrorMessage.getString("JAGUBTC") + _nameServerNamingContexts[i]);
                }
            }
        
            return newContext;
        }
        
        if (_namingContextStrategy == null) {
            throw new INTERNAL("No such context - " + _instanceKey);
        }

        newContext = new_context();
        bind_context(name, newContext);
       

        return newContext;
    }

    /**
     * Removes the profiles with the given endpoints from the object bound under name. When none
     * remain, the binding is removed; when none matched, NotFound is thrown; otherwise the reduced
     * reference is bound again. Compound names are passed to the child as an unbindEndpoints
     * control command. Example: h1:9000,h2:9000 minus h2:9000 rebinds with h1:9000.
     */
    public void unbindEndpoints(NameComponent[] name, String[] endpoints)
            throws NotFound, CannotProceed, InvalidName {
        NameComponent[] contextedName =
                NamingUtils.NameComponentToContexted(name);
        if (NamingUtils.debug) {
            System.err.println("unbindEndpoints called");
            for (int i = 0; i < endpoints.length; i++) {
                System.err.println("Profile to remove: " + endpoints[i]);
            }
        }
        BindingTypeHolder bindingType =
                new BindingTypeHolder();

        if (_namingContextStrategy == null) {
            throw new INTERNAL("No such context - " + _instanceKey);
        }

        if (contextedName.length < 1) 
                throw new InvalidName();

        if (contextedName.length == 1 ) {
            if (contextedName[0].id.length() <= 0)
                throw new InvalidName();

            synchronized (_strategy) {
                org.omg.CORBA.Object actualObj =
                   _namingContextStrategy._resolve(contextedName[0], bindingType);
                if (actualObj == null) {
                    throw new NotFound(NotFoundReason.missing_node, contextedName);
                }
                ObjectRef oldObjRef = (ObjectRef) actualObj;
                // Counted before removeProfiles, which edits oldObjRef in place and returns that
                // same object.
                int oldProfileCount = oldObjRef._profiles.length;
                ObjectRef newObjRef = removeProfiles(endpoints, oldObjRef);
                if (newObjRef == null) {
                    // every profile is gone, so the binding goes as well
                    _namingContextStrategy._unbind(contextedName[0]);
                }
                else {
                    if (newObjRef._profiles.length == oldProfileCount) {
                        throw new NotFound(NotFoundReason.missing_node, contextedName);
                    }
                    _namingContextStrategy._unbind(contextedName[0]);
                    _namingContextStrategy._bind(contextedName[0], newObjRef,
                                                 BindingType.nobject);
                }
            }
        } else {
            NameComponent[] newName =
                    new NameComponent[contextedName.length - 1];

            System.arraycopy(contextedName,1,newName,0,contextedName.length-1);

            // The child is reached through its control interface, so a compound name works even
            // when the child lives on another server.
            ControlServiceOperations ctrlService =
              (ControlServiceOperations)
              ControlServiceHelper.narrow (getContext(contextedName[0]));
            ctrlService.control("unbindEndpoints:" +
                    NamingUtils.NameComponentToString(newName)
                    + "|" + endpointsToString(endpoints));
        }
    }

    /**
     * Withdraws this server's profiles for every installed component from the connected name
     * servers, then stops acting as a name server.
     */
    public void unbindAll() {
        if (NamingUtils.debug) {
            System.err.println("NamingContextImpl:unbindAll()");
        }
        if (_nameServerNamingContexts != null) {
            unbindRemoteObjects();
        }
        _actAsNameServer = false;
    }

    /**
     * Unbinds each component of each configured or default package by its component name. It goes
     * through unbind, which covers the remote servers and the local store. Failures are printed
     * per component.
     */
    public void unbindRemoteObjects() {
        if (NamingUtils.debug) {
            System.err.println("NamingContextImpl:unbindRemoteObjects()");
        }
        String[][] packages = getInstalledList("Package");
        String[][] components = null;
        RepositoryOperations repository =
           RepositoryHelper.narrow(new com.sybase.CORBA.ORB().string_to_object("Jaguar/Repository"));
        for (int i = 0; i < packages.length; i++) {
            try {
                components = repository.items("Package", packages[i][1]);
            }
            catch (Exception e) {
                System.out.println(e.toString());
            }
            for (int j = 0; j < components.length; j++) {
                NameComponent[] name = new NameComponent[1];
                name[0] = new NameComponent(components[j][2], "");
                try {
                    unbind(name);
                }
                catch (Exception e) {
                    System.err.println(ErrorMessage.getString("JAGEUNB") + e);
                }
            }
        }
    }

    /**
     * Builds {type, name} rows from the comma-separated packages or applications property. For
     * packages, configured names that match a default package case-insensitively are dropped and
     * all the defaults appended, so each package appears once. Example: MyPkg, Jaguar gives MyPkg
     * followed by the ten defaults, 11 rows. With nothing configured, packages give only the
     * defaults and applications give null.
     */
    String[][] getInstalledList(String entityType) {
        if (NamingUtils.debug) {
            System.err.println("NamingContextImpl:getInstalledEntityList()");
        }
        String[][] installed = null;
        RepositoryHelper.narrow(new com.sybase.CORBA.ORB().string_to_object("Jaguar/Repository"));
        String entities;
        if (entityType.equals("Package")) {
            entities = NamingProperties.getServerProperty("com.sybase.jaguar.server.packages");
        }
        else {
            entities = NamingProperties.getServerProperty("com.sybase.jaguar.server.applications");
        }
        if (entities != null && !entities.equals("")) {
            StringTokenizer st = new StringTokenizer(entities, ",");
            int count = st.countTokens();
            int total = count;
            String[] names = new String[count];
            int next = 0;
            while (st.hasMoreTokens()) {
                names[next] = st.nextToken().trim();
                next++;
            }
            int duplicates = 0;
            if (entityType.equals("Package")) {
                // configured packages that are also default packages are listed once
                for (int i = 0; i < count; i++) {
                    String configured = names[i];
                    for (int j = 0; j < defaultPackages.length; j++) {
                        if (defaultPackages[j].equalsIgnoreCase(configured)) {
                            names[i] = null;
                            duplicates++;
                        }
                    }
                }
                count -= duplicates;
                total = count + defaultPackages.length;
            }
            installed = new String[total][2];
            int row = 0;
            // Configured names keep their order in rows 0 to count-1, and the defaults fill the
            // remaining rows.
            for (int i = 0; i < names.length; i++) {
                if (names[i] != null) {
                    installed[row][0] = entityType;
                    installed[row][1] = names[i];
                    row++;
                }
            }
            for (int i = count; i < total; i++) {
                installed[i][0] = entityType;
                installed[i][1] = defaultPackages[i - count];
            }
            return installed;
        }
        if (entityType.equals("Package")) {
            installed = new String[defaultPackages.length][2];
            for (int i = 0; i < defaultPackages.length; i++) {
                installed[i][0] = entityType;
                installed[i][1] = defaultPackages[i];
            }
            return installed;
        }
        return installed;
    }

    /**
     * Handles text commands from other servers and from management calls. It returns 0 when the
     * command is handled, and -1 when it is unknown or this instance may not bind. Argument forms
     * are unbindEndpoints:<name>|ep..., registerServer:<url>|ep..., rebindToServer:<url>,
     * Component:<pkg/comp>, Package:<name> and Application:<name>.
     */
    public int control(String command) {
        if (!_bindAllowed) {
            String msg = _bindMsg + " Attempted to control() ";
            try {
                Jaguar.writeLog(true,msg);
            }
            catch (Exception ex) { }
            return -1;
        }
        String[] commands = {"unbindAll", "refresh", "unbindEndpoints", "registerServer", "rebindToServer",
                "Component", "Package", "Server", "Application", "WebApplication"};
        if (NamingUtils.debug) {
            System.err.println("Control interface: command String = " + command);
        }
        // unbindAll and refresh must match exactly, while the other commands match by prefix.
        // Anything starting with Server is treated as a refresh after the properties are reloaded.
        if (command.equals(commands[0])) {
            unbindAll();
        }
        else if (command.equals(commands[1]) || command.startsWith(commands[7])) {
            NamingProperties.reloadServerProperties();
            refresh();
        }
        else if (command.startsWith(commands[2])) {
            // Skips the command word and the separator after it.
            // unbindEndpoints:Pkg/Comp|h1:9000|h2:9000 gives the name Pkg/Comp and the endpoints
            // h1:9000 and h2:9000.
            int start = commands[2].length() + 1;
            StringTokenizer st = new StringTokenizer(command.substring(start), "|");
            // One slot fewer than there are tokens, because the first token is the name.
            String[] endpoints = new String[st.countTokens() - 1];
            String objectName = st.nextToken();
            int i = 0;
            while (st.hasMoreTokens()) {
                endpoints[i] = st.nextToken();
                if (NamingUtils.debug) {
                    System.err.println("endpoint: " + endpoints[i]);
                }
                i++;
            }
            NameComponent[] name = new NameComponent[1];
            name[0] = new NameComponent(objectName, "");
            name = NamingUtils.NameComponentToContexted(name);
            try {
                unbindEndpoints(name, endpoints);
            }
            catch (Exception e) { }
            return 0;
        }
        else if (command.startsWith(commands[3])) {
            int start = commands[3].length() + 1;
            StringTokenizer st = new StringTokenizer(command.substring(start), "|");
            String[] endpoints = new String[st.countTokens() - 1];
            String serverUrl = st.nextToken();
            int i = 0;
            while (st.hasMoreTokens()) {
                endpoints[i] = st.nextToken();
                if (NamingUtils.debug) {
                    System.err.println("endpoint: " + endpoints[i]);
                }
                i++;
            }
            setupHeartbeat(serverUrl, endpoints);
            return 0;
        }
        else if (command.startsWith(commands[4])) {
            String url = command.substring(commands[4].length() + 1);
            if (NamingUtils.debug) {
                System.err.println("Rebinding to the server: " + url);
            }
            rebindToServer(url);
        }
        else if (command.startsWith(commands[5])) {
            String factoryname = command.substring(commands[5].length() + 1);
            // A single component is bound through bindFactoryObject, which takes its package from
            // the text before the first slash.
            bindFactoryObject(_initialNamingContext, factoryname);
        }
        else if (command.startsWith(commands[6])) {
            int start = commands[6].length() + 1;
            // One {Package, name} row, the shape loadPackages expects.
            String[][] packages = new String[1][2];
            packages[0][0] = commands[6];
            packages[0][1] = command.substring(start);
            loadPackages(_initialNamingContext, packages);
        }
        else if (command.startsWith(commands[8])) {
            int start = commands[8].length() + 1;
            // One {Application, name} row; its packages are read from the repository.
            String[][] applications = new String[1][2];
            applications[0][0] = commands[8];
            applications[0][1] = command.substring(start);
            loadApplications(_initialNamingContext, applications);
        }
        else if (command.startsWith(commands[9])) {
            // accepted without further action
        }
        else {
            if (NamingUtils.debug) {
                System.err.println("control: This command \"" + command + "\"is not supported");
            }
            return -1;
        }
        return 0;
    }

    /**
     * Resolves the configured initial-context path from the root, returns that context and adopts
     * its strategy for this instance. A path of / or no path returns the root. If resolution
     * fails, or the result is not a local NamingContextImpl, the root is returned and this
     * instance keeps the root strategy.
     */
    public NamingContext getInitialContext() {
        if (NamingUtils.debug) {
            System.err.println("getInitialContext()");
        }
        String initialContext = NamingProperties.getInitialContext();
        NamingContext context = _rootNamingContext;
        if (initialContext != null && initialContext.length() > 1) {
            StringTokenizer st = new StringTokenizer(initialContext, "/");
            // /ctx/sub gives the two components ctx and sub.
            NameComponent[] name = new NameComponent[st.countTokens()];
            int i = 0;
            while (st.hasMoreTokens()) {
                name[i++] = new NameComponent(st.nextToken(), "");
            }
            try {
                _namingContextStrategy = _rootNamingContextStrategy;
                context = (NamingContext) _rootNamingContext.resolve(name);
                _namingContextStrategy = ((NamingContextImpl) context).getNamingContextStrategy();
                return context;
            }
            catch (Exception e) {
                System.err.println("Exception: " + e);
                e.printStackTrace();
                return _rootNamingContext;
            }
        }
        return context;
    }

    /**
     * Resolves one component through the context's own resolve, so it also works on remote
     * contexts, and requires the result to narrow to a NamingContext.
     */
    public NamingContext getContext(NamingContext context, NameComponent component)
            throws NotFound, CannotProceed, InvalidName {
        if (NamingUtils.debug) {
            System.err.println("getContext: Compound Name to resolve: " +
                               NamingUtils.NameComponentToString(component));
            System.err.println("getContext: ctx: " + context);
        }
        NameComponent[] name = new NameComponent[1];
        name[0] = component;
        org.omg.CORBA.Object obj = context.resolve(name);
        if (obj == null) {
            throw new NotFound(NotFoundReason.missing_node, name);
        }
        NamingContext child = NamingContextHelper.narrow(obj);
        if (child == null) {
            throw new NotFound(NotFoundReason.not_context, name);
        }
        return child;
    }

    /**
     * Looks the component up in this instance's store only and requires a context binding. An
     * object binding gives NotFound with not_context.
     */
    public NamingContext getContext(NameComponent component)
            throws NotFound, CannotProceed, InvalidName {
        BindingTypeHolder bindingType =
                new BindingTypeHolder();
        if (NamingUtils.debug) {
            System.err.println("getContext(1): Compound Name to resolve: " +
                               NamingUtils.NameComponentToString(component));
            System.err.println("getContext(1): strategy: " + _namingContextStrategy);
            System.err.println("getContext(1): Root strategy: " + _rootNamingContextStrategy);
        }
        NameComponent[] name = new NameComponent[1];
        name[0] = component;
        org.omg.CORBA.Object obj = _namingContextStrategy._resolve(component, bindingType);
        if (obj == null) {
            throw new NotFound(NotFoundReason.missing_node, name);
        }
        if (bindingType.value != BindingType.ncontext) {
            throw new NotFound(NotFoundReason.not_context, name);
        }
        NamingContext child = NamingContextHelper.narrow(obj);
        if (child == null) {
            throw new NotFound(NotFoundReason.not_context, name);
        }
        return child;
    }

    /**
     * Handles a name server asking to be registered with again. It registers endpoints and reloads
     * bindings on the context stored for that exact URL during refresh, then moves the context
     * from the waiting array to the connected one. The move happens whether or not the
     * registration threw. Unknown URLs are ignored.
     */
    public void rebindToServer(String url) {
        if (NamingUtils.debug) {
            System.err.println("Rebinding to url: " + url);
        }
        NamingContext context = (NamingContext) _urlToNamingContextTable.get(url);
        if (context != null) {
            try {
                registerListeners(context);
                loadObjectBindings(context, false);
            }
            catch (Exception e) {
                System.out.println(e.getMessage());
            }
            if (_failedNamingContexts != null && _nameServerNamingContexts != null) {
                for (int i = 0; i < _failedNamingContexts.length; i++) {
                    if (context == _failedNamingContexts[i]) {
                        _nameServerNamingContexts[i] = context;
                        _failedNamingContexts[i] = null;
                    }
                }
            }
        }
    }

    /**
     * Destroys the local store only on a name server and only when it holds no bindings. Otherwise
     * it returns without an error.
     */
    public void destroy() { 
        if (!_actAsNameServer) {
                return;
        }
        if (_namingContextStrategy == null) {
            throw new INTERNAL("No such context - " + _instanceKey);
        }
        if (_namingContextStrategy._not_empty()) {
                return;
        }
        _namingContextStrategy._destroy();
    }

    /**
     * Called when the server binds this instance to an object key. It splits an optional
     * tab-separated password from the key, checks it and initializes for the path. An empty key or
     * the text null means the root. With no password in the key, verifyBindPassword gets null,
     * which disables binding whenever a bind password is configured.
     */
    public final void activate(InstanceContext context, String key)
            throws EnterpriseBeanException {
        String instPassword = null;
        if (NamingUtils.debug) {
            // Debug output prints only the part before the tab, so the password is left out.
            int tabIndex = (key == null) ? -1 : key.indexOf("\t");
            System.err
                    .println("NamingContextImpl: activate() "
                            + (tabIndex == -1 ? key : key.substring(0, tabIndex)));
        }

        int idxPassword;
        if ((key != null) && 
            (( idxPassword = key.indexOf("\t")) != -1 )) {
            instPassword = key.substring(idxPassword+1);
            key = key.substring(0,idxPassword);
        }

        verifyBindPassword (instPassword);
 
        if (NamingUtils.debug) {
            System.out
                    .println("NamingContextImpl.activate(): Instance Key : "
                            + key);
        }
        if (key == null || key.equals("") || key.equals("null")) { 
            init(this, "/");
            key = "/";
        }
        else {
            if (instPassword != null) 
                 init(this,key,instPassword);
            else
            init (this,key); 
         }
          // Stores the path without the password.
          _instanceKey = key; 
    }

    public final void deactivate() throws EnterpriseBeanException {

    }

    /**
     * Instances can be reused, and the next activate runs init again for the new key.
     */
    public final boolean canReuse() {
        return true;
    }

    public NamingContextStrategy getNamingContextStrategy() {
        return _namingContextStrategy;
    }

    private static ObjectRef managerObjectReference() {
        String managerURL = null;
        try {
            managerURL = JaguarCosNaming.getManagerURL();
        } catch (JException e) {
            e.printStackTrace();
            System.out.println(e.toString());
        }
        if ((managerURL == null) || managerURL.equals("")) {
            managerURL = "iiop://localhost:9000";
        }
        com.sybase.CORBA.ORB _orb = new com.sybase.CORBA.ORB();
        
        ObjectRef ref;
        Profile[] profiles = null;

        ref = (ObjectRef)_orb.string_to_object (managerURL);
        profiles = ref._profiles;
        String key = "M";
        int keyLen = key.length();
        byte[] keyArray = new byte[keyLen];
        // Each char is cast to a byte, which keeps its low 8 bits.
        for (int j=0; j < keyLen; j++) {
             keyArray[j] = (byte)key.charAt(j); 
         }

        for (int i=0; i < profiles.length; i++) {
            profiles[i].setKey(keyArray);
        }
        ref._type = "IDL:SessionManager/Manager:1.0";
        ref._profiles = profiles;
        ref._orb = _orb;
        ref._autoFailover = true;
        ref._autoProfiles = false;

         return ref;
    }


    // Reference to the repository reached through the manager URL.
    private static ObjectRef repositoryObject() {
        String managerURL = null;
        try {
            managerURL = JaguarCosNaming.getManagerURL();
            if (NamingUtils.debug) {
              System.out.println("NamingContextImpl.repositoryObject(): Manager URL: " + managerURL);
            }
        } catch (JException e) {
            e.printStackTrace();
            System.out.println(e.toString());
        }
        if ((managerURL == null) || managerURL.equals("")) {
            managerURL = "iiop://localhost:9000";
        }
        com.sybase.CORBA.ORB _orb = new com.sybase.CORBA.ORB();
        
        ObjectRef ref;
        Profile[] profiles = null;

        ref = (ObjectRef)_orb.string_to_object (managerURL);
        profiles = ref._profiles;
        String key = "PJaguar/Repository\0";
        int keyLen = key.length();
        byte[] keyArray = new byte[keyLen];
        for (int j=0; j < keyLen; j++) {
             keyArray[j] = (byte)key.charAt(j); 
         }

        for (int i=0; i < profiles.length; i++) {
            profiles[i].setKey(keyArray);
        }
        ref._type = "IDL:Jaguar/Repository:1.0";
        ref._profiles = profiles;
        ref._orb = _orb;
        ref._autoFailover = true;
        ref._autoProfiles = false;

         return ref;
    }

    /**
     * Exact, case-sensitive match against knownObjects.
     */
    private boolean knownObject (String obj) {
        for (int i=0; i < knownObjects.length; i++) {
             if (knownObjects[i].equals(obj))
                return true;
        }
        return false;
    }

    private boolean factoryObjectExists (String factoryname) {
        RepositoryOperations repository;
        String[][] components = null;
        if (factoryname.indexOf("/") == -1) {
             return false;
        }

        String pkg = factoryname.substring(0,factoryname.indexOf("/"));
        String component =  factoryname.substring(factoryname.indexOf("/")+1);

        repository = 
           RepositoryHelper.narrow(new com.sybase.CORBA.ORB().string_to_object("Jaguar/Repository"));
            
        try {
           components = repository.items("Package",pkg);
        }
        catch (Exception e) { }

        for (int i = 0; i < components.length; i++) {
            if (factoryname.equalsIgnoreCase(components[i][2]))
                return true;
        }
        
        return false;
    }


    /**
     * Sets every profile's protocol from the configured IIOP version: 1 when it equals iiop11Int,
     * otherwise 0. Under protocol 0 the SSL profiles are removed. The object is edited in place.
     */
    public void setIIOPVersion (ObjectRef obj) {
        final int iiop10Int = 256;
        final int iiop11Int = 257;
        int iiopVer = 0;

        // A failed lookup leaves iiopVer at 0, which takes the default branch.
        try {
            iiopVer = JaguarCosNaming.getIIOPVersion();
        }
        catch (JException e) {
            System.out.println (e.toString());
        }
        int profileProtocol = 0;
        if (iiopVer == iiop10Int) {
            profileProtocol = 0;
        }
        else if (iiopVer == iiop11Int) {
            profileProtocol = 1;
        }
        else {
            profileProtocol = 0; // standard default
            if (NamingUtils.debug) {
            System.err.println ("Error: Improper IIOP Version, setting to default IIOP 1.0");
            }
        }
        Profile[] p = obj._profiles;
        for (int i=0; i < p.length; i++) {
            p[i].setProtocol(profileProtocol);
        }
    if (profileProtocol == 0) 
      removeSSLProfiles (obj);
    }      
    /**
     * Builds one factory reference with one profile per active listener that can carry objectQOP.
     * Each profile is keyed F, then the component name, then a NUL character. Listeners with SSL
     * settings or a QOP switch the profile to IIOP 1.1. Returns null when no listener qualifies.
     * Example: listeners on 9000 and 9001 where only 9001 fits give a one-profile reference.
     */
    private ObjectRef createFactoryObjectRef (String factoryname, int objectQOP, boolean autoFailover) {
        com.sybase.CORBA.ORB _orb = new com.sybase.CORBA.ORB();
        ObjectRef ref;
        
        Hashtable listener = NamingProperties.getActiveListeners();
        // Sized for every listener, but only the first profileHolderCount slots are filled.
        ObjectRef[] factoryObjRefs = new ObjectRef[listener.size()];
        int profileHolderCount = 0; 
        int totalProfileCount = 0;

        if (NamingUtils.debug) {
            System.err.println (
                "createFactoryObjectRef(" + factoryname + "), " +
                "Object/Component QOP = " + objectQOP + " [" + QOP.toString(objectQOP) + "]");
        }

        for (Enumeration e = listener.elements(); e.hasMoreElements() ;) {

            Hashtable connDetails = (Hashtable)e.nextElement();
            Short port = (Short)connDetails.get("port");
            String host = (String)connDetails.get("host");
            String protocol = (String)connDetails.get("protocol");
            // portVal is a signed short, so the endpoint uses portVal & 0xffff: a stored -25536
            // becomes port 40000.
            short portVal = port.shortValue();
            if (NamingUtils.debug) {
                System.out.println("NamingContextImpl.createFactoryObjectRef(" + factoryname + "): Scheme : " + protocol
                                + " Host : " + host + " Port : " + port);
            }
            factoryObjRefs[profileHolderCount] = new ObjectRef("IDL:SessionManager/Factory:1.0",null);
            
            Profile profile = new Profile();
            Profile[] profiles = new Profile[1];
            profiles[0] = profile;
            profile.setProtocol(Protocol.IIOP_1_0);
            profile.setEndpoint(host, portVal & 0xffff);

            Short targetRequires = (Short)connDetails.get("targetRequires");
            Short targetSupports = (Short)connDetails.get("targetSupports");
            Integer ldrQOP = (Integer)connDetails.get("listenerQOP");


            // A listener weaker than the component's QOP is skipped entirely.
            if (!QOP.isListenerQOPCompatible(ldrQOP, objectQOP)) {
                if (NamingUtils.debug) {
                    System.out.println 
                        ("Component:" + factoryname + ": will not bind to listener: " +
                            protocol + "://" + host + ":" + port + "," +
                        " Listener QOP: " + QOP.toString(ldrQOP.intValue()) + "," +
                        " Reason: Component's QOP(" + objectQOP + " [" + QOP.toString(objectQOP) + "]) is stronger than the Listener's.");
                }
                continue;
            }

            if (targetRequires != null && targetSupports != null){
                profile.setSSL(targetSupports.shortValue(), targetRequires.shortValue(), portVal);
                profile.setProtocol(Protocol.IIOP_1_1);
            }

            if (ldrQOP != null) {
                profile.setListenerJagQOP (ldrQOP.intValue());
                profile.setProtocol(Protocol.IIOP_1_1);
            }

            if (NamingUtils.debug) {
	    System.out.println
                    ("NamingContextImpl.createFactoryObjectRef(): " +
                        "Scheme : " + protocol + " " +
                        "Host : " + host + " " +
                        "Port : " + port + " " +
                        "targetRequires: " + targetRequires + " " +
                        "targetSupports: " + targetSupports + " " +
                        "listenerQOP: " + ldrQOP + " [" + QOP.toString(ldrQOP.intValue()) + "]" + " " +
                        "autoFailover: " + autoFailover);
            }


            // The key bytes come from chars cast to bytes, and the trailing NUL is part of the
            // key.
            String key = "F" + factoryname + "\0";
            int keyLen = key.length();
            byte[] keyArray = new byte[keyLen];
            for (int j=0; j < keyLen; j++) {
                    keyArray[j] = (byte)key.charAt(j);
            }

            for (int i=0; i < profiles.length; i++) {
                profiles[i].setKey(keyArray);
            }

            factoryObjRefs[profileHolderCount]._profiles = profiles;
            totalProfileCount = totalProfileCount + factoryObjRefs[profileHolderCount]._profiles.length;
            profileHolderCount++;
        }

        // Final Check: Can we return a valid object reference
        if (profileHolderCount == 0) {
            System.out.println ("Component: " + factoryname + " will not bind to any listener.");
            return null;
        }

        // Concatenates all collected profiles in listener enumeration order.
        Profile[] profiles = null;
        profiles = new Profile[totalProfileCount];
        int nextFreeProfile = 0;
        for (int i = 0; i < profileHolderCount; i++) {
            for(int j = 0; j < factoryObjRefs[i]._profiles.length; j++) {
                profiles[nextFreeProfile + j] = factoryObjRefs[i]._profiles[j];
            }
            nextFreeProfile += factoryObjRefs[i]._profiles.length;
        }

            QOP ODL_QOP = null;
            // A negative QOP, meaning none was found, leaves the component QOP null.
            if (objectQOP >= 0) {
                ODL_QOP = new QOP(objectQOP);
            }
            ref = new ObjectRef("IDL:SessionManager/Factory:1.0",null);
            ref._profiles = profiles;
            ref._orb = _orb;
            ref._autoProfiles = false;
            ref._autoFailover = autoFailover;
            // Component QOP
            ref._componentQOP = ODL_QOP;

        return ref;
    }



    /**
     * Binds one component, named pkg/comp, into context the same way loadPackages does. Bind
     * permission is forced on for the call and restored by the finally on every exit. The package
     * and component QOP and the failover flag come from the repository. Every failure is printed
     * or swallowed. Returns the reference, or null when no listener fits.
     */
    private ObjectRef bindFactoryObject(NamingContext context, String factoryname) {
        RepositoryOperations repository;
        boolean oldBindAllowed = _bindAllowed;
        _bindAllowed = true;
        NameComponent[] newName = null;
        NameComponentHolder name = 
                            new NameComponentHolder();
        ObjectRef factoryObject = null;

        Property[] property = null;
        int sObjQOP = -1;
        int componentQOP = -1;
        boolean hasAutoFailover = false;
        repository = null;
        try {
            repository = 
                RepositoryHelper.narrow(new com.sybase.CORBA.ORB().string_to_object("Jaguar/Repository"));
            // The package is the text before the first slash. Without a slash, substring throws,
            // and the catch leaves both QOPs at -1 and failover off.
            property =
                repository.lookup("Package", factoryname.substring
                           (0, factoryname.indexOf("/")));

            sObjQOP = getJagQOP (property, "com.sybase.jaguar.package.qop");
            property =
                repository.lookup("Component", factoryname );
            
            componentQOP = getJagQOP (property, "com.sybase.jaguar.component.qop");
            hasAutoFailover = isAutoFailover(property);

            if (sObjQOP > componentQOP)
                componentQOP = sObjQOP;
                
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
        }


        try {
         String initialContext = NamingProperties.getInitialContext();
         boolean addNewContextToRoot = false;
         NamingContext tempContext = null;
         if ((initialContext != null)  && 
             (!initialContext.equals("")) && 
             (!initialContext.equals("/"))) {
             addNewContextToRoot = knownObject(factoryname); 
         }
         
         String factoryName2 = factoryname;
        
         // get the bind name!
         try {
            property =
                repository.lookup("Component", factoryname );
            for (int prop = 0; prop < property.length; prop++) {
                  String nme = property[prop].name;
                  if (nme.equals
                      ("com.sybase.jaguar.component.bind.naming")) {
                        String newName2 = property[prop].value;
                        if ((newName2 != null) && (!newName2.equals(""))) {
                           factoryName2 = newName2;
                           break;
                        }
                  }
             }
         }
         catch (Exception e) {
              }

         if ((initialContext != null) && (factoryName2.startsWith("/"))
                  && (initialContext.endsWith("/"))) {
                      factoryName2 = factoryName2.substring(1);
         }

         tempContext  = bindContextinName(context, factoryName2,name);
         NameComponent[] name1 = new NameComponent[1];
         name1[0] = new NameComponent(factoryName2,"");
         newName =
                NamingUtils.NameComponentToContexted
                                        (name1);
        factoryObject =  createFactoryObjectRef(factoryname, componentQOP, hasAutoFailover);

        if (factoryObject == null) {
            _bindAllowed = oldBindAllowed;
            return factoryObject;
        }

        try {
                context.bind(newName,factoryObject);
	    } catch (AlreadyBound name_used) {
	    } catch (Exception ex2) {
                System.out.println (ex2.getMessage());
                ex2.printStackTrace();
	    }
 
            if (addNewContextToRoot) {
          try {
                   tempContext = 
                           bindContextinName(_rootNamingContext,factoryName2,name);
                
                tempContext.bind(newName,factoryObject);
                
            }
	    catch (AlreadyBound name_used) {
                    // ignore
 
            }
            catch (Exception ex2) {
            System.out.println (ex2.getMessage());
            ex2.printStackTrace();

            }
                
        }
        
        }
        catch (Throwable t) {
        }
        finally {

            _bindAllowed = oldBindAllowed;
        }
        return factoryObject;
    }
    /**
     * Appends to oldObject the profiles of newObject whose host and port pair is not present yet,
     * stores the result in oldObject and returns it. When every new profile is a duplicate, it
     * changes nothing and returns null. Old profiles keep their order and come first.
     */
    Profile[] addProfilesInObjectRef (ObjectRef oldObject, ObjectRef newObject) {
       Profile[] oldProfiles = oldObject._profiles;
       Profile[] newProfiles = newObject._profiles;

	    StringBuffer tmp = new StringBuffer ("");
	    
	    int insertCount = 0;
		    Profile[] tmpProfiles1 = new Profile[newProfiles.length];
		    int indexIterator = 0;
		    for (int loop = 0; loop < newProfiles.length; loop++) {
			String host = newProfiles[loop].getHost();
			int port = newProfiles[loop].getPort();
			boolean insertFlag = true;
			for (int loop1 = 0; loop1 < oldProfiles.length; loop1++) {
			    // Duplicates are judged by host string and port only; keys and protocols are not
			    // compared.
			    if (oldProfiles[loop1].getHost().equals(host) &&
                oldProfiles[loop1].getPort() == port) {
                insertFlag = false;
				break;
			    }
			}
			if (insertFlag == true) {
			   tmpProfiles1[indexIterator++] = newProfiles[loop];
			   tmp.append(host + ":" + port + " ");
			}
		    }
	    
		    insertCount = indexIterator;

		if (insertCount == 0)  {
                        return null;
		}
		else {
                    if (NamingUtils.debug) {
                    System.out.println("********* bind(): Adding additional " +
                          "host:port info in profile " + tmp.toString());
		    }
		    Profile[] tmpProfiles = new Profile[oldProfiles.length +
           insertCount];
                    int i = 0;
		    for (i = 0; i < oldProfiles.length; i++) {
			tmpProfiles[i] = oldProfiles[i];
		    }
		    int iter = 0;
		    for (int j = 0; j < insertCount; j++) {
			tmpProfiles[i + j] = tmpProfiles1[iter++];
		    }
                    oldObject._profiles = tmpProfiles;
                    return tmpProfiles;
		}

    }

   /**
    * Sets this instance's bind permission. With a bind password configured, the supplied password
    * must be non-empty and equal to it; without one, binding is always allowed. On refusal, the
    * shared _bindMsg records the reason.
    */
   private void verifyBindPassword (String instPassword) {
     String password =  NamingProperties.getBindPassword();
     if (NamingUtils.debug) {
        System.out.println ("***** verifyBindPassword(): Password Property = "
                + ((password == null || password.equals("")) ? "<not set>" : "<set>"));
     }
     if ((password != null) &&
         (!password.equals(""))) {
       if ((instPassword == null) ||
           (instPassword.equals(""))) {
              _bindMsg ="Binding operations require a password. Password not supplied.";
              _bindAllowed = false;
              return;
       }
       if (!instPassword.equals(password)) {
              _bindMsg = "Binding operations not allowed on this server as the bind password doesn't match.";
              _bindAllowed = false;
              return;
       }
       _bindAllowed = true;
    }
    else {
        _bindAllowed = true;
        if (NamingUtils.debug) {
             System.out.println ("***** verifyBindPassword(): Enabling binding operations");
        }
     }
  }
        
 private void initOrb (String instanceKey) {
    String managerURL = null;
    try {
      managerURL = JaguarCosNaming.getManagerURL();
    } catch (JException e) {
           e.printStackTrace();
           System.out.println(e.toString());
    }
    if ((managerURL == null) || managerURL.equals("")) {
         managerURL = "iiop://localhost:9000";
    }
    com.sybase.CORBA.ORB _orb = new com.sybase.CORBA.ORB();
    ObjectRef ref;
    Profile[] profiles = null;

    ref = (ObjectRef)_orb.string_to_object (managerURL);
    profiles = ref._profiles;

    String key = "PCosNaming/NamingContext\0" + instanceKey;
    int keyLen = key.length();
    byte[] keyArray = new byte[keyLen];
    for (int j=0; j < keyLen; j++) {
            keyArray[j] = (byte)key.charAt(j);
    }

    for (int i=0; i < profiles.length; i++) {
           profiles[i].setKey(keyArray);
    }
    this._type = "IDL:omg.org/CosNaming/NamingContext:1.0";
    this._profiles = profiles;
    this._orb = _orb;
    this._autoFailover = true;
    this._autoProfiles = false;

 }

    public String getServers (String nsList) {
        if (NamingUtils.debug) {
                System.err.println
                    ("getNameServers: list: " + nsList);
	    }
 
        if ((nsList == null) ||
            (nsList.equals("")))   {
                 return null;
        }
        boolean foundEntry = false;
 
        Hashtable listener = NamingProperties.getActiveListeners();
        int listenerSize = listener.size();

        String  returnNsList = null;
        String tmp = null;
        Short port = null;
        String host = null;
        String protocol = null;

        for (Enumeration e = listener.elements(); e.hasMoreElements() ;) {
            Hashtable connDetails = (Hashtable)e.nextElement();
            if (connDetails == null) {
                continue;
            }
            port = (Short)connDetails.get("port");
            host = (String)connDetails.get("host");
            protocol = (String)connDetails.get("protocol");
            if (!protocol.equals("iiop")) {
                continue;
            }
            if (NamingUtils.debug) {
                System.out.println
                    ("NamingContextImpl.getNameServers(): "
                     + " Scheme : " + protocol
                     + " Host : " + host
                     + " Port : " + port);
            }
            // The port is unboxed and masked to 0..65535. Only the first iiop listener counts.
            tmp = protocol + "://" + host + ":" + (port & 0xffff);
            break;
        }

        // drop this server's own iiop address from the list
        if (tmp != null) {
                    int len = nsList.length();
                    int startIdx = nsList.indexOf (tmp);
                    int endIdx = 0;

                 if (startIdx != -1) {
                      endIdx = startIdx + tmp.length();
                      if (NamingUtils.debug) {
			      System.err.println(
				    "getNameServers: startIdx = "  +
				    startIdx + " , endIdx = " + endIdx);
		      }
                      foundEntry = true;
                      // At the start of the list the comma after the address is skipped; elsewhere
                      // the comma before it is dropped.
                      if (startIdx == 0) {
                          if ( len > endIdx ) {
                             returnNsList = nsList.substring (endIdx+1);
                         }
                         else
                             returnNsList = null;
                      }
                      else {
                          String tmp1 = nsList.substring(0,startIdx-1);
                            returnNsList = tmp1 + nsList.substring(endIdx);
 
                      }
                 } // if >= 0
         } // if tmp != null
         
         if (!foundEntry) {
                 returnNsList = nsList;
         }
                      
        if (NamingUtils.debug) {
                System.err
                    .println ("Returned NameServerList: " + returnNsList);
       }
       tmp = null;
       return returnNsList;
    
    }

  /**
   * Returns one profile per active listener, with the listener's host and port. Listeners with SSL
   * settings also get SSL and IIOP 1.1. No object key is set. The result describes this server's
   * endpoints to name servers.
   */
  public Profile[] getProfiles() {
        new com.sybase.CORBA.ORB();
        
        Hashtable listener = NamingProperties.getActiveListeners();
        ObjectRef[] factoryObjRefs = new ObjectRef[listener.size()];
        int profileHolderCount = 0; 
        int totalProfileCount = 0;

        for (Enumeration e = listener.elements(); e.hasMoreElements() ;) {
            Hashtable connDetails = (Hashtable)e.nextElement();
            if (connDetails == null) 
             continue;
            Short port = (Short)connDetails.get("port");
            String host = (String)connDetails.get("host");
            String protocol = (String)connDetails.get("protocol");
            short portVal = port.shortValue();

            factoryObjRefs[profileHolderCount] = new ObjectRef("IDL:SessionManager/Factory:1.0",null);
            
            Profile profile = new Profile();
            Profile[] profiles = new Profile[1];
            profiles[0] = profile;
            profile.setProtocol(Protocol.IIOP_1_0);
            profile.setEndpoint(host, portVal & 0xffff);

             Short targetRequires = (Short)connDetails.get("targetRequires");
            Short targetSupports = (Short)connDetails.get("targetSupports");

            if (targetRequires != null && targetSupports != null){
                profile.setSSL(targetSupports.shortValue(), targetRequires.shortValue(), portVal);
                profile.setProtocol(Protocol.IIOP_1_1);
            }

            if (NamingUtils.debug) {
	    System.out.println
                    ("NamingContextImpl.getProfiles(): " +
                          "Scheme : " + protocol + " " +
                          "Host : " + host + " " +
                          "Port : " + port +
                          "targetRequires: " + targetRequires + " " +
                          "targetSupports: " + targetSupports);
            }

  
            
            factoryObjRefs[profileHolderCount]._profiles = profiles;
            totalProfileCount = totalProfileCount + factoryObjRefs[profileHolderCount]._profiles.length;
            profileHolderCount++;
        }

        Profile[] profiles = null;
        profiles = new Profile[totalProfileCount];
        int nextFreeProfile = 0;
        for (int i = 0; i < profileHolderCount; i++) {
             for(int j = 0; j < factoryObjRefs[i]._profiles.length; j++) {
                 profiles[nextFreeProfile + j] = factoryObjRefs[i]._profiles[j];
            }
            nextFreeProfile += factoryObjRefs[i]._profiles.length;
        }
        return profiles;
    }


  /**
   * Endpoint strings of this server's profiles. removeProfiles and the heartbeat tables compare
   * against these strings.
   */
  public String[] getEndpoints() {
      Profile[] profiles = getProfiles(); 
      String[] endpoints = new String[profiles.length];
      for (int i=0; i < endpoints.length; i++) {
           endpoints[i] = profiles[i].getEndpoint();
      }
      return endpoints;
  }

  /**
   * Joins with |, e.g. {h:9000, h:9001} gives h:9000|h:9001. An empty array gives null.
   */
  public String endpointsToString(String[] endpoints) {
        String endpointString = null;  
        for (int i=0; i < endpoints.length; i++) {
          if (endpointString != null)  
             endpointString = endpointString + "|" + endpoints[i];
          else
             endpointString = endpoints[i];
        }
        if (NamingUtils.debug) {
             System.err.println ("Endpoints String: " + endpointString);
        }
        return endpointString;
  }

  /**
   * Strips the profiles whose endpoints are currently down, working from a copy taken under the
   * _downEndpoints lock. Returns obj unchanged when nothing is down and null when every profile is
   * down. The endpoint list is printed on every call.
   */
  public ObjectRef removeProfiles(ObjectRef obj) {
      ObjectRef tmpObj = obj;
      synchronized (_downEndpoints) {
          if (!_downEndpoints.isEmpty()) {
               String[] endpoints = new String[_downEndpoints.size()];
               _downEndpoints.copyInto(endpoints);
       	       for (int i1=0 ;  i1 < endpoints.length; i1++) {
		    System.err.println ("host:port to remove: " + endpoints[i1]);
	       }
               tmpObj = removeProfiles(endpoints, obj);
          }
      }
      return tmpObj;
  }

  /**
   * Removes from obj the profiles whose endpoint equals one of the given endpoints; each endpoint
   * removes at most one profile. Matching entries are first set to null in obj's own array, so obj
   * changes even when the method returns null because every profile matched. Example: h1,h2,h3
   * minus h2 leaves h1,h3.
   */
  public ObjectRef removeProfiles(String [] endpoints, ObjectRef obj) {
      if (NamingUtils.debug)  {
              System.err.println ("NamingContextImpl: removeProfiles()");
      }
      if (obj == null) {
         return null;
      }
      Profile[] profiles = obj._profiles;
      int count = 0;
      Profile tmp = null;
      for (int i = 0; i < endpoints.length; i++){
          for (int j = 0; j < profiles.length; j++) {
               if (profiles[j] != null) {
                  if (profiles[j].getEndpoint().equals(endpoints[i])) {
                     count++;
                     profiles[j] = tmp;
                     break;
                  }
               }
          }
      }
      if (count == profiles.length) {
          return null;
      }

      Profile[] tmpProfiles = new Profile[profiles.length - count];
      int displacement = 0;
      for (int k = 0; k < profiles.length; k++) {
           // tmp is null, so this tests for removed slots, and displacement shifts the later
           // profiles to the left.
           if (profiles[k] == tmp) {
                 displacement++;
           }
           else {
               tmpProfiles[k - displacement] = profiles[k];
           }
      }
      tmp = null;
      obj._profiles = tmpProfiles;
      return obj;
  }

  /**
   * Keeps every profile except those that have protocol 0 and SSL on, and installs the filtered
   * array in obj.
   */
  public ObjectRef removeSSLProfiles (ObjectRef obj) {
      Profile[] profiles = obj._profiles;
      java.util.Vector profVector = new java.util.Vector();
      for (int i=0; i < profiles.length; i++) {
           if ((profiles[i].getProtocol() != 0) ||
               (profiles[i].getSSL() == false)) {
               profVector.addElement(profiles[i]);
            }
      }
      Profile newProf[] = new Profile[profVector.size()];
      profVector.copyInto (newProf);
      obj._profiles = newProf;
      return obj;
  }

  
  private boolean localListener (String host, int port) {
      Enumeration e = NamingProperties.getActiveListeners().elements();

         while (e.hasMoreElements()) {
            Hashtable connDetails = (Hashtable) e.nextElement();
            String destination = (String) connDetails.get("host");
            Short tmpPort = (Short) connDetails.get("port");
            if (destination.equals (host) &&
                ((short) port == tmpPort)) {
                return true;
            }
	 }
      return false;
  }

  /**
   * Returns the iiop URL of this server, taken from its first profile whose protocol reads 0, or
   * null when there is none.
   */
  private String getServerURL () {
     String url = null;
     Profile[] profiles = getProfiles(); 
     for (int i=0; i < profiles.length; i++) {
          if (profiles[i].getProtocol() == 0) {
             url = "iiop://" + profiles[i].getEndpoint();
             break;
          }
     }
     return url;
  }

/**
 * Reorders obj's profiles to spread load. All profiles of a randomly chosen host come first, then
 * all profiles of a second random host, then the rest. With only one profile, failover is switched
 * off instead.
 */
private void randomizeProfile (ObjectRef obj) {
    Profile[] inProfs = obj._profiles;

    Profile[] outProfs = new Profile[inProfs.length];
    Profile[] outProfsNewHost = new Profile[inProfs.length];
    Profile[] outProfsToBeMoved = new Profile[inProfs.length];

    Profile[] tempProfs = new Profile[inProfs.length];
    int outProfsCpIdx = 0;
    int outProfsNewHostCpIdx = 0;
    int outProfsMoveCpIdx =0;
    int tempProfsCpIdx =  0;

    int arbiter = 0;

    if (NamingUtils.debug) {
       System.out.println ("In the NamingContextImpl randomizeProfile method");
    }

    if (inProfs.length == 1) {
        obj._autoFailover = false;
        return;
    }
    Random rnd =  new Random();
    arbiter = rnd.nextInt();

    // profiles of a randomly chosen host go first, then those of a second random host
    int i = (((arbiter/5437) % 7329) + 10000) % inProfs.length;
    String host1 = inProfs[i].getHost();
    // Scanning from i and wrapping round to the start keeps the host's profiles, and the others,
    // in rotated order.
    for (int j=i; j<inProfs.length; j++) {
        if (inProfs[j].getHost().equals(host1)) {
            outProfs[outProfsCpIdx++] = inProfs[j];
        }
        else {
            tempProfs[tempProfsCpIdx++] = inProfs[j];
        }
     }
     for (int j=0; j<i; j++) {
        if (inProfs[j].getHost().equals(host1)) {
            outProfs[outProfsCpIdx++] = inProfs[j];
        }
        else {
            tempProfs[tempProfsCpIdx++] = inProfs[j];
        }
     }
     // Every profile is on one host, so there is nothing more to reorder.
     if (outProfsCpIdx == inProfs.length) {
         obj._profiles =  outProfs;
         return;
     }

    arbiter = rnd.nextInt();
    i = (((arbiter/5437) % 7329) + 10000) % tempProfsCpIdx;
    String host2 = tempProfs[i].getHost();
    for (int k=0; k<tempProfsCpIdx; k++) {
        if (tempProfs[k].getHost().equals(host2)) {
            outProfsNewHost[outProfsNewHostCpIdx++] = tempProfs[k];
        }
        else 
            outProfsToBeMoved[outProfsMoveCpIdx++] = tempProfs[k];
    }
    for (int k=0; k < outProfsNewHostCpIdx; k++) {
         outProfs[outProfsCpIdx++] = outProfsNewHost[k]; 
    }
    
    for (int other = 0; other < outProfsMoveCpIdx; other++) {
        outProfs[outProfsCpIdx++] = outProfsToBeMoved[other];
    }
    obj._profiles =  outProfs;
}

// heartbeat based failover

  public void setupHeartbeat(String endpointConn, String[] endpoints) {

    String nameServer = NamingProperties.getServerProperty("com.sybase.jaguar.server.CosNaming.nameserver");
    String address =  null;
    if (nameServer != null && (!nameServer.equals("false"))) {
      if (NamingUtils.debug) {
         System.out.print("***** setupHeartbeat() for  ");
      }

      // construct the URL
      address = endpointConn + "/";
      if (NamingUtils.debug) {
          System.out.print(address + ",");
      }
      // check in the hashtable
      NamingContext nsCosNaming  = (NamingContext) _heartBeatConnections.get(address);
      if (nsCosNaming == null) {
         Properties orbProperties = new Properties();
         orbProperties.put("org.omg.CORBA.ORBClass",
                           "com.sybase.CORBA.ORB");
         orbProperties.put("com.sybase.CORBA.NameServiceURL", address);
	     org.omg.CORBA.ORB tempOrb = org.omg.CORBA.ORB.init((String []) null, orbProperties);
            
         try {
	        org.omg.CORBA.Object obj = tempOrb.resolve_initial_references("NameService");

	        nsCosNaming = NamingContextHelper.narrow(obj);
                 obj = null;
                 tempOrb = null;
	     }  
	     catch (Exception e) {
             System.out.println("***** Exception while connecting to " + address + ":" + e.toString());

	     }
                if (nsCosNaming != null) {
                  // Locks are taken in the order _heartBeatConnections, then _downEndpoints.
                  synchronized (_heartBeatConnections) {
                    synchronized (_downEndpoints) {
                         _listenerTable.put(address, endpoints);
                        _heartBeatConnections.put(address,nsCosNaming);
                    }
                  }
    	    }
    	  }
        	
         if (NamingUtils.debug) {
            System.out.println ("Done Setting up heartbeat");
         }
      } // heartbeat
  }

  /**
   * Returns a shallow copy, so callers can enumerate it without holding a lock.
   */
  public static Object getConnections () {
      return _heartBeatConnections.clone(); 
  }

  /**
   * Marks as down every endpoint that the server at this address registered. _listenerTable is
   * filled together with the connection the HeartBeat probes, so every probed address has an
   * entry.
   */
  private void addToFailedEndpoints(String endpoint) {
          if (NamingUtils.debug) {
             System.err.println ("addToFailedEndpoints");
             System.err.println ("HeartBeat Failure: Endpoint" + endpoint);
          }
          synchronized (_downEndpoints) {
             String[] profile = (String[])_listenerTable.get(endpoint);
             for (int i=0; i < profile.length; i++) {
                  _downEndpoints.addElement(profile[i]);
                  if (NamingUtils.debug) {
                     System.err.println("Profiles removed:" + profile[i]);
                  }
             }
          }
  }

  String extractEndpoint (String connection) {
       return connection.substring (connection.indexOf("//") + 2, connection.length()-1);
  }

  /**
   * True when the address's host:port is in _downEndpoints.
   */
  private boolean inFailedEndpoints(String endpoint) {
      boolean retCode = false;
         endpoint = extractEndpoint(endpoint); 
         
         synchronized (_downEndpoints) {
            retCode =  _downEndpoints.contains(endpoint);
         } 
         return retCode;
  }

  /**
   * removeElement drops one occurrence of each endpoint the server registered.
   */
  private void removeEndpoints(String endpoint) {
        synchronized (_downEndpoints) {
              String[] profile = (String[]) _listenerTable.get(endpoint);
              for (int i=0; i < profile.length; i++) {
                _downEndpoints.removeElement (profile[i]);
              }
              profile = null;
        }
   }

  /**
   * Sends registerServer:<url>|ep1|ep2 to the remote context's control interface; on a server
   * running this class, that leads to setupHeartbeat. A COMM_FAILURE propagates to the caller,
   * which is what makes refresh retry.
   */
  public void registerListeners(NamingContext context) throws COMM_FAILURE {
          if (NamingUtils.debug) {
                  System.err.println ("registerListeners()");
          }
          String eps= endpointsToString(getEndpoints());
          String url = getServerURL();
          ControlServiceOperations ctrlService =  (ControlServiceOperations)ControlServiceHelper.narrow(context);
          if (NamingUtils.debug) {
             System.err.println ("eps: " + eps + " url: " + url);
          }
          ctrlService.control("registerServer:" + url + "|" + eps);
  }
  

    /**
     * For each server in the comma-separated list, opens its NameService with the bind password
     * appended and sends rebindToServer with this server's URL, so that server registers with this
     * name server again. Every failure is silent unless debugging is on. The receiver acts only
     * when the URL matches one it was configured with.
     */
    public void remoteServersRefresh(String nsList) {
           if (NamingUtils.debug) {
                  System.err.println ("remoteServersRefresh()");
	   }
	    if ((nsList == null) ||
		(nsList.equals(""))) {
	    return; 
	    }
           
	    StringTokenizer st = new StringTokenizer(nsList,",");
	    while (st.hasMoreTokens()) {
		String server = st.nextToken() + "/";
		String tmp = server + "\t" + NamingProperties.getBindPassword();
                if (NamingUtils.debug) {
                  System.err.println ("Calling refresh on: " + server);
                }

                  Properties orbProperties = new Properties();
                  orbProperties.put("org.omg.CORBA.ORBClass",
                               "com.sybase.CORBA.ORB");
                  orbProperties.put("com.sybase.CORBA.NameServiceURL", tmp);
                  org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init((String []) null, orbProperties);
	          org.omg.CORBA.Object obj = null;
                  NamingContext nsCosNaming = null;    
                  try {
                      obj = orb.resolve_initial_references("NameService");
                      nsCosNaming = NamingContextHelper.narrow(obj);
                      orb = null;
                      obj = null;
                      ControlServiceOperations ctrlService  = (ControlServiceOperations)ControlServiceHelper.narrow(nsCosNaming);
                      ctrlService.control ("rebindToServer:" + getServerURL());
                  } catch (Exception ex) {
                    if (NamingUtils.debug) {
                        ex.printStackTrace();
                        System.out.println(ex.getMessage());
                    }
                } 
                obj = null;
                nsCosNaming = null;
                orb = null;
                orbProperties = null;
             
	     } // while

	} // remoteServersRefresh

        /**
         * Returns the value of the named QOP property through QOP.intValue, with the last match
         * winning, or -1 when the property is absent.
         */
        static int getJagQOP (Property[] props, String qopName) {
           int retQOP = -1;
          for (int i=0; i<props.length; i++) {
              if (props[i].name.equals(qopName)) {
                 retQOP = QOP.intValue (props[i].value);
               }
          }
          return retQOP;
        }
    /**
     * The first property named com.sybase.jaguar.component.auto.failover decides: exactly true
     * enables failover. An absent property or null props mean off.
     */
    private boolean isAutoFailover (Property[] props) {
        if (props == null) 
          return false;
        
        for (int i=0; i<props.length; i++) {
          if (props[i].name.equals("com.sybase.jaguar.component.auto.failover")) {
              if (props[i].value.equals("true"))
                  return true;
              else
                  return false;
           }
         }
        return false;
    }
}
