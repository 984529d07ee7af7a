/*
 * Wraps one application entity in the repository and keeps its member lists as property lists
 * under "com.sybase.jaguar.application.*" keys. Packages, web applications and application clients
 * are joined by adding a name to a list and setting the member's back reference; package changes
 * also reach every server where this application is installed. Server membership is never stored
 * here and is recomputed by scanning all servers. Application clients and J2EE roles are loaded
 * once into caches, and later changes update the cache and the properties together.
 */
package com.sybase.jaguar.management;

import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.management.j2ee.security.Role;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.util.JException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Identifys an application entity in Repository.
 **/
public class JApplication extends JEntity {
  /**
   * Cache of Role objects parsed from the security-roles property; null until getJ2EERoles or
   * setJ2EERoles first runs.
   */
  private Vector _j2eeRoles;
  /**
   * Cache of application clients keyed by simple name. It is built lazily by appClients and then
   * kept in step by the add and remove methods.
   */
  private Hashtable _appclients;

/**
 * Constructor.
 * <p>
 * @param name application name
 * @param r repository
 * @exception DuplicateElementException
 * @exception JException if name is invalid
 **/
  public JApplication(String name, JRepository r)
    throws DuplicateElementException,
           JException
  {
    super(r.getJaguarRepository(),r);
    // The name must pass the value check and contain no '.', so the full name and the simple name
    // are the same string here. For example, "Bank" is accepted and "srv.Bank" is rejected.
    if(JDefaults.isValidForValue(name) && name.indexOf(".") < 0){
      //make entity
      _entityType = "Application";
      _entityName = name;
      _simpleName = _entityName;
      // Creates the entity before registering it. This path is for a new application, unlike the
      // package-private constructor, which skips newEntity.
      newEntity();
      //add into repository
      _repository.addApplication(this);
    }else
      throw new JException("Invalid application name: "+name);
  }

  JApplication(String simpleName,
               String name,
               Repository jagRository,
               JRepository r)
    throws DuplicateElementException,
           JException
  {
    super(jagRository,r);
    // Only the simple name is checked for '.'. The full name may differ from it and is stored
    // exactly as given.
    if(simpleName.indexOf(".") >= 0){
      throw new JException("Invalid application name: "+simpleName);
    }
   //make entity
     _entityType = "Application";
     _entityName = name;
     _simpleName = simpleName;
     //add into repository
     _repository.addApplication(this);
  }

/**
 * Returns the JRepository context.
 **/
  public JRepository getRepository(){
    return _repository;
  }

/**
 * Returns application name only.
 * <p>
 * If the full name is <code>appserver.simplename</code>, then
 * <code>simplename</code> is returned.
 **/
  public String getName(){
    return _simpleName;
  }

/**
 * Returns application's full name.
 * <p>
 * If the full name is <code>appserver.simplename</code>, then
 * <code>appserver.simplename</code> is returned.
 **/
  protected String getFullName(){
    return _entityName;
  }

/**
 * Sets application description.
 **/
  public void setDescription(String desc) throws JException {
    if(JDefaults.isValidForString(desc))
      setProperty("com.sybase.jaguar.application.description", desc);
    else
      throw new JException("Invalid argument");

  }

/**
 * Returns application description.
 **/
  public String getDescription(){
    return getProperty("com.sybase.jaguar.application.description");
  }

/**
 * Get servers this application is installed in.
 **/
  public Enumeration getServers(){
    // Keyed by server name, so servers sharing a name collapse to one entry. The returned order
    // follows the hash table, not the repository.
    Hashtable theServers = new Hashtable();
    boolean foundApplication = false;
    Enumeration theserverEnum = _repository.getServers();
    while(theserverEnum.hasMoreElements()){
      foundApplication = false;
      JServer server = (JServer)theserverEnum.nextElement();
      Enumeration appEnum = server.getApplicationNames();
      // A server that returns no application names is treated as not hosting this application.
      if (appEnum != null)
          while(appEnum.hasMoreElements()){
            String app = (String)appEnum.nextElement();
            // Matches on the simple name, not the full name.
            if(app.equals(this.getName())){
              foundApplication = true;
              break;
            }
          }
      if(foundApplication)
        theServers.put(server.getName(),server);
    }
      return theServers.elements();
  }

