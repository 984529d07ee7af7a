package com.sybase.jaguar.servlet;

import com.sybase.CORBA.idl.Props;
import com.sybase.jaguar.server.ClassLoaderSetter;
import com.sybase.jaguar.system.LookupError;
import com.sybase.jaguar.system.Property;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.util.JSystem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.RequestDispatcher;
import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.UnavailableException;

/**
 * This class implements the interface to provide information to the servlets
 * and local objects about their context.
 */
/*
 * There is one JagServletContext per web application per ServletEngine,
 * plus the default (root) context whose name is empty.
 */

public class JagServletContext implements ServletContext {
  // The transient directory for the webapp servlet.
  protected static final String ATTR_WORKDIR = "javax.servlet.context.tempdir";

  /**
   * Always the first welcome file, unless a welcome-file list property replaces the whole list.
   */
  private static final String DEFAULT_WELCOMEFILE = "index.html";

  /**
   * Logical Name of this context.
   */
  private String _name;
  /**
   * The server info string.
   */
  private String _serverInfo;

  /**
   *  The classloader for the servlets in this context.
   */
  private ServletClassLoader _classLoader;

  /**
   * The root path of this context.
   */
  private String _contextRoot;

  /**
   * The _contextRoot is the directory path of this context.
   * The _canonicalCtxRoot is the canonical directory of _contextRoot.
   */
  private String _canonicalCtxRoot;

  /**
   * This is _canonicalCtxRoot with a folder separator as the last character.
   */
  private String _canonicalCtxRootWithSlash;

  /**
   * The HTTP  path corresponding to context root.
   */
  private String _contextPath;


  /**
   * Context init parameters for this context.
   */
  private Hashtable _contextParams = new Hashtable();

  /**
   * The mime mappings info.
   */
  private Hashtable _mimeMappings = new Hashtable();

  /**
   * The error code to error page mappings info.
   */
  private Hashtable _errorCodeMappings = new Hashtable();

  /**
   * The exception type to error page mappings info.
   */
  private Hashtable _exceptionTypeMappings = new Hashtable();

  /**
   * The welcome files info.
   */
  private Vector _welcomeFiles =  new Vector();

  /**
   * Object shared by all sessions owned by this context.
   */
  private JagHttpSessionContext _sessionCtx;

  /**
  * A list of registered servlets.  Keyed by servlet name.   Data is of type
  * ServletProps.
  */
  private Hashtable       _registeredServlets = new Hashtable();

  /**
  * A list of loaded servlets.  Keyed by servlet name.   Data is of type
  * ServletPool.
  */
  private Hashtable       _loadedServlets = new Hashtable();


  /**
   * Lock used by each servlet when creating it's servlet pool object.
   */
  private Object _createPoolLock = new Object();

  /*
  * startList - A priority ordered list of servlets to start at initialization.
  */
  private Vector _startList = new Vector();

  /** A list of classes to be loaded by the class loader.
   */
  private String _classes;
 /**
   * Object  attributes for the context.
   */
  private Hashtable _attributes = new Hashtable();

  /**
   * Array of web application servlet aliases.  If this is not the default
   * context then the aliases are null.
   */
  private String[] _aliases;

  /**
   * Vector of web application servlet extensions.
   */
  private Vector _extensions = new Vector();

  /**
   * Vector of corresponding target servlet names.
   */
  private Vector _extensionsTarget = new Vector();

  /**
   * If true, a servlet not registered by name may be loaded by its class
   * name.  This is set to true for the default context.
   */
  private boolean _classnameReq = false;

  /**
   * The number of seconds a requests waits for a servlet initialization
   * to complete.
   */
  private int _initTimeout;

  /**
   * The number of seconds the server will wait for current requests to
   * complete when destroying a servlet.
   */
  private int _destroyWaitTime = 5;

  /**
   * The default session timeout in seconds.
   */
  private int _sessionTimeout = 1800;

  /**
   * Specifies if sessions and their attributes within this web application
   * will be distributed across a distributed deployment.
   */
  private boolean _isDistributable = false;


  /**
   * Checks if this context is persistent
   */
  private boolean _isWorkDirPersistent = false;

  /**
   * The transient directory for the webapp servlet.
   */
  private File _workDir;

  /**
   * The servlet URL pattern mappings info.
   */
  private Hashtable _mappings =  new Hashtable();
  
  /**
   * Naming properties specific to this context.
   */
  private Hashtable _namingProps;

  /**
   * taglib map
   *
   * The key is the taglib-uri, and the value is the 
   * taglib-location.
   */
  private Hashtable _taglibMap = new Hashtable();

  /**
   * Security constraint definitions.
   */
  private SecurityConstraint[] _sc;


  /**
   * component that holds the URL patterns that need to be protected.
   */
  private URLPatternMatcher _patternMatcher;

  /**
   * Authentication method for the context.
   */
  private int _authMethod;
  /**
   * realm-name to be displayed when authMethod is BASIC or DIGEST
   */
  private String _realmName;
  /**
   * form-login-page when authMethod is FORM
   */
  private String _formLoginPage;
  /**
   * form-error-page when authMethod is FORM
   */
  private String _formErrorPage;
  /**
   * keepgenerated property for java code generated by jsps
   */
  private boolean _keepgenerated = false;

  /**
   * Set from the sectrace property and reset to false by refreshPools before the properties are
   * re-read.
   */
  protected boolean _secTrace = false;

  /**
   * Transport enforcement mechanism. The routines for this class are
   * stateless.
   */
  private static JagTransportEnforcer _jte = new JagTransportEnforcer();

  /**
   * Cache of protected resources.  The key is the lower case resource path.
   */
  private Hashtable _allProtectedResource = new Hashtable();

  /**
   * A null ProtectedResource that is stored as the value in the
   * allProtectedResources Hashtable.
   * The differentiation is between a key not being found in the
   * _allProtectedResource Hashtable and a key being found with a null
   * ProtectedResource as the value.
   */
  static ProtectedResource nullProtectedResource = new ProtectedResource();
 
  /**
   * The key is a jsp file name and the value is the CompilingJSP object
   * of the jsp.
   */
  public Hashtable _compilingJSPs = new Hashtable();

  // Vector of String[1][2] entries: [0][0] is the logical role name
  // and [0][1] is the Jaguar role.
  // Mapping created by setting web application properties:
  //    com.sybase.jaguar.webapplication.security-role.<logical_role> = JagRole
  private Vector _logical2JagRoleMapping;

  // Stores if this web applications has been initialized
  // in properties completely.
  // Note: Make sure that this variable is set to true only and only if
  //       _patternMatcher and _sc have been initialized .
  boolean _initialized = false;

  // Required to capture error message when construction exception is thrown.
  private String _offendingProperty;

  /*
   * The Application associated with this web application.
   */
  protected String _application;

  // set to true if want to carry J2ee cookie between server boots
  private boolean _persistentJ2eeCookie = false;

  /**
   * The JSP compilation interval in milliseconds.
   */
   private long _jspc_interval = 1000L;

  /**
   * A synchronized Hashtable that holds the expiry time of an entry.
   */
  private Hashtable _jspc_exptime = new Hashtable();

  // List of servlets in this web application.
  // Only the servlet names are contained in this.
  // Must surround and string with ",", i.e. "servlet1,servlet2".
  // If  web application then this value will always be null.
  private String _servlets;

  /**
   * The name becomes the context path and the prefix of repository keys. "" is reserved for the
   * default context.
   */
  JagServletContext(String name) {
    _name = name;
  }


  /**
   * The default context, served at "/".
   */
  JagServletContext() {
    this._name = "";
  }


  /**
  * Read the  properties from the server to initialize and allocate
  * queues and begin objects.
  */
  protected void init(Repository repository, Property[] props)
  {
      // Runs the whole setup. A failure is logged, not thrown. The context then stays
      // uninitialized, and getPool reports that on every request.
      this._serverInfo = JaguarServer.getServerInfo();
      this._sessionCtx = new JagHttpSessionContext();
      // The default context, named "", is served at "/", and a web application named shop at
      // "/shop". readProperties may replace this from the context-path property.
      if (_name.equals("")) {
        _contextPath = "/";
      } else {
        StringBuffer sb = new StringBuffer("/");
        sb.append(_name);
        _contextPath = sb.toString();
      }

      try {
        // The order matters. readProperties sets _contextPath and the default context's servlet
        // list, which the conflict check and loadAllServletProperties then use. The class loader
        // is built from the registered servlets, so it comes after they load. Security constraints
        // follow readProperties because the form pages they adjust are read there.
        setContextRoot();
        readProperties(repository,props);
        if (!_name.equals("")) {                                                
          // A context path already held by another web application aborts setup here, leaving
          // _initialized false.
          String tmpWebapp = ServletEngine.getContextPathConflict(_contextPath,this);
          if (tmpWebapp != null) {
            StringBuffer sb = new StringBuffer("ERROR: Web Application ");
            sb.append(_name);
            sb.append(": context path ");
            sb.append(_contextPath);
            sb.append(" conflict with web application ");
            sb.append(tmpWebapp); 
            sb.append(". Web Application initialization failed.");
            sb.append(" Please select a unique context path to fix this"+ 
                      " problem.");

            log(sb.toString());
            return;
          }      
        } 

        loadAllServletProperties(repository);
        createWorkingDirectory();
        createClassLoader();
        loadSecurityConstraints(repository);
        loadNamingProps(props);
        // Set last, so it is true only once _patternMatcher and _sc have been built.
        _initialized = true;
      } catch (Throwable th) {
        // Both are cleared so a half-built constraint set is never consulted. getProtectedResource
        // returns null while either is null.
        _patternMatcher = null;
        _sc = null;
        
        StringBuffer sb = new StringBuffer();
        sb.append("error while reading properties for:'");
        sb.append(_name);
        // _offendingProperty still holds the property being processed when the failure happened.
        if (_offendingProperty != null) {
          sb.append(", possible error in property:");
          sb.append(_offendingProperty);
        }
        sb.append("'. Error:");
        sb.append(th.toString());
        
        log(sb.toString(), th);
        return;
      }

  }

  private void setContextRoot() {
    // The default context serves the server document root. A web application lives under the
    // install directory at Repository/WebApplication/<name>.
    if (_name.equals("")) {
        _contextRoot = JaguarServer.getDocumentRoot();
    } else {
        StringBuffer sb = new StringBuffer();
        sb.append(JSystem.getEnv("JAGUAR"));
        sb.append(File.separatorChar);
        sb.append("Repository");
        sb.append(File.separatorChar);
        sb.append("WebApplication");
        sb.append(File.separatorChar);
        sb.append(_name);
        _contextRoot = sb.toString();
    }

    // Use forward slashes in the context root.
    _contextRoot = _contextRoot.replace(File.separatorChar, '/');

    if (ServletEngine._trace)  {
        String msg = _name + ": context root=" + _contextRoot;
        JaguarServer.logError(msg, true);
    }

    //  
    // now store the canonical file system path for the _contextRoot
    // this will be used as a comparison in the getResource method
    // where we are looking for a resource somewhere below the 
    // webapps file system root
    //
    File root = new File(_contextRoot);
    try {
        // Computed once per load, because every getResource call compares against it.
        _canonicalCtxRoot = root.getCanonicalPath();
    } catch (IOException e) {
        // If canonicalising fails, the plain root with native separators stands in. The
        // containment test in getResource still has a value to compare against.
        _canonicalCtxRoot = _contextRoot.replace('/', File.separatorChar);
    }

    // With canonical root /w/app this becomes /w/app/. The trailing separator keeps a sibling such
    // as /w/app2 from passing the prefix test in getResource.
    _canonicalCtxRootWithSlash = _canonicalCtxRoot + File.separator;
    if (ServletEngine._trace)  {
        String msg = _name + ": canonical context root=" + _canonicalCtxRoot + " "+ 
            _name + ": canonical context root with slash=" + _canonicalCtxRootWithSlash;
        JaguarServer.logError(msg, true);
    }

  }


