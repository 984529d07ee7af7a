/*
 * Imports a J2EE archive into a Jaguar repository. The archive can be an enterprise application, a
 * standalone EJB jar, a WAR or an application-client jar. The constructor detects the archive kind
 * and keeps its parsed descriptor. Each deploy method first ensures the enclosing JApplication
 * exists, then creates or reuses the matching package, web application or client entity, copies
 * the archive contents into the repository and saves. State shared across calls (created role
 * names, EJB readers keyed by component name, and the accumulated Java package list) lets
 * setEjbReferences and later web and client deployments resolve EJB references, so EJB bundles are
 * deployed first, as main does.
 */
package com.sybase.jaguar.importer;

import com.sun.enterprise.deployment.Application;
import com.sun.enterprise.deployment.ApplicationArchivist;
import com.sun.enterprise.deployment.ApplicationClientArchivist;
import com.sun.enterprise.deployment.ApplicationClientDescriptor;
import com.sun.enterprise.deployment.ArchiveException;
import com.sun.enterprise.deployment.Descriptor;
import com.sun.enterprise.deployment.EjbBundleArchivist;
import com.sun.enterprise.deployment.EjbBundleDescriptor;
import com.sun.enterprise.deployment.EjbDescriptor;
import com.sun.enterprise.deployment.EjbEntityDescriptor;
import com.sun.enterprise.deployment.EjbSessionDescriptor;
import com.sun.enterprise.deployment.FieldDescriptor;
import com.sun.enterprise.deployment.SecurityRoleDescriptor;
import com.sun.enterprise.deployment.WebBundleArchivist;
import com.sun.enterprise.deployment.WebBundleDescriptor;
import com.sun.enterprise.security.acl.Role;
import com.sun.enterprise.util.JarClassLoader;
import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.management.ConnectionContext;
import com.sybase.jaguar.management.JApplication;
import com.sybase.jaguar.management.JApplicationClient;
import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JEntity;
import com.sybase.jaguar.management.JIDebug;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.management.JPrimitiveTypes;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.management.JRole;
import com.sybase.jaguar.management.JServlet;
import com.sybase.jaguar.management.JWebApplication;
import com.sybase.jaguar.packager.jarutils.jar.JJarHolder;
import com.sybase.jaguar.system.DeploymentHelper;
import com.sybase.jaguar.system.DeploymentOperations;
import com.sybase.jaguar.system.ListHolder;
import com.sybase.jaguar.system.LookupError;
import com.sybase.jaguar.util.JException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.tomcat.deployment.WebComponentDescriptor;
import org.omg.CORBA.StringHolder;

/** Represents an Jaguar importer for ".ear" files.
 */
