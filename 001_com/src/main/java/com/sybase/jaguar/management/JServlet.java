package com.sybase.jaguar.management;

import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.management.j2ee.security.Role;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.util.JException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * JServlet is the repository implementation for a servlet.
 */
public class JServlet
    extends JEntity {

    public static final String DESCRIPTION_DEF = "";
    public static final String PKGTYPELIBPROXYUUID_DEF = "";

    private Hashtable _components;
    private Vector _componentsVector = new Vector();
    private JWebApplication _theWebApp;

    /**
     * Primary constructor for a servlet registered directly with the
     * repository.
     *
     * @param name Servlet name.
     * @param parent The parent repository.
     * @exception JException Thrown for an invalid servlet name.
     * @exception DuplicateElementException Thrown for a duplicate servlet.
     */
    public JServlet(
        String name, JRepository parent)
        throws DuplicateElementException, JException {

        super(parent.getJaguarRepository(), parent);
		// Names containing "." are rejected. Every constructor enforces this rule.
		if (JDefaults.isValidForValue(name) == false || name.indexOf(".") >= 0) {
			throw new JException("Invalid servlet name: " + name);
		}

        _entityType = "Servlet";
        _entityName = name;
        _simpleName = name;

        // newEntity() runs before the servlet is registered with the repository.
        newEntity();
        _repository.addServlet(this);
    }

    /**
     * Constructs a servlet instance from the given application instance.
     *
     * @param theWebApp	The web application instance from which to
     *					contruct the servlet instance.
     * @param name		Short simple servlet name.
     * @exception JException Thrown for an invalid servlet name.
     * @exception DuplicateElementException Thrown for a duplicate servlet
     *				instance.
     */
    public JServlet(JWebApplication theWebApp, String name, JRepository parent)
        throws DuplicateElementException, JException {

        // Servlet that belongs to a web application. Its full name is "<web app full
        // name>/<name>". For example, app "shop" and name "cart" give "shop/cart".
        super(parent.getJaguarRepository(), parent);
		if (JDefaults.isValidForValue(name) == false || name.indexOf(".") >= 0) {
			throw new JException("Invalid servlet name: " + name);
		}

        _entityType = "Servlet";
		_theWebApp = theWebApp;
        _entityName = theWebApp.getFullName() + "/" + name;
        _simpleName = name;

        newEntity();
        // This servlet registers with the web application, not directly with the repository.
        theWebApp.addServlet(this);
    }

    /**
     * Constructs a servlet instance from the given application instance.
     *
     * @param theWebApp	The web application instance from which to
     *					contruct the servlet instance.
     * @param name          Short simple servlet name.
     * @param repository    Server instance on which this servlet is located.
     * @param parent        The parent repository the server instance belongs to.
     * @exception JException Thrown for an invalid servlet name.
     * @exception DuplicateElementException Thrown for a duplicate servlet
     *				instance.
     */
    JServlet(
        JWebApplication theWebApp,
        String name,
        Repository repository,
        JRepository parent)
        throws DuplicateElementException, JException {

        // Same as the constructor above, but the repository is supplied by the caller and
        // newEntity() is not called.
        super(repository, parent);
		if (JDefaults.isValidForValue(name) == false || name.indexOf(".") >= 0) {
			throw new JException("Invalid servlet name: " + name);
		}

        _entityType = "Servlet";
		_theWebApp = theWebApp;
        _entityName = theWebApp.getFullName() + "/" + name;
        _simpleName = name;

        theWebApp.addServlet(this);
    }

    /**
     * Constructor used when accessing the loaded repository.
     */
    JServlet(String simpleName, String fullName, Repository repository, JRepository parent)
        throws DuplicateElementException, JException {

        super(repository, parent);
        // Loading path. The full name is taken as given, and only the dot rule is checked.
        if (simpleName.indexOf(".") >= 0) {
        	throw new JException("Invalid servlet name: " + simpleName);
        }

        _entityType = "Servlet";
        _entityName = fullName;
        _simpleName = simpleName;

        _repository.addServlet(this);
    }

    public String getName() {

        return _simpleName;
    }

    public void setDescription(String description)
            throws JException {

		if (JDefaults.isValidForString(description) == false) {
			throw new JException("Invalid argument");
		}
        setProperty("com.sybase.jaguar.servlet.description", description);
    }

    public String getDescription() {

        return getProperty("com.sybase.jaguar.servlet.description");
    }

    public void setClassName(String className)
            throws JException {

		if (JDefaults.isValidForString(className)== false) {
			throw new JException("Invalid argument");
		}
        setProperty("com.sybase.jaguar.servlet.java.class", className);
    }

    public String getClassName() {

        return getProperty("com.sybase.jaguar.servlet.java.class");
    }

    public void setInitArgs(String initArgs)
            throws JException {

		if (JDefaults.isValidForString(initArgs)== false) {
			throw new JException("Invalid argument");
		}
        setProperty("com.sybase.jaguar.servlet.init.args", initArgs);
    }

    public String getInitArgs() {

        return getProperty("com.sybase.jaguar.servlet.init.args");
    }

    public Vector getInitializationParameters() {

        String temp = getProperty("com.sybase.jaguar.servlet.init-param");
        return PropsConverter.stringToInitializationParameters(temp);

    }

    public void setInitializationParameters(Vector vector) {

        String temp = PropsConverter.initializationParamsToString(vector);
        setProperty("com.sybase.jaguar.servlet.init-param", temp);

    }

    /**
     * Collects servers whose servlet-name list contains this servlet's simple name. The table is
     * keyed by server name, so each server appears at most once.
     */
    public Enumeration getServers() {
        Hashtable servers = new Hashtable();
        Enumeration en = _repository.getServers();
        Enumeration servletNames;
        JServer server;

        while (en.hasMoreElements()) {
            server = (JServer)en.nextElement();
            // Servers without servlet names are skipped
            servletNames = server.getServletNames();
            if (servletNames != null) {
            	while (servletNames.hasMoreElements()) {
            		if (((String)servletNames.nextElement()).equals(getName())) {
            			servers.put(server.getName(), server);
            			// The first match is enough; the rest of this server's names are skipped.
            			break;
            		}
            	}
            }
        }

        return servers.elements();
    }

    protected String getFullName() {

        return _entityName;
    }

    /**
     * Returns the text before the last "/", for example "shop/cart" gives "shop". A name without a
     * slash gives null.
     */
    public String _getCurWebAppName(){
		String appName = null;
		int slashIndex = _entityName.lastIndexOf("/");
		
		if(slashIndex > -1 && slashIndex < (_entityName.length())){
			appName = _entityName.substring(0, slashIndex);
		}
		
		return appName;
    }

    public JWebApplication getParentWebApplication(){
        // Looked up lazily from the repository by name. If the lookup returns null, it is tried
        // again on the next call.
        if(_theWebApp == null) {
	   	String appName = _getCurWebAppName();
	   	if (appName != null) {
	   		_theWebApp = _repository.getWebApp(appName);
	   	}
        } 
	
	return _theWebApp;
    }

    public Vector getVisibleJ2EERoleNames(){
        Vector visibleRoleNames = new Vector();
        JWebApplication curWApp = this.getParentWebApplication();
        Vector J2EERoles;

        // With no parent web application the result is an empty Vector, never null.
        if (curWApp != null){
            J2EERoles = curWApp.getJ2EERoles();
            for(int i = 0; i < J2EERoles.size(); i++){
                visibleRoleNames.addElement(((Role)J2EERoles.elementAt(i)).getName());
            }
        }

        return visibleRoleNames;
    }

    public Vector getJ2EERoleRefs() {
        // The stored string is converted back into role-ref objects by PropsConverter.
        String rolesStr = getProperty("com.sybase.jaguar.servlet.security-role-refs");
        return PropsConverter.stringToRoleRefs(rolesStr);
    }

    public void setJ2EERoleRefs(Vector roleRefs) {

        String temp = PropsConverter.roleRefsToString(roleRefs);
        setProperty("com.sybase.jaguar.servlet.security-role-refs", temp);
    } 

}