  /**
   * Read the  properties for this context.
   * Initialize the lists or queues for this Context.
   */
  protected void readProperties(Repository repository, Property[] props)
      throws LookupError
  {
      // warningMessage is logged and cleared after each property. validationError accumulates, and
      // once it is non-empty a LookupError is thrown after the property that set it, ending the
      // read.
      String warningMessage = null;
      String validationError = "";
      if (ServletEngine._trace)  {
          JaguarServer.logError("JagServletContext.readProperties(" +
                                _name + ")", true);
      }

      // Property names in the server.servlet family apply only to the default context. Names in
      // the webapplication family apply to both, except where a branch also tests !rootContext.
      boolean rootContext = _name.equals("");

      if (rootContext) {
          // The default context starts with the single alias "/servlet/", and the aliases property
          // replaces it.
          _aliases = new String[1];
          _aliases[0] = "/servlet/";
          // The class name is required in the URL for the default context.

          _classnameReq = true;
      }
      else {
          _aliases = null;
      }
      // Reset on every read, so a refresh without the cookie property turns persistence off.
      _persistentJ2eeCookie = false;

      // Always add index.html to the list of welcome files.
      _welcomeFiles.addElement(DEFAULT_WELCOMEFILE);

      // Read the context properties.
      for (int i = 0; i < props.length; i++) {

          if (ServletEngine._trace) {
            JaguarServer.logError(i + ":" + props[i].name +  "=" +
                props[i].value  , true);
          }
          // Null and empty values are skipped before any branch, so they never clear a value set
          // earlier.
          if (props[i].value == null || props[i].value.length() == 0) {
            // properties can have 0 or null values
            continue;
          }

          String name = props[i].name;

          // Recorded before parsing, so the catch in init can name the property that failed.
          _offendingProperty = name + "=" + props[i].value;

          if (rootContext && name.equals("com.sybase.jaguar.server.servlet.aliases")) {
              String aliasesStr = props[i].value;
              StringTokenizer tokenizer = new StringTokenizer(aliasesStr,",");
              // "a, b" gives the aliases "a" and "b". A value made only of commas gives no tokens,
              // and the default "/servlet/" alias is then kept.
              int count = tokenizer.countTokens();

              if (count > 0) {
                  _aliases = new String[count];
              }
              for (int i_a = 0; i_a < count; i_a++) {
                  _aliases[i_a] = tokenizer.nextToken().trim();
                  if (ServletEngine._trace) {
                      JaguarServer.logError("Alias " + i_a + ":" +  _aliases[i_a] , true);
                  }
              }
          }

          // if the name of the property starts with
          // com.sybase.jaguar.server.servlet.extension
          // its an extension to servlet mapping property
          // (e.g) com.sybase.jaguar.server.servlet.extension.hts=snoop will map
          // all .hts files to snoop. (default context)
          else if (rootContext &&
                   name.startsWith("com.sybase.jaguar.server.servlet.extension."))
          {
              // The property suffix becomes an extension pattern. A suffix of hts gives the key
              // "*.hts", which the extension step of parsePath looks up.
              String key = "*." +
                  name.substring("com.sybase.jaguar.server.servlet.extension.".length());
              String value = props[i].value;
              if (ServletEngine._trace) {
                  JaguarServer.logError("extension=" + key +  "/" + value,true);
              }
              _mappings.put(key,value);
          }
          // check if the name is a application (applicable to
          // web applications only)
          else if (!rootContext && name.equals("com.sybase.jaguar.webapplication.application")) {
              _application = props[i].value;
          }

          else if (name.equals("com.sybase.jaguar.webapplication.init-timeout") ||
                   (rootContext &&
                    name.equals("com.sybase.jaguar.server.servlet.init-timeout")))
          {
              _initTimeout = ServletEngine.stringToInt(props[i].value,_initTimeout);
              if (ServletEngine._trace) {
                  JaguarServer.logError("initTimeout=" + _initTimeout,true);
              }
          }
          else if ((name.equals("com.sybase.jaguar.webapplication.destroy-wait-time")) ||
              (rootContext && name.equals("com.sybase.jaguar.server.servlet.destroy-wait-time")))
          {
              _destroyWaitTime = ServletEngine.stringToInt(props[i].value,_destroyWaitTime);
              if (ServletEngine._trace) {
                  JaguarServer.logError("destroyWaitTime=" + _destroyWaitTime,true);
              }
          }

          // _sessionTimeout comes in minutes and it is converted into seconds
          // internally
         else if (
                   (name.equals("com.sybase.jaguar.webapplication.session-config")) ||
                   (rootContext && name.equals("com.sybase.jaguar.server.servlet.session-config"))
                 ) {
              if (props[i].value != null && props[i].value.length() > 0 ) {


                  if (ServletEngine._trace) {
                     JaguarServer.logError("session-config=" + props[i].value,
                     true);
                  }

                  // Read the filters and values.
                  Enumeration elms = Props.convert(props[i].value).keys();
                  while(elms.hasMoreElements()) {
                        Properties args = (Properties)elms.nextElement();
                        // The value is in minutes, so 30 becomes 1800 seconds.
                        String sTimeout = args.getProperty("session-timeout");
                        if (ServletEngine._trace) {
                            JaguarServer.logError("sessionTimeout=" + sTimeout,true);
                        }
                        // specified in minutes, convert to seconds for
                        // internal processing.
                        _sessionTimeout = ServletEngine.stringToInt(sTimeout,_sessionTimeout / 60) * 60;
                  }
              }
          }
          else if (name.equals("com.sybase.jaguar.webapplication.distributable")) {
              // Boolean.valueOf gives true only for "true", in any letter case. Any other text
              // means false.
              _isDistributable = Boolean.valueOf(props[i].value).booleanValue();
              if (ServletEngine._trace) {
                  JaguarServer.logError("distributable = " + _isDistributable, true);
              }
          }
          else if (name.equals("com.sybase.jaguar.webapplication.context-param") ||
                  (rootContext && name.equals("com.sybase.jaguar.server.servlet.context-param")))
          {
              String param,value;
              if (ServletEngine._trace) {
                  JaguarServer.logError("context-param=" + props[i].value,
                  true);
              }

              // Read the filters and values.
              Enumeration elms = Props.convert(props[i].value).keys();
              while(elms.hasMoreElements()) {
                  Properties args = (Properties)elms.nextElement();
                  param = args.getProperty("name");
                  if (param == null || param.length() == 0)
                      continue;

                  value = args.getProperty("value");
                  // A parameter without a value is stored as "". getInitParameter can then tell it
                  // apart from an unknown name, which gives null.
                  if (value == null) {
                      value = "";
                  }

                  if (ServletEngine._trace) {
                     JaguarServer.logError(param + "=" + value,
                     true);
                  }

                  _contextParams.put(param,value);
              }
          }
          else if (name.equals("com.sybase.jaguar.webapplication.mime-mapping") ||
                   (rootContext && name.equals("com.sybase.jaguar.server.servlet.mime-mapping")))
          {
              if (ServletEngine._trace) {
                  JaguarServer.logError("mime-mapping=" + props[i].value,
                  true);
              }
              // Now this is given property as a list, see
              // com.sybase.jaguar.webapplication.mime-mapping
              if (props[i].value != null && props[i].value.length() > 0 ) {

                  // Read the filters and values.
                  Enumeration elms = Props.convert(props[i].value).keys();
                  while(elms.hasMoreElements()) {
                        Properties args = (Properties)elms.nextElement();
                        String extension = args.getProperty("extension");                                                                                
                        // Extensions are stored without the dot, because getMimeType looks them up
                        // by the text after the last '.'. An entry such as ".pdf" is skipped with
                        // a warning.
                        if (extension.indexOf(".") != -1) {                     
                            warningMessage = ": invalid extension name \"" + 
                                extension + "\", the extension name in property " + 
                                name + " should not have a '.'" +
                                " -- ignore this mapping.";  
                            continue; 
                        }

                        String mime = args.getProperty("mime-type");
                        if (ServletEngine._trace) {
                            JaguarServer.logError(extension + "=" + mime,
                                                  true);
                        }

                        _mimeMappings.put(extension, mime);
                  }
              }
          } else if (name.equals("com.sybase.jaguar.webapplication.error-page")) {
              if (ServletEngine._trace) {
                  JaguarServer.logError("error-page=" + props[i].value,
                                        true);
              }
             // check whether it is ErrorCode-ErrorLocation or
             // ExceptionType-ErrorLocation
              if (props[i].value != null && props[i].value.length() > 0 ) {
                  // Read the filters and values.
                  Enumeration elms = Props.convert(props[i].value).keys();
                  while(elms.hasMoreElements()) {
                      Properties args = (Properties)elms.nextElement();
                      String errorCode = args.getProperty("error-code");
                      String errorLocation = args.getProperty("location");
                      String exceptionType = args.getProperty("exception-type");
                      // An entry carrying both an error code and an exception type is registered
                      // only by its code.
                      if (errorCode != null) {
                           // Codes are kept as strings. getErrorPage(int) converts its argument,
                           // so 404 looks up "404".
                           _errorCodeMappings.put(errorCode, errorLocation);
                          if (ServletEngine._trace) {
                              JaguarServer.logError(errorCode + "=" + 
                                                    errorLocation,
                                                    true);
                          }
                      }
                      else if (exceptionType != null) {
                          _exceptionTypeMappings.put(exceptionType,
                                                     errorLocation);
                            if (ServletEngine._trace) {
                              JaguarServer.logError(exceptionType + "=" + 
                                                    errorLocation,
                                                    true);
                            }                          
                      }                  
                  }
              }
          }
          // Servlet mappings: url pattern to servlet name.
          else if  (name.equals("com.sybase.jaguar.webapplication.servlet-mapping") ||
                    (rootContext && name.equals("com.sybase.jaguar.server.servlet.servlet-mapping")))
          {
              if (ServletEngine._trace) {
                  JaguarServer.logError("servlet mapping =" + props[i].value,
                  true);
              }
              if (props[i].value != null && props[i].value.length() > 0 ) {
                  String servletName = null;
                  String urlPattern = null;

                  // Read the filters and values.
                  Enumeration elms = Props.convert(props[i].value).keys();
                  while(elms.hasMoreElements()) {
                      Properties m = (Properties)elms.nextElement();
                      servletName = m.getProperty("servlet-name");
                      urlPattern = m.getProperty("url-pattern");
                      if ((servletName == null) ||
                          (servletName.length() <= 0) ||
                          (urlPattern == null) ||
                          (urlPattern.length() <= 0)) {
                        continue;
                      }
                      else {
                         // The classification only affects the trace, except that an exact pattern
                         // without a leading slash gets one: "foo" is stored as "/foo". All forms
                         // share _mappings, so a later entry with the same pattern replaces an
                         // earlier one.
                         if (urlPattern.startsWith("/") && urlPattern.endsWith("/*")) {
                           if (ServletEngine._trace) {
                              JaguarServer.logError("prefix mapping: " + urlPattern + 
                                  " to servlet "+servletName, true);
                            }                           
                         }                           
                         else if (urlPattern.startsWith("*.")) {
                            if (ServletEngine._trace) {
                              JaguarServer.logError("extension mapping: " + urlPattern + 
                                  " to servlet "+servletName, true);
                            }
                         }
                         else if (urlPattern.equals("/")) {
                            if (ServletEngine._trace) {
                              JaguarServer.logError("default mapping: " + urlPattern + 
                                  " to servlet "+servletName, true);
                            }
                         }
                         else {
                           if (ServletEngine._trace) {
                              JaguarServer.logError("exact mapping: " + urlPattern + 
                                  " to servlet "+servletName,
                                  true);
                            }
                            if (!urlPattern.startsWith("/")) {
                               urlPattern = "/" + urlPattern;
                           }                            
                         }
                         _mappings.put(urlPattern, servletName);
                      }
                  }
              }
          }
          else if (name.equals("com.sybase.jaguar.webapplication.welcome-file-list") ||
             (rootContext &&name.equals("com.sybase.jaguar.server.servlet.welcome-file-list")))
          {
              // A welcome-file list replaces the default index.html entirely.
              _welcomeFiles.removeAllElements();
              listToVector(props[i].value,_welcomeFiles,false);
              if (ServletEngine._trace) {
                  for(int k=0; k < _welcomeFiles.size(); k++) {
                    JaguarServer.logError("welcomefile:" +
                    _welcomeFiles.elementAt(k), true);
                  }
              }
          } else if (name.equals("com.sybase.jaguar.webapplication.context-path")) {

             // Remove trailing slashes unless it is simply the root.
             String strCxtPath = props[i].value;
   
             // Context paths must start with /.
             if (!strCxtPath.startsWith("/")) {
             	// For example, "shop/" becomes "/shop/", and the loop then cuts trailing slashes
             	// to give "/shop". "/" alone is kept, because the loop stops at length 1.
             	strCxtPath = "/" + strCxtPath;
             }
   
             {
		int index = strCxtPath.length();
		while (index > 1 && strCxtPath.endsWith("/")) {
		    index--;
		    strCxtPath = strCxtPath.substring(0, index);
		}             
             }
   
             if (strCxtPath.startsWith("/")) {
                 _contextPath = strCxtPath;
             } else {             
                 validationError = ": invalid context path given for " + " repository property: " + 
                     "com.sybase.jaguar.webapplication.context-path" + ": " + 
                     props[i].value;    
             }
                   
             // On a clash the web application falls back to "/<name>". init then checks again and
             // aborts if that path is taken too.
             String tmpWebapp = ServletEngine.getContextPathConflict(_contextPath,this);
             if (tmpWebapp != null) {
                 StringBuffer sb = new StringBuffer("WARNING: Web Application ");
                 sb.append(_name);
                 sb.append(": context path ");
                 sb.append(props[i].value);
                 sb.append(" was used by web application ");
                 sb.append(tmpWebapp); 
                 sb.append(" - will use web application's name ");
                 sb.append(_name);
                 sb.append(" as the context path ");

                 log(sb.toString());            
                 _contextPath = "/" + _name;
             }                
             if (ServletEngine._trace) {
                     JaguarServer.logError("contextPath:" +_contextPath,true);
             }
          }  else  if (name.equals("com.sybase.jaguar.webapplication.login-config")) {

              // Check if the authentication method of the context is supported.
              // Check if the realm name is provided and temporarily save.
              // Check if the form login pages have been provided and valid.

              if (props[i].value != null && props[i].value.length() > 0 ) {
                  Enumeration elms = Props.convert(props[i].value).keys();
                  // Only the first login-config entry is read.
                  Properties args = (Properties)elms.nextElement();
                  if (args == null) {
                      continue;
                  }
                  String authMethodName = args.getProperty("auth-method");
                  if ((authMethodName == null) || authMethodName.equals("")) {
                      continue;
                  }
                  _authMethod = authMethodToInt(authMethodName);
                  // Code 1 stands for BASIC and DIGEST and code 3 for FORM, as authMethodToInt
                  // maps them.
                  if (_authMethod == 1) {                                                                                
                      _realmName = args.getProperty("realm-name");
                      if (_realmName == null) {
                          warningMessage = "Realm name is missing!";
                      }
                  } else if (_authMethod == 3) {
                      Hashtable tmp =
                        (Properties)Props.convert( args.getProperty("form-login-config")).keys().nextElement();
                      if (tmp != null) {
                          _formLoginPage = (String)tmp.get("form-login-page");
                          _formErrorPage = (String)tmp.get("form-error-page");
                      }
                      if (_formLoginPage == null) {
                          validationError = validationError + "Form login page missing!";                          
                      } else if (!_formLoginPage.startsWith("/")) {
                          // Form pages are made context-relative with a leading slash, so
                          // "login.jsp" becomes "/login.jsp". fixFormLoginPages later prefixes the
                          // context path.
                          _formLoginPage = "/" + _formLoginPage;
                      }
                      if (_formErrorPage == null) {
                          validationError = validationError + "Form Error page missing!";
                      } else if (!_formErrorPage.startsWith("/")) {
                          _formErrorPage = "/" + _formErrorPage;
                      }
                  } else if (_authMethod == 0) {
                      // An unknown authentication method is not supported.
                      validationError = "Unsupported authentication scheme:" + "'" + authMethodName + "'";
                  }

                  if ( (validationError != null) && (!validationError.equals("")) ) {
                    validationError = "incorrect value for: " +
                    "com.sybase.jaguar.webapplication.login-config" + " value: " + props[i].value + ":" + validationError;
                  }
              } else {
                  warningMessage =
                  "missing value for:" + "com.sybase.jaguar.webapplication.login-config";
              }
          }
          else if ((rootContext && name.equals("com.sybase.jaguar.server.servlet.java.classes")) ||
                   (name.equals("com.sybase.jaguar.webapplication.java.classes"))) {
            _classes = props[i].value;
            if (ServletEngine._trace) {
                JaguarServer.logError("classes:" +_classes,true);
            }
          }
          else if (name.equals("com.sybase.jaguar.webapplication.sectrace")) {
            _secTrace = Boolean.valueOf(props[i].value).booleanValue();
            log("webapplication:" + _name +  ", sectrace=" + _secTrace);
          }
          else if ((!rootContext) && (name.equals("com.sybase.jaguar.webapplication.cookie.persistent"))) {
            _persistentJ2eeCookie = Boolean.valueOf(props[i].value).booleanValue();
          }
          else if (name.equals("com.sybase.jaguar.webapplication.taglib")) {
              if (ServletEngine._trace) {
                  JaguarServer.logError("tag-lib=" + props[i].value,
                  true);
              }
              if (props[i].value != null && props[i].value.length() > 0 ) {

                  // Read the filters and values.
                  Enumeration elms = Props.convert(props[i].value).keys();
                  while(elms.hasMoreElements()) {
                      String taglibUri = null;
                      String taglibLocation = null;

                      Properties tagLibProp = (Properties)elms.nextElement();
                      taglibUri = tagLibProp.getProperty("taglib-uri");
                      taglibLocation = tagLibProp.getProperty("taglib-location");

                      if ((taglibUri == null) ||
                          (taglibUri.length() == 0) ||
                          (taglibLocation == null) ||
                          (taglibLocation.length() == 0))  {
                          StringBuffer sb = new StringBuffer();
                          sb.append("Missing value when processing ");
                          sb.append("property ");
                          sb.append("com.sybase.jaguar.webapplication.taglib");
                          sb.append("=");
                          sb.append(props[i].value);
                          sb.append(" for Web Application ");
                          sb.append(_name);                          
                          log(sb.toString());
                          continue;
                      }
                      else {
                          _taglibMap.put(taglibUri, taglibLocation);
                          if (ServletEngine._trace) {
                              JaguarServer.logError(_name + ": taglib uri=" + taglibUri + ", location=" + taglibLocation,
                                      true);
                          }
                      }
                  }
              }
          }
          else if (name.equals("com.sybase.jaguar.webapplication.keepgenerated")) {
              if (ServletEngine._trace) {
                  JaguarServer.logError("_keepgenerated=" + props[i].value,
                  true);
              }
              _keepgenerated = Boolean.valueOf(props[i].value).booleanValue(); 
          }
          else if (name.equals("com.sybase.jaguar.webapplication.jspc-interval")){
              long tmpJspcInterval = _jspc_interval/1000;
              try {
                  // The property is in seconds, so "5" becomes 5000 milliseconds. Text that does
                  // not parse keeps the previous interval.
                  _jspc_interval = Long.parseLong(props[i].value)*1000;
              } catch (Throwable ex) {
                  // We will ignore using the previous value.
              }
          } else if (rootContext && name.equals("com.sybase.jaguar.server.servlets")) {
              if (ServletEngine._trace) {
                  JaguarServer.logError("servlets=" + props[i].value,
                  true);
              }
              // Wrapped in commas so that whole names match. For "a,b" the list is ",a,b,", and
              // looking up ",ab," finds nothing.
              _servlets = "," + props[i].value + ","; 
          }
              
          if (warningMessage != null) {
            log(_name + ":" + warningMessage);
            warningMessage = null;
          }
          if ((validationError != null) && (!validationError.equals(""))) {
             throw new LookupError(_name + ":" + validationError);
          }

      }

      if (!rootContext) {
          loadSecurityRoleMapping(repository, props);
      }

      // Cleared only after a clean pass. An exception leaves it naming the failing property.
      _offendingProperty = null;
      return;
  }

