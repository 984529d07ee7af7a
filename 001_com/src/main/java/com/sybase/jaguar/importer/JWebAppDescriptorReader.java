/*
 * Copies the sections of a parsed web bundle descriptor into a JWebApplication as string-valued
 * properties. The sections include MIME mappings, environment entries, security constraints, login
 * config, error pages, welcome files, resource references, context parameters, tag libraries and
 * EJB references. Each private read method walks one part of the bundle, builds a Properties of
 * sub-entry tables and turns it into the value string with Props.convertS. The target application
 * must be attached before any setter runs. setEjbReferences fills the shared _pkgs list that
 * setWebApplicationProps later stores. Reading security constraints also gathers web resource
 * collections into a property of their own.
 */
package com.sybase.jaguar.importer;

import com.sun.enterprise.deployment.EjbDescriptor;
import com.sun.enterprise.deployment.EjbReferenceDescriptor;
import com.sun.enterprise.deployment.EnvironmentProperty;
import com.sun.enterprise.deployment.MimeMappingDescriptor;
import com.sun.enterprise.deployment.ResourceReferenceDescriptor;
import com.sun.enterprise.deployment.SecurityRoleDescriptor;
import com.sun.enterprise.deployment.TagLibConfigurationDescriptor;
import com.sun.enterprise.deployment.WebBundleDescriptor;
import com.sybase.CORBA.idl.Props;
import com.sybase.CORBA.idl.SecConProps;
import com.sybase.jaguar.management.JIDebug;
import com.sybase.jaguar.management.JWebApplication;
import com.sybase.jaguar.util.JException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import org.apache.tomcat.deployment.AuthorizationConstraint;
import org.apache.tomcat.deployment.ContextParameter;
import org.apache.tomcat.deployment.ErrorPageDescriptor;
import org.apache.tomcat.deployment.JspDescriptor;
import org.apache.tomcat.deployment.LoginConfiguration;
import org.apache.tomcat.deployment.SecurityConstraint;
import org.apache.tomcat.deployment.ServletDescriptor;
import org.apache.tomcat.deployment.UserDataConstraint;
import org.apache.tomcat.deployment.WebComponentDescriptor;
import org.apache.tomcat.deployment.WebResourceCollection;

/**
 * Implementing JWebApplicationProps lets keys such as NAME, EJB_REF and WEB_RESOURCE_COLLECTION be
 * used unqualified below.
 */
