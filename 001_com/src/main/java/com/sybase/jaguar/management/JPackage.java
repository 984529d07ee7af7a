package com.sybase.jaguar.management;

import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.management.j2ee.security.Role;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.util.JException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * This class represents a Package entity, which belongs to an application.
 */
@SuppressWarnings({"unchecked", "nls"})
public class JPackage extends JEntity {
	// Package names that isInternalPackage(String) treats as internal. The match is exact and
	// case-sensitive, so "jaguar" is not internal but "Jaguar" is.
	protected static final String INTERNAL_PACKAGE_NAMES[] = { "CosConcurrencyControl",
			"CosNaming", "CosTransactions", "CtsComponents", "CtsSecurity",
			"CtsServlet", "DataWindow", "EncinaInternal", "EncinaOTS",
			"Jaguar", "Jaguar1", "JaguarOTS", "JaguarServlet", "OtsAdmin",
			"PBDebugger", "TranLog" };

	public static final String DESCRIPTION_DEF = ""; //$NON-NLS-1$
	public static final String PKGTYPELIBPROXYUUID_DEF = ""; //$NON-NLS-1$

	private Hashtable _components;
	private Vector _componentsVector;

	private Vector _j2eeRoles;

	/**
	 * Create a package with the given name.
	 * 
	 * @param name
	 *            the simple name of the Jaguar Package.
	 * @param repo
	 *            the JRepository of the Package.
	 */
	public JPackage(String name, JRepository repo)
			throws DuplicateElementException, JException {
		super(repo.getJaguarRepository(), repo);
		// The name can only be checked after super(...), because the super call must come first.
		// An invalid name throws before the package is registered with the repository.
		if (!JDefaults.isValidForValue(name))
			throw new JException(
					"Invalid package name: " + name); //$NON-NLS-1$
		_entityType = "Package"; //$NON-NLS-1$
		_entityName = name;
		_simpleName = name;
		// If newEntity() throws, addPackage() is never reached and the repository never holds a
		// half-created package.
		newEntity();
		_repository.addPackage(this);
	}

	/**
	 * Create a package with the given name and application name.
	 * 
	 * @param appName
	 *            the simple name of the Jaguar Application.
	 * @param name
	 *            the simple name of the Jaguar Package.
	 * @param repo
	 *            the JRepository of the Package.
	 */
	public JPackage(String appName, String name, JRepository repo)
			throws DuplicateElementException, JException {
		super(repo.getJaguarRepository(), repo);
		if (!JDefaults.isValidForValue(name))
			throw new JException(
					"Invalid package name: " + name); //$NON-NLS-1$
		_entityType = "Package"; //$NON-NLS-1$
		// The full entity name is prefixed with the application, e.g. appName "App1" and name
		// "Pkg1" give "App1/Pkg1", while getName() still returns "Pkg1".
		_entityName = appName + "/" + name; //$NON-NLS-1$
		_simpleName = name;
		newEntity();
		_repository.addPackage(this);
	}

	// This constructor skips name validation and newEntity(). The parent argument becomes the full
	// entity name exactly as passed.
	JPackage(String name, String parent, Repository jaguarRepo,
			JRepository jaggieredRepo) throws DuplicateElementException,
			JException {
		super(jaguarRepo, jaggieredRepo);
		_entityType = "Package"; //$NON-NLS-1$
		_entityName = parent;
		_simpleName = name;
		_repository.addPackage(this);
	}

	/**
	 * Get the simple name of this package.
	 */
	public String getName() {
		return _simpleName;
	}

	/**
	 * Set the simple name of this package.
	 * 
	 * @param newname
	 *            the new name of the package.
	 */
	public void setName(String newname) {
		_simpleName = newname;
		// The entity name becomes the bare new name, so an "App1/Pkg1" style full name loses its
		// application prefix here.
		setEntityName(newname);
		// The component cache was built from the old entity name, so it is discarded and reloaded
		// under the new one.
		refreshComponents();
	}

	/**
	 * Set the package's description.
	 * 
	 * @param description
	 *            the description for the package.
	 */
	public void setDescription(String description) throws JException {
		if (false == JDefaults.isValidForString(description))
			throw new JException("Invalid argument."); //$NON-NLS-1$
		setProperty("com.sybase.jaguar.description", description); //$NON-NLS-1$
	}

