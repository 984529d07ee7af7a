/*
 * Converts a flat properties file into two XML deployment descriptors. It builds a
 * WebBundleDescriptor attached to a placeholder Application and writes the bundle document through
 * WebBundleNode and the runtime document through RuntimeDescriptorNode. Keys are assembled from a
 * prefix, an optional index and a suffix, such as "environmentProperty3.value". convert reads the
 * sections in a fixed order: application attributes, context parameters, environment entries, web
 * components (through convertWebComponentDescriptor), session timeout, MIME mappings, welcome
 * files, error pages, security roles, login configuration, security constraints and tag libraries.
 * Role-to-user and role-to-group assignments go into the Application's RoleMapper rather than the
 * bundle, which is why the runtime document is generated from the Application.
 */
package com.sun.enterprise.util;

import com.sun.enterprise.deployment.Application;
import com.sun.enterprise.deployment.AuthorizationConstraintImpl;
import com.sun.enterprise.deployment.EjbExternalDescriptor;
import com.sun.enterprise.deployment.EjbReferenceDescriptor;
import com.sun.enterprise.deployment.EnvironmentProperty;
import com.sun.enterprise.deployment.ErrorPageDescriptorImpl;
import com.sun.enterprise.deployment.JspDescriptorImpl;
import com.sun.enterprise.deployment.LoginConfigurationImpl;
import com.sun.enterprise.deployment.MailConfiguration;
import com.sun.enterprise.deployment.MimeMappingDescriptor;
import com.sun.enterprise.deployment.ResourceReferenceDescriptor;
import com.sun.enterprise.deployment.RoleReference;
import com.sun.enterprise.deployment.SecurityConstraintImpl;
import com.sun.enterprise.deployment.SecurityRoleDescriptor;
import com.sun.enterprise.deployment.ServletDescriptorImpl;
import com.sun.enterprise.deployment.TagLibConfigurationDescriptor;
import com.sun.enterprise.deployment.UserDataConstraintImpl;
import com.sun.enterprise.deployment.WebBundleDescriptor;
import com.sun.enterprise.deployment.WebComponentDescriptorImpl;
import com.sun.enterprise.deployment.WebResourceCollectionImpl;
import com.sun.enterprise.deployment.xml.RuntimeDescriptorNode;
import com.sun.enterprise.deployment.xml.WebBundleNode;
import com.sun.enterprise.deployment.xml.XMLUtils;
import com.sun.enterprise.resource.ResourcePrincipal;
import com.sun.enterprise.security.PrincipalImpl;
import com.sun.enterprise.security.acl.Group;
import com.sun.enterprise.security.acl.Role;
import com.sun.enterprise.security.acl.RoleMapper;

import java.io.File;
import java.io.FileInputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/*
 * This class is a converter from the old web properties files to the new XML configuration files.
 */
public class WebPropertiesFileConverter {

  /**
   * Prefix for application-wide keys, so WEB_APPLICATION + NAME is "webApplication.name"; the
   * count keys below are also read under this prefix.
   */
  private static String WEB_APPLICATION = "webApplication";
  private static String NAME = ".name";	
  private static String CONTEXT_ROOT = ".contextRoot";	
  private static String DESCRIPTION = ".description";	
  private static String SMALL_ICON = ".smallIcon";	
  private static String LARGE_ICON = ".largeIcon";	
  private static String DISTRIBUTABLE = ".distributable";
  /**
   * Suffixes containing "#" name a key whose value is the item count, for example
   * "webApplication.#contextParameters=2" makes convert read indices 0 and 1.
   */
  private static String CONTEXT_PARAMETER_COUNT = ".#contextParameters";
  /**
   * Indexed prefixes have no leading dot because the index follows directly, so the first
   * parameter's name key is "contextParameter0.name".
   */
  private static String CONTEXT_PARAMETER = "contextParameter";
  private static String ENVIRONMENT_PROPERTIES = ".#environmentProperties";
  private static String ENVIRONMENT_PROPERTY = "environmentProperty";
  private static String IS_RESOURCE_REFERENCE = ".isResourceReference";
  private static String AUTHORIZATION = ".authorization";
  private static String DEFAULT_DB_ACCOUNT = ".defaultDBAccount";
  private static String MAIL_CONFIGURATION = ".mailConfiguration";

