/*
 * Represents one repository component as a JEntity whose settings are named string properties.
 * Setters check their argument, and sometimes the component type, before calling setProperty;
 * getters read the property back and often substitute a default for null or empty values.
 * Interfaces and role memberships are comma-separated property lists, edited through
 * addToPropertyList and deleteFromPropertyList. Methods are cached in a Hashtable keyed by name
 * plus a Vector in load order; each method lookup calls refreshFromRepository first, which fills
 * the cache on first use or when a refresh is pending. J2EE reference data is kept as single
 * property strings converted by PropsConverter.
 */
package com.sybase.jaguar.management;

import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.importer.JIDLMethodNames;
import com.sybase.jaguar.management.j2ee.security.Role;
import com.sybase.jaguar.management.j2ee.security.RoleReference;
import com.sybase.jaguar.system.LookupError;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.util.JException;
import com.sybase.jaguar.util.JUtil;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A component in the repository
 */
public class JComponent extends JEntity {

	/**
	 * Getters return these defaults when the matching property is null or empty.
	 */
	public static final String TYPELIBPROXYUUID_DEF = "";
	public static final String DLLNAME_DEF = "";
	/**
	 * Appended to the simple component name to build a default Java class name, e.g. component
	 * Account gives AccountImpl.
	 */
	public static final String JAVACLASSNAMESUFFIX_DEF = "Impl";
	public static final String JAVAPACKAGE_DEF = "";
	public static final String JAVASTUBPACKAGE_DEF = "";
	public static final String TXISOLEVEL_DEF = "undefined";
	public static final String TXATTRIBUTE_DEF = "NOT_SUPPORTED";
	public static final String TMODEL_GENERIC_DEF = "multi";
	public static final String TMODEL_AX_DEF = "multi_bound";
	public static final String DESCRIPTION_DEF = "";

	/**
	 * Interface kinds understood by setInterface. On an ejb component, home and remote fill those
	 * slots, and any other kind is added to the general interface list.
	 */
	public static final String INTER_HOME = "home";
	public static final String INTER_REMOTE = "remote";
	public static final String INTER_GENERAL = "general";
	/**
	 * Compared with the component type in setInterface and changeForEJBName to turn on EJB
	 * handling.
	 */
	public static final String EJB_TYPE = "ejb";

	private String _version = "";
	/**
	 * Method cache keyed by JMethod.getName(). It is null until the first refreshFromRepository,
	 * and that null is what triggers the first load.
	 */
	private Hashtable _operations;
	/**
	 * Holds the same methods as _operations, in load and insertion order. addMethod and
	 * removeMethod update both collections together so getMethods and getMethod agree.
	 */
	private Vector _operationsVector;

	/**
	 * While true, every refreshFromRepository call rebuilds the cache. This field is private and
	 * no method in this class sets it back to false.
	 */
	private boolean _needRefresh = false;
	/**
	 * Owning package. Package-based constructors set it; otherwise getParentPackage resolves it
	 * lazily from the entity name.
	 */
	private JPackage _thePackage;
	/**
	 * Create a new Component entity
	 * @param name The name of the entity
	 * @param j The repository of the entity
	 * @exception DuplicateElementException Thrown when a JComponent entity exists with this name already.
	 * @exception JException Thrown when the name is invalid or the component could not be created.
	 */
	public JComponent(String name, JRepository j)
		throws DuplicateElementException, JException {
		// The superclass call must come first, so name validation follows it. Without a package,
		// the full and simple names are the same.
		super(j.getJaguarRepository(), j);
		if (!JDefaults.isValidForValue(name))
			throw new JException("Invalid component name " + name);
		_entityType = "Component";
		_entityName = name;
		_simpleName = name;
		// newComponent creates the backing entity before the repository wrapper registers this
		// object.
		newComponent();
		_repository.addComponent(this);
	}

	protected JComponent(JPackage p, String name, JRepository j)
		throws JException, DuplicateElementException {
		super(j.getJaguarRepository(), j);
		_entityType = "Component";
		_thePackage = p;

		// The duplicate check uses the package's simple component names and runs before
		// newComponent, so a clash throws before an entity is created here.
		if(p.getComponent(name) != null)
			throw new DuplicateElementException(); 

		// Entity name is packageSimpleName/name, e.g. package Bank and name Account give
		// Bank/Account. _getCurPackName later splits on the last slash to get the package back.
		_entityName = p.getSimpleName() + "/" + name;
		_simpleName = name;

		newComponent();
		_repository.addComponent(this);
	}

	protected JComponent(JPackage p, String name, JRepository j, int type)
		throws JException,DuplicateElementException {
		super(j.getJaguarRepository(), j);
		_entityType = "Component";
		_thePackage = p;

		if(p.getComponent(name) != null)
			throw new DuplicateElementException(); 

		_entityName = p.getSimpleName() + "/" + name;
		_simpleName = name;

		// This overload neither calls newComponent nor registers with the repository; it only
		// loads the existing properties. The int argument only tells the overloads apart, and its
		// value is not read.
		getAllProperties(); 
	}

	/**
	 * Wraps an entry that already exists in the given Repository. There is no name check,
	 * duplicate check or newEntity call, only addComponent.
	 */
	protected JComponent(String name,String fullName,Repository r,JRepository j)
		throws JException,DuplicateElementException {
		super(r,j);
		_entityType = "Component";
		_simpleName = name;
		_entityName = fullName; 

		_repository.addComponent(this);
	}

