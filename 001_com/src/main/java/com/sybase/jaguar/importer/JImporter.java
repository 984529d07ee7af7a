/*
 * Imports Java classes and EJB jars into a Jaguar repository by generating IDL and creating
 * component definitions. For a plain class, Load resolves the class and its declared members, then
 * Import runs Update, which hands the class to UpdateIDL. For an EJB named by home and bean class
 * names, the same path ends in UpdateEJBIDL, which builds remote and home IDL, fills component
 * properties and copies class bytes into the repository. For a jar, Update only reads every
 * serialized deployment descriptor into lookup tables; the caller then passes a selection of those
 * descriptors to deployEJBJar and may apply role and identity mappings to the packages deployed.
 * All class loading goes through LoadClass, and the repository connection is opened lazily from
 * host and port when none was supplied.
 */
package com.sybase.jaguar.importer;

import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JEntity;
import com.sybase.jaguar.management.JIDebug;
import com.sybase.jaguar.management.JInterface;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.management.JPrimitiveTypes;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.packager.jarutils.jar.JJarHolder;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.system.UpdateError;
import com.sybase.jaguar.util.JException;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.StreamCorruptedException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.Identity;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.ZipFile;

import javax.ejb.SessionBean;
import javax.ejb.deployment.DeploymentDescriptor;
import javax.ejb.deployment.EntityDescriptor;
import javax.naming.Name;

/**
 * JImporter imports Java classes and EJB jars into a Jaguar repository.
 */

public class JImporter {

	// CORBA/RMI based Datatypes
	protected static final int CORBA_DATATYPES = 1;
	// JDBC Datatypes
	protected static final int JDBC_DATATYPES = 2;

	protected static final String JEXCEPTION = "com.sybase.jaguar.util.JException";
	protected static final String JAVABASEOBJECT = "java.lang.Object";
	protected static final String METHOD = "Method: ";
	protected static final String REASON = " Reason: ";

	/**
	 * The leading and trailing commas let deployEJBJar place this list between the jar file name
	 * and the home and remote package patterns in the component classes property.
	 */
	protected static final String OTHERCLASSES = 
		",com.sybase.ejb.*"+
		",javax.naming.*"+
		",javax.naming.spi.*"+
		",powersoft.powerj.jaguar.*"+
		",";

	protected static final String BYTESIGNATURE = "[B";
	protected static final String IMPL = "Impl";
	protected static final String DOT = ".";
	      
	
	/**
	 * Deserializes deployment descriptors stored in the jar, resolving the classes named in the
	 * stream through the owning importer, so bean-specific types found only inside the jar can be
	 * loaded.
	 */
	private static class JarObjectInputStream extends ObjectInputStream {
		
		/**
		 * Importer whose LoadClass resolves non-system classes; once loadFromEJBJar has set its
		 * jar holder, that holder is searched first.
		 */
		private JImporter outer;
		
		protected JJarHolder _jhldr;
            
                /**
                 * Create a new JarObjectInputStream
                 * @param outer the owning <code>JImporter</code>
                 * @param in the serialized stream
                 * @param jh a <code>JJarHolder</code>
                 */
                public JarObjectInputStream(JImporter outer,InputStream in,
                                            JJarHolder jh)
                                        throws IOException,
                                                StreamCorruptedException
         {
	     super(in);
             this.outer = outer;  
             _jhldr = jh;
          }  
           
           /**
            * Override to load classes from Jar
            * @param osc an <code>ObjectStreamClass</code>
            * @return a <code>Class</code>
            * @exception IOException if an error occurs
            * @exception ClassNotFoundException if an error occurs
            */
            public Class resolveClass(ObjectStreamClass osc)

              throws IOException,ClassNotFoundException {
                // System classes are resolved directly, everything else through the importer
                if (osc.getName().startsWith("java.")
                            || osc.getName().startsWith("javax.")
                            || osc.getName().startsWith("[Ljava.")
                            || osc.getName().startsWith("[Ljavax.")) {
                   // Names under java. or javax., and arrays of such element types (the [L
                   // prefix), skip the importer and load through Class.forName.
                   return Class.forName(osc.getName());
	        }
                  try {
		    // Other names, such as bean or primary key classes, are tried through the importer
		    // first; on ClassNotFoundException the default lookup is retried, and a second
		    // ClassNotFoundException propagates out of readObject.
		    return outer.LoadClass(osc.getName());
		   } catch (ClassNotFoundException e) {
			return Class.forName(osc.getName());
		   }
	    }
	}

    /**
     * Static, so it is shared by every JImporter instance. setDatatypeStyle writes it, UpdateIDL
     * reads it to choose the component type, and both update methods overwrite it with their
     * generator's datatype style.
     */
    protected static int data_style = CORBA_DATATYPES;

    /**
     * Set only by loadFromEJBJar. While it is non-null, LoadClass loads from it, generators
     * receive its class loader, and UpdateEJBIDL copies class bytes out of it.
     */
    protected JJarHolder _jarholder;

    /**
     * Its first character turns dotted class names into entry paths when class bytes are looked up
     * in the jar holder.
     */
    protected static String _FILE_SEPARATOR = System.getProperty("file.separator");

    protected String _ClassfileName;

    protected String _ejbjarname;

    protected String _ejbclassname;

    protected String _ejbhomeclassname; // fully qualified

    protected String _ejbpkclassname; // fully qualified

    /**
     * An empty value means UpdateEJBIDL writes no control property.
     */
    protected String _beantype = "";

    protected String _ComponentName;

    protected String _ComponentType = "Java";

    protected String _PackagePrefix = "";

    protected ClassLoader _classloader;

    protected JPackage _Package;

    protected JRepository _JRepository;

    protected Class _Class;

    protected Class _homeClass;

    protected Class _ejbpkClass;

    protected Field[] _Fields;

    protected Method[] _Methods;

    protected Vector ValidMethods = new Vector();

    protected int SkippedMethods;

    /**
     * Collects generator messages about methods left out, plus messages from failed saves in the
     * role and identity mapping methods. UpdateEJBIDL appends to it, while UpdateIDL replaces it
     * with the generator's vector.
     */
    protected Vector SkippedMethodMsgs = new Vector();

    /**
     * Handed by reference to every JEJBDescriptorReader, so the readers and getBeanRoles share one
     * table; readDescriptorsAgain clears it before re-running the readers.
     */
    protected Hashtable _roles = new Hashtable();

