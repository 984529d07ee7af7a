/*
 * Converts web and EJB deployment objects to and from flat text through static methods that share
 * no state. Writing goes from the object to a Properties of fixed keys, then to comma-joined
 * key=value pairs. A list wraps each item in parentheses and joins the items with commas. Reading
 * hands the text to Props.convert, walks the keys of its result, and rebuilds an object from every
 * key that is itself a Properties, reading the same fixed keys back. Properties is a Hashtable, so
 * pairs and parsed items come out in hash order, not input order. Security constraints and files
 * travel as String arrays whose slots must match between writer and reader.
 */
package com.sybase.jaguar.management;

import com.sybase.CORBA.idl.Props;
import com.sybase.jaguar.management.j2ee.ContextParamProperty;
import com.sybase.jaguar.management.j2ee.EjbReferenceDescriptor;
import com.sybase.jaguar.management.j2ee.EnvironmentProperty;
import com.sybase.jaguar.management.j2ee.InitializationParameter;
import com.sybase.jaguar.management.j2ee.MimeProperty;
import com.sybase.jaguar.management.j2ee.ResourceReferenceDescriptor;
import com.sybase.jaguar.management.j2ee.ServletMappingProperty;
import com.sybase.jaguar.management.j2ee.security.AuthorizationConstraint;
import com.sybase.jaguar.management.j2ee.security.AuthorizationConstraintImpl;
import com.sybase.jaguar.management.j2ee.security.ErrorPageDescriptor;
import com.sybase.jaguar.management.j2ee.security.ErrorPageDescriptorImpl;
import com.sybase.jaguar.management.j2ee.security.LoginConfigurationImpl;
import com.sybase.jaguar.management.j2ee.security.Role;
import com.sybase.jaguar.management.j2ee.security.RoleReference;
import com.sybase.jaguar.management.j2ee.security.SecurityConstraintImpl;
import com.sybase.jaguar.management.j2ee.security.SecurityRole;
import com.sybase.jaguar.management.j2ee.security.SecurityRoleDescriptor;
import com.sybase.jaguar.management.j2ee.security.UserDataConstraint;
import com.sybase.jaguar.management.j2ee.security.UserDataConstraintImpl;
import com.sybase.jaguar.management.j2ee.security.WebAppGenericInterface;
import com.sybase.jaguar.management.j2ee.security.WebBundleDescriptor;
import com.sybase.jaguar.management.j2ee.security.WebResourceCollectionImpl;

