/*
 * Converts management-side J2EE descriptor objects into the reference-implementation deployment
 * types used for web and EJB bundles. Each static getter takes an untyped Object, casts it to the
 * expected source type and copies its fields into a new target object. Every getter except
 * getInitializationParameter returns null for a null argument, and an argument of the wrong type
 * fails with ClassCastException at the cast. getResourceReferenceDescriptor reuses
 * getResourcePrincipal and getMailConfiguration for its nested parts. The two set methods instead
 * append converted welcome files, error pages, security constraints and the login configuration to
 * a WebBundleDescriptor supplied by the caller.
 */
package com.sybase.jaguar.packager.j2eejar;

import com.sun.enterprise.deployment.AuthorizationConstraintImpl;
import com.sun.enterprise.deployment.EjbExternalDescriptor;
import com.sun.enterprise.deployment.EjbReferenceDescriptor;
import com.sun.enterprise.deployment.EnvironmentProperty;
import com.sun.enterprise.deployment.ErrorPageDescriptorImpl;
import com.sun.enterprise.deployment.LoginConfigurationImpl;
import com.sun.enterprise.deployment.MailConfiguration;
import com.sun.enterprise.deployment.MimeMappingDescriptor;
import com.sun.enterprise.deployment.ResourceReferenceDescriptor;
import com.sun.enterprise.deployment.RoleReference;
import com.sun.enterprise.deployment.SecurityConstraintImpl;
import com.sun.enterprise.deployment.SecurityRoleDescriptor;
import com.sun.enterprise.deployment.UserDataConstraintImpl;
import com.sun.enterprise.deployment.WebBundleDescriptor;
import com.sun.enterprise.deployment.WebResourceCollectionImpl;
import com.sun.enterprise.resource.ResourcePrincipal;
import com.sun.enterprise.security.acl.Role;
import com.sybase.jaguar.management.j2ee.ContextParamProperty;
import com.sybase.jaguar.management.j2ee.MimeProperty;
import com.sybase.jaguar.management.j2ee.security.AuthorizationConstraint;
import com.sybase.jaguar.management.j2ee.security.ErrorPageDescriptor;
import com.sybase.jaguar.management.j2ee.security.LoginConfiguration;
import com.sybase.jaguar.management.j2ee.security.SecurityConstraint;
import com.sybase.jaguar.management.j2ee.security.SecurityRole;
import com.sybase.jaguar.management.j2ee.security.UserDataConstraint;
import com.sybase.jaguar.management.j2ee.security.WebAppGenericInterface;
import com.sybase.jaguar.management.j2ee.security.WebResourceCollection;

import java.util.Enumeration;
import java.util.Vector;

import org.apache.tomcat.deployment.ContextParameter;
import org.apache.tomcat.deployment.InitializationParameter;
import org.apache.tomcat.deployment.InitializationParameterImpl;
import org.apache.tomcat.deployment.MimeMapping;
import org.apache.tomcat.deployment.SecurityRoleImpl;

/**
 J2EE Jar Impl to RI Impl converter
 */

public class RIConverter {

   /**
    * Returns an EnvironmentProperty typed as a ContextParameter, copying only name, value and
    * description, so unlike getEnvironmentProperty no type is set on the result.
    */
   public static ContextParameter
         getContextParameter(Object obj) {
      if (obj == null) {
         return null;
      }
      // The argument must be a ContextParamProperty; any other type throws ClassCastException
      // here.
      ContextParamProperty temp = (ContextParamProperty) obj;
      EnvironmentProperty ep = new EnvironmentProperty();
      ep.setName(temp.getName());
      ep.setValue(temp.getValue());
      ep.setDescription(temp.getDescription());
      return ep;
   }

