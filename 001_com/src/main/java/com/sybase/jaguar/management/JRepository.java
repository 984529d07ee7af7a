/*
 * Holds an in-memory model of an application server's configuration and repository. Servers, HTTP
 * configurations, connection caches, registered procedures and roles are read from configuration
 * sections once, at construction. Packages, clusters, applications, web applications, servlets and
 * listener and security profiles are fetched from the remote repository proxy on first access, and
 * each kind is kept in a Hashtable by name plus a Vector in load order. Constructors set up the
 * ORB and session where they need one, then open a JConfigFile and run _init over its sections.
 * Entities are built with a reference to this object, and the protected add, remove and
 * dirty-object methods give them a way back into these caches and into the list that save writes.
 * The manager, session and security component are shared process-wide through ConnectionContext.
 */
package com.sybase.jaguar.management;

import SessionManager.Manager;
import SessionManager.ManagerHelper;
import SessionManager.Session;

import SybCert.LABELSHolder;
import SybCert.NAMESHolder;
import SybCert.SCLPROFILESHolder;
import SybCert.SybCertInterface;
import SybCert.SybCertInterfaceHelper;

import com.sybase.CORBA.iiop.Driver;
import com.sybase.jaguar.Admin.SAFadm.SAFadm;
import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.config.JConfigFile;
import com.sybase.jaguar.config.JConfigFileFactory;
import com.sybase.jaguar.config.JEntry;
import com.sybase.jaguar.config.JSection;
import com.sybase.jaguar.system.Management;
import com.sybase.jaguar.system.ManagementHelper;
import com.sybase.jaguar.system.Monitoring;
import com.sybase.jaguar.system.MonitoringHelper;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.system.RepositoryHelper;
import com.sybase.jaguar.util.JException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;

public class JRepository {
	private JConfigFile  _config;
	/**
	 * Section enumeration produced by the constructor. _init consumes it once, so it is exhausted
	 * afterwards, and refreshServers asks _config for a fresh one.
	 */
	private Enumeration  _sections;
	private JDefaults _defaults;
	/**
	 * Servers by name, filled from configuration sections. Unlike the lazily loaded caches below,
	 * it starts non-null, and _serversVector holds the same servers in load order.
	 */
	private Hashtable _servers = new Hashtable();
	/**
	 * Lazily loaded caches: null means not yet fetched from the repository. Each refresh method
	 * sets a map and its Vector back to null together, so the next access refetches both.
	 */
	private Hashtable _packages;
	private Hashtable _clusters;
	private Hashtable _listenerProfiles;
	private Hashtable _apps;
	private Hashtable _webapps;
	private Hashtable _agents;
	private Hashtable _allSecurityProfiles;
	private Hashtable _servlets;
	private Vector _clustersVector;
	private Vector _packagesVector;
	private Vector _allSecurityProfilesVector;
	private Vector _servletsVector;
	private Vector _serversVector = new Vector();
	private Vector _listenerProfilesVector = new Vector();
	private Vector _appsVector = new Vector();
	private Vector _webappsVector = new Vector();
	private Vector _agentsVector = new Vector();
	private Hashtable _httpconfigs = new Hashtable();
	private Hashtable _conncaches = new Hashtable();
	private Hashtable _regprocedures = new Hashtable();
	private Hashtable _methods = new Hashtable();
	private Hashtable _parameters = new Hashtable();
	/**
	 * Profile names returned by the security component, fetched once by
	 * getSecurityCharacteristics. _sclProfileInfo maps each of these names to its description.
	 */
	private String[] listOfProfiles;
	private Hashtable _sclProfileInfo;
	/**
	 * Rebuilt on each getCertLabels call, with keys l1, l2 and so on, in label order.
	 */
	private Hashtable _certLabels = new Hashtable();
	private Hashtable _roles = new Hashtable();
	/**
	 * Proxy over the remote repository. It stays null for the constructors that never resolve a
	 * repository object.
	 */
	private RepositoryProxy _jr;
	private Management _jm;
	private Monitoring _jmr;
	private ORB _orb;
	private SybCertInterface _js;
	private com.sybase.jaguar.servlet.ServletService _jservlet;
	private int _tokenCtx;
	/**
	 * Entities with unsaved changes, keyed by the entity itself, so adding one twice keeps a
	 * single entry. save walks these after writing the configuration file.
	 */
	private Hashtable dirtyObjects = new Hashtable();

	//
	// variables related to roles refreshing
	//
	private boolean _loaded=false;
	/**
	 * Set only by initJRepository, which also stores the credentials, host, port and mode below.
	 * refreshRoles refuses to run without it, because it needs those values to open a second
	 * configuration.
	 */
	private boolean _initJRepository=false;
	private String _username;
	private String _password;
	private String _host;
	private String _port;
	private String _mode;

	/**
	 * The type selects the configuration kind passed to the factory: STUB gives 3, REMOTE 2 and
	 * LOCAL 4, and any other string throws. The ORB and the repository proxy are set up before the
	 * arguments are checked, so an invalid type or mode still initializes the ORB.
	 */
	public JRepository(String mode, String type)
	throws JException {
		this.initializeORB();
		Repository rep = RepositoryHelper.narrow(_orb.string_to_object("Jaguar/Repository"));
		_jr = new RepositoryProxy(rep);
		int itype = 999;
		if (type.equals("STUB")) 
			itype = 3;
		else if (type.equals("REMOTE")) 
			itype = 2;
		else if (type.equals("LOCAL"))
			itype = 4;
		else
			throw new JException("invalid type");
		// Only read-only r and read-write rw are accepted. The sections are loaded into the caches
		// right away by _init.
		if (mode.equals("r") || mode.equals("rw")) {
			_config = JConfigFileFactory.CreateConfigFile(mode, itype);
			_sections = _config.getSections();
			_init();
		}
		else {
			throw new JException("invalid mode");
		}
	}


	/**
	 * Opens a session through openJaguarRepository with fixed credentials, then opens the
	 * configuration over the same host and port. A null hostname or mode throws. A null port is
	 * passed on as null, while a non-numeric port throws invalid port.
	 */
	public JRepository(String hostname, String port, String mode)
	throws JException {
		if (hostname == null) {
			throw new JException("invalid hostname");
		}
		if (mode == null)  {
			throw new JException("invalid mode");
		}
		if ( port != null) {
			try {
				// Parsed only to validate it; the port stays a string for the object URL and the
				// factory.
				Integer.parseInt(port);
			}
			catch (NumberFormatException nfe) {
				throw new JException("invalid port");
			}
		}
		this.initializeORB();
		this.openJaguarRepository("jagadmin","",hostname,port);
		if (mode.equals("r") || mode.equals("rw")) {
			_config = JConfigFileFactory.CreateConfigFile(hostname, port,mode);
			_sections = _config.getSections();
			_init();
		}
		else {
			throw new JException("invalid mode");
		}
	}

	/**
	 * With isHttp, the ORB's global proxy is pointed at the target host and port; otherwise any
	 * proxy left by an earlier instance is cleared to null and 0. These are static calls on the
	 * ORB class, so they reach beyond this instance. The order is proxy, then ORB, then session,
	 * then configuration, then _init.
	 */
	public JRepository(
	String user,
	String password,
	String hostname,
	String port,
	boolean isHttp,
	String mode) 
	throws JException {
		if (isHttp) {
			com.sybase.CORBA.ORB.setGlobalProxyHost(hostname);
			com.sybase.CORBA.ORB.setGlobalProxyPort(Integer.parseInt(port));
		}
		else {
			com.sybase.CORBA.ORB.setGlobalProxyHost(null);
			com.sybase.CORBA.ORB.setGlobalProxyPort(0);
		}
		this.initializeORB();
		// A null password becomes empty both for the session and for the credentials that
		// initJRepository stores.
		if (password == null) 
			password = "";
		this.openJaguarRepository(user,password,hostname,port);
		this.initJRepository(user,password,hostname,port,mode);
		_init();
	}