import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public class PropsConverter { 

    /****************************************************************/  
    //  ejb reference
    /****************************************************************/
    
    public static String ejbReferencesToString(Vector ejbRefs) {
        // Builds "(item),(item)" by calling ejbReferenceToString for each element in Vector order.
        // An empty Vector gives "", and every element must be an EjbReferenceDescriptor or the
        // cast throws ClassCastException.
        String props = "";
        for (int i=0; i < ejbRefs.size(); i++) {
            EjbReferenceDescriptor ejbRef = (EjbReferenceDescriptor)ejbRefs.elementAt(i);
            // The separator is added only once something has been written, so the result never
            // starts with a comma.
            if (props.length() > 0){
               props += ",";
            }
            props += "(" + ejbReferenceToString(ejbRef) + ")";    
        }
        return props;
    }

    public static String ejbReferenceToString(EjbReferenceDescriptor ejbRef) {
        // Gets the fixed key set from ejbReferenceToProperties and joins it as key=value pairs
        // with commas, in whatever order the Hashtable enumerates its keys.
        Properties ejbProps = ejbReferenceToProperties(ejbRef);
        
        String props = "";
        Enumeration e = ejbProps.keys();
        while(e.hasMoreElements()){
            if (props.length() > 0) {
                props += ",";
            }
            String key = (String )e.nextElement();
            String value = (String )ejbProps.get(key);
            props += key + "=" + value;
        }
        return props;
    }

	/**
	 * Maps each getter to one fixed key. Properties.put rejects null values with
	 * NullPointerException, so every getter used here must return non-null. The JNDI name is what
	 * lands under ejb-link.
	 */
	public static Properties ejbReferenceToProperties (EjbReferenceDescriptor ejbRef){
		Properties props = new Properties();
		props.put("ejb-ref-name", ejbRef.getName());
		props.put("ejb-ref-type", ejbRef.getType());
		props.put("home", ejbRef.getHomeClassName());
		props.put("remote", ejbRef.getRemoteClassName());
		props.put("ejb-link" , ejbRef.getJndiName());
		props.put("description", ejbRef.getDescription());
		props.put("jaguar-link", ejbRef.getJaguarLink());
		return props; 
	}
    
    public static Vector stringToEjbReferences(String strProps){
        Vector ejbRefs = new Vector();
        // Null or empty text means there are no references, so an empty Vector is returned without
        // calling Props.convert.
        if ((strProps == null) || (strProps.length() ==0) ) return ejbRefs; //no ejb-ref
        Properties mastP = Props.convert(strProps);
        Enumeration e = mastP.keys();
        while (e.hasMoreElements()) {
            Object elem = e.nextElement();
            // Only keys that are nested Properties become references; any other key of the parsed
            // result is skipped.
            if (elem instanceof Properties) {
                Properties p = (Properties) elem;
                ejbRefs.addElement(propertiesToEjbReference(p));
            }
        }
        return ejbRefs;
    }

	public static EjbReferenceDescriptor propertiesToEjbReference (Properties prop){
		// A missing key leaves the matching field null, because getProperty returns null for
		// absent keys.
		String name = prop.getProperty("ejb-ref-name"); 
		String type = prop.getProperty("ejb-ref-type"); 
		String home = prop.getProperty("home"); 
		String remote = prop.getProperty("remote"); 
		String link = prop.getProperty("ejb-link"); 
		String desc = prop.getProperty("description"); 
		String maasLink = prop.getProperty("jaguar-link"); 

		EjbReferenceDescriptor ejbRef = new EjbReferenceDescriptor();
		ejbRef.setName(name);
		ejbRef.setType(type);
		ejbRef.setHomeClassName(home);
		ejbRef.setRemoteClassName(remote);
		// The single ejb-link value feeds both the JNDI name and the link name, matching the
		// writer, which stores getJndiName under ejb-link.
		ejbRef.setJndiName(link);
		ejbRef.setLinkName(link);
		ejbRef.setDescription(desc);
        ejbRef.setJaguarLink(maasLink);
		return ejbRef;
	}
    
    /****************************************************************/  
    //  enviroment property 
    /****************************************************************/
    public static String environmentPropsToString(Vector envProps) {
        // Uses the same list form as the EJB references: each EnvironmentProperty becomes "(...)",
        // items are comma-joined, and an empty Vector gives "".
        String props = "";
        for (int i=0; i < envProps.size(); i++) {
            EnvironmentProperty envProp = (EnvironmentProperty)envProps.elementAt(i);
            if (props.length() > 0){
               props += ",";
            }
            props += "(" + environmentPropToString(envProp) + ")";    
        }
        return props;
    }

    
    /**
     * Each InitializationParameter becomes one parenthesized group, so two parameters give
     * "(name=a,value=1,description=x),(name=b,value=2,description=y)", with the pairs inside each
     * group in hash order.
     */
    public static String initializationParamsToString(Vector initParams) {
        String props = "";
        for (int i=0; i < initParams.size(); i++) {
            InitializationParameter initParam = (InitializationParameter)initParams.elementAt(i);
            if (props.length() > 0){
               props += ",";
            }
            props += "(" + initializationParamToString(initParam) + ")";    
        }
        return props;
    }

    
    public static String environmentPropToString(EnvironmentProperty envProp) {
        // Example: an entry named max of type java.lang.Integer with value 5 and description d
        // yields env-entry-name=max, env-entry-type=java.lang.Integer, env-entry-value=5 and
        // description=d, comma-joined in hash order.
        Properties envProps = environmentPropToProperties(envProp);
        
        String props = "";
        Enumeration e = envProps.keys();
        while(e.hasMoreElements()){
            if (props.length() > 0) {
                props += ",";
            }
            String key = (String )e.nextElement();
            String value = (String )envProps.get(key);
            props += key + "=" + value;
        }
        return props;
    }

    public static String initializationParamToString(InitializationParameter initParam) {
        Properties initParamProps = initializationParamtoProperties(initParam);
        
        String props = "";
        Enumeration e = initParamProps.keys();
        while(e.hasMoreElements()){
            if (props.length() > 0) {
                props += ",";
            }
            String key = (String )e.nextElement();
            String value = (String )initParamProps.get(key);
            props += key + "=" + value;
        }
        return props;
    }

	/**
	 * All four getters must return non-null, because the Hashtable-backed put throws
	 * NullPointerException on a null value.
	 */
	public static Properties environmentPropToProperties (EnvironmentProperty envProp){
		Properties props = new Properties();
		props.put("env-entry-name", envProp.getName());
		props.put("env-entry-type", envProp.getType());
		props.put("env-entry-value", envProp.getValue());
		props.put("description", envProp.getDescription());
		return props; 
	}

	/**
	 * Uses the generic keys name, value and description, the same keys as the context-param
	 * mapping. The two kinds of text are told apart only by which reader parses them.
	 */
	public static Properties initializationParamtoProperties (InitializationParameter initParam){
		Properties props = new Properties();
		props.put("name", initParam.getName());
		props.put("value", initParam.getValue());
		props.put("description", initParam.getDescription());
		return props; 
	}

    
    public static Vector stringToEnvironmentProps(String strProps){
        Vector envProps = new Vector();
        // Null or empty input yields an empty Vector.
        if ((strProps == null) || (strProps.length() ==0) ) return envProps; //no env-entry
        Properties mastP = Props.convert(strProps);
        Enumeration e = mastP.keys();
        while (e.hasMoreElements()) {
            Object elem = e.nextElement();
            if (elem instanceof Properties) {
                Properties p = (Properties) elem;
                envProps.addElement(propertiesToEnvironmentProp(p));
            }
        }
        return envProps;
    }

    
        /**
         * Uses the same parsing loop as stringToEnvironmentProps, but each nested Properties
         * becomes an InitializationParameter.
         */
        public static Vector stringToInitializationParameters(String strProps){
        Vector initParams = new Vector();
        if ((strProps == null) || (strProps.length() ==0) ) return initParams; //no init-param
        Properties mastP = Props.convert(strProps);
        Enumeration e = mastP.keys();
        while (e.hasMoreElements()) {
            Object elem = e.nextElement();
            if (elem instanceof Properties) {
                Properties p = (Properties) elem;
                initParams.addElement(propertiesToInitializationParameter(p));
            }
        }
        return initParams;
    }


	/**
	 * Reads back the four keys written by environmentPropToProperties; any missing key becomes a
	 * null field.
	 */
	public static EnvironmentProperty propertiesToEnvironmentProp (Properties prop){
		String name = prop.getProperty("env-entry-name"); 
		String type = prop.getProperty("env-entry-type"); 
		String value = prop.getProperty("env-entry-value"); 
		String desc = prop.getProperty("description"); 	

		EnvironmentProperty envProp = new EnvironmentProperty();
		envProp.setName(name);
		envProp.setType(type);
		envProp.setValue(value);
		envProp.setDescription(desc);
		return envProp;
	}

	public static InitializationParameter propertiesToInitializationParameter (Properties prop){
		String name = prop.getProperty("name"); 
		String value = prop.getProperty("value"); 
		String desc = prop.getProperty("description"); 	

		InitializationParameter initParam = new InitializationParameter();
		initParam.setName(name);
		initParam.setValue(value);
		initParam.setDescription(desc);
		return initParam;
	}


    /****************************************************************/  
    //  resource reference
    /****************************************************************/
    
    public static String resourceRefsToString(Vector resRefs) {
        // Joins each ResourceReferenceDescriptor as "(pairs)" with commas; every element must be
        // of that type.
        String props = "";
        for (int i=0; i < resRefs.size(); i++) {
            ResourceReferenceDescriptor resRef = (ResourceReferenceDescriptor)resRefs.elementAt(i);
            if (props.length() > 0){
               props += ",";
            }
            props += "(" + resourceRefToString(resRef) + ")";    
        }
        return props;
    }

    public static String resourceRefToString(ResourceReferenceDescriptor resRef) {
        Properties resProps = resourceRefToProperties(resRef);
        
        String props = "";
        Enumeration e = resProps.keys();
        while(e.hasMoreElements()){
            if (props.length() > 0) {
                props += ",";
            }
            String key = (String )e.nextElement();
            String value = (String )resProps.get(key);
            props += key + "=" + value;
        }
        return props;
    }

	/**
	 * The authorization value goes under res-auth and the JNDI name under res-link. None of the
	 * five getters may return null, or put throws.
	 */
	public static Properties resourceRefToProperties (ResourceReferenceDescriptor resRef){
		Properties props = new Properties();
		props.put("res-ref-name", resRef.getName());
		props.put("res-type", resRef.getType());
		props.put("res-auth", resRef.getAuthorization());
		props.put("description", resRef.getDescription());
		props.put("res-link" , resRef.getJndiName());
		return props; 
	}
    
    public static Vector stringToResourceRefs(String strProps){
        Vector resRefs = new Vector();
        // Null or empty text returns an empty Vector; otherwise each nested Properties key becomes
        // one reference.
        if ((strProps == null) || (strProps.length() ==0) ) return resRefs; //no res-ref
        Properties mastP = Props.convert(strProps);
        Enumeration e = mastP.keys();
        while (e.hasMoreElements()) {
            Object elem = e.nextElement();
            if (elem instanceof Properties) {
                Properties p = (Properties) elem;
                resRefs.addElement(propertiesToResourceRef(p));
            }
        }
        return resRefs;
    }

	/**
	 * res-link feeds setJndiName, which completes the round trip with resourceRefToProperties.
	 */
	public static ResourceReferenceDescriptor propertiesToResourceRef (Properties prop){
		String name = prop.getProperty("res-ref-name"); 
		String type = prop.getProperty("res-type"); 
		String auth = prop.getProperty("res-auth"); 
		String desc = prop.getProperty("description"); 
		String link = prop.getProperty("res-link"); 

		ResourceReferenceDescriptor resRef = new ResourceReferenceDescriptor();
		resRef.setName(name);
		resRef.setType(type);
		resRef.setAuthorization(auth);
		resRef.setDescription(desc);
		resRef.setJndiName(link);
		return resRef;
	}


    /****************************************************************/  
    //  context param 
    /****************************************************************/
    public static String contextParamPropsToString(Vector contextParams) {
        // Each ContextParamProperty is written as one parenthesized group of name, value and
        // description pairs.
        String props = "";
        for (int i=0; i < contextParams.size(); i++) {
            ContextParamProperty contextParam = (ContextParamProperty)contextParams.elementAt(i);
            if (props.length() > 0){
               props += ",";
            }
            props += "(" + contextParamPropToString(contextParam) + ")";    
        }
        return props;
    }

    public static String contextParamPropToString(ContextParamProperty contextParam) {
        Properties contextParamProps = contextParamPropToProperties(contextParam);
        
        String props = "";
        Enumeration e = contextParamProps.keys();
        while(e.hasMoreElements()){
            if (props.length() > 0) {
                props += ",";
            }
            String key = (String )e.nextElement();
            String value = (String )contextParamProps.get(key);
            props += key + "=" + value;
        }
        return props;
    }

	/**
	 * Name, value and description must all be non-null for put to succeed.
	 */
	public static Properties contextParamPropToProperties (ContextParamProperty contextParam){
		Properties props = new Properties();
		props.put("name", contextParam.getName());
		props.put("value", contextParam.getValue());
		props.put("description", contextParam.getDescription());
		return props; 
	}

    public static Vector stringToContextParamProps(String strProps){
        Vector contextParamProps = new Vector();
        // Null or empty text yields an empty Vector.
        if ((strProps == null) || (strProps.length() ==0) ) return contextParamProps; //no context-param
        Properties mastP = Props.convert(strProps);
        Enumeration e = mastP.keys();
        while (e.hasMoreElements()) {
            Object elem = e.nextElement();
            if (elem instanceof Properties) {
                Properties p = (Properties) elem;
                contextParamProps.addElement(propertiesToContextParamProp(p));
            }
        }
        return contextParamProps;
    }


	/**
	 * Missing keys leave the matching fields null.
	 */
	public static ContextParamProperty propertiesToContextParamProp (Properties prop){
		String name = prop.getProperty("name"); 
		String value = prop.getProperty("value"); 
		String desc = prop.getProperty("description"); 	

		ContextParamProperty contextParam = new ContextParamProperty();
		contextParam.setName(name);
		contextParam.setValue(value);
		contextParam.setDescription(desc);
		return contextParam;
	}

    /****************************************************************/  
    //  mime property 
    /****************************************************************/
    public static String mimePropsToString(Vector mimeProps) {
        // Each MimeProperty is written as one parenthesized group, comma-joined with the others.
        String props = "";
        for (int i=0; i < mimeProps.size(); i++) {
            MimeProperty mimeProp = (MimeProperty)mimeProps.elementAt(i);
            if (props.length() > 0){
               props += ",";
            }
            props += "(" + mimePropToString(mimeProp) + ")";    
        }
        return props;
    }

    public static String mimePropToString(MimeProperty mimeProp) {
        Properties envProps = mimePropsToProperties(mimeProp);
        
        String props = "";
        Enumeration e = envProps.keys();
        while(e.hasMoreElements()){
            if (props.length() > 0) {
                props += ",";
            }
            String key = (String )e.nextElement();
            String value = (String )envProps.get(key);
            props += key + "=" + value;
        }
        return props;
    }

	/**
	 * The name becomes the extension and the value the mime-type, so a mapping of html to
	 * text/html writes extension=html and mime-type=text/html.
	 */
	public static Properties mimePropsToProperties (MimeProperty mimeProp){
		Properties props = new Properties();
		props.put("extension", mimeProp.getName());
		props.put("mime-type", mimeProp.getValue());
		props.put("description", mimeProp.getDescription());
		return props; 
	}
    
    public static Vector stringToMimeProps(String strProps){
        Vector mimeProps = new Vector();
        // Null or empty text yields an empty Vector; otherwise every nested Properties key becomes
        // one MimeProperty.
        if ((strProps == null) || (strProps.length() ==0) ) return mimeProps; //no mime-mapping
        Properties mastP = Props.convert(strProps);
        Enumeration e = mastP.keys();
        while (e.hasMoreElements()) {
            Object elem = e.nextElement();
            if (elem instanceof Properties) {
                Properties p = (Properties) elem;
                mimeProps.addElement(propertiesToMimeProp(p));
            }
        }
        return mimeProps;
    }


	/**
	 * Reads extension back into the name and mime-type back into the value, reversing
	 * mimePropsToProperties.
	 */
	public static MimeProperty propertiesToMimeProp (Properties prop){
		String name = prop.getProperty("extension"); 
		String value = prop.getProperty("mime-type"); 
		String desc = prop.getProperty("description"); 	

		MimeProperty mimeProp = new MimeProperty();
		mimeProp.setName(name);
		mimeProp.setValue(value);
		mimeProp.setDescription(desc);
		return mimeProp;
	}
    
 
    /****************************************************************/  
    //   SecurityConstraints
	//   SecurityConstraint , WebResourceCollection and LoginConfiguration 
    /****************************************************************/
    public static String[] SecurityConstraintsToString(WebBundleDescriptor webBundleDesc) {
        // Slot 0 holds the constraints, slot 1 their web resource collections and slot 2 the login
        // configuration; stringToSecurityConstraints reads the same positions.
        String[] string = new String[]{"","",""};
        Vector vSecurityConstraints = new Vector();
        // This Vector is filled as a side effect of SCToString, so slot 0 must be built before
        // slot 1, or the collections text would be empty.
        Vector wRCs = new Vector();
                
        // Every enumerated element must be a SecurityConstraintImpl, or the cast throws.
        for (Enumeration e = webBundleDesc.getSecurityConstraints() ; e.hasMoreElements() ;) {
                vSecurityConstraints.addElement((SecurityConstraintImpl)e.nextElement());
        }
        
        string[0] = SCToString(vSecurityConstraints, wRCs);
        string[1] = WRCToString(wRCs);
        string[2] = LoginConfigToString(webBundleDesc);
        
        return string;

    }
    
    /**
     * Serializes the constraints in Vector order. For each one it also appends that constraint's
     * web resource collections, as Properties, to vProps through WRCToProperties; vProps is an
     * output parameter owned by the caller.
     */
    public static String SCToString(Vector vSCs, Vector vProps) {
        String props = "";
        for (int i=0; i < vSCs.size(); i++) {
            SecurityConstraintImpl securityConstraint =(SecurityConstraintImpl)vSCs.elementAt(i);
            if (props.length() > 0){
               props += ",";
            }
            props += "(" + SCToString(securityConstraint) + ")" ;
            WRCToProperties(securityConstraint, vProps);
        }
        return props;
    }
    
    /**
     * Joins one constraint's pairs as key=value with commas, in hash order.
     */
    public static String SCToString(SecurityConstraintImpl securityConstraint) {
        Properties securityConstraintProps = SCToProperties(securityConstraint);
        
        String props = "";
        Enumeration e = securityConstraintProps.keys();
        while(e.hasMoreElements()){
            if (props.length() > 0) {
                props += ",";
            }
            String key = (String )e.nextElement();
            String value = (String )securityConstraintProps.get(key);
            props += key + "=" + value;
        }
        return props;
    }

	/**
	 * Example: a constraint Admin with collections pages and api gets
	 * web-res-list=(Admin/pages,Admin/api). Prefixing with the constraint name lets the reader
	 * match collections back to their own constraint. getName must return non-null for put.
	 */
	public static Properties SCToProperties (SecurityConstraintImpl securityConstraint){
		Properties props = new Properties();
		props.put("sec-constraint-name", securityConstraint.getName());
		props.put("web-res-list", "(" +getWebResourceCollectionProp(securityConstraint) + ")");
		
		// The user-data and auth-constraint keys are written only when the constraint has them, so
		// when they are absent on read the matching fields stay unset.
		UserDataConstraint userData = securityConstraint.getUserDataConstraint();
		if (userData != null)  {
			// The transport guarantee is concatenated into a nested group, so a null guarantee
			// appears as the text "null" rather than throwing.
			props.put("user-data-constraint", "(desc=" + "userdata, " 
													+ "transport-guarantee" + "=" +userData.getTransportGuarantee() 
			                                        + ")");
		}
		
		AuthorizationConstraint authConstraint = securityConstraint.getAuthorizationConstraint();
		if (authConstraint != null) {
			// The roles form a nested group: a description D with roles admin and user gives
			// "(description=D,name=(admin,user))".
			String authProp = "(" + "description" + "=" + authConstraint.getDescription() +"," 
								+ "name" + "=("; 
			int index = 0;			
		    for (Enumeration f = authConstraint.getSecurityRoles() ; f.hasMoreElements() ;) {
                // index counts the roles seen so far, so a comma goes before every role except the
                // first.
                if(index++ > 0){
        	        authProp += ",";
                }
        	    // Every enumerated role must be a SecurityRole, or the cast throws
        	    // ClassCastException.
        	    WebAppGenericInterface securityRole = (SecurityRole)f.nextElement();
				authProp += securityRole.getName();	        	    
			}
			authProp += "))";
			props.put("auth-constraint", authProp);
		}
		return props; 
	}

	/**
	 * Returns "" when there is no login configuration. Otherwise it wraps all pairs in one outer
	 * pair of parentheses, so the reader sees a single nested group.
	 */
	public static String LoginConfigToString(WebBundleDescriptor securityRoleDesc) {
		Properties loginProp = LoginConfigToProperties(securityRoleDesc);
		Enumeration e = loginProp.keys();
		String props="";
        // An empty Properties here means LoginConfigToProperties found no login configuration.
        if( !e.hasMoreElements() ) { 
		    return props;
		}
        
		e =  loginProp.keys();
		while(e.hasMoreElements()){
			if (props.length() > 0) {
                props += ",";
            }
            String key = (String )e.nextElement();
            String value = (String )loginProp.get(key);
            props += key + "=" + value;
		}
		props = "(" + props + ")" ;
		return props;
	}

	/**
	 * Adds keys only when a login configuration is present. The authentication method and realm
	 * name must be non-null for put. The two form pages are concatenated into
	 * "(form-login-page=P,form-error-page=E)", where a null page shows as "null".
	 */
	public static Properties LoginConfigToProperties (WebBundleDescriptor securityRoleDesc){
		Properties props = new Properties();
        if( securityRoleDesc.getLoginConfiguration( ) != null ) { 
    		props.put("auth-method", securityRoleDesc.getLoginConfiguration().getAuthenticationMethod());
    		props.put("realm-name", securityRoleDesc.getLoginConfiguration().getRealmName());
    		props.put("form-login-config", "(" + "form-login-page" + "=" +securityRoleDesc.getLoginConfiguration().getFormLoginPage() +
											"," + "form-error-page" + "="  +securityRoleDesc.getLoginConfiguration().getFormErrorPage()+")"); 
                                        
        }
		return props; 
    }
	
    /**
     * For each collection, builds a Properties with web-res-name, url-pattern, http-method and,
     * only when it is non-null, description, then appends it to wRCs. web-res-name is
     * "constraint/collection", e.g. "Admin/pages", matching the entries of web-res-list.
     */
    public static void WRCToProperties(SecurityConstraintImpl securityConstraint, Vector wRCs) {		

		for (Enumeration wrcEnum = securityConstraint.getWebResourceCollections() ; wrcEnum.hasMoreElements() ;) {
			WebResourceCollectionImpl wRCImpl = (WebResourceCollectionImpl)wrcEnum.nextElement();
			Properties p = new Properties();
			p.put("web-res-name", securityConstraint.getName()+"/"+ wRCImpl.getName());
			if (wRCImpl.getDescription() != null) {
			    p.put("description", wRCImpl.getDescription());
		    }
			p.put("url-pattern", getUrlPatterns(wRCImpl));
			p.put("http-method", getHTTPMethods(wRCImpl));
			wRCs.addElement(p);

		}
			
	}
	
	/**
	 * Joins the prefixed collection names with commas, e.g. "Admin/pages,Admin/api". A constraint
	 * with no collections gives "", which SCToProperties still wraps as "()".
	 */
	public static String getWebResourceCollectionProp(SecurityConstraintImpl securityConstraint) {	
		String webResources = "";
		for (Enumeration wrcEnum = securityConstraint.getWebResourceCollections() ; wrcEnum.hasMoreElements() ;) {
			WebResourceCollectionImpl wRCImpl = (WebResourceCollectionImpl)wrcEnum.nextElement();
			if (webResources.length() > 0) {
                webResources +=",";
            }
			webResources += securityConstraint.getName()+"/"+ wRCImpl.getName();
		}
		return webResources;
    }
	
	/**
	 * Wraps each collection's Properties in parentheses and comma-joins the results; every element
	 * must be a Properties.
	 */
	public static String WRCToString(Vector wRCs){
		String props = "";
		for (int i=0; i < wRCs.size(); i++) {
            Properties wrc = (Properties)wRCs.elementAt(i);
            if (props.length() > 0){
               props += ",";
            }
            props += "(" +  WRCToString(wrc)+ ")"; 
        }

		return props;		
	}
	
	/**
	 * Joins the pairs of one collection in hash order; every key and value must be a String for
	 * the casts.
	 */
	public static String WRCToString (Properties wRC) {
		String props = "";
		
		Enumeration e = wRC.keys();
        while(e.hasMoreElements()){
            if (props.length() > 0) {
                props += ",";
            }
            String key = (String )e.nextElement();
            String value = (String )wRC.get(key);
            props += key + "=" + value;
        }
		return props;
	}
	public static String getUrlPatterns(WebResourceCollectionImpl wRCImpl) {	
		String urlPatterns = "";
		for (Enumeration patternEnum = wRCImpl.getUrlPatterns() ; patternEnum.hasMoreElements() ;) {
			Object urlPattern = patternEnum.nextElement();
			if (urlPatterns.length() > 0) {
                urlPatterns += ",";
            }			
			urlPatterns +=urlPattern;
		}
        return  "(" +urlPatterns + ")";
	}
	
	/**
	 * Uses the same shape for HTTP methods, e.g. GET and POST give "(GET,POST)" and none gives
	 * "()".
	 */
	public static String getHTTPMethods(WebResourceCollectionImpl wRCImpl) {		
		
		String httpMethods = "";
		for (Enumeration methodEnum = wRCImpl.getHttpMethods() ; methodEnum.hasMoreElements() ;) {
			Object method = methodEnum.nextElement();
			if (httpMethods.length() > 0) {
                httpMethods += ",";
            }			
			httpMethods +=method;
		}
		       
        return "(" +httpMethods + ")";
	}

     /**
      * Expects the three-slot array from SecurityConstraintsToString, so the array must have at
      * least three elements. Slot 1 is handed whole to every constraint, which keeps only the
      * collections named in its own web-res-list.
      */
     public static WebBundleDescriptor stringToSecurityConstraints(String[] securityConstraint){
        Vector vSecurityConstraints = new Vector();
        WebBundleDescriptor webBundle = new WebBundleDescriptor();
        
        // Constraints are parsed only when slot 0 is non-null and non-empty; the login
        // configuration in slot 2 is parsed in either case.
        if ((securityConstraint[0] != null)  && (securityConstraint[0].length() !=0) ) {
	        Properties mastSC = Props.convert(securityConstraint[0]);
	        Enumeration e = mastSC.keys();
	        while (e.hasMoreElements()) {
	            Object elem = e.nextElement();
	            if (elem instanceof Properties) {
	                Properties p = (Properties) elem;
	                SecurityConstraintImpl sc = propertiesToSecurityConstraint(p, securityConstraint[1]);
	                vSecurityConstraints.addElement(sc);
	                webBundle.addSecurityConstraint(sc);
	            }
	        }
	    }
	    
	    LoginConfigurationImpl loginConfig = stringToLoginConfiguration(securityConstraint[2]);
	    // A null result means slot 2 was empty or had no usable auth-method; setLoginConfiguration
	    // is then not called.
	    if (loginConfig != null) {
	        webBundle.setLoginConfiguration(loginConfig);
	    }
        
       return webBundle;        
    }
    /**
     * Rebuilds one constraint from its own pairs plus the shared collections text that holds the
     * collections of every constraint.
     */
    public static SecurityConstraintImpl propertiesToSecurityConstraint (Properties prop, String webResProps){
		String name = prop.getProperty("sec-constraint-name"); 
		String userdataProp = prop.getProperty("user-data-constraint"); 
		String auth = prop.getProperty("auth-constraint");
		String webResListProp = prop.getProperty("web-res-list"); 		    
		String transportGuarantee ;
		String desc; 
		String roleName;
		Vector roleNames = new Vector();
		Properties userDataProp;
		Properties authProp;
		Properties webResourceListProp ;
		SecurityConstraintImpl securityConstraint = new SecurityConstraintImpl();
		securityConstraint.setName(name);
		
	    // An absent user-data key becomes an empty Properties, so the loop below does nothing.
	    userDataProp = (userdataProp != null)? Props.convert(userdataProp) :  new Properties();
		
		// Every nested group found creates a new UserDataConstraintImpl and passes it to
		// setUserDataConstraint. With several groups, the last one enumerated is the last one set.
		for (Enumeration userDataKeys=userDataProp.keys(); userDataKeys.hasMoreElements();){
			Object elem = userDataKeys.nextElement();
			if(elem instanceof Properties)	{
				Properties p = (Properties)elem;
				transportGuarantee = (String)p.get("transport-guarantee");
				desc = (String)p.get("description");
                UserDataConstraintImpl userDataRef = new UserDataConstraintImpl(); 
                userDataRef.setTransportGuarantee(transportGuarantee);
                userDataRef.setDescription(desc);
		        securityConstraint.setUserDataConstraint( userDataRef );
			 }
		}
				
		// The authorization constraint is rebuilt only when the auth-constraint key is present.
		if (auth != null) {
		    authProp = Props.convert(auth);
		    Enumeration role = null;
		    for (Enumeration authKeys = authProp.keys(); authKeys.hasMoreElements();){ 
			    Object elem = authKeys.nextElement();
				// A new AuthorizationConstraintImpl is made for each key, but only one built from
				// a nested Properties is filled and attached to the constraint.
				AuthorizationConstraintImpl authorizationRef = new AuthorizationConstraintImpl();
				if(elem instanceof Properties)	{
					Properties p = (Properties)elem;
					desc = (String)p.get("description");
			        authorizationRef.setDescription(desc);
					roleName = (String)p.get("name");
					if (roleName != "") {
					    // The name value is parsed again so that each key of the result is taken
					    // as one role name, which is added with an empty description.
					    Properties roleProp = Props.convert(roleName);
					    role = roleProp.keys(); 
                        String name1 ;
					    while(role.hasMoreElements()){	
				            name1 = (String)role.nextElement() ;   
				            authorizationRef.addSecurityRole(new SecurityRoleDescriptor(name1, ""));
					    }
					    securityConstraint.setAuthorizationConstraint(authorizationRef);
					}      
				}
			}
		}
		
		// An absent web-res-list key becomes an empty Properties, so no collection names are
		// collected.
		webResourceListProp = (webResListProp != null) ? Props.convert(webResListProp) : new Properties();

		for (Enumeration rc = webResourceListProp.keys(); rc.hasMoreElements();){
			// Each key must be a String, or the cast throws ClassCastException. These names, e.g.
			// "Admin/pages", are the filter that stringToWRC applies.
			String elem = (String)rc.nextElement();
		    roleNames.addElement(elem);  
	    }
		// The full collections text is parsed again for each constraint, and only the matching
		// collections are attached.
		Vector wRCs = stringToWRC(roleNames, webResProps);  
				
		for(int i =0; i < wRCs.size(); i++) {
		    securityConstraint.addWebResourceCollection((WebResourceCollectionImpl)wRCs.elementAt(i));
		}
	 return securityConstraint;
	}
    
	/**
	 * Parses the full collections text and keeps only the collections whose web-res-name is in
	 * roleNames. propertiesToWRC returns null for the rest, and those are dropped here.
	 */
	public static Vector stringToWRC(Vector roleNames, String webResProps) {
		Vector webResCollections = new Vector();
		Properties mastWRC = Props.convert(webResProps);
		Enumeration e = mastWRC.keys();
		while (e.hasMoreElements()) {
			Object elem = e.nextElement();
			WebResourceCollectionImpl wrc = null;
		
			if (elem instanceof Properties) {
				Properties p = (Properties) elem;
				wrc = propertiesToWRC(roleNames, p);
				if (wrc != null) {
					webResCollections.addElement(wrc);
				}
			}
		}
		return webResCollections;
	}
	
    public static  WebResourceCollectionImpl propertiesToWRC (Vector roleNames, Properties prop){	
		String httpProp, urlProp;
		
		WebResourceCollectionImpl wRCImpl = new WebResourceCollectionImpl();
		String name = prop.getProperty("web-res-name"); 
		String desc = prop.getProperty("description"); 
		// A missing http-method key leaves httpProp null, so no methods are added instead of
		// parsing absent text.
		if (prop.containsKey("http-method")) { 
		    httpProp = prop.getProperty("http-method"); 
		} else {
		    httpProp = null;
		}
		urlProp = prop.getProperty("url-pattern"); 	
		
		// Membership uses Vector.contains, which compares the full prefixed name with equals.
		if (roleNames.contains(name)) {
							
		} else {
		    return null;    
		}
				
	    // Strips the constraint prefix, so "Admin/pages" becomes "pages". A name without "/" gives
	    // lastIndexOf -1, so the substring starts at 0 and the whole name is kept.
	    wRCImpl.setName(name.substring(name.lastIndexOf("/")+1, name.length()));
	    wRCImpl.setDescription(desc);	
	    
	    if (httpProp != null) {
	        // Each key of the parsed method group is one HTTP method, added through toString.
	        Properties httpProxy = Props.convert(httpProp); 
	        for (Enumeration m = httpProxy.keys(); m.hasMoreElements();) {
				wRCImpl.addHttpMethod((m.nextElement()).toString());
	        }  	        
	    } 
	    
		
		// A missing url-pattern key gives an empty Properties, so no patterns are added.
		Properties urlProxy = urlProp!= null ? Props.convert(urlProp) :  new Properties(); 
		for (Enumeration m = urlProxy.keys(); m.hasMoreElements();) {
			wRCImpl.addUrlPattern((m.nextElement()).toString());
		}  

		return wRCImpl;
	}
    
    /**
     * Returns null for null or empty text. Otherwise each nested group is converted, and if there
     * are several, the last one enumerated is returned.
     */
    public static LoginConfigurationImpl stringToLoginConfiguration(String loginConfig){
        LoginConfigurationImpl loginConfiguration = null;
        if ((loginConfig != null)  && (loginConfig.length() !=0) ) {
	        Properties mastLoginConfig = Props.convert(loginConfig);
	        Enumeration e = mastLoginConfig.keys();
	        while (e.hasMoreElements()) {
	            Object elem = e.nextElement();
	            if (elem instanceof Properties) {
	                Properties p = (Properties) elem;
	                loginConfiguration = propertiesToLoginConfiguration(p);
	            }
	        }
	    }
        return loginConfiguration;        
    }
	
    /**
     * Returns null when auth-method is absent or equals "". Otherwise it builds a configuration
     * from the method, realm-name and the optional form-login-config group.
     */
    public static LoginConfigurationImpl propertiesToLoginConfiguration (Properties prop){
		String authMethod, realm, loginProp; 
		LoginConfigurationImpl loginConfiguration = null;
		Properties loginConfig = null;
		String loginPage ;
		String errorPage ;
	
		// form-login-config is optional; when it is absent, the form pages are never set.
		loginProp = prop.containsKey("form-login-config") ? prop.getProperty("form-login-config") : null; 	
		authMethod = prop.getProperty("auth-method"); 
	
		if (authMethod == null) {
		    return null;
		}   		
		
		if ( !authMethod.equals("")) {
		    loginConfiguration = new LoginConfigurationImpl();
		    loginConfig = (loginProp != null)? Props.convert(loginProp) : new Properties();
		
		    // Only nested Properties keys carry the two page values, and a missing page key gives
		    // null.
		    for (Enumeration n = loginConfig.keys(); n.hasMoreElements();) {
			    Object elem = n.nextElement();
			    if (elem instanceof Properties)	{
				    Properties p = (Properties)elem;
				    loginPage = (String)p.get("form-login-page");
				    errorPage = (String)p.get("form-error-page");
                    loginConfiguration.setFormLoginPage(loginPage);
                    loginConfiguration.setFormErrorPage(errorPage);
			    }
		    }
	
		    // realm-name may be absent, which leaves the realm null.
		    realm = prop.getProperty("realm-name");
		
		    loginConfiguration.setRealmName(realm);
		    loginConfiguration.setAuthenticationMethod(authMethod);
        }
		return loginConfiguration;
	}
	
	/****************************************************************/  
    //   WelcomeFiles, ErrorPageDescriptors
	//   ErrorPageDescriptor
    /****************************************************************/
    public static String[] FilesToString(WebBundleDescriptor webBundleDesc) {
    	
        // Slot 0 holds the welcome file names joined by commas; slots 1 and 2 take the two strings
        // returned by errorPropsToString.
        String[] props = new String[]{"","",""};
        Vector errorPageDescs = new Vector();
        
        // Each welcome file must be a String. Names are joined without parentheses, e.g.
        // "index.html,index.jsp".
        for(Enumeration e = webBundleDesc.getWelcomeFiles(); e.hasMoreElements(); ) {
        	String fileName = (String)e.nextElement();
			if (props[0].length() > 0){
			    props[0] += ",";
			}
			props[0] += fileName;
		}
        
        // Every enumerated element must be an ErrorPageDescriptor, or the cast throws.
        for (Enumeration e = webBundleDesc.getErrorPageDescriptors(); e.hasMoreElements();){
            errorPageDescs.addElement((ErrorPageDescriptor)e.nextElement());
        }

             String[] errorProp = new String[]{"", ""};
             
             String[] str = errorPropsToString(errorPageDescs);
             props[1] = str[0];
             props[2] = str[1];
             
        return props;
    }
    
    /**
     * Sorts each parenthesized entry into one of two comma-joined strings, using a startsWith test
     * on the entry's text; an empty Vector gives two empty strings.
     */
    public static String[] errorPropsToString(Vector errorPageDescs) {
    	
        String[] errorProps = new String[]{"",""};
        for (int i=0; i < errorPageDescs.size(); i++) {
            ErrorPageDescriptor errorPageDesc = (ErrorPageDescriptor)errorPageDescs.elementAt(i);
            String errorPagProp =  "(" + errorPropToString(errorPageDesc) + ")";
            if (errorPagProp.startsWith("exception-type")) {
    		    if (errorProps[1].length() > 0) {
    			    errorProps[1] += ",";
                }
                errorProps[1] += errorPagProp;    
            } else {
                if ( errorProps[0].length() > 0) {
                    errorProps[0] += ",";
                }
                errorProps[0] += errorPagProp;    
            }
        }
        return errorProps;
    }

    
    /**
     * Joins one error page's pairs as key=value in hash order.
     */
    public static String errorPropToString(ErrorPageDescriptor errorProp) {
        Properties errorProps = errorPropsToProperties(errorProp);
        
        String props = "";
        Enumeration f = errorProps.keys();
        while( f.hasMoreElements()){
            if (props.length() > 0) {
                props += ",";
            }
            String key1 = (String)f.nextElement();
            String value = (String)errorProps.get(key1);
            props += key1 + "=" + value;
        }
        return props;
    }
    
	/**
	 * Writes either error-code, built from the numeric code through Integer.toString, or
	 * exception-type, as chosen by the test below; location must be non-null for put. Example:
	 * code 404 with location /err.html gives error-code=404 and location=/err.html.
	 */
	public static Properties errorPropsToProperties (ErrorPageDescriptor errorProp){
		Properties props = new Properties();
		if (errorProp.getExceptionType() == "") {
			Integer errorCode = new Integer( errorProp.getErrorCode());
			props.put("error-code", errorCode.toString());  
		} else {
			props.put("exception-type", errorProp.getExceptionType()); 
		}
		props.put("location", errorProp.getLocation()); 
		return props; 
	}

	
	/**
	 * Reads welcome files from slot 0 and error pages from slot 1, so the array must have at least
	 * two elements; slot 2 is not read here.
	 */
	public static WebBundleDescriptor stringToFiles(String[] securityConstraint){
		Vector wRCs = new Vector();
		
        WebBundleDescriptor webBundle = new WebBundleDescriptor();
        
        if ((securityConstraint[0] != null)  && (securityConstraint[0].length() !=0) ) {
	        // StringTokenizer skips empty tokens, so "a.html,,b.html" adds two files, and a file
	        // name containing a comma would be split.
	        StringTokenizer fileNames = new StringTokenizer(securityConstraint[0], ",", false);
			while(fileNames.hasMoreTokens()) {
			    webBundle.addWelcomeFile(fileNames.nextToken());
	    		}
        }
	    Vector vErrorProps = stringToErrorProps(securityConstraint[1]);
	    if (vErrorProps != null) {
	    for (int i=0; i <vErrorProps.size(); i++ ) {
    	    	webBundle.addErrorPageDescriptor((ErrorPageDescriptor)vErrorProps.elementAt(i));
	    	}
	    }
	    return webBundle;
	}
	
	public static Vector stringToErrorProps(String strProps){
        Vector errorProps = new Vector();
        // Null or empty text yields an empty Vector.
        if ((strProps == null) || (strProps.length() ==0) ) return errorProps; //no error-page
        Properties mastP = Props.convert(strProps);
        Enumeration e = mastP.keys();
        while (e.hasMoreElements()) {
            Object elem = e.nextElement();
            if (elem instanceof Properties) {
                Properties p = (Properties) elem;
                errorProps.addElement(propertiesToErrorProp(p));
            }
        }
        return errorProps;
    }
    
    /**
     * exception-type takes priority. Without it, the error-code text is parsed with new Integer,
     * which throws NumberFormatException when the key is missing or not a decimal number.
     */
    public static ErrorPageDescriptor propertiesToErrorProp (Properties prop){
		String exception_type = prop.getProperty("exception-type"); 
		String errorCode = prop.getProperty("error-code");
		String location = prop.getProperty("location"); 
		ErrorPageDescriptorImpl errorPageDesc = new ErrorPageDescriptorImpl();
		if(exception_type != null)  {
			errorPageDesc.setExceptionType(exception_type);
		} else {
		    errorPageDesc.setErrorCode( new Integer(errorCode));
		}	
		errorPageDesc.setLocation(location);
		return errorPageDesc;
	}
	
    /****************************************************************/  
    //  role
    /****************************************************************/
    
    public static String rolesToString(Vector roles) {
        // Joins each Role as "(name=...,description=...)" with commas; every element must be a
        // Role.
        String props = "";
        for (int i=0; i < roles.size(); i++) {
            Role role = (Role)roles.elementAt(i);
            if (props.length() > 0){
               props += ",";
            }
            props += "(" + roleToString(role) + ")";    
        }
        return props;
    }

    public static String roleToString(Role role) {
        Properties roleProps = roleToProperties(role);
        
        String props = "";
        Enumeration e = roleProps.keys();
        while(e.hasMoreElements()){
            if (props.length() > 0) {
                props += ",";
            }
            String key = (String )e.nextElement();
            String value = (String )roleProps.get(key);
            props += key + "=" + value;
        }
        return props;
    }

	/**
	 * Writes only name and description, and both must be non-null for put.
	 */
	public static Properties roleToProperties (Role role){
		Properties props = new Properties();
		props.put("name", role.getName());
		props.put("description", role.getDescription());
		
		return props; 
	}
    
    public static Vector stringToRoles(String strProps){
        Vector roles = new Vector();
        // Null or empty text yields an empty Vector.
        if ((strProps == null) || (strProps.length() ==0) ) return roles; //no Role
        Properties mastP = Props.convert(strProps);
        Enumeration e = mastP.keys();
        while (e.hasMoreElements()) {
            Object elem = e.nextElement();
            if (elem instanceof Properties) {
                Properties p = (Properties) elem;
                roles.addElement(propertiesToRole(p));
            }
        }
        return roles;
    }

	/**
	 * The name goes to the Role constructor and the description is set afterwards; a missing
	 * description stays null.
	 */
	public static Role propertiesToRole (Properties prop){
		Role role = null;
		String name = prop.getProperty("name");
		String desc = prop.getProperty("description");

		role = new Role(name);
		role.setDescription(desc);
		return role;
	}

    /****************************************************************/  
    //  role reference
    /****************************************************************/
    
    public static String roleRefsToString(Vector roleRefs) {
        // Each RoleReference becomes one parenthesized group, comma-joined with the others.
        String props = "";
        for (int i=0; i < roleRefs.size(); i++) {
            RoleReference roleRef = (RoleReference)roleRefs.elementAt(i);
            if (props.length() > 0){
               props += ",";
            }
            props += "(" + roleRefToString(roleRef) + ")";    
        }
        return props;
    }

    public static String roleRefToString(RoleReference roleRef) {
        Properties roleProps = roleRefToProperties(roleRef);
        
        String props = "";
        Enumeration e = roleProps.keys();
        while(e.hasMoreElements()){
            if (props.length() > 0) {
                props += ",";
            }
            String key = (String )e.nextElement();
            String value = (String )roleProps.get(key);
            props += key + "=" + value;
        }
        return props;
    }

	/**
	 * The reference's value is stored under the key link; all three getters must return non-null.
	 */
	public static Properties roleRefToProperties (RoleReference roleRef){
		Properties props = new Properties();
		props.put("name", roleRef.getName());
		props.put("link", roleRef.getValue());
		props.put("description", roleRef.getDescription());
		
		return props; 
	}
    
    public static Vector stringToRoleRefs(String strProps){
        Vector roleRefs = new Vector();
        // Null or empty text yields an empty Vector.
        if ((strProps == null) || (strProps.length() ==0) ) return roleRefs; //no role-ref
        Properties mastP = Props.convert(strProps);
        Enumeration e = mastP.keys();
        while (e.hasMoreElements()) {
            Object elem = e.nextElement();
            if (elem instanceof Properties) {
                Properties p = (Properties) elem;
                roleRefs.addElement(propertiesToRoleRef(p));
            }
        }
        return roleRefs;
    }

	/**
	 * Name and description go to the constructor, and the link is applied afterwards through
	 * setValue.
	 */
	public static RoleReference propertiesToRoleRef (Properties prop){
		RoleReference roleRef = null;
		String name = prop.getProperty("name");
		String link = prop.getProperty("link");
		String desc = prop.getProperty("description");

		roleRef = new RoleReference(name, desc);
		roleRef.setValue(link);
		return roleRef;
	}

    /****************************************************************/  
    //  servlet mapping
    /****************************************************************/
    public static String servletMappingPropsToString(Vector servletMapProps) {
        // Each ServletMappingProperty becomes one parenthesized group, comma-joined with the
        // others.
        String props = "";
        for (int i=0; i < servletMapProps.size(); i++) {
            ServletMappingProperty servletMapProp = (ServletMappingProperty)servletMapProps.elementAt(i);
            if (props.length() > 0){
               props += ",";
            }
            props += "(" + servletMappingPropToString(servletMapProp) + ")";    
        }
        return props;
    }

    public static String servletMappingPropToString(ServletMappingProperty servletMapProp) {
        Properties servletMapProps = servletMappingPropsToProperties(servletMapProp);
        
        String props = "";
        Enumeration e = servletMapProps.keys();
        while(e.hasMoreElements()){
            if (props.length() > 0) {
                props += ",";
            }
            String key = (String )e.nextElement();
            String value = (String )servletMapProps.get(key);
            props += key + "=" + value;
        }
        return props;
    }

	/**
	 * The name is written as servlet-name and the value as url-pattern, e.g. a servlet Main mapped
	 * to /main gives servlet-name=Main and url-pattern=/main.
	 */
	public static Properties servletMappingPropsToProperties (ServletMappingProperty servletMapProp){
		Properties props = new Properties();
		props.put("servlet-name", servletMapProp.getName());
		props.put("url-pattern", servletMapProp.getValue());
		props.put("description", servletMapProp.getDescription());
		return props; 
	}
    
    public static Vector stringToServletMappingProps(String strProps){
        Vector servletMapProps = new Vector();
        // Null or empty text yields an empty Vector.
        if ((strProps == null) || (strProps.length() ==0) ) return servletMapProps; //no servlet-mapping
        Properties mastP = Props.convert(strProps);
        Enumeration e = mastP.keys();
        while (e.hasMoreElements()) {
            Object elem = e.nextElement();
            if (elem instanceof Properties) {
                Properties p = (Properties) elem;
                servletMapProps.addElement(propertiesToServletMappingProp(p));
            }
        }
        return servletMapProps;
    }


	/**
	 * Reads servlet-name and url-pattern back into the name and value, reversing
	 * servletMappingPropsToProperties.
	 */
	public static ServletMappingProperty propertiesToServletMappingProp (Properties prop){
		String name = prop.getProperty("servlet-name"); 
		String value = prop.getProperty("url-pattern"); 
		String desc = prop.getProperty("description"); 	

		ServletMappingProperty servletMapProp = new ServletMappingProperty();
		servletMapProp.setName(name);
		servletMapProp.setValue(value);
		servletMapProp.setDescription(desc);
		return servletMapProp;
	}
    
    /**
     * Puts a backslash before each comma. For "a,b", the search finds a comma at 1, appends "a"
     * then "\,", moves j to 2, finds no more commas and appends "b", giving "a\,b". Text with no
     * comma is returned unchanged, and null throws NullPointerException at value.length().
     */
    public static String escapeComma(String value){
        String newValue = "";
        int i = 0, j=0; 
        int length = value.length();
        if (value.indexOf(',') >=0){
            while ((i=value.indexOf(',', j)) >= 0){                
                newValue += value.substring(j, i) ;
                j = i;
                newValue += "\\,";
                                
                // Advancing j past the comma makes the next indexOf start after it, so each comma
                // is escaped exactly once.
                if ((++j) > length) break;
            }
            newValue += value.substring(j, length);
        } else {
            newValue = value;
        }
        return newValue;
    }
}
/**************** end PropsConverter***************************************/