   /**
    * Copies an EJB reference field by field; an external EJB descriptor is attached only when a
    * usable link name exists.
    */
   public static EjbReferenceDescriptor
         getEjbReferenceDescriptor(Object obj) {
      if (obj == null) {
         return null;
      }

      com.sybase.jaguar.management.j2ee.EjbReferenceDescriptor ejbRef =
            (com.sybase.jaguar.management.j2ee.EjbReferenceDescriptor) obj;
      EjbReferenceDescriptor riEjbRef = new EjbReferenceDescriptor();

      // A null or empty link name leaves the EJB descriptor unset, although the raw link name is
      // still copied by setLinkName further down.
      if (ejbRef.getLinkName() != null && !"".equals(ejbRef.getLinkName())) {
         EjbExternalDescriptor ejbDesc = new EjbExternalDescriptor();
         ejbDesc.setLinkName(ejbRef.getLinkName());
         riEjbRef.setEjbDescriptor(ejbDesc);
      }

      riEjbRef.setType(ejbRef.getType());
      riEjbRef.setName(ejbRef.getName());
      riEjbRef.setHomeClassName(ejbRef.getHomeClassName());
      riEjbRef.setRemoteClassName(ejbRef.getRemoteClassName());
      riEjbRef.setLinkName(ejbRef.getLinkName());
      // The JNDI name is taken from getJaguarLink, not from the link name copied just above.
      riEjbRef.setJndiName(ejbRef.getJaguarLink());
      return riEjbRef;
   }

   /**
    * Same copy as getContextParameter but including the type field, so the result keeps the
    * declared environment entry type.
    */
   public static EnvironmentProperty
         getEnvironmentProperty(Object obj) {
      if (obj == null)
         return null;
      com.sybase.jaguar.management.j2ee.EnvironmentProperty
            ep = (com.sybase.jaguar.management.j2ee.
                  EnvironmentProperty) obj;
      EnvironmentProperty epProp = new EnvironmentProperty();
      epProp.setName(ep.getName());
      epProp.setType(ep.getType());
      epProp.setValue(ep.getValue());
      epProp.setDescription(ep.getDescription());
      return epProp;
   }

   /**
    * There is no null check here: a null argument passes the cast and then throws
    * NullPointerException at the first getter call.
    */
   public static InitializationParameter
         getInitializationParameter(Object obj) {
      com.sybase.jaguar.management.j2ee.InitializationParameter temp =
            (com.sybase.jaguar.management.j2ee.InitializationParameter) obj;
      InitializationParameterImpl ip = new InitializationParameterImpl();
      ip.setName(temp.getName());
      ip.setValue(temp.getValue());
      ip.setDescription(temp.getDescription());
      return ip;
   }

   /**
    * The source fields are passed to the MailConfiguration constructor in the order username,
    * mail-from, mail-host.
    */
   public static MailConfiguration
         getMailConfiguration(Object obj) {
      if (obj == null) return null;
      com.sybase.jaguar.management.j2ee.MailConfiguration mailConfig =
            (com.sybase.jaguar.management.j2ee.MailConfiguration) obj;
      return new MailConfiguration(mailConfig.getUsername(),
            mailConfig.getMailFrom(), mailConfig.getMailHost());
   }

   /**
    * The source name and value are handed to MimeMappingDescriptor in that order, as its first and
    * second constructor arguments.
    */
   public static MimeMapping getMimeMapping(Object obj) {
      if (obj == null) return null;
      MimeProperty mThis = (MimeProperty) obj;
      return new MimeMappingDescriptor(mThis.getName(), mThis.getValue());
   }

   /**
    * returns a RI resource principal type from a J2EE jar type.
    * @param obj a J2EE jar resource principal object
    * @return a RI {#resourcePrincipal} type.
    */

   public static ResourcePrincipal
         getResourcePrincipal(Object obj) {
      if (obj == null) {
         return null;
      }
      com.sybase.jaguar.management.j2ee.ResourcePrincipal
            rp = (com.sybase.jaguar.management.j2ee.ResourcePrincipal) obj;
      // Name and password are passed positionally in that order to the target constructor.
      return new ResourcePrincipal(rp.getName(), rp.getPassword());
   }