	/**
	 * Same as the six-argument form without HTTP tunnelling, so any global proxy is cleared.
	 */
	public JRepository(
	String user,
	String password,
	String hostname,
	String port,
	String mode) 
	throws JException {
		this(user, password, hostname, port, false, mode);
	}

	/**
	 * Accepts only the LOCAL type (4) and passes host on to the factory; STUB and REMOTE are
	 * rejected like unknown strings. No ORB or repository proxy is created, so _jr stays null and
	 * getJaguarRepository returns null.
	 */
	public JRepository(
	String mode,
	String type,
	String host,
	String instanceId )
	throws JException {
		int itype = 999;
		if (type.equals("STUB")) {
			throw new JException("invalid type");
		}
		else if (type.equals("REMOTE")) {
			throw new JException("invalid type");
		}
		else if (type.equals("LOCAL")) {
			itype = 4;
		}
		else {
			throw new JException("invalid type");
		}
		if (mode.equals("r") || mode.equals("rw")) {
			_config = JConfigFileFactory.CreateConfigFile(mode, itype, host);
			_sections = _config.getSections();
			_init();
		}
		else {
			throw new JException("invalid mode");
		}
	}

	/**
	 * Builds the configuration from an administration object. No ORB connection is opened, so _jr,
	 * _jm and _jmr stay null.
	 */
	public JRepository(SAFadm fadm_)
	throws JException {
		_config = JConfigFileFactory.CreateConfigFile(fadm_);
		_sections = _config.getSections();
		_init();
	}

	/**
	 * Like the previous constructor, but it also initializes the ORB and resolves the repository
	 * object by name before loading the configuration.
	 */
	public JRepository(
	String hostname,
	SAFadm fadm_)
	throws JException {
		this.initializeORB();
		Repository rep = RepositoryHelper.narrow(_orb.string_to_object("Jaguar/Repository"));
		_jr = new RepositoryProxy(rep);
		_config = JConfigFileFactory.CreateConfigFile(fadm_);
		_sections = _config.getSections();
		_init();
	}

	/**
	 * Validates the connection arguments and opens the configuration. On success it stores them,
	 * so refreshRoles can later reopen an identical configuration. A null user, hostname or mode
	 * throws, and a null password becomes empty. A null port is allowed, but a non-numeric one
	 * throws. Running _init is left to the caller.
	 */
	private void initJRepository(String user, String password, String hostname,
		String port, String mode) throws JException {
		if (user == null) {
			throw new JException("invalid username");
		}
		if (password == null) 
			password = "";
		if (hostname == null) {
			throw new JException("invalid hostname");
		}
		if (mode == null)  {
			throw new JException("invalid mode");
		}
		if ( port != null) {
			try {
				Integer.parseInt(port);
			}
			catch (NumberFormatException nfe) {
				throw new JException("invalid port");
			}
		}
		if (mode.equals("r") || mode.equals("rw")) {
			_config = JConfigFileFactory.CreateConfigFile(user, password, hostname,port,mode);
			_username = user;
			_password = password;
			_host = hostname;
			_port = port;
			_mode = mode;
			_initJRepository =true;
			_sections = _config.getSections();
		}
		else {
			throw new JException("invalid mode");
		}
	}

	/**
	 * Sorts each section into the matching cache. The check for the name global runs first, so a
	 * section named global becomes the defaults whatever its type. Other sections go by type: a
	 * Server also enters the ordered vector, while HTTP Configuration, Connection Cache,
	 * Registered Procedure and Role go only into maps. Any other type is ignored. A repeated name
	 * replaces the earlier map entry, but a repeated server appears twice in the vector.
	 */
	private void _init() throws JException {
		while (_sections.hasMoreElements()) {
			JSection section = (JSection)_sections.nextElement();
			if (section.getName().equals("global")) {
				_defaults = new JDefaults(section, this);
			}
			else if (section.getType().equals("Server")){
				JServer server = new JServer(section, this);
				_servers.put(server.getName(),server);
				_serversVector.addElement(server);
			}
			else if (section.getType().equals("HTTP Configuration")) {
				JHTTPConfiguration httpcon = new JHTTPConfiguration(section, this);
				_httpconfigs.put(httpcon.getName(),httpcon);
			}
			else if (section.getType().equals("Connection Cache")) {
				JConnectionCache conncache = new JConnectionCache(section, this);
				_conncaches.put(conncache.getName(),conncache);
			}
			else if (section.getType().equals("Registered Procedure")) {
				JRegisteredProcedure regproc = new JRegisteredProcedure(section, this);
				_regprocedures.put(regproc.getName(),regproc);
			}
			else if (section.getType().equals("Role")) {
				JRole role = new JRole(section, this);
				_roles.put(role.getName(),role);
			}
		}
	}

	protected JConfigFile getConfigFile() {
		return _config;
	}

	/**
	 * Writes in a fixed order: saveIDL(false), the configuration file, each dirty entity, then
	 * saveIDL(true). An UpdateError from the proxy becomes a JException carrying its reason. If
	 * the configuration save or an entity save throws a JException, the closing saveIDL(true) does
	 * not run.
	 */
	public void save() throws JException {
		try {
			_jr.saveIDL(false);
			_config.save();
			Enumeration e = getDirtyObjects();
			while (e.hasMoreElements()) {
				((JEntity)e.nextElement()).save();
			}
			_jr.saveIDL(true);
		}
		catch (com.sybase.jaguar.system.UpdateError error) {
			throw new JException(error.reason);
		}
	}

	/**
	 * Writes only the configuration file, without the saveIDL calls or the dirty entities.
	 */
	public void saveConfig() throws JException {
		_config.save();
	}

	public void close() throws JException {
		_config.close();
	}

	protected void addGlobal(JDefaults defaults) {
		_defaults = defaults;
	}

	public JDefaults getGlobal() {
		return _defaults;
	}

	/**
	 * Delegates to the repository proxy. An UpdateError keeps its reason; any other exception is
	 * rewrapped with only its message.
	 */
	public void copy(String type, String source, String newName)
	throws JException {
		try {
			_jr.copy(type,source,newName);
		}
		catch (com.sybase.jaguar.system.UpdateError error) {
			throw new JException(error.reason);
		}
		catch (Exception e) {
			throw new JException(e.getMessage());
		}
	}