  /**
   * Returns true if this application is installed in the server
   */
  public boolean isInstalledInServer(JServer server) {
     // Rescans every server in the repository on each call, and compares servers by name, not by
     // object identity.
     Enumeration e = this.getServers();
     boolean found=false;
     while (e.hasMoreElements()) {
        if ( ((JServer)(e.nextElement())).getName().equals(server.getName()) )
        {
           found=true;
           break;
        }
     }
     return found;
  }

/**
 * Create a new Package.
 **/
  public JPackage createPackage(String name)
    throws DuplicateElementException,
           JException
  {
    if(name == null)
      throw new JException("null package name");
    // The JPackage constructor may throw DuplicateElementException, in which case nothing is added
    // to this application.
    JPackage pack = new JPackage(name,_repository);
    addPackage(pack);
    return pack;
  }

/**
 * Add an existing Package to the application.
 **/
  public void addPackage(JPackage pack)
    throws JException
  {
    if(pack == null)
      throw new JException("a package to be added can't be null");
    //first update property, then update reference
    addToPropertyList("com.sybase.jaguar.application.packages", pack.getName());
    //jag server
    Enumeration e = getServers();
    while(e.hasMoreElements()){
      JServer s = (JServer)e.nextElement();
      //add package to the server who has the application
      s.addPackage(pack);
    }

    // The back reference is set last, after the property list and the servers have been updated.
    pack.setApplication(this);
  }

/**
 * Returns names of packages installed in the application.
 **/
  public Enumeration getPackageNames(){
    return getPropertyList("com.sybase.jaguar.application.packages");
  }

/**
 * Returns packages installed in the application.
 **/
  public Enumeration getPackages(){
      String name;
      Hashtable packs = new Hashtable();
      Enumeration e = getPackageNames();
      if(e != null){
         while(e.hasMoreElements()){
            name = (String)e.nextElement();
            packs.put(name,_repository.getPackage(name));
         }
      }

      return packs.elements();
  }

/**
 * Returns a callable wrapper around the named package.
 * @param name package name
 */
  public JPackage getPackage(String name) {
    String packName;
    Enumeration e = getPackageNames();
    if(e != null){
      while(e.hasMoreElements()){
        packName = (String)e.nextElement();
        // Only names listed on this application are looked up. A package that exists in the
        // repository but is not listed here yields null.
        if(packName.equals(name)){
          return _repository.getPackage(name);
      }
    }
  }
  return null;
}



/**
 * Remove a Package from the application.
 **/
  public void removePackage(JPackage pack)
    throws JException
  {
    if(pack == null)
      throw new JException("the package to be removed can't be null");
    //jag server
    deleteFromPropertyList("com.sybase.jaguar.application.packages", pack.getName());
    // Mirrors addPackage in reverse: the name leaves the list, each hosting server drops the
    // package, and then the back reference is cleared.
    Enumeration e = getServers();
    while(e.hasMoreElements()){
      JServer s = (JServer)e.nextElement();
      s.removePackage(pack);
    }
    pack.setApplication(null);
  }

/**
 * Create a new web application.
 **/
  public JWebApplication createWebApp(String name)
    throws DuplicateElementException,
           JException
  {
    if(name == null)
      throw new JException("null web app name");
    JWebApplication webApp = new JWebApplication(name,_repository);
    addWebApp(webApp);
    return webApp;
  }

  public JApplicationClient createApplicationClient(String name) throws DuplicateElementException, JException {
      if (name == null) {
          throw new JException("null app client name");
      }
      // The full client name is "application/client"; for example "Bank" and "teller" give
      // "Bank/teller". That satisfies the '/' check in the JApplicationClient constructor.
      JApplicationClient appclient = new JApplicationClient(this.getName() + "/" + name, this.getRepository());
      addApplicationClient(appclient);
      return appclient;
  }

  public void addApplicationClient(JApplicationClient appclient)
    throws JException,
           DuplicateElementException {
      if (appclient == null) {
          throw new JException("a app client to be added can't be null");
      }
      // The duplicate check uses simple names in the cache, and the first appClients call here
      // loads any existing clients from the repository.
      if (this.appClients().containsKey(appclient.getName())) {
          throw new DuplicateElementException();
      }

      this.appClients().put(appclient.getName(), appclient);
      addToPropertyList("com.sybase.jaguar.application.applicationclients", appclient.getName());
      appclient.setApplication(this);
  }

/**
 * Add an existing web application to this application.
 **/
  public void addWebApp(JWebApplication webApp)
    throws JException
  {

    if(webApp == null)
      throw new JException("a web app to be added can't be null");
    //first update property, then update reference
    addToPropertyList("com.sybase.jaguar.application.webapplications", webApp.getName());

    webApp.setApplication(this);
  }

  public Enumeration getWebAppNames(){
    return getPropertyList("com.sybase.jaguar.application.webapplications");
  }

/**
 * Returns web applications installed in this application.
 **/
  public Enumeration getWebApps(){
      String name;
      Hashtable webApps = new Hashtable();
      Enumeration e = getWebAppNames();
      if(e != null){
         while(e.hasMoreElements()){
            name = (String)e.nextElement();
            webApps.put(name,_repository.getWebApp(name));
         }
      }

      return webApps.elements();
  }

/**
 * Returns a callable wrapper around the named web application.
 * @param name application name
 */
  public JWebApplication getWebApp(String name) {
    String appName;
    Enumeration e = getWebAppNames();
    if(e != null){
      while(e.hasMoreElements()){
        appName = (String)e.nextElement();
        // As with getPackage, the name must be in this application's list, or null is returned.
        if(appName.equals(name)){
          return _repository.getWebApp(name);
      }
    }
  }
  return null;
}

  public Enumeration getApplicationClientNames(){
    return getPropertyList("com.sybase.jaguar.application.applicationclients");
  }