  /**
   * Add a servlet name to the list of servlets to be start.
   */
  protected void addToStartList(String name,ServletProps sp)
  {
      // Rank rules: a negative rank with load-at-startup set becomes 0, and rank 0 goes to the
      // end. A positive rank goes before the first entry that has rank 0 or a higher rank. For
      // example, list 2,5,0 plus 3 gives 2,3,5,0, and another 5 then gives 2,3,5,5,0, so equal
      // ranks keep arrival order. A rank still negative is never queued.
      int startRank = sp.getLoadAtStartupRank();

      // If priority not specified, check if LoadAtStartup was specified.
      if (startRank < 0 && sp.getLoadAtStartup()) {
          startRank = 0;
      }

      // If priority was set, add to start list.
      if (startRank >= 0) {
          // The lock is shared with startWebAppServlets, which removes entries from the head of
          // this list.
          synchronized (_startList) {
              if (ServletEngine._trace)  {
                  JaguarServer.logError("Adding to start list: " +
                      name,true);
              }
              StartServletEntry sse = new StartServletEntry(name,startRank,0);
              if (startRank == 0) {
                  _startList.addElement(sse);
              } else {
                  boolean added = false;
                  int size = _startList.size();
                  for (int i=0 ; !added && i < size ; i++) {
                      StartServletEntry lsse =
                          (StartServletEntry)_startList.elementAt(i);
                      if (lsse._priority == 0 ||
                          startRank < lsse._priority)
                      {
                          _startList.insertElementAt(sse,i);
                          added = true;
                      }
                  }

                  if (!added) {
                      _startList.addElement(sse);
                  }
              }
          }
      }
      else if (ServletEngine._trace)  {
          JaguarServer.logError("Not added to start list: " +
              name,true);

      }
  }
  /*
  * Read the properties of the named servlet from the repository,
  * register the servlet and add it to the start list if required.
  */
  protected void loadServletProperties(Repository repository,
                                       String name)
  {
      Property[] props = null;

      String tmpName = null;

      try
      {
          // The repository key is the bare servlet name in the default context and
          // "<context>/<servlet>" otherwise, for example "shop/cart". The registry itself is keyed
          // by the bare name.
          if (_name.equals(""))
              tmpName = name;
          else {
              StringBuffer sb = new StringBuffer();
              sb.append(_name);
              sb.append("/");
              sb.append(name);
              tmpName = sb.toString();
          }

          if (ServletEngine._trace)  {
              JaguarServer.logError("loadServletProperties:lookup(" +
                  tmpName +")",true);
          }
          props = repository.lookup("Servlet", tmpName);

          // Create the ServletServletProp object for this
          // servlet.  Store these in a hashtable and in a list
          // of servlets that load on startup.
          ServletProps sp = new ServletProps(props,this);
          _registeredServlets.put(name,sp);
          addToStartList(name,sp);
      }
      catch(LookupError ex)
      {
          // A failed lookup is logged and the servlet stays unregistered, while loading goes on
          // with the others.
          log(ex,name + ": unable to read servlet properties.");
      }
      catch(ServletException ex)
      {
          log(ex, name +
              ": unable to read servlet properties.");
      }
  }

  /**
   * Add the 'jspservlet' to the set of installed servlets.
   */
  protected void createJSPServlet()
  {
      // Added only when no servlet named jspservlet was defined, so a repository definition under
      // that name takes precedence. parsePath relies on this name for *.jsp paths.
      if (_registeredServlets.get("jspservlet") == null) {
          if (ServletEngine._trace) {
            StringBuffer sb = new StringBuffer();
            sb.append(_name);
            sb.append(": Creating jspservlet definition");
            JaguarServer.logError(sb.toString(), true );
          }
          ServletProps sp =
              new ServletProps("org.apache.jasper.runtime.JspServlet",this);
          _registeredServlets.put("jspservlet",sp);
          addToStartList("jspservlet",sp);
      }
  }

  /*
  * This will read in all the servlet props of this context.
  * For the default context only the servlets listed in
  * com.sybase.jaguar.server.servlets are loaded.
  * Afterwards the JSP servlet definition is created.
  */
  protected void loadAllServletProperties(Repository repository)
  {
      try {
          if (ServletEngine._trace)  {
              JaguarServer.logError("Calling Repository.items(Servlet)",true);
          }

          // Column 1 of each row is the servlet name used below.
          String[][] names = repository.items("Servlet",_name);

          if (ServletEngine._trace)  {
              JaguarServer.logError("Received " + names.length + " servlet names",true);
          }

          boolean rootContext = _name.equals("");

          // The default context registers only the servlets named in its servlets property. With
          // that property unset, it registers none besides jspservlet.
          for (int i = 0 ; i < names.length ; i++)
          {
              if (ServletEngine._trace) {
                  JaguarServer.logError("Servlet=" + names[i][1],true);
              }
              // Don't load servlets that are not installed in this context
              if (rootContext &&
                  (_servlets == null || _servlets.indexOf("," + names[i][1] + ",") == -1)) {
                  if (ServletEngine._trace) {
                       JaguarServer.logError("Servlet " + names[i][1] + ": not installed", true);
                  }
                  continue;
              }
              loadServletProperties(repository, names[i][1]);
              printStartList();
          }
      }
      catch(LookupError ex) {
           log(ex,_name +
          ": unable to get list of servlets.");
      }

      // Create JSP servlet definition.
      createJSPServlet();
  }

  /**
  * Spawn a thread to start the servlets of the start list.
  */
  protected int startServlets()
  {
      if (ServletEngine._trace) {
          StringBuffer sb = new StringBuffer();
          sb.append(_name);
          sb.append(": startServlets()");
          JaguarServer.logError(sb.toString(), true );
      }

      // Returns 0 without spawning when nothing is queued and -1 if the spawn threw. Otherwise it
      // returns the spawn's own result, which is logged when non-zero.
      if (_startList.isEmpty()) {
          return 0;
      }

      int rc = 0;
      try {
          if (ServletEngine._trace) {
              StringBuffer sb = new StringBuffer();
              sb.append(_name);
              sb.append(": Spawn thread to start servlets.");
              JaguarServer.logError(sb.toString(), true );
          }

          rc = JaguarServer.spawnStartServlet(_name);
          if (ServletEngine._trace) {
              StringBuffer sb = new StringBuffer();
              sb.append(_name);              
	      sb.append(": spawnStartServlet() returned:");
	      sb.append(rc);
              JaguarServer.logError(sb.toString(), true );
          }
      }
      catch (Throwable ex) {
          log(_name + ": Unable to spawn thread to start servlets.",ex);
          return -1;
      }

      if (rc != 0) {
          log(_name +
          ": Unable to spawn thread to start servlets.");
      }
      return rc;
  }


  /**
  * Starts the servlets of the start list, one after the other.
  */
  protected int startWebAppServlets()
  {
      if (ServletEngine._trace) {
          StringBuffer sb = new StringBuffer();
          sb.append(_name);
          sb.append(": startServlets()");
          JaguarServer.logError(sb.toString(), true );
      }

      // Drains _startList one entry at a time, holding the lock only to remove the head. Servlets
      // therefore start outside the lock, and entries queued meanwhile are still picked up. The
      // list is empty afterwards. A failure is logged and never stops the loop, and the method
      // always returns 0.
      int rc = 0;
      String name = null;
      boolean more = true;

      while (more) {
          if (ServletEngine._trace) {
              StringBuffer sb = new StringBuffer();
              sb.append(_name);
              sb.append(": starting servlets ...");
              JaguarServer.logError(sb.toString(), true );
          }

          // Pick up name of next name to start.
          synchronized (_startList) {
              if (_startList.size() > 0) {
                  StartServletEntry sse =
                      (StartServletEntry)_startList.firstElement();
                  name = sse._name;
                  _startList.removeElementAt(0);
              }
              else {
                  more = false;
                  continue;
              }
          }

          if (ServletEngine._trace) {
              StringBuffer sb = new StringBuffer();
              sb.append(_name);
              sb.append(": starting servlet:");
              sb.append(name);
              JaguarServer.logError(sb.toString(), true );
          }
          rc = 0;
          try {
              rc = startServlet(name,false);

              if (ServletEngine._trace) {
                  StringBuffer sb = new StringBuffer();
                  sb.append(_name);
                  sb.append(": startServlet() returned:");
                  sb.append(rc);
                  JaguarServer.logError(sb.toString(), true );
              }
              // -2 is not reported as a failure.
              if (rc < 0 && rc != -2) {
                  log(_name +
                  ": Unable to start servlet " + name + ".");
              }
          }
          catch (Throwable ex) {
              log(_name + ": Unable to start servlet " + name + ": " + ex.toString(), ex);
          }
      }
      if (ServletEngine._trace) {
              StringBuffer sb = new StringBuffer();
              sb.append(_name);
              sb.append(": No more servlets to start");
              JaguarServer.logError(sb.toString(), true );
      }

      return 0;
  }


  /**
  * Returns the pool of the named servlet, creating it if needed.
  */
  protected ServletPool getPool(String name)
      throws ServletException
  {
      // check if we got the context properly initialized.
      if (!_initialized) {
        throw new ServletException(_name +  ": did not initialize " +
                "completely. See log file for more details.");
      }

      // Double-checked creation. The unlocked read serves the common case, and the second read
      // under _createPoolLock makes two threads asking for the same new servlet share one pool.
      ServletPool pool = (ServletPool)_loadedServlets.get(name);
      if (pool == null) {
          synchronized (_createPoolLock) {
              pool = (ServletPool)_loadedServlets.get(name);
              if (pool == null) {
                  if (ServletEngine._trace) {
                      StringBuffer sb = new StringBuffer();
                      sb.append(_name);
                      sb.append(": no pool for ");
                      sb.append(name);
                      JaguarServer.logError(sb.toString(), true );
                  }

                  // Lookup order is a registered servlet name first. After that, in the default
                  // context only, the name is taken as a class name. Any other name is refused.
                  ServletProps sp = null;
                  if (_registeredServlets.containsKey(name)) {
                      // Class name for servlet is know based on name.
                      sp = (ServletProps)_registeredServlets.get(name);
                  }
                  // Otherwise assume name is a class name.
                  else if (_classnameReq) {
                      sp = new ServletProps(name, this);
                  }
                  else {
                    throw new ServletException(_name + ": servlet " +
                    name + " is not installed in the server.");
                  }

                  pool = new ServletPool(name,sp,this);
                  _loadedServlets.put(name,pool);
              }
          }
      }

      return pool;
 }


 /**
  * Attempt to destroy a servlet pool that is the not in use.
  *
  * @return 0 on success, -4 if the pool could not be destroyed.
  */
  private int refreshPool(String name,boolean force)
              throws ServletException
  {
      int rc=0;

      if (ServletEngine._trace) {
          StringBuffer sb = new StringBuffer();
          sb.append("refreshing pool ");
          sb.append(name);
          sb.append(":");
          sb.append(force);
          JaguarServer.logError(sb.toString(), true );
      }

      // Shuts the pool first, so waiting requests get an UnavailableException, and then destroys
      // it. A result of 0 or -3 removes the pool. Any other result re-enables it and returns -4
      // without re-reading properties. When no pool exists yet, only the properties are re-read.
      synchronized (_createPoolLock) {
          ServletPool pool = (ServletPool)_loadedServlets.get(name);

          // If pool not yet created.
          if (pool != null) {
              pool.shutdown(new UnavailableException("Service temporarily unavailable"));
              int destroyRc = pool.destroy(force);

              // If unable to destroy , pool is left available.
              if (destroyRc == 0 || destroyRc == -3) {
                 if (ServletEngine._trace) {
                     StringBuffer sb = new StringBuffer();
                     sb.append("Removing pool ");
                     sb.append(name);
                     JaguarServer.logError(sb.toString(), true );
                 }
                 _loadedServlets.remove(name);
              }
              else {
                 if (ServletEngine._trace) {
                     StringBuffer sb = new StringBuffer();
                     sb.append("re-enabling pool ");
                     sb.append(name);
                     sb.append(":");
                     sb.append(destroyRc);
                     JaguarServer.logError(sb.toString(), true );
                 }
                 pool.makeAvailable();
                 return -4; // refresh not successful.
              }
          }

          // Re-read the properties for the servlet.
          try {          
              // Removed first, so a failed lookup leaves the servlet unregistered rather than
              // holding its old properties.
              _registeredServlets.remove(name);
              loadServletProperties(ServletEngine.getRepository(), name);              
          }
          catch(Throwable ex)         
          {
              log(name +
              ": unable to read servlet properties.", ex);
          }
      }

      return rc;
  }