    /**
     * Shared with every JEJBDescriptorReader in the same way as _roles and cleared together with
     * it.
     */
    protected Hashtable _identities = new Hashtable();

    /**
     * Maps each package name to itself; deployEJBJar adds the target package, so getPackagesinJar
     * lists each name once.
     */
    protected Hashtable _jpackages = new Hashtable();

    /**
     * _Host and _Port are used only when no JRepository was supplied, to open one in rw mode at
     * the first update.
     */
    protected String _Host;

    protected String _Port;

    protected String _IDLModuleName;

    protected String _IDLInterfaceName;

    protected JComponent _NewComponent;

    protected ZipFile _jarfile;

    /**
     * One vector handed to every IDL generator this importer creates, so the remote, home and
     * class generators all work on a common list.
     */
    protected Vector IDLEntityVector = new Vector(16);

    /**
     * This holds a (<code>String</code>(beanname) key, 
     *  <code>DeploymentDescriptor</code> value) pair for
     * every EJB found in the jar. Initially, we load the
     * descriptors for each serialized object.
     * We do this once. The EJB gettters get a given serialized object
     * from this hashtable
     */
    protected Hashtable _ddscrptrs = new Hashtable();

    /**
     * This holds a (<code>DeploymentDescriptor</code> key, 
     *  <code>JEJBDescriptorReader</code>)value pair for
     * every EJB found in the jar. Initially, we load the
     * descriptors for each serialized object.
     * We do this once. The EJB gettters get a given serialized object
     * from this hashtable using the Descriptors as the keys. 
     * This helps us when it comes time to set the properties
     */
    protected Hashtable _ddscrptrskey = new Hashtable();

    /**
     * This holds all (<code>String</code>, <code>JPackage</code>) pairs
     * for every Package that holds an EJB that is deployed.
     */
    protected Hashtable _ejbpkgsdeployed = new Hashtable();

    /**
     * This holds all java package (<code>String</code> name), 
     *  <code>String</code> value) pairs
     * for every Package that holds the Java, Java EJB classes
     */
    protected Hashtable _javaPkgs = new Hashtable();
    
    // EJBComponent
    protected JComponent jComp;
    
    // EJBInterface
    protected JInterface jIntrfc;

    /**
     * Set the Repository Host and Port values for Remote Updates.
     * @param host a <code>String</code>
     * @param port a <code>String</code>
     */
    protected JImporter(String host, String port) {
	_Host = host;
	_Port = port;
    }

    /**
     * Use an already opened repository.
     * @param repository a <code>JRepository</code> - open JOM repository
     */

    protected JImporter(JRepository repository) {
	_JRepository = repository;
    }

    /**
     * Handle Class or EJB jar files to select and Load the Implementation
     * Class.
     * The Class files are then passed to the IDL generator
     * @exception JException if an error occurs
     */

    protected void Load () throws JException {
	// A jar name returns before any class is loaded, so _Class, _Fields and _Methods stay unset on
	// that path.
	if (_ejbjarname != null) {
	    EJBJarLoad();
	    return;
	}
	try {
	    // With a home class name, the home, bean and optional primary key classes are all loaded.
	    // Otherwise only one class is loaded, named by the bean class name if set and else by the
	    // class file name.
	    if (_ejbhomeclassname != null) {
		_homeClass = LoadClass(_ejbhomeclassname);
		_Class = LoadClass(_ejbclassname);
		if (_ejbpkclassname != null) {
		    _ejbpkClass = LoadClass(_ejbpkclassname);
		}
	    }
	    else {
		if (_ejbclassname != null) {
		    _Class = LoadClass(_ejbclassname);
		}
		else {
		    _Class = LoadClass(_ClassfileName);
		}
	    }
	    // Only members declared by the class itself are captured, not inherited ones.
	    _Fields = _Class.getDeclaredFields();
	    _Methods = _Class.getDeclaredMethods();
	}
	catch (java.lang.ClassNotFoundException e) {
	    // All three kinds of loading failure are rethrown as JException carrying the original
	    // text, so callers handle a single exception type.
	    throw new JException(e.toString());
	}
	catch (SecurityException e) {
	    throw new JException(e.toString());
	}
	catch (LinkageError e) {
	    throw new JException(e.toString());
	}
	// A class in the default package, such as Calc with no dot, is rejected; the IDL module and
	// Java implementation class name are both built from the package part.
	if (_Class.getName().indexOf('.') == -1) {
	    throw new JException("Class to be imported should be in a Package");
	}
	// An unset component name defaults to the simple class name, e.g. com.acme.Calc gives Calc.
	if (_ComponentName == null) {
	    _ComponentName = removeDots(_Class.getName());
	}
    }

    /**
     * Returns the Different Roles for this EJB as read from the
     * deployment descriptors.
     *
     * @return an <code>Enumeration</code> containing the roles for this EJB
     */
    public Enumeration getBeanRoles() {
	return _roles.elements();
    }
    /**
     * Roles and identities live in the tables given to every reader at load time, so they are
     * emptied first and then the reader of each descriptor in e is run again with the jar's class
     * loader. Each element must be a descriptor from getDeploymentDescriptors, because readers are
     * looked up by that object, and loadFromEJBJar must have run so that _jarholder is set.
     */
    public void readDescriptorsAgain(Enumeration e) 
    throws JException {
	_roles.clear();
        _identities.clear();
	while (e.hasMoreElements()) {
	    DeploymentDescriptor dd = (DeploymentDescriptor) 
                                                    e.nextElement();
            JEJBDescriptorReader reader = (JEJBDescriptorReader) 
		                _ddscrptrskey.get(dd);
            reader.setClassLoader(_jarholder.getClassLoader());
            reader.readComponentProps();
	}
    }