	/**
	 * Get the package's description.
	 */
	public String getDescription() {
		return getProperty("com.sybase.jaguar.description"); //$NON-NLS-1$
	}

	/**
	 * Set the Package Type Lib Proxy UUID property.
	 * 
	 * @param uuid
	 *            the UUID to set the property.
	 * @exception JException
	 *                is thrown if the uuid argument is invalid (null).
	 */
	public void setPackageTypeLibProxyUUID(String uuid) throws JException {
		if (false == JDefaults.isValidForString(uuid))
			throw new JException(
					"Invalid Type Library uuid " + uuid); //$NON-NLS-1$
		setProperty("TYPELIBPROXYUUID", uuid); //$NON-NLS-1$
	}

	/**
	 * Get the Package Type Lib Proxy Type Lib Proxy UUID.
	 * 
	 * @return the Package Type Lib Proxy UUID property for this package.
	 */
	public String getPackageTypeLibProxyUUID() {
		return getProperty("TYPELIBPROXYUUID"); //$NON-NLS-1$
	}

	/**
	 * Refresh the list of components that are the children of this package.
	 */
	public void refreshComponents() {
		components(true);
	}

	// With refresh set, both caches are cleared together so components() rebuilds them as a pair.
	private Hashtable components(boolean refresh) {
		if (refresh) {
			_components = null;
			_componentsVector = null;
		}
		return components();
	}