	/**
	 * Same as the previous constructor, but it also records the owning package so getParentPackage
	 * need not look it up.
	 */
	protected JComponent(String name,String fullName,Repository r,JRepository j,JPackage p)
		throws JException,DuplicateElementException {
		super(r,j);
		_entityType = "Component";
		_thePackage = p;
		_simpleName = name;
		_entityName = fullName;

		_repository.addComponent(this);
	}

	/**
	 * The entity must exist before setComponentType writes a property to it. New components start
	 * with the java type.
	 */
	private void newComponent() throws JException {
		newEntity();
		setComponentType("java");
	}

    public String getName()
    { return _simpleName; }

	public String getVersion() { return _version; }

	/**
	 * An empty type is accepted for any component; a non-empty type requires a java component. It
	 * writes the same property that getComponentType reads.
	 */
	public void setJavaType(String type) throws JException {
		if ( !type.equals("") && !getComponentType().equals("java"))
			throw new JException("Must be a Java component to set the Java type");
		setProperty("com.sybase.jaguar.component.type", type);
	}

	public String getJavaType() throws JException 
	{
		if (!getComponentType().equals("java"))
			throw new JException("Java type is not a valid property for non-Java components");
		return getProperty("com.sybase.jaguar.component.type");
	}

	/**
	 * Path syntax is checked first, then java components are refused. A null component type passes
	 * the type check.
	 */
	public void setDLLName(String dllName) throws JException 
	{
		if (!JDefaults.isValidForPath(dllName))
			throw new JException("Invalid argument.");
		String compType = getComponentType();
		if (compType != null)
			if (compType.equals("java"))
				throw new JException("No DLL name for Java component.");
		setProperty("com.sybase.jaguar.component.cpp.library", dllName);
	}

	/**
	 * Throws for java components. A missing value comes back as an empty string.
	 */
	public String getDLLName() throws JException 
	{
		if (getComponentType().equals("java"))
			throw new JException("DLL name is not a valid property for non-C/C++ components");
		String dllName = getProperty("com.sybase.jaguar.component.cpp.library");
		if (dllName == null || dllName == "") dllName = "";
		return dllName;
	}

	public void setDescription(String description) 
		throws JException 
	{
		// The value is validated with isValidForString before it is stored; getDescription turns a
		// missing value into an empty string.
		if (!JDefaults.isValidForString(description))
			throw new JException("Invalid argument.");
		setProperty("com.sybase.jaguar.description", description);
	}

	public String getDescription() 
	{
		String value = getProperty("com.sybase.jaguar.description");
		if (value == null) value = "";
		return value;
	}

	/**
	 * Only the listed type codes are stored; any other code throws. java is matched ignoring case
	 * and stored exactly as passed.
	 */
	public void setComponentType(String type) throws JException {
		if (!JDefaults.isValidForString(type))
			throw new JException(
				"Invalid argument for component type: " + type);

		if (type.equals("cs")
			|| type.equals("com")
			|| type.equals("jdbc")
			|| type.equals("cpp")
			|| type.equalsIgnoreCase("java")
			|| type.equals("pb")
			|| type.equals("ejb"))
			setProperty("com.sybase.jaguar.component.type", type);
		else
			throw new JException("Invalid component type " + type);
	}

	public String getComponentType() {
		return getProperty("com.sybase.jaguar.component.type");
	}

	public void setControlInterface(String intfc) throws JException 
	{
		if (!JDefaults.isValidForString(intfc))
			throw new JException("Invalid argument.");
		// Only the listed session and entity bean control interface names are stored; any other
		// value throws.
		if ( intfc.equals("JaguarEJB::StatefulSessionBean") ||
			intfc.equals("JaguarEJB::StatelessSessionBean") |
			intfc.equals("JaguarEJB::StatefulSessionBean")  ||
			intfc.equals("JaguarEJB::EntityBean") ||
			intfc.equalsIgnoreCase("JaguarEJB::EntityBean") ) {
			setProperty("com.sybase.jaguar.component.control", intfc);
		}
		else {
			throw new JException("Invalid control Interface " + intfc);
		}
	}

	public String getEjbVersion() {
		return getProperty("com.sybase.jaguar.component.model.version");
	}
	
	public void setEjbVersion(String version) {
		setProperty("com.sybase.jaguar.component.model.version", version);
	}

	/**
	 * True only for ejb components whose EJB version is set and is not 1.0. For example, ejb with
	 * 1.1 gives true, while ejb with an empty version or 1.0 gives false. A null type or version
	 * causes a NullPointerException here.
	 */
	public boolean isJ2EE() {
		boolean isJ2EE = false;
		String compType = getComponentType();
		String compVersion = getEjbVersion();
 
		if ( compType.equals("ejb")
			 && compVersion.length() > 0
			 && !compVersion.equals("1.0") ) {
		 	isJ2EE = true;
		}
		
		return isJ2EE;
	}
	

	public String getControlInterface() {
		return getProperty("com.sybase.jaguar.component.control");
	}

	public void setInterfaceProxyUUID(String uuid) throws JException {
		if (!JDefaults.isValidForString(uuid))
			throw new JException("Invalid uuid " + uuid);
		setProperty("INTFPROXYUUID", uuid);
	}

	public String getInterfaceProxyUUID() {
		return getProperty("INTFPROXYUUID");
	}

	public void setComponentProxyUUID(String uuid) throws JException 
	{
		if (!JDefaults.isValidForString(uuid))
			throw new JException("Invalid uuid" + uuid);
		setProperty("com.sybase.jaguar.component.com.progid", uuid);
	}