 /**
  * This destroys all the servlet pools.  
  *
  * @return boolean - true if all pools destroyed, false if all not 
  *			destroyed.
  *
  * @exception ServletException - thrown if not able to read servlet properties.
  */
  private boolean refreshPools(boolean force)
              throws ServletException
  {
      int rc=0;
      boolean res = true;

      // Teardown and reload both run under _createPoolLock. getPool therefore cannot create a pool
      // while pools are being destroyed and the properties re-read.
      synchronized (_createPoolLock) {
          Enumeration e = _loadedServlets.elements();
          while (e.hasMoreElements()) {
              ServletPool pool = (ServletPool)e.nextElement();

              // A destroy result of 0 or -3 counts as gone. Any other result re-enables the pool
              // and makes the whole refresh report false.
              if (pool != null) {
                  pool.shutdown(new UnavailableException("Service temporarily unavailable"));
                  rc=pool.destroy(force);
          
                  // If unable to destroy , pool is left available.
                  if (rc != 0 && rc != -3) {
                      pool.makeAvailable();
                      res = false;  // destory unsuccessful.
                  } else {
                      _loadedServlets.remove(pool.getServletName());
                  }
              } 
          }
          
          // If any pool refused to go, nothing is re-read and only the pools that refused stay in
          // _loadedServlets.
          if (res==false) {
              if (ServletEngine._trace) {
                  StringBuffer sb = new StringBuffer();
                  sb.append("refreshPools: one or more servlets could not be destroyed");
                  JaguarServer.logError(sb.toString(),true);
              }
              return false;
          }
          
          _loadedServlets.clear();
                    
          // Re-read the properties for the servlet.         
          try {          
              // sets to pick up all the config changes: includes servlet names, 
              // urlpatterns aliases, properties, includes re-creating the 
              // classloader etc and add new servlets. 
              _initialized = false;                                                                                                                             
              // The security fields are reset here because readProperties only assigns the fields
              // whose property is present. Without the reset, a removed login-config would keep
              // the old method and pages. _initialized stays false until every step below
              // succeeds, so getPool rejects requests in the meantime.
              _registeredServlets.clear();       
              _sc = null;
              _patternMatcher = null;              
              _authMethod = 0; 
              _realmName = null;
              _formLoginPage = null;
              _formErrorPage = null;
              _secTrace = false;
              _mappings.clear();
              _mimeMappings.clear();
              _errorCodeMappings.clear();
              _exceptionTypeMappings.clear();
              _contextParams.clear();
              _welcomeFiles.removeAllElements();
              // A fresh cache is needed because the cached entries, the null markers included,
              // were computed against the old constraints.
              _allProtectedResource = new Hashtable();                                                                    

              // refresh jag roles.  (role reference changes are taken care 
              // below when reading all properties.
              ServletEngine.refreshRoles();
              
              Repository repository=ServletEngine.getRepository();        
              Property[] props = null;
              props = ServletEngine.getWebApplicationProps(repository, _name);              
              // readProperties must run before the conflict check and the servlet load. It sets
              // _contextPath, and for the default context it sets the _servlets list that
              // loadAllServletProperties filters by.
              readProperties(repository,props);
          
              // add new servlets
              if (!_name.equals("")) {                           
                  String tmpWebapp = ServletEngine.getContextPathConflict(_contextPath,this);
                  if (tmpWebapp != null) {                  
                      StringBuffer sb = new StringBuffer("ERROR: Web Application ");
                      sb.append(_name);
                      sb.append(": context path ");
                      sb.append(_contextPath);
                      sb.append(" conflict with web application ");
                      sb.append(tmpWebapp); 
                      sb.append(". Web Application initialization failed.");
                      sb.append(" Please select a unique context path to fix"+
                                " this problem.");

                      log(sb.toString());
                      // Returning here leaves _initialized false. Every later getPool call then
                      // fails until a refresh succeeds.
                      return false;
                  }      
              } 

              // reads properties for all servlets and re-populates the 
              // servlet name/servlet props hashtable to include new(added)
              // or deleted(removed) servlets.
              loadAllServletProperties(repository);                
              
              // re-create the class loader
              createClassLoader();
              // Constraints load after readProperties because fixFormLoginPages, which runs at
              // their end, needs the _authMethod and form pages that readProperties set.
              loadSecurityConstraints(repository);
              loadNamingProps(props);        
              _initialized = true;                                                    
          } catch (Exception ex) {
              _initialized = false;  
              String msg = "Unable to read servlet properties while refreshing servlets.";
              log(ex, msg);
              // Any failure leaves the context uninitialized and reaches the caller of
              // refreshServlet as a ServletException.
              throw new ServletException(msg);
          }                                                                  
      }

      return true;
  }

  /**
  * Attempt to destroy a servlet pool that is the not in use.
  * The shutdown method is called first to notify any waiting
  * service requests.  Then the destroy method is called to
  * cleanup the servlet pool.
  */
  protected boolean shutdownPools(int waitTime)
  {
      boolean result = true;
      boolean ignoreInUseCount =false;

      synchronized (_createPoolLock) {
          Enumeration e = _loadedServlets.elements();
          while (e.hasMoreElements()) {
              ServletPool pool = (ServletPool)e.nextElement();
              pool.shutdown(new UnavailableException("Service unavailable"));
              // Once the wait time reaches the pool's destroy wait time,
              // destroy regardless of the in-use count.
              if (waitTime >= pool.getDestroyWaitTime()) {
                  ignoreInUseCount =true;
              }
              int rc=pool.destroy(ignoreInUseCount);
              if (rc == 0 || rc == -3) {
                  if (ServletEngine._trace) {
                      StringBuffer sb = new StringBuffer();
                      sb.append("Removing pool for ");
                          sb.append(pool.getServletName());
                      JaguarServer.logError(sb.toString(), true );
                  }
                  _loadedServlets.remove(pool.getServletName());
              }
              else {
                  result = false;
              }
          }
      }

      return result;
  }

 /**
  * Start the specified servlet by getting one object from the pool.
  */
  protected int startServlet(String name,boolean async)
      throws ServletException,UnavailableException, IllegalAccessException,
          InstantiationException,ClassNotFoundException
  {
      if (ServletEngine._trace) {
          StringBuffer sb = new StringBuffer();
          sb.append(_name);
          sb.append(": startServlet=");
          sb.append(name);
          sb.append(":");
          sb.append(async);
          JaguarServer.logError(sb.toString(), true );
      }

      ServletPool pool = getPool(name);
      // A servlet defined by a JSP file is started by a precompile request through the engine. For
      // example, context path /shop and file a.jsp give "/shop/a.jsp?jsp_precompile=true". A blank
      // file name counts as none, and the pool is then started directly.
      String sJspFile = pool.getServletProps().getJspFile();
      if (sJspFile != null && sJspFile.trim().length() == 0) {
            sJspFile = null;
      }
      if (sJspFile != null) { 
            StringBuffer sb = new StringBuffer();
            sb.append(_contextPath);
            sb.append("/");
            sb.append(sJspFile);
            sb.append("?jsp_precompile=true");
            return ServletEngine.service(sb.toString()).value(); 
      }
      //Initialize the servlet
      return pool.start(async);
  }

 /**
  * Stop the specified servlet pool.
  */
  protected int stopServlet(String name,boolean force,boolean async)
      throws ServletException
  {
      if (ServletEngine._trace) {
          StringBuffer sb = new StringBuffer();
          sb.append("stopServlet=");
          sb.append(_name);
          sb.append("/");
          sb.append(name);
          sb.append(":");
          sb.append(async);
          JaguarServer.logError(sb.toString(), true );
      }

      ServletPool pool = getPool(name);
      return pool.destroy(force);
  }

 /**
  * Stop and refresh specified servlet pool.
  */
  protected int refreshServlet(String name,boolean async)
      throws ServletException
  {
      // Every servlet of this context is refreshed, whatever name is given; name appears only in
      // the trace. Returns 0, or throws when any pool could not be destroyed.
      int rc=0;

      if (ServletEngine._trace) {
          StringBuffer sb = new StringBuffer();
          sb.append("refreshServlet=");
          sb.append(_name);
          sb.append("/");
          sb.append(name);
          sb.append(":");
          sb.append(async);
          JaguarServer.logError(sb.toString(), true );
      }
      
      // refresh all servlets in the web application.
      if (!refreshPools(async)) {
          throw new ServletException("One or more servlets could not be refreshed.");
      }      
      return rc;
  }

  /**
  * Returns a JagServletContext object that corresponds to a specified path.
  */
  public ServletContext getContext(String uripath) {
    // Only "" or an absolute path is accepted. A path whose context is not available falls back to
    // the default context instead of giving null.
    if (uripath == null) {
        throw new NullPointerException("Given path is null");    
    }
    if (!uripath.equals("") && !uripath.startsWith("/")) {
        StringBuffer sb = new StringBuffer();
        sb.append("Given path ");
        sb.append(uripath);
        sb.append(" is not absolute.");
        throw new IllegalArgumentException(sb.toString());    
        
    }
    
    // find out the context path using the uripath this will 
    // be used to lookup the hashtable.
    String strCxtPath = ServletEngine.determineContextPath(uripath);
    Object dispatcher = null;
    
    ServletContext servletContext = null;
    
    try {
        servletContext = 
          ServletEngine.getServletContextByPath(strCxtPath);
    } catch (ServletException servletex) {
        // just go with the default, we may get here when user 
        // gives a context path that is unavailable.       
        servletContext = ServletEngine.getServletContext();        
    }
    return servletContext;
  }


  /*
   * Determines the major version of the Java Servlet API that this container
   * supports.
   *
   * @return  2
   */

  public int getMajorVersion() {
    return 2;
  }


  /*
   * Determines the minor version of the Java Servlet API that this container
   * supports.
   *
   * @return   2
   */

  public int getMinorVersion() {
    return 2;
  }

  /**
   * Determines the resource matching the input resource name.  The
   * input is a unix path
   */
  /*
   * All paths are relative to the application root context.  Paths that
   * resolve outside of the context root are rejected.
   */
  public URL getResource(String name)
      throws MalformedURLException
  {
      if (ServletEngine._trace) {
          StringBuffer sb = new StringBuffer();
          sb.append("getResource(");
          sb.append(name);
          sb.append(")");
          JaguarServer.logError(sb.toString(), true );
      }

      // The name must be "" or start with '/' or the platform separator. Any relative name is
      // rejected before the file system is touched.
      if (name == null) {
        throw new NullPointerException("Given path is null");
      } else if (!name.equals("") && 
		!name.startsWith(java.io.File.separator) && !name.startsWith("/")) {
	  StringBuffer sb = new StringBuffer();
	  sb.append("Given path ");
	  sb.append(name);
	  sb.append(" is not absolute to the base of this context.");
        throw new IllegalArgumentException(sb.toString());
      }

      boolean success = false;
      String fPath;
      String sTmp;
      String fName;
      boolean onWindows = false;

      if ((sTmp = System.getProperty("os.name")) != null) {
          onWindows = sTmp.startsWith("Windows");
          fPath = null;

          if (onWindows) {
              _contextPath.toLowerCase();
              name.toLowerCase();
          }
      }

      int idx = 0;
      idx = name.indexOf('/',1);

      // If not found, check if the path separator is slash.
      if (idx == -1 && !File.separator.equals("/"))
          idx = name.indexOf(File.separator,1);
      int idx1 = name.indexOf('.');
      int tokPath = 0;

      if (idx > 0) {
          tokPath = 0;
      }
      else if (idx1 > 0) {
          tokPath = 1;
      }
      else {
          tokPath = 0;
      }

      // For example, root /srv/app and name /img/a.gif give the full path /srv/app/img/a.gif.
      // Whether that is allowed is decided only by the canonical test below.
      URL url = null;

      // The resource path is the context root followed by the given path.
      String fullPath = _contextRoot + name;

      if (ServletEngine._trace)  {
          StringBuffer sb = new StringBuffer();
          sb.append("getResource(): full path=");
          sb.append(fullPath);
          JaguarServer.logError(sb.toString(), true );
      }

      File requestedFile = null;
      String canonicalRequestPath = null;
      try {
         //
         // get the canonical path the file 
         //
         requestedFile = new File(fullPath);
         // Canonicalising resolves "." and ".." segments and links. A name such as /../other/file
         // is therefore judged by where it really points, not by its text.
         canonicalRequestPath = requestedFile.getCanonicalPath();
         
      } catch(IOException e) {
        StringBuffer sb = new StringBuffer();
        sb.append("getResource(): ");
        sb.append("unable to determine the exact path of ");
        sb.append(name);
        sb.append(": ");
        sb.append(e.getMessage());
        log(sb.toString(), e );
        return null;
      }
      
      if (ServletEngine._trace)  {
          StringBuffer sb = new StringBuffer();
          sb.append("getResource(): canonicalPath=");
          sb.append(canonicalRequestPath);
          JaguarServer.logError(sb.toString(), true );
      }


      /*
       * Now we have the canonical path we see if this path is under the 
       * _contextRoot directory using the _canonicalCtxRoot that is
       * computed when the context is initialized.
       */
      String convertedcanonicalRequestPath = null;
      String convertedcanonicalCtxRootWithSlash =  null;
      String convertedcanonicalCtxRoot = null;
      
      // On Windows both sides are lowercased before comparing, because file names there ignore
      // case. /W/App/x and /w/app/x name the same file and must compare equal.
      if (onWindows) {
          convertedcanonicalRequestPath = canonicalRequestPath.toLowerCase();
          convertedcanonicalCtxRootWithSlash =  _canonicalCtxRootWithSlash.toLowerCase();
          convertedcanonicalCtxRoot = _canonicalCtxRoot.toLowerCase();
      }
      else {
         convertedcanonicalRequestPath = canonicalRequestPath;
         convertedcanonicalCtxRootWithSlash =  _canonicalCtxRootWithSlash;
         convertedcanonicalCtxRoot = _canonicalCtxRoot;
      }
      
      // A request is inside the context only if its canonical path equals the canonical root or
      // starts with the root plus a separator. The separator matters. With root /w/app, the path
      // /w/app2/x starts with /w/app but not with /w/app/, so it is rejected.
      if (!convertedcanonicalRequestPath.startsWith(convertedcanonicalCtxRootWithSlash) &&
          !convertedcanonicalRequestPath.equals(convertedcanonicalCtxRoot) ) {
          StringBuffer sb = new StringBuffer();
          sb.append("getResource(): path outside of ServletContext root: ");
          sb.append(name);          
          log(sb.toString());
          url = null;
          return url;
      }
 
      // Under Windows, we must add a slash before the file to avoid getting
      //   file:C:/path/into/docRoot 
      // instead of 
      //  file:/C:/path/into/docRoot 
      if (!fullPath.startsWith("/")) {
         StringBuffer sb = new StringBuffer();
         sb.append("/");
         sb.append(fullPath);
         String fullPathSlash = sb.toString();
 
         if (ServletEngine._trace) {
            sb = new StringBuffer();
            sb.append("Creating URL for ");
            sb.append(fullPathSlash);
            JaguarServer.logError(sb.toString(), true );
         }
         // host is localhost for getResource method         
         return new URL("file", "localhost", -1, fullPathSlash);
      } else {
         if (ServletEngine._trace) {
            StringBuffer sb = new StringBuffer();
            sb.append("Creating URL for ");
            sb.append(fullPath);
            JaguarServer.logError(sb.toString(), true );
         }
         // host is localhost for getResource method                
         return new URL("file", "localhost", -1, fullPath);
      }
  }
  /*
   * This method is to get the requested resource as an input stream.
   *
   * @param path    the path of the resource
   * @return the stream, or null if the resource is not available
   */
  public InputStream getResourceAsStream(String path) {
    InputStream stream = null;

    // Any failure, a path outside the context included, gives null rather than an exception. The
    // caller owns the returned stream and has to close it.
    try {
      URL url = getResource(path);

      if (url != null) {
        URLConnection connection = url.openConnection();
        if (connection != null) {
          connection.connect();
          stream = connection.getInputStream();
        }
      }
    }
    catch (Throwable ex) {
        StringBuffer sb = new StringBuffer();
        sb.append("getResourceAsStream: Unable to get InputStream for ");
        sb.append(path);
        log(sb.toString(), ex);
    }

    return stream;
  }

