package com.sybase.jaguar.management;

import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.management.j2ee.AliasProperty;
import com.sybase.jaguar.management.j2ee.Descriptor;
import com.sybase.jaguar.management.j2ee.security.Role;
import com.sybase.jaguar.management.j2ee.security.WebBundleDescriptor;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.util.JException;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Web application entity whose servlets are cached lazily in a name-keyed table plus a vector;
 * every other setting lives in repository properties under com.sybase.jaguar.webapplication.*.
 */
public class JWebApplication extends JEntity {

  private Hashtable _servlets;      // key: Servlet name, value: JServlet object
  private Vector _servletsVector;

  private Vector _j2eeRoles;     // vector of J2EE roles for this web application


  /**
   * Validates the name and calls newEntity() before registering, so an invalid name throws before
   * anything is registered with the repository.
   */
  public JWebApplication(String name, JRepository jr) throws DuplicateElementException, JException{

    super(jr.getJaguarRepository(), jr);

    if (!JDefaults.isValidForValue(name))
      throw new JException("Invalid Web Application name "+name);

    _entityType = "WebApplication";
    _simpleName = name;
    _entityName = name;

    newEntity();

    _repository.addWebApp(this);
  }


  /**
   * Skips name validation and newEntity(); the entity name may differ from the simple name
   * returned by getName().
   */
  protected JWebApplication(String simpleName, String entityName,
    Repository jr, JRepository gsjr) throws JException, DuplicateElementException {

    super(jr, gsjr);

    _entityType = "WebApplication";
    _simpleName = simpleName;
    _entityName = entityName;

    _repository.addWebApp(this);
  }


  /**
   * Gets the name of this web application.
   *
   * @return The webapplication name.
   */
  public String getName() {
    return _simpleName;
  }


  protected String getFullName() {
    return _entityName;
  }


  /**
   * Sets the description for this web application.
   * @param String description the description.
   */
  public void setDescription(String description) throws JException {

    if (!JDefaults.isValidForString(description))
        throw new JException("Invalid argument");
    setProperty("com.sybase.jaguar.webapplication.description", description);
  }


  /**
   * Gets the description of this web application.
   */
  public String getDescription() {
    return getProperty("com.sybase.jaguar.webapplication.description");
  }


  /**
   * Gets the application to which this web app. belongs.
   *
   * @return The containing application, or null if there is none
   */
  public JApplication getApplication() {

    // Matches on the simple name; the first application listing it wins, and null means no
    // application lists it.
    for (Enumeration e=_repository.getApplications(); e.hasMoreElements();) {
      JApplication app = (JApplication)e.nextElement();
      for (Enumeration wae=app.getWebAppNames(); wae.hasMoreElements();) {
        String name = (String)wae.nextElement();
        if (name.equals(getName()))
          return app;
      }
    }
    return null;
  }


  protected void setApplication(JApplication app) {
    // A null application is stored as an empty string, not as a removed property.
    if (app!=null)
      setProperty ("com.sybase.jaguar.webapplication.application", app.getName());
    else
      setProperty ("com.sybase.jaguar.webapplication.application", "");
  }


  public Enumeration getServers() {

    // Keyed by server name, so a server appears at most once; the Hashtable gives no defined
    // order.
    Hashtable servers = new Hashtable();

    for (Enumeration e=_repository.getServers(); e.hasMoreElements();) {
      JServer server = (JServer)e.nextElement();
      Enumeration wae = server.getWebAppNames();
      // Servers with no web application list are skipped rather than failing.
      if (wae == null) continue;
      while (wae.hasMoreElements()) {
        String name =(String)wae.nextElement();
        if (name.equals(getName())) {
          servers.put(server.getName(), server);
          break;
        }
      }
    }
    return servers.elements();
  }


  /**
   * Check if the current WebApplication is deployed in the given server.
   * @param  server  JServer
   * @return boolean
   */
  public boolean isInstalledInServer( JServer server ) {

    boolean isInstalled = false;
    JServer thisServer;

    Enumeration servers = getServers();
    while (servers.hasMoreElements()) {
      thisServer = (JServer)servers.nextElement();
      // Compares by name, not identity; server must be non-null.
      if( thisServer.getName().equals( server.getName() ) ) {
        isInstalled = true;
        break;
      }
    }
    return isInstalled;
  }


  /**
   * Get the session-timeout value for the generated web.xml.
   *
   * @return java.lang.String
   */
  public String getSessionTimeout() {
        String timeout = "30";
        String s = getProperty("com.sybase.jaguar.webapplication.session-config");
        // Expects the form written by setSessionTimeout, e.g. "(session-timeout=45)" gives "45";
        // an empty property, no '=' or another key gives the default "30".
        if (s!= null && s.length()>0) {
            int end = s.indexOf('=');
            if( end != -1) {
                // Starts at 1 to skip the leading '('.
                String t = s.substring(1, end);
                if(t.trim().equals("session-timeout")){
                    // Drops the trailing ')'.
                    s = s.substring(end+1, s.length()-1);
                    return s.trim();
                }
            }
        }
        return timeout;
  }