	public String getComponentProxyUUID() 
	{
		return getProperty("com.sybase.jaguar.component.com.progid");
	}

	public void setComponentTypeLibProxyUUID(String uuid) throws JException 
	{
		if (!JDefaults.isValidForString(uuid))
			throw new JException("Invalid Type Library uuid " + uuid);
		setProperty("TYPELIBPROXYUUID", uuid);
	}

	/**
	 * When the value is missing, this getter writes the default back, so the property exists after
	 * the first read.
	 */
	public String getComponentTypeLibProxyUUID() 
	{
		String value = getProperty("TYPELIBPROXYUUID");
		if (value == null || value.equals("")) 
		{
			value = TYPELIBPROXYUUID_DEF;
			setProperty("TYPELIBPROXYUUID", value);
		}
		return value;
	}

	/**
	 * Name syntax is checked before the component type, so an invalid name reports that error even
	 * on a non-java component.
	 */
	public void setJavaPackageName(String packageName) throws JException
	{
		if(!JUtil.isValidJavaPackageName(packageName))
			throw new JException("Invalid Java package name " + packageName); 
		if ( getComponentType().equals("java"))
			setProperty("JAVAPACKAGE", packageName);
		else
			throw new JException("Must be a Java component to set the Java package name");
	}

	public String getJavaPackageName() throws JException {
		if ( !getComponentType().equals("java"))
			throw new JException("Java package name is not a valid property for non-Java components");
		String push = getProperty("JAVAPACKAGE");
		if (push == null || push.equals(""))
			push = JAVAPACKAGE_DEF;
		return push;
	}

	/**
	 * A null or empty name falls back to the simple name plus Impl. java, jdbc and ejb components
	 * accept a class name; other types throw.
	 */
	public void setJavaClassName(String className) throws JException {
		if (className == null || className.equals("")) {
			className = getName() + JAVACLASSNAMESUFFIX_DEF; 
		}
		if ( !JUtil.isValidJavaClassName(className))
			throw new JException("Invalid Java class name " + className);
		if ( getComponentType().equals("java") 
			|| getComponentType().equals("jdbc") 
			|| getComponentType().equals("ejb") )
			setProperty("com.sybase.jaguar.component.java.class", className);
		else
			throw new JException("Must be a Java component to set the Java class name");
	}

	public void setTransactionIsolationLevel(String isoLevel) throws JException 
	{
		if (!JDefaults.isValidForPropVal(isoLevel))
			throw new JException("Invalid argument.");
		// Accepted levels are the default undefined and the four standard isolation levels written
		// in lowercase with underscores.
		if (isoLevel.equals(TXISOLEVEL_DEF) ||  
			isoLevel.equals("read_uncommitted") ||  
			isoLevel.equals("read_committed") ||  
			isoLevel.equals("repeatable_read") ||  
			isoLevel.equals("serializable") )  
			setProperty("com.sybase.jaguar.component.iso_level", isoLevel);
		else 
			throw new JException("Invalid transaction Isolation Level: " + isoLevel);
	}

	public String getTransactionIsolationLevel() {
		String isoLevel = getProperty("com.sybase.jaguar.component.iso_level");
		if (isoLevel == null || isoLevel.equals("")) 
			isoLevel = TXISOLEVEL_DEF;
		return isoLevel;
	}

	/**
	 * Only java, jdbc and ejb components have a class name.
	 */
	public String getJavaClassName() throws JException {
		if ( !getComponentType().equals("java") &&
			 !getComponentType().equals("jdbc") &&
			 !getComponentType().equals("ejb") )
			throw new JException("Java class name is not a valid property for non-Java components");
		String push = getProperty("com.sybase.jaguar.component.java.class");
		// When the name is unset, name plus Impl is derived and stored through setJavaClassName.
		// If that name fails class-name validation, a JException naming it is thrown instead of a
		// return value.
		if (push == null || push.equals("")) {
			push = getName() + JAVACLASSNAMESUFFIX_DEF;
			try {
				setJavaClassName(push);
			}
			catch (JException ex) {
				throw new JException("Do not have valid  Java class name: "+push);
			}
		}
		return push;
	}

	/**
	 * An empty string is ignored and keeps the stored value. A null argument makes equals throw a
	 * NullPointerException.
	 */
	public void setCppClassName(String className) throws JException 
	{
		if ( !className.equals("") ) 
			setProperty("com.sybase.jaguar.component.cpp.class", className);
	}

	public String getCppClassName() throws JException 
	{
		String push = getProperty("com.sybase.jaguar.component.cpp.class");
		return push;
	}

	public String getJavaStubPackageName() {
		String name = getProperty("JAVASTUBPACKAGE");
		if (name == null || name.equals(""))
			name = JAVASTUBPACKAGE_DEF;
		return name;
	}

	/**
	 * Falls back to the plain simple name, not to the Impl class name used by getJavaClassName.
	 */
	public String getJavaStubClassName() {
		String name = getProperty("JAVASTUBCLASSNAME");
		if (name == null || name.equals(""))
			name = getName();
		return name;
	}

	/**
	 * Stored codes are lowercase; isJ2EEBeanManaged compares this property with bean_managed.
	 */
	public void setTransactionAttribute(String attribute) throws JException 
	{
		if (!JDefaults.isValidForPropVal(attribute))
			throw new JException("Invalid argument");
		if (attribute.equals("not_supported") || 
			attribute.equals("supports") || 
			attribute.equals("bean_managed") || 
			attribute.equals("mandatory") || 
			attribute.equals("requires") || 
			attribute.equals("requires_new") || 
			attribute.equals("corba_tran") || 
			attribute.equals("never") ) 
			setProperty("com.sybase.jaguar.component.tx_type", attribute);
		else 
			throw new JException("Invalid transaction attribute: " + attribute);
	}