  /*
   * Returns a JagRequestDispatcher object that wraps the resource at the
   * specified path
   */
  public RequestDispatcher getRequestDispatcher(String strPath) {

    // The path must start with '/'. A target that does not resolve gives null rather than an
    // exception.
    if (strPath==null || !strPath.startsWith("/")) {
      StringBuffer sb = new StringBuffer();
      sb.append("Request dispatcher paths must begin with /:");
      sb.append(strPath);
      throw new IllegalArgumentException(sb.toString());
    }

    JagRequestDispatcher rd = new JagRequestDispatcher(this);
    rd.setPath(strPath);
    return ((rd.isValid())?rd:null);
  }

  /**
  * get the request dispatcher for the given name
  */
  public RequestDispatcher getNamedDispatcher(String servletName) {
      // A name that matches no servlet gives null. Only a null name throws.
      if (servletName == null) {
          throw new IllegalArgumentException("Request dispatcher "+ 
                                             "name cannot be null");          
      }
      JagRequestDispatcher rd = new JagRequestDispatcher(this);
      rd.setName(servletName);
      return ((rd.isValid())?rd:null);
  }

/**
 * {@inheritDoc}
 *
 */ 
  public Servlet getServlet(String name)
                                throws ServletException {
    // Servlet instances are never handed out; this always returns null.
    return null;
  }

/**
 * {@inheritDoc}
 *
 */
  public Enumeration getServlets() {
    // Always an empty enumeration, for the same reason.
    return new Hashtable().elements();

  }
/**
 * {@inheritDoc}
 *
 */ 
   public Enumeration getServletNames() {
    return new Hashtable().keys();
  }

  /**
   * Writes a string to the name given servlet  log file.
   *
   * @param msg    String containing the log message
   */
  public void log(String msg) {
    JaguarServer.logError(msg, true );
  }

  /**
  * log the exception.
  */
  public void log(Exception ex, String msg) {
    log(msg,ex);
  }

   /**
   *  Method to log Exception with a message
   */
  public void log(String msg, Throwable t) {
    // The PrintWriter flushes on every println, so the whole stack trace is in the buffer before
    // toString. The message and the trace are logged as two separate entries.
    ByteArrayOutputStream bs = new ByteArrayOutputStream();
    t.printStackTrace(new PrintWriter(bs, true));
    JaguarServer.logError(msg, true );
    JaguarServer.logError(bs.toString(), true );
  }


  /**
   * Returns a String containing the real path of a given virtual path.
   * The path must begin with '/'
   *
   * @param virtualPath    Path
   * @returns       Absolute path
   */
  public String getRealPath(String virtualPath) {
      String realPath = null;

      // Built on getResource, so a path outside the context, or any error, gives null. The result
      // is the URL's file part, which on Windows carries a leading slash, as in /C:/app/x.html.
      try {
          if (virtualPath != null) {
              URL url = getResource(virtualPath);
              if (url != null) {
                  realPath = url.getFile();
              }
          }

      }
      catch(Exception ex) {

      }

      return realPath;
  }

  /**
   * Returns a mime type of a file.
   *
   * @param pathName    String containing the file name
   * @return        String containing the mime type
   */
  public String getMimeType(String pathName) {

      if (pathName == null)
          return null;

      // If the lookup path contained an anchor, ignore it.
      int iAnchor = pathName.lastIndexOf('#');
      if (iAnchor == 0) {
          return null;
      }
      else if (iAnchor != -1)  {
          pathName = pathName.substring(0,iAnchor);
      }

      String mimeType = null;
      String extension;
      int fileNameIdx;

      // Get the extension of the file.
      fileNameIdx = pathName.lastIndexOf('.');
      // No dot, or a dot as the last character, gives null. The extension is lowercased, so
      // "A.HTML" looks up "html". The context's own mappings win over the server's.
      if (fileNameIdx != -1 &&
          fileNameIdx != (pathName.length()-1))
      {
          extension = pathName.substring(fileNameIdx+1).toLowerCase();

          if (ServletEngine._trace) {
              JaguarServer.logError("Extension is " + extension, true );
          }

          // Now get the MIME TYPE
          mimeType = (String)_mimeMappings.get(extension);

          if (mimeType == null) {
              if (ServletEngine._trace) {
                  JaguarServer.logError("Using server mime types", true );
              }
              mimeType = JaguarServer.getMimeType(pathName);
          }

          if (ServletEngine._trace) {
              JaguarServer.logError("mime type is " + mimeType, true );
          }

      }
      return mimeType;
  }


  /**
  * Return the server info.
  */
  public String getServerInfo()
  {
      return _serverInfo;
  }

  /**
  * Returns the value of a context init parameter.
  */
  public String getInitParameter(String name) {
    // Gives null for an unknown name, and "" for a parameter declared without a value.
    return (String)_contextParams.get(name);
  }


  /**
  * Returns the names of the context init parameters
  * as an Enumeration of String objects,
  * or an empty Enumeration if there are none.
  */
  public Enumeration getInitParameterNames() {
    return _contextParams.keys();
  }


  /*
  * Return the value of an attribute
  * in this  instance of the servlet context.
  */
  public Object getAttribute(String name) {
        // The attributes live in a Hashtable, so a null name throws NullPointerException here and
        // in the methods below.
        return _attributes.get(name);
  }


  /**
  * Returns the attribute names of this
  * instance as an Enumeration.
  */
  public Enumeration getAttributeNames() {
    return _attributes.keys();
  }


  /**
  * Sets  an attribute in this servlet context.
  */
  public void setAttribute(String name, Object obj) {
    // A Hashtable takes no null values either, so a null obj throws NullPointerException rather
    // than removing the attribute.
    _attributes.put(name,obj);
  }


  /**
  * Remove an attribute in this servlet context.
  */
  public void removeAttribute(String name) {
    _attributes.remove(name);
  }

  protected JagHttpSessionContext getHttpSessionCtx() {
    return _sessionCtx;
  }
  
  
  /**
   * Create the transient working directory for use by the servlet pool.
   */
  private void createWorkingDirectory() {
      // Builds <install dir>/work/<server>/Servlet/WebApp-<name>; for the default context the last
      // part is just "WebApp-". A plain file found at any level is deleted so the directory can be
      // created. Any failure is logged and returns early, leaving _workDir null and the temp-dir
      // attribute unset.
      String workDirStr = null;
      File workDir = null;
      try {
          // %JAGUAR%/work/<servername>/Servlet/WebApp-<context>
	  // Non-directory files in the way are removed.
          String jaguarHome = JSystem.getEnv("JAGUAR");
          StringBuffer sb = new StringBuffer();
          sb.append(jaguarHome);
          sb.append(File.separator);
          sb.append("work");
          sb.append(File.separator);
          sb.append(ServletEngine.getServerName());
          
          workDirStr = sb.toString();
	  File f = new File(workDirStr);
	  if (f.exists() && !f.isDirectory()) {
          if (ServletEngine._trace) {
              sb = new StringBuffer();
              sb.append(workDirStr);
              sb.append(": is not directory, delete it.");
              JaguarServer.logError(sb.toString(), true );
          }
	      if ( !f.delete() ) {
	          log("Unable to create the working directory for the web application " + _name + 
	                  ": unable to delete the file: " + workDirStr);
	          return;                 
	      }
	  }
        

          sb = new StringBuffer();
          sb.append(workDirStr);
          sb.append(File.separator);
          sb.append("Servlet");
          workDirStr = sb.toString();
	  f = new File(workDirStr);
	  if (f.exists() && !f.isDirectory()) {
          if (ServletEngine._trace) {
              sb = new StringBuffer();
             sb.append(workDirStr); 
	          sb.append(": is not directory, delete it.");
              JaguarServer.logError(sb.toString(), true );
          }
	      if ( !f.delete() ) {
	          log("Unable to create the working directory for the web application " + _name + 
	                  ": unable to delete the file: " + workDirStr);
	          return;                 
	      }
	  }
        
          sb = new StringBuffer();
          sb.append(workDirStr);
          sb.append(File.separator);
          sb.append("WebApp-");
          sb.append(_name);
          workDirStr = sb.toString();
          workDir = new File(workDirStr);

          if (workDir.exists() && !workDir.isDirectory()) {
          if (ServletEngine._trace) {
              sb = new StringBuffer();
              sb.append(workDirStr);
              sb.append(": is not directory");
              JaguarServer.logError(sb.toString(), true );
          }
            if ( !workDir.delete() ) {
                log("Unable to create the working directory for the web application " + _name + 
                        ": unable to delete the file: " + workDirStr);
                return;                 
            }
          }
          
          if (!workDir.exists()) {
                if (ServletEngine._trace) {
                    sb = new StringBuffer();
                    sb.append("create directory: ");
                    sb.append(workDirStr);
                    JaguarServer.logError(sb.toString(), true);
                }                    
              if (workDir.mkdirs()) {
                  if (ServletEngine._trace) {
                      sb = new StringBuffer();
                      sb.append("created directory: ");
                      sb.append(workDirStr);
                      JaguarServer.logError(sb.toString(), true);
                  }                    
              }
              else {
                  log("Unable to create the working directory for the web application " + _name + 
                          ": " + workDirStr);
                  return;                 
              }

          }
          
          // set _workDir and set the attribute for getServletContext().getAttribute(ATTR_WORKDIR) call
          _workDir = workDir;
          // Published under javax.servlet.context.tempdir, the attribute name servlets read for a
          // scratch directory.
          setAttribute(ATTR_WORKDIR, workDir);
      }
      catch( SecurityException ex) {
          log("Unable to create the working directory for the web application " + _name,
              ex);
          return;
      }
  }

  /**
  * Recursively clear directory .
  */
  private void clearDir(File dir)
  {
      try
      {
	  if (ServletEngine._trace) {
              StringBuffer sb = new StringBuffer();
              sb.append("clearDir: ");
              sb.append(dir.getPath());
              JaguarServer.logError(sb.toString(), true);
      	  }
          String[] fileNames = dir.list();
          if (fileNames == null)
          {
              if (ServletEngine._trace)
              {
                  String msg = "clearDir: null file list";
                  JaguarServer.logError(msg,true);
              }
              return;
          }
          for (int i = 0 ; i < fileNames.length ; i++)
          {
         	  File full_path = new File(dir, fileNames[i]);
         	  if (full_path.isDirectory())
                      clearDir(full_path);
	      try {
        	  if (ServletEngine._trace) {
                      StringBuffer sb = new StringBuffer();
                      sb.append("clearDir: delete :");
                      sb.append(full_path.getPath());
                      JaguarServer.logError(sb.toString(), true);
        	  } 
        	  
        	  full_path.delete();
 	        } catch(Exception e) {
         	  if (ServletEngine._trace)
         	  {
         	      StringBuffer sb = new StringBuffer();
         	      sb.append("clearDir(): unable to delete file: ");
         	      sb.append(full_path.getPath());
         	      sb.append(": ");
         	      sb.append(e);
         	      JaguarServer.logError(sb.toString(), true);
         	  }
         }
      }
      // Now delete the directory.
      try
         {
              if (ServletEngine._trace) {
         	  StringBuffer sb = new StringBuffer();
         	  sb.append("clearDir: delete dir:");
            	  sb.append(dir.getPath()); 
         	  JaguarServer.logError(sb.toString(), true);
      	      }
            	  
            	dir.delete();
        	 }
         	 catch(Exception e)
         	 {
         	  if (ServletEngine._trace)
         	  {
         	      StringBuffer sb = new StringBuffer();
         	      sb.append("clearDir(): unable to delete directory: ");
         	      sb.append(dir.getPath());
         	      sb.append(": ");
         	      sb.append(e);
         	      JaguarServer.logError(sb.toString(), true);
         	  }
         	  return;
         }

      }
      catch(SecurityException e)
      {
	       if (ServletEngine._trace)
      	  {
      	      StringBuffer sb = new StringBuffer();
      	      sb.append("clearDir(): unable to clear directory: ");
      	      sb.append(dir.getPath());
      	      sb.append(": ");
      	      sb.append(e);
      	      JaguarServer.logError(sb.toString(), true);
      	  }
      }
  }