   /**
    * Copies a resource reference, converting its nested principal and mail configuration through
    * the getters above rather than passing the source objects through.
    */
   public static ResourceReferenceDescriptor
         getResourceReferenceDescriptor(Object obj) {
      if (obj == null) {
         return null;
      }
      com.sybase.jaguar.management.j2ee.ResourceReferenceDescriptor
            oref = (com.sybase.jaguar.management.j2ee.
                  ResourceReferenceDescriptor) obj;
      ResourceReferenceDescriptor rref = new ResourceReferenceDescriptor();
      rref.setType(oref.getType());
      rref.setName(oref.getName());
      rref.setDescription(oref.getDescription());
      rref.setJndiName(oref.getJndiName());
      // Because getResourcePrincipal maps null to null, a reference without a principal gets a
      // null principal on the target instead of an exception.
      rref.setResourcePrincipal(
            RIConverter.getResourcePrincipal(oref.getResourcePrincipal()));
      rref.setMailConfiguration(
            RIConverter.getMailConfiguration(oref.getMailConfiguration()));
      // The authorization value is copied unchanged, with no conversion.
      rref.setAuthorization(oref.getAuthorization());
      return rref;
   }

   /**
    * returns a RI security role type from a J2EE jar type.
    * @param obj a J2EE jar security object.
    * @return a RI {#role} type.
    */

   public static Role getRole(Object obj) {
      if (obj == null) {
         return null;
      }
      com.sybase.jaguar.management.j2ee.security.Role
            nr = (com.sybase.jaguar.management.j2ee.security.Role) obj;
      // The name goes through the constructor and the description is set afterwards; no other
      // fields of the source role are carried over.
      Role r = new Role(nr.getName());
      r.setDescription(nr.getDescription());
      return r;
   }

   /**
    * Copies a role reference and rebuilds its security role link as a new SecurityRoleImpl with
    * icons, name and description.
    */
   public static RoleReference getRoleReference(Object obj) {
      if (obj == null) {
         return null;
      }
      com.sybase.jaguar.management.j2ee.security.RoleReference
            roleRef = (com.sybase.jaguar.management.j2ee.security.RoleReference)
            obj;
      RoleReference roleReference = new RoleReference();
      // The link is required: if getSecurityRoleLink returns null, the first oSplr call below
      // throws NullPointerException.
      WebAppGenericInterface oSplr = roleRef.getSecurityRoleLink();
      SecurityRoleImpl splr = new SecurityRoleImpl();
      splr.setLargeIconUri(oSplr.getLargeIconUri());
      splr.setSmallIconUri(oSplr.getSmallIconUri());
      splr.setName(oSplr.getName());
      splr.setDescription(oSplr.getDescription());
      roleReference.setSecurityRoleLink(splr);
      roleReference.setDescription(roleRef.getDescription());
      roleReference.setRolename(roleRef.getRolename());
      return roleReference;
   }

   /**
    * Appends the source bundle's welcome files and error pages to tmp in enumeration order;
    * existing entries in tmp are not removed, so calling it twice adds duplicates.
    */
   public static void setFileProps(WebBundleDescriptor tmp, Object obj) {
      com.sybase.jaguar.management.j2ee.security.WebBundleDescriptor wbd =
            (com.sybase.jaguar.management.j2ee.security.WebBundleDescriptor) obj;
      Enumeration e = wbd.getWelcomeFiles();
      while (e.hasMoreElements()) {
         // Welcome file elements must be Strings, otherwise the cast throws ClassCastException.
         String wf = (String) e.nextElement();
         tmp.addWelcomeFile(wf);
      }
      e = wbd.getErrorPageDescriptors();
      while (e.hasMoreElements()) {
         ErrorPageDescriptor epd = (ErrorPageDescriptor) e.nextElement();
         // Each error page becomes a new ErrorPageDescriptorImpl carrying error code, exception
         // type and location.
         ErrorPageDescriptorImpl epdi = new ErrorPageDescriptorImpl();
         epdi.setErrorCode(epd.getErrorCode());
         epdi.setExceptionType(epd.getExceptionType());
         epdi.setLocation(epd.getLocation());
         tmp.addErrorPageDescriptor(epdi);
      }
   }