	public String getTransactionAttribute()
	{
		String attribute = getProperty("com.sybase.jaguar.component.tx_type");
		if (attribute == null || attribute.equals(""))
			attribute = TXATTRIBUTE_DEF;
		return attribute;
	}

	/**
	 * Names that start with create or find get a prefix and a capitalized first letter. On an ejb
	 * component, create becomes ejbCreate and findByKey becomes ejbFindByKey; on other types the
	 * prefix is cts, giving ctsCreate. The test is case-sensitive, and other names are returned
	 * unchanged.
	 */
	public String changeForEJBName(String name) 
	{
		if(name.startsWith("create") || name.startsWith("find")) 
		{
			boolean isEjb = getComponentType().equals(EJB_TYPE);
			String prefix = isEjb ? "ejb":"cts";
			String  newMethodSimpleName = prefix + name.substring(0,1).toUpperCase() + name.substring(1);

			name = newMethodSimpleName;
		}
		return name;
	}

	/**
	 * Creates a method in this component.
	 * @param methodName The name of the method
	 * @param interfaceFullName The parent interface full name, needed to create the IDL repository entry.
	 * @exception DuplicateElementException Thrown when a method with the same method name already exists in this component.
	 * @exception JException Thrown when the method could not be created.
	 */
	public JMethod createMethod(String methodName, String interfaceFullName)
		throws DuplicateElementException, JException 
	{
		if (!JDefaults.isValidForValue(methodName))
			throw new JException(
				"Invalid method name " + methodName);

		// Any JException raised while looking up an existing method is caught here and creation
		// continues.
		try {
			JMethod mtd = getMethod(methodName);
			if (mtd != null) {
				throw new DuplicateElementException();
			}
		}
		catch (JException e) {}
		
		// The IDL full name is the interface full name plus :: plus the method name, e.g.
		// Bank::Account and deposit give Bank::Account::deposit. The exception list starts empty.
		JMethod method = new JMethod(this, methodName
									,interfaceFullName + "::" + methodName
									,_repository);
		method.setAllExceptions("");
		// addMethod refreshes first, so on a cold cache the new method is added on top of the
		// freshly loaded list.
		addMethod(method);
		return method;
	}

	/**
	 * Adds a method to the cached operation list without validating its name.
	 */
	protected void addMethod(JMethod method)
		throws JException {
		// The refresh must come before the puts. If it ran after them, it could replace both
		// collections and drop the entry just added.
		refreshFromRepository();
		_operations.put(method.getName(), method);
		_operationsVector.addElement(method);
	}

	/**
	 * Names are read from the Vector, so they follow load and insertion order.
	 */
	public Enumeration getMethodNames() throws JException 
	{
		refreshFromRepository();
		Vector methodnames = new Vector();
		Enumeration methods = getMethods();
		while (methods.hasMoreElements()) {
			JMethod method = (JMethod) methods.nextElement();
			methodnames.addElement(method.getName());
		}
		return methodnames.elements();
	}

	public void setToRefresh(boolean flag)
	{	_needRefresh = true; }

	public Enumeration getMethods() throws JException
	{
		refreshFromRepository();
		return _operationsVector.elements();
	}

	/**
	 * Builds new JMethod wrappers from the interface's IDL names instead of using the cache, so
	 * the results are separate objects from those returned by getMethods. Each wrapper is flagged
	 * as a home method when the interface is the component's home interface.
	 */
	public Enumeration getMethodsByInterface(String intfName) 
		throws JException
	{
		Vector vector = new Vector();
		JInterface intf = getInterface(intfName);

		boolean isHomeMethod = false; 
		String homeIntfName = getHomeInterface();
		// getHomeInterface returns an empty string instead of null, so this comparison is
		// null-safe.
		if(homeIntfName.equals(intfName))
			isHomeMethod = true; 

		if(intf != null) {
			Enumeration en = intf.getMethodIDLNames();
			if(en != null) {
				while(en.hasMoreElements()) {
					String fullName = (String)en.nextElement();
					// The simple name is the text after the last colon, e.g.
					// Bank::Account::deposit gives deposit.
					String simpleName = 
						fullName.substring(fullName.lastIndexOf(":") + 1);
					JMethod jMethod = new JMethod(this,simpleName,fullName,_jr.getRepository(),_repository);
					jMethod.setIsHomeMethod(isHomeMethod);
					vector.addElement(jMethod);
				}
			}
		}
		else
			throw new JException("Interface " + intfName 
				+ " doesn't exist for component " + getName()); 

		return vector.elements();
	}

	public JMethod getMethod(String methodName) throws JException {
		refreshFromRepository();
		return (JMethod) _operations.get(methodName);
	}

	public JMethod getHomeMethod(String name) throws JException { 

		return getMethod(name, true); 
	}

	/**
	 * With the home flag set, a name starting with create or find in any case is passed to
	 * changeForEJBName, so on an ejb component create is looked up as ejbCreate. changeForEJBName
	 * tests case-sensitively, so a name such as Create passes this check but is looked up
	 * unchanged.
	 */
	public JMethod getMethod(String methodName, boolean isGetHomeMethod) throws JException { 

		refreshFromRepository();

		if(isGetHomeMethod) {
			if(methodName.toLowerCase().startsWith("create") || methodName.toLowerCase().startsWith("find"))
				methodName = changeForEJBName(methodName);
		}


		return (JMethod) _operations.get(methodName);
	}