public class JEarImporter implements JApplicationProps, JWebApplicationProps,
    JagPropStrings {
  
  // instance variables
  private Application _application = null;
  /**
   * Jaguar application entity for the EAR. It stays null for standalone archives and is filled by
   * createApplication, which every deploy method calls first.
   */
  private JApplication _japplication = null;
  /**
   * Names of security roles already created or mapped during this import. The set is passed to the
   * descriptor readers too, so a role is added and announced once per import.
   */
  private Set rolesCreated = new HashSet();
  /**
   * Maps each deployed EJB's component name (slashes and backslashes replaced by underscores) to
   * its JEJB11DescriptorReader. setEjbReferences and the web and client readers look references up
   * here.
   */
  private Hashtable ejbs = new Hashtable();
  /**
   * Passed along with ejbs to every setEjbReferences call, so every reader that resolves
   * references works with the same table.
   */
  private Hashtable resolvedEjbRefs = new Hashtable();
  /**
   * Comma-terminated list of "pkg.*" patterns for every class package seen in deployed EJB jars,
   * e.g. "com.acme.*,com.acme.util.*,". The trailing comma is removed in setEjbReferences.
   */
  private String pkgList = "";
  /**
   * Package names already appended to pkgList, used so each package appears in the list once.
   */
  private Hashtable pkgHash = new Hashtable();
  /**
   * Set by the constructor only when the archive is a standalone EJB jar; at most one of the four
   * descriptor fields is non-null.
   */
  private EjbBundleDescriptor _ejbbundledescriptor = null;
  /**
   * Set by the constructor only when the archive is a standalone WAR.
   */
  private WebBundleDescriptor _webbundledescriptor = null;  
  /**
   * Set by the constructor only when the archive is a standalone application-client jar.
   */
  private ApplicationClientDescriptor _applicationclientdescriptor = null;
  
  /**
   * Package patterns appended after pkgList to the java.classes property of beans, web
   * applications and application clients.
   */
  protected static final String OTHERCLASSES =  "com.sybase.ejb.*,javax.naming.*," +
      "javax.naming.spi.*,powersoft.powerj.jaguar.*," +
      "com.sun.naming.internal.*";
  /**
   * Messages from IDL generation about methods that were left out, collected across every bean
   * through addtoSkippedMethodMsgs.
   */
  protected Vector _SkippedMethodMsgs = new Vector();
  protected JRepository _repository = null; 
  /**
   * Default status dialog; setStatusDialogInterface replaces it, and should be called before
   * deploying so all progress and console messages go to the new one.
   */
  protected JStatusDialogInterface dialog = new JDefaultStatusDialogClass(true);
  /**
   * When false, an existing standalone package or web app, or an existing application not created
   * by this importer, makes deployment fail.
   */
  protected boolean _overwrite = true; // overwrite existing imported files
  /**
   * Lets later bundles of the same EAR reuse the application this importer created even when
   * overwriting is off.
   */
  protected boolean _newlycreatedapp = false; // set once the application was created by this importer
  /**
   * Descriptor-to-name overrides that getName returns before any name taken from the descriptor or
   * the archive file.
   */
  protected Hashtable _alternateNameHash = new Hashtable();
  protected boolean _generateStubsAndSkels = true; // generate stubs and skeletons by default
    
  /** The JEarImporter constructor.
   *  
   *  @param repository the <b>JRepository</b> where bean will be imported to
   *  @param fileName the ".ear" file where bean will be imported from
   *  @exception IOException if the archive cannot be read
   *  @exception ArchiveException if the archive cannot be opened
   *  @see com.sybase.jaguar.management.JRepository
   */
  public JEarImporter( JRepository repository, String fileName ) throws
      IOException, ArchiveException {
    // The archive kind is tested in the order application, EJB jar, WAR, client jar, and the first
    // match wins. If none matches, every descriptor field stays null and all is* methods return
    // false.
    File earFile = new File( fileName );
    if (ApplicationArchivist.isApplication(earFile)) {
      _application = ApplicationArchivist.open(earFile);
    }
    else if (EjbBundleArchivist.isEjbBundle(earFile)) {
      _ejbbundledescriptor = EjbBundleArchivist.open(earFile);
    }    
    else if (WebBundleArchivist.isWebBundle(earFile)) {
      _webbundledescriptor = WebBundleArchivist.open(earFile);
    }    
    else if (ApplicationClientArchivist.isApplicationClientJar(earFile)) {
		  _applicationclientdescriptor = ApplicationClientArchivist.open(earFile);
    }
    _repository = repository;
  }
  
  /**
   * Appends every entry of the JVM class path to the bean class loader, so interfaces that refer
   * to classes outside the archive can be loaded during IDL generation. The cast requires the
   * loader to be a JarClassLoader.
   */
  private void addClassPath(ClassLoader cl) {
    JarClassLoader jcl = (JarClassLoader)cl;
      // add every entry of the class path to the loader
    String value = System.getProperty("java.class.path" );
    if(value.length() > 0) { // add if the value exists
      // check for a single token
      int endToken;
      // A value without a path separator is a single entry; e.g. "lib.jar" is added and the method
      // returns at once.
      if((endToken = value.indexOf(File.pathSeparatorChar)) == -1) {
      // only one token, add that and return
        try {
          jcl.addURL((new File(value)).toURL());
        } catch(Exception e) {
          // A failing entry is printed and skipped; the remaining entries are still processed.
          e.printStackTrace();
        }
        return;
      }
      int startToken = 0;
      // With ':' as separator, "a.jar:b.jar" yields "a.jar" from 0 to 5. startToken then moves to
      // 6, and the last "b.jar" ends at the string length 11, because indexOf returns -1 there.
      while(startToken < value.length()) {
        endToken =  value.indexOf(File.pathSeparatorChar, startToken);
        if (endToken == -1) endToken = value.length();
        String path = value.substring(startToken, endToken);
        try {
          jcl.addURL((new File(path)).toURL());
        } catch(Exception e) {
          e.printStackTrace();
        }
        startToken = endToken + 1; // move the last position + 1
      }
    // parse token
    }
  }  
  
  // show Percentage in the progress bar
  public void addProgressBarPercent( int current, int max, double weightFactor ){
    // Scales current/max by weightFactor into a 0 to 100 value; e.g. current 3, max 10 and weight
    // 0.9 give 27. A weight below 1 leaves the top of the bar for a later step.
    int percent = 0;
    float pp = 0;
    pp = ( ( (float) current )/max)*(float)weightFactor*100;    
    // The float-to-int conversion truncates, so 26.99 shows as 26.
    percent = new Float(pp).intValue();
    this.dialog.setProgressBarValue( percent);
  }

  /**
   * Creates a repository-wide Jaguar role; i_entity serves only to reach a repository for the
   * existence check. It throws DuplicateElementException when the name is taken, so
   * readSecurityRoles checks first and treats this as a no-op.
   */
  public void addRole( JEntity i_entity, String i_name, String i_description ) throws
      DuplicateElementException, JException {
    if (checkRoleExists(i_entity, i_name))
      throw new DuplicateElementException();
    
    JRole role = new JRole( i_name, _repository );
    
    role.setDescription( i_description );
    
    _repository.addRole( role );
  }
  /**
   * Appends every message of the given vector, in order, to _SkippedMethodMsgs.
   */
  private void addtoSkippedMethodMsgs(Vector skippedMethodMsgs) {
  Enumeration enu = skippedMethodMsgs.elements();
  while (enu.hasMoreElements())
    _SkippedMethodMsgs.addElement(enu.nextElement());
  
  }
  /**
   Check if the Role already exists in the repository.
    */
  public boolean checkRoleExists(JEntity i_entity, String roleName) {
  // Looks the role up in the entity's own repository, which is not necessarily _repository.
  JRepository rep = i_entity.getRepository();
  JRole jrole = rep.getRole(roleName);
  if (jrole == null)
    return false;
  else
    return true;
  }
  
  /** compile the generated files on the server and report
   *  the compiler messages
   */
  protected void compileGeneratedFiles( String type, 
                               String name, 
                               String []generatedFiles, 
                               ListHolder result
                              )
                     throws JException {
    // Each call narrows a fresh deployment component created from the current connection session
    // under the name "Jaguar/Deployment".
    DeploymentOperations deployment = 
      DeploymentHelper.narrow(
                       ConnectionContext.getSession()
                         .create("Jaguar/Deployment")
                       );
    StringHolder messages = new StringHolder("");
    
    // Compiler output comes back in messages, and the names of compiled files in result, which the
    // callers then fetch from the repository.
    boolean compileSuccess = deployment.compileGeneratedFiles(type, name, generatedFiles, messages, result);

    // Messages are shown before the failure check, so the console carries compiler errors even
    // when the exception follows.
    if (messages.value.length() > 0 ) {
      dialog.addConsoleMsg( messages.value );
    }  
    if (!compileSuccess) throw new JException("Compile failed");
  }
  
  /**
   * Ensures the Jaguar application for the EAR exists and rewrites its name, description and
   * security-role list. It returns the application name, or null for a standalone archive, in
   * which case _japplication stays null.
   */
  private String createApplication() throws JException {
    
    if (_application == null)
      return null;
    
    String applicationName = getName(_application);
    _japplication = _repository.getApplication(applicationName);
    
    try {
      // The first creation sets _newlycreatedapp, so later deploys of other bundles in the same
      // EAR pass the overwrite check below.
      if (_japplication == null) {
        dialog.setStatusMsg("Deploying Application " + applicationName);
        dialog.addConsoleMsg("Deploying Application " + applicationName);
        _japplication = new JApplication(applicationName, _repository);
   // create an indicator that the application is created 
       _newlycreatedapp = true;        
      } 
      else if (!_overwrite && !_newlycreatedapp) {
        // An application that existed before this import is rejected only when overwriting is off.
        throw new JException("Application already exists - " + applicationName);
      }
			else 
      JIDebug.logmsgL3( "Application exists - " + applicationName );
    } 
    catch (DuplicateElementException e) {
      e.printStackTrace();
      throw new JException(e.getMessage());
    }
    
    _japplication.setProperty( "com.sybase.jaguar.application.name", applicationName );
    _japplication.setProperty( "com.sybase.jaguar.application.description", _application.getDescription() );
    // readSecurityRoles also creates any missing Jaguar roles and sets one property per role,
    // returning a list such as "(name=admin,description=Admins)".
    _japplication.setProperty( "com.sybase.jaguar.application.security-roles", 
         readSecurityRoles( _application.getRoles().iterator(), 
         _japplication, "com.sybase.jaguar.application.security-role" ));
  
    return getName(_application);
  }  
   
  /**
   * Finds the client by name inside the application and creates it there when absent. Its name,
   * description, main class and owning application are then stored as properties.
   */
  private JApplicationClient createApplicationClient( ApplicationClientDescriptor descriptor ) throws
      JException {

    if (descriptor == null)
      return null;
    
    String appClientName = getName(descriptor);
    JApplicationClient applicationClient = null;
    if (_application != null)
      applicationClient = _japplication.getApplicationClient(appClientName);
    
    try {
      if (applicationClient == null) {
        applicationClient = _japplication.createApplicationClient( appClientName );
      } 
    } 
    catch (DuplicateElementException e) {
      e.printStackTrace();
      throw new JException(e.getMessage());
    } 
    catch (JException e) {
      e.printStackTrace();
      throw new JException(e.getMessage());
    }
    applicationClient.setProperty( "com.sybase.jaguar.applicationclient.name", appClientName );
    applicationClient.setProperty( "com.sybase.jaguar.applicationclient.description", descriptor.getDescription() );
    applicationClient.setProperty( "com.sybase.jaguar.applicationclient.main-class-name", descriptor.getMainClassName() );
    
    if (_japplication != null)
      applicationClient.setProperty( "com.sybase.jaguar.applicationclient.application", _japplication.getName() );

    return applicationClient;
  }  
  
  /**
   * Resolves the Jaguar package for an EJB bundle. Inside an EAR it asks the application first,
   * then reuses a repository package of that name by adding it to the application, or else creates
   * the package in the application. For a standalone jar it uses the repository directly.
   */
  private JPackage createJaguarPackage( EjbBundleDescriptor ejbbundledescriptor ) throws
      JException {

    if (ejbbundledescriptor == null)
      return null;
    
    String packageName = getName(ejbbundledescriptor);
    JPackage jpackage = null;
    if (_application != null)
      jpackage = _japplication.getPackage(packageName);
    
    try {
      if (jpackage == null) {
        if (_application == null) {
         // Standalone Jars can be immediately added to the repository 
         // as there are no duplicates. 
         // If not in the overwrite mode throw an exception
          jpackage = _repository.getPackage(packageName);
          if (jpackage == null) {
            jpackage = new JPackage(packageName, _repository);
          }
          else if (!_overwrite) {
            throw new JException("Package already exists - " + packageName);
          }
        }
        else {
          jpackage = _repository.getPackage(packageName);
          if (jpackage == null) 
            jpackage = _japplication.createPackage( packageName );
          else 
            _japplication.addPackage(jpackage);
        }
      } 
    } 
    catch (DuplicateElementException e) {
      e.printStackTrace();
      throw new JException(e.getMessage());
    } 
    catch (JException e) {
      e.printStackTrace();
      throw new JException(e.getMessage());
    }
    // Properties are rewritten whether the package was found or created, so a re-import replaces
    // the name, description and role list.
    jpackage.setProperty( "com.sybase.jaguar.package.name", packageName );
    jpackage.setProperty( "com.sybase.jaguar.package.description", ejbbundledescriptor.getDescription() );
    jpackage.setProperty( "com.sybase.jaguar.package.security-roles", 
      readSecurityRoles( ejbbundledescriptor.getRoles().iterator(), 
       jpackage, "com.sybase.jaguar.package.security-role" ));
     
    if (_japplication != null)
      jpackage.setProperty( "com.sybase.jaguar.package.application", _japplication.getName() );
    
    return jpackage;
  }  
  
  /**
   * Resolves the web application with the same order as createJaguarPackage: the application
   * first, then the repository, then creation. A standalone WAR fails on an existing web app only
   * when overwriting is off.
   */
  private JWebApplication createWebApplication( WebBundleDescriptor descriptor ) throws
      JException {
    
    if (descriptor == null)
      return null;
    
    String webApplicationName = getName(descriptor);
    JWebApplication webapp = null;

    if (_application != null)
      webapp = _japplication.getWebApp(webApplicationName);
    
    try {
      if (webapp == null) {
        if (_application == null) {
          // Standalone Jars can be immediately added to the repository 
          // as there are no duplicates. 
          // If not in the overwrite mode throw an exception
          webapp = _repository.getWebApp(webApplicationName);
          if (webapp == null)
          webapp = _repository.createWebApp( webApplicationName );
          else if (!_overwrite)
          throw new JException("WebApplication already exists - " + webApplicationName);
        }
        else {
          webapp = _repository.getWebApp(webApplicationName);
          if (webapp == null) 
            webapp = _japplication.createWebApp( webApplicationName );
          else 
            _japplication.addWebApp( webapp );
        }
      } 
    } 
    catch (DuplicateElementException e) {
      e.printStackTrace();
      throw new JException(e.getMessage());
    } 
    catch (JException e) {
      e.printStackTrace();
      throw new JException(e.getMessage());
    }
    Integer I = new Integer(descriptor.getSessionTimeout());
    webapp.setProperty( "com.sybase.jaguar.webapplication.name", webApplicationName );
    webapp.setProperty( "com.sybase.jaguar.webapplication.description", descriptor.getDescription() );
   	webapp.setProperty("com.sybase.jaguar.webapplication.security-roles", 
        readSecurityRoles( descriptor.getRoles().iterator(), 
      webapp, "com.sybase.jaguar.webapplication.security-role" ));
    
    if (_japplication != null)
      webapp.setProperty( "com.sybase.jaguar.webapplication.application", _japplication.getName() );
    
    return webapp;
  }  
  
  /**
   * Deploys one application client. It ensures the application exists, creates the client entity,
   * copies the client jar's contents and sets java.classes from pkgList plus OTHERCLASSES, then
   * saves. The client's EJB references are resolved against the ejbs table, so EJB bundles should
   * be deployed earlier.
   */
  public void deployAppClient( ApplicationClientDescriptor descriptor ) throws
      JException {
    try {
      // create application when it exists
      createApplication();
      
      JApplicationClient applicationClient = createApplicationClient( descriptor );
      
      installApplicationClientinJaguar( _repository, applicationClient, descriptor );
      
      applicationClient.setProperty( "com.sybase.jaguar.applicationclient.java.classes", pkgList + ","
          + OTHERCLASSES);
      
      _repository.save();
      
    } catch( JException e) {
      e.printStackTrace();
      throw new JException(e.getMessage());
    }
  }  
  
  /**
   * Deploys one EJB bundle: application, package, beans and jar copy. The repository is saved
   * before stubs and skeletons are generated, because generation is requested from the repository
   * by package name.
   */
  public void deployEJBBundle( EjbBundleDescriptor ejbbundledescriptor ) throws
      JException {
    try {
      createApplication();
      System.out.println("1" );
      JPackage jpackage = createJaguarPackage( ejbbundledescriptor );
      System.out.println("2 " + jpackage.getName());
      installBeansinJaguar( _repository, jpackage, ejbbundledescriptor );
      System.out.println("3" );
      _repository.save();
      System.out.println("4" );
      // Skeletons are generated and compiled before stubs, and both steps are skipped after
      // setGenerateStubsAndSkels(false).
      if (this._generateStubsAndSkels) {
        generateSkels(jpackage.getEntityName());
        generateStubs(jpackage.getEntityName());
      }
    } catch (JException e) {
			JIDebug.logmsgL1("createApplication/installBeansinJaguar threw exception" + e.getMessage() );
      e.printStackTrace();
      throw new JException(e.getMessage());
    }
  }  
  
  /**
   * Deploys one web bundle. It ensures the application exists, creates or reuses the web
   * application, installs its servlets and files and sets java.classes from pkgList. The package
   * list and EJB references are complete only if the EJB bundles were deployed before.
   */
  public void deployWebAppBundle( WebBundleDescriptor descriptor ) throws
      JException {
    try {
      createApplication();
      JWebApplication webapp = createWebApplication( descriptor );
      installWebComponentsinJaguar( _repository, webapp, descriptor );
      webapp.setProperty( "com.sybase.jaguar.webapplication.java.classes", pkgList + ","
          + OTHERCLASSES);
      
      _repository.save();
      
    } catch( JException e) {
      e.printStackTrace();
      throw new JException(e.getMessage());
    }
  }  
  
  /**
   * Loads the bean's home and remote interfaces, generates IDL for both into the repository's IDL
   * store, and records interface, home, key and state names on the component. A non-null
   * primaryKeyClassName marks an entity bean, and session beans are passed null. Without a class
   * loader, Class.forName is used.
   */
  protected void generateIDLforBean(JRepository repository, ClassLoader cl, JComponent comp,  
           String primaryKeyClassName, String hiclassname, String riclassname, EjbDescriptor ejbdesc) throws
        JException {
    Class hiclass = null;
    Class riclass = null;
    try {
      if( cl == null ){
        hiclass = Class.forName( hiclassname );
        riclass = Class.forName( riclassname );
      }
      else {
			  JIDebug.logmsgL3( "_jarholder.loadClass: hiclassname " + hiclassname + " riclassname" + riclassname );
        hiclass = cl.loadClass( hiclassname );
        riclass = cl.loadClass( riclassname );
      }
    } catch( ClassNotFoundException e ) {
			e.printStackTrace();
			throw new JException( e.toString() );
    }

    try {
        // generate Remote IDL
      JagEJBIDLGenerator idl = new JagEJBIDLGenerator( new Vector() );
            
      String remoteIDLName;
      String remoteModuleName;
      // The remote class name is split into class and package, and the package is converted to an
      // IDL module name for the generated interface.
      remoteIDLName = JIDLGenerator.getJavaClassName(riclassname);
      remoteModuleName = JIDLGenerator.getJavaPackageName(riclassname);
      remoteModuleName = JIDLGenerator.convertJavaPackage2IDLModule(remoteModuleName);
      idl.setClassLoader( cl );
      idl.setClassname( riclass );
      idl.setIDLInterfaceName(remoteIDLName);
      idl.setIDLModuleName(remoteModuleName);
      idl.setIDLRepository(repository.getJaguarRepository());
      if (primaryKeyClassName != null) {
        idl.setEntityBean(true);
      } else {
        idl.setEntityBean(false);
      }

      idl.GenerateRemoteInterface();
      // The component records the interface name the generator reports after generation, not the
      // name requested before.
      remoteIDLName = idl.getInterfaceName();
			JIDebug.logmsgL3( "JImporter: remote interface IDL " + remoteIDLName);
			comp.setProperty( "com.sybase.jaguar.component.remote", remoteIDLName );
			comp.setProperty( "com.sybase.jaguar.component.interfaces", remoteIDLName );
      addtoSkippedMethodMsgs(idl.getSkippedMethodMsgs());
            
        // generate Home IDL
      JagEJBIDLGenerator homeIDL = new JagEJBIDLGenerator(new Vector());
      homeIDL.setClassLoader(cl);
      homeIDL.setClassname(hiclass);
      String hiIDLName = JIDLGenerator.getJavaClassName(hiclassname);
      String hiModuleName = JIDLGenerator.getJavaPackageName(hiclassname);
      hiModuleName = JIDLGenerator.convertJavaPackage2IDLModule(hiModuleName);
      homeIDL.setIDLInterfaceName(hiIDLName);
      homeIDL.setIDLModuleName(hiModuleName);
      homeIDL.setIDLRepository(repository.getJaguarRepository());
      // Entity status for the home interface follows the same rule as for the remote one: a key
      // class means entity.
      if (primaryKeyClassName != null) {
        homeIDL.setEntityBean(true);
      } else {
        homeIDL.setEntityBean(false);
      }
      homeIDL.setPrimaryKeyClassName( primaryKeyClassName );
      homeIDL.setRemoteInterfaceClassName( riclassname );
      homeIDL.GenerateHomeInterface();
      
      hiIDLName = homeIDL.getInterfaceName();
			comp.setProperty( "com.sybase.jaguar.component.home", hiIDLName );
			comp.setComponentType("ejb");
			comp.setProperty( "com.sybase.jaguar.component.model", "ejb" );
      comp.setProperty("com.sybase.jaguar.component.model.version", "1.1");
      // Only entity beans record finder methods, the IDL key type and the Java key type.
      if (primaryKeyClassName != null ) {
				JIDebug.logmsgL3( "JImporter: Primary Key IDL " + JIDLGenerator.convertJavaPackage2IDLModule(primaryKeyClassName) );
        comp.setProperty("com.sybase.jaguar.component.methods", homeIDL.getFinderMethodsStr());
        String primaryKeyJavaClassName = primaryKeyClassName;
        // A key type that maps to an IDL primitive is converted and its dots are turned into '::'
        // scoped names, e.g. "a.b" becomes "a::b". Otherwise the IDL module form is stored only
        // when that type is already defined in IDL, and the raw Java name is stored if not.
        String castedJavaClassName = JPrimitiveTypes.getIDLTypeFromJava(primaryKeyClassName);
        if ( castedJavaClassName != null) {
          primaryKeyClassName =  JIDLGenerator.EJBTypeConversion(primaryKeyClassName, castedJavaClassName);
          // Each replacement lengthens the string by one, and the scan continues through the
          // inserted "::", which holds no dot.
          for(int i = 0; i < primaryKeyClassName.length(); i++) {
            if (primaryKeyClassName.charAt(i) == '.')
              primaryKeyClassName = primaryKeyClassName.substring(0, i)
          + "::" + primaryKeyClassName.substring(i + 1, primaryKeyClassName.length());
          }          
          comp.setProperty( "com.sybase.jaguar.component.key", primaryKeyClassName );
        }
        else if (homeIDL.isIDLdefined(JIDLGenerator.convertJavaPackage2IDLModule(primaryKeyClassName), false))
          comp.setProperty( "com.sybase.jaguar.component.key", JIDLGenerator.convertJavaPackage2IDLModule(primaryKeyClassName));
        else
          comp.setProperty( "com.sybase.jaguar.component.key", primaryKeyClassName);
        
        comp.setProperty( "com.sybase.jaguar.component.keys", homeIDL.getPrimaryKeysIDL());
        comp.setProperty( "com.sybase.jaguar.component.ejb.key", primaryKeyJavaClassName );
        // ejb.keys stores the Java type for multi-key results, chosen from what the home generator
        // reports.
        if (homeIDL.isPrimaryKeysACollection()) 
          comp.setProperty( "com.sybase.jaguar.component.ejb.keys", "java.util.Collection" );
        else 
          comp.setProperty( "com.sybase.jaguar.component.ejb.keys", "java.util.Enumeration" );
      }
      // A CMP state struct is generated only for entity beans with at least one persistent field,
      // using the field names in the set's iteration order.
      if (ejbdesc instanceof EjbEntityDescriptor){
				Set fieldset = ((EjbEntityDescriptor) ejbdesc).getPersistentFields();
				String[] fields = new String[fieldset.size()];
				String ejbClassName = ejbdesc.getEjbClassName();
          
				if (fields == null || fields.length == 0)
					;
				else {
					Iterator fitr = fieldset.iterator();
					for (int i = 0; i < fields.length; i++)
						fields[i] = ((FieldDescriptor) fitr.next()).getName();
          
				  // find a state struct name that does not clash with an existing class
				  String cmpIDLName = riclassname + "State";
				  // Candidate names run XState, XState1, XState2 and so on, where X is the remote
				  // class name. The first candidate that cannot be loaded is taken, since a
				  // loadable class of that name would clash.
				  String newName = cmpIDLName;
				  int indexnum = 0;
				  boolean doLoop = true;
					Class nclass = null;
					while (doLoop) {
						try {
							if (cl == null)
								nclass = Class.forName(newName);
							else
								nclass = cl.loadClass(newName);
								if (nclass == null) {
									doLoop = false;
									cmpIDLName = newName;
							  }
							  else {
								indexnum++;
								newName = cmpIDLName + indexnum;
							}
						  }
						  catch (ClassNotFoundException ex2) {
							  doLoop = false;
							  cmpIDLName = newName;
							}
						}
						homeIDL.setEjbClassName(ejbClassName);
						homeIDL.GenerateCMPIDLStruct(cmpIDLName,fields);
						comp.setProperty( "com.sybase.jaguar.component.state", homeIDL.getCMPIDLName() );
        }
      }
      // Home generator messages are added after the remote ones, so the collected list follows
      // generation order.
      addtoSkippedMethodMsgs(homeIDL.getSkippedMethodMsgs());
      
    } catch( Exception e ) {
			e.printStackTrace();
			throw new JException( e.toString() );
    }
   }


  /** generate skeletons automatically
   */
  protected void generateSkels(String pckg) throws JException
  {
  // Same options as generateStubs plus "-skeletons".
  String[] options = {"-skeletons", "-ejb", "-jv", "1.2"};
  dialog.setStatusMsg("Generating Skeletons for Package " + pckg);
  dialog.addConsoleMsg("Generating Skeletons for Package " + pckg);
  // The progress bar goes to 0 at the start, 50 after generation and 100 after compilation.
  dialog.setProgressBarValue(0);
    
    // generate files for skeletons
  ListHolder warningsHolder = new ListHolder();
  String[] listGeneratedFiles;
  try {
    // The repository returns the paths of the generated files and fills warningsHolder. A
    // LookupError aborts with its reason before anything is compiled.
    listGeneratedFiles = _repository.getJaguarRepository().files("Package", pckg, options, warningsHolder); 
    } 
  catch (LookupError e ) {
    throw new JException("Code Generation failed for Package "
         + pckg + ":" + e.reason);
    }
         // examine warnings ...
  if ( warningsHolder.value != null && warningsHolder.value.length > 0) {
    dialog.addConsoleMsg( "WARNING:" ); 
    for( int i = 0; i < warningsHolder.value.length; i++ )
      dialog.addConsoleMsg( warningsHolder.value[i] ); 
    }

  dialog.setProgressBarValue(50);
  dialog.addConsoleMsg("Compiling Skeletons for Package " + pckg);  
  
    ListHolder result = new ListHolder();
     //try to compile generated files.
    compileGeneratedFiles( "Package", pckg, listGeneratedFiles, result );
  
  dialog.setProgressBarValue(100);
    //Now, get generated files from the Jaguar Repository
  if (result.value != null ) {
    String  compiledFile;
    byte[] contents;
    dialog.addConsoleMsg("Copying Skeletons to java/classes");
    for( int cnt = 0; cnt < result.value.length; cnt++ ) {
    compiledFile = result.value[cnt];
    try {
      contents = _repository.getJaguarRepository().get( compiledFile, 0, 0 );
    } catch (LookupError e ) {
        throw new JException("File Get Operation failed for Package"
      + pckg + ":" + e.reason);
    }
              // strip the leading directory from the compiled file name
    String file2 = compiledFile.substring(compiledFile.indexOf("/")+ 1);
    dialog.addConsoleMsg(file2);
		// Compiled skeleton classes are written under java/classes/ in the repository.
		JImporter.transferFile(_repository.getJaguarRepository(), contents, "java/classes/",
                     file2);
    }
  }
  }

  //method used to generate stubs automatically
protected void generateStubs(String pckg) throws JException
  {
  // Follows the same generate, compile and copy sequence as generateSkels, without "-skeletons",
  // and the compiled files land under html/classes/ instead of java/classes/.
  String[] options = {"-ejb", "-jv", "1.2"};
  dialog.setStatusMsg("Generating Stubs for Package " + pckg);
  dialog.addConsoleMsg("Generating Stubs for Package " + pckg);
  dialog.setProgressBarValue(0);
    
    // generate files for stubs
  ListHolder warningsHolder = new ListHolder();
  String[] listGeneratedFiles;
  try {
    listGeneratedFiles = _repository.getJaguarRepository().files("Package", pckg, options, warningsHolder); 
    } 
  catch (LookupError e ) {
    throw new JException("Code Generation failed for Package "
         + pckg + ":" + e.reason);
    }
         // examine warnings ...
  if ( warningsHolder.value != null && warningsHolder.value.length > 0) {
    dialog.addConsoleMsg( "WARNING:" ); 
    for( int i = 0; i < warningsHolder.value.length; i++ )
      dialog.addConsoleMsg( warningsHolder.value[i] ); 
    }

  dialog.setProgressBarValue(50);
  dialog.addConsoleMsg("Compiling Stubs for Package " + pckg);  
  
    ListHolder result = new ListHolder();
     //try to compile generated files.
    compileGeneratedFiles( "Package", pckg, listGeneratedFiles, result );
  
  dialog.setProgressBarValue(100);
    //Now, get generated files from the Jaguar Repository
  if (result.value != null ) {
    String  compiledFile;
    byte[] contents;
    dialog.addConsoleMsg("Copying Stubs to html/classes");
    for( int cnt = 0; cnt < result.value.length; cnt++ ) {
    compiledFile = result.value[cnt];
    try {
      contents = _repository.getJaguarRepository().get( compiledFile, 0, 0 );
    } catch (LookupError e ) {
        throw new JException("File Get Operation failed for Package"
      + pckg + ":" + e.reason);
    }
              // strip the leading directory from the compiled file name
    String file2 = compiledFile.substring(compiledFile.indexOf("/")+ 1);
    dialog.addConsoleMsg(file2);
		JImporter.transferFile(_repository.getJaguarRepository(), contents, "html/classes/",
                     file2);
    }
  }
  }

  
  /** Get the application clients for an application.
   *
   *   @return Enumeration application clients for application
   */
  public Enumeration getApplicationClientDescriptors() {
    // Inside an EAR this holds all of the application's client descriptors; otherwise it is a
    // one-element vector holding the standalone client descriptor field.
    Vector v = new Vector();
    if (_application != null)
      v = new Vector(_application.getApplicationClientDescriptors());
    else
      v.addElement(_applicationclientdescriptor);
      
    Enumeration enu = v.elements();
    
    return enu;
  }
  
  /** Return application name from the ".ear" file.
   *
   *  @return Returns the application name from the .ear file.
   */
  public String getApplicationName() {
    if (_application != null) 
      return getName(_application);
    else
      return null;
  }
  
  /** Get the ejb bundle descriptors for the application.
   *
   *  @return Enumeration over one or more EJB bundles
   */
  public Enumeration getEJBBundleDescriptors() {
    // The enumeration is empty when the archive holds neither an application nor an EJB jar.
    Vector v = new Vector();
    
    if (_application != null) 
      v = new Vector(_application.getEjbBundleDescriptors());
    else if (_ejbbundledescriptor != null ) 
      v.addElement(_ejbbundledescriptor);
      
    Enumeration enu = v.elements();
    
    return enu;
  }
  
  /** Get the ejb descriptors for the bundle.
   *
   *  @return Enumeration over one or more EJBs
   */
  public Enumeration getEJBDescriptors( EjbBundleDescriptor descriptor ) {
    // The descriptor's collection is copied into a new Vector, so the enumeration reflects the
    // collection at call time.
    Vector v = new Vector(descriptor.getEjbs());
    Enumeration enu = v.elements();
    return enu;
  }
  
  /** Get Number of elements in a EJB bundle
   */
  public int getEJBNumberOfElements( EjbBundleDescriptor descriptor ) {
    // Counts by copying the collection; installBeansinJaguar uses this as the progress bar
    // maximum.
    Vector v = new Vector(descriptor.getEjbs());
    return v.size();
  }
  
  /** Get ejb references for the application client.
   *
   *  @param descriptor The Schema bean representing the Deployment
   *         Descriptor
   *  @return Enumeration over each EJB reference
   *  @see com.sun.enterprise.deployment.Descriptor
   */
  public Enumeration getEJBReferences( ApplicationClientDescriptor descriptor ) {

    Vector v = new Vector(descriptor.getEjbReferenceDescriptors());
    Enumeration enu = v.elements();
    return enu;
  }

  /** Get ejb references for bean.
   *
   *  @return Enumeration over each EJB reference
   */
  public Enumeration getEJBReferences( EjbDescriptor descriptor ) {

    Vector v = new Vector(descriptor.getEjbReferenceDescriptors());
    Enumeration enu = v.elements();
    return enu;
  }

  /** Get ejb references for the web bundle.
   *
   *  @param descriptor The Schema bean representing the Deployment
   *         Descriptor
   *  @return Enumeration over each EJB reference
   *  @see com.sun.enterprise.deployment.Descriptor
   */
  public Enumeration getEJBReferences( WebBundleDescriptor descriptor ) {

    Vector v = new Vector(descriptor.getEjbReferenceDescriptors());
    Enumeration enu = v.elements();
    return enu;
  }

  /** Get the Environment References for the application client.
   *
   *  @param descriptor The Schema bean representing the Deployment
   *         Descriptor
   *  @return Enumeration over each of the environment references
   *  @see com.sun.enterprise.deployment.Descriptor
   */
  public Enumeration getEnvironmentProperties( ApplicationClientDescriptor descriptor ) {

    Vector v = new Vector(descriptor.getEnvironmentProperties());
    Enumeration enu = v.elements();
    return enu;
  }

  /** Get environment references for bean.
   *
   *  @return Enumeration over each environment reference
   */
  public Enumeration getEnvironmentProperties( EjbDescriptor descriptor ) {

    Vector v = new Vector(descriptor.getEnvironmentProperties());
    Enumeration enu = v.elements();
    return enu;
  }

  /** Get the Environment References for the web bundle.
   *
   *  @param descriptor The Schema bean representing the Deployment
   *         Descriptor
   *  @return Enumeration over each of the environment references
   *  @see com.sun.enterprise.deployment.Descriptor
   */
  public Enumeration getEnvironmentProperties( WebBundleDescriptor descriptor ) {

    Vector v = new Vector(descriptor.getEnvironmentProperties());
    Enumeration enu = v.elements();
    return enu;
  }

  /** Determine if stubs and skeletons to be generated during the
   *  deployment process
   */
  public boolean getGenerateStubsAndSkels() {

    return _generateStubsAndSkels;
  }

  /** Get Security Roles
   *
   *  @return Enumeration over all security roles
   */
  public Enumeration getGlobalSecurityRoles() {
    // Application-level roles exist only inside an EAR; for standalone archives the enumeration is
    // empty.
    Vector v = new Vector();
    if (_application != null) 
      v = new Vector(_application.getRoles());
            
    Enumeration enu = v.elements();
    return enu;
  }

  /** Get a readable name from the deployable descriptor entry
   * Read it from the Deployment Descriptor to the maximum extent possible
   * if null, readname from the Archivist
   */
  public String getName( Descriptor desc ) {
    // Resolution order: an alternate name from setAlternateName or setApplicationName, then the
    // descriptor's own non-empty name, then the archive file name cut at the first ".ear", ".jar"
    // or ".war". Spaces become underscores, e.g. "Bank App" gives "Bank_App" and "orders.jar"
    // gives "orders".
    String name = desc.getName();
    String archivistname = null;
    String applicationname;
    
    applicationname = (String )this._alternateNameHash.get(desc);
    // An alternate name is returned as given, with its spaces kept.
    if(applicationname != null) 
     return applicationname;

    // A non-empty descriptor name skips the archive fallback entirely.
    if (name != null && name.length() > 0) {
    } else {
    // archivist name
      if (desc instanceof Application) {
        archivistname = ((Application )desc).getApplicationArchivist().getApplicationFile().getName();
        int r = archivistname.indexOf(".ear");
        if (r != -1) {
          archivistname = archivistname.substring(0,r);
        }
      }
      if (desc instanceof EjbBundleDescriptor) {
        // A standalone jar uses the opened file's name. Inside an EAR only the last part of the
        // entry's archive URI is used, e.g. "lib/orders.jar" gives "orders.jar".
        EjbBundleArchivist ejbArchivist = (EjbBundleArchivist) ((EjbBundleDescriptor) desc).getArchivist();
        if (_application == null) {
            archivistname = ejbArchivist.getEjbJarFile().getName();
        }
        else {
          String jarname = ejbArchivist.getArchiveUri();
          File jarfile = new File(jarname);
          archivistname = jarfile.getName();
        }
        int r = archivistname.indexOf(".jar");
        if (r != -1) {
          archivistname = archivistname.substring(0,r);
        }
      }

      if (desc instanceof WebBundleDescriptor) {
        WebBundleArchivist webArchivist = (WebBundleArchivist) ((WebBundleDescriptor) desc).getArchivist();
        if (_application == null) {
            archivistname = webArchivist.getWebJarFile().getName();
        }
        else {
          String jarname = webArchivist.getArchiveUri();
          File jarfile = new File(jarname);
          archivistname = jarfile.getName();
        }
        int r = archivistname.indexOf(".war");
        if (r != -1) {
          archivistname = archivistname.substring(0,r);
        }
      }

      if (desc instanceof ApplicationClientDescriptor) {
        ApplicationClientArchivist clientArchivist = (ApplicationClientArchivist) ((ApplicationClientDescriptor) desc).getArchivist();
        if (_application == null) {
            archivistname = clientArchivist.getApplicationClientJarFile().getName();
        }
        else {
          String jarname = clientArchivist.getArchiveUri();
          File jarfile = new File(jarname);
          archivistname = jarfile.getName();
        }
        int r = archivistname.indexOf(".jar");
        if (r != -1) {
          archivistname = archivistname.substring(0,r);
        }
      }
    }

    if (name != null && name.length() > 0)
      return name.replace(' ', '_');
    return archivistname.replace(' ', '_');
  }
  /** Check that a relative entry name does not leave the folder it is copied to.
   */
  private static boolean staysWithinBase(String entryName) {
    // Walks the name's segments and tracks their depth. "." is ignored, ".." steps back, and any
    // step above the start returns false. E.g. "a/../b" goes 1, 0, 1 and passes, while "a/../../b"
    // drops to -1 and fails. Both '/' and '\' separate, and doubled or leading separators produce
    // no segment.
    if (entryName == null)
      return false;
    StringTokenizer st = new StringTokenizer(entryName, "/\\");
    int depth = 0;
    while (st.hasMoreTokens()) {
      String segment = st.nextToken();
      if (segment.equals("..")) {
        depth--;
        if (depth < 0)
          return false;
      }
      else if (!segment.equals(".")) {
        depth++;
      }
    }
    return true;
  }
  private String getOSName(String ZIPName) {
    // convert the zip entry separators to the platform separator
    int index = ZIPName.indexOf('/');
    if (index != -1) {
      return ZIPName.replace('/', File.separatorChar);
    }
    else {
      index = ZIPName.indexOf('\\');
      if (index != -1) {
        return ZIPName.replace('\\', File.separatorChar);
      }
      else {
        return ZIPName;  
      }
    }
  }
  /** Get resource references for the descriptor.
   *
   *  @return Enumeration over each resource reference
   */
  public Enumeration getResourceReferences( ApplicationClientDescriptor descriptor ) {

    Vector v = new Vector(descriptor.getResourceReferenceDescriptors());
    Enumeration enu = v.elements();
    return enu;
  }

  /** Get resource references for bean.
   *
   *  @return Enumeration over each resource reference
   */
  public Enumeration getResourceReferences( EjbDescriptor descriptor ) {

    Vector v = new Vector(descriptor.getResourceReferenceDescriptors());
    Enumeration enu = v.elements();
    return enu;
  }

  /** Get the Resource References for the web bundle.
   *
   *  @param descriptor The Schema bean representing the Deployment
   *         Descriptor
   *  @return Enumeration over each of the resource references
   *  @see com.sun.enterprise.deployment.Descriptor
   */
  public Enumeration getResourceReferences( WebBundleDescriptor descriptor ) {

    Vector v = new Vector(descriptor.getResourceReferenceDescriptors());
    Enumeration enu = v.elements();
    return enu;
  }

  /** Get security roles that are at ejb level.
   *
   *  @return Enumeration over the Security roles
   */
  public Enumeration getSecurityRoles( EjbBundleDescriptor descriptor ) {

    Vector v = new Vector(descriptor.getRoles());
    Enumeration enu = v.elements();
    return enu;
  }
  /** Get security roles that are at web level.
   *
   *  @return Enumeration over the Security roles
   */
  public Enumeration getSecurityRoles( WebBundleDescriptor descriptor ) {

    // Returned straight from the descriptor rather than copied into a Vector as the EJB overload
    // does.
    return descriptor.getSecurityRoles();
  }

  public Vector getSkippedMethodMsgs() {
    // Returns the live vector, so callers also see messages added by later bean deployments.
    return _SkippedMethodMsgs;
  }

  /** Get the web bundle descriptors for the application.
   *
   *  @return Enumeration over one or more Web bundles
   */
  public Enumeration getWebBundleDescriptors() {

    Vector v = new Vector();

    if (_application != null) 
      v = new Vector(_application.getWebBundleDescriptors());
    else if (_webbundledescriptor != null ) 
      v.addElement(_webbundledescriptor);

    Enumeration enu = v.elements();

    return enu;
  }

  /** Return Number of Web Elements in a Web bundle
   */
  public int getWebBundleNumberOfElements( WebBundleDescriptor descriptor ) {

    return descriptor.getWebDescriptors().size();
  }

  /** Get the web components
   *
   *  @param descriptor the web bundle descriptor
   *  @return Enumeration over one or more Web Components
   */
  public Enumeration getWebCompDescriptors( WebBundleDescriptor descriptor ) {

    return descriptor.getWebComponentDescriptors();
  }

  /**
   * Copies every entry of the client jar, except descriptors, manifests and directories, into the
   * repository under ApplicationClient/<application>/<client>/. Inside an EAR the client jar is
   * read as a resource of the EAR's class loader by its archive URI; a standalone jar is read from
   * its file.
   */
  private void installApplicationClientinJaguar( JRepository repository, JApplicationClient jApplicationClient, ApplicationClientDescriptor desc ) throws
      JException {

      dialog.setStatusMsg("Deploying Application Client " + getName(desc));
      dialog.addConsoleMsg("Deploying Application Client " + getName(desc));
      dialog.setProgressBarValue(0);
      // The reader writes the client properties first and then resolves its EJB references against
      // the ejbs table, which EJB bundle deployments fill.
      JAppClientDescriptorReader appclientreader = new JAppClientDescriptorReader("", desc, dialog);
	    appclientreader.setApplicationClientProps( jApplicationClient );
      appclientreader.setEjbReferences( ejbs, resolvedEjbRefs );
            
      String jarname = null;
      String libraryjarname = null ;
      String applicationname = null;

      ApplicationClientArchivist jarhome = (ApplicationClientArchivist) desc.getArchivist();

      String zipName = null;
      JJarHolder jarholder = null;
      
      try {
        if (_application != null) {
          File applicationFile =  _application.getApplicationArchivist().getApplicationFile();
    	    JIDebug.logmsgL2( "Application ear name " + applicationFile.getName() );
          JJarHolder earJarholder = new JJarHolder(new FileInputStream(applicationFile));
          zipName = jarhome.getArchiveUri();
          InputStream ist = earJarholder.getClassLoader().getResourceAsStream(zipName);
    	    jarholder = new JJarHolder(ist);
        }
        else {
          jarname = jarhome.getApplicationClientJarFile().getPath();
    	    JIDebug.logmsgL2( "ApplicationClient jar name " + jarname );
          jarholder = new JJarHolder( new FileInputStream(new File(jarname)) );
        }
      }catch( FileNotFoundException e ) {
          e.printStackTrace();
        throw new JException( e.toString() );
      } catch( IOException e ) {
          e.printStackTrace();
        throw new JException( e.toString() );
      }
		  Enumeration enu = jarholder.resources();
      while( enu.hasMoreElements() ) {
        String itemname = (String )enu.nextElement();
                // skip descriptors, manifests and directories
        if (! ((itemname.endsWith(".xml")) ||
                (itemname.endsWith(".MF")) ||
                (itemname.endsWith(System.getProperty("file.separator")))
                ) ) {
          // Entries are looked up with platform separators. An entry is copied only when it has
          // data and its relative name stays inside the destination folder.
          byte[] data = jarholder.get( getOSName(itemname) );
          if ( data != null && staysWithinBase(itemname) ) {
				    JIDebug.logmsgL2( "Copy appclient element " + itemname + " for AppClient " + jApplicationClient.getName() );
            // normalize the separators of the item name

            itemname = itemname.replace('\\', '/');
				    JImporter.transferFile( repository.getJaguarRepository(), data, "ApplicationClient/"
                    + _application.getName() + "/" + jApplicationClient.getName() + "/", itemname );
          }
        }
			  JIDebug.logmsgL3("Deployed AppClient element "+itemname );
      }
      dialog.setProgressBarValue(100);
  }
  
  /**
   * Deploys all beans of one bundle. It gathers class packages into pkgList, creates or reuses a
   * component per bean, generates the bean's IDL and lets the descriptor reader set its
   * properties. It then copies manifest class-path libraries and the EJB jar itself into
   * java/classes/.
   */
  private void installBeansinJaguar( JRepository repository, JPackage jpackage, EjbBundleDescriptor desc ) throws
      JException {
 
      dialog.setStatusMsg("Deploying EJBs from bundle " + 
                                getName(desc));
      dialog.addConsoleMsg("Deploying EJBs from bundle " + 
                                getName(desc));
      dialog.setProgressBarValue(0);
      Enumeration enu = getEJBDescriptors( desc );
      EjbBundleArchivist jarhome = (EjbBundleArchivist) desc.getArchivist();
      ClassLoader classloader = jarhome.getClassLoader();
      
      // Makes the JVM class path visible to the bundle's loader before any interface is loaded for
      // IDL generation.
      addClassPath(classloader);
      char sep = JImporter._FILE_SEPARATOR.charAt(0);
      
      String jarname = null;
      String libraryjarname = null;
      String applicationname = null;
      byte[] libraryJar = null;

      EjbBundleArchivist jarhome1 = (EjbBundleArchivist) desc.getArchivist();
      
      if (_application == null)
        jarname = jarhome1.getEjbJarFile().getPath();
      else
        jarname = jarhome1.getArchiveUri();
      
      JJarHolder jarholder;
      JJarHolder jarholder1;
      byte[] jardata = null;
      try {
        // Inside an EAR, jarholder wraps the EAR and jarholder1 the EJB jar bytes extracted from
        // it. For a standalone jar both wrap the same jar file, which is opened twice.
        if (_application != null) {
          File applicationFile =  _application.getApplicationArchivist().getApplicationFile();
    	    JIDebug.logmsgL1( "Application ear name " + applicationFile.getName() );
          jarholder = new JJarHolder(new FileInputStream(applicationFile));
          jardata = jarholder.get(getOSName(jarname));
          jarholder1 = new JJarHolder(new ByteArrayInputStream(jardata));
        }
        else {
          JIDebug.logmsgL1( "EJB jar name " + jarname );
          jarholder = new JJarHolder( new FileInputStream(new File(jarname)) );          
          jarholder1 = new JJarHolder( new FileInputStream(new File(jarname)) );          
        }
      }catch( FileNotFoundException e ) {
          e.printStackTrace();
        throw new JException( e.toString() );
      } catch( IOException e ) {
          e.printStackTrace();
        throw new JException( e.toString() );
      }
		  Enumeration enu1 = jarholder1.resources();

		  while( enu1.hasMoreElements() ) {

        String itemname = (String )enu1.nextElement();
        // get the classnames there so that the unique pkgnames
        // and hence property .java.classes can be built.
				JIDebug.logmsgL3("itemname = " + itemname);
        // Only .class entries count toward the package list, and entries containing "Copy of" are
        // ignored.
        if (    (itemname.indexOf("Copy of") != -1) ||
        !itemname.endsWith(".class")) {
          continue;
        }
        // get the package name

        String classname = itemname.substring(0, itemname.lastIndexOf(".class"));
        if ( itemname.indexOf("/") != -1 ) {
          classname = classname.replace('/', '.');
        }
        else {
          classname = classname.replace('\\', '.');
        }
        int index = classname.lastIndexOf(".");
        String pkgName = "";
        if (index != -1) 
          pkgName = classname.substring(0, index);
					JIDebug.logmsgL3("classname = " + classname + " pkgName = " + pkgName);
        if (pkgName.length() > 0 && pkgHash.get(pkgName) == null) {
          pkgList += pkgName + ".*,";
          pkgHash.put(pkgName, pkgName);
        }
      }
      
      // Fresh tables are made per bundle and passed to each bean reader of this bundle.
      Hashtable beanTable = new Hashtable();
      Hashtable interceptorTable = new Hashtable();
      
      int max = getEJBNumberOfElements( desc );
      
      int i = 1;
      while( enu.hasMoreElements() ) {
        EjbDescriptor ejb = (EjbDescriptor) enu.nextElement();
        String name = ejb.getName();
        // E.g. "ejb/Account" becomes component "ejb_Account", which is also the bean's key in
        // ejbs.
        if ( name.indexOf("/") != -1 ) {
          name = name.replace('/', '_');
        }
        if ( name.indexOf("\\") != -1 ) {
          name = name.replace('\\', '_');
        }
        // Create the component unless it already exists.
			  JComponent component = null;
        if ((component = jpackage.getComponent(name)) == null) {
          try{
            component = jpackage.createComponent(name);
          }catch( DuplicateElementException e )
          { e.printStackTrace();
            throw new JException( e.getMessage() ); }
        }
        JEJB11DescriptorReader ejbreader =
          new JEJB11DescriptorReader("", desc, ejb, beanTable, interceptorTable, dialog, rolesCreated );
        String hiclassname = ejb.getHomeClassName();
        String riclassname = ejb.getRemoteClassName();
        String primaryKeyClassName = null;
        // The reader is registered before IDL generation and property setting, and is keyed by the
        // sanitized component name.
        ejbs.put(name, ejbreader);
        if (ejb instanceof EjbEntityDescriptor) 
          primaryKeyClassName = ((EjbEntityDescriptor )ejb).getPrimaryKeyClassName();
        // Session beans get a null key class, which marks them as non-entity for IDL generation.
        if (ejb instanceof EjbSessionDescriptor) {
          generateIDLforBean( _repository, classloader, component,  
                        null, hiclassname, riclassname, ejb );
        } else {
          generateIDLforBean( _repository, classloader, component,  
                        primaryKeyClassName, hiclassname, riclassname, ejb );
        }
        ejbreader.setClassLoader( classloader );
        try {
          ejbreader.setComponentProps( component );
        }catch( ClassCastException e ) 
        {e.printStackTrace(); throw new JException( e.getMessage() ); }

        // Each component names the jar file (its last path part) as its classes, matching the copy
        // made to java/classes/ below.
        component.setProperty( "com.sybase.jaguar.component.java.classes", new File(jarname).getName() );

        // The weight .9 fills the bar to 90% across the beans; it is set to 100 after the copies.
        addProgressBarPercent( i, max, .9 );
        i++;
        dialog.addConsoleMsg("Deployed EJB "+ ejb.getName());
      }
      
      // copy the libraries from the manifest class path
      Set libs = new HashSet();
      // The Set drops duplicate manifest entries. Libraries are looked up in jarholder, which is
      // the EAR inside an application and the EJB jar itself when standalone.
      libs.addAll(jarhome.getManifestClasspaths());
      Iterator itr = libs.iterator();
      while (itr.hasNext()) {
        String s = (String) itr.next();
        byte[] bytes = jarholder.get(getOSName(s));        
        JIDebug.logmsgL1("libraryJarUris - " + s);
        if ( bytes != null && staysWithinBase(s) ) 
          JImporter.transferFile(repository.getJaguarRepository(), bytes, "java/classes/", s);
      }

      // Inside an EAR the extracted jar bytes are written under the jar's file name; a standalone
      // jar is transferred by its path.
      if (_application != null) {
        if (jardata != null) 
          JImporter.transferFile(repository.getJaguarRepository(), jardata, "java/classes/", 
                                 new File(jarname).getName());
      }
      else 
        JImporter.transferFile(repository.getJaguarRepository(), jarname, "java/classes/");
      
      dialog.setProgressBarValue(100);
}
  
  /** Deploy the Web Application components.
   *
   *  @param repository Jaguar repository
   *  @param webapp The Jaguar representation of the Web Application
   *  @param descriptor The Schema bean representing the Deployment
   *         Descriptor
   * @exception JException if a web component or the archive
   *         cannot be deployed
   */
  private void installWebComponentsinJaguar( JRepository repository, 
                 JWebApplication webapp, WebBundleDescriptor descriptor )
    throws JException {
      
      // Reset the value in case there are more than on WAR to be deployed
    webapp.setProperty( "com.sybase.jaguar.webapplication.servlet-mapping", "" );
    dialog.setStatusMsg("Deploying Web Components from bundle " + "" + 
                                getName(descriptor));
    dialog.addConsoleMsg("Deploying Web Components from bundle " + "" + 
                                getName(descriptor));
    dialog.setProgressBarValue(0);
    
    Enumeration enu = getWebCompDescriptors(descriptor);
    // The web-app reader sets application-level properties before any servlet is handled; its EJB
    // references are resolved only after all servlets, below.
    JWebAppDescriptorReader webappreader = new JWebAppDescriptorReader("", descriptor, dialog, rolesCreated);
    webappreader.setWebApplicationProps(webapp);

    int max = getWebBundleNumberOfElements( descriptor );
      
    int i = 1;
    while( enu.hasMoreElements() ) {
      WebComponentDescriptor webcompdescriptor = (WebComponentDescriptor) enu.nextElement();
      String webComponentName = webcompdescriptor.getCanonicalName();
      JServlet servlet = null;
      // A servlet is resolved from the web app's own servlet, then a repository servlet of that
      // name, and is otherwise created as "<webapp>/<component>".
      if ((servlet = webapp.getServlet(webComponentName)) != null) {
      }
      else {
        try{
          if ((servlet = repository.getServlet(webComponentName)) == null) {
            servlet = new JServlet(webapp.getName() + "/" + webComponentName, repository);
          }
        }
        catch( DuplicateElementException e ) { 
        e.printStackTrace();
        throw new JException( e.getMessage() ); }
          
      }
      
      JWebCompDescriptorReader webcompreader = new JWebCompDescriptorReader( webcompdescriptor, rolesCreated, dialog );
      webcompreader.setWebComponentProps( servlet );
      // Builds a comma-separated list of "(mapping,servlet-name=Name)" groups; e.g. two servlets
      // give "(m1,servlet-name=A),(m2,servlet-name=B)", with the mapping text from the component
      // reader.
      String urlMapping = webapp.getProperty( "com.sybase.jaguar.webapplication.servlet-mapping" );
      if (urlMapping.equals(""))
      webapp.setProperty( "com.sybase.jaguar.webapplication.servlet-mapping", urlMapping + "("
              + webcompreader.getUrlMapping() +","
              + "servlet-name" + "=" + webComponentName + ")");
      else
        webapp.setProperty( "com.sybase.jaguar.webapplication.servlet-mapping", urlMapping + "," + "("
              + webcompreader.getUrlMapping() +","
              + "servlet-name" + "=" + webComponentName + ")");
      addProgressBarPercent( i, max, 1 );
        i++;
      dialog.addConsoleMsg("Deployed Web Component "+ webComponentName);
    }
    // The property is still empty from the reset at the top when no component added a group.
    if (webapp.getProperty( "com.sybase.jaguar.webapplication.servlet-mapping" ).equals(""))
      dialog.addConsoleMsg("WARNING: No Servlet Mapping defined");
        // resolve the ejb references
    webappreader.setEjbReferences( ejbs, resolvedEjbRefs );
    dialog.setProgressBarValue(100);
    // copy the WAR elements to the repository
    String zipName = null;
    
    char sep = JImporter._FILE_SEPARATOR.charAt(0);
    
    String warname = null;
    String libraryjarname = null;
    String applicationname = null;
    byte[] libraryJar = null;

    WebBundleArchivist jarhome = (WebBundleArchivist) descriptor.getArchivist();
      
    JJarHolder jarholder = null;
      
    try {
      if (_application != null) {
        File applicationFile =  _application.getApplicationArchivist().getApplicationFile();
    	  JIDebug.logmsgL2( "Application ear name " + applicationFile.getName() );
        // As for application clients, the WAR inside an EAR is read as a resource of the EAR's
        // class loader by its archive URI.
        JJarHolder earJarholder = new JJarHolder(new FileInputStream(applicationFile));
        zipName = jarhome.getArchiveUri();
        InputStream ist = earJarholder.getClassLoader().getResourceAsStream(zipName);
    	  jarholder = new JJarHolder(ist);
      }
      else {
        warname = jarhome.getWebJarFile().getPath();
    	  JIDebug.logmsgL2( "WAR jar name " + warname );
        jarholder = new JJarHolder( new FileInputStream(new File(warname)) );
      }
    }catch( FileNotFoundException e ) {
      e.printStackTrace();
      throw new JException( e.toString() );
    } catch( IOException e ) {
      e.printStackTrace();
      throw new JException( e.toString() );
    }
    dialog.setStatusMsg("Deploying WAR elements from " + getName(descriptor));
    dialog.addConsoleMsg("Deploying WAR elements from " + getName(descriptor));
    // Progress counts every archive entry, including skipped ones, so the bar advances on every
    // loop pass.
    int total_elements = jarholder.getElementsTotal();          
    dialog.setProgressBarValue(0);
    
    int k = 1;    
		Enumeration enu1 = jarholder.resources();
    
		while( enu1.hasMoreElements() ) {
      String itemname = (String )enu1.nextElement();
                // skip web.xml, manifests and directories
      if (! ( (itemname.endsWith(File.separator + "web.xml")) ||
        (itemname.endsWith(".MF")) ||
          (itemname.endsWith(System.getProperty("file.separator")))
          ) ) {
        byte[] data = jarholder.get( getOSName(itemname) );
        // The same guard as for client jars: the entry must have data and its name must stay
        // inside the destination folder.
        if (data != null && staysWithinBase(itemname)) {
    			JIDebug.logmsgL2( "Copy war element " + itemname + " for WebApp " + webapp.getName() );
          // The entry is stored with forward slashes under WebApplication/<webapp>/.
          itemname = itemname.replace('\\', '/');
        JImporter.transferFile( repository.getJaguarRepository(), data, "WebApplication/" 
                                + webapp.getName() + "/", itemname );
      }
      }
      addProgressBarPercent( k, total_elements, 1 );
      k++;
		  JIDebug.logmsgL3("Deployed WAR element "+itemname );
    }
    dialog.setProgressBarValue(100);
  }

  /**
   * True when the constructor opened an enterprise application.
   */
  public boolean isApplication() {
    if (_application != null) 
      return true;
    else 
      return false;
  }
  
  /**
   * True only for a standalone application-client jar.
   */
  public boolean isApplicationClientJar() {
    if (_applicationclientdescriptor != null) 
      return true;
    else 
      return false;
  }
  
  /**
   * True only for a standalone EJB jar; EJB bundles inside an EAR do not set this.
   */
  public boolean isEJBJar() {
    if (_ejbbundledescriptor != null) 
      return true;
    else 
      return false;
  }
  
  /**
   * True only for a standalone WAR.
   */
  public boolean isWar() {
    if (_webbundledescriptor != null) 
      return true;
    else 
      return false;
  }
  
	/**
	 * Command-line entry point: args[0] is the server host and args[1] the archive path, with the
	 * connection made on port 9000. It deploys all EJB bundles, resolves their references, then
	 * deploys web bundles; client descriptors are only printed. The JVM exits at the end, also
	 * after a JException.
	 */
	public static void main( String []args ) {
		JEarImporter importer_ = null;
		try {
  // args[0] - machine name
  // args[1] - archive file name
			JRepository repository = new JRepository("jagadmin", "", args[0], "9000", "rw");
      try {
        importer_ = new JEarImporter( repository, args[1] );
      } catch( ArchiveException e ) {
        System.out.println("ArchiveException " + e );
      } catch( IOException e ) {
        System.out.println("IOException " + e );
      }
      
      if(importer_.isApplication() || importer_.isEJBJar()) {
        Enumeration enu = importer_.getEJBBundleDescriptors();
        while (enu.hasMoreElements()) {
          EjbBundleDescriptor desc = (EjbBundleDescriptor) enu.nextElement();
          System.out.println("---- Ejb Bundle Name - " + desc.getName() + " ----");
          System.out.println( desc );
          
          importer_.deployEJBBundle( desc );
        }
      }
      
      // References are resolved after every EJB bundle is in, and before web bundles, which use
      // the same tables.
      if(importer_.isApplication() || importer_.isEJBJar())
        importer_.setEjbReferences();
      if(importer_.isApplication() || importer_.isWar()) {
        System.out.println("-- WebBundleDescriptors --");
        Enumeration enu = importer_.getWebBundleDescriptors();
        while (enu.hasMoreElements()) {
          WebBundleDescriptor desc = (WebBundleDescriptor) enu.nextElement();
        System.out.println("---- Web Bundle Name - " + desc.getName() + " ----");
          System.out.println( desc );
    
          importer_.deployWebAppBundle( desc );
        }
      }
    
      if(importer_.isApplication() || importer_.isApplicationClientJar()) {
        System.out.println("-- ApplicationClientDescriptors --");
        Enumeration enu = importer_.getApplicationClientDescriptors();
        while (enu.hasMoreElements()) {
          ApplicationClientDescriptor desc = (ApplicationClientDescriptor) enu.nextElement();
        System.out.println("---- Application Client Name - " + desc.getName() + " ----");
          System.out.println( desc );
        }
      }
    
    } catch (JException e) {
      System.out.println(e.toString());
    }
    System.exit(0);
  }
  
  /** read and save the security roles
   */
  private String readSecurityRoles( Iterator roles, 
                                JEntity i_entity, 
                                String securityRole)
   {
   // Walks the roles, builds the returned list string, ensures a Jaguar role exists for each name,
   // and sets one property per role on the entity.
   Vector v = new Vector();

   // E.g. roles admin and user give
   // "(name=admin,description=Admins),(name=user,description=Users)"; a null description appears
   // as "null".
   String s = "";
   // create the Jaguar security Role
   Hashtable roleTable = new Properties();

   while (roles.hasNext()) {
     Role role = (Role)roles.next();
     SecurityRoleDescriptor roleDesc = new SecurityRoleDescriptor(role);
     v.add(roleDesc);
     String description_ = null;
     Hashtable roleTable1 = new Properties();
     String name = role.getName();
     description_ = role.getDescription();
     if(!s.equals("")) s+=",";
     s += "(" + "name" + "=" + name + "," + "description" + "="
         + description_ + ")";
     roleTable1.put( "name", name);
     roleTable1.put( "description", description_ );
     roleTable.put(roleTable1,roleTable1);
     // A name is checked against the repository only the first time it is met in this import;
     // after that, rolesCreated skips the check.
     if (!this.rolesCreated.contains(name)) {
        if (!checkRoleExists(i_entity, name)) {
          try {
            // A failed creation is ignored and the name is not recorded, so a later bundle naming
            // the same role tries again.
            addRole( i_entity, name, description_ );
            this.rolesCreated.add(name);
            dialog.addConsoleMsg("WARNING: Security Role '" + name + "' mapped to a new " +
                     "Jaguar Role by the same name");
          }
          catch ( DuplicateElementException ex3) { 
          }
          catch ( JException ex4) { 
          }
      }
      else {
      JIDebug.logmsgL3("The role defined already exists in the Jaguar.\n");
      this.rolesCreated.add(name);
      dialog.addConsoleMsg("WARNING: Security Role '" + name + "'" +
         " mapped to already existing Jaguar Role by the same name");
      
    }
  }
      // Every role, new or existing, sets the property "<securityRole>.<name>" on the entity.
      i_entity.setProperty( securityRole + "." +
          name, name );
          
    }
    return s;
  }
  
  /**
   * Later getName calls for this descriptor return name unchanged. Set it before deploying so that
   * entities are created under it.
   */
  public void setAlternateName(Descriptor descriptor, String name) {
    this._alternateNameHash.put(descriptor, name);
  }
  
  /**
   * Has no effect on standalone archives, which have no application descriptor.
   */
  public void setApplicationName(String name) {
    if (_application != null) 
      this._alternateNameHash.put(_application, name);
  }
  
  /**
   * Resolves the EJB references of every deployed bean and sets each bean's java.classes to
   * pkgList plus OTHERCLASSES, then saves. Call it after all EJB bundles are deployed, since both
   * the ejbs table and pkgList grow with each bundle.
   */
  public void setEjbReferences() throws
      JException {

      int max = ejbs.size();
      int i = 1;
      dialog.setStatusMsg("Resolving EJB References");
      dialog.addConsoleMsg("Resolving EJB References");
      dialog.setProgressBarValue(0);
      Enumeration enu = ejbs.elements();
      while( enu.hasMoreElements() ) {
        JEJB11DescriptorReader ejbrdr = (JEJB11DescriptorReader )enu.nextElement();
        try {
          ejbrdr.setEjbReferences( ejbs, resolvedEjbRefs );
				  JIDebug.logmsgL3("pkgList = " + pkgList );
				  JIDebug.logmsgL3("lastIndexOf , = " + pkgList.lastIndexOf(",") );
				  JIDebug.logmsgL3("length , = " + pkgList.length() );
          // Removes the trailing comma the first time; later passes find none. E.g. "com.acme.*,"
          // becomes "com.acme.*".
          if (pkgList.length() > 0 && pkgList.lastIndexOf(",") == pkgList.length() - 1) {
            pkgList = pkgList.substring(0, pkgList.length() - 1);
				    JIDebug.logmsgL3("after removing , pkgList = " + pkgList );
          }
          ejbrdr.setJavaClassesProperty( pkgList + ","
                                         + OTHERCLASSES );
          
          dialog.setProgressBarValue( i/max * 100 );
        } catch( JException e ) { 
          // A failing reader is reported and the loop moves on to the next bean.
          dialog.addConsoleMsg("Failed setting EJB References"); 
        }
      }
      dialog.setProgressBarValue(100);

		  _repository.save();
  }
  
  
  public void setGenerateStubsAndSkels( boolean value ) {
        
    // Affects only deployEJBBundle calls made after this one.
    this._generateStubsAndSkels = value;
  }
  
  public void setOverWrite(boolean value) {
    // Read by createApplication, createJaguarPackage and createWebApplication, so set it before
    // deploying.
    this._overwrite = value;
  }
  
  public void setStatusDialogInterface(JStatusDialogInterface dialog) {
    // Set this before deploying, since each deploy step writes progress and console messages to
    // the dialog held at that moment.
    this.dialog = dialog;
  }
}