  /**
  * Create the webapp class loader.
  */
  private void createClassLoader()
  {
      // Builds a comma-terminated list without duplicates: each servlet's class name, except the
      // JSP servlet, followed by its extra classes. The context-wide classes are added once, to
      // whichever servlet the Hashtable enumerates first. For example, servlet A with classes "x
      // y", servlet B, and context classes "z" give "A,x,y,z,B," when A comes first.
      StringBuffer classList = new StringBuffer();
      Enumeration propsElems = _registeredServlets.elements();
      Hashtable classTable = new Hashtable();
      boolean banked = false;

      while(propsElems.hasMoreElements())
      {
          ServletProps sp = (ServletProps)propsElems.nextElement();
          String list1 = sp.getClassName();
          String list2 = sp.getClasses();

          // Add the web application classes to the first servlet in the list.
          if (!banked) {
              if (_classes != null && _classes.length() > 0) {
                  if (list2 != null && list2.length() > 0) {
                      list2 += "," + _classes;
                  } else {
                      list2 = _classes;
                  }
              }
              banked = true;
          }

          if (list1 != null && !list1.equals("org.apache.jasper.runtime.JspServlet")) {
              if (classTable.get(list1) == null) {
                  if (ServletEngine._trace) {
                      JaguarServer.logError("Add to class list:" + list1,true);
                  }
                  classList.append(list1);
                  classList.append(",");
                  classTable.put(list1,list1);
              }
              else if (ServletEngine._trace) {
                  JaguarServer.logError("Already in class list:" +
                      list1,true);
              }
          }

          if (list2 != null && list2.length() > 0) {
              int idx1 = 0;
              int idx2 = 0;
              // Spaces count as separators, and the list is wrapped in commas, so every name sits
              // between two commas. Empty pieces from doubled separators are skipped below.
              String tmpStr = list2.replace(' ',',');
              StringBuffer tmpSBuffer = new StringBuffer(",");
              tmpSBuffer.append(tmpStr);
              tmpSBuffer.append(",");

              list2 = tmpSBuffer.toString();

              while(idx1 < list2.length()) {

                  idx2 = list2.indexOf(',',idx1);
                  if (idx2 < 0) {
                      break;
                  }
                  String className = list2.substring(idx1,idx2);
                  if (className.length() != 0) {
                      if (classTable.get(className) == null) {
                          if (ServletEngine._trace) {
                              JaguarServer.logError("Add to class list:" + className, true);
                          }
                          classList.append(className);
                          classList.append(",");
                          classTable.put(className,className);
                      }
                      else if (ServletEngine._trace) {
                          JaguarServer.logError("Already in class list:" +
                              className, true);
                      }
                  }
                  idx1 = idx2 + 1;
              }
          }
      }
      String tmpClassList = classList.toString();
      if (ServletEngine._trace)  {
          JaguarServer.logError(_name + ":classlist=" +
              tmpClassList,true);
      }

      _classLoader = new ServletClassLoader(this,tmpClassList);
      
      // set thread classloader so that jasper can retrieve the web
      // application's class loader for looking up classes.
      if (ServletEngine.getJVMVersion() >= 1.2) {                                                                                            
            ClassLoaderSetter.setThreadClassLoader(this._classLoader);
	}
  }


  /**
  * Determine if the given URL matches a path of a servlet.
  */
  protected boolean parseURL(String uriPath, JagPathInfo pathInfo) {
      String filePath = null;
      // If no servlet matches, a welcome file is tried. For "/docs/" with a docs directory holding
      // index.jsp, filePath becomes "/docs/index.jsp" and is parsed again, matching jspservlet. A
      // static welcome file may match nothing, leaving the result false while filePath is set.
      boolean res = parsePath(uriPath,pathInfo);

      if (res) {
          // we found servlet name e.g:/servlet/testcount
          // or /servlet/testcount/path-info-or-filename
          return res;
      } else {
              // search for welcome file list and
              if (ServletEngine._trace) {
                  JaguarServer.logError("Search for welcome file: " + uriPath,
                                        true);
              }

              filePath=getWelcomeFile(uriPath);
              pathInfo.filePath = filePath;
              if (pathInfo.filePath != null) {
                  // if filePath is "/welcome.jsp" then
                  // servletName will be there, if filePath
                  // is "/welcome.html" then servletName will not be there.
                  res = parsePath(filePath,pathInfo);
              }

              if (ServletEngine._trace) {
                  JaguarServer.logError("parseURL:" + filePath, true);
              }
      }

      return res;
  }

  /*
  * this function does the following :
  * 1. check for the fileName in the current path,
  * 2. check for "fileName/" i.e check for folder exist or no
  * 3. get the welcome file list from the current context
  * 4. append the welcome filename to the uriPath and pass it
  *    to parsePath
  * Returns null for the following error cases:
  * 1. if path is a file.
  * 2. path is a dir without a trailing /
  * 3. if none of the welcome files exist
  */
  protected String getWelcomeFile(String strPathInfo) {
      URL url = null;

      try {
          url = getResource(strPathInfo);

          if (url == null) {
              return null;
          }
      } catch (MalformedURLException ex) {
        return null;
      }
      
      // getResource only builds file URLs, so the file part is the directory's real path.
      File file = new File(url.getFile());

      if (ServletEngine._trace) {
          JaguarServer.logError("getWelcomeFile(" + strPathInfo + ")=" + file,
                                true);
      }
      
      if (file != null && file.exists() && file.isDirectory()) {
          // a directory path must end with a slash
          if (!strPathInfo.endsWith("/")) {
              if (ServletEngine._trace) {
                  JaguarServer.logError("getWelcomeFile(" + strPathInfo + "):no end slash",
                                        true);
              }

              return null;
          }

          Enumeration welcomeEles = _welcomeFiles.elements();

          while (welcomeEles.hasMoreElements()) {
              String strWelcomeEle = (String)welcomeEles.nextElement();                        
              // A leading slash is dropped so the entry resolves inside the directory;
              // "/index.html" and "index.html" both become <dir>/index.html.
              if (strWelcomeEle.charAt(0) == '/') {
                  strWelcomeEle = strWelcomeEle.substring(1);
              }
              // given folder , do lookup for the welcome file as a File
              // see if the file exist
              File quickCheckFile = new File(file,strWelcomeEle);
              if (ServletEngine._trace) {
                  JaguarServer.logError("check getWelcomeFile(" + strPathInfo +
                      ")=" +
                      quickCheckFile,
                                        true);
              }

              if (quickCheckFile != null && quickCheckFile.exists() &&
                  !quickCheckFile.isDirectory()) {
                  // found the file
                  if (ServletEngine._trace) {
                    JaguarServer.logError("found welcomeFile:" + strPathInfo + strWelcomeEle, true);
                  }

                  // Welcome files are tried in list order, and the first that exists as a regular
                  // file wins. "/docs/" with "index.html" returns "/docs/index.html".
                  return strPathInfo + strWelcomeEle;
              }
          }  // while loop

          if (ServletEngine._trace) {
              JaguarServer.logError("no welcome files", true);
          }
          
      } else {
          if (ServletEngine._trace) {
              JaguarServer.logError("getWelcomeFile(" + strPathInfo + "):not a directory",
                                    true);
          }
      }

      // if the processing comes here, it means the requested URI
      // is not a directory or no welcome files exist in the
      // directory
      return null;
  }

  /**
  * Parse a comma delimited list into a vector.
  */
  protected void listToVector(String str,
                                     Vector v,
                                     boolean lowercase)
  {
      // Adjacent commas produce no element, and each token is trimmed, so "a, b" gives "a" and
      // "b".
      StringTokenizer st = new StringTokenizer(str,",");

      while(st.hasMoreTokens()) {
          String tmpStr = st.nextToken().trim();
          if (lowercase) {
              tmpStr = tmpStr.toLowerCase();
          }
          v.addElement(tmpStr);
      }
  }


  /**
  * get the current init timeout.
  */
  protected int getInitTimeout() {
      return _initTimeout;
  }
  /**
  * get the current destroyWaitTime.
  */
  protected int getDestroyWaitTime() {
      return _destroyWaitTime;
  }
  /**
  * get the current sessionTimeout.
  */
  protected int getSessionTimeout() {
      // In seconds: 1800 unless session-config sets it.
      return _sessionTimeout;
  }

  /**
   * Gives null when no page is mapped for the code.
   */
  protected String getErrorPage(int code) {
    return (String)_errorCodeMappings.get(String.valueOf(code));
  }

  protected String getErrorPage(String exceptionType) {
    return (String)_exceptionTypeMappings.get(exceptionType);
  }
  /**
  * get the context path.
  */
  protected String getContextPath() {
      return _contextPath;
  }
  /**
  * get context Name.
  */
  protected String getContextName(){
      return _name;

  }
  /**
  * get isDistributable flag
  */
  protected boolean getIsDistributable(){
      return _isDistributable;
  }

  protected String getContextRoot() {
      return _contextRoot;
  }

  protected ClassLoader getClassLoader() {
      return _classLoader;
  }

  private void printStartList()
  {
     if (!ServletEngine._trace) {
       return;
     }

     JaguarServer.logError("+++++++++ Start List ++++++++++",true);
     Enumeration e = _startList.elements();

     while(e.hasMoreElements()) {
         StartServletEntry sse = (StartServletEntry)e.nextElement();
         JaguarServer.logError((sse._name + ':' + sse._priority +
             ':' + sse._rev_number),true);
     }

     JaguarServer.logError("+++++++++++++++++++++++++++++++",true);
  }

  /**
  * Parse the path and determine if it maps to a servlet.
  */

  protected boolean parsePath(String path,
                              JagPathInfo pathInfo)
  {
      // Matching order is exact pattern, then longest prefix pattern, then extension pattern, then
      // implicit .jsp. In the default context only, servlet aliases and the "/" default mapping
      // follow. The first hit wins, so a later step never overrides an earlier one.
      boolean found = false;
      String servletPath = null;
      String extraInfo = null;
      String servletName=null;
      if (ServletEngine._trace) {
          JaguarServer.logError("Incoming path = " + path +" "+_mappings.toString(), true);
      }

      // The result fields are reset first, so when nothing matches, a previous parse into the same
      // object leaves no servlet name behind.
      pathInfo.requestURI = path;
      pathInfo.servletName = null;
      pathInfo.servletPath = null;
      pathInfo.pathInfo = null;

      if ((path == null) || (path.length() == 0)) {
          if (ServletEngine._trace) {
              JaguarServer.logError("parsePath(): empty path", true);
          }

          found=false;
          return found;
      }

      // Check first if there us an exact mapping for this servlet 
      // e.g: if  mappings has key  /invoker/TestCount=TestCount which 
      // is given by servlet-mapping property e.g.:
      //      [com.sybase.jaguar.webapplication.servlet-mapping.1.servlet-name=TestCount,
      //       com.sybase.jaguar.webapplication.servlet-mapping.1.url-pattern=/invoker/TestCount,
      //
      // and path contains /invoker/TestCount, name will be TestCount
      // which be found in the _registeredServlets HT
      if (ServletEngine._trace) {
          JaguarServer.logError("parsePath(): check exact match", true);
      }

      servletName = (String)_mappings.get(path);
      if (servletName != null) {
          found=true;
          servletPath = path;
          extraInfo = null;
      }

      // Check for prefix match. Try the path and the path up to a /.
      // This check needs to be before the check for extension mapping.
      if (!found) {
          String newPath = path;

          if (ServletEngine._trace) {
              JaguarServer.logError("Check for prefix match.", true);
          }

          // If the path does not end with / and does not contain a .,
          // then add a slash before checking for the prefix.
          if ( ! newPath.endsWith("/") && 
               newPath.lastIndexOf(".") == -1 ) {
              newPath = newPath + "/"; 
          }

          // Strip off path and look for match
          // The "/" is always searched for
          int idx = newPath.lastIndexOf("/");
          while(idx != 0) {
              newPath = newPath.substring(0,idx);
              StringBuffer sb = new StringBuffer();
              sb.append(newPath);
              sb.append("/*");
              String key = sb.toString();
              servletName = (String)_mappings.get(key);
              if (servletName != null) {
                  found = true;
                  servletPath = newPath;
                  if (idx >= path.length()) {
                      extraInfo = null;
                  }
                  else {
                      extraInfo = path.substring(idx);
                  }
                  break;
              }
              idx = newPath.lastIndexOf("/");
          }
      }


      // This flag gates only the alias step and the "/" default step. The extension check below
      // runs for every context, using whatever "*.ext" keys the servlet-mapping entries put in
      // _mappings.
      boolean useExtensionMapping = _name.equals("");

      if (!found) {
          // check for the extension onto the name if the URI path contains '.'
          if (ServletEngine._trace) {
              JaguarServer.logError("Check for extension match.", true);
          }

          // The extension runs from the last '.' to the end of the path, so "/x/y.hts" looks up
          // "*.hts".
          int index = path.lastIndexOf(".");
          if (index != -1) {

              // See if the extension maps to a servlet.
              String extension = path.substring(index);
              StringBuffer sb = new StringBuffer();
              sb.append("*");
              sb.append(extension);
              String key = sb.toString();

              servletName = (String)_mappings.get(key);
              if (servletName  != null) {
                  found  = true;
                  servletPath = path;
                  extraInfo = null;
              }
          }
      }


      // Is it a JSP URL?
      if (!found) {
          if (ServletEngine._trace) {
              JaguarServer.logError("Check for implicit jsp match.", true);
          }

          // jspservlet is always registered, because createJSPServlet runs after the servlet
          // definitions are loaded.
          if (path.endsWith(".jsp")) {
              servletName = "jspservlet";
              found = true;
              servletPath = path;
              extraInfo = null;
          }
      }


      // check if we have a servlet alias
      // use "/servlet/"
      for (int i = 0; !found && useExtensionMapping && i < _aliases.length; i++) {

          // In the loop condition, useExtensionMapping is tested before _aliases.length. For a web
          // application _aliases is null, and this short-circuit is what keeps the loop from
          // touching it.
          if (ServletEngine._trace) {
              JaguarServer.logError("Checking servlet aliases.", true);
          }

          // Aliases shorter than three characters are skipped, so an alias such as "/" cannot
          // capture every path.
          if ((_aliases[i] != null) && (_aliases[i].length() >= 3)) {
              if (ServletEngine._trace) {
                  JaguarServer.logError("Check for alias:" + _aliases[i],
                                        true);
              }

              if (path.startsWith(_aliases[i])) {
                  // With alias "/servlet/", "/servlet/snoop/extra" gives servlet name "snoop",
                  // servlet path "/servlet/snoop" and path info "/extra". "/servlet/snoop" gives
                  // the whole path as servlet path and no path info. "/servlet/" alone matches
                  // nothing.
                  servletName = path.substring(_aliases[i].length());

                  if (servletName.length() == 0) {
                      servletName = null;
                  }
                  else {
                      found = true;
                      int idx = servletName.indexOf('/');
                      if (idx == -1) {
                          servletPath = path;
                          extraInfo = null;
                      }
                      else {
                          extraInfo = servletName.substring(idx);
                          servletName = servletName.substring(0, idx);
                          servletPath = _aliases[i] + servletName;
                      }
                  }
              }
          } else {
               if (ServletEngine._trace) {
                   JaguarServer.logError("Skipping alias: " + _aliases[i], true);
              }
          }
      }

      // Fall back to the default servlet mapping.
      if (useExtensionMapping && !found) {
          if (ServletEngine._trace) {
              JaguarServer.logError("Look for default servlet", true);
          }

          // Since there is no explicit mapping, try and get the default mapping
          servletName = (String)_mappings.get("/");
          if (servletName != null) {
              found = true;
              servletPath = path;
              extraInfo = null;
          }
      }

      if (found) {
          if (ServletEngine._trace) {

              StringBuffer sb = new StringBuffer();
              sb.append("Servlet Name = ");
              sb.append(servletName);
              sb.append(" Servlet Path = ");
              sb.append(servletPath);
              sb.append(" Path Info = ");
              sb.append(extraInfo);
              JaguarServer.logError(sb.toString(), true);
          }

          // Only a successful match writes these fields. On failure pathInfo keeps the nulls set
          // at the start.
          pathInfo.servletName = servletName;
          pathInfo.servletPath = servletPath;
          pathInfo.pathInfo = extraInfo;

      }
      else {
          // The servlets does not exist in request URI
          if (ServletEngine._trace) {
              StringBuffer sb = new StringBuffer();
              sb.append("Match not found:");
              sb.append(path);
              JaguarServer.logError(sb.toString(), true);
          }
      }

      return found;
  }