    /**
     * Returns the Different Identities for this EJB as read from the
     * deployment descriptors.
     *
     * @return an <code>Enumeration</code> containing the identities 
     * for this EJB
     */
    public Enumeration getBeanIdentities() {
	return _identities.elements();
    }
    /**
     * This sets the Roles for this EJB in the Repository that the user has selected
     * in the EJB Wizard UI.
     *
     * These roles are set against every package that is deployed
     * Essentially because there is currently no way to appropriately
     * choose these roles for individual packages as the descriptor extracted
     * relate to the entire Jar file
     * @param hh a <code>Hashtable</code> that contains the role mappings
     */
    public void setBeanRoleMapping(Hashtable hh) {
	// Each key of hh becomes a property suffix on every package recorded in _ejbpkgsdeployed. For
	// example, key Admin with value Managers sets com.sybase.jaguar.package.roles.Admin to
	// Managers on each package; the values must be Strings.
	String propstr = "com.sybase.jaguar.package.roles.";

            // DD Properties

        Enumeration e = _ejbpkgsdeployed.keys();
        while (e.hasMoreElements()) {
            String packageName = (String) e.nextElement();
            JEntity  pk= ((JPackage) _ejbpkgsdeployed.get(packageName));
            Enumeration ee = hh.keys();
            while (ee.hasMoreElements()) {
                String key = (String) ee.nextElement();
                pk.setProperty(propstr + key, (String) hh.get(key));
            }
	}
 
        // A failed save is appended to SkippedMethodMsgs instead of being thrown, so it also
        // raises getNumMethodsSkipped.
        try {
            _JRepository.save();
        }
        catch (JException jex) {
            SkippedMethodMsgs.addElement(jex.toString());
        }
    }

    /**
     * Set the Identities to be used with this EJB
     * 
     * @param hh a <code>Hashtable</code> that contains the Identity mappings
     * @exception JException if an error occurs
     */
    public void setBeanIdentityMapping(Hashtable hh) throws JException {
	// Uses the same scheme as setBeanRoleMapping with the runasidentity prefix. Save failures here
	// are also recorded in SkippedMethodMsgs rather than thrown.
	String propstr = "com.sybase.jaguar.package.runasidentity.";

            // DD Properties

        Enumeration e = _ejbpkgsdeployed.keys();
        while (e.hasMoreElements()) {
            String packageName = (String) e.nextElement();
            JEntity  pk= ((JPackage) _ejbpkgsdeployed.get(packageName));
            Enumeration ee = hh.keys();
            while (ee.hasMoreElements()) {
                String key = (String) ee.nextElement();
                pk.setProperty(propstr + key, (String) hh.get(key));
            }
	}
 
        try {
            _JRepository.save();
        }
        catch (JException jex) {
            SkippedMethodMsgs.addElement(jex.toString());
        }
    }

    /**
     * Helper that returns the EJB Jars that are "deployed" to the
     * Jaguar Repository.
     *
     * Deploying an EJB essentially caters for the creation of a Jaguar Package
     * that holds the Impl and Home IDL as well as the beans methods and their
     * parameter and return type data.
     *
     * Note that it is possible that more that one EJB maybe deployed to a Jaguar
     * package as an atomic set of actions.
     *
     * @return A <code>Enumeration</code> of Jaguar EJB Package names that have 
     * been deployed.
     */
    public Enumeration getJPackagesDeployed() {
        // Filled by UpdateEJBIDL, so it stays empty until at least one bean has been deployed into
        // a non-null package.
        return _ejbpkgsdeployed.keys();
    }
    /**
     * 
     * @exception JException if an error occurs
     */
    protected void EJBJarLoad() throws JException {
    }

    /**
     * Helper that returns the DeploymentDescriptors for every bean found in 
     * the jar. The Deployment Descriptors are read and made  available by using 
     * this API. This method may be used by the Wizard for examaning information 
     * from the jar file.
     *
     * @return an <code>Enumeration</code> of 
     * <code>DeploymentDescriptor</code> for every Bean in
     * the jar file is returned 
     */
    protected Enumeration getDescriptors() {
	// Returns the same values as getDeploymentDescriptors, from the table keyed by bean name.
	return _ddscrptrs.elements();
    }
    
    /**
     * Helper that returns Packages that are deployed to a jar
     * at import time.
     *
     * @return an <code>Enumeration</code> of 
     * <code>String</code> Jaguar Packages deployed
     * in the target to which the jar file is imported.
     */
    public Enumeration getPackagesinJar() {
        return _jpackages.elements();
    }
    /**
     * Get the identities present in the deployed package of the jar
     * @param packagename a <code>String</code>
     * @return an <code>Identity</code> array
     */
    protected Identity[] getPackageIdentities(String packagename) {
        return null;
        
    }
    /**
     * Generate the IDL and create the Jaguar Component Definition
     * based on the input Class
     * @exception JException if an error occurs
     */
    public void Import() throws JException {
	// For class and home/bean imports, Load must run before this, because Update reads _Class and
	// _homeClass, which only Load assigns.
	Update();
    }

    public void setClassLoader(ClassLoader cl) {
	_classloader = cl;
    }

    /**
     * Update the Interface and Component Repository definitions.
     * @exception JException if an error occurs
     */

    protected void Update() throws JException {
	// Ascertain if we are talking about a class file or an ejb jar file which is
	// not specified in the components directory as yet.
	// Assume it to be Java. No checking for a .class extension on the filename

	if (_ClassfileName != null) {
	    // A class file name takes precedence over every other setting, even when jar or EJB names
	    // are also set.
	    UpdateIDL();
	    return;
	}
	if (_ejbjarname != null) {
            // The jar branch only reads descriptors and package names; bean components are created
            // later, when the caller passes descriptors to deployEJBJar.
            loadFromEJBJar(); 
            return;
        }
	// With a home class, the home and bean classes loaded by Load serve as home and remote, and
	// the primary key name is passed when one was set.
	if (_ejbhomeclassname != null) {
	    if (_ejbpkclassname != null) {
		UpdateEJBIDL(_Package, _ComponentName, _ejbpkclassname, _homeClass, _Class, _ClassfileName);
		return;
	    }
            UpdateEJBIDL(_Package, _ComponentName, null, _homeClass, _Class, _ClassfileName);
            return;
        }
	// Without a home class, the single loaded class serves as both home and remote, which makes
	// UpdateEJBIDL derive distinct Remote and Home interface names from it.
	UpdateEJBIDL(_Package, _ComponentName, null, _Class, _Class,  _ClassfileName); 
    }

    /**
     * We use this method to load descriptors when we 
     * deploy an EJB Jar file.
     */