  private static String IS_EJB_REFERENCE = ".isEjbReference";
  private static String EJB_HOME = ".homeInterface";
  private static String EJB_REMOTE = ".remoteInterface";
  private static String EJB_NAME = ".ejbName";
  private static String VALUE = ".value";

  private static String WEB_COMPONENT_COUNT = ".#webComponents";
  private static String WEB_COMPONENT = "webComponent";
  private static String JSP_TYPE = "jsp";
  private static String SERVLET_TYPE = "servlet";
  private static String CANONICAL_NAME = ".logicalName";
  private static String INITIALIZATION_PARAMETER_COUNT = ".#initializationParameters";
  /**
   * Starts with a dot because it is appended after the component prefix, giving keys like
   * "webComponent2.initializationParameter0.value".
   */
  private static String INITIALIZATION_PARAMETER = ".initializationParameter";
  private static String URL_ALIAS_COUNT = ".#urlAliases";
  private static String URL_ALIAS = ".urlAlias";
  private static String JSP_FILENAME = ".filename";
  private static String LOAD_ON_START_UP = ".loadOnStartUp";
  private static String SERVLET_CLASSNAME = ".classname";

  private static String SESSION_TIMEOUT = ".sessionTimeout";

  private static String LOCALIZED_CONTENT_COUNT = ".#localizedContentDescriptors";
  private static String LOCALIZED_CONTENT = "localizedContentDescriptor";
  private static String LOCALE = ".locale";
  private static String URL = ".url";

  private static String MIME_MAPPING_COUNT = ".#mimeMappings";
  private static String MIME_MAPPING = "mimeMapping";
  private static String EXTENSION = ".extension";
  private static String TYPE = ".type";

  private static String WELCOME_FILE_COUNT = ".#welcomeFiles";
  private static String WELCOME_FILE = "welcomeFile";

  private static String ERROR_PAGE_COUNT = ".#errorPages";
  private static String ERROR_PAGE = "errorPage";
  private static String EXCEPTION_TYPE = ".exceptionType";
  private static String ERROR_CODE = ".errorCode";

  private static String SECURITY_ROLE_COUNT = ".#securityRoles";
  private static String SECURITY_ROLE = "securityRole";
  private static String USERS = ".users";
  private static String GROUPS = ".groups";

  /**
   * Read per component, so the key is "webComponent0.#securityRoleReferences".
   */
  private static String SECURITY_ROLE_REFS = ".#securityRoleReferences";
  private static String SECURITY_ROLE_REF = ".securityRoleReference";

  private static String SECURITY_CONSTRAINT_COUNT = ".#securityConstraints";
  private static String SECURITY_CONSTRAINT = "securityConstraint";

  private static String WEB_RESOURCE_COLLECTION_COUNT = ".#webResourceCollections";
  /**
   * Nested inside a constraint, producing keys such as
   * "securityConstraint1.webResourceCollection0.urlPatterns".
   */
  private static String WEB_RESOURCE_COLLECTION = ".webResourceCollection";
  private static String URL_PATTERNS = ".urlPatterns";
  private static String HTTP_METHODS = ".httpMethods";
  private static String ROLE_NAMES = ".roleNames";

  private static String TRANSPORT_TYPE = ".transportType";

  private static String LOGIN_METHOD = ".loginMethod";
  private static String REALM = ".realm";
  private static String FORM_LOGIN_PAGE = ".formLoginPage";
  private static String FORM_ERROR_PAGE = ".formErrorPage";

  private static String TAG_LIB_CONFIG_COUNT = ".#tagLibConfigurations";
  private static String TAG_LIB_CONFIG = "tagLibConfiguration"; /* #%# don't translate this */
  private static String LOCATION = ".location";