   /**
    * Rebuilds every source security constraint as a SecurityConstraintImpl, appending each to tmp,
    * then converts the login configuration.
    */
   public static void setSecurityConstraints(WebBundleDescriptor tmp, Object o) {
      com.sybase.jaguar.management.j2ee.security.WebBundleDescriptor
            wbd = (com.sybase.jaguar.management.j2ee.security.
                  WebBundleDescriptor) o;

      Vector names = new Vector();
      Enumeration e = wbd.getSecurityConstraints();
      while (e.hasMoreElements()) {
         SecurityConstraint securityConstraint =
               (SecurityConstraint) e.nextElement();
         // For example, a constraint with two resource collections and an authorization constraint
         // naming one role yields one SecurityConstraintImpl holding two WebResourceCollectionImpl
         // objects and one SecurityRoleDescriptor.
         SecurityConstraintImpl securityConstraintImpl =
               new SecurityConstraintImpl();
         Enumeration f = securityConstraint.getWebResourceCollections();
         while (f.hasMoreElements()) {
            WebResourceCollection webResourceCollection =
                  (WebResourceCollection) f.nextElement();
            WebResourceCollectionImpl webResourceCollectionImpl =
                  new WebResourceCollectionImpl();
            String name;
            String description;

            name = webResourceCollection.getName();
            description = webResourceCollection.getDescription();

            webResourceCollectionImpl.setName(name);
            webResourceCollectionImpl.setDescription(description);

            // URL patterns and HTTP methods are added in enumeration order; an empty enumeration
            // leaves the collection with none of that kind.
            Enumeration g = webResourceCollection.getUrlPatterns();
            while (g.hasMoreElements()) {
               String pattern = (String) g.nextElement();
               webResourceCollectionImpl.addUrlPattern(pattern);
            }
            g = webResourceCollection.getHttpMethods();
            while (g.hasMoreElements()) {
               String pattern = (String) g.nextElement();
               webResourceCollectionImpl.addHttpMethod(pattern);
            }

            securityConstraintImpl
                  .addWebResourceCollection(webResourceCollectionImpl);
         }
         // A missing user data constraint leaves the target constraint's one unset rather than
         // creating an empty one.
         UserDataConstraint udc = securityConstraint.getUserDataConstraint();
         if (udc != null) {

            UserDataConstraintImpl udci = new UserDataConstraintImpl();
            String description;
            String transportGuarantee;

            description = udc.getDescription();
            transportGuarantee = udc.getTransportGuarantee();

            udci.setDescription(description);
            udci.setTransportGuarantee(transportGuarantee);

            securityConstraintImpl.setUserDataConstraint(udci);
         }
         AuthorizationConstraint ac = securityConstraint
               .getAuthorizationConstraint();
         // As with the user data constraint, a null authorization constraint is simply skipped.
         if (ac != null) {

            AuthorizationConstraintImpl aci =
                  new AuthorizationConstraintImpl();
            String description;

            description = ac.getDescription();

            aci.setDescription(description);
            Enumeration h = ac.getSecurityRoles();
            while (h.hasMoreElements()) {
               // Each role element must be a SecurityRole; it is wrapped in a
               // SecurityRoleDescriptor around a new Role built from the name alone.
               WebAppGenericInterface securityRole =
                     (SecurityRole) h.nextElement();
               SecurityRoleDescriptor sr =
                     new SecurityRoleDescriptor(
                           new Role(securityRole.getName()));
               // The description goes onto the descriptor, not onto the inner Role.
               sr.setDescription(securityRole.getDescription());
               aci.addSecurityRole(sr);
            }
            securityConstraintImpl.setAuthorizationConstraint(aci);
         }
         // The constraint is added only after all its collections and sub-constraints have been
         // filled in.
         tmp.addSecurityConstraint(securityConstraintImpl);
      }
      // The login configuration is handled once, after all constraints, and a null one leaves
      // tmp's login configuration untouched.
      LoginConfiguration loginConfiguration = wbd.getLoginConfiguration();
      if (loginConfiguration != null) {
         LoginConfigurationImpl lci = new LoginConfigurationImpl();
         lci.setRealmName(loginConfiguration.getRealmName());
         lci.setAuthenticationMethod(loginConfiguration
               .getAuthenticationMethod());
         lci.setFormLoginPage(loginConfiguration.getFormLoginPage());
         lci.setFormErrorPage(loginConfiguration.getFormErrorPage());
         tmp.setLoginConfiguration(lci);
      }
   }
}