    private void loadFromEJBJar() throws JException {
	String jarfile = _ejbjarname;
	FileInputStream fis = null;
	try{
	    fis = new FileInputStream(jarfile);
	} catch (FileNotFoundException fex) {
	    throw new JException(fex.toString());
	}
	try {
	    // The stream is handed to JJarHolder; a read failure is printed and rethrown as
	    // JException.
	    _jarholder = new JJarHolder(new DataInputStream(fis));
	} catch (IOException e) {
	    System.out.println(e.toString());
	    throw new JException(e.toString());
	}
	Enumeration e = _jarholder.resources();
	while (e.hasMoreElements()) {
	    String obj = (String) e.nextElement();
	    // Only .ser resources are treated as serialized descriptors.
	    if (obj.endsWith(".ser")) {
		DeploymentDescriptor dd = null;
		try {
		    // The resource's bytes are deserialized through JarObjectInputStream, so that bean
		    // classes held in the jar can be resolved.
		    dd = (DeploymentDescriptor) 
			new JarObjectInputStream(this,
						 new 
						     ByteArrayInputStream(_jarholder.get(obj)),
						 _jarholder).readObject();
		} catch (ClassCastException ex) {
		    // A serialized object that is not a DeploymentDescriptor is skipped instead of failing
		    // the import.
		    continue;
		} catch (IOException ex) {
		    throw new JException(ex.toString());
		} catch (java.lang.ClassNotFoundException cnfx) {
		    cnfx.printStackTrace();
		    throw new JException(cnfx.toString());
		}
		// The default bean name is the resource path without .ser, e.g. ejb/Account.ser gives
		// ejb/Account.
		String beanname = obj.substring(0,obj.indexOf(".ser"));
				      // Now we read the JNDI name of the home interface
				      // of the EJB
				      // if one is provided in the Deployment Descriptor
		Name nme = dd.getBeanHomeName();
		String jname = "";
		// When a home JNDI name is present, its components replace that default. They are joined
		// with slashes and the trailing slash is dropped, e.g. components corp and Account give
		// corp/Account.
		if (nme != null) {
		    Enumeration e2 = nme.getAll();
		    while (e2.hasMoreElements()) {
			jname = jname + (String) e2.nextElement() + "/";
		    }
		    beanname = jname.substring(0,jname.length() - 1);
		}
		// Two tables are filled: bean name to descriptor, and descriptor to its reader. A later
		// descriptor with the same bean name replaces the earlier one in the first table.
		_ddscrptrs.put(beanname,dd);
		JEJBDescriptorReader jd = 
		    new JEJBDescriptorReader(beanname,dd,
					     _roles,
					     _identities);
		_ddscrptrskey.put(dd,jd);
	    }
	}

        // Get a list of all packages found in this jar
	Enumeration ex = _jarholder.resources();
	while (ex.hasMoreElements()) {
	    String obj = (String) ex.nextElement();
		// Skip copied files and anything that is not a class file
	    if ((obj.indexOf("Copy of") != -1) || (!obj.endsWith(".class"))) {
		continue;
            }
	    obj = obj.substring(0,obj.lastIndexOf(".class"));
	    String classname;
	    // Entry paths may use either separator, e.g. com/acme/Calc.class or com\acme\Calc.class
	    // both give com.acme.Calc, whose package com.acme is then recorded.
	    if (obj.indexOf("/") != -1) {
		classname = obj.replace('/','.');
	    }
	    else {
		classname = obj.replace('\\','.');
	    }
		// OK this is the fully qualified classname
		// Get the package name and store it in a hashtable
	    if (classname.indexOf(".") != -1) {
		String pkgname = classname.substring(0,classname.lastIndexOf("."));
		_javaPkgs.put(pkgname,pkgname);
	    }
	}
    }
   
    /**
     * Get the Deployment Descriptors present in an EJB Jar import
     *
     * @return an <code>Enumeration</code> of 
     * <code>DeploymentDescriptor</code> objects in the backend cache
     * The EJBDescriptor passed in the cache is used as the "key"
     * @see #getBeanName
     * @see #updateCompProps
     */
    public Enumeration getDeploymentDescriptors() {
	return _ddscrptrs.elements();
    }
    /**
     * Get the Deployment Descriptors found in an EJB Jar import
     *
     * @return an <code>int</code> holding the number of
     * <code>DeploymentDscriptor</code> objects in the backend cache
     */
    public int getNumDeploymentDescriptors() {
	return _ddscrptrs.size();
    }
    /**
     * Get the Bean Name for an EJB. This name is generally the
     * JNDI root context for the EJB as present in the Deployment Descriptor
     *
     * @param dd the DeploymentDescriptor for which we require the
     * bean name.
     * @return an <code>String</code> holding the bean name
     */
    public String getBeanName(DeploymentDescriptor dd) {
            // dd must be a descriptor read by loadFromEJBJar, since its reader is looked up by
            // that object.
            JEJBDescriptorReader jd = (JEJBDescriptorReader) _ddscrptrskey.get(dd);
            return jd.getBeanName();
    }
    /**
     * Load a class through the jar holder, the set class loader
     * or the default class loader.
     */
    protected Class LoadClass(String className)
	throws java.lang.ClassNotFoundException {
	Class tmpclass = null;
	// The jar holder comes first, then a class loader set with setClassLoader, then Class.forName.
	// Once a jar is open, the set loader is no longer consulted.
	if (_jarholder == null) {
	    if (_classloader == null) {
		tmpclass = Class.forName(className);
	    }
	    else {
		tmpclass = _classloader.loadClass(className);
	    }
	}
	else {
	    tmpclass = _jarholder.loadClass(className,true);
	}
	return tmpclass;
    }
   