  /**
   * Set the session-timeout value for the generated web.xml.
   *
   * @param value String
   */
  public void setSessionTimeout(String value) {
    // Value is stored unchecked; getSessionTimeout returns it trimmed.
    setProperty("com.sybase.jaguar.webapplication.session-config",
        "(session-timeout="+value+")");
  }


  /**
   * Private method to allow servlets to be reread or not.
   *
   * @param reFresh - if false then don't refresh the servlets to the Hashtable.
   * @return Hashtable of servlets.
   */
  private Hashtable servlets(boolean reFresh) {
    if (reFresh) {
      _servlets = null;
      _servletsVector = null;
    }
    return servlets();
  }


  /**
   * Gets a Hashtable of string name and JServlet object.
   *
   * @return A Hashtable of name and JServlet object.
   */
  private Hashtable servlets() {

    // _servlets and _servletsVector are always created together, so callers may use the vector
    // after calling this.
    if (_servlets == null) {
      _servlets = new Hashtable();
     _servletsVector = new Vector();
      try {
        String[][] entNames = _jr.items("Servlet", _entityName);
        for (int i=0; i < entNames.length; i++) {
          // items() may return other entry types; only "Servlet" rows are used.
          if (entNames[i][0].equals("Servlet") ==false)
            continue;
          String servletName = entNames[i][1];
          JServlet servlet = new JServlet(this, servletName, _repository.getJaguarRepository(), _repository);
        }
      } catch (Exception ex) {
        // On failure the table stays non-null, so later calls return what was loaded and do not
        // retry until refreshServlets().
        ex.printStackTrace(System.out);
      }
    }
    return _servlets;
  }


  /**
   * Returns an Enumeration of JServlets
   *
   * @return An Enumeration of JServlets
   * @see getServletNames()
   */
  public Enumeration getServlets() {
    // Called for its side effect of initialising _servletsVector.
    servlets();
    return _servletsVector.elements();
  }


  /**
   * Returns JServlet object in this web application given a name.
   *
   * @param name - Servlet name
   * @return - The JServlet object
   * @see getServlets()
   */
  public JServlet getServlet(String name) {
    return (JServlet)servlets().get(name);
  }


  /**
   * Get servlet names
   * @return An Enumeration of servlet names.
   */
  public Enumeration getServletNames() {

    Vector servletNames = new Vector();

    for (Enumeration e=getServlets(); e.hasMoreElements();) {
      JServlet s = (JServlet)e.nextElement();
      servletNames.addElement(s.getName());
    }
    return servletNames.elements();
  }


  /**
   * Force the refresh of servlets from the repository.  Any servlet objects
   * retrieved previously are discarded.
   */
  public void refreshServlets() {
    servlets(true);
  }


  /**
   * Create a Servlet object under this named WebApplication.  This
   * method does not add the servlet to the WebApplication, instead it just
   * creates an empty Servlet object, which has to be added to the WebApplication
   * later on.
   *
   * @param servletName - Name of the servlet
   * @return A JServlet object
   * @exception DuplicateElementException - when there is a duplicating JServlet found.
   * @exception JException - any failure that might have occured.
   * @see addServlet(JServlet servlet)
   */
  public JServlet createServlet(String servletName) throws DuplicateElementException, JException{

    if (!JDefaults.isValidForValue(servletName))
      throw new JException("Invalid servlet name "+servletName);

    JServlet servlet = new JServlet(this, servletName, _repository);
    return servlet;
  }


  /**
   * Add a servlet to this WebApplication object that was created
   * earlier.
   *
   * @param servlet - The JServlet object
   * @exception JException - any failure that might have occured.
   * @see createServlet(String name)
   */
  public void addServlet(JServlet servlet)  throws JException {
    if (servlet == null) {
      throw new JException("servlet to be added can't be null");
    }
    // servlets() must run first so _servletsVector exists. A second servlet with the same name
    // replaces the table entry but is also appended to the vector.
    servlets().put(servlet.getName(), servlet);
    _servletsVector.addElement(servlet);

  }


  /**
   * Remove the given Servlet
   * @param servlet - The JServlet object to be removed.
   * @exception JException - any failure that might have occured.
   */
  public void removeServlet(JServlet servlet) throws JException {
    if (servlet == null) {
      throw new JException("the servlet can't be null");
    }
    String servletName = servlet.getName();
    servlets().remove(servletName);
    _servletsVector.removeElement(servlet);
    // Removed from both caches before the repository entity is removed.
    servlet.removeEntity();
  }