public class JWebAppDescriptorReader
  implements JWebApplicationProps, JagPropStrings
{
    protected String                        name;
    /**
     * Target that every set* method writes into; it is null until setJWebApplication or
     * setWebApplicationProps(JWebApplication) runs, so calling any other setter first throws
     * NullPointerException.
     */
    protected JWebApplication               _jagwebapp;
    /**
     * Accumulates the converted web resource collections of each security constraint read so far,
     * each followed by a comma; readSecurityConstrains trims the last comma and stores the result.
     */
    protected String                        _webResourceCollectionList = "";
    /**
     * Source of every value written; each read method queries it afresh at call time.
     */
    protected WebBundleDescriptor           bundleDescriptor;
    protected WebComponentDescriptor        wCompDescriptor;
    protected EjbDescriptor                 descriptor;
    /**
     * Set by readResourceRefProperty to the reference being visited, so after that method returns
     * it holds the last reference.
     */
    protected ResourceReferenceDescriptor   resRef;
    protected SecurityRoleDescriptor        secRole;
    protected SecurityConstraint            secConstraint;
    protected LoginConfiguration            loginConfig;
    protected EnvironmentProperty           envProp;
    protected MimeMappingDescriptor         mimeMappingDesc;
    protected ErrorPageDescriptor           errorPageDesc;
    boolean                                  justread                  = true;
    /**
     * Receives console warnings from readResourceRefProperty; it must be non-null whenever the
     * bundle has a DataSource-typed or mail resource reference.
     */
    protected JStatusDialogInterface        dialog;
    /**
     * Comma-separated package patterns such as "app.beans.*", derived from EJB reference home and
     * remote classes; stays "" until readEjbRefProperty finds a class with a package.
     */
    protected String                        _pkgs                     = "";
    protected Set                           rolesCreated;

    /**
     * Only stores the arguments; nothing is read from the descriptor and no target application is
     * attached here.
     */
    public JWebAppDescriptorReader(String     name, 
                                    WebBundleDescriptor descr,
                                    JStatusDialogInterface dialog,
                                    Set          roles
                                  )
    {
        
        this.name             = name;
        bundleDescriptor      = descr;
        this.dialog           = dialog;
        this.rolesCreated     = roles;
    }
     /**
      This method takes a Security Constraint as the parameter
      and returns the auth-constraint property of the web application.
      The method uses the AuthorizationConstraint class
      to retrieve the values for
           <auth-constraint>
              <role-name></role-name>
              <description></description>
           </auth-constraint>
    */

    private String readAuthConstraint(SecurityConstraint secC)
    {
       Properties props  =  new Properties();
       Hashtable   entries;
       AuthorizationConstraint authCons = secC.getAuthorizationConstraint();

       if (authCons ==null)
          return("");

       // Role names are gathered into a parenthesized list: roles manager and clerk build
       // "(manager,clerk," and the last comma is swapped for ")" below.
       String roles = "(";

       Enumeration eGroups = authCons.getSecurityRoles();
       while (eGroups.hasMoreElements())
       {
          SecurityRoleDescriptor secRole = (SecurityRoleDescriptor)eGroups.nextElement();
          roles +=  secRole.getName() + ",";
       }

       // An auth-constraint naming no role yields "" rather than an empty list, so SecConProps
       // receives an empty part.
       if (roles.equals("("))
          return("");

       entries =  new Properties();
       entries.put("description", authCons.getDescription());
       entries.put("name",  roles.substring(0, roles.length()-1) + ")");

       // The sub-entry is keyed by itself; this is the same layout every read method here passes
       // to Props.convertS.
       props.put(entries, entries);

       JIDebug.logmsgL3("JWebAppDescriptorReader - AuthConstraint - "+
                       Props.convertS(props));
       return Props.convertS(props);
    }

    /**
     This method returns <context-param> for
     the web application
    */
    private String readContextParamProperty()
    {
       Properties props        = new Properties();
       Hashtable  subentries;

       ContextParameter        cxtParam ;
       // With no context parameters the loop adds nothing and the result is the conversion of an
       // empty Properties.
       for(Enumeration e  = bundleDescriptor.getContextParameters();
                e.hasMoreElements() ; ) {

           cxtParam = (ContextParameter)e.nextElement();

           subentries = new Properties();
           subentries.put("name", cxtParam.getName() );
           subentries.put("value", cxtParam.getValue() );
           subentries.put("description", cxtParam.getDescription() );
           // Because each sub-entry is its own key and Hashtable keys compare by content, two
           // parameters with equal name, value and description collapse into one entry.
           props.put(subentries, subentries);
       }

      return  Props.convertS(props);
    }


    /**
     * Builds the ejb-ref property, resolving each reference through
     * JEJB11DescriptorReader.resolveEjbReference with the given maps; as a side effect it rebuilds
     * _pkgs from the packages of the home and remote classes.
     */
    private String readEjbRefProperty(Hashtable refMap, Hashtable linkMap)
    {
        EjbReferenceDescriptor ejbRef ;

        Properties props = new Properties();
        Hashtable  subentries;
        String     home, remote;
        String     jlp,ejbLink, jairaLink;
        String     jaguarLink;
        // Package list for this call only; _pkgs is replaced only when this ends up non-empty.
        String     pkgs = "";

        for(Enumeration e  = bundleDescriptor.getEjbReferences();
                e.hasMoreElements() ; ) {

            ejbRef = (EjbReferenceDescriptor)e.nextElement();

            subentries = new Properties();

            subentries.put("ejb-ref-name", ejbRef.getName());
            JIDebug.logmsgL3("Ejb-refName  " + ejbRef.getName());

            subentries.put("home", ejbRef.getHomeClassName() );
            JIDebug.logmsgL3("Ejb-Home  " + ejbRef.getHomeClassName() );

            subentries.put( "remote", ejbRef.getRemoteClassName() );
            JIDebug.logmsgL3("Ejb-Remote  " + ejbRef.getRemoteClassName() );

            subentries.put("ejb-ref-type", ejbRef.getType());
            JIDebug.logmsgL3("Ejb-Type  " + ejbRef.getType());

            subentries.put("description", ejbRef.getDescription());
            JIDebug.logmsgL3("Ejb-Description  " + ejbRef.getDescription());

            home = ejbRef.getHomeClassName();
            remote = ejbRef.getRemoteClassName();


            // Package of the home class: "app.beans.AcctHome" gives "app.beans", while a name with
            // no dot, or whose only dot is at index 0, gives "".
            if (home.lastIndexOf(".") > 0)
              jlp = home.substring(0,home.lastIndexOf("."));
            else
              jlp = "";

            // Same split for the remote class, used only to add a second package pattern below.
            if (remote.lastIndexOf(".") > 0)
              jairaLink = remote.substring(0,remote.lastIndexOf("."));
            else
              jairaLink = "";

            ejbLink = "";
            // The catches also cover failures thrown by the resolution call itself; then ejbLink
            // keeps the link name already read and resolution is retried with an empty link.
            try{
                ejbLink = ejbRef.getLinkName();
                JIDebug.logmsgL3("Ejb-link value = "+ejbLink);
                jaguarLink = JEJB11DescriptorReader.resolveEjbReference( ejbRef.getLinkName(), 
                                                                      refMap, ejbRef.getType(), 
                                                                      ejbRef.getHomeClassName(), 
                                                                      ejbRef.getRemoteClassName(), 
                                                                      linkMap);
            } catch (java.lang.IllegalArgumentException iae){
                // IllegalArgumentException must be caught before its superclass RuntimeException;
                // both paths resolve by type and class names alone with an empty link.
                JIDebug.logmsgL3("ejb-link is not specified ");
                JIDebug.logmsgL3("Exception = " + iae.getMessage());
                jaguarLink = JEJB11DescriptorReader.resolveEjbReference( "", 
                                                                      refMap, ejbRef.getType(), 
                                                                      home, 
                                                                      remote, 
                                                                      linkMap);
            }
            catch (java.lang.RuntimeException re){
                JIDebug.logmsgL3("ejb-link is not specified ");
                JIDebug.logmsgL3("Exception = " + re.getMessage());

                jaguarLink = JEJB11DescriptorReader.resolveEjbReference( "",
                                                                      refMap, ejbRef.getType(),
                                                                      home,
                                                                      remote,
                                                                      linkMap);
                JIDebug.logmsgL3("JaguarLink = " + jaguarLink);

            }

            // An empty resolution keeps the descriptor's own link as jaguar-link; otherwise the
            // resolved name replaces ejb-link too, so both keys hold the same value.
            if (jaguarLink.equals(""))
              {
                subentries.put("jaguar-link", ejbLink);
              }
            else
              {
                subentries.put("jaguar-link", jaguarLink);
                ejbLink = jaguarLink;
              }

            subentries.put("ejb-link", ejbLink);

            props.put(subentries, subentries);

            // Patterns are added only when the home class has a package: home "app.beans.AcctHome"
            // with remote "app.beans.Acct" adds "app.beans.*," once, whereas remote "app.api.Acct"
            // adds "app.beans.*,app.api.*,". A remote package alone adds nothing.
            if ((!(jlp.equals("")))) {
                if (jlp.equals(jairaLink))
                  pkgs += jlp+".*"+",";
                else
                  pkgs += jlp+".*"+","+ jairaLink+".*"+",";
            }
        }

       // Drops the trailing comma; a package shared by several references appears once per
       // reference.
       if (pkgs.length()>0)
         _pkgs = pkgs.substring(0, pkgs.length()-1);

       return Props.convertS(props);
    }
    /**
      This method returns <env-entry> for
      the web application.
    */
    private String readEnvironmentEntry()
    {
       Properties props        = new Properties();
       Hashtable  subentries;

       // Each env-entry becomes one sub-entry carrying its name, description, type and value.
       for(Enumeration e  = bundleDescriptor.getEnvironmentEntries();
                e.hasMoreElements() ; ) {

           subentries = new Properties();
           envProp = (EnvironmentProperty)e.nextElement();

           subentries.put("env-entry-name", envProp.getName());
           subentries.put("description", envProp.getDescription());
           subentries.put("env-entry-type", envProp.getType());
           subentries.put("env-entry-value", envProp.getValue());

           props.put(subentries, subentries);
       }

       JIDebug.logmsgL3("JWebAppDescriptorReader Env Property - "+
                       Props.convertS(props));
       return Props.convertS(props);
    }

    /**
     This method returns <error page> for
     the web application
    */
    private String readErrorPageDescriptorProperty()
    {
       Properties props        = new Properties();
       Hashtable  subentries;

       for(Enumeration e  = bundleDescriptor.getErrorPageDescriptors();
                e.hasMoreElements() ; ) {

           errorPageDesc = (ErrorPageDescriptor)e.nextElement();
           subentries = new Properties();
           // An error code of 0 means the page is mapped by exception type instead: code 404 is
           // stored as the string "404", while code 0 stores the exception-type.
           if (errorPageDesc.getErrorCode() != 0) {
             Integer   errorCode = new Integer(errorPageDesc.getErrorCode());
             subentries.put("error-code", errorCode.toString());
           } else {
             subentries.put("exception-type", errorPageDesc.getExceptionType());
           }

           subentries.put("location", errorPageDesc.getLocation());

           props.put(subentries, subentries);
       }

       JIDebug.logmsgL3("JWebAppDescriptorReader ErrorPageDescriptor Property - "+
                       Props.convertS(props));
       return Props.convertS(props);
    }

    private void readJSPProperty()
    {
        Set             jspDescriptors;
        JspDescriptor   jsp;
        Enumeration     ei;

        jspDescriptors = bundleDescriptor.getJspDescriptors();
        ei = (new Vector(jspDescriptors)).elements();
        while(ei.hasMoreElements())
        {
            jsp= (JspDescriptor)ei.nextElement();
            jsp.getJspFileName();
        }
    }

    /**
     This method returns the <login-config> property of the web application.
     The method uses the LoginConfiguration class for
     retrieving <login-config> property.
    */
    private String readLoginConfigurationProperty()
    {
      Properties              props        = new Properties();
      Hashtable               subentries;

      // Get the login method after extracting authentication method and realname.
     loginConfig = bundleDescriptor.getLoginConfiguration();
     // Without a login-config the result is the conversion of an empty Properties.
     if (loginConfig != null)
     {
       subentries = new Properties();
       subentries.put(  "auth-method", loginConfig.getAuthenticationMethod() );
       subentries.put(  "realm-name", loginConfig.getRealmName() );

       // Both form pages are packed into one nested value, e.g.
       // "(form-login-page=/login.jsp,form-error-page=/error.jsp)".
       String formConfig = "(form-login-page=" + loginConfig.getFormLoginPage();
       subentries.put(  "form-login-config", formConfig + ",form-error-page=" +
                      loginConfig.getFormErrorPage() + ")");
       props.put(subentries, subentries);
     }
     return Props.convertS(props);
   }


    /**
      This method returns <mime-mapping> for
      the web application.
    */
    private String readMimeMappingProperty()
    {
       Properties props        = new Properties();
       Hashtable  subentries;

       // One sub-entry per MIME mapping, holding its type and extension.
       for(Enumeration e  = bundleDescriptor.getMimeMappings();
                e.hasMoreElements() ; ) {

           mimeMappingDesc = (MimeMappingDescriptor)e.nextElement();

           subentries = new Properties();
           subentries.put("mime-type", mimeMappingDesc.getMimeType() );
           subentries.put("extension", mimeMappingDesc.getExtension());

           props.put(subentries, subentries);
       }

       JIDebug.logmsgL3("JWebAppDescriptorReader MimeMapping - "+
                       Props.convertS(props));
       return Props.convertS(props);
    }
    /**
      This method returns <resource-ref> for
      the web application.
    */
    private String readResourceRefProperty()
    {
       Properties props        = new Properties();
       Hashtable  subentries;

       for(Enumeration e  = bundleDescriptor.getResourceReferences();
                e.hasMoreElements() ; ) {

           resRef = (ResourceReferenceDescriptor)e.nextElement();

           subentries = new Properties();
           subentries.put("res-ref-name", resRef.getName());
           subentries.put("res-type", resRef.getType());
           subentries.put("res-auth", resRef.getAuthorization());
           subentries.put("description", resRef.getDescription());
           subentries.put("jndi-name", resRef.getJndiName());
           // A type ending in "DataSource", such as "javax.sql.DataSource", only triggers a
           // console warning and the reference is still recorded; a mail resource gets its own
           // warning, and both can fire for one reference.
           if (resRef.getType().endsWith("DataSource"))
              dialog.addConsoleMsg("WARNING: Map DataSource Resource Reference - "+resRef.getName()+ " to a Connection Cache using Jaguar Manager after deployment is complete");
           if (resRef.isMailResource())
              dialog.addConsoleMsg("WARNING: Configure Mail Resource Reference - "+resRef.getName()+ " after deployment is complete");
           props.put(subentries, subentries);
       }

       return Props.convertS(props);
    }
     /**
      This method returns the <security-constraint> property of the web application.
      The method uses the SecurityConstraint class
      for retrieving <security-constraint> property.
    */
    private String readSecurityConstrains()
    {
       Properties            props = new Properties();
       String                secConList = "";
       String                pref = "SC";
       int                   i = 0;

       // Constraints get sequential ids SC0, SC1, and so on, counted by i in enumeration order.
       for(Enumeration e  = bundleDescriptor.getSecurityConstraints();
                e.hasMoreElements() ; ) {

           secConstraint = (SecurityConstraint)e.nextElement();
           // names are assigned sequentially
           // we have a requirement to uniquely identify all sec-res-col-property
           // within a security-constraint-property.
           //
           // SC0/[Name]; SC1/[Name]; ...
           // SC0; SC1; SC2

           SecConProps sp = new SecConProps(pref+i,
                                        readWebResourceCollection(secConstraint, pref+i),
                                        readUserDataConstraint(secConstraint),
                                        readAuthConstraint(secConstraint));
           // Arguments are evaluated left to right, so readWebResourceCollection appends to
           // _webResourceCollectionList before the user-data and auth constraints are read; each
           // constraint string is then followed by a comma.
           secConList = secConList+sp.toString()+",";
           i++;
       }

       // if we atleast one web resource  push it into the JWebApplication
       // this has to be done after reading in security constraints

       if (_webResourceCollectionList.length() >= 1)
         {
           // Reached whenever at least one constraint was read, because readWebResourceCollection
           // appends a comma each time it runs.
           _webResourceCollectionList = _webResourceCollectionList.substring(0,
           _webResourceCollectionList.length()-1);
           _jagwebapp.setProperty(WEB_RESOURCE_COLLECTION,
                                     _webResourceCollectionList);
         }

       // Trims the trailing comma; a bundle with no constraints returns "".
       if (secConList.length() >= 1)
         secConList = secConList.substring(0, secConList.length()-1);
       return secConList;
    }
    /**
      This method walks the servlet descriptors of
      the web application.
    */
    private void readServletProperty()
    {
        Set                     servletDescriptors;
        ServletDescriptor       servlet;
        Enumeration             ei;

        servletDescriptors = bundleDescriptor.getServletDescriptors();
        ei = (new Vector(servletDescriptors)).elements();
        while(ei.hasMoreElements())
        {
            servlet= (ServletDescriptor)ei.nextElement();

            servlet.getClassName();
        }

    }

    /**
     This method returns <taglib> for
     the web application
    */
    private String readTagLib()
    {
       Properties props        = new Properties();
       Hashtable  subentries;


      // One sub-entry per taglib, holding its URI and location.
      for(Enumeration e  = bundleDescriptor.getTagLibConfigs();
                 e.hasMoreElements() ; ) {

           TagLibConfigurationDescriptor tagLib = (TagLibConfigurationDescriptor)e.nextElement();

           subentries = new Properties();
           subentries.put("taglib-uri", tagLib.getTagLibURI());
           subentries.put("taglib-location", tagLib.getTagLibLocation());
           props.put(subentries, subentries);
       }

       return  Props.convertS(props);
    }

    /**
      This method takes a Security Constraint as the parameter
      and returns the <user-data-constraint> property of the web application.
      The method uses the UserDataConstraint class
      for retrieving <user-data-constraint> property.
    */
    private String readUserDataConstraint(SecurityConstraint secC)
    {
      UserDataConstraint userConstraint = secC.getUserDataConstraint();
      Properties        props  =  new Properties();
      Hashtable         entries;

      // A constraint without a user-data-constraint yields "", giving SecConProps an empty part.
      if (userConstraint!=null)
      {
        entries =  new Properties();
        entries.put("description", userConstraint.getDescription());
        entries.put("transport-guarantee", userConstraint.getTransportGuarantee());
        props.put(entries, entries);

        JIDebug.logmsgL3("JWebAppDescriptorReader - UserDataConstraint - "+
                         Props.convertS(props));
        return Props.convertS(props);
      }
      return "";
    }

   /**
    * Delegates to the boolean overload with true; like the other entry points it needs _jagwebapp
    * to be set first.
    */
   public void readWebApplicationProps() throws JException
   {
      setWebApplicationProps( true );
   }

    /**
      This method reads the web resource collections of a
      security constraint, appends them to the collected
      <web-res-collection> list and returns their names.
    */

    private String readWebResourceCollection(SecurityConstraint secC, String id)
    {
      Properties props = new Properties();
      Hashtable subentries;
      WebResourceCollection resColl;
      // rc collects the qualified collection names: id "SC0" with collections Admin and Public
      // returns "(SC0/Admin,SC0/Public)".
      String rc = "(";

      for(Enumeration e  = secC.getWebResourceCollections();
          e.hasMoreElements() ; ) {

        resColl = (WebResourceCollection)e.nextElement();
        subentries = new Properties();
        // Prefixing with the constraint id keeps the same collection name distinct across
        // constraints, e.g. "SC0/Admin" and "SC1/Admin".
        String s = id+"/"+resColl.getName();
        rc = rc + s +",";
        subentries.put("web-res-name", s);
        subentries.put("description", resColl.getDescription());

        String urlpat = "(";
        for(Enumeration e1  = resColl.getUrlPatterns();
            e1.hasMoreElements() ; ) {
           String u = (String)e1.nextElement();
           urlpat = urlpat + u +",";
        }

        if (urlpat.length()>1)
          subentries.put("url-pattern",  urlpat.substring(0,urlpat.length()-1)+")");

        String hm = "(";
        for(Enumeration e2  = resColl.getHttpMethods();
            e2.hasMoreElements() ; ) {
           String h = (String)e2.nextElement();
           hm = hm + h +",";
        }
      // http-method is likewise omitted when none is listed; GET and POST give "(GET,POST)".
      if (hm.length()>1)
        subentries.put("http-method", hm.substring(0,hm.length()-1)+")");

      props.put(subentries, subentries);
    }
    JIDebug.logmsgL3("JWebAppDescriptorReader - WebResourceCollection - "+
                     Props.convertS(props));

    // This constraint's converted collections are appended with a trailing comma to the list that
    // readSecurityConstrains stores.
    _webResourceCollectionList = _webResourceCollectionList + Props.convertS(props)+",";

    return rc.substring(0,rc.length()-1)+")";
}

    /**
      This method returns <welcome-file-list> for
      the web application.
    */
    private String readWelcomeFileProperty()
    {
       String welVal="";
       int i=0;

       // Welcome files are joined with commas and no parentheses, e.g. "index.html,index.jsp";
       // none gives "".
       for(Enumeration e  = bundleDescriptor.getWelcomeFiles();
                e.hasMoreElements() ; ) {
           if (i==0)// first iteration
               welVal += (String)e.nextElement();
           else
               welVal += ","+(String)e.nextElement();
           i++;
       }
       JIDebug.logmsgL3("JWebAppDescriptorReader WelcomeFile Property - "+welVal);

       return welVal;
    }
    /** This method sets the web application property
           <ejb-ref>
        resolved against the given maps.
    */
    public void setEjbReferences( Hashtable ejbjarMap,Hashtable linkMap)
   {
       // Must run before setWebApplicationProps for the java.classes property to carry the
       // packages collected into _pkgs.
       _jagwebapp.setProperty(EJB_REF, readEjbRefProperty(ejbjarMap, linkMap) );
   }

    public void setJWebApplication(JWebApplication jwebapp)
    {
        // Must be called before setEjbReferences or the no-argument setWebApplicationProps.
        _jagwebapp = jwebapp;
    }

   /** This method sets all the web application properties
       on the current JWebApplication object.
    */
   public void setWebApplicationProps() throws JException
    {

       // Writes into whichever application setJWebApplication attached last.
       setWebApplicationProps( false );
    }

    public void setWebApplicationProps( JWebApplication jwebapp) throws JException
     {
        // Attaches the application and then writes every property, so no separate
        // setJWebApplication call is needed.
        _jagwebapp = jwebapp;

        setWebApplicationProps( false );
     }


    /**
     * Writes the properties in a fixed order; each read runs against bundleDescriptor at call
     * time.
     */
    public void setWebApplicationProps( boolean read )
    {
       // The context root is stored under two keys, CONTEXT_ROOT and the context-path key.
       _jagwebapp.setProperty( CONTEXT_ROOT, bundleDescriptor.getContextRoot() );
       _jagwebapp.setProperty( "com.sybase.jaguar.webapplication.context-path", bundleDescriptor.getContextRoot() );

       // The session timeout is wrapped as a nested value, e.g. a timeout of 30 gives
       // "(session-timeout=30)".
       _jagwebapp.setProperty( "com.sybase.jaguar.webapplication.session-config",
                                     "(session-timeout="+ new Integer( bundleDescriptor.getSessionTimeout() ).toString() + ")");
       _jagwebapp.setProperty( LARGE_ICON, bundleDescriptor.getLargeIconUri() );
       _jagwebapp.setProperty( SMALL_ICON, bundleDescriptor.getSmallIconUri() );
       _jagwebapp.setProperty( DESCRIPTION, bundleDescriptor.getDescription() );
       _jagwebapp.setProperty( NAME, bundleDescriptor.getName() );
       _jagwebapp.setProperty( MIME_MAPPING, readMimeMappingProperty() );
       _jagwebapp.setProperty( ENV_ENTRY, readEnvironmentEntry());

       _jagwebapp.setProperty( MIME_MAPPING, readMimeMappingProperty() );
       // readSecurityConstrains also sets WEB_RESOURCE_COLLECTION on the application as a side
       // effect.
       _jagwebapp.setProperty( SECURITY_CONSTRAINT, readSecurityConstrains());
       _jagwebapp.setProperty( LOGIN_CONFIG, readLoginConfigurationProperty());
       _jagwebapp.setProperty( ERROR_PAGE, readErrorPageDescriptorProperty());
       _jagwebapp.setProperty( WELCOME_FILE_LIST, readWelcomeFileProperty() );
       // _pkgs holds whatever setEjbReferences last collected, or "" if it has not run.
       _jagwebapp.setProperty( "com.sybase.jaguar.webapplication.java.classes", _pkgs );
       _jagwebapp.setProperty( RESOURCE_REF, readResourceRefProperty());
       _jagwebapp.setProperty( CONTEXT_PARAMETERS, readContextParamProperty());
       _jagwebapp.setProperty( "com.sybase.jaguar.webapplication.taglib", readTagLib());

     }
}