	public void move(String type, String source, String newName)
	throws JException {
		try {
			_jr.move(type,source,newName);
		}
		catch (com.sybase.jaguar.system.UpdateError error) {
			throw new JException(error.reason);
		}
		catch (Exception e) {
			throw new JException(e.getMessage());
		}
	}
	//
	// Server methods
	//
	private Hashtable servers() {
		if (_servers == null) {
			_servers = new Hashtable();
			try {
				String names[][] = _jr.items("Server","");
				for (int i=0; i<names.length; i++) {
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return _servers;
	}
	//
	// Package methods
	//
	private Hashtable packages() {
		return packages(false);
	}
	//
	// refresh the Hashtable of Packages from the 
	// persistent storage 
	//
	public void refreshPackages() {
		packages(true);
		return;
	}
	/**
	 * Builds the package cache on first use or after a refresh. Each item row from the proxy is
	 * read with index 1 as the name and index 2 as the second constructor argument. The getPackage
	 * check re-enters packages(), which now finds _packages non-null and returns the map under
	 * construction, so it neither refetches nor recurses further. The new JPackage is not kept
	 * here, so the cache gains an entry only if its constructor calls addPackage. A failed fetch
	 * is printed, and the partly filled cache stays until the next refresh.
	 */
	private Hashtable packages(boolean refresh) {
		//
		// if refresh is true, clear existing
		// content of cached packages.
		//
		if(refresh) {
			// Both fields must be cleared together, because getPackages reads the vector directly
			// after calling packages().
			_packages = null;
			_packagesVector = null;
		}
		if (_packages == null) {
			_packages = new Hashtable();
			_packagesVector = new Vector();

			try {
				String names[][] = _jr.items("Package","");
				for (int i=0; i<names.length; i++) {
					if (getPackage(names[i][1]) == null)
					new JPackage(names[i][1], names[i][2], _jr.getRepository(), this);
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return _packages;
	}

	/**
	 * Re-reads Server sections from the configuration. A server already cached keeps its object
	 * and takes the new values through copyFrom, so references held elsewhere stay valid. A new
	 * name is added to the map and the vector. Servers no longer in the configuration stay cached.
	 * A JException is printed and ends the pass.
	 */
	public void refreshServers() {
		try {
		Enumeration sections = _config.getSections();
		while(sections.hasMoreElements()) {
	                JSection section = (JSection)sections.nextElement();
                	if (section.getType().equals("Server")){
				JServer server = new JServer(section, this);
				JServer origserver = (JServer)_servers.get(server.getName());
				if(origserver != null) {
					origserver.copyFrom(server);
				}else {
					_servers.put(server.getName(),server);
					_serversVector.addElement(server);
				}
			}
		}
		}catch ( JException jex) {
			System.out.println("Exception refreshing Servers "+jex);
		}
	}

	public void refreshModules() {
	}

	//
	// Listener Profiles
	//

	private Hashtable listenerProfiles() {
		// Loads Listener items from the proxy on first use, using the same row layout as packages.
		// No method resets this map or _listenerProfilesVector, so both keep their contents for
		// the life of this object.
		if (_listenerProfiles == null) {
			_listenerProfiles = new Hashtable();
			try {
				String names[][] = _jr.items("Listener","");
				for (int i=0; i<names.length; i++) {
					new JListenerProfile(names[i][1], names[i][2], _jr.getRepository(), this);
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return _listenerProfiles;
	}

	/**
	 * Loads Security items on first use; refreshProfiles nulls both fields to force a reload.
	 * Callers that read _allSecurityProfilesVector must call this first, because the vector is
	 * null until it runs.
	 */
	private Hashtable allSecurityProfiles() {
		if (_allSecurityProfiles == null) {
			_allSecurityProfiles = new Hashtable();
			_allSecurityProfilesVector = new Vector();
			try {
				String names[][] = _jr.items("Security","");
				for (int i=0; i<names.length; i++) {
					new JSecurity(names[i][1], names[i][2], _jr.getRepository(), this);
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return _allSecurityProfiles;
	}

	//
	// Cluster methods
	//

	private Hashtable clusters() {
		return clusters(false);
	}
	
	public void refreshClusters() {
		clusters(true);
		return;
	}

	/**
	 * Same lazy load and refresh scheme as packages(refresh), for Cluster items. The getCluster
	 * call inside the loop sees the map that is being built.
	 */
	private Hashtable clusters(boolean refresh) {
		//
		// if refresh is true, clear existing
		// content of cached clusters.
		//
		if(refresh) { 
			_clusters = null;
			_clustersVector = null;
		}
		if (_clusters == null) {
			_clusters = new Hashtable();
			_clustersVector = new Vector();
			try {
				String names[][] = _jr.items("Cluster","");
				for (int i=0; i<names.length; i++) {
					if (getCluster(names[i][1]) == null) 
					new JCluster(names[i][1], names[i][2], _jr.getRepository(), this);
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return _clusters;
	}

	public JCluster getCluster(String name) {
		return (JCluster)clusters().get(name);
	}

	/**
	 * Calls clusters() only so that the cache and its vector are loaded before the vector is read.
	 */
	public Enumeration getClusters() {
		clusters();
		return _clustersVector.elements();
	}

	public Enumeration getAllClusters() {
		return getClusters();
	}

	/**
	 * Adds a cluster under its entity name. A null cluster or null name is ignored without error,
	 * and a name already cached throws DuplicateElementException. Going through clusters() loads
	 * the cache before the check, so the check also covers clusters already in the repository.
	 */
	protected void addCluster(JCluster c) throws DuplicateElementException {
		if (c != null) {
			String entityName = c.getEntityName();
			if (entityName != null) {
				if (clusters().containsKey(entityName)) {
					throw new DuplicateElementException();
				}
				else {
					clusters().put(entityName, c);
					_clustersVector.addElement(c);
				}
			}
		}
	}

	/**
	 * Removes the cluster from both caches before calling removeEntity, so the caches no longer
	 * list it even if removeEntity throws. A null cluster throws.
	 */
	public void deleteCluster(JCluster c) throws JException {
		if ( c == null ) throw new JException("the cluster can't be null");
		String clusterEntityName = c.getEntityName();
		clusters().remove(clusterEntityName);
		_clustersVector.removeElement(c);
		c.removeEntity();
	}

	/**
	 * Registers a server by name without a duplicate check. A repeated name replaces the map
	 * entry, while the vector gains a second element. A null server or name is ignored.
	 */
	protected void addServer(JServer s) {
		if ( s != null ) {
			if ( s.getName() != null ) {
				_servers.put(s.getName(),s);
				_serversVector.addElement(s);
			}
		}
	}

	public JServer getServer(String server) {
		return (JServer)servers().get(server);
	}

	/**
	 * Looks up the server that the configuration reports as connected. It returns null when that
	 * name is null, is not in _servers, or the lookup throws.
	 */
	public JServer getConnectedServer() {
        	try {
			String currentServerName = _config.getConnectedServerName();
			if ( currentServerName != null ) return (JServer)_servers.get(currentServerName);
        	} catch ( JException e ) {}
		return null;
	}

	public Enumeration getServers() {
		return _serversVector.elements();
	}

	/**
	 * Removal runs in this order: caches, the Server section, an immediate configuration save,
	 * removeEntity, then the HTTP Configuration section of the same name. Because the save comes
	 * before removeHTTPConfiguration, that second section deletion reaches disk only on a later
	 * save.
	 */
	public void removeServer(JServer s) throws JException {
		if ( s == null ) throw new JException("the server can't be null");
		String serverName = s.getName();
		_servers.remove(serverName);
		_serversVector.removeElement(s);
		_config.deleteSection(serverName,"Server");
		_config.save();
		s.removeEntity();

		removeHTTPConfiguration(serverName);
	}

	/**
	 * Does the same cache and section removal as removeServer, but without saving the
	 * configuration or calling removeEntity. The changes reach disk only on a later save or
	 * saveConfig.
	 */
	public void removeServerFromImplRepos(JServer s) throws JException {
		if ( s == null ) throw new JException("the server can't be null");
		String serverName = s.getName();
		_servers.remove(serverName);
		_serversVector.removeElement(s);
		_config.deleteSection(serverName,"Server");
		removeHTTPConfiguration(serverName);
	}

	//
	// Module Management methods
	//

	public Enumeration getModules() throws JException {
		// Builds a fresh vector on each call by asking the proxy for Module items and creating a
		// new JModule per row. Unlike packages, index 2 of the row is used as the module name.
		// Nothing is cached, and a failure is printed, returning the modules gathered so far.
		Vector moduleVector = new Vector();
		try {
			String names[][] = _jr.items("Module","");
			for (int i=0; i<names.length; i++) {
				JModule module = getModule(names[i][2]);
				moduleVector.addElement(module);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return moduleVector.elements();
	}

	/**
	 * Creates a new JModule on each call, so two calls with the same name return different
	 * objects.
	 */
	public JModule getModule(String name) throws JException {
		JModule module = new JModule(this, name);
		return module;
	}

	public void removeModule(JModule module) throws JException {
		if (module == null) {
			throw new JException("the module can't be null");
		}
		String moduleName = module.getFullName();
		module.removeEntity();
	}

	//
	// Package methods
	//

	protected void addPackage(JPackage jp) throws DuplicateElementException {
		// Follows the same rules as addCluster, keyed by getName rather than by the entity name.
		if (jp != null) {
			String name = jp.getName();
			if (name != null) {
				if (packages().containsKey(name)) {
					throw new DuplicateElementException();
				}
				else {
					packages().put(name, jp);
					_packagesVector.addElement(jp);
				}
			}
		}
	}

	public JPackage getPackage(String name) {
		return (JPackage)packages().get(name);
	}

	public JWebApplication getWebApplication(String name) {
		return (JWebApplication)webApps().get(name);
	}

	public Enumeration getPackages() {
		packages();
		return _packagesVector.elements();
	}

	public Enumeration getAllPackages() {
		return getPackages();
	}

	public Enumeration getAllWebApps() {
		return getWebApps();
	}

	/**
	 * Returns the packages that no application lists by name. Both caches are loaded first,
	 * because the loops read the vectors directly. Each package is compared against every name of
	 * every application, stopping at the first match. Example: application A lists p1 and B lists
	 * p3; with packages p1, p2 and p3 the result is just p2.
	 */
	public Enumeration getRootPackages() {
		packages();
		applications();
		Vector allPackages = new Vector();
		for ( int s = 0 ; s < _packagesVector.size() ; s++ ) {
			JPackage jp =(JPackage) _packagesVector.elementAt(s);
			boolean isPackageInApplication = false;
			for ( int t = 0 ; t < _appsVector.size() ; t++ ) {
				JApplication ja = (JApplication)_appsVector.elementAt(t);
				Enumeration packageNames = ja.getPackageNames();
				while ( packageNames.hasMoreElements()) {
					String packageName = (String)packageNames.nextElement();
					if ( jp.getName().equals(packageName)) {
						isPackageInApplication = true;
						break;
					}
				}
				if ( isPackageInApplication == true ) break;
			}
			if ( isPackageInApplication == false ) {
				allPackages.addElement(jp);
			}
		}
		return allPackages.elements();
	}

	/**
	 * Narrows getRootPackages further by dropping packages that report themselves internal.
	 */
	public Enumeration getRootUserPackages() {
		Vector allPackages = new Vector();
		Enumeration packages = getRootPackages();
		while(packages.hasMoreElements()) {
			JPackage jp  = (JPackage)packages.nextElement();
			if(!jp.isInternalPackage()) allPackages.addElement(jp);
		}
		return allPackages.elements();
	}

	/**
	 * Same scheme as getRootPackages, for web applications matched against each application's web
	 * app names.
	 */
	public Enumeration getRootWebApplications() {
		webApps();
		applications();
		Vector allWebApplications = new Vector();
		for ( int s = 0 ; s < _webappsVector.size() ; s++ ) {
			JWebApplication jw =(JWebApplication) _webappsVector.elementAt(s);
			boolean isWebAppInApplication = false;
			for ( int t = 0 ; t < _appsVector.size() ; t++ ) {
				JApplication ja = (JApplication)_appsVector.elementAt(t);
				Enumeration names = ja.getWebAppNames();
				while ( names.hasMoreElements()) {
					String name = (String)names.nextElement();
					if ( jw.getName().equals(name)) {
						isWebAppInApplication = true;
						break;
					}
				}
				if ( isWebAppInApplication == true ) break;
			}
			if ( isWebAppInApplication == false ) {
				allWebApplications.addElement(jw);
			}
		}
		return allWebApplications.elements();
	}

	/**
	 * Detaches the package before dropping it: each of its components is removed, then it leaves
	 * its application and every server that holds it. The vector entry is found by entity name
	 * rather than by identity, and only the first match is removed. removeEntity runs last.
	 */
	public void removePackage(JPackage p) throws JException {
		if ( p == null ) throw new JException("the package can't be null");
		String packageEntityName = p.getEntityName();
		Enumeration components = p.getComponents();
		if ( components != null ) {
			while(components.hasMoreElements()) {
				JComponent component = (JComponent)components.nextElement();
				p.removeComponent(component);
			}
		}
		JApplication ja = p.getApplication();
		if ( ja != null ) {
			ja.removePackage(p);
		}
		Enumeration servers = p.getServers();
		while(servers.hasMoreElements()) {
			JServer server = (JServer)servers.nextElement();
			server.removePackage(p);
		}
		packages().remove(packageEntityName);
		for ( int s = 0 ; s < _packagesVector.size() ; s++ ) {
			JPackage pp = (JPackage)_packagesVector.elementAt(s);
			String entityName = pp.getEntityName();
			if ( entityName.equals(packageEntityName)) {
				_packagesVector.removeElement(pp);
				break;
			}
		}
		p.removeEntity();
	}

	//
	// Component methods
	//

	protected void addComponent(JComponent c) throws DuplicateElementException {
	}

	public JComponent getComponent(String name) {
		return null;
	}

	public Enumeration getAllComponents() {
		Vector allComponents = new Vector();
		return allComponents.elements();
	}

	public Enumeration getComponents() {
		Vector allComponents = new Vector();
		return allComponents.elements();
	}

	public void removeComponent(JComponent c) throws JException {
	}

	protected void addHTTPConfiguration(JHTTPConfiguration h) {
		if ( h != null ) {
			if ( h.getName() != null ) {
				_httpconfigs.put(h.getName(),h);
			}
		}
	}

	protected JHTTPConfiguration getHTTPConfiguration(String name) {
		return (JHTTPConfiguration)_httpconfigs.get(name);
	}

	/**
	 * The section is deleted only when the name is cached, so a name unknown to _httpconfigs
	 * leaves the configuration untouched. The deletion is not saved here.
	 */
	protected void removeHTTPConfiguration(String name) {
		if ( _httpconfigs.containsKey(name)) {
			_httpconfigs.remove(name);
			_config.deleteSection(name,"HTTP Configuration");
		}
	}

	protected void addConnectionCache(JConnectionCache c) {
		if ( c != null ) {
			if ( c.getName() != null ) {
				_conncaches.put(c.getName(),c);
			}
		}
	}

	public JConnectionCache getConnectionCache(String name) {
		return (JConnectionCache)_conncaches.get(name);
	}

	public Enumeration getConnectionCaches() {
		return _conncaches.elements();
	}

	/**
	 * Drops the cache entry and its section, then unlinks the cache from each server that reports
	 * using it. The configuration is not saved here.
	 */
	public void removeConnectionCache(JConnectionCache c) throws JException {
		if ( c == null ) throw new JException("the connection cache can't be null");
		String connCacheName = c.getName();
		_conncaches.remove(connCacheName);
		_config.deleteSection(connCacheName,"Connection Cache");

		Enumeration servers = c.getServers();
		while(servers.hasMoreElements()) {
			JServer server = (JServer)servers.nextElement();
			server.removeConnectionCache(c);
		}
	}

	/**
	 * Always throws Error; interfaces are reached through modules instead, as getInterface does.
	 */
	protected void addInterface(JInterface i) {
		throw new Error("JRepository.addInterface: OBSOLETE");
	}

	/**
	 * Resolves an interface through its module: the prefix from JIDLEntity.getPrefix names a new
	 * JModule, which then looks up the full name. A JException is printed and the method returns
	 * null.
	 */
	public JInterface getInterface(String name) {
		try {
			String prefix = JIDLEntity.getPrefix(name);
			return getModule(prefix).getInterface(name);
		}
		catch (JException e) {
			e.printStackTrace();
		}
		return null;
	}

	protected Enumeration getInterfaces() {
		throw new Error("JRepository.getInterfaces: OBSOLETE");
	}

	protected void removeInterface(JInterface i) {
		throw new Error("JRepository.removeInterface: OBSOLETE");
	}

	/**
	 * Methods and parameters are keyed by full name. A null object or name is ignored, and a
	 * repeated name replaces the earlier entry.
	 */
	protected void addMethod(JMethod m) {
		if ( m != null ) {
			if ( m.getFullName() != null ) {
				_methods.put(m.getFullName(),m);
			}
		}
	}

	protected JMethod getMethod(String name) {
		return (JMethod)_methods.get(name);
	}

	/**
	 * Deletes the method's section and then the section of each of its parameters; m must not be
	 * null. Nothing is saved here.
	 */
	protected void removeMethod(JMethod m) {
		String methodName = m.getFullName();
		_methods.remove(methodName);
		_config.deleteSection(methodName,"Method");

		Enumeration parameters = m.getParameters();
		while ( parameters.hasMoreElements() ) {
			JParameter parameter = (JParameter)parameters.nextElement();
			removeParameter(parameter);
		}
	}

	protected void addParameter(JParameter p) {
		if ( p != null ) {
			if ( p.getFullName() != null ) {
				_parameters.put(p.getFullName(),p);
			}
		}
	}

	protected JParameter getParameter(String name) {
		return (JParameter)_parameters.get(name);
	}

	protected void removeParameter(JParameter p) {
		String parameterName = p.getFullName();
		_parameters.remove(parameterName);
		_config.deleteSection(parameterName,"Parameter");
	}

	/**
	 * A repeated name replaces the earlier role without error. A null role or name is ignored.
	 */
	public void addRole(JRole r) {
		if ( r != null ) {
			if ( r.getName() != null ) {
				_roles.put(r.getName(),r);
			}
		}
	}

	public JRole getRole(String name) {
		return (JRole)_roles.get(name);
	}

	public Enumeration getRoles() {
		return _roles.elements();
	}

	/**
	 * Drops the role and its section, then removes it from every server, package, component and
	 * method the role reports, so no membership keeps pointing at it.
	 */
	public void removeRole(JRole r) throws JException {
		if ( r == null ) throw new JException("the role can't be null");
		String roleName = r.getName();
		_roles.remove(roleName);
		_config.deleteSection(roleName,"Role");

		Enumeration servers = r.getServers();
		while(servers.hasMoreElements()) {
			JServer server = (JServer)servers.nextElement();
			server.removeRole(r);
		}
		Enumeration packages = r.getPackages();
		while(packages.hasMoreElements()) {
			JPackage pack = (JPackage)packages.nextElement();
			pack.removeRoleFromMembership(r);
		}
		Enumeration components = r.getComponents();
		while(components.hasMoreElements()) {
			JComponent comp = (JComponent)components.nextElement();
			comp.removeRoleFromMembership(r);
		}
		Enumeration methods = r.getMethods();
		while(methods.hasMoreElements()) {
			JMethod meth = (JMethod)methods.nextElement();
			meth.removeRoleFromMembership(r);
		}
	}

	/**
	 * The user and group checks reject null arguments with a JException and otherwise delegate to
	 * the configuration file.
	 */
	public boolean IsAvalidOsUser(String userName) throws JException {
		if ( userName ==null) throw new JException("the user name can't be null");
		return _config.IsAvalidOsUser(userName);	
	}
	public boolean IsAvalidOsGroup(String groupName) throws JException {
		if ( groupName ==null) throw new JException("the group name can't be null");
		return _config.IsAvalidOsGroup(groupName);	
	}
	public boolean IsAMemberOfTheGroup(String groupName , String userName) throws JException {
		if ( groupName ==null) throw new JException("the group name can't be null");
		if ( userName ==null) throw new JException("the user name can't be null");
		return _config.IsAMemberOfTheGroup(groupName,userName);	
	}
	public boolean IsAuthorizedForPackage(String userName, String packageName) throws JException {
		if ( userName ==null) throw new JException("the user name can't be null");
		if ( packageName ==null) throw new JException("the package name can't be null");
		return _config.IsAuthorizedForPackage(userName,packageName);	
	}
	public boolean IsAuthorizedForComponent(String userName, String packageName, String componentName) throws JException {
		if ( userName ==null) throw new JException("the user name can't be null");
		if ( packageName ==null) throw new JException("the package name can't be null");
		if ( componentName ==null) throw new JException("the component name can't be null");
		return _config.IsAuthorizedForComponent(userName,packageName, componentName);	
	}
	public String JaguarServerPlatformName() throws JException {
		return _config.JaguarServerPlatformName();	
	}
	public boolean ValidateUsersAndGroups() throws JException {
		return _config.IsUserAndGroupsValidationEnabled();	
	}

        /**
         * Creates the ORB with the ORB class property and two options, a retry count of 1 and
         * admin mode set to true, then hands the ORB to Driver. Any failure is rethrown as a
         * JException carrying the cause's message.
         */
        private void initializeORB() throws JException {
                try {
                        Properties props = new Properties();
                        props.put("org.omg.CORBA.ORBClass","com.sybase.CORBA.ORB");
                        String params[] = new String[4];
                        params[0] = "-com.sybase.CORBA.RetryCount";
                        params[1] = "1";
                        params[2] = "-com.sybase.CORBA.admin";
                        params[3] = "true";
                        _orb = ORB.init(params, props);
                        Driver.setORB(_orb);
                } catch (Exception ex) {
                        throw new JException("Failed to initialize ORB: "+ex.getMessage());
                }
        }

	/**
	 * The Manager and Session live in ConnectionContext and are shared by every JRepository in the
	 * process. When a manager is already set, the user, password, host and port given here are
	 * ignored and the existing session is reused. A null user is rejected only when a new session
	 * has to be created. A null port is the application server's default port, 9000.
	 */
	private void openJaguarRepository(String user, String password, String host, String port)
	throws JException {
		Manager jman = null;
		Session jses  = null;
		if (ConnectionContext.getManager() == null) {
			jman = ManagerHelper.narrow(_orb.string_to_object(
					"iiop://"+host+":"+(port == null ? "9000" : port)));
			if ( user == null) throw new JException("the user name can't be null");
			if ( password == null) password = "";
			jses = jman.createSession(user, password);
			ConnectionContext.setManager(jman);
			ConnectionContext.setSession(jses);	
		} else {
			jses = ConnectionContext.getSession();
		}
		// If any of the three lookups fails with a CORBA SystemException, the shared manager and
		// session are cleared, so the next openJaguarRepository call in the process creates a
		// fresh session. The three interfaces here are reset to null, and the exception is
		// rethrown unchanged.
		try {
			Repository rep = RepositoryHelper.narrow(jses.create("Jaguar/Repository"));
			_jr = new RepositoryProxy(rep);
			_jm = ManagementHelper.narrow(jses.create("Jaguar/Management"));
			_jmr = MonitoringHelper.narrow(jses.create("Jaguar/Monitoring"));
		}
		catch (org.omg.CORBA.SystemException se) {
			ConnectionContext.setManager(null);
			ConnectionContext.setSession(null);
			_jr = null;
			_jm = null;
			_jmr = null;
			throw se;
		}
	}

	/**
	 * Unwraps the proxy. Returns null when this object was built without a repository connection.
	 */
	public Repository getJaguarRepository() {
		if (_jr == null) {
			return null;
		}
		else {
			return _jr.getRepository();
		}
	}
	public Management getJaguarManagementInterface() {
		return _jm;
	}
	public Monitoring getJaguarMonitoringInterface() {
		return _jmr;
	}
	public SybCertInterface getSybCertInterface() {
		return _js;
	}

	protected void addDirtyObject(JEntity entity) {
		dirtyObjects.put(entity,entity);
	}

	protected void removeDirtyObject(JEntity entity) {
		dirtyObjects.remove(entity);
	}

	private Enumeration getDirtyObjects() {
		return dirtyObjects.elements();
	}

	/**
	 * Follows the same duplicate rules as addCluster. The vector is appended to directly, because
	 * listenerProfiles() never creates or resets it.
	 */
	protected void addListenerProfile(JListenerProfile p) throws DuplicateElementException {
		if (p != null) {
			String profileEntityName = p.getEntityName();
			if (profileEntityName != null) {
				if (listenerProfiles().containsKey(profileEntityName)) {
					throw new DuplicateElementException();
				}
				else {
					listenerProfiles().put(profileEntityName, p);
					_listenerProfilesVector.addElement(p);
				}
			}
		}
	}

	public JListenerProfile getListenerProfile(String profileEntityName) {
		return (JListenerProfile)listenerProfiles().get(profileEntityName);
	}

	public void deleteListenerProfile(JListenerProfile p) throws JException {
		if ( p == null ) throw new JException("the listener profile can't be null");
		String profileEntityName = p.getEntityName();
		listenerProfiles().remove(profileEntityName);
		_listenerProfilesVector.removeElement(p);
		p.removeEntity();
	}

	public Enumeration getAllProfiles() {
		allSecurityProfiles();
		return _allSecurityProfilesVector.elements();
	}

	/**
	 * Returns the profiles whose type is listener. A profile with no type or an empty one is set
	 * to listener, and the whole repository is saved right then, once per such profile. A failed
	 * save is printed, and the profile is still returned. Example: types listener, empty and
	 * identity give the first two profiles, with one save.
	 */
	public Enumeration getSecurityProfiles() {
		Vector allSecurityProfiles = new Vector();
		allSecurityProfiles();
		Enumeration allSecurityProfilesElements2 = _allSecurityProfilesVector.elements();
		if ( allSecurityProfilesElements2 != null ) {
			while(allSecurityProfilesElements2.hasMoreElements()) {
				JSecurity security = (JSecurity)allSecurityProfilesElements2.nextElement();
				if ( security != null ) {
					//
					// a profile without a type is stored as a listener profile
					//
					String type = security.getSecurityType();
					if ( type == null || type.equals("")) {
						type = "listener";
						try {
							security.setSecurityType(type);
							save();
						} catch ( JException je ) {
							je.printStackTrace();
						}
					}
					if ( type.equals("listener")) {
						allSecurityProfiles.addElement(security);
					}
				}
			}
		}
		return allSecurityProfiles.elements();
	}

	/**
	 * Returns the profiles typed identity. Unlike getSecurityProfiles, it does not assign a type
	 * to profiles that lack one.
	 */
	public Enumeration getIdentities() {
		Vector allSecurityProfiles = new Vector();
		allSecurityProfiles();
		Enumeration allSecurityProfilesElements2 = _allSecurityProfilesVector.elements();
		if ( allSecurityProfilesElements2 != null ) {
			while(allSecurityProfilesElements2.hasMoreElements()) {
				JSecurity security = (JSecurity)allSecurityProfilesElements2.nextElement();
				if ( security != null ) {
					if ( security.getSecurityType().equals("identity")) allSecurityProfiles.addElement(security);
				}
			}
		}
		return allSecurityProfiles.elements();
	}

	protected JSecurity getSecurity(String securityName) {
		return (JSecurity)allSecurityProfiles().get(securityName);
	}

	/**
	 * Follows the same duplicate rules as addCluster. allSecurityProfiles() runs first, so both
	 * fields are non-null before the direct puts.
	 */
	public void addSecurity(JSecurity p) 
		throws DuplicateElementException {
		if ( p != null ) {
			String securityEntityName = p.getEntityName();
			if ( securityEntityName != null ) {
				if ( allSecurityProfiles().containsKey(securityEntityName)) 
			 		throw new DuplicateElementException();
				else {
					_allSecurityProfiles.put(securityEntityName,p); 
					_allSecurityProfilesVector.addElement(p);
				}
			}
		}
	}

	/**
	 * Fetches the profile names once and caches them; later calls return the cached array. For
	 * each name, the description is stored in _sclProfileInfo. A failed lookup throws a JException
	 * that is caught and printed, leaving only the names described so far in the map. Needs _js
	 * from initSecurityComponent.
	 */
	public String[] getSecurityCharacteristics() {
		if (listOfProfiles == null) {
			try {
				_sclProfileInfo = new Hashtable();
				SCLPROFILESHolder profileHolder = new SCLPROFILESHolder();
				IntHolder status = new IntHolder();
				_js.GetSCLProfiles(profileHolder, status);
				listOfProfiles = profileHolder.value;				
				for (int i=0; i < listOfProfiles.length; i++) {
					String profileName = listOfProfiles[i];
					StringHolder profileInfo = new StringHolder();
					StringHolder errMsg = new StringHolder();
					if (!_js.GetSCLProfileInfo(profileName, profileInfo, status)) {
						_js.GetErrMsg(status.value, errMsg);
						throw new JException("Getting SCL Profiles failed: " + errMsg.value);
					} else {
						String theDesc = profileInfo.value;
						_sclProfileInfo.put(profileName, theDesc);
					}	
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		return listOfProfiles;
	}

	/**
	 * Needs a prior login recorded in ConnectionContext and throws otherwise. The labels of the
	 * token context from getTokenReference are stored under keys l1, l2 and so on; for example,
	 * labels a and b become l1 to a and l2 to b. The enumeration comes from a Hashtable, so its
	 * order is not the label order.
	 */
	public Enumeration getCertLabels() throws JException {
		_certLabels.clear();
		if (ConnectionContext.getLoginStatusFromSecurityManager()) {
			IntHolder status = new IntHolder();
			LABELSHolder certLabelsHolder = new LABELSHolder();
			StringHolder errMsg = new StringHolder();
			if (!_js.GetUserCertificates(getTokenReference(), certLabelsHolder, status)) {
				_js.GetErrMsg(status.value, errMsg);
				throw new JException("Getting cert labels failed: " + errMsg.value);
			}
			String[] labels = certLabelsHolder.value;
			for (int i=0; i < labels.length; i++) {
				StringBuffer sb = new StringBuffer("l");
				sb.append((new Integer(i+1)).toString());
				_certLabels.put(sb.toString(), labels[i]);
			}
			return _certLabels.elements();
		} else {
			throw new JException("Getting cert labels failed. Need to login Security Manager at first.");

		}

	}

	/**
	 * Logs in to the first token of the first module with pass as the PIN, reads that token's
	 * certificate labels into the same l1, l2 map, then logs out and releases the token context.
	 * The PIN is the bytes of pass in the platform default charset, with the length narrowed to a
	 * short. Each failing step throws with the security component's message, except a failed
	 * login, which throws a fixed request for a valid password.
	 */
	public Enumeration getCertLabels(String pass) throws JException {
		byte[] pin = pass.getBytes();
		NAMESHolder moduleNamesHolder = new NAMESHolder();
		NAMESHolder tokenNamesHolder = new NAMESHolder();
		LABELSHolder certLabelsHolder = new LABELSHolder();
		IntHolder status = new IntHolder();
		IntHolder recurrence = new IntHolder();
		StringHolder errMsg = new StringHolder();
		
		_certLabels.clear();
		if (!_js.GetModules(moduleNamesHolder, status)) {
			_js.GetErrMsg(status.value, errMsg);
			throw new JException("Getting cert labels failed: " + errMsg.value);
		}
		String[] moduleNames = moduleNamesHolder.value;

		if (!_js.GetTokens(moduleNames[0], tokenNamesHolder, status)) {
			_js.GetErrMsg(status.value, errMsg);
			throw new JException("Getting cert labels failed: " + errMsg.value);
		}
		String[] tokenNames = tokenNamesHolder.value;
		if (!_js.GetTokenContext(moduleNames[0], tokenNames[0], recurrence, status)) {
			_js.GetErrMsg(status.value, errMsg);
			throw new JException("Getting cert labels failed: " + errMsg.value);
		}
		short pinlen = (short) pin.length;
		int tokenCtx = recurrence.value;

		boolean login = _js.Login(tokenCtx, pin, pinlen, 1, status);			
		// Recorded before the result is checked, so a failed login still counts as attempted.
		ConnectionContext.setAttemptedLoginFromSP(true);
		if (!login) {
			_js.GetErrMsg(status.value, errMsg);
			throw new JException("Getting cert labels failed. Please enter a valid password");
		}
		if (!_js.GetUserCertificates(tokenCtx, certLabelsHolder, status)) {
			_js.GetErrMsg(status.value, errMsg);
			throw new JException("Getting cert labels failed: " + errMsg.value);
		}
		String[] labels = certLabelsHolder.value;
		for (int i=0; i < labels.length; i++) {
			StringBuffer sb = new StringBuffer("l");
			sb.append((new Integer(i+1)).toString());
			_certLabels.put(sb.toString(), labels[i]);
		}
		if (!_js.Logout(tokenCtx, status)) {
			_js.GetErrMsg(status.value, errMsg);
			throw new JException("Getting cert labels failed: " + errMsg.value);
		}
		if (!_js.ReleaseTokenContext(tokenCtx, status)) { 
			_js.GetErrMsg(status.value, errMsg);
			throw new JException("Getting cert labels failed: " + errMsg.value);
		}		
		return _certLabels.elements();
	}
		
	/**
	 * Resolves a token context for the first token of the first module, without logging in. Each
	 * call fills tokenCountHolder with a status code, and that code is what GetErrMsg receives on
	 * failure.
	 */
	public int getTokenReference() throws JException {
		NAMESHolder moduleNamesHolder = new NAMESHolder();
		NAMESHolder tokenNamesHolder = new NAMESHolder();
		IntHolder tokenCountHolder = new IntHolder();
		IntHolder tokenCtxHolder = new IntHolder();
		StringHolder errMsg = new StringHolder();

		if (!_js.GetModules(moduleNamesHolder, tokenCountHolder)) {
			_js.GetErrMsg(tokenCountHolder.value, errMsg);
			throw new JException("Getting modules failed: " + errMsg.value);
		}
		String[] moduleNames = moduleNamesHolder.value;
		if (!_js.GetTokens(moduleNames[0], tokenNamesHolder, tokenCountHolder)) {
			_js.GetErrMsg(tokenCountHolder.value, errMsg);
			throw new JException("Getting tokens failed: " + errMsg.value);
		}
		String[] tokenNames = tokenNamesHolder.value;
		if (!_js.GetTokenContext(moduleNames[0], tokenNames[0], tokenCtxHolder, tokenCountHolder)) {
			_js.GetErrMsg(tokenCountHolder.value, errMsg);
			throw new JException("Getting token context failed: " + errMsg.value);
		}
		return tokenCtxHolder.value;
	}

	/**
	 * Before the profile is dropped, every listener of every cached server that names it has its
	 * security reset to the empty string.
	 */
	public void removeSecurity(JSecurity profile) throws JException {
		if ( profile == null ) throw new JException("the profile can't be null");
		String profileEntityName = profile.getEntityName();
		Enumeration servers = getServers();
		while(servers.hasMoreElements()) {
			JServer server = (JServer)servers.nextElement();
			Enumeration servListeners = server.getServerListeners();
			while(servListeners.hasMoreElements()) {
				JListenerProfile listener = (JListenerProfile)servListeners.nextElement();
				String listenerProfile = listener.getSecurity();
				if ( listenerProfile.equals(profileEntityName)) listener.setSecurity("");
			}
		}
		allSecurityProfiles().remove(profileEntityName);
		_allSecurityProfilesVector.removeElement(profile);
		profile.removeEntity();
	}

	/**
	 * If ConnectionContext already holds a security component, that component is reused and the
	 * method returns without storing any of the arguments. Otherwise it records host, this
	 * repository, port, user and password (null becomes empty) in ConnectionContext, marks the
	 * login as coming from the provider, and creates the component through the shared session, so
	 * openJaguarRepository must have run first. Exceptions are printed and leave _js null.
	 */
	public void initSecurityComponent(
		String user, 
		String pass, 
		String host, 
		String port) {
		try {
			_js = ConnectionContext.getSecurityComp();
			if( _js != null) 
				return;
			ConnectionContext.setHost(host);
			ConnectionContext.setRepository(this);
			ConnectionContext.setPort(port);
			ConnectionContext.setUserName(user);
			if ( pass == null) pass = "";
			ConnectionContext.setPassword(pass);
			ConnectionContext.setLoginStatusFromJaguarProvider(true);

			SybCertInterface securityComp = 
			SybCertInterfaceHelper.narrow(
				ConnectionContext.getSession().create("CtsSecurity/SybCert"));			
			_js = securityComp;
			ConnectionContext.setSecurityComp(_js);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same reuse rule. Otherwise a separate ORB is initialized with the same options as
	 * initializeORB, and the component is resolved by name directly, without a session.
	 */
	public void initSecurityComponent() {
		try {
			_js = ConnectionContext.getSecurityComp();
			if( _js != null) 
				return;
			Properties props = new Properties();
			props.put("org.omg.CORBA.ORBClass","com.sybase.CORBA.ORB");
			String params[] = new String[4];
			params[0] = "-com.sybase.CORBA.RetryCount";
			params[1] = "1";
			params[2] = "-com.sybase.CORBA.admin";
			params[3] = "true";
			ORB orb = ORB.init(params, props);
			org.omg.CORBA.Object obj = orb.string_to_object("CtsSecurity/SybCert");
			SybCertInterface securityComp = SybCertInterfaceHelper.narrow(obj);			
			_js = securityComp;
			ConnectionContext.setSecurityComp(_js);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * _sclProfileInfo is created only by getSecurityCharacteristics, so that method must run
	 * first. A name with no stored description gives null.
	 */
	public String getSCLProfileDesc(String profileName) {
		return (String) _sclProfileInfo.get(profileName);
	}

	public void refreshModule(String moduleName) {
	}

	/**
	 * Only drops the security caches; the next access through allSecurityProfiles fetches them
	 * again.
	 */
	public void refreshProfiles() {
		_allSecurityProfiles = null;
		_allSecurityProfilesVector = null;
		return;
	}

	//
	// Servlet methods
	//

	private Hashtable servlets() {
		return servlets(false);
	}
	
	public void refreshServlets() {
		servlets(true);
		return;
	}

	/**
	 * Same lazy load and refresh scheme as packages(refresh), for Servlet items.
	 */
	private Hashtable servlets(boolean refresh) {
		//
		// if refresh is true, clear existing
		// content of cached servlets.
		//
		if(refresh) { 
			_servlets = null;
			_servletsVector = null;
		}
		if (_servlets == null) {
			_servlets = new Hashtable();
			_servletsVector = new Vector();
			try {
				String names[][] = _jr.items("Servlet","");
				for (int i=0; i<names.length; i++) {
					if(getServlet(names[i][1]) == null) 
					new JServlet(names[i][1], names[i][2], _jr.getRepository(), this);
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return _servlets;
	}

	/**
	 * Follows the same duplicate rules as addCluster, keyed by entity name.
	 */
	protected void addServlet(JServlet s) throws DuplicateElementException {
		if (s != null) {
			String name = s.getEntityName();
			if (name != null) {
				if (servlets().containsKey(name)) {
					throw new DuplicateElementException();
				}
				else {
					servlets().put(name, s);
					_servletsVector.addElement(s);
				}
			}
		}
	}

	public JServlet getServlet(String name) {
		return (JServlet)servlets().get(name);
	}

	public Enumeration getServlets() {
		servlets();
		return _servletsVector.elements();
	}

	public com.sybase.jaguar.servlet.ServletService getServletServiceInstance() {
		return _jservlet;
	}

	/**
	 * Creates the servlet service through the session shared in ConnectionContext, so a session
	 * must already exist.
	 */
	public void initServletServiceComponent () {
		com.sybase.jaguar.servlet.ServletService jservlet =  
		com.sybase.jaguar.servlet.ServletServiceHelper.narrow(
			ConnectionContext.getSession().create("JaguarServlet/ServletService"));
		_jservlet = jservlet;
	}

	/**
	 * Here removeEntity runs before the servlet is unlinked from its servers, which the loop then
	 * reads through s.getServers.
	 */
	public void removeServlet(JServlet s) throws JException {
		if ( s == null ) throw new JException("the servlet can't be null");
		String servletEntityName = s.getEntityName();
		servlets().remove(servletEntityName);
		_servletsVector.removeElement(s);
		s.removeEntity();
		Enumeration servers = s.getServers();
		while(servers.hasMoreElements()) {
			JServer server = (JServer)servers.nextElement();
			server.removeServlet(s);
		}
	}

	public void setTokenContext(int tokenCtx) {
		_tokenCtx = tokenCtx;
	}

	//
	// Application methods
	//

	private Hashtable applications() {
		return applications(false);
	}

	public void refreshApplications() {
		applications(true);
		return;
	}

	/**
	 * Same lazy load and refresh scheme as packages(refresh), for Application items.
	 * getRootPackages and getRootWebApplications load it before reading _appsVector.
	 */
	private Hashtable applications(boolean refresh) {
		//
		// if refresh is true, clear existing
		// content of cached applications.
		//
		if(refresh) {
			_apps = null;
			_appsVector = null;
		}
		if (_apps == null) {
			_apps = new Hashtable();
			_appsVector = new Vector();
			try {
				String names[][] = _jr.items("Application","");
				for (int i=0; i<names.length; i++) {
					if(getApplication(names[i][1]) == null) 
					new JApplication(names[i][1], names[i][2], _jr.getRepository(), this);
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return _apps;
	}

	protected void addApplication(JApplication a) throws DuplicateElementException {
		if (a != null) {
			String name = a.getEntityName();
			if (name != null) {
				if (applications().containsKey(name)) {
					throw new DuplicateElementException();
				}
				else {
					applications().put(name, a);
					_appsVector.addElement(a);
				}
			}
		}
	}

	public JApplication getApplication(String name) {
		return (JApplication)applications().get(name);
	}

	public Enumeration getApplications() {
		applications();
		return _appsVector.elements();
	}

	/**
	 * Detaches the application from each server that holds it by name. It then drops the
	 * application's packages and web applications from this object's caches only, without calling
	 * their removeEntity. Finally it drops the application itself and calls removeEntity. Vector
	 * entries are matched by entity name, and only the first match is removed.
	 */
	public void removeApplication(JApplication a) throws JException {
		if ( a == null ) throw new JException("the application can't be null");
		String appEntityName = a.getEntityName();

		Enumeration servers = getServers();
		while(servers.hasMoreElements()) {
			JServer server = (JServer)servers.nextElement();
			JApplication app = server.getApplication(appEntityName);
			if ( app != null ) {
				server.removeApplication(a);
			}
		}

		Enumeration packages = a.getPackages(); 
		while (packages != null && packages.hasMoreElements()) {
			JPackage p = (JPackage)packages.nextElement();
			String packageEntityName = p.getEntityName();
			packages().remove(packageEntityName);
			for ( int s = 0 ; s < _packagesVector.size() ; s++ ) {
				JPackage pp = (JPackage)_packagesVector.elementAt(s);
				String entityName = pp.getEntityName();
				if ( entityName.equals(packageEntityName)) { 
					_packagesVector.removeElement(pp);
					break;
				}
			}
		}
		Enumeration webApps = a.getWebApps();
		while (webApps != null && webApps.hasMoreElements()) {
			JWebApplication w = (JWebApplication)webApps.nextElement();
			String webAppEntityName = w.getEntityName();
			webApps().remove(webAppEntityName);
			for ( int s = 0 ; s < _webappsVector.size() ; s++ ) {
				JWebApplication ww = (JWebApplication)_webappsVector.elementAt(s);
				String entityName = ww.getEntityName();
				if ( entityName.equals(webAppEntityName)) { 
					_webappsVector.removeElement(ww);
					break;
				}
			}
		}
		applications().remove(appEntityName);
		for ( int s = 0 ; s < _appsVector.size() ; s++ ) {
			JApplication aa = (JApplication)_appsVector.elementAt(s);
			String entityName = aa.getEntityName();
			if ( entityName.equals(appEntityName)) { 
				_appsVector.removeElement(aa);
				break;
			}
		}
		a.removeEntity();
	}

	//
	// WebApplication methods
	//

	private Hashtable webApps() {
		return webApps(false);
	}

	public void refreshWebApps() {
		webApps(true);
		return;
	}

	private Hashtable webApps(boolean refresh) {
		//
		// if refresh is true, clear existing
		// content of cached webapplications.
		//
		if(refresh) {
			_webapps = null;  
			_webappsVector = null;  
		}

		if (_webapps == null) {
			_webapps = new Hashtable();
			_webappsVector = new Vector();
			try {
				String names[][] = _jr.items("WebApplication","");
				for (int i=0; i<names.length; i++) {
					if(getWebApp(names[i][1]) == null ) 
					new JWebApplication(names[i][1], names[i][2], _jr.getRepository(), this);
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return _webapps;
	}

	protected void addWebApp(JWebApplication w) throws DuplicateElementException {
		if (w != null) {
			String name = w.getEntityName();
			if (name != null) {
				if (webApps().containsKey(name)) {
					throw new DuplicateElementException();
				}
				else {
					webApps().put(name, w);
					_webappsVector.addElement(w);
				}
			}
		}
	}

	public JWebApplication getWebApp(String name) {
		return (JWebApplication)webApps().get(name);
	}

	public Enumeration getWebApps() {
		webApps();
		return _webappsVector.elements();
	}

	/**
	 * The web application leaves its application first, then each server that holds it by name,
	 * then the caches. removeEntity runs last.
	 */
	public void removeWebApp(JWebApplication w) throws JException {
		if ( w == null ) throw new JException("the web application can't be null");
		String webAppEntityName = w.getEntityName();
		JApplication app = w.getApplication();
		if ( app != null ) app.removeWebApp(w);
		Enumeration servers = getServers();
		while(servers.hasMoreElements()) {
			JServer server = (JServer)servers.nextElement();
			JWebApplication webApp = server.getWebApplication(webAppEntityName);
			if ( webApp != null ) {
				server.removeWebApp(w);
			}
		}
		webApps().remove(webAppEntityName);
		for ( int s = 0 ; s < _webappsVector.size() ; s++ ) {
			JWebApplication ww = (JWebApplication)_webappsVector.elementAt(s);
			String entityName = ww.getEntityName();
			if ( entityName.equals(webAppEntityName)) { 
				_webappsVector.removeElement(ww);
				break;
			}
		}
		w.removeEntity();
	}

	
	/**
	 * A null name throws. Duplicate handling is left to the JWebApplication constructor, as the
	 * declared DuplicateElementException allows.
	 */
	public JWebApplication createWebApp(String name)
	throws DuplicateElementException, JException {
		if ( name == null ) throw new JException("null Web Application name");
		return new JWebApplication(name,this);		
	}

	//
	// servlets whose entity name contains no "/"
	//
	public Enumeration getRootServlets() {
		// For example, servlets named a and b/c give only a.
		Vector rootServlets = new Vector();
		Enumeration servlets = getServlets();
		while(servlets.hasMoreElements()) {
			JServlet servlet = (JServlet)servlets.nextElement();
			if ( servlet.getEntityName().indexOf("/") == -1 ) rootServlets.addElement(servlet);
		}
		return rootServlets.elements();
	}

	//
	// re-reads the configuration and adds roles not yet known,
	// removing their sections from the freshly read configuration
	//
	public void refreshRoles() throws Exception {
		// Only a repository built through initJRepository can refresh roles, because the stored
		// credentials are needed to reopen a second configuration. Each new role is created by
		// name and given the section's entries as string properties. When at least one role was
		// added, the second configuration is saved with those sections deleted, and then save
		// writes this repository's configuration and dirty entities.
		if ( !_initJRepository ) throw new JException("repository not initialized to allow role refresh");
		boolean rolesAdded = false;
		JConfigFile config = JConfigFileFactory.CreateConfigFile(_username, _password, _host, _port, _mode);
		Enumeration sections = config.getSections();
		while(sections.hasMoreElements()) {
			JSection section = (JSection)sections.nextElement();
			if ( section.getType().equals("Role") && getRole(section.getName()) == null ) {
				rolesAdded = true;
				JPropertyObject role = new JRole(section.getName(), this);
				Enumeration entries = section.getEntries();
				while(entries.hasMoreElements()) {
					JEntry entry = (JEntry)entries.nextElement();
					role._setProperty(entry.getName(), entry.getValueString());
				}
				config.deleteSection(section.getName(), "Role");
			}
		}
		if ( rolesAdded ) {
			config.save();
			save();
		}
	}

    /**
     * Returns null when no management interface was created. A call that fails with BAD_OPERATION
     * is printed and also yields null.
     */
    public String getServerVersion() {
	String srvversion = null;
	if ( _jm == null ) return null;
	try {
		srvversion = _jm.getServerVersion();
	}
	catch (org.omg.CORBA.BAD_OPERATION exception) {
		exception.printStackTrace();
	}
	return srvversion;
    }
}