	/**
	 * Removes the method from both cache collections before deleting its entity. The Hashtable
	 * entry is removed by name and the Vector element by equals.
	 */
	public void removeMethod(JMethod method) throws JException {
		if (method == null)
			throw new JException("the method to be removed can't be null");
		refreshFromRepository();
		_operations.remove(method.getName());
		_operationsVector.removeElement(method);
		method.removeEntity();
	}

	/**
	 * Validates the name of a new interface for this component; no interface is created.
	 * @param name the name of the new interface
	 */
	public JInterface createInterface(String name)
		throws DuplicateElementException, JException {
		if (!JDefaults.isValidForValue(name))
			throw new JException("Invalid interface name");
		return null;
	}

	/**
	 * Requires a scoped name containing :: with text after the last colon; for example
	 * Bank::Account passes, while Account and Bank:: throw. The force flag then decides whether
	 * the next method lookup reloads the cache.
	 */
	public void setInterface(String name, String type, boolean isForce) 
		throws JException 
	{
		if (name == null || name.equals("") ||
			name.lastIndexOf("::") == -1 || 
			name.length() <= name.lastIndexOf(":")+1) 
			throw new JException("Invalid interface name.");

		if(getComponentType().equals(EJB_TYPE)) 
		{
			if(type.equals(INTER_HOME)) setHomeInterface(name);
			else if(type.equals(INTER_REMOTE)) setRemoteInterface(name); 
			else addInterface(name);
		}
		else { 
			addInterface(name);
		}
		setForceRefresh(isForce);
	}

	/**
	 * Puts the new remote interface at the head of the interface list. Both the new name and the
	 * previous remote name are deleted from the list, then the new name is prepended; for example,
	 * list A::X,A::R with old remote A::R and new A::N becomes A::N,A::X.
	 */
	public void setRemoteInterface(String rmtIntf) throws JException {
		try {

			String oldRemoteIntfName = getProperty("com.sybase.jaguar.component.remote");

			String oldListOfIntf = getProperty("com.sybase.jaguar.component.interfaces");
			if(oldListOfIntf == null) 
				oldListOfIntf = "";
			else if(!oldListOfIntf.equals("")) {
				boolean isOriRemoteIntfChange = false;

				StringTokenizer tokens = 
					new StringTokenizer(oldListOfIntf,",",false);
				while(tokens.hasMoreTokens()) {
					String intfName = tokens.nextToken().trim();
					if( intfName.equals(rmtIntf) || intfName.equals(oldRemoteIntfName) ) {
						deleteFromPropertyList("com.sybase.jaguar.component.interfaces", intfName);
						isOriRemoteIntfChange = true;
					}
				}

				// The list is re-read only after a deletion, because deleteFromPropertyList
				// changed the stored value and the local copy is stale.
				if(isOriRemoteIntfChange) {
					oldListOfIntf = getProperty("com.sybase.jaguar.component.interfaces");
				}

			}

			String newRemoteIntf = rmtIntf;
			String newListOfIntf = newRemoteIntf + "," + oldListOfIntf;

			setProperty("com.sybase.jaguar.component.interfaces", newListOfIntf);
			setProperty("com.sybase.jaguar.component.remote", newRemoteIntf);
			// The separate ejb remote property is cleared each time a remote interface is set.
			setProperty("com.sybase.jaguar.component.ejb.remote", "");
		}
		catch(Exception ex) {
			// Any exception, checked or not, is rethrown as a JException carrying only its text.
			throw new JException(ex.toString()); 
		}
	}

	/**
	 * Stores the given list string as is and forces the next method lookup to reload.
	 */
	public void setInterfaces(String intfs)
		throws JException 
	{
		setProperty("com.sybase.jaguar.component.interfaces",intfs);
		setForceRefresh(true);
	}

	public void setHomeInterface(String homeIntf)
		throws JException 
	{
		// A null argument is stored as an empty string, which getHomeInterface then returns.
		if (homeIntf == null)
			homeIntf = "";
		setProperty("com.sybase.jaguar.component.home",homeIntf);
	}

	public String getHomeInterface()
	{
		String homeIntf = getProperty("com.sybase.jaguar.component.home");
		if(homeIntf == null)
			return "";
		return homeIntf;

	}

	public String getRemoteInterface()
	{
		String remoteIntf = getProperty("com.sybase.jaguar.component.remote");
		if(remoteIntf == null)
			return "";
		return remoteIntf;

	}

	public void addInterface(JInterface intf) throws JException
	{
		addToPropertyList(
			"com.sybase.jaguar.component.interfaces",
			intf.getFullName()); 
	}

	/**
	 * Skips names already in the list, so repeated calls leave one entry. The JInterface overload
	 * does no such check.
	 */
	public void addInterface(String intfName) throws JException
	{
		Enumeration en = getInterfaceNames();
		while(en.hasMoreElements()) {
			String tempIntfName = (String)en.nextElement();
			if(tempIntfName.equals(intfName))
				return;
		}
		addToPropertyList(
			"com.sybase.jaguar.component.interfaces",
			intfName); 
	}

	public Enumeration getInterfaceNames()
	{
		return getPropertyList("com.sybase.jaguar.component.interfaces");
	}