	// Lazily builds the name-keyed table and the ordered vector together, and both stay null or
	// non-null at the same time. If loading throws, the partly filled cache is kept and is not
	// reloaded until refreshComponents().
	private Hashtable components() {
		if (_components == null) {
			_components = new Hashtable();
			_componentsVector = new Vector();
			try {
				// Each row is read as [0] item type, [1] component name, [2] the second JComponent
				// constructor argument. Rows of any other type are skipped.
				String[][] items = _jr.items("Component", _entityName); //$NON-NLS-1$
				for (int i = 0; i < items.length; ++i) {
					if (items[i][0]
							.equals("Component")) { //$NON-NLS-1$
						JComponent comp = new JComponent(items[i][1],
								items[i][2], _jr.getRepository(), _repository,
								this);
						// With duplicate names the table keeps the last component, but the vector
						// keeps every one.
						_components.put(items[i][1], comp);
						_componentsVector.addElement(comp);
					}
				}
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		}
		return _components;
	}

	/**
	 * Create a new Jaguar entity under this package.
	 * 
	 * @param name
	 *            the simple name of the component.
	 * @return the new Jaguar component.
	 * @exception DuplicateElementException
	 *                is thrown if a duplicate component of the same name exists.
	 * @exception JException
	 *                if an exception occurs.
	 */
	public JComponent createComponent(String name)
			throws DuplicateElementException, JException {
		if (!JDefaults.isValidForValue(name))
			throw new JException(
					"Invalid component name " + name); //$NON-NLS-1$
		JComponent comp = new JComponent(this, name, _repository);
		addComponent(comp);
		return comp;
	}

	/**
	 * Copy the descriptor of the named Component from this package and
	 * create a new Jaguar component under this package with the new name
	 * and same descriptor.
	 * 
	 * @param name the simple name of the component.
	 * @return the new Jaguar component.
	 * @exception DuplicateElementException is thrown if a duplicate component of the
	 * same name exists.
	 * @exception JException if an exception occurs.
	 */
	public JComponent copyComponent(String name)
			throws DuplicateElementException, JException {
		if (!JDefaults.isValidForValue(name))
			throw new JException("Invalid component name: " + name); //$NON-NLS-1$
		JComponent comp = new JComponent(this, name, _repository, 1);
		addComponent(comp);
		return comp;
	}

	public JComponent installComponent(JComponent cpnAtApp) throws JException {
		// Copy component from application level to package level
		JComponent c = (JComponent)cpnAtApp.copy(getFullName() + "/" +
				cpnAtApp.getSimpleName());
		addComponent(c);
		return c;
	}

	/**
	 * Add a Jaguar component to this package.
	 * 
	 * @param c the Jaguar component to be added.
	 */
	public void addComponent(JComponent c) throws JException {
		if (c == null)
			throw new JException(
					"component to be added can't be null"); //$NON-NLS-1$
		// components() must run first, because it creates _componentsVector when the cache is
		// still empty. An existing name is replaced in the table, but the vector gains a second
		// entry.
		components().put(c.getName(), c);
		_componentsVector.addElement(c);
	}

	/**
	 * Gets a list of components names.
	 * 
	 * @return a list of the names (Strings) of the components.
	 */
	public Enumeration getComponentNames() {
		Vector names = new Vector();
		Enumeration comps = getComponents();
		while (comps.hasMoreElements()) {
			JComponent entity = (JComponent) comps.nextElement();
			names.addElement(entity.getName());
		}
		return names.elements();
	}

	/**
	 * Gets a list of components.
	 * 
	 * @return a list of the components (JComponent).
	 */
	public Enumeration getComponents() {
		// This ensures _componentsVector is loaded before an enumeration is taken from it.
		components();
		return _componentsVector.elements();
	}

	/**
	 * Get a component of the given name.
	 * 
	 * @param name
	 *            the name of the component.
	 */
	public JComponent getComponent(String name) {
		return (JComponent) components().get(name);
	}

	/**
	 * Remove a component.
	 * 
	 * @param c
	 *            the component to be removed.
	 */
	public void removeComponent(JComponent c) throws JException {
		if (c == null)
			throw new JException(
					"the component to be removed can't be null"); //$NON-NLS-1$
		// The component is dropped from both local caches before removeEntity() runs on it.
		components().remove(c.getName());
		_componentsVector.removeElement(c);

		// Call the parent to externally remove this entity
		c.removeEntity();
	}

	/**
	 * Get all server entities that run this package.
	 */
	public Enumeration getServers() {
		Hashtable servers = new Hashtable();

		Enumeration s = _repository.getServers();
		while (s.hasMoreElements()) {
			JServer server = (JServer) s.nextElement();
			Enumeration pkgs = server.getPackageNames();
			if (pkgs != null) {
				while (pkgs.hasMoreElements()) {
					String pkg = (String) pkgs.nextElement();
					// Servers list packages by simple name, so packages with the same simple name
					// in different applications both match.
					if (pkg.equals(this.getName())) {
						// Servers are keyed by name, so each server is
						// listed only once.
						servers.put(server.getName(), server);
						break;
					}
				}
			}
		}
		return servers.elements();
	}

	/**
	 * Create a new Role Membership in this Jaguar Package.
	 * 
	 * @param name
	 *            the name of the membership to add to package.
	 */
	public void createRoleMembership(String name)
			throws DuplicateElementException, JException {
		// The order of checks is: valid name, role exists in the repository, not already a member.
		// Only then is the membership added.
		if (!JDefaults.isValidForValue(name))
			throw new JException(
					"invalid role name"); //$NON-NLS-1$
		JRole role = _repository.getRole(name);
		if (role == null)
			throw new JException("No such role " + name //$NON-NLS-1$
					+ " in the repository!"); //$NON-NLS-1$
		if (hasRoleMembership(name))
			throw new DuplicateElementException();
		addRoleMembership(role);
	}

	/**
	 * Add a Jaguar role (membership) to this Jaguar package.
	 * 
	 * @param r the new Jaguar role.
	 */
	public void addRoleMembership(JRole r) throws JException {
		if (r == null)
			throw new JException(
					"role to be added can't be null"); //$NON-NLS-1$
		// Only the role name is stored, so membership lookups resolve the JRole from the
		// repository each time.
		addToPropertyList("com.sybase.jaguar.package.roles", r.getName()); //$NON-NLS-1$
	}

	/**
	 * Gets the membership names in this Jaguar package.
	 * 
	 * @return memberships the memberships.
	 */
	public Enumeration getRoleMembershipNames() {
		return getPropertyList("com.sybase.jaguar.package.roles"); //$NON-NLS-1$
	}

	public Enumeration getRoleMemberships() {
		// Names that no longer resolve to a repository role are skipped. Hashtable order means the
		// result is not in property-list order.
		Hashtable roles = new Hashtable();
		Enumeration memberships = getRoleMembershipNames();
		if (memberships != null) {
			while (memberships.hasMoreElements()) {
				String role = (String) memberships.nextElement();
				JRole r = _repository.getRole(role);
				if (r != null)
					roles.put(role, r);
			}
		}
		return roles.elements();
	}

	/**
	 * Check if a membership exists.
	 */
	public boolean hasRoleMembership(String name) {
		Enumeration members = getRoleMembershipNames();
		if (members != null) {
			while (members.hasMoreElements()) {
				String m = (String) members.nextElement();
				if (m.equals(name))
					return true;
			}
		}
		return false;
	}

	/**
	 * Remove a Jaguar role (membership) from this Jaguar package.
	 * 
	 * @param r the Jaguar role to be removed.
	 */
	public void removeRoleFromMembership(JRole r) throws JException {
		if (r == null)
			throw new JException(
					"the role to be removed can't be null"); //$NON-NLS-1$
		deleteFromPropertyList("com.sybase.jaguar.package.roles", r.getName()); //$NON-NLS-1$
	}

	/**
	 * @param name
	 *            the name of the membership.
	 * @return the role if found or not
	 */
	public JRole getRole(String name) {
		Enumeration names = getRoleMembershipNames();
		if (names != null) {
			while (names.hasMoreElements()) {
				String m = (String) names.nextElement();
				if (m.equals(name)) {
					// A role is returned only when it is a listed member of this package;
					// otherwise the result is null.
					return _repository.getRole(m);
				}
			}
		}
		return null;
	}

	protected String getFullName() {
		return _entityName;
	}

	public void refreshComponent(String name) throws JException {
		JComponent comp = getComponent(name);
		if (comp != null) {
			comp.setForceRefresh(true);
			comp.refreshFromRepository();
		}
	}

	/**
	 * Get package's identity mappings.
	 * 
	 * @return the identity keys and values.
	 */
	public Properties getIdentities() {
		// Keys are the text after the last ".", e.g.
		// "com.sybase.jaguar.package.runasidentity.admin" gives "admin". Empty values are left
		// out, and a JException yields whatever was collected so far.
		Properties propList = new Properties();
		try {
			Enumeration props = getAllProperties().propertyNames();

			if (props != null) {
				while (props.hasMoreElements()) {
					String propName = (String) props.nextElement();
					String propValue = ""; //$NON-NLS-1$
					if (propName
							.startsWith("com.sybase.jaguar.package.runasidentity")) { //$NON-NLS-1$
						propValue = getProperty(propName).trim();
						if (!((propValue == null) || propValue.equals(""))) //$NON-NLS-1$
							propList.put(propName.substring(propName
									.lastIndexOf(".") + 1), propValue); //$NON-NLS-1$
					}
				}
			} else
				return propList;
		} catch (JException e) {
			e.printStackTrace();
		}
		return propList;
	}

	/**
	 * Get the Identity mapping.
	 * 
	 * @param identity
	 *            the name of the identity mapping to get.
	 * @return the user name for the identity, if no user name has been
	 *         provided, we return an empty String.
	 */
	public String getIdentityMapping(String identity) {
		String id = identity.trim();
		String user = ""; //$NON-NLS-1$
		// A blank identity returns "" without a property lookup.
		if (!((id == null) || id.equals(""))) //$NON-NLS-1$
			user = getProperty("com.sybase.jaguar.package.runasidentity." + id); //$NON-NLS-1$

		return user;
	}

	/**
	 * Remove an identity
	 * 
	 * @param identity
	 *            the name of identity to be removed.
	 */
	public void removeIdentity(String identity) {
		String id = identity.trim();
		// Blank identities are ignored. The entry is removed straight from the property table, and
		// a failure is only printed.
		if (!((id == null) || id.equals(""))) //$NON-NLS-1$
		{
			try {
				getAllProperties().remove(
						"com.sybase.jaguar.package.runasidentity." //$NON-NLS-1$
								+ id);
			} catch (JException e) {
				e.printStackTrace();
			}
			return;
		}
	}

	/**
	 * Remove an identity from all components and methods
	 * 
	 * @param identity
	 *            the name of identity to be removed.
	 */
	public void removeIdentityFromAll(String identity) {
		// Components running as this identity are switched to "client" run-as mode. Methods get
		// both their identity and mode cleared to "". The package's own mapping is then removed as
		// well.
		String id = identity.trim();
		if (!((id == null) || id.equals(""))) //$NON-NLS-1$
		{
			try {
				// scan all components
				Enumeration comps = getComponents();
				if (comps != null) {
					while (comps.hasMoreElements()) {
						JComponent comp = (JComponent) comps.nextElement();
						if (comp.getProperty("com.sybase.jaguar.component.runasidentity").equals( //$NON-NLS-1$
								id)) {
							comp.setProperty("com.sybase.jaguar.component.runasidentity", "");//$NON-NLS-1$ //$NON-NLS-2$
							comp.setProperty("com.sybase.jaguar.component.runasmode", "client"); //$NON-NLS-1$ //$NON-NLS-2$
						}

						// scan all methods
						Enumeration methods = comp.getMethods();
						if (methods != null) {
							while (methods.hasMoreElements()) {
								JMethod m = (JMethod) methods.nextElement();
								if (m.getProperty("com.sybase.jaguar.method.runasidentity") //$NON-NLS-1$
										.equals(id)) {
									m.setProperty(
											"com.sybase.jaguar.method.runasidentity", ""); //$NON-NLS-1$ //$NON-NLS-2$
									m.setProperty("com.sybase.jaguar.method.runasmode", ""); //$NON-NLS-1$ //$NON-NLS-2$
								}
							}
						}
					}
				}

				// Remove the identity from the package
				setProperty("com.sybase.jaguar.package.runasidentity." + id, ""); //$NON-NLS-1$ //$NON-NLS-2$
				getAllProperties().remove(
						"com.sybase.jaguar.package.runasidentity." //$NON-NLS-1$
								+ id);
			} catch (JException e) {
				e.printStackTrace();
			}
			return;
		}
	}

	/**
	 * Set the Identity mapping.
	 * 
	 * @param identity
	 *            the identity to be mapped to a user in the native or Danda
	 *            authenticators
	 * @param mapping
	 *            the user to which the identity will be mapped
	 */
	public void setIdentity(String identity, String mapping) {
		// A null mapping is stored as "", and a blank identity stores nothing.
		if (mapping == null)
			mapping = ""; //$NON-NLS-1$
		String id = identity.trim();
		if (!((id == null) || id.equals(""))) //$NON-NLS-1$
			setProperty("com.sybase.jaguar.package.runasidentity." //$NON-NLS-1$
					+ id, mapping);

	}

	/**
	 * Search the components and methods of this package to see if this
	 * identity is used in any of these scopes with the identity = 'user'.
	 * 
	 * @param user
	 *            the name of the user to be searched for.
	 * @return -1 when 'user' is not used, 0 when it is used once and 1 when
	 *         it is used more than once
	 */
	public int isIdentityInUse(String user) {
		// The count starts at -1 and every match adds one. Scanning stops once it reaches 1, so
		// one match gives 0 and two or more give 1. A null or blank user returns -1 without
		// scanning, and an exception returns the count reached so far.
		int count = -1;
		String myUser = ""; //$NON-NLS-1$
		if (user == null)
			myUser = ""; //$NON-NLS-1$
		else
			myUser = user.trim();

		if (!((myUser == null) || myUser.trim().equals(""))) //$NON-NLS-1$
		{
			try {
				Enumeration comps = null;

				// check components
				comps = getComponents();
				if (comps != null) {
					while (comps.hasMoreElements() && count < 1) {
						JComponent comp = (JComponent) comps.nextElement();
						if (comp.getProperty("com.sybase.jaguar.component.runasidentity").equals( //$NON-NLS-1$
								myUser))
							count++;

						if (count < 1) {
							// scan all methods
							Enumeration methods = comp.getMethods();
							if (methods != null) {
								while (count < 1 && methods.hasMoreElements()) {
									JMethod m = (JMethod) methods
											.nextElement();
									if (m.getProperty(
											"com.sybase.jaguar.method.runasidentity").equals( //$NON-NLS-1$
											myUser))
										count++;
								}
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return count;
		}
		return count;
	}

	/**
	 * Get the application that includes this package.
	 */
	public JApplication getApplication() {
		// Returns the first application listing this package's simple name, or null if none does.
		Enumeration apps = _repository.getApplications();
		while (apps.hasMoreElements()) {
			JApplication app = (JApplication) apps.nextElement();
			Enumeration pkgs = app.getPackageNames();
			while (pkgs.hasMoreElements()) {
				if (((String) pkgs.nextElement()).equals(this.getName())) {
					return app;
				}
			}
		}
		return null;
	}

	/**
	 * Set the application that includes this package.
	 * 
	 * @param app
	 *            the application that includes this package.
	 */
	protected void setApplication(JApplication app) {
		if (app != null) {
			setProperty("com.sybase.jaguar.package.application", app.getName()); //$NON-NLS-1$
		} else {
			// A null application is stored as "" rather than removing the property.
			setProperty("com.sybase.jaguar.package.application", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	// Returns every role in the repository, whether or not this package is a member of it.
	public Vector getMappableJagRoles() {
		Vector maproles = new Vector();
		Enumeration roles = _repository.getRoles();
		while (roles.hasMoreElements()) {
			JRole jagRole = (JRole) roles.nextElement();
			maproles.addElement(jagRole);
		}
		return maproles;
	}

	/**
	 * Get the J2EE representation of the security roles of this package
	 */
	public Vector getJ2EERoles() {
		// Loaded once and then cached. Each role's Jaguar role name comes from its own
		// "com.sybase.jaguar.package.security-role.<role name>" property.
		if (_j2eeRoles == null) {
			Vector props = PropsConverter.stringToRoles(getProperty("com.sybase.jaguar.package.security-roles")); //$NON-NLS-1$
			for (int i = 0; i < props.size(); i++) {
				Role r = (Role)props.elementAt(i);
				String value = getProperty("com.sybase.jaguar.package.security-role." + r.getName()); //$NON-NLS-1$
				if (value != null) {
					r.setJagRoleName(value);
				}
			}
			_j2eeRoles = props;
		}
		// Vector.clone() is shallow, so callers can change the list freely but share the Role
		// objects with the cache.
		return (Vector)_j2eeRoles.clone();
	}

	/**
	 * Set the J2EE representation of the security roles of this package
	 */
	public void setJ2EERoles(Vector props) {
		// Per-role mapping properties of the previous list are removed first, so roles missing
		// from the new list leave no mapping behind. This only covers roles already in the cache.
		if (_j2eeRoles != null) {
			for (int i = 0; i < _j2eeRoles.size(); i++) {
				Role r = (Role)_j2eeRoles.elementAt(i);
				removeProperty("com.sybase.jaguar.package.security-role." + r.getName()); //$NON-NLS-1$
			}
		}

		setProperty("com.sybase.jaguar.package.security-roles", PropsConverter.rolesToString(props)); //$NON-NLS-1$

		for (int i = 0; i < props.size(); i++) {
			Role r = (Role)props.elementAt(i);
			r.getJagRoleName();
			setProperty("com.sybase.jaguar.package.security-role." + r.getName(), r.getJagRoleName()); //$NON-NLS-1$
		}
		// A copy is cached, so later changes to the caller's Vector do not alter this package's
		// roles.
		_j2eeRoles = (Vector)props.clone();
	}

	public boolean isInternalPackage() {
		return isInternalPackage(getName());
	}

	// packageName is matched exactly against INTERNAL_PACKAGE_NAMES.
	public static boolean isInternalPackage(String packageName) {
		// Packages may lack the property signifying an internal package,
		// hence a hardcoded list is used to find whether the package is
		// internal or not.
		boolean isInternalPackage = false;
		for (int i = 0; i < INTERNAL_PACKAGE_NAMES.length; i++) {
			if (packageName.equals(INTERNAL_PACKAGE_NAMES[i])) {
				isInternalPackage = true;
				break;
			}
		}
		return isInternalPackage;
	}

	// A package with no components is not J2EE, and a single non-J2EE component makes the whole
	// package non-J2EE.
	public boolean isJ2EE() {
		boolean isJ2ee = true;
		Enumeration comps = getComponents();
		if (comps == null || !comps.hasMoreElements()) { // no components --
			// not J2EE
			isJ2ee = false;
		} else {
			while (comps.hasMoreElements()) {
				JComponent comp = (JComponent)comps.nextElement();
				if (!comp.isJ2EE()) { // package has nonJ2EE components
									// => not J2EE
					return (false);
				}
			}
		}
		return (isJ2ee);
	}
}