  protected JagHttpSessionContext getJagSecHttpSessionCtx() {
    return ServletEngine.getJagSecHttpContext();
  }
  
  private void loadNamingProps(Property[] props) throws LookupError {
    // Only web applications get naming properties. For the default context _namingProps is never
    // assigned, so getNamingProps gives null.
    if (_name.equals("")) {
        return;
    }
    _namingProps = new Hashtable();
    for (int i = 0; i < props.length; i++) {
        if (props[i].name.equals("com.sybase.jaguar.webapplication.env-entry")) {
            if (props[i].value != null && props[i].value.length() > 0) {
                _offendingProperty = props[i].name;

                Enumeration elms = Props.convert(props[i].value).keys();
                while(elms.hasMoreElements()) {
                    String name = null;
                    String type = null;
                    String value = null;
                    Object obj = null;

                    Properties p = (Properties)elms.nextElement();
                    name = p.getProperty("env-entry-name");
                    type = p.getProperty("env-entry-type");
                    value = p.getProperty("env-entry-value");

                    try {
                        // The type is matched by substring, so it must contain the full class
                        // name, such as "java.lang.Integer". Unknown types fall back to String
                        // with a warning. A value that does not convert, such as "abc" for an
                        // Integer, is logged and fails the whole load with LookupError.
                        if (type.indexOf("java.lang.String") != -1) {
                            obj = value;
                        } else if (type.indexOf("java.lang.Integer") != -1) {
                            obj = new Integer(value);
                        } else if (type.indexOf("java.lang.Double") != -1) {
                            obj = new Double(value);
                        } else if (type.indexOf("java.lang.Byte") != -1) {
                            obj = new Byte(value);
                        } else if (type.indexOf("java.lang.Short") != -1) {
                            obj = new Short(value);
                        } else if (type.indexOf("java.lang.Long") != -1) {
                            obj = new Long(value);
                        } else if (type.indexOf("java.lang.Boolean") != -1) {
                            obj = new Boolean(value);
                        } else if (type.indexOf("java.lang.Float") != -1) {
                            obj = new Float(value);
                        } else {
                            log("Warning: Invalid type: " + type + ", for property: " + name + 
                                    ". Assumming String");
                            obj = value;
                        }
                        _namingProps.put(name,obj);
                    } catch (Exception e) {
                        log("Error: while retrieving property: " + name +
                                ", value: " + value + ", of type:" + type);
                        throw new LookupError(e.toString());
                    }
                }
            }
        } else if (props[i].name.equals("com.sybase.jaguar.webapplication.ejb-ref")) {
            if (props[i].value != null && props[i].value.length() > 0) {
                _offendingProperty = props[i].name;

                Enumeration elms = Props.convert(props[i].value).keys();
                while(elms.hasMoreElements()) {
                    String name = null;
                    String jaguarLink = null;
                    Vector obj = null;

                    Properties p = (Properties)elms.nextElement();
                    name = p.getProperty("ejb-ref-name");
                    jaguarLink = p.getProperty("jaguar-link");
                    // Stored as a two-slot Vector holding the marker "EjbReference" and the link.
                    // setSize is needed because setElementAt only writes slots that already exist.
                    obj = new Vector(2);
                    obj.setSize(2); // make sure we have the space.
                    obj.setElementAt("EjbReference",0);
                    obj.setElementAt(jaguarLink,1);
                    _namingProps.put(name,obj);
                }
            }
        } else if (props[i].name.equals("com.sybase.jaguar.webapplication.resource-ref")) {
            if (props[i].value != null && props[i].value.length() > 0) {
                _offendingProperty = props[i].name;

                Enumeration elms = Props.convert(props[i].value).keys();
                while(elms.hasMoreElements()) {
                    String name = null;
                    String auth = null;
                    String link = null;
                    String type = null;
                    Vector v = null;

                    Properties p = (Properties)elms.nextElement();
                    name = p.getProperty("res-ref-name");
                    auth = p.getProperty("res-auth");
                    link = p.getProperty("res-link");
                    type = p.getProperty("res-type");
                    // Without res-link, the reference name itself serves as the link.
                    if (link == null) {
                        link = name;
                    }
                    // Vector stores 3 values: type, jndi name, and credentials
                    v = new Vector(3);
                    v.setSize(3);
                    v.setElementAt(type,0);
                    v.setElementAt(link,1);
                    // Without res-auth, slot 2 stays null.
                    if (auth != null) {
                        v.setElementAt(auth,2);
                    }
                    _namingProps.put(name,v);
                }
            }
        }
    }
    _offendingProperty = null;
  }

  public Hashtable getNamingProps() {
    return _namingProps;
  }

  private void loadSecurityConstraints(Repository rep) throws LookupError {

    Property[] jagProp = null;
    SecurityConstraint[] sc = null;
    int size = 0;
    String contextName = null;
    // Cleared first, so an early return for the default context or for a context without
    // constraints leaves no matcher. getProtectedResource then treats every path as unprotected.
    _patternMatcher = null;

    contextName = this._name;    
    if ((contextName == null) ||
        contextName.equals("/") ||
        contextName.equals(""))
    {
        return;
    }

    // Column 2 of each row is the constraint name passed to lookup below.
    String scNames[][] = rep.items("WebApplication/SecurityConstraint",
                                   contextName);

    if (scNames == null) {
        return;
    }

    size = scNames.length;
    sc = new SecurityConstraint[size];
    jagProp = null;
    // The matcher is filled as each web resource loads, and initialize seals it after the loop.
    _patternMatcher = new URLPatternMatcher();

    if(_secTrace) {
        StringBuffer sb = new StringBuffer(this._name);
        sb.append(": Number of Security Constraints: ");
        sb.append(size);
        log(sb.toString());
    }                   

    // Read in the constraint definitions.
    for (int i = size-1; i >= 0; i--) {
        if (_secTrace) {
            StringBuffer sb = new StringBuffer(this._name);
            sb.append(": Performing ");
            sb.append("lookup(WebApplication/SecurityConstraint,");
            sb.append(scNames[i][2]);
            sb.append(")");
            log(sb.toString());                                   
        }
        // Recorded so a failing lookup can be reported by init.
        _offendingProperty = scNames[i][2];
        jagProp = rep.lookup("WebApplication/SecurityConstraint",
                             scNames[i][2]);

        if (_secTrace) {
            StringBuffer sb = new StringBuffer(this._name);
            sb.append(": jagSCProp.length: ");
            sb.append(jagProp.length);
            log(sb.toString());
        }
        Hashtable jagSCProp = null;
        jagSCProp = Props.convert(jagProp);

        String ugc   = null;
        String[] ra  = null;
        WebResource[] wr = null;

        // Get the properties for the web resource list , user data
        // and auth constraints

        // Parse them based on their types, if appropriate.
        Enumeration kenu = jagSCProp.keys();
        
        while (kenu.hasMoreElements()) {

            String key = (String)kenu.nextElement();
            String obj = (String)(jagSCProp.get(key));

            if (_secTrace) {
               StringBuffer sb = new StringBuffer(this._name);
               sb.append(": Security Constraint: ");
               sb.append(key);
               sb.append(" ");
               sb.append(obj);
               log(sb.toString());
            }

            // If several transport guarantees are listed, the last one enumerated is kept.
            if(key.equals("user-data-constraint") && obj!=null) {
                Enumeration enu = Props.convert(obj).keys();
                while(enu.hasMoreElements()) {
                    Hashtable ugcStr = null;
                    ugcStr = (Properties)enu.nextElement();
                    ugc = (String)ugcStr.get("transport-guarantee");
                }
            }
            else if(key.equals("auth-constraint") && obj!=null) {
                Enumeration enu = Props.convert(obj).keys();
                while(enu.hasMoreElements()) {
                    Hashtable racStr = null;
                    racStr = (Properties)enu.nextElement();
                    String raStr = (String)racStr.get("name");
                    Hashtable roles = null;
                    if (raStr != null && !raStr.equals("")) {
                        roles = Props.convert(raStr);
                    }

                    // Find out the number of roles.
                    int len = 0;
                    // Role names are counted first to size the array and then written from the
                    // end. Empty names are skipped in both passes so the two counts agree. A later
                    // auth-constraint entry with roles replaces ra from an earlier one.
                    if (roles != null) {
                        Enumeration enr = roles.keys();
                        String sex = null;
                        while(enr.hasMoreElements()) {
                            sex = (String)enr.nextElement();
                            if (sex != null && !sex.equals("")) {
                                len++;
                            }
                        }
                    }

                    // Extract the role names.
                    if (len > 0) {
                        ra = new String[len];
                        Enumeration enr = roles.keys();
                        String sex = null;
                        while(enr.hasMoreElements()) {
                            sex = (String)enr.nextElement();
                            if (sex != null && !sex.equals("")) {
                                len--;
                                ra[len] = sex;
                            }
                        }
                    }
                }
            }
            else if(key.equals("web-res-list") && obj!=null) {
                Enumeration wrenu = null;
                int c=0;
                Hashtable wrtab = null;
                wrtab = Props.convert(obj);
                wrenu = wrtab.keys();
                while(wrenu.hasMoreElements()) {
                    Object ob = wrenu.nextElement();
                    c++;
                }
                if (c>0) {
                    wr=new WebResource[c];
                    wrenu  = wrtab.keys();
                    while (wrenu.hasMoreElements()) {
                        String werc = (String)wrenu.nextElement();
                        // Resource names are qualified by context: context shop and resource r1
                        // give "shop/r1", the key looked up in the repository.
                        StringBuffer sb2 = new StringBuffer(contextName);
                        sb2.append("/");
                        sb2.append(werc);
                        String wrk =sb2.toString();
                        sb2 = null;

                        // get the property values for the web resource
                        c--;
                        wr[c] = loadWebResource(wrk,rep);
                    }
                }
            }
        }
        // switch to jaguar roles
        String[] jag = switchToJaguarRoles(ra);
        // load up the structures.
        sc[i] = new SecurityConstraint(wr,jag,ugc);
    }

    // initialize runs only after every pattern has been registered through loadWebResource.
    _patternMatcher.initialize();
    // _sc must be set before fixFormLoginPages, because getProtectedResource gives null while it
    // is null.
    this._sc = sc;

    if (_secTrace) {
        StringBuffer sb = new StringBuffer("WebApp: ");
        sb.append(this._name);
        sb.append("Done loading SecurityConstraints: ");
        sb.append(" patterns:\n");
        sb.append((Object) _patternMatcher.printPatterns());
        log(sb.toString());
    }                   
    _offendingProperty = null;                             
    // Runs last. It may rewrite the form pages, and throws LookupError when FORM is configured
    // without both pages.
    fixFormLoginPages();
  }

  /**
   * Loads the property values for the given web resource.
   */
   private WebResource loadWebResource(String name, Repository rep)
       throws LookupError
   {
       Property[] prop = null;
       String ups = null;
       String hms = null;
       String[] up = null;
       String[] hm = null;
       WebResource wr = null;

       if (_secTrace) {
         StringBuffer sb = new StringBuffer(_name);
         sb.append(": lookup WebResource: ");
         sb.append(name);
         log(sb.toString());                                   
       }

       prop = rep.lookup("WebApplication/WebResource", name);

       for (int i = 0; i < prop.length; i ++) {
         if (prop[i].name.equals("http-method")) {
             hms = prop[i].value;
         }
         else if (prop[i].name.equals("url-pattern")) {
             ups = prop[i].value;
         }
       }  


       int c = 0;
       // Patterns are counted first and then stored from the end of the array. They are lowercased
       // because getProtectedResource lowercases request paths before matching, and each one is
       // also registered with _patternMatcher.
       if (ups != null) {
          _offendingProperty = "url-pattern=" + ups;                                                  
          // Parse url patterns.                                                          
          //url-pattern=/servlet/http-sectest[*,/servlet/TestCount]                    
          Hashtable urpaht = null;                                                      
          urpaht = Props.convert(ups);
          Enumeration enu2 = urpaht.keys();                                             
          while(enu2.hasMoreElements()) {                                               
             String str2 = (String)enu2.nextElement();                                  
              if(str2!=null) {                                                          
                c++;
              }                                                                         
           }                                                                            
           if (c > 0) {                                                                 
              up   = new String[c];                                                     
              // count is the index to the fill the array                               
              // starting form the end.                                                 
              enu2 = urpaht.keys();                                                     
              while (enu2.hasMoreElements()) {                                          
              String str2 = (String)enu2.nextElement();                                 
              if(str2==null)                                                            
                continue;
              // change to lower case
              str2 = str2.toLowerCase();                                                
              c--;                                                                      
              up[c]=str2;                                                               
              // register the url pattern with the pattern matcher
              _patternMatcher.setURLPattern(str2);                                  
              }                                                                         
            }                                                                           
       }                                                                                
       c=0;                                                                             
       // HTTP methods are stored as given, without any change of case.
       if (hms != null) {
          _offendingProperty = "http-method=" + hms;                                                  
          c = 0;                                                                        
          Hashtable httpmes =null;                                                      
          httpmes = Props.convert(hms);
          Enumeration enu3 = httpmes.keys();                                            
          while(enu3.hasMoreElements()) {                                               
             String str3 = (String)enu3.nextElement();                                  
              if(str3!=null) {                                                          
                c++;
              }                                                                         
          }                                                                             
          if (c > 0) {                                                                  
            hm   = new String[c];                                                       
            // count is the index to the fill the array                                 
            // starting form the end.                                                   
            enu3 = httpmes.keys();                                                      
            while (enu3.hasMoreElements()) {                                            
              String str3 = (String)enu3.nextElement();                                 
              if(str3==null)                                                      
                continue;                                                                         
              c--;                                                                      
              hm[c]=str3;                                                               
            }                                                                           
          }
       }                                                                                
                                                                                        
       if (_secTrace) {
         StringBuffer sb = new StringBuffer(this._name);
         sb.append(": Creating WebResource: ");
         sb.append(name);
         log(sb.toString());
       }

       // contains the resource name as the canonical name,
       // the url patterns and the http methods.
       wr = new WebResource(name,up,hm);

       return wr;
        
   }  