	/**
	 * Resolves each listed name through the repository in list order.
	 */
	public Enumeration getInterfaces() {
		Vector vector = new Vector();
		Enumeration en = getInterfaceNames();
		while (en.hasMoreElements()) {
			String intfName = (String) en.nextElement();
			vector.addElement(_repository.getInterface(intfName));
		}
		return vector.elements();
	}

	public JInterface getInterface(String fullName) {
		return _repository.getInterface(fullName);
	}

	public void removeInterface(JInterface intf) throws JException
	{
		if (intf == null)
			throw new JException("the interface can't be null");
		deleteFromPropertyList("com.sybase.jaguar.component.interfaces",
			intf.getFullName());
	}

	public void removeInterface(String fullName) throws JException
	{
		if (fullName == null || fullName.equals(""))
			throw new JException("the interface can't be null");
		deleteFromPropertyList("com.sybase.jaguar.component.interfaces",
			fullName);
	}

	/**
	 * Clears the three home-related properties. The interface list is not touched, because
	 * setHomeInterface never adds to it.
	 */
	public void removeHomeInterface() throws JException
	{
		setProperty("com.sybase.jaguar.component.home", "");
		setProperty("com.sybase.jaguar.component.ejb.home", "");
		setProperty("com.sybase.jaguar.component.home.ids", "");
	}

	/**
	 * Unlike removeHomeInterface, this also removes the name from the interface list, reversing
	 * what setRemoteInterface prepends.
	 */
	public void removeRemoteInterface(String remoteIntf) throws JException
	{
		removeInterface(remoteIntf);
		setProperty("com.sybase.jaguar.component.remote", "");
		setProperty("com.sybase.jaguar.component.ejb.remote", "");
	}

    /**
     * Returns the packages that contain a component with this component's name.
     */
    public Enumeration getPackages() {
        // Matches by simple name, so every package that has a component with this name is
        // returned, not only the owner. Keying by package name lists each package once, in
        // unspecified order.
        Enumeration enumr, enumpack;
        Hashtable ht = new Hashtable();

        enumr = _repository.getPackages();
        while (enumr.hasMoreElements()) {
            JPackage jp = (JPackage) enumr.nextElement();
            enumpack = jp.getComponentNames();
            while (enumpack != null && enumpack.hasMoreElements()) {
                String compName = (String) enumpack.nextElement();
                if (compName.equals(getName())) {
                    ht.put(jp.getName(), jp);
                    break;
                }
            }
        }
        return ht.elements();
   	}

	/**
	 * Get the full IDL path/repository ID of this component;
	 */
	public String getFullName()  { return getEntityName(); }

	public void createRoleMembership(String roleName)
		throws DuplicateElementException, JException
	{
		// The role must already exist in the repository, and adding a membership that is already
		// present throws DuplicateElementException.
		if (!JDefaults.isValidForValue(roleName))
			throw new JException(
				"Invalid role name " + roleName);

		JRole role = _repository.getRole(roleName);

		if(role == null) 
			throw new JException("No such role " + roleName + " in the repository!");

		if(!hasRoleMembership(roleName))
			addRoleMembership(role);
		else 
			throw new DuplicateElementException();
	}

	/**
	 * Appends to the membership list with no duplicate check, unlike createRoleMembership.
	 */
	public void addRoleMembership(JRole role) throws JException
	{
		if (role == null)
			throw new JException("role to be added can't be null");
		addToPropertyList("com.sybase.jaguar.component.roles", role.getName()); 
	}

	public boolean checkRoleExists(String roleName)
	{
		JRole role = _repository.getRole(roleName);

		if(role == null)
			return false;
		else
			return true; 
	}

	/**
	 * Creates a repository-wide role, not a membership of this component; createRoleMembership
	 * links it afterwards.
	 */
	public void addRole(String roleName, String description) 
		throws DuplicateElementException, JException 
	{
		if(checkRoleExists(roleName))
			throw new DuplicateElementException();

		JRole role = new JRole(roleName, _repository);
		role.setDescription(description);
		_repository.addRole(role);
	}

	/**
	 * Copies the names into a new Vector, so the returned enumeration is independent of the
	 * property list.
	 */
	public Enumeration getRoleMembershipNames()
	{
		Vector vector = new Vector();

		Enumeration roleNames = 
			getPropertyList("com.sybase.jaguar.component.roles");
		if (roleNames != null)
			while (roleNames.hasMoreElements())
				vector.addElement((String)roleNames.nextElement());

		return vector.elements();
	}

	/**
	 * Names with no matching repository role are skipped. The result is keyed by name, so its
	 * order is unspecified.
	 */
	public Enumeration getRoleMemberships() 
	{
		Hashtable hash = new Hashtable();

		hash.clear();
		Enumeration roleNames = getRoleMembershipNames();

		if (roleNames != null)
			while(roleNames.hasMoreElements()) {
				String name = (String)roleNames.nextElement();
				JRole role  = _repository.getRole(name);
				if(role != null)
					hash.put(name, role);
			}

		return hash.elements();	
	}

	public boolean hasRoleMembership(String roleName)
	{
		Enumeration roles = getRoleMembershipNames(); 

		if(roles != null) 
		{
			while(roles.hasMoreElements())
				if(((String)roles.nextElement()).equals(roleName))
					return true;
		}
	
		return false;
	}

	public void removeRoleFromMembership(JRole role) throws JException
	{
		if (role == null)
			throw new JException("the role to be removed can't be null");
		deleteFromPropertyList("com.sybase.jaguar.component.roles",
			role.getName());
	}