    /**
     * Deploy all EJBs in the jar that we have read.
     * @param descriptors an <code>Enumeration</code> of <code>DeploymentDescriptor</code>
     * @exception JException if an error occurs
     */
    public void deployEJBJar (Enumeration descriptors) throws JException {
        String pkgname = _PackagePrefix;
        JPackage pkg = null;
	// The target is the package given to setPackage. Otherwise the package named by the prefix is
	// fetched or created, and a DuplicateElementException from creation is ignored.
	if (_Package == null) {
	    JIDebug.logmsgL3("deployEJBJar: creating Jaguar package");
            pkg = _JRepository.getPackage(pkgname);
            if (pkg ==  null) {
                try {
                    pkg = new JPackage(pkgname,_JRepository);
                }
                catch (DuplicateElementException ex) {}
            }
	}
	else {
	    JIDebug.logmsgL3("deployEJBJar: using user set Jaguar Package: " + _Package.getName());
	    pkg = _Package;
        }
        // Records the target so that getPackagesinJar lists it once.
        if (_jpackages.get(pkg.getName()) == null) {
            _jpackages.put(pkg.getName(),pkg.getName());
        }
        // Only the jar's own file name, without its directory, goes into the classes property.
        String ejbjarfilename = new java.io.File(_ejbjarname).getName(); 
        Class homeclass = null;
        Class remoteclass = null;
	while (descriptors.hasMoreElements()) {
	    DeploymentDescriptor dd = (DeploymentDescriptor) 
                                                    descriptors.nextElement();
            JEJBDescriptorReader jd = (JEJBDescriptorReader) 
		                _ddscrptrskey.get(dd);
	    String beanname = jd.getBeanName();
            String idlbean = null; 
	    // Bean names taken from JNDI paths are turned into dotted form before getJavaClassName is
	    // applied, e.g. corp/Account becomes corp.Account.
	    if (beanname.indexOf('/') != -1) {
		idlbean = beanname.replace('/','.');
	    }
	    else {
		if (beanname.indexOf('\\') != -1) {
		    idlbean = beanname.replace('\\','.');
		}
		else {
		    idlbean = beanname;
		}
            }
            beanname = JIDLGenerator.getJavaClassName(idlbean);
            String homeclass_name = dd.getHomeInterfaceClassName();
            String remoteclass_name = dd.getRemoteInterfaceClassName();
            // Home and remote class names must be package-qualified, because the package is taken
            // up to the last dot, e.g. com.a.AccountHome gives com.a.
            String homepackagename = homeclass_name.substring(0,
                                homeclass_name.lastIndexOf("."));
            String remotepackagename = remoteclass_name.substring(0,
                                remoteclass_name.lastIndexOf("."));
            String primarykeyname = null;
            // Only entity descriptors carry a primary key class name; for all others it stays
            // null.
            if (dd instanceof EntityDescriptor) {
                EntityDescriptor ed = (EntityDescriptor) dd;
                primarykeyname = ed.getPrimaryKeyClassName();
            }

            // Load the classes from the jar file
            try {
                // These loads go through the jar holder, so loadFromEJBJar must have run before
                // this method.
                homeclass = LoadClass(homeclass_name);
                remoteclass = LoadClass(remoteclass_name);
            }
            catch (java.lang.ClassNotFoundException cnfex) {
                cnfex.printStackTrace();
                throw new JException(cnfex.toString());
            }
            // The first branch passes no primary key name. The other passes the entity key name,
            // or null for non-entity descriptors, and UpdateEJBIDL treats a non-null name as an
            // entity bean.
            if (dd instanceof SessionBean) {
                UpdateEJBIDL(pkg,beanname,null,homeclass,remoteclass,
			         _ejbjarname); 
            }
            else {
		UpdateEJBIDL(pkg,beanname,primarykeyname,homeclass,remoteclass,_ejbjarname);
            }
	    // Set the component properties from the descriptor and save
	            JComponent comp = 
		                _JRepository.getPackage(pkg.getName()).
		                getComponent(beanname);
                    // The component created by UpdateEJBIDL is fetched again by bean name, and its
                    // properties are set from the descriptor using the jar's class loader.
                    jd.setClassLoader(_jarholder.getClassLoader());
		    jd.setComponentProps(comp);
		    char ch = _FILE_SEPARATOR.charAt(0);
                    String cl = null;
                    // Matching home and remote packages are listed once. For example, jar acct.jar
                    // with both interfaces in com.a gives
                    // acct.jar,com.sybase.ejb.*,javax.naming.*,javax.naming.spi.*,powersoft.powerj.jaguar.*,com.a.*,
                    // while different packages add both patterns separated by a comma.
                    if (homepackagename.equals(remotepackagename)) {
                        cl = homepackagename+".*";
                    }
                    else {
                        cl = homepackagename+".*" + "," + remotepackagename + ".*";
                    }
                     comp.setProperty("com.sybase.jaguar.component.java.classes",
                                      ejbjarfilename+ JImporter.OTHERCLASSES + cl);
		    // The repository is saved once per bean inside the loop, and the whole jar file is
		    // copied to java/classes/ only after every descriptor has been handled.
		    _JRepository.save();
	}

        // Now all the descriptors have been deployed we transfer the jar
	// file to the repository

        JImporter.transferJarFile(_JRepository.getJaguarRepository(),
				  _ejbjarname);
    }

    public void updateCompProps(DeploymentDescriptor dd,String compname) 
    throws JException {
	_JRepository.getComponent(compname);
    }

    /**
     * Set the package to be imported into
     * @param s a <code>String</code> - fully specified Package name
     */
    public void setPackagePrefix(String s) {
	_PackagePrefix = s;
    }

    /**
     * Set the IDL module and interface names used by the import
     * @param s a <code>String</code> - fully specified InterfaceName
     */

    public void setModuleInterface(String s) {
	// Blank input leaves both names unchanged.
	String name = s.trim();
	if (name.length() == 0)
	    return;
	int last_colon = name.lastIndexOf(':');
	// A leading :: sets only the interface name, from the text after the last colon, and leaves
	// the module as it was, e.g. ::Calc gives Calc.
	if (name.startsWith("::")) {
	    _IDLInterfaceName = name.substring(last_colon + 1, name.length());
	    return;
	}
	// For a scoped name, the part after the last colon is the interface and the part before the ::
	// pair is the module, e.g. acme::Calc gives module acme and interface Calc.
	if (last_colon > 0) {
	    _IDLInterfaceName = name.substring(last_colon + 1, name.length());
	    _IDLModuleName = name.substring(0, last_colon - 1);
	    return;
	}
	// With no colon, the whole name is taken as the module name.
	_IDLModuleName = name;
    }

    /**
     * Set the Datatype mapping style between Java and IDL datatypes
     * This method is useful if the imported class has JDBC signatures or usage
     * @param style an <code>int</code> - either CORBA_DATATYPES 
     * or JDBC_DATATYPES
     * @see JPrimitiveTypes
     */
    public void setDatatypeStyle(int style) {
	// data_style is static, so this changes the style for every importer instance.
	data_style = style;
    }