  protected String bestPattern(String path) {                                                   

        // Needs loaded constraints; _patternMatcher is null for the default context and before the
        // constraints are read.
        return _patternMatcher.findURLPatternMatch(path);                        
  }                                                                             


   /**
    * Returns the protected resource for matching path and the given http method. 
    * If not found, it returns <b>null</b>.
    */
    protected ProtectedResource getProtectedResource(String path,
                                                  int httpMethodCode)
    {                                                                           
        // A resource found for the path counts only if its web resource applies to httpMethodCode.
        // Otherwise, or when it has no web resource, the result is null.
        ProtectedResource pr = getProtectedResource(path);                      
        WebResource wr = null;                                                  
                                                                           
        if (pr != null) {                                                       
           wr = pr.getWebResource();                                            
           if (wr != null) {                                                    
               if (!wr.isWebResourceApplicable(httpMethodCode)) {            
                   pr = null;                                                   
                   if (this._secTrace) {                                        
                     log("getProtectedResource: wr not applicable: http method: "
                         + HTTPMethods.toString(httpMethodCode));               
                   }                                                            
               }                                                                
           } else {                                                             
               pr = null;                                                       
               if (this._secTrace) {                                            
                log("getProtectedResource: wr is null!!!");                     
               }                                                                
           }                                                                    
       }                                                                        

     return pr;                                                                 
  }

  /**
  * Returns the protected resource for the specified path. If not found, it
  * returns <b>null</b>.
  */
  protected ProtectedResource getProtectedResource(String path)
  {
      if (this._patternMatcher == null || _sc == null) {
          return null;
      }

      String fixedPattern = null;
      ProtectedResource res = null;

      StringBuffer sb = null;

      // Lookups ignore case. The path is lowercased, as the stored patterns are, so "/Admin/X" and
      // "/admin/x" share one cache entry.
      String tmpPath = path.toLowerCase();

      if (this._secTrace) {
          sb = new StringBuffer();
          sb.append("getProtectedResource(");
          sb.append(tmpPath);
          sb.append(")\n");
      }
      

      // A path seen before returns its cached result, and a cached miss comes back as
      // nullProtectedResource itself, not null. The cache grows with every distinct path and is
      // only replaced by refreshPools.
      res = (ProtectedResource)this._allProtectedResource.get(tmpPath);

      if (res != null) {
          if (this._secTrace) {
              sb.append("getProtectedResource: from local HT");
              sb.append(res.toStringRep());
              sb.append("\n");
              log(sb.toString());
          }

          return res;
      }


      // Check if the path matches a url pattern.
      fixedPattern = _patternMatcher.findURLPatternMatch(tmpPath.toLowerCase());                   

      if (this._secTrace) {
          sb.append("getProtectedResource: path: ");
          sb.append(tmpPath);
          sb.append(", fixedPattern: ");
          sb.append(fixedPattern);
      }

      // The first constraint in array order that holds the matched pattern wins.
      if (fixedPattern != null) {
          // Get the web resource corresponding to the pattern.
          for(int i=0; i<_sc.length ; i++) {
              res = _sc[i].isURLPatternPresent(fixedPattern);
              if (res != null) {
                  break;
              }
          }
      }

      if (res != null) {
          if (this._secTrace) {
              sb.append("\nFound ProtectedResource");
              log(sb.toString());
          }

          // Add it to the HT.
          this._allProtectedResource.put(tmpPath,res);
      }
      else {
          // Misses are cached too, under the shared marker, so a repeated unprotected path skips
          // the matcher.
          if (this._secTrace) {
              sb.append("Putting null Protected Resource");
              log(sb.toString());
          }

          // Add a null marker to the HT
          this._allProtectedResource.put(tmpPath,nullProtectedResource);
      }

      return res;

  }


  protected int getAuthMethod() {
    return _authMethod;
  }

  protected String getRealmName() {
    return _realmName;
  }

  protected String getFormLoginPage() {
    return _formLoginPage;
  }

  protected String getFormErrorPage() {
    return _formErrorPage;
  }

  protected static JagTransportEnforcer getTransportEnforcer() {
    return _jte;
  }

  /*
   * Maps the auth-method name to its code: BASIC and DIGEST 1,
   * FORM 3, CLIENT-CERT 4, anything else 0.
   */
  private int authMethodToInt(String value) {
    if (value.equals("BASIC")) {
      return 1;
    }
    else if (value.equals("DIGEST")) {
      return 1;
    }
    else if (value.equals("FORM")) {
      return 3;
    }
    else if (value.equals("CLIENT-CERT")) {
      return 4;
    }

    return 0;
  }


  protected void fixFormLoginPages() throws LookupError {
    // check for authentication method FORM
    if (getAuthMethod() != 3) {
        return;
    }

    // If not, we don't have a URL to redirect, so bail.
    if ((this._formLoginPage == null) || this._formLoginPage.equals(""))  {
        throw new LookupError("Form login page missing");
    }

    if ((this._formErrorPage == null) || this._formErrorPage.equals(""))  {
        throw new LookupError("Form login error page missing");
    }

    // The login page's protection is looked up for method code 4 first, and code 1 if that finds
    // none. The transport enforcer then derives the stored URL from the context path plus the
    // page, as in "/shop" plus "/login.jsp".
    ProtectedResource pr =
        getProtectedResource(_formLoginPage, 4);
    if (pr == null) {
        pr = getProtectedResource(_formLoginPage, 1);
    }

    try {
       this._formLoginPage =
           _jte.redirectTo(pr, this, this._contextPath +this._formLoginPage, true);
    } catch (javax.servlet.UnavailableException uvx) {
       throw new LookupError("Unable to compute form login page: " +
                uvx.toString());
    }

    if ((this._formErrorPage == null) || this._formErrorPage.equals(""))  {
        return;
    }	


    pr = getProtectedResource(_formErrorPage, 1);
    try {
       this._formErrorPage =
           _jte.redirectTo(pr, this, this._contextPath +this._formErrorPage, false);
    } catch (javax.servlet.UnavailableException uvx) {
       throw new LookupError("Unable to compute form login error page: " +
                uvx.toString());
    }

    StringBuffer sb = new StringBuffer("After fixing FormLogin pages: Login: ");
    sb.append(_formLoginPage);
    sb.append(", FormErrorPage: ");
    sb.append(_formErrorPage);
    // Logged on every load, not only when tracing.
    log(sb.toString());

  }


  /*
   * Returns the properties of the named servlet in this context.
   */
  protected ServletProps getServletProps(String servletName) {
    return (ServletProps)_registeredServlets.get(servletName);
  }


  protected void loadSecurityRoleMapping(Repository rep, Property[] jagProp)
      throws LookupError
  {
    // Rebuilt from scratch on each call, and stays null when no security-role property is present.
    _logical2JagRoleMapping = null;

    String prefix = null;
    Hashtable roleNamesMapping = null;
    if (_application != null) {
        prefix = "com.sybase.jaguar.application.security-role.";
        roleNamesMapping = new Hashtable();
        // Get the security role mappings for the application
        Property[] appSecRoles = rep.lookup("Application", _application);
        for (int i = 0; i < appSecRoles.length; i++) {
            String key = appSecRoles[i].name;
            if (key.startsWith(prefix)) {
                _offendingProperty = key + "=" + appSecRoles[i].value;
                String logicalRolename =
                    key.substring(prefix.length());
                String rolename = appSecRoles[i].value;
                if ((rolename != null) && (!rolename.equals("")) &&
                    (logicalRolename != null) &&
                    (!logicalRolename.equals("")))
                {
                    // Keys are the application property values and the entries are the names after
                    // the prefix. A property ending in ".Manager" with value Admins stores Admins
                    // with Manager.
                    roleNamesMapping.put(new String(rolename),
                                         new String(logicalRolename));
                }
            }
        }
    }

    // Get the security role mappings for the web application.
    prefix = "com.sybase.jaguar.webapplication.security-role.";
    for (int i = 0; i < jagProp.length; i ++) {
        String key = jagProp[i].name;
        String[][] logical2Jag = new String[1][2];
        if (key.startsWith(prefix)) {
            _offendingProperty = key + "=" + jagProp[i].value;
            logical2Jag[0][0] = key.substring(prefix.length());
            logical2Jag[0][1] = jagProp[i].value;

            // When the application table has this name as a key, its entry replaces the web
            // application's value.
            if (roleNamesMapping != null) {
                String appRole = (String)roleNamesMapping.get(logical2Jag[0][0]);
                if (appRole != null) {
                    logical2Jag[0][1] = appRole;
                }
            }
            
            // A security-role property with a null value fails the whole read.
            if ((logical2Jag[0][0] == null) || (logical2Jag[0][1] == null)) {
              throw new LookupError(_name + " invalid value '" + jagProp[i].value +
              "' for property: '" +  key);
            } else {
              log(_name + " " + logical2Jag[0][0] + " " + logical2Jag[0][1]);
              if (this._logical2JagRoleMapping == null) {
                this._logical2JagRoleMapping = new Vector();
              }
              this._logical2JagRoleMapping.addElement(logical2Jag);
            }
        }
    }
  }

  protected String getJaguarRole(String logicalRoleName) {
     if (this._secTrace) {
       log(_name + ":getJaguarRole: " + logicalRoleName);
     }
     if ((_logical2JagRoleMapping == null) || (logicalRoleName == null)) {
           return null;
     }

     // A linear scan in which the first mapping with the name wins, so a name repeated later is
     // never used.
     for (int i = 0; i < _logical2JagRoleMapping.size(); i++) {
       String[][] l2j = (String[][])_logical2JagRoleMapping.elementAt(i);
       if (this._secTrace) {
            log(_name + ": getJaguarRole: " + l2j[0][0] + " " + l2j[0][1]);
       }
       if (l2j[0][0].equals(logicalRoleName)) {
            return l2j[0][1];
       }
     }

     return null;
   }

   protected String[] switchToJaguarRoles(String[] jagRoles) throws LookupError {
        if (jagRoles == null) {
            return null;
        }
        String jr = null;

        Vector c = new Vector();

        // Every role must map, or the constraint fails to load with LookupError. Mapped roles are
        // kept once each, in first-seen order, so roles a and b both mapped to R give just {R}. An
        // empty input gives null, as a null input does.
        for (int j = 0; j < jagRoles.length; j++) {
            String r = jagRoles[j];
            jr = getJaguarRole(r);
            if (jr != null) {
                if (!c.contains(jr)) {
                    c.addElement(jr);
                }
            } else {
                throw new LookupError(_name + ": Mapping of Application/Web Application to " +
                    "Jaguar Roles required.\nNo mapping found for '" + r + "'");
            }
        }

        if (c == null) {
            return null;
        }
                                                                                                      
        int s =c.size();
        String[] jr1 = null;
        if (s>0) {
            jr1 = new String[s];
            while(--s >= 0) {
                jr1[s] = (String)c.elementAt(s);
            }
            return jr1;
        } else {
            return jr1;
        }
   }

   protected boolean isInitialized() {
      return _initialized;
   }

   protected static JagAuthorization getAuthorizer() {
     return ServletEngine.getAuthorizer();
   }
   
   /**
    * Returns the toCompile flag of the CompilingJSP object for the
    * given JSP path, creating the object if needed.
    * 
    * @param jspPath the key to the CompilingJSP Hashtable
    */
    public boolean toCompileJsp(String jspPath) {              
        CompilingJSP cjsp = null;
        // Creation happens under the table's lock, so callers for the same path share one
        // CompilingJSP. toCompile is called after the lock is released.
        synchronized (this._compilingJSPs) {
            if (ServletEngine._trace) {
                JaguarServer.logError("WEBAPPCTX: toCompileJsp", true);
            }        
            
            cjsp = (CompilingJSP)_compilingJSPs.get(jspPath);                    
            if (cjsp == null) {
                if (ServletEngine._trace) {
                    JaguarServer.logError("WEBAPPCTX: new CompilingJsp", true);
                }        
                
                // one CompilingJSP object per jsp path.
                cjsp = new CompilingJSP(jspPath);
                _compilingJSPs.put(jspPath,cjsp);                
            }
        }
        
        return cjsp.toCompile();                
    }                

    /**
     * Sets the completed flag after compilation of the
     * given JSP path.
     */
    public void setJspCompiled(String jspPath) {
        CompilingJSP cjsp = null;

        // Expects toCompileJsp to have run for the same path, since only that method creates the
        // entry.
        synchronized (this._compilingJSPs) {            
            cjsp = (CompilingJSP)_compilingJSPs.get(jspPath);
            if (ServletEngine._trace) {
                JaguarServer.logError("WEBAPPCTX: done compiled", true);
            }        
        }
        
        cjsp.doneCompiling();        
    }

  /**
   * Returns the taglib location for the given taglib URI.
   */
  public String getTagLibLocation(String uri) {
      return (String)_taglibMap.get(uri);
  }

  /**
   * checks whether the property com.sybase.jaguar.webapplication.keepgenerated
   * was set to true.
   * @return true if applications wants to keep the java files.
   */
  public boolean keepGenerated() {
    return _keepgenerated;
  }

  protected boolean isJ2eeSessionCookiePersistent() {
    return this._persistentJ2eeCookie;
  }

  /**
   * Gets the interval that triggers the compilation of newly loaded JSPs.
   * 
   * @return the interval in milliseconds
   */
  public long getJspcInterval() {
    return _jspc_interval;
  }
  
  public long getJspcExptime(String jspPath) {
      // Gives 0 when no time has been recorded for the path.
      JSPTimeStamp jsPageStamp = (JSPTimeStamp) _jspc_exptime.get(jspPath);
      return (jsPageStamp == null ? 0L : jsPageStamp._value);
  }
  
  public void setJspcExptime(String jspPath, long time) {
      // An existing stamp is updated in place; a new path gets a new JSPTimeStamp.
      JSPTimeStamp jsPageStamp = (JSPTimeStamp) _jspc_exptime.get(jspPath);
      if (jsPageStamp == null) {
          jsPageStamp = new JSPTimeStamp(time);
          _jspc_exptime.put(jspPath, jsPageStamp);
      } else {
          jsPageStamp._value = time;
      }          
  }
}