	/**
	 * Returns the repository role only when the name is one of this component's memberships;
	 * otherwise it returns null, even if the role exists.
	 */
	public JRole getRole(String name)
	{
		Enumeration en = getRoleMembershipNames();;

		if(en != null) 
		{
			while(en.hasMoreElements()) 
			{
				String key = (String)en.nextElement();
        		if (key.equals(name))
					return _repository.getRole(key);
			}
		}

		return null;

	}

	/**
	 * Read the list of methods and the list of method opertations in the
	 * repository within this entity, and update the content.
	 */
	protected void refreshFromRepository() throws JException 
	{
		// The cache is kept unless a forced refresh is pending, it was never loaded, or
		// _needRefresh is set.
		if (!isRefreshForced() && _operations != null && !_needRefresh) return;
		_operations = null;
		_operationsVector = null;
		// Both collections are replaced, so JMethod objects handed out earlier are no longer the
		// cached ones.
		_operations = new Hashtable();
		_operationsVector = new Vector();
		try {
			JMethod method;
			String[] opList = _jr.operations(_entityName);
			String simpleName, methodName;

			for (int i = 0; i < opList.length; i++) 
			{
				methodName = opList[i];
				// The simple name is the text after the last colon. A name with no colon is kept
				// whole, because lastIndexOf returns -1 and substring starts at 0.
				simpleName = methodName.substring(methodName.lastIndexOf(":")+1);

				method = new JMethod(this,simpleName,methodName
					,_jr.getRepository(),_repository);
				_operations.put(method.getName(), method);
				_operationsVector.addElement(method);
			}

			// For ejb components, the home interface's items are added as well; each row gives the
			// simple name at index 1 and the full name at index 2.
			if(getComponentType().equals("ejb")) 
			{
				String homeIntfFullName = getHomeInterface();
				if(homeIntfFullName != null && !homeIntfFullName.equals("")) 
				{
					String[][] operations  = _jr.items("Interface",homeIntfFullName);

					for (int j = 0; j < operations.length; j++) 
					{
						method = new JMethod(this,operations[j][1],operations[j][2]
							,_jr.getRepository(),_repository);
						_operations.put(method.getName(), method);
						_operationsVector.addElement(method);
					}
				}
			}

			// The force flag is cleared only after a successful load, so a LookupError leaves the
			// forced refresh pending.
			setForceRefresh(false); 
		}
		catch (LookupError e) {
			// The LookupError reason text is carried into the JException.
			throw new JException( "Lookup failed for list of operations: " + e.reason);
		}
	}

	public void setCodeset(String codeset)
	{
		// A null or empty argument removes the current code set value through the list-delete
		// helper; any other value replaces it.
		if (codeset == null || codeset.compareTo("")==0)
			deleteFromPropertyList("com.sybase.jaguar.component.code.set",
				getCodeset());
		else
			setProperty("com.sybase.jaguar.component.code.set", codeset);
	}

	public String getCodeset()
	{ return getProperty("com.sybase.jaguar.component.code.set"); }

	/**
	 * Always returns null; no thread model property is read.
	 */
	public String getThreadModel() { return null; }

	public String getPBClassName()
	{ return getProperty("com.sybase.jaguar.component.pb.class"); }

	public String getPBLibList()
	{ return getProperty("com.sybase.jaguar.component.pb.librarylist"); }

	public String getPBApp()
	{ return getProperty("com.sybase.jaguar.component.pb.appname"); }

	/**
	 * The three pb setters validate with isValidForString before storing; their getters return the
	 * raw property, which may be null.
	 */
	public void setPBClassName(String className) throws JException 
	{
		if (!JDefaults.isValidForString(className)) 
			throw new JException("Invalid Class name " + className);
		setProperty("com.sybase.jaguar.component.pb.class", className);
	}

	public void setPBLibList(String libList) throws JException 
	{
		if (!JDefaults.isValidForString(libList)) 
			throw new JException("Invalid Library List " + libList);
		setProperty("com.sybase.jaguar.component.pb.librarylist", libList);
	}

	public void setPBApp(String app) throws JException 
	{
		if (!JDefaults.isValidForString(app)) 
			throw new JException("Invalid Application " + app);
		setProperty("com.sybase.jaguar.component.pb.appname", app);
	}
	
	/**
	 * Returns the text before the last slash, e.g. Bank/Account gives Bank. A name with no slash
	 * gives null, meaning no package.
	 */
	public String _getCurPackName() 
	{
		int lasti;
		String packName = null;


		lasti = _entityName.lastIndexOf("/");
		if (lasti > -1 && lasti < _entityName.length()) 
			packName = _entityName.substring(0, lasti);

		return packName;
	}

	/**
	 * Looks up the package once and caches it. If no package is found, the field stays null and
	 * the lookup is retried on every call.
	 */
	public JPackage getParentPackage() {

		if(_thePackage == null) { 
			String packName = _getCurPackName(); 
			if(packName != null)  {
				_thePackage = _repository.getPackage(packName);
			}
		}

		return _thePackage;
	}

	/**
	 * Requires a parent package, otherwise getParentPackage returns null and this throws a
	 * NullPointerException. The entity name becomes package name/new name, then the package
	 * reloads its component list.
	 */
	public void setName(String name)
	{
		_simpleName = name; 
		String oldPackageName = getParentPackage().getName();
		setEntityName(getParentPackage().getName() + "/" + name); 
		getParentPackage().refreshComponents();
	}