  public Enumeration getApplicationClients() {
     Hashtable theAppClients = new Hashtable();
     Enumeration e = this.getApplicationClientNames();
     if (e!=null) {
        while ( e.hasMoreElements() ) {
              String name = (String)e.nextElement();
              // Each listed name is resolved through the client cache, not through the repository.
              theAppClients.put( name, this.getApplicationClient(name) );
           }
     }
     return theAppClients.elements();

  }

  public void removeApplicationClient(JApplicationClient appclient)
    throws JException
  {
    if(appclient == null)
      throw new JException("the app client to be removed can't be null");
    appClients().remove(appclient.getName());
    deleteFromPropertyList("com.sybase.jaguar.application.applicationclients", appclient.getName());
    appclient.setApplication(null);
    // Unlike removePackage and removeWebApp, this also deletes the client entity itself, after
    // unlinking it from the cache, the list and the back reference.
    appclient.removeEntity();
  }
/**
 * Remove a web application from this application.
 **/
  public void removeWebApp(JWebApplication webApp)
    throws JException
  {
    if(webApp == null)
      throw new JException("the web app to be removed can't be null");
    //first update property, then update reference
    deleteFromPropertyList("com.sybase.jaguar.application.webapplications", webApp.getName());

    webApp.setApplication(null);
  }


  private Hashtable appClients() {
      return appClients(false);
  }


  /**
   * Passing true discards the cache and rebuilds it from the repository. Each row from items is
   * read as column 1 for the simple name and column 2 for the full name.
   */
  private Hashtable appClients(boolean withReset) {
      if (withReset) {
          _appclients = null;
      }
      if (_appclients == null) {
         // The empty table is assigned before the loop. The getApplicationClient call inside the
         // loop therefore sees this partly filled table and does not start another load.
         _appclients = new Hashtable();
         try {
            String[][] installedAppclients = _jr.items("Application", getName());
            for (int i=0; i<installedAppclients.length; i++) {
                // Skips a simple name already present, so a repeated row keeps its first client
                // object.
                if (this.getApplicationClient(installedAppclients[i][1])==null)
                   _appclients.put(installedAppclients[i][1], new JApplicationClient(installedAppclients[i][1], installedAppclients[i][2], _jr.getRepository(), getRepository(), this) );
            }
         } catch (Exception ex) {
             // A failure keeps whatever rows were loaded so far. That partial table stays cached
             // until a reset.
             ex.printStackTrace();
         }
      }
      return _appclients;
  }

  public JApplicationClient getApplicationClient(String name) {
     Hashtable h = appClients();
     return (JApplicationClient)h.get(name);
  }


   public Vector getMappableJagRoles(){
      // Copies every role the repository returns into a new Vector, so callers may change the
      // Vector without touching the repository.
      Enumeration enum1 = getRepository().getRoles();

      Vector v = new Vector();

      while(enum1.hasMoreElements()){
         JRole role = (JRole)enum1.nextElement();
         v.addElement(role);
      }

      return v;
   }


   public Vector getJ2EERoles(){
      if(_j2eeRoles == null){
         // Parses the role list once. Each role then takes its mapped role name from the per-role
         // property "security-role.<name>", when that property is set.
         String roleNamesStr = getProperty("com.sybase.jaguar.application.security-roles");
         Vector roleNames = PropsConverter.stringToRoles(roleNamesStr);

         // get the mappings
         for(int i=0;i<roleNames.size();i++){
            Role tmp = (Role)roleNames.elementAt(i);
            String key = "com.sybase.jaguar.application.security-role."+tmp.getName();
            String jagRole = getProperty(key);
            if(jagRole != null){
               tmp.setJagRoleName(jagRole);
            }
         }
         _j2eeRoles = roleNames;
      }

      // Vector.clone is shallow. Callers get their own list, but the Role objects inside are
      // shared with the cache.
      return (Vector) _j2eeRoles.clone();
   }

   public void setJ2EERoles(Vector roles){
      // When roles are already cached, each cached role's mapping property is removed first. A
      // role left out of the new list then loses its old mapping.
      if(_j2eeRoles != null){
         for(int i=0;i<_j2eeRoles.size();i++){
            Role tmp = (Role)_j2eeRoles.elementAt(i);
            String key = "com.sybase.jaguar.application.security-role."+tmp.getName();
            removeProperty(key);
         }
      }

      // set the role names

      setProperty("com.sybase.jaguar.application.security-roles", PropsConverter.rolesToString(roles));

      // set the mappings

      for(int i=0;i<roles.size();i++){
         Role tmp = (Role)roles.elementAt(i);
         String jagRole = tmp.getJagRoleName();
         String key = "com.sybase.jaguar.application.security-role."+tmp.getName();
         setProperty( key, tmp.getJagRoleName() );
      }

      // Stores a shallow clone, so later changes to the caller's Vector do not alter the cache.
      // The Role objects themselves are still shared.
      _j2eeRoles = (Vector) roles.clone();
   }
}