    /**
     * Set the component name
     * @param s a <code>String</code> - fully specified ComponentName
     */
    public void setComponentName(String s) {
	_ComponentName = s;
    }
    /**
     * Get the imported component name
     * @return a <code>String</code>
     */
    public String getComponentName() {
	return _ComponentName;
    }
    /**
     * Set the component type
     * @param s a <code>String</code> - fully specified ComponentType
     * @see com.sybase.jaguar.management.JComponent
     */
    public void setComponentType(String s) {
	_ComponentType = s;
    }
    /**
     * Get the imported component type which is the Desitnatuion Component Type
     * @return a <code>String</code>
     */
    public String getComponentType() {
	return _ComponentType;
    }
    /**
     * Set the Package where the importer puts the component and generated IDL/DDL
     * @param p a <code>JPackage</code> 
     */
    public void setPackage(JPackage p) {
	_Package = p;
    }
    /**
     * Return the component created early in the update interface.
     * @return a <code>JComponent</code>
     */
    public JComponent getComponent() {
	return jComp;
    }
    /**
     * Return the Interface Creared dureing this import
     * @return an <code>JInterface</code>
     */
    public JInterface getInterface() {
	return jIntrfc;
    }
    /**
     * Count the number of methods which were imported into the component as 
     * specified in the component properties
     * @return an <code>int</code> - the number of methods imported
     * @see #getNumMethodsSkipped
     */
    public int getNumMethodsImported() {
	return ValidMethods.size();
    }
    /**
     * Count the number of methods which in the class to be imported but which
     * were not imported as component methods i.e., they will not be available
     * to the client
     * @return an <code>int</code> - the number of methods skipped
     * @see #getSkippedMethodMsgs
     */
    public int getNumMethodsSkipped() {
	// Counts messages rather than distinct methods, so recorded save failures are included.
	return SkippedMethodMsgs.size();
    }
    /**
     * Retrieve the List of Msgs describing the methods which were skipped
     * @return a <code>Vector</code> of type <code>String</code> of each skipped
     * method identified as fully qualified class + Method name and message text
     */
    public Vector getSkippedMethodMsgs() {
	// Returns the live vector, not a copy. UpdateIDL later swaps in a different vector, so a
	// reference held across imports no longer sees new messages.
	return SkippedMethodMsgs;
    }
    /**
     * Set the type of EJB
     * This is set in the beans Control property
     * @param bt a <code>String</code> - STATEFUL or STATELESS
     */
    public void setEJBType(String bt) {
	// A non-empty value makes UpdateEJBIDL set the control property to it.
	_beantype = bt;
    }