	public Vector getEjbRefs()
	{
		// EJB references, environment entries and resource references each round-trip through one
		// property string using PropsConverter.
		String val = getProperty("com.sybase.jaguar.component.ejb-ref");
		return PropsConverter.stringToEjbReferences(val);
	}

	public void setEjbRefs(Vector vect)
	{
		String val = PropsConverter.ejbReferencesToString(vect);
		setProperty("com.sybase.jaguar.component.ejb-ref", val);
		return;
	}
	public Vector getEnvironmentProps()
	{
		String val = getProperty("com.sybase.jaguar.component.env-entry");
		return PropsConverter.stringToEnvironmentProps(val);
	}

	public void setEnvironmentProps(Vector vect)
	{
		String val = PropsConverter.environmentPropsToString(vect);
		setProperty("com.sybase.jaguar.component.env-entry", val);
		return;
	}

	public Vector getResourceRefs()
	{
		String val = getProperty("com.sybase.jaguar.component.resource-ref");
		return PropsConverter.stringToResourceRefs(val);
	}

	public void setResourceRefs(Vector vect)
	{
		String val = PropsConverter.resourceRefsToString(vect);
		setProperty("com.sybase.jaguar.component.resource-ref", val);
		return;
	}

	/**
	 * Builds the union of role names defined on the parent package and, when present, its
	 * application. The Hashtable removes duplicates, so a role defined in both places appears
	 * once, and the result order is unspecified.
	 */
	public Vector getVisibleJ2EERoleNames()
	{
		Hashtable hash = new Hashtable();
		JPackage parentPackage = getParentPackage();
		Vector j2EERoles = parentPackage.getJ2EERoles();
		int i;
		for(i=0;i<j2EERoles.size();i++)
		{
			Role role = (Role)j2EERoles.elementAt(i);
			hash.put(role.getName(),role.getName());
		}

		JApplication app = parentPackage.getApplication();
		if(app != null)
		{
			j2EERoles = app.getJ2EERoles();
			for(i=0;i<j2EERoles.size();i++)
			{
				Role role = (Role)j2EERoles.elementAt(i);
				hash.put(role.getName(),role.getName());
			}
		}

		Vector vect = new Vector();
		for(Enumeration e = hash.keys();e.hasMoreElements();)
		{
			vect.addElement((String)e.nextElement());
		}
		return vect;

	}

	public Vector getJ2EERoleRefs()
	{
		String val = getProperty("com.sybase.jaguar.component.security-role-refs");
		return PropsConverter.stringToRoleRefs(val);
	}

	public void setJ2EERoleRefs(Vector vect)
	{
		// A null list, or a failure to read the properties, returns without changing anything.
		if(vect == null)
			return;
		Hashtable props = null;
		try
		{
			props = getAllProperties();
		}
		catch(JException e)
		{
			return;
		}
		// Keys with this prefix are removed from the map returned by getAllProperties, then one
		// prefixed property is written per reference. For example, a reference named admin with
		// value Manager sets the prefix plus admin to Manager. Null entries are skipped, and the
		// whole list is finally stored as one string.
		final String PREFIX = "com.sybase.jaguar.component.security-role-ref.";
		Enumeration keys = props.keys();
		while(keys.hasMoreElements())
		{
			String key = (String)keys.nextElement();
			if(key != null)
			if(key.startsWith(PREFIX))
				props.remove(key);
		}

		int i;
		for(i=0;i<vect.size();i++)
		{
			RoleReference roleRef = (RoleReference)vect.elementAt(i);
			if(roleRef != null)
				setProperty(PREFIX + roleRef.getName(),roleRef.getValue());
		}

		setProperty("com.sybase.jaguar.component.security-role-refs",PropsConverter.roleRefsToString(vect));

		return;
	}

	// this little method returns an (EJB) method whose name matches
	// the passed in IDL name
	public JMethod getMethodFromReflect(Method meth,JIDLMethodNames idLRepositoryNames,boolean homeMethod)
	{

			// The IDL name comes from the supplied name table for the reflected method.
			JMethod jMethod = null;
			String idlMethodName = idLRepositoryNames.getIDLMethodName(meth); 

			// Home methods get the ejb prefix and a capitalized first letter, e.g. create becomes
			// ejbCreate, matching what changeForEJBName produces on ejb components.
			if(homeMethod) {
				idlMethodName = "ejb" + idlMethodName.substring(0,1).toUpperCase()
							   	+ idlMethodName.substring(1);
			}

			// Scans the cached methods by simple IDL name and returns the first match. A refresh
			// failure is printed and null is returned.
			try {
				Enumeration methods = getMethods();
				String simpleIDLName;
				while (methods.hasMoreElements()) {
					JMethod method = (JMethod) methods.nextElement();
					simpleIDLName = method.getSimpleIDLName();
					if(simpleIDLName.equals(idlMethodName)) {
						jMethod = method;
						break;
						}
				}
			}
			catch(JException e) {
				System.out.println( "getMethodFromReflect failed " + e);
			}
			return jMethod;
	}


	public Vector getJ2EERolesForMethod(JMethod method)
	{
		return method.getJ2EERoles();
	}

	/**
	 * The literal is the receiver, so a null property gives false. Any value other than exactly
	 * bean_managed gives false.
	 */
	public boolean isJ2EEBeanManaged()
	{
		boolean isBeanManaged = false;
		String val = getProperty("com.sybase.jaguar.component.tx_type");
		if("bean_managed".equals(val)) isBeanManaged = true;

		return isBeanManaged;
	}
}