  /**
   * Supplies the localized usage message printed by main.
   */
  private static LocalStringManagerImpl localStrings =
    new LocalStringManagerImpl(WebPropertiesFileConverter.class);

  /**
   * Fills the bundle section by section and then writes both files. The count keys for context
   * parameters, environment properties, web components, MIME mappings, welcome files, error pages
   * and security roles, plus the session timeout, must be present and numeric: Integer.parseInt
   * throws NumberFormatException on null or non-numeric text, and that exception propagates to the
   * caller. The login configuration, security constraints and tag libraries are skipped when their
   * keys are absent.
   */
  public void convert(Properties props, File webXml, File sunWebXml) throws Exception {
    WebBundleDescriptor wb = new WebBundleDescriptor();
    
    // The Application gives the bundle an owner and provides the RoleMapper used below, and it is
    // the source of the runtime document at the end; its name and path are not read in this
    // method.
    Application fakeApp = new Application( "never used", new File("") );
    fakeApp.addWebBundleDescriptor(wb);

    // Reassigned for each matching entry; each new descriptor is added to the bundle in the same
    // iteration, so earlier ones are not lost.
    ResourceReferenceDescriptor rrd = null;
    EjbReferenceDescriptor erd = null;

    wb.setName( props.getProperty(WEB_APPLICATION + NAME) );
    wb.setDescription( props.getProperty(WEB_APPLICATION + DESCRIPTION) );
    wb.setSmallIconUri( props.getProperty(WEB_APPLICATION + SMALL_ICON) );
    wb.setLargeIconUri( props.getProperty(WEB_APPLICATION + LARGE_ICON) );
    wb.setContextRoot( props.getProperty(WEB_APPLICATION + CONTEXT_ROOT) );
    // new Boolean(String) yields true only for "true", ignoring case, so a missing key gives
    // false.
    wb.setDistributable( new Boolean( props.getProperty(WEB_APPLICATION + 
							DISTRIBUTABLE) ) );

    int count = Integer.parseInt( props.getProperty(WEB_APPLICATION + 
						    CONTEXT_PARAMETER_COUNT) );
    for (int i = 0; i < count; i++) {
      EnvironmentProperty environmentProperty = new EnvironmentProperty();
      String name = props.getProperty(CONTEXT_PARAMETER + i + NAME);
      String value = props.getProperty(CONTEXT_PARAMETER + i + VALUE);

      environmentProperty.setName(name);
      environmentProperty.setValue(value);

      wb.addContextParameter( environmentProperty );
    }

    count = Integer.parseInt(props.getProperty(WEB_APPLICATION + 
					       ENVIRONMENT_PROPERTIES));
    for (int i = 0; i < count; i++) {
      String name = 
	props.getProperty(ENVIRONMENT_PROPERTY + i + NAME);
      String value = 
	props.getProperty(ENVIRONMENT_PROPERTY + i + VALUE);

      // Only the exact string "true" counts. The resource-reference flag is tested first, so an
      // entry flagged as both a resource reference and an EJB reference becomes a resource
      // reference.
      if ( "true".equals(props.getProperty(ENVIRONMENT_PROPERTY + i + 
					   IS_RESOURCE_REFERENCE)) ) {
		  
	// The description is empty, the type comes from the ".type" suffix, and the entry's ".value"
	// becomes the JNDI name.
	rrd = new ResourceReferenceDescriptor( name, "", props.getProperty(ENVIRONMENT_PROPERTY + i + TYPE) );
	rrd.setJndiName( value );
	
	String authorization = props.getProperty(ENVIRONMENT_PROPERTY + i + AUTHORIZATION);
	rrd.setAuthorization( authorization );

	// A default database account is applied only when the authorization equals the container
	// constant and the account key exists.
	if ( ResourceReferenceDescriptor.CONTAINER_AUTHORIZATION.equals( authorization ) &&
	     props.getProperty( ENVIRONMENT_PROPERTY + i + DEFAULT_DB_ACCOUNT ) != null ) {
	  
	  // The first two comma-separated tokens are passed to ResourcePrincipal in order. A value
	  // with fewer than two tokens makes nextToken throw NoSuchElementException.
	  StringTokenizer st = new StringTokenizer( props.getProperty( ENVIRONMENT_PROPERTY + i + DEFAULT_DB_ACCOUNT ), "," );

	  rrd.setResourcePrincipal( new ResourcePrincipal( st.nextToken(),
							   st.nextToken() ) );

	}

	// Independent of the authorization check, so any resource reference can carry a mail
	// configuration.
	if ( ( props.getProperty( ENVIRONMENT_PROPERTY + i + MAIL_CONFIGURATION ) != null ) ) {	    
	  
	  System.out.println( props.getProperty( ENVIRONMENT_PROPERTY + i + MAIL_CONFIGURATION ) );

	  StringTokenizer st = new StringTokenizer( props.getProperty( ENVIRONMENT_PROPERTY + i + MAIL_CONFIGURATION ),"," );
	  // The first three comma-separated tokens go to MailConfiguration in order. A value with
	  // fewer than three tokens throws NoSuchElementException.
	  rrd.setMailConfiguration( new MailConfiguration( st.nextToken(), st.nextToken(), st.nextToken() ) );
	}

	wb.addResourceReferenceDescriptor( rrd );
	
      } else if ( "true".equals(props.getProperty(ENVIRONMENT_PROPERTY + i + IS_EJB_REFERENCE)) ) {
		  
	// The arguments are built from the ".ejbName", ".homeInterface", ".remoteInterface" and
	// ".type" suffixes, in that order.
	EjbExternalDescriptor eed = new EjbExternalDescriptor( props.getProperty(ENVIRONMENT_PROPERTY + i +EJB_NAME), props.getProperty(ENVIRONMENT_PROPERTY + i + EJB_HOME), props.getProperty(ENVIRONMENT_PROPERTY + i + EJB_REMOTE), props.getProperty(ENVIRONMENT_PROPERTY + i + TYPE));

	erd = new EjbReferenceDescriptor( name, "", eed );	
	erd.setJndiName( value );
	wb.addEjbReferenceDescriptor( erd );

      } else {
		  
	// Any entry not flagged as a reference becomes a plain environment entry with an empty
	// description and its ".type" value.
	wb.addEnvironmentEntry(new EnvironmentProperty(name,value,
						       "", 
						       props.getProperty(ENVIRONMENT_PROPERTY + i + TYPE)));
      }
    }

    count = Integer.parseInt( props.getProperty(WEB_APPLICATION + 
						WEB_COMPONENT_COUNT) );
    // Each index is handed to convertWebComponentDescriptor, which reads every key under
    // "webComponent" + i.
    for (int i = 0; i < count; i++) {
      wb.addWebComponentDescriptor( convertWebComponentDescriptor(props, i) );
    }

    // The timeout is required and must parse as an integer.
    wb.setSessionTimeout( Integer.parseInt(props.getProperty(WEB_APPLICATION + 
							     SESSION_TIMEOUT)) );

    
    count = Integer.parseInt(props.getProperty(WEB_APPLICATION + MIME_MAPPING_COUNT));
    for (int i = 0; i < count; i++) {
      wb.addMimeMapping(new MimeMappingDescriptor(
					       props.getProperty(MIME_MAPPING + i + EXTENSION),
					       props.getProperty(MIME_MAPPING + i + TYPE)
      ));
    }

    count = Integer.parseInt(props.getProperty(WEB_APPLICATION + WELCOME_FILE_COUNT));
    for (int i = 0; i < count; i++) {
      wb.addWelcomeFile( props.getProperty(WELCOME_FILE + i + NAME) );
    }

    count = Integer.parseInt(props.getProperty(WEB_APPLICATION + ERROR_PAGE_COUNT));
    for (int i = 0; i < count; i++) {
      ErrorPageDescriptorImpl epage = new ErrorPageDescriptorImpl();
      // The page location is stored under the ".name" suffix, not a location suffix.
      epage.setLocation( props.getProperty(ERROR_PAGE + i + NAME) );
      String type = props.getProperty(ERROR_PAGE + i + EXCEPTION_TYPE);
      // When an exception type is present it takes precedence. Otherwise ".errorCode" must hold an
      // integer, for example "errorPage0.errorCode=404".
      if (type != null) {
	epage.setExceptionType( type );
      } else {
	epage.setErrorCode( Integer.parseInt( props.getProperty(ERROR_PAGE + i + ERROR_CODE) ) );
      }
      wb.addErrorPageDescriptor(epage);
    }

    // Principal and group mappings for every role are recorded here and are emitted only through
    // the runtime document.
    RoleMapper roleMapper = fakeApp.getRoleMapper();
    count = Integer.parseInt( props.getProperty(WEB_APPLICATION + 
						SECURITY_ROLE_COUNT) );
    for (int i = 0; i < count; i++) {
      SecurityRoleDescriptor sr = new SecurityRoleDescriptor( props.getProperty(SECURITY_ROLE + i + NAME), props.getProperty(SECURITY_ROLE + i + DESCRIPTION) );

      // The users string is comma-separated, and a missing key yields an empty Vector, so no
      // assignments are made. "alice,bob" maps two PrincipalImpl objects to the role named by this
      // descriptor.
      Enumeration users = getVectorFromString(props.getProperty(SECURITY_ROLE + i + USERS)).elements();
      while ( users.hasMoreElements() ) {
	String s = (String)users.nextElement();

	roleMapper.assignRole( new PrincipalImpl(s), new Role(sr.getName()) );
      }

      Enumeration groups = getVectorFromString(props.getProperty(SECURITY_ROLE + i + GROUPS)).elements();
      while ( groups.hasMoreElements() ) {
	String s = (String)groups.nextElement();

	// Groups follow the same comma rule as users but are wrapped in Group instead of
	// PrincipalImpl.
	roleMapper.assignRole( new Group(s), new Role(sr.getName()) );
      }

      wb.addSecurityRole( sr );
    }

    // The login method key alone decides whether a login configuration exists. The realm and form
    // pages are copied even when they are null.
    if ( props.getProperty(WEB_APPLICATION + LOGIN_METHOD) != null ) {
      LoginConfigurationImpl loginConfig = new LoginConfigurationImpl();

      loginConfig.setAuthenticationMethod( props.getProperty(WEB_APPLICATION + LOGIN_METHOD) );
      loginConfig.setRealmName( props.getProperty(WEB_APPLICATION + REALM) );
      loginConfig.setFormLoginPage( props.getProperty(WEB_APPLICATION +
						      FORM_LOGIN_PAGE) );
      loginConfig.setFormErrorPage( props.getProperty(WEB_APPLICATION +
						      FORM_ERROR_PAGE) );

      wb.setLoginConfiguration( loginConfig );
    }

    // The constraint section is optional, but once the count exists, each constraint's collection
    // count, URL patterns, HTTP methods and role names keys must be present.
    if ( props.getProperty(WEB_APPLICATION + SECURITY_CONSTRAINT_COUNT) != null ) {
      int securityConstraintCount = Integer.parseInt(props.getProperty(WEB_APPLICATION + SECURITY_CONSTRAINT_COUNT));
      for ( int i=0; i<securityConstraintCount; i++ ) {
	SecurityConstraintImpl sc = new SecurityConstraintImpl();

	int wrcc = Integer.parseInt(props.getProperty( SECURITY_CONSTRAINT + i + WEB_RESOURCE_COLLECTION_COUNT) );
	for ( int j=0; j<wrcc; j++ ) {
	  WebResourceCollectionImpl wrc = new WebResourceCollectionImpl();
	  wrc.setName( props.getProperty( SECURITY_CONSTRAINT + i +  WEB_RESOURCE_COLLECTION + j + NAME) );

	  StringTokenizer st = null;

	  // The URL patterns key must exist, because StringTokenizer cannot take a null string. An
	  // empty value simply adds no patterns.
	  st = new StringTokenizer( props.getProperty( SECURITY_CONSTRAINT + i +  WEB_RESOURCE_COLLECTION + j + URL_PATTERNS), "," );
	  while ( st.hasMoreTokens() ) {
	    wrc.addUrlPattern( st.nextToken() );
	  }

	  st = new StringTokenizer( props.getProperty( SECURITY_CONSTRAINT + i +  WEB_RESOURCE_COLLECTION + j + HTTP_METHODS ), "," );
	  while ( st.hasMoreTokens() ) {
	    wrc.addHttpMethod( st.nextToken() );
	  }

	  sc.addWebResourceCollection( wrc );
	}

	AuthorizationConstraintImpl ac = new AuthorizationConstraintImpl();
	// Each role name becomes a fresh SecurityRoleDescriptor carrying only a name, so it is
	// separate from the descriptors added through addSecurityRole above.
	StringTokenizer st = new StringTokenizer( props.getProperty( SECURITY_CONSTRAINT + i + ROLE_NAMES),"," );
	while ( st.hasMoreTokens() ) {
	  SecurityRoleDescriptor sr = new SecurityRoleDescriptor();
	  sr.setName( st.nextToken() );
	  ac.addSecurityRole( sr );
	}
	// The authorization constraint is attached only when at least one role name was parsed, so
	// "roleNames=" leaves the constraint without one.
	if ( ac.getSecurityRoles().hasMoreElements() ) {
	  sc.setAuthorizationConstraint( ac );
	}

	// A user data constraint is always attached, even when the transport type key is absent and
	// the guarantee is null.
	UserDataConstraintImpl udc = new UserDataConstraintImpl();
	udc.setTransportGuarantee( props.getProperty( SECURITY_CONSTRAINT + i + TRANSPORT_TYPE ) );
	sc.setUserDataConstraint( udc );

	wb.addSecurityConstraint( sc );
      }
    }

    // Tag libraries are optional. Each entry is built from its ".url" and ".location" keys, in
    // that order.
    if ( props.getProperty(WEB_APPLICATION + TAG_LIB_CONFIG_COUNT) != null ) {
      int tagLibConfigurationDescriptorCount = Integer.parseInt(props.getProperty(WEB_APPLICATION + TAG_LIB_CONFIG_COUNT));

      for ( int i=0; i<tagLibConfigurationDescriptorCount; i++ ) {
	wb.addTagLibConfig( new TagLibConfigurationDescriptor(props.getProperty( TAG_LIB_CONFIG + i + URL ), props.getProperty( TAG_LIB_CONFIG + i + LOCATION)) );
      }

    }

    // The bundle descriptor goes to the first output file. The runtime document built from the
    // Application, including the RoleMapper assignments, goes to the second.
    XMLUtils.writeDocumentToFile( WebBundleNode.getDocument(wb), webXml );
    XMLUtils.writeDocumentToFile( RuntimeDescriptorNode.getDocument( fakeApp ), sunWebXml );
  }