    /**
     * @param jpackage a <code>JPackage</code>
     * @param componentName a <code>String</code>
     * @param primarykeyclassname a <code>String</code>
     * @param homeclass a <code>Class</code>
     * @param remoteclass a <code>Class</code>
     * @param ejbname a <code>String</code>
     * @exception JException if an error occurs
     */
    protected void UpdateEJBIDL (JPackage jpackage,
				 String componentName,
				 String primarykeyclassname,
				 java.lang.Class homeclass,
				 java.lang.Class remoteclass,
				 String ejbname)
	throws JException {
	// The repository is opened from host and port only when none was supplied or opened by an
	// earlier update.
	if (_JRepository == null) {
	    _JRepository = new JRepository(_Host, _Port, "rw");
	}
	// Generate the remote interface

	JagEJBIDLGenerator tmpgen = new JagEJBIDLGenerator(IDLEntityVector);
	// The remote IDL interface starts as the simple class name, in a module derived from the
	// class's Java package.
	String retval = JIDLGenerator.getJavaClassName(remoteclass.getName());
	String idl_module = JIDLGenerator.convertJavaPackage2IDLModule(JIDLGenerator.getJavaPackageName(remoteclass.getName()));
	if (_jarholder != null) {
	    tmpgen.setClassLoader(_jarholder.getClassLoader());
	}
	tmpgen.setClassname(remoteclass);
	// When one class serves as both home and remote, the two names must differ. A four-letter Bean
	// or Impl suffix is cut, e.g. AccountBean gives remote Account and home AccountHome, while
	// Account gives AccountRemote and AccountHome.
	if (homeclass.getName().equals(remoteclass.getName())) {  
		// if interface name has a Bean or Impl suffix - remove it
	    if (retval.endsWith("Bean") || retval.endsWith( "Impl") )  {
		retval = retval.substring(0,retval.length() - 4);
	    }
	    else { // not impl based use Remote Decl
		retval = retval + "Remote";
	    }
	}
	
	tmpgen.setIDLInterfaceName(retval);
	tmpgen.setIDLModuleName(idl_module);
	tmpgen.setIDLRepository(_JRepository.getJaguarRepository());
        // A non-null primary key name is what marks the bean as an entity bean for both
        // generators.
        tmpgen.setEntityBean(primarykeyclassname != null);
	tmpgen.GenerateRemoteInterface();
	// create the component and add it to the repository
	
	try {
	    // Without a package, the component is created directly in the repository. With one, an
	    // existing component of that name is reused, and otherwise a new one is created.
	    if (jpackage == null) {
		jComp = new JComponent(componentName, _JRepository);
	    }
	    else {
		jComp = jpackage.getComponent(componentName);
		if (jComp == null) {
		    jComp = jpackage.createComponent(componentName);
		}
	    }
	}
	catch (DuplicateElementException de) {
	    throw new JException("Importer - Update - Unable to add Component or Interface");
	}
	jComp.addInterface(tmpgen.getInterfaceName());
        // Records each package once, so the role and identity mappings can later reach every
        // package that received a bean.
        if (jpackage != null && _ejbpkgsdeployed.get(jpackage.getName()) == null) {
            _ejbpkgsdeployed.put(jpackage.getName(),jpackage);
         }

	JIDebug.logmsgL3("JImporter: remote interface IDL " + tmpgen.getInterfaceName());

	jComp.setProperty("com.sybase.jaguar.component.remote",
			  tmpgen.getInterfaceName());
        
	_NewComponent = jComp;

	// The remote generator's messages are appended, and the static datatype style is taken from it
	// before the home generator runs.
	addtoSkippedMethodMsgs(tmpgen.getSkippedMethodMsgs());
	data_style = tmpgen.getDatatypeStyle();

	// Generate the Home Interface
	JagEJBIDLGenerator JagIdl = new JagEJBIDLGenerator(IDLEntityVector);
	if (_jarholder != null) {
	    JagIdl.setClassLoader(_jarholder.getClassLoader());
	}
	JagIdl.setClassname(homeclass);
	String interfacename = JIDLGenerator.getJavaClassName(homeclass.getName());
	idl_module = JIDLGenerator.convertJavaPackage2IDLModule(JIDLGenerator.getJavaPackageName(homeclass.getName()));
	if (homeclass.getName().equals(remoteclass.getName())) {
		// interface name be familiar add Home Suffix if not present
	    if (!(interfacename.endsWith("Bean") || (interfacename.endsWith("Impl")))) {
		interfacename = interfacename + "Home";
	    }
	    else {
		// Both suffixes are four letters long, so cutting four characters and adding Home works
		// for either.
		interfacename = interfacename.substring(0,interfacename.length() - 4);
		interfacename = interfacename + "Home";
	    }
	}
	JagIdl.setIDLInterfaceName(interfacename);
	JagIdl.setIDLModuleName(idl_module);
	JagIdl.setIDLRepository(_JRepository.getJaguarRepository());
        JagIdl.setEntityBean(primarykeyclassname != null);
        JagIdl.setPrimaryKeyClassName(primarykeyclassname);
        JagIdl.setRemoteInterfaceClassName(remoteclass.getName());
	JagIdl.GenerateHomeInterface();

	// Populate the Jaguar Component with the home interface and EJB properties
	jComp.setDescription("Component Definition imported from " + ejbname);
	// The model property is also set unconditionally below, so a bean type in effect adds only the
	// control property.
	if (_beantype.length() > 0) {
	    jComp.setProperty("com.sybase.jaguar.component.control", _beantype);
	    jComp.setProperty("com.sybase.jaguar.component.model", "ejb");
	}
	jComp.setProperty("com.sybase.jaguar.component.home", 
		    JagIdl.getInterfaceName());
	jComp.setComponentType("ejb");
	jComp.setProperty("com.sybase.jaguar.component.model",
			  "ejb");
	// Entity beans additionally get finder methods, key properties and the Java key class name.
	if (primarykeyclassname != null) {
	    JIDebug.logmsgL3("JImporter: Primary Key IDL " + JIDLGenerator.convertJavaPackage2IDLModule(
			   primarykeyclassname));
	    jComp.setProperty("com.sybase.jaguar.component.methods", JagIdl.getFinderMethodsStr());
	    String idlkey = JIDLGenerator.EJBTypeConversion(primarykeyclassname,
					      JPrimitiveTypes.getIDLTypeFromJava(primarykeyclassname));
            // Each dot in the IDL key type becomes ::, e.g. a.b.Key becomes a::b::Key. After a
            // replacement the index moves onto the inserted colons, which are passed over as
            // non-dots.
            for ( int xx = 0; idlkey != null && xx < idlkey.length();xx++) {
                if (idlkey.charAt(xx) == '.') {
                    String tmpstr = idlkey.substring(0,xx) + "::"+ idlkey.substring(xx+1,idlkey.length());
                    idlkey = tmpstr;
                }
            }
	    // If no IDL type came back, the module-style converted name is used when that IDL is
	    // defined, and otherwise the Java class name as it is.
	    if (idlkey != null) {
		jComp.setProperty("com.sybase.jaguar.component.key",
				  idlkey);
	    }
	    else {
		if (JagIdl.isIDLdefined(JIDLGenerator.convertJavaPackage2IDLModule(primarykeyclassname),
					false)) {
		    jComp.setProperty("com.sybase.jaguar.component.key",
				      JIDLGenerator.
				      convertJavaPackage2IDLModule(primarykeyclassname));
		}
		else {
		    jComp.setProperty("com.sybase.jaguar.component.key",
				      primarykeyclassname);
		}
	    }
	    jComp.setProperty("com.sybase.jaguar.component.keys",
			      JagIdl.getPrimaryKeysIDL());
            jComp.setProperty("com.sybase.jaguar.component.ejb.key",primarykeyclassname);
	}

	// The component definition is saved before any class bytes are copied.
	_JRepository.save();
	String newclassfile = null;
	char ch = _FILE_SEPARATOR.charAt(0);
 	// Entry names use the platform separator, e.g. com.a.Account gives com/a/Account.class where
 	// it is '/'. A class is copied to html/classes/ only if the jar holder has that entry, so
 	// nothing is copied when no jar is open.
 	newclassfile = remoteclass.getName().replace('.',ch)+".class";
	if (_jarholder != null) {
	    byte[] b = _jarholder.get(newclassfile);
	    if (b != null) {
		JImporter.transferFile(_JRepository.getJaguarRepository(),
				       b, "html/classes/",newclassfile);
	    }
	}

	newclassfile = homeclass.getName().replace('.',ch) + ".class";
	if (_jarholder != null) {
	    byte[] b = _jarholder.get(newclassfile);
	    if (b != null) {
		JImporter.transferFile(_JRepository.getJaguarRepository(),
				       b, "html/classes/",newclassfile);
	    }
	}
	if (primarykeyclassname != null) {
	    newclassfile = primarykeyclassname.replace('.',ch) + ".class";
	    if (_jarholder != null) {
		byte[] b = _jarholder.get(newclassfile);
		if (b != null) {
		    JImporter.transferFile(_JRepository.getJaguarRepository(),
					   b, "html/classes/",newclassfile);
		}
	    }
	}
	// The home generator's messages are appended last.
	addtoSkippedMethodMsgs(JagIdl.getSkippedMethodMsgs());
    }
    /**
     * Store a byte buffer as a file in the repository.
     * @param repos the target <code>Repository</code>
     * @param buf the file contents
     * @param dir <code>String</code> repository directory
     * @param foilename <code>String</code> name of the file
     * @exception JException if an error occurs
     */
    public static void transferFile(Repository repos,byte[] buf,
				    String dir,String foilename) throws JException {
	try {
            // The whole buffer goes in one put at offset 0 with the packet flag false, and an
            // UpdateError is rethrown as JException.
            repos.put(dir + foilename,0,buf,false);
        }
	catch (UpdateError up) {
	    throw new JException(up.toString());
        }
    }
    
    /**
     * Transfer EJB Jar files or any other user selected file
     * directly to the Jar file repository.
     * @param repos the target <code>Repository</code>
     * @param jarfilename <code>String</code> name of the Jar file to 
     * be transferred.
     * @exception JException if an error occurs
     */
    public static String transferJarFile (Repository repos, String jarfilename) 
    throws JException {
	// Returns the jar's file name without its directory, as stored under java/classes/.
	return transferFile(repos, jarfilename,"java/classes/");
    }
    