  /**
   * Check if a role exists within the repository.
   *
   * @param roleName The name of the role to check for
   * @return A boolean flag indicating the existence of the named role.
   */
  public boolean checkRoleExists( String roleName  ) {

      JRole myRole = _repository.getRole(roleName);
      if( myRole == null) return false;

      return true;
  }


  /**
   * Add a role to the Jaguar repository.
   *
   * @param name The name of the role.
   * @param desc The description of the role.
   * @exception DuplicateElementException - If the role already exists
   * @exception JException - If exception was encountered while adding the role
   */
  public void addRole(String name, String desc) throws DuplicateElementException, JException  {

    // Roles are checked and added repository-wide, not per web application.
    if( checkRoleExists(name) )
      throw new DuplicateElementException();

    JRole thisRepositoryRole = new JRole(name, _repository);
    thisRepositoryRole.setDescription(desc);
    _repository.addRole(thisRepositoryRole);
  }


  public Vector getEjbRefs() {
    return PropsConverter.stringToEjbReferences(getProperty("com.sybase.jaguar.webapplication.ejb-ref"));
  }


  public void setEjbRefs(Vector vect) {
    setProperty ("com.sybase.jaguar.webapplication.ejb-ref", PropsConverter.ejbReferencesToString(vect));
  }


  public Vector getEnvironmentProps() {
    return PropsConverter.stringToEnvironmentProps(getProperty("com.sybase.jaguar.webapplication.env-entry"));
  }


  public Vector getContextParamProps() {
    return PropsConverter.stringToContextParamProps(getProperty("com.sybase.jaguar.webapplication.context-param"));
  }


  public Vector getMimeProps() {
    return PropsConverter.stringToMimeProps(getProperty("com.sybase.jaguar.webapplication.mime-mapping"));
  }


  public Vector getServletMappingProps() {
    return PropsConverter.stringToServletMappingProps(getProperty("com.sybase.jaguar.webapplication.servlet-mapping"));
  }


  public Vector getAliasProps() {
    String s= getProperty("com.sybase.jaguar.webapplication.aliases");

    Vector aliasprops=new Vector();
    // Comma-separated names; a null property gives an empty vector, and empty tokens are skipped.
    if (s != null) {
      StringTokenizer st = new StringTokenizer(s, ",");
      while (st.hasMoreTokens()) {
        Descriptor temp = new AliasProperty();
        temp.setName((String)st.nextElement());
        aliasprops.addElement(temp);
      }
    return aliasprops;
    } else
      return aliasprops;
  }


  public void setEnvironmentProps(Vector vect) {
    setProperty("com.sybase.jaguar.webapplication.env-entry", PropsConverter.environmentPropsToString(vect));
  }


  public void setContextParamProps(Vector vect) {
    setProperty("com.sybase.jaguar.webapplication.context-param", PropsConverter.contextParamPropsToString(vect));
  }


  public void setMimeProps(Vector vect) {
    setProperty("com.sybase.jaguar.webapplication.mime-mapping", PropsConverter.mimePropsToString(vect));
  }


  public void setServletMappingProps(Vector vect) {
    setProperty("com.sybase.jaguar.webapplication.servlet-mapping", PropsConverter.servletMappingPropsToString(vect));
  }


  public void setAliasProps(Vector vect){
    StringBuffer st=new StringBuffer();

    // Every element must be an AliasProperty. The trailing comma, e.g. "a,b,", reads back as just
    // a and b.
    for (int i=0; i<vect.size(); i++) {
      Descriptor alias=(AliasProperty)vect.elementAt(i);
      st.append( alias.getName()+",");
    }
    setProperty("com.sybase.jaguar.webapplication.aliases", st.toString());
  }


  public Vector getResourceRefs() {
    return PropsConverter.stringToResourceRefs(getProperty("com.sybase.jaguar.webapplication.resource-ref"));
  }


  public void setResourceRefs(Vector vect) {
    setProperty ("com.sybase.jaguar.webapplication.resource-ref", PropsConverter.resourceRefsToString(vect));

  }


  public  WebBundleDescriptor getSecurityConstraintProps() {
    String[] sc=new String[3];
    sc[0]="";
    sc[1]="";
    sc[2]="";

    // Array order is fixed: security-constraint, web-resource-collection, login-config. It must
    // match what setSecurityConstraintProps writes.
    sc[0]= getProperty("com.sybase.jaguar.webapplication.security-constraint");
    sc[1]= getProperty("com.sybase.jaguar.webapplication.web-resource-collection");
    sc[2]= getProperty("com.sybase.jaguar.webapplication.login-config");

    return PropsConverter.stringToSecurityConstraints(sc);
  }