  /**
   * Builds one component from the keys prefixed with "webComponent" + which. A type of "jsp"
   * creates a JspDescriptorImpl from ".filename", and "servlet" creates a ServletDescriptorImpl
   * from ".classname". The shared attributes, initialization parameters, URL aliases and role
   * references are then applied to whichever was created.
   */
  private WebComponentDescriptorImpl convertWebComponentDescriptor(Properties props, int which) {
    WebComponentDescriptorImpl c = null;
    String thisWebComponent = WEB_COMPONENT + which;
    if ( JSP_TYPE.equals( props.getProperty(thisWebComponent + TYPE) ) ) {
      c = new JspDescriptorImpl();
      ((JspDescriptorImpl)c).setJspFileName( props.getProperty(thisWebComponent + JSP_FILENAME) );
    } else if ( SERVLET_TYPE.equals( props.getProperty(thisWebComponent + TYPE) ) ) {
      c = new ServletDescriptorImpl();
      ((ServletDescriptorImpl)c).setClassName( props.getProperty(thisWebComponent + SERVLET_CLASSNAME) );
    }

    c.setName( props.getProperty(thisWebComponent + NAME) );
    c.setDescription( props.getProperty(thisWebComponent + DESCRIPTION) );

    c.setSmallIconUri( props.getProperty(thisWebComponent + SMALL_ICON) );
    c.setLargeIconUri( props.getProperty(thisWebComponent + LARGE_ICON) );
    c.setCanonicalName( props.getProperty(thisWebComponent + CANONICAL_NAME) );
    // Load-on-startup is set only when the key exists; otherwise the setter is not called.
    if ( props.getProperty(thisWebComponent + LOAD_ON_START_UP) != null ) {	
      c.setLoadOnStartUp( Integer.parseInt(props.getProperty(thisWebComponent + LOAD_ON_START_UP)) );
    }

    // The initialization parameter count is required. Parameters are read from keys like
    // "webComponent0.initializationParameter1.name" and are given an empty description.
    int count = Integer.parseInt( props.getProperty(thisWebComponent +
						    INITIALIZATION_PARAMETER_COUNT) );
    for (int i = 0; i < count; i++) {
      c.addInitializationParameter(
				   new EnvironmentProperty( 
							    props.getProperty(thisWebComponent + INITIALIZATION_PARAMETER +
									      i + NAME),
							    props.getProperty(thisWebComponent + INITIALIZATION_PARAMETER +
									      i + VALUE), "") );
    }

    // Each alias is read from its ".name" subkey, for example
    // "webComponent0.urlAlias0.name=/hello", and added as a URL pattern.
    count = Integer.parseInt( props.getProperty(thisWebComponent + URL_ALIAS_COUNT) );
    for (int i = 0; i < count; i++) {
      String urlAlias = props.getProperty( thisWebComponent + URL_ALIAS + i + NAME );
      c.addUrlPattern( urlAlias );
    }

    // Role references are optional. Each one takes its name and value from
    // "webComponent0.securityRoleReference0.name" and the matching ".value" key.
    if ( props.getProperty(thisWebComponent + SECURITY_ROLE_REFS) != null ) {	
      count = Integer.parseInt( props.getProperty(thisWebComponent +
						  SECURITY_ROLE_REFS) );
      for (int i = 0; i < count; i++) {
	RoleReference roleReference = new RoleReference();
	roleReference.setName(props.getProperty((thisWebComponent + SECURITY_ROLE_REF + i + NAME)));
	roleReference.setValue(props.getProperty((thisWebComponent + SECURITY_ROLE_REF + i + VALUE)));
	c.addSecurityRoleReference(roleReference);
      }
    }

    return c;
  }