    /**
     * Copy a file into the given repository directory in 1024 byte blocks.
     * @param repos the target <code>Repository</code>
     * @param filename <code>String</code> path of the file to transfer
     * @param directory <code>String</code> repository directory
     * @return the file name without its path
     * @exception JException if an error occurs
     */
    public static String transferFile (Repository repos, 
				     String filename,
				     String directory) 
    throws JException {
	File fff;
	String _filename = new java.io.File(filename).getName();
	// Reads the file in 1024-byte blocks and puts each at its running offset, with packet true for
	// a full block and false for a short one. It stops after a short block or once the count
	// reaches the file length. A 2500-byte file gives puts at 0 and 1024 with 1024 bytes each and
	// at 2048 with 452 bytes; a 2048-byte file gives two full blocks, both flagged true.
	byte[] _buf = new byte[1024];

	try {
	    fff = new File(filename);
	    long _filelen = fff.length();
	    FileInputStream fis = null;
	    fis = new FileInputStream(fff);
	    FilterInputStream in =
		new BufferedInputStream (fis);
	    int _cnt = 0;
	    while (_cnt < (int) _filelen) {
		int bytes_read = in.read(_buf);
		boolean packet;
		// A short read replaces the buffer with an exactly sized copy, so only the bytes actually
		// read are sent.
		if (bytes_read < _buf.length) {
		    packet = false;
		    byte[] newbuf = new byte[bytes_read];
		    System.arraycopy(_buf,0,newbuf,0,bytes_read);
		    _buf = newbuf;
		}
		else {
		    packet = true;
		}
		if (bytes_read == -1 ) {
		    break;
		}
	        repos.put(directory+_filename,_cnt,_buf,packet);
		_cnt += bytes_read;
		// If full buffer loop if not block is completely read
		if (bytes_read < 1024) {
		    break;
		}
	    }
	}
	catch (java.lang.SecurityException se) {
	    throw new JException(se.toString());
	}
	catch (java.io.FileNotFoundException e) {
	    throw new JException(e.toString());
	}
	catch (java.io.IOException e) {
	    throw new JException(e.toString());
	}
	catch (UpdateError up) {
	    throw new JException(up.toString());
        }
	return _filename;
    }

    /**
     * Appends rather than replaces, so messages accumulate across the remote and home generators
     * and across all beans in one deployEJBJar call.
     */
    private void addtoSkippedMethodMsgs(Vector msges) {
	Enumeration eee = msges.elements();
	while (eee.hasMoreElements()) {
	    SkippedMethodMsgs.addElement(eee.nextElement());
	}
    }
    /**
     * Update the Interface and Component Repository definitions.
     * @exception JException if an error occurs
     */

    protected void UpdateIDL() throws JException {
	if (_JRepository == null) {
	    _JRepository = new JRepository(_Host, _Port, "rw");
	}
	// Generate the Interface
	
	JagCompIDLGenerator tmpgen = new JagCompIDLGenerator(IDLEntityVector);
	tmpgen.setClassname(_Class);
	tmpgen.setIDLInterfaceName(_IDLInterfaceName);
	tmpgen.setIDLModuleName(JIDLGenerator.convertJavaPackage2IDLModule(JIDLGenerator.getJavaPackageName(_Class.getName())));
	tmpgen.setIDLRepository(_JRepository.getJaguarRepository());
	// Only the class loader set with setClassLoader is passed here, not the jar holder's.
	tmpgen.setClassLoader(_classloader);
	// Now we generate the Interface
	tmpgen.Generate();

	// create the component and add it to the repository

	try {
	    if (_Package == null) {
		jComp = new JComponent(_ComponentName, _JRepository);
	    }
	    else {
		jComp = _Package.getComponent(_ComponentName);
		if (jComp == null) {
		    jComp = _Package.createComponent(_ComponentName);
		}
	    }
	}
	catch (DuplicateElementException e) {
	    throw new JException("Importer - Update - Unable to add Component or Interface");
	}
	jComp.setComponentType("java");
	jComp.setDescription("Component Definition imported from " + _ClassfileName + ".class");
	// new_interface is true when the generated interface is already listed, and only then is the
	// add skipped, so repeated imports do not list it twice.
	Enumeration j = jComp.getInterfaceNames();
	boolean new_interface = false;
	/* check to see if this class's interface is already there */
	while (j.hasMoreElements()) {
	    String ttt = (String) j.nextElement();
	    if (ttt.equals(tmpgen.getInterfaceName())) {
		new_interface = true;
		break;
	    }
	}
	if (!new_interface)
	    jComp.addInterface(tmpgen.getInterfaceName());
	// The Java implementation class is the package plus the component name plus Impl, e.g.
	// com.acme and Calc give com.acme.CalcImpl.
	jComp.setJavaClassName(getPackage(_Class) + "." + _ComponentName + "Impl");
	// data_style is read here before it is overwritten from the generator below, so the type
	// reflects the style in force when this update started.
	if (data_style == CORBA_DATATYPES) {
	    jComp.setComponentType("java");
	}
	else {
	    jComp.setComponentType("jdbc");
	}
	_NewComponent = jComp;
	_JRepository.save();
	// The message vector is replaced, which drops any earlier messages.
	SkippedMethodMsgs = tmpgen.getSkippedMethodMsgs();
	data_style = tmpgen.getDatatypeStyle();
    }

    /**
     * Extract out the Base Class without extension
     */

    protected String removeDots(String fn) {
	// Returns the text after the last dot, e.g. com.acme.Calc gives Calc; a name without dots
	// comes back unchanged.
	int tmp = fn.indexOf('.');
	if (tmp == -1)
	    return fn;
	int last_index = 0;
	while (tmp != -1) {
	    last_index = tmp;
	    tmp = fn.indexOf('.', last_index + 1);
	}
	return fn.substring(last_index + 1);
    }

    /**
     * Extract out the Package from the Class name
     */

    protected static String getPackage(Class jClass) {
	// Rebuilds everything before the last segment one segment at a time, e.g. com.acme.Calc gives
	// com and then com.acme. A class name with no dot yields an empty string.
	String fn = jClass.getName();
	String result = new String("");
	int last_i = 0;
	int i;

	if ((i = fn.indexOf(".")) == -1)
	    return result;
	else {
	    while (i != -1) {
		if (last_i != 0)
		    result = result.concat(".");

		result = result.concat(fn.substring(last_i, i));
		last_i = i + 1;
		i = fn.indexOf(".", last_i);
	    }
	    return result;
	}
    }

}