  public void setSecurityConstraintProps(WebBundleDescriptor wbd) {
    String[] sc=new String[3];
    sc[0]="";
    sc[1]="";
    sc[2]="";
    // Replaces the placeholder array; the converter must return at least three entries.
    sc=PropsConverter.SecurityConstraintsToString(wbd);

    setProperty("com.sybase.jaguar.webapplication.security-constraint", sc[0]);
    setProperty("com.sybase.jaguar.webapplication.web-resource-collection", sc[1]);
    setProperty("com.sybase.jaguar.webapplication.login-config", sc[2]);
  }


  public String lookupJSP() {
    // Without the JAGUAR system property, the path keeps an unexpanded variable, e.g.
    // "$JAGUAR/Repository/WebApplication/app".
    String jaguar = System.getProperty("JAGUAR",
        System.getProperty("os.name").startsWith("Windows") ? "%JAGUAR%" : "$JAGUAR");

    return jaguar + File.separator + "Repository" + File.separator + "WebApplication"
        + File.separator + getName();
  }


  /**
   * Get the Fileprops from the welcome file list and error page properties.
   *
   * @return a Filelist.
   */
  public WebBundleDescriptor getFileProps() {

    String[] files = new String[3];
    files[0]="";
    files[1]="";
    files[2]="";

    files[0] = getProperty("com.sybase.jaguar.webapplication.welcome-file-list");
    // Only two properties are read; files[2] stays "".
    files[1] = getProperty("com.sybase.jaguar.webapplication.error-page");

    return PropsConverter.stringToFiles(files);
  }


  /**
   * Sets the Fileprops to a Welcomefilelist and an Error page.
   *
   * @param WebBundleDescriptor webDescriptor
   */
  public void setFileProps( WebBundleDescriptor webDescriptor ) {

    String[] files = new String[3];
    files[0]="";
    files[1]="";
    files[2]="";

    files = PropsConverter.FilesToString(webDescriptor);

    setProperty("com.sybase.jaguar.webapplication.welcome-file-list", files[0]);
    // The second and third converter entries are stored joined in the single error-page property.
    setProperty("com.sybase.jaguar.webapplication.error-page", files[1] + files[2]);
  }


  /**
   * Returns a list of mappable Jaguar Roles used to map to j2ee roles.
   *
   * @return Vector of Jaguar Roles.
   */
  public Vector getMappableJagRoles() {

    Vector v = new Vector();
    Enumeration elements = _repository.getRoles();
    while (elements.hasMoreElements()) {
      JRole r = (JRole) elements.nextElement();
      v.addElement(r);
    }
    return v;
  }


  /**
   * @return vector of J2EE roles.
   */
  public Vector getJ2EERoles() {

    // Built once from the role list plus one mapping property per role, "security-role.<name>".
    if (_j2eeRoles == null) {
      String str = getProperty("com.sybase.jaguar.webapplication.security-roles");
      Vector v = PropsConverter.stringToRoles(str);
      for (int i=0; i<v.size(); i++) {
        Role role = (Role) v.elementAt(i);
        String jagRoleName = getProperty("com.sybase.jaguar.webapplication.security-role." + role.getName());
        if (jagRoleName !=null)
          role.setJagRoleName(jagRoleName);
      }
      _j2eeRoles = v;
    }
    // Shallow copy: callers can change list membership without touching the cache, but Role
    // objects are shared.
    return (Vector) _j2eeRoles.clone();
  }


  /**
   * Sets the vector of J2EE roles.
   *
   * @param j2eeRoles - Vector of Role
   */
  public void setJ2EERoles(Vector j2eeRoles) {

    // Remove the exisiting mapping properties
    if (_j2eeRoles != null) {
      // Old mappings are removed first so roles missing from the new list leave no stale property.
      for (int i=0; i<_j2eeRoles.size(); i++) {
        Role r = (Role)_j2eeRoles.elementAt(i);
        String propName = "com.sybase.jaguar.webapplication.security-role." + r.getName();
        removeProperty(propName);
      }
    }
    // Save the string of j2ee roles
    setProperty("com.sybase.jaguar.webapplication.security-roles", PropsConverter.rolesToString(j2eeRoles));

    // Save the mapping property for each j2ee role
    for (int i=0; i<j2eeRoles.size(); i++) {
      Role r = (Role) j2eeRoles.elementAt(i);
      String jagRoleName = r.getJagRoleName();
      String propName = "com.sybase.jaguar.webapplication.security-role." + r.getName();
      setProperty(propName, r.getJagRoleName());
    }
    // j2eeRoles must be non-null; a copy is kept so later changes by the caller do not reach the
    // cache.
    _j2eeRoles = (Vector) j2eeRoles.clone();
  }

}