  /**
   * Splits a comma-separated string into a Vector of tokens and returns an empty Vector for null.
   * StringTokenizer skips empty tokens and does not trim, so "a,,b " yields "a" and "b ".
   */
  private Vector getVectorFromString(String token) {
    Vector v = new Vector();
    if ( token == null ) return v;

    StringTokenizer st = new StringTokenizer(token, ",");
    while (st.hasMoreElements()) {
      v.addElement(st.nextToken());
    }
    return v;
  }

  /**
   * Expects three arguments: the input properties file, the output bundle XML and the output
   * runtime XML. Extra arguments are ignored.
   */
  public static void main(String[] argv) {
    if (argv.length < 3) {
      System.out.println(localStrings.getLocalString("webprops.converter.usage",""));
      // Fewer than three arguments prints the usage text and exits with status 1 before any file
      // is opened.
      System.exit(1);
    }

    File sourcePropertiesFile = new File(argv[0]);
    File targetWebXmlFile = new File(argv[1]);
    File targetSunWebXmlFile = new File(argv[2]);

    try {
      FileInputStream s = new FileInputStream(sourcePropertiesFile);
      Properties props = new NiceProperties();
      props.load(s);

      new WebPropertiesFileConverter().convert(props, targetWebXmlFile, targetSunWebXmlFile);
    } catch (Exception e) {
      e.printStackTrace();
      System.exit(1);
    }
  }
}
